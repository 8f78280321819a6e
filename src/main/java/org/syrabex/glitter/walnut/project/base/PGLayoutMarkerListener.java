/*
 * Declares the callbacks an observer implements to follow one PGLayoutMarkerData. They cover
 * commit, loss of its single reference, deletion, a change to its id, variable name, colour, x or
 * y, and a change of its active state. Each callback receives the marker and an opaque
 * listener_arg.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface PGLayoutMarkerListener
{
    /**
     * Only the commit and single-ref-lost callbacks return a ListenerOption; every other callback
     * here is void.
     */
    ListenerOption  pGLayoutMarkerCommitPerformed( PGLayoutMarkerData  pglayout_marker_data,
                                                   Object              listener_arg         );

    ListenerOption  pGLayoutMarkerSingleRefLost( PGLayoutMarkerData  pglayout_marker_data,
                                                 Object              listener_arg         );

    void  pGLayoutMarkerDeleted( PGLayoutMarkerData  pglayout_marker_data,
                                 Object              listener_arg         );
    
    void  idChanged( PGLayoutMarkerData  pglayout_marker_data,
                     String              new_id,
                     Object              listener_arg         );
    
    void  variableNameChanged( PGLayoutMarkerData  pglayout_marker_data,
                               String              new_variable_name,
                               Object              listener_arg         );
    
    void  colourChanged( PGLayoutMarkerData  pglayout_marker_data,
                         String              new_colour,
                         Object              listener_arg         );
    
    /**
     * The x and y changes deliver the new coordinate as a double, while the id, variable-name and
     * colour changes deliver strings.
     */
    void  xChanged( PGLayoutMarkerData  pglayout_marker_data,
                    double              new_x,
                    Object              listener_arg         );
    
    void  yChanged( PGLayoutMarkerData  pglayout_marker_data,
                    double              new_y,
                    Object              listener_arg         );
    
    /**
     * This is the only change callback with a boolean value; new_active carries the marker's
     * active state.
     */
    void  pGLayoutMarkerActiveStateChanged( PGLayoutMarkerData  pglayout_marker_data,
                                            boolean             new_active,
                                            Object              listener_arg         );

}
