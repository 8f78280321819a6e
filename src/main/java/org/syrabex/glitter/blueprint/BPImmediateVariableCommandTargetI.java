/*
 * Receiver for commands that change variables and lists: setting, adding to or subtracting from a
 * value, showing or hiding a variable, and inserting, setting, appending, deleting or clearing
 * list items. Every method except addSetVariableVisible takes a CompileObjectMark for the
 * command's source.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.solar.language.CompileObjectMark;

public interface BPImmediateVariableCommandTargetI {
	/**
	 * Insert, set and delete by index share the same trailing int and boolean arguments alongside
	 * the index item.
	 */
	void addInsertListElement(
			VariableIndex variableNameItem,
			BPItemI index,
			BPItemI value,
			int isUnknownAdd,
			boolean isLast,
			CompileObjectMark sourceMark);
	void addSetVariableValue(String variableName, BPItemI value, VariableIndex variableIndex, CompileObjectMark sourceMark);
	void addSetVariableVisible(VariableIndex variableIndex, boolean visible);
	void addSetListElement(VariableIndex variableNameItem, BPItemI index, BPItemI value, int isUnknownAdd, boolean isLast, CompileObjectMark sourceMark);
	void addAppendListElement(VariableIndex variableNameItem, BPItemI item, CompileObjectMark sourceMark);
	void addDeleteListElement(VariableIndex variableNameItem, BPItemI index, int isUnknownAdd, boolean isLast, CompileObjectMark sourceMark);
	void addDeleteLastItemOfListElement(VariableIndex variableNameItem, CompileObjectMark sourceMark);
	void addClearList(VariableIndex variableNameItem, CompileObjectMark sourceMark);
	void addAddToVariable(VariableIndex variableIndex, BPItemI op1, CompileObjectMark sourceMark);
	void addSubtractToVariable(VariableIndex variableIndex, BPItemI op1, CompileObjectMark sourceMark);
}
