/*
 * Registers a list variable in the blueprint's primary structure set when root elements are
 * executed to a blueprint. The constructor only stores its ten arguments. executeToBluePrint
 * passes them on in a single setList call, together with the type's runtime default value and the
 * blueprint form of the list's component type.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.GRootElementI;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.solar.algorithm.AlgorithmCallback;

public final class AppListVariableCreator implements GRootElementI {

    private final String variableName_;
    private final GTypeI type_;
    private final VariableIndex variableIndex_;
    private final double scratchX_;
    private final double scratchY_;
    private final boolean isPersistent_;
    private final double width_;
    private final double height_;
    private final boolean isVisible_;
    private final boolean isNet_;

    public AppListVariableCreator(final String variableName, final GTypeI type, final boolean isPersistent, final boolean isNet, final double scratchX, final double scratchY, final double width, final double height, final VariableIndex variableIndex, final boolean isVisible ) {

        variableName_ = variableName;
        type_ = type;
        isPersistent_ = isPersistent;
        isNet_ = isNet;
        scratchX_ = scratchX;
        scratchY_ = scratchY;
        width_ = width;
        height_ = height;
        variableIndex_ = variableIndex;
        isVisible_ = isVisible;
        
    }

    @Override
    public void executeToBluePrint( final ExecuteBlueprintRootEnvironmentI data, final AlgorithmCallback algorithmCallback) {

        // A net variable index is allocated through data only when isNet_ is true; otherwise null
        // is passed in its place. The element type comes from type_.getComponentType(), so type_
        // must be a list type with a component type.
        data.getPrimaryStructureSet().setList( variableName_, isPersistent_, isNet_ ? data.allocatedNetVariableIndex( variableIndex_ ) : null, scratchX_, scratchY_, width_, height_, type_.getDefaultValueRuntime(), isVisible_, variableIndex_, type_.getComponentType().toBlueprint() );
        
        
    }

}
