/*
 * Main menu: draws a tiled logo, the two entries with a cursor tile, a road strip and two car
 * sprites. Each tick it moves the cursor or acts on Enter or Escape.
 */
package cars.screen;

import cars.gfx.Screen;
import cars.main.Cars;
import cars.main.Input;

public class MenuState extends State {
	
	String[] menuItems = {
			// Start game
			"Game",
			// Exit
			"Exit"
			};
	
	int positionCursor; // 0 Game - 1 Exit
	
	public MenuState(Cars cars, Input input) {
		this.input = input;
		this.positionCursor = 0;
		this.cars = cars;
	}

	@Override
	public final void draw(Screen s) {
		
		// Logo
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 8; j++) {
				// Logo rows use tile indices 135 to 142 and 144 to 151.
				s.render(80+j*8, 30+i*8, j+(i+15)*9);
			}
		}
		
		// Text 
		for (int i = 0; i < menuItems.length; i++) {
			s.drawString(menuItems[i], 50, 180+i*16);
		}
		
		// Cursor position
		s.render(38, positionCursor*16+180, 51);
		
		// Road with lane markings
		for(int i = 0; i < 32; i++) {
			for (int j = 0; j < 11; j++) {
				// Column 5 uses tile 64, columns 0 and 10 tile 65, the rest tile 63; the 11
				// columns span x 190 to 270.
				if(j % 5 == 0 && j % 10 != 0) {
					s.render(190+j*8, i*8, 64);
				} else if(j % 10 == 0) {
					s.render(190+j*8, i*8, 65);
				} else {
					s.render(190+j*8, i*8, 63);
				}
			}
		}
		
		// Draw car
		for(int i = 0; i < 7; i++) {
			for (int j = 0; j < 3; j++) {
				s.render(210-7+j*8, 155+i*8, 3+j+i*9);
			}
		}
		
		// Draw dead car
		for(int i = 0; i < 7; i++) {
			for (int j = 0; j < 3; j++) {
				s.render(240+j*8, 150+i*8, j+i*9);
			}
		}
		
	}

	@Override
	public final void update(int time) {
		// Move cursor
		if(time % 8 == 0 && input.isPressed(4) && positionCursor >= 1) positionCursor--;
		if(time % 8 == 0 && input.isPressed(5) && positionCursor <= 0) positionCursor++;
		if(positionCursor == 0 && input.isPressed(1)) {
			cars.setState(new GameState(this.cars, this.input));
		}
		// Escape exits from either cursor position.
		if((positionCursor == 1 && input.isPressed(1)) || input.isPressed(0)){
			cars.stopApp();
		}
	}
}
