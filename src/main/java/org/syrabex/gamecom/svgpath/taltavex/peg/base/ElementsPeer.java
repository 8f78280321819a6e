/*
 * Holds an Indirect callback that takes a move command's x and y directly, in absolute and
 * relative forms, instead of returning a peer.
 */
package org.syrabex.gamecom.svgpath.taltavex.peg.base;

public final class ElementsPeer {
    public interface Indirect {
        public void createMoveAbsolute(double x, double y);
        public void createMoveRelative(double x, double y);
        
    }
}
