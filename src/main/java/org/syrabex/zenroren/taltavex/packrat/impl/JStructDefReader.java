/*
 * Matches a structure definition of the form struct-keyword ID { element* } and returns its token
 * width. The keyword and the name become base arguments 0 and 1. Each element is taken from the
 * column's memoised result for rule 17, the index JStructElementReader reports under, and is
 * attached as sub-node 0. build tags a match with alternative 0 and rule 18, and returns null when
 * there is no match.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.lexi.tokens.ZenrorenToken;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;

public final class JStructDefReader
implements ZenrorenPackrat.BaseReader {

    private static final int RULE_INDEX = 18;

    private final ZenrorenPackrat basePackrat_;

    public JStructDefReader( final ZenrorenPackrat basePackrat ) {
        basePackrat_ = basePackrat;
    }

    @Override
    public final PackratElement build(
        final ZenrorenPackrat.Column column,
        final PackratElement oldElement ) {

        ResolvedPackratElement result = new ResolvedPackratElement();

        int width = decodeJStructDef( result, column, 0 );
        // Even an empty body spans four tokens (keyword, name and both braces), so any match is
        // positive and a failure is the -1 the decoder returns.
        if( width > 0 ) {

            result.setDetails( width, 0, RULE_INDEX );
            return oldElement.getImprovedByOrNull( result );
        }

        return null;
    }


    public final int decodeJStructDef(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column column,
        final int baseCurrentOffset ) {

        int newOffset = baseCurrentOffset;

        ZenrorenToken structKeywordToken = column.getColumnTokenWithDetails( newOffset, "JStructDef" );
        if( !structKeywordToken.isSTRUCT_KEYWORD() ) return -1;
        newOffset = newOffset + 1;
        result.addBaseArgument(0, structKeywordToken);

        BasicTokensToken nameToken = column.getColumnTokenWithDetails(newOffset, "JStructDef");
        if( nameToken.isID() ) {
            newOffset = newOffset + 1;
            result.addBaseArgument(1, nameToken);
        } else {
            return -1;
        }

        BasicTokensToken testLeftCurlyToken = column.getColumnTokenWithDetails(newOffset, "JStructDef");
        if( testLeftCurlyToken.isLEFT_CURLY() ) {
            newOffset = newOffset + 1;
        } else {
            return -1;
        }

        // zero or more struct elements
        {
            // Elements are read one after another from the current offset. Each pass that advances
            // keeps its sub-node and bumps the mark; the first pass that returns -1 undoes back to
            // the mark and ends the loop. For struct S { T a ; U b } two elements of widths 3 and
            // 2 carry the offset from 3 to 8, and the closing brace makes the width 9.
            int testDoub = newOffset;
            result.mark();
            while( testDoub >= 0 ) {
                testDoub = zeroOrMoreSub(result, column, newOffset);
                if( testDoub > newOffset ) {
                    newOffset = testDoub;
                    result.bumpLastMark();
                } else result.undoToMark();
            }
        }

        BasicTokensToken testRightCurlyToken = column.getColumnTokenWithDetails(newOffset, "JStructDef");
        if( testRightCurlyToken.isRIGHT_CURLY() ) {
            newOffset = newOffset + 1;
        } else {
            return -1;
        }

        return newOffset;
    }


    public final int zeroOrMoreSub(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column column,
        final int baseCurrentOffset ) {

        int newOffset = baseCurrentOffset;

        // Rule 17 is looked up rather than decoded inline, so the element's width comes from the
        // resolved result, and a lookup that does not resolve (getResolved gives null) is reported
        // as -1.
        PackratElement element = column.getResult(newOffset, 17);
        ResolvedPackratElement resolvedElement = element.getResolved();
        if( resolvedElement != null ){
            newOffset = newOffset + resolvedElement.getWidth();
            result.addSubNode(0, resolvedElement);
        }
        else return -1;

        return newOffset;
    }


}
