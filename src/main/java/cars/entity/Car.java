/*
 * Draws a car as a 3-by-7 block of tiles that falls four pixels per update and respawns above the
 * screen once past y 250.
 */
package cars.entity;

import cars.gfx.Screen;

import java.awt.Rectangle;
import java.util.Random;

public class Car {
	int x, y;
	int speed;
	
	public Car(int x, int y) {
		this.x = x;
		this.y = y;
		speed = 4;
	}
	public void draw(Screen s) {
		for (int i=0; i<7; i++) {
			for (int j=0; j<3; j++) {
				s.render(x+j*8, y+i*8, 3+j+i*9);
			}
		}
	}
	public void update(int tick) {
		y += speed;
		if (y > 250) reset();
	}
	public void reset() {
		// This lands between -800 and -501, so the car comes back after a delay, in the same lane
		// because x is kept.
		y = -800 + new Random().nextInt(300);
	}
	public Rectangle getRect() {
		return new Rectangle(x,y,24,56);
	}
}
