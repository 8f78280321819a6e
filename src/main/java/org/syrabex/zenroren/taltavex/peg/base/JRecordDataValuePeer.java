/*
 * Leaf creator for record data values, with no child peers to fill.
 */
package org.syrabex.zenroren.taltavex.peg.base;

public final class JRecordDataValuePeer {

	// ::: JRecordDataValue:Indirect :::::::::::::::::::::::::::::::::::

	public interface Indirect {

		/**
		 * Pairs an element name with a value name, each with its own offsets.
		 */
		public abstract void createNormal(String nameElement, int offset_nameElement_start, int offset_nameElement_end, String nameValue, int offset_nameValue_start, int offset_nameValue_end);

	}

}
