/*
 * Wraps a fixed int value as an app-space variable of INT type that can only be used as an
 * expression. Both access paths return this same object, which also serves as its own compiled
 * expression. Blueprint generation turns it into an int literal holding the stored value. The
 * usage-notification hooks do nothing.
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

public final class FixedIntVariable extends AbstractSimpleScratchExpression implements GeneralVariableI, AppExpressionI, CompiledAppExpressionI {
	/**
	 * Set once in the constructor and never changed; it is the only data this object puts into the
	 * blueprint.
	 */
	private final int value_;
	
	public FixedIntVariable(int value) {
		value_ = value;
	}

	@Override
	public void createAccessExpression(ExpressionTargetI target,
			ErrorOutput usageError, boolean useMacroVersionIfAvailable,
			MacroExScopeMark variableUserMacroScope,
			GSExecutionEnvironmentI environment) {
		 // Registers this object in app space as an INT expression; the macro flag, scope and
		 // environment are ignored, so every access yields the same constant.
		 target.setAppSpace(this, StandardGTypes.INT_TYPE, usageError);
	}

	@Override
	public final void queryExSpace(GSExecutionSpaceStateUser user) {
		// Always reports app space, the only space this constant belongs to.
		user.setIsApp();
	}

	@Override
	public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
		return GeneralVariableSpaceAccessI.NULL_ACCESS;
	}

	@Override
	public void informBeingUsedAsAppVariableBeforeBuildPass() {}

	@Override
	public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {}

	@Override
	public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {}

	@Override
	public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {
		// Only prints the current call stack to standard error; the final value stays unchanged.
		Thread.dumpStack();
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
		// A bare constant has no effect of its own, so using it where a statement is expected is a
		// compile error.
		throw GlitterCompileErrors.createExpressionCannotBeAStatement();
	}

	@Override
	public CompiledAppExpressionI createAppExpressionFinal()
			throws ParsingException {
		return this;
	}

	@Override
	public BPItemI calculateBlueprintValue(
			ExecuteBlueprintGeneralData environment) {
		// Builds a new int literal on each call; for example, a value of 7 gives an IntExp holding
		// 7.
		return new BPItemI.IntExp(value_);
	}
}
