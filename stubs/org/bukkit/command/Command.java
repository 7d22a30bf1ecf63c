// Stand-in for Bukkit's Command.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {

    private final String name;
    public final String usage;
    public JavaPlugin executor;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    /**
     * Takes only a JavaPlugin, unlike Bukkit, which accepts any CommandExecutor.
     */
    public void setExecutor(JavaPlugin executor) {
        this.executor = executor;
    }
}
