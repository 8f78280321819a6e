/*
 * Callback interface for changes to a sprite's ordered GUI variables: appends, inserts before or
 * after an entry, single removals and a full clear, each passed the owning sprite.
 */
package org.syrabex.glitter.walnut.project.base;

public interface GuiVariablesInPGSpriteListener
{

	void guiVariablesAdded(PGGUIVariableData newData, PGSpriteData owner);

	void guiVariablesRemoved(PGGUIVariableData cleared, PGSpriteData owner);
	
	void guiVariablesAddedAfter(PGGUIVariableData after, PGGUIVariableData newData, PGSpriteData owner);

	void guiVariablesAddedBefore(PGGUIVariableData before, PGGUIVariableData newData, PGSpriteData owner);
	void allGuiVariablesRemoved(PGSpriteData owner);

}
