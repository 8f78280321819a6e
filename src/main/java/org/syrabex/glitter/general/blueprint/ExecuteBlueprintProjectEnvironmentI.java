/*
 * Narrow view of project-wide compile state given to blueprint code: it allocates numbered
 * tracking marks, reports a parse error against a source mark, and fetches app-specific project
 * data, which may throw ParsingException.
 */
package org.syrabex.glitter.general.blueprint;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintAppProjectSpecificData;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;

public interface ExecuteBlueprintProjectEnvironmentI
{
    public BPTrack allocateTrackingMark(String label, BPItemI value, BPTypeI valueType,
                                        CompileObjectMark parseMark);

    public void newError(ParsingException e, CompileObjectMark parseMark);

    public ExecuteBlueprintAppProjectSpecificData getAppSpecificProjectEnvironment()
                  throws ParsingException;
}
