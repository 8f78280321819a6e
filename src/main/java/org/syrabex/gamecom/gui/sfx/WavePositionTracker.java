package org.syrabex.gamecom.gui.sfx;

/**
 * Utility to track a position in a cycle of a waveform.
 */
public final class WavePositionTracker
{
    private double cyclePosition_;
    private double currentWaveLength_;
    private final FrequencySourceI frequencyEnvelope_;
    private final double baseFrequency_;
    
    public WavePositionTracker(
        final FrequencySourceI frequencyEnvelope,
        final double baseFrequency)
    {
        this.frequencyEnvelope_ =
            frequencyEnvelope;
        this.baseFrequency_ =
            baseFrequency;
    }
    
    /**
     * Get the waveform output for the current position of this tracker and the given waveform.
     * @param waveform The waveform to poll a point from.
     * @return The waveform position for the recorded position.
     */
    public double getWavePoint(final WaveformI waveform)
    {
        return
            waveform.getWavePoint(this.cyclePosition_, this.currentWaveLength_);
    }
    
    /**
     * Reset the position tracking.
     */
    public void reset()
    {
        // The envelope is reset before its wavelength is read. Until reset runs, the wavelength is
        // 0.
        this.cyclePosition_ =
            0;
        this.frequencyEnvelope_.reset();
        this.currentWaveLength_ =
            this.frequencyEnvelope_.getWavelength(this.baseFrequency_);
    }
    
    /**
     * Adjust the position.
     * @param normalisedTimeDelta
     * @param baseTimeDelta
     */
    public void adjustPosition(
        final double normalisedTimeDelta,
        final double baseTimeDelta)
    {
        // The overshoot carries into the next cycle: wavelength 4, position 3.5, delta 1 gives
        // 0.5. The wavelength is reread only after a cycle completes, using the envelope after it
        // has advanced.
        this.cyclePosition_ +=
            baseTimeDelta;
        this.frequencyEnvelope_.adjustPosition(normalisedTimeDelta, baseTimeDelta);
        if (this.cyclePosition_ > this.currentWaveLength_
            )
        {
            // Adjust for 'overshoot' of wavelength
            while (this.cyclePosition_ > this.currentWaveLength_
                )
            {
                this.cyclePosition_ -=
                    this.currentWaveLength_;
            }
            // Get an update for the frequency.
            this.currentWaveLength_ =
                this.frequencyEnvelope_.getWavelength(this.baseFrequency_);
        }
    }
    
    public double getCurrentWaveLength()
    {
        return
            this.currentWaveLength_;
    }
}
