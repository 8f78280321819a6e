/*
 * Receives pause and breakpoint notifications, with their source marks, from the stage runner.
 */
package org.syrabex.glitter.internalrunner;

import org.syrabex.solar.language.CompileObjectMark;

public interface StageRunnerThreadCallback
{
	public void codeRegistersPause(CompileObjectMark pauseParseMark);
	
	public void codeRegistersBreakpoint(CompileObjectMark breakpointParseMark);
}
