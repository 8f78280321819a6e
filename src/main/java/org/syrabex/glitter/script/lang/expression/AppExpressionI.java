/*
 * Contract for expressions that produce runtime (app) values, centred on createAppExpressionFinal,
 * which yields the compiled form. The default methods reject every other role, namely sprite
 * access, statement use, negation outside sloppy mode, assignment, op-assignment and array use, so
 * implementers override only what they support. The nested ErrorExpression and the static helper
 * give callers a value to continue with after a failure instead of halting compilation.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.OpAssignmentHandler;
import org.syrabex.glitter.script.binfunc.ScratchNotFunctionExpression;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTarget;

public interface AppExpressionI extends GeneralExpressionI {

    CompiledAppExpressionI createAppExpressionFinal() throws ParsingException;

    default SpriteAccessExpressionI convertToSpriteAccessExpression(CompileObjectMark parseMark) throws ParsingException {
        throw GlitterCompileErrors.createExpressionCannotProvideSprite();
    }

    /**
     * Returns a new ErrorExpression on each call.
     */
    static AppExpressionI createError() {
        return new ErrorExpression();
    }

    /**
     * Expression used once an error has been reported. As a statement it yields EMPTY, as a value
     * it yields ERROR, and every other use keeps the interface defaults.
     */
    class ErrorExpression extends AbstractGeneralExpression implements AppExpressionI {

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() {
            return CompiledAppStatementI.EMPTY;
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() {
            return CompiledAppExpressionI.ERROR;
        }
    }

    /**
     * Finalizes the expression, but turns a ParsingException into a report on errorHandler and
     * returns ERROR, so the caller always gets a compiled expression back.
     */
    static CompiledAppExpressionI createAppExpressionFinal(AppExpressionI appExpression, ErrorTarget errorHandler) {
        try {
            return appExpression.createAppExpressionFinal();
        } catch (ParsingException e) {
            e.updateError(errorHandler);
            return CompiledAppExpressionI.ERROR;
        }
    }

    default CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
        throw GlitterCompileErrors.createExpressionCannotBeAStatement();
    }

    default AppExpressionI getNotted(GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
        // Only sloppy environments accept negation, by wrapping this expression in
        // ScratchNotFunctionExpression; in any other environment it throws.
        if (executionEnvironment.isSloppy()) {
            return new ScratchNotFunctionExpression(this);
        }
        throw ParsingException.createInvalidUsage("Cannot be notted");
    }

    default ExpressionTargetI useAsAssignmentTargetForAppSpace(ExpressionTargetI resultUser, boolean messy, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
        throw ParsingException.createInvalidUsage("Cannot be assigned values");
    }

    default ExpressionTargetI useAsOpAssignmentTargetForScratch(OpAssignmentHandler opAssignmentHandler, ExpressionTargetI resultUser, GSExecutionEnvironmentI executionEnvironment, ErrorTarget operationError) {
        // Unlike the neighbouring defaults, this reports the error and returns NULL_TARGET instead
        // of throwing, so the caller can continue.
        operationError.generalSemanticError("Cannot be assigned values");
        return ExpressionTargetI.NULL_TARGET;
    }

    default ExpressionTargetI useArrayReferenceTargetScratch(boolean boundsChecked, ExpressionTargetI resultUser, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
        throw ParsingException.createInvalidUsage("Cannot be used as an array");
    }

}
