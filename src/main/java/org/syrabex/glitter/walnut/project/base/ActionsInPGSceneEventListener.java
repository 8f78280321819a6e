/*
 * Declares callbacks for edits to an ordered list of action uses: a plain add, a remove, an insert
 * after or before an existing entry, and clearing everything.
 */
package org.syrabex.glitter.walnut.project.base;

public interface ActionsInPGSceneEventListener
	{
	void actionsAdded(PGActionUseData actionUse);
	void actionsRemoved(PGActionUseData actionUse);
	void actionsAddedAfter(PGActionUseData actionUse, PGActionUseData after);
	void actionsAddedBefore(PGActionUseData actionUse, PGActionUseData before);
	void allActionsRemoved();
	}
