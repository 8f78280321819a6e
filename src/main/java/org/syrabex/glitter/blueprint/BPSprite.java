/*
 * Immutable blueprint of one sprite: its initial placement, scale, heading, rotation style,
 * draggability, visibility and costume index, plus its costumes, variables, procedure definitions,
 * root event items, sounds and an optional constructor definition. Every field is set once by the
 * constructor and never changed afterwards. Array getters hand back the stored arrays themselves,
 * not copies, so a caller that writes into one changes this sprite. instruct passes the structural
 * part to a BPSpriteTargetI in a single buildSprite call. The placement values, type name and
 * event info are reached only through the getters.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.walnut.json.object.types.LibraryType;

public class BPSprite implements BPGeneralSpritePosition {
	/**
	 * Slots follow the block index named in the marker comment, and getNumberOfProcedures reports
	 * this array's length.
	 */
	private final BPFunctionDef[/* BLOCK_INDEX */] blockDefs_;
	/**
	 * Root items are kept in the order they were supplied, and getNumberOfEvents reports this
	 * array's length.
	 */
	private final BPRootItem[/* occurs serially */] eventDefs_;
	
	private final double scratchXValue_;
	private final double scratchYValue_;
	private final double scaleValue_;
	private final double clockAngleDirectionValue_;
	private final BPRotationStyle rotationStyleValue_;
	private final boolean isDraggableValue_;
		
	private final int indexInLibraryValue_;
	private final boolean visibleValue_;
	private final int currentCostumeIndexValue_;
	private final String objectNameValue_;
	private final String spriteTypeName_;
	private final LibraryType libraryIndex_;
	private final ObjectIndex index_;
	private final BPVariableI[/*VAR_INDEX*/] variables_;
	private final BPCostume[/*COSTUME INDEX*/] costumeBuilds_;
	private final BaseSpriteIndexType spriteIndex_;
	private final BPEventInfo eventInfo_;
	private final BPConstructorDef constructorOrNull_;
	private final BPSound[] usedSounds_;
	
	/**
	 * References are stored as given, with no checks or copies. Every array must be non-null,
	 * because the count getters and instruct read their lengths.
	 */
	public BPSprite(ObjectIndex index,
			BaseSpriteIndexType spriteIndex, 
			String spriteTypeName, 
			double scratchXValue, 
			double scratchYValue, 
			double scaleValue, 
			double clockAngleDirectionValue, 
			BPRotationStyle rotationStyleValue,
			boolean isDraggableValue,  
			int indexInLibraryValue, 
			boolean visibleValue, 
			int currentCostumeIndexValue, 
			String objectNameValue, 
			LibraryType libraryIndex,
			BPCostume[] costumeBuilds, 
			BPVariableI[] variables, 
			BPFunctionDef[] blockDefs,
			BPEventInfo eventInfo,
			BPRootItem[] eventDefs,
			BPConstructorDef constructorOrNull,
			BPSound[] usedSounds) {
		
		usedSounds_ = usedSounds;
		index_ = index;
		spriteIndex_ = spriteIndex;
		spriteTypeName_ = spriteTypeName;
		scratchXValue_ = scratchXValue;
		scratchYValue_ = scratchYValue;
		scaleValue_ = scaleValue;
		clockAngleDirectionValue_ = clockAngleDirectionValue;
		rotationStyleValue_ = rotationStyleValue;
		isDraggableValue_ = isDraggableValue;
		eventInfo_ = eventInfo;
		
		indexInLibraryValue_ = indexInLibraryValue;
		visibleValue_ = visibleValue;
		currentCostumeIndexValue_ = currentCostumeIndexValue;
		objectNameValue_ = objectNameValue;
		libraryIndex_ = libraryIndex;
		costumeBuilds_ = costumeBuilds;
		variables_ = variables;
		blockDefs_ = blockDefs;
		eventDefs_ = eventDefs;
		constructorOrNull_ = constructorOrNull;
	}

	/**
	 * Returns the same array as getUsedSounds.
	 */
	public BPSound[] getSpritesUsedSounds() {
		return usedSounds_;
	}
	
	/**
	 * No null check is made when this is stored, so callers get back whatever the constructor
	 * received.
	 */
	public BPConstructorDef getConstructorDefOrNull() {
		return constructorOrNull_;
	}
	
	public BaseSpriteIndexType getSpriteIndex() {
		return spriteIndex_;
	}
	

	public BPEventInfo getEventInfo() {
		return eventInfo_;
	}
	
	public BPRotationStyle getRotationStyle() {
		return rotationStyleValue_;
	}
	
	public double getInitialXPos() {
		return scratchXValue_;
	}
	public double getInitialYPos() {
		return scratchYValue_;
	}
	
	public double getInitialScale() {
		return scaleValue_;
	}
	
	public double getInitialClockAngleDirection() {
		return clockAngleDirectionValue_;
	}
	
	public boolean isDraggable() {
		return isDraggableValue_;
	}
	
	public int getIndexInLibrary() {
		return indexInLibraryValue_;
	}
	
	public boolean getInitialIsVisible() {
		return visibleValue_;
	}
	
	public int getInitialCostumeIndex() {
		return currentCostumeIndexValue_;
	}
	
	public LibraryType getLibraryIndex() {
		return libraryIndex_;
	}
	
	public BPCostume[] getCostumeBuilds() {
		return costumeBuilds_;
	}

	/**
	 * The variable count is taken from variables_.length, so the target receives a count that
	 * always matches the array beside it. Position, scale, heading, visibility, draggability, type
	 * name and event info are not passed here.
	 */
	public void instruct(BPSpriteTargetI target) {
		target.buildSprite(spriteIndex_, index_, variables_.length, libraryIndex_, 
				objectNameValue_, costumeBuilds_, variables_, blockDefs_, eventDefs_, usedSounds_, constructorOrNull_);
	}

	public BPSound[] getUsedSounds() {
		return usedSounds_;
	}
	public int getNumberOfProcedures() {
		return blockDefs_.length;
	}
	public int getNumberOfVariables() {
		return variables_.length;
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
	
	public ObjectIndex getObjectIndex() {
		return index_;
	}
	
	public String getSpriteGeneralName() {
		return objectNameValue_;
	}
	
	public String getSpriteTypeName() {
		return spriteTypeName_;
	}
	
	public BPVariableI[] getVariableDefs() {
		return variables_;
	}
	
	public int getNumberOfCostumes() {
		return costumeBuilds_.length;
	}
}
