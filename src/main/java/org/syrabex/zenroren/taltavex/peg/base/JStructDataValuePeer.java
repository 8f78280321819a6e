package org.syrabex.zenroren.taltavex.peg.base;

/**
 * Leaf creator for struct data values, with no child peers to fill.
 */
public final class JStructDataValuePeer {

	// ::: JStructDataValue:Indirect ::::::::::::::::::::::::::::::::::::

	public interface Indirect {

		/**
		 * Pairs an element name with a value name, each with its own start and end offsets.
		 */
		public abstract void createNormal(String nameElement, int offset_nameElement_start, int offset_nameElement_end, String nameValue, int offset_nameValue_start, int offset_nameValue_end);

	}

}
