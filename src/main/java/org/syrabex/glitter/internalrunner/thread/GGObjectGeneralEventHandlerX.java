/*
 * Connects an event source to one GGObjectIRThreadHandlerX built in the constructor. Each
 * requestEvents call may start or restart that handler through the global thread manager, and
 * isStillRunning lets the source ask whether the run it fired is still going. Both methods check
 * the isStillValid source first, so once it reports false the handler neither starts threads nor
 * reports itself running.
 */
package org.syrabex.glitter.internalrunner.thread;

import org.syrabex.glitter.internalrunner.IREventManager;
import org.syrabex.glitter.internalrunner.process.GlobalIRThreadManager;
import org.syrabex.glitter.internalrunner.processx.ProcessStatementXYielding;
import org.syrabex.glitter.util.BooleanSource;
import org.syrabex.solar.general.Debug;

public final class GGObjectGeneralEventHandlerX implements IREventManager.EventListener
{
    private final GGObjectIRThreadHandlerX spriteThread_;
    private final GlobalIRThreadManager threadManager_;
    private final BooleanSource isStillValid_;
    private long lastEventFireIndex_ = -10L;
    private int lastFiredDisplayFrameIndex_ = -1;
    private final boolean isRestartable_;

    public GGObjectGeneralEventHandlerX(ProcessStatementXYielding baseStatement,
            GlobalIRThreadManager threadManager, IRObjectPassUpdater passUpdater, 
            BooleanSource isStillValid,
            boolean isRestartable,
            boolean endFrameOnDisplayUpdate,
            boolean isStrongThread)
    {
        threadManager_ = threadManager;
        isStillValid_ = isStillValid;
        isRestartable_ = isRestartable;
        spriteThread_ = new GGObjectIRThreadHandlerX(baseStatement, passUpdater, endFrameOnDisplayUpdate, isStrongThread);
    }
    
    @Override
    public boolean requestEvents(long eventFireIndex, int displayFrameIndex) 
    {
        if (isStillValid_.getValue())
        {
            // Starts when the previous run has finished or, for a restartable handler, when the
            // event comes in a new display frame; a second fire in frame 5 after a start in frame
            // 5 is ignored, but a fire in frame 6 restarts the run.
            if (!spriteThread_.isStillRunning() || (isRestartable_ && displayFrameIndex != lastFiredDisplayFrameIndex_))
            {
                lastEventFireIndex_ = eventFireIndex;
                lastFiredDisplayFrameIndex_ = displayFrameIndex;
                spriteThread_.startThread(threadManager_, true);
            }
            else
            {
                Debug.println("NOT RESTARTING");
            }
            // True whenever the object is valid, whether or not a start happened.
            return true;
        }
        return false;
    }

    @Override 
    public boolean isStillRunning(long queryEventFireIndex) 
    {
        // A query carrying an index earlier than the last start returns false even while the
        // thread runs.
        if ((lastEventFireIndex_ <= queryEventFireIndex)
            && isStillValid_.getValue() && spriteThread_.isStillRunning())
        {
            return true;
        }
        return false;
    }
}
