/*
 * Turns colour text into java.awt.Color values. It checks, in order, for the word none, then rgb()
 * and rgba() calls, then anything Color.decode accepts, then a short list of colour names, and
 * falls back to a default chosen by the caller when nothing matches.
 */
package onion.awt;

import java.awt.Color;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SUtils;
import org.syrabex.solar.general.StringUtils;

public class AWTUtils
{
/**
 * All four components are zero, so alpha 0 makes this colour fully transparent.
 */
public static final Color TRANSPARENT = new Color(0,0,0,0);

public static final Color getColorFromARGB(int argbColour)
	{
	return new Color(argbColour);
	}

/**
 * Returns null only for the exact, case-sensitive text none; a null text throws
 * NullPointerException at the first check.
 */
public static final Color decodeColorStringWithNullBeingNone(String text, Color defaultPaint)
	{
	if (text.equals("none") == true)
		{
		return null;
		}
	if (text.startsWith("rgb") == true)
		{
		// Element 0 is used as the function name and the rest as arguments; a wrong argument count
		// or an unparsable number drops through to the later checks.
		String[] functionDecode = StringUtils.decodeFunctionCall(text);
		String functionName = functionDecode[0].toLowerCase();
		
		try
			{
			if (functionName.equals("rgb") == true &&
				functionDecode.length == 4)
				{
				double red = Double.parseDouble(functionDecode[1]);
				double green = Double.parseDouble(functionDecode[2]);
				double blue = Double.parseDouble(functionDecode[3]);
				
				// Each component is truncated, then clamped to 0..255, so rgb(300, 12.7, -5) gives
				// red 255, green 12, blue 0, fully opaque.
				return new Color(
					SUtils.getBounded((int)red,0,255),
					SUtils.getBounded((int)green,0,255),
					SUtils.getBounded((int)blue,0,255),
					255);
				}
			else
				if (functionName.equals("rgba") == true &&
					functionDecode.length == 5)
					{
					double red = Double.parseDouble(functionDecode[1]);
					double green = Double.parseDouble(functionDecode[2]);
					double blue = Double.parseDouble(functionDecode[3]);
					double alpha = Double.parseDouble(functionDecode[4]);

					// Alpha is a 0..1 fraction scaled by 255 and truncated, so 0.5 gives 127.
					return new Color(
						SUtils.getBounded((int)red,0,255),
						SUtils.getBounded((int)green,0,255),
						SUtils.getBounded((int)blue,0,255),
						SUtils.getBounded((int)(alpha * 255),0,255));
					}
			}
		catch (NumberFormatException e)
			{
			/* fall through */
			}
		}
	
	try
		{
		// For unparsable text Color.decode throws NumberFormatException, a subclass of
		// IllegalArgumentException, and that is what sends control to the name checks.
		return Color.decode(text);
		}
	catch (IllegalArgumentException e)
		{
		try
			{
			String name = text.toLowerCase();
			
			if (name.equals("red"))
				{
				return Color.RED;
				}
			if (name.equals("green"))
				{
				return Color.GREEN;
				}
			if (name.equals("blue"))
				{
				return Color.BLUE;
				}
			if (name.equals("yellow"))
				{
				return Color.YELLOW;
				}
			if (name.equals("black"))
				{
				return Color.BLACK;
				}
			if (name.equals("white"))
				{
				return Color.WHITE;
				}
			if (name.equals("cyan"))
				{
				return Color.CYAN;
				}
			if (name.equals("magenta"))
				{
				return Color.MAGENTA;
				}
			if (name.equals("orange"))
				{
				return Color.ORANGE;
				}
			if (name.equals("pink"))
				{
				return Color.PINK;
				}
			if (name.equals("grey") ||
				name.equals("gray"))
				{
				return Color.GRAY;
				}
			// An unknown name is logged with a stack trace, and then the default is returned.
			Debug.println("Unknown color:", text);
			Thread.dumpStack();
			}
		catch(IllegalArgumentException e2)
			{
			/* return default below */
			}
		}
		
	return defaultPaint;
	}
}
