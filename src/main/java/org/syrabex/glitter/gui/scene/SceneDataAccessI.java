/*
 * Marker interface for scene data access; it declares no members.
 */
package org.syrabex.glitter.gui.scene;

public interface SceneDataAccessI {
}
