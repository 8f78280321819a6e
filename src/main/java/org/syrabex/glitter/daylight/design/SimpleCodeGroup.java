/*
 * Builds one statement of a block program as a tree of runtime objects. SimpleCodeGroup creates a
 * three-field object named SimpleCode and attaches it to a slot the caller supplies. Each setAs
 * method picks one of 91 statement kinds: it writes the kind's name into field 0, a distinct
 * integer code from 0 to 90 into field 1, and a fresh payload into field 2. Each nested class owns
 * one payload, with one field per operand. Its set methods attach an expression or record built
 * elsewhere, its create methods wrap the payload's own field so the caller can fill it in place,
 * and setAllAttributes stores plain int operands and returns the wrapper for chaining.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Holds only the reference to its runtime object. The chosen kind and every operand live in that
 * object's fields, not in Java fields, so a later call on this wrapper changes the stored
 * statement directly.
 */
public final class SimpleCodeGroup
{
	/**
	 * The SimpleCode object: field 0 holds the kind name, field 1 the kind code and field 2 the
	 * payload. The reference itself is final and never replaced, while field 2 gets a new payload
	 * on every setAs call.
	 */
	private final GRuntimeObject value_;

	/**
	 * The caller passes the slot this statement lives in, for example a field of an enclosing
	 * block. The constructor never reads what that slot held before and always builds a new
	 * object.
	 */
	public SimpleCodeGroup(GRuntimeValue target)
	{
		// Three fields, and every setAs method below uses exactly indices 0, 1 and 2.
		value_ = new GRuntimeObject(3,"SimpleCode");

		// Attaches the new object to the caller's slot. Every wrapper in this file passes the same
		// true and null arguments.
		target.setAsRuntimeObjectNoNotify(value_, true, null);

		// -1 marks that no kind has been chosen yet. The setAs methods overwrite it with a code
		// between 0 and 90, so a reader that finds -1 knows no setAs call has run on this object.
		value_.getField(1).setAsIntNoNotify(-1);

	}

	/**
	 * Returns the object itself so a parent can store this statement in one of its own slots. The
	 * nested classes do the same with HExpressionGroup.getBaseValueX() when attaching a prebuilt
	 * operand.
	 */
	public final GRuntimeObject getBaseValueX()
	{
		return value_;
	}

	/**
	 * Every setAs method takes the same three steps: name into field 0, code into field 1, then a
	 * new payload wrapper built on field 2. Here the code is 78 and the payload has one expression
	 * slot. A later setAs call re-tags the object and gives field 2 a new payload. A wrapper
	 * returned by an earlier call still edits the object it created, not the one now attached.
	 */
	public final IncreaseSpriteXClass setAsIncreaseSpriteXClass()
	{
		// This name always matches the type name that the payload wrapper gives its own object, so
		// field 0 and the payload in field 2 agree for every kind.
		value_.getField(0).setAsStringNoNotify("IncreaseSpriteX");
		// The codes differ across all 91 setAs methods and cover 0 through 90 with no gaps, so
		// field 1 alone identifies the kind. For example, 78 belongs only to IncreaseSpriteX.
		value_.getField(1).setAsIntNoNotify(78);

		// The tag fields are written before the payload is built. If the payload constructor
		// throws, fields 0 and 1 already name the new kind while field 2 may still hold the
		// previous payload.
		IncreaseSpriteXClass result
			= new IncreaseSpriteXClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 76. The payload has the same single amount slot as IncreaseSpriteX, so only fields 0
	 * and 1 tell the two kinds apart.
	 */
	public final IncreaseSpriteYClass setAsIncreaseSpriteYClass()
	{
		value_.getField(0).setAsStringNoNotify("IncreaseSpriteY");
		value_.getField(1).setAsIntNoNotify(76);

		IncreaseSpriteYClass result
			= new IncreaseSpriteYClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 87. The amount expression again sits at field 0 of the payload.
	 */
	public final DecreaseSpriteXClass setAsDecreaseSpriteXClass()
	{
		value_.getField(0).setAsStringNoNotify("DecreaseSpriteX");
		value_.getField(1).setAsIntNoNotify(87);

		DecreaseSpriteXClass result
			= new DecreaseSpriteXClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 83. It has the same one-expression payload layout as DecreaseSpriteX.
	 */
	public final DecreaseSpriteYClass setAsDecreaseSpriteYClass()
	{
		value_.getField(0).setAsStringNoNotify("DecreaseSpriteY");
		value_.getField(1).setAsIntNoNotify(83);

		DecreaseSpriteYClass result
			= new DecreaseSpriteYClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 47. The payload holds a plain int at field 0 rather than an expression, set through
	 * setAllAttributes on the returned wrapper.
	 */
	public final SetSceneIndexClass setAsSetSceneIndexClass()
	{
		value_.getField(0).setAsStringNoNotify("SetSceneIndex");
		value_.getField(1).setAsIntNoNotify(47);

		SetSceneIndexClass result
			= new SetSceneIndexClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 65. The payload layout is identical to SetSceneIndex (one int at field 0), so only the
	 * tag distinguishes the two kinds.
	 */
	public final SetSceneObjectUIDClass setAsSetSceneObjectUIDClass()
	{
		value_.getField(0).setAsStringNoNotify("SetSceneObjectUID");
		value_.getField(1).setAsIntNoNotify(65);

		SetSceneObjectUIDClass result
			= new SetSceneObjectUIDClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 56. The payload pairs a variable record at field 0 with a value expression at field 1.
	 */
	public final SetLocalSingleVariableClass setAsSetLocalSingleVariableClass()
	{
		value_.getField(0).setAsStringNoNotify("SetLocalSingleVariable");
		value_.getField(1).setAsIntNoNotify(56);

		SetLocalSingleVariableClass result
			= new SetLocalSingleVariableClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 82. The payload has four fields: list expression, index expression, value expression,
	 * and an int start offset at field 3.
	 */
	public final SetListElementVariableClass setAsSetListElementVariableClass()
	{
		value_.getField(0).setAsStringNoNotify("SetListElementVariable");
		value_.getField(1).setAsIntNoNotify(82);

		SetListElementVariableClass result
			= new SetListElementVariableClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 3. The payload has a single field for the list expression and no index or value slot.
	 */
	public final ListPopLastElementVariableClass setAsListPopLastElementVariableClass()
	{
		value_.getField(0).setAsStringNoNotify("ListPopLastElementVariable");
		value_.getField(1).setAsIntNoNotify(3);

		ListPopLastElementVariableClass result
			= new ListPopLastElementVariableClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 57. The payload holds the list expression at field 0 and the value to add at field 1,
	 * with no index field.
	 */
	public final ListPushElementVariableClass setAsListPushElementVariableClass()
	{
		value_.getField(0).setAsStringNoNotify("ListPushElementVariable");
		value_.getField(1).setAsIntNoNotify(57);

		ListPushElementVariableClass result
			= new ListPushElementVariableClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 27. The payload has three fields: list, index, and the int start offset at field 2. The
	 * offset sits one position earlier than in SetListElementVariable because there is no value
	 * slot.
	 */
	public final ListDeleteElementVariableClass setAsListDeleteElementVariableClass()
	{
		value_.getField(0).setAsStringNoNotify("ListDeleteElementVariable");
		value_.getField(1).setAsIntNoNotify(27);

		ListDeleteElementVariableClass result
			= new ListDeleteElementVariableClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 4. It uses the same four-field layout as SetListElementVariable, with the start offset
	 * at field 3.
	 */
	public final ListInsertElementVariableClass setAsListInsertElementVariableClass()
	{
		value_.getField(0).setAsStringNoNotify("ListInsertElementVariable");
		value_.getField(1).setAsIntNoNotify(4);

		ListInsertElementVariableClass result
			= new ListInsertElementVariableClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 39. It has the same two-field layout as SetLocalSingleVariable: record at field 0,
	 * value at field 1.
	 */
	public final SetStageSingleVariableClass setAsSetStageSingleVariableClass()
	{
		value_.getField(0).setAsStringNoNotify("SetStageSingleVariable");
		value_.getField(1).setAsIntNoNotify(39);

		SetStageSingleVariableClass result
			= new SetStageSingleVariableClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 10. The payload has three fields, and the int sprite index sits between the variable
	 * record at field 0 and the value expression at field 2.
	 */
	public final SetOtherSpriteSingleVariableClass setAsSetOtherSpriteSingleVariableClass()
	{
		value_.getField(0).setAsStringNoNotify("SetOtherSpriteSingleVariable");
		value_.getField(1).setAsIntNoNotify(10);

		SetOtherSpriteSingleVariableClass result
			= new SetOtherSpriteSingleVariableClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 30. The payload holds a record at field 0 and an amount expression at field 1.
	 */
	public final IncreaseSingleLocalVariableClass setAsIncreaseSingleLocalVariableClass()
	{
		value_.getField(0).setAsStringNoNotify("IncreaseSingleLocalVariable");
		value_.getField(1).setAsIntNoNotify(30);

		IncreaseSingleLocalVariableClass result
			= new IncreaseSingleLocalVariableClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 32. It matches IncreaseSingleLocalVariable field for field.
	 */
	public final DecreaseSingleLocalVariableClass setAsDecreaseSingleLocalVariableClass()
	{
		value_.getField(0).setAsStringNoNotify("DecreaseSingleLocalVariable");
		value_.getField(1).setAsIntNoNotify(32);

		DecreaseSingleLocalVariableClass result
			= new DecreaseSingleLocalVariableClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 88. It has the same record-plus-value payload as the local variable kinds.
	 */
	public final IncreaseSingleStageVariableClass setAsIncreaseSingleStageVariableClass()
	{
		value_.getField(0).setAsStringNoNotify("IncreaseSingleStageVariable");
		value_.getField(1).setAsIntNoNotify(88);

		IncreaseSingleStageVariableClass result
			= new IncreaseSingleStageVariableClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 48. It matches IncreaseSingleStageVariable field for field.
	 */
	public final DecreaseSingleStageVariableClass setAsDecreaseSingleStageVariableClass()
	{
		value_.getField(0).setAsStringNoNotify("DecreaseSingleStageVariable");
		value_.getField(1).setAsIntNoNotify(48);

		DecreaseSingleStageVariableClass result
			= new DecreaseSingleStageVariableClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 81. As in SetOtherSpriteSingleVariable, the sprite index int is field 1 and the amount
	 * expression is field 2.
	 */
	public final IncreaseSingleOtherSpriteVariableClass setAsIncreaseSingleOtherSpriteVariableClass()
	{
		value_.getField(0).setAsStringNoNotify("IncreaseSingleOtherSpriteVariable");
		value_.getField(1).setAsIntNoNotify(81);

		IncreaseSingleOtherSpriteVariableClass result
			= new IncreaseSingleOtherSpriteVariableClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 19. It matches IncreaseSingleOtherSpriteVariable, including the int at field 1.
	 */
	public final DecreaseSingleOtherSpriteVariableClass setAsDecreaseSingleOtherSpriteVariableClass()
	{
		value_.getField(0).setAsStringNoNotify("DecreaseSingleOtherSpriteVariable");
		value_.getField(1).setAsIntNoNotify(19);

		DecreaseSingleOtherSpriteVariableClass result
			= new DecreaseSingleOtherSpriteVariableClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 68. The payload has zero fields, so the returned wrapper offers nothing to set and
	 * fields 0 and 1 fully describe the statement.
	 */
	public final CloneMeSimpleClass setAsCloneMeSimpleClass()
	{
		value_.getField(0).setAsStringNoNotify("CloneMeSimple");
		value_.getField(1).setAsIntNoNotify(68);

		CloneMeSimpleClass result
			= new CloneMeSimpleClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 2. The payload holds one int, set through setAllAttributes.
	 */
	public final CloneOtherSimpleClass setAsCloneOtherSimpleClass()
	{
		value_.getField(0).setAsStringNoNotify("CloneOtherSimple");
		value_.getField(1).setAsIntNoNotify(2);

		CloneOtherSimpleClass result
			= new CloneOtherSimpleClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 38. The payload mixes an int at field 0 with two records: the constructor block at
	 * field 1 and the argument values at field 2.
	 */
	public final ConstructOtherClass setAsConstructOtherClass()
	{
		value_.getField(0).setAsStringNoNotify("ConstructOther");
		value_.getField(1).setAsIntNoNotify(38);

		ConstructOtherClass result
			= new ConstructOtherClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 13. The payload has zero fields.
	 */
	public final ResetTimerClass setAsResetTimerClass()
	{
		value_.getField(0).setAsStringNoNotify("ResetTimer");
		value_.getField(1).setAsIntNoNotify(13);

		ResetTimerClass result
			= new ResetTimerClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 70. The payload has one expression slot at field 0.
	 */
	public final SetSizeClass setAsSetSizeClass()
	{
		value_.getField(0).setAsStringNoNotify("SetSize");
		value_.getField(1).setAsIntNoNotify(70);

		SetSizeClass result
			= new SetSizeClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 60. The payload has one expression slot at field 0.
	 */
	public final IncreaseSizeClass setAsIncreaseSizeClass()
	{
		value_.getField(0).setAsStringNoNotify("IncreaseSize");
		value_.getField(1).setAsIntNoNotify(60);

		IncreaseSizeClass result
			= new IncreaseSizeClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 6. The payload has one expression slot, laid out like IncreaseSize.
	 */
	public final DecreaseSizeClass setAsDecreaseSizeClass()
	{
		value_.getField(0).setAsStringNoNotify("DecreaseSize");
		value_.getField(1).setAsIntNoNotify(6);

		DecreaseSizeClass result
			= new DecreaseSizeClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 41. The payload has two expression slots: X at field 0 and Y at field 1.
	 */
	public final GotoXYClass setAsGotoXYClass()
	{
		value_.getField(0).setAsStringNoNotify("GotoXY");
		value_.getField(1).setAsIntNoNotify(41);

		GotoXYClass result
			= new GotoXYClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 90, the highest code. It uses the same X and Y slot layout as GotoXY.
	 */
	public final PointToXYClass setAsPointToXYClass()
	{
		value_.getField(0).setAsStringNoNotify("PointToXY");
		value_.getField(1).setAsIntNoNotify(90);

		PointToXYClass result
			= new PointToXYClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 14. The payload has one expression slot.
	 */
	public final SetClockAngleClass setAsSetClockAngleClass()
	{
		value_.getField(0).setAsStringNoNotify("SetClockAngle");
		value_.getField(1).setAsIntNoNotify(14);

		SetClockAngleClass result
			= new SetClockAngleClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 77. The payload has one expression slot.
	 */
	public final SetXClass setAsSetXClass()
	{
		value_.getField(0).setAsStringNoNotify("SetX");
		value_.getField(1).setAsIntNoNotify(77);

		SetXClass result
			= new SetXClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 75. The payload has one expression slot.
	 */
	public final SetYClass setAsSetYClass()
	{
		value_.getField(0).setAsStringNoNotify("SetY");
		value_.getField(1).setAsIntNoNotify(75);

		SetYClass result
			= new SetYClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 84. The payload has one expression slot, reached through the Distance methods.
	 */
	public final ForwardClass setAsForwardClass()
	{
		value_.getField(0).setAsStringNoNotify("Forward");
		value_.getField(1).setAsIntNoNotify(84);

		ForwardClass result
			= new ForwardClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 12. The payload has one expression slot, reached through the Angle methods.
	 */
	public final TurnLeftClass setAsTurnLeftClass()
	{
		value_.getField(0).setAsStringNoNotify("TurnLeft");
		value_.getField(1).setAsIntNoNotify(12);

		TurnLeftClass result
			= new TurnLeftClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 28. It has the same single Angle slot as TurnLeft.
	 */
	public final TurnRightClass setAsTurnRightClass()
	{
		value_.getField(0).setAsStringNoNotify("TurnRight");
		value_.getField(1).setAsIntNoNotify(28);

		TurnRightClass result
			= new TurnRightClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 17. The payload has zero fields.
	 */
	public final NextBackdropClass setAsNextBackdropClass()
	{
		value_.getField(0).setAsStringNoNotify("NextBackdrop");
		value_.getField(1).setAsIntNoNotify(17);

		NextBackdropClass result
			= new NextBackdropClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 35. The payload has zero fields.
	 */
	public final NextCostumeClass setAsNextCostumeClass()
	{
		value_.getField(0).setAsStringNoNotify("NextCostume");
		value_.getField(1).setAsIntNoNotify(35);

		NextCostumeClass result
			= new NextCostumeClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 80. The payload holds an index expression at field 0 and an int at field 1.
	 */
	public final SetCostumeByIndexClass setAsSetCostumeByIndexClass()
	{
		value_.getField(0).setAsStringNoNotify("SetCostumeByIndex");
		value_.getField(1).setAsIntNoNotify(80);

		SetCostumeByIndexClass result
			= new SetCostumeByIndexClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 69. It has the same layout as SetCostumeByIndex, including the int at field 1.
	 */
	public final SetBackgroundByIndexClass setAsSetBackgroundByIndexClass()
	{
		value_.getField(0).setAsStringNoNotify("SetBackgroundByIndex");
		value_.getField(1).setAsIntNoNotify(69);

		SetBackgroundByIndexClass result
			= new SetBackgroundByIndexClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 86. The payload has one expression slot at field 0 and no int field, unlike the two
	 * by-index kinds.
	 */
	public final SetCostumeByNameClass setAsSetCostumeByNameClass()
	{
		value_.getField(0).setAsStringNoNotify("SetCostumeByName");
		value_.getField(1).setAsIntNoNotify(86);

		SetCostumeByNameClass result
			= new SetCostumeByNameClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 23. The payload has one expression slot and no int field.
	 */
	public final SetBackgroundByNameClass setAsSetBackgroundByNameClass()
	{
		value_.getField(0).setAsStringNoNotify("SetBackgroundByName");
		value_.getField(1).setAsIntNoNotify(23);

		SetBackgroundByNameClass result
			= new SetBackgroundByNameClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 62. The payload has zero fields.
	 */
	public final SetLeftRightRotateClass setAsSetLeftRightRotateClass()
	{
		value_.getField(0).setAsStringNoNotify("SetLeftRightRotate");
		value_.getField(1).setAsIntNoNotify(62);

		SetLeftRightRotateClass result
			= new SetLeftRightRotateClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 58. The payload has zero fields.
	 */
	public final SetNormalRotateClass setAsSetNormalRotateClass()
	{
		value_.getField(0).setAsStringNoNotify("SetNormalRotate");
		value_.getField(1).setAsIntNoNotify(58);

		SetNormalRotateClass result
			= new SetNormalRotateClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 8. The payload has zero fields.
	 */
	public final SetNoRotateClass setAsSetNoRotateClass()
	{
		value_.getField(0).setAsStringNoNotify("SetNoRotate");
		value_.getField(1).setAsIntNoNotify(8);

		SetNoRotateClass result
			= new SetNoRotateClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 9. The payload has one expression slot.
	 */
	public final SetGhostClass setAsSetGhostClass()
	{
		value_.getField(0).setAsStringNoNotify("SetGhost");
		value_.getField(1).setAsIntNoNotify(9);

		SetGhostClass result
			= new SetGhostClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 71. The payload has one expression slot.
	 */
	public final ChangeGhostClass setAsChangeGhostClass()
	{
		value_.getField(0).setAsStringNoNotify("ChangeGhost");
		value_.getField(1).setAsIntNoNotify(71);

		ChangeGhostClass result
			= new ChangeGhostClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 1. The payload has zero fields.
	 */
	public final ClearEffectsClass setAsClearEffectsClass()
	{
		value_.getField(0).setAsStringNoNotify("ClearEffects");
		value_.getField(1).setAsIntNoNotify(1);

		ClearEffectsClass result
			= new ClearEffectsClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 66. The payload holds a fixed int at field 0, not an expression.
	 */
	public final GoSceneClass setAsGoSceneClass()
	{
		value_.getField(0).setAsStringNoNotify("GoScene");
		value_.getField(1).setAsIntNoNotify(66);

		GoSceneClass result
			= new GoSceneClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 54. The payload has zero fields.
	 */
	public final ToFrontClass setAsToFrontClass()
	{
		value_.getField(0).setAsStringNoNotify("ToFront");
		value_.getField(1).setAsIntNoNotify(54);

		ToFrontClass result
			= new ToFrontClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 26. The payload has zero fields.
	 */
	public final ToBackClass setAsToBackClass()
	{
		value_.getField(0).setAsStringNoNotify("ToBack");
		value_.getField(1).setAsIntNoNotify(26);

		ToBackClass result
			= new ToBackClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 20. The payload has one expression slot, reached through the Levels methods.
	 */
	public final MoveTowardFrontClass setAsMoveTowardFrontClass()
	{
		value_.getField(0).setAsStringNoNotify("MoveTowardFront");
		value_.getField(1).setAsIntNoNotify(20);

		MoveTowardFrontClass result
			= new MoveTowardFrontClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 36. It has the same Levels slot as MoveTowardFront.
	 */
	public final MoveTowardBackClass setAsMoveTowardBackClass()
	{
		value_.getField(0).setAsStringNoNotify("MoveTowardBack");
		value_.getField(1).setAsIntNoNotify(36);

		MoveTowardBackClass result
			= new MoveTowardBackClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 61. The payload has zero fields.
	 */
	public final StampCostumeClass setAsStampCostumeClass()
	{
		value_.getField(0).setAsStringNoNotify("StampCostume");
		value_.getField(1).setAsIntNoNotify(61);

		StampCostumeClass result
			= new StampCostumeClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 51. The payload has zero fields.
	 */
	public final ClearGraphicsClass setAsClearGraphicsClass()
	{
		value_.getField(0).setAsStringNoNotify("ClearGraphics");
		value_.getField(1).setAsIntNoNotify(51);

		ClearGraphicsClass result
			= new ClearGraphicsClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 42. The payload has one expression slot, reached through the NewSize methods.
	 */
	public final SetPenSizeClass setAsSetPenSizeClass()
	{
		value_.getField(0).setAsStringNoNotify("SetPenSize");
		value_.getField(1).setAsIntNoNotify(42);

		SetPenSizeClass result
			= new SetPenSizeClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 49. The payload has one expression slot, reached through the SizeAdjust methods.
	 */
	public final ChangePenSizeClass setAsChangePenSizeClass()
	{
		value_.getField(0).setAsStringNoNotify("ChangePenSize");
		value_.getField(1).setAsIntNoNotify(49);

		ChangePenSizeClass result
			= new ChangePenSizeClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 18. This kind and the nine pen hue, hue S2, shade, brightness and saturation kinds
	 * after it all use one NewValue expression slot at field 0, for set and change alike.
	 */
	public final SetPenHueClass setAsSetPenHueClass()
	{
		value_.getField(0).setAsStringNoNotify("SetPenHue");
		value_.getField(1).setAsIntNoNotify(18);

		SetPenHueClass result
			= new SetPenHueClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 63. The payload has one NewValue slot.
	 */
	public final ChangePenHueClass setAsChangePenHueClass()
	{
		value_.getField(0).setAsStringNoNotify("ChangePenHue");
		value_.getField(1).setAsIntNoNotify(63);

		ChangePenHueClass result
			= new ChangePenHueClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 37. The payload has one NewValue slot.
	 */
	public final SetPenHueS2Class setAsSetPenHueS2Class()
	{
		value_.getField(0).setAsStringNoNotify("SetPenHueS2");
		value_.getField(1).setAsIntNoNotify(37);

		SetPenHueS2Class result
			= new SetPenHueS2Class(value_.getField(2));

		return result;
	}

	/**
	 * Code 79. The payload has one NewValue slot.
	 */
	public final ChangePenHueS2Class setAsChangePenHueS2Class()
	{
		value_.getField(0).setAsStringNoNotify("ChangePenHueS2");
		value_.getField(1).setAsIntNoNotify(79);

		ChangePenHueS2Class result
			= new ChangePenHueS2Class(value_.getField(2));

		return result;
	}

	/**
	 * Code 40. The payload has one NewValue slot.
	 */
	public final SetPenShadeClass setAsSetPenShadeClass()
	{
		value_.getField(0).setAsStringNoNotify("SetPenShade");
		value_.getField(1).setAsIntNoNotify(40);

		SetPenShadeClass result
			= new SetPenShadeClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 16. The payload has one NewValue slot.
	 */
	public final ChangePenShadeClass setAsChangePenShadeClass()
	{
		value_.getField(0).setAsStringNoNotify("ChangePenShade");
		value_.getField(1).setAsIntNoNotify(16);

		ChangePenShadeClass result
			= new ChangePenShadeClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 31. The payload has one NewValue slot.
	 */
	public final SetPenBrightnessClass setAsSetPenBrightnessClass()
	{
		value_.getField(0).setAsStringNoNotify("SetPenBrightness");
		value_.getField(1).setAsIntNoNotify(31);

		SetPenBrightnessClass result
			= new SetPenBrightnessClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 33. The payload has one NewValue slot.
	 */
	public final ChangePenBrightnessClass setAsChangePenBrightnessClass()
	{
		value_.getField(0).setAsStringNoNotify("ChangePenBrightness");
		value_.getField(1).setAsIntNoNotify(33);

		ChangePenBrightnessClass result
			= new ChangePenBrightnessClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 15. The payload has one NewValue slot.
	 */
	public final SetPenSaturationClass setAsSetPenSaturationClass()
	{
		value_.getField(0).setAsStringNoNotify("SetPenSaturation");
		value_.getField(1).setAsIntNoNotify(15);

		SetPenSaturationClass result
			= new SetPenSaturationClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 55. The payload has one NewValue slot.
	 */
	public final ChangePenSaturationClass setAsChangePenSaturationClass()
	{
		value_.getField(0).setAsStringNoNotify("ChangePenSaturation");
		value_.getField(1).setAsIntNoNotify(55);

		ChangePenSaturationClass result
			= new ChangePenSaturationClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 73. The payload has one slot, reached through the NewAlpha methods.
	 */
	public final SetPenTransparencyClass setAsSetPenTransparencyClass()
	{
		value_.getField(0).setAsStringNoNotify("SetPenTransparency");
		value_.getField(1).setAsIntNoNotify(73);

		SetPenTransparencyClass result
			= new SetPenTransparencyClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 21. The payload has one slot, reached through the AlphaAdjust methods.
	 */
	public final ChangePenTransparencyClass setAsChangePenTransparencyClass()
	{
		value_.getField(0).setAsStringNoNotify("ChangePenTransparency");
		value_.getField(1).setAsIntNoNotify(21);

		ChangePenTransparencyClass result
			= new ChangePenTransparencyClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 52. The payload has one slot, reached through the NewColour methods.
	 */
	public final SetPenColourClass setAsSetPenColourClass()
	{
		value_.getField(0).setAsStringNoNotify("SetPenColour");
		value_.getField(1).setAsIntNoNotify(52);

		SetPenColourClass result
			= new SetPenColourClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 64. The payload holds one int at field 0 and no expression.
	 */
	public final PlaySoundIndexClass setAsPlaySoundIndexClass()
	{
		value_.getField(0).setAsStringNoNotify("PlaySoundIndex");
		value_.getField(1).setAsIntNoNotify(64);

		PlaySoundIndexClass result
			= new PlaySoundIndexClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 72. The payload has zero fields.
	 */
	public final SetPenDownClass setAsSetPenDownClass()
	{
		value_.getField(0).setAsStringNoNotify("SetPenDown");
		value_.getField(1).setAsIntNoNotify(72);

		SetPenDownClass result
			= new SetPenDownClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 25. The payload has zero fields.
	 */
	public final SetPenUpClass setAsSetPenUpClass()
	{
		value_.getField(0).setAsStringNoNotify("SetPenUp");
		value_.getField(1).setAsIntNoNotify(25);

		SetPenUpClass result
			= new SetPenUpClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 53. The payload has zero fields.
	 */
	public final CheckEdgeBounceClass setAsCheckEdgeBounceClass()
	{
		value_.getField(0).setAsStringNoNotify("CheckEdgeBounce");
		value_.getField(1).setAsIntNoNotify(53);

		CheckEdgeBounceClass result
			= new CheckEdgeBounceClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 89. The payload has zero fields.
	 */
	public final GoToRandomClass setAsGoToRandomClass()
	{
		value_.getField(0).setAsStringNoNotify("GoToRandom");
		value_.getField(1).setAsIntNoNotify(89);

		GoToRandomClass result
			= new GoToRandomClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 24. The payload has zero fields.
	 */
	public final PointToRandomClass setAsPointToRandomClass()
	{
		value_.getField(0).setAsStringNoNotify("PointToRandom");
		value_.getField(1).setAsIntNoNotify(24);

		PointToRandomClass result
			= new PointToRandomClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 85. The payload has zero fields.
	 */
	public final PointToMouseClass setAsPointToMouseClass()
	{
		value_.getField(0).setAsStringNoNotify("PointToMouse");
		value_.getField(1).setAsIntNoNotify(85);

		PointToMouseClass result
			= new PointToMouseClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 46. The payload holds one int sprite index at field 0.
	 */
	public final GoToOtherSpriteClass setAsGoToOtherSpriteClass()
	{
		value_.getField(0).setAsStringNoNotify("GoToOtherSprite");
		value_.getField(1).setAsIntNoNotify(46);

		GoToOtherSpriteClass result
			= new GoToOtherSpriteClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 7. It has the same single int at field 0 as GoToOtherSprite.
	 */
	public final PointToOtherSpriteClass setAsPointToOtherSpriteClass()
	{
		value_.getField(0).setAsStringNoNotify("PointToOtherSprite");
		value_.getField(1).setAsIntNoNotify(7);

		PointToOtherSpriteClass result
			= new PointToOtherSpriteClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 74. The payload has zero fields.
	 */
	public final DeleteThisCloneSimpleClass setAsDeleteThisCloneSimpleClass()
	{
		value_.getField(0).setAsStringNoNotify("DeleteThisCloneSimple");
		value_.getField(1).setAsIntNoNotify(74);

		DeleteThisCloneSimpleClass result
			= new DeleteThisCloneSimpleClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 43. The payload has zero fields.
	 */
	public final GoToMouseClass setAsGoToMouseClass()
	{
		value_.getField(0).setAsStringNoNotify("GoToMouse");
		value_.getField(1).setAsIntNoNotify(43);

		GoToMouseClass result
			= new GoToMouseClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 0, the lowest code. The payload has zero fields. Because 0 is a valid code, a reader
	 * must test field 1 against -1, not 0, to detect a group where no setAs call has run.
	 */
	public final ShowSpriteClass setAsShowSpriteClass()
	{
		value_.getField(0).setAsStringNoNotify("ShowSprite");
		value_.getField(1).setAsIntNoNotify(0);

		ShowSpriteClass result
			= new ShowSpriteClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 44. The payload has zero fields.
	 */
	public final HideSpriteClass setAsHideSpriteClass()
	{
		value_.getField(0).setAsStringNoNotify("HideSprite");
		value_.getField(1).setAsIntNoNotify(44);

		HideSpriteClass result
			= new HideSpriteClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 59. The payload has zero fields.
	 */
	public final StopOtherScriptsClass setAsStopOtherScriptsClass()
	{
		value_.getField(0).setAsStringNoNotify("StopOtherScripts");
		value_.getField(1).setAsIntNoNotify(59);

		StopOtherScriptsClass result
			= new StopOtherScriptsClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 11. The payload has one expression slot.
	 */
	public final PrintClass setAsPrintClass()
	{
		value_.getField(0).setAsStringNoNotify("Print");
		value_.getField(1).setAsIntNoNotify(11);

		PrintClass result
			= new PrintClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 45. The payload holds a condition expression at field 0 and a statement list record at
	 * field 1.
	 */
	public final IfSimpleClass setAsIfSimpleClass()
	{
		value_.getField(0).setAsStringNoNotify("IfSimple");
		value_.getField(1).setAsIntNoNotify(45);

		IfSimpleClass result
			= new IfSimpleClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 5. The payload holds one int at field 0.
	 */
	public final RequestBroadcastClass setAsRequestBroadcastClass()
	{
		value_.getField(0).setAsStringNoNotify("RequestBroadcast");
		value_.getField(1).setAsIntNoNotify(5);

		RequestBroadcastClass result
			= new RequestBroadcastClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 34. The payload holds one int at field 0.
	 */
	public final RequestBroadcastSceneStartClass setAsRequestBroadcastSceneStartClass()
	{
		value_.getField(0).setAsStringNoNotify("RequestBroadcastSceneStart");
		value_.getField(1).setAsIntNoNotify(34);

		RequestBroadcastSceneStartClass result
			= new RequestBroadcastSceneStartClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 50. The payload holds one int at field 0.
	 */
	public final RequestBroadcastSceneInitiateClass setAsRequestBroadcastSceneInitiateClass()
	{
		value_.getField(0).setAsStringNoNotify("RequestBroadcastSceneInitiate");
		value_.getField(1).setAsIntNoNotify(50);

		RequestBroadcastSceneInitiateClass result
			= new RequestBroadcastSceneInitiateClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 22. The payload holds a count expression at field 0 and a statement list record at
	 * field 1.
	 */
	public final RepeatCountSimpleClass setAsRepeatCountSimpleClass()
	{
		value_.getField(0).setAsStringNoNotify("RepeatCountSimple");
		value_.getField(1).setAsIntNoNotify(22);

		RepeatCountSimpleClass result
			= new RepeatCountSimpleClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 29. The payload holds a condition expression at field 0 and a statement list record at
	 * field 1.
	 */
	public final WhileSimpleClass setAsWhileSimpleClass()
	{
		value_.getField(0).setAsStringNoNotify("WhileSimple");
		value_.getField(1).setAsIntNoNotify(29);

		WhileSimpleClass result
			= new WhileSimpleClass(value_.getField(2));

		return result;
	}

	/**
	 * Code 67. The payload holds a condition at field 0, the true branch at field 1 and the false
	 * branch at field 2.
	 */
	public final IfElseSimpleClass setAsIfElseSimpleClass()
	{
		value_.getField(0).setAsStringNoNotify("IfElseSimple");
		value_.getField(1).setAsIntNoNotify(67);

		IfElseSimpleClass result
			= new IfElseSimpleClass(value_.getField(2));

		return result;
	}

	/**
	 * Every payload wrapper has the same shape: the constructor builds an object with a fixed
	 * field count and type name and attaches it to the slot passed in. The setAs methods pass
	 * field 2 of the SimpleCode object as that slot. The wrapper keeps no other state.
	 */
	public final static class IncreaseSpriteXClass
	{
		/**
		 * The payload object. Its single field holds the amount expression.
		 */
		private final GRuntimeObject value_;

		/**
		 * Public, so a payload can also be built on a slot other than field 2 of a SimpleCode
		 * object. Built that way, it sets no kind name or code anywhere.
		 */
		public IncreaseSpriteXClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"IncreaseSpriteX");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * Attaches an expression built elsewhere by storing that group's base object in field 0. A
		 * null argument throws NullPointerException at getBaseValueX before anything is written.
		 */
		public final void setAmountGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		/**
		 * Builds in place: passes the value from getField(0) to a new HExpressionGroup instead of
		 * taking a prebuilt one. Each call makes another HExpressionGroup on the same slot.
		 */
		public final HExpressionGroup createAmountGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * The same one-slot layout as IncreaseSpriteXClass under its own type name.
	 */
	public final static class IncreaseSpriteYClass
	{
		private final GRuntimeObject value_;

		public IncreaseSpriteYClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"IncreaseSpriteY");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setAmountGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createAmountGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * The same one-slot layout, with the amount at field 0.
	 */
	public final static class DecreaseSpriteXClass
	{
		private final GRuntimeObject value_;

		public DecreaseSpriteXClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"DecreaseSpriteX");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setAmountGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createAmountGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * The same one-slot layout, with the amount at field 0.
	 */
	public final static class DecreaseSpriteYClass
	{
		private final GRuntimeObject value_;

		public DecreaseSpriteYClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"DecreaseSpriteY");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setAmountGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createAmountGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A one-field payload whose field is an int, not an object.
	 */
	public final static class SetSceneIndexClass
	{
		private final GRuntimeObject value_;

		public SetSceneIndexClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"SetSceneIndex");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * Writes the int straight into field 0 and returns this, so the call chains onto the setAs
		 * call. For example, setAsSetSceneIndexClass().setAllAttributes(2) leaves 2 in the
		 * payload's field 0. No range check is made, so negative values are stored as given.
		 */
		public final SetSceneIndexClass setAllAttributes(
			int indexValue)
		{
			value_.getField(0).setAsIntNoNotify(indexValue);

			return this;
		}

	}

	public final static class SetSceneObjectUIDClass
	{
		private final GRuntimeObject value_;

		public SetSceneObjectUIDClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"SetSceneObjectUID");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * Stores indexValue unchecked at field 0, exactly as SetSceneIndexClass does.
		 */
		public final SetSceneObjectUIDClass setAllAttributes(
			int indexValue)
		{
			value_.getField(0).setAsIntNoNotify(indexValue);

			return this;
		}

	}

	/**
	 * A two-field payload: variable record at field 0, value expression at field 1.
	 */
	public final static class SetLocalSingleVariableClass
	{
		private final GRuntimeObject value_;

		public SetLocalSingleVariableClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(2,"SetLocalSingleVariable");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * Stores the record's base object at field 0. The record and the value live in separate
		 * fields, so the order of the two setter calls does not matter.
		 */
		public final void setVariableRecord(
			SingleVariableRecord value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		/**
		 * Records are built in two steps, unlike expression groups: a no-argument constructor,
		 * then setup with field 0. Only then is the record returned, so a caller never receives a
		 * record before setup has tied it to this slot.
		 */
		public final SingleVariableRecord createVariableRecord()
		{
			SingleVariableRecord result
				= new SingleVariableRecord();

			result.setup(value_.getField(0));

			return result;
		}

		/**
		 * The value goes in field 1, after the record.
		 */
		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(1));

			return result;
		}

	}

	/**
	 * A four-field payload: list at field 0, index at field 1, value at field 2, int offset at
	 * field 3.
	 */
	public final static class SetListElementVariableClass
	{
		private final GRuntimeObject value_;

		public SetListElementVariableClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(4,"SetListElementVariable");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * Writes only field 3 and leaves the three expression slots untouched. For example,
		 * setAllAttributes(1) stores 1 at field 3 whether or not the expressions are set yet.
		 */
		public final SetListElementVariableClass setAllAttributes(
			int arrayStartValue)
		{
			value_.getField(3).setAsIntNoNotify(arrayStartValue);

			return this;
		}

		public final void setArrayRefGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createArrayRefGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

		/**
		 * The index expression sits at field 1, between the list at field 0 and the value at field
		 * 2.
		 */
		public final void setIndexGroup(
			HExpressionGroup value)
		{
			value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createIndexGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(1));

			return result;
		}

		/**
		 * The value expression sits at field 2, the last object slot before the int offset.
		 */
		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(2));

			return result;
		}

	}

	/**
	 * A one-field payload: just the list expression at field 0.
	 */
	public final static class ListPopLastElementVariableClass
	{
		private final GRuntimeObject value_;

		public ListPopLastElementVariableClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"ListPopLastElementVariable");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setArrayRefGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createArrayRefGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A two-field payload: list at field 0, value at field 1.
	 */
	public final static class ListPushElementVariableClass
	{
		private final GRuntimeObject value_;

		public ListPushElementVariableClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(2,"ListPushElementVariable");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setArrayRefGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createArrayRefGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

		/**
		 * The value sits at field 1, since this payload has no index slot.
		 */
		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(1));

			return result;
		}

	}

	/**
	 * A three-field payload: list at field 0, index at field 1, int offset at field 2.
	 */
	public final static class ListDeleteElementVariableClass
	{
		private final GRuntimeObject value_;

		public ListDeleteElementVariableClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(3,"ListDeleteElementVariable");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * Writes field 2, not field 3. This payload has only three fields because it carries no
		 * value expression, so copying the offset index from SetListElementVariableClass would
		 * overrun it.
		 */
		public final ListDeleteElementVariableClass setAllAttributes(
			int arrayStartValue)
		{
			value_.getField(2).setAsIntNoNotify(arrayStartValue);

			return this;
		}

		public final void setArrayRefGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createArrayRefGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

		public final void setIndexGroup(
			HExpressionGroup value)
		{
			value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createIndexGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(1));

			return result;
		}

	}

	/**
	 * A four-field layout matching SetListElementVariableClass: list, index, value, then the
	 * offset.
	 */
	public final static class ListInsertElementVariableClass
	{
		private final GRuntimeObject value_;

		public ListInsertElementVariableClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(4,"ListInsertElementVariable");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * Writes field 3, the same position as in SetListElementVariableClass.
		 */
		public final ListInsertElementVariableClass setAllAttributes(
			int arrayStartValue)
		{
			value_.getField(3).setAsIntNoNotify(arrayStartValue);

			return this;
		}

		public final void setArrayRefGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createArrayRefGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

		public final void setIndexGroup(
			HExpressionGroup value)
		{
			value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createIndexGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(1));

			return result;
		}

		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(2));

			return result;
		}

	}

	/**
	 * The same record-then-value layout as SetLocalSingleVariableClass.
	 */
	public final static class SetStageSingleVariableClass
	{
		private final GRuntimeObject value_;

		public SetStageSingleVariableClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(2,"SetStageSingleVariable");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setVariableRecord(
			SingleVariableRecord value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		/**
		 * Two-step record construction: the record is set up on field 0 before it is returned.
		 */
		public final SingleVariableRecord createVariableRecord()
		{
			SingleVariableRecord result
				= new SingleVariableRecord();

			result.setup(value_.getField(0));

			return result;
		}

		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(1));

			return result;
		}

	}

	/**
	 * A three-field payload: record at field 0, int sprite index at field 1, value at field 2.
	 */
	public final static class SetOtherSpriteSingleVariableClass
	{
		private final GRuntimeObject value_;

		public SetOtherSpriteSingleVariableClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(3,"SetOtherSpriteSingleVariable");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * The sprite index goes to field 1, the middle field, not after the object slots. A reader
		 * that expects ints last will misread this layout.
		 */
		public final SetOtherSpriteSingleVariableClass setAllAttributes(
			int spriteIndexValue)
		{
			value_.getField(1).setAsIntNoNotify(spriteIndexValue);

			return this;
		}

		public final void setVariableRecord(
			SingleVariableRecord value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final SingleVariableRecord createVariableRecord()
		{
			SingleVariableRecord result
				= new SingleVariableRecord();

			result.setup(value_.getField(0));

			return result;
		}

		/**
		 * The value sits at field 2 here, one later than in the local and stage variable payloads,
		 * because field 1 holds the int.
		 */
		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(2));

			return result;
		}

	}

	/**
	 * The same record-then-amount layout as SetLocalSingleVariableClass.
	 */
	public final static class IncreaseSingleLocalVariableClass
	{
		private final GRuntimeObject value_;

		public IncreaseSingleLocalVariableClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(2,"IncreaseSingleLocalVariable");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setVariableRecord(
			SingleVariableRecord value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		/**
		 * Two-step record construction on field 0.
		 */
		public final SingleVariableRecord createVariableRecord()
		{
			SingleVariableRecord result
				= new SingleVariableRecord();

			result.setup(value_.getField(0));

			return result;
		}

		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(1));

			return result;
		}

	}

	/**
	 * The same record-then-amount layout, fields 0 and 1.
	 */
	public final static class DecreaseSingleLocalVariableClass
	{
		private final GRuntimeObject value_;

		public DecreaseSingleLocalVariableClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(2,"DecreaseSingleLocalVariable");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setVariableRecord(
			SingleVariableRecord value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final SingleVariableRecord createVariableRecord()
		{
			SingleVariableRecord result
				= new SingleVariableRecord();

			result.setup(value_.getField(0));

			return result;
		}

		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(1));

			return result;
		}

	}

	/**
	 * The same two-field record and amount layout.
	 */
	public final static class IncreaseSingleStageVariableClass
	{
		private final GRuntimeObject value_;

		public IncreaseSingleStageVariableClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(2,"IncreaseSingleStageVariable");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setVariableRecord(
			SingleVariableRecord value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final SingleVariableRecord createVariableRecord()
		{
			SingleVariableRecord result
				= new SingleVariableRecord();

			result.setup(value_.getField(0));

			return result;
		}

		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(1));

			return result;
		}

	}

	/**
	 * The same two-field record and amount layout.
	 */
	public final static class DecreaseSingleStageVariableClass
	{
		private final GRuntimeObject value_;

		public DecreaseSingleStageVariableClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(2,"DecreaseSingleStageVariable");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setVariableRecord(
			SingleVariableRecord value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final SingleVariableRecord createVariableRecord()
		{
			SingleVariableRecord result
				= new SingleVariableRecord();

			result.setup(value_.getField(0));

			return result;
		}

		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(1));

			return result;
		}

	}

	/**
	 * The same three-field layout as SetOtherSpriteSingleVariableClass.
	 */
	public final static class IncreaseSingleOtherSpriteVariableClass
	{
		private final GRuntimeObject value_;

		public IncreaseSingleOtherSpriteVariableClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(3,"IncreaseSingleOtherSpriteVariable");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * The int goes to field 1, between the record and the amount expression.
		 */
		public final IncreaseSingleOtherSpriteVariableClass setAllAttributes(
			int spriteIndexValue)
		{
			value_.getField(1).setAsIntNoNotify(spriteIndexValue);

			return this;
		}

		public final void setVariableRecord(
			SingleVariableRecord value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final SingleVariableRecord createVariableRecord()
		{
			SingleVariableRecord result
				= new SingleVariableRecord();

			result.setup(value_.getField(0));

			return result;
		}

		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(2));

			return result;
		}

	}

	/**
	 * The same three-field layout as IncreaseSingleOtherSpriteVariableClass.
	 */
	public final static class DecreaseSingleOtherSpriteVariableClass
	{
		private final GRuntimeObject value_;

		public DecreaseSingleOtherSpriteVariableClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(3,"DecreaseSingleOtherSpriteVariable");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * The int goes to field 1, between the record and the amount expression.
		 */
		public final DecreaseSingleOtherSpriteVariableClass setAllAttributes(
			int spriteIndexValue)
		{
			value_.getField(1).setAsIntNoNotify(spriteIndexValue);

			return this;
		}

		public final void setVariableRecord(
			SingleVariableRecord value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final SingleVariableRecord createVariableRecord()
		{
			SingleVariableRecord result
				= new SingleVariableRecord();

			result.setup(value_.getField(0));

			return result;
		}

		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(2));

			return result;
		}

	}

	/**
	 * A zero-field payload. The object carries only its type name, and the class has no members
	 * besides its constructor.
	 */
	public final static class CloneMeSimpleClass
	{
		private final GRuntimeObject value_;

		public CloneMeSimpleClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"CloneMeSimple");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	/**
	 * A one-field payload holding an int.
	 */
	public final static class CloneOtherSimpleClass
	{
		private final GRuntimeObject value_;

		public CloneOtherSimpleClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"CloneOtherSimple");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * Stores the sprite index at field 0 and returns this for chaining.
		 */
		public final CloneOtherSimpleClass setAllAttributes(
			int spriteIndexValue)
		{
			value_.getField(0).setAsIntNoNotify(spriteIndexValue);

			return this;
		}

	}

	/**
	 * A three-field payload: int at field 0, constructor block record at field 1, argument values
	 * record at field 2.
	 */
	public final static class ConstructOtherClass
	{
		private final GRuntimeObject value_;

		public ConstructOtherClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(3,"ConstructOther");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * The int comes first here, at field 0, ahead of both records.
		 */
		public final ConstructOtherClass setAllAttributes(
			int spriteIndexValue)
		{
			value_.getField(0).setAsIntNoNotify(spriteIndexValue);

			return this;
		}

		public final void setConstructorRecord(
			ConstructorBlockRecord value)
		{
			value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		/**
		 * Two-step construction: a new ConstructorBlockRecord is set up on field 1 before it is
		 * returned.
		 */
		public final ConstructorBlockRecord createConstructorRecord()
		{
			ConstructorBlockRecord result
				= new ConstructorBlockRecord();

			result.setup(value_.getField(1));

			return result;
		}

		public final void setArgumentsRecord(
			ArgumentValuesRecord value)
		{
			value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		/**
		 * Two-step construction on field 2 with an ArgumentValuesRecord.
		 */
		public final ArgumentValuesRecord createArgumentsRecord()
		{
			ArgumentValuesRecord result
				= new ArgumentValuesRecord();

			result.setup(value_.getField(2));

			return result;
		}

	}

	/**
	 * A zero-field payload with no members besides its constructor.
	 */
	public final static class ResetTimerClass
	{
		private final GRuntimeObject value_;

		public ResetTimerClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"ResetTimer");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	/**
	 * A one-expression payload at field 0.
	 */
	public final static class SetSizeClass
	{
		private final GRuntimeObject value_;

		public SetSizeClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"SetSize");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class IncreaseSizeClass
	{
		private final GRuntimeObject value_;

		public IncreaseSizeClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"IncreaseSize");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class DecreaseSizeClass
	{
		private final GRuntimeObject value_;

		public DecreaseSizeClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"DecreaseSize");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A two-expression payload: X at field 0, Y at field 1. Each coordinate can be attached or
	 * built in place independently.
	 */
	public final static class GotoXYClass
	{
		private final GRuntimeObject value_;

		public GotoXYClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(2,"GotoXY");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setXValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createXValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

		/**
		 * Y is at field 1. Attaching it never touches the X slot at field 0.
		 */
		public final void setYValueGroup(
			HExpressionGroup value)
		{
			value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createYValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(1));

			return result;
		}

	}

	/**
	 * The same X and Y field layout as GotoXYClass.
	 */
	public final static class PointToXYClass
	{
		private final GRuntimeObject value_;

		public PointToXYClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(2,"PointToXY");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setXValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createXValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

		public final void setYValueGroup(
			HExpressionGroup value)
		{
			value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createYValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(1));

			return result;
		}

	}

	/**
	 * A one-expression payload at field 0.
	 */
	public final static class SetClockAngleClass
	{
		private final GRuntimeObject value_;

		public SetClockAngleClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"SetClockAngle");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class SetXClass
	{
		private final GRuntimeObject value_;

		public SetXClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"SetX");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class SetYClass
	{
		private final GRuntimeObject value_;

		public SetYClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"SetY");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A one-expression payload, with the distance at field 0.
	 */
	public final static class ForwardClass
	{
		private final GRuntimeObject value_;

		public ForwardClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"Forward");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setDistanceGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createDistanceGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A one-expression payload, with the angle at field 0.
	 */
	public final static class TurnLeftClass
	{
		private final GRuntimeObject value_;

		public TurnLeftClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"TurnLeft");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setAngleGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createAngleGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class TurnRightClass
	{
		private final GRuntimeObject value_;

		public TurnRightClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"TurnRight");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setAngleGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createAngleGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A zero-field payload.
	 */
	public final static class NextBackdropClass
	{
		private final GRuntimeObject value_;

		public NextBackdropClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"NextBackdrop");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	public final static class NextCostumeClass
	{
		private final GRuntimeObject value_;

		public NextCostumeClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"NextCostume");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	/**
	 * A two-field payload: index expression at field 0, int at field 1.
	 */
	public final static class SetCostumeByIndexClass
	{
		private final GRuntimeObject value_;

		public SetCostumeByIndexClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(2,"SetCostumeByIndex");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * Stores the int at field 1 and keeps the expression at field 0. For example,
		 * setAllAttributes(1) puts 1 in field 1 without changing any attached index expression.
		 */
		public final SetCostumeByIndexClass setAllAttributes(
			int startCostumeIndexValue)
		{
			value_.getField(1).setAsIntNoNotify(startCostumeIndexValue);

			return this;
		}

		public final void setIndexGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createIndexGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class SetBackgroundByIndexClass
	{
		private final GRuntimeObject value_;

		public SetBackgroundByIndexClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(2,"SetBackgroundByIndex");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * Uses the parameter name startCostumeIndexValue but writes this payload's own field 1.
		 */
		public final SetBackgroundByIndexClass setAllAttributes(
			int startCostumeIndexValue)
		{
			value_.getField(1).setAsIntNoNotify(startCostumeIndexValue);

			return this;
		}

		public final void setIndexGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createIndexGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A one-expression payload at field 0, with no int field.
	 */
	public final static class SetCostumeByNameClass
	{
		private final GRuntimeObject value_;

		public SetCostumeByNameClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"SetCostumeByName");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setIndexGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createIndexGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A one-expression payload at field 0, with no int field.
	 */
	public final static class SetBackgroundByNameClass
	{
		private final GRuntimeObject value_;

		public SetBackgroundByNameClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"SetBackgroundByName");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setIndexGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createIndexGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A zero-field payload.
	 */
	public final static class SetLeftRightRotateClass
	{
		private final GRuntimeObject value_;

		public SetLeftRightRotateClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"SetLeftRightRotate");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	public final static class SetNormalRotateClass
	{
		private final GRuntimeObject value_;

		public SetNormalRotateClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"SetNormalRotate");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	public final static class SetNoRotateClass
	{
		private final GRuntimeObject value_;

		public SetNoRotateClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"SetNoRotate");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	/**
	 * A one-expression payload at field 0.
	 */
	public final static class SetGhostClass
	{
		private final GRuntimeObject value_;

		public SetGhostClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"SetGhost");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class ChangeGhostClass
	{
		private final GRuntimeObject value_;

		public ChangeGhostClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"ChangeGhost");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A zero-field payload.
	 */
	public final static class ClearEffectsClass
	{
		private final GRuntimeObject value_;

		public ClearEffectsClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"ClearEffects");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	/**
	 * A one-field payload holding a plain int.
	 */
	public final static class GoSceneClass
	{
		private final GRuntimeObject value_;

		public GoSceneClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"GoScene");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * Stores the scene index at field 0 and returns this for chaining. The value is not
		 * validated.
		 */
		public final GoSceneClass setAllAttributes(
			int sceneIndexValue)
		{
			value_.getField(0).setAsIntNoNotify(sceneIndexValue);

			return this;
		}

	}

	public final static class ToFrontClass
	{
		private final GRuntimeObject value_;

		public ToFrontClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"ToFront");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	public final static class ToBackClass
	{
		private final GRuntimeObject value_;

		public ToBackClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"ToBack");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	/**
	 * A one-expression payload, with the level count at field 0.
	 */
	public final static class MoveTowardFrontClass
	{
		private final GRuntimeObject value_;

		public MoveTowardFrontClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"MoveTowardFront");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setLevelsGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createLevelsGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class MoveTowardBackClass
	{
		private final GRuntimeObject value_;

		public MoveTowardBackClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"MoveTowardBack");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setLevelsGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createLevelsGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A zero-field payload.
	 */
	public final static class StampCostumeClass
	{
		private final GRuntimeObject value_;

		public StampCostumeClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"StampCostume");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	public final static class ClearGraphicsClass
	{
		private final GRuntimeObject value_;

		public ClearGraphicsClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"ClearGraphics");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	/**
	 * A one-expression payload at field 0.
	 */
	public final static class SetPenSizeClass
	{
		private final GRuntimeObject value_;

		public SetPenSizeClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"SetPenSize");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setNewSizeGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createNewSizeGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class ChangePenSizeClass
	{
		private final GRuntimeObject value_;

		public ChangePenSizeClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"ChangePenSize");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setSizeAdjustGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createSizeAdjustGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A one-expression payload at field 0. The other pen colour payloads below reuse this exact
	 * NewValue method pair.
	 */
	public final static class SetPenHueClass
	{
		private final GRuntimeObject value_;

		public SetPenHueClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"SetPenHue");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setNewValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createNewValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class ChangePenHueClass
	{
		private final GRuntimeObject value_;

		public ChangePenHueClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"ChangePenHue");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setNewValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createNewValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class SetPenHueS2Class
	{
		private final GRuntimeObject value_;

		public SetPenHueS2Class(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"SetPenHueS2");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setNewValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createNewValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class ChangePenHueS2Class
	{
		private final GRuntimeObject value_;

		public ChangePenHueS2Class(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"ChangePenHueS2");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setNewValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createNewValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class SetPenShadeClass
	{
		private final GRuntimeObject value_;

		public SetPenShadeClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"SetPenShade");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setNewValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createNewValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class ChangePenShadeClass
	{
		private final GRuntimeObject value_;

		public ChangePenShadeClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"ChangePenShade");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setNewValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createNewValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class SetPenBrightnessClass
	{
		private final GRuntimeObject value_;

		public SetPenBrightnessClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"SetPenBrightness");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setNewValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createNewValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class ChangePenBrightnessClass
	{
		private final GRuntimeObject value_;

		public ChangePenBrightnessClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"ChangePenBrightness");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setNewValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createNewValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class SetPenSaturationClass
	{
		private final GRuntimeObject value_;

		public SetPenSaturationClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"SetPenSaturation");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setNewValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createNewValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	public final static class ChangePenSaturationClass
	{
		private final GRuntimeObject value_;

		public ChangePenSaturationClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"ChangePenSaturation");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setNewValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createNewValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A one-expression payload at field 0 under the NewAlpha name.
	 */
	public final static class SetPenTransparencyClass
	{
		private final GRuntimeObject value_;

		public SetPenTransparencyClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"SetPenTransparency");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setNewAlphaGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createNewAlphaGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A one-expression payload at field 0 under the AlphaAdjust name.
	 */
	public final static class ChangePenTransparencyClass
	{
		private final GRuntimeObject value_;

		public ChangePenTransparencyClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"ChangePenTransparency");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setAlphaAdjustGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createAlphaAdjustGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A one-expression payload at field 0 under the NewColour name.
	 */
	public final static class SetPenColourClass
	{
		private final GRuntimeObject value_;

		public SetPenColourClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"SetPenColour");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setNewColourGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createNewColourGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A one-field payload holding a plain int.
	 */
	public final static class PlaySoundIndexClass
	{
		private final GRuntimeObject value_;

		public PlaySoundIndexClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"PlaySoundIndex");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * Stores the index at field 0 and returns this for chaining.
		 */
		public final PlaySoundIndexClass setAllAttributes(
			int indexValue)
		{
			value_.getField(0).setAsIntNoNotify(indexValue);

			return this;
		}

	}

	public final static class SetPenDownClass
	{
		private final GRuntimeObject value_;

		public SetPenDownClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"SetPenDown");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	public final static class SetPenUpClass
	{
		private final GRuntimeObject value_;

		public SetPenUpClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"SetPenUp");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	public final static class CheckEdgeBounceClass
	{
		private final GRuntimeObject value_;

		public CheckEdgeBounceClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"CheckEdgeBounce");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	public final static class GoToRandomClass
	{
		private final GRuntimeObject value_;

		public GoToRandomClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"GoToRandom");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	public final static class PointToRandomClass
	{
		private final GRuntimeObject value_;

		public PointToRandomClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"PointToRandom");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	public final static class PointToMouseClass
	{
		private final GRuntimeObject value_;

		public PointToMouseClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"PointToMouse");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	public final static class GoToOtherSpriteClass
	{
		private final GRuntimeObject value_;

		public GoToOtherSpriteClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"GoToOtherSprite");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * Stores the sprite index at field 0 and returns this.
		 */
		public final GoToOtherSpriteClass setAllAttributes(
			int spriteIndexValue)
		{
			value_.getField(0).setAsIntNoNotify(spriteIndexValue);

			return this;
		}

	}

	public final static class PointToOtherSpriteClass
	{
		private final GRuntimeObject value_;

		public PointToOtherSpriteClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"PointToOtherSprite");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * Stores the sprite index at field 0 and returns this.
		 */
		public final PointToOtherSpriteClass setAllAttributes(
			int spriteIndexValue)
		{
			value_.getField(0).setAsIntNoNotify(spriteIndexValue);

			return this;
		}

	}

	public final static class DeleteThisCloneSimpleClass
	{
		private final GRuntimeObject value_;

		public DeleteThisCloneSimpleClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"DeleteThisCloneSimple");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	public final static class GoToMouseClass
	{
		private final GRuntimeObject value_;

		public GoToMouseClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"GoToMouse");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	public final static class ShowSpriteClass
	{
		private final GRuntimeObject value_;

		public ShowSpriteClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"ShowSprite");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	public final static class HideSpriteClass
	{
		private final GRuntimeObject value_;

		public HideSpriteClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"HideSprite");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	public final static class StopOtherScriptsClass
	{
		private final GRuntimeObject value_;

		public StopOtherScriptsClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(0,"StopOtherScripts");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

	}

	/**
	 * A one-expression payload at field 0.
	 */
	public final static class PrintClass
	{
		private final GRuntimeObject value_;

		public PrintClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"Print");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setValueGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createValueGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A two-field payload: condition expression at field 0, statement list at field 1.
	 */
	public final static class IfSimpleClass
	{
		private final GRuntimeObject value_;

		public IfSimpleClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(2,"IfSimple");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * The statement list goes in field 1 even though its setter is declared before the
		 * condition's. Field order, not declaration order, fixes the layout.
		 */
		public final void setTrueStatementsRecord(
			SimpleCodeMultiRecord value)
		{
			value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		/**
		 * Two-step construction: a SimpleCodeMultiRecord is set up on field 1 before it is
		 * returned.
		 */
		public final SimpleCodeMultiRecord createTrueStatementsRecord()
		{
			SimpleCodeMultiRecord result
				= new SimpleCodeMultiRecord();

			result.setup(value_.getField(1));

			return result;
		}

		public final void setConditionalGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createConditionalGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A one-field payload holding a plain int.
	 */
	public final static class RequestBroadcastClass
	{
		private final GRuntimeObject value_;

		public RequestBroadcastClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"RequestBroadcast");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * Stores the int at field 0 and returns this for chaining.
		 */
		public final RequestBroadcastClass setAllAttributes(
			int messageIndexValue)
		{
			value_.getField(0).setAsIntNoNotify(messageIndexValue);

			return this;
		}

	}

	public final static class RequestBroadcastSceneStartClass
	{
		private final GRuntimeObject value_;

		public RequestBroadcastSceneStartClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"RequestBroadcastSceneStart");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * Stores the scene index at field 0 and returns this.
		 */
		public final RequestBroadcastSceneStartClass setAllAttributes(
			int sceneIndexValue)
		{
			value_.getField(0).setAsIntNoNotify(sceneIndexValue);

			return this;
		}

	}

	public final static class RequestBroadcastSceneInitiateClass
	{
		private final GRuntimeObject value_;

		public RequestBroadcastSceneInitiateClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(1,"RequestBroadcastSceneInitiate");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		/**
		 * Stores the scene index at field 0 and returns this.
		 */
		public final RequestBroadcastSceneInitiateClass setAllAttributes(
			int sceneIndexValue)
		{
			value_.getField(0).setAsIntNoNotify(sceneIndexValue);

			return this;
		}

	}

	/**
	 * A two-field payload: count expression at field 0, statement list at field 1.
	 */
	public final static class RepeatCountSimpleClass
	{
		private final GRuntimeObject value_;

		public RepeatCountSimpleClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(2,"RepeatCountSimple");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setSubBlockRecord(
			SimpleCodeMultiRecord value)
		{
			value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		/**
		 * Two-step construction of the body record on field 1.
		 */
		public final SimpleCodeMultiRecord createSubBlockRecord()
		{
			SimpleCodeMultiRecord result
				= new SimpleCodeMultiRecord();

			result.setup(value_.getField(1));

			return result;
		}

		public final void setCountGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createCountGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A two-field payload: condition at field 0, statement list at field 1, in the same order as
	 * IfSimpleClass.
	 */
	public final static class WhileSimpleClass
	{
		private final GRuntimeObject value_;

		public WhileSimpleClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(2,"WhileSimple");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setSubBlockRecord(
			SimpleCodeMultiRecord value)
		{
			value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final SimpleCodeMultiRecord createSubBlockRecord()
		{
			SimpleCodeMultiRecord result
				= new SimpleCodeMultiRecord();

			result.setup(value_.getField(1));

			return result;
		}

		public final void setConditionalGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createConditionalGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

	/**
	 * A three-field payload: condition at field 0, true branch at field 1, false branch at field
	 * 2.
	 */
	public final static class IfElseSimpleClass
	{
		private final GRuntimeObject value_;

		public IfElseSimpleClass(GRuntimeValue target)
		{
			value_ = new GRuntimeObject(3,"IfElseSimple");

			target.setAsRuntimeObjectNoNotify(value_, true, null);

		}

		public final void setTrueStatementsRecord(
			SimpleCodeMultiRecord value)
		{
			value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final SimpleCodeMultiRecord createTrueStatementsRecord()
		{
			SimpleCodeMultiRecord result
				= new SimpleCodeMultiRecord();

			result.setup(value_.getField(1));

			return result;
		}

		/**
		 * The false branch is at field 2. Both branch slots take a SimpleCodeMultiRecord, so
		 * attaching a record to the wrong one is not caught by the type system.
		 */
		public final void setFalseStatementsRecord(
			SimpleCodeMultiRecord value)
		{
			value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		/**
		 * Two-step construction of the false-branch record on field 2, mirroring the true branch
		 * on field 1.
		 */
		public final SimpleCodeMultiRecord createFalseStatementsRecord()
		{
			SimpleCodeMultiRecord result
				= new SimpleCodeMultiRecord();

			result.setup(value_.getField(2));

			return result;
		}

		/**
		 * The condition is at field 0, ahead of both branches.
		 */
		public final void setConditionalGroup(
			HExpressionGroup value)
		{
			value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		}

		public final HExpressionGroup createConditionalGroup()
		{
			HExpressionGroup result
				= new HExpressionGroup(value_.getField(0));

			return result;
		}

	}

}
