/*
 * Builds the statements and access expressions for script variables on behalf of
 * VarCardinalityTypeI, with one set of methods for single variables and one for lists. Root-level
 * builds return a RootLevelMacroStatementI. The other builds and the plain access calls deliver
 * their result into a StatementTargetI or ExpressionTargetI. List methods also receive the array
 * type and start index worked out by ListType. The two general access methods return their
 * expression and may throw ParsingException.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

public interface VarSpaceTypeHandler {

	RootLevelMacroStatementI buildPassRootSingleNoDefault(String variableName, 
			GTypeI foundType,
			FileBuildEnvironmentI buildEnvironment,
			boolean isTopLevel);
	
	/**
	 * Unlike the list form, it is given the user's macro scope, and it reports problems through an
	 * ErrorOutput.
	 */
	GeneralExpressionI createGeneralAccessExpressionSingle(GTypeI foundType,
			MacroExScopeMark variableUserMacroScope,
			ErrorOutput usageError,
			GSExecutionEnvironmentI environment) throws ParsingException;
	
	void createAccessExpressionSingle(GTypeI foundType,
			MacroExScopeMark variableUserMacroScope,
			ExpressionTargetI target,
			ErrorOutput usageError,
			boolean useMacroVersionIfAvailable,
			GSExecutionEnvironmentI environment);
	
	/**
	 * Called after SingletonType's type check, which only reports a mismatch, so initialExpression
	 * may not fit requiredType.
	 */
	void buildPassSingleDefault(
			String variableName,
			GTypeI requiredType,
			CompiledMacroExpressionI initialExpression,
			StatementTargetI target,
			FileBuildEnvironmentI buildEnvironment,
			ErrorTarget variableNameError);
	
	
	void buildPassSingleNoDefault(
			String variableName,
			GTypeI foundType, StatementTargetI target,
			FileBuildEnvironmentI buildEnvironment,
			ErrorTarget variableNameError);
	
	/**
	 * Unlike the non-root single builds, it receives no error target.
	 */
	RootLevelMacroStatementI buildPassRootSingleWithDefault(String variableName, 
			GTypeI foundType, 
			CompiledMacroExpressionI initialExpression,
			FileBuildEnvironmentI buildEnvironment,
			boolean isTopLevel);
	
	////////////////////////////////////////////////////////////////  //
	
	RootLevelMacroStatementI buildPassRootListNoDefault(
			String variableName, 
			GTypeI foundType,
			GTypeI foundArrayType,
			int arrayStartIndex, 
			FileBuildEnvironmentI buildEnvironment,
			boolean isTopLevel,
			ErrorTarget variableError);

	/**
	 * foundArrayType is null if ListType's resolution pass failed or has not yet run.
	 */
	RootLevelMacroStatementI buildPassRootListWithDefault(
			String variableName, 
			GTypeI foundType,
			GTypeI foundArrayType,
			int arrayStartIndex, 
			CompiledMacroExpressionI initialExpression,
			FileBuildEnvironmentI buildEnvironment,
			boolean isTopLevel,
			ErrorTarget variableError);
	
	
	/**
	 * aStartIndex receives ListType's arrayStartIndex_ unchanged.
	 */
	GeneralExpressionI createGeneralAccessExpressionList(GTypeI foundType,
			GTypeI foundArrayType,
			int aStartIndex,
			ErrorTarget usageError,
			GSExecutionEnvironmentI environment) throws ParsingException;
	
	
	void buildPassDefaultList(
			String variableName,
			GTypeI aRequiredType,
			GTypeI foundArrayType,
			int arrayStartIndex, 
			CompiledMacroExpressionI initialExpression,
			StatementTargetI target,
			FileBuildEnvironmentI buildEnvironment,
			ErrorTarget variableError	);


	/**
	 * Receives the declared type, its array form and the start index together, matching the list
	 * access methods.
	 */
	void buildPassNoDefaultList(String variableName, GTypeI foundType,
			GTypeI foundArrayType,
			int arrayStartIndex, 
			StatementTargetI target,
			FileBuildEnvironmentI buildEnvironment,
			ErrorTarget variableError);

			
	void createAccessExpressionList(
			GTypeI foundType,
			GTypeI foundArrayType,
			int aStartIndex,
			ExpressionTargetI target,
			ErrorTarget usageError,
			boolean useMacroVersionIfAvailable,
			GSExecutionEnvironmentI environment);
	

	////////////////////////////////////////////////////////////////  //

	void queryExSpace(GSExecutionSpaceStateUser stateUser);

}
