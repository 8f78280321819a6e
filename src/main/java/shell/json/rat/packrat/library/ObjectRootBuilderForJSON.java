/*
 * Factory that a JSON parser calls to get the receiver for the members of the top-level object.
 */
package shell.json.rat.packrat.library;

import shell.json.rat.peg.base.ObjectPatternPeer;

/**
 * Supplies the object pattern peer for the root object of a JSON text.
 */
public interface ObjectRootBuilderForJSON
{
    ObjectPatternPeer buildObject();
}
