/*
 * Holds the pixel-edit options: a mode and object name, a structured-draw flag, a real main zoom,
 * and an integer pixel zoom level with its centre. It is filled from parser callbacks either by
 * member name or by position 0 to 6. Each callback converts what it can: numbers become text for
 * the two string fields, integers widen into the zoom, and the flag reads a JSON boolean or the
 * text "true". outputJSON writes all seven values as one JSON object and prettyPrint writes them
 * as "key = value" lines. Unknown names or positions, value kinds a field does not take and nested
 * containers leave the block unchanged.
 */
package org.syrabex.glitter.walnut.json.object.base;

import org.syrabex.glitter.walnut.json.object.support.GFObjectInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class GFPixelEditOptionsJSONBlock implements JSONStyleObject, JSONStyleArray
{
    private final GFObjectInfoBuilderBase builderBase_;
    
    /**
     * Starts true and changes only through setIsActive.
     */
    private boolean active_;
    /**
     * Starts as "generaldraw" in createDefault; a JSON null for this key sets it to null.
     */
    private String currentModeValue_;
    private String objectNameValue_;
    /**
     * Set from a JSON boolean, or from text that equals "true" ignoring case.
     */
    private boolean isStructuredDrawValue_;
    /**
     * Accepts both integer and real input, so 2 and 2.0 both store 2.0.
     */
    private double mainZoomValue_;
    private int pixelZoomLevelValue_;
    private int pixelZoomCenterXValue_;
    private int pixelZoomCenterYValue_;
    
    public GFPixelEditOptionsJSONBlock(
            GFObjectInfoBuilderBase builderBase,
            String currentModeValue,
            String objectNameValue,
            boolean isStructuredDrawValue,
            double mainZoomValue,
            int pixelZoomLevelValue,
            int pixelZoomCenterXValue,
            int pixelZoomCenterYValue
            )
    {
        active_ = true;
        
        builderBase_ = builderBase;
        
        currentModeValue_ = currentModeValue;
        objectNameValue_ = objectNameValue;
        isStructuredDrawValue_ = isStructuredDrawValue;
        mainZoomValue_ = mainZoomValue;
        pixelZoomLevelValue_ = pixelZoomLevelValue;
        pixelZoomCenterXValue_ = pixelZoomCenterXValue;
        pixelZoomCenterYValue_ = pixelZoomCenterYValue;
    }

    /**
     * Replaces all seven data fields; the active flag and the builder stay as they were.
     */
    public final void setAll(
            String currentModeValue,
            String objectNameValue,
            boolean isStructuredDrawValue,
            double mainZoomValue,
            int pixelZoomLevelValue,
            int pixelZoomCenterXValue,
            int pixelZoomCenterYValue
            )
    {
        currentModeValue_ = currentModeValue;
        objectNameValue_ = objectNameValue;
        isStructuredDrawValue_ = isStructuredDrawValue;
        mainZoomValue_ = mainZoomValue;
        pixelZoomLevelValue_ = pixelZoomLevelValue;
        pixelZoomCenterXValue_ = pixelZoomCenterXValue;
        pixelZoomCenterYValue_ = pixelZoomCenterYValue;
    }

    /**
     * Only the mode starts non-empty, as "generaldraw"; the name is empty, the flag false and
     * every number 0.
     */
    public final static GFPixelEditOptionsJSONBlock createDefault(
            GFObjectInfoBuilderBase builderBase
            )
    {
        return new GFPixelEditOptionsJSONBlock(
            builderBase,
            "generaldraw",
            "",
            false,
            0,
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
     * No field is checked, so every combination, including a null mode or a zero zoom, counts as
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
        // Entries are started only through dt.newItem(), leaving separators to the tracker; all
        // seven are written in a fixed order.
        DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
        
        pp.print("{").newLine()
          .increaseIndent();
        
        dt.newItem().pstring("currentMode").print(": ").pstring(currentModeValue_);
        dt.newItem().pstring("objectName").print(": ").pstring(objectNameValue_);
        dt.newItem().pstring("isStructuredDraw").print(": ").pboolean(isStructuredDrawValue_);
        // The zoom is written through pdouble even when it arrived as an integer.
        dt.newItem().pstring("mainZoom").print(": ").pdouble(mainZoomValue_);
        dt.newItem().pstring("pixelZoomLevel").print(": ").pint(pixelZoomLevelValue_);
        dt.newItem().pstring("pixelZoomCenterX").print(": ").pint(pixelZoomCenterXValue_);
        dt.newItem().pstring("pixelZoomCenterY").print(": ").pint(pixelZoomCenterYValue_);
        
        pp.newLine()
          .decreaseIndent()
          .print("}")
          ;
    }

    public final void prettyPrint(
            PrettyPrinter pp
        )
    {
        pp.print("currentMode").print(" = ").print(currentModeValue_).newLine();
        pp.print("objectName").print(" = ").print(objectNameValue_).newLine();
        pp.print("isStructuredDraw").print(" = ").pboolean(isStructuredDrawValue_).newLine();
        pp.print("mainZoom").print(" = ").pdouble(mainZoomValue_).newLine();
        pp.print("pixelZoomLevel").print(" = ").pint(pixelZoomLevelValue_).newLine();
        pp.print("pixelZoomCenterX").print(" = ").pint(pixelZoomCenterXValue_).newLine();
        pp.print("pixelZoomCenterY").print(" = ").pint(pixelZoomCenterYValue_).newLine();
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
        // An integer zoom is widened from long to double, e.g. 3 becomes 3.0; longs above 2^53 can
        // lose low digits in that widening.
        if (name.equals("mainZoom")) {
            mainZoomValue_ = value;
        }
        if (name.equals("pixelZoomLevel")) {
            // The three pixel-zoom ints are narrowed from long through JSONUtil.toInt.
            pixelZoomLevelValue_ = JSONUtil.toInt(value);
        }
        if (name.equals("pixelZoomCenterX")) {
            pixelZoomCenterXValue_ = JSONUtil.toInt(value);
        }
        if (name.equals("pixelZoomCenterY")) {
            pixelZoomCenterYValue_ = JSONUtil.toInt(value);
        }
        if (name.equals("currentMode")) {
            // A number given for a string field is stored as its decimal text, e.g. 7 becomes "7".
            currentModeValue_ = String.valueOf(value);
        }
        if (name.equals("objectName")) {
            objectNameValue_ = String.valueOf(value);
        }
    }

    @Override
    public final void addRealMember(
            String name, 
            double value
            )
    {
        // Reals set the zoom directly and reach the string fields as Double.toString text, e.g.
        // 1.5 becomes "1.5"; the int fields are not set from reals.
        if (name.equals("mainZoom")) {
            mainZoomValue_ = value;
        }
        if (name.equals("currentMode")) {
            currentModeValue_ = String.valueOf(value);
        }
        if (name.equals("objectName")) {
            objectNameValue_ = String.valueOf(value);
        }
    }

    @Override
    public final void addStringMember(
            String name, 
            String value
            )
    {
        if (name.equals("currentMode")) {
            currentModeValue_ = value;
        }
        if (name.equals("objectName")) {
            objectNameValue_ = value;
        }
        // The flag is also read from text, so input that quotes the boolean still sets it.
        if (name.equals("isStructuredDraw")) {
            // True only when the text equals "true" ignoring case: "TRUE" gives true, while "yes"
            // or "1" gives false.
            isStructuredDrawValue_ = value.equalsIgnoreCase("true");
        }
    }

    @Override
    public final void addBooleanMember(
            String name, 
            boolean value
            )
    {
        // Only the flag takes a JSON boolean; booleans sent for other names are dropped.
        if (name.equals("isStructuredDraw")) {
            isStructuredDrawValue_ = value;
        }
    }

    @Override
    public final void addNullMember(
            String name
            )
    {
        // Null clears only the two string fields; the flag and the numbers keep their values.
        if (name.equals("currentMode")) {
            currentModeValue_ = null;
        }
        if (name.equals("objectName")) {
            objectNameValue_ = null;
        }
    }

    /**
     * Nested arrays and objects get no receiver, as null is returned.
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
        // Positional layout is 0 currentMode, 1 objectName, 2 isStructuredDraw, 3 mainZoom, 4
        // pixelZoomLevel, 5 pixelZoomCenterX, 6 pixelZoomCenterY, the same order outputJSON
        // writes. For example, ["generaldraw", "a", true, 2, 4, 10, 12] sets every field, with 2
        // widened to a zoom of 2.0.
        if (index == 4) {
            pixelZoomLevelValue_ = JSONUtil.toInt(value);
        }
        if (index == 5) {
            pixelZoomCenterXValue_ = JSONUtil.toInt(value);
        }
        if (index == 6) {
            pixelZoomCenterYValue_ = JSONUtil.toInt(value);
        }
        if (index == 3) {
            mainZoomValue_ = value;
        }
        if (index == 0) {
            currentModeValue_ = String.valueOf(value);
        }
        if (index == 1) {
            objectNameValue_ = String.valueOf(value);
        }
    }

    @Override
    public final void addRealValue(
            int index, 
            double value
            )
    {
        // Reals go to the zoom at position 3 and, as text, to the strings at 0 and 1; other
        // positions ignore them.
        if (index == 3) {
            mainZoomValue_ = value;
        }
        if (index == 0) {
            currentModeValue_ = String.valueOf(value);
        }
        if (index == 1) {
            objectNameValue_ = String.valueOf(value);
        }
    }

    @Override
    public final void addStringValue(
            int index, 
            String value
            )
    {
        if (index == 0) {
            currentModeValue_ = value;
        }
        if (index == 1) {
            objectNameValue_ = value;
        }
        // Position 2 applies the same case-insensitive "true" test as the named form.
        if (index == 2) {
            isStructuredDrawValue_ = value.equalsIgnoreCase("true");
        }
    }

    @Override
    public final void addBooleanValue(
            int index, 
            boolean value
            )
    {
        // Only position 2 takes a JSON boolean.
        if (index == 2) {
            isStructuredDrawValue_ = value;
        }
    }

    @Override
    public final void addNullValue(
            int index
            )
    {
        // Null clears positions 0 and 1 only.
        if (index == 0) {
            currentModeValue_ = null;
        }
        if (index == 1) {
            objectNameValue_ = null;
        }
    }

    @Override
    public final JSONStyleArray addArrayValueQuiet(
            int index, 
            int elementCount
            )
    {
        // Nested containers in positional form also get no receiver.
        return null;
    }

    @Override
    public final JSONStyleObject addObjectValueQuiet(
            int index
            )
    {
        return null;
    }

    public final String getCurrentModeValue()
    {
        return currentModeValue_;
    }
    
    public final void setCurrentModeValue(
            String value
            )
    {
        currentModeValue_ = value;
    }

    public final String getObjectNameValue()
    {
        return objectNameValue_;
    }
    
    public final void setObjectNameValue(
            String value
            )
    {
        objectNameValue_ = value;
    }

    public final boolean getIsStructuredDrawValue()
    {
        return isStructuredDrawValue_;
    }
    
    public final void setIsStructuredDrawValue(
            boolean value
            )
    {
        isStructuredDrawValue_ = value;
    }

    public final double getMainZoomValue()
    {
        return mainZoomValue_;
    }
    
    public final void setMainZoomValue(
            double value
            )
    {
        mainZoomValue_ = value;
    }

    public final int getPixelZoomLevelValue()
    {
        return pixelZoomLevelValue_;
    }
    
    public final void setPixelZoomLevelValue(
            int value
            )
    {
        pixelZoomLevelValue_ = value;
    }

    public final int getPixelZoomCenterXValue()
    {
        return pixelZoomCenterXValue_;
    }
    
    public final void setPixelZoomCenterXValue(
            int value
            )
    {
        pixelZoomCenterXValue_ = value;
    }

    public final int getPixelZoomCenterYValue()
    {
        return pixelZoomCenterYValue_;
    }
    
    public final void setPixelZoomCenterYValue(
            int value
            )
    {
        pixelZoomCenterYValue_ = value;
    }

}
