/*
 * Callback interface for byte items: setAsPeekByte hands over the item that supplies the address,
 * and NULL_TARGET ignores the call.
 */
package org.syrabex.glitter.blueprint.c64;

import org.syrabex.glitter.general.blueprint.BPItemI;

public interface BPC64ByteItemTargetI
{
    public final static BPC64ByteItemTargetI NULL_TARGET = new BPC64ByteItemTargetI()
    {
        public void setAsPeekByte(BPItemI addressItem) {};
    };

    public void setAsPeekByte(BPItemI addressItem);
}
