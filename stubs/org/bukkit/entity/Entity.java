// Stand-in for Bukkit's Entity; a plain one is a mob.
package org.bukkit.entity;

import org.bukkit.Bukkit;

public class Entity {

    public int ticksLived;

    public int getTicksLived() {
        return ticksLived;
    }

    public void remove() {
        Bukkit.entities.remove(this);
    }
}
