/*
 * Keeps a width*height pixel buffer and copies 8x8 cells into it, either from a sprite sheet nine
 * tiles wide or from a font sheet 26 glyphs wide. Sheet pixels equal to COLOR_MASK are skipped,
 * which makes them transparent.
 */
package cars.gfx;

public class Screen {
	private int width, height;
	private final int COLOR_MASK = 0xFF000000;
	private Sprite sprite;
	private Sprite font;

	public int[] pixels;
	
	String chars = " .,!?:;'\"/\\()$1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	public Screen(int width, int height, Sprite sprite, Sprite font) {
		this.width = width;
		this.height = height;
		this.sprite = sprite;
		this.font = font;
		
		pixels = new int[width*height];
		
		for (int i = 0 ; i< pixels.length; i++) {
			pixels[i] = COLOR_MASK;
		}
	}
	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
	
	public void clear(int color) {
		for (int i = 0; i < pixels.length; i ++) {
			pixels[i] = color;
		}
	}
	public void render(int x, int y, int tile) {
		// The tile number picks column tile%9 and row tile/9; for example, tile 30 is read from
		// sheet pixel (24,24).
		int xOffset = tile % 9 * 8;
		int yOffset = tile / 9 * 8;
		for (int j = 0; j < 8; j++) {
			for (int i = 0; i < 8; i++) {
				// An off-buffer pixel ends only the current row's loop, so the parts of a tile
				// outside the screen are not written.
				if (x + i < 0 || x + i >= width || y + j < 0 || y + j >= height) break;
				if (sprite.pixels[xOffset + i + (yOffset + j)* sprite.width] != COLOR_MASK)
					pixels[x + i+ (y + j)*width] = sprite.pixels[xOffset + i + (yOffset + j)* sprite.width];
			}
		}
	}
	public void drawString(String str, int x, int y) {
		// Letters are uppercased because chars only holds capital letters.
		str = str.toUpperCase();
		for (int i=0; i<str.length(); i++) {
			// A character's index in chars is its glyph number. Characters not found draw nothing
			// but still advance 8 pixels.
			for (int j=0; j<chars.length(); j++) {
				if (str.charAt(i) == chars.charAt(j))
				renderFont(x+i*8, y, j);
			}
		}
	}
	private void renderFont(int x, int y, int tile) {
		// With 26 glyphs per row, 'C' at index 26 is read from column 0, row 1.
		int xOffset = tile % 26 * 8;
		int yOffset = tile / 26 * 8;
		for (int j = 0; j < 8; j++) {
			for (int i = 0; i < 8; i++) {
				if (x + i < 0 || x + i >= width || y + j < 0 || y + j >= height) break;
				if (font.pixels[xOffset + i + (yOffset + j)* font.width] != COLOR_MASK)
					pixels[x + i+ (y + j)*width] = font.pixels[xOffset + i + (yOffset + j)* font.width];
			}
		}
	}
}
