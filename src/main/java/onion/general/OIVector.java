/*
 * Mutable integer 2D displacement whose type parameter appears in no field and only keeps vectors
 * and points of the same Type together at compile time. set, setDX, setDY, copyFrom and times
 * change this vector and return it for chaining. getAdded, getMinus, getScaled, getCopy and both
 * getAsPoint overloads return new objects and leave this one unchanged.
 */
package onion.general;

public final class OIVector<Type>
  {
    private int dy_;
    private int dx_;
    
    public OIVector()
      {
        // The default is the zero vector {0, 0}.
        this(0,0);
      }
    
    @Override
    public String toString()
      {
        return "{"+dx_+", "+dy_+"}";
      }

    public OIVector(int dx, int dy)
      {
        dx_=dx;
        dy_=dy;
      }

    public int getDX()
      {
        return dx_;
      }

    public int getDY()
      {
        return dy_;
      }

    public OIVector<Type> set(int dx, int dy)
      {
        dx_=dx;
        dy_=dy;
        
        return this;
      }

    public double lengthSquared()
      {
        // This avoids the square root, which suits comparing lengths; for example, {3,4} gives 25.
        return dx_*dx_+dy_*dy_;
      }

    public double length()
      {
        return Math.sqrt(dx_*dx_+dy_*dy_);
      }

    public OVector<Type> getScaled(double scale)
      {
        // The result is a double-valued OVector, so {3,4} scaled by 0.5 becomes (1.5, 2.0).
        return new OVector<Type>(dx_*scale, dy_*scale);
      }

    public OPoint<Type> getAsPoint()
      {
        return new OPoint<Type>(dx_,dy_);
      }

    public OPoint<Type> getAsPoint(OPoint<Type> origin)
      {
        // Offsets origin by this vector into a new point, leaving origin untouched.
        return new OPoint<Type>(origin.getX()+dx_,origin.getY()+dy_);
      }

    public OIVector<Type> getAdded(OIVector<Type> toAdd)
      {
        return new OIVector<Type>(dx_+toAdd.dx_, dy_+toAdd.dy_);
      }

    public OIVector<Type> getMinus(OIVector<Type> toSubtract)
      {
        return new OIVector<Type>(dx_-toSubtract.dx_, dy_-toSubtract.dy_);
     }

    public OIVector<Type> copyFrom(OIVector<Type> other)
      {
        dx_=other.dx_;
        dy_=other.dy_;
        return this;
      }

    /**
     * Writes into store instead of allocating and returns nothing, unlike copyFrom.
     */
    public void copyTo(OIVector<Type> store)
      {
        store.dx_=dx_;
        store.dy_=dy_;
      }

    public OIVector<Type> setDX(int newDX)
      {
        dx_=newDX;
        return this;
      }

    public OIVector<Type> setDY(int newDY)
      {
        dy_=newDY;
        return this;
      }
    
    /**
     * Scales in place, unlike getScaled, which allocates a new double-valued vector.
     */
    public OIVector<Type> times(int scale)
      {
        dx_*=scale;
        dy_*=scale;
        
        return this;
      }

    public OIVector<Type> getCopy()
      {
        return new OIVector<Type>(dx_,dy_);
      }
  }
