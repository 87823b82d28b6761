package main;

import TileEntity.TileEntityPower;

import net.minecraft.block.Block;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Base of the tests: the mod loaded once through the launcher, and for each test a fresh world
 * with a player acting in it.
 */
public abstract class GameTest {

	protected PlayerControllerMP game;
	protected World world;

	@BeforeAll
	static void loadMod() {
		// BeforeAll runs this once per test class, before any world is made.
		Main.load();
	}

	@BeforeEach
	void startWorld() {
		// A fresh world per test keeps blocks and drops from one test out of the next.
		game = PlayerControllerMP.start(0);
		world = game.world;
	}

	protected void set(BlockPos pos, Block block) {
		world.func_175656_a(pos, block.func_176223_P());
	}

	protected TileEntityPower tile(BlockPos pos) {
		// The cast fails if the tile at pos is of another type; an empty cell gives null.
		return (TileEntityPower) world.func_175625_s(pos);
	}

	protected ItemStack hold(Item item, int count) {
		ItemStack stack = new ItemStack(item, count);
		// The same stack is returned, so tests can read its count after clicks have used it.
		game.hold(stack);
		return stack;
	}

	protected void tick(int n) {
		for (int i = 0; i < n; i++) world.tick();
	}

	/** Right-clicks the top of a stone block put at pos with one of the item; returns the cell above. */
	protected BlockPos placeOnStone(BlockPos pos, Item item) {
		set(pos, Blocks.field_150348_b);
		hold(item, 1);
		// A hit y of 1 is the stone's top face, so the item is placed in the cell above.
		game.rightClick(pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
		return pos.func_177984_a();
	}

	/** How many of an item the broken blocks dropped. */
	protected int dropped(Item item) {
		int n = 0;
		// Counts are summed over every drop since the last clear, across all stacks of that item.
		for (ItemStack stack : world.drops)
			if (stack.func_77973_b() == item) n += stack.field_77994_a;
		return n;
	}
}
