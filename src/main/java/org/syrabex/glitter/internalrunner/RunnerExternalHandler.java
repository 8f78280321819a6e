/*
 * Callback interface through which say, think, clear and ask requests for a RunnerSprite are
 * passed out; an ask also carries a string action that receives the answer.
 */
package org.syrabex.glitter.internalrunner;

import org.syrabex.solar.general.SimpleActionForString;

public interface RunnerExternalHandler {

    void requestSayFX(RunnerSprite toSay, String text);

    void requestThinkFX(RunnerSprite toThink, String text);

    void requestClearSayThinkFX(RunnerSprite sayOrThink);

    void requestAskFX(RunnerSprite toAsk, String text, SimpleActionForString user);
    
}
