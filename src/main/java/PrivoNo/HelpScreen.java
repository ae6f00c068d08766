/*
 * Renders a fixed help page between two ad strips and routes key and touch input on it. draw wraps
 * the help text with getTextRows on every call and paints the rows below the top ad image. It then
 * draws the back image and the yellow ad separators on top. The handlers read ad image sizes and
 * the ad URL from the shared MenuCanvas. Going back to the menu is done by setting
 * MC.Currentscreen to MC.MScreen. MC.addImg must be loaded before draw or any pointer handler
 * runs, since their layout reads its height.
 */
package PrivoNo;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {
   
    int screenH;
	int screenW;
	String[] Helparray;
    int ReduceHieghtBy;
	int Helpy;
	int Helpj;
	Font HelpFont;
	/**
	 * A '!' that directly follows a space forces a row break in getTextRows, and the '!' itself is
	 * skipped.
	 */
	String HelpText = "How to use application : !1. Launch application by clicking the app ico n. ! 2. Select Start Game to begi n. ! 3. Arrange the scattered Image to win.";
	public MenuCanvas MC;
	
	public HelpScreen(MenuCanvas mc)
	{ 
		// Dimensions come from Constants, not the live canvas, so the layout assumes the one
		// supported size.
		screenH = Constants.CANVAS_HEIGHT;
		screenW = Constants.CANVAS_WIDTH;
		ReduceHieghtBy=0;
		HelpFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
		this.MC=mc;
	}
	
    void draw(Graphics g)
    {
    	Helparray=getTextRows(HelpText,HelpFont,screenW);
		// The first row starts 5 pixels past the top ad image's height; for example, a 40-pixel ad
		// puts it at y=45.
		Helpy=2+ MC.addImg.getHeight()+3;
		Helpj=0;
		g.setFont(HelpFont);
		g.setColor(25,25,25);
		while (Helpj<Helparray.length) {
			g.drawString(Helparray[Helpj], 2, Helpy, 0);
			Helpy = Helpy + HelpFont.getHeight();
			Helpj++;
		}
	
		// The back image and ad strips are drawn after the text, so they stay on top of any row
		// that reaches them.
		drawBack(g);
	    drawAdd(g);
    }
 
    private void drawAdd(Graphics g)
    {
    	 try {
    		 if (MC.addImg != null) {
 				g.setColor(246, 234, 46);
 				// This is a two-pixel line at the lower edge of the top ad, raised by
 				// AdsHeightDisplacement. The second line sits above the bottom ad and is lowered
 				// by the same amount.
 				g.fillRect(0, MC.addImg.getHeight()-MC.AdsHeightDisplacement,
 						screenW, 2);
 			}
 			if (MC.addImg1 != null) {
 				g.setColor(246, 234, 46);
 				g.fillRect(0, screenH - MC.addImg1.getHeight()-2+MC.AdsHeightDisplacement,
 						screenW, 2);
 			}
    	 }catch(Exception e)
    	 {
    		 
    	 }
    }
  
    void drawBack(Graphics g)
    {
    	g.drawImage(LoadingCanvas.back, screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(),Graphics.TOP | Graphics.LEFT);
    }
	
    void loadImage() {

	}
    protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case Constants.UP_KEY:
			HandleUp();
			break;
		case Constants.DOWN_KEY:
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
		}
	}

	private void HandleUp() {

	}

	private void HandleDown() {

	}

	private void HandelOKKey() {

		try {
			// OK opens the ad link through the MIDlet's platformRequest, and a failure is only
			// logged.
			MC.AppMidlet.platformRequest(MC.addURL1);
		} catch (Exception ee) {
			System.out.println("Add");
		}

	}

	private void HandleLeft() {

	}

	private void HandleRight() {
		// The right soft key returns to the menu by making MScreen the shared canvas's current
		// screen.
		MC.Currentscreen=MC.MScreen;
		
	}
	/**
	 * Only logs whether a press fell in the top or the bottom ad band, both sized by addImg, and
	 * triggers nothing.
	 */
	void calculateSelectionitem(int x,int y)
    {
    	if(y<MC.addImg.getHeight())
    	{
    		System.out.println("Top ADS");
    	}
    	else if(y>=screenH-MC.addImg.getHeight())
    	{
    		System.out.println("Bottum ADS");
    	}
    }
    protected void pointerPressed(int x, int y) {
    	calculateSelectionitem(x,y);
    }

    /**
     * Regions are tested in order and the first match wins. The bottom band (above the back image
     * or left of it) and the top band act as OK, while the bottom-right back image returns to the
     * menu. All bounds are strict, so a release exactly on an edge does nothing.
     */
    protected void pointerReleased(int x, int y) {

    	///// BOTTUM ROW/////////////	
    	if(x>0 && x< screenW && y>screenH-MC.addImg.getHeight() && y<screenH-LoadingCanvas.back.getHeight())
    	{
    		
            keyPressed(Constants.OK_KEY);
        }
	  ///// Bottum ROW /////////////
    	else if (( x >0  && x < screenW-LoadingCanvas.back.getWidth() &&
	                y >(screenH - MC.addImg.getHeight()) && y <screenH)){
                keyPressed(Constants.OK_KEY);
            
        }
 else if(x>0 && x< screenW &&y >  0&& y<MC.addImg.getHeight() )
            {
               
                           
            	keyPressed(Constants.OK_KEY);
                
            }
    	 else if(x>screenW-LoadingCanvas.back.getWidth() && y>screenH-LoadingCanvas.back.getHeight())
         {
        	 MC.Currentscreen=MC.MScreen; 	 
         }
   
        
    }

    protected void pointerDragged(int x, int y) {
    	


    }
    /**
     * Greedy word wrap: the text is split at spaces, and tokens are added to the current row while
     * its measured width (token widths plus one space width between tokens) fits. A row is flushed
     * when the next token overflows it or when a '!' follows the space. Example: with width 100
     * and tokens 60 and 50 wide, 60+space+50 exceeds 100, so the second token starts a new row.
     */
    public static String[] getTextRows(String text, Font f, int width) {
		char spaceChar = ' ';
		String ispaceChar="";
		String temp="!";
		
		
		Vector rowsVector = new Vector();
		StringBuffer currentRowText = new StringBuffer();
		int prevIndex = 0;
		int currIndex = text.indexOf(spaceChar);
		if (currIndex == -1) {
			currIndex = text.length();
		}
		int rowWidth = 0;
		int tokenWidth = 0;
		int whitespaceWidth = f.stringWidth(" ");
		String currentToken = null;

		while (currIndex != -1) {
			currentToken = text.substring(prevIndex, currIndex);
			
			if(currIndex<(text.length()-3))
			{
				// This reads the character after the current space, and only when at least three
				// characters remain, so it never reads past the end.
				ispaceChar=text.substring(currIndex+1,currIndex+2);

			}
			
			ispaceChar.trim();

			tokenWidth = f.stringWidth(currentToken);
			rowWidth += tokenWidth;
			if (currentRowText.length() > 0) {
				rowWidth += whitespaceWidth;
			}
           
			
			
			if ((currentRowText.length() > 0 && rowWidth > width)||temp.equalsIgnoreCase(ispaceChar)) {
				
						
			if(temp.equalsIgnoreCase(ispaceChar))
			{				
				// On a marker break the token ends the current row with no space before it, so
				// 'application' followed by ':' gives 'application:'.
				currentRowText.append(currentToken);
			}
				rowsVector.addElement(currentRowText.toString());
				currentRowText.setLength(0);
			
				if(!temp.equalsIgnoreCase(ispaceChar))
				{
					currentRowText.append(currentToken);
				}
				
				
				// Width restarts from what the new row holds: the overflowing token's width, or 0
				// after a marker break.
				rowWidth = f.stringWidth(currentRowText.toString());

			} else {
				if (currentRowText.length() > 0) {
					currentRowText.append(spaceChar);
				}
				currentRowText.append(currentToken);

			}
               
           // currIndex equals the length only for the last token, which has now been placed.
           if(currIndex==text.length())
           {
        	   break;
           }
			
			
			if(temp.equalsIgnoreCase(ispaceChar))
			{
				// Skipping both the space and the '!' keeps the marker out of every row.
				prevIndex = currIndex + 2;
			}
			else 
			{
				prevIndex = currIndex + 1;
			}
			currIndex = text.indexOf(spaceChar, prevIndex);
			if (currIndex == -1) {
				currIndex = text.length();
			}
		}

		// The final row is only flushed inside the loop by a break, so whatever remains is added
		// here.
		if (currentRowText.length() > 0) {
			rowsVector.addElement(currentRowText.toString());
		}

		String[] rowsArray = new String[rowsVector.size()];
		rowsVector.copyInto(rowsArray);
		return rowsArray;
	}
	
}
