// Stand-in for a Bukkit world: it keeps and prints what is dropped.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
    public final List<ItemStack> dropped = new ArrayList<>();

    public void dropItemNaturally(Location location, ItemStack item) {
        System.out.println("Dropped " + item.getType());
        dropped.add(item);
    }
}
