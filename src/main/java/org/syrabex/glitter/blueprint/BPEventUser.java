/*
 * Deprecated receiver for two argument-less flags: clicked and scene start.
 */
package org.syrabex.glitter.blueprint;

@Deprecated
public interface BPEventUser {
	void setIsClicked();
	void setIsSceneStart();
}
