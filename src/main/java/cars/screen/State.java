/*
 * Base for screens that hold the game and input, drawn and updated each tick.
 */
package cars.screen;

import cars.gfx.Screen;
import cars.main.Cars;
import cars.main.Input;

public abstract class State {

	protected Cars cars;
	protected Input input;
	
	
	public abstract void draw(Screen s);
	
	public abstract void update(int time);
}
