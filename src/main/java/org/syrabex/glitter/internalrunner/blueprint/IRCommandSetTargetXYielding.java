/*
 * Compiles blueprint commands into statements appended to one ProcessYieldingBlock, acting as the
 * target that a command source calls back into while it is instructed. Each add method turns its
 * BPItemI arguments into typed process accesses through the shared IRExpressionBuilder and hands
 * them to the block, so statement order follows the order in which the source issues calls. A
 * nested body such as an if branch or a loop is compiled by a fresh target over a fresh block; the
 * finished statement is then added here as one unit. Continuous bodies go through
 * IRContinuousCommandSetTargetX instead. C64 targeting only reports usage to the environment.
 */
package org.syrabex.glitter.internalrunner.blueprint;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPAppYieldingCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPC64YieldingCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPCommand;
import org.syrabex.glitter.blueprint.BPCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPContinuousBlockSet;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetSourceI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.glitter.internalrunner.process.library.DirectViaIndirectGeneralAccess;
import org.syrabex.glitter.internalrunner.process.library.NormalVariableAccess;
import org.syrabex.glitter.internalrunner.processx.IRContinuousCommandSetTargetX;
import org.syrabex.glitter.internalrunner.processx.ProcessContinuousBlock;
import org.syrabex.glitter.internalrunner.processx.ProcessStatementXContinuous;
import org.syrabex.glitter.internalrunner.processx.ProcessStatementXYielding;
import org.syrabex.glitter.internalrunner.processx.ProcessYieldingBlock;
import org.syrabex.solar.language.CompileObjectMark;

public final class IRCommandSetTargetXYielding
    implements
    BPCommandSetTargetI, BPAppYieldingCommandSetTargetI
{
    /**
     * Block that receives every statement this target emits; whoever created the target forms the
     * result from it after instructing is done.
     */
    private final ProcessYieldingBlock processYieldingBlock_;
    /**
     * Converts items to boolean, int, string, double and general accesses; it is bound to the same
     * container and environment as this target.
     */
    private final IRExpressionBuilder expression_;
    private final IRBlueprintEnvironment environment_;
    /**
     * Index of the object whose scripts are being compiled; it decides between direct and
     * container-routed variable access and is passed to every nested target.
     */
    private final ObjectIndex containerIndex_;

    public IRCommandSetTargetXYielding( ProcessYieldingBlock processYieldingBlock, IRBlueprintEnvironment environment, ObjectIndex containerIndex )
    {
        processYieldingBlock_ = processYieldingBlock;
        environment_ = environment;
        containerIndex_ = containerIndex;
        // Built from the constructor arguments, so each nested target gets its own builder over
        // the same container and environment.
        expression_ = new IRExpressionBuilder( containerIndex, environment );
    }

    /**
     * Returns this same object, so general app commands keep writing into the same block.
     */
    @Override
    public BPAppYieldingCommandSetTargetI setAsGeneralAppYieldingTarget( CompileObjectMark parseMark )
    {
        return this;
    }

    @Override
    public BPC64YieldingCommandSetTargetI setAsC64YieldingTarget( CompileObjectMark parseMark )
    {
        // Records C64 usage against the parse mark in the environment, then returns the
        // interface's NULL_TARGET instead of this, so C64-specific commands do not reach this
        // block.
        environment_.notifyC64Usage( parseMark );
        return BPC64YieldingCommandSetTargetI.NULL_TARGET;
    }

    public void addError( String message, CompileObjectMark parseMark )
    {
        // An error is compiled as an ordinary print of one string: "ERROR:", the message, a slash
        // and the mark's simple string, e.g. message "bad" gives "ERROR:bad/" followed by the mark
        // text.
        addPrint( new BPItemI[] { new BPItemI.StringExp( "ERROR:" + message + "/" + parseMark.toSimpleString() ) } );
        return;
    }

    public void addPrint( BPItemI[] values )
    {
        // Every value becomes a general access, in the same order as the input array.
        processYieldingBlock_.addPrint( buildGenerals( values ) );
        return;
    }

    // Continuous blocks!
    @Override
    public void addContinousBlock( BPImmediateCommandSetSourceI source )
    {
        // The continuous commands are compiled into a separate ProcessContinuousBlock; instruct
        // must return before formContinuousStatements is called, so the formed statements hold
        // everything the source issued.
        final ProcessContinuousBlock processBlock = new ProcessContinuousBlock();
        final IRContinuousCommandSetTargetX target = new IRContinuousCommandSetTargetX( processBlock,
            environment_,
            containerIndex_ );
        source.instruct( target );
        processYieldingBlock_.addContinuous( processBlock.formContinuousStatements() );
        return;
    }

    @Override
    public void addContinousBlock( BPImmediateCommandSetSourceI source, BPCommand following )
    {
        final ProcessContinuousBlock processBlock = new ProcessContinuousBlock();
        final IRContinuousCommandSetTargetX target = new IRContinuousCommandSetTargetX( processBlock,
            environment_,
            containerIndex_ );
        source.instruct( target );
        processYieldingBlock_.addContinuous( processBlock.formContinuousStatements() );
        // The following command is instructed on this same target only after the continuous
        // statements were added, so its statements land after them in the block.
        following.instruct( this );
        return;
    }

    @Override
    public void addGoScene( SceneIndex sceneIndex, CompileObjectMark parseMark )
    {
        processYieldingBlock_.addGoScene( sceneIndex, parseMark );
        return;
    }

    public ProcessGeneralAccess createVariableAcces( VariableIndex variableIndex )
    {
        // A variable owned by this container is read with a plain access.
        if ( containerIndex_.isMatches( variableIndex.getContainerIndex() ) )
        {
            return new NormalVariableAccess( variableIndex );
        }
        else
        {
            // A variable owned by another container is wrapped so it is reached through that
            // variable's own container index.
            return new DirectViaIndirectGeneralAccess( variableIndex.getContainerIndex(),
                new NormalVariableAccess( variableIndex ) );
        }
    }

    public ProcessGeneralAccess createStageVariableAccess( VariableIndex variableIndex )
    {
        // Always uses the container-routed access, even when the variable's container matches this
        // one.
        return new DirectViaIndirectGeneralAccess( variableIndex.getContainerIndex(),
            new NormalVariableAccess( variableIndex ) );
    }

    private ProcessBooleanAccess buildBoolean( BPItemI item )
    {
        return expression_.buildBooleanAccess( item );
    }

    private ProcessIntAccess buildInt( BPItemI item )
    {
        return expression_.buildIntAccess( item );
    }

    private ProcessStringAccess buildString( BPItemI item )
    {
        return expression_.buildStringAccess( item );
    }

    private ProcessDoubleAccess buildDouble( BPItemI item )
    {
        return expression_.buildDoubleAccess( item );
    }

    private ProcessGeneralAccess buildGeneral( BPItemI item )
    {
        return expression_.buildGeneralAccess( item );
    }

    private ProcessGeneralAccess[] buildGenerals( BPItemI[] items )
    {
        // An empty input gives an empty array.
        final ProcessGeneralAccess[] result = new ProcessGeneralAccess[items.length];
        // Builds the accesses from last to first, but slot i still receives items[i], so the
        // result keeps the input order.
        for ( int i = result.length - 1; i >= 0; i-- )
        {
            result[i] = expression_.buildGeneralAccess( items[i] );
        }
        return result;
    }

    @Override
    public void addSayNormal( BPItemI textValue, BPItemI durationValue )
    {
        // Text is built as a string access and duration as a double access, in that order.
        processYieldingBlock_.addSay( expression_.buildStringAccess( textValue ),
            expression_.buildDoubleAccess( durationValue ) );
        return;
    }

    @Override
    public void addAskNormal( BPItemI textValue )
    {
        // Unlike say and think, ask takes no duration.
        processYieldingBlock_.addAsk( expression_.buildStringAccess( textValue ) );
        return;
    }

    @Override
    public void addThinkNormal( BPItemI textValue, BPItemI durationValue )
    {
        processYieldingBlock_.addThink( expression_.buildStringAccess( textValue ),
            expression_.buildDoubleAccess( durationValue ) );
        return;
    }

    @Override
    public void addWaitTime( BPItemI timeValueIndex )
    {
        processYieldingBlock_.addWaitTime( expression_.buildDoubleAccess( timeValueIndex ) );
        return;
    }

    @Override
    public void addPlaySoundAndWait( SoundIndex sound, CompileObjectMark parseMark )
    {
        // The sound index is passed directly; the parse mark is not forwarded, whereas the
        // string-named variant below does forward it.
        processYieldingBlock_.addPlaySoundAndWait( sound );
        return;
    }

    @Override
    public void addPlaySoundStringAndWait( BPItemI nameValue, CompileObjectMark parseMark )
    {
        // The sound name is computed at run time as a string access.
        processYieldingBlock_.addPlaySoundStringAndWait( expression_.buildStringAccess( nameValue ), parseMark );
        return;
    }

    @Override
    public void addWaitUntil( BPItemI conditionalValue )
    {
        // The condition is built as a boolean access; addWaitWhile below differs only in the block
        // method it calls.
        processYieldingBlock_.addWaitUntil( expression_.buildBooleanAccess( conditionalValue ) );
        return;
    }

    @Override
    public void addWaitWhile( BPItemI conditionalValue )
    {
        processYieldingBlock_.addWaitWhile( expression_.buildBooleanAccess( conditionalValue ) );
        return;
    }

    @Override
    public void addGlideToXY( BPItemI xValueIndex, BPItemI yValueIndex, BPItemI timeValueIndex )
    {
        // x, y and time are each built as double accesses, in that order.
        processYieldingBlock_.addGlideTo( expression_.buildDoubleAccess( xValueIndex ),
            expression_.buildDoubleAccess( yValueIndex ),
            expression_.buildDoubleAccess( timeValueIndex ) );
        return;
    }

    @Override
    public void addGlideToRandom( BPItemI timeValue )
    {
        // Delegates to the interface's static default, handing it this target.
        BPAppYieldingCommandSetTargetI.doDefaultGlideToRandom( this, timeValue );
        return;
    }

    @Override
    public void addGlideToMouse( BPItemI timeValue )
    {
        BPAppYieldingCommandSetTargetI.doDefaultGlideToMouse( this, timeValue );
        return;
    }

    @Override
    public void addGlideToSprite( BaseSpriteIndexType spriteIndex, BPItemI timeValue )
    {
        // No parse mark is given to this method, so NULL_MARK is passed.
        BPAppYieldingCommandSetTargetI.doDefaultGlideToSprite( this,
            spriteIndex,
            timeValue,
            CompileObjectMark.NULL_MARK );
        return;
    }

    @Override
    public void addPromiseWithFailBlock( BPItemI expressionValue, BCommandSet failCommands )
    {
        // Prints the current stack trace to standard error and adds no statement; neither the
        // expression nor the command set is instructed. The two promise methods below do the same.
        Thread.dumpStack();
        return;
    }

    @Override
    public void addPromiseWithThenBlock( BPItemI expressionValue, BCommandSet thenCommands )
    {
        Thread.dumpStack();
        return;
    }

    @Override
    public void addPromiseWithThenAndFailBlock( BPItemI expressionValue,
                                                BCommandSet thenCommands,
                                                BCommandSet failCommands )
    {
        Thread.dumpStack();
        return;
    }

    @Override
    public void addStopThisScript()
    {
        processYieldingBlock_.addStopThisScript();
        return;
    }

    @Override
    public void addStopAllObjectScripts()
    {
        processYieldingBlock_.addStopAllObjectScripts();
        return;
    }

    @Override
    public void addStopAllScripts()
    {
        // The general stop-all request maps to the block's project-wide stop.
        processYieldingBlock_.addStopAllProjectScripts();
        return;
    }

    @Override
    public void addYield()
    {
        processYieldingBlock_.addYield();
        return;
    }

    @Override
    public void addSimplePause( CompileObjectMark parseMark )
    {
        processYieldingBlock_.addSimplePause( parseMark );
        return;
    }

    @Override
    public void addSimpleBreak( CompileObjectMark parseMark )
    {
        processYieldingBlock_.addSimpleBreak( parseMark );
        return;
    }

    @Override
    public void addDeleteClone()
    {
        processYieldingBlock_.addDeleteClone();
        return;
    }

    // if blocks
    private final IRCommandSetTargetXYielding createSub( ProcessYieldingBlock subBlock )
    {
        // Nested target sharing environment and container but writing into subBlock instead of
        // this block.
        return new IRCommandSetTargetXYielding( subBlock, environment_, containerIndex_ );
    }

    private final ProcessStatementXYielding createStatement( BCommandSet commands )
    {
        // The commands are compiled fully into a fresh block before formStatement is called, so a
        // nested body never interleaves with this block's own statements.
        final ProcessYieldingBlock block = new ProcessYieldingBlock();
        final IRCommandSetTargetXYielding target = createSub( block );
        commands.instruct( target );
        return block.formStatement();
    }

    @Override
    public void addIfBlock( BPItemI conditionalValue, BCommandSet trueCommands )
    {
        // The condition is built before the body is compiled.
        processYieldingBlock_.addIf( buildBoolean( conditionalValue ), createStatement( trueCommands ) );
        return;
    }

    @Override
    public void addIfElseBlock( BPItemI conditionalValue, BCommandSet trueCommands, BCommandSet falseCommands )
    {
        // Condition first, then the true body, then the false body; each body is compiled into its
        // own block.
        processYieldingBlock_.addIfElse( buildBoolean( conditionalValue ),
            createStatement( trueCommands ),
            createStatement( falseCommands ) );
        return;
    }

    @Override
    public void addForeverBlock( BCommandSet commands, boolean isStrong )
    {
        processYieldingBlock_.addForever( createStatement( commands ) );
        return;
    }

    @Override
    public void addForeverBlockContinuous( BPContinuousBlockSet commands, boolean isStrong )
    {
        // The forever body is compiled through a continuous target instead of a yielding one.
        processYieldingBlock_.addForeverContinuous( createSubBlock( commands ) );
        return;
    }

    private final IRContinuousCommandSetTargetX createSub( ProcessContinuousBlock subBlock )
    {
        // Overload of createSub for continuous blocks, again sharing environment and container.
        return new IRContinuousCommandSetTargetX( subBlock, environment_, containerIndex_ );
    }

    private final ProcessStatementXContinuous createSubBlock( BPContinuousBlockSet subCommands )
    {
        final ProcessContinuousBlock subBlock = new ProcessContinuousBlock();
        final IRContinuousCommandSetTargetX subTarget = createSub( subBlock );
        subCommands.instruct( subTarget );
        // Returns a single statement via formContinuousStatement, where addContinousBlock uses the
        // plural formContinuousStatements.
        return subBlock.formContinuousStatement();
    }

    @Override
    public void addRepeatCountBlockContinuous( BPItemI loopCountValue,
                                               BPContinuousBlockSet continousBlock,
                                               boolean isStrong,
                                               CompileObjectMark parseMark )
    {
        // The loop count is built as an int access before the body is compiled.
        processYieldingBlock_.addRepeatCountContinuous( buildInt( loopCountValue ), createSubBlock( continousBlock ) );
        return;
    }

    @Override
    public void addWhileLoopBlockContinuous( BPItemI conditionalValue,
                                             BPContinuousBlockSet continousBlock,
                                             boolean isStrong )
    {
        // The same addWhile name is called here with a continuous body and in addWhileLoopBlock
        // with a yielding body.
        processYieldingBlock_.addWhile( buildBoolean( conditionalValue ), createSubBlock( continousBlock ) );
        return;
    }

    @Override
    public void addRepeatCountBlock( BPItemI countValue,
                                     BCommandSet commands,
                                     boolean isStrong,
                                     CompileObjectMark parseMark )
    {
        // The parse mark is forwarded with the count and the compiled body.
        processYieldingBlock_.addRepeatCount( buildInt( countValue ), createStatement( commands ), parseMark );
        return;
    }

    @Override
    public void addWhileLoopBlock( BPItemI conditionalValue, BCommandSet commands, boolean isStrong )
    {
        processYieldingBlock_.addWhile( buildBoolean( conditionalValue ), createStatement( commands ) );
        return;
    }

    @Override
    public void addBroadcastAndWait( MessageIndex messageIDIndex )
    {
        // Broadcasts a message fixed at compile time by its index and waits for its handlers to
        // complete.
        processYieldingBlock_.addBroadcastMessageAndWaitComplete( messageIDIndex );
        return;
    }

    @Override
    public void addBroadcastAndWaitWithName( BPItemI messageNameValue, CompileObjectMark parseMark )
    {
        // The message name is only known at run time, so it is built as a string access.
        final ProcessStringAccess messageAccess = buildString( messageNameValue );
        processYieldingBlock_.addBroadcastMessageAndWaitCompleteWithName( messageAccess, parseMark );
        return;
    }

    @Override
    public void addCallLocalBlock( LocalFunctionIndex index,
                                   boolean isTurbo,
                                   BPItemI[] runnerArgs,
                                   VariableSetIndex variableSetIndex,
                                   CompileObjectMark opParseMark )
    {
        // Calls by the function's lookup index; arguments become general accesses in their
        // original order, and the turbo flag, variable set and mark pass through unchanged.
        processYieldingBlock_.addBlockCall( index.getLookupIndex(),
            isTurbo,
            buildGenerals( runnerArgs ),
            variableSetIndex,
            opParseMark );
        return;
    }
}
