/*
 * Builds a byte array of growing length, appending raw bytes and little-endian shorts and ints.
 * allocateShort and allocateInt reserve a slot and return its offset, so a value such as a length
 * can be written later with setLittleShort or setLittleInt. getBuilt copies out only the first
 * getCurrentSize() bytes.
 */
package org.syrabex.gamecom.general;

public class SimpleDataBuilder {
	private byte[] data_;
	private int size_;
	
	public SimpleDataBuilder(int initialCapacity) {
		data_ = new byte[initialCapacity];
	}
	
	public byte[] getBuilt() {
		byte[] result = new byte[size_];
		System.arraycopy(data_, 0, result, 0, size_);
		return result;
	}
	
	/**
	 * Grows to the larger of double the capacity or the needed size plus 10: capacity 4 holding 3
	 * bytes, asked for 4 more, becomes max(8, 17) = 17. With capacity 0, doubling gives 0, so the
	 * second term wins.
	 */
	public void ensureSpace(int length) {
		if (data_.length - size_ < length) {
			int newSize = Math.max(data_.length*2, size_ + length + 10);
			byte[] newData = new byte[newSize];
			System.arraycopy(data_, 0, newData, 0, size_);
			data_ = newData;
		}
	}
	
	/**
	 * Only the low 8 bits of v are stored.
	 */
	public void addByte(int v) {
		ensureSpace(1);
		data_[size_++] = (byte) v;
	}
	
	public void addBytes(byte[] bs) {
		ensureSpace(bs.length);
		System.arraycopy(bs, 0, data_, size_, bs.length);
		size_ += bs.length;
	}
	
	public int getCurrentSize() {
		return size_;
	}
	
	public void addLittleInt(int value) {
		ensureSpace(4);
		setLittleInt(value, size_);
		size_ += 4;
	}
	
	public void addLittleShort(int value) {
		ensureSpace(2);
		setLittleShort(value, size_);
		size_ += 2;
	}
	
	/**
	 * Writes the lowest byte first, so 0x12345678 becomes 78 56 34 12. The mark is not checked
	 * against the current size; bytes written past it are left out of getBuilt.
	 */
	public void setLittleInt(int value, int mark) {
		data_[mark+0] = (byte) ((value>>0) & 0xFF);
		data_[mark+1] = (byte) ((value>>8) & 0xFF);
		data_[mark+2] = (byte) ((value>>16) & 0xFF);
		data_[mark+3] = (byte) ((value>>24) & 0xFF);
	}
	public void setLittleShort(int value, int mark) {
		data_[mark+0] = (byte) ((value>>0) & 0xFF);
		data_[mark+1] = (byte) ((value>>8) & 0xFF);
	}

	
	
	public int allocateInt() {
		ensureSpace(4);
		int mark = size_;
		size_ += 4;
		return mark;
	}
	
	public int allocateShort() {
		ensureSpace(2);
		int mark = size_;
		size_ += 2;
		return mark;
	}
	
}
