// Stand-in for the Minecraft server: loads the plugins, counts the ticks and runs what players type.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    // Read by plugins through reflection, as on a real server
    private final CommandMap commandMap = new CommandMap();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final World world = new World("world");
    private final CommandSender console = new CommandSender("console");
    private final Map<String, Player> players = new HashMap<>();

    public Server() {
        // A new Server replaces the last one in Bukkit, whereas Bukkit.setServer refuses a second
        // server.
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public World getWorld(String name) {
        return world.name().equals(name) ? world : null;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    // The player joins on first use, standing in the world
    public Player join(String name) {
        return players.computeIfAbsent(name, n -> new Player(n, new Location(world, 0, 64, 0)));
    }

    // Loads the plugin that the plugin.yml of this loader names, with the data folder folder/<name>, and enables it
    public JavaPlugin enable(ClassLoader loader, File folder) throws Exception {
        Map<String, String> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.get("main")).getConstructor().newInstance();
        plugin.init(new PluginDescriptionFile(yml.get("name")), new File(folder, yml.get("name")));
        pluginManager.getPlugins().add(plugin);
        plugin.onEnable();
        return plugin;
    }

    // "NAME /command args" runs a command as NAME or the console, "NAME +permission" gives NAME a permission
    public boolean run(String line) {
        String[] parts = line.trim().split(" ", 2);
        if (parts.length < 2) return false;
        CommandSender sender = parts[0].equals("console") ? console : join(parts[0]);
        if (parts[1].startsWith("+")) return sender.getPermissions().add(parts[1].substring(1));
        if (commandMap.dispatch(sender, parts[1].replaceFirst("^/", ""))) return true;
        sender.sendMessage("Unknown command: " + parts[1]);
        return false;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        File folder = new File("plugins");
        File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}), folder);
        }

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add));
        reader.start();
        // Commands and ticks run on this thread, 20 ticks a second, until the input ends and no task is left
        while (reader.isAlive() || !lines.isEmpty() || server.scheduler.hasTasks()) {
            for (String line; (line = lines.poll()) != null; ) server.run(line);
            server.scheduler.tick();
            Thread.sleep(50);
        }
        server.pluginManager.getPlugins().forEach(JavaPlugin::onDisable);
    }
}
