/*
 * Holds one costume record (UID, names, image index and resolution, image-space center, origin
 * type, size limits, optional hit-circle and test-point lists, and a pixel-edit options block) and
 * moves it between JSON and memory. It is filled through callbacks, by member name when the JSON
 * is an object and by position when it is an array. Nested lists and objects are handed back as
 * child blocks or ArrayBuilder instances that write straight into arrays owned here. outputJSON
 * writes indented JSON and prettyPrint writes a name = value dump. Both lists keep spare capacity
 * plus a separate live count, so every reader must go by the count and not the array length.
 */
package org.syrabex.glitter.walnut.json.object.base;

import org.syrabex.glitter.walnut.json.object.support.GFObjectInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.base.ShellGUID;
import shell.json.util.JSONUtil;

/**
 * Implements both callback interfaces so one instance can be filled from a JSON object by member
 * name or from a JSON array by position; each pair of callbacks sets the same fields.
 */
public final class GFCostumeInfoJSONBlock
    implements
    JSONStyleObject,
    JSONStyleArray
{
    /**
     * Passed unchanged to every child block and ArrayBuilder this class creates, so the whole tree
     * shares one instance; setAll never replaces it.
     */
    private final GFObjectInfoBuilderBase builderBase_;

    /**
     * Starts true and changes only through setIsActive; nothing in this class reads it, including
     * outputJSON and prettyPrint.
     */
    private boolean active_ = true;
    private ShellGUID costumeUIDValue_;
    private String costumeNameValue_;
    private String costumeVariableNameValue_;
    private int imageIndexValue_;
    private int bitmapResolutionValue_;
    private double centerInImageXValue_;
    private double centerInImageYValue_;
    private String originTypeValue_;
    /**
     * Backing store with spare capacity: only the first hitCirclesCount_ slots are live and the
     * rest may be null. Null means there is no list at all, which outputJSON omits, while an array
     * with a zero count still prints empty brackets.
     */
    private GFHitCircleJSONBlock[] hitCirclesValue_;
    /**
     * Live entry count for hitCirclesValue_; every loop and getter is bounded by this, not by the
     * array length. testPointsCount_ plays the same role for testPointsValue_.
     */
    private int hitCirclesCount_ = 0;
    private GFTestPointJSONBlock[] testPointsValue_;
    private int testPointsCount_ = 0;
    private GFPixelEditOptionsJSONBlock pixelEditOptionsValue_;
    private int maximumWidthValue_;
    private int maximumHeightValue_;

    /**
     * Sets the scalar fields only; both lists and the pixel-edit options start null and stay null
     * until they are parsed, added or set.
     */
    public GFCostumeInfoJSONBlock(
        GFObjectInfoBuilderBase builderBase,
        ShellGUID costumeUIDValue,
        String costumeNameValue,
        String costumeVariableNameValue,
        int imageIndexValue,
        int bitmapResolutionValue,
        double centerInImageXValue,
        double centerInImageYValue,
        String originTypeValue,
        int maximumWidthValue,
        int maximumHeightValue
    )
    {
        builderBase_ = builderBase;
        costumeUIDValue_ = costumeUIDValue;
        costumeNameValue_ = costumeNameValue;
        costumeVariableNameValue_ = costumeVariableNameValue;
        imageIndexValue_ = imageIndexValue;
        bitmapResolutionValue_ = bitmapResolutionValue;
        centerInImageXValue_ = centerInImageXValue;
        centerInImageYValue_ = centerInImageYValue;
        originTypeValue_ = originTypeValue;
        maximumWidthValue_ = maximumWidthValue;
        maximumHeightValue_ = maximumHeightValue;
    }

    /**
     * Overwrites every scalar field at once but leaves the lists, the pixel-edit options, the
     * active flag and builderBase_ as they are, so a reused block keeps its children.
     */
    public final void setAll(
        ShellGUID costumeUIDValue,
        String costumeNameValue,
        String costumeVariableNameValue,
        int imageIndexValue,
        int bitmapResolutionValue,
        double centerInImageXValue,
        double centerInImageYValue,
        String originTypeValue,
        int maximumWidthValue,
        int maximumHeightValue
    )
    {
        costumeUIDValue_ = costumeUIDValue;
        costumeNameValue_ = costumeNameValue;
        costumeVariableNameValue_ = costumeVariableNameValue;
        imageIndexValue_ = imageIndexValue;
        bitmapResolutionValue_ = bitmapResolutionValue;
        centerInImageXValue_ = centerInImageXValue;
        centerInImageYValue_ = centerInImageYValue;
        originTypeValue_ = originTypeValue;
        maximumWidthValue_ = maximumWidthValue;
        maximumHeightValue_ = maximumHeightValue;
    }

    /**
     * Gives the starting state used whenever a block is created for parsing: empty strings, zeros,
     * and ShellGUID.getNotSet() rather than null, so outputJSON still writes a costumeUID member
     * for a block whose UID never arrived.
     */
    public final static GFCostumeInfoJSONBlock createDefault(
        GFObjectInfoBuilderBase builderBase
    )
    {
        return new GFCostumeInfoJSONBlock(
            builderBase,
            ShellGUID.getNotSet(),
            "",
            "",
            0,
            0,
            0,
            0,
            "",
            0,
            0
        );
    }

    public final void setIsActive(
        boolean active
    )
    {
        active_ = active;
    }

    public final boolean isActive()
    {
        return active_;
    }

    /**
     * Always returns true whatever the fields hold; children are filtered separately by the
     * ValidOnly getters.
     */
    public final boolean isValid()
    {
        return true;
    }

    public final void outputJSON(
        PrettyPrinter pp
    )
    {
        // Created per call, and every member below starts with dt.newItem(), so separators between
        // members come from the tracker rather than from this method.
        DelimiterTracker dt = new DelimiterTracker(", ", true, pp);

        // Opens the object and raises the indent once; the matching decrease comes just before the
        // closing brace at the end, so code inserted between them must keep its own increases and
        // decreases balanced.
        pp.print("{").newLine().increaseIndent();

        // A null UID omits the member entirely, unlike prettyPrint, which writes "= null";
        // appendTo writes the GUID after the key and ": " already emitted.
        if (costumeUIDValue_ != null) {
            costumeUIDValue_.appendTo(dt.newItem().pstring("costumeUID").print(": "));
        }
        dt.newItem().pstring("costumeName").print(": ").pstring(costumeNameValue_);
        dt.newItem().pstring("costumeVariableName").print(": ").pstring(costumeVariableNameValue_);
        dt.newItem().pstring("imageIndex").print(": ").pint(imageIndexValue_);
        dt.newItem().pstring("bitmapResolution").print(": ").pint(bitmapResolutionValue_);
        dt.newItem().pstring("centerInImageX").print(": ").pdouble(centerInImageXValue_);
        dt.newItem().pstring("centerInImageY").print(": ").pdouble(centerInImageYValue_);
        dt.newItem().pstring("originType").print(": ").pstring(originTypeValue_);
        // Only lists that exist are written. The key is followed by a raised indent, a new line
        // and "[ ", then entries 0 to hitCirclesCount_-1 write themselves separated by ", ". With
        // a count of 2 the output is the key, then on the next line "[ " circle0 ", " circle1,
        // then a new line and "]".
        if (hitCirclesValue_ != null) {
            dt.newItem().pstring("hitCircles").print(": ").increaseIndent();
            pp.newLine().print("[ ");
            for (int i = 0; i < hitCirclesCount_; ++i) {
                if (i != 0) pp.print(", ");
                GFHitCircleJSONBlock hitCircle = hitCirclesValue_[i];
                hitCircle.outputJSON(pp);
            }
            // Drops the indent raised after the key before the closing bracket, so the members
            // that follow return to the object's level.
            pp.decreaseIndent().newLine().print("]");
        }
        // Same layout as the hitCircles list, bounded by testPointsCount_.
        if (testPointsValue_ != null) {
            dt.newItem().pstring("testPoints").print(": ").increaseIndent();
            pp.newLine().print("[ ");
            for (int i = 0; i < testPointsCount_; ++i) {
                if (i != 0) pp.print(", ");
                GFTestPointJSONBlock testPoint = testPointsValue_[i];
                testPoint.outputJSON(pp);
            }
            pp.decreaseIndent().newLine().print("]");
        }
        // The nested block writes its own braces; the indent around it only offsets that block
        // from its key.
        if (pixelEditOptionsValue_ != null) {
            dt.newItem().pstring("pixelEditOptions").print(": ").increaseIndent();
            pixelEditOptionsValue_.outputJSON(pp);
            pp.decreaseIndent();
        }
        dt.newItem().pstring("maximumWidth").print(": ").pint(maximumWidthValue_);
        dt.newItem().pstring("maximumHeight").print(": ").pint(maximumHeightValue_);

        pp.newLine().decreaseIndent().print("}");
    }

    /**
     * Writes one "name = value" line per field with no enclosing braces; each list entry gets an
     * index line such as "0: " and its own dump indented one level beneath it. Unlike outputJSON,
     * an absent UID, list or options block is reported as null instead of being skipped.
     */
    public final void prettyPrint(
        PrettyPrinter pp
    )
    {
        if (costumeUIDValue_ != null) {
            pp.print("costumeUID").print(" = ").print(costumeUIDValue_.toStringVersion()).newLine();
        } else {
            pp.print("costumeUID").print(" = null").newLine();
        }
        pp.print("costumeName").print(" = ").print(costumeNameValue_).newLine();
        pp.print("costumeVariableName").print(" = ").print(costumeVariableNameValue_).newLine();
        pp.print("imageIndex").print(" = ").pint(imageIndexValue_).newLine();
        pp.print("bitmapResolution").print(" = ").pint(bitmapResolutionValue_).newLine();
        pp.print("centerInImageX").print(" = ").pdouble(centerInImageXValue_).newLine();
        pp.print("centerInImageY").print(" = ").pdouble(centerInImageYValue_).newLine();
        pp.print("originType").print(" = ").print(originTypeValue_).newLine();
        if (hitCirclesValue_ != null) {
            pp.print("hitCircles").print(" = ").newLine();
            for (int i = 0; i < hitCirclesCount_; ++i) {
                pp.pint(i).print(": ").newLine();
                pp.increaseIndent();
                GFHitCircleJSONBlock hitCircle = hitCirclesValue_[i];
                hitCircle.prettyPrint(pp);
                pp.decreaseIndent();
            }
        } else {
            pp.print("hitCircles").print(" = null ").newLine();
        }
        if (testPointsValue_ != null) {
            pp.print("testPoints").print(" = ").newLine();
            for (int i = 0; i < testPointsCount_; ++i) {
                pp.pint(i).print(": ").newLine();
                pp.increaseIndent();
                GFTestPointJSONBlock testPoint = testPointsValue_[i];
                testPoint.prettyPrint(pp);
                pp.decreaseIndent();
            }
        } else {
            pp.print("testPoints").print(" = null ").newLine();
        }
        if (pixelEditOptionsValue_ != null) {
            pp.print("pixelEditOptions").print(" = ").newLine();
            pp.increaseIndent();
            pixelEditOptionsValue_.prettyPrint(pp);
            pp.decreaseIndent();
        } else {
            pp.print("pixelEditOptions").print(" = null").newLine();
        }
        pp.print("maximumWidth").print(" = ").pint(maximumWidthValue_).newLine();
        pp.print("maximumHeight").print(" = ").pint(maximumHeightValue_).newLine();
    }

    public final GFObjectInfoBuilderBase getBuilderBase()
    {
        return builderBase_;
    }

    //=========================================================================
    // Functions for map objects.

    @Override
    public final void addIntMember(
        String name,
        long value
    )
    {
        // A JSON integer may reach any scalar field except the UID. Doubles take it widened, so
        // "centerInImageX": 12 becomes 12.0, ints are narrowed through JSONUtil.toInt, and string
        // fields store its decimal text, so "costumeName": 42 becomes "42". Names not listed are
        // ignored.
        if (name.equals("centerInImageX")) {
            centerInImageXValue_ = value;
        }
        if (name.equals("centerInImageY")) {
            centerInImageYValue_ = value;
        }
        if (name.equals("imageIndex")) {
            imageIndexValue_ = JSONUtil.toInt(value);
        }
        if (name.equals("bitmapResolution")) {
            bitmapResolutionValue_ = JSONUtil.toInt(value);
        }
        if (name.equals("maximumWidth")) {
            maximumWidthValue_ = JSONUtil.toInt(value);
        }
        if (name.equals("maximumHeight")) {
            maximumHeightValue_ = JSONUtil.toInt(value);
        }
        if (name.equals("costumeName")) {
            costumeNameValue_ = String.valueOf(value);
        }
        if (name.equals("costumeVariableName")) {
            costumeVariableNameValue_ = String.valueOf(value);
        }
        if (name.equals("originType")) {
            originTypeValue_ = String.valueOf(value);
        }
    }

    @Override
    public final void addRealMember(
        String name,
        double value
    )
    {
        // A JSON real sets only the two center fields, or a string field as its text, so
        // "originType": 1.5 becomes "1.5". A real arriving for imageIndex, bitmapResolution or the
        // maximum sizes is ignored and the previous value stays.
        if (name.equals("centerInImageX")) {
            centerInImageXValue_ = value;
        }
        if (name.equals("centerInImageY")) {
            centerInImageYValue_ = value;
        }
        if (name.equals("costumeName")) {
            costumeNameValue_ = String.valueOf(value);
        }
        if (name.equals("costumeVariableName")) {
            costumeVariableNameValue_ = String.valueOf(value);
        }
        if (name.equals("originType")) {
            originTypeValue_ = String.valueOf(value);
        }
    }

    @Override
    public final void addStringMember(
        String name,
        String value
    )
    {
        // Only the three string fields and the UID take string input; a numeric field written as a
        // string, such as "imageIndex": "3", is ignored.
        if (name.equals("costumeName")) {
            costumeNameValue_ = value;
        }
        if (name.equals("costumeVariableName")) {
            costumeVariableNameValue_ = value;
        }
        if (name.equals("originType")) {
            originTypeValue_ = value;
        }
        // The UID is parsed from text with ShellGUID.createFromString; a JSON null never clears
        // it, since addNullMember does not handle costumeUID.
        if (name.equals("costumeUID")) {
            costumeUIDValue_ = ShellGUID.createFromString(value);
        }
    }

    /**
     * JSON booleans are ignored for every member name.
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
        // Only the string fields can be nulled; a null for a number, a list, the options or the
        // UID leaves the current value in place.
        if (name.equals("costumeName")) {
            costumeNameValue_ = null;
        }
        if (name.equals("costumeVariableName")) {
            costumeVariableNameValue_ = null;
        }
        if (name.equals("originType")) {
            originTypeValue_ = null;
        }
    }

    @Override
    public final JSONStyleArray addArrayMemberQuiet(
        String name,
        int elementCount
    )
    {
        // Each list is rebuilt from scratch: the new array has exactly elementCount slots, and the
        // count is set before any element arrives, so slots the builder never fills stay null yet
        // count as live. Any earlier entries are discarded.
        if (name.equals("hitCircles")) {
            hitCirclesValue_ = new GFHitCircleJSONBlock[elementCount];
            hitCirclesCount_ = elementCount;
            // The returned builder writes into the same array just stored in this field, so
            // elements appear here as the reader supplies them.
            return new GFHitCircleJSONBlock.ArrayBuilder(hitCirclesValue_, builderBase_);
        }
        if (name.equals("testPoints")) {
            testPointsValue_ = new GFTestPointJSONBlock[elementCount];
            testPointsCount_ = elementCount;
            return new GFTestPointJSONBlock.ArrayBuilder(testPointsValue_, builderBase_);
        }
        // pixelEditOptions is accepted in array or object form; either one replaces any existing
        // options with a fresh default block, which then receives the nested values.
        if (name.equals("pixelEditOptions")) {
            pixelEditOptionsValue_ = GFPixelEditOptionsJSONBlock.createDefault(builderBase_);
            return pixelEditOptionsValue_;
        }
        // Any other array member name returns null.
        return null;
    }

    @Override
    public final JSONStyleObject addObjectMemberQuiet(
        String name
    )
    {
        // Only pixelEditOptions is accepted as a nested object; any other name returns null.
        if (name.equals("pixelEditOptions")) {
            pixelEditOptionsValue_ = GFPixelEditOptionsJSONBlock.createDefault(builderBase_);
            return pixelEditOptionsValue_;
        }
        return null;
    }

    //=========================================================================
    // Functions for array objects.

    @Override
    public final void addIntValue(
        int index,
        long value
    )
    {
        // The array form is positional: 0 costumeUID, 1 costumeName, 2 costumeVariableName, 3
        // imageIndex, 4 bitmapResolution, 5 centerInImageX, 6 centerInImageY, 7 originType, 8
        // hitCircles, 9 testPoints, 10 pixelEditOptions, 11 maximumWidth, 12 maximumHeight.
        // costumeUID is read only as a string, in addStringValue.
        if (index == 3) imageIndexValue_ = JSONUtil.toInt(value);
        if (index == 4) bitmapResolutionValue_ = JSONUtil.toInt(value);
        if (index == 11) maximumWidthValue_ = JSONUtil.toInt(value);
        if (index == 12) maximumHeightValue_ = JSONUtil.toInt(value);
        // Integers at positions 5 and 6 are widened to double, and at positions 1, 2 and 7 an
        // integer is stored as its decimal text, matching addIntMember for the same fields.
        if (index == 5) {
            centerInImageXValue_ = value;
        }
        if (index == 6) {
            centerInImageYValue_ = value;
        }
        if (index == 1) {
            costumeNameValue_ = String.valueOf(value);
        }
        if (index == 2) {
            costumeVariableNameValue_ = String.valueOf(value);
        }
        if (index == 7) {
            originTypeValue_ = String.valueOf(value);
        }
    }

    @Override
    public final void addRealValue(
        int index,
        double value
    )
    {
        // As in addRealMember, only the centers and the string positions accept a real; positions
        // 3, 4, 11 and 12 ignore it.
        if (index == 5) {
            centerInImageXValue_ = value;
        }
        if (index == 6) {
            centerInImageYValue_ = value;
        }
        if (index == 1) {
            costumeNameValue_ = String.valueOf(value);
        }
        if (index == 2) {
            costumeVariableNameValue_ = String.valueOf(value);
        }
        if (index == 7) {
            originTypeValue_ = String.valueOf(value);
        }
    }

    @Override
    public final void addStringValue(
        int index,
        String value
    )
    {
        // Position 0 is the only way to set the UID in array form; positions that hold numbers
        // ignore string input.
        if (index == 0) {
            costumeUIDValue_ = ShellGUID.createFromString(value);
        }
        if (index == 1) {
            costumeNameValue_ = value;
        }
        if (index == 2) {
            costumeVariableNameValue_ = value;
        }
        if (index == 7) {
            originTypeValue_ = value;
        }
    }

    /**
     * Booleans are ignored at every position.
     */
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
        // Nulls clear only the string positions 1, 2 and 7; every other position keeps its value.
        if (index == 1) {
            costumeNameValue_ = null;
        }
        if (index == 2) {
            costumeVariableNameValue_ = null;
        }
        if (index == 7) {
            originTypeValue_ = null;
        }
    }

    @Override
    public final JSONStyleArray addArrayValueQuiet(
        int index,
        int elementCount
    )
    {
        // Positions 8, 9 and 10 mirror the named cases in addArrayMemberQuiet: a list is
        // reallocated to exactly elementCount slots with its count preset, and position 10 gets a
        // fresh default options block. Other positions return null.
        if (index == 8) {
            hitCirclesValue_ = new GFHitCircleJSONBlock[elementCount];
            hitCirclesCount_ = elementCount;
            return new GFHitCircleJSONBlock.ArrayBuilder(hitCirclesValue_, builderBase_);
        }
        if (index == 9) {
            testPointsValue_ = new GFTestPointJSONBlock[elementCount];
            testPointsCount_ = elementCount;
            return new GFTestPointJSONBlock.ArrayBuilder(testPointsValue_, builderBase_);
        }
        if (index == 10) {
            pixelEditOptionsValue_ = GFPixelEditOptionsJSONBlock.createDefault(builderBase_);
            return pixelEditOptionsValue_;
        }
        return null;
    }

    @Override
    public final JSONStyleObject addObjectValueQuiet(
        int index
    )
    {
        // Only position 10 accepts a nested object.
        if (index == 10) {
            pixelEditOptionsValue_ = GFPixelEditOptionsJSONBlock.createDefault(builderBase_);
            return pixelEditOptionsValue_;
        }
        return null;
    }

    //=========================================================================

    public final ShellGUID getCostumeUIDValue()
    {
        return costumeUIDValue_;
    }

    public final void setCostumeUIDValue(
        ShellGUID value
    )
    {
        costumeUIDValue_ = value;
    }

    public final String getCostumeNameValue()
    {
        return costumeNameValue_;
    }

    public final void setCostumeNameValue(
        String value
    )
    {
        costumeNameValue_ = value;
    }

    public final String getCostumeVariableNameValue()
    {
        return costumeVariableNameValue_;
    }

    public final void setCostumeVariableNameValue(
        String value
    )
    {
        costumeVariableNameValue_ = value;
    }

    public final int getImageIndexValue()
    {
        return imageIndexValue_;
    }

    public final void setImageIndexValue(
        int value
    )
    {
        imageIndexValue_ = value;
    }

    public final int getBitmapResolutionValue()
    {
        return bitmapResolutionValue_;
    }

    public final void setBitmapResolutionValue(
        int value
    )
    {
        bitmapResolutionValue_ = value;
    }

    public final double getCenterInImageXValue()
    {
        return centerInImageXValue_;
    }

    public final void setCenterInImageXValue(
        double value
    )
    {
        centerInImageXValue_ = value;
    }

    public final double getCenterInImageYValue()
    {
        return centerInImageYValue_;
    }

    public final void setCenterInImageYValue(
        double value
    )
    {
        centerInImageYValue_ = value;
    }

    public final String getOriginTypeValue()
    {
        return originTypeValue_;
    }

    public final void setOriginTypeValue(
        String value
    )
    {
        originTypeValue_ = value;
    }

    public final GFHitCircleJSONBlock[] getHitCirclesValue()
    {
        // An absent list yields null here, unlike getHitCirclesValueNotNull.
        if (hitCirclesValue_ == null) return null;
        // When the array is exactly full, the backing array itself is returned, so writes into it
        // change this block; otherwise a trimmed copy is made. After parsing 3 circles (length 3,
        // count 3) the caller gets the live array; after one addHitCirclesValue (length 5, count
        // 1) it gets a new array of length 1.
        if (hitCirclesCount_ == hitCirclesValue_.length) return hitCirclesValue_;
        GFHitCircleJSONBlock[] result = new GFHitCircleJSONBlock[hitCirclesCount_];
        System.arraycopy(hitCirclesValue_, 0, result, 0, hitCirclesCount_);
        return result;
    }

    public final GFHitCircleJSONBlock[] getHitCirclesValueValidOnly()
    {
        // Never returns null; an absent or empty list gives a zero-length array.
        if (hitCirclesValue_ == null || hitCirclesCount_ == 0) return new GFHitCircleJSONBlock[0];
        int validCount = 0;
        int numberOfValues = hitCirclesCount_;
        // Makes two passes over the live entries: the first counts valid ones to size the result
        // exactly, the second copies them in their original order. Each entry's isValid is called
        // twice, so it must give the same answer both times.
        for (int i = 0; i < numberOfValues; i++) {
            GFHitCircleJSONBlock hitCircle = hitCirclesValue_[i];
            if (hitCircle.isValid()) validCount++;
        }
        GFHitCircleJSONBlock[] result = new GFHitCircleJSONBlock[validCount];
        int addIndex = 0;
        for (int i = 0; i < numberOfValues; i++) {
            GFHitCircleJSONBlock hitCircle = hitCirclesValue_[i];
            if (hitCircle.isValid()) {
                result[addIndex++] = hitCirclesValue_[i];
            }
        }
        return result;
    }

    public final GFHitCircleJSONBlock[] getHitCirclesValueNotNull()
    {
        // Same result as getHitCirclesValue except that an absent list becomes an empty array, so
        // the shared-array rule applies whenever the list is exactly full.
        if (hitCirclesValue_ == null || hitCirclesCount_ == 0) return new GFHitCircleJSONBlock[0];
        return getHitCirclesValue();
    }

    public final GFHitCircleJSONBlock[] addHitCirclesValue(
        GFHitCircleJSONBlock newValue
    )
    {
        // The first add allocates five slots, so four more adds fit without reallocating.
        if (hitCirclesValue_ == null) {
            hitCirclesValue_ = new GFHitCircleJSONBlock[5];
            hitCirclesValue_[0] = newValue;
            hitCirclesCount_ = 1;
        } else if (hitCirclesCount_ < hitCirclesValue_.length) {
            hitCirclesValue_[hitCirclesCount_] = newValue;
            hitCirclesCount_++;
        } else {
            // Growth doubles the live count, so a full list of 5 moves to 10 slots. Math.max keeps
            // the new length at least 1 for a list parsed from an empty JSON array, where length
            // and count are both 0 and the new array gets one slot.
            int currentLength = hitCirclesCount_;
            GFHitCircleJSONBlock[] newValues = new GFHitCircleJSONBlock[Math.max(1, currentLength * 2)];
            System.arraycopy(hitCirclesValue_, 0, newValues, 0, currentLength);
            hitCirclesValue_ = newValues;
            newValues[currentLength] = newValue;
            hitCirclesCount_ = currentLength + 1;
        }
        // Returns the backing array, whose length may exceed the live count and whose tail slots
        // are null; use getHitCirclesValue to get exactly the live entries.
        return hitCirclesValue_;
    }

    public final GFHitCircleJSONBlock createHitCirclesValue()
    {
        // The default circle is added before the caller fills it in, so the returned object is
        // already part of the list.
        GFHitCircleJSONBlock result = GFHitCircleJSONBlock.createDefault(builderBase_);
        addHitCirclesValue(result);
        return result;
    }

    public final GFHitCircleJSONBlock createHitCirclesValueX(
        int centerX,
        int centerY,
        int radius
    )
    {
        // Builds the circle with the given center and radius directly instead of starting from
        // defaults.
        GFHitCircleJSONBlock result = new GFHitCircleJSONBlock(
            builderBase_,
            centerX,
            centerY,
            radius
        );
        addHitCirclesValue(result);
        return result;
    }

    public final GFTestPointJSONBlock[] getTestPointsValue()
    {
        if (testPointsValue_ == null) return null;
        // Same sharing rule as getHitCirclesValue: an exactly full list is returned as is,
        // otherwise it is trimmed into a copy.
        if (testPointsCount_ == testPointsValue_.length) return testPointsValue_;
        GFTestPointJSONBlock[] result = new GFTestPointJSONBlock[testPointsCount_];
        System.arraycopy(testPointsValue_, 0, result, 0, testPointsCount_);
        return result;
    }

    public final GFTestPointJSONBlock[] getTestPointsValueValidOnly()
    {
        // The empty-array and two-pass rules match getHitCirclesValueValidOnly.
        if (testPointsValue_ == null || testPointsCount_ == 0) return new GFTestPointJSONBlock[0];
        int validCount = 0;
        int numberOfValues = testPointsCount_;
        for (int i = 0; i < numberOfValues; i++) {
            GFTestPointJSONBlock testPoint = testPointsValue_[i];
            if (testPoint.isValid()) validCount++;
        }
        GFTestPointJSONBlock[] result = new GFTestPointJSONBlock[validCount];
        int addIndex = 0;
        for (int i = 0; i < numberOfValues; i++) {
            GFTestPointJSONBlock testPoint = testPointsValue_[i];
            if (testPoint.isValid()) {
                result[addIndex++] = testPointsValue_[i];
            }
        }
        return result;
    }

    public final GFTestPointJSONBlock[] getTestPointsValueNotNull()
    {
        if (testPointsValue_ == null || testPointsCount_ == 0) return new GFTestPointJSONBlock[0];
        return getTestPointsValue();
    }

    public final GFTestPointJSONBlock[] addTestPointsValue(
        GFTestPointJSONBlock newValue
    )
    {
        // Growth follows addHitCirclesValue: five slots on the first add, then doubling of the
        // live count, with a minimum of one.
        if (testPointsValue_ == null) {
            testPointsValue_ = new GFTestPointJSONBlock[5];
            testPointsValue_[0] = newValue;
            testPointsCount_ = 1;
        } else if (testPointsCount_ < testPointsValue_.length) {
            testPointsValue_[testPointsCount_] = newValue;
            testPointsCount_++;
        } else {
            int currentLength = testPointsCount_;
            GFTestPointJSONBlock[] newValues = new GFTestPointJSONBlock[Math.max(1, currentLength * 2)];
            System.arraycopy(testPointsValue_, 0, newValues, 0, currentLength);
            testPointsValue_ = newValues;
            newValues[currentLength] = newValue;
            testPointsCount_ = currentLength + 1;
        }
        return testPointsValue_;
    }

    public final GFTestPointJSONBlock createTestPointsValue()
    {
        // Appended before being returned, so the caller edits an entry already in the list.
        GFTestPointJSONBlock result = GFTestPointJSONBlock.createDefault(builderBase_);
        addTestPointsValue(result);
        return result;
    }

    public final GFTestPointJSONBlock createTestPointsValueX(
        int offsetX,
        int offsetY
    )
    {
        // Builds the test point from its two offsets instead of from defaults.
        GFTestPointJSONBlock result = new GFTestPointJSONBlock(
            builderBase_,
            offsetX,
            offsetY
        );
        addTestPointsValue(result);
        return result;
    }

    public final GFPixelEditOptionsJSONBlock getPixelEditOptionsValue()
    {
        return pixelEditOptionsValue_;
    }

    public final GFPixelEditOptionsJSONBlock getOrCreatePixelEditOptionsValue()
    {
        // Creates the options lazily on first request and stores them, so later calls and
        // outputJSON see the same instance.
        if (pixelEditOptionsValue_ == null) {
            pixelEditOptionsValue_ = GFPixelEditOptionsJSONBlock.createDefault(builderBase_);
        }
        return pixelEditOptionsValue_;
    }

    /**
     * Passing null removes the options, and outputJSON then omits the member.
     */
    public final void setPixelEditOptionsValue(
        GFPixelEditOptionsJSONBlock value
    )
    {
        pixelEditOptionsValue_ = value;
    }

    public final int getMaximumWidthValue()
    {
        return maximumWidthValue_;
    }

    public final void setMaximumWidthValue(
        int value
    )
    {
        maximumWidthValue_ = value;
    }

    public final int getMaximumHeightValue()
    {
        return maximumHeightValue_;
    }

    public final void setMaximumHeightValue(
        int value
    )
    {
        maximumHeightValue_ = value;
    }

    /**
     * Fills a caller-owned array of costume blocks from a JSON array, one element per index.
     * Scalar elements are ignored and their slot keeps its value; nested arrays and objects both
     * become default blocks that the following callbacks fill.
     */
    public static final class ArrayBuilder
        implements
        JSONStyleArray
    {
        /**
         * Stored by reference, so each assignment shows up directly in the caller's array. Indexes
         * are not checked here, so an index past its length throws ArrayIndexOutOfBoundsException.
         */
        private final GFCostumeInfoJSONBlock[] array_;
        private final GFObjectInfoBuilderBase builderBase_;

        public ArrayBuilder(
            GFCostumeInfoJSONBlock[] array,
            GFObjectInfoBuilderBase builderBase
        )
        {
            array_ = array;
            builderBase_ = builderBase;
        }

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
            // A JSON null clears the slot.
            array_[index] = null;
        }

        @Override
        public final JSONStyleArray addArrayValueQuiet(
            int index,
            int elementCount
        )
        {
            // The new block is stored before it is returned, so it is in place even if the nested
            // array turns out empty; it then takes its values by position.
            GFCostumeInfoJSONBlock result = GFCostumeInfoJSONBlock.createDefault(builderBase_);
            array_[index] = result;
            return result;
        }

        @Override
        public final JSONStyleObject addObjectValueQuiet(
            int index
        )
        {
            // Same as the array case, except that the block then takes its values by member name.
            GFCostumeInfoJSONBlock result = GFCostumeInfoJSONBlock.createDefault(builderBase_);
            array_[index] = result;
            return result;
        }
    }
}
