/*
 * Edit mode for vector (SVG) frames. It builds a card with a preview image and two buttons,
 * Convert to bitmap and Export. setCurrentData supplies the frame and its SVG, and both buttons
 * act on whatever was set last. activateMode brings the card to the front, most other edit
 * requests do nothing, and getActionsController returns the shared NULL_CONTROLLER.
 */
package org.syrabex.glitter.gui.frames;

import java.io.File;

import javafx.scene.image.ImageView;

import onion.fx.FXCardLayout;
import onion.fx.FXLineBoxX;
import onion.fx.FXStackPane;

import org.syrabex.gamecom.gui.imageedit2.BasicActionsControllerI;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.project.FrameData;
import org.syrabex.glitter.project.GlitterSVG;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleActionForDouble;
import org.syrabex.solar.thread.ThreadPool;

public final class FE_VectorEditMode implements FE_EditMode {

	private final FXCardLayout.CardElement myCard_;
	/**
	 * Null until setCurrentData is called; both button actions check for null before use.
	 */
	private FrameData data_;
	private GlitterSVG baseData_;
	private final ImageView preview_;
	private final EditorEnvironmentI editorEnvironment_;

	public FE_VectorEditMode(FXCardLayout.CardElement myCard, EditorEnvironmentI editorEnvironment, ThreadPool threads) {
		myCard_ = myCard;
		editorEnvironment_ = editorEnvironment;
		FXStackPane sp = myCard.getElement().setAsStackPane();
		FXLineBoxX layout = sp.newElement().setLineBoxX();
		layout.setAlwaysVerticalFX(10);
		// The preview sits in slot 0, above the two buttons in slot 1.
		preview_ = layout.newCenteredElement(0).setImageView();
		layout.newCenteredElement(1).setAsButton("Convert to bitmap",this::convertToBitmapFX);
		layout.newCenteredElement(1).setAsButton("Export",this::exportFX);
	}

	private final void convertToBitmapFX() {
		// Copies the fields into locals so the null check and the conversion see the same pair.
		final FrameData data = data_;
		final GlitterSVG vectorImage = baseData_;
		if (data != null && vectorImage != null) {
			Debug.println("DOING CONVERT TO BITMAP");
			// Replaces the frame's image with a bitmap rendered from the SVG.
			data.setToBitmap(
					vectorImage.toBitmapTempFX(2, false),
					null);
		}
	}
	private final void exportFX() {
		final FrameData data = data_;
		final GlitterSVG vectorImage = baseData_;
		// Export needs only the SVG, so a missing frame does not block it.
		if (vectorImage != null) {
			editorEnvironment_.requestExportSVGFX(vectorImage);
		}
	}
	
	/**
	 * baseData must be non-null, because its image and size are read directly.
	 */
	public void setCurrentData(FrameData data, GlitterSVG baseData) {
		data_ = data;
		baseData_ = baseData;
		
		GlitterSVG vectorImage = baseData_;
		preview_.setImage(vectorImage.getCurrentFXImage());
		
		preview_.setFitWidth(GlitterConstants.VECTOR_PREVIEW_FIT_WIDTH);
		
		// Keep the preview's aspect ratio at a fixed width
		double height = GlitterConstants.VECTOR_PREVIEW_FIT_WIDTH * vectorImage.getVirtualHeight() / vectorImage.getVirtualWidth();
		// With fit width W, a 300x150 SVG gives a height of W*150/300 = W/2.
		preview_.setFitHeight(height);
	}

	@Override
	public void setDisableFX(boolean state) {
		
	}

	@Override
	public void requestCutObjectFX() {
		
	}

	@Override
	public void requestPasteObjectFX() {
		
	}

	@Override
	public void requestRedoFX(boolean alsoRebuildDrawOptions) {
		
	}

	@Override
	public void requestGoToDrawModeFX() {
		Thread.dumpStack();
	}

	@Override
	public void requestEditCollidersModeFX() {
		Thread.dumpStack();
		
	}

	@Override
	public void requestExportPNGModeFX(File outputFile, FE_EditMode.ExportUserI user) {
		Thread.dumpStack();
		
	}

	@Override
	public void requestExportJPEGModeFX(File outputFile, FE_EditMode.ExportUserI user) {
		Thread.dumpStack();
		
	}

	@Override
	public void requestUndoFX(boolean alsoRebuildDrawOptions) {
		
	}

	@Override
	public void requestCopyObjectFX() {
		
	}

	@Override
	public void requestFocusFX() {
		
	}

	@Override
	public void activateMode() {
		// Shows this mode's card in the card layout.
		myCard_.setActiveCardFX();
	}

	@Override
	public void setUnadjustedScalePercentWatcher(SimpleActionForDouble watcher) {
		
	}

	@Override
	public BasicActionsControllerI getActionsController() {
		return BasicActionsControllerI.NULL_CONTROLLER;
	}
	
}
