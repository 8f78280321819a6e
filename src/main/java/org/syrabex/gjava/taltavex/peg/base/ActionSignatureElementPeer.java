/*
 * Groups the two alternatives of an action signature element: a positioned text block, or a typed,
 * named parameter whose returned peer takes a default-value expression slot and positioned
 * description text.
 */
package org.syrabex.gjava.taltavex.peg.base;

public final class ActionSignatureElementPeer {
	public interface Indirect {
		void createTextBlock(String value,int valueLine,int valueCharacter);
		ParameterPatternPeer createParameter(String type,int typeLine,int typeCharacter,String name,int nameLine,int nameCharacter);
	}
	public interface ParameterPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForDefaultValue();
		void addParameterDescription(String value,int lineNumber,int characterNumber);
	}
}
