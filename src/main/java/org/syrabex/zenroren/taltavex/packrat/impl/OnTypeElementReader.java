/*
 * Parses an element made of an ID followed directly by a rule 20 match; there is only one form.
 * build runs decodeSpecifiedForOnTypeElement from offset 0 into a new element, records a success
 * as alternative 0 of rule 16 and returns null on failure.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;

public final class OnTypeElementReader
    implements ZenrorenPackrat.BaseReader
{
    private static final int RULE_INDEX = 16;

    private final ZenrorenPackrat basePackrat_;

    public OnTypeElementReader(ZenrorenPackrat basePackrat)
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
        width = decodeSpecifiedForOnTypeElement(result, c, 0);
        if (width > 0)
        {
            result.removeLastMark();

            result.setDetails(width, 0, RULE_INDEX);

            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        return null;
    }

    /**
     * The ID becomes base argument 0 and the rule 20 result sub node 0. The width is 1 plus the
     * specifier's width, so a three-token specifier gives 4. No newline check separates the two
     * parts.
     */
    public final int decodeSpecifiedForOnTypeElement(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column c,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        final BasicTokensToken nameToken = c.getColumnTokenWithDetails(
            newOffset, "OnTypeElement");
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
        final ResolvedPackratElement specifier =
            c.getResult(newOffset, 20).getResolved();
        // A null resolution means rule 20 did not match right after the ID, so the element fails.
        if (specifier != null)
        {
            newOffset += specifier.getWidth();

            result.addSubNode(0, specifier);
        }
        else
        {
            return -1;
        }

        return newOffset;
    }
}
