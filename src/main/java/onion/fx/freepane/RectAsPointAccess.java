/*
 * Keeps two corners of a RectAccess, seeded from its edges, and writes them back on every setter.
 * Because setBoundingPointsFX orders them, either corner may lie on either side.
 */
package onion.fx.freepane;

/** proxy that allows access to a rectangle through two corner points*/
public final class RectAsPointAccess {

  private RectAccess base_;
  private double x1_, y1_;//first point (corner)
  private double x2_, y2_;//second point (opposite corner)

  RectAsPointAccess(final RectAccess base) {
    base_ = base;
    refresh();
  }

  public void updateFX() {
    base_.setBoundingPointsFX(x1_, y1_, x2_, y2_);
  }

  public RectAsPointAccess refresh() {
    x1_ = base_.getLeft();
    x2_ = base_.getRight();
    y1_ = base_.getTop();
    y2_ = base_.getBottom();
    return this;
  }

  public RectAsPointAccess setFirstFX(final double x1, final double y1) {
    x1_ = x1;
    y1_ = y1;
    updateFX();
    return this;
  }

  public RectAsPointAccess setSecondFX(final double x2, final double y2) {
    x2_ = x2;
    y2_ = y2;
    updateFX();
    return this;
  }

  /**
   * Puts both corners on one point, giving a zero-size rectangle at (x, y).
   */
  public RectAsPointAccess setAsPointFX(final int x, final int y) {
    x1_ = x;
    y1_ = y;
    x2_ = x;
    y2_ = y;
    updateFX();
    return this;
  }

}
