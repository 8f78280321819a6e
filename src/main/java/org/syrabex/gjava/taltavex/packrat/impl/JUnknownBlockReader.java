package org.syrabex.gjava.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.lexi.tokens.GJavaToken;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.BaseReader;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.Column;

/**
 * Reads "unknown { JUnknownElement* }" as rule 11. The keyword and braces are checked but not
 * stored.
 */
public final class JUnknownBlockReader implements BaseReader {
    private static final int RULE_INDEX = 11;

    private final GJavaPackrat           basePackrat_;

    /**
     * Constructs a new <tt>JUnknownBlockReader</tt>. You must
     * supply the <tt>GJavaPackrat</tt> that this builder will report
     * back to.
     *
     * @param basePackrat
     *            the <tt>GJavaPackrat</tt> for parsing.
     */
    public JUnknownBlockReader(final GJavaPackrat basePackrat) {
        basePackrat_ = basePackrat;
    }


    /**
     * Determines what type of JUnknownBlock is at the current position. This
     * will return the best possible result, based on how much of the source
     * this could match. If nothing can currently be matched, and improvement is
     * not possible, <tt>null</tt> is returned.
     *
     * @param column
     *            the <tt>Column</tt> where parsing is taking place.
     * @param oldElement
     *            the previous result for this <tt>BaseReader</tt>.
     * @return a new <tt>PackratElement</tt> containing the result of this
     *         parsing attempt.
     */
    @Override
    public final PackratElement build(final Column column, final PackratElement oldElement) {
        int width = 0;
        final ResolvedPackratElement result = new ResolvedPackratElement();

        width = decodeJUnknownBlock(result, column, 0);
        if (width > 0) {
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }

        // Couldn't find anything
        return null;
    }


    /**
     * Test for unknown block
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
    public final int decodeJUnknownBlock(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;
        int checkOffset = -1;

        // unknown left,curly JUnknownElement* right,curly

        // Test the UNKNOWN
        GJavaToken unknownToken = column.getColumnTokenWithDetails(newOffset, "JUnknownBlock");
        if (!unknownToken.isUNKNOWN_KEYWORD()) {
            return -1;
        }
        newOffset++;

        // Test the LEFT_CURLY brace
        BasicTokensToken leftCurlyToken = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "JUnknownBlock"));
        // The empty branch means a left curly passes; anything else fails.
        if (leftCurlyToken.isLEFT_CURLY()) {
        } else {
            return -1;
        }
        newOffset++;

        // *
        // Any number of sub repeats
        // - zero
        checkOffset = newOffset;
        // One mark covers the whole repetition. It moves up after each element, so the final
        // failed attempt rolls back only itself.
        result.mark();
        // Zero elements are allowed, so "unknown { }" has width 3.
        while (checkOffset >= 0) {
            checkOffset = zeroOrMoreSub(result, column, newOffset);
            // An element counts only if it moves the offset forward. Once zeroOrMoreSub fails,
            // checkOffset is negative and the loop ends. Example: two elements of width 2 give
            // offsets 2, 4 and 6, for a total width of 7.
            if (checkOffset > newOffset) {
                newOffset = checkOffset;
                result.bumpLastMark();
            } else {
                result.undoToMark();
            }
        }

        // Test the RIGHT_CURLY brace
        BasicTokensToken rightCurlyToken = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "JUnknownBlock"));
        // The closing brace must follow the last element; anything else fails the block.
        if (rightCurlyToken.isRIGHT_CURLY()) {
        } else {
            return -1;
        }
        newOffset++;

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
    public final int zeroOrMoreSub(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;

        // JUnknownElement*
        // x:JUnknownElement
        final ResolvedPackratElement rule = column.getResult(newOffset, 9).getResolved();
        // Rule 9 is the JUnknownElement result for this offset, per the comment above. A null
        // result means no element starts here.
        if (rule == null) {
            return -1;
        }
        newOffset += rule.getWidth();
        result.addSubNode(0, rule);

        return newOffset;
    }
}
