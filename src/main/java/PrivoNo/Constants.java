/*
 * Static values shared by the screens: the target canvas size, device key codes, some text
 * constants and a text-width helper.
 */
package PrivoNo;

import javax.microedition.lcdui.Font;

public class Constants {

	
	// Canvas Width and Height
	static public int CANVAS_WIDTH =320;
	/**
	 * Both sizes are non-final, so they can be reassigned; the screens copy them into their own
	 * fields when they are created.
	 */
	static public int CANVAS_HEIGHT =240;
	
	//Keypad Key Code
	static public final int UP_KEY = -1;
	/**
	 * The negative codes cover the navigation, OK and soft keys that the screens' keyPressed
	 * methods switch on.
	 */
	static public final int DOWN_KEY = -2;
	static public final int LEFT_KEY = -3;
	static public final int RIGHT_KEY = -4;
	static public final int OK_KEY = -5;
	static public final int RIGHT_SOFT_KEY = -7;
	static public final int LEFT_SOFT_KEY = -6;

	/**
	 * The digit, star and hash codes equal the character codes of '0' to '9', '*' and '#',
	 * matching MIDP's numeric key constants.
	 */
	static public final int ZERO_KEY = 48;
	static public final int ONE_KEY = 49;
	static public final int TWO_KEY = 50;
	static public final int THREE_KEY = 51;
	static public final int FOUR_KEY = 52;
	static public final int FIVE_KEY = 53;
	static public final int SIX_KEY = 54;
	static public final int SEVEN_KEY = 55;
	static public final int EIGHT_KEY = 56;
	static public final int NINE_KEY = 57;
	static public final int ASTERIC_KEY = 42;
	static public final int HASH_KEY = 35;
	static public final int CLEAR_KEY = -8;
	
	static public final String MENU = "MENU";
	
	//Profile
	static public final String PROFILE = "PROFILE";
	static public final String PROFILE_NAME = "Name";
	static public final String CONFERENCE_NUMBER = "Number";
	static public final String CONFERENCE_CODE = "Code";
	static public final String LEADER_PIN="Pin";
	static public final String NOTES ="Notes";

	static public final String QuizQuesNo = "Ques no: ";

	static public final String CompanyURL = "www.samplestudio.example";

	
	static public final int CHARACTER_POSITION_ARRAY[] = {0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};

	static public final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";

	public static int getStringWidth(String str) {
		
		// Measures with the platform default font, so results can differ from widths in the
		// screens' own fonts.
		return Font.getDefaultFont().stringWidth(str);
   
	}
}
