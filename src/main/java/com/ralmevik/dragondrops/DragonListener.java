package com.ralmevik.dragondrops;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EnderDragon;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

class DragonListener implements Listener {
    private final Map<Double, List<ItemStack>> dropMap;
    private final DragonDrops plugin;
    /**
     * Thresholds are never removed, so each one drops at most once while this listener exists,
     * across all dragons.
     */
    private final Set<Double> droppedThresholds; // Keep track of the percentages at which drops have occurred

    // Constructor to initialize the dropMap with the items and health percentages
    public DragonListener(DragonDrops plugin) {
        this.plugin = plugin;
        this.dropMap = new HashMap<>();
        this.droppedThresholds = new HashSet<>();
        dropMap.put(80.0, Arrays.asList(new ItemStack(Material.NETHERITE_HELMET)));
        dropMap.put(60.0, Arrays.asList(new ItemStack(Material.NETHERITE_CHESTPLATE)));
        dropMap.put(50.0, Arrays.asList(new ItemStack(Material.NETHERITE_LEGGINGS)));
        dropMap.put(35.0, Arrays.asList(new ItemStack(Material.NETHERITE_BOOTS)));
        dropMap.put(15.0, Arrays.asList(new ItemStack(Material.NETHERITE_SWORD)));
        dropMap.put(10.0, Arrays.asList(new ItemStack(Material.NETHERITE_AXE)));
        dropMap.put(5.0, Arrays.asList(new ItemStack(Material.NETHERITE_PICKAXE)));
    }

    // Event handler for when the dragon takes damage
    @EventHandler
    public void onDragonDamage(EntityDamageByEntityEvent event) {
        if (event.getEntity() instanceof EnderDragon) {
            EnderDragon dragon = (EnderDragon) event.getEntity();
            // The event fires before the damage is applied, so this is pre-hit health; 120 of 200
            // gives 60.0.
            double healthPercentage = (dragon.getHealth() / dragon.getMaxHealth()) * 100;
            // HashMap order is unspecified, so when several thresholds are passed at once, which
            // drops first is arbitrary; the rest follow on later hits.
            for (Map.Entry<Double, List<ItemStack>> entry : dropMap.entrySet()) {
                double percentage = entry.getKey();
                if (healthPercentage <= percentage && !plugin.isDragonRespawned() && !droppedThresholds.contains(percentage)) {
                    // Mark the threshold as dropped
                    droppedThresholds.add(percentage);
                    List<ItemStack> drops = entry.getValue();
                    // Drop the items (from a modifiable copy, since items are removed as they drop)
                    dropItems(dragon, new ArrayList<>(drops));
                    // Broadcast a message with the name of the dropped item
                    broadcastDropMessage(drops);
                    // Only one threshold is handled per hit.
                    break;
                }
            }
        }
    }

    // Method to drop the items with a slight delay between each drop
    private void dropItems(EnderDragon dragon, List<ItemStack> items) {
        // Each call drops one item a tick later and reschedules for the rest, so n items take n
        // ticks; the list must be non-empty.
        new BukkitRunnable() {
            @Override
            public void run() {
                dragon.getWorld().dropItemNaturally(dragon.getLocation(), items.get(0));
                items.remove(0);
                if (!items.isEmpty()) {
                    dropItems(dragon, items);
                }
            }
        }.runTaskLater(plugin, 1L); // Schedule the runnable to run later, allowing a slight delay
    }

    // Method to broadcast the message with the name of the dropped item
    private void broadcastDropMessage(List<ItemStack> drops) {
        for (ItemStack drop : drops) {
            String itemName = drop.getType().toString();
            // NETHERITE_HELMET becomes "helmet"; a name without an underscore is kept whole, as
            // indexOf returns -1.
            itemName = itemName.substring(itemName.indexOf("_") + 1).toLowerCase(); // Get the name after the "X_" prefix
            itemName = ChatColor.translateAlternateColorCodes('&', itemName); // Translate color codes
            String message = ChatColor.GREEN + "" + ChatColor.BOLD + "Netherite " + itemName + " has dropped!"; // Set the message to be bold and green
            Bukkit.broadcastMessage(message);
        }
    }
}
