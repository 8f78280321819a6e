/*
 * Immutable bin number. Bins count up from ZERO through getNext, and each call to getNext returns
 * a new instance one higher.
 */
package org.syrabex.glitter.exportimage;

public class BinIndex
{
    private final int index_;
    
    public BinIndex( int index )
    {
        index_ = index;
    }

    @Override
    public String toString()
    {
        return "[BinIndex:"+index_+"]";
    }

    public BinIndex getNext()
    {
        return new BinIndex( index_ + 1 );
    }

    public int getIndex()
    {
        return index_;
    }
    
    public static final BinIndex ZERO = new BinIndex( 0 );
}
