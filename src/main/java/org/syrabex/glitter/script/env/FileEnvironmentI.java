package org.syrabex.glitter.script.env;

import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.compiled.MacroVariableAccessI;
import org.syrabex.glitter.general.index.GlobalFunctionIndex;
import org.syrabex.glitter.general.index.GlobalVariableIndex;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.RootBlockIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.gscript.GSFunctionI;
import org.syrabex.glitter.script.access.BlockAccessI;
import org.syrabex.glitter.script.access.BlockDefinitionI;
import org.syrabex.glitter.script.access.ConstructorDefinitionI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;

/**
 * Represents the environment on the outside of a File file that was 
 * created to access File data.
 */
public interface FileEnvironmentI
{	
	public GlobalEnvironment getSolarEnvironment();
	
	/**
	 * Returns a GTypeI object representing the requested GType. This data has to be  
	 * cached. Each call with the same arguments has to return an equal  
	 * (i.e. the same) instance.  
	 *  
	 * @param typeName The requested type.  
	 * @return the requested type.   
	 */ 
	public GTypeI getType(String typeName)
									throws ParsingException;

	/**
	 * Global variable and function indices are allocated through the file environment rather than
	 * created by callers.
	 */
	public GlobalVariableIndex allocateGlobalVariableIndex();

	public GlobalFunctionIndex allocateGlobalFunctionIndex();

	public GeneralProjectEnvironment getProjectEnvironment();

	public ContainerType getContainerType();

	public GSCompilingSpriteInfoI getSprite(String spriteName, 
									  		 CompileObjectMark parseMark)
											throws ParsingException;

	public GSFunctionI getGeneralFunction(String functionName, 
							   			  CompileObjectMark parseMark)
									throws ParsingException;

	public GeneralVariableI getObjectVariable(
			String variableName)
							throws ParsingException;

	public void registerVariable(String variableName, 
	                             GeneralVariableI variable)
									throws ParsingException;

	/**
	 * 
	 * @param variableName Name of the variable.
	 * @return New FileVariableAccess to be implemented. 
	 */
	public FileVariableAccessI createNewFileVariableAccess(String variableName);

	/**
	 * Unlike createNewFileVariableAccess, this takes a variable space and a raw int index instead
	 * of only a name.
	 */
	public MacroVariableAccessI createMacroVariableAccess(
			String variableName, 
			VariableSpaceIndex environmentIndex,
			int variableIndex);

	public RootBlockIndex allocateEventBlock();

	/**
	 * 
	 * @param variableName Name of the variable to be found
	 * @return Found variable or null if it can't be found.
	 */
	public GeneralVariableI getVariable(String variableName)
									throws ParsingException;
	

	public boolean isInContainer(ObjectIndex objectIndex);

	public LocalFunctionIndex getErrorLocalFunctionIndex();

	/**
	 * Returns the local function index under which the block definition is registered;
	 * makeDefIndex describes its parameter variable set.
	 */
	public LocalFunctionIndex registerBlockDef(
			String lessonFunctionName,
			boolean publicLesson, 
			VariableSetIndex makeDefIndex,
			BlockDefinitionI blockDef)
									throws ParsingException;

	public void registerConstructorDef(
			VariableSetIndex constructorParameters,
			ConstructorDefinitionI constructorDef)
									throws ParsingException;

	public BlockAccessI getBlockDefAccess(String lookupName)
									throws ParsingException;

	/**
	 * Root from which nested execution spaces are derived through getChildSpace and
	 * getSiblingSpace.
	 */
	public GExecutionSpaceType getRootExecutionSpace();

}
