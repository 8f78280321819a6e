/*
 * Declares the calls that tell a command-sequence builder which commands to append, each call
 * naming one command. These cover waits, if and if-else blocks, forever, repeat-count and while
 * loops, pause, break, yield, broadcast-and-wait, calls to local blocks, and three stop commands.
 * Each loop kind comes in two forms: one whose body is a BCommandSet and a Continuous form whose
 * body is a BPContinuousBlockSet. The appYieldsWithinBlock flag reports whether the body can
 * yield. Several calls take a CompileObjectMark that marks the source location for compile errors.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.solar.language.CompileObjectMark;

public interface BPYieldingCommandSetTargetI
{

	/**
	 * The two setAs calls return a narrower target type, each keyed to a CompileObjectMark.
	 */
	BPAppYieldingCommandSetTargetI setAsGeneralAppYieldingTarget(CompileObjectMark compileObjectMark);

	BPC64YieldingCommandSetTargetI setAsC64YieldingTarget(CompileObjectMark compileObjectMark);

	void addWaitTime(BPItemI delayTime);

	void addWaitUntil(BPItemI condition);

	void addWaitWhile(BPItemI condition);

	void addIfBlock(BPItemI condition, BCommandSet ifBlock);

	void addIfElseBlock(BPItemI condition, BCommandSet ifBlock, BCommandSet elseBlock);

	void addForeverBlock(BCommandSet loopBlock, boolean appYieldsWithinBlock);

    void addForeverBlockContinuous(BPContinuousBlockSet loopBlock, boolean appYieldsWithinBlock);
    
    void addRepeatCountBlock(BPItemI repeatCount, BCommandSet loopBlock, boolean appYieldsWithinBlock,CompileObjectMark compileExceptionMarker);

    void addRepeatCountBlockContinuous(BPItemI repeatCount, BPContinuousBlockSet loopBlock, boolean appYieldsWithinBlock,CompileObjectMark compileExceptionMarker);

    void addWhileLoopBlock(BPItemI condition, BCommandSet loopBlock, boolean appYieldsWithinBlock);

    void addWhileLoopBlockContinuous(BPItemI condition, BPContinuousBlockSet loopBlock, boolean appYieldsWithinBlock);

	void addSimplePause(CompileObjectMark compileExceptionMarker);

    void addSimpleBreak(CompileObjectMark compileExceptionMarker);

	void addYield();

	void addBroadcastAndWait(MessageIndex messageIDIndex);


    /**
     * The parameter values go with a VariableSetIndex and a LocalFunctionIndex that pick the block
     * to call.
     */
    void addCallLocalBlock(LocalFunctionIndex lookupLocalBlockFunction, boolean appYieldsWithinBlock, BPItemI[] parameterValues, VariableSetIndex variableSetIndex, CompileObjectMark compileExceptionMarker);

	void addStopThisScript();

	void addStopAllObjectScripts();

	void addStopAllScripts();

}
