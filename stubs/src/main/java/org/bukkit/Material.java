// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit;

public enum Material {
    // block, solid, gravity
    AIR(true, false, false),
    STONE(true, true, false),
    GLASS(true, true, false),
    GOLD_BLOCK(true, true, false),
    SAND(true, true, true),
    GRAVEL(true, true, true),
    TORCH(true, false, false),
    FEATHER(false, false, false),
    ELYTRA(false, false, false),
    GLOWSTONE_DUST(false, false, false),
    SUGAR(false, false, false),
    NETHER_STAR(false, false, false),
    EYE_OF_ENDER(false, false, false);

    private final boolean block;
    private final boolean solid;
    private final boolean gravity;

    Material(boolean block, boolean solid, boolean gravity) {
        this.block = block;
        this.solid = solid;
        this.gravity = gravity;
    }

    /** The material of that name, ignoring case, or null when there is none. */
    public static Material matchMaterial(String name) {
        // This compares whole names ignoring case, whereas Bukkit's also drops a minecraft: prefix
        // and turns spaces into underscores.
        for (Material material : values()) {
            if (material.name().equalsIgnoreCase(name)) {
                return material;
            }
        }
        return null;
    }

    public boolean isBlock() {
        return block;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean hasGravity() {
        return gravity;
    }
}
