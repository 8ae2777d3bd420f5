/*
 * Starts the game with and without a settings or colour file in the temporary home, then checks
 * the files written back, the values read, and their effect on scanning and drawing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class LoadingTest extends InGame
{
	@Test
	public void writesTheDefaultsAndRunsInTheGameTicks() throws Exception
	{
		world.put(25, 50, 25, 25, 50, 25, 56);
		start();
		// With no settings file, these four lines are written, and Diamond=56 and Iron=15 are the
		// default materials.
		assertEquals(List.of("ZoomKey=B", "MaterialKey=N", "Diamond=56", "Iron=15"),
				Files.readAllLines(gameFile("EllianDetector.settings").toPath()));
		assertEquals("1.19 - v1.0", mod.Version());
		tick(1);
		assertTrue(texts.contains("Diamond"));
		assertEquals("D", vein(25, 25).name);
	}

	@Test
	public void readsKeysDistanceSizeAndMaterials() throws Exception
	{
		// Gold from the file replaces the default materials: block 14 is found on the first tick,
		// and with no other material the key shows Gold again.
		write("EllianDetector.settings", "MaterialKey=M\nDistance=5\nBigger=2\nGold=14\n");
		world.put(25, 59, 25, 25, 59, 25, 14);
		world.put(15, 58, 15, 15, 58, 15, 14);
		start();
		tick(1);
		// With Distance=5, y 59 is 5 below the player's 64 and is kept, while y 58, 6 below, is
		// not.
		assertEquals(-5, vein(25, 25).direction);
		assertNull(vein(15, 15));
		// Bigger=2 doubles the 64-pixel map that zoom 2x gives.
		assertEquals(128, map.getWidth());
		press("m");
		assertTrue(texts.contains("Material: Gold"));
	}

	@Test
	public void aBadNumberLeavesTheDefaultMaterials() throws Exception
	{
		// One unreadable number drops the file's materials: Diamond is still found, and the key
		// goes on to Iron.
		write("EllianDetector.settings", "Distance=far\nGold=14\n");
		world.put(25, 50, 25, 25, 50, 25, 56);
		start();
		tick(1);
		assertEquals("D", vein(25, 25).name);
		press("n");
		assertTrue(texts.contains("Material: Iron"));
	}

	@Test
	public void readsTheColoursSkippingBadLinesAndWritesThemAllBack() throws Exception
	{
		// The first line is kept as written, the second is dropped, the third (a valid id with a
		// bad colour) falls back to the default 74b44a, and ids that are absent, such as 91, are
		// filled in.
		write("materialsColours.txt", "Block:1:123456\nBlock:x:zz\nBlock:2:zz\n");
		start();
		List<String> colours = Files.readAllLines(gameFile("materialsColours.txt").toPath());
		assertTrue(colours.contains("Block:1:123456"));
		assertTrue(colours.contains("Block:2:74b44a"));
		assertTrue(colours.contains("Block:91:ffc88d"));
		assertFalse(colours.contains("Block:x:zz"));
		tick(1);
		// Pixel 32, 32 is the player's column of stone, id 1, drawn in the file's colour with full
		// alpha added.
		assertEquals(0xff123456, map.getRGB(32, 32));
	}
}
