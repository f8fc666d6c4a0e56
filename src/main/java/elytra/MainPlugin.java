package elytra;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * rings is a flat list of ints, six per ring: x, y, z, radius, orientation, boost strength. The
 * same list object goes to the listener and to /ering, so all three see every change.
 */
public class MainPlugin extends JavaPlugin {
    static ArrayList<Integer> rings = new ArrayList<Integer>();

    public void onEnable() {//sets up config stuff
        saveDefaultConfig();
        // Must run before the listener and ring executor are built, since they keep the list
        // reference passed to them. The cast requires the returned list to be an ArrayList.
        rings = (ArrayList<Integer>) getConfig().getIntegerList("rings");
        //enable setting for recipe

        if (getConfig().getBoolean("craftableBoostFeather")) {
            BoostFeatherRecipe();
        }

        if (getConfig().getBoolean("craftableElytra")) {
            ElytraRecipe();
        }


        getServer().getPluginManager().registerEvents(new MyListener(rings), this); //registers event listeners


        getCommand("eboostfeather").setExecutor(new boostfeather()); //registering commands
        getCommand("ering").setExecutor(new ring(rings, this));
        getCommand("betterelytra").setExecutor(new BetterElytra());
    }

    /**
     * Writes the shared list back, so rings created or removed since enable survive a restart.
     */
    public void onDisable() {
        //saves last moment data
        getConfig().set("rings", rings);
        saveConfig();
    }

    private void BoostFeatherRecipe() {
        //registers recipe (if option enabled)
        ItemStack BoostFeather = new ItemStack(Material.FEATHER);//make an unsafely enchanted feather that the players can use to boost themselves
        BoostFeather.addUnsafeEnchantment(Enchantment.LUCK, 71);//the enchant level 71 marks it as a boost feather
        ItemMeta meta = BoostFeather.getItemMeta();
        meta.setDisplayName(ChatColor.DARK_AQUA + "Boost Feather");//names the feathers
        BoostFeather.setItemMeta(meta);

        // The result carries Luck level 71, which is what MyListener checks; the display name
        // plays no part in recognition.
        ShapedRecipe BoostFeatherRecipe = new ShapedRecipe(BoostFeather);//craft 1 boost feather
        BoostFeatherRecipe.shape("ABA", "BEB", "ABA");
        BoostFeatherRecipe.setIngredient('B', Material.GLOWSTONE_DUST);
        BoostFeatherRecipe.setIngredient('A', Material.SUGAR);
        BoostFeatherRecipe.setIngredient('E', Material.FEATHER);
        getServer().addRecipe(BoostFeatherRecipe);
    }

    private void ElytraRecipe() {
        //registers recipe (if option enabled)
        ItemStack Elytra = new ItemStack(Material.ELYTRA);
        ShapedRecipe ElytraRecipe = new ShapedRecipe(Elytra);//craft 1 elytra
        ElytraRecipe.shape("F F", "FSF", "FEF");
        ElytraRecipe.setIngredient('F', Material.FEATHER);
        ElytraRecipe.setIngredient('S', Material.NETHER_STAR);
        ElytraRecipe.setIngredient('E', Material.EYE_OF_ENDER);
        getServer().addRecipe(ElytraRecipe);
    }
}
