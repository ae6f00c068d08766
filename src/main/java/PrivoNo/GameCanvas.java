/*
 * Runs a sliding-tile puzzle on a 5-row by 3-column grid cut from a sprite sheet, with a banner ad
 * slot below the grid and an optional one above it. The board is the RandomNumberArray permutation
 * of 1 to 15, shuffled by ExactRandom into a solvable order, where 15 marks the empty cell. Key
 * and touch input move selectedMenu over cells 1 to 15 and ad slots 0 and 16; OK on a cell runs
 * CheckEmptySpace, which slides that tile into an adjacent gap, counts a move and lets
 * GameOverChecker store the fewest-move score. Two background threads keep the ad images and URLs
 * filled, from GetAds callbacks or a bundled fallback image. On any screen other than the fixed
 * canvas size, painting shows only a notice and input opens an end ad through VservManager.
 */
package PrivoNo;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

public class GameCanvas extends Canvas implements AdsObserver {

    Timer AnimationTimer;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int OneMenuHight = 30;
    int MenuGap = 0;
    /**
     * Board in row-major order: index i is grid cell i + 1, and the value is the tile number shown
     * there, so value v is drawn with sprite frame v - 1. The value 15 is the empty cell. All
     * entries start at 0, which ExactRandom depends on when it checks for repeats.
     */
    int[] RandomNumberArray = new int[15];
    int MaxMenuItem = 15;
    int IncermentDecrement = 3;
    int StartPosXMenuItem = screenW / 2;
    int StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;
    String addURL = "";
    String addURL1 = "";
    /**
     * Selection index: 1 to 15 are grid cells counted row by row, 0 is the top ad slot and
     * MaxMenuItem + 1 (16) is the bottom ad slot.
     */
    int selectedMenu = 1;
    // top ad / bottom ad shown on the screen
    boolean isAsdOn[] = {false, true};
    Vector v = null;
    Vector v1 = null;
    /**
     * Lowest and highest selectedMenu values the arrow keys may reach. selectedMenuMinMaxValue
     * sets them from isAsdOn, and the Handle methods wrap around at them.
     */
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    Image MenuImage[] = new Image[MaxMenuItem];
    Image logo;
    Image MenuImageSelected[] = new Image[MaxMenuItem];
    Image BackGround;
    Image addImg = null;
    Image addImg1 = null;
    JigsawWithBatman AppMidlet;
    /**
     * Vertical offset added to both ad positions when drawing. It stays 0 here, so the ads sit
     * flush with the screen edges.
     */
    int AdsHeightDisplacement = 0;
    private GetAds getAds = null;
    private GetAds getAds1 = null;
    /**
     * True only when the canvas matches Constants.CANVAS_WIDTH by Constants.CANVAS_HEIGHT.
     * Painting and input take the game path only in that case.
     */
    boolean screen_size;
    /**
     * Cell size in pixels, taken from the sprite sheet divided by MAXRow and MAXCol, so the sheet
     * must hold exactly 5 rows by 3 columns of frames.
     */
    int CellH;
    int CellW;
    int StartCellX;
    int StartCellY;
    /**
     * Moves made in the current game. HighScore holds the lowest move count saved so far, with 0
     * meaning no record.
     */
    static int CurrentScore;
    static int HighScore;
    int MAXRow = 5;
    int MAXCol = 3;
    Image ImageBeforeSprite;
    Sprite SpriteImage;
    /**
     * Working values for calculateSelectionitem: the grid origin and the 1-based column and row of
     * the last touch.
     */
    int CalculateScreenX;
    int CalculateScreenY;
    int TempCalculateScreenX;
    int TempCalculateScreenY;
    // configuration for the VservManager
    static Hashtable configHashTable;

    /**
     * Only the flag and the stored size change here. StartCellX and the cell sizes stay as the
     * constructor computed them.
     */
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
        this.screenH = h;
        this.screenW = w;
    }

    public GameCanvas(JigsawWithBatman appMidlet) {
        System.out.println("1");
        setFullScreenMode(true);
         if (screenW == Constants.CANVAS_WIDTH && screenH == Constants.CANVAS_HEIGHT) {
            screen_size = true;
            System.out.println("2");
        } else {
            screen_size = false;
        }
        this.AppMidlet = appMidlet;
        // Both ad fetchers get this canvas as their AdsObserver, so their results arrive through
        // adsReceived and adsReceivedError.
        this.getAds = new GetAds(this.AppMidlet, "YOUR_AD_APP_ID", getWidth(), getHeight(), this);
        this.getAds1 = new GetAds(this.AppMidlet, "YOUR_AD_APP_ID", getWidth(), getHeight(), this);
        getAdd();
        System.out.println("3");
        // LoadImage must run before the cell sizes below are set, because CellH and CellW come
        // from the sprite sheet's size; spriteEffect in turn needs them to slice frames.
        LoadImage();
        System.out.println("4");
        this.CellH = ImageBeforeSprite.getHeight() / MAXRow;
        System.out.println(CellH);
        this.CellW = ImageBeforeSprite.getWidth() / MAXCol;
        System.out.println(CellW);
        // Centres the grid horizontally. For example, a 240-pixel screen with 60-pixel cells gives
        // (240 - 180) / 2 = 30.
        this.StartCellX = (screenW - (MAXCol * CellW)) / 2;
        System.out.println(StartCellX);
        this.StartCellY = 5;
        System.out.println(StartCellY);
        spriteEffect();
        System.out.println("9");
        startTimer();
        System.out.println("10");
        selectedMenuMinMaxValue();
        System.out.println("11");
        checkAdd();
        ExactRandom();
        CurrentScore = 0;
        // An empty stored value means no record yet. A value that is not a number is ignored, and
        // HighScore keeps whatever the static field held before.
        String str1 = rms_counter.Get("HighScore");
        if (str1.length() == 0) {
            HighScore = 0;
            System.out.println("HighScore : " + HighScore);
        } else {
            try {
                HighScore = Integer.parseInt(str1);
                System.out.println("HighScore : " + HighScore);
            } catch (NumberFormatException e) {
            }
        }
    }

    /**
     * With the default isAsdOn of {false, true} this gives a range of 1 to 16: the bottom ad slot
     * can be selected and the top one cannot.
     */
    void selectedMenuMinMaxValue() {
        if (isAsdOn[0]) {    // if top add is on the screen then 
            selectedMenuMinValue = 0;
        } else {      // if top add is not on the screen then 
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1]) {   // if bottom add is on the screen then 
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {      // if bottom add is not on the screen then 
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    private void checkAdd() {
        // Polls about every millisecond and loads the bundled fallback banner while addImg is
        // still null. addImg1 is filled only within the same check, so it is loaded together with
        // addImg.
        Thread thread = new Thread(new Runnable() {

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
        });
        thread.start();
    }

    private void getAdd() {
        // Asks both fetchers for a new banner every 30 seconds for as long as the application
        // runs. Any exception is swallowed so the loop keeps going.
        Thread thread = new Thread(new Runnable() {

            public void run() {
                while (true) {
                    try {
                        getAds.getAdsBannerInThread();
                        getAds1.getAdsBannerInThread();
                        Thread.sleep(30 * 1000);
                    } catch (Exception ee) {
                    }
                }
            }
        });
        thread.start();
    }

    void LoadImage() {
        try {
            ImageBeforeSprite = Image.createImage("/res/item/sprite.png");
            BackGround = Image.createImage("/res/background.png");
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    void spriteEffect() {
        SpriteImage = new Sprite(ImageBeforeSprite, CellW, CellH);
    }

    void startTimer() {
        // The null check keeps a second call from starting another timer. GameAnimation runs after
        // a 500 ms delay and then every 500 ms.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new GameAnimation(this), 500, 500);
        }
    }

    void endTimer() {
    }

    public void paint(Graphics g) {
        if (screen_size) {
            g.setColor(0xffffff);
            g.fillRect(0, 0, screenW, screenH);
            drawBackground(g);
            drawAdd(g);
            drawBack(g);
            drawMenuItem(g);
        }
        else {
            g.setColor(0xffffff);
            g.fillRect(0, 0, screenW, screenH);
            try {
                // The logo is loaded again on every repaint of the unsupported-size screen.
                this.logo = Image.createImage("/res/logo.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            g.drawImage(this.logo, screenW / 2, screenH / 2 - 2 * this.logo.getHeight(), Graphics.HCENTER | Graphics.TOP);
            g.setColor(0x00000000);
            g.drawString("SIZE NOT SUPORTED", screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.TOP);
        }

    }

    private void drawBackground(Graphics g) {
        g.drawImage(BackGround, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    private void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Draws a yellow highlight behind whichever ad slot is selected, but draws only the bottom
     * image, addImg1. Before the ad images exist the size calls on null throw, and the catch
     * leaves the ad area blank.
     */
    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == 0) {
                g.setColor(0xf6ea2e);
                g.fillRect(0, -AdsHeightDisplacement, addImg.getWidth(), addImg.getHeight() + 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(0xf6ea2e);
                g.fillRect(0, screenH - addImg1.getHeight() - 2 + AdsHeightDisplacement, addImg1.getWidth(), addImg1.getHeight());
            }
            g.drawImage(addImg1, 0, screenH - addImg1.getHeight() + AdsHeightDisplacement, 0);
        } catch (Exception e) {
        }
    }

    private void drawMenuItem(Graphics g) {
        int TempStartCellY = StartCellY;
        int k = 0;
        // Walks the 15 cells row by row. k is the 0-based cell index, so cell k + 1 is the one
        // that matches selectedMenu.
        for (int i = 0; i < MAXRow; i++) {
            int TempStartCellX = StartCellX;

            for (int j = 0; j < MAXCol; j++) {
                System.out.println("k =" + k);
                // Tile value 15 gives frame 14, the empty cell, which is left unpainted so the
                // background shows through.
                if ((RandomNumberArray[k] - 1 != 14)) {   /// 14 -- empty space
                    SpriteImage.setFrame(RandomNumberArray[k] - 1);
                    SpriteImage.setPosition(TempStartCellX, TempStartCellY);
                    SpriteImage.paint(g);
                }
                if (k + 1 == selectedMenu) {
                    // The selected cell gets a 2-pixel yellow border drawn as four strips: top,
                    // right, bottom and left.
                    g.setColor(0xf6ea2e);
                    g.fillRect(TempStartCellX, TempStartCellY, CellW, 2);
                    g.fillRect(TempStartCellX + CellW - 2, TempStartCellY, 2, CellH);
                    g.fillRect(TempStartCellX, TempStartCellY + CellH - 2, CellW, 2);
                    g.fillRect(TempStartCellX, TempStartCellY, 2, CellH);
                }
                TempStartCellX += CellW;
                k++;
            }
            TempStartCellY += CellH;
        }

    }

    /**
     * serviceRepaints forces the pending paint to finish before the caller continues.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * Returns a value from st up to end - 1. For example, random(1, 16) maps the remainder 0..14
     * to 1..15.
     */
    public int random(int st, int end) {
        //generates the random numbers corresponding to the random brick 

        Random random = new Random();
        int no = Math.abs(random.nextInt());
        return st + (no % (end - st));
    }

    public void ExactRandom() {

        int i = 0;
        boolean UnfilledArray = true;
        boolean Found = false;

        // Draws values until all 15 slots hold distinct numbers, dropping any value already
        // present. Because unfilled slots are 0 and draws are at least 1, the repeat check never
        // matches an empty slot.
        while (UnfilledArray == true) {
            int RandomNumber = random(1, 16);
            System.out.println("RandomNumber =" + RandomNumber);

            // Check whether the number has already been generated
            for (int j = 0; j < 15; j++) {
                if (RandomNumberArray[j] == RandomNumber) {
                    Found = true;
                    break;
                }
            }

            if (Found) {             // if number already appeared then set Found to false
                Found = false;
            } else {          // if number never occured then set  current element to the Randon number element
                RandomNumberArray[i] = RandomNumber;
                System.out.println("i =" + i);
                System.out.println("RandomNumberArray =" + RandomNumberArray[i]);
                i++;
            }
            if (i > 14) { // if the array is filled with random numbers Exit from the loop
                System.out.println("i =" + i);
                UnfilledArray = false;
            }
        }
        // an odd count of tiles before smaller ones can never be slid back into order: swapping two tiles evens it
        int inversions = 0;
        for (int a = 0; a < 15; a++) {
            for (int b = a + 1; b < 15; b++) {
                // The empty cell (15) is left out of the count. With an odd grid width of 3,
                // parity alone decides whether the board can be solved.
                if (RandomNumberArray[a] != 15 && RandomNumberArray[b] != 15 && RandomNumberArray[a] > RandomNumberArray[b]) {
                    inversions++;
                }
            }
        }
        if (inversions % 2 != 0) {
            // The swap uses slots 0 and 1 unless one of them holds the empty cell, in which case
            // slot 2 takes its place. Either way two real tiles trade places, which changes the
            // inversion count by an odd amount and makes it even.
            int first = (RandomNumberArray[0] == 15) ? 2 : 0;
            int second = (RandomNumberArray[1] == 15) ? 2 : 1;
            int temp = RandomNumberArray[first];
            RandomNumberArray[first] = RandomNumberArray[second];
            RandomNumberArray[second] = temp;
        }
    }

    void CheckEmptySpace() {
        boolean BreakFunction = false;
        // Acts only when the selected cell holds a tile. Each direction is checked in order (up,
        // down, left, right), and BreakFunction stops after the first swap, so one press moves at
        // most one tile.
        if (RandomNumberArray[selectedMenu - 1] - 1 != 14) {

            // Checking for the empty space upwards

            if (((selectedMenu - MAXCol) > 0) && (RandomNumberArray[(selectedMenu - MAXCol) - 1] - 1 == 14) && !BreakFunction) {

                int temp = RandomNumberArray[(selectedMenu - MAXCol) - 1];
                RandomNumberArray[(selectedMenu - MAXCol) - 1] = RandomNumberArray[(selectedMenu) - 1];
                RandomNumberArray[(selectedMenu) - 1] = temp;
                CurrentScore++;
                BreakFunction = true;
            }
            // Checking for the empty space downwards
            if (((selectedMenu + MAXCol) < MaxMenuItem + 1) && !BreakFunction) {
                if (RandomNumberArray[(selectedMenu + MAXCol) - 1] - 1 == 14 && !BreakFunction) {
                    int temp = RandomNumberArray[(selectedMenu + MAXCol) - 1];
                    RandomNumberArray[selectedMenu + MAXCol - 1] = RandomNumberArray[(selectedMenu) - 1];
                    RandomNumberArray[(selectedMenu) - 1] = temp;
                    CurrentScore++;
                    BreakFunction = true;

                }
            }
            // Checking for the empty space leftwards
            if (((selectedMenu - 1) % (MAXCol)) != 0) { // check if the current element is not in the first column
                if (!BreakFunction) {
                    if (RandomNumberArray[selectedMenu - 1 - 1] - 1 == 14) {
                        if (!BreakFunction) {
                            int temp = RandomNumberArray[selectedMenu - 1 - 1];
                            RandomNumberArray[selectedMenu - 1 - 1] = RandomNumberArray[(selectedMenu) - 1];
                            RandomNumberArray[(selectedMenu) - 1] = temp;
                            CurrentScore++;
                            BreakFunction = true;
                        }
                    }
                }
            }
            // Checking for the empty space rightwards

            if ((selectedMenu % MAXCol) != 0) {  // check if the current element is not in the last column
                if (!BreakFunction) {
                    // For a 1-based cell n, index n is the cell to its right. Cell 5 checks index
                    // 5 (cell 6).
                    if (RandomNumberArray[selectedMenu] - 1 == 14) {
                        if (!BreakFunction) {
                            int temp = RandomNumberArray[selectedMenu];
                            RandomNumberArray[selectedMenu] = RandomNumberArray[(selectedMenu) - 1];
                            RandomNumberArray[(selectedMenu) - 1] = temp;
                            CurrentScore++;
                            BreakFunction = true;
                        }
                    }
                }
            }
        }
        // Runs after every OK on a cell, even when no tile moved.
        GameOverChecker();
    }

    /**
     * The board is solved when 14 cells hold their own numbers. The remaining value, 15, must then
     * sit in the last cell.
     */
    void GameOverChecker() {
        int counter = 0;
        for (int i = 0; i < 15; i++) {
            if (RandomNumberArray[i] == i + 1) {
                counter++;
            }
            if (counter == 14) {
                System.out.println("GAME OVER");
                // Fewer moves is better, so the stored record is replaced when the new count is
                // lower or equal, or when no record exists (0).
                if (HighScore >= CurrentScore || HighScore == 0) {
                    HighScore = CurrentScore;
                    rms_counter.Set("HighScore", HighScore + "");
                }
                AppMidlet.StartResultAnimation();
            }
        }

    }

    public void keyPresssedMenu(int keyCode) {
        if (screen_size) {
            switch (keyCode) {
                case Constants.RIGHT_SOFT_KEY:
                    ShowMenu();
                    break;

                case Constants.OK_KEY:
                    HandelOKKey();
                    break;

                case Constants.RIGHT_KEY:
                    HandleRight();
                    System.out.println("selectedMenu =" + selectedMenu);
                    break;

                case Constants.LEFT_KEY:
                    HandleLeft();
                    System.out.println("selectedMenu =" + selectedMenu);
                    break;

                case Constants.DOWN_KEY:
                    HandleDown();
                    System.out.println("selectedMenu =" + selectedMenu);
                    break;

                case Constants.UP_KEY:
                    HandleUp();
                    System.out.println("selectedMenu =" + selectedMenu);
                    break;

            }
        }
    }

    protected void keyPressed(int keyCode) {

        // Each key press on a supported screen is handled and then repainted at once through
        // mypaint.
        if (screen_size) {
            keyPresssedMenu(keyCode);
            mypaint();
        }

        if (!screen_size) {
            // On an unsupported screen, any key builds the VservManager settings and calls
            // showAtEnd instead of playing.
            configHashTable = new Hashtable();
            configHashTable.put("staticAdOnlyOnFailure", "false");
            configHashTable.put("zoneId", "YOUR_ZONE_ID");
            configHashTable.put("viewMandatory", "true");
            configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
            configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
            configHashTable.put("staticAdPosition", "0");
            configHashTable.put("staticAdTemplate", "staticAd_end.txt");
            configHashTable.put("showAds", "true");
            new VservManager(AppMidlet, configHashTable).showAtEnd();
        }
    }

    private void HandleUp() {
        // I have 15 menus
        if (selectedMenu == 1) {
            selectedMenu = (selectedMenu - IncermentDecrement) + 2;
        } else if (selectedMenu == 2) {
            selectedMenu = (selectedMenu - IncermentDecrement) + 1;
        } else {
            selectedMenu -= IncermentDecrement;
        }
        // this is for add screen
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleDown() {
        // Any cell in the bottom row goes to the bottom ad slot: 13 + 3, 14 + 3 - 1 and 15 + 3 - 2
        // all give 16. From 16, adding 3 passes the maximum and wraps to the minimum.
        if (selectedMenu == 14) {
            selectedMenu = (selectedMenu + IncermentDecrement) - 1;
        } else if (selectedMenu == 15) {
              selectedMenu = (selectedMenu + IncermentDecrement) - 2;
        } else {
            selectedMenu += IncermentDecrement;
        }
        if (selectedMenu > selectedMenuMaxValue) { // this is for add screen
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void HandleLeft() {
        // Left and right step through the same row-major numbering, so moving past a row's end
        // continues on the next row, and past the ends it reaches the ad slots.
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) { // this is for add screen
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleRight() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) { // this is for add screen
            selectedMenu = selectedMenuMinValue;
        }
    }

    void ShowMenu() {
        // Leaving to the menu throws away the move count of the current game.
        CurrentScore = 0;
        AppMidlet.StartMenuScreen();
    }

    private void HandelOKKey() {
        // Slots 0 and 16 open their ad URLs through the platform. Any cell index slides its tile.
        if (selectedMenu == 0) {
            try {
                AppMidlet.platformRequest(addURL);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        } else if (selectedMenu == MaxMenuItem + 1) {
            try {
                AppMidlet.platformRequest(addURL1);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        } else {
            CheckEmptySpace();
        }
    }

    void calculateSelectionitem(int x, int y) {
        int XDistance = 0;
        int YDistance = 0;
        System.out.println("temp :" + CellW);

        CalculateScreenX = StartCellX;
        CalculateScreenY = StartCellY;
        System.out.println("X :" + x + "\nY :" + y);
        System.out.println("CalculateScreenX :" + CalculateScreenX + "\nCalculateScreenY :" + CalculateScreenY);
        XDistance = (x - CalculateScreenX);
        YDistance = (y - CalculateScreenY);
        System.out.println("XDistance :" + XDistance + "\nYDistance :" + YDistance);
        // Turns the touch offset into a 1-based column and row by rounding up. For example, with
        // StartCellX 30 and CellW 60, x = 100 gives an offset of 70, 70 / 60 = 1, and the
        // remainder 10 raises it to column 2.
        TempCalculateScreenX = (XDistance / CellW);
        TempCalculateScreenY = (YDistance / CellH);
        System.out.println("TempCalculateScreenX Before : " + TempCalculateScreenX + "\nTempCalculateScreenY Before :" + TempCalculateScreenY);
        if ((XDistance % CellW) != 0) {
            TempCalculateScreenX++;
        }
        if ((YDistance % CellH) != 0) {
            TempCalculateScreenY++;
        }
        System.out.println("TempCalculateScreenX " + TempCalculateScreenX + "\nTempCalculateScreenY :" + TempCalculateScreenY);
        int k = 1;
        for (int i = 1; i <= MAXRow; i++) {
            for (int j = 1; j <= MAXCol; j++) {
                if (i == TempCalculateScreenY && j == TempCalculateScreenX) {
                    // Touches on or left of StartCellX, or on or above StartCellY, select nothing.
                    // Touches past the grid give a column or row with no match in the loop.
                    if (x > StartCellX && y > StartCellY) {
                        selectedMenu = k;
                        HandelOKKey();
                    }
                }
                k++;
            }

        }

        // Counts as the bottom ad: any point in the ad's height band that lies above the back
        // button, or left of it. Slot 16 is then opened through the same path as the OK key.
        if (((y > screenH - addImg.getHeight() && y < screenH - LoadingCanvas.back.getHeight())) || (x < screenW - LoadingCanvas.back.getWidth() && y > screenH - addImg.getHeight())) {
            selectedMenu = MaxMenuItem + 1;
            keyPressed(Constants.OK_KEY);
        } else if (isAsdOn[0] && y > 0 && y < addImg.getHeight()) {
            selectedMenu = 0;
            keyPressed(Constants.OK_KEY);
        } else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            AppMidlet.StartMenuScreen();

        }
        mypaint();
    }

    protected void pointerPressed(int x, int y) {
        if (screen_size) {
            System.out.println("menu X = " + x + " y = " + y);
            calculateSelectionitem(x, y);
            // calculateSelectionitem has already repainted. This second call makes no further
            // change to the board.
            mypaint();
        }

         if (!screen_size) {
            configHashTable = new Hashtable();
            configHashTable.put("staticAdOnlyOnFailure", "false");
            configHashTable.put("zoneId", "YOUR_ZONE_ID");
            configHashTable.put("viewMandatory", "true");
            configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
            configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
            configHashTable.put("staticAdPosition", "0");
            configHashTable.put("staticAdTemplate", "staticAd_end.txt");
            configHashTable.put("showAds", "true");
            new VservManager(AppMidlet, configHashTable).showAtEnd();
        }
    }

    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            mypaint();
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * The vector's first element is taken as the banner image and its second as the click URL. The
     * same pair fills both the top and bottom slots.
     */
    public void adsReceived(Vector vctr) {
        this.addImg = (Image) vctr.elementAt(0);
        this.addURL = (String) vctr.elementAt(1);
        this.addImg1 = (Image) vctr.elementAt(0);
        this.addURL1 = (String) vctr.elementAt(1);
    }

    public void adsReceivedError(int i) {
        try {
            // On a fetch error both slots fall back to the bundled banner and its fixed URL.
            this.addImg1 = this.addImg = Image.createImage("/res/add.png");
            this.addURL = "http://www.studio.example/";
            this.addURL1 = "http://www.studio.example/";
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
