/*
 * Collects touch points and circle hits for one collider and prints them as a constructor
 * expression: new ColliderSet( [ points ],[ circles ]). createOutputTo walks each list, lets every
 * element print itself, and drops elements that report deletion. reset empties both lists, and
 * outputTo prints nothing. The getters hand out the lists themselves, so callers can change them
 * in place.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class ColliderBlockRenoir
{
private boolean isToDelete_ = false;
private final SimpleVector<TouchPointDefRenoir> touchPointsValues_ = new SimpleVector<TouchPointDefRenoir>();
private final SimpleVector<CircleHitDefRenoir> circleHitsValues_ = new SimpleVector<CircleHitDefRenoir>();

public final boolean outputTo(PrettyPrinter target)
{
if(isToDelete_)
{
return true;
} //END IF pruned branch
return false;
}

public final void reset()
{
touchPointsValues_.removeAllElements();
circleHitsValues_.removeAllElements();
} //END of reset

public final void markForDeletion()
{
isToDelete_ = true;
} //END of delete

public final SimpleVector<TouchPointDefRenoir> getTouchPointsValues()
{
return touchPointsValues_;
}
public final void addTouchPoints(TouchPointDefRenoir value)
{
touchPointsValues_.addElement(value);
}
public final void addTouchPointsFrom(SimpleVector<TouchPointDefRenoir> source)
{
touchPointsValues_.addElements(source);
}
public final void addTouchPointsArray(TouchPointDefRenoir[] source)
{
touchPointsValues_.addElements(source);
}
public final SimpleVector<CircleHitDefRenoir> getCircleHitsValues()
{
return circleHitsValues_;
}
public final void addCircleHits(CircleHitDefRenoir value)
{
circleHitsValues_.addElement(value);
}
public final void addCircleHitsFrom(SimpleVector<CircleHitDefRenoir> source)
{
circleHitsValues_.addElements(source);
}
public final void addCircleHitsArray(CircleHitDefRenoir[] source)
{
circleHitsValues_.addElements(source);
}
/**
 * Builds a touch point from the offsets, appends it, and returns it so the caller can adjust it
 * further.
 */
public final TouchPointDefRenoir addTouchPointsSubBlock( double xOffset, double yOffset)
{
TouchPointDefRenoir created = new TouchPointDefRenoir(xOffset, yOffset);
touchPointsValues_.addElement(created);
return created;
}
public final void addTouchPointsSubBlockDirect( TouchPointDefRenoir created)
{
touchPointsValues_.addElement(created);
}
public final CircleHitDefRenoir addCircleHitsSubBlock( double xOffset, double yOffset, double radius)
{
CircleHitDefRenoir created = new CircleHitDefRenoir(xOffset, yOffset, radius);
circleHitsValues_.addElement(created);
return created;
}
public final void addCircleHitsSubBlockDirect( CircleHitDefRenoir created)
{
circleHitsValues_.addElement(created);
}

public final boolean createOutputTo(PrettyPrinter target)
{
if(isToDelete_)
{
return true;
} //END IF pruned branch

target.print("new ColliderSet( ");
target.print("[ ");
// The comma goes before the next element that prints, not after the current one, so pruned entries
// leave no stray or trailing separator; for example, printed, pruned, printed gives two items with
// one comma between them.
boolean needDivider = false;
boolean deletion = false;

SimpleVector<TouchPointDefRenoir> touchPoints = getTouchPointsValues();
int TouchPointCount = touchPoints.size();
for(int touchPointIndex = 0; touchPointIndex < TouchPointCount; touchPointIndex ++) {

if(needDivider) {target.print(","); needDivider = false; }

TouchPointDefRenoir touchPoint = touchPoints.get(touchPointIndex);
// A pruned element is nulled rather than removed, so the indices and the cached count stay valid
// during the loop; the nulls are compacted once the loop ends.
if(touchPoint.createOutputTo(target)) {touchPoints.clearElement(touchPointIndex); deletion = true; }
else { needDivider = true ; }
}
if(deletion) {touchPoints.removeAllNullElements();}
target.print(" ]");
target.print(",");

target.print("[ ");
boolean needCircleDivider = false;
boolean circleDeletion = false;

SimpleVector<CircleHitDefRenoir> circleHits = getCircleHitsValues();
int CircleHitCount = circleHits.size();
for(int circleHitIndex = 0; circleHitIndex < CircleHitCount; circleHitIndex ++) {

// The circle list separates items with ", ", while the touch-point list uses "," with no space.
if(needCircleDivider) {target.print(", "); needCircleDivider = false; }

CircleHitDefRenoir circleHit = circleHits.get(circleHitIndex);
if(circleHit.createOutputTo(target)) {circleHits.clearElement(circleHitIndex); circleDeletion = true; }
else { needCircleDivider = true ; }
}
if(circleDeletion) {circleHits.removeAllNullElements();}
target.print(" ]");
target.print(")");

// This point returns false even when every element was pruned, which leaves an empty "[  ]" list
// in the output.
return false;
}

//END of ColliderBlockRenoir
} //END of class
