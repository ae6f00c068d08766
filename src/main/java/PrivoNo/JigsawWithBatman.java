/*
 * Runs a MIDlet game: startApp builds an ad settings table and hands it to VservManager to show a
 * start ad, and once VservManager.startMainApp is true, later startApp and pauseApp calls go to
 * the main-app hooks. constructorMainApp shows the loading canvas and builds the menu, and the
 * Start methods switch screens. midpStop builds a similar table with the end template and calls
 * showAtEnd.
 */
package PrivoNo;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class JigsawWithBatman extends MIDlet {

	LoadingCanvas lc;
	MenuCanvas MC;
	GameCanvas GC;
	AnimationCanvas AC;
	ResultCanvas RC;
	/**
	 * Set in constructorMainApp so other classes can reach this MIDlet statically.
	 */
	public static JigsawWithBatman Jigsaw;
	/**
	 * Shared static table, replaced with a fresh one before each VservManager call.
	 */
	static Hashtable configHashTable = null;
	/**
	 * Once set, any later startApp call before startMainApp turns true returns early instead of
	 * creating a second VservManager.
	 */
	static boolean isStartInstanceRunning = false;

	protected void startMainApp() {

	}

	protected void destroyApp(boolean unconditional) {

	}

	protected void pauseMainApp() {

	}

	void midpStop() { // called when ad is to be displayed in the end
		this.destroyApp(false);
		configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure", "false");
		configHashTable.put("zoneId", "12771");
		configHashTable.put("viewMandatory", "true");
		configHashTable.put("staticAdResource",
				"Your_Resource_Name.Extention");
		configHashTable.put("supportedScreens",
				"352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("staticAdPosition",
				"0");
		configHashTable.put("staticAdTemplate",
				"staticAd_end.txt");
		configHashTable.put("showAds", "true");
		
		new VservManager(this, configHashTable).showAtEnd();
		
	}

	void StartMenuScreen() {
		// MC is created in constructorMainApp, so this must not run before it.
		Display.getDisplay(this).setCurrent(MC);
	}

	void StartGameScreen() {
		// Each call builds a new canvas, dropping any previous game state.
		GC = new GameCanvas(this);
		Display.getDisplay(this).setCurrent(GC);
	}

	void StartAnimationScreen() {
		AC = new AnimationCanvas(this);
		Display.getDisplay(this).setCurrent(AC);
	}

	void StartResultAnimation() {
		RC = new ResultCanvas(this);
		Display.getDisplay(this).setCurrent(RC);
	}
	 public void iOpenUrl(String URL)
	    { 
	    	System.out.println("oepn URL"+URL );
	    	try {
				// Any exception from platformRequest is swallowed, so only the console line
				// records the attempt.
				platformRequest(URL);
			} catch (Exception e) {
				
			}
	    }
	

	protected void pauseApp()
	{	
		// Until VservManager sets startMainApp the game has not begun, so a pause is ignored.
		if (!VservManager.startMainApp) {
			// application is not running
			return;
		}
		pauseMainApp();
	}
	public void constructorMainApp() {
		Jigsaw = this;
		lc = new LoadingCanvas(this);
		Display.getDisplay(this).setCurrent(lc);
		MC = new MenuCanvas(this);
	}

	protected void startApp() {
		if (VservManager.startMainApp) {
			// application is running
			startMainApp();
			return;
		}
		if (isStartInstanceRunning) {
			return;
		}
		isStartInstanceRunning = true;

		configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure", "false");
		configHashTable.put("staticAdTemplate",
				"staticAd_start.txt");
		configHashTable.put("zoneId", "12771");
		configHashTable.put("viewMandatory", "true");
		configHashTable.put("staticAdPosition",
				"0");
		configHashTable.put("staticAdResource",
				"Your_Resource_Name.Extention");
		configHashTable.put("supportedScreens",
				"352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("showAds", "true");
		
		new VservManager(this, configHashTable).showAtStart();

	}

}
