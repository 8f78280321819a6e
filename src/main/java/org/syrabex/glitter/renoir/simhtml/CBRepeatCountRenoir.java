/*
 * Represents a repeat-N-times block whose body is another CodeBlockXGroup, written either as a
 * RepeatCountX constructor expression or as a per-thread counting while loop. Both forms recurse
 * into the body using the matching output form, so nested blocks nest in the output. The index
 * names the counter variable in the loop form. After markForDeletion, every output method writes
 * nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class CBRepeatCountRenoir implements CodeBlockXGroup
{
	private boolean isToDelete_ = false;
	/**
	 * Suffix for the counter variable "count<index>"; nested loops need distinct indices to avoid
	 * reusing one counter.
	 */
	private int indexParameter_;
	private HExpressionGroup countParameter_;
	private CodeBlockXGroup subBlockParameter_;
	/**
	 * Chooses GT_STRONG_RUNNING over GT_RUNNING in the inline output.
	 */
	private boolean isStrongParameter_;
	
	// constructor
	public CBRepeatCountRenoir( int index, HExpressionGroup count, CodeBlockXGroup subBlock, boolean isStrong )
	{
		indexParameter_ = index;
		countParameter_ = count;
		subBlockParameter_ = subBlock;
		isStrongParameter_ = isStrong;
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
	
	
	
	public final int getIndexAsInt() { return indexParameter_; }
	public final long getIndexAsLong() { return (long)indexParameter_; }
	public final double getIndexAsDouble() { return (double)indexParameter_; }
	/**
	 * True only for positive indices; 0 reads as false.
	 */
	public final boolean getIndexAsBoolean()
	{
		if (indexParameter_>0)
		{
			return true;
		}
		return false;
	}
	public final String getIndexAsString()
	{
		return String.valueOf( indexParameter_ );
	}
	public final int getIndex()
	{
		return indexParameter_;
	}
	public final void setIndex( int value )
	{
		indexParameter_ = value;
	}

	public final int getCountAsInt() { return 0; }
	public final long getCountAsLong() { return 0; }
	public final double getCountAsDouble() { return 0; }
	public final boolean getCountAsBoolean()
	{
		if (countParameter_!=null)
		{
			return true;
		}
		return false;
	}
	public final String getCountAsString()
	{
		return "[GROUP]";
	}
	
	public final HExpressionGroup getCount()
	{
		return countParameter_;
	}
	
	public final void setCount( HExpressionGroup value )
	{
		countParameter_ = value;
	}

	public final int getSubBlockAsInt() { return 0; }
	public final long getSubBlockAsLong() { return 0; }
	public final double getSubBlockAsDouble() { return 0; }
	public final boolean getSubBlockAsBoolean()
	{
		if (subBlockParameter_!=null)
		{
			return true;
		}
		return false;
	}
	public final String getSubBlockAsString()
	{ 
		return "[GROUP]"; 
	}
	public final CodeBlockXGroup getSubBlock()
	{
		return subBlockParameter_;
	}
	public final void setSubBlock( CodeBlockXGroup value )
	{
		subBlockParameter_ = value;
	}
	
	/**
	 * The numeric forms are always 0 regardless of the flag.
	 */
	public final int getIsStrongAsInt() { return 0; }
	public final long getIsStrongAsLong() { return 0; }
	public final double getIsStrongAsDouble() { return 0; }
	public final boolean getIsStrongAsBoolean()
	{
		return isStrongParameter_;
	}
	public final String getIsStrongAsString()
	{
		return String.valueOf( isStrongParameter_ );
	}
	public final boolean getIsStrong()
	{
		return isStrongParameter_;
	}
	public final void setIsStrong( boolean value )
	{
		isStrongParameter_ = value;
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
		
		// With count C, sub block S and the flag true, the output reads "new
		// RepeatCountX(function() { return C; }, S, GT_STRONG_RUNNING )".
		target.print( "new RepeatCountX(function() { return ");
		
		HExpressionGroup count = getCount();
		count.outputTo( target );
		target.print("; }, ");

		CodeBlockXGroup subBlock = getSubBlock();
		// The sub block is written through its own inline constructor form, so a nested repeat
		// becomes a nested RepeatCountX.
		subBlock.constructorRefXOutputTo( target );
		
		target.print(", ");

		boolean isStrong = getIsStrongAsBoolean();
		if (isStrong)
		{
			target.print("GT_STRONG_RUNNING");
		}
		else
		{
			target.print("GT_RUNNING");
		}

		target.print(" )");

		return false;
	}
	
	
	// After declaration output
	public final boolean declarationOutputTo( PrettyPrinter target )
	{
		if ( isToDelete_ )
		{
			return true;
		}
		
		target.print( "/* CB Repeat count */ " );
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
		
		// For index 1 and count 3, this writes "let count1 = 3; ", then "while(count1>0) {", then
		// the body, then "count1--; " and "}". The loop therefore runs three times.
		target.print( "let count" );
		target.pint( getIndex() );
		target.print( " = " );
		
		HExpressionGroup count = getCount();
		count.outputTo( target );
		target.print( "; " );
		target.newLine();

		target.print( "while(count" );
		target.pint( getIndex() );
		target.print( ">0) " );
		target.print( "{" );
		target.increaseIndent();
		target.newLine();
		
		CodeBlockXGroup subBlock = getSubBlock();
		// The body's per-thread form is written inside the loop braces at the raised indent,
		// before the decrement line.
		subBlock.declarationYOutputTo( target );

		target.print( "count" );
		target.pint( getIndex() );
		// A count of 0 or below skips the body entirely, because the test is count>0.
		target.print( "--; " );
		target.newLine();


		target.decreaseIndent();
		target.print( "}" );
		target.newLine();

		return false;
	}


}
