/*
 * Callbacks for type-keyed branches: a specified branch carries a type name and a body statement
 * factory.
 */
package org.syrabex.zenroren.taltavex.peg.base;

public final class OnTypeElementPeer {

	// ::: Abstract-OnTypeElement:Indirect :::::::::::::::::::::::::::::

	public interface Indirect {

		/**
		 * The type name and its offsets are fixed at creation; the body comes through the returned
		 * peer.
		 */
		public abstract SpecifiedPatternPeer createSpecified(String type_name, int offset_type_name_start, int offset_type_name_end);

	}

	// ::: OnTypeElement:Specified:Pattern ::::::::::::::::::::::::::::::

	public interface SpecifiedPatternPeer {

		public abstract void end();

		/**
		 * JStatementPeer.OnTypePatternPeer's add method returns this same type, so one
		 * implementation serves both routes.
		 */
		public abstract JStatementPeer.Indirect getJStatementForStatement();

	}

}
