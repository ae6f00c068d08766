/*
 * Draws an about panel for the given MenuCanvas and handles its key and pointer input. draw
 * centers five text lines below the top ad image, then adds the back image and the ad separator
 * bars. The OK key, and any tap on an ad band, opens MC.addURL1 through the MIDlet's
 * platformRequest. The right soft key, or a tap on the back image, hands control back by setting
 * MC.Currentscreen to MC.MScreen.
 */
package PrivoNo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen
  {
	public MenuCanvas MC;
	
		int screenH=Constants.CANVAS_HEIGHT;//Available height of the screen
		int screenW=Constants.CANVAS_WIDTH;//Available width of the screen

	    
		Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,Font.SIZE_SMALL);
	public Aboutscreen(MenuCanvas MC) {
		this.MC=MC;
	
	
	}
	
	//Main Draw Member Function
	 void draw(Graphics g)
	 {
		
		 
		 g.setColor(25, 25, 25);
		 
		 g.setFont(Aboutfont);
		 // The first line starts at the top ad image height plus 5, and each later line steps down
		 // by font height plus 5: with an image 40 high and a 12-pixel font the lines sit at y 45,
		 // 62, 79, 96 and 113.
		 g.drawString("Jigsaw With",(screenW )/2,MC.addImg.getHeight()+5,Graphics.TOP | Graphics.HCENTER);
		 g.drawString("Batman",(screenW )/2,MC.addImg.getHeight()+5+Aboutfont.getHeight()+5,Graphics.TOP | Graphics.HCENTER);
		 g.drawString("Version: 1.0.0",(screenW )/2,MC.addImg.getHeight()+5+2*(Aboutfont.getHeight()+5),Graphics.TOP | Graphics.HCENTER);
		 g.drawString("Developed By:",(screenW )/2,MC.addImg.getHeight()+5+3*(Aboutfont.getHeight()+5),Graphics.TOP | Graphics.HCENTER);
		 g.drawString("Sample Studio",(screenW )/2,MC.addImg.getHeight()+5+4*(Aboutfont.getHeight()+5),Graphics.TOP | Graphics.HCENTER);
		 
		 
		 drawBack(g);
		 drawAdd(g);
	 }
	 
	 private void drawAdd(Graphics g) {
			// Any exception while drawing the bars is ignored, so the rest of the frame is
			// unaffected.
			try {
				if(MC.addImg!=null)
				{
					g.setColor(246,234,46);	
					g.fillRect(0,MC.addImg.getHeight()-MC.AdsHeightDisplacement,screenW,2);	
				}
				if(MC.addImg1!=null)
				{
					g.setColor(246,234,46);
					g.fillRect(0,screenH-MC.addImg.getHeight()-2+MC.AdsHeightDisplacement,screenW,2);
				}
			} catch (Exception e) {
				
			}	
	        
		}
	 
	 void drawBack(Graphics g)
	 {
		 // Subtracting the image size from the screen size pins the back image to the bottom-right
		 // corner.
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
	        	// A failed request is only logged, and the screen stays as it is.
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
       // Bottom ad tap
			
            if((x>0 && x< screenW && y>screenH-MC.addImg.getHeight()&& y<screenH-LoadingCanvas.back.getHeight())||
	                 (x>0 && x< screenW-LoadingCanvas.back.getWidth() && y>screenH-MC.addImg.getHeight()&& y<screenH))
		   {
	            	
	                keyPressed(Constants.OK_KEY);
	                
		   }
	    //Top ad tap
	        else if((x>0 && x<screenW && y>0 && y<MC.addImg.getHeight()))
		   {
	            keyPressed(Constants.OK_KEY);
		   }
	    //Back button tap
	        else if(x>screenW-LoadingCanvas.back.getWidth() && y>screenH-LoadingCanvas.back.getHeight())
		   {
	            MC.Currentscreen =MC.MScreen;
		   }
       }

	protected void pointerDragged(int x, int y) {

	}
	
  }
