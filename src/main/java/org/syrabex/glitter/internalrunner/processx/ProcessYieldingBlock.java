/*
 * Builds the list of statements for one script and turns it into a single runnable group. Each add
 * method wraps one command in a ProcessStatementXYielding, appends it in call order, and
 * formStatement hands the finished list to PSYieldingGroup.formGroup. Every statement can run in
 * two ways. The update path (doUpdateSprite/doUpdateStage) keeps progress in the statement's own
 * fields, returns a PSRunState, and uses reset and getResetCopy to restart or to get an
 * independent instance. The GG path (doGGUpdateSprite/doGGUpdateStage) keeps progress in frames on
 * a GGThread and returns true while still running, pushing itself back so the thread calls it
 * again with isInitialCall false. Stop and scene commands end scripts by throwing exceptions
 * instead of returning.
 */
package org.syrabex.glitter.internalrunner.processx;

import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.internalrunner.RunnerObject;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.BreakpointProcessException;
import org.syrabex.glitter.internalrunner.process.HaltProcess;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessManager;
import org.syrabex.glitter.internalrunner.process.ProcessTrackerI;
import org.syrabex.glitter.internalrunner.process.SpriteContainerI;
import org.syrabex.glitter.internalrunner.process.StageContainerI;
import org.syrabex.glitter.internalrunner.process.StopAllProcessesException;
import org.syrabex.glitter.internalrunner.process.StopScriptException;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.glitter.project.audio.GlitterAudioClipI;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Callers add statements in execution order and call formStatement once the script's block is
 * complete. The builder holds only the statement list, never any run state; all run state lives in
 * the statements or on a GGThread.
 */
public class ProcessYieldingBlock
{

  /**
   * Statements in the order they were added. formStatement copies them into a new array, so
   * statements added after a group is formed do not appear in that group.
   */
  private final SimpleVector<ProcessStatementXYielding> statements_ = new SimpleVector<ProcessStatementXYielding>();

  private final void addStatement(ProcessStatementXYielding statement)
  {
    statements_.add(statement);
  }

  public void addPrint(ProcessGeneralAccess[] valuesAccess)
  {
    Thread.dumpStack();
  }

  /**
   * Say and think share SayNormal; the false flag selects sayRequested and the "say(" printout,
   * while addThink passes true for the think forms.
   */
  public void addSay(ProcessStringAccess value, ProcessDoubleAccess duration)
  {
    addStatement(new SayNormal(value, duration, false));
  }

  public void addAsk(ProcessStringAccess value)
  {
    addStatement(new AskNormal(value));
  }

  public void addThink(ProcessStringAccess value, ProcessDoubleAccess duration)
  {
    addStatement(new SayNormal(value, duration, true));
  }

  /**
   * Sound comes in two forms: a SoundIndex fixed when the script is built, or a name evaluated at
   * run time (addPlaySoundStringAndWait) that carries a parse mark so a failed lookup can be
   * logged against the source.
   */
  public void addPlaySoundAndWait(SoundIndex sound)
  {
    addStatement(new PlaySoundAndWait(sound));
  }

  public void addPlaySoundStringAndWait(ProcessStringAccess soundName, CompileObjectMark parseMark)
  {
    addStatement(new PlaySoundStringAndWait(soundName, parseMark));
  }

  public void addWaitTime(ProcessDoubleAccess time)
  {
    addStatement(new WaitTime(time));
  }

  public void addGlideTo(ProcessDoubleAccess x, ProcessDoubleAccess y, ProcessDoubleAccess time)
  {
    addStatement(new GlideTo(x, y, time));
  }

  /**
   * The delete, stop and stop-script commands hold no per-run state, so a single shared static
   * instance serves every script, and their getResetCopy returns that same object.
   */
  public void addDeleteClone()
  {
    addStatement(DELETE_CLONE);
  }

  public void addStopAllObjectScripts()
  {
    addStatement(STOP_ALL_OBJECT_SCRIPTS);
  }

  public void addStopAllProjectScripts()
  {
    addStatement(STOP_ALL_PROJECT_SCRIPTS);
  }

  /**
   * The parse mark is stored with the scene index and is not used by GoScene's printing or
   * running.
   */
  public void addGoScene(SceneIndex sceneIndex, CompileObjectMark parseMark)
  {
    addStatement(new GoScene(sceneIndex, parseMark));
  }

  public void addStopThisScript()
  {
    addStatement(STOP_THIS_SCRIPT);
  }

  /**
   * Asks the container to delete the current clone. When a clone is deleted the running script
   * ends by HaltProcess; otherwise the statement completes and the script continues.
   */
  private static final ProcessStatementXYielding DELETE_CLONE = new ProcessStatementXYielding()
  {
    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("deleteClone(");
      pp.print(")").newLine();
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      if (container.deleteClone())
      {
        throw new HaltProcess();
      }
      return PSRunState.DONE;
    }

    // On the stage the command completes at once and nothing is deleted.
    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      return PSRunState.DONE;
    }

    // The GG path also calls stopObjectScriptsRequested, but only once a clone is deleted: on a
    // base sprite the delete does nothing and its scripts go on, as in the non-GG path.
    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      if (container.deleteClone())
      {
        container.stopObjectScriptsRequested();
        throw new HaltProcess();
      }
      return false;
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return false;
    }

    public void reset()
    {
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return this;
    }
  };

  /**
   * Requests that the container stop its object's scripts, then throws HaltProcess so the current
   * script ends at once. Both paths, sprite and stage, do the same, and no method here returns
   * normally.
   */
  private static final ProcessStatementXYielding STOP_ALL_OBJECT_SCRIPTS = new ProcessStatementXYielding()
  {
    public void reset()
    {
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("stopAllScriptsObject()").newLine();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return this;
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      // The stop request is made before the throw, since the throw leaves the method and nothing
      // after it would run.
      container.stopObjectScriptsRequested();
      throw new HaltProcess();
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      container.stopObjectScriptsRequested();
      throw new HaltProcess();
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      container.stopObjectScriptsRequested();
      throw new HaltProcess();
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      container.stopObjectScriptsRequested();
      throw new HaltProcess();
    }

  };

  /**
   * Ends the running script by throwing StopScriptException from every entry point. In the update
   * path CallBlock catches this exception, so inside a called block it ends that call and lets the
   * caller go on.
   */
  private static final ProcessStatementXYielding STOP_THIS_SCRIPT = new ProcessStatementXYielding()
  {
    public void reset()
    {
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("stopThisScript()").newLine();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return this;
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      throw new StopScriptException();
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      throw new StopScriptException();
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      throw new StopScriptException();
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      throw new StopScriptException();
    }

  };

  /**
   * Throws StopAllProcessesException from every entry point; GoScene throws the same exception
   * after queueing a scene change.
   */
  private static final ProcessStatementXYielding STOP_ALL_PROJECT_SCRIPTS = new ProcessStatementXYielding()
  {

    public ProcessStatementXYielding getResetCopy()
    {
      return this;
    }

    public void reset()
    {
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("stopAllScriptsProject()").newLine();
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException
    {
      throw new StopAllProcessesException();
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException
    {
      throw new StopAllProcessesException();
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      throw new StopAllProcessesException();
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      throw new StopAllProcessesException();
    }

  };

  /**
   * Unlike the shared stop instances, a yield keeps a phase flag, so each call builds its own
   * instance.
   */
  public void addYield()
  {
    addStatement(new YieldToNextFrame());

  }

  /**
   * Pause and break both take the parse mark: the pause passes it to requestPause, the break
   * places it in the BreakpointProcessException it throws.
   */
  public void addSimplePause(CompileObjectMark parseMark)
  {
    addStatement(new SimplePause(parseMark));
  }

  public void addSimpleBreak(CompileObjectMark parseMark)
  {
    addStatement(new SimpleBreak(parseMark));
  }

  public void addBroadcastMessageAndWaitComplete(MessageIndex messageIDIndex)
  {
    addStatement(new BroadcastAndWaitComplete(messageIDIndex));
  }

  public void addBroadcastMessageAndWaitCompleteWithName(ProcessStringAccess messageNameValue, CompileObjectMark parseMark)
  {
    addStatement(new BroadcastAndWaitCompleteWithName(messageNameValue, parseMark));
  }

  public void addBroadcastSceneSetupWaitComplete(SceneIndex sceneIDIndex)
  {
    addStatement(new BroadcastSceneSetupAndWaitComplete(sceneIDIndex));
  }

  /**
   * Yielding bodies go to Forever and continuous bodies to ForeverContinuous; the continuous form
   * runs its whole body each call.
   */
  public void addForever(ProcessStatementXYielding foreverStatements)
  {
    addStatement(new Forever(foreverStatements));
  }

  public void addForeverContinuous(ProcessStatementXContinuous foreverStatements)
  {
    addStatement(new ForeverContinuous(foreverStatements));
  }

  /**
   * Several continuous statements become one PSContinuousGroup entry in the list, taking a single
   * place in the statement order.
   */
  public void addContinuous(ProcessStatementXContinuous[] statements)
  {
    addStatement(new PSContinuousGroup(statements));
  }

  /**
   * isTurbo is the second parameter here but the last one of the CallBlock constructor; the other
   * arguments keep their order.
   */
  public void addBlockCall(int blockIndex, boolean isTurbo, ProcessGeneralAccess[] runnerArgs, VariableSetIndex variableSetIndex, CompileObjectMark opParseMark)
  {
    addStatement(new CallBlock(blockIndex, runnerArgs, variableSetIndex, opParseMark, isTurbo));
  }

  public void addRepeatCount(ProcessIntAccess count, ProcessStatementXYielding subCommands, CompileObjectMark parseMark)
  {
    addStatement(new RepeatCount(count, subCommands, parseMark));
  }

  public void addRepeatCountContinuous(ProcessIntAccess count, ProcessStatementXContinuous subCommands)
  {
    addStatement(new RepeatCountContinuous(count, subCommands));
  }

  /**
   * The addRepeatUntil and addWhile overloads are picked by the static type of the body: a
   * continuous body gives WhileOrRepeatUntilContinuous, a yielding body gives WhileOrRepeatUntil.
   * The true flag makes the loop run until the condition becomes true.
   */
  public void addRepeatUntil(ProcessBooleanAccess conditionalBoolean, ProcessStatementXContinuous subCommands)
  {
    addStatement(new WhileOrRepeatUntilContinuous(conditionalBoolean, true, subCommands));
  }

  public void addRepeatUntil(ProcessBooleanAccess conditionalBoolean, ProcessStatementXYielding subCommands)
  {
    addStatement(new WhileOrRepeatUntil(conditionalBoolean, true, subCommands));
  }

  public void addWaitUntil(ProcessBooleanAccess conditionalBoolean)
  {
    addStatement(new WaitUntil(conditionalBoolean));
  }

  public void addWaitWhile(ProcessBooleanAccess conditionalBoolean)
  {
    addStatement(new WaitWhile(conditionalBoolean));
  }

  /**
   * The false flag makes the loop run while the condition holds instead of until it holds; the
   * same class serves both meanings.
   */
  public void addWhile(ProcessBooleanAccess conditionalBoolean, ProcessStatementXYielding blockStatements)
  {
    addStatement(new WhileOrRepeatUntil(conditionalBoolean, false, blockStatements));
  }

  public void addWhile(ProcessBooleanAccess conditionalBoolean, ProcessStatementXContinuous blockStatements)
  {
    addStatement(new WhileOrRepeatUntilContinuous(conditionalBoolean, false, blockStatements));
  }

  public void addIf(ProcessBooleanAccess conditionalBoolean, ProcessStatementXYielding trueStatements)
  {
    addStatement(new IfSimple(conditionalBoolean, trueStatements));
  }

  public void addIfElse(ProcessBooleanAccess conditionalBoolean, ProcessStatementXYielding trueStatements, ProcessStatementXYielding falseStatements)
  {
    addStatement(new IfElse(conditionalBoolean, trueStatements, falseStatements));
  }

  /**
   * Sizes a new array to the current list and hands it to PSYieldingGroup.formGroup. The list is
   * not cleared, so calling this again gives a group with every statement added so far.
   */
  public ProcessStatementXYielding formStatement()
  {
    return PSYieldingGroup.formGroup(statements_.copyInto(new ProcessStatementXYielding[statements_.size()]));
  }

  /**
   * Breakpoint command. In the update path it takes two calls: the first clears beginPhase_ and
   * throws BreakpointProcessException with the source mark; when the statement is called again it
   * sees the cleared flag, completes, and sets the flag back for the next pass.
   */
  private final static class SimpleBreak implements ProcessStatementXYielding
  {
    private boolean beginPhase_ = true;
    private final CompileObjectMark parseMark_;

    public SimpleBreak(CompileObjectMark parseMark)
    {
      parseMark_ = parseMark;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("simpleBreak()").newLine();
    }

    public void reset()
    {
      beginPhase_ = true;

    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new SimpleBreak(parseMark_);
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      // beginPhase_ is cleared before the throw; that cleared flag is what lets the next call fall
      // through to DONE instead of breaking again.
      if (beginPhase_)
      {
        beginPhase_ = false;
        throw new BreakpointProcessException(parseMark_, null);
      }
      beginPhase_ = true;
      return PSRunState.DONE;
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      if (beginPhase_)
      {
        beginPhase_ = false;
        throw new BreakpointProcessException(parseMark_, null);
      }
      beginPhase_ = true;
      return PSRunState.DONE;
    }

    /**
     * The GG form keeps no flag: it throws only when isInitialCall is true and pushes nothing onto
     * the thread, so a call with isInitialCall false completes at once.
     */
    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      if (isInitialCall)
      {
        throw new BreakpointProcessException(parseMark_, null);
      }
      return false;
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      if (isInitialCall)
      {
        throw new BreakpointProcessException(parseMark_, null);
      }
      return false;
    }

  }

  /**
   * Pause command. In the update path the first call bumps the yield index, requests a pause at
   * the source mark and yields; the next call completes and sets beginPhase_ back so the next run
   * pauses again.
   */
  private final static class SimplePause implements ProcessStatementXYielding
  {
    private boolean beginPhase_ = true;
    private final CompileObjectMark parseMark_;

    public SimplePause(CompileObjectMark parseMark)
    {
      parseMark_ = parseMark;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("simplePause()").newLine();
    }

    public void reset()
    {
      beginPhase_ = true;
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new SimplePause(parseMark_);
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      if (beginPhase_)
      {
        beginPhase_ = false;
        // The yield index is bumped before the pause request and the YIELDED return, the same
        // order the plain yield uses.
        environment.bumpYieldIndex();
        environment.requestPause(parseMark_);
        return PSRunState.YIELDED;
      }
      beginPhase_ = true;
      return PSRunState.DONE;
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      if (beginPhase_)
      {
        beginPhase_ = false;
        environment.bumpYieldIndex();
        environment.requestPause(parseMark_);
        return PSRunState.YIELDED;
      }
      beginPhase_ = true;
      return PSRunState.DONE;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      // The GG form requests the pause through the thread's environment and pushes itself as
      // yielded code; when resumed with isInitialCall false it returns false, ending the pause. It
      // does not call bumpYieldIndex.
      if (isInitialCall)
      {
        thread.getEnvironment().requestPause(parseMark_);
        thread.pushYieldedCode(this);
        return true;
      }
      return false;
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      if (isInitialCall)
      {
        thread.getEnvironment().requestPause(parseMark_);
        thread.pushYieldedCode(this);
        return true;
      }
      return false;
    }

  }

  /**
   * Gives up the rest of the current update once. The first call bumps the yield index and returns
   * YIELDED, the next returns DONE. Example: in "yield; move" the move runs on the call after the
   * yield, not in the same one.
   */
  private final static class YieldToNextFrame implements ProcessStatementXYielding
  {

    /**
     * true means the next call starts the yield; false means the yield has happened and the next
     * call completes.
     */
    private boolean beginPhase_;

    public YieldToNextFrame()
    {
      beginPhase_ = true;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("yield()").newLine();
    }

    public void reset()
    {
      beginPhase_ = true;
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new YieldToNextFrame();
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      if (beginPhase_)
      {
        beginPhase_ = false;
        environment.bumpYieldIndex();
        return PSRunState.YIELDED;
      }
      beginPhase_ = true;
      return PSRunState.DONE;
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      if (beginPhase_)
      {
        beginPhase_ = false;
        environment.bumpYieldIndex();
        return PSRunState.YIELDED;
      }
      beginPhase_ = true;
      return PSRunState.DONE;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      if (isInitialCall)
      {
        // Pushed as yielded code, so the thread resumes it with isInitialCall false, which returns
        // false and lets the script go on.
        thread.pushYieldedCode(this);
        return true;
      }
      return false;
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      if (isInitialCall)
      {
        thread.pushYieldedCode(this);
        return true;
      }
      return false;
    }

  }

  /**
   * Sends the scene setup broadcast for a scene and waits until the processes it started have
   * finished, polling a ProcessTrackerI returned by the broadcast.
   */
  private final static class BroadcastSceneSetupAndWaitComplete implements ProcessStatementXYielding
  {
    private final SceneIndex messageIndex_;
    /**
     * Tracker for this statement's own broadcast; null between runs, so a non-null value marks a
     * broadcast in flight.
     */
    private ProcessTrackerI tracker_;

    public BroadcastSceneSetupAndWaitComplete(SceneIndex messageIndex)
    {
      messageIndex_ = messageIndex;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new BroadcastSceneSetupAndWaitComplete(messageIndex_);
    }

    public void reset()
    {
      tracker_ = null;
    }

    private PSRunState doUpdate(ProcessControl environment, ProcessManager manager)
    {
      // The broadcast is sent only on the first call of a run; later calls reuse the tracker, so
      // waiting never sends the scene setup again.
      if (tracker_ == null)
      {
        tracker_ = environment.sceneSetupBroadcastAndTrack(messageIndex_);
      }
      // While tracked processes still run, the statement bumps the yield index and reports
      // WEAK_RUNNING so it is polled again; once they finish the tracker is cleared, so the next
      // run broadcasts afresh.
      if (tracker_.isProcessesStillRunning())
      {
        Thread.dumpStack();
        Debug.println("Broadcast yeild:", System.currentTimeMillis());
        environment.bumpYieldIndex();
        return PSRunState.WEAK_RUNNING;
      }
      tracker_ = null;
      return PSRunState.DONE;
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      return doUpdate(environment, manager);
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      return doUpdate(environment, parent);
    }

    /**
     * The GG form keeps the tracker on the thread instead of in a field. The initial call
     * broadcasts, stores the tracker and pushes itself as weak-running code; each resume checks
     * the tracker and pushes again until the processes finish, then clears it.
     */
    public boolean doGGUpdate(GGThread thread, boolean isInitialCall, RunnerObject object, IRProcessEnvironment container) throws ProcessException,
            AlgorithmHaltedException
    {
      if (isInitialCall)
      {
        ProcessTrackerI tracker = thread.getEnvironment().sceneSetupBroadcastAndTrack(messageIndex_);
        thread.setCurrentProcessTracker(tracker);
        thread.pushWeakRunningCode(this);
        return true;
      }
      ProcessTrackerI tracker = thread.getCurrentProcessTracker();
      if (tracker.isProcessesStillRunning())
      {
        thread.pushWeakRunningCode(this);
        return true;
      }
      thread.clearCurrentProcessTracker();
      return false;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return doGGUpdate(thread, isInitialCall, sprite, container);
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return doGGUpdate(thread, isInitialCall, stage, container);
    }

  }

  /**
   * Broadcast-and-wait where the message is named by a string evaluated at run time. A name that
   * resolves to no message ends the statement at once with no broadcast; otherwise it records the
   * fire index returned by the broadcast and waits until isBroadcastStillRunning reports that
   * firing finished.
   */
  private final static class BroadcastAndWaitCompleteWithName implements ProcessStatementXYielding
  {
    /**
     * Fire index returned by messageBroadcastWithEventIndex for this statement's broadcast, so the
     * completion check refers to that firing; -1 while idle.
     */
    private long currentEventFireIndex_ = -1;

    /**
     * false before the broadcast is sent; true while waiting for it to finish.
     */
    private boolean waitingOnBroadcast_ = false;

    private final CompileObjectMark parseMark_;

    private final ProcessStringAccess messageNameValue_;

    /**
     * Message resolved on the sending call and used by every later poll. The name is evaluated on
     * each call, but while waiting doUpdate ignores it, so only the first call's lookup counts.
     */
    private MessageIndex currentMessageIndex_;

    public BroadcastAndWaitCompleteWithName(ProcessStringAccess messageNameValue, CompileObjectMark parseMark)
    {
      messageNameValue_ = messageNameValue;
      parseMark_ = parseMark;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("broadcastAndWait(");
      messageNameValue_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new BroadcastAndWaitCompleteWithName(messageNameValue_, parseMark_);
    }

    public void reset()
    {
      currentEventFireIndex_ = -1;
      waitingOnBroadcast_ = false;
    }

    private PSRunState doUpdate(String name, ProcessControl environment, ProcessManager manager)
    {
      if (!waitingOnBroadcast_)
      {
        // A null lookup means no message matched the name, and the command is skipped without
        // waiting.
        MessageIndex index = currentMessageIndex_ = environment.getMessageIndexOrNull(name, true, parseMark_);
        if (index == null)
        {
          return PSRunState.DONE;
        }
        currentEventFireIndex_ = environment.messageBroadcastWithEventIndex(index);
        waitingOnBroadcast_ = true;
        // Returns right after sending, so completion is first checked on the next call rather than
        // in the same call as the broadcast.
        return PSRunState.WEAK_RUNNING;
      }
      boolean broadcastStillRunning = environment.isBroadcastStillRunning(currentMessageIndex_, currentEventFireIndex_);
      if (broadcastStillRunning)
      {
        return PSRunState.WEAK_RUNNING;
      }
      waitingOnBroadcast_ = false;
      // Clearing the flag and the message index returns the statement to idle, so the next run
      // resolves the name and broadcasts again.
      currentMessageIndex_ = null;
      return PSRunState.DONE;
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      String name = messageNameValue_.getStringValue(container, variables);
      return doUpdate(name, environment, manager);
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      String name = messageNameValue_.getStringValue(container, variables);
      return doUpdate(name, environment, parent);
    }

    /**
     * The GG form stores the fire index in int frame slot 0 and the message's lookup index in slot
     * 1. The two slots are allocated only after the name resolves, so an unknown name returns
     * false with no frame to free.
     */
    public boolean doGGUpdate(GGThread thread, boolean isInitialCall, RunnerObject object, IRProcessEnvironment container) throws ProcessException,
            AlgorithmHaltedException
    {
      if (isInitialCall)
      {
        String name = messageNameValue_.getStringValue(container, thread.getVariables());
        MessageIndex index = currentMessageIndex_ = thread.getEnvironment().getMessageIndexOrNull(name, true, parseMark_);
        if (index == null)
        {
          return false;
        }
        thread.allocateIntFrame(2, container);
        long currentEventFireIndex = thread.getEnvironment().messageBroadcastWithEventIndex(index);
        thread.setFrameInt(0, currentEventFireIndex);
        thread.setFrameInt(1, index.getLookupIndex());
        thread.pushWeakRunningCode(this);
        return true;
      }
      long currentEventFireIndex = thread.getFrameInt(0);
      // The lookup index was stored as a long in slot 1 and is narrowed back to int before being
      // passed to isBroadcastStillRunning.
      int messageIndex = (int) thread.getFrameInt(1);
      boolean broadcastStillRunning = thread.getEnvironment().isBroadcastStillRunning(messageIndex, currentEventFireIndex);
      if (broadcastStillRunning)
      {
        thread.pushWeakRunningCode(this);
        return true;
      }
      // Frees the same two slots allocated on the initial call, keeping allocations and frees
      // balanced on the thread.
      thread.freeIntFrame(2, container);
      return false;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return doGGUpdate(thread, isInitialCall, sprite, container);
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return doGGUpdate(thread, isInitialCall, stage, container);
    }

  }

  /**
   * The same wait as the named form, but for a message fixed when the script is built, so no
   * lookup can fail; the GG form needs only one int slot for the fire index.
   */
  private final static class BroadcastAndWaitComplete implements ProcessStatementXYielding
  {
    private final MessageIndex messageIndex_;

    private long currentEventFireIndex_ = -1;

    private boolean waitingOnBroadcast_ = false;

    public BroadcastAndWaitComplete(MessageIndex messageIndex)
    {
      messageIndex_ = messageIndex;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("broadcastAndWait(").pint(messageIndex_.getLookupIndex()).print(")").newLine();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new BroadcastAndWaitComplete(messageIndex_);
    }

    public void reset()
    {
      currentEventFireIndex_ = -1;
      waitingOnBroadcast_ = false;
    }

    private PSRunState doUpdate(ProcessControl environment, ProcessManager manager)
    {
      if (!waitingOnBroadcast_)
      {
        // The first call sends the broadcast and returns without checking it; later calls poll
        // that firing until it ends.
        currentEventFireIndex_ = environment.messageBroadcastWithEventIndex(messageIndex_);
        waitingOnBroadcast_ = true;
        return PSRunState.WEAK_RUNNING;
      }
      boolean broadcastStillRunning = environment.isBroadcastStillRunning(messageIndex_, currentEventFireIndex_);
      if (broadcastStillRunning)
      {
        return PSRunState.WEAK_RUNNING;
      }
      waitingOnBroadcast_ = false;
      return PSRunState.DONE;
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      return doUpdate(environment, manager);
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      return doUpdate(environment, parent);
    }

    public boolean doGGUpdate(GGThread thread, boolean isInitialCall, RunnerObject object, IRProcessEnvironment container) throws ProcessException,
            AlgorithmHaltedException
    {
      if (isInitialCall)
      {
        // One int slot holds the fire index; the message comes from messageIndex_, so it needs no
        // slot of its own.
        thread.allocateIntFrame(1, container);
        long currentEventFireIndex = thread.getEnvironment().messageBroadcastWithEventIndex(messageIndex_);
        thread.setFrameInt(0, currentEventFireIndex);
        thread.pushWeakRunningCode(this);
        return true;
      }
      long currentEventFireIndex = thread.getFrameInt(0);
      boolean broadcastStillRunning = thread.getEnvironment().isBroadcastStillRunning(messageIndex_, currentEventFireIndex);
      if (broadcastStillRunning)
      {
        thread.pushWeakRunningCode(this);
        return true;
      }
      thread.freeIntFrame(1, container);
      return false;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return doGGUpdate(thread, isInitialCall, sprite, container);
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return doGGUpdate(thread, isInitialCall, stage, container);
    }

  }

  /**
   * Plays a sound chosen when the script is built and waits while the clip plays. The update path
   * keeps the clip in currentClip_, and reset stops a clip still held there so restarting the
   * statement does not leave the old sound playing.
   */
  private final static class PlaySoundAndWait implements ProcessStatementXYielding
  {
    private final SoundIndex sound_;

    private GlitterAudioClipI currentClip_;

    public PlaySoundAndWait(SoundIndex sound)
    {
      sound_ = sound;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("playSoundAndWait(").pint(sound_.getIndex());
      pp.print(")").newLine();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new PlaySoundAndWait(sound_);
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      return doUpdate(environment, container, manager, variables);
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      return doUpdate(environment, container, manager, variables);
    }

    public void reset()
    {
      if (currentClip_ != null)
      {
        currentClip_.stop();
        currentClip_ = null;
      }
    }

    public PSRunState doUpdate(ProcessControl environment, IRProcessEnvironment container, ProcessManager manager,
            RunnerVariablesI variables)
    {
      // No held clip means a fresh start: the sound is played and the statement yields without
      // checking isPlaying on the same call.
      if (currentClip_ == null)
      {
        currentClip_ = container.playSound(sound_);
        return PSRunState.YIELDED;
      }
      if (currentClip_.isPlaying())
      {
        return PSRunState.YIELDED;
      }
      currentClip_ = null;
      return PSRunState.DONE;
    }

    public boolean doGGUpdate(GGThread thread, boolean isInitialCall, RunnerObject object, IRProcessEnvironment container) throws ProcessException,
            AlgorithmHaltedException
    {
      // The GG form returns false at once when the clip is not valid; a valid clip is kept on the
      // thread, not in currentClip_, and checked on each resume until it stops playing.
      if (isInitialCall)
      {
        GlitterAudioClipI currentClip = container.playSound(sound_);
        if (!currentClip.isValid())
        {
          return false;
        }
        thread.setCurrentAudioClip(currentClip);
        thread.pushYieldedCode(this);
        return true;
      }
      GlitterAudioClipI currentClip = thread.getCurrentAudioClip();
      if (currentClip.isPlaying())
      {
        thread.pushYieldedCode(this);
        return true;
      }
      thread.clearCurrentAudioClip();
      return false;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return doGGUpdate(thread, isInitialCall, sprite, container);
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return doGGUpdate(thread, isInitialCall, stage, container);
    }

  }

  /**
   * Plays a sound looked up by a name evaluated at run time and waits while it plays. A clip that
   * is not valid is logged with the name and the source mark, and the statement completes without
   * waiting.
   */
  private final static class PlaySoundStringAndWait implements ProcessStatementXYielding
  {
    private GlitterAudioClipI currentClip_;

    private final ProcessStringAccess nameAccess_;

    private final CompileObjectMark parseMark_;

    public PlaySoundStringAndWait(ProcessStringAccess nameAccess, CompileObjectMark parseMark)
    {
      nameAccess_ = nameAccess;
      parseMark_ = parseMark;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("playSoundAndWait(");
      nameAccess_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new PlaySoundStringAndWait(nameAccess_, parseMark_);
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      return doUpdate(environment, container, manager, variables);
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      return doUpdate(environment, container, manager, variables);
    }

    public boolean doGGUpdate(GGThread thread, boolean isInitialCall, RunnerObject object, IRProcessEnvironment container) throws ProcessException,
            AlgorithmHaltedException
    {
      if (isInitialCall)
      {
        // The name is evaluated with the thread as its variable source here; the update path
        // passes the container's variables instead.
        String nameValue = nameAccess_.getStringValue(thread, container);
        GlitterAudioClipI currentClip = container.playSoundByName(nameValue);
        if (!currentClip.isValid())
        {
          container.logGeneralError("Problems playing sound:" + nameValue, parseMark_);
          return false;
        }
        thread.setCurrentAudioClip(currentClip);
        thread.pushYieldedCode(this);
        return true;
      }
      GlitterAudioClipI currentClip = thread.getCurrentAudioClip();
      if (currentClip.isPlaying())
      {
        thread.pushYieldedCode(this);
        return true;
      }
      thread.clearCurrentAudioClip();
      return false;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return doGGUpdate(thread, isInitialCall, sprite, container);
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return doGGUpdate(thread, isInitialCall, stage, container);
    }

    public void reset()
    {
      if (currentClip_ != null)
      {
        currentClip_.stop();
        currentClip_ = null;
      }
    }

    public PSRunState doUpdate(ProcessControl environment, IRProcessEnvironment container, ProcessManager manager,
            RunnerVariablesI variables)
    {
      if (currentClip_ == null)
      {
        String nameValue = nameAccess_.getStringValue(container, variables);
        currentClip_ = container.playSoundByName(nameValue);
        // An invalid clip is reported and dropped, so the statement completes and the next run
        // looks the name up again instead of polling that clip.
        if (!currentClip_.isValid())
        {
          container.logGeneralError("Problems playing sound:" + nameValue, parseMark_);
          currentClip_ = null;
          return PSRunState.DONE;
        }
        return PSRunState.YIELDED;
      }
      if (currentClip_.isPlaying())
      {
        return PSRunState.YIELDED;
      }
      currentClip_ = null;
      return PSRunState.DONE;
    }
  }

  /**
   * Waits a number of seconds measured by the wall clock. The duration is read once per run,
   * converted to whole milliseconds, and on each call compared with the time since the run began.
   */
  private final static class WaitTime implements ProcessStatementXYielding
  {
    private final ProcessDoubleAccess time_;

    /**
     * Clock time of the run's first call; 0 marks the statement as idle, which is why reset clears
     * only this field.
     */
    private long startTime_ = 0;

    private long waitTime_ = 0;

    /**
     * Slot numbers in the GG int frame: start time in slot 0, wait time in slot 1, two slots in
     * all.
     */
    private final static int START_TIME_INDEX = 0;

    private final static int WAIT_TIME_INDEX = 1;

    private final static int INT_FRAME_SIZE = 2;

    public WaitTime(ProcessDoubleAccess time)
    {
      time_ = time;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("wait(");
      time_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new WaitTime(time_);
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      return doUpdate(environment, container, manager, variables);
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      return doUpdate(environment, container, manager, variables);
    }

    public void reset()
    {
      // A zero start time makes the next call read the duration again, so waitTime_ needs no
      // clearing here.
      startTime_ = 0;
    }

    public PSRunState doUpdate(ProcessControl environment, IRProcessEnvironment container, ProcessManager manager,
            RunnerVariablesI variables)
    {
      // The clock is read once per call and serves both as a new start time and for the elapsed
      // check, so the two never disagree.
      long currentTime = System.currentTimeMillis();
      if (startTime_ == 0)
      {
        startTime_ = currentTime;
        double timeInSeconds = time_.getDoubleValue(container, variables);
        // Seconds become milliseconds by multiplying by 1000 and truncating. Example: 1.5 seconds
        // gives 1500 ms, and 0.0004 seconds gives 0.
        waitTime_ = (long) (1000 * timeInSeconds);
        // A zero or negative wait still yields once: the start time is already set, so the next
        // call finds timePassed >= 0 and completes. Example: wait(-2) yields for one update and
        // then finishes.
        if (waitTime_ <= 0)
        {
          waitTime_ = 0;
          environment.bumpYieldIndex();
          return PSRunState.YIELDED;
        }
      }
      long timePassed = currentTime - startTime_;
      // Example: started at 10000 with 1500 ms to wait; a call at 11200 yields, a call at 11500 or
      // later completes and clears both fields for the next run.
      if (timePassed >= waitTime_)
      {
        startTime_ = 0;
        waitTime_ = 0;
        return PSRunState.DONE;
      }
      environment.bumpYieldIndex();
      return PSRunState.YIELDED;
    }

    /**
     * The GG form keeps start and wait time in thread frames, so the statement object holds no run
     * state. It has no special case for a zero wait: the initial call pushes itself, and the first
     * resume ends the wait once the time has passed, freeing the frame.
     */
    public boolean doGGUpdate(GGThread thread, boolean isInitialCall, RunnerObject object, IRProcessEnvironment container) throws ProcessException,
            AlgorithmHaltedException
    {
      long currentTime = System.currentTimeMillis();
      if (isInitialCall)
      {
        thread.allocateIntFrame(INT_FRAME_SIZE, this);
        thread.setFrameInt(START_TIME_INDEX, currentTime);
        long waitTime = (long) (1000 * time_.getDoubleValue(thread, container));
        thread.setFrameInt(WAIT_TIME_INDEX, waitTime);
        thread.pushYieldedCode(this);
        return true;
      }
      long startTime = thread.getFrameInt(START_TIME_INDEX);
      long waitTime = thread.getFrameInt(WAIT_TIME_INDEX);
      long timePassed = currentTime - startTime;
      if (timePassed >= waitTime)
      {
        thread.freeIntFrame(INT_FRAME_SIZE, this);
        return false;
      }
      thread.pushYieldedCode(this);
      return true;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return doGGUpdate(thread, isInitialCall, sprite, container);
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return doGGUpdate(thread, isInitialCall, stage, container);
    }

  }

  /**
   * Asks the user a question and waits for the answer. In the update path the statement is its own
   * RunnerObject.AskUser callback: startAsk receives this object, and askResult stores the reply
   * for the next poll to find.
   */
  private final static class AskNormal implements ProcessStatementXYielding, RunnerObject.AskUser
  {
    private final ProcessStringAccess text_;

    private boolean askInitiated_ = false;

    /**
     * Answer delivered through askResult; null until one arrives, and a non-null value ends the
     * wait.
     */
    private String foundResult_ = null;

    public AskNormal(ProcessStringAccess text)
    {
      text_ = text;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("ask(");
      text_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new AskNormal(text_);
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      return doUpdate(sprite, environment, container, manager, variables);
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      return doUpdate(stage, environment, container, manager, variables);
    }

    public void reset()
    {
      askInitiated_ = false;
      foundResult_ = null;
    }

    private PSRunState doUpdate(RunnerObject object, ProcessControl environment, IRProcessEnvironment container,
            ProcessManager manager, RunnerVariablesI variables)
    {
      // Once the question is sent, each call either completes on a stored answer or bumps the
      // yield index and yields again; within one run the question is sent only once.
      if (askInitiated_)
      {
        if (foundResult_ != null)
        {
          return PSRunState.DONE;
        }
        environment.bumpYieldIndex();
        return PSRunState.YIELDED;
      }
      // The question text is evaluated once, at the moment the question is sent.
      object.startAsk(text_.getStringValue(container, variables), this);
      askInitiated_ = true;
      environment.bumpYieldIndex();
      return PSRunState.YIELDED;
    }

    /**
     * The GG form allocates one string slot and one boolean slot, hands startAsk the callback from
     * getFrameStringAskUser(0, 0), and then polls boolean slot 0 on each resume; both one-slot
     * frames are freed together when it turns true.
     */
    public boolean doGGUpdate(GGThread thread, boolean isInitialCall, RunnerObject object, IRProcessEnvironment container) throws ProcessException,
            AlgorithmHaltedException
    {
      if (isInitialCall)
      {
        thread.allocateStringFrame(1, this);
        thread.allocateBooleanFrame(1, this);
        object.startAsk(text_.getStringValue(thread, container), thread.getFrameStringAskUser(0, 0));
        thread.pushYieldedCode(this);
        return true;
      }
      boolean isFound = thread.getFrameBoolean(0);
      if (isFound)
      {
        thread.freeStringFrame(1, this);
        thread.freeBooleanFrame(1, this);
        return false;
      }
      thread.pushYieldedCode(this);
      return true;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return doGGUpdate(thread, isInitialCall, sprite, container);
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return doGGUpdate(thread, isInitialCall, stage, container);
    }

    /**
     * Storing the answer is all the callback does; doUpdate checks foundResult_ on its next call.
     * A null result leaves the statement waiting.
     */
    public void askResult(String result)
    {
      foundResult_ = result;
    }

  }

  /**
   * Shows a say or think bubble for a number of seconds and then clears it. The text and duration
   * are read once, when the bubble is shown; completion is decided by wall-clock time as in
   * WaitTime, and clearSayOrThinkRequested runs on the completing call.
   */
  private final static class SayNormal implements ProcessStatementXYielding
  {
    private final static int START_TIME_INDEX = 0;

    private final static int WAIT_TIME_INDEX = 1;

    private final static int INT_FRAME_SIZE = 2;

    private final ProcessDoubleAccess time_;

    private long startTime_ = 0;

    private long waitTime_ = 0;

    private final ProcessStringAccess text_;

    /**
     * Selects thinkRequested over sayRequested when running and "think(" over "say(" when
     * printing.
     */
    private final boolean isThink_;

    public SayNormal(ProcessStringAccess text, ProcessDoubleAccess time, boolean isThink)
    {
      text_ = text;
      time_ = time;
      isThink_ = isThink;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      if (isThink_)
      {
        pp.print("think(");
      }
      else
      {
        pp.print("say(");
      }
      text_.prettyPrint(pp);
      pp.print(",");
      time_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new SayNormal(text_, time_, isThink_);
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      return doUpdate(sprite, environment, container, manager, variables);
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      return doUpdate(stage, environment, container, manager, variables);
    }

    /**
     * Only startTime_ is cleared: a zero start makes the next call show the bubble and recompute
     * waitTime_ before reading it, so the old value is never used.
     */
    public void reset()
    {
      startTime_ = 0;
    }

    private final PSRunState doUpdate(RunnerObject object, ProcessControl environment, IRProcessEnvironment container,
            ProcessManager manager, RunnerVariablesI variables)
    {
      long currentTime = System.currentTimeMillis();
      // Unlike WaitTime, a zero or negative duration gets no extra yield: the comparison below
      // runs on the same call, so the bubble is shown, cleared and DONE returned in one call.
      // Example: say("hi", 0) gives timePassed 0 >= 0.
      if (startTime_ == 0)
      {
        if (isThink_)
        {
          object.thinkRequested(text_.getStringValue(container, variables));
        }
        else
        {
          object.sayRequested(text_.getStringValue(container, variables));
        }
        startTime_ = currentTime;
        // Example: a duration of 2 seconds gives 2000 ms; with calls at 5000, 6500 and 7000 the
        // statement yields, yields, then clears the bubble and completes.
        waitTime_ = (long) (1000 * time_.getDoubleValue(container, variables));
      }
      long timePassed = currentTime - startTime_;
      if (timePassed >= waitTime_)
      {
        startTime_ = 0;
        waitTime_ = 0;
        object.clearSayOrThinkRequested();
        return PSRunState.DONE;
      }
      environment.bumpYieldIndex();
      return PSRunState.YIELDED;
    }

    /**
     * The GG form takes the same steps with the times held in the int frame. A duration of zero or
     * less completes on the initial call, freeing the frame it just allocated without pushing
     * itself.
     */
    public boolean doGGUpdate(GGThread thread, boolean isInitialCall, RunnerObject object, IRProcessEnvironment container) throws ProcessException,
            AlgorithmHaltedException
    {
      long currentTime = System.currentTimeMillis();
      long startTime;
      long waitTime;
      if (isInitialCall)
      {
        thread.allocateIntFrame(INT_FRAME_SIZE, this);
        startTime = currentTime;
        thread.setFrameInt(START_TIME_INDEX, startTime);
        waitTime = (long) (1000 * time_.getDoubleValue(thread, container));
        thread.setFrameInt(WAIT_TIME_INDEX, waitTime);
        if (isThink_)
        {
          object.thinkRequested(text_.getStringValue(thread, container));
        }
        else
        {
          object.sayRequested(text_.getStringValue(thread, container));
        }
      }
      else
      {
        startTime = thread.getFrameInt(START_TIME_INDEX);
        waitTime = thread.getFrameInt(WAIT_TIME_INDEX);
      }
      long timePassed = currentTime - startTime;
      if (timePassed >= waitTime)
      {
        object.clearSayOrThinkRequested();
        thread.freeIntFrame(INT_FRAME_SIZE, this);
        return false;
      }
      thread.pushYieldedCode(this);
      return true;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return doGGUpdate(thread, isInitialCall, sprite, container);
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return doGGUpdate(thread, isInitialCall, stage, container);
    }

  }

  /**
   * Queues a scene change and then stops all processes by throwing StopAllProcessesException. The
   * queue call comes before the throw, so the change is recorded before any process stops.
   */
  private final static class GoScene implements ProcessStatementXYielding
  {

    private final SceneIndex sceneIndex_;

    private final CompileObjectMark parseMark_;

    public GoScene(SceneIndex sceneIndex, CompileObjectMark parseMark)
    {
      sceneIndex_ = sceneIndex;
      parseMark_ = parseMark;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("goScene(").pint(sceneIndex_.getLookupIndex());
      pp.print(")").newLine();
    }

    /**
     * Holds no run state, so the same instance is returned as its own reset copy.
     */
    public ProcessStatementXYielding getResetCopy()
    {
      return this;
    }

    public void reset()
    {
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager,
            RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      environment.queueGoScene(sceneIndex_);
      throw new StopAllProcessesException();
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager manager,
            RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      environment.queueGoScene(sceneIndex_);
      throw new StopAllProcessesException();
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      thread.getEnvironment().queueGoScene(sceneIndex_);
      throw new StopAllProcessesException();
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      thread.getEnvironment().queueGoScene(sceneIndex_);
      throw new StopAllProcessesException();
    }

  }

  /**
   * Moves a sprite in a straight line from where it stands to a target over a duration, placing it
   * by linear interpolation on each call and exactly on the target once the time is up.
   */
  private final static class GlideTo implements ProcessStatementXYielding
  {
    private final ProcessDoubleAccess x_;

    private final ProcessDoubleAccess y_;

    private long startTime_ = 0;

    private long waitTime_ = 0;

    private final ProcessDoubleAccess time_;

    /**
     * Start and target are captured on the first call of a run, so later changes to the x, y or
     * time values do not bend a glide already under way.
     */
    private double startX_;

    private double startY_;

    private double targetX_;

    private double targetY_;

    private final static int START_TIME_INDEX = 0;

    private final static int WAIT_TIME_INDEX = 1;

    private final static int INT_FRAME_SIZE = 2;

    /**
     * Slot numbers in the GG double frame: start x, start y, target x, target y; four slots in
     * all.
     */
    private final static int START_X_DOUBLE_INDEX = 0;

    private final static int START_Y_DOUBLE_INDEX = 1;

    private final static int TARGET_X_DOUBLE_INDEX = 2;

    private final static int TARGET_Y_DOUBLE_INDEX = 3;

    private final static int DOUBLE_FRAME_SIZE = 4;

    public GlideTo(ProcessDoubleAccess x, ProcessDoubleAccess y, ProcessDoubleAccess time)
    {
      x_ = x;
      y_ = y;
      time_ = time;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("glideTo(");
      pp.print(")").newLine();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new GlideTo(x_,y_,time_);
    }

    public void reset()
    {
      startTime_ = 0;
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      long currentTime = System.currentTimeMillis();
      // A zero start time marks a new run: the duration, the sprite's current position and the
      // target are all read on this one call.
      if (startTime_ == 0)
      {
        startTime_ = currentTime;
        waitTime_ = (long) (1000 * time_.getDoubleValue(container, variables));
        startX_ = sprite.getThisSpriteX();
        startY_ = sprite.getThisSpriteY();
        targetX_ = x_.getDoubleValue(container, variables);
        targetY_ = y_.getDoubleValue(container, variables);
      }
      long timePassed = currentTime - startTime_;
      // A duration of zero or less puts the sprite on the target on the first call and completes,
      // with no interpolated step.
      if (timePassed >= waitTime_)
      {
        startTime_ = 0;
        waitTime_ = 0;
        sprite.shiftTo(targetX_, targetY_);
        return PSRunState.DONE;
      }
      // alpha is the fraction of the duration already passed, below 1 on this branch. Example:
      // start (0,0), target (100,50), 2000 ms with 500 ms passed gives alpha 0.25 and position
      // (25, 12.5).
      double alpha = ((double) timePassed) / ((double) waitTime_);
      sprite.shiftTo((targetX_ - startX_) * alpha + startX_, (targetY_ - startY_) * alpha + startY_);
      environment.bumpYieldIndex();
      return PSRunState.YIELDED;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      long currentTime = System.currentTimeMillis();
      long startTime;
      double targetX;
      double targetY;
      long waitTime;
      double startX;
      double startY;
      if (isInitialCall)
      {
        // Both frames are allocated on the initial call and freed together on the completing call;
        // the int frame holds the times and the double frame the coordinates.
        thread.allocateDoubleFrame(DOUBLE_FRAME_SIZE, this);
        thread.allocateIntFrame(INT_FRAME_SIZE, this);
        startTime = currentTime;
        targetX = x_.getDoubleValue(thread, container);
        targetY = y_.getDoubleValue(thread, container);
        Debug.println("INITIAL GLIDE:", targetX, "  ", targetY);
        thread.setFrameInt(START_TIME_INDEX, startTime);
        waitTime = (long) (1000 * time_.getDoubleValue(thread, container));
        thread.setFrameInt(WAIT_TIME_INDEX, waitTime);
        startX = sprite.getThisSpriteX();
        startY = sprite.getThisSpriteY();
        thread.setFrameDouble(START_X_DOUBLE_INDEX, startX);
        thread.setFrameDouble(START_Y_DOUBLE_INDEX, startY);
        thread.setFrameDouble(TARGET_X_DOUBLE_INDEX, targetX);
        thread.setFrameDouble(TARGET_Y_DOUBLE_INDEX, targetY);
      }
      else
      {
        // Resumed calls take everything from the frames, so the glide continues from values fixed
        // on the initial call.
        startTime = thread.getFrameInt(START_TIME_INDEX);
        waitTime = thread.getFrameInt(WAIT_TIME_INDEX);
        targetX = thread.getFrameDouble(TARGET_X_DOUBLE_INDEX);
        targetY = thread.getFrameDouble(TARGET_Y_DOUBLE_INDEX);
        startX = thread.getFrameDouble(START_X_DOUBLE_INDEX);
        startY = thread.getFrameDouble(START_Y_DOUBLE_INDEX);
      }
      long timePassed = currentTime - startTime;
      if (timePassed >= waitTime)
      {
        sprite.shiftTo(targetX, targetY);
        thread.freeDoubleFrame(DOUBLE_FRAME_SIZE, this);
        thread.freeIntFrame(INT_FRAME_SIZE, this);
        return false;
      }
      double alpha = ((double) timePassed) / ((double) waitTime);
      sprite.shiftTo((targetX - startX) * alpha + startX, (targetY - startY) * alpha + startY);
      thread.pushYieldedCode(this);
      return true;
    }

    /**
     * On the stage the glide does nothing and completes at once, in both paths.
     */
    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      return false;
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager manager,
            RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      return PSRunState.DONE;
    }

  }

  /**
   * Runs its body only when the condition holds. In the update path the condition is read on the
   * call that starts the statement, and currentStatement_ keeps the body selected until it returns
   * DONE, so a yielding body resumes without the condition being tested again.
   */
  private final static class IfSimple implements ProcessStatementXYielding
  {
    private final ProcessBooleanAccess conditional_;

    private final ProcessStatementXYielding trueStatements_;

    private ProcessStatementXYielding currentStatement_ = null;

    public IfSimple(ProcessBooleanAccess conditional, ProcessStatementXYielding trueStatements)
    {
      conditional_ = conditional;
      trueStatements_ = trueStatements;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("if(");
      conditional_.prettyPrint(pp);
      pp.print(") {").increaseIndent().newLine();
      trueStatements_.prettyPrint(pp);
      pp.decreaseIndent().print("}").newLine();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new IfSimple(conditional_, trueStatements_.getResetCopy());
    }

    public void reset()
    {
      currentStatement_ = null;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      boolean conditionalValue = conditional_.getBooleanValue(thread, container);
      // The GG form tests the condition and, when true, starts the body with isInitialCall true
      // and returns the body's own running flag. It does not push itself, so it keeps no GG state
      // of its own.
      return conditionalValue ? trueStatements_.doGGUpdateSprite(thread, true, sprite, container) : false;
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      boolean conditionalValue = conditional_.getBooleanValue(thread, container);
      return conditionalValue ? trueStatements_.doGGUpdateStage(thread, true, stage, container) : false;
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      if (currentStatement_ == null)
      {
        boolean conditionalValue = conditional_.getBooleanValue(container, variables);
        if (!conditionalValue)
        {
          return PSRunState.DONE;
        }
        currentStatement_ = trueStatements_;
        // The body is reset before its first call, so state left from a previous run of that body
        // is cleared before it starts.
        currentStatement_.reset();
      }
      PSRunState state = currentStatement_.doUpdateSprite(sprite, environment, container, manager, variables);
      // Any result other than DONE is passed up unchanged and the body stays selected for the next
      // call.
      if (state == PSRunState.DONE)
      {
        currentStatement_ = null;
      }
      return state;
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      if (currentStatement_ == null)
      {
        boolean conditionalValue = conditional_.getBooleanValue(container, variables);
        if (!conditionalValue)
        {
          return PSRunState.DONE;
        }
        currentStatement_ = trueStatements_;
        currentStatement_.reset();
      }
      PSRunState state = currentStatement_.doUpdateStage(stage, environment, container, manager, variables);
      if (state == PSRunState.DONE)
      {
        currentStatement_ = null;
      }
      return state;
    }

  }

  /**
   * Polls a condition and keeps no state: WEAK_RUNNING until the condition is true, then DONE. A
   * condition already true on the first call completes without waiting.
   */
  private final static class WaitUntil implements ProcessStatementXYielding
  {
    private final ProcessBooleanAccess conditional_;

    public WaitUntil(ProcessBooleanAccess conditional)
    {
      conditional_ = conditional;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("wait until(");
      conditional_.prettyPrint(pp);
      pp.print(");").newLine();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new WaitUntil(conditional_);
    }

    public void reset()
    {

    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      boolean conditionalValue = conditional_.getBooleanValue(container, variables);
      return conditionalValue ? PSRunState.DONE : PSRunState.WEAK_RUNNING;
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      boolean conditionalValue = conditional_.getBooleanValue(container, variables);
      return conditionalValue ? PSRunState.DONE : PSRunState.WEAK_RUNNING;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      boolean conditionalValue = conditional_.getBooleanValue(thread, container);
      if (conditionalValue)
      {
        return false;
      }
      // The wait is pushed as weak-running code, the same kind the broadcast waits use, rather
      // than as yielded code.
      thread.pushWeakRunningCode(this);
      return true;
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      boolean conditionalValue = conditional_.getBooleanValue(thread, container);
      if (conditionalValue)
      {
        return false;
      }
      thread.pushWeakRunningCode(this);
      return true;
    }
  }

  /**
   * Mirror of WaitUntil: keeps waiting while the condition is true and completes on the first call
   * on which it is false.
   */
  private final static class WaitWhile implements ProcessStatementXYielding
  {
    private final ProcessBooleanAccess conditional_;

    public WaitWhile(ProcessBooleanAccess conditional)
    {
      conditional_ = conditional;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("wait while(");
      conditional_.prettyPrint(pp);
      pp.print(");").newLine();
    }

    /**
     * Stateless, so the same instance serves as its own reset copy.
     */
    public ProcessStatementXYielding getResetCopy()
    {
      return this;
    }

    public void reset()
    {

    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      boolean conditionalValue = conditional_.getBooleanValue(container, variables);
      return conditionalValue ? PSRunState.WEAK_RUNNING : PSRunState.DONE;
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      boolean conditionalValue = conditional_.getBooleanValue(container, variables);
      return conditionalValue ? PSRunState.WEAK_RUNNING : PSRunState.DONE;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      boolean conditionalValue = conditional_.getBooleanValue(thread, container);
      if (!conditionalValue)
      {
        return false;
      }
      thread.pushWeakRunningCode(this);
      return true;
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      boolean conditionalValue = conditional_.getBooleanValue(thread, container);
      if (!conditionalValue)
      {
        return false;
      }
      thread.pushWeakRunningCode(this);
      return true;
    }
  }

  /**
   * Loop whose body is a continuous statement, run whole within one call. Each call tests the
   * condition, runs the body once if the loop should go on, then tests again, so the loop ends on
   * the same call in which its body makes the condition end it, not one call later.
   */
  private static final class WhileOrRepeatUntilContinuous
          implements ProcessStatementXYielding
  {
    private final ProcessBooleanAccess conditional_;

    private final ProcessStatementXContinuous statements_;

    /**
     * true: loop until the condition becomes true; false: loop while it stays true.
     */
    private final boolean isRepeatUntil_;

    public WhileOrRepeatUntilContinuous(ProcessBooleanAccess conditional, boolean isRepeatUntil, ProcessStatementXContinuous statements)
    {
      conditional_ = conditional;
      isRepeatUntil_ = isRepeatUntil;
      statements_ = statements;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print(isRepeatUntil_ ? "repeat until(" : "while(");
      conditional_.prettyPrint(pp);
      pp.print(") {").increaseIndent().newLine();
      statements_.prettyPrint(pp);
      pp.decreaseIndent().print("}").newLine();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      // The continuous body is shared with the copy, not copied.
      return new WhileOrRepeatUntilContinuous(conditional_, isRepeatUntil_, statements_);
    }

    public void reset()
    {
      // nothing to do.
    }

    private final boolean isFinishedLoop(IRProcessEnvironment environment, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      boolean conditionalValue = conditional_.getBooleanValue(environment, variables);
      // Example: repeat-until with the condition true, or while with the condition false, both
      // count as finished. isShouldDoLoop is the same test negated, used by the GG path.
      if (isRepeatUntil_ && conditionalValue || !isRepeatUntil_ && !conditionalValue)
      {
        return true;
      }
      return false;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      if (isShouldDoLoop(container, thread))
      {
        statements_.doGGContinuousUpdateSprite(thread, sprite, container);
        if (isShouldDoLoop(container, thread))
        {
          // When the loop should go on after the pass, it is pushed back as plain code so the
          // thread runs it again; otherwise it returns false and nothing is left on the thread.
          thread.pushCode(this);
          return true;
        }
        return false;
      }
      else
      {
        return false;
      }
    }

    private boolean isShouldDoLoop(IRProcessEnvironment container, GGThread thread)
    {
      boolean conditional = conditional_.getBooleanValue(thread, container);
      boolean shouldDoLoop = isRepeatUntil_ ? !conditional : conditional;
      return shouldDoLoop;
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      if (isShouldDoLoop(container, thread))
      {
        statements_.doGGContinuousUpdateStage(thread, stage, container);
        if (isShouldDoLoop(container, thread))
        {
          thread.pushCode(this);
          return true;
        }
        return false;
      }
      else
      {
        return false;
      }
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager,
            RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      if (isFinishedLoop(container, variables))
      {
        return PSRunState.DONE;
      }
      statements_.doContinuousUpdateSprite(sprite, environment, container, manager, variables);
      // Between passes RUNNING is returned, not YIELDED, and the yield index is not bumped here.
      return isFinishedLoop(container, variables) ? PSRunState.DONE : PSRunState.RUNNING;
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager manager, RunnerVariablesI variables)
            throws ProcessException, AlgorithmHaltedException
    {
      if (isFinishedLoop(container, variables))
      {
        return PSRunState.DONE;
      }
      statements_.doContinuousUpdateStage(stage, environment, container, manager, variables);
      return isFinishedLoop(container, variables) ? PSRunState.DONE : PSRunState.RUNNING;
    }

  }

  /**
   * Loop whose yielding body may take several calls per pass. While inStatement_ is set, calls go
   * straight to the body without testing the condition; the condition is tested again only after a
   * pass returns DONE.
   */
  private static final class WhileOrRepeatUntil implements ProcessStatementXYielding
  {
    private final ProcessBooleanAccess conditional_;

    private final ProcessStatementXYielding statements_;

    private final ProcessStatementXYielding currentStatement_ = null;

    /**
     * true from the start of a pass until the body returns DONE.
     */
    private boolean inStatement_ = false;

    private final boolean isRepeatUntil_;

    public WhileOrRepeatUntil(ProcessBooleanAccess conditional, boolean isRepeatUntil, ProcessStatementXYielding statements)
    {
      conditional_ = conditional;
      isRepeatUntil_ = isRepeatUntil;
      statements_ = statements;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print(isRepeatUntil_ ? "repeat until(" : "while(");
      conditional_.prettyPrint(pp);
      pp.print(") {").increaseIndent().newLine();
      statements_.prettyPrint(pp);
      pp.decreaseIndent().print("}").newLine();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new WhileOrRepeatUntil(conditional_, isRepeatUntil_, statements_.getResetCopy());
    }

    public void reset()
    {
      // The body is reset too, so the next run begins with a fresh pass.
      statements_.reset();
      inStatement_ = false;
    }

    private final boolean isFinishedLoop(IRProcessEnvironment environment, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      boolean conditionalValue = conditional_.getBooleanValue(environment, variables);
      if (isRepeatUntil_ && conditionalValue || !isRepeatUntil_ && !conditionalValue)
      {
        return true;
      }
      return false;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      // The GG form pushes itself before running the body, so when the body keeps running the loop
      // sits beneath it on the thread. If the body ends at once and the loop should stop,
      // clearTopCode removes that entry before returning false.
      if (isShouldDoLoop(container, thread))
      {
        thread.pushCode(this);
        boolean statementsRunning = statements_.doGGUpdateSprite(thread, true, sprite, container);
        if (statementsRunning)
        {
          return true;
        }
        // When the body ends on the same call and the condition still holds, the pushed entry
        // stays and the loop runs again when the thread reaches it.
        if (isShouldDoLoop(container, thread))
        {
          return true;
        }
        thread.clearTopCode(this);
        return false;
      }
      else
      {
        return false;
      }
    }

    private boolean isShouldDoLoop(IRProcessEnvironment container, GGThread thread)
    {
      boolean conditional = conditional_.getBooleanValue(thread, container);
      boolean shouldDoLoop = isRepeatUntil_ ? !conditional : conditional;
      return shouldDoLoop;
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      if (isShouldDoLoop(container, thread))
      {
        thread.pushCode(this);
        boolean statementsRunning = statements_.doGGUpdateStage(thread, true, stage, container);
        if (statementsRunning)
        {
          return true;
        }
        if (isShouldDoLoop(container, thread))
        {
          return true;
        }
        thread.clearTopCode(this);
        return false;
      }
      else
      {
        return false;
      }
    }

    private final PSRunState handleInstatement(PSRunState result, IRProcessEnvironment environment, RunnerVariablesI variables)
            throws ProcessException, AlgorithmHaltedException
    {
      // A finished pass clears inStatement_ and tests the condition: finished gives DONE,
      // otherwise the body is reset and RUNNING returned so the next call starts a new pass.
      // Example: while(x<2) with x rising by one per pass from 0 runs two passes and ends when the
      // second completes.
      if (result == PSRunState.DONE)
      {
        inStatement_ = false;
        if (isFinishedLoop(environment, variables))
        {
          return PSRunState.DONE;
        }
        statements_.reset();
        return PSRunState.RUNNING;
      }
      else
      {
        return result;
      }
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      if (inStatement_)
      {
        // A pass under way is continued without looking at the condition, so a change to the
        // condition mid-pass takes effect only after the pass ends.
        PSRunState result = statements_.doUpdateSprite(sprite, environment, container, manager, variables);
        return handleInstatement(result, container, variables);
      }
      if (isFinishedLoop(container, variables))
      {
        return PSRunState.DONE;
      }
      inStatement_ = true;
      PSRunState result = statements_.doUpdateSprite(sprite, environment, container, manager, variables);
      return handleInstatement(result, container, variables);
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      if (inStatement_)
      {
        PSRunState result = statements_.doUpdateStage(stage, environment, container, manager, variables);
        return handleInstatement(result, container, variables);
      }
      if (isFinishedLoop(container, variables))
      {
        return PSRunState.DONE;
      }
      inStatement_ = true;
      PSRunState result = statements_.doUpdateStage(stage, environment, container, manager, variables);
      return handleInstatement(result, container, variables);
    }

  }

  /**
   * Two-branch form of IfSimple: the condition picks the true or false body on the starting call,
   * the chosen body is reset and kept in currentStatement_ until it returns DONE, and the
   * condition is not read again in between.
   */
  private final static class IfElse implements ProcessStatementXYielding
  {
    private final ProcessBooleanAccess conditional_;

    private final ProcessStatementXYielding trueStatements_;

    private final ProcessStatementXYielding falseStatements_;

    private ProcessStatementXYielding currentStatement_ = null;

    public IfElse(ProcessBooleanAccess conditional, ProcessStatementXYielding trueStatements, ProcessStatementXYielding falseStatements)
    {
      conditional_ = conditional;
      trueStatements_ = trueStatements;
      falseStatements_ = falseStatements;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("if(");
      conditional_.prettyPrint(pp);
      pp.print(") {").increaseIndent().newLine();
      trueStatements_.prettyPrint(pp);
      pp.decreaseIndent().print("} else {").increaseIndent().newLine();
      falseStatements_.prettyPrint(pp);
      pp.decreaseIndent().print("}").newLine();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      // Each branch gets its own reset copy.
      return new IfElse(conditional_, trueStatements_.getResetCopy(), falseStatements_.getResetCopy());
    }

    public void reset()
    {
      currentStatement_ = null;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      boolean conditionalValue = conditional_.getBooleanValue(thread, container);
      // As in IfSimple, the GG form evaluates the condition whenever it is called and returns the
      // chosen branch's running flag without pushing itself.
      return conditionalValue ? trueStatements_.doGGUpdateSprite(thread, true, sprite, container)
              : falseStatements_.doGGUpdateSprite(thread, true, sprite, container);
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      boolean conditionalValue = conditional_.getBooleanValue(thread, container);
      return conditionalValue ? trueStatements_.doGGUpdateStage(thread, true, stage, container)
              : falseStatements_.doGGUpdateStage(thread, true, stage, container);
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      if (currentStatement_ == null)
      {
        boolean conditionalValue = conditional_.getBooleanValue(container, variables);
        currentStatement_ = conditionalValue ? trueStatements_ : falseStatements_;
        currentStatement_.reset();
      }
      PSRunState result = currentStatement_.doUpdateSprite(sprite, environment, container, manager, variables);
      if (result == PSRunState.DONE)
      {
        currentStatement_ = null;
      }
      return result;
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      if (currentStatement_ == null)
      {
        boolean conditionalValue = conditional_.getBooleanValue(container, variables);
        currentStatement_ = conditionalValue ? trueStatements_ : falseStatements_;
        currentStatement_.reset();
      }
      PSRunState result = currentStatement_.doUpdateStage(stage, environment, container, manager, variables);
      if (result == PSRunState.DONE)
      {
        currentStatement_ = null;
      }
      return result;
    }

  }

  /**
   * Runs a yielding body a counted number of times. The count is read when loopCount_ is zero or
   * below, which is the idle state; each pass that returns DONE decrements it, and the loop ends
   * when it reaches zero.
   */
  private final static class RepeatCount implements ProcessStatementXYielding
  {
    private final ProcessStatementXYielding blockStatementBase_;

    private final ProcessIntAccess count_;

    /**
     * Passes still to run, including the current one; zero or below means idle, so reset just
     * zeroes it.
     */
    private int loopCount_ = 0;

    private final CompileObjectMark parseMark_;

    public RepeatCount(ProcessIntAccess count, ProcessStatementXYielding blockStatements, CompileObjectMark parseMark)
    {
      count_ = count;
      blockStatementBase_ = blockStatements;
      parseMark_ = parseMark;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("repeat(");
      count_.prettyPrint(pp);
      pp.print(") {").increaseIndent().newLine();
      blockStatementBase_.prettyPrint(pp);
      pp.decreaseIndent().print("}").newLine();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new RepeatCount(count_, blockStatementBase_.getResetCopy(), parseMark_);
    }

    public void reset()
    {
      loopCount_ = 0;
    }

    private final PSRunState finishInLoopUpdate(PSRunState result)
    {
      if (result != PSRunState.DONE)
      {
        return result;
      }
      // Example: count 3 sets loopCount_ to 3; the passes end leaving 2, 1 and then 0, and the
      // third returns DONE. Between passes the body is reset and RUNNING returned.
      loopCount_--;
      if (loopCount_ <= 0)
      {
        return PSRunState.DONE;
      }
      blockStatementBase_.reset();
      return PSRunState.RUNNING;
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      // A count of zero or less read here falls through to DONE without running the body, and the
      // next run reads the count again.
      if (loopCount_ <= 0)
      {
        loopCount_ = (int) count_.getIntValue(container, variables);
        blockStatementBase_.reset();
      }
      if (loopCount_ > 0)
      {
        PSRunState result = blockStatementBase_.doUpdateSprite(sprite, environment, container, manager, variables);
        return finishInLoopUpdate(result);
      }
      return PSRunState.DONE;
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      if (loopCount_ <= 0)
      {
        loopCount_ = (int) count_.getIntValue(container, variables);
        blockStatementBase_.reset();
      }
      if (loopCount_ > 0)
      {
        PSRunState result = blockStatementBase_.doUpdateStage(stage, environment, container, manager, variables);
        return finishInLoopUpdate(result);
      }
      return PSRunState.DONE;
    }

    /**
     * GG count lookup. The initial call reads the count and stores it in a one-slot int frame only
     * when positive; resumed calls read that slot. A count of zero or less allocates nothing, so
     * the caller returns without freeing.
     */
    private final int getLoopCount(GGThread thread, boolean isInitialCall, IRProcessEnvironment container)
    {
      int loopCount;
      if (isInitialCall)
      {
        loopCount = (int) count_.getIntValue(thread, container);
        Debug.println("LOOP INITIAL:", loopCount, "  ", parseMark_.createRefString());
        if (loopCount <= 0)
        {
          return loopCount;
        }
        thread.allocateIntFrame(1, this);
        thread.setFrameInt(0, loopCount);
      }
      else
      {
        loopCount = (int) thread.getFrameInt(0);
      }
      return loopCount;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      int loopCount = getLoopCount(thread, isInitialCall, container);
      Debug.println("READING LOOP COUNT:", loopCount, " ", isInitialCall, "  ", parseMark_.createRefString());
      if (loopCount <= 0)
      {
        return false;
      }
      // With more than one pass left, the stored count drops by one and the loop is pushed beneath
      // the body; on the last pass the frame is freed and the loop is not pushed. Example: count 3
      // stores 2, then 1, and the third call frees the slot.
      if (loopCount > 1)
      {
        loopCount--;
        thread.setFrameInt(0, loopCount);
        thread.pushCode(this);
      }
      else
      {
        thread.freeIntFrame(1, this);
      }
      // Each pass starts the body with isInitialCall true, and the body's running flag becomes the
      // loop's result.
      boolean statementsRunning = blockStatementBase_.doGGUpdateSprite(thread, true, sprite, container);
      return statementsRunning;
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      int loopCount = getLoopCount(thread, isInitialCall, container);
      Debug.println("READING LOOP COUNT:", loopCount, " ", isInitialCall);
      if (loopCount <= 0)
      {
        return false;
      }
      if (loopCount > 1)
      {
        loopCount--;
        thread.setFrameInt(0, loopCount);
        thread.pushCode(this);
      }
      else
      {
        thread.freeIntFrame(1, this);
      }
      boolean statementsRunning = blockStatementBase_.doGGUpdateStage(thread, true, stage, container);
      return statementsRunning;
    }

  }

  /**
   * Counted loop over a continuous body: each call runs the body once, whole, so a count of n
   * takes n calls, returning RUNNING between passes and DONE after the last.
   */
  private final static class RepeatCountContinuous implements ProcessStatementXYielding
  {
    private final ProcessStatementXContinuous blockStatementBase_;

    private final ProcessIntAccess count_;

    private int loopCount_ = 0;

    public RepeatCountContinuous(ProcessIntAccess count, ProcessStatementXContinuous blockStatements)
    {
      count_ = count;
      blockStatementBase_ = blockStatements;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("repeat(");
      count_.prettyPrint(pp);
      pp.print(") {").increaseIndent().newLine();
      blockStatementBase_.prettyPrint(pp);
      pp.decreaseIndent().print("}").newLine();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new RepeatCountContinuous(count_, blockStatementBase_);
    }

    public void reset()
    {
      loopCount_ = 0;
    }

    private final PSRunState finishInLoopUpdate()
    {

      // Example: count 2: the first call runs the body and leaves 1 (RUNNING); the second runs it
      // and leaves 0 (DONE).
      loopCount_--;
      if (loopCount_ <= 0)
      {
        return PSRunState.DONE;
      }

      return PSRunState.RUNNING;
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      if (loopCount_ <= 0)
      {
        loopCount_ = (int) count_.getIntValue(container, variables);

      }
      if (loopCount_ > 0)
      {
        blockStatementBase_.doContinuousUpdateSprite(sprite, environment, container, manager, variables);
        return finishInLoopUpdate();
      }
      return PSRunState.DONE;
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      if (loopCount_ <= 0)
      {
        loopCount_ = (int) count_.getIntValue(container, variables);

      }
      if (loopCount_ > 0)
      {
        blockStatementBase_.doContinuousUpdateStage(stage, environment, container, manager, variables);
        return finishInLoopUpdate();
      }
      return PSRunState.DONE;
    }

    /**
     * Unlike RepeatCount, the frame slot is allocated on the initial call even for a count of zero
     * or less, and the caller frees it on that same call.
     */
    private final int getLoopCount(GGThread thread, boolean isInitialCall, IRProcessEnvironment container)
    {
      int loopCount;
      if (isInitialCall)
      {
        thread.allocateIntFrame(1, this);
        loopCount = (int) count_.getIntValue(thread, container);
        thread.setFrameInt(0, loopCount);
      }
      else
      {
        loopCount = (int) thread.getFrameInt(0);
      }
      return loopCount;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      int loopCount = getLoopCount(thread, isInitialCall, container);
      if (loopCount > 0)
      {
        blockStatementBase_.doGGContinuousUpdateSprite(thread, sprite, container);
      }
      // The decrement runs even when the body was skipped, so a zero count goes to -1 and the loop
      // ends; the slot is rewritten only while passes remain.
      loopCount--;
      if (loopCount > 0)
      {
        thread.setFrameInt(0, loopCount);
        thread.pushCode(this);
        return true;
      }
      thread.freeIntFrame(1, this);
      return false;
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      int loopCount = getLoopCount(thread, isInitialCall, container);
      if (loopCount > 0)
      {
        blockStatementBase_.doGGContinuousUpdateStage(thread, stage, container);
      }
      loopCount--;
      if (loopCount > 0)
      {
        thread.setFrameInt(0, loopCount);
        thread.pushCode(this);
        return true;
      }
      thread.freeIntFrame(1, this);
      return false;
    }

  }

  /**
   * Calls a custom block by index with argument accessors. The update path creates the block's
   * statement and child variables on first use and reuses them, resetting the statement and
   * refilling the variables at the start of each later call. Turbo calls restore the display
   * update index afterwards and convert the result with toStrongEnvironmentState.
   */
  private final static class CallBlock implements ProcessStatementXYielding
  {
    private final int blockIndex_;

    /**
     * Block statement from getFreshBlockStatementX, fetched once and kept for later calls; the
     * stage form's StopScriptException handler drops it so it is fetched again.
     */
    private ProcessStatementXYielding currentStatement_;

    private final ProcessGeneralAccess[] runnerArgs_;

    private final VariableSetIndex variableSetIndex_;

    /**
     * Variables holding the block's arguments, built together with the statement on first use and
     * refilled by setup on each later call.
     */
    private RunnerVariablesI currentChildVariables_;

    private final CompileObjectMark opParseMark_;

    private final boolean isTurbo_;

    /**
     * true from setup until the block returns DONE or stops its script; while set, setup does
     * nothing, so arguments are evaluated once per call.
     */
    private boolean inCall_ = false;

    public CallBlock(int blockIndex, ProcessGeneralAccess[] runnerArgs, VariableSetIndex variableSetIndex, CompileObjectMark opParseMark, boolean isTurbo)
    {
      blockIndex_ = blockIndex;
      runnerArgs_ = runnerArgs;
      variableSetIndex_ = variableSetIndex;
      opParseMark_ = opParseMark;
      isTurbo_ = isTurbo;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      if (isInitialCall)
      {
        if (currentStatement_ == null)
        {
          // The GG form fetches the block statement once as well, but its argument variables live
          // in a working variable frame on the thread, allocated, filled and added on every
          // initial call.
          currentStatement_ = thread.getManager().getFreshBlockStatementX(blockIndex_, runnerArgs_);
        }
        GGVariableFrame variableFrame = thread.allocateWorkingVariableFrame(variableSetIndex_, runnerArgs_.length, this);
        IRUtils.setupVariables(runnerArgs_, runnerArgs_.length, variableFrame, thread, container);
        thread.addVariableFrame(variableFrame, this);
        if (isTurbo_)
        {
          // In turbo mode the thread's current state is set to strong running before the body
          // starts.
          thread.setCurrentStateToStrongRunning();
        }
        // The call is pushed before the body runs. If the body keeps running, the thread later
        // resumes this entry with isInitialCall false, which only frees the variable frame; if the
        // body ends at once, the frame is freed and the entry cleared here.
        thread.pushCode(this);
        boolean running = currentStatement_.doGGUpdateSprite(thread, true, sprite, container);
        if (running)
        {
          return true;
        }
        thread.freeVariableFrame(variableSetIndex_, runnerArgs_.length, this);
        thread.clearTopCode(this);
        return false;
      }
      thread.freeVariableFrame(variableSetIndex_, runnerArgs_.length, this);
      return false;
    }

    /**
     * Same as the sprite form, except that the block statement is fetched after the variable frame
     * is allocated.
     */
    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      if (isInitialCall)
      {
        GGVariableFrame variableFrame = thread.allocateWorkingVariableFrame(variableSetIndex_, runnerArgs_.length, this);
        if (currentStatement_ == null)
        {
          currentStatement_ = thread.getManager().getFreshBlockStatementX(blockIndex_, runnerArgs_);
        }
        IRUtils.setupVariables(runnerArgs_, runnerArgs_.length, variableFrame, thread, container);
        thread.addVariableFrame(variableFrame, this);
        if (isTurbo_)
        {
          thread.setCurrentStateToStrongRunning();
        }
        thread.pushCode(this);
        boolean running = currentStatement_.doGGUpdateStage(thread, true, stage, container);
        if (running)
        {
          return true;
        }
        thread.freeVariableFrame(variableSetIndex_, runnerArgs_.length, this);
        thread.clearTopCode(this);
        return false;
      }
      thread.freeVariableFrame(variableSetIndex_, runnerArgs_.length, this);
      return false;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("normalCall(");
      pp.print(")").newLine();
    }

    /**
     * Runs only at the start of a call. Example: the first call fetches the statement and creates
     * currentChildVariables_; a second call of the same CallBlock resets the statement and refills
     * those variables from the arguments.
     */
    private final void setup(IRProcessEnvironment container, ProcessManager manager, RunnerVariablesI parentVariables)
    {
      if (!inCall_)
      {
        if (currentStatement_ == null)
        {
          currentStatement_ = manager.getFreshBlockStatementX(blockIndex_, runnerArgs_);
          currentChildVariables_ = IRUtils.createBlockVariables(runnerArgs_, variableSetIndex_, parentVariables, container, opParseMark_);
        }
        else
        {
          currentStatement_.reset();
          IRUtils.setupVariables(currentChildVariables_, runnerArgs_.length, runnerArgs_, variableSetIndex_, parentVariables, container, opParseMark_);
        }
        inCall_ = true;
      }
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager manager, RunnerVariablesI parentVariables) throws ProcessException, AlgorithmHaltedException
    {
      // setup comes first on every call but acts only when no call is in progress, so a block that
      // yields keeps its argument values across updates.
      setup(container, manager, parentVariables);
      try
      {
        PSRunState state;
        if (isTurbo_)
        {
          // The display update index is saved before the turbo run and restored after it, and the
          // body's state is then converted by toStrongEnvironmentState.
          long initialDisplayUpdateIndex = stage.getDisplayUpdateIndex();
          state = currentStatement_.doUpdateStage(stage, environment, container, manager, currentChildVariables_);
          stage.resetDisplayUpdateIndex(initialDisplayUpdateIndex);
          state = state.toStrongEnvironmentState();
        }
        else
        {
          state = currentStatement_.doUpdateStage(stage, environment, container, manager, currentChildVariables_);
        }
        // Only DONE ends the call; any other state leaves inCall_ set so the next update resumes
        // the body instead of starting a new call.
        if (state == PSRunState.DONE)
        {
          inCall_ = false;
        }
        return state;
      }
      catch (StopScriptException e)
      {
        // A stopThisScript inside the block ends only this call, which reports DONE to its caller.
        // The stage form also drops the statement and variables, so the next call fetches and
        // builds them again.
        inCall_ = false;
        currentStatement_ = null;
        currentChildVariables_ = null;
        return PSRunState.DONE;
      }
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI parentVariables) throws ProcessException, AlgorithmHaltedException
    {
      setup(container, manager, parentVariables);
      try
      {
        PSRunState state;
        if (isTurbo_)
        {
          long initialDisplayUpdateIndex = sprite.getDisplayUpdateIndex();
          state = currentStatement_.doUpdateSprite(sprite, environment, container, manager, currentChildVariables_);
          sprite.resetDisplayUpdateIndex(initialDisplayUpdateIndex);
          state = state.toStrongEnvironmentState();
        }
        else
        {
          state = currentStatement_.doUpdateSprite(sprite, environment, container, manager, currentChildVariables_);
        }
        if (state == PSRunState.DONE)
        {
          inCall_ = false;
        }
        return state;
      }
      catch (StopScriptException e)
      {
        // The sprite form ends the call but keeps the statement and variables, so the next call
        // resets and refills them instead of fetching new ones.
        inCall_ = false;
        return PSRunState.DONE;
      }

    }

    /**
     * Passes the reset on to the block statement when one exists; the argument variables are
     * refilled by setup when the next call starts.
     */
    public void reset()
    {
      if (currentStatement_ != null)
      {
        currentStatement_.reset();
      }
    }

    /**
     * The copy starts with no statement or variables and builds its own on first use.
     */
    public ProcessStatementXYielding getResetCopy()
    {
      return new CallBlock(blockIndex_, runnerArgs_, variableSetIndex_, opParseMark_, isTurbo_);
    }

  }

  /**
   * Runs a yielding body again each time it completes: a DONE from the body resets it and becomes
   * RUNNING, and any other state passes through, so this loop never reports DONE itself.
   */
  private final static class Forever implements ProcessStatementXYielding
  {
    private final ProcessStatementXYielding blockStatementBase_;

    public Forever(ProcessStatementXYielding blockStatements)
    {
      blockStatementBase_ = blockStatements;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("forever {").increaseIndent().newLine();
      blockStatementBase_.prettyPrint(pp);
      pp.decreaseIndent().print("}").newLine();
    }

    public void reset()
    {
      blockStatementBase_.reset();
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return new Forever(blockStatementBase_.getResetCopy());
    }

    private final PSRunState checkState(PSRunState current)
    {
      if (current == PSRunState.DONE)
      {
        blockStatementBase_.reset();
        return PSRunState.RUNNING;
      }
      else
      {
        return current;
      }

    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      PSRunState result = blockStatementBase_.doUpdateSprite(sprite, environment, container, manager, variables);
      return checkState(result);
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      PSRunState result = blockStatementBase_.doUpdateStage(stage, environment, container, parent, variables);
      return checkState(result);
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      // The GG form pushes itself beneath the body and returns true whatever the body returns, so
      // the loop stays on the thread.
      thread.pushCode(this);
      blockStatementBase_.doGGUpdateSprite(thread, true, sprite, container);
      return true;
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      thread.pushCode(this);
      blockStatementBase_.doGGUpdateStage(thread, true, stage, container);
      return true;
    }

  }

  /**
   * Runs the continuous body whole once per call and reports RUNNING. It has nothing to reset, and
   * the shared instance is its own reset copy.
   */
  private final static class ForeverContinuous implements ProcessStatementXYielding
  {
    private final ProcessStatementXContinuous blockStatementBase_;

    public ForeverContinuous(ProcessStatementXContinuous blockStatements)
    {
      blockStatementBase_ = blockStatements;
    }

    public void prettyPrint(PrettyPrinter pp)
    {
      pp.print("forever {").increaseIndent().newLine();
      blockStatementBase_.prettyPrint(pp);
      pp.decreaseIndent().print("}").newLine();
    }

    public void reset()
    {
      // nothing to do.
    }

    public ProcessStatementXYielding getResetCopy()
    {
      return this;
    }

    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
            ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      blockStatementBase_.doContinuousUpdateSprite(sprite, environment, container, manager, variables);
      return PSRunState.RUNNING;
    }

    public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
            ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
    {
      blockStatementBase_.doContinuousUpdateStage(stage, environment, container, parent, variables);
      return PSRunState.RUNNING;
    }

    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      // Pushed before the body runs, as in Forever, so the GG thread keeps the loop after each
      // pass.
      thread.pushCode(this);
      blockStatementBase_.doGGContinuousUpdateSprite(thread, sprite, container);
      return true;
    }

    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException,
            AlgorithmHaltedException
    {
      thread.pushCode(this);
      blockStatementBase_.doGGContinuousUpdateStage(thread, stage, container);
      return true;
    }

  }

}
