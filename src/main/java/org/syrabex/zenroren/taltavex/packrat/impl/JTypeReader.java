/*
 * Recognises a type reference in three alternatives tried in order: an external form ID : ID, a
 * dotted name ID ( . ID )*, and a plain ID, each optionally followed by any number of [] pairs.
 * The first alternative with a positive width wins and is stored with its alternative number 0, 1
 * or 2 under rule 3, the index LocalDefineStructDataReader looks up. The array dimension is
 * counted in a field of the column. Each alternative resets its own counter field to 0, increments
 * it for every [] pair, and finally stores it as general int 0.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.lexi.tokens.ZenrorenToken;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;

public final class JTypeReader
implements ZenrorenPackrat.BaseReader {

    private static final int RULE_INDEX = 3;

    private final ZenrorenPackrat basePackrat_;

    public JTypeReader( final ZenrorenPackrat basePackrat ) {
        basePackrat_ = basePackrat;
    }

    @Override
    public final PackratElement build(
        final ZenrorenPackrat.Column column,
        final PackratElement oldElement ) {

        ResolvedPackratElement result = new ResolvedPackratElement();
        int width = 0;

        // Each alternative is wrapped in its own mark, which is dropped on success and undone on
        // failure, so arguments from a failed attempt are discarded before the next one runs.
        result.mark();

        // The external form goes first because its leading ID would also satisfy the later
        // alternatives, which would then stop before the colon; for a : b the dotted form would
        // accept only a, with width 1.
        width = decodeExternalForJType(result, column, 0);
        if( width > 0 ) {
            result.removeLastMark();
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else {
            result.undoToMark();
        }


        result.mark();

        width = decodeWithBaseForJType(result, column, 0);
        if( width > 0 ) {
            result.removeLastMark();
            result.setDetails(width, 1, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else {
            result.undoToMark();
        }


        result.mark();

        width = decodeNormalForJType(result, column, 0);
        if( width > 0 ) {
            result.removeLastMark();
            result.setDetails(width, 2, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else {
            result.undoToMark();
        }


        return null;
    }

                    
    public final int decodeExternalForJType(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column column,
        final int baseCurrentOffset ) {

        int newOffset = baseCurrentOffset;
        // The counter must be reset before scanning because it lives on the shared column, and an
        // earlier reading may have left it non-zero.
        column.arrayDimValue_ = 0;

        column.setErrorHint("Starting reading external ", newOffset);

        BasicTokensToken nameToken = column.getColumnTokenWithDetails( newOffset, "JType" );
        if( nameToken.isID() ){
            newOffset = newOffset + 1;
            result.addBaseArgument(0, nameToken);
        }
        else return -1;

        BasicTokensToken colonToken = column.getColumnTokenWithDetails( newOffset, "JType" );
        if( colonToken.isCOLON() ){
            newOffset = newOffset + 1;
        }
        else return -1;

        BasicTokensToken externalNameToken = column.getColumnTokenWithDetails( newOffset, "JType" );
        if( externalNameToken.isID() ){
            newOffset = newOffset + 1;
            result.addBaseArgument(1, externalNameToken);
        }
        else return -1;

        // zero or more "[]" pairs, counted into the array dimension
        {
            // Each [] pair advances the offset by 2 and increments the counter, and the first pass
            // that fails ends the loop. For a : b [ ] [ ] the offset goes 3, 5, 7, the width is 7,
            // and the dimension stored is 2.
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

        // The dimension is stored even when it is 0, so every external match carries general int
        // 0.
        result.addGeneralInt(0, column.arrayDimValue_, true);

        return newOffset;
    }


    public final int zeroOrMoreSub(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column column,
        final int baseCurrentOffset ) {

        int newOffset = baseCurrentOffset;

        ZenrorenToken leftSquareToken = column.getColumnTokenWithDetails( newOffset, "JType" );
        if( leftSquareToken.isLEFT_SQUARE() ){
            newOffset = newOffset + 1;
        }
        else return -1;

        ZenrorenToken rightSquareToken = column.getColumnTokenWithDetails( newOffset, "JType" );
        if( rightSquareToken.isRIGHT_SQUARE() ){
            newOffset = newOffset + 1;
        }
        else return -1;

        {
            // The counter is raised only after both brackets are read, so a lone [ adds nothing
            // and the pass returns -1.
            int newArrayDimValue__1_ = column.arrayDimValue_ + 1;
            column.arrayDimValue_ = newArrayDimValue__1_;
        }

        return newOffset;
    }


    public final int decodeWithBaseForJType(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column column,
        final int baseCurrentOffset ) {

        int newOffset = baseCurrentOffset;
        // This alternative counts into its own field, independent of the counters used by the
        // external and plain forms.
        column.arrayDimValue__1_ = 0;

        // dotted name: ID ( "." ID )*
        result.mark();
        // The first identifier is required; if it is missing, the alternative undoes its mark and
        // fails at once.
        int testOne = dividedPrimarySub( result, column, newOffset );
        if( testOne < 0 ) {
            result.undoToMark();
            return -1;
        }
        newOffset = testOne;
        result.bumpLastMark();

        // Each pass needs a full stop and then an identifier. Either sub-reader returns -1 on a
        // mismatch, which ends the loop and undoes to the mark, so a trailing full stop with no
        // identifier is not consumed. For java . util . List the offset moves 1, 3, 5, and each
        // identifier is added as sub-token 0 rather than as a base argument.
        while( testOne > 0 ) {
            testOne = dividedSecondarySub( result, column, newOffset );
            if( testOne >= 0 ) {
                testOne = dividedPrimarySub( result, column, testOne );
            }

            if( testOne >= 0 ) {
                newOffset = testOne;
                result.bumpLastMark();
            } else result.undoToMark();
        }
        {
            int testDoub = newOffset;
            result.mark();
            while( testDoub >= 0 ) {
                testDoub = zeroOrMoreSub_1(result, column, newOffset);
                if( testDoub > newOffset ) {
                    newOffset = testDoub;
                    result.bumpLastMark();
                } else result.undoToMark();
            }
        }

        // The dimension goes into general int 0 as in the external form, so all three alternatives
        // report it the same way.
        result.addGeneralInt(0, column.arrayDimValue__1_, true);

        return newOffset;
    }


    public final int dividedPrimarySub(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column column,
        final int baseCurrentOffset ) {

        int newOffset = baseCurrentOffset;

        BasicTokensToken identifierToken = column.getColumnTokenWithDetails( newOffset, "JType" );
        if( identifierToken.isID() ){
            result.addSubToken(0, identifierToken);
            newOffset = newOffset + 1;
        }
        else return -1;

        return newOffset;
    }


    public final int dividedSecondarySub(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column column,
        final int baseCurrentOffset ) {

        int newOffset = baseCurrentOffset;

        BasicTokensToken fullStopToken = column.getColumnTokenWithDetails( newOffset, "JType" );
        if( fullStopToken.isFULL_STOP_SYMBOL() ){
            newOffset = newOffset + 1;
        }
        else return -1;

        return newOffset;
    }


    public final int zeroOrMoreSub_1(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column column,
        final int baseCurrentOffset ) {

        int newOffset = baseCurrentOffset;

        ZenrorenToken leftSquareToken = column.getColumnTokenWithDetails( newOffset, "JType" );
        if( leftSquareToken.isLEFT_SQUARE() ){
            newOffset = newOffset + 1;
        }
        else return -1;

        ZenrorenToken rightSquareToken = column.getColumnTokenWithDetails( newOffset, "JType" );
        if( rightSquareToken.isRIGHT_SQUARE() ){
            newOffset = newOffset + 1;
        }
        else return -1;

        {
            int newArrayDimValue__2_ = column.arrayDimValue__1_ + 1;
            column.arrayDimValue__1_ = newArrayDimValue__2_;
        }

        return newOffset;
    }


    public final int decodeNormalForJType(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column column,
        final int baseCurrentOffset ) {

        int newOffset = baseCurrentOffset;
        // The plain form resets its own counter field before scanning its [] pairs.
        column.arrayDimValue__2_ = 0;

        BasicTokensToken nameToken = column.getColumnTokenWithDetails( newOffset, "JType" );
        if( nameToken.isID() ){
            newOffset = newOffset + 1;
            result.addBaseArgument(0, nameToken);
        }
        else return -1;

        {
            int testDoub = newOffset;
            result.mark();
            while( testDoub >= 0 ) {
                testDoub = zeroOrMoreSub_2(result, column, newOffset);
                if( testDoub > newOffset ) {
                    newOffset = testDoub;
                    result.bumpLastMark();
                } else result.undoToMark();
            }
        }

        result.addGeneralInt(0, column.arrayDimValue__2_, true);

        return newOffset;
    }


    public final int zeroOrMoreSub_2(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column column,
        final int baseCurrentOffset ) {

        int newOffset = baseCurrentOffset;

        ZenrorenToken leftSquareToken = column.getColumnTokenWithDetails( newOffset, "JType" );
        if( leftSquareToken.isLEFT_SQUARE() ){
            newOffset = newOffset + 1;
        }
        else return -1;

        ZenrorenToken rightSquareToken = column.getColumnTokenWithDetails( newOffset, "JType" );
        if( rightSquareToken.isRIGHT_SQUARE() ){
            newOffset = newOffset + 1;
        }
        else return -1;

        {
            int newArrayDimValue__3_ = column.arrayDimValue__2_ + 1;
            column.arrayDimValue__2_ = newArrayDimValue__3_;
        }

        return newOffset;
    }


}
