/*
 * Parses a token list as the File rule, using a packrat table that memoises each rule's result per
 * token position and grows results for left-recursive rules. quickBuildFile lexes text into tokens
 * and, if lexing raised no error, runs buildFile. buildFile asks the Table for rule 0 at column 0,
 * then reports a failed or incomplete parse or hands a full match to the builder. Table owns the
 * memo matrix, the readers, token access tracking and error hints. Column objects, drawn from a
 * pool, resolve rules at one position by calling readers repeatedly until their results stop
 * changing.
 */
package shell.simple.austen.packrat.library;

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

import shell.simple.austen.lexi.tokens.ErrorToken;
import shell.simple.austen.lexi.tokens.SimpleParser;
import shell.simple.austen.lexi.tokens.SimpleToken;
import shell.simple.austen.packrat.impl.AllDecodersShell;
import shell.simple.austen.packrat.impl.ArgumentReader;
import shell.simple.austen.packrat.impl.ArgumentValueReader;
import shell.simple.austen.packrat.impl.BlockElementReader;
import shell.simple.austen.packrat.impl.BlocksElementReader;
import shell.simple.austen.packrat.impl.FileReader;
import shell.simple.austen.packrat.impl.ImportReader;
import shell.simple.austen.packrat.impl.PackagePathElementReader;
import shell.simple.austen.peg.base.FilePeer;

/**
 *  <p>Packrat parser working over a list of tokens.</p>
 */
public final class ShellPackrat
{
    /**
     * A reader decodes one rule at the column it is given. It returns the element to store, or
     * null, which leaves the stored result unchanged (see Column.rebuildResult).
     */
    public interface BaseReader
    {
        public PackratElement build(
                                 Column c,
                                 PackratElement oldElement);
    }



    /**
     * Token list shared by every Table this parser creates; tables index it by column.
     */
    private final Source<SimpleToken> allTokens_;



    /**
     *  <p>Interfaces to a peg token source.</p>
     */
    public ShellPackrat(Source<SimpleToken> allTokens)
    {
        super();
        allTokens_ = allTokens;
    }



    /**
     *  <p>Creates a Table object for tokens objects corresponding to a given
     *  file.</p>
     */
    private final Table createTable()
    {
        // Each call builds a new table, so memoised results never carry over between buildFile
        // calls.
        return new Table(allTokens_,this);
    }



    /**
     *  <p>Does a <i>quickBuildFile</i> operation using the same error catcher
     *  for both lexical and packrat error handling.</p>
     *
     *  @return null if lexing reports an error.
     */
    public static final BuildStats quickAndSimpleBuildFile(
                               CharacterSource fileText,
                               SimpleParser parser,
                               FileRootBuilderForShell target,
                               ParserErrorCatcher errorCatcher)
    {
        return quickBuildFile(fileText,
                              parser,
                              target,
                              errorCatcher,
                              errorCatcher);
    }



    /**
     *  <p>Simply does a <i>buildFile</i> operation after collecting the
     *  tokens produced by the parser into a list, and creating a
     *  <i>ShellPackrat</i> object for using on that data.</p>
     *
     *  @return null if lexing reports an error.
     */
    public static final BuildStats quickBuildFile(
                               CharacterSource fileText,
                               SimpleParser parser,
                               FileRootBuilderForShell target,
                               LexErrorCatcher lexErrorCatcher,
                               PackratErrorCatcher packratErrorCatcher)
    {
        // Tokens are collected into one vector so the table can index them by position.
        SimpleVector<SimpleToken> tokens = new SimpleVector<SimpleToken>();
        ErrorCatcherTool errorCatcher
            = new ErrorCatcherTool(lexErrorCatcher,packratErrorCatcher);
        BuildStats result;

        parser.doParse(tokens,fileText,errorCatcher);

        // Parsing is skipped when the combined catcher recorded a lexing error; the null return
        // lets callers tell this apart from a finished parse.
        if (!errorCatcher.isInError())
        {
            ShellPackrat builder = new ShellPackrat(tokens);

            result = builder.buildFile(target,errorCatcher);

            return result;
        }

        return null;
    }



    /**
     *  <p>Attempts to parse the current list of tokens as complying with 
     *  the rule File. It does this by constructing a table, having a
     *  number of columns matching the number of tokens, and a number of
     *  rows matching the number of rules in the file.</p>
     */
    public final BuildStats buildFile
                     (
                               FileRootBuilderForShell builder,
                               PackratErrorCatcher errorCatcher
                     )
    {
        Table table = createTable();
        PackratElement base;
        ResolvedPackratElement resolved;
        ErrorInfo errorInfo;
        int tableWidth;

            BuildStats result;

            tableWidth = table.getTableWidth();

                // Requesting rule 0 at column 0 starts the whole parse.
                base = table.getResult(0,0);
                resolved = base.getResolved();
                errorInfo = table.getErrorHintInfo();
                // No resolved element means File did not match at all, and the report points at
                // the furthest token any reader looked at. With no tokens getErrorHintInfo is
                // null, so only the reports without a hint are used.
                if (resolved == null)
                {
                    if (errorInfo == null)
                        errorCatcher.failedParse(table.getMaximumAccessedToken());
                    else
                        errorCatcher.failedParseWithErrorHint(table.getMaximumAccessedToken(),
                                            errorInfo.getMessage());
                }
                else if (tableWidth != resolved.getWidth())
                {
                    // File matched but tokens were left over. resolved.getWidth()-1 is the last
                    // consumed token: a width of 4 over 6 tokens reports token 3 together with the
                    // furthest accessed token.
                    if (errorInfo == null)
                        errorCatcher.incompleteParse(table.getTableToken(resolved.getWidth()-1),
                                            table.getMaximumAccessedToken());
                    else
                        errorCatcher.incompleteParseWithErrorHint(table.getTableToken(resolved.getWidth()-1),
                                              table.getMaximumAccessedToken(),
                                              errorInfo.getMessage());
                }
                else
                    {
                        // Only type 0 is acted on. The builder supplies a peer, updateConstruction
                        // is given a decoder wrapping it, and the peer is ended afterwards; a null
                        // peer skips both.
                        switch(resolved.getType())
                        {
                            case 0:
                                {
                                    {
                                        FilePeer.BlocksDefinerPatternPeer child = builder.buildFileForBlocksDefiner();
                                        if (child != null)
                                        {
                                            resolved.updateConstruction(new AllDecodersShell.BlocksDefinerDecoder(child));
                                            child.end();
                                        }
                                    };break;
                                }
                        }
                    }

            // Stats are built even after a failed or incomplete parse.
            result = table.buildStats();

        return result;
    }



    /**
     * Memo table for one parse, with one column per token and one row per rule. Rules 0 to 5 are
     * stored in the matrix, while rule 6 is recomputed on every request. It also tracks the
     * furthest token read and the furthest error hint, for failure reports.
     */
    public static final class Table
    {
        private final ElementTableInterface concreteTable_;
        private final Source<SimpleToken> allTokens_;
        /**
         * Fixed at construction; every bounds check compares against it.
         */
        private final int numberOfTokens_;
        /**
         * Returned for any index outside the token list, so callers get a token object instead of
         * having to handle a missing one.
         */
        private final ErrorToken errorToken_;

        /**
         *  This member is used to keep track of the highest index into the
         *  token stream that has been accessed.
         */
        private int maximumAccessedTokenIndex_ = 0;
        /**
         * Details string of the access that first reached the furthest token. Only the WithDetails
         * accessors set it, so plain accesses can move the index without changing it.
         */
        private String maximumAccessedTokenDetails_ = "";
        /**
         * Message and position of the furthest error hint; the message is null until a hint is
         * set, and again after clearError.
         */
        private String maxErrorHint_;
        private int maxErrorTokenIndex_ = 0;
        /**
         * Indexed by rule number; getReader does no bounds check.
         */
        private final BaseReader[] readers_;

        /**
         * Free list of Column objects, linked through their previous_ field and reused in stack
         * order.
         */
        private Column columnPool_ = null;
        private int numberOfColumnObjects_ = 0;
        /**
         * Memo hits per memoised rule, indices 0 to 5.
         */
        private final int[] memorisationUseCounts_;
        private int numberOfTableAccesses_ = 0;



        public Table(Source<SimpleToken> allTokens,ShellPackrat parent)
        {
            super();
            allTokens_ = allTokens;
            errorToken_ = new ErrorToken();
            numberOfTokens_ = allTokens.size() + 0;
            // Seven rows are allocated for the seven rules.
            concreteTable_ = new MatrixElementTable(numberOfTokens_,7);
            readers_ = new BaseReader[7];
            readers_[0] = new FileReader(parent);
            readers_[1] = new ImportReader(parent);
            readers_[2] = new PackagePathElementReader(parent);
            readers_[3] = new BlocksElementReader(parent);
            readers_[6] = new ArgumentReader(parent);
            readers_[4] = new ArgumentValueReader(parent);
            readers_[5] = new BlockElementReader(parent);

            memorisationUseCounts_ = new int[6];
        }



        public final int getTableWidth()
        {
            return numberOfTokens_;
        }



        public final BuildStats buildStats
                                     (
                                     )
        {
            // Names sit at the same indices as the readers, so Argument is at 6.
            String[] allRuleNames = new String[7];

            allRuleNames[0] = "File";
            allRuleNames[1] = "Import";
            allRuleNames[2] = "PackagePathElement";
            allRuleNames[3] = "BlocksElement";
            allRuleNames[6] = "Argument";
            allRuleNames[4] = "ArgumentValue";
            allRuleNames[5] = "BlockElement";

            return new BuildStats(numberOfTokens_,
                                  numberOfColumnObjects_,
                                  numberOfTableAccesses_,
                                  memorisationUseCounts_,
                                  allRuleNames,
                                  6);
        }



        public final PackratElement getResult(int column,int ruleIndex)
        {
            PackratElement result;
            Column c;

            ++numberOfTableAccesses_;

            // Past the last token every rule fails with ErrorElement, without touching the table.
            if (column >= numberOfTokens_)
                result = ErrorElement.getInstance();
            else
                {
                    if (ruleIndex < 6)
                    {
                            // A null entry means the rule was never started here. Once addRule
                            // runs, the entry holds at least the ErrorElement seed, so a request
                            // for this cell made while it is still resolving returns the seed
                            // instead of recursing.
                            result = concreteTable_.getResult(column,ruleIndex);
                            if (result == null)
                            {
                                c = allocateColumn(column);
                                c.addRule(ruleIndex);
                                c.doResolutions();
                                result = concreteTable_.getResult(column,ruleIndex);
                                // The column can be released after reading, since the value stays
                                // in the matrix.
                                deallocateColumn(c);
                            }
                            else
                                ++memorisationUseCounts_[ruleIndex];
                    }
                    else
                    {
                        // Rule 6 has no matrix row, so its result lives only in the column's
                        // transient slot and is rebuilt on each request; it must be read before
                        // the column goes back to the pool.
                        c = allocateColumn(column);
                        c.addRule(ruleIndex);
                        c.doResolutions();
                        // The rule is still on the resolving list here, so Column.getResult
                        // returns the slot without another build.
                        result = c.getResult(0,ruleIndex);
                        deallocateColumn(c);
                    }
                }

            return result;
        }



        /**
         *  Produces an ErrorInfo describing the furthest error hint and the
         *  furthest accessed token, or null if there are no tokens.
         */
        public final ErrorInfo getErrorHintInfo()
        {
            // With no tokens there is no index 0 to read, so null is returned and callers use the
            // reports without a hint.
            if (allTokens_.isEmpty()) return null;

            return new ErrorInfo
                       (
                       maxErrorHint_,
                       allTokens_.get(maxErrorTokenIndex_),
                       allTokens_.get(maximumAccessedTokenIndex_),
                       maximumAccessedTokenDetails_
                       );
        }



        public final SimpleToken getMaximumAccessedToken()
        {
            return getTableToken(maximumAccessedTokenIndex_);
        }



        public final SimpleToken getTableToken(int column)
        {
            if (column >= numberOfTokens_) return errorToken_;

            // Only in-range indices move the maximum, because past-the-end requests return before
            // this. A negative index cannot exceed the maximum, which starts at 0, so testing it
            // before the negative check changes nothing.
            if (column > maximumAccessedTokenIndex_)
                maximumAccessedTokenIndex_ = column;

            if (column < 0) return errorToken_;

            return allTokens_.get(column);
        }



        public final void setErrorHint(String message,int tokenIndex)
        {
            // Keeps the hint at the furthest token, and a later hint at the same token replaces
            // it. For example, hints at tokens 3 then 2 keep 3, and another hint at 3 takes over.
            // Past-the-end indices are ignored, and so are negative ones, because the stored index
            // is never below 0.
            if (
                maxErrorTokenIndex_ <= tokenIndex
                &&
                tokenIndex < allTokens_.size()
               )
            {
                maxErrorTokenIndex_ = tokenIndex;
                maxErrorHint_ = message;
            }
        }



        public final void clearError()
        {
            maxErrorHint_ = null;
            // Resetting the position to 0 lets any new in-range hint be accepted.
            maxErrorTokenIndex_ = 0;
        }



        public final String getMaximumAccessedTokenDetails()
        {
            return maximumAccessedTokenDetails_;
        }



        public final String getErrorHint()
        {
            return maxErrorHint_;
        }



        public final SimpleToken getErrorHintToken()
        {
            return getTableToken(maxErrorTokenIndex_);
        }



        /**
         * Clamps into 0 to numberOfTokens_-1. With no tokens, both branches still end at the error
         * token.
         */
        public final SimpleToken getTableTokenOrLast(int column)
        {
            if (column >= numberOfTokens_)
                return getTableToken(numberOfTokens_-1);

            if (column < 0)
                return getTableToken(0);

            return getTableToken(column);
        }



        public final SimpleToken getTableTokenOrLastWithDetails(int column,String details)
        {
            if (column >= numberOfTokens_)
                return getTableTokenWithDetails(numberOfTokens_-1,details);

            if (column < 0)
                return getTableTokenWithDetails(0,details);

            return getTableTokenWithDetails(column,details);
        }



        public final SimpleToken getTableTokenWithDetails(int column,String details)
        {
            if (column >= numberOfTokens_) return errorToken_;

            // Details are recorded only when the index moves strictly forward, so the first access
            // to reach a token keeps its details.
            if (column > maximumAccessedTokenIndex_)
            {
                maximumAccessedTokenIndex_ = column;
                maximumAccessedTokenDetails_ = details;
            }

            if (column < 0) return errorToken_;

            return allTokens_.get(column);
        }



        public final boolean isTokenAt(int column)
        {
            if ((column < 0) || (column >= numberOfTokens_))
                return false;
            else
                return true;
        }



        /**
         * Reads the matrix directly, without counting an access or building anything.
         */
        public final PackratElement checkResult(int column,int ruleIndex)
        {
            return concreteTable_.getResult(column,ruleIndex);
        }



        public final void updateResult
                              (
                              int column,
                              int ruleIndex,
                              PackratElement result
                              )
        {
            concreteTable_.setResult(column,ruleIndex,result);
        }



        public final BaseReader getReader(int ruleIndex)
        {
            return readers_[ruleIndex];
        }



        /**
         * Columns are reused from the pool when possible, so numberOfColumnObjects_ counts the
         * most columns ever live at once, not the number of requests.
         */
        private final Column allocateColumn(int column)
        {
            Column c;

            if (columnPool_ != null)
            {
                c = columnPool_;
                columnPool_ = c.getPrevious();
                c.resetColumn(column);
            }
            else
            {
                c = new Column(this,column);
                ++numberOfColumnObjects_;
            }

            return c;
        }



        /**
         * Pushes onto the pool. Requests nest, so columns come back in reverse order of
         * allocation.
         */
        private final void deallocateColumn(final Column c)
        {
            c.setPrevious(columnPool_);
            columnPool_ = c;
        }
    }



    /**
     * Working state for resolving rules at one token position. A rule being resolved sits on
     * resolvingList_ with a seed result, and readers ask for rules here through getResult. The
     * column repeats builds until no reader asked for a rule already in progress, or until nothing
     * changed.
     */
    public static final class Column
    {
        private final Table baseTable_;
        private int column_;
        /**
         * One slot for the single non-memoised rule: rule 6 goes to slot 0.
         */
        private final PackratElement[] transientResults_;

        private final IntVector resolvingList_;

        /**
         * Set when a reader asks for a rule that is already being resolved in this column;
         * stackSweep uses it to decide on another pass.
         */
        private boolean recursiveRequestMade_;
        private Column previous_ = null;



        public Column(Table baseTable,int column)
        {
            super();
            baseTable_ = baseTable;
            column_ = column;
            transientResults_ = new PackratElement[1];
            resolvingList_ = new IntVector();
        }



        // ------------------------------------------------
        // ------------------------------------------------
        // Query methods
        // ------------------------------------------------
        // ------------------------------------------------
        public final PackratElement getResult(int offset,int ruleIndex)
        {
            // Positive offsets go to a later column through the table and its memo; any offset up
            // to 0 is treated as this column.
            if (offset > 0)
                return baseTable_.getResult(column_ + offset,ruleIndex);
            else
                {
                    // if we are in a recursive call
                    if (resolvingList_.isContains(ruleIndex))
                        recursiveRequestMade_ = true;
                    else
                    {
                        // A new rule gets its ErrorElement seed first and then one build, so a
                        // left-recursive request for it during that build sees the seed.
                        addRule(ruleIndex);

                        rebuildResult(ruleIndex);
                    }
                }

            // Returns whatever is stored now, which during resolution may be a seed or an
            // intermediate result.
            return getDirectCurrentResult(ruleIndex);
        }



        public final int getCurrentLineNumber(int offset)
        {
            // Clamped lookup, so positions past the end report the last token's line.
            return baseTable_.getTableTokenOrLast(column_ + offset).getLineNumber();
        }



        public final int getCurrentCharacterNumber(int offset)
        {
            return baseTable_.getTableTokenOrLast(column_ + offset).getCharacterNumber();
        }



        public final String getCurrentErrorMessage()
        {
            ErrorInfo ei = getErrorHintInfo();
            if (ei != null)
                return ei.getMessage();
            else
                return "";
        }



        // ------------------------------------------------
        // ------------------------------------------------
        // Callback methods
        // ------------------------------------------------
        // ------------------------------------------------
        public final void setErrorHint(String message,int offset)
        {
            // The offset becomes an absolute token position before the table compares hints.
            baseTable_.setErrorHint(message,column_ + offset);
        }



        public final SimpleToken getColumnTokenOrLastWithDetails(int offset, String details)
        {
            return baseTable_.getTableTokenOrLastWithDetails(column_ + offset,details);
        }



        public final ErrorInfo getErrorHintInfo()
        {
            return baseTable_.getErrorHintInfo();
        }



        public final void clearError()
        {
            baseTable_.clearError();
        }



        public final SimpleToken getColumnTokenWithDetails(int offset, String details)
        {
            return baseTable_.getTableTokenWithDetails(column_ + offset,details);
        }



        public final boolean isNewLine(int offset)
        {
            int index = column_ + offset;
            // The first token starts a new line when its line number is above 0. Any other token
            // starts one when its line number is greater than the previous token's. Past the end,
            // the error token is compared instead.
            if (index == 0)
                if (baseTable_.getTableToken(index).getLineNumber() > 0)
                    return true;
                else
                    return false;
            else
            {
                if (baseTable_.getTableToken(index).getLineNumber() > baseTable_.getTableToken(index-1).getLineNumber())
                    return true;
                else
                    return false;
            }
        }



        public final boolean isColumnTokenAt(int offset)
        {
            return baseTable_.isTokenAt(column_ + offset);
        }



        // ------------------------------------------------
        // ------------------------------------------------
        // Internal maintenance methods
        // ------------------------------------------------
        // ------------------------------------------------
        public final Column getPrevious()
        {
            return previous_;
        }



        public final void resetColumn(int newColumn)
        {
            int i;

            // Transient results are cleared only when the position changes, so a column reused at
            // the same position keeps its last rule 6 value. The one-pass loop covers the single
            // slot.
            if (newColumn != column_)
            {
                column_ = newColumn;

                // clear results
                for(i=0;i>=0;--i)
                    transientResults_[i] = null;
            }

            // The resolving list and recursion flag are always reset.
            resolvingList_.removeAllElements();
            recursiveRequestMade_ = false;
        }



        public final void setPrevious(Column c)
        {
            previous_ = c;
        }



        public final void addRule(int ruleIndex)
        {
            resolvingList_.addElement(ruleIndex);
            // ErrorElement is the starting value (stored in the matrix for rules 0 to 5), so the
            // first build has a failing result to improve on.
            setDirectCurrentResult(ruleIndex,ErrorElement.getInstance());
        }



        /**
         * Repeats sweeps until stackSweep reports that another pass cannot change anything.
         */
        public final void doResolutions()
        {
            while(stackSweep())
            {};
        }



        public final SimpleToken getColumnToken(int offset)
        {
            return baseTable_.getTableToken(column_ + offset);
        }



        public final SimpleToken getColumnTokenOrLast(int offset)
        {
            return baseTable_.getTableTokenOrLast(column_ + offset);
        }



        private final void setDirectCurrentResult(int ruleIndex,PackratElement result)
        {
            if (ruleIndex < 6)
                baseTable_.updateResult(column_,ruleIndex,result);
            else
                transientResults_[ruleIndex-6] = result;
        }



        private final boolean rebuildResult(int ruleIndex)
        {
            PackratElement oldResult = getDirectCurrentResult(ruleIndex);
            BaseReader reader = baseTable_.getReader(ruleIndex);
            // A null from the reader leaves the stored value as it was and returns false; any
            // other value replaces it and counts as progress.
            PackratElement newResult = reader.build(this,oldResult);
            if (newResult != null)
            {
                setDirectCurrentResult(ruleIndex,newResult);
                return true;
            }
            else
                return false;
        }



        private final PackratElement getDirectCurrentResult(int ruleIndex)
        {
            if (ruleIndex < 6)
                return baseTable_.checkResult(column_,ruleIndex);
            else
                return transientResults_[ruleIndex-6];
        }



        /**
         * One pass rebuilds each rule on the resolving list, newest first.
         */
        private final boolean stackSweep()
        {
            int ruleIndex;
            final int initialSize;
            int current;

            recursiveRequestMade_ = false;
            initialSize = resolvingList_.size();
            // Only the rules present at the start are rebuilt. Rules added during the pass were
            // each built once by getResult and are picked up by the next pass.
            current = initialSize;

            boolean betterResolutionMade = false;

            while (current != 0)
            {
                --current;
                ruleIndex = resolvingList_.get(current);
                if (rebuildResult(ruleIndex))
                    betterResolutionMade = true;
            }

            // Another pass is needed only when some reader hit a rule still in progress, because
            // only then can a result rest on an outdated seed. Even then, it is needed only if a
            // result changed or new rules joined the list. A rule that never refers to itself is
            // built once and the sweep stops.
            if (recursiveRequestMade_)
                if (betterResolutionMade)
                    return true;
                else
                    if (initialSize != resolvingList_.size())
                        return true;
                    else
                        return false;
            else
                return false;
        }
    }
}
