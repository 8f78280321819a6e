/*
 * Names a type either plainly or as a positioned namespace plus type name. Both forms are leaves.
 */
package org.syrabex.gjava.taltavex.peg.base;

public final class JTypePeer {
	public interface Indirect {
		void createNormal(String typeName,int typeNameLine,int typeNameCharacter);
		void createExternal(String nameSpace,int nameSpaceLine,int nameSpaceCharacter,String typeName,int typeNameLine,int typeNameCharacter);
	}
}
