/*
 * Turns a stream of characters into SVG path tokens using a table-driven engine. The constructor
 * fills one EngineDesign with 17 encoded state rows. Each parse then forms a fresh DFAEngine from
 * that design and binds 31 StateOperation callbacks to it, capturing the SVGPathTable for that
 * run. The callbacks switch the engine's base state, count a line break, do nothing, or forward
 * the matched text with its line and character position to the table. The entry point is
 * NormalParser.doParse. It wraps the caller's target vector in a new SVGPathTable and calls
 * doParseForNormal, which forms the engine and runs processText.
 */
package org.syrabex.gamecom.svgpath.taltavex.lexi.main;

import org.syrabex.taltavex.runtime.AustenUtil;
import org.syrabex.taltavex.runtime.DFAEngine;
import org.syrabex.taltavex.runtime.EngineDesign;
import org.syrabex.taltavex.runtime.LexErrorCatcher;
import org.syrabex.taltavex.runtime.OperationEnvironment;
import org.syrabex.taltavex.runtime.StateOperation;
import org.syrabex.gamecom.svgpath.taltavex.lexi.tokens.SVGPathParser;
import org.syrabex.gamecom.svgpath.taltavex.lexi.tokens.SVGPathTable;
import org.syrabex.gamecom.svgpath.taltavex.lexi.tokens.SVGPathToken;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CharacterSource;

/**
 * Only the constructor's two builders write to the design; no other code here changes it
 * afterwards. Per-run state lives in the engine that buildEngine forms on each parse, so one
 * instance can drive repeated parses with different tables.
 */
public final class SVGPathLexParser {
    /**
     * The first two arguments match the counts used in this class: 17 state rows, indices 0
     * through 16, written by buildStates0 and buildStates1. The 31 operation slots, 0 through 30,
     * are bound in buildEngine. Adding a state or operation means keeping these figures in step
     * with those indices.
     */
    private final EngineDesign engineDesign_
            = new EngineDesign(17,31, 0);

    /**
     * Both builders run here, before any call to buildEngine, because formEngine reads this design
     * and must find every state row already in place. The split into two builders only divides the
     * rows: 0 through 14 in the first, 15 and 16 in the second.
     */
    public SVGPathLexParser() {
        buildStates0( engineDesign_ );
        buildStates1( engineDesign_ );
    }

    /**
     * Forms a new engine on every call and fills slot i with a new NewOperatin i instance. Each
     * instance captures the given table and this lexer. Because the table is captured per engine,
     * two parses into different tables never share operation objects; for example, a run for table
     * A and a later run for table B each get their own 31 instances.
     */
    private final DFAEngine buildEngine( SVGPathTable tokenUser_ ) {
        DFAEngine engine = engineDesign_.formEngine();

        // All 31 slots are filled, including the four whose operation does nothing (2, 3, 27 and
        // 30). Each slot's index equals the suffix of the class placed in it.
        engine.setOperation( 0, new NewOperatin0( tokenUser_, this ) );
        engine.setOperation( 1, new NewOperatin1( tokenUser_, this ) );
        engine.setOperation( 2, new NewOperatin2( tokenUser_, this ) );
        engine.setOperation( 3, new NewOperatin3( tokenUser_, this ) );
        engine.setOperation( 4, new NewOperatin4( tokenUser_, this ) );
        engine.setOperation( 5, new NewOperatin5( tokenUser_, this ) );
        engine.setOperation( 6, new NewOperatin6( tokenUser_, this ) );
        engine.setOperation( 7, new NewOperatin7( tokenUser_, this ) );
        engine.setOperation( 8, new NewOperatin8( tokenUser_, this ) );
        engine.setOperation( 9, new NewOperatin9( tokenUser_, this ) );
        engine.setOperation( 10, new NewOperatin10( tokenUser_, this ) );
        engine.setOperation( 11, new NewOperatin11( tokenUser_, this ) );
        engine.setOperation( 12, new NewOperatin12( tokenUser_, this ) );
        engine.setOperation( 13, new NewOperatin13( tokenUser_, this ) );
        engine.setOperation( 14, new NewOperatin14( tokenUser_, this ) );
        engine.setOperation( 15, new NewOperatin15( tokenUser_, this ) );
        engine.setOperation( 16, new NewOperatin16( tokenUser_, this ) );
        engine.setOperation( 17, new NewOperatin17( tokenUser_, this ) );
        engine.setOperation( 18, new NewOperatin18( tokenUser_, this ) );
        engine.setOperation( 19, new NewOperatin19( tokenUser_, this ) );
        engine.setOperation( 20, new NewOperatin20( tokenUser_, this ) );
        engine.setOperation( 21, new NewOperatin21( tokenUser_, this ) );
        engine.setOperation( 22, new NewOperatin22( tokenUser_, this ) );
        engine.setOperation( 23, new NewOperatin23( tokenUser_, this ) );
        engine.setOperation( 24, new NewOperatin24( tokenUser_, this ) );
        engine.setOperation( 25, new NewOperatin25( tokenUser_, this ) );
        engine.setOperation( 26, new NewOperatin26( tokenUser_, this ) );
        engine.setOperation( 27, new NewOperatin27( tokenUser_, this ) );
        engine.setOperation( 28, new NewOperatin28( tokenUser_, this ) );
        engine.setOperation( 29, new NewOperatin29( tokenUser_, this ) );
        engine.setOperation( 30, new NewOperatin30( tokenUser_, this ) );

        return engine;
    }

    /**
     * Hands each state's encoded row to the design as a flat int sequence keyed by the state
     * index. Only EngineDesign interprets the encoding, so a row can be edited safely only against
     * that format. The rows differ widely in length, and row 2 is by far the longest.
     */
    private static final void buildStates0(
            EngineDesign engineDesign ) {
        engineDesign.setState( 0, 111, 30, 110, 15, 88, 99, 42, 120, 111, 28, 88, 99, 10, 120, 111, 28, 110, 16, 88, 99, 13, 120, 111, 30, 88, 97, 120, 88 );
        engineDesign.setState( 1, 111, 26, 88, 99, 10, 120, 111, 26, 110, 14, 88, 99, 13, 120, 111, 27, 88, 97, 120, 88 );
        // State 2 is the index later passed to processText and restored by operations 26 and 29,
        // so this row is where scanning starts and returns to.
        engineDesign.setState( 2, 111, 1, 88, 99, 10, 120, 111, 1, 110, 3, 88, 99, 13, 120, 110, 4, 88, 99, 47, 120, 111, 2, 88, 99, 9, 120, 111, 2, 88, 99, 32, 120, 111, 2, 88, 99, 44, 120, 110, 5, 88, 99, 38, 120, 111, 5, 88, 99, 109, 120, 111, 6, 88, 99, 77, 120, 111, 7, 88, 99, 108, 120, 111, 8, 88, 99, 76, 120, 111, 9, 88, 99, 118, 120, 111, 10, 88, 99, 86, 120, 111, 11, 88, 99, 104, 120, 111, 12, 88, 99, 72, 120, 111, 13, 88, 99, 99, 120, 111, 14, 88, 99, 67, 120, 111, 15, 88, 99, 115, 120, 111, 16, 88, 99, 83, 120, 111, 17, 88, 99, 113, 120, 111, 18, 88, 99, 81, 120, 111, 19, 88, 99, 116, 120, 111, 20, 88, 99, 84, 120, 111, 21, 88, 99, 97, 120, 111, 22, 88, 99, 65, 120, 111, 23, 88, 99, 122, 120, 111, 24, 88, 99, 90, 120, 110, 6, 88, 99, 43, 120, 110, 6, 88, 99, 45, 120, 111, 25, 110, 7, 88, 114, 48, 57, 120, 88 );
        engineDesign.setState( 3, 111, 1, 88, 99, 10, 120, 88 );
        engineDesign.setState( 4, 111, 0, 88, 99, 47, 120, 111, 4, 88, 99, 42, 120, 88 );
        engineDesign.setState( 5, 111, 3, 110, 13, 88, 99, 59, 120, 110, 5, 88, 97, 120, 88 );
        engineDesign.setState( 6, 111, 25, 110, 7, 88, 114, 48, 57, 120, 88 );
        engineDesign.setState( 7, 111, 25, 110, 7, 88, 114, 48, 57, 120, 110, 8, 88, 99, 46, 120, 110, 9, 88, 99, 69, 120, 110, 9, 88, 99, 101, 120, 88 );
        engineDesign.setState( 8, 111, 25, 110, 12, 88, 114, 48, 57, 120, 88 );
        engineDesign.setState( 9, 110, 10, 88, 99, 43, 120, 110, 10, 88, 99, 45, 120, 111, 25, 110, 11, 88, 114, 48, 57, 120, 88 );
        engineDesign.setState( 10, 111, 25, 110, 11, 88, 114, 48, 57, 120, 88 );
        engineDesign.setState( 11, 111, 25, 110, 11, 88, 114, 48, 57, 120, 88 );
        engineDesign.setState( 12, 111, 25, 110, 12, 88, 114, 48, 57, 120, 110, 9, 88, 99, 69, 120, 110, 9, 88, 99, 101, 120, 88 );
        engineDesign.setState( 13, 111, 3, 110, 13, 88, 99, 59, 120, 110, 5, 88, 97, 120, 88 );
        engineDesign.setState( 14, 111, 26, 88, 99, 10, 120, 88 );
    }

    /**
     * Adds states 15 and 16. Together with the 15 rows from buildStates0, they fill all 17 states
     * the design was created with.
     */
    private static final void buildStates1(
            EngineDesign engineDesign ) {
        engineDesign.setState( 15, 111, 29, 88, 99, 47, 120, 88 );
        engineDesign.setState( 16, 111, 28, 88, 99, 10, 120, 88 );
    }

    /**
     * Every call forms its own engine from the shared design, so successive parses start from the
     * same initial setup. Tokens reach tokenUser_ only through the operations bound in
     * buildEngine, and the catcher is handed straight to processText.
     */
    public final void doParseForNormal(
            CharacterSource source,
            SVGPathTable tokenUser_,
            LexErrorCatcher catcher ) {
        final DFAEngine engine
                = buildEngine( tokenUser_ );
        // The engine starts from index 2, the same base state that operations 26 and 29 switch
        // back to.
        engine.processText( source, 2, catcher );
    }

    /**
     * Each call returns a new NormalParser, but every one of them delegates to this instance and
     * therefore to the same design.
     */
    public final SVGPathParser createSpecificParserForNormal() {
        return new NormalParser( this );
    }

    /**
     * Switches the engine's base state to 1. The shown code leaves that state through operation
     * 26, which sets the base state back to 2; operations 4 and 29 likewise move from state 0 and
     * back to 2.
     */
    public static final class NewOperatin0 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin0( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            environ.setBaseState( 1 );
        }
    }

    /**
     * Only advances the environment's line count, emitting no token and changing no state.
     * Operation 28 does exactly the same.
     */
    public static final class NewOperatin1 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin1( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            environ.newLine();
        }
    }

    /**
     * Has no effect, so whatever the engine matches for slot 2 produces neither a token nor a
     * base-state change.
     */
    public static final class NewOperatin2 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin2( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
        }
    }

    /**
     * Behaves like slot 2: an empty operation that produces no token and no state change.
     */
    public static final class NewOperatin3 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin3( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
        }
    }

    /**
     * Switches the engine's base state to 0. Operation 0 is the one that targets state 1, so the
     * two lead to different base states.
     */
    public static final class NewOperatin4 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin4( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            environ.setBaseState( 0 );
        }
    }

    /**
     * Operations 5 through 24 follow one pattern. Each reads the matched text and passes it
     * unchanged, together with the token's line and character position, to one dedicated
     * SVGPathTable method. The keyword arrives as a String, so the table sees the exact text that
     * was matched.
     */
    public static final class NewOperatin5 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin5( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenMOVE_RELATIVE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin6 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin6( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        /**
         * Same as operation 5, except the text goes to the absolute-move method instead of the
         * relative one.
         */
        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenMOVE_ABSOLUTE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin7 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin7( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenLINE_TO_RELATIVE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin8 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin8( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenLINE_TO_ABSOLUTE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin9 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin9( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        /**
         * The vertical and horizontal line forwarders, 9 through 12, differ from the others only
         * in which table method they call.
         */
        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenVERTICAL_LINE_TO_RELATIVE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin10 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin10( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenVERTICAL_LINE_TO_ABSOLUTE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin11 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin11( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenHORIZONTAL_LINE_TO_RELATIVE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin12 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin12( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin13 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin13( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        /**
         * Operations 13 through 22 pair a relative and an absolute variant for each curve or arc
         * kind, in that order: the odd slot is relative and the following even slot is absolute.
         */
        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenCURVETO_RELATIVE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin14 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin14( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenCURVETO_ABSOLUTE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin15 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin15( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenSMOOTH_CURVETO_RELATIVE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin16 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin16( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenSMOOTH_CURVETO_ABSOLUTE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin17 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin17( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenQUADRATIC_BEZIER_RELATIVE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin18 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin18( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenQUADRATIC_BEZIER_ABSOLUTE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin19 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin19( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin20 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin20( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin21 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin21( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenELLIPTICAL_ARC_RELATIVE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin22 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin22( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenELLIPTICAL_ARC_ABSOLUTE_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    /**
     * Operations 23 and 24 both report an end-path keyword, but through separate table methods,
     * tokenEND_PATH_KEYWORD and tokenEND_PATH_KEYWORD_1. Changing end-path handling may therefore
     * mean changing both methods.
     */
    public static final class NewOperatin23 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin23( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenEND_PATH_KEYWORD( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    public static final class NewOperatin24 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin24( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenEND_PATH_KEYWORD_1( value, environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    /**
     * The only operation that converts the matched text before forwarding it. The table receives a
     * double rather than the string.
     */
    public static final class NewOperatin25 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin25( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            final String value = environ.getTokenStringValue();
            tokenUser_.tokenVALUE( AustenUtil.toDouble( value ), environ.getTokenLine(), environ.getTokenCharacter() );
        }
    }

    /**
     * Combines the effects of operations 29 and 28 in one step: it switches the base state back to
     * 2 and also counts a line break.
     */
    public static final class NewOperatin26 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin26( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            environ.setBaseState( 2 );
            environ.newLine();
        }
    }

    /**
     * Empty like slots 2, 3 and 30: a match bound here yields no token and leaves the base state
     * unchanged.
     */
    public static final class NewOperatin27 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin27( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
        }
    }

    /**
     * Counts a line break without touching the base state, identical in effect to operation 1.
     */
    public static final class NewOperatin28 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin28( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            environ.newLine();
        }
    }

    /**
     * Returns to base state 2, the start index, without counting a line. Operation 26 does the
     * same plus a line count.
     */
    public static final class NewOperatin29 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin29( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
            environ.setBaseState( 2 );
        }
    }

    /**
     * The last slot, also empty. Its index, 30, is the highest the design's operation count of 31
     * allows.
     */
    public static final class NewOperatin30 implements StateOperation {
        private final SVGPathTable tokenUser_;
        private final SVGPathLexParser parent_;

        public NewOperatin30( 
                SVGPathTable n,
                SVGPathLexParser parent ) {
            tokenUser_ = n;
            parent_ = parent;
        }

        public final void doOperation(
                OperationEnvironment environ ) {
        }
    }

    /**
     * Adapts the SVGPathParser interface onto this lexer. It holds only a reference back to the
     * lexer that created it, so all parsing work and state come from that parent.
     */
    public static final class NormalParser implements SVGPathParser {
        private final SVGPathLexParser parent_;

        public NormalParser( SVGPathLexParser parent ) {
            parent_ = parent;
        }

        public final void doParse( 
                SimpleVector<SVGPathToken> target,
                CharacterSource source,
                LexErrorCatcher catcher ) {
            // A new table is built over the target on every call. Token callbacks from this run
            // therefore go only to the table for the vector passed in this call, never to one from
            // an earlier parse.
            final SVGPathTable t = new SVGPathTable( target );
            parent_.doParseForNormal( source, t, catcher );
        }
    }
}
