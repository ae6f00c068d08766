package Ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import PrivoNo.Phone;

/**
 * The exit screen, in a run of the game of its own: its Exit ends the game, so that test comes last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ExitScreenTest {

	static final int EXIT = 0x962828, BANNER = 0xf08c1e;

	/**
	 * Named to sort after the other test: NAME_ASCENDING runs it last, because its Exit ends the
	 * game.
	 */
	@Test
	public void fireOnAnAppOpensItsStorePageAndFireOnExitEndsTheGame() {
		AdCanvas exit = Phone.exitScreen();
		exit.keyPressed(-5);
		Phone.waitUntil("the first app's store page", () -> Phone.requests.contains("http://store.ovi.com/content/301585"));
		// Up from the first app (0) wraps round to the last entry (3), which is Exit.
		exit.keyPressed(-1);
		assertEquals(3, exit.count);
		assertFalse(Phone.ended());
		exit.keyPressed(-5);
		Phone.waitUntil("the game's end", Phone::ended);
	}

	@Test
	public void exitScreenWrapsRoundWithAndWithoutBanners() throws Exception {
		AdCanvas exit = Phone.exitScreen();
		// Without banners there are four entries (0 to 3); with both banners there are six (0 to
		// 5). Down from the last and up from the first both wrap.
		assertMoves(exit, new int[] { 1, 2, 3, 0 }, 3);
		assertEquals(EXIT, Phone.pixel(Phone.shot(320, 240, exit::paint), 160, 235));
		// a cycle's two banners: the first on top, the second at the bottom
		exit.adsReceived(Phone.banner("http://www.ads-home.example/top"));
		exit.adsReceived(Phone.banner("http://www.ads-home.example/bottom"));
		assertEquals("http://www.ads-home.example/top", exit.addURL);
		assertEquals("http://www.ads-home.example/bottom", exit.addURL1);
		assertEquals(30, exit.top_add_height);
		assertEquals(30, exit.bottom_add_height);
		assertMoves(exit, new int[] { 1, 2, 3, 4, 5, 0 }, 5);
		// The bottom banner is 30 rows high, so Exit moves up 30 rows, from y 235 to 205.
		assertEquals(EXIT, Phone.pixel(Phone.shot(320, 240, exit::paint), 160, 205));
		assertEquals(BANNER, Phone.pixel(Phone.shot(320, 240, exit::paint), 160, 235));
	}

	// down from the first app through the given selections, then up from the first app
	static void assertMoves(AdCanvas exit, int[] downs, int up) {
		// Every walk starts at the first app and leaves the selection there for the next check.
		exit.count = 0;
		for (int selected : downs) {
			exit.keyPressed(-2);
			assertEquals(selected, exit.count);
		}
		exit.keyPressed(-1);
		assertEquals(up, exit.count);
		exit.count = 0;
	}
}
