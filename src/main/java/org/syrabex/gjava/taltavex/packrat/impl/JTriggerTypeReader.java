package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.lexi.tokens.GJavaToken;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.BaseReader;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.Column;

/**
 * Reads one trigger keyword, either "clicked" or "flag", as rule 3 with the single variant 0. The
 * sub token slot tells which keyword matched: 0 for clicked and 1 for flag.
 */
public final class JTriggerTypeReader implements BaseReader {
    private static final int RULE_INDEX = 3;

    private final GJavaPackrat           basePackrat_;

    /**
     * Constructs a new <tt>JTriggerTypeReader</tt>. You must supply the
     * <tt>GJavaPackrat</tt> that this builder will report back to.
     *
     * @param basePackrat
     *            the <tt>GJavaPackrat</tt> for parsing.
     */
    public JTriggerTypeReader(final GJavaPackrat basePackrat) {
        basePackrat_ = basePackrat;
    }


    /**
     * Determines what type of JTriggerType is at the current position. This will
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

        width = decodeJTriggerType(result, column, 0);
        if (width > 0) {
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }

        // Couldn't find anything
        return null;
    }


    /**
     * Test for trigger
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
    public final int decodeJTriggerType(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;
        int checkOffset = -1;
        // found is set by the first alternative that matches. Later alternatives are then skipped,
        // so order decides the winner.
        boolean found = false;

        // 0:@clicked
        result.mark();
        // Each alternative is tried at the same start offset. A failed one rolls back to its mark
        // before the next runs.
        if (!found) {
            checkOffset = itemSub(result, column, newOffset);
            if (checkOffset < 0) {
                result.undoToMark();
            } else {
                newOffset = checkOffset;
                result.removeLastMark();
                found = true;
            }
        }

        // 1:@flag
        result.mark();
        // This is skipped once clicked has matched, so at most one keyword is consumed and a
        // successful width is always 1.
        if (!found) {
            checkOffset = itemSub_1(result, column, newOffset);
            if (checkOffset < 0) {
                result.undoToMark();
            } else {
                newOffset = checkOffset;
                result.removeLastMark();
                found = true;
            }
        }

        // Neither keyword is at the start offset.
        if (!found) {
            return -1;
        }

        return newOffset;
    }


    /**
     * Test for sub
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
    public final int itemSub(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;

        // The keyword tests are on GJavaToken, so the token is cast to it here.
        final GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JTriggerType");
        if (token.isCLICKED_KEYWORD()) {
            result.addSubToken(0, token);
            newOffset++;
        } else {
            return -1;
        }

        return newOffset;
    }


    /**
     * Test for sub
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
    public final int itemSub_1(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;

        final GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JTriggerType");
        if (token.isFLAG_KEYWORD()) {
            // Slot 1 is used rather than 0 so the result records which keyword was read.
            result.addSubToken(1, token);
            newOffset++;
        } else {
            return -1;
        }

        return newOffset;
    }
}
