/*
 * Resolves a variable by name through an object reference in a compile environment. The lookup may
 * throw ParsingException.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.solar.exceptions.ParsingException;

public interface GSObjectRefI {
	GeneralVariableI getVariable(String variableName, CompileEnvironmentI compileEnvironment) throws ParsingException;
}
