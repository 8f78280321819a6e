/*
 * Subclasses implement only getByte and setByte. getSpecialCode always answers NO_SPECIAL_CODE, so
 * fetching these bytes as opcodes never selects a handler.
 */
package emu.memory;

/**
 * Base for bytes with no special code: subclasses give only the read and the write.
 */
public abstract class AbstractBasicByteAccess implements ByteAccess {
	public static final int NO_SPECIAL_CODE = -1;

	public int getSpecialCode() {
		return NO_SPECIAL_CODE;
	}
}
