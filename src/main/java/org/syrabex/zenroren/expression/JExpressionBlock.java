/*
 * Holds one parsed expression as a small tree of nodes and turns it into build-time expressions.
 * The parser fills it through the create methods, each of which installs one node; operands live
 * in nested JExpressionBlocks. resolutionPass must run before any build method, since it binds
 * names, functions and array access and makes sure a node exists. Each build method lets the node
 * offer its natural kind of value to a Collector, then takes that value, converts it, or reports
 * an error and uses the caller's default. Labels not placed yet stay delayed values, and
 * arithmetic on them stays delayed too.
 */
package org.syrabex.zenroren.expression;

import org.syrabex.zenroren.build.GeneralMemberAccessExpression;
import org.syrabex.zenroren.build.JBArrayLiteralBuilder;
import org.syrabex.zenroren.build.JBAssignmentTargetI;
import org.syrabex.zenroren.build.JBBooleanExpressionI;
import org.syrabex.zenroren.build.JBDelayedGeneralExpressionI;
import org.syrabex.zenroren.build.JBDoubleExpressionI;
import org.syrabex.zenroren.build.JBGeneralExpressionI;
import org.syrabex.zenroren.build.JBIntExpressionI;
import org.syrabex.zenroren.build.JBStatementI;
import org.syrabex.zenroren.build.JBStringExpressionI;
import org.syrabex.zenroren.build.JBTargetRuntimeIntExpressionBuilderI;
import org.syrabex.zenroren.build.JBTargetRuntimeStringExpressionBuilderI;
import org.syrabex.zenroren.compiling.BuildEnvironmentI;
import org.syrabex.zenroren.compiling.DesignBlockCompiling;
import org.syrabex.zenroren.compiling.JFunctionI;
import org.syrabex.zenroren.compiling.JMemberVariableI;
import org.syrabex.zenroren.compiling.JStructI;
import org.syrabex.zenroren.compiling.JVariableI;
import org.syrabex.zenroren.compiling.ResolutionEnvironmentI;
import org.syrabex.zenroren.cpu.CPUDetailsI;
import org.syrabex.zenroren.cpu.NoCPUSetDetails;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.zenroren.index.AvailabilityIndex;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.VariableReferencePeer;
import org.syrabex.zenroren.types.JGroupTypeI;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.zenroren.types.StandardJTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.GDelayedValue;
import org.syrabex.solar.language.GDelayedValueUser;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * One expression of a zenroren source. The parser creates it through JExpressionPeer.Indirect;
 * resolutionPass then finds the variables and functions it names, and the build methods turn it
 * into the build-time expression of the type the caller asks for. A build error is reported
 * where the expression stands and the caller's default is used instead.
 */
public final class JExpressionBlock implements JExpressionPeer.Indirect {

	/**
	 * Error output at the position the block was asked for; nodes adjust it to their own line and
	 * character.
	 */
	private final ErrorOutput error_;
	/**
	 * Passed to every nested block; VariableRef and FunctionCall use NoCPUSetDetails when it is
	 * null.
	 */
	private final CPUDetailsI cpu_;
	/**
	 * The single root node, set by the parser's create calls; null until one of them runs or
	 * resolutionPass installs a placeholder.
	 */
	private Node node_ = null;

	public JExpressionBlock(ErrorOutput error, CPUDetailsI cpu) {
		error_ = error;
		cpu_ = cpu;
	}

	// ------------------------------------------------------------------ passes and access

	public void resolutionPass(ResolutionEnvironmentI environment) {
		// Uses the environment's next availability index as the place for local-label lookups.
		resolutionPass(environment, environment.getNextAvailabilityIndex());
	}

	/**
	 * availability is where the expression stands among the statements, which decides the local
	 * labels it sees.
	 */
	public void resolutionPass(ResolutionEnvironmentI environment, AvailabilityIndex availability) {
		// With no node from the parser, reports the missing expression and installs an int node
		// that builds as DEFAULT_INT, so the build methods, which use node_ without a null check,
		// still get a value.
		if (node_ == null) {
			error_.generalSyntaxError("Expression expected");
			node_ = new Fixed(error_, StandardJTypes.INT_TYPE) {
				@Override
				void buildPref(BuildEnvironmentI environment, JExpressionTargetI target) {
					target.setIsIntExpression(StandardJExpressions.DEFAULT_INT);
				}
			};
		}
		node_.resolutionPass(environment, availability);
	}

	public CPUDetailsI getCPU() {
		return cpu_;
	}

	public JTypeI getExpressionTypePostResolution() {
		// Before any node exists the type is NOT_SET rather than an exception.
		return node_ == null ? StandardJTypes.NOT_SET : node_.getType();
	}

	public CompileObjectMark getParseMark() {
		// The mark points at the node's own position when there is a node.
		return getSpecificError().createParseMark();
	}

	/**
	 * The error output at the expression itself, or at the place it was asked for when the
	 * expression reported no position of its own.
	 */
	public ErrorOutput getSpecificError() {
		return node_ == null ? error_ : node_.error_;
	}

	/**
	 * A variable reference names a register only through the CPU's variables; anything else is
	 * handed to the target as a calculated value.
	 */
	public void requestAsRegister(BuildEnvironmentI environment, JRegisterTargetI target) {
		node_.requestAsRegister(environment, target);
	}

	public void buildPrefValueX(BuildEnvironmentI environment, JExpressionTargetI target) {
		// Lets the node hand its natural kind of value straight to the caller's target, with no
		// conversion and no default.
		node_.buildPref(environment, target);
	}

	public JBGeneralExpressionI buildGeneralValue(BuildEnvironmentI environment) {
		// general_ is null only when the node offered nothing or offered a register, so every
		// other kind, including strings, arrays and addresses, is returned as it is.
		final Collector c = collect(environment);
		if (c.general_ == null) {
			setCannotProvide(c, "value");
			return StandardJExpressions.NULL_EXPRESSION;
		}
		return c.general_;
	}

	public JBIntExpressionI buildIntValueX(BuildEnvironmentI environment, long defaultValue) {
		final Collector c = collect(environment);
		// An int is returned directly.
		if (c.int_ != null) {
			return c.int_;
		}
		// A double, an address or a general value converts through its general form, which the
		// Collector fills for every kind it holds; booleans, strings, arrays and records fall to
		// the error. For example 2.5 goes through createGeneralToInt, while true reports that an
		// int cannot be provided and returns createFixedInt(defaultValue).
		if (c.double_ != null || c.address_ != null || (c.general_ != null && c.kind_ == Collector.GENERAL)) {
			return StandardJExpressions.createGeneralToInt(c.general_);
		}
		setCannotProvide(c, "int");
		return StandardJExpressions.createFixedInt(defaultValue);
	}

	public JBDoubleExpressionI buildDoubleValueX(BuildEnvironmentI environment, double defaultValue) {
		final Collector c = collect(environment);
		if (c.double_ != null) {
			return c.double_;
		}
		if (c.int_ != null) {
			return c.int_.toDoubleExpression();
		}
		if (c.kind_ == Collector.GENERAL || c.address_ != null) {
			return StandardJExpressions.createGeneralToDouble(c.general_);
		}
		setCannotProvide(c, "double");
		return StandardJExpressions.createFixedDouble(defaultValue);
	}

	public JBBooleanExpressionI buildBooleanValueX(BuildEnvironmentI environment, boolean defaultValue) {
		final Collector c = collect(environment);
		// Only booleans and general values are accepted; an int such as 1 is not read as true but
		// reports the error and yields defaultValue.
		if (c.boolean_ != null) {
			return c.boolean_;
		}
		if (c.kind_ == Collector.GENERAL) {
			return StandardJExpressions.createGeneralToBoolean(c.general_);
		}
		setCannotProvide(c, "boolean");
		return JBBooleanExpressionI.getFixed(defaultValue);
	}

	public JBStringExpressionI buildStringValueX(BuildEnvironmentI environment, String defaultValue) {
		// Uses the string converter instead of a Collector, so each kind is turned into a string
		// by GeneralToStringConverter; a null result means nothing could be converted, and the
		// message is then the plain type error, also for registers.
		final StandardJExpressions.GeneralToStringConverter converter = new StandardJExpressions.GeneralToStringConverter();
		node_.buildPref(environment, converter);
		final JBStringExpressionI result = converter.getResult();
		if (result == null) {
			getSpecificError().cannotProvideTypeError("string");
			return StandardJExpressions.createFixedString(defaultValue);
		}
		return result;
	}

	/**
	 * An address may be a label not placed yet, so the value stays delayed until the byte store
	 * asks for it.
	 */
	public JBDelayedGeneralExpressionI buildAddressValue(BuildEnvironmentI environment) {
		final Collector c = collect(environment);
		if (c.address_ != null) {
			return c.address_;
		}
		// Ints, doubles and general values are wrapped as a delayed expression through their
		// general form; booleans, strings and other kinds report and give DEFAULT_DELAYED.
		if (c.int_ != null || c.double_ != null || c.kind_ == Collector.GENERAL) {
			return JBDelayedGeneralExpressionI.fromGeneralExpression(c.general_);
		}
		setCannotProvide(c, "address");
		return StandardJExpressions.DEFAULT_DELAYED;
	}

	public JBTargetRuntimeIntExpressionBuilderI buildTargetRuntimeXIntExpression(BuildEnvironmentI environment) {
		// A failed int build yields 0 here.
		return JBTargetRuntimeIntExpressionBuilderI.createFixed(buildIntValueX(environment, 0));
	}

	public JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeXStringExpression(BuildEnvironmentI environment) {
		// A failed string build yields the empty string.
		return JBTargetRuntimeStringExpressionBuilderI.createFixed(buildStringValueX(environment, ""));
	}

	/**
	 * The name when the expression is a plain variable reference, else null. Assignments use it
	 * to find their target.
	 */
	public JVariableI getVariableOrNull() {
		// variable_ starts as JVariableI.EMPTY and stays so for unresolved names and for member
		// references, so a VariableRef gives EMPTY here, never null, even when nothing was found.
		return node_ instanceof VariableRef ? ((VariableRef) node_).variable_ : null;
	}

	/**
	 * The member's field as an assignment target when the expression is a member reference
	 * (record.member), else null.
	 */
	public JBAssignmentTargetI buildMemberAssignmentTargetOrNull(BuildEnvironmentI environment) {
		// Only design-record fields qualify, those whose memberIndex_ was found in resolution;
		// members a type supplies go through buildMemberAssignmentOrNull instead.
		if (node_ instanceof VariableRef && ((VariableRef) node_).base_ != null && ((VariableRef) node_).memberIndex_ >= 0) {
			return JBAssignmentTargetI.createFromGeneral(((VariableRef) node_).buildMember(environment));
		}
		return null;
	}

	/**
	 * The assignment of value to a member its base's type gives (a struct field, p.x = value), or
	 * null when the expression is no such member. Struct fields take whole numbers.
	 */
	public JBStatementI buildMemberAssignmentOrNull(final BuildEnvironmentI environment, final JExpressionBlock value) {
		// Needs memberVariable_, which resolveMember sets only for bases that are not design
		// records.
		if (!(node_ instanceof VariableRef) || ((VariableRef) node_).memberVariable_ == null) {
			return null;
		}
		try {
			// The value source always builds the value as an int with default 0, whatever type the
			// member asks for, and its delayed form as an address, so a label placed later can
			// still be stored; errors in the value itself are reported at the value's position.
			return ((VariableRef) node_).memberVariable_.getAsAssignmentTarget().buildAssignmentAccessX(environment, new JExpressionValueSourceI() {
				@Override
				public JTypeI getDefaultValueType() {
					return value.getExpressionTypePostResolution();
				}

				@Override
				public JBGeneralExpressionI createValueExpression(JTypeI valueType) {
					return value.buildIntValueX(environment, 0);
				}

				@Override
				public JBDelayedGeneralExpressionI createDelayedValueExpression(JTypeI valueType) {
					return value.buildAddressValue(environment);
				}
			}, value.getSpecificError());
		}
		catch (ParsingException e) {
			// A failure of the member's assignment access is reported at this expression, and an
			// empty statement lets the caller carry on.
			e.updateError(getSpecificError());
			return JBStatementI.EMPTY_STATEMENT;
		}
	}

	public boolean isMemberReference() {
		// True for every base.member form, whether or not the member was found.
		return node_ instanceof VariableRef && ((VariableRef) node_).base_ != null;
	}

	public String getVariableNameOrNull() {
		// name_ stays null when the parser supplied no direct name.
		return node_ instanceof VariableRef ? ((VariableRef) node_).name_ : null;
	}

	private final Collector collect(BuildEnvironmentI environment) {
		// A fresh Collector per call, so its fields describe only what this node offers in this
		// build.
		final Collector c = new Collector();
		node_.buildPref(environment, c);
		return c;
	}

	private final void setCannotProvide(Collector c, String wanted) {
		// A register gets its own message, since the Collector marks a register by kind alone and
		// holds no value for it.
		if (c.kind_ == Collector.REGISTER) {
			getSpecificError().generalSemanticError("A register cannot be used as " + wanted + " value");
		}
		else {
			getSpecificError().cannotProvideTypeError(wanted);
		}
	}

	private final void setNode(Node node) {
		// A second node reports at the new node's position and then replaces the first, so the
		// last expression given is the one that is built.
		if (node_ != null) {
			node.error_.generalSyntaxError("Only one expression expected here");
		}
		node_ = node;
	}

	private final ErrorOutput at(int line, int character) {
		// Positions errors at the token; the block's own error_ is left as it was.
		return error_.createAdjusted(line, character);
	}

	// ------------------------------------------------------------------ JExpressionPeer.Indirect

	@Override
	public void createInteger(long value, int line, int character) {
		setNode(new IntValue(at(line, character), value));
	}

	@Override
	public void createHexInt(String digits, int line, int character) {
		// Long.parseLong reads the digits in base 16, so "1F" gives 31; digits whose value is past
		// Long.MAX_VALUE make it throw NumberFormatException.
		setNode(new IntValue(at(line, character), Long.parseLong(digits, 16)));
	}

	@Override
	public void createBinaryInt(String digits, int line, int character) {
		// Base 2, so "101" gives 5; the same range limit holds.
		setNode(new IntValue(at(line, character), Long.parseLong(digits, 2)));
	}

	@Override
	public void createDouble(final double value, int line, int character) {
		setNode(new Fixed(at(line, character), StandardJTypes.DOUBLE_TYPE) {
			@Override
			void buildPref(BuildEnvironmentI environment, JExpressionTargetI target) {
				target.setIsDoubleExpression(StandardJExpressions.createFixedDouble(value));
			}
		});
	}

	@Override
	public void createString(final String value, int line, int character) {
		setNode(new Fixed(at(line, character), StandardJTypes.STRING_TYPE) {
			@Override
			void buildPref(BuildEnvironmentI environment, JExpressionTargetI target) {
				target.setIsStringExpression(StandardJExpressions.createFixedString(value));
			}
		});
	}

	@Override
	public void createBoolean(final boolean value, int line, int character) {
		setNode(new Fixed(at(line, character), StandardJTypes.BOOLEAN_TYPE) {
			@Override
			void buildPref(BuildEnvironmentI environment, JExpressionTargetI target) {
				target.setIsBooleanExpression(JBBooleanExpressionI.getFixed(value));
			}
		});
	}

	@Override
	public JExpressionPeer.VariableRefPatternPeer createVariableRef() {
		// The reference starts at the block's position; createDirect or createIndirect moves its
		// error output to the name once the parser supplies it.
		final VariableRef ref = new VariableRef(error_, cpu_);
		setNode(ref);
		return ref;
	}

	@Override
	public void createLocalLabelRef(String name, int line, int character) {
		final VariableRef ref = new VariableRef(at(line, character), cpu_);
		ref.name_ = name;
		// Marks the name for lookup among local labels at the expression's availability, not among
		// variables and CPU names.
		ref.isLocalLabel_ = true;
		setNode(ref);
	}

	@Override
	public JExpressionPeer.BracketedPatternPeer createBracketed() {
		// Parentheses keep their own nested block, which the parser fills through
		// getJExpressionForBase.
		final Bracketed b = new Bracketed(error_, cpu_);
		setNode(b);
		return b;
	}

	@Override
	public JExpressionPeer.NotPatternPeer createNot(int line, int character) {
		// true selects logical not; createNegative passes false for arithmetic negation.
		final Unary u = new Unary(at(line, character), cpu_, true);
		setNode(u);
		return u;
	}

	@Override
	public JExpressionPeer.NegativePatternPeer createNegative(int line, int character) {
		final Unary u = new Unary(at(line, character), cpu_, false);
		setNode(u);
		return u;
	}

	@Override
	public JExpressionPeer.BinaryTopPatternPeer createBinaryTop(String operator, int line, int character) {
		// All precedence levels share one Binary node; operator is the token text and alone
		// decides how it is built.
		return binary(operator, line, character);
	}

	@Override
	public JExpressionPeer.Binary1PatternPeer createBinary1(String operator, int line, int character) {
		return binary(operator, line, character);
	}

	@Override
	public JExpressionPeer.Binary2PatternPeer createBinary2(String operator, int line, int character) {
		return binary(operator, line, character);
	}

	@Override
	public JExpressionPeer.LessThanPatternPeer createLessThan(int line, int character) {
		return binary("<", line, character);
	}

	@Override
	public JExpressionPeer.GreaterThanPatternPeer createGreaterThan(int line, int character) {
		return binary(">", line, character);
	}

	@Override
	public JExpressionPeer.AdditionPatternPeer createAddition(int line, int character) {
		return binary("+", line, character);
	}

	@Override
	public JExpressionPeer.SubtractionPatternPeer createSubtraction(int line, int character) {
		return binary("-", line, character);
	}

	@Override
	public JExpressionPeer.MultiplicationPatternPeer createMultiplication(int line, int character) {
		return binary("*", line, character);
	}

	@Override
	public JExpressionPeer.DividePatternPeer createDivide(int line, int character) {
		return binary("/", line, character);
	}

	private final Binary binary(String operator, int line, int character) {
		final Binary b = new Binary(at(line, character), cpu_, operator);
		setNode(b);
		return b;
	}

	@Override
	public JExpressionPeer.FunctionCallPatternPeer createFunctionCall(String name, int line, int character) {
		final FunctionCall call = new FunctionCall(at(line, character), cpu_, name);
		setNode(call);
		return call;
	}

	@Override
	public JExpressionPeer.OpAssignOperationPatternPeer createOpAssignOperation(String operator, int line, int character) {
		// Every assignment and increment form reports through unsupported and returns no peer.
		unsupported("Assignment inside an expression", line, character);
		return null;
	}

	@Override
	public JExpressionPeer.PostIncPatternPeer createPostInc(int line, int character) {
		unsupported("++ inside an expression", line, character);
		return null;
	}

	@Override
	public JExpressionPeer.PostDecPatternPeer createPostDec(int line, int character) {
		unsupported("-- inside an expression", line, character);
		return null;
	}

	@Override
	public JExpressionPeer.PreIncPatternPeer createPreInc(int line, int character) {
		unsupported("++ inside an expression", line, character);
		return null;
	}

	@Override
	public JExpressionPeer.PreDecPatternPeer createPreDec(int line, int character) {
		unsupported("-- inside an expression", line, character);
		return null;
	}

	@Override
	public JExpressionPeer.AssignmentPatternPeer createAssignment(int line, int character) {
		unsupported("Assignment inside an expression", line, character);
		return null;
	}

	@Override
	public JExpressionPeer.MessyAssignmentPatternPeer createMessyAssignment(int line, int character) {
		unsupported("Assignment inside an expression", line, character);
		return null;
	}

	@Override
	public JExpressionPeer.ArrayRefPatternPeer createArrayRef(int line, int character) {
		// The same ArrayRef node serves both a[i] and a[[i]].
		final ArrayRef ref = new ArrayRef(at(line, character), cpu_);
		setNode(ref);
		return ref;
	}

	/**
	 * a[[i]] reads the entry as a[i] does: the build has one array access, which grows the array
	 * when the index is past its end.
	 */
	@Override
	public JExpressionPeer.ArrayRefNoBoundsPatternPeer createArrayRefNoBounds(int line, int character) {
		final ArrayRef ref = new ArrayRef(at(line, character), cpu_);
		setNode(ref);
		return ref;
	}

	@Override
	public JExpressionPeer.ArrayPatternPeer createArray(int line, int character) {
		final ArrayLiteral array = new ArrayLiteral(at(line, character), cpu_);
		setNode(array);
		return array;
	}

	/**
	 * The parser drops a construct whose peer is null, so the error is what tells the user.
	 */
	private final void unsupported(String what, int line, int character) {
		// Reports at the construct's position and installs an int node, so the block still has a
		// node and builds as DEFAULT_INT.
		final ErrorOutput e = at(line, character);
		e.generalSemanticError(what + " is not supported here");
		setNode(new Fixed(e, StandardJTypes.INT_TYPE) {
			@Override
			void buildPref(BuildEnvironmentI environment, JExpressionTargetI target) {
				target.setIsIntExpression(StandardJExpressions.DEFAULT_INT);
			}
		});
	}

	// ------------------------------------------------------------------ nodes

	private abstract static class Node {
		/**
		 * Not final: VariableRef moves it to the name's position once the parser reports that.
		 */
		ErrorOutput error_;

		Node(ErrorOutput error) {
			error_ = error;
		}

		/**
		 * Binds names, functions and types; it runs before getType and buildPref give meaningful
		 * answers.
		 */
		abstract void resolutionPass(ResolutionEnvironmentI environment, AvailabilityIndex availability);

		abstract JTypeI getType();

		/**
		 * Hands the value to target in the kind this node produces; the nodes here each call one
		 * setIs method per build.
		 */
		abstract void buildPref(BuildEnvironmentI environment, JExpressionTargetI target);

		void requestAsRegister(BuildEnvironmentI environment, JRegisterTargetI target) {
			// The default reads the value through a Collector: any value with a general form
			// becomes a calculated register value, and a register or no value at all is reported
			// as expecting a register.
			final Collector c = new Collector();
			buildPref(environment, c);
			if (c.general_ != null) {
				target.setIsCalculated(c.general_);
			}
			else {
				JumbledErrors.setExpectingRegister(error_);
			}
		}

		/** The literal value when this is an int literal, for address offsets. */
		Long getFixedIntOrNull() {
			// Only IntValue and Bracketed return a value; every other node gives null.
			return null;
		}
	}

	private abstract static class Fixed extends Node {
		private final JTypeI type_;

		Fixed(ErrorOutput error, JTypeI type) {
			super(error);
			type_ = type;
		}

		/**
		 * Literals have nothing to bind.
		 */
		@Override
		void resolutionPass(ResolutionEnvironmentI environment, AvailabilityIndex availability) {
		}

		@Override
		JTypeI getType() {
			return type_;
		}
	}

	private static final class IntValue extends Fixed {
		private final long value_;

		IntValue(ErrorOutput error, long value) {
			super(error, StandardJTypes.INT_TYPE);
			value_ = value;
		}

		@Override
		void buildPref(BuildEnvironmentI environment, JExpressionTargetI target) {
			target.setIsIntExpression(StandardJExpressions.createFixedInt(value_));
		}

		@Override
		Long getFixedIntOrNull() {
			// Boxed, so callers can take null as "not a literal".
			return value_;
		}
	}

	/**
	 * A plain name: a CPU register or variable first, then the variables and labels in scope.
	 */
	private static final class VariableRef extends Node implements JExpressionPeer.VariableRefPatternPeer, VariableReferencePeer.Indirect {
		/**
		 * Set by createDirect or createLocalLabelRef; when it stays null, resolution does nothing
		 * and variable_ stays EMPTY.
		 */
		String name_ = null;
		boolean isLocalLabel_ = false;
		/**
		 * JVariableI.EMPTY until a name is found, so builds on an unresolved name still have an
		 * object to call.
		 */
		JVariableI variable_ = JVariableI.EMPTY;

		private final CPUDetailsI cpu_;

		VariableRef(ErrorOutput error, CPUDetailsI cpu) {
			super(error);
			// The CPU may be null; NoCPUSetDetails is used then, so lookups need no null check.
			cpu_ = cpu == null ? NoCPUSetDetails.INSTANCE : cpu;
		}

		@Override
		public void end() {
		}

		@Override
		public VariableReferencePeer.Indirect getVariableReferenceForBase() {
			// The base of a variable reference is this same node, so the parser's direct or
			// indirect name lands here.
			return this;
		}

		@Override
		public void createDirect(String name, int line, int character) {
			name_ = name;
			// From here on, errors and parse marks point at the name.
			error_ = error_.createAdjusted(line, character);
		}

		/**
		 * base.field: a member of a design record, read as the field of the record's object.
		 */
		@Override
		public VariableReferencePeer.IndirectPatternPeer createIndirect(String field, int line, int character) {
			// base.field: the field name is kept and a new block takes the base expression, which
			// the parser fills through the returned peer's getJExpressionForBase.
			error_ = error_.createAdjusted(line, character);
			member_ = field;
			base_ = new JExpressionBlock(error_, cpu_);
			return new VariableReferencePeer.IndirectPatternPeer() {
				@Override
				public void end() {
				}

				@Override
				public JExpressionPeer.Indirect getJExpressionForBase() {
					return base_;
				}
			};
		}

		/**
		 * Set only for base.field forms.
		 */
		String member_ = null;
		JExpressionBlock base_ = null;
		/**
		 * Field index in a design record, or -1 when the base is no record or has no such field.
		 */
		int memberIndex_ = -1;
		/**
		 * ANY_TYPE until a member is found.
		 */
		JTypeI memberType_ = StandardJTypes.ANY_TYPE;
		/** A member the base's type or member gives (struct fields, their value and address, an array's length). */
		JMemberVariableI memberVariable_ = null;

		private void resolveMember(ResolutionEnvironmentI environment, AvailabilityIndex availability) {
			// The base is resolved first, since the member lookup depends on its type.
			base_.resolutionPass(environment, availability);
			final JTypeI baseType = base_.getExpressionTypePostResolution();
			// Design records: the field is found by name and typed from the record; a record
			// without that field falls to the error below.
			if (baseType instanceof DesignBlockCompiling.DesignType && ((DesignBlockCompiling.DesignType) baseType).isRecord()) {
				final DesignBlockCompiling.DesignType record = (DesignBlockCompiling.DesignType) baseType;
				memberIndex_ = record.getMemberIndex(member_);
				if (memberIndex_ >= 0) {
					memberType_ = record.getMemberType(memberIndex_);
					return;
				}
			}
			else {
				// Other types: a base that is itself a type member chains through that member, as
				// in p.x.y; otherwise the base type supplies the member access, given a builder
				// that produces the base value at build time, wrapped by placed.
				final JMemberVariableI baseMember = base_.node_ instanceof VariableRef ? ((VariableRef) base_.node_).memberVariable_ : null;
				try {
					memberVariable_ = baseMember != null ? baseMember.resolveVariableMemberReference(member_, environment, cpu_, error_.createParseMark())
							: baseType.getMemberAccessOnBuild(member_, build -> placed(base_.buildGeneralValue(build)), cpu_, error_.createParseMark());
					memberType_ = memberVariable_.getVariableType();
					return;
				}
				catch (ParsingException e) {
					// Reported below, as for a design record.
				}
			}
			error_.generalSemanticError("Type " + baseType.getTypeName() + " has no member '" + member_ + "'");
		}

		/**
		 * A define's address, which the variable holds as a waiting value: a plain value once the
		 * label is placed, and until then the waiting value itself, so a field's address waits too.
		 */
		private static JBGeneralExpressionI placed(final JBGeneralExpressionI base) {
			return new JBGeneralExpressionI() {
				@Override
				public boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
					return base.isValueAvailable(environment, variables);
				}

				@Override
				public void getValueInto(RuntimeEnvironment environment, RuntimeVariableAccessI variables, final GRuntimeValue target) {
					// The callback copies the placed value into target.
					base.getValueAccess(environment, variables).requestDelayedValue(value -> value.copyTo(target, null));
				}

				@Override
				public GRuntimeValue getValueAccess(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
					final GRuntimeValue value = base.getValueAccess(environment, variables);
					// A value still waiting is returned itself, so the caller can wait on it too.
					if (value.getAsDelayedValueOrNull() != null && !value.getAsDelayedValueOrNull().isAvailable()) {
						return value;
					}
					// Otherwise a fresh value is filled through the callback with the base's
					// value.
					final GRuntimeValue result = new GRuntimeValue();
					value.requestDelayedValue(placedValue -> placedValue.copyTo(result, null));
					return result;
				}
			};
		}

		/** The member as a build expression; it is also the member's field itself, so it can be assigned. */
		GeneralMemberAccessExpression buildMember(BuildEnvironmentI environment) {
			// Reads field memberIndex_ of the base's value; memberType_ tells what the field
			// holds.
			return new GeneralMemberAccessExpression(base_.buildGeneralValue(environment), memberIndex_, member_, memberType_);
		}

		@Override
		void resolutionPass(ResolutionEnvironmentI environment, AvailabilityIndex availability) {
			// Member references resolve only the member; name_ is not looked up.
			if (base_ != null) {
				resolveMember(environment, availability);
				return;
			}
			if (name_ == null) {
				return;
			}
			try {
				// Local labels are looked up at the expression's availability, so the same name
				// can mean a different label at another statement.
				if (isLocalLabel_) {
					variable_ = environment.getLocalLabel(name_, availability);
					return;
				}
				// CPU names come first: a CPU variable hides a program variable of the same name.
				final JVariableI cpuVariable = cpu_.getCPUVariableQuiet(name_);
				variable_ = cpuVariable != null ? cpuVariable : environment.getVariable(name_);
			}
			catch (ParsingException e) {
				// A failed lookup leaves variable_ as EMPTY and is reported at the name.
				e.updateError(error_);
			}
		}

		@Override
		JTypeI getType() {
			return base_ != null ? memberType_ : variable_.getVariableType();
		}

		@Override
		void buildPref(BuildEnvironmentI environment, JExpressionTargetI target) {
			// A plain name leaves the build to the variable itself.
			if (base_ == null) {
				variable_.builtPrefValueX(environment, target, error_.createParseMark());
				return;
			}
			// Type-supplied members build through their JMemberVariableI; a failure is reported at
			// the name and DEFAULT_INT is offered.
			if (memberVariable_ != null) {
				try {
					memberVariable_.builtPrefValueX(environment, target, error_.createParseMark());
				}
				catch (ParsingException e) {
					e.updateError(error_);
					target.setIsIntExpression(StandardJExpressions.DEFAULT_INT);
				}
				return;
			}
			// An unknown record field was already reported in resolution; DEFAULT_INT keeps the
			// build going.
			if (memberIndex_ < 0) {
				target.setIsIntExpression(StandardJExpressions.DEFAULT_INT);
				return;
			}
			final GeneralMemberAccessExpression member = buildMember(environment);
			// The standard types are compared by identity and the record field is offered in the
			// matching kind; any other type that provides an int is offered as int, and everything
			// else as a general value.
			if (memberType_ == StandardJTypes.STRING_TYPE) {
				target.setIsStringExpression(member);
			}
			else if (memberType_ == StandardJTypes.ADDRESS_UINT_TYPE) {
				target.setIsAddressExpression(member);
			}
			else if (memberType_ == StandardJTypes.BOOLEAN_TYPE) {
				target.setIsBooleanExpression(member);
			}
			else if (memberType_ == StandardJTypes.DOUBLE_TYPE) {
				target.setIsDoubleExpression(member);
			}
			else if (memberType_.isProvidesInt()) {
				target.setIsIntExpression(member);
			}
			else {
				target.setIsGeneralExpression(member);
			}
		}

		@Override
		void requestAsRegister(BuildEnvironmentI environment, JRegisterTargetI target) {
			try {
				// A variable that cannot be a register throws, and the expression is then offered
				// as a calculated value through Node's default.
				variable_.buildAsRegister(environment, target);
			}
			catch (ParsingException e) {
				super.requestAsRegister(environment, target);
			}
		}
	}

	/**
	 * a[i]: an entry of an array, read through the array type's component access.
	 */
	private static final class ArrayRef extends Node implements JExpressionPeer.ArrayRefPatternPeer, JExpressionPeer.ArrayRefNoBoundsPatternPeer {
		private final CPUDetailsI cpu_;
		private JExpressionBlock base_;
		private JExpressionBlock index_;
		/**
		 * ArrayBuilderI.ERROR until the base type supplies component access, so getType and
		 * buildPref still work after a failure.
		 */
		private ArrayBuilderI access_ = ArrayBuilderI.ERROR;

		ArrayRef(ErrorOutput error, CPUDetailsI cpu) {
			super(error);
			cpu_ = cpu;
		}

		@Override
		public void end() {
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForBase() {
			// Base and index are new nested blocks that share this node's position.
			return base_ = new JExpressionBlock(error_, cpu_);
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForIndex() {
			return index_ = new JExpressionBlock(error_, cpu_);
		}

		@Override
		void resolutionPass(ResolutionEnvironmentI environment, AvailabilityIndex availability) {
			base_.resolutionPass(environment, availability);
			index_.resolutionPass(environment, availability);
			try {
				// The component access gets a builder for the base's value rather than a built
				// value, so it can build the base when it is built itself.
				access_ = base_.getExpressionTypePostResolution().getComponentAccess(base_::buildGeneralValue);
			}
			catch (ParsingException e) {
				// A base type without component access is reported here and access_ stays ERROR.
				e.updateError(error_);
			}
		}

		@Override
		JTypeI getType() {
			return access_.getComponentType();
		}

		@Override
		void buildPref(BuildEnvironmentI environment, JExpressionTargetI target) {
			try {
				// The index is always built as an int with default 0, so a double index converts
				// through its general form.
				access_.buildPrefValueX(environment, index_.buildIntValueX(environment, 0), target);
			}
			catch (ParsingException e) {
				e.updateError(error_);
				target.setIsIntExpression(StandardJExpressions.DEFAULT_INT);
			}
		}
	}

	/**
	 * {a, b, ...}: an array of the values; its type is the array of the widest value type.
	 */
	private static final class ArrayLiteral extends Node implements JExpressionPeer.ArrayPatternPeer {
		private final CPUDetailsI cpu_;
		private final SimpleVector<JExpressionBlock> values_ = new SimpleVector<JExpressionBlock>();
		/**
		 * The widest type seen so far; ANY_TYPE when the literal is empty.
		 */
		private JTypeI component_ = StandardJTypes.ANY_TYPE;
		private JTypeI type_ = StandardJTypes.ANY_TYPE;

		ArrayLiteral(ErrorOutput error, CPUDetailsI cpu) {
			super(error);
			cpu_ = cpu;
		}

		@Override
		public void end() {
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForValues() {
			final JExpressionBlock value = new JExpressionBlock(error_, cpu_);
			// Values are kept in parse order, which is the element order.
			values_.add(value);
			return value;
		}

		@Override
		void resolutionPass(ResolutionEnvironmentI environment, AvailabilityIndex availability) {
			for (int i = 0; i < values_.size(); i++) {
				values_.get(i).resolutionPass(environment, availability);
				final JTypeI type = values_.get(i).getExpressionTypePostResolution();
				// The first value sets the component type, and each later value widens it through
				// getMostExpansive.
				component_ = i == 0 ? type : component_.getMostExpansive(type);
			}
			try {
				// A component type that cannot be arrayed is reported, and type_ stays ANY_TYPE.
				type_ = component_.getArrayed();
			}
			catch (ParsingException e) {
				e.updateError(error_);
			}
		}

		@Override
		JTypeI getType() {
			return type_;
		}

		@Override
		void buildPref(BuildEnvironmentI environment, JExpressionTargetI target) {
			final JBGeneralExpressionI[] elements = new JBGeneralExpressionI[values_.size()];
			for (int i = 0; i < elements.length; i++) {
				// Each element is built as a general value; an element with no general form
				// becomes NULL_EXPRESSION after its own error.
				elements[i] = values_.get(i).buildGeneralValue(environment);
			}
			target.setIsArray(new JBArrayLiteralBuilder(elements), component_);
		}
	}

	private static final class Bracketed extends Node implements JExpressionPeer.BracketedPatternPeer {
		private final CPUDetailsI cpu_;
		private JExpressionBlock base_;

		Bracketed(ErrorOutput error, CPUDetailsI cpu) {
			super(error);
			cpu_ = cpu;
		}

		@Override
		public void end() {
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForBase() {
			return base_ = new JExpressionBlock(error_, cpu_);
		}

		@Override
		void resolutionPass(ResolutionEnvironmentI environment, AvailabilityIndex availability) {
			base_.resolutionPass(environment, availability);
		}

		@Override
		JTypeI getType() {
			return base_.getExpressionTypePostResolution();
		}

		@Override
		void buildPref(BuildEnvironmentI environment, JExpressionTargetI target) {
			// Parentheses add nothing to the build; the inner block offers its value directly.
			base_.buildPrefValueX(environment, target);
		}

		@Override
		Long getFixedIntOrNull() {
			// Lets a parenthesised literal such as (4) still count as a fixed int.
			return base_.node_.getFixedIntOrNull();
		}
	}

	private static final class Unary extends Node implements JExpressionPeer.NotPatternPeer, JExpressionPeer.NegativePatternPeer {
		/**
		 * true for !, false for unary minus.
		 */
		private final boolean isNot_;
		private final CPUDetailsI cpu_;
		private JExpressionBlock base_;

		Unary(ErrorOutput error, CPUDetailsI cpu, boolean isNot) {
			super(error);
			cpu_ = cpu;
			isNot_ = isNot;
		}

		@Override
		public void end() {
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForBase() {
			return base_ = new JExpressionBlock(error_, cpu_);
		}

		@Override
		void resolutionPass(ResolutionEnvironmentI environment, AvailabilityIndex availability) {
			base_.resolutionPass(environment, availability);
		}

		@Override
		JTypeI getType() {
			// A not is always boolean; a negation keeps the base's type.
			return isNot_ ? StandardJTypes.BOOLEAN_TYPE : base_.getExpressionTypePostResolution();
		}

		@Override
		void buildPref(BuildEnvironmentI environment, JExpressionTargetI target) {
			if (isNot_) {
				// The base is read as a boolean with default false, so ! on a non-boolean reports
				// the error and builds as the negation of false, which is true.
				target.setIsBooleanExpression(StandardJExpressions.createNot(base_.buildBooleanValueX(environment, false)));
				return;
			}
			// For a minus the base's kind decides: a double stays double, and every other kind is
			// read as an int with default 0.
			final Collector c = base_.collect(environment);
			if (c.double_ != null) {
				target.setIsDoubleExpression(StandardJExpressions.createNegateInt(c.double_));
			}
			else {
				target.setIsIntExpression(StandardJExpressions.createNegateInt(base_.buildIntValueX(environment, 0)));
			}
		}
	}

	private static final class Binary extends Node implements JExpressionPeer.BinaryTopPatternPeer, JExpressionPeer.Binary1PatternPeer, JExpressionPeer.Binary2PatternPeer,
			JExpressionPeer.LessThanPatternPeer, JExpressionPeer.GreaterThanPatternPeer, JExpressionPeer.AdditionPatternPeer, JExpressionPeer.SubtractionPatternPeer,
			JExpressionPeer.MultiplicationPatternPeer, JExpressionPeer.DividePatternPeer {
		/**
		 * Token text of the operator as the parser gave it.
		 */
		private final String operator_;
		private final CPUDetailsI cpu_;
		private JExpressionBlock first_;
		private JExpressionBlock second_;

		Binary(ErrorOutput error, CPUDetailsI cpu, String operator) {
			super(error);
			cpu_ = cpu;
			operator_ = operator;
		}

		@Override
		public void end() {
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForFirst() {
			return first_ = new JExpressionBlock(error_, cpu_);
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForSecond() {
			return second_ = new JExpressionBlock(error_, cpu_);
		}

		@Override
		void resolutionPass(ResolutionEnvironmentI environment, AvailabilityIndex availability) {
			first_.resolutionPass(environment, availability);
			second_.resolutionPass(environment, availability);
			// Operands are resolved first; an unknown operator is reported but the node stays, and
			// buildPref treats it as arithmetic.
			if (!isKnownOperator(operator_)) {
				error_.generalSyntaxError("Unknown operator " + operator_);
			}
		}

		private static boolean isKnownOperator(String operator) {
			switch (operator) {
				case "+": case "-": case "*": case "/": case "%": case "&": case "|": case "^": case "<<": case ">>":
				case "<": case ">": case "<=": case ">=": case "==": case "!=": case "&&": case "||":
					return true;
				default:
					return false;
			}
		}

		/**
		 * && and || are grouped with the comparisons because both give a boolean.
		 */
		private boolean isComparison() {
			switch (operator_) {
				case "<": case ">": case "<=": case ">=": case "==": case "!=": case "&&": case "||":
					return true;
				default:
					return false;
			}
		}

		@Override
		JTypeI getType() {
			// Any string operand makes the type string for every non-boolean operator; otherwise
			// the two operand types are widened through getMostExpansive.
			if (isComparison()) {
				return StandardJTypes.BOOLEAN_TYPE;
			}
			final JTypeI a = first_.getExpressionTypePostResolution();
			final JTypeI b = second_.getExpressionTypePostResolution();
			if (a == StandardJTypes.STRING_TYPE || b == StandardJTypes.STRING_TYPE) {
				return StandardJTypes.STRING_TYPE;
			}
			return a.getMostExpansive(b);
		}

		@Override
		void buildPref(BuildEnvironmentI environment, JExpressionTargetI target) {
			switch (operator_) {
				case "&&":
				case "||":
					target.setIsBooleanExpression(buildLogical(environment));
					return;
				case "==":
				case "!=":
					target.setIsBooleanExpression(buildEquals(environment));
					return;
				case "<":
				case ">":
				case "<=":
				case ">=":
					// Ordered comparisons read both sides as doubles with default 0, so ints also
					// compare as doubles and a failed side compares as 0.
					target.setIsBooleanExpression(StandardJExpressions.createToBooleanDouble(comparison(),
							first_.buildDoubleValueX(environment, 0), second_.buildDoubleValueX(environment, 0)));
					return;
				default:
					buildArithmetic(environment, target);
			}
		}

		/**
		 * The default case covers only >=, the one ordered operator left after the three named
		 * cases.
		 */
		private StandardJExpressions.NumberToBooleanOpHandlerI comparison() {
			switch (operator_) {
				case "<":
					return StandardJExpressions.LESS_THAN;
				case ">":
					return StandardJExpressions.GREATER_THAN;
				case "<=":
					return StandardJExpressions.LESS_THAN_OR_EQUAL;
				default:
					return StandardJExpressions.GREATER_THAN_OR_EQUAL;
			}
		}

		private void buildArithmetic(BuildEnvironmentI environment, JExpressionTargetI target) {
			final Collector a = first_.collect(environment);
			final Collector b = second_.collect(environment);
			// A + with a string on either side concatenates; both sides are then rebuilt as
			// strings with default "", so "n" + 3 goes through the string converter for the 3.
			if (operator_.equals("+") && (a.kind_ == Collector.STRING || b.kind_ == Collector.STRING)) {
				target.setIsStringExpression(StandardJExpressions.createConcatString(
						first_.buildStringValueX(environment, ""), second_.buildStringValueX(environment, "")));
				return;
			}
			// With a label in it, the result stays an address that waits for the label, so it can
			// still refer forward.
			if ((a.address_ != null || b.address_ != null) && a.double_ == null && b.double_ == null) {
				target.setIsAddressExpression(new DelayedOperation(operator_, JBDelayedGeneralExpressionI.fromGeneralExpression(a.general_),
						JBDelayedGeneralExpressionI.fromGeneralExpression(b.general_)));
				return;
			}
			final boolean isDouble = a.double_ != null || b.double_ != null;
			// A bitwise or shift operator with a double operand is reported, and the int path
			// below still builds a result from both sides read as ints.
			if (isDouble && isIntOnly()) {
				error_.generalSemanticError("Operator " + operator_ + " needs whole numbers");
			}
			if (isDouble && !isIntOnly()) {
				// The default case builds the remainder; % is the only known operator that reaches
				// it.
				final JBDoubleExpressionI x = first_.buildDoubleValueX(environment, 0);
				final JBDoubleExpressionI y = second_.buildDoubleValueX(environment, 0);
				switch (operator_) {
					case "+":
						target.setIsDoubleExpression(StandardJExpressions.createAdditionDouble(x, y));
						return;
					case "-":
						target.setIsDoubleExpression(StandardJExpressions.createSubtractionDouble(x, y));
						return;
					case "*":
						target.setIsDoubleExpression(StandardJExpressions.createMultiplyDouble(x, y));
						return;
					case "/":
						target.setIsDoubleExpression(StandardJExpressions.createDivideDouble(x, y));
						return;
					default:
						target.setIsDoubleExpression(StandardJExpressions.createModDouble(x, y));
						return;
				}
			}
			// Int path: both sides are read as ints with default 0; the bitwise and shift
			// operators share createSimpleInt with the operator's function.
			final JBIntExpressionI x = first_.buildIntValueX(environment, 0);
			final JBIntExpressionI y = second_.buildIntValueX(environment, 0);
			switch (operator_) {
				case "+":
					target.setIsIntExpression(StandardJExpressions.createAdditionInt(x, y));
					return;
				case "-":
					target.setIsIntExpression(StandardJExpressions.createSubtractionInt(x, y));
					return;
				case "*":
					target.setIsIntExpression(StandardJExpressions.createMultiplyInt(x, y));
					return;
				case "/":
					target.setIsIntExpression(StandardJExpressions.createDivideInt(x, y));
					return;
				case "%":
					target.setIsIntExpression(StandardJExpressions.createModInt(x, y));
					return;
				default:
					target.setIsIntExpression(StandardJExpressions.createSimpleInt(x, y, bitwise(operator_)));
			}
		}

		private boolean isIntOnly() {
			switch (operator_) {
				case "&": case "|": case "^": case "<<": case ">>":
					return true;
				default:
					return false;
			}
		}

		private static StandardJExpressions.SimpleNumberI bitwise(final String operator) {
			return new StandardJExpressions.SimpleNumberI() {
				@Override
				public long getIntValue(long first, long second) {
					switch (operator) {
						case "&":
							return first & second;
						case "|":
							return first | second;
						case "^":
							return first ^ second;
						case "<<":
							// Java uses only the low six bits of a long shift count, so 1 << 65
							// gives 2.
							return first << second;
						default:
							// >> keeps the sign: -8 >> 1 gives -4.
							return first >> second;
					}
				}

				@Override
				public double getDoubleValue(double first, double second) {
					// Doubles are cut toward zero before the bit operation, so 5.7 & 3 gives 5 & 3
					// = 1.
					return getIntValue((long) first, (long) second);
				}
			};
		}

		private JBBooleanExpressionI buildLogical(BuildEnvironmentI environment) {
			// Both operands are built now with default false; only their evaluation is
			// short-circuited.
			final JBBooleanExpressionI x = first_.buildBooleanValueX(environment, false);
			final JBBooleanExpressionI y = second_.buildBooleanValueX(environment, false);
			final boolean isAnd = operator_.equals("&&");
			return new AbstractBoolean() {
				@Override
				public boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
					// Available only when both sides are, even when evaluation would not need the
					// second.
					return x.isValueAvailable(environment, variables) && y.isValueAvailable(environment, variables);
				}

				@Override
				public boolean getBooleanValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
					// The second operand is evaluated only when the first does not decide the result.
					final boolean first = x.getBooleanValue(environment, variables);
					return isAnd ? first && y.getBooleanValue(environment, variables) : first || y.getBooleanValue(environment, variables);
				}
			};
		}

		private JBBooleanExpressionI buildEquals(BuildEnvironmentI environment) {
			// Both sides are built as general values, so == compares any kinds through
			// GRuntimeValue.isEquals.
			final JBGeneralExpressionI x = first_.buildGeneralValue(environment);
			final JBGeneralExpressionI y = second_.buildGeneralValue(environment);
			final boolean isEquals = operator_.equals("==");
			return new AbstractBoolean() {
				@Override
				public boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
					return x.isValueAvailable(environment, variables) && y.isValueAvailable(environment, variables);
				}

				@Override
				public boolean getBooleanValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
					final GRuntimeValue a = x.getValueAccess(environment, variables);
					final GRuntimeValue b = y.getValueAccess(environment, variables);
					// Comparing with isEquals flips the result for !=: equal values give false.
					return a.isEquals(b) == isEquals;
				}
			};
		}
	}

	/**
	 * A whole-number operation on an address. The address may be a label placed later, so the
	 * result is a value that waits for both operands.
	 */
	private static final class DelayedOperation implements JBDelayedGeneralExpressionI {
		private final String operator_;
		private final JBDelayedGeneralExpressionI first_;
		private final JBDelayedGeneralExpressionI second_;

		DelayedOperation(String operator, JBDelayedGeneralExpressionI first, JBDelayedGeneralExpressionI second) {
			operator_ = operator;
			first_ = first;
			second_ = second;
		}

		/**
		 * Division and remainder by zero give 0 instead of throwing; otherwise Java's truncating
		 * rules hold, so -7 / 2 gives -3 and -7 % 2 gives -1.
		 */
		private long apply(long x, long y) {
			switch (operator_) {
				case "+":
					return x + y;
				case "-":
					return x - y;
				case "*":
					return x * y;
				case "/":
					return y == 0 ? 0 : x / y;
				case "%":
					return y == 0 ? 0 : x % y;
				case "&":
					return x & y;
				case "|":
					return x | y;
				case "^":
					return x ^ y;
				case "<<":
					return x << y;
				// Any operator not named above, >> among them, shifts right keeping the sign.
				default:
					return x >> y;
			}
		}

		@Override
		public boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
			return first_.isValueAvailable(environment, variables) && second_.isValueAvailable(environment, variables);
		}

		@Override
		public void getValueInto(RuntimeEnvironment environment, RuntimeVariableAccessI variables, GRuntimeValue target) {
			// Copies the wrapper from getValueAccess, which may still be waiting on its operands.
			getValueAccess(environment, variables).copyTo(target, null);
		}

		@Override
		public GRuntimeValue getValueAccess(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
			// result starts empty and is set once both operands have values; the returned value
			// wraps it without notifying, so callers wait on it as on a label.
			final GDelayedValue result = new GDelayedValue();
			final GRuntimeValue second = second_.getValueAccess(environment, variables);
			// The first operand's callback requests the second, so apply runs only after both have
			// given their values.
			first_.getValueAccess(environment, variables).requestDelayedValue(new GDelayedValueUser() {
				@Override
				public void valueAvailable(final GRuntimeValue x) {
					second.requestDelayedValue(new GDelayedValueUser() {
						@Override
						public void valueAvailable(GRuntimeValue y) {
							result.setAsInt(apply(x.getIntValue(), y.getIntValue()), null);
						}
					});
				}
			});
			return new GRuntimeValue().setAsDelayedValueNoNotify(result, null);
		}
	}

	private abstract static class AbstractBoolean implements JBBooleanExpressionI {
		@Override
		public JBBooleanExpressionI getNotted() {
			return JBBooleanExpressionI.createDefaultNot(this);
		}

		@Override
		public void getValueInto(RuntimeEnvironment environment, RuntimeVariableAccessI variables, GRuntimeValue target) {
			// Boolean expressions store their value as a boolean runtime value.
			target.setAsBoolean(getBooleanValue(environment, variables), null);
		}
	}

	private static final class FunctionCall extends Node implements JExpressionPeer.FunctionCallPatternPeer {
		private final String name_;
		private final CPUDetailsI cpu_;
		private final SimpleVector<JExpressionBlock> arguments_ = new SimpleVector<JExpressionBlock>();
		private JFunctionI function_ = null;
		/**
		 * IMMEDIATE until resolution records the expression's place, which the build passes on to
		 * the function so it sees the same local labels.
		 */
		private AvailabilityIndex availability_ = AvailabilityIndex.IMMEDIATE;

		FunctionCall(ErrorOutput error, CPUDetailsI cpu, String name) {
			super(error);
			cpu_ = cpu;
			name_ = name;
		}

		@Override
		public void end() {
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForBase() {
			// Calls on a base expression are reported and given no block.
			error_.generalSemanticError("Calls through an expression are not supported");
			return null;
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForArgument() {
			final JExpressionBlock argument = new JExpressionBlock(error_, cpu_);
			arguments_.add(argument);
			return argument;
		}

		JExpressionBlock[] getArguments() {
			// A fresh array on each call, in argument order.
			return arguments_.copyInto(new JExpressionBlock[arguments_.size()]);
		}

		@Override
		void resolutionPass(ResolutionEnvironmentI environment, AvailabilityIndex availability) {
			availability_ = availability;
			for (int i = 0; i < arguments_.size(); i++) {
				arguments_.get(i).resolutionPass(environment, availability);
			}
			try {
				// The lookup may fall back to the CPU's functions; a null CPU is replaced by
				// NoCPUSetDetails.
				function_ = environment.getFunctionCPUFallback(name_, cpu_ == null ? NoCPUSetDetails.INSTANCE : cpu_);
			}
			catch (ParsingException e) {
				e.updateError(error_);
			}
		}

		@Override
		JTypeI getType() {
			// An unresolved function has type NOT_SET; otherwise the function chooses its return
			// type from the argument types.
			if (function_ == null) {
				return StandardJTypes.NOT_SET;
			}
			final JTypeI[] types = new JTypeI[arguments_.size()];
			for (int i = 0; i < types.length; i++) {
				types[i] = arguments_.get(i).getExpressionTypePostResolution();
			}
			return function_.getReturnType(types);
		}

		@Override
		void buildPref(BuildEnvironmentI environment, JExpressionTargetI target) {
			if (function_ == null) {
				// An unresolved call was reported in resolution and builds as DEFAULT_INT.
				target.setIsIntExpression(StandardJExpressions.DEFAULT_INT);
				return;
			}
			function_.buildPrefReturnCall(environment, target, getArguments(), availability_, error_);
		}

		/** Runs the function as a statement, for calls whose result is not used. */
		void buildDirectCall(BuildEnvironmentI environment, CPUDetailsI cpu) {
			// An unresolved call builds nothing here, and buildAsDirectCall still returns true for
			// it.
			if (function_ != null) {
				function_.buildDirectCallX(environment, getArguments(), availability_, cpu, error_);
			}
		}
	}

	/**
	 * Builds a call whose value is not used. Returns false when the expression is no function
	 * call.
	 */
	public boolean buildAsDirectCall(BuildEnvironmentI environment, CPUDetailsI cpu) {
		if (node_ instanceof FunctionCall) {
			((FunctionCall) node_).buildDirectCall(environment, cpu);
			return true;
		}
		return false;
	}

	/**
	 * Takes whatever kind of value an expression offers. general_ always holds the value as a
	 * plain build expression when it can be had.
	 */
	private static final class Collector implements JExpressionTargetI {
		/**
		 * NONE means the node offered nothing; REGISTER leaves general_ null; OTHER covers arrays,
		 * group and record references and structs.
		 */
		static final int NONE = 0, INT = 1, DOUBLE = 2, BOOLEAN = 3, STRING = 4, GENERAL = 5, ADDRESS = 6, REGISTER = 7, OTHER = 8;
		int kind_ = NONE;
		JBGeneralExpressionI general_ = null;
		JBIntExpressionI int_ = null;
		JBDoubleExpressionI double_ = null;
		JBBooleanExpressionI boolean_ = null;
		JBStringExpressionI string_ = null;
		JBDelayedGeneralExpressionI address_ = null;

		@Override
		public void setIsIntExpression(JBIntExpressionI value) {
			kind_ = INT;
			// Each typed setter also fills general_, so the build methods can always convert from
			// the general form.
			general_ = int_ = value;
		}

		@Override
		public void setIsDoubleExpression(JBDoubleExpressionI value) {
			kind_ = DOUBLE;
			general_ = double_ = value;
		}

		@Override
		public void setIsBooleanExpression(JBBooleanExpressionI value) {
			kind_ = BOOLEAN;
			general_ = boolean_ = value;
		}

		@Override
		public void setIsGeneralExpression(JBGeneralExpressionI value) {
			kind_ = GENERAL;
			general_ = value;
		}

		@Override
		public void setIsStringExpression(JBStringExpressionI value) {
			kind_ = STRING;
			general_ = string_ = value;
		}

		@Override
		public void setIsArray(JBGeneralExpressionI value, JTypeI componentType) {
			kind_ = OTHER;
			general_ = value;
		}

		@Override
		public void setIsRegister(JRegisterI register) {
			// A register has no value form, so general_ stays null and the build methods report it
			// as a register.
			kind_ = REGISTER;
		}

		@Override
		public void setIsGroupRefExpression(JGroupTypeI group, JBGeneralExpressionI value) {
			kind_ = OTHER;
			general_ = value;
		}

		@Override
		public void setIsRecordRefExpression(JTypeI recordBase, JBGeneralExpressionI value) {
			kind_ = OTHER;
			general_ = value;
		}

		@Override
		public void setIsGroupArrayRefExpression(JGroupTypeI component, JBGeneralExpressionI value) {
			kind_ = OTHER;
			general_ = value;
		}

		@Override
		public void setIsRecordArrayRefExpression(JTypeI component, JBGeneralExpressionI value) {
			kind_ = OTHER;
			general_ = value;
		}

		@Override
		public void setIsStructExpression(JStructI file, JBGeneralExpressionI value) {
			kind_ = OTHER;
			general_ = value;
		}

		@Override
		public void setIsAddressExpression(JBDelayedGeneralExpressionI address) {
			kind_ = ADDRESS;
			// An address also fills general_, so buildGeneralValue and the int and double builds
			// accept it.
			general_ = address_ = address;
		}
	}
}
