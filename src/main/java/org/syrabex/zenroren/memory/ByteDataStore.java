/*
 * Owns an ordered list of MemoryBlocks, each created by allocateBlock, and passes them in that
 * order to a MemoryBlockUserI, to a HexBuilder as Intel HEX text, or to the console for debugging.
 */
package org.syrabex.zenroren.memory;

import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;

/**
 * General class for a byte data store, which can have blocks of bytes added and be
 * written out as a hex file.
 */
public final class
ByteDataStore
	{
	private final SimpleVector<MemoryBlock> blocks_ =
			new SimpleVector<MemoryBlock>();

public MemoryBlock
allocateBlock(int startAddress, CompileObjectMark parseMark)
	{
	MemoryBlock result = new MemoryBlock(startAddress, parseMark);

	blocks_.addElement(result);

	return result;
	}

public void
buildHexOutput(HexBuilder hb)
	{
	}

public void
getData(MemoryBlockUserI user)
	{
	for	(MemoryBlock mb : blocks_)
		mb.informUser(user);
	}

/**
 * Writes every block into a new builder and then one EOF record, so the EOF comes last; the
 * overload below adds no EOF, so callers can keep appending.
 */
public String
buildHexFile()
	{
	final HexBuilder hb = new HexBuilder();

	buildHexFile(hb);

	hb.setEOF();

	return hb.buildString();
	}

public void
buildHexFile(HexBuilder hb)
	{
	for	(int i = 0, size = blocks_.size(); i < size; i++)
		{System.out.println("HB Build Block " + (i + 1) + "/" + (size));
		blocks_.get(i).addHex(hb);}
	}

public void
dumpBlocks()
	{
	for	(int i = 0, size = blocks_.size(); i < size; i++)
		{System.out.println("Block " + (i + 1) + "/" + (size));blocks_.get(i).dumpBlock();System.out.println();}
	}

/**
 * Lists each block as start/size, separated by commas.
 */
public String
getInfo()
	{
	final SimpleStringBuffer	sb = new SimpleStringBuffer();
	boolean							first = true;

	for	(MemoryBlock b : blocks_)
		{
		if	(!first)
			sb.append(", ");

		b.addInfo(sb);

		first = false;
		}
	return sb.toString();
	}
	}
