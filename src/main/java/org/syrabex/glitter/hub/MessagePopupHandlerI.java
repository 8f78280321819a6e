/*
 * Declares general, graphics and error message sinks, plus a shared do-nothing implementation.
 */
package org.syrabex.glitter.hub;

public interface MessagePopupHandlerI {
	/**
	 * Every method of this instance ignores its message, so callers can pass it when no popups
	 * should appear.
	 */
	public static final MessagePopupHandlerI NULL_HANDLER = 
			new MessagePopupHandlerI() {
		@Override
		public void newGeneralMessage(String message) {
			
		}
		@Override
		public void errorMessage(String message) {
			
		}
		@Override
		public void newGraphicsMessage(String message) {
			
		}
	};
	void newGeneralMessage(String message);
	void newGraphicsMessage(String message);
	void errorMessage(String message);
}
