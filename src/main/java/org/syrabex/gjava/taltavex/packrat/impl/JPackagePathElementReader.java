package org.syrabex.gjava.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.BaseReader;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.Column;

/**
 * Reads a dotted name such as "a.b.c": one id, then any number of ". id" pairs. Every id is stored
 * as sub token 0; the dots are not stored.
 */
public final class JPackagePathElementReader implements BaseReader {
    private final static int RULE_INDEX = 13;

    private final GJavaPackrat           basePackrat_;

    /**
     * Constructs a new <tt>JPackagePathElementReader</tt>. You must
     * supply the <tt>GJavaPackrat</tt> that this builder will report
     * back to.
     *
     * @param basePackrat
     *            the <tt>GJavaPackrat</tt> for parsing.
     */
    public JPackagePathElementReader(final GJavaPackrat basePackrat) {
        basePackrat_ = basePackrat;
    }


    /**
     * Determines what type of JPackagePathElement is at the current position.
     * This will return the best possible result, based on how much of the
     * source this could match. If nothing can currently be matched, and
     * improvement is not possible, <tt>null</tt> is returned.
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

        width = decodeJPackagePathElement(result, column, 0);
        if (width > 0) {
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }

        // Couldn't find anything
        return null;
    }


    /**
     * Test for package path element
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
    public final int decodeJPackagePathElement(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;
        int checkOffset = -1;

        // divided primary
        // divided primary (**)*

        result.mark();

        // The first id is required; without it the whole rule fails and the mark is undone.
        checkOffset = dividedPrimarySub(result, column, newOffset);
        if (checkOffset < 0) {
            result.undoToMark();
            return -1;
        } else {
            newOffset = checkOffset;
            // Update the last mark
            result.bumpLastMark();
        }

        // (...)*
        while (checkOffset > 0) {

            // 1 of (divided secondary divided primary)
            // dot id
            checkOffset = dividedSecondarySub(result, column, newOffset);
            // Each pass needs both the dot and the following id. A dot alone does not extend the
            // match, so "a.b." returns width 3 and leaves the last dot for the caller.
            if (checkOffset >= 0) {
                checkOffset = dividedPrimarySub(result, column, checkOffset);
            }

            if (checkOffset >= 0) {
                newOffset = checkOffset;
                // After a successful pass the mark moves up, so a later failed pass rolls back
                // only its own tokens.
                result.bumpLastMark();
            } else {
                // A failed pass leaves checkOffset negative, which ends the loop. newOffset still
                // points just past the last complete id. Example: "a.b.c" reaches offsets 1, 3 and
                // 5, for width 5.
                result.undoToMark();
            }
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
    public final int dividedPrimarySub(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;

        // Only an ID passes, and it is recorded as sub token 0.
        final BasicTokensToken token = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "JPackagePathElement"));
        if (token.isID()) {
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
    public final int dividedSecondarySub(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;

        final BasicTokensToken token = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "JPackagePathElement"));
        // The empty branch means a full stop passes. It is consumed but not recorded.
        if (token.isFULL_STOP_SYMBOL()) {
        } else {
            return -1;
        }
        newOffset++;

        return newOffset;
    }
}
