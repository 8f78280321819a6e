/*
 * Lends out one reusable list of root-level macro statements at a time. Allocating clears the list
 * and hands it over; returning checks that it is the same list, clears it again and frees it for
 * the next allocation.
 */
package org.syrabex.glitter.project.compiling;

import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.solar.general.SimpleVector;

public class CompilingWorkspaces {
	
	private final SimpleVector<RootLevelMacroStatementI> rootLevelStore_ = new SimpleVector<RootLevelMacroStatementI>();
	private boolean rootLevelAllocated_ = false;
	
	
	public CompilingWorkspaces() {
		
	}
	
	public SimpleVector<RootLevelMacroStatementI> allocateRootLevelStore() {
		assert (!rootLevelAllocated_);
		rootLevelAllocated_ = true;
		rootLevelStore_.removeAllElements();
		return rootLevelStore_;
	}
	
	public void returnRootLevelStore(SimpleVector<RootLevelMacroStatementI> store) {
		assert (rootLevelAllocated_);
		assert (rootLevelStore_ == store);
		rootLevelStore_.removeAllElements();
		rootLevelAllocated_ = false;
	}
}
