/*
 * Refers to a variable directly, by positioned name and an immediateMacroExtra flag. It can also
 * refer to one indirectly, by a positioned name plus a base expression slot on the returned peer.
 */
package org.syrabex.gjava.taltavex.peg.base;

public final class VariableReferencePeer {
	public interface Indirect {
		void createDirect(boolean immediateMacroExtra,String name,int nameLine,int nameCharacter);
		IndirectPatternPeer createIndirect(String variableName,int variableNameLine,int variableNameCharacter);
	}
	public interface IndirectPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForBase();
	}
}
