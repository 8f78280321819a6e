/*
 * Receives requests to show or hide a selection rectangle in pixel coordinates. NULL_USER ignores
 * both calls, so callers can hold a receiver that is never null.
 */
package org.syrabex.gamecom.gui.imagecommon;

public interface ImageEditorControlsUser {
	public void showSelect(double pixelStartX, double pixelStartY, double pixelWidth, double pixelHeight);
	public void hideSelect();

	public static final ImageEditorControlsUser NULL_USER = new ImageEditorControlsUser() {

		@Override
		public void showSelect(double pixelStartX, double pixelStartY, double pixelWidth, double pixelHeight) {
			
		}

		@Override
		public void hideSelect() {
			
		}
		
	};
	
}
