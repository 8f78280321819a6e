/*
 * Tests loading files from a D64 disk image and from a T64 tape image, each built byte by byte in
 * memory. Each fixture lays out a directory entry and its data, decodes it with D64Disk or
 * T64Loader, and then checks through the Received callback which bytes arrive as a PRG. The D64
 * test also covers CBM name patterns.
 */
package emu.c1541;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import emu.disk.LoadCallback;

import org.junit.jupiter.api.Test;

class DiskImagesTest {
	/**
	 * Byte offset of track 17 in a D64 image: the 16 tracks before it hold 21 sectors of 256 bytes
	 * each, so 16*21*256 = 86016.
	 */
	private static final int TRACK_17 = 16 * 21 * 256;
	/**
	 * Track 18 holds the directory, at offset 17*21*256 = 91392.
	 */
	private static final int TRACK_18 = 17 * 21 * 256;

	/**
	 * Keeps only data delivered as a C64 PRG; general binaries are ignored and the end address is
	 * always 0.
	 */
	private static final class Received implements LoadCallback {
		int[] prg;

		@Override
		public void setAsC64PRG(final int[] data) {
			prg = data;
		}

		@Override
		public void setAsGeneralBinary(final int[] data, final int loadAddress) {
		}

		@Override
		public int getLastEndAddressPlusOne() {
			return 0;
		}
	}

	/**
	 * Writes a 16-character directory name and fills the rest with the padding value: 0xa0 in the
	 * D64 image, a space in the T64 image.
	 */
	private static void putName(final int[] image, final int at, final String name, final int padding) {
		for (int i = 0; i < 16; i++) {
			image[at + i] = i < name.length() ? name.charAt(i) : padding;
		}
	}

	/** "GAME", 256 bytes in a chain of two sectors: 17/0 (254 bytes) then 17/1 (2 bytes). */
	private static int[] d64() {
		// 683 sectors of 256 bytes, the size of a 35-track D64; everything is zero except the
		// fields set below.
		final int[] image = new int[683 * 256];
		// The first directory entry lies in track 18 sector 1, one sector (256 bytes) past the
		// start of track 18.
		final int entry = TRACK_18 + 256;
		// File type 0x82 marks a closed PRG, and bytes 3 and 4 give its first data sector, track
		// 17 sector 0.
		image[entry + 2] = 0x82;
		image[entry + 3] = 17;
		image[entry + 4] = 0;
		putName(image, entry + 5, "GAME", 0xa0);
		// Sector 17/0 links to 17/1 through its first two bytes, which leaves 254 data bytes;
		// these are set to the values 0 to 253.
		image[TRACK_17] = 17;
		image[TRACK_17 + 1] = 1;
		for (int i = 0; i < 254; i++) {
			image[TRACK_17 + 2 + i] = i;
		}
		// A next-track byte of 0 (already zero) marks the last sector, and 3 is the index of its
		// last used byte, so only bytes 2 and 3 are data: 0xaa and 0xbb.
		image[TRACK_17 + 256 + 1] = 3;
		image[TRACK_17 + 256 + 2] = 0xaa;
		image[TRACK_17 + 256 + 3] = 0xbb;
		return image;
	}

	@Test
	void d64FilesFollowTheirSectorChainAndMatchCbmPatterns() {
		final D64Disk disk = new D64Disk();
		disk.decodeD64File(d64());
		final Received received = new Received();
		assertTrue(disk.loadFile("G*", received));
		// 254 + 2 = 256 bytes in all; prg[253] is the last byte of the first sector and prg[255]
		// the last byte of the second.
		assertEquals(256, received.prg.length);
		assertEquals(253, received.prg[253]);
		assertEquals(0xbb, received.prg[255]);
		// ? matches exactly one character, so GAM? fits GAME, while GAMES is longer than the name
		// and X* starts with the wrong letter.
		assertTrue(disk.loadFile("GAM?", new Received()));
		assertFalse(disk.loadFile("GAMES", new Received()));
		assertFalse(disk.loadFile("X*", new Received()));
	}

	@Test
	void t64EntriesBecomePrgsCutAtTheEndOfTheFile() {
		// A 64-byte header, one 32-byte directory entry and three bytes of data.
		final int[] tape = new int[64 + 32 + 3];
		// Offset 0x24 holds the number of used entries, here 1.
		tape[0x24] = 1;
		final int entry = 64;
		// Entry type 1 with file type 0x82, then the start and end addresses, low byte first.
		tape[entry] = 1;
		tape[entry + 1] = 0x82;
		tape[entry + 2] = 0x01; // start $0801
		tape[entry + 3] = 0x08;
		tape[entry + 4] = 0xc5; // end address past the data, as in many images
		tape[entry + 5] = 0xc3;
		// The file's data begins at offset 96, right after the single entry.
		tape[entry + 8] = 96;
		putName(tape, entry + 16, "TAPE", ' ');
		tape[96] = 7;
		tape[97] = 8;
		tape[98] = 9;
		final T64Loader loader = new T64Loader();
		loader.decodeFile(tape);
		final Received received = new Received();
		assertTrue(loader.loadFile("TAPE", received));
		// The PRG holds the two-byte load address plus the three bytes that exist, so the data
		// stops at the end of the image, not at the 0xc3c5 end address.
		assertArrayEquals(new int[] { 0x01, 0x08, 7, 8, 9 }, received.prg);
	}
}
