// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit.enchantments;

public enum Enchantment {
    LUCK
}
