/*
 * Recognises one Import statement at the start of a column: the import keyword, an identifier, a
 * colon, a string and a semicolon, in that order. build runs decodeImport at offset 0. On success,
 * build tags the result with its width and rule index 1 so the packrat table can store it for that
 * column. decodeImport returns -1 at the first token that does not fit.
 */
package shell.simple.austen.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;

import shell.simple.austen.lexi.tokens.SimpleToken;
import shell.simple.austen.packrat.library.ShellPackrat;

/**
 *  This is the class that does the actual work of decoding a rule called
 *  "Import".
 */
public final class ImportReader implements ShellPackrat.BaseReader
{
    /**
     * Row of the Import rule in the parser's reader and rule name tables.
     */
    private static final int RULE_INDEX = 1;



    private final ShellPackrat basePackrat_;



    public ImportReader(ShellPackrat basePackrat)
    {
        super();
        basePackrat_ = basePackrat;
    }



    public final PackratElement build(
                                 ShellPackrat.Column c,
                                 PackratElement oldElement)
    {
        ResolvedPackratElement result = new ResolvedPackratElement();

        int width = decodeImport(result,c,0);

        if (width > 0)
        {
            // Width is the count of consumed tokens, so a match from offset 0 always gives 5.
            result.setDetails(width,0,RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }

        // A partly filled result from a failed decode is dropped here, and the null tells the
        // column that nothing was built.
        return null;
    }



    public final int decodeImport(
                               ResolvedPackratElement result,
                               ShellPackrat.Column c,
                               int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;
        SimpleToken token;
        BasicTokensToken idToken;
        BasicTokensToken colonToken;
        BasicTokensToken stringToken;
        BasicTokensToken semiColonToken;

        token = c.getColumnTokenWithDetails(newOffset,"Import");
        if (!token.isIMPORT_KEYWORD()) return -1;
        ++newOffset;

        idToken = c.getColumnTokenWithDetails(newOffset,"Import");
        if (!idToken.isID()) return -1;
        ++newOffset;
        // Only the identifier, string and semicolon are kept, as base arguments 0 to 2; the
        // keyword and colon are checked and skipped.
        result.addBaseArgument(0,idToken);

        colonToken = c.getColumnTokenWithDetails(newOffset,"Import");
        if (!colonToken.isCOLON()) return -1;
        ++newOffset;

        stringToken = c.getColumnTokenWithDetails(newOffset,"Import");
        if (!stringToken.isSTRING()) return -1;
        ++newOffset;
        result.addBaseArgument(1,stringToken);

        semiColonToken = c.getColumnTokenWithDetails(newOffset,"Import");
        if (!semiColonToken.isSEMI_COLON_SYMBOL()) return -1;
        ++newOffset;
        result.addBaseArgument(2,semiColonToken);

        return newOffset;
    }
}
