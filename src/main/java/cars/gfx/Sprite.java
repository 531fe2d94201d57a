/*
 * Loads a classpath image into an ARGB pixel array in row-major order, so pixel (x, y) sits at x +
 * y * width.
 */
package cars.gfx;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Sprite {
	public int width;
	public int[] pixels;

	public Sprite(String path) {
		try {
			BufferedImage image = ImageIO.read(Sprite.class.getResource(path));
			width = image.getWidth();
			pixels = image.getRGB(0, 0, width, image.getHeight(), null, 0, width);
		} catch (IOException e) {
			// On a read error the fields keep their defaults.
			e.printStackTrace();
		}
	}
}
