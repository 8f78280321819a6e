/*
 * Holds the app-level project settings and moves them between JSON and memory: one boolean error
 * flag, nine integer sizes and rates, and two lists of sound and layout-marker blocks. A parser
 * fills it through the JSONStyleObject callbacks by member name, or through the JSONStyleArray
 * callbacks by position. Positions 0 to 11 map to the same fields in the order outputJSON writes
 * them. The two list callbacks return child ArrayBuilders that write straight into this object's
 * backing arrays. outputJSON and prettyPrint write the state back out, and the add/create methods
 * grow the lists in code, keeping a count separate from array capacity.
 */
package org.syrabex.glitter.walnut.json.project.base;

import org.syrabex.glitter.walnut.json.project.support.GFProjectInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class GFAppProjectJSONBlock implements JSONStyleObject, JSONStyleArray
{
	private final GFProjectInfoBuilderBase builderBase_;
	/**
	 * Stored flag only; outputJSON, prettyPrint and isValid do not read it.
	 */
	private boolean active_ = true;
	
	private boolean causeErrorOnErrorVarValue_;
	private int newCostumePixelDensityValue_;
	private int newBackdropPixelDensityValue_;
	private int newCostumeMaxWidthValue_;
	private int newCostumeMaxHeightValue_;
	private int newBackgroundWidthValue_;
	private int newBackgroundHeightValue_;
	private int targetFPSValue_;
	private int viewWidthValue_;
	private int viewHeightValue_;
	
	/**
	 * Backing array for the sounds list. Null means the list was never set, which outputJSON omits
	 * and prettyPrint shows as null. Slots past soundsCount_ are spare capacity and are not read
	 * by this class.
	 */
	private GFAudioJSONBlock[] soundsValue_;
	/**
	 * Number of filled slots in soundsValue_. It stays at most soundsValue_.length and equals it
	 * right after the list is read from JSON.
	 */
	private int soundsCount_ = 0;
	
	/**
	 * Same null-versus-capacity scheme as soundsValue_, applied to the layout-marker list.
	 */
	private GFLayoutMarkerJSONBlock[] globalLayoutMarkersValue_;
	private int globalLayoutMarkersCount_ = 0;
	
	/**
	 * Both lists start null, so they are left out of JSON output until they are added or read.
	 */
	public GFAppProjectJSONBlock(
			GFProjectInfoBuilderBase builderBase,
			boolean causeErrorOnErrorVarValue,
			int newCostumePixelDensityValue,
			int newBackdropPixelDensityValue,
			int newCostumeMaxWidthValue,
			int newCostumeMaxHeightValue,
			int newBackgroundWidthValue,
			int newBackgroundHeightValue,
			int targetFPSValue,
			int viewWidthValue,
			int viewHeightValue)
	{
		builderBase_ = builderBase;
		
		causeErrorOnErrorVarValue_ = causeErrorOnErrorVarValue;
		newCostumePixelDensityValue_ = newCostumePixelDensityValue;
		newBackdropPixelDensityValue_ = newBackdropPixelDensityValue;
		newCostumeMaxWidthValue_ = newCostumeMaxWidthValue;
		newCostumeMaxHeightValue_ = newCostumeMaxHeightValue;
		newBackgroundWidthValue_ = newBackgroundWidthValue;
		newBackgroundHeightValue_ = newBackgroundHeightValue;
		targetFPSValue_ = targetFPSValue;
		viewWidthValue_ = viewWidthValue;
		viewHeightValue_ = viewHeightValue;
		

	}

	
	/**
	 * Replaces only the ten scalar settings, in constructor order; the lists, the active flag and
	 * the builder stay as they are.
	 */
	public final void setAll(
			boolean causeErrorOnErrorVarValue,
			int newCostumePixelDensityValue,
			int newBackdropPixelDensityValue,
			int newCostumeMaxWidthValue,
			int newCostumeMaxHeightValue,
			int newBackgroundWidthValue,
			int newBackgroundHeightValue,
			int targetFPSValue,
			int viewWidthValue,
			int viewHeightValue)
	{
		causeErrorOnErrorVarValue_ = causeErrorOnErrorVarValue;
		newCostumePixelDensityValue_ = newCostumePixelDensityValue;
		newBackdropPixelDensityValue_ = newBackdropPixelDensityValue;
		newCostumeMaxWidthValue_ = newCostumeMaxWidthValue;
		newCostumeMaxHeightValue_ = newCostumeMaxHeightValue;
		newBackgroundWidthValue_ = newBackgroundWidthValue;
		newBackgroundHeightValue_ = newBackgroundHeightValue;
		targetFPSValue_ = targetFPSValue;
		viewWidthValue_ = viewWidthValue;
		viewHeightValue_ = viewHeightValue;
	}


	/**
	 * Defaults are: error flag on, both pixel densities 1, costume, background and view sizes 480
	 * by 360, and 30 frames per second; both lists start null.
	 */
	public static final GFAppProjectJSONBlock createDefault(GFProjectInfoBuilderBase builderBase)
	{
		return new GFAppProjectJSONBlock(
				builderBase,
				true,
				1,
				1,
				480,
				360,
				480,
				360,
				30,
				480,
				360);
	}

	public final void setIsActive(boolean v)
	{
		active_ = v;
	}

	public final boolean isActive()
	{
		return active_;
	}

	/**
	 * Every instance counts as valid; no field is checked.
	 */
	public final boolean isValid()
	{
		return true;
	}

	/**
	 * Writes a JSON object whose keys match the names the add...Member callbacks accept, so the
	 * same fields are set when it is read back. The DelimiterTracker supplies the separators
	 * between members, while list elements get their own ", " separators. A list is written only
	 * when its array is non-null, and only its first count entries are written. A non-null list
	 * with count 0 comes out as an empty bracket pair.
	 */
	public final void outputJSON(PrettyPrinter pp)
	{
		DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
		pp.print("{").newLine().increaseIndent();
		dt.newItem().pstring("causeErrorOnErrorVar").print(": ").pboolean(causeErrorOnErrorVarValue_);
		dt.newItem().pstring("newCostumePixelDensity").print(": ").pint(newCostumePixelDensityValue_);
		dt.newItem().pstring("newBackdropPixelDensity").print(": ").pint(newBackdropPixelDensityValue_);
		dt.newItem().pstring("newCostumeMaxWidth").print(": ").pint(newCostumeMaxWidthValue_);
		dt.newItem().pstring("newCostumeMaxHeight").print(": ").pint(newCostumeMaxHeightValue_);
		dt.newItem().pstring("newBackgroundWidth").print(": ").pint(newBackgroundWidthValue_);
		dt.newItem().pstring("newBackgroundHeight").print(": ").pint(newBackgroundHeightValue_);
		dt.newItem().pstring("targetFPS").print(": ").pint(targetFPSValue_);
		dt.newItem().pstring("viewWidth").print(": ").pint(viewWidthValue_);
		dt.newItem().pstring("viewHeight").print(": ").pint(viewHeightValue_);
		
		if (soundsValue_ != null)
		{
			// The indent raised here is lowered after the closing bracket, so the elements sit one
			// level deeper than the key.
			dt.newItem().pstring("sounds").print(": ").increaseIndent();
			pp.newLine().print("[ ");
			for (int i = 0; i < soundsCount_; i++)
			{
				if (i != 0)
				{
					pp.print(", ");
				}
				GFAudioJSONBlock sound = soundsValue_[i];
				sound.outputJSON(pp);
			}
			pp.decreaseIndent().newLine().print("]");
		}
		
		if (globalLayoutMarkersValue_ != null)
		{
			dt.newItem().pstring("globalLayoutMarkers").print(": ").increaseIndent();
			pp.newLine().print("[ ");
			for (int i = 0; i < globalLayoutMarkersCount_; i++)
			{
				if (i != 0)
				{
					pp.print(", ");
				}
				GFLayoutMarkerJSONBlock marker = globalLayoutMarkersValue_[i];
				marker.outputJSON(pp);
			}
			pp.decreaseIndent().newLine().print("]");
		}
		pp.newLine().decreaseIndent().print("}");
	}
	
	/**
	 * Writes one "name = value" line per scalar, then each list entry under its index, with the
	 * entry's own prettyPrint indented one level. Unlike outputJSON, a null list is still shown,
	 * as "= null".
	 */
	public final void prettyPrint(PrettyPrinter pp)
	{
		pp.print("causeErrorOnErrorVar").print(" = ").pboolean(causeErrorOnErrorVarValue_).newLine();
		pp.print("newCostumePixelDensity").print(" = ").pint(newCostumePixelDensityValue_).newLine();
		pp.print("newBackdropPixelDensity").print(" = ").pint(newBackdropPixelDensityValue_).newLine();
		pp.print("newCostumeMaxWidth").print(" = ").pint(newCostumeMaxWidthValue_).newLine();
		pp.print("newCostumeMaxHeight").print(" = ").pint(newCostumeMaxHeightValue_).newLine();
		pp.print("newBackgroundWidth").print(" = ").pint(newBackgroundWidthValue_).newLine();
		pp.print("newBackgroundHeight").print(" = ").pint(newBackgroundHeightValue_).newLine();
		pp.print("targetFPS").print(" = ").pint(targetFPSValue_).newLine();
		pp.print("viewWidth").print(" = ").pint(viewWidthValue_).newLine();
		pp.print("viewHeight").print(" = ").pint(viewHeightValue_).newLine();
		if (soundsValue_ != null)
		{
			pp.print("sounds").print(" = ").newLine();
			for (int i = 0; i < soundsCount_; i++)
			{
				pp.pint(i).print(": ").newLine();
				pp.increaseIndent();
				GFAudioJSONBlock sound = soundsValue_[i];
				sound.prettyPrint(pp);
				pp.decreaseIndent();
			}
		}
		else
		{
			pp.print("sounds").print(" = null ").newLine();
		}
		
		if (globalLayoutMarkersValue_ != null)
		{
			pp.print("globalLayoutMarkers").print(" = ").newLine();
			for (int i = 0; i < globalLayoutMarkersCount_; i++)
			{
				pp.pint(i).print(": ").newLine();
				pp.increaseIndent();
				GFLayoutMarkerJSONBlock marker = globalLayoutMarkersValue_[i];
				marker.prettyPrint(pp);
				pp.decreaseIndent();
			}
		}
		else
		{
			pp.print("globalLayoutMarkers").print(" = null ").newLine();
		}
	}

	
	public final GFProjectInfoBuilderBase getBuilderBase()
	{
		return builderBase_;
	}

	/**
	 * Parser callback for an integer member: sets the int field whose JSON key equals name,
	 * narrowing the long with JSONUtil.toInt. Keys are distinct, so at most one field changes.
	 * Unknown keys, including causeErrorOnErrorVar, are ignored.
	 */
	@Override
	public final void addIntMember(String name, long value)
	{
		if(name.equals("newCostumePixelDensity"))
		{
			newCostumePixelDensityValue_ = JSONUtil.toInt(value);
	
		}

		if(name.equals("newBackdropPixelDensity"))
		{
			newBackdropPixelDensityValue_ = JSONUtil.toInt(value);
	
		}

		if(name.equals("newCostumeMaxWidth"))
		{
			newCostumeMaxWidthValue_ = JSONUtil.toInt(value);
	
		}

		if(name.equals("newCostumeMaxHeight"))
		{
			newCostumeMaxHeightValue_ = JSONUtil.toInt(value);
	
		}

		if(name.equals("newBackgroundWidth"))
		{
			newBackgroundWidthValue_ = JSONUtil.toInt(value);
	
		}

		if(name.equals("newBackgroundHeight"))
		{
			newBackgroundHeightValue_ = JSONUtil.toInt(value);
	
		}

		if(name.equals("targetFPS"))
		{
			targetFPSValue_ = JSONUtil.toInt(value);
	
		}

		if(name.equals("viewWidth"))
		{
			viewWidthValue_ = JSONUtil.toInt(value);
	
		}

		if(name.equals("viewHeight"))
		{
			viewHeightValue_ = JSONUtil.toInt(value);
	
		}

	}

	/**
	 * Real-valued members are dropped, so a setting the parser reports as a real number keeps its
	 * previous value.
	 */
	@Override
	public final void addRealMember(String name, double value)
{
	}

	/**
	 * Accepts the error flag as a string too: "true" in any letter case gives true, and any other
	 * text gives false.
	 */
	@Override
	public final void addStringMember(String name, String value)
	{
		if(name.equals("causeErrorOnErrorVar"))
		{
			causeErrorOnErrorVarValue_ = value.equalsIgnoreCase("true");
	
		}

	}

	@Override
	public final void addBooleanMember(String name, boolean value)
	{
		if(name.equals("causeErrorOnErrorVar"))
		{
			causeErrorOnErrorVarValue_ = value;
			
		}

	}

	/**
	 * Null members leave every field, the lists included, unchanged.
	 */
	@Override
	public final void addNullMember(String name)
{
	}

	/**
	 * For "sounds" or "globalLayoutMarkers", allocates an array of exactly elementCount slots and
	 * sets the count to match before any element arrives. It then returns an ArrayBuilder that
	 * fills those slots in place. A second occurrence of the key replaces the earlier list, and
	 * any other key returns null.
	 */
	@Override
	public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
	{

		if (name.equals("sounds"))
		{
			soundsValue_ = new GFAudioJSONBlock[elementCount];
			soundsCount_ = elementCount;
			return new GFAudioJSONBlock.ArrayBuilder(soundsValue_, builderBase_);
		}


		if (name.equals("globalLayoutMarkers"))
		{
			globalLayoutMarkersValue_ = new GFLayoutMarkerJSONBlock[elementCount];
			globalLayoutMarkersCount_ = elementCount;
			return new GFLayoutMarkerJSONBlock.ArrayBuilder(globalLayoutMarkersValue_, builderBase_);
		}

		return null;
	}

	/**
	 * Nested objects are not taken at this level; null is returned for every name.
	 */
	@Override
	public final JSONStyleObject addObjectMemberQuiet(String name)
{
		return null;
	}

	/**
	 * Positional form of addIntMember. Positions 1 to 9 map to the int settings in outputJSON
	 * order; for example, index 7 sets targetFPS. Position 0 and positions above 9 are ignored
	 * here.
	 */
	@Override
	public final void addIntValue(int index, long value)
	{
		if(index == 1)
		{
			newCostumePixelDensityValue_ = JSONUtil.toInt(value);
			
		}

		if(index == 2)
		{
			newBackdropPixelDensityValue_ = JSONUtil.toInt(value);
			
		}

		if(index == 3)
		{
			newCostumeMaxWidthValue_ = JSONUtil.toInt(value);
			
		}

		if(index == 4)
		{
			newCostumeMaxHeightValue_ = JSONUtil.toInt(value);
			
		}

		if(index == 5)
		{
			newBackgroundWidthValue_ = JSONUtil.toInt(value);
			
		}

		if(index == 6)
		{
			newBackgroundHeightValue_ = JSONUtil.toInt(value);
			
		}

		if(index == 7)
		{
			targetFPSValue_ = JSONUtil.toInt(value);
			
		}

		if(index == 8)
		{
			viewWidthValue_ = JSONUtil.toInt(value);
			
		}

		if(index == 9)
		{
			viewHeightValue_ = JSONUtil.toInt(value);
			
		}

	}

	@Override
	public final void addRealValue(int index, double value)
{
	}

	/**
	 * Position 0 is the error flag, parsed the same way as in addStringMember.
	 */
	@Override
	public final void addStringValue(int index, String value)
	{
		if(index == 0)
		{
			causeErrorOnErrorVarValue_ = value.equalsIgnoreCase("true");
			
		}

	}

	@Override
	public final void addBooleanValue(int index, boolean value)
	{
		if(index == 0)
		{
			causeErrorOnErrorVarValue_ = value;
			
		}

	}

	@Override
	public final void addNullValue(int index)
{
	}

	/**
	 * Positions 10 and 11 are the sounds and marker lists, handled with the same allocate-and-fill
	 * scheme as addArrayMemberQuiet.
	 */
	@Override
	public final JSONStyleArray addArrayValueQuiet(int index, int elementCount)
	{

		if (index == 10)
		{
			soundsValue_ = new GFAudioJSONBlock[elementCount];
			soundsCount_ = elementCount;
			return new GFAudioJSONBlock.ArrayBuilder(soundsValue_, builderBase_);
		}

		if (index == 11)
		{
			globalLayoutMarkersValue_ = new GFLayoutMarkerJSONBlock[elementCount];
			globalLayoutMarkersCount_ = elementCount;
			return new GFLayoutMarkerJSONBlock.ArrayBuilder(globalLayoutMarkersValue_, builderBase_);
		}

		return null;
	}

	@Override
	public final JSONStyleObject addObjectValueQuiet(int index)
{
		return null;
	}

	public final boolean getCauseErrorOnErrorVarValue()
	{
		return causeErrorOnErrorVarValue_;
	}

	public final void setCauseErrorOnErrorVarValue(boolean value)
	{
		causeErrorOnErrorVarValue_ = value;
	}

	public final int getNewCostumePixelDensityValue()
	{
		return newCostumePixelDensityValue_;
	}

	public final void setNewCostumePixelDensityValue(int value)
	{
		newCostumePixelDensityValue_ = value;
	}

	public final int getNewBackdropPixelDensityValue()
	{
		return newBackdropPixelDensityValue_;
	}

	public final void setNewBackdropPixelDensityValue(int value)
	{
		newBackdropPixelDensityValue_ = value;
	}

	public final int getNewCostumeMaxWidthValue()
	{
		return newCostumeMaxWidthValue_;
	}

	public final void setNewCostumeMaxWidthValue(int value)
	{
		newCostumeMaxWidthValue_ = value;
	}

	public final int getNewCostumeMaxHeightValue()
	{
		return newCostumeMaxHeightValue_;
	}

	public final void setNewCostumeMaxHeightValue(int value)
	{
		newCostumeMaxHeightValue_ = value;
	}

	public final int getNewBackgroundWidthValue()
	{
		return newBackgroundWidthValue_;
	}

	public final void setNewBackgroundWidthValue(int value)
	{
		newBackgroundWidthValue_ = value;
	}

	public final int getNewBackgroundHeightValue()
	{
		return newBackgroundHeightValue_;
	}

	public final void setNewBackgroundHeightValue(int value)
	{
		newBackgroundHeightValue_ = value;
	}

	public final int getTargetFPSValue()
	{
		return targetFPSValue_;
	}

	public final void setTargetFPSValue(int value)
	{
		targetFPSValue_ = value;
	}

	public final int getViewWidthValue()
	{
		return viewWidthValue_;
	}

	public final void setViewWidthValue(int value)
	{
		viewWidthValue_ = value;
	}

	public final int getViewHeightValue()
	{
		return viewHeightValue_;
	}

	public final void setViewHeightValue(int value)
	{
		viewHeightValue_ = value;
	}

	/**
	 * Returns null when the list was never set. When the array is exactly full, it returns the
	 * backing array itself, so writes to it change this block; otherwise it returns a trimmed copy
	 * of the first soundsCount_ entries. For example, three addSoundsValue calls starting from
	 * null leave capacity 5 and count 3, so a new 3-element array is returned.
	 */
	public final GFAudioJSONBlock[] getSoundsValue()
	{
		if (soundsValue_ == null)
		{
			return null;
		}
		else if (soundsCount_ == soundsValue_.length)
		{
			return soundsValue_;
		}
		else
		{
			GFAudioJSONBlock[] result = new GFAudioJSONBlock[soundsCount_];
			System.arraycopy(soundsValue_, 0, result, 0, soundsCount_);
			return result;
		}
	}
	
	/**
	 * Works in two passes: the first counts entries whose isValid is true to size the result, and
	 * the second copies them in order. A null list and an empty one both give a zero-length array.
	 */
	public final GFAudioJSONBlock[] getSoundsValueValidOnly()
	{
		if (soundsValue_ == null || soundsCount_ == 0)
		{
			return new GFAudioJSONBlock[0];
		}
		int validCount = 0;
		int numberOfValues = soundsCount_;
		for (int i = 0; i < numberOfValues; i++)
		{
			GFAudioJSONBlock sound = soundsValue_[i];
			if (sound.isValid())
			{
				validCount++;
			}
		}
		
		GFAudioJSONBlock[] result = new GFAudioJSONBlock[validCount];
		int addIndex = 0;
		for (int i = 0; i < numberOfValues; i++)
		{
			GFAudioJSONBlock sound = soundsValue_[i];
			if (sound.isValid())
			{
				result[addIndex++] = soundsValue_[i];
			}
		}
		return result;
	}
	
	/**
	 * Like getSoundsValue but never returns null: a missing or empty list yields a new zero-length
	 * array.
	 */
	public final GFAudioJSONBlock[] getSoundsValueNotNull()
	{
		if (soundsValue_ == null || soundsCount_ == 0)
		{
			return new GFAudioJSONBlock[0];
		}
		else
		{
			return getSoundsValue();
		}
	}

	/**
	 * Appends newValue after the last filled slot. A null list starts with capacity 5, and a full
	 * one grows to twice the count, with a floor of 5; for example, count 5 grows to 10. Returns
	 * the backing array, whose length is the capacity, so entries past soundsCount_ may be null.
	 */
	public final GFAudioJSONBlock[] addSoundsValue(GFAudioJSONBlock newValue)
	{
		if (soundsValue_ == null)
		{
			soundsValue_ = new GFAudioJSONBlock[5];
			soundsValue_[0] = newValue;
			soundsCount_ = 1;
		}
		else
		{
			if (soundsCount_ < soundsValue_.length)
			{
				soundsValue_[soundsCount_] = newValue;
				soundsCount_ += 1;
			}
			else
			{
				// This branch is reached only when the count equals the array length, so the count
				// is also the number of entries to copy.
				int currentLength = soundsCount_;
				// an array read from an empty JSON list has length 0, so doubling alone would not grow it
				GFAudioJSONBlock[] newValues = new GFAudioJSONBlock[Math.max(currentLength * 2, 5)];
				System.arraycopy(soundsValue_, 0, newValues, 0, currentLength);
				soundsValue_ = newValues;
				newValues[currentLength] = newValue;
				soundsCount_ = currentLength + 1;
			}
		}
		return soundsValue_;
	}

	/**
	 * Appends a default sound block and returns it so the caller can fill it in; it is already in
	 * the list.
	 */
	public final GFAudioJSONBlock createSoundsValue()
	{
		GFAudioJSONBlock result = GFAudioJSONBlock.createDefault(builderBase_);
		addSoundsValue(result);
		return result;
	}

	public final GFAudioJSONBlock createSoundsValueX(String soundName, String soundVariableName, int soundIndex)
	{
		GFAudioJSONBlock result = new GFAudioJSONBlock(builderBase_, soundName, soundVariableName, soundIndex);
		addSoundsValue(result);
		return result;
	}

	/**
	 * Applies the same null, exact-fit and trimmed-copy rules as getSoundsValue to the marker
	 * list.
	 */
	public final GFLayoutMarkerJSONBlock[] getGlobalLayoutMarkersValue()
	{
		if (globalLayoutMarkersValue_ == null)
		{
			return null;
		}
		else if (globalLayoutMarkersCount_ == globalLayoutMarkersValue_.length)
		{
			return globalLayoutMarkersValue_;
		}
		else
		{
			GFLayoutMarkerJSONBlock[] result = new GFLayoutMarkerJSONBlock[globalLayoutMarkersCount_];
			System.arraycopy(globalLayoutMarkersValue_, 0, result, 0, globalLayoutMarkersCount_);
			return result;
		}
	}
	
	/**
	 * Applies the same two-pass valid-only filter as getSoundsValueValidOnly to markers.
	 */
	public final GFLayoutMarkerJSONBlock[] getGlobalLayoutMarkersValueValidOnly()
	{
		if (globalLayoutMarkersValue_ == null || globalLayoutMarkersCount_ == 0)
		{
			return new GFLayoutMarkerJSONBlock[0];
		}
		int validCount = 0;
		int numberOfValues = globalLayoutMarkersCount_;
		for (int i = 0; i < numberOfValues; i++)
		{
			GFLayoutMarkerJSONBlock marker = globalLayoutMarkersValue_[i];
			if (marker.isValid())
			{
				validCount++;
			}
		}
		
		GFLayoutMarkerJSONBlock[] result = new GFLayoutMarkerJSONBlock[validCount];
		int addIndex = 0;
		for (int i = 0; i < numberOfValues; i++)
		{
			GFLayoutMarkerJSONBlock marker = globalLayoutMarkersValue_[i];
			if (marker.isValid())
			{
				result[addIndex++] = globalLayoutMarkersValue_[i];
			}
		}
		return result;
	}
	
	public final GFLayoutMarkerJSONBlock[] getGlobalLayoutMarkersValueNotNull()
	{
		if (globalLayoutMarkersValue_ == null || globalLayoutMarkersCount_ == 0)
		{
			return new GFLayoutMarkerJSONBlock[0];
		}
		else
		{
			return getGlobalLayoutMarkersValue();
		}
	}

	/**
	 * Uses the same growth rule as addSoundsValue: capacity 5 from null, then double the count
	 * with a floor of 5.
	 */
	public final GFLayoutMarkerJSONBlock[] addGlobalLayoutMarkersValue(GFLayoutMarkerJSONBlock newValue)
	{
		if (globalLayoutMarkersValue_ == null)
		{
			globalLayoutMarkersValue_ = new GFLayoutMarkerJSONBlock[5];
			globalLayoutMarkersValue_[0] = newValue;
			globalLayoutMarkersCount_ = 1;
		}
		else
		{
			if (globalLayoutMarkersCount_ < globalLayoutMarkersValue_.length)
			{
				globalLayoutMarkersValue_[globalLayoutMarkersCount_] = newValue;
				globalLayoutMarkersCount_ += 1;
			}
			else
			{
				int currentLength = globalLayoutMarkersCount_;
				// an array read from an empty JSON list has length 0, so doubling alone would not grow it
				GFLayoutMarkerJSONBlock[] newValues = new GFLayoutMarkerJSONBlock[Math.max(currentLength * 2, 5)];
				System.arraycopy(globalLayoutMarkersValue_, 0, newValues, 0, currentLength);
				globalLayoutMarkersValue_ = newValues;
				newValues[currentLength] = newValue;
				globalLayoutMarkersCount_ = currentLength + 1;
			}
		}
		return globalLayoutMarkersValue_;
	}

	/**
	 * Appends a default marker and returns it for the caller to fill; it is already in the list.
	 */
	public final GFLayoutMarkerJSONBlock createGlobalLayoutMarkersValue()
	{
		GFLayoutMarkerJSONBlock result = GFLayoutMarkerJSONBlock.createDefault(builderBase_);
		addGlobalLayoutMarkersValue(result);
		return result;
	}

	public final GFLayoutMarkerJSONBlock createGlobalLayoutMarkersValueX(String markerID, String variableName, String colour, double x, double y)
	{
		GFLayoutMarkerJSONBlock result = new GFLayoutMarkerJSONBlock(builderBase_, markerID, variableName, colour, x, y);
		addGlobalLayoutMarkersValue(result);
		return result;
	}
	
	
}
