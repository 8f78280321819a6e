/*
 * Represents an if block with code that runs before the test, and writes it as script text to a
 * PrettyPrinter in two forms: an inline constructor expression (constructorRefXOutputTo) and a
 * per-thread statement form (declarationYOutputTo). Both forms visit the three held parts in the
 * same order: pre block, then condition, then true code. Each part is handed to its own output
 * method, so nested blocks are written recursively. After markForDeletion, every output method
 * writes nothing and returns true; otherwise they return false.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class CBIfNormalWithPreCodeRenoir implements CodeBlockXGroup
{
	/**
	 * Set only by markForDeletion and never cleared here, since reset leaves it untouched.
	 */
	private boolean isToDelete_ = false;
	private HExpressionGroup conditionalParameter_;
	private CodeBlockXGroup trueCodeParameter_;
	private SimpleCodeMultiRenoir preBlockParameter_;

	// inside a compound block, a normal if block with pre code
	public CBIfNormalWithPreCodeRenoir( HExpressionGroup conditional, CodeBlockXGroup trueCode, SimpleCodeMultiRenoir preBlock )
	{
		conditionalParameter_ = conditional;
		trueCodeParameter_ = trueCode;
		preBlockParameter_ = preBlock;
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
	
	
	
	public final int getConditionalAsInt() { return 0; }
	public final long getConditionalAsLong() { return 0; }
	public final double getConditionalAsDouble() { return 0; }
	/**
	 * Reports only whether a condition object is held, not its value; the numeric forms of a group
	 * are always 0 and the string form is a fixed placeholder.
	 */
	public final boolean getConditionalAsBoolean()
	{
		if (conditionalParameter_!=null)
		{
			return true;
		}
		return false;
	}
	public final String getConditionalAsString()
	{
		return "[GROUP]";
	}
	
	public final HExpressionGroup getConditional()
	{
		return conditionalParameter_;
	}
	
	public final void setConditional( HExpressionGroup value )
	{
		conditionalParameter_ = value;
	}

	public final int getTrueCodeAsInt() { return 0; }
	public final long getTrueCodeAsLong() { return 0; }
	public final double getTrueCodeAsDouble() { return 0; }
	public final boolean getTrueCodeAsBoolean()
	{
		if (trueCodeParameter_!=null)
		{
			return true;
		}
		return false;
	}
	public final String getTrueCodeAsString()
	{ 
		return "[GROUP]"; 
	}
	public final CodeBlockXGroup getTrueCode()
	{
		return trueCodeParameter_;
	}
	public final void setTrueCode( CodeBlockXGroup value )
	{
		trueCodeParameter_ = value;
	}
	
	public final int getPreBlockAsInt() { return 0; }
	public final long getPreBlockAsLong() { return 0; }
	public final double getPreBlockAsDouble() { return 0; }
	public final boolean getPreBlockAsBoolean()
	{
		if (preBlockParameter_!=null)
		{
			return true;
		}
		return false;
	}
	public final String getPreBlockAsString()
	{ 
		return "[BLOCK]"; 
	}
	public final SimpleCodeMultiRenoir getPreBlock()
	{
		return preBlockParameter_;
	}
	public final void setPreBlock( SimpleCodeMultiRenoir value )
	{
		preBlockParameter_ = value;
	}
	
	// Inline X
    /** 
     *  Output constructor variant for inline X; the pre code block is output as a function
     */
	public final boolean constructorRefXOutputTo( PrettyPrinter target )
	{
		if ( isToDelete_ )
		{
			return true;
		}
		
		// With parts P, C and T the output reads "new IfPreX(P , function() { return C; } , T )".
		// The condition is wrapped in a function expression rather than written bare.
		target.print( "new IfPreX(" );

		SimpleCodeMultiRenoir preBlock = getPreBlock();
		// Pre block, condition and true code are dereferenced without null checks, so all three
		// must be set before either output form is called.
		preBlock.simpleFunctionOutputTo( target );
		target.print( " , function() { return " );

		HExpressionGroup conditional = getConditional();
		conditional.outputTo( target );
		target.print( "; } , " );
		
		CodeBlockXGroup trueCode = getTrueCode();
		// Recurses into the true code's inline form, so a nested block becomes a nested
		// constructor expression.
		trueCode.constructorRefXOutputTo( target );
		target.print( " )" );
	
		return false;
	}
	
	
	// After declaration
	public final boolean declarationOutputTo( PrettyPrinter target )
	{
		if ( isToDelete_ )
		{
			return true;
		}
		
		// The declaration pass writes only a marker comment; the executable code comes from
		// declarationYOutputTo.
		target.print( "/* CB If with pre code */ " );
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
		
		SimpleCodeMultiRenoir preBlock = getPreBlock();
		// The pre block's statements are written ahead of the if, so they run before the condition
		// is tested.
		preBlock.outputTo( target );

		target.print( "if(" );
		HExpressionGroup conditional = getConditional();
		conditional.outputTo( target );
		target.print( ") " );
		

		target.print( "{" );
		// Indentation is raised after the opening brace and lowered before the closing one, so the
		// branch body sits one level in and the brace lines up with the if.
		target.increaseIndent();
		target.newLine();
		
		CodeBlockXGroup trueCode = getTrueCode();
		trueCode.declarationYOutputTo( target );
		
		target.decreaseIndent();
		target.print( "}" );
		target.newLine();
		
		return false;
	}
	
}
