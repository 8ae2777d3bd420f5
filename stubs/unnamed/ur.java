package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/** Stand-in for the game's render engine: OpenGL textures of images. */
public class ur
{
	private final Map<String, Integer> loaded = new HashMap<String, Integer>();

	/** The texture of the image at that classpath path, loaded once; a missing image throws. */
	public int b(String path)
	{
		Integer texture = loaded.get(path);
		if(texture == null)
		{
			try(InputStream in = ur.class.getResourceAsStream(path))
			{
				if(in == null)
					throw new IllegalArgumentException("no image " + path);
				texture = texture(ImageIO.read(in));
			}
			catch(IOException e)
			{
				throw new UncheckedIOException(e);
			}
			loaded.put(path, texture);
		}
		return texture;
	}

	/** A new texture of the image, left bound. */
	public int a(BufferedImage image)
	{
		return texture(image);
	}

	private int texture(BufferedImage image)
	{
		int width = image.getWidth();
		int height = image.getHeight();
		ByteBuffer pixels = BufferUtils.createByteBuffer(width * height * 4);
		for(int argb : image.getRGB(0, 0, width, height, null, 0, width))
			pixels.put((byte)(argb >> 16)).put((byte)(argb >> 8)).put((byte)argb).put((byte)(argb >>> 24));
		pixels.flip();
		int texture = GL11.glGenTextures();
		b(texture);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
		return texture;
	}

	public void b(int texture)
	{
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
	}

	public void a(int texture)
	{
		GL11.glDeleteTextures(texture);
	}
}
