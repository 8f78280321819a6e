package org.syrabex.gjava.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.BaseReader;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.Column;

/**
 * Reads one function argument, either "id : JExpression" (named, variant 0) or a bare JExpression
 * (unnamed, variant 1). Offsets are relative to the column, so a match starting at 0 returns its
 * width.
 */
public final class JFunctionArgumentValueReader implements BaseReader {
    private static final int RULE_INDEX = 7;

    private final GJavaPackrat           basePackrat_;

    /**
     * Constructs a new <tt>JFunctionArgumentValueReader</tt>.  You
     * must supply the <tt>GJavaPackrat</tt> that this builder will report
     * back to.
     *
     * @param basePackrat
     *            the <tt>GJavaPackrat</tt> for parsing.
     */
    public JFunctionArgumentValueReader(final GJavaPackrat basePackrat) {
        basePackrat_ = basePackrat;
    }


    /**
     * Determines what type of JFunctionArgumentValue is at the
     * current position.  This will return the best possible result,
     * based on how much of the source this could match.  If nothing
     * can currently be matched, and improvement is not possible,
     * <tt>null</tt> is returned.
     *
     * @param column
     *           the <tt>Column</tt> where parsing is taking place.
     * @param oldElement
     *           the previous result for this <tt>BaseReader</tt>.
     * @return a new <tt>ResolvedPackratElement</tt> containing the result of
     *         this parsing attempt.
     */
    @Override
    public final PackratElement build(final Column column, final PackratElement oldElement) {
        int width = 0;
        final ResolvedPackratElement result = new ResolvedPackratElement();

        // named
        result.mark();
        // Order matters: the first alternative with a positive width wins, so named must stay
        // ahead of unnamed or the name could never be read.
        width = decodeNamedForJFunctionArgumentValue(result, column, 0);
        // A zero width counts as no match here, the same as a negative one.
        if (width > 0) {
            result.removeLastMark();
            result.setDetails(width, 0, RULE_INDEX);
            // oldElement is dereferenced, so it must not be null whenever a match is found;
            // whether this result replaces it is left to getImprovedByOrNull.
            return oldElement.getImprovedByOrNull(result);
        }
        // Named may have stored the id before failing at the colon or the expression. Rolling back
        // keeps that id out of the unnamed result.
        result.undoToMark();

        // unnamed
        result.mark();
        width = decodeUnnamedForJFunctionArgumentValue(result, column, 0);
        if (width > 0) {
            result.removeLastMark();
            result.setDetails(width, 1, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Couldn't find anything
        return null;
    }


    /**
     * Test for named
     *
     * @param result
     *           the <tt>ResolvedPackratElement</tt> for this parsing.
     * @param column
     *           the <tt>Column</tt> where parsing is taking place.
     * @param baseCurrentOffset
     *           the offset in the current column to start looking.
     * @return the offset in the current column <b>after</b> the purported match.
     *         a negative number means there is no match.
     */
    public final int decodeNamedForJFunctionArgumentValue(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;

        // named
        // id colon x:JExpression
        // Test the ID
        final BasicTokensToken idToken = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "JFunctionArgumentValue"));
        if (!idToken.isID()) {
            return -1;
        }
        newOffset++;
        // The id is stored in base argument 0 before the colon is checked, so a later failure
        // relies on the caller's undoToMark to drop it.
        result.addBaseArgument(0, idToken);

        // Test the COLON
        final BasicTokensToken colonToken = (BasicTokensToken)(column.getColumnTokenWithDetails(newOffset, "JFunctionArgumentValue"));
        if (!colonToken.isCOLON()) {
            return -1;
        }
        newOffset++;

        // x:JExpression
        final ResolvedPackratElement rule = column.getResult(newOffset, 8).getResolved();
        if (rule == null) {
            return -1;
        }
        newOffset += rule.getWidth();
        result.addSubNode(0, rule);

        return newOffset;
    }


    /**
     * Test for unnamed
     *
     * @param result
     *           the <tt>ResolvedPackratElement</tt> for this parsing.
     * @param column
     *           the <tt>Column</tt> where parsing is taking place.
     * @param baseCurrentOffset
     *           the offset in the current column to start looking.
     * @return the offset in the current column <b>after</b> the purported match.
     *         a negative number means there is no match.
     */
    public final int decodeUnnamedForJFunctionArgumentValue(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;

        // unnamed
        // x:JExpression
        final ResolvedPackratElement rule = column.getResult(newOffset, 8).getResolved();
        if (rule == null) {
            return -1;
        }
        newOffset += rule.getWidth();
        result.addSubNode(0, rule);

        return newOffset;
    }
}
