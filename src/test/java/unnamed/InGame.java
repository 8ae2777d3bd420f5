package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the mod as the start joins it: the game's folder in a temporary home, the stand-in game with a world
 * of the test's own (stone up to height 63, the player at 20, 64, 20), the mod hooked through ModLoader
 * and keys pressed for real on the window. Keeps what the mod hands to the font renderer and render engine.
 */
public abstract class InGame
{
	@Rule
	public TemporaryFolder home = new TemporaryFolder();
	protected rv world = new rv();
	protected Minecraft game;
	protected mod_EllianDetector mod;
	/** what the last tick wrote and bound by path, and the last image it made a texture of */
	protected final List<String> texts = new ArrayList<String>();
	protected final List<String> images = new ArrayList<String>();
	protected BufferedImage map;

	protected InGame()
	{
		world.put(-60, 0, -60, 100, 63, 100, 1);
	}

	protected File gameFile(String name) throws Exception
	{
		// Set before the folder is resolved, because write calls this before start.
		System.setProperty("user.home", home.getRoot().getPath());
		return new File(Minecraft.a("minecraft"), name);
	}

	protected void write(String name, String text) throws Exception
	{
		Files.writeString(gameFile(name).toPath(), text);
	}

	protected void start() throws Exception
	{
		System.setProperty("user.home", home.getRoot().getPath());
		game = new Minecraft(world, 20, 64, 20, 0);
		// Records only textures bound by path and images turned into textures; other texture calls
		// pass through unrecorded.
		game.p = new ur() {
			public int a(BufferedImage image) { map = image; return super.a(image); }
			public int b(String path) { images.add(path); return super.b(path); }
		};
		game.q = new kh() {
			public void a(String text, int x, int y, int colour) { texts.add(text); super.a(text, x, y, colour); }
		};
		game.openWindow();
		mod = new mod_EllianDetector();
		// The keys that xdotool sends go to the focused window, so this has to follow openWindow.
		xdotool("search", "--name", "^Minecraft$", "windowfocus", "--sync");
	}

	@After
	public void unhook()
	{
		// ModLoader keeps its hooks in a static list, so a mod left hooked would tick in the next
		// test's game.
		if(mod != null)
			ModLoader.SetInGameHook(mod, false, false);
	}

	protected void tick(int ticks)
	{
		for(int i = 0; i < ticks; i++)
		{
			// Cleared every tick, so texts and images only ever hold the last tick.
			texts.clear();
			images.clear();
			game.runTick();
		}
	}

	/** Presses and lets go of a key, then ticks until the mod takes keys again. */
	protected void press(String key) throws Exception
	{
		xdotool("keydown", key);
		tick(2);
		xdotool("keyup", key);
		tick(21);
	}

	protected static void xdotool(String... args) throws Exception
	{
		List<String> command = new ArrayList<String>(List.of("xdotool"));
		command.addAll(List.of(args));
		new ProcessBuilder(command).inheritIO().start().waitFor();
		// Gives the window time to receive the event before the next tick polls the keyboard.
		Thread.sleep(50);
	}

	/** The vein found in that column, or null. */
	protected Vein vein(int x, int z)
	{
		// Keys are "x_z", for example "25_25".
		return mod.veins.get(x + "_" + z);
	}
}
