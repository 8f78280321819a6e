/*
 * Generates the script class that runs one local procedure call as a resumable step.
 * constructorRefXOutputTo emits new CallProcN() and declarationOutputTo emits class CallProcN,
 * where N is the stored index, so both refer to the same generated class. The generated doX stores
 * its continuation, creates the procedure object on first use, and starts the procedure with the
 * argument values when no call is in progress. It then calls procUpdate and maps the returned
 * status to its result. The procedure renoir supplies the creation and start code. The turbo flag
 * changes only how displayUpdateMark and an operating status are handled.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

// Execute a local procedure
public final class CBCallLocalProcedureRenoir implements CodeBlockXGroup
{
	private boolean isToDelete_ = false;
	public CBCallLocalProcedureRenoir(
		int aIndex,
		ProcedureBlockRenoir aProcedure,
		ArgumentValuesRenoir aValues,
		boolean aIsTurbo)
	{
		indexParameter_ = aIndex;
		procedureParameter_ = aProcedure;
		valuesParameter_ = aValues;
		isTurboParameter_ = aIsTurbo;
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
	public final int getIndexAsInt() { return indexParameter_; }
	// Long
	public final long getIndexAsLong() { return indexParameter_; }
	// Double
	public final double getIndexAsDouble() { return indexParameter_; }
	// Boolean (false only if default)
	public final boolean getIndexAsBoolean() { if(indexParameter_>0) return true; return false; }
	// (String)
	public final String getIndexAsString() { return String.valueOf(indexParameter_); }
	
	
	/**
	 * The index becomes the class-name suffix, and getIndexAsBoolean is false for zero or negative
	 * values.
	 */
	private int indexParameter_;
	// parameter index
	public final int getIndex() { return this.indexParameter_; }
	public final void setIndex(int a) { this.indexParameter_ = a; }
	
	public final int getProcedureAsInt() { return 0; }
	// Long
	public final long getProcedureAsLong() { return 0L; }
	// Double
	public final double getProcedureAsDouble() { return 0.0; }
	// Boolean (false only if default)
	public final boolean getProcedureAsBoolean() { if(procedureParameter_!=null) return true; return false; }
	// (String)
	public final String getProcedureAsString() { return "[BLOCK]"; }
	
	private ProcedureBlockRenoir procedureParameter_;
	// parameter procedure
	public final ProcedureBlockRenoir getProcedure() { return this.procedureParameter_; }
	public final void setProcedure(ProcedureBlockRenoir a) { this.procedureParameter_ = a; }
	
	public final int getValuesAsInt() { return 0; }
	// Long
	public final long getValuesAsLong() { return 0L; }
	// Double
	public final double getValuesAsDouble() { return 0.0; }
	// Boolean (false only if default)
	public final boolean getValuesAsBoolean() { if(valuesParameter_!=null) return true; return false; }
	// (String)
	public final String getValuesAsString() { return "[BLOCK]"; }
	
	private ArgumentValuesRenoir valuesParameter_;
	// parameter values
	public final ArgumentValuesRenoir getValues() { return this.valuesParameter_; }
	public final void setValues(ArgumentValuesRenoir a) { this.valuesParameter_ = a; }
	
	public final int getIsTurboAsInt() { return 0; }
	// Long
	public final long getIsTurboAsLong() { return 0L; }
	// Double
	public final double getIsTurboAsDouble() { return 0.0; }
	// Boolean (false only if default)
	public final boolean getIsTurboAsBoolean() { return isTurboParameter_; }
	// (String)
	public final String getIsTurboAsString() { return String.valueOf(isTurboParameter_); }
	
	private boolean isTurboParameter_;
	// parameter isTurbo
	public final boolean getIsTurbo() { return this.isTurboParameter_; }
	public final void setIsTurbo(boolean a) { this.isTurboParameter_ = a; }
	
	
	// embedded group ref
	@Override
	public final boolean constructorRefXOutputTo(PrettyPrinter aPp)
	{
		if(this.isToDelete_) return true;
		// pint writes the index as digits, so index 7 gives new CallProc7().
		aPp.print("new CallProc"); aPp.pint(getIndex()); aPp.print("()");
		return false;
	}
	
	// top level group declaration
	@Override
	public final boolean declarationOutputTo(PrettyPrinter aPp)
	{
		if(this.isToDelete_) return true;
		// decl
		aPp.print("class CallProc"); aPp.pint(getIndex()); aPp.print(" ");
		{
			{
				aPp.print("{"); aPp.increaseIndent(); aPp.newLine();
			}
			// The emitted field starts with no continuation, and doX must set it before
			// subFinishedX or subHaltedX can forward anything.
			aPp.print("parent_ = null; "); aPp.newLine();
			aPp.print("constructor() ");
			{
				aPp.print("{"); aPp.increaseIndent(); aPp.newLine();
			}
			// The generated constructor clears the two fields that doX tests to decide whether to
			// create and start the procedure.
			aPp.print("this.isInProc_ = false;"); aPp.newLine();
			aPp.print("this.procedureBase_ = null; ");
			{
				aPp.decreaseIndent(); aPp.print("}"); aPp.newLine();
			}
			// The emitted reset clears the continuation and the running flag but keeps
			// procedureBase_. A later doX therefore reuses the created procedure object and only
			// starts it again.
			aPp.print("reset() { this.parent_ = null; this.isInProc_ = false; } "); aPp.newLine();
			{
				aPp.print("subFinishedX"); aPp.print("() ");
				{
					aPp.print("{"); aPp.increaseIndent(); aPp.newLine();
				}
				aPp.print("this.isInProc_ = false; "); aPp.newLine();
				// A finish signal clears the running flag first, then is passed on to the stored
				// continuation, and its result becomes this method's return value.
				aPp.print("return this.parent_."); aPp.print("subFinishedX"); aPp.print("(); "); aPp.newLine();
				{
					aPp.decreaseIndent(); aPp.print("}"); aPp.newLine();
				}
			}
			{
				aPp.print("subHaltedX"); aPp.print("(status) ");
				{
					aPp.print("{"); aPp.increaseIndent(); aPp.newLine();
				}
				aPp.print("this.isInProc_ = false; "); aPp.newLine();
				// A halt signal is handled like a finish signal, with the status passed through to
				// the continuation unchanged.
				aPp.print("return this.parent_."); aPp.print("subHaltedX"); aPp.print("(status); "); aPp.newLine();
				{
					aPp.decreaseIndent(); aPp.print("}"); aPp.newLine();
				}
			}
			{
				aPp.print("doX(continuation) ");
				{
					aPp.print("{"); aPp.increaseIndent(); aPp.newLine();
				}
				// parent_ is overwritten on every doX, so the latest continuation receives the
				// forwarded signals.
				aPp.print("this.parent_ = continuation; "); aPp.newLine();
				// Creation and start run only when no call is in progress; a call that is already
				// running goes straight to procUpdate.
				aPp.print("if(!this.isInProc_) ");
				{
					aPp.print("{"); aPp.increaseIndent(); aPp.newLine();
				}
				aPp.print("if(this.procedureBase_==null) ");
				{
					aPp.print("{"); aPp.increaseIndent(); aPp.newLine();
				}
				// first call: Create the procedure object.
				{
					ProcedureBlockRenoir procedure = getProcedure();
					// The creation code assigns the new object to this.procedureBase_ inside the
					// null check, so it runs once per generated instance.
					procedure.constructProcedureXOutputTo(aPp, "this.procedureBase_");
				}
				{
					aPp.decreaseIndent(); aPp.print("}"); aPp.newLine();
				}
				// start the procedure object.
				{
					ProcedureBlockRenoir procedureToStart = getProcedure();
					// The start code targets the same variable and renders the argument values
					// held by this node.
					procedureToStart.callStartOutputTo(aPp,
								"this.procedureBase_",
								getValues());
				}
				// Setting the flag after the start stops later doX calls from restarting the
				// procedure until it ends or halts.
				aPp.print("this.isInProc_ = true; "); aPp.newLine();
				{
					aPp.decreaseIndent(); aPp.print("}"); aPp.newLine();
				}
				// Update the procedure object (the subroutine).
				{
					boolean isTurbo = getIsTurboAsBoolean();
					if(isTurbo)
					{
						// In turbo mode the global displayUpdateMark is saved before procUpdate
						// and restored afterwards, so the procedure's changes to it do not reach
						// the caller.
						aPp.print("let baseDUM = "); aPp.print("displayUpdateMark"); aPp.print("; "); aPp.newLine();
					}
					// Every doX ends in one procUpdate call, and its status selects one of the
					// three branches below.
					aPp.print("let status = this.procedureBase_."); aPp.print("procUpdate"); aPp.print("(this);"); aPp.newLine();
					if(isTurbo)
					{
						aPp.print("displayUpdateMark"); aPp.print(" = baseDUM; "); aPp.newLine();
					}
				}
				// Operating State.
				aPp.print("if(status.isOperatingState()) ");
				{
					aPp.print("{"); aPp.increaseIndent(); aPp.newLine();
				}
				{
					boolean isTurbo = getIsTurboAsBoolean();
					// An operating status keeps isInProc_ true so the next doX resumes the call.
					// In turbo mode the status is converted with toTurbo before it is returned.
					if(isTurbo) { aPp.print("return status.toTurbo();"); aPp.newLine(); }
					else { aPp.print("return status;"); aPp.newLine(); }
				}
				{
					aPp.decreaseIndent(); aPp.print("}");
				}
				// Halted State
				aPp.print(" else if(status.isHalted()) ");
				{
					aPp.print("{"); aPp.increaseIndent(); aPp.newLine();
				}
				// A halt clears the running flag. A thread halt passes through unchanged, while
				// any other halt becomes GT_HALTED when stopAllRequestMark is set and GT_ENDED
				// otherwise.
				aPp.print("this.isInProc_ = false; "); aPp.newLine();
				aPp.print("if(status.isHaltThread()) ");
				{
					aPp.print("{"); aPp.increaseIndent(); aPp.newLine();
				}
				aPp.print("return status; "); aPp.newLine();
				{
					aPp.decreaseIndent(); aPp.print("}"); aPp.newLine();
				}
				aPp.print("return stopAllRequestMark ? GT_HALTED : GT_ENDED; "); aPp.newLine();
				{
					// The closing brace and else share one line, so the emitted chain reads } else
					// if(...) { ... } else {.
					aPp.decreaseIndent(); aPp.print("}");
					aPp.print(" else {"); aPp.newLine();
					aPp.increaseIndent();
				}
				// Ended State
				aPp.print("this.isInProc_ = false; "); aPp.newLine();
				aPp.print("return status; "); aPp.newLine();
				{
					aPp.decreaseIndent(); aPp.print("}"); aPp.newLine();
				}
				{
					// This brace closes the doX method, and the next one closes the class body.
					aPp.decreaseIndent(); aPp.print("}"); aPp.newLine();
				}
			}
			{
				aPp.decreaseIndent(); aPp.print("}"); aPp.newLine();
			}
		}
		return false;
	}
	
	// group declaration for toplevel Y structure
	@Override
	public final boolean declarationYOutputTo(PrettyPrinter aPp)
	{
		if(this.isToDelete_) return true;
		// Only a placeholder comment is printed for the Y structure.
		aPp.print("/* CALL PROC TODO */"); aPp.newLine();
		return false;
	}
	

}
