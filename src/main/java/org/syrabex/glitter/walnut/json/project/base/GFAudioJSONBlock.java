/*
 * Holds one sound entry (a name, a variable name and an integer index) and lets a JSON reader fill
 * it either as an object, matching member names, or as an array, matching positions. Each add
 * callback sets at most one field and ignores keys, positions or value kinds it does not handle.
 * outputJSON writes the entry back as a JSON object, while prettyPrint writes one "name = value"
 * line per field. The nested ArrayBuilder fills a caller-supplied array with default blocks, which
 * the reader then populates through these same callbacks.
 */
package org.syrabex.glitter.walnut.json.project.base;

import org.syrabex.glitter.walnut.json.project.support.GFProjectInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class GFAudioJSONBlock
    implements
        JSONStyleObject, JSONStyleArray {

  /**
   * Stores the three values exactly as given; the active flag starts out true from its field
   * initializer.
   */
  public GFAudioJSONBlock(
      GFProjectInfoBuilderBase builderBase,
      String soundNameValue, String soundVariableNameValue, int soundIndexValue
  ) {
    builderBase_ = builderBase;
    soundNameValue_ = soundNameValue;
    soundVariableNameValue_ = soundVariableNameValue;
    soundIndexValue_ = soundIndexValue;
  }

  /**
   * Replaces only the three sound values, so the active flag and the builder base are left as they
   * were.
   */
  public final void setAll(String soundNameValue, String soundVariableNameValue, int soundIndexValue) {
    soundNameValue_ = soundNameValue;
    soundVariableNameValue_ = soundVariableNameValue;
    soundIndexValue_ = soundIndexValue;
  }

  /**
   * Starts with empty strings and index 0, so any field the input never mentions keeps these
   * values.
   */
  public final static GFAudioJSONBlock createDefault(GFProjectInfoBuilderBase builderBase) {
    return new GFAudioJSONBlock(builderBase,
        "",
        "",
        0
    );
  }

  public final void setIsActive(boolean v) {
    active_ = v;
  }

  public final boolean isActive() {
    return active_;
  }

  /**
   * Always reports true, even when a string field has been set to null.
   */
  public final boolean isValid() {
    return true;
  }

  /**
   * Each entry begins with dt.newItem(), and the tracker is built with the ", " separator.
   * soundIndex is written with pint, while the two strings go through pstring.
   */
  public final void outputJSON(PrettyPrinter pp) {
    DelimiterTracker dt;
    dt = new DelimiterTracker(", ", true, pp);
    pp.print("{").newLine().increaseIndent();
    dt.newItem().pstring("soundName").print(": ").pstring(soundNameValue_);
    dt.newItem().pstring("soundVariableName").print(": ").pstring(soundVariableNameValue_);
    dt.newItem().pstring("soundIndex").print(": ").pint(soundIndexValue_);
    pp.newLine().decreaseIndent().print("}");
  }

  /**
   * Uses plain print for the strings, not the pstring that outputJSON uses.
   */
  public final void prettyPrint(PrettyPrinter pp) {
    pp.print("soundName").print(" = ").print(soundNameValue_).newLine();
    pp.print("soundVariableName").print(" = ").print(soundVariableNameValue_).newLine();
    pp.print("soundIndex").print(" = ").pint(soundIndexValue_).newLine();
  }

  public final GFProjectInfoBuilderBase getBuilderBase() {
    return builderBase_;
  }

  /**
   * A number given for a string field is kept as its decimal text, so soundName 42 becomes "42".
   * Names that match none of the checks are ignored.
   */
  public final void addIntMember(String name, long value) {
    if (name.equals("soundIndex")) {
      soundIndexValue_ = JSONUtil.toInt(value);
    }

    if (name.equals("soundName")) {

      soundNameValue_ = String.valueOf(value);
    }

    if (name.equals("soundVariableName")) {

      soundVariableNameValue_ = String.valueOf(value);
    }
  }

  /**
   * There is no soundIndex branch here, so a real value for soundIndex is dropped. A real for a
   * string field becomes text, for example 1.5 becomes "1.5".
   */
  public final void addRealMember(String name, double value) {





    if (name.equals("soundName")) {

      soundNameValue_ = String.valueOf(value);
    }

    if (name.equals("soundVariableName")) {

      soundVariableNameValue_ = String.valueOf(value);
    }
  }

  /**
   * A string given for soundIndex is ignored, so the index keeps its previous value.
   */
  public final void addStringMember(String name, String value) {




    if (name.equals("soundName")) {

      soundNameValue_ = value;
    }

    if (name.equals("soundVariableName")) {

      soundVariableNameValue_ = value;
    }
  }

  /**
   * No field is boolean, so every boolean member is discarded.
   */
  public final void addBooleanMember(String name, boolean value) {






  }

  /**
   * Null can only clear the two string fields; an int index cannot hold null, so it stays
   * unchanged.
   */
  public final void addNullMember(String name) {




    if (name.equals("soundName")) {

      soundNameValue_ = null;
    }

    if (name.equals("soundVariableName")) {

      soundVariableNameValue_ = null;
    }
  };

  /**
   * Nested arrays and objects have no field to go into, so the reader gets null here.
   */
  public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
    return null;
  }

  public final JSONStyleObject addObjectMemberQuiet(String name) {
    return null;
  }

  // Array form: index 0 is soundName, 1 is soundVariableName, 2 is soundIndex
  public final void addIntValue(int index, long value) {
    if (index == 2) {
      soundIndexValue_ = JSONUtil.toInt(value);
    }

    if (index == 0) {
      soundNameValue_ = String.valueOf(value);
    }

    if (index == 1) {
      soundVariableNameValue_ = String.valueOf(value);
    }
  }

  /**
   * As with members, a real at position 2 is dropped rather than stored as the index.
   */
  public final void addRealValue(int index, double value) {



    if (index == 0) {
      soundNameValue_ = String.valueOf(value);
    }

    if (index == 1) {
      soundVariableNameValue_ = String.valueOf(value);
    }
  }

  public final void addStringValue(int index, String value) {



    if (index == 0) {
      soundNameValue_ = value;
    }

    if (index == 1) {
      soundVariableNameValue_ = value;
    }
  }

  public final void addBooleanValue(int index, boolean value) {




  }

  /**
   * A null at position 2 leaves the index unchanged.
   */
  public final void addNullValue(int index) {



    if (index == 0) {
      soundNameValue_ = null;
    }

    if (index == 1) {
      soundVariableNameValue_ = null;
    }
  };

  public final JSONStyleArray addArrayValueQuiet(int index, int elementCount) {
    return null;
  }

  public final JSONStyleObject addObjectValueQuiet(int index) {
    return null;
  }

  public final String getSoundNameValue() {
    return soundNameValue_;
  }

  public final void setSoundNameValue(String v) {
    soundNameValue_ = v;
  }

  public final String getSoundVariableNameValue() {
    return soundVariableNameValue_;
  }

  public final void setSoundVariableNameValue(String v) {
    soundVariableNameValue_ = v;
  }

  public final int getSoundIndexValue() {
    return soundIndexValue_;
  }

  public final void setSoundIndexValue(int v) {
    soundIndexValue_ = v;
  }

  /**
   * Writes into the array it is given, one slot per element index, and keeps no copy of its own.
   */
  public final static class ArrayBuilder
      implements
          JSONStyleArray {

    public ArrayBuilder(GFAudioJSONBlock[] array, GFProjectInfoBuilderBase builderBase) {
      array_ = array;
      builderBase_ = builderBase;
    }

    /**
     * Scalar elements cannot form a block, so they leave the slot as it was.
     */
    public final void addIntValue(int index, long value) {

    }

    public final void addStringValue(int index, String value) {

    }

    public final void addRealValue(int index, double value) {

    }

    public final void addBooleanValue(int index, boolean value) {

    }

    /**
     * The index must lie within the array, or Java throws ArrayIndexOutOfBoundsException.
     */
    public final void addNullValue(int index) {
      array_[index] = null;
    };

    /**
     * The block also accepts the positional form, so an element like ["a", "b", 3] gets a fresh
     * default block that is then filled by index.
     */
    public final JSONStyleArray addArrayValueQuiet(int index, int elementCount) {
      GFAudioJSONBlock result = GFAudioJSONBlock.createDefault(builderBase_);
      array_[index] = result;
      return result;
    }

    public final JSONStyleObject addObjectValueQuiet(int index) {
      GFAudioJSONBlock result = GFAudioJSONBlock.createDefault(builderBase_);
      array_[index] = result;
      return result;
    }

    private final GFAudioJSONBlock array_[];
    private final GFProjectInfoBuilderBase builderBase_;

  }

  /**
   * Only stored and handed back through getBuilderBase; nothing in this class reads it otherwise.
   */
  private final GFProjectInfoBuilderBase builderBase_;
  private boolean active_ = true;

  private String soundNameValue_;

  private String soundVariableNameValue_;

  private int soundIndexValue_;

}
