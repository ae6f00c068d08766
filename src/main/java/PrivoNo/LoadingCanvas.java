/*
 * Shows a splash sequence and then starts the menu, or shows a size warning when the canvas is not
 * the fixed supported size. A Timer runs LoadingAnimation every 500 ms. At the supported size each
 * paint advances TimerCount, which picks the phase: first the logo with a growing bar, then the
 * full-screen image, then endTimer, which cancels the timer and calls StartMenuScreen. At other
 * sizes paint shows the warning and stops the timer, and any key or touch builds the ad table and
 * calls VservManager.showAtEnd. The static back image loaded here is also drawn by HelpScreen.
 */
package PrivoNo;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas
{

	Image logo;
	static Image iFScreen;
	int screenH;
	int screenW;
	int BotmRectStact;
	int count;

	int TimerCount;
	TextWriter textWrite;
	int BottumRectBotMargin;
	int IncreasLodingRect;
	Timer Loadingtimer;
	int TextBottumMargiin;
	JigsawWithBatman AppMidlet;
	/**
	 * It is static, so HelpScreen can draw it without a reference to this canvas.
	 */
	public static Image back;

	protected void sizeChanged(int w, int h) 
	{
		// Called when the display size changes; reaching exactly the supported size starts the
		// menu at once.
		screenH=h;
		screenW=w;
		if(screenW==Constants.CANVAS_WIDTH && screenH==Constants.CANVAS_HEIGHT)
		{
			AppMidlet.StartMenuScreen();
			
		}
		
		
		
	}
	
	
	
	public LoadingCanvas(JigsawWithBatman appMidlet)
	{
		// Full-screen mode is set before the size is read, so getHeight and getWidth report the
		// whole display.
		this.setFullScreenMode(true);
		
		screenH = getHeight();
		screenW = getWidth();
		
		BotmRectStact = 50;
		count = 0;
		TimerCount = 0;
		BottumRectBotMargin = 80;
		IncreasLodingRect = 4;
		TextBottumMargiin = 70;
		textWrite = new TextWriter();
		AppMidlet = appMidlet;
		
		 LoadImage();
		 startTimer();
	}
	
	void LoadImage() 
	{
		// All three images load in one try block, so an error on one skips the loads after it.
		try 
		{
			
			System.out.println("before loading");
			logo = Image.createImage("/res/logo.png");
			System.out.println("before loading2");
			iFScreen = Image.createImage("/res/main.png");
			back=Image.createImage("/res/back.png");
			System.out.println("before loading3");
		} 
		catch (Exception e) 
		{
		}
	}
	
	void startTimer() 
	{
		// The null check stops repeated calls from starting a second timer. The first tick comes
		// after 10 ms, then one every 500 ms.
		if (Loadingtimer == null) 
		{
			Loadingtimer = new Timer();
			Loadingtimer.schedule(new LoadingAnimation(this), 10, 500);
		}
	}
	
	void endTimer()
	{
		// Stops after the sixth paint or at any unsupported size, and moves on to the menu only at
		// the supported size.
		if (TimerCount > 6 || screenW!=Constants.CANVAS_WIDTH || screenH!=Constants.CANVAS_HEIGHT) 
		 {
			 if (Loadingtimer != null) 
			 {
				 Loadingtimer.cancel();
				 Loadingtimer = null;
			 } 
		 if(screenW==Constants.CANVAS_WIDTH && screenH==Constants.CANVAS_HEIGHT)
		 {
			 AppMidlet.StartMenuScreen();
		 }
		 }
	}
	
	
	
	public void darwNoSupport(Graphics g)
	{
		
	}
	
	public void paint(Graphics g)
	{
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, screenW, screenH);
		if(screenW==Constants.CANVAS_WIDTH && screenH==Constants.CANVAS_HEIGHT)
		{
		g.drawImage(logo, screenW / 2, screenH / 2 - (2 * logo.getHeight()),
				Graphics.HCENTER | Graphics.TOP);
	
		g.setColor(255, 0, 0);
		// The bar fill is count*5 pixels inside a 100-pixel outline. count is drawn first and then
		// raised by 4 while under 20, so paints 0 to 5 fill 0, 20, 40, 60, 80 and 100 pixels.
		g.fillRect(screenW / 2 - BotmRectStact, screenH
				- BottumRectBotMargin, count * 5, 5);
		g.setColor(0, 0, 0);
		g.drawRect(screenW / 2 - BotmRectStact, screenH
				- BottumRectBotMargin, 100, 5);
		g.setColor(255, 0, 0);

		textWrite.paint(g, "www.moongslabs.com", screenW / 2, screenH
				- TextBottumMargiin, Graphics.HCENTER | Graphics.LEFT, Font.STYLE_UNDERLINED | Font.STYLE_ITALIC);
		
		// TimerCount is read before its increment below. Paints 0-5 animate the bar, paints 6-10
		// cover the screen with iFScreen, and paint 11 calls endTimer.
		if (TimerCount < 6) 
		{
			
			if (count < 20) 
			{
				count += IncreasLodingRect;
			}
		}
		else if(TimerCount > 5 && TimerCount <=10)
		{
		
			g. drawImage(iFScreen, 0,0,Graphics.TOP|Graphics.LEFT);
			
		
		}
		else
		{
			if (TimerCount== 11  ) 
			{
				endTimer();
				
			}
			
		}
			
		 
		TimerCount++;
		}
		else 
		{
			

			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenW, screenH);

			try {
				// The logo is reloaded from its resource on every paint at an unsupported size.
				logo = Image.createImage("/res/logo.png");
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			
			g.drawImage(logo, screenW / 2, screenH / 2 - (2 * logo.getHeight()),
					Graphics.HCENTER | Graphics.TOP);
			g.setColor(0,0, 0);
			g.drawString("SIZE NOT SUPORTED", screenW/2, screenH/2, Graphics.HCENTER|Graphics.TOP);
			// The size does not match here, so this cancels the timer without starting the menu.
			endTimer();
		}
	}
	/**
	 * Touches act only at an unsupported size. The ad table is rebuilt on each press and kept in
	 * the static configHashTable.
	 */
	protected void pointerPressed(int x, int y)
	{
		// unsupported screen size: show the end ad and leave
		if(screenW!=Constants.CANVAS_WIDTH || screenH!=Constants.CANVAS_HEIGHT)
		{
			configHashTable = new Hashtable();
			configHashTable.put("staticAdOnlyOnFailure", "false");
			configHashTable.put("zoneId", "12771");
			configHashTable.put("viewMandatory", "true");
			configHashTable.put("staticAdResource",
					"Your_Resource_Name.Extention");
			configHashTable.put("supportedScreens",
					"352x288|300x250|216x162|168x126|120x90");
			configHashTable.put("staticAdPosition", "0");
			configHashTable.put("staticAdTemplate", "staticAd_end.txt");
			configHashTable.put("showAds", "true");
			new VservManager(AppMidlet, configHashTable).showAtEnd();
			return;
		}
	}
	/**
	 * Any key behaves the same as a touch in pointerPressed.
	 */
	protected void keyPressed(int keyCode)
	{
		// unsupported screen size: show the end ad and leave
		if(screenW!=Constants.CANVAS_WIDTH || screenH!=Constants.CANVAS_HEIGHT)
		{
			configHashTable = new Hashtable();
			configHashTable.put("staticAdOnlyOnFailure", "false");
			configHashTable.put("zoneId", "12771");
			configHashTable.put("viewMandatory", "true");
			configHashTable.put("staticAdResource",
					"Your_Resource_Name.Extention");
			configHashTable.put("supportedScreens",
					"352x288|300x250|216x162|168x126|120x90");
			configHashTable.put("staticAdPosition", "0");
			configHashTable.put("staticAdTemplate", "staticAd_end.txt");
			configHashTable.put("showAds", "true");
			new VservManager(AppMidlet, configHashTable).showAtEnd();
			return;
		}
		
	}
	public void mypaint()
	{
		// serviceRepaints waits for the requested repaint to be painted, so the paint has run by
		// the time this returns.
		repaint();
		serviceRepaints();
		
	}
	static Hashtable configHashTable=null;
	
}
