/*
 * Presses each of the mod's keys through the real window, then checks the message shown, the label
 * on the display, and the size or content of the map image made afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KeysTest extends InGame
{
	@Test
	public void zoomKeyGoesTo4xHiddenThen1xAnd2x() throws Exception
	{
		start();
		press("b");
		assertTrue(texts.contains("Zoom Level: (4.0x)"));
		assertTrue(texts.contains("Zoom 4x"));
		// The map width shrinks as the zoom grows: 128 at 1x, 64 at 2x and 32 at 4x.
		assertEquals(32, map.getWidth());
		press("b");
		assertTrue(texts.contains("Hide detector minimap"));
		assertFalse(texts.contains("Zoom 4x"));
		press("b");
		assertTrue(texts.contains("Zoom Level: (1.0x)"));
		assertEquals(128, map.getWidth());
		press("b");
		assertTrue(texts.contains("Zoom 2x"));
	}

	@Test
	public void materialKeyGoesToTheNextMaterialAndWrapsRound() throws Exception
	{
		// Block 15 is Iron in the default settings, so Diamond, the starting material, finds
		// nothing here.
		world.put(25, 50, 25, 25, 50, 25, 15);
		start();
		tick(1);
		assertNull(vein(25, 25));
		press("n");
		assertTrue(texts.contains("Material: Iron"));
		assertEquals("I", vein(25, 25).name);
		press("n");
		// Two presses starting from Diamond come back to it, because the defaults hold only
		// Diamond and Iron.
		assertTrue(texts.contains("Material: Diamond"));
		assertNull(vein(25, 25));
	}

	@Test
	public void distanceKeySearchesTheWholeColumnWhenOff() throws Exception
	{
		world.put(25, 10, 25, 25, 10, 25, 56);
		start();
		tick(1);
		assertNull(vein(25, 25));
		press("v");
		assertTrue(texts.contains("Distance filter: OFF"));
		// -54 is the vein's y of 10 minus the player's 64, far past the 20 blocks that ScanTest
		// shows the filter allows.
		assertEquals(-54, vein(25, 25).direction);
		press("v");
		assertTrue(texts.contains("Distance filter: ON"));
		assertNull(vein(25, 25));
	}

	@Test
	public void directionKeyShowsTheVerticalCrossSection() throws Exception
	{
		start();
		press("h");
		assertTrue(texts.contains("Detection direction: Vertical"));
		assertTrue(texts.contains("V mode"));
		assertTrue(images.contains("/mat_Vroundmap.png"));
		// This is the same grey that stone gets on the horizontal map.
		assertEquals(0xff686868, map.getRGB(32, 31));
		// Shifting right by 24 keeps only the alpha byte, and 0 means a transparent pixel.
		assertEquals(0, map.getRGB(32, 33) >>> 24);
		press("h");
		assertTrue(texts.contains("Detection direction: Horizontal"));
		assertTrue(images.contains("/mat_roundmap.png"));
	}
}
