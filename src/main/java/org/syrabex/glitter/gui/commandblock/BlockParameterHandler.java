/*
 * Marker interface with no members; SimpleBlockCommandHandler is the implementation shown here.
 */
package org.syrabex.glitter.gui.commandblock;

public interface BlockParameterHandler {
}
