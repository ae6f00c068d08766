package PrivoNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * A screen other than 320×240, in a run of the game of its own: the game ends.
 */
public class UnsupportedScreenTest {

	@Test
	public void anotherScreenSizeShowsTheLogoAndAnyKeyEndsTheGame() {
		MenuCanvas menu = Phone.menu().MC;
		menu.sizeChanged(240, 320);
		assertEquals(GameTest.LOGO, Phone.pixel(Phone.shot(240, 320, menu::paint), 120, 100));
		// Drawing the logo alone does not end the game; the key press does.
		assertFalse(Phone.ended());
		// Any key will do.
		menu.keyPressed(Constants.FIVE_KEY);
		Phone.waitUntil("the game's end", Phone::ended);
	}
}
