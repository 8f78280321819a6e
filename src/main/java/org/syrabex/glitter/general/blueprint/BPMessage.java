/*
 * Immutable message descriptor holding an index and two names; a lookup matches on either name.
 */
package org.syrabex.glitter.general.blueprint;

import org.syrabex.glitter.general.index.MessageIndex;

public class BPMessage
	{	
	private final MessageIndex index_;
	private final String idName_;
	private final String generalName_;
	
	public BPMessage(MessageIndex index, String idName, String generalName)
		{
		this.index_ = index;
		this.idName_ = idName;
		this.generalName_ = generalName;
		}

	public final MessageIndex getMessageIndex()
		{
		return index_;
		}

    public String getID()
    	{
    	return idName_;
    	}

	public String getGeneralName()
		{
		return generalName_;
		}
		
	/**
	 * Case-sensitive exact match against either name; a null query throws NullPointerException,
	 * while a null name field simply never matches.
	 */
	public boolean isMatchingNameOrID(String query)
		{
		if (query.equals(idName_) 
			|| query.equals(generalName_))
			{
			return true;
			}
		return false;
		}
	}
