/*
 * Answers the help command with fixed chat text and never runs another command. No arguments gives
 * a one-line pointer and credits, a lone "help" lists the two plugin commands, and any two
 * arguments print usage for the ring or boost-feather command. The command name in the second
 * argument may be given with or without a leading slash and with or without its "e" prefix.
 */
package elytra;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BetterElytra implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command comm, String label, String[] params) {
        //start of "help" sequence
        if (params.length == 0) {//brief explanation
            sender.sendMessage(ChatColor.GOLD + "Type '/BetterElytra help' for help"
                    + ChatColor.GRAY + "\n=*=Developed by PluginAuthor, with thanks to HelperFriend=*=\n" +
                    "If you have any suggestions, comments, or concerns, please email me at" +
                    " author@mail.example");

            return true;
        }
        // Any other input falls past this block to the final return false, which makes Bukkit show
        // the command's registered usage text. That covers a first argument other than a lone
        // "help", and three or more arguments.
        if (params.length >= 1) {//the user is seeking help on one command
            if (params[0].equalsIgnoreCase("help") && params.length == 1) {//help for no particular command
                sender.sendMessage(ChatColor.GOLD + "Commands:\n/eRing\n/eBoostFeather\n" + ChatColor.BLUE +
                        "Type /betterelytra help [Command] for more help");

                return true;
            }
            // The first argument is not checked here, so "/betterelytra anything ering" prints the
            // same usage text as "/betterelytra help ering".
            if (params.length == 2) {//help for eRing command
                if (params[1].equalsIgnoreCase("ring") || params[1].equalsIgnoreCase("ering") ||
                        params[1].equalsIgnoreCase("/ering") || params[1].equalsIgnoreCase("/ring")) {
                    sender.sendMessage(ChatColor.DARK_GRAY + "usage: /ering <block> <radius> [strength] [orientation] [x] [y] [z]" + ChatColor.BLUE +
                            "\nblock: The type of block the ring is to be made of" +
                            "\nradius: The radius of the ring" +
                            "\nstrength: How powerful the boost received is" +
                            "\norientation: north, south, east, west, up, or down, specifies the direction of the ring");
                    return true;
                }
                if (params[1].equalsIgnoreCase("boostfeather") || params[1].equalsIgnoreCase("eboostfeather") ||
                        params[1].equalsIgnoreCase("/eboostfeather") || params[1].equalsIgnoreCase("/boostfeather")) {
                    sender.sendMessage(ChatColor.DARK_GRAY + "usage: /eboostfeather [amount] [player]" + ChatColor.BLUE +
                            "\nGive the specified player a boost feather, which can be used while gliding to receive a boost using mouse2");
                    return true;
                } else {
                    // This returns true rather than false so that Bukkit does not add its own
                    // usage text after this message.
                    sender.sendMessage(ChatColor.RED + "That's not a command!");
                    return true;
                }
            }
        }
        //end of "help" sequence
        return false;
    }
}
