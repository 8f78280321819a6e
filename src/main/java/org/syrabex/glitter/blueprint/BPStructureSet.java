/*
 * Collects the procedure definitions and root event items of one object into fixed-size arrays
 * that are filled by lookup index. Variables are delegated to a BPVariableSet. registerBlock
 * stores a function definition and, under its own root index, a root item pointing back at that
 * definition. The static formAll methods concatenate several sets in argument order. The first
 * set's entries come first and each later set follows at a running offset.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.NetVariableIndex;
import org.syrabex.glitter.general.index.RootBlockIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.solar.language.GRuntimeValue;

public class BPStructureSet {
	private final BPFunctionDef[/* BLOCK_INDEX */] functionDefs_;
	private final BPRootItem[/* occurs serially */] eventDefs_;
	private final BPVariableSet variables_;
	
	/**
	 * Sizes are fixed here. Every later lookup index must lie between 0 and the count minus 1, or
	 * the array store throws. Slots that are never set stay null.
	 */
	public BPStructureSet(int functionCount, int eventBlockCount, BPVariableSet variables) {
		variables_ = variables;
		functionDefs_ = new BPFunctionDef[functionCount];
		eventDefs_    = new BPRootItem[eventBlockCount];
	}
	
	public BPVariableI[] formVariableArray() {
		return variables_.formVariableArray();
	}
	
	/**
	 * Runs two passes: the first sums the variable counts, and the second has each set write at
	 * the running offset. For example, sets holding 2 and 3 variables give 5 entries, at 0–1 and
	 * 2–4. With no arguments the result is an empty array.
	 */
	public static final BPVariableI[] formAllVariables(BPStructureSet... sets) {
		int count = 0;
		for (int i = 0; i < sets.length; i++) {
			count += sets[i].variables_.getNumberOfVariables();
		}
		BPVariableI[] result = new BPVariableI[count];
		count = 0;
		for (int i = 0; i < sets.length; i++) {
			BPVariableSet vars = sets[i].variables_;
			vars.formVariableArrayTo(result, count);
			count += vars.getNumberOfVariables();
		}
		return result;
	}

	/**
	 * Uses the same two-pass scheme with System.arraycopy. Null slots are copied as null, so the
	 * result length is the sum of the array sizes, not the number of registered functions.
	 */
	public static final BPFunctionDef[] formAllFunctions(BPStructureSet... sets) {
		int count = 0;
		for (int i = 0; i < sets.length; i++) {
			count += sets[i].functionDefs_.length;
		}
		
		BPFunctionDef[] result = new BPFunctionDef[count];
		
		count = 0;
		for (int i = 0; i < sets.length; i++) {
			BPFunctionDef[] funcs = sets[i].functionDefs_;
			System.arraycopy(funcs, 0, result, count, funcs.length);
			count += funcs.length;
		}
		return result;
	}

	/**
	 * Builds the same way as formAllFunctions, over the root event items.
	 */
	public static final BPRootItem[] formAllEventBlocks(BPStructureSet... sets) {
		int count = 0;
		for (int i = 0; i < sets.length; i++) {
			count += sets[i].eventDefs_.length;
		}
		
		BPRootItem[] result = new BPRootItem[count];
		
		count = 0;
		for (int i = 0; i < sets.length; i++) {
			BPRootItem[] events = sets[i].eventDefs_;
			System.arraycopy(events, 0, result, count, events.length);
			count += events.length;
		}
		return result;
	}
	
	/**
	 * The definition is built first so that the root item can wrap it in a BlockType. One call
	 * therefore fills one function slot and one event slot. !isUnused is the second constructor
	 * argument, while isUnused goes to the BlockType as given.
	 */
	public BPFunctionDef registerBlock(final RootBlockIndex rootBlockIndex, LocalFunctionIndex functionIndex, String baseName, BPParameter[] BPParameter, BCommandSet blockCommands, int scratchX, int scratchY, boolean isTurbo, boolean isUnused) {
		BPFunctionDef blockDef = new BPFunctionDef(BPParameter, !isUnused, functionIndex, baseName, isTurbo);
		functionDefs_[functionIndex.getLookupIndex()] = blockDef;
		setEventBlock(rootBlockIndex, new BPEventTypeI.BlockType(blockDef, isUnused), blockCommands, scratchX, scratchY);
		return blockDef;
	}
	
	/**
	 * Overwrites whatever the slot held, so a repeated index keeps only the last item.
	 */
	public void setEventBlock(RootBlockIndex index, BPEventTypeI eventType, BCommandSet commandSet, int scratchX, int scratchY) {
		eventDefs_[index.getLookupIndex()] = new BPRootItem(eventType, commandSet, scratchX, scratchY);
	}
	
	public void setEventBlock(RootBlockIndex index, BPRootItem event) {
		eventDefs_[index.getLookupIndex()] = event;
	}
	
	/**
	 * Passes every argument unchanged to the variable set.
	 */
	public void setList(String variableName, boolean isPersistent, NetVariableIndex netVariableIndexOrNull, double scratchX, double scratchY, double width, double height, GRuntimeValue defaultValueRuntime, boolean isVisible, VariableIndex variableIndex, BPTypeI componentType) {
		variables_.setList(variableName,isPersistent, netVariableIndexOrNull, scratchX, scratchY, width, height, defaultValueRuntime,isVisible, variableIndex, componentType);
	}
	
	public void setVariable(String variableName, boolean isPersistent, NetVariableIndex netVariableIndexOrNull, double scratchX, double scratchY, GRuntimeValue defaultValueRuntime, boolean isVisible, VariableIndex variableIndex, BPTypeI variableType) {
		variables_.setVariable(variableName,isPersistent, netVariableIndexOrNull, scratchX, scratchY, defaultValueRuntime,isVisible, variableIndex, variableType);
	}
}
