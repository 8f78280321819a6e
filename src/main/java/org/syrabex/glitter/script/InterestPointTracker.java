/*
 * Defines the callbacks a build uses to report points of interest in a project: declarations and
 * usages of variables and functions, constructor declarations, broadcasts and message definitions,
 * event blocks, clones, and the stage and sprite objects themselves. Most events come in a stage
 * form and a sprite form, the sprite form adding a BaseSpriteIndexType. NULL_TRACKER is a shared
 * implementation whose methods all have empty bodies, for builds that track nothing.
 * createDebugTracker wraps another tracker, printing each call with Debug.println before
 * forwarding the same arguments, so it can be layered over any tracker, NULL_TRACKER included.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalFunctionIndex;
import org.syrabex.glitter.general.index.GlobalVariableIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;

public interface InterestPointTracker {


    /**
     * Stage form of a function declaration; the sprite form below takes the same name, index and
     * mark plus the owning sprite's index.
     */
    public void registerStageFunctionDeclaration(String functionName,
            GlobalFunctionIndex index,
            CompileObjectMark parseMark);

    public void registerSpriteFunctionDeclaration(BaseSpriteIndexType spriteIndex,
            String functionName,
            GlobalFunctionIndex index,
            CompileObjectMark parseMark);

    /**
     * Constructor declarations carry no name and exist only in a sprite form.
     */
    public void registerSpriteConstructorDeclaration(BaseSpriteIndexType spriteIndex,
            GlobalFunctionIndex index,
            CompileObjectMark parseMark);

    /**
     * Variable declarations pair the name with a GlobalVariableIndex; the usage callbacks below
     * take the same pair.
     */
    public void registerStageVariableDeclaration(String variableName,
            GlobalVariableIndex uid,
            CompileObjectMark parseMark);

    public void registerSpriteVariableDeclaration(BaseSpriteIndexType spriteIndex,
            String variableName,
            GlobalVariableIndex uid,
            CompileObjectMark parseMark);

    public void registerStageVariableUsage(String variableName, GlobalVariableIndex uid, CompileObjectMark parseMark);

    public void registerSpriteVariableUsage(BaseSpriteIndexType spriteIndex, String variableName, GlobalVariableIndex uid, CompileObjectMark parseMark);

    /**
     * Takes the ObjectIndex of the object whose script broadcasts, plus whether the broadcast
     * waits; GeneralBuildEnvironment supplies its own object index here.
     */
    public void registerBroadcast(ObjectIndex containerObject, MessageIndex message, CompileObjectMark parseMark, boolean isWaiting);

    /**
     * Also called with the building file's object index; MessageBlockStatement reaches it through
     * registerMessageDefTrack with a mark made from its keyword's error output.
     */
    public void registerMessageDef(ObjectIndex containerObject, MessageIndex message, CompileObjectMark parseMark);

    /**
     * Reports a block that handles a message event, tagged with the object that contains it.
     */
    public void registerMessageEventBlock(ObjectIndex containerObject, MessageIndex message, CompileObjectMark parseMark);

    /**
     * Flag and clicked blocks each have a stage form and a sprite form, the sprite form naming the
     * sprite.
     */
    public void registerStageFlagBlock(CompileObjectMark parseMark);

    public void registerSpriteFlagBlock(BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark);

    public void registerStageClickedBlock(CompileObjectMark parseMark);

    public void registerSpriteClickedBlock(BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark);

    /**
     * Unlike the other callbacks, the object registrations take no parse mark; sprites also pass a
     * general name.
     */
    public void registerStageObject(ObjectIndex stageObjectIndex);

    public void registerSpriteObject(BaseSpriteIndexType spriteIndex, String spriteGeneralName);

    /**
     * Takes the message names as an ordered array together with totals for objects, sprites,
     * unique variables and unique functions.
     */
    public void setupBeforeBuild(String[] orderedMessageNames,
            int totalNumberOfObjects,
            int totalNumberOfSprites,
            int globalNumberOfUniqueVariables,
            int globalNumberOfUniqueFunctions);

    /**
     * GeneralBuildEnvironment.registerCloneCall forwards here with the sprite index its own caller
     * gives, not the building file's index.
     */
    public void registerSpriteClone(BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark);

    /**
     * The container is typed as a sprite index and there is no stage form of this callback.
     */
    public void registerOnCloneBlock(BaseSpriteIndexType containerObject, CompileObjectMark parseMark);

    /**
     * Function usages mirror variable usages, with a GlobalFunctionIndex in place of the variable
     * index.
     */
    public void registerSpriteFunctionUsage(BaseSpriteIndexType spriteIndex, String functionName, GlobalFunctionIndex uid, CompileObjectMark parseMark);

    public void registerStageFunctionUsage(String functionName, GlobalFunctionIndex index, CompileObjectMark parseMark);

    /**
     * As an interface field this is implicitly static and final, so one instance is shared; each
     * body is empty, so registrations are dropped and no state is kept.
     */
    public final static InterestPointTracker NULL_TRACKER = new InterestPointTracker() {

        @Override
        public void registerBroadcast(ObjectIndex containerObject, MessageIndex message, CompileObjectMark parseMark, boolean isWaiting) {
        }

        @Override
        public void registerMessageDef(ObjectIndex containerObject, MessageIndex message, CompileObjectMark parseMark) {
        }

        @Override
        public void registerMessageEventBlock(ObjectIndex containerObject, MessageIndex message, CompileObjectMark parseMark) {
        }

        @Override
        public void registerStageObject(ObjectIndex stageObjectIndex) {
        }

        @Override
        public void registerSpriteObject(BaseSpriteIndexType spriteIndex, String spriteGeneralName) {
        }

        @Override
        public void registerSpriteClone(BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark) {
        }

        @Override
        public void registerStageFlagBlock(CompileObjectMark parseMark) {
        }

        @Override
        public void registerSpriteFlagBlock(BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark) {
        }

        @Override
        public void registerStageClickedBlock(CompileObjectMark parseMark) {
        }

        @Override
        public void registerSpriteClickedBlock(BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark) {
        }

        @Override
        public void setupBeforeBuild(String[] orderedMessageNames,
                int totalNumberOfObjects,
                int totalNumberOfSprites,
                int globalNumberOfUniqueVariables,
                int globalNumberOfUniqueFunctions) {
        }

        @Override
        public void registerOnCloneBlock(BaseSpriteIndexType containerObject, CompileObjectMark parseMark) {
        }

        @Override
        public void registerStageVariableDeclaration(String variableName,
                GlobalVariableIndex uid,
                CompileObjectMark parseMark) {
        }

        @Override
        public void registerSpriteVariableDeclaration(BaseSpriteIndexType spriteIndex,
                String variableName,
                GlobalVariableIndex uid,
                CompileObjectMark parseMark) {
        }

        @Override
        public void registerStageVariableUsage(String variableName, GlobalVariableIndex uid, CompileObjectMark parseMark) {
        }

        @Override
        public void registerSpriteVariableUsage(BaseSpriteIndexType spriteIndex, String variableName, GlobalVariableIndex uid, CompileObjectMark parseMark) {
        }

        @Override
        public void registerStageFunctionDeclaration(String functionName,
                GlobalFunctionIndex index,
                CompileObjectMark parseMark) {

        }

        @Override
        public void registerSpriteFunctionDeclaration(BaseSpriteIndexType spriteIndex,
                String functionName,
                GlobalFunctionIndex index,
                CompileObjectMark parseMark) {

        }

        @Override
        public void registerSpriteFunctionUsage(BaseSpriteIndexType spriteIndex, String variableName, GlobalFunctionIndex uid, CompileObjectMark parseMark) {

        }

        @Override
        public void registerStageFunctionUsage(String functionName, GlobalFunctionIndex index, CompileObjectMark parseMark) {

        }

        @Override
        public void registerSpriteConstructorDeclaration(BaseSpriteIndexType spriteIndex,
                GlobalFunctionIndex index,
                CompileObjectMark parseMark) {

        }
    };

    /**
     * Decorator over base: each override prints first and then forwards its arguments unchanged,
     * so results are the base tracker's plus log output, and a base that throws still leaves its
     * log line; base must be non-null because every call dereferences it.
     */
    public static InterestPointTracker createDebugTracker(final InterestPointTracker base) {
        return new InterestPointTracker() {

            @Override
            public void registerSpriteClone(BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark) {
                // parseMark.toSimpleString() runs before forwarding, so a null mark throws
                // NullPointerException here and base is never reached; the other methods that
                // print the mark behave the same way.
                Debug.println("Register sprite clone:", spriteIndex, " at ", parseMark.toSimpleString());
                base.registerSpriteClone(spriteIndex, parseMark);
            }

            @Override
            public void registerBroadcast(ObjectIndex containerObject, MessageIndex message, CompileObjectMark parseMark, boolean isWaiting) {
                Debug.println("Register broadcast:", message, " at ", parseMark.toSimpleString());
                base.registerBroadcast(containerObject, message, parseMark, isWaiting);
            }

            @Override
            public void registerMessageDef(ObjectIndex containerObject, MessageIndex message, CompileObjectMark parseMark) {
                Debug.println("Register message def:", message, " at ", parseMark.toSimpleString());
                base.registerMessageDef(containerObject, message, parseMark);
            }

            @Override
            public void registerSpriteConstructorDeclaration(BaseSpriteIndexType spriteIndex,
                    GlobalFunctionIndex index,
                    CompileObjectMark parseMark) {
                Debug.println("Register sprite constructor def:", spriteIndex, " at ", parseMark.toSimpleString());
                base.registerSpriteConstructorDeclaration(spriteIndex, index, parseMark);
            }

            @Override
            public void registerMessageEventBlock(ObjectIndex containerObject, MessageIndex message, CompileObjectMark parseMark) {
                Debug.println("Register message event block:", message, " at ", parseMark.toSimpleString());
                base.registerMessageEventBlock(containerObject, message, parseMark);
            }

            @Override
            public void registerStageObject(ObjectIndex stageObjectIndex) {
                // Object registrations print the index, and for sprites the general name, since no
                // mark is passed to them.
                Debug.println("Register stage object:", stageObjectIndex);
                base.registerStageObject(stageObjectIndex);
            }

            @Override
            public void registerSpriteObject(BaseSpriteIndexType spriteIndex, String spriteGeneralName) {
                Debug.println("Register sprite object:", spriteIndex, "=", spriteGeneralName);
                base.registerSpriteObject(spriteIndex, spriteGeneralName);
            }

            @Override
            public void setupBeforeBuild(String[] orderedMessageNames,
                    int totalNumberOfObjects,
                    int totalNumberOfSprites,
                    int globalNumberOfUniqueVariables,
                    int globalNumberOfUniqueFunctions) {
                // Only the message names are printed; the four counts go to base without being
                // logged.
                Debug.println("Setup before build:", orderedMessageNames);
                base.setupBeforeBuild(orderedMessageNames, totalNumberOfObjects, totalNumberOfSprites, globalNumberOfUniqueVariables, globalNumberOfUniqueFunctions);
            }

            @Override
            public void registerOnCloneBlock(BaseSpriteIndexType containerObject, CompileObjectMark parseMark) {
                // The parse mark is forwarded but not printed for this event, so a null mark does
                // not fail here.
                Debug.println("Register on clone block:", containerObject);
                base.registerOnCloneBlock(containerObject, parseMark);
            }

            @Override
            public void registerSpriteFunctionDeclaration(BaseSpriteIndexType spriteIndex, String functionName, GlobalFunctionIndex index, CompileObjectMark parseMark) {
                Debug.println("Register sprite function declaration:", functionName, "   UID:", index);
                base.registerSpriteFunctionDeclaration(spriteIndex, functionName, index, parseMark);
            }

            @Override
            public void registerStageVariableDeclaration(String variableName, GlobalVariableIndex uid, CompileObjectMark parseMark) {
                Debug.println("Register stage variable declaration:", variableName, "  UID:", uid);
                base.registerStageVariableDeclaration(variableName, uid, parseMark);
            }

            @Override
            public void registerSpriteVariableDeclaration(BaseSpriteIndexType spriteIndex,
                    String variableName,
                    GlobalVariableIndex uid,
                    CompileObjectMark parseMark) {
                Debug.println("Register sprite variable declaration:", variableName, "   UID:", uid);
                base.registerSpriteVariableDeclaration(spriteIndex, variableName, uid, parseMark);
            }

            @Override
            public void registerStageFunctionDeclaration(String functionName, GlobalFunctionIndex index, CompileObjectMark parseMark) {
                Debug.println("Register stage function declaration:", functionName, "  UID:", index);
                base.registerStageFunctionDeclaration(functionName, index, parseMark);
            }

            @Override
            public void registerSpriteFunctionUsage(BaseSpriteIndexType spriteIndex, String variableName, GlobalFunctionIndex uid, CompileObjectMark parseMark) {
                Debug.println("Register sprite variable declaration:", variableName, "   UID:", uid);
                base.registerSpriteFunctionUsage(spriteIndex, variableName, uid, parseMark);
            }

            @Override
            public void registerStageFunctionUsage(String functionName, GlobalFunctionIndex index, CompileObjectMark parseMark) {
                Debug.println("Register stage function declaration:", functionName, "  UID:", index);
                base.registerStageFunctionUsage(functionName, index, parseMark);
            }

            @Override
            public void registerStageVariableUsage(String variableName, GlobalVariableIndex uid, CompileObjectMark parseMark) {
                Debug.println("Register stage variable usage:", variableName, "  UID:", uid);
                base.registerStageVariableUsage(variableName, uid, parseMark);
            }

            @Override
            public void registerSpriteVariableUsage(BaseSpriteIndexType spriteIndex, String variableName, GlobalVariableIndex uid, CompileObjectMark parseMark) {
                Debug.println("Register sprite variable usage:", variableName, "   UID:", uid);
                base.registerSpriteVariableUsage(spriteIndex, variableName, uid, parseMark);
            }

            @Override
            public void registerStageFlagBlock(CompileObjectMark parseMark) {
                // Flag and clicked events print a fixed label only; neither a sprite index nor a
                // mark appears in the output, and a null mark passes through to base.
                Debug.println("Register on stage flag:");
                base.registerStageFlagBlock(parseMark);
            }

            @Override
            public void registerSpriteFlagBlock(BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark) {
                Debug.println("Register on sprite flag:");
                base.registerSpriteFlagBlock(spriteIndex, parseMark);
            }

            @Override
            public void registerStageClickedBlock(CompileObjectMark parseMark) {
                Debug.println("Register on stage clicked:");
                base.registerStageClickedBlock(parseMark);
            }

            @Override
            public void registerSpriteClickedBlock(BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark) {
                Debug.println("Register on sprite clicked:");
                base.registerSpriteClickedBlock(spriteIndex, parseMark);
            }
        };
    }
}
