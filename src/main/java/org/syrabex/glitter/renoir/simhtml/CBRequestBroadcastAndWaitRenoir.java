/*
 * Holds a message index and writes a BroadcastWaitX construction in one of two ways. The first is
 * a bare inline expression; the second is an assignment statement to a variable name supplied by
 * the caller. The declaration passes write only comment text. After markForDeletion, every output
 * method writes nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class CBRequestBroadcastAndWaitRenoir implements CodeBlockXGroup
{
	private boolean isToDelete_ = false;
	private int messageIndexParameter_;
	
	/**
	 * Holds the name last passed to constructorRefOutputTo; it stays null until that method runs
	 * on an instance not marked for deletion.
	 */
	private String targetVariableNameForConstructorRefValue_;

	
	public CBRequestBroadcastAndWaitRenoir( int messageIndex )
	{
		messageIndexParameter_ = messageIndex;
	}
	
	public final boolean outputTo( PrettyPrinter target )
	{
		if ( isToDelete_ )
		{
			return true;
		}
		
		return false;
	}
	
	public final void reset()
	{
		
	}
	
	public final void markForDeletion()
	{
		isToDelete_ = true;
	}
	
	
	
	public final int getMessageIndexAsInt() { return messageIndexParameter_; }
	public final long getMessageIndexAsLong() { return (long)messageIndexParameter_; }
	public final double getMessageIndexAsDouble() { return (double)messageIndexParameter_; }
	/**
	 * True only for positive message indices.
	 */
	public final boolean getMessageIndexAsBoolean()
	{
		if (messageIndexParameter_>0)
		{
			return true;
		}
		return false;
	}
	public final String getMessageIndexAsString()
	{
		return String.valueOf( messageIndexParameter_ );
	}
	public final int getMessageIndex()
	{
		return messageIndexParameter_;
	}
	public final void setMessageIndex( int value )
	{
		messageIndexParameter_ = value;
	}


	// Inline X
    /** 
     *  Output constructor variation for inline X */
	public final boolean constructorRefXOutputTo( PrettyPrinter target )
	{
		if ( isToDelete_ )
		{
			return true;
		}
		
		// With message index 2 the output is "new BroadcastWaitX(2)".
		target.print( "new BroadcastWaitX(");

		target.pint( getMessageIndex() );
		
		target.print(")");

		return false;
	}
	
	
	/**
	 * With name "w" and index 4, writes "w = new BroadcastWaitX(4);" followed by a newline. When
	 * marked for deletion, the name is not stored.
	 */
	public final boolean constructorRefOutputTo( PrettyPrinter target, String targetVariableNameValue )
	{
		if ( isToDelete_ )
		{
			return true;
		}
		

		// Stored before printing, so the private getter returns the name just passed in.
		targetVariableNameForConstructorRefValue_ = targetVariableNameValue; 
		target.print( getTargetVariableNameForConstructorRefValue() );
		
		target.print(" = ");
		target.print("new BroadcastWaitX(");

		target.pint( getMessageIndex() );
		
		target.print(");");

		target.newLine();

		return false;
	}
	
    private final String getTargetVariableNameForConstructorRefValue()
    {
    	return targetVariableNameForConstructorRefValue_;
    }
	
	
	public final boolean declarationOutputTo( PrettyPrinter target )
	{
		if ( isToDelete_ )
		{
			return true;
		}
		
		// Writes a marker comment only.
		target.print( "/* CB Broad and wait */ " );
		target.newLine();

		return false;
	}
	

	/**  
	 *  Output declaration per thread */
	public final boolean declarationYOutputTo( PrettyPrinter target )
	{
		if ( isToDelete_ )
		{
			return true;
		}
		
		target.print( "/* FINISH ME BROADCAST AND WAIT */" );
		target.newLine();

		return false;
	}


}
