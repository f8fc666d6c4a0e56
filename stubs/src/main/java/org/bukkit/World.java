// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** A world of blocks, all AIR until set, and the players in it. */
public class World {
    private final String name;
    private final Server server;
    private final Map<String, Block> blocks = new HashMap<String, Block>();
    private final List<Player> players = new ArrayList<Player>();

    public World(String name, Server server) {
        this.name = name;
        this.server = server;
    }

    public String getName() {
        return name;
    }

    public List<Player> getPlayers() {
        return new ArrayList<Player>(players);
    }

    public void addPlayer(Player player) {
        players.add(player);
    }

    public Block getBlockAt(int x, int y, int z) {
        String key = x + " " + y + " " + z;
        Block block = blocks.get(key);
        if (block == null) {
            block = new Block(this, x, y, z);
            blocks.put(key, block);
        }
        return block;
    }

    public void spawnParticle(Particle particle, Location location, int count,
                              double offsetX, double offsetY, double offsetZ, double extra) {
        server.log("particle " + particle + " x" + count + " at "
                + Server.format(location.getX(), location.getY(), location.getZ()));
    }
}
