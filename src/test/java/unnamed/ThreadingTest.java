/*
 * Turns on the static threading flag, then checks that the mod's scan thread finds veins near the
 * player without further ticks, including after the player moves.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class ThreadingTest extends InGame
{
	@Test
	public void theScanThreadRescansAsThePlayerMoves() throws Exception
	{
		world.put(25, 50, 25, 25, 50, 25, 56);
		world.put(-25, 50, -25, -25, 50, -25, 56);
		start();
		mod_EllianDetector.threading = true;
		tick(1);
		assertTrue(mod.zCalc.isAlive());
		waitFor(25, 25);
		// Moving the player to -20, -20 gives the second vein the same offset that the first had
		// from 20, 20.
		game.h.o = -20;
		game.h.q = -20;
		waitFor(-25, -25);
	}

	private void waitFor(int x, int z) throws InterruptedException
	{
		// This polls up to 250 times at 20 ms each, about five seconds in all.
		for(int i = 0; i < 250 && vein(x, z) == null; i++)
			Thread.sleep(20);
		assertNotNull(vein(x, z));
	}

	@After
	public void stopThreading()
	{
		// The flag is static, so it is reset here for later tests.
		mod_EllianDetector.threading = false;
	}
}
