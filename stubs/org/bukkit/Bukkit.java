// Stand-in for Bukkit's Bukkit class.
package org.bukkit;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Returns nothing here, unlike Bukkit, which returns the number of recipients.
     */
    public static void broadcastMessage(String message) {
        server.broadcastMessage(message);
    }
}
