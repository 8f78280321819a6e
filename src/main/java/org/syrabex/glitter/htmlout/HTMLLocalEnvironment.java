/*
 * Describes what HTML output code needs from its surroundings. It maps index types to render
 * objects for local, stage and other-sprite variables, parameters, local procedures and
 * constructors. It also collects warnings and errors, with or without a source mark, and reports
 * the window size. addNetWarning is built on the one-argument addWarning, so implementers only
 * supply the basic reporting methods.
 */
package org.syrabex.glitter.htmlout;

import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.LocalParameterIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.renoir.simhtml.ConstructorBlockRenoir;
import org.syrabex.glitter.renoir.simhtml.PBParameterRenoir;
import org.syrabex.glitter.renoir.simhtml.ProcedureBlockRenoir;
import org.syrabex.glitter.renoir.simhtml.SingleVariableRenoir;
import org.syrabex.solar.language.CompileObjectMark;

public interface HTMLLocalEnvironment {
    SingleVariableRenoir getLocalVariable(VariableIndex vid);

    SingleVariableRenoir getStageVariable(VariableIndex vid);

    /**
     * Unlike the local and stage lookups, this needs the owning sprite's type as well as the
     * variable index.
     */
    SingleVariableRenoir getOtherSpriteVariable(BaseSpriteIndexType refType,
            VariableIndex vid);

    PBParameterRenoir getSingleParameter(LocalParameterIndex lpi);

    ProcedureBlockRenoir getLocalProcedure(LocalFunctionIndex lfi);

    void addWarning(String message, CompileObjectMark errorSource);

    void addWarning(String message);

    void addError(String message, CompileObjectMark errorSource);

    void addError(String message);

    /**
     * Reports through the one-argument addWarning, so the warning carries no source mark.
     */
    default void addNetWarning() {
        addWarning("Net functions not available in HTML");
    }

    void notifyC64Usage(CompileObjectMark errorSource);

    ConstructorBlockRenoir getConstructor(BaseSpriteIndexType spriteType);

    public int getWindowWidth();

    public int getWindowHeight();
}
