/*
 * Parses exactly ID = ID ( ): the two IDs become base arguments 0 and 1, with an ASSIGNMENT
 * between them and an empty pair of parentheses after. Because there is only one form, build uses
 * no marks: a failure returns null and the partly filled result is simply dropped. A success is
 * recorded as alternative 0 of rule 6.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;

public final class RootDefinitionReader
    implements ZenrorenPackrat.BaseReader
{
    private static final int RULE_INDEX = 6;

    private final ZenrorenPackrat basePackrat_;

    public RootDefinitionReader(ZenrorenPackrat basePackrat)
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

        // For name = target ( ) the decode consumes five tokens and returns a width of 5.
        width = decodeRootDefinition(result, c, 0);
        if (width > 0)
        {
            result.setDetails(width, 0, RULE_INDEX);

            return oldElement.getImprovedByOrNull(result);
        }

        return null;
    }

    public final int decodeRootDefinition(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column c,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        final BasicTokensToken nameToken = c.getColumnTokenWithDetails(
            newOffset, "RootDefinition");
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
        BasicTokensToken assignToken = c.getColumnTokenWithDetails(newOffset, "RootDefinition");
        if (assignToken.isASSIGNMENT())
        {
            ++newOffset;

        }
        else
        {
            return -1;
        }

        final BasicTokensToken targetToken = c.getColumnTokenWithDetails(
            newOffset, "RootDefinition");
        if (targetToken.isID())
        {
            ++newOffset;

            result.addBaseArgument(1, targetToken);
        }
        else
        {
            return -1;
        }

        /// Build the rest of the elements.
        BasicTokensToken openToken = c.getColumnTokenWithDetails(newOffset, "RootDefinition");
        if (openToken.isLEFT_ROUND())
        {
            ++newOffset;

        }
        else
        {
            return -1;
        }

        /// Build the rest of the elements.
        BasicTokensToken closeToken = c.getColumnTokenWithDetails(newOffset, "RootDefinition");
        // Nothing may appear between the parentheses: any token other than RIGHT_ROUND right after
        // the opening one fails the definition.
        if (closeToken.isRIGHT_ROUND())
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
