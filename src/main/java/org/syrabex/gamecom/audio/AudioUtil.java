/*
 * Copies synth sound settings in both directions between the editable GC model objects and the JS
 * JSON blocks, and fills new tracks with default envelopes. Writing a whole sound walks the linked
 * list of tracks. For each track it hands off to the overloads for pitch and ring modulation, the
 * volume and pitch envelopes, the waveform and the variable bias. Reading mirrors this over the
 * track array and commits the sound once at the end. Envelopes are stored as a point count plus a
 * flat array of x,y pairs, so reading needs the count times two to equal the array length.
 */
package org.syrabex.gamecom.audio;

import javafx.scene.paint.Color;

import onion.fx.support.FXUtil;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.walnut.base.GCEnvelopePointData;
import org.syrabex.gamecom.walnut.base.GCSynthEnvelopeData;
import org.syrabex.gamecom.walnut.base.GCSynthPitchModulationData;
import org.syrabex.gamecom.walnut.base.GCSynthRingModulationData;
import org.syrabex.gamecom.walnut.base.GCSynthSoundData;
import org.syrabex.gamecom.walnut.base.GCSynthTrackData;
import org.syrabex.gamecom.walnut.base.GCVariableBiasData;
import org.syrabex.gamecom.walnut.base.GCWaveformData;
import org.syrabex.gamecom.walnut.base.JSSynthEnvelopeJSONBlock;
import org.syrabex.gamecom.walnut.base.JSSynthPitchModulationJSONBlock;
import org.syrabex.gamecom.walnut.base.JSSynthRingModulationJSONBlock;
import org.syrabex.gamecom.walnut.base.JSSynthSoundJSONBlock;
import org.syrabex.gamecom.walnut.base.JSSynthTrackJSONBlock;
import org.syrabex.gamecom.walnut.base.JSVariableBiasJSONBlock;
import org.syrabex.gamecom.walnut.base.JSWaveformJSONBlock;
import org.syrabex.solar.general.SimpleLogger;

public class AudioUtil {
	/**
	 * Clears any existing points, then builds a four-point shape: full level from 0.1 to 0.3, a
	 * drop to half level by 0.5, and half level held until 0.8. It commits once after all four
	 * points are added.
	 */
	public static final void setADSRBase(GCSynthEnvelopeData adsr) {
		adsr.removeAllPoints(false);
		// first
		adsr.addPoints().setAllValues(0.1, 1.0);
		// second
		adsr.addPoints().setAllValues(0.3, 1.0);
		// third
		adsr.addPoints().setAllValues(0.5, 0.5);
		// fourth
		adsr.addPoints().setAllValues(0.8, 0.5);
		adsr.commit();
	}

	/**
	 * Adds two full-level points at easeIn and 1 - easeIn, so 0.01 gives points at 0.01 and 0.99.
	 * Unlike setADSRBase it does not clear first, so on an envelope that already has points these
	 * two are appended to them.
	 */
	public static final void setFullOn(GCSynthEnvelopeData envelope, double easeIn) {
		envelope.addPoints().setAllValues(easeIn, 1.0);
		envelope.addPoints().setAllValues(1.0 - easeIn, 1.0);
		envelope.commit();
	}

	/**
	 * A null source leaves the destination block untouched; the waveform reader below behaves the
	 * same way.
	 */
	public static final void convertToJS(GCWaveformData src, JSWaveformJSONBlock dest) {
		if (src != null) {
			dest.setAll(src.getTypeValue(), src.getDeresValue(),
					src.getBiasValue(), src.getStepSizeValue());
		}
	}

	public static final void convertFromJS(JSWaveformJSONBlock src, GCWaveformData dest) {
		if (src != null) {
			dest.setAllValues(src.getTypeValue(), src.getDeresValue(),
					src.getBiasValue(), src.getStepSizeValue());
		}
	}

	/**
	 * There is no null check here, so callers must pass a real envelope. The array is sized from
	 * the point count and filled by following the linked list, so three points give six values
	 * laid out as x0, y0, x1, y1, x2, y2.
	 */
	public static final void convertToJS(GCSynthEnvelopeData e, JSSynthEnvelopeJSONBlock jje) {
		// convert a list of envelope points into a list of double values
		// as they need to be in JSON
		int count = e.getPointsCount(false);
		double[] out = new double[count * 2];
		GCEnvelopePointData cpd = e.getPointsFirst();
		int index = 0;
		while (cpd != null) {
			// populate
			out[index++] = cpd.getXValue();
			out[index++] = cpd.getYValue();
			cpd = cpd.getNext();
		}
		jje.setAll(count, out);
	}

	/**
	 * Points are appended to the destination without clearing it first, and nothing is committed
	 * here. For example, count 2 with values 0.1, 1.0, 0.5, 0.5 adds points (0.1, 1.0) and (0.5,
	 * 0.5). Count 2 with five values logs an error and adds nothing, as does a null values array.
	 */
	public static final void convertFromJS(JSSynthEnvelopeJSONBlock src, GCSynthEnvelopeData dest) {
		if (src != null) {
			int count = src.getPointCountValue();
			double[] values = src.getPointsValue();
			if (values == null) {
				// nothing to do
				return;
			}
			if (count * 2 != values.length) {
				// bad serialisation data
				SimpleLogger.le("Reading envelope with mismatched lenghts");
				return;
			}

			// convert the flat list of x/y values from JSON back into envelope points
			int index = 0;
			for (int i = 0; i < count; i++) {
				// Java evaluates arguments left to right, so the first index++ reads the x value
				// and the second reads the y value, moving index forward by two for each point.
				dest.addPoints().setAllValues(values[index++], values[index++]);
			}
		}
	}

	public static final void convertFromJS(JSVariableBiasJSONBlock src, GCVariableBiasData dest) {
		// convert from the JS version
		if (src != null) {
			// The in-use flag is committed before the shape envelope is filled. The source's shape
			// block is fetched with getOrCreate, so the envelope reader always receives a block
			// and not null.
			dest.setAllValues(src.getInUseValue()).commit();
			convertFromJS(src.getOrCreateShapeEnvelopeValue(), dest.getShapeEnvelope());
		}
	}

	/**
	 * The shape envelope is written only when it has points, so an empty envelope leaves the
	 * destination's shape block untouched by this call.
	 */
	public static final void convertToJS(GCVariableBiasData src, JSVariableBiasJSONBlock dest) {
		dest.setAll(src.getInUseValue());
		GCSynthEnvelopeData shapeEnvelope = src.getShapeEnvelope();
		if (shapeEnvelope.getPointsCount(false) > 0) {
			convertToJS(shapeEnvelope, dest.getOrCreateShapeEnvelopeValue());
		}
	}

	/**
	 * The waveform is always written. The pitch and shape envelopes are written only when they
	 * hold points, which is why the matching readers null-check those two blocks.
	 */
	public static final void convertToJS(GCSynthPitchModulationData src, JSSynthPitchModulationJSONBlock dest) {
		dest.setAll(src.getIsAdvancedValue(), src.getBaseFrequencyValue(),
				src.getSwingValue(), src.getInUseValue());
		convertToJS(src.getWaveform(), dest.getOrCreateWaveformValue());

		GCSynthEnvelopeData pitchEnvelope = src.getPitchEnvelope();
		if (pitchEnvelope.getPointsCount(false) > 0) {
			convertToJS(pitchEnvelope, dest.getOrCreatePitchEnvelopeValue());
		}

		// we need to also copy the shape envelope!
		GCSynthEnvelopeData shapeEnvelope = src.getShapeEnvelope();
		if (shapeEnvelope.getPointsCount(false) > 0) {
			convertToJS(shapeEnvelope, dest.getOrCreateShapeEnvelopeValue());
		}
	}

	public static final void convertToJS(GCSynthRingModulationData src, JSSynthRingModulationJSONBlock dest) {
		dest.setAll(src.getIsAdvancedValue(), src.getBaseFrequencyValue(),
				src.getInUseValue());
		convertToJS(src.getWaveform(), dest.getOrCreateWaveformValue());

		GCSynthEnvelopeData pitchEnvelope = src.getPitchEnvelope();
		if (pitchEnvelope.getPointsCount(false) > 0) {
			convertToJS(pitchEnvelope, dest.getOrCreatePitchEnvelopeValue());
		}

		// we need to also copy the shape envelope!
		GCSynthEnvelopeData shapeEnvelope = src.getShapeEnvelope();
		if (shapeEnvelope.getPointsCount(false) > 0) {
			convertToJS(shapeEnvelope, dest.getOrCreateShapeEnvelopeValue());
		}
	}

	/**
	 * Both envelopes are read with plain getters and skipped when null, which matches the writer
	 * leaving out empty ones. The waveform, by contrast, is fetched with getOrCreate.
	 */
	public static final void convertFromJS(JSSynthPitchModulationJSONBlock src, GCSynthPitchModulationData dest) {
		if (src != null) {
			dest.setAllValues(src.getIsAdvancedValue(), src.getBaseFrequencyValue(),
					src.getSwingValue(), src.getInUseValue());
			convertFromJS(src.getOrCreateWaveformValue(), dest.getWaveform());

			JSSynthEnvelopeJSONBlock pitchEnvelope = src.getPitchEnvelopeValue();
			if (pitchEnvelope != null) {
				convertFromJS(pitchEnvelope, dest.getPitchEnvelope());
			}

			// we need to also copy the shape envelope!
			JSSynthEnvelopeJSONBlock shapeEnvelope = src.getShapeEnvelopeValue();
			if (shapeEnvelope != null) {
				convertFromJS(shapeEnvelope, dest.getShapeEnvelope());
			}
		}
	}

	public static final void convertFromJS(JSSynthRingModulationJSONBlock src, GCSynthRingModulationData dest) {
		if (src != null) {
			dest.setAllValues(src.getIsAdvancedValue(), src.getBaseFrequencyValue(), src.getInUseValue());
			convertFromJS(src.getOrCreateWaveformValue(), dest.getWaveform());

			JSSynthEnvelopeJSONBlock pitchEnvelope = src.getPitchEnvelopeValue();
			if (pitchEnvelope != null) {
				convertFromJS(pitchEnvelope, dest.getPitchEnvelope());
			}

			// we need to also copy the shape envelope!
			JSSynthEnvelopeJSONBlock shapeEnvelope = src.getShapeEnvelopeValue();
			if (shapeEnvelope != null) {
				convertFromJS(shapeEnvelope, dest.getShapeEnvelope());
			}
		}
	}

	/**
	 * Output tracks are created in list order, from getTracksFirst through getNext, one for each
	 * input track. The track-level volume and pitch envelopes are always written, even when empty;
	 * an empty one gives a count of 0 and an empty array, unlike the modulation envelopes, which
	 * are skipped when empty.
	 */
	public static final void convertToJS(GCSynthSoundData src, JSSynthSoundJSONBlock dest) {
		// convert to the JS version
		// reconstruct the tracks
		GCSynthTrackData currentInputTrack = src.getTracksFirst();

		// convert the track data
		while (currentInputTrack != null) {
			// copy the track
			JSSynthTrackJSONBlock outputTrack = dest.createTracksValueX(currentInputTrack.getLabelValue(),
					currentInputTrack.getColourValue(), currentInputTrack.getBaseFrequencyValue());

			// update the blocks
			GCSynthPitchModulationData pitchModulation = currentInputTrack.getPitchModulation();
			GCSynthRingModulationData ringModulation = currentInputTrack.getRingModulation();

			convertToJS(pitchModulation, outputTrack.getOrCreatePitchModulationValue());
			convertToJS(ringModulation, outputTrack.getOrCreateRingModulationValue());

			GCSynthEnvelopeData pitchEnvelope = currentInputTrack.getPitchEnvelope();
			GCSynthEnvelopeData volumeEnvelope = currentInputTrack.getVolumeEnvelope();

			convertToJS(volumeEnvelope, outputTrack.getOrCreateVolumeEnvelopeValue());
			convertToJS(pitchEnvelope, outputTrack.getOrCreatePitchEnvelopeValue());

			GCWaveformData waveform = currentInputTrack.getWaveform();
			convertToJS(waveform, outputTrack.getOrCreateWaveformValue());

			convertToJS(currentInputTrack.getVariableBias(), outputTrack.getOrCreateVariableBiasValue());

			// next please
			currentInputTrack = currentInputTrack.getNext();
		}
	}

	/**
	 * The tracks array is iterated without a null check, and tracks are appended to the
	 * destination without clearing the ones already there. The per-track converters do not commit,
	 * so the single commit at the end covers every track added.
	 */
	public static final void convertFromJS(JSSynthSoundJSONBlock src, GCSynthSoundData dest) {
		// mass copy of the track data
		JSSynthTrackJSONBlock[] allTracks = src.getTracksValue();
		for (JSSynthTrackJSONBlock currentInputTrack : allTracks) {
			// a null element in the loaded tracks list leaves its slot empty
			if (currentInputTrack == null) {
				continue;
			}
			// copy the track
			GCSynthTrackData outputTrack = dest.addTracks();
			// plus the label
			outputTrack.setAllValues(currentInputTrack.getLabelValue(),
					currentInputTrack.getColourValue(),
					currentInputTrack.getBaseFrequencyValue());

			// get the blocks down
			JSSynthPitchModulationJSONBlock pitchModulation = currentInputTrack.getPitchModulationValue();
			JSSynthRingModulationJSONBlock ringModulation = currentInputTrack.getRingModulationValue();

			// and copy
			convertFromJS(pitchModulation, outputTrack.getPitchModulation());
			convertFromJS(ringModulation, outputTrack.getRingModulation());

			// now the envelopes
			JSSynthEnvelopeJSONBlock pitchEnvelope = currentInputTrack.getPitchEnvelopeValue();
			JSSynthEnvelopeJSONBlock volumeEnvelope = currentInputTrack.getVolumeEnvelopeValue();

			// and copy
			convertFromJS(volumeEnvelope, outputTrack.getVolumeEnvelope());
			convertFromJS(pitchEnvelope, outputTrack.getPitchEnvelope());

			// update waveform
			JSWaveformJSONBlock waveform = currentInputTrack.getWaveformValue();
			// and copy
			convertFromJS(waveform, outputTrack.getWaveform());

			// and the vbias
			convertFromJS(currentInputTrack.getVariableBiasValue(), outputTrack.getVariableBias());
		}

		// safely converted!
		dest.commit();
	}

	/**
	 * The track gets the given name, an initial colour from GameComConstants turned into a web
	 * colour string, and a base frequency of 440.0. The volume envelope is reset to the four-point
	 * ADSR shape. Both modulation shape envelopes receive full-level points at 0.01 and 0.99,
	 * after which the track itself is committed.
	 */
	public static void setupDefaultTrack(GCSynthTrackData newTrack, String trackName) {
		Color generateRandomPaleColour = GameComConstants.generateSynthTrackInitialColour();
		newTrack.setAllValues(trackName, FXUtil.createWebString(generateRandomPaleColour), 440.0);
		setADSRBase(newTrack.getVolumeEnvelope());
		setFullOn(newTrack.getPitchModulation().getShapeEnvelope(), 0.01);
		setFullOn(newTrack.getRingModulation().getShapeEnvelope(), 0.01);
		// done
		newTrack.commit();
	}
}
