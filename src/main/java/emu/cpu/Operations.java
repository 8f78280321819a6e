/*
 * Every helper masks its result to 8 bits and ends in setSignZero. Sign therefore always copies
 * bit 7 of the result, and zero is set only for a result of 0. The shifts and rotates also set
 * carry from the bit shifted out. Flag owners are passed in as interfaces, so any status holder
 * that implements them can be updated.
 */
package emu.cpu;

/**
 * The 8-bit logic and shift operations shared by the registers and the opcode tables. Each takes
 * a value of 0 to 255, sets the flags and returns the result.
 */
public final class Operations {
	private Operations() {
	}

	/**
	 * Returns its input, so callers can set the flags and return the value in one expression.
	 */
	private static final int setSignZero(final int result, final SignFlagAccess sign, final ZeroFlagAccess zero) {
		sign.setSign((result & 0x80) != 0);
		zero.setZero(result == 0);
		return result;
	}

	public static final int and8BitLibrary(final int value, final int operand, final SignFlagAccess sign, final ZeroFlagAccess zero) {
		// The mask keeps the result to 8 bits even when a wider value is passed. For example, 0xF0
		// & 0x0F gives 0 and sets zero.
		return setSignZero(value & operand & 0xFF, sign, zero);
	}

	public static final int or8BitLibrary(final int value, final int operand, final SignFlagAccess sign, final ZeroFlagAccess zero) {
		return setSignZero((value | operand) & 0xFF, sign, zero);
	}

	public static final int xor8BitLibrary(final int value, final int operand, final SignFlagAccess sign, final ZeroFlagAccess zero) {
		return setSignZero((value ^ operand) & 0xFF, sign, zero);
	}

	/**
	 * Bit 7 goes to carry and a 0 comes in at bit 0.
	 */
	public static final int asl8BitLibrary(final int value, final SignFlagAccess sign, final ZeroFlagAccess zero, final CarryFlagAccess carry) {
		carry.setCarry((value & 0x80) != 0);
		// Example: 0xC1 sets carry and gives 0x182 & 0xFF = 0x82, so sign is set too.
		return setSignZero((value << 1) & 0xFF, sign, zero);
	}

	/**
	 * Bit 0 goes to carry and a 0 comes in at bit 7.
	 */
	public static final int lsr8BitLibrary(final int value, final SignFlagAccess sign, final ZeroFlagAccess zero, final CarryFlagAccess carry) {
		carry.setCarry((value & 0x01) != 0);
		// The input is masked before shifting so no high bit can fall into bit 7. The result is at
		// most 0x7F, so sign always ends clear.
		return setSignZero((value & 0xFF) >> 1, sign, zero);
	}

	/**
	 * The old carry comes in at bit 0 and bit 7 goes out to carry.
	 */
	public static final int rol8BitLibrary(final int value, final SignFlagAccess sign, final ZeroFlagAccess zero, final CarryFlagAccess carry) {
		// The old carry is read before setCarry overwrites it; otherwise the new carry would be
		// fed back in. Example: 0x80 with carry set gives 0x01, with carry set again.
		final int carryIn = carry.isCarry() ? 1 : 0;
		carry.setCarry((value & 0x80) != 0);
		return setSignZero(((value << 1) | carryIn) & 0xFF, sign, zero);
	}

	/**
	 * The old carry comes in at bit 7 and bit 0 goes out to carry.
	 */
	public static final int ror8BitLibrary(final int value, final SignFlagAccess sign, final ZeroFlagAccess zero, final CarryFlagAccess carry) {
		// Same read-before-write order as rol. Example: 0x01 with carry clear gives 0, setting
		// both carry and zero.
		final int carryIn = carry.isCarry() ? 0x80 : 0;
		carry.setCarry((value & 0x01) != 0);
		return setSignZero(((value & 0xFF) >> 1) | carryIn, sign, zero);
	}
}
