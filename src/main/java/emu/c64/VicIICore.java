/*
 * Emulates the PAL video chip line by line. The constructor maps its 64 registers, repeated over
 * 0x400 I/O addresses, and the 4-bit colour RAM at I/O offset 0x800. doFrame drives everything:
 * for each of the 312 lines it updates the raster counter, checks the raster compare, gives the
 * CPU that line's cycles, and draws each visible line into line_ before copying it into frame_.
 * Within drawLine, the graphics write line_ and foreground_, sprites then read foreground_ and
 * spriteOwner_ for priority and collisions, and the border is painted last. Memory reads go
 * through the 16K bank that CIA 2 sets with setVicBank.
 */
package emu.c64;

import emu.cpu.CPURunner;
import emu.cpu.CycleUser;
import emu.display.GraphicsChip;
import emu.display.VDUDetails;
import emu.graphics.DisplayInterface;
import emu.memory.AbstractBasicByteAccess;
import emu.memory.ByteAccess;

/**
 * The C64's video chip (PAL VIC-II), drawn a raster line at a time: 312 lines of 63 cycles, with
 * 40 cycles taken from the CPU on each bad line. Text, multicolour, extended colour and bitmap
 * modes are drawn with the border, the scroll registers and the eight sprites, and the chip raises
 * raster and collision interrupts. The CPU runs a line's cycles before the line is drawn, so
 * register writes show from that line on.
 */
public class VicIICore implements GraphicsChip
{
	public static final int CYCLES_PER_LINE = 63;
	private static final int BAD_LINE_CYCLES = 40;
	public static final int NUMBER_OF_LINES = 312;
	private static final int FIRST_VISIBLE_LINE = 16;
	public static final int HORIZONTAL_RESOLUTION = 403;
	public static final int VERTICAL_RESOLUTION = 284;
	/** Output x of the display window's first pixel; sprite x 24 lands here. */
	private static final int WINDOW_LEFT = 42;
	private static final int WINDOW_WIDTH = 320;
	private static final int SPRITE_X_AT_WINDOW_LEFT = 24;
	private static final int FIRST_BAD_LINE = 0x30;
	private static final int LAST_BAD_LINE = 0xf7;
	private static final int REGISTER_MIRROR = 0x40;
	private static final int COLOUR_RAM_IO_OFFSET = 0x800;
	private static final int COLOUR_RAM_SIZE = 0x400;

	private static final int IRQ_RASTER = 1;
	private static final int IRQ_SPRITE_BACKGROUND = 2;
	private static final int IRQ_SPRITE_SPRITE = 4;

	/**
	 * The 16 C64 colours, as ARGB.
	 */
	private static final int[] PALETTE = {
		0xff000000, 0xffffffff, 0xff68372b, 0xff70a4b2,
		0xff6f3d86, 0xff588d43, 0xff352879, 0xffb8c76f,
		0xff6f4f25, 0xff433900, 0xff9a6759, 0xff444444,
		0xff6c6c6c, 0xff9ad284, 0xff6c5eb5, 0xff959595 };

	private final CPURunner interruptTarget_;
	private final ByteAccess[] vicMemory_;
	private final DisplayInterface displayInterface_;
	private final int[] frame_ = new int[HORIZONTAL_RESOLUTION * VERTICAL_RESOLUTION];
	private final int[] colourRam_ = new int[COLOUR_RAM_SIZE];
	/**
	 * Registers above 0x2e are never stored; reads of them return 0xff.
	 */
	private final int[] registers_ = new int[REGISTER_MIRROR];

	/** Colour index per output pixel of the line, and whether graphics (not background) drew it. */
	private final int[] line_ = new int[HORIZONTAL_RESOLUTION];
	/**
	 * Set by the graphics drawing and read by plotSprite for sprite priority and
	 * sprite-to-background collisions.
	 */
	private final boolean[] foreground_ = new boolean[HORIZONTAL_RESOLUTION];
	/**
	 * Index of the sprite last drawn at each pixel, or -1. It is reset at the start of drawSprites
	 * on each line.
	 */
	private final int[] spriteOwner_ = new int[HORIZONTAL_RESOLUTION];

	private int rasterLine_ = 0;
	/**
	 * Nine bits: the low eight come from register 0x12 and bit 8 from bit 7 of register 0x11.
	 */
	private int rasterCompare_ = 0;
	private int bankBase_ = 0;
	private int interruptFlags_ = 0;
	private int interruptEnable_ = 0;
	private int spriteSpriteCollisions_ = 0;
	private int spriteBackgroundCollisions_ = 0;

	public VicIICore(CPURunner interruptTarget, C64MemoryBus memoryBus, DisplayInterface displayInterface)
	{
		interruptTarget_ = interruptTarget;
		vicMemory_ = memoryBus.getVicIIBankMemory();
		displayInterface_ = displayInterface;

		// The register is i % 64, so I/O offset 0x40 reaches the same register as offset 0.
		for (int i = 0; i < 0x400; i++)
		{
			final int register = i % REGISTER_MIRROR;
			memoryBus.setIOAddress(new AbstractBasicByteAccess()
			{
				@Override
				public int getByte()
				{
					return readRegister(register);
				}

				@Override
				public void setByte(int value)
				{
					writeRegister(register, value);
				}
			}, i);
		}
		for (int i = 0; i < COLOUR_RAM_SIZE; i++)
		{
			final int index = i;
			memoryBus.setIOAddress(new AbstractBasicByteAccess()
			{
				@Override
				public int getByte()
				{
					return colourRam_[index];
				}

				@Override
				public void setByte(int value)
				{
					// Only the low 4 bits are stored, so reads return 0 to 15.
					colourRam_[index] = value & 0x0f;
				}
			}, COLOUR_RAM_IO_OFFSET + i);
		}
	}

	public static final VDUDetails createVDUDetails()
	{
		return new VDUDetails()
		{
			@Override
			public int getPixelWidth()
			{
				return HORIZONTAL_RESOLUTION;
			}

			@Override
			public int getPixelHeight()
			{
				return VERTICAL_RESOLUTION;
			}

			@Override
			public int[] getPallete()
			{
				return PALETTE;
			}

			@Override
			public int getNumberOfColours()
			{
				return 16;
			}
		};
	}

	/**
	 * Selects the 16K the chip sees, 0 to 3 (CIA 2 gives it inverted on port A).
	 */
	public void setVicBank(int bank)
	{
		// For example bank 2 gives base 0x8000.
		bankBase_ = (bank & 3) * 0x4000;
	}

	public boolean isInterruptActive()
	{
		return (interruptFlags_ & interruptEnable_) != 0;
	}

	private final int readRegister(int register)
	{
		switch (register)
		{
			case 0x11:
				return (registers_[0x11] & 0x7f) | ((rasterLine_ & 0x100) >> 1);
			case 0x12:
				return rasterLine_ & 0xff;
			case 0x16:
				// Unused bits read as 1.
				return registers_[0x16] | 0xc0;
			case 0x18:
				return registers_[0x18] | 0x01;
			case 0x19:
				return interruptFlags_ | (isInterruptActive() ? 0x80 : 0) | 0x70;
			case 0x1a:
				return interruptEnable_ | 0xf0;
			case 0x1e:
			{
				// Collision registers clear when read.
				final int value = spriteSpriteCollisions_;
				spriteSpriteCollisions_ = 0;
				return value;
			}
			case 0x1f:
			{
				final int value = spriteBackgroundCollisions_;
				spriteBackgroundCollisions_ = 0;
				return value;
			}
			default:
				if (register >= 0x20 && register <= 0x2e)
					return registers_[register] | 0xf0;
				if (register > 0x2e)
					return 0xff;
				return registers_[register];
		}
	}

	private final void writeRegister(int register, int value)
	{
		switch (register)
		{
			case 0x11:
				registers_[0x11] = value;
				// For example writing 0x9b with register 0x12 at 0 sets the compare to 256.
				rasterCompare_ = (rasterCompare_ & 0xff) | ((value & 0x80) << 1);
				break;
			case 0x12:
				rasterCompare_ = (rasterCompare_ & 0x100) | value;
				break;
			case 0x19:
				// Writing a 1 acknowledges that interrupt.
				interruptFlags_ &= ~value & 0x0f;
				break;
			case 0x1a:
				interruptEnable_ = value & 0x0f;
				break;
			case 0x1e:
			case 0x1f:
				break;
			default:
				// Writes above 0x2e are dropped.
				if (register <= 0x2e)
					registers_[register] = value & 0xff;
		}
	}

	private final void raiseInterrupt(int flag)
	{
		interruptFlags_ |= flag;
		// The flag is kept even when its interrupt is disabled, so it shows in register 0x19.
		if ((interruptEnable_ & flag) != 0)
			interruptTarget_.setPollIRQ();
	}

	private final int readVic(int address)
	{
		// The address is cut to 14 bits and added to the bank. For example bank base 0x4000 and
		// address 0x1000 read index 0x5000.
		return vicMemory_[bankBase_ + (address & 0x3fff)].getByte();
	}

	private final boolean isBadLine(int line)
	{
		return line >= FIRST_BAD_LINE && line <= LAST_BAD_LINE && (registers_[0x11] & 0x10) != 0
			&& (line & 7) == (registers_[0x11] & 7);
	}

	@Override
	public void doFrame(CycleUser cycleUser)
	{
		for (int line = 0; line < NUMBER_OF_LINES; line++)
		{
			rasterLine_ = line;
			// A compare value of 312 or more never matches, so it never raises.
			if (line == rasterCompare_)
				raiseInterrupt(IRQ_RASTER);

			// A bad line gives the CPU 63 - 40 = 23 cycles.
			cycleUser.cyclesAvailable(isBadLine(line) ? CYCLES_PER_LINE - BAD_LINE_CYCLES : CYCLES_PER_LINE);

			// Lines outside the output still run the CPU and the raster compare.
			final int outputLine = line - FIRST_VISIBLE_LINE;
			if (outputLine >= 0 && outputLine < VERTICAL_RESOLUTION)
			{
				drawLine(line);
				// The CPU has already run this line's cycles, so register writes made during the
				// line show on it.
				System.arraycopy(line_, 0, frame_, outputLine * HORIZONTAL_RESOLUTION, HORIZONTAL_RESOLUTION);
			}
		}
		displayInterface_.updateDisplay(frame_, HORIZONTAL_RESOLUTION, VERTICAL_RESOLUTION);
	}

	private final void drawLine(int line)
	{
		final int control1 = registers_[0x11];
		final int control2 = registers_[0x16];
		final int border = registers_[0x20] & 0x0f;
		final int background = registers_[0x21] & 0x0f;

		final boolean rows25 = (control1 & 0x08) != 0;
		final int windowTop = rows25 ? 51 : 55;
		final int windowBottom = rows25 ? 251 : 247;
		final boolean columns40 = (control2 & 0x08) != 0;
		// 38 columns narrow the window by 7 pixels on the left and 9 on the right, giving 49 to
		// 352.
		final int left = WINDOW_LEFT + (columns40 ? 0 : 7);
		final int right = WINDOW_LEFT + WINDOW_WIDTH - (columns40 ? 0 : 9);

		for (int x = 0; x < HORIZONTAL_RESOLUTION; x++)
		{
			line_[x] = background;
			foreground_[x] = false;
		}

		final boolean inWindow = (control1 & 0x10) != 0 && line >= windowTop && line < windowBottom;
		if (inWindow)
		{
			final int graphicsLine = line - FIRST_BAD_LINE - (control1 & 7);
			if (graphicsLine >= 0 && graphicsLine < 200)
				drawGraphics(graphicsLine >> 3, graphicsLine & 7, control1, control2);
		}

		// Sprites are drawn before the border, so the border covers sprites outside the window.
		drawSprites(line);

		if (!inWindow)
		{
			fill(0, HORIZONTAL_RESOLUTION, border);
		}
		else
		{
			fill(0, left, border);
			fill(right, HORIZONTAL_RESOLUTION, border);
		}
	}

	private final void fill(int from, int to, int colour)
	{
		for (int x = from; x < to; x++)
			line_[x] = colour;
	}

	private final void drawGraphics(int row, int pixelRow, int control1, int control2)
	{
		final int memoryPointers = registers_[0x18];
		// For example 0x14 gives screen 0x0400 (bits 4 to 7 times 1K) and characters 0x1000 (bits
		// 1 to 3 times 2K).
		final int screenBase = (memoryPointers & 0xf0) << 6;
		final int characterBase = (memoryPointers & 0x0e) << 10;
		// Only bit 3 counts for bitmaps, giving 0 or 0x2000.
		final int bitmapBase = (memoryPointers & 0x08) << 10;
		final boolean extendedColour = (control1 & 0x40) != 0;
		final boolean bitmap = (control1 & 0x20) != 0;
		final boolean multiColour = (control2 & 0x10) != 0;
		final int scroll = control2 & 7;
		final int[] backgrounds = {
			registers_[0x21] & 0x0f, registers_[0x22] & 0x0f, registers_[0x23] & 0x0f, registers_[0x24] & 0x0f };

		for (int column = 0; column < 40; column++)
		{
			final int cell = row * 40 + column;
			final int screenCode = readVic(screenBase + cell);
			final int colour = colourRam_[cell] & 0x0f;
			// The horizontal scroll shifts cells right by up to 7 pixels; pixels beyond the line
			// are dropped in the draw methods.
			final int x = WINDOW_LEFT + scroll + column * 8;

			if (extendedColour && (bitmap || multiColour))
			{
				// The invalid mode combinations show black.
				drawHires(x, 0, 0, 0);
			}
			else if (bitmap)
			{
				// Each cell's 8 bitmap bytes are consecutive, one per pixel row.
				final int pattern = readVic(bitmapBase + cell * 8 + pixelRow);
				if (multiColour)
					drawMultiColour(x, pattern, backgrounds[0], screenCode >> 4, screenCode & 0x0f, colour);
				else
					drawHires(x, pattern, screenCode >> 4, screenCode & 0x0f);
			}
			else if (extendedColour)
			{
				final int pattern = readVic(characterBase + (screenCode & 0x3f) * 8 + pixelRow);
				// The top two bits of the screen code pick one of four backgrounds, so only 64
				// characters are available.
				drawHires(x, pattern, colour, backgrounds[screenCode >> 6]);
			}
			else
			{
				final int pattern = readVic(characterBase + screenCode * 8 + pixelRow);
				// Character multicolour applies only where colour RAM bit 3 is set; pair 11 then
				// uses the low 3 bits.
				if (multiColour && (colour & 0x08) != 0)
					drawMultiColour(x, pattern, backgrounds[0], backgrounds[1], backgrounds[2], colour & 0x07);
				else
					drawHires(x, pattern, colour, backgrounds[0]);
			}
		}
	}

	private final void drawHires(int x, int pattern, int foreground, int background)
	{
		// Bit 7 is the leftmost pixel.
		for (int mask = 0x80; mask != 0; mask >>= 1, x++)
		{
			if (x >= HORIZONTAL_RESOLUTION)
				return;
			final boolean set = (pattern & mask) != 0;
			line_[x] = set ? foreground : background;
			foreground_[x] = set;
		}
	}

	/**
	 * Bit pairs 00 to 11 pick the four colours, each pair two pixels wide. 00 and 01 count as
	 * background for sprite priority and collisions.
	 */
	private final void drawMultiColour(int x, int pattern, int colour0, int colour1, int colour2, int colour3)
	{
		final int[] colours = { colour0, colour1, colour2, colour3 };
		for (int shift = 6; shift >= 0; shift -= 2)
		{
			// For example pattern 0xe4 (11 10 01 00) draws colours 3, 2, 1 and 0.
			final int pair = (pattern >> shift) & 3;
			for (int i = 0; i < 2; i++, x++)
			{
				if (x >= HORIZONTAL_RESOLUTION)
					return;
				line_[x] = colours[pair];
				foreground_[x] = pair >= 2;
			}
		}
	}

	/**
	 * Sprite 0 has the highest priority, so sprites are drawn from 7 down to 0.
	 */
	private final void drawSprites(int line)
	{
		final int enabled = registers_[0x15];
		if (enabled == 0)
			return;

		// Sprite pointers are the last 8 bytes of the 1K screen, at screen base + 0x3f8.
		final int screenBase = (registers_[0x18] & 0xf0) << 6;
		for (int x = 0; x < HORIZONTAL_RESOLUTION; x++)
			spriteOwner_[x] = -1;

		for (int sprite = 7; sprite >= 0; sprite--)
		{
			final int bit = 1 << sprite;
			if ((enabled & bit) == 0)
				continue;
			final boolean tall = (registers_[0x17] & bit) != 0;
			final int spriteLine = (line - registers_[sprite * 2 + 1] - 1) >> (tall ? 1 : 0);
			if (line - registers_[sprite * 2 + 1] - 1 < 0 || spriteLine >= 21)
				continue;

			// The pointer picks a 64-byte block in the bank, and each sprite line is 3 bytes.
			final int pointer = readVic(screenBase + 0x3f8 + sprite) * 64 + spriteLine * 3;
			final int data = (readVic(pointer) << 16) | (readVic(pointer + 1) << 8) | readVic(pointer + 2);
			// Bit 8 of x comes from register 0x10, giving 0 to 511.
			final int spriteX = registers_[sprite * 2] | (((registers_[0x10] & bit) != 0) ? 0x100 : 0);
			final boolean wide = (registers_[0x1d] & bit) != 0;
			final boolean multiColour = (registers_[0x1c] & bit) != 0;
			final boolean behind = (registers_[0x1b] & bit) != 0;
			// Index 0 is -1 and means transparent. Multicolour pairs 01, 10 and 11 use registers
			// 0x25, the sprite's own colour and 0x26, while hires uses only index 2.
			final int[] colours = { -1, registers_[0x25] & 0x0f, registers_[0x27 + sprite] & 0x0f, registers_[0x26] & 0x0f };
			final int width = wide ? 2 : 1;

			// For example sprite x 24 starts at output x 42, the window's left edge.
			int x = WINDOW_LEFT + spriteX - SPRITE_X_AT_WINDOW_LEFT;
			for (int pixel = 0; pixel < 24; pixel++)
			{
				final int colour;
				if (multiColour)
					colour = colours[(data >> (22 - (pixel & ~1))) & 3];
				else
					colour = ((data >> (23 - pixel)) & 1) != 0 ? colours[2] : -1;
				for (int i = 0; i < width; i++, x++)
				{
					// Transparent or off-line pixels are skipped, but x still advances.
					if (colour < 0 || x < 0 || x >= HORIZONTAL_RESOLUTION)
						continue;
					plotSprite(sprite, x, colour, behind);
				}
			}
		}
	}

	private final void plotSprite(int sprite, int x, int colour, boolean behind)
	{
		final int owner = spriteOwner_[x];
		if (owner >= 0)
		{
			// The interrupt is raised only when the register goes from empty to non-empty, which a
			// read of 0x1e clears.
			final boolean first = spriteSpriteCollisions_ == 0;
			spriteSpriteCollisions_ |= (1 << owner) | (1 << sprite);
			if (first)
				raiseInterrupt(IRQ_SPRITE_SPRITE);
		}
		// Sprites are drawn from 7 down to 0, so the lower-numbered sprite ends up owning the
		// pixel.
		spriteOwner_[x] = sprite;
		if (foreground_[x])
		{
			final boolean first = spriteBackgroundCollisions_ == 0;
			spriteBackgroundCollisions_ |= 1 << sprite;
			if (first)
				raiseInterrupt(IRQ_SPRITE_BACKGROUND);
			// A sprite behind the graphics still records the collision but leaves the graphics
			// pixel.
			if (behind)
				return;
		}
		line_[x] = colour;
	}
}
