/*
 * Maps S2 infix operator symbols to general operator symbols and wraps two operand expressions
 * into a binary expression that can be printed for tests and can infer its own value type.
 * createInfixFunctionQuiet looks a symbol up in STANDARD_FUNCTIONS and builds a
 * StandardBinaryInfixFunction around the match. When usage is inferred, each operand reports into
 * one BinaryTracker, first as the left side and then as the right side. The Type enum then
 * combines the two recorded types into a single usage report for the caller's tracker. Tracing
 * requests are passed unchanged to both operands.
 */
package org.syrabex.glitter.s2script;

import org.syrabex.glitter.s2import.ImportVariableTracker;

public class StandardBinaryGlitterFunctions {
	/**
	 * Operand type recorded by BinaryTracker; inform is called on the left operand's type with the
	 * right operand's type and reports one combined usage, chosen only from the two operand types
	 * and not from the operator, with mismatched pairs falling back to string usage.
	 */
	private static enum Type {
		BOOLEAN() {
			@Override
			public void inform(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker, Type right) {
				// Boolean combines only with boolean or an untyped right side; a left BOOLEAN with
				// a right INT reports string usage.
				if (right == BOOLEAN || right == ANY) {
					target.usedAsBoolean(variableTracker);
				}else {
					target.usedAsString(variableTracker);
				}
			}
		},INT() {
			@Override
			public void inform(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker, Type right) {
				// Int widens to double against a double right side, e.g. INT with DOUBLE reports
				// double usage, while INT with INT or ANY stays int.
				if (right == INT || right == ANY) {
					target.usedAsInt(variableTracker);
				}else if (right == DOUBLE) {
					target.usedAsDouble(variableTracker);
				}else{
					target.usedAsString(variableTracker);
				}
			}
		},DOUBLE() {
			@Override
			public void inform(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker, Type right) {
				// Double absorbs int and untyped right sides, so DOUBLE with INT reports double;
				// only BOOLEAN or STRING on the right turns it into string usage.
				if (right == INT || right == ANY || right == DOUBLE) {
					target.usedAsDouble(variableTracker);
				}else{
					target.usedAsString(variableTracker);
				}
			}
		},STRING() {
			@Override
			public void inform(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker, Type right) {
				// A string left side forces string usage whatever the right side is.
				target.usedAsString(variableTracker);
			}
		},ANY() {
			@Override
			public void inform(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker, Type right) {
				//An untyped left side takes its usage from the right side.
				if (right != ANY) {
					// Passing ANY as the partner lets the right type report its own usage, e.g.
					// ANY with INT reaches INT.inform with ANY and reports int; when both sides
					// are ANY nothing is reported to the target.
					right.inform(target, variableTracker, ANY);
				}
			}
		};
		public abstract void inform(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker, Type right);
	};
	/**
	 * Matches both "+" and "concatenate:with:", but STRING_JOIN_FUNCTION also matches the latter
	 * and sits later in STANDARD_FUNCTIONS, so lookup only reaches this entry for "+".
	 */
	public static final BinaryFunction ADDITION_FUNCTION = new BinaryFunction() {
		public String getGeneralSymbol() {
			return "+";
		}
		public boolean isMatchingS2Symbol(String symbol) {
			if (symbol.equals("+") || symbol.equals("concatenate:with:")) return true;
			return false;
		}
	};
	/**
	 * Not listed in STANDARD_FUNCTIONS, so createInfixFunctionQuiet never returns it for
	 * "changeVar:by:".
	 */
	public static final BinaryFunction PLUS_EQUALS_FUNCTION = new BinaryFunction() {
		public String getGeneralSymbol() {
			return "+=";
		}
		public boolean isMatchingS2Symbol(String symbol) {
			return symbol.equals("changeVar:by:");
		}
	};
	public static final BinaryFunction SUBTRACTION_FUNCTION = new BinaryFunction() {
		public String getGeneralSymbol() {
			return "-"; 
		}
		public boolean isMatchingS2Symbol(String symbol) {
			return symbol.equals("-");
		}
	};
	public static final BinaryFunction MULTIPLY_FUNCTION = new BinaryFunction() {
		public String getGeneralSymbol() {
			return "*";
		}
		public boolean isMatchingS2Symbol(String symbol) {
			return symbol.equals("*");
		}
	};
	public static final BinaryFunction DIVIDE_FUNCTION = new BinaryFunction() {
		public String getGeneralSymbol() {
			return "/";
		}
		public boolean isMatchingS2Symbol(String symbol) {
			// Accepts the plain slash and two backslash-escaped spellings of it, all printed as
			// "/".
			if (symbol.equals("/") || symbol.equals("\\\\/") || symbol.equals("\\/")) return true;
			return false;
		}
	};
	public static final BinaryFunction MOD_FUNCTION = new BinaryFunction() {
		public String getGeneralSymbol() {
			return "%";
		}
		public boolean isMatchingS2Symbol(String symbol) {
			return symbol.equals("%");
		}
	};
	/**
	 * The single-character S2 logical symbols are printed in doubled form, "&" becoming "&&" here
	 * and "|" becoming "||" below.
	 */
	public static final BinaryFunction AND_FUNCTION = new BinaryFunction() {
		public String getGeneralSymbol() {
			return "&&";
		}
		public boolean isMatchingS2Symbol(String symbol) {
			return symbol.equals("&");
		}
	};
	public static final BinaryFunction OR_FUNCTION = new BinaryFunction() {
		public String getGeneralSymbol() {
			return "||";
		}
		public boolean isMatchingS2Symbol(String symbol) {
			return symbol.equals("|");
		}
	};
	public static final BinaryFunction LESS_THAN_FUNCTION = new BinaryFunction() {
		public String getGeneralSymbol() {
			return "<";
		}
		public boolean isMatchingS2Symbol(String symbol) {
			return symbol.equals("<");
		}
	};
	public static final BinaryFunction GREATER_THAN_FUNCTION = new BinaryFunction() {
		public String getGeneralSymbol() {
			return ">";
		}
		public boolean isMatchingS2Symbol(String symbol) {
			return symbol.equals(">");
		}
	};
	/**
	 * The S2 equality symbol "=" is printed as "==".
	 */
	public static final BinaryFunction EQUALS_FUNCTION = new BinaryFunction() {
		public boolean isMatchingS2Symbol(String symbol) {
			return symbol.equals("=");
		}
		public String getGeneralSymbol() {
			return "==";
		}
	};
	public static final BinaryFunction STRING_JOIN_FUNCTION = new BinaryFunction() {
		public boolean isMatchingS2Symbol(String symbol) {
			return symbol.equals("concatenate:with:");
		}
		public String getGeneralSymbol() {
			return "+";
		}
	};
	/**
	 * Each entry pairs a matcher for S2 symbols with the one symbol printed between the operands.
	 */
	public static interface BinaryFunction {
		public boolean isMatchingS2Symbol(String symbol);
		public String getGeneralSymbol();
	}
	/**
	 * Order matters: createInfixFunctionQuiet scans from the last entry, so where two entries
	 * match one symbol the later one is used.
	 */
	public final static BinaryFunction[] STANDARD_FUNCTIONS = {
			ADDITION_FUNCTION,
			SUBTRACTION_FUNCTION,
			MULTIPLY_FUNCTION,
			DIVIDE_FUNCTION,
			MOD_FUNCTION,
			AND_FUNCTION,
			OR_FUNCTION,
			LESS_THAN_FUNCTION,
			GREATER_THAN_FUNCTION,
			EQUALS_FUNCTION,
			STRING_JOIN_FUNCTION,
	};
	/**
	 * Collects the inferred types of the two operands of one binary expression; the left_ flag
	 * decides which slot each usage report overwrites, so the last report on a side wins and a
	 * side that reports nothing stays ANY.
	 */
	private static final class BinaryTracker implements Scratch2Expression.UsageTracker {
		private boolean left_ = true;
		private Type leftType_ = Type.ANY;
		private Type rightType_ = Type.ANY;
		public BinaryTracker() {
		}
		/**
		 * Returns this so the side switch can be made inline in the operand's informUsage call.
		 */
		public BinaryTracker toLeft() {
			left_ = true;
			return this;
		}
		public BinaryTracker toRight() {
			left_ = false;
			return this;
		}
		private final void setType(final Type t) {
			if (left_) {
				leftType_ = t;
			}else {
				rightType_ = t;
			}
		}
		public void inform(final Scratch2Expression.UsageTracker target, final ImportVariableTracker variableTracker) {
			leftType_.inform(target, variableTracker, rightType_);
		}
		public void usedAsBoolean(ImportVariableTracker variableTracker) {
			setType(Type.BOOLEAN);
		}
		public void usedAsInt(ImportVariableTracker variableTracker) {
			setType(Type.INT);
		}
		public void usedAsDouble(ImportVariableTracker variableTracker) {
			setType(Type.DOUBLE);
		}
		public void usedAsString(ImportVariableTracker variableTracker) {
			setType(Type.STRING);
		}
		/**
		 * A variable reference gives no fixed type, so it leaves the side untyped just like
		 * usedAsAny.
		 */
		public void usedWithVariable(String variableName, ImportVariableTracker variableTracker) {
			setType(Type.ANY);
		}
		public void usedAsAny(ImportVariableTracker variableTracker) {
			setType(Type.ANY);
		}
	}
	/**
	 * Expression for one infix operator applied to a left and a right operand expression.
	 */
	public static final class StandardBinaryInfixFunction implements Scratch2Expression {

		private final BinaryFunction function_;
		private final Scratch2Expression right_;
		private final Scratch2Expression left_;
		public StandardBinaryInfixFunction(BinaryFunction function, Scratch2Expression left, Scratch2Expression right) {
			function_ = function;
			left_ = left;
			right_ = right;
		}
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			// Always parenthesises the pair, so nested operators print with explicit grouping,
			// e.g. "(a*(b+c))" when the operands print as a, (b+c) and so on.
			target.print("(");
			left_.addToTestBuild(target);
			target.print(function_.getGeneralSymbol());
			right_.addToTestBuild(target);
			target.print(")");
		}
		public void informUsage(UsageTracker target, ImportVariableTracker variableTracker, S2ScriptEnvironment environnment) {
			// A fresh tracker per call keeps one expression's operand types from mixing with
			// another's.
			final BinaryTracker binTracker = new BinaryTracker();
			left_.informUsage(binTracker.toLeft(), variableTracker, environnment);
			// Must follow the left call, because toRight switches the shared tracker so that later
			// reports fill the right slot.
			right_.informUsage(binTracker.toRight(), variableTracker, environnment);
			
			// Combines the two slots through Type.inform, e.g. a left INT and a right DOUBLE
			// become usedAsDouble on the target.
			binTracker.inform(target, variableTracker);
		}
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			// Both operands receive the same trace kind as the whole expression.
			left_.traceAsInt(variableTracker, environment);
			right_.traceAsInt(variableTracker, environment);
		}
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			left_.traceAsDoubleOrInt(variableTracker, environment);
			right_.traceAsDoubleOrInt(variableTracker, environment);
		}
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			left_.traceAsBoolean(variableTracker, environment);
			right_.traceAsBoolean(variableTracker, environment);
		}
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			left_.traceAsString(variableTracker, environment);
			right_.traceAsString(variableTracker, environment);
		}
	}
	public static final StandardBinaryInfixFunction createInfixFunctionQuiet(String symbol, Scratch2Expression left, Scratch2Expression right) {
		//Searched from the end, so later entries take precedence.
		for (int i = STANDARD_FUNCTIONS.length - 1; i >= 0; i--) {
			final BinaryFunction bf = STANDARD_FUNCTIONS[i];
			// For "concatenate:with:" both ADDITION_FUNCTION and STRING_JOIN_FUNCTION match, and
			// the backward scan reaches STRING_JOIN_FUNCTION first.
			if (bf.isMatchingS2Symbol(symbol)) {
				return new StandardBinaryInfixFunction(bf, left, right);
			}
		}
		// Returns null rather than throwing when no entry matches, so callers must check the
		// result.
		return null;
	}
}
