/*
 * Constants shared by implementing this interface: the entry address of the kernal's LOAD, and the
 * zero page cells holding the file name, device and load end.
 */
package emu.c64;

/**
 * Addresses the kernal and the emulation agree on.
 */
public interface AllMemoryLocations
{
	/** Kernal jump table entry of LOAD. */
	public static final int KERNAL_LOAD = 0xffd5;

	/** Zero page variables of the kernal's file routines. */
	public static final int FILE_NAME_LENGTH = 0xb7;
	public static final int SECONDARY_ADDRESS = 0xb9;
	public static final int DEVICE_NUMBER = 0xba;
	public static final int FILE_NAME_POINTER = 0xbb;
	/**
	 * Low byte of the load end address; the high byte sits at the next address.
	 */
	public static final int LOAD_END_POINTER = 0xae;
}
