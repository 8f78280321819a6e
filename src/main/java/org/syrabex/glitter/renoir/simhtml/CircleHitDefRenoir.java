/*
 * Holds one circular hit area, an x and y offset plus a radius, and prints it as a constructor
 * expression. createOutputTo writes new CircleHit( with the three doubles and a closing
 * parenthesis, with no statement end or line break, so a caller such as the collider block can
 * embed it in a list. outputTo prints nothing. Once markForDeletion has run, both methods return
 * true and print nothing, which tells the caller to remove the entry.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class CircleHitDefRenoir
{
private boolean isToDelete_ = false;

private double xOffsetParameter_;
private double yOffsetParameter_;
private double radiusParameter_;

////////////////////////////////////////////////////////////////////////////////
/// Constructors
////////////////////////////////////////////////////////////////////////////////
public CircleHitDefRenoir (
double xOffset,
double yOffset,
double radius
)
{
xOffsetParameter_ = xOffset ;
yOffsetParameter_ = yOffset ;
radiusParameter_ = radius ;

} //END of heavyweight constructor

////////////////////////////////////////////////////////////////////////////////
/// General Methods (Regular)
////////////////////////////////////////////////////////////////////////////////

public final boolean outputTo(PrettyPrinter target)
{
// This method only reports whether the node is marked for deletion; the class writes its text
// through createOutputTo.
if(isToDelete_)
{
return true;
} //END IF pruned branch
return false;
}

public final void reset()
{

} //END of reset

public final void markForDeletion()
{
isToDelete_ = true;
} //END of delete

//double xOffset
public final int getXOffsetAsInt()
{
// The int and long views return 0 rather than a truncated offset; only the double, boolean and
// string views read the value.
return 0;
}
public final long getXOffsetAsLong()
{
return 0L;
}
public final double getXOffsetAsDouble()
{
return xOffsetParameter_;
}
public final boolean getXOffsetAsBoolean()
{
if(xOffsetParameter_ > 0)
{
return true;
}
return false;
}
public final String getXOffsetAsString()
{
return String.valueOf(xOffsetParameter_);
}
public final double getXOffset()
{
return xOffsetParameter_;
}
public final void setXOffset(double value)
{
xOffsetParameter_ = value;
}
//END double xOffset

//double yOffset
public final int getYOffsetAsInt()
{
return 0;
}
public final long getYOffsetAsLong()
{
return 0L;
}
public final double getYOffsetAsDouble()
{
return yOffsetParameter_;
}
public final boolean getYOffsetAsBoolean()
{
if(yOffsetParameter_ > 0)
{
return true;
}
return false;
}
public final String getYOffsetAsString()
{
return String.valueOf(yOffsetParameter_);
}
public final double getYOffset()
{
return yOffsetParameter_;
}
public final void setYOffset(double value)
{
yOffsetParameter_ = value;
}
//END double yOffset

//double radius
public final int getRadiusAsInt()
{
return 0;
}
public final long getRadiusAsLong()
{
return 0L;
}
public final double getRadiusAsDouble()
{
return radiusParameter_;
}
public final boolean getRadiusAsBoolean()
{
// The boolean view treats a radius of 0.0 or less as false, so a zero-size circle reads the same
// as an unset one.
if(radiusParameter_ > 0)
{
return true;
}
return false;
}
public final String getRadiusAsString()
{
return String.valueOf(radiusParameter_);
}
public final double getRadius()
{
return radiusParameter_;
}
public final void setRadius(double value)
{
radiusParameter_ = value;
}
//END double radius

public final boolean createOutputTo(PrettyPrinter target)
{
if(isToDelete_)
{
return true;
} //END IF pruned branch
target.print("new CircleHit(");
target.pdouble(getXOffset());
target.print(", ");
target.pdouble(getYOffset());
// The separators differ: ", " goes between the two offsets, but this one has no space before the
// radius.
target.print(",");
target.pdouble(getRadius());
target.print(")");
return false;
}

//END of CircleHitDefRenoir
} //END of class
