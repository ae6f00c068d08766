/*
 * Runs the main menu screen of the MIDlet. It draws a background, a banner ad at the top and one
 * at the bottom, and five menu images, and it sends key and pointer input to the menu or to the
 * help, about or disclaimer screen chosen by Currentscreen. selectedMenu spans 0 (top ad), 1 to 5
 * (menu items) and MaxMenuItem+1 (bottom ad), and painting, key handling and tap hit-testing all
 * share that range. Two endless threads run alongside: one asks both GetAds objects for banners
 * every 30 seconds, which arrive through adsReceived, and the other puts a bundled placeholder in
 * place while no banner is set. When the canvas size differs from the Constants size, the screen
 * shows only the logo and a message, and any input starts VservManager.showAtEnd.
 */
package PrivoNo;

import Ad.AdCanvas;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

/**
 * This class create Menu screen and creates Object of other screen
 */
public class MenuCanvas extends Canvas implements AdsObserver{

	/**
	 * Screen identifiers that Currentscreen is compared against in paint and in the input
	 * handlers.
	 */
	int           MScreen          = 1,HScreen            = 2,AScreen                 = 3,DScreen  = 4, shareScreen =9;
	Timer         AnimationTimer;
	int           Currentscreen    = MScreen;
	/**
	 * Width and height start at the Constants size and are replaced in sizeChanged.
	 */
	int           screenH          = Constants.CANVAS_HEIGHT ,screenW   =Constants.CANVAS_WIDTH ,OneMenuHight           = 30, MenuGap	= 0;
	int           MaxMenuItem      = 5;
	int           StartPosXMenuItem = screenW / 2;
	/**
	 * Centres the menu block vertically, e.g. screenH 320, item height 30, five items, no gap: 160
	 * - 150/2 = 85. The constructor recomputes it once the real image height is known.
	 */
	int           StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;
	String        addURL           = "";
	String        addURL1           = "";
	/**
	 * 0 means the top ad, 1 to 5 a menu item, and 6 (MaxMenuItem+1) the bottom ad.
	 */
	int           selectedMenu     = 1;
	/**
	 * Each flag decides whether the top or bottom ad can be reached with up/down keys.
	 * selectedMenuMinMaxValue reads them.
	 */
	boolean[]     isAsdOn          = { true, true };
	Vector        v                = null;
	Vector        v1                = null;
	int           selectedMenuMinValue,selectedMenuMaxValue;
	Image[]       MenuImage         = new Image[MaxMenuItem];
	Image         logo;
	Image[]       MenuImageSelected = new Image[MaxMenuItem];
	Image         BackGround;
	Image         addImg            = null;
	Image         addImg1            = null;
	JigsawWithBatman			AppMidlet;
	/**
	 * Shifts the top ad up and the bottom ad down by this many pixels, so part of each banner
	 * falls outside the canvas.
	 */
	int			  AdsHeightDisplacement = 10;
	private GetAds   getAds         = null;
	private GetAds   getAds1         = null;


	private final HelpScreen				    HPage                ;
	private final Aboutscreen                   APage                ;
	private final DisclamerScreen                   DPage                ;
	boolean screen_size;
	static Hashtable	configHashTable			= null;


	/**
	 * Only an exact match with the Constants size turns on normal drawing and input; any other
	 * size switches to the logo and message branch.
	 */
	protected void sizeChanged(int w, int h) {
		if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
			screen_size = true;
		} else {
			screen_size = false;
		}
		screenH = h;
		screenW = w;
	}

	/**
	 * This Constructor init other screen object and all Images
	 */
	public MenuCanvas(JigsawWithBatman appMidlet) {
		this.setFullScreenMode(true);
		// The size fields still hold the Constants values at this point, so this test is true at
		// construction; a later sizeChanged can clear it.
		if (screenW ==Constants.CANVAS_WIDTH && screenH == Constants.CANVAS_HEIGHT) {
			screen_size = true;
		} else {
			screen_size = false;
		}
		AppMidlet=appMidlet;
		// Both ad fetchers use the same app id and canvas size and report to this canvas. That is
		// why adsReceived has to tell their answers apart by count.
		getAds = new GetAds(AppMidlet, "YOUR_ADS_APP_ID",getWidth(), getHeight() ,this);
        getAds1 = new GetAds(AppMidlet, "YOUR_ADS_APP_ID",getWidth(), getHeight() ,this);
		getAdd();
		HPage                               = new HelpScreen(this);
		APage                               = new Aboutscreen(this);
		DPage                               = new DisclamerScreen(this);
		LoadImage();
		// The menu height comes from the first loaded image, so LoadImage must have filled
		// MenuImage[0] before this line.
		OneMenuHight=MenuImage[0].getHeight();
		StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;
        startTimer();
		// Must run before any up/down key, because HandleUp and HandleDown wrap using these
		// bounds.
		selectedMenuMinMaxValue();
		checkAdd();
	}

	/**
	 * This fun give limit to menu selected
	 */
	void selectedMenuMinMaxValue(){
		// With both flags true the range is 0..6; turning off the top ad raises the minimum to 1,
		// and turning off the bottom ad lowers the maximum to 5.
		if(isAsdOn[0]) selectedMenuMinValue=0;
		else selectedMenuMinValue=1;
		if(isAsdOn[1]) selectedMenuMaxValue=MaxMenuItem+1;
		else selectedMenuMaxValue=MaxMenuItem;
	}
	
	/**
	 * Polls every millisecond. While addImg is null it loads the bundled image and URL, so
	 * something can be drawn before a real banner arrives.
	 */
	private  void checkAdd() {
		(new Thread(new Runnable() {
            public void run() {
                while (true) {
                    try {
                    	if(addImg==null)
                    	{
                    		try {
                    			addImg = Image.createImage("/res/add.png");
                    			addURL="http://www.ads-home.example/";
                    		} catch (IOException ex) {
                    			ex.printStackTrace();
                    		}
                    		// addImg1 is checked only inside the addImg==null branch, so the
                    		// bottom placeholder is set only on a pass where the top slot was
                    		// empty.
                    		if(addImg1==null){
                    			try {
                        			addImg1 = Image.createImage("/res/add.png");
                        			addURL1="http://www.ads-home.example/";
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
        })).start();
	}

	/**
	 * This fun  Retriving Add from server
	 */
	private void getAdd() {
		(new Thread(new Runnable() {
            public void run() {
                while (true) {
                    try {
                    	// Requests one banner from each fetcher per cycle; the results come back
                    	// through adsReceived or adsReceivedError.
                    	getAds.getAdsBannerInThread();
                    	getAds1.getAdsBannerInThread();
                        Thread.sleep(30000);
                    } catch (Exception ee) {
                    }
                }
            }
        })).start();
	}

	/**
	 * This fun load Menu Images
	 */
	void LoadImage(){
		// One try covers all loads, so the first failure skips every later image, including the
		// three screens' loadImage calls, and only prints the error.
		try {
			for(int i=0;i<MaxMenuItem;i++){
            System.out.println("Loading "+i);
			// Item i uses files numbered from 1, e.g. index 0 loads /res/menu/1.png and its
			// highlighted form /res/menu/1s.png.
			MenuImage[i]        = Image.createImage("/res/menu/"+(i+1)+".png");
			MenuImageSelected[i] = Image.createImage("/res/menu/"+(i+1)+"s.png");
			}
			BackGround       = Image.createImage("/res/background.png");
			HPage.loadImage();
			APage.loadImage();
			DPage.loadImage();
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}
	
	void startTimer() {
		// The null check keeps repeated calls from scheduling a second Animation task; the task
		// runs every 500 ms after a 10 ms delay.
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new Animation(this), 10, 500);
		}
	}
	
	void endTimer() {
	}

	public void paint(Graphics g){
		if(screen_size == true){
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenW, screenH);
			// Background is drawn first, then the ads, then the current screen, so screen content
			// lies over both.
			drawBackground(g);
			drawAdd(g);
			if (Currentscreen == MScreen) {
				drawMenuItem(g);
			}  else if (Currentscreen == HScreen) {
				HPage.draw(g);
			} else if (Currentscreen == AScreen) {
				APage.draw(g);
			}  else if (Currentscreen == DScreen) {
				DPage.draw(g);
			} 

		} else{
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenW, screenH);
			try {
				// Loaded again on every paint in this branch.
				logo = Image.createImage("/res/logo.png");
			} catch (IOException ex) {
				ex.printStackTrace();
			}	
			g.drawImage(logo, screenW/2, screenH/2-2*logo.getHeight(), Graphics.HCENTER |Graphics.TOP);
			g.setColor(0, 0, 0);
			g.drawString("SIZE NOT SUPORTED", screenW/2,screenH/2, Graphics.HCENTER |Graphics.TOP);	
		}
	}

	/**
	 * This fun draw background
	 * @param g - Graphics context
	 */
	private void drawBackground(Graphics g) {
		g.drawImage(BackGround, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * This fun draw add
	 * @param g - Graphics context
	 */
	private void drawAdd(Graphics g) {
		try{
			if(selectedMenu == 0){
				g.setColor(246, 234, 46);
				// Top highlight: the rectangle starts at the ad's y (-10) and is 2 pixels taller
				// than the image, so after the image is drawn over it, a 2-pixel yellow strip
				// shows below the banner.
				g.fillRect(0, -AdsHeightDisplacement, addImg.getWidth(), addImg.getHeight() + 2);
			}
			if(selectedMenu == MaxMenuItem+1){
				g.setColor(246, 234, 46);
				// Bottom highlight: the rectangle starts 2 pixels above the bottom image's y,
				// giving a 2-pixel strip above the banner.
				g.fillRect(0, screenH-addImg1.getHeight()-2+AdsHeightDisplacement,
				addImg1.getWidth(), addImg1.getHeight());

			}
			// Images are drawn after the highlights. The catch absorbs the NullPointerException
			// drawImage throws while a slot is still null.
			g.drawImage(addImg1, 0, screenH - addImg1.getHeight()+AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
			g.drawImage(addImg, 0, -AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
		}catch(Exception e){}
	}

	/**
	 * This fun Draw Menu Item on Main screen
	 * @param g- Graphics Context
	 */
	private void drawMenuItem(Graphics g) {
		int menuYPosition=StartPosYMenuItem;
		for (int i = 0; i < MaxMenuItem; i++) {
			// Item i is highlighted when selectedMenu is i+1, so selections 0 and 6 (the ads)
			// highlight no menu item.
			if(selectedMenu==i+1)
				g.drawImage(MenuImageSelected[i], StartPosXMenuItem,menuYPosition, Graphics.HCENTER |Graphics.TOP);
			else
				g.drawImage(MenuImage[i], StartPosXMenuItem,menuYPosition, Graphics.HCENTER |Graphics.TOP);

			menuYPosition += (MenuGap+OneMenuHight);
		}
	}

	/**
	 * This fun call repaint for Canvas
	 */
	public void mypaint(){
		repaint();
		// serviceRepaints blocks until the queued paint has run, so the screen shows the new state
		// before the handler returns.
		serviceRepaints();
	}

	/**
	 * This fun perform Menu screen action according to key press by user
	 */
	public void keyPresssedMenu(int keyCode) {
		if(screen_size == true){
			switch (keyCode) {
			case Constants.RIGHT_SOFT_KEY:
				HandleRight();
				break;
			case Constants.LEFT_SOFT_KEY:
				HandleLeft();
				break;
			case Constants.OK_KEY:
				HandelOKKey();
				break;
			case Constants.DOWN_KEY:
				System.out.println("selectedMenu ="+ selectedMenu);
				HandleDown();
				break;
			case Constants.UP_KEY:
				System.out.println("selectedMenu ="+ selectedMenu);
				HandleUp();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * This fun perform action according to screen and key press by user
	 */
	protected void keyPressed(int keyCode) {
		if(screen_size == true){
			if (Currentscreen == MScreen)
				keyPresssedMenu(keyCode);
			else if (Currentscreen == HScreen)
				HPage.keyPressed(keyCode);
			else if (Currentscreen == AScreen)
				APage.keyPressed(keyCode);
			else if (Currentscreen == DScreen)
				DPage.keyPressed(keyCode);
			mypaint();
		}
		// In the wrong-size mode any key builds a fresh ad configuration and calls showAtEnd; this
		// happens on every press.
		if(screen_size!=true){
			configHashTable = new Hashtable();
     		configHashTable.put("staticAdOnlyOnFailure","false"); 
     		configHashTable.put("zoneId","YOUR_ZONE_ID");   
     		configHashTable.put("viewMandatory","true"); 
     		configHashTable.put("staticAdResource","Your_Resource_Name.Extention"); 
     		configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
     		configHashTable.put("staticAdPosition", "0");
     		configHashTable.put("staticAdTemplate", "staticAd_end.txt");
     		configHashTable.put("showAds","true");
     		new VservManager(AppMidlet, configHashTable).showAtEnd();
		}
	}

	/**
	 * This fun change the menu item according to key press 
	 */
	private void HandleUp() {
		// Wraps from the minimum to the maximum, e.g. from 0 to 6 when both ads are on.
		selectedMenu--;
		if(selectedMenu<selectedMenuMinValue) selectedMenu=selectedMenuMaxValue;
	}

	/**
	 * This fun change the menu item according to key press 
	 */
	private void HandleDown() {
		selectedMenu++;
		// Wraps from the maximum back to the minimum, e.g. from 6 to 0.
		if(selectedMenu>selectedMenuMaxValue) selectedMenu=selectedMenuMinValue;
	}
	private void HandleLeft() {
	}

	private void HandleRight() {
	}

	void ShowHelp(){
		Currentscreen = HScreen;
	}
	void ShowAbout(){
		Currentscreen = AScreen;
	}
	void ShowDisclamer(){
		Currentscreen = DScreen;
	}

	void ExitApp(){
		// Uses the static JigsawWithBatman.Jigsaw instance rather than AppMidlet to show the
		// AdCanvas.
		AdCanvas n= new AdCanvas(JigsawWithBatman.Jigsaw);
		Display.getDisplay(JigsawWithBatman.Jigsaw).setCurrent(n) ;
	}
	void ShowGame() {
		AppMidlet.StartAnimationScreen();
	}

	/**
	 * This fun perform menu selected action
	 */
	private void HandelOKKey() {
		// The selection order matches the image order: 0 top ad URL, 1 game, 2 disclaimer, 3 help,
		// 4 about, 5 exit, 6 bottom ad URL.
		if(selectedMenu==0) {
			try {
				AppMidlet.platformRequest(addURL);
			}
			catch(Exception ee) {
				System.out.println("Add");
			}
		}
		else if(selectedMenu==1) ShowGame();
		else if(selectedMenu==2) ShowDisclamer();
		else if(selectedMenu==3) ShowHelp();
		else if(selectedMenu==4) ShowAbout();
		else if(selectedMenu==5) ExitApp();
		else if(selectedMenu==6){
			try {
				AppMidlet.platformRequest(addURL1);
			}
			catch(Exception ee) {
				System.out.println("Add");
			}
		}

	}

	/**
	 * Only y is used. Both ad bands use addImg's height, and a menu hit maps y to an item, e.g.
	 * start 85, height 30, y 130: (130-85)/30+1 = 2. It returns false only for a miss in the
	 * normal-size mode.
	 */
	boolean calculateSelectionitem(int x,int y){
		if(screen_size == true){
			if(y < addImg.getHeight())
			{
				System.out.println("Top ADS");
				selectedMenu=0;
			}
			else if(y >= screenH - addImg.getHeight()){
				System.out.println("Bottum ADS");
				selectedMenu=MaxMenuItem+1;
			}
			else if(y >= StartPosYMenuItem && y < StartPosYMenuItem + MaxMenuItem*(OneMenuHight+MenuGap)){
				selectedMenu=(y-(StartPosYMenuItem))/(OneMenuHight+MenuGap)+1;
				System.out.println("selectedMenu = "+ selectedMenu);
			}
			else return false; // no item there
		}
		return true;
	}


	protected void pointerPressed(int x, int y) {
		if(screen_size == true){
			System.out.println("menu X = "+ x + " y = "+ y);
			if (Currentscreen == MScreen){
				// A hit first sets selectedMenu and then sends an OK key, so a tap opens the item
				// at once; keyPressed also repaints.
				if(calculateSelectionitem(x,y))
					keyPressed(Constants.OK_KEY);
			}else if (Currentscreen == HScreen)
				HPage.pointerPressed(x,y);
			else if (Currentscreen == AScreen)
				APage.pointerPressed(x,y);
			else if (Currentscreen == DScreen)
				DPage.pointerPressed(x,y);
			mypaint();
		}
		if(screen_size!=true){
			configHashTable = new Hashtable();
     		configHashTable.put("staticAdOnlyOnFailure","false"); 
     		configHashTable.put("zoneId","YOUR_ZONE_ID");   
     		configHashTable.put("viewMandatory","true"); 
     		configHashTable.put("staticAdResource","Your_Resource_Name.Extention"); 
     		configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
     		configHashTable.put("staticAdPosition", "0");
     		configHashTable.put("staticAdTemplate", "staticAd_end.txt");
     		configHashTable.put("showAds","true");
     		new VservManager(AppMidlet, configHashTable).showAtEnd();
		}
	}


	protected void pointerReleased(int x, int y) {
		if(screen_size == true){
			// Pointer release does nothing on the menu itself; only the other screens receive it.
			if (Currentscreen == MScreen){
			}else if (Currentscreen == HScreen)
				HPage.pointerReleased(x,y);
			else if (Currentscreen == AScreen)
				APage.pointerReleased(x,y);
			else if (Currentscreen == DScreen)
				DPage.pointerReleased(x,y);	
			mypaint();
		}
	}


	protected void pointerDragged(int x, int y) {
	}

 /**
  * Counts banner replies; even counts (0, 2, ...) fill the top slot and odd ones fill the bottom
  * slot.
  */
 int addCount = 0;
 // each cycle asks for two banners: the first goes on top, the second at the bottom
 public void adsReceived(Vector vector) {
  if(addCount++%2==0){
  // Element 0 of the vector is read as the banner image and element 1 as its click URL.
  addImg = (Image)(vector.elementAt(0));
  addURL = (String)(vector.elementAt(1));
  }else{
  addImg1 = (Image)(vector.elementAt(0));
  addURL1 = (String)(vector.elementAt(1));
  }
 }

 public void adsReceivedError(int error_code) {
 	try {
         	// Any error puts the placeholder in both slots, replacing banners already received.
         	addImg1 = addImg= Image.createImage("/res/add.png");
         	addURL="http://www.ads-home.example/";
         	addURL1="http://www.ads-home.example/";
    	} catch (IOException ex) {
         ex.printStackTrace();
    	}
 }

}
