/*
 * Renders synthesised sound tracks into sample arrays, mixes them, and encodes the mix as raw PCM
 * bytes or a complete mono WAVE file. Each addTrack call steps its volume, frequency and waveform
 * sources one sample at a time and stores the result as a Track with its own extremes.
 * generateFinalMix sums the stored tracks and then normalises or clips the sum. The byte
 * converters and buildWaveDataFX turn that mix into output. All tracks share the sample rate and
 * duration given to the constructor, so tracks must be added before a mix is requested.
 */
package org.syrabex.gamecom.gui.sfx;

import org.syrabex.gamecom.general.SimpleDataBuilder;
import org.syrabex.gamecom.walnut.base.GCSynthPitchModulationData;
import org.syrabex.gamecom.walnut.base.GCSynthRingModulationData;
import org.syrabex.gamecom.walnut.base.GCSynthSoundData;
import org.syrabex.gamecom.walnut.base.GCSynthTrackData;
import org.syrabex.gamecom.walnut.base.GCVariableBiasData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.DoubleVector;
import org.syrabex.solar.general.SimpleVector;

public class SampleBuilder
{
	/**
	 * Sample rate used both for rendering tracks and for the WAVE header.
	 */
	private final int samplesPerSecond_;
	/**
	 * Nominal duration in seconds; each track renders about time_ * samplesPerSecond_ samples.
	 */
	private final double time_;
	private final SimpleVector<Track> tracks_ = new SimpleVector<Track>();
	
	public SampleBuilder( int samplesPerSecond, double time )
	{
		samplesPerSecond_ = samplesPerSecond;
		time_ = time;
	}
	
	// =================================================================
	// ===== FULL WAVE OUTPUT ==========================================
	// =================================================================
	
	private static final byte[] WAVE_BYTES = new byte[]
	{ 'W','A','V','E' };
	private static final byte[] RIFF_BYTES = new byte[]
	{ 'R','I','F','F' };
	private static final byte[] DATA_BYTES = new byte[]
	{ 'd','a','t','a' };
	private static final byte[] FORMAT_BYTES = new byte[]
	{ 'f','m','t',' ' };
	private static final int PCM = 1;
	
	/**
	 * Writes the RIFF header, the 16-byte PCM format chunk and the data chunk. The mix uses
	 * little-endian order and is signed only when 16-bit, so 8-bit output is unsigned as WAVE
	 * expects. For example, 22050 samples per second in 16-bit gives a byte rate of 44100 and a
	 * block align of 2.
	 */
	public final byte[] buildWaveDataFX( boolean normalise, boolean is16Bit )
	{
		byte[] audioData = generateFinalMixBytes( normalise, is16Bit, false, is16Bit );
		SimpleDataBuilder os = new SimpleDataBuilder( audioData.length + 100 );
		
		os.addBytes( RIFF_BYTES );
		// Reserves the RIFF size field, which can only be filled in once everything after it has
		// been written.
		int fileSizeMark = os.allocateInt();
		os.addBytes( WAVE_BYTES );
		os.addBytes( FORMAT_BYTES );
		os.addLittleInt( 16 ); // Size of the format chunk
		os.addLittleShort( PCM );
		int numberOfChannels = 1;
		os.addLittleShort( numberOfChannels );
		os.addLittleInt( samplesPerSecond_ );
		int bytesPerSample = is16Bit ? 2 : 1;
		int bytesPerSecond = samplesPerSecond_ * bytesPerSample;
		os.addLittleInt( bytesPerSecond );
		// 1 for 8-bit mono or 2 for 8-bit stereo or 16-bit mono
		// if is16Bit ? 2 : 4 for 16-bit stereo
		int bytesPerBlock = bytesPerSample * numberOfChannels;
		os.addLittleShort( bytesPerBlock );
		int bitsPerSample = is16Bit ? 16 : 8;
		os.addLittleShort( bitsPerSample );
		
		os.addBytes( DATA_BYTES );
		os.addLittleInt( audioData.length );
		os.addBytes( audioData );
		
		// The RIFF size excludes the 8 bytes of the tag and the size field itself.
		os.setLittleInt( os.getCurrentSize() - 8, fileSizeMark );
		
		return os.getBuilt();
	}
	
	// =================================================================
	// ===== TRACKING AND FINAL COMBINATION ============================
	// =================================================================
	
	public final void addTrack( double baseFrequency, VolumeSourceI volumeEnvelope,
			FrequencySourceI frequencyEnvelope, WaveformI waveform )
	{
		addTrack( baseFrequency, volumeEnvelope,
				frequencyEnvelope, WaveformSourceI.createSimple( waveform ) );
	}
	
	/**
	 * Renders one track and appends it to the mix. The sources are reset first so they can be
	 * reused across tracks. Volume and wavelength are read again only when a wave cycle ends, so
	 * each cycle keeps one amplitude and one period.
	 */
	public final void addTrack( double baseFrequency, VolumeSourceI volumeEnvelope,
			FrequencySourceI frequencyEnvelope, WaveformSourceI waveform )
	{
		double time = time_;
		volumeEnvelope.reset();
		frequencyEnvelope.reset();
		waveform.reset();
		
		int samplesPerSecond = samplesPerSecond_;
		// For example, 2.0 seconds at 44100 samples per second gives 88200 samples; the extra 100
		// slots below leave room for finishing the last cycle.
		int length = (int)(time * samplesPerSecond);
		DoubleVector data = new DoubleVector( length + 100 );
		
		double timeDelta = 1.0 / samplesPerSecond;
		double cyclePosition = 0.0;
		double currentWaveLength = frequencyEnvelope.getWavelength( baseFrequency );
		// The fraction of the whole duration covered by one sample, for sources that move over
		// normalised time; 2.0 s at 44100 gives about 1.13e-5.
		double normalisedTimeDelta = timeDelta / time;
				
		double minValue = 0.0;
		double maxValue = 0.0;
		
		int samplePosition = 0;
		double currentVolume = volumeEnvelope.getVolume();
		boolean startingNewWave = true;
		
		// Guards against the loop never reaching the end of a wave cycle
		int errorCount = length * 2;

		// Keeps running past the nominal length until a cycle has just ended, so tracks stop on a
		// cycle boundary and do not end with a click; this means track lengths can differ.
		while ( ( samplePosition < length ) || ( !startingNewWave ) )
		{
			errorCount --;
			if ( errorCount <= 0 )
			{
				Debug.println( "AUDIO LOOP OVERRUN" );
				break;
			}
			
			double pointValue = waveform.getWavePointX(
					cyclePosition, currentWaveLength ) * currentVolume;
			
			if ( pointValue < minValue )
			{
				minValue = pointValue;
			}
			if ( pointValue > maxValue )
			{
				maxValue = pointValue;
			}
			
			data.addElement( pointValue );
			
			// cyclePosition and the wavelength are both measured in seconds, so each sample
			// advances by timeDelta.
			cyclePosition += timeDelta;
			if ( cyclePosition > currentWaveLength )
			{
				// A loop rather than a single subtraction, because the new wavelength read below
				// can be shorter than the overshoot.
				while ( cyclePosition > currentWaveLength )
				{
					cyclePosition -= currentWaveLength;
				}
				currentVolume = volumeEnvelope.getVolume();
				currentWaveLength = frequencyEnvelope.getWavelength( baseFrequency );
				if ( currentWaveLength < timeDelta )
				{
					// TODO this is not a good way to handle this
					currentWaveLength = timeDelta;
				}
				
				startingNewWave = true;
			}
			else
			{
				startingNewWave = false;
			}
			
			// The sources advance after the sample is taken, so the first sample uses each
			// source's reset state.
			frequencyEnvelope.adjustPosition( normalisedTimeDelta, timeDelta );
			volumeEnvelope.adjustPosition( normalisedTimeDelta, timeDelta );
			waveform.adjustPosition( normalisedTimeDelta, timeDelta );
			samplePosition++;
		}
		
		tracks_.addElement(
				new Track( data.getAsArray(), minValue, maxValue ) );
	}
	
	/**
	 * Renders every track of the sound in the order returned by getTracks.
	 */
	public void addSynth( GCSynthSoundData data )
	{
		GCSynthTrackData[] tracks = data.getTracks( false );
		for ( GCSynthTrackData track : tracks )
		{
			addTrack( track );
		}
	}
	
	/**
	 * Turns stored track settings into source objects. Ring modulation wraps the volume envelope,
	 * pitch modulation wraps the pitch envelope, and variable bias wraps the waveform. When a
	 * feature is not in use, the plain envelope or waveform is used directly.
	 */
	public void addTrack( GCSynthTrackData data )
	{
		EnvelopeFinal envelopeBase = new EnvelopeFinal( data.getVolumeEnvelope(), 0.0, 0.0 );
		EnvelopeFinal pitchEnvelopeBase = new EnvelopeFinal( data.getPitchEnvelope(), 0.5, 0.5 );
		WaveformI waveform = WaveformI.createFromData( data.getWaveform() );
		
		VolumeSourceI volumeEnvelope;
		{
			GCSynthRingModulationData rm = data.getRingModulation();
			boolean useModulator = rm.getInUseValue();
			
			if ( useModulator )
			{
				InfluenceSourceI influence;
				FrequencySourceI frequency;
				
				// Advanced mode drives the modulator with its own shape and pitch envelopes;
				// simple mode applies full influence at a fixed modulator frequency.
				if ( rm.getIsAdvancedValue() )
				{
					EnvelopeFinal influenceBase =
							new EnvelopeFinal( rm.getShapeEnvelope(), 0.0, 0.0 );
					EnvelopeFinal frequencyBase =
							new EnvelopeFinal( rm.getPitchEnvelope(), 0.5, 0.5 );
					
					influence = influenceBase;
					frequency = frequencyBase;
				}
				else
				{
					influence = InfluenceSourceI.FULL;
					frequency = FrequencySourceI.NO_FREQUENCY_ADJUSTMENT;
				}
				
				volumeEnvelope = VolumeSourceI.createRingModulator(
						envelopeBase,
						WaveformI.createFromData( rm.getWaveform() ),
						influence,
						rm.getBaseFrequencyValue(),
						frequency );
			}
			else
			{
				volumeEnvelope = envelopeBase;
			}
		}
		
		FrequencySourceI frequencyEnvelope;
		{
			GCSynthPitchModulationData pm = data.getPitchModulation();
			boolean doFM = pm.getInUseValue();
			
			if ( doFM )
			{
				InfluenceSourceI effectInfluence;
				FrequencySourceI frequency;
				InfluenceSourceI swingInfluence;
				
				if ( pm.getIsAdvancedValue() )
				{
					EnvelopeFinal influenceBase =
							new EnvelopeFinal( pm.getShapeEnvelope(), 0.0, 0.0 );
					EnvelopeFinal frequencyBase =
							new EnvelopeFinal( pm.getPitchEnvelope(), 0.5, 0.5 );
					
					effectInfluence = influenceBase;
					frequency = frequencyBase;
					// Swing influence is full in both modes; only the effect influence and
					// frequency differ.
					swingInfluence = InfluenceSourceI.FULL;
				}
				else
				{
					effectInfluence = InfluenceSourceI.FULL;
					swingInfluence = InfluenceSourceI.FULL;
					frequency = FrequencySourceI.NO_FREQUENCY_ADJUSTMENT;
				}
				
				frequencyEnvelope = FrequencySourceI.createFrequencyModulator(
						pitchEnvelopeBase,
						WaveformI.createFromData( pm.getWaveform() ),
						effectInfluence,
						pm.getBaseFrequencyValue(),
						frequency,
						pm.getSwingValue(),
						swingInfluence );
			}
			else
			{
				frequencyEnvelope = pitchEnvelopeBase;
			}
		}
		
		WaveformSourceI waveformSource;
		{
			GCVariableBiasData vb = data.getVariableBias();
			if ( vb.getInUseValue() )
			{
				EnvelopeFinal influenceBase =
						new EnvelopeFinal( vb.getShapeEnvelope(), 0.5, 0.5 );
				
				waveformSource = WaveformSourceI.createBiasedVariable( waveform, influenceBase );
			}
			else
			{
				waveformSource = WaveformSourceI.createSimple( waveform );
			}
		}
		
		addTrack( data.getBaseFrequencyValue(),
				volumeEnvelope, frequencyEnvelope, waveformSource );
	}
	
	public byte[] generateFinalMixBytes( boolean normalise, boolean is16Bit,
			boolean isHiLo )
	{
		return generateFinalMixBytes( normalise, is16Bit, isHiLo, true );
	}
	
	public byte[] generateFinalMixBytes( boolean normalise, boolean is16Bit,
			boolean isHiLo, boolean isSigned )
	{
		double[] finalData = generateFinalMix( normalise );
		
		return toBytes( finalData, is16Bit, isHiLo, isSigned );
	}
	
	/**
	 * Sums all tracks into a buffer as long as the longest track. Extremes of the sum are tracked
	 * so that scaling or clipping happens only when the mix leaves [-1, 1]. An empty builder
	 * returns an empty array.
	 */
	public double[] generateFinalMix( boolean normalise )
	{
		int trackCount = tracks_.size();
		
		int maxLength = 0;
		for ( int tIndex = 0; tIndex < trackCount; tIndex++ )
		{
			final int trackLength = tracks_.get( tIndex ).getLength();
			if ( trackLength > maxLength )
			{
				maxLength = trackLength;
			}
		}
		double[] resultData = new double[ maxLength ];
		
		if ( tracks_.isEmpty() )
		{
			return resultData;
		}
		
		Track first = tracks_.firstElement();
		first.copyTo( resultData );
		// Starts from the first track's recorded extremes, since its samples were copied without
		// being scanned.
		double min = first.minValue_;
		double max = first.maxValue_;
		
		for ( int tIndex = 1; tIndex < trackCount; tIndex++ )
		{
			Track t = tracks_.get( tIndex );
			final double[] trackData = t.rawData_;
			
			int trackLength = trackData.length;
			// Each track is added only over its own length, so shorter tracks leave the tail of
			// the mix untouched.
			for ( int i = trackLength - 1; i >= 0; i-- )
			{
				double point = resultData[ i ] + trackData[ i ];
				if ( point < min )
				{
					min = point;
				}
				if ( point > max )
				{
					max = point;
				}
				resultData[ i ] = point;
			}
		}
		
		if ( ( min < -1.0 ) || ( max > 1.0 ) )
		{
			if ( normalise )
			{
				doNormalise( resultData, maxLength, min, max );
			}
			else
			{
				doCutoff( resultData, maxLength );
			}
		}
		
		return resultData;
	}
	
	/**
	 * Hard-clips each sample to [-1, 1]; samples already inside the range are left as they are.
	 */
	private static final void doCutoff( double[] data, int length )
	{
		for ( int i = length - 1; i >= 0; i-- )
		{
			final double p = data[ i ];
			if ( p < -1.0 )
			{
				data[ i ] = -1.0;
			}
			else if ( p > 1.0 )
			{
				data[ i ] = 1.0;
			}
		}
	}
	
	/**
	 * Scales the whole buffer by one factor so the larger of the peaks lands on 1 or -1. Zero
	 * stays zero and the wave keeps its shape. For example, min -0.5 and max 2.0 give scales 0.5
	 * and 2.0; 0.5 is used, so the peaks become 1.0 and -0.25.
	 */
	private static final void doNormalise( double[] data, int length, double min, double max )
	{
		double range = max-min;
		final double positiveScale = 1.0 / max;
		final double negativeScale = ( min < 0.0 ) ? -1.0 / min : Double.POSITIVE_INFINITY;
		final double scaleToUse = Math.min( positiveScale, negativeScale );
		for ( int i = length - 1; i >= 0; i-- )
		{
			final double p = data[ i ];
			data[ i ] = p * scaleToUse;
		}
		
	}
	
	/**
	 * One rendered track with the extreme sample values recorded while it was rendered.
	 */
	private static final class Track
	{
		private final double[] rawData_;
		private final double minValue_;
		private final double maxValue_;
		
		public Track( double[] rawData, double minValue, double maxValue )
		{
			rawData_ = rawData;
			minValue_ = minValue;
			maxValue_ = maxValue;
		}
		
		public int getLength() { return rawData_.length; }
		
		public void copyTo( double[] data )
		{
			assert( data.length == rawData_.length );
			System.arraycopy( rawData_, 0, data, 0, rawData_.length );
		}
	}
	
	// =================================================================
	// ===== OLD GENERATION ============================================
	// =================================================================
	
	public final double[] createAudioFloat( double baseFrequency, VolumeSourceI volumeEnvelope,
			FrequencySourceI frequencyEnvelope, WaveformI waveform )
	{
		double time = time_;
		volumeEnvelope.reset();
		frequencyEnvelope.reset();
		
		int samplesPerSecond = samplesPerSecond_;
		int length = (int)(time * samplesPerSecond);
		double[] data = new double[ length ];
		
		double timeDelta = 1.0 / samplesPerSecond;
		int samplePosition = 0;
		int count = 0;
		double cyclePosition = 0.0;
		double currentWaveLength = frequencyEnvelope.getWavelength( baseFrequency );
		double normalisedTimeDelta = timeDelta / time;

		while ( samplePosition < length )
		{
			double currentVolume = volumeEnvelope.getVolume();
			
			double pointValue = waveform.getWavePoint(
					cyclePosition, currentWaveLength ) * currentVolume;
			data[ samplePosition++ ] = pointValue;
			
			cyclePosition += timeDelta;
			if ( cyclePosition > currentWaveLength )
			{
				while ( cyclePosition > currentWaveLength )
				{
					cyclePosition -= currentWaveLength;
				}
				currentWaveLength = frequencyEnvelope.getWavelength( baseFrequency );
			}
			
			frequencyEnvelope.adjustPosition( normalisedTimeDelta, timeDelta );
			volumeEnvelope.adjustPosition( normalisedTimeDelta, timeDelta );
		}
		
		return data;
	}
	
	// =================================================================
	// ===== CONVERSION TO BASIC PCM BYTES =============================
	// =================================================================
	
	public static final byte[] toBytes( double[] baseWave,
			boolean is16Bit, boolean isHiLo, boolean isSigned )
	{
		if ( is16Bit )
		{
			if ( !isSigned )
			{
				Debug.println( "Unsigned 16 bit wave not implemented yet" );
			}
			if ( isHiLo )
			{
				return to16BitHiLo( baseWave );
			}
			else
			{
				return to16BitLoHi( baseWave );
			}
		}
		else
		{
			if ( isSigned )
			{
				return to8Bit( baseWave );
			}
			else
			{
				return to8BitUnsigned( baseWave );
			}
		}
	}
	
	public static final byte[] to16BitHiLo( double[] baseWave )
	{
		byte[] data = new byte[ baseWave.length * 2 ];
		
		int length = data.length;
		int outPosition = 0;
		int inPosition = 0;
		while ( outPosition < length )
		{
			double pointValue = baseWave[ inPosition++ ];
			
			// Truncates toward zero; 0.5 becomes 16383 (0x3FFF), written as 0x3F then 0xFF. -1.0
			// becomes -32767, written as 0x80 then 0x01.
			int waveValue = (int)( pointValue * 32767 );
			data[ outPosition++ ] = (byte)( ( waveValue & 0xff00 ) >> 8 );
			data[ outPosition++ ] = (byte)( waveValue & 0xff );
		}
		
		return data;
	}
	
	public static final byte[] to16BitLoHi( double[] baseWave )
	{
		byte[] data = new byte[ baseWave.length * 2 ];
		
		int length = data.length;
		int outPosition = 0;
		int inPosition = 0;
		while ( outPosition < length )
		{
			double pointValue = baseWave[ inPosition++ ];
			
			// Same scaling as to16BitHiLo, with the low byte written first as WAVE requires.
			int waveValue = (int)( pointValue * 32767 );
			data[ outPosition++ ] = (byte)( waveValue & 0xff );
			data[ outPosition++ ] = (byte)( ( waveValue & 0xff00 ) >> 8 );
		}
		
		return data;
	}
	
	public static final byte[] to8Bit( double[] baseWave )
	{
		byte[] data = new byte[ baseWave.length ];
		
		int length = data.length;
		int outPosition = 0;
		int inPosition = 0;
		while ( outPosition < length )
		{
			double pointValue = baseWave[ inPosition++ ];
			
			// Adding 0.5 before truncating toward zero rounds positive values to nearest; for
			// example 1.0 gives 127 and -1.0 gives -126.
			int waveValue = (int)( pointValue * 127 + 0.5 );
			data[ outPosition++ ] = (byte)( waveValue & 0xff );
		}
		
		return data;
	}
	
	public static final byte[] to8BitUnsigned( double[] baseWave )
	{
		byte[] data = new byte[ baseWave.length ];
		
		int length = data.length;
		int outPosition = 0;
		int inPosition = 0;
		while ( outPosition < length )
		{
			double pointValue = baseWave[ inPosition++ ];
			
			// Shift the signed value up into the unsigned range
			int waveValue = (int)( pointValue * 127 + 0.5 );
			// Adding 128 moves silence from 0 to 128; 127 becomes 255, and -126 (0x82) becomes
			// 258, which wraps to 2 in the byte cast.
			data[ outPosition++ ] = (byte)( ( waveValue & 0xff ) + 128 );
		}
		
		return data;
	}
}
