/*
 * Draws a repair pickup as a 3-by-3 tile block that falls one pixel per update and respawns in a
 * random lane above the screen past y 250 or when collected.
 */
package cars.entity;

import cars.gfx.Screen;

import java.awt.Rectangle;
import java.util.Random;

public class Repair {
	int x, y;
	int speed;
	
	public Repair(int x, int y) {
		this.x = x;
		this.y = y;
		speed = 1;
	}
	public void draw(Screen s) {
		for (int i=0; i<3; i++) {
			for (int j=0; j<3; j++) {
				s.render(x+j*8, y+i*8,  j+6+i*9);
			}
		}
	}
	public void update(int tick) {
		y += speed;
		if (y > 250) reset();
	}
	public void reset() {
		x = new Random().nextInt(4) * 40 + 88;
		// It respawns 1000 to 1499 pixels above the top, farther up than coils, which respawn 500
		// to 999 pixels above.
		y = -1000 - new Random().nextInt(500);
	}
	public Rectangle getRect() {
		return new Rectangle(x,y,24,56);
	}
}
