// Stand-in for Bukkit's Material: the items the plug-in drops.
package org.bukkit;

public enum Material {
    NETHERITE_HELMET, NETHERITE_CHESTPLATE, NETHERITE_LEGGINGS, NETHERITE_BOOTS,
    NETHERITE_SWORD, NETHERITE_AXE, NETHERITE_PICKAXE
}
