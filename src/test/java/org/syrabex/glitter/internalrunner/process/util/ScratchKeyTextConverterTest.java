/*
 * Feeds made-up JavaFX key events into a KeyTracker built on ScratchKeyTextConverter. The tests
 * check the names it hands its pressed-key watcher, and the answers from isKeyDownByDescriptor. A
 * key reads as down after its press and up again after its release.
 */
package org.syrabex.glitter.internalrunner.process.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import onion.fx.KeyTracker;

import org.junit.jupiter.api.Test;

/**
 * The runner's keys: the stage tracks keys through this converter, so "key" hats and keyPressed
 * see the names scripts use.
 */
class ScratchKeyTextConverterTest {

	/**
	 * Each test gets a new tracker, so no key stays down from an earlier test.
	 */
	private final KeyTracker tracker_ = new KeyTracker(ScratchKeyTextConverter.INSTANCE);

	private static KeyEvent event(javafx.event.EventType<KeyEvent> type, KeyCode code, String text, boolean shift) {
		// The event has an empty character string; only the shift modifier can be set, the other
		// three are false.
		return new KeyEvent(type, "", text, code, shift, false, false, false);
	}

	private void press(KeyCode code, String text, boolean shift) {
		tracker_.keyPressed(event(KeyEvent.KEY_PRESSED, code, text, shift));
	}

	@Test
	void pressedKeysGoByTheirScriptNames() {
		final List<String> pressed = new ArrayList<>();
		tracker_.setKeyPressedSimpleWatcher(pressed::add);
		press(KeyCode.SPACE, " ", false);
		press(KeyCode.UP, "", false);
		// A shifted A that types "A" is still reported as "a". Keypad 5 reports "5".
		press(KeyCode.A, "A", true);
		press(KeyCode.NUMPAD5, "5", false);
		assertEquals(List.of("space", "up arrow", "a", "5"), pressed);
		assertTrue(tracker_.isKeyDownByDescriptor("space"));
		assertTrue(tracker_.isKeyDownByDescriptor("up arrow"));
		assertTrue(tracker_.isKeyDownByDescriptor("a"));
		assertFalse(tracker_.isKeyDownByDescriptor("down arrow"));

		tracker_.keyReleased(event(KeyEvent.KEY_RELEASED, KeyCode.SPACE, " ", false));
		assertFalse(tracker_.isKeyDownByDescriptor("space"));
	}

	@Test
	void keysThatTypeNothingAreNotTracked() {
		final KeyEvent shift = event(KeyEvent.KEY_PRESSED, KeyCode.SHIFT, "", true);
		tracker_.keyPressed(shift);
		assertFalse(tracker_.isAnyKeyDown());
		// The shift event is left unconsumed, so handlers after the tracker still see it.
		assertFalse(shift.isConsumed());
	}
}
