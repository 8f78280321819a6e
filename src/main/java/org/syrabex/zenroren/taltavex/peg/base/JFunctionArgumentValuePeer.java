/*
 * Callbacks for function argument values: an argument is named or unnamed, and either peer takes
 * one value expression before end().
 */
package org.syrabex.zenroren.taltavex.peg.base;

public final class JFunctionArgumentValuePeer {

	// ::: JFunctionArgumentValue:Indirect ::::::::::::::::::::::::::::::

	public interface Indirect {

		/**
		 * Named arguments carry the name and its offsets; createUnnamed takes nothing. Both
		 * resulting peers hand out a value-expression factory.
		 */
		public abstract NamedPatternPeer createNamed(String name, int offset_name_start, int offset_name_end);

		public abstract UnnamedPatternPeer createUnnamed();

	}

	// ::: JFunctionArgumentValue:Named:Pattern ::::::::::::::::::::::::

	public interface NamedPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForValue();

	}

	// ::: JFunctionArgumentValue:Unnamed:Pattern :::::::::::::::::::::

	public interface UnnamedPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForValue();

	}

}
