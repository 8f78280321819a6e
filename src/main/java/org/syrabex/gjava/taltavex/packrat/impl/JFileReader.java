package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;

/**
 * Packrat reader for the <code>JFile</code> rule.
 */
public final class JFileReader
    implements GJavaPackrat.BaseReader
{
    /**
     * Construct the reader.
     * @param basePackrat the packrat this reader belongs to.
     */
    public JFileReader(
        final GJavaPackrat basePackrat)
    {
        basePackrat_ = basePackrat;
    }

    /**
     * This method will build a rule element suitable for <code>JFile</code>.
     * @param column this is the already parsed column, which is being operated
     * on. All information about this parsing event is stored in the column.
     * @param oldElement this is the old element already obtained by the column
     * that may well be improved by this method. If an improvement is not found
     * this method should return null.
     * @return the newly created element that is an improvement on the old element
     * or null if no such improvement exists.
     */
    @Override
    public final PackratElement build(
        final GJavaPackrat.Column column,
        final PackratElement oldElement)
    {
        ResolvedPackratElement result = new ResolvedPackratElement();

        // decodeJFile never returns -1, since both parts may repeat zero times. An empty match
        // gives width 0, which counts as no improvement, so build returns null.
        final int width = decodeJFile(result, column, 0);
        if (width > 0) {
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        // I failed to find any improvement. Admit Defeat!
        return null;
    }

    /**
     * Decode a fragment of the file for the rule named "JFile".
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed. This contains
     * all of the information about the current point in time.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index.
     */
    public final int decodeJFile(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;
        // Try to match the rule.
        int checkOffset = newOffset;
        // One mark covers the whole loop. bumpLastMark moves it past each repetition that
        // advanced, and undoToMark rolls back only the last, failed attempt.
        result.mark();
        // The loop ends only when a repetition returns -1.
        while (checkOffset >= 0) {
            checkOffset = zeroOrMoreSub(result, column, newOffset);
            if (checkOffset > newOffset) {
                newOffset = checkOffset;
                result.bumpLastMark();
            } else {
                result.undoToMark();
            }
        }

        // Try to match the rule.
        int checkOffsetSecond = newOffset;
        result.mark();
        // All rule 12 repetitions must come before any rule 9 repetition. A rule 12 match after a
        // rule 9 one is not reached by this rule.
        while (checkOffsetSecond >= 0) {
            checkOffsetSecond = zeroOrMoreSub_1(result, column, newOffset);
            if (checkOffsetSecond > newOffset) {
                newOffset = checkOffsetSecond;
                result.bumpLastMark();
            } else {
                result.undoToMark();
            }
        }
        // Now we have a match on the whole rule.
        return newOffset;
    }

    /**
     * Match a single repetition of rule 12 for the first zero or more part
     * of "JFile".
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int zeroOrMoreSub(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;
        // Find a single repetition.
        // Try to match the rule.
        ResolvedPackratElement rule = column.getResult(newOffset, 12).getResolved();
        // A null resolved element means rule 12 has no match at this offset. Returning -1 ends the
        // first loop.
        if (rule == null) {
            return -1;
        }
        newOffset += rule.getWidth();
        // Rule 12 repetitions go to sub-node slot 0 and rule 9 ones to slot 1, so consumers can
        // tell the two lists apart.
        result.addSubNode(0, rule);

        return newOffset;
    }

    /**
     * Match a single repetition of rule 9 for the second zero or more part
     * of "JFile".
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int zeroOrMoreSub_1(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;
        // Find a single repetition.
        // Try to match the rule.
        ResolvedPackratElement rule = column.getResult(newOffset, 9).getResolved();
        if (rule == null) {
            return -1;
        }
        newOffset += rule.getWidth();
        result.addSubNode(1, rule);

        return newOffset;
    }

    /** The index for the rule that this reader reads. */
    private static final int RULE_INDEX = 0;

    /** This is the main packrat that we are linked to. */
    private final GJavaPackrat basePackrat_;
}
