package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's font renderer: each text is drawn once with AWT into an image and shown as
 * a textured quad, a unit a pixel.
 */
public class kh
{
	private static final Font FONT = new Font(Font.SANS_SERIF, Font.BOLD, 8);
	private final ur textures = new ur();
	/** text and colour to texture, width and height in pixels */
	private final Map<String, int[]> drawn = new HashMap<String, int[]>();

	public void a(String text, int x, int y, int colour)
	{
		int[] texture = drawn.get(text + "\n" + colour);
		if(texture == null)
		{
			FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(FONT);
			BufferedImage image = new BufferedImage(Math.max(1, metrics.stringWidth(text)), metrics.getHeight(), BufferedImage.TYPE_INT_ARGB);
			Graphics2D graphics = image.createGraphics();
			graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			graphics.setFont(FONT);
			graphics.setColor(new Color(colour));
			graphics.drawString(text, 0, metrics.getAscent());
			graphics.dispose();
			texture = new int[] {textures.a(image), image.getWidth(), image.getHeight()};
			drawn.put(text + "\n" + colour, texture);
		}
		textures.b(texture[0]);
		xe.a.b();
		xe.a.a(x, y + texture[2], 1, 0, 1);
		xe.a.a(x + texture[1], y + texture[2], 1, 1, 1);
		xe.a.a(x + texture[1], y, 1, 1, 0);
		xe.a.a(x, y, 1, 0, 0);
		xe.a.a();
	}
}
