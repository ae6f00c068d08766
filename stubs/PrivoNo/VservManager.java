/*
 * Stand-in for Vserv's ad SDK (VservManager), which is not to be had here.
 * It shows no ad: the start ad's hand-over starts the game at once, and the
 * closing ad's hand-over ends the MIDlet at once.
 */
package PrivoNo;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	// set once the start ad is done: the game runs from then on
	public static boolean startMainApp = false;
	MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	public void showAtStart() {
		startMainApp = true;
		((JigsawWithBatman) midlet).constructorMainApp();
		((JigsawWithBatman) midlet).startMainApp();
	}

	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
