package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.BaseReader;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.Column;

/**
 * Wraps one JExpression as rule 1, variant 0, so the width equals the width of the expression at
 * offset 0.
 */
public final class JSingleExpressionReader implements BaseReader {
    private static final int RULE_INDEX = 1;

    private final GJavaPackrat           basePackrat_;

    /**
     * Constructs a new <tt>JSingleExpressionReader</tt>. You must
     * supply the <tt>GJavaPackrat</tt> that this builder will report
     * back to.
     *
     * @param basePackrat
     *            the <tt>GJavaPackrat</tt> for parsing.
     */
    public JSingleExpressionReader(final GJavaPackrat basePackrat) {
        basePackrat_ = basePackrat;
    }


    /**
     * Determines what type of JSingleExpression is at the current position.
     * This will return the best possible result, based on how much of the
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

        width = decodeJSingleExpression(result, column, 0);
        // A zero-width expression is reported as no match.
        if (width > 0) {
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }

        // Couldn't find anything
        return null;
    }


    /**
     * Test for single expression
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
    public final int decodeJSingleExpression(final ResolvedPackratElement result, final Column column, final int baseCurrentOffset) {
        int newOffset = baseCurrentOffset;

        // x:JExpression
        final ResolvedPackratElement rule = column.getResult(newOffset, 8).getResolved();
        // Rule 8 is the JExpression result for this offset, per the comment above. A null resolved
        // result means that rule found nothing here.
        if (rule == null) {
            return -1;
        }
        newOffset += rule.getWidth();
        // The whole expression is stored as sub node 0.
        result.addSubNode(0, rule);

        return newOffset;
    }
}
