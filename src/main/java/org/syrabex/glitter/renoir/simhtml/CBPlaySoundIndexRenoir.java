/*
 * Holds a sound index and writes it as the inline expression "new PlaySoundIndex(n)"; the
 * declaration and per-thread passes write only comment text. A deletion flag makes each output
 * method write nothing and return true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class CBPlaySoundIndexRenoir implements CodeBlockXGroup
{
	private boolean isToDelete_ = false;
	private int soundIndexParameter_;
	
	// constructor
	public CBPlaySoundIndexRenoir( int soundIndex )
	{
		soundIndexParameter_ = soundIndex;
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
	
	
	
	public final int getSoundIndexAsInt() { return soundIndexParameter_; }
	public final long getSoundIndexAsLong() { return (long)soundIndexParameter_; }
	public final double getSoundIndexAsDouble() { return (double)soundIndexParameter_; }
	/**
	 * True only for positive indices, so index 0 or a negative index reads as false.
	 */
	public final boolean getSoundIndexAsBoolean()
	{
		if (soundIndexParameter_>0)
		{
			return true;
		}
		return false;
	}
	public final String getSoundIndexAsString()
	{
		return String.valueOf( soundIndexParameter_ );
	}
	public final int getSoundIndex()
	{
		return soundIndexParameter_;
	}
	public final void setSoundIndex( int value )
	{
		soundIndexParameter_ = value;
	}


	/** 
	 *  Output constructor variation for inline X */
	public final boolean constructorRefXOutputTo( PrettyPrinter target )
	{
		if ( isToDelete_ )
		{
			return true;
		}
		
		target.print( "new ");

		target.print("PlaySoundIndex");
		target.print("(");
		// With index 3 the inline output is "new PlaySoundIndex(3)".
		target.pint( getSoundIndex() );
		target.print(")");

		return false;
	}
	

	// After declaration output
	public final boolean declarationOutputTo( PrettyPrinter target )
	{
		if ( isToDelete_ )
		{
			return true;
		}
		
		// Writes a comment only, nothing executable.
		target.print( "/* CB Glide to */ " );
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
		
		target.print( "/* TODO GLIDE TO */ " );
		target.newLine();

		return false;
	}


}
