package PrivoNo;

import static PrivoNo.Constants.DOWN_KEY;
import static PrivoNo.Constants.LEFT_KEY;
import static PrivoNo.Constants.OK_KEY;
import static PrivoNo.Constants.RIGHT_KEY;
import static PrivoNo.Constants.RIGHT_SOFT_KEY;
import static PrivoNo.Constants.UP_KEY;
import static PrivoNo.Phone.current;
import static PrivoNo.Phone.game;
import static PrivoNo.Phone.menu;
import static PrivoNo.Phone.pixel;
import static PrivoNo.Phone.requests;
import static PrivoNo.Phone.shot;
import static PrivoNo.Phone.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.IntPredicate;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * What the game does, one test each, and the rules it rests on, in one run of the game.
 */
public class GameTest {

	static final int LOGO = 0x1e3c8c;
	// text as drawn, smoothed: dark grey, or red
	static final IntPredicate DARK = rgb -> (rgb & 0xc0c0c0) == 0, RED = rgb -> (rgb & 0xc08080) == 0xc00000;

	// a board in order but for the empty cell (15) at index empty, its tile moved to the last cell
	static int[] board(int empty) {
		int[] cells = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
		// Both writes can hit index 14, so the order matters: board(4) gives 1 2 3 4 15 6 … 14 5,
		// and board(14) is 1 to 15 in order, the solved board.
		cells[14] = empty + 1;
		cells[empty] = 15;
		return cells;
	}

	// one of the menu's own pages
	static Object page(MenuCanvas menu, String name) throws Exception {
		// getDeclaredField finds only fields that MenuCanvas itself declares, not those of a
		// superclass.
		Field field = MenuCanvas.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(menu);
	}

	// whether a pixel in the rectangle has the colour
	static boolean shows(Image image, int left, int top, int right, int bottom, IntPredicate colour) {
		// Right and bottom are exclusive.
		for (int y = top; y < bottom; y++) {
			for (int x = left; x < right; x++) {
				if (colour.test(pixel(image, x, y))) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void startFillsTheLoadingBarWritesTheAddressAndMovesOnToTheMenu() {
		JigsawWithBatman game = game(); // waits for the menu that the loading screen hands over to
		assertTrue(game.lc.TimerCount > 11);
		Image screen = shot(320, 240, game.lc::paint);
		assertEquals(LOGO, pixel(screen, 160, 60));
		assertEquals(0xff0000, pixel(screen, 209, 162)); // the end of the full bar
		// the address in red below it, centred
		assertTrue(shows(screen, 100, 170, 140, 190, RED));
		assertTrue(shows(screen, 180, 170, 220, 190, RED));
	}

	@Test
	public void menuMovesOpensTheSelectedItemAndOpensTheTouchedOne() {
		MenuCanvas menu = menu().MC;
		// Item 1 moved down twice is item 3, Help.
		menu.selectedMenu = 1;
		menu.keyPressed(DOWN_KEY);
		menu.keyPressed(DOWN_KEY);
		menu.keyPressed(OK_KEY);
		assertEquals(menu.HScreen, menu.Currentscreen);
		menu.keyPressed(RIGHT_SOFT_KEY);
		assertEquals(menu.MScreen, menu.Currentscreen);
		// Rows are OneMenuHight tall from StartPosYMenuItem, so three rows down plus 5 lands on
		// item 4.
		menu.pointerPressed(160, menu.StartPosYMenuItem + 3 * menu.OneMenuHight + 5);
		assertEquals(4, menu.selectedMenu);
		assertEquals(menu.AScreen, menu.Currentscreen);
		// a touch above the first item or below the last opens nothing
		menu.keyPressed(RIGHT_SOFT_KEY);
		menu.pointerPressed(160, menu.StartPosYMenuItem - 5);
		menu.pointerPressed(160, menu.StartPosYMenuItem + 5 * menu.OneMenuHight + 5);
		assertEquals(4, menu.selectedMenu);
		assertEquals(menu.MScreen, menu.Currentscreen);
	}

	@Test
	public void startGameShufflesThenOpensANewBoardWithTheStoredBestScore() {
		JigsawWithBatman game = menu();
		rms_counter.Set("HighScore", "9");
		// Not zero, so the check below shows that the start resets it.
		GameCanvas.CurrentScore = 4;
		game.MC.selectedMenu = 1;
		game.MC.keyPressed(OK_KEY);
		waitUntil("the shuffle", () -> current() == game.AC);
		waitUntil("the board", () -> current() == game.GC);
		assertTrue(AnimationCanvas.counter > 5);
		// A copy, because sorting in place would reorder the live board.
		int[] cells = game.GC.RandomNumberArray.clone();
		Arrays.sort(cells);
		// board(14) is 1 to 15 in order, so the shuffle is a permutation of all fifteen.
		assertArrayEquals(board(14), cells);
		assertEquals(0, GameCanvas.CurrentScore);
		assertEquals(9, GameCanvas.HighScore);
		// every new order can be slid back into place: an even count of tiles before smaller ones
		GameCanvas board = new GameCanvas(game);
		for (int round = 0; round < 20; round++) {
			board.RandomNumberArray = new int[15];
			board.ExactRandom();
			int inversions = 0;
			for (int a = 0; a < 15; a++) {
				for (int b = a + 1; b < 15; b++) {
					// The empty cell (15) is left out. With rows of three, an odd width, a slide
					// never changes the parity of this count, so only even counts can reach the
					// solved board.
					inversions += board.RandomNumberArray[a] != 15 && board.RandomNumberArray[b] != 15 && board.RandomNumberArray[a] > board.RandomNumberArray[b] ? 1 : 0;
				}
			}
			assertEquals(0, inversions % 2);
		}
	}

	@Test
	public void playSlidesTheFiredOrTouchedTileIntoTheEmptyCellAndCountsIt() {
		JigsawWithBatman game = menu();
		game.StartGameScreen();
		GameCanvas board = game.GC;
		board.RandomNumberArray = board(4);
		GameCanvas.CurrentScore = 0;
		board.keyPressed(RIGHT_KEY);
		board.keyPressed(RIGHT_KEY);
		board.keyPressed(DOWN_KEY);
		// From cell 1, right twice and down once reaches cell 6 (index 5), beside the empty index
		// 4.
		board.keyPressed(OK_KEY);
		assertEquals(6, board.RandomNumberArray[4]);
		assertEquals(15, board.RandomNumberArray[5]);
		assertEquals(1, GameCanvas.CurrentScore);
		// a touch on tile 9, below the empty cell, once the board holds its banner, which a touch measures
		waitUntil("the banner", () -> board.addImg != null);
		// Two cells across and two down is index 2 * 3 + 2 = 8; the extra 10 lands inside the
		// cell.
		board.pointerPressed(board.StartCellX + 2 * board.CellW + 10, board.StartCellY + 2 * board.CellH + 10);
		assertEquals(9, board.RandomNumberArray[5]);
		assertEquals(15, board.RandomNumberArray[8]);
		assertEquals(2, GameCanvas.CurrentScore);
		// a touch on a top-row tile, which no banner covers on the board
		board.pointerPressed(board.StartCellX + 10, board.StartCellY + 10);
		// Index 0 is not beside the empty index 8, so only the selection moves.
		assertEquals(1, board.selectedMenu);
		// the back button
		board.pointerPressed(315, 235);
		waitUntil("the menu", () -> current() == game.MC);
	}

	@Test
	public void theLastSlideOpensTheResultAndStoresFewerAttemptsAsTheBestScore() {
		JigsawWithBatman game = menu();
		rms_counter.Set("HighScore", "5");
		game.StartGameScreen();
		GameCanvas board = game.GC;
		board.RandomNumberArray = board(13);
		// Cell 15 (index 14) holds tile 14, beside the empty index 13; sliding it solves the board
		// on the third attempt.
		board.selectedMenu = 15;
		GameCanvas.CurrentScore = 2;
		board.keyPressed(OK_KEY);
		waitUntil("the result", () -> current() == game.RC);
		// Three attempts beat the stored 5.
		assertEquals("3", rms_counter.Get("HighScore"));
		ResultCanvas result = game.RC;
		waitUntil("the banner", () -> result.addImg != null);
		result.keyPressed(OK_KEY);
		assertEquals(1, result.counter);
		assertTrue(shows(shot(320, 240, result::paint), 100, 80, 220, 130, DARK));
		// a touch at the top, where the result screen shows no banner
		result.pointerReleased(160, 10);
		assertEquals(1, result.selectedMenu);
		// the back button, which runs the right soft key, with the bottom banner selected
		result.keyPressed(DOWN_KEY);
		result.pointerReleased(315, 235);
		assertEquals(1, result.selectedMenu);
		waitUntil("the menu", () -> current() == game.MC);
	}

	@Test
	public void disclaimerScrollsUpOverTimeAndGoesBack() throws Exception {
		MenuCanvas menu = menu().MC;
		DisclamerScreen page = (DisclamerScreen) page(menu, "DPage");
		menu.selectedMenu = 2;
		menu.keyPressed(OK_KEY);
		assertEquals(menu.DScreen, menu.Currentscreen);
		// A one-element array, because the lambda can only capture effectively final locals; it
		// keeps the last y seen.
		int[] last = { page.Disclaimery };
		waitUntil("the text scrolling up", () -> {
			int y = page.Disclaimery;
			boolean up = y < last[0];
			last[0] = y;
			return up;
		});
		menu.keyPressed(RIGHT_SOFT_KEY);
		assertEquals(menu.MScreen, menu.Currentscreen);
	}

	@Test
	public void helpShowsItsTextInRowsAndGoesBack() throws Exception {
		MenuCanvas menu = menu().MC;
		HelpScreen page = (HelpScreen) page(menu, "HPage");
		// Cleared, so the wait below cannot pass on rows left by an earlier test.
		page.Helparray = null;
		menu.selectedMenu = 3;
		menu.keyPressed(OK_KEY);
		assertEquals(menu.HScreen, menu.Currentscreen);
		waitUntil("the help text", () -> page.Helparray != null);
		assertArrayEquals(new String[] { "How to use application:", "1. Launch application by clicking the app icon.",
				"2. Select Start Game to begin.", "3. Arrange the scattered Image to win." }, page.Helparray);
		menu.pointerReleased(315, 235);
		assertEquals(menu.MScreen, menu.Currentscreen);
	}

	@Test
	public void aboutShowsItsTextAndGoesBack() {
		MenuCanvas menu = menu().MC;
		menu.selectedMenu = 4;
		menu.keyPressed(OK_KEY);
		assertEquals(menu.AScreen, menu.Currentscreen);
		assertTrue(shows(shot(320, 240, menu::paint), 100, 35, 220, 130, DARK));
		menu.keyPressed(RIGHT_SOFT_KEY);
		assertEquals(menu.MScreen, menu.Currentscreen);
	}

	@Test
	public void aFireOnABannerAsksThePhoneToOpenItsAddress() throws Exception {
		JigsawWithBatman game = menu();
		MenuCanvas menu = game.MC;
		assertEquals(30, menu.addImg.getHeight());
		// Cleared, so only this test's requests count.
		requests.clear();
		menu.selectedMenu = 1;
		// Up from item 1 selects the top banner (0).
		menu.keyPressed(UP_KEY);
		menu.keyPressed(OK_KEY);
		waitUntil("the menu's banner", () -> requests.contains("http://www.ads-home.example/"));
		GameCanvas board = new GameCanvas(game);
		waitUntil("the board's banner address", () -> board.addURL1.length() > 0);
		// 16 is the board's bottom banner.
		board.selectedMenu = 16;
		board.keyPressed(OK_KEY);
		waitUntil("the board's banner", () -> requests.contains("http://www.studio.example/"));
		requests.clear();
		ResultCanvas result = new ResultCanvas(game);
		waitUntil("the result's banner address", () -> result.addURL1.length() > 0);
		// A touch in the bottom banner selects it (2) and fires it.
		result.pointerReleased(100, 225);
		assertEquals(2, result.selectedMenu);
		waitUntil("the result's banner", () -> requests.contains("http://www.studio.example/"));
		requests.clear();
		menu.Currentscreen = menu.HScreen;
		menu.keyPressed(OK_KEY);
		waitUntil("the help screen's banner", () -> requests.contains("http://www.ads-home.example/"));
		// a cycle's two banners from the ad library: the first on top, the second at the bottom
		menu.adsReceived(Phone.banner("http://www.ads-home.example/top"));
		menu.adsReceived(Phone.banner("http://www.ads-home.example/bottom"));
		assertEquals("http://www.ads-home.example/top", menu.addURL);
		assertEquals("http://www.ads-home.example/bottom", menu.addURL1);
		// the game is shared by the tests: back to the banners the others fire
		menu.adsReceivedError(0);
	}

	@Test
	public void aTileSlidesOnlyIntoAnEmptyCellBesideItInItsRowOrColumn() {
		GameCanvas board = new GameCanvas(game());
		// the tiles above, below, left and right of the empty cell in the middle of the second row
		for (int cell : new int[] { 2, 8, 4, 6 }) {
			board.RandomNumberArray = board(4);
			board.selectedMenu = cell;
			GameCanvas.CurrentScore = 0;
			board.CheckEmptySpace();
			assertEquals(cell, board.RandomNumberArray[4]);
			assertEquals(15, board.RandomNumberArray[cell - 1]);
			assertEquals(1, GameCanvas.CurrentScore);
		}
		assertStays(board, 3, 3); // a row's last tile, the empty cell at the next row's start
		assertStays(board, 2, 4); // a row's first tile, the empty cell at the row above's end
		assertStays(board, 0, 15); // no empty cell beside it
		assertStays(board, 4, 5); // the empty cell itself
	}

	/**
	 * Nothing may change: the board is still board(empty) and no attempt is counted.
	 */
	static void assertStays(GameCanvas board, int empty, int cell) {
		board.RandomNumberArray = board(empty);
		board.selectedMenu = cell;
		GameCanvas.CurrentScore = 0;
		board.CheckEmptySpace();
		assertArrayEquals(board(empty), board.RandomNumberArray);
		assertEquals(0, GameCanvas.CurrentScore);
	}

	@Test
	public void aFirstWinIsStoredAndMoreAttemptsLeaveTheBestScore() {
		GameCanvas board = new GameCanvas(game());
		board.RandomNumberArray = board(14);
		// With HighScore 0, as before any win, the 8 attempts are stored whatever they are.
		GameCanvas.HighScore = 0;
		GameCanvas.CurrentScore = 8;
		board.GameOverChecker();
		assertEquals("8", rms_counter.Get("HighScore"));
		GameCanvas.CurrentScore = 9;
		board.GameOverChecker();
		assertEquals("8", rms_counter.Get("HighScore"));
		assertEquals(8, GameCanvas.HighScore);
	}

	@Test
	public void theSelectionWrapsRoundThroughTheBanners() {
		JigsawWithBatman game = menu();
		// the menu: the top banner (0), the five items, the bottom banner (6)
		MenuCanvas menu = game.MC;
		menu.selectedMenu = 1;
		// Up from item 1: the top banner, then wrap round to the bottom banner, then item 5.
		int[] menuUps = { 0, 6, 5 };
		for (int selected : menuUps) {
			menu.keyPressed(UP_KEY);
			assertEquals(selected, menu.selectedMenu);
		}
		menu.selectedMenu = 6;
		menu.keyPressed(DOWN_KEY);
		assertEquals(0, menu.selectedMenu);
		// the board: fifteen cells in rows of three, then the bottom banner (16)
		GameCanvas board = new GameCanvas(game);
		// Up from the top row goes to the banner, and up from the banner goes to cell 13, the last
		// row's first cell. Left from cell 1 also wraps to the banner, and down moves by one row
		// of three (5 to 8).
		int[][] moves = { { 1, UP_KEY, 16 }, { 16, UP_KEY, 13 }, { 14, DOWN_KEY, 16 }, { 16, DOWN_KEY, 1 },
				{ 1, LEFT_KEY, 16 }, { 16, RIGHT_KEY, 1 }, { 5, DOWN_KEY, 8 } };
		for (int[] move : moves) {
			board.selectedMenu = move[0];
			board.keyPressed(move[1]);
			assertEquals(move[2], board.selectedMenu);
		}
		// the result: VIEW RESULT (1) and the bottom banner (2)
		ResultCanvas result = new ResultCanvas(game);
		result.keyPressed(UP_KEY);
		assertEquals(2, result.selectedMenu);
		result.keyPressed(DOWN_KEY);
		assertEquals(1, result.selectedMenu);
	}

	@Test
	public void helpAndDisclaimerBreakTheirTextAtTheMarksAndAtTheWidth() {
		game();
		Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// '!' starts a new row, and the spaces in "Rules :" and "tile s." are gone from the rows.
		String marked = "Rules : !1. Slide the tile s. ! 2. Win.";
		String[] rows = { "Rules:", "1. Slide the tiles.", "2. Win." };
		assertArrayEquals(rows, HelpScreen.getTextRows(marked, font, 320));
		assertArrayEquals(rows, DisclamerScreen.getTextRows(marked, font, 320));
		String words = "aa bb cc dd ee";
		String[] wrapped = { "aa bb", "cc dd", "ee" };
		// Exactly the width of "aa bb", so adding " cc" overflows and wraps.
		int width = font.stringWidth("aa bb");
		assertArrayEquals(wrapped, HelpScreen.getTextRows(words, font, width));
		assertArrayEquals(wrapped, DisclamerScreen.getTextRows(words, font, width));
	}

	@Test
	public void everyScreenShowsTheLogoOnAnotherScreenSize() {
		JigsawWithBatman game = game();
		LoadingCanvas loading = new LoadingCanvas(game);
		MenuCanvas menu = new MenuCanvas(game);
		AnimationCanvas shuffle = new AnimationCanvas(game);
		GameCanvas board = new GameCanvas(game);
		ResultCanvas result = new ResultCanvas(game);
		loading.sizeChanged(240, 320);
		menu.sizeChanged(240, 320);
		shuffle.sizeChanged(240, 320);
		board.sizeChanged(240, 320);
		result.sizeChanged(240, 320);
		for (Consumer<Graphics> screen : Arrays.<Consumer<Graphics>> asList(loading::paint, menu::paint, shuffle::paint, board::paint, result::paint)) {
			assertEquals(LOGO, pixel(shot(240, 320, screen), 120, 100));
		}
	}
}
