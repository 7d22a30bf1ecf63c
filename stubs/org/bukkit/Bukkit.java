// Stand-in for the Paper server, with a console that starts the plug-in.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

    public static Map<String, Command> commands = new HashMap<>();
    public static List<Entity> entities = new ArrayList<>();
    public static List<Runnable> tasks = new ArrayList<>();
    static double tps = 20;

    /**
     * Each call builds a new Server, whereas Bukkit.getServer returns the one running server.
     */
    public static Server getServer() {
        return new Server();
    }

    public static List<World> getWorlds() {
        return List.of(new World());
    }

    /**
     * Only prints to standard output and returns nothing, unlike Bukkit, which sends the message
     * to online players and the console.
     */
    public static void broadcastMessage(String message) {
        System.out.println(message);
    }

    public static void main(String[] args) throws Exception {
        YamlConfiguration description = YamlConfiguration.loadConfiguration(
                new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")));
        for (String name : description.getConfigurationSection("commands").getKeys(false)) {
            commands.put(name, new Command(name, description.getString("commands." + name + ".usage")));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
        plugin.dataFolder = new File("plugins", description.getString("name"));
        plugin.onEnable();
        CommandSender console = new CommandSender();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ");
            Command command = commands.get(words[0]);
            switch (words[0]) {
                case "item" -> entities.add(new Item());
                case "mob" -> entities.add(new Entity());
                case "tps" -> tps = Double.parseDouble(words[1]);
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        entities.forEach(entity -> entity.ticksLived++);
                        tasks.forEach(Runnable::run);
                    }
                }
                default -> {
                    // A false return prints the usage, as Bukkit does.
                    String[] rest = Arrays.copyOfRange(words, 1, words.length);
                    if (command != null && !command.executor.onCommand(console, command, words[0], rest)) {
                        console.sendMessage(command.usage.replace("<command>", words[0]));
                    }
                }
            }
        }
    }
}
