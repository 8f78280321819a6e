package org.syrabex.glitter.walnut.json.s3.base;

import java.util.HashMap;
import java.util.function.BiConsumer;

import org.syrabex.glitter.s3import.S3List;
import org.syrabex.glitter.s3import.S3Variable;
import org.syrabex.glitter.walnut.json.s3.support.ListsInS3TargetBuilder;
import org.syrabex.glitter.walnut.json.s3.support.Scratch3BuilderBase;
import org.syrabex.glitter.walnut.json.s3.support.VariablesInS3TargetBuilder;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;
import org.syrabex.walnutx.runtime.jsonutil.StringMapJSONPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONStringMapReader;
import shell.json.util.JSONUtil;

/**
 * The JSON block class representing targets within a project.json file
 * in a .sb3 file.
 *
 */
public final class S3TargetJSONBlock implements JSONStyleObject, JSONStyleArray {
    /**
     * Interface for users of this class.
     */
    public static interface BlocksUser {
        /**
         * Called once per entry of the blocks map, with the map key and the block itself.
         */
        public abstract void nextBlocks(String key, S3BlockJSONBlock blocks);
    }
    /**
     * Interface for users of this class.
     */
    public static interface VariablesUser {
        /**
         * Receives each variable's built result along with its key.
         */
        public abstract void nextVariables(String key, S3Variable variables);
    }
    /**
     * Interface for users of this class.
     */
    public static interface ListsUser {
        /**
         * Receives each list's built result along with its key.
         */
        public abstract void nextLists(String key, S3List lists);
    }
    /**
     * Builder base used to create nested values.
     */
    private final Scratch3BuilderBase builderBase_;
    /**
     * Accept/reject flag (starts out true=accept)
     */
    private boolean active_ = true;
    /**
     * Property value for:
     * The index of the selected costume in this target's costume list
     */
    private int currentCostumeValue_;
    /**
     * Property value for:
     * This target's direction
     */
    private double directionValue_;
    /**
     * Property value for:
     * Only applies to sprites: whether the sprite can be dragged by the user
     */
    private boolean draggableValue_;
    /**
     * Property value for:
     * Whether or not the target is the stage
     */
    private boolean isStageValue_;
    /**
     * Property value for:
     * The z-order of this target versus others
     */
    private int layerOrderValue_;
    /**
     * Property value for:
     * The target's name
     */
    private String objectNameValue_;
    /**
     * Property value for:
     * Only applies to sprites: the rotation style
     */
    private String rotationStyleValue_;
    /**
     * Property value for:
     * This target's size
     */
    private double sizeValue_;
    /**
     * Property value for:
     * Only applies to sprites - whether it's visible or not
     */
    private boolean visibleValue_;
    /**
     * Property value for:
     * This target's volume
     */
    private int volumeValue_;
    /**
     * Property value for:
     * This is only relevant for sprites, and indicates the x position
     * on the screen
     */
    private int xValue_;
    /**
     * Property value for:
     * This is only relevant for sprites, and indicates the y position
     * on the screen
     */
    private int yValue_;
    /**
     * Property value for:
     * An array of S3Costume objects (repeating) defining this target's costumes
     */
    private S3CostumeJSONBlock[] costumesValue_;
    /**
     * Number of used objects within the above array
     */
    private int costumesCount_ = 0;
    /**
     * Property value for:
     * An array of S3Sample objects (repeating) defining this target's sounds
     */
    private S3SampleJSONBlock[] soundsValue_;
    /**
     * Number of used objects within the above array
     */
    private int soundsCount_ = 0;
    /**
     * All the blocks in this target, by key
     */
    private HashMap<String, S3BlockJSONBlock> blocksValue_;
    /**
     * Property value for:
     * A map of all the broadcasts, by key
     */
    private HashMap<String, String> broadcastsValue_;
    /**
     * Intermediate structure to store data, built in real-time by
     * sub builders returned by addObjectMemberQuiet.
     */
    private final HashMap<String, VariablesInS3TargetBuilder> variablesBuiltValue_;
    /**
     * Intermediate structure to store data, built in real-time by
     * sub builders returned by addObjectMemberQuiet.
     */
    private final HashMap<String, ListsInS3TargetBuilder> listsBuiltValue_;

    /**
     * A target is read either as a JSON object, by member name, or as a JSON array, by position,
     * which is why the class implements both reader interfaces. Costumes and sounds start null,
     * meaning absent. Absent differs from present-but-empty in the output. The four maps start
     * empty and are never replaced, so the sub-builders may write straight into them.
     */
    public S3TargetJSONBlock(Scratch3BuilderBase builderBase, int currentCostumeValue, double directionValue, boolean draggableValue, boolean isStageValue, int layerOrderValue, String objectNameValue, String rotationStyleValue, double sizeValue, boolean visibleValue, int volumeValue, int xValue, int yValue) {
        builderBase_ = builderBase;
        {
            currentCostumeValue_ = currentCostumeValue;
        }
        {
            directionValue_ = directionValue;
        }
        {
            draggableValue_ = draggableValue;
        }
        {
            isStageValue_ = isStageValue;
        }
        {
            layerOrderValue_ = layerOrderValue;
        }
        {
            objectNameValue_ = objectNameValue;
        }
        {
            rotationStyleValue_ = rotationStyleValue;
        }
        {
            sizeValue_ = sizeValue;
        }
        {
            visibleValue_ = visibleValue;
        }
        {
            volumeValue_ = volumeValue;
        }
        {
            xValue_ = xValue;
        }
        {
            yValue_ = yValue;
        }
        {
            blocksValue_ = new HashMap<String, S3BlockJSONBlock>();
        }
        {
            broadcastsValue_ = new HashMap<String, String>();
        }
        {
            variablesBuiltValue_ = new HashMap<String, VariablesInS3TargetBuilder>();
        }
        {
            listsBuiltValue_ = new HashMap<String, ListsInS3TargetBuilder>();
        }
    }


    /**
     * Sets only the scalar members. Costumes, sounds and the four maps keep their contents.
     */
    public final void setAll(int currentCostumeValue, double directionValue, boolean draggableValue, boolean isStageValue, int layerOrderValue, String objectNameValue, String rotationStyleValue, double sizeValue, boolean visibleValue, int volumeValue, int xValue, int yValue) {
        currentCostumeValue_ = currentCostumeValue;
        directionValue_ = directionValue;
        draggableValue_ = draggableValue;
        isStageValue_ = isStageValue;
        layerOrderValue_ = layerOrderValue;
        objectNameValue_ = objectNameValue;
        rotationStyleValue_ = rotationStyleValue;
        sizeValue_ = sizeValue;
        visibleValue_ = visibleValue;
        volumeValue_ = volumeValue;
        xValue_ = xValue;
        yValue_ = yValue;
    }

    public static final S3TargetJSONBlock createDefault(Scratch3BuilderBase builderBase) {
        {
            // Defaults are zero, false and empty strings. The name and rotation style are empty,
            // not null.
            return new S3TargetJSONBlock(builderBase, 0, 0.0, false, false, 0, "", "", 0.0, false, 0, 0, 0);
        }
    }

    /**
     * This flag is only stored and returned here. Nothing in this class reads it during parsing or
     * output.
     */
    public final void setIsActive(boolean active) {
        active_ = active;
    }

    public final boolean isActive() {
        return active_;
    }

    /**
     * Always true, so filtering targets by validity never drops one.
     */
    public final boolean isValid() {
        return true;
    }

    /**
     * Simple printer for JSON content.
     *
     * @param pp printer to use
     */
    public final void outputJSON(PrettyPrinter pp) {
        final DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
        pp.print("{").newLine().increaseIndent();
        {
            dt.newItem().pstring("currentCostume").print(": ").pint(currentCostumeValue_);
            dt.newItem().pstring("direction").print(": ").pdouble(directionValue_);
            dt.newItem().pstring("draggable").print(": ").pboolean(draggableValue_);
            dt.newItem().pstring("isStage").print(": ").pboolean(isStageValue_);
            dt.newItem().pstring("layerOrder").print(": ").pint(layerOrderValue_);
            // The JSON key is "name", while the field and the debug label use objectName.
            dt.newItem().pstring("name").print(": ").pstring(objectNameValue_);
            dt.newItem().pstring("rotationStyle").print(": ").pstring(rotationStyleValue_);
            dt.newItem().pstring("size").print(": ").pdouble(sizeValue_);
            dt.newItem().pstring("visible").print(": ").pboolean(visibleValue_);
            dt.newItem().pstring("volume").print(": ").pint(volumeValue_);
            dt.newItem().pstring("x").print(": ").pint(xValue_);
            dt.newItem().pstring("y").print(": ").pint(yValue_);
            // A null array omits the member entirely. An array allocated with zero elements still
            // prints its brackets.
            if (costumesValue_ == null) {
            } else {
                dt.newItem().pstring("costumes").print(": ").increaseIndent();
                pp.newLine().print("[ ");
                for (int i = 0; i < costumesCount_; i++) {
                    if (i != 0) {
                        pp.print(", ");
                    }
                    {
                        S3CostumeJSONBlock costume = costumesValue_[i];
                        costume.outputJSON(pp);
                    }
                }
                pp.decreaseIndent().newLine().print("]");
            }
            if (soundsValue_ == null) {
            } else {
                dt.newItem().pstring("sounds").print(": ").increaseIndent();
                pp.newLine().print("[ ");
                for (int i = 0; i < soundsCount_; i++) {
                    if (i != 0) {
                        pp.print(", ");
                    }
                    {
                        S3SampleJSONBlock sound = soundsValue_[i];
                        sound.outputJSON(pp);
                    }
                }
                pp.decreaseIndent().newLine().print("]");
            }
            // Blocks and broadcasts are always written, even when empty. HashMap order is not
            // defined, so their entries appear in no fixed order between runs.
            dt.newItem().pstring("blocks").print(": ");
            pp.newLine().print("{ ").increaseIndent();
            {
                // BlocksOutputer carries its own delimiter tracker, so the separators inside the
                // blocks object are tracked apart from this target's members.
                blocksValue_.forEach(new BlocksOutputer(pp));
            }
            pp.decreaseIndent().newLine().print("}");
            dt.newItem().pstring("broadcasts").print(": ");
            pp.newLine().print("{ ").increaseIndent();
            {
                broadcastsValue_.forEach(new StringMapJSONPrinter(pp));
            }
            pp.decreaseIndent().newLine().print("}");
        }
        pp.newLine().decreaseIndent().print("}");
    }

    /**
     * Simple printer for debugging.
     *
     * @param pp printer to use
     */
    public final void prettyPrint(PrettyPrinter pp) {
        {
            // Debug output covers the scalar members and the two arrays. Blocks, broadcasts,
            // variables and lists are not printed here.
            pp.print("currentCostume").print(" = ").pint(currentCostumeValue_).newLine();
        }
        {
            pp.print("direction").print(" = ").pdouble(directionValue_).newLine();
        }
        {
            pp.print("draggable").print(" = ").pboolean(draggableValue_).newLine();
        }
        {
            pp.print("isStage").print(" = ").pboolean(isStageValue_).newLine();
        }
        {
            pp.print("layerOrder").print(" = ").pint(layerOrderValue_).newLine();
        }
        {
            pp.print("objectName").print(" = ").print(objectNameValue_).newLine();
        }
        {
            pp.print("rotationStyle").print(" = ").print(rotationStyleValue_).newLine();
        }
        {
            pp.print("size").print(" = ").pdouble(sizeValue_).newLine();
        }
        {
            pp.print("visible").print(" = ").pboolean(visibleValue_).newLine();
        }
        {
            pp.print("volume").print(" = ").pint(volumeValue_).newLine();
        }
        {
            pp.print("x").print(" = ").pint(xValue_).newLine();
        }
        {
            pp.print("y").print(" = ").pint(yValue_).newLine();
        }
        // A missing array prints " = null ", so absent can be told apart from empty. Empty prints
        // only the heading.
        if (costumesValue_ == null) {
            pp.print("costumes").print(" = null ").newLine();
        } else {
            pp.print("costumes").print(" = ").newLine();
            for (int i = 0; i < costumesCount_; i++) {
                pp.pint(i).print(": ").newLine();
                pp.increaseIndent();
                {
                    S3CostumeJSONBlock costume = costumesValue_[i];
                    costume.prettyPrint(pp);
                }
                pp.decreaseIndent();
            }
        }
        if (soundsValue_ == null) {
            pp.print("sounds").print(" = null ").newLine();
        } else {
            pp.print("sounds").print(" = ").newLine();
            for (int i = 0; i < soundsCount_; i++) {
                pp.pint(i).print(": ").newLine();
                pp.increaseIndent();
                {
                    S3SampleJSONBlock sound = soundsValue_[i];
                    sound.prettyPrint(pp);
                }
                pp.decreaseIndent();
            }
        }
    }

    public final Scratch3BuilderBase getBuilderBase() {
        return builderBase_;
    }

    /**
     * <p>
     * Called by the JSONUtil when an int number member is read.
     * </p>
     * <p>
     * This member must have a name. The name is not validated
     * against known names and may be ignored. Unknown name/value
     * members should be ignorable.
     * </p>
     *
     * @param name name of the member
     * @param value value read
     */
    @Override
    public final void addIntMember(String name, long value) {
        {
            if (name.equals("direction")) {
                // Integer direction and size widen to double. A long beyond 2^53 loses its low
                // digits.
                directionValue_ = value;
            }
            if (name.equals("size")) {
                sizeValue_ = value;
            }
            if (name.equals("currentCostume")) {
                // The parser hands over a long, so the int members pass through JSONUtil.toInt.
                currentCostumeValue_ = JSONUtil.toInt(value);
            }
            if (name.equals("layerOrder")) {
                layerOrderValue_ = JSONUtil.toInt(value);
            }
            if (name.equals("volume")) {
                volumeValue_ = JSONUtil.toInt(value);
            }
            if (name.equals("x")) {
                xValue_ = JSONUtil.toInt(value);
            }
            if (name.equals("y")) {
                yValue_ = JSONUtil.toInt(value);
            }
            if (name.equals("name")) {
                // A numeric name is kept as its decimal text, so 42 becomes "42".
                objectNameValue_ = String.valueOf(value);
            }
            if (name.equals("rotationStyle")) {
                rotationStyleValue_ = String.valueOf(value);
            }
        }
    }

    /**
     * <p>
     * Called by the JSONUtil when a real number member is read.
     * </p>
     * <p>
     * This member must have a name. The name is not validated
     * against known names and may be ignored. Unknown name/value
     * members should be ignorable.
     * </p>
     *
     * @param name name of the member
     * @param value value read
     */
    @Override
    public final void addRealMember(String name, double value) {
        {
            if (name.equals("direction")) {
                directionValue_ = value;
            }
            if (name.equals("size")) {
                sizeValue_ = value;
            }
            if (name.equals("name")) {
                // A real name keeps Java's double text, so 3.0 becomes "3.0", not "3".
                objectNameValue_ = String.valueOf(value);
            }
            if (name.equals("rotationStyle")) {
                rotationStyleValue_ = String.valueOf(value);
            }
        }
    }

    /**
     * <p>
     * Called by the JSONUtil when a String is read.
     * </p>
     * <p>
     * This member must have a name. The name is not validated
     * against known names and may be ignored. Unknown name/value
     * members should be ignorable.
     * </p>
     *
     * @param name name of the member
     * @param value value read
     */

    @Override
    public final void addStringMember(String name, String value) {
        {
            if (name.equals("name")) {
                objectNameValue_ = value;
            }
            if (name.equals("rotationStyle")) {
                rotationStyleValue_ = value;
            }
            if (name.equals("draggable")) {
                // Only a case-insensitive "true" gives true. "1", "yes" or any other text gives
                // false and overwrites an earlier value.
                draggableValue_ = value.equalsIgnoreCase("true");
            }
            if (name.equals("isStage")) {
                isStageValue_ = value.equalsIgnoreCase("true");
            }
            if (name.equals("visible")) {
                visibleValue_ = value.equalsIgnoreCase("true");
            }
        }
    }

    /**
     * <p>
     * Called by the JSONUtil when a boolean is read.
     * </p>
     * <p>
     * This member must have a name. The name is not validated
     * against known names and may be ignored. Unknown name/value
     * members should be ignorable.
     * </p>
     *
     * @param name  name of the member
     * @param value value read
     */
    @Override
    public final void addBooleanMember(String name, boolean value) {
        {
            if (name.equals("draggable")) {
                draggableValue_ = value;
            }
            if (name.equals("isStage")) {
                isStageValue_ = value;
            }
            if (name.equals("visible")) {
                visibleValue_ = value;
            }
        }
    }

    /**
     * <p>
     * Called by the JSONUtil when a null is read.
     * </p>
     * <p>
     * This member must have a name. The name is not validated
     * against known names and may be ignored. Unknown name
     * members should be ignorable.
     * </p>
     *
     * @param name name of the member
     */
    @Override
    public final void addNullMember(String name) {
        {
            // Only the two String members can be cleared by a null. A null for any primitive
            // member leaves its earlier value in place.
            if (name.equals("name")) {
                objectNameValue_ = null;
            }
            if (name.equals("rotationStyle")) {
                rotationStyleValue_ = null;
            }
        }
    }

    /**
     * <p>
     * Called by the JSONUtil when an array member is encountered.
     * </p>
     * <p>
     * This member must have a name. The name is not validated
     * against known names and may be ignored. Unknown names
     * should be returned as null. (Corresponding contents are
     * then ignored).
     * </p>
     *
     * @param name        name of the member
     * @param elementCount number of elements in the array
     * @return JSONUtil parser to user to parse contents of the array (may be null)
     */
    @Override
    public final JSONStyleArray addArrayMemberQuiet(String name, final int elementCount) {
        {
            // The array is sized to the element count the parser announces, and the count is set
            // before any element is read. So every slot below the count must be filled by the
            // element builder before outputJSON or the valid-only getters dereference it. A second
            // "costumes" member replaces the first array outright.
            if (name.equals("costumes")) {
                costumesValue_ = new S3CostumeJSONBlock[elementCount];
                int iMax = elementCount;
                costumesCount_ = iMax;
                return new S3CostumeJSONBlock.ArrayBuilder(costumesValue_, builderBase_);
            }
            if (name.equals("sounds")) {
                soundsValue_ = new S3SampleJSONBlock[elementCount];
                int iMax = elementCount;
                soundsCount_ = iMax;
                return new S3SampleJSONBlock.ArrayBuilder(soundsValue_, builderBase_);
            }
        }
        // Any other array member is skipped by returning null.
        return null;
    }

    /**
     * <p>
     * Called by the JSONUtil when an Object member is encountered.
     * </p>
     * <p>
     * This member must have a name. The name is not validated
     * against known names and may be ignored. Unknown names
     * should be returned as null. (Corresponding contents are
     * then ignored).
     * </p>
     *
     * @param name name of the member
     * @return JSONUtil parser to user to parse contents of the Object (may be null)
     */
    @Override
    public final JSONStyleObject addObjectMemberQuiet(String name) {
        {
            // Blocks, variables and lists get builders that write into this target's own maps, so
            // entries appear here while the parser is still reading. Broadcasts are read as plain
            // string-to-string pairs into their map.
            if (name.equals("blocks")) {
                return new BlocksMapBuilder(blocksValue_, builderBase_);
            }
            if (name.equals("broadcasts")) {
                return new JSONStringMapReader(broadcastsValue_);
            }
            if (name.equals("variables")) {
                return new VariablesMapBuilder(variablesBuiltValue_, builderBase_);
            }
            if (name.equals("lists")) {
                return new ListsMapBuilder(listsBuiltValue_, builderBase_);
            }
        }
        // Any other object member is skipped by returning null.
        return null;
    }


    /**
     * <p>
     * Called by the JSONUtil when an int element is read.
     * </p>
     * <p>
     * This value must have an index. Unknown indices
     * are discarded, as are prohibited types, including
     * objects and arrays.
     * </p>
     *
     * @param index index of the element (0 up to count)
     * @param value value read
     */
    @Override
    public final void addIntValue(int index, final long value) {
        {
            // Positional form: each index stands for the member at the same place in the order
            // outputJSON writes. 0 currentCostume, 1 direction, 2 draggable, 3 isStage, 4
            // layerOrder, 5 name, 6 rotationStyle, 7 size, 8 visible, 9 volume, 10 x, 11 y, 12
            // costumes, 13 sounds. The checks may be reordered because the indices are distinct,
            // but renumbering changes how every array-form target is read.
            if (index == 0) {
                currentCostumeValue_ = JSONUtil.toInt(value);
            }
            if (index == 4) {
                layerOrderValue_ = JSONUtil.toInt(value);
            }
            if (index == 9) {
                volumeValue_ = JSONUtil.toInt(value);
            }
            if (index == 10) {
                xValue_ = JSONUtil.toInt(value);
            }
            if (index == 11) {
                yValue_ = JSONUtil.toInt(value);
            }
            if (index == 1) {
                directionValue_ = value;
            }
            if (index == 7) {
                sizeValue_ = value;
            }
            if (index == 5) {
                objectNameValue_ = String.valueOf(value);
            }
            if (index == 6) {
                rotationStyleValue_ = String.valueOf(value);
            }
        }
    }

    /**
     * <p>
     * Called by the JSONUtil when a real number element is read.
     * </p>
     * <p>
     * This value must have an index. Unknown indices
     * are discarded, as are prohibited types, including
     * objects and arrays.
     * </p>
     *
     * @param index index of the element (0 up to count)
     * @param value value read
     */
    @Override
    public final void addRealValue(int index, final double value) {
        {
            if (index == 1) {
                directionValue_ = value;
            }
            if (index == 7) {
                sizeValue_ = value;
            }
            if (index == 5) {
                objectNameValue_ = String.valueOf(value);
            }
            if (index == 6) {
                rotationStyleValue_ = String.valueOf(value);
            }
        }
    }

    /**
     * <p>
     * Called by the JSONUtil when an String element is read.
     * </p>
     * <p>
     * This value must have an index. Unknown indices
     * are discarded, as are prohibited types, including
     * objects and arrays.
     * </p>
     *
     * @param index index of the element (0 up to count)
     * @param value value read
     */
    @Override
    public final void addStringValue(int index, String value) {
        {
            if (index == 5) {
                objectNameValue_ = value;
            }
            if (index == 6) {
                rotationStyleValue_ = value;
            }
            if (index == 2) {
                // Same text rule as the named form: only a case-insensitive "true" counts as true.
                draggableValue_ = value.equalsIgnoreCase("true");
            }
            if (index == 3) {
                isStageValue_ = value.equalsIgnoreCase("true");
            }
            if (index == 8) {
                visibleValue_ = value.equalsIgnoreCase("true");
            }
        }
    }

    /**
     * <p>
     * Called by the JSONUtil when a boolean is read.
     * </p>
     * <p>
     * This value must have an index. Unknown indices
     * are discarded, as are prohibited types, including
     * objects and arrays.
     * </p>
     *
     * @param index index of the element (0 up to count)
     * @param value value read
     */
    @Override
    public final void addBooleanValue(int index, final boolean value) {
        {
            if (index == 2) {
                draggableValue_ = value;
            }
            if (index == 3) {
                isStageValue_ = value;
            }
            if (index == 8) {
                visibleValue_ = value;
            }
        }
    }

    /**
     * <p>
     * Called by the JSONUtil when a null is read.
     * </p>
     * <p>
     * This value must have an index. Unknown indices
     * are discarded, as are prohibited types, including
     * objects and arrays.
     * </p>
     *
     * @param index index of the element (0 up to count)
     */
    @Override
    public final void addNullValue(int index) {
        {
            // Positional nulls clear only name (5) and rotationStyle (6). Other indices keep their
            // values.
            if (index == 5) {
                objectNameValue_ = null;
            }
            if (index == 6) {
                rotationStyleValue_ = null;
            }
        }
    }

    /**
     * <p>
     * Called by the JSONUtil when an array is encountered.<br>
     * This value must have an index. Unknown indices
     * are discarded.
     * </p>
     *
     * @param index index of the element (0 up to count)
     * @param elementCount number of elements in the array
     * @return JSONUtil parser to user to parse contents of the array (may be null)
     */
    @Override
    public final JSONStyleArray addArrayValueQuiet(int index, int elementCount) {
        {
            // Indices 12 and 13 are the positional slots for costumes and sounds. The sizing rule
            // matches the named members: the array is exactly elementCount long, and the count is
            // set before its elements arrive.
            if (index == 12) {
                costumesValue_ = new S3CostumeJSONBlock[elementCount];
                int iMax = elementCount;
                costumesCount_ = iMax;
                return new S3CostumeJSONBlock.ArrayBuilder(costumesValue_, builderBase_);
            }
            if (index == 13) {
                soundsValue_ = new S3SampleJSONBlock[elementCount];
                int iMax = elementCount;
                soundsCount_ = iMax;
                return new S3SampleJSONBlock.ArrayBuilder(soundsValue_, builderBase_);
            }
        }
        return null;
    }

    /**
     * <p>
     * Called by the JSONUtil when an Object is encountered.<br>
     * No indexed object values are accepted.
     * </p>
     *
     * @param index index of the element (0 up to count)
     * @return always null
     */
    @Override
    public final JSONStyleObject addObjectValueQuiet(int index) {
        // Blocks, broadcasts, variables and lists have no positional index, so a target given as
        // an array never carries them.
        return null;
    }


    /**
     * Get property value.
     *
     * <p>The index of the selected costume in this target's costume list</p>
     * @return property value
     */
    public final int getCurrentCostumeValue() {
        return currentCostumeValue_;
    }

    /**
     * Set property value.
     *
     * <p>The index of the selected costume in this target's costume list</p>
     * @param value property value
     */
    public final void setCurrentCostumeValue(int value) {
        currentCostumeValue_ = value;
    }

    /**
     * Get property value.
     *
     * <p>This target's direction</p>
     * @return property value
     */
    public final double getDirectionValue() {
        return directionValue_;
    }

    /**
     * Set property value.
     *
     * <p>This target's direction</p>
     * @param value property value
     */
    public final void setDirectionValue(double value) {
        directionValue_ = value;
    }

    /**
     * Get property value.
     *
     * <p>Only applies to sprites: whether the sprite can be dragged by the user</p>
     * @return property value
     */
    public final boolean getDraggableValue() {
        return draggableValue_;
    }

    /**
     * Set property value.
     *
     * <p>Only applies to sprites: whether the sprite can be dragged by the user</p>
     * @param value property value
     */
    public final void setDraggableValue(boolean value) {
        draggableValue_ = value;
    }

    /**
     * Get property value.
     *
     * <p>Whether or not the target is the stage</p>
     * @return property value
     */
    public final boolean getIsStageValue() {
        return isStageValue_;
    }

    /**
     * Set property value.
     *
     * <p>Whether or not the target is the stage</p>
     * @param value property value
     */
    public final void setIsStageValue(boolean value) {
        isStageValue_ = value;
    }

    /**
     * Get property value.
     *
     * <p>The z-order of this target versus others</p>
     * @return property value
     */
    public final int getLayerOrderValue() {
        return layerOrderValue_;
    }

    /**
     * Set property value.
     *
     * <p>The z-order of this target versus others</p>
     * @param value property value
     */
    public final void setLayerOrderValue(int value) {
        layerOrderValue_ = value;
    }

    /**
     * Get property value.
     *
     * <p>The target's name</p>
     * @return property value
     */
    public final String getObjectNameValue() {
        return objectNameValue_;
    }

    /**
     * Set property value.
     *
     * <p>The target's name</p>
     * @param value property value
     */
    public final void setObjectNameValue(String value) {
        objectNameValue_ = value;
    }

    /**
     * Get property value.
     *
     * <p>Only applies to sprites: the rotation style</p>
     * @return property value
     */
    public final String getRotationStyleValue() {
        return rotationStyleValue_;
    }

    /**
     * Set property value.
     *
     * <p>Only applies to sprites: the rotation style</p>
     * @param value property value
     */
    public final void setRotationStyleValue(String value) {
        rotationStyleValue_ = value;
    }

    /**
     * Get property value.
     *
     * <p>This target's size</p>
     * @return property value
     */
    public final double getSizeValue() {
        return sizeValue_;
    }

    /**
     * Set property value.
     *
     * <p>This target's size</p>
     * @param value property value
     */
    public final void setSizeValue(double value) {
        sizeValue_ = value;
    }

    /**
     * Get property value.
     *
     * <p>Only applies to sprites - whether it's visible or not</p>
     * @return property value
     */
    public final boolean getVisibleValue() {
        return visibleValue_;
    }

    /**
     * Set property value.
     *
     * <p>Only applies to sprites - whether it's visible or not</p>
     * @param value property value
     */
    public final void setVisibleValue(boolean value) {
        visibleValue_ = value;
    }

    /**
     * Get property value.
     *
     * <p>This target's volume</p>
     * @return property value
     */
    public final int getVolumeValue() {
        return volumeValue_;
    }

    /**
     * Set property value.
     *
     * <p>This target's volume</p>
     * @param value property value
     */
    public final void setVolumeValue(int value) {
        volumeValue_ = value;
    }

    /**
     * Get property value.
     *
     * <p>This is only relevant for sprites, and indicates the x position
     * on the screen</p>
     * @return property value
     */
    public final int getXValue() {
        return xValue_;
    }

    /**
     * Set property value.
     *
     * <p>This is only relevant for sprites, and indicates the x position
     * on the screen</p>
     * @param value property value
     */
    public final void setXValue(int value) {
        xValue_ = value;
    }

    /**
     * Get property value.
     *
     * <p>This is only relevant for sprites, and indicates the y position
     * on the screen</p>
     * @return property value
     */
    public final int getYValue() {
        return yValue_;
    }

    /**
     * Set property value.
     *
     * <p>This is only relevant for sprites, and indicates the y position
     * on the screen</p>
     * @param value property value
     */
    public final void setYValue(int value) {
        yValue_ = value;
    }

    /**
     * Get property value (the internal array if it is full, otherwise a trimmed copy).
     *
     * <p>An array of S3Costume objects (repeating) defining this target's costumes</p>
     *
     * @return internal array or copy, null if none
     */
    public final S3CostumeJSONBlock[] getCostumesValue() {
        if (costumesValue_ == null) {
            return null;
        } else if (costumesCount_ == costumesValue_.length) {
            return costumesValue_;
        } else {
           S3CostumeJSONBlock[] result = new S3CostumeJSONBlock[costumesCount_];
           System.arraycopy(costumesValue_, 0, result, 0, costumesCount_);
           return result;
        }
    }

    /**
     * Get property value - only returning valid members, that is those for
     * which isValid returns true. If no members are valid, returns an array
     * with count zero (not null).
     *
     * @return array populated with only valid values
     */
    public final S3CostumeJSONBlock[] getCostumesValueValidOnly() {
        // Count the valid entries.
        if (costumesValue_ == null || costumesCount_ == 0) {
            return new S3CostumeJSONBlock[0];
        } else {
            // Two passes, so the result is sized exactly to the number of valid entries. Every
            // slot below the count must be non-null for isValid to be called on it.
            int resultCount = 0;
            int numberOfValues = costumesCount_;
            for (int i = 0; i < numberOfValues; i++) {
                S3CostumeJSONBlock costume = costumesValue_[i];
                if (costume.isValid()) {
                    resultCount++;
                }
            }

            // Build result array.
            S3CostumeJSONBlock[] result = new S3CostumeJSONBlock[resultCount];
            int addIndex = 0;
            for (int j = 0; j < numberOfValues; j++) {
                S3CostumeJSONBlock costume = costumesValue_[j];
                if (costume.isValid()) {
                    result[addIndex++] = costumesValue_[j];
                }
            }
            return result;
        }
    }

    /**
     * Get property value. If the count of values is zero, returns a
     * zero-length empty array.
     *
     * <p>An array of S3Costume objects (repeating) defining this target's costumes</p>
     *
     * @return result array
     */
    public final S3CostumeJSONBlock[] getCostumesValueNotNull() {
        // A null array and a zero count both give a fresh empty array. Any other case returns
        // whatever getCostumesValue returns, which may be the internal array.
        if (costumesValue_ == null || costumesCount_ == 0) {
            return new S3CostumeJSONBlock[0];
        }
        return getCostumesValue();
    }

    /**
     * Append property value (assigning into an internal array).
     *
     * <p>An array of S3Costume objects (repeating) defining this target's costumes</p>
     * @param newValue to append (will be retained)
     * @return internal data structure, should not be changed
     */
    public final S3CostumeJSONBlock[] addCostumesValue(S3CostumeJSONBlock newValue) {
        if (costumesValue_ == null || costumesValue_.length == 0) {
            // The first append starts with five slots. Slots past the count stay null.
            costumesValue_ = new S3CostumeJSONBlock[5];
            costumesValue_[0] = newValue;
            costumesCount_ = 1;
        } else if (costumesCount_ < costumesValue_.length) {
            costumesValue_[costumesCount_] = newValue;
            costumesCount_++;
        } else {
            // Only reached when the array is full, so the count equals its length, and doubling
            // the count gives the new capacity. For example, 5 slots grow to 10, then to 20.
            int currentLength = costumesCount_;
            S3CostumeJSONBlock[] newValues = new S3CostumeJSONBlock[currentLength * 2];
            System.arraycopy(costumesValue_, 0, newValues, 0, currentLength);
            costumesValue_ = newValues;
            newValues[currentLength] = newValue;
            costumesCount_ = currentLength + 1;
        }
        // The returned array is the live internal one and may be longer than the count, with null
        // slots past it. Writes through it change this target.
        return costumesValue_;
    }

    /**
     * Create a new default value and append it.
     *
     * @return new default value
     */
    public final S3CostumeJSONBlock createCostumesValue() {
        final S3CostumeJSONBlock result = S3CostumeJSONBlock.createDefault(builderBase_);
        addCostumesValue(result);
        return result;
    }

    /**
     * Create a new value and append it.
     *
     * @param assetId of s3 costume
     * @param bitmapResolution of s3 costume
     * @param dataFormat of s3 costume
     * @param md5ext of s3 costume
     * @param costumeName of s3 costume
     * @param rotationCenterX of s3 costume
     * @param rotationCenterY of s3 costume
     * @return new value
     */
    public final S3CostumeJSONBlock createCostumesValueX(String assetId, int bitmapResolution, String dataFormat, String md5ext, String costumeName, double rotationCenterX, double rotationCenterY) {
        final S3CostumeJSONBlock result = new S3CostumeJSONBlock(builderBase_, assetId, bitmapResolution, dataFormat, md5ext, costumeName, rotationCenterX, rotationCenterY);
        addCostumesValue(result);
        return result;
    }

    /**
     * Get property value (the internal array if it is full, otherwise a trimmed copy).
     *
     * <p>An array of S3Sample objects (repeating) defining this target's sounds</p>
     *
     * @return internal array or copy, null if none
     */
    public final S3SampleJSONBlock[] getSoundsValue() {
        if (soundsValue_ == null) {
            return null;
        } else if (soundsCount_ == soundsValue_.length) {
            return soundsValue_;
        } else {
           S3SampleJSONBlock[] result = new S3SampleJSONBlock[soundsCount_];
           System.arraycopy(soundsValue_, 0, result, 0, soundsCount_);
           return result;
        }
    }

    /**
     * Get property value - only returning valid members, that is those for
     * which isValid returns true. If no members are valid, returns an array
     * with count zero (not null).
     *
     * @return array populated with only valid values
     */
    public final S3SampleJSONBlock[] getSoundsValueValidOnly() {
        // Count the valid entries.
        if (soundsValue_ == null || soundsCount_ == 0) {
            return new S3SampleJSONBlock[0];
        } else {
            // Counted first, then copied, so the result has no spare slots. Every slot below the
            // count must be non-null.
            int resultCount = 0;
            int numberOfValues = soundsCount_;
            for (int i = 0; i < numberOfValues; i++) {
                S3SampleJSONBlock sound = soundsValue_[i];
                if (sound.isValid()) {
                    resultCount++;
                }
            }

            // Build result array.
            S3SampleJSONBlock[] result = new S3SampleJSONBlock[resultCount];
            int addIndex = 0;
            for (int j = 0; j < numberOfValues; j++) {
                S3SampleJSONBlock sound = soundsValue_[j];
                if (sound.isValid()) {
                    result[addIndex++] = soundsValue_[j];
                }
            }
            return result;
        }
    }

    /**
     * Get property value. If the count of values is zero, returns a
     * zero-length empty array.
     *
     * <p>An array of S3Sample objects (repeating) defining this target's sounds</p>
     *
     * @return result array
     */
    public final S3SampleJSONBlock[] getSoundsValueNotNull() {
        // A null array and a zero count both give a fresh empty array. Otherwise this may hand
        // back the internal array.
        if (soundsValue_ == null || soundsCount_ == 0) {
            return new S3SampleJSONBlock[0];
        }
        return getSoundsValue();
    }

    /**
     * Append property value (assigning into an internal array).
     *
     * <p>An array of S3Sample objects (repeating) defining this target's sounds</p>
     * @param newValue to append (will be retained)
     * @return internal data structure, should not be changed
     */
    public final S3SampleJSONBlock[] addSoundsValue(S3SampleJSONBlock newValue) {
        if (soundsValue_ == null || soundsValue_.length == 0) {
            // The first append starts with five slots, as for costumes.
            soundsValue_ = new S3SampleJSONBlock[5];
            soundsValue_[0] = newValue;
            soundsCount_ = 1;
        } else if (soundsCount_ < soundsValue_.length) {
            soundsValue_[soundsCount_] = newValue;
            soundsCount_++;
        } else {
            // Full array, so count equals length. Doubling gives 5 to 10 to 20 slots.
            int currentLength = soundsCount_;
            S3SampleJSONBlock[] newValues = new S3SampleJSONBlock[currentLength * 2];
            System.arraycopy(soundsValue_, 0, newValues, 0, currentLength);
            soundsValue_ = newValues;
            newValues[currentLength] = newValue;
            soundsCount_ = currentLength + 1;
        }
        // The live internal array is returned. Slots past the count are null.
        return soundsValue_;
    }

    /**
     * Create a new default value and append it.
     *
     * @return new default value
     */
    public final S3SampleJSONBlock createSoundsValue() {
        final S3SampleJSONBlock result = S3SampleJSONBlock.createDefault(builderBase_);
        addSoundsValue(result);
        return result;
    }

    /**
     * Create a new value and append it.
     *
     * @param assetId of s3 sample
     * @param dataFormat of s3 sample
     * @param format of s3 sample
     * @param md5ext of s3 sample
     * @param sampleName of s3 sample
     * @param sampleRate of s3 sample
     * @param sampleCount of s3 sample
     * @return new value
     */
    public final S3SampleJSONBlock createSoundsValueX(String assetId, String dataFormat, String format, String md5ext, String sampleName, int sampleRate, int sampleCount) {
        final S3SampleJSONBlock result = new S3SampleJSONBlock(builderBase_, assetId, dataFormat, format, md5ext, sampleName, sampleRate, sampleCount);
        addSoundsValue(result);
        return result;
    }

    /**
     * Get one entry in the map.
     *
     * @param key for lookup
     * @return value
     */
    public final S3BlockJSONBlock getBlocksValue(String key) {
        return blocksValue_.get(key);
    }

    /**
     * Visit all elements in the map (do nothing if none) passing each
     * in turn to a user.
     *
     * @param user of items
     */
    public final void getAllBlocks(BlocksUser user) {
        // Each block is handed to the user as is, not copied, in HashMap order.
        blocksValue_.forEach(new Consumer(user));
    }

    /**
     * Builds and returns a complete copy of the map.
     *
     * @return new map
     */
    public final HashMap<String,S3BlockJSONBlock> getBlocksMap() {
        // Shallow copy: a new map holding the same block objects, so edits to a block show through
        // both.
        return new HashMap<String,S3BlockJSONBlock>(blocksValue_);
    }

    /**
     * Get one entry in the map.
     *
     * @param key for lookup
     * @return value
     */
    public final String getBroadcastsValue(String key) {
        return broadcastsValue_.get(key);
    }

    /**
     * Visit all elements in the map (do nothing if none) passing each
     * in turn to a user.
     *
     * @param user of items
     */
    public final void getAllBroadcasts(BiConsumer<String,String> user) {
        // The user sees the live entries. Adding or removing broadcasts from inside it makes
        // HashMap.forEach throw.
        broadcastsValue_.forEach(user);
    }

    /**
     * Builds and returns a complete copy of the map.
     *
     * @return new map
     */
    public final HashMap<String,String> getBroadcastsMap() {
        return new HashMap<String,String>(broadcastsValue_);
    }

    /**
     * Get a single map element.
     *
     * @param key for lookup, must not be null
     * @return object corresponding to key, may be null
     */
    public final S3Variable getVariablesValue(String key) {
        final VariablesInS3TargetBuilder resultBuilt = variablesBuiltValue_.get(key);
        if (resultBuilt == null) {
            return null;
        }
        // The value comes from the builder's getResult on every lookup. A key never read gives
        // null.
        return resultBuilt.getResult();
    }

    /**
     * Visit all members of the map (do nothing if none) and supply them to a
     * user for processing.
     *
     * @param user for processing
     */
    public final void getAllVariables(VariablesUser user) {
        variablesBuiltValue_.forEach(new VariablesConsumer(user));
    }

    /**
     * Visit all elements in the map (do nothing if none) transferring each
     * to a result hashmap.
     *
     * @param target to copy into (values are added, not cleared)
     */
    public final void getAllVariables_1(HashMap<String,S3Variable> target) {
        // Entries are added to the target. Existing keys are overwritten and its other entries
        // stay.
        variablesBuiltValue_.forEach(new VariablesHashMapTransfer(target));
    }

    /**
     * Create a new hashmap and copy all values into it.
     *
     * @return new object
     */
    public final HashMap<String,S3Variable> createVariablesHashMap() {
        final HashMap<String,S3Variable> result = new HashMap<String,S3Variable>();
        variablesBuiltValue_.forEach(new VariablesHashMapTransfer(result));
        return result;
    }

    /**
     * Get a single map element.
     *
     * @param key for lookup, must not be null
     * @return object corresponding to key, may be null
     */
    public final S3List getListsValue(String key) {
        final ListsInS3TargetBuilder resultBuilt = listsBuiltValue_.get(key);
        if (resultBuilt == null) {
            return null;
        }
        return resultBuilt.getResult();
    }

    /**
     * Visit all members of the map (do nothing if none) and supply them to a
     * user for processing.
     *
     * @param user for processing
     */
    public final void getAllLists(ListsUser user) {
        listsBuiltValue_.forEach(new ListsConsumer(user));
    }

    /**
     * Visit all elements in the map (do nothing if none) transferring each
     * to a result hashmap.
     *
     * @param target to copy into (values are added, not cleared)
     */
    public final void getAllLists_1(HashMap<String,S3List> target) {
        // Adds into the target without clearing it. Same keys are overwritten.
        listsBuiltValue_.forEach(new ListsHashMapTransfer(target));
    }

    /**
     * Create a new hashmap and copy all values into it.
     *
     * @return new object
     */
    public final HashMap<String,S3List> createListsHashMap() {
        final HashMap<String,S3List> result = new HashMap<String,S3List>();
        listsBuiltValue_.forEach(new ListsHashMapTransfer(result));
        return result;
    }

    /**
     * Build a copy of the bindable member map by populating
     * a hashmap with objects as required. Used as described
     * by the JSONUtil.
     */
    private static final class BlocksMapBuilder implements JSONStyleObject {
        private final HashMap<String, S3BlockJSONBlock> mapping_;
        private final Scratch3BuilderBase builderBase_;

        public BlocksMapBuilder(HashMap<String, S3BlockJSONBlock> mapping, Scratch3BuilderBase builderBase) {
            mapping_ = mapping;
            builderBase_ = builderBase;
        }

        /**
         * Noop.
         */
        @Override
        public final void addIntMember(String name, long value) {}

        /**
         * Noop.
         */
        @Override
        public final void addRealMember(String name, double value) {}

        /**
         * Noop.
         */
        @Override
        public final void addStringMember(String name, String value) {}

        /**
         * Noop.
         */
        @Override
        public final void addBooleanMember(String name, boolean value) {}

        /**
         * Noop.
         */
        @Override
        public final void addNullMember(String name) {}

        /**
         * Arrays are ignored.
         */
        @Override
        public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
            return null;
        }

        /**
         * Build a new default sub object and put it into the map.
         */
        @Override
        public final JSONStyleObject addObjectMemberQuiet(String key) {
            // Every object member becomes a fresh default block that the parser then fills. A
            // duplicate key replaces the earlier block. Scalar and array members inside "blocks"
            // are dropped.
            final S3BlockJSONBlock value = S3BlockJSONBlock.createDefault(builderBase_);
            mapping_.put(key, value);
            return value;
        }
    }

    /**
     * Build a copy of the bindable member map by populating
     * a hashmap with objects as required. Used as described
     * by the JSONUtil.
     */
    private static final class VariablesMapBuilder implements JSONStyleObject {
        private final HashMap<String, VariablesInS3TargetBuilder> mapping_;
        private final Scratch3BuilderBase builderBase_;

        public VariablesMapBuilder(HashMap<String, VariablesInS3TargetBuilder> mapping, Scratch3BuilderBase builderBase) {
            mapping_ = mapping;
            builderBase_ = builderBase;
        }

        /**
         * Noop.
         */
        @Override
        public final void addIntMember(String name, long value) {}

        /**
         * Noop.
         */
        @Override
        public final void addRealMember(String name, double value) {}

        /**
         * Noop.
         */
        @Override
        public final void addStringMember(String name, String value) {}

        /**
         * Noop.
         */
        @Override
        public final void addBooleanMember(String name, boolean value) {}

        /**
         * Noop.
         */
        @Override
        public final void addNullMember(String name) {}

        /**
         * Build a new sub array builder and put it into the map. Pass back
         * the JSONStyleArray in that builder used to build it.
         */
        @Override
        public final JSONStyleArray addArrayMemberQuiet(String key, int count) {
            // A variable may arrive as an array or as an object. Both paths put a new builder
            // under the key before its contents are read, so a repeated key keeps only the last
            // one.
            final VariablesInS3TargetBuilder built = builderBase_.createNewVariablesInS3TargetBuilder();
            mapping_.put(key, built);
            return built.getJSONArrayTarget(count);
        }

        /**
         * Build a new sub object builder and put it into the map. Pass back
         * the JSONStyleObject in that builder used to build it.
         */
        @Override
        public final JSONStyleObject addObjectMemberQuiet(String key) {
            final VariablesInS3TargetBuilder built = builderBase_.createNewVariablesInS3TargetBuilder();
            mapping_.put(key, built);
            return built.getJSONObjectTarget();
        }

    }

    /**
     * Passes each built entry's result on to a user.
     */
    private static final class VariablesConsumer implements BiConsumer<String,VariablesInS3TargetBuilder> {
        private final VariablesUser user_;

        /**
         * User to pass each entry to.
         */
        public VariablesConsumer(VariablesUser user) {
            user_ = user;
        }

        @Override
        public final void accept(String key, VariablesInS3TargetBuilder value) {
            // getResult is asked for once per entry, at the time of the visit.
            user_.nextVariables(key, value.getResult());
        }
    }

    /**
     * Proxy for populating a HashMap (by value) from
     * a nested builder.
     */
    private static final class VariablesHashMapTransfer implements BiConsumer<String,VariablesInS3TargetBuilder> {
        private final HashMap<String,S3Variable> target_;

        /**
         * Hashmap to use as a target.
         */
        public VariablesHashMapTransfer(HashMap<String,S3Variable> target) {
            target_ = target;
        }

        @Override
        public final void accept(String key, VariablesInS3TargetBuilder value) {
            // Stores the builder's result, not the builder, so the target map holds S3Variable
            // values.
            target_.put(key, value.getResult());
        }
    }

    /**
     * Build a copy of the bindable member map by populating
     * a hashmap with objects as required. Used as described
     * by the JSONUtil.
     */
    private static final class ListsMapBuilder implements JSONStyleObject {
        private final HashMap<String, ListsInS3TargetBuilder> mapping_;
        private final Scratch3BuilderBase builderBase_;

        public ListsMapBuilder(HashMap<String, ListsInS3TargetBuilder> mapping, Scratch3BuilderBase builderBase) {
            mapping_ = mapping;
            builderBase_ = builderBase;
        }

        /**
         * Noop.
         */
        @Override
        public final void addIntMember(String name, long value) {}

        /**
         * Noop.
         */
        @Override
        public final void addRealMember(String name, double value) {}

        /**
         * Noop.
         */
        @Override
        public final void addStringMember(String name, String value) {}

        /**
         * Noop.
         */
        @Override
        public final void addBooleanMember(String name, boolean value) {}

        /**
         * Noop.
         */
        @Override
        public final void addNullMember(String name) {}

        /**
         * Build a new sub array builder and put it into the map. Pass back
         * the JSONStyleArray in that builder used to build it.
         */
        @Override
        public final JSONStyleArray addArrayMemberQuiet(String key, int count) {
            // Lists follow the same rule as variables: array or object form, and the builder is
            // stored before its contents are read, so the last duplicate key wins.
            final ListsInS3TargetBuilder built = builderBase_.createNewListsInS3TargetBuilder();
            mapping_.put(key, built);
            return built.getJSONArrayTarget(count);
        }

        /**
         * Build a new sub object builder and put it into the map. Pass back
         * the JSONStyleObject in that builder used to build it.
         */
        @Override
        public final JSONStyleObject addObjectMemberQuiet(String key) {
            final ListsInS3TargetBuilder built = builderBase_.createNewListsInS3TargetBuilder();
            mapping_.put(key, built);
            return built.getJSONObjectTarget();
        }

    }

    /**
     * Passes each built entry's result on to a user.
     */
    private static final class ListsConsumer implements BiConsumer<String,ListsInS3TargetBuilder> {
        private final ListsUser user_;

        /**
         * User to pass each entry to.
         */
        public ListsConsumer(ListsUser user) {
            user_ = user;
        }

        @Override
        public final void accept(String key, ListsInS3TargetBuilder value) {
            user_.nextLists(key, value.getResult());
        }
    }

    /**
     * Proxy for populating a HashMap (by value) from
     * a nested builder.
     */
    private static final class ListsHashMapTransfer implements BiConsumer<String,ListsInS3TargetBuilder> {
        private final HashMap<String,S3List> target_;

        /**
         * Hashmap to use as a target.
         */
        public ListsHashMapTransfer(HashMap<String,S3List> target) {
            target_ = target;
        }

        @Override
        public final void accept(String key, ListsInS3TargetBuilder value) {
            // Stores each list's built result under the same key.
            target_.put(key, value.getResult());
        }
    }

    /**
     * Visitor for all entries in the nested hashmap (by value).
     */
    private static final class Consumer implements BiConsumer<String,S3BlockJSONBlock> {
        private final BlocksUser target_;

        /**
         * Object to use as a target.
         */
        public Consumer(BlocksUser target) {
            target_ = target;
        }

        @Override
        public final void accept(String key, S3BlockJSONBlock value) {
            target_.nextBlocks(key, value);
        }
    }

    /**
     * Visitor for HashMap, outputs values to be in the middle
     * of a pretty printed item.
     */
    private static final class BlocksOutputer implements BiConsumer<String,S3BlockJSONBlock> {
        private final PrettyPrinter pp_;
        private final DelimiterTracker dt_;

        /**
         * Printer to write entries to.
         */
        public BlocksOutputer(PrettyPrinter pp) {
            pp_ = pp;
            dt_ = new DelimiterTracker(", ", true, pp);
        }

        @Override
        public final void accept(String key, S3BlockJSONBlock value) {
            dt_.newItem().pstring(key).print(": ");
            value.outputJSON(pp_);
        }
    }


    /**
     * Array builder filling an array of targets.
     */
    public static final class ArrayBuilder implements JSONStyleArray {
        private final S3TargetJSONBlock[] array_;
        private final Scratch3BuilderBase builderBase_;

        public ArrayBuilder(S3TargetJSONBlock[] array, Scratch3BuilderBase builderBase) {
            array_ = array;
            builderBase_ = builderBase;
        }

        /**
         * Noop.
         */
        @Override
        public final void addIntValue(int index, long value) {}

        /**
         * Noop.
         */
        @Override
        public final void addRealValue(int index, double value) {}

        /**
         * Noop.
         */
        @Override
        public final void addStringValue(int index, String value) {}

        /**
         * Noop.
         */
        @Override
        public final void addBooleanValue(int index, boolean value) {}

        /**
         * Clears the element at the index.
         */
        @Override
        public final void addNullValue(int index) {
            // A JSON null leaves that slot null, so readers of the array must allow null targets.
            // Scalar elements are ignored and leave the slot as it was.
            array_[index] = null;
        }

        /**
         * Build a new default target in the array and pass it back
         * to JSONUtil.
         */
        @Override
        public final JSONStyleArray addArrayValueQuiet(int index, int count) {
            // A target given as a nested array is filled positionally through this class's
            // JSONStyleArray side. The announced count is not used.
            final S3TargetJSONBlock result = S3TargetJSONBlock.createDefault(builderBase_);
            array_[index] = result;
            return result;
        }

        /**
         * Build a new default target in the array and pass it back
         * to JSONUtil.
         */
        @Override
        public final JSONStyleObject addObjectValueQuiet(int index) {
            // An object element becomes a default target that the parser fills by member name.
            final S3TargetJSONBlock result = S3TargetJSONBlock.createDefault(builderBase_);
            array_[index] = result;
            return result;
        }
    }

}
