/*
 * Builds the top-level "C64G" runtime object, the only type here created without a parent. Its
 * single field holds the C64Specifcs record, either set by setDetailsRecord or built in place by
 * createDetailsRecord.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;

public final class C64GDesignBuilder
{
    private final GRuntimeObject target_;
    
    public C64GDesignBuilder()
    {
        target_ = new GRuntimeObject(1, "C64G");
    }
    
    public GRuntimeObject getObjectValue()
    {
        return target_;
    }
    
    public C64GDesignBuilder setDetailsRecord(C64SpecifcsRecord init)
    {
        target_.getField(0).setAsRuntimeObjectNoNotify(init.getBaseValueX());
        return this;
    }
    
    public C64SpecifcsRecord createDetailsRecord()
    {
        C64SpecifcsRecord result = new C64SpecifcsRecord(target_.getField(0));
        return result;
    }
    
}
