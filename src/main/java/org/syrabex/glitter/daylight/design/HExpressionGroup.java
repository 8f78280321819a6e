/*
 * Builds a tree of HExpression runtime objects inside GRuntimeValue slots that the caller
 * supplies, one node per expression. An HExpressionGroup owns a three-field GRuntimeObject that it
 * binds into its target as soon as it is constructed: field 0 holds a variant tag string, field 1
 * a matching int (-1 until a variant is picked), and field 2 the chosen variant's own object. Each
 * setAs method writes the tag string and the int, then constructs a nested wrapper whose
 * constructor binds a fresh object into field 2, and returns that wrapper so the caller can fill
 * it. Wrappers that take operands offer set methods and create methods. A set method stores the
 * backing object of a group that is already built in one of the wrapper's slots. A create method
 * builds a new, untagged HExpressionGroup directly in that slot. Trees therefore grow top down by
 * alternating setAs calls and create calls.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * The 113 setAs methods pair their tag strings with the ints 0 through 112, and each int is used
 * exactly once. So field 1 alone tells the variants apart, and the constructor's -1 can never be
 * mistaken for a chosen variant.
 */
public final class HExpressionGroup {
  /**
   * Backing object for this node. The size 3 matches the only field indexes the class reads or
   * writes, 0 to 2. It is final, so a group instance stays tied to the same runtime object for its
   * whole life, even when a later setAs call changes its variant.
   */
  private final GRuntimeObject value_ = new GRuntimeObject(3, "HExpression");
  
  /**
   * The caller passes the slot where this expression should live. That may be a field of a parent
   * wrapper, which is how every create method in this file uses it, or a slot owned by code
   * outside this file.
   */
  public HExpressionGroup(GRuntimeValue target) {
    // The group binds its object into the target before any variant is chosen, so the slot already
    // refers to this node while the node is still untagged.
    target.setAsRuntimeObjectNoNotify(value_, true, null);
    // -1 marks a node whose variant has not been chosen yet, and it lies outside the 0 to 112
    // range the setAs methods use. Field 0 is not written here, so an untagged node carries no tag
    // string from this class.
    value_.getField(1).setAsIntNoNotify(-1);
  }
  
  /**
   * Exposes the backing object itself rather than a wrapper. Every set method in the nested
   * wrappers reads a group only through this call when it places an already built expression into
   * a slot.
   */
  public final GRuntimeObject getBaseValueX() {
    return value_;
  }
  
  /**
   * Makes the node the Primitive variant. Its wrapper has one slot, and that slot takes a
   * PrimitiveValueGroup, where the other operand-taking wrappers take an expression group or a
   * record.
   */
  public final PrimitiveClass setAsPrimitiveClass() {
    // The tag string and the int are written before field 2 is rebuilt, and every setAs method
    // keeps this order. By the time the wrapper's constructor binds its object, fields 0 and 1
    // already name the new variant.
    value_.getField(0).setAsStringNoNotify("Primitive");
    value_.getField(1).setAsIntNoNotify(88);
    // The wrapper constructor creates a new object each time. If a different setAs runs later on
    // the same group, a wrapper returned earlier keeps its own object, which is no longer the one
    // that call places in field 2, so writes through the old wrapper do not reach this node's
    // current payload.
    final PrimitiveClass result =
      new PrimitiveClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the StringLength variant. The wrapper has one expression slot at index 0 for
   * the string source, and that source can itself be any variant, built in place through
   * createStringSourceGroup.
   */
  public final StringLengthClass setAsStringLengthClass() {
    value_.getField(0).setAsStringNoNotify("StringLength");
    value_.getField(1).setAsIntNoNotify(66);
    final StringLengthClass result =
      new StringLengthClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetSpriteX variant. Its wrapper has no slots and no methods, so the tag and
   * number in fields 0 and 1 are all the node carries, and callers may ignore the returned object.
   */
  public final GetSpriteXClass setAsGetSpriteXClass() {
    value_.getField(0).setAsStringNoNotify("GetSpriteX");
    value_.getField(1).setAsIntNoNotify(77);
    final GetSpriteXClass result =
      new GetSpriteXClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * GetSpriteY is a leaf like GetSpriteX: the wrapper binds an empty object into field 2, and
   * nothing can be nested beneath it.
   */
  public final GetSpriteYClass setAsGetSpriteYClass() {
    value_.getField(0).setAsStringNoNotify("GetSpriteY");
    value_.getField(1).setAsIntNoNotify(76);
    final GetSpriteYClass result =
      new GetSpriteYClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Tags the node GetDisplayFrameNumber. This leaf variant has the highest number, 112, and its
   * wrapper has no slots to fill.
   */
  public final GetDisplayFrameNumberClass setAsGetDisplayFrameNumberClass() {
    value_.getField(0).setAsStringNoNotify("GetDisplayFrameNumber");
    value_.getField(1).setAsIntNoNotify(112);
    final GetDisplayFrameNumberClass result =
      new GetDisplayFrameNumberClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * GetSpriteSize is another zero-slot leaf. Once this returns, the node is fully described by its
   * tag string and number.
   */
  public final GetSpriteSizeClass setAsGetSpriteSizeClass() {
    value_.getField(0).setAsStringNoNotify("GetSpriteSize");
    value_.getField(1).setAsIntNoNotify(15);
    final GetSpriteSizeClass result =
      new GetSpriteSizeClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetSpriteHeading leaf. Its wrapper has no slots, so the returned wrapper
   * has nothing further to offer.
   */
  public final GetSpriteHeadingClass setAsGetSpriteHeadingClass() {
    value_.getField(0).setAsStringNoNotify("GetSpriteHeading");
    value_.getField(1).setAsIntNoNotify(87);
    final GetSpriteHeadingClass result =
      new GetSpriteHeadingClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetSpriteAngle leaf. Its empty payload object still occupies field 2, so
   * this call clears out any operands a previous variant had attached there.
   */
  public final GetSpriteAngleClass setAsGetSpriteAngleClass() {
    value_.getField(0).setAsStringNoNotify("GetSpriteAngle");
    value_.getField(1).setAsIntNoNotify(75);
    final GetSpriteAngleClass result =
      new GetSpriteAngleClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the IsTouchingEdge leaf. The wrapper has no attribute or slot, unlike the
   * touching variants further down, which take a sprite index, a name expression or a point.
   */
  public final IsTouchingEdgeClass setAsIsTouchingEdgeClass() {
    value_.getField(0).setAsStringNoNotify("IsTouchingEdge");
    value_.getField(1).setAsIntNoNotify(107);
    final IsTouchingEdgeClass result =
      new IsTouchingEdgeClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetMouseX leaf. Like GetMouseY below, it needs no operand.
   */
  public final GetMouseXClass setAsGetMouseXClass() {
    value_.getField(0).setAsStringNoNotify("GetMouseX");
    value_.getField(1).setAsIntNoNotify(108);
    final GetMouseXClass result =
      new GetMouseXClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetMouseY leaf, with number 109. The returned wrapper exposes nothing
   * beyond its constructor.
   */
  public final GetMouseYClass setAsGetMouseYClass() {
    value_.getField(0).setAsStringNoNotify("GetMouseY");
    value_.getField(1).setAsIntNoNotify(109);
    final GetMouseYClass result =
      new GetMouseYClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetSingleVariable variant. Its one slot holds a SingleVariableRecord
   * instead of a nested expression, so variable reads end the expression recursion at a record.
   */
  public final GetSingleVariableClass setAsGetSingleVariableClass() {
    value_.getField(0).setAsStringNoNotify("GetSingleVariable");
    value_.getField(1).setAsIntNoNotify(89);
    final GetSingleVariableClass result =
      new GetSingleVariableClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetLocalListRef variant. It has the same one-record layout as
   * GetSingleVariable, so only the tag and the number 53 distinguish the two.
   */
  public final GetLocalListRefClass setAsGetLocalListRefClass() {
    value_.getField(0).setAsStringNoNotify("GetLocalListRef");
    value_.getField(1).setAsIntNoNotify(53);
    final GetLocalListRefClass result =
      new GetLocalListRefClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetStageListRef variant. It has one record slot at index 0, the same layout
   * as GetLocalListRef.
   */
  public final GetStageListRefClass setAsGetStageListRefClass() {
    value_.getField(0).setAsStringNoNotify("GetStageListRef");
    value_.getField(1).setAsIntNoNotify(74);
    final GetStageListRefClass result =
      new GetStageListRefClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetOtherSpriteListRef variant. Its wrapper has two fields: an int sprite
   * index in field 0, written by setAllAttributes, and the variable record in field 1.
   */
  public final GetOtherSpriteListRefClass setAsGetOtherSpriteListRefClass() {
    value_.getField(0).setAsStringNoNotify("GetOtherSpriteListRef");
    value_.getField(1).setAsIntNoNotify(11);
    final GetOtherSpriteListRefClass result =
      new GetOtherSpriteListRefClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetListValue variant. Its wrapper has three fields: the list expression in
   * slot 0, the index expression in slot 1, and an int written by setAllAttributes in field 2.
   */
  public final GetListValueClass setAsGetListValueClass() {
    value_.getField(0).setAsStringNoNotify("GetListValue");
    value_.getField(1).setAsIntNoNotify(39);
    final GetListValueClass result =
      new GetListValueClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetListLength variant. Its single slot takes the list expression, usually a
   * node made one of the list-ref variants through createRefGroup.
   */
  public final GetListLengthClass setAsGetListLengthClass() {
    value_.getField(0).setAsStringNoNotify("GetListLength");
    value_.getField(1).setAsIntNoNotify(18);
    final GetListLengthClass result =
      new GetListLengthClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetListFirst variant. It has the one-slot ref layout shared with
   * GetListLength, GetListLast and GetListRandom.
   */
  public final GetListFirstClass setAsGetListFirstClass() {
    value_.getField(0).setAsStringNoNotify("GetListFirst");
    value_.getField(1).setAsIntNoNotify(78);
    final GetListFirstClass result =
      new GetListFirstClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetListLast variant. The list expression goes into slot 0 of the returned
   * wrapper.
   */
  public final GetListLastClass setAsGetListLastClass() {
    value_.getField(0).setAsStringNoNotify("GetListLast");
    value_.getField(1).setAsIntNoNotify(93);
    final GetListLastClass result =
      new GetListLastClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetListRandom variant, with number 4. Its single ref slot is filled exactly
   * as for GetListFirst.
   */
  public final GetListRandomClass setAsGetListRandomClass() {
    value_.getField(0).setAsStringNoNotify("GetListRandom");
    value_.getField(1).setAsIntNoNotify(4);
    final GetListRandomClass result =
      new GetListRandomClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetListIndexOf variant. Its layout matches GetListValue's: two expression
   * slots (ref, item) and an int attribute in field 2.
   */
  public final GetListIndexOfClass setAsGetListIndexOfClass() {
    value_.getField(0).setAsStringNoNotify("GetListIndexOf");
    value_.getField(1).setAsIntNoNotify(27);
    final GetListIndexOfClass result =
      new GetListIndexOfClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetListContains variant. It has the same ref and item slots as
   * GetListIndexOf but only two fields, so it has no setAllAttributes.
   */
  public final GetListContainsClass setAsGetListContainsClass() {
    value_.getField(0).setAsStringNoNotify("GetListContains");
    value_.getField(1).setAsIntNoNotify(50);
    final GetListContainsClass result =
      new GetListContainsClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetRandomFloatRange variant. Its wrapper has From and To expression slots
   * at indexes 0 and 1.
   */
  public final GetRandomFloatRangeClass setAsGetRandomFloatRangeClass() {
    value_.getField(0).setAsStringNoNotify("GetRandomFloatRange");
    value_.getField(1).setAsIntNoNotify(31);
    final GetRandomFloatRangeClass result =
      new GetRandomFloatRangeClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetRandomIntRange variant. It has the same From and To layout as the float
   * range, and only the tag and the number 47 differ.
   */
  public final GetRandomIntRangeClass setAsGetRandomIntRangeClass() {
    value_.getField(0).setAsStringNoNotify("GetRandomIntRange");
    value_.getField(1).setAsIntNoNotify(47);
    final GetRandomIntRangeClass result =
      new GetRandomIntRangeClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the IsKeyDownFromString variant. Its one slot takes an expression for the key
   * string, so the key can be computed rather than fixed.
   */
  public final IsKeyDownFromStringClass setAsIsKeyDownFromStringClass() {
    value_.getField(0).setAsStringNoNotify("IsKeyDownFromString");
    value_.getField(1).setAsIntNoNotify(62);
    final IsKeyDownFromStringClass result =
      new IsKeyDownFromStringClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the IsMouseDown leaf, with no slots.
   */
  public final IsMouseDownClass setAsIsMouseDownClass() {
    value_.getField(0).setAsStringNoNotify("IsMouseDown");
    value_.getField(1).setAsIntNoNotify(21);
    final IsMouseDownClass result =
      new IsMouseDownClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the NullValue leaf. Its payload object has zero fields.
   */
  public final NullValueClass setAsNullValueClass() {
    value_.getField(0).setAsStringNoNotify("NullValue");
    value_.getField(1).setAsIntNoNotify(9);
    final NullValueClass result =
      new NullValueClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the EmptyArrayValue leaf. Like NullValue, it carries nothing but its tag and
   * number.
   */
  public final EmptyArrayValueClass setAsEmptyArrayValueClass() {
    value_.getField(0).setAsStringNoNotify("EmptyArrayValue");
    value_.getField(1).setAsIntNoNotify(19);
    final EmptyArrayValueClass result =
      new EmptyArrayValueClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetStageVariable variant. It has one SingleVariableRecord slot at index 0.
   */
  public final GetStageVariableClass setAsGetStageVariableClass() {
    value_.getField(0).setAsStringNoNotify("GetStageVariable");
    value_.getField(1).setAsIntNoNotify(14);
    final GetStageVariableClass result =
      new GetStageVariableClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetTimer leaf, which has no operands.
   */
  public final GetTimerClass setAsGetTimerClass() {
    value_.getField(0).setAsStringNoNotify("GetTimer");
    value_.getField(1).setAsIntNoNotify(68);
    final GetTimerClass result =
      new GetTimerClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetOtherSpriteVariable variant. It has an int sprite index in field 0 and
   * the variable record in field 1, the same split as GetOtherSpriteListRef.
   */
  public final GetOtherSpriteVariableClass setAsGetOtherSpriteVariableClass() {
    value_.getField(0).setAsStringNoNotify("GetOtherSpriteVariable");
    value_.getField(1).setAsIntNoNotify(111);
    final GetOtherSpriteVariableClass result =
      new GetOtherSpriteVariableClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetSingleParameter variant. Its only slot holds a PBParameterRecord, the
   * one place in this file that type is used.
   */
  public final GetSingleParameterClass setAsGetSingleParameterClass() {
    value_.getField(0).setAsStringNoNotify("GetSingleParameter");
    value_.getField(1).setAsIntNoNotify(103);
    final GetSingleParameterClass result =
      new GetSingleParameterClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the LessThanStrict variant. Its wrapper has Left and Right expression slots at
   * indexes 0 and 1, and the eight ordering variants that follow share that layout.
   */
  public final LessThanStrictClass setAsLessThanStrictClass() {
    value_.getField(0).setAsStringNoNotify("LessThanStrict");
    value_.getField(1).setAsIntNoNotify(7);
    final LessThanStrictClass result =
      new LessThanStrictClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the LessThan variant. It has the Left and Right layout of LessThanStrict, and
   * only the tag string and the number 57 distinguish the two.
   */
  public final LessThanClass setAsLessThanClass() {
    value_.getField(0).setAsStringNoNotify("LessThan");
    value_.getField(1).setAsIntNoNotify(57);
    final LessThanClass result =
      new LessThanClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GreaterThanStrict variant. Its two operand slots are filled through the
   * Left and Right methods of the returned wrapper.
   */
  public final GreaterThanStrictClass setAsGreaterThanStrictClass() {
    value_.getField(0).setAsStringNoNotify("GreaterThanStrict");
    value_.getField(1).setAsIntNoNotify(16);
    final GreaterThanStrictClass result =
      new GreaterThanStrictClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GreaterThan variant, with number 12. It has two expression slots.
   */
  public final GreaterThanClass setAsGreaterThanClass() {
    value_.getField(0).setAsStringNoNotify("GreaterThan");
    value_.getField(1).setAsIntNoNotify(12);
    final GreaterThanClass result =
      new GreaterThanClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the LessThanEqualsStrict variant. It has Left and Right slots like every
   * comparison here.
   */
  public final LessThanEqualsStrictClass setAsLessThanEqualsStrictClass() {
    value_.getField(0).setAsStringNoNotify("LessThanEqualsStrict");
    value_.getField(1).setAsIntNoNotify(95);
    final LessThanEqualsStrictClass result =
      new LessThanEqualsStrictClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the LessThanEquals variant, with number 28. It has the same two-slot layout.
   */
  public final LessThanEqualsClass setAsLessThanEqualsClass() {
    value_.getField(0).setAsStringNoNotify("LessThanEquals");
    value_.getField(1).setAsIntNoNotify(28);
    final LessThanEqualsClass result =
      new LessThanEqualsClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GreaterThanEqualsStrict variant. Its two operand slots are at indexes 0 and
   * 1.
   */
  public final GreaterThanEqualsStrictClass setAsGreaterThanEqualsStrictClass() {
    value_.getField(0).setAsStringNoNotify("GreaterThanEqualsStrict");
    value_.getField(1).setAsIntNoNotify(10);
    final GreaterThanEqualsStrictClass result =
      new GreaterThanEqualsStrictClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GreaterThanEquals variant, with number 44. It has Left and Right slots.
   */
  public final GreaterThanEqualsClass setAsGreaterThanEqualsClass() {
    value_.getField(0).setAsStringNoNotify("GreaterThanEquals");
    value_.getField(1).setAsIntNoNotify(44);
    final GreaterThanEqualsClass result =
      new GreaterThanEqualsClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the EqualTo variant. Both sides are nested expressions, so either side can be
   * any variant, including another comparison.
   */
  public final EqualToClass setAsEqualToClass() {
    value_.getField(0).setAsStringNoNotify("EqualTo");
    value_.getField(1).setAsIntNoNotify(22);
    final EqualToClass result =
      new EqualToClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the NotEqualTo variant, with number 3. It has the same Left and Right layout as
   * EqualTo.
   */
  public final NotEqualToClass setAsNotEqualToClass() {
    value_.getField(0).setAsStringNoNotify("NotEqualTo");
    value_.getField(1).setAsIntNoNotify(3);
    final NotEqualToClass result =
      new NotEqualToClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the Notted variant. Its wrapper has one slot at index 0 that the wrapper's
   * methods call Right, and there is no Left slot.
   */
  public final NottedClass setAsNottedClass() {
    value_.getField(0).setAsStringNoNotify("Notted");
    value_.getField(1).setAsIntNoNotify(98);
    final NottedClass result =
      new NottedClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the Negatted variant. Like Notted, its single operand sits in field 0 under the
   * name Right.
   */
  public final NegattedClass setAsNegattedClass() {
    value_.getField(0).setAsStringNoNotify("Negatted");
    value_.getField(1).setAsIntNoNotify(32);
    final NegattedClass result =
      new NegattedClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the BooleanOr variant, with Left and Right expression slots.
   */
  public final BooleanOrClass setAsBooleanOrClass() {
    value_.getField(0).setAsStringNoNotify("BooleanOr");
    value_.getField(1).setAsIntNoNotify(20);
    final BooleanOrClass result =
      new BooleanOrClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the BooleanAnd variant, with number 99. It has the same two slots as BooleanOr.
   */
  public final BooleanAndClass setAsBooleanAndClass() {
    value_.getField(0).setAsStringNoNotify("BooleanAnd");
    value_.getField(1).setAsIntNoNotify(99);
    final BooleanAndClass result =
      new BooleanAndClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the BitwiseOr variant. It has two operand slots, filled like any binary node.
   */
  public final BitwiseOrClass setAsBitwiseOrClass() {
    value_.getField(0).setAsStringNoNotify("BitwiseOr");
    value_.getField(1).setAsIntNoNotify(71);
    final BitwiseOrClass result =
      new BitwiseOrClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the BitwiseXOr variant, with number 13. It has Left and Right slots.
   */
  public final BitwiseXOrClass setAsBitwiseXOrClass() {
    value_.getField(0).setAsStringNoNotify("BitwiseXOr");
    value_.getField(1).setAsIntNoNotify(13);
    final BitwiseXOrClass result =
      new BitwiseXOrClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the BitwiseAnd variant. Its operands go into fields 0 and 1 of the returned
   * wrapper's object.
   */
  public final BitwiseAndClass setAsBitwiseAndClass() {
    value_.getField(0).setAsStringNoNotify("BitwiseAnd");
    value_.getField(1).setAsIntNoNotify(73);
    final BitwiseAndClass result =
      new BitwiseAndClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the BitwiseComplement variant. It is a one-operand node whose slot 0 is reached
   * through setRightGroup and createRightGroup, as in Notted.
   */
  public final BitwiseComplementClass setAsBitwiseComplementClass() {
    value_.getField(0).setAsStringNoNotify("BitwiseComplement");
    value_.getField(1).setAsIntNoNotify(36);
    final BitwiseComplementClass result =
      new BitwiseComplementClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the StringConcat variant. It has Left and Right slots, and each side is a full
   * expression.
   */
  public final StringConcatClass setAsStringConcatClass() {
    value_.getField(0).setAsStringNoNotify("StringConcat");
    value_.getField(1).setAsIntNoNotify(67);
    final StringConcatClass result =
      new StringConcatClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the StringCharAtZero variant. Its wrapper has Str and Index slots and, unlike
   * StringCharAtGeneral, no third field and no setAllAttributes.
   */
  public final StringCharAtZeroClass setAsStringCharAtZeroClass() {
    value_.getField(0).setAsStringNoNotify("StringCharAtZero");
    value_.getField(1).setAsIntNoNotify(37);
    final StringCharAtZeroClass result =
      new StringCharAtZeroClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the StringCharAtGeneral variant. It has Str and Index expression slots plus an
   * int start index that setAllAttributes writes to field 2.
   */
  public final StringCharAtGeneralClass setAsStringCharAtGeneralClass() {
    value_.getField(0).setAsStringNoNotify("StringCharAtGeneral");
    value_.getField(1).setAsIntNoNotify(84);
    final StringCharAtGeneralClass result =
      new StringCharAtGeneralClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the StringContains variant. Its wrapper has Str at slot 0 and Item at slot 1.
   */
  public final StringContainsClass setAsStringContainsClass() {
    value_.getField(0).setAsStringNoNotify("StringContains");
    value_.getField(1).setAsIntNoNotify(29);
    final StringContainsClass result =
      new StringContainsClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetBackdropIndex leaf, with no slots.
   */
  public final GetBackdropIndexClass setAsGetBackdropIndexClass() {
    value_.getField(0).setAsStringNoNotify("GetBackdropIndex");
    value_.getField(1).setAsIntNoNotify(42);
    final GetBackdropIndexClass result =
      new GetBackdropIndexClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetBackdropName leaf, with number 24. Nothing is nested below it.
   */
  public final GetBackdropNameClass setAsGetBackdropNameClass() {
    value_.getField(0).setAsStringNoNotify("GetBackdropName");
    value_.getField(1).setAsIntNoNotify(24);
    final GetBackdropNameClass result =
      new GetBackdropNameClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetCostumeIndex leaf. The per-sprite costume reads that take a sprite index
   * or a name are the separate OtherSprite variants further down.
   */
  public final GetCostumeIndexClass setAsGetCostumeIndexClass() {
    value_.getField(0).setAsStringNoNotify("GetCostumeIndex");
    value_.getField(1).setAsIntNoNotify(82);
    final GetCostumeIndexClass result =
      new GetCostumeIndexClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetSceneIndex leaf, with an empty payload.
   */
  public final GetSceneIndexClass setAsGetSceneIndexClass() {
    value_.getField(0).setAsStringNoNotify("GetSceneIndex");
    value_.getField(1).setAsIntNoNotify(90);
    final GetSceneIndexClass result =
      new GetSceneIndexClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetCurrentSeconds leaf. This and the next six calendar and clock variants
   * all have zero-slot wrappers.
   */
  public final GetCurrentSecondsClass setAsGetCurrentSecondsClass() {
    value_.getField(0).setAsStringNoNotify("GetCurrentSeconds");
    value_.getField(1).setAsIntNoNotify(61);
    final GetCurrentSecondsClass result =
      new GetCurrentSecondsClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetCurrentMinutes leaf, with number 100.
   */
  public final GetCurrentMinutesClass setAsGetCurrentMinutesClass() {
    value_.getField(0).setAsStringNoNotify("GetCurrentMinutes");
    value_.getField(1).setAsIntNoNotify(100);
    final GetCurrentMinutesClass result =
      new GetCurrentMinutesClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetCurrentHours leaf, with nothing to fill.
   */
  public final GetCurrentHoursClass setAsGetCurrentHoursClass() {
    value_.getField(0).setAsStringNoNotify("GetCurrentHours");
    value_.getField(1).setAsIntNoNotify(64);
    final GetCurrentHoursClass result =
      new GetCurrentHoursClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetCurrentDay leaf, with number 85.
   */
  public final GetCurrentDayClass setAsGetCurrentDayClass() {
    value_.getField(0).setAsStringNoNotify("GetCurrentDay");
    value_.getField(1).setAsIntNoNotify(85);
    final GetCurrentDayClass result =
      new GetCurrentDayClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetCurrentDate leaf. Its wrapper has no slots.
   */
  public final GetCurrentDateClass setAsGetCurrentDateClass() {
    value_.getField(0).setAsStringNoNotify("GetCurrentDate");
    value_.getField(1).setAsIntNoNotify(34);
    final GetCurrentDateClass result =
      new GetCurrentDateClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetCurrentMonth leaf, with number 86.
   */
  public final GetCurrentMonthClass setAsGetCurrentMonthClass() {
    value_.getField(0).setAsStringNoNotify("GetCurrentMonth");
    value_.getField(1).setAsIntNoNotify(86);
    final GetCurrentMonthClass result =
      new GetCurrentMonthClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetCurrentYear leaf, the last of the clock group.
   */
  public final GetCurrentYearClass setAsGetCurrentYearClass() {
    value_.getField(0).setAsStringNoNotify("GetCurrentYear");
    value_.getField(1).setAsIntNoNotify(72);
    final GetCurrentYearClass result =
      new GetCurrentYearClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetSceneObjectUID leaf, with no operands.
   */
  public final GetSceneObjectUIDClass setAsGetSceneObjectUIDClass() {
    value_.getField(0).setAsStringNoNotify("GetSceneObjectUID");
    value_.getField(1).setAsIntNoNotify(63);
    final GetSceneObjectUIDClass result =
      new GetSceneObjectUIDClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the IsClone leaf, with number 105.
   */
  public final IsCloneClass setAsIsCloneClass() {
    value_.getField(0).setAsStringNoNotify("IsClone");
    value_.getField(1).setAsIntNoNotify(105);
    final IsCloneClass result =
      new IsCloneClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the IsShown leaf. Its wrapper is empty.
   */
  public final IsShownClass setAsIsShownClass() {
    value_.getField(0).setAsStringNoNotify("IsShown");
    value_.getField(1).setAsIntNoNotify(30);
    final IsShownClass result =
      new IsShownClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the StageWidth leaf, with number 58.
   */
  public final StageWidthClass setAsStageWidthClass() {
    value_.getField(0).setAsStringNoNotify("StageWidth");
    value_.getField(1).setAsIntNoNotify(58);
    final StageWidthClass result =
      new StageWidthClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the StageHeight leaf, the counterpart of StageWidth with number 79.
   */
  public final StageHeightClass setAsStageHeightClass() {
    value_.getField(0).setAsStringNoNotify("StageHeight");
    value_.getField(1).setAsIntNoNotify(79);
    final StageHeightClass result =
      new StageHeightClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetCostumeName leaf. Its payload has no fields.
   */
  public final GetCostumeNameClass setAsGetCostumeNameClass() {
    value_.getField(0).setAsStringNoNotify("GetCostumeName");
    value_.getField(1).setAsIntNoNotify(41);
    final GetCostumeNameClass result =
      new GetCostumeNameClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the MathRound variant. Its wrapper has a single Value slot, and the other
   * one-argument math variants down to MathATan, plus MathNaturalLog and MathLog10, share that
   * layout.
   */
  public final MathRoundClass setAsMathRoundClass() {
    value_.getField(0).setAsStringNoNotify("MathRound");
    value_.getField(1).setAsIntNoNotify(23);
    final MathRoundClass result =
      new MathRoundClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the MathCeiling variant, with one Value slot at index 0.
   */
  public final MathCeilingClass setAsMathCeilingClass() {
    value_.getField(0).setAsStringNoNotify("MathCeiling");
    value_.getField(1).setAsIntNoNotify(92);
    final MathCeilingClass result =
      new MathCeilingClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the MathEToPower variant, with number 1. It has one Value slot.
   */
  public final MathEToPowerClass setAsMathEToPowerClass() {
    value_.getField(0).setAsStringNoNotify("MathEToPower");
    value_.getField(1).setAsIntNoNotify(1);
    final MathEToPowerClass result =
      new MathEToPowerClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the Math10ToPower variant. Its single operand is built through
   * createValueGroup.
   */
  public final Math10ToPowerClass setAsMath10ToPowerClass() {
    value_.getField(0).setAsStringNoNotify("Math10ToPower");
    value_.getField(1).setAsIntNoNotify(8);
    final Math10ToPowerClass result =
      new Math10ToPowerClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the MathFloor variant, with number 48. It has one Value slot.
   */
  public final MathFloorClass setAsMathFloorClass() {
    value_.getField(0).setAsStringNoNotify("MathFloor");
    value_.getField(1).setAsIntNoNotify(48);
    final MathFloorClass result =
      new MathFloorClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the MathAbs variant, with a single expression operand.
   */
  public final MathAbsClass setAsMathAbsClass() {
    value_.getField(0).setAsStringNoNotify("MathAbs");
    value_.getField(1).setAsIntNoNotify(45);
    final MathAbsClass result =
      new MathAbsClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the MathSquareRoot variant, with number 83. It has one Value slot.
   */
  public final MathSquareRootClass setAsMathSquareRootClass() {
    value_.getField(0).setAsStringNoNotify("MathSquareRoot");
    value_.getField(1).setAsIntNoNotify(83);
    final MathSquareRootClass result =
      new MathSquareRootClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the MathSin variant, with one Value slot.
   */
  public final MathSinClass setAsMathSinClass() {
    value_.getField(0).setAsStringNoNotify("MathSin");
    value_.getField(1).setAsIntNoNotify(81);
    final MathSinClass result =
      new MathSinClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the MathCos variant, with number 40. It has the same one-slot layout as
   * MathSin.
   */
  public final MathCosClass setAsMathCosClass() {
    value_.getField(0).setAsStringNoNotify("MathCos");
    value_.getField(1).setAsIntNoNotify(40);
    final MathCosClass result =
      new MathCosClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the MathTan variant. Its number is 0, so a zero in field 1 means MathTan and
   * not the untagged state, which is -1.
   */
  public final MathTanClass setAsMathTanClass() {
    value_.getField(0).setAsStringNoNotify("MathTan");
    value_.getField(1).setAsIntNoNotify(0);
    final MathTanClass result =
      new MathTanClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the MathASin variant, with one Value slot.
   */
  public final MathASinClass setAsMathASinClass() {
    value_.getField(0).setAsStringNoNotify("MathASin");
    value_.getField(1).setAsIntNoNotify(26);
    final MathASinClass result =
      new MathASinClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the MathACos variant, with number 43.
   */
  public final MathACosClass setAsMathACosClass() {
    value_.getField(0).setAsStringNoNotify("MathACos");
    value_.getField(1).setAsIntNoNotify(43);
    final MathACosClass result =
      new MathACosClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the MathATan variant. It is the one-operand form, and the two-operand form is
   * MathATan2 below.
   */
  public final MathATanClass setAsMathATanClass() {
    value_.getField(0).setAsStringNoNotify("MathATan");
    value_.getField(1).setAsIntNoNotify(5);
    final MathATanClass result =
      new MathATanClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the MathATan2 variant. Its wrapper names its two slots First and Second instead
   * of Left and Right, but they still occupy fields 0 and 1.
   */
  public final MathATan2Class setAsMathATan2Class() {
    value_.getField(0).setAsStringNoNotify("MathATan2");
    value_.getField(1).setAsIntNoNotify(2);
    final MathATan2Class result =
      new MathATan2Class(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the MathPower variant, with number 102. Like MathATan2, it has First and Second
   * slots.
   */
  public final MathPowerClass setAsMathPowerClass() {
    value_.getField(0).setAsStringNoNotify("MathPower");
    value_.getField(1).setAsIntNoNotify(102);
    final MathPowerClass result =
      new MathPowerClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the MathNaturalLog variant, with one Value slot.
   */
  public final MathNaturalLogClass setAsMathNaturalLogClass() {
    value_.getField(0).setAsStringNoNotify("MathNaturalLog");
    value_.getField(1).setAsIntNoNotify(80);
    final MathNaturalLogClass result =
      new MathNaturalLogClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the MathLog10 variant, with number 6. It has one Value slot.
   */
  public final MathLog10Class setAsMathLog10Class() {
    value_.getField(0).setAsStringNoNotify("MathLog10");
    value_.getField(1).setAsIntNoNotify(6);
    final MathLog10Class result =
      new MathLog10Class(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the Modulus variant, with Left and Right expression slots.
   */
  public final ModulusClass setAsModulusClass() {
    value_.getField(0).setAsStringNoNotify("Modulus");
    value_.getField(1).setAsIntNoNotify(25);
    final ModulusClass result =
      new ModulusClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the NumberAddition variant. Worked example for timer plus mouse x: a =
   * g.setAsNumberAdditionClass(); a.createLeftGroup().setAsGetTimerClass();
   * a.createRightGroup().setAsGetMouseXClass(). Afterwards g holds 33 in field 1, and its field 2
   * object holds two child nodes tagged 68 and 108.
   */
  public final NumberAdditionClass setAsNumberAdditionClass() {
    value_.getField(0).setAsStringNoNotify("NumberAddition");
    value_.getField(1).setAsIntNoNotify(33);
    final NumberAdditionClass result =
      new NumberAdditionClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the Subtraction variant. Left goes into field 0 and Right into field 1, so
   * swapping the create calls swaps the operands.
   */
  public final SubtractionClass setAsSubtractionClass() {
    value_.getField(0).setAsStringNoNotify("Subtraction");
    value_.getField(1).setAsIntNoNotify(104);
    final SubtractionClass result =
      new SubtractionClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the Multiplication variant, with number 52. It has Left and Right slots.
   */
  public final MultiplicationClass setAsMultiplicationClass() {
    value_.getField(0).setAsStringNoNotify("Multiplication");
    value_.getField(1).setAsIntNoNotify(52);
    final MultiplicationClass result =
      new MultiplicationClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the Divide variant. Operand order follows the slot indexes, with Left in 0 and
   * Right in 1.
   */
  public final DivideClass setAsDivideClass() {
    value_.getField(0).setAsStringNoNotify("Divide");
    value_.getField(1).setAsIntNoNotify(56);
    final DivideClass result =
      new DivideClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the DistanceToOtherSprite variant. Its only field is an int sprite index set
   * through setAllAttributes, and it has no expression slot.
   */
  public final DistanceToOtherSpriteClass setAsDistanceToOtherSpriteClass() {
    value_.getField(0).setAsStringNoNotify("DistanceToOtherSprite");
    value_.getField(1).setAsIntNoNotify(46);
    final DistanceToOtherSpriteClass result =
      new DistanceToOtherSpriteClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the GetSpriteIndexByName variant. It is the only wrapper here whose attribute
   * is a String, which setAllAttributes writes to field 0.
   */
  public final GetSpriteIndexByNameClass setAsGetSpriteIndexByNameClass() {
    value_.getField(0).setAsStringNoNotify("GetSpriteIndexByName");
    value_.getField(1).setAsIntNoNotify(70);
    final GetSpriteIndexByNameClass result =
      new GetSpriteIndexByNameClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the IsTouchingOtherSprite variant, which holds a fixed int sprite index. The
   * ByName variant below takes an expression instead.
   */
  public final IsTouchingOtherSpriteClass setAsIsTouchingOtherSpriteClass() {
    value_.getField(0).setAsStringNoNotify("IsTouchingOtherSprite");
    value_.getField(1).setAsIntNoNotify(38);
    final IsTouchingOtherSpriteClass result =
      new IsTouchingOtherSpriteClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the IsTouchingOtherSpriteByName variant. Its one slot holds an expression that
   * supplies the sprite name.
   */
  public final IsTouchingOtherSpriteByNameClass setAsIsTouchingOtherSpriteByNameClass() {
    value_.getField(0).setAsStringNoNotify("IsTouchingOtherSpriteByName");
    value_.getField(1).setAsIntNoNotify(94);
    final IsTouchingOtherSpriteByNameClass result =
      new IsTouchingOtherSpriteByNameClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the IsTouchingPoint variant, with X and Y expression slots at indexes 0 and 1.
   */
  public final IsTouchingPointClass setAsIsTouchingPointClass() {
    value_.getField(0).setAsStringNoNotify("IsTouchingPoint");
    value_.getField(1).setAsIntNoNotify(49);
    final IsTouchingPointClass result =
      new IsTouchingPointClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the IsTouchingMouse leaf, with no operands.
   */
  public final IsTouchingMouseClass setAsIsTouchingMouseClass() {
    value_.getField(0).setAsStringNoNotify("IsTouchingMouse");
    value_.getField(1).setAsIntNoNotify(59);
    final IsTouchingMouseClass result =
      new IsTouchingMouseClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the OtherSpriteX variant. Its one int attribute in field 0 is the sprite index.
   */
  public final OtherSpriteXClass setAsOtherSpriteXClass() {
    value_.getField(0).setAsStringNoNotify("OtherSpriteX");
    value_.getField(1).setAsIntNoNotify(97);
    final OtherSpriteXClass result =
      new OtherSpriteXClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the OtherSpriteCostumeIndex variant. It is the only wrapper whose
   * setAllAttributes takes two ints, written to fields 0 and 1.
   */
  public final OtherSpriteCostumeIndexClass setAsOtherSpriteCostumeIndexClass() {
    value_.getField(0).setAsStringNoNotify("OtherSpriteCostumeIndex");
    value_.getField(1).setAsIntNoNotify(96);
    final OtherSpriteCostumeIndexClass result =
      new OtherSpriteCostumeIndexClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the OtherSpriteCostumeName variant, with a single int sprite index.
   */
  public final OtherSpriteCostumeNameClass setAsOtherSpriteCostumeNameClass() {
    value_.getField(0).setAsStringNoNotify("OtherSpriteCostumeName");
    value_.getField(1).setAsIntNoNotify(60);
    final OtherSpriteCostumeNameClass result =
      new OtherSpriteCostumeNameClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the OtherSpriteY variant, with number 101. It takes one int attribute.
   */
  public final OtherSpriteYClass setAsOtherSpriteYClass() {
    value_.getField(0).setAsStringNoNotify("OtherSpriteY");
    value_.getField(1).setAsIntNoNotify(101);
    final OtherSpriteYClass result =
      new OtherSpriteYClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the OtherSpriteHeading variant. Its sprite index is an int in field 0.
   */
  public final OtherSpriteHeadingClass setAsOtherSpriteHeadingClass() {
    value_.getField(0).setAsStringNoNotify("OtherSpriteHeading");
    value_.getField(1).setAsIntNoNotify(35);
    final OtherSpriteHeadingClass result =
      new OtherSpriteHeadingClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the OtherSpriteNormalAngle variant, with one int attribute.
   */
  public final OtherSpriteNormalAngleClass setAsOtherSpriteNormalAngleClass() {
    value_.getField(0).setAsStringNoNotify("OtherSpriteNormalAngle");
    value_.getField(1).setAsIntNoNotify(65);
    final OtherSpriteNormalAngleClass result =
      new OtherSpriteNormalAngleClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the OtherSpriteSize100 variant, with number 106. It takes one int sprite index.
   */
  public final OtherSpriteSize100Class setAsOtherSpriteSize100Class() {
    value_.getField(0).setAsStringNoNotify("OtherSpriteSize100");
    value_.getField(1).setAsIntNoNotify(106);
    final OtherSpriteSize100Class result =
      new OtherSpriteSize100Class(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the OtherSpriteXByName variant. Its wrapper takes a name expression in slot 0
   * where OtherSpriteX takes an int.
   */
  public final OtherSpriteXByNameClass setAsOtherSpriteXByNameClass() {
    value_.getField(0).setAsStringNoNotify("OtherSpriteXByName");
    value_.getField(1).setAsIntNoNotify(69);
    final OtherSpriteXByNameClass result =
      new OtherSpriteXByNameClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the OtherSpriteCostumeIndexByName variant. It has the name expression in slot 0
   * and an int in field 1, set through setAllAttributes.
   */
  public final OtherSpriteCostumeIndexByNameClass setAsOtherSpriteCostumeIndexByNameClass() {
    value_.getField(0).setAsStringNoNotify("OtherSpriteCostumeIndexByName");
    value_.getField(1).setAsIntNoNotify(110);
    final OtherSpriteCostumeIndexByNameClass result =
      new OtherSpriteCostumeIndexByNameClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the OtherSpriteCostumeNameByName variant, with one name-expression slot.
   */
  public final OtherSpriteCostumeNameByNameClass setAsOtherSpriteCostumeNameByNameClass() {
    value_.getField(0).setAsStringNoNotify("OtherSpriteCostumeNameByName");
    value_.getField(1).setAsIntNoNotify(54);
    final OtherSpriteCostumeNameByNameClass result =
      new OtherSpriteCostumeNameByNameClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the OtherSpriteYByName variant, with number 91. It has one SpriteName slot.
   */
  public final OtherSpriteYByNameClass setAsOtherSpriteYByNameClass() {
    value_.getField(0).setAsStringNoNotify("OtherSpriteYByName");
    value_.getField(1).setAsIntNoNotify(91);
    final OtherSpriteYByNameClass result =
      new OtherSpriteYByNameClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the OtherSpriteHeadingByName variant. Its name expression goes into slot 0.
   */
  public final OtherSpriteHeadingByNameClass setAsOtherSpriteHeadingByNameClass() {
    value_.getField(0).setAsStringNoNotify("OtherSpriteHeadingByName");
    value_.getField(1).setAsIntNoNotify(17);
    final OtherSpriteHeadingByNameClass result =
      new OtherSpriteHeadingByNameClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the OtherSpriteSize100ByName variant, with one SpriteName slot.
   */
  public final OtherSpriteSize100ByNameClass setAsOtherSpriteSize100ByNameClass() {
    value_.getField(0).setAsStringNoNotify("OtherSpriteSize100ByName");
    value_.getField(1).setAsIntNoNotify(51);
    final OtherSpriteSize100ByNameClass result =
      new OtherSpriteSize100ByNameClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Makes the node the DistanceToMouse leaf, the last variant. Its wrapper has no fields.
   */
  public final DistanceToMouseClass setAsDistanceToMouseClass() {
    value_.getField(0).setAsStringNoNotify("DistanceToMouse");
    value_.getField(1).setAsIntNoNotify(55);
    final DistanceToMouseClass result =
      new DistanceToMouseClass(
        value_.getField(2));
    
    return result;
  }
  
  /**
   * Primitive payload. Its single field holds a PrimitiveValueGroup, either attached whole by
   * setValueGroup or built in place by createValueGroup.
   */
  public static final class PrimitiveClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "Primitive");
    
    /**
     * Every wrapper constructor in this file has this one-line form. It binds the wrapper's own
     * fresh object into the slot it is given, which for a setAs call is field 2 of the owning
     * group, and leaves the wrapper's fields unset.
     */
    public PrimitiveClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Reads the argument's backing object through getBaseValueX. A null argument therefore throws
     * NullPointerException before slot 0 is written.
     */
    public final void setValueGroup(PrimitiveValueGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Passes slot 0 to a new PrimitiveValueGroup's constructor and returns it. This is the
     * alternative to setValueGroup when the value has not been built yet, and the later of the two
     * calls is the last write to the slot.
     */
    public final PrimitiveValueGroup createValueGroup() {
      final PrimitiveValueGroup result =
        new PrimitiveValueGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * StringLength payload, with one expression slot.
   */
  public static final class StringLengthClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "StringLength");
    
    public StringLengthClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Attaches a group the caller built elsewhere. That group was already bound to its own
     * constructor target, and this call additionally writes its object into slot 0.
     */
    public final void setStringSourceGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * The returned group starts untagged, with -1 in field 1, so the caller must still call one of
     * its setAs methods to give the source expression a variant. This is how expressions nest to
     * any depth.
     */
    public final HExpressionGroup createStringSourceGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * Zero-field payload. Its object exists only so that field 2 of the owner holds a GetSpriteX
   * object.
   */
  public static final class GetSpriteXClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetSpriteX");
    
    public GetSpriteXClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetSpriteY. It has no members beyond the constructor.
   */
  public static final class GetSpriteYClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetSpriteY");
    
    public GetSpriteYClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetDisplayFrameNumber.
   */
  public static final class GetDisplayFrameNumberClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetDisplayFrameNumber");
    
    public GetDisplayFrameNumberClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetSpriteSize, built and bound in its constructor alone.
   */
  public static final class GetSpriteSizeClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetSpriteSize");
    
    public GetSpriteSizeClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetSpriteHeading.
   */
  public static final class GetSpriteHeadingClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetSpriteHeading");
    
    public GetSpriteHeadingClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetSpriteAngle.
   */
  public static final class GetSpriteAngleClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetSpriteAngle");
    
    public GetSpriteAngleClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for IsTouchingEdge. It has no sprite or point operand.
   */
  public static final class IsTouchingEdgeClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "IsTouchingEdge");
    
    public IsTouchingEdgeClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetMouseX.
   */
  public static final class GetMouseXClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetMouseX");
    
    public GetMouseXClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetMouseY.
   */
  public static final class GetMouseYClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetMouseY");
    
    public GetMouseYClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * GetSingleVariable payload. Its field 0 holds a SingleVariableRecord rather than an expression.
   */
  public static final class GetSingleVariableClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "GetSingleVariable");
    
    public GetSingleVariableClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Stores the record's backing object in slot 0. A null record throws NullPointerException at
     * getBaseValueX.
     */
    public final void setVariableRecord(SingleVariableRecord value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * The record receives its slot through setup rather than its constructor. The two calls must
     * both run, in this order, before the record is returned, or the returned record would not be
     * tied to slot 0.
     */
    public final SingleVariableRecord createVariableRecord() {
      final SingleVariableRecord result = new SingleVariableRecord();
      result.setup(value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * GetLocalListRef payload. Its record slot and methods are identical to GetSingleVariable's.
   */
  public static final class GetLocalListRefClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "GetLocalListRef");
    
    public GetLocalListRefClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setVariableRecord(SingleVariableRecord value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds and attaches a fresh record in slot 0, using the same construct-then-setup order as
     * the other record wrappers.
     */
    public final SingleVariableRecord createVariableRecord() {
      final SingleVariableRecord result = new SingleVariableRecord();
      result.setup(value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * GetStageListRef payload, with one record slot at index 0.
   */
  public static final class GetStageListRefClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "GetStageListRef");
    
    public GetStageListRefClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setVariableRecord(SingleVariableRecord value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final SingleVariableRecord createVariableRecord() {
      final SingleVariableRecord result = new SingleVariableRecord();
      result.setup(value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * GetOtherSpriteListRef payload, with two fields. The int sprite index is in field 0, so the
   * record sits in field 1 here instead of field 0.
   */
  public static final class GetOtherSpriteListRefClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "GetOtherSpriteListRef");
    
    public GetOtherSpriteListRefClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Writes only field 0 and returns this, so it can be chained, for example
     * w.setAllAttributes(2).createVariableRecord(). If this is never called, field 0 keeps
     * whatever a new GRuntimeObject field starts with.
     */
    public final GetOtherSpriteListRefClass setAllAttributes(int spriteIndexValue) {
      value_.getField(0).setAsIntNoNotify(spriteIndexValue);
      
      return this;
    }
    
    /**
     * Writes to field 1, not 0. Field 0 is the int attribute, so this index differs from the
     * single-record wrappers.
     */
    public final void setVariableRecord(SingleVariableRecord value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Binds the new record to field 1, matching setVariableRecord. Changing one index without the
     * other would split the record across two fields.
     */
    public final SingleVariableRecord createVariableRecord() {
      final SingleVariableRecord result = new SingleVariableRecord();
      result.setup(value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * GetListValue payload. Ref is in slot 0 and Index in slot 1, both expressions, and the int
   * attribute is in field 2.
   */
  public static final class GetListValueClass {
    private final GRuntimeObject value_ = new GRuntimeObject(3, "GetListValue");
    
    public GetListValueClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Only field 2 is written, so calling this never disturbs the Ref and Index expressions. It
     * returns this so that creates can be chained after it.
     */
    public final GetListValueClass setAllAttributes(int arrayStartValue) {
      value_.getField(2).setAsIntNoNotify(arrayStartValue);
      
      return this;
    }
    
    /**
     * Stores an existing list expression in slot 0.
     */
    public final void setRefGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds an untagged expression in slot 0. The caller typically tags it next with one of the
     * list-ref variants.
     */
    public final HExpressionGroup createRefGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    /**
     * Stores the index expression in slot 1.
     */
    public final void setIndexGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds the index expression in slot 1. It starts at -1 until one of its setAs methods runs.
     */
    public final HExpressionGroup createIndexGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * GetListLength payload, with one ref slot.
   */
  public static final class GetListLengthClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "GetListLength");
    
    public GetListLengthClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Attaches an existing list expression to slot 0.
     */
    public final void setRefGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Creates the list expression in place in slot 0.
     */
    public final HExpressionGroup createRefGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * GetListFirst payload, with the same single ref slot.
   */
  public static final class GetListFirstClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "GetListFirst");
    
    public GetListFirstClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setRefGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds slot 0's expression. Tagging the returned group is still up to the caller.
     */
    public final HExpressionGroup createRefGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * GetListLast payload, with one ref slot at index 0.
   */
  public static final class GetListLastClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "GetListLast");
    
    public GetListLastClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setRefGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRefGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * GetListRandom payload, with one ref slot.
   */
  public static final class GetListRandomClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "GetListRandom");
    
    public GetListRandomClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setRefGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRefGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * GetListIndexOf payload. Ref is in slot 0, Item in slot 1 and an int attribute in field 2, the
   * same layout as GetListValue.
   */
  public static final class GetListIndexOfClass {
    private final GRuntimeObject value_ = new GRuntimeObject(3, "GetListIndexOf");
    
    public GetListIndexOfClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Writes the int to field 2 and returns this for chaining, leaving both expression slots
     * untouched.
     */
    public final GetListIndexOfClass setAllAttributes(int arrayStartValue) {
      value_.getField(2).setAsIntNoNotify(arrayStartValue);
      
      return this;
    }
    
    public final void setRefGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRefGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    /**
     * Stores the expression to search for in slot 1.
     */
    public final void setItemGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds the searched item's expression in slot 1.
     */
    public final HExpressionGroup createItemGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * GetListContains payload. It has two expression slots, Ref and Item, and no attribute field.
   */
  public static final class GetListContainsClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "GetListContains");
    
    public GetListContainsClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setRefGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRefGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    /**
     * Stores the item expression in slot 1.
     */
    public final void setItemGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createItemGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * GetRandomFloatRange payload, with From in slot 0 and To in slot 1.
   */
  public static final class GetRandomFloatRangeClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "GetRandomFloatRange");
    
    public GetRandomFloatRangeClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Attaches the lower-end expression named From to slot 0.
     */
    public final void setFromGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createFromGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    /**
     * Attaches the To expression to slot 1.
     */
    public final void setToGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createToGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * GetRandomIntRange payload. It has the same From and To layout as the float version.
   */
  public static final class GetRandomIntRangeClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "GetRandomIntRange");
    
    public GetRandomIntRangeClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Stores the From expression in slot 0.
     */
    public final void setFromGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createFromGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setToGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds the To expression in slot 1, untagged until its setAs is called.
     */
    public final HExpressionGroup createToGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * IsKeyDownFromString payload, with one slot for the key string expression.
   */
  public static final class IsKeyDownFromStringClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "IsKeyDownFromString");
    
    public IsKeyDownFromStringClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setKeyStringGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds the key expression in slot 0. Any variant can fill it, for example a StringConcat
     * node.
     */
    public final HExpressionGroup createKeyStringGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * Empty payload for IsMouseDown.
   */
  public static final class IsMouseDownClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "IsMouseDown");
    
    public IsMouseDownClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for NullValue.
   */
  public static final class NullValueClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "NullValue");
    
    public NullValueClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for EmptyArrayValue.
   */
  public static final class EmptyArrayValueClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "EmptyArrayValue");
    
    public EmptyArrayValueClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * GetStageVariable payload, with one record slot at index 0.
   */
  public static final class GetStageVariableClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "GetStageVariable");
    
    public GetStageVariableClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setVariableRecord(SingleVariableRecord value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Constructs the record, then binds it to slot 0 through setup before returning it.
     */
    public final SingleVariableRecord createVariableRecord() {
      final SingleVariableRecord result = new SingleVariableRecord();
      result.setup(value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * Empty payload for GetTimer.
   */
  public static final class GetTimerClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetTimer");
    
    public GetTimerClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * GetOtherSpriteVariable payload. Field 0 holds the int sprite index and field 1 the record,
   * mirroring GetOtherSpriteListRef.
   */
  public static final class GetOtherSpriteVariableClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "GetOtherSpriteVariable");
    
    public GetOtherSpriteVariableClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Sets only field 0 and returns this for chaining.
     */
    public final GetOtherSpriteVariableClass setAllAttributes(int spriteIndexValue) {
      value_.getField(0).setAsIntNoNotify(spriteIndexValue);
      
      return this;
    }
    
    /**
     * Uses field 1, because field 0 is taken by the sprite index.
     */
    public final void setVariableRecord(SingleVariableRecord value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Binds the new record to field 1, the same index that setVariableRecord uses.
     */
    public final SingleVariableRecord createVariableRecord() {
      final SingleVariableRecord result = new SingleVariableRecord();
      result.setup(value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * GetSingleParameter payload. Its slot 0 holds a PBParameterRecord.
   */
  public static final class GetSingleParameterClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "GetSingleParameter");
    
    public GetSingleParameterClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Stores the parameter record's backing object. A null argument throws NullPointerException at
     * getBaseValueX.
     */
    public final void setParameterRecord(PBParameterRecord value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Uses the same construct-then-setup order as the SingleVariableRecord wrappers, here with
     * PBParameterRecord on slot 0.
     */
    public final PBParameterRecord createParameterRecord() {
      final PBParameterRecord result = new PBParameterRecord();
      result.setup(value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * LessThanStrict payload. Left is in field 0 and Right in field 1, a layout that recurs in each
   * comparison, logic, bitwise, concat and arithmetic payload below.
   */
  public static final class LessThanStrictClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "LessThanStrict");
    
    public LessThanStrictClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Attaches a prebuilt left operand to field 0.
     */
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds the left operand in place. Calling this after setLeftGroup, or the reverse, makes the
     * later call the last write to field 0.
     */
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    /**
     * Attaches a prebuilt right operand to field 1.
     */
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds the right operand as an untagged group in field 1.
     */
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * LessThan payload, with two operand slots.
   */
  public static final class LessThanClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "LessThan");
    
    public LessThanClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Creates the left operand in field 0.
     */
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Creates the right operand in field 1.
     */
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * GreaterThanStrict payload, with Left and Right slots.
   */
  public static final class GreaterThanStrictClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "GreaterThanStrict");
    
    public GreaterThanStrictClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * GreaterThan payload, with two expression slots.
   */
  public static final class GreaterThanClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "GreaterThan");
    
    public GreaterThanClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * LessThanEqualsStrict payload, with the Left and Right layout.
   */
  public static final class LessThanEqualsStrictClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "LessThanEqualsStrict");
    
    public LessThanEqualsStrictClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * LessThanEquals payload, with two operand slots.
   */
  public static final class LessThanEqualsClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "LessThanEquals");
    
    public LessThanEqualsClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * GreaterThanEqualsStrict payload, with Left and Right slots.
   */
  public static final class GreaterThanEqualsStrictClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "GreaterThanEqualsStrict");
    
    public GreaterThanEqualsStrictClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * GreaterThanEquals payload, with two expression slots.
   */
  public static final class GreaterThanEqualsClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "GreaterThanEquals");
    
    public GreaterThanEqualsClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * EqualTo payload, with Left in field 0 and Right in field 1.
   */
  public static final class EqualToClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "EqualTo");
    
    public EqualToClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * NotEqualTo payload, with the same two-slot layout as EqualTo.
   */
  public static final class NotEqualToClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "NotEqualTo");
    
    public NotEqualToClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * Notted payload. It has one field, and the methods name it Right even though it is at index 0.
   */
  public static final class NottedClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "Notted");
    
    public NottedClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Writes field 0. A Right slot at index 1 does not exist here, since the object has a single
     * field.
     */
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds the sole operand in field 0.
     */
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * Negatted payload, with one operand in field 0 under the name Right.
   */
  public static final class NegattedClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "Negatted");
    
    public NegattedClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Stores the operand in field 0, the only slot.
     */
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * BooleanOr payload, with Left and Right slots.
   */
  public static final class BooleanOrClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "BooleanOr");
    
    public BooleanOrClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * BooleanAnd payload, with two operand slots.
   */
  public static final class BooleanAndClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "BooleanAnd");
    
    public BooleanAndClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * BitwiseOr payload, with Left and Right expression slots.
   */
  public static final class BitwiseOrClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "BitwiseOr");
    
    public BitwiseOrClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * BitwiseXOr payload, with two operand slots.
   */
  public static final class BitwiseXOrClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "BitwiseXOr");
    
    public BitwiseXOrClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * BitwiseAnd payload, with Left and Right slots.
   */
  public static final class BitwiseAndClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "BitwiseAnd");
    
    public BitwiseAndClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * BitwiseComplement payload, a one-field node whose operand is named Right and stored at index
   * 0.
   */
  public static final class BitwiseComplementClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "BitwiseComplement");
    
    public BitwiseComplementClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds the single operand in field 0.
     */
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * StringConcat payload. Left is in field 0 and Right in field 1, and the operand order is fixed
   * by those indexes.
   */
  public static final class StringConcatClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "StringConcat");
    
    public StringConcatClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * StringCharAtZero payload, with Str in slot 0 and Index in slot 1. It has no third field,
   * unlike StringCharAtGeneral.
   */
  public static final class StringCharAtZeroClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "StringCharAtZero");
    
    public StringCharAtZeroClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Attaches the string expression to slot 0.
     */
    public final void setStrGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createStrGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    /**
     * Attaches the index expression to slot 1.
     */
    public final void setIndexGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createIndexGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * StringCharAtGeneral payload, with Str and Index expressions plus an int in field 2.
   */
  public static final class StringCharAtGeneralClass {
    private final GRuntimeObject value_ = new GRuntimeObject(3, "StringCharAtGeneral");
    
    public StringCharAtGeneralClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Writes only field 2 and returns this, so it chains with the create calls. Example:
     * w.setAllAttributes(1).createStrGroup() leaves 1 in field 2 and an untagged group in slot 0.
     */
    public final StringCharAtGeneralClass setAllAttributes(int startIndexValue) {
      value_.getField(2).setAsIntNoNotify(startIndexValue);
      
      return this;
    }
    
    /**
     * Stores the string expression in slot 0.
     */
    public final void setStrGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createStrGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    /**
     * Stores the index expression in slot 1.
     */
    public final void setIndexGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createIndexGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * StringContains payload, with Str in slot 0 and Item in slot 1.
   */
  public static final class StringContainsClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "StringContains");
    
    public StringContainsClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setStrGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createStrGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    /**
     * Attaches the searched-for expression to slot 1.
     */
    public final void setItemGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createItemGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * Empty payload for GetBackdropIndex.
   */
  public static final class GetBackdropIndexClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetBackdropIndex");
    
    public GetBackdropIndexClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetBackdropName.
   */
  public static final class GetBackdropNameClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetBackdropName");
    
    public GetBackdropNameClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetCostumeIndex.
   */
  public static final class GetCostumeIndexClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetCostumeIndex");
    
    public GetCostumeIndexClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetSceneIndex.
   */
  public static final class GetSceneIndexClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetSceneIndex");
    
    public GetSceneIndexClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetCurrentSeconds.
   */
  public static final class GetCurrentSecondsClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetCurrentSeconds");
    
    public GetCurrentSecondsClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetCurrentMinutes.
   */
  public static final class GetCurrentMinutesClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetCurrentMinutes");
    
    public GetCurrentMinutesClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetCurrentHours.
   */
  public static final class GetCurrentHoursClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetCurrentHours");
    
    public GetCurrentHoursClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetCurrentDay.
   */
  public static final class GetCurrentDayClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetCurrentDay");
    
    public GetCurrentDayClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetCurrentDate.
   */
  public static final class GetCurrentDateClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetCurrentDate");
    
    public GetCurrentDateClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetCurrentMonth.
   */
  public static final class GetCurrentMonthClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetCurrentMonth");
    
    public GetCurrentMonthClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetCurrentYear.
   */
  public static final class GetCurrentYearClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetCurrentYear");
    
    public GetCurrentYearClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetSceneObjectUID.
   */
  public static final class GetSceneObjectUIDClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetSceneObjectUID");
    
    public GetSceneObjectUIDClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for IsClone.
   */
  public static final class IsCloneClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "IsClone");
    
    public IsCloneClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for IsShown.
   */
  public static final class IsShownClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "IsShown");
    
    public IsShownClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for StageWidth.
   */
  public static final class StageWidthClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "StageWidth");
    
    public StageWidthClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for StageHeight.
   */
  public static final class StageHeightClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "StageHeight");
    
    public StageHeightClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * Empty payload for GetCostumeName.
   */
  public static final class GetCostumeNameClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "GetCostumeName");
    
    public GetCostumeNameClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * MathRound payload, with one Value slot at index 0. Each one-argument math payload below has
   * the same two methods.
   */
  public static final class MathRoundClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "MathRound");
    
    public MathRoundClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Attaches a prebuilt operand to field 0.
     */
    public final void setValueGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds the operand as an untagged group in field 0.
     */
    public final HExpressionGroup createValueGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * MathCeiling payload, with one Value slot.
   */
  public static final class MathCeilingClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "MathCeiling");
    
    public MathCeilingClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setValueGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createValueGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * MathEToPower payload, with a single operand slot.
   */
  public static final class MathEToPowerClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "MathEToPower");
    
    public MathEToPowerClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setValueGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createValueGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * Math10ToPower payload, with one Value slot.
   */
  public static final class Math10ToPowerClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "Math10ToPower");
    
    public Math10ToPowerClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setValueGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createValueGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * MathFloor payload, with one Value slot.
   */
  public static final class MathFloorClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "MathFloor");
    
    public MathFloorClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setValueGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createValueGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * MathAbs payload, with a single operand.
   */
  public static final class MathAbsClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "MathAbs");
    
    public MathAbsClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setValueGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createValueGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * MathSquareRoot payload, with one Value slot.
   */
  public static final class MathSquareRootClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "MathSquareRoot");
    
    public MathSquareRootClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setValueGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createValueGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * MathSin payload, with one Value slot.
   */
  public static final class MathSinClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "MathSin");
    
    public MathSinClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setValueGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createValueGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * MathCos payload, with a single operand.
   */
  public static final class MathCosClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "MathCos");
    
    public MathCosClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setValueGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createValueGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * MathTan payload, with one Value slot.
   */
  public static final class MathTanClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "MathTan");
    
    public MathTanClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setValueGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createValueGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * MathASin payload, with one Value slot.
   */
  public static final class MathASinClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "MathASin");
    
    public MathASinClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setValueGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createValueGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * MathACos payload, with a single operand.
   */
  public static final class MathACosClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "MathACos");
    
    public MathACosClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setValueGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createValueGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * MathATan payload, with one Value slot.
   */
  public static final class MathATanClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "MathATan");
    
    public MathATanClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setValueGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createValueGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * MathATan2 payload. First is in field 0 and Second in field 1, and the slot names differ from
   * the Left and Right of the arithmetic payloads.
   */
  public static final class MathATan2Class {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "MathATan2");
    
    public MathATan2Class(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Stores the first operand in field 0.
     */
    public final void setFirstGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createFirstGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    /**
     * Stores the second operand in field 1.
     */
    public final void setSecondGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createSecondGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * MathPower payload, with the First and Second slots of MathATan2.
   */
  public static final class MathPowerClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "MathPower");
    
    public MathPowerClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setFirstGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds the first operand in field 0.
     */
    public final HExpressionGroup createFirstGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setSecondGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds the second operand in field 1.
     */
    public final HExpressionGroup createSecondGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * MathNaturalLog payload, with one Value slot.
   */
  public static final class MathNaturalLogClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "MathNaturalLog");
    
    public MathNaturalLogClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setValueGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createValueGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * MathLog10 payload, with a single operand.
   */
  public static final class MathLog10Class {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "MathLog10");
    
    public MathLog10Class(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setValueGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createValueGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * Modulus payload, with Left in field 0 and Right in field 1.
   */
  public static final class ModulusClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "Modulus");
    
    public ModulusClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * NumberAddition payload, with two operand slots. See the worked example at
   * setAsNumberAdditionClass.
   */
  public static final class NumberAdditionClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "NumberAddition");
    
    public NumberAdditionClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * Subtraction payload. Left is in field 0 and Right in field 1, so the order matters.
   */
  public static final class SubtractionClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "Subtraction");
    
    public SubtractionClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * Multiplication payload, with Left and Right slots.
   */
  public static final class MultiplicationClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "Multiplication");
    
    public MultiplicationClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * Divide payload, with Left in field 0 and Right in field 1.
   */
  public static final class DivideClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "Divide");
    
    public DivideClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setLeftGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createLeftGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    public final void setRightGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createRightGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * DistanceToOtherSprite payload. It holds a single int and no expression slots.
   */
  public static final class DistanceToOtherSpriteClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "DistanceToOtherSprite");
    
    public DistanceToOtherSpriteClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Writes the int sprite index to field 0 and returns this. It is the payload's only setter.
     */
    public final DistanceToOtherSpriteClass setAllAttributes(int spriteIndexValue) {
      value_.getField(0).setAsIntNoNotify(spriteIndexValue);
      
      return this;
    }
  }
  
  /**
   * GetSpriteIndexByName payload, with one String field.
   */
  public static final class GetSpriteIndexByNameClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "GetSpriteIndexByName");
    
    public GetSpriteIndexByNameClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Writes the name String to field 0 and returns this. Whether null or empty names are accepted
     * depends on setAsStringNoNotify.
     */
    public final GetSpriteIndexByNameClass setAllAttributes(String spriteNameValue) {
      value_.getField(0).setAsStringNoNotify(spriteNameValue);
      
      return this;
    }
  }
  
  /**
   * IsTouchingOtherSprite payload, with one int field.
   */
  public static final class IsTouchingOtherSpriteClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "IsTouchingOtherSprite");
    
    public IsTouchingOtherSpriteClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Stores the int sprite index in field 0 and returns this for chaining.
     */
    public final IsTouchingOtherSpriteClass setAllAttributes(int spriteIndexValue) {
      value_.getField(0).setAsIntNoNotify(spriteIndexValue);
      
      return this;
    }
  }
  
  /**
   * IsTouchingOtherSpriteByName payload. Its field 0 holds a name expression.
   */
  public static final class IsTouchingOtherSpriteByNameClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "IsTouchingOtherSpriteByName");
    
    public IsTouchingOtherSpriteByNameClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Attaches a prebuilt name expression to field 0.
     */
    public final void setSpriteNameGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds the name expression as an untagged group in field 0.
     */
    public final HExpressionGroup createSpriteNameGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * IsTouchingPoint payload, with X in field 0 and Y in field 1.
   */
  public static final class IsTouchingPointClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "IsTouchingPoint");
    
    public IsTouchingPointClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Stores the x expression in field 0.
     */
    public final void setXGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createXGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
    
    /**
     * Stores the y expression in field 1.
     */
    public final void setYGroup(HExpressionGroup value) {
      value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createYGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(1));
      
      return result;
    }
  }
  
  /**
   * Empty payload for IsTouchingMouse.
   */
  public static final class IsTouchingMouseClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "IsTouchingMouse");
    
    public IsTouchingMouseClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
  
  /**
   * OtherSpriteX payload, with one int field.
   */
  public static final class OtherSpriteXClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "OtherSpriteX");
    
    public OtherSpriteXClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Writes the sprite index to field 0 and returns this.
     */
    public final OtherSpriteXClass setAllAttributes(int spriteIndexValue) {
      value_.getField(0).setAsIntNoNotify(spriteIndexValue);
      
      return this;
    }
  }
  
  /**
   * OtherSpriteCostumeIndex payload, with two int fields and no expression slots.
   */
  public static final class OtherSpriteCostumeIndexClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "OtherSpriteCostumeIndex");
    
    public OtherSpriteCostumeIndexClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Writes both ints in one call, the sprite index to field 0 and the second value to field 1.
     * Example: setAllAttributes(3, 1) leaves 3 in field 0 and 1 in field 1.
     */
    public final OtherSpriteCostumeIndexClass setAllAttributes(int spriteIndexValue, int firstIndexValue) {
      value_.getField(0).setAsIntNoNotify(spriteIndexValue);
      value_.getField(1).setAsIntNoNotify(firstIndexValue);
      
      return this;
    }
  }
  
  /**
   * OtherSpriteCostumeName payload, with one int field.
   */
  public static final class OtherSpriteCostumeNameClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "OtherSpriteCostumeName");
    
    public OtherSpriteCostumeNameClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Writes the sprite index to field 0 and returns this.
     */
    public final OtherSpriteCostumeNameClass setAllAttributes(int spriteIndexValue) {
      value_.getField(0).setAsIntNoNotify(spriteIndexValue);
      
      return this;
    }
  }
  
  /**
   * OtherSpriteY payload, with one int field.
   */
  public static final class OtherSpriteYClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "OtherSpriteY");
    
    public OtherSpriteYClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Stores the sprite index in field 0 and returns this for chaining.
     */
    public final OtherSpriteYClass setAllAttributes(int spriteIndexValue) {
      value_.getField(0).setAsIntNoNotify(spriteIndexValue);
      
      return this;
    }
  }
  
  /**
   * OtherSpriteHeading payload, with one int field.
   */
  public static final class OtherSpriteHeadingClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "OtherSpriteHeading");
    
    public OtherSpriteHeadingClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Writes the sprite index to field 0 and returns this.
     */
    public final OtherSpriteHeadingClass setAllAttributes(int spriteIndexValue) {
      value_.getField(0).setAsIntNoNotify(spriteIndexValue);
      
      return this;
    }
  }
  
  /**
   * OtherSpriteNormalAngle payload, with one int field.
   */
  public static final class OtherSpriteNormalAngleClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "OtherSpriteNormalAngle");
    
    public OtherSpriteNormalAngleClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Stores the sprite index in field 0 and returns this.
     */
    public final OtherSpriteNormalAngleClass setAllAttributes(int spriteIndexValue) {
      value_.getField(0).setAsIntNoNotify(spriteIndexValue);
      
      return this;
    }
  }
  
  /**
   * OtherSpriteSize100 payload, with one int field.
   */
  public static final class OtherSpriteSize100Class {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "OtherSpriteSize100");
    
    public OtherSpriteSize100Class(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Writes the sprite index to field 0 and returns this.
     */
    public final OtherSpriteSize100Class setAllAttributes(int spriteIndexValue) {
      value_.getField(0).setAsIntNoNotify(spriteIndexValue);
      
      return this;
    }
  }
  
  /**
   * OtherSpriteXByName payload. Its field 0 holds a name expression instead of an int.
   */
  public static final class OtherSpriteXByNameClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "OtherSpriteXByName");
    
    public OtherSpriteXByNameClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Attaches a prebuilt name expression to field 0.
     */
    public final void setSpriteNameGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds the name expression in field 0, untagged until its setAs runs.
     */
    public final HExpressionGroup createSpriteNameGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * OtherSpriteCostumeIndexByName payload. The name expression is in field 0 and the int in field
   * 1, the reverse of the order in the int-only OtherSpriteCostumeIndex, where field 0 is the
   * sprite index.
   */
  public static final class OtherSpriteCostumeIndexByNameClass {
    private final GRuntimeObject value_ = new GRuntimeObject(2, "OtherSpriteCostumeIndexByName");
    
    public OtherSpriteCostumeIndexByNameClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Writes only field 1, because field 0 belongs to the name expression, and returns this.
     */
    public final OtherSpriteCostumeIndexByNameClass setAllAttributes(int firstIndexValue) {
      value_.getField(1).setAsIntNoNotify(firstIndexValue);
      
      return this;
    }
    
    /**
     * Stores the name expression in field 0.
     */
    public final void setSpriteNameGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds the name expression in field 0.
     */
    public final HExpressionGroup createSpriteNameGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * OtherSpriteCostumeNameByName payload, with one name-expression slot.
   */
  public static final class OtherSpriteCostumeNameByNameClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "OtherSpriteCostumeNameByName");
    
    public OtherSpriteCostumeNameByNameClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Attaches a prebuilt name expression to field 0.
     */
    public final void setSpriteNameGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createSpriteNameGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * OtherSpriteYByName payload, with one name-expression slot.
   */
  public static final class OtherSpriteYByNameClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "OtherSpriteYByName");
    
    public OtherSpriteYByNameClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Stores the name expression in field 0.
     */
    public final void setSpriteNameGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createSpriteNameGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * OtherSpriteHeadingByName payload, with one name-expression slot.
   */
  public static final class OtherSpriteHeadingByNameClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "OtherSpriteHeadingByName");
    
    public OtherSpriteHeadingByNameClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public final void setSpriteNameGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds the name expression in field 0.
     */
    public final HExpressionGroup createSpriteNameGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * OtherSpriteSize100ByName payload, with one name-expression slot.
   */
  public static final class OtherSpriteSize100ByNameClass {
    private final GRuntimeObject value_ = new GRuntimeObject(1, "OtherSpriteSize100ByName");
    
    public OtherSpriteSize100ByNameClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    /**
     * Attaches a prebuilt name expression to field 0.
     */
    public final void setSpriteNameGroup(HExpressionGroup value) {
      value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final HExpressionGroup createSpriteNameGroup() {
      final HExpressionGroup result =
        new HExpressionGroup(
          value_.getField(0));
      
      return result;
    }
  }
  
  /**
   * Empty payload for DistanceToMouse, the last variant. It has nothing to set after construction.
   */
  public static final class DistanceToMouseClass {
    private final GRuntimeObject value_ = new GRuntimeObject(0, "DistanceToMouse");
    
    public DistanceToMouseClass(GRuntimeValue target) {
      target.setAsRuntimeObjectNoNotify(value_, true, null);
    }
  }
}
