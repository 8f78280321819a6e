/*
 * Parser peer for a trigger type declaration that receives end, clicked and flag callbacks and
 * keeps the error output given at construction.
 */
package org.syrabex.glitter.trigger;

import org.syrabex.gjava.taltavex.peg.base.JTriggerTypePatternPeer;
import org.syrabex.solar.language.SpecificCommonErrorOutput;

public class TriggerTypeBlock implements JTriggerTypePatternPeer {
	private SpecificCommonErrorOutput error_;

	public TriggerTypeBlock(SpecificCommonErrorOutput error) {
		error_ = error;
	}
	
	@Override
	public void end() {
		
	}

	@Override
	public void addIsClicked() {
		
	}

	@Override
	public void addIsFlag() {
		
	}

}
