/*
 * Manual throughput check for SimpleDisplayFrame: it opens a 403 by 284 two-colour frame, pushes
 * 100 frames of random pixels, and prints the average milliseconds per frame and the frames per
 * second. The timed loop measures the per-pixel filler work together with each updateDisplay call.
 */
package emu.graphics;

import emu.display.VDUDetails;

import java.util.Random;

public class DisplayTest
{
	private final SimpleDisplayFrame canvas_;
	private final Random random_ = new Random();
	private final int [] imageData_;
	
	private final int width_ = 403;
	private final int height_ = 284;
	
	public DisplayTest ()
	{
		// One int per pixel: 403 * 284 = 114452 entries.
		imageData_ = new int[width_ * height_];

		canvas_ = new SimpleDisplayFrame(new VDUDetails()
		{

			@Override
			public int getPixelWidth() { return width_; }

			@Override
			public int getPixelHeight() { return height_; }

			@Override
			public int[] getPallete() { return new int[] { 0, 0xffffff }; }

			@Override
			public int getNumberOfColours() { return 2; }
			
		},
		new SimpleDisplayFrame.DisplayCallback()
		{

			@Override
			public void keyPressed(int keycode, boolean withShift) {}

			@Override
			public void keyReleased(int keycode, boolean withShift) {}

			@Override
			public void quitRequested() {}
			
		});

		canvas_.setVisible(true);

		final long startTime = System.currentTimeMillis();

		final int numberToDo = 100;

		for (int count = 0; count < numberToDo; count = count + 1)
		{
			updateImage();
		}

		final long timeTaken = System.currentTimeMillis() - startTime;

		// For example, 100 frames in 2500 ms give 25 ms per frame, which the next lines print as
		// 25.0 and 40.0 fps.
		final double average = (double) timeTaken / (double) numberToDo;

		System.out.println("Average time per frame:" + ((double) timeTaken / (double) numberToDo));
		System.out.println("Average fps:" + (1000 / average));
	}
	
	/**
	 * Fixed arithmetic giving 4 + 4 + 7 = 15; updateImage calls it 30 times per pixel to add a
	 * steady amount of work.
	 */
	private final int moo ()
	{
		int x = 4;
		x = x + 4;
		
		int y = 7;
		
		x = x + y;
		
		final Object rr = new Object();
		
		return x;
	}

	private final void updateImage ()
	{
		final int [] data = imageData_;
		
		final int start = (int) System.currentTimeMillis();

		for (int count = 0; count < data.length; count = count + 1)
		{
			for (int outer = 0; outer < 30; outer = outer + 1)
			{
				moo();
			}
			// Masking with 0x01 keeps only the low bit, giving 0 or 1, an index into the two-entry
			// palette.
			data[count] = random_.nextInt() & 0x01;
		}

		canvas_.updateDisplay(imageData_, width_, height_);
	}

	private final void close ()
	{
		canvas_.setVisible(false);

		System.exit(0);
	}
	
	private static DisplayTest display_;
	
	public final static void main (final String [] args)
	{
		display_ = new DisplayTest();
	}
}
