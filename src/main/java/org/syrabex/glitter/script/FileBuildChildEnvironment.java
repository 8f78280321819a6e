/*
 * A nested build environment that forwards every registration, every container and object query,
 * and every root element to root_. Tracking from any depth therefore lands in one root. It keeps
 * only three things of its own: the scratch-block flag, the sloppy flag and the scratch scope. The
 * three child factories build new children on the same root, each copying these values except the
 * one it changes.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.compiled.GRootElementI;
import org.syrabex.glitter.compiled.GSoundBuild;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalFunctionIndex;
import org.syrabex.glitter.general.index.GlobalVariableIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.env.ContainerType;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.solar.language.CompileObjectMark;

public final class FileBuildChildEnvironment implements FileBuildEnvironmentI {
	private final FileBuildEnvironmentI root_;
	/**
	 * Once true, every descendant inherits it, so nothing below a scratch-block child reports root
	 * level.
	 */
	private final boolean isScratchBlock_;
	/**
	 * Only getScratchBlockChild advances this, to the current scope's child. The other factories
	 * pass the same scope object on.
	 */
	private final ScratchScope scratchScope_;
	/**
	 * Once getSloppyChild sets this, getChild and getScratchBlockChild copy it, and no method here
	 * clears it.
	 */
	private final boolean isSloppy_;

	public FileBuildChildEnvironment(FileBuildEnvironmentI root,
			boolean isScratchBlock, boolean isSloppy, ScratchScope scratchScope, FileBuildEnvironmentI parent) {
		root_ = root;
		isScratchBlock_ = isScratchBlock;
		isSloppy_ = isSloppy;
		scratchScope_ = scratchScope;
	}

	@Override
	public void registerBroadcastTrack(MessageIndex message, CompileObjectMark parseMark, boolean isWaiting) {
		// Forwarded straight to the root, however deep this child is.
		root_.registerBroadcastTrack(message, parseMark, isWaiting);
	}

	@Override
	public void registerSoundUse(GSoundBuild build) {
		root_.registerSoundUse(build);
	}

	@Override
	public void registerMessageDefTrack(MessageIndex message, CompileObjectMark parseMark) {
		root_.registerMessageDefTrack(message, parseMark);
	}

	@Override
	public void registerOnCloneBlockTrack(CompileObjectMark parseMark) {
		root_.registerOnCloneBlockTrack(parseMark);
	}

	@Override
	public void registerOnFlagBlockTrack(CompileObjectMark parseMark) {
		root_.registerOnFlagBlockTrack(parseMark);
	}

	@Override
	public void registerOnClickedBlockTrack(CompileObjectMark parseMark) {
		root_.registerOnClickedBlockTrack(parseMark);
	}

	@Override
	public void registerVariableDeclarationTrack(String variableName, GlobalVariableIndex uid,
			CompileObjectMark parseMark) {
		root_.registerVariableDeclarationTrack(variableName, uid, parseMark);
	}

	@Override
	public void registerFunctionDeclarationTrack(String functionName, GlobalFunctionIndex index,
			CompileObjectMark parseMark) {
		root_.registerFunctionDeclarationTrack(functionName, index, parseMark);
	}

	@Override
	public void registerVariableUsage(String variableName, GlobalVariableIndex uid, CompileObjectMark parseMark) {
		root_.registerVariableUsage(variableName, uid, parseMark);
	}

	@Override
	public void registerFunctionUsage(String functionName, GlobalFunctionIndex uid, CompileObjectMark parseMark) {
		root_.registerFunctionUsage(functionName, uid, parseMark);
	}

	@Override
	public void registerConstructorDeclarationTrack(GlobalFunctionIndex index, CompileObjectMark parseMark) {
		root_.registerConstructorDeclarationTrack(index, parseMark);
	}

	@Override
	public void registerSelfClone(CompileObjectMark parseMark) {
		root_.registerSelfClone(parseMark);
	}

	@Override
	public void registerCloneCall(BaseSpriteIndexType objectIndex, CompileObjectMark parseMark) {
		root_.registerCloneCall(objectIndex, parseMark);
	}

	@Override
	public void registerMessageEventBlockTrack(MessageIndex message, CompileObjectMark parseMark) {
		root_.registerMessageEventBlockTrack(message, parseMark);
	}

	@Override
	public ContainerType getContainerType() {
		return root_.getContainerType();
	}

	@Override
	public ObjectIndex getExecutionObjectIndex() {
		return root_.getExecutionObjectIndex();
	}

	/**
	 * Root level means only "not inside a scratch block". Sloppiness has no effect on it.
	 */
	@Override
	public boolean isRootLevel() {
		return !isScratchBlock_;
	}

	@Override
	public void addRootElement(GRootElementI rootElement) {
		root_.addRootElement(rootElement);
	}

	@Override
	public void addPostRootElement(GRootElementI rootElement) {
		root_.addPostRootElement(rootElement);
	}

	@Override
	public FileBuildEnvironmentI getChild() {
		// Example: from a root-level, non-sloppy child, getSloppyChild gives sloppy and root
		// level. Calling getScratchBlockChild on that result gives sloppy, not root level, with
		// the child scope.
		return new FileBuildChildEnvironment(root_, isScratchBlock_, isSloppy_, scratchScope_, this);
	}

	@Override
	public FileBuildEnvironmentI getSloppyChild() {
		return new FileBuildChildEnvironment(root_, isScratchBlock_, true, scratchScope_, this);
	}

	@Override
	public FileBuildEnvironmentI getScratchBlockChild() {
		return new FileBuildChildEnvironment(root_, true, isSloppy_, scratchScope_.getChild(), this);
	}

	@Override
	public boolean isStage() {
		return root_.isStage();
	}

	@Override
	public boolean isSprite() {
		return root_.isSprite();
	}

	@Override
	public boolean isSloppy() {
		return isSloppy_;
	}

}
