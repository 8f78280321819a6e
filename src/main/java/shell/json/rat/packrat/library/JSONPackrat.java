/*
 * Parses JSON text in two stages: a lexer turns characters into tokens, then a packrat table
 * matches grammar rules over those tokens and hands a full match to a caller-supplied builder.
 * Table is indexed by token column and rule index: Object 0 and Value 1 are memoised in a matrix,
 * while ObjectMember 2 and Array 3 are recomputed on every request in a pooled Column's transient
 * slots. Column resolves requested rules with readers, seeding each with ErrorElement and
 * repeating sweeps while a same-column self-request keeps improving results. Table also tracks the
 * furthest token read and the furthest error hint, which feed the failed and incomplete parse
 * reports.
 */
package shell.json.rat.packrat.library;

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
import org.syrabex.solar.general.IntVector;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.general.Source;
import org.syrabex.solar.language.CharacterSource;

import shell.json.lexi.lexi.tokens.ErrorToken;
import shell.json.lexi.lexi.tokens.JSONParser;
import shell.json.lexi.lexi.tokens.JSONToken;
import shell.json.rat.packrat.impl.AllDecodersJSON;
import shell.json.rat.packrat.impl.ArrayReader;
import shell.json.rat.packrat.impl.ObjectMemberReader;
import shell.json.rat.packrat.impl.ObjectReader;
import shell.json.rat.packrat.impl.ValueReader;
import shell.json.rat.peg.base.ArrayPatternPeer;
import shell.json.rat.peg.base.ObjectPatternPeer;

public final class JSONPackrat
{
	/**
	 * Token list read by every Table made from this instance; each build call makes a new Table,
	 * so nothing is memoised between calls.
	 */
	private final Source<JSONToken>		allTokens_;

	public JSONPackrat(Source<JSONToken> allTokens){
		allTokens_=allTokens;
	}

	private final Table createTable()
	{
		return new Table(allTokens_,this);
	}

	/**
	 * The one catcher fills both the lexer and packrat roles.
	 */
	public static final BuildStats quickAndSimpleBuildObject(CharacterSource fileText, JSONParser parser,
															   ObjectRootBuilderForJSON target, ParserErrorCatcher errorCatcher){
		return quickBuildObject(fileText,parser,target,errorCatcher,errorCatcher);
	}

	public static final BuildStats quickBuildObject(CharacterSource fileText, JSONParser parser,
													 	 ObjectRootBuilderForJSON target, LexErrorCatcher lexErrorCatcher, PackratErrorCatcher packratErrorCatcher)
	{
		SimpleVector<JSONToken>	tokens=new SimpleVector<JSONToken>();
		ErrorCatcherTool errorCatcher=new ErrorCatcherTool(lexErrorCatcher,packratErrorCatcher);
		// Lexing fills tokens and reports problems through the combined catcher; any lexing error
		// ends the call with null and no table is built.
		parser.doParse(tokens,fileText,errorCatcher);
		if(!errorCatcher.isInError()){
			JSONPackrat builder=new JSONPackrat(tokens);
			return builder.buildObject(target,errorCatcher);
		}
		return null;
	}


	/**
	 * Matches rule 0 from column 0 and ends in one of three outcomes: no match, a match that stops
	 * before the last token, or a full match handed to the builder. Build statistics are returned
	 * in every outcome.
	 */
	public final BuildStats buildObject(ObjectRootBuilderForJSON builder, PackratErrorCatcher errorCatcher)
	{
		Table table=createTable();
		int tableWidth=table.getTableWidth();
		PackratElement base=table.getResult(0,0);
		ResolvedPackratElement resolved=base.getResolved();
		ErrorInfo errorInfo=table.getErrorHintInfo();
		// A null resolution means rule 0 failed at column 0, so only the furthest token the
		// readers touched can locate the problem.
		if(resolved==null){
			if(errorInfo==null)
				errorCatcher.failedParse(table.getMaximumAccessedToken());
			else
				errorCatcher.failedParseWithErrorHint(table.getMaximumAccessedToken(),errorInfo.getMessage());
		}
		else if(tableWidth!=resolved.getWidth()){
			// The match covers fewer tokens than exist: with 10 tokens and width 7, token 6 is
			// reported as the last one consumed, together with the furthest token read.
			if(errorInfo==null)
				errorCatcher.incompleteParse(table.getTableToken(resolved.getWidth()-1),table.getMaximumAccessedToken());
			else
				errorCatcher.incompleteParseWithErrorHint(table.getTableToken(resolved.getWidth()-1),table.getMaximumAccessedToken(),errorInfo.getMessage());
		}
		else{
			// The builder may return null, and then nothing is decoded into a peer.
			ObjectPatternPeer child=builder.buildObject();
			if(child!=null){
				// The decoder carries the resolved match into the peer, and end is called only
				// after updateConstruction returns.
				resolved.updateConstruction(new AllDecodersJSON.ObjectDecoder(child));
				child.end();
			}
		}
		return table.buildStats();
	}


	public static final BuildStats quickAndSimpleBuildArray(CharacterSource fileText, JSONParser parser,
															   ArrayRootBuilderForJSON target, ParserErrorCatcher errorCatcher){
		return quickBuildArray(fileText,parser,target,errorCatcher,errorCatcher);
	}

	public static final BuildStats quickBuildArray(CharacterSource fileText, JSONParser parser,
													 	 ArrayRootBuilderForJSON target, LexErrorCatcher lexErrorCatcher, PackratErrorCatcher packratErrorCatcher)
	{
		SimpleVector<JSONToken>	tokens=new SimpleVector<JSONToken>();
		ErrorCatcherTool errorCatcher=new ErrorCatcherTool(lexErrorCatcher,packratErrorCatcher);
		parser.doParse(tokens,fileText,errorCatcher);
		if(!errorCatcher.isInError()){
			JSONPackrat builder=new JSONPackrat(tokens);
			return builder.buildArray(target,errorCatcher);
		}
		return null;
	}


	public final BuildStats buildArray(ArrayRootBuilderForJSON builder, PackratErrorCatcher errorCatcher)
	{
		Table table=createTable();
		int tableWidth=table.getTableWidth();
		// Rule 3 is at or above 2, so this result comes from a transient Column and is not stored
		// in the matrix.
		PackratElement base=table.getResult(0,3);
		ResolvedPackratElement resolved=base.getResolved();
		ErrorInfo errorInfo=table.getErrorHintInfo();
		if(resolved==null){
			if(errorInfo==null)
				errorCatcher.failedParse(table.getMaximumAccessedToken());
			else
				errorCatcher.failedParseWithErrorHint(table.getMaximumAccessedToken(),errorInfo.getMessage());
		}
		else if(tableWidth!=resolved.getWidth()){
			if(errorInfo==null)
				errorCatcher.incompleteParse(table.getTableToken(resolved.getWidth()-1),table.getMaximumAccessedToken());
			else
				errorCatcher.incompleteParseWithErrorHint(table.getTableToken(resolved.getWidth()-1),table.getMaximumAccessedToken(),errorInfo.getMessage());
		}
		else{
			// The value getGeneralInt(0,-1) gives on the resolved match is passed to the builder
			// when it makes the array peer.
			ArrayPatternPeer child=builder.buildArray(resolved.getGeneralInt(0,-1));
			if(child!=null){
				resolved.updateConstruction(new AllDecodersJSON.ArrayDecoder(child));
				child.end();
			}
		}
		return table.buildStats();
	}





	public static final class Table
	{
		private final ElementTableInterface	concreteTable_;
		private final Source<JSONToken>		allTokens_;
		private final int					numberOfTokens_;
		private final ErrorToken			errorToken_;
		/**
		 * Only grows, through getTableToken and getTableTokenWithDetails; it starts at 0, so the
		 * first token counts as reached even when none was read.
		 */
		private int							maximumAccessedTokenIndex_=0;
		private String						maximumAccessedTokenDetails_="";
		/**
		 * Message of the hint at the furthest index so far; it stays null until setErrorHint
		 * accepts one.
		 */
		private String						maxErrorHint_;
		private int							maxErrorTokenIndex_=0;

		private final BaseReader[]			readers_;

		/**
		 * Head of a free list of Columns linked through previous_, reused last-in first-out.
		 */
		private Column						columnPool_=null;
		/**
		 * Counts Column objects ever created, not those in use, since pooled ones are reused
		 * without counting.
		 */
		private int 						numberOfColumnObjects_=0;

		/**
		 * One counter per memoised rule, raised on each matrix hit.
		 */
		private final int[]					memorisationUseCounts_;
		private int 						numberOfTableAccesses_=0;


		public Table(Source<JSONToken> allTokens, JSONPackrat parent)
		{
			allTokens_=allTokens;
			errorToken_=new ErrorToken();
			int numberOfTokens=allTokens.size();
			numberOfTokens_=numberOfTokens;

			// Column writes matrix cells only for rule indices below 2, through updateResult.
			concreteTable_=new MatrixElementTable(numberOfTokens,4);
			readers_=new BaseReader[4];
			readers_[0]=new ObjectReader(parent);
			readers_[2]=new ObjectMemberReader(parent);
			readers_[3]=new ArrayReader(parent);
			readers_[1]=new ValueReader(parent);

			memorisationUseCounts_=new int[2];
		}



		public final int					getTableWidth(){
			return numberOfTokens_;
		}

		public final BuildStats buildStats()
		{
			String[] allRuleNames=new String[4];
			allRuleNames[0]="Object";
			allRuleNames[2]="ObjectMember";
			allRuleNames[3]="Array";
			allRuleNames[1]="Value";

			return new BuildStats(numberOfTokens_,numberOfColumnObjects_,numberOfTableAccesses_,memorisationUseCounts_,allRuleNames,2);
		}

		/**
		 * Counts every call. Past the last token the shared ErrorElement is returned. For rules 0
		 * and 1 a stored cell is a hit; a miss borrows a Column, seeds and resolves the rule,
		 * rereads the cell, then returns the Column to the pool.
		 */
		public final PackratElement getResult(int column, int ruleIndex)
		{
			numberOfTableAccesses_++;
			if(column>=numberOfTokens_){
				return ErrorElement.getInstance();
			}
			else if(ruleIndex<2){
				PackratElement result=concreteTable_.getResult(column,ruleIndex);
				if(result==null){
					Column col=allocateColumn(column);
					col.addRule(ruleIndex);
					col.doResolutions();
					result=concreteTable_.getResult(column,ruleIndex);
					deallocateColumn(col);
				}
				else
					memorisationUseCounts_[ruleIndex]++;
				return result;
			}
			else{
				// Rules 2 and 3 are resolved afresh each time; the transient slot is read before
				// the Column goes back to the pool, where it may be reset and reused.
				Column transientCol=allocateColumn(column);
				transientCol.addRule(ruleIndex);
				transientCol.doResolutions();
				PackratElement transientResult=transientCol.getResult(0,ruleIndex);
				deallocateColumn(transientCol);
				return transientResult;
			}
		}

		public final ErrorInfo				getErrorHintInfo(){
			// With no tokens there is nothing to point at, so null is returned; otherwise the
			// message may still be null when no hint was set.
			if(allTokens_.isEmpty())
				return null;
			else
				return new ErrorInfo(maxErrorHint_,allTokens_.get(maxErrorTokenIndex_),allTokens_.get(maximumAccessedTokenIndex_),maximumAccessedTokenDetails_);
		}

		public final JSONToken				getMaximumAccessedToken(){
			return getTableToken(maximumAccessedTokenIndex_);
		}

		/**
		 * Indexes past the end return the error token without moving the furthest index; negative
		 * ones can never exceed it, since it starts at 0, and also return the error token.
		 */
		public final JSONToken				getTableToken(int column)
		{
			if(column>=numberOfTokens_)
				return errorToken_;

			if(column>maximumAccessedTokenIndex_)
				maximumAccessedTokenIndex_=column;

			if(column<0)
				return errorToken_;
			else
				return allTokens_.get(column);
		}

		public final void					setErrorHint(String message, int tokenIndex)
		{
			// A hint replaces the current one when its index is equal or later and names a real
			// token, so with hints at 3 and then 3 the second message is kept.
			if(maxErrorTokenIndex_<=tokenIndex && tokenIndex<allTokens_.size()){
				maxErrorTokenIndex_=tokenIndex;
				maxErrorHint_=message;
			}
		}

		public final void					clearError()
		{
			// Only the hint is cleared; the furthest accessed token and its details stay.
			maxErrorHint_=null;
			maxErrorTokenIndex_=0;
		}

		public final String					getMaximumAccessedTokenDetails(){
			return maximumAccessedTokenDetails_;
		}

		public final String					getErrorHint(){
			return maxErrorHint_;
		}
		public final JSONToken				getErrorHintToken(){
			return getTableToken(maxErrorTokenIndex_);
		}

		/**
		 * Clamps into range: with 5 tokens, column 7 gives token 4 and column -1 gives token 0.
		 * With no tokens, numberOfTokens_-1 is -1, which yields the error token.
		 */
		public final JSONToken				getTableTokenOrLast(int column){
			if(column>=numberOfTokens_)
				return getTableToken(numberOfTokens_-1);
			else if(column<0)
				return getTableToken(0);
			else
				return getTableToken(column);
		}

		public final JSONToken				getTableTokenOrLastWithDetails(int column, String details){
			if(column>=numberOfTokens_)
				return getTableTokenWithDetails(numberOfTokens_-1,details);
			else if(column<0)
				return getTableTokenWithDetails(0,details);
			else
				return getTableTokenWithDetails(column,details);
		}

		public final JSONToken				getTableTokenWithDetails(int column, String details)
		{
			if(column>=numberOfTokens_)
				return errorToken_;

			// Details are recorded only when the index strictly grows, so the first caller to
			// reach a new furthest column sets them.
			if(column>maximumAccessedTokenIndex_){
				maximumAccessedTokenIndex_=column;
				maximumAccessedTokenDetails_=details;
			}

			if(column<0)
				return errorToken_;
			else
				return allTokens_.get(column);
		}

		public final boolean				isTokenAt(int column){
			if(column>=0 && column<numberOfTokens_)
				return true;
			else
				return false;
		}

		public final PackratElement			checkResult(int column, int ruleIndex){
			return concreteTable_.getResult(column,ruleIndex);
		}

		public final void					updateResult(int column, int ruleIndex, PackratElement result){
			concreteTable_.setResult(column,ruleIndex,result);
		}

		public final BaseReader				getReader(int ruleIndex){
			return readers_[ruleIndex];
		}



		private final Column				allocateColumn(int column)
		{
			Column col;
			// Pops the pool head and resets it for the new column, so no new object is counted.
			if(columnPool_!=null){
				col=columnPool_;
				columnPool_=col.getPrevious();
				col.resetColumn(column);
			}
			else{
				col=new Column(this,column);
				numberOfColumnObjects_++;
			}
			return col;
		}

		private final void					deallocateColumn(Column col){
			// Pushes onto the pool head; the Column must not be used by its caller after this.
			col.setPrevious(columnPool_);
			columnPool_=col;
		}
	}



	public static final class Column
	{
		private final Table					baseTable_;
		private int							column_;
		/**
		 * Slots for rules 2 and 3, at index ruleIndex-2.
		 */
		private final PackratElement[]		transientResults_;
		/**
		 * Rules being resolved at this column, in the order added; sweeps walk it from newest to
		 * oldest.
		 */
		private final IntVector				resolvingList_;
		/**
		 * Set when a rule already in resolvingList_ is requested again at offset 0 during a sweep.
		 */
		private boolean 					recursiveRequestMade_;
		private Column						previous_=null;

		public int							elementCountValue_;
		public int							elementCountValue__1_;


		public Column(Table baseTable, int column)
		{
			baseTable_=baseTable;
			column_=column;
			transientResults_=new PackratElement[2];
			resolvingList_=new IntVector();
			elementCountValue_=0;
			elementCountValue__1_=0;
		}



		/**
		 * A positive offset is served by the table at another column, which may borrow another
		 * Column. Zero or negative offsets stay on this column: a rule already resolving just
		 * flags the repeat and returns its current result, while a new one is seeded and built
		 * once.
		 */
		public final PackratElement			getResult(int offset, int ruleIndex)
		{
			if(offset>0)
				return baseTable_.getResult(column_+offset,ruleIndex);
			else{
				if(resolvingList_.isContains(ruleIndex))
					recursiveRequestMade_=true;
				else{
					addRule(ruleIndex);
					rebuildResult(ruleIndex);
				}
				return getDirectCurrentResult(ruleIndex);
			}
		}

		public final int					getCurrentLineNumber(int offset){
			return baseTable_.getTableTokenOrLast(column_+offset).getLineNumber();
		}

		public final int					getCurrentCharacterNumber(int offset){
			return baseTable_.getTableTokenOrLast(column_+offset).getCharacterNumber();
		}

		public final String					getCurrentErrorMessage(){
			ErrorInfo ei=getErrorHintInfo();
			if(ei!=null)
				return ei.getMessage();
			else
				return "";
		}

		public final void					setErrorHint(String message, int offset){
			baseTable_.setErrorHint(message,column_+offset);
		}

		public final JSONToken				getColumnTokenOrLastWithDetails(int offset, String details){
			return baseTable_.getTableTokenOrLastWithDetails(column_+offset,details);
		}

		public final ErrorInfo				getErrorHintInfo(){
			return baseTable_.getErrorHintInfo();
		}

		public final void					clearError(){
			baseTable_.clearError();
		}

		public final JSONToken				getColumnTokenWithDetails(int offset, String details){
			return baseTable_.getTableTokenWithDetails(column_+offset,details);
		}

		public final boolean				isNewLine(int offset)
		{
			int index=column_+offset;
			if(index==0){
				if(baseTable_.getTableToken(index).getLineNumber()>0)
					return true;
				else
					return false;
			}
			else if(baseTable_.getTableToken(index).getLineNumber()>baseTable_.getTableToken(index-1).getLineNumber())
				return true;
			else
				return false;
		}

		public final boolean				isColumnTokenAt(int offset){
			return baseTable_.isTokenAt(column_+offset);
		}



		public final Column					getPrevious(){
			return previous_;
		}

		public final void					resetColumn(int newColumn)
		{
			// Transient slots are cleared only when the column changes; addRule overwrites a slot
			// anyway before it is built.
			if(newColumn!=column_){
				column_=newColumn;
				for(int i=1;i>=0;i--)
					transientResults_[i]=null;
			}
			resolvingList_.removeAllElements();
			recursiveRequestMade_=false;
		}

		public final void					setPrevious(Column previous){
			previous_=previous;
		}



		/**
		 * Seeding with ErrorElement means a rule that asks for itself at this column first sees a
		 * failure, and later sweeps can replace it with a real result.
		 */
		public final void					addRule(int ruleIndex){
			resolvingList_.addElement(ruleIndex);
			setDirectCurrentResult(ruleIndex,ErrorElement.getInstance());
		}

		/**
		 * Sweeps repeat until stackSweep reports that another pass would change nothing.
		 */
		public final void					doResolutions(){
			while(stackSweep()){
			}
		}

		public final JSONToken				getColumnToken(int offset){
			return baseTable_.getTableToken(column_+offset);
		}

		public final JSONToken				getColumnTokenOrLast(int offset){
			return baseTable_.getTableTokenOrLast(column_+offset);
		}



		private final void					setDirectCurrentResult(int ruleIndex, PackratElement result)
		{
			if(ruleIndex<2)
				baseTable_.updateResult(column_,ruleIndex,result);
			else
				transientResults_[ruleIndex-2]=result;
		}

		private final boolean				rebuildResult(int ruleIndex)
		{
			PackratElement oldResult=getDirectCurrentResult(ruleIndex);
			BaseReader reader=baseTable_.getReader(ruleIndex);
			// The reader gets this Column and the previous result; null means no better result, so
			// the old one stays.
			PackratElement newResult=reader.build(this,oldResult);
			if(newResult!=null){
				setDirectCurrentResult(ruleIndex,newResult);
				return true;
			}
			else
				return false;
		}

		private final PackratElement		getDirectCurrentResult(int ruleIndex){
			if(ruleIndex<2)
				return baseTable_.checkResult(column_,ruleIndex);
			else
				return transientResults_[ruleIndex-2];
		}

		/**
		 * Rebuilds every listed rule once, newest first. Another pass is needed only if a
		 * self-request happened and either a rule improved or new rules joined the list during the
		 * pass; without a self-request one pass is final.
		 */
		private final boolean				stackSweep()
		{
			boolean betterResolutionMade;
			recursiveRequestMade_=false;
			int initialSize=resolvingList_.size();
			int current=initialSize;
			betterResolutionMade=false;
			while(current!=0){
				current--;
				int ruleIndex=resolvingList_.get(current);
				if(rebuildResult(ruleIndex))
					betterResolutionMade=true;
			}

			if(recursiveRequestMade_){
				if(betterResolutionMade)
					return true;
				else if(initialSize!=resolvingList_.size())
					return true;
				else
					return false;

			}
			else
				return false;
		}

	}



	/**
	 * Each rule's reader builds a result at a Column given the previous result, returning null
	 * when that result should be kept.
	 */
	public interface BaseReader
	{
		public PackratElement 				build(Column column, PackratElement element);
	}
}
