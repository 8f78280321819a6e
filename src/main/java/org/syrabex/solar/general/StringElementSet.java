/*
 * Collects text pieces whose values are captured when added but turned into text only when written
 * to a SimpleStringBuffer. Pieces form an immutable chain linked from the newest back to the
 * oldest. Writing recurses to the oldest first, so pieces come out in the order they were added,
 * and the recursion is as deep as the chain is long. The delimiter form puts the delimiter only
 * between pieces.
 */
package org.syrabex.solar.general;

/**Holds a sequence of elements whose string output is only evaluated when written to a buffer.
 */
public class StringElementSet
{
	/**
	 * Newest element, or null when the set is empty.
	 */
	private Element elementsEnd_;
	public StringElementSet()
	{
	}
	public void outputToBuffer(SimpleStringBuffer target)
	{
		if(elementsEnd_ != null)
		{
			elementsEnd_.outputToBuffer(target);
		}
	}
	/**
	 * After append("a") and append(1), a comma delimiter gives a,1; an empty set writes nothing.
	 */
	public void outputToBuffer(SimpleStringBuffer target, String delimiter)
	{
		if(elementsEnd_ != null)
		{
			elementsEnd_.outputToBuffer(target, delimiter);
		}
	}
	@Override
	public String toString()
	{
		final SimpleStringBuffer target = new SimpleStringBuffer();
		outputToBuffer(target);
		return target.toString();
	}
	public void clear()
	{
		elementsEnd_ = null;
	}
	/**
	 * The new node links to the old newest; earlier nodes are never changed.
	 */
	public void addElement(StringBufferElement element)
	{
		elementsEnd_ = new Element(element, elementsEnd_);
	}
	/**
	 * A null string writes null at output time through SimpleStringBuffer.append(String).
	 */
	public StringElementSet append(final String string)
	{
		addElement(new StringBufferElement()
		{
			@Override
			public void outputToBuffer(SimpleStringBuffer target)
			{
				target.append(string);
			}
		});
		return this;
	}
	public StringElementSet append(final boolean string)
	{
		addElement(new StringBufferElement()
		{
			@Override
			public void outputToBuffer(SimpleStringBuffer target)
			{
				target.append(Boolean.valueOf(string));
			}
		});
		return this;
	}
	public StringElementSet append(final int string)
	{
		addElement(new StringBufferElement()
		{
			@Override
			public void outputToBuffer(SimpleStringBuffer target)
			{
				target.append(string);
			}
		});
		return this;
	}
	public StringElementSet append(final double string)
	{
		addElement(new StringBufferElement()
		{
			@Override
			public void outputToBuffer(SimpleStringBuffer target)
			{
				target.append(string);
			}
		});
		return this;
	}
	public StringElementSet append(final long string)
	{
		addElement(new StringBufferElement()
		{
			@Override
			public void outputToBuffer(SimpleStringBuffer target)
			{
				target.append(string);
			}
		});
		return this;
	}
	public StringElementSet append(final char string)
	{
		addElement(new StringBufferElement()
		{
			@Override
			public void outputToBuffer(SimpleStringBuffer target)
			{
				target.append(string);
			}
		});
		return this;
	}
   private static final class Element
	{
		private final StringBufferElement element_;
		private final Element previous_;
		public Element(StringBufferElement element, Element previous)
		{
			this.element_ = element;
			this.previous_ = previous;
		}
		public void outputToBuffer(SimpleStringBuffer target)
		{
			if(previous_ != null)
			{
				previous_.outputToBuffer(target);
			}
			element_.outputToBuffer(target);
		}
		/**
		 * Writes the earlier chain, then the delimiter, then this element, so no delimiter comes
		 * before the first element or after the last.
		 */
		public void outputToBuffer(SimpleStringBuffer target, String delimiter)
		{
			if(previous_ != null)
			{
				previous_.outputToBuffer(target, delimiter);
				target.append(delimiter);
			}
			element_.outputToBuffer(target);
		}
	}
}
