package org.syrabex.gjava.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.lexi.tokens.GJavaToken;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.BaseReader;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.Column;

/**
 * Reads "import id : string" with an optional trailing semicolon, as rule 12 with the single
 * variant 0.
 */
public final class JImportReader implements BaseReader {
    private static final int RULE_INDEX = 12;

    private final GJavaPackrat           basePackrat_;

    /**
     * Constructs a new <tt>JImportReader</tt>. You must
     * supply the <tt>GJavaPackrat</tt> that this builder will report
     * back to.
     *
     * @param basePackrat
     *            the <tt>GJavaPackrat</tt> for parsing.
     */
    public JImportReader(final GJavaPackrat basePackrat) {
        basePackrat_ = basePackrat;
    }


    /**
     * Determines what type of JImport is at the current position. This
     * will return the best possible result, based on how much of the
     * source this could match. If nothing can currently be matched, and
     * improvement is not possible, <tt>null</tt> is returned.
     *
     * @param column
     *            the <tt>Column</tt> where parsing is taking place.
     * @param oldElement
     *            the previous result for this <tt>BaseReader</tt>.
     * @return a new <tt>PackratElement</tt> containing the result of this
     *         parsing attempt.
     */
    @Override
    public final PackratElement build(final Column column, final PackratElement oldElement) {
        int width = 0;
        final ResolvedPackratElement result = new ResolvedPackratElement();

        // import
        // colon string **

        width = decodeJImport(result, column, 0);
        // There is only one alternative, so build sets no mark. A zero or negative width means no
        // import starts here.
        if (width > 0) {
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }

        // Couldn't find anything
        return null;
    }


    /**
     * Test for import
     *
     * @param result
     *            the <tt>ResolvedPackratElement</tt> for this parsing.
     * @param column
     *            the <tt>Column</tt> where parsing is taking place.
     * @param baseCurrentOffset
     *            the offset in the current column to start looking.
     * @return the offset in the current column <b>after</b> the purported
     *         match. a negative number means there is no match.
     */
    public final int decodeJImport(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;

        // import
        // colon string **

        // Test the IMPORT
        final GJavaToken importToken = column.getColumnTokenWithDetails(newOffset, "JImport");
        // The keyword test is on GJavaToken, so this token is cast to it; the later tokens use
        // BasicTokensToken. A token of another type makes the cast throw.
        if (!importToken.isIMPORT_KEYWORD()) {
            return -1;
        }
        newOffset++;

        // Test the ID
        final BasicTokensToken idToken = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "JImport"));
        if (!idToken.isID()) {
            return -1;
        }
        newOffset++;
        // Base argument 0 holds the id and base argument 1 the string. The keyword and colon are
        // consumed but not stored.
        result.addBaseArgument(0, idToken);

        // Test the COLON
        final BasicTokensToken colonToken = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "JImport"));
        if (!colonToken.isCOLON()) {
            return -1;
        }
        newOffset++;

        // Test the STRING
        final BasicTokensToken stringToken = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "JImport"));
        if (!stringToken.isSTRING()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(1, stringToken);

        // Optional trailing semicolon
        result.mark();
        // The semicolon only extends the width. For example, import a : "s" ; has width 5, and
        // without the semicolon it has width 4. Its absence is never a failure.
        int checkOffset = maybeSub(result, column, newOffset);
        if (checkOffset < 0) {
            // On a missing semicolon, newOffset stays just past the string and the mark is rolled
            // back.
            result.undoToMark();
        } else {
            newOffset = checkOffset;
            result.removeLastMark();
        }

        return newOffset;
    }


    /**
     * Test for sub
     *
     * @param result
     *            the <tt>ResolvedPackratElement</tt> for this parsing.
     * @param column
     *            the <tt>Column</tt> where parsing is taking place.
     * @param baseCurrentOffset
     *            the offset in the current column to start looking.
     * @return the offset in the current column <b>after</b> the purported
     *         match. a negative number means there is no match.
     */
    public final int maybeSub(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;

        // ;
        final BasicTokensToken token = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "JImport"));
        // Only a semicolon passes. The token is consumed without being recorded.
        if (!token.isSEMI_COLON_SYMBOL()) {
            return -1;
        }
        newOffset++;

        return newOffset;
    }
}
