/*
 * Runs the game window for a few ticks and checks what the mod draws, using the texts and image
 * paths that InGame records each tick and quad positions read from the OpenGL modelview matrix.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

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
		// Against the player's y of 64, these are offsets of +11, +10, 0, -10 and -11; the set
		// comparison needs five distinct marker images and no other binding besides the ring.
		int[] heights = {75, 74, 64, 54, 53};
		for(int i = 0; i < heights.length; i++)
			world.put(10 + 3 * i, heights[i], 25, 10 + 3 * i, heights[i], 25, 56);
		start();
		tick(1);
		assertEquals(Set.of("/mat_roundmap.png", "/aboveabove.png", "/above.png", "/same.png", "/below.png", "/belowbelow.png"),
				new HashSet<String>(images));
	}

	@Test
	public void pointsTheMarkersAtTheirVeinsOnABiggerMap() throws Exception
	{
		write("EllianDetector.settings", "Bigger=2\nDiamond=56\n");
		world.put(25, 60, 20, 25, 60, 20, 56);
		world.put(20, 60, 25, 20, 60, 25, 56);
		List<float[]> quads = new ArrayList<float[]>();
		// For every quad flushed, this records the bound texture and the x, y translation
		// (elements 12 and 13 of the column-major matrix), so only placement done by moving the
		// matrix is seen.
		xe.a = new xe() {
			public void a()
			{
				FloatBuffer matrix = BufferUtils.createFloatBuffer(16);
				GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, matrix);
				quads.add(new float[] {GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D), matrix.get(12), matrix.get(13)});
				super.a();
			}
		};
		start();
		tick(1);
		// The first tick loads the textures and builds the map, so only the second tick's quads
		// are compared.
		quads.clear();
		tick(1);
		// xe.a is static and would keep recording in later tests, so a plain one is put back.
		xe.a = new xe();
		// b returns the id cached on the first load, the same id the mod bound.
		int ring = game.p.b("/mat_roundmap.png"), marker = game.p.b("/below.png");
		float[] centre = quads.stream().filter(quad -> quad[0] == ring).findFirst().get();
		List<float[]> markers = quads.stream().filter(quad -> quad[0] == marker)
				.map(quad -> new float[] {quad[1] - centre[1], quad[2] - centre[2]}).toList();
		assertEquals(2, markers.size());
		float[] a = markers.get(0), b = markers.get(1);
		// The veins sit at offsets (5, 0) and (0, 5) in x, z from the player at 20, 20, so their
		// markers must be equally far from the ring's centre and at right angles, with a dot
		// product of 0.
		assertEquals(Math.hypot(a[0], a[1]), Math.hypot(b[0], b[1]), 0.01);
		assertEquals(0, a[0] * b[0] + a[1] * b[1], 0.01);
	}

	@Test
	public void showsAMessageFor500Ticks() throws Exception
	{
		start();
		press("v");
		// press has already run 23 ticks, so the message is still up 493 ticks in and is gone by
		// 523.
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
		// While a screen is set, neither the new vein at 15, 15 nor the material key may take
		// effect, so the table keeps only what was scanned before.
		game.r = new ch();
		tick(2);
		world.put(15, 50, 15, 15, 50, 15, 56);
		press("n");
		assertTrue(texts.isEmpty());
		assertEquals(Set.of("25_25"), mod.veins.keySet());
		// Holding F3 with no screen must still keep the display empty; after F3 is released, two
		// ticks bring it back.
		xdotool("keydown", "F3");
		game.r = null;
		tick(3);
		assertTrue(texts.isEmpty());
		xdotool("keyup", "F3");
		tick(2);
		assertTrue(texts.contains("Diamond"));
	}
}
