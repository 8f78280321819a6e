/*
 * Emits a block that clones a sprite by its stored index and then runs a constructor setup on the
 * clone. outputTo opens a brace, indents, and binds newSprite to currentStage.cloneOther(n). It
 * then passes that variable name and the stored argument values to the constructor block, which
 * prints the setup call, and closes the brace. After markForDeletion it prints nothing and returns
 * true, so the caller can prune the node.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class ConstructOtherRenoir
implements SimpleCodeGroup
{
private boolean isToDelete_ = false;
private int spriteIndexParameter_;
private ConstructorBlockRenoir constructorParameter_;
private ArgumentValuesRenoir argumentsParameter_;

public ConstructOtherRenoir (
int spriteIndex,
ConstructorBlockRenoir constructor,
ArgumentValuesRenoir arguments
)
{
spriteIndexParameter_ = spriteIndex ;
constructorParameter_ = constructor ;
argumentsParameter_ = arguments ;

} //END of heavyweight constructor

@Override
public final boolean outputTo(PrettyPrinter target)
{
if(isToDelete_)
{
return true;
} //END IF pruned branch

// The braces give newSprite its own block, so several of these statements in one body each declare
// their own let binding.
target.print("{");
target.increaseIndent();
target.newLine();
target.print ( "let newSprite" );
target.print ( " = " );
target.print ( "currentStage" );
target.print ( "." );
target.print("cloneOther");
target.print ( "(" );
int spriteIndex = getSpriteIndex();
target.pint(spriteIndex);
target.print ( ");" );
target.newLine();
ConstructorBlockRenoir constructor = getConstructor();
// The constructor is used without a null check, so a null constructor makes this throw; the
// arguments are passed as stored, null or not.
constructor.outputSetupConstructorCallOutputTo(target, "newSprite",  getArguments());
target.decreaseIndent();
target.print("}");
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
// Index 0 and negative indices read as false.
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

//ConstructorBlock constructor
public final int getConstructorAsInt()
{
// Block-valued parameters have no numeric or text form: the numeric views return 0 and the string
// views return a fixed placeholder. Only the boolean views read the field, as a null check.
return 0;
}
public final long getConstructorAsLong()
{
return 0L;
}
public final double getConstructorAsDouble()
{
return 0;
}
public final boolean getConstructorAsBoolean()
{
if(constructorParameter_ !=null)
{
return true;
}
return false;
}
public final String getConstructorAsString()
{
return "[BLOCK]";
}
public final ConstructorBlockRenoir getConstructor()
{
return constructorParameter_;
}
public final void setConstructor(ConstructorBlockRenoir value)
{
constructorParameter_ = value;
}
//END ConstructorBlock constructor

//ArgumentValues arguments
public final int getArgumentsAsInt()
{
return 0;
}
public final long getArgumentsAsLong()
{
return 0L;
}
public final double getArgumentsAsDouble()
{
return 0;
}
public final boolean getArgumentsAsBoolean()
{
if(argumentsParameter_ !=null)
{
return true;
}
return false;
}
public final String getArgumentsAsString()
{
return "[BLOCK]";
}
public final ArgumentValuesRenoir getArguments()
{
return argumentsParameter_;
}
public final void setArguments(ArgumentValuesRenoir value)
{
argumentsParameter_ = value;
}
//END ArgumentValues arguments

//END of ConstructOtherRenoir
} //END of class
