/*
 * Holds the shared lookup tables and helpers used by the synth editor UI. Two ascending tables
 * give the quantize and step-size choices, and the index helpers snap an arbitrary value onto
 * them. A converter shows a quantize value of zero as "off", a frequency library loads
 * note-labelled values into a slider, and a colour helper reads a track's colour. The last two
 * methods copy envelope points in opposite directions: from the GCSynthEnvelopeData linked list
 * into an EnvelopeEditor, and from the editor back into the data.
 */
package org.syrabex.gamecom.gui.sfx.support;

import javafx.scene.paint.Color;
import javafx.util.StringConverter;

import onion.fx.FXLabeledSlider;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.gui.sfx.EnvelopeEditor;
import org.syrabex.gamecom.walnut.base.GCEnvelopePointData;
import org.syrabex.gamecom.walnut.base.GCSynthEnvelopeData;
import org.syrabex.gamecom.walnut.base.GCSynthTrackData;

public class SynthEditorConstants {

	////////////////////////////////////////////////////////////////////
	static final public int[] 	FIXED_QUANTIZE_VALUES 	= { 0, 2, 3, 4, 5, 6, 8, 10, 15, 20 };
	static final public double[] 	FIXED_STEPSIZE_VALUES 	= {	0.005, 0.01, 0.02, 0.03, 0.04, 0.05, 0.075, 0.1, 0.15, 0.2, 0.25, 0.3, 0.4, 0.5, 1.0 };
	/**
	 * Returns the index of the smallest listed step size that is at least value. For example 0.06
	 * passes 0.05 and stops at 0.075, giving index 6. Values above 1.0, and NaN, match nothing and
	 * fall back to index 0, not the last index.
	 */
	static final public int getStepIndex( double value )
	{
		for (int i = 0 ; i < FIXED_STEPSIZE_VALUES.length ; i++)
		{
			if (value <= FIXED_STEPSIZE_VALUES[i])
				return i;
		}
		return 0;
	}
	/**
	 * Same snapping as getStepIndex, but over the quantize table. For example 7 gives index 6
	 * (value 8), while 25 exceeds 20 and falls back to index 0, the "off" entry.
	 */
	static final public int getDeresIndex( int value )
	{
		for (int i = 0 ; i < FIXED_QUANTIZE_VALUES.length ; i++)
		{
			if (value <= FIXED_QUANTIZE_VALUES[i])
				return i;
		}
		return 0;
	}

	////////////////////////////////////////////////////////////////////
	static final public WaveformBuilder[] WAVEFORM_VALUES_FULL =
			{
					WaveformBuilder.SINE,
					WaveformBuilder.SQUARE,
					WaveformBuilder.TRIANGLE,
					WaveformBuilder.SAW_TOOTH,
					WaveformBuilder.WHITE_NOISE,
					WaveformBuilder.BROWN_NOISE,
			};

	////////////////////////////////////////////////////////////////////
	static public final StringConverter<Integer> QUANTIZE_CONVERTER = new StringConverter<Integer>()
			{
		// The text shown for a quantize of 0; it is also accepted back as input and parsed to 0.
		private static final String OFF_STRING = "off";
		@Override
		public Integer fromString(String s)
		{
			// s must not be null: equals is called on it directly.
			if (s.equals(OFF_STRING))
				return 0;
			try {
				return Integer.parseInt(s);
			}
			catch (NumberFormatException e)
			{
				// Unparsable text such as "abc" becomes 0, so it is displayed again as "off"
				// rather than rejected.
				return 0;
			}
		}
		@Override
		public String toString(Integer i)
		{
			// A null value displays as an empty string; 0 displays as the off text; any other
			// value displays as its decimal form.
			if (i == null)
				return "";
			else if (i == 0)
				return OFF_STRING;
			else
				return i.toString();
		}
			};


	////////////////////////////////////////////////////////////////////
			static final public int PREF_COL_COUNT = 4;

			////////////////////////////////////////////////////////////////////
			static final public Color getTrackColourFX( GCSynthTrackData trackData )
			{
				// Decodes the track's stored colour value string into a JavaFX Color, with
				// Color.RED supplied to the decoder as its second argument.
				return FXUtil.decodeColorString( trackData.getColourValue(), Color.RED );
			}


	////////////////////////////////////////////////////////////////////
			static final public void createFrequencyLibrary( FXLabeledSlider.DoubleValueAdder values )
			{
				values.newValue( "A\u266F8/B\u266D8", 7458.62 );
				values.newValue( "A8 (7040)", 7040 );
				values.newValue( "G\u266F8/A\u266D8", 6644.875 );
				values.newValue( "G8", 6271.927 );
				values.newValue( "F\u266F8/G\u266D8", 5919.911 );
				values.newValue( "F8", 5587.652 );
				values.newValue( "E8", 5274.041 );
				values.newValue( "D\u266F8/E\u266D8", 4978.032 );
				values.newValue( "D8", 4698.636 );
				values.newValue( "C\u266F8/D\u266D8", 4434.922 );
				values.newValue( "C8", 4186.009 );
				values.newValue( "B7", 3951.066 );
				values.newValue( "A\u266F7/B\u266D7", 3729.310 );
				values.newValue( "A7 (3520)", 3520 );
				values.newValue( "G\u266F7/A\u266D7", 3322.438 );
				values.newValue( "G7", 3135.963 );
				values.newValue( "F\u266F7/G\u266D7", 2959.955 );
				values.newValue( "F7", 2793.826 );
				values.newValue( "E7", 2637.020 );
				values.newValue( "D\u266F7/E\u266D7", 2489.016 );
				values.newValue( "D7", 2349.318 );
				values.newValue( "C\u266F7/D\u266D7", 2217.461 );
				values.newValue( "C7", 2093.005 );
				values.newValue( "B6", 1975.533 );
				values.newValue( "A\u266F6/B\u266D6", 1864.655 );
				values.newValue( "A6 (1760)", 1760 );
				values.newValue( "G\u266F6/A\u266D6", 1661.219 );
				values.newValue( "G6", 1567.982 );
				values.newValue( "F\u266F6/G\u266D6", 1479.978 );
				values.newValue( "F6", 1396.913 );
				values.newValue( "E6", 1318.510 );
				values.newValue( "D\u266F6/E\u266D6", 1244.508 );
				values.newValue( "D6", 1174.659 );
				values.newValue( "C\u266F6/D\u266D6", 1108.731 );
				values.newValue( "C6", 1046.502 );
				values.newValue( "B5", 987.7666 );
				values.newValue( "A\u266F5/B\u266D5", 932.3275 );
				values.newValue( "A5 (880)", 880 );
				values.newValue( "G\u266F5/A\u266D5", 830.6094 );
				values.newValue( "G5", 783.9909 );
				values.newValue( "F\u266F5/G\u266D5", 739.9888 );
				values.newValue( "F5", 698.4565 );
				values.newValue( "E5", 659.2551 );
				values.newValue( "D\u266F5/E\u266D5", 622.2540 );
				values.newValue( "D5", 587.3295 );
				values.newValue( "C\u266F5/D\u266D5", 554.3653 );
				values.newValue( "C5 ", 523.2511 );
				values.newValue( "B4", 493.8833 );
				values.newValue( "A\u266F4/B\u266D4", 466.1638 );
				// Neighbouring entries differ by a factor of about 1.0595, the twelfth root of
				// two. For example 440 × 1.0595 ≈ 466.16, the A♯4/B♭4 entry above, and doubling
				// 440 gives the A5 value of 880.
				values.newValue( "A4 (440)", 440 );
				values.newValue( "G\u266F4/A\u266D4", 415.3047 );
				values.newValue( "G4", 391.9954 );
				values.newValue( "F\u266F4/G\u266D4", 369.9944 );
				values.newValue( "F4", 349.2282 );
				values.newValue( "E4", 329.6276 );
				values.newValue( "D\u266F4/E\u266D4", 311.1270 );
				values.newValue( "D4", 293.6648 );
				values.newValue( "C\u266F4/D\u266D4", 277.1826 );
				values.newValue( "C4 (middle)", 261.6256 );
				values.newValue( "B3", 246.9417 );
				values.newValue( "A\u266F3/B\u266D3", 233.0819 );
				values.newValue( "A3 (220)", 220 );
				values.newValue( "G\u266F3/A\u266D3", 207.6523 );
				values.newValue( "G3", 195.9977 );
				values.newValue( "F\u266F3/G\u266D3", 184.9972 );
				values.newValue( "F3", 174.6141 );
				values.newValue( "E3", 164.8138 );
				values.newValue( "D\u266F3/E\u266D3", 155.5635 );
				values.newValue( "D3", 146.8324 );
				values.newValue( "C\u266F3/D\u266D3", 138.5913 );
				values.newValue( "C3", 130.8128 );
				values.newValue( "B2", 123.4708 );
				values.newValue( "A\u266F2/B\u266D2", 116.5409 );
				values.newValue( "A2 (110)", 110 );
				values.newValue( "G\u266F2/A\u266D2", 103.8262 );
				values.newValue( "G2", 97.99886 );
				values.newValue( "F\u266F2/G\u266D2", 92.49861 );
				values.newValue( "F2", 87.30706 );
				values.newValue( "E2", 82.40689 );
				values.newValue( "D\u266F2/E\u266D2", 77.78175 );
				values.newValue( "D2", 73.41619 );
				values.newValue( "C\u266F2/D\u266D2", 69.29566 );
				values.newValue( "C2", 65.40639 );
				values.newValue( "B1", 61.73541 );
				values.newValue( "A\u266F1/B\u266D1", 58.27047 );
				values.newValue( "A1 (55)", 55 );
				values.newValue( "G\u266F1/A\u266D1", 51.91309 );
				values.newValue( "G1", 48.99943 );
				values.newValue( "F\u266F1/G\u266D1", 46.24930 );
				values.newValue( "F1", 43.65353 );
				values.newValue( "E1", 41.20344 );
				values.newValue( "D\u266F1/E\u266D1", 38.89087 );
				values.newValue( "D1", 36.70810 );
				values.newValue( "C\u266F1/D\u266D1", 34.64783 );
				values.newValue( "C1", 32.70320 );
				values.newValue( "B0", 30.86771 );
				values.newValue( "A\u266F0/B\u266D0", 29.13524 );
				values.newValue( "A0 (27.5)", 27.5 );
				values.newValue( "G\u266F0/A\u266D0", 25.95654 );
				values.newValue( "G0 ", 24.49971 );
				values.newValue( "F\u266F0/G\u266D0", 23.12465 );
				values.newValue( "F0", 21.82676 );
				values.newValue( "E0", 20.60172 );
				values.newValue( "D\u266F0/E\u266D0", 19.44544 );
				values.newValue( "D0", 18.35405 );
				values.newValue( "C\u266F0/D\u266D0", 17.32391 );
				values.newValue( "C0", 16.35160 );
			}


			////////////////////////////////////////////////////////////////////
			static final public void doUpdateEditorFX( GCSynthEnvelopeData points, EnvelopeEditor editor )
			{
				// The head is read first, then the editor is cleared. The loop follows getNext
				// until null, adding each point in list order, so an empty envelope leaves the
				// editor empty.
				GCEnvelopePointData currentPoint = points.getPointsFirst();
				editor.removeAllPointsFX();
				while (currentPoint != null)
				{
					editor.addPointFX( currentPoint.getXValue(), currentPoint.getYValue() );
					currentPoint = currentPoint.getNext();
				}
			}

			/**
			 * Rebuilds the envelope data from the editor, the reverse of doUpdateEditorFX.
			 */
			static final public void doUpdatePointsFX( GCSynthEnvelopeData points, EnvelopeEditor editor )
			{
				// Clears the existing points first, so the result holds only what the editor
				// currently shows and no duplicates of earlier points.
				points.removeAllPoints( false );
				// generateXYs returns a flat array laid out as x0, y0, x1, y1 and so on. Integer
				// division gives the pair count, so a length of 7 yields 3 points and ignores the
				// trailing element.
				double[] xys = editor.generateXYs( false );
				int count = xys.length / 2;
				for (int i = 0 ; i < count ; i++)
				{
					double x = xys[i * 2];
					double y = xys[i * 2 + 1];
					// Each new point gets both coordinates set and is committed on its own, before
					// the envelope as a whole is committed below.
					points.addPoints().setAllValues( x, y ).commit();
				}
				GCEnvelopePointData thePoint = points.getPointsFirst();
				while (thePoint != null)
				{
					thePoint = thePoint.getNext();
				}
				// Commits the envelope only after every point has been added.
				points.commit();
			}

}
