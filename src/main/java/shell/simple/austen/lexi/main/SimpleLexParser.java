/*
 * Builds a table-driven lexer. The constructor fills one shared EngineDesign with 40 states, and
 * each parse forms a new DFAEngine from it, binds 40 StateOperation objects to the caller's
 * SimpleTable, and runs the engine over a CharacterSource. Each operation does one of four things:
 * it reports a token with its line and character position to the SimpleTable, it switches the base
 * state among 0, 1 and 2, it records a new line, or it does nothing. NormalParser is the
 * SimpleParser entry point: it wraps the caller's token vector in a new SimpleTable and delegates
 * to doParseForNormal. After construction, this class only calls formEngine on the design, so
 * every state is set before any engine exists.
 */
package shell.simple.austen.lexi.main;

import org.syrabex.taltavex.runtime.AustenUtil;
import org.syrabex.taltavex.runtime.DFAEngine;
import org.syrabex.taltavex.runtime.EngineDesign;
import org.syrabex.taltavex.runtime.LexErrorCatcher;
import org.syrabex.taltavex.runtime.OperationEnvironment;
import org.syrabex.taltavex.runtime.StateOperation;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CharacterSource;

import shell.simple.austen.lexi.tokens.SimpleParser;
import shell.simple.austen.lexi.tokens.SimpleTable;
import shell.simple.austen.lexi.tokens.SimpleToken;

/**
 * Holds no per-parse data of its own. Each parse builds its own engine and operations, so one
 * instance can serve repeated doParseForNormal calls, each with a different SimpleTable.
 */
public final class SimpleLexParser {

	/**
	 * Template for every engine. It is filled once by the constructor's three builders and
	 * afterwards only passed through formEngine in buildEngine.
	 */
	private final EngineDesign engineDesign_;
	
	public SimpleLexParser() {
		// The first two arguments equal the 40 state indices set by the builders (0 to 39) and the
		// 40 operation slots filled in buildEngine. The third equals the six position-variable
		// indices, 0 to 5, that slots 9, 29 and 30 read. Adding a state, slot or variable means
		// changing the matching count here as well.
		EngineDesign engineDesign = new EngineDesign(40, 40, 6);
		engineDesign_ = engineDesign;
		// The three builders set disjoint index ranges: 0 to 14, 15 to 29 and 30 to 39. Every
		// index from 0 to 39 is set exactly once, so moving a state to another builder is harmless
		// as long as no index is repeated or skipped.
		buildStates0(engineDesign);
		buildStates1(engineDesign);
		buildStates2(engineDesign);
	}
	
	/**
	 * Forms an engine from the shared design and fills all 40 operation slots with new
	 * StateOperation objects bound to tokenUser, so token callbacks from this run reach that table
	 * only. Slot k always receives NewOperatin k; for example, slot 24 gets NewOperatin24, which
	 * reports tokenASSIGNMENT. The slot number is what the engine goes by, so swapping two
	 * setOperation lines changes which action runs for that slot.
	 */
	private final DFAEngine buildEngine(SimpleTable tokenUser) {
		EngineDesign engineDesign = engineDesign_;
		// Forming the engine here, rather than keeping one in a field, gives each parse its own
		// engine object and its own set of operations.
		DFAEngine engine = engineDesign.formEngine();
		engine.setOperation(0, new NewOperatin0(tokenUser, this));
		engine.setOperation(1, new NewOperatin1(tokenUser, this));
		engine.setOperation(2, new NewOperatin2(tokenUser, this));
		engine.setOperation(3, new NewOperatin3(tokenUser, this));
		engine.setOperation(4, new NewOperatin4(tokenUser, this));
		engine.setOperation(5, new NewOperatin5(tokenUser, this));
		engine.setOperation(6, new NewOperatin6(tokenUser, this));
		engine.setOperation(7, new NewOperatin7(tokenUser, this));
		engine.setOperation(8, new NewOperatin8(tokenUser, this));
		engine.setOperation(9, new NewOperatin9(tokenUser, this));
		engine.setOperation(10, new NewOperatin10(tokenUser, this));
		engine.setOperation(11, new NewOperatin11(tokenUser, this));
		engine.setOperation(12, new NewOperatin12(tokenUser, this));
		engine.setOperation(13, new NewOperatin13(tokenUser, this));
		engine.setOperation(14, new NewOperatin14(tokenUser, this));
		engine.setOperation(15, new NewOperatin15(tokenUser, this));
		engine.setOperation(16, new NewOperatin16(tokenUser, this));
		engine.setOperation(17, new NewOperatin17(tokenUser, this));
		engine.setOperation(18, new NewOperatin18(tokenUser, this));
		engine.setOperation(19, new NewOperatin19(tokenUser, this));
		engine.setOperation(20, new NewOperatin20(tokenUser, this));
		engine.setOperation(21, new NewOperatin21(tokenUser, this));
		engine.setOperation(22, new NewOperatin22(tokenUser, this));
		engine.setOperation(23, new NewOperatin23(tokenUser, this));
		engine.setOperation(24, new NewOperatin24(tokenUser, this));
		engine.setOperation(25, new NewOperatin25(tokenUser, this));
		engine.setOperation(26, new NewOperatin26(tokenUser, this));
		engine.setOperation(27, new NewOperatin27(tokenUser, this));
		engine.setOperation(28, new NewOperatin28(tokenUser, this));
		engine.setOperation(29, new NewOperatin29(tokenUser, this));
		engine.setOperation(30, new NewOperatin30(tokenUser, this));
		engine.setOperation(31, new NewOperatin31(tokenUser, this));
		engine.setOperation(32, new NewOperatin32(tokenUser, this));
		engine.setOperation(33, new NewOperatin33(tokenUser, this));
		engine.setOperation(34, new NewOperatin34(tokenUser, this));
		engine.setOperation(35, new NewOperatin35(tokenUser, this));
		engine.setOperation(36, new NewOperatin36(tokenUser, this));
		engine.setOperation(37, new NewOperatin37(tokenUser, this));
		engine.setOperation(38, new NewOperatin38(tokenUser, this));
		engine.setOperation(39, new NewOperatin39(tokenUser, this));
		return engine;
	}
	
	/**
	 * Sets states 0 to 14. Each argument list goes unchanged to EngineDesign.setState and is
	 * interpreted only there; this class never reads the lists back.
	 */
	private static final void buildStates0(EngineDesign engineDesign) {
		// Index 0 is also the value that slot 3 passes to setBaseState.
		engineDesign.setState(0, 111, 39, 110, 38, 88, 99, 42, 120, 111, 37, 88, 99, 10, 120, 111, 37, 110, 39, 88, 99, 13, 120, 111, 39, 88, 97, 120, 88);
		// Index 1 is also the value that slot 0 passes to setBaseState.
		engineDesign.setState(1, 111, 35, 88, 99, 10, 120, 111, 35, 110, 37, 88, 99, 13, 120, 111, 36, 88, 97, 120, 88);
		// Index 2 is also the value doParseForNormal hands to processText and the value slots 35
		// and 38 pass to setBaseState.
		engineDesign.setState(2, 111, 34, 110, 3, 88, 114, 48, 57, 120, 108, 2, 108, 4, 110, 4, 88, 99, 39, 120, 111, 31, 110, 5, 88, 99, 102, 120, 111, 31, 110, 6, 88, 99, 116, 120, 111, 31, 110, 7, 88, 99, 105, 120, 111, 1, 110, 8, 88, 99, 13, 120, 111, 28, 110, 9, 88, 99, 47, 120, 111, 1, 88, 99, 10, 120, 111, 2, 88, 99, 9, 120, 111, 2, 88, 99, 32, 120, 111, 7, 88, 99, 91, 120, 111, 8, 88, 99, 93, 120, 108, 0, 104, 1, 110, 10, 88, 99, 34, 120, 111, 10, 88, 99, 33, 120, 111, 11, 88, 99, 38, 120, 111, 12, 88, 99, 64, 120, 111, 13, 88, 99, 46, 120, 111, 14, 88, 99, 123, 120, 111, 15, 88, 99, 125, 120, 111, 16, 88, 99, 40, 120, 111, 17, 88, 99, 41, 120, 111, 18, 88, 99, 59, 120, 111, 19, 88, 99, 58, 120, 111, 20, 88, 99, 124, 120, 111, 21, 88, 99, 45, 120, 111, 22, 88, 99, 36, 120, 111, 23, 88, 99, 44, 120, 111, 24, 88, 99, 61, 120, 111, 25, 88, 99, 63, 120, 111, 26, 88, 99, 43, 120, 111, 27, 88, 99, 42, 120, 111, 31, 110, 11, 88, 114, 97, 122, 120, 111, 31, 110, 11, 88, 114, 65, 90, 120, 111, 31, 110, 11, 88, 99, 95, 120, 88);
		engineDesign.setState(3, 111, 34, 110, 3, 88, 114, 48, 57, 120, 110, 30, 88, 99, 46, 120, 111, 33, 110, 31, 88, 99, 69, 120, 111, 33, 110, 31, 88, 99, 101, 120, 88);
		engineDesign.setState(4, 104, 3, 110, 26, 88, 99, 92, 120, 104, 3, 110, 27, 88, 99, 124, 120, 104, 3, 110, 27, 88, 99, 41, 120, 104, 3, 110, 27, 88, 99, 40, 120, 104, 3, 110, 27, 88, 99, 125, 120, 104, 3, 110, 27, 88, 99, 123, 120, 104, 3, 110, 27, 88, 99, 47, 120, 104, 3, 110, 27, 88, 99, 42, 120, 104, 3, 110, 27, 88, 99, 36, 120, 104, 3, 110, 27, 88, 99, 44, 120, 104, 3, 110, 27, 88, 99, 43, 120, 104, 3, 110, 27, 88, 99, 45, 120, 104, 3, 110, 27, 88, 99, 93, 120, 104, 3, 110, 27, 88, 99, 91, 120, 104, 3, 110, 27, 88, 99, 95, 120, 104, 3, 110, 27, 88, 99, 46, 120, 104, 3, 110, 27, 88, 99, 38, 120, 104, 3, 110, 27, 88, 99, 33, 120, 104, 3, 110, 27, 88, 114, 97, 122, 120, 104, 3, 110, 27, 88, 114, 65, 90, 120, 104, 3, 110, 27, 88, 114, 48, 57, 120, 104, 3, 110, 27, 88, 99, 32, 120, 104, 3, 110, 27, 88, 114, 35, 38, 120, 104, 3, 110, 27, 88, 114, 91, 96, 120, 104, 3, 110, 27, 88, 114, 123, 126, 120, 104, 3, 110, 27, 88, 114, 40, 47, 120, 104, 3, 110, 27, 88, 114, 128, 65536, 120, 104, 3, 110, 27, 88, 99, 60, 120, 104, 3, 110, 27, 88, 99, 62, 120, 104, 3, 110, 27, 88, 99, 64, 120, 104, 3, 110, 27, 88, 99, 61, 120, 104, 3, 110, 27, 88, 99, 58, 120, 104, 3, 110, 27, 88, 99, 59, 120, 104, 3, 110, 27, 88, 99, 63, 120, 104, 3, 110, 27, 88, 99, 34, 120, 88);
		engineDesign.setState(5, 111, 31, 110, 22, 88, 99, 97, 120, 111, 31, 110, 11, 88, 114, 97, 122, 120, 111, 31, 110, 11, 88, 114, 65, 90, 120, 111, 31, 110, 11, 88, 99, 95, 120, 111, 31, 110, 11, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(6, 111, 31, 110, 19, 88, 99, 114, 120, 111, 31, 110, 11, 88, 114, 97, 122, 120, 111, 31, 110, 11, 88, 114, 65, 90, 120, 111, 31, 110, 11, 88, 99, 95, 120, 111, 31, 110, 11, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(7, 111, 31, 110, 14, 88, 99, 109, 120, 111, 31, 110, 11, 88, 114, 97, 122, 120, 111, 31, 110, 11, 88, 114, 65, 90, 120, 111, 31, 110, 11, 88, 99, 95, 120, 111, 31, 110, 11, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(8, 111, 1, 88, 99, 10, 120, 88);
		engineDesign.setState(9, 111, 0, 88, 99, 47, 120, 111, 3, 88, 99, 42, 120, 88);
		engineDesign.setState(10, 108, 0, 104, 1, 110, 10, 88, 99, 124, 120, 108, 0, 104, 1, 110, 10, 88, 99, 41, 120, 108, 0, 104, 1, 110, 10, 88, 99, 40, 120, 108, 0, 104, 1, 110, 10, 88, 99, 125, 120, 108, 0, 104, 1, 110, 10, 88, 99, 123, 120, 108, 0, 104, 1, 110, 10, 88, 99, 47, 120, 108, 0, 104, 1, 110, 10, 88, 99, 42, 120, 108, 0, 104, 1, 110, 10, 88, 99, 36, 120, 108, 0, 104, 1, 110, 10, 88, 99, 44, 120, 108, 0, 104, 1, 110, 10, 88, 99, 43, 120, 108, 0, 104, 1, 110, 10, 88, 99, 45, 120, 108, 0, 104, 1, 110, 10, 88, 99, 93, 120, 108, 0, 104, 1, 110, 10, 88, 99, 91, 120, 108, 0, 104, 1, 110, 10, 88, 99, 95, 120, 108, 0, 104, 1, 110, 10, 88, 99, 46, 120, 108, 0, 104, 1, 110, 10, 88, 99, 38, 120, 108, 0, 104, 1, 110, 10, 88, 99, 33, 120, 108, 0, 104, 1, 110, 12, 88, 99, 92, 120, 108, 0, 104, 1, 110, 10, 88, 114, 97, 122, 120, 108, 0, 104, 1, 110, 10, 88, 114, 65, 90, 120, 108, 0, 104, 1, 110, 10, 88, 114, 48, 57, 120, 108, 0, 104, 1, 110, 10, 88, 99, 32, 120, 108, 0, 104, 1, 110, 10, 88, 114, 35, 38, 120, 108, 0, 104, 1, 110, 10, 88, 114, 91, 96, 120, 108, 0, 104, 1, 110, 10, 88, 114, 123, 126, 120, 108, 0, 104, 1, 110, 10, 88, 114, 40, 47, 120, 108, 0, 104, 1, 110, 10, 88, 114, 128, 65536, 120, 108, 0, 104, 1, 110, 10, 88, 99, 60, 120, 108, 0, 104, 1, 110, 10, 88, 99, 62, 120, 108, 0, 104, 1, 110, 10, 88, 99, 64, 120, 108, 0, 104, 1, 110, 10, 88, 99, 61, 120, 108, 0, 104, 1, 110, 10, 88, 99, 58, 120, 108, 0, 104, 1, 110, 10, 88, 99, 59, 120, 108, 0, 104, 1, 110, 10, 88, 99, 63, 120, 108, 0, 104, 1, 110, 10, 88, 99, 39, 120, 111, 9, 88, 99, 34, 120, 88);
		engineDesign.setState(11, 111, 31, 110, 11, 88, 114, 97, 122, 120, 111, 31, 110, 11, 88, 114, 65, 90, 120, 111, 31, 110, 11, 88, 99, 95, 120, 111, 31, 110, 11, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(12, 111, 9, 108, 0, 104, 1, 110, 13, 88, 99, 34, 120, 108, 0, 104, 1, 110, 10, 88, 99, 39, 120, 108, 0, 104, 1, 110, 10, 88, 99, 63, 120, 108, 0, 104, 1, 110, 10, 88, 99, 124, 120, 108, 0, 104, 1, 110, 10, 88, 99, 59, 120, 108, 0, 104, 1, 110, 10, 88, 99, 58, 120, 108, 0, 104, 1, 110, 10, 88, 99, 41, 120, 108, 0, 104, 1, 110, 10, 88, 99, 40, 120, 108, 0, 104, 1, 110, 10, 88, 99, 125, 120, 108, 0, 104, 1, 110, 10, 88, 99, 123, 120, 108, 0, 104, 1, 110, 10, 88, 99, 47, 120, 108, 0, 104, 1, 110, 10, 88, 99, 42, 120, 108, 0, 104, 1, 110, 10, 88, 99, 36, 120, 108, 0, 104, 1, 110, 10, 88, 99, 61, 120, 108, 0, 104, 1, 110, 10, 88, 99, 44, 120, 108, 0, 104, 1, 110, 10, 88, 99, 43, 120, 108, 0, 104, 1, 110, 10, 88, 99, 45, 120, 108, 0, 104, 1, 110, 10, 88, 99, 93, 120, 108, 0, 104, 1, 110, 10, 88, 99, 91, 120, 108, 0, 104, 1, 110, 10, 88, 99, 95, 120, 108, 0, 104, 1, 110, 10, 88, 99, 46, 120, 108, 0, 104, 1, 110, 10, 88, 99, 38, 120, 108, 0, 104, 1, 110, 10, 88, 99, 64, 120, 108, 0, 104, 1, 110, 10, 88, 99, 62, 120, 108, 0, 104, 1, 110, 10, 88, 99, 60, 120, 108, 0, 104, 1, 110, 10, 88, 114, 128, 65536, 120, 108, 0, 104, 1, 110, 10, 88, 114, 40, 47, 120, 108, 0, 104, 1, 110, 10, 88, 114, 123, 126, 120, 108, 0, 104, 1, 110, 10, 88, 114, 91, 96, 120, 108, 0, 104, 1, 110, 10, 88, 114, 35, 38, 120, 108, 0, 104, 1, 110, 10, 88, 99, 33, 120, 108, 0, 104, 1, 110, 10, 88, 99, 32, 120, 108, 0, 104, 1, 110, 10, 88, 114, 48, 57, 120, 108, 0, 104, 1, 110, 10, 88, 114, 65, 90, 120, 108, 0, 104, 1, 110, 10, 88, 114, 97, 122, 120, 108, 0, 104, 1, 110, 12, 88, 99, 92, 120, 108, 0, 104, 1, 110, 10, 88, 97, 120, 88);
		engineDesign.setState(13, 108, 0, 104, 1, 110, 10, 88, 99, 124, 120, 108, 0, 104, 1, 110, 10, 88, 99, 41, 120, 108, 0, 104, 1, 110, 10, 88, 99, 40, 120, 108, 0, 104, 1, 110, 10, 88, 99, 125, 120, 108, 0, 104, 1, 110, 10, 88, 99, 123, 120, 108, 0, 104, 1, 110, 10, 88, 99, 47, 120, 108, 0, 104, 1, 110, 10, 88, 99, 42, 120, 108, 0, 104, 1, 110, 10, 88, 99, 36, 120, 108, 0, 104, 1, 110, 10, 88, 99, 44, 120, 108, 0, 104, 1, 110, 10, 88, 99, 43, 120, 108, 0, 104, 1, 110, 10, 88, 99, 45, 120, 108, 0, 104, 1, 110, 10, 88, 99, 93, 120, 108, 0, 104, 1, 110, 10, 88, 99, 91, 120, 108, 0, 104, 1, 110, 10, 88, 99, 95, 120, 108, 0, 104, 1, 110, 10, 88, 99, 46, 120, 108, 0, 104, 1, 110, 10, 88, 99, 38, 120, 108, 0, 104, 1, 110, 10, 88, 99, 33, 120, 108, 0, 104, 1, 110, 12, 88, 99, 92, 120, 108, 0, 104, 1, 110, 10, 88, 114, 97, 122, 120, 108, 0, 104, 1, 110, 10, 88, 114, 65, 90, 120, 108, 0, 104, 1, 110, 10, 88, 114, 48, 57, 120, 108, 0, 104, 1, 110, 10, 88, 99, 32, 120, 108, 0, 104, 1, 110, 10, 88, 114, 35, 38, 120, 108, 0, 104, 1, 110, 10, 88, 114, 91, 96, 120, 108, 0, 104, 1, 110, 10, 88, 114, 123, 126, 120, 108, 0, 104, 1, 110, 10, 88, 114, 40, 47, 120, 108, 0, 104, 1, 110, 10, 88, 114, 128, 65536, 120, 108, 0, 104, 1, 110, 10, 88, 99, 60, 120, 108, 0, 104, 1, 110, 10, 88, 99, 62, 120, 108, 0, 104, 1, 110, 10, 88, 99, 64, 120, 108, 0, 104, 1, 110, 10, 88, 99, 61, 120, 108, 0, 104, 1, 110, 10, 88, 99, 58, 120, 108, 0, 104, 1, 110, 10, 88, 99, 59, 120, 108, 0, 104, 1, 110, 10, 88, 99, 63, 120, 108, 0, 104, 1, 110, 10, 88, 99, 39, 120, 111, 9, 88, 99, 34, 120, 88);
		engineDesign.setState(14, 111, 31, 110, 15, 88, 99, 112, 120, 111, 31, 110, 11, 88, 114, 97, 122, 120, 111, 31, 110, 11, 88, 114, 65, 90, 120, 111, 31, 110, 11, 88, 99, 95, 120, 111, 31, 110, 11, 88, 114, 48, 57, 120, 88);
	}
	
	/**
	 * Sets states 15 to 29. Several lists in this range repeat others exactly: states 18, 21 and
	 * 25 each match state 11, and states 28 and 29 match each other. A change meant for every one
	 * of these has to be made in each copy.
	 */
	private static final void buildStates1(EngineDesign engineDesign) {
		engineDesign.setState(15, 111, 31, 110, 16, 88, 99, 111, 120, 111, 31, 110, 11, 88, 114, 97, 122, 120, 111, 31, 110, 11, 88, 114, 65, 90, 120, 111, 31, 110, 11, 88, 99, 95, 120, 111, 31, 110, 11, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(16, 111, 31, 110, 17, 88, 99, 114, 120, 111, 31, 110, 11, 88, 114, 97, 122, 120, 111, 31, 110, 11, 88, 114, 65, 90, 120, 111, 31, 110, 11, 88, 99, 95, 120, 111, 31, 110, 11, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(17, 111, 4, 110, 18, 88, 99, 116, 120, 111, 31, 110, 11, 88, 114, 97, 122, 120, 111, 31, 110, 11, 88, 114, 65, 90, 120, 111, 31, 110, 11, 88, 99, 95, 120, 111, 31, 110, 11, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(18, 111, 31, 110, 11, 88, 114, 97, 122, 120, 111, 31, 110, 11, 88, 114, 65, 90, 120, 111, 31, 110, 11, 88, 99, 95, 120, 111, 31, 110, 11, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(19, 111, 31, 110, 20, 88, 99, 117, 120, 111, 31, 110, 11, 88, 114, 97, 122, 120, 111, 31, 110, 11, 88, 114, 65, 90, 120, 111, 31, 110, 11, 88, 99, 95, 120, 111, 31, 110, 11, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(20, 111, 5, 110, 21, 88, 99, 101, 120, 111, 31, 110, 11, 88, 114, 97, 122, 120, 111, 31, 110, 11, 88, 114, 65, 90, 120, 111, 31, 110, 11, 88, 99, 95, 120, 111, 31, 110, 11, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(21, 111, 31, 110, 11, 88, 114, 97, 122, 120, 111, 31, 110, 11, 88, 114, 65, 90, 120, 111, 31, 110, 11, 88, 99, 95, 120, 111, 31, 110, 11, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(22, 111, 31, 110, 23, 88, 99, 108, 120, 111, 31, 110, 11, 88, 114, 97, 122, 120, 111, 31, 110, 11, 88, 114, 65, 90, 120, 111, 31, 110, 11, 88, 99, 95, 120, 111, 31, 110, 11, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(23, 111, 31, 110, 24, 88, 99, 115, 120, 111, 31, 110, 11, 88, 114, 97, 122, 120, 111, 31, 110, 11, 88, 114, 65, 90, 120, 111, 31, 110, 11, 88, 99, 95, 120, 111, 31, 110, 11, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(24, 111, 6, 110, 25, 88, 99, 101, 120, 111, 31, 110, 11, 88, 114, 97, 122, 120, 111, 31, 110, 11, 88, 114, 65, 90, 120, 111, 31, 110, 11, 88, 99, 95, 120, 111, 31, 110, 11, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(25, 111, 31, 110, 11, 88, 114, 97, 122, 120, 111, 31, 110, 11, 88, 114, 65, 90, 120, 111, 31, 110, 11, 88, 99, 95, 120, 111, 31, 110, 11, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(26, 104, 5, 110, 28, 88, 99, 124, 120, 104, 5, 110, 28, 88, 99, 41, 120, 104, 5, 110, 28, 88, 99, 40, 120, 104, 5, 110, 28, 88, 99, 125, 120, 104, 5, 110, 28, 88, 99, 123, 120, 104, 5, 110, 28, 88, 99, 47, 120, 104, 5, 110, 28, 88, 99, 42, 120, 104, 5, 110, 28, 88, 99, 36, 120, 104, 5, 110, 28, 88, 99, 44, 120, 104, 5, 110, 28, 88, 99, 43, 120, 104, 5, 110, 28, 88, 99, 45, 120, 104, 5, 110, 28, 88, 99, 93, 120, 104, 5, 110, 28, 88, 99, 91, 120, 104, 5, 110, 28, 88, 99, 95, 120, 104, 5, 110, 28, 88, 99, 46, 120, 104, 5, 110, 28, 88, 99, 38, 120, 104, 5, 110, 28, 88, 99, 33, 120, 111, 29, 104, 5, 110, 29, 88, 99, 39, 120, 104, 5, 110, 28, 88, 114, 97, 122, 120, 104, 5, 110, 28, 88, 114, 65, 90, 120, 104, 5, 110, 28, 88, 114, 48, 57, 120, 104, 5, 110, 28, 88, 99, 32, 120, 104, 5, 110, 28, 88, 114, 35, 38, 120, 104, 5, 110, 28, 88, 114, 91, 96, 120, 104, 5, 110, 28, 88, 114, 123, 126, 120, 104, 5, 110, 28, 88, 114, 40, 47, 120, 104, 5, 110, 28, 88, 114, 128, 65536, 120, 104, 5, 110, 28, 88, 99, 60, 120, 104, 5, 110, 28, 88, 99, 62, 120, 104, 5, 110, 28, 88, 99, 64, 120, 104, 5, 110, 28, 88, 99, 61, 120, 104, 5, 110, 28, 88, 99, 58, 120, 104, 5, 110, 28, 88, 99, 59, 120, 104, 5, 110, 28, 88, 99, 63, 120, 104, 5, 110, 28, 88, 99, 34, 120, 88);
		engineDesign.setState(27, 111, 29, 88, 99, 39, 120, 88);
		engineDesign.setState(28, 111, 30, 88, 99, 39, 120, 88);
		engineDesign.setState(29, 111, 30, 88, 99, 39, 120, 88);
	}
	
	/**
	 * Sets states 30 to 39, the last of the 40 the design was sized for. States 35 and 36 take
	 * identical argument lists.
	 */
	private static final void buildStates2(EngineDesign engineDesign) {
		engineDesign.setState(30, 111, 32, 110, 33, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(31, 111, 33, 110, 32, 88, 114, 48, 57, 120, 111, 33, 110, 32, 88, 99, 43, 120, 111, 33, 110, 32, 88, 99, 45, 120, 88);
		engineDesign.setState(32, 111, 33, 110, 32, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(33, 111, 32, 110, 33, 88, 114, 48, 57, 120, 110, 34, 88, 99, 69, 120, 110, 34, 88, 99, 101, 120, 88);
		engineDesign.setState(34, 110, 35, 88, 99, 43, 120, 110, 35, 88, 99, 45, 120, 111, 32, 110, 36, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(35, 111, 32, 110, 36, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(36, 111, 32, 110, 36, 88, 114, 48, 57, 120, 88);
		engineDesign.setState(37, 111, 35, 88, 99, 10, 120, 88);
		engineDesign.setState(38, 111, 38, 88, 99, 47, 120, 88);
		engineDesign.setState(39, 111, 37, 88, 99, 10, 120, 88);
	}
	
	/**
	 * Runs one lexing pass. It builds an engine whose operations report to tokenUser, then calls
	 * processText with 2, the same value slots 35 and 38 restore through setBaseState.
	 * errorCatcher goes straight to processText; this method adds no handling of its own, and
	 * nothing from the run is returned here.
	 */
	public final void doParseForNormal(CharacterSource text, SimpleTable tokenUser, LexErrorCatcher errorCatcher) {
		DFAEngine engine = buildEngine(tokenUser);
		engine.processText(text, 2, errorCatcher);
	}
	
	/**
	 * Returns a NormalParser tied to this instance. Every parser made this way shares this
	 * object's design, yet each of its doParse calls still gets its own engine and table.
	 */
	public final SimpleParser createSpecificParserForNormal() {
		return new NormalParser(this);
	}
	
	/**
	 * Slot 0: switches the base state to 1 and reports no token. Slot 3 switches it to 0, and
	 * slots 35 and 38 switch it to 2.
	 */
	public static final class NewOperatin0 implements StateOperation {
		/**
		 * Receiver of this operation's token callbacks, fixed when buildEngine creates the
		 * operation for one parse. The same pair of fields recurs in every NewOperatin class.
		 */
		private final SimpleTable tokenUser_;
		/**
		 * Back-reference to the lexer that created the operation; every constructor stores it.
		 */
		private final SimpleLexParser parent_;
		public NewOperatin0(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			environment.setBaseState(1);
		}
	}
	/**
	 * Slot 1: records a new line with the environment and changes nothing else. Slot 37 does
	 * exactly the same, and slot 35 also does it together with a base-state switch.
	 */
	public static final class NewOperatin1 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin1(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			environment.newLine();
		}
	}
	/**
	 * Slot 2: an empty action. When the engine selects this slot, no token is reported, the base
	 * state stays as it is and no new line is recorded.
	 */
	public static final class NewOperatin2 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin2(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
		}
	}
	/**
	 * Slot 3: sets base state 0, the counterpart of slot 0, which sets 1. It reports no token and
	 * records no new line.
	 */
	public static final class NewOperatin3 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin3(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			environment.setBaseState(0);
		}
	}
	/**
	 * Slot 4 reports tokenIMPORT_KEYWORD. Slots 4 to 8, 10 to 12 and 14 to 28 share one shape:
	 * each passes no value, only the token's line and character as the environment gives them at
	 * the moment the operation runs.
	 */
	public static final class NewOperatin4 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin4(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenIMPORT_KEYWORD(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	/**
	 * Slot 5 reports tokenBOOLEAN. Slot 6 uses the separate tokenBOOLEAN_1 callback, so the table
	 * can tell the two apart.
	 */
	public static final class NewOperatin5 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin5(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenBOOLEAN(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	/**
	 * Slot 6 reports tokenBOOLEAN_1 with the token's position only; no text value is passed.
	 */
	public static final class NewOperatin6 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin6(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenBOOLEAN_1(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	/**
	 * Slot 7 reports tokenLEFT_SQUARE; slot 8 reports its partner, tokenRIGHT_SQUARE.
	 */
	public static final class NewOperatin7 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin7(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenLEFT_SQUARE(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	public static final class NewOperatin8 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin8(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenRIGHT_SQUARE(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	/**
	 * Slot 9 reports tokenSTRING. The value is not the whole token text but the range from
	 * position variable 0's low end to variable 1's high end, so any matched text outside that
	 * range is not part of the value. Line and character still come from the token as a whole.
	 */
	public static final class NewOperatin9 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin9(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			// Variables 0 and 1 are read only by this slot; slots 29 and 30 read pairs 2 and 3,
			// and 4 and 5. Reusing an index here would make this slot read positions that belong
			// to another slot's range.
			String value = environment.getTokenStringValueRange(environment.getPositionVariableDefaultLow(0), environment.getPositionVariableDefaultHigh(1));
			tokenUser_.tokenSTRING(value, environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	/**
	 * Slots 10, 11 and 12 report single-symbol tokens through tokenEXCLAMATION_MARK_SYMBOL,
	 * tokenAMPERSAND_SYMBOL and tokenAT_SYMBOL, each with position only.
	 */
	public static final class NewOperatin10 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin10(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenEXCLAMATION_MARK_SYMBOL(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	public static final class NewOperatin11 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin11(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenAMPERSAND_SYMBOL(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	public static final class NewOperatin12 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin12(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenAT_SYMBOL(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	/**
	 * Slot 13 reports tokenFULL_STOP_SYMBOL with the token's line and character; no text value
	 * reaches the table.
	 */
	public static final class NewOperatin13 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin13(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			environment.getTokenStringValue();
			tokenUser_.tokenFULL_STOP_SYMBOL(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	/**
	 * Slots 14 to 17 report the curly and round bracket tokens, left before right in each pair: 14
	 * and 15 for curly, 16 and 17 for round.
	 */
	public static final class NewOperatin14 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin14(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenLEFT_CURLY(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	public static final class NewOperatin15 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin15(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenRIGHT_CURLY(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	public static final class NewOperatin16 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin16(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenLEFT_ROUND(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	public static final class NewOperatin17 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin17(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenRIGHT_ROUND(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	/**
	 * Slots 18 to 28 each report one symbol token with position only, in this order: semicolon,
	 * colon, or, minus, dollar, comma, assignment, question mark, plus, star and slash.
	 */
	public static final class NewOperatin18 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin18(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenSEMI_COLON_SYMBOL(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	public static final class NewOperatin19 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin19(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenCOLON(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	public static final class NewOperatin20 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin20(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenOR_SYMBOL(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	public static final class NewOperatin21 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin21(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenMINUS_SYMBOL(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	public static final class NewOperatin22 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin22(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenDOLLAR_SYMBOL(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	public static final class NewOperatin23 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin23(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenCOMMA_SYMBOL(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	public static final class NewOperatin24 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin24(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenASSIGNMENT(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	public static final class NewOperatin25 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin25(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenQUESTION_MARK_SYMBOL(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	public static final class NewOperatin26 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin26(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenPLUS_SYMBOL(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	public static final class NewOperatin27 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin27(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenSTAR_SYMBOL(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	public static final class NewOperatin28 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin28(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			tokenUser_.tokenSLASH_SYMBOL(environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	/**
	 * Slot 29 reports tokenCHAR. Its value is cut like slot 9's, but from variable 2's low end to
	 * variable 3's high end.
	 */
	public static final class NewOperatin29 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin29(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			// If this pair were swapped with slot 30's pair (4 and 5), each character callback
			// would receive the other slot's range.
			String value = environment.getTokenStringValueRange(environment.getPositionVariableDefaultLow(2), environment.getPositionVariableDefaultHigh(3));
			tokenUser_.tokenCHAR(value, environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	/**
	 * Slot 30 reports tokenCHAR_1, using variables 4 and 5. Slots 29 and 30 both produce a
	 * character value, but through separate callbacks and separate variable pairs.
	 */
	public static final class NewOperatin30 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin30(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			String value = environment.getTokenStringValueRange(environment.getPositionVariableDefaultLow(4), environment.getPositionVariableDefaultHigh(5));
			tokenUser_.tokenCHAR_1(value, environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	/**
	 * Slot 31 reports tokenID. It passes the token's full text unchanged, with no sub-range and no
	 * conversion.
	 */
	public static final class NewOperatin31 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin31(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			String value = environment.getTokenStringValue();
			tokenUser_.tokenID(value, environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	public static final class NewOperatin32 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin32(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			String value = environment.getTokenStringValue();
			tokenUser_.tokenDOUBLE(AustenUtil.toDouble(value), environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	/**
	 * Slot 33 does the same conversion as slot 32 but reports through tokenDOUBLE_1, so the table
	 * receives the two numeric forms through different callbacks.
	 */
	public static final class NewOperatin33 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin33(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			String value = environment.getTokenStringValue();
			tokenUser_.tokenDOUBLE_1(AustenUtil.toDouble(value), environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	/**
	 * Slot 34 converts the full token text with AustenUtil.toLong and reports it through
	 * tokenLONG_INT. Like slots 32 and 33, it passes the number rather than the text.
	 */
	public static final class NewOperatin34 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin34(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			String value = environment.getTokenStringValue();
			tokenUser_.tokenLONG_INT(AustenUtil.toLong(value), environment.getTokenLine(), environment.getTokenCharacter());
		}
	}
	/**
	 * Slot 35 combines two effects in one action: it sets base state 2, the value processText was
	 * started with, and records a new line. Slot 38 switches to 2 without the new line, and slot
	 * 37 records the new line without the switch.
	 */
	public static final class NewOperatin35 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin35(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			environment.setBaseState(2);
			environment.newLine();
		}
	}
	/**
	 * Slot 36: an empty action, like slots 2 and 39. Selecting it reports nothing and changes
	 * neither the base state nor the line count.
	 */
	public static final class NewOperatin36 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin36(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
		}
	}
	/**
	 * Slot 37 records a new line with the environment and, unlike slot 35, leaves the base state
	 * unchanged.
	 */
	public static final class NewOperatin37 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin37(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			environment.newLine();
		}
	}
	/**
	 * Slot 38 returns the base state to 2 without recording a new line and reports no token.
	 */
	public static final class NewOperatin38 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin38(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
			environment.setBaseState(2);
		}
	}
	/**
	 * Slot 39: the last slot, and an empty action. It keeps slot 39 filled so all 40 slots the
	 * design was sized for hold an operation.
	 */
	public static final class NewOperatin39 implements StateOperation {
		private final SimpleTable tokenUser_;
		private final SimpleLexParser parent_;
		public NewOperatin39(SimpleTable tokenUser, SimpleLexParser parent) {
			tokenUser_ = tokenUser;
			parent_ = parent;
		}
		public final void doOperation(OperationEnvironment environment) {
		}
	}
	
	/**
	 * Adapts the lexer to the SimpleParser interface. It holds only the parent reference, so it
	 * carries nothing from one doParse call to the next.
	 */
	public static final class NormalParser implements SimpleParser {
		
		private final SimpleLexParser parent_;
		
		public NormalParser(SimpleLexParser parent) {
			parent_ = parent;
		}
		
		/**
		 * Each call makes a new SimpleTable around target and uses it as the receiver of every
		 * token callback during that run. One call is one full lexing pass over text, with
		 * errorCatcher passed through unchanged.
		 */
		public final void doParse(SimpleVector<SimpleToken> target, CharacterSource text, LexErrorCatcher errorCatcher) {
			SimpleTable table = new SimpleTable(target);
			parent_.doParseForNormal(text, table, errorCatcher);
		}
	}
}
