/*
 * Draws a full-screen menu that promotes three other apps and offers an exit button, with ad
 * banners from a background polling thread shown at the top and bottom of the screen. The field
 * count holds the selection: 0 to 2 are the app rows, 3 is the exit button, 4 is the bottom banner
 * and 5 is the top banner. Arrow keys move the selection. OK opens the chosen link through
 * platformRequest, or for exit hands off to the end-of-session ad manager through showAtEnd. A
 * pointer tap sets the selection, repaints, and then replays an OK press from a short-lived
 * thread. The ad callback fills the top and bottom banner slots in turn, which changes the layout
 * heights and which indices the arrow keys can reach. Screens smaller than 176x208 show only a
 * notice, and any input there goes straight to the end ad.
 */
package Ad;

import PrivoNo.Constants;
import PrivoNo.VservManager;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

/**
 * Serves as both the drawing surface and the ad observer, so the polling thread writes banner
 * fields that paint and the key handler read on the UI side.
 */
public class AdCanvas extends Canvas implements AdsObserver {

    Vector v=null;
   Vector v1=null;
     Image image1, image2, image3;
    Image image11, image21, image31;
    Image bt_exitAd;
    Image bt_exitAd1;
    Image addImg = null;
    Image addImg1 = null;
     /**
      * True only when the screen is at least 176 wide and 208 high. When false, paint shows a
      * notice and every key or tap opens the end ad.
      */
     boolean screen_size;
    String addURL = "";
    String addURL1 = "";
    /**
     * Prefix used by loadImages to build resource paths such as "/res/1.png".
     */
    String folder_name = "res";  //Folder name containing image
    

    
    Command cmdOk, cmdBack;

    /**
     * Holds one row per promoted app as {label, link}. Column 0 is drawn by paint and column 1 is
     * opened on OK when count is 0, 1 or 2, so row i matches selection i.
     */
    private String[][] name_url;
    /**
     * Cached screen sizes, refreshed in the constructor and sizeChanged. paint uses them for the
     * background fill and to place the exit button and bottom banner.
     */
    int width = getWidth();
    int touch_count = 0, lastPointerX, lastPointerY;
    int height = getHeight();
    /**
     * count is the selection index described above. top_add_height and bottom_add_height stay 0
     * until the matching banner arrives; after that they push the app rows down and the exit
     * button up.
     */
    int count = 0, bottom_add_height = 0, top_add_height = 0;
    Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    private AdCanvas mainCanvas;
    /**
     * Moves the top banner up and the bottom banner down by this many pixels, and is subtracted
     * from the stored banner heights. It starts at 0.
     */
    int AdsHeightDisplacement=0;
    MIDlet midlet1;
    
   
    private GetAds getAds = null; 
   
    /**
     * Uses the same 176x208 threshold as the constructor, and reloads the images because their
     * sizes are fractions of the current screen size.
     */
    protected void sizeChanged(int w, int h) {
        if (w >= 176 && h >= 208) {
            screen_size = true;
        } else {
            screen_size = false;
        }
        height=getHeight();
        width=getWidth();
        
        loadImages();

    }
    
     /**
      * setFullScreenMode is called first so that getWidth and getHeight report the whole display
      * before the size check and image scaling use them.
      */
     public AdCanvas(MIDlet mid1) {
        setFullScreenMode(true);
        if (getWidth() >= 176 && getHeight() >= 208) {
            screen_size = true;
           

        } else {
            screen_size = false;
            
        }

       
       midlet1 = mid1;
        height=getHeight();
        width=getWidth();
        mainCanvas = this;


        loadImages();
        
        // Passes the screen size and this canvas as observer; fetched banners come back through
        // adsReceived.
        getAds = new GetAds(midlet1, "YOUR_APP_ID",getWidth(),getHeight(),this);
        getAdd();
        
        name_url = new String[3][2];

        name_url[0][0] = "Love Match";
        
        name_url[1][0] = "Love Quotes SMS";

        name_url[2][0] = "B'day Love Calculator";

        name_url[0][1] = "http://store.ovi.com/content/301585";
        name_url[1][1] = "http://store.ovi.com/content/304057";
        name_url[2][1] = "http://store.ovi.com/content/302501";
    }
   

    // Polls the ad library for banners every ten seconds
    private void getAdd() {
        // Starts an endless polling loop on its own thread so ad requests never block the UI
        // thread.
        new Thread(new Runnable() {

            public void run() {
                for (;;) {
                    try {
                        // Two requests per cycle match the even/odd alternation in adsReceived,
                        // which fills the top slot and then the bottom slot.
                        getAds.getAdsBannerInThread();
                        getAds.getAdsBannerInThread();
                        // The catch sits inside the loop, so a failed request or an interrupted
                        // sleep skips to the next cycle instead of ending polling.
                        Thread.sleep(5000 * 2);

                    } catch (Exception ee) {
                    }
                }
            }
        }).start();
    }
    
    /**
     * Runs on a new thread so pointerPressed returns at once. It repaints first so the tapped item
     * shows as highlighted, waits 150 ms, then calls keyPressed with OK to act on the item that
     * the tap selected.
     */
    private void touch() {
        new Thread((new Runnable() {

            public void run() {
                repaint();
                try {
                    Thread.sleep(150);
                } catch (InterruptedException ex) {
                  // When the sleep is interrupted an Alert object is built, and the OK press below
                  // still runs.
                  Alert alert = new Alert("Error occurred","Sleep Error", null, AlertType.INFO);
            alert.setTimeout(5000);
                   
                }
                keyPressed(Constants.OK_KEY);
            }
        })).start();

    }

   /**
    * Scales the six row icons to squares of 9.35% of the screen height; for example, height 320
    * gives (int) 29.92 = 29 px. The exit buttons become 36.111% of the width by 8% of the height:
    * 240x320 gives 86x25. Files ending in "s" are the highlighted variants.
    */
   private void loadImages() {
     try{
      image1 = scaleImage(Image.createImage("/" + folder_name + "/1.png"), (int) (getHeight() * .0935), (int) (getHeight() * .0935));
        image2 = scaleImage(Image.createImage("/" + folder_name + "/2.png"), (int) (getHeight() * .0935), (int) (getHeight() * .0935));
        image3 = scaleImage(Image.createImage("/" + folder_name + "/3.png"), (int) (getHeight() * .0935), (int) (getHeight() * .0935));
        image11 = scaleImage(Image.createImage("/" + folder_name + "/1s.png"), (int) (getHeight() * .0935), (int) (getHeight() * .0935));
        image21 = scaleImage(Image.createImage("/" + folder_name + "/2s.png"), (int) (getHeight() * .0935), (int) (getHeight() * .0935));
        image31 = scaleImage(Image.createImage("/" + folder_name + "/3s.png"), (int) (getHeight() * .0935), (int) (getHeight() * .0935));
        bt_exitAd = scaleImage(Image.createImage("/" + folder_name + "/4.png"), (int) (getWidth() * .36111), (int) (getHeight() * .08));
        bt_exitAd1 = scaleImage(Image.createImage("/" + folder_name + "/4s.png"), (int) (getWidth() * .36111), (int) (getHeight() * .08));

         }catch(IOException e){
        Alert alert = new Alert("Error occurred","Error occurred", null, AlertType.INFO);
            alert.setTimeout(5000);
        
         }
        
    }
    // Nearest-neighbour resize
    public  static Image scaleImage(Image original, int newWidth, int newHeight) {
        // Copies every source pixel as an ARGB int in row-major order, so the pixel at (x, y) is
        // at index y * width + x.
        int[] rawInput = new int[original.getHeight() * original.getWidth()];
        original.getRGB(rawInput, 0, original.getWidth(), 0, 0, original.getWidth(), original.getHeight());

        int[] rawOutput = new int[newWidth * newHeight];

        // Steps through the source with whole steps plus a remainder accumulator. XD is the whole
        // number of source columns per output column, and XR is added to XE until it reaches
        // newWidth, which gives one extra column. For example, width 100 to 30 gives XD=3 and
        // XR=10, so every third column steps 4, for a total of 90+10=100. A newWidth or newHeight
        // of 0 throws ArithmeticException here.
        int YD = (original.getHeight() / newHeight) * original.getWidth() - original.getWidth();
        int YR = original.getHeight() % newHeight;
        int XD = original.getWidth() / newWidth;
        int XR = original.getWidth() % newWidth;
        int outOffset = 0;
        int inOffset = 0;

        for (int y = newHeight, YE = 0; y > 0; y--) {
            for (int x = newWidth, XE = 0; x > 0; x--) {
                // Over one output row inOffset moves by XD*newWidth + XR, which is exactly one
                // source row. YD then adds the remaining (height/newHeight - 1) whole rows.
                rawOutput[outOffset++] = rawInput[inOffset];
                inOffset += XD;
                XE += XR;
                if (XE >= newWidth) {
                    XE -= newWidth;
                    inOffset++;
                }
            }
            inOffset += YD;
            YE += YR;
            // The same carry as for columns: once YE reaches newHeight, skip one more source row
            // so the rows spread evenly.
            if (YE >= newHeight) {
                YE -= newHeight;
                inOffset += original.getWidth();
            }
        }
        // The false flag means alpha is not processed, so the scaled image comes out fully opaque.
        return Image.createRGBImage(rawOutput, newWidth, newHeight, false);
    }

    public void paint(Graphics g) {

        // Logs the screen size on every repaint.
        System.out.println("Screen Width: "+getWidth());
         System.out.println("Screen Height: "+getHeight());


// Clears to black, because each paint redraws the whole screen.
g.setColor(0,0,0);
         g.fillRect(0,0,width,height);
    if (screen_size) {

        

        // Each row's top is at top_add_height + font height + 20 + i * icon height. For a 50 px
        // banner, a 13 px font and 29 px icons, the rows start at 83, 112 and 141. An icon's x is
        // half its own width with HCENTER, so its left edge sits at 0.
        if (count==0|| count==1 || count==2 || count==3 || count==4 || count==5 ) {
             if (count == 0) {
                g.drawImage(image11, image11.getWidth() / 2, top_add_height + font.getHeight() + 20 + 0 * image1.getHeight(), Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawImage(image1, image1.getWidth() / 2, top_add_height + font.getHeight() + 20 + 0 * image1.getHeight(), Graphics.TOP | Graphics.HCENTER);
            }

            if (count == 1) {
                g.drawImage(image21, image21.getWidth() / 2, top_add_height + font.getHeight() + 20 + 1 * image1.getHeight(), Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawImage(image2, image2.getWidth() / 2, top_add_height + font.getHeight() + 20 + 1 * image1.getHeight(), Graphics.TOP | Graphics.HCENTER);
            }

            if (count == 2) {
                g.drawImage(image31, image31.getWidth() / 2, top_add_height + font.getHeight() + 20 + 2 * image1.getHeight(), Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawImage(image3, image3.getWidth() / 2, top_add_height + font.getHeight() + 20 + 2 * image1.getHeight(), Graphics.TOP | Graphics.HCENTER);
            }

            if (count == 3) {
                // Centres the exit button with its bottom edge at height - bottom_add_height, just
                // above the bottom banner. The plain button's height is used for both variants.
                g.drawImage(bt_exitAd1, width / 2, (height - bottom_add_height) - (bt_exitAd.getHeight()), Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawImage(bt_exitAd, width / 2, (height - bottom_add_height) - (bt_exitAd.getHeight()), Graphics.TOP | Graphics.HCENTER);
            }
        }
         // Highlights the top banner with a pale band 4 px taller than the image and draws it 2 px
         // lower inside that band; the bottom banner is drawn plain. Arrow keys reach 5 only when
         // addImg is set.
         if(count==5){
                    g.setColor(250,250,216);
                
                        g.fillRect(0,-(AdsHeightDisplacement),addImg.getWidth(),addImg.getHeight()+4);
                  
                    g.drawImage(addImg , 0, 2-(AdsHeightDisplacement),0);
                    
                    g.drawImage(addImg1, 0, (height-addImg1.getHeight())+AdsHeightDisplacement, 0);
                   
                }
         
        // Highlights the bottom banner the same way, drawing it 2 px higher inside its pale band;
        // the top banner is drawn plain.
        if (count==4) {
             g.setColor(250,250,216);
                            g.fillRect(0, (height - addImg1.getHeight()-4)+AdsHeightDisplacement, addImg1.getWidth(), addImg1.getHeight()+2);
                            g.drawImage(addImg1, 0, (height - addImg1.getHeight()-2)+AdsHeightDisplacement, 0);

            g.drawImage(addImg, 0,-(AdsHeightDisplacement), 0);
           
        }
        
          // When neither banner is selected, each banner that has arrived is drawn without a band.
          if (count!=4 && count!=5 ) {
             
                    if(addImg1!=null){
                        g.drawImage(addImg1, 0, (height-addImg1.getHeight())+AdsHeightDisplacement, 0);
                    }
                    
                    
                    if(addImg!=null){
                        g.drawImage(addImg , 0, -(AdsHeightDisplacement),0);
                    }
                }        
           
        
         // The selected app's label is drawn in yellow and the others in white. Labels start 10 px
         // right of the icon column and share the icons' row tops. Counts 3, 4 and 5 draw all
         // three labels in white.
         if (count == 0) {
            g.setColor(255, 255, 0);
            g.drawString(name_url[0][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 0 * image1.getHeight(), 0);
            g.setColor(255, 255, 255);
            g.drawString(name_url[1][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 1 * image1.getHeight(), 0);
            g.drawString(name_url[2][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 2 * image1.getHeight(), 0);
        } else if (count == 1) {
            
            g.setColor(255, 255, 255);
            g.drawString(name_url[0][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 0 * image1.getHeight(), 0);
            g.setColor(255, 255, 0);
            g.drawString(name_url[1][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 1 * image1.getHeight(), 0);
            g.setColor(255, 255, 255);
            g.drawString(name_url[2][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 2 * image1.getHeight(), 0);
        } else if (count == 2) {
            g.setColor(255, 255, 255);
            g.drawString(name_url[0][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 0 * image1.getHeight(), 0);
            g.setColor(255, 255, 255);
            g.drawString(name_url[1][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 1 * image1.getHeight(), 0);
            g.setColor(255, 255, 0);
            g.drawString(name_url[2][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 2 * image1.getHeight(), 0);
        } else if (count == 4) {
            g.setColor(255, 255, 255);
            g.drawString(name_url[0][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 0 * image1.getHeight(), 0);
            g.setColor(255, 255, 255);
            g.drawString(name_url[1][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 1 * image1.getHeight(), 0);

            g.drawString(name_url[2][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 2 * image1.getHeight(), 0);
        } else if (count == 3) {

            g.setColor(255, 255, 255);
            g.drawString(name_url[0][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 0 * image1.getHeight(), 0);

            g.drawString(name_url[1][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 1 * image1.getHeight(), 0);

            g.drawString(name_url[2][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 2 * image1.getHeight(), 0);
        }  else if (count == 5) {
            g.setColor(255, 255, 255);
            g.drawString(name_url[0][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 0 * image1.getHeight(), 0);

            g.drawString(name_url[1][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 1 * image1.getHeight(), 0);

            g.drawString(name_url[2][0], image11.getWidth() + 10, top_add_height + font.getHeight() + 20 + 2 * image1.getHeight(), 0);
        } 
         // Places the header 5 px below the top banner, in the band that the 20 px row offset
         // leaves free.
         g.setColor(255, 255, 255);
            g.setFont(font);
            g.drawString("Try our other Apps", width / 2, top_add_height + 5, Graphics.TOP | Graphics.HCENTER);
        } else {

            // On a screen below the threshold, only this notice is drawn, on a blue fill.
            g.setColor(25,132,185);
            g.fillRect(0,0,width,height);
            g.setColor(255,255,255);
            Font font1 = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE);
            g.setFont(font1);
            g.drawString("SIZE NOT SUPPORTED", 2, 10, 0);
            
        }
       
    
}

  /**
   * Matches the tap against horizontal bands using strict comparisons, so a tap exactly on a band
   * edge or at x = 0 selects nothing. The row bands use the same top formula as paint; for
   * example, with rows at 83, 112 and 141, y = 100 sets count 1.
   */
  protected void pointerPressed(int x, int y) {

    if (screen_size) {
        if (x > 0 && x < width && y > top_add_height + font.getHeight() + 20 + 0 * image1.getHeight() &&
                y< top_add_height + font.getHeight() + 20 + 1 * image1.getHeight()) {
            count = 0;
            touch();
        }
        if (x > 0 && x < width && y > top_add_height + font.getHeight() + 20 + 1 * image1.getHeight() &&
                y< top_add_height + font.getHeight() + 20 + 2 * image1.getHeight()) {
            count = 1;
            touch();
        }
        if (x > 0 && x < width && y > top_add_height + font.getHeight() + 20 + 2 * image1.getHeight() &&
                y< top_add_height + font.getHeight() + 20 + 3 * image1.getHeight()) {
            count = 2;
            touch();
        }

        if (x > 0 && x < width && y > (height - bottom_add_height) - (bt_exitAd.getHeight()) &&
                y< (height - bottom_add_height)) {
            count = 3;
            touch();
        }
        // This band spans the bottom banner. Its height is 0 before a bottom banner arrives, so no
        // tap can match it then.
        if (x > 0 && x < width && y > (height - bottom_add_height) &&
                y< (height)) {
            count = 4;
            touch();
        }
        
        // This band spans the top banner and is likewise empty until top_add_height is set.
        if (x > 0 && x < width && y > (0) &&
                y< (top_add_height)) {
            count = 5;
            touch();
        }
    }
    // On a small screen any tap builds a fresh config and opens the end ad.
    if(!screen_size){
         configHashTable = new Hashtable();
                    configHashTable.put("staticAdOnlyOnFailure", "false");
                    configHashTable.put("zoneId", "YOUR_ZONE_ID");
                    configHashTable.put("viewMandatory", "true");
                   configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                    configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                    configHashTable.put("staticAdPosition", "0");
                     configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                    configHashTable.put("showAds", "true");
                    new VservManager(midlet1, configHashTable).showAtEnd();
    }


 
}
 

   

    /**
     * Arrow keys change count and then fall through to repaint. The right soft key and OK on exit
     * return before repainting because they hand off to the end ad.
     */
    protected void keyPressed(int keyCode) {
         if (screen_size) {
        switch (keyCode) {
            case Constants.RIGHT_SOFT_KEY:
            {


                 // The config table is rebuilt before every showAtEnd call, so each handoff gets
                 // the same full set of keys.
                 configHashTable = new Hashtable();
                    configHashTable.put("staticAdOnlyOnFailure", "false");
                    configHashTable.put("zoneId", "YOUR_ZONE_ID");
                    configHashTable.put("viewMandatory", "true");
                   configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                    configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                    configHashTable.put("staticAdPosition", "0");
                     configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                    configHashTable.put("showAds", "true");
                new VservManager(midlet1, configHashTable).showAtEnd();
                
                
                return;
            }
            // Picks the step order from which banners are present. With no banners: 0,1,2,3,0.
            // With only the top banner: 0,1,2,3,5,0. With only the bottom banner: 0,1,2,3,4,0.
            // With both: 0 to 5, then 0. The conditions exclude each other and each chain uses
            // else-if, so one press moves one step.
            case Constants.DOWN_KEY:
            {
                if (addImg == null && addImg1 == null) {
                    if (count == 0) {
                        count = 1;
                    } else if (count == 1) {
                        count = 2;
                    } else if (count == 2) {
                        count = 3;
                    } else if (count == 3) {
                        count = 0;
                    }
                }
                if (addImg != null && addImg1 == null) {
                    if (count == 0) {
                        count = 1;
                    } else if (count == 1) {
                        count = 2;
                    } else if (count == 2) {
                        count = 3;
                    } else if (count == 5) {
                        count = 0;
                    } else if (count == 3) {
                        count = 5;
                    }
                }
                if (addImg == null && addImg1 != null) {
                    if (count == 0) {
                        count = 1;
                    } else if (count == 1) {
                        count = 2;
                    } else if (count == 2) {
                        count = 3;
                    } else if (count == 4) {
                        count = 0;
                    } else if (count == 3) {
                        count = 4;
                    }
                }
                if (addImg != null && addImg1 != null) {
                    if (count == 0) {
                        count = 1;
                    } else if (count == 1) {
                        count = 2;
                    } else if (count == 2) {
                        count = 3;
                    } else if (count == 3) {
                        count = 4;
                    } else if (count == 4) {
                        count = 5;
                    } else if (count == 5) {
                        count = 0;
                    }
                }
                break;
            }
            // Follows the same orders in reverse. For example, with both banners, UP from 0 goes
            // to 5 and UP from 4 goes to 3.
            case Constants.UP_KEY:
            {
                if (addImg == null && addImg1 == null) {
                    if (count == 0) {
                        count = 3;
                    } else if (count == 3) {
                        count = 2;
                    } else if (count == 2) {
                        count = 1;
                    } else if (count == 1) {
                        count = 0;
                    }
                }
                if (addImg != null && addImg1 == null) {
                    if (count == 0) {
                        count = 5;
                    } else if (count == 1) {
                        count = 0;
                    } else if (count == 2) {
                        count = 1;
                    } else if (count == 5) {
                        count = 3;
                    } else if (count == 3) {
                        count = 2;
                    }
                }
                if (addImg == null && addImg1 != null) {
                    if (count == 0) {
                        count = 4;
                    } else if (count == 1) {
                        count = 0;
                    } else if (count == 2) {
                        count = 1;
                    } else if (count == 4) {
                        count = 3;
                    } else if (count == 3) {
                        count = 2;
                    }
                }
                if (addImg != null && addImg1 != null) {
                    if (count == 0) {
                        count = 5;
                    } else if (count == 1) {
                        count = 0;
                    } else if (count == 2) {
                        count = 1;
                    } else if (count == 3) {
                        count = 2;
                    } else if (count == 4) {
                        count = 3;
                    } else if (count == 5) {
                        count = 4;
                    }
                }
                break;
            }
            // Counts 0 to 2 open the app links, 5 opens the top banner's link, 4 opens the bottom
            // banner's link, and 3 hands off to the end ad.
            case Constants.OK_KEY:
            {
                if (count == 0) {
                    try {
                        midlet1.platformRequest(name_url[0][1]);

                    } catch (Exception ee) {
                        // If the platform request throws, the exception is logged and the menu
                        // stays as it is.
                        System.out.println("Add");
                    }
                } else if (count == 1) {
                    try {
                        midlet1.platformRequest(name_url[1][1]);
                        
                    } catch (Exception ee) {
                        System.out.println("Add");
                    }
                } else if (count == 2) {
                    try {
                        midlet1.platformRequest(name_url[2][1]);
                    } catch (Exception ee) {
                        System.out.println("Add");
                    }
                }else if (count == 5) {
                    try {
                        midlet1.platformRequest(addURL);
                        
                    } catch (Exception ee) {
                        System.out.println("Add");
                    }
                }else if (count == 4) {
                    try {
                        midlet1.platformRequest(addURL1);
                        
                    } catch (Exception ee) {
                        System.out.println("Add");
                    }
                }else if (count == 3) {

                         configHashTable = new Hashtable();
                    configHashTable.put("staticAdOnlyOnFailure", "false");
                    configHashTable.put("zoneId", "YOUR_ZONE_ID");
                    configHashTable.put("viewMandatory", "true");
                   configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                    configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                    configHashTable.put("staticAdPosition", "0");
                     configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                    configHashTable.put("showAds", "true");
                new VservManager(midlet1, configHashTable).showAtEnd();
                return;
}
                break;
            }
            default:
            {
                
            }
        }

        // Redraws so the new selection is highlighted.
        repaint();
}
       // On a small screen, every key press opens the end ad.
       if(!screen_size){
         configHashTable = new Hashtable();
                    configHashTable.put("staticAdOnlyOnFailure", "false");
                    configHashTable.put("zoneId", "YOUR_ZONE_ID");
                    configHashTable.put("viewMandatory", "true");
                   configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                    configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                    configHashTable.put("staticAdPosition", "0");
                     configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                    configHashTable.put("showAds", "true");
                new VservManager(midlet1, configHashTable).showAtEnd();
    }
          
     }
    /**
     * Counts adsReceived calls; whether it is even or odd decides which banner slot the next ad
     * fills.
     */
    int addCount=0;
   
    /**
     * Static, so all instances share one table, which is rebuilt just before each use.
     */
    static Hashtable configHashTable;
    /**
     * Errors are ignored, so any banners already shown stay on screen.
     */
    public void adsReceivedError(int errorCode) {
        
    }

    /**
     * Expects element 0 to be the banner Image and element 1 its link String. With calls numbered
     * from 0, even calls fill the top slot and odd calls fill the bottom slot. If the image is
     * null, the slot becomes null, which drops it from the arrow-key cycle, but the stored height
     * keeps its earlier value. The link is replaced in every case.
     */
    public void adsReceived(Vector vector) {
        
        // each cycle asks for two banners: the first goes on top, the second at the bottom
        if(addCount++%2==0){
        addImg = (Image) vector.elementAt(0);
            if(addImg!=null){
                // Setting this height moves the header and app rows down under the new top banner
                // on the next paint.
                top_add_height = addImg.getHeight()-AdsHeightDisplacement;
                
            }
            addURL = (String) vector.elementAt(1);
            
        }else{
            addImg1 = (Image) vector.elementAt(0);
            if(addImg1!=null){
                // Setting this height lifts the exit button above the new bottom banner on the
                // next paint.
                bottom_add_height = addImg1.getHeight()-AdsHeightDisplacement;
            }
            addURL1 = (String) vector.elementAt(1);
        }
    }

    
    
}
