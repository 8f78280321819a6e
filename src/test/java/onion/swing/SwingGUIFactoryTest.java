/*
 * Drives SwingGUIFactory frames on the Swing event thread. A user close is simulated by
 * dispatching WINDOW_CLOSING to the underlying JFrame, and menu items and toggle buttons are found
 * by walking the component tree and then clicked. Each test does its Swing work inside
 * invokeAndWait and copies results out through arrays or lists, because the lambdas can only
 * capture effectively final locals. The asserts on those results run after the event thread
 * returns.
 */
package onion.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import onion.base.OCheckboxMenuItem;
import onion.base.OFrame;
import onion.base.OMenu;
import onion.base.ORadioButtonGroup;
import onion.base.OToggleButtonGroup;
import onion.base.WindowWatcher;

import org.junit.jupiter.api.Test;

/**
 * The Swing frames the Swing Flappy window is built from: closing through the watcher, menus and
 * toggle button groups.
 */
class SwingGUIFactoryTest {

	/**
	 * Walks the tree depth first and adds each matching child before searching inside it, so the
	 * list follows the tree's pre-order; the same store is filled and returned.
	 */
	private static <T extends Component> List<T> find(Container c, Class<T> type, List<T> store) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				store.add(type.cast(child));
			}
			if (child instanceof Container) {
				find((Container) child, type, store);
			}
		}
		return store;
	}

	/**
	 * Sends the event the window system raises when a user asks to close the window, so the
	 * frame's watcher decides whether it closes; the cast limits this to OFrameSwing frames.
	 */
	private static void closeByUser(OFrame frame) {
		JFrame base = ((OFrameSwing) frame).getBaseFrame();
		base.dispatchEvent(new WindowEvent(base, WindowEvent.WINDOW_CLOSING));
	}

	@Test
	void aWatcherThatStopsClosingKeepsTheFrameOpen() throws Exception {
		boolean[] result = new boolean[2];
		SwingUtilities.invokeAndWait(() -> {
			SwingGUIFactory factory = new SwingGUIFactory();
			// The kept frame's watcher calls stopClosing and the other one does nothing, so only
			// the second frame closes.
			OFrame kept = factory.createFrame("kept", WindowWatcher.CloseCallback::stopClosing);
			OFrame closed = factory.createFrame("closed", callback -> { });
			kept.setVisible(true);
			closed.setVisible(true);
			closeByUser(kept);
			closeByUser(closed);
			result[0] = ((OFrameSwing) kept).getBaseFrame().isVisible();
			// isDisplayable turns false only once the frame's native resources are released, so it
			// shows that the close went through.
			result[1] = ((OFrameSwing) closed).getBaseFrame().isDisplayable();
			// Closes the frame the watcher kept open, so it does not outlive the test.
			kept.close();
		});
		assertTrue(result[0]);
		assertFalse(result[1]);
	}

	@Test
	void menuItemsRunTheirActionsAndRadioItemsStayExclusive() throws Exception {
		int[] runs = new int[1];
		SwingUtilities.invokeAndWait(() -> {
			OFrame frame = new SwingGUIFactory().createFrame("menus", callback -> { });
			OMenu file = frame.createMenuBar().addMenu("File");
			file.addItem("Soft reset", () -> runs[0]++);
			ORadioButtonGroup speeds = file.addSubMenu("Speed").addRadioButtonGroup();
			OCheckboxMenuItem normal = speeds.addItem("Normal");
			OCheckboxMenuItem fast = speeds.addItem("Fast");
			normal.setMarker("normal");
			fast.setMarker("fast");
			// The popup's items are collected depth first, so index 0 is the first item added,
			// Soft reset.
			List<JMenuItem> items = find(((OFrameSwing) frame).getBaseFrame().getJMenuBar().getMenu(0).getPopupMenu(), JMenuItem.class, new ArrayList<>());
			items.get(0).doClick();
			((RadioGroupMenuItem) fast).setSelected(true);
			assertEquals("fast", ((RadioButtonGroup) speeds).getSelectedMarker());
			((RadioGroupMenuItem) normal).setSelected(true);
			assertEquals("normal", ((RadioButtonGroup) speeds).getSelectedMarker());
		});
		assertEquals(1, runs[0]);
	}

	@Test
	void aToggleGroupKeepsExactlyOneButtonSelected() throws Exception {
		List<String> selected = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			OFrame frame = new SwingGUIFactory().createFrame("toggles", callback -> { });
			// selected::add records every tag the group reports to its callback.
			OToggleButtonGroup<String> group = frame.setAsSingleElement().setAsToggleButtonGroup(selected::add);
			group.addButton("C64", "c64", false);
			group.addButton("VIC-20", "vic", false);
			// The first button is selected even though it was added unselected.
			assertEquals("c64", group.getSelectedTag());
			List<JToggleButton> buttons = find(((OFrameSwing) frame).getBaseFrame().getContentPane(), JToggleButton.class, new ArrayList<>());
			buttons.get(1).doClick();
			assertEquals("vic", group.getSelectedTag());
			assertFalse(buttons.get(0).isSelected());
			// Clicking the selected button again leaves it selected.
			buttons.get(1).doClick();
			assertTrue(buttons.get(1).isSelected());
			// Selecting in code changes the selected tag but, as the final check shows, does not
			// reach the callback.
			group.select("c64");
			assertEquals("c64", group.getSelectedTag());
		});
		// Both clicks on the second button report vic, including the click on an already selected
		// button. Neither the first button's initial selection nor select("c64") reports anything.
		assertEquals(List.of("vic", "vic"), selected);
	}
}
