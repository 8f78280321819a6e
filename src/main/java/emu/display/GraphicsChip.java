/*
 * NewTopLevel calls doFrame once per frame, passing the machine's chips as the cycle user.
 */
package emu.display;

import emu.cpu.CycleUser;

/**
 * A video chip: it draws one frame and hands the cycles that pass while it draws to the user.
 */
public interface GraphicsChip {
	public void doFrame(final CycleUser cycleUser);
}
