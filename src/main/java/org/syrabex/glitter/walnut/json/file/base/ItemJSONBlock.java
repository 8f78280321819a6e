package org.syrabex.glitter.walnut.json.file.base;

import org.syrabex.glitter.walnut.json.file.support.FileBundleBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

/**
 * Holds one item read from JSON, either as an object with members "className", "itemName" and
 * "fileMatchup", or as an array with those three at positions 0, 1 and 2. It writes itself back
 * out in the same member form.
 */
public final class ItemJSONBlock implements JSONStyleObject, JSONStyleArray
{

    private final FileBundleBuilderBase builderBase_;

    private boolean active_ = true;
    
    private String
        classNameValue_;
    private String
        itemNameValue_;
    /**
     * Only the first fileMatchupCount_ slots are in use. The array can be longer than that, with
     * null slots at the end, after addFileMatchupValue has grown it.
     */
    private ComponentJSONBlock[]
        fileMatchupValue_;
    private int
        fileMatchupCount_ = 0;

    /**
     * fileMatchup starts out null and is left out of the JSON output until something is assigned
     * or added.
     */
    public ItemJSONBlock(FileBundleBuilderBase builderBase, String classNameValue, String itemNameValue)
    {
        builderBase_ = builderBase;
        classNameValue_ = classNameValue;
        itemNameValue_ = itemNameValue;

    }

    /**
     * Leaves fileMatchup and the active flag as they are.
     */
    public final void setAll(String classNameValue, String itemNameValue)
    {
        classNameValue_ = classNameValue;
        itemNameValue_ = itemNameValue;

    }

    public static final ItemJSONBlock createDefault(FileBundleBuilderBase builderBase)
    {
        return new ItemJSONBlock(builderBase, "", "");
    }

    public final void setIsActive(boolean active)
    {
        active_ = active;
    }

    public final boolean isActive()
    {
        return active_;
    }

    public final boolean isValid()
    {
        return true;
    }

    public final void outputJSON(PrettyPrinter pp)
    {
        DelimiterTracker dt = new DelimiterTracker(", ", true, pp);

        pp.print("{").newLine().increaseIndent();

        dt.newItem().pstring("className").print(": ").pstring(classNameValue_);
        dt.newItem().pstring("itemName").print(": ").pstring(itemNameValue_);

        
        // A null fileMatchup drops the member entirely, so the output never holds "fileMatchup":
        // null.
        if (fileMatchupValue_ != null)
        {
            dt.newItem().pstring("fileMatchup").print(": ").increaseIndent();
            {
                pp.newLine().print("[ ");

                // Loops to the count rather than the array length, so spare null slots at the end
                // are never printed.
                for (int i = 0; i < fileMatchupCount_; i++)
                {
                    if (i != 0)
                    {
                        pp.print(", ");
                    }
                    ComponentJSONBlock component = fileMatchupValue_[i];
                    component.outputJSON(pp);
                }

            }
            pp.decreaseIndent().newLine().print("]");

        }


        pp.newLine().decreaseIndent().print("}");

    }

    /**
     * Unlike outputJSON, this writes strings unquoted and states a missing fileMatchup as "null".
     */
    public final void prettyPrint(PrettyPrinter pp)
    {

        pp.print("className").print(" = ").print(classNameValue_).newLine();
        pp.print("itemName").print(" = ").print(itemNameValue_).newLine();
        
        if (fileMatchupValue_ != null)
        {
            pp.print("fileMatchup").print(" = ").newLine();
            {
                for (int i = 0; i < fileMatchupCount_; i++)
                {
                    pp.pint(i).print(": ").newLine();

                    pp.increaseIndent();
                    {
                        ComponentJSONBlock component = fileMatchupValue_[i];
                        component.prettyPrint(pp);

                    }
                    pp.decreaseIndent();
                }
            }

        }
        else
        {
            pp.print("fileMatchup").print(" = null ").newLine();
        }


    }

    public final FileBundleBuilderBase getBuilderBase()
    {
        return builderBase_;
    }


    // JSONStyleObject implementation

    @Override
    public final void addIntMember(String name, long value)
    {
        // Numbers are kept in their string form, so 42 is stored as "42".
        if (name.equals("className"))
        {
            classNameValue_ = String.valueOf(value);
        }

        if (name.equals("itemName"))
        {
            itemNameValue_ = String.valueOf(value);
        }

    }

    @Override
    public final void addRealMember(String name, double value)
    {
        // A real is stored in its string form, so 1.5 is stored as "1.5".
        if (name.equals("className"))
        {
            classNameValue_ = String.valueOf(value);
        }

        if (name.equals("itemName"))
        {
            itemNameValue_ = String.valueOf(value);
        }

    }

    @Override
    public final void addStringMember(String name, String value)
    {
        if (name.equals("className"))
        {
            classNameValue_ = value;
        }

        if (name.equals("itemName"))
        {
            itemNameValue_ = value;
        }

    }

    /**
     * Boolean members are ignored, because no field here takes one.
     */
    @Override
    public final void addBooleanMember(String name, boolean value)
    {
    }

    @Override
    public final void addNullMember(String name)
    {
        if (name.equals("className"))
        {
            classNameValue_ = null;
        }

        if (name.equals("itemName"))
        {
            itemNameValue_ = null;
        }

    }

    @Override
    public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
    {
        // Replaces any earlier fileMatchup. The count is set to the full size at once, and the
        // returned builder then fills the slots by index.
        if (name.equals("fileMatchup"))
        {
            fileMatchupValue_ = new ComponentJSONBlock[elementCount];
            fileMatchupCount_ = elementCount;
            return new ComponentJSONBlock.ArrayBuilder(fileMatchupValue_, builderBase_);
        }

        // Any other array member is not stored here.
        return null;
    }

    @Override
    public final JSONStyleObject addObjectMemberQuiet(String name)
    {
        return null;
    }




    // JSONStyleArray implementation

    @Override
    public final void addIntValue(int index, long value)
    {
        // Positional form: index 0 is className, index 1 is itemName. Any other index is ignored.
        if (index == 0)
        {
            classNameValue_ = String.valueOf(value);
        }

        if (index == 1)
        {
            itemNameValue_ = String.valueOf(value);
        }

    }

    @Override
    public final void addRealValue(int index, double value)
    {
        if (index == 0)
        {
            classNameValue_ = String.valueOf(value);
        }

        if (index == 1)
        {
            itemNameValue_ = String.valueOf(value);
        }

    }

    @Override
    public final void addStringValue(int index, String value)
    {
        if (index == 0)
        {
            classNameValue_ = value;
        }

        if (index == 1)
        {
            itemNameValue_ = value;
        }

    }

    @Override
    public final void addBooleanValue(int index, boolean value)
    {
    }

    @Override
    public final void addNullValue(int index)
    {
        if (index == 0)
        {
            classNameValue_ = null;
        }

        if (index == 1)
        {
            itemNameValue_ = null;
        }

    }

    @Override
    public final JSONStyleArray addArrayValueQuiet(int index, int elementCount)
    {
        // Index 2 is the positional slot for fileMatchup.
        if (index == 2)
        {
            fileMatchupValue_ = new ComponentJSONBlock[elementCount];
            fileMatchupCount_ = elementCount;
            return new ComponentJSONBlock.ArrayBuilder(fileMatchupValue_, builderBase_);
        }

        return null;
    }

    @Override
    public final JSONStyleObject addObjectValueQuiet(int index)
    {
        return null;
    }






    // Get / Set / Add accessors

    /**
     * @return the value of classNameValue
     */
    public final String getClassNameValue()
    {
        return classNameValue_;
    }

    /**
     * Assign a value to classNameValue
     * @param value the value to assign
     */
    public final void setClassNameValue(String value)
    {
        classNameValue_ = value;
    }

    /**
     * @return the value of itemNameValue
     */
    public final String getItemNameValue()
    {
        return itemNameValue_;
    }

    /**
     * Assign a value to itemNameValue
     * @param value the value to assign
     */
    public final void setItemNameValue(String value)
    {
        itemNameValue_ = value;
    }

    /**
     * Gets the array containing fileMatchupValue
     * <p>
     * If the backing array is oversized, a copy trimmed to the used entries is returned
     * @return the array containing the fileMatchupValue, or null if there is none
     */
    public final ComponentJSONBlock[] getFileMatchupValue()
    {
        if (fileMatchupValue_ == null)
        {
            return null;
        }
        // When the array is exactly full, the internal array itself is returned, so writes to the
        // result change this block. Otherwise it returns a trimmed copy: a count of 3 in a
        // length-5 array gives a 3-element copy.
        if (fileMatchupCount_ == fileMatchupValue_.length)
        {
            return fileMatchupValue_;
        }
        ComponentJSONBlock[] result = new ComponentJSONBlock[fileMatchupCount_];
        System.arraycopy(fileMatchupValue_, 0, result, 0, fileMatchupCount_);
        return result;
    }

    /**
     * Gets the array containing fileMatchupValue - only valid entries included in the result
     * <p>
     * Use this method if the component type has the odd invalid element that should not appear in the output
     * @return the filtered array containing the fileMatchupValue, never oversized or containing invalid elements
     */
    public final ComponentJSONBlock[] getFileMatchupValueValidOnly()
    {
        // Both null and an empty list give a new zero-length array, never null.
        if ((fileMatchupValue_ == null) || (fileMatchupCount_ == 0))
        {
            return new ComponentJSONBlock[0];
        }
        int validCount = 0;

        int numberOfValues = fileMatchupCount_;
        // Every used slot must be non-null, because isValid is called on each one. It counts first
        // and fills second, so the result is exactly the size needed.
        for (int i = 0; i < numberOfValues; i++)
        {
            ComponentJSONBlock component = fileMatchupValue_[i];

            if (component.isValid())
            {
                validCount++;
            }
        }

        ComponentJSONBlock[] result = new ComponentJSONBlock[validCount];

        int addIndex = 0;
        for (int j = 0; j < numberOfValues; j++)
        {
            ComponentJSONBlock component = fileMatchupValue_[j];

            if (component.isValid())
            {
                result[addIndex++] = fileMatchupValue_[j];
            }
        }
        return result;
    }

    /**
     * Gets the array containing fileMatchupValue
     * <p>
     * Use this method if you want a 0-length array when the component is null or has 0 elements instead of a null
     * @return the compacted array containing the fileMatchupValues, never oversized or a null array
     */
    public final ComponentJSONBlock[] getFileMatchupValueNotNull()
    {
        // Checked here so that getFileMatchupValue, which can return null, is reached only when
        // there is at least one entry.
        if ((fileMatchupValue_ == null) || (fileMatchupCount_ == 0))
        {
            return new ComponentJSONBlock[0];
        }

        return getFileMatchupValue();
    }

    /**
     * Adds an item to the end of (resizeable) fileMatchupValue
     * @param newValue the new item to add
     * @return the array containing the new fileMatchupValue, may be oversized (so contains nulls at the end)
     */
    public final ComponentJSONBlock[] addFileMatchupValue(ComponentJSONBlock newValue)
    {
        // The first add allocates room for 5 entries.
        if (fileMatchupValue_ == null)
        {
            fileMatchupValue_ = new ComponentJSONBlock[5];
            fileMatchupValue_[0] = newValue;
            fileMatchupCount_ = 1;
        }
        else
        {
            if (fileMatchupCount_ < fileMatchupValue_.length)
            {
                fileMatchupValue_[fileMatchupCount_] = newValue;
                fileMatchupCount_++;
            }
            else 
            { 
                // Only reached when the array is full, so the count equals its length. The array
                // grows to max(count * 2, 5): a full array of 5 becomes 10, and a zero-length
                // array from an empty JSON array becomes 5.
                int currentLength = fileMatchupCount_;
                int newLength = Math.max(currentLength * 2, 5);
                ComponentJSONBlock[] newValues = new ComponentJSONBlock[newLength];
                System.arraycopy(fileMatchupValue_, 0, newValues, 0, currentLength);
                fileMatchupValue_ = newValues;
                newValues[currentLength] = newValue;
                fileMatchupCount_ = currentLength + 1;
            }
        }

        // Returns the internal array, which may end in null slots beyond the count.
        return fileMatchupValue_;
    }

    /**
     * creates an item, and adds it to the end of fileMatchupValue
     * @return the new item that was created and added
     */
    public final ComponentJSONBlock createFileMatchupValue()
    {
        ComponentJSONBlock result = ComponentJSONBlock.createDefault(builderBase_);

        addFileMatchupValue(result);
        return result;
    }

    /**
     * creates an item, and adds it to the end of fileMatchupValue
     * @param componentName the component name of the new item
     * @param componentIndex the component index of the new item
     * @param bundleFileName the bundle file name of the new item
     * @param dataType the data type of the new item
     * @return the new item that was created and added
     */
    public final ComponentJSONBlock createFileMatchupValueX(String componentName, int componentIndex, String bundleFileName, String dataType)
    {
        ComponentJSONBlock result = new ComponentJSONBlock(builderBase_, componentName, componentIndex, bundleFileName, dataType);

        addFileMatchupValue(result);
        return result;
    }


    // ArrayBuilder helper

    public static final class ArrayBuilder implements JSONStyleArray
    {

        /**
         * Fills a caller-supplied, pre-sized ItemJSONBlock array by index. Each index must lie
         * within its length.
         */
        private final ItemJSONBlock[] array_;
        private final FileBundleBuilderBase builderBase_;

        public ArrayBuilder(ItemJSONBlock[] array, FileBundleBuilderBase builderBase)
        {
            array_ = array;
            builderBase_ = builderBase;
        }

        @Override
        public final void addIntValue(int index, long value)
        {
            // Intentionally left blank
        }

        @Override
        public final void addStringValue(int index, String value)
        {
            // Intentionally left blank
        }

        @Override
        public final void addRealValue(int index, double value)
        {
            // Intentionally left blank
        }

        @Override
        public final void addBooleanValue(int index, boolean value)
        {
            // Intentionally left blank
        }

        @Override
        public final void addNullValue(int index)
        {
            // A JSON null leaves an explicit null in that slot.
            array_[index] = null;
        }

        @Override
        public final JSONStyleArray addArrayValueQuiet(int index, int elementCount)
        {
            // An array element and an object element both become a default block, which is stored
            // first and then returned to take the element's contents.
            ItemJSONBlock result = ItemJSONBlock.createDefault(builderBase_);
            array_[index] = result;

            return result;
        }

        @Override
        public final JSONStyleObject addObjectValueQuiet(int index)
        {
            ItemJSONBlock result = ItemJSONBlock.createDefault(builderBase_);
            array_[index] = result;

            return result;
        }


    }

}
