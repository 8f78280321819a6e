/*
 * Turns a character source into JSON tokens by running a table-driven DFA engine. The constructor
 * builds one EngineDesign from 31 hand-written state rows. Each parse call then forms a new
 * DFAEngine from that design and binds 22 StateOperation objects to operation slots 0–21. Those
 * objects report tokens with their line and character to a JSONTable, record new lines, switch the
 * base state, or do nothing. NormalParser exposes this through the JSONParser interface by
 * wrapping the caller's token vector in a JSONTable and delegating to doParseForNormal.
 */
package shell.json.lexi.lexi.main;

import org.syrabex.taltavex.runtime.AustenUtil;
import org.syrabex.taltavex.runtime.DFAEngine;
import org.syrabex.taltavex.runtime.EngineDesign;
import org.syrabex.taltavex.runtime.LexErrorCatcher;
import org.syrabex.taltavex.runtime.OperationEnvironment;
import org.syrabex.taltavex.runtime.StateOperation;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CharacterSource;

import shell.json.lexi.lexi.tokens.JSONParser;
import shell.json.lexi.lexi.tokens.JSONTable;
import shell.json.lexi.lexi.tokens.JSONToken;

/**
 * Holds one shared state design, built once in the constructor and reused for every parse;
 * per-parse state lives only in the engine that buildEngine forms for that call.
 */
public final class JSONLexParser
{
   /**
    * Filled by the three buildStates methods in the constructor and read by buildEngine, so it
    * must be complete before any parse starts.
    */
   private final EngineDesign engineDesign_;

   public JSONLexParser()
   {
      // The 31 and 22 match the state indices 0–30 set in the buildStates methods and the
      // operation slots 0–21 bound in buildEngine; a new state or slot means raising the matching
      // count here.
      engineDesign_ = new EngineDesign( 31, 22, 2 );
      // The state rows are split across three static methods that all write into the same design;
      // together they cover indices 0–30 once each, so the call order does not affect the result.
      buildStates0( engineDesign_ );
      buildStates1( engineDesign_ );
      buildStates2( engineDesign_ );
   }
   
   /**
    * Forms a fresh engine from the shared design and binds each operation slot to a new
    * StateOperation that reports to tokenUser. A new engine per call keeps one parse's table and
    * engine state apart from another's.
    */
   private final DFAEngine buildEngine( final JSONTable tokenUser )
   {
      // formEngine is called only after the constructor has set every state, so the engine sees
      // the full table.
      final DFAEngine engine = engineDesign_.formEngine();
      // Slot numbers must match the operation numbers used in the state rows; moving an operation
      // to another slot changes which token is reported for the same input.
      engine.setOperation( 0, new NewOperatin0( tokenUser, this ) );
      engine.setOperation( 1, new NewOperatin1( tokenUser, this ) );
      engine.setOperation( 2, new NewOperatin2( tokenUser, this ) );
      engine.setOperation( 3, new NewOperatin3( tokenUser, this ) );
      engine.setOperation( 4, new NewOperatin4( tokenUser, this ) );
      engine.setOperation( 5, new NewOperatin5( tokenUser, this ) );
      engine.setOperation( 6, new NewOperatin6( tokenUser, this ) );
      engine.setOperation( 7, new NewOperatin7( tokenUser, this ) );
      engine.setOperation( 8, new NewOperatin8( tokenUser, this ) );
      engine.setOperation( 9, new NewOperatin9( tokenUser, this ) );
      engine.setOperation( 10, new NewOperatin10( tokenUser, this ) );
      engine.setOperation( 11, new NewOperatin11( tokenUser, this ) );
      engine.setOperation( 12, new NewOperatin12( tokenUser, this ) );
      engine.setOperation( 13, new NewOperatin13( tokenUser, this ) );
      engine.setOperation( 14, new NewOperatin14( tokenUser, this ) );
      engine.setOperation( 15, new NewOperatin15( tokenUser, this ) );
      engine.setOperation( 16, new NewOperatin16( tokenUser, this ) );
      engine.setOperation( 17, new NewOperatin17( tokenUser, this ) );
      engine.setOperation( 18, new NewOperatin18( tokenUser, this ) );
      engine.setOperation( 19, new NewOperatin19( tokenUser, this ) );
      engine.setOperation( 20, new NewOperatin20( tokenUser, this ) );
      engine.setOperation( 21, new NewOperatin21( tokenUser, this ) );
      return engine;
   }
   
   /**
    * Sets states 0–14 of the design. Each call passes a state index and then that state's row as a
    * flat integer list, whose layout is defined by EngineDesign.setState; the rows are kept
    * exactly as given.
    */
   private static final void buildStates0( final EngineDesign engineDesign )
   {
      // Each row is one argument list, so adding or removing a single integer shifts every later
      // entry of that state.
      engineDesign.setState
         ( 0, 111, 21, 110, 29, 88, 99, 42, 120, 111, 19, 88, 99, 10, 120, 111, 19, 110, 30, 88, 99, 13, 120, 111, 21, 88, 97, 120, 88 );
      engineDesign.setState
         ( 1, 111, 17, 88, 99, 10, 120, 111, 17, 110, 28, 88, 99, 13, 120, 111, 18, 88, 97, 120, 88 );
      engineDesign.setState
         ( 2, 111, 11, 110, 3, 88, 114, 48, 57, 120, 110, 4, 88, 99, 45, 120, 111, 1, 110, 5, 88, 99, 13, 120, 110, 6, 88, 99, 47, 120, 111, 1, 88, 99, 10, 120, 111, 2, 88, 99, 9, 120, 111, 2, 88, 99, 32, 120, 111, 4, 88, 99, 123, 120, 111, 5, 88, 99, 125, 120, 111, 6, 88, 99, 91, 120, 111, 7, 88, 99, 58, 120, 111, 8, 88, 99, 93, 120, 110, 7, 88, 99, 116, 120, 110, 8, 88, 99, 110, 120, 110, 9, 88, 99, 102, 120, 111, 15, 88, 99, 44, 120, 108, 0, 104, 1, 110, 10, 88, 99, 34, 120, 88 );
      engineDesign.setState
         ( 3, 111, 11, 110, 3, 88, 114, 48, 57, 120, 110, 20, 88, 99, 46, 120, 110, 21, 88, 99, 69, 120, 110, 21, 88, 99, 101, 120, 88 );
      engineDesign.setState
         ( 4, 111, 11, 110, 3, 88, 114, 48, 57, 120, 88 );
      engineDesign.setState
         ( 5, 111, 1, 88, 99, 10, 120, 88 );
      engineDesign.setState
         ( 6, 111, 0, 88, 99, 47, 120, 111, 3, 88, 99, 42, 120, 88 );
      engineDesign.setState
         ( 7, 110, 18, 88, 99, 114, 120, 88 );
      engineDesign.setState
         ( 8, 110, 16, 88, 99, 117, 120, 88 );
      engineDesign.setState
         ( 9, 110, 13, 88, 99, 97, 120, 88 );
      // This row and the rows for states 11 and 12 are long because each input case listed carries
      // its own group of integers; those groups must stay whole and in order.
      engineDesign.setState
         ( 10, 108, 0, 104, 1, 110, 10, 88, 99, 124,
           120, 108, 0, 104, 1, 110, 10, 88, 99, 41, 120, 108, 0, 104, 1, 110,
           10, 88, 99, 40, 120, 108, 0, 104, 1, 110, 10, 88, 99, 125, 120, 108,
           0, 104, 1, 110, 10, 88, 99, 123, 120, 108, 0, 104, 1, 110, 10, 88,
           99, 47, 120, 108, 0, 104, 1, 110, 10, 88, 99, 42, 120, 108, 0, 104,
           1, 110, 10, 88, 99, 36, 120, 108, 0, 104, 1, 110, 10, 88, 99, 44,
           120, 108, 0, 104, 1, 110, 10, 88, 99, 43, 120, 108, 0, 104, 1, 110,
           10, 88, 99, 45, 120, 108, 0, 104, 1, 110, 10, 88, 99, 93, 120, 108,
           0, 104, 1, 110, 10, 88, 99, 91, 120, 108, 0, 104, 1, 110, 10, 88,
           99, 95, 120, 108, 0, 104, 1, 110, 10, 88, 99, 46, 120, 108, 0, 104,
           1, 110, 10, 88, 99, 38, 120, 108, 0, 104, 1, 110, 10, 88, 99, 33,
           120, 108, 0, 104, 1, 110, 11, 88, 99, 92, 120, 108, 0, 104, 1, 110,
           10, 88, 114, 97, 122, 120, 108, 0, 104, 1, 110, 10, 88, 114, 65, 90,
           120, 108, 0, 104, 1, 110, 10, 88, 114, 48, 57, 120, 108, 0, 104, 1,
           110, 10, 88, 99, 32, 120, 108, 0, 104, 1, 110, 10, 88, 114, 35, 38,
           120, 108, 0, 104, 1, 110, 10, 88, 114, 91, 96, 120, 108, 0, 104, 1,
           110, 10, 88, 114, 123, 126, 120, 108, 0, 104, 1, 110, 10, 88, 114,
           40, 47, 120, 108, 0, 104, 1, 110, 10, 88, 114, 128, 65536, 120, 108,
           0, 104, 1, 110, 10, 88, 99, 60, 120, 108, 0, 104, 1, 110, 10, 88,
           99, 62, 120, 108, 0, 104, 1, 110, 10, 88, 99, 64, 120, 108, 0, 104,
           1, 110, 10, 88, 99, 61, 120, 108, 0, 104, 1, 110, 10, 88, 99, 58,
           120, 108, 0, 104, 1, 110, 10, 88, 99, 59, 120, 108, 0, 104, 1, 110,
           10, 88, 99, 63, 120, 108, 0, 104, 1, 110, 10, 88, 99, 39, 120, 111,
           16, 88, 99, 34, 120, 88 );
      engineDesign.setState
         ( 11, 111, 16, 108, 0, 104, 1, 110, 12, 88, 99, 34, 120, 108, 0, 104,
           1, 110, 10, 88, 99, 39, 120, 108, 0, 104, 1, 110, 10, 88, 99, 63,
           120, 108, 0, 104, 1, 110, 10, 88, 99, 124, 120, 108, 0, 104, 1, 110,
           10, 88, 99, 59, 120, 108, 0, 104, 1, 110, 10, 88, 99, 58, 120, 108,
           0, 104, 1, 110, 10, 88, 99, 41, 120, 108, 0, 104, 1, 110, 10, 88,
           99, 40, 120, 108, 0, 104, 1, 110, 10, 88, 99, 125, 120, 108, 0, 104,
           1, 110, 10, 88, 99, 123, 120, 108, 0, 104, 1, 110, 10, 88, 99, 47,
           120, 108, 0, 104, 1, 110, 10, 88, 99, 42, 120, 108, 0, 104, 1, 110,
           10, 88, 99, 36, 120, 108, 0, 104, 1, 110, 10, 88, 99, 61, 120, 108,
           0, 104, 1, 110, 10, 88, 99, 44, 120, 108, 0, 104, 1, 110, 10, 88,
           99, 43, 120, 108, 0, 104, 1, 110, 10, 88, 99, 45, 120, 108, 0, 104,
           1, 110, 10, 88, 99, 93, 120, 108, 0, 104, 1, 110, 10, 88, 99, 91,
           120, 108, 0, 104, 1, 110, 10, 88, 99, 95, 120, 108, 0, 104, 1, 110,
           10, 88, 99, 46, 120, 108, 0, 104, 1, 110, 10, 88, 99, 38, 120, 108,
           0, 104, 1, 110, 10, 88, 99, 64, 120, 108, 0, 104, 1, 110, 10, 88,
           99, 62, 120, 108, 0, 104, 1, 110, 10, 88, 99, 60, 120, 108, 0, 104,
           1, 110, 10, 88, 114, 128, 65536, 120, 108, 0, 104, 1, 110, 10, 88,
           114, 40, 47, 120, 108, 0, 104, 1, 110, 10, 88, 114, 123, 126, 120,
           108, 0, 104, 1, 110, 10, 88, 114, 91, 96, 120, 108, 0, 104, 1, 110,
           10, 88, 114, 35, 38, 120, 108, 0, 104, 1, 110, 10, 88, 99, 33, 120,
           108, 0, 104, 1, 110, 10, 88, 99, 32, 120, 108, 0, 104, 1, 110, 10,
           88, 114, 48, 57, 120, 108, 0, 104, 1, 110, 10, 88, 114, 65, 90, 120,
           108, 0, 104, 1, 110, 10, 88, 114, 97, 122, 120, 108, 0, 104, 1, 110,
           11, 88, 99, 92, 120, 108, 0, 104, 1, 110, 10, 88, 97, 120, 88 );
      engineDesign.setState
         ( 12, 108, 0, 104, 1, 110, 10, 88, 99, 124,
           120, 108, 0, 104, 1, 110, 10, 88, 99, 41, 120, 108, 0, 104, 1, 110,
           10, 88, 99, 40, 120, 108, 0, 104, 1, 110, 10, 88, 99, 125, 120, 108,
           0, 104, 1, 110, 10, 88, 99, 123, 120, 108, 0, 104, 1, 110, 10, 88,
           99, 47, 120, 108, 0, 104, 1, 110, 10, 88, 99, 42, 120, 108, 0, 104,
           1, 110, 10, 88, 99, 36, 120, 108, 0, 104, 1, 110, 10, 88, 99, 44,
           120, 108, 0, 104, 1, 110, 10, 88, 99, 43, 120, 108, 0, 104, 1, 110,
           10, 88, 99, 45, 120, 108, 0, 104, 1, 110, 10, 88, 99, 93, 120, 108,
           0, 104, 1, 110, 10, 88, 99, 91, 120, 108, 0, 104, 1, 110, 10, 88,
           99, 95, 120, 108, 0, 104, 1, 110, 10, 88, 99, 46, 120, 108, 0, 104,
           1, 110, 10, 88, 99, 38, 120, 108, 0, 104, 1, 110, 10, 88, 99, 33,
           120, 108, 0, 104, 1, 110, 11, 88, 99, 92, 120, 108, 0, 104, 1, 110,
           10, 88, 114, 97, 122, 120, 108, 0, 104, 1, 110, 10, 88, 114, 65, 90,
           120, 108, 0, 104, 1, 110, 10, 88, 114, 48, 57, 120, 108, 0, 104, 1,
           110, 10, 88, 99, 32, 120, 108, 0, 104, 1, 110, 10, 88, 114, 35, 38,
           120, 108, 0, 104, 1, 110, 10, 88, 114, 91, 96, 120, 108, 0, 104, 1,
           110, 10, 88, 114, 123, 126, 120, 108, 0, 104, 1, 110, 10, 88, 114,
           40, 47, 120, 108, 0, 104, 1, 110, 10, 88, 114, 128, 65536, 120, 108,
           0, 104, 1, 110, 10, 88, 99, 60, 120, 108, 0, 104, 1, 110, 10, 88,
           99, 62, 120, 108, 0, 104, 1, 110, 10, 88, 99, 64, 120, 108, 0, 104,
           1, 110, 10, 88, 99, 61, 120, 108, 0, 104, 1, 110, 10, 88, 99, 58,
           120, 108, 0, 104, 1, 110, 10, 88, 99, 59, 120, 108, 0, 104, 1, 110,
           10, 88, 99, 63, 120, 108, 0, 104, 1, 110, 10, 88, 99, 39, 120, 111,
           16, 88, 99, 34, 120, 88 );
      engineDesign.setState
         ( 13, 110, 14, 88, 99, 108, 120, 88 );
      engineDesign.setState
         ( 14, 110, 15, 88, 99, 115, 120, 88 );
   }
   
   /**
    * Sets states 15–29, with the same row format as buildStates0.
    */
   private static final void buildStates1( final EngineDesign engineDesign )
   {
      engineDesign.setState
         ( 15, 111, 14, 88, 99, 101, 120, 88 );
      engineDesign.setState
         ( 16, 110, 17, 88, 99, 108, 120, 88 );
      engineDesign.setState
         ( 17, 111, 13, 88, 99, 108, 120, 88 );
      engineDesign.setState
         ( 18, 110, 19, 88, 99, 117, 120, 88 );
      engineDesign.setState
         ( 19, 111, 12, 88, 99, 101, 120, 88 );
      // Some rows here are written with tighter spacing than others; spacing does not matter, only
      // the order and count of the integers.
      engineDesign.setState
         ( 20, 111,  9,110, 24, 88,114,48,57,120,88 );
      engineDesign.setState
         ( 21, 110, 22, 88, 99, 45, 120, 111, 10, 110, 23, 88, 114, 48, 57, 120, 88 );
      engineDesign.setState
         ( 22, 111, 10, 110, 23, 88, 114, 48, 57, 120, 88 );
      engineDesign.setState
         ( 23, 111, 10,110,23,88,114,48,57,120,88 );
      engineDesign.setState
         ( 24,111,9,110,24,88,114,48,57,120,110,25,88,99,69,120,110,25,88,99,101,120,88 );
      engineDesign.setState
         ( 25,110,26,88,99,45,120,110,26,88,99,43,120,111,9,110,27,88,114,48,57,120,88 );
      engineDesign.setState
         ( 26,111,9,110,27,88,114,48,57,120,88 );
      engineDesign.setState
         ( 27,111,9,110,27,88,114,48,57,120,88 );
      engineDesign.setState
         ( 28,111,17,88,99,10,120,88 );
      engineDesign.setState
         ( 29,111,20,88,99,47,120,88 );
   }
   
   /**
    * Sets only state 30, the last index that the count of 31 passed to the EngineDesign
    * constructor allows.
    */
   private static final void buildStates2( final EngineDesign engineDesign )
   {
      engineDesign.setState
         ( 30, 111, 19, 88, 99, 10, 120, 88 );
   }
   
   /**
    * Runs one lexing pass over text and reports tokens to tokenUser; errors found during the pass
    * go to errorCatcher through processText.
    */
   public final void doParseForNormal( final CharacterSource text
                                             , final JSONTable tokenUser
                                             , final LexErrorCatcher errorCatcher )
   {
      // A new engine is built on every call, so the operations created for this call report only
      // to this call's tokenUser.
      final DFAEngine engine = buildEngine( tokenUser );
      // The 2 passed here is the same value that operations 17 and 20 pass to setBaseState.
      engine.processText( text, 2, errorCatcher );
   }

   /**
    * Each call returns a new NormalParser tied to this instance, so all such parsers share this
    * object's state design.
    */
   public final JSONParser createSpecificParserForNormal()
   {
      return new NormalParser( this );
   }

   /**
    * Bound to slot 0; switches the base state to 1. Like every operation here, it keeps the table
    * and the owning lexer passed at construction.
    */
   public final static class NewOperatin0
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin0( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
         // Moves the environment to base state 1; later input is read under that state until
         // another operation switches it.
         environment.setBaseState( 1 );
      }
   }

   /**
    * Bound to slot 1; records a new line and changes no token or state.
    */
   public final static class NewOperatin1
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin1( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
         // Records a new line, which affects the line and character values reported for later
         // tokens.
         environment.newLine();
      }
   }

   /**
    * Bound to slot 2; its doOperation is empty, so the matched input yields no token and no state
    * change.
    */
   public final static class NewOperatin2
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin2( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
      }
   }

   /**
    * Bound to slot 3; returns the environment to base state 0.
    */
   public final static class NewOperatin3
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin3( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
         // Switches to base state 0, one of the three base-state values, along with 1 and 2, that
         // the operations set.
         environment.setBaseState( 0 );
      }
   }

   /**
    * Bound to slot 4; reports a left curly bracket token at the position where the matched token
    * began.
    */
   public final static class NewOperatin4
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin4( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
      final String tString = environment.getTokenStringValue();
      // The token's line and character come from the environment at the moment the match
      // completes; the matched text is not passed to the table.
      tokenUser_.tokenLEFT_CURLY( environment.getTokenLine(), environment.getTokenCharacter() );
      }
   }

   /**
    * Bound to slot 5; reports a right curly bracket token with its line and character.
    */
   public final static class NewOperatin5
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin5( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
      final String tString = environment.getTokenStringValue();
      tokenUser_.tokenRIGHT_CURLY( environment.getTokenLine(), environment.getTokenCharacter() );
      }
   }

   /**
    * Bound to slot 6; reports a left square bracket token with its line and character.
    */
   public final static class NewOperatin6
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin6( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
      final String tString = environment.getTokenStringValue();
      tokenUser_.tokenLEFT_SQUARE( environment.getTokenLine(), environment.getTokenCharacter() );
      }
   }

   /**
    * Bound to slot 7; reports a colon token with its line and character.
    */
   public final static class NewOperatin7
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin7( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
      final String tString = environment.getTokenStringValue();
      tokenUser_.tokenCOLON( environment.getTokenLine(), environment.getTokenCharacter() );
      }
   }

   /**
    * Bound to slot 8; reports a right square bracket token with its line and character.
    */
   public final static class NewOperatin8
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin8( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
      final String tString = environment.getTokenStringValue();
      tokenUser_.tokenRIGHT_SQUARE( environment.getTokenLine(), environment.getTokenCharacter() );
      }
   }

   /**
    * Bound to slot 9; converts the matched text to a double and reports it as a REAL token.
    */
   public final static class NewOperatin9
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin9( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
      final String tString = environment.getTokenStringValue();
      tokenUser_.tokenREAL( AustenUtil.toDouble( tString ), environment.getTokenLine(), environment.getTokenCharacter() );
      }
   }

   public final static class NewOperatin10
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin10( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
      final String tString = environment.getTokenStringValue();
      // Same conversion as operation 9; only the table method differs.
      tokenUser_.tokenREAL_1( AustenUtil.toDouble( tString ), environment.getTokenLine(), environment.getTokenCharacter() );
      }
   }

   /**
    * Bound to slot 11; converts the matched text to a long and reports it as a NUMBER token.
    */
   public final static class NewOperatin11
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin11( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
      final String tString = environment.getTokenStringValue();
      // The text goes to AustenUtil.toLong unchanged, for example "-42"; how text too large for a
      // long is handled is left to that method.
      tokenUser_.tokenNUMBER( AustenUtil.toLong( tString ), environment.getTokenLine(), environment.getTokenCharacter() );
      }
   }

   /**
    * Bound to slot 12; reports a BOOLEAN token using only its position, so the table gets no value
    * text from this operation.
    */
   public final static class NewOperatin12
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin12( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
      // No value is passed; which boolean was matched is told apart only by this being slot 12
      // rather than slot 14.
      tokenUser_.tokenBOOLEAN( environment.getTokenLine(), environment.getTokenCharacter() );
      }
   }

   /**
    * Bound to slot 13; reports a null keyword token with its line and character.
    */
   public final static class NewOperatin13
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin13( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
      final String tString = environment.getTokenStringValue();
      tokenUser_.tokenNULL_KEYWORD( environment.getTokenLine(), environment.getTokenCharacter() );
      }
   }

   /**
    * Bound to slot 14; reports a second kind of boolean token through tokenBOOLEAN_1, again with
    * position only.
    */
   public final static class NewOperatin14
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin14( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
      tokenUser_.tokenBOOLEAN_1( environment.getTokenLine(), environment.getTokenCharacter() );
      }
   }

   /**
    * Bound to slot 15; reports a comma token with its line and character.
    */
   public final static class NewOperatin15
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin15( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
      final String tString = environment.getTokenStringValue();
      tokenUser_.tokenCOMMA( environment.getTokenLine(), environment.getTokenCharacter() );
      }
   }

   /**
    * Bound to slot 16; reports a STRING token whose text is a range of the matched input, not the
    * whole match.
    */
   public final static class NewOperatin16
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin16( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
      // The range runs from position variable 0 to position variable 1, both set while the engine
      // walked the states; with their default forms, an unset variable falls back to the
      // environment's default bound instead of leaving the range open.
      final String tString = environment.getTokenStringValueRange( environment.getPositionVariableDefaultLow( 0 ), environment.getPositionVariableDefaultHigh( 1 ) );
      tokenUser_.tokenSTRING( tString, environment.getTokenLine(), environment.getTokenCharacter() );
      }
   }

   /**
    * Bound to slot 17; switches to base state 2 and records a new line in one step.
    */
   public final static class NewOperatin17
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin17( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
         // The state switch and the newLine call both happen in this one operation, so a single
         // match does both.
         environment.setBaseState( 2 );
         environment.newLine();
      }
   }

   /**
    * Bound to slot 18; does nothing, so its match is consumed with no token, no state change and
    * no line count.
    */
   public final static class NewOperatin18
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin18( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
      }
   }

   /**
    * Bound to slot 19; records a new line only, as operation 1 does.
    */
   public final static class NewOperatin19
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin19( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
         environment.newLine();
      }
   }

   /**
    * Bound to slot 20; switches to base state 2 without recording a new line, unlike operation 17.
    */
   public final static class NewOperatin20
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin20( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
         // Base state 2 is the same value that doParseForNormal passes to processText.
         environment.setBaseState( 2 );
      }
   }

   /**
    * Bound to slot 21; another empty operation, so its match yields nothing.
    */
   public final static class NewOperatin21
   implements StateOperation
   {
      private final JSONTable tokenUser_;
      private final JSONLexParser parent_;
      
      public NewOperatin21( final JSONTable tokenUser, final JSONLexParser parent )
      {
         tokenUser_ = tokenUser;
         parent_ = parent;
      }
      
      public final void doOperation( final OperationEnvironment environment )
      {
      }
   }

   /**
    * Adapts the lexer to the JSONParser interface; it holds only the lexer, so one instance can
    * serve several doParse calls.
    */
   public final static class NormalParser
   implements JSONParser
   {
      private final JSONLexParser parent_;
      
      public NormalParser( final JSONLexParser parent )
      {
         parent_ = parent;
      }
      
      /**
       * Lexes text into target; a new JSONTable is made for each call, so tokens from one call are
       * not reported to the table of another.
       */
      public final void doParse( final SimpleVector<JSONToken> target
                                   , final CharacterSource text
                                   , final LexErrorCatcher errorCatcher )
      {
         // JSONTable is built around target; the operations report to this table, which is how
         // tokens reach the caller's vector.
         final JSONTable t = new JSONTable( target );
         // Delegates to the shared lexer, which forms a new engine bound to this table.
         parent_.doParseForNormal( text, t, errorCatcher );
      }
   }
}

/* eof */
