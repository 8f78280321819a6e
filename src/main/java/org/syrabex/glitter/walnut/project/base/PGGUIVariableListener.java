/*
 * Declares the callbacks an observer implements to follow one PGGUIVariableData. They cover
 * commit, loss of its single reference, deletion, and a change to each of its name, type, value
 * and uid fields. Every callback receives the data object plus an opaque listener_arg.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;

public interface PGGUIVariableListener
{
    /**
     * Unlike the change and deletion callbacks, commit and single-ref-lost return a ListenerOption
     * to their caller.
     */
    ListenerOption  pGGUIVariableCommitPerformed( PGGUIVariableData  pggui_variable_data,
                                                  Object             listener_arg      );

    ListenerOption  pGGUIVariableSingleRefLost( PGGUIVariableData  pggui_variable_data,
                                                Object             listener_arg      );

    void  pGGUIVariableDeleted( PGGUIVariableData  pggui_variable_data,
                                Object             listener_arg      );
    
    void  nameChanged( PGGUIVariableData  pggui_variable_data,
                       String             new_name,
                       Object             listener_arg      );
    
    void  typeChanged( PGGUIVariableData  pggui_variable_data,
                       String             new_type,
                       Object             listener_arg      );
    
    void  valueChanged( PGGUIVariableData  pggui_variable_data,
                        String             new_value,
                        Object             listener_arg      );
    
    void  uidChanged( PGGUIVariableData  pggui_variable_data,
                      ShellGUID          new_uid,
                      Object             listener_arg      );

}
