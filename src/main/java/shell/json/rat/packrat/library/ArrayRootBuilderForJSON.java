/*
 * Callback interface that creates an ArrayPatternPeer from a classification ordinal.
 */
package shell.json.rat.packrat.library;

import shell.json.rat.peg.base.ArrayPatternPeer;

public interface ArrayRootBuilderForJSON
{





    ArrayPatternPeer buildArray(int classificationOrdinal);
}
