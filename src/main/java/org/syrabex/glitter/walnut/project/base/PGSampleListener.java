/*
 * Callbacks a PGSampleData node sends through its listener chain. For commit and
 * single-reference-lost, a null or keep ListenerOption retains the listener and any other option
 * drops it. Deletion and value-change callbacks return nothing.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface PGSampleListener {

    public ListenerOption pGSampleCommitPerformed( final PGSampleData parent, final Object sourceMaybeNull );
    
    public ListenerOption pGSampleSingleRefLost( final PGSampleData parent, final Object ref );
    
    public void pGSampleDeleted( final PGSampleData parent, final Object sourceMaybeNull );

    public void sampleNameChanged( final PGSampleData parent, final String value, final Object source );

    public void sampleVariableNameChanged( final PGSampleData parent, final String value, final Object source );

    
}
