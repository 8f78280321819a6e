/*
 * Lists the event kinds an event block can be keyed on. Every kind except the backdrop change is a
 * leaf reported with positions and any literal value. The backdrop change returns a peer whose
 * expression slot takes the backdrop reference.
 */
package org.syrabex.gjava.taltavex.peg.base;

public final class JEventTypePeer {
	public interface Indirect {
		void createFlag(boolean isPlusPlussExtra,int keywordLine,int keywordCharacter);
		void createClicked(int keywordLine,int keywordCharacter);
		void createMessage(boolean isPlusPlussExtra,int keywordLine,int keywordCharacter,String messageName,int messageNameLine,int messageNameCharacter);
		/**
		 * The int value has its own position, separate from the keyword position.
		 */
		void createLoudness(int keywordLine,int keywordCharacter,int value,int valueLine,int valueCharacter);
		void createTimer(int keywordLine,int keywordCharacter,int value,int valueLine,int valueCharacter);
		void createCloned(int keywordLine,int keywordCharacter);
		/**
		 * Scene start and key pressed carry no keyword position, only the positioned name or key.
		 */
		void createSceneStart(String sceneName,int sceneNameLine,int sceneNameCharacter);
		void createKeyPressed(String key,int keyLine,int keyCharacter);
		BackdropChangedPatternPeer createBackdropChanged();
		void createClientFound(int keywordLine,int keywordCharacter);
		void createClientLost(int keywordLine,int keywordCharacter);
		void createServerLost(int keywordLine,int keywordCharacter);
		void createClientStarted(int keywordLine,int keywordCharacter);
		void createServerStarted(int keywordLine,int keywordCharacter);
		void createClientFailed(int keywordLine,int keywordCharacter);
		void createServerFailed(int keywordLine,int keywordCharacter);
	}
	public interface BackdropChangedPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForBackdropRef();
	}
}
