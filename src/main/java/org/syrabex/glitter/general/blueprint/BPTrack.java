/*
 * Immutable record linking a mark index and an optional label to a value item, its type and the
 * parse mark of its source.
 */
package org.syrabex.glitter.general.blueprint;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.general.index.MarkIndex;
import org.syrabex.solar.language.CompileObjectMark;

public class BPTrack
	{
	private final MarkIndex markIndex_;
	private final String labelOrNull_;
	private final BPTypeI valueType_;
	private final CompileObjectMark parseMark_;
	private final BPItemI value_;
	
	/**
	 * The value comes before its type in the parameters, though the fields are declared in the
	 * opposite order.
	 */
	public BPTrack(MarkIndex markIndex,
			       String labelOrNull,
				   BPItemI value,
				   BPTypeI valueType,
				   CompileObjectMark parseMark)
		{
		this.markIndex_ = markIndex;
		this.labelOrNull_ = labelOrNull;
		this.value_ = value;
		this.valueType_ = valueType;
		this.parseMark_ = parseMark;
		}
	
	/**
	 * A null label and a zero-length label both count as no label, so this is true only when the
	 * label has at least one character.
	 */
	public boolean isHasLabel() 
		{
		if (labelOrNull_ == null
			|| labelOrNull_.length() <= 0)
			{
			return false;
			}
		return true;
		}


	public MarkIndex getMarkIndex()
		{
		return markIndex_;
		}


	public String getLabelOrNull()
		{
		return labelOrNull_;
		}


	public BPItemI getValue()
		{
		return value_;
		}


	public BPTypeI getValueType()
		{
		return valueType_;
		}
	
	public CompileObjectMark getParseMark()
		{
		return parseMark_;
		}
	}
