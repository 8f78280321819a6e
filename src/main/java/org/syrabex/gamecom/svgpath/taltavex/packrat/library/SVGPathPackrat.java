/*
 * Parses a token stream with a packrat table and, only when the top rule consumes every token,
 * hands the resolved parse to a root elements builder. quickBuildElements lexes the text first and
 * stops on any lex error; buildElements then asks the Table for rule 0 at column 0 and reports a
 * failure, a partial parse or success. The Table memorises rules 0 and 1 in a matrix, while rules
 * 2 to 8 are recomputed on each request inside a pooled Column. A Column keeps a stack of rules
 * being resolved and sweeps it repeatedly, so that requests for a rule already in progress at the
 * same column can grow their result until no reader improves it.
 */
package org.syrabex.gamecom.svgpath.taltavex.packrat.library;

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
import org.syrabex.gamecom.svgpath.taltavex.lexi.tokens.ErrorToken;
import org.syrabex.gamecom.svgpath.taltavex.lexi.tokens.SVGPathParser;
import org.syrabex.gamecom.svgpath.taltavex.lexi.tokens.SVGPathToken;
import org.syrabex.gamecom.svgpath.taltavex.packrat.impl.AbsolutePairReader;
import org.syrabex.gamecom.svgpath.taltavex.packrat.impl.AllDecodersSVGPath;
import org.syrabex.gamecom.svgpath.taltavex.packrat.impl.ArcSetReader;
import org.syrabex.gamecom.svgpath.taltavex.packrat.impl.CubicSetReader;
import org.syrabex.gamecom.svgpath.taltavex.packrat.impl.ElementReader;
import org.syrabex.gamecom.svgpath.taltavex.packrat.impl.ElementsReader;
import org.syrabex.gamecom.svgpath.taltavex.packrat.impl.QuadtraticSetReader;
import org.syrabex.gamecom.svgpath.taltavex.packrat.impl.RelativePairReader;
import org.syrabex.gamecom.svgpath.taltavex.packrat.impl.SmoothCubicSetReader;
import org.syrabex.gamecom.svgpath.taltavex.packrat.impl.SmoothQuadtraticSetReader;
import org.syrabex.gamecom.svgpath.taltavex.peg.base.ElementsPatternPeer;
import org.syrabex.solar.general.IntVector;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.general.Source;
import org.syrabex.solar.language.CharacterSource;

public final class SVGPathPackrat
{
	/**
	 * Each rule index has one reader in the Table; a reader reads tokens and sub-results through
	 * the Column it is given, and any element it returns replaces the stored one.
	 */
	public static interface BaseReader
	{
		/**
		Used in the construction of "ResolvedPackratElement"s as part of the <i>Packrat Parse</i> procedure.
		@param c allows access to previous build-realisations
		@param oldElement the current result for this rule at this column
		@return null if there is no improved result
		*/
		public PackratElement build(Column c,PackratElement oldElement);
	}
	private final Source<SVGPathToken> allTokens_;
	public SVGPathPackrat(Source<SVGPathToken> allTokens)
	{
		allTokens_=allTokens;
	}
	private final Table createTable()
	{
		return new Table(allTokens_,this);
	}
	/** Uses the one error catcher for both lexing and parsing errors */
	public static final BuildStats quickAndSimpleBuildElements(CharacterSource fileText,SVGPathParser parser,ElementsRootBuilderForSVGPath target,ParserErrorCatcher errorCatcher)
	{
		return quickBuildElements(fileText,parser,target,errorCatcher,errorCatcher);
	}
	/**
	Lexes the text and then builds the elements from the resulting tokens.
	@return <i>null</i> if lexing failed
	*/
	public static final BuildStats quickBuildElements(CharacterSource fileText,SVGPathParser parser,ElementsRootBuilderForSVGPath target,LexErrorCatcher lexErrorCatcher,PackratErrorCatcher packratErrorCatcher)
	{
		{// Lexical Scanning
			SimpleVector<SVGPathToken> tokens=new SimpleVector<SVGPathToken>();
			// The tool combines both catchers, so isInError after lexing reflects errors reported
			// while producing the tokens, and parsing is skipped in that case.
			ErrorCatcherTool errorCatcher=new ErrorCatcherTool(lexErrorCatcher,packratErrorCatcher);
			parser.doParse(tokens,fileText,errorCatcher);
			if(errorCatcher.isInError())
				return null;
			{// At this point, no lex "error" token has been returned
				SVGPathPackrat builder=new SVGPathPackrat(tokens);
				return builder.buildElements(target,errorCatcher);
			}
		}
	}
	/**
	@return The statistics of the table which was built
	*/
	public final BuildStats buildElements(ElementsRootBuilderForSVGPath builder,PackratErrorCatcher errorCatcher)
	{
		Table table=createTable();
		int tableWidth=table.getTableWidth();
		// With no tokens, neither the catcher nor the builder is called; only the statistics are
		// returned.
		if(tableWidth==0)
			return table.buildStats();
		// Rule 0 (Elements) at column 0 is the whole parse; an unresolved element there means no
		// parse at all.
		PackratElement base=table.getResult(0,0);
		ResolvedPackratElement resolved=base.getResolved();
		ErrorInfo errorInfo=table.getErrorHintInfo();
		if(resolved==null)
		{
			if(errorInfo==null)
				errorCatcher.failedParse(table.getMaximumAccessedToken());
			else
				errorCatcher.failedParseWithErrorHint(table.getMaximumAccessedToken(),errorInfo.getMessage());
		}
		else if(tableWidth!=resolved.getWidth())
		{
			if(errorInfo==null)
				errorCatcher.incompleteParse(table.getTableToken(resolved.getWidth()-1),table.getMaximumAccessedToken());
			else
				errorCatcher.incompleteParseWithErrorHint(table.getTableToken(resolved.getWidth()-1),table.getMaximumAccessedToken(),errorInfo.getMessage());
		}
		else
		{// The parse went OK; so update the target elements builder...
			{
				// The builder may decline with null, in which case nothing is constructed;
				// otherwise the resolved tree drives construction into the child, and end is
				// called after it.
				ElementsPatternPeer child=builder.buildElements();
				if(child!=null)
				{
					resolved.updateConstruction(new AllDecodersSVGPath.ElementsDecoder(child));
					child.end();
				}
			}
		}
		return table.buildStats();
	}
	/**
	 * Uses a 2D table to cache the various "element" values which may be parsed at various token locations.
	 */
	public static final class Table
	{
		public Table(Source<SVGPathToken> allTokens,SVGPathPackrat parent)
		{
			allTokens_=allTokens;
			errorToken_=new ErrorToken();
			int numberOfTokens=allTokens.size();
			numberOfTokens_=numberOfTokens;
			// One row per token and one slot per rule, though the shown code only stores rules 0
			// and 1 here.
			concreteTable_=new MatrixElementTable(numberOfTokens,9);
			readers_=new BaseReader[9];
			// Only the first two rules are memorised in the table; the others are held per column
			readers_[0]=new ElementsReader(parent);
			readers_[1]=new ElementReader(parent);
			// Reader positions must match the rule index each reader reports, for example
			// RULE_INDEX 6 in SmoothQuadtraticSetReader.
			readers_[2]=new AbsolutePairReader(parent);
			readers_[3]=new RelativePairReader(parent);
			readers_[4]=new CubicSetReader(parent);
			readers_[5]=new QuadtraticSetReader(parent);
			readers_[6]=new SmoothQuadtraticSetReader(parent);
			readers_[7]=new SmoothCubicSetReader(parent);
			readers_[8]=new ArcSetReader(parent);
			// One hit counter for each memorised rule, incremented when getResult finds a stored
			// value.
			memorisationUseCounts_=new int[2];
		}
		public final int getTableWidth()
		{
			return numberOfTokens_;
		}
		public final BuildStats buildStats()
		{
			String[] allRuleNames=new String[9];
			allRuleNames[0]="Elements";
			allRuleNames[1]="Element";
			allRuleNames[2]="AbsolutePair";
			allRuleNames[3]="RelativePair";
			allRuleNames[4]="CubicSet";
			allRuleNames[5]="QuadtraticSet";
			allRuleNames[6]="SmoothQuadtraticSet";
			allRuleNames[7]="SmoothCubicSet";
			allRuleNames[8]="ArcSet";
			// The final 2 matches the count of memorised rules, which are listed first among the
			// names.
			return new BuildStats(numberOfTokens_,numberOfColumnObjects_,numberOfTableAccesses_,memorisationUseCounts_,allRuleNames,2);
		}
		/**
		 * If there is no real result, then the result will be the error element.
		 */
		public final PackratElement getResult(int column,int ruleIndex)
		{
			// Counts every call, including those past the last token.
			numberOfTableAccesses_++;
			PackratElement result;
			if(column>=numberOfTokens_)
				return ErrorElement.getInstance();
			// For a memorised rule, null means never computed: a fresh column seeds the table slot
			// with ErrorElement, resolves it, then reads the final value back from the table. A
			// stored value, even an ErrorElement, is reused and counted as a hit.
			if(ruleIndex<2)
			{
				result=concreteTable_.getResult(column,ruleIndex);
				if(result==null)
				{
					Column c=allocateColumn(column);
					c.addRule(ruleIndex);
					c.doResolutions();
					result=concreteTable_.getResult(column,ruleIndex);
					deallocateColumn(c);
				}
				else
					memorisationUseCounts_[ruleIndex]++;
			}
			else
			{
				// Transient rules are recomputed on every request, and the result is read before
				// the column returns to the pool, where a later allocation may overwrite it.
				Column transientColumn=allocateColumn(column);
				transientColumn.addRule(ruleIndex);
				transientColumn.doResolutions();
				result=transientColumn.getResult(0,ruleIndex);
				deallocateColumn(transientColumn);
			}
			return result;
		}
		public final ErrorInfo getErrorHintInfo()
		{
			if(allTokens_.isEmpty())
				return null;
			// Once any token exists an ErrorInfo is always returned, even if no hint was set, in
			// which case it is built from a null hint and token 0.
			return new ErrorInfo(maxErrorHint_,allTokens_.get(maxErrorTokenIndex_),allTokens_.get(maximumAccessedTokenIndex_));
		}
		public final SVGPathToken getMaximumAccessedToken()
		{
			return getTableToken(maximumAccessedTokenIndex_);
		}
		/**
		 * The maximum index is raised before the negative check, so negative columns return the
		 * error token without lowering it, since it starts at 0; columns past the end return the
		 * error token without touching the maximum.
		 */
		public final SVGPathToken getTableToken(int column)
		{
			if(column>=numberOfTokens_)
				return errorToken_;
			//else
			if(column>maximumAccessedTokenIndex_)
				maximumAccessedTokenIndex_=column;
			if(column<0)
				return errorToken_;
			return allTokens_.get(column);
		}
		public final void setErrorHint(String message,int tokenIndex)
		{
			// Ties go to the later call: a hint at token 5 survives a later hint at 3 but is
			// replaced by another at 5.
			if(maxErrorTokenIndex_<=tokenIndex)
			{ // Hints at later positions take precedence
				maxErrorTokenIndex_=tokenIndex;
				maxErrorHint_=message;
			}
		}
		public final void clearError()
		{
			maxErrorHint_=null;
			maxErrorTokenIndex_=0;
		}
		public final String getErrorHint()
		{
			return maxErrorHint_;
		}
		public final SVGPathToken getErrorHintToken()
		{
			return getTableToken(maxErrorTokenIndex_);
		}
		public final SVGPathToken getTableTokenOrLast(int column)
		{
			// Out-of-range columns are clamped to the last or first token; with no tokens the
			// clamp gives -1 or 0, which getTableToken turns into the error token.
			if(column>=numberOfTokens_)
				return getTableToken(numberOfTokens_-1);
			if(column<0)
				return getTableToken(0);
			//else
			return getTableToken(column);
		}
		public final boolean isTokenAt(int column)
		{
			if(column<0 || column>=numberOfTokens_)
				return false;
			return true;
		}
		public final PackratElement checkResult(int column,int ruleIndex)
		{
			return concreteTable_.getResult(column,ruleIndex);
		}
		public final void updateResult(int column,int ruleIndex,PackratElement result)
		{
			concreteTable_.setResult(column,ruleIndex,result);
		}
		public final BaseReader getReader(int ruleIndex)
		{
			return readers_[ruleIndex];
		}
		/**
		 * Freed columns form a stack linked through previous_; a reused one is reset to the new
		 * column, and only fresh allocations are counted in the statistics.
		 */
		private final Column allocateColumn(int column)
		{
			Column c;
			if(columnPool_!=null)
			{
				c=columnPool_;
				columnPool_=c.getPrevious();
				c.resetColumn(column);
			}
			else
			{
				c=new Column(this,column);
				numberOfColumnObjects_++;
			}
			return c;
		}
		private final void deallocateColumn(Column c)
		{
			c.setPrevious(columnPool_);
			columnPool_=c;
		}
		private final ElementTableInterface concreteTable_;
		private final BaseReader[] readers_;
		private Column columnPool_=null;
		private int numberOfColumnObjects_=0;
		private final ErrorToken errorToken_;
		private final Source<SVGPathToken> allTokens_;
		private final int numberOfTokens_;
		private int maximumAccessedTokenIndex_=0;
		private String maxErrorHint_;
		private int maxErrorTokenIndex_=0;
		private final int[] memorisationUseCounts_;
		private int numberOfTableAccesses_=0;
	}
	/**
	 * This class provides column access + the tracking of all / any <i>recursive</i> requests. This allows an appropriately
	 * structured parse to be memorised in a table.<br>
	 * Column objects are pooled and reused by the table.
	 */
	public static final class Column
	{
		public Column(Table baseTable,int column)
		{
			baseTable_=baseTable;
			column_=column;
			// Seven transient slots hold rules 2 to 8, which the shared table does not store.
			transientResults_=new PackratElement[7];
			resolvingList_=new IntVector();
			countValue_=0;
			countValue__1_=0;
			countValue__2_=0;
			countValue__3_=0;
			countValue__4_=0;
			countValue__5_=0;
			countValue__6_=0;
			countValue__7_=0;
			countValue__8_=0;
			countValue__9_=0;
			countValue__10_=0;
			countValue__11_=0;
			countValue__12_=0;
			countValue__13_=0;
			countValue__14_=0;
			countValue__15_=0;
			countValue__16_=0;
			countValue__17_=0;
		}
		/**
		 * A positive offset is delegated to the table; at offset zero a rule already being resolved
		 * marks a recursive request, otherwise the rule is added and built.
		 */
		public final PackratElement getResult(int offset,int ruleIndex)
		{
			if(offset>0)
				return baseTable_.getResult(column_+offset,ruleIndex);
			//else
			if(resolvingList_.isContains(ruleIndex))
				recursiveRequestMade_=true;
			else
			{
				addRule(ruleIndex);
				rebuildResult(ruleIndex);
			}
			// For a recursive request this is the value seeded by addRule or the best found so
			// far; the outer stack sweep later rebuilds the rule with improved inputs.
			return getDirectCurrentResult(ruleIndex);
		}
		public final int getCurrentLineNumber(int offset)
		{
			// Uses the clamped lookup, so positions past the end report the last token's line.
			return baseTable_.getTableTokenOrLast(column_+offset).getLineNumber();
		}
		public final int getCurrentCharacterNumber(int offset)
		{
			return baseTable_.getTableTokenOrLast(column_+offset).getCharacterNumber();
		}
		public final String getCurrentErrorMessage()
		{
			ErrorInfo ei=getErrorHintInfo();
			if(ei!=null)
				return ei.getMessage();
			else
				return "";
		}
		public final SVGPathToken getColumnTokenOrLast(int offset)
		{
			return baseTable_.getTableTokenOrLast(column_+offset);
		}
		public final ErrorInfo getErrorHintInfo()
		{
			return baseTable_.getErrorHintInfo();
		}
		public final void clearError()
		{
			baseTable_.clearError();
		}
		public final SVGPathToken getColumnToken(int offset)
		{
			return baseTable_.getTableToken(column_+offset);
		}
		public final boolean isNewLine(int offset)
		{
			int index=column_+offset;
			// The first token counts as a new line only if its line number is above 0; any other
			// token when its line number exceeds the previous token's.
			if(index==0)
			{
				if(baseTable_.getTableToken(index).getLineNumber()>0)
					return true;
				return false;
			}
			else
			{
				baseTable_.getTableToken(index);
				if(baseTable_.getTableToken(index).getLineNumber()>baseTable_.getTableToken(index-1).getLineNumber())
					return true;
				return false;
			}
		}
		public final boolean isColumnTokenAt(int offset)
		{
			return baseTable_.isTokenAt(column_+offset);
		}
		public final void setErrorHint(String message,int offset)
		{
			baseTable_.setErrorHint(message,column_+offset);
		}
		public final Column getPrevious()
		{
			return previous_;
		}
		public final void resetColumn(int newColumn)
		{
			// Transient results are cleared only when the column changes; stale values at the same
			// column are replaced anyway, since addRule seeds ErrorElement before any rebuild.
			if(newColumn!=column_)
			{
				column_=newColumn;
				{
					int i=6;
					while(i>=0)
						transientResults_[i--]=null;
				}
			}
			// The resolving stack and recursion flag are reset on every reuse, so nothing carries
			// over from the previous request.
			resolvingList_.removeAllElements();
			recursiveRequestMade_=false;
		}
		public final void setPrevious(Column c)
		{
			previous_=c;
		}
		public final void addRule(int ruleIndex)
		{
			resolvingList_.addElement(ruleIndex);
			// Seeding ErrorElement gives a request for this rule made while it is still resolving
			// a failing result at first, so such a rule first matches without itself and then
			// grows on later sweeps.
			setDirectCurrentResult(ruleIndex,ErrorElement.getInstance());
		}
		public final void doResolutions()
		{
			while(stackSweep()) continue;
		}
		
		private final void setDirectCurrentResult(int ruleIndex,PackratElement result)
		{
			// The first two rules live in the shared table; the rest are transient
			if(ruleIndex<2)
				baseTable_.updateResult(column_,ruleIndex,result);
			else
				transientResults_[ruleIndex-2]=result;
		}
		/**
		 * Whatever is in the current location is assumed to be an "ErrorElement", until a better one is discovered
		 */
		private final boolean rebuildResult(int ruleIndex)
		{
			PackratElement oldResult=getDirectCurrentResult(ruleIndex);
			BaseReader reader=baseTable_.getReader(ruleIndex);
			// The reader compares against the old result and returns null when it cannot improve
			// it, leaving the stored value unchanged.
			PackratElement newResult=reader.build(this,oldResult);
			if(newResult!=null)
			{
				setDirectCurrentResult(ruleIndex,newResult);
				return true;
			}
			//else
			return false;
		}
		private final PackratElement getDirectCurrentResult(int ruleIndex)
		{
			if(ruleIndex<2)
				return baseTable_.checkResult(column_,ruleIndex);
			//else
			return transientResults_[ruleIndex-2];
		}
		/** 
		 * Rebuilds every rule being resolved, most recently added first.
		 * @return Whether another sweep is needed: only when a recursive request was made and either a result
		 * improved or further rules were added.
		 */
		private final boolean stackSweep()
		{
			// Cleared first so only recursive requests made during this sweep decide whether
			// another sweep is needed.
			recursiveRequestMade_=false;
			int initialSize=resolvingList_.size();
			int current=initialSize;
			boolean betterResolutionMade=false;
			while(current!=0)
			{
				int ruleIndex=resolvingList_.get(--current);
				if(rebuildResult(ruleIndex))
					betterResolutionMade=true;
			}
			if(recursiveRequestMade_)
			{
				if(betterResolutionMade)
					return true;
				// Example: if a sweep made a recursive request and no result improved but a reader
				// added a new rule, the stack grew and another sweep rebuilds it; with no
				// recursive request, one sweep is final.
				if(initialSize!=resolvingList_.size())
					return true;
				return false;
			}
			else
				return false;
		}
		private final IntVector resolvingList_;
		private final PackratElement[] transientResults_;
		private final Table baseTable_;
		private int column_;
		/**
		 * Set by getResult when a rule already on the stack is requested at this column.
		 */
		private boolean recursiveRequestMade_;
		/**
		 * Link to the next free column while this one sits in the pool.
		 */
		private Column previous_=null;
		public int countValue_;
		public int countValue__1_;
		public int countValue__2_;
		public int countValue__3_;
		public int countValue__4_;
		public int countValue__5_;
		public int countValue__6_;
		public int countValue__7_;
		public int countValue__8_;
		public int countValue__9_;
		public int countValue__10_;
		public int countValue__11_;
		public int countValue__12_;
		public int countValue__13_;
		public int countValue__14_;
		public int countValue__15_;
		public int countValue__16_;
		public int countValue__17_;
	}
}
