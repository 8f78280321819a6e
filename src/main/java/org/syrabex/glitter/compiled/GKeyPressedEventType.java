/*
 * Compiled event that fires for a key, stored as the text given at construction. buildBPEvent goes
 * through GEventTypeI.getEvent: a standard root allocates a key event slot and pairs it with that
 * text and the run style, while a C64 root gets BPEventTypeI.ERROR_EVENT from AbstractAppUser.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.blueprint.BPEventTypeI;
import org.syrabex.glitter.blueprint.StandardExecuteBlueprintRootData;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public class GKeyPressedEventType implements GEventTypeI
{
    private final String keyText_;
    public GKeyPressedEventType( String key_text )
    {
        keyText_ = key_text ;
    }

    @Override
    public BPEventTypeI buildBPEvent( ExecuteBlueprintRootEnvironmentI data,BPEventRunStyle event_run_style ) throws AlgorithmHaltedException {
        return GEventTypeI.getEvent( data,new AbstractAppUser()
        {
            @Override
            public BPEventTypeI setIsApp( StandardExecuteBlueprintRootData data )
            {
                return new BPEventTypeI.OnKeyPressedEvent( data.allocateKeyEvent(), keyText_, event_run_style );
            }
        } );
    }
}
