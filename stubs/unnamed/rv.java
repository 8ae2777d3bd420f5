package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's world: boxes of blocks, a later box over an earlier one. A file holds one box a
 * line, "x1 y1 z1 x2 y2 z2 blockId", corners included.
 */
public class rv
{
	/** each box: lowest x, y, z, highest x, y, z, block id */
	private final List<int[]> boxes = new ArrayList<int[]>();

	public static rv read(File file) throws IOException
	{
		rv world = new rv();
		for(String line : Files.readAllLines(file.toPath()))
		{
			if(line.isBlank())
				continue;
			String[] n = line.trim().split("\\s+");
			world.put(Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2]),
					Integer.parseInt(n[3]), Integer.parseInt(n[4]), Integer.parseInt(n[5]), Integer.parseInt(n[6]));
		}
		return world;
	}

	public void put(int x1, int y1, int z1, int x2, int y2, int z2, int blockId)
	{
		boxes.add(new int[] {Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2),
				Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2), blockId});
	}

	/** The block id at that place; 0, air, where no box is. */
	public int a(int x, int y, int z)
	{
		// No height limit here, unlike the game's world, which holds blocks only at heights 0 to
		// 127.
		for(int i = boxes.size() - 1; i >= 0; i--)
		{
			int[] box = boxes.get(i);
			if(holds(box, x, z) && y >= box[1] && y <= box[4])
				return box[6];
		}
		return 0;
	}

	/** The column's height: one above its top block. */
	public int d(int x, int z)
	{
		int height = 0;
		for(int[] box : boxes)
			if(box[6] != 0 && holds(box, x, z))
				height = Math.max(height, box[4] + 1);
		return height;
	}

	private static boolean holds(int[] box, int x, int z)
	{
		return x >= box[0] && x <= box[3] && z >= box[2] && z <= box[5];
	}
}
