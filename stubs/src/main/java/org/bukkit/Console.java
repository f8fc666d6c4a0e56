// Stand-in for a Bukkit server's console, not part of the Bukkit API: it starts the stand-in server
// in the current folder and plays players' actions and console commands, one line of standard input
// at a time.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Locale;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The console is also a command sender: an operator whose messages are printed as they are. */
public final class Console implements CommandSender {
    private final Server server;

    public Console(Server server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        server.start();
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                console.run(line);
            } catch (RuntimeException e) {
                System.out.println("can't do \"" + line + "\": " + e);
            }
        }
        server.stop();
    }

    @Override
    public boolean isOp() {
        return true;
    }

    @Override
    public void sendMessage(String message) {
        server.log(ChatColor.stripColor(message));
    }

    /** Carries out one line, such as "Steve /ering stone 5", "Steve tp 2.5 64 0.5" or "/eboostfeather 2 Steve". */
    public void run(String line) throws InterruptedException {
        String[] words = line.trim().split(" +");
        if (words[0].isEmpty()) {
            return;
        } else if (words[0].startsWith("/")) {
            server.dispatchCommand(this, line.trim().substring(1));
            return;
        } else if (words[0].equals("op")) {
            server.getPlayer(words[1]).setOp(true);
            return;
        } else if (words[0].equals("block")) {
            server.log(blockAt(server.getWorld(words.length > 4 ? words[4] : "world"), words, 1).getType().toString());
            return;
        } else if (words[0].equals("wait")) {
            Thread.sleep(Long.parseLong(words[1]));
            return;
        }
        Player player = server.getPlayer(words[0]);
        PlayerInventory inventory = player.getInventory();
        boolean offHand = words.length > 2 && words[2].equals("off");
        ItemStack item = offHand ? inventory.getItemInOffHand() : inventory.getItemInMainHand();
        if (words[1].startsWith("/")) {
            server.dispatchCommand(player, line.substring(line.indexOf('/') + 1));
            return;
        }
        switch (words[1]) {
            case "tp":
                Location at = player.getLocation();
                player.teleport(new Location(at.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                        Double.parseDouble(words[4]), words.length > 6 ? Float.parseFloat(words[5]) : at.getYaw(),
                        words.length > 6 ? Float.parseFloat(words[6]) : at.getPitch()));
                // The event fires after the move and carries only the player, whereas Bukkit's
                // PlayerMoveEvent holds from and to locations and a teleport fires
                // PlayerTeleportEvent instead.
                server.getPluginManager().callEvent(new PlayerMoveEvent(player));
                break;
            case "world":
                at = player.getLocation();
                player.teleport(new Location(server.getWorld(words[2]), at.getX(), at.getY(), at.getZ(), at.getYaw(), at.getPitch()));
                break;
            case "glide":
                player.setGliding(words[2].equals("on"));
                break;
            case "gamemode":
                player.setGameMode(GameMode.valueOf(words[2].toUpperCase(Locale.ROOT)));
                break;
            case "click":
                // No clicked block or face is passed, unlike Bukkit's PlayerInteractEvent.
                server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, item,
                        offHand ? EquipmentSlot.OFF_HAND : EquipmentSlot.HAND));
                break;
            case "swap":
                ItemStack held = inventory.getItemInMainHand();
                inventory.setItemInMainHand(inventory.getItemInOffHand());
                inventory.setItemInOffHand(held);
                break;
            case "break":
                Block block = blockAt(player.getWorld(), words, 2);
                BlockBreakEvent event = new BlockBreakEvent(block, player);
                server.getPluginManager().callEvent(event);
                if (!event.isCancelled()) {
                    block.setType(Material.AIR);
                }
                break;
            case "hand":
                server.log(player.getName() + " holds " + (item == null ? "nothing" : item.toString()));
                break;
            default:
                throw new IllegalArgumentException("unknown action " + words[1]);
        }
    }

    private static Block blockAt(World world, String[] words, int first) {
        return world.getBlockAt(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]),
                Integer.parseInt(words[first + 2]));
    }
}
