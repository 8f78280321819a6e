/*
 * Describes one call argument, either named with a positioned name or unnamed. Both peers expose
 * the same value expression slot.
 */
package org.syrabex.gjava.taltavex.peg.base;

public final class JFunctionArgumentValuePeer {
	public interface Indirect {
		NamedPatternPeer createNamed(String name,int nameLine,int nameCharacter);
		UnnamedPatternPeer createUnnamed();
	}
	public interface NamedPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForValue();
	}
	public interface UnnamedPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForValue();
	}
}
