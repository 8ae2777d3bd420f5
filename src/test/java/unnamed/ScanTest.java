/*
 * Places single blocks around the player at 20, 64, 20, then after one tick checks the map image's
 * colours and which veins the mod keeps in its table keyed "x_z".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ScanTest extends InGame
{
	/** The map pixel of a column at zoom 2x, the player at 20, 20 in its middle. */
	private int colour(int x, int z)
	{
		// At zoom 2x the map is 64 wide with the player's column at 32, 32; x runs down the rows
		// and z from right to left, so column 21, 21 reads pixel 31, 33.
		return map.getRGB(52 - z, x + 12);
	}

	@Test
	public void coloursTheMapWithTheRegionsLavaWaterAndMaterials() throws Exception
	{
		world.put(30, 61, 20, 30, 61, 20, 11);
		world.put(10, 66, 20, 10, 66, 20, 9);
		world.put(20, 62, 30, 20, 62, 30, 15);
		world.put(20, 60, 10, 20, 60, 10, 11);
		world.put(21, 63, 21, 21, 63, 21, 3);
		start();
		tick(1);
		assertEquals(64, map.getWidth());
		assertEquals(0xff686868, colour(20, 20));
		assertEquals(0xff79553a, colour(21, 21));
		// Lava at y 61 under the surface shows its own colour, while lava at y 60 under 20, 10
		// leaves that column stone grey.
		assertEquals(0xffd96514, colour(30, 20));
		assertEquals(0xff3256ff, colour(10, 20));
		assertEquals(0xffe9e9e9, colour(20, 30));
		assertEquals(0xff686868, colour(20, 10));
		// The corner pixel lies outside the round map and stays transparent.
		assertEquals(0, map.getRGB(0, 0) >>> 24);
	}

	@Test
	public void keepsTheLowestVeinAColumnWithinDistanceAndMergesNeighbours() throws Exception
	{
		world.put(25, 44, 25, 25, 44, 25, 56);
		world.put(25, 50, 25, 25, 50, 25, 56);
		world.put(15, 43, 15, 15, 43, 15, 56);
		world.put(15, 83, 25, 15, 83, 25, 56);
		world.put(25, 84, 15, 25, 84, 15, 56);
		world.put(30, 60, 10, 31, 60, 10, 56);
		start();
		tick(1);
		// Of the two veins in the 25, 25 column, the lower one at 44 is kept: 44 - 64 = -20.
		assertEquals(-20, vein(25, 25).direction);
		// The range is not symmetric: +19 at 15, 25 is kept, but +20 at 25, 15 and -21 at 15, 15
		// are not.
		assertEquals(19, vein(15, 25).direction);
		assertNull(vein(15, 15));
		assertNull(vein(25, 15));
		assertEquals(3, mod.veins.size());
		// The two adjacent blocks at 30 and 31, 10 form one entry, stored under either column's
		// key.
		assertEquals(-4, (vein(30, 10) != null ? vein(30, 10) : vein(31, 10)).direction);
	}
}
