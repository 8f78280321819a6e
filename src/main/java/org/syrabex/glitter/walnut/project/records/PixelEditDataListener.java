/*
 * Receives generalGroupChanged when a PixelEditDataRecord it references reports a change.
 */
package org.syrabex.glitter.walnut.project.records;

public interface PixelEditDataListener {
	void generalGroupChanged();
}
