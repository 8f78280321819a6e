/*
 * Builds expression trees out of runtime objects. A group is a three-field object: field 0 holds a
 * variant tag string, field 1 a numeric variant code, and field 2 the variant's own object. A
 * caller attaches a group to a slot, picks a variant through a setAs method, and then fills the
 * returned wrapper. Each child slot in a wrapper is filled either by linking an existing group or
 * record, or by creating a fresh one in that slot, so a tree is built from the top down.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class UShortExpressionGroup {
  /**
   * The group's own runtime object. Every setAs method writes into it, and getBaseValueX hands it
   * out so a parent can link it into one of its slots.
   */
  private final GRuntimeObject value_;
  
  public UShortExpressionGroup(GRuntimeValue target) {
    value_ = new GRuntimeObject(3, "UShortExpression");
    // Stores the new object into the caller's slot. This is what attaches the group to its parent
    // or root.
    target.setAsRuntimeObjectNoNotify(value_, true, null);
    // -1 lies outside the codes 0 to 10 that the setAs methods write, so field 1 shows whether a
    // variant has been chosen yet.
    value_.getField(1).setAsIntNoNotify(-1);
  }
  
  public final GRuntimeObject getBaseValueX() {
    return value_;
  }
  
  /**
   * Each setAs method does three steps in order: the tag into field 0, the code into field 1, then
   * a new variant object built into field 2. Calling a second setAs on the same group overwrites
   * all three with the new variant's values.
   */
  public final AddClass setAsAddClass() {
    value_.getField(0).setAsStringNoNotify("Add");
    // Codes do not follow method order. Add is 0, MultiplyBytes 1, GetLocalParam 2, BitOr 3,
    // BitXOr 4, GetUShortVar 5, BitAnd 6, GetByteVar 7, Value 8, Subtract 9 and Complement 10. The
    // tag and the code must be changed together, or the two fields disagree.
    value_.getField(1).setAsIntNoNotify(0);
    AddClass result = new AddClass(value_.getField(2));
    return result;
  }
  
  public final SubtractClass setAsSubtractClass() {
    value_.getField(0).setAsStringNoNotify("Subtract");
    // Subtract takes 9, not the next number after Add.
    value_.getField(1).setAsIntNoNotify(9);
    SubtractClass result = new SubtractClass(value_.getField(2));
    return result;
  }
  
  public final MultiplyBytesClass setAsMultiplyBytesClass() {
    value_.getField(0).setAsStringNoNotify("MultiplyBytes");
    value_.getField(1).setAsIntNoNotify(1);
    MultiplyBytesClass result = new MultiplyBytesClass(value_.getField(2));
    return result;
  }
  
  public final ValueClass setAsValueClass() {
    value_.getField(0).setAsStringNoNotify("Value");
    // Value takes code 8; it is the only variant here whose payload is a plain int rather than
    // further nodes or records.
    value_.getField(1).setAsIntNoNotify(8);
    ValueClass result = new ValueClass(value_.getField(2));
    return result;
  }
  
  public final BitAndClass setAsBitAndClass() {
    value_.getField(0).setAsStringNoNotify("BitAnd");
    value_.getField(1).setAsIntNoNotify(6);
    BitAndClass result = new BitAndClass(value_.getField(2));
    return result;
  }
  
  public final BitOrClass setAsBitOrClass() {
    value_.getField(0).setAsStringNoNotify("BitOr");
    value_.getField(1).setAsIntNoNotify(3);
    BitOrClass result = new BitOrClass(value_.getField(2));
    return result;
  }
  
  public final BitXOrClass setAsBitXOrClass() {
    value_.getField(0).setAsStringNoNotify("BitXOr");
    value_.getField(1).setAsIntNoNotify(4);
    BitXOrClass result = new BitXOrClass(value_.getField(2));
    return result;
  }
  
  public final ComplementClass setAsComplementClass() {
    value_.getField(0).setAsStringNoNotify("Complement");
    // Complement has the highest code, 10.
    value_.getField(1).setAsIntNoNotify(10);
    ComplementClass result = new ComplementClass(value_.getField(2));
    return result;
  }
  
  public final GetByteVarClass setAsGetByteVarClass() {
    value_.getField(0).setAsStringNoNotify("GetByteVar");
    value_.getField(1).setAsIntNoNotify(7);
    GetByteVarClass result = new GetByteVarClass(value_.getField(2));
    return result;
  }
  
  public final GetUShortVarClass setAsGetUShortVarClass() {
    value_.getField(0).setAsStringNoNotify("GetUShortVar");
    value_.getField(1).setAsIntNoNotify(5);
    GetUShortVarClass result = new GetUShortVarClass(value_.getField(2));
    return result;
  }
  
  public final GetLocalParamClass setAsGetLocalParamClass() {
    value_.getField(0).setAsStringNoNotify("GetLocalParam");
    value_.getField(1).setAsIntNoNotify(2);
    GetLocalParamClass result = new GetLocalParamClass(value_.getField(2));
    return result;
  }
  
  /**
   * Two-slot node with the left operand in field 0 and the right in field 1. SubtractClass,
   * MultiplyBytesClass, BitAndClass, BitOrClass and BitXOrClass repeat this layout exactly,
   * differing only in the type name.
   */
  public static final class AddClass {
    private final GRuntimeObject value_;
    
    public AddClass(GRuntimeValue target) {
      value_ = new GRuntimeObject(2, "Add");
      // Places the node into field 2 of the group that created it.
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Links an existing group's object into the left slot, which lets a subtree be built
     * separately. A null argument throws, because getBaseValueX is called on it.
     */
    public final void setLeftGroup(UShortExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds a fresh group directly in the left slot. It starts with code -1, so a variant still
     * has to be chosen. For x + 5:
     * createLeftGroup().setAsGetUShortVarClass().setVariableRecord(x), then
     * createRightGroup().setAsValueClass().setAllAttributes(5).
     */
    public final UShortExpressionGroup createLeftGroup() {
      UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(0));
      return result;
    }
    
    /**
     * Right-slot counterpart of setLeftGroup; it writes field 1 instead of field 0.
     */
    public final void setRightGroup(UShortExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Right-slot counterpart of createLeftGroup; the new group also starts at -1.
     */
    public final UShortExpressionGroup createRightGroup() {
      UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(1));
      return result;
    }
  }
  
  /**
   * Same layout as AddClass. Operand order is stored as given, so swapping the left and right
   * calls swaps the operands.
   */
  public static final class SubtractClass {
    private final GRuntimeObject value_;
    
    public SubtractClass(GRuntimeValue target) {
      value_ = new GRuntimeObject(2, "Subtract");
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(UShortExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final UShortExpressionGroup createLeftGroup() {
      UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(0));
      return result;
    }
    
    public final void setRightGroup(UShortExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final UShortExpressionGroup createRightGroup() {
      UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(1));
      return result;
    }
  }
  
  /**
   * Same two-slot layout as AddClass. Both operands are ordinary groups, and nothing here narrows
   * which variants they may use.
   */
  public static final class MultiplyBytesClass {
    private final GRuntimeObject value_;
    
    public MultiplyBytesClass(GRuntimeValue target) {
      value_ = new GRuntimeObject(2, "MultiplyBytes");
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(UShortExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final UShortExpressionGroup createLeftGroup() {
      UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(0));
      return result;
    }
    
    public final void setRightGroup(UShortExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final UShortExpressionGroup createRightGroup() {
      UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(1));
      return result;
    }
  }
  
  /**
   * Leaf node with a single int field that holds the literal.
   */
  public static final class ValueClass {
    private final GRuntimeObject value_;
    
    public ValueClass(GRuntimeValue target) {
      value_ = new GRuntimeObject(1, "Value");
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Stores the int as given, with no range check. Returns this, so it can end a build chain such
     * as setAsValueClass().setAllAttributes(5).
     */
    public final ValueClass setAllAttributes(int directValueValue) {
      value_.getField(0).setAsIntNoNotify(directValueValue);
      return this;
    }
  }
  
  /**
   * Same two-slot layout as AddClass.
   */
  public static final class BitAndClass {
    private final GRuntimeObject value_;
    
    public BitAndClass(GRuntimeValue target) {
      value_ = new GRuntimeObject(2, "BitAnd");
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(UShortExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final UShortExpressionGroup createLeftGroup() {
      UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(0));
      return result;
    }
    
    public final void setRightGroup(UShortExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final UShortExpressionGroup createRightGroup() {
      UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(1));
      return result;
    }
  }
  
  /**
   * Same two-slot layout as AddClass.
   */
  public static final class BitOrClass {
    private final GRuntimeObject value_;
    
    public BitOrClass(GRuntimeValue target) {
      value_ = new GRuntimeObject(2, "BitOr");
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(UShortExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final UShortExpressionGroup createLeftGroup() {
      UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(0));
      return result;
    }
    
    public final void setRightGroup(UShortExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final UShortExpressionGroup createRightGroup() {
      UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(1));
      return result;
    }
  }
  
  /**
   * Same two-slot layout as AddClass.
   */
  public static final class BitXOrClass {
    private final GRuntimeObject value_;
    
    public BitXOrClass(GRuntimeValue target) {
      value_ = new GRuntimeObject(2, "BitXOr");
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(UShortExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final UShortExpressionGroup createLeftGroup() {
      UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(0));
      return result;
    }
    
    public final void setRightGroup(UShortExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final UShortExpressionGroup createRightGroup() {
      UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(1));
      return result;
    }
  }
  
  /**
   * Single-operand node. Its one operand lives in field 0 and is reached through the Base methods
   * rather than Left and Right.
   */
  public static final class ComplementClass {
    private final GRuntimeObject value_;
    
    public ComplementClass(GRuntimeValue target) {
      value_ = new GRuntimeObject(1, "Complement");
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setBaseGroup(UShortExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * The new operand group starts at -1 and needs a variant chosen, just like createLeftGroup.
     */
    public final UShortExpressionGroup createBaseGroup() {
      UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(0));
      return result;
    }
  }
  
  /**
   * Leaf that points to a ByteVariableRecord in field 0. The record is either linked with
   * setVariableRecord or built in place with createVariableRecord.
   */
  public static final class GetByteVarClass {
    private final GRuntimeObject value_;
    
    public GetByteVarClass(GRuntimeValue target) {
      value_ = new GRuntimeObject(1, "GetByteVar");
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setVariableRecord(ByteVariableRecord value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final ByteVariableRecord createVariableRecord() {
      ByteVariableRecord result = new ByteVariableRecord(value_.getField(0));
      return result;
    }
  }
  
  /**
   * Leaf that points to a UShortVariableRecord in field 0. Linking a record that already exists
   * lets several expressions share one variable record.
   */
  public static final class GetUShortVarClass {
    private final GRuntimeObject value_;
    
    public GetUShortVarClass(GRuntimeValue target) {
      value_ = new GRuntimeObject(1, "GetUShortVar");
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setVariableRecord(UShortVariableRecord value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds an empty record in place; its name and initial value are still unset until
     * setAllAttributes is called.
     */
    public final UShortVariableRecord createVariableRecord() {
      UShortVariableRecord result = new UShortVariableRecord(value_.getField(0));
      return result;
    }
  }
  
  /**
   * Leaf that points to a ParameterRecord in field 0, through the PRecord methods.
   */
  public static final class GetLocalParamClass {
    private final GRuntimeObject value_;
    
    public GetLocalParamClass(GRuntimeValue target) {
      value_ = new GRuntimeObject(1, "GetLocalParam");
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setPRecord(ParameterRecord value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final ParameterRecord createPRecord() {
      ParameterRecord result = new ParameterRecord(value_.getField(0));
      return result;
    }
  }
}
