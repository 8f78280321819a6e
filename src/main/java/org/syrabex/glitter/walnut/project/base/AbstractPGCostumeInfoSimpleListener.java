/*
 * Silences each per-property costume info callback with a final empty body: both names, the image
 * centre, the maximum size and the uid. The costume data event callback instead answers with a
 * fixed option.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.glitter.walnut.event.sources.FrameUpdaterEventSource;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;

public abstract class AbstractPGCostumeInfoSimpleListener implements PGCostumeInfoListener
	{
	@Override public final void costumeNameChanged(PGCostumeInfoData blk, String newValue, Object chg) {}
	@Override public final void costumeVariableNameChanged(PGCostumeInfoData blk, String newValue, Object chg) {}
	@Override public final void centerXInImageChanged(PGCostumeInfoData blk, double newValue, Object chg) {}
	@Override public final void centerYInImageChanged(PGCostumeInfoData blk, double newValue, Object chg) {}
	@Override public final void maximumWidthChanged(PGCostumeInfoData blk, int newValue, Object chg) {}
	@Override public final void maximumHeightChanged(PGCostumeInfoData blk, int newValue, Object chg) {}
	@Override public final void uidChanged(PGCostumeInfoData blk, ShellGUID newValue, Object chg) {}
	/**
	 * Always returns IS_KEEP without looking at the block or the event source. Because the method
	 * is final, no subclass can return any other option.
	 */
	@Override public final ListenerOption costumeDataChangedEvent(PGCostumeInfoData blk, FrameUpdaterEventSource src)
		{return ListenerOption.IS_KEEP;}
	}
