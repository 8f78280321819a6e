/*
 * Writes one JavaScript statement that queues a broadcast of a message index on
 * currentEventManager, together with currentDisplayFrame; the message index is the only data this
 * node holds.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class RequestBroadcastRenoir implements SimpleCodeGroup
{
	private boolean isToDelete_ = false;

	private int messageIndexParameter_;


	public RequestBroadcastRenoir(final int messageIndex)
	{
		super();
		messageIndexParameter_ = messageIndex;
	}


	/**
	 * For message index 5 it writes "currentEventManager.queueBroadcast(5, currentDisplayFrame);",
	 * and once the node is marked for deletion it returns true and writes nothing.
	 */
	@Override
	public final boolean outputTo(final PrettyPrinter target)
	{
		if(isToDelete_)
		{
			return true;
		}

		target.print("currentEventManager");
		target.print(".");
		target.print("queueBroadcast");
		target.print("(");
		target.pint(getMessageIndex());
		target.print(", ");
		target.print("currentDisplayFrame");
		target.print(");");
		target.newLine();

		return false;
	}


	public final void reset()
	{
	}


	public final void markForDeletion()
	{
		isToDelete_ = true;
	}


	public final int getMessageIndexAsInt()
	{
		return messageIndexParameter_;
	}


	public final long getMessageIndexAsLong()
	{
		return messageIndexParameter_;
	}


	public final double getMessageIndexAsDouble()
	{
		return messageIndexParameter_;
	}


	/**
	 * True only for a positive index; 0 and negative values give false.
	 */
	public final boolean getMessageIndexAsBoolean()
	{
		if(messageIndexParameter_ > 0)
		{
			return true;
		}

		return false;
	}


	public final String getMessageIndexAsString()
	{
		return String.valueOf(messageIndexParameter_);
	}


	public final int getMessageIndex()
	{
		return messageIndexParameter_;
	}


	public final void setMessageIndex(final int value)
	{
		messageIndexParameter_ = value;
	}
}
