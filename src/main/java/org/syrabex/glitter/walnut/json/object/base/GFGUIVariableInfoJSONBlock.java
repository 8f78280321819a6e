/*
 * Holds one GUI variable record, made of a GUID, name, type and value strings and an int ID. It is
 * filled from parser callbacks either by member name, when the input is a JSON object, or by
 * position, when it is an array. outputJSON writes the fields back as a JSON object, and
 * prettyPrint writes them as "key = value" lines, both through the given PrettyPrinter. The nested
 * ArrayBuilder fills a caller-supplied array: for each object or array element it creates a
 * default block, stores it in the slot and returns it for the parser to fill. A callback whose
 * key, position or value kind matches no field leaves the block unchanged.
 */
package org.syrabex.glitter.walnut.json.object.base;

import org.syrabex.glitter.walnut.json.object.support.GFObjectInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.base.ShellGUID;
import shell.json.util.JSONUtil;

public final class GFGUIVariableInfoJSONBlock implements JSONStyleObject, JSONStyleArray
{
    /**
     * Only returned by getBuilderBase; ArrayBuilder passes its own builder into every default
     * element it creates, so all elements of one array share it.
     */
    private final GFObjectInfoBuilderBase builderBase_;
    
    /**
     * Starts true in every constructed block and changes only through setIsActive.
     */
    private boolean active_;
    /**
     * May be null, in which case outputJSON leaves the varUID entry out entirely and prettyPrint
     * writes "varUID = null".
     */
    private ShellGUID varUIDValue_;
    private String nameValue_;
    private String typeValue_;
    private String valueValue_;
    private int variableIDValue_;
    
    public GFGUIVariableInfoJSONBlock(
            GFObjectInfoBuilderBase builderBase,
            ShellGUID varUIDValue,
            String nameValue,
            String typeValue,
            String valueValue,
            int variableIDValue
            )
    {
        active_ = true;
        
        builderBase_ = builderBase;
        
        varUIDValue_ = varUIDValue;
        nameValue_ = nameValue;
        typeValue_ = typeValue;
        valueValue_ = valueValue;
        variableIDValue_ = variableIDValue;
    }

    /**
     * Replaces the five data fields in one call; the active flag and the builder stay as they
     * were.
     */
    public final void setAll(
            ShellGUID varUIDValue,
            String nameValue,
            String typeValue,
            String valueValue,
            int variableIDValue
            )
    {
        varUIDValue_ = varUIDValue;
        nameValue_ = nameValue;
        typeValue_ = typeValue;
        valueValue_ = valueValue;
        variableIDValue_ = variableIDValue;
    }

    /**
     * This is the starting state ArrayBuilder gives every new element: an unset GUID, empty
     * strings and ID 0. Any field that the parsed element never mentions keeps these values.
     */
    public final static GFGUIVariableInfoJSONBlock createDefault(
            GFObjectInfoBuilderBase builderBase
            )
    {
        return new GFGUIVariableInfoJSONBlock(
            builderBase,
            ShellGUID.getNotSet(),
            "",
            "",
            "",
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
     * No field is checked, so every state, including null strings or an unset GUID, counts as
     * valid.
     */
    public final boolean isValid()
    {
        return true;
    }

    public final void outputJSON(
            PrettyPrinter pp
            )
    {
        // Every entry is started through dt.newItem() and none prints its own comma, so separators
        // between entries are left to the tracker.
        DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
        
        pp.print("{").newLine()
          .increaseIndent();
        
        // A null GUID drops the whole entry, so the object then starts with name; otherwise the
        // GUID appends its own text after the key.
        if (varUIDValue_ != null)
        {
            varUIDValue_.appendTo(dt.newItem().pstring("varUID").print(": "));
        }
        dt.newItem().pstring("name").print(": ").pstring(nameValue_);
        dt.newItem().pstring("type").print(": ").pstring(typeValue_);
        dt.newItem().pstring("value").print(": ").pstring(valueValue_);
        dt.newItem().pstring("variableID").print(": ").pint(variableIDValue_);
        
        pp.newLine()
          .decreaseIndent()
          .print("}")
          ;
    }

    public final void prettyPrint(
            PrettyPrinter pp
        )
    {
        // Unlike outputJSON, a null GUID is still listed, so this listing always has the same five
        // keys.
        if (varUIDValue_ != null)
        {
            pp.print("varUID").print(" = ").print(varUIDValue_.toStringVersion()).newLine();
        }
        else
        {
            pp.print("varUID").print(" = null").newLine();
        }
        pp.print("name").print(" = ").print(nameValue_).newLine();
        pp.print("type").print(" = ").print(typeValue_).newLine();
        pp.print("value").print(" = ").print(valueValue_).newLine();
        pp.print("variableID").print(" = ").pint(variableIDValue_).newLine();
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
        // Names are compared exactly and case-sensitively. Each branch is tested on its own, and a
        // name matching none of them leaves the block unchanged.
        if (name.equals("variableID")) {
            // The long is narrowed through JSONUtil.toInt before it is stored in the int ID.
            variableIDValue_ = JSONUtil.toInt(value);
        }
        if (name.equals("name")) {
            // A number sent for a string field is stored as its decimal text, e.g. 42 becomes
            // "42".
            nameValue_ = String.valueOf(value);
        }
        if (name.equals("type")) {
            typeValue_ = String.valueOf(value);
        }
        if (name.equals("value")) {
            valueValue_ = String.valueOf(value);
        }
    }

    @Override
    public final void addRealMember(
            String name, 
            double value
            )
    {
        // Reals reach only the three string fields, stored as Double.toString text: 1.5 becomes
        // "1.5" and 3 arrives as "3.0".
        if (name.equals("name")) {
            nameValue_ = String.valueOf(value);
        }
        if (name.equals("type")) {
            typeValue_ = String.valueOf(value);
        }
        if (name.equals("value")) {
            valueValue_ = String.valueOf(value);
        }
    }

    @Override
    public final void addStringMember(
            String name, 
            String value
            )
    {
        if (name.equals("name")) {
            nameValue_ = value;
        }
        if (name.equals("type")) {
            typeValue_ = value;
        }
        if (name.equals("value")) {
            valueValue_ = value;
        }
        // varUID is read only from strings, here and at position 0 in addStringValue.
        if (name.equals("varUID")) {
            varUIDValue_ = ShellGUID.createFromString(value);
        }
    }

    /**
     * Booleans are dropped for every name, since no field here is boolean.
     */
    @Override
    public final void addBooleanMember(
            String name, 
            boolean value
            )
    {
    }

    @Override
    public final void addNullMember(
            String name
            )
    {
        // A JSON null clears only the three string fields; varUID and variableID keep their values
        // because no branch here names them.
        if (name.equals("name")) {
            nameValue_ = null;
        }
        if (name.equals("type")) {
            typeValue_ = null;
        }
        if (name.equals("value")) {
            valueValue_ = null;
        }
    }

    /**
     * Returns null for every name, so nested arrays get no receiver in this block.
     */
    @Override
    public final JSONStyleArray addArrayMemberQuiet(
            String name, 
            int elementCount
            )
    {
        return null;
    }

    /**
     * Nested objects likewise get no receiver.
     */
    @Override
    public final JSONStyleObject addObjectMemberQuiet(
            String name
            )
    {
        return null;
    }

    /**
     * Positional layout: 0 varUID, 1 name, 2 type, 3 value, 4 variableID. varUID is read only as a
     * string, in addStringValue.
     */
    @Override
    public final void addIntValue(
            int index, 
            long value
            )
    {
        // Index 0 has no branch, so a number in the GUID position is ignored, as are indexes above
        // 4.
        if (index == 4) {
            variableIDValue_ = JSONUtil.toInt(value);
        }
        if (index == 1) {
            nameValue_ = String.valueOf(value);
        }
        if (index == 2) {
            typeValue_ = String.valueOf(value);
        }
        if (index == 3) {
            valueValue_ = String.valueOf(value);
        }
    }

    @Override
    public final void addRealValue(
            int index, 
            double value
            )
    {
        // Positions 1 to 3 take the real as Double.toString text; position 4 is not set from a
        // real.
        if (index == 1) {
            nameValue_ = String.valueOf(value);
        }
        if (index == 2) {
            typeValue_ = String.valueOf(value);
        }
        if (index == 3) {
            valueValue_ = String.valueOf(value);
        }
    }

    @Override
    public final void addStringValue(
            int index, 
            String value
            )
    {
        // Only position 0 parses a GUID; position 4 has no string branch, so an ID given as text
        // is ignored.
        if (index == 0) {
            varUIDValue_ = ShellGUID.createFromString(value);
        }
        if (index == 1) {
            nameValue_ = value;
        }
        if (index == 2) {
            typeValue_ = value;
        }
        if (index == 3) {
            valueValue_ = value;
        }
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
        // Null clears positions 1 to 3 only, matching addNullMember.
        if (index == 1) {
            nameValue_ = null;
        }
        if (index == 2) {
            typeValue_ = null;
        }
        if (index == 3) {
            valueValue_ = null;
        }
    }

    /**
     * Nested containers inside the positional form get no receiver either.
     */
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

    public final ShellGUID getVarUIDValue()
    {
        return varUIDValue_;
    }
    
    public final void setVarUIDValue(
            ShellGUID value
            )
    {
        varUIDValue_ = value;
    }

    public final String getNameValue()
    {
        return nameValue_;
    }
    
    public final void setNameValue(
            String value
            )
    {
        nameValue_ = value;
    }

    public final String getTypeValue()
    {
        return typeValue_;
    }
    
    public final void setTypeValue(
            String value
            )
    {
        typeValue_ = value;
    }

    public final String getValueValue()
    {
        return valueValue_;
    }
    
    public final void setValueValue(
            String value
            )
    {
        valueValue_ = value;
    }

    public final int getVariableIDValue()
    {
        return variableIDValue_;
    }
    
    public final void setVariableIDValue(
            int value
            )
    {
        variableIDValue_ = value;
    }

	/**
	 * Fills a caller-allocated array, one slot per element index. The array must be long enough
	 * for every index the parser sends, or the write throws ArrayIndexOutOfBoundsException.
	 */
	public static final class ArrayBuilder implements JSONStyleArray
	{
	    /**
	     * Not copied, so every write lands directly in the caller's array.
	     */
	    private final GFGUIVariableInfoJSONBlock[] array_;
	    private final GFObjectInfoBuilderBase builderBase_;
	    
		public ArrayBuilder(
				GFGUIVariableInfoJSONBlock[] array,
                GFObjectInfoBuilderBase builderBase
				)
		{
			array_ = array;
			
            builderBase_ = builderBase;
		}

		/**
		 * Scalar elements are ignored, leaving their slot as it was.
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
			// A null element writes null into its slot.
			array_[index] = null;
		}

		@Override
		public final JSONStyleArray addArrayValueQuiet(
				int index, 
				int elementCount
				)
		{
			// Array and object elements both become a default block, because the block accepts
			// both positional and named fields. The block is stored in the slot first and then
			// returned as the receiver for the element's contents.
			GFGUIVariableInfoJSONBlock result = createDefault(builderBase_);
			array_[index] = result;
			return result;
		}

		@Override
		public final JSONStyleObject addObjectValueQuiet(
				int index
				) 
		{
            GFGUIVariableInfoJSONBlock result = createDefault(builderBase_);
            array_[index] = result;
			return result;
		}
	}
}
