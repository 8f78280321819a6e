/*
 * Reads programs out of a 1541 disk image held as an int array, one value per byte. decodeD64File
 * stores the image, and every later read goes through getSectorOffset, which returns -1 for any
 * track or sector outside the image; that -1 is what stops both chain walks. loadDirectory follows
 * the directory's chain of sectors from track 18 sector 1. For each closed PRG entry it collects
 * the file's bytes with readChain and hands the name and data to the target. loadFile builds a
 * fresh directory on every call and leaves choosing the file to the target.
 */
package emu.c1541;

import emu.disk.GeneralDiskAccess;
import emu.disk.LoadCallback;
import emu.disk.SimpleDirectoryTarget;

/**
 * A 1541 disk image (.d64): 35 tracks of 256-byte sectors, 21 sectors a track up to track 17, 19
 * to 24, 18 to 30 and 17 after that. The directory starts at track 18 sector 1; each file is a
 * chain of sectors whose first two bytes point at the next one.
 */
public class D64Disk implements GeneralDiskAccess {
	private static final int SECTOR_SIZE = 256;
	private static final int DIRECTORY_TRACK = 18;
	private static final int FIRST_DIRECTORY_SECTOR = 1;
	private static final int ENTRY_SIZE = 32;
	private static final int FILE_TYPE_MASK = 0x07;
	private static final int PRG_FILE_TYPE = 2;
	private static final int NAME_PADDING = 0xA0;
	/**
	 * A chain longer than the disk's sector count must loop, so reading stops there.
	 */
	private static final int MAX_SECTORS = 768;

	/**
	 * Starts empty, so loading before decodeD64File finds no sector: every offset plus 256 exceeds
	 * length 0.
	 */
	private int[] image_ = new int[0];

	/**
	 * The array is kept as given, so later changes to it show in later loads.
	 */
	public void decodeD64File(final int[] image) {
		image_ = image;
	}

	/**
	 * Every track above 30 gets 17 sectors, including tracks 36 to 40, which getSectorOffset
	 * accepts.
	 */
	private static final int getSectorsInTrack(final int track) {
		if (track <= 17) {
			return 21;
		} else if (track <= 24) {
			return 19;
		} else if (track <= 30) {
			return 18;
		}
		return 17;
	}

	/**
	 * Offset of a sector in the image, or -1 for a track and sector the image does not hold.
	 */
	private final int getSectorOffset(final int track, final int sector) {
		// Tracks up to 40 pass this check; the length test below rejects the ones a 35-track image
		// does not hold.
		if (track < 1 || track > 40 || sector < 0 || sector >= getSectorsInTrack(track)) {
			return -1;
		}
		// Sums the sizes of all earlier tracks. For track 18 sector 1, tracks 1 to 17 give 17 * 21
		// = 357 sectors, plus 1 makes sector 358, at offset 358 * 256 = 91648.
		int offset = 0;
		for (int t = 1; t < track; t++) {
			offset += getSectorsInTrack(t) * SECTOR_SIZE;
		}
		offset += sector * SECTOR_SIZE;
		// A sector cut short by the end of the image counts as missing.
		return (offset + SECTOR_SIZE <= image_.length) ? offset : -1;
	}

	/**
	 * Follows a chain of sectors and joins their data. In the last sector (next track 0) the
	 * second byte is the index of the last data byte.
	 */
	private final int[] readChain(int track, int sector) {
		int[] result = new int[0];
		int length = 0;
		// The count bound ends a chain whose links loop back on themselves.
		for (int count = 0; count < MAX_SECTORS; count++) {
			final int offset = getSectorOffset(track, sector);
			if (offset < 0) {
				break;
			}
			final int nextTrack = image_[offset];
			final int nextSector = image_[offset + 1];
			// In the last sector the second link byte is the index of the last data byte. For
			// example 65 gives dataEnd 66, which is 64 data bytes at offsets 2 to 65. The max
			// keeps the length from going negative for bytes 0 and 1, and the min keeps 255 at
			// 256.
			final int dataEnd = (nextTrack == 0) ? Math.min(Math.max(nextSector + 1, 2), SECTOR_SIZE) : SECTOR_SIZE;
			final int dataLength = dataEnd - 2;
			// The array is re-allocated and copied for every sector read, so a chain of n sectors
			// copies about n squared / 2 sectors' worth of data.
			final int[] grown = new int[length + dataLength];
			System.arraycopy(result, 0, grown, 0, length);
			System.arraycopy(image_, offset + 2, grown, length, dataLength);
			result = grown;
			length += dataLength;
			if (nextTrack == 0) {
				break;
			}
			track = nextTrack;
			sector = nextSector;
		}
		return result;
	}

	/**
	 * Stops at the first 0xA0 padding byte or after 16 bytes; each byte becomes a char unchanged.
	 */
	private static final String readName(final int[] data, final int start) {
		final StringBuilder name = new StringBuilder();
		for (int i = start; i < start + 16; i++) {
			if (data[i] == NAME_PADDING) {
				break;
			}
			name.append((char) data[i]);
		}
		return name.toString();
	}

	@Override
	public void loadDirectory(final SimpleDirectoryTarget target) {
		int track = DIRECTORY_TRACK;
		int sector = FIRST_DIRECTORY_SECTOR;
		for (int count = 0; count < MAX_SECTORS; count++) {
			final int offset = getSectorOffset(track, sector);
			if (offset < 0) {
				return;
			}
			// A sector holds eight 32-byte entries. The first two bytes of the first entry are the
			// directory's own chain link, which is read at the end of the sector.
			for (int entry = 0; entry < SECTOR_SIZE; entry += ENTRY_SIZE) {
				final int entryOffset = offset + entry;
				final int fileType = image_[entryOffset + 2];
				// Bit 7 marks a properly closed file; only programs are listed.
				if ((fileType & 0x80) != 0 && (fileType & FILE_TYPE_MASK) == PRG_FILE_TYPE) {
					final int[] data = readChain(image_[entryOffset + 3], image_[entryOffset + 4]);
					// Data of 2 bytes or fewer is only a load address, so the entry is skipped.
					if (data.length > 2) {
						target.addFile(readName(image_, entryOffset + 5), data);
					}
				}
			}
			// The link is read only after all entries, and the walk ends on track 0 or on a link
			// getSectorOffset rejects.
			track = image_[offset];
			sector = image_[offset + 1];
			if (track == 0) {
				return;
			}
		}
	}

	/**
	 * Every call re-reads the whole directory and every listed file's data before matching.
	 */
	@Override
	public boolean loadFile(final String name, final LoadCallback callback) {
		final SimpleDirectoryTarget target = new SimpleDirectoryTarget();
		loadDirectory(target);
		return target.loadMatching(name, callback);
	}
}
