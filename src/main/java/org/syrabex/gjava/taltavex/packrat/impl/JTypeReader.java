package org.syrabex.gjava.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.BaseReader;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.Column;

/**
 * Reads a type either as "id : id" (external, variant 0) or as a single id (normal, variant 1).
 */
public final class JTypeReader implements BaseReader {
    private static final int RULE_INDEX = 6;

    private final GJavaPackrat           basePackrat_;

    /**
     * Constructs a new <tt>JTypeReader</tt>. You must supply the
     * <tt>GJavaPackrat</tt> that this builder will report back to.
     *
     * @param basePackrat
     *            the <tt>GJavaPackrat</tt> for parsing.
     */
    public JTypeReader(final GJavaPackrat basePackrat) {
        basePackrat_ = basePackrat;
    }


    /**
     * Determines what type of JType is at the current position. This will
     * return the best possible result, based on how much of the source this
     * could match. If nothing can currently be matched, and improvement is not
     * possible, <tt>null</tt> is returned.
     *
     * @param column
     *            the <tt>Column</tt> where parsing is taking place.
     * @param oldElement
     *            the previous result for this <tt>BaseReader</tt>.
     * @return a new <tt>ResolvedPackratElement</tt> containing the result of
     *         this parsing attempt.
     */
    @Override
    public final PackratElement build(final Column column, final PackratElement oldElement) {
        int width = 0;
        final ResolvedPackratElement result = new ResolvedPackratElement();

        // external
        result.mark();
        // External must come first. Both forms start with an id, and normal would accept that
        // first id and stop, leaving ": id" unread.
        width = decodeExternalForJType(result, column, 0);
        if (width > 0) {
            result.removeLastMark();
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        // External may have stored its first id before failing. This rollback removes it, so
        // normal starts from an empty result.
        result.undoToMark();

        // normal
        result.mark();
        width = decodeNormalForJType(result, column, 0);
        if (width > 0) {
            result.removeLastMark();
            result.setDetails(width, 1, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Couldn't find anything
        return null;
    }


    /**
     * Test for external type
     *
     * @param result
     *            the <tt>ResolvedPackratElement</tt> for this parsing.
     * @param column
     *            the <tt>Column</tt> where parsing is taking place.
     * @param baseCurrentOffset
     *            the offset in the current column to start looking.
     * @return the offset in the current column <b>after</b> the purported
     *         match. a negative number means there is no match.
     */
    public final int decodeExternalForJType(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;

        // external
        // colon external id

        // Test the ID
        final BasicTokensToken idToken = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "JType"));
        if (!idToken.isID()) {
            return -1;
        }
        newOffset++;
        // In external, base argument 0 is the first id and base argument 1 is the second; the
        // colon is not stored. Example: "a : b" gives width 3.
        result.addBaseArgument(0, idToken);

        // Test the COLON
        final BasicTokensToken colonToken = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "JType"));
        if (!colonToken.isCOLON()) {
            return -1;
        }
        newOffset++;

        // Test the ID
        final BasicTokensToken typeIdToken = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "JType"));
        if (!typeIdToken.isID()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(1, typeIdToken);

        return newOffset;
    }


    /**
     * Test for normal type
     *
     * @param result
     *            the <tt>ResolvedPackratElement</tt> for this parsing.
     * @param column
     *            the <tt>Column</tt> where parsing is taking place.
     * @param baseCurrentOffset
     *            the offset in the current column to start looking.
     * @return the offset in the current column <b>after</b> the purported
     *         match. a negative number means there is no match.
     */
    public final int decodeNormalForJType(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;

        // normal
        // id

        // Test the ID
        final BasicTokensToken idToken = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "JType"));
        if (!idToken.isID()) {
            return -1;
        }
        newOffset++;
        // Normal also uses base argument 0, so consumers tell the two forms apart by the variant
        // index set in build, not by the arguments.
        result.addBaseArgument(0, idToken);

        return newOffset;
    }

}
