/*
 * Gathers what building one stage or sprite file produces at root level: two ordered lists of root
 * elements, the sounds it uses, and interest-point registrations. Most register calls go through
 * the ContainerType together with the tracker, while broadcast, message and clone calls reach the
 * tracker directly, the message ones tagged with this file's ObjectIndex. Child environments
 * receive this object plus the shared ScratchScope, or a child of it for scratch blocks. Once
 * building ends, createPreElementGroup, createPostElementGroup and getSoundUsages read the results
 * out; each copies its store at call time, so elements added afterwards are not in a group already
 * made.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.compiled.GElementGroup;
import org.syrabex.glitter.compiled.GRootElementI;
import org.syrabex.glitter.compiled.GSoundBuild;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalFunctionIndex;
import org.syrabex.glitter.general.index.GlobalVariableIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.env.ContainerType;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;

public class GeneralBuildEnvironment
implements FileBuildEnvironmentI {

    /**
     * Root elements from addRootElement, kept in call order; createPreElementGroup turns them into
     * a group.
     */
    private final SimpleVector<GRootElementI> normalRootElementStore_;
    /**
     * Root elements from addPostRootElement, kept apart from the normal ones so they form their
     * own group through createPostElementGroup.
     */
    private final SimpleVector<GRootElementI> postRootElementStore_;
    /**
     * Root scope made once per environment; plain and sloppy children share it, while
     * scratch-block children get a child scope of it.
     */
    private final ScratchScope scratchScope_;
    private final ObjectIndex objectIndex_;
    private final boolean isStage_;
    private final ContainerType containerType_;
    /**
     * Receives every registration, either called directly or handed to the ContainerType calls as
     * their first argument.
     */
    private final InterestPointTracker interestTracker_;
    private final SimpleVector<GSoundBuild> soundBuilds_;


    public GeneralBuildEnvironment(ObjectIndex objectIndex,
            boolean isStage,
            ContainerType containerType,
            InterestPointTracker interestTracker) {
        this.scratchScope_ = ScratchScope.createRoot();
        this.soundBuilds_ = new SimpleVector<GSoundBuild>();
        this.objectIndex_ = objectIndex;
        this.containerType_ = containerType;
        this.interestTracker_ = interestTracker;
        this.normalRootElementStore_ = new SimpleVector<GRootElementI>();
        this.postRootElementStore_ = new SimpleVector<GRootElementI>();
        this.isStage_ = isStage;
    }

    @Override
    public void registerConstructorDeclarationTrack(GlobalFunctionIndex index, CompileObjectMark parseMark) {
        this.containerType_.registerConstructorDeclarationTrack(this.interestTracker_, index, parseMark);
    }

    @Override
    public void registerBroadcastTrack(MessageIndex message, CompileObjectMark parseMark, boolean isWaiting) {
        // Message events bypass the ContainerType and are tied to this file's object index, so the
        // tracker learns which object the broadcast comes from.
        this.interestTracker_.registerBroadcast(this.objectIndex_, message, parseMark, isWaiting);
    }

    @Override
    public void registerMessageDefTrack(MessageIndex message, CompileObjectMark parseMark) {
        this.interestTracker_.registerMessageDef(this.objectIndex_, message, parseMark);
    }

    @Override
    public void registerMessageEventBlockTrack(MessageIndex message, CompileObjectMark parseMark) {
        this.interestTracker_.registerMessageEventBlock(this.objectIndex_, message, parseMark);
    }

    public GSoundBuild[] getSoundUsages() {
        // Fills a new array of exactly the current size; with no sounds registered the result is a
        // zero-length array.
        return this.soundBuilds_.copyInto(new GSoundBuild[this.soundBuilds_.size()]);
    }

    @Override
    public void registerCloneCall(BaseSpriteIndexType objectIndex, CompileObjectMark parseMark) {
        // Forwards the sprite index given by the caller rather than this file's own object index.
        this.interestTracker_.registerSpriteClone(objectIndex, parseMark);
    }

    @Override
    public void registerOnCloneBlockTrack(CompileObjectMark parseMark) {
        this.containerType_.registerOnCloneBlock(this.interestTracker_, parseMark);
    }

    @Override
    public void registerOnFlagBlockTrack(CompileObjectMark parseMark) {
        this.containerType_.registerOnFlagBlock(this.interestTracker_, parseMark);
    }

    @Override
    public void registerOnClickedBlockTrack(CompileObjectMark parseMark) {
        this.containerType_.registerOnClickedBlock(this.interestTracker_, parseMark);
    }

    @Override
    public void registerVariableDeclarationTrack(String variableName,
            GlobalVariableIndex uid,
            CompileObjectMark parseMark) {
        this.containerType_.registerVariableDeclarationTrack(this.interestTracker_, variableName, uid, parseMark);
    }

    @Override
    public void registerFunctionDeclarationTrack(String functionName,
            GlobalFunctionIndex index,
            CompileObjectMark parseMark) {
        this.containerType_.registerFunctionDeclarationTrack(this.interestTracker_, functionName, index, parseMark);
    }

    @Override
    public void registerVariableUsage(String variableName, GlobalVariableIndex uid, CompileObjectMark parseMark) {
        this.containerType_.registerVariableUsage(this.interestTracker_, variableName, uid, parseMark);
    }

    @Override
    public void registerFunctionUsage(String functionName, GlobalFunctionIndex uid, CompileObjectMark parseMark) {
        this.containerType_.registerFunctionUsage(this.interestTracker_, functionName, uid, parseMark);
    }

    @Override
    public void registerSelfClone(CompileObjectMark parseMark) {
        this.containerType_.registerSelfClone(this.interestTracker_, parseMark);
    }

    @Override
    public boolean isSloppy() {
        // The root environment reports false here; getSloppyChild differs from getChild only in
        // passing true as the third constructor argument.
        return false;
    }

    @Override
    public ContainerType getContainerType() {
        return this.containerType_;
    }

    public GElementGroup createPreElementGroup() {
        return new GElementGroup(this.normalRootElementStore_.copyInto(new GRootElementI[this.normalRootElementStore_.size()]));
    }

    public GElementGroup createPostElementGroup() {
        return new GElementGroup(this.postRootElementStore_.copyInto(new GRootElementI[this.postRootElementStore_.size()]));
    }

    @Override
    public ObjectIndex getExecutionObjectIndex() {
        return this.objectIndex_;
    }

    @Override
    public void addRootElement(GRootElementI rootElement) {
        this.normalRootElementStore_.add(rootElement);
    }

    @Override
    public void addPostRootElement(GRootElementI rootElement) {
        this.postRootElementStore_.add(rootElement);
    }

    @Override
    public boolean isRootLevel() {
        return true;
    }

    @Override
    public FileBuildEnvironmentI getChild() {
        // Every child receives this object as both its first and last constructor argument, so
        // children can reach the root environment.
        return new FileBuildChildEnvironment(this, false, false, this.scratchScope_, this);
    }

    @Override
    public FileBuildEnvironmentI getSloppyChild() {
        return new FileBuildChildEnvironment(this, false, true, this.scratchScope_, this);
    }

    public ScratchScope getScratchScope() {
        return this.scratchScope_;
    }

    @Override
    public FileBuildEnvironmentI getScratchBlockChild() {
        // Unlike the other two child kinds, this one gets a fresh child of the scratch scope and
        // true as its second argument.
        return new FileBuildChildEnvironment(this, true, false, this.scratchScope_.getChild(), this);
    }

    @Override
    public boolean isStage() {
        return this.isStage_;
    }

    @Override
    public boolean isSprite() {
        // Stage and sprite are exclusive: exactly one of isStage and isSprite returns true for a
        // given environment.
        return !this.isStage_;
    }

    @Override
    public void registerSoundUse(GSoundBuild build) {
        this.soundBuilds_.add(build);
    }

}
