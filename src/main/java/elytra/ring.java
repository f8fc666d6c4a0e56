/*
 * Builds a ring of blocks for operators and records it for boosting. It parses a block, radius,
 * optional strength and orientation, and an optional centre given as x y z. It places blocks along
 * a circle around the centre. It then appends six integers (x, y, z, radius, orientation code,
 * strength) to the shared list. MyListener scans that list for ring boosts and break protection,
 * and MainPlugin writes it to the config on disable.
 */
package elytra;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ring implements CommandExecutor {

    //variables
    World w = Bukkit.getWorld("world");

    /**
     * This is the same list object MainPlugin hands to MyListener, so rings added here are seen by
     * the listener at once. Ring n occupies indices 6n to 6n+5; for example, the second ring's
     * radius sits at index 9.
     */
    static ArrayList<Integer> rings;
    JavaPlugin plugin;

    public ring(ArrayList<Integer> ringList, JavaPlugin plugin) {
        rings = ringList;
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command comm, String label, String[] params) {

        w = sender instanceof Player ? ((Player) sender).getWorld() : Bukkit.getWorld("world");
        int x = 0, y = 0, z = 0;

        if (sender.isOp()) {
            Location loc = null;

            if (params.length == 7) {
                //gets location from given parameters, with the possibility of using "~" notation
                if (params[4].startsWith("~") || params[5].startsWith("~") || params[6].startsWith("~")) {//relative coords
                    if (params[4].equals("~")) {
                        // The (int) cast truncates toward zero, so -3.4 becomes -3.
                        x = (int) (((Player) sender).getLocation().getX());
                    } else {
                        x = (int) (((Player) sender).getLocation().getX()) + Integer.parseInt(params[4].replaceAll("~", ""));
                    }
                    if (params[5].equals("~")) {
                        y = (int) (((Player) sender).getLocation().getY());
                    } else {
                        y = (int) (((Player) sender).getLocation().getY()) + Integer.parseInt(params[5].replaceAll("~", ""));
                    }
                    if (params[6].equals("~")) {
                        z = (int) (((Player) sender).getLocation().getZ());
                    } else {
                        z = (int) (((Player) sender).getLocation().getZ()) + Integer.parseInt(params[6].replaceAll("~", ""));
                    }


                    loc = new Location(w, x, y, z);
                } else {//absolute coords
                    loc = new Location(w, Integer.parseInt(params[4]), Integer.parseInt(params[5]), Integer.parseInt(params[6]));
                }

            } else if (params.length == 2 || params.length == 3 || params.length == 4) {
                // With two to four arguments the centre is the sender's truncated position. Five
                // or six arguments fall to the usage message below.
                x = (int) (((Player) sender).getLocation().getX());
                y = (int) (((Player) sender).getLocation().getY());
                z = (int) (((Player) sender).getLocation().getZ());

                loc = new Location(w, x, y, z);
            } else {
                sender.sendMessage(ChatColor.RED + "Correct usage: /ering <block> <radius> [strength] [orientation] [x] [y] [z]");
                return true;
            }

            Material mat = Material.matchMaterial(params[0]);

            // Only solid blocks that do not fall are accepted, so sand and gravel are refused.
            // Unknown names come back null from matchMaterial.
            if (mat != null && mat.isBlock() && (!mat.hasGravity()) && mat.isSolid()) {
                //get radius, limit it to stop server lag
                int radius = Integer.parseInt(params[1]);
                if (radius > 50 || radius < 1) {
                    sender.sendMessage(ChatColor.RED + "Please use a radius between 1 and 50.");
                    return true;
                }


                //get boost strength
                int boostStrength = 10;
                // With two arguments the default strength of 10 is kept.
                if (params.length >= 3) {
                    boostStrength = Integer.parseInt(params[2]);
                }


                // A strength of 0 is accepted. MyListener then skips the velocity change for that
                // ring but still shows particles and starts a trail.
                if (boostStrength > 30 || boostStrength < 0) {
                    sender.sendMessage(ChatColor.RED + "Please use a boostStrength between 0 and 30.");
                    return true;
                }

                //get orientation
                if (params.length < 4) {//default - up
                    // Math.cos and Math.sin take radians, so the 1800 steps of 0.2 wrap the circle
                    // many times, and each spot is set again with the same block. For example, a
                    // centre x of 10 with radius 5 gives x = 15 at i = 0.
                    for (double i = 0; i < 360; i += 0.2) {
                        x = (int) Math.round(loc.getX() + radius * Math.cos(i));
                        // Negative results move one further down. For example, a centre x of -10
                        // with radius 5 gives round(-5) = -5 at i = 0, which becomes -6.
                        if (x < 0) x--;
                        z = (int) Math.round(loc.getZ() + radius * Math.sin(i));
                        if (z < 0) z--;
                        w.getBlockAt(x, (int) loc.getY(), z).setType(mat);
                    }
                } else {
                    if (params[3].equalsIgnoreCase("n") || params[3].equalsIgnoreCase("north") ||
                            params[3].equalsIgnoreCase("s") || params[3].equalsIgnoreCase("south")) {//north/south
                        for (double i = 0; i < 360; i += 0.2) {
                            x = (int) Math.round(loc.getX() + radius * Math.cos(i));

                            if (x < 0) x--;
                            y = (int) Math.round(loc.getY() + radius * Math.sin(i));
                            // A north/south ring lies in one z plane, centre z minus one. This is
                            // raised back when positive: z 20 becomes 19 and then 20, while z -5
                            // becomes -6.
                            z = (int) loc.getZ() - 1;
                            if (z > 0) z++;
                            w.getBlockAt(x, y, z).setType(mat);
                        }
                    }
                    // An east/west ring lies in the plane x = centre x, lowered by one when
                    // negative.
                    if (params[3].equalsIgnoreCase("w") || params[3].equalsIgnoreCase("west") ||
                            params[3].equalsIgnoreCase("e") || params[3].equalsIgnoreCase("east")) {//east/west
                        for (double i = 0; i < 360; i += 0.2) {
                            y = (int) Math.round(loc.getY() + radius * Math.cos(i));
                            z = (int) Math.round(loc.getZ() + radius * Math.sin(i));
                            if (z < 0) z--;
                            x = (int) loc.getX();
                            if (x < 0) x--;
                            w.getBlockAt(x, y, z).setType(mat);
                        }
                    }
                    // Up/down builds the same horizontal ring at the centre's height as the
                    // default branch. An orientation word matching none of the groups places no
                    // blocks, yet the ring is still recorded below.
                    if (params[3].equalsIgnoreCase("u") || params[3].equalsIgnoreCase("up") ||
                            params[3].equalsIgnoreCase("d") || params[3].equalsIgnoreCase("down")) {//up/down
                        for (double i = 0; i < 360; i += 0.2) {
                            x = (int) Math.round(loc.getX() + radius * Math.cos(i));
                            if (x < 0) x--;
                            z = (int) Math.round(loc.getZ() + radius * Math.sin(i));
                            if (z < 0) z--;
                            w.getBlockAt(x, (int) loc.getY(), z).setType(mat);
                        }
                    }
                }


//Sets all the stats about the ring into the arrayList
                {
                    // Index 4 holds the orientation code: 0 for horizontal, 1 for north/south, 2
                    // for east/west. MyListener tests Y, Z or X for codes 0, 1 or 2. An unmatched
                    // word leaves the array default 0.
                    int[] ringStats = new int[6];
                    // The recorded centre is loc itself, without the one-block shifts applied when
                    // the blocks were placed.
                    ringStats[0] = (int) loc.getX();
                    ringStats[1] = (int) loc.getY();
                    ringStats[2] = (int) loc.getZ();
                    ringStats[3] = radius;

                    ringStats[5] = boostStrength;
//Orientation conversion and placement into array
                    //default - up
                    if (params.length == 2 || params.length == 3
                            || params[3].equalsIgnoreCase("u") || params[3].equalsIgnoreCase("up") ||
                            params[3].equalsIgnoreCase("d") || params[3].equalsIgnoreCase("down")) {//if the player wants the ring up/down (or gave no orientation)
                        // The length tests come first, so params[3] is only read when it exists.
                        ringStats[4] = 0;
                    } else {

                        if (params[3].equalsIgnoreCase("n") || params[3].equalsIgnoreCase("north") ||
                                params[3].equalsIgnoreCase("s") || params[3].equalsIgnoreCase("south")) {//if the player wants the ring north/south
                            ringStats[4] = 1;
                        } else {
                            if (params[3].equalsIgnoreCase("w") || params[3].equalsIgnoreCase("west") ||
                                    params[3].equalsIgnoreCase("e") || params[3].equalsIgnoreCase("east")) {//if the player wants the ring east/west
                                ringStats[4] = 2;
                            }
                        }
                    }

                    //sets stats in array
                    for (int i = 0; i < 6; i++) {
                        // Entries are appended in index order 0 to 5, because MyListener reads
                        // each ring by offset from 6 times the ring number.
                        rings.add(ringStats[i]);
                    }
                }


                sender.sendMessage(ChatColor.YELLOW + "Ring successfully created.");
                return true;

            } else {//is not block
                sender.sendMessage(ChatColor.RED + "Invalid block.");
                return true;
            }
        } else {

            sender.sendMessage(ChatColor.RED + "I'm sorry, but you don't have the permissions to do that.");
            return true;
        }
    }
}
