/*
 * Recognises the token sequence ID = new ID ( ) at the start of a column and records the two
 * identifiers as base arguments 0 and 1. build runs this single alternative from offset 0 of the
 * column. Only a positive width becomes a resolved element tagged with alternative 0 and rule 14;
 * any mismatch makes build return null.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.lexi.tokens.ZenrorenToken;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;

public final class JStructDataValueReader
implements ZenrorenPackrat.BaseReader {

    private static final int RULE_INDEX = 14;

    private final ZenrorenPackrat basePackrat_;

    public JStructDataValueReader( final ZenrorenPackrat basePackrat ) {
        basePackrat_ = basePackrat;
    }

    @Override
    public final PackratElement build(
        final ZenrorenPackrat.Column column,
        final PackratElement oldElement ) {

        ResolvedPackratElement result = new ResolvedPackratElement();
        int width = 0;

        // The mark taken before decoding is removed when the alternative matches and undone when
        // it fails, so arguments added by a partial match, such as an ID followed by a
        // non-assignment token, do not survive.
        result.mark();

        width = decodeNormalForJStructDataValue(result, column, 0);
        // A match is always six tokens wide, so the positive-width check separates success from
        // the -1 that every failed step returns.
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

                    
    /**
     * Each step checks one token at the running offset and returns -1 at the first mismatch. For x
     * = new Point ( ) the offset moves from 0 to 6 and 6 is returned, with x as argument 0 and
     * Point as argument 1.
     */
    public final int decodeNormalForJStructDataValue(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column column,
        final int baseCurrentOffset ) {

        int newOffset = baseCurrentOffset;
        BasicTokensToken nameToken = column.getColumnTokenWithDetails( newOffset, "JStructDataValue" );
        if( nameToken.isID() ){
            newOffset = newOffset + 1;
            result.addBaseArgument(0, nameToken);
        }
        else return -1;

        BasicTokensToken assignmentToken = column.getColumnTokenWithDetails( newOffset, "JStructDataValue" );
        if( assignmentToken.isASSIGNMENT() ){
            newOffset = newOffset + 1;
        }
        else return -1;

        ZenrorenToken newKeywordToken = column.getColumnTokenWithDetails( newOffset, "JStructDataValue" );
        if( newKeywordToken.isNEW_KEYWORD() ){
            newOffset = newOffset + 1;
        }
        else return -1;

        BasicTokensToken typeNameToken = column.getColumnTokenWithDetails( newOffset, "JStructDataValue" );
        if( typeNameToken.isID() ){
            newOffset = newOffset + 1;
            result.addBaseArgument(1, typeNameToken);
        }
        else return -1;

        BasicTokensToken leftRoundToken = column.getColumnTokenWithDetails( newOffset, "JStructDataValue" );
        if( leftRoundToken.isLEFT_ROUND() ){
            newOffset = newOffset + 1;
        }
        else return -1;

        BasicTokensToken rightRoundToken = column.getColumnTokenWithDetails( newOffset, "JStructDataValue" );
        if( rightRoundToken.isRIGHT_ROUND() ){
            newOffset = newOffset + 1;
        }
        else return -1;

        return newOffset;
    }


}
