package org.syrabex.zenroren.taltavex.peg.base;

/**
 * Leaf creator for struct fields, with no child peers to fill.
 */
public final class JStructElementPeer {

	// ::: JStructElement:Indirect ::::::::::::::::::::::::::::::::::::::

	public interface Indirect {

		/**
		 * Each field pairs a field name with a type name, each with its own offsets.
		 */
		public abstract void createField(String nameField, int offset_nameField_start, int offset_nameField_end, String nameType, int offset_nameType_start, int offset_nameType_end);

	}

}
