/*
 * Decides how a script variable is built and read, depending on whether it holds one value or a
 * list. SingletonType and ListType answer every build and access request by forwarding it to the
 * matching Single or List method of a VarSpaceTypeHandler. Where an initial value is given, they
 * first check its type. ListType keeps state: resolutionPass derives the array form of the
 * declared type from its start index, and later calls hand that stored type to the handler. So
 * resolutionPass must run before any build or access call on a ListType.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

public interface VarCardinalityTypeI {
	
	/**
	 * Cardinality for a variable holding a single value; it keeps no per-type state, so its
	 * resolution pass does nothing.
	 */
	public static final class SingletonType implements VarCardinalityTypeI {

		/**
		 * Error location for the variable name, forwarded only to the two non-root build calls.
		 */
		private final ErrorTarget variableNameError_;

		public SingletonType(ErrorTarget variableNameError) {
			
			this.variableNameError_= variableNameError;	
		}

		/**
		 * Gives a fixed label, unlike ListType, whose label carries its start index.
		 */
		public String toString () {
			return "SINGLE";
		}
		
		/**
		 * Nothing to derive here, because the single forms use foundType as it is.
		 */
		@Override public void resolutionPass(GTypeI foundType,ErrorTarget variableError) {}
		
		////////////////////////////////////////////////////////////////  //
		
		public RootLevelMacroStatementI cBuildPassRootNoInitial(
				VarSpaceTypeHandler typeHandler,
				GTypeI foundType,
				String variableName,
				FileBuildEnvironmentI buildEnvironment,
				boolean isTopLevel) {
			
			return typeHandler.buildPassRootSingleNoDefault(variableName,foundType,buildEnvironment,isTopLevel);
		}
		
		public RootLevelMacroStatementI cBuildPassRootInitialValue(
				CompiledMacroExpressionI initialExpression,
				GTypeI expressionType, ErrorTarget expressionError,
				VarSpaceTypeHandler typeHandler, 
				GTypeI foundType, 
				String variableName, 
				FileBuildEnvironmentI buildEnvironment, boolean isTopLevel) {
			
			// A value whose type cannot supply the declared type is reported at the expression's
			// location. The build still goes ahead rather than returning early.
			if(expressionType.isCanSupply(foundType)==false) {
				expressionError.invalidTypeError(expressionType.getNormalTypeName(),foundType.getNormalTypeName());	
			}
			
			return typeHandler.buildPassRootSingleWithDefault(variableName,foundType,initialExpression,buildEnvironment,isTopLevel);
		}
		
		public void cBuildPassNoInitial(VarSpaceTypeHandler typeHandler, StatementTargetI target, GTypeI foundType, 
				String variableName, FileBuildEnvironmentI buildEnvironment) {
			typeHandler.buildPassSingleNoDefault(variableName,foundType,target,buildEnvironment,variableNameError_);			
		}
		
		public void cBuildPassValueInitial(CompiledMacroExpressionI initialExpression, GTypeI expressionType,
				ErrorTarget expressionError, VarSpaceTypeHandler typeHandler, StatementTargetI target, GTypeI requiredType,
				String variableName, FileBuildEnvironmentI buildEnvironment) {
			
			// Same check as the root form, but against requiredType; a failure is reported, not
			// thrown, and building continues.
			if(expressionType.isCanSupply(requiredType)==false) {
				expressionError.invalidTypeError(expressionType.getNormalTypeName(),requiredType.getNormalTypeName());	
			}
			
			typeHandler.buildPassSingleDefault(variableName,requiredType,initialExpression,target,buildEnvironment,variableNameError_);
			
		}

		////////////////////////////////////////////////////////////////  //
		
		public void cCreateAccessExpression(VarSpaceTypeHandler typeHandler, 
				ExpressionTargetI target,
				GTypeI foundType,
				String variableName,
				ErrorOutput usageError,
				boolean useMacroVersionIfAvailable,
				MacroExScopeMark variableUserMacroScope,
				GSExecutionEnvironmentI environment) {
			
			// Only the single form forwards the user's macro scope; the list form passes the array
			// type and start index instead.
			typeHandler.createAccessExpressionSingle(
					foundType,
					variableUserMacroScope,
					target,
					usageError,
					useMacroVersionIfAvailable,
					environment);
			
		}

		public GeneralExpressionI cCreateGeneralAccessExpression(VarSpaceTypeHandler typeHandler, 
				MacroExScopeMark variableUserMacroScope, 
				GTypeI foundType, 
				String variableName, 
				ErrorOutput usageError, 
				GSExecutionEnvironmentI environment) throws ParsingException {
			
			return typeHandler.createGeneralAccessExpressionSingle(
					foundType,
					variableUserMacroScope,
					usageError,
					environment);


		}
		
	}
	
	/**
	 * Cardinality for a list variable whose indices begin at arrayStartIndex_.
	 */
	public static final class ListType implements VarCardinalityTypeI {
		
		/**
		 * First index of the list, fixed at construction and passed to getArrayVersion and to
		 * every handler call this class makes.
		 */
		private final int arrayStartIndex_;
		/**
		 * Error location passed to the list build calls; the resolution pass reports against the
		 * target it is given instead.
		 */
		private final ErrorTarget variableError_;
		
		/**
		 * Array form of the declared type, set by resolutionPass. It stays null before that call,
		 * or when getArrayVersion throws, and that null is then what later calls hand to the
		 * handler.
		 */
		private GTypeI foundArrayType_;
		
		public ListType(int arrayStartIndex,ErrorTarget variableError) {
			
			this.arrayStartIndex_= arrayStartIndex;	
			this.variableError_= variableError;				
		}
		
		public String toString () {
			// For example, a start index of 1 prints as LIST[1].
			return "LIST[" + arrayStartIndex_ + "]";
		}
		
		
		@Override public void resolutionPass(GTypeI foundType,ErrorTarget variableError) {
			
			try {
				// A failure is not rethrown: the exception's error is attached to variableError
				// and the pass returns normally, leaving foundArrayType_ unset.
				foundArrayType_= foundType.getArrayVersion(arrayStartIndex_);	
			} catch (ParsingException e) {
				e.updateError(variableError);
			}
			
		}

		public RootLevelMacroStatementI cBuildPassRootNoInitial(VarSpaceTypeHandler typeHandler, GTypeI foundType,
				String variableName, FileBuildEnvironmentI buildEnvironment, boolean isTopLevel) {
			
			return typeHandler.buildPassRootListNoDefault(variableName, foundType,foundArrayType_,
					arrayStartIndex_, buildEnvironment, isTopLevel, variableError_);
			
		}
		public RootLevelMacroStatementI cBuildPassRootInitialValue(CompiledMacroExpressionI initialExpression, GTypeI expressionType,
				ErrorTarget expressionError, VarSpaceTypeHandler typeHandler, GTypeI foundType, String variableName,
				FileBuildEnvironmentI buildEnvironment, boolean isTopLevel) {
			
			// The initial value must supply the stored array type rather than foundType; a
			// mismatch is reported and the build continues.
			if(expressionType.isCanSupply(foundArrayType_)==false) {
				expressionError.invalidTypeError(expressionType.getNormalTypeName(),foundArrayType_.getNormalTypeName());	
			}
			
			return typeHandler.buildPassRootListWithDefault(variableName,foundType,foundArrayType_,arrayStartIndex_,
					initialExpression,buildEnvironment,isTopLevel,variableError_);
			
		}

		public void cBuildPassValueInitial(CompiledMacroExpressionI initialExpression, GTypeI expressionType, ErrorTarget expressionError,
				VarSpaceTypeHandler typeHandler, StatementTargetI target,
				GTypeI requiredType, String variableName,
				FileBuildEnvironmentI buildEnvironment) {
			
			Debug.finishMeMarker();
			// As in the root form, the value is checked against the stored array type; a mismatch
			// is reported and building continues.
			if(expressionType.isCanSupply(foundArrayType_)==false) {
				expressionError.invalidTypeError(expressionType.getNormalTypeName(),foundArrayType_.getNormalTypeName());	
			}
			typeHandler.buildPassDefaultList(variableName,requiredType,foundArrayType_,arrayStartIndex_,initialExpression,target,
					buildEnvironment,variableError_);
			
		}
		
		public void cBuildPassNoInitial(VarSpaceTypeHandler typeHandler, StatementTargetI target, GTypeI foundType, 
				String variableName, FileBuildEnvironmentI buildEnvironment) {
			
			typeHandler.buildPassNoDefaultList(variableName,foundType,foundArrayType_,arrayStartIndex_,target,buildEnvironment,variableError_);
			
		}

		////////////////////////////////////////////////////////////////  //
		
		public void cCreateAccessExpression(VarSpaceTypeHandler typeHandler, 
				ExpressionTargetI target,
				GTypeI foundType,
				String variableName,
				ErrorOutput usageError,
				boolean useMacroVersionIfAvailable,
				MacroExScopeMark variableUserMacroScope,
				GSExecutionEnvironmentI environment) {
			
			// Passes the declared type, its array form and the start index, so the handler has
			// both forms of the type.
			typeHandler.createAccessExpressionList(
					foundType,
					foundArrayType_,
					arrayStartIndex_,
					target,
					usageError,
					useMacroVersionIfAvailable,
					environment);
	
		}

		public GeneralExpressionI cCreateGeneralAccessExpression(VarSpaceTypeHandler typeHandler, 
				MacroExScopeMark variableUserMacroScope, 
				GTypeI foundType, 
				String variableName, 
				ErrorOutput usageError, 
				GSExecutionEnvironmentI environment) throws ParsingException {
			
			// A ParsingException from the handler goes straight to the caller, unlike in
			// resolutionPass, which catches it.
			return typeHandler.createGeneralAccessExpressionList(
					foundType,
					foundArrayType_,
					arrayStartIndex_,
					usageError,
					environment);

		}
		
	}
	
	/**
	 * Builds a root-level statement for a variable with no initial value; isTopLevel is passed
	 * through to the handler unchanged.
	 */
	RootLevelMacroStatementI cBuildPassRootNoInitial(VarSpaceTypeHandler typeHandler, 
													GTypeI foundType,
													String variableName, 
													FileBuildEnvironmentI buildEnvironment, boolean isTopLevel);

	/**
	 * Root-level build with an initial value; both implementations check expressionType first and
	 * report a mismatch at expressionError.
	 */
	RootLevelMacroStatementI cBuildPassRootInitialValue(CompiledMacroExpressionI initialExpression, 
														GTypeI expressionType, 
														ErrorTarget expressionError, 
														VarSpaceTypeHandler typeHandler, 
														GTypeI foundType, 
														String variableName, 
														FileBuildEnvironmentI buildEnvironment, boolean isTopLevel);


	/**
	 * Must run before the other methods, because it is where ListType derives and stores its array
	 * type; problems are reported at variableError.
	 */
	void resolutionPass(GTypeI foundType, ErrorTarget variableError);
	
	////////////////////////////////////////////////////////////////  //
	
	void cBuildPassNoInitial(VarSpaceTypeHandler typeHandler, StatementTargetI target, GTypeI foundType, 
			String variableName, FileBuildEnvironmentI buildEnvironment);
	
	/**
	 * Non-root build with an initial value, delivering the statement into target. SingletonType
	 * checks the value against requiredType, and ListType against its stored array type.
	 */
	void cBuildPassValueInitial(CompiledMacroExpressionI initialExpression, GTypeI expressionType, ErrorTarget expressionError,
			VarSpaceTypeHandler typeHandler, StatementTargetI target,
			GTypeI requiredType, String variableName,
			FileBuildEnvironmentI buildEnvironment);
	
	////////////////////////////////////////////////////////////////  //
	
	void cCreateAccessExpression(VarSpaceTypeHandler typeHandler, 
			ExpressionTargetI target,
			GTypeI foundType,
			String variableName,
			ErrorOutput usageError,
			boolean useMacroVersionIfAvailable,
			MacroExScopeMark variableUserMacroScope,
			GSExecutionEnvironmentI environment);

	/**
	 * Returns the access expression instead of delivering it to a target, and is the only method
	 * here that may throw ParsingException.
	 */
	GeneralExpressionI cCreateGeneralAccessExpression(
			VarSpaceTypeHandler typeHandler, 
			MacroExScopeMark variableUserMacroScope, 
			GTypeI foundType, 
			String variableName, 
			ErrorOutput usageError, 
			GSExecutionEnvironmentI environment) throws ParsingException;

	

}
