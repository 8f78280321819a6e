/*
 * Single shared converter for the key tracker. It checks fixed texts for the arrows and space
 * first, then key code names for letters and digits, and falls back to the event's typed text.
 */
package org.syrabex.glitter.internalrunner.process.util;

import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import onion.fx.KeyTracker;

import org.syrabex.glitter.general.GlitterConstants;

/**
 * Names a key the way scripts name it in "key pressed" blocks: "space", "up arrow" and the other
 * arrows, lower case letters and digits. Any other key goes by the text it types; a key that types
 * nothing (shift, control) gives null and is not tracked.
 */
public final class ScratchKeyTextConverter implements KeyTracker.KeyTextConverter
{
	public static final ScratchKeyTextConverter INSTANCE = new ScratchKeyTextConverter();

	private ScratchKeyTextConverter()
	{
	}

	@Override
	public String getKeyText(final KeyEvent keyEvent)
	{
		final KeyCode code = keyEvent.getCode();
		switch (code)
		{
			case UP:
				return GlitterConstants.UP_ARROW_TEXT;
			case DOWN:
				return GlitterConstants.DOWN_ARROW_TEXT;
			case LEFT:
				return GlitterConstants.LEFT_ARROW_TEXT;
			case RIGHT:
				return GlitterConstants.RIGHT_ARROW_TEXT;
			case SPACE:
				return GlitterConstants.SPACE_KEY_TEXT;
			default:
				break;
		}
		if (code.isLetterKey())
			return code.getName().toLowerCase();
		if (code.isDigitKey())
		{
			// DIGIT5 is named "5", NUMPAD5 "Numpad 5"
			final String name = code.getName();
			// Keeping only the last character makes DIGIT5 and NUMPAD5 both report "5".
			return name.substring(name.length() - 1);
		}
		final String text = keyEvent.getText();
		// Typed text is lower cased as well, so a key gives the same text with or without shift
		// when shift changes only its case.
		return (text == null || text.isEmpty()) ? null : text.toLowerCase();
	}
}
