package org.syrabex.gamecom.gui.sfx;

/**
 * Abstraction for something giving a volume.
 */
public interface VolumeSourceI
{
    void reset();
    
    double getVolume();
    
    void adjustPosition(
        double normalisedTimeDelta,
        double baseTimeDelta);
    
    /**
     * Create a ring modulator with the given settings.
     * @param modulated The source to be modulated (I.E. to go into the modulation junction.)
     * @param carrierWaveform Waveform to use as carrier signal.
     * @param influence Source of the modulation influence. 0 = unmodulated, 1 = fully modulated
     * @param baseFrequency The base frequency.
     * @param carrierFrequency Pitch envelope over time
     * @return the created ring modulator.
     */
    public static RingModulator createRingModulator(
        final VolumeSourceI modulated,
        final WaveformI carrierWaveform,
        final InfluenceSourceI influence,
        final double baseFrequency,
        final FrequencySourceI carrierFrequency)
    {
        return new RingModulator(modulated,
            carrierWaveform,
            influence,
            baseFrequency,
            carrierFrequency);
    }
    
    /**
     * Scales the modulated source's volume by a carrier waveform, blended by an influence that
     * changes over time.
     */
    final class RingModulator
    implements VolumeSourceI
    {
        private final VolumeSourceI modulated_;
        private final WaveformI carrierWaveform_;
        private final FrequencySourceI carrierFrequency_;
        private double cyclePosition_;
        private final double baseCarierFrequency_;
        private double currentWaveLength_;
        private final InfluenceSourceI influence_;

        public RingModulator(
            final VolumeSourceI modulated,
            final WaveformI carrierWaveform,
            final InfluenceSourceI influence,
            final double baseFrequency,
            final FrequencySourceI carrierFrequency)
        {
            this.modulated_ = modulated;
            this.carrierWaveform_ = carrierWaveform;
            this.influence_ = influence;
            this.baseCarierFrequency_ = baseFrequency;
            this.carrierFrequency_ = carrierFrequency;
        }
        
        @Override
        public void reset()
        {
            // Every inner source is reset first so the initial wavelength comes from the carrier
            // frequency's starting point.
            this.modulated_.reset();
            this.carrierFrequency_.reset();
            this.influence_.reset();
            this.cyclePosition_ =
                0;
            this.currentWaveLength_ =
                this.carrierFrequency_.getWavelength(this.baseCarierFrequency_);
        }
        
        @Override
        public double getVolume()
        {
            final double base =
                this.modulated_.getVolume();
            // TODO This might have to be an adjust in the range to from (e.g. -1 to +1)?
            final double adjust =
                this.carrierWaveform_.getWavePoint(this.cyclePosition_, this.currentWaveLength_);
            final double influence =
                this.influence_.getInfluence();
            // Equals base * (1 - influence + influence * adjust). Influence 0 gives base and
            // influence 1 gives base * adjust. Example: base 0.8, adjust -0.5, influence 0.5 gives
            // -0.2 + 0.4 = 0.2.
            return
                influence * (base * adjust)
                +
                (1 - influence)*base;
        }
        
        @Override
        public void adjustPosition(
            double normalisedTimeDelta,
            double baseTimeDelta)
        {
            this.modulated_.adjustPosition(normalisedTimeDelta, baseTimeDelta);
            this.carrierFrequency_.adjustPosition(normalisedTimeDelta, baseTimeDelta);
            this.influence_.adjustPosition(normalisedTimeDelta, baseTimeDelta);
            // The carrier phase advances by baseTimeDelta, while the inner sources receive both
            // deltas.
            this.cyclePosition_ +=
                baseTimeDelta;
            // The overshoot carries over: wavelength 10, position 9, delta 3 gives 2. A new
            // wavelength is read only at a cycle boundary, so frequency changes take effect at the
            // start of a cycle. A position exactly equal to the wavelength does not wrap.
            if (this.cyclePosition_ > this.currentWaveLength_
                )
            {
                while (this.cyclePosition_ > this.currentWaveLength_
                    )
                {
                    this.cyclePosition_ -=
                        this.currentWaveLength_;
                }
                this.currentWaveLength_ =
                    this.carrierFrequency_.getWavelength(this.baseCarierFrequency_);
            }
        }
    }
}
