/*
 * Represents a repeat-N-times block whose body is a SimpleCodeMultiRenoir, written either as a
 * RepeatCountContinuousX constructor expression or as a per-thread counting while loop. The inline
 * form passes the count as a function expression and the body as a function. The per-thread form
 * declares a counter named from the index, loops while it is positive and decrements it after the
 * body. After markForDeletion, every output method writes nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class CBRepeatCountContinousRenoir implements CodeBlockXGroup
{
	private boolean isToDelete_ = false;
	/**
	 * Appended to "count" to name the loop counter, so loops given different indices do not share
	 * a counter variable.
	 */
	private int indexParameter_;
	private HExpressionGroup countParameter_;
	private SimpleCodeMultiRenoir subBlockParameter_;
	/**
	 * Chooses between GT_STRONG_RUNNING and GT_RUNNING in the inline output.
	 */
	private boolean isStrongParameter_;
	
	// constructor
	public CBRepeatCountContinousRenoir( int index, HExpressionGroup count, SimpleCodeMultiRenoir subBlock, boolean isStrong )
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
		return "[BLOCK]"; 
	}
	public final SimpleCodeMultiRenoir getSubBlock()
	{
		return subBlockParameter_;
	}
	public final void setSubBlock( SimpleCodeMultiRenoir value )
	{
		subBlockParameter_ = value;
	}
	
	/**
	 * The numeric forms are always 0, even when the flag is true; only the boolean and string
	 * forms reflect it.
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
     *  Output constructor variation for inline X; the sub block is output as a function */
	public final boolean constructorRefXOutputTo( PrettyPrinter target )
	{
		if ( isToDelete_ )
		{
			return true;
		}
		
		// For count C, body B and the flag false, the output reads "new
		// RepeatCountContinuousX(function() { return C; }, B, GT_RUNNING )".
		target.print( "new RepeatCountContinuousX(function() { return ");
		
		HExpressionGroup count = getCount();
		count.outputTo( target );
		target.print("; }, ");

		SimpleCodeMultiRenoir subBlock = getSubBlock();
		// Unlike CBRepeatCountRenoir, the body is written as a plain function via
		// simpleFunctionOutputTo rather than as a nested constructor.
		subBlock.simpleFunctionOutputTo( target );
		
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
		
		target.print( "/* CB Repeate count continous */ " );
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
		
		// For index 2 and count expression 5, this writes "let count2 = 5; ", then
		// "while(count2>0) {", then the body, then "count2--; " and "}". The count expression is
		// evaluated once, before the loop starts.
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
		
		SimpleCodeMultiRenoir subBlock = getSubBlock();
		// The body uses its statement form and comes before the decrement, so each pass runs the
		// body once and then counts down.
		subBlock.outputTo( target );

		target.print( "count" );
		target.pint( getIndex() );
		// Counting down to the test count>0 means a count of 0 or below runs the body zero times.
		target.print( "--; " );
		target.newLine();


		target.decreaseIndent();
		target.print( "}" );
		target.newLine();

		return false;
	}


}
