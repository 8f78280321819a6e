/*
 * Sets one component's cursor to an AWT predefined cursor for each toolkit-neutral cursor state.
 * Each call replaces the cursor at once; the invalid target and link drop states have no cursor of
 * their own and show the default cursor, the same as setNormal.
 */
package onion.swing;

import java.awt.Cursor;

import javax.swing.JComponent;

import onion.base.OCursor;

/**
 * Maps the toolkit-neutral cursor states onto one component, as FXCursor does for a node.
 */
final class OSwingCursor implements OCursor {
	private final JComponent base_;

	OSwingCursor(final JComponent base) {
		base_ = base;
	}

	private void set(final int type) {
		// Predefined cursors come from AWT's shared set, so no new cursor is created per call.
		base_.setCursor(Cursor.getPredefinedCursor(type));
	}

	@Override public void setNormal() { set(Cursor.DEFAULT_CURSOR); }
	@Override public void setDragCursor() { set(Cursor.MOVE_CURSOR); }
	@Override public void setOperateCursor() { set(Cursor.HAND_CURSOR); }
	@Override public void setNSize() { set(Cursor.N_RESIZE_CURSOR); }
	@Override public void setNESize() { set(Cursor.NE_RESIZE_CURSOR); }
	@Override public void setNWSize() { set(Cursor.NW_RESIZE_CURSOR); }
	@Override public void setWSize() { set(Cursor.W_RESIZE_CURSOR); }
	@Override public void setESize() { set(Cursor.E_RESIZE_CURSOR); }
	@Override public void setSSize() { set(Cursor.S_RESIZE_CURSOR); }
	@Override public void setSESize() { set(Cursor.SE_RESIZE_CURSOR); }
	@Override public void setSWSize() { set(Cursor.SW_RESIZE_CURSOR); }
	/**
	 * These three states look the same as the normal cursor.
	 */
	@Override public void setInvalidTarget() { set(Cursor.DEFAULT_CURSOR); }
	@Override public void setLinkDropAllowed() { set(Cursor.DEFAULT_CURSOR); }
	@Override public void setLinkDropNotAllowed() { set(Cursor.DEFAULT_CURSOR); }
}
