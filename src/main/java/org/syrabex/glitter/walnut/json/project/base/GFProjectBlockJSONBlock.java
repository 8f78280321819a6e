/*
 * Holds one project record's fields and moves them between a parsed JSON-like form and printed
 * text. A reader fills it through the JSONStyleObject callbacks, keyed by member name, or the
 * JSONStyleArray callbacks, keyed by position 0 to 11; each call overwrites at most one field. For
 * the nested exports and appProjectDetails members it hands back child builders that the caller
 * then fills. outputJSON writes the fields back as a JSON object in a fixed key order, and
 * prettyPrint writes a "name = value" listing. Exports are kept as a backing array plus a live
 * count, so anything reading them must stop at exportsCount_, not at the array length.
 */
package org.syrabex.glitter.walnut.json.project.base;

import org.syrabex.glitter.walnut.json.project.support.GFProjectInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.base.ShellGUIDRef;

/**
 * A single mutable record that acts both as a JSON object builder and as a positional array
 * builder over the same fields.
 */
@SuppressWarnings("javadoc")
public final class GFProjectBlockJSONBlock implements JSONStyleObject, JSONStyleArray {
    /**
     * Passed to every child block this class creates (exports and appProjectDetails); it is set
     * once in the constructor and never replaced.
     */
    private final GFProjectInfoBuilderBase builderBase_;
    /**
     * Starts true; within this class only setIsActive and isActive touch it, and neither output
     * method reads it.
     */
    private boolean active_;
    private String projectVersionValue_;
    private boolean isAutoGenerateValue_;
    private boolean isAutoFlagValue_;
    private boolean isDarkModeValue_;
    private ShellGUIDRef currentSceneRefValue_;
    private String projectNameValue_;
    private String projectAuthorValue_;
    private ShellGUIDRef startingSceneUIDValue_;
    /**
     * When non-null, only the first exportsCount_ slots are in use; after addExportsValue grows
     * the array, the slots past the count stay null.
     */
    private GFExportJSONBlock[] exportsValue_;
    /**
     * Never exceeds exportsValue_.length while the array exists; it is the bound used by the
     * output loops and the getters.
     */
    private int exportsCount_;
    private String lastLocationValue_;
    private String typeValue_;
    /**
     * Stays null until a parser callback, getOrCreateAppProjectDetailsValue or the setter supplies
     * a block.
     */
    private GFAppProjectJSONBlock appProjectDetailsValue_;

    /**
     * Sets the ten scalar fields; exports and appProjectDetails start null, so neither appears in
     * outputJSON until one is added.
     */
    public GFProjectBlockJSONBlock(GFProjectInfoBuilderBase builderBase, String projectVersionValue, boolean isAutoGenerateValue, boolean isAutoFlagValue, boolean isDarkModeValue, ShellGUIDRef currentSceneRefValue, String projectNameValue, String projectAuthorValue, ShellGUIDRef startingSceneUIDValue, String lastLocationValue, String typeValue) {
        active_ = true;
        exportsCount_ = 0;
        builderBase_ = builderBase;
        projectVersionValue_ = projectVersionValue;
        isAutoGenerateValue_ = isAutoGenerateValue;
        isAutoFlagValue_ = isAutoFlagValue;
        isDarkModeValue_ = isDarkModeValue;
        currentSceneRefValue_ = currentSceneRefValue;
        projectNameValue_ = projectNameValue;
        projectAuthorValue_ = projectAuthorValue;
        startingSceneUIDValue_ = startingSceneUIDValue;
        lastLocationValue_ = lastLocationValue;
        typeValue_ = typeValue;
    }

    /**
     * Replaces the ten scalar fields only; exports, appProjectDetails, the active flag and the
     * builder are left as they are.
     */
    public final void setAll(String projectVersionValue, boolean isAutoGenerateValue, boolean isAutoFlagValue, boolean isDarkModeValue, ShellGUIDRef currentSceneRefValue, String projectNameValue, String projectAuthorValue, ShellGUIDRef startingSceneUIDValue, String lastLocationValue, String typeValue) {
        projectVersionValue_ = projectVersionValue;
        isAutoGenerateValue_ = isAutoGenerateValue;
        isAutoFlagValue_ = isAutoFlagValue;
        isDarkModeValue_ = isDarkModeValue;
        currentSceneRefValue_ = currentSceneRefValue;
        projectNameValue_ = projectNameValue;
        projectAuthorValue_ = projectAuthorValue;
        startingSceneUIDValue_ = startingSceneUIDValue;
        lastLocationValue_ = lastLocationValue;
        typeValue_ = typeValue;
    }

    /**
     * Empty strings, all flags false, both scene references "not set" and a type of "app".
     */
    public static final GFProjectBlockJSONBlock createDefault(GFProjectInfoBuilderBase builderBase) {
        return new GFProjectBlockJSONBlock(builderBase, "", false, false, false, ShellGUIDRef.getNotSet(), "", "", ShellGUIDRef.getNotSet(), "", "app");
    }

    public final void setIsActive(boolean value) {
        active_ = value;
    }

    public final boolean isActive() {
        return active_;
    }

    /**
     * Accepts every state; no field is checked.
     */
    public final boolean isValid() {
        return true;
    }
    
    public final void outputJSON(PrettyPrinter pp) {
        // Each member is started through dt.newItem(), so the tracker built with ", " places the
        // separators between members; printing a member straight to pp would bypass it.
        DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
        pp.print("{").newLine().increaseIndent();
        dt.newItem().pstring("projectVersion").print(": ").pstring(projectVersionValue_);
        dt.newItem().pstring("isAutoGenerate").print(": ").pboolean(isAutoGenerateValue_);
        dt.newItem().pstring("isAutoFlag").print(": ").pboolean(isAutoFlagValue_);
        dt.newItem().pstring("isDarkMode").print(": ").pboolean(isDarkModeValue_);
        // A null scene reference leaves its key out of the output entirely, while the string
        // fields are always written.
        if (currentSceneRefValue_ != null) {
            currentSceneRefValue_.appendTo(dt.newItem().pstring("currentSceneRef").print(": "));
        }
        dt.newItem().pstring("projectName").print(": ").pstring(projectNameValue_);
        dt.newItem().pstring("projectAuthor").print(": ").pstring(projectAuthorValue_);
        if (startingSceneUIDValue_ != null) {
            startingSceneUIDValue_.appendTo(dt.newItem().pstring("startingSceneUID").print(": "));
        }
        // Only the first exportsCount_ elements are written. After three addExportsValue calls,
        // for example, the array has length 5 and count 3, so three objects appear. The elements
        // are separated by ", " printed directly, not through the tracker.
        if (exportsValue_ != null) {
            // This indent increase is undone by the decreaseIndent before the closing bracket,
            // which keeps later members at object depth.
            dt.newItem().pstring("exports").print(": ").increaseIndent();
            pp.newLine();
            pp.print("[ ");
            for (int i = 0; i < exportsCount_; i++) {
                if (i != 0)
                    pp.print(", ");
                GFExportJSONBlock exportBlock = exportsValue_[i];
                exportBlock.outputJSON(pp);
            }
            pp.decreaseIndent().newLine().print("]");
        }
        dt.newItem().pstring("lastLocation").print(": ").pstring(lastLocationValue_);
        dt.newItem().pstring("type").print(": ").pstring(typeValue_);
        // The nested block writes its own braces; the indent around it is raised and restored here
        // so the following newline and closing brace line up.
        if (appProjectDetailsValue_ != null) {
            dt.newItem().pstring("appProjectDetails").print(": ").increaseIndent();
            appProjectDetailsValue_.outputJSON(pp);
            pp.decreaseIndent();
        }
        // Closes the object at the indent level that was current before the opening brace.
        pp.newLine().decreaseIndent().print("}");
    }

    /**
     * Unlike outputJSON, a null reference or a missing nested block is still listed as a "= null"
     * line. Each export is shown under its index, indented one level.
     */
    public final void prettyPrint(PrettyPrinter pp) {
        pp.print("projectVersion").print(" = ").print(projectVersionValue_).newLine();
        pp.print("isAutoGenerate").print(" = ").pboolean(isAutoGenerateValue_).newLine();
        pp.print("isAutoFlag").print(" = ").pboolean(isAutoFlagValue_).newLine();
        pp.print("isDarkMode").print(" = ").pboolean(isDarkModeValue_).newLine();
        if (currentSceneRefValue_ != null) {
            pp.print("currentSceneRef").print(" = ").print(currentSceneRefValue_.toStringVersion()).newLine();
        } else {
            pp.print("currentSceneRef").print(" = null").newLine();
        }
        pp.print("projectName").print(" = ").print(projectNameValue_).newLine();
        pp.print("projectAuthor").print(" = ").print(projectAuthorValue_).newLine();
        if (startingSceneUIDValue_ != null) {
            pp.print("startingSceneUID").print(" = ").print(startingSceneUIDValue_.toStringVersion()).newLine();
        } else {
            pp.print("startingSceneUID").print(" = null").newLine();
        }
        if (exportsValue_ != null) {
            pp.print("exports").print(" = ").newLine();
            for (int i = 0; i < exportsCount_; i++) {
                pp.pint(i).print(": ").newLine();
                pp.increaseIndent();
                GFExportJSONBlock exportBlock = exportsValue_[i];
                exportBlock.prettyPrint(pp);
                pp.decreaseIndent();
            }
        } else {
            pp.print("exports").print(" = null ").newLine();
        }
        pp.print("lastLocation").print(" = ").print(lastLocationValue_).newLine();
        pp.print("type").print(" = ").print(typeValue_).newLine();
        if (appProjectDetailsValue_ != null) {
            pp.print("appProjectDetails").print(" = ").newLine();
            pp.increaseIndent();
            appProjectDetailsValue_.prettyPrint(pp);
            pp.decreaseIndent();
        } else {
            pp.print("appProjectDetails").print(" = null").newLine();
        }
    }

    public final GFProjectInfoBuilderBase getBuilderBase() {
        return builderBase_;
    }

    /**
     * Numeric input for a string field is stored as its decimal text: projectVersion 3 becomes
     * "3". Flags, references and unknown names are ignored. The name must be non-null because
     * equals is called on it.
     */
    @Override
    public final void addIntMember(String name, long value) {
        if (name.equals("projectVersion"))
            projectVersionValue_ = String.valueOf(value);
        if (name.equals("projectName"))
            projectNameValue_ = String.valueOf(value);
        if (name.equals("projectAuthor"))
            projectAuthorValue_ = String.valueOf(value);
        if (name.equals("lastLocation"))
            lastLocationValue_ = String.valueOf(value);
        if (name.equals("type"))
            typeValue_ = String.valueOf(value);
    }

    /**
     * Stored using String.valueOf(double), so 1.5 becomes "1.5" and 2 becomes "2.0".
     */
    @Override
    public final void addRealMember(String name, double value) {
        if (name.equals("projectVersion"))
            projectVersionValue_ = String.valueOf(value);
        if (name.equals("projectName"))
            projectNameValue_ = String.valueOf(value);
        if (name.equals("projectAuthor"))
            projectAuthorValue_ = String.valueOf(value);
        if (name.equals("lastLocation"))
            lastLocationValue_ = String.valueOf(value);
        if (name.equals("type"))
            typeValue_ = String.valueOf(value);
    }

    /**
     * Covers all ten scalar fields. References are parsed through ShellGUIDRef.createFromString. A
     * flag becomes true only for a case-insensitive "true", so "TRUE" gives true and "yes" gives
     * false. A null value for a flag name throws, because equalsIgnoreCase is called on the value.
     */
    @Override
    public final void addStringMember(String name, String value) {
        if (name.equals("projectVersion")) projectVersionValue_ = value;
        if (name.equals("projectName")) projectNameValue_ = value;
        if (name.equals("projectAuthor")) projectAuthorValue_ = value;
        if (name.equals("lastLocation")) lastLocationValue_ = value;
        if (name.equals("type")) typeValue_ = value;
        if (name.equals("currentSceneRef")) currentSceneRefValue_ = ShellGUIDRef.createFromString(value);
        if (name.equals("startingSceneUID")) startingSceneUIDValue_ = ShellGUIDRef.createFromString(value);
        if (name.equals("isAutoGenerate")) isAutoGenerateValue_ = value.equalsIgnoreCase("true");
        if (name.equals("isAutoFlag")) isAutoFlagValue_ = value.equalsIgnoreCase("true");
        if (name.equals("isDarkMode")) isDarkModeValue_ = value.equalsIgnoreCase("true");
    }

    /**
     * Only the three flags take booleans; any other name is ignored.
     */
    @Override
    public final void addBooleanMember(String name, boolean value) {
        if (name.equals("isAutoGenerate")) isAutoGenerateValue_ = value;
        if (name.equals("isAutoFlag")) isAutoFlagValue_ = value;
        if (name.equals("isDarkMode")) isDarkModeValue_ = value;
    }

    /**
     * Clears only the five string fields; a null for a flag or reference name leaves that field
     * unchanged.
     */
    @Override
    public final void addNullMember(String name) {
        if (name.equals("projectVersion")) projectVersionValue_ = null;
        if (name.equals("projectName")) projectNameValue_ = null;
        if (name.equals("projectAuthor")) projectAuthorValue_ = null;
        if (name.equals("lastLocation")) lastLocationValue_ = null;
        if (name.equals("type")) typeValue_ = null;
    }

    /**
     * For exports, any previous list is replaced by exactly elementCount slots, and the count is
     * set before any element exists; the returned builder writes the elements into that same
     * array. An elementCount of 0 gives a zero-length array, which addExportsValue can still grow.
     * appProjectDetails is replaced with a fresh default block that the caller fills. Unknown
     * names return null.
     */
    @Override
    public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
        if (name.equals("exports"))
        {
            exportsValue_ = new GFExportJSONBlock[elementCount];
            exportsCount_ = elementCount;
            return new GFExportJSONBlock.ArrayBuilder(exportsValue_, builderBase_);
        }
        if (name.equals("appProjectDetails"))
        {
            appProjectDetailsValue_ = GFAppProjectJSONBlock.createDefault(builderBase_);
            return appProjectDetailsValue_;
        }
        return null;
    }

    /**
     * Only appProjectDetails is an object member; a fresh default replaces any existing block.
     */
    @Override
    public final JSONStyleObject addObjectMemberQuiet(String name) {
        if (name.equals("appProjectDetails"))
        {
            appProjectDetailsValue_ = GFAppProjectJSONBlock.createDefault(builderBase_);
            return appProjectDetailsValue_;
        }
        return null;
    }

    /**
     * Positions follow the outputJSON key order: 0 projectVersion, 1 to 3 the flags, 4
     * currentSceneRef, 5 projectName, 6 projectAuthor, 7 startingSceneUID, 8 exports, 9
     * lastLocation, 10 type, 11 appProjectDetails. Here only the five string positions take
     * numbers, stored as decimal text.
     */
    @Override
    public final void addIntValue(int index, long value) {
        if (index == 0) projectVersionValue_ = String.valueOf(value);
        if (index == 5) projectNameValue_ = String.valueOf(value);
        if (index == 6) projectAuthorValue_ = String.valueOf(value);
        if (index == 9) lastLocationValue_ = String.valueOf(value);
        if (index == 10) typeValue_ = String.valueOf(value);
    }

    /**
     * Same positions as addIntValue, with String.valueOf(double) text such as "2.0".
     */
    @Override
    public final void addRealValue(int index, double value) {
        if (index == 0) projectVersionValue_ = String.valueOf(value);
        if (index == 5) projectNameValue_ = String.valueOf(value);
        if (index == 6) projectAuthorValue_ = String.valueOf(value);
        if (index == 9) lastLocationValue_ = String.valueOf(value);
        if (index == 10) typeValue_ = String.valueOf(value);
    }

    /**
     * Positions 4 and 7 are parsed as references, and positions 1 to 3 are true only for a
     * case-insensitive "true".
     */
    @Override
    public final void addStringValue(int index, String value) {
        if (index == 0) projectVersionValue_ = value;
        if (index == 5) projectNameValue_ = value;
        if (index == 6) projectAuthorValue_ = value;
        if (index == 9) lastLocationValue_ = value;
        if (index == 10) typeValue_ = value;
        if (index == 4) currentSceneRefValue_ = ShellGUIDRef.createFromString(value);
        if (index == 7) startingSceneUIDValue_ = ShellGUIDRef.createFromString(value);
        if (index == 1) isAutoGenerateValue_ = value.equalsIgnoreCase("true");
        if (index == 2) isAutoFlagValue_ = value.equalsIgnoreCase("true");
        if (index == 3) isDarkModeValue_ = value.equalsIgnoreCase("true");
    }

    /**
     * Only positions 1 to 3 hold flags.
     */
    @Override
    public final void addBooleanValue(int index, boolean value) {
        if (index == 1) isAutoGenerateValue_ = value;
        if (index == 2) isAutoFlagValue_ = value;
        if (index == 3) isDarkModeValue_ = value;
    }

    /**
     * Clears only the string positions; a null at a flag or reference position changes nothing.
     */
    @Override
    public final void addNullValue(int index) {
        if (index == 0) projectVersionValue_ = null;
        if (index == 5) projectNameValue_ = null;
        if (index == 6) projectAuthorValue_ = null;
        if (index == 9) lastLocationValue_ = null;
        if (index == 10) typeValue_ = null;
    }

    /**
     * Position 8 sets up exports and position 11 sets up appProjectDetails, with the same
     * replacement behaviour as addArrayMemberQuiet.
     */
    @Override
    public final JSONStyleArray addArrayValueQuiet(int index, int elementCount) {
        if (index == 8) {
            exportsValue_ = new GFExportJSONBlock[elementCount];
            exportsCount_ = elementCount;
            return new GFExportJSONBlock.ArrayBuilder(exportsValue_, builderBase_);
        }
        if (index == 11) {
            appProjectDetailsValue_ = GFAppProjectJSONBlock.createDefault(builderBase_);
            return appProjectDetailsValue_;
        }
        return null;
    }

    /**
     * Only position 11 is an object; it gets a fresh default block.
     */
    @Override
    public final JSONStyleObject addObjectValueQuiet(int index) {
        if (index == 11) {
            appProjectDetailsValue_ = GFAppProjectJSONBlock.createDefault(builderBase_);
            return appProjectDetailsValue_;
        }
        return null;
    }

    public final String getProjectVersionValue() {
        return projectVersionValue_;
    }

    public final void setProjectVersionValue(String value) {
        projectVersionValue_ = value;
    }

    public final boolean getIsAutoGenerateValue() {
        return isAutoGenerateValue_;
    }

    public final void setIsAutoGenerateValue(boolean value) {
        isAutoGenerateValue_ = value;
    }

    public final boolean getIsAutoFlagValue() {
        return isAutoFlagValue_;
    }

    public final void setIsAutoFlagValue(boolean value) {
        isAutoFlagValue_ = value;
    }

    public final boolean getIsDarkModeValue() {
        return isDarkModeValue_;
    }

    public final void setIsDarkModeValue(boolean value) {
        isDarkModeValue_ = value;
    }

    public final ShellGUIDRef getCurrentSceneRefValue() {
        return currentSceneRefValue_;
    }

    public final void setCurrentSceneRefValue(ShellGUIDRef value) {
        currentSceneRefValue_ = value;
    }

    public final String getProjectNameValue() {
        return projectNameValue_;
    }

    public final void setProjectNameValue(String value) {
        projectNameValue_ = value;
    }

    public final String getProjectAuthorValue() {
        return projectAuthorValue_;
    }

    public final void setProjectAuthorValue(String value) {
        projectAuthorValue_ = value;
    }

    public final ShellGUIDRef getStartingSceneUIDValue() {
        return startingSceneUIDValue_;
    }

    public final void setStartingSceneUIDValue(ShellGUIDRef value) {
        startingSceneUIDValue_ = value;
    }

    /**
     * When the array is full, the backing array itself is returned. Otherwise a trimmed copy is
     * made: with length 5 and count 3, the result is a new array of 3.
     */
    public final GFExportJSONBlock[] getExportsValue() {
        if (exportsValue_ == null) return null;
        if (exportsCount_ == exportsValue_.length) return exportsValue_;
        GFExportJSONBlock[] result = new GFExportJSONBlock[exportsCount_];
        System.arraycopy(exportsValue_, 0, result, 0, exportsCount_);
        return result;
    }
    
    /** gets the elements whose isValid() returns true */
    public final GFExportJSONBlock[] getExportsValueValidOnly() {
        // A missing or empty list gives a new zero-length array rather than null.
        if (exportsValue_ == null || exportsCount_ == 0)
        {
            return new GFExportJSONBlock[0];
        }
        // The first pass counts the valid elements so that the second pass can fill a result of
        // exactly that size.
        int validCount = 0;
        int numberOfValues = exportsCount_;
        for (int i = 0; i < numberOfValues; ++i)
        {
            final GFExportJSONBlock exportBlock = exportsValue_[i];
            if (exportBlock.isValid())
            {
                ++validCount;
            }
        }
        
        GFExportJSONBlock[] result = new GFExportJSONBlock[validCount];
        int addIndex = 0;
        for (int index = 0; index < numberOfValues; ++index)
        {
            final GFExportJSONBlock exportBlock = exportsValue_[index];
            if (exportBlock.isValid())
            {
                result[addIndex++] = exportsValue_[index];
            }
        }
        return result;
    }

    /** gets the list of elements, or an empty array instead of null */
    public final GFExportJSONBlock[] getExportsValueNotNull() {
        // Delegates to getExportsValue once the list is known to be non-null and non-empty, so the
        // result has no unused trailing slots.
        if (exportsValue_ == null || exportsCount_ == 0)
        {
            return new GFExportJSONBlock[0];
        }
        return getExportsValue();
    }
    
    /**
     * A null list starts with capacity 5. If there is room, the element is appended. When the
     * array is full, it is copied into one twice as long, but at least 5: with count 5 and length
     * 5, the new length is 10, the element goes at index 5 and the count becomes 6. The returned
     * array is the backing array and may have trailing null slots.
     */
    public final GFExportJSONBlock[] addExportsValue(GFExportJSONBlock newValue) {
        if (exportsValue_ == null) {
            exportsValue_ = new GFExportJSONBlock[5];
            exportsValue_[0] = newValue;
            exportsCount_ = 1;
        }
        else if (exportsCount_ < exportsValue_.length) {
            exportsValue_[exportsCount_] = newValue;
            ++exportsCount_;
        }
        else {
            final int currentLength = exportsCount_;
            // an empty array read from JSON has length 0, so doubling alone would not grow it
            GFExportJSONBlock[] newValues = new GFExportJSONBlock[Math.max(5, currentLength * 2)];
            System.arraycopy(exportsValue_, 0, newValues, 0, currentLength);
            exportsValue_ = newValues;
            newValues[currentLength] = newValue;
            exportsCount_ = currentLength + 1; 
        }
        return exportsValue_;
    }

    /**
     * The default element is already in the list when it is returned, so the caller fills it in
     * place.
     */
    public final GFExportJSONBlock createExportsValue() {
        GFExportJSONBlock result = GFExportJSONBlock.createDefault(builderBase_);
        addExportsValue(result);
        return result;
    }

    /**
     * Same as createExportsValue, but the element is built with the given name and type.
     */
    public final GFExportJSONBlock createExportsValueX(String name, String type){
        GFExportJSONBlock result = new GFExportJSONBlock(builderBase_, name, type);
        addExportsValue(result);
        return result;
    }

    public final String getLastLocationValue() {
        return lastLocationValue_;
    }

    public final void setLastLocationValue(String value) {
        lastLocationValue_ = value;
    }

    public final String getTypeValue() {
        return typeValue_;
    }

    public final void setTypeValue(String value) {
        typeValue_ = value;
    }

    public final GFAppProjectJSONBlock getAppProjectDetailsValue() {
        return appProjectDetailsValue_;
    }

    /**
     * Creates the default block on first use and stores it, so repeated calls return the same
     * instance.
     */
    public final GFAppProjectJSONBlock getOrCreateAppProjectDetailsValue() {
        if (appProjectDetailsValue_ == null)
            appProjectDetailsValue_ = GFAppProjectJSONBlock.createDefault(builderBase_);
        return appProjectDetailsValue_;
    }

    /**
     * Setting null removes appProjectDetails from outputJSON and makes prettyPrint list it as
     * null.
     */
    public final void setAppProjectDetailsValue(GFAppProjectJSONBlock value) {
        appProjectDetailsValue_ = value;
    }

}
