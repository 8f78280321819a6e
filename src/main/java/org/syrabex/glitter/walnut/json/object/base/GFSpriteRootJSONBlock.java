/*
 * Holds one sprite's settings and converts them to and from a JSON-like form. The settings are an
 * identifier, names, position, costume refs, scale, angle, flags, a style tag and layer and
 * library indexes. It also holds two growable lists, one of costume blocks and one of GUI-variable
 * blocks. A parser fills the fields through the JSONStyleObject callbacks, keyed by member name,
 * or through the JSONStyleArray callbacks, keyed by position; for the two lists it gets back an
 * ArrayBuilder that fills a freshly sized array held by this block. outputJSON writes the fields
 * as an object and prettyPrint writes them as indented name = value lines, each passing the list
 * elements on to their own output methods. Each list is an array plus a separate count, and only
 * the first count slots are treated as live by output, getters and appends alike.
 */
package org.syrabex.glitter.walnut.json.object.base;

import org.syrabex.glitter.walnut.json.object.support.GFObjectInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.base.ShellGUID;
import shell.base.ShellGUIDRef;
import shell.json.util.JSONUtil;

/**
 * Because it implements both callback interfaces, one instance accepts named members and
 * positional values; the two sets of callbacks write the same fields.
 */
public final class GFSpriteRootJSONBlock implements JSONStyleObject, JSONStyleArray
  {
  /**
   * Passed unchanged to every child block and ArrayBuilder created here; it is final, so setAll
   * and the parse callbacks never replace it.
   */
  private final GFObjectInfoBuilderBase builderBase_;
  
  /**
   * Starts true and only setIsActive changes it; neither outputJSON nor prettyPrint reads it.
   */
  private boolean active_ = true;
  
  
  private ShellGUID spriteUIDValue_;
  private String spriteNameValue_;
  private String spriteVariableNameValue_;
  private double baseXValue_;
  private double baseYValue_;
  private ShellGUIDRef currentCostumeRefValue_;
  private ShellGUIDRef currentEditedCostumeRefValue_;
  private double scaleValue_;
  private double clockAngleValue_;
  private boolean isVisibleValue_;
  private boolean isDraggableValue_;
  private String rotateStyleTagValue_;
  /**
   * Backing store for the costume blocks, possibly longer than costumeInfoCount_ after appends,
   * with the unused tail left null. Null means the list was never created, which outputJSON treats
   * as "omit the member" and prettyPrint prints as null.
   */
  private GFCostumeInfoJSONBlock[] costumeInfoValue_;
  /**
   * Number of live entries in costumeInfoValue_. It is set to the declared element count as soon
   * as an array member is opened, before its elements are filled.
   */
  private int costumeInfoCount_ = 0;
  /**
   * Same layout and rules as the costume list: a backing array with spare capacity, null until
   * first created.
   */
  private GFGUIVariableInfoJSONBlock[] guiVariablesValue_;
  private int guiVariablesCount_ = 0;
  private int layerIndexValue_;
  private int libraryIndexValue_;
  
  /**
   * Leaves both lists null and the active flag true; every other field is taken as given, with no
   * null checks.
   */
  public GFSpriteRootJSONBlock(GFObjectInfoBuilderBase builderBase, ShellGUID spriteUIDValue, 
    String spriteNameValue, 
    String spriteVariableNameValue, double baseXValue, double baseYValue, 
    ShellGUIDRef currentCostumeRefValue, ShellGUIDRef currentEditedCostumeRefValue, double scaleValue, double clockAngleValue, 
    boolean isVisibleValue, boolean isDraggableValue, String rotateStyleTagValue, 
    int layerIndexValue, int libraryIndexValue) 
    {
    builderBase_ = builderBase;
    spriteUIDValue_ = spriteUIDValue;  
    spriteNameValue_ = spriteNameValue;
    spriteVariableNameValue_ = spriteVariableNameValue;
    baseXValue_ = baseXValue;
    baseYValue_ = baseYValue;
    currentCostumeRefValue_ = currentCostumeRefValue;
    currentEditedCostumeRefValue_ = currentEditedCostumeRefValue;
    scaleValue_ = scaleValue;
    clockAngleValue_ = clockAngleValue;
    isVisibleValue_ = isVisibleValue;
    isDraggableValue_ = isDraggableValue;
    rotateStyleTagValue_ = rotateStyleTagValue;                       
    layerIndexValue_ = layerIndexValue;
    libraryIndexValue_ = libraryIndexValue;
    }
  
  /**
   * Reassigns the same scalar fields as the constructor but leaves builderBase_, the active flag
   * and both lists untouched, so refilling a reused block keeps its costumes and variables.
   */
  public final void setAll(ShellGUID spriteUIDValue, 
    String spriteNameValue, String spriteVariableNameValue, 
    double baseXValue, double baseYValue, 
    ShellGUIDRef currentCostumeRefValue, ShellGUIDRef currentEditedCostumeRefValue, double scaleValue, double clockAngleValue, 
    boolean isVisibleValue, boolean isDraggableValue, String rotateStyleTagValue, 
    int layerIndexValue, int libraryIndexValue)
    {
    spriteUIDValue_ = spriteUIDValue;
    spriteNameValue_ = spriteNameValue;
    spriteVariableNameValue_ = spriteVariableNameValue;
    baseXValue_ = baseXValue;
    baseYValue_ = baseYValue;
    currentCostumeRefValue_ = currentCostumeRefValue;
    currentEditedCostumeRefValue_ = currentEditedCostumeRefValue;
    scaleValue_ = scaleValue;
    clockAngleValue_ = clockAngleValue;
    isVisibleValue_ = isVisibleValue;
    isDraggableValue_ = isDraggableValue;
    rotateStyleTagValue_ = rotateStyleTagValue;                      
    layerIndexValue_ = layerIndexValue;
    libraryIndexValue_ = libraryIndexValue;
    }
  
  /**
   * Uses NotSet identifier and reference objects rather than null, so outputJSON still writes
   * spriteUID and both costume refs for a default block; numbers start at zero and both flags
   * false.
   */
  public static final GFSpriteRootJSONBlock createDefault(GFObjectInfoBuilderBase builderBase)
    {
    return new GFSpriteRootJSONBlock(builderBase, ShellGUID.getNotSet(),
      "", "", 0.0, 0.0, 
      ShellGUIDRef.getNotSet(), ShellGUIDRef.getNotSet(), 0.0, 0.0, 
      false, false, "", 0, 0);
    }
  
  public final void setIsActive(boolean v) { active_ = v; }
  public final boolean isActive() { return active_; }
  
  /**
   * Always returns true; no field is checked.
   */
  public final boolean isValid()
    {
    return true;
    }
  
  public final void outputJSON(PrettyPrinter pp)
    {
    // Every top-level member below is started through dt.newItem(), while the elements inside the
    // two lists write their own ", " separator directly on pp, so the list loops do not go through
    // the tracker.
    DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
    pp.print("{").newLine().increaseIndent();
    {
    // spriteUID and the two costume refs are left out entirely when null, whereas the text fields
    // are always passed to pstring whatever they hold.
    if (spriteUIDValue_ != null)
      {
      spriteUIDValue_.appendTo(dt.newItem().pstring("spriteUID").print(": "));
      }
    }
    {
    dt.newItem().pstring("spriteName").print(": ").pstring(spriteNameValue_);
    }
    {
    dt.newItem().pstring("spriteVariableName").print(": ").pstring(spriteVariableNameValue_);
    }
    {
    dt.newItem().pstring("baseX").print(": ").pdouble(baseXValue_);
    }
    {
    dt.newItem().pstring("baseY").print(": ").pdouble(baseYValue_);
    }
    {
    if (currentCostumeRefValue_ != null)
      {
      currentCostumeRefValue_.appendTo(dt.newItem().pstring("currentCostumeRef").print(": "));
      }
    }
    {
    if (currentEditedCostumeRefValue_ != null)
      {
      currentEditedCostumeRefValue_.appendTo(dt.newItem().pstring("currentEditedCostumeRef").print(": "));
      }
    }
    {
    dt.newItem().pstring("scale").print(": ").pdouble(scaleValue_);
    }
    {
    // The member is written as "rotation", the same name addIntMember and addRealMember map to
    // clockAngleValue_, so a name-keyed round trip restores the angle.
    dt.newItem().pstring("rotation").print(": ").pdouble(clockAngleValue_);
    }
    {
    dt.newItem().pstring("isVisible").print(": ").pboolean(isVisibleValue_);
    }
    {
    dt.newItem().pstring("isDraggable").print(": ").pboolean(isDraggableValue_);
    }
    {
    dt.newItem().pstring("rotateStyleTag").print(": ").pstring(rotateStyleTagValue_);
    }
    {
    // A null list is left out, but an allocated list with count 0 still writes an empty bracket
    // pair. The indent is raised before the newline so the elements sit one level deeper, and
    // lowered again before the closing bracket.
    if (costumeInfoValue_ != null)
      {
      dt.newItem().pstring("costumeInfo").print(": ").increaseIndent();
      pp.newLine().print("[ ");
      // Walks only the first costumeInfoCount_ slots, so spare capacity left by
      // addCostumeInfoValue is never written; each of those slots must hold a block, since
      // outputJSON is called on it directly.
      for (int i = 0; i < costumeInfoCount_; i++)
        {
        if (i != 0) { pp.print(", "); }
        GFCostumeInfoJSONBlock v = costumeInfoValue_[i];
          {
          v.outputJSON(pp);
          }
        }
      pp.decreaseIndent().newLine().print("]");
      }
    }
    {
    // Same layout as costumeInfo: omitted when null, empty brackets at count 0, elements limited
    // to guiVariablesCount_.
    if (guiVariablesValue_ != null)
      {
      dt.newItem().pstring("guiVariables").print(": ").increaseIndent();
      pp.newLine().print("[ ");
      for (int i = 0; i < guiVariablesCount_; i++)
        {
        if (i != 0) { pp.print(", "); }
        GFGUIVariableInfoJSONBlock v = guiVariablesValue_[i];
          {
          v.outputJSON(pp);
          }
        }
      pp.decreaseIndent().newLine().print("]");
      }
    }
    {
    dt.newItem().pstring("layerIndex").print(": ").pint(layerIndexValue_);
    }
    {
    dt.newItem().pstring("libraryIndex").print(": ").pint(libraryIndexValue_);
    }
    pp.newLine().decreaseIndent().print("}");
    }
  
  /**
   * Writes one "name = value" line per field in the same order as outputJSON. Unlike it, null
   * identifiers, refs and lists are printed as the word null instead of being left out, and the
   * angle is labelled clockAngle rather than rotation.
   */
  public final void prettyPrint(PrettyPrinter pp)
    {
    {
    // Identifiers and refs are rendered here through toStringVersion, while outputJSON uses
    // appendTo.
    if (spriteUIDValue_ != null)
      {
      pp.print("spriteUID").print(" = ").print(spriteUIDValue_.toStringVersion()).newLine();
      }
    else
      {
      pp.print("spriteUID").print(" = ").print("null").newLine();
      }
    }
    {
    pp.print("spriteName").print(" = ").print(spriteNameValue_).newLine();
    }
    {
    pp.print("spriteVariableName").print(" = ").print(spriteVariableNameValue_).newLine();
    }
    {
    pp.print("baseX").print(" = ").pdouble(baseXValue_).newLine();
    }
    {
    pp.print("baseY").print(" = ").pdouble(baseYValue_).newLine();
    }
    {
    if (currentCostumeRefValue_ != null)
      {
      pp.print("currentCostumeRef").print(" = ").print(currentCostumeRefValue_.toStringVersion()).newLine();
      }
    else
      {
      pp.print("currentCostumeRef").print(" = ").print("null").newLine();
      }
    }
    {
    if (currentEditedCostumeRefValue_ != null)
      {
      pp.print("currentEditedCostumeRef").print(" = ").print(currentEditedCostumeRefValue_.toStringVersion()).newLine();
      }
    else
      {
      pp.print("currentEditedCostumeRef").print(" = ").print("null").newLine();
      }
    }
    {
    pp.print("scale").print(" = ").pdouble(scaleValue_).newLine();
    }
    {
    pp.print("clockAngle").print(" = ").pdouble(clockAngleValue_).newLine();
    }
    {
    pp.print("isVisible").print(" = ").pboolean(isVisibleValue_).newLine();
    }
    {
    pp.print("isDraggable").print(" = ").pboolean(isDraggableValue_).newLine();
    }
    {
    pp.print("rotateStyleTag").print(" = ").print(rotateStyleTagValue_).newLine();
    }
    {
    // Each element gets a line with its index, such as "0: ", followed by its own prettyPrint one
    // indent level deeper; only the first costumeInfoCount_ slots are printed.
    if (costumeInfoValue_ != null)
      {
      pp.print("costumeInfo").print(" = ").newLine();
      for (int i = 0; i < costumeInfoCount_; i++)
        {
        pp.pint(i).print(": ").newLine();
        pp.increaseIndent();
        GFCostumeInfoJSONBlock v = costumeInfoValue_[i];
          {
          v.prettyPrint(pp);
          }
        pp.decreaseIndent();
        }
      }
    else
      {
      pp.print("costumeInfo").print(" = ").print("null").print(" ").newLine();
      }
    }
    {
    // Same index-and-indent layout as costumeInfo, bounded by guiVariablesCount_.
    if (guiVariablesValue_ != null)
      {
      pp.print("guiVariables").print(" = ").newLine();
      for (int i = 0; i < guiVariablesCount_; i++)
        {
        pp.pint(i).print(": ").newLine();
        pp.increaseIndent();
        GFGUIVariableInfoJSONBlock v = guiVariablesValue_[i];
          {
          v.prettyPrint(pp);
          }
        pp.decreaseIndent();
        }
      }
    else
      {
      pp.print("guiVariables").print(" = ").print("null").print(" ").newLine();
      }
    }
    {
    pp.print("layerIndex").print(" = ").pint(layerIndexValue_).newLine();
    }
    {
    pp.print("libraryIndex").print(" = ").pint(libraryIndexValue_).newLine();
    }
    }
  
  public final GFObjectInfoBuilderBase getBuilderBase()
    {
    return builderBase_;
    }
  
  /* ----------------------------------------------------------------------*/
  /* BEGIN JSONStyleObject Implementation                                  */
  /* ----------------------------------------------------------------------*/
  public final void addIntMember(String name, long value)
    {
    // Integer values are widened into the double fields, narrowed through JSONUtil.toInt for the
    // two indexes, and turned into decimal text for the three text fields, so 42 becomes "42".
    // Names are checked with separate if statements, but since they are distinct at most one field
    // changes; an unknown name is ignored.
    if (name.equals("baseX"))
      {
      baseXValue_ = value;
      }
    if (name.equals("baseY"))
      {
      baseYValue_ = value;
      }
    if (name.equals("scale"))
      {
      scaleValue_ = value;
      }
    if (name.equals("rotation"))
      {
      clockAngleValue_ = value;
      }
    if (name.equals("layerIndex"))
      {
      layerIndexValue_ = JSONUtil.toInt(value);
      }
    if (name.equals("libraryIndex"))
      {
      libraryIndexValue_ = JSONUtil.toInt(value);
      }
    if (name.equals("spriteName"))
      {
      spriteNameValue_ = String.valueOf(value);
      }
    if (name.equals("spriteVariableName"))
      {
      spriteVariableNameValue_ = String.valueOf(value);
      }
    if (name.equals("rotateStyleTag"))
      {
      rotateStyleTagValue_ = String.valueOf(value);
      }
    }
  /**
   * Accepts the same names as addIntMember except the two indexes, so a real value for layerIndex
   * or libraryIndex leaves them unchanged. Text fields get String.valueOf of the double, so 3
   * arrives as "3.0" rather than "3".
   */
  public final void addRealMember(String name, double value)
    {
    if (name.equals("baseX"))
      {
      baseXValue_ = value;
      }
    if (name.equals("baseY"))
      {
      baseYValue_ = value;
      }
    if (name.equals("scale"))
      {
      scaleValue_ = value;
      }
    if (name.equals("rotation"))
      {
      clockAngleValue_ = value;
      }
    if (name.equals("spriteName"))
      {
      spriteNameValue_ = String.valueOf(value);
      }
    if (name.equals("spriteVariableName"))
      {
      spriteVariableNameValue_ = String.valueOf(value);
      }
    if (name.equals("rotateStyleTag"))
      {
      rotateStyleTagValue_ = String.valueOf(value);
      }
    }
  /**
   * The identifier and both refs are parsed from their text form here, the only named path that
   * sets them. The flags become true for any casing of "true", such as "TRUE", and false for
   * anything else, such as "yes" or "1". value must not be null for those two names, since
   * equalsIgnoreCase is called on it.
   */
  public final void addStringMember(String name, String value)
    {
    if (name.equals("spriteName"))
      {
      spriteNameValue_ = value;
      }
    if (name.equals("spriteVariableName"))
      {
      spriteVariableNameValue_ = value;
      }
    if (name.equals("rotateStyleTag"))
      {
      rotateStyleTagValue_ = value;
      }
    if (name.equals("spriteUID"))
      {
      spriteUIDValue_ = ShellGUID.createFromString(value);
      }
    if (name.equals("currentCostumeRef"))
      {
      currentCostumeRefValue_ = ShellGUIDRef.createFromString(value);
      }
    if (name.equals("currentEditedCostumeRef"))
      {
      currentEditedCostumeRefValue_ = ShellGUIDRef.createFromString(value);
      }
    if (name.equals("isVisible"))
      {
      isVisibleValue_ = value.equalsIgnoreCase("true");
      }
    if (name.equals("isDraggable"))
      {
      isDraggableValue_ = value.equalsIgnoreCase("true");
      }
    }
  
  /**
   * Only the two flags take booleans; a boolean for any other name is ignored.
   */
  public final void addBooleanMember(String name, boolean value)
    {
    if (name.equals("isVisible"))
      {
      isVisibleValue_ = value;
      }
    if (name.equals("isDraggable"))
      {
      isDraggableValue_ = value;
      }
    }
  
  /**
   * Only the three text fields can be cleared; a null for a number, flag, identifier or ref leaves
   * its previous value in place.
   */
  public final void addNullMember(String name)
    {
    if (name.equals("spriteName"))
      {
      spriteNameValue_ = null;
      }
    if (name.equals("spriteVariableName"))
      {
      spriteVariableNameValue_ = null;
      }
    if (name.equals("rotateStyleTag"))
      {
      rotateStyleTagValue_ = null;
      }
    }
  
  /**
   * Replaces any earlier list with a new array of exactly elementCount slots and sets the count to
   * match at once, before the returned builder fills them. The builder is handed this same array,
   * so its writes land directly in this block. An elementCount of 0 gives an allocated, empty
   * list; an unknown name returns null.
   */
  public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
    {
    if (name.equals("costumeInfo"))
      {
      costumeInfoValue_ = new GFCostumeInfoJSONBlock[elementCount];
      costumeInfoCount_ = elementCount;
      return new GFCostumeInfoJSONBlock.ArrayBuilder(costumeInfoValue_, builderBase_);
      }
    if (name.equals("guiVariables"))
      {
      guiVariablesValue_ = new GFGUIVariableInfoJSONBlock[elementCount];
      guiVariablesCount_ = elementCount;
      return new GFGUIVariableInfoJSONBlock.ArrayBuilder(guiVariablesValue_, builderBase_);
      }
    return null;
    }
  
  /**
   * Always null, so no member of this block is read as a nested object.
   */
  public final JSONStyleObject addObjectMemberQuiet(String name)
    {
    return null;
    }
  
  /* ----------------------------------------------------------------------*/
  /* END JSONStyleObject Implementation                                    */
  /* ----------------------------------------------------------------------*/
  /* ----------------------------------------------------------------------*/
  /* BEGIN JSONStyleArray Implementation                                  */
  /* ----------------------------------------------------------------------*/
  public final void addIntValue(int index, long value)
    {
    // Positions follow the member order that outputJSON writes, counting spriteUID as 0. They are
    // 1 spriteName, 2 spriteVariableName, 3 baseX, 4 baseY, 7 scale, 8 rotation, 9 isVisible, 10
    // isDraggable, 11 rotateStyleTag, 12 costumeInfo, 13 guiVariables, 14 layerIndex and 15
    // libraryIndex. spriteUID and the two costume refs (positions 0, 5 and 6) are set only from
    // strings, in addStringValue.
    if (index == 14)
      {
      // Conversions match addIntMember: the doubles are widened, the indexes go through
      // JSONUtil.toInt, and the text positions get decimal text.
      layerIndexValue_ = JSONUtil.toInt(value);
      }
    if (index == 15)
      {
      libraryIndexValue_ = JSONUtil.toInt(value);
      }
    if (index == 3)
      {
      baseXValue_ = value;
      }
    if (index == 4)
      {
      baseYValue_ = value;
      }
    if (index == 7)
      {
      scaleValue_ = value;
      }
    if (index == 8)
      {
      clockAngleValue_ = value;
      }
    if (index == 1)
      {
      spriteNameValue_ = String.valueOf(value);
      }
    if (index == 2)
      {
      spriteVariableNameValue_ = String.valueOf(value);
      }
    if (index == 11)
      {
      rotateStyleTagValue_ = String.valueOf(value);
      }
    }
  /**
   * Mirrors addRealMember by position: positions 14 and 15 are not set from reals, and text
   * positions receive String.valueOf of the double.
   */
  public final void addRealValue(int index, double value)
    {
    if (index == 3)
      {
      baseXValue_ = value;
      }
    if (index == 4)
      {
      baseYValue_ = value;
      }
    if (index == 7)
      {
      scaleValue_ = value;
      }
    if (index == 8)
      {
      clockAngleValue_ = value;
      }
    if (index == 1)
      {
      spriteNameValue_ = String.valueOf(value);
      }
    if (index == 2)
      {
      spriteVariableNameValue_ = String.valueOf(value);
      }
    if (index == 11)
      {
      rotateStyleTagValue_ = String.valueOf(value);
      }
    }
  /**
   * Only text positions, the UID and costume ref positions and the two flag positions accept
   * strings. The flags use the same case-insensitive "true" rule as addStringMember.
   */
  public final void addStringValue(int index, String value)
    {
    if (index == 1)
      {
      spriteNameValue_ = value;
      }
    if (index == 2)
      {
      spriteVariableNameValue_ = value;
      }
    if (index == 11)
      {
      rotateStyleTagValue_ = value;
      }
    if (index == 0)
      {
      spriteUIDValue_ = ShellGUID.createFromString(value);
      }
    if (index == 5)
      {
      currentCostumeRefValue_ = ShellGUIDRef.createFromString(value);
      }
    if (index == 6)
      {
      currentEditedCostumeRefValue_ = ShellGUIDRef.createFromString(value);
      }
    if (index == 9)
      {
      isVisibleValue_ = value.equalsIgnoreCase("true");
      }
    if (index == 10)
      {
      isDraggableValue_ = value.equalsIgnoreCase("true");
      }
    }
  
  /**
   * Only positions 9 and 10 take booleans; other positions are ignored.
   */
  public final void addBooleanValue(int index, boolean value)
    {
    if (index == 9)
      {
      isVisibleValue_ = value;
      }
    if (index == 10)
      {
      isDraggableValue_ = value;
      }
    }
  
  /**
   * Only positions 1, 2 and 11 can be cleared; nulls elsewhere leave the field as it was.
   */
  public final void addNullValue(int index)
    {
    if (index == 1)
      {
      spriteNameValue_ = null;
      }
    if (index == 2)
      {
      spriteVariableNameValue_ = null;
      }
    if (index == 11)
      {
      rotateStyleTagValue_ = null;
      }
    }
  
  /**
   * Positions 12 and 13 behave like the costumeInfo and guiVariables names in addArrayMemberQuiet,
   * replacing any earlier list; any other position returns null.
   */
  public final JSONStyleArray addArrayValueQuiet(int index, int elementCount)
    {
    if (index == 12)
      {
      costumeInfoValue_ = new GFCostumeInfoJSONBlock[elementCount];
      costumeInfoCount_ = elementCount;
      return new GFCostumeInfoJSONBlock.ArrayBuilder(costumeInfoValue_, builderBase_);
      }
    if (index == 13)
      {
      guiVariablesValue_ = new GFGUIVariableInfoJSONBlock[elementCount];
      guiVariablesCount_ = elementCount;
      return new GFGUIVariableInfoJSONBlock.ArrayBuilder(guiVariablesValue_, builderBase_);
      }
    return null;
    }
  
  /**
   * Always null; no position holds a nested object.
   */
  public final JSONStyleObject addObjectValueQuiet(int index)
    {
    return null;
    }
  
  /* ----------------------------------------------------------------------*/
  /* END JSONStyleArray Implementation                                    */
  /* ----------------------------------------------------------------------*/
  
  /**
   * @return the spriteUIDValue
   */
  public final ShellGUID getSpriteUIDValue()
  {
    return spriteUIDValue_;
  }
  
  /**
   * @param value the spriteUIDValue to set
   */
  public final void setSpriteUIDValue(ShellGUID value)
  {
    spriteUIDValue_ = value;
  }
  
  /**
   * @return the spriteNameValue
   */
  public final String getSpriteNameValue()
  {
    return spriteNameValue_;
  }
  
  /**
   * @param value the spriteNameValue to set
   */
  public final void setSpriteNameValue(String value)
  {
    spriteNameValue_ = value;
  }
  
  /**
   * @return the spriteVariableNameValue
   */
  public final String getSpriteVariableNameValue()
  {
    return spriteVariableNameValue_;
  }
  
  /**
   * @param value the spriteVariableNameValue to set
   */
  public final void setSpriteVariableNameValue(String value)
  {
    spriteVariableNameValue_ = value;
  }
  
  /**
   * @return the baseXValue
   */
  public final double getBaseXValue()
  {
    return baseXValue_;
  }
  
  /**
   * @param value the baseXValue to set
   */
  public final void setBaseXValue(double value)
  {
    baseXValue_ = value;
  }
  
  /**
   * @return the baseYValue
   */
  public final double getBaseYValue()
  {
    return baseYValue_;
  }
  
  /**
   * @param value the baseYValue to set
   */
  public final void setBaseYValue(double value)
  {
    baseYValue_ = value;
  }
  
  /**
   * @return the currentCostumeRefValue
   */
  public final ShellGUIDRef getCurrentCostumeRefValue()
  {
    return currentCostumeRefValue_;
  }
  
  /**
   * @param value the currentCostumeRefValue to set
   */
  public final void setCurrentCostumeRefValue(ShellGUIDRef value)
  {
    currentCostumeRefValue_ = value;
  }
  
  /**
   * @return the currentEditedCostumeRefValue
   */
  public final ShellGUIDRef getCurrentEditedCostumeRefValue()
  {
    return currentEditedCostumeRefValue_;
  }
  
  /**
   * @param value the currentEditedCostumeRefValue to set
   */
  public final void setCurrentEditedCostumeRefValue(ShellGUIDRef value)
  {
    currentEditedCostumeRefValue_ = value;
  }
  
  /**
   * @return the scaleValue
   */
  public final double getScaleValue()
  {
    return scaleValue_;
  }
  
  /**
   * @param value the scaleValue to set
   */
  public final void setScaleValue(double value)
  {
    scaleValue_ = value;
  }
  
  /**
   * @return the clockAngleValue
   */
  public final double getClockAngleValue()
  {
    return clockAngleValue_;
  }
  
  /**
   * @param value the clockAngleValue to set
   */
  public final void setClockAngleValue(double value)
  {
    clockAngleValue_ = value;
  }
  
  /**
   * @return the isVisibleValue
   */
  public final boolean getIsVisibleValue()
  {
    return isVisibleValue_;
  }
  
  /**
   * @param value the isVisibleValue to set
   */
  public final void setIsVisibleValue(boolean value)
  {
    isVisibleValue_ = value;
  }
  
  /**
   * @return the isDraggableValue
   */
  public final boolean getIsDraggableValue()
  {
    return isDraggableValue_;
  }
  
  /**
   * @param value the isDraggableValue to set
   */
  public final void setIsDraggableValue(boolean value)
  {
    isDraggableValue_ = value;
  }
  
  /**
   * @return the rotateStyleTagValue
   */
  public final String getRotateStyleTagValue()
  {
    return rotateStyleTagValue_;
  }
  
  /**
   * @param value the rotateStyleTagValue to set
   */
  public final void setRotateStyleTagValue(String value)
  {
    rotateStyleTagValue_ = value;
  }
  
  /**
   * @return the costumeInfoValue
   */
  public final GFCostumeInfoJSONBlock[] getCostumeInfoValue()
  { 
  // Returns null when the list was never created. When the count fills the array exactly, the
  // backing array itself is returned, so writes into it change this block; otherwise a trimmed
  // copy of the first count slots comes back. For example, after one addCostumeInfoValue the
  // length is 5 and the count 1, so a new one-slot array is returned.
  if ((costumeInfoValue_ == null)) { return null; }
  if ((costumeInfoCount_ == costumeInfoValue_.length)) { return costumeInfoValue_; }
  GFCostumeInfoJSONBlock[] result = new GFCostumeInfoJSONBlock[costumeInfoCount_];
  System.arraycopy(costumeInfoValue_, 0, result, 0, costumeInfoCount_);
  return result;
  }
  
  /**
   * The first pass counts blocks whose isValid is true and the second copies them in order into an
   * array of exactly that size, so 3 valid blocks out of 4 give a 3-slot array. It never returns
   * null, and every slot below the count must be non-null.
   */
  public final GFCostumeInfoJSONBlock[] getCostumeInfoValueValidOnly()
  {
  if ((costumeInfoValue_ == null) || (costumeInfoCount_ == 0)) { return new GFCostumeInfoJSONBlock[0]; }
  int validCount = 0;
  int numberOfValues = costumeInfoCount_;
  for (int i = 0; i < numberOfValues; i++)
    {
    GFCostumeInfoJSONBlock v = costumeInfoValue_[i];
    if (v.isValid()) { validCount++; }
    }
  GFCostumeInfoJSONBlock[] result = new GFCostumeInfoJSONBlock[validCount];
  int addIndex = 0;
  for (int i = 0; i < numberOfValues; i++)
    {
    GFCostumeInfoJSONBlock v = costumeInfoValue_[i];
    if (v.isValid()) { result[addIndex++] = costumeInfoValue_[i]; }
    }
  return result;
  }
  
  public final GFCostumeInfoJSONBlock[] getCostumeInfoValueNotNull()
  {
  // Differs from getCostumeInfoValue only for a null or zero-count list, returning a new empty
  // array there; otherwise it may hand back the backing array itself under the same rule.
  if ((costumeInfoValue_ == null) || (costumeInfoCount_ == 0)) { return new GFCostumeInfoJSONBlock[0]; }
  return getCostumeInfoValue();
  }
  
/**
 * @param newValue the costumeInfo entry to add
 */
public final GFCostumeInfoJSONBlock[] addCostumeInfoValue(GFCostumeInfoJSONBlock newValue)
  {
  // The first append allocates five slots. When the array is full, capacity becomes max(count * 2,
  // 5): a full 5-slot array grows to 10, and a zero-length array from an empty parsed list grows
  // to 5. The return value is the backing array including null spare slots, so use the count
  // rather than its length. After growth, an array handed out earlier by getCostumeInfoValue is no
  // longer updated by appends.
  if (costumeInfoValue_ == null)
    {
    costumeInfoValue_ = new GFCostumeInfoJSONBlock[5];
    costumeInfoValue_[0] = newValue;
    costumeInfoCount_ = 1;
    }
  else 
    {
    if (costumeInfoCount_ < costumeInfoValue_.length)
      {
      costumeInfoValue_[costumeInfoCount_] = newValue;
      costumeInfoCount_++;
      }
    else
      {
      int currentLength = costumeInfoCount_;
      GFCostumeInfoJSONBlock[] newValues = new GFCostumeInfoJSONBlock[Math.max(currentLength * 2, 5)];
      System.arraycopy(costumeInfoValue_, 0, newValues, 0, currentLength);
      costumeInfoValue_ = newValues;
      newValues[currentLength] = newValue;
      costumeInfoCount_ = currentLength + 1; 
      }
    }
  return costumeInfoValue_;
  }

/**
 * The default block gets this block's builderBase_ and is appended before being returned, so the
 * caller fills the stored instance itself.
 */
public final GFCostumeInfoJSONBlock createCostumeInfoValue()
  {
  GFCostumeInfoJSONBlock result = GFCostumeInfoJSONBlock.createDefault(builderBase_);
  addCostumeInfoValue(result);
  return result;
  }

public final GFCostumeInfoJSONBlock createCostumeInfoValueX(ShellGUID costumeUID, String costumeName, String costumeVariableName, int imageIndex, int bitmapResolution, double centerInImageX, double centerInImageY, String originType, int maximumWidth, int maximumHeight)
  {
  // Same as createCostumeInfoValue, but the appended block is built from the given fields and
  // shares builderBase_.
  GFCostumeInfoJSONBlock result = new GFCostumeInfoJSONBlock(builderBase_, costumeUID, costumeName, costumeVariableName, imageIndex, bitmapResolution, centerInImageX, centerInImageY, originType, maximumWidth, maximumHeight);
  addCostumeInfoValue(result);
  return result;
  }
  
public final GFGUIVariableInfoJSONBlock[] getGuiVariablesValue()
  { 
  // Same null, shared-array and trimmed-copy rules as getCostumeInfoValue, applied to the variable
  // list.
  if ((guiVariablesValue_ == null)) { return null; }
  if ((guiVariablesCount_ == guiVariablesValue_.length)) { return guiVariablesValue_; }
  GFGUIVariableInfoJSONBlock[] result = new GFGUIVariableInfoJSONBlock[guiVariablesCount_];
  System.arraycopy(guiVariablesValue_, 0, result, 0, guiVariablesCount_);
  return result;
  }
  
  public final GFGUIVariableInfoJSONBlock[] getGuiVariablesValueValidOnly()
  {
  // Same two-pass filter as getCostumeInfoValueValidOnly: count the valid blocks, then copy them
  // into an exactly sized array.
  if ((guiVariablesValue_ == null) || (guiVariablesCount_ == 0)) { return new GFGUIVariableInfoJSONBlock[0]; }
  int validCount = 0;
  int numberOfValues = guiVariablesCount_;
  for (int i = 0; i < numberOfValues; i++)
    {
    GFGUIVariableInfoJSONBlock v = guiVariablesValue_[i];
    if (v.isValid()) { validCount++; }
    }
  GFGUIVariableInfoJSONBlock[] result = new GFGUIVariableInfoJSONBlock[validCount];
  int addIndex = 0;
  for (int i = 0; i < numberOfValues; i++)
    {
    GFGUIVariableInfoJSONBlock v = guiVariablesValue_[i];
    if (v.isValid()) { result[addIndex++] = guiVariablesValue_[i]; }
    }
  return result;
  }
  
  public final GFGUIVariableInfoJSONBlock[] getGuiVariablesValueNotNull()
  {
  // Returns a new empty array for a null or zero-count list, otherwise whatever
  // getGuiVariablesValue returns.
  if ((guiVariablesValue_ == null) || (guiVariablesCount_ == 0)) { return new GFGUIVariableInfoJSONBlock[0]; }
  return getGuiVariablesValue();
  }
  
  /**
 * @param newValue the guiVariables entry to add
 */
public final GFGUIVariableInfoJSONBlock[] addGuiVariablesValue(GFGUIVariableInfoJSONBlock newValue)
  {
  // Same growth as the costume list: five slots on the first append, then max(count * 2, 5)
  // whenever the array is full.
  if (guiVariablesValue_ == null)
    {
    guiVariablesValue_ = new GFGUIVariableInfoJSONBlock[5];
    guiVariablesValue_[0] = newValue;
    guiVariablesCount_ = 1;
    }
  else 
    {
    if (guiVariablesCount_ < guiVariablesValue_.length)
      {
      guiVariablesValue_[guiVariablesCount_] = newValue;
      guiVariablesCount_++;
      }
    else
      {
      int currentLength = guiVariablesCount_;
      GFGUIVariableInfoJSONBlock[] newValues = new GFGUIVariableInfoJSONBlock[Math.max(currentLength * 2, 5)];
      System.arraycopy(guiVariablesValue_, 0, newValues, 0, currentLength);
      guiVariablesValue_ = newValues;
      newValues[currentLength] = newValue;
      guiVariablesCount_ = currentLength + 1; 
      }
    }
  return guiVariablesValue_;
  }

public final GFGUIVariableInfoJSONBlock createGuiVariablesValue()
  {
  // The default block is stored before being returned, so the caller's later changes to it show up
  // in this block.
  GFGUIVariableInfoJSONBlock result = GFGUIVariableInfoJSONBlock.createDefault(builderBase_);
  addGuiVariablesValue(result);
  return result;
  }

public final GFGUIVariableInfoJSONBlock createGuiVariablesValueX(ShellGUID varUID, String name, String type, String value, int variableID)
  {
  GFGUIVariableInfoJSONBlock result = new GFGUIVariableInfoJSONBlock(builderBase_, varUID, name, type, value, variableID);
  addGuiVariablesValue(result);
  return result;
  }
  
  /**
   * @return the layerIndexValue
   */
  public final int getLayerIndexValue()
  {
    return layerIndexValue_;
  }
  
  /**
   * @param value the layerIndexValue to set
   */
  public final void setLayerIndexValue(int value)
  {
    layerIndexValue_ = value;
  }
  
  /**
   * @return the libraryIndexValue
   */
  public final int getLibraryIndexValue()
  {
    return libraryIndexValue_;
  }
  
  /**
   * @param value the libraryIndexValue to set
   */
  public final void setLibraryIndexValue(int value)
  {
    libraryIndexValue_ = value;
  }
  }
