/*
 * Tests of the greenstone and bluestone ores, both using one cell at y=30. Mining either ore drops
 * four or five of its dust. A left or right click swaps bluestone ore for the lit block, and a
 * world tick turns it back.
 */
package Blocks;

import static org.junit.jupiter.api.Assertions.*;

import Items.ItemsInit;

import main.GameTest;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class OreTest extends GameTest {

	private final BlockPos pos = new BlockPos(0, 30, 0);

	@Test
	void minedOreDropsFourOrFiveOfItsDust() {
		Block[] ores = {BlocksInit.greenstone_ore, BlocksInit.bluestone_ore};
		Item[] dusts = {ItemsInit.greenstone_dust, ItemsInit.bluestone_dust};
		for (int i = 0; i < 2; i++) {
			set(pos, ores[i]);
			game.breakBlock(pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
			int n = dropped(dusts[i]);
			// The drop count varies, so either four or five passes.
			assertTrue(n == 4 || n == 5, "dropped " + n);
			// Drops are cleared so the second ore's count starts from zero.
			world.drops.clear();
		}
	}

	@Test
	void clickedOreLightsUpAndGoesOutOnItsTick() {
		set(pos, BlocksInit.bluestone_ore);
		game.leftClick(pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
		assertSame(BlocksInit.lit_bluestone_ore, world.func_180495_p(pos).func_177230_c());
		world.tick();
		assertSame(BlocksInit.bluestone_ore, world.func_180495_p(pos).func_177230_c());
		// A right-click lights the ore as well.
		game.rightClick(pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
		assertSame(BlocksInit.lit_bluestone_ore, world.func_180495_p(pos).func_177230_c());
	}
}
