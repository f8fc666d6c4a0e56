// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit.inventory;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Material;

/** A crafting recipe: rows of ingredient keys, each key standing for a material, and a space for none. */
public class ShapedRecipe {
    private final ItemStack result;
    private String[] shape = new String[0];
    private final Map<Character, Material> ingredients = new TreeMap<Character, Material>();

    public ShapedRecipe(ItemStack result) {
        this.result = result;
    }

    public ShapedRecipe shape(String... rows) {
        // Unchecked, unlike Bukkit, which needs 1 to 3 rows of 1 to 3 characters.
        shape = rows;
        return this;
    }

    public ShapedRecipe setIngredient(char key, Material ingredient) {
        ingredients.put(key, ingredient);
        return this;
    }

    /** Result, shape and ingredients, for example 1 ELYTRA from F F/FSF/FEF with E=EYE_OF_ENDER ... */
    @Override
    public String toString() {
        String text = result + " from " + String.join("/", shape) + " with";
        for (Map.Entry<Character, Material> ingredient : ingredients.entrySet()) {
            text += " " + ingredient.getKey() + "=" + ingredient.getValue();
        }
        return text;
    }
}
