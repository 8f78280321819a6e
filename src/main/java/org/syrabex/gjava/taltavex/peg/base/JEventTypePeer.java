package org.syrabex.gjava.taltavex.peg.base;

/**
 * There is one create method per event variant. Only a backdrop change has a child expression, so
 * it is the only one that returns a pattern peer. Every other variant passes all its data as
 * arguments.
 */
public final class JEventTypePeer {
	public interface Indirect {
		void createFlag(boolean arg0,int arg1,int arg2);
		void createClicked(int arg0,int arg1);
		void createMessage(boolean arg0,int arg1,int arg2,String arg3,int arg4,int arg5);
		void createLoudness(int arg0,int arg1,int arg2,int arg3,int arg4);
		void createTimer(int arg0,int arg1,int arg2,int arg3,int arg4);
		void createCloned(int arg0,int arg1);
		/**
		 * Scene start and key pressed carry a name string. Most of the network variants carry only
		 * two ints.
		 */
		void createSceneStart(String arg0,int arg1,int arg2);
		void createKeyPressed(String arg0,int arg1,int arg2);
		BackdropChangedPatternPeer createBackdropChanged();
		void createClientFound(int arg0,int arg1);
		void createClientLost(int arg0,int arg1);
		void createServerLost(int arg0,int arg1);
		void createClientStarted(int arg0,int arg1);
		void createServerStarted(int arg0,int arg1);
		void createClientFailed(int arg0,int arg1);
		void createServerFailed(int arg0,int arg1);
	}
	/**
	 * Holds the backdrop reference as a full expression, not a name.
	 */
	public interface BackdropChangedPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForBackdropRef();
	}
}
