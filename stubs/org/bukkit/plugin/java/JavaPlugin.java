// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

    public File dataFolder;

    public abstract void onEnable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            try {
                dataFolder.mkdirs();
                Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public YamlConfiguration getConfig() {
        // Rereads the file on every call, unlike Bukkit, which caches one configuration and adds
        // the jar's defaults.
        return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }

    public Command getCommand(String name) {
        return Bukkit.commands.get(name);
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getName());
    }
}
