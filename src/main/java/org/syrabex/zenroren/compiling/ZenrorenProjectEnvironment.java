/*
 * Project-wide counters and services shared while compiling one project. Scope, variable-space,
 * function, record and declaration indices each come from their own counter, which starts at 0 and
 * rises by one per allocation. The scope and function counters also serve as totals. Function
 * lookups are forwarded to StandardJFunctions. createInlineCompiling parses a string with the
 * project's lexer and lets a JInlineUserI supply the root file peer that the builder returns.
 */
package org.syrabex.zenroren.compiling;

import org.syrabex.taltavex.runtime.GeneralErrorCatcher;
import org.syrabex.zenroren.taltavex.lexi.main.ZenrorenLexParser;
import org.syrabex.zenroren.taltavex.packrat.library.JFileRootBuilderForZenroren;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;
import org.syrabex.zenroren.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.zenroren.cpu.CPUDetailsI;
import org.syrabex.zenroren.expression.StandardJFunctions;
import org.syrabex.zenroren.index.AvailabilityIndex;
import org.syrabex.zenroren.index.FunctionIndex;
import org.syrabex.zenroren.index.RecordIndex;
import org.syrabex.zenroren.index.ScopeIndex;
import org.syrabex.zenroren.index.VariableSpaceIndex;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.ParseContainerObject;
import org.syrabex.solar.language.SpecificCommonErrorOutput;
import org.syrabex.solar.language.StringBasedCharacterSource;

public class ZenrorenProjectEnvironment implements FilesResolutionEnvironmentI
    {
    /**
     * Returned by both getSolarEnvironment and getGlobalEnvironment, and used to form the error
     * base for inline compiles.
     */
    private final GlobalEnvironment baseEnvironment_;

	private int nextScopeIndex_=0;
    private int nextVariableSpaceIndex_=0;
    /**
     * Feeds only getNextAvailabilityIndex.
     */
    private int declarationIndex_=0;
    private int nextFunctionIndex_=0;
    private int nextRecordIndex_=0;
	/**
	 * Supplies the parser for each inline compile through createSpecificParserForNormal.
	 */
	private final ZenrorenLexParser tokenParser_;
    private final ErrorTracker errorTracker_;

    // #######################

    public ZenrorenProjectEnvironment(
				GlobalEnvironment baseEnvironment,
				ErrorTracker errorTracker,
        		ZenrorenLexParser tokenParser)
        {
        baseEnvironment_=baseEnvironment;
        errorTracker_=errorTracker;
        tokenParser_=tokenParser;
        }

    // #######################

    public void createInlineCompiling(String targetText,String targetFilePath,
                int errorLine, final JInlineUserI target)
        {
        // errorLine is carried in this container, so the error base built from it ties problems to
        // that line of targetFilePath.
        ParseContainerObject parseObjectInfo=new ParseContainerObject(errorLine,null);
        GeneralCommonErrorOutput generalErrorBase
				=baseEnvironment_.formError(targetFilePath, parseObjectInfo);

		// The catcher and baseError both wrap generalErrorBase, so errors from the parse and from
		// the peer share the same file and line context.
		GeneralErrorCatcher errorCatcher=new GeneralErrorCatcher(generalErrorBase);
		// Final because the anonymous builder below captures it.
		final SpecificCommonErrorOutput baseError
				=new SpecificCommonErrorOutput(generalErrorBase,0,0);
		// Parses targetText with the lexer's normal parser; the root file peer comes from the
		// anonymous builder.
		ZenrorenPackrat.quickAndSimpleBuildJFile(new StringBasedCharacterSource(targetText),
						tokenParser_.createSpecificParserForNormal(),
						new JFileRootBuilderForZenroren()
			{
            public JFilePatternPeer buildJFile()
					{
					// Delegates to the caller's JInlineUserI, so target decides which peer is
					// built; target is final so that this inner class can read it.
					return(target.createFilePeer(baseError));
					}
			},errorCatcher);
		}

    // #######################

    public GlobalEnvironment getSolarEnvironment() {return(baseEnvironment_);}

    // #######################

    public VariableSpaceIndex allocateVariableSpaceIndex()
        {return(new VariableSpaceIndex(nextVariableSpaceIndex_++));}

    // ---------------------------

    public int getScopeCount() {return(nextScopeIndex_);}

    /**
     * Each scope gets the next number and is paired with the variable space passed in;
     * getScopeCount then equals the number of scopes allocated so far.
     */
    public ScopeIndex allocateScopeIndex(VariableSpaceIndex relatedVariableSpace)
		{return(new ScopeIndex(nextScopeIndex_++,relatedVariableSpace));}

	// #######################

	public GlobalEnvironment getGlobalEnvironment() {return(baseEnvironment_);}

	// #######################

	public JFunctionI getFunction(String functionName) throws ParsingException 
		{return(StandardJFunctions.getStandardFunction(functionName));}

	public JFunctionI getFunctionCPUFallback(String functionName,
				CPUDetailsI cpuDetails) throws ParsingException 
		{
		// Resolves the name among the standard functions, passing cpuDetails on as the fallback
		// CPU.
		return(StandardJFunctions.getStandardFunctionCPUFallback(functionName,
					cpuDetails));
		}

	// #######################

	public AvailabilityIndex getNextAvailabilityIndex()
		{
		// Post-increment: the first call yields index 0, the next 1, and so on.
		int index=declarationIndex_++;
		return(new AvailabilityIndex(index));
		}

    /**
     * Function and record numbers come from separate counters, so a function and a record can
     * share a number; each index also carries its scope.
     */
    public FunctionIndex allocateFunctionIndex(ScopeIndex scopeIndex)
        {return(new FunctionIndex(nextFunctionIndex_++,scopeIndex));}

    public RecordIndex allocateRecordIndex(ScopeIndex scopeIndex)
        {return(new RecordIndex(nextRecordIndex_++,scopeIndex));}

    /**
     * Equals the number of allocateFunctionIndex calls so far, for example 3 after indices 0, 1
     * and 2 have been handed out.
     */
    public int getFunctionCount() {return(nextFunctionIndex_);}

    // #######################
    }
