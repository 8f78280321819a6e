/*
 * Immutable blueprint of the stage, holding its backgrounds, variables, procedure definitions,
 * root event items and initial background index. All fields are set once in the constructor. Array
 * getters return the stored arrays themselves rather than copies. instruct forwards everything
 * except the event info to a BPStageTargetI in one buildStage call.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.ObjectIndex;

public class BPStage {
	private final BPFunctionDef[/* BLOCK_INDEX */] blockDefs_;
	private final BPRootItem[/* occurs serially */] eventDefs_;
	private final ObjectIndex index_;
	private final BPCostume[/*COSTUME INDEX*/] backgroundBuilds_;

	private final BPVariableI[/*VAR_INDEX*/] variables_;
	
	/**
	 * Kept as a CostumeIndex rather than an int. It is passed to the target unchanged, with no
	 * wrapping against the number of backgrounds.
	 */
	private final CostumeIndex currentBackgroundIndexValue_;
	private final BPEventInfo eventInfo_;
	
	/**
	 * Arrays must be non-null, because the count getters read their lengths.
	 */
	public BPStage(ObjectIndex index,
			CostumeIndex currentBackgroundIndexValue, 
			BPCostume[] backgroundBuilds, 
			BPVariableI[] variables, 
			BPFunctionDef[] blockDefs,
			BPEventInfo eventInfo,
			BPRootItem[] eventDefs
			) {
		index_ = index;
		currentBackgroundIndexValue_ = currentBackgroundIndexValue;
		backgroundBuilds_ = backgroundBuilds;
		variables_ = variables;
		blockDefs_ = blockDefs;
		eventInfo_ = eventInfo;
		eventDefs_ = eventDefs;
	}
	public BPEventInfo getEventInfo() {
		return eventInfo_;
	}
	
	/**
	 * The event info is the one field left out of this call; it is reached only through
	 * getEventInfo.
	 */
	public void instruct(BPStageTargetI target) {
		target.buildStage(index_, backgroundBuilds_, currentBackgroundIndexValue_, variables_, blockDefs_, eventDefs_);
	}
	
	public CostumeIndex getInitialBackgroundIndex() {
		return currentBackgroundIndexValue_;
	}
	
	public int getNumberOfBackgrounds() {
		return backgroundBuilds_.length;
	}
	
	final public BPCostume[] getBackgroundBuilds() {
		return backgroundBuilds_;
	}
	public ObjectIndex getObjectIndex() {
		return index_;
	}

	public BPVariableI[] getVariableDefs() {
		return variables_;
	}
	public int getNumberOfProcedures() {
		return blockDefs_.length;
	}
	
	public BPFunctionDef[] getBlockDefs() {
		return blockDefs_;
	}
	public BPRootItem[] getEventDefs() {
		return eventDefs_;
	}
	public int getNumberOfEvents() {
		return eventDefs_.length;
	}
}
