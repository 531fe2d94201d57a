/*
 * Sets up a 320x240 pixel canvas shown at double size in a window, then runs a fixed-rate loop on
 * its own thread. The loop advances the current State sixty times per second and redraws once
 * after each batch of due ticks. Each frame the State draws into a Screen, whose pixels are copied
 * into an int-backed BufferedImage and scaled onto the canvas through a triple buffer strategy.
 * States replace one another through setState.
 */
package cars.main;

import cars.gfx.Screen;
import cars.gfx.Sprite;
import cars.screen.MenuState;
import cars.screen.State;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

import javax.swing.JFrame;

public class Cars extends Canvas implements Runnable {
	
	private static final long serialVersionUID = -4393530512882398097L;
	/**
	 * The render copy loop reads WIDTH*HEIGHT = 76800 entries from screen.pixels, so the Screen
	 * built with these sizes must hold at least that many.
	 */
	public static final int WIDTH = 80*4;            
	public static final int HEIGHT = 60*4;
	private BufferedImage image;
	private int[] pixels;
	private Thread gameLoop;
	private boolean isRunning;
	/**
	 * Tick count since start, passed to every state.update call as its time value.
	 */
	private int ticks = 0;
	
	private State state;
	private Screen screen;
	private Input input;
	
	public Cars() {
		// The window asks for 640x480, and gameRender stretches the 320x240 image to fill it.
		setMinimumSize(new Dimension(WIDTH * 2, HEIGHT * 2));
		setMaximumSize(new Dimension(WIDTH * 2, HEIGHT * 2));
		setPreferredSize(new Dimension(WIDTH * 2, HEIGHT * 2));
		
		image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
		// The returned array is the image's own storage, so writing to pixels changes the image
		// directly.
		pixels = ((DataBufferInt)image.getRaster().getDataBuffer()).getData(); // Extract color data from image
		
		input = new Input();
		addKeyListener(input);
		
		screen = new Screen(WIDTH, HEIGHT, new Sprite("/atlas.png"), new Sprite("/font.png"));
		// The first state is the menu, which holds this game so it can switch states or stop the
		// app.
		state = new MenuState(this, input);
	}
	
	private void startApp() {
		isRunning = true;
		
		gameLoop = new Thread(this, "GameLoop");
		gameLoop.start();
	}
	
	public void stopApp() {
		isRunning = false;
		// System.exit ends the whole JVM, so the loop thread stops here whatever isRunning says.
		System.exit(0);
	}
	
	private void gameTick() {
		ticks++;
		
		state.update(ticks);
	}
	
	private void gameRender() {
		BufferStrategy bs = getBufferStrategy();
		if(bs == null) {
			// The first call only creates the strategy and skips drawing; frames are drawn from
			// the next call on.
			createBufferStrategy(3);
			return;
		}
		
		// Clears to opaque black so nothing from the previous frame remains where the state does
		// not draw.
		screen.clear(0xFF000000);
		state.draw(screen);
		
		for (int i = 0; i < WIDTH * HEIGHT; i++) {
			pixels[i] = screen.pixels[i];
		}
		
		Graphics g = bs.getDrawGraphics();
		
		g.drawImage(image, 0, 0, getWidth(), getHeight(), null);
		
		g.dispose();
		bs.show();
	}
	
	public void run() {
		long lastTime = System.nanoTime();
		// About 16,666,667 ns per tick for 60 ticks per second.
		final double nsPerTick = 1000000000.0 / 60;
		
		double delta = 0;
		
		long tick = 0;
		long framePerSecond = 0;
		
		long pastTime = System.currentTimeMillis(); 
		while (isRunning) {
			long now = System.nanoTime();
			// delta counts how many ticks are due: after 25 ms it grows by 1.5, one tick runs, and
			// 0.5 carries over.
			delta += (now - lastTime) / nsPerTick;
			lastTime = now;
			boolean isRender = false;
			
			// Run every tick that is due, then render once
			while (delta >= 1) {
				tick++;
				gameTick();
				delta -= 1;
				isRender = true;
			}
			
			if (isRender) {
				framePerSecond++;
				gameRender();
			}
			
			// pastTime moves by exactly 1000 rather than to now, so each one-second report window
			// starts where the last ended.
			if (System.currentTimeMillis() - pastTime >= 1000) {
				System.out.println(tick + " - ticks " + "|" + framePerSecond + " - fps");
				
				tick = 0;
				framePerSecond = 0;
				pastTime += 1000;
			}
		}
	}
	
	public static void main(String[] args) {
		Cars game = new Cars();
		JFrame jf = new JFrame("Cars");
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jf.setLayout(new BorderLayout());
		jf.add(game, BorderLayout.CENTER);
		jf.pack();
		jf.setResizable(false);
		jf.setVisible(true);
		game.requestFocus();
		
		// Started after the frame is visible and focused, so the buffer strategy can be created
		// and keys reach the listener.
		game.startApp();
	}

	/**
	 * Set the state
	 * @param state
	 */
	public void setState(State state) {
		// Called from inside a state's update on the loop thread; the new state gets its first
		// update on the next tick.
		this.state = state;
	}
}
