/*
 * newLine must be called before each line: it moves the line bounds and the cursor to that row,
 * and every draw call then writes at the cursor and advances it. The array is reused from frame to
 * frame, so pixels not redrawn keep their old values. getDisplayData returns the live array
 * itself.
 */
package emu.graphics;

/**
 * A whole frame of palette indexes, written one scan line at a time. Each line is filled through
 * a cursor; the "Expanded" calls draw every chip pixel as two output pixels. Writes past the end
 * of the current line are dropped.
 */
public class DisplayLine
{
	private final int width_;
	private final int [] displayData_;
	private int lineStart_ = 0;
	private int lineEnd_;
	private int cursor_ = 0;

	public DisplayLine (final int width, final int height)
	{
		width_ = width;
		displayData_ = new int[width * height];
		// Until newLine is called, drawing goes to row 0.
		lineEnd_ = width;
	}

	public void newLine (final int line)
	{
		// line must lie from 0 to height - 1; the bounds become array indexes of that row.
		lineStart_ = line * width_;
		lineEnd_ = lineStart_ + width_;
		cursor_ = lineStart_;
	}

	public void doSingleColourLine (final int colour)
	{
		for (int i = lineStart_; i < lineEnd_; i++)
		{
			displayData_[i] = colour;
		}
		// The cursor ends at the line end, so any further pixels on this line are dropped.
		cursor_ = lineEnd_;
	}

	public void setCurrentBackgroundOutputPixelInDisplayData (final int pixel)
	{
		// pixel counts from the start of the current line, not from the start of the array.
		cursor_ = lineStart_ + pixel;
	}

	private final void put (final int colour)
	{
		// The cursor advances even when the write is dropped, so every call moves it by its full
		// width whatever was cut off.
		if (cursor_ < lineEnd_)
		{
			displayData_[cursor_] = colour;
		}
		cursor_++;
	}

	/**
	 * Eight pixels from bit 7 down: a set bit is the foreground colour, a clear one the
	 * background.
	 */
	public void displaySingleColourExpanded (final int bits, final int foreground, final int background)
	{
		for (int mask = 0x80; mask != 0; mask >>= 1)
		{
			final int colour = ((bits & mask) != 0) ? foreground : background;
			// Each bit gives two equal pixels, so a byte fills 16. Bits 0x81 with foreground 1 and
			// background 0 give 1,1, then twelve 0s, then 1,1.
			put(colour);
			put(colour);
		}
	}

	/**
	 * Four double-width pixels from the top bit pair down; each pair's value 0 to 3 picks its
	 * colour from colours.
	 */
	public void displayFourColourAsBackgroundExpanded (final int bits, final int [] colours)
	{
		for (int shift = 6; shift >= 0; shift -= 2)
		{
			// Each bit pair becomes four pixels, so a byte again fills 16; bits 0x1B pick colours
			// 0, 1, 2 and 3 in turn.
			final int colour = colours[(bits >> shift) & 3];
			put(colour);
			put(colour);
			put(colour);
			put(colour);
		}
	}

	/**
	 * Paints the line's left part up to leftBorderEnd and its right part from rightBorderStart.
	 */
	public void addBorder (final int colour, final int leftBorderEnd, final int rightBorderStart)
	{
		// Clamped to the line, so a negative end paints nothing and an end past the width paints
		// the whole line.
		final int leftEnd = Math.min(lineStart_ + Math.max(leftBorderEnd, 0), lineEnd_);
		for (int i = lineStart_; i < leftEnd; i++)
		{
			displayData_[i] = colour;
		}
		// A negative start begins at the line start; a start at or past the width paints nothing.
		for (int i = Math.max(lineStart_ + rightBorderStart, lineStart_); i < lineEnd_; i++)
		{
			displayData_[i] = colour;
		}
	}

	public int [] getDisplayData ()
	{
		return displayData_;
	}
}
