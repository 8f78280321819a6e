/*
 * Reads programs out of a T64 tape archive held as an int array. decodeFile stores the data.
 * loadDirectory walks the directory entries, skips free ones and those lying outside the file, and
 * turns each used entry into a PRG image by putting its 2-byte start address in front of its data.
 * loadFile builds a fresh directory for each request and lets the target pick the matching name.
 */
package emu.c1541;

import emu.disk.GeneralDiskAccess;
import emu.disk.LoadCallback;
import emu.disk.SimpleDirectoryTarget;
import emu.general.GeneralUtils;

/**
 * A tape archive (.t64): a 64-byte header, whose word at 0x24 counts the used entries, then
 * 32-byte directory entries from 0x40. An entry holds its type (0 when free), the start and end
 * address, the offset of its data in the file and a 16-character name padded with spaces.
 */
public class T64Loader implements GeneralDiskAccess {
	private static final int USED_ENTRIES_OFFSET = 0x24;
	private static final int MAX_ENTRIES_OFFSET = 0x22;
	private static final int DIRECTORY_OFFSET = 0x40;
	private static final int ENTRY_SIZE = 32;
	private static final int NAME_LENGTH = 16;

	/**
	 * Starts empty, so loadDirectory returns at once until decodeFile is called.
	 */
	private int[] data_ = new int[0];

	public void decodeFile(final int[] data) {
		data_ = data;
	}

	@Override
	public void loadDirectory(final SimpleDirectoryTarget target) {
		if (data_.length < DIRECTORY_OFFSET) {
			return;
		}
		// Some tools write 0 used entries; the maximum is then the only count to go on.
		int entries = GeneralUtils.readLowHighShort(data_, USED_ENTRIES_OFFSET);
		if (entries == 0) {
			entries = GeneralUtils.readLowHighShort(data_, MAX_ENTRIES_OFFSET);
		}
		for (int i = 0; i < entries; i++) {
			final int entry = DIRECTORY_OFFSET + i * ENTRY_SIZE;
			// An entry running past the end of the data ends the walk, so later entries are not
			// read either.
			if (entry + ENTRY_SIZE > data_.length) {
				return;
			}
			if (data_[entry] == 0) {
				continue;
			}
			final int start = GeneralUtils.readLowHighShort(data_, entry + 2);
			final int end = GeneralUtils.readLowHighShort(data_, entry + 4);
			final int offset = GeneralUtils.readLowHighInt(data_, entry + 8);
			// The end address in many images is wrong, so the length stops at the end of the file.
			int length = end - start;
			if (length <= 0 || offset + length > data_.length) {
				length = data_.length - offset;
			}
			// An offset past the end of the file gives a negative length here, so that entry is
			// skipped.
			if (offset < 0 || length <= 0) {
				continue;
			}
			// Two extra bytes hold the start address, low byte first, so the target gets the same
			// layout as a PRG file read from a D64.
			final int[] prg = new int[length + 2];
			prg[0] = GeneralUtils.getLowByte(start);
			prg[1] = GeneralUtils.getHighByte(start);
			System.arraycopy(data_, offset, prg, 2, length);
			// The name is bytes 16 to 31 of the entry, with trailing space padding removed.
			target.addFile(GeneralUtils.readString(data_, entry + 16, entry + 16 + NAME_LENGTH, 0).stripTrailing(), prg);
		}
	}

	@Override
	public boolean loadFile(final String name, final LoadCallback callback) {
		final SimpleDirectoryTarget target = new SimpleDirectoryTarget();
		loadDirectory(target);
		return target.loadMatching(name, callback);
	}
}
