/*
 * Immutable image number, used as the position in packer, packing slip and bin arrays.
 */
package org.syrabex.glitter.exportimage;

public class ImageIndex
{
    private final int index_;
    
    public ImageIndex( int index )
    {
        index_ = index;
    }

    @Override
    public String toString()
    {
        return "[ImageIndex:"+index_+"]";
    }

    public int getIndex()
    {
        return index_;
    }
    
}
