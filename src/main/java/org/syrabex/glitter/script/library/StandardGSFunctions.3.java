package org.syrabex.glitter.script.library;

import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.gscript.GSFunctionI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractAppExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralCompiledAppExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralCompiledMacroExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AbstractSpriteMacroStatement;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Standard script functions. Call objects come in a blueprint (app) form that emits blueprint
 * items or commands, and some have a macro form that computes values directly against the runtime
 * environment.
 */
public class StandardGSFunctions {

    /**
     * Statement-only call wrapping CompiledSaySimple. Asking it for an expression always throws.
     */
    private static final class SaySimpleCall extends AbstractGeneralExpression implements AppExpressionI {
        private final CompiledAppExpressionI text_;

        private SaySimpleCall(CompiledAppExpressionI text) {
            text_ = text;
        }

        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return new CompiledSaySimple(text_);
        }

        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression("say");
        }
    }

    /**
     * Statement-only call. The isThink_ flag is passed unchanged to CompiledSayThinkWithDuration,
     * which decides between say and think.
     */
    private static final class SayThinkWithDurationCall extends AbstractGeneralExpression implements AppExpressionI {
        private final CompiledAppExpressionI text_;
        private final CompiledAppExpressionI duration_;
        private final boolean isThink_;

        private SayThinkWithDurationCall(CompiledAppExpressionI text, CompiledAppExpressionI duration, boolean isThink) {
            text_ = text;
            duration_ = duration;
            isThink_ = isThink;
        }

        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return new CompiledSayThinkWithDuration(text_, duration_, isThink_);
        }

        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression("say");
        }
    }

    private static final class AskCall extends AbstractGeneralExpression implements AppExpressionI {
        private final CompiledAppExpressionI text_;

        private AskCall(CompiledAppExpressionI text) {
            text_ = text;
        }

        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return new CompiledAsk(text_);
        }

        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression("say");
        }
    }

    /**
     * Base for expressions that are already their own compiled form. createAppExpressionFinal is
     * final and returns this, so subclasses must receive their parts already compiled in the
     * constructor.
     */
    private abstract static class AbstractSimpleAppExpression extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        public final CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }
    }

    /**
     * Base for statements that serve as their own compiled form and add their work straight to
     * ExecuteBlueprintGeneralData. Waits, timed say/think and ask use it, rather than going
     * through an immediate command set. Using one as a value is always a compile error.
     */
    private static abstract class SimpleNonImmediateStatement extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI {
        private final String glitterFunctionName_;

        protected SimpleNonImmediateStatement(String glitterFunctionName) {
            glitterFunctionName_ = glitterFunctionName;
        }

        public final CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return this;
        }

        public final CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression(glitterFunctionName_);
        }
    }

    private static final class MoveForwardCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI distance_;

        private MoveForwardCall(CompiledAppExpressionI distance) {
            super("forward");
            distance_ = distance;
        }

        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI distanceValue = distance_.calculateBlueprintValue(environment, callback);
            // addMoveForward is called on the object returned by setAsGeneralAppTarget, not on
            // commandSet directly. NULL_MARK is passed because no source position is kept for this
            // call.
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addMoveForward(distanceValue);
        }
    }

    /**
     * Macro form of forward, run against a single sprite's details rather than added to a command
     * set.
     */
    private static final class MoveForwardMacroCall extends AbstractSpriteMacroStatement {
        private final CompiledMacroExpressionI distance_;

        private MoveForwardMacroCall(CompiledMacroExpressionI distance) {
            distance_ = distance;
        }

        /**
         * Runs directly on the sprite. The distance macro is read as a double each time this
         * executes.
         */
        public void executeGeneralSprite(GSpriteDetailsI details, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            double value = distance_.getMacroValue(environment).getDoubleValue();

            details.move(value);
        }
    }

    private static final class WaitTimeCall extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI time_;

        private WaitTimeCall(CompiledAppExpressionI time) {
            super("waitTime");
            time_ = time;
        }

        /**
         * The time becomes a blueprint item and is handed to data. How long the wait lasts is
         * decided from that item, not here.
         */
        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI timeValue = time_.calculateBlueprintValue(data, algorithmCallback);
            data.addWaitTime(timeValue);
        }
    }

    private static final class WaitUntilCall extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI conditional_;

        private WaitUntilCall(CompiledAppExpressionI conditional) {
            super("waitUntil");
            conditional_ = conditional;
        }

        /**
         * The condition is passed as an unevaluated blueprint item. The wait is tested against it
         * later, not decided at this point.
         */
        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI conditionValue = conditional_.calculateBlueprintValue(data, algorithmCallback);
            data.addWaitUntil(conditionValue);
        }
    }


    private static final class SetHeadingCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI angle_;

        private SetHeadingCall(CompiledAppExpressionI angle) {
            super("setHeading");
            angle_ = angle;
        }

        /**
         * The angle is evaluated first, then added as a set-heading command on the general app
         * target.
         */
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI angleValue = angle_.calculateBlueprintValue(environment, callback);
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetHeading(angleValue);
        }
    }

    private static final class SetAngleCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI angle_;

        private SetAngleCall(CompiledAppExpressionI angle) {
            super("setHeading");
            angle_ = angle;
        }

        /**
         * Same shape as SetHeadingCall, but adds a set-angle command.
         */
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI angleValue = angle_.calculateBlueprintValue(environment, callback);
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetAngle(angleValue);
        }
    }

    private static final class PrintAppCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI[] compiledValues_;
        private final boolean commandLinePrint_;

        public PrintAppCall(CompiledAppExpressionI[] compiledValues, boolean commandLinePrint) {
            super("print");
            compiledValues_ = compiledValues;
            commandLinePrint_ = commandLinePrint;
        }

        /**
         * Arguments are evaluated in order into an array of the same length, before choosing
         * between addLPrint and addPrint. With no arguments, an empty array is still added.
         */
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI[] valuesAccess = new BPItemI[compiledValues_.length];

            for (int i=0; i<compiledValues_.length; i++) {
                valuesAccess[i] = compiledValues_[i].calculateBlueprintValue(environment, callback);
            }

            if (commandLinePrint_) {
                commandSet.addLPrint(valuesAccess);
            } else {
                commandSet.addPrint(valuesAccess);
            }
        }
    }

    /**
     * Turns a sprite name, given as a blueprint item, into the attribute's blueprint value.
     */
    private interface GetViaSpriteNameHandler {
        BPItemI foormResult(BPItemI spriteName);
    }

    private static final class GetAttributeViaSpriteName extends AbstractSimpleAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI spriteName_;
        private final GetViaSpriteNameHandler handler_;
        private final String variableName_;


        public GetAttributeViaSpriteName(String variableName, CompiledAppExpressionI spriteName, GetViaSpriteNameHandler handler) {
            variableName_ = variableName;
            handler_ = handler;
            spriteName_ = spriteName;
        }

        /**
         * The sprite name stays a blueprint item and is not resolved here. The handler builds the
         * result from the unresolved name.
         */
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI nameValue = spriteName_.calculateBlueprintValue(environment, callback);

            return handler_.foormResult(nameValue);
        }

        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createVariableCannotBeAStatement(variableName_);
        }
    }

    /**
     * Turns an already resolved sprite index into the attribute's blueprint value.
     */
    private interface GetViaSpriteIndexHandler {
        BPItemI formResult(BaseSpriteIndexType spriteIndex);
    }

    /**
     * Reads a sprite attribute, with the sprite chosen by a name given as a macro expression.
     */
    private static final class GetAttributeViaMacroSpriteName extends AbstractSimpleAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledMacroExpressionI spriteName_;
        private final GetViaSpriteIndexHandler handler_;
        private final String variableName_;
        private final CompileObjectMark parseMark_;

        public GetAttributeViaMacroSpriteName(String variableName, CompiledMacroExpressionI spriteName, GetViaSpriteIndexHandler handler, CompileObjectMark parseMark) {
            variableName_ = variableName;
            handler_ = handler;
            spriteName_ = spriteName;
            parseMark_ = parseMark;
        }

        /**
         * The sprite name is a macro, so it is computed and looked up to a sprite index now, while
         * the blueprint is being built, not later when it runs. If the lookup or the handler
         * throws ParsingException, the error is recorded at parseMark_ and ERROR_BP is returned,
         * so the build carries on instead of stopping.
         */
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            String nameValue = spriteName_.calculateMacroValue(environment.getEnvironment()).getStringValue();

            try {
                BaseSpriteIndexType spriteIndex = environment.getProjectData().getAppSpecificProjectEnvironment().getSpriteIndexByName(nameValue);

                return handler_.formResult(spriteIndex);
            } catch (ParsingException e) {
                environment.newError(e, parseMark_);
                return BPItemI.ERROR_BP;
            }
        }

        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createVariableCannotBeAStatement(variableName_);
        }
    }

    /**
     * Reads a named variable from a named sprite. Both names are blueprint expressions, so neither
     * is known at compile time.
     */
    private static final class GetGeneralVariableViaSpriteName extends AbstractSimpleAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI spriteName_;
        private final CompiledAppExpressionI variableName_;
        private final CompileObjectMark variableNameParseInfo_;
        private final CompileObjectMark spriteNameParseInfo_;

        public GetGeneralVariableViaSpriteName(CompiledAppExpressionI spriteName, CompileObjectMark spriteNameParseInfo, CompiledAppExpressionI variableName, CompileObjectMark variableNameParseInfo) {
            variableName_ = variableName;
            spriteName_ = spriteName;
            variableNameParseInfo_ = variableNameParseInfo;
            spriteNameParseInfo_ = spriteNameParseInfo;
        }

        /**
         * The variable name is evaluated before the sprite name. Both are left as blueprint items,
         * and the lookup itself is done by GetGeneralVariableFromSpriteViaName, which receives
         * each parse mark so that errors point at the right argument.
         */
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI variableNameValue = variableName_.calculateBlueprintValue(environment, callback);
            BPItemI spriteNameValue = spriteName_.calculateBlueprintValue(environment, callback);

            return new StandardBPExpressions.GetGeneralVariableFromSpriteViaName(spriteNameValue, spriteNameParseInfo_, variableNameValue, variableNameParseInfo_);
        }

        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createExpressionCannotBeAStatement();
        }
    }

    private static final class CompiledSaySimple extends AbstractSimpleStatement implements CompiledAppStatementI {
        private final CompiledAppExpressionI text_;

        private CompiledSaySimple(CompiledAppExpressionI text) {
            super("say");
            text_ = text;
        }

        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI textValue = text_.calculateBlueprintValue(environment, callback);
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSaySimple(textValue);
        }
    }

    private static final class CompiledSayThinkWithDuration extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI text_;
        private final CompiledAppExpressionI duration_;
        private final boolean isThink_;

        private CompiledSayThinkWithDuration(CompiledAppExpressionI text, CompiledAppExpressionI duration, boolean isThink) {
            // The name used in the cannot-be-an-expression error follows the flag, so think calls
            // report "think".
            super(isThink ? "think" : "say");
            text_ = text;
            duration_ = duration;
            isThink_ = isThink;
        }

        /**
         * Text is evaluated before duration. isThink_ then chooses between a think and a say entry
         * with the same two values.
         */
        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI textValue = text_.calculateBlueprintValue(data, algorithmCallback);
            BPItemI durationValue = duration_.calculateBlueprintValue(data, algorithmCallback);

            if (isThink_) {
                data.addThinkNormal(textValue, durationValue);
            } else {
                data.addSayNormal(textValue, durationValue);
            }
        }
    }

    private static final class CompiledAsk extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI text_;

        private CompiledAsk(CompiledAppExpressionI text) {
            super("ask");
            text_ = text;
        }

        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI textValue = text_.calculateBlueprintValue(data, algorithmCallback);
            data.addAskNormal(textValue);
        }
    }

    /**
     * Every function built on this base marks the execution space as general.
     */
    abstract static class AbstractGeneralGSFunction implements GSFunctionI {

        public void queryExecutionSpace(GSExecutionSpaceStateUser spaceUser) {
            spaceUser.setIsGeneral();
        }
    }

    /**
     * One-argument function named by its ComputeFunctionType. The argument is requested as "value"
     * at position 0. Every argument form except a plain expression adds a compile error to
     * functionError and sets no value on target.
     */
    static final class ComputeFunction extends AbstractGeneralGSFunction implements GSFunctionI {
        final ComputeFunctionType function_;

        public ComputeFunction(ComputeFunctionType function) {
            function_ = function;
        }

        public String getFunctionName() {
            return function_.getGlitterFunctionName();
        }

        public void buildUsage(final ExpressionTargetI target, FunctionArgumentValueAccessI arguments, final ErrorOutput functionError, boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI environment) {
            arguments.requestArgument("value", 0, new FunctionUsageArgumentTargetI() {
                // Only a plain expression argument is accepted. Compiling it into a
                // CompiledAppExpressionI is deferred until createAppExpressionFinal, so an error
                // there surfaces when the call is finalised rather than when the argument is
                // bound. Using the call as a statement is rejected.
                public void setArgumentAsAnUnknownType(final CompiledAppStatementI statement, CompileObjectMark compileInfo) { target.setValueAsAnExpression(new AbstractAppExpression() {
                    public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
                        throw GlitterCompileErrors.createFunctionCannotBeAnExpression(function_.getGlitterFunctionName());
                    }

                    public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
                        CompiledAppExpressionI value = statement.createExpressionOrConvertToFunctionCall();

                        return new ComputeCallScratch(function_, value, compileInfo);
                    }
                }); }

                public void setArgumentAsAnApplicationStructure(BaseAppStructureI structure, CompileObjectMark compileInfo) { functionError.addError(GlitterCompileErrors.createFunctionCannotUseStructureVariables(structure, function_.getGlitterFunctionName()), compileInfo); }

                public void setArgumentAsAnApplicationVariable(BaseAppVariableI structure, CompileObjectMark compileInfo) { functionError.addError(GlitterCompileErrors.createFunctionCannotUseNonMacroVariables(structure, function_.getGlitterFunctionName()), compileInfo); }

                public void setArgumentAsAGeneralVariable(BaseGenericVariableI structure, CompileObjectMark compileInfo) { functionError.addError(GlitterCompileErrors.createFunctionCannotUseNonMacroVariables(structure, function_.getGlitterFunctionName()), compileInfo); }

                public void setArgumentAsAnApplicationStructureVariable(BaseAppStructureVariableI structureVariable, CompileObjectMark compileInfo) { functionError.addError(GlitterCompileErrors.createFunctionCannotUseNonBlueprintProperties(structureVariable.getFullVariableName(), function_.getGlitterFunctionName()), compileInfo); }

                public void setArgumentAsAnApplicationBlueprintVariable(BaseAppBlueprintVariableI blueprintVar, CompileObjectMark compileInfo) { functionError.addError(GlitterCompileErrors.createFunctionCannotUseNonMacroVariables(blueprintVar, function_.getGlitterFunctionName()), compileInfo); }

                public void setArgumentAsAGeneralGlitterMacro(BaseGenericGlitterMacroI macroRequested, CompileObjectMark compileInfo) { functionError.addError(GlitterCompileErrors.createCannotUseGlitterMacroAsFunction(macroRequested), compileInfo); }

                // Returns null after recording the error, so whoever calls this must handle a null
                // GMacroInput.
                public GMacroInput createArgumentsForGlitterMacro(GMacroInfoI macroRequested, FunctionUsageArgumentTargetI[] values, GSCallingContextI context, GOutputProcessingObjectI output, ErrorOutput errorOutput, CompileObjectMark compileInfo) {
                    errorOutput.addError(GlitterCompileErrors.createCannotUseGlitterMacroAsFunction(macroRequested), compileInfo);
                    return null;
                }

                // No argument position exists here, so the missing-argument error carries
                // NULL_MARK.
                public void indicateNoArgument() { functionError.addError(GlitterCompileErrors.createRequiredFunctionArgumentMissing("value"), CompileObjectMark.NULL_MARK); }
            }, true, environment);

        }

    }

    /**
     * Same argument handling as ComputeFunction, but the finished call is an IntComputeCallScratch
     * built from an IntComputeFunctionType.
     */
    static final class IntComputeFunction extends AbstractGeneralGSFunction implements GSFunctionI {
        final IntComputeFunctionType function_;

        public IntComputeFunction(IntComputeFunctionType function) {
            function_ = function;
        }

        public String getFunctionName() {
            return function_.getGlitterFunctionName();
        }

        public void buildUsage(final ExpressionTargetI target, FunctionArgumentValueAccessI arguments, final ErrorOutput functionError, boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI environment) {
            arguments.requestArgument("value", 0, new FunctionUsageArgumentTargetI() {
                public void setArgumentAsAnUnknownType(final CompiledAppStatementI statement, CompileObjectMark compileInfo) { target.setValueAsAnExpression(new AbstractAppExpression() {
                    public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
                        throw GlitterCompileErrors.createFunctionCannotBeAnExpression(function_.getGlitterFunctionName());
                    }


                    public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
                        CompiledAppExpressionI value = statement.createExpressionOrConvertToFunctionCall();

                        return new IntComputeCallScratch(function_, value, compileInfo);
                    }
                }); }

                public void setArgumentAsAnApplicationStructure(BaseAppStructureI structure, CompileObjectMark compileInfo) { functionError.addError(GlitterCompileErrors.createFunctionCannotUseStructureVariables(structure, function_.getGlitterFunctionName()), compileInfo); }

                public void setArgumentAsAnApplicationVariable(BaseAppVariableI structure, CompileObjectMark compileInfo) { functionError.addError(GlitterCompileErrors.createFunctionCannotUseNonMacroVariables(structure, function_.getGlitterFunctionName()), compileInfo); }

                public void setArgumentAsAGeneralVariable(BaseGenericVariableI structure, CompileObjectMark compileInfo) { functionError.addError(GlitterCompileErrors.createFunctionCannotUseNonMacroVariables(structure, function_.getGlitterFunctionName()), compileInfo); }

                public void setArgumentAsAnApplicationStructureVariable(BaseAppStructureVariableI structureVariable, CompileObjectMark compileInfo) { functionError.addError(GlitterCompileErrors.createFunctionCannotUseNonBlueprintProperties(structureVariable.getFullVariableName(), function_.getGlitterFunctionName()), compileInfo); }

                public void setArgumentAsAnApplicationBlueprintVariable(BaseAppBlueprintVariableI blueprintVar, CompileObjectMark compileInfo) { functionError.addError(GlitterCompileErrors.createFunctionCannotUseNonMacroVariables(blueprintVar, function_.getGlitterFunctionName()), compileInfo); }

                public void setArgumentAsAGeneralGlitterMacro(BaseGenericGlitterMacroI macroRequested, CompileObjectMark compileInfo) { functionError.addError(GlitterCompileErrors.createCannotUseGlitterMacroAsFunction(macroRequested), compileInfo); }

                public GMacroInput createArgumentsForGlitterMacro(GMacroInfoI macroRequested, FunctionUsageArgumentTargetI[] values, GSCallingContextI context, GOutputProcessingObjectI output, ErrorOutput errorOutput, CompileObjectMark compileInfo) {
                    errorOutput.addError(GlitterCompileErrors.createCannotUseGlitterMacroAsFunction(macroRequested), compileInfo);
                    return null;
                }

                public void indicateNoArgument() { functionError.addError(GlitterCompileErrors.createRequiredFunctionArgumentMissing("value"), CompileObjectMark.NULL_MARK); }
            }, true, environment);

        }

    }

    static final class ComputeCallScratch extends AbstractGeneralExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI value_;
        private final ComputeFunctionType function_;
        private final CompileObjectMark parseMark_;

        ComputeCallScratch(ComputeFunctionType function, CompiledAppExpressionI value, CompileObjectMark parseMark) {
            function_ = function;
            value_ = value;
            parseMark_ = parseMark;
        }

        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        /**
         * The argument is evaluated first. function_ then builds the blueprint value and gets
         * parseMark_ so that any error it reports points at this call.
         */
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI value = value_.calculateBlueprintValue(environment, callback);

            return function_.createBlueprintValue(value, parseMark_);
        }
    }

    /**
     * Macro form of a compute function, evaluated directly on runtime values.
     */
    static final class ComputeCallMacro extends AbstractGeneralCompiledMacroExpression implements MacroExpressionI, CompiledMacroExpressionI {
        private final CompiledMacroExpressionI value_;
        private final ComputeFunctionType function_;
        private final CompileObjectMark opParseMark_;

        ComputeCallMacro(ComputeFunctionType function, CompiledMacroExpressionI value, CompileObjectMark opParseMark) {
            function_ = function;
            value_ = value;
            opParseMark_ = opParseMark;
        }

        /**
         * The same target holds both the argument and the result. The argument is written into it
         * first, then read back as a double, and the result of function_ overwrites it. Callers
         * must not expect the argument value to still be in target afterwards.
         */
        public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
            value_.calculateMacroValueInto(environment, target);

            target.setAsDouble(function_.doFunction(target.getDoubleValue()), opParseMark_);
        }

        public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
            return this;
        }
    }

    /**
     * Blueprint form of an int compute function. It is its own final expression.
     */
    static final class IntComputeCallScratch extends AbstractGeneralCompiledAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI value_;
        private final IntComputeFunctionType function_;
        private final CompileObjectMark opParseMark_;

        IntComputeCallScratch(IntComputeFunctionType function, CompiledAppExpressionI value, CompileObjectMark opParseMark) {
            function_ = function;
            value_ = value;
            opParseMark_ = opParseMark;
        }

        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI value = value_.calculateBlueprintValue(environment, callback);

            return function_.createBlueprintValue(value, opParseMark_);
        }
    }

    static final class IntComputeCallMacro extends AbstractGeneralCompiledMacroExpression implements MacroExpressionI, CompiledMacroExpressionI {
        private final CompiledMacroExpressionI value_;
        private final IntComputeFunctionType function_;
        private final CompileObjectMark opParseMark_;

        IntComputeCallMacro(IntComputeFunctionType function, CompiledMacroExpressionI value, CompileObjectMark opParseMark) {
            function_ = function;
            value_ = value;
            opParseMark_ = opParseMark;
        }

        /**
         * Same in-place use of target as ComputeCallMacro. The input is read as a double, and
         * whatever function_ returns is stored with setAsInt, so the value leaves as an int.
         */
        public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
            value_.calculateMacroValueInto(environment, target);

            target.setAsInt(function_.doFunction(target.getDoubleValue()), opParseMark_);
        }

        public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
            return this;
        }
    }

}
