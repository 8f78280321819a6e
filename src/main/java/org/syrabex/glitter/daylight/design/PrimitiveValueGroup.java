/*
 * Builds a tagged-union runtime object: a PrimitiveValueGroup wraps a three-field GRuntimeObject
 * named "PrimitiveValue" whose field 0 holds a kind name, field 1 an integer kind tag and field 2
 * the payload. Each setAs method fills those three fields and returns a nested wrapper that owns a
 * one-field object bound into field 2, through which the caller writes the actual value.
 * ArrayPrimitiveClass holds further groups as its elements, so arrays of mixed kinds and arrays of
 * arrays form a tree of the same shape.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class PrimitiveValueGroup
{
	/**
	 * Three-field object bound to the GRuntimeValue given to the constructor; each setAs method
	 * rewrites its fields in place.
	 */
	private final GRuntimeObject					value_;
	
	public PrimitiveValueGroup(final GRuntimeValue g)
	{
		value_ = new GRuntimeObject(3,"PrimitiveValue");
		// Binding happens here at construction, so unlike the record classes there is no separate
		// setup call before the group is usable.
		g.setAsRuntimeObjectNoNotify(value_,true,null);
		// Tag -1 marks a group whose kind has not been chosen yet; each setAs method replaces it
		// with a tag from 0 to 5.
		value_.getField(1).setAsIntNoNotify(-1);
	}
	
	public final GRuntimeObject getBaseValueX()
	{
		return value_;
	}
	
	public final IntPrimitiveClass setAsIntPrimitiveClass()
	{
		// Kind tags used by the setAs methods: Int 0, Double 1, Array 2, Long 3, String 4, Boolean
		// 5; each method writes the name in field 0 and the tag in field 1 together, so the two
		// change as a pair.
		value_.getField(0).setAsStringNoNotify("IntPrimitive");
		value_.getField(1).setAsIntNoNotify(0);
		// Calling a different setAs later overwrites fields 0 and 1 and builds a new payload
		// object for field 2; a wrapper returned earlier still holds its own old object.
		final IntPrimitiveClass rg = new IntPrimitiveClass(value_.getField(2));
		return(rg);
	}
	
	public final DoublePrimitiveClass setAsDoublePrimitiveClass()
	{
		value_.getField(0).setAsStringNoNotify("DoublePrimitive");
		value_.getField(1).setAsIntNoNotify(1);
		final DoublePrimitiveClass rg = new DoublePrimitiveClass(value_.getField(2));
		return(rg);
	}
	
	public final StringPrimitiveClass setAsStringPrimitiveClass()
	{
		value_.getField(0).setAsStringNoNotify("StringPrimitive");
		value_.getField(1).setAsIntNoNotify(4);
		final StringPrimitiveClass rg = new StringPrimitiveClass(value_.getField(2));
		return(rg);
	}
	
	public final BooleanPrimitiveClass setAsBooleanPrimitiveClass()
	{
		value_.getField(0).setAsStringNoNotify("BooleanPrimitive");
		value_.getField(1).setAsIntNoNotify(5);
		final BooleanPrimitiveClass rg = new BooleanPrimitiveClass(value_.getField(2));
		return(rg);
	}
	
	public final LongPrimitiveClass setAsLongPrimitiveClass()
	{
		value_.getField(0).setAsStringNoNotify("LongPrimitive");
		value_.getField(1).setAsIntNoNotify(3);
		final LongPrimitiveClass rg = new LongPrimitiveClass(value_.getField(2));
		return(rg);
	}
	
	public final ArrayPrimitiveClass setAsArrayPrimitiveClass()
	{
		value_.getField(0).setAsStringNoNotify("ArrayPrimitive");
		value_.getField(1).setAsIntNoNotify(2);
		final ArrayPrimitiveClass rg = new ArrayPrimitiveClass(value_.getField(2));
		return(rg);
	}
	
	/**
	 * Payload for tag 0; the wrapped one-field object keeps the value in field 0.
	 */
	public static final class IntPrimitiveClass
	{
		private final GRuntimeObject value_;
		
		public IntPrimitiveClass(final GRuntimeValue g)
		{
			value_ = new GRuntimeObject(1,"IntPrimitive");
			g.setAsRuntimeObjectNoNotify(value_,true,null);
		}
		
		/**
		 * Returns this so the value can be written in the same expression as the
		 * setAsIntPrimitiveClass call.
		 */
		public final IntPrimitiveClass setAllAttributes(final int value)
		{
				value_.getField(0).setAsIntNoNotify(value);
				return(this);
		}
	}
	
	public static final class DoublePrimitiveClass
	{
		private final GRuntimeObject value_;
		
		public DoublePrimitiveClass(final GRuntimeValue g)
		{
			value_ = new GRuntimeObject(1,"DoublePrimitive");
			g.setAsRuntimeObjectNoNotify(value_,true,null);
		}
		
		public final DoublePrimitiveClass setAllAttributes(final double value)
		{
				value_.getField(0).setAsDoubleNoNotify(value);
				return(this);
		}
	}
	
	public static final class StringPrimitiveClass
	{
		private final GRuntimeObject value_;
		
		public StringPrimitiveClass(final GRuntimeValue g)
		{
			value_ = new GRuntimeObject(1,"StringPrimitive");
			g.setAsRuntimeObjectNoNotify(value_,true,null);
		}
		
		public final StringPrimitiveClass setAllAttributes(final String value)
		{
				value_.getField(0).setAsStringNoNotify(value);
				return(this);
		}
	}
	
	public static final class BooleanPrimitiveClass
	{
		private final GRuntimeObject value_;
		
		public BooleanPrimitiveClass(final GRuntimeValue g)
		{
			value_ = new GRuntimeObject(1,"BooleanPrimitive");
			g.setAsRuntimeObjectNoNotify(value_,true,null);
		}
		
		public final BooleanPrimitiveClass setAllAttributes(final boolean value)
		{
				value_.getField(0).setAsBooleanNoNotify(value);
				return(this);
		}
	}
	
	public static final class LongPrimitiveClass
	{
		private final GRuntimeObject value_;
		
		public LongPrimitiveClass(final GRuntimeValue g)
		{
			value_ = new GRuntimeObject(1,"LongPrimitive");
			g.setAsRuntimeObjectNoNotify(value_,true,null);
		}
		
		public final LongPrimitiveClass setAllAttributes(final long value)
		{
				value_.getField(0).setAsIntNoNotify(value);
				return(this);
		}
	}
	
	/**
	 * Payload for tag 2: field 0 holds an array of values, each bound to its own
	 * PrimitiveValueGroup, so elements may be of any kind, including further arrays.
	 */
	public static final class ArrayPrimitiveClass
	{
		private final GRuntimeObject value_;
		
		public ArrayPrimitiveClass(final GRuntimeValue g)
		{
			value_ = new GRuntimeObject(1,"ArrayPrimitive");
			g.setAsRuntimeObjectNoNotify(value_,true,null);
		}
		
		/**
		 * Replaces field 0 with one element per given group, in input order, each group's object
		 * wrapped in a fresh GRuntimeValue. An empty input yields an empty array; a null array or
		 * null element throws NullPointerException.
		 */
		public final void setValuesGroups(final PrimitiveValueGroup[] value)
		{
			final int ln = value.length;
			final GRuntimeValue[] values = new GRuntimeValue[ln];
			for(int i=0;i<ln;i++)
			{
				final PrimitiveValueGroup gx = value[i];
				final GRuntimeValue v = new GRuntimeValue();
				v.setAsRuntimeObjectNoNotify(gx.getBaseValueX());
				values[i] = v;
			}
			final GRuntimeValue vf = value_.getField(0);
			vf.setAsArray(values);
		}
		
		/**
		 * Creates ln groups, each still at tag -1 until the caller picks its kind, and installs
		 * their values as the array in field 0, replacing any earlier contents; for example ln = 2
		 * gives two untyped elements. A negative ln throws NegativeArraySizeException.
		 */
		public final PrimitiveValueGroup[] createValuesGroups(final int ln)
		{
			final GRuntimeValue[] values = new GRuntimeValue[ln];
			final PrimitiveValueGroup[] vgn = new PrimitiveValueGroup[ln];
			for(int i=0;i<ln;i++)
			{
				final GRuntimeValue v = new GRuntimeValue();
				values[i] = v;
				vgn[i] = new PrimitiveValueGroup(v);
			}
			final GRuntimeValue vf = value_.getField(0);
			vf.setAsArray(values);
			return(vgn);
		}
		
		/**
		 * Appends one fresh value to field 0 and returns a new group bound to it at tag -1, so the
		 * caller still has to call one setAs method on it.
		 */
		public final PrimitiveValueGroup addValuesGroup()
		{
			final GRuntimeValue v = new GRuntimeValue();
			final GRuntimeValue vf = value_.getField(0);
			vf.addElement(v);
			return(new PrimitiveValueGroup(v));
		}
	}
}
