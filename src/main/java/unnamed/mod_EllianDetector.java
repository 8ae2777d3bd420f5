package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class mod_EllianDetector extends BaseMod implements Runnable
{
	private xe drawer = xe.a; /** Used for drawin hte gfx*/
	private kh lang; /** Used to write the text*/
	private ur renderEngine;/** Used to bind the textures*/
	private Minecraft game;/** Mincraft*/
	/**
	 * Indexed by zoom; the image side is 32 << index.
	 */
	private BufferedImage[] map = new BufferedImage[4];
	/**
	 * Block ids index this array, so ids from the world or the colours file must be 0 to 2999. Ids
	 * without a colour stay 0xff00ff and are not written back.
	 */
	private int[] blockColors = new int[3000];
	private int mapTexture = 0;/** texture of the map*/
	private boolean enabled = true;/** Enabled/disabled*/
	private boolean hide = false;/** Map is hidden*/
	public boolean active = false;/** Thread is running*/
	private int zoom = 1;/** Zoom level, 0=4x, 1=2x, 2=1x*/
	public String zmodver = "v1.0";/** version*/
	private boolean useBlockColors = true;/** use block colors*/
	private String message = "";/** message*/
	private int messageTimer = 0;/** so messages last for a while*/
	private int fudge = 0;/** for inputs*/
	private int lastZoom = 0;/** zoom level of the last map calculation*/
	private float direction = 0f;/** player angle*/
	private float oldDir = 0f;
	private File settingsFile;/** Settings file*/
	private int zoomKey = Keyboard.KEY_B;/** Default zoom key*/
	private static String ZOOM_KEY = "ZoomKey"; /** key for the Zoom key*/
	private static String MATERIAL_KEY = "MaterialKey"; /** key for the Material key*/
	private static String DISTANCE_KEY = "DistanceKey"; /** key for the Distance key*/
	private static String DIRECTION_KEY = "DirectionKey"; /** key for the Direction key*/
	private static String DISTANCE = "Distance"; /** distance key*/
	private static String BIGGER = "Bigger"; //bigger size multiplier
	private int materialKey = Keyboard.KEY_N; // key for changing material
	private int distanceKey = Keyboard.KEY_V; //key for enabling/disabling distance filter
	private int directionKey = Keyboard.KEY_H; //key for enabling/disabling vertical direction
	
	private static int MAT_IRON = 15; /** Iron block*/
	private static int MAT_DIAMOND = 56; /** Diamond block*/
	private static int MAT_LAVA_STAT = 11; /** stationary lava*/
	private static int MAT_WATER_STAT = 9; /** stationary water*/
	
	private int material = MAT_IRON; /** current searching material*/
	public HashMap<String,Vein> veins = new HashMap<String,Vein>();/** Veins cunted on the last map calculation*/
	private boolean isFiltered = true; /** only search within the distance of the player's height*/
	private int distance = 20; /** distance*/
	private boolean isVertical = false;
	
	private HashMap<Integer,String> materials = new HashMap<Integer,String>();
	
	public Thread zCalc = new Thread(this);/** Thread*/
	public static boolean threading;
	private int lastX = 0;
	private int lastZ = 0;
	private int timer = 0;
	private float bigger = 1.0f;
	public static mod_EllianDetector instance;
	
	public static File getAppDir(String app)
	{
	    return Minecraft.a(app);
	}
	public void drawPre(){
		drawer.b();
	}
	public void drawPost(){
		drawer.a();
	}
	public void deleteTexture(int texture){
		renderEngine.a(texture);
	}
	public void addVertex(double x, double y, double z, double u, double v){
		drawer.a(x, y, z, u, v);
		
	}
	private String getKey(Vein vein){
		return new StringBuilder().append(vein.x).append("_").append(vein.z).toString();
	}
	public boolean OnTickInGame(Minecraft mc)
	{

		if(game == null)
			game = mc;
		
		// threading is set false in the constructor, so by default the scan runs in the else
		// branch on the tick thread.
		if(threading)
		{
			if(!zCalc.isAlive()&&threading)//if thread dies, bring it back
			{
				zCalc = new Thread(this);
				zCalc.start();
			}
			if(isMenuShowing() && !isGameOver() && !isConflictWarning()){
				try {
					
					zCalc.notify(); //make it wake up to scan the map
				}
				catch (Exception ex) {}
				}
			}
		else
		{	
			//without threading, scan only if moved or after the timer ran out
			if(!threading && enabled && !hide && (this.lastX != xCoord() || this.lastZ != yCoord() || timer > 300)){
				mapCalcDetector();
			}
		}			
		
		updateLang(); //text stuff
		updateRenderEngine(); //image stuff
		
		
		
		za realRes = new za(game.z, game.d, game.e); //get screenres
		int scWidth = realRes.a(); //converted width
		int scHeight = realRes.b(); //converted heigth
		
		if(Keyboard.isKeyDown(zoomKey) && !isMenuShowing())
			SetZoom();
		if(Keyboard.isKeyDown(materialKey) && !isMenuShowing())
			SetMaterial();
		if(Keyboard.isKeyDown(distanceKey) && !isMenuShowing())
			SetFiltered();
		if(Keyboard.isKeyDown(directionKey) && !isMenuShowing())
			SetDirection();
		// Recomputed every tick: nothing is drawn or scanned while a menu is open or F3 is held.
		if(isMenuShowing() || Keyboard.isKeyDown(Keyboard.KEY_F3))  //if in menu, or F3 pressed
			enabled = false;
		else
			enabled = true;
		
		scWidth -= 5; //spacer, pixels
		scHeight -= 100; //spacer, pixels
		
		// The heading is a running value moved by the opposite of each change in yaw(). For
		// example, 350 with yaw() going from 10 to -20 becomes 380, then 20 after wrapping.
		if(oldDir != this.yaw()){
			direction = direction + (oldDir - this.yaw()); //set direction
			oldDir = this.yaw();
			}

		
		if(direction >= 360){
			while(direction >= 360)
				direction = direction - 360; //set direction
			}
		if(direction < 0){
			while(direction < 0)
				direction = direction + 360; //set direction
			}
		
		// A non-empty message starts a 500-tick countdown only when none is running. A message set
		// during a countdown shows for what is left of it, then is cleared.
		if((!message.equals("")) && messageTimer == 0)
			messageTimer = 500;		
		if(messageTimer > 0)
			messageTimer--;	
		// fudge is a 20-tick lockout set by the Set* handlers, because isKeyDown stays true every
		// tick while a key is held.
		if(fudge > 0)
			fudge--;
		if(messageTimer == 0 && !message.equals(""))
			message = "";



		if(enabled)
		{
			renderMap(scWidth);
			if(messageTimer > 0){write(message,20,20,16777215);}
			GL11.glDepthMask(true); //un-glitch it
			GL11.glDisable(GL11.GL_BLEND); //un-glitch it
			GL11.glEnable(GL11.GL_DEPTH_TEST); //un-glitch it
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F); //don't leave the world glowing
			
			}
		return true;
	}
	public boolean isMenuShowing(){if(getMenu()!=null)return true;return false;}
	public boolean isGameOver()
	{
		return getMenu() instanceof ch;
	}
	public Object getMenu()
	{
		return game.r;
	}
	public boolean isConflictWarning()
	{
		return getMenu() instanceof yv;
	}
	public void updateLang(){if(lang == null){lang = game.q;}}
	public void updateRenderEngine(){	
		if(renderEngine == null)
			renderEngine = game.p;
		}
	public boolean playerExists(){if(game.h != null) return true;return false;}
	public void run()
	{
		// game is only assigned in OnTickInGame, so the thread started by the constructor finds it
		// null and ends here. The tick handler starts a new one while threading is on.
		if(game == null) return; //if we get stated before the game 
		/** Threaded thingy*/
		while(true) // dont stop
		{
		if(threading){
		active = true;
		while(playerExists() && active) //while in a world
		{
			if(enabled && !hide && (this.lastX != xCoord() || this.lastZ != yCoord() || timer > 300)){
				try {
				mapCalcDetector();
				timer = 1;
				}
				catch(Exception ex)
				{
					//do nothing but relax
					}
				}
			timer++;
			// Clearing active makes the inner loop a single pass, so each round scans at most once
			// before sleeping.
			active = false;
			} //end while(playerExists() && active)
		active = false;
		try {
			Thread.sleep(10);}catch (Exception x) 
		{}
		try{ zCalc.wait(0);
			} catch (Exception x) {}
		} // end if(threading)
		else
		{
			try {
				Thread.sleep(1000);}catch (Exception x) 
			{}
			try{ zCalc.wait(0);
				} catch (Exception x) {}
			}
		}
		}
	/**
	 * Negative positions are moved down one before the cast, which truncates toward zero; e.g.
	 * -0.5 becomes -1.5 and then -1.
	 */
	private int xCoord(){return (int) (game.h.o < 0 ? game.h.o - 1 : game.h.o);}
	private int yCoord(){return (int) (game.h.q < 0 ? game.h.q - 1 : game.h.q);}
	private int zCoord(){return (int) (game.h.p);}
	private float yaw(){return game.h.u;}
	public rv getWorld(){return game.f;}
	private int img(String path){return renderEngine.b(path);}
	private void write(String text, int x, int y, int color){ lang.a(text,x,y,color);}
	private int tex(BufferedImage image){return renderEngine.a(image);}
	private void bindTexture(int tex){renderEngine.b(tex);}
	/** MAP CALCUALTIONS BEGIN HERE*/
	private void mapCalcDetector(){
		int heightLookup;		
		int color = 0;
		int blockID;
		int regionBlock;
		boolean circleClip;//clip circle
		veins = new HashMap<String,Vein>();//clear veins
		rv world = getWorld();
		lastZoom = zoom;
			// mapOffset is 1, 2 or 4 for zoom 0, 1 or 2, matching the 32, 64 and 128-pixel images
			// in map.
			int mapOffset = (int)Math.pow(2, lastZoom);
			
			int xOff = xCoord();
			int yOff = yCoord();
			int zOff = zCoord();
			
			// Both axes are offset by half the image width so the loops cover the player's column
			// ± 16*mapOffset, e.g. 64 by 64 columns at zoom 1.
			yOff = yOff + (16 * mapOffset);
			if(isVertical)
			{
				xOff = zCoord();
				yOff = xCoord();
				zOff = yCoord();
			}
				
			this.lastX = xOff;
			this.lastZ = yOff;
		
			xOff = xOff - (16 * mapOffset);
			for(int xy = 0; xy < 32*mapOffset; xy++)
			{
				for(int z = 0; z < 32*mapOffset; z++)
				{
					color = 7566195; //beginning color for minimap
					circleClip = false;
					// A pixel counts only if its distance from the image centre is below
					// 16*mapOffset minus floor(sqrt(mapOffset)). At zoom 2 that is a radius under
					// 62 in a 128-pixel image, and at zoom 0 under 15 in 32 pixels.
					if(Math.sqrt(((16 * mapOffset - xy)*(16 * mapOffset - xy) + (16 * mapOffset - z)*(16 * mapOffset - z))) < (16*mapOffset - (int)Math.sqrt(mapOffset))) //circle size
						circleClip = true;
					heightLookup = world.d(xOff+xy,yOff-z); // find the ground
					if(isVertical)
						heightLookup = world.d(xOff+xy, yOff-z);// find the ground
					if(circleClip)
					{
					if(useBlockColors) //columns
					{ 
						// The result of world.a indexes blockColors, so it must stay below 3000.
						// The middle argument is the height, here one below the player.
						color = blockColors[world.a(xOff + xy, zOff-1, yOff - z)];
						if(isVertical)
						{
							int vX = yOff + (int)Math.round((z-(16*mapOffset))*Math.cos(Math.toRadians(direction)));
							int vZ = zOff - (int)Math.round(((z-(16*mapOffset))*Math.sin(Math.toRadians(direction))));
							if(z==16*mapOffset)
								z = 16*mapOffset;
							color = blockColors[world.a(vX, xOff+xy, vZ)];
							}
						if(!isVertical)
						{
							int begin = 2;
							int end = heightLookup;
							if(isFiltered)
							{
								// With the filter on, only heights within distance of the player
								// are searched. At height 64 and distance 20 that is 44 up to 83,
								// further capped by the world.d value for the column. Heights
								// below 2 are never searched.
								begin = Math.max(2, zOff-distance);
								end = Math.min(heightLookup, zOff+distance);
								if(isVertical)
								{
									begin = -2;
									end = 2;
									}
								}
						
							for(int depth = begin; depth < end; depth++ )
							{
								blockID = world.a(xOff+xy,depth, yOff - z);
								if(blockID == this.material)
								{
									String materialName = materials.get(this.material);
									// The label is the first letter of the material name, so names
									// must be non-empty and this.material must be a key of
									// materials. The direction is the hit height minus the player
									// height.
									Vein vein = new Vein(materialName.substring(0, 1),xOff + xy,yOff-z, depth-zOff);
									veins.put(getKey(vein), vein);
									// Setting depth to end stops at the lowest hit, so each column
									// yields at most one vein, keyed by its x_z pair.
									depth = end;
								}
								}
							// Region colour checks heights from player height minus 3 up to plus
							// 2, e.g. 61 to 66 at height 64. The first lava, water or listed
							// material found replaces the colour of the block under the player.
							begin = Math.max(2, zOff-3);
							end = Math.min(heightLookup, zOff+3);
							if(isVertical)
							{
								begin = -2;
								end = 2;
								}
							//Check region color
							for(int regionHeight = begin; regionHeight < end; regionHeight++ )
							{
								regionBlock = world.a(xOff+xy,regionHeight, yOff - z);
								if(isVertical)
									regionBlock = world.a(yOff-z, xOff+xy, regionHeight);
								if(regionBlock == MAT_LAVA_STAT) //STAt of lava
								{
									color = blockColors[MAT_LAVA_STAT];
									regionHeight = end;
									}
								else if(regionBlock == MAT_WATER_STAT)
								{
									color = blockColors[MAT_WATER_STAT];
									regionHeight = end;
									}
								else if(materials.containsKey(regionBlock))
								{
									color = blockColors[regionBlock];
									regionHeight = end;
									}
								}
						} //END DRAW COLUMNS, NOT IN V
					
					}else
					{
						color = 268435455; //Debug
						}
					}//if(circleClip)
					
					// Entries in blockColors are 24-bit RGB, and adding 255 * 2^24 sets the alpha
					// byte, e.g. 0x686868 becomes 0xFF686868. The int product wraps negative,
					// which is the wanted bit pattern. Pixels that skip this, such as those
					// outside the circle, keep alpha 0 and are transparent in the ARGB image.
					if(color != blockColors[0] && color != 0 && circleClip) // set the alpha
					{
						int alpha = 255;
						if(alpha > 255){alpha = 255;}
						if(alpha < 32){alpha = 32;}
						color = (alpha*16777216)+ color;
					}
					//setRGB(x, y, RGB)
					map[lastZoom].setRGB(z, xy, color);
				}
			}
			clearVeins();
		}
	private void clearVeins(){
		// Removes the eight neighbours of each vein so a cluster of adjacent columns shows fewer
		// markers. Which one survives depends on HashMap order, and the value array is rebuilt
		// each step because entries are removed.
		for (int i = 0; i < this.veins.size(); i++)
		{
			Vein ore = ((Vein)(this.veins.values().toArray()[i]));
			
			String key = new StringBuilder().append(ore.x-1).append("_").append(ore.z-1).toString();
			if(veins.containsKey(key))
			{
				veins.remove(key);
			}
			key = new StringBuilder().append(ore.x).append("_").append(ore.z-1).toString();
			if(veins.containsKey(key))
			{
				veins.remove(key);
			}
			key = new StringBuilder().append(ore.x+1).append("_").append(ore.z-1).toString();
			if(veins.containsKey(key))
			{
				veins.remove(key);
			}
			key = new StringBuilder().append(ore.x-1).append("_").append(ore.z).toString();
			if(veins.containsKey(key))
			{
				veins.remove(key);
			}
			key = new StringBuilder().append(ore.x+1).append("_").append(ore.z).toString();
			if(veins.containsKey(key))
			{
				veins.remove(key);
			}
			key = new StringBuilder().append(ore.x-1).append("_").append(ore.z+1).toString();
			if(veins.containsKey(key))
			{
				veins.remove(key);
			}
			key = new StringBuilder().append(ore.x).append("_").append(ore.z+1).toString();
			if(veins.containsKey(key))
			{
				veins.remove(key);
			}
			key = new StringBuilder().append(ore.x+1).append("_").append(ore.z+1).toString();
			if(veins.containsKey(key))
			{
				veins.remove(key);
			}
		}
	}
	public mod_EllianDetector()
	{
		  ModLoader.SetInGameHook(this, true, false);
		  instance=this;	
		  threading = false;
		  zCalc.start();
		  map[0] = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB); 
		  map[1] = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB); 
		  map[2] = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB); 
		  map[3] = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB); 
		  
		  
		  //Settings file
		  settingsFile = new File(getAppDir("minecraft"), "EllianDetector.settings");
		  try
		  {
			  if(settingsFile.exists())
			  {
			      Properties settings = new Properties();
			      BufferedReader reader = new BufferedReader(new FileReader(settingsFile));
			      settings.load(reader);
			      reader.close();
			      
			      if (settings.containsKey(MATERIAL_KEY)){
			    	  materialKey = org.lwjgl.input.Keyboard.getKeyIndex(settings.getProperty(MATERIAL_KEY));
			    	  settings.remove(MATERIAL_KEY);
			      }
			      
			      if (settings.containsKey(ZOOM_KEY)){
			    	  zoomKey = org.lwjgl.input.Keyboard.getKeyIndex(settings.getProperty(ZOOM_KEY));
			    	  settings.remove(ZOOM_KEY);
			      }
			      
			      if (settings.containsKey(DISTANCE_KEY)){
			    	  distanceKey = org.lwjgl.input.Keyboard.getKeyIndex(settings.getProperty(DISTANCE_KEY));
			    	  settings.remove(DISTANCE_KEY);
			      }
			      
			      if (settings.containsKey(DIRECTION_KEY)){
			    	  directionKey = org.lwjgl.input.Keyboard.getKeyIndex(settings.getProperty(DIRECTION_KEY));
			    	  settings.remove(DIRECTION_KEY);
			      }
				      
			      if (settings.containsKey(DISTANCE)){
			    	  distance = Integer.parseInt(settings.getProperty(DISTANCE));
			    	  settings.remove(DISTANCE);
			      }
			      
			      if (settings.containsKey(BIGGER)){
			    	  bigger = Float.parseFloat(settings.getProperty(BIGGER));
			    	  settings.remove(BIGGER);
			      }
			      // Every property left after removing the known keys is read as name=blockId,
			      // e.g. "Diamond=56". A value that is not a number stops reading the rest through
			      // the outer catch; what was read stays, and the defaults below fill an empty list.
			      if (settings.size() > 0){
				      for (Object key : settings.keySet())
				      {
				    	  materials.put(Integer.parseInt(settings.getProperty((String)key)),(String)key);
				      }
			      }
				      
			      
				  
				  
				}
			  else
			  {
			    //default settings
				  materials.put(MAT_DIAMOND, "Diamond");
		    	  materials.put(MAT_IRON,"Iron");
			    PrintWriter out = new PrintWriter(new FileWriter(settingsFile));
			    // Key settings are LWJGL key names read back with Keyboard.getKeyIndex; B and N
			    // match the defaults KEY_B and KEY_N.
			    out.println(ZOOM_KEY+"="+"B");
			    out.println(MATERIAL_KEY+"="+"N");
			    out.println("Diamond="+MAT_DIAMOND);
			    out.println("Iron="+MAT_IRON);
			    out.close();
			  }
			    
			 
			}
		catch (Exception e)
		   {
			e.printStackTrace();
			}
		  if (materials.size() == 0)
		  {
			  materials.put(MAT_DIAMOND, "Diamond");
			  materials.put(MAT_IRON,"Iron");
		  }
		
		  //load color settings 
		 
		  material = materials.keySet().iterator().next();
		  for (int i = 0; i < blockColors.length; i++)
			  blockColors[i] = 0xff00ff; //purple, unknown ids/unknown blocks
		
		  // settingsFile is reused for the colours file and keeps pointing to it after
		  // construction.
		  settingsFile = new File(getAppDir("minecraft"), "materialsColours.txt");
		  blockColors[1] = 0x686868;//rock
		  blockColors[2] = 0x74B44A;//grass
	      blockColors[3] = 0x79553A;//ground
		  blockColors[4] = 0x959595;//cobble
	      blockColors[5] = 0xBC9862;//wood plank
	      blockColors[6] = 0x946428;//sapling
		  blockColors[7] = 0x333333;//bedrock
		  blockColors[8] = 0x3256FF;//water
		  blockColors[9] = 0x3256FF;//stat water
	      blockColors[10] = 0xD96514;//lava
	      blockColors[11] = 0xD96514;//lava stat
	      blockColors[12] = 0xDDD7A0;//sand
	      blockColors[13] = 0x747474;//gravel
	      blockColors[14] = 0xFEFB5D;//gold ore
	      blockColors[15] = 0xE9E9E9;//iron ore
	      blockColors[16] = 0x720000;//coal ore
	      blockColors[17] = 0x342919;//log
	      blockColors[18] = 0x164D0C;//leaves
	      blockColors[19] = 0xE5E54E;//sponge
	      blockColors[20] = 0xFFFFFF;//glass
	      blockColors[24] = 0xC6BD6D;//sandstone
	      
	      blockColors[35] = 0xF1F1F1;//white wool
	      blockColors[37] = 0xF1F902;//yellow flower
	      blockColors[38] = 0xF7070F;//red flower
	      blockColors[39] = 0x916D55;//brwon shroom
	      blockColors[40] = 0x9A171C;//red shroom
	      blockColors[41] = 0xFEFB5D;//gold block
	      blockColors[42] = 0xE9E9E9;//iron block
	      blockColors[43] = 0xA8A8A8;// 2 hight stone  slab
	      blockColors[44] = 0xA8A8A8;// 1 hight stone  slab
	      blockColors[45] = 0xAA543B;//brick
	      blockColors[46] = 0xDB441A;//tnt
	      blockColors[47] = 0xB4905A;//book case
	      blockColors[48] = 0x1F471F;//moss stone
	      blockColors[49] = 0x101018;//obsidian
	      blockColors[50] = 0xFFD800;//touch
	      blockColors[51] = 0xC05A01;//fire
	      blockColors[52] = 0x265F87;//spawner
	      blockColors[53] = 0xBC9862;//wood stairs
	      blockColors[54] = 0x8F691D;//chest
	      blockColors[55] = 0x480000;//redstone wire
	      blockColors[56] = 0x82E4E0;//diamond
	      blockColors[57] = 0x82E4E0;//diamond block
	      blockColors[58] = 0xA26B3E;//workbench
	      blockColors[59] = 0x00E210; //wheat
	      blockColors[60] = 0x633F24;//farmland
	      blockColors[61] = 0x747474;//furnace
	      blockColors[62] = 0x747474;//lit furnae
	      blockColors[63] = 0xB4905A;// sign post
	      blockColors[64] = 0x7A5B2B;// wood door
	      blockColors[65] = 0xAC8852;// ladder
	      blockColors[66] = 0xA4A4A4;// tracks
	      blockColors[67] = 0x9E9E9E;// cobble stairs
	      blockColors[68] = 0x9F844D;// wall sign
	      blockColors[69] = 0x695433;// lever
	      blockColors[70] = 0x8F8F8F;// stone pressure plate
	      blockColors[71] = 0xC1C1C1;// iron door
	      blockColors[72] = 0xBC9862;// wood pressure plate
	      blockColors[73] = 0x960200;// redstone ore
	      blockColors[74] = 0x960200;// redstone ore2
	      blockColors[75] = 0x290000;// red stone torch(off)
	      blockColors[76] = 0xFD0000;// red stone torch(on)
	      blockColors[77] = 0x747474;// stone button
	      blockColors[78] = 0xFBFFFF;// snow
	      blockColors[79] = 0x8EBFFF; //ice block
	      blockColors[80] = 0xFFFFFF; // snow block
	      blockColors[81] = 0x11801E; // cactus
	      blockColors[82] = 0xFFFFFF; // clay block
	      blockColors[83] = 0xA1A7B2; // Reedss
	      blockColors[84] = 0xAADB74; //Jukebox
	      blockColors[85] = 0x9B664B; //fence
	      blockColors[86] = 0xBC9862; //pumpkin
	      blockColors[87] = 0x582218; //netherrack
	      blockColors[88] = 0x996731; //soulsand
	      blockColors[89] = 0xCDA838; //glowstone
	      blockColors[90] = 0x732486; //portal
	      blockColors[91] = 0xFFC88D; //litpumpkin
	      
	      
	      
	      
	      
		  try
		  {
			  if(settingsFile.exists())
			  {
				  BufferedReader in = new BufferedReader(new FileReader(settingsFile));
				  try {
				  String sCurrentLine;
				  while ((sCurrentLine = in.readLine()) != null)
				  {
					  // Only lines shaped Block:id:hexcolour are used, e.g. "Block:15:e9e9e9". Bad
					  // numbers are printed and skipped, but an id outside the array ends reading
					  // through the outer catch and skips the write-back.
					  String[] curLine = sCurrentLine.split(":");
					  try 
					  {
					  if(curLine[0].equals("Block"))
					  {
						  if(curLine.length == 3)
							  blockColors[Integer.parseInt(curLine[1])] = Integer.parseInt(curLine[2],16);
					  }
					  } catch (NumberFormatException e) 
					  {
						e.printStackTrace();
					  } //id = curLine[1], color = curLine[2]
					  
				  }
				  } finally {
				in.close();
				  }
				}
			  
		    //write the current block colours back
			PrintWriter out = new PrintWriter(new FileWriter(settingsFile));
			for(int i = 0; i< blockColors.length; i++)
				if(blockColors[i] != (0xff00ff)) //dont write the def pink one
					out.println("Block"+":"+i+":"+Integer.toHexString(blockColors[i]));
			
			out.close();			
			
			
			}
		  catch (Exception e)
		   {
			e.printStackTrace();
			}
		}
	private BufferedImage zoom(BufferedImage image, double scale)
	{
        if (image == null)
		{
            return null;
        }
        BufferedImage scaled = new BufferedImage(
                (int)(image.getWidth() * scale),
                (int)(image.getHeight() * scale),
                image.getType());
        for (int x = 0; x < scaled.getWidth(); x++)
		{
            for (int y = 0; y < scaled.getHeight(); y++)
			{
                // Nearest-neighbour scaling: scale 1.5 turns 64 pixels into 96, and x 95 reads
                // source pixel 63.
                scaled.setRGB(x, y, image.getRGB((int)(x / scale), (int)(y / scale)));
            }
        }
        return scaled;
    }

	private void renderMap(int scWidth)
	{
		// Turns off depth test and depth writes and turns on blending for the
		// overlay; OnTickInGame restores them after renderMap returns.
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDepthMask(false);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		
		int margin = 5;

		 
		if(!hide)
		{
			if(mapTexture != 0)
				deleteTexture(mapTexture);
			
			GL11.glPushMatrix();
			GL11.glTranslatef(0,100, 0);
			if(bigger!=1)
				mapTexture = this.tex(zoom(map[zoom], bigger));
			else
				mapTexture = this.tex(map[zoom]);
			if(!isVertical)
			{
				// Rotates about the map centre. The setMap quad spans scWidth - 64*bigger to
				// scWidth and 5 to 64*bigger + 5, so with bigger 1 and scWidth 315 the centre is
				// (283, 37); margin 5 matches that 5.
				GL11.glTranslatef(scWidth - 32f*bigger, margin + 32f*bigger, 0);
				GL11.glRotatef(direction + 90, 0.0F, 0.0F, 1.0F); //rotate
				GL11.glTranslatef(-(scWidth - 32f*bigger), -(margin + 32f*bigger), 0);
				}
			else
			{
				GL11.glTranslatef(scWidth - 32f*bigger, margin + 32f*bigger, 0);
				GL11.glRotatef(180f, 0.0F, 0.0F, 1.0F);
				GL11.glTranslatef(-(scWidth - 32f*bigger), -(margin + 32f*bigger), 0);
				
				}
			if(zoom==0){
				GL11.glTranslatef(-1.1F, -0.8F, 0.0F);//lower left
				}
			else{
				GL11.glTranslatef(-0.5F, -0.5F, 0.0F); //middle
				}
			
			this.drawPre();
			setMap(scWidth);
			this.drawPost();

			
			GL11.glPopMatrix(); //draw the map
			GL11.glColor3f(1F,1F,1F);
			// The second 100-unit shift puts the ring, labels and markers at the map's offset; it
			// is undone after the markers.
			GL11.glTranslatef(0,100, 0);
			
			drawRound(scWidth);//draw round png
			

			drawDirections(scWidth);
			
			Iterator<Vein> veinIterator = this.veins.values().iterator();
			int wayX;
			int wayY;
			float bearing;
			double hypot;
			double diam;
			while(veinIterator.hasNext())
			{
				Vein ore = veinIterator.next();
				wayX =  (this.xCoord() - ore.x );
				wayY =  (this.yCoord() - ore.z );
				bearing = (float)Math.toDegrees(Math.atan2(wayX, wayY));
					// Block distance becomes map units by dividing by 2^zoom/2, so zoom 0 gives 2
					// units per block, zoom 1 gives 1 and zoom 2 gives 0.5. With bigger 1, an ore
					// 40 blocks away at zoom 2 lands 20 units out, inside the 31-unit cut-off.
					hypot = bigger*Math.sqrt((wayX*wayX+wayY*wayY))/(Math.pow(2.,zoom)/2.);
					diam = 31.0*bigger;
				if(hypot < diam){
					try {
						GL11.glPushMatrix();
						GL11.glColor3f(1, 1, 1f);
						// An ore 14 below the player gives -14 and "/belowbelow.png"; an ore at
						// exactly the player's height gives "/same.png".
						if(ore.direction > 0)
						{
							if(ore.direction > 10)
								bindTexture(img("/aboveabove.png"));
							else
								bindTexture(img("/above.png"));
							}
						else if(ore.direction < 0)
						{
							if(ore.direction < -10)
								bindTexture(img("/belowbelow.png"));
							else
								bindTexture(img("/below.png"));
							}
						else
							bindTexture(img("/same.png"));
						if(!isVertical)
						{
							// This block nets to a single translation. The two rotations cancel
							// around the first -hypot move, the +hypot and final -hypot moves
							// cancel, and the centre moves cancel. That leaves the full map-sized
							// quad shifted hypot units along the angle -bearing + direction + 180.
							GL11.glTranslatef(scWidth - bigger*32f, 32f*bigger + margin, 0);
							GL11.glRotatef(-bearing + direction + 180f, 0.0F, 0.0F, 1.0F); // rotate every ore
							GL11.glTranslated(0, -hypot, 0.0);
							GL11.glRotatef(-(-bearing + direction + 180f), 0.0F, 0.0F, 1.0F); // rotate every ore
							GL11.glTranslated(0, hypot, 0.0);
							GL11.glTranslatef(-(scWidth - 32f*bigger), -(32f*bigger + margin), 0);
							GL11.glTranslated(0, -hypot, 0.0);
							}
						
						this.drawPre();
						setMap(scWidth);
						this.drawPost();
						}
						catch(Exception ex)
						{
							message = "Error: waypoint overlay not found!";ex.printStackTrace();
							}
						finally{
							GL11.glPopMatrix();//unrotate
							}
						}
				}
			GL11.glTranslatef(0, -100, 0);


			}
		}
	private void drawRound(int scWidth)
	{
		try{
			if(isVertical)
				bindTexture(img("/mat_Vroundmap.png"));
			else
				bindTexture(img("/mat_roundmap.png"));
			this.drawPre();
			setMap(scWidth);
			this.drawPost();
			
			}
			catch(Exception ex)
			{
				message = "Error: minimap overlay not found!";
				
				
				}
		}
	private void setMap(int scWidth)
	{
		addVertex(scWidth - 64D*bigger, 64D*bigger + 5,1.0f, 0.0f, 1.0f);
		addVertex(scWidth, 64D*bigger + 5,1.0f, 1.0f, 1.0f);
		addVertex(scWidth, 5,1.0f, 1.0f, 0.0f);
		addVertex(scWidth - 64D*bigger, 5,1.0f, 0.0f, 0.0f);
		}
	private void drawDirections(int scWidth)
	{
		GL11.glPushMatrix();
		GL11.glScalef(0.5F, 0.5F, 1.0F);
		// At half scale the text origin is doubled (scWidth*2). Each letter is pushed 64*bigger
		// half-scale units out, 90 degrees apart, with N at direction - 90.
		GL11.glTranslated(64D*bigger*Math.sin(Math.toRadians(-(direction-90D))), 64D*bigger*Math.cos(Math.toRadians(-(direction-90D))), 0.0);
		write("N", (int)(scWidth*2 - 66f*bigger), (int)(70f*bigger), 0xFFFFFF);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glScalef(0.5F, 0.5F, 1.0F);
		GL11.glTranslated(64D*bigger*Math.sin(Math.toRadians(-direction)), 64D*bigger*Math.cos(Math.toRadians(-direction)), 0.0);
		write("E", (int)(scWidth*2 - 66f*bigger), (int)(70f*bigger), 0xFFFFFF);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glScalef(0.5F, 0.5F, 1.0F);
		GL11.glTranslated(64D*bigger*Math.sin(Math.toRadians(-(direction+90D))), 64D*bigger*Math.cos(Math.toRadians(-(direction+90D))), 0.0);
		write("S", (int)(scWidth*2 - 66f*bigger), (int)(70f*bigger), 0xFFFFFF);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glScalef(0.5F, 0.5F, 1.0F);
		GL11.glTranslated(64D*bigger*Math.sin(Math.toRadians(-(direction+180D))), 64D*bigger*Math.cos(Math.toRadians(-(direction+180D))), 0.0);
		write("W", (int)(scWidth*2 - 66f*bigger), (int)(70f*bigger), 0xFFFFFF);
		GL11.glPopMatrix();	
		
		
		GL11.glPushMatrix();
		GL11.glScalef(0.5F, 0.5F, 1.0F);
		// sin 0 and cos 0 offset the zoom label by (-12, 64*bigger + 7); the material label below
		// uses 180 degrees for (-12, -64*bigger - 10).
		GL11.glTranslated(64D*bigger*Math.sin(Math.toRadians(0)) - 12, 64D*bigger*Math.cos(Math.toRadians(0)) + 7, 0.0);
		String mapStr = "Zoom ";
		if(zoom == 2)
			mapStr = mapStr + "1x";
		else if(zoom == 1)
			mapStr = mapStr + "2x";
		else if(zoom == 0)
			mapStr = mapStr + "4x";
		
		write(mapStr, (int)(scWidth*2 - 66f*bigger), (int)(70f*bigger), 0xFFFFFF);
		GL11.glPopMatrix();			
		
		GL11.glPushMatrix();
		GL11.glScalef(0.5F, 0.5F, 1.0F);
		GL11.glTranslated(64D*bigger*Math.sin(Math.toRadians(180)) - 12, 64D*bigger*Math.cos(Math.toRadians(180)) - 10, 0.0);
		if(!isVertical)
			write(materials.get(material), (int)(scWidth*2 - 66f*bigger), (int)(70f*bigger), 0xFFFFFF);
		else
			write("V mode", (int)(scWidth*2 - 66f*bigger), (int)(70f*bigger), 0xFFFFFF);
		
		GL11.glPopMatrix();		
		}
	private void SetZoom(){
		if(fudge > 0)
			return;
		// Zoom cycles 2, 1, 0, then hidden, then back to 2 and shown. Setting timer to 500 exceeds
		// the 300 threshold so a rescan follows.
		if(zoom == 0)
		{
			if(!hide)
			{
			hide = true;
			message = "Hide detector minimap";
					
			}
			else
			{
				hide = false;
				zoom = 2;
				message = "Zoom Level: (1.0x)";
					
				}
			}
		else if(zoom == 2)
		{
			zoom = 1;
			message = "Zoom Level: (2.0x)";
			}
		else if(zoom == 1)
		{
			zoom = 0;
			message = "Zoom Level: (4.0x)";
			}
			timer = 500; //force refresh
		fudge = 20;
		
		}
	private void SetDirection(){
		if(fudge > 0)
			return;
		if(isVertical)
		{
			isVertical = false;
			message = "Detection direction: Horizontal";
		}
		else
		{
			isVertical = true;
			message = "Detection direction: Vertical";
		}
		fudge = 20;
	}
	private void SetFiltered(){
		if(fudge > 0)
			return;
		if(isFiltered)
		{
			isFiltered = false;
			message = "Distance filter: OFF";
		}
		else
		{
			isFiltered = true;
			message = "Distance filter: ON";
		}
		fudge = 20;
	}
	private void SetMaterial(){
		if(fudge > 0)
			return;
		// Moves to the key after the current one in HashMap order, wrapping to the first. If the
		// current material is not a key, only the lockout changes.
		Set<Integer> sets = materials.keySet();
		Iterator<Integer> iter = sets.iterator();
		while(iter.hasNext())
		{
			Integer mat = iter.next();
			if(mat == this.material)
			{
					if(iter.hasNext()){
					this.material = iter.next();
					message = "Material: "+materials.get(this.material);
				}
				else{
					this.material = sets.iterator().next(); //wrap around to the first material
				}
				   message = "Material: "+materials.get(this.material);
			}
		}
		fudge = 20;
	}
	public String Version()
	{
		
		return "1.19" + " - " +zmodver;
		}


}
