/*
 * Holds an ordered list of expression nodes and prints them to a PrettyPrinter as a
 * comma-separated argument list. While printing, it drops any node whose own outputTo returns
 * true. Values arrive through the add methods. Most of those build a specific node, append it and
 * return it so the caller can configure it further, while addValues and its bulk forms append
 * nodes the caller already has. Two print paths run the same loop. outputTo prints the list on its
 * own, and afterOutputTo prints it after something the caller has already written, adding a
 * leading comma when the list is non-empty. After markForDeletion, both print methods write
 * nothing and return true so the owner can drop this object; reset empties the list but leaves
 * that flag set.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * All add methods, getValuesValues and both print methods share the single valuesValues_ list. A
 * node added through any factory method is therefore the same object that is later printed, and
 * may be removed during printing.
 */
public final class ArgumentValuesRenoir {
		/**
		 * Deletion flag reported to the owner through the print methods' return value. Only
		 * markForDeletion writes it, so once true it stays true for the life of the instance;
		 * reset does not clear it.
		 */
		private boolean isToDelete_ = false;

					/**
					 * Nodes are kept in insertion order, and that order is the printed order.
					 * Elements may be cleared while printing; the list is compacted again before
					 * the print method returns.
					 */
					private final SimpleVector<HExpressionGroup> valuesValues_ = new SimpleVector<>();

			
	/**
	 * Follows the same contract the child nodes use: a true return means "remove me". This method
	 * returns true only when marked for deletion, and false in every other case, even when the
	 * list is empty or every child deleted itself. For example, with values [a, b, c] where b
	 * prints nothing and returns true, the output is "a, c" and the list becomes [a, c].
	 */
	public final boolean outputTo(PrettyPrinter target) {
		// A marked object writes nothing at all, so the owner can remove it without leaving a
		// partial argument list behind.
		if (isToDelete_) return true;

				// The separator is written lazily, just before the next element and only after a
				// kept element. This means no comma appears before the first element.
				boolean needDivider = false;
		// Records whether any slot was cleared, so the compaction pass runs only when something
		// was actually dropped.
		boolean deletion = false;

						// This is the live field list returned by getValuesValues, so clearing and
						// compacting here change the stored values, not a copy.
						SimpleVector<HExpressionGroup> vs = getValuesValues();
			// The size is read once, before any element is cleared. Compaction is deferred to
			// after the loop, so the positions the loop has yet to visit still refer to the same
			// elements.
			int numberOfValues = vs.size();
			for (int i=0; i<numberOfValues; i++) {
				// The comma belongs to the previous kept element and is emitted only once the loop
				// reaches another element.
				if (needDivider) {
					target.print(", ");
					needDivider = false;
				}

				HExpressionGroup v = vs.get(i);
				// When a child returns true it is cleared, and needDivider is left false. The next
				// element then follows the comma already written, with no second comma added for
				// the removed child.
				if (v.outputTo(target)) {
					vs.clearElement(i);
					deletion = true;
				} else {
					// The element stayed, so the next element must be preceded by a comma.
					needDivider = true;
				}
			}
						// Removes the cleared slots so that later prints and getValuesValues see
						// only the surviving nodes, still in their original relative order.
						if (deletion) vs.removeAllNullElements();

		// The container itself is always kept after printing; only its children can be dropped by
		// this call.
		return false;
	}

	/**
	 * Empties the value list so it can be refilled. The deletion flag is untouched, so a marked
	 * object still prints nothing after reset.
	 */
	public final void reset() {
		valuesValues_.removeAllElements();
	}

	/**
	 * Takes effect at the next outputTo or afterOutputTo call, which then returns true
	 * immediately. The list is not cleared by this call.
	 */
	public final void markForDeletion() {
		isToDelete_ = true;
	}

						/**
						 * Returns the live list rather than a copy. Changes a caller makes to it
						 * alter what the print methods write and are subject to the compaction
						 * they perform.
						 */
						public final SimpleVector<HExpressionGroup> getValuesValues() {
			return valuesValues_;
		}
		/**
		 * value must be non-null, because both print loops call outputTo on every element before
		 * any compaction.
		 */
		public final void addValues(HExpressionGroup value) {
			valuesValues_.addElement(value);
		}
		/**
		 * Bulk form of addValues. Each element of source is appended after the existing values,
		 * and the non-null rule applies to each one.
		 */
		public final void addValuesFrom(SimpleVector<HExpressionGroup> source) {
			valuesValues_.addElements(source);
		}
		/**
		 * Array form of addValuesFrom, with the same non-null rule for every array entry.
		 */
		public final void addValuesArray(HExpressionGroup[] source) {
			valuesValues_.addElements(source);
		}
	
				
			/**
			 * Pattern shared by every factory method below: construct the node from the arguments,
			 * append it at the end of the list, and return that same instance. Later changes the
			 * caller makes to the returned node are visible when the list is printed.
			 */
			public final MathTanRenoir addMathTanForValues(HExpressionGroup value) {
				MathTanRenoir created = new MathTanRenoir(value);
				valuesValues_.addElement(created);
				return created;
			}

		
			/**
			 * Two-operand factories keep their argument order. first and second are passed to the
			 * constructor in that order, and that order decides what the node prints.
			 */
			public final MathATan2Renoir addMathATan2ForValues(HExpressionGroup first, HExpressionGroup second) {
				MathATan2Renoir created = new MathATan2Renoir(first, second);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetListRandomRenoir addGetListRandomForValues(HExpressionGroup ref) {
				GetListRandomRenoir created = new GetListRandomRenoir(ref);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final LessThanStrictRenoir addLessThanStrictForValues(HExpressionGroup left, HExpressionGroup right) {
				LessThanStrictRenoir created = new LessThanStrictRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final Math10ToPowerRenoir addMath10ToPowerForValues(HExpressionGroup value) {
				Math10ToPowerRenoir created = new Math10ToPowerRenoir(value);
				valuesValues_.addElement(created);
				return created;
			}

		
			/**
			 * The int index and the SingleVariableRenoir are handed to the constructor unchanged;
			 * this class does not check or interpret either of them.
			 */
			public final GetOtherSpriteListRefRenoir addGetOtherSpriteListRefForValues(int spriteIndex, SingleVariableRenoir variable) {
				GetOtherSpriteListRefRenoir created = new GetOtherSpriteListRefRenoir(spriteIndex, variable);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GreaterThanRenoir addGreaterThanForValues(HExpressionGroup left, HExpressionGroup right) {
				GreaterThanRenoir created = new GreaterThanRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final BitwiseXOrRenoir addBitwiseXOrForValues(HExpressionGroup left, HExpressionGroup right) {
				BitwiseXOrRenoir created = new BitwiseXOrRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final OtherSpriteHeadingByNameRenoir addOtherSpriteHeadingByNameForValues(HExpressionGroup spriteName) {
				OtherSpriteHeadingByNameRenoir created = new OtherSpriteHeadingByNameRenoir(spriteName);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetListLengthRenoir addGetListLengthForValues(HExpressionGroup ref) {
				GetListLengthRenoir created = new GetListLengthRenoir(ref);
				valuesValues_.addElement(created);
				return created;
			}

		
			/**
			 * No-argument factories append a fresh node each time, so calling one twice adds two
			 * separate elements and prints the value twice.
			 */
			public final EmptyArrayValueRenoir addEmptyArrayValueForValues() {
				EmptyArrayValueRenoir created = new EmptyArrayValueRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final BooleanOrRenoir addBooleanOrForValues(HExpressionGroup left, HExpressionGroup right) {
				BooleanOrRenoir created = new BooleanOrRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final IsMouseDownRenoir addIsMouseDownForValues() {
				IsMouseDownRenoir created = new IsMouseDownRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final MathRoundRenoir addMathRoundForValues(HExpressionGroup value) {
				MathRoundRenoir created = new MathRoundRenoir(value);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final MathASinRenoir addMathASinForValues(HExpressionGroup value) {
				MathASinRenoir created = new MathASinRenoir(value);
				valuesValues_.addElement(created);
				return created;
			}

		
			/**
			 * arrayStart is passed straight to the node's constructor. How it affects the printed
			 * index expression is decided by that node, not here.
			 */
			public final GetListIndexOfRenoir addGetListIndexOfForValues(HExpressionGroup ref, HExpressionGroup item, int arrayStart) {
				GetListIndexOfRenoir created = new GetListIndexOfRenoir(ref, item, arrayStart);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetRandomFloatRangeRenoir addGetRandomFloatRangeForValues(HExpressionGroup from, HExpressionGroup to) {
				GetRandomFloatRangeRenoir created = new GetRandomFloatRangeRenoir(from, to);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final NumberAdditionRenoir addNumberAdditionForValues(HExpressionGroup left, HExpressionGroup right) {
				NumberAdditionRenoir created = new NumberAdditionRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetCurrentDateRenoir addGetCurrentDateForValues() {
				GetCurrentDateRenoir created = new GetCurrentDateRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final StringCharAtZeroRenoir addStringCharAtZeroForValues(HExpressionGroup str, HExpressionGroup index) {
				StringCharAtZeroRenoir created = new StringCharAtZeroRenoir(str, index);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final MathCosRenoir addMathCosForValues(HExpressionGroup value) {
				MathCosRenoir created = new MathCosRenoir(value);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetBackdropIndexRenoir addGetBackdropIndexForValues() {
				GetBackdropIndexRenoir created = new GetBackdropIndexRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GreaterThanEqualsRenoir addGreaterThanEqualsForValues(HExpressionGroup left, HExpressionGroup right) {
				GreaterThanEqualsRenoir created = new GreaterThanEqualsRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			/**
			 * Factories taking only an int sprite index add no validation; any int is accepted and
			 * stored by the node.
			 */
			public final DistanceToOtherSpriteRenoir addDistanceToOtherSpriteForValues(int spriteIndex) {
				DistanceToOtherSpriteRenoir created = new DistanceToOtherSpriteRenoir(spriteIndex);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetRandomIntRangeRenoir addGetRandomIntRangeForValues(HExpressionGroup from, HExpressionGroup to) {
				GetRandomIntRangeRenoir created = new GetRandomIntRangeRenoir(from, to);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final OtherSpriteSize100ByNameRenoir addOtherSpriteSize100ByNameForValues(HExpressionGroup spriteName) {
				OtherSpriteSize100ByNameRenoir created = new OtherSpriteSize100ByNameRenoir(spriteName);
				valuesValues_.addElement(created);
				return created;
			}

		
			/**
			 * The node takes a SingleVariableRenoir rather than an HExpressionGroup, so the
			 * variable object is shared with the caller, not copied here.
			 */
			public final GetLocalListRefRenoir addGetLocalListRefForValues(SingleVariableRenoir variable) {
				GetLocalListRefRenoir created = new GetLocalListRefRenoir(variable);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final DistanceToMouseRenoir addDistanceToMouseForValues() {
				DistanceToMouseRenoir created = new DistanceToMouseRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final DivideRenoir addDivideForValues(HExpressionGroup left, HExpressionGroup right) {
				DivideRenoir created = new DivideRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final LessThanRenoir addLessThanForValues(HExpressionGroup left, HExpressionGroup right) {
				LessThanRenoir created = new LessThanRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final StageWidthRenoir addStageWidthForValues() {
				StageWidthRenoir created = new StageWidthRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final IsTouchingMouseRenoir addIsTouchingMouseForValues() {
				IsTouchingMouseRenoir created = new IsTouchingMouseRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final OtherSpriteCostumeNameRenoir addOtherSpriteCostumeNameForValues(int spriteIndex) {
				OtherSpriteCostumeNameRenoir created = new OtherSpriteCostumeNameRenoir(spriteIndex);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetCurrentHoursRenoir addGetCurrentHoursForValues() {
				GetCurrentHoursRenoir created = new GetCurrentHoursRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetTimerRenoir addGetTimerForValues() {
				GetTimerRenoir created = new GetTimerRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final BitwiseOrRenoir addBitwiseOrForValues(HExpressionGroup left, HExpressionGroup right) {
				BitwiseOrRenoir created = new BitwiseOrRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final BitwiseAndRenoir addBitwiseAndForValues(HExpressionGroup left, HExpressionGroup right) {
				BitwiseAndRenoir created = new BitwiseAndRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetSpriteAngleRenoir addGetSpriteAngleForValues() {
				GetSpriteAngleRenoir created = new GetSpriteAngleRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetListFirstRenoir addGetListFirstForValues(HExpressionGroup ref) {
				GetListFirstRenoir created = new GetListFirstRenoir(ref);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final MathSquareRootRenoir addMathSquareRootForValues(HExpressionGroup value) {
				MathSquareRootRenoir created = new MathSquareRootRenoir(value);
				valuesValues_.addElement(created);
				return created;
			}

		
			/**
			 * startIndex goes unchanged to the node alongside the string and index expressions;
			 * this class adds no range check.
			 */
			public final StringCharAtGeneralRenoir addStringCharAtGeneralForValues(HExpressionGroup str, HExpressionGroup index, int startIndex) {
				StringCharAtGeneralRenoir created = new StringCharAtGeneralRenoir(str, index, startIndex);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetCurrentMonthRenoir addGetCurrentMonthForValues() {
				GetCurrentMonthRenoir created = new GetCurrentMonthRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetSpriteHeadingRenoir addGetSpriteHeadingForValues() {
				GetSpriteHeadingRenoir created = new GetSpriteHeadingRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			/**
			 * Unlike most factories, this one takes a PrimitiveValueGroup and wraps it in a
			 * PrimitiveRenoir. That wrapper is what makes it storable in the HExpressionGroup
			 * list.
			 */
			public final PrimitiveRenoir addPrimitiveForValues(PrimitiveValueGroup value) {
				PrimitiveRenoir created = new PrimitiveRenoir(value);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetSingleVariableRenoir addGetSingleVariableForValues(SingleVariableRenoir variable) {
				GetSingleVariableRenoir created = new GetSingleVariableRenoir(variable);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetListLastRenoir addGetListLastForValues(HExpressionGroup ref) {
				GetListLastRenoir created = new GetListLastRenoir(ref);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final IsTouchingOtherSpriteByNameRenoir addIsTouchingOtherSpriteByNameForValues(HExpressionGroup spriteName) {
				IsTouchingOtherSpriteByNameRenoir created = new IsTouchingOtherSpriteByNameRenoir(spriteName);
				valuesValues_.addElement(created);
				return created;
			}

		
			/**
			 * Both ints are forwarded as given; firstIndex is stored by the node, and this
			 * container never reads it.
			 */
			public final OtherSpriteCostumeIndexRenoir addOtherSpriteCostumeIndexForValues(int spriteIndex, int firstIndex) {
				OtherSpriteCostumeIndexRenoir created = new OtherSpriteCostumeIndexRenoir(spriteIndex, firstIndex);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final BooleanAndRenoir addBooleanAndForValues(HExpressionGroup left, HExpressionGroup right) {
				BooleanAndRenoir created = new BooleanAndRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final IsTouchingEdgeRenoir addIsTouchingEdgeForValues() {
				IsTouchingEdgeRenoir created = new IsTouchingEdgeRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			/**
			 * Mixes an expression for the sprite name with an int, both passed through in
			 * constructor order.
			 */
			public final OtherSpriteCostumeIndexByNameRenoir addOtherSpriteCostumeIndexByNameForValues(HExpressionGroup spriteName, int firstIndex) {
				OtherSpriteCostumeIndexByNameRenoir created = new OtherSpriteCostumeIndexByNameRenoir(spriteName, firstIndex);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetOtherSpriteVariableRenoir addGetOtherSpriteVariableForValues(int spriteIndex, SingleVariableRenoir variable) {
				GetOtherSpriteVariableRenoir created = new GetOtherSpriteVariableRenoir(spriteIndex, variable);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetDisplayFrameNumberRenoir addGetDisplayFrameNumberForValues() {
				GetDisplayFrameNumberRenoir created = new GetDisplayFrameNumberRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final MathEToPowerRenoir addMathEToPowerForValues(HExpressionGroup value) {
				MathEToPowerRenoir created = new MathEToPowerRenoir(value);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final NotEqualToRenoir addNotEqualToForValues(HExpressionGroup left, HExpressionGroup right) {
				NotEqualToRenoir created = new NotEqualToRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final MathATanRenoir addMathATanForValues(HExpressionGroup value) {
				MathATanRenoir created = new MathATanRenoir(value);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final MathLog10Renoir addMathLog10ForValues(HExpressionGroup value) {
				MathLog10Renoir created = new MathLog10Renoir(value);
				valuesValues_.addElement(created);
				return created;
			}

		
			/**
			 * Appends a node built with no inputs; it still takes part in comma separation like
			 * any other element.
			 */
			public final NullValueRenoir addNullValueForValues() {
				NullValueRenoir created = new NullValueRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GreaterThanEqualsStrictRenoir addGreaterThanEqualsStrictForValues(HExpressionGroup left, HExpressionGroup right) {
				GreaterThanEqualsStrictRenoir created = new GreaterThanEqualsStrictRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetStageVariableRenoir addGetStageVariableForValues(SingleVariableRenoir variable) {
				GetStageVariableRenoir created = new GetStageVariableRenoir(variable);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetSpriteSizeRenoir addGetSpriteSizeForValues() {
				GetSpriteSizeRenoir created = new GetSpriteSizeRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GreaterThanStrictRenoir addGreaterThanStrictForValues(HExpressionGroup left, HExpressionGroup right) {
				GreaterThanStrictRenoir created = new GreaterThanStrictRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final EqualToRenoir addEqualToForValues(HExpressionGroup left, HExpressionGroup right) {
				EqualToRenoir created = new EqualToRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetBackdropNameRenoir addGetBackdropNameForValues() {
				GetBackdropNameRenoir created = new GetBackdropNameRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final ModulusRenoir addModulusForValues(HExpressionGroup left, HExpressionGroup right) {
				ModulusRenoir created = new ModulusRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final LessThanEqualsRenoir addLessThanEqualsForValues(HExpressionGroup left, HExpressionGroup right) {
				LessThanEqualsRenoir created = new LessThanEqualsRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final StringContainsRenoir addStringContainsForValues(HExpressionGroup str, HExpressionGroup item) {
				StringContainsRenoir created = new StringContainsRenoir(str, item);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final IsShownRenoir addIsShownForValues() {
				IsShownRenoir created = new IsShownRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			/**
			 * Unary factories take a single operand named right and pass it to the node, which
			 * wraps that one expression.
			 */
			public final NegattedRenoir addNegattedForValues(HExpressionGroup right) {
				NegattedRenoir created = new NegattedRenoir(right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final OtherSpriteHeadingRenoir addOtherSpriteHeadingForValues(int spriteIndex) {
				OtherSpriteHeadingRenoir created = new OtherSpriteHeadingRenoir(spriteIndex);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final BitwiseComplementRenoir addBitwiseComplementForValues(HExpressionGroup right) {
				BitwiseComplementRenoir created = new BitwiseComplementRenoir(right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final IsTouchingOtherSpriteRenoir addIsTouchingOtherSpriteForValues(int spriteIndex) {
				IsTouchingOtherSpriteRenoir created = new IsTouchingOtherSpriteRenoir(spriteIndex);
				valuesValues_.addElement(created);
				return created;
			}

		
			/**
			 * Same shape as addGetListIndexOfForValues: list reference, second expression and an
			 * int forwarded unchanged to the node.
			 */
			public final GetListValueRenoir addGetListValueForValues(HExpressionGroup ref, HExpressionGroup index, int arrayStart) {
				GetListValueRenoir created = new GetListValueRenoir(ref, index, arrayStart);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetCostumeNameRenoir addGetCostumeNameForValues() {
				GetCostumeNameRenoir created = new GetCostumeNameRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final MathACosRenoir addMathACosForValues(HExpressionGroup value) {
				MathACosRenoir created = new MathACosRenoir(value);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final MathAbsRenoir addMathAbsForValues(HExpressionGroup value) {
				MathAbsRenoir created = new MathAbsRenoir(value);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final MathFloorRenoir addMathFloorForValues(HExpressionGroup value) {
				MathFloorRenoir created = new MathFloorRenoir(value);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final IsTouchingPointRenoir addIsTouchingPointForValues(HExpressionGroup x, HExpressionGroup y) {
				IsTouchingPointRenoir created = new IsTouchingPointRenoir(x, y);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetListContainsRenoir addGetListContainsForValues(HExpressionGroup ref, HExpressionGroup item) {
				GetListContainsRenoir created = new GetListContainsRenoir(ref, item);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final MultiplicationRenoir addMultiplicationForValues(HExpressionGroup left, HExpressionGroup right) {
				MultiplicationRenoir created = new MultiplicationRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final OtherSpriteCostumeNameByNameRenoir addOtherSpriteCostumeNameByNameForValues(HExpressionGroup spriteName) {
				OtherSpriteCostumeNameByNameRenoir created = new OtherSpriteCostumeNameByNameRenoir(spriteName);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetCurrentSecondsRenoir addGetCurrentSecondsForValues() {
				GetCurrentSecondsRenoir created = new GetCurrentSecondsRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final IsKeyDownFromStringRenoir addIsKeyDownFromStringForValues(HExpressionGroup keyString) {
				IsKeyDownFromStringRenoir created = new IsKeyDownFromStringRenoir(keyString);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetSceneObjectUIDRenoir addGetSceneObjectUIDForValues() {
				GetSceneObjectUIDRenoir created = new GetSceneObjectUIDRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final OtherSpriteNormalAngleRenoir addOtherSpriteNormalAngleForValues(int spriteIndex) {
				OtherSpriteNormalAngleRenoir created = new OtherSpriteNormalAngleRenoir(spriteIndex);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final StringLengthRenoir addStringLengthForValues(HExpressionGroup stringSource) {
				StringLengthRenoir created = new StringLengthRenoir(stringSource);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final StringConcatRenoir addStringConcatForValues(HExpressionGroup left, HExpressionGroup right) {
				StringConcatRenoir created = new StringConcatRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final OtherSpriteXByNameRenoir addOtherSpriteXByNameForValues(HExpressionGroup spriteName) {
				OtherSpriteXByNameRenoir created = new OtherSpriteXByNameRenoir(spriteName);
				valuesValues_.addElement(created);
				return created;
			}

		
			/**
			 * The sprite name here is a plain String, not an expression node, so it is fixed when
			 * the node is created.
			 */
			public final GetSpriteIndexByNameRenoir addGetSpriteIndexByNameForValues(String spriteName) {
				GetSpriteIndexByNameRenoir created = new GetSpriteIndexByNameRenoir(spriteName);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetCurrentYearRenoir addGetCurrentYearForValues() {
				GetCurrentYearRenoir created = new GetCurrentYearRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetStageListRefRenoir addGetStageListRefForValues(SingleVariableRenoir variable) {
				GetStageListRefRenoir created = new GetStageListRefRenoir(variable);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetSpriteYRenoir addGetSpriteYForValues() {
				GetSpriteYRenoir created = new GetSpriteYRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetSpriteXRenoir addGetSpriteXForValues() {
				GetSpriteXRenoir created = new GetSpriteXRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final StageHeightRenoir addStageHeightForValues() {
				StageHeightRenoir created = new StageHeightRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final MathNaturalLogRenoir addMathNaturalLogForValues(HExpressionGroup value) {
				MathNaturalLogRenoir created = new MathNaturalLogRenoir(value);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final MathSinRenoir addMathSinForValues(HExpressionGroup value) {
				MathSinRenoir created = new MathSinRenoir(value);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetCostumeIndexRenoir addGetCostumeIndexForValues() {
				GetCostumeIndexRenoir created = new GetCostumeIndexRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetCurrentDayRenoir addGetCurrentDayForValues() {
				GetCurrentDayRenoir created = new GetCurrentDayRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetSceneIndexRenoir addGetSceneIndexForValues() {
				GetSceneIndexRenoir created = new GetSceneIndexRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final OtherSpriteYByNameRenoir addOtherSpriteYByNameForValues(HExpressionGroup spriteName) {
				OtherSpriteYByNameRenoir created = new OtherSpriteYByNameRenoir(spriteName);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final MathCeilingRenoir addMathCeilingForValues(HExpressionGroup value) {
				MathCeilingRenoir created = new MathCeilingRenoir(value);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final LessThanEqualsStrictRenoir addLessThanEqualsStrictForValues(HExpressionGroup left, HExpressionGroup right) {
				LessThanEqualsStrictRenoir created = new LessThanEqualsStrictRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final OtherSpriteXRenoir addOtherSpriteXForValues(int spriteIndex) {
				OtherSpriteXRenoir created = new OtherSpriteXRenoir(spriteIndex);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final NottedRenoir addNottedForValues(HExpressionGroup right) {
				NottedRenoir created = new NottedRenoir(right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetCurrentMinutesRenoir addGetCurrentMinutesForValues() {
				GetCurrentMinutesRenoir created = new GetCurrentMinutesRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final OtherSpriteYRenoir addOtherSpriteYForValues(int spriteIndex) {
				OtherSpriteYRenoir created = new OtherSpriteYRenoir(spriteIndex);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final MathPowerRenoir addMathPowerForValues(HExpressionGroup first, HExpressionGroup second) {
				MathPowerRenoir created = new MathPowerRenoir(first, second);
				valuesValues_.addElement(created);
				return created;
			}

		
			/**
			 * Takes a PBParameterRenoir and passes it to the node, which refers to that parameter
			 * object rather than to an expression.
			 */
			public final GetSingleParameterRenoir addGetSingleParameterForValues(PBParameterRenoir parameter) {
				GetSingleParameterRenoir created = new GetSingleParameterRenoir(parameter);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final SubtractionRenoir addSubtractionForValues(HExpressionGroup left, HExpressionGroup right) {
				SubtractionRenoir created = new SubtractionRenoir(left, right);
				valuesValues_.addElement(created);
				return created;
			}

		
			public final IsCloneRenoir addIsCloneForValues() {
				IsCloneRenoir created = new IsCloneRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final OtherSpriteSize100Renoir addOtherSpriteSize100ForValues(int spriteIndex) {
				OtherSpriteSize100Renoir created = new OtherSpriteSize100Renoir(spriteIndex);
				valuesValues_.addElement(created);
				return created;
			}

		
			/**
			 * Like the other no-argument factories, each call appends a new independent node to
			 * the end of the list.
			 */
			public final GetMouseXRenoir addGetMouseXForValues() {
				GetMouseXRenoir created = new GetMouseXRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
			public final GetMouseYRenoir addGetMouseYForValues() {
				GetMouseYRenoir created = new GetMouseYRenoir();
				valuesValues_.addElement(created);
				return created;
			}

		
	/** Returns true if this has been marked for deletion, otherwise false. */
	public final boolean afterOutputTo(PrettyPrinter target) {
		// Same early exit as outputTo: a marked object writes nothing, not even the leading comma.
		if (isToDelete_) return true;

		// iff there is something to output
		boolean conditionalValue =
    !getValuesValues().isEmpty();

		// The leading comma separates these values from whatever the caller already printed, and
		// it is written only when the list has elements. For example, after the caller prints "x",
		// values [a, b] give "x, a, b", while an empty list leaves "x" unchanged.
		if (conditionalValue) {
			target.print(", ");

					// This loop repeats outputTo's separator and deletion logic. A change to how
					// separators or deleted children are handled must be made in both places to
					// keep the two outputs consistent.
					boolean needDivider = false;
		boolean deletion = false;

						SimpleVector<HExpressionGroup> vs = getValuesValues();
			int numberOfValues = vs.size();
			// As in outputTo, the bound is taken before any clearing, and compaction waits until
			// the loop ends.
			for (int i=0; i<numberOfValues; i++) {
				if (needDivider) {
					target.print(", ");
					needDivider = false;
				}

				HExpressionGroup v = vs.get(i);
				// A child that returns true is cleared and adds no separator of its own, exactly
				// as in outputTo.
				if (v.outputTo(target)) {
					vs.clearElement(i);
					deletion = true;
				} else {
					needDivider = true;
				}
			}
						// Compacts the shared list, so the next print of either kind starts from
						// the surviving nodes only.
						if (deletion) vs.removeAllNullElements();

		}

		// As with outputTo, the container reports itself as kept whether or not anything was
		// printed.
		return false;
	}
}
