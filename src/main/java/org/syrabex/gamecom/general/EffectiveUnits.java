/*
 * Declares no members, so it serves only as a type to implement.
 */
package org.syrabex.gamecom.general;

public interface EffectiveUnits {
	
}
