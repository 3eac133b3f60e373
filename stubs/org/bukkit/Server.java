// Stand-in for a Bukkit server, not a server: plug-in loader, plugin manager and scheduler.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bukkit.entity.EnderDragon;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final List<String> messages = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Runnable, Long> tasks = new HashMap<>(); // due ticks
    private long ticks;

    // Enables the plug-in that plugin.yml names
    public static JavaPlugin enable() throws Exception {
        Bukkit.server = new Server();
        Properties yml = new Properties();
        yml.load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public Server getPluginManager() {
        return this;
    }

    /**
     * Ignores the plugin argument, unlike Bukkit, which ties the listener to that plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    // Hands the event to each @EventHandler method that takes it
    public void callEvent(Object event) throws Exception {
        // Ignores handler priority and ignoreCancelled, which Bukkit's plugin manager honours.
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.setAccessible(true);
                    method.invoke(listener, event);
                }
            }
        }
    }

    public void runTaskLater(Runnable task, long delay) {
        // Tasks are keyed by the task itself, so scheduling the same one again only moves its due
        // tick.
        tasks.put(task, ticks + delay);
    }

    public void tick() {
        ticks++;
        List<Runnable> due = new ArrayList<>();
        tasks.entrySet().removeIf(task -> task.getValue() <= ticks && due.add(task.getKey()));
        due.forEach(Runnable::run);
    }

    public void broadcastMessage(String message) {
        System.out.println(message);
        messages.add(message);
    }

    // Hits one full-health dragon once for each damage given
    public static void main(String[] args) throws Exception {
        enable();
        EnderDragon dragon = new EnderDragon();
        for (String damage : args) {
            System.out.println("Dragon health: " + dragon.getHealth());
            Bukkit.server.callEvent(new EntityDamageByEntityEvent(dragon));
            dragon.setHealth(dragon.getHealth() - Double.parseDouble(damage));
            Bukkit.server.tick();
        }
    }
}
