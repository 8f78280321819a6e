/*
 * Provides the integer backdrop-index variable. Reads resolve to a shared AccessExpression that
 * builds a get-backdrop-index blueprint item. Assigning goes through the target returned by
 * useAsAssignmentTargetForAppSpace, which type-checks the value against int, compiles it, and
 * hands the caller a void-typed SetValueExpression statement. When that statement is executed to
 * the blueprint, it evaluates the value and adds a set-backdrop-by-index command to the current
 * immediate command set.
 */
package org.syrabex.glitter.script.general;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.script.access.AbstractAppVariable;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AbstractSimpleScratchExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

public final class BackdropIndexVariable
        extends AbstractAppVariable implements GeneralVariableI {
    /**
     * The only instance; the constructor is private.
     */
    public static final BackdropIndexVariable INSTANCE = new BackdropIndexVariable();

    private BackdropIndexVariable() {
        super(StandardGTypes.INT_TYPE);
    }

    @Override
    public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable, MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI executionEnvironment) {
        // Reads ignore the flag, scope and environment and always use the shared int-typed access
        // expression.
        target.setAppSpace(AccessExpression.INSTANCE, StandardGTypes.INT_TYPE, usageError);
    }

    @Override
    public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
        return AccessExpression.INSTANCE;
    }

    /**
     * The read side, and also the entry point for assignment; one shared instance serves every
     * access.
     */
    static final class AccessExpression extends AbstractSimpleScratchExpression
            implements AppExpressionI, CompiledAppExpressionI {
        public static final AccessExpression INSTANCE = new AccessExpression();

        public AccessExpression() {
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            // A bare backdrop read is not a valid statement, so using it as one is a compile
            // error.
            throw GlitterCompileErrors.createExpressionCannotBeAStatement();
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment) {
            // Built from constants only, so the result does not depend on the environment
            // argument.
            return StandardBPExpressions.createGetBackdropIndex(1, CompileObjectMark.NULL_MARK);
        }

        /**
         * Order matters: the value's type is checked against int first, then the value is
         * compiled. If either step throws, resultUser is never called, so the caller receives the
         * assignment statement only when both succeed.
         */
        final void createAssignmentTarget(
                GTypeI type, ErrorTarget expressionError,
                AppExpressionI value, ExpressionTargetI resultUser, boolean isMessy, GSExecutionEnvironmentI exectutionEnvironment
        ) throws ParsingException {
            GlitterCompileErrors.checkInvalidTypes(StandardGTypes.INT_TYPE, type, isMessy, expressionError,
                    exectutionEnvironment);

            // Compilation of the value may throw ParsingException, which the anonymous target
            // below catches.
            CompiledAppExpressionI compiledValue = value.createAppExpressionFinal();
            resultUser.setAppSpace(
                    new SetValueExpression(compiledValue, expressionError.createParseMark()), StandardGTypes.VOID_TYPE,
                    expressionError);
        }

        @Override
        public ExpressionTargetI useAsAssignmentTargetForAppSpace(
                final ExpressionTargetI resultUser, final boolean isMessy,
                final GSExecutionEnvironmentI exectutionEnvironment
        ) throws ParsingException {
            // Both kinds of value end in createAssignmentTarget; a macro value is first converted
            // to an app expression at the error's parse mark.
            return new AbstractGeneralExpressionTarget() {
                @Override
                public void setMacroSpace(MacroExpressionI macroValue, GTypeI type, ErrorTarget expressionError) {
                    try {
                        createAssignmentTarget(type, expressionError,
                                macroValue.convertToAppExpression(expressionError.createParseMark()),
                                resultUser, isMessy, exectutionEnvironment);
                    } catch (ParsingException e) {
                        // setMacroSpace cannot throw ParsingException, so the error is attached to
                        // the expression's error target instead and no statement reaches
                        // resultUser.
                        e.updateError(expressionError);
                    }
                }

                @Override
                public void setAppSpace(AppExpressionI value, GTypeI type, ErrorTarget expressionError) {
                    try {
                        createAssignmentTarget(type, expressionError, value, resultUser, isMessy, exectutionEnvironment);
                    } catch (ParsingException e) {
                        // Same handling as for macro values: the error goes to the error target
                        // and resultUser gets nothing.
                        e.updateError(expressionError);
                    }
                }
            };
        }
    }

    /**
     * Fixed int result type, matching the type given to the superclass.
     */
    public GTypeI getResultType() {
        return StandardGTypes.INT_TYPE;
    }

    /**
     * The assignment itself; it works only as a statement.
     */
    private static final class SetValueExpression
            extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI value_;
        private final CompileObjectMark valueMark_;

        public SetValueExpression(CompiledAppExpressionI value, CompileObjectMark valueMark) {
            value_ = value;
            valueMark_ = valueMark;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return this;
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            // Used where a value is expected, an assignment is a compile error.
            throw GlitterCompileErrors.createExpressionMustBeAStatement();
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // The new index is evaluated first; a halt there leaves the command set unchanged.
            BPItemI valueItem = value_.calculateBlueprintValue(data, algorithmCallback);
            // The command is added to the current immediate command set after that set is marked
            // as a general app target with the value's mark; the same mark is passed to the
            // command.
            data.getCurrentImmedateCommandSet()
                    .setAsGeneralAppTarget(valueMark_)
                    .addSetBackdropByIndex(valueItem, 1, valueMark_);
        }
    }
}
