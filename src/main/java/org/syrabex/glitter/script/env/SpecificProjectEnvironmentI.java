/*
 * Platform hook used by GeneralProjectEnvironment: it supplies platform variables and globals
 * ahead of the shared store, sprite lookup, the error-variable policy, and a callback that names
 * its concrete type.
 */
package org.syrabex.glitter.script.env;

import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;

public interface SpecificProjectEnvironmentI
{
    GeneralVariableI getProjectVariableOrNull(String name);
    void querySpecifics(SpecificProjectEnvironmentUserI user);
    GeneralVariableI getGlobalVariableQuiet(String name);
    GSCompilingSpriteInfoI getSprite(String spriteName,
            CompileObjectMark opParseMark) throws ParsingException;
    boolean isCauseErrorOnErrorVars();
}
