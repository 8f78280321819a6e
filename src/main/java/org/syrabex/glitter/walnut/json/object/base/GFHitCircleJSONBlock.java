/*
 * Holds a hit circle as integer centre coordinates and radius. It is filled from parser callbacks
 * either by member name (centerX, centerY, radius) or by position 0 to 2. Only integer callbacks
 * change anything; reals, strings, booleans, nulls and nested containers are all ignored.
 * outputJSON writes the three values as a JSON object and prettyPrint writes them as "key = value"
 * lines. The nested ArrayBuilder fills a caller-supplied array with one default block per object
 * or array element.
 */
package org.syrabex.glitter.walnut.json.object.base;

import org.syrabex.glitter.walnut.json.object.support.GFObjectInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class GFHitCircleJSONBlock implements JSONStyleObject, JSONStyleArray
{
    private final GFObjectInfoBuilderBase builderBase_;
    
    /**
     * Starts true and changes only through setIsActive.
     */
    private boolean active_;
    private int centerXValue_;
    private int centerYValue_;
    private int radiusValue_;
    
    public GFHitCircleJSONBlock(
            GFObjectInfoBuilderBase builderBase,
            int centerXValue,
            int centerYValue,
            int radiusValue
            )
    {
        active_ = true;
        
        builderBase_ = builderBase;
        
        centerXValue_ = centerXValue;
        centerYValue_ = centerYValue;
        radiusValue_ = radiusValue;
    }

    /**
     * Replaces the three values only; the active flag and the builder are unchanged.
     */
    public final void setAll(
            int centerXValue,
            int centerYValue,
            int radiusValue
            )
    {
        centerXValue_ = centerXValue;
        centerYValue_ = centerYValue;
        radiusValue_ = radiusValue;
    }

    /**
     * Zero centre and zero radius. ArrayBuilder starts each element here, so a value missing from
     * the input stays 0.
     */
    public final static GFHitCircleJSONBlock createDefault(
            GFObjectInfoBuilderBase builderBase
            )
    {
        return new GFHitCircleJSONBlock(
            builderBase,
            0,
            0,
            0
        );
    }

    public final void setIsActive(boolean v)
    {
        active_ = v;
    }

    public final boolean isActive()
    {
        return active_;
    }
    
    /**
     * No check is made, so even a negative radius counts as valid.
     */
    public final boolean isValid()
    {
        return true;
    }

    public final void outputJSON(
            PrettyPrinter pp
            )
    {
        // Entries are started only through dt.newItem(), leaving separators to the tracker; all
        // three entries are always written.
        DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
        
        pp.print("{").newLine()
          .increaseIndent();
        
        dt.newItem().pstring("centerX").print(": ").pint(centerXValue_);
        dt.newItem().pstring("centerY").print(": ").pint(centerYValue_);
        dt.newItem().pstring("radius").print(": ").pint(radiusValue_);
        
        pp.newLine()
          .decreaseIndent()
          .print("}")
          ;
    }

    public final void prettyPrint(
            PrettyPrinter pp
        )
    {
        pp.print("centerX").print(" = ").pint(centerXValue_).newLine();
        pp.print("centerY").print(" = ").pint(centerYValue_).newLine();
        pp.print("radius").print(" = ").pint(radiusValue_).newLine();
    }

    public final GFObjectInfoBuilderBase getBuilderBase()
    {
        return builderBase_;
    }

    @Override
    public final void addIntMember(
            String name, 
            long value
            )
    {
        // Each long is narrowed with JSONUtil.toInt. Names match exactly and case-sensitively, and
        // an unknown name changes nothing.
        if (name.equals("centerX")) {
            centerXValue_ = JSONUtil.toInt(value);
        }
        if (name.equals("centerY")) {
            centerYValue_ = JSONUtil.toInt(value);
        }
        if (name.equals("radius")) {
            radiusValue_ = JSONUtil.toInt(value);
        }
    }

    /**
     * A real such as 2.5 given for radius is dropped and the field keeps its old value, so only
     * integer input sets these fields.
     */
    @Override
    public final void addRealMember(
            String name, 
            double value
            )
    {
    }

    @Override
    public final void addStringMember(
            String name, 
            String value
            )
    {
    }

    @Override
    public final void addBooleanMember(
            String name, 
            boolean value
            )
    {
    }

    /**
     * A null changes nothing, since every field is an int.
     */
    @Override
    public final void addNullMember(
            String name
            )
    {
    }

    /**
     * Nested containers get no receiver, as null is returned.
     */
    @Override
    public final JSONStyleArray addArrayMemberQuiet(
            String name, 
            int elementCount
            )
    {
        return null;
    }

    @Override
    public final JSONStyleObject addObjectMemberQuiet(
            String name
            )
    {
        return null;
    }

    @Override
    public final void addIntValue(
            int index, 
            long value
            )
    {
        // Positional layout is 0 centerX, 1 centerY, 2 radius. For example, [10, 20, 5] gives a
        // circle at (10, 20) with radius 5, and any fourth number is ignored.
        if (index == 0) {
            centerXValue_ = JSONUtil.toInt(value);
        }
        if (index == 1) {
            centerYValue_ = JSONUtil.toInt(value);
        }
        if (index == 2) {
            radiusValue_ = JSONUtil.toInt(value);
        }
    }

    /**
     * Reals, strings, booleans and nulls in positional form are ignored, just as in named form.
     */
    @Override
    public final void addRealValue(
            int index, 
            double value
            )
    {
    }

    @Override
    public final void addStringValue(
            int index, 
            String value
            )
    {
    }

    @Override
    public final void addBooleanValue(
            int index, 
            boolean value
            )
    {
    }

    @Override
    public final void addNullValue(
            int index
            )
    {
    }

    @Override
    public final JSONStyleArray addArrayValueQuiet(
            int index, 
            int elementCount
            )
    {
        return null;
    }

    @Override
    public final JSONStyleObject addObjectValueQuiet(
            int index
            )
    {
        return null;
    }

    public final int getCenterXValue()
    {
        return centerXValue_;
    }
    
    public final void setCenterXValue(
            int value
            )
    {
        centerXValue_ = value;
    }

    public final int getCenterYValue()
    {
        return centerYValue_;
    }
    
    public final void setCenterYValue(
            int value
            )
    {
        centerYValue_ = value;
    }

    public final int getRadiusValue()
    {
        return radiusValue_;
    }
    
    public final void setRadiusValue(
            int value
            )
    {
        radiusValue_ = value;
    }

	/**
	 * Fills a caller-allocated array in place. Every index the parser sends must be within the
	 * array's length, or the write throws ArrayIndexOutOfBoundsException.
	 */
	public static final class ArrayBuilder implements JSONStyleArray
	{
	    private final GFHitCircleJSONBlock[] array_;
	    private final GFObjectInfoBuilderBase builderBase_;
	    
		public ArrayBuilder(
				GFHitCircleJSONBlock[] array,
                GFObjectInfoBuilderBase builderBase
				)
		{
			array_ = array;
			
            builderBase_ = builderBase;
		}

		/**
		 * Scalar elements leave their slot untouched.
		 */
		@Override
		public final void addIntValue(
				int index, 
				long value
				) 
		{
		}

		@Override
		public final void addStringValue(
				int index, 
				String value
				)
		{
		}

		@Override
		public final void addRealValue(
				int index, 
				double value
				)
		{
		}

		@Override
		public final void addBooleanValue(
				int index, 
				boolean value
				)
		{
		}

		@Override
		public final void addNullValue(
				int index
				) 
		{
			// A null element sets its slot to null.
			array_[index] = null;
		}

		@Override
		public final JSONStyleArray addArrayValueQuiet(
				int index, 
				int elementCount
				)
		{
			// Array and object elements both become a default block, stored in the slot and
			// returned to receive the element's values. So [1, 2, 3] and {"centerX": 1, "centerY":
			// 2, "radius": 3} fill the same fields.
			GFHitCircleJSONBlock result = createDefault(builderBase_);
			array_[index] = result;
			return result;
		}

		@Override
		public final JSONStyleObject addObjectValueQuiet(
				int index
				) 
		{
            GFHitCircleJSONBlock result = createDefault(builderBase_);
            array_[index] = result;
			return result;
		}
	}
}
