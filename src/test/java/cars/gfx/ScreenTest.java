/*
 * Checks how Screen copies 8-pixel atlas tiles and font glyphs onto its buffer, skipping the key
 * colour and clipping at the edges.
 */
package cars.gfx;

import static org.junit.Assert.*;

import org.junit.Test;

public class ScreenTest {
	/**
	 * KEY is the colour render leaves out, and INK marks a planted pixel.
	 */
	static final int BACK = 0xFF00FF00, KEY = 0xFF000000, INK = 0xFF123456;

	@Test
	public void tilesAndLettersLandWhereTheCodePutsThemAndSkipTheKeyColour() {
		Sprite atlas = new Sprite("/atlas.png"), font = new Sprite("/font.png");
		// With a 72-pixel atlas there are nine tiles per row, so tile 10 starts at (8, 8).
		atlas.pixels[8 + 8 * 72] = KEY; // tile 10: second tile of the second row
		atlas.pixels[9 + 10 * 72] = INK;
		// The 208-pixel font holds 26 glyphs per row: 49 is row 1, column 23, so x 184.
		font.pixels[184 + 3 + 9 * 208] = INK; // 'Z' is character 49: 24th of the second row
		Screen s = new Screen(320, 240, atlas, font);
		s.clear(BACK);

		s.render(16, 24, 10);
		assertEquals(BACK, s.pixels[16 + 24 * 320]);
		// Offset (1, 2) in tile 10 lands at (17, 26), and (23, 31) is its bottom-right pixel.
		assertEquals(INK, s.pixels[17 + 26 * 320]);
		assertEquals(0xFFFFFFFF, s.pixels[23 + 31 * 320]);
		assertEquals(BACK, s.pixels[24 + 24 * 320]);

		s.drawString("az", 40, 50);
		// The 'z' at x 48 shows the planted 'Z' pixel, so lower case uses the capital glyph.
		assertEquals(INK, s.pixels[40 + 8 + 3 + 51 * 320]);
		assertEquals(0xFFFFFFFF, s.pixels[40 + 50 * 320]);
	}

	@Test
	public void tilesPartlyOffTheScreenAreClipped() {
		Screen s = new Screen(320, 240, new Sprite("/atlas.png"), new Sprite("/font.png"));
		s.clear(BACK);
		s.render(316, 236, 5);
		s.render(-4, -4, 5);
		s.drawString("!", 318, 238);
		assertEquals(0xFFFFFFFF, s.pixels[319 + 239 * 320]);
		// Pixel (0, 237): a tile at x 316 must not spill its last columns onto the next row.
		assertEquals(BACK, s.pixels[237 * 320]); // no wrap onto the next row
	}
}
