/*
 * Lets an emulator window ask its owner to replace the running machine with a new C64 or a VIC-20
 * with the chosen memory fitted.
 */
package flappy.application;

/**
 * What an emulator window asks of the application that opened it: the File menu's new
 * machines.
 */
public interface ApplicationEnvironment
{
	void doNewC64();

	/**
	 * The flags are the 3k block, then the 8k expansion blocks 1, 2 and 3.
	 */
	void doNewBaseVic20(boolean include3k, boolean includeExpBlock1, boolean includeExpBlock2, boolean includeExpBlock3);
}
