// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** A world of blocks, all AIR until set. */
public class World {
    private final Server server;
    private final Map<String, Block> blocks = new HashMap<String, Block>();

    public World(Server server) {
        this.server = server;
    }

    /** The server's players who are in this world. */
    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<Player>();
        for (Player player : server.getOnlinePlayers()) {
            if (player.getWorld() == this) {
                players.add(player);
            }
        }
        return players;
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
        // This only prints; the offsets and extra are ignored, whereas Bukkit uses them to spread
        // the particles it sends to players.
        server.log("particle " + particle + " x" + count + " at "
                + Server.format(location.getX(), location.getY(), location.getZ()));
    }
}
