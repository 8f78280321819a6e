/*
 * Runs a packrat parse of a token list for the JFile rule and, when the match covers every token,
 * hands the result to a builder supplied by the caller. quickBuildJFile first lexes source text
 * into tokens and parses only when lexing reported no error. buildJFile then asks the Table for
 * rule 0 at column 0 and reports failure, a partial parse or success to the error catcher. The
 * Table memoises rules 0 to 22 per token in a matrix, while rules 23 and 24 live only as long as
 * one Column. A Column resolves rules at one token position, sweeping to a fixed point so that
 * left-recursive rules grow from a failure seed. The Table also tracks the furthest token read and
 * the furthest error hint for error reports.
 */
package org.syrabex.zenroren.taltavex.packrat.library;

import org.syrabex.taltavex.runtime.BuildStats;
import org.syrabex.taltavex.runtime.ElementTableInterface;
import org.syrabex.taltavex.runtime.ErrorCatcherTool;
import org.syrabex.taltavex.runtime.ErrorElement;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.LexErrorCatcher;
import org.syrabex.taltavex.runtime.MatrixElementTable;
import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.PackratErrorCatcher;
import org.syrabex.taltavex.runtime.ParserErrorCatcher;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.lexi.tokens.ErrorToken;
import org.syrabex.zenroren.taltavex.lexi.tokens.ZenrorenParser;
import org.syrabex.zenroren.taltavex.lexi.tokens.ZenrorenToken;
import org.syrabex.zenroren.taltavex.packrat.impl.AdjustDesignReader;
import org.syrabex.zenroren.taltavex.packrat.impl.AllDecodersZenroren;
import org.syrabex.zenroren.taltavex.packrat.impl.DesignElementReader;
import org.syrabex.zenroren.taltavex.packrat.impl.DesignParameterReader;
import org.syrabex.zenroren.taltavex.packrat.impl.DesignReader;
import org.syrabex.zenroren.taltavex.packrat.impl.FunctionDefReader;
import org.syrabex.zenroren.taltavex.packrat.impl.FunctionParameterDefReader;
import org.syrabex.zenroren.taltavex.packrat.impl.JDataValueReader;
import org.syrabex.zenroren.taltavex.packrat.impl.JExpressionReader;
import org.syrabex.zenroren.taltavex.packrat.impl.JFileReader;
import org.syrabex.zenroren.taltavex.packrat.impl.JFileStatmentBlockReader;
import org.syrabex.zenroren.taltavex.packrat.impl.JFunctionArgumentValueReader;
import org.syrabex.zenroren.taltavex.packrat.impl.JImportReader;
import org.syrabex.zenroren.taltavex.packrat.impl.JPackagePathElementReader;
import org.syrabex.zenroren.taltavex.packrat.impl.JSingleExpressionReader;
import org.syrabex.zenroren.taltavex.packrat.impl.JStatementReader;
import org.syrabex.zenroren.taltavex.packrat.impl.JStructDataValueReader;
import org.syrabex.zenroren.taltavex.packrat.impl.JStructDefReader;
import org.syrabex.zenroren.taltavex.packrat.impl.JStructElementReader;
import org.syrabex.zenroren.taltavex.packrat.impl.JTypeReader;
import org.syrabex.zenroren.taltavex.packrat.impl.LocalDefineStructDataReader;
import org.syrabex.zenroren.taltavex.packrat.impl.MLStatementReader;
import org.syrabex.zenroren.taltavex.packrat.impl.OnTypeElementReader;
import org.syrabex.zenroren.taltavex.packrat.impl.RecordElementReader;
import org.syrabex.zenroren.taltavex.packrat.impl.RootDefinitionReader;
import org.syrabex.zenroren.taltavex.packrat.impl.VariableReferenceReader;
import org.syrabex.zenroren.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.solar.general.IntVector;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.general.Source;
import org.syrabex.solar.language.CharacterSource;

public final class ZenrorenPackrat {
	private final Source<ZenrorenToken> allTokens_;

	public ZenrorenPackrat(final Source<ZenrorenToken> allTokens) {
		allTokens_ = allTokens;
	}

	private final Table createTable() {
		return new Table(allTokens_, this);
	}

	public static final BuildStats quickAndSimpleBuildJFile(
			final CharacterSource fileText, final ZenrorenParser parser,
			final JFileRootBuilderForZenroren target,
			final ParserErrorCatcher errorCatcher) {
		// Passes the same catcher for both lexing and packrat errors, so a ParserErrorCatcher has
		// to serve as both kinds.
		return quickBuildJFile(fileText, parser, target, errorCatcher,
				errorCatcher);
	}

	public static final BuildStats quickBuildJFile(
			final CharacterSource fileText, final ZenrorenParser parser,
			final JFileRootBuilderForZenroren target,
			final LexErrorCatcher lexErrorCatcher,
			final PackratErrorCatcher packratErrorCatcher) {
		final SimpleVector<ZenrorenToken> tokens = new SimpleVector<ZenrorenToken>();
		final ErrorCatcherTool errorCatcher = new ErrorCatcherTool(
				lexErrorCatcher, packratErrorCatcher);
		// Lexes into tokens; any lex error is recorded in errorCatcher, which is checked before
		// parsing starts.
		parser.doParse(tokens, fileText, errorCatcher);
		if (!errorCatcher.isInError()) {
			final ZenrorenPackrat builder = new ZenrorenPackrat(tokens);
			return builder.buildJFile(target, errorCatcher);
		} else {
			// Null means lexing failed and no parse was attempted, whereas buildJFile returns
			// stats on both of its paths.
			return null;
		}
	}

	public final BuildStats buildJFile(final JFileRootBuilderForZenroren builder,
			final PackratErrorCatcher errorCatcher) {
		final Table table = createTable();
		final int tableWidth = table.getTableWidth();
		// With no tokens there is nothing to parse, so stats are returned and no failure is
		// reported to the catcher.
		if (tableWidth == 0) {
			return table.buildStats();
		}
		// Rule 0 is JFile; asking for it at column 0 drives the whole parse through the readers.
		final PackratElement base = table.getResult(0, 0);
		final ResolvedPackratElement resolved = base.getResolved();
		final ErrorInfo errorInfo = table.getErrorHintInfo();
		// A null resolved element means JFile matched nothing from the first token, so the
		// furthest token read is reported as the failure point.
		if (resolved == null) {
			if (errorInfo == null)
				errorCatcher.failedParse(table.getMaximumAccessedToken());
			else
				errorCatcher.failedParseWithErrorHint(table
						.getMaximumAccessedToken(), errorInfo.getMessage());
		} else {
			// Width is the number of tokens consumed, and a smaller width means trailing tokens
			// were left. Example: with 10 tokens and width 7, token 6 is reported as the last one
			// consumed.
			if (tableWidth != resolved.getWidth()) {
				if (errorInfo == null)
					errorCatcher.incompleteParse(table.getTableToken(resolved
							.getWidth() - 1), table.getMaximumAccessedToken());
				else
					errorCatcher.incompleteParseWithErrorHint(table
							.getTableToken(resolved.getWidth() - 1), table
							.getMaximumAccessedToken(), errorInfo.getMessage());
			} else {
				// Only a match covering every token reaches the builder; a null peer skips
				// construction.
				final org.syrabex.zenroren.taltavex.peg.base.JFilePatternPeer child = builder
						.buildJFile();
				if (child != null) {
					// Feeds the resolved tree to the peer through the decoder, and end() is called
					// on the peer only after that construction.
					resolved.updateConstruction(new AllDecodersZenroren.JFileDecoder(child));
					child.end();
				}
			}
		}
		return table.buildStats();
	}

	/**
	 * Holds the memo matrix and tokens for one parse and hands out Column objects from a free
	 * list; each buildJFile call creates its own Table.
	 */
	public static final class Table {
		private final ElementTableInterface concreteTable_;
		private final Source<ZenrorenToken> allTokens_;
		private final int numberOfTokens_;
		private final ErrorToken errorToken_;

		/**
		 * Furthest token index read through getTableToken or getTableTokenWithDetails; it is used
		 * as the failure point in reports.
		 */
		private int maximumAccessedTokenIndex_ = 0;
		private String maximumAccessedTokenDetails_ = "";
		/**
		 * Message and index of the furthest error hint so far; a null message means no hint has
		 * been set since creation or since clearError.
		 */
		private String maxErrorHint_;
		private int maxErrorTokenIndex_ = 0;
		private final BaseReader[] readers_;
		/**
		 * Top of a stack of released Columns, linked through Column.previous_.
		 */
		private Column columnPool_ = null;
		/**
		 * Counts the Columns ever created; because released ones are reused first, this equals the
		 * most that were ever live at once.
		 */
		private int numberOfColumnObjects_ = 0;
		/**
		 * Memo hits per memoised rule, indexed 0 to 22.
		 */
		private final int[] memorisationUseCounts_;
		private int numberOfTableAccesses_ = 0;

		public Table(final Source<ZenrorenToken> allTokens,
				final ZenrorenPackrat parent) {
			allTokens_ = allTokens;
			errorToken_ = new ErrorToken();
			final int numberOfTokens = allTokens.size();
			numberOfTokens_ = numberOfTokens;
			// One row per token with 25 rule slots, although this class stores only rules below 23
			// there.
			concreteTable_ = new MatrixElementTable(numberOfTokens, 25);
			readers_ = new BaseReader[25];
			readers_[0] = new JFileReader(parent);
			readers_[1] = new JSingleExpressionReader(parent);
			readers_[2] = new JFileStatmentBlockReader(parent);
			readers_[3] = new JTypeReader(parent);
			readers_[4] = new DesignReader(parent);
			readers_[5] = new RecordElementReader(parent);
			readers_[6] = new RootDefinitionReader(parent);
			readers_[7] = new DesignElementReader(parent);
			readers_[8] = new DesignParameterReader(parent);
			readers_[9] = new AdjustDesignReader(parent);
			readers_[10] = new JFunctionArgumentValueReader(parent);
			// Indices 23 and 24 are the rules that are never memoised and are held per Column in
			// transientResults_; each index here must match its name in buildStats.
			readers_[23] = new VariableReferenceReader(parent);
			readers_[11] = new JExpressionReader(parent);
			readers_[12] = new MLStatementReader(parent);
			readers_[13] = new JDataValueReader(parent);
			readers_[14] = new JStructDataValueReader(parent);
			readers_[24] = new FunctionParameterDefReader(parent);
			readers_[15] = new FunctionDefReader(parent);
			readers_[16] = new OnTypeElementReader(parent);
			readers_[17] = new JStructElementReader(parent);
			readers_[18] = new JStructDefReader(parent);
			readers_[19] = new LocalDefineStructDataReader(parent);
			readers_[20] = new JStatementReader(parent);
			readers_[21] = new JImportReader(parent);
			readers_[22] = new JPackagePathElementReader(parent);
			// Sized 23 because only rules 0 to 22 can hit the memo.
			memorisationUseCounts_ = new int[23];
		}

		public final int getTableWidth() {
			return numberOfTokens_;
		}

		public final BuildStats buildStats() {
			// Names are indexed by rule number, matching readers_; the final 23 equals the number
			// of memoised rules and the length of memorisationUseCounts_.
			final String[] allRuleNames = new String[25];
			allRuleNames[0] = "JFile";
			allRuleNames[1] = "JSingleExpression";
			allRuleNames[2] = "JFileStatmentBlock";
			allRuleNames[3] = "JType";
			allRuleNames[4] = "Design";
			allRuleNames[5] = "RecordElement";
			allRuleNames[6] = "RootDefinition";
			allRuleNames[7] = "DesignElement";
			allRuleNames[8] = "DesignParameter";
			allRuleNames[9] = "AdjustDesign";
			allRuleNames[10] = "JFunctionArgumentValue";
			allRuleNames[23] = "VariableReference";
			allRuleNames[11] = "JExpression";
			allRuleNames[12] = "MLStatement";
			allRuleNames[13] = "JDataValue";
			allRuleNames[14] = "JStructDataValue";
			allRuleNames[24] = "FunctionParameterDef";
			allRuleNames[15] = "FunctionDef";
			allRuleNames[16] = "OnTypeElement";
			allRuleNames[17] = "JStructElement";
			allRuleNames[18] = "JStructDef";
			allRuleNames[19] = "LocalDefineStructData";
			allRuleNames[20] = "JStatement";
			allRuleNames[21] = "JImport";
			allRuleNames[22] = "JPackagePathElement";
			return new BuildStats(numberOfTokens_, numberOfColumnObjects_,
					numberOfTableAccesses_, memorisationUseCounts_,
					allRuleNames, 23);
		}

		public final PackratElement getResult(final int column,
				final int ruleIndex) {
			// Every call is counted, including calls past the end.
			numberOfTableAccesses_++;
			// Past the last token no rule can match, so the shared failure element is returned
			// without touching the memo.
			if (column >= numberOfTokens_) {
				return ErrorElement.getInstance();
			}
			if (ruleIndex < 23) {
				PackratElement result = concreteTable_.getResult(column,
						ruleIndex);
				// A memo miss resolves the rule in a fresh Column. The Column writes into the
				// matrix, so the result is read back from there before the Column is released.
				if (result == null) {
					final Column c = allocateColumn(column);
					c.addRule(ruleIndex);
					c.doResolutions();
					result = concreteTable_.getResult(column, ruleIndex);
					deallocateColumn(c);
				} else {
					// A hit is counted for any stored entry, including stored failures.
					memorisationUseCounts_[ruleIndex]++;
				}
				return result;

			} else {
				// Rules 23 and 24 are never memoised: each request rebuilds them, and the result
				// sits only in the Column's transient slot, which is read before release.
				final Column c = allocateColumn(column);
				c.addRule(ruleIndex);
				c.doResolutions();
				final PackratElement result = c.getResult(0, ruleIndex);
				deallocateColumn(c);
				return result;
			}
		}

		public final ErrorInfo getErrorHintInfo() {
			// With no tokens there is no token to attach a hint to, so no info is returned.
			if (allTokens_.isEmpty())
				return null;
			// The message may be null when no hint was set; the hint and furthest tokens are
			// fetched directly, without raising the furthest index.
			return new ErrorInfo(maxErrorHint_, allTokens_
					.get(maxErrorTokenIndex_), allTokens_
					.get(maximumAccessedTokenIndex_),
					maximumAccessedTokenDetails_);
		}

		public final ZenrorenToken getMaximumAccessedToken() {
			return getTableToken(maximumAccessedTokenIndex_);
		}

		public final ZenrorenToken getTableToken(final int column) {
			// Indices past the end return the placeholder token and leave the furthest index
			// alone, so it always names a real token.
			if (column >= numberOfTokens_) {
				return errorToken_;
			}
			// Checked before the negative test; a negative index can never exceed the maximum,
			// which starts at 0.
			if (column > maximumAccessedTokenIndex_) {
				maximumAccessedTokenIndex_ = column;
			}
			if (column < 0) {
				return errorToken_;
			}
			return allTokens_.get(column);
		}

		public final void setErrorHint(final String message, final int tokenIndex) {
			// Keeps the hint at the furthest token, and a hint at the same index replaces the
			// earlier one. Indices past the end are ignored, and negative ones fail the first test
			// because the stored index never drops below 0. Example: hints at 4 then 2 keep 4;
			// hints at 4 then 4 keep the second message.
			if (maxErrorTokenIndex_ <= tokenIndex) {
				if (tokenIndex < allTokens_.size()) {
					maxErrorTokenIndex_ = tokenIndex;
					maxErrorHint_ = message;
				}
			}
		}

		public final void clearError() {
			// Returns the hint to its initial state; the furthest accessed token is left
			// unchanged.
			maxErrorHint_ = null;
			maxErrorTokenIndex_ = 0;
		}

		public final String getMaximumAccessedTokenDetails() {
			return maximumAccessedTokenDetails_;
		}

		public final String getErrorHint() {
			return maxErrorHint_;
		}

		public final ZenrorenToken getErrorHintToken() {
			return getTableToken(maxErrorTokenIndex_);
		}

		public final ZenrorenToken getTableTokenOrLast(final int column) {
			// Clamps into the token range: past the end gives the last token and a negative index
			// gives the first. With no tokens, both branches fall through to the placeholder
			// token.
			if (column >= numberOfTokens_) {
				return getTableToken(numberOfTokens_ - 1);
			}
			if (column < 0) {
				return getTableToken(0);
			}
			return getTableToken(column);
		}

		public final ZenrorenToken getTableTokenOrLastWithDetails(
				final int column, final String details) {
			if (column >= numberOfTokens_) {
				return getTableTokenWithDetails(numberOfTokens_ - 1, details);
			}
			if (column < 0) {
				return getTableTokenWithDetails(0, details);
			}
			return getTableTokenWithDetails(column, details);
		}

		public final ZenrorenToken getTableTokenWithDetails(final int column,
				final String details) {
			if (column >= numberOfTokens_) {
				return errorToken_;
			}
			// Details are recorded only when this call moves the maximum forward, so they describe
			// the first request that reached the furthest token.
			if (column > maximumAccessedTokenIndex_) {
				maximumAccessedTokenIndex_ = column;
				maximumAccessedTokenDetails_ = details;
			}
			if (column < 0) {
				return errorToken_;
			}
			return allTokens_.get(column);
		}

		public final boolean isTokenAt(final int column) {
			if ((column >= 0) && (column < numberOfTokens_)) {
				return true;
			}
			return false;
		}

		public final PackratElement checkResult(final int column,
				final int ruleIndex) {
			return concreteTable_.getResult(column, ruleIndex);
		}

		public final void updateResult(final int column, final int ruleIndex,
				final PackratElement result) {
			concreteTable_.setResult(column, ruleIndex, result);
		}

		public final BaseReader getReader(final int ruleIndex) {
			return readers_[ruleIndex];
		}

		/**
		 * Pops a released Column when one exists and reuses its arrays; otherwise a new one is
		 * created.
		 */
		private final Column allocateColumn(final int column) {
			Column c;
			if (columnPool_ != null) {
				c = columnPool_;
				columnPool_ = c.getPrevious();
				c.resetColumn(column);
			} else {
				c = new Column(this, column);
				numberOfColumnObjects_++;
			}
			return c;
		}

		private final void deallocateColumn(final Column c) {
			// Pushes c onto the free list; the caller must not use c afterwards, because the next
			// allocation may reset it for another position.
			c.setPrevious(columnPool_);
			columnPool_ = c;
		}

	}

	/**
	 * Resolves rules at one token position for the duration of a Table.getResult call; readers
	 * receive it and use offsets relative to column_ to reach tokens and other rules.
	 */
	public static final class Column {
		private final Table baseTable_;
		private int column_;
		/**
		 * Results for rules 23 and 24 at this position, indexed by ruleIndex - 23.
		 */
		private final PackratElement[] transientResults_;
		/**
		 * Rules currently being resolved at this position, in the order they were first requested.
		 */
		private final IntVector resolvingList_;
		/**
		 * Set when a rule asks for itself at this position while it is still on resolvingList_;
		 * this is what makes another sweep worthwhile.
		 */
		private boolean recursiveRequestMade_;
		private Column previous_ = null;
		/**
		 * Public per-column values; the constructor sets their starting values, and allowCPUValue_
		 * is the only one that starts true.
		 */
		public int startCharValue_;
		public int startLineValue_;
		public int arrayDimValue_;
		public int arrayDimValue__1_;
		public int arrayDimValue__2_;
		public boolean hasVarValue_;
		public boolean isArrayValue_;
		public boolean allowCPUValue_;
		public int startLineValue__1_;

		public Column(final Table baseTable, final int column) {
			baseTable_ = baseTable;
			column_ = column;
			transientResults_ = new PackratElement[2];
			resolvingList_ = new IntVector();
			startCharValue_ = 0;
			startLineValue_ = 0;
			arrayDimValue_ = 0;
			arrayDimValue__1_ = 0;
			arrayDimValue__2_ = 0;
			hasVarValue_ = false;
			isArrayValue_ = false;
			allowCPUValue_ = true;
			startLineValue__1_ = 0;
		}

		public final PackratElement getResult(final int offset,
				final int ruleIndex) {
			// Positive offsets go to the Table, which memoises them or resolves them in their own
			// Column. Offsets of 0 or less stay at this Column's position.
			if (offset > 0) {
				return baseTable_.getResult(column_ + offset, ruleIndex);
			} else {
				// A rule already in progress here is left-recursive. Its current seed or partial
				// result is returned, and the flag makes doResolutions sweep again.
				if (resolvingList_.isContains(ruleIndex)) {
					recursiveRequestMade_ = true;
				} else {
					// A first request at this position seeds a failure and builds the rule once;
					// any further growth happens in later sweeps.
					addRule(ruleIndex);
					rebuildResult(ruleIndex);
				}
				return getDirectCurrentResult(ruleIndex);
			}
		}

		/**
		 * Clamped, so offsets past the end give the last token's line.
		 */
		public final int getCurrentLineNumber(final int offset) {
			return baseTable_.getTableTokenOrLast(column_ + offset)
					.getLineNumber();
		}

		public final int getCurrentCharacterNumber(final int offset) {
			return baseTable_.getTableTokenOrLast(column_ + offset)
					.getCharacterNumber();
		}

		/**
		 * Gives an empty string only when there are no tokens.
		 */
		public final String getCurrentErrorMessage() {
			final ErrorInfo ei = getErrorHintInfo();
			if (ei != null) {
				return ei.getMessage();
			} else {
				return "";
			}
		}

		public final void setErrorHint(final String message, final int offset) {
			baseTable_.setErrorHint(message, column_ + offset);
		}

		public final ZenrorenToken getColumnTokenOrLastWithDetails(
				final int offset, final String details) {
			return baseTable_.getTableTokenOrLastWithDetails(
					column_ + offset, details);
		}

		public final ErrorInfo getErrorHintInfo() {
			return baseTable_.getErrorHintInfo();
		}

		public final void clearError() {
			baseTable_.clearError();
		}

		public final ZenrorenToken getColumnTokenWithDetails(final int offset,
				final String details) {
			return baseTable_.getTableTokenWithDetails(column_ + offset,
					details);
		}

		public final boolean isNewLine(final int offset) {
			final int index = column_ + offset;
			if (index == 0) {
				if (baseTable_.getTableToken(index).getLineNumber() > 0) {
					return true;
				} else {
					return false;
				}
			}
			baseTable_.getTableToken(index);
			if (baseTable_.getTableToken(index).getLineNumber() > baseTable_
					.getTableToken(index - 1).getLineNumber()) {
				return true;
			} else {
				return false;
			}
		}

		public final boolean isColumnTokenAt(final int offset) {
			return baseTable_.isTokenAt(column_ + offset);
		}

		public final Column getPrevious() {
			return previous_;
		}

		public final void resetColumn(final int newColumn) {
			// Transient results are kept when the Column is reused at the same position and
			// cleared otherwise.
			if (newColumn != column_) {
				column_ = newColumn;
				for (int i = 1; i >= 0; i--) {
					transientResults_[i] = null;
				}
			}
			// The resolving list and recursion flag always start empty, because each allocation
			// serves a new request.
			resolvingList_.removeAllElements();
			recursiveRequestMade_ = false;
		}

		public final void setPrevious(final Column c) {
			previous_ = c;
		}

		/**
		 * Seeding ErrorElement first means that a left-recursive request during the first build
		 * sees a failure rather than null, so that first build must match without recursing.
		 */
		public final void addRule(final int ruleIndex) {
			resolvingList_.addElement(ruleIndex);
			setDirectCurrentResult(ruleIndex, ErrorElement.getInstance());
		}

		public final void doResolutions() {
			// Repeats sweeps until one reports that nothing is left to grow.
			while (true) {
				if (!stackSweep())
					break;
			}
		}

		public final ZenrorenToken getColumnToken(final int offset) {
			return baseTable_.getTableToken(column_ + offset);
		}

		public final ZenrorenToken getColumnTokenOrLast(final int offset) {
			return baseTable_.getTableTokenOrLast(column_ + offset);
		}

		private final void setDirectCurrentResult(final int ruleIndex,
				final PackratElement resultz) {
			if (ruleIndex < 23) {
				baseTable_.updateResult(column_, ruleIndex, resultz);
			} else {
				transientResults_[ruleIndex - 23] = resultz;
			}
		}

		private final boolean rebuildResult(final int ruleIndex) {
			final PackratElement oldResult = getDirectCurrentResult(ruleIndex);
			final BaseReader reader = baseTable_.getReader(ruleIndex);
			// The reader gets the current result to improve on; null means there is no better
			// result, and the stored one is kept.
			final PackratElement newResult = reader.build(this, oldResult);
			if (newResult != null) {
				setDirectCurrentResult(ruleIndex, newResult);
				return true;
			} else {
				return false;
			}
		}

		private final PackratElement getDirectCurrentResult(final int ruleIndex) {
			if (ruleIndex < 23) {
				return baseTable_.checkResult(column_, ruleIndex);
			} else {
				return transientResults_[ruleIndex - 23];
			}
		}

		/**
		 * Rebuilds every rule present at the start, newest first, then decides whether another
		 * sweep is needed.
		 */
		private final boolean stackSweep() {
			recursiveRequestMade_ = false;
			// Rules added during the sweep sit above initialSize and are not revisited in this
			// pass, but each was built once when it was added.
			final int initialSize = resolvingList_.size();
			int current = initialSize;
			boolean betterResolutionMade = false;
			while (current != 0) {
				current--;
				final int ruleIndex = resolvingList_.get(current);
				if (rebuildResult(ruleIndex)) {
					betterResolutionMade = true;
				}
			}
			// Without a recursive request no result depended on a seed, so one pass is enough.
			// With one, the sweep repeats while any rule improved or new rules joined. Example:
			// for a rule E that is left-recursive on itself, pass one builds E from the failure
			// seed, pass two grows E from that result, and the first sweep in which every reader
			// returns null ends it.
			if (recursiveRequestMade_) {
				if (betterResolutionMade) {
					return true;
				}
				if (initialSize != resolvingList_.size()) {
					return true;
				}
				return false;
			}
			return false;
		}
	}

	public static interface BaseReader {

		/**
		 * Returns a new result for the Column's position given the previous one, or null when it
		 * cannot improve on oldPeer.
		 */
		public abstract PackratElement build(
				final ZenrorenPackrat.Column concreteColumn,
				final PackratElement oldPeer);
	}
}
