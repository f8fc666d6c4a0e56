package elytra;

import java.util.ArrayList;
import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * Players are keyed by name in both maps, and the stored values are System.currentTimeMillis
 * timestamps.
 */
public class MyListener implements Listener {
    /**
     * Shared by all handlers. Each event overwrites it with the acting player's world before any
     * Location is built from ring coordinates.
     */
    static World w = Bukkit.getWorld("world");

    static ArrayList<Integer> rings;

    /**
     * Name to trail start time. An entry lives at least 2000 ms and is removed on the first move
     * after that.
     */
    public HashMap<String, Long> trails = new HashMap<String, Long>();
    /**
     * Name to last feather boost time, for the 2000 ms cooldown.
     */
    public HashMap<String, Long> boostCD = new HashMap<String, Long>();


    public MyListener(ArrayList<Integer> ringList) {
        rings = ringList;
    }

    @EventHandler
    public void onClick(PlayerInteractEvent click) {//when the player boosts
        w = click.getPlayer().getWorld();

        velocityBoost(click);

    }

    @EventHandler
    public void onPlayerMovement(PlayerMoveEvent move) {
        w = move.getPlayer().getWorld();


        if (trails.containsKey(move.getPlayer().getName())) {//the player has been boosted

            if (move.getPlayer().isGliding()) {
                w.spawnParticle(Particle.FIREWORKS_SPARK, move.getPlayer().getLocation(), 1, 0, 0, 0, 0);//only spawns particle if player is gliding
            }

            // Expiry is only checked on movement, so a player who stops keeps the entry until the
            // next move.
            if (trails.get(move.getPlayer().getName()) + 2000 <= System.currentTimeMillis()) //remove player if trail has expired
            {
                trails.remove(move.getPlayer().getName());//removes player from list if 2 seconds have passed since boost (no trail remains)
            }

        }


        if (move.getPlayer().isGliding()) //if you are flying
        {
            ringBoost(move);
        }
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent breaker) {
        w = breaker.getPlayer().getWorld();

        //cancels block breaking if it is a ring
        ringDestroy(breaker);


    }

    private void ringDestroy(BlockBreakEvent breaker) {
        //ringBreakage
        Location loc = breaker.getBlock().getLocation();
        {
            for (int ringID = 0; ringID < rings.size() / 6; ringID++)//runs through all rings saved
            {
                int x = rings.get(0 + 6 * ringID);
                int y = rings.get(1 + 6 * ringID);
                int z = rings.get(2 + 6 * ringID);


                // A block belongs to a ring when its truncated distance from the centre is within
                // radius ± 1 and it lies in the ring's plane: same y for orientation 0, same z for
                // 1, same x for 2. For example, radius 5 accepts truncated distances 4 to 6.
                if ((int) loc.distance(new Location(w, x, y, z)) <= rings.get(3 + 6 * ringID) + 1 &&
                        (int) loc.distance(new Location(w, x, y, z)) >= rings.get(3 + 6 * ringID) - 1
                        && ((rings.get(4 + 6 * ringID)) == 0 && loc.getY() == y
                        || (rings.get(4 + 6 * ringID)) == 1 && loc.getZ() == z
                        || (rings.get(4 + 6 * ringID)) == 2 && loc.getX() == x)) {//if the distance between the block broken and any given ring is equal to the radius of the same ring
                    //or in other words, if the block broken was a part of the ring

                    if (breaker.getPlayer().isOp()) {
                        // Clearing this six-entry slice shifts every later ring down by six in the
                        // shared list, so the same index is checked again.
                        rings.subList(0 + (6 * ringID), 6 + (6 * ringID)).clear();
                        ringID--;
                        breaker.getPlayer().sendMessage(ChatColor.YELLOW + "Ring removed.");//if you are op, destroy the ring and let you know
                    } else {

                        // The block stays and the ring record is untouched.
                        breaker.setCancelled(true);//cancels the block breakage if you're not op


                        breaker.getPlayer().sendMessage(ChatColor.RED + "You do not have permission to do that");//if you're not op,
                        //do not destroy the ring and let you know
                    }
                }
            }
        }
    }

    private void ringBoost(PlayerMoveEvent move) {
        //only gives you a boost if you're actually gliding
        //boosts you with a ring

        Player p = move.getPlayer();
        Location loc = p.getLocation();

        {
            for (int ringID = 0; ringID < rings.size() / 6; ringID++) {//gets position of player and see if it's the same as any of the ring's positions


                int x = rings.get(0 + 6 * ringID);
                int y = rings.get(1 + 6 * ringID);
                int z = rings.get(2 + 6 * ringID);


                // The distance test is spherical. The orientation checks below then require the
                // player's truncated coordinate to equal the ring's plane coordinate.
                if (loc.distance(new Location(w, x, y, z)) <= (rings.get(3 + (6 * ringID)))) {//if player is in ring

                    int orientation = rings.get(4 + (6 * ringID));
                    int boostStrength = rings.get(5 + (6 * ringID));

                    if ((orientation) == 0 && (int) (loc.getY()) == y) {

                        // Strength 0 skips the push, leaving only particles and the trail.
                        if (boostStrength != 0) {
                            Vector v = p.getLocation().getDirection();
                            // The unit look direction is scaled by strength × 10 and the current
                            // velocity is added. The loop then shrinks the result by 5% until its
                            // length is at most strength / 4. Strength 10 caps at 2.5, strength 30
                            // at 7.5.
                            v.multiply(boostStrength * 10);
                            v.add(p.getVelocity());

                            //just in case the ring boosts you too much
                            while (v.length() > (2.5 * boostStrength / 10)) {
                                v.multiply(0.95);
                            }

                            p.setVelocity(v);
                        }

                        w.spawnParticle(Particle.FIREWORKS_SPARK, p.getLocation(), 50, 1.0, 1.0, 1.0, 0.0);

                        // An existing trail keeps its original start time, so passing more rings
                        // does not extend it.
                        if (!trails.containsKey(p.getName())) {
                            trails.put(p.getName(), System.currentTimeMillis());//gives the player the trail effect that they were meant to have
                        }
                    }

                    if ((orientation) == 1 && (int) (loc.getZ()) == z) {
                        if (boostStrength != 0) {
                            Vector v = p.getLocation().getDirection();
                            v.multiply(boostStrength * 10);
                            v.add(p.getVelocity());

                            //just in case the ring boosts you too much
                            while (v.length() > (2.5 * boostStrength / 10)) {
                                v.multiply(0.95);
                            }

                            p.setVelocity(v);
                        }
                        w.spawnParticle(Particle.FIREWORKS_SPARK, p.getLocation(), 50, 1.0, 1.0, 1.0, 0.0);

                        if (!trails.containsKey(p.getName())) {
                            trails.put(p.getName(), System.currentTimeMillis());//gives the player the trail effect that they were meant to have
                        }
                    }

                    if ((orientation) == 2 && (int) (loc.getX()) == x) {
                        if (boostStrength != 0) {

                            Vector v = p.getLocation().getDirection();
                            v.multiply(boostStrength * 10);
                            v.add(p.getVelocity());


                            //just in case the ring boosts you too much
                            while (v.length() > (2.5 * boostStrength / 10)) {
                                v.multiply(0.95);
                            }

                            p.setVelocity(v);
                        }
                        w.spawnParticle(Particle.FIREWORKS_SPARK, p.getLocation(), 50, 1.0, 1.0, 1.0, 0.0);

                        if (!trails.containsKey(p.getName())) {
                            trails.put(p.getName(), System.currentTimeMillis());//gives the player the trail effect that they were meant to have
                        }
                    }

                }
            }
        }

    }

    private void velocityBoost(PlayerInteractEvent click) {
        //boosting your velocity with a right click


        if (boostCD.containsKey(click.getPlayer().getName())) {
            // An expired entry is dropped here so the check below lets this same click boost.
            if (boostCD.get(click.getPlayer().getName()) + 2000 <= System.currentTimeMillis()) {
                boostCD.remove(click.getPlayer().getName());//removes player from cooldown if 2 seconds have passed
            } else if (click.getPlayer().isGliding() && click.getItem() != null
                    && click.getItem().getEnchantmentLevel(Enchantment.LUCK) == 71) {
                click.getPlayer().sendMessage(ChatColor.RED + "Please wait 2 seconds between boost feathers.");
            }
        }

        // Only a gliding right-click with a feather carrying Luck level 71 boosts; the item's name
        // is not checked.
        if (!boostCD.containsKey(click.getPlayer().getName()))//user is not in cooldown
        {

            //recognizes the feather as a boost feather if it has the special enchantment and is a feather
            if (click.getPlayer().isGliding() && click.getItem() != null && click.getItem().getType() == Material.FEATHER &&
                    click.getItem().getEnchantmentLevel(Enchantment.LUCK) == 71
                    && (click.getAction() == Action.RIGHT_CLICK_AIR || click.getAction() == Action.RIGHT_CLICK_BLOCK)) {
                Player player = click.getPlayer();
                Vector v = player.getLocation().getDirection();
                // Pushes 2 along the look direction plus current velocity, then scales by 0.9
                // until the length is at most 2.5, so repeated clicks never exceed that speed.
                v.multiply(2);
                v.add(player.getVelocity());
                //makes sure the player isn't going too fast from clicking several times in a row
                while (v.length() > 2.5)
                {
                    v.multiply(0.9);
                }

                player.setVelocity(v);

                w.spawnParticle(Particle.FIREWORKS_SPARK, player.getLocation(), 50, 1, 1, 1, 0);

                if (!trails.containsKey(player.getName())) {
                    trails.put(player.getName(), System.currentTimeMillis());//gives the player the trail effect that they were meant to have
                }

                // The cooldown starts only when a boost actually fires.
                boostCD.put(player.getName(), System.currentTimeMillis());

                if (player.getGameMode() != GameMode.CREATIVE)//does not remove the boost from creative mode
                {
                    ItemStack item = click.getItem();
                    item.setAmount(item.getAmount() - 1);
                    if (click.getHand() == EquipmentSlot.OFF_HAND) {
                        player.getInventory().setItemInOffHand(item);
                    } else {
                        player.getInventory().setItemInMainHand(item);//remove item from use stack
                    }
                }
            }
        }
    }

}
