/*
 * Callbacks for variable references: a direct name is a leaf, while an indirect reference names a
 * field and takes a base expression.
 */
package org.syrabex.zenroren.taltavex.peg.base;

public final class VariableReferencePeer {

	// ::: VariableReference:Indirect :::::::::::::::::::::::::::::::::::

	public interface Indirect {

		/**
		 * The indirect form takes a field name, and its peer's base is an expression, so
		 * references can chain through other expressions; createDirect returns nothing.
		 */
		public abstract IndirectPatternPeer createIndirect(String name_field, int offset_name_start, int offset_name_end);

		public abstract void createDirect(String name, int offset_start, int offset_end);

	}

	// ::: VariableReference:Indirect:Pattern ::::::::::::::::::::::::::

	public interface IndirectPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForBase();

	}

}
