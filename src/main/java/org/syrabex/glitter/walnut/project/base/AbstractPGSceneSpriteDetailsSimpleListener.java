/*
 * Makes all nine scene sprite property callbacks final no-ops: name, x and y position, layer
 * index, scale, clock angle, visibility, draggability and uid.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.ShellGUID;

/**
 * Because each body is empty and final, a subclass has no way to learn of these changes. It can
 * only supply whatever else PGSceneSpriteDetailsListener declares.
 */
public abstract class AbstractPGSceneSpriteDetailsSimpleListener implements PGSceneSpriteDetailsListener
	{
	@Override public final void sceneSpriteNameChanged(PGSceneSpriteDetailsData blk, String newValue, Object chg) {}
	@Override public final void spriteXChanged(PGSceneSpriteDetailsData blk, double newValue, Object chg) {}
	@Override public final void spriteYChanged(PGSceneSpriteDetailsData blk, double newValue, Object chg) {}
	@Override public final void layerIndexChanged(PGSceneSpriteDetailsData blk, int newValue, Object chg) {}
	@Override public final void scaleChanged(PGSceneSpriteDetailsData blk, double newValue, Object chg) {}
	@Override public final void clockAngleChanged(PGSceneSpriteDetailsData blk, double newValue, Object chg) {}
	@Override public final void isVisibleChanged(PGSceneSpriteDetailsData blk, boolean newValue, Object chg) {}
	@Override public final void isDraggableChanged(PGSceneSpriteDetailsData blk, boolean newValue, Object chg) {}
	@Override public final void uidChanged(PGSceneSpriteDetailsData blk, ShellGUID newValue, Object chg) {}
	}
