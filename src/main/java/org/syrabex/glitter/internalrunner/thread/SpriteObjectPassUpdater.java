/*
 * Binds the thread handlers to one sprite. Each step call is forwarded to the statement or thread
 * together with this object's RunnerSprite, parent, process manager and variables, so the handlers
 * never hold those directly. The parent IRSpriteObject owns the thread validity index: handlers
 * read it when they start, compare it on each pass, and bump it to invalidate the object's other
 * threads. The display update count comes from the sprite and lets handlers detect that a step
 * changed the display.
 */
package org.syrabex.glitter.internalrunner.thread;

import org.syrabex.glitter.internalrunner.IRSpriteObject;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessManager;
import org.syrabex.glitter.internalrunner.process.ProcessStatement;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.glitter.internalrunner.processx.PSRunState;
import org.syrabex.glitter.internalrunner.processx.ProcessStatementXYielding;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public final class SpriteObjectPassUpdater implements IRObjectPassUpdater {
    private final IRSpriteObject parent_;
    private final RunnerSprite spriteObject_;
    private final ProcessManager manager_;
    private final RunnerVariablesI variables_;

    public SpriteObjectPassUpdater(IRSpriteObject parent, RunnerSprite spriteObject, ProcessManager manager, RunnerVariablesI variables) {
        parent_ = parent;
        spriteObject_ = spriteObject;
        manager_ = manager;
        variables_ = variables;
    }

    @Override
    public PSRunState doPrimaryQuantum(ProcessStatementXYielding currentStatement, int currentFrameUpdateIndex,
            ProcessControl environment) throws ProcessException, AlgorithmHaltedException {
        // A yielding statement is stepped in place and reports its run state instead of returning
        // a next statement.
        return currentStatement.doUpdateSprite(spriteObject_, environment, parent_, manager_, variables_);
    }

    @Override
    public boolean doPrimaryQuantum(GGThread thread, int currentFrameUpdateIndex, ProcessControl environment)
            throws ProcessException, AlgorithmHaltedException {
        // The thread receives the process context first, because doTopCodeSprite takes only the
        // sprite and the parent.
        thread.setProcessRelated(environment, manager_, variables_);
        return thread.doTopCodeSprite(spriteObject_, parent_);
    }

    @Override
    public ProcessStatement doPrimaryTimestep(ProcessStatement currentStatement, int currentFrameUpdateIndex,
            ProcessControl environment) throws ProcessException, AlgorithmHaltedException {
        // Returns the statement to continue with, which the non-yielding handler stores as its
        // current statement; null ends the run.
        return currentStatement.doPrimaryUpdateSprite(spriteObject_, environment, parent_, manager_, variables_);
    }

    @Override
    public long getDisplayUpdateIndex() {
        return spriteObject_.getDisplayUpdateIndex();
    }

    @Override
    public boolean isMatchingValidityIndex(int currentThreadValidityIndex) {
        // An invalid parent fails every index. Otherwise, for example, a handler holding 4 matches
        // only while the parent's index is still 4.
        if (!parent_.isStillValid()) {
            return false;
        } else if (parent_.getCurrentThreadValidityIndex() != currentThreadValidityIndex) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int bumpObjectThreadValidityIndex() {
        // Returns the new index so that the caller can adopt it and stay valid.
        return parent_.bumpThreadValidityIndex();
    }

    @Override
    public int getCurrentObjectThreadValidityIndex() {
        return parent_.getCurrentThreadValidityIndex();
    }
}
