/*
 * Lists the waveform kinds the synth editor offers, each constant acting as a factory for a
 * WaveformI. Every constant reports which editor options apply to it: step size, bias and
 * quantize. It also reports the short type name that getRelatedBuilder matches to map a string
 * back to its constant. All six constants report that they can be quantized; only sine, square and
 * triangle accept bias.
 */
package org.syrabex.gamecom.gui.sfx.support;

import org.syrabex.gamecom.gui.sfx.WaveformI;

public enum WaveformBuilder {
	SINE {
		@Override
		public boolean isNeedStepSize() { return false; }
		@Override
		public boolean isCanBeBiased() { return true; }
		@Override
		public boolean isCanBeQuantized() { return true; }

		@Override
		public WaveformI buildWaveform(double bias, double brownNoiseStep) {
			// Both arguments are ignored; the WaveformI.SINE_WAVE constant is returned as is.
			return WaveformI.SINE_WAVE;
		}

		@Override
		public String getTypeName() {
			return "sine";
		}

	},
	SQUARE {
		@Override
		public boolean isNeedStepSize() { return false; }
		@Override
		public boolean isCanBeBiased() { return true; }
		@Override
		public boolean isCanBeQuantized() { return true; }

		@Override
		public WaveformI buildWaveform(double bias, double brownNoiseStep) {
			return WaveformI.SQUARE_WAVE;
		}

		@Override
		public String getTypeName() {
			return "square";
		}

	},
	TRIANGLE {
		@Override
		public boolean isNeedStepSize() { return false; }
		@Override
		public boolean isCanBeBiased() { return true; }
		@Override
		public boolean isCanBeQuantized() { return true; }

		@Override
		public WaveformI buildWaveform(double bias, double brownNoiseStep) {
			return WaveformI.TRIANGLE_WAVE;
		}

		@Override
		public String getTypeName() {
			return "triangle";
		}

	},
	SAW_TOOTH {
		@Override
		public boolean isNeedStepSize() { return false; }
		// From here on no constant reports bias support, so bias is offered only for sine, square
		// and triangle.
		@Override
		public boolean isCanBeBiased() { return false; }
		@Override
		public boolean isCanBeQuantized() { return true; }

		@Override
		public WaveformI buildWaveform(double bias, double brownNoiseStep) {
			return WaveformI.SAW_TOOTH_WAVE;
		}

		@Override
		public String getTypeName() {
			return "saw";
		}

	},
	WHITE_NOISE {
		@Override
		public boolean isNeedStepSize() { return false; }
		@Override
		public boolean isCanBeBiased() { return false; }
		@Override
		public boolean isCanBeQuantized() { return true; }

		@Override
		public WaveformI buildWaveform(double bias, double brownNoiseStep) {
			// Obtained through a factory call on every build, unlike the periodic shapes, which
			// return constant fields.
			return WaveformI.createWhiteNoise();
		}

		@Override
		public String getTypeName() {
			return "white";
		}

	},
	BROWN_NOISE {
		@Override
		public boolean isNeedStepSize() { return true; }
		@Override
		public boolean isCanBeBiased() { return false; }
		@Override
		public boolean isCanBeQuantized() { return true; }

		@Override
		public WaveformI buildWaveform(double bias, double brownNoiseStep) {
			return WaveformI.createBrownNoise(brownNoiseStep);
		}

		@Override
		public String getTypeName() {
			return "brown";
		}

	};
	/**
	 * Each constant overrides all five methods; no constant's buildWaveform reads bias.
	 */
	public abstract boolean isNeedStepSize();
	public abstract boolean isCanBeBiased();
	public abstract boolean isCanBeQuantized();
	public abstract String getTypeName();
	public abstract WaveformI buildWaveform(double bias, double brownNoiseStep);

	/**
	 * Uses a linear, case-sensitive match on getTypeName. An unknown or null name, or a
	 * differently cased one such as "Brown", falls back to SINE instead of failing.
	 */
	static public WaveformBuilder getRelatedBuilder( String typeName )
	{
		for (WaveformBuilder b : WaveformBuilder.values())
		{
			if (b.getTypeName().equals(typeName))
				return b;
		}
		return SINE;
	}
}
