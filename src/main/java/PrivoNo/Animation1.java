/*
 * Timer task that advances the static AnimationCanvas counter on each tick, then redraws the
 * canvas.
 */
package PrivoNo;

import java.util.TimerTask;

public class Animation1 extends TimerTask {

	AnimationCanvas canvas;

	public Animation1(AnimationCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		// Incremented before painting, so each frame drawn sees the new count.
		AnimationCanvas.counter++;
		canvas.mypaint();
	}
}
