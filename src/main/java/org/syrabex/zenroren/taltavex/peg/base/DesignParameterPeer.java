/*
 * Leaf creators for design parameters, each recording an attribute name and a type name with their
 * offsets.
 */
package org.syrabex.zenroren.taltavex.peg.base;

public final class DesignParameterPeer {

	// ::: Abstract-DesignParameter:Indirect ::::::::::::::::::::::::::::

	public interface Indirect {

		public abstract void createSimpleAttribute(String nameAttribute, int offset_start, int offset_end, String nameType, int offset_nameType_start, int offset_nameType_end);

		/**
		 * Same parameters as createSimpleAttribute; only the method called tells an array
		 * attribute apart from a simple one.
		 */
		public abstract void createArrayAttribute(String nameAttribute, int offset_start, int offset_end, String nameType, int offset_nameType_start, int offset_nameType_end);

	}

}
