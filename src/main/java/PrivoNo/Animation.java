/*
 * Timer task whose each run redraws the given menu canvas through mypaint.
 */
package PrivoNo;

import java.util.TimerTask;

public class Animation extends TimerTask {

	MenuCanvas canvas;

	public Animation(MenuCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.mypaint();
	}
}
