/*
 * Starts a real game and checks the first frame of the menu, then the cursor's timing and limit
 * under held keys, and that Enter on the first entry opens a GameState.
 */
package cars.screen;

import static org.junit.Assert.*;

import cars.Game;
import cars.gfx.Screen;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class MenuStateTest {

	@Test
	public void startLoadsTheSheetsAndDrawsTheMenu() {
		Game g = new Game();
		Screen s = g.frame();
		assertTrue(g.state() instanceof MenuState);
		// Pixels are indexed x + y * width: (80, 30) comes from the atlas, (50, 180) from the
		// font, and (0, 0) keeps the black of the clear.
		assertEquals(0xFFFFFFFF, s.pixels[80 + 30 * s.getWidth()]); // logo tile from the atlas
		assertEquals(0xFFFFFFFF, s.pixels[50 + 180 * s.getWidth()]); // "Game" from the font
		assertEquals(0xFF000000, s.pixels[0]);
	}

	@Test
	public void cursorMovesEveryEighthTickAndEnterOnGameStartsARace() {
		Game g = new Game();
		MenuState menu = (MenuState) g.state();
		g.key(KeyEvent.VK_DOWN, true);
		menu.update(7);
		assertEquals(0, menu.positionCursor);
		menu.update(8);
		// Held Down moves the cursor at tick 8, not at 7, and even at tick 16 it stays at 1.
		assertEquals(1, menu.positionCursor);
		menu.update(16);
		assertEquals(1, menu.positionCursor);
		g.key(KeyEvent.VK_DOWN, false);
		g.key(KeyEvent.VK_W, true);
		menu.update(24);
		// W moves the cursor back up, so race() presses Enter on entry 0.
		assertEquals(0, menu.positionCursor);
		g.key(KeyEvent.VK_W, false);
		assertTrue(g.race() instanceof GameState);
	}
}
