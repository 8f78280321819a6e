/*
 * Package-private contract for one frame entry in a list: its data, selection, matching by
 * FrameData, and FX teardown.
 */
package org.syrabex.glitter.gui.frames;

import org.syrabex.glitter.project.FrameData;
import org.syrabex.glitter.walnut.event.event.FrameSelectionKiosk;

interface FL_Frame<BaseDataType> {

	BaseDataType getBaseData();

	void deselected();

	void disengageFX();

	void addToFramesListFX(FramesList<BaseDataType> framesList);

	void makeSelected(FrameSelectionKiosk selectionKiosk);

	boolean isMatchFrameData(FrameData data);

}
