/*
 * Runs a memoising packrat parse over a token list and, on a full match, hands the matched tree to
 * a builder supplied by the caller. The static quick entry points lex the text into tokens and
 * return null if lexing reported an error. Otherwise they create a parser object whose build
 * method makes a fresh Table, asks it for a start rule at position 0, and reports failure, a
 * partial match or success. Table memoises results per token position for rule indices below 14
 * and lends pooled Column objects. Each Column resolves rules at one position by rerunning readers
 * until left-recursive results stop growing, and it keeps results for rule indices 14 to 17 only
 * inside itself.
 */
package org.syrabex.gjava.taltavex.packrat.library;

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
import org.syrabex.gjava.taltavex.lexi.tokens.ErrorToken;
import org.syrabex.gjava.taltavex.lexi.tokens.GJavaParser;
import org.syrabex.gjava.taltavex.lexi.tokens.GJavaToken;
import org.syrabex.gjava.taltavex.packrat.impl.ActionSignatureElementReader;
import org.syrabex.gjava.taltavex.packrat.impl.AllDecodersGJava;
import org.syrabex.gjava.taltavex.packrat.impl.BlockParameterDefReader;
import org.syrabex.gjava.taltavex.packrat.impl.JActionListElementReader;
import org.syrabex.gjava.taltavex.packrat.impl.JActionListReader;
import org.syrabex.gjava.taltavex.packrat.impl.JEventBlockReader;
import org.syrabex.gjava.taltavex.packrat.impl.JEventTypeReader;
import org.syrabex.gjava.taltavex.packrat.impl.JExpressionReader;
import org.syrabex.gjava.taltavex.packrat.impl.JFileReader;
import org.syrabex.gjava.taltavex.packrat.impl.JFileStatmentBlockReader;
import org.syrabex.gjava.taltavex.packrat.impl.JFunctionArgumentValueReader;
import org.syrabex.gjava.taltavex.packrat.impl.JImportReader;
import org.syrabex.gjava.taltavex.packrat.impl.JPackagePathElementReader;
import org.syrabex.gjava.taltavex.packrat.impl.JSingleExpressionReader;
import org.syrabex.gjava.taltavex.packrat.impl.JStatementReader;
import org.syrabex.gjava.taltavex.packrat.impl.JTriggerTypeReader;
import org.syrabex.gjava.taltavex.packrat.impl.JTypeReader;
import org.syrabex.gjava.taltavex.packrat.impl.JUnknownBlockReader;
import org.syrabex.gjava.taltavex.packrat.impl.VariableReferenceReader;
import org.syrabex.gjava.taltavex.peg.base.JActionListPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JSingleExpressionPatternPeer;
import org.syrabex.solar.general.IntVector;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.general.Source;
import org.syrabex.solar.language.CharacterSource;

public final class GJavaPackrat
{
	/**
	 * Tokens are shared with every Table this object creates; each build call makes a new Table,
	 * so memoised results are not carried from one call to the next.
	 */
	private final Source<GJavaToken> allTokens_;

	public GJavaPackrat (Source<GJavaToken> allTokens)
	{
		allTokens_ = allTokens;
	}

	private final Table createTable ()
	{
		return (new Table(allTokens_, this));
	}

	/**
	 * The one catcher is passed as both the lexing and the parsing catcher, so its type must be
	 * usable as both.
	 */
	public static final BuildStats quickAndSimpleBuildJFile (CharacterSource fileText, GJavaParser parser, JFileRootBuilderForGJava target, ParserErrorCatcher errorCatcher)
	{
		return quickBuildJFile(fileText, parser, target, errorCatcher, errorCatcher);
	}

	/**
	 * ErrorCatcherTool forwards errors to the two catchers and records whether any error arrived;
	 * if one did, no packrat parse runs and null is returned.
	 */
	public static final BuildStats quickBuildJFile (CharacterSource fileText, GJavaParser parser, JFileRootBuilderForGJava target, LexErrorCatcher lexErrorCatcher, PackratErrorCatcher packratErrorCatcher)
	{
		SimpleVector<GJavaToken> tokens = new SimpleVector<GJavaToken>();
		ErrorCatcherTool errorCatcher = new ErrorCatcherTool(lexErrorCatcher, packratErrorCatcher);
		parser.doParse(tokens, fileText, errorCatcher);
		if (!errorCatcher.isInError())
		{
			GJavaPackrat builder = new GJavaPackrat(tokens);
			return builder.buildJFile(target, errorCatcher);
		}
		return null;
	}

	/**
	 * Rule 0 is parsed from token 0 and one outcome is reported: no match, a match that stops
	 * before the last token, or a full match, and only a full match builds. Stats are returned in
	 * every case.
	 */
	public final BuildStats buildJFile (JFileRootBuilderForGJava builder, PackratErrorCatcher errorCatcher)
	{
		Table table = createTable();
		int tableWidth = table.getTableWidth();
		// With no tokens nothing is parsed and nothing is reported.
		if (tableWidth == 0) return table.buildStats();
		PackratElement base = table.getResult(0, 0);
		ResolvedPackratElement resolved = base.getResolved();
		ErrorInfo errorInfo = table.getErrorHintInfo();
		// getErrorHintInfo returns null only for an empty token list, so the calls without a hint
		// are taken only in that case.
		if (resolved == null)
		{
			if (errorInfo == null)
				errorCatcher.failedParse(table.getMaximumAccessedToken());
			else
				errorCatcher.failedParseWithErrorHint(table.getMaximumAccessedToken(), errorInfo.getMessage());
		}
		else if (tableWidth != resolved.getWidth())
		{
			if (errorInfo == null)
				errorCatcher.incompleteParse(table.getTableToken(resolved.getWidth()-1), table.getMaximumAccessedToken());
			else
				errorCatcher.incompleteParseWithErrorHint(table.getTableToken(resolved.getWidth()-1), table.getMaximumAccessedToken(), errorInfo.getMessage());
		}
		else
		{
			// The decoder walks the resolved element into the peer, and end is called only after
			// that walk. A null peer skips construction.
			JFilePatternPeer child = builder.buildJFile();
			if (child != null)
			{
				resolved.updateConstruction(new AllDecodersGJava.JFileDecoder(child));
				child.end();
			}
		}
		return table.buildStats();
	}

	public static final BuildStats quickAndSimpleBuildJSingleExpression (CharacterSource fileText, GJavaParser parser, JSingleExpressionRootBuilderForGJava target, ParserErrorCatcher errorCatcher)
	{
		return quickBuildJSingleExpression(fileText, parser, target, errorCatcher, errorCatcher);
	}

	/**
	 * Same flow as quickBuildJFile, but the result comes from buildJSingleExpression.
	 */
	public static final BuildStats quickBuildJSingleExpression (CharacterSource fileText, GJavaParser parser, JSingleExpressionRootBuilderForGJava target, LexErrorCatcher lexErrorCatcher, PackratErrorCatcher packratErrorCatcher)
	{
		SimpleVector<GJavaToken> tokens = new SimpleVector<GJavaToken>();
		ErrorCatcherTool errorCatcher = new ErrorCatcherTool(lexErrorCatcher, packratErrorCatcher);
		parser.doParse(tokens, fileText, errorCatcher);
		if (!errorCatcher.isInError())
		{
			GJavaPackrat builder = new GJavaPackrat(tokens);
			return builder.buildJSingleExpression(target, errorCatcher);
		}
		return null;
	}

	/**
	 * Same flow as buildJFile, with rule 1 as the start rule.
	 */
	public final BuildStats buildJSingleExpression (JSingleExpressionRootBuilderForGJava builder, PackratErrorCatcher errorCatcher)
	{
		Table table = createTable();
		int tableWidth = table.getTableWidth();
		// There is no early return for zero tokens, so an empty input reaches getResult, which
		// returns the shared ErrorElement because column 0 is then past the end.
		PackratElement base = table.getResult(0, 1);
		ResolvedPackratElement resolved = base.getResolved();
		ErrorInfo errorInfo = table.getErrorHintInfo();
		if (resolved == null)
		{
			if (errorInfo == null)
				errorCatcher.failedParse(table.getMaximumAccessedToken());
			else
				errorCatcher.failedParseWithErrorHint(table.getMaximumAccessedToken(), errorInfo.getMessage());
		}
		else if (tableWidth != resolved.getWidth())
		{
			if (errorInfo == null)
				errorCatcher.incompleteParse(table.getTableToken(resolved.getWidth()-1), table.getMaximumAccessedToken());
			else
				errorCatcher.incompleteParseWithErrorHint(table.getTableToken(resolved.getWidth()-1), table.getMaximumAccessedToken(), errorInfo.getMessage());
		}
		else
		{
			JSingleExpressionPatternPeer child = builder.buildJSingleExpression();
			if (child != null)
			{
				resolved.updateConstruction(new AllDecodersGJava.JSingleExpressionDecoder(child));
				child.end();
			}
		}
		return table.buildStats();
	}

	public static final BuildStats quickAndSimpleBuildJActionList (CharacterSource fileText, GJavaParser parser, JActionListRootBuilderForGJava target, ParserErrorCatcher errorCatcher)
	{
		return quickBuildJActionList(fileText, parser, target, errorCatcher, errorCatcher);
	}

	/**
	 * Same flow as quickBuildJFile, but the result comes from buildJActionList.
	 */
	public static final BuildStats quickBuildJActionList (CharacterSource fileText, GJavaParser parser, JActionListRootBuilderForGJava target, LexErrorCatcher lexErrorCatcher, PackratErrorCatcher packratErrorCatcher)
	{
		SimpleVector<GJavaToken> tokens = new SimpleVector<GJavaToken>();
		ErrorCatcherTool errorCatcher = new ErrorCatcherTool(lexErrorCatcher, packratErrorCatcher);
		parser.doParse(tokens, fileText, errorCatcher);
		if (!errorCatcher.isInError())
		{
			GJavaPackrat builder = new GJavaPackrat(tokens);
			return builder.buildJActionList(target, errorCatcher);
		}
		return null;
	}

	/**
	 * Same flow as buildJFile, with rule 2 as the start rule.
	 */
	public final BuildStats buildJActionList (JActionListRootBuilderForGJava builder, PackratErrorCatcher errorCatcher)
	{
		Table table = createTable();
		int tableWidth = table.getTableWidth();
		if (tableWidth == 0) return table.buildStats();
		PackratElement base = table.getResult(0, 2);
		ResolvedPackratElement resolved = base.getResolved();
		ErrorInfo errorInfo = table.getErrorHintInfo();
		if (resolved == null)
		{
			if (errorInfo == null)
				errorCatcher.failedParse(table.getMaximumAccessedToken());
			else
				errorCatcher.failedParseWithErrorHint(table.getMaximumAccessedToken(), errorInfo.getMessage());
		}
		else if (tableWidth != resolved.getWidth())
		{
			if (errorInfo == null)
				errorCatcher.incompleteParse(table.getTableToken(resolved.getWidth()-1), table.getMaximumAccessedToken());
			else
				errorCatcher.incompleteParseWithErrorHint(table.getTableToken(resolved.getWidth()-1), table.getMaximumAccessedToken(), errorInfo.getMessage());
		}
		else
		{
			JActionListPatternPeer child = builder.buildJActionList();
			if (child != null)
			{
				resolved.updateConstruction(new AllDecodersGJava.JActionListDecoder(child));
				child.end();
			}
		}
		return table.buildStats();
	}

	public static interface BaseReader
	{

		/**
		 * Tries one rule at the column's position, given that rule's previous result there (the
		 * ErrorElement seed on the first try). rebuildResult stores any non-null return as the new
		 * result and counts it as progress; null keeps the old result.
		 */
		public PackratElement build (Column column, PackratElement previous);

	}

	/**
	 * Owns the memo matrix, the readers indexed by rule, the furthest-access and error-hint
	 * tracking, and the Column pool for one parse.
	 */
	public static final class Table
	{
		private final ElementTableInterface concreteTable_;
		private final Source<GJavaToken> allTokens_;
		private final int numberOfTokens_;
		private final ErrorToken errorToken_;
		/**
		 * High-water mark of token indices read through the getTableToken methods, used as the
		 * reported error position.
		 */
		private int maximumAccessedTokenIndex_;
		private String maximumAccessedTokenDetails_;
		/**
		 * The hint and its token index are kept only for the furthest position reached (see
		 * setErrorHint).
		 */
		private String maxErrorHint_;
		private int maxErrorTokenIndex_;
		private final BaseReader readers_[];
		/**
		 * Head of a stack of idle Columns, linked through each Column's previous_ field.
		 */
		private Column columnPool_;
		/**
		 * Counts Columns created, not reuses from the pool.
		 */
		private int numberOfColumnObjects_;
		/**
		 * One counter per memoised rule, bumped on each memo hit.
		 */
		private final int memorisationUseCounts_[];
		private int numberOfTableAccesses_;

		public Table (Source<GJavaToken> allTokens, GJavaPackrat parent)
		{
			maximumAccessedTokenDetails_ = "";
			maxErrorTokenIndex_ = 0;
			columnPool_ = null;
			numberOfColumnObjects_ = 0;
			numberOfTableAccesses_ = 0;
			maximumAccessedTokenIndex_ = 0;
			allTokens_ = allTokens;
			errorToken_ = new ErrorToken();
			int numberOfTokens = allTokens.size();
			numberOfTokens_ = numberOfTokens;
			// The rule indices set below must match the order of ruleNames in buildStats, e.g.
			// index 14 is ActionSignatureElement in both.
			concreteTable_ = new MatrixElementTable(numberOfTokens, 18);
			readers_ = new BaseReader[18];
			readers_[0] = new JFileReader(parent);
			readers_[1] = new JSingleExpressionReader(parent);
			readers_[2] = new JActionListReader(parent);
			readers_[3] = new JTriggerTypeReader(parent);
			readers_[4] = new JActionListElementReader(parent);
			readers_[14] = new ActionSignatureElementReader(parent);
			readers_[5] = new JFileStatmentBlockReader(parent);
			readers_[6] = new JTypeReader(parent);
			readers_[7] = new JFunctionArgumentValueReader(parent);
			readers_[15] = new VariableReferenceReader(parent);
			readers_[8] = new JExpressionReader(parent);
			readers_[16] = new BlockParameterDefReader(parent);
			readers_[9] = new JStatementReader(parent);
			readers_[17] = new JEventTypeReader(parent);
			readers_[10] = new JEventBlockReader(parent);
			readers_[11] = new JUnknownBlockReader(parent);
			readers_[12] = new JImportReader(parent);
			readers_[13] = new JPackagePathElementReader(parent);
			// Sized 14 because only memoised rules are counted.
			memorisationUseCounts_ = new int[14];
		}

		public final int getTableWidth ()
		{
			return numberOfTokens_;
		}

		public final BuildStats buildStats ()
		{
			String ruleNames[] = 
			{
				"JFile", "JSingleExpression", "JActionList", "JTriggerType", "JActionListElement", "JFileStatmentBlock", "JType", "JFunctionArgumentValue", "JExpression", "JStatement", 
				"JEventBlock", "JUnknownBlock", "JImport", "JPackagePathElement", "ActionSignatureElement", "VariableReference", "BlockParameterDef", "JEventType"
			};
			// The final 14 tells BuildStats how many leading ruleNames entries have memo counts.
			return new BuildStats(numberOfTokens_, numberOfColumnObjects_, numberOfTableAccesses_, memorisationUseCounts_, ruleNames, 14);
		}

		/**
		 * Positions past the end yield the shared ErrorElement. For a memoised rule, a miss
		 * resolves it in a pooled Column, which seeds the table cell with ErrorElement and grows
		 * it, and the final cell is then read back. A hit only bumps the use count. Rules 14 and
		 * above are recomputed on every call.
		 */
		public final PackratElement getResult (int column, int ruleIndex)
		{
			numberOfTableAccesses_++;
			if (column >= numberOfTokens_)
				return ErrorElement.getInstance();
			if (ruleIndex < 14)
			{
				PackratElement result = concreteTable_.getResult(column, ruleIndex);
				if (result == null)
				{
					Column workColumn = allocateColumn(column);
					workColumn.addRule(ruleIndex);
					workColumn.doResolutions();
					result = concreteTable_.getResult(column, ruleIndex);
					deallocateColumn(workColumn);
				}
				else
				{
					memorisationUseCounts_[ruleIndex]++;
				}
				return result;
			}
			else
			{
				Column transientColumn = allocateColumn(column);
				transientColumn.addRule(ruleIndex);
				transientColumn.doResolutions();
				// A transient result lives in the Column's own slots, so it must be read before
				// the Column goes back to the pool.
				PackratElement transientResult = transientColumn.getResult(0, ruleIndex);
				deallocateColumn(transientColumn);
				return transientResult;
			}
		}

		/**
		 * Returns null only for an empty token list; otherwise an object is always returned,
		 * carrying a null message if no hint was set.
		 */
		public final ErrorInfo getErrorHintInfo ()
		{
			if (allTokens_.isEmpty() == true)
				return null;
			else
				return (new ErrorInfo(maxErrorHint_, allTokens_.get(maxErrorTokenIndex_), allTokens_.get(maximumAccessedTokenIndex_), maximumAccessedTokenDetails_));
		}

		public final GJavaToken getMaximumAccessedToken ()
		{
			return getTableToken(maximumAccessedTokenIndex_);
		}

		/**
		 * Indices at or past the end give the placeholder ErrorToken without moving the mark. A
		 * negative index also returns the placeholder and leaves the mark alone, since the mark
		 * starts at 0 and only rises.
		 */
		public final GJavaToken getTableToken (int column)
		{
			if (column >= numberOfTokens_)
				return errorToken_;
			if (column > maximumAccessedTokenIndex_)
				maximumAccessedTokenIndex_ = column;
			if (column < 0)
				return errorToken_;
			else
				return allTokens_.get(column);
		}

		/**
		 * Keeps the hint at the furthest token; because of the <= test, a later hint at the same
		 * index replaces the earlier one. Indices past the end are ignored, and so are negative
		 * ones, since the stored index starts at 0 and only grows here.
		 */
		public final void setErrorHint (String message, int tokenIndex)
		{
			if (maxErrorTokenIndex_ <= tokenIndex && tokenIndex < allTokens_.size())
			{
				maxErrorTokenIndex_ = tokenIndex;
				maxErrorHint_ = message;
			}
		}

		/**
		 * Resets the stored index to 0, so any later hint, even at token 0, is accepted.
		 */
		public final void clearError ()
		{
			maxErrorHint_ = null;
			maxErrorTokenIndex_ = 0;
		}

		public final String getMaximumAccessedTokenDetails ()
		{
			return maximumAccessedTokenDetails_;
		}

		public final String getErrorHint ()
		{
			return maxErrorHint_;
		}

		public final GJavaToken getErrorHintToken ()
		{
			return getTableToken(maxErrorTokenIndex_);
		}

		/**
		 * Clamps into range; e.g. with 5 tokens, column 9 gives token 4. With no tokens,
		 * numberOfTokens_-1 is -1 and the placeholder is returned.
		 */
		public final GJavaToken getTableTokenOrLast (int column)
		{
			if (column >= numberOfTokens_)
				return getTableToken(numberOfTokens_-1);
			if (column < 0)
				return getTableToken(0);
			else
				return getTableToken(column);
		}

		public final GJavaToken getTableTokenOrLastWithDetails (int column, String details)
		{
			if (column >= numberOfTokens_)
				return getTableTokenWithDetails(numberOfTokens_-1, details);
			if (column < 0)
				return getTableTokenWithDetails(0, details);
			else
				return getTableTokenWithDetails(column, details);
		}

		/**
		 * Like getTableToken, but it stores the details string only when this access sets a new
		 * high-water mark, so the details belong to the first access of the furthest token.
		 */
		public final GJavaToken getTableTokenWithDetails (int column, String details)
		{
			if (column >= numberOfTokens_)
				return errorToken_;
			if (column > maximumAccessedTokenIndex_)
			{
				maximumAccessedTokenIndex_ = column;
				maximumAccessedTokenDetails_ = details;
			}
			if (column < 0)
				return errorToken_;
			else
				return allTokens_.get(column);
		}

		/**
		 * Unlike the token getters, this never moves the high-water mark.
		 */
		public final boolean isTokenAt (int column)
		{
			if (column < 0 || column >= numberOfTokens_)
				return false;
			else
				return true;
		}

		public final PackratElement checkResult (int column, int ruleIndex)
		{
			return concreteTable_.getResult(column, ruleIndex);
		}

		public final void updateResult (int column, int ruleIndex, PackratElement result)
		{
			concreteTable_.setResult(column, ruleIndex, result);
		}

		public final BaseReader getReader (int ruleIndex)
		{
			return readers_[ruleIndex];
		}

		/**
		 * Pops an idle Column and resets it to the new position, or creates and counts a new one
		 * when the pool is empty.
		 */
		private final Column allocateColumn (int column)
		{
			Column pooled;
			if (columnPool_ != null)
			{
				pooled = columnPool_;
				columnPool_ = pooled.getPrevious();
				pooled.resetColumn(column);
			}
			else
			{
				pooled = new Column(this, column);
				numberOfColumnObjects_++;
			}
			return pooled;
		}

		/**
		 * Pushes the Column onto the pool; the caller must not use it afterwards, because the next
		 * allocation may reset it.
		 */
		private final void deallocateColumn (Column column)
		{
			column.setPrevious(columnPool_);
			columnPool_ = column;
		}

	}

	/**
	 * Working state for resolving rules at one token position. resolvingList_ holds rules in the
	 * order they were added. Results for rules below 14 go to the Table; the others go to
	 * transientResults_ at ruleIndex-14.
	 */
	public static final class Column
	{
		private final Table baseTable_;
		private int column_;
		private final PackratElement transientResults_[];
		private final IntVector resolvingList_;
		/**
		 * Set when a rule already being resolved here is requested again at this same position,
		 * i.e. on left recursion.
		 */
		private boolean recursiveRequestMade_;
		private Column previous_;
		/**
		 * Public slots that readers read and write while working at this position; the constructor
		 * gives each a false, zero or empty-string start value.
		 */
		public int startCharValue_;
		public int startLineValue_;
		public boolean immediateMacroValue_;
		public boolean isTurboValue_;
		public boolean isTurboValue__1_;
		public boolean starModeValue_;
		public boolean starModeValue__1_;
		public String labelIDValue_;
		public boolean starModeValue__2_;
		public boolean starModeValue__3_;
		public boolean waitValue_;
		public boolean isNetValue_;
		public boolean isScratchValue_;
		public int arrayStartValue_;
		public boolean isArrayValue_;
		public boolean isNetValue__1_;
		public boolean isScratchValue__1_;
		public int arrayStartValue__1_;
		public boolean isArrayValue__1_;
		public boolean isNetValue__2_;
		public boolean isScratchValue__2_;
		public boolean isNetValue__3_;
		public boolean isScratchValue__3_;
		public int arrayStartValue__2_;
		public boolean isNetValue__4_;
		public int arrayStartValue__3_;
		public boolean isArrayValue__2_;
		public boolean isNetValue__5_;
		public String scratchIDValue_;
		public boolean isPlusPlusValue_;
		public boolean isPlusPlusValue__1_;

		public Column (Table baseTable, int column)
		{
			previous_ = null;
			baseTable_ = baseTable;
			column_ = column;
			transientResults_ = new PackratElement[4];
			resolvingList_ = new IntVector();
			startCharValue_ = 0;
			startLineValue_ = 0;
			immediateMacroValue_ = false;
			isTurboValue_ = false;
			isTurboValue__1_ = false;
			starModeValue_ = false;
			starModeValue__1_ = false;
			labelIDValue_ = "";
			starModeValue__2_ = false;
			starModeValue__3_ = false;
			waitValue_ = false;
			isNetValue_ = false;
			isScratchValue_ = false;
			arrayStartValue_ = 0;
			isArrayValue_ = false;
			isNetValue__1_ = false;
			isScratchValue__1_ = false;
			arrayStartValue__1_ = 0;
			isArrayValue__1_ = false;
			isNetValue__2_ = false;
			isScratchValue__2_ = false;
			isNetValue__3_ = false;
			isScratchValue__3_ = false;
			arrayStartValue__2_ = 0;
			isNetValue__4_ = false;
			arrayStartValue__3_ = 0;
			isArrayValue__2_ = false;
			isNetValue__5_ = false;
			scratchIDValue_ = "";
			isPlusPlusValue_ = false;
			isPlusPlusValue__1_ = false;
		}

		/**
		 * A positive offset goes through the Table for a later position; an offset of zero or less
		 * means this position. A rule already in the resolving list is flagged as recursive and
		 * its current result (first the ErrorElement seed) is returned without recursing. A new
		 * rule is seeded, built once, and grown by later sweeps.
		 */
		public final PackratElement getResult (int offset, int ruleIndex)
		{
			if (offset > 0)
				return baseTable_.getResult(column_+offset, ruleIndex);
			if (resolvingList_.isContains(ruleIndex))
			{
				recursiveRequestMade_ = true;
			}
			else
			{
				addRule(ruleIndex);
				rebuildResult(ruleIndex);
			}
			return getDirectCurrentResult(ruleIndex);
		}

		/**
		 * The token is clamped into range, so an offset past the end gives the last token's line.
		 */
		public final int getCurrentLineNumber (int offset)
		{
			return baseTable_.getTableTokenOrLast(column_+offset).getLineNumber();
		}

		public final int getCurrentCharacterNumber (int offset)
		{
			return baseTable_.getTableTokenOrLast(column_+offset).getCharacterNumber();
		}

		/**
		 * Returns the empty string when there is no hint info, which happens only with no tokens.
		 */
		public final String getCurrentErrorMessage ()
		{
			ErrorInfo ei = getErrorHintInfo();
			if (ei != null)
				return ei.getMessage();
			else
				return "";
		}

		public final void setErrorHint (String message, int offset)
		{
			baseTable_.setErrorHint(message, column_+offset);
		}

		public final GJavaToken getColumnTokenOrLastWithDetails (int offset, String details)
		{
			return baseTable_.getTableTokenOrLastWithDetails(column_+offset, details);
		}

		public final ErrorInfo getErrorHintInfo ()
		{
			return baseTable_.getErrorHintInfo();
		}

		public final void clearError ()
		{
			baseTable_.clearError();
		}

		public final GJavaToken getColumnTokenWithDetails (int offset, String details)
		{
			return baseTable_.getTableTokenWithDetails(column_+offset, details);
		}

		public final boolean isNewLine (int offset)
		{
			int index = column_+offset;
			if (index == 0)
			{
				if (baseTable_.getTableToken(index).getLineNumber() > 0)
					return true;
				else
					return false;
			}
			else
			{
				GJavaToken thisToken = baseTable_.getTableToken(index);
				if (baseTable_.getTableToken(index).getLineNumber() > baseTable_.getTableToken(index-1).getLineNumber())
					return true;
				else
					return false;
			}
		}

		public final boolean isColumnTokenAt (int offset)
		{
			return baseTable_.isTokenAt(column_+offset);
		}

		public final Column getPrevious ()
		{
			return previous_;
		}

		/**
		 * Transient results are cleared only when the position changes; the resolving list and the
		 * recursion flag are always cleared.
		 */
		public final void resetColumn (int column)
		{
			if (column != column_)
			{
				column_ = column;
				for (int index = 3; index >= 0; index--)
					transientResults_[index] = null;

			}
			resolvingList_.removeAllElements();
			recursiveRequestMade_ = false;
		}

		public final void setPrevious (Column previous)
		{
			previous_ = previous;
		}

		/**
		 * The ErrorElement seed means a recursive request for this rule sees a failed result
		 * rather than null.
		 */
		public final void addRule (int ruleIndex)
		{
			resolvingList_.addElement(ruleIndex);
			setDirectCurrentResult(ruleIndex, ErrorElement.getInstance());
		}

		/**
		 * Runs sweeps until stackSweep reports that nothing can grow further.
		 */
		public final void doResolutions ()
		{
			while (stackSweep()) ;
		}

		public final GJavaToken getColumnToken (int offset)
		{
			return baseTable_.getTableToken(column_+offset);
		}

		public final GJavaToken getColumnTokenOrLast (int offset)
		{
			return baseTable_.getTableTokenOrLast(column_+offset);
		}

		private final void setDirectCurrentResult (int ruleIndex, PackratElement result)
		{
			if (ruleIndex < 14)
				baseTable_.updateResult(column_, ruleIndex, result);
			else
				transientResults_[ruleIndex-14] = result;
		}

		/**
		 * The reader gets the stored result so it can try to beat it; only a non-null return
		 * overwrites it and counts as progress.
		 */
		private final boolean rebuildResult (int ruleIndex)
		{
			PackratElement oldResult = getDirectCurrentResult(ruleIndex);
			BaseReader reader = baseTable_.getReader(ruleIndex);
			PackratElement newResult = reader.build(this, oldResult);
			if (newResult != null)
			{
				setDirectCurrentResult(ruleIndex, newResult);
				return true;
			}
			else
			{
				return false;
			}
		}

		private final PackratElement getDirectCurrentResult (int ruleIndex)
		{
			if (ruleIndex < 14)
				return baseTable_.checkResult(column_, ruleIndex);
			else
				return transientResults_[ruleIndex-14];
		}

		/**
		 * Rebuilds every listed rule, newest first. Another sweep follows only if a recursive
		 * request happened and either a result changed or rules were added during the sweep;
		 * without a recursive request, one pass ends the loop. E.g. a left-recursive rule first
		 * builds on the seed, then on its own longer result, until its reader returns null.
		 */
		private final boolean stackSweep ()
		{
			recursiveRequestMade_ = false;
			int initialSize = resolvingList_.size();
			int current = initialSize;
			boolean betterResolutionMade = false;
			while (current != 0) 
			{
				current--;
				int ruleIndex = resolvingList_.get(current);
				if (rebuildResult(ruleIndex) == true)
					betterResolutionMade = true;
			}
			if (recursiveRequestMade_ == true)
			{
				if (betterResolutionMade == true)
					return true;
				// Rules added during this sweep have only had their first build, so another sweep
				// is run for them.
				if (initialSize != resolvingList_.size())
					return true;
				else
					return false;
			}
			else
			{
				return false;
			}
		}
	}

}
