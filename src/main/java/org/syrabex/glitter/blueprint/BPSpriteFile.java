/*
 * Holds the name of one sprite, set at construction.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.ObjectIndex;

public class BPSpriteFile {
	private final String spriteName_;
	public BPSpriteFile(String spriteName, ObjectIndex myIndex) {
		spriteName_ = spriteName;
	}
}
