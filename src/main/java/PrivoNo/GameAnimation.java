/*
 * Timer task whose each run redraws the given game canvas through mypaint.
 */
package PrivoNo;

import java.util.TimerTask;

public class GameAnimation extends TimerTask {

	GameCanvas canvas;

	public GameAnimation(GameCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.mypaint();
	}
}
