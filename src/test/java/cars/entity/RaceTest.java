/*
 * Drives a race started from the menu through its Player, Map and GameState, checking speed
 * limits, steering edges, coil use, scrolling and score, collisions, and the timed return to the
 * menu.
 */
package cars.entity;

import static org.junit.Assert.*;

import cars.Game;
import cars.gfx.Screen;
import cars.screen.GameState;
import cars.screen.MenuState;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class RaceTest {
	/**
	 * JUnit builds a fresh instance per test, so every test starts from a new race.
	 */
	final Game g = new Game();
	final GameState gs = (GameState) g.race();
	final Map map = Game.get(gs, "map");
	final Player p = map.p;

	@Test
	public void drivingSpeedSteeringAndCoil() {
		g.key(KeyEvent.VK_RIGHT, true);
		p.update(1);
		// Steering needs speed: at zero, Right leaves x at its start of 88.
		assertEquals(88, p.x); // no steering while standing
		g.key(KeyEvent.VK_RIGHT, false);

		g.key(KeyEvent.VK_UP, true);
		for (int t = 1; t <= 89; t++) p.update(t);
		// Holding Up adds one speed per tick, so 89 ticks take speed from 0 to 89, and two more
		// reach only 90, the cap.
		assertEquals(89, p.speed);
		p.update(90);
		p.update(91);
		assertEquals(90, p.speed);

		g.key(KeyEvent.VK_A, true);
		p.update(92);
		// At x 88, A moves no further left, and at 208, D moves no further right, while Left from
		// 208 still gives 207.
		assertEquals(88, p.x);
		g.key(KeyEvent.VK_A, false);
		p.x = 208;
		g.key(KeyEvent.VK_D, true);
		p.update(93);
		assertEquals(208, p.x);
		g.key(KeyEvent.VK_D, false);
		g.key(KeyEvent.VK_LEFT, true);
		p.update(94);
		assertEquals(207, p.x);
		g.key(KeyEvent.VK_LEFT, false);

		p.update(180);
		p.update(181);
		assertEquals(9, p.coil);

		g.key(KeyEvent.VK_UP, false);
		g.key(KeyEvent.VK_SPACE, true);
		p.update(182);
		// Space with Up released takes speed from 90 down to 89.
		assertEquals(89, p.speed);
		g.key(KeyEvent.VK_SPACE, false);

		g.key(KeyEvent.VK_UP, true);
		p.coil = 0;
		p.update(183);
		// With the coil at zero, even holding Up lets speed fall from 89 to 88.
		assertEquals(88, p.speed);
	}

	@Test
	public void roadScrollsFasterWithSpeedAndScoreCounts() {
		for (int t = 1; t <= 18; t++) map.update(t);
		assertEquals(0, p.score);
		// At speed 0 the road still scrolls, reaching -9; speed 10 moves it six further to -3 in
		// the same 18 ticks, and scoring 2, while speed 90 adds 18 points.
		assertEquals(-9, map.y);
		p.speed = 10;
		for (int t = 1; t <= 18; t++) map.update(t);
		assertEquals(2, p.score);
		assertEquals(-3, map.y);
		p.speed = 90;
		for (int t = 1; t <= 18; t++) map.update(t);
		assertEquals(20, p.score);

		Screen s = g.frame();
		// Indices are x + y * 320, so these are the score text near (252, 30) and the speed text
		// near (254, 160).
		assertEquals(0xFFFFFFFF, s.pixels[252 + 30 * 320]); // score
		assertEquals(0xFFFFFFFF, s.pixels[254 + 160 * 320]); // speed
	}

	@Test
	public void hitsCostLivesAndTheLastEndsTheRaceThenTheMenuReturns() {
		Car c = map.cars.get(0);
		// Putting a car on the player's row is enough for a hit here, which costs one life and
		// sends the car back above the screen.
		c.y = p.y;
		gs.update(1);
		assertEquals(2, p.life);
		assertTrue(c.y < 0);
		p.life = 1;
		c.y = p.y;
		gs.update(2);
		assertTrue(map.lost);

		Screen s = g.frame();
		assertEquals(0xFFFFFFFF, s.pixels[120 + 108 * 320]); // "Game Over!"
		assertEquals(0xFFFFFFFF, s.pixels[112 + 124 * 320]); // "You score: 0"
		assertEquals(0xFF000000, s.pixels[100 + 10 * 320]); // no road

		gs.update(3);
		assertSame(gs, g.state());
		// Backdating lostTime by 5001 is what lets the next update leave the lost race for the
		// menu.
		map.lostTime -= 5001;
		gs.update(4);
		assertTrue(g.state() instanceof MenuState);
	}

	@Test
	public void coilsAndRepairsAreCappedAndComeBackFromAbove() {
		Coil c = map.coils.get(0);
		p.coil = 5;
		c.y = p.y;
		map.update(1);
		// One pickup raises the coil from 5 to 8, a second stops at the cap of 10, and the coil
		// respawns above with x on the 88 + 40k grid.
		assertEquals(8, p.coil);
		c.y = p.y;
		c.x = p.x;
		map.update(2);
		assertEquals(10, p.coil);
		assertTrue(c.y < 0 && (c.x - 88) % 40 == 0);

		Repair r = map.rep.get(0);
		p.life = 2;
		r.y = p.y;
		map.update(3);
		assertEquals(3, p.life);
		r.y = p.y;
		r.x = p.x;
		map.update(4);
		// At 3 lives a second repair adds nothing.
		assertEquals(3, p.life);
		assertTrue(r.y < 0);
	}
}
