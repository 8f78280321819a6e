/*
 * Parses a variable reference either as a qualified form (a rule 11 result, a full stop and an ID)
 * or as a plain ID. Both forms are refused when a COLON_SYMBOL follows. build tries the indirect
 * form first as alternative 0, then the direct form as alternative 1, both under rule 23. Marks
 * roll back a failed attempt's sub nodes and tokens before the next attempt.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.lexi.tokens.ZenrorenToken;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;

public final class VariableReferenceReader
    implements ZenrorenPackrat.BaseReader
{
    private static final int RULE_INDEX = 23;

    private final ZenrorenPackrat basePackrat_;

    public VariableReferenceReader(ZenrorenPackrat basePackrat)
    {
        basePackrat_ = basePackrat;
    }

    @Override
    public final PackratElement build(
        final ZenrorenPackrat.Column c,
        final PackratElement oldElement)
    {
        final ResolvedPackratElement result =
            new ResolvedPackratElement();

        int width = 0;

        // Indirect is tried first because, for ID . ID, the direct form would stop after the first
        // ID with a width of 1 (the next token is a full stop, not a colon), and the longer
        // reference would never be tried.
        result.mark();
        width = decodeIndirectForVariableReference(result, c, 0);
        if (width > 0)
        {
            result.removeLastMark();

            result.setDetails(width, 0, RULE_INDEX);

            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        result.mark();
        width = decodeDirectForVariableReference(result, c, 0);
        if (width > 0)
        {
            result.removeLastMark();

            result.setDetails(width, 1, RULE_INDEX);

            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        return null;
    }

    /**
     * Indirect form: the rule 11 operand becomes sub node 0, the full stop is recorded as a sub
     * token under index -1, and the trailing ID becomes base argument 0. With a one-token operand,
     * a . b gives a width of 3.
     */
    public final int decodeIndirectForVariableReference(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column c,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        final ResolvedPackratElement baseElement =
            c.getResult(newOffset, 11).getResolved();
        if (baseElement != null)
        {
            newOffset += baseElement.getWidth();

            result.addSubNode(0, baseElement);
        }
        else
        {
            return -1;
        }

        // The form fails when the column's character number at the offset of the full stop is 0.
        if (!(c.getCurrentCharacterNumber(newOffset) != 0))
        {
            return -1;
        }

        /// Build the rest of the elements.
        BasicTokensToken fullStopToken = c.getColumnTokenWithDetails(newOffset, "VariableReference");
        if (fullStopToken.isFULL_STOP_SYMBOL())
        {
            result.addSubToken(-1, fullStopToken);

            ++newOffset;
        }
        else
        {
            return -1;
        }

        final BasicTokensToken idToken = c.getColumnTokenWithDetails(
            newOffset, "VariableReference");
        if (idToken.isID())
        {
            ++newOffset;

            result.addBaseArgument(0, idToken);
        }
        else
        {
            return -1;
        }

        /// Build the rest of the elements.
        result.mark();
        // The lookahead records the colon as a sub token, so the undoToMark around it removes that
        // token whatever the outcome. A positive offset means a colon follows and the form is
        // rejected, so a . b : is not taken as a reference.
        int checkOffset = notFollowedBySub(result, c, newOffset);
        result.undoToMark();
        if (checkOffset > 0) // Yup or skip if fail.
        {
            return -1;
        }

        return newOffset;
    }

    /**
     * Lookahead helper that returns the offset past a COLON_SYMBOL, or -1 if another token is
     * there; only its sign matters to the caller.
     */
    public final int notFollowedBySub(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column c,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        /// Build the rest of the elements.
        ZenrorenToken colonToken = c.getColumnTokenWithDetails(newOffset, "VariableReference");
        if (colonToken.isCOLON_SYMBOL())
        {
            result.addSubToken(-1, colonToken);

            ++newOffset;
        }
        else
        {
            return -1;
        }

        return newOffset;
    }

    /**
     * Direct form: a single ID with no colon after it, giving a width of 1.
     */
    public final int decodeDirectForVariableReference(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column c,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        final BasicTokensToken token = c.getColumnTokenWithDetails(
            newOffset, "VariableReference");
        if (token.isID())
        {
            ++newOffset;

            result.addBaseArgument(0, token);
        }
        else
        {
            return -1;
        }

        /// Build the rest of the elements.
        result.mark();
        // This is the same colon lookahead as in the indirect form. For x : it returns a positive
        // offset, so the form fails, and build returns null because no form is left.
        int checkOffset = notFollowedBySub_1(result, c, newOffset);
        result.undoToMark();
        if (checkOffset > 0) // Yup or skip if fail.
        {
            return -1;
        }

        return newOffset;
    }

    public final int notFollowedBySub_1(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column c,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        /// Build the rest of the elements.
        ZenrorenToken colonToken = c.getColumnTokenWithDetails(newOffset, "VariableReference");
        if (colonToken.isCOLON_SYMBOL())
        {
            result.addSubToken(-1, colonToken);

            ++newOffset;
        }
        else
        {
            return -1;
        }

        return newOffset;
    }
}
