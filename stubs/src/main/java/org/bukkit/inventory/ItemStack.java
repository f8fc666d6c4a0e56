// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit.inventory;

import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * No equals here, unlike Bukkit's, so two stacks compare by identity.
 */
public class ItemStack {
    private final Material type;
    private int amount;
    /**
     * Every stack, AIR included, starts with an empty meta, so getItemMeta never gives null,
     * unlike Bukkit for AIR.
     */
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /** A copy: changes to it count only once it is handed back with setItemMeta. */
    public ItemMeta getItemMeta() {
        return new ItemMeta(meta);
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = new ItemMeta(meta);
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        meta.addEnchant(enchantment, level, true);
    }

    /** The level of that enchantment, 0 when the item lacks it. */
    public int getEnchantmentLevel(Enchantment enchantment) {
        Integer level = meta.getEnchants().get(enchantment);
        return level == null ? 0 : level;
    }

    /** Same type, name and enchantments: such items stack. */
    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && meta.equals(other.meta);
    }

    /** Amount, type, display name and enchantments, as the console prints them. */
    @Override
    public String toString() {
        String text = amount + " " + type;
        if (meta.getDisplayName() != null) {
            text += " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\"";
        }
        for (Map.Entry<Enchantment, Integer> enchant : meta.getEnchants().entrySet()) {
            text += " " + enchant.getKey() + " " + enchant.getValue();
        }
        return text;
    }
}
