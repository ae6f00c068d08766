/*
 * Shows the end-of-puzzle screen: a 5-by-3 grid of sprite frames with a VIEW RESULT bar, then,
 * after OK on that bar, the best and current attempt counts read from GameCanvas. Keys and taps
 * move selectedMenu between the result bar and a bottom ad banner. OK either switches counter to
 * the score view or opens the banner's URL with platformRequest. Two background threads keep the
 * banner images filled: one asks both GetAds objects for banners every 30 seconds, with answers
 * arriving through adsReceived or adsReceivedError, and one loads a bundled fallback image while
 * addImg is null. On any canvas size other than the Constants size, only a logo and a notice are
 * painted, and any input shows a full-screen ad instead.
 */
package PrivoNo;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

public class ResultCanvas extends Canvas implements AdsObserver {

	Timer AnimationTimer;
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	// Add
	boolean[] isAsdOn = { false, true }; // Bottom only
	Vector v = null, v1 = null;
	Image logo;
	String addURL = "", addURL1 = "";
	Image BackGround;
	Image addImg = null, addImg1 = null;
	Image Congo;

	JigsawWithBatman AppMidlet;
	boolean screen_size;
	/**
	 * Pixels by which drawAdd pushes the bottom banner below the screen edge, and the top
	 * highlight above the top edge.
	 */
	int AdsHeightDisplacement = 10;

	private GetAds getAds = null;
	private GetAds getAds1 = null;

	// Item
	int CellH, CellW;
	int MaxMenuItem = 1;
	int StartCellX, StartCellY;
	int MAXRow = 5, MAXCol = 3;
	/**
	 * Frame index for each grid cell, filled in the constructor with 0 to 14, so the cells show
	 * the sheet's frames in order.
	 */
	int RandomNumberArray[] = new int[MAXRow * MAXCol];
	Image ImageBeforeSprite;
	Sprite SpriteImage;
	// Menu
	Font f1 = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	/**
	 * 0 is the top banner, 1 the VIEW RESULT bar and MaxMenuItem + 1 (that is, 2) the bottom
	 * banner.
	 */
	int selectedMenu = 1;
	/**
	 * Set to 1 by OK on the result bar, which makes paint show drawScores; only the constructor
	 * sets it back to 0.
	 */
	int counter = 0;//0 menu 
	int selectedMenuMinValue, selectedMenuMaxValue;
	String SeeResult = "VIEW RESULT";
	/**
	 * Static, so it is shared across instances; the congo image is drawn only while it is below 3.
	 */
	static int counter1 = 0;
	static Hashtable configHashTable;

	protected void sizeChanged(int w, int h) {

		// Only an exact match with the design size counts as supported; any other size switches
		// paint and input to the unsupported-screen path.
		if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
			screen_size = true;
		} else {
			screen_size = false;
		}
		screenH = h;
		screenW = w;
	}

	/**
	 * Graphics constructor
	 * 
	 * @param appMidlet
	 *            - MIDlet
	 */
	public ResultCanvas(JigsawWithBatman appMidlet) {
		System.out.println("1");
		setFullScreenMode(true);

		// The fields still hold the Constants values unless sizeChanged has already run, so this
		// check normally passes.
		if (screenW == Constants.CANVAS_WIDTH
				&& screenH == Constants.CANVAS_HEIGHT) {
			screen_size = true;
			System.out.println("2");
		} else {
			screen_size = false;
		}

		this.AppMidlet = appMidlet;

		LoadImage();
		selectedMenuMinMaxValue();

		getAds = new GetAds(AppMidlet, "YOUR_AD_APP_ID",
				getWidth(), getHeight(), this);

		getAds1 = new GetAds(AppMidlet, "YOUR_AD_APP_ID",
				getWidth(), getHeight(), this);

		// LoadImage must run first. The sheet is split into 5 rows and 3 columns: a 240x300 sheet
		// gives CellW 80 and CellH 60, and StartCellX centres 3 * CellW on the screen.
		CellH = ImageBeforeSprite.getHeight() / MAXRow;
		System.out.println(CellH);
		CellW = ImageBeforeSprite.getWidth() / MAXCol;
		System.out.println(CellW);
		StartCellX = (screenW - (MAXCol * CellW)) / 2;
		System.out.println(StartCellX);
		StartCellY = 5;
		System.out.println(StartCellY);

		// Must come after CellW and CellH are set, because they are the Sprite's frame size.
		spriteEffect();
		System.out.println("9");
		// set Animation Timer on
		startTimer();
		System.out.println("10");
		// 15 is MAXRow * MAXCol, the length of the array.
		for (int i = 0; i < 15; i++) {
			RandomNumberArray[i] = i;
		}
		getAdd();

		checkAdd();
		
		counter=0;
		counter1=0;
	}

	void selectedMenuMinMaxValue() {
		// With isAsdOn as {false, true}, this gives a minimum of 1 and a maximum of 2, so the keys
		// never reach the top banner (0).
		if (isAsdOn[0])// top
			selectedMenuMinValue = 0;
		else
			selectedMenuMinValue = 1;

		if (isAsdOn[1]) // bottom
			selectedMenuMaxValue = MaxMenuItem + 1;
		else
			selectedMenuMaxValue = MaxMenuItem;
	}

	private void checkAdd() {
		// Polls every millisecond; the bottom image is loaded only inside the branch where addImg
		// is null.
		new Thread(new Runnable() {
			public void run() {
				while (true) {
					try {
						if (addImg == null) {
							try {
								addImg = Image.createImage("/res/add.png");
								addURL = "http://www.studio.example/";
							} catch (IOException ex) {
								ex.printStackTrace();
							}
							if (addImg1 == null) {
								try {
									addImg1 = Image.createImage("/res/add.png");
									addURL1 = "http://www.studio.example/";
								} catch (IOException ex) {
									ex.printStackTrace();
								}
							}
						}
						Thread.sleep(1);
					} catch (Exception ee) {
					}
				}
			}
		}).start();
	}

	private void getAdd() {
		// Requests a banner from each GetAds every 30 seconds and drops any exception, so the loop
		// keeps running; results return through adsReceived or adsReceivedError.
		new Thread(new Runnable() {
			public void run() {
				while (true) {
					try {
						getAds.getAdsBannerInThread();
						getAds1.getAdsBannerInThread();
						// Let the thread sleep for a while.
						Thread.sleep(30000);
					} catch (Exception ee) {
					}
				}
			}
		}).start();
	}

	void LoadImage() {
		// A failure is only printed, but the constructor then reads the sprite sheet's size, so
		// the sprite resource must be present.
		try {
			ImageBeforeSprite = Image.createImage("/res/item/sprite.png");
			BackGround = Image.createImage("/res/background.png");
			Congo = Image.createImage("/res/result/congo.png");
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	void spriteEffect() {
		SpriteImage = new Sprite(ImageBeforeSprite, CellW, CellH);
	}

	void startTimer() {
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			// The Timer is created only once; Animation2 first runs after 1 second and then every
			// 2 seconds.
			AnimationTimer.schedule(new Animation2(this), 1000, 2000);
		}
	}

	void endTimer() {

	}

	public void paint(Graphics g) {
		if (screen_size) {

			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenW, screenH);
			drawBackground(g);
			// counter picks the view: 0 draws the grid, any other value draws the scores.
			if(counter==0)
			drawMenuItem(g);
			else
			drawScores(g);			
			drawAdd(g);
			drawBack(g);
		} else {
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenW, screenH);
			// The logo is reloaded each time this branch paints.
			try {
				logo = Image.createImage("/res/logo.png");
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			g.drawImage(logo, screenW / 2, screenH / 2 - 2 * logo.getHeight(),
					Graphics.HCENTER | Graphics.TOP);
			g.setColor(0, 0, 0);
			g.drawString("SIZE NOT SUPORTED", screenW / 2, screenH / 2,
					Graphics.HCENTER | Graphics.TOP);
		}
	}

	private void drawBackground(Graphics g) {

		g.drawImage(BackGround, 0, 0, Graphics.LEFT | Graphics.TOP);
	}

	private void drawAdd(Graphics g) {
		try {
			// A yellow band is drawn behind whichever banner is selected, as the selection
			// highlight.
			if (selectedMenu == 0) {
				// for top add
				g.setColor(246, 234, 46);
				g.fillRect(0, -AdsHeightDisplacement, addImg.getWidth(),
						addImg.getHeight() + 2);
			}
			if (selectedMenu == MaxMenuItem + 1) {
				// for bottom add
				g.setColor(246, 234, 46);
				g.fillRect(0, screenH - addImg1.getHeight() - 2
						+ AdsHeightDisplacement, addImg1.getWidth(),
						addImg1.getHeight());
			}

			// Only the bottom banner image is drawn; the catch lets paint go on while addImg1 is
			// still null, before any banner has loaded.
			g.drawImage(addImg1, 0, screenH - addImg1.getHeight()
					+ AdsHeightDisplacement, 0);

		} catch (Exception e) {
		}

	}

	private void drawBack(Graphics g) {
		// Pins the shared back image to the bottom-right corner; calculateSelectionitem uses the
		// same rectangle as its touch target.
		g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(),
				screenH - LoadingCanvas.back.getHeight(),
				Graphics.LEFT | Graphics.TOP);
	}

	private void drawMenuItem(Graphics g) {
		int TempStartCellY = StartCellY;
		int k = 0;
		// Cells are placed CellW + 2 and CellH + 2 apart; with CellH 60 and StartCellY 5,
		// TempStartCellY ends at 5 + 5 * 62 = 315, and the label bar sits just above that.
		for (int i = 0; i < MAXRow; i++) {
			int TempStartCellX = StartCellX;
			for (int j = 0; j < MAXCol; j++) {
				System.out.println("k =" + k);
				SpriteImage.setFrame(RandomNumberArray[k]);
				SpriteImage.setPosition(TempStartCellX, TempStartCellY);
				SpriteImage.paint(g);
				TempStartCellX += CellW + 2;
				k++;
			}
			TempStartCellY += (CellH + 2);
		}
		if (counter1 < 3)
			g.drawImage(Congo, screenW / 2, screenH / 2, Graphics.HCENTER
					| Graphics.VCENTER);
		// The yellow box is 2 px larger on each side than the black bar drawn next, so it shows as
		// a frame when the bar is selected.
		if (selectedMenu == 1) {
			// Draw Rectangular box around text
			g.setColor(246, 234, 46);
			g.fillRect(StartCellX - 2, TempStartCellY - f1.getHeight() - 2,
					ImageBeforeSprite.getWidth() + 8, f1.getHeight() + 4);
		}

		g.setColor(0, 0, 0);
		g.fillRect(StartCellX, TempStartCellY - f1.getHeight(),
				ImageBeforeSprite.getWidth() + 4, f1.getHeight());
		g.setFont(f1);
		g.setColor(255, 255, 255);
		g.drawString(SeeResult, screenW / 2,
				TempStartCellY - f1.getHeight(),
				Graphics.HCENTER | Graphics.TOP);

	}

	private void drawScores(Graphics g) {

		// The scores come from static GameCanvas fields and are stacked in font-height steps above
		// the vertical centre.
		g.setFont(f1);
		g.setColor(25, 25, 25);
		g.drawString("Your Best Score is :", screenW / 2, screenH / 2
				- 3 * f1.getHeight(), Graphics.HCENTER | Graphics.TOP);
		g.drawString("" + GameCanvas.HighScore+" attempts", screenW / 2,
				screenH / 2 - 2 * f1.getHeight(), Graphics.HCENTER
						| Graphics.TOP);

		g.drawString("Your Current Score is :", screenW / 2, screenH / 2
				- 1 * f1.getHeight(), Graphics.HCENTER | Graphics.TOP);
		g.drawString("" + GameCanvas.CurrentScore+" attempts", screenW / 2, screenH
				/ 2, Graphics.HCENTER | Graphics.TOP);

		// Placed one text line above a band as tall as addImg, so it stays clear of the banner.
		g.drawString("Press Back to Play Again", screenW / 2, screenH
				- addImg.getHeight() - f1.getHeight(), Graphics.HCENTER
				| Graphics.TOP);

	}

	/**
	 * serviceRepaints blocks until the queued paint has finished, so the screen is current when an
	 * input handler returns.
	 */
	public void mypaint() {
		repaint();
		serviceRepaints();
	}

	/**
	 * Processes key presses.
	 * 
	 * @param keyCode
	 *            - Key code.
	 */
	public void keyPresssedMenu(int keyCode) {
		if (screen_size) {
			switch (keyCode) {
			case Constants.UP_KEY:
				System.out.println("selectedMenu =" + selectedMenu);
				HandleUp();
				break;
			case Constants.DOWN_KEY:
				System.out.println("selectedMenu =" + selectedMenu);
				HandleDown();
				break;
			case Constants.OK_KEY:
				HandelOKKey();
				break;
			case Constants.LEFT_SOFT_KEY:
				HandleLeft();
				break;
			case Constants.RIGHT_SOFT_KEY:
				HandleRight();
				break;
			default:
				break;
			}
		}
	}

	protected void keyPressed(int keyCode) {
		if (screen_size) {
			keyPresssedMenu(keyCode);
			mypaint();
		}
		if (!screen_size) {
			// On an unsupported size, any key builds the ad configuration afresh and shows the end
			// ad; the key itself is ignored.
			configHashTable = new Hashtable();
			configHashTable.put("staticAdOnlyOnFailure", "false");
			configHashTable.put("zoneId", "YOUR_ZONE_ID");
			configHashTable.put("viewMandatory", "true");
			configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
			configHashTable
					.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
			configHashTable.put("staticAdPosition", "0");
			configHashTable.put("staticAdTemplate", "staticAd_end.txt");
			configHashTable.put("showAds", "true");
			new VservManager(AppMidlet, configHashTable).showAtEnd();
		}
	}

	private void HandleUp() {
		selectedMenu--;
		// Wraps around: from 1, Up gives 0, which is below the minimum of 1, so it jumps to 2.
		if (selectedMenu < selectedMenuMinValue) {
			selectedMenu = selectedMenuMaxValue;
		}
		System.out.println(selectedMenu + "--" + selectedMenuMaxValue);
	}

	private void HandleDown() {
		selectedMenu++;
		// From 2, Down gives 3, which is above the maximum, so it wraps to 1.
		if (selectedMenu > selectedMenuMaxValue) {
			selectedMenu = selectedMenuMinValue;
		}
		System.out.println(selectedMenu + "--" + selectedMenuMinValue);
	}

	private void HandleLeft() {
	}

	private void HandleRight() {
		AppMidlet.StartMenuScreen();
	}

	private void HandelOKKey() {
		// Each banner opens its own URL through platformRequest, and a failure is only printed;
		// the result bar just switches to the score view.
		if (selectedMenu == 0) {
			try {
				AppMidlet.platformRequest(addURL);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		}
		else if (selectedMenu == 1) {
			
			counter=1;
			
		}
		else if (selectedMenu == MaxMenuItem + 1) {
			try {
				AppMidlet.platformRequest(addURL1);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		} 

	}

	void calculateSelectionitem(int x, int y) {
		 if(screen_size){
		// A tap in the banner strip counts as the bottom banner unless it falls inside the back
		// button's corner. With screenH 320, a 50 px banner and a 40x30 back image: y 275
		// anywhere, or y 300 left of x = screenW - 40, selects 2.
		if ((x > 0 && x < screenW && y > screenH - addImg.getHeight() && y < screenH
				- LoadingCanvas.back.getHeight())
				|| (x > 0 && x < screenW - LoadingCanvas.back.getWidth()
						&& y > screenH - addImg.getHeight() && y < screenH)) {
			selectedMenu = MaxMenuItem + 1;
		} else if (isAsdOn[0] && x > 0 && x < screenW && y > 0 && y < addImg.getHeight()) {
			selectedMenu = 0;
		} else if (x > screenW - LoadingCanvas.back.getWidth()
				&& y > screenH - LoadingCanvas.back.getHeight()) {
			selectedMenu = 1; // the OK that follows the touch opens no banner
			// Goes through keyPressed, so RIGHT_SOFT_KEY reaches HandleRight and returns to the
			// menu screen.
			keyPressed(Constants.RIGHT_SOFT_KEY);
		} else {
			selectedMenu = 1;
		}
	}
	}

	protected void pointerPressed(int x, int y) {

	}

	protected void pointerReleased(int x, int y) {
		if (screen_size) {
			// A tap becomes a selection followed by a synthetic OK, so tapping the grid shows the
			// scores and tapping the banner opens its URL; keyPressed already repaints before
			// mypaint runs again.
			calculateSelectionitem(x, y);
			keyPressed(Constants.OK_KEY);
			mypaint();
		}
		if (!screen_size) {
			configHashTable = new Hashtable();
			configHashTable.put("staticAdOnlyOnFailure", "false");
			configHashTable.put("zoneId", "YOUR_ZONE_ID");
			configHashTable.put("viewMandatory", "true");
			configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
			configHashTable
					.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
			configHashTable.put("staticAdPosition", "0");
			configHashTable.put("staticAdTemplate", "staticAd_end.txt");
			configHashTable.put("showAds", "true");
			new VservManager(AppMidlet, configHashTable).showAtEnd();
		}
	}

	protected void pointerDragged(int x, int y) {
	}

	public void adsReceived(Vector vector) {
		// Expects element 0 to be an Image and element 1 its URL string; the one banner fills both
		// slots.
		addImg = (Image) vector.elementAt(0);
		addURL = (String) vector.elementAt(1);

		addImg1 = (Image) vector.elementAt(0);
		addURL1 = (String) vector.elementAt(1);

	}

	public void adsReceivedError(int errorCode) {
		try {
			addImg = Image.createImage("/res/add.png");
			// Both slots share the one fallback image.
			addImg1 = addImg;
			addURL = "http://www.studio.example/";
			addURL1 = "http://www.studio.example/";
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
