package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** Stand-in for ModLoader: keeps the mods hooked into the game's ticks. */
public class ModLoader
{
	private static final List<BaseMod> inGameHooks = new ArrayList<BaseMod>();

	public static void SetInGameHook(BaseMod mod, boolean enable, boolean useClock)
	{
		inGameHooks.remove(mod);
		if(enable)
			inGameHooks.add(mod);
	}

	/** Called by the host every frame. */
	public static void tickInGame(Minecraft game)
	{
		// Return value ignored here; ModLoader unhooks a mod whose tick returns false.
		for(BaseMod mod : new ArrayList<BaseMod>(inGameHooks))
			mod.OnTickInGame(game);
	}
}
