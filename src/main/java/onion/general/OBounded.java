/*
 * Receiver for bounding geometry given either as origin plus size or as edge spans. NULL is a
 * shared instance that ignores both calls.
 */
package onion.general;

public interface OBounded
  {
    void ensureRectInBounds(double x, double y, double width, double height);
    void ensureSpanInBounds(double minX, double maxX, double minY, double maxY);
    
    public static final OBounded NULL=new OBounded()
      {
        @Override
        public void ensureRectInBounds(double x, double y, double width, double height) {}
        @Override
        public void ensureSpanInBounds(double minX, double maxX, double minY, double maxY) {}
      };
  }
