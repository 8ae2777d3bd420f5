package unnamed;

import net.minecraft.client.Minecraft;

/** Stand-in for ModLoader's mod base class: what a mod overrides. */
public abstract class BaseMod
{
	public boolean OnTickInGame(Minecraft game)
	{
		return false;
	}

	public abstract String Version();
}
