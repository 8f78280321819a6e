/*
 * Writes Intel HEX text into a string buffer. Each record is ':' followed by a length byte, a
 * 16-bit address, a type byte, the data and a checksum; count_ sums the bytes of the record being
 * written, and endRecord turns that sum into the checksum. setBaseAddress emits an extended
 * segment address record and resets localAddress_, which each data record then advances by its
 * length. The usual order is setBaseAddress, addData, setEOF, then buildString.
 */
package org.syrabex.zenroren.memory;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.StringUtils;

public class
HexBuilder
	{
private final SimpleStringBuffer	buffer_;

private static final int		DATA_RECORD_TYPE				= 0;
private static final int		EOF_RECORD_TYPE					= 1;
private static final int		EXTENDED_SEGMENT_ADDRESS_RECORD_TYPE		= 2;
private static final int		START_SEGMENT_ADDRESS_RECORD_TYPE		= 3;
private static final int		EXTENDED_LINEAR_ADDRESS_RECORD_TYPE		= 4;
private static final int		START_LINEAR_ADDRESS_RECORD_TYPE		= 0;

/**
 * Offset of the next data record within the current segment; appendWord writes only its low 16
 * bits.
 */
private int				localAddress_				= 0;
private int				count_					= 0;
private int				recordLineMaxDataLength_		= 16;

public
HexBuilder()
	{
	this(new SimpleStringBuffer());
	}

public
HexBuilder(SimpleStringBuffer buffer)
	{
	buffer_ = buffer;
	}

public void
setRecordLineMaxDataLength(int maxDataLength)
	{
	recordLineMaxDataLength_ = maxDataLength;
	}

private final void
appendByte(int byteValue)
	{
	// Only the low 8 bits are written and counted, so 5034 (0x13AA) in main comes out as AA.
	byteValue &= 0xff;

	StringUtils.appendHEXString8(byteValue, buffer_);
	count_ += byteValue;
	}

private final void
appendWord(int wordValue)
	{
	wordValue &= 0xffff;
	appendByte(wordValue >> 8);
	appendByte(wordValue & 0xff);
	}

/**
 * Adds nothing to count_, which is correct because a zero byte does not change the checksum.
 */
private final void
appendZero()
	{
	buffer_.append("00");
	}

private final void
newRecord()
	{
	count_ = 0;

	buffer_.append(':');
	}

/**
 * The checksum is the two's complement of the low byte of the sum: setBaseAddress(32) writes 02 00
 * 00 02 00 02, which sums to 6, giving FA.
 */
private final void
endRecord()
	{
// Print negated count(), followed by line end
	int checksum = (-(count_ & 0xff)) & 0xff;

	StringUtils.appendHEXString8(checksum, buffer_);
	buffer_.newline();
	}

private void
addDataLine(int[] data, int start, int end)
	{
	int length = end - start;

	newRecord();
	appendByte(length);
	appendWord(localAddress_);
	appendByte(DATA_RECORD_TYPE);

	for (int i = start; i < end; i++)
		appendByte(data[i]);

	endRecord();

	localAddress_ += length;
	}

private void
addDataLine(short[] data, int start, int end)
	{
	final int length = end - start;

	newRecord();
	appendByte(length);
	appendWord(localAddress_);
	appendByte(DATA_RECORD_TYPE);

	for (int i = start; i < end; i++)
		appendByte(data[i]);

	endRecord();

	localAddress_ += length;
	}

public void
addData(int[] data)
	{
	addData(data, 0, data.length);
	}

/**
 * Cuts the range into records of at most recordLineMaxDataLength_ bytes: main's 33 values with a
 * limit of 8 give records of 8, 8, 8, 8 and 1. The blockSize check stops an endless loop when the
 * limit is 0.
 */
public void
addData(int data[], int start, int length)
	{
	final int end                    		= start + length;
	final int maxRecordLength               = recordLineMaxDataLength_;
	int current = start;
	int next, blockSize;

	while (current < end)
		{
		next = current + maxRecordLength;

		if	(next > end)
			next = end;

		blockSize = (next - current);

		if	(blockSize == 0)
			break;

		addDataLine(data, current, next);
		current = next;
		}
	}

public void
addData(short data[], int start, int length)
	{
	final int end = start + length;
	final int	maxRecordLength               = recordLineMaxDataLength_;

	int current = start;
	int next, blockSize;

	while (current < end)
		{
		next = current + maxRecordLength;

		if	(next > end)
			next = end;

		blockSize = next - current;

		if	(blockSize == 0)
			break;

		addDataLine(data, current, next);
		current = next;
		}
	}

/**
 * Always produces the same line, :00000001FF, since the only nonzero byte is the type 1.
 */
public void
setEOF()
	{
	newRecord();
	appendByte(0); //Length is zero for EOF_RECORD_TYPE
	appendZero();
	appendZero();
	appendByte(EOF_RECORD_TYPE);
	endRecord();
	}

/**
 * Splits the address into a 16-byte segment number and an offset below 16: 32 gives segment 2 and
 * offset 0, and 0x12345 gives segment 0x1234 and offset 5. Addresses of 0x100000 or more throw.
 */
public void
setBaseAddress(int address)
	{
	if	(address < 0x100000)
		{
		localAddress_ = (address & 0xf);

		int segment = (address >> 4);

		newRecord();
		appendByte(2);	// record data length
		appendZero();
		appendZero();
		appendByte(EXTENDED_SEGMENT_ADDRESS_RECORD_TYPE);
		appendWord(segment);

		endRecord();
		}
	else
		throw Debug.finishMeMarker();
	}

/**
 * Returns the output assembled so far, without adding an EOF record, so it's safe
 * to call this method at any point if you want to know what's built up, it does
 * not 'finalise' the builder
 */
public String
toString()
	{
	return buffer_.toString();
	}

/**
 * Returns the same text as toString and does not append an EOF record either.
 */
public String
buildString()
	{
	return buffer_.toString();
	}

public static final void
main(String[] args)
	{
	HexBuilder hb = new HexBuilder();

	hb.setRecordLineMaxDataLength(8);
	hb.setBaseAddress(32);
	hb.addData(new int[]
					{
					0x02,0x03,4,10,
					30,5034,0x34,0111,
					0x62,0x7a,12,0,
					0x002b,50,20,0x14,
					34,0x34,0x49,0x62,
					0x7A,0x0C,0,0x002b,
					0x0032,0x14,34,0x34,
					0x00E7,0x00E7,0x22,0x5A,
					0xF5
					});

	hb.setEOF();

	Debug.println("REsult:\n", hb.toString());
	}
	}
