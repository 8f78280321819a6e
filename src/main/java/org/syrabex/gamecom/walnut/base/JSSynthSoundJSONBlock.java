/*
 * Holds a sound as an ordered list of track blocks, kept in a growable array plus a count of used
 * slots. Loading goes through the "tracks" member or array position 0, which allocates an array of
 * exactly the announced size and returns a track ArrayBuilder given that array to fill.
 * addTracksValue and the create methods instead append one track at a time, enlarging the array
 * when it is full. outputJSON and prettyPrint read only the first tracksCount_ slots, and the
 * getters return that used part as an array.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.gamecom.walnut.support.SynthJSBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class JSSynthSoundJSONBlock
	implements JSONStyleObject, JSONStyleArray
{

	private final SynthJSBuilderBase builderBase_;
	private boolean active_ = true;
	/**
	 * Backing array: slots from tracksCount_ onward are spare capacity. It stays null until a load
	 * or the first append.
	 */
	private JSSynthTrackJSONBlock[] tracksValue_;
	/**
	 * Number of used slots. After a load it equals the array length; after growth in
	 * addTracksValue it can be smaller.
	 */
	private int tracksCount_ = 0;

	public JSSynthSoundJSONBlock(
		final SynthJSBuilderBase builderBase)
	{
		this.builderBase_ = builderBase;
	}

	/**
	 * The sound has no scalar settings, so there is nothing to assign.
	 */
	public final void setAll()
	{
	}

	public static final JSSynthSoundJSONBlock
		createDefault(final SynthJSBuilderBase builderBase)
	{
		return new JSSynthSoundJSONBlock(builderBase);
	}

	// JSONBlock Methods //////////////////////////////////////////////////////

	public final void setIsActive(final boolean active)
	{
		this.active_ = active;
	}

	public final boolean isActive()
	{
		return this.active_;
	}

	public final boolean isValid()
	{
		return true;
	}

	/**
	 * With no track array, the output is an empty object. Otherwise only the first tracksCount_
	 * slots are written, spare capacity is skipped, and an empty slot is written as null.
	 */
	public final void outputJSON(final PrettyPrinter pp)
	{
		DelimiterTracker dt = new DelimiterTracker(", ", true, pp);

		pp.print("{").newLine().increaseIndent();

		if (this.tracksValue_ != null)
		{
			dt.newItem().pstring("tracks").print(": ").increaseIndent();

			pp.newLine().print("[ ");
			for (int i = 0; i < this.tracksCount_; ++i)
			{
				if (i != 0) pp.print(", ");
				final JSSynthTrackJSONBlock v = this.tracksValue_[i];
				if (v == null) pp.print("null"); else v.outputJSON(pp);
			}
			pp.decreaseIndent().newLine().print("]");
		}

		pp.newLine().decreaseIndent().print("}");
	}

	/**
	 * Prints each track under its index label, one indent level deeper, so track 0 is shown as
	 * "0:" followed by its own lines.
	 */
	public final void prettyPrint(final PrettyPrinter pp)
	{
		if (this.tracksValue_ != null)
		{
			pp.print("tracks").print(" = ").newLine();
			for (int i = 0; i < this.tracksCount_; ++i)
			{
				pp.pint(i).print(": ").newLine();
				pp.increaseIndent();
				final JSSynthTrackJSONBlock v = this.tracksValue_[i];
				v.prettyPrint(pp);
				pp.decreaseIndent();
			}
		}
		else
		{
			pp.print("tracks").print(" = ").print("null ").newLine();
		}
	}

	public final SynthJSBuilderBase getBuilderBase()
	{
		return this.builderBase_;
	}

	// JSONStyleObject Methods ////////////////////////////////////////////////

	public final void addIntMember(final String name, final long value)
	{
	}

	public final void addRealMember(final String name, final double value)
	{
	}

	public final void addStringMember(final String name, final String value)
	{
	}

	public final void addBooleanMember(final String name, final boolean value)
	{
	}

	public final void addNullMember(final String name)
	{
	}

	/**
	 * Replaces any previous tracks with an array of exactly elementCount slots. The count is set
	 * before any element arrives, so every slot counts as a track even if it is never filled. The
	 * array is handed to the returned ArrayBuilder, which receives the elements.
	 */
	public final JSONStyleArray addArrayMemberQuiet(final String name,
		final int elementCount)
	{
		if (name.equals("tracks"))
		{
			this.tracksValue_ = new JSSynthTrackJSONBlock[elementCount];
			this.tracksCount_ = elementCount;
			return new JSSynthTrackJSONBlock.ArrayBuilder(
				this.tracksValue_, this.builderBase_);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Tracks are accepted only in array form; an object member gets no target.
	 */
	public final JSONStyleObject addObjectMemberQuiet(final String name)
	{
		return null;
	}

	// JSONStyleArray Methods /////////////////////////////////////////////////

	public final void addIntValue(final int index, final long value)
	{
	}

	public final void addRealValue(final int index, final double value)
	{
	}

	public final void addStringValue(final int index, final String value)
	{
	}

	public final void addBooleanValue(final int index, final boolean value)
	{
	}

	public final void addNullValue(final int index)
	{
	}

	/**
	 * In positional form the sound has one entry, the tracks array at index 0, loaded the same way
	 * as the "tracks" member.
	 */
	public final JSONStyleArray addArrayValueQuiet(final int index,
		final int elementCount)
	{
		if (index == 0)
		{
			this.tracksValue_ = new JSSynthTrackJSONBlock[elementCount];
			this.tracksCount_ = elementCount;
			return new JSSynthTrackJSONBlock.ArrayBuilder(
				this.tracksValue_, this.builderBase_);
		}
		else
		{
			return null;
		}
	}

	public final JSONStyleObject addObjectValueQuiet(final int index)
	{
		return null;
	}

	// Value Methods //////////////////////////////////////////////////////////

	public final JSSynthTrackJSONBlock[] getTracksValue()
	{
		if (this.tracksValue_ == null)
		{
			return null;
		}
		else
		if (this.tracksCount_ == this.tracksValue_.length)
		{
			return this.tracksValue_;
		}
		else
		{
			final JSSynthTrackJSONBlock[] result =
				new JSSynthTrackJSONBlock[this.tracksCount_];
			System.arraycopy(this.tracksValue_, 0, result, 0, this.tracksCount_);
			return result;
		}
	}

	/**
	 * Makes two passes, one to count non-null valid tracks and one to copy them, so the result has
	 * no gaps and is never null.
	 */
	public final JSSynthTrackJSONBlock[] getTracksValueValidOnly()
	{
		if ((this.tracksValue_ == null) || (this.tracksCount_ == 0))
		{
			return new JSSynthTrackJSONBlock[0];
		}
		else
		{
			int validCount = 0;
			final int numberOfValues = this.tracksCount_;
			for (int i = 0; i < numberOfValues; ++i)
			{
				final JSSynthTrackJSONBlock v = this.tracksValue_[i];
				if ((v != null) && v.isValid()) ++validCount;
			}

			final JSSynthTrackJSONBlock[] result =
				new JSSynthTrackJSONBlock[validCount];

			int addIndex = 0;
			for (int i = 0; i < numberOfValues; ++i)
			{
				final JSSynthTrackJSONBlock v = this.tracksValue_[i];
				if ((v != null) && v.isValid())
				{
					result[addIndex++] = this.tracksValue_[i];
				}
			}

			return result;
		}
	}

	/**
	 * Returns an empty array instead of null when there are no tracks, and otherwise behaves like
	 * getTracksValue.
	 */
	public final JSSynthTrackJSONBlock[] getTracksValueNotNull()
	{
		if ((this.tracksValue_ == null) || (this.tracksCount_ == 0))
		{
			return new JSSynthTrackJSONBlock[0];
		}
		else
		{
			return getTracksValue();
		}
	}

	/**
	 * Appends newValue. The first append creates room for 5. Later appends use a spare slot if
	 * there is one, and otherwise grow the array to max(2 * count, 5): with 5 of 5 slots used, the
	 * array grows to 10 and the new track lands at index 5. The returned backing array can contain
	 * unused null slots past the count.
	 */
	public final JSSynthTrackJSONBlock[] addTracksValue(
		final JSSynthTrackJSONBlock newValue)
	{
		if (this.tracksValue_ == null)
		{
			this.tracksValue_ = new JSSynthTrackJSONBlock[5];
			this.tracksValue_[0] = newValue;
			this.tracksCount_ = 1;
		}
		else
		if (this.tracksCount_ < this.tracksValue_.length)
		{
			this.tracksValue_[this.tracksCount_] = newValue;
			++this.tracksCount_;
		}
		else
		{
			final int currentLength = this.tracksCount_;
			// An empty array (e.g. loaded from "tracks": []) must still grow
			final JSSynthTrackJSONBlock[] newValues =
				new JSSynthTrackJSONBlock[Math.max(currentLength * 2, 5)];
			System.arraycopy(this.tracksValue_, 0, newValues, 0, currentLength);
			this.tracksValue_ = newValues;
			newValues[currentLength] = newValue;
			this.tracksCount_ = currentLength + 1;
		}
		return this.tracksValue_;
	}

	/**
	 * Appends a default track and returns it, so the caller can configure the same instance that
	 * is now stored.
	 */
	public final JSSynthTrackJSONBlock createTracksValue()
	{
		final JSSynthTrackJSONBlock result =
			JSSynthTrackJSONBlock.createDefault(this.builderBase_);
		addTracksValue(result);
		return result;
	}

    /**
     * Builds the track through its four-argument constructor with the given label, colour and base
     * frequency, then appends it like createTracksValue.
     */
    public final JSSynthTrackJSONBlock
    	createTracksValueX(String label, String colour, double baseFrequency) {
        final JSSynthTrackJSONBlock result = new JSSynthTrackJSONBlock(
            this.builderBase_, label, colour, baseFrequency);
        addTracksValue(result);
        return result;
    }

}
