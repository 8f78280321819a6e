package org.syrabex.glitter.walnut.json.base;

import org.syrabex.glitter.s2import.CommandSet;
import org.syrabex.glitter.walnut.json.support.Scratch2BuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONPrimitive;
import shell.json.util.JSONUtil;

/**
 * Represents a sprite in a Scratch project.
 */
public final class S2SpriteJSONBlock
    implements JSONStyleObject, JSONStyleArray {
  /**
   * Shared builder context. The constructor stores it, and this same reference goes to every child
   * made by the create* methods and to every ArrayBuilder returned for a nested array.
   */
  private final Scratch2BuilderBase builderBase_;

  /**
   * Read and written only through setIsActive and isActive. It starts true, and neither isValid
   * nor the two output methods look at it.
   */
  private boolean active_ = true;

  // objName: string (name)
  private String objectNameValue_;
  /**
   * Records whether a name was supplied. The constructor leaves it false, setAll and the objName
   * branches of addIntMember, addRealMember and addStringMember set it, and addNullMember for
   * objName clears it. isValid reports only this flag.
   */
  private boolean objectNameSet_;
  // currentCostumeIndex: int (default 0)
  private int currentCostumeIndexValue_;
  // variables: variable[]
  private S2VariableJSONBlock[] variablesValue_;
  /**
   * Number of used slots in variablesValue_, which can be smaller than the array length once
   * addVariablesValue has grown it. Every loop and getter stops at this count, and each of the
   * four arrays below is paired with its count the same way.
   */
  private int variablesCount_ = 0;
  // scripts: scripts[]
  private S2ScriptBaseJSONBlock[] scriptsValue_;
  private int scriptsCount_ = 0;
  // sounds: array of sound
  private S2SoundJSONBlock[] soundsValue_;
  private int soundsCount_ = 0;
  // costumes: array of costume
  private S2CostumeJSONBlock[] costumesValue_;
  private int costumesCount_ = 0;
  // lists: array of list
  private S2ListJSONBlock[] listsValue_;
  private int listsCount_ = 0;
  // scratchX: number (int or float)
  // - X position.
  private double scratchXValue_;
  // scratchY: number (int or float)
  // - Y position.
  private double scratchYValue_;
  // scale: number
  // - Scale for displaying the sprite.
  private double scaleValue_;
  // direction: number
  // - Clockwise angle.
  private double clockAngleValue_;
  // rotationStyle: string (name)
  private String rotationStyleValue_;
  // isDraggable: bool
  private boolean isDraggableValue_;
  // indexInLibrary: int
  private int indexInLibraryValue_;
  // visible: bool
  private boolean visibleValue_;

  /**
   * Sets every scalar field but leaves all five child arrays null and objectNameSet_ false, so a
   * newly constructed sprite fails isValid even when a name is passed in.
   */
  public S2SpriteJSONBlock(
      Scratch2BuilderBase builderBase,
      String objectNameValue,
      int currentCostumeIndexValue,
      double scratchXValue,
      double scratchYValue,
      double scaleValue,
      double clockAngleValue,
      String rotationStyleValue,
      boolean isDraggableValue,
      int indexInLibraryValue,
      boolean visibleValue) {
    this.builderBase_ = builderBase;
    this.objectNameValue_ = objectNameValue;
    this.currentCostumeIndexValue_ = currentCostumeIndexValue;
    this.scratchXValue_ = scratchXValue;
    this.scratchYValue_ = scratchYValue;
    this.scaleValue_ = scaleValue;
    this.clockAngleValue_ = clockAngleValue;
    this.rotationStyleValue_ = rotationStyleValue;
    this.isDraggableValue_ = isDraggableValue;
    this.indexInLibraryValue_ = indexInLibraryValue;
    this.visibleValue_ = visibleValue;
  }

  /**
   * Overwrites all scalars in one call and, unlike the constructor, marks the name as set, even
   * when objectNameValue is null or empty. Child arrays and the builder base are left untouched.
   */
  public final void setAll(
      String objectNameValue,
      int currentCostumeIndexValue,
      double scratchXValue,
      double scratchYValue,
      double scaleValue,
      double clockAngleValue,
      String rotationStyleValue,
      boolean isDraggableValue,
      int indexInLibraryValue,
      boolean visibleValue) {
    this.objectNameValue_ = objectNameValue;
    this.objectNameSet_ = true;
    this.currentCostumeIndexValue_ = currentCostumeIndexValue;
    this.scratchXValue_ = scratchXValue;
    this.scratchYValue_ = scratchYValue;
    this.scaleValue_ = scaleValue;
    this.clockAngleValue_ = clockAngleValue;
    this.rotationStyleValue_ = rotationStyleValue;
    this.isDraggableValue_ = isDraggableValue;
    this.indexInLibraryValue_ = indexInLibraryValue;
    this.visibleValue_ = visibleValue;
  }

  /**
   * Builds a blank sprite with an empty name and rotation style, zero numbers and false flags. It
   * stays invalid until a name arrives through setAll or an objName member callback.
   */
  public final static S2SpriteJSONBlock createDefault(Scratch2BuilderBase builderBase) {
    return new S2SpriteJSONBlock(
        builderBase,
        "",
        0,
        0.0,
        0.0,
        0.0,
        0.0,
        "",
        false,
        0,
        false);
  }

  public final void setIsActive(boolean v) {
    this.active_ = v;
  }

  public final boolean isActive() {
    return active_;
  }

  /**
   * Depends only on objectNameSet_, not on the name's content, so an empty name given through
   * setAll counts as valid, while a name cleared by addNullMember does not.
   */
  public final boolean isValid() {
    if (!this.objectNameSet_) return false;
    return true;
  }

  /**
   * Writes the sprite as a JSON object in a fixed order: objName, currentCostumeIndex, the five
   * arrays, then the remaining scalars. Each member starts with dt.newItem(), and the tracker
   * handles the separators between members, while elements inside each array are separated here by
   * hand with ", ".
   */
  public final void outputJSON(PrettyPrinter pp) {
    DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
    pp.print("{").newLine().increaseIndent();
    dt.newItem().pstring("objName").print(": ").pstring(objectNameValue_);
    dt.newItem().pstring("currentCostumeIndex").print(": ").pint(currentCostumeIndexValue_);
    // A null array omits its key entirely, while an allocated array with count 0 still emits an
    // empty pair of brackets. A sprite from createDefault therefore writes no variables key at
    // all.
    if (variablesValue_ != null) {
      // The indent raised here is lowered again before the closing bracket, which keeps the
      // nesting balanced for the members that follow.
      dt.newItem().pstring("variables").print(": ").increaseIndent();
      pp.newLine().print("[ ");
      // Only the first variablesCount_ slots are written, so spare capacity left by
      // addVariablesValue never appears. Every slot below the count must hold an element, because
      // outputJSON is called on it.
      for (int i = 0; i < variablesCount_; i++) {
        if (i != 0) pp.print(", ");
        S2VariableJSONBlock t = variablesValue_[i];
        t.outputJSON(pp);
      }
      pp.decreaseIndent().newLine().print("]");
    }
    if (scriptsValue_ != null) {
      dt.newItem().pstring("scripts").print(": ").increaseIndent();
      pp.newLine().print("[ ");
      for (int i = 0; i < scriptsCount_; i++) {
        if (i != 0) pp.print(", ");
        S2ScriptBaseJSONBlock t = scriptsValue_[i];
        t.outputJSON(pp);
      }
      pp.decreaseIndent().newLine().print("]");
    }
    if (soundsValue_ != null) {
      dt.newItem().pstring("sounds").print(": ").increaseIndent();
      pp.newLine().print("[ ");
      for (int i = 0; i < soundsCount_; i++) {
        if (i != 0) pp.print(", ");
        S2SoundJSONBlock t = soundsValue_[i];
        t.outputJSON(pp);
      }
      pp.decreaseIndent().newLine().print("]");
    }
    if (costumesValue_ != null) {
      dt.newItem().pstring("costumes").print(": ").increaseIndent();
      pp.newLine().print("[ ");
      for (int i = 0; i < costumesCount_; i++) {
        if (i != 0) pp.print(", ");
        S2CostumeJSONBlock t = costumesValue_[i];
        t.outputJSON(pp);
      }
      pp.decreaseIndent().newLine().print("]");
    }
    if (listsValue_ != null) {
      dt.newItem().pstring("lists").print(": ").increaseIndent();
      pp.newLine().print("[ ");
      for (int i = 0; i < listsCount_; i++) {
        if (i != 0) pp.print(", ");
        S2ListJSONBlock t = listsValue_[i];
        t.outputJSON(pp);
      }
      pp.decreaseIndent().newLine().print("]");
    }
    dt.newItem().pstring("scratchX").print(": ").pdouble(scratchXValue_);
    dt.newItem().pstring("scratchY").print(": ").pdouble(scratchYValue_);
    dt.newItem().pstring("scale").print(": ").pdouble(scaleValue_);
    dt.newItem().pstring("direction").print(": ").pdouble(clockAngleValue_);
    dt.newItem().pstring("rotationStyle").print(": ").pstring(rotationStyleValue_);
    dt.newItem().pstring("isDraggable").print(": ").pboolean(isDraggableValue_);
    dt.newItem().pstring("indexInLibrary").print(": ").pint(indexInLibraryValue_);
    dt.newItem().pstring("visible").print(": ").pboolean(visibleValue_);
    // Lowers the indent raised after the opening brace, so the printer is back at the caller's
    // level when the object closes.
    pp.newLine().decreaseIndent().print("}");
  }

  /**
   * Writes one "label = value" line per field for inspection, not JSON. Labels follow the field
   * names (objectName, clockAngle) rather than the JSON keys, and each array element is preceded
   * by its index and indented one level.
   */
  public final void prettyPrint(PrettyPrinter pp) {
    pp.print("objectName").print(" = ").print(objectNameValue_).newLine();
    pp.print("currentCostumeIndex").print(" = ").pint(currentCostumeIndexValue_).newLine();
    if (variablesValue_ != null) {
      pp.print("variables").print(" = ").newLine();
      for (int i = 0; i < variablesCount_; i++) {
        pp.pint(i).print(": ").newLine();
        pp.increaseIndent();
        S2VariableJSONBlock t = variablesValue_[i];
        t.prettyPrint(pp);
        pp.decreaseIndent();
      }
    } else {
      // Unlike outputJSON, a null array is still reported, as an explicit null line.
      pp.print("variables").print(" = null ").newLine();
    }
    if (scriptsValue_ != null) {
      pp.print("scripts").print(" = ").newLine();
      for (int i = 0; i < scriptsCount_; i++) {
        pp.pint(i).print(": ").newLine();
        pp.increaseIndent();
        S2ScriptBaseJSONBlock t = scriptsValue_[i];
        t.prettyPrint(pp);
        pp.decreaseIndent();
      }
    } else {
      pp.print("scripts").print(" = null ").newLine();
    }
    if (soundsValue_ != null) {
      pp.print("sounds").print(" = ").newLine();
      for (int i = 0; i < soundsCount_; i++) {
        pp.pint(i).print(": ").newLine();
        pp.increaseIndent();
        S2SoundJSONBlock t = soundsValue_[i];
        t.prettyPrint(pp);
        pp.decreaseIndent();
      }
    } else {
      pp.print("sounds").print(" = null ").newLine();
    }
    if (costumesValue_ != null) {
      pp.print("costumes").print(" = ").newLine();
      for (int i = 0; i < costumesCount_; i++) {
        pp.pint(i).print(": ").newLine();
        pp.increaseIndent();
        S2CostumeJSONBlock t = costumesValue_[i];
        t.prettyPrint(pp);
        pp.decreaseIndent();
      }
    } else {
      pp.print("costumes").print(" = null ").newLine();
    }
    if (listsValue_ != null) {
      pp.print("lists").print(" = ").newLine();
      for (int i = 0; i < listsCount_; i++) {
        pp.pint(i).print(": ").newLine();
        pp.increaseIndent();
        S2ListJSONBlock t = listsValue_[i];
        t.prettyPrint(pp);
        pp.decreaseIndent();
      }
    } else {
      pp.print("lists").print(" = null ").newLine();
    }
    pp.print("scratchX").print(" = ").pdouble(scratchXValue_).newLine();
    pp.print("scratchY").print(" = ").pdouble(scratchYValue_).newLine();
    pp.print("scale").print(" = ").pdouble(scaleValue_).newLine();
    pp.print("clockAngle").print(" = ").pdouble(clockAngleValue_).newLine();
    pp.print("rotationStyle").print(" = ").print(rotationStyleValue_).newLine();
    pp.print("isDraggable").print(" = ").pboolean(isDraggableValue_).newLine();
    pp.print("indexInLibrary").print(" = ").pint(indexInLibraryValue_).newLine();
    pp.print("visible").print(" = ").pboolean(visibleValue_).newLine();
  }

  public final Scratch2BuilderBase getBuilderBase() {
    return builderBase_;
  }

  // Object form: members are matched by their JSON key.
  public final void addIntMember(String name, long value) {
    // Each test is independent, and a key that matches no branch is ignored. Integer JSON values
    // are widened from long to double for the position, scale and direction fields.
    if (name.equals("scratchX")) this.scratchXValue_ = value;
    if (name.equals("scratchY")) this.scratchYValue_ = value;
    if (name.equals("scale")) this.scaleValue_ = value;
    if (name.equals("direction")) this.clockAngleValue_ = value;
    // JSONUtil.toInt narrows the long for the two int-typed fields.
    if (name.equals("currentCostumeIndex")) this.currentCostumeIndexValue_ = JSONUtil.toInt(value);
    if (name.equals("indexInLibrary")) this.indexInLibraryValue_ = JSONUtil.toInt(value);
    // A numeric name becomes its decimal text, so 42 gives "42", and it counts as supplying the
    // name.
    if (name.equals("objName")) {this.objectNameValue_ = String.valueOf(value); this.objectNameSet_ = true;}
    if (name.equals("rotationStyle")) this.rotationStyleValue_ = String.valueOf(value);
  }

  /**
   * Uses the same key mapping as addIntMember for the number-typed keys. A real value sent for
   * currentCostumeIndex or indexInLibrary has no branch here and is dropped. A numeric objName
   * such as 1.5 is stored as "1.5".
   */
  public final void addRealMember(String name, double value) {
    if (name.equals("scratchX")) this.scratchXValue_ = value;
    if (name.equals("scratchY")) this.scratchYValue_ = value;
    if (name.equals("scale")) this.scaleValue_ = value;
    if (name.equals("direction")) this.clockAngleValue_ = value;
    if (name.equals("objName")) {this.objectNameValue_ = String.valueOf(value); this.objectNameSet_ = true;}
    if (name.equals("rotationStyle")) this.rotationStyleValue_ = String.valueOf(value);
  }

  /**
   * Accepts string-encoded booleans. A flag becomes true only for "true" in any letter case, so
   * "TRUE" gives true and "yes" or "1" give false. A null value for isDraggable or visible throws
   * NullPointerException from equalsIgnoreCase.
   */
  public final void addStringMember(String name, String value) {
    if (name.equals("objName")) {this.objectNameValue_ = value; this.objectNameSet_ = true;}
    if (name.equals("rotationStyle")) this.rotationStyleValue_ = value;
    if (name.equals("isDraggable")) this.isDraggableValue_ = value.equalsIgnoreCase("true");
    if (name.equals("visible")) this.visibleValue_ = value.equalsIgnoreCase("true");
  }

  public final void addBooleanMember(String name, boolean value) {
    if (name.equals("isDraggable")) this.isDraggableValue_ = value;
    if (name.equals("visible")) this.visibleValue_ = value;
  }

  /**
   * A null name clears objectNameSet_, which makes isValid false. A null rotationStyle is simply
   * stored.
   */
  public final void addNullMember(String name) {
    if (name.equals("objName")) {this.objectNameValue_ = null; this.objectNameSet_ = false;}
    if (name.equals("rotationStyle")) this.rotationStyleValue_ = null;
  }

  /**
   * Allocates the named child array at exactly elementCount slots and sets the count to match
   * before any element exists. It then returns a builder that is handed this very array, not a
   * copy. A repeated key replaces the earlier array and its elements, and an unknown key returns
   * null.
   */
  public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
    if (name.equals("variables")) {
      this.variablesValue_ = new S2VariableJSONBlock[elementCount];
      this.variablesCount_ = elementCount;
      return new S2VariableJSONBlock.ArrayBuilder(this.variablesValue_, builderBase_);
    }
    if (name.equals("scripts")) {
      this.scriptsValue_ = new S2ScriptBaseJSONBlock[elementCount];
      this.scriptsCount_ = elementCount;
      return new S2ScriptBaseJSONBlock.ArrayBuilder(this.scriptsValue_, builderBase_);
    }
    if (name.equals("sounds")) {
      this.soundsValue_ = new S2SoundJSONBlock[elementCount];
      this.soundsCount_ = elementCount;
      return new S2SoundJSONBlock.ArrayBuilder(this.soundsValue_, builderBase_);
    }
    if (name.equals("costumes")) {
      this.costumesValue_ = new S2CostumeJSONBlock[elementCount];
      this.costumesCount_ = elementCount;
      return new S2CostumeJSONBlock.ArrayBuilder(this.costumesValue_, builderBase_);
    }
    if (name.equals("lists")) {
      this.listsValue_ = new S2ListJSONBlock[elementCount];
      this.listsCount_ = elementCount;
      return new S2ListJSONBlock.ArrayBuilder(this.listsValue_, builderBase_);
    }

    return null;
  }

  /**
   * No sprite member is handled as a nested object, so every key yields null.
   */
  public final JSONStyleObject addObjectMemberQuiet(String name) {

    return null;
  }

  // Array form: values are matched by their position.
  public final void addIntValue(int index, long value) {
    if (index == 1) this.currentCostumeIndexValue_ = JSONUtil.toInt(value);
    if (index == 6) this.indexInLibraryValue_ = JSONUtil.toInt(value);
    if (index == 0) this.scratchXValue_ = value;
    if (index == 1) this.scratchYValue_ = value;
    if (index == 2) this.scaleValue_ = value;
    if (index == 3) this.clockAngleValue_ = value;
    if (index == 0) this.objectNameValue_ = String.valueOf(value);
    if (index == 4) this.rotationStyleValue_ = String.valueOf(value);
  }

  public final void addRealValue(int index, double value) {
    if (index == 0) this.scratchXValue_ = value;
    if (index == 1) this.scratchYValue_ = value;
    if (index == 2) this.scaleValue_ = value;
    if (index == 3) this.clockAngleValue_ = value;
    if (index == 0) this.objectNameValue_ = String.valueOf(value);
    if (index == 4) this.rotationStyleValue_ = String.valueOf(value);
  }

  public final void addStringValue(int index, String value) {
    if (index == 0) this.objectNameValue_ = value;
    if (index == 4) this.rotationStyleValue_ = value;
    if (index == 5) this.isDraggableValue_ = value.equalsIgnoreCase("true");
    if (index == 7) this.visibleValue_  = value.equalsIgnoreCase("true");
  }

  /**
   * Positions 5 and 7 carry the two boolean flags, and all other positions are ignored.
   */
  public final void addBooleanValue(int index, boolean value) {
    if (index == 5) this.isDraggableValue_ = value;
    if (index == 7) this.visibleValue_ = value;
  }

  public final void addNullValue(int index) {
    if (index == 0) this.objectNameValue_ = null;
    if (index == 4) this.rotationStyleValue_ = null;
  }

  /**
   * Array-form counterpart of addArrayMemberQuiet. Positions 2 through 6 map in turn to variables,
   * scripts, sounds, costumes and lists, and each array is sized and counted the same way. Any
   * other position returns null.
   */
  public final JSONStyleArray addArrayValueQuiet(int index, int elementCount) {
    if (index == 2) {
      this.variablesValue_ = new S2VariableJSONBlock[elementCount];
      this.variablesCount_ = elementCount;
      return new S2VariableJSONBlock.ArrayBuilder(this.variablesValue_, builderBase_);
    }
    if (index == 3) {
      this.scriptsValue_ = new S2ScriptBaseJSONBlock[elementCount];
      this.scriptsCount_ = elementCount;
      return new S2ScriptBaseJSONBlock.ArrayBuilder(this.scriptsValue_, builderBase_);
    }
    if (index == 4) {
      this.soundsValue_ = new S2SoundJSONBlock[elementCount];
      this.soundsCount_ = elementCount;
      return new S2SoundJSONBlock.ArrayBuilder(this.soundsValue_, builderBase_);
    }
    if (index == 5) {
      this.costumesValue_ = new S2CostumeJSONBlock[elementCount];
      this.costumesCount_ = elementCount;
      return new S2CostumeJSONBlock.ArrayBuilder(this.costumesValue_, builderBase_);
    }
    if (index == 6) {
      this.listsValue_ = new S2ListJSONBlock[elementCount];
      this.listsCount_ = elementCount;
      return new S2ListJSONBlock.ArrayBuilder(this.listsValue_, builderBase_);
    }

    return null;
  }

  /**
   * Always null, because no position is handled as a nested object.
   */
  public final JSONStyleObject addObjectValueQuiet(int index) {

    return null;
  }

  public final String getObjectNameValue() {
    return objectNameValue_;
  }

  public final void setObjectNameValue(String v) {
    this.objectNameValue_ = v;
  }

  public final int getCurrentCostumeIndexValue() {
    return currentCostumeIndexValue_;
  }

  public final void setCurrentCostumeIndexValue(int v) {
    this.currentCostumeIndexValue_ = v;
  }

  /**
   * Returns the internal array itself when it is exactly full, so a caller's writes reach this
   * sprite; otherwise it returns a trimmed copy. After three addVariablesValue calls, capacity is
   * 5 and count is 3, so a new 3-slot array comes back. After addArrayMemberQuiet with 4 elements,
   * count equals length, so the internal array is returned. Returns null when the array was never
   * allocated.
   */
  public final S2VariableJSONBlock[] getVariablesValue() {
    if (variablesValue_ == null) return null;
    if (variablesCount_ == variablesValue_.length) return variablesValue_;
    S2VariableJSONBlock[] nv = new S2VariableJSONBlock[variablesCount_];
    System.arraycopy(variablesValue_, 0, nv, 0, variablesCount_);
    return nv;
  }
  /**
   * Makes two passes over the used slots: the first counts valid elements to size the result
   * exactly, and the second copies them in order. The result is always a new array, empty when
   * nothing is allocated or the count is 0. Every used slot must be non-null, because isValid is
   * called on each one.
   */
  public final S2VariableJSONBlock[] getVariablesValueValidOnly() {
    if (variablesValue_ == null || variablesCount_ == 0) return new S2VariableJSONBlock[0];
    int c = 0;
    int n = variablesCount_;
    for (int i = 0; i < n; i++) {
      S2VariableJSONBlock d = variablesValue_[i];
      if (d.isValid()) c++;
    }
    S2VariableJSONBlock[] nj = new S2VariableJSONBlock[c];
    int b = 0;
    for (int i = 0; i < n; i++) {
      S2VariableJSONBlock d = variablesValue_[i];
      if (d.isValid()) nj[b++] = variablesValue_[i];
    }
    return nj;
  }
  /**
   * Same as getVariablesValue except that it never returns null: a null or zero-count array yields
   * a fresh empty array.
   */
  public final S2VariableJSONBlock[] getVariablesValueNotNull() {
    if (variablesValue_ == null || variablesCount_ == 0) return new S2VariableJSONBlock[0];
    return getVariablesValue();
  }
  /**
   * Appends one element and returns the backing array, whose length can exceed the count. The
   * first add allocates 5 slots, and a full array grows to twice the count, so a sixth add grows 5
   * slots to 10. The Math.max guard covers a zero-length array from addArrayMemberQuiet with 0
   * elements: count 0 equals length 0, so it grows to 1 slot.
   */
  public final S2VariableJSONBlock[] addVariablesValue(S2VariableJSONBlock d) {
    if (variablesValue_ == null) {
      variablesValue_ = new S2VariableJSONBlock[5];
      variablesValue_[0] = d;
      variablesCount_ = 1;
      return variablesValue_;
    }
    if (variablesCount_ < variablesValue_.length) {
      variablesValue_[variablesCount_] = d;
      variablesCount_++;
      return variablesValue_;
    }
    int cl = variablesCount_;
    S2VariableJSONBlock[] nv = new S2VariableJSONBlock[Math.max(cl * 2, 1)];
    System.arraycopy(variablesValue_, 0, nv, 0, cl);
    variablesValue_ = nv;
    nv[cl] = d;
    variablesCount_ = cl + 1;
    return variablesValue_;
  }
  /**
   * Appends a default child that shares this sprite's builder base, and returns it so the caller
   * can fill it in place.
   */
  public final S2VariableJSONBlock createVariablesValue() {
    S2VariableJSONBlock d = S2VariableJSONBlock.createDefault(builderBase_);
    addVariablesValue(d);
    return d;
  }
  /**
   * Constructs the child from the given fields with the shared builder base, appends it and
   * returns it.
   */
  public final S2VariableJSONBlock createVariablesValueX(String name,
      JSONPrimitive value,
      boolean isPersistent) {
    S2VariableJSONBlock d = new S2VariableJSONBlock(builderBase_, name, value, isPersistent);
    addVariablesValue(d);
    return d;
  }

  /**
   * Follows the same full-or-trimmed rule as getVariablesValue: it returns the internal scripts
   * array when the count equals the length, and otherwise a copy of the first scriptsCount_ slots.
   */
  public final S2ScriptBaseJSONBlock[] getScriptsValue() {
    if (scriptsValue_ == null) return null;
    if (scriptsCount_ == scriptsValue_.length) return scriptsValue_;
    S2ScriptBaseJSONBlock[] nv = new S2ScriptBaseJSONBlock[scriptsCount_];
    System.arraycopy(scriptsValue_, 0, nv, 0, scriptsCount_);
    return nv;
  }
  /**
   * Counts and then copies the valid scripts into a new array of exact size. Every used slot must
   * be non-null.
   */
  public final S2ScriptBaseJSONBlock[] getScriptsValueValidOnly() {
    if (scriptsValue_ == null || scriptsCount_ == 0) return new S2ScriptBaseJSONBlock[0];
    int c = 0;
    int n = scriptsCount_;
    for (int i = 0; i < n; i++) {
      S2ScriptBaseJSONBlock d = scriptsValue_[i];
      if (d.isValid()) c++;
    }
    S2ScriptBaseJSONBlock[] nj = new S2ScriptBaseJSONBlock[c];
    int b = 0;
    for (int i = 0; i < n; i++) {
      S2ScriptBaseJSONBlock d = scriptsValue_[i];
      if (d.isValid()) nj[b++] = scriptsValue_[i];
    }
    return nj;
  }
  /**
   * Returns an empty array instead of null, so callers can loop over it without a check.
   */
  public final S2ScriptBaseJSONBlock[] getScriptsValueNotNull() {
    if (scriptsValue_ == null || scriptsCount_ == 0) return new S2ScriptBaseJSONBlock[0];
    return getScriptsValue();
  }
  /**
   * Follows the same growth rule as addVariablesValue: 5 slots at first, then twice the count, and
   * at least one slot when growing from an empty array.
   */
  public final S2ScriptBaseJSONBlock[] addScriptsValue(S2ScriptBaseJSONBlock d) {
    if (scriptsValue_ == null) {
      scriptsValue_ = new S2ScriptBaseJSONBlock[5];
      scriptsValue_[0] = d;
      scriptsCount_ = 1;
      return scriptsValue_;
    }
    if (scriptsCount_ < scriptsValue_.length) {
      scriptsValue_[scriptsCount_] = d;
      scriptsCount_++;
      return scriptsValue_;
    }
    int cl = scriptsCount_;
    S2ScriptBaseJSONBlock[] nv = new S2ScriptBaseJSONBlock[Math.max(cl * 2, 1)];
    System.arraycopy(scriptsValue_, 0, nv, 0, cl);
    scriptsValue_ = nv;
    nv[cl] = d;
    scriptsCount_ = cl + 1;
    return scriptsValue_;
  }
  /**
   * The default script gets the shared builder base and is returned after being appended, so the
   * caller fills it afterwards.
   */
  public final S2ScriptBaseJSONBlock createScriptsValue() {
    S2ScriptBaseJSONBlock d = S2ScriptBaseJSONBlock.createDefault(builderBase_);
    addScriptsValue(d);
    return d;
  }
  /**
   * x and y pass straight to the script constructor along with the supplied CommandSet, and the
   * new script is appended and returned.
   */
  public final S2ScriptBaseJSONBlock createScriptsValueX(int x, int y,
      CommandSet scriptSupplied) {
    S2ScriptBaseJSONBlock d = new S2ScriptBaseJSONBlock(builderBase_, x, y, scriptSupplied);
    addScriptsValue(d);
    return d;
  }

  /**
   * Returns the internal sounds array when it is exactly full, and otherwise a copy trimmed to
   * soundsCount_.
   */
  public final S2SoundJSONBlock[] getSoundsValue() {
    if (soundsValue_ == null) return null;
    if (soundsCount_ == soundsValue_.length) return soundsValue_;
    S2SoundJSONBlock[] nv = new S2SoundJSONBlock[soundsCount_];
    System.arraycopy(soundsValue_, 0, nv, 0, soundsCount_);
    return nv;
  }
  /**
   * Filters with the same two-pass count-then-copy as the other ValidOnly getters, and always
   * returns a new array.
   */
  public final S2SoundJSONBlock[] getSoundsValueValidOnly() {
    if (soundsValue_ == null || soundsCount_ == 0) return new S2SoundJSONBlock[0];
    int c = 0;
    int n = soundsCount_;
    for (int i = 0; i < n; i++) {
      S2SoundJSONBlock d = soundsValue_[i];
      if (d.isValid()) c++;
    }
    S2SoundJSONBlock[] nj = new S2SoundJSONBlock[c];
    int b = 0;
    for (int i = 0; i < n; i++) {
      S2SoundJSONBlock d = soundsValue_[i];
      if (d.isValid()) nj[b++] = soundsValue_[i];
    }
    return nj;
  }
  public final S2SoundJSONBlock[] getSoundsValueNotNull() {
    if (soundsValue_ == null || soundsCount_ == 0) return new S2SoundJSONBlock[0];
    return getSoundsValue();
  }
  /**
   * Starts with 5 slots and doubles from the count when full. The returned array may hold unused
   * trailing slots.
   */
  public final S2SoundJSONBlock[] addSoundsValue(S2SoundJSONBlock d) {
    if (soundsValue_ == null) {
      soundsValue_ = new S2SoundJSONBlock[5];
      soundsValue_[0] = d;
      soundsCount_ = 1;
      return soundsValue_;
    }
    if (soundsCount_ < soundsValue_.length) {
      soundsValue_[soundsCount_] = d;
      soundsCount_++;
      return soundsValue_;
    }
    int cl = soundsCount_;
    S2SoundJSONBlock[] nv = new S2SoundJSONBlock[Math.max(cl * 2, 1)];
    System.arraycopy(soundsValue_, 0, nv, 0, cl);
    soundsValue_ = nv;
    nv[cl] = d;
    soundsCount_ = cl + 1;
    return soundsValue_;
  }
  public final S2SoundJSONBlock createSoundsValue() {
    S2SoundJSONBlock d = S2SoundJSONBlock.createDefault(builderBase_);
    addSoundsValue(d);
    return d;
  }
  /**
   * All six sound fields go to the constructor unchanged, and the sound is appended and returned.
   */
  public final S2SoundJSONBlock createSoundsValueX(String name, int id, String md5,
      int sampleCount, int rate, String format) {
    S2SoundJSONBlock d = new S2SoundJSONBlock(builderBase_, name, id, md5, sampleCount, rate, format);
    addSoundsValue(d);
    return d;
  }

  /**
   * Returns the internal costumes array when count equals length, and otherwise a trimmed copy.
   * Returns null if the array was never allocated.
   */
  public final S2CostumeJSONBlock[] getCostumesValue() {
    if (costumesValue_ == null) return null;
    if (costumesCount_ == costumesValue_.length) return costumesValue_;
    S2CostumeJSONBlock[] nv = new S2CostumeJSONBlock[costumesCount_];
    System.arraycopy(costumesValue_, 0, nv, 0, costumesCount_);
    return nv;
  }
  /**
   * Keeps only the costumes whose isValid is true, in their original order, in a freshly sized
   * array.
   */
  public final S2CostumeJSONBlock[] getCostumesValueValidOnly() {
    if (costumesValue_ == null || costumesCount_ == 0) return new S2CostumeJSONBlock[0];
    int c = 0;
    int n = costumesCount_;
    for (int i = 0; i < n; i++) {
      S2CostumeJSONBlock d = costumesValue_[i];
      if (d.isValid()) c++;
    }
    S2CostumeJSONBlock[] nj = new S2CostumeJSONBlock[c];
    int b = 0;
    for (int i = 0; i < n; i++) {
      S2CostumeJSONBlock d = costumesValue_[i];
      if (d.isValid()) nj[b++] = costumesValue_[i];
    }
    return nj;
  }
  public final S2CostumeJSONBlock[] getCostumesValueNotNull() {
    if (costumesValue_ == null || costumesCount_ == 0) return new S2CostumeJSONBlock[0];
    return getCostumesValue();
  }
  /**
   * Uses the same 5-then-double growth, so after ten adds the backing array has 10 slots and count
   * 10.
   */
  public final S2CostumeJSONBlock[] addCostumesValue(S2CostumeJSONBlock d) {
    if (costumesValue_ == null) {
      costumesValue_ = new S2CostumeJSONBlock[5];
      costumesValue_[0] = d;
      costumesCount_ = 1;
      return costumesValue_;
    }
    if (costumesCount_ < costumesValue_.length) {
      costumesValue_[costumesCount_] = d;
      costumesCount_++;
      return costumesValue_;
    }
    int cl = costumesCount_;
    S2CostumeJSONBlock[] nv = new S2CostumeJSONBlock[Math.max(cl * 2, 1)];
    System.arraycopy(costumesValue_, 0, nv, 0, cl);
    costumesValue_ = nv;
    nv[cl] = d;
    costumesCount_ = cl + 1;
    return costumesValue_;
  }
  public final S2CostumeJSONBlock createCostumesValue() {
    S2CostumeJSONBlock d = S2CostumeJSONBlock.createDefault(builderBase_);
    addCostumesValue(d);
    return d;
  }
  /**
   * The rotation centre stays a double and the layer ID an int, as passed, and the costume is
   * appended and returned.
   */
  public final S2CostumeJSONBlock createCostumesValueX(String name, int baseLayerID,
      String baseLayerMD5, int bitmapResolution, double rotationCenterX, double rotationCenterY) {
    S2CostumeJSONBlock d = new S2CostumeJSONBlock(builderBase_, name, baseLayerID,
        baseLayerMD5, bitmapResolution, rotationCenterX, rotationCenterY);
    addCostumesValue(d);
    return d;
  }

  /**
   * Returns the internal lists array when exactly full, and otherwise a copy trimmed to
   * listsCount_.
   */
  public final S2ListJSONBlock[] getListsValue() {
    if (listsValue_ == null) return null;
    if (listsCount_ == listsValue_.length) return listsValue_;
    S2ListJSONBlock[] nv = new S2ListJSONBlock[listsCount_];
    System.arraycopy(listsValue_, 0, nv, 0, listsCount_);
    return nv;
  }
  /**
   * Counts and then copies the valid lists into a new array. Every used slot must be non-null.
   */
  public final S2ListJSONBlock[] getListsValueValidOnly() {
    if (listsValue_ == null || listsCount_ == 0) return new S2ListJSONBlock[0];
    int c = 0;
    int n = listsCount_;
    for (int i = 0; i < n; i++) {
      S2ListJSONBlock d = listsValue_[i];
      if (d.isValid()) c++;
    }
    S2ListJSONBlock[] nj = new S2ListJSONBlock[c];
    int b = 0;
    for (int i = 0; i < n; i++) {
      S2ListJSONBlock d = listsValue_[i];
      if (d.isValid()) nj[b++] = listsValue_[i];
    }
    return nj;
  }
  public final S2ListJSONBlock[] getListsValueNotNull() {
    if (listsValue_ == null || listsCount_ == 0) return new S2ListJSONBlock[0];
    return getListsValue();
  }
  /**
   * Uses the same growth rule as the other add methods; the Math.max guard only matters when
   * growing from a zero-length array.
   */
  public final S2ListJSONBlock[] addListsValue(S2ListJSONBlock d) {
    if (listsValue_ == null) {
      listsValue_ = new S2ListJSONBlock[5];
      listsValue_[0] = d;
      listsCount_ = 1;
      return listsValue_;
    }
    if (listsCount_ < listsValue_.length) {
      listsValue_[listsCount_] = d;
      listsCount_++;
      return listsValue_;
    }
    int cl = listsCount_;
    S2ListJSONBlock[] nv = new S2ListJSONBlock[Math.max(cl * 2, 1)];
    System.arraycopy(listsValue_, 0, nv, 0, cl);
    listsValue_ = nv;
    nv[cl] = d;
    listsCount_ = cl + 1;
    return listsValue_;
  }
  public final S2ListJSONBlock createListsValue() {
    S2ListJSONBlock d = S2ListJSONBlock.createDefault(builderBase_);
    addListsValue(d);
    return d;
  }
  /**
   * Passes the contents array and the display geometry straight to the list constructor with the
   * shared builder base, then appends and returns the list.
   */
  public final S2ListJSONBlock createListsValueX(String name, JSONPrimitive[] contents,
      boolean isPersistent, int x, int y, int width, int height, boolean visible) {
    S2ListJSONBlock d = new S2ListJSONBlock(builderBase_, name, contents, isPersistent, x, y, width, height, visible);
    addListsValue(d);
    return d;
  }

  public final double getScratchXValue() {
    return scratchXValue_;
  }

  public final void setScratchXValue(double v) {
    this.scratchXValue_ = v;
  }

  public final double getScratchYValue() {
    return scratchYValue_;
  }

  public final void setScratchYValue(double v) {
    this.scratchYValue_ = v;
  }

  public final double getScaleValue() {
    return scaleValue_;
  }

  public final void setScaleValue(double v) {
    this.scaleValue_ = v;
  }

  /**
   * Holds the value that outputJSON writes under the direction key.
   */
  public final double getClockAngleValue() {
    return clockAngleValue_;
  }

  public final void setClockAngleValue(double v) {
    this.clockAngleValue_ = v;
  }

  public final String getRotationStyleValue() {
    return rotationStyleValue_;
  }

  /**
   * Accepts null, the same value addNullMember stores for rotationStyle.
   */
  public final void setRotationStyleValue(String v) {
    this.rotationStyleValue_ = v;
  }

  public final boolean getIsDraggableValue() {
    return isDraggableValue_;
  }

  public final void setIsDraggableValue(boolean v) {
    this.isDraggableValue_ = v;
  }

  public final int getIndexInLibraryValue() {
    return indexInLibraryValue_;
  }

  public final void setIndexInLibraryValue(int v) {
    this.indexInLibraryValue_ = v;
  }

  public final boolean getVisibleValue() {
    return visibleValue_;
  }

  public final void setVisibleValue(boolean v) {
    this.visibleValue_ = v;
  }

}
