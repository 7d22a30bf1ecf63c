/*
 * Removes dropped item entities from every loaded world to ease server load, either on a repeating
 * timer when the one-minute TPS average falls below a configured threshold or on demand through
 * the dalnenex command. onEnable reads prefix, interval, threshold and age once into fields,
 * registers this class as the command executor and starts the timer. Both the timer and the clear
 * subcommand go through clearEntities, then broadcast a configured message with the removed count.
 */
package com.dalnenex;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class DalneNex extends JavaPlugin {

    private String prefix;
    private int autoClearInterval;
    private double tpsThreshold;
    private int minItemAge;

    @Override
    public void onEnable() {
        // Writes the bundled config only when none exists, so the getters below find their keys.
        saveDefaultConfig();
        prefix = color(getConfig().getString("prefix"));
        autoClearInterval = getConfig().getInt("auto-clear-interval");
        tpsThreshold = getConfig().getDouble("tps-threshold");
        minItemAge = getConfig().getInt("min-item-age");

        getCommand("dalnenex").setExecutor(this);

        startAutoClear();
        getLogger().info("DalneNex is now active.This Plugin Made by devuser42");
    }

    private void startAutoClear() {
        // The interval is in seconds and is multiplied by 20 to get ticks: 300 gives a 6000-tick
        // first delay and period. The task runs on the main thread, so it can touch entities
        // directly.
        new BukkitRunnable() {
            @Override
            public void run() {
                double tps = Bukkit.getServer().getTPS()[0];
                if (tps < tpsThreshold) {
                    int removed = clearEntities();
                    broadcastMessage("messages.auto-clear", "%amount%", String.valueOf(removed));
                }
            }
        }.runTaskTimer(this, autoClearInterval * 20L, autoClearInterval * 20L);
    }

    private int clearEntities() {
        int count = 0;
        for (World world : Bukkit.getWorlds()) {
            for (Entity entity : world.getEntities()) {
                if (entity instanceof Item item) {
                    // Age is counted in ticks, so a minItemAge of 200 spares items dropped within
                    // roughly the last ten seconds.
                    if (item.getTicksLived() >= minItemAge) {
                        entity.remove();
                        count++;
                    }
                }
            }
        }
        return count;
    }

    private void broadcastMessage(String path, String key, String value) {
        // Message templates are read from the config on each call, unlike the cached prefix.
        String msg = getConfig().getString(path);
        Bukkit.broadcastMessage(prefix + color(msg.replace(key, value)));
    }

    private String color(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("dalnenex")) {
            if (args.length == 0) {
                sender.sendMessage(color(prefix + "&aUsage: /dalnenex help"));
                return true;
            }

            if (args[0].equalsIgnoreCase("help")) {
                sender.sendMessage(color(prefix + "&eDalneNex Commands:"));
                sender.sendMessage(color("&7/dalnenex help &8- Show this help message"));
                sender.sendMessage(color("&7/dalnenex clear &8- Manually clear items to reduce lag"));
                sender.sendMessage(color("&7/dalnenex status &8- Show current TPS and entity stats"));
                return true;
            }

            if (args[0].equalsIgnoreCase("clear")) {
                int removed = clearEntities();
                broadcastMessage("messages.manual-clear", "%amount%", String.valueOf(removed));
                return true;
            }

            // Counts every item whatever its age, so this can be larger than what clear would
            // remove.
            if (args[0].equalsIgnoreCase("status")) {
                double tps = Bukkit.getServer().getTPS()[0];
                int items = 0;
                for (World world : Bukkit.getWorlds()) {
                    for (Entity entity : world.getEntities()) {
                        if (entity instanceof Item) {
                            items++;
                        }
                    }
                }
                sender.sendMessage(color(prefix + "&aCurrent TPS: &e" + tps));
                sender.sendMessage(color(prefix + "&aItem count: &e" + items));
                return true;
            }
        }
        // Returning false makes Bukkit show the command's usage text for unknown subcommands.
        return false;
    }
}
