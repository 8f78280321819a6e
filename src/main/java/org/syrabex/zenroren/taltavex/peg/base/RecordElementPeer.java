/*
 * Callbacks for record elements: a normal element carries a type name and gives a design-parameter
 * factory.
 */
package org.syrabex.zenroren.taltavex.peg.base;

public final class RecordElementPeer {

	// ::: Abstract-RecordElement:Indirect ::::::::::::::::::::::::::::::

	public interface Indirect {

		public abstract NormalPatternPeer createNormal(String nameType, int offset_nameType_start, int offset_nameType_end);

	}

	// ::: RecordElement:Normal:Pattern ::::::::::::::::::::::::::::::::::

	public interface NormalPatternPeer {

		public abstract void end();

		/**
		 * DesignElementPeer.RecordPatternPeer's add method returns this same NormalPatternPeer, so
		 * records and group-defs share one element shape.
		 */
		public abstract DesignParameterPeer.Indirect getDesignParameterForParameter();

	}

}
