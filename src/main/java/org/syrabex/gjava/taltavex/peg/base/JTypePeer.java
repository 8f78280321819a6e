package org.syrabex.gjava.taltavex.peg.base;

/**
 * Types are leaves. Neither variant returns a peer, so a type has no nested parts. The external
 * form carries two strings.
 */
public final class JTypePeer {
	public interface Indirect {
		void createNormal(String arg0,int arg1,int arg2);
		void createExternal(String arg0,int arg1,int arg2,String arg3,int arg4,int arg5);
	}
}
