/*
 * Collects the tokens of a path description into one ordered SimpleVector. For each recognised
 * keyword or number, a token... method builds a small immutable token object and adds it to
 * tableStore_. The object holds the matched text, or the parsed double for numbers, plus its line
 * and character position. Each token kind is its own static nested class implementing
 * SVGPathToken, and each class answers true from exactly one is-predicate, so code walking
 * getTokens() can classify an element with one call. getTokens hands out the live vector, reset
 * clears it in place, and the second constructor lets the caller supply the vector to fill.
 */
package org.syrabex.gamecom.svgpath.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.solar.general.SimpleVector;

/**
 * Implements SVGPathUser by turning each token callback into a stored token object. It keeps no
 * parsing logic of its own: every text and position it stores comes from the arguments of the
 * token... calls.
 */
public final class SVGPathTable
    implements SVGPathUser
{
    /**
     * Token list in arrival order. The reference is final, so reset empties this same vector
     * instead of replacing it, and anyone already holding the result of getTokens sees every later
     * change.
     */
    private final SimpleVector<SVGPathToken> tableStore_;
    private final int[] marks_;

    /**
     * Starts with a fresh vector owned by this table, so tokens appended here are visible
     * elsewhere only through getTokens.
     */
    public SVGPathTable()
    {
        this.tableStore_ = new SimpleVector<SVGPathToken>();
        this.marks_ = new int[0];
    }

    /**
     * Adopts the caller's vector by reference, with no copy made here: tokens appended later land
     * in target, and reset also empties target. A null target is stored as is and causes a
     * NullPointerException on the first append, reset or reverseTokens call.
     */
    public SVGPathTable( SimpleVector<SVGPathToken> target )
    {
        this.tableStore_ = target;
        this.marks_ = new int[0];
    }

    public final void markToken( int markIndex )
    {
        this.marks_[markIndex] = this.tableStore_.size();
    }

    /**
     * Delegates to the vector's reverseOrderOfElements with startToken passed unchanged. No bounds
     * check happens here, so the range rules are whatever that method enforces.
     */
    public final void reverseTokens( int startToken )
    {
        this.tableStore_.reverseOrderOfElements(startToken);
    }

    public final int getMarkToken( int markIndex )
    {
        return this.marks_[markIndex];
    }

    /**
     * Returns the live vector, not a snapshot. Elements the caller adds or removes change this
     * table's contents, and later appends show up in a list the caller already holds.
     */
    public final SimpleVector<SVGPathToken> getTokens()
    {
        return this.tableStore_;
    }

    /**
     * Relies on the vector's own toString for the listing. With a null vector from the second
     * constructor, string concatenation yields the text null rather than throwing.
     */
    public final String toString()
    {
        return "SVGPath token table for SVGPath "+ this.tableStore_;
    }

    /**
     * Clears in place because tableStore_ is final; with the second constructor this also empties
     * the caller's vector. marks_ is left as it is.
     */
    public final void reset()
    {
        this.tableStore_.removeAllElements();
    }

    /**
     * Called once per relative move keyword. The token is built from the three arguments and added
     * at once, so tokens sit in tableStore_ in the order the callbacks arrive. value is kept as
     * given, even if it is null.
     */
    public final void tokenMOVE_RELATIVE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        MOVE_RELATIVE_KEYWORDTokenImpl token = new MOVE_RELATIVE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Immutable keyword token: all three fields are final and are set only in the constructor, so
     * one instance can be read by several consumers of the table without copying.
     */
    public static final class MOVE_RELATIVE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Holds the matched keyword text. getStringValue returns this reference unchanged, and it
         * is the only value getter of this class that reports anything from the input.
         */
        private final String value_;

        /**
         * Stores its arguments without validation: negative positions or a null text are accepted
         * and reported back verbatim.
         */
        public MOVE_RELATIVE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        /**
         * Keyword tokens carry no sub-elements, and this returns null rather than an empty array,
         * so code iterating over getArrayElements must test for null first.
         */
        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        /**
         * Fixed at 0 regardless of the text. A keyword has no numeric reading here: getIntValue,
         * getLongValue and getDoubleValue all give zero, and only VALUETokenImpl supplies a real
         * number.
         */
        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        public final String getStringValue()
        {
            return this.value_;
        }

        public final boolean getBooleanValue()
        {
            return false;
        }

        /**
         * The float literal 0f is widened to the double 0.0 on return, the same zero that
         * getIntValue and getLongValue report.
         */
        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "MOVE_RELATIVE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        /**
         * The single predicate that answers true for this class; every other is-method here
         * returns false, which lets callers test the kind without instanceof.
         */
        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return true;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Same flow as tokenMOVE_RELATIVE_KEYWORD but for the absolute form. The two differ only in
     * which token class is stored, and so in which predicate the stored element answers true.
     */
    public final void tokenMOVE_ABSOLUTE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        MOVE_ABSOLUTE_KEYWORDTokenImpl token = new MOVE_ABSOLUTE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Differs from MOVE_RELATIVE_KEYWORDTokenImpl only in the text of toString and in answering
     * true from isMOVE_ABSOLUTE_KEYWORD instead of isMOVE_RELATIVE_KEYWORD.
     */
    public static final class MOVE_ABSOLUTE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Keyword text exactly as handed to the constructor; no trimming or case change is applied
         * anywhere in this class.
         */
        private final String value_;

        public MOVE_ABSOLUTE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        /**
         * Returns null, not an empty array, so calling getArrayElements().length on this token
         * throws a NullPointerException.
         */
        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        public final int getIntValue()
        {
            return 0;
        }

        /**
         * Returns the long literal 0L whatever text is stored.
         */
        public final long getLongValue()
        {
            return 0L;
        }

        public final String getStringValue()
        {
            return this.value_;
        }

        public final boolean getBooleanValue()
        {
            return false;
        }

        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "MOVE_ABSOLUTE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        /**
         * True only here. Among tokens this table creates, testing isMOVE_ABSOLUTE_KEYWORD on each
         * element of getTokens() picks out exactly those added through tokenMOVE_ABSOLUTE_KEYWORD.
         */
        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return true;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Appends a LINE_TO_RELATIVE_KEYWORDTokenImpl. Nothing is merged with the previous token, so
     * two consecutive matches give two separate elements even when their text and position are
     * equal.
     */
    public final void tokenLINE_TO_RELATIVE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        LINE_TO_RELATIVE_KEYWORDTokenImpl token = new LINE_TO_RELATIVE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Token for the relative line keyword. Like its siblings, it keeps its own copy of the
     * position values rather than pointing back into the table.
     */
    public static final class LINE_TO_RELATIVE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        /**
         * Positions are stored as plain ints with no range check, so whichever numbering base the
         * caller uses, 0 or 1, comes back unchanged from the getters.
         */
        public LINE_TO_RELATIVE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        public final String getStringValue()
        {
            return this.value_;
        }

        /**
         * Always false for keyword tokens; only VALUETokenImpl derives a boolean from its content.
         */
        public final boolean getBooleanValue()
        {
            return false;
        }

        /**
         * Gives 0.0 whatever the keyword text is; numbers reach the table only through tokenVALUE.
         */
        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "LINE_TO_RELATIVE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        /**
         * Returns true. The relative and absolute line forms are told apart by this predicate and
         * isLINE_TO_ABSOLUTE_KEYWORD, because their value_ texts are not compared anywhere in the
         * table.
         */
        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return true;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Wraps the arguments in a LINE_TO_ABSOLUTE_KEYWORDTokenImpl and appends it. The method
     * returns nothing, so a caller that needs the token fetches it back from getTokens().
     */
    public final void tokenLINE_TO_ABSOLUTE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        LINE_TO_ABSOLUTE_KEYWORDTokenImpl token = new LINE_TO_ABSOLUTE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Absolute line keyword token. Each match creates a new object, so two such tokens are
     * different instances under == even when they have the same text and position.
     */
    public static final class LINE_TO_ABSOLUTE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        public LINE_TO_ABSOLUTE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        /**
         * A keyword has no nested tokens. Returning null keeps the method trivial but leaves the
         * null check to the caller.
         */
        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        /**
         * Returns 0 for every instance of this class, so no coordinate can be recovered from it.
         */
        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        /**
         * Hands back the keyword text as captured, or null if the caller passed null.
         */
        public final String getStringValue()
        {
            return this.value_;
        }

        public final boolean getBooleanValue()
        {
            return false;
        }

        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "LINE_TO_ABSOLUTE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        /**
         * The true branch for this class; all its other predicates, isLINE_TO_RELATIVE_KEYWORD
         * included, answer false.
         */
        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return true;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Records a relative vertical line keyword. Like every token... method, it reads no other
     * table state, so its effect does not depend on earlier calls except for where the token ends
     * up in the vector.
     */
    public final void tokenVERTICAL_LINE_TO_RELATIVE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        VERTICAL_LINE_TO_RELATIVE_KEYWORDTokenImpl token = new VERTICAL_LINE_TO_RELATIVE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Relative vertical line keyword token. Its layout and getters match the other keyword
     * classes, so only the class and its one true predicate identify it.
     */
    public static final class VERTICAL_LINE_TO_RELATIVE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        public VERTICAL_LINE_TO_RELATIVE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        /**
         * As in every keyword class here, there is no array payload and the result is null.
         */
        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        public final String getStringValue()
        {
            return this.value_;
        }

        public final boolean getBooleanValue()
        {
            return false;
        }

        /**
         * Zero as a double, from the float literal 0f. A caller summing getDoubleValue over all
         * tokens therefore adds up only the VALUE tokens' numbers.
         */
        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "VERTICAL_LINE_TO_RELATIVE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        /**
         * True here. The absolute counterpart answers isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD instead,
         * and each of the two classes answers false to the other's predicate.
         */
        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return true;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Builds a VERTICAL_LINE_TO_ABSOLUTE_KEYWORDTokenImpl and hands it to addElement, one new
     * element per call.
     */
    public final void tokenVERTICAL_LINE_TO_ABSOLUTE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        VERTICAL_LINE_TO_ABSOLUTE_KEYWORDTokenImpl token = new VERTICAL_LINE_TO_ABSOLUTE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Absolute vertical line keyword token. No setter exists, so an instance keeps its constructor
     * values for its whole life.
     */
    public static final class VERTICAL_LINE_TO_ABSOLUTE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        /**
         * The constructor is public, so tokens of this kind can also be made outside the table and
         * inserted into the vector directly; they then carry whatever position their creator
         * chose.
         */
        public VERTICAL_LINE_TO_ABSOLUTE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        /**
         * Returns value_ by reference. String is immutable, so handing it out gives the caller no
         * way to change the token.
         */
        public final String getStringValue()
        {
            return this.value_;
        }

        public final boolean getBooleanValue()
        {
            return false;
        }

        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "VERTICAL_LINE_TO_ABSOLUTE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        /**
         * Returns true for this class alone; the vertical relative class and all other classes in
         * this table return false here.
         */
        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return true;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Appends a relative horizontal line token. A null value is not rejected here and comes back
     * later from getStringValue.
     */
    public final void tokenHORIZONTAL_LINE_TO_RELATIVE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        HORIZONTAL_LINE_TO_RELATIVE_KEYWORDTokenImpl token = new HORIZONTAL_LINE_TO_RELATIVE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Relative horizontal line keyword token. Apart from the position and the text, every getter
     * returns a constant.
     */
    public static final class HORIZONTAL_LINE_TO_RELATIVE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        public HORIZONTAL_LINE_TO_RELATIVE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        /**
         * Constant 0. value_ is never parsed, so even a numeric-looking text stored in this token
         * yields 0.
         */
        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        public final String getStringValue()
        {
            return this.value_;
        }

        public final boolean getBooleanValue()
        {
            return false;
        }

        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "HORIZONTAL_LINE_TO_RELATIVE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        /**
         * The only true predicate of this class. It sits last in the method list, and the order of
         * these methods has no effect on behaviour.
         */
        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return true;
        }
    }

    /**
     * Adds a horizontal absolute line token to tableStore_. With the second constructor, the token
     * lands directly in the caller's vector.
     */
    public final void tokenHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        HORIZONTAL_LINE_TO_ABSOLUTE_KEYWORDTokenImpl token = new HORIZONTAL_LINE_TO_ABSOLUTE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Absolute horizontal line keyword token, shaped like the relative one. The two differ in
     * toString text and in which horizontal predicate answers true.
     */
    public static final class HORIZONTAL_LINE_TO_ABSOLUTE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        public HORIZONTAL_LINE_TO_ABSOLUTE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        /**
         * No sub-tokens, so null comes back, as for every keyword class in this table.
         */
        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        public final String getStringValue()
        {
            return this.value_;
        }

        public final boolean getBooleanValue()
        {
            return false;
        }

        /**
         * 0.0 via widening of 0f, the result every keyword token gives.
         */
        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "HORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        /**
         * True for this class. Its relative sibling answers false here and true from
         * isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD.
         */
        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return true;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Stores a relative curve keyword token. The table does not check what token came before, so
     * rules about which tokens may follow a keyword are not enforced here.
     */
    public final void tokenCURVETO_RELATIVE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        CURVETO_RELATIVE_KEYWORDTokenImpl token = new CURVETO_RELATIVE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Relative curve keyword token. The text, line and character number are its whole state.
     */
    public static final class CURVETO_RELATIVE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        public CURVETO_RELATIVE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        /**
         * No element array for a keyword; the null return must be handled by any generic code that
         * walks getArrayElements.
         */
        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        /**
         * Returns 0 whatever value_ holds; curve coordinates are not read from this token.
         */
        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        public final String getStringValue()
        {
            return this.value_;
        }

        public final boolean getBooleanValue()
        {
            return false;
        }

        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "CURVETO_RELATIVE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        /**
         * The only predicate that returns true for this class. isCURVETO_ABSOLUTE_KEYWORD and the
         * smooth curve predicates all stay false.
         */
        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return true;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Appends an absolute curve keyword token. Like the relative variant, it takes the keyword
     * text as a String and stores it without conversion.
     */
    public final void tokenCURVETO_ABSOLUTE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        CURVETO_ABSOLUTE_KEYWORDTokenImpl token = new CURVETO_ABSOLUTE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Absolute curve keyword token. Its getters return constants, apart from the position pair and
     * getStringValue.
     */
    public static final class CURVETO_ABSOLUTE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        public CURVETO_ABSOLUTE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        /**
         * null again rather than an empty array; there is nothing nested to return.
         */
        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        public final String getStringValue()
        {
            return this.value_;
        }

        /**
         * false for every instance of this class; keyword tokens never carry a truth value.
         */
        public final boolean getBooleanValue()
        {
            return false;
        }

        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "CURVETO_ABSOLUTE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        /**
         * True here, which separates this class from CURVETO_RELATIVE_KEYWORDTokenImpl, whose
         * matching predicate is isCURVETO_RELATIVE_KEYWORD.
         */
        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return true;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Records a smooth relative curve keyword. The callback's value, line and character number
     * pass straight into the new token with no adjustment.
     */
    public final void tokenSMOOTH_CURVETO_RELATIVE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        SMOOTH_CURVETO_RELATIVE_KEYWORDTokenImpl token = new SMOOTH_CURVETO_RELATIVE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Smooth relative curve keyword token. It is kept apart from the plain curve classes only by
     * its class and its true predicate.
     */
    public static final class SMOOTH_CURVETO_RELATIVE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        public SMOOTH_CURVETO_RELATIVE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        /**
         * Returns null; any caller treating this token generically must guard against that.
         */
        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        public final String getStringValue()
        {
            return this.value_;
        }

        public final boolean getBooleanValue()
        {
            return false;
        }

        /**
         * 0.0, so reading getDoubleValue on this token tells nothing about the text it holds.
         */
        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "SMOOTH_CURVETO_RELATIVE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        /**
         * Returns true. isCURVETO_RELATIVE_KEYWORD stays false for this class, so a test for the
         * plain curve form does not also catch the smooth one.
         */
        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return true;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Appends a smooth absolute curve keyword token built from the three arguments; its position
     * stays fixed even if reverseTokens later moves it within the vector.
     */
    public final void tokenSMOOTH_CURVETO_ABSOLUTE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        SMOOTH_CURVETO_ABSOLUTE_KEYWORDTokenImpl token = new SMOOTH_CURVETO_ABSOLUTE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Smooth absolute curve keyword token. It has the same shape as every other keyword class in
     * the table, with its own toString text and true predicate.
     */
    public static final class SMOOTH_CURVETO_ABSOLUTE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        public SMOOTH_CURVETO_ABSOLUTE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        /**
         * Returns the stored keyword text unchanged, null included.
         */
        public final String getStringValue()
        {
            return this.value_;
        }

        public final boolean getBooleanValue()
        {
            return false;
        }

        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "SMOOTH_CURVETO_ABSOLUTE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        /**
         * True only for this class. Both the plain absolute curve predicate and the smooth
         * relative one return false here.
         */
        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return true;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Appends a relative quadratic curve keyword token. No other field of the table is touched, so
     * marks_ keeps its contents.
     */
    public final void tokenQUADRATIC_BEZIER_RELATIVE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        QUADRATIC_BEZIER_RELATIVE_KEYWORDTokenImpl token = new QUADRATIC_BEZIER_RELATIVE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Relative quadratic curve keyword token, immutable and carrying only position and text.
     */
    public static final class QUADRATIC_BEZIER_RELATIVE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        public QUADRATIC_BEZIER_RELATIVE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        /**
         * No nested tokens; returns null.
         */
        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        /**
         * 0 always; the int reading does not depend on value_.
         */
        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        public final String getStringValue()
        {
            return this.value_;
        }

        public final boolean getBooleanValue()
        {
            return false;
        }

        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "QUADRATIC_BEZIER_RELATIVE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        /**
         * True here. The smooth quadratic predicates stay false, so the plain and smooth quadratic
         * forms are never confused by this test.
         */
        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return true;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Appends an absolute quadratic curve keyword token; each call adds a separate token, even for
     * the same text and position.
     */
    public final void tokenQUADRATIC_BEZIER_ABSOLUTE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        QUADRATIC_BEZIER_ABSOLUTE_KEYWORDTokenImpl token = new QUADRATIC_BEZIER_ABSOLUTE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Absolute quadratic curve keyword token with the standard keyword layout: final position
     * fields and final text.
     */
    public static final class QUADRATIC_BEZIER_ABSOLUTE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        public QUADRATIC_BEZIER_ABSOLUTE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        /**
         * null, as for all keyword tokens.
         */
        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        public final String getStringValue()
        {
            return this.value_;
        }

        public final boolean getBooleanValue()
        {
            return false;
        }

        /**
         * 0f widened to 0.0; only VALUETokenImpl returns its own number here.
         */
        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "QUADRATIC_BEZIER_ABSOLUTE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        /**
         * Returns true. The relative quadratic class answers false here, which is the only way its
         * tokens are told apart from these.
         */
        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return true;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Appends a smooth relative quadratic keyword token. The method is final, so every caller gets
     * exactly this append behaviour.
     */
    public final void tokenSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        SMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORDTokenImpl token = new SMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Smooth relative quadratic keyword token, holding text and position and nothing else.
     */
    public static final class SMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        public SMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        /**
         * Returns the keyword text given at construction; no default replaces a null.
         */
        public final String getStringValue()
        {
            return this.value_;
        }

        public final boolean getBooleanValue()
        {
            return false;
        }

        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "SMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        /**
         * True only here; isQUADRATIC_BEZIER_RELATIVE_KEYWORD returns false for this class even
         * though both are relative quadratic forms.
         */
        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return true;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Appends a smooth absolute quadratic keyword token with the given text and position.
     */
    public final void tokenSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        SMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORDTokenImpl token = new SMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Smooth absolute quadratic keyword token; its state cannot change after construction.
     */
    public static final class SMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        public SMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        /**
         * null rather than an array.
         */
        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        public final String getStringValue()
        {
            return this.value_;
        }

        /**
         * false regardless of the text.
         */
        public final boolean getBooleanValue()
        {
            return false;
        }

        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "SMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        /**
         * Returns true for this class; the smooth relative quadratic predicate and the plain
         * absolute one both return false.
         */
        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return true;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Appends a relative elliptical arc keyword token. Only the keyword is stored; any numbers
     * read after it become separate tokens through tokenVALUE.
     */
    public final void tokenELLIPTICAL_ARC_RELATIVE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        ELLIPTICAL_ARC_RELATIVE_KEYWORDTokenImpl token = new ELLIPTICAL_ARC_RELATIVE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Relative elliptical arc keyword token, carrying the same three final fields as every other
     * keyword token.
     */
    public static final class ELLIPTICAL_ARC_RELATIVE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        public ELLIPTICAL_ARC_RELATIVE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        /**
         * null; an arc keyword token holds no array of its own.
         */
        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        public final String getStringValue()
        {
            return this.value_;
        }

        public final boolean getBooleanValue()
        {
            return false;
        }

        /**
         * Returns 0.0; an arc's numbers are held by VALUE tokens, not by this one.
         */
        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "ELLIPTICAL_ARC_RELATIVE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        /**
         * True here, and false in the absolute arc class, which answers
         * isELLIPTICAL_ARC_ABSOLUTE_KEYWORD instead.
         */
        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return true;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Appends an absolute elliptical arc keyword token with the given text and position.
     */
    public final void tokenELLIPTICAL_ARC_ABSOLUTE_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        ELLIPTICAL_ARC_ABSOLUTE_KEYWORDTokenImpl token = new ELLIPTICAL_ARC_ABSOLUTE_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Absolute elliptical arc keyword token, immutable, with the standard keyword getters.
     */
    public static final class ELLIPTICAL_ARC_ABSOLUTE_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        public ELLIPTICAL_ARC_ABSOLUTE_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        /**
         * Returns the captured text by reference.
         */
        public final String getStringValue()
        {
            return this.value_;
        }

        public final boolean getBooleanValue()
        {
            return false;
        }

        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "ELLIPTICAL_ARC_ABSOLUTE_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        /**
         * The one predicate that answers true for this class.
         */
        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return true;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Appends an end-path keyword token. Nothing is closed or finalised here: the table simply
     * stores it like any other token, and further appends still work afterwards.
     */
    public final void tokenEND_PATH_KEYWORD( String value, int lineNumber, int characterNumber )
    {
        END_PATH_KEYWORDTokenImpl token = new END_PATH_KEYWORDTokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * First of two end-path token classes. Both answer isEND_PATH_KEYWORD true, so code that
     * relies only on predicates treats them alike.
     */
    public static final class END_PATH_KEYWORDTokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        public END_PATH_KEYWORDTokenImpl( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        /**
         * null, since end-path tokens carry no elements.
         */
        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        public final String getStringValue()
        {
            return this.value_;
        }

        public final boolean getBooleanValue()
        {
            return false;
        }

        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "END_PATH_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        /**
         * True for this class and also for END_PATH_KEYWORDTokenImpl_1, the only predicate in the
         * table shared by two classes.
         */
        public final boolean isEND_PATH_KEYWORD()
        {
            return true;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * Same arguments and effect as tokenEND_PATH_KEYWORD except for the class stored. Both
     * end-path methods make tokens that report isEND_PATH_KEYWORD true.
     */
    public final void tokenEND_PATH_KEYWORD_1( String value, int lineNumber, int characterNumber )
    {
        END_PATH_KEYWORDTokenImpl_1 token = new END_PATH_KEYWORDTokenImpl_1( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Second end-path token kind. It prints the same END_PATH_KEYWORD text and answers the same
     * predicate as END_PATH_KEYWORDTokenImpl, so only a class check such as instanceof tells the
     * two apart.
     */
    public static final class END_PATH_KEYWORDTokenImpl_1
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        /**
         * Stores the arguments just as the other end-path constructor does; the two classes hold
         * identical data for identical input.
         */
        public END_PATH_KEYWORDTokenImpl_1( String value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        public final int getIntValue()
        {
            return 0;
        }

        public final long getLongValue()
        {
            return 0L;
        }

        public final String getStringValue()
        {
            return this.value_;
        }

        public final boolean getBooleanValue()
        {
            return false;
        }

        public final double getDoubleValue()
        {
            return 0f;
        }

        public final String toString()
        {
            return "END_PATH_KEYWORD line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        /**
         * Returns true, as END_PATH_KEYWORDTokenImpl does, so a test for end-path tokens catches
         * instances of both classes.
         */
        public final boolean isEND_PATH_KEYWORD()
        {
            return true;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isVALUE()
        {
            return false;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

    /**
     * The only token... method that takes a double instead of a String. The number arrives already
     * converted, so the table keeps no source text for values, and getStringValue later rebuilds
     * one from the double.
     */
    public final void tokenVALUE( double value, int lineNumber, int characterNumber )
    {
        VALUETokenImpl token = new VALUETokenImpl( value, lineNumber, characterNumber );

        this.tableStore_.addElement(token);
    }

    /**
     * Numeric token. Unlike the keyword classes, some of its getters read value_: getStringValue,
     * getBooleanValue and getDoubleValue do, while the int and long getters do not.
     */
    public static final class VALUETokenImpl
        implements SVGPathToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * The parsed number as a double, with no original spelling kept; inputs that convert to
         * the same double, such as 1e2 and 100, cannot be told apart afterwards.
         */
        private final double value_;

        /**
         * Takes a primitive double, so value_ can never be null; it can be NaN or infinite if the
         * caller passes such values.
         */
        public VALUETokenImpl( double value, int lineNumber, int characterNumber )
        {
            this.value_ = value;
            this.lineNumber_ = lineNumber;
            this.characterNumber_ = characterNumber;
        }

        public final int getLineNumber()
        {
            return this.lineNumber_;
        }

        public final int getCharacterNumber()
        {
            return this.characterNumber_;
        }

        /**
         * Values have no elements either, so null is returned, as for the keywords.
         */
        public final BaseToken[] getArrayElements()
        {
            return null;
        }

        /**
         * Not a truncation of value_: 7.9 and -3.0 both give 0 here, so readers that need an
         * integer must call getDoubleValue and convert it themselves.
         */
        public final int getIntValue()
        {
            return 0;
        }

        /**
         * A fixed 0L; a value such as 1e12 does not show here.
         */
        public final long getLongValue()
        {
            return 0L;
        }

        /**
         * Text comes from String.valueOf(double), so 12 reads back as 12.0, 0.5 as 0.5, and large
         * magnitudes use exponent form, as 1e10 gives 1.0E10.
         */
        public final String getStringValue()
        {
            return String.valueOf(this.value_);
        }

        /**
         * A strictly positive test: 0.25 gives true, while 0.0, -0.0, any negative number and NaN
         * give false, because each of those fails the comparison value_ > 0.
         */
        public final boolean getBooleanValue()
        {
            if( this.value_ > 0 )
            {
            return true;
            }

            return false;
        }

        /**
         * The only getter in this table that returns the real number. Keyword tokens return 0.0
         * here, so check isVALUE before trusting a zero.
         */
        public final double getDoubleValue()
        {
            return this.value_;
        }

        public final String toString()
        {
            return "VALUE line "+ this.lineNumber_ +"  "+ this.characterNumber_;
        }

        public final boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isEND_PATH_KEYWORD()
        {
            return false;
        }

        public final boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isLINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD()
        {
            return false;
        }

        /**
         * True only for value tokens; every keyword class, both end-path classes included, answers
         * false here.
         */
        public final boolean isVALUE()
        {
            return true;
        }

        public final boolean isLINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isMOVE_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD()
        {
            return false;
        }

        public final boolean isCURVETO_RELATIVE_KEYWORD()
        {
            return false;
        }

        public final boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD()
        {
            return false;
        }
    }

}
