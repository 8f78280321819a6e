package org.syrabex.glitter.internalrunner.process;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.internalrunner.RunnerObject;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * ProcessBlock holds the statement kinds a process is built from. Each ProcessStatement runs one
 * step and then either returns itself to resume at the same point on the next update, or passes on
 * to its successor.
 */
public class ProcessBlock {

    /**
     * These are one-shot actions. They return nothing, so they cannot suspend the process. They
     * also hold no per-run state, which is why SimpleProcessStatement shares them between reset
     * copies.
     */
    private static interface SimpleStatement {

        public void prettyPrint(PrettyPrinter pp);

        public void doPrimaryUpdateSprite(RunnerSprite sprite, 
                                          ProcessControl environment, 
                                          SpriteContainerI container,
                                          RunnerVariablesI variables);        

        public void doPrimaryUpdateStage(RunnerStage stage, 
                                         ProcessControl environment, 
                                         StageContainerI container,
                                         RunnerVariablesI variables);
    }

    private static final class SimpleStatementBuilder implements StatementBuilder {

        private final SimpleStatement statement_;

        public SimpleStatementBuilder(SimpleStatement statement) {
            statement_ = statement;
        }

        /**
         * The builder gets the statement that follows it. This means a chain is formed from its
         * last statement back to its first, and each link stays fixed once it is formed.
         */
        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            return new SimpleProcessStatement(statement_, nextStatement);
        }
    }

    private static final class SimpleProcessStatement implements ProcessStatement{

        private final SimpleStatement statement_;
        private final ProcessStatement nextStatement_;

        public SimpleProcessStatement(SimpleStatement statment, ProcessStatement nextStatement) {
            statement_ = statment;
            nextStatement_ = nextStatement;
        }

        public void prettyPrint(PrettyPrinter pp) {
            statement_.prettyPrint(pp);
            pp.print(";").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        public String toString() {
            // The last statement in a chain has a null next and prints with an empty tail after ";
            // ".
            return statement_ + "; " + (nextStatement_ != null ? nextStatement_.toString() : "");
        }

        public ProcessStatement getResetCopy() {
            // The simple statement object is shared and not copied. Only the rest of the chain is
            // rebuilt through checkedGetResetCopy, which is given nextStatement_ even when it is
            // null at the end of the chain.
            return new SimpleProcessStatement(statement_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        /**
         * The wrapped statement holds no state, so reset only has to be passed down the chain.
         */
        public void reset() {
            if (nextStatement_ != null) {
                nextStatement_.reset();
            }
        }

        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, 
                                                      ProcessControl environment,
                                                      SpriteContainerI container,
                                                      ProcessManager manager,
                                                      RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            // The action runs and control passes to the next statement in the same update. A run
            // of simple statements therefore completes together unless one of them bumps the yield
            // index.
            statement_.doPrimaryUpdateSprite(sprite, environment, container, variables);
            return doNext(nextStatement_, sprite, environment, container, manager, variables);
        }

        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, 
                                                     ProcessControl environment,
                                                     StageContainerI container,
                                                     ProcessManager manager,
                                                     RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            statement_.doPrimaryUpdateStage(stage, environment, container, variables);
            return doNext(nextStatement_, stage, environment, container, manager, variables);
        }
    }

    /******************** BROADCAST STUFF. *************************/

    private static final class BroadcastSceneStart implements ProcessStatement{

        private final ProcessStatement nextStatement_;
        private final SceneIndex messageIndex_;

        public BroadcastSceneStart(SceneIndex messageIndex,
                                   ProcessStatement nextStatement) {
            messageIndex_ = messageIndex;
            nextStatement_ = nextStatement;
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("broadcastSceneStart(")
              .pint(messageIndex_.getLookupIndex())
              .print(")").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        public ProcessStatement getResetCopy() {
            return new BroadcastSceneStart(messageIndex_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        /**
         * This statement keeps no per-run state, so there is nothing of its own to clear.
         */
        public void reset() {

        }

        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, 
                                                      ProcessControl environment,
                                                      SpriteContainerI container,
                                                      ProcessManager manager,
                                                      RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            // The scene-start broadcast is sent without waiting or yielding, and the next
            // statement runs in the same update.
            environment.sceneStartBroadcast(messageIndex_);
            return doNext(nextStatement_, sprite, environment, container, manager, variables);
        }

        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, 
                                                     ProcessControl environment,
                                                     StageContainerI container,
                                                     ProcessManager parent,
                                                     RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            environment.sceneStartBroadcast(messageIndex_);
            return doNext(nextStatement_, stage, environment, container, parent, variables);
        }
    }

    private static final class BroadcastAndWaitCompleteBuilder implements StatementBuilder {

        private final MessageIndex messageIndex_;

        public BroadcastAndWaitCompleteBuilder(MessageIndex messageIndex) {
            messageIndex_ = messageIndex;
        }

        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            return new BroadcastAndWaitComplete(messageIndex_, nextStatement);
        }
    }

    private static final class BroadcastAndWaitComplete implements ProcessStatement{

        private final ProcessStatement nextStatement_;
        private final MessageIndex messageIndex_;
        private long currentEventFireIndex_ = -1;
        private boolean waitingOnBroadcast_ = false;

        public BroadcastAndWaitComplete(MessageIndex messageIndex,
                                     ProcessStatement nextStatement) {
            messageIndex_ = messageIndex;
            nextStatement_ = nextStatement;
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("broadcastAndWait(").pint(messageIndex_.getLookupIndex()).print(")").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        public ProcessStatement getResetCopy() {
            return new BroadcastAndWaitComplete(messageIndex_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        public void reset() {
            // Putting both fields back makes an interrupted wait broadcast again the next time it
            // runs, instead of waiting on an old event fire index.
            currentEventFireIndex_ = -1;
            waitingOnBroadcast_ = false;
        }

        /**
         * Note the sense of the result: true means "still waiting, stay on this statement", which
         * is the reverse of doUpdate in WaitTime, AskNormal and SayNormal. The callers below
         * depend on this.
         */
        private boolean doUpdate(ProcessControl environment,
                                  ProcessManager manager) {
            /* Broadcasts with a unique 'event fire index' and keeps waiting until the environment reports that
             * the broadcast has finished.
             **/
            if (!waitingOnBroadcast_) {
                // The event fire index returned for this particular broadcast is kept, so later
                // polls ask about this firing and not about any later firing of the same message.
                currentEventFireIndex_ = environment.messageBroadcastWithEventIndex(messageIndex_);
                waitingOnBroadcast_ = true;
                // The broadcast is sent and the process yields straight away, so the completion
                // check only runs from the next update on.
                environment.bumpYieldIndex();
                return true;

            } else {
                boolean broadcastStillRunning = environment.isBroadcastStillRunning(messageIndex_, currentEventFireIndex_);
                if (broadcastStillRunning) {
                    return true;
                } else { /* We're finished. */
                    // Clearing the flag on completion means the next run through this statement
                    // broadcasts again instead of polling a finished event.
                    waitingOnBroadcast_ = false;
                    return false;
                }
            }
        }

        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, 
                                                      ProcessControl environment,
                                                      SpriteContainerI container,
                                                      ProcessManager manager,
                                                      RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            // Returning this keeps the process on this statement for the next update. Only once
            // the broadcast has finished does it go on to the next statement.
            return doUpdate(environment, manager) ? this
                                                  : doNext(nextStatement_, sprite, environment, container, manager, variables);
        }

        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, 
                                                     ProcessControl environment,
                                                     StageContainerI container,
                                                     ProcessManager parent,
                                                     RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            return doUpdate(environment, parent) ? this
                                                 : doNext(nextStatement_, stage, environment, container, parent, variables);
        }
    }

    private static final class BroadcastSimple implements SimpleStatement{

        private final MessageIndex messageIndex_;

        public BroadcastSimple(MessageIndex messageIndex) {
            messageIndex_ = messageIndex;
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("broadcast(").pint(messageIndex_.getLookupIndex()).print(")");
        }

        private final void doBroadcast(ProcessControl control) {
            // A plain broadcast does not wait. The process yields only when the message was
            // already queued. Otherwise it carries on to the next statement within the same
            // update.
            boolean alreadyInQueue = control.messageBroadcastSimple(messageIndex_);
            if (alreadyInQueue) { /* The message was already queued, so yield. */
                control.bumpYieldIndex();
            }
        }

        public void doPrimaryUpdateSprite(RunnerSprite sprite, 
                                          ProcessControl control, 
                                          SpriteContainerI container,
                                          RunnerVariablesI variables) {
            doBroadcast(control);
        }

        public void doPrimaryUpdateStage(RunnerStage stage, 
                                         ProcessControl control, 
                                         StageContainerI container,
                                         RunnerVariablesI variables) {
            doBroadcast(control);
        }
    }

    private static final class BroadcastSceneRootInitiateSimple implements SimpleStatement{

        private final SceneIndex sceneIndex_;

        public BroadcastSceneRootInitiateSimple(SceneIndex sceneIndex) {
            sceneIndex_ = sceneIndex;
        }

        public void doPrimaryUpdateSprite(RunnerSprite sprite, 
                                          ProcessControl control, 
                                          SpriteContainerI container,
                                          RunnerVariablesI variables) {
            control.sceneRootInitiateBroadcast(sceneIndex_);
        }

        public void doPrimaryUpdateStage(RunnerStage stage, 
                                         ProcessControl control, 
                                         StageContainerI container,
                                         RunnerVariablesI variables) {
            control.sceneRootInitiateBroadcast(sceneIndex_);
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("SceneRootInitiate(").pint(sceneIndex_.getLookupIndex()).print(")");
        }
    }

    private static final class NetBroadcastSimple implements SimpleStatement{

        private final MessageIndex messageIndex_;

        public NetBroadcastSimple(MessageIndex messageIndex) {
            messageIndex_ = messageIndex;
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("broadcastNet(").pint(messageIndex_.getLookupIndex()).print(")");
        }

        public void doPrimaryUpdateSprite(RunnerSprite sprite, 
                                          ProcessControl control, 
                                          SpriteContainerI container,
                                          RunnerVariablesI variables) {
            control.messageNetBroadcast(messageIndex_);
        }

        public void doPrimaryUpdateStage(RunnerStage stage, 
                                         ProcessControl control, 
                                         StageContainerI container,
                                         RunnerVariablesI variables) {
            control.messageNetBroadcast(messageIndex_);
        }
    }

    private static final class SetSceneIndexSimple implements SimpleStatement{

        private final SceneIndex sceneIndex_;

        public SetSceneIndexSimple(SceneIndex sceneIndex) {
            sceneIndex_ = sceneIndex;
        }

        public void doPrimaryUpdateSprite(RunnerSprite sprite, 
                                          ProcessControl control, 
                                          SpriteContainerI container,
                                          RunnerVariablesI variables) {
            // This sets the scene index on the container only. Any change of scene itself is left
            // to GoSceneSimple.
            container.setSceneIndex(sceneIndex_);
        }

        public void doPrimaryUpdateStage(RunnerStage stage, 
                                         ProcessControl control, 
                                         StageContainerI container,
                                         RunnerVariablesI variables) {
            container.setSceneIndex(sceneIndex_);
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("setSceneIndex(").pint(sceneIndex_.getLookupIndex()).print(")");
        }
    }

    private static final class SetSceneObjectUIDSimple implements SimpleStatement{

        private final GlobalSceneSpriteIndex uid_;

        public SetSceneObjectUIDSimple(GlobalSceneSpriteIndex uid) {
            uid_ = uid;
        }

        public void doPrimaryUpdateSprite(RunnerSprite sprite, 
                                          ProcessControl control, 
                                          SpriteContainerI container,
                                          RunnerVariablesI variables) {
            // This only records the scene object UID on the container. It is applied to sprites
            // only, and the stage version ignores it.
            container.setSceneObjectUID(uid_);
        }

        public void doPrimaryUpdateStage(RunnerStage stage, 
                                         ProcessControl control, 
                                         StageContainerI container,
                                         RunnerVariablesI variables) {
            // Does nothing for the stage.
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("setSceneObjectUID(").pint(uid_.getLookupIndex()).print(")");
        }
    }

    private static final class GoSceneSimple implements SimpleStatement{

        private final SceneIndex sceneIndex_;

        public GoSceneSimple(SceneIndex sceneIndex) {
            sceneIndex_ = sceneIndex;
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("goScene(").pint(sceneIndex_.getLookupIndex()).print(")").newLine();
        }

        public void doPrimaryUpdateSprite(RunnerSprite sprite, 
                                          ProcessControl control, 
                                          SpriteContainerI container,
                                          RunnerVariablesI variables) {
            // Going to a scene is queued on the control, not done here, so the rest of this
            // update's statements still run.
            control.queueGoScene(sceneIndex_);
        }

        public void doPrimaryUpdateStage(RunnerStage stage, 
                                         ProcessControl control, 
                                         StageContainerI container,
                                         RunnerVariablesI variables) {
            control.queueGoScene(sceneIndex_);
        }
    }

    private static final class WaitTimeBuilder implements StatementBuilder {

        private final ProcessDoubleAccess time_;

        public WaitTimeBuilder(ProcessDoubleAccess time) {
            time_ = time;
        }

        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            return new WaitTime(time_, nextStatement);
        }

    }

    private static final class WaitTime implements ProcessStatement{

        private final ProcessDoubleAccess time_;
        private final ProcessStatement nextStatement_;
        private long startTime_ = 0;
        private long waitTime_ = 0;

        public WaitTime(ProcessDoubleAccess time, ProcessStatement nextStatement) {
            time_ = time;
            nextStatement_ = nextStatement;
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("wait(");
            time_.prettyPrint(pp);
            pp.print(")").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        public ProcessStatement getResetCopy() {
            return new WaitTime(time_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, 
                                                      ProcessControl environment,
                                                      SpriteContainerI container,
                                                      ProcessManager manager,
                                                      RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            // The process moves on only once doUpdate reports the wait is over. Otherwise this
            // statement is returned so it runs again on the next update.
            return (doUpdate(environment, container, manager, variables)) ?
                    doNext(nextStatement_, sprite, environment, container, manager, variables) : this;
        }

        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, 
                                                     ProcessControl environment,
                                                     StageContainerI container,
                                                     ProcessManager manager,
                                                     RunnerVariablesI variables) 
                throws ProcessException, AlgorithmHaltedException {
            return (doUpdate(environment, container, manager, variables)) ?
                    doNext(nextStatement_, stage, environment, container, manager, variables) : this;
        }

        public void reset() {
            startTime_ = 0;
        }

        public boolean doUpdate(ProcessControl environment,
                                 IRProcessEnvironment container,
                                 ProcessManager manager,
                                 RunnerVariablesI variables) {

            long currentTime = System.currentTimeMillis();
            // A startTime_ of 0 marks "not started". Both completion and reset() put it back to 0,
            // so the next arrival at this statement starts a fresh wait. waitTime_ does not need
            // resetting because it is always recomputed here.
            if (startTime_ == 0) {
                startTime_ = currentTime;
                // The duration is read once, when the wait starts, and converted from seconds to
                // whole milliseconds by truncation, e.g. 1.5 becomes 1500 and 0.0019 becomes 1.
                // Later changes to the value do not stretch or shorten a wait already under way.
                waitTime_ = (long)(1000 * time_.getDoubleValue(container, variables)) ;
            }

            long timePassed = currentTime - startTime_;
            // Unlike SayNormal, this yields on every update, including the one that finishes the
            // wait. So even wait(0) gives up the rest of the current update.
            environment.bumpYieldIndex();

            // A zero or negative duration finishes on the first update, since timePassed is 0
            // then. Clearing both fields here is what lets the same statement wait again when the
            // script loops back to it.
            if (timePassed >= waitTime_) {
                startTime_ = 0;
                waitTime_ = 0;
                return true;
            }
            return false;
        }
    }

    private static final class AskNormal implements ProcessStatement, RunnerObject.AskUser{

        private final ProcessStatement nextStatement_;
        private final ProcessStringAccess text_;
        private boolean askInitiated_ = false;
        private String foundResult_ = null;

        public AskNormal(ProcessStringAccess text, ProcessStatement nextStatement) {
            text_ = text;
            nextStatement_ = nextStatement;
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("ask(");
            text_.prettyPrint(pp);
            pp.print(")").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        public ProcessStatement getResetCopy() {
            return new AskNormal(text_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, 
                                                      ProcessControl environment,
                                                      SpriteContainerI container,
                                                      ProcessManager manager,
                                                      RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            // This stays on this statement until an answer has arrived through askResult().
            return doUpdate(sprite, environment, container, manager, variables) ?
                    doNext(nextStatement_, sprite, environment, container, manager, variables) : this;
        }

        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, 
                                                     ProcessControl environment,
                                                     StageContainerI container,
                                                     ProcessManager manager,
                                                     RunnerVariablesI variables) 
                throws ProcessException, AlgorithmHaltedException {
            return doUpdate(stage, environment, container, manager, variables) ?
                    doNext(nextStatement_, stage, environment, container, manager, variables) : this;
        }

        /**
         * Clearing both fields is what makes the next run of this statement ask again instead of
         * reusing the previous answer.
         */
        public void reset() {
            askInitiated_ = false;
            foundResult_ = null;
        }

        public boolean doUpdate(RunnerObject object,
                                 ProcessControl environment, 
                                 IRProcessEnvironment container,
                                 ProcessManager manager,
                                 RunnerVariablesI variables) {

            // There are two phases. The first update starts the ask and yields. Later updates
            // yield until askResult() has supplied a non-null string, and a null result keeps the
            // process waiting.
            if (askInitiated_) {
                if (foundResult_ != null) {
                    return true;
                } else {
                    environment.bumpYieldIndex();
                    return false;
                }
            } else {
                // This object itself is passed as the callback, so the answer arrives through
                // askResult() and is picked up by a later update, not by this call.
                object.startAsk(text_.getStringValue(container, variables), AskNormal.this);
                askInitiated_ = true;
                environment.bumpYieldIndex();
                return false;
            }
        }

        /**
         * This is called back by the object asked, not by the process loop. A non-null value is
         * what lets doUpdate move on to the next statement.
         */
        public void askResult(String result) {
            foundResult_ = result;
        }
    }

    private static final class SayNormal implements ProcessStatement{

        private final ProcessDoubleAccess time_;
        private final ProcessStatement nextStatement_;
        private long startTime_ = 0;
        private long waitTime_ = 0;
        private final ProcessStringAccess text_;
        private final boolean isThink_;

        public SayNormal(ProcessStringAccess text, ProcessDoubleAccess time, boolean isThink, ProcessStatement nextStatement) {
            text_ = text;
            time_ = time;
            isThink_ = isThink;
            nextStatement_ = nextStatement;
        }

        public void prettyPrint(PrettyPrinter pp) {
            if (isThink_) {
                pp.print("think(");
            } else {
                pp.print("say(");
            }
            text_.prettyPrint(pp);
            pp.print(",");
            time_.prettyPrint(pp);
            pp.print(")").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        public ProcessStatement getResetCopy() {
            return new SayNormal(text_, time_, isThink_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, 
                                                      ProcessControl environment,
                                                      SpriteContainerI container,
                                                      ProcessManager manager,
                                                      RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            return doUpdate(sprite, environment, container, manager, variables) ?
                    doNext(nextStatement_, sprite, environment, container, manager, variables) : this;
        }

        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, 
                                                     ProcessControl environment,
                                                     StageContainerI container,
                                                     ProcessManager manager,
                                                     RunnerVariablesI variables) 
                throws ProcessException, AlgorithmHaltedException {
            return doUpdate(stage, environment, container, manager, variables) ?
                    doNext(nextStatement_, stage, environment, container, manager, variables) : this;
        }

        /**
         * Only startTime_ needs clearing, because waitTime_ is recomputed when startTime_ is 0. A
         * say interrupted here is not cleared from the object by this method.
         */
        public void reset() {
            startTime_ = 0;
        }

        public boolean doUpdate(RunnerObject object,
                                 ProcessControl environment, 
                                 IRProcessEnvironment container,
                                 ProcessManager manager,
                                 RunnerVariablesI variables) {

            long currentTime = System.currentTimeMillis();
            // The say or think request is sent only on the first update. Later updates only check
            // the clock, until clearSayOrThinkRequested() removes it.
            if (startTime_ == 0) {
                if (isThink_) {
                    object.thinkRequested(text_.getStringValue(container, variables));
                } else {
                    object.sayRequested(text_.getStringValue(container, variables));
                }
                startTime_ = currentTime;
                // The duration is in seconds and is turned into milliseconds once, as in WaitTime,
                // e.g. 2.25 becomes 2250.
                waitTime_ = (long)(1000 * time_.getDoubleValue(container, variables)) ;
            }

            long timePassed = currentTime - startTime_;

            // With a zero or negative time, the text is requested and cleared in the same update
            // and the process does not yield. A positive time yields on each update until it runs
            // out.
            if (timePassed >= waitTime_) {
                startTime_ = 0;
                waitTime_ = 0;
                object.clearSayOrThinkRequested();
                return true;
            }
            environment.bumpYieldIndex();
            return false;
        }
    }

    private static final class GlideToBuilder implements StatementBuilder {
        private final ProcessDoubleAccess time_;
        private final ProcessDoubleAccess x_;
        private final ProcessDoubleAccess y_;

        /**
         * The arguments come in the order x, y, time and are passed on to GlideTo in that same
         * order.
         */
        public GlideToBuilder(ProcessDoubleAccess x, ProcessDoubleAccess y, ProcessDoubleAccess time) {
            x_ = x;
            y_ = y;
            time_ = time;
        }

        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            return new GlideTo(x_, y_, time_, nextStatement);
        }
    }

}
