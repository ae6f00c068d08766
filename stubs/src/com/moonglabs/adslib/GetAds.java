/*
 * Stand-in for the moonglabs banner ad library, which is not to be had here.
 * There is no ad server: every banner request ends in an error to its observer,
 * and the game keeps its own banner.
 */
package src.com.moonglabs.adslib;

import javax.microedition.midlet.MIDlet;

public class GetAds {

	AdsObserver observer;

	public GetAds(MIDlet midlet, String appId, int width, int height, AdsObserver observer) {
		this.observer = observer;
	}

	public void getAdsBannerInThread() {
		observer.adsReceivedError(0);
	}
}
