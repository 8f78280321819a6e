/*
 * Callbacks for data values: the Indirect picks block or normal form, and the chosen peer takes
 * one expression before end().
 */
package org.syrabex.zenroren.taltavex.peg.base;

public final class JDataValuePeer {

	// ::: JDataValue:Indirect ::::::::::::::::::::::::::::::::::::::::::

	public interface Indirect {

		public abstract BlockPatternPeer createBlock();

		public abstract NormalPatternPeer createNormal();

	}

	// ::: JDataValue:Block:Pattern :::::::::::::::::::::::::::::::::::::

	public interface BlockPatternPeer {

		public abstract void end();

		/**
		 * A block value gets a size expression, while a normal value gets a value expression, so
		 * the two forms differ in what their single expression means.
		 */
		public abstract JExpressionPeer.Indirect getJExpressionForSize();

	}

	// ::: JDataValue:Normal:Pattern ::::::::::::::::::::::::::::::::::::

	public interface NormalPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForValue();

	}

}
