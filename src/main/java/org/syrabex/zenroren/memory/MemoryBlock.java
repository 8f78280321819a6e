/*
 * Keeps a growable run of byte values starting at startAddress_, stored in a short array with
 * blockSize_ entries in use, so start plus size is the next free address. Appends go at the end,
 * allocate and allocateBytes reserve space and return handles that fill it in later, and
 * setByteValue writes at an absolute address and stretches the block to cover it. Both handle
 * types read the parent's bytes_ field on every write, so they still reach the right array after
 * ensureSpace has replaced it.
 */
package org.syrabex.zenroren.memory;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.language.CompileObjectMark;

/**
 * General memory block class, holding one contiguous run of bytes from a start address.
 */
public class
MemoryBlock
	{
/**
 * Each entry holds an int cast to short; only addAsciiText and the word helpers mask values to 8
 * bits, and HexBuilder masks again on output.
 */
private short[]					bytes_;
private ByteAnnotationI[]				annotations_;
private int						blockSize_;
private final int					startAddress_;
private final CompileObjectMark				parseMark_;

public
MemoryBlock(int startAddress, CompileObjectMark parseMark)
	{
	startAddress_ = startAddress;
	parseMark_ = parseMark;

	bytes_ = new short[1024];
	annotations_ = new ByteAnnotationI[1024];
	}

public void
informUser(MemoryBlockUserI user)
	{
	user.addBlock(startAddress_, bytes_, blockSize_);
	}

/**
 * Prints 16 values per line, each line prefixed with its address in hex; a block of 20 bytes
 * prints one full line and then one line of 4.
 */
public void
dumpBlock()
	{
	int lineLength = 16;
	int lines = (blockSize_ / lineLength);
	int byteIndex = 0;

	for	(int i = 0; i < lines; i++)
		{
		System.out.print(StringUtils.toHEXString16(byteIndex + startAddress_));
		System.out.print(":");
		for	(int b = 0; b < lineLength; b++)
			{
			System.out.print(StringUtils.toHEXString8(bytes_[byteIndex++]));
			System.out.print(' ');
			}
		System.out.println();
		}

	if	(byteIndex < blockSize_)
		{
		System.out.print(StringUtils.toHEXString16(byteIndex + startAddress_));
		System.out.print(":");
		while (byteIndex < blockSize_)
			{
			System.out.print(StringUtils.toHEXString8(bytes_[byteIndex++]));
			System.out.print(' ');
			}
		System.out.println();
		}
	}

/**
 * Returns the address which is beyond (might actually be one beyond) the end of the
 * used range of addressing. This is the address that would be used if setting a specific
 * address, and is the working cursor address from :allocateBytes and :simpleReserveBytes.
 */
public int
getCursorAddress()
	{
	return blockSize_ + startAddress_;
	}

/**
 * Grows when blockSize_ + bytesRequired exceeds capacity, written as a subtraction: with capacity
 * 1024, size 1020 and 10 bytes needed, 1020 > 1014, so the array becomes max(2048, 1030) = 2048. A
 * request of zero or less never grows it.
 */
private final void
ensureSpace(int bytesRequired)
	{
	final int currentCapacity = bytes_.length;

	if	(blockSize_ > (currentCapacity - bytesRequired))
		{
		final short[] newBytes = new short[Math.max(currentCapacity * 2, blockSize_ + bytesRequired)];

		System.arraycopy(bytes_, 0, newBytes, 0, currentCapacity);
		bytes_ = newBytes;

		final ByteAnnotationI[] newAnnotations = new ByteAnnotationI[newBytes.length];

		System.arraycopy(annotations_, 0, newAnnotations, 0, currentCapacity);
		annotations_ = newAnnotations;
		}
	}

/**
 * Returns the location's offset in the block and makes room up to it: with start 0x100, size 4 and
 * location 0x10A, the offset is 10 and 7 more bytes are needed, enough for a size of 11.
 */
private final int
ensureLocationIncluded(int location)
	{
	final int blockPosition = location - startAddress_;
	final int bytesRequired = location- blockSize_ - startAddress_ + 1;

	ensureSpace(bytesRequired);
	return blockPosition;
	}

/**
 * Addresses below the start throw; an address at or past the end sets blockSize_ to cover it,
 * which moves getCursorAddress past it.
 */
public void
setByteValue(int location, int value)
	{
	if	(location < startAddress_)
		{
		Debug.println("need to handle expanding memory block down");
		throw Debug.finishMeMarker();
		}

	final int blockPosition = ensureLocationIncluded(location);

	if	(blockPosition >= blockSize_)
		blockSize_ = blockPosition + 1;

	bytes_[blockPosition] = (short)value;
	}

/**
 * Addresses outside the used range read as 0 instead of failing.
 */
public int
getByteValue(int location)
	{
	if	(location < startAddress_)
		return 0;
	final int blockPosition = location - startAddress_;

	if	(blockPosition >= blockSize_)
		return 0;

	return bytes_[blockPosition];
	}

public void
simpleReserveBytes(int numberOfBytes)
	{
	ensureSpace(numberOfBytes);
	blockSize_ += numberOfBytes;
	}

/**
 * The asserts check that each call matches the reserved size, but only when assertions are
 * enabled; writes use block_.bytes_ at call time, not a reference taken at allocation.
 */
private static final class
ByteMarkImpl implements ByteMarkI
	{
	private final MemoryBlock	block_;
	private final int		markStart_;
	private final int		numberOfBytes_;

	public
	ByteMarkImpl(MemoryBlock block, int markStart, int numberOfBytes)
		{
		block_ = block;
		markStart_ = markStart;
		numberOfBytes_ = numberOfBytes;
		}

	@Override
	public void
	setBytes(int... bytes)
		{
		assert(bytes.length == numberOfBytes_);

		final short[] blockBytes = block_.bytes_;

		for	(int i = bytes.length - 1; i >= 0; i--)
			blockBytes[markStart_ + i] = (short)bytes[i];
		}

	@Override
	public void
	setLoHiWord(int value)
		{
		assert(numberOfBytes_ == 2);
		final short[] blockBytes = block_.bytes_;

		blockBytes[markStart_ + 0] = (short)(value & 255);
		blockBytes[markStart_ + 1] = (short)((value >> 8) & 255);
		}

	@Override
	public void
	setLoHiInt(long value)
		{
		assert(numberOfBytes_ == 4);
		final short[] blockBytes = block_.bytes_;

		blockBytes[markStart_ + 0] = (short)(value & 255L);
		blockBytes[markStart_ + 1] = (short)((value >> 8) & 255L);
		blockBytes[markStart_ + 2] = (short)((value >> 16) & 255L);
		blockBytes[markStart_ + 3] = (short)((value >> 24) & 255L);
		}
	}

public ByteMarkI
allocateBytes(int numberOfBytes)
	{
	ensureSpace(numberOfBytes);

	final int markStart = blockSize_;
	blockSize_ += numberOfBytes;

	return new ByteMarkImpl(this, markStart, numberOfBytes);
	}

public void
addRepeatingBytes(int byteValue, int count)
	{
	ensureSpace(count);

	final short value = (short)byteValue;

	for	(int i = count - 1; i >= 0; i--)
		bytes_[blockSize_ + i] = value;
	blockSize_ += count;
	}

public void
addAsciiText(String text)
	{
	final int count = text.length();

	ensureSpace(count);

	for	(int i = count - 1; i >= 0; i--)
		bytes_[blockSize_ + i] = (short)(text.charAt(i) & 255);
	blockSize_ += count;
	}

public void
addByte(int b)
	{
	ensureSpace(1);

	bytes_[blockSize_] = (short)b;
	blockSize_ ++;
	}

public void
addAnnotatedByte(ByteAnnotationI annotation, int b)
	{
	ensureSpace(1);

	bytes_[blockSize_] = (short)b;
	blockSize_ ++;
	}

public void
addBytes(int b1, int b2)
	{
	ensureSpace(2);

	bytes_[blockSize_++] = (short)b1;
	bytes_[blockSize_++] = (short)b2;
	}

public void
addBytes(int b1, int b2, int b3)
	{
	ensureSpace(3);

	bytes_[blockSize_++] = (short)b1;
	bytes_[blockSize_++] = (short)b2;
	bytes_[blockSize_++] = (short)b3;
	}

public void
addBytes(short[] bytes)
	{
	final int length = bytes.length;

	ensureSpace(length);

	System.arraycopy(bytes, 0, bytes_, blockSize_, length);

	blockSize_ += length;
	}

/**
 * 0x1234 is appended as 34 12 here and as 12 34 by addHiLoWord16; bits above 16 are dropped.
 */
public void
addLoHiWord16(int wordValue)
	{
	addBytes((wordValue & 255), ((wordValue >> 8) & 255));
	}

public void
addHiLoWord16(int wordValue)
	{
	addBytes(((wordValue >> 8) & 255), (wordValue & 255));
	}

public Mark
allocate(int requiredByteSize)
	{
	final int index = blockSize_;

	ensureSpace(requiredByteSize);
	blockSize_ += requiredByteSize;

	return new Mark(this, index, requiredByteSize);
	}

//
// Marker to allow the caller to reserve some space now and fill it out later.
//
public static final class
Mark
	{
	private final MemoryBlock	parent_;
	private final int		index_;
	private final int		size_;

private
Mark(MemoryBlock parent, int index, int size)
	{
	parent_ = parent;
	index_ = index;
	size_ = size;
	}

public void
setByte(int b)
	{
	assert(this.size_ == 1);

	parent_.bytes_[index_] = (short)b;
	}

public void
setBytes(int b1, int b2)
	{
	assert(this.size_ == 2);

	parent_.bytes_[index_] = (short)b1;
	parent_.bytes_[index_ + 1] = (short)b2;
	}

public void
setBytes(int b1, int b2, int b3)
	{
	assert(this.size_ == 3);

	parent_.bytes_[index_] = (short)b1;
	parent_.bytes_[index_ + 1] = (short)b2;
	parent_.bytes_[index_ + 2] = (short)b3;
	}

public void
addLoHiWord16(int wordValue)
	{
	setBytes((wordValue & 255), ((wordValue >> 8) & 255));
	}

public void
addHiLoWord16(int wordValue)
	{
	setBytes(((wordValue >> 8) & 255), (wordValue & 255));
	}
	}

public void
addInfo(SimpleStringBuffer sb)
	{
	sb.append(startAddress_);
	sb.append("/");
	sb.append(blockSize_);
	}

/**
 * Adds this block of contents into the hex builder hb, first setting a record base address
 * for the block's start address.
 */
public void
addHex(HexBuilder hb)
	{
	// Emits a segment record for this block's own start, then only the first blockSize_ entries; a
	// start of 0x100000 or more throws in setBaseAddress.
	hb.setBaseAddress(startAddress_);
	hb.addData(bytes_, 0, blockSize_);
	}
}
