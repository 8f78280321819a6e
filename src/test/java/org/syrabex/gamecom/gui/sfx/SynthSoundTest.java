/*
 * Checks the synth's sound path from stored data to samples. A test database supplies the synth,
 * whose tracks, waveforms and envelopes are set and committed before a SampleBuilder renders them
 * to WAV bytes. The remaining tests exercise the parts on their own: the fixed and noise
 * waveforms, a waveform built from track data with bias and quantize, the position-driven envelope
 * with its pitch factor, and a square wave whose bias follows an envelope.
 */
package org.syrabex.gamecom.gui.sfx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.syrabex.gamecom.audio.AudioUtil;
import org.syrabex.gamecom.walnut.base.GCSynthSoundData;
import org.syrabex.gamecom.walnut.base.GCSynthTrackData;
import org.syrabex.gamecom.walnut.base.JSSynthSoundJSONBlock;
import org.syrabex.gamecom.walnut.base.SynthTestDBDatabase;
import org.syrabex.gamecom.walnut.support.SynthJSBuilderBase;
import org.syrabex.output.base.ShellDirectWriter;
import org.syrabex.walnutx.runtime.util.NullTracker;

import shell.simple.reader.JSONReader;

class SynthSoundTest {

	private static GCSynthSoundData createSynth(String waveformType) {
		// Each synth gets one 440 Hz track with the given waveform, quantize 0, bias 0.5 and a
		// single volume point of 1.0 at x 0.5.
		GCSynthSoundData synth = new SynthTestDBDatabase(ShellDirectWriter.NULL_WRITER, NullTracker.INSTANCE).getSynth();
		synth.setAllValues().commit();
		GCSynthTrackData track = synth.addTracks();
		track.setAllValues("t", "", 440.0).commit();
		track.getWaveform().setAllValues(waveformType, 0, 0.5, 0.01).commit();
		track.getVolumeEnvelope().addPoints().setAllValues(0.5, 1.0).commit();
		return synth;
	}

	/** The TestEnvelope job: a synth with one track rendered to a WAV file. */
	@Test
	void synthRendersToWav() {
		SampleBuilder builder = new SampleBuilder(8000, 0.25);
		builder.addSynth(createSynth("square"));
		byte[] wav = builder.buildWaveDataFX(true, true);

		// The WAV header is read at fixed offsets: RIFF at 0, its little-endian size at 4, WAVE at
		// 8, and samples from byte 44.
		assertEquals("RIFF", new String(wav, 0, 4));
		assertEquals("WAVE", new String(wav, 8, 4));
		int riffSize = (wav[4] & 0xff) | (wav[5] & 0xff) << 8 | (wav[6] & 0xff) << 16 | (wav[7] & 0xff) << 24;
		// The RIFF size counts everything after its own 8 header bytes.
		assertEquals(wav.length - 8, riffSize);
		// 0.25 s at 8000 Hz is 2000 samples of 2 bytes, plus the rest of the last cycle.
		assertTrue(wav.length - 44 >= 4000);
		int loudest = 0;
		for (int i = 44; i + 1 < wav.length; i += 2) {
			// Each sample is 16-bit little endian: the low byte is masked, while the signed high
			// byte keeps its sign through the shift and the short cast.
			loudest = Math.max(loudest, Math.abs((short) ((wav[i] & 0xff) | wav[i + 1] << 8)));
		}
		// Volume is read at each cycle start, so the peak of the envelope (1.0 at the middle) comes
		// within a cycle's step of full scale.
		assertTrue(loudest > 31000 && loudest <= 32767, "loudest " + loudest);
	}

	/** A stored sound whose tracks list holds a null loads into the synth without it. */
	@Test
	void storedSoundWithANullTrackLoads() {
		JSSynthSoundJSONBlock sound = JSSynthSoundJSONBlock.createDefault(new SynthJSBuilderBase() { });
		// The null first entry must be dropped in the conversion, which leaves the labelled track
		// as the only track and the first.
		new JSONReader("sound").buildObject(sound, "{\"tracks\": [null, {\"label\": \"t\"}]}");
		GCSynthSoundData synth = new SynthTestDBDatabase(ShellDirectWriter.NULL_WRITER, NullTracker.INSTANCE).getSynth();
		AudioUtil.convertFromJS(sound, synth);
		assertEquals(1, synth.getTracksCount(true));
		assertEquals("t", synth.getTracksFirst().getLabelValue());
	}

	@Test
	void periodicWaveformValues() {
		assertEquals(1.0, WaveformI.SINE_WAVE.getWavePoint(0.25, 1.0), 1e-9);
		assertEquals(-1.0, WaveformI.SINE_WAVE.getWavePoint(0.75, 1.0), 1e-9);
		// With the default bias the square is high up to half the cycle and low from 0.5 on.
		assertEquals(1.0, WaveformI.SQUARE_WAVE.getWavePoint(0.49, 1.0));
		assertEquals(-1.0, WaveformI.SQUARE_WAVE.getWavePoint(0.5, 1.0));
		assertEquals(1.0, WaveformI.TRIANGLE_WAVE.getWavePoint(0.25, 1.0), 1e-9);
		assertEquals(0.0, WaveformI.TRIANGLE_WAVE.getWavePoint(0.5, 1.0), 1e-9);
		assertEquals(-1.0, WaveformI.TRIANGLE_WAVE.getWavePoint(0.75, 1.0), 1e-9);
		// With 2.0 as the second argument, the saw climbs from -1 at 0.0 to 0 at 1.0.
		assertEquals(-1.0, WaveformI.SAW_TOOTH_WAVE.getWavePoint(0.0, 2.0), 1e-9);
		assertEquals(0.0, WaveformI.SAW_TOOTH_WAVE.getWavePoint(1.0, 2.0), 1e-9);
	}

	@Test
	void noiseStaysInRange() {
		WaveformI white = WaveformI.createWhiteNoise();
		WaveformI brown = WaveformI.createBrownNoise(0.1);
		// last starts at 0, so the first brown value must already lie within 0.1 of 0, and each
		// later value within 0.1 of the one before.
		double last = 0.0;
		for (int i = 0; i < 1000; i++) {
			double w = white.getWavePoint(0, 1);
			assertTrue(w >= -1.0 && w <= 1.0);
			double b = brown.getWavePoint(0, 1);
			assertTrue(b >= -1.0 && b <= 1.0);
			assertTrue(Math.abs(b - last) <= 0.1 + 1e-9);
			last = b;
		}
	}

	@Test
	void waveformDataAppliesBiasAndQuantize() {
		GCSynthTrackData track = createSynth("square").getTracksFirst();

		// A bias of 0.25 ends the high half of the square a quarter of the way through the cycle.
		track.getWaveform().setAllValues("square", 0, 0.25, 0.01);
		WaveformI biased = WaveformI.createFromData(track.getWaveform());
		assertEquals(1.0, biased.getWavePoint(0.2, 1.0));
		assertEquals(-1.0, biased.getWavePoint(0.3, 1.0));

		// Three quantize levels round the sine to -1, 0 or 1.
		track.getWaveform().setAllValues("sine", 3, 0.5, 0.01);
		WaveformI quantized = WaveformI.createFromData(track.getWaveform());
		assertEquals(1.0, quantized.getWavePoint(0.2, 1.0), 1e-9);
		// sin(0.4π) is about 0.95 and rounds to 1; sin(0.04π) is about 0.13 and rounds to 0.
		assertEquals(0.0, quantized.getWavePoint(0.02, 1.0), 1e-9);

		// Unknown types fall back to the sine.
		track.getWaveform().setAllValues("unknown", 0, 0.5, 0.01);
		assertEquals(1.0, WaveformI.createFromData(track.getWaveform()).getWavePoint(0.25, 1.0), 1e-9);
	}

	@Test
	void envelopeInterpolatesAndShiftsPitch() {
		EnvelopeFinal envelope = new EnvelopeFinal(new double[] { 0.0, 0.5, 1.0 }, new double[] { 0.0, 1.0, 0.5 }, 3);
		assertEquals(0.0, envelope.getVolume(), 1e-9);
		envelope.adjustPosition(0.25, 1.0);
		// 0.25 lies half way from (0, 0) to (0.5, 1), giving 0.5; positions add up, so the next
		// step reaches 0.75, half way from 1 down to 0.5.
		assertEquals(0.5, envelope.getVolume(), 1e-9);
		envelope.adjustPosition(0.5, 1.0);
		assertEquals(0.75, envelope.getVolume(), 1e-9);
		// 0.75 is half an octave up: 2^0.5 times the frequency.
		assertEquals(100.0 * Math.sqrt(2.0), envelope.getFrequency(100.0), 1e-9);
		// The wavelength is the reciprocal of the shifted frequency.
		assertEquals(1.0 / (100.0 * Math.sqrt(2.0)), envelope.getWavelength(100.0), 1e-12);
		// Past the last marker the envelope is silent.
		envelope.adjustPosition(0.5, 1.0);
		assertEquals(0.0, envelope.getVolume(), 1e-9);
		envelope.reset();
		// reset returns the position to 0, where the volume is 0.
		assertEquals(0.0, envelope.getVolume(), 1e-9);
	}

	@Test
	void variableBiasFollowsItsEnvelope() {
		// The bias runs from 0.25 to 0.75 over the sound.
		EnvelopeFinal bias = new EnvelopeFinal(new double[] { 0.0, 1.0 }, new double[] { 0.25, 0.75 }, 2);
		WaveformSourceI source = WaveformSourceI.createBiasedVariable(WaveformI.SQUARE_WAVE, bias);
		source.reset();
		// At the start the bias is 0.25, so 0.4 is already in the low part; after moving to the
		// end the bias is 0.75, and 0.6 is still high.
		assertEquals(-1.0, source.getWavePointX(0.4, 1.0));
		source.adjustPosition(1.0, 1.0);
		assertEquals(1.0, source.getWavePointX(0.6, 1.0));
		source.reset();
		assertEquals(-1.0, source.getWavePointX(0.4, 1.0));
	}

	/** A pitch point at the very start (x 0) still leaves the track audible. */
	@Test
	void pitchPointAtStartKeepsTrackAudible() {
		GCSynthSoundData synth = createSynth("square");
		// A pitch point at x 0 with value 0.5 is the edge case; the square must still reach near
		// full scale.
		synth.getTracksFirst().getPitchEnvelope().addPoints().setAllValues(0.0, 0.5).commit();
		SampleBuilder builder = new SampleBuilder(8000, 0.25);
		builder.addSynth(synth);
		byte[] wav = builder.buildWaveDataFX(true, true);
		int loudest = 0;
		for (int i = 44; i + 1 < wav.length; i += 2) {
			loudest = Math.max(loudest, Math.abs((short) ((wav[i] & 0xff) | wav[i + 1] << 8)));
		}
		assertTrue(loudest > 31000, "loudest " + loudest);
	}
}
