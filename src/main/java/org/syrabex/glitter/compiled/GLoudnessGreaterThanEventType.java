/*
 * Compiled event triggered when loudness exceeds the threshold stored at construction. Through
 * GEventTypeI.getEvent, a standard root allocates a loudness event slot and builds an
 * OnLoudnessGreaterThanEvent with that threshold and the run style. A C64 root yields
 * BPEventTypeI.ERROR_EVENT via AbstractAppUser.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.blueprint.BPEventTypeI;
import org.syrabex.glitter.blueprint.StandardExecuteBlueprintRootData;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public class GLoudnessGreaterThanEventType implements GEventTypeI
{
    private final double loudness_;
    public GLoudnessGreaterThanEventType( double loudness )
    {
        loudness_ = loudness;
    }

    @Override
    public BPEventTypeI buildBPEvent( ExecuteBlueprintRootEnvironmentI data,BPEventRunStyle event_run_style ) throws AlgorithmHaltedException {
        return GEventTypeI.getEvent( data,new AbstractAppUser()
        {
            @Override
            public BPEventTypeI setIsApp( StandardExecuteBlueprintRootData data )
            {
                return new BPEventTypeI.OnLoudnessGreaterThanEvent( data.allocateLoudnessEvent(),loudness_, event_run_style );
            }
        } );
    }
}
