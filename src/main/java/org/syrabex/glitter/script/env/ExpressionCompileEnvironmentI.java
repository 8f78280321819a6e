package org.syrabex.glitter.script.env;

import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.gscript.GSFunctionI;
import org.syrabex.glitter.script.access.BlockAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;

/**
 * Lookups the expression compiler needs while parsing: variables, types, functions, sprites and
 * block definitions. Most lookups can fail with ParsingException.
 */
public interface ExpressionCompileEnvironmentI
{

	public GlobalEnvironment getSolarEnvironment();

	public boolean isInAppBlock();

	/**
	 * Asks the execute for a GeneralVariableI.
	 * 
	 * @param variableName Name of the Variable.
	 * @return Requested GeneralVariableI or null if no variable can be found.
	 */
	public GeneralVariableI getVariable(String variableName)
										throws ParsingException;

	/**
	 * Asks the execute for a GeneralVariableI.
	 * 
	 * @param variableName Name of the Variable.
	 * @return Requested GeneralVariableI or null if no variable can be found.
	 */
	public GeneralVariableI getObjectVariable(String variableName)
										throws ParsingException;
	
	public MacroExScopeMark getMacroExecutionScope();

	/**
	 * Returns a GTypeI object representing the requested type. This data has to be 
	 * cached. Each call with the same arguments has to return an equal 
	 * (i.e. the same) instance.
	 * 
	 * @param typeName The requested GType.
	 * @return the requested type. 
	 */
	public GTypeI getType(String typeName)
									throws ParsingException;

	public GSFunctionI getGeneralFunction(String functionName, 
							   			  CompileObjectMark parseMark)
									throws ParsingException;
	
	

	/**
	 * Returns a sprite info object representing the requested Sprite or
	 * null if no sprite with the requested name exists.
	 *  
	 * @param spriteName Name of the sprite that is to be returned.
	 * @return Requested GSCompilingSpriteInfoI object. 
	 */
	public GSCompilingSpriteInfoI getSprite(String spriteName, 
									  		CompileObjectMark parseMark)
											throws ParsingException;
	

	/**
	 * Asks about a specific object index; it does not return the container itself.
	 */
	public boolean isInContainer(ObjectIndex objectIndex);

	public GeneralProjectEnvironment getProjectEnvironment();

	public BlockAccessI getBlockDefAccess(String lookupName)
								throws ParsingException;

	public ContainerType getContainerType();
}
