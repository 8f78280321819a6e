/*
 * Declares a receiver of command calls. Each add method takes one command's arguments. Most
 * arguments are BPItemI items. Sprites, sounds, scenes and messages come as index types, and some
 * calls also carry a CompileObjectMark. Nothing here says how a call is stored or carried out;
 * each implementation decides that. NULL_TARGET is the one implementation given here, and every
 * one of its methods has an empty body.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.solar.language.CompileObjectMark;

public interface BPAppImmediateCommandSetTargetI
{
    /**
     * The message is named by a BPItemI item here, where addNetBroadcast takes a MessageIndex. The
     * caller must also pass the CompileObjectMark.
     */
    public void addBroadcastByName(final BPItemI messageNameValue, final CompileObjectMark parseMark);
    public void addSaySimple(final BPItemI textValueIndex);
    public void addThinkSimple(final BPItemI textValueIndex);
    public void addMoveForward(final BPItemI distanceValueIndex);
    public void addNetBroadcast(final MessageIndex messageIDIndex);
    /**
     * One method covers both directions: isForward chooses which way the layer count is applied,
     * so there is no separate backward method to implement.
     */
    public void addLayerStep(final BPItemI layerCountValue, final boolean isForward);
    public void addSetNetID(final BPItemI netIDValue);
    /**
     * Two forms of the same command. addPlaySound takes a SoundIndex known when the call is made,
     * while addPlaySoundString takes the name as a BPItemI item. Both take a mark.
     */
    public void addPlaySound(final SoundIndex sound, final CompileObjectMark parseMark);
    public void addPlaySoundString(final BPItemI nameValue, final CompileObjectMark parseMark);
    public void addGoScene(final SceneIndex sceneIndex);

    /**
     * Both addStartAdvertise and addStartHostDiscover come in two overloads, one with no arguments
     * and one with a port item, and implementations must provide both. Each is paired with an
     * argument-free stop method.
     */
    public void addStartAdvertise();
    public void addStartAdvertise(final BPItemI advertPortValue);
    public void addStopAdvertise();

    public void addStartHostDiscover();
    public void addStartHostDiscover(final BPItemI advertPortValue);
    public void addStopHostDiscover();

    /**
     * Both the port and the connection limit are BPItemI items, so neither has to be a constant.
     */
    public void addHostAsync(final BPItemI portValueArgument, final BPItemI maxConnectionsArgument);

    public void addConnectAsync(final BPItemI portValueArgument);

    /**
     * The host is chosen by an index item. addClearFoundHosts takes no arguments.
     */
    public void addJoinFoundHost(final BPItemI hostIndexValue);
    public void addClearFoundHosts();

    public void addSelfClone();

    /**
     * This method is deprecated but still abstract, so every implementation, NULL_TARGET included,
     * must keep an override as long as the interface declares it.
     */
    @Deprecated
    public void addSelfCloneAsSceneObject(final BPSceneSprite details, final GlobalSceneSpriteIndex globalObjectID);

    /**
     * Same as addSelfCloneAsSceneObject: deprecated but still required of every implementation.
     */
    @Deprecated
    public void addSetupSceneSpriteEvents(final BPSceneSprite details, final GlobalSceneSpriteIndex globalSceneObjectUID);

    /**
     * Both sprite-creating calls take a BaseSpriteIndexType and a mark. addConstructNewSprite also
     * takes an array of constructor argument items of any length.
     */
    public void addCloneSprite(final BaseSpriteIndexType spriteIndex, final CompileObjectMark parseMark);
    public void addConstructNewSprite(final BaseSpriteIndexType spriteIndex, final BPItemI[] constructorArgs, final CompileObjectMark parseMark);

    public void addStopOtherScripts();

    /**
     * Each motion setter takes its amount as its own BPItemI. The XY methods take separate x and y
     * items.
     */
    public void addSetHeading(final BPItemI headingValueIndex);
    public void addSetAngle(final BPItemI angleValueIndex);
    public void addSetSize(final BPItemI sizeValueIndex);
    public void addAddToSize(final BPItemI sizeValueIndex);
    public void addGoToXY(final BPItemI xValueIndex, final BPItemI yValueIndex);
    public void addPointToXY(final BPItemI xValueIndex, final BPItemI yValueIndex);

    /**
     * The pen has set and change methods for size, hue, saturation, brightness, shade and
     * transparency. Hue has a second set/change pair with an S2 suffix. addSetPenColour has no
     * change counterpart.
     */
    public void addSetPenSize(final BPItemI sizeValueIndex);
    public void addChangePenSize(final BPItemI adjustValueIndex);
    public void addChangePenHueS2(final BPItemI adjustValueIndex);
    public void addSetPenHueToS2(final BPItemI hueValueIndex);
    public void addSetPenHueTo(final BPItemI hueValueIndex);
    public void addSetPenSaturationTo(final BPItemI saturationValue);
    public void addChangePenHue(final BPItemI adjustValueIndex);
    public void addSetPenBrightness(final BPItemI shadeValueIndex);
    public void addChangePenBrightness(final BPItemI shadeValueIndex);
    public void addSetPenShade(final BPItemI shadeValueIndex);
    public void addChangePenShade(final BPItemI adjustValueIndex);
    public void addSetPenTransparency(final BPItemI shadeValueIndex);
    public void addChangePenTransparency(final BPItemI adjustValueIndex);
    public void addChangePenSaturation(final BPItemI adjustValueIndex);
    public void addSetPenColour(final BPItemI colourValueIndex);
    public void addGoToSprite(final BaseSpriteIndexType spriteIndex);
    public void addPointToSprite(final BaseSpriteIndexType spriteIndex);
    /**
     * The turn direction is a boolean flag, not a separate method per side, and the angle is a
     * BPItemI item.
     */
    public void addSpriteTurn(final boolean isTurnRight, final BPItemI angleValueArgumentIndex);

    /**
     * Takes only a mark and no value.
     */
    public void addDisplayUpdate(final CompileObjectMark parseMark);

    /**
     * None of the three dump methods takes an argument.
     */
    public void addDumpAllVars();
    public void addDumpStageVars();
    public void addDumpMyVars();

    /**
     * Every method from here through addResetTimer takes no arguments, so anything they act on
     * must already be known to the implementation.
     */
    public void addNextBackdrop();
    public void addNextCostume();
    public void addSetLeftRightRotate();
    public void addSetNormalRotate();
    public void addToFront();
    public void addToBack();
    public void addStampCostume();
    public void addClearGraphics();
    public void addSetPenDown();
    public void addSetPenUp();
    public void addSetNoRotate();
    public void addCheckEdgeBounce();
    public void addGoToRandom();
    public void addPointToRandom();
    public void addGoToMouse();
    public void addShowSprite();
    public void addHideSprite();
    public void addResetTimer();

    public void addPointToMouse();
    public void addClearEffects();

    /**
     * A costume or backdrop can be chosen three ways. The index form takes a BPItemI item plus an
     * int offset and a mark. The direct form takes a plain int index plus an offset and no mark.
     * The name form takes a name item and a mark.
     */
    public void addSetCostumeByIndex(final BPItemI startCostumeIndex, final int spriteOffset, final CompileObjectMark valueMark);
    public void addSetCostumeByDirectIndex(final int costumeIndex, final int spriteOffset);
    public void addSetBackdropByDirectIndex(final int backdropIndex, final int spriteOffset);
    public void addSetCostumeByName(final BPItemI costumeNameValue, final CompileObjectMark valueMark);
    public void addSetBackdropByName(final BPItemI backdropNameValue, final CompileObjectMark valueMark);
    /**
     * Has the same shape as addSetCostumeByIndex: an index item, an int offset and a mark.
     */
    public void addSetBackdropByIndex(final BPItemI startCostumeIndex, final int spriteOffset, final CompileObjectMark valueMark);

    /**
     * Colour, fisheye, whirl, pixelate, mosaic, brightness and ghost effects each have a set and a
     * change method, each taking one BPItemI. addClearEffects takes none.
     */
    public void addSetColourEffect(final BPItemI valueItem);
    public void addChangeColourEffect(final BPItemI valueItem);
    public void addChangeFisheyeEffect(final BPItemI valueItem);
    public void addSetFisheyeEffect(final BPItemI valueItem);
    public void addSetWhirlEffect(final BPItemI valueItem);
    public void addChangeWhirlEffect(final BPItemI valueItem);
    public void addSetPixelateEffect(final BPItemI valueItem);
    public void addChangePixelateEffect(final BPItemI valueItem);
    public void addSetMosaicEffect(final BPItemI valueItem);
    public void addChangeMosaicEffect(final BPItemI valueItem);
    public void addChangeBrightnessEffect(final BPItemI valueItem);
    public void addSetBrightnessEffect(final BPItemI valueItem);
    public void addChangeGhostEffect(final BPItemI valueItem);
    public void addSetGhostEffect(final BPItemI valueItem);


    /**
     * Position updates come as set, add and subtract methods for each axis, and each takes one
     * item. Subtraction has methods of its own.
     */
    public void addSetSpriteX(final BPItemI valueItem);
    public void addSetSpriteY(final BPItemI valueItem);
    public void addAddSpriteY(final BPItemI valueItem);
    public void addAddSpriteX(final BPItemI valueItem);

    public void addAddToSpriteHeading(final BPItemI valueItem);
    public void addSubtractSpriteHeading(final BPItemI valueItem);

    /**
     * Like the axis methods, the costume index has separate add and subtract methods.
     */
    public void addAddToCostumeIndex(final BPItemI valueItem);
    public void addSubtractCostumeIndex(final BPItemI value);

    public void addSubtractSpriteX(final BPItemI valueItem);
    public void addSubtractSpriteY(final BPItemI valueItem);

    /**
     * Unlike the other declarations, this parameter is not marked final. That has no effect on
     * implementations.
     */
    public void addSubtractSize(BPItemI sizeValue);

    /**
     * Every method body here is empty, so calls have no effect and the object holds no state.
     * Because this is an anonymous class, any abstract method added to the interface also needs an
     * empty override here, or this file stops compiling.
     */
    public static final BPAppImmediateCommandSetTargetI NULL_TARGET = new BPAppImmediateCommandSetTargetI()
        {
        // The overrides are not in declaration order, so search by name before adding one.
        public void addLayerStep(final BPItemI layerCountValue, final boolean isForward) {}
        public void addSetNetID(final BPItemI netIDValue) {}
        public void addToFront() {}
        public void addToBack() {}
        public void addDumpAllVars() {}
        public void addDumpStageVars() {}
        public void addDumpMyVars() {}
        public void addThinkSimple(final BPItemI textValueIndex) {}
        public void addSubtractSpriteY(final BPItemI valueItem) {}
        public void addSubtractSpriteX(final BPItemI valueItem) {}
        public void addSubtractSpriteHeading(final BPItemI valueItem) {}
        public void addSubtractSize(final BPItemI sizeValue) {}
        public void addSubtractCostumeIndex(final BPItemI valueItem) {}
        public void addStopOtherScripts() {}
        public void addStopHostDiscover() {}
        public void addStopAdvertise() {}
        public void addStartHostDiscover(final BPItemI advertPortValue){}
        public void addStartHostDiscover(){}
        public void addStartAdvertise(final BPItemI advertPortValue){}
        public void addStartAdvertise(){}
        public void addStampCostume() {}
        public void addSpriteTurn(final boolean isTurnRight, final BPItemI angleValueArgumentIndex){}
        public void addShowSprite() {}
        // The empty overrides of the two deprecated methods are still needed while the interface
        // declares them.
        public void addSetupSceneSpriteEvents(final BPSceneSprite details, final GlobalSceneSpriteIndex globalSceneObjectUID) {}
        public void addSetWhirlEffect(final BPItemI valueItem) {}
        public void addSetSpriteY(final BPItemI valueItem){}
        public void addSetSpriteX(final BPItemI valueItem){}
        public void addSetSize(final BPItemI sizeValueIndex) {}
        public void addSetPixelateEffect(final BPItemI valueItem) {}
        public void addSetPenUp() {}
        public void addSetPenTransparency(final BPItemI valueIndex) {}
        public void addSetPenSize(final BPItemI sizeValueIndex){}
        public void addSetPenShade(final BPItemI shadeValueIndex) {}
        public void addSetPenSaturationTo(BPItemI value) {}
        public void addSetPenHueToS2(final BPItemI hueValueIndex) {}
        public void addSetPenHueTo(final BPItemI hueValueIndex) {}
        public void addSetPenDown() {}
        public void addSetPenColour(final BPItemI colourValueIndex) {}
        public void addSetPenBrightness(final BPItemI shadeValueIndex) {}
        public void addSetNormalRotate() {}
        public void addSetNoRotate() {}
        public void addSetMosaicEffect(final BPItemI valueItem) {}
        public void addSetLeftRightRotate() {}
        public void addSetHeading(final BPItemI headingValueIndex){}
        public void addSetAngle(final BPItemI angleValueIndex){}
        public void addSetGhostEffect(final BPItemI valueItem) {}
        public void addSetFisheyeEffect(final BPItemI valueItem) {}
        public void addSetCostumeByName(final BPItemI costumeNameValue, final CompileObjectMark valueMark) {}
        public void addSetCostumeByIndex(final BPItemI startCostumeIndex, final int spriteOffset, final CompileObjectMark valueMark) {}
        public void addSetCostumeByDirectIndex(final int costumeIndex, final int spriteOffset) {}
        public void addSetColourEffect(final BPItemI valueItem) {}
        public void addSetBrightnessEffect(final BPItemI valueItem) {}
        public void addSetBackdropByName(final BPItemI backdropNameValue, final CompileObjectMark valueMark) {}
        public void addSetBackdropByIndex(final BPItemI startCostumeIndex, final int spriteOffset, final CompileObjectMark valueMark) {}
        public void addSetBackdropByDirectIndex(final int backdropIndex, final int spriteOffset) {}
        public void addSelfCloneAsSceneObject(final BPSceneSprite details, final GlobalSceneSpriteIndex globalObjectID) {}
        public void addSelfClone() {}
        public void addSaySimple(final BPItemI textValueIndex) {}
        public void addResetTimer() {}
        public void addPointToSprite(final BaseSpriteIndexType spriteIndex){}
        public void addPointToRandom() {}
        public void addPointToMouse() {}
        public void addNextCostume() {}
        public void addNextBackdrop() {}
        public void addNetBroadcast(final MessageIndex messageIDIndex){}
        public void addMoveForward(final BPItemI distanceValueIndex){}
        public void addJoinFoundHost(final BPItemI hostIndexValue){}
        public void addHostAsync(final BPItemI portValueArgument, final BPItemI maxConnectionsArgument){}
        public void addHideSprite() {}
        public void addGoToXY(final BPItemI xValueIndex, final BPItemI yValueIndex){}
        public void addGoToSprite(final BaseSpriteIndexType spriteIndex){}
        public void addGoToRandom() {}
        public void addGoToMouse() {}
        public void addGoScene(final SceneIndex sceneIndex){}
        public void addDisplayUpdate(final CompileObjectMark parseMark) {}
        public void addConnectAsync(final BPItemI portValueArgument){}
        public void addCloneSprite(final BaseSpriteIndexType spriteIndex, final CompileObjectMark parseMark){}
        public void addClearGraphics() {}
        public void addClearFoundHosts() {}
        public void addClearEffects() {}
        public void addCheckEdgeBounce() {}
        public void addChangeWhirlEffect(final BPItemI valueItem) {}
        public void addChangePixelateEffect(final BPItemI valueItem) {}
        public void addChangePenTransparency(final BPItemI adjustValueIndex) {}
        public void addChangePenSize(final BPItemI adjustValueIndex) {}
        public void addChangePenShade(final BPItemI adjustValueIndex) {}
        public void addChangePenSaturation(final BPItemI adjustValueIndex) {}
        public void addChangePenHueS2(final BPItemI adjustValueIndex) {}
        public void addChangePenHue(final BPItemI adjustValueIndex) {}
        public void addChangePenBrightness(final BPItemI shadeValueIndex) {}
        public void addChangeMosaicEffect(final BPItemI valueItem) {}
        public void addChangeGhostEffect(final BPItemI valueItem) {}
        public void addChangeFisheyeEffect(final BPItemI valueItem) {}
        public void addChangeColourEffect(final BPItemI valueItem) {}
        public void addChangeBrightnessEffect(final BPItemI valueItem) {}
        public void addAddToSpriteHeading(final BPItemI valueItem) {}
        public void addAddToSize(final BPItemI sizeValueIndex) {}
        public void addAddToCostumeIndex(final BPItemI valueItem) {}
        public void addAddSpriteY(final BPItemI valueItem) {}
        public void addAddSpriteX(final BPItemI valueItem) {}

        // The constructorArgs array is never read, so a null or empty array is accepted here.
        public void addConstructNewSprite(final BaseSpriteIndexType spriteIndex, final BPItemI[] constructorArgs, final CompileObjectMark parseMark) {}

        public void addPlaySound(final SoundIndex sound, final CompileObjectMark parseMark) {}
        public void addPlaySoundString(final BPItemI nameValue, final CompileObjectMark parseMark) {}
        public void addBroadcastByName(final BPItemI messageNameValue, final CompileObjectMark parseMark) {}
        public void addPointToXY(final BPItemI xValueIndex, final BPItemI yValueIndex) {}
        };
    }
