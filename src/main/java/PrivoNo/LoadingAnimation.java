/*
 * Timer task whose each run redraws the given loading canvas through mypaint.
 */
package PrivoNo;

import java.util.TimerTask;

public class LoadingAnimation extends TimerTask {

	LoadingCanvas canvas;

	public LoadingAnimation(LoadingCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.mypaint();
	}
}
