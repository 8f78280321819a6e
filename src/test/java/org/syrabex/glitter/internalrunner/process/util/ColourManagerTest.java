/*
 * Sends one colour through ColourManager and back. setColor returns the manager, so getColour
 * reads the stored colour straight back for an exact comparison.
 */
package org.syrabex.glitter.internalrunner.process.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.paint.Color;

import org.junit.jupiter.api.Test;

/**
 * The pen colour: a red leaning towards blue has a hue just below 360 and comes back as itself.
 */
class ColourManagerTest {

	@Test
	void aRedLeaningTowardsBlueKeepsItsColour() {
		final ColourManager colour = new ColourManager().setColor(Color.color(1d, 0d, 0.5d));
		assertEquals(Color.color(1d, 0d, 0.5d), colour.getColour());
	}
}
