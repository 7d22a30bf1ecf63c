// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.Entity;

public class World {

    // A copy, as the plug-in removes entities while walking it.
    public List<Entity> getEntities() {
        return new ArrayList<>(Bukkit.entities);
    }
}
