/*
 * Defines what statement compilers need from a scope beyond expression compiling. This covers
 * allocating global indexes and local slots, declaring variables, registering block and
 * constructor definitions, and opening nested scopes. Nested scopes either share the slot counter
 * and variable space of the current scope or start fresh ones, and some also begin a new macro
 * execution scope. BlockEnvironment implements it as a chain of blocks, each linked to its parent.
 */
package org.syrabex.glitter.script.env;

import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.compiled.MacroVariableAccessI;
import org.syrabex.glitter.general.index.GlobalFunctionIndex;
import org.syrabex.glitter.general.index.GlobalVariableIndex;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.RootBlockIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.script.access.BlockDefinitionI;
import org.syrabex.glitter.script.access.BlockParameterVariableAccessI;
import org.syrabex.glitter.script.access.ConstructorDefinitionI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.solar.exceptions.ParsingException;

public interface CompileEnvironmentI extends ExpressionCompileEnvironmentI {	
	GlobalVariableIndex allocateGlobalVariableIndex();
	GlobalFunctionIndex allocateGlobalFunctionIndex();
	
	/**
	 * Declares a block parameter and returns access to the local slot it was given.
	 */
	BlockParameterVariableAccessI registerBlockParameterVariable(String variableName, GeneralVariableI variable) throws ParsingException;
	void registerVariable(String variableName, GeneralVariableI variable) throws ParsingException;
	FileVariableAccessI createNewFileVariableAccess(String variableName);
	MacroVariableAccessI createNewMacroVariableAccess(String variableName);
	
	LocalFunctionIndex registerBlockDef(String name, boolean isTurbo, VariableSetIndex variableSetIndex, BlockDefinitionI block) throws ParsingException;
	
	void registerConstructorDef(VariableSetIndex variableSetIndex, ConstructorDefinitionI constructor) throws ParsingException;
	
	LocalFunctionIndex getErrorLocalFunctionIndex();
	
	/**
	 * These sub-scopes keep the current slot counter and variable space. The boolean form sets the
	 * strong-thread flag instead of inheriting it.
	 */
	CompileEnvironmentI createSubEnvironmentWithSharedVariables();
	CompileEnvironmentI createSubEnvironmentWithSharedVariables(boolean subBlockStrongThread);
	CompileEnvironmentI createNewMacroScopeSubEnvironmentWithSharedVariables();

	boolean isStrongThread();
	/**
	 * These sub-scopes get a new slot counter and variable space, so their local count starts from
	 * nothing.
	 */
	CompileEnvironmentI createSubEnvironmentWithFreshLocalVariables(boolean strongThreadOverride);
	CompileEnvironmentI createSubEnvironmentWithFreshLocalVariables();
	
	/**
	 * Number of slots handed out so far in this scope's variable space.
	 */
	int getNumberOfAllocatedLocalVariables();
	
	VariableSpaceIndex getVariableSpaceID();
	
	RootBlockIndex allocateEventBlock();
	/**
	 * Searches this scope and those enclosing ones whose macro scope matches the given mark for
	 * the name; BlockEnvironment's registerVariable calls it on the parent before declaring.
	 */
	void checkVariableDefined(String variableName, MacroExScopeMark scopeMark) throws ParsingException;
}
