/*
 * Actions the display side reports to the emulator: keys through EmuKeyHandlerI, joystick swap,
 * trace dump, quit, resets, disk attachment, turbo scale, frame rate and program loading.
 */
package emu.graphics;

import emu.disk.GeneralDiskAccess;

public interface EmuInteractionCallback
	extends
		EmuKeyHandlerI
{
	void swapJoysticks ();
	
	void dumpTrace (int deep);

	void quitRequested ();
	
	void softResetRequested ();
	void hardResetRequested ();
	void attachGeneralDisk (GeneralDiskAccess image);

	void setTurboScale (int executeAmount, int execureOf);
	
	void setFPS (int frameRate);
	
	void loadPRGRequested (int [] data, int loadStart, int loadEnd, boolean autoRun);
}
