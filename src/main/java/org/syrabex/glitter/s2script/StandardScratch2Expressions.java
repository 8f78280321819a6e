/*
 * Models the reporter expressions found in imported block scripts as small Scratch2Expression
 * nodes with final fields, and builds them from parsed JSON values. ExpressionBuilder is the
 * JSONValueUser that a JSON value calls back according to its kind. Scalars become literal nodes;
 * strings are first tried as true/false, then int, then double. Arrays are dispatched on the
 * opcode string held in element 0, with a second builder used for nested arguments. Each node then
 * serves three passes: addToTestBuild prints a readable form, informUsage tells a UsageTracker
 * what type the expression yields, and the traceAs methods record the type a named variable is
 * read as. Shared singletons such as NO_VALUE and the mouse and edge functions hold no mutable
 * state, so one instance serves every occurrence.
 */
package org.syrabex.glitter.s2script;

import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.s2import.ImportVariableTracker;
import org.syrabex.solar.general.Debug;

import shell.library.ArrayPropertyAccess;
import shell.library.JSONValue;
import shell.library.JSONValueUser;
import shell.library.ObjectPropertyAccess;
import shell.library.SimpleJSONArrayStore;

/**
 * Acts only as a namespace: every declared member is static, and the nested node types all
 * implement Scratch2Expression.
 */
public class StandardScratch2Expressions {

	/**
	 * A zero-argument call that yields a boolean, used for the shared mouse-pressed,
	 * touching-mouse and touching-edge singletons. It reads no variable, so all four trace methods
	 * are empty.
	 */
	private static final class SimpleBoolean implements Scratch2Expression {

		private final String functionName_;
		
		/**
		 * Construct.
		 *
		 * @param functionName
		 */
		protected SimpleBoolean(String functionName) { functionName_ = functionName; }
		
		/**
		 * Prints the function name followed by empty parentheses, e.g. isMousePressed().
		 */
		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) { target.print(functionName_).print("()"); }

		@Override
		public final void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) { 
			// Reports a boolean result type; the variable tracker is handed on unchanged.
			target.usedAsBoolean(variableTracker);
		}

		@Override
		public final void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public final void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public final void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public final void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }
	}
	
	/**
	 * A zero-argument call that reports double usage. It reads no variable, so its trace methods
	 * have nothing to record.
	 */
	private static final class SimpleDouble implements Scratch2Expression {

		private final String functionName_;
		
		/**
		 * Construct.
		 *
		 * @param functionName
		 */
		protected SimpleDouble(String functionName) { functionName_ = functionName; }
		
		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) { target.print(functionName_).print("()"); }

		@Override
		public final void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) { 
			target.usedAsDouble(variableTracker);
		}

		@Override
		public final void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public final void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public final void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public final void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }
	}
	
	/**
	 * A zero-argument call yielding a string; in this file only GET_USER_NAME_FUNCTION uses it.
	 * Like the other simple calls it reads no variable, so its traces record nothing.
	 */
	private static final class SimpleString implements Scratch2Expression {
		
	private final String functionName_;
		
		/**
		 * Construct.
		 *
		 * @param functionName
		 */
		protected SimpleString(String functionName) { functionName_ = functionName; }
		
		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) { target.print(functionName_).print("()"); }

		@Override
		public final void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) { 
			// Reports a string result type for every occurrence, whatever the context.
			target.usedAsString(variableTracker);
		}

		@Override
		public final void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public final void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public final void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public final void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }
	}
	
/**
 * Shared stateless singletons: the builder returns these same instances for every matching block
 * rather than allocating new nodes.
 */
public static final Scratch2Expression MOUSE_PRESSED_FUNCTION = new SimpleBoolean("isMousePressed");
public static final Scratch2Expression TOUCHING_MOUSE_FUNCTION = new SimpleBoolean("touchingMouse");
public static final Scratch2Expression GET_USER_NAME_FUNCTION = new SimpleString("getUserName");
public static final Scratch2Expression DISTANCE_TO_MOUSE_FUNCTION = new SimpleDouble("mouseDistance");
public static final Scratch2Expression TOUCHING_EDGE_FUNCTION = new SimpleBoolean("touchingEdge");

/**
 * Pairs of {block opcode, system variable name}. The builder consults this table for zero-argument
 * arrays that no function factory recognised, e.g. ["xpos"] becomes
 * SystemVariableExpression("spriteX"). Where both columns are equal the name passes through as is.
 */
public static final String[][] S2_VARIABLES = {
	{"costumeIndex","costumeIndex"},
	{"costume","costume"},
	{"sceneName","backdrop"},
	{"heading","direction"},
	{"backgroundIndex","backdropIndex"},
	{"scale","size"},
	{"volume","volume"},
	{"answer","answer"},
	{"tempo","tempo"},
	{"xpos","spriteX"},
	{"ypos","spriteY"},
	{"mouseX","mouseX"},
	{"mouseY","mouseY"},
	{"soundLevel","soundLevel"},
	{"timer","timer"}
};

/**
 * System variables.
 *
 */
public static final class SystemVariableExpression implements Scratch2Expression {

	/**
	 * Name from the second column of S2_VARIABLES. Unlike the literals, every trace method records
	 * its use under this name, so the tracker learns which type each system variable is read as.
	 */
	private final String variableName_;
	
	/**
	 * Construct.
	 *
	 * @param variableName
	 */
	public SystemVariableExpression(String variableName) {
		super();
		variableName_ = variableName;
	}

	@Override
	public void addToTestBuild(GlitterTestPrettyPrinter target) {
		target.print(variableName_);
	}

	@Override
	public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		variableTracker.variableUsedAsInt(variableName_);
	}

	@Override
	public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		// A double-or-int context is recorded as double use, the wider of the two.
		variableTracker.variableUsedAsDouble(variableName_);
	}

	@Override
	public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
		// Unlike the literal nodes, passes the variable name instead of a fixed result type,
		// leaving the classification to the tracker.
		target.usedWithVariable(variableName_,variableTracker);
	}

	@Override
	public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		variableTracker.variableUsedAsBoolean(variableName_);
	}

	@Override
	public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		variableTracker.variableUsedAsString(variableName_);
	
	}
	
	
	
}

	
	/**
	 * A PLAIN DOUBLE (NOT USING A VARIABLE)
	 *
	 */
	public static final class DoubleExpression implements Scratch2Expression {

		/**
		 * Comes from a JSON double, or from a string that failed integer parsing but parsed as a
		 * double. Literals read no variable, so the trace methods record nothing.
		 */
		private final double value_;
		
		/**
		 * Construct.
		 *
		 * @param value
		 */
		public DoubleExpression(double value) {
			super();
			value_ = value;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.pdouble(value_);
		}

		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
			target.usedAsDouble(variableTracker);
		}

		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }
		
		
	}

	
	/**
	 * A PLAIN INTEGER (NOT USING A VARIABLE)
	 *
	 */
	public static final class IntegerExpression implements Scratch2Expression {

		/**
		 * Held as long because the JSON integer callback delivers a long; strings parsed through
		 * Integer.parseInt also land here, and those are within int range.
		 */
		private final long value_;
		
		/**
		 * Construct.
		 *
		 * @param value
		 */
		public IntegerExpression(long value) {
			super();
			value_ = value;
		}

		/**
		 * Debug form, e.g. value 42 gives INT[42]; no other class in this file overrides toString.
		 */
		@Override
		public String toString() { return "INT["+value_+"]"; }
		
		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.plong(value_);
		}

		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
			target.usedAsInt(variableTracker);
		}

		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }
		
		
	}

	
	/**
	 * A PLAIN BOOLEAN (NOT USING A VARIABLE)
	 *
	 */
	public static final class BooleanExpression implements Scratch2Expression {

		/**
		 * Built from JSON booleans and also from the exact strings "true" and "false". Matching is
		 * case-sensitive, so "True" stays a StringExpression.
		 */
		private final boolean value_;
		
		/**
		 * Construct.
		 *
		 * @param value
		 */
		public BooleanExpression(boolean value) {
			super();
			value_ = value;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.pboolean(value_);
		}

		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
			target.usedAsBoolean(variableTracker);
		}

		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }
		
		
	}
	
	/**
	 * A PLAIN STRING (NOT USING A VARIABLE)
	 *
	 */
	public static final class StringExpression implements Scratch2Expression {

		/**
		 * Only strings that are neither true/false nor parse as an int or a double reach this
		 * class.
		 */
		private final String value_;
		
		/**
		 * Construct.
		 *
		 * @param value
		 */
		public StringExpression(String value) {
			super();
			value_ = value;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.pstring(value_);
		}
		/**
		 * Prints the raw text where addToTestBuild goes through pstring; this is the only class
		 * here that overrides the identifier form.
		 */
		@Override
		public void addToTestBuildAsID(GlitterTestPrettyPrinter target) {
			target.print(value_);
		}

		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
			target.usedAsString(variableTracker);
		}

		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }
		
		
	}
	
	

	/**
	 * NO VALUE
	 * 
	 */
	public static final Scratch2Expression NO_VALUE = new Scratch2Expression() {

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			// Placeholder for a JSON value that carried nothing. Its informUsage reports no type
			// at all, so a usage tracker gets no result type from this operand.
			target.print("[[NO VALUE]]");	
		}

		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) { 
			
		}

		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }
		
	};
	
	
	
	
	/**
	 * Build an expression from a JSON array.
	 *
	 * @param commandArray
	 * @param expressionIndex
	 * @return The built expression.
	 */
	public static final Scratch2Expression buildExpression(SimpleJSONArrayStore commandArray, int expressionIndex)
	{
		// The builder receives the element through its JSONValueUser callbacks. If no callback
		// fires, getExpression returns null, because built_ starts as null.
		ExpressionBuilder builder = new ExpressionBuilder();
		
		commandArray.getValueAt(expressionIndex, builder);
		
		return builder.getExpression();
	}
	
	/**
	 * Build several expressions from a JSON array.
	 *
	 * @param commandArray
	 * @param expressionIndexes
	 * @return The built expressions.
	 */
	public static final Scratch2Expression[] buildExpressions(SimpleJSONArrayStore commandArray, int ...expressionIndexes)
	{
		// One builder is reused across all indexes. This works because every callback overwrites
		// built_, and each result is copied out right after its own getValueAt. E.g. indexes (1,
		// 2) yield a two-element array in that order.
		ExpressionBuilder builder = new ExpressionBuilder();
		
		// The result length equals the number of indexes; with none given, the array is empty.
		Scratch2Expression[] result = new Scratch2Expression[expressionIndexes.length];
		
		for (int i=0;i<expressionIndexes.length;i++)
		{
			int expressionIndex = expressionIndexes[i];
			
			commandArray.getValueAt(expressionIndex, builder);
		
			result[i] = builder.getExpression();
		}
		
		return result;
	}

	/**
	 * Error! Something unexpected was encountered.
	 *
	 */
	public static final class ErrorExpression implements Scratch2Expression {

		/**
		 * Shown in test output as [ERROR:message]. It reports no usage and traces nothing, so an
		 * unrecognised value contributes no type information.
		 */
		private final String errorMessage_;
		
		/**
		 * Construct.
		 *
		 * @param errorMessage
		 */
		public ErrorExpression(String errorMessage) {
			super();
			errorMessage_ = errorMessage;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.print("[ERROR:"+errorMessage_+"]");
		}

		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) { 
			
		}

		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {  }

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {  }
		
		
	}
	
	
/**
 * Builds one expression from an already extracted JSON value: the value calls back the builder
 * according to its kind. The node is then read straight from built_, which the enclosing class may
 * access even though the field is private. Returns null if the value makes no callback.
 */
public static final Scratch2Expression buildFromValue(JSONValue value) {
	
	ExpressionBuilder builder = new ExpressionBuilder();
	
	value.informUser(builder);
	
	return builder.built_;
	
}




	
	/**
	 * A named call built from a computeFunction:of: array: element 1 supplies the name and
	 * elements 2 onward supply the arguments. It is printed as name(args), with the arguments
	 * written through pexps. It reports no usage and traces none of its arguments.
	 */
	public static final class ComputeFunction implements Scratch2Expression {

		/**
		 * Stored as given, not copied. It is empty when the block holds only the opcode and the
		 * function name.
		 */
		private final Scratch2Expression[] arguments_;
		private final String name_;
		
		/**
		 * Construct.
		 *
		 * @param name
		 * @param arguments
		 */
		public ComputeFunction(String name,Scratch2Expression[] arguments) {
			
			name_ = name;
			arguments_ = arguments;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.print(name_).print("(").pexps(arguments_).print(")");
		}

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
		}
		
		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

			
		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}
		
	}

	
	/**
	 * Get the contents of a list variable.
	 *
	 */
	public static final class GetContentsList implements Scratch2Expression {

		/**
		 * Printed like a plain variable read through pvar. informUsage reports nothing, but each
		 * trace records the list name under the requested type.
		 */
		private final String name_;
		
		/**
		 * Construct.
		 *
		 * @param name
		 */
		public GetContentsList(String name) {
			
			name_ = name;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.pvar(name_);
		}

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
		}
		
		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			variableTracker.variableUsedAsInt(name_);
		}

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			variableTracker.variableUsedAsDouble(name_);
		}

			
		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			variableTracker.variableUsedAsBoolean(name_);
		}

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			variableTracker.variableUsedAsString(name_);
		}
		
	}
	
	
	/**
	 * Read the value of a variable.
	 *
	 */
	public static final class ReadVariable implements Scratch2Expression {

		/**
		 * Same shape as GetContentsList: informUsage is empty, and the traces record the name
		 * under the needed type, with double-or-int recorded as double.
		 */
		private final String name_;
		
		/**
		 * Construct.
		 *
		 * @param name
		 */
		public ReadVariable(String name) {
			
			name_ = name;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.pvar(name_);
		}

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
		}
		
		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			variableTracker.variableUsedAsInt(name_);
		}

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			variableTracker.variableUsedAsDouble(name_);
		}

			
		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			variableTracker.variableUsedAsBoolean(name_);
		}

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			variableTracker.variableUsedAsString(name_);
		}
		
	}
	
	/**
	 * 
	 * Read a list at position x
	 *
	 */
	public static final class ReadList implements Scratch2Expression {

		/**
		 * Taken from element 2 of getLine:ofList:; the node is printed as name[index].
		 */
		private final String name_;
		/**
		 * Any nested expression, built by a second builder from element 1 when that element is
		 * neither "last" nor "random".
		 */
		private final Scratch2Expression index_;
		
		/**
		 * Construct.
		 *
		 * @param name
		 * @param index
		 */
		public ReadList(String name,Scratch2Expression index) {
			
			name_ = name;
			index_ = index;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.pvar(name_).print("[").pexp(index_).print("]");	
		}

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
		}
		
		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

			
		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}
		
	}


	
	
	/**
	 * 
	 * List "contains"?
	 *
	 */
	public static final class ListContains implements Scratch2Expression {

		private final String name_;
		/**
		 * The value searched for, built from element 2; element 1 supplies the list name.
		 */
		private final Scratch2Expression value_;
		
		/**
		 * Construct.
		 *
		 * @param name
		 * @param value
		 */
		public ListContains(String name,Scratch2Expression value) {
			
			name_ = name;
			value_ = value;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.pvar(name_).print(".").print("contains").print("(").pexp(value_).print(")");	
		}

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
			target.usedAsBoolean(variableTracker);
		}

		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

			
		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}
		
	}
	
	
	/**
	 * 
	 * Attribute "of" an object.
	 *
	 */
	public static final class GetAttributeOf implements Scratch2Expression {

		/**
		 * Taken from element 2 of getAttribute:of:; it names the object whose attribute is read.
		 */
		private final String varName_;
		/**
		 * Taken from element 1 and passed through GlitterConstants.convertScratchAttributeName
		 * before storing, so this holds the converted name.
		 */
		private final String attributeName_;
		
		/**
		 * Construct.
		 *
		 * @param varName
		 * @param attributeName
		 */
		public GetAttributeOf(String varName,String attributeName) {
			
			varName_ = varName;
			attributeName_ = attributeName;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.pvar(varName_).print(".").print(attributeName_);	
		}

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
		}
		
		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

			
		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}
		
	}
	
	
	/**
	 * 
	 * Random list member?
	 * 
	 *
	 */
	public static final class ListRandom implements Scratch2Expression {

		/**
		 * Built when getLine:ofList: has the literal word random in its index slot; printed as
		 * name.random().
		 */
		private final String name_;
		
		/**
		 * Construct.
		 *
		 * @param name
		 */
		public ListRandom(String name) {
			
			name_ = name;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.pvar(name_).print(".").print("random").print("()");	
		}

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
		}
		
		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

			
		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}
		
	}

	
	
	/**
	 * List "last"
	 * 
	 *
	 */
	public static final class ListLast implements Scratch2Expression {

		/**
		 * Built when getLine:ofList: has the literal word last in its index slot; printed as
		 * name.last().
		 */
		private final String name_;
		
		/**
		 * Construct.
		 *
		 * @param name
		 */
		public ListLast(String name) {
			
			name_ = name;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.pvar(name_).print(".").print("last").print("()");	
		}

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
		}
		
		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

			
		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}
		
	}
	
	/**
	 * Get string length. Returns integer.
	 *
	 */
	public static final class StringLength implements Scratch2Expression {

		/**
		 * A nested expression built from element 1. It is printed by calling its own
		 * addToTestBuild between stringLength( and ), rather than through pexp.
		 */
		private final Scratch2Expression source_;
		
		/**
		 * Construct.
		 *
		 * @param source
		 */
		public StringLength(Scratch2Expression source) {
			
			source_ = source;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			
			target.print("stringLength").print("(");
			source_.addToTestBuild(target);
			target.print(")");	
		}

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
			// Reports int usage whatever type the source yields.
			target.usedAsInt(variableTracker);
		}
		
		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

			
		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}
		
	}

	
	
	
	/**
	 * Get the length of a list variable.
	 *
	 */
	public static final class ListLength implements Scratch2Expression {

		/**
		 * Taken from element 1 of lineCountOfList:; printed as name.length and reported as int.
		 */
		private final String name_;
		
		/**
		 * Construct.
		 *
		 * @param name
		 */
		public ListLength(String name) {
			
			name_ = name;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.pvar(name_).print(".").print("length");	
		}

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
			target.usedAsInt(variableTracker);
		}
		
		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

			
		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}
		
	}
	
	
	/**
	 * Get custom block function parameter.
	 *
	 */
	public static final class ReadParameter implements Scratch2Expression {

		/**
		 * Taken from element 1 of getParam; any further elements are ignored. Printed through
		 * pparam rather than pvar.
		 */
		private final String name_;
		
		/**
		 * Construct.
		 *
		 * @param name
		 */
		public ReadParameter(String name) {
			
			name_ = name;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.pparam(name_);	
		}

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
			
		}
		
		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

			
		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}
		
	}
	
	
	/**
	 * Touching another object
	 *
	 */
	public static final class TouchingObject implements Scratch2Expression {

		/**
		 * Taken from element 1 of touching: when that element is neither _mouse_ nor _edge_, since
		 * those two map to shared singletons.
		 */
		private final String objectName_;
		
		/**
		 * Construct.
		 *
		 * @param objectName
		 */
		public TouchingObject(String objectName) {
			
		objectName_ = objectName;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.print("touching").print("(").pvar(objectName_).print(")");	
		}

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
			target.usedAsBoolean(variableTracker);
		}
		
		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		}
		
	}
	/**
	 * Distance to another object
	 *
	 */
	public static final class DistanceToObject implements Scratch2Expression {

		/**
		 * Taken from element 1 of distanceTo: when that element is not _mouse_; the node is
		 * reported as double usage.
		 */
		private final String objectName_;
		
		/**
		 * Construct.
		 *
		 * @param objectName
		 */
		public DistanceToObject(String objectName) {
			
			objectName_ = objectName;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.print("distanceTo").print("(").pvar(objectName_).print(")");	
		}

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
			target.usedAsDouble(variableTracker);
		}
		
		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}
		
	}
	
	/**
	 * A flat array of alternating pairs: each even index holds an option text and the next odd
	 * index its function name. E.g. index 10 holds "day of week" and index 11 holds "currentDay".
	 */
	private static final String[] CURRENT_TIME_OPTION_TO_FUNCTION_LOOKUP = {
		"month","currentMonth",
		"year","currentYear",
		"date","currentDate",
		"minute","currentMinute",
		"second","currentSecond",
		"day of week","currentDay",
		"hour","currentHour"
	};
	
	
/**
 * Maps a timeAndDate option to a zero-argument int function by scanning the pair table. The loop
 * advances i once in the body to reach the function name, and once in the header to reach the next
 * option. E.g. "minute" matches at index 6 and returns currentMinute(). An unknown option is
 * logged and falls back to currentHour().
 */
public static final Scratch2Expression createCurrentTime(String optionValue) {
		
		
		// lookup holds option/function pairs
		for (int i=0;i<CURRENT_TIME_OPTION_TO_FUNCTION_LOOKUP.length;i++)
		{
			// The post-increment reads the option and leaves i on its paired function name.
			String checkOptionValue = CURRENT_TIME_OPTION_TO_FUNCTION_LOOKUP[i++];
			
			if (optionValue.equals(checkOptionValue)) { return new SimpleIntReturningExpression(CURRENT_TIME_OPTION_TO_FUNCTION_LOOKUP[i]);}
		
		}
		
		Debug.println("Unknown current time option:",optionValue);
		
		// Every path returns a new node, so callers get a usable expression even for an unknown
		// option.
		return new SimpleIntReturningExpression("currentHour");
		
	}

	
	/**
	 * A zero-argument call reporting int usage, built in this file only by createCurrentTime. It
	 * reads no variable, so its trace methods are empty.
	 */
	private static final class SimpleIntReturningExpression implements Scratch2Expression {

		private final String functionName_;
		
		/**
		 * Construct.
		 *
		 * @param functionName
		 */
		public SimpleIntReturningExpression(String functionName) { functionName_ = functionName; }
		
		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) { target.print(functionName_).print("()"); }

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) { 
			target.usedAsInt(variableTracker);
		}

		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }
	}
	

	/**
	 * Touching colour
	 *
	 */
	public static final class TouchingColour implements Scratch2Expression {

		/**
		 * Taken from element 1 of touchingColor:, read with getAsInt(0), and printed with pint.
		 */
		private final int colourValue_;
		
		/**
		 * Construct.
		 *
		 * @param colourValue
		 */
		public TouchingColour(int colourValue) {
			
			colourValue_ = colourValue;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.print("touchingColor").print("(").pint(colourValue_).print(")");	}

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
			target.usedAsBoolean(variableTracker);
		}
		
		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {}

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		}
		
	}
	
	
	
	/**
	 * Colour touching colour
	 *
	 */
	public static final class ColourTouchingColour implements Scratch2Expression {

		/**
		 * Filled from element 1 of color:sees:, while otherColourValue_ comes from element 2; both
		 * are read with getAsInt(0).
		 */
		private final int myColourValue_;
		private final int otherColourValue_;
		
		/**
		 * Construct.
		 *
		 * @param myColourValue
		 * @param otherColourValue
		 */
		public ColourTouchingColour(int myColourValue,int otherColourValue) {
			
			myColourValue_ = myColourValue;
			otherColourValue_ = otherColourValue;
		}

		@Override
		public void addToTestBuild(GlitterTestPrettyPrinter target) {
			target.print("colorTouchingColor").print("(").pint(myColourValue_).print(", ").pint(otherColourValue_).print(")");	}

		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker,S2ScriptEnvironment environment) {
			target.usedAsBoolean(variableTracker);
		}
		
		@Override
		public void traceAsInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsDoubleOrInt(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) { }

		@Override
		public void traceAsBoolean(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		
		}

		@Override
		public void traceAsString(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		}
		
	}

	
	
	
	
	/**
	 * Standard expression builder.
	 *
	 */
	public static final class ExpressionBuilder implements JSONValueUser {

		/**
		 * Result of the most recent callback. Each callback replaces it, so it is null only before
		 * the first callback or after reset.
		 */
		private Scratch2Expression built_;
		
		/**
		 * Construct.
		 *
		 */
		public ExpressionBuilder() { }

		/**
		 * Returns the node from the last callback without clearing it.
		 */
		public Scratch2Expression getExpression()
		{
			return built_;
		}
		
		public void reset() { built_ = null; }
		
		/**
		 * Shares the single NO_VALUE instance rather than allocating a node.
		 */
		@Override
		public void noValue() { built_ = NO_VALUE; }

		@Override
		public void intValue(long value) { built_ = new IntegerExpression(value); }

		@Override
		public void booleanValue(boolean value) { built_ = new BooleanExpression(value); }

		/**
		 * Strings are reinterpreted by content in a fixed order: exact true/false, then int, then
		 * double, then plain text. E.g. "12" gives IntegerExpression 12, and "1.5" gives
		 * DoubleExpression 1.5. "3000000000" overflows int, so it becomes DoubleExpression 3.0E9.
		 * "abc" stays a StringExpression.
		 */
		@Override
		public void stringValue(String value) { 
			
			if (value.equals("true")) { built_ = new BooleanExpression(true); }
			else if (value.equals("false")) { built_ = new BooleanExpression(false); }
			else {
				
				try
				{
					// Integer.parseInt rejects decimals, exponents, surrounding spaces and values
					// outside int range, sending all of these to the double attempt.
					int temp = Integer.parseInt(value);
					built_ = new IntegerExpression(temp);
					return;
				}
				catch (NumberFormatException nfe)
				{
					try
					{
						// Double.parseDouble also accepts forms such as "1e3", " 2.5 " with
						// surrounding spaces, "NaN" and "Infinity", so these become doubles rather
						// than text.
						double temp = Double.parseDouble(value);
						built_ = new DoubleExpression(temp);
						return;
					}
					catch (NumberFormatException nfe2)
					{
					
						built_ = new StringExpression(value);
					}
				}
				
			}
			
			
		}

		/**
		 * A JSON object has no expression form here: it is logged and turned into an
		 * ErrorExpression carrying the object's text.
		 */
		@Override
		public void objectValue(ObjectPropertyAccess value) {
			
			Debug.println("UNKNOWN OBJECT EXPRESSION:",value);
			built_= new ErrorExpression("UNKNOWN OBJECT EXPRESSION:"+value);
			
		}

		/**
		 * A block array holds its opcode at element 0 and its arguments after it. Named opcodes
		 * are matched in a fixed order, most with an element-count guard. Any other array has
		 * every remaining element built as an argument. It is then offered to the infix factory
		 * (exactly two arguments) and then the general function factory. For zero arguments, the
		 * system-variable table and the mouse-pressed check follow, and an ErrorExpression is the
		 * last resort.
		 */
		@Override
		public void arrayValue(ArrayPropertyAccess value) {
			
			JSONValue functionNameValue = value.getElementQuiet(0);
			
			// A null element 0 is treated as an empty array and becomes an ErrorExpression.
			if (functionNameValue==null) { built_ = new ErrorExpression("Empty array:"+value); return; }
			
			// If getAsString yields its default "", no named opcode matches and the generic path
			// handles the array.
			String functionName = functionNameValue.getAsString("");
			
			Debug.println("is goto:",functionName.equals("gotoSpriteOrMouse:"));
			
			// A separate builder for nested arguments leaves this builder's built_ alone until the
			// final assignment. It is reused across arguments, and each result is copied out
			// before the next getValueAt.
			ExpressionBuilder argumentBuilder=new ExpressionBuilder();
			
			// The count includes the opcode, e.g. ["readVariable","score"] has 2.
			int valueCount = value.getArrayLength();

			
			
			// The exact count matters: a readVariable array of any other length skips this branch
			// and reaches the generic path.
			if (functionName.equals("readVariable") && valueCount == 2)
			{
				JSONValue variableNameValue = value.getElementQuiet(1);
				
				
				
				built_ = new ReadVariable(variableNameValue.getAsString("unknown"));
			}

			else if (functionName.equals("contentsOfList:") && valueCount == 2)
			{
				JSONValue variableNameValue = value.getElementQuiet(1);
				
				built_ = new GetContentsList(variableNameValue.getAsString("unknown"));
			}

			else if (functionName.equals("getUserName"))
			{
				// Matched with no count check, so any extra elements are ignored.
				built_ = GET_USER_NAME_FUNCTION;
				
			}
			
			else if (functionName.equals("getLine:ofList:") && valueCount == 3)
			{
				// Element 2 is the list, and element 1 is either an index or one of the literal
				// words last and random. E.g. ["getLine:ofList:","last","items"] gives
				// ListLast(items), while ["getLine:ofList:",3,"items"] gives a ReadList with an
				// IntegerExpression index of 3.
				JSONValue variableNameValue = value.getElementQuiet(2);
				
			
				
				if (value.isElementMatchesNoConversion("last", 1))
				{	
					built_ = new ListLast(variableNameValue.getAsString("unknown"));
				}
				else if (value.isElementMatchesNoConversion("random", 1))
				{	
					built_ = new ListRandom(variableNameValue.getAsString("unknown"));
				}
				else 
				{
					value.getValueAt(1, argumentBuilder); // the index expression
					
					built_ = new ReadList(variableNameValue.getAsString("unknown"), argumentBuilder.built_);
				}
				
			}
			else if (functionName.equals("lineCountOfList:") && valueCount == 2)
			{
				JSONValue variableNameValue = value.getElementQuiet(1);
				
				built_ = new ListLength(variableNameValue.getAsString("unknown"));
			}
			
			else if (functionName.equals("stringLength:") && valueCount == 2)
			{
				// Built with the nested builder, so a nested block such as a variable read becomes
				// the source node.
				value.getValueAt(1, argumentBuilder);
				
				built_ = new StringLength(argumentBuilder.built_);
			}
			
			else if (functionName.equals("list:contains:") && valueCount == 3)
			{
				// Here element 1 names the list and element 2 is the searched value, whereas
				// getLine:ofList: keeps the list in element 2.
				JSONValue variableNameValue = value.getElementQuiet(1);
				
				value.getValueAt(2, argumentBuilder);
				
				
				built_ = new ListContains(variableNameValue.getAsString("unknown"),argumentBuilder.built_);
			}
			
			else if (functionName.equals("getAttribute:of:") && valueCount == 3)
			{
				// For getAttribute:of:, element 2 is the object and element 1 the attribute.
				JSONValue variableNameValue = value.getElementQuiet(2);
				JSONValue attributeBaseNameValue = value.getElementQuiet(1);
				
				value.getValueAt(2, argumentBuilder);
				
				
				built_ = new GetAttributeOf(variableNameValue.getAsString("unknown"),GlitterConstants.convertScratchAttributeName(attributeBaseNameValue.getAsString("unknown")));
			}
			
			else if (functionName.equals("getParam") && valueCount >= 2)
			{
				// The guard >= 2 lets extra trailing elements through; only element 1 is read.
				JSONValue variableNameValue = value.getElementQuiet(1);
				
				built_ = new ReadParameter(variableNameValue.getAsString("unknown"));
			}
			else if (functionName.equals("computeFunction:of:") && valueCount >= 2)
			{
				// Elements 2 onward become arguments, so a two-element array gives an empty
				// argument list.
				Scratch2Expression[] arguments = new Scratch2Expression[valueCount-2];
				
				for (int i=0;i<arguments.length;i++)
				{
					value.getValueAt(i+2, argumentBuilder);
					
					arguments[i]=argumentBuilder.built_;
					
				}
				
				// The name comes from element 1, with "sin" passed as getAsString's default.
				built_ = new ComputeFunction(value.getElementQuiet(1).getAsString("sin"),arguments);
			}
			
			else if (functionName.equals("distanceTo:") && valueCount >= 2)
			{
				JSONValue variableNameValue = value.getElementQuiet(1);
				
				// _mouse_ maps to the shared DISTANCE_TO_MOUSE_FUNCTION; any other target becomes
				// a DistanceToObject naming it.
				if (value.isElementMatchesNoConversion("_mouse_", 1))
				{
					built_ = DISTANCE_TO_MOUSE_FUNCTION;
				}
				else
				{
					built_ = new DistanceToObject(variableNameValue.getAsString("moo"));
				}
			}
			
			else if (functionName.equals("timeAndDate") && valueCount >= 2)
			{
				JSONValue variableNameValue = value.getElementQuiet(1);
				
				// The option text, e.g. "hour", is resolved by createCurrentTime into a
				// current-time function node.
				built_ = createCurrentTime(variableNameValue.getAsString("moo"));
			}
			else if (functionName.equals("touching:") && valueCount >= 2)
			{
				JSONValue variableNameValue = value.getElementQuiet(1);
				
				// _mouse_ and _edge_ map to shared zero-argument boolean singletons; any other
				// name becomes a TouchingObject.
				if (value.isElementMatchesNoConversion("_mouse_", 1))
				{
					built_ = TOUCHING_MOUSE_FUNCTION;
				}
				else if (value.isElementMatchesNoConversion("_edge_", 1))
				{
					built_ = TOUCHING_EDGE_FUNCTION;
				}
				else
				{
					built_ = new TouchingObject(variableNameValue.getAsString("moo"));
				}
			}
			
			else if (functionName.equals("touchingColor:") && valueCount >= 2)
			{
				JSONValue variableNameValue = value.getElementQuiet(1);
				
				built_ = new TouchingColour(variableNameValue.getAsInt(0));
			}
			else if (functionName.equals("color:sees:") && valueCount >= 3)
			{
				JSONValue myColourValue = value.getElementQuiet(1);
				JSONValue otherColourValue = value.getElementQuiet(2);
				
				built_ = new ColourTouchingColour(myColourValue.getAsInt(0),otherColourValue.getAsInt(0));
			}
			else
			{
			
				// Stays null until one of the lookups below succeeds; each later lookup runs only
				// while it is still null.
				Scratch2Expression result = null;
				
				// Every element after the opcode becomes an argument. Element 0 exists here, so
				// valueCount is at least 1 and the length is never negative.
				Scratch2Expression[] arguments = new Scratch2Expression[valueCount-1];
				
				for (int i=0;i<arguments.length;i++)
				{
					value.getValueAt(i+1, argumentBuilder);
					
					arguments[i]=argumentBuilder.built_;
					
				}

				// Two-argument blocks are offered to the infix factory first; a null reply leaves
				// result null for the general factory.
				if (arguments.length == 2)
				{
					Scratch2Expression binary = StandardBinaryGlitterFunctions.createInfixFunctionQuiet(functionName,arguments[0],arguments[1]);
					
				
						if (binary!=null) { result = binary; }
					
				}
				
				// The general factory receives any argument count, including two-argument blocks
				// the infix factory declined.
				if (result == null) { result = StandardNormalScratch2Functions.createGeneralFunctionExperssionQuiet(functionName, arguments); }
				
				
				
				if (result == null && arguments.length == 0)
				{
					// Zero-argument opcodes are looked up in S2_VARIABLES. The scan runs from the
					// end without stopping, but the opcodes in the table are distinct, so at most
					// one entry matches. E.g. ["heading"] becomes
					// SystemVariableExpression("direction").
					for (int i=S2_VARIABLES.length-1;i>=0;i--)
					{
						String[] pair = S2_VARIABLES[i];
						
						if (functionName.equals(pair[0])) { result = new SystemVariableExpression(pair[1]); }
						
					}
					
				}
				
				if (result == null && arguments.length == 0)
				{
					// mousePressed is recognised only with no arguments, and only after the
					// factories and the variable table found nothing.
					if (functionName.equals("mousePressed")) { result = MOUSE_PRESSED_FUNCTION; }
					
				}
				
				if (result!=null) { built_ = result; } else {
					
					// An unrecognised array becomes an ErrorExpression holding the array's text,
					// so built_ is never left null by this callback.
					built_ = new ErrorExpression("UNKNOWN ARRAY EXPRESSION:"+value);	
				}
			}
			
		}

		/**
		 * A double callback always yields a DoubleExpression, even for a whole value such as 2.0.
		 */
		@Override
		public void doubleValue(double value) { built_ = new DoubleExpression(value); }
		
	}

}
