package onion.fx.freepane;

/**
 * An area is given by its top-left corner plus its size, not by two corners.
 */
public interface BoundsUser
{
  /**
   * Receive the bounds during cascading world bounds update;
   *
   * @param x left of area
   * @param y top of area
   * @param width of area
   * @param height of area
   */
  public void bounds(double x, double y, double width, double height);
}
