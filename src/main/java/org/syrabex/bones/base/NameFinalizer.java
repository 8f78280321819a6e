/*
 * Builds one candidate name, from name elements or from a single name, given how many earlier
 * candidates were already taken. GeneralNameScope clears the workspace buffer before each call and
 * retries with a higher count until the result is free.
 */
package org.syrabex.bones.base;

import org.syrabex.solar.general.SimpleStringBuffer;

/**
 * Forms the final name for a kind of identifier from its name elements and how many times the
 * name was already taken, appending it to the workspace buffer.
 */
public interface NameFinalizer {
	public String getFinalName(int duplicateCount, String[] nameElements, SimpleStringBuffer workspaceStringBuffer);
	public String getFinalNameSimple(int duplicateCount, String name, SimpleStringBuffer workspaceStringBuffer);
}
