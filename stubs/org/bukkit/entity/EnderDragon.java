// Stand-in for Bukkit's EnderDragon, with its own world and health out of 200.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class EnderDragon extends Entity {
    private final World world = new World();
    private final Location location = new Location();
    private double health = 200;

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // Accepts any value, unlike Bukkit, which throws for health below zero or above the
        // maximum.
        this.health = health;
    }

    public double getMaxHealth() {
        return 200;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location;
    }
}
