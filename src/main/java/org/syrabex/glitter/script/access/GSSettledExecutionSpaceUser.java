package org.syrabex.glitter.script.access;

/**
 * Narrower callback offering only setIsApp; NO_ACTION ignores the call.
 */
public interface GSSettledExecutionSpaceUser {

	void setIsApp();
	
	
	//used for not requiring settleExSpace() to be called ever, saving space classes etc
	public static final GSSettledExecutionSpaceUser NO_ACTION = new GSSettledExecutionSpaceUser() {
		@Override
		public void setIsApp(){
			
		}
	};
	
}
