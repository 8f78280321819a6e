/*
 * Undo contract that takes one redo operation on BitmapCanvasManagerI per new operation; its
 * NULL_MANAGER ignores every call.
 */
package org.syrabex.gamecom.gui.imageedit2;

import org.syrabex.gamecom.operations.GOperation;

public interface NewImageUndoManagerI {

	void newOperation(GOperation<BitmapCanvasManagerI> redoOperation);
	
	static final NewImageUndoManagerI NULL_MANAGER =  new NewImageUndoManagerI() {
		@Override
		public void newOperation(GOperation<BitmapCanvasManagerI> redoOperation) {
			//No-Op
		}
	};

}
