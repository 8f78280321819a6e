/*
 * Holds one sound entry from a sprite's JSON, keeping its Scratch name for exact-match lookups. On
 * construction it asks the resource tracker for the sample's variable name by asset ID, which also
 * marks that WAV to be added to the project later. An unknown asset ID gives the name "unknown".
 */
package org.syrabex.glitter.s3import;

import org.syrabex.glitter.walnut.json.s3.base.S3SampleJSONBlock;
import org.syrabex.solar.general.Debug;

// PLEASE NOTE: the SOUND DATA is resolved and built separately and given to this sprite
public class Scratch3Sample
{
    private final S3SampleJSONBlock json_;

    private final String name_;

    private final String usedVariableName_;

    public Scratch3Sample(
            S3SampleJSONBlock c,
            Scratch3ResourceTracker resources)
    {
        name_ = c.getSampleNameValue();
        json_ = c;
        Debug.println(new Object[]{"IMPORTING SAMPLE:",c.getSampleNameValue()});
        usedVariableName_ = resources.getUsedSampleVariableName(c.getAssetIdValue(), c.getSampleNameValue());
    }

    public String getUsedVariableName() {
        return usedVariableName_;
    }

    public boolean isMatchingName(String name) {
        // Exact, case-sensitive comparison with the Scratch sample name.
        return name_.equals(name);
    }
}
