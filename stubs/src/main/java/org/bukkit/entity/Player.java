// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

/** A player: no physics, so the velocity stays as last set. */
public class Player implements CommandSender {
    private final String name;
    private final Server server;
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean op;
    private boolean gliding;

    public Player(String name, Server server, Location location) {
        this.name = name;
        this.server = server;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        // This moves the player at once, whereas Bukkit's teleport fires a cancellable teleport
        // event and returns whether it succeeded.
        this.location = location;
    }

    public Vector getVelocity() {
        return new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
    }

    public void setVelocity(Vector velocity) {
        this.velocity = new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
        // Printing each velocity set is the stub's own; Bukkit sets it without output.
        server.log(name + " velocity " + Server.format(velocity.getX(), velocity.getY(), velocity.getZ()));
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public boolean isGliding() {
        return gliding;
    }

    public void setGliding(boolean gliding) {
        this.gliding = gliding;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public void sendMessage(String message) {
        server.log("[" + name + "] " + ChatColor.stripColor(message));
    }
}
