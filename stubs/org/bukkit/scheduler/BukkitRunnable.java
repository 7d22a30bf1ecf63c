// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    /**
     * Returns no BukkitTask, unlike Bukkit.
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        long[] wait = {delay};
        Bukkit.tasks.add(() -> {
            if (--wait[0] == 0) {
                wait[0] = period;
                run();
            }
        });
    }
}
