/*
 * Callbacks for statements built from a token and operand expressions. Each Indirect creator takes
 * the token text with its offsets. It returns a peer that fits the operand count, or void when
 * there is no operand. Every returned peer gives one expression factory per operand and is closed
 * by end().
 */
package org.syrabex.zenroren.taltavex.peg.base;

public final class MLStatementPeer {

	// ::: MLStatement:Indirect ::::::::::::::::::::::::::::::::::::::::::

	public interface Indirect {

		public abstract ImmediatePatternPeer createImmediate(String token, int offset_start, int offset_end);

		public abstract IndirectIndexedPatternPeer createIndirectIndexed(String token, int offset_start, int offset_end);

		public abstract DoublePatternPeer createDouble(String token, int offset_start, int offset_end);

		public abstract SinglePatternPeer createSingle(String token, int offset_start, int offset_end);

		/**
		 * The implied form has no operand, so no peer is returned.
		 */
		public abstract void createImplied(String token, int offset_start, int offset_end);

	}

	// ::: MLStatement:Double:Pattern :::::::::::::::::::::::::::::::::::

	public interface DoublePatternPeer {

		public abstract void end();

		/**
		 * The double form takes two operand expressions, while the immediate and single forms take
		 * one value each.
		 */
		public abstract JExpressionPeer.Indirect getJExpressionForFirst();

		public abstract JExpressionPeer.Indirect getJExpressionForSecond();

	}

	// ::: MLStatement:Immediate:Pattern ::::::::::::::::::::::::::::::::

	public interface ImmediatePatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForValue();

	}

	// ::: MLStatement:IndirectIndexed:Pattern :::::::::::::::::::::::::::

	public interface IndirectIndexedPatternPeer {

		public abstract void end();

		/**
		 * The indirect-indexed form takes separate address and index expressions.
		 */
		public abstract JExpressionPeer.Indirect getJExpressionForAddress();

		public abstract JExpressionPeer.Indirect getJExpressionForIndex();

	}

	// ::: MLStatement:Single:Pattern :::::::::::::::::::::::::::::::::::

	public interface SinglePatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForValue();

	}

}
