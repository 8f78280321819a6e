package onion.fx;

/**
 * Converts mouse coordinates relative to a local space.
 * 
 */
public interface FXMouseOffsetSource {

  /**
   * A trivial instance that does no conversion.
   */
  public static final FXMouseOffsetSource NO_OFFSET = new FXMouseOffsetSource() {
    // Identity mapping, used by the listener constructors that take no offset.
    @Override
    public double convertX(double base) {
      return base;
    }
    @Override
    public double convertY(double base) {
      return base;
    }
  };

  /**
   * Call this to convert an X-coordinate.
   */
  double convertX(double base);

  /**
   * Call this to convert a Y-coordinate.
   */
  double convertY(double base);

}
