/*
 * Holds an ordered array of code-block commands and renders them as one constructor expression.
 * constructorRefXOutputTo prints new YieldingBlock([ ... ]), with each command's own
 * constructorRefXOutputTo text separated by commas. outputTo and declarationYOutputTo write
 * nothing, and declarationOutputTo writes only a marker comment line. After markForDeletion, every
 * output method returns true without printing; otherwise each returns false.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

// A block of commands
public final class CBBlockRenoir implements CodeBlockXGroup
{
	private boolean isToDelete_ = false;
	public CBBlockRenoir(
		CodeBlockXGroup[] aBlockCommands)
	{
		blockCommandsParameter_ = aBlockCommands;
	}

	
	// Basic support.
	@Override
	public final boolean outputTo(PrettyPrinter aPp)
	{
		if(this.isToDelete_) return true;

		return false;
	}
	
	
	public final void reset() { }
	
	public final void markForDeletion() { this.isToDelete_ = true; }
	
	
	// Int (bit-wise width ok)
	public final int getBlockCommandsAsInt() { return 0; }
	// Long
	public final long getBlockCommandsAsLong() { return 0L; }
	// Double
	public final double getBlockCommandsAsDouble() { return 0.0; }
	// Boolean (false only if default)
	public final boolean getBlockCommandsAsBoolean() { if(blockCommandsParameter_!=null) return true; return false; }
	// (String)
	public final String getBlockCommandsAsString() { return "[GROUP ARRAY]"; }
	
	/**
	 * The array is kept as given, so later changes to it by the caller show up in the output.
	 */
	private CodeBlockXGroup[] blockCommandsParameter_;
	// parameter blockCommands
	public final CodeBlockXGroup[] getBlockCommands() { return this.blockCommandsParameter_; }
	public final void setBlockCommands(CodeBlockXGroup[] a) { this.blockCommandsParameter_ = a; }
	
	
	// embedded group ref
	@Override
	public final boolean constructorRefXOutputTo(PrettyPrinter aPp)
	{
		if(this.isToDelete_) return true;
		aPp.print("new YieldingBlock([");
		// separated list
		{
			// needDivider starts as false, so a comma is written before every command except the
			// first. Three commands give new YieldingBlock([c0,c1,c2]).
			boolean needDivider = false;
			boolean deletion = false;
			int numberOfValues = 0;
			CodeBlockXGroup[] commands = getBlockCommands();
			// A null array throws NullPointerException here, and an empty array yields new
			// YieldingBlock([]).
			numberOfValues = commands.length;
			for(int i = 0; i < numberOfValues; i++)
			{
				if(needDivider) aPp.print(",");
				needDivider = true;
				{
					CodeBlockXGroup command = commands[i];
					// Each command prints its own constructor expression, so nested blocks come
					// out as nested YieldingBlock calls.
					command.constructorRefXOutputTo(aPp);
				}
			}
		}
		aPp.print("])");
		return false;
	}
	
	// top level group declaration
	@Override
	public final boolean declarationOutputTo(PrettyPrinter aPp)
	{
		if(this.isToDelete_) return true;
		// Only a marker comment is emitted, so this block adds no class declaration of its own.
		aPp.print("/* CB Block */ "); aPp.newLine();
		return false;
	}
	
	// group declaration for toplevel Y structure
	@Override
	public final boolean declarationYOutputTo(PrettyPrinter aPp)
	{
		if(this.isToDelete_) return true;
		return false;
	}
	

}
