/*
 * Creates the mod's ten items and names and registers them with Forge. Each item is built once as
 * a static field when the class loads. init then gives every item its registry name and its bare
 * name through setName, and registerItems hands the same objects to GameRegistry. Registration
 * uses the registry names set in init, so init has to run first.
 */
package Items;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 *
 * @brief Items registration class
 */
public class ItemsInit {

    /**
     * These shared instances are the exact objects that init names and registerItems registers, so
     * both steps act on the same items.
     */
    public static final ItemGreenstoneTorch greenstone_torch = new ItemGreenstoneTorch();
    public static final ItemGreenstoneBlock greenstone_block = new ItemGreenstoneBlock();
    public static final ItemGreenstone greenstone_dust = new ItemGreenstone();
    public static final ItemGreenstoneRepeater greenstone_repeater = new ItemGreenstoneRepeater();
    public static final ItemGreenstoneComparator greenstone_comparator = new ItemGreenstoneComparator();

    public static final ItemBluestoneTorch bluestone_torch = new ItemBluestoneTorch();
    public static final ItemBluestoneBlock bluestone_block = new ItemBluestoneBlock();
    public static final ItemBluestone bluestone_dust = new ItemBluestone();
    public static final ItemBluestoneRepeater bluestone_repeater = new ItemBluestoneRepeater();
    public static final ItemBluestoneComparator bluestone_comparator = new ItemBluestoneComparator();

    /**
     * This must run before registerItems, because registration relies on the registry name set
     * here.
     */
    public static void init() {

        setName(greenstone_torch, "greenstone_torch");
        setName(greenstone_block, "greenstone_block");
        setName(greenstone_dust, "greenstone_dust");
        setName(greenstone_repeater, "greenstone_repeater");
        setName(greenstone_comparator, "greenstone_comparator");

        setName(bluestone_torch, "bluestone_torch");
        setName(bluestone_block, "bluestone_block");
        setName(bluestone_dust, "bluestone_dust");
        setName(bluestone_repeater, "bluestone_repeater");
        setName(bluestone_comparator, "bluestone_comparator");
    }

    /**
     * Method to register items
     */
    public static void registerItems() {
        GameRegistry.register(greenstone_torch);
        GameRegistry.register(greenstone_block);
        GameRegistry.register(greenstone_dust);
        GameRegistry.register(greenstone_repeater);
        GameRegistry.register(greenstone_comparator);

        GameRegistry.register(bluestone_torch);
        GameRegistry.register(bluestone_block);
        GameRegistry.register(bluestone_dust);
        GameRegistry.register(bluestone_repeater);
        GameRegistry.register(bluestone_comparator);
    }

    /**
     * Method to set name to items
     *
     * @param item Item class of item which is created in code
     * @param name Name of assets of item (item/"name")
     */
    public static void setName(Item item, String name) {
        // The registry id joins the domain with the given name; for example, greenstone_dust
        // becomes extendedredstonepower:greenstone_dust. The next call gives the item the bare
        // name without the domain.
        item.setRegistryName(new ResourceLocation("extendedredstonepower", name));
        item.func_77655_b(name);
    }
}
