/*
 * Turns blueprint commands into Scratch block calls and appends them to one S2BCommandSet. A
 * blueprint command set or source drives it by calling its add methods in program order. Each
 * method turns its BPItemI arguments into SB2ItemI values with this target's own SB2ItemIBuilder,
 * then appends an opcode string and those values to baseSet_. The bodies of if, loop and forever
 * blocks become separate S2BCommandSet instances, which are embedded as arrayed items inside the
 * enclosing call. The shared S2BBuildEnvironment resolves the Scratch names of sounds, sprites,
 * messages, variables, functions and scenes, and collects warnings and errors.
 */
package org.syrabex.glitter.s2builder;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPAppImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPAppYieldingCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPC64ImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPC64YieldingCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPCommand;
import org.syrabex.glitter.blueprint.BPCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPComputeFunction;
import org.syrabex.glitter.blueprint.BPContinuousBlockSet;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetSourceI;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPImmediateVariableCommandTargetI;
import org.syrabex.glitter.blueprint.BPSceneSprite;
import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.blueprint.library.BPGeneralAddition;
import org.syrabex.glitter.blueprint.library.BPGeneralLessThan;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.blueprint.simple.BPRootInitiateCommandTargetI;
import org.syrabex.glitter.exceptions.NotApplicableInObject;
import org.syrabex.glitter.exceptions.NotPossibleException;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPTrack;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.s2export.SB2VariableStore;
import org.syrabex.glitter.s2export.SystemList;
import org.syrabex.glitter.s2export.SystemVariable;
import org.syrabex.glitter.util.Markers;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;

import shell.library.ListJSONArrayStore;

public class S2BCommandSetTarget implements BPCommandSetTargetI, 
    BPAppImmediateCommandSetTargetI, 
    BPImmediateCommandSetTargetI, BPImmediateVariableCommandTargetI, 
    BPRootInitiateCommandTargetI, BPAppYieldingCommandSetTargetI
{
    /**
     * Set that receives every block this target emits. Nested bodies are built into their own sets
     * and only their arrayed form is added here.
     */
    private final S2BCommandSet baseSet_;
    /**
     * Converts blueprint expressions into Scratch items. It also keeps state between setAsMultiply
     * and getBuiltAndClear, so those two calls must stay paired and in that order.
     */
    private final SB2ItemIBuilder itemBuilder_;

    /**
     * Shared stateless item whose JSON output is just the "doForever" opcode string. addPairBlock
     * pairs it with the converted loop body, so both forever variants reuse this one instance.
     */
    private final static SB2ItemI FOREVER_S2_COMMAND = new AbstractNonPrimitiveSB2Item() {
        public void buildJSONX(ListJSONArrayStore commands, SBExportParent scripts)
        {commands.addStringValue("doForever");}
    };

    /**
     * Build environment shared with nested sets and targets, used for name lookups, warnings and
     * scene or variable registration.
     */
    private final S2BBuildEnvironment environment_;

    /**
     * Each target builds its own item builder from the same environment, so builder state is never
     * shared between nested targets.
     */
    public S2BCommandSetTarget(S2BCommandSet baseSet, S2BBuildEnvironment environment)
    {
        baseSet_ = baseSet;
        environment_ = environment;
        itemBuilder_ = new SB2ItemIBuilder(environment);
    }
    
    /**
     * General app commands need no separate target, so they land in this same object and its
     * baseSet_.
     */
    public BPAppImmediateCommandSetTargetI setAsGeneralAppTarget(CompileObjectMark parseMark)
    {
        return this;
    }
    
    /**
     * C64 code cannot be exported here, so an error is recorded at the parse mark and the caller
     * gets the C64 null target instead of this set.
     */
    public BPC64ImmediateCommandSetTargetI setAsC64Target(CompileObjectMark parseMark)
    {
        environment_.addC64CodeError(parseMark);
        return BPC64ImmediateCommandSetTargetI.NULL_TARGET;
    }
    
    public BPAppYieldingCommandSetTargetI setAsGeneralAppYieldingTarget(CompileObjectMark parseMark)
    {
        return this;
    }
    
    /**
     * Same handling as setAsC64Target, but for the yielding C64 target interface.
     */
    public BPC64YieldingCommandSetTargetI setAsC64YieldingTarget(CompileObjectMark parseMark)
    {
        environment_.addC64CodeError(parseMark);
        return BPC64YieldingCommandSetTargetI.NULL_TARGET;
    }

    /**
     * Pattern used by most simple commands: build each argument, then append one opcode call with
     * the built values in the order the opcode expects.
     */
    public void addSaySimple(BPItemI textValueIndex)
    {
        SB2ItemI textValue = itemBuilder_.build(textValueIndex);
        baseSet_.addFunctionCall("say:", textValue);
    }
    
    public void addPromiseWithFailBlock(BPItemI expressionValue, BCommandSet failCommands)
    {
        environment_.addWarning("Promises not implemented yet");
Thread.dumpStack();
    }
    
    public void addPromiseWithThenBlock(BPItemI expressionValue, BCommandSet thenCommands)
    {
        environment_.addWarning("Promises not implemented yet");
    }
    
    public void addPromiseWithThenAndFailBlock(BPItemI expressionValue, BCommandSet thenCommands, BCommandSet failCommands)
    {
        environment_.addWarning("Promises not implemented yet");
    }
    
    public void addAskNormal(BPItemI textValueIndex)
    {
        SB2ItemI textValue = itemBuilder_.build(textValueIndex);
        baseSet_.addFunctionCall("ask:", textValue);
    }

    /**
     * A sound given by index is resolved to its access name at build time and emitted as a literal
     * string. addPlaySoundStringAndWait below builds a runtime expression instead.
     */
    public void addPlaySoundAndWait(SoundIndex sound, CompileObjectMark parseMark)
    {
        String name = environment_.getSoundAccessName(sound);
        baseSet_.addFunctionCall("doPlaySoundAndWait", new SB2ItemI.StringExp(name));
    }
    
    public void addPlaySoundStringAndWait(BPItemI nameValue, CompileObjectMark parseMark)
    {
        SB2ItemI textValue = itemBuilder_.build(nameValue);
        baseSet_.addFunctionCall("doPlaySoundAndWait", textValue);
    }
    
    public void addPlaySound(SoundIndex sound, CompileObjectMark parseMark)
    {
        String name = environment_.getSoundAccessName(sound);
        baseSet_.addFunctionCall("playSound:", new SB2ItemI.StringExp(name));
    }
    
    public void addPlaySoundString(BPItemI nameValue, CompileObjectMark parseMark)
    {
        SB2ItemI textValue = itemBuilder_.build(nameValue);
        baseSet_.addFunctionCall("playSound:", textValue);
    }
    
    public void addThinkSimple(BPItemI textValueIndex)
    {
        SB2ItemI textValue = itemBuilder_.build(textValueIndex);
        baseSet_.addFunctionCall("think:", textValue);
    }

    /**
     * Local, stage and sprite variable targets all return this object, so variable commands are
     * emitted into the same set; the environment resolves which Scratch variable a VariableIndex
     * names.
     */
    public BPImmediateVariableCommandTargetI getLocalVariableTarget()
    {
        return this;
    }

    public BPImmediateVariableCommandTargetI getStageVariableTarget(ObjectIndex stageIndex)
    {
        return this;
    }

    public BPImmediateVariableCommandTargetI getSpriteVariableTarget(BaseSpriteIndexType spriteINdex)
    {
        return this;
    }

    /**
     * Scene stage and scene sprite targets also return this, after a call to
     * Markers.newSceneStuff.
     */
    public BPImmediateVariableCommandTargetI getSceneStageVariableTarget(SceneIndex stageIndex)
    {
        Markers.newSceneStuff();
        return this;
    }
    
    public BPImmediateVariableCommandTargetI getSceneSpriteVariableTarget(GlobalSceneSpriteIndex spriteIndex)
    {
        Markers.newSceneStuff();
        return this;
    }

    /**
     * The opcode names four parts, but only text and duration are built and passed, in that order.
     */
    public void addSayNormal(BPItemI textValueIndex, BPItemI durationValueIndex)    
    {
        SB2ItemI textValue = itemBuilder_.build(textValueIndex);
        SB2ItemI durationValue = itemBuilder_.build(durationValueIndex); 
        baseSet_.addFunctionCall("say:duration:elapsed:from:", 
            textValue, 
            durationValue);
    }
    
    public void addThinkNormal(BPItemI textValueIndex, BPItemI durationValueIndex)
    {
        SB2ItemI textValue = itemBuilder_.build(textValueIndex);
        SB2ItemI durationValue = itemBuilder_.build(durationValueIndex); 
        baseSet_.addFunctionCall("think:duration:elapsed:from:", 
            textValue, 
            durationValue);     
    }

    public void addMoveForward(BPItemI distanceValueIndex)    
    {
        SB2ItemI builtAndClear = itemBuilder_.build(distanceValueIndex);
        baseSet_.addFunctionCall("forward:", builtAndClear);        
    }

    /**
     * Time is built as a general expression and sent as the single argument of the wait opcode.
     */
    public void addWaitTime(BPItemI timeValueIndex)    
    {
        SB2ItemI timeValue = itemBuilder_.build(timeValueIndex);
        baseSet_.addFunctionCall("wait:elapsed:from:", timeValue);
    }

    /**
     * The condition is built with buildBoolean rather than build, so the argument is produced in
     * the builder's boolean form.
     */
    public void addWaitUntil(BPItemI conditionalValue)    
    {
        SB2ItemI conditonal = itemBuilder_.buildBoolean(conditionalValue);
        baseSet_.addFunctionCall("doWaitUntil", conditonal);
    }

    /**
     * Scratch offers only wait-until, so "wait while c" is emitted as doWaitUntil on the negation
     * of c that getNotted returns.
     */
    public void addWaitWhile(BPItemI conditionalValue)    
    {
        SB2ItemI conditional = itemBuilder_.buildBoolean(conditionalValue.getNotted());
        baseSet_.addFunctionCall("doWaitUntil", conditional);
    }

    public void addSetHeading(BPItemI headingValue)    
    {
        SB2ItemI angleValue = itemBuilder_.build(headingValue);
        baseSet_.addFunctionCall("heading:", angleValue);        
    }
    
    /**
     * The angle is converted to a heading with heading = 90 - angle before it goes to
     * addSetHeading. For example, angle 0 gives heading 90 and angle 90 gives heading 0.
     */
    public void addSetAngle(BPItemI angleValue)
    {
        addSetHeading(
            StandardBPExpressions.createSubtract(new BPItemI.IntExp(90), angleValue, StandardBPTypes.DOUBLE_TYPE));    
    }

    public void addSetSize(BPItemI sizeValueIndex)    
    {
        SB2ItemI sizeValue = itemBuilder_.build(sizeValueIndex);
        baseSet_.addFunctionCall("setSizeTo:", sizeValue);
    }

    public void addAddToSize(BPItemI sizeValueIndex)    
    {
        SB2ItemI sizeValue = itemBuilder_.build(sizeValueIndex);
        baseSet_.addFunctionCall("changeSizeBy:", sizeValue);
    }

    public void addGoToXY(BPItemI xValueIndex, BPItemI yValueIndex)    
    {
        SB2ItemI xValue = itemBuilder_.build(xValueIndex);
        SB2ItemI yValue = itemBuilder_.build(yValueIndex);
        baseSet_.addFunctionCall("gotoX:y:", xValue, yValue);
    }

    /**
     * Builds a heading expression from the differences between the sprite's position and the
     * target, then sends it through addSetHeading. All arithmetic uses the double type.
     */
    public void addPointToXY(BPItemI xValueIndex, BPItemI yValueIndex)    
    {
        BPTypeI type = StandardBPTypes.DOUBLE_TYPE;
        BPItemI targetX = StandardBPExpressions.createSubtract(
            StandardBPExpressions.SPRITE_X, 
            xValueIndex, type);
        BPItemI targetY = StandardBPExpressions.createSubtract(
            StandardBPExpressions.SPRITE_Y, 
            yValueIndex, type);
        
        // These helper expressions take a parse mark, and no real source position applies to
        // generated arithmetic, so the null mark is used.
        final CompileObjectMark parseMark = CompileObjectMark.NULL_MARK;
        
        // Base angle is the arctangent of (spriteX - x) / (spriteY - y). With the sprite at (0,0)
        // and a target at (10,10), both differences are -10 and the quotient is 1.
        BPItemI baseAtan = BPComputeFunction.createAtan(
            StandardBPExpressions.createDivide(targetX, targetY, type, parseMark), parseMark);
        // Multiplies 180 by a less-than comparison of the target y against the sprite y, built
        // with a true flag. In the (10,10) example, 10 is not less than 0, so the comparison is
        // false.
        BPItemI offset = StandardBPExpressions.createMultiply(
                new BPItemI.IntExp(180), 
                new BPGeneralLessThan(yValueIndex, StandardBPExpressions.SPRITE_Y, true), type);        
        // The final heading adds the arctangent and the 180 offset term together.
        BPItemI combine = new BPGeneralAddition(baseAtan, offset, type);
        
        addSetHeading(combine);
    }

    /**
     * Parameters arrive as x, y, time, but the opcode takes time first, so the built values are
     * reordered to time, x, y.
     */
    public void addGlideToXY(BPItemI xValueIndex, BPItemI yValueIndex, BPItemI timeValueIndex)    
    {
        SB2ItemI xValue = itemBuilder_.build(xValueIndex);
        SB2ItemI yValue = itemBuilder_.build(yValueIndex);
        SB2ItemI timeValue = itemBuilder_.build(timeValueIndex);
        baseSet_.addFunctionCall("glideSecs:toX:y:elapsed:from:", timeValue, xValue, yValue);
    }

    @Override
    public void addGlideToRandom(BPItemI duration)
    {
        // Passes this target to the shared default in BPAppYieldingCommandSetTargetI, which
        // receives this object as the target it builds the glide on.
        BPAppYieldingCommandSetTargetI.doDefaultGlideToRandom(this, duration);
    }
    
    @Override
    public void addGlideToMouse(BPItemI duration)
    {
        BPAppYieldingCommandSetTargetI.doDefaultGlideToMouse(this, duration);            
    }
    
    @Override
    public void addGlideToSprite(BaseSpriteIndexType spriteIndex, BPItemI duration)
    {
        BPAppYieldingCommandSetTargetI.doDefaultGlideToSprite(this, spriteIndex, duration, CompileObjectMark.NULL_MARK);    
    }
    
    public void addSetPenSize(BPItemI sizeValueIndex)    
    {
        SB2ItemI sizeValue = itemBuilder_.build(sizeValueIndex);
        baseSet_.addFunctionCall("penSize:", sizeValue);                
    }

    public void addSetPenTransparency(BPItemI valueIndex)    
    {
Thread.dumpStack();
    }

    /**
     * Hosting cannot be expressed in the export, so it only adds a warning and emits no block.
     */
    public void addHostAsync(BPItemI portValueArgument, BPItemI maxConnectionsArgument) {
        environment_.addWarning("Hosting not available on HTML");
    }

    public void addConnectAsync(BPItemI portValueArgument)    
    {
        environment_.addWarning("Connecting not available on HTML");
    }
    
    public void addChangePenTransparency(BPItemI adjustValueIndex)    
    {
Thread.dumpStack();
    }

    public void addChangePenSize(BPItemI adjustValueIndex)    
    {
        SB2ItemI sizeValue = itemBuilder_.build(adjustValueIndex);
        baseSet_.addFunctionCall("changePenSizeBy:", sizeValue);                        
    }

    /**
     * The S2 hue variants pass the value through unchanged, for callers whose hue already uses the
     * scale of the Scratch pen hue.
     */
    public void addChangePenHueS2(BPItemI adjustValueIndex)    
    {
        SB2ItemI sizeValue = itemBuilder_.build(adjustValueIndex);
        baseSet_.addFunctionCall("changePenHueBy:", sizeValue);                                
    }
    
    public void addSetPenHueToS2(BPItemI hueValueIndex)    
    {
        SB2ItemI sizeValue = itemBuilder_.build(hueValueIndex);
        baseSet_.addFunctionCall("setPenHueTo:", sizeValue);                                        
    }
    
    /**
     * Non-S2 hue is doubled before emitting. setAsMultiply builds hue times two and
     * getBuiltAndClear fetches and resets it, so a hue of 50 becomes 100.
     */
    public void addSetPenHueTo(BPItemI hueValueIndex)    
    {
        itemBuilder_.setAsMultiply(hueValueIndex, BPItemI.TWO_INT);
        SB2ItemI sizeValue = itemBuilder_.getBuiltAndClear();
        baseSet_.addFunctionCall("setPenHueTo:", sizeValue);                                        
    }

    public void addChangePenHue(BPItemI adjustValueIndex)    
    {
        // Same doubling as addSetPenHueTo, but the result goes to the change-by opcode: an
        // adjustment of 10 becomes 20.
        itemBuilder_.setAsMultiply(adjustValueIndex, BPItemI.TWO_INT);
        SB2ItemI sizeValue = itemBuilder_.getBuiltAndClear();
        baseSet_.addFunctionCall("changePenHueBy:", sizeValue);                                        
    }

    public void addSetPenShade(BPItemI shadeValueIndex)    
    {
        SB2ItemI sizeValue = itemBuilder_.build(shadeValueIndex);
        baseSet_.addFunctionCall("setPenShadeTo:", sizeValue);                
    }
 
    @Override
    public void addSetPenBrightness(BPItemI value)
    {
Thread.dumpStack();    
    }

    @Override
    public void addChangePenBrightness(BPItemI value)
    {
Thread.dumpStack();    
    }

    public void addChangePenShade(BPItemI adjustValueIndex)    
    {
        SB2ItemI sizeValue = itemBuilder_.build(adjustValueIndex);
        baseSet_.addFunctionCall("changePenShadeBy:", sizeValue);                
    }

    public void addSetPenColour(BPItemI colourValueIndex)    
    {
        SB2ItemI sizeValue = itemBuilder_.build(colourValueIndex);
        baseSet_.addFunctionCall("penColor:", sizeValue);                        
    }

    /**
     * The sprite index is mapped to its related object, and that object's Scratch name is emitted
     * as a literal target string.
     */
    public void addGoToSprite(BaseSpriteIndexType spriteIndex)    
    {
        baseSet_.addFunctionCall("gotoSpriteOrMouse:", new SB2ItemI.StringExp(
            environment_.getObjectScratchUsedName(spriteIndex.getRelatedObjectIndex())));
    }

    public void addPointToSprite(BaseSpriteIndexType spriteIndex)    
    {
        baseSet_.addFunctionCall("pointTowards:", new SB2ItemI.StringExp(
            environment_.getObjectScratchUsedName(spriteIndex.getRelatedObjectIndex())));        
    }
    
    public void addCloneSprite(BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark)
    {
        baseSet_.addFunctionCall("createCloneOf", new SB2ItemI.StringExp(
            environment_.getObjectScratchUsedName(spriteIndex.getRelatedObjectIndex())));                
    }
    
    /**
     * Appends each built constructor argument to the sprite's constructor parameter list before
     * emitting createCloneOf. The list therefore holds the arguments, in array order, by the time
     * the clone block appears. With an empty array this is just a clone.
     */
    public void addConstructNewSprite(BaseSpriteIndexType spriteIndex, BPItemI[] constructorArgs, CompileObjectMark parseMark)
    {
        SystemList constructorParamList = environment_.getSpriteConstructorParamList(spriteIndex);

        for(int i = 0; i < constructorArgs.length; i++) {
            constructorParamList.addAppendList(baseSet_, 
                itemBuilder_.build(constructorArgs[i]));
        }
        
        baseSet_.addFunctionCall("createCloneOf", new SB2ItemI.StringExp(
            environment_.getObjectScratchUsedName(spriteIndex.getRelatedObjectIndex())));                        
    }
    
    /**
     * One method covers both directions; the flag picks the turnRight: or turnLeft: opcode for the
     * same built angle.
     */
    public void addSpriteTurn(boolean isTurnRight, BPItemI angleValueArgumentIndex)    
    {
        SB2ItemI angleValue = itemBuilder_.build(angleValueArgumentIndex);
        baseSet_.addFunctionCall(isTurnRight ? "turnRight:" : "turnLeft:", angleValue);
    }

    public void addDisplayUpdate(CompileObjectMark parseMark)
    {
Thread.dumpStack();
    }
        
    public void addNextBackdrop()    
    {
        baseSet_.addFunctionCall("nextScene");                        
    }

    public void addDumpAllVars()    
    {}

    public void addDumpStageVars()    
    {}

    public void addDumpMyVars()    
    {}

    public void addNextCostume()    
    {
        baseSet_.addFunctionCall("nextCostume");                                
    }

    /**
     * "_mouse_" is the special target string for the mouse pointer; addGoToMouse uses the same
     * string.
     */
    public void addPointToMouse()    
    {
        baseSet_.addFunctionCall("pointTowards:", new SB2ItemI.StringExp("_mouse_"));    
    }

    /**
     * The rotation style is passed as a plain Java string rather than a built SB2ItemI.
     */
    public void addSetLeftRightRotate()    
    {
        baseSet_.addFunctionCall("setRotationStyle", "leftRight");
    }

    public void addSetNormalRotate()    
    {
        baseSet_.addFunctionCall("setRotationStyle", "normal");
    }
    
    public void addSetNoRotate()    
    {
        baseSet_.addFunctionCall("setRotationStyle", "none");
    }

    public void addHideSprite()    
    {
        baseSet_.addFunctionCall("hide");
    }

    public void addShowSprite()    
    {
        baseSet_.addFunctionCall("show");
    }

    public void addStopThisScript()
    {
        baseSet_.addFunctionCall("stopScripts", new SB2ItemI.StringExp("this script"));
    }

    /**
     * Two blocks are emitted. Stopping other scripts in the sprite comes first, because a block
     * placed after stopping this script would not get to run.
     */
    public void addStopAllObjectScripts()
    {
        baseSet_.addFunctionCall("stopScripts", new SB2ItemI.StringExp("other scripts in sprite"));
        baseSet_.addFunctionCall("stopScripts", new SB2ItemI.StringExp("this script"));
    }

    public void addStopOtherScripts()
    {
        baseSet_.addFunctionCall("stopScripts", new SB2ItemI.StringExp("other scripts in sprite"));
    }

    public void addStopAllScripts()
    {
        baseSet_.addFunctionCall("stopScripts", new SB2ItemI.StringExp("all"));
    }

    public void addCheckEdgeBounce()    
    {
        baseSet_.addFunctionCall("bounceOffEdge");
    }

    public void addGoToRandom()    
    {
        baseSet_.addFunctionCall("gotoSpriteOrMouse:", new SB2ItemI.StringExp("_random_"));    
    }

    public void addPointToRandom()    
    {
        baseSet_.addFunctionCall("pointTowards:", new SB2ItemI.StringExp("_random_"));    
    }

    public void addGoToMouse()    
    {
        baseSet_.addFunctionCall("gotoSpriteOrMouse:", new SB2ItemI.StringExp("_mouse_"));
    }

    public void addSelfClone()    
    {
        baseSet_.addFunctionCall("createCloneOf", new SB2ItemI.StringExp("_myself_"));
    }

    public void addDeleteClone()    
    {
        baseSet_.addFunctionCall("deleteClone");
    }

    public void addToFront()    
    {
        baseSet_.addFunctionCall("comeToFront");
    }

    public void addToBack()    
    {
        baseSet_.addFunctionCall("comeToBack");
    }

    @Override
    public void addLayerStep(BPItemI layerCountValue, boolean isForward)
    {
Thread.dumpStack();    
    }

    public void addStampCostume()    
    {
        baseSet_.addFunctionCall("stampCostume");        
    }

    public void addClearGraphics()    
    {
        baseSet_.addFunctionCall("clearPenTrails");        
    }

    public void addSetPenDown()    
    {
        baseSet_.addFunctionCall("putPenDown");
    }

    public void addSetPenUp()    
    {
        baseSet_.addFunctionCall("putPenUp");
    }
    
    public void addResetTimer()    
    {
        baseSet_.addFunctionCall("timerReset");
    }

    public void addPrint(BPItemI[] values)    
    {}

    public void addLPrint(BPItemI[] values)    
    {}

    /**
     * Reports an error at runtime as a say block. For a message "bad", the text is "ERROR:bad/"
     * followed by the mark's simple string.
     */
    public void addError(String message, CompileObjectMark parseMark)  
    {
        addSaySimple(new BPItemI.StringExp("ERROR:" + message + "/" + parseMark.toSimpleString()));
    }

    public void addTrack(BPTrack mark, BPItemI value)    
    {}

    /**
     * The true body is converted into its own command set, then embedded as an arrayed item after
     * the boolean condition.
     */
    public void addIfBlock(BPItemI conditionalValue, BPContinuousBlockSet trueCommands)    
    {
        S2BCommandSet trueSBCommands = new S2BCommandSet(trueCommands, environment_);
        SB2ItemI conditionalSBValue = itemBuilder_.buildBoolean(conditionalValue);
        baseSet_.addFunctionCall("doIf", conditionalSBValue, trueSBCommands.createArrayedItem());        
    }
    
    public void addIfSceneObjectBlock(GlobalSceneSpriteIndex requiredIndex, BPContinuousBlockSet trueCommands)
    {
        S2BCommandSet trueSBCommands = new S2BCommandSet(trueCommands, environment_);
        SB2ItemI conditionalSBValue = itemBuilder_.createAsGlobalObjectIndexEquals(requiredIndex);
        baseSet_.addFunctionCall("doIf", conditionalSBValue, trueSBCommands.createArrayedItem());        
    }

    /**
     * This overload gets a BCommandSet to instruct rather than a continuous block. It fills an
     * empty set by having the commands instruct a fresh target that wraps that set, so the nested
     * commands are written there and not into baseSet_.
     */
    public void addIfSceneObjectBlock(GlobalSceneSpriteIndex requiredIndex, BCommandSet trueCommands)
    {
        S2BCommandSet trueSBCommands = new S2BCommandSet();
        trueCommands.instruct(new S2BCommandSetTarget(trueSBCommands, environment_));
        SB2ItemI conditionalSBValue = itemBuilder_.createAsGlobalObjectIndexEquals(requiredIndex);
        baseSet_.addFunctionCall("doIf", conditionalSBValue, trueSBCommands.createArrayedItem());        
    }
    
    /**
     * Both branches become separate sets. The argument order is condition, true body, false body.
     */
    public void addIfElseBlock(BPItemI conditionalValue, BPContinuousBlockSet trueCommands, BPContinuousBlockSet falseCommands)    
    {
        S2BCommandSet trueSBCommands = new S2BCommandSet(trueCommands, environment_);
        S2BCommandSet falseSBCommands = new S2BCommandSet(falseCommands, environment_);
        SB2ItemI conditionalSBValue = itemBuilder_.buildBoolean(conditionalValue);
        baseSet_.addFunctionCall("doIfElse", 
            conditionalSBValue, 
            trueSBCommands.createArrayedItem(),    
            falseSBCommands.createArrayedItem());                
    }

    public void addIfBlock(BPItemI conditionalValue, BCommandSet trueCommands)    
    {
        S2BCommandSet trueSBCommands = new S2BCommandSet(trueCommands, environment_);
        SB2ItemI conditionalSBValue = itemBuilder_.buildBoolean(conditionalValue);
        baseSet_.addFunctionCall("doIf", conditionalSBValue, trueSBCommands.createArrayedItem());        
    }
    
    public void addIfElseBlock(BPItemI conditionalValue, BCommandSet trueCommands, BCommandSet falseCommands)    
    {
        S2BCommandSet trueSBCommands = new S2BCommandSet(trueCommands, environment_);
        S2BCommandSet falseSBCommands = new S2BCommandSet(falseCommands, environment_);
        SB2ItemI conditionalSBValue = itemBuilder_.buildBoolean(conditionalValue);
        baseSet_.addFunctionCall("doIfElse", 
            conditionalSBValue, 
            trueSBCommands.createArrayedItem(),    
            falseSBCommands.createArrayedItem());        
    }

    /**
     * Forever is emitted through addPairBlock with the shared doForever item, not through
     * addFunctionCall, so the body follows the opcode as a pair.
     */
    public void addForeverBlock(BCommandSet commands, boolean isStrong)
    {
        S2BCommandSet sbCommands = new S2BCommandSet(commands, environment_);
        baseSet_.addPairBlock(FOREVER_S2_COMMAND, sbCommands.createArrayedItem());
    }
        
    public void addForeverBlockContinuous(BPContinuousBlockSet commands, boolean isStrong)
    {
        S2BCommandSet sbCommands = new S2BCommandSet(commands, environment_);
        baseSet_.addPairBlock(FOREVER_S2_COMMAND, sbCommands.createArrayedItem());    
    }

    /**
     * The loop count is built as a general expression; the body goes in as the second argument of
     * doRepeat.
     */
    public void addRepeatCountBlock(BPItemI loopCountValueBP, BPContinuousBlockSet continousBlock)
    {
        S2BCommandSet sbCommands = new S2BCommandSet(continousBlock, environment_);
        SB2ItemI loopCountValue = itemBuilder_.build(loopCountValueBP);
        baseSet_.addFunctionCall("doRepeat", loopCountValue, sbCommands.createArrayedItem());    
    }
            
    public void addRepeatCountBlockContinuous(BPItemI loopCountValueBP, 
        BPContinuousBlockSet continousBlock, boolean isStrong, CompileObjectMark parseMark)
    {
        S2BCommandSet sbCommands = new S2BCommandSet(continousBlock, environment_);
        SB2ItemI loopCountValue = itemBuilder_.build(loopCountValueBP);
        baseSet_.addFunctionCall("doRepeat", loopCountValue, sbCommands.createArrayedItem());    
    }


    /**
     * Scratch loops run until a condition, so a while loop is emitted as doUntil on the negated
     * condition. The parameter is reassigned to its notted form before building.
     */
    public void addWhileLoopBlockContinuous(BPItemI conditionalValueBP, 
        BPContinuousBlockSet continousBlock, boolean isStrong)
    {
        S2BCommandSet commands = new S2BCommandSet(continousBlock, environment_);
        conditionalValueBP = conditionalValueBP.getNotted();
        SB2ItemI conditionalValue = itemBuilder_.buildBoolean(conditionalValueBP);    
        baseSet_.addFunctionCall("doUntil", conditionalValue, commands.createArrayedItem());
    }
 
    public void addRepeatCountBlock(BPItemI countValue, BCommandSet commands,  boolean isStrong, CompileObjectMark parseMark)
    {
        S2BCommandSet sbCommands = new S2BCommandSet(commands, environment_);
        SB2ItemI loopCountValue = itemBuilder_.build(countValue);
        baseSet_.addFunctionCall("doRepeat", loopCountValue, sbCommands.createArrayedItem());    
    }
   
    /**
     * Same negation as addWhileLoopBlockContinuous, for a BCommandSet body.
     */
    public void addWhileLoopBlock(BPItemI conditionalValueBP, BCommandSet commandsBP, boolean isStrong)
    {
        S2BCommandSet commands = new S2BCommandSet(commandsBP, environment_);
        conditionalValueBP = conditionalValueBP.getNotted();
        SB2ItemI conditionalValue = itemBuilder_.buildBoolean(conditionalValueBP);    
        baseSet_.addFunctionCall("doUntil", conditionalValue, commands.createArrayedItem());
    }
        
    /**
     * A yield becomes a wait of 1.0/60.0 seconds, about 0.0167 s.
     */
    public void addYield()
    {
        baseSet_.addFunctionCall("wait:elapsed:from:", 
            new SB2ItemI.DoubleExp(1.0/60.0));
    }
    
    public void addSimplePause(CompileObjectMark parseMark)
    {}

    public void addSimpleBreak(CompileObjectMark parseMark)
    {}

    /**
     * Messages given by index are resolved to their ID at build time and emitted as literal
     * strings. The ByName variants below build the name as a runtime expression.
     */
    public void addBroadcastAndWait(MessageIndex messageIDIndex)    
    {
        baseSet_.addFunctionCall("doBroadcastAndWait", 
            new SB2ItemI.StringExp(environment_.getMessageID(messageIDIndex)));
    }
    
    public void addBroadcast(MessageIndex messageIDIndex)    
    {
        baseSet_.addFunctionCall("broadcast:", 
            new SB2ItemI.StringExp(environment_.getMessageID(messageIDIndex)));    
    }
    
    public void addBroadcastAndWaitWithName(BPItemI messageNameValue, CompileObjectMark parseMark)
    {
        baseSet_.addFunctionCall("doBroadcastAndWait", 
            itemBuilder_.build(messageNameValue));    
    }
    
    public void addBroadcastByName(BPItemI messageNameValue, CompileObjectMark parseMark)
    {
        baseSet_.addFunctionCall("broadcast:", 
            itemBuilder_.build(messageNameValue));    
    }
    
    /**
     * Net messages are not supported, so a warning is added and a local broadcast of the same
     * message ID is still emitted.
     */
    public void addNetBroadcast(MessageIndex messageIDIndex)    
    {
        environment_.addWarning("Net messages not supported on Scratch");
        baseSet_.addFunctionCall("broadcast:", 
            new SB2ItemI.StringExp(environment_.getMessageID(messageIDIndex)));    
    }

    /**
     * Advertising, discovery, joining and net ID commands only record a net warning and emit no
     * block.
     */
    public void addStartAdvertise()    
    {
        environment_.addNetWarning();
    }

    public void addStopAdvertise()    
    {
        environment_.addNetWarning();
    }

    public void addStartHostDiscover()    
    {
        environment_.addNetWarning();
    }

    public void addStopHostDiscover()    
    {
        environment_.addNetWarning();
    }
    
    public void addStartAdvertise(BPItemI advertPortValue)    
    {
        environment_.addNetWarning();
    }

    public void addStartHostDiscover(BPItemI advertPortValue)    
    {
        environment_.addNetWarning();
    }
    
    public void addJoinFoundHost(BPItemI hostIndexValue)    
    {
        environment_.addNetWarning();
    }
    
    public void addSetNetID(BPItemI netIDValue)    
    {
        environment_.addNetWarning();
    }

    public void addClearFoundHosts()    
    {
        environment_.addNetWarning();
    }

    /**
     * Scene and trigger-source state is written by the environment, which appends its own blocks
     * to baseSet_.
     */
    public void addSetSceneIndex(SceneIndex sceneIndex)    
    {
        environment_.addSetSceneIndex(sceneIndex, baseSet_);   
    }

    public void addSetTriggerSource(ObjectIndex objectIndex)    
    {
        environment_.addSetTriggerSourceIndex(objectIndex, baseSet_);   
    }

    /**
     * Both addGoScene overloads delegate the same way; the parse mark is not passed on.
     */
    public void addGoScene(SceneIndex sceneIndex, CompileObjectMark parseMark)    
    {
        baseSet_.addGoScene(sceneIndex, environment_);
    }
    
    public void addGoScene(SceneIndex sceneIndex)    
    {
        baseSet_.addGoScene(sceneIndex,environment_);
    }
    
    /**
     * Announces a scene start with a plain broadcast, so the current script does not wait for
     * receivers.
     */
    public void addBroadcastSceneStart(SceneIndex sceneIndex)    
    {
        baseSet_.addFunctionCall("broadcast:", 
            new SB2ItemI.StringExp(environment_.getSceneStartMessageID(sceneIndex)));
    }
    
    public void addBroadcastSceneRootInitiate(SceneIndex sceneIndex)
    {
        baseSet_.addBroadcastSceneRootInitiate(sceneIndex, environment_);
    }

    /**
     * Scene setup uses broadcast-and-wait, so this script continues only after the setup receivers
     * finish.
     */
    public void addBroadcastSceneSetupWaitComplete(SceneIndex sceneIndex)    
    {
        baseSet_.addFunctionCall("doBroadcastAndWait", 
            new SB2ItemI.StringExp(environment_.getSceneSetupMessageID(sceneIndex)));
    }

    /**
     * When the environment reports the variable accessible, emits setVar:to: with the variable's
     * Scratch name as a literal string and the built value.
     */
    public void addSetVariableValue(String variableName, BPItemI value, 
      VariableIndex variableIndex, CompileObjectMark opParseMark)
    {
        if(environment_.isAbleToAccessVariable(variableIndex)) {
            baseSet_.addFunctionCall("setVar:to:", 
                new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex)),
                itemBuilder_.build(value));
        }   
        else {
            throw Debug.finishMeMarker();
        } 
    }

    /**
     * Picks one of four opcodes: a list gets showList: or hideList:, and a plain variable gets
     * showVariable: or hideVariable:.
     */
    public void addSetVariableVisible(VariableIndex variableIndex, boolean isVisible)
    {
        if(environment_.isAbleToAccessVariable(variableIndex)) {
            SB2VariableStore varStore = environment_.getVariableDirect(variableIndex);
            baseSet_.addFunctionCall(varStore.isList() ? 
                (isVisible ? "showList:" : "hideList:") :
            (isVisible ? "showVariable:" : "hideVariable:"),
            new SB2ItemI.StringExp(varStore.getScratchName()));
        }   
        else {
            throw Debug.finishMeMarker();
        }  
    }
    
    /**
     * Uses the literal "last" as the line argument, so Scratch deletes the final element without
     * the list length being computed.
     */
    public void addDeleteLastItemOfListElement(VariableIndex variableIndex, CompileObjectMark opParseMark)
    {
        if(environment_.isAbleToAccessVariable(variableIndex)) {
            baseSet_.addFunctionCall("deleteLine:ofList:", 
                new SB2ItemI.StringExp("last"),
                new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex)));
        }   
        else {
            throw Debug.finishMeMarker();
        }          
    }
    
    /**
     * The index is shifted to Scratch's 1-based numbering by createIndexExpression before the call
     * is emitted.
     */
    public void addSetListElement(VariableIndex variableIndex, BPItemI indexValue, BPItemI assignedValue, 
        int arrayIndexStart, boolean boundsChecked, CompileObjectMark valueMark)
    {
        if(environment_.isAbleToAccessVariable(variableIndex)) {
            baseSet_.addFunctionCall("setLine:ofList:to:", 
                createIndexExpression(indexValue, arrayIndexStart),
                new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex)),
                itemBuilder_.build(assignedValue));
        }   
        else {
            throw Debug.finishMeMarker();
        }
    }

    public void addAppendListElement(VariableIndex variableIndex, BPItemI assignedValue, CompileObjectMark opParseMark)
    {
        if(environment_.isAbleToAccessVariable(variableIndex)) {
            baseSet_.addFunctionCall("append:toList:", 
                itemBuilder_.build(assignedValue),
                new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex)));
        }   
        else {
            throw Debug.finishMeMarker();
        }            
    }

    /**
     * Argument order for this opcode is value, index, then list name, which differs from the order
     * of the parameters.
     */
    public void addInsertListElement(VariableIndex variableIndex, BPItemI indexBPValue, BPItemI assignedBPValue, 
        int arrayStart, boolean boundsChecked, CompileObjectMark valueMark)
    {
        baseSet_.addFunctionCall("insert:at:ofList:", 
            itemBuilder_.build(assignedBPValue),
            createIndexExpression(indexBPValue, arrayStart),
            new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex)));
    }

    /**
     * When the variable is not accessible, a warning is recorded at the value mark and no block is
     * emitted.
     */
    public void addDeleteListElement(VariableIndex variableIndex, BPItemI indexValue, 
        int arrayStart, boolean boundsChecked, CompileObjectMark valueMark)
    {
        if(environment_.isAbleToAccessVariable(variableIndex)) {
            baseSet_.addFunctionCall("deleteLine:ofList:", 
                createIndexExpression(indexValue, arrayStart),
                new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex)));
        }   
        else {
            environment_.addWarning("Variable not accessible", valueMark);
        }  
    }
    
    /**
     * System lists emit their own delete through SystemList, given a prebuilt Scratch index.
     */
    public void addDeleteListElement(SystemList systemVar, SB2ItemI indexValue)
    {
        systemVar.addDeleteListElement(baseSet_, indexValue);
    }

    /**
     * Clearing a list is emitted as deleting the literal line "all".
     */
    public void addClearList(VariableIndex variableIndex, CompileObjectMark opParseMark)
    {
        if(environment_.isAbleToAccessVariable(variableIndex)) {
            baseSet_.addFunctionCall("deleteLine:ofList:", 
                new SB2ItemI.StringExp("all"),
                new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex)));
        }   
        else {
            throw Debug.finishMeMarker();
        }         
    }
    
    /**
     * Rebases an index to Scratch's 1-based numbering by adding 1 - start. With a start of 0,
     * index 3 becomes 4; with a start of 1 the index is built unchanged.
     */
    private final SB2ItemI createIndexExpression(BPItemI indexBase, int arrayIndexStart)
    {
        if(arrayIndexStart != 1) {
            indexBase = indexBase.getAddInt(1 - arrayIndexStart);
        }
        return itemBuilder_.build(indexBase);
    }

    /**
     * Emits a "call" whose first argument is the function's Scratch ID, placed in front of the
     * built arguments by appendFront.
     */
    public void addCallLocalBlock(LocalFunctionIndex index, boolean isTurbo,
      BPItemI[] runnerArgs, VariableSetIndex variableSetIndex, CompileObjectMark opParseMark)
    {
        SB2ItemI[] scratchArgs =  itemBuilder_.buildItems(runnerArgs);
        String functionAccessName = environment_.getFunctionScratchID(index);
        
        baseSet_.addFunctionCall("call", SB2ItemI.appendFront(
            new SB2ItemI.StringExp(functionAccessName), scratchArgs));
    }

    /**
     * Same as the overload above, for a caller that already has the access name and built
     * arguments.
     */
    public void addCallLocalBlock(String functionAccessName,
      SB2ItemI[] scratchArgs, VariableSetIndex variableSetIndex, CompileObjectMark opParseMark)
    {
        baseSet_.addFunctionCall("call", SB2ItemI.appendFront(
            new SB2ItemI.StringExp(functionAccessName), scratchArgs));
    }
    
    public void addClearEffects()    
    {
        baseSet_.addFunctionCall("filterReset");
    }
    
    /**
     * The built value is offset by 1 - start when costumes are not 1-based. With a start of 0,
     * index 2 becomes 3.
     */
    public void addSetCostumeByIndex(BPItemI valueItemBP, int startCostumeIndex, CompileObjectMark valueMark)
    {
        SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
        if (startCostumeIndex != 1) {
            baseSet_.addFunctionCall("lookLike:", 
                SB2ItemI.createAddConstant(
                    valueItem, (1-startCostumeIndex)));
        }
        else {
            baseSet_.addFunctionCall("lookLike:", valueItem);
        }
    }
    
    /**
     * A constant index is rebased at build time: costumeIndex 2 with a start of 0 emits the
     * integer 3.
     */
    public void addSetCostumeByDirectIndex(int costumeIndex, int startCostumeIndex)
    {
        baseSet_.addFunctionCall("lookLike:", 
            new SB2ItemI.IntExp(costumeIndex + 1 - startCostumeIndex));        
    }

    /**
     * Same rebasing as addSetCostumeByDirectIndex, but switches the backdrop through startScene.
     */
    @Override
    public void addSetBackdropByDirectIndex(int costumeIndex, int startCostumeIndex)
    {
        baseSet_.addFunctionCall("startScene", 
                new SB2ItemI.IntExp(costumeIndex + 1 - startCostumeIndex));             
    }

    public void addSetCostumeByName(BPItemI valueItemBP, CompileObjectMark valueMark)
    {
        SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
        baseSet_.addFunctionCall("lookLike:", valueItem);        
    }

    public void addSetBackdropByName(BPItemI valueItemBP, CompileObjectMark valueMark)
    {
        SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
        baseSet_.addFunctionCall("startScene", valueItem);     
    }
    
    /**
     * Adds 1 - start to the constant index. With a start of 0, index 4 becomes 5.
     */
    public void addSetBackdropByIndex(long costumeIndex, int startCostumeIndex, CompileObjectMark valueMark)
    {
        if (startCostumeIndex != 1) {
            costumeIndex += (1-startCostumeIndex);
        }
        baseSet_.addFunctionCall("startScene", new SB2ItemI.IntExp(costumeIndex));                     
    }

    /**
     * First tries to fold the value to a constant, so a literal index becomes a plain integer
     * argument. If resolveToInt throws NotPossibleException, the value is built as an expression
     * and offset by 1 - start when needed.
     */
    public void addSetBackdropByIndex(BPItemI valueItemBP, int startCostumeIndex, CompileObjectMark valueMark)
    {
        try {
            addSetBackdropByIndex(valueItemBP.resolveToInt(), startCostumeIndex, valueMark);
        }
        catch(NotPossibleException e) {
            SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
            if (startCostumeIndex != 1) {
                baseSet_.addFunctionCall("startScene", 
                    SB2ItemI.createAddConstant(valueItem, (1-startCostumeIndex)));
            }
            else {
                baseSet_.addFunctionCall("startScene", valueItem);
            }

        }
    }
    
    /**
     * Graphic effect methods share one shape: the effect name as a literal string, then the built
     * value, for either setGraphicEffect:to: or changeGraphicEffect:by:.
     */
    public void addSetColourEffect(BPItemI valueItemBP)
    {
        SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
        baseSet_.addFunctionCall("setGraphicEffect:to:", new SB2ItemI.StringExp("color"), valueItem);        
    }
    
    public void addChangeColourEffect(BPItemI valueItemBP)
    {
        SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
        baseSet_.addFunctionCall("changeGraphicEffect:by:", new SB2ItemI.StringExp("color"), valueItem);        
    }
    
    public void addChangeFisheyeEffect(BPItemI valueItemBP)
    {
        SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
        baseSet_.addFunctionCall("changeGraphicEffect:by:", new SB2ItemI.StringExp("fisheye"), valueItem);                
    }

    public void addSetFisheyeEffect(BPItemI valueItemBP)
    {
        SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
        baseSet_.addFunctionCall("setGraphicEffect:to:", new SB2ItemI.StringExp("fisheye"), valueItem);                        
    }

    public void addSetWhirlEffect(BPItemI valueItemBP)
    {
        SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
        baseSet_.addFunctionCall("setGraphicEffect:to:", new SB2ItemI.StringExp("whirl"), valueItem);                        
    }
    
    public void addChangeWhirlEffect(BPItemI valueItemBP)
    {
        SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
        baseSet_.addFunctionCall("changeGraphicEffect:by:", new SB2ItemI.StringExp("whirl"), valueItem);                        
    }
    
    public void addSetPixelateEffect(BPItemI valueItemBP)
    {
        SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
        baseSet_.addFunctionCall("setGraphicEffect:to:", new SB2ItemI.StringExp("pixelate"), valueItem);                        
    }

    public void addChangePixelateEffect(BPItemI valueItemBP)
    {
        SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
        baseSet_.addFunctionCall("changeGraphicEffect:by:", new SB2ItemI.StringExp("pixelate"), valueItem);                        
    }
    
    public void addSetMosaicEffect(BPItemI valueItemBP)
    {
        SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
        baseSet_.addFunctionCall("setGraphicEffect:to:", new SB2ItemI.StringExp("mosaic"), valueItem);                        
    }
    
    public void addChangeMosaicEffect(BPItemI valueItemBP)
    {
        SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
        baseSet_.addFunctionCall("changeGraphicEffect:by:", new SB2ItemI.StringExp("mosaic"), valueItem);                        
    }
    
    public void addChangeBrightnessEffect(BPItemI valueItemBP)
    {
        SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
        baseSet_.addFunctionCall("changeGraphicEffect:by:", new SB2ItemI.StringExp("brightness"), valueItem);                        
    }
    
    public void addSetBrightnessEffect(BPItemI valueItemBP)
    {
        SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
        baseSet_.addFunctionCall("setGraphicEffect:to:", new SB2ItemI.StringExp("brightness"), valueItem);                        
    }
    
    public void addChangeGhostEffect(BPItemI valueItemBP)
    {
        SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
        baseSet_.addFunctionCall("changeGraphicEffect:by:", new SB2ItemI.StringExp("ghost"), valueItem);                        
    }
    
    public void addSetGhostEffect(BPItemI valueItemBP)
    {
        SB2ItemI valueItem = itemBuilder_.build(valueItemBP);
        baseSet_.addFunctionCall("setGraphicEffect:to:", new SB2ItemI.StringExp("ghost"), valueItem);                        
    }
    
    public void addSetSpriteX(BPItemI valueItem)
    {
        SB2ItemI value = itemBuilder_.build(valueItem);
        baseSet_.addFunctionCall("xpos:", value);
    }

    public void addSetSpriteY(BPItemI valueItem)
    {
        SB2ItemI value = itemBuilder_.build(valueItem);
        baseSet_.addFunctionCall("ypos:", value);
    }
   
    public void addAddSpriteY(BPItemI valueItem)
    {
        SB2ItemI value = itemBuilder_.build(valueItem);
        baseSet_.addFunctionCall("changeYposBy:", value);
    }
    
    public void addAddSpriteX(BPItemI valueItem)
    {
        SB2ItemI value = itemBuilder_.build(valueItem);
        baseSet_.addFunctionCall("changeXposBy:", value);
    }
    
    /**
     * Emits 0 - value as the change amount; this is the same tuple that createNegate builds.
     */
    public void addSubtractSpriteY(BPItemI valueItem)
    {
        SB2ItemI value = itemBuilder_.build(valueItem);
        baseSet_.addFunctionCall("changeYposBy:", createSubtract(SB2ItemI.ZERO, value));
    }
    
    /**
     * Negates the built value and moves x by it, so subtracting 5 moves x by 0 - 5.
     */
    public void addSubtractSpriteX(BPItemI valueItem)
    {
        SB2ItemI value = itemBuilder_.build(valueItem);
        baseSet_.addFunctionCall("changeXposBy:", createNegate(value));
    }
    
    /**
     * Adding to the heading turns right by the value, and subtracting turns left, so no negation
     * is needed.
     */
    public void addAddToSpriteHeading(BPItemI valueItem)
    {
        SB2ItemI value = itemBuilder_.build(valueItem);
        baseSet_.addFunctionCall("turnRight:", value);
    }
  
    public void addSubtractSpriteHeading(BPItemI valueItem)
    {
        SB2ItemI value = itemBuilder_.build(valueItem);
        baseSet_.addFunctionCall("turnLeft:", value);
    }
   
    public void addAddToCostumeIndex(BPItemI valueItem)    
    {
        SB2ItemI value = itemBuilder_.build(valueItem);

        // Sets the costume to costumeIndex + value, reading the current costume index through a
        // costumeIndex reporter block.
        baseSet_.addFunctionCall("lookLike:", 
            new SB2TupleBlock("+", false, 
                new SB2SingleBlock("costumeIndex"), value));
    }
    
    public void addSubtractCostumeIndex(BPItemI valueItem)    
    {
        SB2ItemI value = itemBuilder_.build(valueItem);

        // Sets the costume to costumeIndex - value.
        baseSet_.addFunctionCall("lookLike:", 
            createSubtract(new SB2SingleBlock("costumeIndex"), value));
    }
    
    /**
     * Shrinking is emitted as a size change by the negated value: subtracting 10 changes the size
     * by 0 - 10.
     */
    public void addSubtractSize(BPItemI sizeBPValue)
    {
        SB2ItemI sizeValue = itemBuilder_.build(sizeBPValue);
        baseSet_.addFunctionCall("changeSizeBy:", createNegate(sizeValue));
    }
    
    /**
     * Builds a Scratch "-" reporter with the base on the left and the subtracted value on the
     * right.
     */
    private final SB2ItemI createSubtract(SB2ItemI base, SB2ItemI toSubtract)
    {
        return new SB2TupleBlock("-", false, base, toSubtract);
    }
    
    /**
     * Negation is emitted as 0 - base, so a value of 7 becomes the expression 0 - 7.
     */
    private final SB2ItemI createNegate(SB2ItemI base)
    {
        return new SB2TupleBlock("-", false, SB2ItemI.ZERO, base);
    }
    
    /**
     * Adds to a variable by emitting changeVar:by: with the built value.
     */
    public void addAddToVariable(VariableIndex variableIndex, BPItemI valueItem, CompileObjectMark opParseMark)
    {
        if(environment_.isAbleToAccessVariable(variableIndex)) {
            baseSet_.addFunctionCall("changeVar:by:",
                new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex)),
                itemBuilder_.build(valueItem));
        }   
        else {
            throw Debug.finishMeMarker();
        }  
    }
    
    /**
     * Subtracts by changing the variable by the negated value, so subtracting 3 emits a change by
     * 0 - 3.
     */
    public void addSubtractToVariable(VariableIndex variableIndex, BPItemI valueItem, CompileObjectMark opParseMark)
    {
        if(environment_.isAbleToAccessVariable(variableIndex)) {
            baseSet_.addFunctionCall("changeVar:by:",
                new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex)),
                createNegate(itemBuilder_.build(valueItem)));
        }   
        else {
            throw Debug.finishMeMarker();
        }  
    }  
        
    /**
     * Sets the global object ID system variable to the scene sprite's lookup index.
     * registerNeedGlobalObjectID throws NotApplicableInObject where that does not apply.
     */
    public void addSetSceneObjectUID(GlobalSceneSpriteIndex uid)
    {
        try {
            SystemVariable var = environment_.registerNeedGlobalObjectID();
            var.addSetVariableExpression(baseSet_, new SB2ItemI.IntExp(uid.getLookupIndex()));
        } catch (NotApplicableInObject e) {
            // not applicable here, so nothing is set
        } 
    }
    
    /**
     * The source instructs this target directly, so its commands are appended inline to baseSet_
     * rather than nested in their own set.
     */
    public void addContinousBlock(BPImmediateCommandSetSourceI source)
    {
        source.instruct(this);
    } 

    /**
     * The source's commands are emitted first and the following command after them, which keeps
     * program order.
     */
    public void addContinousBlock(BPImmediateCommandSetSourceI source, BPCommand following)
    {
        source.instruct(this);
        following.instruct(this);    
    } 
    
    public void addSetPenSaturationTo(BPItemI value)
    {
        throw Debug.finishMeMarker();    
    }
    
    public void addChangePenSaturation(BPItemI adjust)
    {
        throw Debug.finishMeMarker();    
    }

    /**
     * Emits the same createCloneOf "_myself_" block as addSelfClone; the scene details and global
     * ID are not passed to it.
     */
    @Override
    public void addSelfCloneAsSceneObject(BPSceneSprite details, GlobalSceneSpriteIndex globalObjectID)
    {
        addSelfClone();
    }

    @Override
    public void addSetupSceneSpriteEvents(BPSceneSprite details, GlobalSceneSpriteIndex globalSceneObjectUID)
    {
    }
}
