/*
 * Renders a numbered block of straight-line code as script class CodeN. Its doX writes the
 * statements of an owned SimpleCodeMultiRenoir and then returns GT_ENDED. The subgroup is created
 * in the constructor, and both getters return that same object. constructorRefXOutputTo and
 * constructorRefOutputTo emit the matching new CodeN() expression, the latter as an assignment to
 * a given variable, while declarationYOutputTo writes only the statements. Once markForDeletion
 * has been called, each output method returns true without printing.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

// Code execution
public final class CBContinousBlockRenoir implements CodeBlockXGroup
{
	private boolean isToDelete_ = false;
	
	
	public CBContinousBlockRenoir(
		int aIndex)
	{
		indexParameter_ = aIndex;
		// The subgroup field is final and set here, so the output methods never find it null.
		this.myCodeValue_ = new SimpleCodeMultiRenoir();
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
	

	// access to the subgroup
	final private SimpleCodeMultiRenoir myCodeValue_;
	
	public final SimpleCodeMultiRenoir getMyCodeValue() { return this.myCodeValue_; }
	
	// subblock
	public final SimpleCodeMultiRenoir getMyCodeSubBlock() { return this.myCodeValue_; }
	
	
	// Int (bit-wise width ok)
	public final int getIndexAsInt() { return indexParameter_; }
	// Long
	public final long getIndexAsLong() { return indexParameter_; }
	// Double
	public final double getIndexAsDouble() { return indexParameter_; }
	// Boolean (false only if default)
	public final boolean getIndexAsBoolean() { if(indexParameter_>0) return true; return false; }
	// (String)
	public final String getIndexAsString() { return String.valueOf(indexParameter_); }
	
	private int indexParameter_;
	// parameter index
	public final int getIndex() { return this.indexParameter_; }
	public final void setIndex(int a) { this.indexParameter_ = a; }
	
	
	// embedded group ref
	@Override
	public final boolean constructorRefXOutputTo(PrettyPrinter aPp)
	{
		if(this.isToDelete_) return true;
		aPp.print("new Code"); aPp.pint(getIndex()); aPp.print("()");
		return false;
	}
	
	// embedded group var ref
	public final boolean constructorRefOutputTo(PrettyPrinter aPp, String aTargetVariableNameValue)
	{
		if(this.isToDelete_) return true;
		// The target name is stored in a field before it is printed, so it stays on the object
		// after the call. Target x with index 2 prints x = new Code2();
		this.targetVariableNameForConstructorRefValue_ = aTargetVariableNameValue;
		aPp.print(getTargetVariableNameForConstructorRefValue()); aPp.print(" = "); aPp.print("new Code"); aPp.pint(getIndex()); aPp.print("();"); aPp.newLine();
		return false;
	}
	
	private String targetVariableNameForConstructorRefValue_;
	// target variable name for construction
	private final String getTargetVariableNameForConstructorRefValue()
	{
		return this.targetVariableNameForConstructorRefValue_;
	}
	
	
	// group declaration for toplevel Y structure
	@Override
	public final boolean declarationYOutputTo(PrettyPrinter aPp)
	{
		if(this.isToDelete_) return true;
		{
			// Multigroup
			final SimpleCodeMultiRenoir value =
					getMyCodeValue();
			// For the Y structure only the subgroup's statements are written, without the
			// surrounding class.
			value.outputTo(aPp);
		}
		return false;
	}
	
	// top level group declaration
	@Override
	public final boolean declarationOutputTo(PrettyPrinter aPp)
	{
		if(this.isToDelete_) return true;
		// decl
		aPp.print("class Code"); aPp.pint(getIndex()); aPp.print(" ");
		aPp.print("{"); aPp.increaseIndent(); aPp.newLine();
		// The emitted reset does nothing, because the generated class declares no fields.
		aPp.print("reset() { } "); aPp.newLine();
		aPp.print("doX(continuation) "); aPp.print("{"); aPp.increaseIndent(); aPp.newLine();
		// subgroup output
		{
			// Multigroup
			final SimpleCodeMultiRenoir value =
					getMyCodeValue();
			// The subgroup's statements become the body of doX, so they run each time the block
			// executes.
			value.outputTo(aPp);
		}
		// overall exit state.
		aPp.print("return GT_ENDED;"); aPp.newLine();
		aPp.decreaseIndent(); aPp.print("}"); aPp.newLine();
		// The first brace closes doX and this one closes the class. The two decreaseIndent calls
		// undo the two increases made above.
		aPp.decreaseIndent(); aPp.print("}"); aPp.newLine();
		return false;
	}
	

}
