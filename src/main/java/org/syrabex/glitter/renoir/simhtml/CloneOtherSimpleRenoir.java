/*
 * Emits one statement that asks the current stage to clone the sprite at a stored integer index,
 * printing currentStage.cloneOther( followed by the index from pint and a closing ");". Because
 * the index is a plain int, every view getter reads it directly. After markForDeletion, outputTo
 * writes nothing and returns true, so the caller can prune the node.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class CloneOtherSimpleRenoir
implements SimpleCodeGroup
{
private boolean isToDelete_ = false;
private int spriteIndexParameter_;

public CloneOtherSimpleRenoir (
int spriteIndex
)
{
spriteIndexParameter_ = spriteIndex ;

} //END of heavyweight constructor

@Override
public final boolean outputTo(PrettyPrinter target)
{
if(isToDelete_)
{
return true;
} //END IF pruned branch

target.print ( "currentStage" );
target.print ( "." );
target.print("cloneOther");
target.print ( "(" );
int spriteIndex = getSpriteIndex();
target.pint(spriteIndex);
target.print ( ");" );
target.newLine();
return false;
}

public final void reset()
{

} //END of reset

public final void markForDeletion()
{
isToDelete_ = true;
} //END of delete

//int spriteIndex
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
public final boolean getSpriteIndexAsBoolean()
{
// Index 0 and any negative index read as false; for example, 3 gives true and 0 gives false.
if(spriteIndexParameter_ > 0)
{
return true;
}
return false;
}
public final String getSpriteIndexAsString()
{
return String.valueOf(spriteIndexParameter_);
}
public final int getSpriteIndex()
{
return spriteIndexParameter_;
}
public final void setSpriteIndex(int value)
{
spriteIndexParameter_ = value;
}
//END int spriteIndex

//END of CloneOtherSimpleRenoir
} //END of class
