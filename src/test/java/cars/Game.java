package cars;

import cars.gfx.Screen;
import cars.main.Cars;
import cars.main.Input;
import cars.screen.State;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;

/** A real Cars, its Input fed key events, and its private parts read by reflection. */
public class Game {
	public final Cars cars = new Cars();
	public final Input input = get(cars, "input");

	public State state() {
		return get(cars, "state");
	}

	/** One frame as Cars.gameRender draws it: a black screen, then the state. */
	public Screen frame() {
		Screen s = get(cars, "screen");
		s.clear(0xFF000000);
		state().draw(s);
		return s;
	}

	public void key(int code, boolean down) {
		// The source is the real Cars, and CHAR_UNDEFINED makes Input tell keys apart by key code
		// alone.
		KeyEvent e = new KeyEvent(cars, down ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
		if (down) input.keyPressed(e);
		else input.keyReleased(e);
	}

	/** Enter on "Game" in the menu; returns the race's state. */
	public State race() {
		key(KeyEvent.VK_ENTER, true);
		// One tick must run while Enter is held for the menu to act; state() is read again because
		// that tick replaces the state.
		state().update(1);
		key(KeyEvent.VK_ENTER, false);
		return state();
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Object o, String name) {
		try {
			// getDeclaredField sees only fields of the object's own class, not inherited ones.
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(o);
		} catch (ReflectiveOperationException e) {
			// A renamed or missing field fails the test here instead of forcing callers to handle
			// checked exceptions.
			throw new AssertionError(e);
		}
	}
}
