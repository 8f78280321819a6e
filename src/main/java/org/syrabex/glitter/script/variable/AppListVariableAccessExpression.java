/*
 * Compiles member accesses, method calls and indexed reads and writes on a list variable into
 * expression objects that later emit blueprint commands through a FileVariableAccessI. The
 * compiler hands the outer expression a member name or an index. The outer expression checks
 * argument types against the list's element type and passes a nested expression object to the
 * supplied ExpressionTargetI. Every nested object keeps the caller's ObjectIndex and the variable
 * access, and indexed operations also keep the list's start index. At root level, methods other
 * than setup go to the list type's macro handling; elsewhere they become app-space statements or
 * values. Statement objects such as append or removeAt throw when asked for an expression form,
 * and value objects such as first or contains throw when asked for a statement.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.s2builder.SB2ItemI;
import org.syrabex.glitter.s2builder.SB2TupleBlock;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.binfunc.ScratchNotFunctionExpression;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractAppExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AbstractSimpleScratchExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicToAppExpression;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.primitive.CompiledBooleanPrimitive;
import org.syrabex.glitter.script.primitive.CompiledIntPrimitive;
import org.syrabex.glitter.script.variable.exp.ScratchListLengthVariableExpression;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Stands for a reference to a list variable inside an expression, and can be compiled either as an
 * app-space value or as a macro-space value.
 */
public final class AppListVariableAccessExpression extends AbstractGeneralExpression implements AppExpressionI, MacroExpressionI {
	/**
	 * Every list operation built here goes through this access, always together with
	 * callerObjectIndex_.
	 */
	private final FileVariableAccessI variableAccess_;
	/**
	 * Start index of the list in script numbering; insertAt, removeAt, indexOf and indexed reads
	 * and writes receive it.
	 */
	private final int arrayIndexStart_;
	/**
	 * Element type: the type of values read from the list, and the type checked for values written
	 * into it.
	 */
	private final GTypeI baseType_;
	/**
	 * Type of the whole list, used when the reference itself is compiled and when root-level
	 * methods and macro indexing are delegated.
	 */
	private final GTypeI arrayType_;
	private final ObjectIndex callerObjectIndex_;
	/**
	 * Parse mark of the list operation; dynamic index expressions are wrapped with it so their
	 * errors point at this operation.
	 */
	private final CompileObjectMark opParseMark_;
	/**
	 * Arguments are stored as they are, with no checks; the nested expressions built later share
	 * these same references.
	 */
	public AppListVariableAccessExpression(ObjectIndex callerObjectIndex,FileVariableAccessI variableAccess,GTypeI baseType, GTypeI arrayType, int arrayStartIndex, CompileObjectMark opParseMark) {
		this.callerObjectIndex_ = callerObjectIndex;
		this.variableAccess_ = variableAccess;
		this.baseType_ = baseType;
		this.arrayType_ = arrayType;
		this.arrayIndexStart_ = arrayStartIndex;
		this.opParseMark_ = opParseMark;
	}
	/**
	 * A bare list reference does nothing on its own, so compiling it as a statement always throws.
	 */
	@Override
	public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
		throw GlitterCompileErrors.createExpressionCannotBeAStatement();
	}
	/**
	 * Uses arrayType_ rather than baseType_, so the compiled value stands for the list as a whole
	 * and not for one element.
	 */
	@Override
	public CompiledAppExpressionI createAppExpressionFinal() {
		return new CompiledAppVariableAccessExpression(this.callerObjectIndex_,this.variableAccess_,this.arrayType_);
	}
	/**
	 * Gets the caller-specific macro pass-value access from the variable access; any
	 * ParsingException from that call propagates to the caller.
	 */
	@Override
	public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
		return new MacroVariableAccessExpression(this.arrayType_,this.variableAccess_.getMacroPassValueAccess(this.callerObjectIndex_),this.opParseMark_);
	}
	/**
	 * Handles property syntax such as list.length; the type for the result is set on resultUser,
	 * not returned.
	 */
	@Override
	public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser, ExpressionCompileEnvironmentI environment, ErrorOutput usageError, GTypeI expressionResultType, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
		// Root and non-root levels are treated alike here: "length" becomes an INT-typed
		// list-length expression, and any other name throws instance-variable-not-found.
		if(executionEnvironment.isRootLevel()) {
			if(variableName.equals("length")) {
				// The length expression takes the execution environment's object index rather than
				// callerObjectIndex_.
				resultUser.setAppSpace(
						new ScratchListLengthVariableExpression(executionEnvironment.getExecutionObjectIndex(),this.variableAccess_),
						StandardGTypes.INT_TYPE,
						usageError);
			} else {
				throw GlitterCompileErrors.createInstanceVariableNotFound(variableName);
			}
		} else {	
			if(variableName.equals("length")) {
				resultUser.setAppSpace(
						new ScratchListLengthVariableExpression(executionEnvironment.getExecutionObjectIndex(),this.variableAccess_),
						StandardGTypes.INT_TYPE,
						usageError);
			} else {
				throw GlitterCompileErrors.createInstanceVariableNotFound(variableName);
			}
		}
	}
	/**
	 * Resolves list.method(args) by handing the built expression to methodCallTarget; unknown
	 * names throw instead of reporting through functionError.
	 */
	@Override
	public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GTypeI expressionResultType, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
		// The shared helper gets the first chance at every name; when it returns true the call
		// counts as handled and none of the branches below run.
		if(SharedScratchVariableStuff.baseUseAsInstanceMethodAccess(this.callerObjectIndex_, this.variableAccess_, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, executionEnvironment)) {
			Debug.println("USING SHARED SCRATCH STUFF");
			return;
		}
		// "setup" is tested before the root-level check, so it reaches doSetupFunction at any
		// level; that helper reports the non-root case itself.
		if(functionName.equals("setup")) {
			doSetupFunction(this.callerObjectIndex_,this.variableAccess_, methodCallTarget, arguments, functionError, useMacroVersionIfAvailable, executionEnvironment);
		} else if(executionEnvironment.isRootLevel()){
			this.arrayType_.useAsInstanceMethodMacro(this.variableAccess_.getMacroPassValueAccess(this.callerObjectIndex_), methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, executionEnvironment);
		}
		 else {
			 // "add" and "push" are two names for the same append handler.
			 if(functionName.equals("add") || functionName.equals("push")) {
				 doAppendFunction(this.callerObjectIndex_,this.variableAccess_,this.baseType_, methodCallTarget, arguments, functionError, executionEnvironment);
			 } else if(functionName.equals("insertAt")) {
				 doInsertFunction(this.callerObjectIndex_,this.variableAccess_,this.baseType_,this.arrayIndexStart_, methodCallTarget, arguments, functionError, useMacroVersionIfAvailable, executionEnvironment);
			 } else if(functionName.equals("removeAt")) {
				 doDeleteFunction(this.callerObjectIndex_,this.variableAccess_,this.arrayIndexStart_, methodCallTarget, arguments, functionError, useMacroVersionIfAvailable, executionEnvironment);
			 } else if(functionName.equals("removeAll")) {
				 doRemoveAllFunction(this.callerObjectIndex_,this.variableAccess_, methodCallTarget, arguments, functionError, useMacroVersionIfAvailable, executionEnvironment);
			 } else if(functionName.equals("first")) {
				 methodCallTarget.setAppSpace(new FirstItemFunction(this.callerObjectIndex_,this.variableAccess_,this.baseType_),this.baseType_,functionError);
			 } else if(functionName.equals("last")) {
				 methodCallTarget.setAppSpace(new LastItemFunction(this.callerObjectIndex_,this.variableAccess_,this.baseType_),this.baseType_,functionError);
			 } else if(functionName.equals("containsValue")) {
				 doIsContainsGeneralFunction(false,this.callerObjectIndex_,this.variableAccess_,this.baseType_, methodCallTarget, arguments, functionError,  executionEnvironment);
			 } else if(functionName.equals("contains")) {
				 doIsContainsGeneralFunction(true,this.callerObjectIndex_,this.variableAccess_,this.baseType_, methodCallTarget, arguments, functionError, executionEnvironment);
			} else if(functionName.equals("removeLast")) {
				methodCallTarget.setAppSpace(new RemoveLastFunction(this.callerObjectIndex_,this.variableAccess_,functionError.createParseMark()),this.baseType_,functionError);
			} else if(functionName.equals("indexOf")) {
				Debug.println("DOING INDEX OF");
				// indexOf yields an INT and checks its item argument against the element type.
				doIndexOfFunction(this.callerObjectIndex_,this.variableAccess_,this.baseType_, this.arrayIndexStart_,methodCallTarget, arguments, functionError,  useMacroVersionIfAvailable, executionEnvironment);
				Debug.println("DOING INDEX OF:",functionError.getLineNumber());
			} else if(functionName.equals("random")) {
				methodCallTarget.setAppSpace(new RandomItemFunction(this.callerObjectIndex_,this.variableAccess_,this.baseType_),this.baseType_,functionError);
			} else if(functionName.equals("length")) {
				methodCallTarget.setAppSpace(
						new ScratchListLengthVariableExpression(executionEnvironment.getExecutionObjectIndex(),this.variableAccess_),
						StandardGTypes.INT_TYPE,
						functionError);
			} else {
				// Any name not matched above ends in a ParsingException of kind "method".
				Debug.println("METHOD NOT FOUND:",functionName);
				throw ParsingException.createObjectNotFound("method",functionName);
			}
		}
	}
	/**
	 * Macro-space indexing is delegated to the list type, using the caller's macro pass-value
	 * access as the list value.
	 */
	@Override
	public ExpressionTargetI useArrayReferenceTargetMacro(ExpressionTargetI finalTarget, GSExecutionEnvironmentI environment) throws ParsingException {
		Debug.println("DOING THE STUFF");
		Thread.dumpStack();
		return this.arrayType_.useAsArrayReferenceTargetMacro(this.variableAccess_.getMacroPassValueAccess(this.callerObjectIndex_), finalTarget, environment);
	}
	/**
	 * Returns a target that waits for the index expression; whichever set method the compiler
	 * calls, the result is an element read handed to resultUser with the element type.
	 */
	@Override
	public ExpressionTargetI useArrayReferenceTargetScratch(final boolean boundsChecked, final ExpressionTargetI resultUser,final GSExecutionEnvironmentI environment) throws ParsingException {
		return new ExpressionTargetI() {
			@Override
			public void setMacroSpace(MacroExpressionI indexExpression, GTypeI indexType, ErrorTarget indexError) {
				GlitterCompileErrors.checkInvalidTypes(StandardGTypes.INT_TYPE, indexType, indexError,environment);
				try {
					// One parse mark serves both the conversion and the read expression, so
					// conversion errors and read errors both point at the index.
					CompileObjectMark parseMark = indexError.createParseMark();
					resultUser.setAppSpace(
							new ScratchIndexArrayAccessExpression(AppListVariableAccessExpression.this.callerObjectIndex_,
									boundsChecked,
									AppListVariableAccessExpression.this.variableAccess_,
									indexExpression.convertToAppExpression(parseMark),
									AppListVariableAccessExpression.this.arrayIndexStart_,
									parseMark,AppListVariableAccessExpression.this.baseType_),AppListVariableAccessExpression.this.baseType_,indexError);
				} catch (ParsingException e) {
					// setMacroSpace declares no checked exceptions, so a conversion failure is
					// reported into indexError and no read expression is built.
					e.updateError(indexError);
				}
			}
			
			// A dynamic index is wrapped as an app expression marked with the list operation's
			// parse mark and then goes through setAppSpace, which runs the INT check again.
			@Override
			public void setDynamicSpace(DynamicExpressionI result, GTypeI indexType, ErrorTarget indexError) {
				GlitterCompileErrors.checkInvalidTypes(StandardGTypes.INT_TYPE, indexType, indexError,environment);
				this.setAppSpace(new DynamicToAppExpression(result,AppListVariableAccessExpression.this.opParseMark_),indexType,indexError);
			}
			
			// An app-space index is used directly, with a parse mark made from indexError.
			@Override
			public void setAppSpace(AppExpressionI indexExpression, GTypeI indexType, ErrorTarget indexError) {
				GlitterCompileErrors.checkInvalidTypes(StandardGTypes.INT_TYPE, indexType, indexError,environment);
				resultUser.setAppSpace(
						 new ScratchIndexArrayAccessExpression(AppListVariableAccessExpression.this.callerObjectIndex_,
									boundsChecked,
									AppListVariableAccessExpression.this.variableAccess_,
									indexExpression,
									AppListVariableAccessExpression.this.arrayIndexStart_,
									indexError.createParseMark(),AppListVariableAccessExpression.this.baseType_),AppListVariableAccessExpression.this.baseType_,indexError);
			}
			// A literal index such as list[3] arrives as value 3, becomes CompiledIntPrimitive(3)
			// and goes through setMacroSpace, where it is checked and converted like any macro
			// index.
			@Override
			public void setIntegerPrimitive(long value, ErrorTarget expressionError) {
				this.setMacroSpace(new CompiledIntPrimitive(value,expressionError.createParseMark()), StandardGTypes.INT_TYPE, expressionError);
			}
			// A boolean literal is passed on typed BOOLEAN, so the INT check in setMacroSpace sees
			// a boolean index.
			@Override
			public void setBooleanPrimitive(boolean value, ErrorTarget expressionError) {
				this.setMacroSpace(CompiledBooleanPrimitive.getPrimitive(value), StandardGTypes.BOOLEAN_TYPE, expressionError);
			}
		};
	}
	
	/**
	 * Shared base for first, last and random: each is a finished compiled value that cannot stand
	 * as a statement.
	 */
	private abstract static class AbstractGetItemFunction extends AbstractSimpleScratchExpression implements CompiledAppExpressionI, AppExpressionI {
		protected final FileVariableAccessI arrayVariableAccess_;
		public AbstractGetItemFunction(FileVariableAccessI arrayVariableAccess) {
			this.arrayVariableAccess_ = arrayVariableAccess;
		}
		
		/**
		 * Final so subclasses cannot let an element read be used as a statement.
		 */
		@Override
		public final CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createExpressionCannotBeAStatement();
		}
		/**
		 * These objects are already in compiled form, so compiling them returns the same instance.
		 */
		@Override
		public final CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
		
	}
	/**
	 * Reads a random element; the element type's blueprint form is passed so the value read is
	 * typed.
	 */
	private static final class RandomItemFunction extends AbstractGetItemFunction implements CompiledAppExpressionI, AppExpressionI {
		private final ObjectIndex callerObjectIndex_;
		private final GTypeI componentType_;
		public RandomItemFunction(ObjectIndex callerObjectIndex, FileVariableAccessI arrayVariableAccess,GTypeI componentType) {
			super(arrayVariableAccess);
			this.callerObjectIndex_ = callerObjectIndex;
			this.componentType_ = componentType;
		}
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment) {
			return this.arrayVariableAccess_.createGetRandomListItem(this.callerObjectIndex_,environment,this.componentType_.toBlueprint());
		}
	}
	
	/**
	 * Reads the last element, passing the element type's blueprint form to the list access.
	 */
	private static final class LastItemFunction extends AbstractGetItemFunction implements CompiledAppExpressionI, AppExpressionI {
		private final ObjectIndex callerObjectIndex_;
		private final GTypeI componentType_;
		public LastItemFunction(ObjectIndex callerObjectIndex, FileVariableAccessI arrayVariableAccess,GTypeI componentType) {
			super(arrayVariableAccess);
			this.callerObjectIndex_ = callerObjectIndex;
			this.componentType_ = componentType;
		}
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment) {
			return this.arrayVariableAccess_.createGetLastListItem(this.callerObjectIndex_,environment,this.componentType_.toBlueprint());
		}
	}
	
	/**
	 * Reads the first element, passing the element type's blueprint form to the list access.
	 */
	private static final class FirstItemFunction extends AbstractGetItemFunction implements CompiledAppExpressionI, AppExpressionI {
		private final ObjectIndex callerObjectIndex_;
		private final GTypeI componentType_;
		public FirstItemFunction(ObjectIndex callerObjectIndex, FileVariableAccessI arrayVariableAccess,GTypeI componentType) {
			super(arrayVariableAccess);
			this.callerObjectIndex_ = callerObjectIndex;
			this.componentType_ = componentType;
		}
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment) {
			return this.arrayVariableAccess_.createGetFirstListItem(this.callerObjectIndex_,environment,this.componentType_.toBlueprint());
		}
	}
	/**
	 * Boolean test of whether the list holds a value; built for both contains and containsValue,
	 * which differ only in compile-time type checking.
	 */
	private static final class IsContainsGeneralFunction extends AbstractAppExpression implements CompiledAppExpressionI, AppExpressionI   {
		private final ObjectIndex callerObjectIndex_;
		private final CompiledAppExpressionI queryValueExp_;
		private final FileVariableAccessI arrayVariableAccess_;
		public IsContainsGeneralFunction(CompiledAppExpressionI queryValueExp,ObjectIndex callerObjectIndex, FileVariableAccessI arrayVariableAccess) {
			this.queryValueExp_ = queryValueExp;
			this.callerObjectIndex_ = callerObjectIndex;
			this.arrayVariableAccess_ = arrayVariableAccess;
		}
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createExpressionCannotBeAStatement();
		}
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
		/**
		 * Negation wraps this expression in a not-expression rather than building a separate "does
		 * not contain" operation.
		 */
		@Override
		public final AppExpressionI getNotted(GSExecutionEnvironmentI environment) throws ParsingException {
			return new ScratchNotFunctionExpression(this);
		}

		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment,AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			BPItemI queryValue = this.queryValueExp_.calculateBlueprintValue(environment,algorithmCallback);
			return this.arrayVariableAccess_.createIsContainsListElementBP(this.callerObjectIndex_,queryValue,environment);
		}
	}

	/**
	 * Builds the macro-space setup statement from two arguments, x and y; problems are reported
	 * through functionError and never thrown.
	 */
	private static final void doSetupFunction(ObjectIndex callerObjectIndex, FileVariableAccessI variableAccess, ExpressionTargetI methodCallTarget, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
		// Outside root level the error is recorded, but the method goes on to read the arguments
		// and can still produce a statement.
		if(!environment.isRootLevel()) {
			GlitterCompileErrors.setRequiresMarcoSpaceRootLevel(functionError);
		}
		// x is requested by name or position 0 and y by name or position 1, using quiet requests
		// that can yield null after reporting a problem.
		FunctionArgumentValueAccessI.MacroAccess xAccess = arguments.requestMacroArgumentQuiet("x", 0, true, functionError, environment);
		FunctionArgumentValueAccessI.MacroAccess yAccess = arguments.requestMacroArgumentQuiet("y", 1, true, functionError, environment);
		// If either argument is missing, nothing is set on methodCallTarget.
		if(xAccess != null && yAccess != null) {
			CompiledMacroExpressionI xExp = xAccess.createMacroExpressionFinalQuiet();
			CompiledMacroExpressionI yExp = yAccess.createMacroExpressionFinalQuiet();
			// Quiet finalisation can also yield null, for example after an error, and then no
			// statement is built.
			if(xExp != null && yExp != null) {
				methodCallTarget.setMacroSpace(new SetupExpression(callerObjectIndex,xExp,yExp,variableAccess), StandardGTypes.VOID_TYPE, functionError);
			}
		}
	}
	
	/**
	 * Macro statement that evaluates x and y when it runs and passes them to the list's setup
	 * update; it has no value form.
	 */
	private static final class SetupExpression extends AbstractGeneralExpression implements MacroExpressionI,CompiledMacroStatementI {
		private final CompiledMacroExpressionI xAccess_;
		private final CompiledMacroExpressionI yAccess_;
		private final FileVariableAccessI variableAccess_;
		private final ObjectIndex callerObjectIndex_;
		public SetupExpression(ObjectIndex callerObjectIndex, CompiledMacroExpressionI xAccess,CompiledMacroExpressionI yAccess,FileVariableAccessI variableAccess) {
			this.callerObjectIndex_ = callerObjectIndex;
			this.xAccess_ = xAccess;
			this.yAccess_ = yAccess;
			this.variableAccess_ = variableAccess;
		}
		/**
		 * setup produces no value, so asking for an expression form always throws.
		 */
		@Override
		public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
			throw GlitterCompileErrors.createExpressionMustBeAStatement();
		}

		@Override
		public CompiledMacroStatementI convertToMacroStatement() throws ParsingException {
			return this;
		}
		/**
		 * Evaluates x before y, then passes both as doubles with the caller's object index; every
		 * execute entry point below ends up here.
		 */
		public void executeGeneral(GRuntimeEnvironmentI environment) throws AlgorithmHaltedException {
			GRuntimeValue xValue = this.xAccess_.calculateMacroValue(environment);
			GRuntimeValue yValue = this.yAccess_.calculateMacroValue(environment);
			// getDoubleValue is used for both values, so integer arguments reach updateSetup as
			// doubles.
			this.variableAccess_.updateSetup(this.callerObjectIndex_,xValue.getDoubleValue(), yValue.getDoubleValue(), environment);
		}
		/**
		 * The stage, C64-stage and sprite variants ignore their extra details and callback and run
		 * the same general update.
		 */
		@Override
		public void executeGeneralStage(GStageDetailsI stageDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			this.executeGeneral(environment);
		}
		@Override
		public void executeC64Stage(GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			this.executeGeneral(environment);
		}
		@Override
		public void executeGeneralSprite(GSpriteDetailsI details, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			this.executeGeneral(environment);
		}
		/**
		 * The blueprint variant takes the runtime environment from the blueprint data and runs the
		 * same update at that point.
		 */
		@Override
		public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			this.executeGeneral(data.getRuntimeEnvironment());
		}
	}
	/**
	 * Compiles contains/containsValue; isTyped picks whether the value's type must be able to
	 * supply the element type.
	 */
	private static final void doIsContainsGeneralFunction(boolean isTyped, ObjectIndex callerObjectIndex, FileVariableAccessI variableAccess, GTypeI foundBaseType, ExpressionTargetI methodCallTarget, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, GSExecutionEnvironmentI environment) {
		try {
			// The value is requested by name "value" or position 0; a null access means it was
			// missing, and then nothing is built.
			FunctionArgumentValueAccessI.AppAccess valueAccess = arguments.requestAppArgument("value", 0, environment);
			if(valueAccess != null) {
				GTypeI valueType = valueAccess.getResultType();
				// Sloppy mode skips the type check entirely; otherwise a mismatch is reported on
				// the argument but the expression is still built.
				if(!environment.isSloppy()) {
					if(isTyped) {
						if(!valueType.isCanSupply(foundBaseType)) {
							valueAccess.getError().invalidTypeError(valueType.getNormalTypeName(), foundBaseType.getNormalTypeName());
						}
					}
				}
				// A null compiled result leaves methodCallTarget unset.
				CompiledAppExpressionI queryValueExp = valueAccess.getResult().createAppExpressionFinal();
				if(queryValueExp != null) {
					methodCallTarget.setAppSpace(new IsContainsGeneralFunction(queryValueExp, callerObjectIndex, variableAccess), StandardGTypes.BOOLEAN_TYPE, functionError);
				}
			}
		} catch (ParsingException e) {
			// Any ParsingException during argument handling is reported through functionError
			// instead of leaving this method.
			e.updateError(functionError);
		}
	}
	
	/**
	 * Compiles add/push: every unnamed argument becomes its own append statement, in argument
	 * order.
	 */
	private static final void doAppendFunction(ObjectIndex callerObjectIndex, FileVariableAccessI variableAccess, GTypeI foundBaseType, ExpressionTargetI methodCallTarget, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, GSExecutionEnvironmentI environment) {
		try {
			// All unnamed arguments are taken, so push(a, b) gives two values and two
			// AppendExpression objects; with no arguments nothing is set on methodCallTarget.
			FunctionArgumentValueAccessI.AppAccess[] values = arguments.requestAllUnnamedScratch(environment);
			for(FunctionArgumentValueAccessI.AppAccess valueAccess:values) {
				if(valueAccess != null) {
					GTypeI valueType = valueAccess.getResultType();
					if(!environment.isSloppy()) {
						// Unless sloppy, each value must be able to supply the element type; a
						// mismatch is reported on that argument but the append is still built.
						if(!valueType.isCanSupply(foundBaseType)) {
							valueAccess.getError().invalidTypeError(valueType.getNormalTypeName(), foundBaseType.getNormalTypeName());
						}
					}
					CompiledAppExpressionI valueExp = valueAccess.getResult().createAppExpressionFinal();
					if(valueExp != null) {
						// setAppSpace is called once per appended value, each call with a fresh
						// parse mark from the call site.
						methodCallTarget.setAppSpace(new AppendExpression(callerObjectIndex, valueExp, variableAccess,functionError.createParseMark()), StandardGTypes.VOID_TYPE, functionError);
					}
				}
			}
		} catch (ParsingException e) {
			e.updateError(functionError);
		}
	}
	
	/**
	 * Statement that appends one value to the list; it has no value form.
	 */
	private static final class AppendExpression extends AbstractAppExpression implements AppExpressionI, CompiledAppStatementI {
		private final CompiledAppExpressionI appendedValueAccess_;
		private final FileVariableAccessI arrayVariableAccess_;
		private final ObjectIndex callerObjectIndex_;
		private final CompileObjectMark opParseMark_;
		public AppendExpression(ObjectIndex callerObjectIndex, CompiledAppExpressionI valueAccess,FileVariableAccessI variableAccess,CompileObjectMark opParseMark) {
			this.callerObjectIndex_ = callerObjectIndex;
			this.appendedValueAccess_ = valueAccess;
			this.arrayVariableAccess_ = variableAccess;
			this.opParseMark_ = opParseMark;
		}
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			return this;
		}
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			throw GlitterCompileErrors.createExpressionMustBeAStatement();
		}
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			BPItemI assignedValue = this.appendedValueAccess_.calculateBlueprintValue(data,algorithmCallback);
			this.arrayVariableAccess_.createAppendListElementBP(data.getCurrentImmedateCommandSet(),this.callerObjectIndex_,assignedValue,data,this.opParseMark_);
		}
	}
	
	/**
	 * Compiles insertAt(index, value); the index must be INT and the value must fit the element
	 * type unless sloppy.
	 */
	private static final void doInsertFunction(ObjectIndex callerObjectIndex, FileVariableAccessI variableAccess, GTypeI foundBaseType, final int arrayStartIndex, ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
		try {
			// index is requested by name or position 0 and value by name or position 1; either can
			// be null when missing.
			FunctionArgumentValueAccessI.AppAccess indexAccess = arguments.requestAppArgument("index", 0, environment);
			FunctionArgumentValueAccessI.AppAccess valueAccess = arguments.requestAppArgument("value", 1, environment);
			// If the index is missing the value is not checked, and nothing is built.
			if(indexAccess != null) {
				GTypeI indexType = indexAccess.getResultType();
				GlitterCompileErrors.checkInvalidTypes(StandardGTypes.INT_TYPE,indexType,indexAccess.getError(),environment);
				if(valueAccess != null) {
					GTypeI valueType = valueAccess.getResultType();
					if(!environment.isSloppy()) {
						if(!valueType.isCanSupply(foundBaseType)) {
							valueAccess.getError().invalidTypeError(valueType.getNormalTypeName(), foundBaseType.getNormalTypeName());
						}
					}
					// The value is finalised before the index; only the value's result is tested
					// for null before building.
					CompiledAppExpressionI valueExp = valueAccess.getResult().createAppExpressionFinal();
					CompiledAppExpressionI indexExp = indexAccess.getResult().createAppExpressionFinal();
					if(valueExp != null) {
						// The sloppy flag is captured at compile time, and the parse mark comes
						// from the index argument so index errors point there.
						target.setAppSpace(new InsertAtExpression(callerObjectIndex,indexExp,arrayStartIndex,environment.isSloppy(), valueExp, variableAccess,indexAccess.getError().createParseMark()), StandardGTypes.VOID_TYPE, functionError);
					}
				}
			}
			
		} catch (ParsingException e) {
			e.updateError(functionError);
		}
	}
	/**
	 * Statement that inserts a value at a script-numbered index; it has no value form.
	 */
	private static final class InsertAtExpression extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI {
		private final CompiledAppExpressionI appendedValueAccess_;
		private final FileVariableAccessI arrayVariableAccess_;
		private final CompiledAppExpressionI arrayIndexAccess_;
		private final int arrayStartIndex_;
		private final ObjectIndex callerObjectIndex_;
		private final CompileObjectMark indexMark_;
		/**
		 * Stored as compiled; the insert command receives its inverse, so strict compilation
		 * passes true.
		 */
		private final boolean isSloppy_;
		public InsertAtExpression(ObjectIndex callerObjectIndex, CompiledAppExpressionI indexAccess, int arrayStartIndex,boolean isSloppy, CompiledAppExpressionI valueAccess,FileVariableAccessI variableAccess,CompileObjectMark indexMark) {
			this.callerObjectIndex_ = callerObjectIndex;
			this.arrayStartIndex_ = arrayStartIndex;
			this.isSloppy_ = isSloppy;
			this.appendedValueAccess_ = valueAccess;
			this.arrayIndexAccess_ = indexAccess;
			this.arrayVariableAccess_ = variableAccess;
			this.indexMark_ = indexMark;
		}
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			BPItemI assignedValue = this.appendedValueAccess_.calculateBlueprintValue(data,algorithmCallback);
			BPItemI indexValue = this.arrayIndexAccess_.calculateBlueprintValue(data,algorithmCallback);
			this.arrayVariableAccess_.createInsertListElementBP(data.getCurrentImmedateCommandSet(),
					this.callerObjectIndex_,indexValue,assignedValue,this.arrayStartIndex_,!this.isSloppy_,this.indexMark_,data);
		}
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			return this;
		}
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			throw GlitterCompileErrors.createExpressionMustBeAStatement();
		}
	}
	/**
	 * Compiles indexOf(item) into an INT-valued expression; the item is checked against the
	 * element type.
	 */
	private static final void doIndexOfFunction(ObjectIndex callerObjectIndex, FileVariableAccessI variableAccess, GTypeI foundBaseType, final int arrayStartIndex, ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
		try {
			FunctionArgumentValueAccessI.AppAccess itemAccess = arguments.requestAppArgument("item", 0, environment);
			if(itemAccess != null) {
				GTypeI itemType = itemAccess.getResultType();
				// The expected type here is the element type, not INT as with the index arguments
				// elsewhere.
				GlitterCompileErrors.checkInvalidTypes(foundBaseType,itemType,itemAccess.getError(),environment);
				CompiledAppExpressionI itemExp = itemAccess.getResult().createAppExpressionFinal();
				if(itemExp != null) {
					// arrayStartIndex goes to the expression so the list access gets the list's
					// start index along with the item.
					target.setAppSpace(new IndexOfExpression(callerObjectIndex, itemExp,arrayStartIndex, variableAccess), StandardGTypes.INT_TYPE, functionError);
				}	
			}
		} catch (ParsingException e) {
			e.updateError(functionError);
		}
	}
	/**
	 * Compiles removeAll(); extra arguments are reported through functionError, yet the clear
	 * statement is still set on the target.
	 */
	private static final void doRemoveAllFunction(ObjectIndex callerObjectIndex, FileVariableAccessI variableAccess, ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
		arguments.checkNoArguments(functionError);
		target.setAppSpace(new RemoveAllExpression(callerObjectIndex,variableAccess,functionError.createParseMark()), StandardGTypes.VOID_TYPE, functionError);
	}
	/**
	 * Indexed element read list[i], usable both as a value and as the left side of an assignment.
	 */
	public static final class ScratchIndexArrayAccessExpression extends AbstractAppExpression implements AppExpressionI {
		/**
		 * Index expression as given, still in app form; it is finalised only in
		 * createAppExpressionFinal.
		 */
		final AppExpressionI indexExpression_;
		final FileVariableAccessI variableAccess_;
		final int arrayStartIndex_;
		final ObjectIndex callerObjectIndex_;
		/**
		 * Parse mark of the index, reused for read errors and, on assignment, for the write.
		 */
		final CompileObjectMark indexParseMark_;
		final GTypeI componentType_;
		/**
		 * Captured from the caller of useArrayReferenceTargetScratch and passed to both the read
		 * and the write.
		 */
		final boolean boundsChecked_;
		

		
		public ScratchIndexArrayAccessExpression(ObjectIndex callerObjectIndex, boolean boundsChecked, FileVariableAccessI variableAccess, AppExpressionI indexExpression, int arrayIndexStart, CompileObjectMark indexParseMark,GTypeI componentType) {
			this.callerObjectIndex_ = callerObjectIndex;
			this.boundsChecked_ = boundsChecked;
			this.variableAccess_ = variableAccess;
			this.indexExpression_ = indexExpression;
			this.arrayStartIndex_ = arrayIndexStart;
			this.indexParseMark_ = indexParseMark;
			this.componentType_ = componentType;
		}
		/**
		 * An element read alone is not a statement, so compiling it as one always throws.
		 */
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createExpressionCannotBeAStatement();
		}
		/**
		 * Turns list[i] = value into a set statement; the returned target waits for the assigned
		 * value, and isMessy is passed to the type check.
		 */
		@Override
		public ExpressionTargetI useAsAssignmentTargetForAppSpace(final ExpressionTargetI resultUser, final boolean isMessy, final GSExecutionEnvironmentI exectutionEnvironment) throws ParsingException {
			return new AbstractGeneralExpressionTarget() {
				@Override
				public void setMacroSpace(MacroExpressionI assingnedValueExpression, GTypeI type, ErrorTarget expressionError) {
					// The assigned value is checked against the element type, not against the list
					// type.
					GlitterCompileErrors.checkInvalidTypes(ScratchIndexArrayAccessExpression.this.componentType_, type, isMessy, expressionError, exectutionEnvironment);
					try {
						// A macro-space value is converted to app space at the index's parse mark;
						// on failure the error goes to expressionError and no set statement is
						// built.
						resultUser.setAppSpace(
								new ScratchIndexValueSetExpression(
										ScratchIndexArrayAccessExpression.this.callerObjectIndex_,
										ScratchIndexArrayAccessExpression.this.boundsChecked_,
										ScratchIndexArrayAccessExpression.this.variableAccess_,
										ScratchIndexArrayAccessExpression.this.indexExpression_,
										ScratchIndexArrayAccessExpression.this.arrayStartIndex_,
										assingnedValueExpression.convertToAppExpression(ScratchIndexArrayAccessExpression.this.indexParseMark_),
										ScratchIndexArrayAccessExpression.this.indexParseMark_),StandardGTypes.VOID_TYPE,expressionError);
					} catch (ParsingException e) {
						e.updateError(expressionError);
					}
				}
				
				@Override
				public void setAppSpace(AppExpressionI assingnedValueExpression, GTypeI type, ErrorTarget expressionError) {
					GlitterCompileErrors.checkInvalidTypes(ScratchIndexArrayAccessExpression.this.componentType_, type, isMessy, expressionError, exectutionEnvironment);
					resultUser.setAppSpace(
							new ScratchIndexValueSetExpression(
									ScratchIndexArrayAccessExpression.this.callerObjectIndex_,
									ScratchIndexArrayAccessExpression.this.boundsChecked_,
									ScratchIndexArrayAccessExpression.this.variableAccess_,
									ScratchIndexArrayAccessExpression.this.indexExpression_,
									ScratchIndexArrayAccessExpression.this.arrayStartIndex_,
									assingnedValueExpression,
									ScratchIndexArrayAccessExpression.this.indexParseMark_),StandardGTypes.VOID_TYPE,expressionError);
				}
			};
		}
		/**
		 * Finalises the index once at compile time; the returned object reuses that compiled index
		 * each time it is evaluated.
		 */
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			final CompiledAppExpressionI indexExpression = this.indexExpression_.createAppExpressionFinal();
			return new CompiledAppExpressionI() {
				@Override
				public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment,AlgorithmCallback callback) throws AlgorithmHaltedException {
					// The index is computed first, then the element read gets the start index,
					// bounds flag, element blueprint type and index parse mark.
					BPItemI indexValue = indexExpression.calculateBlueprintValue(environment,callback);
					return ScratchIndexArrayAccessExpression.this.variableAccess_.createGetListElementBP(ScratchIndexArrayAccessExpression.this.callerObjectIndex_,indexValue,environment,ScratchIndexArrayAccessExpression.this.arrayStartIndex_,ScratchIndexArrayAccessExpression.this.boundsChecked_,ScratchIndexArrayAccessExpression.this.componentType_.toBlueprint(),ScratchIndexArrayAccessExpression.this.indexParseMark_);
				}
				
			};
		}
	}
	/**
	 * Statement for list[i] = value; both operands stay in app form until the statement is
	 * compiled.
	 */
	static final class ScratchIndexValueSetExpression extends AbstractGeneralExpression implements AppExpressionI {
		private final AppExpressionI indexExpression_;
		final int arrayIndexStart_;
		final ObjectIndex callerObjectIndex_;
		final boolean boundsChecked_;
		final CompileObjectMark indexMark_;
		private final AppExpressionI valueExpression_;
		final FileVariableAccessI variableAccess_;

		public ScratchIndexValueSetExpression(ObjectIndex callerObjectIndex, boolean boundsChecked, FileVariableAccessI variableAccess, AppExpressionI indexExpression, int arrayIndexStart, AppExpressionI valueExpression,CompileObjectMark indexMark) {
			this.callerObjectIndex_ = callerObjectIndex;
			this.boundsChecked_ = boundsChecked;
			this.variableAccess_ = variableAccess;
			this.indexExpression_ = indexExpression;
			this.valueExpression_ = valueExpression;
			this.arrayIndexStart_ = arrayIndexStart;
			this.indexMark_ = indexMark;
		}
		/**
		 * The index is finalised before the value, and both finalisations happen once, when the
		 * statement is compiled.
		 */
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			final CompiledAppExpressionI indexExpression = this.indexExpression_.createAppExpressionFinal();
			final CompiledAppExpressionI valueExpression = this.valueExpression_.createAppExpressionFinal();
			return new CompiledAppStatementI() {
				@Override
				public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
					// At execution the index is computed before the value, and then the set
					// command is added to the current immediate command set.
					BPItemI indexValue = indexExpression.calculateBlueprintValue(data,algorithmCallback);
					BPItemI assignedValue = valueExpression.calculateBlueprintValue(data,algorithmCallback);
					ScratchIndexValueSetExpression.this.variableAccess_.createSetListElementBP(data.getCurrentImmedateCommandSet(),ScratchIndexValueSetExpression.this.callerObjectIndex_,indexValue,assignedValue,ScratchIndexValueSetExpression.this.arrayIndexStart_,ScratchIndexValueSetExpression.this.boundsChecked_,ScratchIndexValueSetExpression.this.indexMark_,data);
				}
				
			};
		}
		/**
		 * An assignment has no value form, so asking for one always throws.
		 */
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			throw GlitterCompileErrors.createExpressionMustBeAStatement();
		}
	}
	/**
	 * Statement that clears the list; it reads nothing, so only the environment, the caller's
	 * object and the parse mark reach the list access.
	 */
	private static final class RemoveAllExpression extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI {
		private final FileVariableAccessI arrayVariableAccess_;
		private final ObjectIndex callerObjectIndex_;
		private final CompileObjectMark opParseMark_;
		public RemoveAllExpression(ObjectIndex callerObjectIndex, FileVariableAccessI variableAccess,CompileObjectMark opParseMark) {
			this.callerObjectIndex_ = callerObjectIndex;
			this.arrayVariableAccess_ = variableAccess;
			this.opParseMark_ = opParseMark;
		}
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			// The clear operation takes the runtime environment from the blueprint data, not the
			// data object itself.
			GRuntimeEnvironmentI environment = data.getEnvironment();
			this.arrayVariableAccess_.createClearListBP(data.getCurrentImmedateCommandSet(),this.callerObjectIndex_,environment,this.opParseMark_);
		}
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			return this;
		}
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			throw GlitterCompileErrors.createExpressionMustBeAStatement();
		}
	}
	/**
	 * Statement that deletes the last element; it holds no operands.
	 */
	private static final class RemoveLastFunction extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI {
		private final FileVariableAccessI arrayVariableAccess_;
		private final ObjectIndex callerObjectIndex_;
		private final CompileObjectMark opParseMark_;
		public RemoveLastFunction(ObjectIndex callerObjectIndex, FileVariableAccessI variableAccess,CompileObjectMark opParseMark) {
			this.callerObjectIndex_ = callerObjectIndex;
			this.arrayVariableAccess_ = variableAccess;
			this.opParseMark_ = opParseMark;
		}
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			// Adds the delete-last command to the current immediate command set with the call's
			// parse mark.
			this.arrayVariableAccess_.createDeleteLastListElementBP(data.getCurrentImmedateCommandSet(),this.callerObjectIndex_,data,this.opParseMark_);
		}
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			return this;
		}
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			throw GlitterCompileErrors.createExpressionMustBeAStatement();
		}
	}

	/**
	 * Statement that deletes the element at a script-numbered index; it has no value form.
	 */
	private static final class DeleteAtExpression extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI {
		private final FileVariableAccessI arrayVariableAccess_;
		private final CompiledAppExpressionI arrayIndexAccess_;
		private final int arrayStartIndex_;
		private final ObjectIndex callerObjectIndex_;
		private final CompileObjectMark indexMark_;
		private final boolean isSloppy_;
		public DeleteAtExpression(ObjectIndex callerObjectIndex, CompiledAppExpressionI indexAccess, int arrayStartIndex, boolean isSloppy, FileVariableAccessI variableAccess,CompileObjectMark indexMark) {
			this.callerObjectIndex_ = callerObjectIndex;
			this.arrayIndexAccess_ = indexAccess;
			this.arrayStartIndex_ = arrayStartIndex;
			this.isSloppy_ = isSloppy;
			this.arrayVariableAccess_ = variableAccess;
			this.indexMark_ = indexMark;
		}
		
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			return this;
		}
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			throw GlitterCompileErrors.createExpressionMustBeAStatement();
		}
		
		/**
		 * The index is computed into a blueprint item, and the delete command receives the start
		 * index and the inverted sloppy flag, which is true under strict compilation.
		 */
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			BPItemI indexValue = this.arrayIndexAccess_.calculateBlueprintValue(data,algorithmCallback);
			this.arrayVariableAccess_.createDeleteListElementBP(data.getCurrentImmedateCommandSet(),this.callerObjectIndex_,indexValue,this.arrayStartIndex_,!this.isSloppy_,this.indexMark_,data);
		}
	}
	/**
	 * Compiles removeAt(index); the index is requested by name or position 0 and must be INT.
	 */
	private static final void doDeleteFunction(ObjectIndex callerObjectIndex, FileVariableAccessI variableAccess, final int arrayStartIndex, ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
		try {
			FunctionArgumentValueAccessI.AppAccess indexAccess = arguments.requestAppArgument("index", 0, environment);
			if(indexAccess != null) {
				GTypeI indexType = indexAccess.getResultType();
				GlitterCompileErrors.checkInvalidTypes(StandardGTypes.INT_TYPE,indexType,indexAccess.getError(),environment);
				// The compiled index is used without a null check, with a parse mark from the
				// index argument.
				CompiledAppExpressionI indexExp = indexAccess.getResult().createAppExpressionFinal();
				target.setAppSpace(new DeleteAtExpression(callerObjectIndex,indexExp,arrayStartIndex,environment.isSloppy(), variableAccess,indexAccess.getError().createParseMark()), StandardGTypes.VOID_TYPE, functionError);
			}
			
		} catch (ParsingException e) {
			// Any ParsingException here is reported through functionError, so the caller goes on
			// compiling.
			e.updateError(functionError);
		}
	}
	
	// Converts a script index into a zero-based one, folding constant integers directly
	private static final class IndexAdjustBuilder implements SB2ItemI.PrimitiveUser {
		/**
		 * Index as given in script numbering; used as is in the subtraction when it is not a
		 * constant integer.
		 */
		private final SB2ItemI indexValue_;
		private final  int arrayIndexStart_;
		/**
		 * Stays null until one of the PrimitiveUser callbacks has run.
		 */
		private SB2ItemI result_;
		public IndexAdjustBuilder(SB2ItemI indexValue,int arrayIndexStart) {
			this.indexValue_ = indexValue;
			this.arrayIndexStart_ = arrayIndexStart;
		}
		public SB2ItemI getResult() {
			return this.result_;
		}
		/**
		 * A constant index is adjusted at build time: with arrayIndexStart_ 1 and value 3 the
		 * result is IntExp(3 - 2) = IntExp(1).
		 */
		@Override
		public void itemIsInt(long value) {
			this.result_ = new SB2ItemI.IntExp(value-(this.arrayIndexStart_+1));
		} 
		/**
		 * Strings, doubles, booleans and non-primitive items all take the same runtime-subtraction
		 * path.
		 */
		@Override
		public void itemIsString(String value)  {
			this.itemIsNotInt();
		}
		@Override
		public void itemIsDouble(double value)  {
			this.itemIsNotInt();
		}
		@Override
		public void itemIsBoolean(boolean value)  {
			this.itemIsNotInt();
		}
		@Override
		public void itemIsNotPrimitive() {
			this.itemIsNotInt();
		}
		/**
		 * Builds a "-" block that subtracts arrayIndexStart_ + 1 from the index when the program
		 * runs, the same amount the constant path subtracts.
		 */
		private final void itemIsNotInt() {
			this.result_ = new SB2TupleBlock("-",false,this.indexValue_,new SB2ItemI.IntExp(this.arrayIndexStart_+1));
		}
	}
	/**
	 * INT-valued expression giving an item's position in the list; it is already in compiled form.
	 */
	private static final class IndexOfExpression extends AbstractAppExpression  implements CompiledAppExpressionI, AppExpressionI {
		private final CompiledAppExpressionI itemValueAccess_;
		private final FileVariableAccessI arrayVariableAccess_;
		private final int arrayStartIndex_;
		private final ObjectIndex callerObjectIndex_;
		public IndexOfExpression(ObjectIndex callerObjectIndex, CompiledAppExpressionI itemValueAccess,int arrayStartIndex,FileVariableAccessI variableAccess) {
			this.callerObjectIndex_ = callerObjectIndex;
			this.itemValueAccess_ = itemValueAccess;
			this.arrayStartIndex_ = arrayStartIndex;
			this.arrayVariableAccess_ = variableAccess;
		}
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment,AlgorithmCallback callback) throws AlgorithmHaltedException {
			BPItemI itemValue = this.itemValueAccess_.calculateBlueprintValue(environment,callback);
			return this.arrayVariableAccess_.createIndexOfListElementBP(this.callerObjectIndex_,itemValue,this.arrayStartIndex_,environment);
		}
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
	}
	
}
