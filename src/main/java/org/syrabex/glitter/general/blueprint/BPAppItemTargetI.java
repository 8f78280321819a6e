/*
 * Declares a callback interface with one method per kind of query, most named setAs and a few
 * setGet, so an implementation learns which query was chosen from the method called and its
 * arguments. A method takes no argument, or some mix of a sprite index, BPItemI operands, an int
 * and CompileObjectMark data. Many sprite queries come in pairs, one keyed by BaseSpriteIndexType
 * and one by a BPItemI sprite name. NULL_TARGET implements every method with an empty body.
 */
package org.syrabex.glitter.general.blueprint;

import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.solar.language.CompileObjectMark;

public interface BPAppItemTargetI {

	/**
	 * Both operands are BPItemI, myColourValue then otherColourValue, so swapping them at a call
	 * site changes the meaning without any compile error.
	 */
	void setAsColourTouchingColour(BPItemI myColourValue,
			BPItemI otherColourValue);

	/**
	 * These two variants share the same parameter type, so the caller picks one by method name;
	 * Java cannot overload on identical parameter lists.
	 */
	void setAsTouchingColourStringValue(BPItemI colour);

	void setAsTouchingColourIntValue(BPItemI colour);

	/**
	 * No-argument queries like this one pass nothing, so whatever the value depends on must come
	 * from the implementation itself.
	 */
	void setAsIsMousePressed();

	void setAsIsTouchingMouse();

	void setAsIsTouchingSprite(BaseSpriteIndexType spriteIndex);

	/**
	 * The name form carries a CompileObjectMark beside the BPItemI, while the index form,
	 * setAsIsTouchingSprite, does not.
	 */
	void setAsIsTouchingSpriteViaName(BPItemI spriteName,
			CompileObjectMark parseInfo);

	void setAsDistanceToSprite(BaseSpriteIndexType spriteIndex);

	/**
	 * Unlike setAsIsTouchingSpriteViaName, this name form takes no CompileObjectMark.
	 */
	void setAsDistanceToSpriteViaName(BPItemI spriteName);

	void setAsMouseX();

	void setAsMouseY();

	void setAsAnswer();

	void setAsBackdropName();

	/**
	 * The int is handed to the implementation as given, and this interface places no range on it.
	 */
	void setAsBackdropIndex(int firstBackdropIndex);

	void setAsMyCostumeName();

	void setAsMyCostumeIndex(int firstBackdropIndex);

	void setAsTimerValue();

	/**
	 * Methods prefixed setGet sit alongside setAs ones with no difference in shape, so a search
	 * for a query must cover both prefixes.
	 */
	void setGetObjectSize(BaseSpriteIndexType targetObject);

	void setAsGetCostumeAttributeOfSprite(BaseSpriteIndexType containingObjectIndex);

	void setGetCostumeIndexOfSprite(BaseSpriteIndexType targetObject,
			int firstCostumeIndex);

	void setAsGetCostumeAttributeOfSpriteBySpriteName(BPItemI spriteName);

	/**
	 * Compared with setGetCostumeIndexOfSprite, only the sprite argument differs: a name item here
	 * instead of an index.
	 */
	void setGetCostumeIndexOfSpriteBySpriteName(BPItemI spriteName,
			int firstCostumeIndex);

	void setGetObjectHeadingBySpriteName(BPItemI spriteName);

	void setGetObjectSizeBySpriteName(BPItemI spriteName);

	void setAsObjectSpriteY(BaseSpriteIndexType targetObjectIndex);

	void setAsObjectSpriteX(BaseSpriteIndexType targetObjectIndex);

	void setAsObjectSpriteYBySpriteName(BPItemI spriteName);

	void setAsObjectSpriteXBySpriteName(BPItemI spriteName);

	/**
	 * xPosition comes before yPosition, and both are BPItemI, so their order is the only thing
	 * that tells them apart.
	 */
	void setAsTouchingPoint(BPItemI xPosition, BPItemI yPosition);

	void setAsGetGeneralVariableSprite(BaseSpriteIndexType spriteIndex,
			BPItemI variableName, CompileObjectMark variableParseInfo);

	/**
	 * Carries two CompileObjectMark values, one after each BPItemI, so each name operand has its
	 * own mark.
	 */
	void setAsGetGeneralVariableSpriteViaName(BPItemI spriteName,
			CompileObjectMark nameParseInfo, BPItemI variableName,
			CompileObjectMark variableParseInfo);

	void setAsGetVolume();

	void setAsDaysSince2000();

	void setAsIsShown();

	void setAsDistanceToMouse();

	void setAsIsTouchingEdge();

	void setAsGetUserName();

	void setAsGetFoundHostsCount();

	void setAsIsClone();

	void setAsIsClient();

	void setAsIsServer();

	void setAsSpriteX();

	void setAsSpriteY();

	void setAsWindowWidth();

	void setAsWindowHeight();

	void setAsCurrentDayOfWeek();

	void setAsCurrentDate();

	void setAsCurrentMonth();

	void setAsCurrentYear();

	void setAsCurrentHour();

	void setAsCurrentMinute();

	void setAsCurrentSecond();

	void setAsSpriteHeading();

	void setAsSpriteAngle();

	void setAsSpriteSize();

	void setGetObjectHeading(BaseSpriteIndexType targetObject);

	void setGetObjectNormalAngle(BaseSpriteIndexType targetObject);

	/**
	 * This method and setAsStageVariable below are marked deprecated, so Java flags uses of them.
	 * They take a VariableIndex, whereas setAsGetGeneralVariableSprite takes the variable as a
	 * BPItemI name.
	 */
	@Deprecated
	void setAsOtherSpriteVariable(BaseSpriteIndexType index, VariableIndex variable);

	@Deprecated
	void setAsStageVariable(VariableIndex variable);

	void setAsSpriteRef(BaseSpriteIndexType index);

	void setAsGetSceneIndex();

	void setAsGetGlobalObjectIndex();

	void setAsWindowLeft();

	void setAsWindowRight();

	void setAsWindowBottom();

	void setAsWindowTop();

	/**
	 * Every override below has an empty body, so handing out this target turns any sequence of
	 * calls into a no-op. As an interface field it is implicitly public static final, so all
	 * callers share one instance. Because it is an anonymous class, it must gain an override
	 * whenever a method is added to the interface, or the code will not compile.
	 */
	BPAppItemTargetI NULL_TARGET = new BPAppItemTargetI() {
		@Override
		public void setAsColourTouchingColour(BPItemI myColourValue,
				BPItemI otherColourValue) {


		}

		@Override
		public void setAsTouchingColourStringValue(BPItemI colour) {


		}

		@Override
		public void setAsTouchingColourIntValue(BPItemI colour) {


		}
		

		@Override
		public void setAsIsMousePressed() {


		}

		@Override
		public void setAsIsTouchingMouse() {


		}
		
		@Override
		public void setAsIsTouchingSprite(BaseSpriteIndexType spriteIndex) {


		}

		@Override
		public void setAsIsTouchingSpriteViaName(BPItemI spriteName,
				CompileObjectMark parseInfo) {


		}

		@Override
		public void setAsDistanceToSprite(BaseSpriteIndexType spriteIndex) {


		}

		@Override
		public void setAsDistanceToSpriteViaName(BPItemI spriteName) {


		}
		
		@Override
		public void setAsMouseX() {


		}

		@Override
		public void setAsMouseY() {


		}
		
		@Override
		public void setAsAnswer() {


		}
		
		@Override
		public void setAsBackdropName() {


		}

		@Override
		public void setAsBackdropIndex(int firstBackdropIndex) {


		}
		
		@Override
		public void setAsMyCostumeName() {


		}

		@Override
		public void setAsMyCostumeIndex(int firstBackdropIndex) {


		}
		
		@Override
		public void setAsTimerValue() {


		}
		
		@Override
		public void setGetObjectSize(BaseSpriteIndexType targetObject) {


		}

		@Override
		public void setAsGetCostumeAttributeOfSprite(BaseSpriteIndexType containingObjectIndex) {


		}
		
		@Override
		public void setGetCostumeIndexOfSprite(BaseSpriteIndexType targetObject,
				int firstCostumeIndex) {


		}

		@Override
		public void setAsGetCostumeAttributeOfSpriteBySpriteName(BPItemI spriteName) {


		}

		@Override
		public void setGetCostumeIndexOfSpriteBySpriteName(BPItemI spriteName,
				int firstCostumeIndex) {


		}
		
		@Override
		public void setGetObjectHeadingBySpriteName(BPItemI spriteName) {


		}

		@Override
		public void setGetObjectSizeBySpriteName(BPItemI spriteName) {


		}
		
		@Override
		public void setAsObjectSpriteY(BaseSpriteIndexType targetObjectIndex) {


		}

		@Override
		public void setAsObjectSpriteX(BaseSpriteIndexType targetObjectIndex) {


		}
		
		@Override
		public void setAsObjectSpriteYBySpriteName(BPItemI spriteName) {


		}

		@Override
		public void setAsObjectSpriteXBySpriteName(BPItemI spriteName) {


		}
		
		@Override
		public void setAsTouchingPoint(BPItemI xPosition, BPItemI yPosition) {


		}

		@Override
		public void setAsGetGeneralVariableSprite(BaseSpriteIndexType spriteIndex,
				BPItemI variableName, CompileObjectMark variableParseInfo) {


		}

		@Override
		public void setAsGetGeneralVariableSpriteViaName(BPItemI spriteName,
				CompileObjectMark nameParseInfo, BPItemI variableName,
				CompileObjectMark variableParseInfo) {


		}
		
		@Override
		public void setAsGetVolume() {


		}
		
		@Override
		public void setAsDaysSince2000() {


		}

		@Override
		public void setAsIsShown() {


		}

		@Override
		public void setAsDistanceToMouse() {


		}
		
		@Override
		public void setAsIsTouchingEdge() {


		}
		
		@Override
		public void setAsGetUserName() {


		}

		@Override
		public void setAsGetFoundHostsCount() {


		}
		
		@Override
		public void setAsIsClone() {


		}
		
		@Override
		public void setAsIsClient() {


		}

		@Override
		public void setAsIsServer() {


		}
		
		@Override
		public void setAsSpriteX() {


		}

		@Override
		public void setAsSpriteY() {


		}
		
		@Override
		public void setAsWindowWidth() {


		}
		
		@Override
		public void setAsWindowHeight() {


		}
		
		@Override
		public void setAsCurrentDayOfWeek() {


		}
		
		@Override
		public void setAsCurrentDate() {


		}
		
		@Override
		public void setAsCurrentMonth() {


		}

		@Override
		public void setAsCurrentYear() {


		}
		
		@Override
		public void setAsCurrentHour() {


		}
		
		@Override
		public void setAsCurrentMinute() {


		}

		@Override
		public void setAsCurrentSecond() {


		}
		
		@Override
		public void setAsSpriteHeading() {


		}
		
		@Override
		public void setAsSpriteAngle() {


		}
		
		@Override
		public void setAsSpriteSize() {


		}

		@Override
		public void setGetObjectHeading(BaseSpriteIndexType targetObject) {


		}
		
		@Override
		public void setGetObjectNormalAngle(BaseSpriteIndexType targetObject) {


		}
		
		
		// Deprecated methods still need overrides here, because deprecation does not remove them
		// from the interface.
		@Override
		public void setAsOtherSpriteVariable(BaseSpriteIndexType index,
				VariableIndex variable) {


		}

		@Override
		public void setAsStageVariable(VariableIndex variable) {


		}

		@Override
		public void setAsSpriteRef(BaseSpriteIndexType index) {


		}
		
		@Override
		public void setAsGetSceneIndex() {


		}

		@Override
		public void setAsGetGlobalObjectIndex() {


		}
		
		// The window edge methods, like every other method here, return without any effect.
		@Override
		public void setAsWindowLeft() {


		}

		@Override
		public void setAsWindowRight() {


		}
		
		@Override
		public void setAsWindowBottom() {


		}
		
		@Override
		public void setAsWindowTop() {


		}
		
	};
}
