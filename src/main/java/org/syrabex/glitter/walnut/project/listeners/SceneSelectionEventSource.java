/*
 * Marker type with no methods, given as the source of every SceneSelectionListener callback.
 */
package org.syrabex.glitter.walnut.project.listeners;

public interface SceneSelectionEventSource {
}
