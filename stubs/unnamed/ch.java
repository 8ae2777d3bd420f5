package unnamed;

/** Stand-in for the game's game-over screen. */
public class ch
{
}
