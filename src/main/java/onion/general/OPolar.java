/*
 * Stores a vector as an angle in radians plus a length, builds it from Cartesian offsets, point
 * pairs or an OVector via atan2 and the Euclidean norm, and applies it to an OPoint as an offset.
 * The add and subtract helpers optionally rotate and scale the vector first and then call the
 * target's add or sub, so the target's immutability check and listener event apply.
 */
package onion.general;

import org.syrabex.solar.general.Debug;

public class OPolar<Type>
{
	private double length_;
	private double angle_;

	public OPolar()
	{
		this(0, 0);
	}

	@Override
	public String toString()
	{
		// Degrees are cast to int, so the text shows them truncated toward zero.
		return "{A:" + angle_ + "(" + (int) Math.toDegrees(angle_) + "), L:" + length_ + "}";
	}

	public OPolar(double angle, double length)
	{
		this.angle_ = angle;
		this.length_ = length;
	}

	public void addTo(OPoint<Type> target)
	{
		double dx = Math.cos(angle_) * length_;
		double dy = Math.sin(angle_) * length_;
		target.add(dx, dy);
	}

	public void addToRotated(OPoint<Type> target, double rotationAngle)
	{
		double angle = angle_ + rotationAngle;
		double dx = Math.cos(angle) * length_;
		double dy = Math.sin(angle) * length_;
		target.add(dx, dy);
	}

	public void addToRotatedScaled(OPoint<Type> target, double rotationAngle, double scale)
	{
		double angle = angle_ + rotationAngle;
		double dx = Math.cos(angle) * length_ * scale;
		double dy = Math.sin(angle) * length_ * scale;
		target.add(dx, dy);
	}

	/**
	 * With flipY the result is the stored vector mirrored across the x axis and then rotated by
	 * rotationAngle. Example: angle_ pi/2, length 1, rotation 0 adds (0, -1) instead of (0, 1).
	 */
	public void addToRotatedScaled(OPoint<Type> target, double rotationAngle, double scale, boolean flipY)
	{
		double angle = angle_ + (flipY ? -rotationAngle : rotationAngle);
		double dx = Math.cos(angle) * length_ * scale;
		double dy = Math.sin(angle) * length_ * scale;
		target.add(dx, flipY ? -dy : dy);
	}

	public void subtractFrom(OPoint<Type> target)
	{
		double dx = Math.cos(angle_) * length_;
		double dy = Math.sin(angle_) * length_;
		target.sub(dx, dy);
	}

	public void subtractFromRotated(OPoint<Type> target, double rotationAngle)
	{
		double angle = angle_ + rotationAngle;
		double dx = Math.cos(angle) * length_;
		double dy = Math.sin(angle) * length_;
		target.sub(dx, dy);
	}

	public void subtractFromRotatedScale(OPoint<Type> target, double rotationAngle, double scale)
	{
		double angle = angle_ + rotationAngle;
		double dx = Math.cos(angle) * length_ * scale;
		double dy = Math.sin(angle) * length_ * scale;
		target.sub(dx, dy);
	}

	public void subtractFromRotatedScale(OPoint<Type> target, double rotationAngle, double scale, boolean flipY)
	{
		double angle = angle_ + (flipY ? -rotationAngle : rotationAngle);
		double dx = Math.cos(angle) * length_ * scale;
		double dy = Math.sin(angle) * length_ * scale;
		target.sub(dx, flipY ? -dy : dy);
	}

	/**
	 * atan2(0, 0) is 0, so a zero vector gives angle 0 and length 0 rather than NaN.
	 */
	public static final <Type> OPolar<Type> createFromCartesianVector(double dx, double dy)
	{
		double angle = Math.atan2(dy, dx);
		double length = Math.sqrt(dx * dx + dy * dy);
		return new OPolar<Type>(angle, length);
	}

	/**
	 * Treats the point as a vector from the origin; (3, 4) gives length 5 and angle atan2(4, 3).
	 */
	public OPolar<Type> setFromCartesian(OPoint<Type> point)
	{
		baseSetFromCartesian(point.getX(), point.getY());

		return this;
	}

	public OPolar<Type> setFromVector(OPoint<Type> start, OPoint<Type> end)
	{
		baseSetFromCartesian(end.getX() - start.getX(), end.getY() - start.getY());

		return this;
	}

	public OPolar<Type> setFromVector(OVector<Type> point)
	{
		baseSetFromCartesian(point.getDX(), point.getDY());

		return this;
	}

	private void baseSetFromCartesian(double dx, double dy)
	{
		angle_ = Math.atan2(dy, dx);
		length_ = Math.sqrt(dx * dx + dy * dy);
	}

	public OPoint<Type> toPointFromOrigin()
	{
		return new OPoint<Type>(Math.cos(angle_) * length_,
				Math.sin(angle_) * length_);
	}

	/**
	 * Angle pi/2 with length 2 prints close to (0, 2), with rounding in the cosine; then (3, 4)
	 * converts back to close to (3, 4).
	 */
	public static final void main(String[] args)
	{
		OPolar<OWorld> test = new OPolar<OWorld>(Math.PI / 2, 2);

		Debug.println("To point1:", test.toPointFromOrigin());

		test.setFromCartesian(new OPoint<OWorld>(3, 4));

		Debug.println("To point2:", test.toPointFromOrigin());
	}

	public double getAngle()
	{
		return angle_;
	}

	public double getLength()
	{
		return length_;
	}
}
