/*
 * Parses ID ( optional comma-separated list of rule 8 items ) with an optional trailing semicolon.
 * decodeNormalForRecordElement reads the fixed tokens itself, calls maybeSub for the list and
 * maybeSub_1 for the semicolon. Each optional part runs under its own mark, so a failure rolls
 * back only that part and leaves the offset unchanged. The ID is base argument 0 and every list
 * item is added as sub node 0. A success is recorded as alternative 0 of rule 5.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;

public final class RecordElementReader
    implements ZenrorenPackrat.BaseReader
{
    private static final int RULE_INDEX = 5;

    private final ZenrorenPackrat basePackrat_;

    public RecordElementReader(ZenrorenPackrat basePackrat)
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

        result.mark();
        width = decodeNormalForRecordElement(result, c, 0);
        if (width > 0)
        {
            result.removeLastMark();

            result.setDetails(width, 0, RULE_INDEX);

            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        return null;
    }

    public final int decodeNormalForRecordElement(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column c,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        final BasicTokensToken nameToken = c.getColumnTokenWithDetails(
            newOffset, "RecordElement");
        if (nameToken.isID())
        {
            ++newOffset;

            result.addBaseArgument(0, nameToken);
        }
        else
        {
            return -1;
        }

        /// Build the rest of the elements.
        BasicTokensToken openToken = c.getColumnTokenWithDetails(newOffset, "RecordElement");
        if (openToken.isLEFT_ROUND())
        {
            ++newOffset;

        }
        else
        {
            return -1;
        }

        // The list is optional: on failure the offset stays just after the opening parenthesis, so
        // name ( ) still matches with a width of 3.
        result.mark();
        int checkOffset = maybeSub(result, c, newOffset);
        if (checkOffset < 0) // Nope or skip if fail.
        {
            result.undoToMark();
        }
        else
        {
            newOffset = checkOffset;

            result.removeLastMark();
        }

        BasicTokensToken closeToken = c.getColumnTokenWithDetails(newOffset, "RecordElement");
        if (closeToken.isRIGHT_ROUND())
        {
            ++newOffset;

        }
        else
        {
            return -1;
        }

        // The trailing semicolon is optional; when present it adds 1, so name ( ) ; gives a width
        // of 4.
        result.mark();
        int tailEnd = maybeSub_1(result, c, newOffset);
        if (tailEnd < 0) // Nope or skip if fail.
        {
            result.undoToMark();
        }
        else
        {
            newOffset = tailEnd;

            result.removeLastMark();
        }

        return newOffset;
    }

    /**
     * The first item is required, and after it any number of comma-item pairs follow. The method
     * returns the offset after the last complete item, or -1 if there is not even a first item.
     */
    public final int maybeSub(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column c,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        result.mark();
        int checkOffset = dividedPrimarySub(result, c, newOffset);
        if (checkOffset < 0) // Maybe nope.
        {
            result.undoToMark();
            return -1; /// Remaining options are removed because of the maybe.
        }
        else
        {
            newOffset = checkOffset;

            // The mark is bumped after each complete item so that a later undoToMark discards only
            // an unfinished comma-item pair and keeps the items already read.
            result.bumpLastMark();
        }

        // The loop ends only through the break, when a pair fails. For ( a , b , ) the comma after
        // b is accepted, the item fails at the closing parenthesis, the offset stays after b, and
        // the caller then sees a comma instead of a closing parenthesis, so the record fails.
        while (checkOffset > 0) // Maybe yup.
        {
            checkOffset = dividedSecondarySub(result, c, newOffset);
            if (checkOffset >= 0)
            {
                checkOffset = dividedPrimarySub(result, c, checkOffset);
            }

            if (checkOffset >= 0)
            {
                newOffset = checkOffset;

                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
                break; /// Remaining options are removed because of the maybe.
            }
        }

        return newOffset;
    }

    public final int dividedPrimarySub(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column c,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        final ResolvedPackratElement element =
            c.getResult(newOffset, 8).getResolved();
        if (element != null)
        {
            newOffset += element.getWidth();

            result.addSubNode(0, element);
        }
        else
        {
            return -1;
        }

        return newOffset;
    }

    /**
     * Checks only the separator and adds nothing to the result, so the comma leaves no trace in
     * the tree.
     */
    public final int dividedSecondarySub(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column c,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        /// Build the rest of the elements.
        BasicTokensToken commaToken = c.getColumnTokenWithDetails(newOffset, "RecordElement");
        if (commaToken.isCOMMA_SYMBOL())
        {
            ++newOffset;
        }
        else
        {
            return -1;
        }

        return newOffset;
    }

    public final int maybeSub_1(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column c,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        /// Build the rest of the elements.
        BasicTokensToken semiColonToken = c.getColumnTokenWithDetails(newOffset, "RecordElement");
        if (semiColonToken.isSEMI_COLON_SYMBOL())
        {
            ++newOffset;
        }
        else
        {
            return -1;
        }

        return newOffset;
    }
}
