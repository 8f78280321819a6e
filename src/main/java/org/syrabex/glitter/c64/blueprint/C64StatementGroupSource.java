/*
 * Lets statement-building code ask for a new StatementGroup without knowing where it is held.
 */
package org.syrabex.glitter.c64.blueprint;

import org.syrabex.glitter.zenroren.normal.StatementGroup;

public interface C64StatementGroupSource {
	StatementGroup newStatement();
}
