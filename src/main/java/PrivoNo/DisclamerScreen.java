/*
 * Shows a disclaimer that scrolls upward between the top and bottom ad bands of its MenuCanvas.
 * Each draw rewraps DisclaimerText with getTextRows and draws the rows inside a clip, starting
 * from a height lowered by the scroll offset ReduceHieghtBy. It then moves that offset for the
 * next draw. OK and taps on the ad bands open MC.addURL1; the right soft key or a tap on the back
 * image sets MC.Currentscreen to MC.MScreen.
 */
package PrivoNo;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen
  {
	public MenuCanvas MC;
	
		int screenH=Constants.CANVAS_HEIGHT;//Available height of the screen
		int screenW=Constants.CANVAS_WIDTH;//Available width of the screen

	    int Disclaimerj,Disclaimery;
		/**
		 * Scroll offset in pixels, starting at 0; positive values move the text up, negative ones
		 * start it lower.
		 */
		private int ReduceHieghtBy;
		String DisclaimerText="This app is for fun and entertainment based on memorizing power. The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
		String[] Disclaimerarray;
		
		Font DisclaimerFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,Font.SIZE_SMALL);
	public DisclamerScreen(MenuCanvas MC) {
		this.MC=MC;
	
	
	}
	
	//Main Draw Member Function
	 void draw(Graphics g)
	 {
		
		 
		 g.setColor(25, 25, 25);
		 drawBack(g);
		 	
		 Disclaimerarray=getTextRows(DisclaimerText, DisclaimerFont, screenW);
		 
		 Disclaimery=MC.addImg.getHeight()+5-ReduceHieghtBy;
		 Disclaimerj=0;
		 g.setFont(DisclaimerFont);
		 g.setColor(25, 25, 25);
		 // The clip runs from 5 pixels below the top ad to 5 pixels above the bottom ad: with a
		 // 240-high screen and a 40-high ad it covers y 45 to 195.
		 g.setClip(0,MC.addImg.getHeight()+5,screenW,screenH-2*MC.addImg.getHeight()-10);
		 while(Disclaimerj<Disclaimerarray.length)
		 {
			 g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery,0);
			 Disclaimery+=DisclaimerFont.getHeight();
			 Disclaimerj++;
		
		 }

		 // After the loop, Disclaimery lies just below the last row; while that is still below the
		 // bottom ad, the text moves up 5 pixels per draw.
		 if(Disclaimery>screenH-MC.addImg.getHeight())
			 ReduceHieghtBy+=5;
		 // Once the last row has passed the top of the bottom ad, the offset becomes -screenH +
		 // 2*(adHeight+5), here -150, so the next draw starts at 45+150 = 195, the clip bottom,
		 // and the text re-enters from below.
		 if(Disclaimery<screenH-MC.addImg.getHeight())
			 ReduceHieghtBy=-screenH+2*(MC.addImg.getHeight()+5);
	 }
	 //drawAdd Function
	 private void drawAdd(Graphics g)
	 {
		try {
			if(MC.addImg!=null)
			{
				g.setColor(246,234,46);	
				g.fillRect(0,MC.addImg.getHeight(),screenW,2);	
			}
			if(MC.addImg1!=null)
			{
				g.setColor(246,234,46);
				g.fillRect(0,screenH-MC.addImg.getHeight()-2,screenW,2);
			}
		} catch (Exception e) {
		}	
		
		
     }
	 
	 void drawBack(Graphics g)
	 {
		g.drawImage(LoadingCanvas.back, screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
	 }
	 
	 void loadImage()
		{
		 
		}
	
	protected void keyPressed(int keyCode) {

		

		switch (keyCode) {
		case Constants.LEFT_SOFT_KEY:
			HandleLeft();
			break;
		case Constants.RIGHT_SOFT_KEY:
			HandleRight();
			
			break;

		case Constants.UP_KEY:
			HandleUp();		
			break;
		case Constants.DOWN_KEY:
			HandleDown();
			break;

			case Constants.OK_KEY:
				HandelOKKey();
				break;
		}
	
	}
	
	private void HandleUp() {
	}

	private void HandleDown() {

	}

	private void HandelOKKey() {
		 try
	        {
	        	MC.AppMidlet.platformRequest(MC.addURL1);
	        }catch(Exception ee)
	        {
	        	System.out.println("Add");
	        }
	}
	

	private void HandleLeft() {

	}

	private void HandleRight() {
		
		MC.Currentscreen = MC.MScreen;
	}

	void calculateSelectionitem(int x,int y)
	{
		if (y < MC.addImg.getHeight()) 
		{
			System.out.println("Top ADS");
		}
		else if(y >= screenH-MC.addImg.getHeight())
		{
			System.out.println("Bottum ADS");
		}
		
	}
	
	protected void pointerPressed(int x, int y) 
	{
		calculateSelectionitem( x,  y) ;
	}

     protected void pointerReleased(int x, int y) 
      {
           // The two rectangles make up the bottom ad band without the back image corner, which
           // falls through to the back test below.
           if     ((x>0 && x< screenW && y>screenH-MC.addImg.getHeight() && y<screenH-LoadingCanvas.back.getHeight())||
                (x>0 && x< screenW-LoadingCanvas.back.getWidth() && y>screenH-MC.addImg.getHeight() && y<screenH))
        	   {
                  keyPressed(Constants.OK_KEY);
        	   }
           else if((x>0 && x<screenW && y>0 && y<MC.addImg.getHeight()))
        	   {
                keyPressed(Constants.OK_KEY);
        	   }
           else if(x>screenW-LoadingCanvas.back.getWidth() && y>screenH-LoadingCanvas.back.getHeight())
        	   {
                MC.Currentscreen =MC.MScreen;
        	   }
       }

	protected void pointerDragged(int x, int y) 
	{

		
	}
	
	//Get the Disclaimer Array
		public static String[] getTextRows(String text, Font font, int width) {

			// Greedy word wrap by pixel width. Tokens are cut at spaces, and a row takes tokens
			// while their widths plus one space width between each pair fit in width. An
			// overflowing token starts the next row, and a token wider than width on an empty row
			// is kept whole. A space followed by '!' ends the row after the current token. Empty
			// text yields a zero-length array.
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
			int whitespaceWidth = font.stringWidth(" ");
			String currentToken = null;

			while (currIndex != -1) {

				currentToken = text.substring(prevIndex, currIndex);
				// The character after the current space, compared with temp to detect the '!'
				// break marker.
				if(currIndex<text.length()-3)
				ispaceChar=text.substring(currIndex+1, currIndex+2);
				ispaceChar.trim();
				tokenWidth = font.stringWidth(currentToken);
				rowWidth += tokenWidth;

				if (currentRowText.length() > 0) {
					rowWidth += whitespaceWidth; // the whitespace between current token and the tokens before it
				}
                
				if ((currentRowText.length() > 0 && rowWidth > width)||(temp.equalsIgnoreCase(ispaceChar))) {
					// multiple tokens in current row
					if(temp.equalsIgnoreCase(ispaceChar))
					{
						currentRowText.append(currentToken);
					}
				
					rowsVector.addElement(currentRowText.toString());
					currentRowText.setLength(0);
					if(!temp.equalsIgnoreCase(ispaceChar))
					currentRowText.append(currentToken);

					// After an overflow, the new row holds just that token, so the width count
					// restarts from it.
					rowWidth = tokenWidth;
				} else {
					// only current token in row, or still fits
					if (currentRowText.length() > 0) {
						currentRowText.append(spaceChar);
					}

					currentRowText.append(currentToken);
				}

				// Reaching the text end is the only exit, because currIndex is set to the length
				// instead of being left at -1.
				if (currIndex == text.length()) {
					break;
				}
				else
					if(temp.equalsIgnoreCase(ispaceChar))
					{
						// Skips both the space and the '!' after it.
						prevIndex = currIndex + 2;
					}
					else
				prevIndex = currIndex + 1;

				currIndex = text.indexOf(spaceChar, prevIndex);
				if (currIndex == -1) {
					currIndex = text.length();
				}
			}

			// leftover text
			if (currentRowText.length() > 0) {
				rowsVector.addElement(currentRowText.toString());
			}

			// convert vector to array
			String[] rowsArray = new String[rowsVector.size()];
			rowsVector.copyInto(rowsArray);

			return rowsArray;
		}
		
}
