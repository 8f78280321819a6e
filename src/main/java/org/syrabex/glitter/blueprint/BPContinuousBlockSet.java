/*
 * Records compile-time block statements as deferred commands in a singly linked list and later
 * replays them, in the order they were added, onto whatever command target is passed to instruct.
 * Each add method wraps its arguments in a lambda. At replay the lambda asks the target for its
 * general app view or its C64 view and calls the matching method, while a few base statements go
 * straight to the target. Variable statements go through VariableTarget, which appends into this
 * same list, so they keep their place among all other statements. Because the class is every kind
 * of target and its view conversions return this, replaying one set into another copies its
 * statements.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPTrack;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.solar.language.CompileObjectMark;

/**
 * This is simply a queue of statements, replayed in order onto a target.
 */
public class BPContinuousBlockSet implements BPImmediateCommandSetTargetI, BPImmediateCommandSetSourceI, BPAppImmediateCommandSetTargetI, BPC64ImmediateCommandSetTargetI {
    /**
     * Starts with no statements; both ends of the list stay null until the first add.
     */
    public BPContinuousBlockSet() {
    }

    /**
     * Returns this set itself, so app-specific calls made through the returned view are queued
     * here like any other statement, and the mark is not used. This is what lets another set
     * replay into this one: its app view calls land back in this list.
     */
    @Override
    public BPAppImmediateCommandSetTargetI setAsGeneralAppTarget(CompileObjectMark parseMark) {
        return this;
    }


    /**
     * Works the same way as the app view: C64-only statements are queued in this set and the mark
     * is ignored. They reach a real C64 view only when this set is later replayed onto another
     * target.
     */
    @Override
    public BPC64ImmediateCommandSetTargetI setAsC64Target(CompileObjectMark parseMark) {
        return this;
    }

    /**
     * One deferred statement. Given the replay target, it issues the recorded call with the
     * arguments it captured when it was queued.
     */
    private interface BCommand {
        void instruct(final BPImmediateCommandSetTargetI target);
    }

    /**
     * Head of the list. It is null exactly when nothing has been added, which is the only thing
     * isEmpty checks.
     */
    private StatementLink statementsFirst_;
    /**
     * Tail of the list, kept so each add appends in constant time instead of walking from the
     * head.
     */
    private StatementLink statementsEnd_;

    /**
     * Only the head is tested. No shown code removes links, so once a statement is added the set
     * stays non-empty.
     */
    public boolean isEmpty() {
        if (statementsFirst_ == null) {
            return true;
        }
        return false;
    }

    /**
     * Appends a command at the tail. The first call makes a single link that is both head and
     * tail. Later calls build a link whose constructor hooks it onto the old tail's next, then
     * move the tail to it. Example: adding A, B and C gives head A, A.next B, B.next C and tail C.
     */
    private final void doAdd(final BCommand c) {
        if (statementsFirst_ == null) {
            statementsFirst_ = statementsEnd_ = new StatementLink(c);
        } else {
            statementsEnd_ = new StatementLink(c, statementsEnd_);
        }
    }

    /**
     * Node of the singly linked command list. It holds one command and the link to the following
     * node, which stays null for the tail.
     */
    private final static class StatementLink {
        /**
         * Appending constructor: it writes itself into previous.next_, so previous must not be
         * null. doAdd always passes the current tail here.
         */
        public StatementLink(final BCommand item, final StatementLink previous) {
            item_ = item;
            previous.next_ = this;
        }

        /**
         * Used only for the first node, which has no predecessor to link from.
         */
        public StatementLink(final BCommand item) {
            item_ = item;
        }

        public void doInstruct(final BPImmediateCommandSetTargetI target) {
            item_.instruct(target);
        }

        public StatementLink getNext() {
            return next_;
        }

        /**
         * Fixed at construction; the command held by a node never changes.
         */
        private final BCommand item_;
        /**
         * Set once, by the appending constructor of the next node. Null marks the end of the list
         * for instruct.
         */
        private StatementLink next_;
    }

    /**
     * Like most sprite statements below, this captures the value item. At replay it asks the
     * target for its general app view with the null mark and then issues the call on that view.
     */
    @Override
    public void addSetSpriteY(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetSpriteY(valueItem);
        });
    }

    @Override
    public void addSetSpriteX(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetSpriteX(valueItem);
        });
    }

    /**
     * Unlike the plain setters, this passes the caller's value mark both to the app view
     * conversion and to the call, so the conversion receives the statement's own source mark
     * rather than the null mark.
     */
    @Override
    public void addSetBackdropByIndex(BPItemI valueItem, int startCostumeIndex, CompileObjectMark valueMark) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(valueMark).addSetBackdropByIndex(valueItem, startCostumeIndex, valueMark);
        });
    }

    @Override
    public void addBroadcastByName(BPItemI messageNameValue, CompileObjectMark parseMark) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(parseMark).addBroadcastByName(messageNameValue, parseMark);
        });
    }

    /**
     * Reuses the shared STOP_OTHER_SCRIPTS constant instead of creating a fresh lambda. The
     * constant is a static field set when the class loads, so it is ready here even though it is
     * declared further down.
     */
    @Override
    public void addStopOtherScripts() {
        doAdd(STOP_OTHER_SCRIPTS);
    }

    @Override
    public void addSetBackdropByName(BPItemI valueItem, CompileObjectMark valueMark) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(valueMark).addSetBackdropByName(valueItem, valueMark);
        });
    }

    @Override
    public void addSetCostumeByName(BPItemI valueItem, CompileObjectMark valueMark) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(valueMark).addSetCostumeByName(valueItem, valueMark);
        });
    }

    @Override
    public void addSetCostumeByIndex(BPItemI valueItem, int startCostumeIndex, CompileObjectMark valueMark) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(valueMark).addSetCostumeByIndex(valueItem, startCostumeIndex, valueMark);
        });
    }

    /**
     * The two integer indexes are captured as values when the statement is queued, so the replay
     * uses exactly the numbers passed here.
     */
    @Override
    public void addSetCostumeByDirectIndex(int costumeIndex, int startCostumeIndex) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetCostumeByDirectIndex(costumeIndex, startCostumeIndex);
        });
    }

    @Override
    public void addSetBackdropByDirectIndex(int costumeIndex, int startCostumeIndex) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetBackdropByDirectIndex(costumeIndex, startCostumeIndex);
        });
    }


    @Override
    public void addClearEffects() {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addClearEffects();
        });
    }

    @Override
    public void addSetColourEffect(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetColourEffect(valueItem);
        });
    }

    /**
     * Relative motion and heading adjustments differ from the setters only in which app view
     * method they call. The value item is passed along just as it was captured.
     */
    @Override
    public void addAddSpriteY(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addAddSpriteY(valueItem);
        });
    }

    @Override
    public void addAddSpriteX(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addAddSpriteX(valueItem);
        });
    }

    @Override
    public void addAddToSpriteHeading(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addAddToSpriteHeading(valueItem);
        });
    }

    @Override
    public void addSubtractSpriteHeading(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSubtractSpriteHeading(valueItem);
        });
    }


    @Override
    public void addAddToCostumeIndex(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addAddToCostumeIndex(valueItem);
        });
    }

    @Override
    public void addSubtractCostumeIndex(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSubtractCostumeIndex(valueItem);
        });
    }

    @Override
    public void addSubtractSpriteX(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSubtractSpriteX(valueItem);
        });
    }

    @Override
    public void addSubtractSpriteY(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSubtractSpriteY(valueItem);
        });
    }


    /**
     * Effect statements come in set and change pairs, and each one maps directly onto the app view
     * method of the same name.
     */
    @Override
    public void addChangeColourEffect(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangeColourEffect(valueItem);
        });
    }


    @Override
    public void addChangeFisheyeEffect(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangeFisheyeEffect(valueItem);
        });
    }


    @Override
    public void addSetFisheyeEffect(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetFisheyeEffect(valueItem);
        });
    }


    @Override
    public void addSetWhirlEffect(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetWhirlEffect(valueItem);
        });
    }


    @Override
    public void addChangeWhirlEffect(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangeWhirlEffect(valueItem);
        });
    }


    @Override
    public void addSetPixelateEffect(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPixelateEffect(valueItem);
        });
    }


    @Override
    public void addChangePixelateEffect(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePixelateEffect(valueItem);
        });
    }


    @Override
    public void addSetMosaicEffect(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetMosaicEffect(valueItem);
        });
    }

    @Override
    public void addChangeMosaicEffect(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangeMosaicEffect(valueItem);
        });
    }


    @Override
    public void addChangeBrightnessEffect(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangeBrightnessEffect(valueItem);
        });
    }


    @Override
    public void addSetBrightnessEffect(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetBrightnessEffect(valueItem);
        });
    }


    @Override
    public void addChangeGhostEffect(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangeGhostEffect(valueItem);
        });
    }


    @Override
    public void addSetGhostEffect(BPItemI valueItem) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetGhostEffect(valueItem);
        });
    }


    /**
     * Say and think pass the text item through unchanged and use the null mark for the view
     * conversion.
     */
    @Override
    public void addSaySimple(BPItemI textValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSaySimple(textValue);
        });
    }

    @Override
    public void addThinkSimple(BPItemI textValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addThinkSimple(textValue);
        });
    }


    @Override
    public void addMoveForward(BPItemI distanceValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addMoveForward(distanceValue);
        });
    }


    @Override
    public void addSetHeading(BPItemI headingValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetHeading(headingValue);
        });
    }


    @Override
    public void addSetAngle(BPItemI angleValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetAngle(angleValue);
        });
    }

    /**
     * Picks which variable target of the replay target a VariableTarget writes to, such as local,
     * stage or a given sprite. It runs at replay time, not when the statement is queued.
     */
    private interface TargetAccess {
        public BPImmediateVariableCommandTargetI getVariableTarget(final BPImmediateCommandSetTargetI target);
    }

    /**
     * A variable statement waiting for the variable target that a TargetAccess selects.
     */
    private interface BVariableCommand {
        public void doCommand(final BPImmediateVariableCommandTargetI target);
    }

    /**
     * Returns a new view whose statements are queued into this set. Each call makes a fresh
     * wrapper, but all of them share the static LOCAL_ACCESS selector because it captures nothing.
     */
    @Override
    public BPImmediateVariableCommandTargetI getLocalVariableTarget() {
        return new VariableTarget(LOCAL_ACCESS, this);
    }

    /**
     * The stage index is captured in the selector, so every statement queued through the returned
     * view replays against the stage variable target for that index.
     */
    @Override
    public BPImmediateVariableCommandTargetI getStageVariableTarget(ObjectIndex stageIndex) {
        return new VariableTarget(base -> {
            return base.getStageVariableTarget(stageIndex);
        }, this);
    }

    /**
     * Same pattern for a sprite's variables, with the sprite index captured by the selector.
     */
    @Override
    public BPImmediateVariableCommandTargetI getSpriteVariableTarget(BaseSpriteIndexType spriteIndex) {
        return new VariableTarget(base -> {
            return base.getSpriteVariableTarget(spriteIndex);
        }, this);
    }

    /**
     * Scene versions of the stage and sprite selectors, each capturing the index it was given and
     * calling the matching scene method at replay.
     */
    @Override
    public BPImmediateVariableCommandTargetI getSceneStageVariableTarget(SceneIndex stageIndex) {
        return new VariableTarget(base -> {
            return base.getSceneStageVariableTarget(stageIndex);
        }, this);
    }

    @Override
    public BPImmediateVariableCommandTargetI getSceneSpriteVariableTarget(GlobalSceneSpriteIndex spriteIndex) {
        return new VariableTarget(base -> {
            return base.getSceneSpriteVariableTarget(spriteIndex);
        }, this);
    }

    /**
     * Shared selector for local variables. It holds no captured state, so one instance serves
     * every local view.
     */
    private final static TargetAccess LOCAL_ACCESS = base -> {
        return base.getLocalVariableTarget();
    };

    /**
     * Variable-command view that records into its parent's list instead of keeping its own, so
     * variable statements interleave with the parent's other statements in call order. Example:
     * addSetSpriteX, then a local addSetVariableValue, then addMoveForward replay in exactly that
     * order.
     */
    private final static class VariableTarget implements BPImmediateVariableCommandTargetI {
        private final TargetAccess access_;
        private final BPContinuousBlockSet parent_;

        public VariableTarget(final TargetAccess access, final BPContinuousBlockSet parent) {
            access_ = access;
            parent_ = parent;
        }

        /**
         * Wraps the variable command in a parent command. At replay the selector is applied to the
         * replay target, and the command then runs against the variable target it returns. The
         * selector runs once for each queued statement, every time the list is replayed.
         */
        private final void doAdd(final BVariableCommand command) {
            parent_.doAdd(target -> {
                command.doCommand(access_.getVariableTarget(target));
            });
        }

        /**
         * Like every variable method here, this captures all arguments, including the array start
         * and the bounds-check flag, and forwards them unchanged and in the same order.
         */
        @Override
        public void addInsertListElement(VariableIndex variableIndex, BPItemI indexValue, BPItemI assignedValue, int arrayStart, boolean boundsChecked, CompileObjectMark valueMark) {
            doAdd(target -> {
                target.addInsertListElement(variableIndex, indexValue, assignedValue, arrayStart, boundsChecked, valueMark);
            });
        }

        @Override
        public void addSetListElement(VariableIndex variableIndex_, BPItemI indexValue, BPItemI assignedValue, int arrayIndexStart, boolean boundsChecked, CompileObjectMark valueMark) {
            doAdd(target -> {
                target.addSetListElement(variableIndex_, indexValue, assignedValue, arrayIndexStart, boundsChecked, valueMark);
            });
        }

        @Override
        public void addAppendListElement(VariableIndex variableIndex, BPItemI assignedValue, CompileObjectMark opParseMark) {
            doAdd(target -> {
                target.addAppendListElement(variableIndex, assignedValue, opParseMark);
            });
        }

        /**
         * The variable name is captured together with its index, so the replayed call receives
         * both.
         */
        @Override
        public void addSetVariableValue(String variableName, BPItemI value, VariableIndex variableIndex, CompileObjectMark opParseMark) {
            doAdd(target -> {
                target.addSetVariableValue(variableName, value, variableIndex, opParseMark);
            });
        }

        @Override
        public void addSetVariableVisible(VariableIndex variableIndex, boolean isVisible) {
            doAdd(target -> {
                target.addSetVariableVisible(variableIndex, isVisible);
            });
        }

        @Override
        public void addClearList(VariableIndex variableIndex, CompileObjectMark opParseMark) {
            doAdd(target -> {
                target.addClearList(variableIndex, opParseMark);
            });
        }

        @Override
        public void addDeleteLastItemOfListElement(VariableIndex variableIndex, CompileObjectMark opParseMark) {
            doAdd(target -> {
                target.addDeleteLastItemOfListElement(variableIndex, opParseMark);
            });
        }

        @Override
        public void addDeleteListElement(VariableIndex variableIndex, BPItemI indexValue, int arrayStart, boolean boundsChecked, CompileObjectMark valueMark) {
            doAdd(target -> {
                target.addDeleteListElement(variableIndex, indexValue, arrayStart, boundsChecked, valueMark);
            });
        }

        @Override
        public void addAddToVariable(VariableIndex variableIndex, BPItemI valueItem, CompileObjectMark opParseMark) {
            doAdd(target -> {
                target.addAddToVariable(variableIndex, valueItem, opParseMark);
            });
        }

        @Override
        public void addSubtractToVariable(VariableIndex variableIndex, BPItemI valueItem, CompileObjectMark opParseMark) {
            doAdd(target -> {
                target.addSubtractToVariable(variableIndex, valueItem, opParseMark);
            });
        }
    }

    /**
     * Size statements follow the same app view pattern as the sprite motion statements above.
     */
    @Override
    public void addSetSize(BPItemI sizeValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetSize(sizeValue);
        });
    }


    @Override
    public void addAddToSize(BPItemI sizeValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addAddToSize(sizeValue);
        });
    }


    @Override
    public void addSubtractSize(BPItemI sizeValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSubtractSize(sizeValue);
        });
    }


    @Override
    public void addGoToXY(BPItemI xValue, BPItemI yValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addGoToXY(xValue, yValue);
        });
    }


    @Override
    public void addPointToXY(BPItemI xValue, BPItemI yValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addPointToXY(xValue, yValue);
        });
    }


    /**
     * Broadcast by message index belongs to the base target interface, so it is issued directly on
     * the target with no view conversion. The by-name broadcast above goes through the app view.
     */
    @Override
    public void addBroadcast(MessageIndex messageIDIndex) {
        doAdd(target -> {
            target.addBroadcast(messageIDIndex);
        });
    }

    /**
     * Network broadcast, unlike plain broadcast, is an app view statement.
     */
    @Override
    public void addNetBroadcast(MessageIndex messageIDIndex) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addNetBroadcast(messageIDIndex);
        });
    }

    /**
     * Advertise, host discovery and join statements carry no source mark, so each conversion uses
     * the null mark.
     */
    @Override
    public void addStartAdvertise() {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStartAdvertise();
        });
    }

    @Override
    public void addStopAdvertise() {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStopAdvertise();
        });
    }

    @Override
    public void addStartHostDiscover() {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStartHostDiscover();
        });
    }

    @Override
    public void addStopHostDiscover() {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStopHostDiscover();
        });
    }

    /**
     * Overload of the parameterless start advertise. It captures a port value item, and the lambda
     * calls the one-argument overload on the app view.
     */
    @Override
    public void addStartAdvertise(BPItemI advertPortValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStartAdvertise(advertPortValue);
        });
    }

    @Override
    public void addStartHostDiscover(BPItemI advertPortValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStartHostDiscover(advertPortValue);
        });
    }

    @Override
    public void addJoinFoundHost(BPItemI hostIndexValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addJoinFoundHost(hostIndexValue);
        });
    }

    @Override
    public void addSetNetID(BPItemI netIDValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetNetID(netIDValue);
        });
    }

    @Override
    public void addClearFoundHosts() {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addClearFoundHosts();
        });
    }

    @Override
    public void addSetPenSize(BPItemI sizeValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenSize(sizeValue);
        });
    }


    @Override
    public void addChangePenSize(BPItemI adjustValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenSize(adjustValue);
        });
    }


    @Override
    public void addSetPenHueTo(BPItemI hueValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenHueTo(hueValue);
        });
    }


    @Override
    public void addChangePenHue(BPItemI adjustValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenHue(adjustValue);
        });

    }


    @Override
    public void addSetPenShade(BPItemI shadeValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenShade(shadeValue);
        });
    }

    @Override
    public void addSetPenBrightness(BPItemI shadeValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenBrightness(shadeValue);
        });
    }

    @Override
    public void addChangePenBrightness(BPItemI shadeValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenBrightness(shadeValue);
        });
    }


    @Override
    public void addChangePenShade(BPItemI adjustValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenShade(adjustValue);
        });
    }

    @Override
    public void addSetPenTransparency(BPItemI value) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenTransparency(value);
        });
    }

    /**
     * Both arguments are captured and forwarded in the same order.
     */
    @Override
    public void addHostAsync(BPItemI portValueArgument, BPItemI maxConnectionsArgument) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addHostAsync(portValueArgument, maxConnectionsArgument);
        });
    }

    @Override
    public void addConnectAsync(BPItemI portValueArgument) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addConnectAsync(portValueArgument);
        });
    }

    @Override
    public void addChangePenTransparency(BPItemI adjustValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenTransparency(adjustValue);
        });
    }

    @Override
    public void addChangePenSaturation(BPItemI adjustValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenSaturation(adjustValue);
        });
    }

    @Override
    public void addSetPenColour(BPItemI colourValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenColour(colourValue);
        });
    }

    /**
     * Sprite-targeted motion captures the sprite index object and forwards it at replay.
     */
    @Override
    public void addGoToSprite(BaseSpriteIndexType spriteIndex) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addGoToSprite(spriteIndex);
        });
    }

    @Override
    public void addPointToSprite(BaseSpriteIndexType spriteIndex) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addPointToSprite(spriteIndex);
        });
    }

    @Override
    public void addSpriteTurn(boolean isTurnRight, BPItemI angleValue) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSpriteTurn(isTurnRight, angleValue);
        });
    }

    /**
     * The view conversion gets the null mark, while the call itself receives the caller's parse
     * mark.
     */
    @Override
    public void addDisplayUpdate(CompileObjectMark parseMark) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addDisplayUpdate(parseMark);
        });
    }

    @Override
    public void addLayerStep(final BPItemI layerCountValue, final boolean isForward) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addLayerStep(layerCountValue, isForward);
        });
    }

    /**
     * Parameterless statements share these stateless constants, so queuing one allocates only a
     * list link and not a new lambda. Each constant still goes through the app view with the null
     * mark at replay.
     */
    private final static BCommand NEXT_BACKDROP = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addNextBackdrop();

    private final static BCommand DUMP_VARS = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addDumpAllVars();

    private final static BCommand DUMP_STAGE_VARS = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addDumpStageVars();

    private final static BCommand DUMP_MY_VARS = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addDumpMyVars();

    private final static BCommand NEXT_COSTUME = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addNextCostume();

    private final static BCommand SET_LEFT_RIGHT_ROTATE = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetLeftRightRotate();

    private final static BCommand SET_NORMAL_ROTATE = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetNormalRotate();

    private final static BCommand SET_NO_ROTATE = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetNoRotate();

    private final static BCommand TO_FRONT = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addToFront();

    private final static BCommand TO_BACK = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addToBack();

    private final static BCommand STAMP_COSTUME = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStampCostume();

    private final static BCommand CLEAR_GRAPHICS = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addClearGraphics();

    private final static BCommand PEN_DOWN = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenDown();

    private final static BCommand PEN_UP = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenUp();

    /**
     * Declared here but already used by addStopOtherScripts above. Static initialization finishes
     * before any instance method can run, so that use sees this value.
     */
    private final static BCommand STOP_OTHER_SCRIPTS = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStopOtherScripts();

    private final static BCommand CHECK_EDGE_BOUNCE = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addCheckEdgeBounce();

    private final static BCommand GO_TO_RANDOM = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addGoToRandom();

    private final static BCommand POINT_TO_RANDOM = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addPointToRandom();

    private final static BCommand POINT_TO_MOUSE = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addPointToMouse();

    private final static BCommand SELF_CLONE = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSelfClone();

    private final static BCommand GO_TO_MOUSE = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addGoToMouse();

    private final static BCommand SHOW_SPRITE = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addShowSprite();

    private final static BCommand HIDE_SPRITE = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addHideSprite();

    private final static BCommand RESET_TIMER = target -> target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addResetTimer();

    /**
     * Each parameterless add method queues the matching shared constant. Adding the same statement
     * twice puts the same constant in two links, and it replays twice.
     */
    @Override
    public void addNextBackdrop() {
        doAdd(NEXT_BACKDROP);
    }

    @Override
    public void addDumpAllVars() {
        doAdd(DUMP_VARS);
    }

    @Override
    public void addDumpStageVars() {
        doAdd(DUMP_STAGE_VARS);
    }

    @Override
    public void addDumpMyVars() {
        doAdd(DUMP_MY_VARS);
    }

    @Override
    public void addNextCostume() {
        doAdd(NEXT_COSTUME);
    }

    @Override
    public void addSetLeftRightRotate() {
        doAdd(SET_LEFT_RIGHT_ROTATE);
    }

    @Override
    public void addSetNormalRotate() {
        doAdd(SET_NORMAL_ROTATE);
    }


    @Override
    public void addToFront() {
        doAdd(TO_FRONT);
    }

    @Override
    public void addToBack() {
        doAdd(TO_BACK);
    }

    @Override
    public void addStampCostume() {
        doAdd(STAMP_COSTUME);
    }

    @Override
    public void addClearGraphics() {
        doAdd(CLEAR_GRAPHICS);
    }

    @Override
    public void addSetPenDown() {
        doAdd(PEN_DOWN);
    }

    @Override
    public void addSetPenUp() {
        doAdd(PEN_UP);
    }

    @Override
    public void addSetNoRotate() {
        doAdd(SET_NO_ROTATE);
    }


    @Override
    public void addCheckEdgeBounce() {
        doAdd(CHECK_EDGE_BOUNCE);
    }



    @Override
    public void addGoToRandom() {
        doAdd(GO_TO_RANDOM);
    }



    @Override
    public void addPointToRandom() {
        doAdd(POINT_TO_RANDOM);
    }


    @Override
    public void addGoToMouse() {
        doAdd(GO_TO_MOUSE);
    }

    @Override
    public void addShowSprite() {
        doAdd(SHOW_SPRITE);
    }


    @Override
    public void addHideSprite() {
        doAdd(HIDE_SPRITE);
    }

    @Override
    public void addResetTimer() {
        doAdd(RESET_TIMER);
    }


    @Override
    public void addPointToMouse() {
        doAdd(POINT_TO_MOUSE);
    }

    @Override
    public void addSelfClone() {
        doAdd(SELF_CLONE);
    }

    /**
     * The scene sprite details object is captured by reference, so the target sees it as it stands
     * at replay.
     */
    @Override
    public void addSelfCloneAsSceneObject(BPSceneSprite details, GlobalSceneSpriteIndex globalObjectID) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSelfCloneAsSceneObject(details, globalObjectID);
        });
    }

    /**
     * The values array reference is captured, not its contents, so changes to its elements before
     * replay show up in the replayed print. Print goes straight to the base target.
     */
    @Override
    public void addPrint(BPItemI values[]) {
        doAdd(target -> {
            target.addPrint(values);
        });
    }

    /**
     * Error statements are replayed as well. One queued here reaches the target only when instruct
     * runs, in its place among the other statements.
     */
    @Override
    public void addError(String message, CompileObjectMark parseMark) {
        doAdd(target -> {
            target.addError(message, parseMark);
        });
    }

    @Override
    public void addTrack(BPTrack mark, BPItemI value) {
        doAdd(target -> {
            target.addTrack(mark, value);
        });
    }

    @Override
    public void addLPrint(BPItemI values[]) {
        doAdd(target -> {
            target.addLPrint(values);
        });
    }

    /**
     * The scene object id and scene index setters are base target statements and are issued
     * without any view conversion.
     */
    @Override
    public void addSetSceneObjectUID(GlobalSceneSpriteIndex uid) {
        doAdd(target -> {
            target.addSetSceneObjectUID(uid);
        });
    }

    @Override
    public void addSetSceneIndex(SceneIndex sceneIndex) {
        doAdd(target -> {
            target.addSetSceneIndex(sceneIndex);
        });
    }

    /**
     * The nested true branch is passed as the set object itself, not expanded here, and the target
     * receives it at replay. Because it is captured by reference, statements added to it after
     * this call still appear.
     */
    @Override
    public void addIfBlock(BPItemI conditionalValue, BPContinuousBlockSet trueCommands) {
        doAdd(target -> {
            target.addIfBlock(conditionalValue, trueCommands);
        });
    }

    /**
     * Works like the if block, with both branch sets captured by reference and passed in
     * true-then-false order.
     */
    @Override
    public void addIfElseBlock(BPItemI conditionalValue, BPContinuousBlockSet trueCommands, BPContinuousBlockSet falseCommands) {
        doAdd(target -> {
            target.addIfElseBlock(conditionalValue, trueCommands, falseCommands);
        });
    }

    /**
     * Walks from the head along each next link and issues every statement on the given target in
     * insertion order. The list is not consumed, so replaying again issues the same statements
     * again. An empty set issues nothing.
     */
    @Override
    public void instruct(final BPImmediateCommandSetTargetI target) {
        for (StatementLink sl = statementsFirst_; sl != null; sl = sl.getNext()) {
            sl.doInstruct(target);
        }
    }

    /**
     * Clone by sprite index uses the app view, with the caller's mark for both the conversion and
     * the call.
     */
    @Override
    public void addCloneSprite(BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(parseMark).addCloneSprite(spriteIndex, parseMark);
        });
    }


    /**
     * The loop body is handed over as a set, together with its count item, for the target to
     * handle.
     */
    @Override
    public void addRepeatCountBlock(BPItemI loopCountValue, BPContinuousBlockSet continousBlock) {
        doAdd(target -> {
            target.addRepeatCountBlock(loopCountValue, continousBlock);
        });
    }


    @Override
    public void addSetPenSaturationTo(BPItemI value) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenSaturationTo(value);
        });
    }


    /**
     * The S2 variants are separate app view methods from addChangePenHue and addSetPenHueTo, and
     * this set forwards each one to the method of the same name.
     */
    @Override
    public void addChangePenHueS2(BPItemI adjust) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenHueS2(adjust);
        });
    }


    @Override
    public void addSetPenHueToS2(BPItemI value) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenHueToS2(value);
        });
    }


    /**
     * Like the self clone as scene object statement, this captures the details and the global id
     * and forwards both through the app view.
     */
    @Override
    public void addSetupSceneSpriteEvents(BPSceneSprite details, GlobalSceneSpriteIndex globalSceneObjectUID) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetupSceneSpriteEvents(details, globalSceneObjectUID);
        });
    }

    @Override
    public void addGoScene(SceneIndex sceneIndex) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addGoScene(sceneIndex);
        });
    }

    /**
     * Poke, debug halt, logging and debug text statements go through the C64 view instead,
     * converted with the caller's parse mark.
     */
    @Override
    public void addPokeBlock(BPItemI addressItem, BPItemI valueItem, CompileObjectMark parseMark) {
        doAdd(target -> {
            target.setAsC64Target(parseMark).addPokeBlock(addressItem, valueItem, parseMark);
        });
    }

    @Override
    public void addDebugHaltBlock(CompileObjectMark parseMark) {
        doAdd(target -> {
            target.setAsC64Target(parseMark).addDebugHaltBlock(parseMark);
        });
    }


    @Override
    public void addStartLogging(CompileObjectMark parseMark) {
        doAdd(target -> {
            target.setAsC64Target(parseMark).addStartLogging(parseMark);
        });
    }

    @Override
    public void addStopLogging(CompileObjectMark parseMark) {
        doAdd(target -> {
            target.setAsC64Target(parseMark).addStopLogging(parseMark);
        });
    }

    @Override
    public void addDebug(String text, CompileObjectMark parseMark) {
        doAdd(target -> {
            target.setAsC64Target(parseMark).addDebug(text, parseMark);
        });
    }


    /**
     * The constructor argument array is captured by reference, as with print.
     */
    @Override
    public void addConstructNewSprite(final BaseSpriteIndexType spriteIndex, BPItemI[] constructorArgs, final CompileObjectMark parseMark) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(parseMark).addConstructNewSprite(spriteIndex, constructorArgs, parseMark);
        });
    }

    /**
     * Sound by index and sound by name value both use the app view with the caller's mark.
     */
    @Override
    public void addPlaySound(final SoundIndex sound, final CompileObjectMark parseMark) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(parseMark).addPlaySound(sound, parseMark);
        });
    }

    @Override
    public void addPlaySoundString(BPItemI nameValue, CompileObjectMark parseMark) {
        doAdd(target -> {
            target.setAsGeneralAppTarget(parseMark).addPlaySoundString(nameValue, parseMark);
        });
    }

}
