// Stand-in for a Bukkit server: it loads one plug-in through its plugin.yml, dispatches commands and
// events to it and prints what happens. No physics, rendering or network.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final PrintStream out;
    private final Map<String, World> worlds = new HashMap<String, World>();
    private final List<Player> players = new ArrayList<Player>();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();
    private JavaPlugin plugin;

    /** A server run in that folder, with its three worlds: plug-ins keep their data under its plugins/ folder. */
    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
            worlds.put(name, new World(this));
        }
    }

    /** Becomes Bukkit's server, creates the main class that plugin.yml names, and enables it. */
    @SuppressWarnings("unchecked")
    public void start() throws ReflectiveOperationException {
        Bukkit.setServer(this);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
            commands.put(command.getKey().toLowerCase(Locale.ROOT), new PluginCommand((String) command.getValue().get("usage")));
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public List<Player> getOnlinePlayers() {
        return players;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }

    public boolean addRecipe(ShapedRecipe recipe) {
        recipes.add(recipe);
        log("recipe " + recipe);
        return true;
    }

    public List<ShapedRecipe> getRecipes() {
        return recipes;
    }

    /** The player of that name; one who is not there yet joins "world" at 0.5 64 0.5. */
    public Player getPlayer(String name) {
        for (Player player : players) {
            if (player.getName().equals(name)) {
                return player;
            }
        }
        // A name with no player makes a new one here, where Bukkit returns null; this loop matches
        // names exactly, case included.
        Player player = new Player(name, this, new Location(getWorld("world"), 0.5, 64, 0.5));
        players.add(player);
        return player;
    }

    /**
     * Runs a command line as typed after the slash. When the executor returns false the sender
     * gets the command's usage; when it throws, an error message.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        try {
            // The executor runs with no permission check, whereas Bukkit first tests the command's
            // declared permission.
            if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                // The usage goes out as one unchanged message, while Bukkit replaces <command>
                // with the label used and sends each line separately.
                sender.sendMessage(command.getUsage());
            }
            return true;
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            e.printStackTrace(out);
            return false;
        }
    }

    public void log(String line) {
        out.println(line);
    }

    /** Three numbers with two decimals, as the server prints them. */
    public static String format(double x, double y, double z) {
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", x, y, z);
    }
}
