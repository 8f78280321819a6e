/*
 * Serves as an event-manager listener that runs one yielding script on a single
 * ObjectIRThreadHandlerX, created once in the constructor. The constructor passes through whether
 * a display update ends the frame and whether the thread is strong. requestEvents starts or
 * restarts that thread when an event fires. isStillRunning tells the manager whether the run begun
 * by a given fire index is still going. Both methods return false as soon as the shared validity
 * source reads false.
 */
package org.syrabex.glitter.internalrunner.thread;

import org.syrabex.glitter.internalrunner.IREventManager;
import org.syrabex.glitter.internalrunner.process.GlobalIRThreadManager;
import org.syrabex.glitter.internalrunner.processx.ProcessStatementXYielding;
import org.syrabex.glitter.util.BooleanSource;
import org.syrabex.solar.general.Debug;

public final class ObjectGeneralEventHandlerX implements IREventManager.EventListener {
    private final ObjectIRThreadHandlerX spriteThread_;

    private final GlobalIRThreadManager threadManager_;
    private final BooleanSource isStillValid_;

    /**
     * Records the fire index of the latest start, so a query for an earlier fire reads as finished
     * after a restart.
     */
    private long lastEventFireIndex_ = -10;
    private int lastFiredDisplayFrameIndex_ = -1;

    private final boolean isRestartable_;

    public ObjectGeneralEventHandlerX(ProcessStatementXYielding baseStatement, GlobalIRThreadManager threadManager,
            IRObjectPassUpdater passUpdater, BooleanSource isStillValid, boolean isRestartable,
            boolean endFrameOnDisplayUpdate, boolean isStrongThread) {

        threadManager_ = threadManager;
        isStillValid_ = isStillValid;
        isRestartable_ = isRestartable;

        spriteThread_ = new ObjectIRThreadHandlerX(baseStatement,
                passUpdater, endFrameOnDisplayUpdate, isStrongThread);
    }

    @Override
    public boolean requestEvents(long eventFireIndex, int displayFrameIndex) {
        if (!isStillValid_.getValue()) {
            return false;
        }

        // A running thread is kept when restarts are disabled or this display frame already fired
        // it; a restartable thread in a later frame is restarted from the beginning.
        if (spriteThread_.isStillRunning() &&
                (!isRestartable_ || displayFrameIndex == lastFiredDisplayFrameIndex_)) {
            Debug.println("NOT RESTARTING");
        } else {
            lastEventFireIndex_ = eventFireIndex;
            lastFiredDisplayFrameIndex_ = displayFrameIndex;
            // The true flag forces a reset even while running; the check above only lets that
            // happen for a restartable handler in a new frame.
            spriteThread_.startThread(threadManager_, true);
        }

        return true;
    }

    @Override
    public boolean isStillRunning(long queryEventFireIndex) {
        // For example, a wait on fire 3 ends once fire 5 restarted the thread, even though the
        // thread itself keeps running.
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
