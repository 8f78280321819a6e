/*
 * Matches a local structure data declaration: a type reference followed by an identifier. The type
 * comes from the column's memoised result for rule 3, the index JTypeReader reports under, and is
 * attached as sub-node 0. The identifier becomes base argument 0, and build tags a match with
 * alternative 0 and rule 19.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;

public final class LocalDefineStructDataReader
implements ZenrorenPackrat.BaseReader {

    private static final int RULE_INDEX = 19;

    private final ZenrorenPackrat basePackrat_;

    public LocalDefineStructDataReader( final ZenrorenPackrat basePackrat ) {
        basePackrat_ = basePackrat;
    }

    @Override
    public final PackratElement build(
        final ZenrorenPackrat.Column column,
        final PackratElement oldElement ) {

        ResolvedPackratElement result = new ResolvedPackratElement();

        int width = decodeLocalDefineStructData( result, column, 0 );
        if( width > 0 ) {

            result.setDetails( width, 0, RULE_INDEX );
            return oldElement.getImprovedByOrNull( result );
        }

        return null;
    }


    public final int decodeLocalDefineStructData(
        final ResolvedPackratElement result,
        final ZenrorenPackrat.Column column,
        final int baseCurrentOffset ) {

        int newOffset = baseCurrentOffset;

        // The type's width is taken from the resolved result, so a dotted or array type advances
        // the offset by several tokens. For a . B [ ] x the type spans 5 tokens and the width is
        // 6.
        PackratElement element = column.getResult(newOffset, 3);
        ResolvedPackratElement resolvedElement = element.getResolved();
        if( resolvedElement != null ){
            newOffset = newOffset + resolvedElement.getWidth();
            result.addSubNode(0, resolvedElement);
        }
        else return -1;

        // A type with no following identifier fails here with -1, even though the rule 3 lookup
        // succeeded.
        BasicTokensToken nameToken = column.getColumnTokenWithDetails( newOffset, "LocalDefineStructData" );
        if( nameToken.isID() ){
            newOffset = newOffset + 1;
            result.addBaseArgument(0, nameToken);
        }
        else return -1;

        return newOffset;
    }


}
