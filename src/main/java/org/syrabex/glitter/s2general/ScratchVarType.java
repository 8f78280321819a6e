/*
 * Tracks what kind of value an imported Scratch variable holds, as a small state machine. Each
 * constant chooses which UsageTracker call and which trace call a variable of that kind gets. It
 * also prints the declaration with its base value and gives the kind that follows one more use as
 * any, boolean, double, int or string. Callers replace the stored kind with an adjust result each
 * time a use is seen, so the final kind depends on the order of uses. ANY and NOT_SET move to
 * whatever specific use comes next, while a string use never changes BOOLEAN, INT or DOUBLE.
 */
package org.syrabex.glitter.s2general;

import org.syrabex.glitter.s2import.ImportVariableTracker;
import org.syrabex.glitter.s2import.S2ImportUtil;
import org.syrabex.glitter.s2script.GlitterTestPrettyPrinter;
import org.syrabex.glitter.s2script.S2ScriptEnvironment;
import org.syrabex.glitter.s2script.Scratch2Expression;

public enum ScratchVarType
{
	/**
	 * Only a boolean or string use keeps BOOLEAN; an any, double or int use widens it to ANY. For
	 * example, BOOLEAN followed by a double use gives ANY, and a later int use turns that ANY into
	 * INT.
	 */
	BOOLEAN
	{
		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker)
		{
			target.usedAsBoolean(variableTracker);

		}

		@Override
		public void sendTrace(Scratch2Expression target, ImportVariableTracker variableTracker, S2ScriptEnvironment environment)
		{
			target.traceAsBoolean(variableTracker, environment);
		}

		@Override
		public void outputDeclaration(String varName, GlitterTestPrettyPrinter scriptBuffer, S2ImportUtil.VarCommandSource commandSource, String baseValue)
		{
			// The base value text is converted with Scratch2Util.toBoolean, and the declaration
			// carries that boolean as its initial value.
			scriptBuffer.print("scratch boolean ").pregistervar(varName).print(" = ").pboolean(Scratch2Util.toBoolean(baseValue));		
		}
		
		@Override
		public ScratchVarType adjustUsedAsAny()
		{
			return ScratchVarType.ANY;
		}

		@Override
		public ScratchVarType adjustUsedAsBoolean()
		{
			return this;
		}

		@Override
		public ScratchVarType adjustUsedAsDouble()
		{
			return ScratchVarType.ANY;
		}

		@Override
		public ScratchVarType adjustUsedAsInt()
		{
			return ScratchVarType.ANY;
		}

		@Override
		public ScratchVarType adjustUsedAsString()
		{
			return BOOLEAN;
		}	
	},
	/**
	 * INT is kept through double, int and string uses; an any or boolean use widens it to ANY.
	 */
	INT
	{
		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker)
		{
			target.usedAsInt(variableTracker);
		}

		@Override
		public void sendTrace(Scratch2Expression target, ImportVariableTracker variableTracker, S2ScriptEnvironment environment)
		{
			target.traceAsInt(variableTracker, environment);
		}

		@Override
		public void outputDeclaration(String varName, GlitterTestPrettyPrinter scriptBuffer, S2ImportUtil.VarCommandSource commandSource, String baseValue)
		{
			// The base value is converted to a double and rounded with Math.round, which rounds
			// halves upward: 2.5 gives 3 and -2.5 gives -2. The resulting long is printed.
			scriptBuffer.print("scratch int ").pregistervar(varName).print(" = ").plong(Math.round(Scratch2Util.toDouble(baseValue)));
		}
		
		@Override
		public ScratchVarType adjustUsedAsAny()
		{
			return ScratchVarType.ANY;
		}

		@Override
		public ScratchVarType adjustUsedAsBoolean()
		{
			return ScratchVarType.ANY;
		}

		@Override
		public ScratchVarType adjustUsedAsDouble()
		{
			return ScratchVarType.INT;
		}

		@Override
		public ScratchVarType adjustUsedAsInt()
		{
			return this;
		}

		@Override
		public ScratchVarType adjustUsedAsString()
		{
			return INT;
		}	
	},
	/**
	 * An int use narrows DOUBLE to INT. For example, a variable imported as 1.5 that is later used
	 * as an int is declared as the int 2, its value rounded.
	 */
	DOUBLE
	{
		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker)
		{
			target.usedAsDouble(variableTracker);
		}

		@Override
		public void sendTrace(Scratch2Expression target, ImportVariableTracker variableTracker, S2ScriptEnvironment environment)
		{
			// Traced through traceAsDoubleOrInt, a call that no other constant uses.
			target.traceAsDoubleOrInt(variableTracker, environment);
		}

		@Override
		public void outputDeclaration(String varName, GlitterTestPrettyPrinter scriptBuffer, S2ImportUtil.VarCommandSource commandSource, String baseValue)
		{
			scriptBuffer.print("scratch double ").pregistervar(varName).print(" = ").pdouble(Scratch2Util.toDouble(baseValue));		
		}
		
		@Override
		public ScratchVarType adjustUsedAsAny()
		{
			return ScratchVarType.ANY;
		}

		@Override
		public ScratchVarType adjustUsedAsBoolean()
		{
			return ScratchVarType.ANY;
		}

		@Override
		public ScratchVarType adjustUsedAsDouble()
		{
			return this;
		}

		@Override
		public ScratchVarType adjustUsedAsInt()
		{
			return ScratchVarType.INT;
		}

		@Override
		public ScratchVarType adjustUsedAsString()
		{
			return DOUBLE;
		}	
	},
	/**
	 * Any use other than as a string widens STRING to ANY, and a string use leaves it unchanged.
	 */
	STRING
	{
		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker)
		{
			target.usedAsString(variableTracker);
		}

		@Override
		public void sendTrace(Scratch2Expression target, ImportVariableTracker variableTracker, S2ScriptEnvironment environment)
		{
			target.traceAsString(variableTracker, environment);
		}

		@Override
		public void outputDeclaration(String varName, GlitterTestPrettyPrinter scriptBuffer, S2ImportUtil.VarCommandSource commandSource, String baseValue)
		{
			// The base value is printed as a string literal with no conversion.
			scriptBuffer.print("scratch string ").pregistervar(varName).print(" = ").pstring(baseValue);
		}
		
		@Override
		public ScratchVarType adjustUsedAsAny()
		{
			return ScratchVarType.ANY;
		}

		@Override
		public ScratchVarType adjustUsedAsBoolean()
		{
			return ScratchVarType.ANY;
		}

		@Override
		public ScratchVarType adjustUsedAsDouble()
		{
			return ScratchVarType.ANY;
		}

		@Override
		public ScratchVarType adjustUsedAsInt()
		{
			return ScratchVarType.ANY;
		}

		@Override
		public ScratchVarType adjustUsedAsString()
		{
			return this;
		}	
	},
	/**
	 * ANY is not final: a boolean, double, int or string use narrows it to that kind, and only an
	 * any use keeps it ANY.
	 */
	ANY
	{
		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker)
		{
			target.usedAsAny(variableTracker);
		}

		@Override
		public ScratchVarType adjustUsedAsAny()
		{
			return this;
		}

		@Override
		public ScratchVarType adjustUsedAsBoolean()
		{
			return BOOLEAN;
		}

		@Override
		public ScratchVarType adjustUsedAsDouble()
		{
			return DOUBLE;
		}

		@Override
		public ScratchVarType adjustUsedAsInt()
		{
			return INT;
		}

		@Override
		public ScratchVarType adjustUsedAsString()
		{
			return STRING;
		}
	
		@Override
		public void sendTrace(Scratch2Expression target, ImportVariableTracker variableTracker, S2ScriptEnvironment environment)
		{
			target.traceAsAny(variableTracker, environment);
		}

		@Override
		public void outputDeclaration(String varName, GlitterTestPrettyPrinter scriptBuffer, S2ImportUtil.VarCommandSource commandSource, String baseValue)
		{
			// No initial value is printed, and baseValue is not used.
			scriptBuffer.print("scratch any ").pregistervar(varName);		
		}
	},
	/**
	 * Given to variables imported without a value. Usage is reported as any, and tracing goes
	 * through traceAsNotDefinedYet. No adjust method of any constant returns NOT_SET, so the kind
	 * stays NOT_SET only while no use has been seen.
	 */
	NOT_SET
	{
		@Override
		public void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker)
		{
			target.usedAsAny(variableTracker);
		}

		@Override
		public ScratchVarType adjustUsedAsAny()
		{
			return ScratchVarType.ANY;
		}

		@Override
		public ScratchVarType adjustUsedAsBoolean()
		{
			return BOOLEAN;
		}

		@Override
		public ScratchVarType adjustUsedAsDouble()
		{
			return DOUBLE;
		}

		@Override
		public ScratchVarType adjustUsedAsInt()
		{
			return INT;
		}

		@Override
		public ScratchVarType adjustUsedAsString()
		{
			return STRING;
		}
	
		@Override
		public void sendTrace(Scratch2Expression target, ImportVariableTracker variableTracker, S2ScriptEnvironment environment)
		{
			target.traceAsNotDefinedYet(variableTracker, environment);
		}

		@Override
		public void outputDeclaration(String varName, GlitterTestPrettyPrinter scriptBuffer, S2ImportUtil.VarCommandSource commandSource, String baseValue)
		{
			// Printed like ANY, with no initial value and baseValue ignored.
			scriptBuffer.print("scratch any ").pregistervar(varName);		
		}
	};
	
	/**
	 * Each constant forwards to the UsageTracker call for its own kind, except NOT_SET, which
	 * reports usedAsAny.
	 */
	public abstract void informUsage(Scratch2Expression.UsageTracker target, ImportVariableTracker variableTracker);
	public abstract void sendTrace(Scratch2Expression target, ImportVariableTracker variableTracker, S2ScriptEnvironment environment);
	/**
	 * Prints the declaration head and initial value without a semicolon;
	 * ImportVariableTracker.Variable adds the semicolon and any setup lines after it.
	 */
	public abstract void outputDeclaration(String varName, GlitterTestPrettyPrinter scriptBuffer, S2ImportUtil.VarCommandSource commandSource, String baseValue);
	/**
	 * Adjust methods only return the kind after one more use; callers must store the result, as
	 * ImportVariableTracker.Variable does with type_.
	 */
	public abstract ScratchVarType adjustUsedAsAny();
	public abstract ScratchVarType adjustUsedAsBoolean();
	public abstract ScratchVarType adjustUsedAsDouble();
	public abstract ScratchVarType adjustUsedAsInt();
	public abstract ScratchVarType adjustUsedAsString();
}
