package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;

/**
 * Packrat reader for the <code>JFileStatmentBlock</code> rule.
 */
public final class JFileStatmentBlockReader
    implements GJavaPackrat.BaseReader
{
    /**
     * Construct the reader.
     * @param basePackrat the packrat this reader belongs to.
     */
    public JFileStatmentBlockReader(
        final GJavaPackrat basePackrat)
    {
        basePackrat_ = basePackrat;
    }

    /**
     * This method will build a rule element suitable for <code>JFileStatmentBlock</code>.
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

        final int width = decodeJFileStatmentBlock(result, column, 0);
        // decodeJFileStatmentBlock returns -1 when not even one rule 9 repetition is found, and
        // that also fails this check.
        if (width > 0) {
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        // I failed to find any improvement. Admit Defeat!
        return null;
    }

    /**
     * Decode a fragment of the file for the rule named "JFileStatmentBlock":
     * the start position followed by one or more repetitions of rule 9.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed. This contains
     * all of the information about the current point in time.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int decodeJFileStatmentBlock(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;
        // Initialise any general values that might change in any option that
        // we can try. Otherwise each option will get a different starting
        // position if we reuse this code somewhere else and thats bad
        column.startCharValue_ = 0;
        column.startLineValue_ = 0;

        // Start position (character, line).
        column.startLineValue_ = column.getCurrentLineNumber(newOffset);
        // The start line and character are taken before any token is consumed. They are stored as
        // general ints 0 (line) and 1 (character). They are added even if the match later fails,
        // but build then discards the whole result.
        column.startCharValue_ = column.getCurrentCharacterNumber(newOffset);

        // Create the necessary elements.
        result.addGeneralInt(0, column.startLineValue_, true);
        result.addGeneralInt(1, column.startCharValue_, true);

        // Try to match the rule.
        result.mark();
        // The first repetition is required. Without it the rule fails with -1 and the start
        // position is rolled back with it.
        int checkOffset = oneOrMoreSub(result, column, newOffset);
        if (checkOffset < 0) {
            // This option failed to match so just quit.
            result.undoToMark();
            return -1;
        }
        newOffset = checkOffset;
        // Keep the first repetition. The loop below adds any further ones under the same mark.
        result.bumpLastMark();
        // Stops only when a repetition returns -1, and that failed attempt is undone.
        while (checkOffset >= 0) {
            checkOffset = oneOrMoreSub(result, column, newOffset);
            if (checkOffset > newOffset) {
                newOffset = checkOffset;
                result.bumpLastMark();
            } else {
                result.undoToMark();
            }
        }
        // Now we have a match on the whole rule.
        return newOffset;
    }

    /**
     * Match a single repetition of rule 9 for the one or more part of
     * "JFileStatmentBlock".
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int oneOrMoreSub(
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
        // Every repetition goes into sub-node slot 0, in the order matched.
        result.addSubNode(0, rule);

        return newOffset;
    }

    /** The index for the rule that this reader reads. */
    private static final int RULE_INDEX = 5;

    /** This is the main packrat that we are linked to. */
    private final GJavaPackrat basePackrat_;
}
