/*
 * Scalar counterpart of the list creator: it registers a single variable in the blueprint's
 * primary structure set during root execution. The constructor stores its arguments, and
 * executeToBluePrint forwards them in one setVariable call with the type's runtime default value
 * and the blueprint form of the type itself.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.GRootElementI;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.solar.algorithm.AlgorithmCallback;

public final class AppVariableCreator implements GRootElementI {

    private final String variableName_;
    private final GTypeI type_;
    private final VariableIndex variableIndex_;
    private final double scratchX_;
    private final double scratchY_;
    private final boolean isPersistent_;
    private final boolean isVisible_;
    private final boolean isNet_;

    public AppVariableCreator(final String variableName, final GTypeI type, final boolean isPersistent, final boolean isNet, final double scratchX, final double scratchY, final VariableIndex variableIndex, final boolean isVisible ) {

        variableName_ = variableName;
        type_ = type;
        isPersistent_ = isPersistent;
        isNet_ = isNet;
        scratchX_ = scratchX;
        scratchY_ = scratchY;
        variableIndex_ = variableIndex;
        isVisible_ = isVisible;
        
    }

    @Override
    public void executeToBluePrint( final ExecuteBlueprintRootEnvironmentI data, final AlgorithmCallback algorithmCallback ) {

        // A net variable index is allocated only when isNet_ is true, and null is passed
        // otherwise. No width or height is sent, unlike setList.
        data.getPrimaryStructureSet().setVariable( variableName_, isPersistent_, isNet_ ? data.allocatedNetVariableIndex( variableIndex_ ) : null, scratchX_, scratchY_, type_.getDefaultValueRuntime(), isVisible_, variableIndex_, type_.toBlueprint() );
        
    }

}
