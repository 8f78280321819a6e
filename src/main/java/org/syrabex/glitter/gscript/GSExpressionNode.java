/*
 * Holds one expression slot for the parser. The parser calls one of the create methods, which
 * builds a concrete expression at the reported source position, stores it as this node's
 * expression and returns it, so the parser can fill its sub-expressions into child nodes.
 * Compilation then runs two passes over the stored expression: resolutionPass first, then
 * buildPass or buildPassRootStatement, each passing results into an ExpressionTargetI callback
 * that picks macro space, app space or a primitive form. Errors point at the most recently stored
 * expression, or at the node's base position when none is stored. Variable and array references
 * also install a handler, so assignment and method-call notices sent to the node reach the
 * reference.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.VariableReferencePeer;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledGeneralExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.GeneralMacroValueAccessI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.gscript.unifunc.GSNegativeExpression;
import org.syrabex.glitter.gscript.unifunc.GSNotExpression;
import org.syrabex.glitter.script.GSExpressionEndpointI;
import org.syrabex.glitter.script.VariableReferenceBlock;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.RootExpressionI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.primitive.BooleanPrimitiveExpression;
import org.syrabex.glitter.script.primitive.CompiledBooleanPrimitive;
import org.syrabex.glitter.script.primitive.CompiledDoublePrimitive;
import org.syrabex.glitter.script.primitive.CompiledIntPrimitive;
import org.syrabex.glitter.script.primitive.CompiledStringPrimitive;
import org.syrabex.glitter.script.util.MacroOnlyExpressionTarget;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.GRuntimeValue;

public class GSExpressionNode implements JExpressionPeer.Indirect {
	/**
	 * Position used while no expression is stored, and the origin from which each create method
	 * derives its adjusted position via createAdjusted.
	 */
	private final ErrorOutput				baseError_;
	/**
	 * Expression from the latest create call; it is null until the parser calls one, and each
	 * later create call replaces it.
	 */
	private GSExpressionI					builtExpressionX_;
	/**
	 * Position of the stored expression, which getBestError prefers over baseError_; it is null
	 * until an expression is stored.
	 */
	private ErrorOutput						bestErrorSoFar_;
	/**
	 * Passed unchanged to every child expression and child node built here, so a whole expression
	 * tree shares one space user.
	 */
	private final GSSettledExecutionSpaceUser	spaceUser_;
	/**
	 * Set only for variable and array references, through setExpressionInterestedInBeingAssigned;
	 * while it is null the inform methods do nothing.
	 */
	private GSAssignmentTargetInterestedI	assignmentTargetHandlerMaybeNull_;
	/**
	 * Handed to every child expression and node, so nested expressions compile for the same
	 * execution space as their parent.
	 */
	private final GExecutionSpaceType		myExecutionSpace_;

	/**
	 * Uses GSSettledExecutionSpaceUser.NO_ACTION as the space user and is otherwise identical to
	 * the three-argument constructor.
	 */
	public GSExpressionNode(ErrorOutput baseError,
			GExecutionSpaceType myExecutionSpace) {
		this(GSSettledExecutionSpaceUser.NO_ACTION, baseError,
				myExecutionSpace);
	}

	public GSExpressionNode(GSSettledExecutionSpaceUser spaceUser,
			ErrorOutput baseError, GExecutionSpaceType myExecutionSpace) {
		spaceUser_ = spaceUser;
		baseError_ = baseError;
		myExecutionSpace_ = myExecutionSpace;
		bestErrorSoFar_ = null;
	}

	/**
	 * Each inform method forwards to the assignment handler if one is set. For a variable
	 * reference the handler is installed only when the reference peer's end() runs, so notices
	 * sent before that are not passed on to it.
	 */
	public final void informBeingAssignedAppValueBeforeBuildPass() {
		if (assignmentTargetHandlerMaybeNull_ != null) {
			assignmentTargetHandlerMaybeNull_
			.informBeingAssignedAppValueBeforeBuildPass();
		}
	}

	/**
	 * Forwards to the handler's informBeinAssignedInAppSpaceBuildPass; the node and the handler
	 * interface use different method names for this notice.
	 */
	public final void informBeingUsedAsAppAssignmentBeforeBuildPass(
			GExecutionSpaceType assignmentExecutionSpace) {
		if (assignmentTargetHandlerMaybeNull_ != null) {
			assignmentTargetHandlerMaybeNull_
			.informBeinAssignedInAppSpaceBuildPass(assignmentExecutionSpace);
		}
	}

	public final void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {
		if (assignmentTargetHandlerMaybeNull_ != null) {
			assignmentTargetHandlerMaybeNull_
			.informBeingAssignedBeforeBuildPass(scope);
		}
	}

	/**
	 * Passes the assigned instance variable's name and scope on to the handler, if one is set.
	 */
	public void informInstanceVariableAssignedBeforeBuildPass(
			String variableName, MacroExScopeMark scope) {
		if (assignmentTargetHandlerMaybeNull_ != null) {
			assignmentTargetHandlerMaybeNull_
			.informInstanceVariableAssigned(variableName, scope);
		}
	}

	/**
	 * A method called on this expression is reported to the handler; for a variable reference the
	 * handler passes it on to its VariableReferenceBlock.
	 */
	public final void informMethodCalledBeforeBuildPass(String methodName,
			MacroExScopeMark scope) {
		if (assignmentTargetHandlerMaybeNull_ != null) {
			assignmentTargetHandlerMaybeNull_.informMethodCalled(methodName,
					scope);
		}
	}

	@Override
	public String toString() {
		if (builtExpressionX_ == null) {
			return "[[NOT SET]]";
		} else {
			return String.valueOf(builtExpressionX_);
		}
	}

	/**
	 * Used by the create methods whose expressions take no assignment notices; it records the
	 * expression's own position for later error reports.
	 */
	private final void setExpression(GSExpressionI builtExpression,
			ErrorOutput error) {
		builtExpressionX_ = builtExpression;
		bestErrorSoFar_ = error;
	}

	/**
	 * Stores the expression together with the handler that the inform methods forward to; used for
	 * variable and array references.
	 */
	private final void setExpressionInterestedInBeingAssigned(
			GSExpressionI builtExpression,
			GSAssignmentTargetInterestedI assignmentHandler, ErrorOutput error) {
		builtExpressionX_ = builtExpression;
		assignmentTargetHandlerMaybeNull_ = assignmentHandler;
		bestErrorSoFar_ = error;
	}

	/**
	 * Once an expression is stored, its position is returned, so errors point at the operator,
	 * literal or keyword instead of the node's start.
	 */
	private final ErrorOutput getBestError() {
		if (bestErrorSoFar_ != null) {
			return bestErrorSoFar_;
		} else {
			return baseError_;
		}
	}

	/**
	 * Reports the requires-macro-space compile error at the best error position for this node.
	 */
	public void doRequiresMacroSpaceError() {
		GlitterCompileErrors.createRequiresMacroSpace().updateError(
				getBestError());
	}

	/**
	 * Returns null both when nothing was stored and when the stored expression fails to resolve,
	 * so callers treat null as a failed resolution.
	 */
	public GSExpressionResolvedI resolutionPass(
			ExpressionCompileEnvironmentI environment) {
		if (builtExpressionX_ != null) {
			return builtExpressionX_.resolutionPass(environment);
		} else {
			return null;
		}
	}

	/**
	 * Falls back to ANY_TYPE when nothing is stored. ExSpace, ArrayRef, ArrayValues and
	 * ErrorVariable throw a ParsingException here instead of giving a type.
	 */
	public GTypeI getEarlyTypeIfPossible() throws ParsingException {
		if (builtExpressionX_ != null) {
			return builtExpressionX_.getEarlyTypeIfPossible();
		} else {
			return StandardGTypes.ANY_TYPE;
		}
	}

	public void queryInstanceMethodExecutionSpace(String functionName,
			ExecutionSpaceToAppCatcher spaceCatcher) {
	}

	/**
	 * Builds the expression as a top-level statement, always asking for the macro version, and
	 * wraps the result with toRootLevel. If nothing valid reaches the macro-only target, or a
	 * ParsingException is thrown, the result is EMPTY_STATEMENT. An expression whose
	 * convertToMacroStatement throws, as the string and double literals here do, has its error
	 * reported at this node's best position.
	 */
	public RootLevelMacroStatementI buildPassRootStatement(
			GSExecutionEnvironmentI environment) {
		if (builtExpressionX_ != null) {
			try {
				GSExpressionEndpointI endPoint = builtExpressionX_
						.getAsExpressionEndpointAfterResolution();
				if (endPoint == null) {
					Debug.println(new Object[] { "GETTING END POINT BUT NULL:",
							builtExpressionX_.getExpressionDescription() });
				}
				// A fresh root-level target per call collects the macro expression the endpoint
				// produces and says whether a valid one arrived.
				MacroOnlyExpressionTarget macroOnly = MacroOnlyExpressionTarget
						.createAsRootLevel();
				endPoint.buildPass(macroOnly, true, environment);
				if (macroOnly.isFoundAndValid()) {
					return macroOnly.getExpression()
							.convertToMacroStatement().toRootLevel();
				} else {
					return RootLevelMacroStatementI.EMPTY_STATEMENT;
				}
			} catch (ParsingException e) {
				e.updateError(getBestError());
				return RootLevelMacroStatementI.EMPTY_STATEMENT;
			}
		} else {
			return RootLevelMacroStatementI.EMPTY_STATEMENT;
		}
	}

	/**
	 * The endpoint comes from getAsExpressionEndpointAfterResolution, so resolutionPass is
	 * expected to have run first. When nothing is stored, the target receives no callback at all.
	 */
	public void buildPass(ExpressionTargetI target,
			boolean useMacroVersionIfAvailable,
			GSExecutionEnvironmentI environment) {
		if (builtExpressionX_ != null) {
			try {

				GSExpressionEndpointI endPoint = builtExpressionX_
						.getAsExpressionEndpointAfterResolution();
				if (endPoint == null) {
					Debug.println(new Object[] { "GETTING END POINT BUT NULL:",
							builtExpressionX_.getExpressionDescription() });
				}
				endPoint.buildPass(target, useMacroVersionIfAvailable,
						environment);
			} catch (ParsingException e) {
				// Build errors are reported at the best position instead of being rethrown, so the
				// caller's target may simply receive nothing.
				e.updateError(getBestError());
			}
		}
	}

	@Override
	public JExpressionPeer.BracketedPatternPeer createBracketed() {
		return new JExpressionPeer.BracketedPatternPeer() {

			@Override
			public void end() {
			}

			@Override
			public JExpressionPeer.Indirect getJExpressionForBase() {
				return GSExpressionNode.this;
			}
		};
	}

	@Override
	public JExpressionPeer.ExSpaceRefPatternPeer createExSpaceRef(int keywordLine,
			int keywordCharacter) {
		ErrorOutput error = baseError_.createAdjusted(keywordLine,
				keywordCharacter);
		ExSpace result = new ExSpace(spaceUser_, error, myExecutionSpace_);
		setExpression(result, error);
		return result;
	}

	/**
	 * Yields, as a macro-space string, the kind of result its inner expression builds to, instead
	 * of the inner value itself.
	 */
	static final class ExSpace implements JExpressionPeer.ExSpaceRefPatternPeer,
	GSExpressionI, GSExpressionEndpointI, GSExpressionResolvedI {
		private final GSExpressionNode base_;
		/**
		 * Result of resolving the inner node; resolutionPass uses it only to test whether
		 * resolution succeeded.
		 */
		private GSExpressionResolvedI baseRsolved_;

		public ExSpace(GSSettledExecutionSpaceUser spaceUser,
				ErrorOutput error, GExecutionSpaceType mySpace) {
			// The inner node shares the outer node's space user and execution space, with errors
			// anchored at the keyword.
			base_ = new GSExpressionNode(spaceUser, error, mySpace);
		}

		@Override
		public GTypeI getEarlyTypeIfPossible() throws ParsingException {
			// Refuses early typing with a ParsingException, even though every callback in
			// buildPass yields STRING_TYPE.
			throw GlitterCompileErrors
			.createExpressionCannotProvideEarlyType();
		}

		@Override
		public void end() {
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForBase() {
			return base_;
		}

		@Override
		public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(
				String variableName) {
			return GeneralVariableSpaceAccessI.NULL_ACCESS;
		}

		@Override
		public GSExpressionResolvedI resolutionPass(
				ExpressionCompileEnvironmentI environment) {
			// A failed inner resolution is passed through as null. On success the ExSpace itself
			// serves as the resolved form and the endpoint.
			baseRsolved_ = base_.resolutionPass(environment);
			if (baseRsolved_ == null) {
				return baseRsolved_;
			} else {
				return this;
			}
		}

		@Override
		public GSExpressionEndpointI getAsExpressionEndpointAfterResolution()
				throws ParsingException {
			return this;
		}

		@Override
		public String getExpressionDescription() {
			return "ExSpace " + base_;
		}

		@Override
		public void buildPass(final ExpressionTargetI myTarget,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			// Yields the name of the execution space the base expression builds into, as a string
			base_.buildPass(new ExpressionTargetI() {
				// Each callback ignores the value it receives and delivers only a label, always
				// through myTarget.setMacroSpace at the callback's error position. For example,
				// the literal 2.5 builds through setMacroSpace and so gives "macro", while an
				// error variable builds through setIntegerPrimitive and gives "primitive int".
				@Override
				public void setMacroSpace(MacroExpressionI result,
						GTypeI type, ErrorTarget expressionError) {
					myTarget.setMacroSpace(
							new StringPrimitive("macro", expressionError),
							StandardGTypes.STRING_TYPE, expressionError);
				}

				@Override
				public void setAppSpace(AppExpressionI result,
						GTypeI type, ErrorTarget expressionError) {
					myTarget.setMacroSpace(new StringPrimitive("app",
							expressionError), StandardGTypes.STRING_TYPE,
							expressionError);
				}

				@Override
				public void setDynamicSpace(DynamicExpressionI result,
						GTypeI type, ErrorTarget expressionError) {
					myTarget.setMacroSpace(new StringPrimitive("dynamic",
							expressionError), StandardGTypes.STRING_TYPE,
							expressionError);
				}

				@Override
				public void setBooleanPrimitive(boolean value,
						ErrorTarget expressionError) {
					myTarget.setMacroSpace(new StringPrimitive(
							"primitive boolean", expressionError),
							StandardGTypes.STRING_TYPE, expressionError);
				}

				@Override
				public void setIntegerPrimitive(long value,
						ErrorTarget expressionError) {
					myTarget.setMacroSpace(new StringPrimitive(
							"primitive int", expressionError),
							StandardGTypes.STRING_TYPE, expressionError);
				}

			}, useMacroVersionIfAvailable, environment);

		}
	}

	/**
	 * Comparison and arithmetic creators differ only in the fixed operator symbol they hand to
	 * createBinary. The Top, 1 and 2 variants pass on the symbol the parser gives.
	 */
	@Override
	public JExpressionPeer.LessThanPatternPeer createLessThan(int symbolLine,
			int symbolCharacter) {
		ErrorOutput error = baseError_.createAdjusted(symbolLine,
				symbolCharacter);
		return createBinary("<", error);
	}

	@Override
	public JExpressionPeer.OpAssignOperationPatternPeer createOpAssignOperation(String symbol,
			int symbolLine, int symbolCharacter) {
		ErrorOutput error = baseError_.createAdjusted(symbolLine,
				symbolCharacter);
		// Op-assign operators get their own block type instead of a GSBinaryBlock, carrying the
		// parser's symbol as given.
		GSOpAssignBlock binary = new GSOpAssignBlock(symbol, spaceUser_,
				error, myExecutionSpace_);
		setExpression(binary, error);
		return binary;
	}

	@Override
	public JExpressionPeer.GreaterThanPatternPeer createGreaterThan(int symbolLine,
			int symbolCharacter) {
		ErrorOutput error = baseError_.createAdjusted(symbolLine,
				symbolCharacter);
		return createBinary(">", error);
	}

	/**
	 * Shared by every binary creator: builds the block at the operator's position and stores it as
	 * this node's expression, so later errors point at the operator.
	 */
	private final GSBinaryBlock createBinary(String symbol, ErrorOutput error) {
		GSBinaryBlock binary = new GSBinaryBlock(symbol, spaceUser_, error,
				myExecutionSpace_);
		setExpression(binary, error);
		return binary;
	}

	@Override
	public JExpressionPeer.BinaryTopPatternPeer createBinaryTop(String symbol, int symbolLine,
			int symbolCharacter) {
		ErrorOutput error = baseError_.createAdjusted(symbolLine,
				symbolCharacter);
		return createBinary(symbol, error);
	}

	@Override
	public JExpressionPeer.Binary1PatternPeer createBinary1(String symbol, int symbolLine,
			int symbolCharacter) {
		ErrorOutput error = baseError_.createAdjusted(symbolLine,
				symbolCharacter);
		return createBinary(symbol, error);
	}

	@Override
	public JExpressionPeer.Binary2PatternPeer createBinary2(String symbol, int symbolLine,
			int symbolCharacter) {
		ErrorOutput error = baseError_.createAdjusted(symbolLine,
				symbolCharacter);
		return createBinary(symbol, error);
	}

	@Override
	public JExpressionPeer.AdditionPatternPeer createAddition(int symbolLine,
			int symbolCharacter) {
		ErrorOutput error = baseError_.createAdjusted(symbolLine,
				symbolCharacter);
		return createBinary("+", error);
	}

	@Override
	public JExpressionPeer.SubtractionPatternPeer createSubtraction(int symbolLine,
			int symbolCharacter) {
		ErrorOutput error = baseError_.createAdjusted(symbolLine,
				symbolCharacter);
		return createBinary("-", error);
	}

	@Override
	public JExpressionPeer.MultiplicationPatternPeer createMultiplication(int symbolLine,
			int symbolCharacter) {
		ErrorOutput error = baseError_.createAdjusted(symbolLine,
				symbolCharacter);
		return createBinary("*", error);
	}

	@Override
	public JExpressionPeer.DividePatternPeer createDivide(int symbolLine, int symbolCharacter) {
		ErrorOutput error = baseError_.createAdjusted(symbolLine,
				symbolCharacter);
		return createBinary("/", error);
	}

	@Override
	public JExpressionPeer.ArrayPatternPeer createArray(int symbolLine, int symbolCharacter) {
		ErrorOutput error = baseError_.createAdjusted(symbolLine,
				symbolCharacter);
		// Starts empty; the parser adds one child node per element through
		// getJExpressionForValues.
		ArrayValues values = new ArrayValues(spaceUser_, error,
				myExecutionSpace_);
		setExpression(values, error);
		return values;
	}

	@Override
	public JExpressionPeer.NotPatternPeer createNot(int symbolLine, int symbolCharacter) {
		ErrorOutput error = baseError_.createAdjusted(symbolLine,
				symbolCharacter);
		GSNotExpression expression = new GSNotExpression(spaceUser_, error,
				myExecutionSpace_);
		setExpression(expression, error);
		return expression;
	}

	@Override
	public JExpressionPeer.NegativePatternPeer createNegative(int symbolLine,
			int symbolCharacter) {
		ErrorOutput error = baseError_.createAdjusted(symbolLine,
				symbolCharacter);
		GSNegativeExpression expression = new GSNegativeExpression(spaceUser_,
				error, myExecutionSpace_);
		setExpression(expression, error);
		return expression;
	}

	@Override
	public JExpressionPeer.FunctionCallPatternPeer createFunctionCall(String functionName,
			int functionNameLine, int functionNameCharacter) {
		// Errors for a call are anchored at the function name.
		ErrorOutput error = baseError_.createAdjusted(functionNameLine,
				functionNameCharacter);
		GSFunctionCallBlock call = new GSFunctionCallBlock(functionName,
				spaceUser_, error, myExecutionSpace_);
		setExpression(call, error);
		return call;
	}

	@Override
	public JExpressionPeer.NewObjectPatternPeer createNewObject(int keywordLine,
			int keywordCharacter, String objectName, int objectNameLine,
			int objectNameCharacter) {
		// Errors are anchored at the object name instead of the keyword position.
		ErrorOutput error = baseError_.createAdjusted(objectNameLine,
				objectNameCharacter);
		GSNewObjectCallBlock call = new GSNewObjectCallBlock(objectName,
				spaceUser_, error, myExecutionSpace_);
		setExpression(call, error);
		return call;
	}

	@Override
	public void createDouble(double value, int valueLine, int valueCharacter) {
		ErrorOutput error = baseError_.createAdjusted(valueLine, valueCharacter);
		setExpression(new DoublePrimitive(value, error), error);

	}

	/**
	 * The static factories build compiled primitives directly, bypassing the node's resolution and
	 * build passes.
	 */
	public static final CompiledGeneralExpressionI createDoubleExpression(
			double value, CompileObjectMark parseMarkOrNull) {
		return new org.syrabex.glitter.script.primitive.CompiledDoublePrimitive(
				value, parseMarkOrNull);
	}

	public static final CompiledGeneralExpressionI createIntExpression(
			long value, CompileObjectMark parseMarkOrNull) {
		return new org.syrabex.glitter.script.primitive.CompiledIntPrimitive(
				value, parseMarkOrNull);
	}

	public static final CompiledGeneralExpressionI createStringExpression(
			String value, CompileObjectMark parseMarkOrNull) {
		return new org.syrabex.glitter.script.primitive.CompiledStringPrimitive(
				value, parseMarkOrNull);
	}

	/**
	 * Unlike the other factories, this one takes no parse mark and gets its value from
	 * CompiledBooleanPrimitive.getPrimitive.
	 */
	public static final CompiledGeneralExpressionI createBooleanExpression(
			boolean value) {
		return org.syrabex.glitter.script.primitive.CompiledBooleanPrimitive
				.getPrimitive(value);
	}

	/**
	 * Double literal that serves as both a macro and an app expression. buildPass always offers it
	 * as macro space, and when an app form is needed convertToAppExpression returns this same
	 * object.
	 */
	private static final class DoublePrimitive extends
	AbstractGeneralExpression implements GSExpressionI,
	MacroExpressionI, GSExpressionEndpointI, AppExpressionI,
	RootExpressionI, GSExpressionResolvedI {
		private final double value_;
		private final ErrorOutput error_;

		public DoublePrimitive(double value, ErrorOutput error) {
			value_ = value;
			error_ = error;
		}

		@Override
		public GTypeI getEarlyTypeIfPossible() throws ParsingException {
			return StandardGTypes.DOUBLE_TYPE;
		}

		@Override
		public GSExpressionResolvedI resolutionPass(
				ExpressionCompileEnvironmentI environment) {
			// A literal needs no resolving, so it serves as its own resolved form.
			return this;
		}

		@Override
		public void buildPass(ExpressionTargetI target,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {
			target.setMacroSpace(this, StandardGTypes.DOUBLE_TYPE, error_);
		}

		@Override
		public CompiledMacroStatementI convertToMacroStatement()
				throws ParsingException {
			// A literal alone cannot be a statement, so both statement conversions throw the
			// cannot-be-a-statement error.
			throw GlitterCompileErrors.createExpressionCannotBeAStatement();
		}

		@Override
		public GSExpressionEndpointI getAsExpressionEndpointAfterResolution()
				throws ParsingException {
			return this;
		}

		@Override
		public AppExpressionI convertToAppExpression(CompileObjectMark parseMark) {
			return this;
		}

		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement()
				throws ParsingException {
			throw GlitterCompileErrors.createExpressionCannotBeAStatement();
		}

		@Override
		public String getExpressionDescription() {
			return "Double=" + value_;
		}

		@Override
		public CompiledAppExpressionI createAppExpressionFinal() {
			// Each call creates a new compiled primitive with a parse mark taken from the
			// literal's position; the app and macro forms compile the same way.
			return new CompiledDoublePrimitive(value_, error_.createParseMark());
		}

		@Override
		public CompiledMacroExpressionI createMacroExpressionFinal() {
			return new CompiledDoublePrimitive(value_, error_.createParseMark());
		}

		@Override
		public GTypeI getType() {
			return StandardGTypes.DOUBLE_TYPE;
		}

	}

	@Override
	public void createInteger(long value, int valueLine, int valueCharacter) {
		ErrorOutput error = baseError_.createAdjusted(valueLine, valueCharacter);
		setExpression(new IntPrimitive(value, error), error);
	}

	@Override
	public void createErrorVariable(int keywordLine, int keywordCharacter,
			String variableName, int variableNameLine, int variableNameCharacter) {

		// The error is anchored at the keyword, not at the variable name.
		ErrorOutput error = baseError_
				.createAdjusted(keywordLine, keywordCharacter);
		setExpression(new ErrorVariable(variableName, error), error);
	}

	/**
	 * Empty base that only bundles GSExpressionI and GSExpressionEndpointI for IntPrimitive.
	 */
	private static abstract class AbstractPrimitiveExpression implements
	GSExpressionI, GSExpressionEndpointI {
	}

	/**
	 * Depending on a project setting, either fails resolution with an invalid-variable error
	 * naming the variable, or resolves and builds as the integer 0 with type ANY_TYPE.
	 */
	private static final class ErrorVariable implements GSExpressionI,
	GSExpressionEndpointI, RootExpressionI {
		private final String variableName_;
		private final ErrorOutput error_;

		public ErrorVariable(String variableName, ErrorOutput error) {
			variableName_ = variableName;
			error_ = error;
		}

		@Override
		public GTypeI getEarlyTypeIfPossible() throws ParsingException {
			throw GlitterCompileErrors
			.createExpressionCannotProvideEarlyType();
		}

		@Override
		public GSExpressionResolvedI resolutionPass(
				ExpressionCompileEnvironmentI environment) {
			// Returning null marks resolution as failed, and that null spreads upward: ArrayRef
			// and ArrayValues return null when any child does.
			if (environment.getProjectEnvironment().isCauseErrorOnErrorVars()) {
				GlitterCompileErrors.setIsInvalidVariablInImport(error_,
						variableName_);
				return null;
			} else {
				return GSExpressionResolvedI.SIMPLE;
			}
		}

		@Override
		public void buildPass(ExpressionTargetI target,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {
			// The value 0 reaches the target as an integer primitive, so the target decides how to
			// represent it, as it does for integer literals.
			target.setIntegerPrimitive(0, error_);
		}

		@Override
		public GSExpressionEndpointI getAsExpressionEndpointAfterResolution()
				throws ParsingException {
			return this;
		}

		@Override
		public String getExpressionDescription() {
			return "ErrorVariable(" + variableName_ + ")";
		}

		@Override
		public GTypeI getType() {
			return StandardGTypes.ANY_TYPE;
		}

	}

	/**
	 * Unlike DoublePrimitive, an integer literal is not itself a macro or app expression.
	 * buildPass hands the raw long to setIntegerPrimitive and leaves the representation to the
	 * target.
	 */
	public final class IntPrimitive extends AbstractPrimitiveExpression
	implements GSExpressionI, GSExpressionEndpointI, RootExpressionI {
		private final long value_;
		private final ErrorOutput error_;

		public IntPrimitive(long value, ErrorOutput error) {
			value_ = value;
			error_ = error;
		}

		@Override
		public GSExpressionResolvedI resolutionPass(
				ExpressionCompileEnvironmentI environment) {
			// Resolves to the shared SIMPLE marker instead of to itself.
			return GSExpressionResolvedI.SIMPLE;
		}

		@Override
		public GTypeI getEarlyTypeIfPossible() throws ParsingException {
			return StandardGTypes.INT_TYPE;
		}

		@Override
		public void buildPass(ExpressionTargetI target,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {
			target.setIntegerPrimitive(value_, error_);
		}

		@Override
		public GSExpressionEndpointI getAsExpressionEndpointAfterResolution()
				throws ParsingException {
			return this;
		}

		@Override
		public String getExpressionDescription() {
			return "Integer=" + value_;
		}

		@Override
		public GTypeI getType() {
			return StandardGTypes.INT_TYPE;
		}
	}

	@Override
	public void createString(String value, int valueLine, int valueCharacter) {
		ErrorOutput error = baseError_.createAdjusted(valueLine, valueCharacter);

		// The raw literal text goes through StringUtils.interpretString before it is stored;
		// getExpressionDescription re-encodes it with StringUtils.encodeString for display.
		setExpression(
				new StringPrimitive(StringUtils.interpretString(value), error),
				error);
	}

	/**
	 * String literal usable in both spaces, like DoublePrimitive. It can also be read directly as
	 * a macro value and can serve as the receiver of method calls.
	 */
	static final class StringPrimitive extends AbstractGeneralExpression
	implements GeneralMacroValueAccessI, GSExpressionI,
	GSExpressionEndpointI, MacroExpressionI, AppExpressionI,
	RootExpressionI {
		private final String value_;
		/**
		 * Held as an ErrorTarget, not an ErrorOutput, so ExSpace can build its labels from the
		 * ErrorTarget its callbacks receive.
		 */
		private final ErrorTarget error_;

		public StringPrimitive(String value, ErrorTarget error) {
			value_ = value;
			error_ = error;
		}

		@Override
		public GTypeI getEarlyTypeIfPossible() throws ParsingException {
			return StandardGTypes.STRING_TYPE;
		}

		@Override
		public GSExpressionResolvedI resolutionPass(
				ExpressionCompileEnvironmentI environment) {
			return GSExpressionResolvedI.SIMPLE;
		}

		@Override
		public void useAsInstanceMethodAccess(
				ExpressionTargetI methodCallTarget, String functionName,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GTypeI expressionResultType,
				GSExecutionEnvironmentI environment) throws ParsingException {
			// Method calls on a string literal go to STRING_TYPE's useAsInstanceMethodMacro, with
			// this literal as the receiver.
			this.getType().useAsInstanceMethodMacro(this, methodCallTarget,
					functionName, arguments, functionError,
					useMacroVersionIfAvailable, environment);
		}

		@Override
		public void buildPass(ExpressionTargetI target,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {
			target.setMacroSpace(this, StandardGTypes.STRING_TYPE, error_);

		}

		@Override
		public CompiledMacroStatementI convertToMacroStatement()
				throws ParsingException {
			throw GlitterCompileErrors.createExpressionCannotBeAStatement();
		}

		@Override
		public GSExpressionEndpointI getAsExpressionEndpointAfterResolution()
				throws ParsingException {
			return this;
		}

		@Override
		public AppExpressionI convertToAppExpression(CompileObjectMark parseMark) {
			return this;
		}

		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement()
				throws ParsingException {
			throw GlitterCompileErrors.createExpressionCannotBeAStatement();
		}

		@Override
		public String getExpressionDescription() {
			return "String=\"" + StringUtils.encodeString(value_) + "\"";
		}

		@Override
		public CompiledAppExpressionI createAppExpressionFinal() {
			return new CompiledStringPrimitive(value_, error_.createParseMark());
		}

		@Override
		public CompiledMacroExpressionI createMacroExpressionFinal() {
			return new CompiledStringPrimitive(value_, error_.createParseMark());
		}

		@Override
		public GTypeI getType() {
			return StandardGTypes.STRING_TYPE;
		}

		@Override
		public GRuntimeValue getMacroValue(GRuntimeEnvironmentI environment) {
			// Each call returns a fresh GRuntimeValue holding the string, tagged with a parse mark
			// from the literal's position.
			return new GRuntimeValue().setAsString(value_, error_
					.createParseMark());
		}
	}

	@Override
	public void createBoolean(boolean value, int valueLine, int valueCharacter) {
		ErrorOutput error = baseError_.createAdjusted(valueLine, valueCharacter);
		setExpression(new BooleanPrimitiveExpression(value, error), error);
	}

	@Override
	public JExpressionPeer.AssignmentPatternPeer createAssignment(int symbolLine,
			int symbolCharacter) {
		ErrorOutput error = baseError_.createAdjusted(symbolLine,
				symbolCharacter);
		// Plain and messy assignments share GSAssignment and differ only in the boolean second
		// argument: false here, true in createMessyAssignment.
		GSAssignment assignment = new GSAssignment(spaceUser_, false, error,
				myExecutionSpace_);
		setExpression(assignment, error);
		return assignment;
	}

	@Override
	public JExpressionPeer.MessyAssignmentPatternPeer createMessyAssignment(int symbolLine,
			int symbolCharacter) {
		ErrorOutput error = baseError_.createAdjusted(symbolLine,
				symbolCharacter);
		GSAssignment assignment = new GSAssignment(spaceUser_, true, error,
				myExecutionSpace_);
		setExpression(assignment, error);
		return assignment;
	}

	/**
	 * Unlike the other creators, nothing is stored yet. The reference block is filled by the
	 * parser and becomes this node's expression only when the returned peer's end() runs.
	 */
	@Override
	public JExpressionPeer.VariableRefPatternPeer createVariableRef() {

		// The parser supplies no coordinates for a reference, so the block starts from the node's
		// base position.
		final VariableReferenceBlock refBlock = new VariableReferenceBlock(
				spaceUser_, baseError_, myExecutionSpace_);

		// Forwards each notice one-to-one to the reference block; end() installs it as the node's
		// handler together with the block.
		GSAssignmentTargetInterestedI assignmentHandler = new GSAssignmentTargetInterestedI() {

			@Override
			public void informBeingAssignedAppValueBeforeBuildPass() {
				refBlock.informBeingAssignedAppValueBeforeBuildPass();
			}

			@Override
			public void informMethodCalled(String methodName,
					MacroExScopeMark scope) {
				refBlock.informMethodCalled(methodName, scope);
			}

			@Override
			public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {
				refBlock.informBeingAssignedBeforeBuildPass(scope);
			}

			@Override
			public void informBeinAssignedInAppSpaceBuildPass(
					GExecutionSpaceType assignmentExecutionSpace) {
				refBlock.informBeinAssignedInAppSpaceBuildPass(assignmentExecutionSpace);
			}

			@Override
			public void informInstanceVariableAssigned(String variableName,
					MacroExScopeMark scope) {
				refBlock.informInstanceVariableAssigned(variableName, scope);
			}
		};

		return new JExpressionPeer.VariableRefPatternPeer() {

			@Override
			public void end() {
				// Reads refBlock's best error at the end of parsing, so later errors point at the
				// reference itself. Until this runs the node has no expression, and buildPass does
				// nothing.
				setExpressionInterestedInBeingAssigned(refBlock,
						assignmentHandler, refBlock.getBestError());
			}

			@Override
			public VariableReferencePeer.Indirect getVariableReferenceForBase() {
				return refBlock;
			}
		};
	}

	@Override
	public JExpressionPeer.ArrayRefPatternPeer createArrayRef(int arrayMarkLine,
			int arrayMarkCharacter) {
		ErrorOutput arrayMarkError = baseError_.createAdjusted(arrayMarkLine,
				arrayMarkCharacter);
		// The ArrayRef is stored both as the expression and as its own assignment handler; this
		// form is bounds-checked.
		ArrayRef result = new ArrayRef(true, arrayMarkError, this);
		setExpressionInterestedInBeingAssigned(result, result, arrayMarkError);
		return result;
	}

	@Override
	public JExpressionPeer.ArrayRefNoBoundsPatternPeer createArrayRefNoBounds(
			int arrayMarkLine, int arrayMarkCharacter) {
		ErrorOutput arrayMarkError = baseError_.createAdjusted(arrayMarkLine,
				arrayMarkCharacter);

		// Same as createArrayRef but with boundsChecked false, which matters only on the app-space
		// build path.
		ArrayRef result = new ArrayRef(false, arrayMarkError, this);
		setExpressionInterestedInBeingAssigned(result, result, arrayMarkError);

		return result;
	}

	/**
	 * Indexing expression with separate child nodes for the array and the index. Assignment
	 * notices it receives as a handler go on to the base node, so assigning to an element reaches
	 * the reference underneath.
	 */
	static final class ArrayRef implements GSExpressionResolvedI,
	JExpressionPeer.ArrayRefPatternPeer, JExpressionPeer.ArrayRefNoBoundsPatternPeer,
	GSExpressionI, GSAssignmentTargetInterestedI,
	GSExpressionEndpointI {
		final ErrorOutput arrayMarkError_;
		private final GSExpressionNode parent_;
		private final GSExpressionNode baseExpression_;
		final GSExpressionNode indexExpression_;
		final boolean boundsChecked_;
		private GSExpressionResolvedI indexResovled_;
		private GSExpressionResolvedI baseResolved_;

		public ArrayRef(boolean boundsChecked, ErrorOutput arrayMarkError,
				GSExpressionNode parent) {

			boundsChecked_ = boundsChecked;
			arrayMarkError_ = arrayMarkError;
			parent_ = parent;

			// Both children use the array mark as their base position, so errors in an unfilled
			// base or index point at the brackets.
			baseExpression_ = new GSExpressionNode(parent.spaceUser_,
					arrayMarkError, parent.myExecutionSpace_);

			indexExpression_ = new GSExpressionNode(parent.spaceUser_,
					arrayMarkError, parent.myExecutionSpace_);

		}

		@Override
		public GTypeI getEarlyTypeIfPossible() throws ParsingException {
			throw GlitterCompileErrors
			.createExpressionCannotProvideEarlyType();
		}

		@Override
		public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(
				String variableName) {
			return GeneralVariableSpaceAccessI.NULL_ACCESS;
		}

		@Override
		public void informBeingAssignedAppValueBeforeBuildPass() {
			// Assigning an app value to an element is reported as an assignment to the base
			// expression.
			baseExpression_.informBeingAssignedAppValueBeforeBuildPass();
		}

		@Override
		public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {
			baseExpression_.informBeingAssignedBeforeBuildPass(scope);
		}

		@Override
		public GSExpressionResolvedI resolutionPass(
				ExpressionCompileEnvironmentI environment) {
			// Both children are resolved before either result is checked, so errors in the index
			// are still reported when the base fails.
			baseResolved_ = baseExpression_.resolutionPass(environment);
			indexResovled_ = indexExpression_.resolutionPass(environment);
			if (baseResolved_ != null && indexResovled_ != null) {
				return this;
			} else {
				return null;
			}
		}

		@Override
		public GSExpressionEndpointI getAsExpressionEndpointAfterResolution()
				throws ParsingException {
			return this;
		}

		@Override
		public void buildPass(final ExpressionTargetI target,
				final boolean useMacroVersionIfAvailable,
				final GSExecutionEnvironmentI environment) {
			// The base is built first, and the space it lands in decides how the index is built. A
			// macro-space base supplies a macro array-reference target, and an app-space base
			// supplies a scratch one that carries the bounds flag; each wraps the outer target.
			// The index is then built into it, so the combined access reaches target.
			baseExpression_.buildPass(new AbstractGeneralExpressionTarget() {

				@Override
				public void setMacroSpace(MacroExpressionI result,
						GTypeI type, ErrorTarget expressionError) {
					try {
						indexExpression_.buildPass(result.useArrayReferenceTargetMacro(target, environment),
								useMacroVersionIfAvailable,environment);
					} catch (ParsingException e) {
						// If the array-reference target cannot be obtained, the error is reported
						// at the array mark and the index is not built.
						e.updateError(arrayMarkError_);
					}

				}

				@Override
				public void setAppSpace(AppExpressionI result,
						GTypeI type, ErrorTarget expressionError) {
					try {
						indexExpression_.buildPass(
								result.useArrayReferenceTargetScratch(
										boundsChecked_, target,environment),
										useMacroVersionIfAvailable,environment);
					} catch (ParsingException e) {
						e.updateError(arrayMarkError_);
					}

				}

			}, useMacroVersionIfAvailable,environment);
		}

		@Override
		public String getExpressionDescription() {
			// Uses each child's toString, so an unfilled part shows as [[NOT SET]].
			return baseExpression_.toString() + "["
					+ indexExpression_.toString() + "]";
		}

		@Override
		public void end() {

		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForBase() {
			return baseExpression_;
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForIndex() {
			return indexExpression_;
		}

		@Override
		public void informMethodCalled(String methodName,
				MacroExScopeMark myScope) {
			Debug.println(new Object[] { "METHOD NAME:", methodName, "  ",
					baseExpression_.getBestError().getSummary() });
			Debug.finishMeMarker();
		}

		@Override
		public void informInstanceVariableAssigned(String variableName,
				MacroExScopeMark scope) {
		}

		@Override
		public void informBeinAssignedInAppSpaceBuildPass(
				GExecutionSpaceType assignmentExecutionSpace) {
			// An element assignment in app space marks the base expression as being used as an app
			// assignment.
			baseExpression_.informBeingUsedAsAppAssignmentBeforeBuildPass(assignmentExecutionSpace);
		}

	}

	/**
	 * Array literal whose element nodes the parser creates on demand. The elements are resolved
	 * together, then built through a ValueListCatcher that combines them into one macro-space or
	 * app-space array expression.
	 */
	private static final class ArrayValues implements GSExpressionI,
	GSExpressionEndpointI, JExpressionPeer.ArrayPatternPeer,
	GSExpressionResolvedI {
		/**
		 * Element nodes in source order; an element's position in this list becomes its array
		 * index.
		 */
		private final SimpleVector<GSExpressionNode> values_ = new SimpleVector<GSExpressionNode>();

		private final ErrorOutput error_;

		private final GExecutionSpaceType spaceType_;

		private final GSSettledExecutionSpaceUser spaceUser_;

		/**
		 * Resolved form of each element by index; resolutionPass uses it only to detect a null,
		 * meaning a failed element.
		 */
		private GSExpressionResolvedI[] resolvedValues_;

		public ArrayValues(GSSettledExecutionSpaceUser spaceUser,
				ErrorOutput error, GExecutionSpaceType spaceType) {
			spaceUser_ = spaceUser;
			error_ = error;
			spaceType_ = spaceType;
		}

		@Override
		public GTypeI getEarlyTypeIfPossible() throws ParsingException {
			throw GlitterCompileErrors
			.createExpressionCannotProvideEarlyType();
		}

		@Override
		public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(
				String variableName) {
			return GeneralVariableSpaceAccessI.NULL_ACCESS;
		}

		@Override
		public void end() {
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForValues() {
			// Each call appends a new empty element node and returns it for the parser to fill, so
			// the call order sets the element order.
			GSExpressionNode node = new GSExpressionNode(spaceUser_, error_,
					spaceType_);
			values_.addElement(node);
			return node;
		}

		private final ValueListCatcher createValueCatcher(
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			// Builds every element into one catcher and moves its current index before each build,
			// so each element's callback lands in its own slot. For three elements, slots 0, 1 and
			// 2 are filled in turn.
			int size = values_.size();

			ValueListCatcher buildCatcher = new ValueListCatcher(size);

			for (int i = 0; i < size; i++) {
				buildCatcher.setCurrentIndex(i);
				values_.get(i).buildPass(buildCatcher,
						useMacroVersionIfAvailable, environment);

			}

			return buildCatcher;
		}

		@Override
		public void buildPass(ExpressionTargetI target,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {
			ValueListCatcher buildCatcher = createValueCatcher(
					useMacroVersionIfAvailable, environment);

			// If any element failed to reach the catcher, finishBuild emits nothing, and target
			// receives no callback.
			buildCatcher.finishBuild(target, useMacroVersionIfAvailable, error_);

		}

		@Override
		public GSExpressionResolvedI resolutionPass(
				ExpressionCompileEnvironmentI environment) {
			int size = values_.size();
			resolvedValues_ = new GSExpressionResolvedI[size];
			boolean valid = true;

			// All elements are resolved even after a failure, so every element's errors get
			// reported.
			for (int i = 0; i < size; i++) {
				GSExpressionNode node = values_.get(i);
				resolvedValues_[i] = node.resolutionPass(environment);
				if (resolvedValues_[i] == null) {
					valid = false;
				}

			}

			if (valid) {
				return this;
			} else {
				return null;
			}

		}

		@Override
		public GSExpressionEndpointI getAsExpressionEndpointAfterResolution()
				throws ParsingException {
			return this;
		}

		@Override
		public String getExpressionDescription() {
			return "{ARRAY VALUES}";
		}

	}

	/**
	 * Compiled macro array. Evaluation creates a new array with one component per element and
	 * computes each element into its component.
	 */
	private static final class CompiledMacroArrayValues implements
	CompiledMacroExpressionI, GeneralMacroValueAccessI {
		private final CompiledMacroExpressionI[] finalExpressions_;
		private final GTypeI allType_;

		public CompiledMacroArrayValues(
				CompiledMacroExpressionI[] macroExpressions, GTypeI allType) {
			finalExpressions_ = macroExpressions;
			allType_ = allType;
		}

		@Override
		public GRuntimeValue calculateMacroValue(GRuntimeEnvironmentI environment) {
			GRuntimeValue result = new GRuntimeValue();
			calculateMacroValueInto(environment, result);
			return result;
		}

		@Override
		public void calculateMacroValueInto(GRuntimeEnvironmentI environment,
				GRuntimeValue target) {

			int length = finalExpressions_.length;

			target.setAsCreatedArray(length);

			// Elements are evaluated from the last index down to 0, so any side effects in the
			// elements happen in reverse source order.
			for (int i = length - 1; i >= 0; i--) {
				finalExpressions_[i].calculateMacroValueInto(environment,
						target.getComponent(i));
			}
		}

	}

	/**
	 * Macro-space array literal before compilation. Compiling it compiles each element and wraps
	 * the results in a CompiledMacroArrayValues carrying the same type.
	 */
	private static final class MacroArrayValues extends
	AbstractGeneralExpression implements MacroExpressionI {
		private final MacroExpressionI[] macroExpressions_;
		private final GTypeI allType_;

		public MacroArrayValues(MacroExpressionI[] macroExpressions, GTypeI allType) {
			macroExpressions_ = macroExpressions;
			allType_ = allType;
		}

		@Override
		public CompiledMacroExpressionI createMacroExpressionFinal()
				throws ParsingException {

			CompiledMacroExpressionI[] finalExpressions = new CompiledMacroExpressionI[macroExpressions_.length];
			for (int i = macroExpressions_.length - 1; i >= 0; i--) {
				finalExpressions[i] = macroExpressions_[i]
						.createMacroExpressionFinal();
			}

			return new CompiledMacroArrayValues(finalExpressions, allType_);
		}
	}

	/**
	 * App-space array literal that is also its own compiled form: createAppExpressionFinal fills
	 * finalExpressions_ and returns this object.
	 */
	private static final class ScratchArrayValues extends
	AbstractGeneralExpression implements AppExpressionI,
	CompiledAppExpressionI {
		private final AppExpressionI[] scratchExpressions_;
		private final CompiledAppExpressionI[] finalExpressions_;
		private final GTypeI baseType_;
		private final AppExpressionI[] macroExpressions_;
		private final GTypeI arrayType_;

		public ScratchArrayValues(AppExpressionI[] macroExpressions,
				GTypeI baseType, GTypeI arrayType) {
			macroExpressions_ = macroExpressions;
			// Both fields refer to the same element array passed to the constructor.
			scratchExpressions_ = macroExpressions;
			baseType_ = baseType;
			arrayType_ = arrayType;
			// The slots stay null until createAppExpressionFinal fills them, so that call has to
			// come before calculateBlueprintValue.
			finalExpressions_ = new CompiledAppExpressionI[macroExpressions.length];

		}

		@Override
		public BPItemI calculateBlueprintValue(
				ExecuteBlueprintGeneralData environment,
				AlgorithmCallback callback) throws AlgorithmHaltedException {

			BPItemI[] values = new BPItemI[finalExpressions_.length];

			// Computes each element's blueprint value from last to first, then builds one array
			// item from them in index order.
			for (int i = finalExpressions_.length - 1; i >= 0; i--) {
				values[i] = finalExpressions_[i].calculateBlueprintValue(
						environment, callback);

			}

			return StandardBPExpressions.createArray(values);
		}

		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement()
				throws ParsingException {
			throw GlitterCompileErrors.createExpressionCannotBeAStatement();
		}

		@Override
		public CompiledAppExpressionI createAppExpressionFinal()
				throws ParsingException {
			for (int i = scratchExpressions_.length - 1; i >= 0; i--) {
				finalExpressions_[i] = scratchExpressions_[i]
						.createAppExpressionFinal();
			}

			return this;
		}
	}

	/**
	 * Target that records, for each element slot, the type, the macro or app result and the error
	 * position delivered by that element's build. It also counts how many results arrived in each
	 * space.
	 */
	private static final class ValueListCatcher extends
	AbstractGeneralExpressionTarget implements
	ExpressionTargetI {
		private final MacroExpressionI[] macroExpressions_;
		private final AppExpressionI[] scratchExpressions_;
		private final GTypeI[] types_;
		private final ErrorTarget[] errors_;

		/**
		 * Slot written by the next setMacroSpace or setAppSpace call; ArrayValues sets it before
		 * each element's build.
		 */
		private int currentIndex_ = 0;

		private int numberOfScratchExpressions_ = 0;
		private int numberOfMacroExpressions_ = 0;

		public ValueListCatcher(int numberOfValues) {
			macroExpressions_ = new MacroExpressionI[numberOfValues];
			scratchExpressions_ = new AppExpressionI[numberOfValues];
			types_ = new GTypeI[numberOfValues];
			errors_ = new ErrorTarget[numberOfValues];
		}

		/**
		 * Returns the catcher's own array; it is used only when no element landed in app space, so
		 * every slot holds a macro expression.
		 */
		public MacroExpressionI[] finaliseMacroExpressions() {
			return macroExpressions_;
		}

		public AppExpressionI[] finaliseScratchExpressions()
				throws ParsingException {

			// Converts each macro-space element to app form, with a parse mark from that element's
			// own position, and keeps app elements in their slots. For elements macro, app, macro,
			// slots 0 and 2 are converted and slot 1 is reused.
			int length = macroExpressions_.length;

			for (int i = 0; i < length; i++) {
				if (macroExpressions_[i] != null) {
					scratchExpressions_[i] = macroExpressions_[i]
							.convertToAppExpression(errors_[i]
									.createParseMark());
				}

			}

			return scratchExpressions_;
		}

		public void finishBuild(ExpressionTargetI target,
				boolean useMacroVersionIfAvailable, ErrorOutput error) {
			// Emits nothing unless every element arrived. The element type is the common ancestor
			// of all element types, and the array type is its getArrayVersion(0). A single app
			// element moves the whole array into app space and converts the macro elements;
			// otherwise the array stays in macro space. Any ParsingException is reported at the
			// array literal's position instead of reaching the target.
			if (this.isAllBuilt()) {
				GTypeI baseType = getBestAllType();

				try {
					GTypeI arrayType = baseType.getArrayVersion(0);

					boolean isScratch = isScratchSet();

					if (isScratch) {

						try {
							target.setAppSpace(
									new ScratchArrayValues(
											finaliseScratchExpressions(),
											baseType, arrayType), arrayType,
											error);
						} catch (ParsingException e) {
							e.updateError(error);
						}
					} else {
						target.setMacroSpace(new MacroArrayValues(
								finaliseMacroExpressions(), arrayType),
								arrayType, error);
					}

				} catch (ParsingException e) {
					e.updateError(error);
				}

			}
		}

		/**
		 * Folds getCommonAncestor from the last type to the first: for types A, B, C the result is
		 * C's common ancestor with B, then that result's common ancestor with A. With no elements
		 * the result is EMPTY_ARRAY_TYPE.
		 */
		public GTypeI getBestAllType() {
			if (types_.length == 0) {
				return StandardGTypes.EMPTY_ARRAY_TYPE;
			} else {

				int currentTypeIndex = types_.length - 1;

				GTypeI currentType = types_[currentTypeIndex];
				currentTypeIndex--;

				while (currentTypeIndex >= 0) {
					GTypeI nextType = types_[currentTypeIndex];

					currentType = currentType.getCommonAncestor(nextType);
					currentTypeIndex--;
				}

				return currentType;
			}

		}

		public boolean isAllBuilt() {
			// Compares the number of deliveries with the slot count. An element that failed to
			// build delivers nothing, so the sum falls short and no array is built.
			if (numberOfMacroExpressions_ + numberOfScratchExpressions_ == types_.length) {
				return true;
			} else {
				return false;
			}
		}

		public boolean isScratchSet() {
			// True as soon as one element came from app space, which sends the whole array into
			// app space.
			if (numberOfScratchExpressions_ > 0) {
				return true;
			} else {
				return false;
			}
		}

		public void setCurrentIndex(int index) {
			currentIndex_ = index;
		}

		@Override
		public void setMacroSpace(MacroExpressionI result, GTypeI type,
				ErrorTarget expressionError) {
			types_[currentIndex_] = type;
			macroExpressions_[currentIndex_] = result;
			errors_[currentIndex_] = expressionError;
			numberOfMacroExpressions_++;

		}

		@Override
		public void setAppSpace(AppExpressionI result, GTypeI type,
				ErrorTarget expressionError) {
			types_[currentIndex_] = type;
			scratchExpressions_[currentIndex_] = result;
			errors_[currentIndex_] = expressionError;
			numberOfScratchExpressions_++;
		}
	}

	/**
	 * Notices a node passes on to a stored variable or array reference; implemented by the
	 * forwarder in createVariableRef and by ArrayRef.
	 */
	private static interface GSAssignmentTargetInterestedI {
		public void informBeingAssignedAppValueBeforeBuildPass();

		public void informMethodCalled(String methodName, MacroExScopeMark scope);

		public void informInstanceVariableAssigned(String variableName,
				MacroExScopeMark scope);

		public void informBeinAssignedInAppSpaceBuildPass(
				GExecutionSpaceType assignmentExecutionSpace);

		public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope);
	}
}
