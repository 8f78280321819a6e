/*
 * Declares how callers register undo/redo pairs, either as environment operations or as plain
 * actions.
 */
package org.syrabex.gamecom.operations;

import org.syrabex.solar.general.SimpleAction;

/*
* A facade for an undo manager.
*
* */
public interface UndoManager<Environment> {

	void addOperation(GOperation<Environment> undoOp,GOperation<Environment> redoOp);
	void addExternalOperation(SimpleAction redoAction, SimpleAction undoOperation);
	
}
