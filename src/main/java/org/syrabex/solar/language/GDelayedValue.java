/*
 * Holds a runtime value that may not exist yet and calls back each GDelayedValueUser that asks for
 * it. A user is called back at once if the value is already set, or later when valueAvailable
 * supplies it. Waiting users sit in a linked stack of ValueNode, so they are called back in
 * reverse order of request.
 */
package org.syrabex.solar.language;

public class GDelayedValue
{
	private GRuntimeValue valueWhenSet_;
	private ValueNode awaiting_ = null;
	
	public GDelayedValue()
	{		
	}
	
	public void requestValue(final GDelayedValueUser user)
	{
		if (valueWhenSet_!=null)
			user.valueAvailable(valueWhenSet_);
		else
		{
			awaiting_ = new ValueNode(user, awaiting_);
		}
	}
	
	/**
	 * Before a value exists, this creates a fresh int value, notifies waiters and ignores
	 * parseMarkOrNull. Afterwards it changes the existing value in place, so users already holding
	 * that object see the new number.
	 */
	public void setAsInt(final long value, final CompileObjectMark parseMarkOrNull)
	{
		if (valueWhenSet_==null)
		{
			final GRuntimeValue newValue = GRuntimeValue.createInt(value);
			valueAvailable(newValue);
		}
		else
			valueWhenSet_.setAsInt(value, parseMarkOrNull);
	}
	
	public void valueAvailable(final GRuntimeValue value)
	{
		valueWhenSet_ = value;
		
		// The waiting list is detached before any callback runs. A callback that calls
		// requestValue is then served at once instead of joining a list that is being walked.
		ValueNode current = awaiting_;
		awaiting_ = null;
		while (current!=null)
		{
			current.user_.valueAvailable(value);
			current = current.previous_;
		}
	}

	public String toString()
	{
		return valueWhenSet_!=null ?
				"Delayed["+valueWhenSet_.getStringValue()+"]" :
					"Delayed/NOTFOUND";
	}
	
	private static final class ValueNode
	{
		private final GDelayedValueUser user_;
		private final ValueNode previous_;
		
		public ValueNode(final GDelayedValueUser user, final ValueNode previous)
		{
			super();
			user_ = user;
			previous_ = previous;
		}
	}

	public String getTypeName()
	{
		return valueWhenSet_!=null ? valueWhenSet_.getTypeName() : "[NOT AVAILABLE]";
	}

	public GRuntimeObject getAsRuntimeObjectOrNull()
	{
		return valueWhenSet_!=null ? valueWhenSet_.getAsRuntimeObjectOrNull() : null;
	}

	public boolean isAvailable()
	{
		return valueWhenSet_!=null;
	}
}
