package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

//SceneSpriteSetup
public final class SceneSpriteSetupRenoir
	{
	// Private instance variables, some of which may be supplied by users.

	private   boolean                      isToDelete_ = false;                     //Flag marking the component for deletion.

	/**
	 * Optional events block. Null means the sprite has no events, and every output method then
	 * leaves out its events code.
	 */
	private   SceneObjectEventsRenoir      eventsPossibleValue_;                    // (Possible)
	private   int                          sceneSpriteIndexParameter_;              // Parameter
	private   double                       initialXParameter_;                      // Parameter
	private   double                       initialYParameter_;                      // Parameter
	private   double                       clockAngleParameter_;                    // Parameter
	private   RotateStyleRenoir            rotateStyleParameter_;                   // Parameter
	private   double                       scaleParameter_;                         // Parameter
	private   boolean                      isVisibleParameter_;                     // Parameter
	private   boolean                      isCloneParameter_;                       // Parameter
	private   int                          costumeIndexParameter_;                  // Parameter
	private   SpriteRenoir                 baseSpriteParameter_;                    // Parameter

	// Temporary working variables, assigned per method, they are not split by method group, as they could be used by other methods which are not the direct one being called.

	private   String                       sceneIndexVariableAccessFromSpriteForCreateSpecificSceneSpriteEventMethodValue_; //Temporary Parameter.
	/**
	 * Each output method sets these from its argument and nothing clears them, so the private
	 * getters return whatever the most recent call passed.
	 */
	private   String                       selfReferenceForBaseSpriteSetupValue_;   //Temporary Parameter.

	/**
	 * Events start out null. Attach them afterwards through createEventsSubBlock or
	 * setEventsSubBlock.
	 */
	public SceneSpriteSetupRenoir(final int sceneSpriteIndex, final double initialX, final double initialY, final double clockAngle,
	                              final RotateStyleRenoir rotateStyle, final double scale, final boolean isVisible, final boolean isClone,
	                              final int costumeIndex, final SpriteRenoir baseSprite)
		{
		super();
		sceneSpriteIndexParameter_ = sceneSpriteIndex;
		initialXParameter_         = initialX;
		initialYParameter_         = initialY;
		clockAngleParameter_       = clockAngle;
		rotateStyleParameter_      = rotateStyle;
		scaleParameter_            = scale;
		isVisibleParameter_        = isVisible;
		isCloneParameter_          = isClone;
		costumeIndexParameter_     = costumeIndex;
		baseSpriteParameter_       = baseSprite;
		}

	/**
	 * Returns true only when marked for deletion, which tells the owner to drop this object.
	 * Otherwise it prints nothing and returns false.
	 */
	public final boolean outputTo(final PrettyPrinter target)
		{
		//Handle marked-for-deletion.
		if (isToDelete_)
			{
			return true;
			}

		//NB Nothing is output directly by this construct.

		return false;
		}

	/**
	 * Only the events block is cleared. The sprite parameters keep their values.
	 */
	public final void reset()
		{
		eventsPossibleValue_ = null;
		}

	public final void markForDeletion()
		{
		isToDelete_ = true;
		}

	public final SceneObjectEventsRenoir getEventsValue()
		{
		return(eventsPossibleValue_);
		}

	public final void setEventsValue(final SceneObjectEventsRenoir v)
		{
		eventsPossibleValue_=v;
		}

	/**
	 * Creates the block on the first call only, so repeated calls return the same instance.
	 */
	public final SceneObjectEventsRenoir createEventsSubBlock()
		{
		if (eventsPossibleValue_==null)
			{
			eventsPossibleValue_ = new SceneObjectEventsRenoir();
			}
		return(eventsPossibleValue_);
		}

	/**
	 * Same effect as setEventsValue. Passing null detaches the events.
	 */
	public final void setEventsSubBlock(final SceneObjectEventsRenoir value)
		{
		eventsPossibleValue_ = value;
		}

	//NB These representation methods cover all types. Many are semantically invalid and return placeholder values.

	public final int getSceneSpriteIndexAsInt()
		{
		return(sceneSpriteIndexParameter_);
		}

	public final long getSceneSpriteIndexAsLong()
		{
		return(sceneSpriteIndexParameter_);
		}

	public final double getSceneSpriteIndexAsDouble()
		{
		return(sceneSpriteIndexParameter_);
		}

	/**
	 * Zero and negative indices both read as false.
	 */
	public final boolean getSceneSpriteIndexAsBoolean()
		{
		return((sceneSpriteIndexParameter_>0)?(true):(false));
		}

	public final String getSceneSpriteIndexAsString()
		{
		return(String.valueOf(sceneSpriteIndexParameter_));
		}

	// Actual getter for Renoir use.
	public final int getSceneSpriteIndex()
		{
		return(sceneSpriteIndexParameter_);
		}

	// Actual setter for Renoir use.
	public final void setSceneSpriteIndex(final int value)
		{
		sceneSpriteIndexParameter_ = value;
		}

	/**
	 * Fixed placeholder; the stored X value is not converted, so 12.7 still gives 0.
	 */
	public final int getInitialXAsInt()
		{
		return(0);
		}

	public final long getInitialXAsLong()
		{
		return(0);
		}

	public final double getInitialXAsDouble()
		{
		//Grab parameter value
		return(initialXParameter_);
		}

	/**
	 * Zero, negative values and NaN all read as false.
	 */
	public final boolean getInitialXAsBoolean()
		{
		//Grab parameter value
		return((initialXParameter_>0)?(true):(false));
		}

	public final String getInitialXAsString()
		{
		//Grab parameter value
		return(String.valueOf(initialXParameter_));
		}

	// Actual getter for Renoir use.
	public final double getInitialX()
		{
		return(initialXParameter_);
		}

	// Actual setter for Renoir use.
	public final void setInitialX(final double value)
		{
		initialXParameter_ = value;
		}

	public final int getInitialYAsInt()
		{
		return(0);
		}

	public final long getInitialYAsLong()
		{
		return(0);
		}

	public final double getInitialYAsDouble()
		{
		//Grab parameter value
		return(initialYParameter_);
		}

	public final boolean getInitialYAsBoolean()
		{
		//Grab parameter value
		return((initialYParameter_>0)?(true):(false));
		}

	public final String getInitialYAsString()
		{
		//Grab parameter value
		return(String.valueOf(initialYParameter_));
		}

	// Actual getter for Renoir use.
	public final double getInitialY()
		{
		return(initialYParameter_);
		}

	// Actual setter for Renoir use.
	public final void setInitialY(final double value)
		{
		initialYParameter_ = value;
		}

	public final int getClockAngleAsInt()
		{
		return(0);
		}

	public final long getClockAngleAsLong()
		{
		return(0);
		}

	public final double getClockAngleAsDouble()
		{
		//Grab parameter value
		return(clockAngleParameter_);
		}

	public final boolean getClockAngleAsBoolean()
		{
		//Grab parameter value
		return((clockAngleParameter_>0)?(true):(false));
		}

	public final String getClockAngleAsString()
		{
		//Grab parameter value
		return(String.valueOf(clockAngleParameter_));
		}

	// Actual getter for Renoir use.
	public final double getClockAngle()
		{
		return(clockAngleParameter_);
		}

	// Actual setter for Renoir use.
	public final void setClockAngle(final double value)
		{
		clockAngleParameter_ = value;
		}

	public final int getRotateStyleAsInt()
		{
		return(0);
		}

	public final long getRotateStyleAsLong()
		{
		return(0);
		}

	public final double getRotateStyleAsDouble()
		{
		return(0);
		}

	/**
	 * Reports only whether a rotate style is set, not which one.
	 */
	public final boolean getRotateStyleAsBoolean()
		{
		return((rotateStyleParameter_!=null)?(true):(false));
		}

	public final String getRotateStyleAsString()
		{
		return("[BLOCK]");
		}

	// Actual getter for Renoir use.
	public final RotateStyleRenoir getRotateStyle()
		{
		return(rotateStyleParameter_);
		}

	// Actual setter for Renoir use.
	public final void setRotateStyle(final RotateStyleRenoir value)
		{
		rotateStyleParameter_ = value;
		}

	public final int getScaleAsInt()
		{
		return(0);
		}

	public final long getScaleAsLong()
		{
		return(0);
		}

	public final double getScaleAsDouble()
		{
		//Grab parameter value
		return(scaleParameter_);
		}

	public final boolean getScaleAsBoolean()
		{
		//Grab parameter value
		return((scaleParameter_>0)?(true):(false));
		}

	public final String getScaleAsString()
		{
		//Grab parameter value
		return(String.valueOf(scaleParameter_));
		}

	// Actual getter for Renoir use.
	public final double getScale()
		{
		return(scaleParameter_);
		}

	// Actual setter for Renoir use.
	public final void setScale(final double value)
		{
		scaleParameter_ = value;
		}

	public final int getIsVisibleAsInt()
		{
		return(0);
		}

	public final long getIsVisibleAsLong()
		{
		return(0);
		}

	public final double getIsVisibleAsDouble()
		{
		return(0);
		}

	public final boolean getIsVisibleAsBoolean()
		{
		//Grab parameter value
		return(isVisibleParameter_);
		}

	public final String getIsVisibleAsString()
		{
		//Grab parameter value
		return(String.valueOf(isVisibleParameter_));
		}

	// Actual getter for Renoir use.
	public final boolean getIsVisible()
		{
		return(isVisibleParameter_);
		}

	// Actual setter for Renoir use.
	public final void setIsVisible(final boolean value)
		{
		isVisibleParameter_ = value;
		}

	public final int getIsCloneAsInt()
		{
		return(0);
		}

	public final long getIsCloneAsLong()
		{
		return(0);
		}

	public final double getIsCloneAsDouble()
		{
		return(0);
		}

	public final boolean getIsCloneAsBoolean()
		{
		//Grab parameter value
		return(isCloneParameter_);
		}

	public final String getIsCloneAsString()
		{
		//Grab parameter value
		return(String.valueOf(isCloneParameter_));
		}

	// Actual getter for Renoir use.
	public final boolean getIsClone()
		{
		return(isCloneParameter_);
		}

	// Actual setter for Renoir use.
	public final void setIsClone(final boolean value)
		{
		isCloneParameter_ = value;
		}

	public final int getCostumeIndexAsInt()
		{
		//Grab parameter value
		return(costumeIndexParameter_);
		}

	public final long getCostumeIndexAsLong()
		{
		//Grab parameter value
		return(costumeIndexParameter_);
		}

	public final double getCostumeIndexAsDouble()
		{
		//Grab parameter value
		return(costumeIndexParameter_);
		}

	public final boolean getCostumeIndexAsBoolean()
		{
		//Grab parameter value
		return((costumeIndexParameter_>0)?(true):(false));
		}

	public final String getCostumeIndexAsString()
		{
		//Grab parameter value
		return(String.valueOf(costumeIndexParameter_));
		}

	// Actual getter for Renoir use.
	public final int getCostumeIndex()
		{
		return(costumeIndexParameter_);
		}

	// Actual setter for Renoir use.
	public final void setCostumeIndex(final int value)
		{
		costumeIndexParameter_ = value;
		}

	public final int getBaseSpriteAsInt()
		{
		return(0);
		}

	public final long getBaseSpriteAsLong()
		{
		return(0);
		}

	public final double getBaseSpriteAsDouble()
		{
		return(0);
		}

	/**
	 * Reports only whether a base sprite is set.
	 */
	public final boolean getBaseSpriteAsBoolean()
		{
		return((baseSpriteParameter_!=null)?(true):(false));
		}

	public final String getBaseSpriteAsString()
		{
		return("[BLOCK]");
		}

	// Actual getter for Renoir use.
	public final SpriteRenoir getBaseSprite()
		{
		return(baseSpriteParameter_);
		}

	// Actual setter for Renoir use.
	public final void setBaseSprite(final SpriteRenoir value)
		{
		baseSpriteParameter_ = value;
		}

	/**
	 * With events present this emits a method named from the scene sprite index; for index 4 that
	 * is specificSceneSprite4Setup() { ... }. Without events it writes the line "// NO EVENTS "
	 * instead, so no such method exists.
	 */
	public final boolean createSpecificSceneSpriteEventMethodOutputTo(final PrettyPrinter target, final String sceneIndexVariableAccessFromSpriteValue)
		{
		//Handle marked-for-deletion.
		if (isToDelete_)
			{
			return true;
			}

		//Set method parameter for possible use.
		sceneIndexVariableAccessFromSpriteForCreateSpecificSceneSpriteEventMethodValue_ = sceneIndexVariableAccessFromSpriteValue;

		//Check Children
		final boolean conditionalValue = (getEventsValue()!=null);

		//APPEND TO.
		if (conditionalValue)
			{
			target.print("specificSceneSprite");
			target.pint(getSceneSpriteIndex());
			target.print("Setup() ");
			target.print("{");
			target.increaseIndent();
			target.newLine();
			SceneObjectEventsRenoir local;
			local = getEventsValue();
			if (local!=null)
				{
				// A true result means the events block is to be dropped, so it is detached here.
				// The closing brace is still printed either way.
				if (local.spriteEventMethodCodeOutputTo(target, getSceneIndexVariableAccessFromSpriteForCreateSpecificSceneSpriteEventMethodValue()))
					{
					setEventsValue(null);
					}
				}
			target.decreaseIndent();
			target.print("}");
			target.newLine();
			}
		else
			{
			target.print("// NO EVENTS ");
			target.newLine();
			}

		return false;
		}

	private final String getSceneIndexVariableAccessFromSpriteForCreateSpecificSceneSpriteEventMethodValue()
		{
		return(sceneIndexVariableAccessFromSpriteForCreateSpecificSceneSpriteEventMethodValue_);
		}

	/**
	 * A clone sprite gets a new "let clone<index> = ..." built through the base sprite. A
	 * non-clone sprite resets its own spriteHandler_ in place. Both paths then call the events
	 * setup method if events are still attached.
	 */
	public final boolean baseSpriteSetupOutputTo(final PrettyPrinter target, final String selfReferenceValue)
		{
		//Handle marked-for-deletion.
		if (isToDelete_)
			{
			return true;
			}

		//Set method parameter for possible use.
		selfReferenceForBaseSpriteSetupValue_ = selfReferenceValue;

		//Check clone flag
		final boolean conditionalValue = getIsCloneAsBoolean();

		//APPEND TO.
		if (conditionalValue)
			{
			//Becomes // let cloneXXX = selfReference.stage_.<clone method>(selfReference, ...);
			target.print("let clone");
			target.pint(getSceneSpriteIndex());
			target.print(" = ");
			target.print(getSelfReferenceForBaseSpriteSetupValue());
			target.print(".");
			target.print("stage_");
			target.print(".");
			// On the clone path baseSprite must be non-null, because it prints the clone method
			// name.
			SpriteRenoir baseSprite;
			baseSprite = getBaseSprite();
			baseSprite.outputCloneAtMethodNameOutputTo(target);
			// Arguments go in a fixed order that the receiving method relies on: self reference,
			// x, y, clock angle, scale, rotate style, visibility, costume index.
			target.print("(");
			target.print(getSelfReferenceForBaseSpriteSetupValue());
			target.print(", ");
			target.pdouble(getInitialX());
			target.print(", ");
			target.pdouble(getInitialY());
			target.print(", ");
			target.pdouble(getClockAngle());
			target.print(", ");
			target.pdouble(getScale());
			target.print(",");
			// rotateStyle must be non-null here. Only the clone path reads this object's own
			// rotate style.
			RotateStyleRenoir rotateStyle;
			rotateStyle = getRotateStyle();
			rotateStyle.outputBaseConstantOutputTo(target);
			target.print(", ");
			target.pboolean(getIsVisible());
			target.print(", ");
			target.pint(getCostumeIndex());
			target.print(");");
			target.newLine();

			//Check Children
			final boolean hasEvents = (getEventsValue()!=null);

			//APPEND TO.
			if (hasEvents)
				{
				//Becomes // cloneXXX.specificSceneSpriteXXXSetup();
				target.print("clone");
				// Events are checked at this point, so if an earlier
				// createSpecificSceneSpriteEventMethodOutputTo detached them, no call is emitted.
				// The index is printed twice; index 4 gives clone4.specificSceneSprite4Setup();
				target.pint(getSceneSpriteIndex());
				target.print(".specificSceneSprite");
				target.pint(getSceneSpriteIndex());
				target.print("Setup();");
				target.newLine();
				}

			}
		else
			{
			//Becomes // selfReference.spriteHandler_.resetTo(...);
			target.print(getSelfReferenceForBaseSpriteSetupValue());
			// Example with self reference "this": this.spriteHandler_.resetTo(x, y, angle,
			// scale,this.spriteHandler_.getRotateStyle(), visible, costume);
			target.print(".");
			target.print("spriteHandler_");
			target.print(".resetTo(");
			target.pdouble(getInitialX());
			target.print(", ");
			target.pdouble(getInitialY());
			target.print(", ");
			target.pdouble(getClockAngle());
			target.print(", ");
			target.pdouble(getScale());
			target.print(",");
			// The handler's current rotate style is passed back in, so this path never reads
			// rotateStyleParameter_, which may be null.
			target.print(getSelfReferenceForBaseSpriteSetupValue());
			target.print(".");
			target.print("spriteHandler_");
			target.print(".getRotateStyle(), ");
			target.pboolean(getIsVisible());
			target.print(", ");
			target.pint(getCostumeIndex());
			target.print(");");
			target.newLine();

			//Check Children
			final boolean hasEvents = (getEventsValue()!=null);

			//APPEND TO.
			if (hasEvents)
				{
				//Becomes // selfReference.specificSceneSpriteXXXSetup();
				target.print(getSelfReferenceForBaseSpriteSetupValue());
				target.print(".specificSceneSprite");
				// Unlike the clone path, the setup method is called on the self reference itself.
				target.pint(getSceneSpriteIndex());
				target.print("Setup();");
				target.newLine();
				}

			}

		return false;
		}

	private final String getSelfReferenceForBaseSpriteSetupValue()
		{
		return(selfReferenceForBaseSpriteSetupValue_);
		}

	}
