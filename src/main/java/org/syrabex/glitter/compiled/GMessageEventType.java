/*
 * Compiled event tied to one MessageIndex. buildBPEvent does not query the root kind, so any root
 * allocates a message event slot and wraps it with the stored index and the run style.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.blueprint.BPEventTypeI;
import org.syrabex.glitter.general.index.MessageIndex;

public class GMessageEventType implements GEventTypeI
{
    private final MessageIndex messageIndex_;
    public GMessageEventType( MessageIndex messageIndex )
    {
        messageIndex_ = messageIndex ;
    }

    @Override
    public BPEventTypeI buildBPEvent( ExecuteBlueprintRootEnvironmentI data,BPEventRunStyle event_run_style )
    {
        return new BPEventTypeI.OnMessageEvent( data.allocateMessageEvent(),messageIndex_,event_run_style );
    }
}
