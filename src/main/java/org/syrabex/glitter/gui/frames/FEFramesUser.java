/*
 * Callbacks that the frames UI sends to its owner: insert a frame from an image before an index,
 * reorder, add, load, clone, and move frames between BaseDataType positions.
 */
package org.syrabex.glitter.gui.frames;

import javafx.scene.image.Image;

import org.syrabex.glitter.global.origin.OriginType;

public interface FEFramesUser<BaseDataType> {
	
	void requestInsertFrame(final Image imageToInsert , PointInImage leftPoint, final int placeBeforeIndex, OriginType origin, final BaseDataType optOnlyOneToUseOrNull);

	void rearrangementRequested(int[] newOrder);

	void newFrameRequestedFX();

	void libraryFrameRequested();

	void fileFrameRequested(); 

	void cloneCurrentFX();

	void frameShiftRequested(BaseDataType fromWhere, BaseDataType toWhere );

}
