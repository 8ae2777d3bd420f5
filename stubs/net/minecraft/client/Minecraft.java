package net.minecraft.client;

import java.io.File;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import unnamed.ModLoader;
import unnamed.kh;
import unnamed.mod_EllianDetector;
import unnamed.rv;
import unnamed.ur;
import unnamed.za;

/**
 * Stand-in for the game's client, the host of the mod: a window, a world of boxes read from a file, a
 * player that the arrow keys walk and turn, Escape for a pause screen, and the mods that ModLoader hooked,
 * ticked every frame.
 */
public class Minecraft
{
	/** game settings, handed to za; the stand-in keeps none */
	public Object z;
	/** display width and height */
	public int d = 854, e = 480;
	/** the screen showing; null in game */
	public Object r;
	public ur p = new ur();
	public kh q = new kh();
	public Player h;
	public rv f;

	public static class Player
	{
		/** position x, y, z */
		public double o, p, q;
		/** yaw in degrees */
		public float u;
	}

	public Minecraft(rv world, double x, double y, double z, float yaw)
	{
		f = world;
		h = new Player();
		h.o = x;
		h.p = y;
		h.q = z;
		h.u = yaw;
	}

	/** The game's folder: "." and app under the user's home, made if absent. */
	public static File a(String app)
	{
		// Always under user.home in this stub; the game uses APPDATA on Windows.
		File folder = new File(System.getProperty("user.home"), "." + app);
		folder.mkdirs();
		return folder;
	}

	/** Opens the window, once. */
	public void openWindow() throws LWJGLException
	{
		if(Display.isCreated())
			return;
		Display.setDisplayMode(new DisplayMode(d, e));
		Display.setTitle("Minecraft");
		Display.create();
	}

	/** One frame: the player's keys, the GUI projection, the hooked mods' ticks, then the display. */
	public void runTick()
	{
		while(Keyboard.next())
			if(Keyboard.getEventKeyState() && Keyboard.getEventKey() == Keyboard.KEY_ESCAPE)
				r = r == null ? new Object() : null;
		if(r == null)
		{
			h.u += 5 * ((Keyboard.isKeyDown(Keyboard.KEY_RIGHT) ? 1 : 0) - (Keyboard.isKeyDown(Keyboard.KEY_LEFT) ? 1 : 0));
			int step = (Keyboard.isKeyDown(Keyboard.KEY_UP) ? 1 : 0) - (Keyboard.isKeyDown(Keyboard.KEY_DOWN) ? 1 : 0);
			h.o -= step * Math.sin(Math.toRadians(h.u));
			h.q += step * Math.cos(Math.toRadians(h.u));
		}
		za gui = new za(z, d, e);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0, gui.a(), gui.b(), 0, 1000, 3000);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glTranslatef(0, 0, -2000);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		ModLoader.tickInGame(this);
		Display.update();
	}

	/** Arguments: the world file, then the player's x, y, z and yaw. */
	public static void main(String[] args) throws Exception
	{
		Minecraft game = new Minecraft(rv.read(new File(args[0])), Double.parseDouble(args[1]),
				Double.parseDouble(args[2]), Double.parseDouble(args[3]), Float.parseFloat(args[4]));
		game.openWindow();
		new mod_EllianDetector();
		while(!Display.isCloseRequested())
		{
			game.runTick();
			Display.sync(20);
		}
		Display.destroy();
		System.exit(0);
	}
}
