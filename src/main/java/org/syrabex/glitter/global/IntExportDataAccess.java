/*
 * Ties one named integer parameter of export data to a fixed range and default, bounding values on
 * write and reading them back through GlitterUtils with the same limits and default.
 */
package org.syrabex.glitter.global;

import org.syrabex.glitter.walnut.project.base.PGExportData;
import org.syrabex.solar.general.SUtils;

public class IntExportDataAccess
    {
    private final String parameterName_;
    private final int minValue_;
    private final int maxValue_;
    private int defaultValue_;

    public IntExportDataAccess(String parameterName, int minValue, int maxValue,int defaultValue)
	{
	parameterName_ = parameterName;
	minValue_ = minValue;
	maxValue_ = maxValue;
	defaultValue_ = defaultValue;
	}

    public void setValue(PGExportData exportData, int newValue)
	{
	// Uses the same min and max that getValue passes, so a written value and a read value agree on
	// range.
	newValue = SUtils.getBounded(newValue,minValue_,maxValue_);
        GlitterUtils.setExportIntData(exportData, parameterName_, newValue);
	}

    public int getValue(PGExportData exportData)
	{
	return GlitterUtils.getExportIntData(exportData,parameterName_,defaultValue_,minValue_,maxValue_);
	}
    }
