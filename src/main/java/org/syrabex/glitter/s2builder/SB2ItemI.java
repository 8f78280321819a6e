/*
 * Models values and blocks that each write their own JSON into a ListJSONArrayStore through
 * buildJSONX. The SBExportParent is passed along so nested items can reach it. queryPrimitive lets
 * a caller learn an item's literal kind without type checks: each implementation shown makes
 * exactly one PrimitiveUser call. toStringItem gives a string form of an item. Shared constants
 * and static factories build common literals, and arithmetic comes out as SB2TupleBlock
 * expressions.
 */
package org.syrabex.glitter.s2builder;

import org.syrabex.glitter.s2export.SB2VariableSet;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.library.ListJSONArrayStore;

public interface SB2ItemI
{
	/**
	 * Builds the JSON representing this item into the provided array store.
	 *
	 * @param commands   Array store to add JSON into.
	 * @param scripts    Export parent for the current build.
	 */
	void buildJSONX(ListJSONArrayStore commands, SBExportParent scripts);

	/**
	 * Indicate to a PrimitiveUser what item we are.
	 *
	 * (This avoids we having to do some dumb RTTI-like stuff to work out what we are and if we
	 * are not part of the comparable hierachey of items then we should return something that
	 * indicates this.)
	 *
	 * @param user
	 */
	void queryPrimitive(PrimitiveUser user);

	/**
	 * Callback for queryPrimitive: the item calls the method that matches its kind and passes its
	 * value, or calls itemIsNotPrimitive when it has no literal value.
	 */
	interface PrimitiveUser
	{
		void itemIsInt(long value);

		void itemIsString(String value);

		void itemIsDouble(double value);

		void itemIsBoolean(boolean value);

		void itemIsNotPrimitive();
	}

	/**
	 * By default an item is its own string form; the int, double and boolean literals override
	 * this to return a StringExp of their text.
	 */
	default SB2ItemI toStringItem()
	{
		return this;
	}

	/**
	 * Returns a new array one longer than tail, with prefix at index 0 and tail copied from index
	 * 1, and tail itself is left unchanged. For example, prefix p and tail [a, b] give [p, a, b].
	 * An empty tail gives [p], and a null tail throws at tail.length.
	 */
	public static SB2ItemI[] appendFront(
		SB2ItemI prefix,
		SB2ItemI[] tail)
	{
		SB2ItemI[] rv = new SB2ItemI[1 + tail.length];
		System.arraycopy(
			tail, 0,
			rv, 1,
			tail.length);
		rv[0] = prefix;
		return rv;
	}

	/**
	 * Writes the integer 0 and reports itself as int 0, but its string form is a new StringExp
	 * "0". createNegative uses it as the left operand of a subtraction.
	 */
	public static final SB2ItemI ZERO =
		new SB2ItemI()
		{
			@Override
			public void buildJSONX(
				ListJSONArrayStore commands,
				SBExportParent scripts)
			{
				commands.addIntValue(0);
			}

			@Override
			public SB2ItemI toStringItem()
			{
				return new StringExp("0");
			}

			@Override
			public void queryPrimitive(SB2ItemI.PrimitiveUser user)
			{
				user.itemIsInt(0);
			}
		};

	/**
	 * Writes a JSON null, reports no primitive value and is its own string form.
	 */
	public static final SB2ItemI NULL =
		new SB2ItemI()
		{
			@Override
			public void buildJSONX(
				ListJSONArrayStore commands,
				SBExportParent scripts)
			{
				commands.addNullValue();
			}

			@Override
			public SB2ItemI toStringItem()
			{
				return this;
			}

			@Override
			public void queryPrimitive(SB2ItemI.PrimitiveUser user)
			{
				user.itemIsNotPrimitive();
			}
		};

	/**
	 * Reads its string from the StringAccess only when buildJSONX runs, so the text written is
	 * whatever the access returns at build time. It reports not primitive even though it writes a
	 * string.
	 */
	public static final class DelayedStringExp
	implements SB2ItemI
	{
		private final StringAccess access_;

		public DelayedStringExp(
			StringAccess access)
		{
			access_ = access;
		}

		@Override
		public void buildJSONX(
			ListJSONArrayStore commands,
			SBExportParent scripts)
		{
			commands.addStringValue(access_.getStringValue());
		}

		@Override
		public SB2ItemI toStringItem()
		{
			return this;
		}

		@Override
		public void queryPrimitive(SB2ItemI.PrimitiveUser user)
		{
			user.itemIsNotPrimitive();
		}
	}

	public static final class StringExp
	implements SB2ItemI
	{
		private final String value_;

		public StringExp(
			String value)
		{
			value_ = value;
		}

		public void buildJSON(
			SB2VariableSet fileVariables,
			PrettyPrinter pw,
			boolean expand)
		{
			pw.pstring(value_);
		}

		@Override
		public void buildJSONX(
			ListJSONArrayStore commands,
			SBExportParent scripts)
		{
			commands.addStringValue(value_);
		}

		@Override
		public SB2ItemI toStringItem()
		{
			return this;
		}

		@Override
		public void queryPrimitive(SB2ItemI.PrimitiveUser user)
		{
			user.itemIsString(value_);
		}
	}

	/**
	 * Factory that wraps the value in a new IntExp on every call.
	 */
	public static SB2ItemI createInt(
		long value)
	{
		return new IntExp(value);
	}

	public static final class IntExp
	implements SB2ItemI
	{
		private final long value_;

		public IntExp(
			long value)
		{
			value_ = value;
		}

		public void buildJSON(
			SB2VariableSet fileVariables,
			PrettyPrinter pw,
			boolean expand)
		{
			pw.plong(value_);
		}

		@Override
		public void buildJSONX(
			ListJSONArrayStore commands,
			SBExportParent scripts)
		{
			commands.addIntValue(value_);
		}

		@Override
		public SB2ItemI toStringItem()
		{
			// For example, a value of -5 becomes StringExp "-5".
			return new SB2ItemI.StringExp(String.valueOf(value_));
		}

		@Override
		public void queryPrimitive(SB2ItemI.PrimitiveUser user)
		{
			user.itemIsInt(value_);
		}
	}


	/**
	 * Shared instances; value_ is final, so callers can reuse them.
	 */
	public static final SB2ItemI.IntExp ONE_INT = new SB2ItemI.IntExp(1L);
	public static final SB2ItemI.IntExp MINUS_ONE_INT = new SB2ItemI.IntExp(-1L);

	public static final class DoubleExp
	implements SB2ItemI
	{
		private final double value_;

		public DoubleExp(
			double value)
		{
			value_ = value;
		}

		public void buildJSON(
			SB2VariableSet fileVariables,
			PrettyPrinter pw,
			boolean expand)
		{
			pw.pdouble(value_);
		}

		@Override
		public void buildJSONX(
			ListJSONArrayStore commands,
			SBExportParent scripts)
		{
			commands.addRealValue(value_);
		}

		@Override
		public SB2ItemI toStringItem()
		{
			// String.valueOf always keeps a decimal part, so 2.0 becomes "2.0" and not "2".
			return new SB2ItemI.StringExp(String.valueOf(value_));
		}

		@Override
		public void queryPrimitive(SB2ItemI.PrimitiveUser user)
		{
			user.itemIsDouble(value_);
		}
	}

	public static final SB2ItemI.BooleanExp TRUE = new SB2ItemI.BooleanExp(true);

	public static final SB2ItemI.BooleanExp FALSE = new SB2ItemI.BooleanExp(false);

	public static final class BooleanExp
	implements SB2ItemI
	{
		private final boolean value_;

		public BooleanExp(
			boolean value)
		{
			value_ = value;
		}

		public void buildJSON(
			SB2VariableSet fileVariables,
			PrettyPrinter pw,
			boolean expand)
		{
			pw.pboolean(value_);
		}

		@Override
		public void buildJSONX(
			ListJSONArrayStore commands,
			SBExportParent scripts)
		{
			// There is no dedicated boolean type in Scratch; use this to fake it.
			ListJSONArrayStore fakeBooleanArray = commands.addArrayValue();
			// Writes the comparison ["=", 1, 1] for true or ["=", 1, 0] for false, so the block
			// evaluates to the stored boolean.
			fakeBooleanArray.addStringValue("=");
			fakeBooleanArray.addIntValue(1L);
			fakeBooleanArray.addIntValue(value_?1 : 0);
		}

		@Override
		public SB2ItemI toStringItem()
		{
			// Gives "true" or "false".
			return new SB2ItemI.StringExp(String.valueOf(value_));
		}

		@Override
		public void queryPrimitive(SB2ItemI.PrimitiveUser user)
		{
			user.itemIsBoolean(value_);
		}
	}

	/**
	 * Builds a "+" block whose values are written inline after the id, not in a nested array. For
	 * example, base x with constant 3 gives ["+", x, 3].
	 */
	public static SB2ItemI createAddConstant(
		SB2ItemI base,
		int constant)
	{
		return new SB2TupleBlock("+", false, base, new SB2ItemI.IntExp(constant));
	}

	public static SB2ItemI createSubtractConstant(
		SB2ItemI base,
		int constant)
	{
		// Writes base first and the constant second, so base 10 with constant 4 gives ["-", 10,
		// 4], which evaluates to 6.
		return new SB2TupleBlock("-", false, base, new SB2ItemI.IntExp(constant));
	}

	public static SB2ItemI createNegative(
		SB2ItemI base)
	{
		// Negates by subtracting from zero: base 5 gives ["-", 0, 5], which evaluates to -5.
		return new SB2TupleBlock("-", false, ZERO, base);
	}
}
