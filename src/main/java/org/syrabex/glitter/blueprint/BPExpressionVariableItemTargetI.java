/*
 * Receiver for expression reads of lists and local variables: the first, last or a random list
 * item, the list length, the index of an item or whether it is contained, the item at an index,
 * and a local variable's value, each built by one call.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.solar.language.CompileObjectMark;

public interface BPExpressionVariableItemTargetI {
	void setGetFirstItem(VariableIndex listName);
	void setGetLastItem(VariableIndex listName);
	void setGetRandomItem(VariableIndex listName);
	void setAsListVariableLength(VariableIndex variableName);
	void setAsIndexOfListItem(VariableIndex variableName, BPItemI item, int position);
	void setAsIsContainsListItem(VariableIndex variableName, BPItemI item);
	void setAsGetListItem(VariableIndex listName, BPItemI index, int position, boolean isLast, CompileObjectMark mark);
	void setAsLocalVariableValue(VariableIndex variableName);
}
