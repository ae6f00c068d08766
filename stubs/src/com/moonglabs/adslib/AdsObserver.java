/*
 * Stand-in for the moonglabs banner ad library's observer, which is not to be had here.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AdsObserver {

	// the banner Image at 0 and its address at 1
	void adsReceived(Vector vector);

	void adsReceivedError(int errorCode);
}
