// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;

/** An item's display name and enchantments. There are no level limits here. */
public class ItemMeta {
    private String displayName;
    private final Map<Enchantment, Integer> enchants = new EnumMap<Enchantment, Integer>(Enchantment.class);

    public ItemMeta() {
    }

    public ItemMeta(ItemMeta other) {
        displayName = other.displayName;
        enchants.putAll(other.enchants);
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // The flag is ignored; Bukkit refuses levels above the maximum when it is false.
        return enchants.put(enchantment, level) == null;
    }

    public Map<Enchantment, Integer> getEnchants() {
        // Live map; Bukkit returns an unmodifiable copy.
        return enchants;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta && enchants.equals(((ItemMeta) other).enchants)
                && Objects.equals(displayName, ((ItemMeta) other).displayName);
    }

    @Override
    public int hashCode() {
        return enchants.hashCode();
    }
}
