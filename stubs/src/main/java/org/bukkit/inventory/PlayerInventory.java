// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit.inventory;

/** 36 slots, the first of them held in the main hand, and the off hand. */
public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];
    private ItemStack offHand;

    /** Puts the items onto like stacks up to 64, then the rest into the first empty slot. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int left = item.getAmount();
            for (int i = 0; i < slots.length && left > 0; i++) {
                if (item.isSimilar(slots[i])) {
                    // Every type stacks to 64, unlike Bukkit's per-material maximum.
                    int moved = Math.min(left, 64 - slots[i].getAmount());
                    slots[i].setAmount(slots[i].getAmount() + moved);
                    left -= moved;
                }
            }
            // Leftovers are lost; Bukkit's addItem returns them.
            for (int i = 0; i < slots.length && left > 0; i++) {
                if (slots[i] == null) {
                    slots[i] = new ItemStack(item.getType(), left);
                    slots[i].setItemMeta(item.getItemMeta());
                    left = 0;
                }
            }
        }
    }

    /** The held item, or null when the hand is empty. */
    public ItemStack getItemInMainHand() {
        // Always slot 0; Bukkit uses the selected hotbar slot.
        return slots[0];
    }

    /** Holds that item; null or an amount of 0 empties the hand. */
    public void setItemInMainHand(ItemStack item) {
        slots[0] = item == null || item.getAmount() <= 0 ? null : item;
    }

    public ItemStack getItemInOffHand() {
        return offHand;
    }

    /** Holds that item in the off hand; null or an amount of 0 empties it. */
    public void setItemInOffHand(ItemStack item) {
        offHand = item == null || item.getAmount() <= 0 ? null : item;
    }
}
