/*
 * Stores the names of a fixed number of messages and hands out lazy accessors to them.
 */
package org.syrabex.glitter.s2builder;

import org.syrabex.glitter.general.index.MessageIndex;

public class S2BHub
{
	private final String[]	         fixedMessagesNames_;
	
	public S2BHub ( int       numberOfFixedMessages )
	{
		fixedMessagesNames_ = new String[numberOfFixedMessages];
	}
	
	
	public void         setMessageText ( int messageIndex, String messageName )
	{
		fixedMessagesNames_[messageIndex] = messageName;
	}
	
	public StringAccess getMessageText ( int messageIndex )
	{
		// The lambda reads the array only when it is called, so a name set after this call is
		// still returned. A bad index fails only when the accessor is used.
		return () -> fixedMessagesNames_[messageIndex];
	}
	
	public StringAccess getMessageText ( MessageIndex messageIndex )
	{
		return () -> fixedMessagesNames_[messageIndex.getLookupIndex ()];
	}
}
