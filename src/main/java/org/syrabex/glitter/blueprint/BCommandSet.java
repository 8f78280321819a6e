/*
 * Records blueprint commands in order and later replays them into another command-set target
 * through instruct. Commands that may yield are wrapped as BPCommand objects by doAdd. Immediate
 * commands are gathered into a BPContinuousBlockSet held by a ContinousBlock link, and consecutive
 * immediate commands share the set at the tail. Both kinds sit in one singly linked list of
 * StatementLink nodes, and on replay a continuous block directly followed by a yielding command is
 * emitted together with it in one call. Nested sets whose only content is a continuous block are
 * turned into the continuous variants of if, loop and repeat.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;

public class BCommandSet implements BPCommandSetTargetI,
BPAppYieldingCommandSetTargetI, BPC64YieldingCommandSetTargetI
{
  /**
   * Recording does not depend on the target flavour, so both narrowing calls return this and
   * ignore the parse mark; the narrowing is repeated against the real target at replay time.
   */
  @Override
  public BPAppYieldingCommandSetTargetI setAsGeneralAppYieldingTarget(CompileObjectMark parseMark)
  {
    return this;
  }

  @Override
  public BPC64YieldingCommandSetTargetI setAsC64YieldingTarget(CompileObjectMark parseMark)
  {
    return this;
  }

  @Override
  public String toString()
  {
    // Prints each recorded link on its own line inside braces, numbered from 1 in list order.
    SimpleStringBufferBasedPrettyPrinter sb = new SimpleStringBufferBasedPrettyPrinter();
    sb.print("{").newLine().increaseIndent();
    int i = 1;
    StatementLink s = statementsFirst_;
    while (s != null)
    {
      sb.println(i + ":" + s.item_);
      ++i;
      s = s.next_;
    }
    sb.decreaseIndent().print("}");
    return sb.toString();
  }

  /**
   * Returns the continuous block this set reduces to, or null. An empty set gives a fresh empty
   * BPContinuousBlockSet. A single link gives that link's block, which is null for a wrapped
   * yielding command. Two or more links always give null: [ContinousBlock] yields its set, while
   * [ContinousBlock, wait] yields null. Callers use a non-null result to pick the continuous
   * variant of a nested block.
   */
  public BPContinuousBlockSet getAsContinousBlockQuiet()
  {
    // Head equals tail only when the list holds zero or one link.
    if (statementsFirst_ == statementsEnd_)
    {
      if (statementsFirst_ == null)
      {
        return new BPContinuousBlockSet();
      }
      return statementsFirst_.item_.getIsContinousBlockQuiet();
    }
    return null;
  }

  /**
   * True only when nothing has been added; a set holding a ContinousBlock link with an empty set
   * still counts as not empty.
   */
  public boolean isEmpty()
  {
    if (statementsFirst_ == null)
    {
      return true;
    }
    return false;
  }

  ///Utils

  private StatementLink statementsFirst_; //Head and tail of the linked list of BSetCommands
  /**
   * Equals statementsFirst_ for a one-link list and is null with it when the list is empty; new
   * links are always attached after this one.
   */
  private StatementLink statementsEnd_;

  /**
   * Appends one link at the tail. The first add points head and tail at the same link; later adds
   * let the StatementLink constructor hook the new link onto the old tail before the tail moves.
   */
  private final void doAddGeneral(BSetCommand c)
  {
    if (statementsFirst_ == null)
    {
      statementsFirst_ = statementsEnd_ = new StatementLink(c);
    }
    else
    {
      statementsEnd_ = new StatementLink(c, statementsEnd_);
    }	  
  }

  /**
   * Wraps a yielding BPCommand so it fits the list. It never consumes the following command, and
   * it reports itself through getIsYeildingCommandQuiet so that a preceding continuous block can
   * absorb it into one emitted call. It reports no continuous block, so a later
   * addContinousBlock() opens a new set after it.
   */
  private final void doAdd(BPCommand c)
  {
    final BPCommand c_ = c;
    doAddGeneral(new BSetCommand() {
      public void instruct(BPCommandSetTargetI target) {
        c.instruct(target);
      }
      public BPCommand getIsYeildingCommandQuiet() {
        return c_;
      }
      // Emits only this command and returns false, so the following link is still replayed on its
      // own.
      public boolean instructWithFollowing(
        BPCommandSetTargetI target, BSetCommand following)
      {
        c_.instruct(target);
        return false;
      }
      public BPContinuousBlockSet getIsContinousBlockQuiet() {
        return null;
      }
    });
  }

  private static final class StatementLink
  {
    //This links a BSetCommand to its surroundings in a singly linked list.
    //A command may be emitted together with the one following it.

    private final BSetCommand item_;
    private StatementLink next_;

    /**
     * previous must be the current tail; setting its next_ here is how the list grows.
     */
    public StatementLink(BSetCommand item, StatementLink previous)
    {
      item_ = item;
      previous.next_ = this;
    }

    public StatementLink(BSetCommand item)
    {
      item_ = item;
    }

    /**
     * Replays this link and returns the link to replay next. If there is a successor, the item may
     * emit it too, and then the successor is skipped. Example with links [cont A, wait B, cont C]:
     * A sees that B is yielding, emits both and returns true, so C comes next; C has no successor,
     * so it is emitted alone and null ends the walk.
     */
    public StatementLink doInstructAndGetNext(BPCommandSetTargetI target)
    {
      if (next_ != null)
      {
        //Give it to next to instruct with that (and ask if it used it)
        boolean nextConsumedToo = item_.instructWithFollowing(target, next_.item_);
        if (nextConsumedToo)
        {
          return next_.next_;
        }
        else
        {
          return next_;
        }
      }
      else
      {
        // The last link has nothing to pair with, so the plain instruct is used.
        item_.instruct(target);
        return next_;
      }
    }
  }

  @Override
  public void addWaitUntil(final BPItemI conditionalValue)
  {
    // Each yielding add records a lambda that repeats the same call on the replay target with the
    // captured arguments.
    doAdd((BPYieldingCommandSetTargetI target) -> target.addWaitUntil(conditionalValue));
  }	

  @Override
  public void addGoScene(final SceneIndex sceneIndex, final CompileObjectMark parseMark)
  {
    // Calls that exist only on the general app target first narrow the replay target with
    // setAsGeneralAppYieldingTarget, passing the call's parse mark when it has one and
    // CompileObjectMark.NULL_MARK otherwise.
    doAdd((BPYieldingCommandSetTargetI target) -> target.setAsGeneralAppYieldingTarget(parseMark).addGoScene(sceneIndex, parseMark));
  }	

  @Override
  public void addWaitWhile(final BPItemI conditionalValue)
  {
    doAdd((BPYieldingCommandSetTargetI target) -> target.addWaitWhile(conditionalValue));
  }

  @Override
  public void addSayNormal(final BPItemI textValue, final BPItemI durationValue)
  {
    doAdd((BPYieldingCommandSetTargetI target) -> target.setAsGeneralAppYieldingTarget(CompileObjectMark.NULL_MARK).addSayNormal(textValue, durationValue));
  }

  @Override
  public void addThinkNormal(final BPItemI textValue, final BPItemI durationValue)
  {
    doAdd((BPYieldingCommandSetTargetI target) -> target.setAsGeneralAppYieldingTarget(CompileObjectMark.NULL_MARK).addThinkNormal(textValue, durationValue));
  }

  @Override
  public void addAskNormal(final BPItemI textValue)
  {
    doAdd((BPYieldingCommandSetTargetI target) -> target.setAsGeneralAppYieldingTarget(CompileObjectMark.NULL_MARK).addAskNormal(textValue));
  }

  @Override
  public void addWaitTime(final BPItemI timeValue)
  {
    doAdd((BPYieldingCommandSetTargetI target) -> target.addWaitTime(timeValue));
  }

  @Override
  public void addGlideToXY(final BPItemI xValue, final BPItemI yValue, final BPItemI timeValue)
  {
    doAdd((BPYieldingCommandSetTargetI target) -> target.setAsGeneralAppYieldingTarget(CompileObjectMark.NULL_MARK).addGlideToXY(xValue, yValue, timeValue));
  }

  @Override
  public void addGlideToSprite(final BaseSpriteIndexType spriteIndex, final BPItemI timeValue)
  {
    doAdd((BPYieldingCommandSetTargetI target) -> target.setAsGeneralAppYieldingTarget(CompileObjectMark.NULL_MARK).addGlideToSprite(spriteIndex, timeValue));
  }

  @Override
  public void addGlideToRandom(final BPItemI timeValue)
  {
    doAdd((BPYieldingCommandSetTargetI target) -> target.setAsGeneralAppYieldingTarget(CompileObjectMark.NULL_MARK).addGlideToRandom(timeValue));
  }

  @Override
  public void addGlideToMouse(final BPItemI timeValue)
  {
    doAdd((BPYieldingCommandSetTargetI target) -> target.setAsGeneralAppYieldingTarget(CompileObjectMark.NULL_MARK).addGlideToMouse(timeValue));
  }	

  @Override
  public void addSimplePause(final CompileObjectMark parseMark)
  {
    // Pause and break stay on the base yielding target without narrowing.
    doAdd((BPYieldingCommandSetTargetI target) -> target.addSimplePause(parseMark));
  }

  @Override
  public void addSimpleBreak(final CompileObjectMark parseMark)
  {
    doAdd((BPYieldingCommandSetTargetI target) -> target.addSimpleBreak(parseMark));
  }


  @Override
  public void addBroadcastAndWait(final MessageIndex messageIDIndex)
  {
    doAdd((BPYieldingCommandSetTargetI target) -> target.addBroadcastAndWait(messageIDIndex));
  }

  @Override
  public void addBroadcastAndWaitWithName(final BPItemI messageNameValue, final CompileObjectMark parseMark)
  {
    doAdd((BPYieldingCommandSetTargetI target) -> target.setAsGeneralAppYieldingTarget(parseMark).addBroadcastAndWaitWithName(messageNameValue, parseMark));
  }

  @Override
  public void addPlaySoundStringAndWait(final BPItemI nameValue, final CompileObjectMark parseMark)
  {
    doAdd((BPYieldingCommandSetTargetI target) -> target.setAsGeneralAppYieldingTarget(parseMark).addPlaySoundStringAndWait(nameValue, parseMark));
  }

  @Override
  public void addPlaySoundAndWait(final SoundIndex sound, final CompileObjectMark parseMark)
  {
    doAdd((BPYieldingCommandSetTargetI target) -> target.setAsGeneralAppYieldingTarget(parseMark).addPlaySoundAndWait(sound, parseMark));
  }


  /**
   * Stateless commands are shared constants, so each repeated add creates only a new wrapper link.
   */
  private static final BPCommand STOP_THIS_SCRIPT = (target) -> target.addStopThisScript();
  private static final BPCommand STOP_ALL_OBJECT_SCRIPTS = (target) -> target.addStopAllObjectScripts();
  private static final BPCommand STOP_ALL_SCRIPTS = (target) -> target.addStopAllScripts();
  private static final BPCommand YIELD = (target) -> target.addYield();  

  @Override
  public void addYield()
  {
    doAdd(YIELD);
  }

  @Override
  public void addStopThisScript()
  {
    doAdd(STOP_THIS_SCRIPT);
  }

  @Override
  public void addStopAllObjectScripts()
  {
    doAdd(STOP_ALL_OBJECT_SCRIPTS);
  }

  @Override
  public void addStopAllScripts()
  {
    doAdd(STOP_ALL_SCRIPTS);
  }

  @Override
  public void addCallLocalBlock(
    final LocalFunctionIndex index, final boolean isTurbo, final BPItemI[] runnerArgs, 
    final VariableSetIndex variableSetIndex, final CompileObjectMark opParseMark)
  {	  
    // runnerArgs is captured by reference, so changes to that array before replay are seen by the
    // replayed call.
    doAdd((BPYieldingCommandSetTargetI target) -> 
      target.addCallLocalBlock(
        index, isTurbo, runnerArgs, variableSetIndex, opParseMark)
    );
  }

  @Override
  public void addDeleteClone()
  {
    doAdd(DELETE_CLONE);
  }

  /**
   * As a static field it is initialised with the class, before any instance can call
   * addDeleteClone, even though it is declared after that method.
   */
  private static final BPCommand DELETE_CLONE = (target) -> 
  target.setAsGeneralAppYieldingTarget(CompileObjectMark.NULL_MARK).addDeleteClone();

  @Override
  public void addIfBlock(final BPItemI conditionalValue, final BCommandSet trueCommands)
  {		
    // If the true branch reduces to one continuous block, which includes an empty branch, the
    // whole if is immediate. It is then written into the tail continuous block and joins
    // neighbouring immediate commands; otherwise it is recorded as a yielding IfBlock holding the
    // nested set.
    BPContinuousBlockSet continousBlock = trueCommands.getAsContinousBlockQuiet();
    if (continousBlock != null)
    {
      this.addContinousBlock().addIfBlock(conditionalValue, continousBlock); 
    }
    else
    {
      doAdd(new IfBlock(conditionalValue, trueCommands));
    }
  }	

  @Override
  public void addIfElseBlock(
    final BPItemI conditionalValue, final BCommandSet trueCommands, final BCommandSet falseCommands)
  {
    // Both branches must reduce to continuous blocks for the immediate form; if either may yield,
    // the whole if-else is recorded as yielding.
    final BPContinuousBlockSet trueContinousBlock = trueCommands.getAsContinousBlockQuiet();
    final BPContinuousBlockSet falseContinousBlock = falseCommands.getAsContinousBlockQuiet();
    if ((trueContinousBlock != null) && (falseContinousBlock != null))
    {
      this.addContinousBlock().addIfElseBlock(
        conditionalValue, trueContinousBlock, falseContinousBlock); 
    }
    else
    {
      doAdd(new IfElseBlock(conditionalValue, trueCommands, falseCommands));
    }
  }

  @Override
  public void addForeverBlock(final BCommandSet commands, final boolean isStrong)
  {
    // Unlike if, a forever loop with a continuous body is still a yielding step of this set; only
    // its body uses the continuous form.
    BPContinuousBlockSet continousBlock = commands.getAsContinousBlockQuiet();
    if (continousBlock != null)
    {
      doAdd(new ForeverContinousBlock(continousBlock, isStrong));
    }
    else
    {
      doAdd(new ForeverBlock(commands, isStrong));
    }		
  }

  @Override
  public void addForeverBlockContinuous(final BPContinuousBlockSet commands, final boolean isStrong)
  {
    doAdd(new ForeverContinousBlock(commands, isStrong));
  }

  //Repeat with a normal block that can have yields inside
  @Override
  public void addRepeatCountBlock(
    final BPItemI loopCountValue, final BCommandSet commands, final boolean isStrong, final CompileObjectMark parseMark)
  {
    BPContinuousBlockSet continousBlock = commands.getAsContinousBlockQuiet();
    if (continousBlock != null)
    {
      // Delegates so that a continuous repeat reached this way is recorded exactly like a direct
      // addRepeatCountBlockContinuous call.
      this.addRepeatCountBlockContinuous(loopCountValue, continousBlock, isStrong, parseMark);
    }
    else
    {
      doAdd(new RepeatCountBlock(loopCountValue, commands, isStrong, parseMark));
    }
  }

  @Override
  public void addRepeatCountBlockContinuous(
    final BPItemI countValue, final BPContinuousBlockSet commands, final boolean isStrong,
    final CompileObjectMark parseMark)
  {
    doAdd(new RepeatCountContinousBlock(countValue, commands, isStrong, parseMark));
  }

  //This goes into a yielding version even if it's a cont block
  @Override
  public void addWhileLoopBlockContinuous(
      final BPItemI conditionalValue, final BPContinuousBlockSet commands, final boolean isStrong)
  {
    doAdd(
      (BPYieldingCommandSetTargetI target) ->
        target.addWhileLoopBlockContinuous(
          conditionalValue, commands, isStrong)
    );
  }

  //If the body is a single continuous block we use the continuous version
  @Override
  public void addWhileLoopBlock(
    final BPItemI conditionalValue, final BCommandSet commands, final boolean isStrong
  )
  {
    BPContinuousBlockSet continousBlock  = commands.getAsContinousBlockQuiet();
    if (continousBlock != null)
    {
      this.addWhileLoopBlockContinuous(conditionalValue, continousBlock, isStrong);
    } else {
      doAdd(new WhileLoopBlock(conditionalValue, commands, isStrong));
    }
  }

  /**
   * Accepts an immediate source followed by one yielding command, the pair that
   * ContinousBlock.instructWithFollowing emits, and splits it again. The source goes into the tail
   * continuous block, then following is replayed into this set through the normal add methods, so
   * the pair becomes two links once more.
   */
  @Override
  public void addContinousBlock(
      final BPImmediateCommandSetSourceI source, final BPCommand following)
  {
    this.addContinousBlock(source); //Flatten
    following.instruct(this);
  }

  @Override
  public void addPromiseWithThenAndFailBlock(
    final BPItemI expressionValue,
    final BCommandSet thenCommands, final BCommandSet failCommands
    )
  {
    // All three promise forms share PromiseWithThenFailBlock; a null branch marks which form it
    // is, and its instruct picks the matching target call.
    doAdd(new PromiseWithThenFailBlock(expressionValue, thenCommands, failCommands));
  }

  @Override
  public void addPromiseWithThenBlock(final BPItemI expressionValue, final BCommandSet thenCommands)
  {
    doAdd(new PromiseWithThenFailBlock(expressionValue, thenCommands, null));
  }

  @Override
  public void addPromiseWithFailBlock(final BPItemI expressionValue, final BCommandSet failCommands)
  {
    doAdd(new PromiseWithThenFailBlock(expressionValue, null, failCommands));
  }

  ///Immediated ones at the end

  @Override
  public void addContinousBlock(final BPImmediateCommandSetSourceI source)
  {
    source.instruct(this.addContinousBlock());
    //Add it to the end - either the end is a continous block or its a new continous block
  }

  //This always wraps it into a new continous block unless the one we're looking at is already a cont block
  public BPImmediateCommandSetTargetI addContinousBlock()
  {
    BPContinuousBlockSet continousBlock = null;
    if (statementsEnd_ != null)
    {
      if (statementsFirst_ == statementsEnd_)
      {
        continousBlock = statementsFirst_.item_.getIsContinousBlockQuiet();
      }
    }
    
    // The tail link alone decides the result. A ContinousBlock tail has its set reused, so
    // consecutive immediate commands accumulate in one set; a yielding tail or an empty list gets
    // a new set appended as a ContinousBlock link.
    if (statementsEnd_ != null)
    {
      continousBlock = statementsEnd_.item_.getIsContinousBlockQuiet();
    }
    if (continousBlock == null)
    {
      continousBlock = new BPContinuousBlockSet();
      doAddGeneral(new ContinousBlock(continousBlock));
    }
    // The returned set is already linked into this list, so anything callers write into it
    // afterwards still appears on replay.
    return continousBlock;
  }


  /**
   * Replays every link in order into target. One step may consume two links, so the walk advances
   * by the link that doInstructAndGetNext returns rather than by next_.
   */
  public void instruct(BPCommandSetTargetI target)
  {
    StatementLink sl = statementsFirst_;
    while (sl != null)
    {
      sl = sl.doInstructAndGetNext(target);
    }
  }


  //If/While blocks
  private static final class IfBlock implements BPCommand
  {
    private final BPItemI conditionalValue_;
    private final BCommandSet trueCommands_;

    public IfBlock(BPItemI conditionalValue, BCommandSet trueCommands)
    {
      conditionalValue_ = conditionalValue;
      trueCommands_ = trueCommands;
    }

    /**
     * Each block wrapper keeps the arguments of one structured block and, on replay, makes the
     * matching add call on the target with the nested BCommandSet or continuous set as recorded.
     */
    public void instruct(BPYieldingCommandSetTargetI target)
    {
      target.addIfBlock(conditionalValue_, trueCommands_);
    }
  }

  private static final class IfElseBlock implements BPCommand
  {
    private final BPItemI conditionalValue_;
    private final BCommandSet trueCommands_;
    private final BCommandSet falseCommands_;

    public IfElseBlock(BPItemI conditionalValue, BCommandSet trueCommands, BCommandSet falseCommands)
    {
      conditionalValue_ = conditionalValue;
      trueCommands_ = trueCommands;
      falseCommands_ = falseCommands;
    }

    public void instruct(BPYieldingCommandSetTargetI target)
    {
      target.addIfElseBlock(conditionalValue_, trueCommands_, falseCommands_);
    }
  }

  private static final class ForeverBlock implements BPCommand
  {
    private final BCommandSet commands_;
    private final boolean isStrong_;

    public ForeverBlock(BCommandSet commands, boolean isStrong)
    {
      commands_ = commands;
      isStrong_ = isStrong;
    }

    public void instruct(BPYieldingCommandSetTargetI target)
    {
      target.addForeverBlock(commands_, isStrong_);
    }
  }

  private static final class ForeverContinousBlock implements BPCommand
  {
    private final BPContinuousBlockSet commands_;
    private final boolean isStrong_;

    public ForeverContinousBlock(BPContinuousBlockSet commands, boolean isStrong)
    {
      commands_ = commands;
      isStrong_ = isStrong;
    }

    public void instruct(BPYieldingCommandSetTargetI target)
    {
      target.addForeverBlockContinuous(commands_, isStrong_);
    }
  }

  private static final class RepeatCountBlock implements BPCommand
  {
    private final BCommandSet commands_;
    private final BPItemI countValue_;
    private final boolean isStrong_;
    private final CompileObjectMark parseMark_;

    public RepeatCountBlock(
      BPItemI countValue, BCommandSet commands, boolean isStrong, CompileObjectMark parseMark)
    {
      countValue_ = countValue;
      commands_ = commands;
      isStrong_ = isStrong;
      parseMark_ = parseMark;
    }

    public void instruct(BPYieldingCommandSetTargetI target)
    {
      target.addRepeatCountBlock(countValue_, commands_, isStrong_, parseMark_);
    }
  }

  private static final class RepeatCountContinousBlock implements BPCommand
  {
    private final BPContinuousBlockSet commands_;
    private final BPItemI countValue_;
    private final boolean isStrong_;
    private final CompileObjectMark parseMark_;

    public RepeatCountContinousBlock(
      BPItemI countValue, BPContinuousBlockSet commands, boolean isStrong, CompileObjectMark parseMark)
    {
      countValue_ = countValue;
      commands_ = commands;
      isStrong_ = isStrong;
      parseMark_ = parseMark;
    }

    public void instruct(BPYieldingCommandSetTargetI target)
    {
      target.addRepeatCountBlockContinuous(countValue_, commands_, isStrong_, parseMark_);
    }
  }

  private static final class PromiseWithThenFailBlock implements BPCommand
  {
    private final BPItemI expressionValue_;
    private final BCommandSet thenCommandsOrNull_;
    private final BCommandSet failCommandsOrNull_;

    public PromiseWithThenFailBlock(
      BPItemI expressionValue,
      BCommandSet thenCommandsOrNull, BCommandSet failCommandsOrNull
      )
    {
      expressionValue_ = expressionValue;
      thenCommandsOrNull_ = thenCommandsOrNull;
      failCommandsOrNull_ = failCommandsOrNull;
    }

    public void instruct(BPYieldingCommandSetTargetI target)
    {
      // Dispatches on which branches are present. Both give addPromiseWithThenAndFailBlock, then
      // only gives addPromiseWithThenBlock and fail only gives addPromiseWithFailBlock; with
      // neither, nothing is emitted and the current stack trace is printed.
      if (thenCommandsOrNull_ != null)
      {
        if (failCommandsOrNull_ != null)
        {
          target.setAsGeneralAppYieldingTarget(CompileObjectMark.NULL_MARK).
            addPromiseWithThenAndFailBlock(expressionValue_, thenCommandsOrNull_, failCommandsOrNull_);
        }
        else
        {
          target.setAsGeneralAppYieldingTarget(CompileObjectMark.NULL_MARK).
            addPromiseWithThenBlock(expressionValue_, thenCommandsOrNull_);
        }
      }
      else
      {
        if (failCommandsOrNull_ != null)
        {
          target.setAsGeneralAppYieldingTarget(CompileObjectMark.NULL_MARK).
            addPromiseWithFailBlock(expressionValue_, failCommandsOrNull_);
        }
        else
        {
          Thread.dumpStack();
        }
      }
    }
  }


  private static final class WhileLoopBlock implements BPCommand
  {
    private final BCommandSet commands_;
    private final BPItemI conditionalValue_;
    private final boolean isStrong_;

    public WhileLoopBlock(BPItemI conditionalValue, BCommandSet commands, boolean isStrong)
    {
      conditionalValue_ = conditionalValue;
      commands_ = commands;
      isStrong_ = isStrong;
    }

    public void instruct(BPYieldingCommandSetTargetI target)
    {
      target.addWhileLoopBlock(conditionalValue_, commands_, isStrong_);
    }	
  }

  //This represents a cont block
  private static final class ContinousBlock implements BSetCommand
  {
    /**
     * The set that addContinousBlock() keeps appending to for as long as this link is the tail.
     */
    private final BPContinuousBlockSet base_;

    public ContinousBlock(BPContinuousBlockSet base)
    {
      base_ = base;
    }

    @Override
    public BPCommand getIsYeildingCommandQuiet()
    {
      //Not a yielding command
      return null;
    }
    /**
     * Returning base_ is what lets addContinousBlock() and getAsContinousBlockQuiet recognise this
     * link as a continuous block.
     */
    @Override
    public final BPContinuousBlockSet getIsContinousBlockQuiet()
    {
      return base_;
    }
    @Override
    public void instruct(BPCommandSetTargetI target)
    {
      target.addContinousBlock(base_);	    
    }
    @Override
    public boolean instructWithFollowing(BPCommandSetTargetI target, BSetCommand following)
    {
      //See if the following command is a yielding step
      BPCommand followingAsYielding = following.getIsYeildingCommandQuiet();
      // Returns true only when following is a yielding command, which tells StatementLink to skip
      // it because it was emitted here together with the block.
      if (followingAsYielding != null)
      { 
        target.addContinousBlock(base_, followingAsYielding);
        return true;
      }
      else
      {
        target.addContinousBlock(base_);	    	
        return false;
      }

    }
  }

  /**
   * Contract for list elements: instruct emits the element alone, and instructWithFollowing may
   * also emit the next element and reports whether it did. The two Quiet getters return null
   * unless the element is a continuous block or a yielding command respectively.
   */
  private interface BSetCommand
  {
    void instruct(BPCommandSetTargetI target);
    boolean instructWithFollowing(BPCommandSetTargetI target, BSetCommand following);
    BPContinuousBlockSet getIsContinousBlockQuiet();
    BPCommand getIsYeildingCommandQuiet();
  }
}
