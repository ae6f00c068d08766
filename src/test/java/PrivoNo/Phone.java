package PrivoNo;

import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Assert;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;
import org.microemu.app.ui.Message;

import Ad.AdCanvas;

/**
 * The phone for the tests: starts the game once per test JVM in MicroEmulator's
 * headless runner, as the phone does, and waits on what it shows.
 */
public class Phone {

	// the addresses the game asked the phone to open (platformRequest)
	public static final List<String> requests = new Vector<String>();

	// the game, started and past its loading screen, which hands over to the menu by itself
	public static JigsawWithBatman game() {
		// Jigsaw stays set once the game has started, so later calls reuse the running game.
		if (JigsawWithBatman.Jigsaw == null) {
			// Keeps the text after "URL: "; without that marker indexOf gives -1, so everything
			// from index 4 is kept.
			Message.addListener((level, title, text, e) -> requests.add(text.substring(text.indexOf("URL: ") + 5)));
			// The game supports a 320 by 240 screen, so the device starts at that size.
			Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "320", "240", "PrivoNo.JigsawWithBatman"});
			JigsawWithBatman game = JigsawWithBatman.Jigsaw;
			waitUntil("the menu after the loading screen", () -> current() == game.MC);
		}
		return JigsawWithBatman.Jigsaw;
	}

	public static Displayable current() {
		return Display.getDisplay(game()).getCurrent();
	}

	// waits at most ten seconds for the condition, failing the test past that
	public static void waitUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			// Assert.fail throws, which ends the loop.
			if (System.currentTimeMillis() > end) {
				Assert.fail("waited in vain: " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static JigsawWithBatman menu() {
		JigsawWithBatman game = game();
		// Reset first, so the menu opens on its main page and not on whatever page an earlier test
		// left.
		game.MC.Currentscreen = game.MC.MScreen;
		game.StartMenuScreen();
		waitUntil("the menu", () -> current() == game.MC);
		return game;
	}

	// the exit screen, opened by the menu's Exit item
	public static AdCanvas exitScreen() {
		JigsawWithBatman game = menu();
		// Item 5 is Exit.
		game.MC.selectedMenu = 5;
		game.MC.keyPressed(Constants.OK_KEY);
		waitUntil("the exit screen", () -> current() instanceof AdCanvas);
		return (AdCanvas) current();
	}

	// what a screen's paint draws on a screen of that size
	public static Image shot(int width, int height, Consumer<Graphics> paint) {
		Image image = Image.createImage(width, height);
		paint.accept(image.getGraphics());
		return image;
	}

	// the colour of one pixel of a picture
	public static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		// The mask drops alpha, so colours compare as 0xRRGGBB.
		return rgb[0] & 0xffffff;
	}

	// a banner as the ad library delivers it: its picture, then its address
	public static Vector banner(String address) throws Exception {
		Vector banner = new Vector();
		// The picture comes first and the address second, the order adsReceived reads them in.
		banner.addElement(Image.createImage("/res/add.png"));
		banner.addElement(address);
		return banner;
	}

	public static boolean ended() {
		// Once the game is destroyed, the emulator's current MIDlet is its Launcher.
		return MIDletBridge.getCurrentMIDlet() instanceof Launcher;
	}
}
