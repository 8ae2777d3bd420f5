package unnamed;

/** Stand-in for the game's scaled screen size: two pixels a unit where the window holds 640 by 480, else one. */
public class za
{
	private final int width;
	private final int height;

	public za(Object settings, int displayWidth, int displayHeight)
	{
		// Stops at 2 here; the game's scale keeps growing on larger windows.
		int scale = displayWidth >= 640 && displayHeight >= 480 ? 2 : 1;
		width = displayWidth / scale;
		height = displayHeight / scale;
	}

	public int a()
	{
		return width;
	}

	public int b()
	{
		return height;
	}
}
