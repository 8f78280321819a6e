/*
 * Scope-level lookup and registration service used while resolving names. It finds types,
 * variables, functions, inline parsers, designs, structs and local labels by name. It registers
 * new ones with their start points and error context, and creates child environments for nested
 * blocks.
 */
package org.syrabex.zenroren.compiling;

import org.syrabex.zenroren.cpu.CPUDetailsI;
import org.syrabex.zenroren.index.AvailabilityIndex;
import org.syrabex.zenroren.index.FunctionIndex;
import org.syrabex.zenroren.index.RecordIndex;
import org.syrabex.zenroren.index.ScopeIndex;
import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.index.VariableSpaceIndex;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public interface ResolutionEnvironmentI
    {
	public abstract GlobalEnvironment getGlobalEnvironment();

    public abstract VariableSpaceIndex getVariableSpaceIndex();

    public abstract int getScopeVariableCount();

    public abstract ScopeIndex getScopeIndex();

    // #######################

	public abstract JTypeI getType(String name) throws ParsingException;

	public abstract JVariableI getVariable(String variableName) throws ParsingException;

    public abstract JFunctionI getFunction(String functionName)
            throws ParsingException;

    /**
     * Like getFunction, but also given a CPU to fall back to; ZenrorenProjectEnvironment forwards
     * a call of this name to StandardJFunctions with the same CPU.
     */
    public abstract JFunctionI getFunctionCPUFallback(String functionName,CPUDetailsI fallbackCPU)
            throws ParsingException;

	/**
	 * Returns nothing; the result goes to the JInlineUserI callback.
	 */
	public abstract void getInlineParser(String inlineName,final JInlineUserI user)
				throws ParsingException;

    // ---------------------------

	public abstract void registerDesign(String designName,
				DesignBlockCompiling designCompiling
				) throws ParsingException;

	public abstract DesignBlockCompiling getDesign(String designName
					) throws ParsingException;

    /**
     * Takes the position of the reference, so a label can be looked up relative to where it is
     * used.
     */
    public abstract JVariableI getLocalLabel(String variableName,AvailabilityIndex currentPosition)
			throws ParsingException;

	// ---------------------------

    public abstract FunctionIndex registerFunction(String functionName,
                JFunctionI functionDescriptor,ErrorOutput baseError);

    /**
     * Each call yields a new index; ZenrorenProjectEnvironment counts these up from 0.
     */
    public abstract AvailabilityIndex getNextAvailabilityIndex();

	public abstract RecordIndex registerStruct(String structName,
				JStructI struct, ErrorOutput baseError);

	public abstract JStructI getStruct(String structName) throws ParsingException;

    /**
     * Unlike registerVariable, label registration takes a sharesSpace flag; both take a start
     * point, an error marker string and an error base.
     */
    public abstract VariableIndex registerLabel(String labelName,JVariableI variableDefn,
                boolean sharesSpace, AvailabilityIndex startPoint,
				String errorMarker, ErrorOutput baseError);

	public abstract VariableIndex registerVariable(String variableName,
				JVariableI variableDefn, AvailabilityIndex startPoint,
				String errorMarker,
				ErrorOutput baseError);

    // ---------------------------

    public abstract ResolutionEnvironmentI createSubBlockEnvironment();

	public abstract ResolutionEnvironmentI createNewVariableSpaceSubBlockEnvironment();

    // #######################
    }
