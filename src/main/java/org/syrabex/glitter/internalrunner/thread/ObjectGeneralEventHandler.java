/*
 * Serves as an event-manager listener that runs one script on a single ObjectIRThreadHandler,
 * created once in the constructor and reused for every fire. requestEvents starts or restarts that
 * thread when an event fires. isStillRunning lets the manager ask whether the run begun by a given
 * fire index is still going. Both methods first check the shared validity source, so an invalid
 * object never starts a run and never reports one as running.
 */
package org.syrabex.glitter.internalrunner.thread;

import org.syrabex.glitter.internalrunner.IREventManager;
import org.syrabex.glitter.internalrunner.process.GlobalIRThreadManager;
import org.syrabex.glitter.internalrunner.process.ProcessStatement;
import org.syrabex.glitter.util.BooleanSource;

public final class ObjectGeneralEventHandler implements IREventManager.EventListener {
    private final ObjectIRThreadHandler spriteThread_;

    private final GlobalIRThreadManager threadManager_;
    private final BooleanSource isStillValid_;

    /**
     * Holds the fire index of the most recent start; isStillRunning treats any query older than it
     * as finished, because the thread now belongs to a newer fire.
     */
    private long lastEventFireIndex_ = -10;
    private int lastFiredDisplayFrameIndex_ = -1;

    private final boolean isRestartable_;

    public ObjectGeneralEventHandler(ProcessStatement baseStatement, GlobalIRThreadManager threadManager,
            IRObjectPassUpdater passUpdater, BooleanSource isStillValid, boolean isRestartable) {

        threadManager_ = threadManager;
        isStillValid_ = isStillValid;
        isRestartable_ = isRestartable;

        spriteThread_ = new ObjectIRThreadHandler(baseStatement, passUpdater);
    }

    @Override
    public boolean requestEvents(long eventFireIndex, int displayFrameIndex) {
        if (!isStillValid_.getValue()) {
            return false;
        }

        // The start is skipped when the thread is running and either restarts are disabled or this
        // frame already started it. For example, two events in frame 7 start the script once,
        // while a new event in frame 8 restarts it.
        if (spriteThread_.isStillRunning() &&
                (!isRestartable_ || displayFrameIndex == lastFiredDisplayFrameIndex_)) {
        } else {
            lastEventFireIndex_ = eventFireIndex;
            lastFiredDisplayFrameIndex_ = displayFrameIndex;
            spriteThread_.startThread(threadManager_, true);
        }

        return true;
    }

    @Override
    public boolean isStillRunning(long queryEventFireIndex) {
        // A caller waiting on fire 3 gets false once fire 5 has restarted the thread, even though
        // the thread itself is still busy.
        if (lastEventFireIndex_ > queryEventFireIndex) {
            return false;
        }
        if (!isStillValid_.getValue()) {
            return false;
        }
        if (!spriteThread_.isStillRunning()) {
            return false;
        }

        return true;
    }
}
