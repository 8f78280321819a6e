/*
 * Matches a structure element made of two identifiers, a type name then a field name, optionally
 * followed by a semicolon, and stores the two names as base arguments 0 and 1. build runs it from
 * column offset 0 and reports a match under rule 17, the index JStructDefReader looks up for each
 * element of a structure body.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;

public final class JStructElementReader
implements ZenrorenPackrat.BaseReader {

    private static final int RULE_INDEX = 17;

    private final ZenrorenPackrat basePackrat_;

    public JStructElementReader( final ZenrorenPackrat basePackrat ) {
        basePackrat_ = basePackrat;
    }

    @Override
    public final PackratElement build(
        final ZenrorenPackrat.Column column,
        final PackratElement oldElement ) {

        ResolvedPackratElement result = new ResolvedPackratElement();
        int width = 0;

        result.mark();

        width = decodeFieldForJStructElement(result, column, 0);
        // A match needs at least the two identifiers, so its width is 2 or 3 and never zero.
        if( width > 0 ) {
            result.removeLastMark();
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else {
            result.undoToMark();
        }


        return null;
    }

                    
    public final int decodeFieldForJStructElement(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column column,
        final int baseCurrentOffset ) {

        int newOffset = baseCurrentOffset;
        BasicTokensToken typeNameToken = column.getColumnTokenWithDetails( newOffset, "JStructElement" );
        if( typeNameToken.isID() ){
            newOffset = newOffset + 1;
            result.addBaseArgument(0, typeNameToken);
        }
        else return -1;

        BasicTokensToken fieldNameToken = column.getColumnTokenWithDetails( newOffset, "JStructElement" );
        if( fieldNameToken.isID() ){
            newOffset = newOffset + 1;
            result.addBaseArgument(1, fieldNameToken);
        }
        else return -1;

        // optional trailing semicolon
        {
            // Without a semicolon, maybeSub returns -1, the mark is undone, and the offset stays
            // just after the field name; with one, the offset moves one further. For T a ; the
            // width is 3, and for T a it is 2.
            int testMaybeDoub = newOffset;
            result.mark();
            testMaybeDoub = maybeSub(result, column, newOffset);
            if( testMaybeDoub < 0 ) result.undoToMark();
            else {
                newOffset = testMaybeDoub;
                result.removeLastMark();
            }
        }

        return newOffset;
    }


    /**
     * Adds no arguments; it only advances past a single semicolon token or returns -1.
     */
    public final int maybeSub(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column column,
        final int baseCurrentOffset ) {

        int newOffset = baseCurrentOffset;

        BasicTokensToken semiColonToken = column.getColumnTokenWithDetails( newOffset, "JStructElement" );
        if( semiColonToken.isSEMI_COLON_SYMBOL() ){
            newOffset = newOffset + 1;
        }
        else return -1;

        return newOffset;
    }


}
