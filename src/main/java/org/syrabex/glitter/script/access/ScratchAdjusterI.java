/*
 * Declares one adjustment hook for each form an expression value can take: a scratch SB2 item,
 * each of the four typed process access kinds (double, int, boolean, general), and a blueprint
 * item. Each method takes the unadjusted value and returns the adjusted one.
 */
package org.syrabex.glitter.script.access;

import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.s2builder.SB2ItemI;

public interface ScratchAdjusterI {

	public SB2ItemI getAdjustedScratch(SB2ItemI scratch);
	
	public ProcessDoubleAccess getAdjustedDoubleIR(ProcessDoubleAccess base);
	public ProcessIntAccess getAdjustedIntIR(ProcessIntAccess base);
	public ProcessBooleanAccess getAdjustedBooleanIR(ProcessBooleanAccess base);
	public ProcessGeneralAccess getAdjustedGeneralIR(ProcessGeneralAccess base);
	
	public BPItemI getAdjustedBlueprint(BPItemI base);
}
