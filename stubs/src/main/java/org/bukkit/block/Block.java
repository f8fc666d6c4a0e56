// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final Location location;
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) {
        location = new Location(world, x, y, z);
    }

    public Location getLocation() {
        return location;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }
}
