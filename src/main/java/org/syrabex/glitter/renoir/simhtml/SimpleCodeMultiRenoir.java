/*
 * Holds an ordered list of code nodes for one block and writes them to a PrettyPrinter, either
 * bare through outputTo or wrapped as an anonymous function through simpleFunctionOutputTo. Each
 * add method builds one concrete node from its arguments, appends it to the end of the shared list
 * and hands it back, so nodes print in the order they were added. During output every node is
 * asked to print itself and may answer true to be dropped; such nodes are nulled in place and the
 * list is compacted after the loop, so they vanish from later output. A block marked for deletion
 * prints nothing and reports true to its caller. The list can be emptied with reset, or read and
 * changed directly through getMyCodeValues.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Final, so the output behaviour and list handling below cannot be overridden; nested blocks for
 * loops and conditionals are further instances of this same class.
 */
public final class SimpleCodeMultiRenoir {
    /**
     * One-way flag: only markForDeletion writes it, and only to true, and reset does not touch it,
     * so once set both output methods print nothing and return true for the life of the object.
     */
    private boolean isToDelete_ = false;
    /**
     * Ordered nodes of this block; final, so reset empties this same vector instead of replacing
     * it, and references obtained from getMyCodeValues stay valid across resets.
     */
    private final SimpleVector<SimpleCodeGroup> myCodeValues_;

    /**
     * Starts with an empty list and the deletion flag false, so a fresh block prints nothing from
     * outputTo and only the function header and braces from simpleFunctionOutputTo.
     */
    public SimpleCodeMultiRenoir() {
        myCodeValues_ = new SimpleVector<SimpleCodeGroup>();
    }

    /**
     * Returns true only when this block is marked for deletion, in which case nothing is printed;
     * otherwise prints every node in list order and returns false, even if every node asked to be
     * removed and the list is now empty.
     */
    public final boolean outputTo(PrettyPrinter target) {
        if (isToDelete_) {
            return true;
        } else {
            // This is the live field, so removals made below persist between calls.
            final SimpleVector<SimpleCodeGroup> vs = getMyCodeValues();
            // Size is read once before the loop; nulling entries does not shift indices, so every
            // original position is visited exactly once.
            final int numberOfValues = vs.size();
            boolean deletion = false;
            // Groups that report deletion are cleared, then the vector is compacted once
            for (int index = 0; index < numberOfValues; index++) {
                // Each entry is expected to be non-null, since outputTo is called on it without a
                // check.
                final SimpleCodeGroup group = vs.get(index);
                // A true answer is taken as a request to remove the node; the node has already
                // been called on target at this point, so anything it wrote stays in the output.
                if (group.outputTo(target)) {
                    deletion = true;
                    // A shifting remove here would make the advancing index skip the next node;
                    // nulling keeps positions fixed. Example: [A, B, C] with B answering true
                    // becomes [A, null, C] during the loop.
                    vs.clearElement(index);
                }
            }
            // Compaction runs only when some node asked for removal, so the common case costs no
            // extra pass; after it [A, null, C] becomes [A, C] and the next call prints A then C.
            if (deletion) {
                vs.removeAllNullElements();
            }
            // False tells the caller this block itself stays, however many nodes were dropped.
            return false;
        }
    }

    /**
     * Empties the list but leaves the deletion flag as it is, so a marked block stays silent after
     * reset.
     */
    public final void reset() {
        myCodeValues_.removeAllElements();
    }

    /**
     * Takes effect at the next outputTo or simpleFunctionOutputTo call; the nodes remain in the
     * list but are not visited again while the flag is set.
     */
    public final void markForDeletion() {
        isToDelete_ = true;
    }

    /**
     * Returns the backing vector itself, not a copy; anything a caller adds, removes or reorders
     * there changes what the output methods print.
     */
    public final SimpleVector<SimpleCodeGroup> getMyCodeValues() {
        return myCodeValues_;
    }

    /**
     * Appends at the end, so output order follows call order.
     */
    public final void addMyCode(SimpleCodeGroup value) {
        myCodeValues_.addElement(value);
    }

    /**
     * Adds all of source through the vector's own addElements; the source reference itself is not
     * stored by this class.
     */
    public final void addMyCodeFrom(SimpleVector<SimpleCodeGroup> source) {
        myCodeValues_.addElements(source);
    }

    /**
     * Array counterpart of addMyCodeFrom, using the addElements overload that takes an array.
     */
    public final void addMyCodeArray(SimpleCodeGroup[] source) {
        myCodeValues_.addElements(source);
    }

    /**
     * The add...ForMyCode methods share one pattern: construct the node from the given arguments,
     * append it, and return the same instance so the caller keeps a handle to it after it is in
     * the list. messageIndex is passed to the constructor unchanged.
     */
    public final RequestBroadcastRenoir addRequestBroadcastForMyCode(int messageIndex) {
        final RequestBroadcastRenoir created = new RequestBroadcastRenoir(messageIndex);
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * Nodes with no arguments still get a fresh instance per call, so adding the same kind twice
     * yields two distinct list entries.
     */
    public final SetNoRotateRenoir addSetNoRotateForMyCode() {
        final SetNoRotateRenoir created = new SetNoRotateRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * value is handed to PrintRenoir unchanged; this class never evaluates expression groups
     * itself.
     */
    public final PrintRenoir addPrintForMyCode(HExpressionGroup value) {
        final PrintRenoir created = new PrintRenoir(value);
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetClockAngleRenoir addSetClockAngleForMyCode(HExpressionGroup value) {
        final SetClockAngleRenoir created = new SetClockAngleRenoir(value);
        myCodeValues_.addElement(created);
        return created;
    }

    public final PointToRandomRenoir addPointToRandomForMyCode() {
        final PointToRandomRenoir created = new PointToRandomRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * arrayStart is forwarded as given, alongside arrayRef and index; how the three combine is
     * decided by ListDeleteElementVariableRenoir, not here.
     */
    public final ListDeleteElementVariableRenoir addListDeleteElementVariableForMyCode(HExpressionGroup arrayRef,
            HExpressionGroup index, int arrayStart) {
        final ListDeleteElementVariableRenoir created = new ListDeleteElementVariableRenoir(arrayRef, index,
                arrayStart);
        myCodeValues_.addElement(created);
        return created;
    }

    public final TurnRightRenoir addTurnRightForMyCode(HExpressionGroup angle) {
        final TurnRightRenoir created = new TurnRightRenoir(angle);
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * Variable-update nodes take the target variable and the expression separately; the Local,
     * Stage and OtherSprite variants differ in the node class built, and the OtherSprite ones also
     * receive spriteIndex.
     */
    public final IncreaseSingleLocalVariableRenoir addIncreaseSingleLocalVariableForMyCode(
            SingleVariableRenoir variable, HExpressionGroup value) {
        final IncreaseSingleLocalVariableRenoir created = new IncreaseSingleLocalVariableRenoir(variable, value);
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * spriteIndex is a plain int stored by the node; no range check happens in this class.
     */
    public final GoToOtherSpriteRenoir addGoToOtherSpriteForMyCode(int spriteIndex) {
        final GoToOtherSpriteRenoir created = new GoToOtherSpriteRenoir(spriteIndex);
        myCodeValues_.addElement(created);
        return created;
    }

    public final DecreaseSingleStageVariableRenoir addDecreaseSingleStageVariableForMyCode(
            SingleVariableRenoir variable, HExpressionGroup value) {
        final DecreaseSingleStageVariableRenoir created = new DecreaseSingleStageVariableRenoir(variable, value);
        myCodeValues_.addElement(created);
        return created;
    }

    public final ChangePenSizeRenoir addChangePenSizeForMyCode(HExpressionGroup sizeAdjust) {
        final ChangePenSizeRenoir created = new ChangePenSizeRenoir(sizeAdjust);
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * Like every other factory, the node is appended after whatever the block already holds, so it
     * prints after all earlier nodes.
     */
    public final ClearGraphicsRenoir addClearGraphicsForMyCode() {
        final ClearGraphicsRenoir created = new ClearGraphicsRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetLocalSingleVariableRenoir addSetLocalSingleVariableForMyCode(SingleVariableRenoir variable,
            HExpressionGroup value) {
        final SetLocalSingleVariableRenoir created = new SetLocalSingleVariableRenoir(variable, value);
        myCodeValues_.addElement(created);
        return created;
    }
    
    public final SetNormalRotateRenoir addSetNormalRotateForMyCode() {
        final SetNormalRotateRenoir created = new SetNormalRotateRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    public final IncreaseSizeRenoir addIncreaseSizeForMyCode(HExpressionGroup value) {
        final IncreaseSizeRenoir created = new IncreaseSizeRenoir(value);
        myCodeValues_.addElement(created);
        return created;
    }

    public final GoSceneRenoir addGoSceneForMyCode(int sceneIndex) {
        final GoSceneRenoir created = new GoSceneRenoir(sceneIndex);
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetPenTransparencyRenoir addSetPenTransparencyForMyCode(HExpressionGroup newAlpha) {
        final SetPenTransparencyRenoir created = new SetPenTransparencyRenoir(newAlpha);
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * Deleting a clone is added like any other node; it does not set this block's deletion flag.
     */
    public final DeleteThisCloneSimpleRenoir addDeleteThisCloneSimpleForMyCode() {
        final DeleteThisCloneSimpleRenoir created = new DeleteThisCloneSimpleRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetYRenoir addSetYForMyCode(HExpressionGroup value) {
        final SetYRenoir created = new SetYRenoir(value);
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetXRenoir addSetXForMyCode(HExpressionGroup value) {
        final SetXRenoir created = new SetXRenoir(value);
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * startCostumeIndex travels with the index expression so the node can combine them; this
     * method adjusts neither.
     */
    public final SetCostumeByIndexRenoir addSetCostumeByIndexForMyCode(HExpressionGroup index,
            int startCostumeIndex) {
        final SetCostumeByIndexRenoir created = new SetCostumeByIndexRenoir(index, startCostumeIndex);
        myCodeValues_.addElement(created);
        return created;
    }

    public final ForwardRenoir addForwardForMyCode(HExpressionGroup distance) {
        final ForwardRenoir created = new ForwardRenoir(distance);
        myCodeValues_.addElement(created);
        return created;
    }

    public final IncreaseSingleStageVariableRenoir addIncreaseSingleStageVariableForMyCode(
            SingleVariableRenoir variable, HExpressionGroup value) {
        final IncreaseSingleStageVariableRenoir created = new IncreaseSingleStageVariableRenoir(variable, value);
        myCodeValues_.addElement(created);
        return created;
    }

    public final CloneOtherSimpleRenoir addCloneOtherSimpleForMyCode(int spriteIndex) {
        final CloneOtherSimpleRenoir created = new CloneOtherSimpleRenoir(spriteIndex);
        myCodeValues_.addElement(created);
        return created;
    }

    public final ListPopLastElementVariableRenoir addListPopLastElementVariableForMyCode(HExpressionGroup arrayRef) {
        final ListPopLastElementVariableRenoir created = new ListPopLastElementVariableRenoir(arrayRef);
        myCodeValues_.addElement(created);
        return created;
    }

    public final DecreaseSizeRenoir addDecreaseSizeForMyCode(HExpressionGroup value) {
        final DecreaseSizeRenoir created = new DecreaseSizeRenoir(value);
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * Same as the stage and local setters but also passes spriteIndex, between variable and value,
     * matching the constructor's parameter order.
     */
    public final SetOtherSpriteSingleVariableRenoir addSetOtherSpriteSingleVariableForMyCode(
            SingleVariableRenoir variable, int spriteIndex, HExpressionGroup value) {
        final SetOtherSpriteSingleVariableRenoir created = new SetOtherSpriteSingleVariableRenoir(
                variable, spriteIndex, value);
        myCodeValues_.addElement(created);
        return created;
    }

    public final NextBackdropRenoir addNextBackdropForMyCode() {
        final NextBackdropRenoir created = new NextBackdropRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetPenHueRenoir addSetPenHueForMyCode(HExpressionGroup newValue) {
        final SetPenHueRenoir created = new SetPenHueRenoir(newValue);
        myCodeValues_.addElement(created);
        return created;
    }

    public final DecreaseSingleOtherSpriteVariableRenoir addDecreaseSingleOtherSpriteVariableForMyCode(
            SingleVariableRenoir variable, int spriteIndex, HExpressionGroup value) {
        final DecreaseSingleOtherSpriteVariableRenoir created = new DecreaseSingleOtherSpriteVariableRenoir(
                variable, spriteIndex, value);
        myCodeValues_.addElement(created);
        return created;
    }

    public final DecreaseSingleLocalVariableRenoir addDecreaseSingleLocalVariableForMyCode(
            SingleVariableRenoir variable, HExpressionGroup value) {
        final DecreaseSingleLocalVariableRenoir created = new DecreaseSingleLocalVariableRenoir(variable, value);
        myCodeValues_.addElement(created);
        return created;
    }

    public final MoveTowardBackRenoir addMoveTowardBackForMyCode(HExpressionGroup levels) {
        final MoveTowardBackRenoir created = new MoveTowardBackRenoir(levels);
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetStageSingleVariableRenoir addSetStageSingleVariableForMyCode(SingleVariableRenoir variable,
            HExpressionGroup value) {
        final SetStageSingleVariableRenoir created = new SetStageSingleVariableRenoir(variable, value);
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * Two expressions, xValue then yValue; the argument order must match GotoXYRenoir's
     * constructor.
     */
    public final GotoXYRenoir addGotoXYForMyCode(HExpressionGroup xValue, HExpressionGroup yValue) {
        final GotoXYRenoir created = new GotoXYRenoir(xValue, yValue);
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetPenColourRenoir addSetPenColourForMyCode(HExpressionGroup newColour) {
        final SetPenColourRenoir created = new SetPenColourRenoir(newColour);
        myCodeValues_.addElement(created);
        return created;
    }

    public final CheckEdgeBounceRenoir addCheckEdgeBounceForMyCode() {
        final CheckEdgeBounceRenoir created = new CheckEdgeBounceRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    public final ChangePenSaturationRenoir addChangePenSaturationForMyCode(HExpressionGroup newValue) {
        final ChangePenSaturationRenoir created = new ChangePenSaturationRenoir(newValue);
        myCodeValues_.addElement(created);
        return created;
    }

    public final ListPushElementVariableRenoir addListPushElementVariableForMyCode(HExpressionGroup arrayRef,
            HExpressionGroup value) {
        final ListPushElementVariableRenoir created = new ListPushElementVariableRenoir(arrayRef, value);
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetLeftRightRotateRenoir addSetLeftRightRotateForMyCode() {
        final SetLeftRightRotateRenoir created = new SetLeftRightRotateRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * Forwards startCostumeIndex unchanged together with the index expression, like the costume
     * variant above.
     */
    public final SetBackgroundByIndexRenoir addSetBackgroundByIndexForMyCode(HExpressionGroup index,
            int startCostumeIndex) {
        final SetBackgroundByIndexRenoir created = new SetBackgroundByIndexRenoir(index, startCostumeIndex);
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetSizeRenoir addSetSizeForMyCode(HExpressionGroup value) {
        final SetSizeRenoir created = new SetSizeRenoir(value);
        myCodeValues_.addElement(created);
        return created;
    }

    public final IncreaseSpriteYRenoir addIncreaseSpriteYForMyCode(HExpressionGroup amount) {
        final IncreaseSpriteYRenoir created = new IncreaseSpriteYRenoir(amount);
        myCodeValues_.addElement(created);
        return created;
    }

    public final IncreaseSpriteXRenoir addIncreaseSpriteXForMyCode(HExpressionGroup amount) {
        final IncreaseSpriteXRenoir created = new IncreaseSpriteXRenoir(amount);
        myCodeValues_.addElement(created);
        return created;
    }

    public final DecreaseSpriteYRenoir addDecreaseSpriteYForMyCode(HExpressionGroup amount) {
        final DecreaseSpriteYRenoir created = new DecreaseSpriteYRenoir(amount);
        myCodeValues_.addElement(created);
        return created;
    }

    public final PointToMouseRenoir addPointToMouseForMyCode() {
        final PointToMouseRenoir created = new PointToMouseRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    public final DecreaseSpriteXRenoir addDecreaseSpriteXForMyCode(HExpressionGroup amount) {
        final DecreaseSpriteXRenoir created = new DecreaseSpriteXRenoir(amount);
        myCodeValues_.addElement(created);
        return created;
    }

    public final PointToXYRenoir addPointToXYForMyCode(HExpressionGroup xValue, HExpressionGroup yValue) {
        final PointToXYRenoir created = new PointToXYRenoir(xValue, yValue);
        myCodeValues_.addElement(created);
        return created;
    }

    public final ShowSpriteRenoir addShowSpriteForMyCode() {
        final ShowSpriteRenoir created = new ShowSpriteRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    public final ClearEffectsRenoir addClearEffectsForMyCode() {
        final ClearEffectsRenoir created = new ClearEffectsRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    public final PointToOtherSpriteRenoir addPointToOtherSpriteForMyCode(int spriteIndex) {
        final PointToOtherSpriteRenoir created = new PointToOtherSpriteRenoir(spriteIndex);
        myCodeValues_.addElement(created);
        return created;
    }

    public final ResetTimerRenoir addResetTimerForMyCode() {
        final ResetTimerRenoir created = new ResetTimerRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetPenSaturationRenoir addSetPenSaturationForMyCode(HExpressionGroup newValue) {
        final SetPenSaturationRenoir created = new SetPenSaturationRenoir(newValue);
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetBackgroundByNameRenoir addSetBackgroundByNameForMyCode(HExpressionGroup index) {
        final SetBackgroundByNameRenoir created = new SetBackgroundByNameRenoir(index);
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetPenUpRenoir addSetPenUpForMyCode() {
        final SetPenUpRenoir created = new SetPenUpRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * Loop and conditional nodes take whole sub-blocks of this same class; the sub-block is not
     * added to this list, only the wrapping node is, so this list holds a single entry for the
     * whole loop.
     */
    public final WhileSimpleRenoir addWhileSimpleForMyCode(HExpressionGroup conditional,
            SimpleCodeMultiRenoir subBlock) {
        final WhileSimpleRenoir created = new WhileSimpleRenoir(conditional, subBlock);
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetPenBrightnessRenoir addSetPenBrightnessForMyCode(HExpressionGroup newValue) {
        final SetPenBrightnessRenoir created = new SetPenBrightnessRenoir(newValue);
        myCodeValues_.addElement(created);
        return created;
    }

    public final ChangePenBrightnessRenoir addChangePenBrightnessForMyCode(HExpressionGroup newValue) {
        final ChangePenBrightnessRenoir created = new ChangePenBrightnessRenoir(newValue);
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetPenHueS2Renoir addSetPenHueS2ForMyCode(HExpressionGroup newValue) {
        final SetPenHueS2Renoir created = new SetPenHueS2Renoir(newValue);
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetPenShadeRenoir addSetPenShadeForMyCode(HExpressionGroup newValue) {
        final SetPenShadeRenoir created = new SetPenShadeRenoir(newValue);
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetPenSizeRenoir addSetPenSizeForMyCode(HExpressionGroup newSize) {
        final SetPenSizeRenoir created = new SetPenSizeRenoir(newSize);
        myCodeValues_.addElement(created);
        return created;
    }

    public final HideSpriteRenoir addHideSpriteForMyCode() {
        final HideSpriteRenoir created = new HideSpriteRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * index is an int fixed when the code is built, unlike the expression-driven setters;
     * SetSceneIndexRenoir receives it unchanged.
     */
    public final SetSceneIndexRenoir addSetSceneIndexForMyCode(int index) {
        final SetSceneIndexRenoir created = new SetSceneIndexRenoir(index);
        myCodeValues_.addElement(created);
        return created;
    }

    public final ToFrontRenoir addToFrontForMyCode() {
        final ToFrontRenoir created = new ToFrontRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    public final StampCostumeRenoir addStampCostumeForMyCode() {
        final StampCostumeRenoir created = new StampCostumeRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    public final ChangePenHueRenoir addChangePenHueForMyCode(HExpressionGroup newValue) {
        final ChangePenHueRenoir created = new ChangePenHueRenoir(newValue);
        myCodeValues_.addElement(created);
        return created;
    }

    public final PlaySoundIndexRenoir addPlaySoundIndexForMyCode(int index) {
        final PlaySoundIndexRenoir created = new PlaySoundIndexRenoir(index);
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * Both branches are passed as block references; giving the same instance to both branches, or
     * to two nodes, shares one list and one deletion flag between them.
     */
    public final IfElseSimpleRenoir addIfElseSimpleForMyCode(HExpressionGroup conditional,
            SimpleCodeMultiRenoir trueStatements, SimpleCodeMultiRenoir falseStatements) {
        final IfElseSimpleRenoir created = new IfElseSimpleRenoir(conditional, trueStatements, falseStatements);
        myCodeValues_.addElement(created);
        return created;
    }

    public final IncreaseSingleOtherSpriteVariableRenoir addIncreaseSingleOtherSpriteVariableForMyCode(
            SingleVariableRenoir variable, int spriteIndex, HExpressionGroup value) {
        final IncreaseSingleOtherSpriteVariableRenoir created = new IncreaseSingleOtherSpriteVariableRenoir(
                variable, spriteIndex, value);
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetListElementVariableRenoir addSetListElementVariableForMyCode(HExpressionGroup arrayRef,
            HExpressionGroup index, HExpressionGroup value, int arrayStart) {
        final SetListElementVariableRenoir created = new SetListElementVariableRenoir(arrayRef, index,
                value, arrayStart);
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetCostumeByNameRenoir addSetCostumeByNameForMyCode(HExpressionGroup index) {
        final SetCostumeByNameRenoir created = new SetCostumeByNameRenoir(index);
        myCodeValues_.addElement(created);
        return created;
    }

    public final GoToRandomRenoir addGoToRandomForMyCode() {
        final GoToRandomRenoir created = new GoToRandomRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    public final ListInsertElementVariableRenoir addListInsertElementVariableForMyCode(HExpressionGroup arrayRef,
            HExpressionGroup index, HExpressionGroup value, int arrayStart) {
        final ListInsertElementVariableRenoir created = new ListInsertElementVariableRenoir(arrayRef,
                index, value, arrayStart);
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetGhostRenoir addSetGhostForMyCode(HExpressionGroup value) {
        final SetGhostRenoir created = new SetGhostRenoir(value);
        myCodeValues_.addElement(created);
        return created;
    }

    public final TurnLeftRenoir addTurnLeftForMyCode(HExpressionGroup angle) {
        final TurnLeftRenoir created = new TurnLeftRenoir(angle);
        myCodeValues_.addElement(created);
        return created;
    }

    public final ChangePenShadeRenoir addChangePenShadeForMyCode(HExpressionGroup newValue) {
        final ChangePenShadeRenoir created = new ChangePenShadeRenoir(newValue);
        myCodeValues_.addElement(created);
        return created;
    }

    public final MoveTowardFrontRenoir addMoveTowardFrontForMyCode(HExpressionGroup levels) {
        final MoveTowardFrontRenoir created = new MoveTowardFrontRenoir(levels);
        myCodeValues_.addElement(created);
        return created;
    }

    public final ChangePenTransparencyRenoir addChangePenTransparencyForMyCode(HExpressionGroup alphaAdjust) {
        final ChangePenTransparencyRenoir created = new ChangePenTransparencyRenoir(alphaAdjust);
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * count is an expression group, not an int, so the number of repetitions is left to
     * RepeatCountSimpleRenoir.
     */
    public final RepeatCountSimpleRenoir addRepeatCountSimpleForMyCode(HExpressionGroup count,
            SimpleCodeMultiRenoir subBlock) {
        final RepeatCountSimpleRenoir created = new RepeatCountSimpleRenoir(count, subBlock);
        myCodeValues_.addElement(created);
        return created;
    }

    public final ToBackRenoir addToBackForMyCode() {
        final ToBackRenoir created = new ToBackRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * sceneIndex is forwarded as an int; the scene-start and scene-initiate broadcasts are
     * separate node classes built the same way.
     */
    public final RequestBroadcastSceneStartRenoir addRequestBroadcastSceneStartForMyCode(int sceneIndex) {
        final RequestBroadcastSceneStartRenoir created = new RequestBroadcastSceneStartRenoir(sceneIndex);
        myCodeValues_.addElement(created);
        return created;
    }

    public final NextCostumeRenoir addNextCostumeForMyCode() {
        final NextCostumeRenoir created = new NextCostumeRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * Unlike most factories this takes three collaborators, a sprite index, a constructor block
     * and argument values, all passed through in that order.
     */
    public final ConstructOtherRenoir addConstructOtherForMyCode(int spriteIndex,
            ConstructorBlockRenoir constructor, ArgumentValuesRenoir arguments) {
        final ConstructOtherRenoir created = new ConstructOtherRenoir(spriteIndex, constructor,
                arguments);
        myCodeValues_.addElement(created);
        return created;
    }

    public final GoToMouseRenoir addGoToMouseForMyCode() {
        final GoToMouseRenoir created = new GoToMouseRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * Single-branch form of addIfElseSimpleForMyCode; only the true block is given.
     */
    public final IfSimpleRenoir addIfSimpleForMyCode(HExpressionGroup conditional,
            SimpleCodeMultiRenoir trueStatements) {
        final IfSimpleRenoir created = new IfSimpleRenoir(conditional, trueStatements);
        myCodeValues_.addElement(created);
        return created;
    }

    public final RequestBroadcastSceneInitiateRenoir addRequestBroadcastSceneInitiateForMyCode(int sceneIndex) {
        final RequestBroadcastSceneInitiateRenoir created = new RequestBroadcastSceneInitiateRenoir(
                sceneIndex);
        myCodeValues_.addElement(created);
        return created;
    }

    public final StopOtherScriptsRenoir addStopOtherScriptsForMyCode() {
        final StopOtherScriptsRenoir created = new StopOtherScriptsRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * index is forwarded unchanged as an int to SetSceneObjectUIDRenoir.
     */
    public final SetSceneObjectUIDRenoir addSetSceneObjectUIDForMyCode(int index) {
        final SetSceneObjectUIDRenoir created = new SetSceneObjectUIDRenoir(index);
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * Cloning this sprite and cloning another are separate node classes; only the other-sprite
     * form takes a spriteIndex.
     */
    public final CloneMeSimpleRenoir addCloneMeSimpleForMyCode() {
        final CloneMeSimpleRenoir created = new CloneMeSimpleRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    public final ChangeGhostRenoir addChangeGhostForMyCode(HExpressionGroup value) {
        final ChangeGhostRenoir created = new ChangeGhostRenoir(value);
        myCodeValues_.addElement(created);
        return created;
    }

    public final SetPenDownRenoir addSetPenDownForMyCode() {
        final SetPenDownRenoir created = new SetPenDownRenoir();
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * Last of the factories; a new node kind follows the same construct, append, return pattern so
     * output order stays the order of add calls.
     */
    public final ChangePenHueS2Renoir addChangePenHueS2ForMyCode(HExpressionGroup newValue) {
        final ChangePenHueS2Renoir created = new ChangePenHueS2Renoir(newValue);
        myCodeValues_.addElement(created);
        return created;
    }

    /**
     * Same deletion rule and node loop as outputTo, wrapped in an anonymous function: when not
     * marked, prints the function header and opening brace, raises the indent, starts a new line,
     * prints the nodes, lowers the indent, then prints the closing brace and a newline. When
     * marked, nothing is printed, not even the braces, and true is returned.
     */
    public final boolean simpleFunctionOutputTo(PrettyPrinter target) {
        if (isToDelete_) {
            return true;
        } else {
            // Order matters: header and opening brace, then increaseIndent, then newLine, so the
            // raised indent is already in force when the first body line starts.
            target.print("function() ");
            target.print("{");
            target.increaseIndent();
            target.newLine();

            final SimpleVector<SimpleCodeGroup> vs = getMyCodeValues();
            final int numberOfValues = vs.size();
            boolean deletion = false;
            // Same null-then-compact scheme as outputTo: for [A, B] where A answers true, A is
            // nulled during the loop and the list becomes [B] afterward.
            for (int index = 0; index < numberOfValues; index++) {
                final SimpleCodeGroup group = vs.get(index);
                if (group.outputTo(target)) {
                    deletion = true;
                    vs.clearElement(index);
                }
            }
            if (deletion) {
                vs.removeAllNullElements();
            }

            // Indent is lowered before the closing brace, mirroring the opening where the brace
            // came before the raise; an empty list still yields the header and both braces.
            target.decreaseIndent();
            target.print("}");
            target.newLine();

            // False means the function block itself remains, even when every node inside removed
            // itself.
            return false;
        }
    }
}
