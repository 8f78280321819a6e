/*
 * Acts as the compile-time registry for one project, keeping name-keyed stores for sprites,
 * sounds, synths, layout marks and built scenes, plus counters that hand out sprite, scene,
 * scene-sprite and sound indexes. The constructor fills the sound and mark stores and publishes
 * the script-level names "sprites", "sounds"/"sfx" and "marks"/"m". The nested variable classes
 * then turn member access such as sprites.X or m.X.x into expressions at compile time. Sounds
 * receive an index only on first use, and getOrderedUsedSounds gathers them by that index
 * afterwards. Callers must call setStageCostumes before getBackdropIndex, and setScene before a
 * scene name can resolve through getProjectVariableOrNull.
 */
package org.syrabex.glitter.script.env;

import java.util.HashMap;

import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.glitter.actions.GlitterActionSetBuild;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.GSceneCompiling;
import org.syrabex.glitter.compiled.GSoundBuild;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.project.audio.GlitterSoundI;
import org.syrabex.glitter.project.compiling.GCostumesCompiling;
import org.syrabex.glitter.project.compiling.GSpriteCompilingFile;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.expression.SceneExpressionI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.library.statement.GoSceneAppExpression;
import org.syrabex.glitter.script.primitive.CompiledDoublePrimitive;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.glitter.trigger.CompiledActionBlock;
import org.syrabex.glitter.walnut.project.base.PGLayoutMarkerData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSoundData;
import org.syrabex.glitter.walnut.project.base.PGSynthData;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.AccessStoreX;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.GRuntimeValue;

import shell.base.ShellGUIDRef;

public class StandardProjectEnvironment implements SpecificProjectEnvironmentI {

    /**
     * Number of sprites registered so far. registerSprite reads it as the new sprite's index and
     * then increments it.
     */
    private int spriteCount_ = 0;

    private final GeneralFileEnvironment stageEnvironment_;
    /**
     * Incremented by allocateScene. checkSceneAllocation expects it to end equal to
     * numberOfScenes_.
     */
    private int sceneCounter_ = 0;
    /**
     * Counts scene sprites across all scenes together, not per scene. It is never reset.
     */
    private int sceneObjectCounter_ = 0;
    /**
     * Taken from the general environment in the constructor, before this class allocates any
     * sprite, scene or scene-sprite object index.
     */
    private final ObjectIndex stageObjectIndex_;
    /**
     * Maps a scene variable name to its allocated SceneIndex. It is filled only through setScene.
     */
    private final AccessStoreX<SceneIndex> builtScenes_;

    private final GlitterActionSetBuild actionSetBuild_;
    /**
     * Filled by registerSprite and read by getCompilingForSpriteQuiet, so a sprite that was never
     * registered has no entry here.
     */
    private final HashMap<GlitterSprite.Ref, GSpriteCompilingFile> spriteToCompilingLookup_ = new HashMap<GlitterSprite.Ref, GSpriteCompilingFile>();
    /**
     * Fixed at construction to the length of the scenes array. It bounds the UID scan and the
     * allocation check.
     */
    private final int numberOfScenes_;
    /**
     * Stays null until setStageCostumes runs, so getBackdropIndex depends on that call happening
     * first.
     */
    private String[] stageCostumesNames_;
    /**
     * Keyed by the sanitized sprite name that registerSprite computes.
     */
    private final AccessStoreX<SpriteInfo> spriteVariables_;
    /**
     * Holds both sampled sounds and synths under one key space, the sound variable name.
     */
    private final AccessStoreX<SoundInfo> soundVariables_;
    private final AccessStoreX<MarkInfo> markVariables_;
    private final GeneralProjectEnvironment generalEnvironment_;
    private final PGSceneDetailsData[] currentScenesData_;
    private final boolean causeErrorOnErrorVar_;
    /**
     * Next sound index to hand out. It also equals the number of sounds requested so far, which
     * getOrderedUsedSounds uses as its array length.
     */
    private int nextSoundIndex_ = 0;

    /**
     * Records the scene data, builds the stores through the given global environment, and fills
     * the sound and mark stores before any script is compiled. The sound and mark entries only
     * capture their data here; sounds get no index until first accessed.
     */
    public StandardProjectEnvironment(
            GlitterActionSetBuild actionSetBuild, PGSoundData[] projectSounds, PGSynthData[] projectSynths,
            GlobalEnvironment environment, PGSceneDetailsData[] scenes, PGLayoutMarkerData[] projectMarkers, boolean causeErrorOnErrorVar) {
        actionSetBuild_ = actionSetBuild;
        currentScenesData_ = scenes;
        causeErrorOnErrorVar_ = causeErrorOnErrorVar;

        this.numberOfScenes_ = scenes.length;
        // Passes this object so the general environment can reach back into the project-specific
        // one.
        generalEnvironment_ = new GeneralProjectEnvironment(environment, this);
        spriteVariables_ = environment.createEntityStore("sprite variable");
        builtScenes_ = environment.createEntityStore("scene");
        soundVariables_ = environment.createEntityStore("sound");
        markVariables_ = environment.createEntityStore("mark");
        // Sounds are stored first and synths after them, using force with the same variable-name
        // keys, so a sound and a synth that share a name compete for one entry.
        for (PGSoundData psound : projectSounds) {
            soundVariables_.force(
                    psound.getSoundVariableNameValue(),
                    new SoundInfo(
                            psound.getSoundNameValue(),
                            psound.getSoundVariableNameValue(),
                            psound.getRelatedSoundNodePeer().getSound(),
                            this));
        }
        for (PGSynthData psound : projectSynths) {
            soundVariables_.force(
                    psound.getSoundVariableNameValue(),
                    new SoundInfo(
                            psound.getSoundNameValue(),
                            psound.getSoundVariableNameValue(),
                            psound.getRelatedSoundNodePeer().getSound(),
                            this));
        }
        // Each mark keeps its id, variable name and world position; the position becomes a
        // compile-time constant on access.
        for (PGLayoutMarkerData mark : projectMarkers) {
            markVariables_.force(
                    mark.getVariableNameValue(),
                    new MarkInfo(
                            mark.getIdValue(),
                            mark.getVariableNameValue(),
                            new OPoint<OWorld>(mark.getXValue(), mark.getYValue()),
                            this));
        }

        // The stage takes its object index here, so it comes before every index that
        // allocateScene, registerSprite or allocateGlobalSceneSpriteIndex draws later.
        stageObjectIndex_ = generalEnvironment_.nextObjectIndex();
        stageEnvironment_ = GeneralFileEnvironment.createStage(stageObjectIndex_, generalEnvironment_);

        // Scripts never read "sprites" as a value; only its members resolve, through
        // SpritesVariable.useAsInstanceVariableAccess.
        generalEnvironment_.forceSpecificVariable("sprites", new SpritesVariable(this));
        {
            // One SoundsVariable instance is registered under two names, so "sounds.X" and "sfx.X"
            // resolve the same way; marks below follow the same pattern with "m".
            SoundsVariable soundsVariable = new SoundsVariable(this);
            generalEnvironment_.forceSpecificVariable("sounds", soundsVariable);
            generalEnvironment_.forceSpecificVariable("sfx", soundsVariable);
        }
        {
            MarksVariable marksVariable = new MarksVariable(this);
            generalEnvironment_.forceSpecificVariable("marks", marksVariable);
            generalEnvironment_.forceSpecificVariable("m", marksVariable);
        }
            
    }

    /**
     * Builds an array indexed by sound index. Only sounds that were requested appear in it. Each
     * SoundInfo builds at most once, and createNextSoundIndex hands out 0 to n-1 exactly once, so
     * every slot is filled. For example, with sounds a, b and c where c is used first and a
     * second, the result is [c, a] and b is absent.
     */
    public GSoundBuild[] getOrderedUsedSounds() {
        GSoundBuild[] result = new GSoundBuild[nextSoundIndex_];
        for (SoundInfo si : soundVariables_) {
            si.addResult(result);
        }
        return result;
    }

    private final SoundIndex createNextSoundIndex() {
        // Post-increment returns the current value and then advances, so the first sound gets
        // index 0.
        return new SoundIndex(nextSoundIndex_++);
    }

    @Override
    public final boolean isCauseErrorOnErrorVars() {
        return causeErrorOnErrorVar_;
    }

    /**
     * Total scene sprites allocated so far, since the counter spans every scene.
     */
    public int getTotalNumberOfSceneSprites() {
        return sceneObjectCounter_;
    }

    public void registerScene(String sceneName, SceneIndex sceneIndex, GSceneCompiling scene) {
    }

    /**
     * Same lookup as getSceneFromRefOrNull, but a missing scene becomes a compile error instead of
     * null.
     */
    public String getSceneVariableNameFromRef(ShellGUIDRef uid) throws ParsingException {
        PGSceneDetailsData fromRef = getSceneFromRefOrNull(uid);
        if (fromRef == null) {
            throw GlitterCompileErrors.createCouldNotResolveSceneRef(uid);
        } else {
            return fromRef.getSceneVariableNameValue();
        }
    }

    public PGSceneDetailsData getSceneFromRefOrNull(ShellGUIDRef uid) {
        // Scans from the last scene to the first, so if several entries match the reference, the
        // one with the highest position wins. It returns null when none match.
        for (int i = numberOfScenes_ - 1; i >= 0; i--) {
            PGSceneDetailsData data = currentScenesData_[i];
            if (uid.isMatches(data.getUidValue())) {
                return data;
            }
        }
        return null;
    }

    /**
     * Returns the position of the last costume whose name equals backdropName. For example, names
     * [sky, sea, sky] looked up with "sky" give index 2. An unknown name raises a
     * backdrop-not-found compile error.
     */
    public CostumeIndex getBackdropIndex(String backdropName) throws ParsingException {
        for (int i = stageCostumesNames_.length - 1; i >= 0; i--) {
            if (stageCostumesNames_[i].equals(backdropName)) {
                return new CostumeIndex(i);
            }
        }
        throw GlitterCompileErrors.createBackdropNotFound(backdropName);
    }

    public void setStageCostumes(GCostumesCompiling costumes) {
        stageCostumesNames_ = costumes.getCostumeNames();
    }

    /**
     * The parse mark is ignored. This uses the store's plain get, unlike the getQuiet lookups
     * elsewhere that return null for a missing name.
     */
    @Override
    public GSCompilingSpriteInfoI getSprite(String potentialSpriteKey, CompileObjectMark opParseMark) throws ParsingException {
        return spriteVariables_.get(potentialSpriteKey);
    }

    /**
     * Script variable "sprites", a hard macro that only acts as a namespace. Reading it directly
     * raises an error, while sprites.X forwards to the variable registered for sprite X.
     */
    private static final class SpritesVariable extends AbstractGeneralExpression implements GeneralVariableI, GeneralExpressionI, MacroExpressionI {

        private final StandardProjectEnvironment parent_;

        public SpritesVariable(StandardProjectEnvironment parent_) {
            this.parent_ = parent_;
        }

        @Override
        public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {
        }

        @Override
        public final void queryExSpace(GSExecutionSpaceStateUser user) {
            user.setIsHardMacro(); // TODO need to recheck this.
        }

        @Override
        public void informBeingUsedAsAppVariableBeforeBuildPass() {
        }

        /**
         * Returns itself so that a later member access lands in useAsInstanceVariableAccess.
         */
        @Override
        public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
            // TODO: need to re-check.
            return this;
        }

        @Override
        public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {
            Thread.dumpStack();
        }

        @Override
        public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable, MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment) {
            // Places itself in macro space as a SPRITES_TYPE value, for member access to follow.
            target.setMacroSpace(this, StandardGTypes.SPRITES_TYPE, usageError);
        }

        @Override
        public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
            // you shouldn't be able to just grab sprites, it has to be sprites.X
            throw GlitterCompileErrors.createStageVariableCannotBeDirectlyAccessed();
        }

        @Override
        public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser,
                ExpressionCompileEnvironmentI compileEnvironment,
                ErrorOutput usageError, GTypeI expressionResultType, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
            // Resolves the named sprite and asks its variable to build the access. It passes false
            // for the macro-version flag and uses the caller's macro execution scope.
            GeneralVariableI localVariable = parent_.spriteVariables_.get(variableName).getVariable();
            localVariable.createAccessExpression(resultUser, usageError, false, compileEnvironment.getMacroExecutionScope(), executionEnvironment);
        }

        @Override
        public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
            // A quiet lookup, so an unknown sprite name yields NULL_ACCESS instead of an error.
            SpriteInfo spriteInfo = parent_.spriteVariables_.getQuiet(variableName);
            return spriteInfo != null ? spriteInfo.getVariable() : GeneralVariableSpaceAccessI.NULL_ACCESS;
        }

        @Override
        public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {
        }
    }

    /**
     * Namespace variable behind "sounds" and "sfx". Member access sounds.X goes to the SoundInfo
     * stored under X, which allocates the sound's index on first use.
     */
    private static final class SoundsVariable extends AbstractGeneralExpression implements GeneralVariableI, GeneralExpressionI, MacroExpressionI {

        private final StandardProjectEnvironment parent_;

        public SoundsVariable(StandardProjectEnvironment parent_) {
            this.parent_ = parent_;
        }

        @Override
        public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
            // An unknown sound name gives NULL_ACCESS. A known sound also gives SoundInfo, whose
            // own instance-variable access is NULL_ACCESS.
            SoundInfo soundInfo = parent_.soundVariables_.getQuiet(variableName);
            return soundInfo != null ? soundInfo.getVariable() : GeneralVariableSpaceAccessI.NULL_ACCESS;
        }

        @Override
        public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {
        }

        @Override
        public final void queryExSpace(GSExecutionSpaceStateUser user) {
            user.setIsHardMacro(); // TODO need to recheck this.
        }

        @Override
        public void informBeingUsedAsAppVariableBeforeBuildPass() {
        }

        @Override
        public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
            // TODO: need to re-check.
            return this;
        }

        @Override
        public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {
            Thread.dumpStack();
        }

        @Override
        public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable, MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment) {
            target.setMacroSpace(this, StandardGTypes.SOUND_TYPE, usageError);
        }

        @Override
        public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
            // you shouldn't be able to just grab sounds, it has to be sounds.X
            throw GlitterCompileErrors.createStageVariableCannotBeDirectlyAccessed();
        }

        @Override
        public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser,
                ExpressionCompileEnvironmentI compileEnvironment,
                ErrorOutput usageError, GTypeI expressionResultType, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
            // getVariable returns the SoundInfo itself, so this reaches
            // SoundInfo.createAccessExpression. That call builds the sound if needed and registers
            // the use with the execution environment.
            GeneralVariableI localVariable = parent_.soundVariables_.get(variableName).getVariable();
            localVariable.createAccessExpression(resultUser, usageError, false, compileEnvironment.getMacroExecutionScope(), executionEnvironment);
        }

        @Override
        public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {
        }
    }

    /**
     * Namespace variable behind "marks" and "m". Member access m.X resolves to the MarkInfo stored
     * under X.
     */
    private static final class MarksVariable extends AbstractGeneralExpression implements GeneralVariableI, GeneralExpressionI, MacroExpressionI {

        private final StandardProjectEnvironment parent_;

        public MarksVariable(StandardProjectEnvironment parent_) {
            this.parent_ = parent_;
        }

        @Override
        public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
            MarkInfo markInfo = parent_.markVariables_.getQuiet(variableName);
            return markInfo != null ? markInfo.getVariable() : GeneralVariableSpaceAccessI.NULL_ACCESS;
        }

        @Override
        public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {
        }

        @Override
        public final void queryExSpace(GSExecutionSpaceStateUser user) {
            user.setIsHardMacro(); // TODO need to recheck this.
        }

        @Override
        public void informBeingUsedAsAppVariableBeforeBuildPass() {
        }

        @Override
        public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
            // TODO: need to re-check.
            return this;
        }

        @Override
        public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {
            Thread.dumpStack();
        }

        @Override
        public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable, MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment) {
            target.setMacroSpace(this, StandardGTypes.SOUND_TYPE, usageError);
        }

        @Override
        public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
            // you shouldn't be able to just grab marks, it has to be marks.X
            throw GlitterCompileErrors.createStageVariableCannotBeDirectlyAccessed();
        }

        @Override
        public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser,
                ExpressionCompileEnvironmentI compileEnvironment,
                ErrorOutput usageError, GTypeI expressionResultType, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
            // Goes to MarkInfo.createAccessExpression, which yields a MarkAccess holding the
            // mark's fixed position.
            GeneralVariableI localVariable = parent_.markVariables_.get(variableName).getVariable();
            localVariable.createAccessExpression(resultUser, usageError, false, compileEnvironment.getMacroExecutionScope(), executionEnvironment);
        }

        @Override
        public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {
        }
    }

    /**
     * Delegates to the action set build and adds no lookup of its own.
     */
    public CompiledActionBlock getActionBlockQuiet(String actionID) {
        return actionSetBuild_.getActionBlockQuiet(actionID);
    }

    public ObjectIndex getStageObjectIndex() {
        return stageObjectIndex_;
    }

    /**
     * Combines a running index across all scenes, a fresh object index, the owning scene and the
     * sprite's position within that scene. For example, scene 0 with two sprites and then scene 1
     * with one sprite give running indexes 0, 1 and 2, with in-scene positions 0, 1 and 0.
     */
    public GlobalSceneSpriteIndex allocateGlobalSceneSpriteIndex(SceneIndex sceneIndex, int mySceneSpriteIndex) {
        GlobalSceneSpriteIndex result = new GlobalSceneSpriteIndex(
                sceneObjectCounter_++,
                generalEnvironment_.nextObjectIndex(),
                sceneIndex,
                mySceneSpriteIndex);
        return result;
    }

    public int getSpriteCount() {
        return spriteCount_;
    }

    public GeneralFileEnvironment getStageEnvironment() {
        return stageEnvironment_;
    }

    /**
     * Each sprite file environment shares this project's general environment, and therefore its
     * object-index sequence.
     */
    public GeneralFileEnvironment createSpriteFileEnvironment(BaseSpriteIndexType spriteIndex, GeneralFileEnvironment.SpriteConnectionI spriteConnection) {
        return GeneralFileEnvironment.createSprite(spriteIndex, generalEnvironment_, spriteConnection);
    }

    @Override
    public void querySpecifics(SpecificProjectEnvironmentUserI user) {
        user.setIsStandard(this);
    }

    /**
     * Global lookups go only through the stage file environment's local variables.
     */
    @Override
    public GeneralVariableI getGlobalVariableQuiet(String name) {
        // TODO proper
        return getStageEnvironment().getLocalVariableQuiet(name);
    }

    /**
     * Resolves only names stored with setScene, returning a new SceneVariable on every call. Any
     * other name gives null.
     */
    @Override
    public GeneralVariableI getProjectVariableOrNull(String referencedVariableName) {
        SceneIndex sceneIndex = builtScenes_.getQuiet(referencedVariableName);
        if (sceneIndex != null) {
            return new SceneVariable(sceneIndex);
        } else {
            return null;
        }
    }

    /**
     * Sanitizes the name first so that the bare variable and sprites.X use the same key. The
     * sprite index comes from spriteCount_ and its object index from the general environment. The
     * compiling file is recorded under the sprite reference for getSpriteIndex.
     */
    public BaseSpriteIndexType registerSprite(String spriteName, GeneralVariableI spriteVariable, GlitterSprite.Ref baseSprite, GSpriteCompilingFile compiling) {
        spriteName = GlitterUtils.getSanitizedID(spriteName);
        int index = spriteCount_++;
        spriteToCompilingLookup_.put(baseSprite, compiling);
        BaseSpriteIndexType result = new BaseSpriteIndexType(index, getGeneralEnvironment().nextObjectIndex());
        generalEnvironment_.forceSpecificVariable(spriteName, spriteVariable);
        SpriteInfo info = new SpriteInfo(spriteName, spriteVariable, baseSprite, result);
        spriteVariables_.force(spriteName, info);
        return result;
    }

    /**
     * Per-sound entry that creates its GSoundBuild lazily, so sound indexes follow first use and
     * not declaration order.
     */
    private static final class SoundInfo implements GeneralVariableI {

        /**
         * Stays null until requestBuild runs. Once set, it carries the sound index that addResult
         * writes to.
         */
        private GSoundBuild buildOrNull_ = null;
        private final StandardProjectEnvironment parent_;
        private final GlitterSoundI sound_;
        private final String name_;
        private final String variableName_;

        public SoundInfo(String name, String variableName, GlitterSoundI sound, StandardProjectEnvironment parent) {
            name_ = name;
            variableName_ = variableName;
            sound_ = sound;
            parent_ = parent;
        }

        public GeneralVariableI getVariable() {
            return this;
        }

        /**
         * Unrequested sounds write nothing. The array must hold at least nextSoundIndex_ slots, or
         * an index would fall outside it.
         */
        public void addResult(GSoundBuild[] result) {
            if (buildOrNull_ != null) {
                result[buildOrNull_.getSoundIndex().getIndex()] = buildOrNull_;
            }
        }

        @Override
        public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
            return GeneralVariableSpaceAccessI.NULL_ACCESS;
        }

        /**
         * The first call takes the next sound index; later calls return the same build, so a sound
         * keeps one index however often it is used.
         */
        public GSoundBuild requestBuild() {
            if (buildOrNull_ == null) {
                buildOrNull_ = new GSoundBuild(name_, variableName_, sound_, parent_.createNextSoundIndex());
            }
            return buildOrNull_;
        }

        @Override
        public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
            // Every access registers the use with the current execution environment, even when the
            // build already existed.
            GSoundBuild build = requestBuild();
            environment.registerSoundUse(build);
            return build.getGeneralExpression();
        }

        @Override
        public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable, MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment) {
            GSoundBuild requestBuild = requestBuild();
            environment.registerSoundUse(requestBuild);
            target.setMacroSpace(requestBuild.getAccessExpression(), requestBuild.getType(), usageError);
        }

        @Override
        public void queryExSpace(GSExecutionSpaceStateUser user) {
            // Sounds resolve in app space, unlike marks and the namespace variables, which report
            // hard macro.
            user.setIsApp();
        }

        @Override
        public void informBeingUsedAsAppVariableBeforeBuildPass() {
        }

        @Override
        public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {
        }

        @Override
        public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {
        }

        @Override
        public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {
        }
    }

    /**
     * Compile-time view of a mark position. Only the members x and y resolve, each to a double
     * constant, and using the mark itself as a value raises an error.
     */
    private static final class MarkAccess extends AbstractGeneralExpression implements MacroExpressionI {

        private final OPoint<OWorld> position_;

        public MarkAccess(OPoint<OWorld> position_) {
            this.position_ = position_;
        }

        @Override
        public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createExpressionNotDirectAccess();
        }

        @Override
        public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser, ExpressionCompileEnvironmentI compileEnvironment, ErrorOutput usageError, GTypeI expressionResultType, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
            if (variableName.equals("x")) {
                // For a mark stored at x 120, m.X.x compiles to the constant 120 typed as a
                // double, with no runtime lookup.
                resultUser.setMacroSpace(new CompiledDoublePrimitive(position_.getX(), usageError.createParseMark()), StandardGTypes.DOUBLE_TYPE, usageError);
            } else if (variableName.equals("y")) {
                resultUser.setMacroSpace(new CompiledDoublePrimitive(position_.getY(), usageError.createParseMark()), StandardGTypes.DOUBLE_TYPE, usageError);
            } else {
                // Any member other than x or y is a compile error naming that member.
                throw GlitterCompileErrors.createInstanceVariableNotFound(variableName);
            }
        }

    }

    /**
     * Per-mark entry with a fixed world position. It acts as a hard macro and never allocates
     * indexes.
     */
    private static final class MarkInfo implements GeneralVariableI {

        private final StandardProjectEnvironment parent_;
        private final String name_;
        private final String variableName_;
        private final OPoint<OWorld> position_;

        public MarkInfo(String name, String variableName, OPoint<OWorld> position, StandardProjectEnvironment parent) {
            name_ = name;
            variableName_ = variableName;
            position_ = position;
            parent_ = parent;
        }

        public GeneralVariableI getVariable() {
            return this;
        }

        @Override
        public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
            return GeneralVariableSpaceAccessI.NULL_ACCESS;
        }

        @Override
        public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
            // Creates a new MarkAccess on each access; all of them share the same position object.
            return new MarkAccess(position_);
        }

        @Override
        public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable, MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment) {
            target.setMacroSpace(new MarkAccess(position_), StandardGTypes.MARK_TYPE, usageError);
        }

        @Override
        public void queryExSpace(GSExecutionSpaceStateUser user) {
            user.setIsHardMacro();
        }

        @Override
        public void informBeingUsedAsAppVariableBeforeBuildPass() {
        }

        @Override
        public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {
        }

        @Override
        public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {
        }

        @Override
        public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {
        }

    }

    /**
     * Store entry tying a sanitized sprite name to its script variable, base sprite reference and
     * allocated index.
     */
    private static final class SpriteInfo implements GSCompilingSpriteInfoI {

        private final String spriteName_;
        private final GeneralVariableI spriteVariable_;
        private final GlitterSprite.Ref baseSprite_;
        private final BaseSpriteIndexType index_;

        public SpriteInfo(String spriteName_, GeneralVariableI spriteVariable_, GlitterSprite.Ref baseSprite_, BaseSpriteIndexType index_) {
            this.spriteName_ = spriteName_;
            this.spriteVariable_ = spriteVariable_;
            this.baseSprite_ = baseSprite_;
            this.index_ = index_;
        }

        public GeneralVariableI getVariable() {
            return spriteVariable_;
        }

        @Override
        public void buildConstructNew(
                MacroExScopeMark variableUserMacroScope,
                ExpressionTargetI target,
                FunctionArgumentValueAccessI arguments,
                ErrorOutput constructorError,
                boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
            // Constructing a new sprite reuses the sprite variable's general access expression as
            // a new-object expression. A ParsingException is written into constructorError and
            // does not propagate.
            try {
                GeneralExpressionI access = spriteVariable_.createGeneralAccessExpression(variableUserMacroScope, constructorError, environment);
                access.useAsNewObjectExpression(target, arguments, environment, constructorError);
            } catch (ParsingException e) {
                e.updateError(constructorError);
            }
        }
    }

    /**
     * Returns null for a sprite that was never registered; that lookup also logs a warning.
     */
    public BaseSpriteIndexType getSpriteIndex(GlitterSprite.Ref base) {
        GSpriteCompilingFile compiling = getCompilingForSpriteQuiet(base);
        if (compiling != null) {
            return compiling.getSpriteIndex();
        } else {
            return null;
        }
    }

    public GSpriteCompilingFile getCompilingForSpriteQuiet(GlitterSprite.Ref base) {
        // A missing entry prints the current stack and logs a warning, then still returns null, so
        // callers must check the result.
        GSpriteCompilingFile sprite = spriteToCompilingLookup_.get(base);
        if (sprite == null) {
            Thread.dumpStack();
            SimpleLogger.le("Warning: looking up compiling from no registered sprite");
        }
        return sprite;
    }

    public void registerStage(GeneralVariableI stageVariable) {
        // The stage is published under the fixed name "stage" in the general environment.
        generalEnvironment_.forceSpecificVariable("stage", stageVariable);
    }

    public SceneIndex allocateScene() {
        // Scene indexes are sequential from 0, and each scene also draws an object index from the
        // shared sequence.
        return new SceneIndex(sceneCounter_++, generalEnvironment_.nextObjectIndex());
    }

    public void setScene(String scenName, SceneIndex scene) throws ParsingException {
        // Makes the name resolvable through getSceneIndex and getProjectVariableOrNull.
        builtScenes_.put(scenName, scene);
    }

    public SceneIndex getSceneIndex(String sceneName) throws ParsingException {
        return builtScenes_.get(sceneName);
    }

    public void checkSceneAllocation() {
        // Checked only when JVM assertions are enabled; otherwise a mismatch passes silently.
        assert numberOfScenes_ == sceneCounter_; // scenes where not allocated properly.
    }

    public int getNumberOfScenes() {
        return numberOfScenes_;
    }

    /**
     * Value of a scene name in scripts. As a macro it evaluates to the scene's lookup index, and
     * calling goScene on it, or using it as a goScene statement, yields an app-space scene switch.
     */
    private static final class SceneVariable extends AbstractGeneralExpression implements GeneralVariableI, GeneralExpressionI, MacroExpressionI, CompiledMacroExpressionI {

        private final SceneIndex index_;

        public SceneVariable(SceneIndex index_) {
            this.index_ = index_;
        }

        @Override
        public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {
            Thread.dumpStack();
        }

        @Override
        public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {
        }

        @Override
        public final void queryExSpace(GSExecutionSpaceStateUser user) {
            user.setIsApp();
        }

        @Override
        public void informBeingUsedAsAppVariableBeforeBuildPass() {
        }

        @Override
        public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {
        }

        @Override
        public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
            return this;
        }

        @Override
        public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable, MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment) {
            target.setMacroSpace(this, StandardGTypes.SCENE_TYPE, usageError);
        }

        @Override
        public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget, String functionName,
                FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GTypeI expressionResultType, GSExecutionEnvironmentI environment) throws ParsingException {
            // goScene is the only method recognized; any other name raises an object-not-found
            // error for "function".
            if (functionName.equals("goScene")) {
                methodCallTarget.setAppSpace(new GoSceneAppExpression(index_, functionError.createParseMark()), StandardGTypes.VOID_TYPE, functionError);
            } else {
                throw ParsingException.createObjectNotFound("function", functionName);
            }
        }

        @Override
        public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
            // The macro value is the scene's lookup index stored as an int.
            target.setAsInt(index_.getLookupIndex(), null);
        }

        @Override
        public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public void useAsGoScene(StatementTargetI target) throws ParsingException {
            // Built with NULL_MARK, so errors from this expression carry no source position.
            target.setAppSpace(new GoSceneAppExpression(index_, CompileObjectMark.NULL_MARK)); // TODO mark
        }

        @Override
        public SceneExpressionI createAsSceneExpression() throws ParsingException {
            return SceneExpressionI.createGivenValue(index_);
        }

        @Override
        public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
            return GeneralVariableSpaceAccessI.NULL_ACCESS;
        }
    }

    public GeneralProjectEnvironment getGeneralEnvironment() {
        return generalEnvironment_;
    }

    public GlobalEnvironment getSolarEnvironment() {
        return generalEnvironment_.getSolarEnvironment();
    }

}
