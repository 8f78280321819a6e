/*
 * Receiver for BPSprite.instruct, which calls buildSprite once. The call carries the sprite's
 * indices, library type, name, costumes, variables and their count, function definitions, root
 * event items, sounds and an optional constructor definition.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.walnut.json.object.types.LibraryType;

public interface BPSpriteTargetI {
	void buildSprite(BaseSpriteIndexType spriteIndex, ObjectIndex index, int numberOfVariables, LibraryType libraryIndex, String objectNameValue, BPCostume[] costumeBuilds,
			BPVariableI[] variables, BPFunctionDef[] blockDefs, BPRootItem[] eventDefs, BPSound[] usedSounds, BPConstructorDef constructorOrNull);
}
