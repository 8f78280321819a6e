/*
 * Defines compound assignment operators as handler objects that each emit their operation for
 * every kind of target this interface lists: file variables in blueprints, individual sprite
 * properties, and macro variables evaluated at compile time. ADD and SUBTRACT are the two
 * instances, gathered in ALL_OPERATIONS, and getHandlerQuiet maps a parsed symbol back to one of
 * them. OpAssignMacroExpression pairs a handler with a variable access and a value expression, so
 * a macro-level compound assignment can be used either as a statement or as an expression yielding
 * the adjusted variable value.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.GeneralMacroValueAccessI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public interface OpAssignmentHandler {
    /**
     * Compound assignment on macro values. The handler changes the variable's value object in
     * place, and this one object serves as both the statement form and the final expression form.
     */
    public static final class OpAssignMacroExpression extends AbstractGeneralExpression implements MacroExpressionI,
            CompiledMacroStatementI, CompiledMacroExpressionI {
        private final CompiledMacroExpressionI valueExpression_;
        private final GeneralMacroValueAccessI variableAccess_;
        private final OpAssignmentHandler handler_;
        private final ObjectIndex callerObjectIndex_;
        private final CompileObjectMark opParseMark_;

        public OpAssignMacroExpression(final ObjectIndex callerObjectIndex, final OpAssignmentHandler handler,
                final CompileObjectMark opParseMark, final CompiledMacroExpressionI valueExpression,
                final GeneralMacroValueAccessI variableAccess) {
            callerObjectIndex_ = callerObjectIndex;
            opParseMark_ = opParseMark;
            handler_ = handler;
            valueExpression_ = valueExpression;
            variableAccess_ = variableAccess;
        }

        @Override
        public CompiledMacroStatementI convertToMacroStatement() throws ParsingException {
            // Already implements CompiledMacroStatementI, so it returns itself with no conversion.
            return this;
        }

        /**
         * Fetches the variable's value object first, then evaluates the right-hand side, then has
         * the handler change that object in place, and returns the object it adjusted. With the
         * variable holding 5 and the expression giving 3, ADD leaves 8 in that object and returns
         * it.
         */
        public GRuntimeValue calculateMacroValue(final GRuntimeEnvironmentI environment) {
            final GRuntimeValue localVariableRef = variableAccess_.getMacroValue(environment);
            final GRuntimeValue value = valueExpression_.calculateMacroValue(environment);
            handler_.adjustMacroVariable(callerObjectIndex_, localVariableRef, value, opParseMark_);
            return localVariableRef;
        }

        /**
         * Runs the assignment only for its side effect on the variable and drops the returned
         * value.
         */
        public void executeGeneral(final GRuntimeEnvironmentI environment) {
            calculateMacroValue(environment);
        }

        /**
         * Every stage kind below runs the same macro evaluation and ignores its stage details and
         * callback.
         */
        @Override
        public void executeC64Stage(final GRuntimeEnvironmentI environment, final AlgorithmCallback algorithmCallback)
                throws AlgorithmHaltedException {
            executeGeneral(environment);
        }

        @Override
        public void executeGeneralStage(final GStageDetailsI stageDetails, final GRuntimeEnvironmentI environment,
                final AlgorithmCallback algorithmCallback) {
            executeGeneral(environment);
        }

        @Override
        public void executeGeneralSprite(final GSpriteDetailsI details, final GRuntimeEnvironmentI environment,
                final AlgorithmCallback algorithmCallback) {
            executeGeneral(environment);
        }

        @Override
        public void executeToBlueprint(final ExecuteBlueprintRootEnvironmentI data,
                final AlgorithmCallback algorithmCallback) {
            // Blueprint execution also evaluates at macro level, using the runtime environment
            // held by the root data.
            executeGeneral(data.getRuntimeEnvironment());
        }

        @Override
        public void calculateMacroValueInto(final GRuntimeEnvironmentI environment, final GRuntimeValue target) {
            final GRuntimeValue localVariableRef = variableAccess_.getMacroValue(environment);
            final GRuntimeValue value = valueExpression_.calculateMacroValue(environment);
            handler_.adjustMacroVariable(callerObjectIndex_, localVariableRef, value, opParseMark_);
            localVariableRef.copyTo(target, opParseMark_);
        }

        @Override
        public CompiledMacroExpressionI createMacroExpressionFinal() {
            return this;
        }
    }

    /**
     * Builds the blueprint item for a compound assignment used as an expression on a file
     * variable. Each handler delegates to the matching add or subtract method of the variable
     * access.
     */
    BPItemI createBPAdjust(ObjectIndex callerIndex, BPItemI valueItem, FileVariableAccessI variableAccess,
            ExecuteBlueprintGeneralData environment, CompileObjectMark opParseMark);

    /**
     * Statement form of createBPAdjust: the command is emitted into data instead of being returned
     * as an item.
     */
    void createBPAdjustCommand(ExecuteBlueprintGeneralData data, ObjectIndex callerIndex, BPItemI valueItem,
            FileVariableAccessI variableAccess, CompileObjectMark opParseMark);

    /**
     * Operator text as written in source; getHandlerQuiet matches on this exact string.
     */
    String getSymbol();

    /**
     * The sprite-property methods switch commandSet to a general app target and then append the
     * matching add or subtract command for that property.
     */
    void createBPAdjustSpriteX(BPImmediateCommandSetTargetI commandSet, BPItemI valueItem);

    void createBPAdjustCostumeIndex(BPImmediateCommandSetTargetI commandSet, BPItemI valueItem);

    void createBPAdjustSpriteY(BPImmediateCommandSetTargetI commandSet, BPItemI valueItem);

    void createBPAdjustSpriteHeading(BPImmediateCommandSetTargetI commandSet, BPItemI valueItem);

    void createBPAdjustSpriteAngle(BPImmediateCommandSetTargetI commandSet, BPItemI valueItem);

    void createBPAdjustSpriteSize(BPImmediateCommandSetTargetI commandSet, BPItemI valueItem);

    /**
     * Changes variableRef in place by value during macro evaluation.
     */
    void adjustMacroVariable(ObjectIndex callerObjectIndex, GRuntimeValue variableRef, GRuntimeValue value,
            CompileObjectMark opParseMark);

    /**
     * Returns the adjuster that expresses this operation as an addition of an adjusted value.
     */
    DoubleValueAdjuster createToAdditionAdjuster() throws ParsingException;

    /**
     * Addition: each target gets its add command or add method, and the sprite angle uses
     * addSpriteTurn with false.
     */
    public static final OpAssignmentHandler ADD = new OpAssignmentHandler() {
        @Override
        public String getSymbol() {
            return "+=";
        }

        @Override
        public BPItemI createBPAdjust(final ObjectIndex callerIndex, final BPItemI valueItem,
                final FileVariableAccessI variableAccess, final ExecuteBlueprintGeneralData environment,
                final CompileObjectMark opParseMark) {
            return variableAccess.createAddAssign(callerIndex, valueItem, environment, opParseMark);
        }

        @Override
        public void createBPAdjustCommand(final ExecuteBlueprintGeneralData data, final ObjectIndex callerIndex,
                final BPItemI valueItem, final FileVariableAccessI variableAccess,
                final CompileObjectMark opParseMark) {
            variableAccess.createAddAssignCommand(data, callerIndex, valueItem, opParseMark);
        }

        @Override
        public void createBPAdjustSpriteY(final BPImmediateCommandSetTargetI commandSet, final BPItemI valueItem) {
            // NULL_MARK is passed because these sprite-property methods receive no parse mark to
            // attach.
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addAddSpriteY(valueItem);
        }

        @Override
        public void createBPAdjustCostumeIndex(final BPImmediateCommandSetTargetI commandSet, final BPItemI valueItem) {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addAddToCostumeIndex(valueItem);
        }

        @Override
        public void createBPAdjustSpriteX(final BPImmediateCommandSetTargetI commandSet, final BPItemI valueItem) {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addAddSpriteX(valueItem);
        }

        @Override
        public void adjustMacroVariable(final ObjectIndex callerObjectIndex, final GRuntimeValue variableRef,
                final GRuntimeValue value, final CompileObjectMark opParseMark) {
            variableRef.addValueFrom(value);
        }

        @Override
        public void createBPAdjustSpriteHeading(final BPImmediateCommandSetTargetI commandSet, final BPItemI valueItem) {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addAddToSpriteHeading(valueItem);
        }

        @Override
        public void createBPAdjustSpriteAngle(final BPImmediateCommandSetTargetI commandSet, final BPItemI valueItem) {
            // The turn flag, false here and true in SUBTRACT, is the only difference between the
            // two angle adjustments.
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSpriteTurn(false, valueItem);
        }

        @Override
        public DoubleValueAdjuster createToAdditionAdjuster() throws ParsingException {
            // Adding needs no change to the value, so the pass-through adjuster is returned.
            return DoubleValueAdjuster.PASS_THROUGH;
        }

        @Override
        public void createBPAdjustSpriteSize(final BPImmediateCommandSetTargetI commandSet, final BPItemI valueItem) {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addAddToSize(valueItem);
        }
    };
    /**
     * Subtraction mirrors ADD method for method, using the subtract counterparts of each command.
     */
    public static final OpAssignmentHandler SUBTRACT = new OpAssignmentHandler() {
        @Override
        public String getSymbol() {
            return "-=";
        }

        @Override
        public void adjustMacroVariable(final ObjectIndex callerObjectIndex, final GRuntimeValue variableRef,
                final GRuntimeValue value, final CompileObjectMark opParseMark) {
            variableRef.minusValueFrom(value);
        }

        @Override
        public void createBPAdjustSpriteHeading(final BPImmediateCommandSetTargetI commandSet, final BPItemI valueItem) {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSubtractSpriteHeading(valueItem);
        }

        @Override
        public void createBPAdjustSpriteAngle(final BPImmediateCommandSetTargetI commandSet, final BPItemI valueItem) {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSpriteTurn(true, valueItem);
        }

        @Override
        public void createBPAdjustSpriteSize(final BPImmediateCommandSetTargetI commandSet, final BPItemI valueItem) {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSubtractSize(valueItem);

        }

        @Override
        public void createBPAdjustSpriteY(final BPImmediateCommandSetTargetI commandSet, final BPItemI valueItem) {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSubtractSpriteY(valueItem);
        }

        @Override
        public void createBPAdjustCostumeIndex(final BPImmediateCommandSetTargetI commandSet, final BPItemI valueItem) {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSubtractCostumeIndex(valueItem);
        }

        @Override
        public void createBPAdjustSpriteX(final BPImmediateCommandSetTargetI commandSet, final BPItemI valueItem) {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSubtractSpriteX(valueItem);
        }

        @Override
        public DoubleValueAdjuster createToAdditionAdjuster() throws ParsingException {
            // Subtracting is expressed as adding the value after the NEGATE adjuster.
            return DoubleValueAdjuster.NEGATE;
        }

        @Override
        public BPItemI createBPAdjust(final ObjectIndex callerIndex, final BPItemI valueItem,
                final FileVariableAccessI variableAccess, final ExecuteBlueprintGeneralData environment,
                final CompileObjectMark opParseMark) {
            return variableAccess.createSubtractAssign(callerIndex, valueItem, environment, opParseMark);
        }

        @Override
        public void createBPAdjustCommand(final ExecuteBlueprintGeneralData data, final ObjectIndex callerIndex,
                final BPItemI valueItem, final FileVariableAccessI variableAccess,
                final CompileObjectMark opParseMark) {
            variableAccess.createSubtractAssignCommand(data, callerIndex, valueItem, opParseMark);
        }
    };

    /**
     * The handlers getHandlerQuiet searches; an operator must be listed here to be found by its
     * symbol.
     */
    public static final OpAssignmentHandler[] ALL_OPERATIONS = new OpAssignmentHandler[] { ADD, SUBTRACT };

    /**
     * Scans ALL_OPERATIONS from the last entry down and returns the first handler whose symbol
     * equals the text. It returns null when none matches, including a null symbol, since
     * equals(null) is false. For "-=" the loop finds SUBTRACT at index 1 straight away; for "*="
     * it checks both handlers and returns null.
     */
    public static OpAssignmentHandler getHandlerQuiet(final String symbol) {
        for (int i = ALL_OPERATIONS.length - 1; i >= 0; i--) {
            final OpAssignmentHandler o = ALL_OPERATIONS[i];
            if (o.getSymbol().equals(symbol)) {
                return o;
            }
        }
        return null;
    }
}
