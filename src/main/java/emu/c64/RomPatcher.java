/*
 * Implemented by classes that tag ROM bytes through a RomPatchManager.
 */
package emu.c64;

/**
 * Changes a ROM before the memory banks are built from it.
 */
public interface RomPatcher
{
	public void patchROM(RomPatchManager manager);
}
