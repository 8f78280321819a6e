/*
 * Builds a Java expression as an ordered list of handlers and prints it as source text. Each
 * builder method appends one handler: a literal, variable, call, cast, operator, array index or
 * link to another expression. Some builders return a sub-object (an argument set, index
 * expression, cast type or constructor call) that the caller fills in afterwards. Before printing,
 * completeReferenceConstruction walks the handlers with an ImportTracker, and this is where static
 * and cast type references are resolved. Printing then runs the handlers in order through one
 * shared DotHandler, so consecutive handlers can be joined by dots as in a member access chain.
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.GeneralOutput;
import org.syrabex.solar.pretty.PrettyPrinter;
import org.syrabex.solar.pretty.PrettyUtils;

public final class BExpression {

	/**
	 * Handlers in the order they were added. Completion and output both walk them front to back,
	 * and an empty list prints as the [NO-EXPRESSION!] placeholder.
	 */
	private final SimpleVector<ExpressionObject> handlers_ = new SimpleVector<ExpressionObject>();

	private static final String ARRAY_DELIMITER = ", ";

	/**
	 * Returns the text that follows the backslash of a char escape: octal for values up to 0377,
	 * so 10 gives 12, otherwise u plus at least four hex digits, so 300 (0x12c) gives u012c.
	 */
	private static String charEscape(final int value) {

		return value <= 0377 ? Integer.toOctalString(value) : String.format("u%04x", value);
	}

	/**
	 * Used by binary to detect operands that were never filled in.
	 */
	boolean isHasHandlers() {

		return !handlers_.isEmpty();
	}

	/**
	 * One piece of an expression. completeConstruction is reached through
	 * completeReferenceConstruction before output. The two-argument outputTo decides how the piece
	 * takes part in a dot-joined chain.
	 */
	public static interface ExpressionObject {
		void completeConstruction(ImportTracker imports);

		void outputTo(PrettyPrinter pp);

		void outputTo(PrettyPrinter pp, DotHandler dotHandler);
	}

	/**
	 * Gives simple handlers the standard chain behaviour: let the DotHandler print a pending dot,
	 * print the content, then mark that the next handler needs a dot. A static type followed by a
	 * method call therefore prints as Type.method(...).
	 */
	protected static abstract class GeneralExpressionObjectBase implements ExpressionObject {
		public final void outputTo(final PrettyPrinter pp, final DotHandler dotHandler) {

			dotHandler.outputDotIfReallyNeeded(pp);
			outputTo(pp);
			dotHandler.setNeedDot();
		}
	}

	/**
	 * Base for fixed tokens that refer to no types, so completion has nothing to resolve.
	 */
	private static abstract class DirectHandler extends GeneralExpressionObjectBase implements ExpressionObject {
		public final void completeConstruction(final ImportTracker imports) {

			// empty!
		}
	}

	/**
	 * Completion recurses through each handler into nested expressions, argument sets and types.
	 * An empty expression only logs a message and resolves nothing.
	 */
	public void completeReferenceConstruction(final ImportTracker imports) {

		if (!handlers_.isEmpty()) {
			for (final ExpressionObject h : handlers_) {
				h.completeConstruction(imports);
			}
		} else {
			Debug.println("NO HANDLERS!");
		}
	}

	/**
	 * Top-level print. baseOutputTo starts a fresh DotHandler, so no dot state carries over from
	 * an enclosing chain.
	 */
	public final void outputTo(final PrettyPrinter pp) {

		if (handlers_.isEmpty()) {
			pp.print("[NO-EXPRESSION!]");
		} else {
			baseOutputTo(pp);
		}
	}

	/**
	 * The passed dotHandler is handed on. The content is printed through
	 * baseOutputTo(pp, dotHandler), which continues the enclosing dot sequence.
	 */
	public final void outputTo(final PrettyPrinter pp, final DotHandler dotHandler) {

		if (handlers_.isEmpty()) {
			pp.print("[NO-EXPRESSION!]");
		} else {
			baseOutputTo(pp, dotHandler);
		}
	}

	@Override
	public String toString() {

		return "Expression:" + handlers_;
	}

	/**
	 * A stateless shared instance, so one handler serves every expression that calls setNull.
	 * THIS_HANDLER below works the same way.
	 */
	private static final ExpressionObject NULL_HANDLER = new DirectHandler() {
		@Override
		public String toString() {

			return "null";
		}

		@Override
		public void outputTo(final PrettyPrinter pp) {

			pp.print("null");
		}
	};

	public void setNull() {

		addHandler(NULL_HANDLER);
	}

	private static final ExpressionObject THIS_HANDLER = new DirectHandler() {
		@Override
		public String toString() {

			return "this";
		}

		@Override
		public void outputTo(final PrettyPrinter pp) {

			pp.print("this");
		}
	};

	public void setThis() {

		addHandler(THIS_HANDLER);
	}

	/**
	 * Prints left, symbol and right with one space on each side and no parentheses, so nested
	 * binaries print flat; use bracketed for grouping. An empty operand is logged (the left one
	 * with a stack dump) but still accepted, and it then prints as [NO-EXPRESSION!].
	 */
	public void binary(final BExpression left, final String symbol, final BExpression right) {
		if (!left.isHasHandlers()) {
			Debug.println(new Object[] { "NULL BINARY LEFT (" + symbol + "):", right });
			Thread.dumpStack();
		}
		if (!right.isHasHandlers()) {
			Debug.println(new Object[] { "NULL BINARY RIGHT (" + symbol + "):", left });
		}
		addHandler(new BinaryHandler(left, symbol, right));
	}

	/**
	 * Like binary, but the operator is itself an expression, completed and printed the same way as
	 * the operands.
	 */
	public void generalBinary(final BExpression left, final BExpression symbol, final BExpression right) {

		addHandler(new GeneralBinaryHandler(left, symbol, right));
	}

	/**
	 * Delegates completion and printing to substitute. substitute.outputTo(pp) starts its own dot
	 * state, so its handlers chain among themselves while this wrapper joins the outer chain as a
	 * single unit.
	 */
	public void passThrough(final BExpression substitute) {

		addHandler(new GeneralExpressionObjectBase() {
			@Override
			public void completeConstruction(final ImportTracker imports) {

				substitute.completeReferenceConstruction(imports);
			}

			@Override
			public void outputTo(final PrettyPrinter pp) {

				substitute.outputTo(pp);
			}
		});
	}

	/**
	 * Prints left followed by the symbol, as in i++. preUnary puts the symbol first, as in -x.
	 */
	public void postUnary(final BExpression left, final String symbol) {

		addHandler(new UnaryHandler(left, symbol, true));
	}

	public void preUnary(final String symbol, final BExpression right) {

		addHandler(new UnaryHandler(right, symbol, false));

	}

	/**
	 * Each top-level print gets a new DotHandler shared by every handler, which is what lets them
	 * join with dots. Unlike outputTo, an empty list throws here instead of printing a
	 * placeholder.
	 */
	private final void baseOutputTo(final PrettyPrinter pp) {

		if (handlers_.isEmpty()) {
			throw new RuntimeException("Expression not defined!");
		}
		if (handlers_.size() > 0) {
			final DotHandler dh = new DotHandler();
			for (final ExpressionObject h : handlers_) {
				h.outputTo(pp, dh);
			}
		} else {
			handlers_.firstElement().outputTo(pp);
		}
	}

	/**
	 * Gives the caller's DotHandler to every handler, so this expression's parts continue the
	 * caller's chain.
	 */
	private final void baseOutputTo(final PrettyPrinter pp, final DotHandler dotHandler) {

		if (handlers_.isEmpty()) {
			throw new RuntimeException("Expression not defined!");
		}
		for (final ExpressionObject h : handlers_) {
			h.outputTo(pp, dotHandler);
		}
	}

	/**
	 * Prints [value] right after the preceding handler. Its two-argument outputTo prints no dot
	 * and leaves the DotHandler as the preceding handler set it, so a[i] stays joined.
	 */
	private static final class ArrayIndexHandler implements ExpressionObject {
		private final BExpression value_;

		public ArrayIndexHandler(final BExpression value) {

			value_ = value;
		}

		public void completeConstruction(final ImportTracker imports) {

			value_.completeReferenceConstruction(imports);
		}

		public void outputTo(final PrettyPrinter pp) {

			pp.pchar('[');
			value_.outputTo(pp);
			pp.pchar(']');
		}

		public void outputTo(final PrettyPrinter pp, final DotHandler dotHandler) {

			// NO DOT!
			outputTo(pp);
		}
	}

	public void addArrayIndex(final BExpression value) {

		addHandler(new ArrayIndexHandler(value));
	}

	/**
	 * Returns the empty index expression for the caller to fill in. If it is left empty, it prints
	 * as [NO-EXPRESSION!] between the brackets.
	 */
	public BExpression arrayIndex() {

		final BExpression value = new BExpression();

		addHandler(new ArrayIndexHandler(value));

		return value;
	}

	/**
	 * Each literal handler captures its value in an anonymous class. AbstractPrimitive supplies a
	 * completion that does nothing, because literals refer to no types.
	 */
	public void primitiveInt(final int value) {

		addHandler(new AbstractPrimitive() {
			@Override
			public String toString() {

				return "PrimitiveI:" + value;
			}

			public void outputTo(final PrettyPrinter pp) {

				pp.pint(value);
			}
		});
	}

	public void primitiveLong(final long value) {

		addHandler(new AbstractPrimitive() {
			@Override
			public String toString() {

				return "PrimitiveL:" + value;
			}

			public void outputTo(final PrettyPrinter pp) {

				pp.plong(value);
			}
		});
	}

	public void primitiveChar(final int value) {

		addHandler(new AbstractPrimitive() {
			@Override
			public String toString() {

				return "PrimitiveC:" + value;
			}

			public void outputTo(final PrettyPrinter pp) {

				// Letters, digits and space characters are printed literally, so 65 prints 'A'.
				// Every other value is printed as a backslash escape: octal up to 0377, otherwise
				// a four-digit hex unicode escape.
				if (!Character.isLetterOrDigit(value) && !Character.isSpaceChar(value)) {
					pp.print("'\\").print(charEscape(value)).pchar('\'');
				} else {
					pp.pchar('\'').pchar((char) value).pchar('\'');
				}
			}
		});
	}

	public void primitiveDouble(final double value) {

		addHandler(new AbstractPrimitive() {
			@Override
			public String toString() {

				return "PrimitiveD:" + value;
			}

			public void outputTo(final PrettyPrinter pp) {

				pp.pdouble(value);
			}
		});
	}

	public void primitiveBoolean(final boolean value) {

		addHandler(new AbstractPrimitive() {
			@Override
			public String toString() {

				return "PrimitiveB:" + value;
			}

			public void outputTo(final PrettyPrinter pp) {

				pp.pboolean(value);
			}
		});
	}

	/**
	 * The text is printed exactly as given between double quotes and is not escaped here, so a
	 * value containing a quote or backslash must already be in source form.
	 */
	public void primitiveString(final String value) {

		addHandler(new AbstractPrimitive() {
			@Override
			public String toString() {

				return "PrimitiveS:" + value;
			}

			public void outputTo(final PrettyPrinter pp) {

				pp.pchar('"').print(value).pchar('"');
			}
		});
	}

	/**
	 * PrettyUtils joins the elements with ARRAY_DELIMITER. The long, double and boolean arrays
	 * below work the same way.
	 */
	public void primitiveIntArray(final int[] value) {

		addHandler(new AbstractPrimitive() {
			@Override
			public String toString() {

				return "PrimitiveIA:" + value;
			}

			@Override
			public void outputTo(final PrettyPrinter pp) {

				PrettyUtils.pints(pp, value, ARRAY_DELIMITER);
			}
		});
	}

	public void primitiveLongArray(final long[] value) {

		addHandler(new AbstractPrimitive() {
			@Override
			public String toString() {

				return "PrimitiveLA:" + value;
			}

			@Override
			public void outputTo(final PrettyPrinter pp) {

				PrettyUtils.plongs(pp, value, ARRAY_DELIMITER);
			}
		});
	}

	/**
	 * Unlike primitiveChar, every element is escaped, even letters, so {65, 10} prints '\101',
	 * '\12'.
	 */
	public void primitiveCharArray(final int[] value) {

		addHandler(new AbstractPrimitive() {
			@Override
			public String toString() {

				return "PrimitiveCA:" + value;
			}

			public void outputTo(final PrettyPrinter pp) {

				final int numberOfValues = value.length;
				boolean first = true;

				for (int i = 0; i < numberOfValues; i++) {
					// The first flag puts the delimiter only between elements, so an empty array
					// prints nothing.
					if (first) {
						first = false;
					} else {
						pp.print(ARRAY_DELIMITER);
					}
					pp.print("'\\").print(charEscape(value[i])).pchar('\'');
				}
			}
		});
	}

	public void primitiveDoubleArray(final double[] value) {

		addHandler(new AbstractPrimitive() {
			@Override
			public String toString() {

				return "PrimitiveDA:" + value;
			}

			@Override
			public void outputTo(final PrettyPrinter pp) {

				PrettyUtils.pdoubles(pp, value, ARRAY_DELIMITER);
			}
		});
	}

	public void primitiveBooleanArray(final boolean[] value) {

		addHandler(new AbstractPrimitive() {
			@Override
			public String toString() {

				return "PrimitiveBA:" + value;
			}

			@Override
			public void outputTo(final PrettyPrinter pp) {

				PrettyUtils.pbooleans(pp, value, ARRAY_DELIMITER);
			}
		});
	}

	public void primitiveStringArray(final String[] value) {

		addHandler(new AbstractPrimitive() {
			@Override
			public String toString() {

				return "PrimitiveSA:" + value;
			}

			@Override
			public void outputTo(final PrettyPrinter pp) {

				// Same delimiter loop as the char array. Each string is quoted but not escaped.
				final int numberOfValues = value.length;
				boolean first = true;

				for (int i = 0; i < numberOfValues; i++) {
					if (first) {
						first = false;
					} else {
						pp.print(ARRAY_DELIMITER);
					}
					pp.pchar('"').print(value[i]).pchar('"');
				}
			}
		});
	}

	/**
	 * A non-static inner class, so each literal handler holds a reference to the BExpression that
	 * created it.
	 */
	private abstract class AbstractPrimitive extends GeneralExpressionObjectBase implements ExpressionObject {
		public final void completeConstruction(final ImportTracker imports) {

			// completely fixed type...
		}
	}

	/**
	 * The type reference is resolved only during completion, so completeReferenceConstruction has
	 * to run before this expression is printed.
	 */
	public void staticCall(final BType baseType) {

		final StaticHandler sh = new StaticHandler(baseType);

		addHandler(sh);
	}

	/**
	 * Prints the components joined by dots, so {"Math", "max"} gives Math.max. Nothing goes
	 * through the ImportTracker, so the names must be printable as written.
	 */
	public void externalStaticCall(final String... components) {

		addHandler(new GeneralExpressionObjectBase() {
			public void completeConstruction(final ImportTracker imports) {

			}

			@Override
			public void outputTo(final PrettyPrinter pp) {

				final int numberOfComponents = components.length;

				for (int i = 0; i < numberOfComponents; i++) {
					if (i != 0) {
						pp.pchar('.');
					}
					pp.print(components[i]);
				}
			}

			@Override
			public String toString() {

				return "ExStatic:" + components;
			}
		});
	}

	/**
	 * Prints the name as written, with no import resolution.
	 */
	public void externalVariable(final String variableName) {

		addHandler(new GeneralExpressionObjectBase() {
			public void completeConstruction(final ImportTracker imports) {

			}

			@Override
			public void outputTo(final PrettyPrinter pp) {

				pp.print(variableName);
			}

			@Override
			public String toString() {

				return "EV:" + variableName;
			}
		});
	}

	/**
	 * Returns the empty ArgumentSet. The handler keeps the same set, so arguments the caller adds
	 * after this call appear in the output.
	 */
	public ArgumentSet externalMethodCall(final String methodName) {

		final ArgumentSet arguments = new ArgumentSet();

		addHandler(new GeneralExpressionObjectBase() {
			@Override
			public void outputTo(final PrettyPrinter pp) {

				pp.print(methodName);
				pp.pchar('(');
				arguments.outputTo(pp);
				pp.pchar(')');
			}

			@Override
			public String toString() {

				return "EM:" + methodName + "(" + arguments + ")";
			}

			public void completeConstruction(final ImportTracker imports) {

				arguments.completeConstruction(imports);
			}
		});
		return arguments;
	}

	/**
	 * In a chain, this handler lets the DotHandler print any pending dot and then passes the
	 * DotHandler to the variable's outputLink instead of calling setNeedDot itself. A null target
	 * only dumps the stack.
	 */
	private static final class VariableHandler implements ExpressionObject {
		private final BVariable variableTarget_;

		public VariableHandler(final BVariable variableTarget) {
			if (variableTarget == null) {
				Thread.dumpStack();
			}
			variableTarget_ = variableTarget;
		}

		@Override
		public String toString() {

			return "VAR:" + variableTarget_;
		}

		@Override
		public void outputTo(final PrettyPrinter pp, final DotHandler dotHandler) {

			dotHandler.outputDotIfReallyNeeded(pp);
			variableTarget_.outputLink(pp, dotHandler);
		}

		public void completeConstruction(final ImportTracker imports) {

			variableTarget_.completeReferenceConstruction(imports);
		}

		public void outputTo(final PrettyPrinter pp) {

			variableTarget_.outputLink(pp);
		}
	}

	/**
	 * Prints another expression in place. The two-argument outputTo forwards the DotHandler, so
	 * the linked expression's handlers continue this chain, unlike passThrough.
	 */
	private static final class GeneralExpressionHandler implements ExpressionObject {
		private final BExpression link_;

		public GeneralExpressionHandler(final BExpression link) {

			link_ = link;
		}

		public void completeConstruction(final ImportTracker imports) {

			link_.completeReferenceConstruction(imports);
		}

		public void outputTo(final PrettyPrinter pp) {

			link_.outputTo(pp);
		}

		public void outputTo(final PrettyPrinter pp, final DotHandler dotHandler) {

			link_.outputTo(pp, dotHandler);
		}
	}

	/**
	 * Marks the variable as used when the handler is added, so usage is recorded at build time
	 * rather than at output.
	 */
	public void variable(final BVariable variable) {

		variable.notifyUsed();

		final VariableHandler vh = new VariableHandler(variable);

		addHandler(vh);
	}

	public void expressionLink(final BExpression link) {

		final GeneralExpressionHandler vh = new GeneralExpressionHandler(link);

		addHandler(vh);
	}

	/**
	 * Forwards exactly like GeneralExpressionHandler, so link and expressionLink print
	 * identically.
	 */
	private static final class ExpressionLinkHandler implements ExpressionObject {
		private final BExpression base_;

		public ExpressionLinkHandler(final BExpression base) {

			base_ = base;
		}

		public void completeConstruction(final ImportTracker imports) {

			base_.completeReferenceConstruction(imports);
		}

		public void outputTo(final PrettyPrinter pp) {

			base_.outputTo(pp);
		}

		public void outputTo(final PrettyPrinter pp, final DotHandler dotHandler) {

			base_.outputTo(pp, dotHandler);
		}

	}

	public void link(final BExpression base) {

		final ExpressionLinkHandler vh = new ExpressionLinkHandler(base);

		addHandler(vh);
	}

	/**
	 * Same as chainLink.
	 */
	public void variable(final ChainLink link) {

		chainLink(link);
	}

	/**
	 * Marks the link used at build time, as variable(BVariable) does.
	 */
	public void chainLink(final ChainLink link) {

		link.notifyUsed();

		final LinkHandler vh = new LinkHandler(link);

		addHandler(vh);
	}

	public void callChain(final CallChain chain) {

		final CallChainHandler vh = new CallChainHandler(chain);

		addHandler(vh);
	}

	/**
	 * Does nothing and adds no handler.
	 */
	@Deprecated
	public void chain() {

		// empty!
	}

	/**
	 * CallChainHandler and LinkHandler pass the DotHandler to their target's outputLink, so the
	 * target decides where dots go inside and after it.
	 */
	private static final class CallChainHandler implements ExpressionObject {
		private final CallChain chainTarget_;

		public CallChainHandler(final CallChain chainTarget) {
			chainTarget_ = chainTarget;
		}

		public void outputTo(final PrettyPrinter pp) {

			chainTarget_.outputLink(pp);
		}

		public void outputTo(final PrettyPrinter pp, final DotHandler dotHandler) {

			chainTarget_.outputLink(pp, dotHandler);
		}

		public void completeConstruction(final ImportTracker imports) {

			chainTarget_.completeReferenceConstruction(imports);
		}
	}

	private static final class LinkHandler implements ExpressionObject {
		private final ChainLink variableTarget_;

		public LinkHandler(final ChainLink variableTarget) {
			variableTarget_ = variableTarget;
		}

		@Override
		public String toString() {

			return "LINK:" + variableTarget_;
		}

		public void outputTo(final PrettyPrinter pp) {

			variableTarget_.outputLink(pp);
		}

		public void outputTo(final PrettyPrinter pp, final DotHandler dotHandler) {

			variableTarget_.outputLink(pp, dotHandler);
		}

		public void completeConstruction(final ImportTracker imports) {

			variableTarget_.completeReferenceConstruction(imports);
		}
	}

	/**
	 * Prints the method's simple form followed by the arguments in parentheses. Completion
	 * resolves only the arguments, not the method target.
	 */
	private static final class MethodCallHandler extends GeneralExpressionObjectBase implements ExpressionObject {
		private final BMethod target_;
		private final ArgumentSet arguments_;

		public MethodCallHandler(final BMethod target, final ArgumentSet arguments) {
			target_ = target;
			arguments_ = arguments;
		}

		@Override
		public void outputTo(final PrettyPrinter pp) {

			target_.outputSimple(pp);
			pp.pchar('(');
			arguments_.outputTo(pp);
			pp.pchar(')');
		}

		public void completeConstruction(final ImportTracker imports) {

			arguments_.completeConstruction(imports);
		}
	}

	// this is used if methodCall(null)... was called
	private static final class ErrorCallHandler extends GeneralExpressionObjectBase implements ExpressionObject {
		private final ArgumentSet arguments_;
		/**
		 * Printed in angle brackets ahead of the argument list, as in <Null method:...>(a, b), so
		 * the missing method shows in the generated text.
		 */
		private String errorMessage_;

		public ErrorCallHandler(final String errorMessage, final ArgumentSet arguments) {
			errorMessage_ = errorMessage;
			arguments_ = arguments;
		}

		@Override
		public void outputTo(final PrettyPrinter pp) {

			pp.pchar('<').print(errorMessage_).pchar('>').pchar('(');
			arguments_.outputTo(pp);
			pp.pchar(')');
		}

		public void completeConstruction(final ImportTracker imports) {

			arguments_.completeConstruction(imports);
		}
	}

	/**
	 * Returns the argument set for the caller to fill in. A null method does not throw: the
	 * handler records the caller's stack info, so the output shows where the call was built.
	 */
	public ArgumentSet methodCall(final BMethod method) {

		final ArgumentSet arguments = new ArgumentSet();

		if (method == null) {
			final ErrorCallHandler eh = new ErrorCallHandler("Null method:" + Debug.getCallerStackInfo(1), arguments);

			addHandler(eh);
		} else {
			final MethodCallHandler mh = new MethodCallHandler(method, arguments);

			addHandler(mh);
		}
		return arguments;
	}

	/**
	 * A BConstructorCall is itself a handler and is appended directly.
	 */
	public void addConstructorCall(final BConstructorCall call) {

		addHandler(call);
	}

	private static final class StaticHandler extends GeneralExpressionObjectBase implements ExpressionObject {
		private final BType baseType_;
		private GeneralOutput typeReference_;

		public StaticHandler(final BType baseType) {
			baseType_ = baseType;
		}

		@Override
		public String toString() {

			return "Statuc(" + baseType_ + ")";
		}

		@Override
		public void outputTo(final PrettyPrinter pp) {

			typeReference_.output(pp);
		}

		public void completeConstruction(final ImportTracker imports) {

			// Sets the reference that outputTo prints. outputTo has no null check, so this must
			// run first.
			typeReference_ = baseType_.createReference(imports);
		}
	}

	/**
	 * Returns the TypeSettable that receives the cast's target type. It must be set before
	 * completion, which turns it into the printed reference.
	 */
	public TypeSettable addCast(final BExpression baseExpression) {

		final CastHandler cast = new CastHandler(baseExpression);

		addHandler(cast);
		return cast.getTypeSettable();
	}

	private static final class CastHandler extends GeneralExpressionObjectBase implements ExpressionObject {
		private final TypeSettable castType_;
		private final BExpression value_;
		private GeneralOutput castTypeReference_;

		public CastHandler(final BExpression value) {
			value_ = value;
			castType_ = new TypeSettable();
		}

		@Override
		public String toString() {

			return "Cast(" + castType_ + ")[" + value_ + "]";
		}

		public TypeSettable getTypeSettable() {

			return castType_;
		}

		@Override
		public void outputTo(final PrettyPrinter pp) {

			pp.print("(");
			// A cast printed before completion shows ([NULL]) in place of the type.
			if (castTypeReference_ == null) {
				pp.print("[NULL]");
			} else {
				castTypeReference_.output(pp);
			}
			pp.print(")");

			// The value follows the closing parenthesis with no grouping, so casting a compound
			// value as a whole needs bracketed.
			value_.outputTo(pp);
		}

		public void completeConstruction(final ImportTracker imports) {

			value_.completeReferenceConstruction(imports);
			castTypeReference_ = castType_.createReference(imports);
		}

	}

	/**
	 * Returns the constructor call, already added, for the caller to fill in.
	 */
	public BConstructorCall constructorCall() {

		final BConstructorCall mh = new BConstructorCall();

		addConstructorCall(mh);
		return mh;
	}

	/**
	 * Create an array within the context of set expression construction.
	 * 
	 * @return the element of intent
	 * @see #arrayConstructorCall(BArrayConstructor)
	 */
	public BArrayConstructor arrayConstructorCall() {

		final BArrayConstructor constructor = new BArrayConstructor();

		arrayConstructorCall(constructor);
		return constructor;
	}

	public void arrayConstructorCall(final BArrayConstructor constructor) {

		addHandler(constructor);
	}

	/**
	 * GivenArray is itself a handler. It is appended directly and returned for filling.
	 */
	public GivenArray givenArray() {

		final GivenArray ga = new GivenArray();

		addGivenArray(ga);

		return ga;
	}

	public void addGivenArray(final GivenArray ga) {

		addHandler(ga);
	}

	private static final class BinaryHandler extends GeneralExpressionObjectBase implements ExpressionObject {
		private final BExpression left_;
		private final String symbol_;
		private final BExpression right_;

		public BinaryHandler(final BExpression left, final String symbol, final BExpression right) {

			left_ = left;
			symbol_ = symbol;
			right_ = right;
		}

		@Override
		public String toString() {

			return left_ + symbol_ + right_;
		}

		public void completeConstruction(final ImportTracker imports) {

			left_.completeReferenceConstruction(imports);
			right_.completeReferenceConstruction(imports);
		}

		public void outputTo(final PrettyPrinter pp) {

			left_.outputTo(pp);
			pp.space().print(symbol_).space();
			right_.outputTo(pp);
		}
	}

	private static final class GeneralBinaryHandler extends GeneralExpressionObjectBase implements ExpressionObject {
		private final BExpression left_;
		private final BExpression symbol_;
		private final BExpression right_;

		public GeneralBinaryHandler(final BExpression left, final BExpression symbol, final BExpression right) {
			left_ = left;
			symbol_ = symbol;
			right_ = right;
		}

		public void completeConstruction(final ImportTracker imports) {

			left_.completeReferenceConstruction(imports);
			symbol_.completeReferenceConstruction(imports);
			right_.completeReferenceConstruction(imports);
		}

		public void outputTo(final PrettyPrinter pp) {

			left_.outputTo(pp);
			pp.space();
			symbol_.outputTo(pp);
			pp.space();
			right_.outputTo(pp);
		}
	}

	private static final class UnaryHandler extends GeneralExpressionObjectBase implements ExpressionObject {
		private final BExpression value_;
		private final String symbol_;
		private final boolean isPostNotPre_;

		public UnaryHandler(final BExpression value, final String symbol, final boolean isPostNotPre) {

			value_ = value;
			symbol_ = symbol;
			isPostNotPre_ = isPostNotPre;
		}

		public void completeConstruction(final ImportTracker imports) {

			value_.completeReferenceConstruction(imports);
		}

		public void outputTo(final PrettyPrinter pp) {

			if (isPostNotPre_) {
				value_.outputTo(pp);
				pp.print(symbol_);
			} else {
				pp.print(symbol_);
				value_.outputTo(pp);
			}
		}
	}

	/**
	 * The only place handlers are added. The list is never shrunk, so every builder call becomes
	 * part of the output.
	 */
	private final void addHandler(final ExpressionObject h) {

		handlers_.addElement(h);
	}

	/**
	 * Prints raw text with no spacing of its own and no import resolution. It still follows the
	 * standard dot chain rules.
	 */
	public void symbol(final String symbol) {

		addHandler(new GeneralExpressionObjectBase() {
			@Override
			public String toString() {

				return "'" + symbol + "'";
			}

			public void outputTo(final PrettyPrinter pp) {

				pp.print(symbol);
			}

			public void completeConstruction(final ImportTracker imports) {
			}
		});
	}

	/**
	 * The returned sub-expression is printed in place between parentheses. It is completed
	 * along with this expression.
	 */
	public BExpression bracketed() {

		final BExpression sub = new BExpression();

		addHandler(new GeneralExpressionObjectBase() {
			@Override
			public void outputTo(final PrettyPrinter pp) {

				pp.pchar('(');
				// Calls baseOutputTo rather than outputTo, so an empty sub-expression throws
				// instead of printing a placeholder. The sub-expression starts its own DotHandler
				// inside the parentheses.
				sub.baseOutputTo(pp);
				pp.pchar(')');
			}

			public void completeConstruction(final ImportTracker imports) {

				sub.completeReferenceConstruction(imports);
			}

			@Override
			public String toString() {

				return "{" + sub + "}";
			}
		});
		return sub;
	}
}
