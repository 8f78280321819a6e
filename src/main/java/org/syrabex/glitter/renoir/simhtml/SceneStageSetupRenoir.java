package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

//SceneStageSetup
public final class SceneStageSetupRenoir
	{
	// Private instance variables, some of which may be supplied by users.

	private   boolean                      isToDelete_ = false;                     //Flag marking the component for deletion.

	/**
	 * Null when the scene has no events. Both the setupSceneEvents call and the support method are
	 * then left out.
	 */
	private   SceneObjectEventsRenoir      eventsPossibleValue_;                    // (Possible)
	private   int                          sceneIndexParameter_;                    // Parameter
	private   int                          costumeIndexParameter_;                  // Parameter

	// Temporary working variables, assigned per method, they are not split by method group, as they could be used by other methods which are not the direct one being called.

	private   String                       storageArrayForCreateSceneSetupFunctionValue_; //Temporary Parameter.
	/**
	 * Set on each call to createSceneSetupFunctionOutputTo and never cleared.
	 */
	private   String                       selfReferenceForCreateSceneSetupFunctionValue_; //Temporary Parameter.

	public SceneStageSetupRenoir(final int sceneIndex, final int costumeIndex)
		{
		super();
		sceneIndexParameter_   = sceneIndex;
		costumeIndexParameter_ = costumeIndex;
		}

	/**
	 * True only when marked for deletion, which tells the owner to drop this object.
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
	 * Only the events block is cleared. The scene and costume indices keep their values.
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

	public final SceneObjectEventsRenoir createEventsSubBlock()
		{
		if (eventsPossibleValue_==null)
			{
			eventsPossibleValue_ = new SceneObjectEventsRenoir();
			}
		return(eventsPossibleValue_);
		}

	public final void setEventsSubBlock(final SceneObjectEventsRenoir value)
		{
		eventsPossibleValue_ = value;
		}

	//NB These representation methods cover all types. Many are semantically invalid and return placeholder values.

	public final int getSceneIndexAsInt()
		{
		return(sceneIndexParameter_);
		}

	public final long getSceneIndexAsLong()
		{
		return(sceneIndexParameter_);
		}

	public final double getSceneIndexAsDouble()
		{
		return(sceneIndexParameter_);
		}

	public final boolean getSceneIndexAsBoolean()
		{
		return((sceneIndexParameter_>0)?(true):(false));
		}

	public final String getSceneIndexAsString()
		{
		return(String.valueOf(sceneIndexParameter_));
		}

	// Actual getter for Renoir use.
	public final int getSceneIndex()
		{
		return(sceneIndexParameter_);
		}

	// Actual setter for Renoir use.
	public final void setSceneIndex(final int value)
		{
		sceneIndexParameter_ = value;
		}

	public final int getCostumeIndexAsInt()
		{
		return(costumeIndexParameter_);
		}

	public final long getCostumeIndexAsLong()
		{
		return(costumeIndexParameter_);
		}

	public final double getCostumeIndexAsDouble()
		{
		return(costumeIndexParameter_);
		}

	public final boolean getCostumeIndexAsBoolean()
		{
		return((costumeIndexParameter_>0)?(true):(false));
		}

	public final String getCostumeIndexAsString()
		{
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

	/**
	 * Example with storage array "scenes", self reference "this", scene 3 and costume 5: scenes[3]
	 * = function(){ this.setBackgroundIndex(5); this.setupSceneEvents3(); }; The last call appears
	 * only when events exist.
	 */
	public final boolean createSceneSetupFunctionOutputTo(final PrettyPrinter target, final String storageArrayValue, final String selfReferenceValue)
		{
		//Handle marked-for-deletion.
		if (isToDelete_)
			{
			return true;
			}

		//Set method parameter for possible use.
		storageArrayForCreateSceneSetupFunctionValue_ = storageArrayValue;
		selfReferenceForCreateSceneSetupFunctionValue_ = selfReferenceValue;

		//Becomes // storageArray[XXX] = function(){ // OPEN SCOPE
		target.print(getStorageArrayForCreateSceneSetupFunctionValue());
		target.print("[");
		target.pint(getSceneIndex());
		target.print("] = function()");
		target.print("{");
		target.increaseIndent();
		target.newLine();

		//Becomes // selfReference.setBackgroundIndex(costumeIndex);
		target.print(getSelfReferenceForCreateSceneSetupFunctionValue());
		target.print(".");
		target.print("setBackgroundIndex");
		target.print("(");
		target.pint(getCostumeIndex());
		target.print("); ");
		target.newLine();

		//Check Children
		final boolean conditionalValue = (getEventsValue()!=null);

		//APPEND TO.
		if (conditionalValue)
			{
			//Becomes // selfReference.setupSceneEventsXXX();
			target.print(getSelfReferenceForCreateSceneSetupFunctionValue());
			// This name must match the one createSupportMethodsOutputTo defines for the same scene
			// index, or the generated call has no target.
			target.print(".setupSceneEvents");
			target.pint(getSceneIndex());
			target.print("(); ");
			target.newLine();
			}

		//Becomes // CLOSE SCOPE }
		target.decreaseIndent();
		target.print("}");
		target.print(";");
		target.newLine();

		return false;
		}

	private final String getStorageArrayForCreateSceneSetupFunctionValue()
		{
		return(storageArrayForCreateSceneSetupFunctionValue_);
		}

	private final String getSelfReferenceForCreateSceneSetupFunctionValue()
		{
		return(selfReferenceForCreateSceneSetupFunctionValue_);
		}

	/**
	 * Prints nothing when there are no events, unlike the sprite version, which writes a
	 * placeholder comment.
	 */
	public final boolean createSupportMethodsOutputTo(final PrettyPrinter target)
		{
		//Handle marked-for-deletion.
		if (isToDelete_)
			{
			return true;
			}

		//Check Children
		final boolean conditionalValue = (getEventsValue()!=null);

		//APPEND TO.
		if (conditionalValue)
			{
			//Becomes // setupSceneEventsXXX() { ... }
			target.print("setupSceneEvents");
			target.pint(getSceneIndex());
			target.print("() ");
			target.print("{");
			target.increaseIndent();
			target.newLine();
			SceneObjectEventsRenoir local;
			local = getEventsValue();
			if (local!=null)
				{
				// The events code always gets the literal names sceneAccessCount_ and this,
				// whatever self reference the setup function was given. A true result detaches the
				// events block.
				if (local.stageEventMethodCodeOutputTo(target, "sceneAccessCount_", "this"))
					{
					setEventsValue(null);
					}
				}
			target.decreaseIndent();
			target.print("}");
			target.newLine();
			}

		return false;
		}

	}
