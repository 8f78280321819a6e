/*
 * Emits currentSpecifics.pointToSprite(n); and a newline, where n is the stored sprite index, and
 * exposes that index through typed getters and a setter. setSpriteIndex can change the index
 * between outputs, so each output uses the latest value; after markForDeletion, outputTo prints
 * nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class PointToOtherSpriteRenoir implements SimpleCodeGroup
{
    private boolean isToDelete_ = false;
    private int spriteIndexParameter_;
    
    public PointToOtherSpriteRenoir( int spriteIndex )
    {
        spriteIndexParameter_ = spriteIndex;
    }
    
    public final boolean outputTo(PrettyPrinter target)
    {
        if (isToDelete_) return true;
        target.print( "currentSpecifics" );
        target.print( "." );
        target.print( "pointToSprite" );
        target.print( "(" );
        // The index is passed to pint rather than print; for index 4 the whole line reads
        // currentSpecifics.pointToSprite(4);.
        target.pint( getSpriteIndex() );
        target.print( ");" );
        target.newLine();
        return false;
    }
    
    public final void reset()
    {
    }
    
    public final void markForDeletion()
    {
        isToDelete_ = true;
    }
    
    public final int getSpriteIndexAsInt()
    {
        return spriteIndexParameter_;
    }
    
    public final long getSpriteIndexAsLong()
    {
        return spriteIndexParameter_;
    }
    
    public final double getSpriteIndexAsDouble()
    {
        return spriteIndexParameter_;
    }
    
    /**
     * Only positive indexes count as true: 3 gives true, while 0 and -1 give false.
     */
    public final boolean getSpriteIndexAsBoolean()
    {
        if ( spriteIndexParameter_ > 0 ) return true;
        return false;
    }
    
    public final String getSpriteIndexAsString()
    {
        return String.valueOf( spriteIndexParameter_ );
    }
    
    public final int getSpriteIndex()
    {
        return spriteIndexParameter_;
    }
    
    public final void setSpriteIndex( int value )
    {
        spriteIndexParameter_ = value;
    }
}
