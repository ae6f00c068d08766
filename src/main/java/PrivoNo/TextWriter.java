package PrivoNo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextWriter {

	/**
	 * Draws text in the current colour in the small system font of the given style.
	 * HCENTER and VCENTER in anchor place it around (x, y); else (x, y) is its top-left corner.
	 */
	public void paint(Graphics g, String text, int x, int y, int anchor, int style) {
		Font font = Font.getFont(Font.FACE_SYSTEM, style, Font.SIZE_SMALL);
		g.setFont(font);
		if ((anchor & Graphics.HCENTER) != 0) {
			x -= font.stringWidth(text) / 2;
		}
		if ((anchor & Graphics.VCENTER) != 0) {
			y -= font.getHeight() / 2;
		}
		g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
