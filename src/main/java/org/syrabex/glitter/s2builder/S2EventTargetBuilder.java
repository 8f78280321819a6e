/*
 * Records one blueprint event as a Scratch 2 script: a header type plus a translated command list.
 * Each setAs callback picks an S2EventType and builds a build environment. That environment is the
 * general event handler for plain events, or a FunctionTypeHandler for procedures and
 * constructors. The callback then replays the blueprint commands through an S2BCommandSetTarget
 * into the shared commands_ set. Net-event callbacks only add a warning, leaving the default type
 * and an empty command set. Callers read getType and getCommands once a callback has run.
 */
package org.syrabex.glitter.s2builder;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPConstructorDef;
import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.blueprint.BPFunctionDef;
import org.syrabex.glitter.blueprint.BPRootItemTargetI;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.EventIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.s2export.SystemList;
import org.syrabex.solar.language.CompileObjectMark;

public final class S2EventTargetBuilder implements BPRootItemTargetI {
	private final ObjectIndex index_;
	private final SBExportParent parent_;

	/**
	 * Starts as ON_FLAG, and keeps that value when only a net-event callback or none at all is
	 * called, because those callbacks never assign it.
	 */
	private S2EventType type_=S2EventType.ON_FLAG;
	/**
	 * Created once per builder; every build appends to this same set, so calling more than one
	 * setAs method on one builder accumulates their commands.
	 */
	private final S2BCommandSet commands_;

	public S2EventTargetBuilder(ObjectIndex index,SBExportParent parent) {
		this.index_=index;
		this.parent_=parent;
		commands_=new S2BCommandSet();
	}
	
	public S2EventType getType() {
		return type_;
	}
	
	public S2BCommandSet getCommands() {
		return commands_;
	}
	
	/**
	 * The blueprint command set drives the translation: it calls back into the
	 * S2BCommandSetTarget, which writes Scratch commands into commandTarget using the given
	 * environment.
	 */
	private static final void buildCommands(BCommandSet blockCommands,S2BCommandSet commandTarget,S2BBuildEnvironment environment) {
		S2BCommandSetTarget bpCommandTarget=new S2BCommandSetTarget(commandTarget,environment);
		blockCommands.instruct(bpCommandTarget);
	}

	private S2BBuildEnvironment createGeneralEvent() {
		return new S2BBuildEnvironment(index_,S2BBuildEnvironment.GENERAL_EVENT_HANDLER,parent_);
	}

	/**
	 * The type is assigned before the commands are built, so the type and the commands both come
	 * from the same call.
	 */
	private final void setSimple(S2EventType type,BCommandSet blockCommands,S2BBuildEnvironment environment) {
		this.type_=type;
		buildCommands(blockCommands,commands_,environment);
	}

	/**
	 * Plain events share this path and always use a fresh general-event environment.
	 */
	private final void setSimpleEvent(S2EventType type,BCommandSet blockCommands) {
		setSimple(type,blockCommands,createGeneralEvent());
		this.type_=type;
	}
	
	private final void warnNetFunction(){
		parent_.addWarning("Net functions not valid in Scratch export");
	}
	
	/**
	 * Each net-event callback ignores its index and commands and only adds one warning per call to
	 * the parent.
	 */
	public void setAsClientFoundEvent(EventIndex eventIndex,BCommandSet blockCommands) {
		warnNetFunction();
	}

	public void setAsServerLostEvent(EventIndex eventIndex,BCommandSet blockCommands) {
		warnNetFunction();
	}

	public void setAsClientLostEvent(EventIndex eventIndex,BCommandSet blockCommands) {
		warnNetFunction();
	}

	public void setAsServerStartedEvent(EventIndex eventIndex,BCommandSet blockCommands) {
		warnNetFunction();
	}
	
	public void setAsServerFailedEvent(EventIndex eventIndex,BCommandSet blockCommands) {
		warnNetFunction();
	}

	public void setAsClientStartedEvent(EventIndex eventIndex,BCommandSet blockCommands) {
		warnNetFunction();
	}
	
	public void setAsClientFailedEvent(EventIndex eventIndex,BCommandSet blockCommands) {
		warnNetFunction();
	}
	
	public void setAsFlagEvent(EventIndex eventIndex,BCommandSet blockCommands,BPEventRunStyle runStyle) {
		setSimpleEvent(S2EventType.ON_FLAG,blockCommands);
	}

	public void setAsClonedEvent(EventIndex eventIndex,BCommandSet blockCommands,BPEventRunStyle runStyle) {
		setSimpleEvent(S2EventType.ON_CLONED,blockCommands);
	}

	public void setAsClickedEvent(EventIndex eventIndex,BCommandSet blockCommands,BPEventRunStyle runStyle) {
		setSimpleEvent(S2EventType.ON_CLICKED,blockCommands);
	}

	public void setAsOnMessage(EventIndex eventIndex,MessageIndex messageIndex,BCommandSet blockCommands,BPEventRunStyle runStyle) {
		setSimpleEvent(new S2EventType.OnMessageEventType(messageIndex),blockCommands);
	}

	public void setAsOnBackdropChanged(EventIndex eventIndex,CostumeIndex backdropIndex,BCommandSet blockCommands,BPEventRunStyle runStyle) {
		setSimpleEvent(new S2EventType.OnBackdropChangedEventType(backdropIndex),blockCommands);
	}

	/**
	 * Unlike plain events, the environment is built around the function definition, and the header
	 * type is keyed by the block's LocalFunctionIndex so that getBlockDetailsIfMatching can later
	 * find its parameter details.
	 */
	public void setAsProcedure(BPFunctionDef block,BCommandSet blockCommands) {
		S2BBuildEnvironment environment=new S2BBuildEnvironment(index_,new S2BBuildEnvironment.FunctionTypeHandler(block),parent_);
		setSimple(new S2EventType.BlockDefEventType(block,block.getBlockIndex(),block.getBlockID(),block.isTurbo()),blockCommands,environment);
	}
	
	/**
	 * Returns the generated Scratch block name: the fixed base "_+constructor+_" followed by one
	 * tag per parameter. For example, a double then a string parameter give "_+constructor+_ %n
	 * %s". The same name becomes the procDef id in the header.
	 */
	public String setAsConstructorBlock(BPConstructorDef block,SystemList parameterList) {
		BCommandSet blockCommands=block.getCommandSet();

		S2BBuildEnvironment environment=new S2BBuildEnvironment(index_,new S2BBuildEnvironment.FunctionTypeHandler(block),parent_);

		String functionIdBase="_+constructor+_";
		
		S2FunctionDefDetails constructorDetails=new S2FunctionDefDetails(functionIdBase);
		
		// add parameters..
		block.instructParameters(constructorDetails);
		
		String scratchBlockName=constructorDetails.buildScratchBlockName();
		
		type_=new S2EventType.ConstructorBlockDefEventType(block,scratchBlockName,block.isTurbo());
		
		S2BCommandSetTarget bpCommandTarget=new S2BCommandSetTarget(commands_,environment);
		
		// Counts down from parameterCount to 1 without using i. Each pass emits a "delete item 1
		// of parameterList" command, so three parameters emit three deletions and zero parameters
		// emit none. These deletions are emitted before the body commands, so they run first.
		int parameterCount=block.getNumberOfParameters();
		for(int i=parameterCount;i>0;i--)
			bpCommandTarget.addDeleteListElement(parameterList,SB2ItemI.ONE_INT);
		
		blockCommands.instruct(bpCommandTarget);
		
		return scratchBlockName;
	}

	/**
	 * Only the header type is set; no commands are built, so the exported procedure definition has
	 * an empty body.
	 */
	public void setAsUnusedProcedure(BPFunctionDef block,BCommandSet blockCommands) {
		this.type_=new S2EventType.BlockDefEventType(block,block.getBlockIndex(),block.getBlockID(),block.isTurbo());
	}

	/**
	 * Builds a new command set. For a cloneable object it first adds an if-is-clone guard that
	 * deletes the clone. It then adds the block from addContinousBlock configured with the general
	 * app target and stop-other-scripts. Finally it replays blockCommands into the same set after
	 * those steps, and that combined set becomes the scene-setup script.
	 */
	public void setAsOnSceneSetup(EventIndex eventIndex,String sceneVariableName,SceneIndex sceneIndex,BCommandSet blockCommands) {
		// if you are a child object, make sure we are not the clone version...
		BCommandSet outsideCommands=new BCommandSet();
		if(parent_.getMyDetails().isCloneable()) {
			BPItemI conditionalValue=StandardBPExpressions.IS_CLONE;
			BCommandSet isCloneCommands=new BCommandSet();
			isCloneCommands.addDeleteClone();
			outsideCommands.addIfBlock(conditionalValue,isCloneCommands);
		}
		outsideCommands.addContinousBlock().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStopOtherScripts();

		blockCommands.instruct(outsideCommands);
		setSimpleEvent(new S2EventType.OnSetupSceneEventType(sceneIndex),outsideCommands);
	}
	
	public void setAsOnSceneStart(EventIndex eventIndex,String sceneVariableName,SceneIndex sceneIndex,BCommandSet blockCommands) {
		setSimpleEvent(new S2EventType.OnStartSceneEventType(sceneIndex),blockCommands);
	}

	public void setAsOnKeyPressed(EventIndex eventIndex,String keyText,BCommandSet blockCommands,BPEventRunStyle runStyle) {
		setSimpleEvent(new S2EventType.OnKeyPressedEventType(keyText),blockCommands);
	}

	/**
	 * Timer and loudness triggers share OnGreaterThanEventType and differ only in the sensor name
	 * written into the header.
	 */
	public void setAsOnTimerGreaterThan(EventIndex eventIndex,double triggerTime,BCommandSet blockCommands,BPEventRunStyle runStyle) {
		// ?timer>value
		setSimpleEvent(new S2EventType.OnGreaterThanEventType("timer",triggerTime),blockCommands);
	}

	public void setAsOnLoudnessGreaterThan(EventIndex eventIndex,double triggerLoudness,BCommandSet blockCommands,BPEventRunStyle runStyle) {
		setSimpleEvent(new S2EventType.OnGreaterThanEventType("loudness",triggerLoudness),blockCommands);
	}
}
