/*
 * Declares commands that take items for say, ask, think, glide, play-and-wait, delete clone,
 * promises, broadcast-and-wait and scene change. It also provides static helpers that turn three
 * glide variants into addGlideToXY. An implementation can pass addGlideToSprite, addGlideToRandom
 * or addGlideToMouse on to the matching doDefault helper. That helper builds x and y items from
 * StandardBPExpressions and calls addGlideToXY on the same target, passing the time value through
 * unchanged. NULL_TARGET ignores every call.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.solar.language.CompileObjectMark;

public interface BPAppYieldingCommandSetTargetI
    {
    /**
     * The text and the duration are separate items. addThinkNormal has the same shape.
     */
    public void addSayNormal(final BPItemI textValueIndex, final BPItemI durationValueIndex);
    public void addAskNormal(final BPItemI textValueIndex);

    public void addGlideToXY(final BPItemI xValueIndex, final BPItemI yValueIndex, final BPItemI timeValueIndex);

    public void addPlaySoundAndWait(final SoundIndex sound, final CompileObjectMark parseMark);
    public void addPlaySoundStringAndWait(final BPItemI nameValue, final CompileObjectMark parseMark);

    public void addThinkNormal(final BPItemI textValueIndex, final BPItemI durationValueIndex);
    public void addDeleteClone();


    public void addGlideToRandom(final BPItemI timeValue);
    public void addGlideToMouse(final BPItemI timeValue);
    public void addGlideToSprite(final BaseSpriteIndexType spriteIndex, final BPItemI timeValue);

    /**
     * Builds two items that read the given sprite's x and y and passes them to addGlideToXY. It
     * needs a parseMark, which addGlideToSprite does not receive, so an implementation that
     * delegates here must supply the mark itself.
     */
    public static void doDefaultGlideToSprite(
            final BPAppYieldingCommandSetTargetI target,
            final BaseSpriteIndexType spriteIndex,
            final BPItemI timeValue,
            final CompileObjectMark parseMark)
        {
        target.addGlideToXY(
                StandardBPExpressions.createGetObjectSpriteX(spriteIndex, parseMark),
                StandardBPExpressions.createGetObjectSpriteY(spriteIndex, parseMark),
                timeValue);
        }

    /**
     * Hands the window edges to createRandomInt, giving x between WINDOW_LEFT and WINDOW_RIGHT and
     * y between WINDOW_BOTTOM and WINDOW_TOP. New random items are built on each call.
     */
    public static void doDefaultGlideToRandom(
            final BPAppYieldingCommandSetTargetI target,
            final BPItemI timeValue)
        {
        target.addGlideToXY(
            StandardBPExpressions.createRandomInt(StandardBPExpressions.WINDOW_LEFT, StandardBPExpressions.WINDOW_RIGHT),
            StandardBPExpressions.createRandomInt(StandardBPExpressions.WINDOW_BOTTOM, StandardBPExpressions.WINDOW_TOP),
            timeValue);
        }
    /**
     * Passes the shared static MOUSE_X and MOUSE_Y items as the target point, so no new item is
     * built per call.
     */
    public static void doDefaultGlideToMouse(
            final BPAppYieldingCommandSetTargetI target,
            final BPItemI timeValue)
        {
        target.addGlideToXY(StandardBPExpressions.MOUSE_X, StandardBPExpressions.MOUSE_Y, timeValue);
        }

    /**
     * There are three promise forms: a fail block only, a then block only, or both. Each block is
     * a BCommandSet attached to the promised expression item.
     */
    public void addPromiseWithFailBlock(final BPItemI expressionValue, final BCommandSet failCommands);
    public void addPromiseWithThenBlock(final BPItemI expressionValue, final BCommandSet thenCommands);
    public void addPromiseWithThenAndFailBlock(final BPItemI expressionValue, final BCommandSet thenCommands, final BCommandSet failCommands);
    public void addBroadcastAndWaitWithName(final BPItemI messageNameValue, final CompileObjectMark parseMark);
    /**
     * Unlike addGoScene on the immediate target, this one also takes a mark.
     */
    public void addGoScene(final SceneIndex sceneIndex, final CompileObjectMark parseMark);

    /**
     * The bodies are empty, so calls have no effect. Every new abstract method needs an empty
     * override here, but the static helpers do not.
     */
    public static final BPAppYieldingCommandSetTargetI NULL_TARGET = new BPAppYieldingCommandSetTargetI()
        {
        public void addSayNormal(final BPItemI textValueIndex, final BPItemI durationValueIndex) {}
        public void addAskNormal(final BPItemI textValueIndex) {}
        public void addGlideToXY(final BPItemI xValueIndex, final BPItemI yValueIndex, final BPItemI timeValueIndex) {}
        public void addThinkNormal(final BPItemI textValueIndex, final BPItemI durationValueIndex) {}
        public void addDeleteClone() {}
        public void addGlideToRandom(final BPItemI timeValue) {}
        public void addGlideToMouse(final BPItemI timeValue) {}
        public void addGlideToSprite(final BaseSpriteIndexType spriteIndex, final BPItemI timeValue) {}

        public void addPromiseWithFailBlock(final BPItemI expressionValue, final BCommandSet failCommands) {}
        public void addPromiseWithThenBlock(final BPItemI expressionValue, final BCommandSet thenCommands) {}
        public void addPromiseWithThenAndFailBlock(final BPItemI expressionValue, final BCommandSet thenCommands, final BCommandSet failCommands) {}

        public void addPlaySoundAndWait(final SoundIndex sound, final CompileObjectMark parseMark) {}
        public void addPlaySoundStringAndWait(BPItemI nameValue, final CompileObjectMark parseMark) {}

        public void addGoScene(final SceneIndex sceneIndex, final CompileObjectMark parseMark) {}
        public void addBroadcastAndWaitWithName(final BPItemI messageNameValue, final CompileObjectMark parseMark) {}
        };
    }
