/*
 * Holds the player's car position, speed, coil, score and life. Each update reads the input keys
 * to change speed and lane.
 */
package cars.entity;

import cars.gfx.Screen;
import cars.main.Input;

import java.awt.Rectangle;

public class Player {
	int x, y;
	int speed;
	int coil;
	Input input;
	final int MAX_SPEED = 90;
	int score;
	int life = 3;
	
	public Player(Input input) {
		x = 88;
		y = 160;
		speed = 0;
		coil = 10;
		this.input = input;
		score = 0;
		life = 3;
	}
	public void draw(Screen s){
		for (int i=0; i<7; i++) {
			for (int j=0; j<3; j++) {
				s.render(x+j*8, y+i*8,  j+i*9);
			}
		}
		s.drawString(score+"$", 252, 30);
	}
	public Rectangle getRect() {
		return new Rectangle(x,y,24,56);
	}
	public void update(int tick) {
		// Speed rises only while coil remains and stays below 90. Steering on keys 2 and 3 works
		// only while moving, within x 88 to 208.
		if (input.isPressed(4) && speed < MAX_SPEED && coil > 0) {
			speed++;
		}
		if (input.isPressed(5) && speed > 0) {
			speed--;
		}
		if (input.isPressed(2) && x > 88 && speed > 0) {
			x--;
		}
		if (input.isPressed(3) && x < 208 && speed > 0) {
			x++;
		}
		// Every 180th tick spent moving uses one coil unit. Once coil hits 0, speed drops by one
		// per update until it reaches zero.
		if (tick % 180 == 0 && coil > 0 && speed > 0) {
			coil--;
		}
		if (coil == 0 && speed != 0) {
			speed--;
		}
	}
}
