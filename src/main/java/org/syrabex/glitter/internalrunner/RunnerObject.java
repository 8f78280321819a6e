/*
 * Contract for objects that handle say, think and clear requests and start an ask, which returns a
 * stoppable connection and reports its answer to an AskUser.
 */
package org.syrabex.glitter.internalrunner;

public interface RunnerObject {

    void sayRequested(String theText);

	void clearSayOrThinkRequested();

	void thinkRequested(String theText);

	AskConnection startAsk(String theText, AskUser askUser);
    
    interface AskConnection {

        void stopAsk();

    }

    interface AskUser {

        void askResult(String resultOrNull);

    }

}
