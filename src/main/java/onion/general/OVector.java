package onion.general;

import onion.fx.support.FXUtil;

import org.syrabex.onion.event.fx.records.VectorBaseRecord;
import org.syrabex.solar.general.Debug;

// +-------------------------------------------------------------------------------------------------+
// | class definition.
// +-------------------------------------------------------------------------------------------------+

public final class OVector<Type>
{

//+-------------------------------------------------------------------------------------------------+
//| fields
//+-------------------------------------------------------------------------------------------------+
//| Program instantiated members
//+-------------------------------------------------------------------------------------------------+

 private VectorBaseRecord base_;

//+-------------------------------------------------------------------------------------------------+
//| Immutability handling
//+-------------------------------------------------------------------------------------------------+

 private boolean          isImmutable_ = false;
 
//+-------------------------------------------------------------------------------------------------+
//| publics
//+-------------------------------------------------------------------------------------------------+

public OVector()
{
 // Two-dimensional displacement held in a VectorBaseRecord.
 this(0.0, 0.0);
}

@Override
public String toString()
{
 return "{" + base_.getDx() + ", " + base_.getDy() + "}";
}

public OVector(double dx, double dy)
{
 this(new VectorBaseRecord(dx, dy));
}


/**
 * The record is kept by reference, so any other holder of it sees every change made here.
 */
public OVector(VectorBaseRecord base)
{
 base_ = base;
}

public boolean matches(OVector<Type> other)
{
 return base_.matches(other.base_);
}

/**
 * This is one-way, since no method clears the flag. After it, the mutators print a message, dump
 * the stack, skip the write and still return this.
 */
public OVector<Type> setImmutable()
{
 isImmutable_ = true;
 return this;
}

public void assertImmutable()
{
 if (!isImmutable_)
 {
  Debug.println("Not immutable");
  Thread.dumpStack();
 }
}

/**
 * Like assertImmutable, this only reports; it never throws.
 */
public void assertMmutable()
{
 if (isImmutable_)
 {
  Debug.println("Not mutable");
  Thread.dumpStack();
 }
}

/**
 * A false result tells the caller to skip its write.
 */
private final boolean checkMmutable()
{
 if (isImmutable_)
 {
  Debug.println("Illegal change on immutable point");
  Thread.dumpStack();
  return false;
 }

 return true;
}

public VectorBaseRecord getBaseRecord()
{
 return base_;
}

public double getDX()
{
 return base_.getDx();
}

public double getDY()
{
 return base_.getDy();
}

public OVector<Type> set(double dx, double dy)
{
 if (checkMmutable()) base_.generalSet(dx, dy, true);
 return this;
}

/**
 * Get the squared length of the vector (dx*dx + dy*dy). This method is faster
 * than calculating the length using length() if you do not need the real
 * length.
 */
public double lengthSquared()
{
 final double dx = base_.getDx(), dy = base_.getDy();
 return dx * dx + dy * dy;
}

/**
 * Calculates the length of the vector (using the Pythagorean theorem).
 */
public double length()
{
 final double dx = base_.getDx(), dy = base_.getDy();
 return Math.sqrt(dx * dx + dy * dy);
}

/**
 * Get the vector scaled by a particular ratio (i.e, relative to the zero point!) of this point as a new vector - e.g, V*0 = 0,V*0.5 = V/2 ... 
 */
public OVector<Type> getScaled(double scale)
{
 // The get* methods build new, mutable vectors and leave this one unchanged, whatever its
 // immutability.
 return new OVector<Type>(base_.getDx() * scale, base_.getDy() * scale);
}


/**
 * Get the vector as a new point relative to the origin.
 */
public OPoint<Type> getAsPoint()
{
 return new OPoint<Type>(base_.getDx(), base_.getDy());
}

/**
 * As getAsPoint but it adds this vector to an existing point, giving a new point.
 */
public OPoint<Type> getAsPoint(OPoint<Type> origin)
{
 return new OPoint<Type>(origin.getX() + base_.getDx(), origin.getY() + base_.getDy());
}

/**
 * Creates a new vector eq now + toAdd
 */
public OVector<Type> getAdded(OVector<Type> toAdd)
{
 return new OVector<Type>(base_.getDx() + toAdd.base_.getDx(), base_.getDy() + toAdd.base_.getDy());
}

/**
 * Creates a new vector eq now - toSubtract
 */
public OVector<Type> getMinus(OVector<Type> toSubtract)
{
 return new OVector<Type>(base_.getDx() - toSubtract.base_.getDx(), base_.getDy() - toSubtract.base_.getDy());
}

/**
 * Angle pi/2 with radius 2 gives roughly (0, 2).
 */
public OVector<Type> setPolar(double angleInRadians, double radius)
{
 if (checkMmutable()) base_.generalSet(Math.cos(angleInRadians) * radius, Math.sin(angleInRadians) * radius, true);
 return this;
}

public OVector<Type> setFrom(OPolar<Type> polarVector)
{
 return setPolar(polarVector.getAngle(), polarVector.getLength());
}

public OVector<Type> copyFrom(OVector<Type> other)
{
 if (checkMmutable()) base_.generalSet(other.getDX(), other.getDY(), true);
 return this;
}

/**
 * This mutates in place, unlike getScaled.
 */
public OVector<Type> scaleBy(double ratio)
{
 return times(ratio);
}

public OVector<Type> scaleBy(double xScale, double yScale)
{
 if (checkMmutable()) base_.generalSet(base_.getDx() * xScale, base_.getDy() * yScale, true);
 return this;
}

public OVector<Type> divideBy(double xDivisor, double yDivisor)
{
 if (checkMmutable()) base_.generalSet(base_.getDx() / xDivisor, base_.getDy() / yDivisor, true);
 return this;
}

public OVector<Type> rotateBy(double angleInRadians)
{

 if (checkMmutable())
 {
  // Get the sin, cos.
  final double sinAngle = Math.sin(angleInRadians);
  final double cosAngle = Math.cos(angleInRadians);

  // Both old coordinates are read before the write, so the new y isn't computed from the new x.
  final double baseDY = base_.getDy();
  final double baseDX = base_.getDx();

  base_.generalSet(FXUtil.getRotatedX(0.0, baseDX, baseDY, sinAngle, cosAngle),
                   FXUtil.getRotatedY(0.0, baseDX, baseDY, sinAngle, cosAngle), true);
 }
 return this;
}

public void copyTo(OVector<Type> store)
{
 // The flag checked is the target's, not this vector's.
 if (store.checkMmutable()) store.base_.generalSet(base_.getDx(), base_.getDy(), true);
}

public OVector<Type> setDX(double newDX)
{
 if (checkMmutable()) base_.generalSet(newDX, base_.getDy(), true);
 return this;
}

public OVector<Type> setDY(double newDY)
{
 if (checkMmutable()) base_.generalSet(base_.getDx(), newDY, true);
 return this;
}

public OVector<Type> times(double scale)
{
 if (checkMmutable()) base_.generalSet(base_.getDx() * scale, base_.getDy() * scale, true);
 return this;
}

public OVector<Type> getCopy()
{
 return new OVector<Type>(base_.getDx(), base_.getDy());
}

public boolean isZero()
{
 // This is an exact comparison, so tiny leftovers from rotation or division don't count as zero.
 // -0.0 does count as zero.
 if (base_.getDx() == 0 && base_.getDy() == 0)
  return true;
 else
  return false;
  
}

/**
 * The result is tagged OWorld whatever this vector's Type is.
 */
public OVector<OWorld> getAbs()
{
 return new OVector<OWorld>(Math.abs(base_.getDx()), Math.abs(base_.getDy()));
}

} // OVector
