/*
 * Parses one statement made of a leading ID and its operands by trying five forms in a fixed order
 * and keeping the first one that matches. build creates a single ResolvedPackratElement and passes
 * it to each decode method in turn. Each decode method stores the leading ID as base argument 0
 * and any operands read through rule 11 as sub nodes. It returns the end offset, counted from the
 * column start, or -1 when the form does not match. A mark is set before each attempt so a failed
 * form's additions can be rolled back before the next form reads the same tokens. The first form
 * that matches is recorded with its alternative number, 0 to 4, together with rule 12.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.lexi.tokens.ZenrorenToken;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;

public final class MLStatementReader
    implements ZenrorenPackrat.BaseReader
{
    /**
     * Rule number recorded in setDetails for every element this reader builds; the alternative
     * number passed beside it tells the five forms apart.
     */
    private static final int RULE_INDEX = 12;

    private final ZenrorenPackrat basePackrat_;

    public MLStatementReader(ZenrorenPackrat basePackrat)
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

        // The order of the forms matters because the first success wins. Implied accepts any lone
        // ID, so it must come last or it would hide every other form. Single needs nothing after
        // its operand, so it comes after double, which also needs a comma and a second operand.
        result.mark();
        width = decodeImmediateForMLStatement(result, c, 0);
        // Every form consumes at least the leading ID token, so a success returns 1 or more and
        // the test against zero separates it from the -1 failure value.
        if (width > 0)
        {
            // On success the checkpoint is dropped so the collected arguments stay in the result;
            // on failure the undoToMark after this block clears them before the next form starts.
            result.removeLastMark();

            result.setDetails(width, 0, RULE_INDEX);

            // build returns whatever getImprovedByOrNull gives when the fresh result is offered to
            // the element already held for this position.
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        result.mark();
        width = decodeIndirectIndexedForMLStatement(result, c, 0);
        if (width > 0)
        {
            result.removeLastMark();

            result.setDetails(width, 1, RULE_INDEX);

            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        result.mark();
        width = decodeDoubleForMLStatement(result, c, 0);
        if (width > 0)
        {
            result.removeLastMark();

            result.setDetails(width, 2, RULE_INDEX);

            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        result.mark();
        width = decodeSingleForMLStatement(result, c, 0);
        if (width > 0)
        {
            result.removeLastMark();

            result.setDetails(width, 3, RULE_INDEX);

            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        result.mark();
        width = decodeImpliedForMLStatement(result, c, 0);
        if (width > 0)
        {
            result.removeLastMark();

            result.setDetails(width, 4, RULE_INDEX);

            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Reached only when all five forms returned -1.
        return null;
    }

    /**
     * Immediate form: ID, then on the same line a HASH_SYMBOL, then a rule 11 operand stored as
     * sub node 0. Tokens ID # x, where x is a one-token operand, give a width of 1 + 1 + 1 = 3.
     */
    public final int decodeImmediateForMLStatement(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column c,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        c.setErrorHint("Reading immediate ",
                       newOffset);

        final BasicTokensToken token = c.getColumnTokenWithDetails(
            newOffset, "MLStatement");
        if (token.isID())
        {
            ++newOffset;

            result.addBaseArgument(0, token);
        }
        else
        {
            return -1;
        }

        // The rest of the statement must start on the ID's line; a newline here fails this form,
        // and a bare ID is left to the implied form.
        if (c.isNewLine(newOffset))
        {
            return -1;
        }

        /// Build the rest of the elements.
        ZenrorenToken hashToken = c.getColumnTokenWithDetails(newOffset, "MLStatement");
        if (hashToken.isHASH_SYMBOL())
        {
            ++newOffset;

        }
        else
        {
            return -1;
        }

        final ResolvedPackratElement argument =
            c.getResult(newOffset, 11).getResolved();
        // A null resolution means rule 11 did not match at this offset and the whole form fails;
        // otherwise its width moves the offset past the operand.
        if (argument != null)
        {
            newOffset += argument.getWidth();

            result.addSubNode(0, argument);
        }
        else
        {
            return -1;
        }

        c.setErrorHint("Finished reading immediate",
                       newOffset);
        return newOffset;
    }

    /**
     * Indexed form: ID ( index ) , value. The index becomes sub node 0 and the value sub node 1,
     * both read through rule 11. Newline checks after the ID, after the closing parenthesis and
     * after the comma keep those parts on one line. With one-token operands, ID ( i ) , v gives a
     * width of 6.
     */
    public final int decodeIndirectIndexedForMLStatement(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column c,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        c.setErrorHint("Reading indexed ",
                       newOffset);

        final BasicTokensToken token = c.getColumnTokenWithDetails(
            newOffset, "MLStatement");
        if (token.isID())
        {
            ++newOffset;

            result.addBaseArgument(0, token);
        }
        else
        {
            return -1;
        }

        if (c.isNewLine(newOffset))
        {
            return -1;
        }

        /// Build the rest of the elements.
        BasicTokensToken openToken = c.getColumnTokenWithDetails(newOffset, "MLStatement");
        if (openToken.isLEFT_ROUND())
        {
            ++newOffset;

        }
        else
        {
            return -1;
        }

        ResolvedPackratElement indexArgument =
            c.getResult(newOffset, 11).getResolved();
        if (indexArgument != null)
        {
            newOffset += indexArgument.getWidth();

            result.addSubNode(0, indexArgument);
        }
        else
        {
            return -1;
        }

        BasicTokensToken closeToken = c.getColumnTokenWithDetails(newOffset, "MLStatement");
        if (closeToken.isRIGHT_ROUND())
        {
            ++newOffset;

        }
        else
        {
            return -1;
        }

        // Breaking the line between the closing parenthesis and the comma rejects the indexed
        // form.
        if (c.isNewLine(newOffset))
        {
            return -1;
        }

        /// Build the rest of the elements.
        BasicTokensToken commaToken = c.getColumnTokenWithDetails(newOffset, "MLStatement");
        if (commaToken.isCOMMA_SYMBOL())
        {
            ++newOffset;

        }
        else
        {
            return -1;
        }

        if (c.isNewLine(newOffset))
        {
            return -1;
        }

        ResolvedPackratElement valueArgument =
            c.getResult(newOffset, 11).getResolved();
        if (valueArgument != null)
        {
            newOffset += valueArgument.getWidth();

            result.addSubNode(1, valueArgument);
        }
        else
        {
            return -1;
        }

        c.setErrorHint("Finished indexed ",
                       newOffset);
        return newOffset;
    }

    /**
     * Double form: ID first , second, with the operands as sub nodes 0 and 1. Only the gap between
     * the ID and the first operand is checked for a newline. ID a , b with one-token operands
     * gives a width of 4.
     */
    public final int decodeDoubleForMLStatement(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column c,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        c.setErrorHint("Reading double ",
                       newOffset);

        final BasicTokensToken token = c.getColumnTokenWithDetails(
            newOffset, "MLStatement");
        if (token.isID())
        {
            ++newOffset;

            result.addBaseArgument(0, token);
        }
        else
        {
            return -1;
        }

        if (c.isNewLine(newOffset))
        {
            return -1;
        }

        final ResolvedPackratElement firstArgument =
            c.getResult(newOffset, 11).getResolved();
        if (firstArgument != null)
        {
            newOffset += firstArgument.getWidth();

            result.addSubNode(0, firstArgument);
        }
        else
        {
            return -1;
        }

        // Without the comma this form fails, and the same tokens are then retried by the single
        // form.
        BasicTokensToken commaToken = c.getColumnTokenWithDetails(newOffset, "MLStatement");
        if (commaToken.isCOMMA_SYMBOL())
        {
            ++newOffset;

        }
        else
        {
            return -1;
        }

        final ResolvedPackratElement secondArgument =
            c.getResult(newOffset, 11).getResolved();
        if (secondArgument != null)
        {
            newOffset += secondArgument.getWidth();

            result.addSubNode(1, secondArgument);
        }
        else
        {
            return -1;
        }

        c.setErrorHint("Finished double",
                       newOffset);
        return newOffset;
    }

    /**
     * Single form: ID and one rule 11 operand on the same line, refused when the operand would
     * begin with LEFT_ROUND.
     */
    public final int decodeSingleForMLStatement(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column c,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        c.setErrorHint("Reading single ",
                       newOffset);

        final BasicTokensToken token = c.getColumnTokenWithDetails(
            newOffset, "MLStatement");
        if (token.isID())
        {
            ++newOffset;

            result.addBaseArgument(0, token);
        }
        else
        {
            return -1;
        }

        if (c.isNewLine(newOffset))
        {
            return -1;
        }

        /// Build the rest of the elements.
        result.mark();
        // The lookahead runs between mark and undoToMark, so nothing it could record stays in the
        // result; its offset is only tested and never kept.
        int checkOffset = notFollowedBySub(result, c, newOffset);
        result.undoToMark();
        // The lookahead returns the offset past a LEFT_ROUND (2 here, since the ID already took
        // offset 0) or -1, so a positive value means a parenthesis follows and the form is
        // rejected.
        if (checkOffset > 0) // Yup or skip if fail.
        {
            return -1;
        }

        final ResolvedPackratElement argument =
            c.getResult(newOffset, 11).getResolved();
        if (argument != null)
        {
            newOffset += argument.getWidth();

            result.addSubNode(0, argument);
        }
        else
        {
            return -1;
        }

        return newOffset;
    }

    /**
     * Lookahead helper that returns the offset just past a LEFT_ROUND, or -1 if another token is
     * there; it adds nothing to the result.
     */
    public final int notFollowedBySub(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column c,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        /// Build the rest of the elements.
        BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "MLStatement");
        if (token.isLEFT_ROUND())
        {
            ++newOffset;
        }
        else
        {
            return -1;
        }

        return newOffset;
    }

    /**
     * Implied form: a lone ID with a width of 1. It matches whenever the first token is an ID and
     * needs no newline check, which is why build tries it last.
     */
    public final int decodeImpliedForMLStatement(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column c,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        c.setErrorHint("Reading implied ",
                       newOffset);

        final BasicTokensToken token = c.getColumnTokenWithDetails(
            newOffset, "MLStatement");
        if (token.isID())
        {
            ++newOffset;

            result.addBaseArgument(0, token);
        }
        else
        {
            return -1;
        }

        c.setErrorHint("Finished implied",
                       newOffset);
        return newOffset;
    }
}
