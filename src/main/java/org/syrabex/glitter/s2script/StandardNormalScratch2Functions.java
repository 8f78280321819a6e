/*
 * Maps named S2 function calls with a given argument count to general function names and wraps a
 * matched function and its arguments into an expression. createGeneralFunctionExperssionQuiet
 * looks the name and count up in STANDARD_FUNCTIONS and returns a
 * StandardGeneralFunctionExpression or null. That expression takes its printed form and its usage
 * report from the function, which reports a fixed result type regardless of the arguments. It
 * traces each argument with the type listed for that position in getArgumentTypes.
 */
package org.syrabex.glitter.s2script;

import org.syrabex.glitter.s2general.ScratchVarType;
import org.syrabex.glitter.s2import.ImportVariableTracker;

public class StandardNormalScratch2Functions {
	/**
	 * Argument type arrays are indexed by argument position and shared by the functions that
	 * return them; each has as many entries as the argument count its function matches, which
	 * traceArguments relies on.
	 */
	private final static ScratchVarType[] RANDOM_FROM_TO_ARGUMENT_TYPES = {ScratchVarType.INT, ScratchVarType.INT};
	private final static ScratchVarType[] NO_ARGUMENT_TYPES = {};
	private final static ScratchVarType[] ROUND_ARGUMENT_TYPES = {ScratchVarType.DOUBLE};
	private final static ScratchVarType[] KEY_PRESSED_ARGUMENT_TYPES = {ScratchVarType.STRING};
	private final static ScratchVarType[] NOT_OPERATOR_ARGUMENT_TYPES = {ScratchVarType.BOOLEAN};
	private final static ScratchVarType[] CHAR_AT_ARGUMENT_TYPES = {ScratchVarType.INT, ScratchVarType.STRING};
	
	/**
	 * One callable function: a matcher on name plus argument count, a printed name, a fixed result
	 * usage and per-position argument types.
	 */
	public static interface GeneralFunction {
		public boolean isMatchingS2(String name, int numberOfArguments);
		public String getGeneralName();
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker, S2ScriptEnvironment environment);
		public ScratchVarType[] getArgumentTypes();
		/**
		 * Default printing is the general name followed by the parenthesised argument list, e.g.
		 * "randomInt(" then the arguments through pexps then ")".
		 */
		public default void addToTestBuild(GlitterTestPrettyPrinter target, Scratch2Expression[] arguments) {
			target.print(getGeneralName()).print("(").pexps(arguments).print(")");
		}
	}
	public final static GeneralFunction RANDOM_FROM_TO = new GeneralFunction() {
		public boolean isMatchingS2(String name, int numberOfArguments) {
			// Matches only the two-argument form; the same name with any other count yields no
			// match.
			if (name.equals("randomFrom:to:") && numberOfArguments == 2) return true;
			return false;
		}
		
		public String getGeneralName() {
			return "randomInt";
		}

		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,
				S2ScriptEnvironment environment) {
			// The result is reported as int, and both arguments are traced as INT.
			target.usedAsInt(variableTracker);
		}

		public ScratchVarType[] getArgumentTypes() {
			return RANDOM_FROM_TO_ARGUMENT_TYPES;
		}
	};
	/**
	 * Configurable zero-argument function whose result usage comes from the given ScratchVarType;
	 * it is not listed in STANDARD_FUNCTIONS, so the creation method never returns it.
	 */
	public static final class NoArgsFunction implements GeneralFunction {
		private final String functionS2Name_;
		private final String functionGlitterName_;
		private final ScratchVarType returnType_;
		public NoArgsFunction(final String functionS2Name, final String functionGlitterName, final ScratchVarType returnType) {
			functionS2Name_ = functionS2Name;
			functionGlitterName_ = functionGlitterName;
			returnType_ = returnType;
		}
		public boolean isMatchingS2(String name, int numberOfArguments) {
			if (numberOfArguments == 0 && name.equals(functionS2Name_)) return true;
			return false;
		}
		public String getGeneralName() {
			return functionGlitterName_;
		}
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			returnType_.informUsage(target, variableTracker);
		}
		public ScratchVarType[] getArgumentTypes() {
			// The empty array makes traceArguments do nothing for these functions.
			return NO_ARGUMENT_TYPES;
		}
	};
	public final static GeneralFunction ROUND = new GeneralFunction() {
		public boolean isMatchingS2(String name, int numberOfArguments) {
			if (name.equals("rounded") && numberOfArguments == 1) return true;
			return false;
		}
		public String getGeneralName() { return "round"; }
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,
				S2ScriptEnvironment environment) {
			// Takes a DOUBLE argument but reports an int result.
			target.usedAsInt(variableTracker);
		}
		public ScratchVarType[] getArgumentTypes() {
			return ROUND_ARGUMENT_TYPES;
		}
	};
	public final static GeneralFunction KEY_PRESSED = new GeneralFunction() {
		public boolean isMatchingS2(String name, int numberOfArguments) {
			if (name.equals("keyPressed:") && numberOfArguments == 1) return true;
			return false;
		}

		public String getGeneralName() { return "sKeyPressed"; }
		
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,
				S2ScriptEnvironment environment) {
			// Takes a STRING argument and reports a boolean result, printed as sKeyPressed(...).
			target.usedAsBoolean(variableTracker);
		}
		public ScratchVarType[] getArgumentTypes() {
			return KEY_PRESSED_ARGUMENT_TYPES;
		}
	};
	public final static GeneralFunction NOT = new GeneralFunction() {
		public boolean isMatchingS2(String name, int numberOfArguments) {
			if (name.equals("not") && numberOfArguments == 1) return true;
			return false;
		}
		// Prints the single argument directly between "!(" and ")"; reading arguments[0] relies on
		// isMatchingS2 having required exactly one argument.
		public void addToTestBuild(GlitterTestPrettyPrinter target, Scratch2Expression[] arguments) {
			target.print("!(");
			arguments[0].addToTestBuild(target);
			target.print(")");
		}

		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,
				S2ScriptEnvironment environment) {
			target.usedAsBoolean(variableTracker);	
		}
		public String getGeneralName() { return "!"; }
		public ScratchVarType[] getArgumentTypes() {
			return NOT_OPERATOR_ARGUMENT_TYPES;
		}
	};
	public final static GeneralFunction CHAR_AT_FUNCTION = new GeneralFunction() {
		public boolean isMatchingS2(String name, int numberOfArguments) {
			if (name.equals("letter:of:") && numberOfArguments == 2) return true;
			return false;
		}
		public void addToTestBuild(GlitterTestPrettyPrinter target, Scratch2Expression[] arguments) {
			// S2 passes the index first and the string second, so the arguments are swapped into
			// receiver form, e.g. letter:of: with 2 and s prints as s.sCharAt(index: 2, first: 1),
			// the first index always given as 1.
			target.pexp(arguments[1]).print(".").print("sCharAt")
			.print("(").print("index").print(": ").pexp(arguments[0])
			.print(", ").print("first").print(": 1)");
		}

		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,
				S2ScriptEnvironment environment) {
			// Reports string usage for the result.
			target.usedAsString(variableTracker);
		}

		public String getGeneralName() {
			return "charAt";
		}
		public ScratchVarType[] getArgumentTypes() {
			return CHAR_AT_ARGUMENT_TYPES;
		}
	};
	/**
	 * The five names here are all distinct, so the backward search order in the creation method
	 * does not change which entry matches.
	 */
	public final static GeneralFunction[] STANDARD_FUNCTIONS = {
			RANDOM_FROM_TO,
			ROUND,
			NOT,
			CHAR_AT_FUNCTION,
			KEY_PRESSED
	};
	/**
	 * Expression for a call of one GeneralFunction with its argument expressions.
	 */
	public static final class StandardGeneralFunctionExpression implements Scratch2Expression {
		private final GeneralFunction function_;
		private final Scratch2Expression[] arguments_;
		public StandardGeneralFunctionExpression(GeneralFunction function, Scratch2Expression[] arguments) {
			function_ = function;
			arguments_ = arguments;
		}
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			function_.addToTestBuild(target, arguments_);
		}
		public void informUsage(UsageTracker target, ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			// Only the function's fixed result type is reported; the arguments are not consulted.
			function_.informUsage(target, variableTracker, environment);
		}
		private final void traceArguments(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			//Each argument is traced with the type the function expects for it.
			final ScratchVarType[] argumentTypes = function_.getArgumentTypes();
			// Walks positions from last to first; argumentTypes[i] pairs with arguments_[i], so
			// arguments_ must have at least as many entries as argumentTypes.
			for (int i = argumentTypes.length - 1; i >= 0; i--) {
				argumentTypes[i].sendTrace(arguments_[i], variableTracker, environment);
			}
		}
		/**
		 * Every trace variant does the same thing: the requested outer type does not change how
		 * the arguments are traced.
		 */
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			traceArguments(variableTracker, environment);
		}
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			traceArguments(variableTracker, environment);
		}
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			traceArguments(variableTracker, environment);
		}
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			traceArguments(variableTracker, environment);
		}
		public void traceAsAny(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			traceArguments(variableTracker, environment);
		}
		public void traceAsNotDefinedYet(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			traceArguments(variableTracker, environment);
		}
	}
	/**
	 * Searches from the last entry and requires the argument count to match too, e.g. "rounded"
	 * with two arguments returns null; arguments must not be null since its length is read.
	 */
	public static final Scratch2Expression createGeneralFunctionExperssionQuiet(String name, Scratch2Expression[] arguments) {
		for (int i = STANDARD_FUNCTIONS.length - 1; i >= 0; i--) {
			final GeneralFunction bf = STANDARD_FUNCTIONS[i];
			if (bf.isMatchingS2(name, arguments.length)) {
				return new StandardGeneralFunctionExpression(bf, arguments);
			}
		}
		return null;
	}
}
