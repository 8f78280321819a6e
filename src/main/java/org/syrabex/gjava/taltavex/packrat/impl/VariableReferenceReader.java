package org.syrabex.gjava.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.BaseReader;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.Column;

/**
 * Reads a variable reference either as "JExpression . id" (indirect, variant 0) or as "id" with an
 * optional leading ampersand (direct, variant 1).
 */
public final class VariableReferenceReader implements BaseReader {
    private static final int RULE_INDEX = 15;

    private final GJavaPackrat           basePackrat_;

    /**
     * Constructs a new <tt>VariableReferenceReader</tt>. You must supply the
     * <tt>GJavaPackrat</tt> that this builder will report back to.
     *
     * @param basePackrat
     *            the <tt>GJavaPackrat</tt> for parsing.
     */
    public VariableReferenceReader(final GJavaPackrat basePackrat) {
        basePackrat_ = basePackrat;
    }


    /**
     * Determines what type of VariableReference is at the current position.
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

        // indirect
        result.mark();
        // Indirect is tried first because direct accepts a plain id. With the order swapped, "x.y"
        // could stop after "x".
        width = decodeIndirectForVariableReference(result, column, 0);
        if (width > 0) {
            result.removeLastMark();
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        // Indirect may have stored the expression or the full stop before failing. Rolling back
        // lets direct start with nothing from it.
        result.undoToMark();

        // direct
        result.mark();
        width = decodeDirectForVariableReference(result, column, 0);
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
     * Test for indirect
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
    public final int decodeIndirectForVariableReference(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;

        // x:JExpression . id
        final ResolvedPackratElement rule = column.getResult(newOffset, 8).getResolved();
        // Rule 8 is the JExpression result at this offset. A null resolved result means no
        // expression starts here.
        if (rule == null) {
            return -1;
        }
        newOffset += rule.getWidth();
        result.addSubNode(0, rule);

        // full stop
        final BasicTokensToken fullStopToken = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "VariableReference"));
        if (!fullStopToken.isFULL_STOP_SYMBOL()) {
            return -1;
        }
        // The full stop is kept as a sub token with slot -1, and the trailing id becomes base
        // argument 0. Example: with a one-token expression, "a.b" gives width 3.
        result.addSubToken(-1, fullStopToken);
        newOffset++;

        // id
        final BasicTokensToken idToken = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "VariableReference"));
        if (!idToken.isID()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(0, idToken);

        return newOffset;
    }


    /**
     * Test for direct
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
    public final int decodeDirectForVariableReference(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;
        int checkOffset = -1;

        // ?:&
        // id

        column.immediateMacroValue_ = false;

        // Optional ampersand, which marks an immediate macro value
        result.mark();
        // immediateMacroValue_ lives on the column and outlives this call, so it is cleared just
        // above; otherwise a value set by an earlier read would carry into this one. maybeSub sets
        // it only when an ampersand is found.
        checkOffset = maybeSub(result, column, newOffset);
        if (checkOffset < 0) {
            // A missing ampersand is not a failure. The id is read at the same offset and the flag
            // stays false.
            result.undoToMark();
        } else {
            newOffset = checkOffset;
            result.removeLastMark();
        }

        // id
        final BasicTokensToken idToken = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "VariableReference"));
        if (!idToken.isID()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(0, idToken);

        // General boolean 0 records whether an ampersand came before the id. Example: "&x" gives
        // width 2 and true, while "x" gives width 1 and false.
        result.addGeneralBoolean(0, column.immediateMacroValue_, true);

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
    public final int maybeSub(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;

        // &
        final BasicTokensToken token = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "VariableReference"));
        if (token.isAMPERSAND_SYMBOL()) {
            result.addSubToken(-1, token);
            newOffset++;
        } else {
            return -1;
        }
        // The flag is set only after the ampersand is consumed, so it is true exactly when this
        // optional step succeeds.
        column.immediateMacroValue_ = true;

        return newOffset;
    }
}
