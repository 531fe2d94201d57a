/*
 * Tracks six game actions from keyboard events in slots of 20-entry tables. Keys set these on the
 * AWT event thread, and states read them on the game loop thread. Slot 0 is Escape, 1 Enter, 2
 * left (A/Left), 3 right (D/Right), 4 up (W/Up) and 5 down (S/Down/Space). update derives a
 * clicked flag per slot that is true at most once per 50 time units while the slot is held.
 */
package cars.main;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class Input implements KeyListener{  
	
    /**
     * time[i] holds the time value of slot i's last click; it starts at 0.
     */
    long[] time   = new long[20];
    boolean[] pressed  = new boolean[20];
    boolean[] clicked  = new boolean[20]; 

    public Input() {
        removeAll();
    }
    
    public boolean isPressed(int c) {
    	// c must be in 0..19, otherwise the array access throws.
    	return this.pressed[c];
    }
    
    /**
     * Set to false the all keys 
     */
    public void removeAll() {
        for(int i = 0; i < 20; i++) {
            pressed[i] = false;
            clicked[i] = false;
        }
    }
    
    /**
     * update keyboards
     */
    public void update(int time) {

        for(int i = 0; i < 20; i++) {
            // Example: held with the last click at 100, time 140 gives 40, not over 50, so no
            // click; time 151 gives a click and stores 151.
            if( !pressed[i] || time - this.time[i] <= 50 ) {
                clicked[i] = false;
            } else {
            	clicked[i] = true;
            	this.time[i] = time;
            }
            
        }
      
    }
    
    @Override
    public void keyPressed(KeyEvent ke) {        
        int key = ke.getKeyCode();
        switch ( key ) { 
            case KeyEvent.VK_SPACE: 
            case KeyEvent.VK_S:
            case KeyEvent.VK_DOWN:pressed[5] = true;break;
            case KeyEvent.VK_W:
            case KeyEvent.VK_UP:pressed[4] = true;break;
            case KeyEvent.VK_D:
            case KeyEvent.VK_RIGHT:pressed[3] = true;break;
            case KeyEvent.VK_A:
            case KeyEvent.VK_LEFT:pressed[2] = true;break;
            case KeyEvent.VK_ENTER:pressed[1] = true;break;
            // Slot 0 is also what the menu reads to exit.
            case KeyEvent.VK_ESCAPE:pressed[0] = true;System.out.println("Press ESC");break;
            default:break;
        }
    }
    
    @Override
    public void keyReleased(KeyEvent ke) {        
        int key = ke.getKeyCode();
        switch ( key ) { 
            case KeyEvent.VK_SPACE: 
            case KeyEvent.VK_S:
            case KeyEvent.VK_DOWN:pressed[5] = false;break;
            case KeyEvent.VK_W:
            case KeyEvent.VK_UP:pressed[4] = false;break;
            case KeyEvent.VK_D:
            case KeyEvent.VK_RIGHT:pressed[3] = false;break;
            case KeyEvent.VK_A:
            case KeyEvent.VK_LEFT:pressed[2] = false;break;
            case KeyEvent.VK_ENTER:pressed[1] = false;break;
            case KeyEvent.VK_ESCAPE:pressed[0] = false;System.out.println("Press ESC");break;
            default:break;
        }
    }

	@Override
	public void keyTyped(KeyEvent ke) {
	}
}
