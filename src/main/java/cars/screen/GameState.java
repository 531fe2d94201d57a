/*
 * Game screen: drawing and per-tick updates go to a Map built with this state and the input. lose
 * returns to the menu after a pause.
 */
package cars.screen;

import cars.entity.Map;
import cars.gfx.Screen;
import cars.main.Cars;
import cars.main.Input;

public final class GameState extends State {
	
	Map map;
	
	public GameState(Cars game, Input input) {
		this.cars = game;
		this.map = new Map(this, input);
		this.input = input;
	}

	@Override
	public final void draw(Screen s) {
		map.draw(s);
	}

	@Override
	public final void update(int time) {
		map.update(time);
	}

	public void lose() {
		try {
			// Pauses the calling thread about one second before the menu replaces this state.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.cars.setState(new MenuState(this.cars, this.input));
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
