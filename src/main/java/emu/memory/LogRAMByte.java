/*
 * Holds one byte value; reads return it as is, while each write first prints the type label, the
 * 16-bit hex address and the new 8-bit hex value.
 */
package emu.memory;

import emu.general.OutputUtils;

public class LogRAMByte extends AbstractBasicByteAccess implements ByteAccess {
	private int value_;
	private final String type_;
	private final int address_;
	
	public LogRAMByte(final String type, final int address, final int initialValue) {
		value_ = initialValue;
		type_ = type;
		address_ = address;
	}

	public int getByte() {
		return value_;
	}

	public void setByte(final int v) {
		System.out.println(type_ + "(" + OutputUtils.toHEXString16(address_) +")" + " set to " + OutputUtils.toHEXString8(v));
		value_ = v;
	}
}
