package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class HudTest extends InGame
{
	@Test
	public void drawsTheMapRingLettersZoomAndMaterial() throws Exception
	{
		start();
		tick(1);
		assertTrue(texts.containsAll(List.of("N", "E", "S", "W", "Zoom 2x", "Diamond")));
		assertTrue(images.contains("/mat_roundmap.png"));
	}

	@Test
	public void marksVeinsFarAboveAboveSameBelowAndFarBelow() throws Exception
	{
		int[] heights = {75, 74, 64, 54, 53};
		for(int i = 0; i < heights.length; i++)
			world.put(10 + 3 * i, heights[i], 25, 10 + 3 * i, heights[i], 25, 56);
		start();
		tick(1);
		assertEquals(Set.of("/mat_roundmap.png", "/aboveabove.png", "/above.png", "/same.png", "/below.png", "/belowbelow.png"),
				new HashSet<String>(images));
	}

	@Test
	public void showsAMessageFor500Ticks() throws Exception
	{
		start();
		press("v");
		tick(470);
		assertTrue(texts.contains("Distance filter: OFF"));
		tick(30);
		assertFalse(texts.contains("Distance filter: OFF"));
	}

	@Test
	public void aScreenOrF3StopsDrawingAndScanningAndAScreenStopsKeys() throws Exception
	{
		world.put(25, 50, 25, 25, 50, 25, 56);
		start();
		tick(1);
		game.r = new ch();
		tick(2);
		world.put(15, 50, 15, 15, 50, 15, 56);
		press("n");
		assertTrue(texts.isEmpty());
		assertEquals(Set.of("25_25"), mod.veins.keySet());
		xdotool("keydown", "F3");
		game.r = null;
		tick(3);
		assertTrue(texts.isEmpty());
		xdotool("keyup", "F3");
		tick(2);
		assertTrue(texts.contains("Diamond"));
	}
}
