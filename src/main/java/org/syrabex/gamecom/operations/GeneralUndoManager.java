/*
 * Records undo/redo pairs as nodes of a doubly linked list with start, end and current pointers.
 * undoAction runs the current node's undo and moves current back to the previous node; redoAction
 * moves current forward one node and runs that node's redo. Adding a node links it after current,
 * which cuts any later nodes out of the forward chain. A node's undo may instead reset the
 * environment and replay every earlier redo from the start of the list.
 */
package org.syrabex.gamecom.operations;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;

/*
* Keeps the operations in a non-circular doubly-linked list, with a pointer to the current position.
* */
public class GeneralUndoManager<Environment> implements UndoManager<Environment> {

	private OperationList<Environment> operationEnd_;
	/**
	 * Null means nothing remains to undo, either because the list is empty or because everything
	 * has been undone.
	 */
	private OperationList<Environment> operationCurrent_;

	private OperationList<Environment> operationStart_;

	/**
	 * Static, so node ids keep increasing across all manager instances and are used only in the
	 * debug strings.
	 */
	private static int operationIDs_ = 0;

	/**
	 * Adds an operation whose undo resets the environment and then re-performs
	 * every earlier operation from the start of the list.
	 *
	 */
	public final void addRedoFromStartForUndoOperation(GOperation<Environment> resetOperation,GOperation<Environment> redoOp) {
		addOperationX(new RedoFromPointOperation<Environment>(resetOperation),redoOp);
	}



	private static final class RedoFromPointOperation<Environment> implements LocalOperation<Environment> {
		private final GOperation<Environment> resetOperation_;
		public RedoFromPointOperation(GOperation<Environment> resetOperation) {
			resetOperation_ = resetOperation;
		}

		/**
		 * Resets the environment, then redoes every operation that comes before the caller link.
		 */
		@Override
		public void doOperation(Environment pictureBase, OperationList<Environment> callerLink,GeneralUndoManager<Environment> parent) {
			// The reset comes first so the replay starts from a known state. For nodes A, B, C
			// with current at C, undo resets, then redoes A and B but not C.
			resetOperation_.doOperation(pictureBase);
			parent.doAllOperationsUntilNoChangeAnythingElse(callerLink,pictureBase);
		}

	}



	@Override
	public final void addOperation(GOperation<Environment> undoOp,GOperation<Environment> redoOp) {
		// The plain undo is wrapped so it ignores the node and manager that LocalOperation passes
		// in.
		addOperationX(new NormalOperation<Environment>(undoOp),redoOp);
	}
	public final void addOperationX(LocalOperation<Environment> undoOp,GOperation<Environment> redoOp) {
		// With everything undone, the new node must become the first node, so the old start is
		// dropped and reassigned below.
		if(operationCurrent_ == null) {
			operationStart_ = null;
		}
		// The node's constructor sets current's next_ to the new node, discarding any redo history
		// past current.
		operationEnd_ = new OperationList<Environment>(redoOp,undoOp,operationCurrent_);
		operationCurrent_ = operationEnd_;
		if(operationStart_ == null) {
			operationStart_ = operationEnd_;
		}
	}

	@Override
	public void addExternalOperation(SimpleAction redoAction,SimpleAction undoOperation) {
		// The undo operation is passed first and the redo action second, the reverse of this
		// method's parameter order.
		addOperation(new ExternalGOperation<Environment>(undoOperation),new ExternalGOperation<Environment>(redoAction));
	}


	public void undoAction(Environment pictureBase) {
		if(operationCurrent_ != null) {
			// elementUndo returns the previous node, which is null after undoing the first node.
			operationCurrent_ = operationCurrent_.elementUndo(pictureBase,this);
		} else {
			Debug.println("Nothing to undo");
		}
		Debug.println(new Object[]{"After undo:",toString()});
	}

	/**
	 * Replays redo operations from the start up to but not including finalLink; if finalLink is
	 * null or unreachable, every node from the start is replayed.
	 */
	private final void doAllOperationsUntilNoChangeAnythingElse(OperationList<Environment> finalLink,Environment environment) {
		OperationList<Environment> current = operationStart_;
		while(current != null && current != finalLink) {
			current.doRedo(environment);
			current = current.getNext();
		}
	}



	public void redoAction(Environment pictureBase) {
		// Current equal to end, including both being null on an empty list, means nothing is left
		// to redo.
		if(operationCurrent_ != operationEnd_) {
			// A null current means everything was undone, so the next node to redo is the first
			// one.
			OperationList<Environment> newCurrent = (operationCurrent_ == null) ? operationStart_ : operationCurrent_.next_;
			if(newCurrent != null) {
				newCurrent.doRedo(pictureBase);
				operationCurrent_ = newCurrent;
			}
		} else {
			Debug.println("Nothing to redo");
		}
		Debug.println(new Object[]{"After redo:",toString()});
	}


	public String toString() {
		// Lists node ids forward from start and backward from end, with the current node wrapped
		// in asterisks.
		return "FOR:"+toIndexStringForward(operationStart_,operationCurrent_)+"// BACK:"+toIndexStringBack(operationEnd_,operationCurrent_);
	}

	
	private final static <Environment> String toIndexStringBack(OperationList<Environment> listEnd, OperationList<Environment> nodeToHighlight) {
		// highest back
		if(listEnd == null) {
			return "[]";
		}
		// The suffix marks that current is null, so no id carries asterisks.
		return listEnd.toIndexStringBack(nodeToHighlight) + ((nodeToHighlight == null) ? "(no highlight)" : "");
	}
	private final static <Environment>String toIndexStringForward(OperationList<Environment> listStart, OperationList<Environment> nodeToHighlight) {
		// lowest forward
		if(listStart == null) {
			return "[]";
		}
		return listStart.toIndexStringForward(nodeToHighlight) + ((nodeToHighlight == null) ? "(no highlight)" : "");
	}

	private static final class NormalOperation<Environment> implements LocalOperation<Environment> {

		private final GOperation<Environment> base_;
		public NormalOperation(GOperation<Environment> base) {
			base_ = base;
		}
		@Override
		public void doOperation(Environment pictureBase, OperationList<Environment> callerLink,GeneralUndoManager<Environment> parent) {
			base_.doOperation(pictureBase);
		}
		
	}
	
	/**
	 * Receives the node being undone and its manager so that an undo can replay earlier nodes
	 * instead of reversing one step directly.
	 */
	private static interface LocalOperation<Environment> {
		public void doOperation(Environment pictureBase, OperationList<Environment> callerLink,GeneralUndoManager<Environment> parent);
	}




	/**
	* Node of the linked list. Added to forwards, so not a real list.
	*/
	private static final class OperationList<Environment> {
		// previous node

		private final OperationList<Environment> previous_;
		// next node
		private OperationList<Environment> next_;

		// the actual GOperation to change from environment.
        private final GOperation<Environment> redoOp_;
        // either such an operation, or an operation which can find the hierarchy and perform
        // an undo from there.
        private final LocalOperation<Environment> undoOp_;


        private final int id_;

		public OperationList(GOperation<Environment> redoOp,LocalOperation<Environment> undoOp,OperationList<Environment> previous) {
			redoOp_ = redoOp;
			undoOp_ = undoOp;
			previous_ = previous;
			if(previous != null) {
				// Overwrites the previous node's forward link, so any nodes that followed it
				// become unreachable from start.
				previous.next_ = this;
			}
			id_ = operationIDs_++;
		}
		public OperationList<Environment> getNext() {
			return next_;
		}
		public void doRedo(Environment pictureBase) {
			redoOp_.doOperation(pictureBase);
		}
		public String nodeToString() {
			return "["+redoOp_.toString()+"]";
		}
		
		public String nodeToIndexString(OperationList<Environment> nodeToHighlight) {
			return ((nodeToHighlight == this) ? "*"+id_+"*" : ""+id_);
		}
		
		public String toIndexStringBack(OperationList<Environment> nodeToHighlight) {
			// The recursion reaches the first node before appending this one, so ids come out
			// oldest first, as in the forward listing.
			return ((previous_ != null) ? previous_.toIndexStringBack(nodeToHighlight)+", "+nodeToIndexString(nodeToHighlight) : nodeToIndexString(nodeToHighlight));
		}
		public String toIndexStringForward(OperationList<Environment> nodeToHighlight) {
			return ((next_ != null) ? nodeToIndexString(nodeToHighlight)+", "+next_.toIndexStringForward(nodeToHighlight) : nodeToIndexString(nodeToHighlight));
		}
		
		public String toString() {
			// Built recursively through previous_, so the output runs from the oldest node up to
			// this one.
			return ((previous_ != null) ? previous_+", "+nodeToString() : nodeToString());
		}
		
		public OperationList<Environment> elementUndo(Environment pictureBase,GeneralUndoManager<Environment> parent) {
			undoOp_.doOperation(pictureBase, this,parent);
			Debug.println(new Object[]{"DOING UNDO OP:",undoOp_});
			// Becomes the new current position; null once the first node has been undone.
			return previous_;
		}
	}
}
