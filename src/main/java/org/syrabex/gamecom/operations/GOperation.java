package org.syrabex.gamecom.operations;

/**
* An operation which can be applied to some environment in relation to our editor/edited structure.
* 
* @param <Environment> the environment the operation is applied to
*/
public interface GOperation<Environment> {
	void doOperation(Environment pictureBase);
	
	/**
	 * An operation that does nothing, for an undo or redo side with no effect.
	 */
	public final class Empty<Environment> implements GOperation<Environment> {
		@Override
		public void doOperation(Environment pictureBase) {
			
		}
	}
	
	
}
