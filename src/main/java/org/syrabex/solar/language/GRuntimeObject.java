/*
 * Stores a runtime object as a type name, an indexed list of field values and an optional second
 * list of adjustment values that is created on first use. Both lists are ArrayStore instances that
 * grow on demand, so reading an index past the end creates fresh empty GRuntimeValue slots instead
 * of failing. An arbitrary external object can be attached and read back unchanged.
 */
package org.syrabex.solar.language;

import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.pretty.CodePrettyPrinter;
import org.syrabex.solar.pretty.PrettyPrinter;

public class GRuntimeObject
{
	private static final class ArrayStore
	{
		private GRuntimeValue[] fields_;
		private int size_;
		
		public ArrayStore(final int numberOfFields)
		{
			fields_ = new GRuntimeValue[numberOfFields];
			for (int i=numberOfFields-1;i>=0;--i)
				fields_[i] = new GRuntimeValue();
			size_ = numberOfFields;
		}
		
		/**
		 * Grows only the capacity and leaves size_ alone, so appendTo still prints just the slots
		 * read so far. The new slots are replaced with fresh values when getValue later extends
		 * size_.
		 */
		private final void ensureCapacity(final int requestedSize)
		{
			if (fields_.length<requestedSize)
			{
				final GRuntimeValue[] newFields = new GRuntimeValue[requestedSize];
				System.arraycopy(fields_,0,newFields,0,size_);
				for (int i=size_;i<requestedSize;++i)
					newFields[i] = new GRuntimeValue();
				fields_ = newFields;
			}
		}
		
		/**
		 * A read past size_ extends the store. Within capacity the gap is filled in place;
		 * otherwise capacity becomes the larger of double the length or the index plus five. For
		 * example, length 4 and index 9 gives 14.
		 */
		public GRuntimeValue getValue(final int fieldIndex)
		{
			if (fieldIndex>=size_)
			{
				if (fieldIndex<fields_.length)
				{
					for (int i=size_;i<=fieldIndex;++i)
						fields_[i] = new GRuntimeValue();
					size_ = fieldIndex+1;
				}
				else
				{
					final GRuntimeValue[] newFields = 
							new GRuntimeValue[Math.max(fields_.length*2, fieldIndex+5)];
					System.arraycopy(fields_,0,newFields,0,size_);
					for (int i=size_;i<=fieldIndex;++i)
						newFields[i] = new GRuntimeValue();
					fields_ = newFields;
					size_ = fieldIndex+1;
				}
			}
			return fields_[fieldIndex];
		}

		public void appendTo(final SimpleStringBuffer sb)
		{
			for (int i=0;i<size_;++i)
			{
				if (i!=0)
					sb.append(", ");
				sb.append(fields_[i]);
			}
		}
	}
	
	private final ArrayStore fields_;
	private ArrayStore adjustments_;
	private final String typeName_;
	private Object externalData_;
	
	public GRuntimeObject(final int numberOfFields, final String typeName)
	{
		typeName_ = typeName;
		fields_ = new ArrayStore(numberOfFields);
	}
	
	public void setExternalData(final Object data)
	{
		externalData_ = data;
	}
	
	public Object getExternalData()
	{
		return externalData_;
	}
	
	public GRuntimeValue getField(final int fieldIndex)
	{
		return fields_.getValue(fieldIndex);
	}
	
	/**
	 * Creates the adjustment store at the recommended size on first use, or grows it to at least
	 * that size, before reading the slot.
	 */
	public GRuntimeValue getAdjustment(final int fieldIndex, final int recommendedMinimumAdjustmentSize)
	{
		ensureAdjustmentSize(recommendedMinimumAdjustmentSize);
		
		return adjustments_.getValue(fieldIndex);
	}

	public void ensureAdjustmentSize(final int size)
	{
		if (adjustments_==null)
			adjustments_ = new ArrayStore(size);
		else
			adjustments_.ensureCapacity(size);
	}
	
	/**
	 * Reserves four slots beyond the index, so index 3 ensures capacity 7, and then reads the
	 * slot, which getValue extends if needed.
	 */
	public GRuntimeValue getAdjustment(final int fieldIndex)
	{
		if (adjustments_==null)
			adjustments_ = new ArrayStore(fieldIndex+4);
		else
			adjustments_.ensureCapacity(fieldIndex+4);

		return adjustments_.getValue(fieldIndex);
	}
	
	public String getTypeName()
	{
		return typeName_;
	}
	
	/**
	 * Formats as the type name, a colon and the fields separated by commas, then a slash and the
	 * adjustments only if any adjustment was ever requested.
	 */
	public String toString()
	{
		final SimpleStringBuffer sb = new SimpleStringBuffer();
		sb.append(typeName_).append(":");
		fields_.appendTo(sb);
		if (adjustments_!=null)
		{
			sb.append('/');
			adjustments_.appendTo(sb);
		}
		return sb.toString();
	}
	
	public void outputForCode(final PrettyPrinter target)
	{
		target.pstring(typeName_);
		Thread.dumpStack();
	}

	public void outputForCode(final CodePrettyPrinter target)
	{
		target.pstring(typeName_);
	}
}
