/*
 * Checks the dragon-drop plug-in end to end against the stub server: each test enables the plug-in
 * named in plugin.yml, sets the dragon's health, fires a damage event on it, advances one tick so
 * scheduled drops run, then checks the items in the dragon's world and the broadcast messages.
 */
package com.ralmevik.dragondrops;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.Test;

public class DragonDropsTest {
    /**
     * This must be initialised first because server is read from the plug-in; JUnit makes a fresh
     * instance for each test, so each test gets a fresh plug-in and dragon.
     */
    private final DragonDrops plugin = (DragonDrops) Server.enable();
    private final Server server = plugin.getServer();
    private final EnderDragon dragon = new EnderDragon();

    public DragonDropsTest() throws Exception {
    }

    // Hits the dragon at this health, then counts all it has dropped
    private int hit(double health) throws Exception {
        dragon.setHealth(health);
        server.callEvent(new EntityDamageByEntityEvent(dragon));
        server.tick();
        // The count covers every drop so far in this test, not just this hit's.
        return dragon.getWorld().dropped.size();
    }

    @Test
    public void dropsEachThresholdOnceATickLater() throws Exception {
        assertEquals(0, hit(200));
        // Without a tick nothing has dropped yet.
        dragon.setHealth(160);
        server.callEvent(new EntityDamageByEntityEvent(dragon));
        assertEquals(0, dragon.getWorld().dropped.size());
        assertEquals(1, hit(160)); // the helmet, and nothing for the hit again
        assertEquals(Material.NETHERITE_HELMET, dragon.getWorld().dropped.get(0).getType());
        assertEquals(Arrays.asList("\u00a7a\u00a7lNetherite helmet has dropped!"), server.messages);
    }

    @Test
    public void dropsOneThresholdPerHit() throws Exception {
        assertEquals(1, hit(90));
        assertEquals(2, hit(90));
        assertEquals(3, hit(90));
    }

    @Test
    public void skipsOtherEntitiesAndPausedDrops() throws Exception {
        server.callEvent(new EntityDamageByEntityEvent(new Entity()));
        plugin.setDragonRespawned(true);
        assertEquals(0, hit(10));
        plugin.setDragonRespawned(false);
        assertEquals(1, hit(10));
    }
}
