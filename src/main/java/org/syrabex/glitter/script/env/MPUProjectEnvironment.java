/*
 * Platform environment for MPU projects, paired one-to-one with a GeneralProjectEnvironment that
 * it creates and passes itself into. Construction order matters: the general environment must
 * exist before the stage can take its object index, and the stage's file environment is built from
 * both. Name resolution supplies a single project variable, "led", which is an app variable of a
 * private output-pin type, and treats the stage file's local variables as the project's globals.
 */
package org.syrabex.glitter.script.env;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.access.AbstractAppVariable;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.expression.SceneExpressionI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.GRuntimeValue;

public class MPUProjectEnvironment implements SpecificProjectEnvironmentI
{
    private final GeneralProjectEnvironment generalEnvironment_;
    /**
     * Taken first from the new general environment, so its value is 0.
     */
    private final ObjectIndex stageObjectIndex_; 
    private final GeneralFileEnvironment stageEnvironment_;
    /**
     * One shared instance, returned for every lookup of "led".
     */
    private final LedVar ledVar_ = new LedVar("led");

    public MPUProjectEnvironment(GlobalEnvironment globalEnvironment)
    {
        // Passes this before the remaining fields are set; GeneralProjectEnvironment's constructor
        // only stores the reference, so nothing reads the half-built object.
        generalEnvironment_ = new GeneralProjectEnvironment(globalEnvironment, this);
        stageObjectIndex_ = generalEnvironment_.nextObjectIndex();
        // Must follow the index allocation, because the stage file environment is created from
        // that index.
        stageEnvironment_ = GeneralFileEnvironment.createStage(stageObjectIndex_, generalEnvironment_);
    }

    @Override
    public final boolean isCauseErrorOnErrorVars()
    {
        // MPU projects do not ask for errors to be raised on error variables.
        return false;
    }

    @Override
    public GSCompilingSpriteInfoI getSprite(String spriteName,
            CompileObjectMark opParseMark) throws ParsingException
    {
        throw GlitterCompileErrors.createNotImplementedYet();
    }

    public ObjectIndex getStageObjectIndex()
    {
        return stageObjectIndex_;
    }

    public GeneralProjectEnvironment getGeneralEnvironment()
    {
        return generalEnvironment_;
    }

    public GlobalEnvironment getSolarEnvironment()
    {
        return generalEnvironment_.getSolarEnvironment();
    }

    @Override
    public GeneralVariableI getProjectVariableOrNull(String name)
    {
        // Only the exact name "led" matches; any other name returns null, so
        // GeneralProjectEnvironment falls back to its shared store.
        if (name.equals("led"))
        {
            return ledVar_;
        }
        return null;
    }

    /**
     * Type of the led variable: it matches only itself, widens to ANY_TYPE when joined with any
     * other type, cannot become an array and maps to the blueprint ANY_TYPE. Its JSON default is
     * the unquoted text "pin", and its runtime default is a new GRuntimeValue.
     */
    private static final GTypeI OUTPUT_PIN_TYPE = new GTypeI()
    {
        @Override
        public boolean isStrictlyNumberType()
        {
            return false;
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType)
        {
            // Compared by identity; the anonymous class has a single instance, so only
            // OUTPUT_PIN_TYPE itself satisfies the check.
            if (requiredType==this)
            {
                return true;
            }
            return false;
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other)
        {
            return other==this?this:StandardGTypes.ANY_TYPE;
        }

        @Override
        public String getNormalTypeName()
        {
            return "output";
        }

        @Override
        public boolean isScratchListType()
        {
            return false;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex)
                throws ParsingException
        {
            throw GlitterCompileErrors.createTypeCannotBeAnArray();
        }

        @Override
        public boolean isArray()
        {
            return false;
        }

        @Override
        public BPTypeI toBlueprint()
        {
            return StandardBPTypes.ANY_TYPE;
        }

        @Override
        public GTypeI getComponentType()
        {
            // Not an array, so the type serves as its own component type.
            return this;
        }

        @Override
        public boolean isJSONQuoted()
        {
            return false;
        }

        @Override
        public String getJSONDefaultValue()
        {
            return "pin";
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime()
        {
            return new GRuntimeValue();
        }

        @Override
        public void checkAsBlockParameterType() throws ParsingException
        {
            // NOP
        }

        @Override
        public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(
                String variableName)
        {
            return GeneralVariableSpaceAccessI.NULL_ACCESS;
        }
    };

    /**
     * App variable of the output-pin type. It can be read as a macro-space value, and each of its
     * other overridden uses (method call, goScene, broadcast, scene conversion, final macro form,
     * new-object) throws a compile error naming that misuse.
     */
    private static final class LedVar extends AbstractAppVariable implements GeneralVariableI,
                                                                            GeneralExpressionI,
                                                                            MacroExpressionI
    {
        public LedVar(String name)
        {
            // The supertype is given OUTPUT_PIN_TYPE as the variable's type.
            super(OUTPUT_PIN_TYPE);
        }

        @Override
        public GeneralExpressionI createGeneralAccessExpression(
                MacroExScopeMark variableUserMacroScope,
                ErrorOutput usageError, GSExecutionEnvironmentI environment)
                throws ParsingException
        {
            return this;
        }

        @Override
        public void createAccessExpression(
                ExpressionTargetI target,
                ErrorOutput usageError,
                boolean useMacroVersionIfAvailable,
                MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment)
        {
            // Offered to the target as a macro-space value of the output-pin type.
            target.setMacroSpace(this, OUTPUT_PIN_TYPE, usageError);
        }

        @Override
        public void useAsInstanceMethodAccess(
                ExpressionTargetI methodCallTarget,
                String functionName,
                FunctionArgumentValueAccessI arguments, 
                ErrorOutput functionError, 
                boolean useMacroVersionIfAvailable,
                GTypeI expressionResultType, 
                GSExecutionEnvironmentI environment) throws ParsingException
        {
            throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
        }

        @Override
        public void useAsGoScene(StatementTargetI target) throws ParsingException
        {
            throw GlitterCompileErrors.createNotASceneExpression();
        }

        @Override
        public void useAsBroadcastMessage(StatementTargetI target, boolean isWaitComplete)
                throws ParsingException
        {
            throw GlitterCompileErrors.createNotSuitableForBroadcastExpression();
        }

        @Override
        public SceneExpressionI createAsSceneExpression() throws ParsingException
        {
            throw GlitterCompileErrors.createNotASceneExpression();
        }

        @Override
        public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException
        {
            // Has no compiled macro form, so uses that need direct access are rejected.
            throw GlitterCompileErrors.createExpressionNotDirectAccess();
        }

        @Override
        public void useAsNewObjectExpression(
                ExpressionTargetI target,
                FunctionArgumentValueAccessI arguments,
                GSExecutionEnvironmentI environment,
                ErrorOutput callError) throws ParsingException
        {
            throw GlitterCompileErrors.createExpressionIsNotAnObjectRef();
        }
    };

    @Override
    public void querySpecifics(SpecificProjectEnvironmentUserI user)
    {
        // Hands this to the user as the MPU case of the platform dispatch.
        user.setIsMPU(this);
    }

    @Override
    public GeneralVariableI getGlobalVariableQuiet(String name)
    {
        // Project globals resolve to the stage file environment's local variables.
        return getStageEnvironment().getLocalVariableQuiet(name);
    }

    public GeneralFileEnvironment getStageEnvironment()
    {
        return stageEnvironment_;
    }

    public void registerStage(GeneralVariableI stageVariable)
    {
        // Binds "stage" in the general environment's shared store; getProjectVariableOrNull
        // returns null for "stage", so this binding is what getProjectVariable finds.
        generalEnvironment_.forceSpecificVariable("stage", stageVariable);
    }
}
