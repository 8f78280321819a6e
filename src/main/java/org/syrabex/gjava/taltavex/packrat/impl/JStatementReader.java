/*
 * Parses one statement from a token column by ordered choice: build tries 35 decoders in a fixed
 * order and keeps the first that consumes at least one token. Each decodeXxx method walks tokens
 * from a relative offset. It puts the tokens it keeps into the shared ResolvedPackratElement as
 * base arguments, nested rule results as sub nodes and flags as general values, then returns the
 * offset after its last token or -1. Optional and repeated pieces go to small maybeSub, itemSub,
 * dividedSub and zeroOrMoreSub helpers. Those calls are wrapped in mark, removeLastMark,
 * bumpLastMark and undoToMark so that what a failed attempt added is discarded. Modifier flags
 * pass through Column fields: a decoder resets its field, a helper sets it on a match, and the
 * decoder copies it into the result at the end.
 */
package org.syrabex.gjava.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.lexi.tokens.GJavaToken;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;

/**
 * Implements GJavaPackrat.BaseReader without mutable fields of its own; everything that changes
 * during a parse lives in the ResolvedPackratElement built per call and in fields of the passed
 * Column.
 */
public final class JStatementReader implements GJavaPackrat.BaseReader {
	/**
	 * The rule index this reader answers for: build passes it to setDetails, and every body,
	 * branch and clause helper passes it to c.getResult to read a nested statement, which is how
	 * statements contain statements.
	 */
	private static final int RULE_INDEX = 9;
	/**
	 * Detail ids match the order build tries the alternatives (0 to 34), except that BREAK_IF (22)
	 * is tried before BREAK_SIMPLE (21). They are stored with setDetails to tell later stages
	 * which alternative matched. They are public, so renumbering
	 * one changes what every consumer sees.
	 */
	public static final int DETAIL_EVENT_BLOCK_ALT_0 = 0;
	public static final int DETAIL_UNKNOWN_BLOCK_ALT_0 = 1;
	public static final int DETAIL_BLOCK_DEF_ALT_0 = 2;
	public static final int DETAIL_CONSTRUCTOR_DEF_ALT_0 = 3;
	public static final int DETAIL_WEAK_BLOCK_ALT_0 = 4;
	public static final int DETAIL_WEAK_BLOCK_DOT_DOT_ALT_0 = 5;
	public static final int DETAIL_STRONG_BLOCK_ALT_0 = 6;
	public static final int DETAIL_STRONG_BLOCK_DOT_DOT_ALT_0 = 7;
	public static final int DETAIL_DELETE_REQUEST_ALT_0 = 8;
	public static final int DETAIL_IF_ELSE_ALT_0 = 9;
	public static final int DETAIL_SLOPPY_BLOCK_ALT_0 = 10;
	public static final int DETAIL_SLOPPY_BLOCK_DOT_DOT_ALT_0 = 11;
	public static final int DETAIL_IF_ALT_0 = 12;
	public static final int DETAIL_FOREVER_ALT_0 = 13;
	public static final int DETAIL_GO_SCENE_ALT_0 = 14;
	public static final int DETAIL_PROMISE_CALL_ALT_0 = 15;
	public static final int DETAIL_TRACK_DECLARATION_ALT_0 = 16;
	public static final int DETAIL_REPEAT_ALT_0 = 17;
	public static final int DETAIL_WHILE_ALT_0 = 18;
	public static final int DETAIL_REPEAT_UNTIL_ALT_0 = 19;
	public static final int DETAIL_YIELD_ALT_0 = 20;
	public static final int DETAIL_BREAK_SIMPLE_ALT_0 = 21;
	public static final int DETAIL_BREAK_IF_ALT_0 = 22;
	public static final int DETAIL_BROADCAST_ALT_0 = 23;
	public static final int DETAIL_LOCAL_DECLARATION_ALT_0 = 24;
	public static final int DETAIL_LOCAL_DECLARATION_WITH_LET_ALT_0 = 25;
	public static final int DETAIL_LOCAL_DECLARATION_WITH_VAR_ALT_0 = 26;
	public static final int DETAIL_LOCAL_LIST_DECLARATION_ALT_0 = 27;
	public static final int DETAIL_SCRATCH_SLOPPY_DECLARATION_ALT_0 = 28;
	public static final int DETAIL_MESSAGE_DECLARATION_ALT_0 = 29;
	public static final int DETAIL_BLOCK_ALT_0 = 30;
	public static final int DETAIL_PAUSE_IF_DECLARATION_ALT_0 = 31;
	public static final int DETAIL_PAUSE_DECLARATION_ALT_0 = 32;
	public static final int DETAIL_EXPRESSION_ALT_0 = 33;
	public static final int DETAIL_EXTRA_SEMI_COLON_ALT_0 = 34;

	private final GJavaPackrat basePackrat_;

	public JStatementReader(final GJavaPackrat basePackrat) {
		basePackrat_ = basePackrat;
	}

	/**
	 * Every block below follows one protocol: mark, run a decoder from relative offset 0, and on a
	 * positive width drop the mark, record width, detail id and RULE_INDEX with setDetails, and
	 * return what oldElement.getImprovedByOrNull gives. Otherwise undoToMark discards the
	 * decoder's partial additions before the next try. Because the first match returns at once, a
	 * later alternative is never tried even if it would cover more tokens, so the order of these
	 * blocks is part of the grammar.
	 */
	@Override
	public final PackratElement build(final GJavaPackrat.Column c, final PackratElement oldElement) {
		// One element is reused for all alternatives, so the mark and undo pair around each
		// attempt is the only thing keeping one alternative's sub nodes and arguments out of the
		// next.
		final ResolvedPackratElement result = new ResolvedPackratElement();
		int width = 0;

		// EVENT_BLOCK alt0
		result.mark();
		// Decoders start at relative offset 0, so the end offset they return is the width in
		// tokens, and -1 means no match.
		width = decodeEventBlockForJStatement(result, c, 0);
		// The test is width > 0, so a decoder that returned 0 would count as a miss just like -1.
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_EVENT_BLOCK_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// UNKNOWN_BLOCK alt0
		result.mark();
		width = decodeUnknownBlockForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_UNKNOWN_BLOCK_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// BLOCK_DEF alt0
		result.mark();
		width = decodeBlockDefForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_BLOCK_DEF_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		// This undo matters for decoders that fail late: decodeBlockDefForJStatement, for
		// instance, has already added BLOCK_KEYWORD as base argument 0 when it fails at a missing
		// ID, and without the undo that token would stay in result for CONSTRUCTOR_DEF and the
		// rest.
		result.undoToMark();

		// CONSTRUCTOR_DEF alt0
		result.mark();
		width = decodeConstructorDefForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_CONSTRUCTOR_DEF_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// WEAK_BLOCK alt0
		result.mark();
		width = decodeWeakBlockForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_WEAK_BLOCK_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// WEAK_BLOCK_DOT_DOT alt0
		result.mark();
		// WEAK_BLOCK and this form both start with WEAK_KEYWORD and part at the second token,
		// LEFT_CURLY for the block and TRIPPLE_DOT here, so the keyword alone does not decide
		// between them.
		width = decodeWeakBlockDotDotForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_WEAK_BLOCK_DOT_DOT_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// STRONG_BLOCK alt0
		result.mark();
		width = decodeStrongBlockForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_STRONG_BLOCK_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// STRONG_BLOCK_DOT_DOT alt0
		result.mark();
		width = decodeStrongBlockDotDotForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_STRONG_BLOCK_DOT_DOT_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// DELETE_REQUEST alt0
		result.mark();
		width = decodeDeleteRequestForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_DELETE_REQUEST_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// IF_ELSE alt0
		result.mark();
		// IF_ELSE must stay ahead of IF: the plain IF decoder reads the same IF_KEYWORD, condition
		// and then-statement and would succeed first, leaving the ELSE and its statement unread
		// for the next statement.
		width = decodeIfElseForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_IF_ELSE_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// SLOPPY_BLOCK alt0
		result.mark();
		width = decodeSloppyBlockForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_SLOPPY_BLOCK_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// SLOPPY_BLOCK_DOT_DOT alt0
		result.mark();
		width = decodeSloppyBlockDotDotForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_SLOPPY_BLOCK_DOT_DOT_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// IF alt0
		result.mark();
		width = decodeIfForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_IF_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// FOREVER alt0
		result.mark();
		width = decodeForeverForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_FOREVER_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// GO_SCENE alt0
		result.mark();
		width = decodeGoSceneForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_GO_SCENE_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// PROMISE_CALL alt0
		result.mark();
		width = decodePromiseCallForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_PROMISE_CALL_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// TRACK_DECLARATION alt0
		result.mark();
		width = decodeTrackDeclarationForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_TRACK_DECLARATION_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// REPEAT alt0
		result.mark();
		width = decodeRepeatForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_REPEAT_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// WHILE alt0
		result.mark();
		width = decodeWhileForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_WHILE_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// REPEAT_UNTIL alt0
		result.mark();
		// REPEAT was tried just above and needs an optional star then LEFT_ROUND after
		// REPEAT_KEYWORD, so input with UNTIL_KEYWORD in that place fails there and reaches this
		// decoder.
		width = decodeRepeatUntilForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_REPEAT_UNTIL_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// YIELD alt0
		result.mark();
		width = decodeYieldForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_YIELD_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// BREAK_IF alt0
		result.mark();
		// BREAK_IF must stay ahead of BREAK_SIMPLE. The plain form matches a lone HALT_KEYWORD,
		// and if tried first it would win before the IF and condition were read.
		width = decodeBreakIfForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_BREAK_IF_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// BREAK_SIMPLE alt0
		result.mark();
		width = decodeBreakSimpleForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_BREAK_SIMPLE_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// BROADCAST alt0
		result.mark();
		width = decodeBroadcastForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_BROADCAST_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// LOCAL_DECLARATION alt0
		result.mark();
		width = decodeLocalDeclarationForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_LOCAL_DECLARATION_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// LOCAL_DECLARATION_WITH_LET alt0
		result.mark();
		width = decodeLocalDeclarationWithLetForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_LOCAL_DECLARATION_WITH_LET_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// LOCAL_DECLARATION_WITH_VAR alt0
		result.mark();
		width = decodeLocalDeclarationWithVarForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_LOCAL_DECLARATION_WITH_VAR_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// LOCAL_LIST_DECLARATION alt0
		result.mark();
		width = decodeLocalListDeclarationForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_LOCAL_LIST_DECLARATION_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// SCRATCH_SLOPPY_DECLARATION alt0
		result.mark();
		width = decodeScratchSloppyDeclarationForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_SCRATCH_SLOPPY_DECLARATION_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// MESSAGE_DECLARATION alt0
		result.mark();
		width = decodeMessageDeclarationForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_MESSAGE_DECLARATION_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// BLOCK alt0
		result.mark();
		// A plain brace block is tried only after every keyword form and all declaration forms
		// have failed at this offset.
		width = decodeBlockForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_BLOCK_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// PAUSE_IF_DECLARATION alt0
		result.mark();
		// PAUSE_IF must stay ahead of PAUSE_DECLARATION: the plain form matches a lone
		// PAUSE_KEYWORD with an optional semicolon and would win before IF and the condition were
		// read.
		width = decodePauseIfDeclarationForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_PAUSE_IF_DECLARATION_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// PAUSE_DECLARATION alt0
		result.mark();
		width = decodePauseDeclarationForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_PAUSE_DECLARATION_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// EXPRESSION alt0
		result.mark();
		// EXPRESSION comes after all keyword and declaration forms, so any of those that matches
		// at this offset takes precedence over reading the same tokens as an expression.
		width = decodeExpressionForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_EXPRESSION_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// EXTRA_SEMI_COLON alt0
		result.mark();
		// Last resort: a lone semicolon that no earlier decoder took still becomes its own
		// statement of width 1.
		width = decodeExtraSemiColonForJStatement(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, DETAIL_EXTRA_SEMI_COLON_ALT_0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		result.undoToMark();

		// Reached only when every decoder returned -1 or 0; the caller gets null instead of a
		// result.
		return null;
	}

	/**
	 * Takes rule 10, labeled EVENT_BLOCK_STMT, as a whole. It asks the column for that rule's
	 * result at the offset, fails when getResolved is null, and otherwise advances by its width
	 * and stores it as sub node 0. No tokens are read here directly.
	 */
	public final int decodeEventBlockForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// EVENT_BLOCK_STMT
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 10).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		return newOffset;
	}

	/**
	 * Same shape as the event block decoder but for rule 11, labeled UNKNOWN_BLOCK_STMT; the
	 * nested result becomes sub node 0 and its width is this statement's width.
	 */
	public final int decodeUnknownBlockForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// UNKNOWN_BLOCK_STMT
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 11).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		return newOffset;
	}

	/**
	 * Reads BLOCK_KEYWORD, an optional star or bang modifier, an ID, a parenthesized optional
	 * PARAM_DEF list and a braced body of zero or more statements. The keyword is base argument 0
	 * and the name base argument 1; parameters go to sub node slot 0 and body statements to slot
	 * 1, and general boolean 0 records the modifier. Example: BLOCK_KEYWORD * f ( ) { } moves the
	 * offset 1, 2, 3, 4, stays 4 for the missing params, then 5, 6 and 7, so the width is 7 and
	 * boolean 0 is true.
	 */
	public final int decodeBlockDefForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		// Reset before any token check so a value left by an earlier attempt on this column cannot
		// reach this result; only maybeSub sets it back to true.
		c.isTurboValue_ = false;

		// BLOCK_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isBLOCK_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// BLOCK_DEF_MODIFIER
		result.mark();
		{
			// The modifier is optional: on -1 the mark is undone and newOffset stays where it was,
			// so a missing modifier never fails the definition.
			final int checkOffset = maybeSub(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// ID
		{
			// The name is required; without an ID here the whole definition fails and build moves
			// on to CONSTRUCTOR_DEF.
			final BasicTokensToken nameToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!nameToken.isID()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(1, nameToken);
		}

		// LEFT_ROUND
		{
			final BasicTokensToken leftRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!leftRoundToken.isLEFT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// BLOCK_DEF_PARAMS
		result.mark();
		{
			// An empty parameter list is allowed: when maybeSub_1 finds no first parameter it
			// returns -1 and the offset stays on the closing parenthesis.
			final int paramsOffset = maybeSub_1(result, c, newOffset);
			if (paramsOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = paramsOffset;
				result.removeLastMark();
			}
		}

		// RIGHT_ROUND
		{
			final BasicTokensToken rightRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightRoundToken.isRIGHT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// LEFT_CURLY
		{
			final BasicTokensToken leftCurlyToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!leftCurlyToken.isLEFT_CURLY()) {
				return -1;
			}
			++newOffset;
		}

		// ZERO_OR_MORE
		{
			int bodyOffset = newOffset;
			result.mark();
			// Repeats until zeroOrMoreSub returns -1. A statement that ends past newOffset is
			// kept, and bumpLastMark after it is what preserves it when the failing pass later
			// reaches undoToMark. A result equal to newOffset is not accepted either.
			while (bodyOffset >= 0) {
				bodyOffset = zeroOrMoreSub(result, c, newOffset);
				if (bodyOffset > newOffset) {
					newOffset = bodyOffset;
					result.bumpLastMark();
				} else {
					result.undoToMark();
				}
			}
		}

		// RIGHT_CURLY
		{
			// The closing brace is checked only after the body loop has stopped, so a body token
			// that no statement can read makes the loop end early and this check fail the whole
			// definition.
			final BasicTokensToken rightCurlyToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightCurlyToken.isRIGHT_CURLY()) {
				return -1;
			}
			++newOffset;
		}
		// The flag is copied only on full success; every earlier return of -1 leaves it out of
		// result.
		result.addGeneralBoolean(0, c.isTurboValue_, true);

		return newOffset;
	}

	/**
	 * Ordered choice between a star (itemSub) and a bang (itemSub_1): found makes the bang try run
	 * only when the star did not match. Either match sets c.isTurboValue_; with neither it returns
	 * -1 and the flag keeps the false the caller set.
	 */
	public final int maybeSub(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		boolean found = false;

		// star
		result.mark();
		if (!found) {
			{
				final int checkOffset = itemSub(result, c, newOffset);
				if (checkOffset < 0) {
					result.undoToMark();
				} else {
					newOffset = checkOffset;
					result.removeLastMark();
					found = true;
				}
			}
		}

		// bang
		result.mark();
		if (!found) {
			{
				final int checkOffset = itemSub_1(result, c, newOffset);
				if (checkOffset < 0) {
					result.undoToMark();
				} else {
					newOffset = checkOffset;
					result.removeLastMark();
					found = true;
				}
			}
		}

		if (!found) {
			return -1;
		}
		// Set here rather than in the item helpers, so the flag records that one of the two
		// symbols was present without saying which.
		c.isTurboValue_ = true;

		return newOffset;
	}

	/**
	 * Matches a single STAR_SYMBOL and adds nothing to result; returns the offset plus one or -1.
	 */
	public final int itemSub(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STAR_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSTAR_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Matches a single EXCLAMATION_MARK_SYMBOL and adds nothing to result; returns the offset plus
	 * one or -1.
	 */
	public final int itemSub_1(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// EXCLAMATION_MARK_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isEXCLAMATION_MARK_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Reads PARAM_DEF followed by any number of comma and PARAM_DEF pairs. The first item is
	 * required, and without it the mark is undone and -1 tells the caller the list is absent. A
	 * later pass needs both the comma and a parameter, and if only the comma matches the pass is
	 * undone and newOffset stays before that comma. Example with one-token parameters: ( a , b , )
	 * starting at 4 ends a at 5 and b at 7, the trailing comma pass fails, 7 is returned, and the
	 * caller's RIGHT_ROUND check then meets the stray comma and fails.
	 */
	public final int maybeSub_1(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// PARAM_ITEM
		result.mark();
		int checkOffset = dividedPrimarySub(result, c, newOffset);
		if (checkOffset < 0) {
			result.undoToMark();
			return -1;
		}
		newOffset = checkOffset;
		result.bumpLastMark();

		// further comma separated PARAM_ITEMs
		while (checkOffset > 0) {
			checkOffset = dividedSecondarySub(result, c, newOffset);
			if (checkOffset >= 0) {
				// The parameter is read from checkOffset, just past the comma, and newOffset moves
				// only once both parts matched.
				checkOffset = dividedPrimarySub(result, c, checkOffset);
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

	/**
	 * Reads one result of rule 16, labeled PARAM_DEF, and adds it to sub node slot 0; the
	 * parameter's own parse happens in that rule, and only its width is used here.
	 */
	public final int dividedPrimarySub(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// PARAM_DEF
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 16).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		return newOffset;
	}

	/**
	 * Consumes the comma between parameters; it adds nothing to result.
	 */
	public final int dividedSecondarySub(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// COMMA_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isCOMMA_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Reads one nested statement through this reader's own RULE_INDEX and files it in slot 1,
	 * keeping body statements apart from the parameters in slot 0.
	 */
	public final int zeroOrMoreSub(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STATEMENT
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(1, rule);
		}

		return newOffset;
	}

	/**
	 * Same layout as decodeBlockDefForJStatement but with CONSTRUCTOR_KEYWORD and no name: keyword
	 * in base argument 0, optional star or bang, optional PARAM_DEF list in slot 0, braced body
	 * statements in slot 1 and the modifier flag in general boolean 0. It uses its own column
	 * field and its own copies of the helpers, so its flag never mixes with the one decodeBlockDef
	 * writes.
	 */
	public final int decodeConstructorDefForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		// Reset at entry; maybeSub_2 is the only place that sets it to true.
		c.isTurboValue__1_ = false;

		// CONSTRUCTOR_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isCONSTRUCTOR_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// CONSTRUCTOR_MODIFIER
		result.mark();
		{
			// Optional modifier; on -1 the offset stays on the opening parenthesis.
			final int checkOffset = maybeSub_2(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// LEFT_ROUND
		{
			final BasicTokensToken leftRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!leftRoundToken.isLEFT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// CONSTRUCTOR_PARAMS
		result.mark();
		{
			// Optional parameter list, so CONSTRUCTOR_KEYWORD ( ) { } with four more tokens gives
			// width 5.
			final int paramsOffset = maybeSub_3(result, c, newOffset);
			if (paramsOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = paramsOffset;
				result.removeLastMark();
			}
		}

		// RIGHT_ROUND
		{
			final BasicTokensToken rightRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightRoundToken.isRIGHT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// LEFT_CURLY
		{
			final BasicTokensToken leftCurlyToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!leftCurlyToken.isLEFT_CURLY()) {
				return -1;
			}
			++newOffset;
		}

		// ZERO_OR_MORE
		{
			int bodyOffset = newOffset;
			result.mark();
			// Same body loop as in decodeBlockDef: it stops at the first offset where no statement
			// can be read, keeping all earlier statements.
			while (bodyOffset >= 0) {
				bodyOffset = zeroOrMoreSub_1(result, c, newOffset);
				if (bodyOffset > newOffset) {
					newOffset = bodyOffset;
					result.bumpLastMark();
				} else {
					result.undoToMark();
				}
			}
		}

		// RIGHT_CURLY
		{
			final BasicTokensToken rightCurlyToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightCurlyToken.isRIGHT_CURLY()) {
				return -1;
			}
			++newOffset;
		}
		result.addGeneralBoolean(0, c.isTurboValue__1_, true);

		return newOffset;
	}

	/**
	 * Star or bang choice for constructors, the twin of maybeSub, setting c.isTurboValue__1_
	 * instead of c.isTurboValue_.
	 */
	public final int maybeSub_2(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		boolean found = false;

		// star
		result.mark();
		if (!found) {
			{
				final int checkOffset = itemSub_2(result, c, newOffset);
				if (checkOffset < 0) {
					result.undoToMark();
				} else {
					newOffset = checkOffset;
					result.removeLastMark();
					found = true;
				}
			}
		}

		// bang
		result.mark();
		if (!found) {
			{
				final int checkOffset = itemSub_3(result, c, newOffset);
				if (checkOffset < 0) {
					result.undoToMark();
				} else {
					newOffset = checkOffset;
					result.removeLastMark();
					found = true;
				}
			}
		}

		if (!found) {
			return -1;
		}
		c.isTurboValue__1_ = true;

		return newOffset;
	}

	/**
	 * Single STAR_SYMBOL for the constructor modifier; adds nothing to result.
	 */
	public final int itemSub_2(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STAR_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSTAR_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Single EXCLAMATION_MARK_SYMBOL for the constructor modifier; adds nothing to result.
	 */
	public final int itemSub_3(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// EXCLAMATION_MARK_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isEXCLAMATION_MARK_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Constructor parameter list with the same rules as maybeSub_1: first PARAM_DEF required, then
	 * comma and parameter pairs, and a trailing comma left unconsumed for the caller's RIGHT_ROUND
	 * check to reject.
	 */
	public final int maybeSub_3(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// PARAM_ITEM
		result.mark();
		int checkOffset = dividedPrimarySub_1(result, c, newOffset);
		if (checkOffset < 0) {
			result.undoToMark();
			return -1;
		}
		newOffset = checkOffset;
		result.bumpLastMark();

		// further comma separated PARAM_ITEMs
		while (checkOffset > 0) {
			checkOffset = dividedSecondarySub_1(result, c, newOffset);
			if (checkOffset >= 0) {
				checkOffset = dividedPrimarySub_1(result, c, checkOffset);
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

	/**
	 * One rule 16 result for a constructor parameter, stored in slot 0 like block definition
	 * parameters.
	 */
	public final int dividedPrimarySub_1(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// PARAM_DEF
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 16).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		return newOffset;
	}

	/**
	 * The comma between constructor parameters; nothing is stored.
	 */
	public final int dividedSecondarySub_1(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// COMMA_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isCOMMA_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * One nested statement of a constructor body, stored in slot 1 after the parameters in slot 0.
	 */
	public final int zeroOrMoreSub_1(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STATEMENT
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(1, rule);
		}

		return newOffset;
	}

	/**
	 * Reads WEAK_KEYWORD, an opening brace, zero or more statements and a closing brace. The
	 * keyword is base argument 0 and each statement goes to slot 0; an empty pair of braces is
	 * accepted and gives width 3.
	 */
	public final int decodeWeakBlockForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// WEAK_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isWEAK_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// LEFT_CURLY
		{
			final BasicTokensToken leftCurlyToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!leftCurlyToken.isLEFT_CURLY()) {
				return -1;
			}
			++newOffset;
		}

		// ZERO_OR_MORE
		{
			int bodyOffset = newOffset;
			result.mark();
			// Stops at the first pass where zeroOrMoreSub_2 returns -1, so every statement before
			// the closing brace is collected in order.
			while (bodyOffset >= 0) {
				bodyOffset = zeroOrMoreSub_2(result, c, newOffset);
				if (bodyOffset > newOffset) {
					newOffset = bodyOffset;
					result.bumpLastMark();
				} else {
					result.undoToMark();
				}
			}
		}

		// RIGHT_CURLY
		{
			final BasicTokensToken rightCurlyToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightCurlyToken.isRIGHT_CURLY()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * One statement of a weak block body, added to slot 0.
	 */
	public final int zeroOrMoreSub_2(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STATEMENT
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		return newOffset;
	}

	/**
	 * Reads WEAK_KEYWORD and TRIPPLE_DOT, then takes as many following statements as can be read,
	 * with no closing token. The run ends only where no statement matches, so it can take every
	 * remaining statement of the surrounding sequence. With nothing readable after the dots it
	 * still succeeds with width 2.
	 */
	public final int decodeWeakBlockDotDotForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// WEAK_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isWEAK_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// TRIPPLE_DOT
		{
			final GJavaToken tripleDotToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!tripleDotToken.isTRIPPLE_DOT()) {
				return -1;
			}
			++newOffset;
		}

		// ZERO_OR_MORE
		{
			int bodyOffset = newOffset;
			result.mark();
			// Unlike the braced form, nothing is checked after this loop, so the end of the
			// statement run is also the end of this statement.
			while (bodyOffset >= 0) {
				bodyOffset = zeroOrMoreSub_3(result, c, newOffset);
				if (bodyOffset > newOffset) {
					newOffset = bodyOffset;
					result.bumpLastMark();
				} else {
					result.undoToMark();
				}
			}
		}

		return newOffset;
	}

	/**
	 * One statement following the dots, added to slot 0.
	 */
	public final int zeroOrMoreSub_3(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STATEMENT
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		return newOffset;
	}

	/**
	 * Reads STRONG_KEYWORD, an opening brace, zero or more statements and a closing brace, with
	 * the keyword as base argument 0 and the statements in slot 0, the same layout as the weak
	 * block.
	 */
	public final int decodeStrongBlockForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STRONG_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSTRONG_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// LEFT_CURLY
		{
			final BasicTokensToken leftCurlyToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!leftCurlyToken.isLEFT_CURLY()) {
				return -1;
			}
			++newOffset;
		}

		// ZERO_OR_MORE
		{
			int bodyOffset = newOffset;
			result.mark();
			while (bodyOffset >= 0) {
				bodyOffset = zeroOrMoreSub_4(result, c, newOffset);
				if (bodyOffset > newOffset) {
					newOffset = bodyOffset;
					result.bumpLastMark();
				} else {
					result.undoToMark();
				}
			}
		}

		// RIGHT_CURLY
		{
			final BasicTokensToken rightCurlyToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightCurlyToken.isRIGHT_CURLY()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * One statement of a strong block body, added to slot 0.
	 */
	public final int zeroOrMoreSub_4(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STATEMENT
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		return newOffset;
	}

	/**
	 * Reads STRONG_KEYWORD and TRIPPLE_DOT, then every following statement that can be read, with
	 * no closing token; width 2 when no statement follows.
	 */
	public final int decodeStrongBlockDotDotForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STRONG_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSTRONG_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// TRIPPLE_DOT
		{
			final GJavaToken tripleDotToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!tripleDotToken.isTRIPPLE_DOT()) {
				return -1;
			}
			++newOffset;
		}

		// ZERO_OR_MORE
		{
			int bodyOffset = newOffset;
			result.mark();
			while (bodyOffset >= 0) {
				bodyOffset = zeroOrMoreSub_5(result, c, newOffset);
				if (bodyOffset > newOffset) {
					newOffset = bodyOffset;
					result.bumpLastMark();
				} else {
					result.undoToMark();
				}
			}
		}

		return newOffset;
	}

	/**
	 * One statement following the strong dots, added to slot 0.
	 */
	public final int zeroOrMoreSub_5(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STATEMENT
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		return newOffset;
	}

	/**
	 * DELETE_KEYWORD with an optional semicolon: width 2 when one follows, 1 otherwise. Only the
	 * keyword is stored, as base argument 0.
	 */
	public final int decodeDeleteRequestForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// DELETE_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isDELETE_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// SEMI_COLON
		result.mark();
		{
			final int checkOffset = maybeSub_4(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		return newOffset;
	}

	/**
	 * Optional semicolon; on a miss it returns -1 and the caller keeps its offset, so the
	 * semicolon is never required.
	 */
	public final int maybeSub_4(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEMI_COLON_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Reads IF_KEYWORD, an optional star, a parenthesized rule 8 result, the then-statement,
	 * ELSE_KEYWORD and the else-statement. The condition is sub node 0, the then-branch 1 and the
	 * else-branch 2, and general boolean 0 records the star. An if without ELSE fails here at the
	 * ELSE check, and build then passes it to the plain IF decoder.
	 */
	public final int decodeIfElseForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		// Reset at entry; maybeSub_5 sets it only after a star has matched.
		c.starModeValue_ = false;

		// IF_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isIF_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// STAR_MARKER
		result.mark();
		{
			final int checkOffset = maybeSub_5(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// LEFT_ROUND
		{
			final BasicTokensToken leftRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!leftRoundToken.isLEFT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// EXPRESSION
		{
			// The condition's width decides where the closing parenthesis must be; nothing here
			// looks ahead for it.
			final ResolvedPackratElement rule = c.getResult(newOffset, 8).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		// RIGHT_ROUND
		{
			final BasicTokensToken rightRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightRoundToken.isRIGHT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// STATEMENT
		{
			// The then-branch is a full nested statement read through RULE_INDEX, so a braced
			// block works as a multi-statement branch.
			final ResolvedPackratElement thenRule = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (thenRule == null) {
				return -1;
			}
			newOffset += thenRule.getWidth();
			result.addSubNode(1, thenRule);
		}

		// ELSE_KEYWORD
		{
			// A missing ELSE fails the whole alternative here, after the condition and then-branch
			// were already added; build's undo removes them.
			final GJavaToken elseToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!elseToken.isELSE_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}

		// STATEMENT
		{
			final ResolvedPackratElement elseRule = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (elseRule == null) {
				return -1;
			}
			newOffset += elseRule.getWidth();
			result.addSubNode(2, elseRule);
		}
		result.addGeneralBoolean(0, c.starModeValue_, true);

		return newOffset;
	}

	/**
	 * Optional star after IF; c.starModeValue_ is set only after the star matched, so on -1 the
	 * caller's false stands.
	 */
	public final int maybeSub_5(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STAR_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSTAR_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}
		c.starModeValue_ = true;

		return newOffset;
	}

	/**
	 * SLOPPY_KEYWORD followed by exactly one statement, stored as sub node 0; there is no
	 * repetition, unlike the dot-dot form.
	 */
	public final int decodeSloppyBlockForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SLOPPY_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSLOPPY_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// STATEMENT
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		return newOffset;
	}

	/**
	 * SLOPPY_KEYWORD and TRIPPLE_DOT followed by every statement that can be read, each into slot
	 * 0, with no closing token; width 2 when none follows.
	 */
	public final int decodeSloppyBlockDotDotForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SLOPPY_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSLOPPY_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// TRIPPLE_DOT
		{
			final GJavaToken tripleDotToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!tripleDotToken.isTRIPPLE_DOT()) {
				return -1;
			}
			++newOffset;
		}

		// ZERO_OR_MORE
		{
			int bodyOffset = newOffset;
			result.mark();
			while (bodyOffset >= 0) {
				bodyOffset = zeroOrMoreSub_6(result, c, newOffset);
				if (bodyOffset > newOffset) {
					newOffset = bodyOffset;
					result.bumpLastMark();
				} else {
					result.undoToMark();
				}
			}
		}

		return newOffset;
	}

	/**
	 * One statement after the sloppy dots, added to slot 0.
	 */
	public final int zeroOrMoreSub_6(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STATEMENT
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		return newOffset;
	}

	/**
	 * The if-else form without the else part: IF_KEYWORD, optional star, parenthesized condition
	 * as sub node 0, one then-statement as sub node 1. It has its own flag field,
	 * starModeValue__1_, copied to general boolean 0.
	 */
	public final int decodeIfForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		// Separate from the field used by decodeIfElseForJStatement, so a star seen by the failed
		// if-else attempt does not carry over.
		c.starModeValue__1_ = false;

		// IF_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isIF_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// STAR_MARKER
		result.mark();
		{
			final int checkOffset = maybeSub_6(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// LEFT_ROUND
		{
			final BasicTokensToken leftRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!leftRoundToken.isLEFT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// EXPRESSION
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 8).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		// RIGHT_ROUND
		{
			final BasicTokensToken rightRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightRoundToken.isRIGHT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// STATEMENT
		{
			final ResolvedPackratElement thenRule = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (thenRule == null) {
				return -1;
			}
			newOffset += thenRule.getWidth();
			result.addSubNode(1, thenRule);
		}
		result.addGeneralBoolean(0, c.starModeValue__1_, true);

		return newOffset;
	}

	/**
	 * Optional star for the plain if; sets c.starModeValue__1_ only on a match.
	 */
	public final int maybeSub_6(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STAR_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSTAR_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}
		c.starModeValue__1_ = true;

		return newOffset;
	}

	/**
	 * FOREVER_KEYWORD followed by a single statement as sub node 0; that statement may itself be a
	 * braced block.
	 */
	public final int decodeForeverForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// FOREVER_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isFOREVER_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// STATEMENT
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		return newOffset;
	}

	/**
	 * GOTO_KEYWORD, an ID and an optional semicolon. The keyword is base argument 0 and the target
	 * name base argument 1; width 2 or 3.
	 */
	public final int decodeGoSceneForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// GOTO_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isGOTO_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// ID
		{
			final BasicTokensToken nameToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!nameToken.isID()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(1, nameToken);
		}

		// SEMI_COLON
		result.mark();
		{
			final int checkOffset = maybeSub_7(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		return newOffset;
	}

	/**
	 * Optional semicolon after the target name.
	 */
	public final int maybeSub_7(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEMI_COLON_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * ON_KEYWORD, a rule 8 result as sub node 0, then any number of FAIL or THEN clauses in any
	 * order, each with one statement. Fail bodies go to slot 1 and then bodies to slot 2, so
	 * repeated clauses of one kind share a slot. Zero clauses is accepted: ON with a three-token
	 * expression alone has width 4.
	 */
	public final int decodePromiseCallForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// ON_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isON_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// EXPRESSION
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 8).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		// ZERO_OR_MORE
		{
			int bodyOffset = newOffset;
			result.mark();
			// Each pass reads one clause and the loop stops at the first token that starts neither
			// kind.
			while (bodyOffset >= 0) {
				bodyOffset = zeroOrMoreSub_7(result, c, newOffset);
				if (bodyOffset > newOffset) {
					newOffset = bodyOffset;
					result.bumpLastMark();
				} else {
					result.undoToMark();
				}
			}
		}

		return newOffset;
	}

	/**
	 * One clause per call: FAIL is tried first and THEN only when FAIL did not match; -1 when
	 * neither does, which ends the caller's loop.
	 */
	public final int zeroOrMoreSub_7(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		boolean found = false;

		// PROMISE_FAILS
		result.mark();
		if (!found) {
			{
				final int checkOffset = itemSub_4(result, c, newOffset);
				if (checkOffset < 0) {
					result.undoToMark();
				} else {
					newOffset = checkOffset;
					result.removeLastMark();
					found = true;
				}
			}
		}

		// PROMISE_SUCCEEDS
		result.mark();
		if (!found) {
			{
				final int checkOffset = itemSub_5(result, c, newOffset);
				if (checkOffset < 0) {
					result.undoToMark();
				} else {
					newOffset = checkOffset;
					result.removeLastMark();
					found = true;
				}
			}
		}

		if (!found) {
			return -1;
		}

		return newOffset;
	}

	/**
	 * FAIL_KEYWORD and one statement, which goes to slot 1; the keyword itself is not stored.
	 */
	public final int itemSub_4(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// FAIL_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isFAIL_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}

		// STATEMENT
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(1, rule);
		}

		return newOffset;
	}

	/**
	 * THEN_KEYWORD and one statement, which goes to slot 2; the keyword itself is not stored.
	 */
	public final int itemSub_5(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// THEN_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isTHEN_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}

		// STATEMENT
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(2, rule);
		}

		return newOffset;
	}

	/**
	 * TRACK_KEYWORD, an optional label STRING with a comma, an optional parenthesized rule 6
	 * result, a required rule 8 result and an optional semicolon. The rule 6 result is sub node 0,
	 * the expression sub node 1, and general string 0 the label or the empty string. Example with
	 * one-token parts: TRACK, a string, comma, open parenthesis, type, close parenthesis,
	 * expression, semicolon gives width 8.
	 */
	public final int decodeTrackDeclarationForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		// Reset at entry because maybeSub_8 writes this column field as soon as it sees a STRING,
		// before it knows the label form matched.
		c.labelIDValue_ = "";

		// TRACK_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isTRACK_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// LABEL
		result.mark();
		{
			final int checkOffset = maybeSub_8(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// TRACK_ARGS
		result.mark();
		{
			final int checkOffset = maybeSub_9(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// EXPRESSION
		{
			// The expression is required even when a label and parenthesized part were read;
			// without it the statement fails.
			final ResolvedPackratElement rule = c.getResult(newOffset, 8).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(1, rule);
		}

		// SEMI_COLON
		result.mark();
		{
			final int semiOffset = maybeSub_10(result, c, newOffset);
			if (semiOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = semiOffset;
				result.removeLastMark();
			}
		}
		// Written on success only; when no label matched this is the value set at entry.
		result.addGeneralString(0, c.labelIDValue_, true);

		return newOffset;
	}

	/**
	 * Label form: a STRING followed by a comma. When a lone STRING is followed by no comma, this
	 * fails, the offset stays on the STRING, and the caller reads it as the expression instead.
	 */
	public final int maybeSub_8(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STRING
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSTRING()) {
				return -1;
			}
			// Stored before the comma is checked, which is why the failure path below clears it
			// again.
			c.labelIDValue_ = token.getStringValue();
			++newOffset;
		}

		// COMMA
		{
			final BasicTokensToken commaToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!commaToken.isCOMMA_SYMBOL()) {
				// The caller's undoToMark acts on result, not on the column, so the label written
				// above is cleared here by hand.
				c.labelIDValue_ = "";
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Parenthesized rule 6 result stored as sub node 0; once the opening parenthesis is seen all
	 * three parts are needed, and any miss returns -1 for the caller to undo.
	 */
	public final int maybeSub_9(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// LEFT_ROUND
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isLEFT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// RULE 6
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 6).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		// RIGHT_ROUND
		{
			final BasicTokensToken rightRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightRoundToken.isRIGHT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Optional semicolon ending a track statement.
	 */
	public final int maybeSub_10(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEMI_COLON_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * REPEAT_KEYWORD, an optional star, a parenthesized condition as sub node 0 and one body
	 * statement as sub node 1. General boolean 0 records the star, taken from its own field
	 * starModeValue__2_.
	 */
	public final int decodeRepeatForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		c.starModeValue__2_ = false;

		// REPEAT_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isREPEAT_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// STAR_MARKER
		result.mark();
		{
			final int checkOffset = maybeSub_11(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// LEFT_ROUND
		{
			final BasicTokensToken leftRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!leftRoundToken.isLEFT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// EXPRESSION
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 8).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		// RIGHT_ROUND
		{
			final BasicTokensToken rightRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightRoundToken.isRIGHT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// STATEMENT
		{
			final ResolvedPackratElement ruleBody = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (ruleBody == null) {
				return -1;
			}
			newOffset += ruleBody.getWidth();
			result.addSubNode(1, ruleBody);
		}
		result.addGeneralBoolean(0, c.starModeValue__2_, true);

		return newOffset;
	}

	/**
	 * Optional star after REPEAT; sets c.starModeValue__2_ only on a match.
	 */
	public final int maybeSub_11(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STAR_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSTAR_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}
		c.starModeValue__2_ = true;

		return newOffset;
	}

	/**
	 * WHILE_KEYWORD, an optional star, a parenthesized condition as sub node 0 and one body
	 * statement as sub node 1, with the star flag from starModeValue__3_ in general boolean 0.
	 */
	public final int decodeWhileForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		c.starModeValue__3_ = false;

		// WHILE_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isWHILE_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// STAR_MARKER
		result.mark();
		{
			final int checkOffset = maybeSub_12(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// LEFT_ROUND
		{
			final BasicTokensToken leftRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!leftRoundToken.isLEFT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// EXPRESSION
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 8).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		// RIGHT_ROUND
		{
			final BasicTokensToken rightRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightRoundToken.isRIGHT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// STATEMENT
		{
			final ResolvedPackratElement ruleBody = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (ruleBody == null) {
				return -1;
			}
			newOffset += ruleBody.getWidth();
			result.addSubNode(1, ruleBody);
		}
		result.addGeneralBoolean(0, c.starModeValue__3_, true);

		return newOffset;
	}

	/**
	 * Optional star after WHILE; sets c.starModeValue__3_ only on a match.
	 */
	public final int maybeSub_12(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STAR_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSTAR_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}
		c.starModeValue__3_ = true;

		return newOffset;
	}

	/**
	 * REPEAT_KEYWORD then UNTIL_KEYWORD, a parenthesized condition as sub node 0 and one body
	 * statement as sub node 1. There is no star and no general value; only REPEAT_KEYWORD is kept,
	 * as base argument 0.
	 */
	public final int decodeRepeatUntilForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// REPEAT_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isREPEAT_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// UNTIL_KEYWORD
		{
			final GJavaToken untilToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!untilToken.isUNTIL_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}

		// LEFT_ROUND
		{
			final BasicTokensToken leftRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!leftRoundToken.isLEFT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// EXPRESSION
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 8).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		// RIGHT_ROUND
		{
			final BasicTokensToken rightRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightRoundToken.isRIGHT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// STATEMENT
		{
			final ResolvedPackratElement ruleBody = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (ruleBody == null) {
				return -1;
			}
			newOffset += ruleBody.getWidth();
			result.addSubNode(1, ruleBody);
		}

		return newOffset;
	}

	/**
	 * YIELD_KEYWORD with an optional semicolon; width 1 or 2, keyword as base argument 0.
	 */
	public final int decodeYieldForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// YIELD_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isYIELD_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// SEMI_COLON
		result.mark();
		{
			final int checkOffset = maybeSub_13(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		return newOffset;
	}

	/**
	 * Optional semicolon after YIELD.
	 */
	public final int maybeSub_13(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEMI_COLON_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * HALT_KEYWORD with an optional semicolon. It runs only after decodeBreakIfForJStatement
	 * failed, so a HALT here is not followed by a full IF condition.
	 */
	public final int decodeBreakSimpleForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// HALT_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isHALT_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// SEMI_COLON
		result.mark();
		{
			final int checkOffset = maybeSub_14(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		return newOffset;
	}

	/**
	 * Optional semicolon after a plain HALT.
	 */
	public final int maybeSub_14(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEMI_COLON_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * HALT_KEYWORD, IF_KEYWORD, a parenthesized condition as sub node 0 and an optional semicolon.
	 * No statement follows the condition. Example with a one-token condition: HALT IF ( c ) ;
	 * gives width 6.
	 */
	public final int decodeBreakIfForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// HALT_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isHALT_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// IF_KEYWORD
		{
			final GJavaToken ifToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!ifToken.isIF_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}

		// LEFT_ROUND
		{
			final BasicTokensToken leftRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!leftRoundToken.isLEFT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// EXPRESSION
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 8).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		// RIGHT_ROUND
		{
			final BasicTokensToken rightRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightRoundToken.isRIGHT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// SEMI_COLON
		result.mark();
		{
			final int checkOffset = maybeSub_15(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		return newOffset;
	}

	/**
	 * Optional semicolon after the halt condition.
	 */
	public final int maybeSub_15(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEMI_COLON_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Optional NET_KEYWORD, BROADCAST_KEYWORD, an ID, optional TRIPPLE_DOT and an optional
	 * semicolon. No keyword is stored; the name is base argument 0. General boolean 0 comes from
	 * waitValue_, set by the dots, and boolean 1 from isNetValue_, set by NET. Example: NET
	 * BROADCAST name, dots, semicolon gives width 5 with both booleans true.
	 */
	public final int decodeBroadcastForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		// Both flags are reset at entry because a failed attempt can leave them true, for example
		// when NET matched but no BROADCAST_KEYWORD followed.
		c.waitValue_ = false;
		c.isNetValue_ = false;

		// NET
		result.mark();
		{
			final int checkOffset = maybeSub_16(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// BROADCAST_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isBROADCAST_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}

		// ID
		{
			final BasicTokensToken nameToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!nameToken.isID()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, nameToken);
		}

		// TRIPPLE_DOT
		result.mark();
		{
			final int checkOffset = maybeSub_17(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// SEMI_COLON
		result.mark();
		{
			final int checkOffset = maybeSub_18(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}
		result.addGeneralBoolean(0, c.waitValue_, true);
		result.addGeneralBoolean(1, c.isNetValue_, true);

		return newOffset;
	}

	/**
	 * Optional NET prefix; sets c.isNetValue_ only after the keyword matched.
	 */
	public final int maybeSub_16(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// NET_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isNET_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}
		c.isNetValue_ = true;

		return newOffset;
	}

	/**
	 * Optional TRIPPLE_DOT after the name; sets c.waitValue_ only on a match.
	 */
	public final int maybeSub_17(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// TRIPPLE_DOT
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isTRIPPLE_DOT()) {
				return -1;
			}
			++newOffset;
		}
		c.waitValue_ = true;

		return newOffset;
	}

	/**
	 * Optional semicolon ending a broadcast.
	 */
	public final int maybeSub_18(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEMI_COLON_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Optional NET and APP, a rule 6 result as sub node 0, optional square brackets, an ID as base
	 * argument 0, an optional initializer as sub node 1 and an optional semicolon. General values
	 * are 0 APP seen, 1 brackets seen, 2 the integer before the dots or 0, and 3 NET seen. Example
	 * with one-token type and value: T [ 1 . . ] n = e ; is width 10 and gives false, true, 1,
	 * false.
	 */
	public final int decodeLocalDeclarationForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		c.isScratchValue_ = false;
		// All four column fields are reset first; helpers set them only on a match, so an absent
		// modifier reads as false or 0.
		c.arrayStartValue_ = 0;
		c.isArrayValue_ = false;
		c.isNetValue__1_ = false;

		// NET
		result.mark();
		{
			final int checkOffset = maybeSub_19(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// APP
		result.mark();
		{
			final int checkOffset = maybeSub_20(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// RULE 6
		{
			// The type is required here; without it, input that starts with APP can still match
			// decodeScratchSloppyDeclarationForJStatement later in build.
			final ResolvedPackratElement rule = c.getResult(newOffset, 6).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		// ARRAY_DIM
		result.mark();
		{
			// The brackets sit between the type and the name.
			final int checkOffset = maybeSub_21(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// ID
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isID()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// INIT_MARKER
		result.mark();
		{
			final int checkOffset = maybeSub_23(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// SEMI_COLON
		result.mark();
		{
			final int checkOffset = maybeSub_24(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}
		result.addGeneralBoolean(0, c.isScratchValue_, true);
		result.addGeneralBoolean(1, c.isArrayValue_, true);
		result.addGeneralInt(2, c.arrayStartValue_, true);
		result.addGeneralBoolean(3, c.isNetValue__1_, true);

		return newOffset;
	}

	/**
	 * Optional NET prefix; sets c.isNetValue__1_ only on a match.
	 */
	public final int maybeSub_19(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// NET_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isNET_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}
		c.isNetValue__1_ = true;

		return newOffset;
	}

	/**
	 * Optional APP prefix; a match is recorded in c.isScratchValue_.
	 */
	public final int maybeSub_20(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// APP_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isAPP_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}
		c.isScratchValue_ = true;

		return newOffset;
	}

	/**
	 * Opening square bracket, an optional integer-and-dots part and a closing square bracket.
	 * isArrayValue_ becomes true only after the closing bracket matched, so empty brackets give an
	 * array flag with start 0.
	 */
	public final int maybeSub_21(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// LEFT_SQUARE
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isLEFT_SQUARE()) {
				return -1;
			}
			++newOffset;
		}

		// ARRAY_BOUNDS
		result.mark();
		{
			final int checkOffset = maybeSub_22(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// RIGHT_SQUARE
		{
			final GJavaToken rightSquareToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightSquareToken.isRIGHT_SQUARE()) {
				return -1;
			}
			++newOffset;
		}
		c.isArrayValue_ = true;

		return newOffset;
	}

	/**
	 * INTEGER followed by two FULL_STOP tokens, after which the caller requires the closing
	 * bracket.
	 */
	public final int maybeSub_22(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// INTEGER
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isINTEGER()) {
				return -1;
			}
			// Written before the dots are checked, so the value is on the column even when this
			// helper then returns -1.
			c.arrayStartValue_ = token.getIntValue();
			++newOffset;
		}

		// FULL_STOP
		{
			final BasicTokensToken firstDotToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!firstDotToken.isFULL_STOP_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		// FULL_STOP
		{
			final BasicTokensToken secondDotToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!secondDotToken.isFULL_STOP_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Equals sign and a rule 8 result stored as sub node 1, leaving slot 0 to the type.
	 */
	public final int maybeSub_23(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// ASSIGNMENT
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isASSIGNMENT()) {
				return -1;
			}
			++newOffset;
		}

		// EXPRESSION
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 8).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(1, rule);
		}

		return newOffset;
	}

	/**
	 * Optional semicolon ending the declaration.
	 */
	public final int maybeSub_24(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEMI_COLON_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * LET_KEYWORD, optional NET and APP, an ID as base argument 0, a colon, a rule 6 result as sub
	 * node 0, optional square brackets, an optional initializer as sub node 1 and an optional
	 * semicolon. The name comes before the type here, but the general values keep the same four
	 * indices as decodeLocalDeclarationForJStatement, read from this form's own column fields. LET
	 * itself is not stored.
	 */
	public final int decodeLocalDeclarationWithLetForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		c.isScratchValue__1_ = false;
		c.arrayStartValue__1_ = 0;
		c.isArrayValue__1_ = false;
		c.isNetValue__2_ = false;

		// LET_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isLET_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}

		// NET
		result.mark();
		{
			final int checkOffset = maybeSub_25(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// APP
		result.mark();
		{
			final int checkOffset = maybeSub_26(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// ID
		{
			final BasicTokensToken nameToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!nameToken.isID()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, nameToken);
		}

		// COLON
		{
			final BasicTokensToken colonToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			// The colon is required between name and type.
			if (!colonToken.isCOLON()) {
				return -1;
			}
			++newOffset;
		}

		// RULE 6
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 6).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		// ARRAY_DIM
		result.mark();
		{
			final int checkOffset = maybeSub_27(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// INIT_MARKER
		result.mark();
		{
			final int checkOffset = maybeSub_29(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// SEMI_COLON
		result.mark();
		{
			final int checkOffset = maybeSub_30(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}
		result.addGeneralBoolean(0, c.isScratchValue__1_, true);
		result.addGeneralBoolean(1, c.isArrayValue__1_, true);
		result.addGeneralInt(2, c.arrayStartValue__1_, true);
		result.addGeneralBoolean(3, c.isNetValue__2_, true);

		return newOffset;
	}

	/**
	 * Optional NET after LET; sets c.isNetValue__2_ only on a match.
	 */
	public final int maybeSub_25(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// NET_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isNET_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}
		c.isNetValue__2_ = true;

		return newOffset;
	}

	/**
	 * Optional APP after LET; a match is recorded in c.isScratchValue__1_.
	 */
	public final int maybeSub_26(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// APP_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isAPP_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}
		c.isScratchValue__1_ = true;

		return newOffset;
	}

	/**
	 * Square brackets after the type; c.isArrayValue__1_ becomes true only once the closing
	 * bracket matched.
	 */
	public final int maybeSub_27(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// LEFT_SQUARE
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isLEFT_SQUARE()) {
				return -1;
			}
			++newOffset;
		}

		// ARRAY_BOUNDS
		result.mark();
		{
			final int checkOffset = maybeSub_28(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// RIGHT_SQUARE
		{
			final GJavaToken rightSquareToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightSquareToken.isRIGHT_SQUARE()) {
				return -1;
			}
			++newOffset;
		}
		c.isArrayValue__1_ = true;

		return newOffset;
	}

	/**
	 * INTEGER and two FULL_STOP tokens inside the brackets; the integer goes to
	 * c.arrayStartValue__1_ as soon as it is read.
	 */
	public final int maybeSub_28(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// INTEGER
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isINTEGER()) {
				return -1;
			}
			c.arrayStartValue__1_ = token.getIntValue();
			++newOffset;
		}

		// FULL_STOP
		{
			final BasicTokensToken firstDotToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!firstDotToken.isFULL_STOP_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		// FULL_STOP
		{
			final BasicTokensToken secondDotToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!secondDotToken.isFULL_STOP_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Initializer: equals sign and a rule 8 result as sub node 1.
	 */
	public final int maybeSub_29(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// ASSIGNMENT
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isASSIGNMENT()) {
				return -1;
			}
			++newOffset;
		}

		// EXPRESSION
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 8).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(1, rule);
		}

		return newOffset;
	}

	/**
	 * Optional semicolon ending a LET declaration.
	 */
	public final int maybeSub_30(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEMI_COLON_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * VAR_KEYWORD, optional NET and APP, an ID as base argument 0, an optional initializer and an
	 * optional semicolon. No type is read, so the initializer is sub node 0 rather than 1, and
	 * there are only two general booleans: 0 APP seen, 1 NET seen. A bare VAR with a name and
	 * nothing else has width 2.
	 */
	public final int decodeLocalDeclarationWithVarForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		c.isScratchValue__2_ = false;
		c.isNetValue__3_ = false;

		// VAR_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isVAR_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}

		// NET
		result.mark();
		{
			final int checkOffset = maybeSub_31(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// APP
		result.mark();
		{
			final int checkOffset = maybeSub_32(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// ID
		{
			final BasicTokensToken nameToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!nameToken.isID()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, nameToken);
		}

		// INIT_MARKER
		result.mark();
		{
			final int checkOffset = maybeSub_33(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// SEMI_COLON
		result.mark();
		{
			final int checkOffset = maybeSub_34(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}
		result.addGeneralBoolean(0, c.isScratchValue__2_, true);
		result.addGeneralBoolean(1, c.isNetValue__3_, true);

		return newOffset;
	}

	/**
	 * Optional NET after VAR; sets c.isNetValue__3_ only on a match.
	 */
	public final int maybeSub_31(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// NET_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isNET_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}
		c.isNetValue__3_ = true;

		return newOffset;
	}

	/**
	 * Optional APP after VAR; a match is recorded in c.isScratchValue__2_.
	 */
	public final int maybeSub_32(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// APP_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isAPP_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}
		c.isScratchValue__2_ = true;

		return newOffset;
	}

	/**
	 * Equals sign and a rule 8 result stored in slot 0, since this form has no type node.
	 */
	public final int maybeSub_33(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// ASSIGNMENT
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isASSIGNMENT()) {
				return -1;
			}
			++newOffset;
		}

		// EXPRESSION
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 8).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		return newOffset;
	}

	/**
	 * Optional semicolon ending a VAR declaration.
	 */
	public final int maybeSub_34(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEMI_COLON_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Optional NET and APP, LIST_KEYWORD, an optional angle-bracket part, an ID as base argument
	 * 0, an optional initializer as sub node 1 and an optional semicolon. General values are
	 * boolean 0 APP seen, int 1 the integer read inside the angle brackets or 0, and boolean 2 NET
	 * seen. There is no array flag in this form.
	 */
	public final int decodeLocalListDeclarationForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		c.isScratchValue__3_ = false;
		c.arrayStartValue__2_ = 0;
		c.isNetValue__4_ = false;

		// NET
		result.mark();
		{
			final int checkOffset = maybeSub_35(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// APP
		result.mark();
		{
			final int checkOffset = maybeSub_36(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// LIST_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isLIST_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}

		// LIST_TYPE
		result.mark();
		{
			final int checkOffset = maybeSub_37(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// ID
		{
			final BasicTokensToken nameToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!nameToken.isID()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, nameToken);
		}

		// INIT_MARKER
		result.mark();
		{
			final int checkOffset = maybeSub_41(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// SEMI_COLON
		result.mark();
		{
			final int checkOffset = maybeSub_42(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}
		result.addGeneralBoolean(0, c.isScratchValue__3_, true);
		result.addGeneralInt(1, c.arrayStartValue__2_, true);
		result.addGeneralBoolean(2, c.isNetValue__4_, true);

		return newOffset;
	}

	/**
	 * Optional NET before LIST; sets c.isNetValue__4_ only on a match.
	 */
	public final int maybeSub_35(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// NET_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isNET_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}
		c.isNetValue__4_ = true;

		return newOffset;
	}

	/**
	 * Optional APP before LIST; a match is recorded in c.isScratchValue__3_.
	 */
	public final int maybeSub_36(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// APP_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isAPP_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}
		c.isScratchValue__3_ = true;

		return newOffset;
	}

	/**
	 * Opening angle bracket, an optional rule 6 result as sub node 0, an optional integer part and
	 * a closing angle bracket. Both inner parts may be absent, so an empty pair is accepted.
	 * Example with a one-token type: < T , 3 . . > is 7 tokens and sets arrayStartValue__2_ to 3.
	 */
	public final int maybeSub_37(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// LEFT_TRIANGLE
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isLEFT_TRIANGLE()) {
				return -1;
			}
			++newOffset;
		}

		// LIST_ELEMENT
		result.mark();
		{
			final int checkOffset = maybeSub_38(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// LIST_SIZE
		result.mark();
		{
			final int checkOffset = maybeSub_39(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// RIGHT_TRIANGLE
		{
			final GJavaToken rightTriangleToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightTriangleToken.isRIGHT_TRIANGLE()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Element type inside the angle brackets, a rule 6 result stored in slot 0.
	 */
	public final int maybeSub_38(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// RULE 6
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 6).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		return newOffset;
	}

	/**
	 * Optional comma, then INTEGER and two FULL_STOP tokens; the comma is optional, so the integer
	 * can follow the element type or stand alone inside the brackets.
	 */
	public final int maybeSub_39(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEP_MARKER
		result.mark();
		{
			final int checkOffset = maybeSub_40(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// INTEGER
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isINTEGER()) {
				return -1;
			}
			// Written to the column before the dots are checked.
			c.arrayStartValue__2_ = token.getIntValue();
			++newOffset;
		}

		// FULL_STOP
		{
			final BasicTokensToken firstDotToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!firstDotToken.isFULL_STOP_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		// FULL_STOP
		{
			final BasicTokensToken secondDotToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!secondDotToken.isFULL_STOP_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * The comma between element type and integer part; nothing is stored.
	 */
	public final int maybeSub_40(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// COMMA_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isCOMMA_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Initializer for a list: equals sign and a rule 8 result in slot 1, after the element type in
	 * slot 0.
	 */
	public final int maybeSub_41(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// ASSIGNMENT
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isASSIGNMENT()) {
				return -1;
			}
			++newOffset;
		}

		// EXPRESSION
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 8).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(1, rule);
		}

		return newOffset;
	}

	/**
	 * Optional semicolon ending a list declaration.
	 */
	public final int maybeSub_42(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEMI_COLON_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Optional NET, a required APP_KEYWORD, optional square brackets, an ID as base argument 0, an
	 * optional initializer as sub node 0 and an optional semicolon. No type is read. General
	 * values are boolean 0 brackets seen, int 1 the integer or 0, and boolean 2 NET seen. Input
	 * with APP, a type and a name is offered first to decodeLocalDeclarationForJStatement, which
	 * precedes this decoder in build.
	 */
	public final int decodeScratchSloppyDeclarationForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		c.arrayStartValue__3_ = 0;
		c.isArrayValue__2_ = false;
		c.isNetValue__5_ = false;

		// NET
		result.mark();
		{
			final int checkOffset = maybeSub_43(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// APP_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isAPP_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}

		// ARRAY_DIM
		result.mark();
		{
			final int checkOffset = maybeSub_44(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// ID
		{
			final BasicTokensToken nameToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!nameToken.isID()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, nameToken);
		}

		// INIT_MARKER
		result.mark();
		{
			final int checkOffset = maybeSub_46(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// SEMI_COLON
		result.mark();
		{
			final int checkOffset = maybeSub_47(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}
		result.addGeneralBoolean(0, c.isArrayValue__2_, true);
		result.addGeneralInt(1, c.arrayStartValue__3_, true);
		result.addGeneralBoolean(2, c.isNetValue__5_, true);

		return newOffset;
	}

	/**
	 * Optional NET prefix; sets c.isNetValue__5_ only on a match.
	 */
	public final int maybeSub_43(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// NET_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isNET_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}
		c.isNetValue__5_ = true;

		return newOffset;
	}

	/**
	 * Square brackets after APP; c.isArrayValue__2_ becomes true only once the closing bracket
	 * matched.
	 */
	public final int maybeSub_44(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// LEFT_SQUARE
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isLEFT_SQUARE()) {
				return -1;
			}
			++newOffset;
		}

		// ARRAY_BOUNDS
		result.mark();
		{
			final int checkOffset = maybeSub_45(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// RIGHT_SQUARE
		{
			final GJavaToken rightSquareToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightSquareToken.isRIGHT_SQUARE()) {
				return -1;
			}
			++newOffset;
		}
		c.isArrayValue__2_ = true;

		return newOffset;
	}

	/**
	 * INTEGER and two FULL_STOP tokens inside the brackets; the integer goes to
	 * c.arrayStartValue__3_ as soon as it is read.
	 */
	public final int maybeSub_45(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// INTEGER
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isINTEGER()) {
				return -1;
			}
			c.arrayStartValue__3_ = token.getIntValue();
			++newOffset;
		}

		// FULL_STOP
		{
			final BasicTokensToken firstDotToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!firstDotToken.isFULL_STOP_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		// FULL_STOP
		{
			final BasicTokensToken secondDotToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!secondDotToken.isFULL_STOP_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Equals sign and a rule 8 result in slot 0, since this form has no type node.
	 */
	public final int maybeSub_46(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// ASSIGNMENT
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isASSIGNMENT()) {
				return -1;
			}
			++newOffset;
		}

		// EXPRESSION
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 8).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		return newOffset;
	}

	/**
	 * Optional semicolon ending the declaration.
	 */
	public final int maybeSub_47(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEMI_COLON_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * MESSAGE_KEYWORD, an ID, an optional STRING and an optional semicolon. The keyword is base
	 * argument 0 and the ID base argument 1. General string 0 starts as the ID's string value and
	 * is replaced by the STRING's value when one follows, so it holds the text of the last of the
	 * two that was read.
	 */
	public final int decodeMessageDeclarationForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		// Reset at entry; within a successful parse it is overwritten first by the ID and then
		// possibly by the STRING.
		c.scratchIDValue_ = "";

		// MESSAGE_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isMESSAGE_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// ID
		{
			final BasicTokensToken nameToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!nameToken.isID()) {
				return -1;
			}
			++newOffset;
			c.scratchIDValue_ = nameToken.getStringValue();
			result.addBaseArgument(1, nameToken);
		}

		// MESSAGE_STRING
		result.mark();
		{
			final int checkOffset = maybeSub_48(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		// SEMI_COLON
		result.mark();
		{
			final int checkOffset = maybeSub_49(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}
		result.addGeneralString(0, c.scratchIDValue_, true);

		return newOffset;
	}

	/**
	 * Optional STRING after the name; its value replaces the one taken from the ID, and a miss
	 * leaves the ID's value in place.
	 */
	public final int maybeSub_48(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STRING
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSTRING()) {
				return -1;
			}
			c.scratchIDValue_ = token.getStringValue();
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Optional semicolon ending a message declaration.
	 */
	public final int maybeSub_49(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEMI_COLON_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * Opening brace, zero or more statements in slot 0 and a closing brace, with no keyword and no
	 * base argument. Empty braces give width 2.
	 */
	public final int decodeBlockForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// LEFT_CURLY
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isLEFT_CURLY()) {
				return -1;
			}
			++newOffset;
		}

		// ZERO_OR_MORE
		{
			int bodyOffset = newOffset;
			result.mark();
			while (bodyOffset >= 0) {
				bodyOffset = zeroOrMoreSub_8(result, c, newOffset);
				if (bodyOffset > newOffset) {
					newOffset = bodyOffset;
					result.bumpLastMark();
				} else {
					result.undoToMark();
				}
			}
		}

		// RIGHT_CURLY
		{
			final BasicTokensToken rightCurlyToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightCurlyToken.isRIGHT_CURLY()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * One statement of a plain block, added to slot 0.
	 */
	public final int zeroOrMoreSub_8(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// STATEMENT
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, RULE_INDEX).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		return newOffset;
	}

	/**
	 * PAUSE_KEYWORD, IF_KEYWORD, a parenthesized condition as sub node 0 and an optional
	 * semicolon; only PAUSE_KEYWORD is stored, as base argument 0.
	 */
	public final int decodePauseIfDeclarationForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// PAUSE_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isPAUSE_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// IF_KEYWORD
		{
			final GJavaToken ifToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!ifToken.isIF_KEYWORD()) {
				return -1;
			}
			++newOffset;
		}

		// LEFT_ROUND
		{
			final BasicTokensToken leftRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!leftRoundToken.isLEFT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// EXPRESSION
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 8).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		// RIGHT_ROUND
		{
			final BasicTokensToken rightRoundToken = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!rightRoundToken.isRIGHT_ROUND()) {
				return -1;
			}
			++newOffset;
		}

		// SEMI_COLON
		result.mark();
		{
			final int checkOffset = maybeSub_50(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		return newOffset;
	}

	/**
	 * Optional semicolon after the pause condition.
	 */
	public final int maybeSub_50(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEMI_COLON_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * PAUSE_KEYWORD with an optional semicolon; width 1 or 2.
	 */
	public final int decodePauseDeclarationForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// PAUSE_KEYWORD
		{
			final GJavaToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isPAUSE_KEYWORD()) {
				return -1;
			}
			++newOffset;
			result.addBaseArgument(0, token);
		}

		// SEMI_COLON
		result.mark();
		{
			final int checkOffset = maybeSub_51(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		return newOffset;
	}

	/**
	 * Optional semicolon after a plain PAUSE.
	 */
	public final int maybeSub_51(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEMI_COLON_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * A rule 8 result as sub node 0 and an optional semicolon. When a semicolon follows it becomes
	 * part of this statement's width, so EXTRA_SEMI_COLON only sees semicolons no earlier
	 * statement took.
	 */
	public final int decodeExpressionForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// EXPRESSION
		{
			final ResolvedPackratElement rule = c.getResult(newOffset, 8).getResolved();
			if (rule == null) {
				return -1;
			}
			newOffset += rule.getWidth();
			result.addSubNode(0, rule);
		}

		// SEMI_COLON
		result.mark();
		{
			final int checkOffset = maybeSub_52(result, c, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}

		return newOffset;
	}

	/**
	 * Optional semicolon after an expression statement.
	 */
	public final int maybeSub_52(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEMI_COLON_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}

	/**
	 * A lone SEMI_COLON_SYMBOL: width 1 and nothing added to result, so build records only the
	 * width and DETAIL_EXTRA_SEMI_COLON_ALT_0.
	 */
	public final int decodeExtraSemiColonForJStatement(final ResolvedPackratElement result, final GJavaPackrat.Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		// SEMI_COLON_SYMBOL
		{
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JStatement");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			++newOffset;
		}

		return newOffset;
	}
}
