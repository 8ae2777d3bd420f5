/*
 * Holds a named x, z position with a direction and an RGB colour.
 */
package unnamed;

public class Vein {
	String name;
	int x;
	int z;
	int direction;
	/**
	 * Colour components default to pure green when the shorter constructor is used.
	 */
	float red = 0F, green = 1F, blue = 0F;
	
	public Vein(String Name, int X, int Z, int Direction){
		name = Name;
		x = X;
		z = Z;
		direction = Direction;
	}
	
	public Vein(String Name, int X, int Z, int Direction, float R, float G, float B){
		name = Name;
		x = X;
		z = Z;
		direction = Direction;
		red = R;
		green = G;
		blue = B;
	}
}
