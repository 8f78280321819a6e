/*
 * Binds one ImageOpStackKiosk to a fixed listener to skip and a fixed event source, so callers
 * fire with only the event data; each method forwards to the kiosk's matching WithExclude method.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationStack;
import org.syrabex.gamecom.listeners.ImageOpStackEventSource;
import org.syrabex.gamecom.listeners.ImageOpStackListener;

public final class ImageOpStackKioskAccess {
//------------------------------------------------------------------------------
	private final ImageOpStackKiosk base_;
	private final ImageOpStackListener toExclude_;
	private final ImageOpStackEventSource normSource_;
//------------------------------------------------------------------------------
	public ImageOpStackKioskAccess(ImageOpStackKiosk kiosk, ImageOpStackListener toExclude, ImageOpStackEventSource normSource) {
		base_ = kiosk;
		toExclude_ = toExclude;
		normSource_ = normSource;
	}
//------------------------------------------------------------------------------
	public final void fireOperationAdded(ImageOperationStack source, int i) {
		// The excluded listener is not called but stays in the chain; with a null toExclude
		// nothing live is skipped, because entries whose referent is null are handled before the
		// exclusion check.
		base_.fireOperationAddedWithExclude(source, i, toExclude_, normSource_);
	}
//------------------------------------------------------------------------------
	public final void fireCurrentChanged(ImageOperationStack source, int newCurrentIndex) {
		base_.fireCurrentChangedWithExclude(source, newCurrentIndex, toExclude_, normSource_);
	}
//------------------------------------------------------------------------------
}
