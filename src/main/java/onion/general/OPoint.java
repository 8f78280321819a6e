/*
 * Holds a mutable 2D point with double coordinates and offers in-place arithmetic, transforms
 * about a pivot, polar offsets and bounding min/max, plus side-effect-free queries such as
 * distances, midpoints and angles. Every mutator first calls checkMmutable. On an immutable point
 * that call logs a message and leaves the coordinates alone. Otherwise the mutator writes the
 * values, then calls fireEvent, which reports the new position and an optional source to this
 * point's own OPointKiosk. Mutators return this so calls chain. The type parameter appears in no
 * field; it only keeps coordinate spaces apart at compile time.
 */
package onion.general;

import onion.fx.support.FXUtil;

import org.syrabex.onion.event.fx.event.OPointKiosk;
import org.syrabex.onion.event.fx.listeners.OPointEventSource;
import org.syrabex.solar.general.Debug;

public class OPoint<Type>
{
	private double y_;
	private double x_;
	/**
	 * Listener registry owned by this point alone; a copy made through the copy constructor gets
	 * its own empty one, so listeners never follow a clone.
	 */
	private final OPointKiosk listeners_ = new OPointKiosk();
	/**
	 * Only setImmutable writes this and nothing clears it, so every later mutation is refused.
	 */
	private boolean isImmutable_ = false;

	public OPoint()
	{
		this(0, 0);
	}

	public OPointKiosk getKiosk()
	{
		return listeners_;
	}

	/**
	 * Treats the second line as secondLinePoint + t2 * secondLineVector, solves for the t2 where
	 * it crosses the first line and returns that point. Example: first line through (0,0) along
	 * (1,0), second through (2,-1) along (0,1): numerator 0*2 + 1*(0-(-1)) = 1, denominator 1*1 -
	 * 0*0 = 1, so t2 = 1 and the result is (2, 0). Parallel vectors make the denominator zero, so
	 * the coordinates come out infinite or NaN instead of throwing.
	 */
	public static final <Type> OPoint<Type> getLineIntersection(OPoint<Type> firstLinePoint, OVector<Type> firstLineVector, OPoint<Type> secondLinePoint, OVector<Type> secondLineVector)
	{
		double dy1 = firstLineVector.getDY();
		double dy2 = secondLineVector.getDY();
		double dx1 = firstLineVector.getDX();
		double dx2 = secondLineVector.getDX();
		double secondX = secondLinePoint.getX();
		double secondY = secondLinePoint.getY();
		double t2 = (dy1 * (secondX - firstLinePoint.getX()) + firstLineVector.getDX() * (firstLinePoint.getY() - secondY))
				/ (dy2 * dx1 - dx2 * dy1);

		return new OPoint<Type>(secondX + (t2 * dx2), secondY + (t2 * dy2));
	}

	/**
	 * Copies only the coordinates; the new point starts mutable with no listeners, whatever the
	 * state of toClone.
	 */
	public OPoint(OPoint<Type> toClone)
	{
		this(toClone.x_, toClone.y_);
	}

	@Override
	public OPoint<Type> clone()
	{
		return new OPoint<Type>(this);
	}

	public OPoint(double x, double y)
	{
		this.x_ = x;
		this.y_ = y;
	}

	@Override
	public String toString()
	{
		return "(" + x_ + ", " + y_ + ")";
	}

	public double getMidX(OPoint<Type> other)
	{
		return (x_ + other.x_) / 2;
	}

	public double getMidX(double otherX)
	{
		return (x_ + otherX) / 2;
	}

	public OPoint<Type> setImmutable()
	{
		isImmutable_ = true;

		return this;
	}

	public void assertImmutable()
	{
		if(!isImmutable_)
		{
			Debug.println("Not immutable");
			Thread.dumpStack();
		}
	}

	public void assertMmutable()
	{
		if(isImmutable_)
		{
			Debug.println("Not mutable");
			Thread.dumpStack();
		}
	}

	public double getMidY(OPoint<Type> other)
	{
		return (y_ + other.y_) / 2;
	}

	public double getMidY(double otherY)
	{
		return (y_ + otherY) / 2;
	}

	public OPoint<Type> getMidPoint(OPoint<Type> other)
	{
		return new OPoint<Type>((x_ + other.x_) / 2, (y_ + other.y_) / 2);
	}

	public OPoint<Type> getMidPointPlus(OPoint<Type> other, double deltaX, double deltaY)
	{
		return new OPoint<Type>((x_ + other.x_) / 2 + deltaX, (y_ + other.y_) / 2 + deltaY);
	}

	public void getMidPointIn(OPoint<OWorld> other, OPoint<OWorld> resultStore)
	{
		resultStore.set((x_ + other.x_) / 2, (y_ + other.y_) / 2);
	}

	public double getX()
	{
		return x_;
	}

	public double getY()
	{
		return y_;
	}

	/**
	 * Both coordinates are written before a single event fires, so listeners never see a
	 * half-updated position; the event carries a null source.
	 */
	public OPoint<Type> set(double x, double y)
	{
		if(checkMmutable())
		{
			x_ = x;
			y_ = y;
			fireEvent(null);
		}
		return this;
	}

	public OPoint<Type> setX(double x)
	{
		if(checkMmutable())
		{
			x_ = x;
			fireEvent(null);
		}
		return this;
	}

	public OPoint<Type> setY(double y)
	{
		if(checkMmutable())
		{
			y_ = y;
			fireEvent(null);
		}
		return this;
	}

	public OPoint<Type> set(double x, double y, OPointEventSource eventSource)
	{
		if(checkMmutable())
		{
			x_ = x;
			y_ = y;
			fireEvent(eventSource);
		}
		return this;
	}

	public OPoint<Type> setX(double x, OPointEventSource eventSource)
	{
		if(checkMmutable())
		{
			x_ = x;
			fireEvent(eventSource);
		}
		return this;
	}

	public OPoint<Type> setY(double y, OPointEventSource eventSource)
	{
		if(checkMmutable())
		{
			y_ = y;
			fireEvent(eventSource);
		}
		return this;
	}

	public OVector<Type> vectorTo(OPoint<Type> other)
	{
		return new OVector<Type>(other.x_ - x_, other.y_ - y_);
	}

	/**
	 * Guard shared by every mutator here: on an immutable point it logs with a stack trace and
	 * returns false, so the caller skips both the write and the event.
	 */
	private final boolean checkMmutable()
	{
		if(isImmutable_)
		{
			Debug.println("Illegal change on immutable point");
			Thread.dumpStack();

			return false;
		}

		return true;
	}

	/**
	 * The check and the event belong to the target, not this point, so the target's immutability
	 * and the target's listeners are what count.
	 */
	public void copyTo(OPoint<Type> target)
	{
		if(target.checkMmutable())
		{
			target.x_ = x_;
			target.y_ = y_;

			target.fireEvent(null);
		}
	}

	public <TargetType> void translateTo(OPoint<TargetType> target)
	{
		if(target.checkMmutable())
		{
			target.x_ = x_;
			target.y_ = y_;

			target.fireEvent(null);
		}
	}

	public OPoint<Type> copyFrom(OPoint<Type> source)
	{
		return copyFrom(source, null);
	}

	public OPoint<Type> copyFrom(OPoint<Type> source, OPointEventSource eventSource)
	{
		if(this.checkMmutable())
		{
			this.x_ = source.x_;
			this.y_ = source.y_;

			fireEvent(eventSource);
		}
		return this;
	}

	/**
	 * Reads the fields after the write, so listeners always receive the new position.
	 */
	private final void fireEvent(OPointEventSource source)
	{
		listeners_.firePositionChanged(x_, y_, source);
	}

	public double distanceSquaredTo(OPoint<Type> other)
	{
		double deltaX = x_ - other.x_;
		double deltaY = y_ - other.y_;

		return (deltaX * deltaX) + (deltaY * deltaY);
	}

	public double distanceTo(OPoint<Type> other)
	{
		double deltaX = x_ - other.x_;
		double deltaY = y_ - other.y_;

		return Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));
	}

	public OPoint<Type> add(OVector<Type> toAdd, double scale)
	{
		if(checkMmutable())
		{
			x_ += toAdd.getDX() * scale;
			y_ += toAdd.getDY() * scale;
			fireEvent(null);
		}
		return this;
	}

	public OPoint<Type> sub(OVector<Type> toSub)
	{
		if(checkMmutable())
		{
			x_ -= toSub.getDX();
			y_ -= toSub.getDY();
			fireEvent(null);
		}
		return this;
	}

	/**
	 * Goes through result.set, so result's immutability check and listeners apply while this point
	 * stays untouched.
	 */
	public void subTo(OPoint<Type> toSub, OPoint<Type> result)
	{
		result.set(x_ - toSub.x_, y_ - toSub.y_);
	}

	public OPoint<Type> add(OVector<Type> toAdd)
	{
		if(checkMmutable())
		{
			x_ += toAdd.getDX();
			y_ += toAdd.getDY();
			fireEvent(null);
		}
		return this;
	}

	public OPoint<Type> add(OPoint<Type> toAdd)
	{
		if(checkMmutable())
		{
			x_ += (toAdd).x_;
			y_ += (toAdd).y_;
			fireEvent(null);
		}
		return this;
	}

	public OPoint<Type> addPolar(double angleInRadians, double radius)
	{
		if(checkMmutable())
		{
			x_ += (Math.cos(angleInRadians) * radius);
			y_ += (Math.sin(angleInRadians) * radius);
			fireEvent(null);
		}
		return this;
	}

	public OPoint<Type> addDX(OVector<Type> toAdd)
	{
		if(checkMmutable())
		{
			x_ += toAdd.getDX();
			fireEvent(null);
		}
		return this;
	}

	public OPoint<Type> addDY(OVector<Type> toAdd)
	{
		if(checkMmutable())
		{
			y_ += toAdd.getDY();
			fireEvent(null);
		}
		return this;
	}

	public OPoint<Type> sub(OVector<Type> toSub, double scale)
	{
		if(checkMmutable())
		{
			x_ -= toSub.getDX() * scale;
			y_ -= toSub.getDY() * scale;
			fireEvent(null);
		}
		return this;
	}

	public OPoint<Type> sub(OPoint<Type> toSub)
	{
		if(checkMmutable())
		{
			x_ -= toSub.x_;
			y_ -= toSub.y_;
			fireEvent(null);
		}
		return this;
	}

	public OPoint<Type> sub(double dx, double dy, double scale)
	{
		if(checkMmutable())
		{
			x_ -= dx * scale;
			y_ -= dy * scale;
			fireEvent(null);
		}
		return this;
	}

	public OPoint<Type> sub(double dx, double dy)
	{
		if(checkMmutable())
		{
			x_ -= dx;
			y_ -= dy;
			fireEvent(null);
		}
		return this;
	}

	/**
	 * Each axis scales its own offset from the pivot. Example: point (3,5), pivot (1,1), scales 2
	 * and 0.5 give offset (4, 2) and new position (5, 3). A scale of 0 collapses that axis onto
	 * the pivot.
	 */
	public OPoint<Type> scaleMeAroundPivot(OPoint<Type> pivot, double horizontalScale, double verticalScale)
	{
		if(checkMmutable())
		{
			// Find the relative vector
			double vectorX = (this.x_ - pivot.x_) * horizontalScale;
			double vectorY = (this.y_ - pivot.y_) * verticalScale;

			// Find new point from pivot
			this.x_ = vectorX + pivot.x_;
			this.y_ = vectorY + pivot.y_;

			fireEvent(null);
		}
		return this;
	}

	/**
	 * Rotates the offset from the pivot by the usual 2D rotation; the sine and cosine come in
	 * precomputed so one angle can serve many points. Example: point (2,1), pivot (1,1), sin 1,
	 * cos 0: offset (1,0) becomes (0,1), giving (1,2).
	 */
	public OPoint<Type> rotateMeAroundPivot(OPoint<Type> pivot, double sinAngle, double cosAngle)
	{
		if(checkMmutable())
		{
			// Find the relative vector
			double vectorX = this.x_ - pivot.x_;
			double vectorY = this.y_ - pivot.y_;

			// Rotate that vector
			double rotVectorX = cosAngle * vectorX - sinAngle * vectorY;
			double rotVectorY = sinAngle * vectorX + cosAngle * vectorY;

			// Find new point from pivot
			this.x_ = rotVectorX + pivot.x_;
			this.y_ = rotVectorY + pivot.y_;

			fireEvent(null);
		}
		return this;
	}

	public OPoint<Type> rotateMeAroundPivot(OPoint<Type> pivot, double angleInRadians)
	{
		return rotateMeAroundPivot(pivot, Math.sin(angleInRadians), Math.cos(angleInRadians));
	}

	/**
	 * Places the point at distance radius from the pivot in direction angleInRadians by handing
	 * FXUtil the offset (radius, 0) with the angle's sine and cosine; the old coordinates are not
	 * used.
	 */
	public OPoint<Type> setAngledFrom(OPoint<Type> pivot, double angleInRadians, double radius)
	{
		if(checkMmutable())
		{
			double sinAngle = Math.sin(angleInRadians);
			double cosAngle = Math.cos(angleInRadians);

			// Find new point from pivot
			this.x_ = FXUtil.getRotatedX(pivot.x_, radius, 0, sinAngle, cosAngle);
			this.y_ = FXUtil.getRotatedY(pivot.y_, radius, 0, sinAngle, cosAngle);

			fireEvent(null);
		}
		return this;
	}

	/**
	 * Moves other, not this point: the check and the event belong to other, while the return value
	 * is this for chaining on the pivot.
	 */
	public OPoint<Type> rotateOtherAroundMe(OPoint<Type> other, double sinAngle, double cosAngle)
	{
		if(other.checkMmutable())
		{
			// Find the relative vector (a to b)
			double vectorX = other.x_ - this.x_;
			double vectorY = other.y_ - this.y_;

			// Rotate
			double rotAX = FXUtil.getRotatedX(this.x_, vectorX, vectorY, sinAngle, cosAngle);
			double rotAY = FXUtil.getRotatedY(this.y_, vectorX, vectorY, sinAngle, cosAngle);

			other.x_ = rotAX;
			other.y_ = rotAY;
			other.fireEvent(null);
		}
		return this;
	}

	/**
	 * Gives only the x part of rotating (vectorX, vectorY) by the angle and shifting by pivotX;
	 * the y part is not computed here.
	 */
	public static final double getRotatedX(double pivotX, double vectorX, double vectorY, double sinAngle, double cosAngle)
	{
		double rotVectorX = cosAngle * vectorX - sinAngle * vectorY;

		return rotVectorX + pivotX;
	}

	public OPoint<Type> getCopy()
	{
		return new OPoint<Type>(this);
	}

	/**
	 * The copy is frozen, so mutators on it are refused while the source stays mutable.
	 */
	public OPoint<Type> getImmutableCopy()
	{
		return new OPoint<Type>(this).setImmutable();
	}

	public <TargetType> OPoint<TargetType> getOtherSpaceCopy()
	{
		return new OPoint<TargetType>(x_, y_);
	}

	public double distanceTo(double pointX, double pointY)
	{
		double deltaX = pointX - x_;
		double deltaY = pointY - y_;
		return Math.sqrt(deltaX * deltaX + deltaY * deltaY);
	}

	public double getMinX(OPoint<Type> other)
	{
		return other.x_ < x_ ? other.x_ : x_;
	}

	public double getMaxX(OPoint<Type> other)
	{
		return other.x_ > x_ ? other.x_ : x_;
	}

	public double getMinY(OPoint<Type> other)
	{
		return other.y_ < y_ ? other.y_ : y_;
	}

	public double getMaxY(OPoint<Type> other)
	{
		return other.y_ > y_ ? other.y_ : y_;
	}

	public double getPositiveWidth(OPoint<Type> other)
	{
		return other.x_ < x_ ? x_ - other.x_ : other.x_ - x_;
	}

	public double getPositiveHeight(OPoint<Type> other)
	{
		return other.y_ < y_ ? y_ - other.y_ : other.y_ - y_;
	}

	public double getMinusX(OPoint<Type> other)
	{
		return x_ - other.x_;
	}

	public double getMinusY(OPoint<Type> other)
	{
		return y_ - other.y_;
	}

	public OVector<Type> getVectorTo(OPoint<Type> target)
	{
		return new OVector<Type>(x_ - target.x_, y_ - target.y_);
	}

	public OPolar<Type> getPolarVectorTo(OPoint<Type> target)
	{
		return OPolar.createFromCartesianVector(x_ - target.x_, y_ - target.y_);
	}

	public OPoint<Type> toMidPoint(OPoint<Type> aPoint, OPoint<Type> bPoint)
	{
		if(checkMmutable())
		{
			this.x_ = (aPoint.x_ + bPoint.x_) / 2;
			this.y_ = (aPoint.y_ + bPoint.y_) / 2;

			fireEvent(null);
		}
		return this;
	}

	/**
	 * atan2 gives the direction from this point to other in (-pi, pi]; equal points give 0.
	 */
	public double getAngleTo(OPoint<Type> other)
	{
		double shiftFromOriginX = other.x_ - this.x_;
		double shiftFromOriginY = other.y_ - this.y_;
		return Math.atan2(shiftFromOriginY, shiftFromOriginX);
	}

	public OPoint<Type> add(double dx, double dy)
	{
		if(this.checkMmutable())
		{
			x_ += dx;
			y_ += dy;
			fireEvent(null);
		}
		return this;
	}

	public OPoint<Type> getAdded(OVector<Type> toAdd)
	{
		return new OPoint<Type>(x_ + toAdd.getDX(), y_ + toAdd.getDY());
	}

	public OPoint<Type> getAdded(double dx, double dy)
	{
		return new OPoint<Type>(x_ + dx, y_ + dy);
	}

	public OPoint<Type> getSubtracted(OVector<Type> toSub)
	{
		return new OPoint<Type>(x_ - toSub.getDX(), y_ - toSub.getDY());
	}

	/**
	 * The cast truncates toward zero, so -0.7 becomes 0; NaN becomes 0 and values out of range
	 * clamp to the int limits.
	 */
	public int getPixelX()
	{
		return (int) x_;
	}

	public int getPixelY()
	{
		return (int) y_;
	}

	/**
	 * Raises each coordinate on its own and fires one event only if at least one changed. Starting
	 * from setToMinimum, a run of calls leaves the component-wise maximum, as for a bounding box
	 * corner. A NaN argument never wins the comparison, so it leaves that coordinate unchanged.
	 */
	public OPoint<Type> setAsMax(double otherX, double otherY)
	{
		if(checkMmutable())
		{
			boolean changed = false;

			if(otherX > x_)
			{
				x_ = otherX;
				changed = true;
			}

			if(otherY > y_)
			{
				y_ = otherY;
				changed = true;
			}

			if(changed)
			{
				fireEvent(null);
			}
		}
		return this;
	}

	public OPoint<Type> setAsMin(double otherX, double otherY)
	{
		if(checkMmutable())
		{
			boolean changed = false;

			if(otherX < x_)
			{
				x_ = otherX;
				changed = true;
			}

			if(otherY < y_)
			{
				y_ = otherY;
				changed = true;
			}

			if(changed)
			{
				fireEvent(null);
			}
		}
		return this;
	}

	public OPoint<Type> setAsMin(OPoint<Type> other)
	{
		return setAsMin(other.x_, other.y_);
	}

	public OPoint<Type> setAsMax(OPoint<Type> other)
	{
		return setAsMax(other.x_, other.y_);
	}

	public OPoint<Type> setToMaximum()
	{
		if(checkMmutable())
		{
			this.x_ = Double.MAX_VALUE;
			this.y_ = Double.MAX_VALUE;
			fireEvent(null);
		}
		return this;
	}

	public OPoint<Type> setToMinimum()
	{
		if(checkMmutable())
		{
			this.x_ = -Double.MAX_VALUE;
			this.y_ = -Double.MAX_VALUE;
			fireEvent(null);
		}
		return this;
	}

	public OPoint<Type> setToPositiveInfinity()
	{
		if(checkMmutable())
		{
			this.x_ = Double.POSITIVE_INFINITY;
			this.y_ = Double.POSITIVE_INFINITY;
			fireEvent(null);
		}
		return this;
	}

	public OPoint<Type> setToNegativeInfinity()
	{
		if(checkMmutable())
		{
			this.x_ = Double.NEGATIVE_INFINITY;
			this.y_ = Double.NEGATIVE_INFINITY;
			fireEvent(null);
		}
		return this;
	}

	/**
	 * The int is widened to double, so dividing by 0 gives infinities or NaN instead of throwing.
	 */
	public OPoint<Type> divide(int divisor)
	{
		if(checkMmutable())
		{
			x_ /= divisor;
			y_ /= divisor;
			fireEvent(null);
		}
		return this;
	}

	/**
	 * Exact == comparison: no tolerance, NaN never matches, and 0.0 matches -0.0.
	 */
	public boolean matches(OPoint<Type> other)
	{
		if(other.x_ == x_ && other.y_ == y_)
		{
			return true;
		}

		return false;
	}
}
