package org.syrabex.glitter.walnut.json.scene.base;

import org.syrabex.glitter.walnut.json.scene.support.GFSceneInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.base.ShellGUID;
import shell.base.ShellGUIDRef;

/**
 * Scene root record that takes parser callbacks both by member name (JSONStyleObject) and by
 * position (JSONStyleArray). The builder base is handed to every nested sprite and event block it
 * creates.
 */
public final class GFSceneRootJSONBlock
	implements JSONStyleObject, JSONStyleArray
{
	private final GFSceneInfoBuilderBase builderBase_;
	private /*#FIELD boolean active = active*/ boolean active_ = true;

	/*
		Simple fields/
	*/
	/*#FIELD String sceneName = sceneNameValue*/ private String sceneNameValue_;
	/*#FIELD String sceneVariableName = sceneVariableNameValue*/ private String sceneVariableNameValue_;
	/*#FIELD ShellGUIDRef backgroundCostumeRef = backgroundCostumeRefValue*/ private ShellGUIDRef backgroundCostumeRefValue_;

	/*
		Sub-records
	*/


	/*#FIELD GFSceneSpriteRootJSONBlock[] sceneSprites = sceneSpritesValue*/ private GFSceneSpriteRootJSONBlock[] sceneSpritesValue_;
	/*#INNER GFSceneSpriteRootJSONBlock sceneSprites_count*/ private int sceneSpritesCount_ = 0;



	/*#FIELD GFSceneEventSetJSONBlock stageEvents = stageEventsValue*/ private GFSceneEventSetJSONBlock stageEventsValue_;

	/*#FIELD ShellGUID sceneUID = sceneUIDValue*/ private ShellGUID sceneUIDValue_;



	public GFSceneRootJSONBlock(
		final GFSceneInfoBuilderBase builderBase,
		/*#PARAM String sceneName = sceneNameValue*/ final String sceneNameValue_,
		/*#PARAM String sceneVariableName = sceneVariableNameValue*/ final String sceneVariableNameValue_,
		/*#PARAM ShellGUIDRef backgroundCostumeRef = backgroundCostumeRefValue*/ final ShellGUIDRef backgroundCostumeRefValue_,
		/*#PARAM ShellGUID sceneUID = sceneUIDValue*/ final ShellGUID sceneUIDValue_
	)
	{
		builderBase_ = builderBase;
		this.sceneNameValue_ = sceneNameValue_;
		this.sceneVariableNameValue_ = sceneVariableNameValue_;
		this.backgroundCostumeRefValue_ = backgroundCostumeRefValue_;
		this.sceneUIDValue_ = sceneUIDValue_;
	}

	/**
	 * Only the four simple fields are replaced. Sprites, stageEvents and the active flag are
	 * untouched.
	 */
	public final void setAll(
		/*#PARAM String sceneName = sceneNameValue*/ final String sceneNameValue_,
		/*#PARAM String sceneVariableName = sceneVariableNameValue*/ final String sceneVariableNameValue_,
		/*#PARAM ShellGUIDRef backgroundCostumeRef = backgroundCostumeRefValue*/ final ShellGUIDRef backgroundCostumeRefValue_,
		/*#PARAM ShellGUID sceneUID = sceneUIDValue*/ final ShellGUID sceneUIDValue_
	)
	{
		this.sceneNameValue_ = sceneNameValue_;
		this.sceneVariableNameValue_ = sceneVariableNameValue_;
		this.backgroundCostumeRefValue_ = backgroundCostumeRefValue_;
		this.sceneUIDValue_ = sceneUIDValue_;
	}




	/**
	 * The default has empty names and not-set GUIDs but no sprites or stageEvents, so JSON output
	 * of a default omits those two members.
	 */
	public final static GFSceneRootJSONBlock createDefault(
		final GFSceneInfoBuilderBase builderBase
	)
	{
		return new GFSceneRootJSONBlock(
			builderBase /*@DEFAULT */,
			/*#DEFAULT String sceneName = sceneNameValue*/ ""/*sceneNameValue_*/,
			/*#DEFAULT String sceneVariableName = sceneVariableNameValue*/ ""/*sceneVariableNameValue_*/,
			/*#DEFAULT ShellGUIDRef backgroundCostumeRef = backgroundCostumeRefValue*/ ShellGUIDRef.getNotSet()/*backgroundCostumeRefValue_*/,
			/*#DEFAULT ShellGUID sceneUID = sceneUIDValue*/ ShellGUID.getNotSet()/*sceneUIDValue_*/
		);
	}


	public final void setIsActive(final boolean v)
	{
		active_ = v;
	}

	public final boolean isActive()
	{
		return active_;
	}

	public final boolean isValid()
	{
		// Always true, so this record adds no validity check of its own. The sprite filter relies
		// on each sprite's own isValid.
		return true;
	}


	public final void outputJSON(
		final PrettyPrinter pp
	)
	{
		// Every member below starts with dt.newItem(), so the tracker places the ", " separators.
		// Add new members the same way.
		final DelimiterTracker dt = new DelimiterTracker(", ", true, pp);

		pp.print("{").newLine().increaseIndent();

		dt.newItem().pstring("sceneName").print(": ").pstring(sceneNameValue_);
		dt.newItem().pstring("sceneVariableName").print(": ").pstring(sceneVariableNameValue_);
		// Null members are left out of the JSON output, while prettyPrint writes them as "= null".
		if (backgroundCostumeRefValue_ != null) {
			backgroundCostumeRefValue_.appendTo(
				dt.newItem().pstring("backgroundCostumeRef").print(": ")
			);
		}

		if (sceneSpritesValue_ != null)
		{
			// The indent raised here is lowered again before the closing "]". The two must stay
			// paired.
			dt.newItem().pstring("sceneSprites").print(": ").increaseIndent();
			pp.newLine().print("[ ");
			// Bounded by the count, not the array length, because added sprites can leave spare
			// capacity.
			for (int i = 0; i < sceneSpritesCount_; i++) {
				if (i != 0) {
					pp.print(", ");
				}
				final GFSceneSpriteRootJSONBlock sprite = sceneSpritesValue_[i];

				sprite.outputJSON(pp);
			}
			pp.decreaseIndent().newLine().print("]");
		}
		if (stageEventsValue_ != null)
		{
			// The indent is raised around the nested block and restored right after it.
			dt.newItem().pstring("stageEvents").print(": ").increaseIndent();
			stageEventsValue_.outputJSON(pp);
			pp.decreaseIndent();
		}
		if (sceneUIDValue_ != null) {sceneUIDValue_.appendTo(dt.newItem().pstring("sceneUID").print(": "));}

		pp.newLine().decreaseIndent().print("}");
	}

	public final void prettyPrint(
		final PrettyPrinter pp
	)
	{
		pp.print("sceneName").print(" = ").print(sceneNameValue_).newLine();
		pp.print("sceneVariableName").print(" = ").print(sceneVariableNameValue_).newLine();
		if (backgroundCostumeRefValue_ != null) {
			pp.print("backgroundCostumeRef").print(" = ").print(backgroundCostumeRefValue_.toStringVersion()).newLine();
		} else {
			pp.print("backgroundCostumeRef").print(" = null").newLine();
		}
		// Unlike outputJSON, every member is listed here, with null shown explicitly.
		if (sceneSpritesValue_ != null)
		{
			pp.print("sceneSprites").print(" = ").newLine();
			for (int i = 0; i < sceneSpritesCount_; i++) {
				pp.pint(i).print(": ").newLine();
				pp.increaseIndent();
				final GFSceneSpriteRootJSONBlock sprite = sceneSpritesValue_[i];

				sprite.prettyPrint(pp);
				pp.decreaseIndent();
			}
		} else {
			pp.print("sceneSprites").print(" = null ").newLine();
		}


		if (stageEventsValue_ != null)
		{
			pp.print("stageEvents").print(" = ").newLine();
			pp.increaseIndent();
			stageEventsValue_.prettyPrint(pp);
			pp.decreaseIndent();
		} else {
			pp.print("stageEvents").print(" = null").newLine();
		}
		if (sceneUIDValue_ != null) {
			pp.print("sceneUID").print(" = ").print(sceneUIDValue_.toStringVersion()).newLine();
		} else {
			pp.print("sceneUID").print(" = null").newLine();
		}
	}

	public final GFSceneInfoBuilderBase getBuilderBase()
	{
		return builderBase_;
	}


	/*	
		JSONStyleObject API.
	*/
	public final void addIntMember(final String name, final long value)
	{
		// Numbers arriving for string fields are kept as their text, e.g. 42 becomes "42" and 1.5
		// becomes "1.5".
		if (name.equals("sceneName")) {
			sceneNameValue_ = String.valueOf(value);
		}
		if (name.equals("sceneVariableName")) {
			sceneVariableNameValue_ = String.valueOf(value);
		}
	}

	public final void addRealMember(final String name, final double value)
	{
		if (name.equals("sceneName")) {
			sceneNameValue_ = String.valueOf(value);
		}
		if (name.equals("sceneVariableName")) {
			sceneVariableNameValue_ = String.valueOf(value);
		}
	}

	public final void addStringMember(final String name, final String value)
	{
		if (name.equals("sceneName")) {
			sceneNameValue_ = value;
		}
		if (name.equals("sceneVariableName")) {
			sceneVariableNameValue_ = value;
		}

		// sceneUID and backgroundCostumeRef are only read from strings. A JSON null for
		// them leaves the current value, because addNullMember only clears the two name fields.
		if (name.equals("sceneUID")) {
			sceneUIDValue_ = ShellGUID.createFromString(value);
		}
		if (name.equals("backgroundCostumeRef")) {
			backgroundCostumeRefValue_ = ShellGUIDRef.createFromString(value);
		}
	}

	/**
	 * This record has no boolean members, so booleans are dropped.
	 */
	public final void addBooleanMember(final String name, final boolean value) {
	}

	public final void addNullMember(final String name)
	{
		if (name.equals("sceneName")) {
			sceneNameValue_ = null;
		}
		if (name.equals("sceneVariableName")) {
			sceneVariableNameValue_ = null;
		}
	}

	/**
	 * The array is sized to elementCount and the count is set before any element arrives. The
	 * ArrayBuilder receives this same array object, not a copy, so its writes land here.
	 */
	public final JSONStyleArray addArrayMemberQuiet(final String name, final int elementCount)
	{
		if (name.equals("sceneSprites")) {
			sceneSpritesValue_ = new GFSceneSpriteRootJSONBlock[elementCount];
			sceneSpritesCount_ = elementCount;
			return new GFSceneSpriteRootJSONBlock.ArrayBuilder(sceneSpritesValue_, builderBase_);
		}
		// stageEvents is accepted as either a JSON array or an object. Either way any earlier
		// value is replaced by a fresh default block, which the parser then fills.
		if (name.equals("stageEvents")) {
			stageEventsValue_ = GFSceneEventSetJSONBlock.createDefault(builderBase_);
			return stageEventsValue_;
		}
		return null;
	}

	public final JSONStyleObject addObjectMemberQuiet(final String name)
	{
		if (name.equals("stageEvents")) {
			stageEventsValue_ = GFSceneEventSetJSONBlock.createDefault(builderBase_);
			return stageEventsValue_;
		}
		return null;
	}

	/*
		JSONStyleArray API.
	*/
	public final void addIntValue(final int index, final long value)
	{
		if (index == 0) {
			sceneNameValue_ = String.valueOf(value);
		}
		if (index == 1) {
			sceneVariableNameValue_ = String.valueOf(value);
		}
	}

	public final void addRealValue(final int index, final double value)
	{
		if (index == 0) {
			sceneNameValue_ = String.valueOf(value);
		}
		if (index == 1) {
			sceneVariableNameValue_ = String.valueOf(value);
		}
	}

	public final void addStringValue(final int index, final String value)
	{
		if (index == 0) {
			sceneNameValue_ = value;
		}
		if (index == 1) {
			sceneVariableNameValue_ = value;
		}
		if (index == 2) {
			backgroundCostumeRefValue_ = ShellGUIDRef.createFromString(value);
		}
		if (index == 5) {
			sceneUIDValue_ = ShellGUID.createFromString(value);
		}
	}

	public final void addBooleanValue(final int index, final boolean value) {
	}

	public final void addNullValue(final int index)
	{
		if (index == 0) {
			sceneNameValue_ = null;
		}
		if (index == 1) {
			sceneVariableNameValue_ = null;
		}
	}

	public final JSONStyleArray addArrayValueQuiet(final int index, final int elementCount)
	{
		// Positional layout is 0 sceneName, 1 sceneVariableName, 3 sceneSprites and 4 stageEvents.
		// Any other index is ignored or returns null.
		if (index == 3) {
			sceneSpritesValue_ = new GFSceneSpriteRootJSONBlock[elementCount];
			sceneSpritesCount_ = elementCount;
			return new GFSceneSpriteRootJSONBlock.ArrayBuilder(sceneSpritesValue_, builderBase_);
		}
		if (index == 4) {
			stageEventsValue_ = GFSceneEventSetJSONBlock.createDefault(builderBase_);
			return stageEventsValue_;
		}
		return null;
	}

	public final JSONStyleObject addObjectValueQuiet(final int index)
	{
		if (index == 4) {
			stageEventsValue_ = GFSceneEventSetJSONBlock.createDefault(builderBase_);
			return stageEventsValue_;
		}
		return null;
	}



	public final /*#GETTER String sceneName = sceneNameValue*/ String getSceneNameValue()
	{
		return sceneNameValue_;
	}

	public final void/*#SETTER String sceneName = sceneNameValue*/ setSceneNameValue(final String value)
	{
		sceneNameValue_ = value;
	}

	public final /*#GETTER String sceneVariableName = sceneVariableNameValue*/ String getSceneVariableNameValue()
	{
		return sceneVariableNameValue_;
	}

	public final void/*#SETTER String sceneVariableName = sceneVariableNameValue*/ setSceneVariableNameValue(final String value)
	{
		sceneVariableNameValue_ = value;
	}

	public final /*#GETTER ShellGUIDRef backgroundCostumeRef = backgroundCostumeRefValue*/ ShellGUIDRef getBackgroundCostumeRefValue()
	{
		return backgroundCostumeRefValue_;
	}

	public final void/*#SETTER ShellGUIDRef backgroundCostumeRef = backgroundCostumeRefValue*/ setBackgroundCostumeRefValue(final ShellGUIDRef value)
	{
		backgroundCostumeRefValue_ = value;
	}


	/**	
		Returns the sceneSprites records reported in the JSON source. This method returns null if 
		the sceneSprites array member is not found in the JSON source. 

		@return GFSceneSpriteRootJSONBlock[], or null.
	*/
	public final /*#GETTER GFSceneSpriteRootJSONBlock[] sceneSprites = sceneSpritesValue*/ GFSceneSpriteRootJSONBlock[] getSceneSpritesValue()
	{
		if (sceneSpritesValue_ == null) {
			return null;
		} else if (sceneSpritesCount_ == sceneSpritesValue_.length) {
			return sceneSpritesValue_;
		} else {
			final GFSceneSpriteRootJSONBlock[] result = new GFSceneSpriteRootJSONBlock[sceneSpritesCount_];

			System.arraycopy(sceneSpritesValue_, 0, result, 0, sceneSpritesCount_);

			return result;
		}
	}

	/**	
		Returns the sceneSprites records reported in the JSON source which are considered valid. This method returns 
		an empty array if the array member is not found in the JSON source.

		@return GFSceneSpriteRootJSONBlock[] - possibly empty, but never null.
	*/
	public final /*#GETTER GFSceneSpriteRootJSONBlock[]VALIDONLY sceneSprites = sceneSpritesValue*/ GFSceneSpriteRootJSONBlock[] getSceneSpritesValueValidOnly()
	{
		// Two passes, one to size the result and one to fill it, keep the sprites in their
		// original order.
		if ((sceneSpritesValue_ == null) || (sceneSpritesCount_ == 0)) {
			return new GFSceneSpriteRootJSONBlock[0];
		} else {
			int validCount = 0;

			final int numberOfValues = sceneSpritesCount_;
			for (int i = 0; i < numberOfValues; i++) {
				if (sceneSpritesValue_[i].isValid()) {
					validCount++;
				}
			}

			final GFSceneSpriteRootJSONBlock[] result = new GFSceneSpriteRootJSONBlock[validCount];

			int addIndex = 0;

			for (int i = 0; i < numberOfValues; i++) {
				if (sceneSpritesValue_[i].isValid()) {
					result[addIndex++] = sceneSpritesValue_[i];
				}
			}

			return result;
		}
	}

	/**
		Returns a non-null array for sceneSprites. If the sceneSprites array member has not been reported in the JSON source,
		an empty array is returned.

		@return GFSceneSpriteRootJSONBlock[] - possibly empty, but never null.
	*/
	public final /*#GETTERNOTNULL GFSceneSpriteRootJSONBlock[] sceneSprites = sceneSpritesValue*/ GFSceneSpriteRootJSONBlock[] getSceneSpritesValueNotNull()
	{
		// A parsed empty array also yields a new empty array rather than the internal one.
		if ((sceneSpritesValue_ == null) || (sceneSpritesCount_ == 0)) {
			return new GFSceneSpriteRootJSONBlock[0];
		} else {
			return getSceneSpritesValue();
		}
	}

	/**
		Adds the supplied record to the list of sceneSprites records. This will cause the sceneSprites array member to 
		be recognized during any output via prettyPrint() or outputJSON(), even if the JSON data
		did not originally include this member.

		@return GFSceneSpriteRootJSONBlock[].
	*/
	public final /*#ADDVALUE GFSceneSpriteRootJSONBlock sceneSprites = sceneSpritesValue*/ GFSceneSpriteRootJSONBlock[] addSceneSpritesValue(/*#PARAM GFSceneSpriteRootJSONBlock sceneSprites = sceneSpritesValue*/ final GFSceneSpriteRootJSONBlock newValue)
	{
		if (sceneSpritesValue_ == null) {
			// The first added sprite starts a 5-slot array, leaving 4 spare slots.
			sceneSpritesValue_ = new GFSceneSpriteRootJSONBlock[5];

			sceneSpritesValue_[0] = newValue;

			sceneSpritesCount_ = 1;
		} else {
			if (sceneSpritesCount_ < sceneSpritesValue_.length) {
				sceneSpritesValue_[sceneSpritesCount_] = newValue;

				sceneSpritesCount_++;
			} else {
				// Reached only when count equals the array length, so the count is the full
				// length. For example, 5 grows to 11 slots.
				final int currentLength = sceneSpritesCount_;

				// The extra slot keeps growth working when the parsed array was empty.
				final GFSceneSpriteRootJSONBlock[] newValues = new GFSceneSpriteRootJSONBlock[currentLength*2 + 1];

				System.arraycopy(sceneSpritesValue_, 0, newValues, 0, currentLength);

				sceneSpritesValue_ = newValues;

				newValues[currentLength] = newValue;
				sceneSpritesCount_ = currentLength + 1;
			}
		}
		// This is the backing array and may hold unused null slots past the count. Use the getters
		// for an exact-length view.
		return sceneSpritesValue_;
	}

	/**
		Creates a new, default instance of the GFSceneSpriteRootJSONBlock record type and then 
		appends it to the sceneSprites array member via addSceneSpritesValue(). This method is 
		typically called in a builder structure, so that JSON arrays may be constructed in code.

		@return GFSceneSpriteRootJSONBlock.
	*/
	public final /*#CREATEVALUE GFSceneSpriteRootJSONBlock sceneSprites = sceneSpritesValue*/ GFSceneSpriteRootJSONBlock createSceneSpritesValue()
	{
		final GFSceneSpriteRootJSONBlock result = GFSceneSpriteRootJSONBlock.createDefault(builderBase_);

		addSceneSpritesValue(result);
		return result;
	}



	/**
	 * Builds a sprite from the given values and appends it through the same growth path as
	 * addSceneSpritesValue.
	 */
	public final /*#STARTTRANSLATECALLCONSTRUCTOR sceneSprites = sceneSpritesValue*/ GFSceneSpriteRootJSONBlock createSceneSpritesValueX(
		/*#PARAM ShellGUIDRef targetSprite = targetSpriteRef*/  ShellGUIDRef targetSpriteRef,
		/*#PARAM String sceneSpriteName = sceneSpriteName*/ String sceneSpriteName,
		/*#PARAM double x = x*/  double x,
		/*#PARAM double y = y*/  double y,
		/*#PARAM int layerIndex = layerIndex*/  int layerIndex,
		/*#PARAM ShellGUIDRef costume = costumeRef*/  ShellGUIDRef costumeRef,
		/*#PARAM double scale = scale*/  double scale,
		/*#PARAM double clockAngle = clockAngle*/  double clockAngle,
		/*#PARAM boolean isVisible = isVisible*/  boolean isVisible,
		/*#PARAM boolean isDraggable = isDraggable*/  boolean isDraggable,
		/*#PARAM ShellGUID sceneSpriteUID = sceneSpriteUID*/  ShellGUID sceneSpriteUID
	)
	/*#ENDTRANSLATECALLCONSTRUCTOR */
	{
		final GFSceneSpriteRootJSONBlock result =

			new GFSceneSpriteRootJSONBlock(builderBase_, /*#ENDTRANSLATECALL sceneSprites = sceneSpritesValue*/
 				targetSpriteRef, sceneSpriteName, x, y, layerIndex, costumeRef, scale, clockAngle, isVisible, isDraggable, sceneSpriteUID);
		addSceneSpritesValue(result);
		return result;
	}
	/*#ENDNOARGS */


	/**	
		Returns the stageEvents member for this JSON data block instance.
		This is a nested JSON data block, which may be null.

		@return GFSceneEventSetJSONBlock - the stageEvents member, or null.
	*/
	public final /*#GETTER GFSceneEventSetJSONBlock stageEvents = stageEventsValue*/ GFSceneEventSetJSONBlock getStageEventsValue()
	{
		return stageEventsValue_;
	}

	/**
		If there is already a nested data object referred to by the stageEvents member
		then that object is returned. If no nested object is present, then a new,
		default instance of the object will be created and then returned
		with the stageEvents member also being set accordingly.

		@return GFSceneEventSetJSONBlock.
	*/
	public final /*#GETORCREATEVALUE GFSceneEventSetJSONBlock stageEvents = stageEventsValue*/ GFSceneEventSetJSONBlock getOrCreateStageEventsValue()
	{
		// Created on first use so later calls return the same block, and it is output from then
		// on.
		if (stageEventsValue_ == null) {
			stageEventsValue_ = GFSceneEventSetJSONBlock.createDefault(builderBase_);
		}
		return stageEventsValue_;
	}

	/**
		Sets the nested object for stageEvents. As this is a nested object, the additional member will
		be output by the prettyPrint() and outputJSON() methods, even if there are no nested members being set.

		@param	value -  the GFSceneEventSetJSONBlock that is to become the stageEvents nested object, or null.
	*/
	public final void/*#SETTER GFSceneEventSetJSONBlock stageEvents = stageEventsValue*/ setStageEventsValue(final GFSceneEventSetJSONBlock value)
	{
		stageEventsValue_ = value;
	}

	public final /*#GETTER ShellGUID sceneUID = sceneUIDValue*/ ShellGUID getSceneUIDValue()
	{
		return sceneUIDValue_;
	}

	public final void/*#SETTER ShellGUID sceneUID = sceneUIDValue*/ setSceneUIDValue(final ShellGUID value)
	{
		sceneUIDValue_ = value;
	}
}
