/*
 * Record of how many event handlers of each kind exist, gathered into three groups: traditional,
 * scene and net. The constructor takes eighteen counts in a fixed parameter order that differs
 * from the field order, and the getters read single counts back. The group total methods add up
 * their own counts, and getTotalEventCount adds the three group totals. dumpCounts prints labelled
 * counts to the debug output, one line per count.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.solar.general.Debug;

public final class BPEventInfo
{

    //
    //--------------------------------------------------

    private final int flagEventCount_;
    private final int keyEventCount_;
    private final int timerEventCount_;
    private final int loudnessEventCount_;
    private final int messageEventCount_;
    private final int clickedEventCount_;
    private final int clonedEventCount_;
    private final int sceneStartEventCount_;
    private final int sceneSetupEventCount_;
    private final int sceneRootInitiateEventCount_;

    // Net events
    private final int serverLostEventCount_;
    private final int clientFoundEventCount_;
    private final int clientLostEventCount_;
    private final int serverStartedEventCount_;
    private final int serverFailedEventCount_;
    private final int clientStartedEventCount_;
    private final int clientFailedEventCount_;

    /**
     * Counted among the traditional events in getTotalTraditionalEventCount.
     */
    private int backdropChangedEventCount_;

    //
    //--------------------------------------------------

    public BPEventInfo( int flagEventCount, int keyEventCount, int backdropChangedEventCount,
            int timerEventCount, int loudnessEventCount, int messageEventCount,
            int clickedEventCount, int clonedEventCount, int serverLostEventCount,
            int clientFoundEventCount, int clientLostEventCount, int serverStartedEventCount,
            int serverFailedEventCount, int clientStartedEventCount, int clientFailedEventCount,
            int sceneStartEventCount, int sceneSetupEventCount,
            int sceneRootInitiateEventCount )
    {
        // Arguments are matched by name, not position: backdropChangedEventCount comes third in
        // the parameter list and the net counts come before the scene counts, so callers must
        // follow the parameter order, not the field order.
        flagEventCount_ = flagEventCount;
        keyEventCount_ = keyEventCount;
        backdropChangedEventCount_ = backdropChangedEventCount;
        timerEventCount_ = timerEventCount;

        loudnessEventCount_ = loudnessEventCount;

        messageEventCount_ = messageEventCount;
        clickedEventCount_ = clickedEventCount;
        clonedEventCount_ = clonedEventCount;

        serverLostEventCount_ = serverLostEventCount;
        clientFoundEventCount_ = clientFoundEventCount;
        clientLostEventCount_ = clientLostEventCount;
        serverStartedEventCount_ = serverStartedEventCount;
        serverFailedEventCount_ = serverFailedEventCount;
        clientStartedEventCount_ = clientStartedEventCount;
        clientFailedEventCount_ = clientFailedEventCount;

        sceneStartEventCount_ = sceneStartEventCount;
        sceneSetupEventCount_ = sceneSetupEventCount;
        sceneRootInitiateEventCount_ = sceneRootInitiateEventCount;
    }

    //
    //--------------------------------------------------

    public void dumpCounts()
    {
        // Each line prints a label and one count; the printing order differs from both the field
        // order and the constructor order.
        Debug.println( "flagEventCount:", flagEventCount_ );
        Debug.println( "keyEventCount:", keyEventCount_ );
        Debug.println( "timerEventCount:", timerEventCount_ );
        Debug.println( "loudnessEventCount:", loudnessEventCount_ );
        Debug.println( "messageEventCount:", messageEventCount_ );
        Debug.println( "clickedEventCount:", clickedEventCount_ );
        Debug.println( "clientLostEventCount:", clientLostEventCount_ );
        Debug.println( "clientFoundEventCount:", clientFoundEventCount_ );
        Debug.println( "serverLostEventCount:", serverLostEventCount_ );
        Debug.println( "clientFailedEventCount:", clientFailedEventCount_ );
        Debug.println( "clientStartedEventCount:", clientStartedEventCount_ );
        Debug.println( "serverFailedEventCount:", serverFailedEventCount_ );
        Debug.println( "serverStartedEventCount:", serverStartedEventCount_ );
        Debug.println( "clonedEventCount:", clonedEventCount_ );
        Debug.println( "sceneStartEventCount:", sceneStartEventCount_ );
        Debug.println( "sceneSetupEventCount:", sceneSetupEventCount_ );
        Debug.println( "sceneRootInitiateEventCount:", sceneRootInitiateEventCount_ );

    }

    public int getTotalTraditionalEventCount()
    {
        // Traditional events are eight counts: flag, backdrop-changed, key, timer, loudness,
        // message, clicked and cloned. Example: 2 flag, 1 key and 3 message handlers with all
        // others zero give 6.
        return flagEventCount_ + backdropChangedEventCount_ + keyEventCount_ + timerEventCount_
                + loudnessEventCount_ + messageEventCount_ + clickedEventCount_
                + clonedEventCount_;
    }

    public int getTotalSceneEventCount()
    {
        // Scene group of three counts: start, setup and root-initiate; e.g. 1 start and 2 setup
        // handlers give 3.
        return sceneStartEventCount_ + sceneSetupEventCount_ + sceneRootInitiateEventCount_;
    }

    public int getTotalNetEventCount()
    {
        // Net group of seven counts covering server lost, started and failed and client found,
        // lost, started and failed.
        return serverLostEventCount_ + clientFoundEventCount_ + clientLostEventCount_
                + serverStartedEventCount_ + serverFailedEventCount_ + clientStartedEventCount_
                + clientFailedEventCount_;
    }

    public int getTotalEventCount()
    {
        // The three groups hold 8, 3 and 7 counts, together all eighteen fields with none
        // repeated, so this equals the sum of every count; the int sum wraps only if the total
        // exceeds Integer.MAX_VALUE.
        return getTotalTraditionalEventCount() + getTotalSceneEventCount() + getTotalNetEventCount();
    }

    public int getFlagEventCount()
    {
        return flagEventCount_;
    }

    public int getKeyEventCount()
    {
        return keyEventCount_;
    }

    public int getTimerEventCount()
    {
        return timerEventCount_;
    }

    public int getLoudnessEventCount()
    {
        return loudnessEventCount_;
    }

    public int getMessageEventCount()
    {
        return messageEventCount_;
    }

    /**
     * Returns the backdrop-changed count under the name background.
     */
    public int getBackgroundChangedEventCount()
    {
        return backdropChangedEventCount_;
    }

    public int getServerLostEventCount()
    {
        return serverLostEventCount_;
    }

    public int getClientFoundEventCount()
    {
        return clientFoundEventCount_;
    }

    public int getClientLostEventCount()
    {
        return clientLostEventCount_;
    }

    public int getServerStartedEventCount()
    {
        return serverStartedEventCount_;
    }

    public int getServerFailedEventCount()
    {
        return serverFailedEventCount_;
    }

    public int getClientStartedEventCount()
    {
        return clientStartedEventCount_;
    }

    public int getClientFailedEventCount()
    {
        return clientFailedEventCount_;
    }

    public int getClickedEventCount()
    {
        return clickedEventCount_;
    }

    public int getClonedEventCount()
    {
        return clonedEventCount_;
    }

    public int getSceneStartEventCount()
    {
        return sceneStartEventCount_;
    }

    public int getSceneSetupEventCount()
    {
        return sceneSetupEventCount_;
    }

    public int getSceneRootInitiateEventCount()
    {
        return sceneRootInitiateEventCount_;
    }

}
