/*
 * Parses one SVG path command at the start of a column of the packrat parser. build tries nineteen
 * alternatives in a fixed order, each a decode method that checks one command keyword token and
 * then gathers its operands, and it returns on the first alternative that consumes tokens. Operand
 * groups come from stored results of other rules, looked up by rule number through
 * Column.getResult, while the vertical and horizontal commands take bare VALUE tokens instead.
 * Every alternative writes into one shared ResolvedPackratElement, and mark, undoToMark,
 * removeLastMark and bumpLastMark keep a failed attempt from leaving anything in it. Each
 * repeating alternative counts its repetitions in its own countValue field on the Column, resets
 * that field at the start of its decode, and stores the final count in the result with
 * addGeneralInt.
 */
package org.syrabex.gamecom.svgpath.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gamecom.svgpath.taltavex.lexi.tokens.SVGPathToken;
import org.syrabex.gamecom.svgpath.taltavex.packrat.library.SVGPathPackrat;
import org.syrabex.gamecom.svgpath.taltavex.packrat.library.SVGPathPackrat.BaseReader;
import org.syrabex.gamecom.svgpath.taltavex.packrat.library.SVGPathPackrat.Column;

/**
 * SVG PathData Element reader
 *
 */
public final class ElementReader implements BaseReader
{
    /**
     * Stores the given SVGPathPackrat in basePackrat_, the only instance field, so all state for a
     * parse lives in the Column and in the result object passed to each call.
     */
    public ElementReader(SVGPathPackrat basePackrat)
    {
        basePackrat_ = basePackrat;
    }

    /**
     * Rule number this reader reports through setDetails for every match it builds; the sub-rules
     * it reads through Column.getResult use the numbers 2 to 8 noted in the inline comments below.
     */
    private static final int RULE_INDEX = 1;

    /**
     * Tries alternatives 0 to 18 at the start of column c and stops at the first whose decode
     * method returns a positive offset, so this order decides which command wins if two could
     * match. The winning result is tagged with its width, alternative index and rule number, then
     * passed to oldElement.getImprovedByOrNull, and build returns that value as is. Later
     * alternatives are not tried even if that value is null. If all nineteen fail, null is
     * returned.
     */
    @Override
	public final PackratElement build(Column c, PackratElement oldElement)
    {
        // One result object serves every alternative; the mark before each attempt and the
        // undoToMark after a failure keep sub-entries of a failed alternative out of the one that
        // finally matches.
        ResolvedPackratElement result = new ResolvedPackratElement();

        // Because decoding starts at 0, the offset a decode method returns equals the number of
        // tokens it consumed, which is why build can pass it straight to setDetails as the width.
        int baseRuleIndex = 0; //every alternative starts at the beginning of the column
        int offset = 0;

        // 0 Move Absolute For Element
        result.mark();
        // Worked example: a move keyword at position 0 followed by two operand groups of width 2
        // gives offset 5 here, alternative 0, and a repetition count of 2 stored by the decode
        // method.
        offset = decodeMoveAbsoluteForElement(result, c, baseRuleIndex);
        // Decode methods return -1 on failure and at least 1 on success, because each must first
        // step past its keyword token, so a positive offset is the success test.
        if(offset > 0)
        {
            // Drops the mark taken for this attempt but keeps what the decode method added to
            // result.
            result.removeLastMark(); //success

            // Records the consumed width, the alternative index 0 and this reader's rule number on
            // the result; the index is what tells later readers of the result which command was
            // matched.
            result.setDetails(offset, 0, RULE_INDEX);
            // Returns at once; whatever getImprovedByOrNull yields is final for this column.
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            // Rolls result back to the mark so the next alternative starts from the same state as
            // this one did.
            result.undoToMark(); //failed
        }
        
        // 1 Move Relative For Element
        result.mark();
        // Alternative 1 is reached only after the absolute move attempt was undone; it checks the
        // relative move keyword and reads rule 3 groups.
        offset = decodeMoveRelativeForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            // Index 1 marks the relative move form in the result.
            result.setDetails(offset, 1, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            // Same rollback as for every failed alternative in this chain, so the next keyword
            // check starts clean.
            result.undoToMark(); //failed
        }
        
        // 2 Line To Absolute For Element
        result.mark();
        // Alternative 2 checks the absolute line-to keyword and reads rule 2 groups, the same
        // operand rule the absolute move uses.
        offset = decodeLineToAbsoluteForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            // Index 2 is the only thing that separates this result from an absolute move, since
            // both hold rule 2 sub-nodes and a count.
            result.setDetails(offset, 2, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            result.undoToMark(); //failed
        }
        
        // 3 Line To Relative For Element
        result.mark();
        // Alternative 3 checks the relative line-to keyword and reads rule 3 groups, the same
        // operand rule the relative move uses.
        offset = decodeLineToRelativeForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            // Index 3 separates this result from a relative move that holds the same kind of rule
            // 3 sub-nodes.
            result.setDetails(offset, 3, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            result.undoToMark(); //failed
        }
        
        // 4 Vertical Absolute For Element
        result.mark();
        // Alternative 4 is the first of four that read bare VALUE tokens instead of sub-rule
        // results.
        offset = decodeVerticalAbsoluteForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            // Here the sub-entries are single tokens, so the width is one keyword plus the number
            // of values, for example 4 for a keyword and three values.
            result.setDetails(offset, 4, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            result.undoToMark(); //failed
        }
        
        // 5 Vertical Relative For Element
        result.mark();
        // Alternative 5 checks the relative vertical keyword, again followed by VALUE tokens.
        offset = decodeVerticalRelativeForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            result.setDetails(offset, 5, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            result.undoToMark(); //failed
        }
        
        // 6 Horizontal Absolute For Element
        result.mark();
        // Alternative 6 checks the absolute horizontal keyword followed by VALUE tokens.
        offset = decodeHorizontalAbsoluteForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            result.setDetails(offset, 6, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            result.undoToMark(); //failed
        }
        
        // 7 Horizontal Relative For Element
        result.mark();
        // Alternative 7 checks the relative horizontal keyword followed by VALUE tokens; it is the
        // last of the token-based alternatives.
        offset = decodeHorizontalRelativeForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            result.setDetails(offset, 7, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            result.undoToMark(); //failed
        }
        
        // 8 Curve To Absolute For Element
        result.mark();
        // Alternative 8 checks the absolute curve-to keyword and reads rule 4 groups.
        offset = decodeCurveToAbsoluteForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            result.setDetails(offset, 8, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            result.undoToMark(); //failed
        }
        
        // 9 Curve To Relative For Element
        result.mark();
        // Alternative 9 checks the relative curve-to keyword and also reads rule 4 groups.
        offset = decodeCurveToRelativeForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            // Index 9 against index 8 is the only distinction between relative and absolute
            // curve-to results, which hold the same kind of sub-nodes.
            result.setDetails(offset, 9, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            result.undoToMark(); //failed
        }
        
        // 10 Smooth Curve To Absolute For Element
        result.mark();
        // Alternative 10 checks the smooth absolute curve-to keyword and reads rule 7 groups.
        offset = decodeSmoothCurveToAbsoluteForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            result.setDetails(offset, 10, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            result.undoToMark(); //failed
        }
        
        // 11 Smooth Curve To Relative For Element
        result.mark();
        // Alternative 11 checks the smooth relative curve-to keyword, also with rule 7 groups.
        offset = decodeSmoothCurveToRelativeForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            result.setDetails(offset, 11, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            result.undoToMark(); //failed
        }
        
        // 12 Quadratic Absolute For Element
        result.mark();
        // Alternative 12 checks the absolute quadratic keyword and reads rule 5 groups.
        offset = decodeQuadraticAbsoluteForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            result.setDetails(offset, 12, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            result.undoToMark(); //failed
        }
        
        // 13 Quadratic Relative For Element
        result.mark();
        // Alternative 13 checks the relative quadratic keyword, also with rule 5 groups.
        offset = decodeQuadraticRelativeForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            result.setDetails(offset, 13, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            result.undoToMark(); //failed
        }
        
        // 14 Smooth Quadratic Absolute For Element
        result.mark();
        // Alternative 14 checks the smooth absolute quadratic keyword and reads rule 6 groups.
        offset = decodeSmoothQuadraticAbsoluteForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            result.setDetails(offset, 14, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            result.undoToMark(); //failed
        }
        
        // 15 Smooth Quadratic Relative For Element
        result.mark();
        // Alternative 15 checks the smooth relative quadratic keyword, also with rule 6 groups.
        offset = decodeSmoothQuadraticRelativeForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            result.setDetails(offset, 15, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            result.undoToMark(); //failed
        }
        
        // 16 Elliptical Arc Absolute For Element
        result.mark();
        // Alternative 16 checks the absolute elliptical arc keyword and reads rule 8 groups.
        offset = decodeEllipticalArcAbsoluteForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            result.setDetails(offset, 16, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            result.undoToMark(); //failed
        }
        
        // 17 Elliptical Arc Relative For Element
        result.mark();
        // Alternative 17 checks the relative elliptical arc keyword, also with rule 8 groups; the
        // method is called by its name exactly as declared below.
        offset = decodeEllipticalArcelativeForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            result.setDetails(offset, 17, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            result.undoToMark(); //failed
        }
        
        // 18 end For Element
        result.mark();
        // The end alternative is tried last and consumes only its keyword, so on success offset is
        // 1 and result holds no sub-entries or count.
        offset = decodeEndForElement(result, c, baseRuleIndex);
        if(offset > 0)
        {
            result.removeLastMark(); //success

            // Width 1 and index 18 are the whole record of an end command.
            result.setDetails(offset, 18, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else
        {
            result.undoToMark(); //failed
        }
        

        // Reached when no keyword check passes at position 0, or when a keyword matched but its
        // first operand was missing; each attempt was rolled back before moving on.
        return null; //Failed to parse
    }

    
    /**
     * Matches the absolute move keyword at baseCurrentOffset, then one or more rule 2 groups,
     * adding each group to result as a sub-node and counting them in c.countValue_. Returns the
     * offset just past the last group, or -1 if the keyword is absent or no group follows it.
     * Example: keyword at 0, groups of width 2 at 1 and 3, and no rule 2 match at 5, gives a
     * return of 5 and a stored count of 2.
     */
    public final int decodeMoveAbsoluteForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Move Absolute	= Move_Absolute_Keyword Move_Elements+
         */

        
        int newOffset = baseCurrentOffset;

        // The counter lives on the shared Column and is reused by every call, so it is reset
        // first, even when the keyword check then fails.
        c.countValue_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // Failing here returns before any mark is taken, so result is left as the caller had it.
        if( !token.isMOVE_ABSOLUTE_KEYWORD() ) return -1;

        // The keyword token is stepped over but not added to result; only the operand groups are.
        ++newOffset;



        //If we get to here we know that it'll be a MoveAbsolute Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // The first group is mandatory, enforcing the one-or-more repetition by failing the whole
        // command when it is missing.
        final int checkOffset = oneOrMoreSub(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            // The failed sub-call added nothing, but the mark taken above must still be undone
            // before returning -1.
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Called after each accepted group; since the loop below always ends with a failed attempt
        // followed by undoToMark, accepted groups depend on this call to stay in result.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Each pass tries one more group at newOffset; the loop exits only when oneOrMoreSub
        // returns -1 because no rule 2 result resolves there.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub(result, c, newOffset);
            // A group counts as progress only if it moves the offset forward; otherwise newOffset
            // stays where it was.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                // Rolls back to the mark after an attempt that made no progress.
                result.undoToMark();
            }
        }
        
        

        // The counter now equals the number of groups accepted: one for the mandatory group plus
        // one for each success in the loop.
        final int countValue0 = c.countValue_;


        // Stores the repetition count with the result, next to the sub-nodes it describes.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        // This is an offset from the column start, not a width; it equals the width only because
        // build passes 0 as the starting offset.
        return newOffset;
    }

    /**
     * Reads one operand group for the absolute move: the stored rule 2 result at
     * baseCurrentOffset. On success it appends that result as a sub-node, increments c.countValue_
     * and returns the offset after the group; on failure it returns -1 without touching result or
     * the counter.
     */
    public final int oneOrMoreSub(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        // getResult fetches the Column's stored outcome for rule 2 at this offset, and a null from
        // getResolved is treated as no match.
        ResolvedPackratElement rule = c.getResult(
            newOffset, 2).getResolved(); //2 is the Basic_Coords rule number
        if( rule == null )
        {
            return -1;
        }


        // A group of width 2 found at offset 1, for example, moves the offset to 3.
        newOffset += rule.getWidth();

        // The matched rule result becomes a child of the command being built.
        result.addSubNode(0, rule);

        {
        final int countValue0 = c.countValue_;
        // Counts only successful groups, because the failure return above comes before this step.
        c.countValue_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Same shape as the absolute move decoder, but checks the relative move keyword, reads rule 3
     * groups through oneOrMoreSub_1 and counts them in c.countValue__1_. Returns the offset after
     * the last group, or -1 if the keyword or the first group is missing.
     */
    public final int decodeMoveRelativeForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Move Relative	= Move_Relative_Keyword  Move_Elements+
         */

        
        int newOffset = baseCurrentOffset;

        // A separate counter field keeps this count independent of the one the absolute move
        // attempt reset and used just before.
        c.countValue__1_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // A wrong keyword returns before any mark is taken.
        if( !token.isMOVE_RELATIVE_KEYWORD() ) return -1;

        ++newOffset;



        //If we get to here we know that it'll be a MoveRelative Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // Mandatory first rule 3 group; without it the relative move fails as a whole.
        final int checkOffset = oneOrMoreSub_1(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Keeps the accepted group in result once the final failed attempt in the loop calls
        // undoToMark.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Ends when rule 3 no longer resolves at newOffset.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub_1(result, c, newOffset);
            // Only an advancing group moves newOffset and is kept.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
            }
        }
        
        

        // Number of rule 3 groups accepted for this command.
        final int countValue0 = c.countValue__1_;


        // Stored with the same call as the other repeating commands, so the count sits in the same
        // place for each of them.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        // Offset past the last group, which build treats as the width.
        return newOffset;
    }

    /**
     * Fetches one rule 3 group for the relative move, appends it and increments c.countValue__1_;
     * returns -1 and changes nothing when rule 3 did not resolve at this offset.
     */
    public final int oneOrMoreSub_1(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;

        ResolvedPackratElement rule = c.getResult(
            newOffset, 3).getResolved();
        if( rule == null )
        {
            return -1;
        }


        // The offset moves by the full width of the rule 3 result, not by one token.
        newOffset += rule.getWidth();

        result.addSubNode(0, rule);

        {
        final int countValue0 = c.countValue__1_;
        // Only the relative move's counter is bumped, so other alternatives' counts stay
        // unaffected.
        c.countValue__1_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Matches the absolute line-to keyword followed by rule 2 groups through oneOrMoreSub_2, the
     * same operand rule the absolute move reads, counting them in c.countValue__2_. Returns the
     * offset after the last group, or -1.
     */
    public final int decodeLineToAbsoluteForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Line To Absolute	= Line_To_Absolute_Keyword   Move_Elements+
         */

        
        int newOffset = baseCurrentOffset;

        // Reset here because the field keeps its value on the Column from any earlier call at
        // another position.
        c.countValue__2_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // Only this keyword starts an absolute line-to; any other token returns -1 before result
        // is changed.
        if( !token.isLINE_TO_ABSOLUTE_KEYWORD() ) return -1;

        ++newOffset;



        //If we get to here we know that it'll be a LineToAbsolute Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // Mandatory first rule 2 group.
        final int checkOffset = oneOrMoreSub_2(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Keeps the accepted first group in result.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Repeats until no rule 2 group resolves at newOffset.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub_2(result, c, newOffset);
            // A group that does not advance is rolled back instead of accepted.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
            }
        }
        
        

        // Group count for this line-to command.
        final int countValue0 = c.countValue__2_;


        // Stores the count with the result.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        return newOffset;
    }

    /**
     * Reads one rule 2 group for the absolute line-to and bumps c.countValue__2_; the lookup is
     * identical to oneOrMoreSub, but the counter differs so the two commands keep separate counts.
     */
    public final int oneOrMoreSub_2(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
        Basic_Coords
         */

        
        int newOffset = baseCurrentOffset;

        ResolvedPackratElement rule = c.getResult(
            newOffset, 2).getResolved(); //2 is the Basic_Coords rule number
        // No stored rule 2 match at this offset ends the repetition.
        if( rule == null )
        {
            return -1;
        }


        // Advance by the width of the matched group.
        newOffset += rule.getWidth();

        result.addSubNode(0, rule);

        {
        final int countValue0 = c.countValue__2_;
        // Counts this accepted group.
        c.countValue__2_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Matches the relative line-to keyword followed by rule 3 groups through oneOrMoreSub_3,
     * counting them in c.countValue__3_. Returns the offset after the last group, or -1.
     */
    public final int decodeLineToRelativeForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Line To Relative	= Line_To_Relative_Keyword   Move_Elements+
         */

        
        int newOffset = baseCurrentOffset;

        // Starts this command's count at zero for this attempt.
        c.countValue__3_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // A non-matching keyword leaves result and all offsets unchanged.
        if( !token.isLINE_TO_RELATIVE_KEYWORD() ) return -1;

        ++newOffset;



        //If we get to here we know that it'll be a LineToRelative Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // Mandatory first rule 3 group.
        final int checkOffset = oneOrMoreSub_3(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Keeps the accepted first group in result.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Repeats while rule 3 resolves at the current offset.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub_3(result, c, newOffset);
            // Progress check guarding newOffset.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
            }
        }
        
        

        // Group count for this relative line-to.
        final int countValue0 = c.countValue__3_;


        // Stores the count with the result.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        return newOffset;
    }

    /**
     * Reads one rule 3 group for the relative line-to, appends it and bumps c.countValue__3_, or
     * returns -1 with no changes.
     */
    public final int oneOrMoreSub_3(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
        Line_To_Coords
         */

        
        int newOffset = baseCurrentOffset;

        ResolvedPackratElement rule = c.getResult(
            newOffset, 3).getResolved(); //3 is the Line_To_Coords rule number
        // No stored rule 3 match here ends the repetition.
        if( rule == null )
        {
            return -1;
        }


        // Advance by the group's width.
        newOffset += rule.getWidth();

        result.addSubNode(0, rule);

        {
        final int countValue0 = c.countValue__3_;
        // Counts this accepted group.
        c.countValue__3_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Matches the absolute vertical keyword followed by one or more VALUE tokens, each added to
     * result as a sub-token and counted in c.countValue__4_. Example: keyword at 0, values at 1, 2
     * and 3, and a non-value at 4 give a return of 4 and a count of 3.
     */
    public final int decodeVerticalAbsoluteForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Vertical Absolute	= Vertical_Line_To_Absolute_Keyword   VALUE+
         */

        
        int newOffset = baseCurrentOffset;

        // Counter reset for this attempt.
        c.countValue__4_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // Any other token returns -1 before a mark is taken.
        if( !token.isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD() ) return -1;

        ++newOffset;



        //If we get to here we know that it'll be a VerticalAbsolute Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // At least one VALUE must follow the keyword.
        final int checkOffset = oneOrMoreSub_4(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Keeps the first value token in result.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Reads values one token at a time until a non-VALUE token is met.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub_4(result, c, newOffset);
            // Each accepted value moves the offset forward by exactly one.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
            }
        }
        
        

        // Number of values taken, which is also the width minus one for the keyword.
        final int countValue0 = c.countValue__4_;


        // Stores the value count with the result.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        return newOffset;
    }

    /**
     * Accepts exactly one VALUE token, so every success advances the offset by 1, unlike the
     * rule-based groups whose width varies. Returns -1 and changes nothing for any other token.
     */
    public final int oneOrMoreSub_4(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
        VALUE
         */

        
        int newOffset = baseCurrentOffset;

        SVGPathToken token = c.getColumnToken(newOffset);
        // A non-VALUE token ends the repetition in the caller.
        if( !token.isVALUE() ) return -1;


        // Added as a token rather than a sub-node, because no sub-rule result is involved.
        result.addSubToken(0, token);
        ++newOffset;

        {
        final int countValue0 = c.countValue__4_;
        // Counts this value for the absolute vertical command.
        c.countValue__4_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Matches the relative vertical keyword followed by VALUE tokens through oneOrMoreSub_5,
     * counting them in c.countValue__5_. Returns the offset after the last value, or -1.
     */
    public final int decodeVerticalRelativeForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Vertical Relative	= Vertical_Line_To_Relative_Keyword   VALUE+
         */

        
        int newOffset = baseCurrentOffset;

        // Counter reset for this attempt.
        c.countValue__5_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // Wrong keyword returns -1 with result untouched.
        if( !token.isVERTICAL_LINE_TO_RELATIVE_KEYWORD() ) return -1;

        ++newOffset;



        //If we get to here we know that it'll be a VerticalRelative Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // At least one value is required.
        final int checkOffset = oneOrMoreSub_5(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Keeps the first value in result.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Continues one token at a time while tokens are values.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub_5(result, c, newOffset);
            // Accepts only an advancing step.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
            }
        }
        
        

        // Value count for this relative vertical command.
        final int countValue0 = c.countValue__5_;


        // Stores the count with the result.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        return newOffset;
    }

    /**
     * Takes one VALUE token for the relative vertical command and counts it in c.countValue__5_;
     * returns -1 otherwise.
     */
    public final int oneOrMoreSub_5(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
        VALUE
         */

        
        int newOffset = baseCurrentOffset;

        SVGPathToken token = c.getColumnToken(newOffset);
        // Stops the repetition at the first non-value.
        if( !token.isVALUE() ) return -1;


        // The value token itself becomes the sub-entry.
        result.addSubToken(0, token);
        ++newOffset;

        {
        final int countValue0 = c.countValue__5_;
        // Counts this value.
        c.countValue__5_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Matches the absolute horizontal keyword followed by VALUE tokens through oneOrMoreSub_6,
     * counting them in c.countValue__6_. Returns the offset after the last value, or -1.
     */
    public final int decodeHorizontalAbsoluteForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Horizontal Absolute	= Horizontal_Line_To_Absolute_Keyword   VALUE+
         */

        
        int newOffset = baseCurrentOffset;

        // Counter reset for this attempt.
        c.countValue__6_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // Any other token ends this alternative before result is touched.
        if( !token.isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD() ) return -1;

        ++newOffset;



        //If we get to here we know that it'll be a HorizontalAbsolute Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // At least one value is required.
        final int checkOffset = oneOrMoreSub_6(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Keeps the first value in result.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Reads further values until a non-VALUE token.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub_6(result, c, newOffset);
            // Each accepted value advances by one.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
            }
        }
        
        

        // Value count for the absolute horizontal command.
        final int countValue0 = c.countValue__6_;


        // Stores the count with the result.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        return newOffset;
    }

    /**
     * Takes one VALUE token for the absolute horizontal command, counted in c.countValue__6_;
     * returns -1 for any other token.
     */
    public final int oneOrMoreSub_6(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
        VALUE
         */

        
        int newOffset = baseCurrentOffset;

        SVGPathToken token = c.getColumnToken(newOffset);
        // Non-value ends the repetition.
        if( !token.isVALUE() ) return -1;


        // The token is kept as a sub-token.
        result.addSubToken(0, token);
        ++newOffset;

        {
        final int countValue0 = c.countValue__6_;
        // Counts this value.
        c.countValue__6_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Matches the relative horizontal keyword followed by VALUE tokens through oneOrMoreSub_7,
     * counting them in c.countValue__7_. Returns the offset after the last value, or -1.
     */
    public final int decodeHorizontalRelativeForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Horizontal Relative	= Horizontal_Line_To_Relative_Keyword   VALUE+
         */

        
        int newOffset = baseCurrentOffset;

        // Counter reset for this attempt.
        c.countValue__7_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // Wrong keyword returns -1 before marking.
        if( !token.isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD() ) return -1;

        ++newOffset;



        //If we get to here we know that it'll be a HorizontalRelative Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // At least one value is required.
        final int checkOffset = oneOrMoreSub_7(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Keeps the first value in result.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Repeats over following value tokens.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub_7(result, c, newOffset);
            // Advancing steps only.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
            }
        }
        
        

        // Value count for the relative horizontal command.
        final int countValue0 = c.countValue__7_;


        // Stores the count with the result.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        return newOffset;
    }

    /**
     * Takes one VALUE token for the relative horizontal command, counted in c.countValue__7_;
     * returns -1 for any other token.
     */
    public final int oneOrMoreSub_7(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
        VALUE
         */

        
        int newOffset = baseCurrentOffset;

        SVGPathToken token = c.getColumnToken(newOffset);
        // Non-value ends the repetition.
        if( !token.isVALUE() ) return -1;


        // The token is kept as a sub-token.
        result.addSubToken(0, token);
        ++newOffset;

        {
        final int countValue0 = c.countValue__7_;
        // Counts this value.
        c.countValue__7_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Matches the absolute curve-to keyword followed by one or more rule 4 groups through
     * oneOrMoreSub_8, counting them in c.countValue__8_. Returns the offset after the last group,
     * or -1 if the keyword or the first group is missing.
     */
    public final int decodeCurveToAbsoluteForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Curve To Absolute	= Curveto_Absolute_Keyword   Curveto_Sets+
         */

        
        int newOffset = baseCurrentOffset;

        // Counter reset for this attempt.
        c.countValue__8_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // Wrong keyword returns -1 with result unchanged.
        if( !token.isCURVETO_ABSOLUTE_KEYWORD() ) return -1;

        ++newOffset;



        //If we get to here we know that it'll be a CurveToAbsolute Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // Mandatory first rule 4 group.
        final int checkOffset = oneOrMoreSub_8(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Keeps the first group in result.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Repeats while rule 4 resolves at the current offset.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub_8(result, c, newOffset);
            // Only an advancing group is accepted.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
            }
        }
        
        

        // Number of rule 4 groups for this curve-to.
        final int countValue0 = c.countValue__8_;


        // Stores the count with the result.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        return newOffset;
    }

    /**
     * Reads one rule 4 group for the absolute curve-to, appends it and bumps c.countValue__8_, or
     * returns -1 with no changes.
     */
    public final int oneOrMoreSub_8(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
        Curveto_Sets
         */

        
        int newOffset = baseCurrentOffset;

        ResolvedPackratElement rule = c.getResult(
            newOffset, 4).getResolved(); //4 is the Curveto_Sets rule number
        // No stored match at this offset ends the repetition.
        if( rule == null )
        {
            return -1;
        }


        // Advance by the width of the matched group.
        newOffset += rule.getWidth();

        result.addSubNode(0, rule);

        {
        final int countValue0 = c.countValue__8_;
        // Counts this group.
        c.countValue__8_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Matches the relative curve-to keyword followed by rule 4 groups through oneOrMoreSub_9,
     * counting them in c.countValue__9_. Returns the offset after the last group, or -1.
     */
    public final int decodeCurveToRelativeForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Curve To Relative	= Curveto_Relative_Keyword   Curveto_Sets+
         */

        
        int newOffset = baseCurrentOffset;

        // Counter reset for this attempt.
        c.countValue__9_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // Wrong keyword returns -1 before marking.
        if( !token.isCURVETO_RELATIVE_KEYWORD() ) return -1;

        ++newOffset;



        //If we get to here we know that it'll be a CurveToRelative Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // Mandatory first rule 4 group.
        final int checkOffset = oneOrMoreSub_9(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Keeps the first group in result.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Repeats while rule 4 resolves.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub_9(result, c, newOffset);
            // Accepts only advancing groups.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
            }
        }
        
        

        // Group count for the relative curve-to.
        final int countValue0 = c.countValue__9_;


        // Stores the count with the result.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        return newOffset;
    }

    /**
     * Same lookup as oneOrMoreSub_8, but bumps c.countValue__9_ so the relative curve-to keeps its
     * own count.
     */
    public final int oneOrMoreSub_9(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
        Curveto_Sets
         */

        
        int newOffset = baseCurrentOffset;

        ResolvedPackratElement rule = c.getResult(
            newOffset, 4).getResolved(); //4 is the Curveto_Sets rule number
        // No rule 4 match here ends the repetition.
        if( rule == null )
        {
            return -1;
        }


        // Advance by the group's width.
        newOffset += rule.getWidth();

        result.addSubNode(0, rule);

        {
        final int countValue0 = c.countValue__9_;
        // Counts this group.
        c.countValue__9_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Matches the smooth absolute curve-to keyword followed by rule 7 groups through
     * oneOrMoreSub_10, counting them in c.countValue__10_. Returns the offset after the last
     * group, or -1.
     */
    public final int decodeSmoothCurveToAbsoluteForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Smooth Curve To Absolute	= Smooth_Curveto_Absolute_Keyword	Smooth_Curveto_Sets+
         */

        
        int newOffset = baseCurrentOffset;

        // Counter reset for this attempt.
        c.countValue__10_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // Wrong keyword returns -1 with result unchanged.
        if( !token.isSMOOTH_CURVETO_ABSOLUTE_KEYWORD() ) return -1;

        ++newOffset;



        //If we get to here we know that it'll be a SmoothCurveToAbsolute Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // Mandatory first rule 7 group.
        final int checkOffset = oneOrMoreSub_10(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Keeps the first group in result.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Repeats while rule 7 resolves.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub_10(result, c, newOffset);
            // Accepts only advancing groups.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
            }
        }
        
        

        // Group count for the smooth absolute curve-to.
        final int countValue0 = c.countValue__10_;


        // Stores the count with the result.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        return newOffset;
    }

    /**
     * Reads one rule 7 group, appends it and bumps c.countValue__10_, or returns -1 with no
     * changes.
     */
    public final int oneOrMoreSub_10(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
        Smooth_Curveto_Sets
         */

        
        int newOffset = baseCurrentOffset;

        ResolvedPackratElement rule = c.getResult(
            newOffset, 7).getResolved(); //7 is the Smooth_Curveto_Sets rule number
        // No rule 7 match here ends the repetition.
        if( rule == null )
        {
            return -1;
        }


        // Advance by the group's width.
        newOffset += rule.getWidth();

        result.addSubNode(0, rule);

        {
        final int countValue0 = c.countValue__10_;
        // Counts this group.
        c.countValue__10_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Matches the smooth relative curve-to keyword followed by rule 7 groups through
     * oneOrMoreSub_11, counting them in c.countValue__11_. Returns the offset after the last
     * group, or -1.
     */
    public final int decodeSmoothCurveToRelativeForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Smooth Curve To Relative	= Smooth_Curveto_Relative_Keyword	Smooth_Curveto_Sets+
         */

        
        int newOffset = baseCurrentOffset;

        // Counter reset for this attempt.
        c.countValue__11_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // Wrong keyword returns -1 before marking.
        if( !token.isSMOOTH_CURVETO_RELATIVE_KEYWORD() ) return -1;

        ++newOffset;



        //If we get to here we know that it'll be a SmoothCurveToRelative Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // Mandatory first rule 7 group.
        final int checkOffset = oneOrMoreSub_11(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Keeps the first group in result.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Repeats while rule 7 resolves.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub_11(result, c, newOffset);
            // Accepts only advancing groups.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
            }
        }
        
        

        // Group count for the smooth relative curve-to.
        final int countValue0 = c.countValue__11_;


        // Stores the count with the result.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        return newOffset;
    }

    /**
     * Same lookup as oneOrMoreSub_10, with its own counter c.countValue__11_.
     */
    public final int oneOrMoreSub_11(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
        Smooth_Curveto_Sets
         */

        
        int newOffset = baseCurrentOffset;

        ResolvedPackratElement rule = c.getResult(
            newOffset, 7).getResolved(); //7 is the Smooth_Curveto_Sets rule number
        // No rule 7 match ends the repetition.
        if( rule == null )
        {
            return -1;
        }


        // Advance by the group's width.
        newOffset += rule.getWidth();

        result.addSubNode(0, rule);

        {
        final int countValue0 = c.countValue__11_;
        // Counts this group.
        c.countValue__11_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Matches the absolute quadratic keyword followed by rule 5 groups through oneOrMoreSub_12,
     * counting them in c.countValue__12_. Returns the offset after the last group, or -1.
     */
    public final int decodeQuadraticAbsoluteForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Quadratic Absolute	= Quadratic_Bezier_Absolute_Keyword  Quadratic_Bezier_Sets+
         */

        
        int newOffset = baseCurrentOffset;

        // Counter reset for this attempt.
        c.countValue__12_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // Wrong keyword returns -1 with result unchanged.
        if( !token.isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD() ) return -1;

        ++newOffset;



        //If we get to here we know that it'll be a QuadraticAbsolute Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // Mandatory first rule 5 group.
        final int checkOffset = oneOrMoreSub_12(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Keeps the first group in result.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Repeats while rule 5 resolves.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub_12(result, c, newOffset);
            // Accepts only advancing groups.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
            }
        }
        
        

        // Group count for the absolute quadratic.
        final int countValue0 = c.countValue__12_;


        // Stores the count with the result.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        return newOffset;
    }

    /**
     * Reads one rule 5 group, appends it and bumps c.countValue__12_, or returns -1 with no
     * changes.
     */
    public final int oneOrMoreSub_12(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
        Quadratic_Bezier_Sets
         */

        
        int newOffset = baseCurrentOffset;

        ResolvedPackratElement rule = c.getResult(
            newOffset, 5).getResolved(); //5 is the Quadratic_Bezier_Sets rule number
        // No rule 5 match ends the repetition.
        if( rule == null )
        {
            return -1;
        }


        // Advance by the group's width.
        newOffset += rule.getWidth();

        result.addSubNode(0, rule);

        {
        final int countValue0 = c.countValue__12_;
        // Counts this group.
        c.countValue__12_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Matches the relative quadratic keyword followed by rule 5 groups through oneOrMoreSub_13,
     * counting them in c.countValue__13_. Returns the offset after the last group, or -1.
     */
    public final int decodeQuadraticRelativeForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Quadratic Relative	= Quadratic_Bezier_Relative_Keyword  Quadratic_Bezier_Sets+
         */

        
        int newOffset = baseCurrentOffset;

        // Counter reset for this attempt.
        c.countValue__13_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // Wrong keyword returns -1 before marking.
        if( !token.isQUADRATIC_BEZIER_RELATIVE_KEYWORD() ) return -1;

        ++newOffset;



        //If we get to here we know that it'll be a QuadraticRelative Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // Mandatory first rule 5 group.
        final int checkOffset = oneOrMoreSub_13(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Keeps the first group in result.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Repeats while rule 5 resolves.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub_13(result, c, newOffset);
            // Accepts only advancing groups.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
            }
        }
        
        

        // Group count for the relative quadratic.
        final int countValue0 = c.countValue__13_;


        // Stores the count with the result.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        return newOffset;
    }

    /**
     * Same lookup as oneOrMoreSub_12, with its own counter c.countValue__13_.
     */
    public final int oneOrMoreSub_13(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
        Quadratic_Bezier_Sets
         */

        
        int newOffset = baseCurrentOffset;

        ResolvedPackratElement rule = c.getResult(
            newOffset, 5).getResolved(); //5 is the Quadratic_Bezier_Sets rule number
        // No rule 5 match ends the repetition.
        if( rule == null )
        {
            return -1;
        }


        // Advance by the group's width.
        newOffset += rule.getWidth();

        result.addSubNode(0, rule);

        {
        final int countValue0 = c.countValue__13_;
        // Counts this group.
        c.countValue__13_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Matches the smooth absolute quadratic keyword followed by rule 6 groups through
     * oneOrMoreSub_14, counting them in c.countValue__14_. Returns the offset after the last
     * group, or -1.
     */
    public final int decodeSmoothQuadraticAbsoluteForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Smooth Quadratic Absolute	= Smooth_Quadratic_Bezier_Absolute_Keyword    Smooth_Quadratic_Bezier_Sets+
         */

        
        int newOffset = baseCurrentOffset;

        // Counter reset for this attempt.
        c.countValue__14_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // Wrong keyword returns -1 with result unchanged.
        if( !token.isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD() ) return -1;

        ++newOffset;



        //If we get to here we know that it'll be a SmoothQuadraticAbsolute Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // Mandatory first rule 6 group.
        final int checkOffset = oneOrMoreSub_14(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Keeps the first group in result.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Repeats while rule 6 resolves.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub_14(result, c, newOffset);
            // Accepts only advancing groups.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
            }
        }
        
        

        // Group count for the smooth absolute quadratic.
        final int countValue0 = c.countValue__14_;


        // Stores the count with the result.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        return newOffset;
    }

    /**
     * Reads one rule 6 group, appends it and bumps c.countValue__14_, or returns -1 with no
     * changes.
     */
    public final int oneOrMoreSub_14(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
        Smooth_Quadratic_Bezier_Sets
         */

        
        int newOffset = baseCurrentOffset;

        ResolvedPackratElement rule = c.getResult(
            newOffset, 6).getResolved(); //6 is the Smooth_Quadratic_Bezier_Sets rule number
        // No rule 6 match ends the repetition.
        if( rule == null )
        {
            return -1;
        }


        // Advance by the group's width.
        newOffset += rule.getWidth();

        result.addSubNode(0, rule);

        {
        final int countValue0 = c.countValue__14_;
        // Counts this group.
        c.countValue__14_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Matches the smooth relative quadratic keyword followed by rule 6 groups through
     * oneOrMoreSub_15, counting them in c.countValue__15_. Returns the offset after the last
     * group, or -1.
     */
    public final int decodeSmoothQuadraticRelativeForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Smooth Quadratic Relative	= Smooth_Quadratic_Bezier_Relative_Keyword    Smooth_Quadratic_Bezier_Sets+
         */

        
        int newOffset = baseCurrentOffset;

        // Counter reset for this attempt.
        c.countValue__15_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // Wrong keyword returns -1 before marking.
        if( !token.isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD() ) return -1;

        ++newOffset;



        //If we get to here we know that it'll be a SmoothQuadraticRelative Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // Mandatory first rule 6 group.
        final int checkOffset = oneOrMoreSub_15(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Keeps the first group in result.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Repeats while rule 6 resolves.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub_15(result, c, newOffset);
            // Accepts only advancing groups.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
            }
        }
        
        

        // Group count for the smooth relative quadratic.
        final int countValue0 = c.countValue__15_;


        // Stores the count with the result.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        return newOffset;
    }

    /**
     * Same lookup as oneOrMoreSub_14, with its own counter c.countValue__15_.
     */
    public final int oneOrMoreSub_15(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
        Smooth_Quadratic_Bezier_Sets
         */

        
        int newOffset = baseCurrentOffset;

        ResolvedPackratElement rule = c.getResult(
            newOffset, 6).getResolved(); //6 is the Smooth_Quadratic_Bezier_Sets rule number
        // No rule 6 match ends the repetition.
        if( rule == null )
        {
            return -1;
        }


        // Advance by the group's width.
        newOffset += rule.getWidth();

        result.addSubNode(0, rule);

        {
        final int countValue0 = c.countValue__15_;
        // Counts this group.
        c.countValue__15_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Matches the absolute elliptical arc keyword followed by rule 8 groups through
     * oneOrMoreSub_16, counting them in c.countValue__16_. Returns the offset after the last
     * group, or -1.
     */
    public final int decodeEllipticalArcAbsoluteForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Elliptical Arc Absolute	= Elliptical_Arc_Absolute_Keyword  Elliptical_Arc_Sets+
         */

        
        int newOffset = baseCurrentOffset;

        // Counter reset for this attempt.
        c.countValue__16_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // Wrong keyword returns -1 with result unchanged.
        if( !token.isELLIPTICAL_ARC_ABSOLUTE_KEYWORD() ) return -1;

        ++newOffset;



        //If we get to here we know that it'll be a EllipticalArcAbsolute Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // Mandatory first rule 8 group.
        final int checkOffset = oneOrMoreSub_16(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Keeps the first group in result.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Repeats while rule 8 resolves.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub_16(result, c, newOffset);
            // Accepts only advancing groups.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
            }
        }
        
        

        // Group count for the absolute arc.
        final int countValue0 = c.countValue__16_;


        // Stores the count with the result.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        return newOffset;
    }

    /**
     * Reads one rule 8 group, appends it and bumps c.countValue__16_, or returns -1 with no
     * changes.
     */
    public final int oneOrMoreSub_16(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
        Elliptical_Arc_Sets
         */

        
        int newOffset = baseCurrentOffset;

        ResolvedPackratElement rule = c.getResult(
            newOffset, 8).getResolved(); //8 is the Elliptical_Arc_Sets rule number
        // No rule 8 match ends the repetition.
        if( rule == null )
        {
            return -1;
        }


        // Advance by the group's width.
        newOffset += rule.getWidth();

        result.addSubNode(0, rule);

        {
        final int countValue0 = c.countValue__16_;
        // Counts this group.
        c.countValue__16_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Matches the relative elliptical arc keyword followed by rule 8 groups through
     * oneOrMoreSub_17, counting them in c.countValue__17_. Returns the offset after the last
     * group, or -1.
     */
    public final int decodeEllipticalArcelativeForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            Elliptical Arc Relative	= Elliptical_Arc_Relative_Keyword  Elliptical_Arc_Sets+
         */

        
        int newOffset = baseCurrentOffset;

        // Counter reset for this attempt.
        c.countValue__17_ = 0;

        SVGPathToken token = c.getColumnToken(newOffset);

        // Wrong keyword returns -1 before marking.
        if( !token.isELLIPTICAL_ARC_RELATIVE_KEYWORD() ) return -1;

        ++newOffset;



        //If we get to here we know that it'll be a EllipticalArcRelative Command, so we'll wrap the subnodes in a 'virtual node':
        result.mark();

        // Mandatory first rule 8 group.
        final int checkOffset = oneOrMoreSub_17(result, c, newOffset);
        if( checkOffset < 0 ) 
        {
            result.undoToMark();
            return -1;
        }
        
        newOffset = checkOffset;


        // Keeps the first group in result.
        result.bumpLastMark();
        
        
        //Now loop for more of same:
        
        int checkOffset2 = checkOffset;
        // Repeats while rule 8 resolves.
        while( checkOffset2 >= 0 )
        {
            checkOffset2 = oneOrMoreSub_17(result, c, newOffset);
            // Accepts only advancing groups.
            if( checkOffset2 > newOffset ) 
            {
                newOffset = checkOffset2;
                result.bumpLastMark();
            }
            else
            {
                result.undoToMark();
            }
        }
        
        

        // Group count for the relative arc.
        final int countValue0 = c.countValue__17_;


        // Stores the count with the result.
        result.addGeneralInt(0, countValue0, true);
        
        
        
        return newOffset;
    }

    /**
     * Same lookup as oneOrMoreSub_16, with its own counter c.countValue__17_.
     */
    public final int oneOrMoreSub_17(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
        Elliptical_Arc_Sets
         */

        
        int newOffset = baseCurrentOffset;

        ResolvedPackratElement rule = c.getResult(
            newOffset, 8).getResolved(); //8 is the Elliptical_Arc_Sets rule number
        // No rule 8 match ends the repetition.
        if( rule == null )
        {
            return -1;
        }


        // Advance by the group's width.
        newOffset += rule.getWidth();

        result.addSubNode(0, rule);

        {
        final int countValue0 = c.countValue__17_;
        // Counts this group.
        c.countValue__17_ = countValue0 + 1;
        }
        
        
        return newOffset;
    }
    
    /**
     * Matches a lone end keyword: no operands, no counter, no mark and nothing added to result.
     * Returns baseCurrentOffset plus 1 on a match, or -1.
     */
    public final int decodeEndForElement(ResolvedPackratElement result, Column c,
        int baseCurrentOffset)
    {
        /*
            end	= End_Path_Keyword
         */

        
        int newOffset = baseCurrentOffset;


        SVGPathToken token = c.getColumnToken(newOffset);

        // The single check that decides this alternative.
        if( !token.isEND_PATH_KEYWORD() ) return -1;

        // Stepping past the keyword is the only effect of a match, giving build an offset of 1.
        ++newOffset;



        
        
        
        return newOffset;
    }
    

    /**
     * Set once by the constructor and held for the lifetime of the reader.
     */
    private final SVGPathPackrat basePackrat_;
}
