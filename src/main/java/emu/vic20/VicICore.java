package emu.vic20;

import emu.cpu.CycleUser;
import emu.display.GraphicsChip;
import emu.display.VDUDetails;
import emu.graphics.DisplayInterface;
import emu.graphics.DisplayLine;
import emu.memory.AbstractBasicByteAccess;

import org.syrabex.solar.general.Debug;

public class VicICore implements GraphicsChip {
	private static final int INITIAL_CYCLES = 0;
	private static final int FINAL_CYCLES = 34;
	public static final int DISPLAY_END = 312;
	private static final int FIRST_DISPLAY_LINE = 2 * 10;
	private static final int LAST_DISPLAY_LINE = 304;
	public static final int HORIZONTAL_RESOLUTION = 472;
	public static final int VERTICAL_RESOLUTION = (LAST_DISPLAY_LINE - FIRST_DISPLAY_LINE);
	private static final int VERTICAL_BORDER_OFF_NORMAL_TEST = 51;
	private static final int VERTICAL_BORDER_OFF_EXPANDED_TEST = VERTICAL_BORDER_OFF_NORMAL_TEST + 4;
	private static final int VERTICAL_BORDER_ON_EXPANDED_TEST = 247;
	private static final int VERTICAL_BORDER_ON_NORMAL_TEST = 251;
	private static final int VERTICAL_BLANK_END = 0;
	private static final int VERTICAL_BLANK_START = VERTICAL_RESOLUTION;
	private static final int SCREEN_COLOUR_INDEX = 0;
	private static final int CHARACTER_COLOUR_INDEX = 2;
	private static final int BORDER_COLOUR_INDEX = 2;
	private static final int AUXIALLARY_COLOUR_INDEX = 3;
	private static final int CHARACTER_HEIGHT = 8;
	private static final int CHARACTER_WIDTH = 8;
	private static final int SINGLE_CHARACTER_BYTE_SIZE = CHARACTER_HEIGHT;
	/**
	 * With 312 raster lines, doFrame hands out 312 * 71 = 22152 cycles per frame.
	 */
	public static final int CYCLES_PER_SCAN_LINE = 71;
	private static final int[] CHARACTER_DATA_MAPPING;
	
	private static final int[] BORAY_LOOKUP = new int[]{
		-13018044,
		-1116191,
		-1612198,
		-10028599,
		-1877030,
		-10425548,
		-10261291,
		-3613547,
		-4878278,
		-3356255,
		-2705495,
		-5904686,
		-3428655,
		-5312358,
		-6312997,
		-2756171};
	
	private static final int[] PASI_OJALA_LOOKUP = new int[]{
		-16777216,
		-1,
		-4974568,
		-11737384,
		-4445750,
		-12393418,
		-13489464,
		-2957018,
		-3515902,
		-2184064,
		-2321260,
		-5901076,
		-2057500,
		-6229350,
		-6515996,
		-1050470};

	private static final int ORIGIN_X_REGISTER 					= 0x9000;
	private static final int ORIGIN_Y_REGISTER 					= 0x9001;
	private static final int COLUMN_CONTROL_REGISTER 			= 0x9002;
	private static final int ROW_CONTROL_REGISTER 				= 0x9003;
	private static final int RASTER_COUNTER_REGISTER 			= 0x9004;
	private static final int MEMORY_CONTROL_REGISTER 			= 0x9005;
	private static final int LIGHT_PEN_X_REGISTER 				= 0x9006;
	private static final int LIGHT_PEN_Y_REGISTER 				= 0x9007;
	private static final int PADDLE_X_REGISTER 					= 0x9008;
	private static final int PADDLE_Y_REGISTER 					= 0x9009;
	private static final int AUX_COLOUR_AND_VOLUME_REGISTER 	= 0x900e;
	private static final int SCREEN_AND_BORDER_COLOUR_REGISTER 	= 0x900f;
	
	static {
		final int USE_NEW_TEXT_LOCATION = 0x8000;
		// Entries 0 to 7 start at 0x8000 and entries 8 to 15 at 0, each step adding 0x400; bank 2
		// gives 0x8800 and bank 9 gives 0x400.
		CHARACTER_DATA_MAPPING =  new int[]{
				USE_NEW_TEXT_LOCATION,
				USE_NEW_TEXT_LOCATION + 0x400,
				USE_NEW_TEXT_LOCATION + 0x800,
				USE_NEW_TEXT_LOCATION + 0xc00,
				USE_NEW_TEXT_LOCATION + 0x1000,
				USE_NEW_TEXT_LOCATION + 0x1400,
				USE_NEW_TEXT_LOCATION + 0x1800,
				USE_NEW_TEXT_LOCATION + 0x1c00,
				0,
				0x400,
				0x800,
				0xc00,
				0x1000,
				0x1400,
				0x1800,
				0x1c00};
	}
	
	private static final int NUMBER_OF_BACKGROUND_COLOURS = 4;
	private int[] backgroundColours_ = new int[NUMBER_OF_BACKGROUND_COLOURS];
	/**
	 * Sizes the per-row buffers. The column register keeps only 7 bits, so at most 127 columns are
	 * read into these 128 entries.
	 */
	private int MAX_NUMBER_OF_COLUMNS = 128;
	private int borderColour_ = 0;
	/**
	 * Current raster line, 0 to 311. Bits 1 to 8 are readable at 0x9004 and bit 0 in bit 7 of
	 * 0x9003.
	 */
	private int rasterLine_;
	private boolean isDebug_ = true;
	 //The display data for the centre of the character (Arranged by column)
	private final int[] textLineData_;
	// The colour data for the centre of the character (Arranged by column)
	private final int[] colourLineData_;
	private final Vic20MemoryBus memoryBus_;
	/**
	 * Index of the current text row's first cell, used both as an offset into screen memory and as
	 * the colour nibble index. It grows by the column count after each row.
	 */
	private int textColourLineOffset_;
	private int characterY_;
	private int textScreenStartLocation_ = 0x400;
	private int characterDataLocation_ = 0x8000;
	private final DisplayInterface displayInterface_;
	/**
	 * -1 until the window top is reached in this frame, then the index of the text row being
	 * drawn.
	 */
	private int currentTextLine_ = -1;
	private int numberOfColumns_ = 22;
	private int numberOfRows_ = 23;
	private int windowStartLeft_ = 5;
	private int windowStartTop_ = 10;
	private boolean tallCharacters_ = false;
	private int characterDataBank_ = 0;
	/**
	 * Five-bit value: bits 1 to 4 come from the top nibble of 0x9005 and bit 0 from bit 7 of
	 * 0x9002.
	 */
	private int videoBank_ = 15;
	
	private final DisplayLine displayLine_;
	
	
	public VicICore(final Vic20MemoryBus memoryBus,
					final DisplayInterface displayInterface) {
		displayInterface_ = displayInterface;
		memoryBus_ = memoryBus;
		textLineData_ = new int[MAX_NUMBER_OF_COLUMNS];
		colourLineData_ = new int[MAX_NUMBER_OF_COLUMNS];
		
		displayLine_ = new DisplayLine(HORIZONTAL_RESOLUTION, VERTICAL_RESOLUTION);
		
		memoryBus_.setIOAddress(new AbstractBasicByteAccess() {
			public int getByte() {
				return getScreenAndBorderColourRegister();
			}

			public void setByte(final int v) {
				setScreenAndBorderColourRegister(v);
			}
		}, SCREEN_AND_BORDER_COLOUR_REGISTER);
		
		memoryBus_.setIOAddress(new AbstractBasicByteAccess() {
			public int getByte() {
				return getAuxiallaryColourAndVolumeRegister();
			}

			public void setByte(final int v) {
				setAuxiallaryColourAndVolumeRegister(v);
			}
		}, AUX_COLOUR_AND_VOLUME_REGISTER);
		
		memoryBus_.setIOAddress(new AbstractBasicByteAccess() {
			public int getByte() {
				return (rasterLine_>>1) & 0xff;
			}

			public void setByte(final int v) {
			}
		}, RASTER_COUNTER_REGISTER);
		
		memoryBus_.setIOAddress(new AbstractBasicByteAccess() {
			public int getByte() {
				return windowStartLeft_;
			}

			public void setByte(final int v) {
				// Only seven bits are kept, so a value read back can differ from the one written.
				windowStartLeft_ = v & 0x7f;
			}
		}, ORIGIN_X_REGISTER);
		
		memoryBus_.setIOAddress(new AbstractBasicByteAccess() {
			public int getByte() {
				return getMemoryControl();
			}

			public void setByte(final int v) {
				setMemoryControl(v);
			}
		}, MEMORY_CONTROL_REGISTER);
		
		memoryBus_.setIOAddress(new AbstractBasicByteAccess() {
			public int getByte() {
				return getOriginYRegister();
			}

			public void setByte(final int v) {
				setOriginYRegister(v);
			}
		}, ORIGIN_Y_REGISTER);
		
		memoryBus_.setIOAddress(new AbstractBasicByteAccess() {
			public int getByte() {
				return getNumberOfColumnsRegister();
			}

			public void setByte(final int v) {
				setNumberOfColumnsRegister(v);
			}
		}, COLUMN_CONTROL_REGISTER);

		memoryBus_.setIOAddress(new AbstractBasicByteAccess() {
			public int getByte() {
				return getNumberOfRowsRegister();
			}

			public void setByte(final int v) {
				setNumberOfRowsRegister(v);
			}
		}, ROW_CONTROL_REGISTER);
		
		
		resetVic();
	}
	
	private final void updateDataLocationValues() {
		// With videoBank_ 0x1f, the base is 0xf << 9 = 0x1e00 and bit 4 is set, so text starts at
		// 0x1e00; with bit 4 clear, the same low bits give 0x9e00.
		final int base = (videoBank_ & 0xf) << 9;
		textScreenStartLocation_ = ((videoBank_ & 0x10) !=0) ? base:base + 0x8000;
		characterDataLocation_ = CHARACTER_DATA_MAPPING[characterDataBank_];
	}
	
	private final int getMemoryControl() {
		return ((videoBank_ & 0x1e) << 3) |
		       (characterDataBank_);
	}

	private final void setMemoryControl(final int v) {
		// Keeps bit 0, which belongs to the column register, and moves bits 4 to 7 of v into bits
		// 1 to 4; v = 0xc0 gives 0x18 plus that bit.
		videoBank_ = (videoBank_ & 1) | ((v & 0xf0)>>3);
		characterDataBank_ = v & 0xf;
		updateDataLocationValues();
	}
	
	private final int getOriginYRegister() {
		return windowStartTop_;
	}
	
	private final void setOriginYRegister(final int v) {
		windowStartTop_ = v;
	}
	
	private final int getNumberOfColumnsRegister() {
		return numberOfColumns_ | ((videoBank_ & 1) << 7);
	}
	
	private final void setNumberOfColumnsRegister(final int v) {
		numberOfColumns_ = v & 0x7f;
		// A write here also moves the screen address, because bit 7 feeds videoBank_ bit 0.
		videoBank_ = (videoBank_ & 0x1e) | ((v & 0x80) !=0 ? 1:0);
		updateDataLocationValues();
	}

	private final int getNumberOfRowsRegister() {
		return (numberOfRows_ << 1) |
			   (tallCharacters_ ? 1:0) |
			   ((rasterLine_ & 1) << 7);
	}
	
	private final void setNumberOfRowsRegister(final int v) {
		// Bits 1 to 6 give the row count, 0 to 63, and bit 0 the tall flag; bit 7 is read-only
		// raster data and is dropped.
		numberOfRows_ = (v >> 1) & 0x3f;
		tallCharacters_ = (v & 1) !=0 ;
	}

	
	
	/**
	 * Reused by every doLineText call, so no array is allocated per line.
	 */
	private final int[] workspaceColours_ = new int[4];
	
	/**
	 * Draws one pixel row of the current text row. The glyph byte for code c is at
	 * characterDataLocation_ + characterY_ + 8 * c, so code 1 on row 3 from 0x8000 reads 0x800b. A
	 * colour nibble below 8 is drawn single-colour on the screen colour; 8 or above is
	 * four-colour, with the low 3 bits as the third colour.
	 */
	public void doLineText() {
		final DisplayLine bitOutput = displayLine_;
		
		final int[] textLineData = textLineData_;
		final int[] colourLineData = colourLineData_;
		final int characterOffset = characterDataLocation_ + characterY_;
		
		final int[] colours = workspaceColours_;
		// Slots 0, 1 and 3 are copied once per line, and slot 2 is overwritten by each four-colour
		// character.
		colours[0] = backgroundColours_[SCREEN_COLOUR_INDEX];
		colours[1] = backgroundColours_[BORDER_COLOUR_INDEX];
		colours[3] = backgroundColours_[AUXIALLARY_COLOUR_INDEX];
		final int numberOfColumns = numberOfColumns_;
		

		
		for (int c=0;c<numberOfColumns;c++) {			
			final int character = textLineData[c];
			
			// Get the display data (ROM or RAM)
			final int b = memoryBus_.getByte(characterOffset + CHARACTER_HEIGHT * character);
			
			final int actualColourIndex = colourLineData[c];

			final int actualColour = actualColourIndex & 0x07;
			
			if (actualColourIndex < 8) {
				// Set the colour.  (Foreground = this index, Background screen colour)
				bitOutput.displaySingleColourExpanded(b, actualColour, colours[0]);
			} else {
				colours[CHARACTER_COLOUR_INDEX] = actualColour;
				bitOutput.displayFourColourAsBackgroundExpanded(b, colours);
			}
		}
	}

	/**
	 * Reports the display size and the 16-entry USED_PALETTE to callers that set up the output
	 * surface; it needs no instance.
	 */
	public static final VDUDetails createVDUDetails() {
			return new VDUDetails() {
				public int getPixelWidth() {
					return HORIZONTAL_RESOLUTION;
				}

				public int getPixelHeight() {
					return VERTICAL_RESOLUTION;
				}

				public int[] getPallete() {
					return USED_PALETTE;
				}

				public int getNumberOfColours() {
					return 16;
				}
			};
	}
		

		
		private void debugOut(final String text) {
			if (isDebug_) {
				Debug.println(text);
			}
		}
	
////////////////////////////////////////////////////////////////////////////////
	// Initalisation
	
	public static final int[] USED_PALETTE = BORAY_LOOKUP;
	
	/**
	 * Zeroes the screen, border and auxiliary colours, recomputes the memory locations from the
	 * current bank fields and clears the frame counters.
	 */
	public void resetVic() {
		setScreenAndBorderColourRegister(0);
		setAuxiallaryColourAndVolumeRegister(0);
		updateDataLocationValues();
		newFrame();
	}
	
	public void newFrame() {
		rasterLine_ = 0;
		currentTextLine_ = -1;
		characterY_ = 0;
		textColourLineOffset_ = 0;		
	}
	

	
////////////////////////////////////////////////////////////////////////////////
	// Drawing
	
	public void doFrame(final CycleUser cycleUser) {
		newFrame();

		for (int i=0;i<FIRST_DISPLAY_LINE;i++) {			
			rasterLine_ = i;
			cycleUser.cyclesAvailable(CYCLES_PER_SCAN_LINE);
		}
		
		for (int i=FIRST_DISPLAY_LINE;i<LAST_DISPLAY_LINE;i++) {
			rasterLine_ = i;
			
			final int displayLine = rasterLine_ - FIRST_DISPLAY_LINE;
			
			displayLine_.newLine(displayLine);
			
			// Apart from this call with INITIAL_CYCLES (0), the line's 71 cycles are handed out
			// after drawing. Drawing therefore sees register values set during earlier lines.
			cycleUser.cyclesAvailable(INITIAL_CYCLES);
			

			// A row is drawn only while the window has opened and the index is below
			// numberOfRows_. After the last row the index stays at numberOfRows_, so the rest of
			// the frame is border; with 0 rows every line is border.
			if ((currentTextLine_ >= 0) && (currentTextLine_ < numberOfRows_)) {	
				
				final int numberOfColumns = numberOfColumns_;
				readLineData(numberOfColumns);
				
				doBetweenVerticalBorders();

				characterY_++;
				// A new row starts every eight lines; with 22 columns, row 3 starts at offset 66.
				if (characterY_ == CHARACTER_WIDTH) {
					characterY_ = 0;
					currentTextLine_++;
					
					textColourLineOffset_+=numberOfColumns;
				}				
			} else {
				if ((currentTextLine_ < 0) && (displayLine >= (windowStartTop_ - FIRST_DISPLAY_LINE) * 2)) {
					currentTextLine_ = 0;
					characterY_=0;
				}
				
				displayLine_.doSingleColourLine(borderColour_);
			}

			cycleUser.cyclesAvailable(CYCLES_PER_SCAN_LINE);
		}
		
		for (int i=LAST_DISPLAY_LINE;i<DISPLAY_END;i++) {
			rasterLine_ = i;
			cycleUser.cyclesAvailable(CYCLES_PER_SCAN_LINE);
		}

		final long startTime = System.currentTimeMillis();
		displayInterface_.updateDisplay(displayLine_.getDisplayData(), HORIZONTAL_RESOLUTION, VERTICAL_RESOLUTION);
		final int timeTaken = (int)(System.currentTimeMillis() - startTime);
		if (timeTaken > 10) {
			Debug.println("Screen time high!");
		}
	}
	
	private final void doBetweenVerticalBorders() {

		final int borderColour = borderColour_;
		
		// Each origin step above 5 moves the window 8 output pixels, so 12 gives 56; values below
		// 5 clamp to 0.
		final int windowStartPixel = Math.max((windowStartLeft_ - 5) * 8, 0);
		
		displayLine_.setCurrentBackgroundOutputPixelInDisplayData(windowStartPixel);
		
		doLineText();
		
		final int leftBorderEnd = windowStartPixel;
		// Each character covers 16 output pixels, so 22 columns starting at 0 end at 352.
		final int rightBorderStart = windowStartPixel + (numberOfColumns_ * CHARACTER_WIDTH * 2);
		
		displayLine_.addBorder(borderColour, leftBorderEnd, rightBorderStart);
	}
	
	
	private final void readLineData(final int numberOfColumns) {
		// Screen codes come from the screen base plus the row offset, while colour nibbles use the
		// row offset alone as their index.
		final int textLocation = textScreenStartLocation_ + textColourLineOffset_;
		final int colourLocation = textColourLineOffset_;
		for (int i=0;i<numberOfColumns;i++) {			
			textLineData_[i] = memoryBus_.getByte(textLocation + i);				
			colourLineData_[i] = memoryBus_.getColourNibble(colourLocation + i);
		}
	}
		
	public final void setScreenAndBorderColourRegister(final int v) {
		// For example, 0x1b gives screen colour 1 and border 3; bit 3 is not stored, so the
		// register then reads back 0x13.
		backgroundColours_[SCREEN_COLOUR_INDEX] = (v >> 4);
		borderColour_ = v & 7;
		backgroundColours_[BORDER_COLOUR_INDEX] = borderColour_;				
	}
	
	public final int getScreenAndBorderColourRegister() {
		return (backgroundColours_[SCREEN_COLOUR_INDEX]) << 4 | borderColour_;
	}
	
	public final void setAuxiallaryColourAndVolumeRegister(final int v) {		
		// Only the high nibble is stored, so 0x5a reads back as 0x50 and the low nibble has no
		// effect here.
		backgroundColours_[AUXIALLARY_COLOUR_INDEX] = v >> 4;
	}
	
	public final int getAuxiallaryColourAndVolumeRegister() {		
		return backgroundColours_[AUXIALLARY_COLOUR_INDEX] << 4;
	}
}
