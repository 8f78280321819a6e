/*
 * Wraps a fixed string value as an app-space variable of STRING type that can only be used as an
 * expression. Any access returns this same object, which already acts as the compiled expression.
 * Blueprint generation emits a string literal with the stored text. Using it as a statement is
 * rejected, and the assignment and usage notices are ignored.
 */
package org.syrabex.glitter.script.general;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractSimpleScratchExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public final class FixedStringVariable extends AbstractSimpleScratchExpression implements GeneralVariableI, AppExpressionI, CompiledAppExpressionI {
	/**
	 * Assigned once in the constructor and passed unchanged into every blueprint string literal.
	 */
	private final String value_;
	
	public FixedStringVariable(String value) {
		value_ = value;
	}

	@Override
	public final void queryExSpace(GSExecutionSpaceStateUser user) {
		// Always reports app space; this constant has no macro-space form.
		user.setIsApp();
	}

	@Override
	public void informBeingUsedAsAppVariableBeforeBuildPass() {}

	@Override
	public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {}

	@Override
	public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {}

	@Override
	public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {
		// Only prints the current call stack to standard error; the final value cannot be
		// reassigned.
		Thread.dumpStack();
	}

	@Override
	public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
		return GeneralVariableSpaceAccessI.NULL_ACCESS;
	}

	@Override
	public void createAccessExpression(ExpressionTargetI target,
			ErrorOutput usageError, boolean useMacroVersionIfAvailable,
			MacroExScopeMark variableUserMacroScope,
			GSExecutionEnvironmentI environment) {
		 // Hands this object to the target as a STRING-typed app expression; the scope, macro flag
		 // and environment have no effect on the result.
		 target.setAppSpace(this, StandardGTypes.STRING_TYPE, usageError);
	}

	@Override
	public GeneralExpressionI createGeneralAccessExpression(
			MacroExScopeMark variableUserMacroScope, ErrorOutput usageError,
			GSExecutionEnvironmentI environment) throws ParsingException {
		return this;
	}

	@Override
	public CompiledAppStatementI convertToCompiledScratchStatement()
			throws ParsingException {
		// A lone string value does nothing on its own, so it cannot compile to a statement.
		throw GlitterCompileErrors.createExpressionCannotBeAStatement();
	}

	@Override
	public CompiledAppExpressionI createAppExpressionFinal()
			throws ParsingException {
		return this;
	}

	@Override
	public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment) {
		// Creates a new StringExp on each call, carrying the stored text as given.
		return new BPItemI.StringExp(value_);
	}
}
