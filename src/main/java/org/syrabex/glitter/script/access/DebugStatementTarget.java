/*
 * Wraps a statement target and records whether any result was delivered, passing each of the three
 * result kinds on to the wrapped target unchanged. After the build step, checkFoundResult prints a
 * debug line or reports a system error if nothing arrived.
 */
package org.syrabex.glitter.script.access;

import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ErrorOutput;

public final class DebugStatementTarget implements StatementTargetI{
	
	private StatementTargetI base_;
	/**
	 * Set by every setter and never cleared, so one instance tracks a single delivery.
	 */
	private boolean foundResult_=false;

	public DebugStatementTarget(StatementTargetI base){
		this.base_ = base;
	}
	

	@Override
	public void setMacroSpace(CompiledMacroStatementI result){
		this.foundResult_ = true;
		base_.setMacroSpace(result);
	}


	@Override
	public void setAppSpace(CompiledAppStatementI result){
		this.foundResult_ = true;
		base_.setAppSpace(result);
	}


	@Override
	public void setNoStatement(){
		this.foundResult_ = true;
		base_.setNoStatement();
	}

	public void checkFoundResult(){
		if (!foundResult_){
			Debug.println("******* Not found result:", base_);
		}
	}
	
	public void checkFoundResult(ErrorOutput result){
		if (!foundResult_){
			result.systemError("No found build result", "Build result not found");
		}
	}



	public boolean isFoundResult(){
		return foundResult_;
	}
	
	

	
}
