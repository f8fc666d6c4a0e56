// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit.inventory;

/**
 * Bukkit also has armour slots.
 */
public enum EquipmentSlot {
    HAND,
    OFF_HAND
}
