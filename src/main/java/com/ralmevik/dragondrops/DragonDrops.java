/*
 * Bukkit plugin entry point that registers DragonListener on enable and holds a flag that the
 * listener checks before giving each health-threshold drop.
 */
package com.ralmevik.dragondrops;

import org.bukkit.plugin.java.JavaPlugin;

public final class DragonDrops extends JavaPlugin {
    @Override
    public void onEnable() {
        // Register the DragonListener as an event listener
        getServer().getPluginManager().registerEvents(new DragonListener(this), this);
    }
    
    /**
     * Starts false, so drops are on; while true, every dragon hit gives no drop.
     */
    private boolean dragonRespawned = false;
 
    public void setDragonRespawned(boolean respawned) {
        this.dragonRespawned = respawned;
    }

    public boolean isDragonRespawned() {
        return dragonRespawned;
    }
}
