/*
 * Full-screen canvas that shows a grid of 5 rows by 3 columns of frames cut from one sprite sheet,
 * reshuffling their order on each paint. The constructor loads the images, derives the cell size
 * and a centered start position from the sheet, builds the Sprite, starts a Timer running
 * Animation1 and seeds the order 1..15. paint draws the grid with the current order and then
 * reshuffles it, so each frame shows the order picked during the previous paint. Once the static
 * counter exceeds 5, paint calls AppMidlet.StartGameScreen. At any other canvas size, paint shows
 * a logo and a message instead.
 */
package PrivoNo;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class AnimationCanvas extends Canvas 
{
	Timer AnimationTimer;
	int screenH=Constants.CANVAS_HEIGHT;//Available height of the screen
	int screenW=Constants.CANVAS_WIDTH;//Available width of the screen
	boolean[] isAsdOn={true,true};
	Vector v=null;
	Vector v1=null;
	Image logo;
	Image BackGround;
	
	JigsawWithBatman AppMidlet;
	boolean screen_size;
	
	int CellH;
	int CellW;
	int StartCellX;
	int StartCellY;
	int MAXRow=5;
	int MAXCol=3;
	
	/**
	 * Static, so it is shared by all instances; the constructor resets it to 0.
	 */
	static int counter=0;
	
	int[] RandomNumberArray=new int [MAXCol*MAXRow];
	Image ImageBeforeSprite;
	Sprite SpriteImage;

	Font f1 = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	protected void sizeChanged(int w, int h)
	{
		 // Only an exact match with Constants.CANVAS_WIDTH and CANVAS_HEIGHT selects the grid
		 // drawing in paint.
		 if(w==Constants.CANVAS_WIDTH && h==Constants.CANVAS_HEIGHT)
				screen_size=true;
			else
				screen_size=false;		
			            
		screenH = h;
		screenW = w;
	}
	//Constructor of AnimationCanvas
	public AnimationCanvas(JigsawWithBatman appMidlet) 
	{
		System.out.println("1");
		setFullScreenMode(true);
		if(screenW==Constants.CANVAS_WIDTH && screenH==Constants.CANVAS_HEIGHT)
		{
			screen_size=true;
			System.out.println("2");
		}
			else
				screen_size=false;		
		AppMidlet = appMidlet;
		
		// Must run before the cell sizes are computed, because they are read from the loaded
		// sheet.
		LoadImage();
		
		// Integer division by the grid size: a 180x300 sheet gives 60x60 cells, and StartCellX
		// becomes (320-180)/2 = 70 on a 320-wide screen.
		CellH=ImageBeforeSprite.getHeight()/MAXRow;
		System.out.println(CellH);
		CellW=ImageBeforeSprite.getWidth()/MAXCol;
		System.out.println(CellW);
	    StartCellX=(screenW-(MAXCol*CellW))/2;
	    System.out.println(StartCellX);
	    StartCellY=5;
	    
	    spriteEffect();
	    System.out.println("9");
		startTimer();
		System.out.println("10");
		
		// Ordered values give the first paint valid frame numbers, because paint draws before it
		// shuffles.
		for(int i=1;i<16;i++)
		{
		  RandomNumberArray[i-1]=i;
		}
	    counter=0;
	}
	
	void LoadImage()
	{
		try
		{
			ImageBeforeSprite=Image.createImage("/res/item/sprite.png");
			BackGround=Image.createImage("/res/background.png");
		}
		
	 catch(Exception e)
		{
		 System.out.println(e.toString());
		}	
	}
	
	
	void spriteEffect()
	{
		SpriteImage=new Sprite(ImageBeforeSprite,CellW,CellH);
	}
	
	//Start Animation Timer
	  void startTimer()
	  {
		if(AnimationTimer==null)
		{
			AnimationTimer = new Timer();
			// The first run comes after 1000 ms, then one every 500 ms; the null check keeps a
			// second call from creating another Timer.
			AnimationTimer.schedule(new Animation1(this), 1000, 500);
		}	
	  }
	  void endTimer()
	  {
	  }
	  public void paint(Graphics g) 
	  {
			
		  //Normal Case
		  if(screen_size)
		    {
		      //Background color 
			  g.setColor(255,255,255); 
		      g.fillRect(0,0,screenW,screenH);
		      
		      drawBackground(g);
		      drawMenuItem(g);
		      
		      ExactRandom();
		    
		      if(counter>5)
		      {
		    	  AppMidlet.StartGameScreen();
		      }
			}
		  
		  //Special Case When App not run on Screen Size ie 240 * 320
		  else
		  {
			
			 
			g.setColor(255,255,255); 
		    g.fillRect(0,0,screenW,screenH);
		    try {
				logo =Image.createImage("/res/logo.png"); 
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		    g.drawImage(logo, screenW / 2, screenH / 2 - 2 * logo.getHeight(), Graphics.TOP|Graphics.HCENTER);
		    g.setColor(0,0,0);
			g.drawString("SIZE NOT SUPORTED",screenW / 2, screenH / 2, Graphics.TOP|Graphics.HCENTER);
		  }
	      
	   }
	  //draw Background
			private void drawBackground(Graphics g) 
			{
				g.drawImage(BackGround,  0, 0, Graphics.TOP | Graphics.LEFT);
			}
			
		//draw MenuItem
		private void drawMenuItem(Graphics g)
		{
			int	TempStartCellY=StartCellY;
			int k=0;
		  for(int i = 0; i <MAXRow; i++)
			  {
				   int	TempStartCellX=StartCellX;
				   for(int j = 0; j < MAXCol; j++)
					  {
					  System.out.println("k ="+k);
						// Values 1..15 map to frame indexes 0..14, with k walking the grid row by
						// row.
						SpriteImage.setFrame(RandomNumberArray[k]-1);
						SpriteImage.setPosition(TempStartCellX, TempStartCellY);
						SpriteImage.paint(g);
						TempStartCellX=TempStartCellX+CellW;
						k++;
					  }
				   TempStartCellY=TempStartCellY+CellH;
			  }
		}
	//repaint 
	  public void mypaint()
	  {
	    	repaint();
	       serviceRepaints();
	  }
	  
	  //Random Function
	  public int random(int st,int end)
	  {
	  	Random random=new Random();
	  	int no=Math.abs(random.nextInt());
	      
	  	// The result lies in st..end-1, so random(1,16) gives 1..15.
	  	return st+(no%(end-st));
	  }
	  
	  
	  //Fills RandomNumberArray with the numbers 1..15 in random order
	  public void ExactRandom()
	  {
	  	int i=0;
	  	int Start=1;
	  	int Range=16;
	  	
	    boolean UnfilledArray=true;
	    boolean Found=false;
		 

	  	for(int x=1;x<16;x++)
		{
	        // Zero is never drawn, so cleared slots never match a candidate.
	        RandomNumberArray[x-1]=0;	
		}

	  	// Draws repeat, and duplicates are discarded, until 15 distinct values have been stored in
	  	// order; i counts the filled slots.
	  	while(UnfilledArray)
	  	{
	  		int RandomNumber=random(Start,Range);
	  		 System.out.println("RandomNumber ="+RandomNumber);
	  		  for(int j=0;j<15;j++)
	  		  {
	  		    if(RandomNumberArray[j]==RandomNumber)
	  		    {
	  		       Found=true;
	  		       break;
	  		    }
	  		  }
	  		  
		  	  if(Found)
		  	  {
		  		Found=false;
		  	  }
	  		  else 
	  		  {
	  			RandomNumberArray[i]=RandomNumber; 
	  		    System.out.println("i ="+i);
	  		    System.out.println("RandomNumberArray ="+RandomNumberArray[i]);
	  		  	i++;
	  		  }
	  		  
	  	
	        if(i>14)
	       {
	    	System.out.println("i ="+i);
	    	UnfilledArray=false;
	        }
	  	}
	  }


		protected void keyPressed(int keyCode) 
		{
		}

		protected void pointerPressed(int x, int y) 
		{

		}
            
	    
}
