/*
 * Makes all twelve sprite property callbacks final no-ops. They cover both names, x and y, scale,
 * clock angle, visibility, draggability, layer and library index, rotate style and uid.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.ShellGUID;

/**
 * A subclass receives none of these notifications. The class is abstract, so a subclass must still
 * implement whatever else PGSpriteListener declares before it can be instantiated.
 */
public abstract class AbstractPGSpriteSimpleListener implements PGSpriteListener
	{
	@Override public final void spriteBaseNameChanged(PGSpriteData blk, String newValue, Object chg) {}
	@Override public final void spriteVariableNameChanged(PGSpriteData blk, String newValue, Object chg) {}
	@Override public final void spriteXChanged(PGSpriteData blk, double newValue, Object chg) {}
	@Override public final void spriteYChanged(PGSpriteData blk, double newValue, Object chg) {}
	@Override public final void scaleChanged(PGSpriteData blk, double newValue, Object chg) {}
	@Override public final void clockAngleChanged(PGSpriteData blk, double newValue, Object chg) {}
	@Override public final void isVisibleChanged(PGSpriteData blk, boolean newValue, Object chg) {}
	@Override public final void isDraggableChanged(PGSpriteData blk, boolean newValue, Object chg) {}
	@Override public final void layerIndexChanged(PGSpriteData blk, int newValue, Object chg) {}
	@Override public final void libraryIndexChanged(PGSpriteData blk, int newValue, Object chg) {}
	@Override public final void spriteRotateStyleChanged(PGSpriteData blk, String newValue, Object chg) {}
	@Override public final void uidChanged(PGSpriteData blk, ShellGUID newValue, Object chg) {}
	}
