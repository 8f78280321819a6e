/*
 * Parses one JSON value at the start of a packrat column by trying seven alternatives in a fixed
 * order: string token, REAL token, NUMBER token, the rule-0 result, a bracketed array, boolean
 * token and null token. Each decoder takes the element being built, the column and a start offset,
 * and returns the offset just past what it consumed, or -1. Because build always starts at offset
 * 0, that returned offset is the match width in tokens. Array parsing shares an element counter
 * stored on the column across decodeArrayForValue, maybeSub and dividedPrimarySub.
 */
package shell.json.rat.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;

import shell.json.lexi.lexi.tokens.JSONToken;
import shell.json.rat.packrat.library.JSONPackrat;

public final class ValueReader
    implements JSONPackrat.BaseReader
{
    /**
     * Passed as the third argument of setDetails; dividedPrimarySub asks the column for rule 1,
     * the same number, for each array element.
     */
    private static final int RULE_INDEX = 1;









    private final JSONPackrat basePackrat_;

    public ValueReader(final JSONPackrat basePackrat)
    {
        basePackrat_ = basePackrat;
    }

    @Override
    public final PackratElement build(
        final JSONPackrat.Column column,
        final PackratElement oldElement)
    {
        // Shared by all alternatives; each attempt pushes a mark first, then drops that mark on
        // success or rolls back to it on failure.
        ResolvedPackratElement result = new ResolvedPackratElement();
        int width = 0;







        result.mark();
        width = decodeStringValueForValue(result, column, 0);
        // -1 means no match, and a width of 0 is rejected as well; of the seven decoders, only the
        // rule-0 branch could return 0.
        if (width > 0) {
            result.removeLastMark();
            // The second argument records which branch matched, numbered 0 to 6 in the order
            // tried.
            result.setDetails(width, 0, RULE_INDEX);
            // The first matching alternative wins and later ones are not tried; the result is
            // whatever getImprovedByOrNull returns for the earlier element.
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();







        result.mark();
        width = decodeNumberValueForValue(result, column, 0);
        if (width > 0) {
            result.removeLastMark();
            result.setDetails(width, 1, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();






        result.mark();
        width = decodeIntegerValueForValue(result, column, 0);
        if (width > 0) {
            result.removeLastMark();
            result.setDetails(width, 2, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();







        result.mark();
        width = decodeObjectValueForValue(result, column, 0);
        if (width > 0) {
            result.removeLastMark();
            result.setDetails(width, 3, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        result.mark();
        width = decodeArrayForValue(result, column, 0);
        if (width > 0) {
            result.removeLastMark();
            result.setDetails(width, 4, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        result.mark();
        width = decodeBooleanForValue(result, column, 0);
        if (width > 0) {
            result.removeLastMark();
            result.setDetails(width, 5, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();








        result.mark();
        width = decodeNullForValue(result, column, 0);
        if (width > 0) {
            result.removeLastMark();
            result.setDetails(width, 6, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        result.undoToMark();

        // Reached only when all seven alternatives failed at offset 0.
        return null;
    }

    public final int decodeStringValueForValue(
        final ResolvedPackratElement result,
        final JSONPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        JSONToken token = column.getColumnTokenWithDetails(
            newOffset,
            "Value");
        // Consumes exactly one token; on a mismatch nothing has been added to result.
        if (!token.isSTRING()) {
            return -1;
        }
        newOffset++;

        // Every single-token alternative stores its token in base argument slot 0.
        result.addBaseArgument(0, token);

        return newOffset;
    }

    public final int decodeNumberValueForValue(
        final ResolvedPackratElement result,
        final JSONPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        JSONToken token = column.getColumnTokenWithDetails(
            newOffset,
            "Value");
        // Accepts REAL tokens; NUMBER tokens are matched by decodeIntegerValueForValue.
        if (!token.isREAL()) {
            return -1;
        }
        newOffset++;

        result.addBaseArgument(0, token);

        return newOffset;
    }

    public final int decodeIntegerValueForValue(
        final ResolvedPackratElement result,
        final JSONPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        JSONToken token = column.getColumnTokenWithDetails(
            newOffset,
            "Value");
        if (!token.isNUMBER()) {
            return -1;
        }
        newOffset++;

        result.addBaseArgument(0, token);

        return newOffset;
    }

    public final int decodeObjectValueForValue(
        final ResolvedPackratElement result,
        final JSONPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        // Uses the column's result for rule 0 at this offset; a null resolved element means that
        // rule did not match there.
        ResolvedPackratElement rule = column
            .getResult(newOffset, 0)
            .getResolved();
        if (rule == null) {
            return -1;
        }
        // Advances by the sub-result's width; for example, a 7-token match starting at offset 0
        // returns 7.
        newOffset += rule.getWidth();

        result.addSubNode(0, rule);

        return newOffset;
    }










    public final int decodeArrayForValue(
        final ResolvedPackratElement result,
        final JSONPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        // Reset before the '[' check so every attempt counts from zero; dividedPrimarySub adds one
        // per accepted element.
        column.elementCountValue__1_ = 0;
        JSONToken token = column.getColumnTokenWithDetails(
            newOffset,
            "Value");
        if (!token.isLEFT_SQUARE()) {
            return -1;
        }
        newOffset++;

        // The element list is optional: if maybeSub fails, its additions are undone and parsing
        // resumes after '['. As a result, [ ] matches with a count of 0.
        result.mark();
        int checkOffset = maybeSub(result, column, newOffset);
        if (checkOffset < 0) {
            result.undoToMark();
        } else {
            newOffset = checkOffset;
            result.removeLastMark();
        }

        JSONToken closeToken = column.getColumnTokenWithDetails(
            newOffset,
            "Value");
        // Example: for tokens [ 1 , 2 ], '[' reaches offset 1, maybeSub reaches 4 and ']' reaches
        // 5, with a count of 2. For [ 1 , ] the check fails here because the comma was left
        // unconsumed.
        if (!closeToken.isRIGHT_SQUARE()) {
            return -1;
        }
        newOffset++;

        // Records the final element count in general int slot 0.
        result.addGeneralInt(0, column.elementCountValue__1_, true);

        return newOffset;
    }

    /**
     * Parses element followed by any number of comma-element pairs, returning the offset after the
     * last accepted element, or -1 if the first element is missing.
     */
    public final int maybeSub(
        final ResolvedPackratElement result,
        final JSONPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        result.mark();
        int checkOffset = dividedPrimarySub(result, column, newOffset);
        if (checkOffset < 0) {
            result.undoToMark();
            return -1;
        }
        newOffset = checkOffset;
        result.bumpLastMark();

        // Successful offsets here are at least 1, so the loop ends only when a comma or its
        // following element fails, which makes checkOffset negative.
        while (checkOffset > 0) {
            checkOffset = dividedSecondarySub(result, column, newOffset);
            // An element is tried only after a comma matched; a comma without an element leaves
            // newOffset just before that comma.
            if (checkOffset >= 0) {
                checkOffset = dividedPrimarySub(result, column, checkOffset);
            }
            if (checkOffset >= 0) {
                newOffset = checkOffset;
                result.bumpLastMark();
            } else {
                result.undoToMark();
            }
        }

        return newOffset;
    }

    public final int dividedPrimarySub(
        final ResolvedPackratElement result,
        final JSONPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        ResolvedPackratElement rule = column
            .getResult(newOffset, 1)
            .getResolved();
        if (rule == null) {
            return -1;
        }
        newOffset += rule.getWidth();

        result.addSubNode(0, rule);
        // Incremented only after the element matched, so the counter equals the number of accepted
        // elements.
        column.elementCountValue__1_ = (column.elementCountValue__1_ + 1);

        return newOffset;
    }

    public final int dividedSecondarySub(
        final ResolvedPackratElement result,
        final JSONPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        JSONToken token = column.getColumnTokenWithDetails(
            newOffset,
            "Value");
        // Consumes only the comma and adds nothing to result.
        if (!token.isCOMMA()) {
            return -1;
        }
        newOffset++;

        return newOffset;
    }










    public final int decodeBooleanForValue(
        final ResolvedPackratElement result,
        final JSONPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        JSONToken token = column.getColumnTokenWithDetails(
            newOffset,
            "Value");
        if (!token.isBOOLEAN()) {
            return -1;
        }
        newOffset++;

        result.addBaseArgument(0, token);

        return newOffset;
    }












    public final int decodeNullForValue(
        final ResolvedPackratElement result,
        final JSONPackrat.Column column,
        final int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        JSONToken token = column.getColumnTokenWithDetails(
            newOffset,
            "Value");
        // This is the last alternative tried; if it fails, build returns null.
        if (!token.isNULL_KEYWORD()) {
            return -1;
        }
        newOffset++;

        result.addBaseArgument(0, token);

        return newOffset;
    }

}
