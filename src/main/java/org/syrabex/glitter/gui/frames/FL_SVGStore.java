/*
 * Deprecated partial frame entry for SVG frames. Selection fires the kiosk with its FrameData, and
 * matching is by object identity. Delete and undelete are forwarded to the FrameData. The class is
 * abstract and its only constructor is private.
 */
package org.syrabex.glitter.gui.frames;

import org.syrabex.glitter.project.FrameData;
import org.syrabex.glitter.project.GlitterSVG;
import org.syrabex.glitter.walnut.event.event.FrameSelectionKiosk;

@Deprecated
abstract class FL_SVGStore<BaseDataType> implements FL_Frame<BaseDataType>, FEFrameControl<BaseDataType> {

	private final FrameData data_;
	private final GlitterSVG baseData_;
	private final FramesEditor<BaseDataType> parent_;
	private final BaseDataType baseIndexData_;

	private FL_SVGStore(String makeError, GlitterSVG baseData, FramesEditor<BaseDataType> parent, FrameData data,
			BaseDataType baseIndexData) {

		baseData_ = baseData;
		parent_  = parent;
		data_ = data;
		baseIndexData_ = baseIndexData;
	}
	
	@Override
	public BaseDataType getBaseData() {
		return baseIndexData_;
	}

	@Override
	public void makeSelected(FrameSelectionKiosk selectionKiosk) {
		selectionKiosk.fireSelectionChangedFX(data_,null);
	}

	@Override
	public boolean isMatchFrameData(FrameData query) {
		if (query==data_) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void disengageFX() {
	}

	@Override
	public void deselected() {
	}
	
	@Override
	public void requestFrameDelete() {
		// Forwards to the frame's own delete request; undelete mirrors this.
		data_.requestFrameDelete();
	}
	
	@Override
	public void requestFrameUndelete() {
		data_.requestFrameUndelete();
	}


}
