/*
 * Holds a scene index and writes it as the inline expression "new
 * RequestBroadcaseSceneSetupAndWaitX(n)"; the declaration and per-thread passes write only comment
 * text. After markForDeletion, every output method writes nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class CBRequestBroadcastSceneSetupAndWaitRenoir implements CodeBlockXGroup
{
	private boolean isToDelete_ = false;
	private int sceneIndexParameter_;
	
	public CBRequestBroadcastSceneSetupAndWaitRenoir( int sceneIndex )
	{
		sceneIndexParameter_ = sceneIndex;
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
	
	
	
	public final int getSceneIndexAsInt() { return sceneIndexParameter_; }
	public final long getSceneIndexAsLong() { return (long)sceneIndexParameter_; }
	public final double getSceneIndexAsDouble() { return (double)sceneIndexParameter_; }
	/**
	 * True only for positive scene indices, so scene 0 reads as false.
	 */
	public final boolean getSceneIndexAsBoolean()
	{
		if (sceneIndexParameter_>0)
		{
			return true;
		}
		return false;
	}
	public final String getSceneIndexAsString()
	{
		return String.valueOf( sceneIndexParameter_ );
	}
	public final int getSceneIndex()
	{
		return sceneIndexParameter_;
	}
	public final void setSceneIndex( int value )
	{
		sceneIndexParameter_ = value;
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
		
		// With scene index 5 the output is "new RequestBroadcaseSceneSetupAndWaitX(5)".
		target.print( "new RequestBroadcaseSceneSetupAndWaitX(");

		target.pint( getSceneIndex() );
		
		target.print(")");

		return false;
	}
	
	
	public final boolean declarationOutputTo( PrettyPrinter target )
	{
		if ( isToDelete_ )
		{
			return true;
		}
		
		// Writes a marker comment only, nothing executable.
		target.print( "/* CB Scene setup */ " );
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
		
		target.print( "/* FINISH ME BROADCAST SCENE SETUP AND WAIT */" );
		target.newLine();

		return false;
	}


}
