/*
 * Gives operators a stack of boost feathers, which are plain feathers carrying the "Boost Feather"
 * name and Luck level 71. The amount defaults to 1 and must lie between 1 and 64. An optional
 * second argument names a recipient, who is looked up by name among players in the sender's world.
 * Non-operators get a refusal, and every branch returns true, so Bukkit never adds its usage text.
 */
package elytra;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class boostfeather implements CommandExecutor {
    /**
     * This is static and is overwritten at the start of every command, so its initial value is
     * only seen before the first call.
     */
    static World w = Bukkit.getWorld("world");

    @Override
    public boolean onCommand(CommandSender sender, Command comm, String label, String[] params) {
        // The console has no world of its own, so it searches the world named "world".
        w = sender instanceof Player ? ((Player) sender).getWorld() : Bukkit.getWorld("world");
        if (sender.isOp()) {
            int numFeathers = 1;
            if (params.length >= 1) {
                numFeathers = Integer.parseInt(params[0]);
            }

            // 64 is one full feather stack. For example, "0" or "65" gets the range message and
            // nothing is given.
            if (numFeathers > 0 && numFeathers <= 64) {

                Player player = null;

                // The target is searched only among players in the sender's current world ("world"
                // for the console), by case-insensitive name. Any other argument count gives the
                // feathers to the sender.
                if (params.length == 2) {
                    List<Player> players = w.getPlayers();

                    for (int i = 0; i < players.size(); i++) {
                        if (players.get(i).getName().equalsIgnoreCase(params[1])) {
                            player = players.get(i);
                            break;
                        }
                    }

                    if (player == null) {
                        sender.sendMessage(ChatColor.RED + "Player not found.");
                        return true;
                    }
                } else {
                    player = (Player) sender;
                }//basically gets the proper player and sets it as "player"

                ItemStack feather = new ItemStack(Material.FEATHER, numFeathers);
                ItemMeta meta = feather.getItemMeta();
                meta.setDisplayName(ChatColor.DARK_AQUA + "Boost Feather");
                // The third argument allows level 71, which is past Luck's normal maximum.
                // MyListener.velocityBoost compares getEnchantmentLevel(LUCK) to exactly 71, so
                // this level is what lets the feather boost.
                meta.addEnchant(Enchantment.LUCK, 71, true);

                // Edits to the ItemMeta only reach the stack once it is written back here.
                feather.setItemMeta(meta);
//this provides the user a boost feather in their inventory
                player.getInventory().addItem(feather);
                return true;
            } else {
                sender.sendMessage(ChatColor.RED + "Please use a value between 1 and 64.");
                return true;
            }

        } else {

            sender.sendMessage(ChatColor.RED + "I'm sorry, but you don't have the permissions to do that.");

            return true;
        }

    }
}
