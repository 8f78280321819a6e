package org.syrabex.gjava.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.lexi.tokens.GJavaToken;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;

/**
 * Packrat reader for the <code>JEventType</code> rule.
 */
public final class JEventTypeReader
    implements GJavaPackrat.BaseReader
{
    /**
     * Construct the reader.
     * @param basePackrat the packrat this reader belongs to.
     */
    public JEventTypeReader(
        final GJavaPackrat basePackrat)
    {
        basePackrat_ = basePackrat;
    }

    /**
     * This method will build a rule element suitable for <code>JEventType</code>.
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
        // One fresh result per call, shared by every option below. The mark and undoToMark pair
        // around each option keeps a failed option's arguments out of the next one.
        ResolvedPackratElement result = new ResolvedPackratElement();

        // Each decode starts at column index 0 and returns the index after its match, so that
        // index is also the match width. A return of -1 means no match.
        int width = 0;
        // Option FLAG.
        result.mark();
        // Options are tried in order and the first with a positive width wins, so later options
        // are never tried once one matches. The option index given to setDetails (0 here, up to
        // 15) tells consumers which alternative matched. Reordering or inserting options changes
        // those indices.
        if ((width = decodeFlagForJEventType(result, column, 0)) > 0) {
            // On success the mark is dropped rather than undone, which keeps the arguments this
            // option added.
            result.removeLastMark();
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        // A failed option may already have added arguments. MESSAGE, for example, adds the ON
        // token before checking the ID. Rolling back here stops them reaching the next option.
        result.undoToMark();

        // Option CLICKED.
        result.mark();
        if ((width = decodeClickedForJEventType(result, column, 0)) > 0) {
            result.removeLastMark();
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 1, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Option MESSAGE.
        result.mark();
        if ((width = decodeMessageForJEventType(result, column, 0)) > 0) {
            result.removeLastMark();
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 2, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Option LOUDNESS.
        result.mark();
        if ((width = decodeLoudnessForJEventType(result, column, 0)) > 0) {
            result.removeLastMark();
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 3, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Option TIMER.
        result.mark();
        if ((width = decodeTimerForJEventType(result, column, 0)) > 0) {
            result.removeLastMark();
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 4, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Option CLONED.
        result.mark();
        if ((width = decodeClonedForJEventType(result, column, 0)) > 0) {
            result.removeLastMark();
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 5, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Option SCENE_START.
        result.mark();
        // SCENE_START begins with the START keyword alone. CLIENT_STARTED and SERVER_STARTED need
        // CLIENT or SERVER first, so they cannot compete with this option.
        if ((width = decodeSceneStartForJEventType(result, column, 0)) > 0) {
            result.removeLastMark();
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 6, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Option KEY_PRESSED.
        result.mark();
        if ((width = decodeKeyPressedForJEventType(result, column, 0)) > 0) {
            result.removeLastMark();
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 7, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Option BACKDROP_CHANGED.
        result.mark();
        if ((width = decodeBackdropChangedForJEventType(result, column, 0)) > 0) {
            result.removeLastMark();
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 8, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Option CLIENT_FOUND.
        result.mark();
        // The seven CLIENT and SERVER options each need a distinct pair of keywords. At most one
        // of them can match, so their order among themselves does not change the result, only the
        // option index recorded.
        if ((width = decodeClientFoundForJEventType(result, column, 0)) > 0) {
            result.removeLastMark();
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 9, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Option CLIENT_LOST.
        result.mark();
        if ((width = decodeClientLostForJEventType(result, column, 0)) > 0) {
            result.removeLastMark();
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 10, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Option SERVER_LOST.
        result.mark();
        if ((width = decodeServerLostForJEventType(result, column, 0)) > 0) {
            result.removeLastMark();
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 11, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Option CLIENT_STARTED.
        result.mark();
        if ((width = decodeClientStartedForJEventType(result, column, 0)) > 0) {
            result.removeLastMark();
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 12, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Option SERVER_STARTED.
        result.mark();
        if ((width = decodeServerStartedForJEventType(result, column, 0)) > 0) {
            result.removeLastMark();
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 13, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Option CLIENT_FAILED.
        result.mark();
        if ((width = decodeClientFailedForJEventType(result, column, 0)) > 0) {
            result.removeLastMark();
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 14, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Option SERVER_FAILED.
        result.mark();
        if ((width = decodeServerFailedForJEventType(result, column, 0)) > 0) {
            result.removeLastMark();
            // I have improved the old rule. So set it and give it back.
            result.setDetails(width, 15, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // I failed to find any improvement. Admit Defeat!
        return null;
    }

    /**
     * Decode a fragment of the file for the rule named "JEventType"
     * that matches the "FLAG" option.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed. This contains
     * all of the information about the current point in time.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int decodeFlagForJEventType(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;
        // Initialise any general values that might change in any option that
        // we can try. Otherwise each option will get a different starting
        // position if we reuse this code somewhere else and thats bad
        column.isPlusPlusValue_ = false;

        // The flag reset above matters because maybeSub only ever sets the flag true. Without it,
        // a true left from an earlier attempt at this column would be recorded for a bare FLAG
        // keyword. The keyword token is kept as argument 0.
        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isFLAG_KEYWORD()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(0, token);
        // Now try for the optional part.
        result.mark();
        // The optional "++" adds nothing to result. Its only effect is to set
        // column.isPlusPlusValue_, which addGeneralBoolean reads below.
        int checkOffset = maybeSub(result, column, newOffset);
        if (checkOffset < 0) {
            // This option failed to match but that is OK since this part is
            // optional; the boolean flag below stays false.
            result.undoToMark();
        } else {
            // But it did succeed so use it.
            newOffset = checkOffset;
            result.removeLastMark();
        }
        // Add the boolean flag.
        result.addGeneralBoolean(0, column.isPlusPlusValue_, true);
        // Width is 1 for the keyword alone and 2 with "++". General boolean 0 is always added, and
        // it is true only in the second case.
        return newOffset;
    }

    /**
     * Match the optional "++" after the flag keyword.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int maybeSub(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        // Consumes exactly one token when it is "++" and sets the column flag. On failure it
        // leaves the flag untouched, so the caller's reset decides the false case.
        int newOffset = baseCurrentOffset;
        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isDOUBLE_PLUS_SYMBOL()) {
            return -1;
        }
        newOffset++;
        column.isPlusPlusValue_ = true;
        return newOffset;
    }

    /**
     * Decode a fragment of the file for the rule named "JEventType"
     * that matches the "CLICKED" option.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int decodeClickedForJEventType(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isCLICKED_KEYWORD()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(0, token);
        // Now we have a match on the whole rule.
        return newOffset;
    }

    /**
     * Decode a fragment of the file for the rule named "JEventType"
     * that matches the "MESSAGE" option.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int decodeMessageForJEventType(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;
        // Initialise any general values that might change in any option that
        // we can try. Otherwise each option will get a different starting
        // position if we reuse this code somewhere else and thats bad
        column.isPlusPlusValue__1_ = false;

        // The ON keyword is argument 0 and the ID is argument 1. If the ID check fails, the ON
        // token is already in result, and build's undoToMark removes it.
        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isON_KEYWORD()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(0, token);
        BasicTokensToken idToken = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!idToken.isID()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(1, idToken);
        // Now try for the optional part.
        result.mark();
        // MESSAGE uses its own flag field, isPlusPlusValue__1_, reset at the top of this method.
        // FLAG's "++" state never leaks into this option.
        int checkOffset = maybeSub_1(result, column, newOffset);
        if (checkOffset < 0) {
            // This option failed to match but that is OK since this part is
            // optional; the boolean flag below stays false.
            result.undoToMark();
        } else {
            // But it did succeed so use it.
            newOffset = checkOffset;
            result.removeLastMark();
        }
        // Add the boolean flag.
        result.addGeneralBoolean(0, column.isPlusPlusValue__1_, true);
        // An ON keyword and an ID give width 2, and with a trailing "++" width 3.
        return newOffset;
    }

    /**
     * Match the optional "++" after the message id.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int maybeSub_1(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        // Same as maybeSub, but it sets the MESSAGE flag field instead of the FLAG one.
        int newOffset = baseCurrentOffset;
        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isDOUBLE_PLUS_SYMBOL()) {
            return -1;
        }
        newOffset++;
        column.isPlusPlusValue__1_ = true;
        return newOffset;
    }

    /**
     * Decode a fragment of the file for the rule named "JEventType"
     * that matches the "LOUDNESS" option.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int decodeLoudnessForJEventType(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isLOUDNESS_KEYWORD()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(0, token);
        // The triangle token must be present but is not stored. Only the keyword (argument 0) and
        // the integer (argument 1) are kept, so slot 1 is the integer, not the triangle.
        GJavaToken rightTriangleToken = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!rightTriangleToken.isRIGHT_TRIANGLE()) {
            return -1;
        }
        newOffset++;
        BasicTokensToken integerToken = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!integerToken.isINTEGER()) {
            return -1;
        }
        // The width is always 3: keyword, triangle, integer.
        newOffset++;
        result.addBaseArgument(1, integerToken);
        // Now we have a match on the whole rule.
        return newOffset;
    }

    /**
     * Decode a fragment of the file for the rule named "JEventType"
     * that matches the "TIMER" option.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int decodeTimerForJEventType(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isTIMER_KEYWORD()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(0, token);
        // Same layout as LOUDNESS. The triangle is checked but not stored, the integer is argument
        // 1, and the width is always 3.
        GJavaToken rightTriangleToken = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!rightTriangleToken.isRIGHT_TRIANGLE()) {
            return -1;
        }
        newOffset++;
        BasicTokensToken integerToken = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!integerToken.isINTEGER()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(1, integerToken);
        // Now we have a match on the whole rule.
        return newOffset;
    }

    /**
     * Decode a fragment of the file for the rule named "JEventType"
     * that matches the "CLONED" option.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int decodeClonedForJEventType(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        // A single-token option with width 1, and the keyword is argument 0.
        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isCLONED_KEYWORD()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(0, token);
        // Now we have a match on the whole rule.
        return newOffset;
    }

    /**
     * Decode a fragment of the file for the rule named "JEventType"
     * that matches the "SCENE_START" option.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int decodeSceneStartForJEventType(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isSTART_KEYWORD()) {
            return -1;
        }
        newOffset++;
        // The START keyword is consumed but not stored, so the ID is argument 0 here. In MESSAGE
        // the ID is argument 1. Width is always 2.
        BasicTokensToken idToken = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!idToken.isID()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(0, idToken);
        // Now we have a match on the whole rule.
        return newOffset;
    }

    /**
     * Decode a fragment of the file for the rule named "JEventType"
     * that matches the "KEY_PRESSED" option.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int decodeKeyPressedForJEventType(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        // The KEY keyword is not stored, and the string becomes argument 0.
        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isKEY_KEYWORD()) {
            return -1;
        }
        newOffset++;
        // Now try for the optional part.
        result.mark();
        // Each round bracket is optional on its own, so an opening bracket without a closing one
        // still matches, and the reverse. Widths run from 2 (keyword and string) to 4 (keyword,
        // both brackets, string).
        int checkOffset = maybeSub_2(result, column, newOffset);
        if (checkOffset < 0) {
            // This option failed to match but that is OK since this part is
            // optional.
            result.undoToMark();
        } else {
            // But it did succeed so use it.
            newOffset = checkOffset;
            result.removeLastMark();
        }
        // The string is read at whatever offset the optional bracket left, one further on if "("
        // was present.
        BasicTokensToken stringToken = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!stringToken.isSTRING()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(0, stringToken);
        // Now try for the optional part.
        result.mark();
        checkOffset = maybeSub_3(result, column, newOffset);
        if (checkOffset < 0) {
            // This option failed to match but that is OK since this part is
            // optional.
            result.undoToMark();
        } else {
            // But it did succeed so use it.
            newOffset = checkOffset;
            result.removeLastMark();
        }
        // Now we have a match on the whole rule.
        return newOffset;
    }

    /**
     * Match the optional "(" before the key string.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int maybeSub_2(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        // Consumes one "(" token and adds nothing to result, so the bracket does not appear in the
        // tree.
        int newOffset = baseCurrentOffset;
        BasicTokensToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isLEFT_ROUND()) {
            return -1;
        }
        newOffset++;
        return newOffset;
    }

    /**
     * Match the optional ")" after the key string.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int maybeSub_3(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        // Consumes one ")" token and, like maybeSub_2, adds nothing to result.
        int newOffset = baseCurrentOffset;
        BasicTokensToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isRIGHT_ROUND()) {
            return -1;
        }
        newOffset++;
        return newOffset;
    }

    /**
     * Decode a fragment of the file for the rule named "JEventType"
     * that matches the "BACKDROP_CHANGED" option.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int decodeBackdropChangedForJEventType(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isBACKDROP_KEYWORD()) {
            return -1;
        }
        newOffset++;
        // Now try for the optional part.
        result.mark();
        // The optional brackets work as in KEY_PRESSED. Each is independent and neither is stored.
        int checkOffset = maybeSub_4(result, column, newOffset);
        if (checkOffset < 0) {
            // This option failed to match but that is OK since this part is
            // optional.
            result.undoToMark();
        } else {
            // But it did succeed so use it.
            newOffset = checkOffset;
            result.removeLastMark();
        }
        // Try to match the rule.
        ResolvedPackratElement rule = column.getResult(newOffset, 8).getResolved();
        // This is the result of rule 8 at this offset. A null resolved element means rule 8 has no
        // match here, which fails the whole option.
        if (rule == null) {
            return -1;
        }
        // Advance by the sub-rule's own width, which may span several tokens. Its element is kept
        // as sub-node 0.
        newOffset += rule.getWidth();
        result.addSubNode(0, rule);

        // Now try for the optional part.
        result.mark();
        checkOffset = maybeSub_5(result, column, newOffset);
        if (checkOffset < 0) {
            // This option failed to match but that is OK since this part is
            // optional.
            result.undoToMark();
        } else {
            // But it did succeed so use it.
            newOffset = checkOffset;
            result.removeLastMark();
        }
        // Now we have a match on the whole rule.
        return newOffset;
    }

    /**
     * Match the optional "(" before the backdrop.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int maybeSub_4(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        // Consumes one "(" token. It never touches result, so the undoToMark after a failure has
        // nothing of its to remove.
        int newOffset = baseCurrentOffset;
        BasicTokensToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isLEFT_ROUND()) {
            return -1;
        }
        newOffset++;
        return newOffset;
    }

    /**
     * Match the optional ")" after the backdrop.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int maybeSub_5(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        // Consumes one ")" token and adds nothing to result.
        int newOffset = baseCurrentOffset;
        BasicTokensToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isRIGHT_ROUND()) {
            return -1;
        }
        newOffset++;
        return newOffset;
    }

    /**
     * Decode a fragment of the file for the rule named "JEventType"
     * that matches the "CLIENT_FOUND" option.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int decodeClientFoundForJEventType(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isCLIENT_KEYWORD()) {
            return -1;
        }
        newOffset++;
        // Only the second keyword is stored, as argument 0. Whether it followed CLIENT or SERVER
        // is known only from the option index set in build. Width is always 2.
        GJavaToken foundToken = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!foundToken.isFOUND_KEYWORD()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(0, foundToken);
        // Now we have a match on the whole rule.
        return newOffset;
    }

    /**
     * Decode a fragment of the file for the rule named "JEventType"
     * that matches the "CLIENT_LOST" option.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int decodeClientLostForJEventType(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isCLIENT_KEYWORD()) {
            return -1;
        }
        newOffset++;
        // As with CLIENT_FOUND, only the LOST token is kept, and the option index tells client
        // from server.
        GJavaToken lostToken = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!lostToken.isLOST_KEYWORD()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(0, lostToken);
        // Now we have a match on the whole rule.
        return newOffset;
    }

    /**
     * Decode a fragment of the file for the rule named "JEventType"
     * that matches the "SERVER_LOST" option.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int decodeServerLostForJEventType(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isSERVER_KEYWORD()) {
            return -1;
        }
        newOffset++;
        // Same shape as CLIENT_LOST. The stored LOST token is identical, and only the option index
        // (11 rather than 10) separates the two.
        GJavaToken lostToken = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!lostToken.isLOST_KEYWORD()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(0, lostToken);
        // Now we have a match on the whole rule.
        return newOffset;
    }

    /**
     * Decode a fragment of the file for the rule named "JEventType"
     * that matches the "CLIENT_STARTED" option.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int decodeClientStartedForJEventType(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isCLIENT_KEYWORD()) {
            return -1;
        }
        newOffset++;
        // The START token here follows CLIENT, so it is not confused with SCENE_START, which needs
        // an ID straight after START.
        GJavaToken startToken = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!startToken.isSTART_KEYWORD()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(0, startToken);
        // Now we have a match on the whole rule.
        return newOffset;
    }

    /**
     * Decode a fragment of the file for the rule named "JEventType"
     * that matches the "SERVER_STARTED" option.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int decodeServerStartedForJEventType(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isSERVER_KEYWORD()) {
            return -1;
        }
        newOffset++;
        // Only the START token is stored, and option index 13 marks it as the server form.
        GJavaToken startToken = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!startToken.isSTART_KEYWORD()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(0, startToken);
        // Now we have a match on the whole rule.
        return newOffset;
    }

    /**
     * Decode a fragment of the file for the rule named "JEventType"
     * that matches the "CLIENT_FAILED" option.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int decodeClientFailedForJEventType(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isCLIENT_KEYWORD()) {
            return -1;
        }
        newOffset++;
        // Only the FAIL token is stored, with option index 14 marking the client form.
        GJavaToken failToken = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!failToken.isFAIL_KEYWORD()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(0, failToken);
        // Now we have a match on the whole rule.
        return newOffset;
    }

    /**
     * Decode a fragment of the file for the rule named "JEventType"
     * that matches the "SERVER_FAILED" option.
     * @param result this the result to which all parts found should be added.
     * @param column this is the column currently being parsed.
     * @param baseCurrentOffset this is the current column index.
     * @return the new current column index or -1 to signify that a match has failed.
     */
    public final int decodeServerFailedForJEventType(
        final ResolvedPackratElement result,
        final GJavaPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        GJavaToken token = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!token.isSERVER_KEYWORD()) {
            return -1;
        }
        newOffset++;
        // Only the FAIL token is stored, with option index 15 marking the server form.
        GJavaToken failToken = column.getColumnTokenWithDetails(newOffset, "JEventType");
        if (!failToken.isFAIL_KEYWORD()) {
            return -1;
        }
        newOffset++;
        result.addBaseArgument(0, failToken);
        // Now we have a match on the whole rule.
        return newOffset;
    }

    /** The index for the rule that this reader reads. */
    private static final int RULE_INDEX = 17;

    /** This is the main packrat that we are linked to. */
    private final GJavaPackrat basePackrat_;
}
