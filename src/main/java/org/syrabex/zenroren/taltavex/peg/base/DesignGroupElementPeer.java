/*
 * Callback interfaces for group elements: the Indirect creates a basic peer, which collects named,
 * typed attributes and is then closed by end().
 */
package org.syrabex.zenroren.taltavex.peg.base;

public final class DesignGroupElementPeer {

	// ::: Abstract-DesignGroupElement:Indirect ::::::::::::::::::::::::

	public interface Indirect {

		/**
		 * The basic peer is created already holding one attribute name and its offsets.
		 */
		public abstract BasicPatternPeer createBasic(String nameAttribute, int offset_nameAttribute_start, int offset_nameAttribute_end);
		
	}

	// ::: Design:GroupElement-Basic:Pattern ::::::::::::::::::::::::::::

	public interface BasicPatternPeer {

		public abstract void end();

		/**
		 * Each added attribute carries a name and a type name, with an offset pair for each.
		 */
		public abstract void addDesignAttributeForAttribute(String nameAttribute, int offset_nameAttribute_start, int offset_nameAttribute_end, String nameType, int offset_nameType_start, int offset_nameType_end);

	}

}
