// Stand-in for Paper's Server.
package org.bukkit;

public class Server {

    public double[] getTPS() {
        return new double[] {Bukkit.tps};
    }
}
