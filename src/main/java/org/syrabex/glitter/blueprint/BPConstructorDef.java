/*
 * Describes a constructor definition: its parameter array, command set, variable-set index and a
 * turbo flag, and acts as a parameter source. A parameter's strict id is looked up by using a
 * local parameter index's lookup index as an array position, and instructParameters streams every
 * parameter in order, each with its position, to a parameters target.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.LocalParameterIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;

public class BPConstructorDef
    implements BPParametersSourceI
{

    //
    //--------------------------------------------------

    private final BPParameter[] parameters_;
    private final BCommandSet commandSet_;
    private final VariableSetIndex variableSetIndex_;
    private final boolean isTurbo_;

    //
    //--------------------------------------------------

    public BPConstructorDef( BPParameter[] parameters, BCommandSet commandSet,
            VariableSetIndex variableSetIndex, boolean isTurbo )
    {
        parameters_ = parameters;
        commandSet_ = commandSet;
        variableSetIndex_ = variableSetIndex;
        isTurbo_ = isTurbo;
    }

    //
    //--------------------------------------------------

    public BPParameter[] getDirectParameterAccess()
    {
        // Returns the internal array itself, so changes a caller makes to it are seen by this
        // definition.
        return parameters_;
    }

    public boolean isTurbo()
    {
        return isTurbo_;
    }

    public BCommandSet getCommandSet()
    {
        return commandSet_;
    }

    public VariableSetIndex getVariableSet()
    {
        return variableSetIndex_;
    }

    @Override
    public String getLocalParamterStrictID( LocalParameterIndex parameterIndex )
    {
        // The lookup index is used directly as an array position, so it must lie in 0 to length
        // minus one or an ArrayIndexOutOfBoundsException results; e.g. lookup index 2 of three
        // parameters reads the third.
        BPParameter p = parameters_[parameterIndex.getLookupIndex()];
        return p.getStrictID();
    }

    @Override
    public void instructParameters( BPParametersTargetI parametersTarget )
    {
        int pLength = parameters_.length;
        // Positions start at 0 and follow array order, so the target sees parameter i together
        // with index i.
        for( int i = 0; i < pLength; i++ )
        {
            parameters_[i].instructParameter( i, parametersTarget );
        }
    }

    public int getNumberOfParameters()
    {
        return parameters_.length;
    }

}
