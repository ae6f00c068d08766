/*
 * Timer task that advances the static ResultCanvas counter1 on each tick, then redraws the canvas.
 */
package PrivoNo;

import java.util.TimerTask;

public class Animation2 extends TimerTask {

	ResultCanvas canvas;

	public Animation2(ResultCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		// Incremented before painting, so each frame drawn sees the new count.
		ResultCanvas.counter1++;
		canvas.mypaint();
	}
}
