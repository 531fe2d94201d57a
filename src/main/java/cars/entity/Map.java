/*
 * Runs one round of play. It owns the player and the falling cars, coils and repairs. update
 * scrolls the road, moves every entity, then tests the player's box against each of them. draw
 * paints the road, the entities and the HUD. A car hit with one life left sets lost; after that,
 * draw shows the score and update calls gs.lose() on any tick more than five seconds later. The
 * player's speed, coil, life and score fields are read and changed directly here.
 */
package cars.entity;

import cars.gfx.Screen;
import cars.main.Input;
import cars.screen.GameState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class Map {
	int x = 76;
	int y = -9;
	Player p;
	ArrayList<Car> cars;
	ArrayList<Coil> coils;
	ArrayList<Repair> rep;
	GameState gs;
	boolean lost = false;
	long lostTime;
	
	public Map(GameState gs, Input input) {
		this.gs = gs;
		cars = new ArrayList<Car>();
		for (int i=0; i<4; i++) {
			// The four cars sit in lanes x 88, 128, 168 and 208, starting at y -3000, -2700, -2400
			// and -2100.
			cars.add(new Car(88+i*40, -3000+300*i));
		}
		coils = new ArrayList<Coil>();
		for (int i=0; i<2; i++) {
			// For i=0 the random term is multiplied by zero, so the first coil always starts at y
			// -500.
			coils.add(new Coil(88+i*40, -500-new Random().nextInt(500)*i));
		}
		rep = new ArrayList<Repair>();
		for (int i=0; i<1; i++) {
			rep.add(new Repair(88+i*40, 0*i));
		}
		p = new Player(input);
	}
	public void draw(Screen s) {
		if (!lost) {
			// The road is 21 tiles wide from x 76: columns 0 and 20 use tile 65, columns 5, 10 and
			// 15 use tile 64, and the rest use 63.
			for (int i=0; i<32; i++) {
				for (int j=0; j<21; j++) {
					if (j % 5 == 0 && j % 20 != 0) s.render(x+j*8, y+i*8, 64);
					else if (j % 20 == 0) s.render(x+j*8, y+i*8, 65);
					else s.render(x+j*8, y+i*8, 63);
				}
			}
			for (Coil c : coils) {
				c.draw(s);
			}
			for (Car c : cars) {
				c.draw(s);
			}
			for (Repair c : rep) {
				c.draw(s);
			}
			p.draw(s);
			drawSpeed(s);
			drawCoil(s);
			drawLife(s);
		} else{
			String msg = "Game Over!";
			s.drawString(msg, s.getWidth()/2-msg.length()*4, s.getHeight()/2-12);
			msg = "You score: "+p.score;
			s.drawString(msg, s.getWidth()/2-msg.length()*4, s.getHeight()/2+4);
		}
	}
	public void update(int tick) {
		if (!lost) {
			// The scroll interval shrinks as speed rises: at speed 45 it steps every 10-4=6 ticks,
			// and at 90 every tick. Each step also adds one point to the score.
			if (tick % (10-(p.speed/10)) == 0 && p.speed != 0) {
				y += 3;
				p.score++;
				// y cycles through -9, -6 and -3; reaching 0 wraps it back to -9.
				if (y >= 0) y = -9;
			}
			for (Car c : cars) {
				c.update(tick);
			}
			for (Coil c : coils) {
				c.update(tick);
			}
			for (Repair c : rep) {
				c.update(tick);
			}
			p.update(tick);
			destroyCar();
			destroyCoil();
			destroyRep();
		} else if (System.currentTimeMillis()-lostTime > 5000) {
			gs.lose();
		}
	}
	
	private void destroyCoil() {
		Coil c;
		Iterator<Coil> iterator = coils.iterator();
		while (iterator.hasNext()) {
			c = iterator.next();
			if (c.getRect().intersects(p.getRect())) {
				// A pickup adds up to three coil units, capped at 10; for example, 8 becomes 10.
				for (int i=0; i<3; i++) if (p.coil < 10)p.coil++;
				c.reset();
			}
		}
	}
	private void destroyRep() {
		Repair c;
		Iterator<Repair> iterator = rep.iterator();
		while (iterator.hasNext()) {
			c = iterator.next();
			if (c.getRect().intersects(p.getRect())) {
				// Life is capped at 3.
				if (p.life < 3) p.life++;
				c.reset();
			}
		}
	}
	private void destroyCar() {
		Car c;
		Iterator<Car> iterator = cars.iterator();
		while (iterator.hasNext()) {
			c = iterator.next();
			if (c.getRect().intersects(p.getRect())) {
				// With more than one life, a hit costs one life and sends that car back up. On the
				// last life the car is not reset; lost is set and the time is stamped.
				if (p.life > 1) {
					p.life--;
					c.reset();
				}
				else {
					lost = true;
					lostTime = System.currentTimeMillis();
				}
			}
		}
	}
	private void drawLife(Screen s) {
		s.drawString("Life:", 16, 100);
		for (int i = 0; i < p.life; i++) {
			s.render(8+i*20, 120, 33);
			s.render(8+8+i*20, 120, 33+1);
			s.render(8+i*20, 120+8, 42+0);
			s.render(8+8+i*20, 120+8, 42+1);
		}
	}
	private void drawCoil(Screen s) {
		s.drawString("Coil:", 16, 160);
		for (int i=0; i<2; i++) {
			for (int j=0; j<10; j++) {
				int colorCoil = 0;
				// Each bar's color depends on its column: 0-2, 3-6 and 7-9 use tiles 94, 95 and
				// 96. Bar j appears only while coil exceeds j, on both rows.
				switch (j) {
				case 0:case 1:case 2:
					colorCoil = 0;
					break;
				case 3:case 4:case 5:case 6:
					colorCoil = 1;
					break;
				case 7:case 8:case 9:
					colorCoil = 2;
					break;
				}
				if (p.coil > j) s.render(16+j*4, 176+i*8, 4+colorCoil + 90);
			}
		}
		// The gauge frame is drawn after the bars, so its non-transparent pixels cover them.
		for (int i=0; i<2; i++) {
			for (int j=0; j<5; j++) {
				s.render(16+j*8, 176+i*8, 4 + j + (8 + i) * 9);
			}
		}
	}
	private void drawSpeed(Screen s) {
		for (int i=0; i<4; i++) {
			for (int j=0; j<4; j++) {
				s.render(264+j*8, 176+i*8, j+(8+i)*9);
			}
		}
		// tileRow picks the speed band (0-29, 30-59 or 60+) and i the 6-unit step within it. For
		// example, speed 40 gives tileRow 1 and i 2, so tile 3+2+13*9=122 is drawn at (272,184).
		int tileRow = 0, i=0, x=264+8, y=176+16;
			if (p.speed < 30 && p.speed >= 0) {
				if (p.speed > 0 && p.speed < 6) i=1;
				if (6 <= p.speed && p.speed < 12) i=2;
				if (12 <= p.speed && p.speed < 18) i=3;
				if (18 <= p.speed) i=4;
			}
			if (p.speed < 60 && p.speed >= 30) {
				tileRow = 1;
				y=184;
				if (30 <= p.speed && p.speed < 36) i=1;
				if (36 <= p.speed && p.speed < 42) i=2;
				if (42 <= p.speed && p.speed < 48) i=3;
				if (48 <= p.speed) i=4;
			}
			if (60 <= p.speed) {
				tileRow = 2;
				x=280;y=184;
				if (60 <= p.speed && p.speed < 66) i=1;
				if (66 <= p.speed && p.speed < 72) i=2;
				if (72 <= p.speed && p.speed < 78) i=3;
				if (78 <= p.speed) i=4;
			}
		s.render(x, y, 3+i+(12+tileRow)*9);
		s.drawString(p.speed+" km/h", 256-2, 160);
	}
}
