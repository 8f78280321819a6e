package org.syrabex.glitter.general.blueprint;

/**
 * Marker for app-specific blueprint items.
 */
public interface BPAppItemI {

}
