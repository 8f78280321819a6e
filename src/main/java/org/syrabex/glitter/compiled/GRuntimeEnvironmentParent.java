/*
 * Callbacks through which runtime code reports file-variable position and visibility by integer
 * index, sends debug text, and reads a variable's initial value by VariableIndex.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.solar.language.GRuntimeValue;

public interface GRuntimeEnvironmentParent
{
    void updateFileVariable( int file_variable_index, double x_value,double y_value );
    void updateFileVariableIsVisible( int file_variable_index, boolean is_visible_value );
    void debugMessage( String message );
    GRuntimeValue getFileVariableInitialValue( VariableIndex file_variable_i );
}
