/*
 * Holds the block instances as static fields built when the class loads and registers them with
 * Forge in steps. init assigns registry names under the extendedredstonepower domain,
 * registerBlocks registers the blocks, and registerItemBlocks registers item forms for some of
 * them. init has to run before registerItemBlocks, because that method copies each block's
 * getRegistryName into its ItemBlock.
 */
package Blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class BlocksInit {

    public static final BlockMixedWire mixed_wire = new BlockMixedWire(Material.field_151594_q);
    /**
     * The three compressed power blocks are built with 1, 2 and 4, which are distinct single bits.
     */
    public static final BlockMixedCompressedPower mixstone_block_red = new BlockMixedCompressedPower(1);
    public static final BlockMixedCompressedPower mixstone_block_green = new BlockMixedCompressedPower(2);
    public static final BlockMixedCompressedPower mixstone_block_blue = new BlockMixedCompressedPower(4);
    public static final BlockMixedTorch mixed_torch = new BlockMixedTorch();
    public static final BlockMixedRepeater mixed_repeater = new BlockMixedRepeater();
    public static final BlockMixedComparator mixed_comparator = new BlockMixedComparator();
    public static final BlockMulticolor multicolorBlock = new BlockMulticolor();
    public static final BlockRedstoneTransmitter redstoneTransmitter = new BlockRedstoneTransmitter();
    /**
     * Each ore comes as a pair built with false and true, and the true one carries the lit_ name.
     */
    public static final BlockGreenstoneOre greenstone_ore = new BlockGreenstoneOre(false);
    public static final BlockGreenstoneOre lit_greenstone_ore = new BlockGreenstoneOre(true);
    public static final BlockBluestoneOre bluestone_ore = new BlockBluestoneOre(false);
    public static final BlockBluestoneOre lit_bluestone_ore = new BlockBluestoneOre(true);
    public static final BlockMixedWireWood mixed_wire_wood = new BlockMixedWireWood();
    public static final BlockMixedWireStone mixed_wire_stone = new BlockMixedWireStone();

    public static void init() {
        // Blocks passed to setName also get func_149663_c with the same name; the mixstone blocks
        // and ores below get only a registry name.
        setName(mixed_wire, "mixed_wire");
        setName(mixed_torch, "mixed_torch");
        setName(mixed_repeater, "mixed_repeater");
        setName(mixed_comparator, "mixed_comparator");
        setName(multicolorBlock, "multicolor_block");
        setName(redstoneTransmitter, "redstone_transmitter");
        setName(mixed_wire_wood, "mixed_wire_wood");
        setName(mixed_wire_stone, "mixed_wire_stone");

        mixstone_block_red.setRegistryName(new ResourceLocation("extendedredstonepower", "mixstone_block_red"));
        mixstone_block_green.setRegistryName(new ResourceLocation("extendedredstonepower", "mixstone_block_green"));
        mixstone_block_blue.setRegistryName(new ResourceLocation("extendedredstonepower", "mixstone_block_blue"));
        greenstone_ore.setRegistryName(new ResourceLocation("extendedredstonepower", "greenstone_ore"));
        lit_greenstone_ore.setRegistryName(new ResourceLocation("extendedredstonepower", "lit_greenstone_ore"));
        bluestone_ore.setRegistryName(new ResourceLocation("extendedredstonepower", "bluestone_ore"));
        lit_bluestone_ore.setRegistryName(new ResourceLocation("extendedredstonepower", "lit_bluestone_ore"));
    }

    public static void registerBlocks() {
        // Registers fifteen blocks, the same set created as fields above.
        GameRegistry.register(mixed_wire);
        GameRegistry.register(mixstone_block_red);
        GameRegistry.register(mixstone_block_green);
        GameRegistry.register(mixstone_block_blue);
        GameRegistry.register(mixed_torch);
        GameRegistry.register(mixed_repeater);
        GameRegistry.register(mixed_comparator);
        GameRegistry.register(multicolorBlock);
        GameRegistry.register(redstoneTransmitter);
        GameRegistry.register(greenstone_ore);
        GameRegistry.register(lit_greenstone_ore);
        GameRegistry.register(bluestone_ore);
        GameRegistry.register(lit_bluestone_ore);
        GameRegistry.register(mixed_wire_wood);
        GameRegistry.register(mixed_wire_stone);
    }

    public static void registerItemBlocks() {
        // ItemBlocks are registered here for only four blocks, each under its block's registry
        // name. The lit ores, wires, torch, repeater, comparator and mixstone blocks get none in
        // this method.
        GameRegistry.register(new ItemBlock(multicolorBlock).setRegistryName(multicolorBlock.getRegistryName()));
        GameRegistry.register(new ItemBlock(redstoneTransmitter).setRegistryName(redstoneTransmitter.getRegistryName()));
        GameRegistry.register(new ItemBlock(greenstone_ore).setRegistryName(greenstone_ore.getRegistryName()));
        GameRegistry.register(new ItemBlock(bluestone_ore).setRegistryName(bluestone_ore.getRegistryName()));
    }

    public static void setName(Block block, String name) {
        // Every name set through this helper shares the extendedredstonepower domain, like the
        // names set directly in init.
        block.setRegistryName(new ResourceLocation("extendedredstonepower", name));
        block.func_149663_c(name);
    }

}
