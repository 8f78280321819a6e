/*
 * Supplies the expression compile environment for scene-level code, delegating project lookups to
 * a StandardProjectEnvironment. Variables and object variables both resolve as project variables,
 * while types and functions come only from the standard libraries. Sprite and block-definition
 * lookups end in parse errors. It reports itself as inside an app block and inside no container.
 */
package org.syrabex.glitter.project;

import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.gscript.GSFunctionI;
import org.syrabex.glitter.script.access.BlockAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.ContainerType;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.GSCompilingSpriteInfoI;
import org.syrabex.glitter.script.env.GeneralProjectEnvironment;
import org.syrabex.glitter.script.env.StandardProjectEnvironment;
import org.syrabex.glitter.script.library.StandardGSFunctions;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;

public final class SceneExpressionEnvironmentImpl implements ExpressionCompileEnvironmentI {
    private final StandardProjectEnvironment projectEnvironment_;
    private final ContainerType              containerType_;
    private final MacroExScopeMark           myScopeMark_;


    public SceneExpressionEnvironmentImpl(final ContainerType                containerType, 
                                          final StandardProjectEnvironment   projectEnvironment) {
        this.containerType_     = containerType;
        this.projectEnvironment_= projectEnvironment;
        // Each instance gets its own fresh root scope mark rather than a shared one.
        this.myScopeMark_       = MacroExScopeMark.createRoot();
    }

    @Override public MacroExScopeMark getMacroExecutionScope() {return myScopeMark_;}
    @Override public boolean isInAppBlock() {return true;}
    @Override public GlobalEnvironment getSolarEnvironment() {return this.projectEnvironment_.getSolarEnvironment();}
    @Override public GeneralVariableI getVariable(final String name) throws ParsingException {return this.projectEnvironment_.getGeneralEnvironment().getProjectVariable(name);}
    /**
     * Object variables resolve exactly like plain variables, through the project-level variable
     * table.
     */
    @Override public GeneralVariableI getObjectVariable(final String name) throws ParsingException {return this.projectEnvironment_.getGeneralEnvironment().getProjectVariable(name);}
    /**
     * Only standard types are known here; any other name throws an object-not-found error of kind
     * "type".
     */
    @Override public GTypeI getType(final String typeName) throws ParsingException {
        final GTypeI resultType = StandardGTypes.getStandardTypeQuiet(typeName);
        if (resultType != null) {return resultType;}
        throw ParsingException.createObjectNotFound("type", typeName);
    }

    /**
     * opParseMark is not used; an unknown name throws an object-not-found error of kind
     * "function".
     */
    @Override public GSFunctionI getGeneralFunction(final String functionName, final CompileObjectMark opParseMark) throws ParsingException {
        final GSFunctionI result = StandardGSFunctions.getNormalFunctionQuiet(functionName);
        if (result != null) {return result;}
        throw ParsingException.createObjectNotFound("function", functionName);
    }
    /**
     * Sprite lookups are not resolved in this environment; every call ends in an object-not-found
     * error of kind "sprite".
     */
    @Override public GSCompilingSpriteInfoI getSprite(final String spriteName, final CompileObjectMark opParseMark) throws ParsingException {
        Thread.dumpStack();
        throw ParsingException.createObjectNotFound("sprite", spriteName);
    }
    /**
     * Returns false for every index.
     */
    @Override public boolean isInContainer(ObjectIndex queryIndex) {return false;}
    @Override public GeneralProjectEnvironment getProjectEnvironment() {return this.projectEnvironment_.getGeneralEnvironment();}
    /**
     * Every call throws the blocks-not-allowed-in-trigger-block compile error for the given name.
     */
    @Override public BlockAccessI getBlockDefAccess(final String name) throws ParsingException {throw GlitterCompileErrors.createBlocksNotAllowedInTriggerBlock(name);}
    @Override public ContainerType getContainerType() {return this.containerType_;}
}
