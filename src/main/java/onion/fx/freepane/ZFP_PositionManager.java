/*
 * Describes how one placed item converts between view and world coordinates, measures its view
 * size and edges, and reports world edges for a given alignment. NULL_POSITION is a do-nothing
 * implementation: sizes and offsets are zero, every edge and conversion hands back its input point
 * unchanged, and its canvas operation is FXDirectCanvasOperation.NULL_OPERATION. The default
 * getViewBounds chains the abstract getters: it computes view width and height first, feeds them
 * to the four edge getters, then passes the edges to a BoundsUser. The parent pane, or an
 * ElementAccess for the offset methods, is passed into each call.
 */
package onion.fx.freepane;

import onion.fx.FXDirectCanvasOperation;

interface ZFP_PositionManager
{
    /**
     * Shared instance with no fields; because every edge getter returns the base point, any
     * rectangle built from it has zero size. Tracing getViewBounds with viewX 10 and viewY 20:
     * width and height are 0, left and right are 10, top and bottom are 20, so the BoundsUser
     * receives (10, 10, 20, 20).
     */
    static ZFP_PositionManager NULL_POSITION = new ZFP_PositionManager()
    {
        // Selection changes are ignored here.
        @Override
        public void setIsSelected(boolean selected)
        {
        }

        @Override
        public double getWorldXOffset(double nodeWorldX,
                                      double nodeWorldY,
                                      double offsetViewX,
                                      double offsetViewY,
                                      ElementAccess parent)
        {
            // No shift in world X, whatever the node position, view offset or parent.
            return 0;
        }

        @Override
        public double getWorldYOffset(double nodeWorldX,
                                      double nodeWorldY,
                                      double offsetViewX,
                                      double offsetViewY,
                                      ElementAccess parent)
        {
            return 0;
        }

        // No bounds are kept, so there is nothing to refresh.
        @Override
        public void refreshBounds(double viewX,
                                  double viewY,
                                  double viewRotationInRadians,
                                  ZFP_Alignment alignment,
                                  FXFreePane parent)
        {

        }

        @Override
        public double getLocalWorldX(double baseViewX,
                                     double baseViewY,
                                     FXFreePane parent)
        {
            // View and world are treated as the same space here, so the base view X comes back as
            // the world X with no alignment applied.
            return baseViewX;
        }

        @Override
        public double getLocalWorldY(double baseViewX,
                                     double baseViewY,
                                     FXFreePane parent)
        {
            return baseViewY;
        }

        @Override
        public double getViewWidth(double baseViewX,
                                   double baseViewY,
                                   ZFP_Alignment alignment,
                                   FXFreePane parent)
        {
            // Zero width; with zero height as well, the left and right edges coincide, as do the
            // top and bottom.
            return 0;
        }

        @Override
        public double getViewHeight(double baseViewX,
                                    double baseViewY,
                                    ZFP_Alignment alignment,
                                    FXFreePane parent)
        {
            return 0;
        }

        @Override
        public double getViewLeftX(double baseViewX,
                                   double baseViewY,
                                   double viewWidth,
                                   double viewHeight,
                                   ZFP_Alignment alignment,
                                   FXFreePane parent)
        {
            // Every view edge getter ignores width, height and alignment and returns the base
            // coordinate on its own axis.
            return baseViewX;
        }

        @Override
        public double getWorldXXXFromCenter(double centerX,
                                            double centerY,
                                            ZFP_Alignment alignment,
                                            FXFreePane parent)
        {
            // Center and aligned position are the same point here, and the two center conversions
            // below also return their input, so converting either way leaves coordinates
            // unchanged.
            return centerX;
        }

        @Override
        public double getWorldYYYFromCenter(double centerX,
                                            double centerY,
                                            ZFP_Alignment alignment,
                                            FXFreePane parent)
        {
            return centerY;
        }

        @Override
        public double getWorldCenterXXXFromGivenWorldPosition(double worldX,
                                                              double worldY,
                                                              ZFP_Alignment alignment)
        {
            return worldX;
        }

        @Override
        public double getWorldCenterYYYFromGivenWorldPosition(double worldX,
                                                              double worldY,
                                                              ZFP_Alignment alignment)
        {
            return worldY;
        }

        @Override
        public double getViewTopY(double baseViewX,
                                  double baseViewY,
                                  double viewWidth,
                                  double viewHeight,
                                  ZFP_Alignment alignment,
                                  FXFreePane parent)
        {
            return baseViewY;
        }

        // Position, rotation and alignment are ignored, and the bounds tracker is not touched.
        @Override
        public void updatePosition(double viewX,
                                   double viewY,
                                   double viewRotationInRadians,
                                   ZFP_Alignment alignment,
                                   ZFP_ItemBoundsTracker itemBoundsTracker,
                                   FXFreePane parent)
        {
        }

        @Override
        public FXDirectCanvasOperation formCanvasOperation(double worldX,
                                                           double worldY,
                                                           ZFP_Alignment alignment)
        {
            // Returns the shared NULL_OPERATION instance rather than null.
            return FXDirectCanvasOperation.NULL_OPERATION;
        }

        @Override
        public double getWorldLeft(double worldXXX,
                                   double worldYYY,
                                   ZFP_Alignment alignment)
        {
            // All four world edges collapse onto the given point: left and right are worldXXX, top
            // and bottom are worldYYY.
            return worldXXX;
        }

        @Override
        public double getWorldTop(double worldXXX,
                                  double worldYYY,
                                  ZFP_Alignment alignment)
        {
            return worldYYY;
        }

        @Override
        public double getWorldRight(double worldXXX,
                                    double worldYYY,
                                    ZFP_Alignment alignment)
        {
            return worldXXX;
        }

        @Override
        public double getWorldBottom(double worldXXX,
                                     double worldYYY,
                                     ZFP_Alignment alignment)
        {
            return worldYYY;
        }

        @Override
        public double getViewRightX(double baseViewX,
                                    double baseViewY,
                                    double viewWidth,
                                    double viewHeight,
                                    ZFP_Alignment alignment,
                                    FXFreePane parent)
        {
            return baseViewX;
        }

        @Override
        public double getViewBottomY(double baseViewX,
                                     double baseViewY,
                                     double viewWidth,
                                     double viewHeight,
                                     ZFP_Alignment alignment,
                                     FXFreePane parent)
        {
            return baseViewY;
        }
    };

    /**
     * Receives the item's view position, rotation and alignment together with a
     * ZFP_ItemBoundsTracker, which refreshBounds does not get.
     */
    void updatePosition(double viewX,
                        double viewY,
                        double viewRotationInRadians,
                        ZFP_Alignment alignment,
                        ZFP_ItemBoundsTracker itemBoundsTracker,
                        FXFreePane parent);

    void setIsSelected(boolean selected);

    /**
     * Offsets take the node's world position and a view offset; the parent here is an
     * ElementAccess, unlike the FXFreePane passed to the view getters.
     */
    double getWorldXOffset(double nodeWorldX,
                           double nodeWorldY,
                           double offsetViewX,
                           double offsetViewY,
                           ElementAccess parent);

    double getWorldYOffset(double nodeWorldX,
                           double nodeWorldY,
                           double offsetViewX,
                           double offsetViewY,
                           ElementAccess parent);

    /**
     * Takes the same inputs as updatePosition except the bounds tracker.
     */
    void refreshBounds(double viewX,
                       double viewY,
                       double viewRotationInRadians,
                       ZFP_Alignment alignment,
                       FXFreePane parent);

    /**
     * Width and height are measured from a base view point; getViewBounds passes their results on
     * to the four edge getters below.
     */
    double getViewWidth(double baseViewX,
                        double baseViewY,
                        ZFP_Alignment alignment,
                        FXFreePane parent);

    double getViewHeight(double baseViewX,
                         double baseViewY,
                         ZFP_Alignment alignment,
                         FXFreePane parent);

    /**
     * When called through getViewBounds, the edge getters receive the width and height just
     * computed by getViewWidth and getViewHeight for the same base point.
     */
    double getViewLeftX(double baseViewX,
                        double baseViewY,
                        double viewWidth,
                        double viewHeight,
                        ZFP_Alignment alignment,
                        FXFreePane parent);

    double getViewRightX(double baseViewX,
                         double baseViewY,
                         double viewWidth,
                         double viewHeight,
                         ZFP_Alignment alignment,
                         FXFreePane parent);

    double getViewTopY(double baseViewX,
                       double baseViewY,
                       double viewWidth,
                       double viewHeight,
                       ZFP_Alignment alignment,
                       FXFreePane parent);

    double getViewBottomY(double baseViewX,
                          double baseViewY,
                          double viewWidth,
                          double viewHeight,
                          ZFP_Alignment alignment,
                          FXFreePane parent);

    /**
     * Unlike getWorldCenterXXXFromGivenWorldPosition and its Y counterpart, these two take the
     * parent pane.
     */
    double getWorldXXXFromCenter(double centerX,
                                 double centerY,
                                 ZFP_Alignment alignment,
                                 FXFreePane parent);

    double getWorldYYYFromCenter(double centerX,
                                 double centerY,
                                 ZFP_Alignment alignment,
                                 FXFreePane parent);

    /**
     * These take only a world point and alignment, with no parent pane.
     */
    double getWorldCenterXXXFromGivenWorldPosition(double worldX, double worldY, ZFP_Alignment alignment);

    double getWorldCenterYYYFromGivenWorldPosition(double worldX, double worldY, ZFP_Alignment alignment);

    // given a view position, give back USER VISIBLE world (i.e, including alignment)
    double getLocalWorldX(double baseViewX,
                          double baseViewY,
                          FXFreePane parent);

    /**
     * Y counterpart of getLocalWorldX, with the same inputs.
     */
    double getLocalWorldY(double baseViewX,
                          double baseViewY,
                          FXFreePane parent);

    /**
     * Built from a world position and alignment alone, with no parent.
     */
    FXDirectCanvasOperation formCanvasOperation(double worldX, double worldY, ZFP_Alignment alignment);

    /**
     * World edges are derived from the worldXXX and worldYYY point and the alignment, with no
     * parent pane involved.
     */
    double getWorldLeft(double worldXXX, double worldYYY, ZFP_Alignment alignment);

    double getWorldTop(double worldXXX, double worldYYY, ZFP_Alignment alignment);

    double getWorldRight(double worldXXX, double worldYYY, ZFP_Alignment alignment);

    double getWorldBottom(double worldXXX, double worldYYY, ZFP_Alignment alignment);

    /**
     * Computes the item's view rectangle from one view position and hands it to user instead of
     * returning it; an implementation gets this by supplying the six view getters.
     */
    default void getViewBounds(double viewX,
                               double viewY,
                               ZFP_Alignment alignment,
                               FXFreePane parent,
                               BoundsUser user)
    {
        // Width and height come first because every edge getter takes them as arguments; all six
        // calls share the same viewX, viewY, alignment and parent.
        double viewWidth = getViewWidth(viewX,
                                        viewY,
                                        alignment,
                                        parent);

        double viewHeight = getViewHeight(viewX,
                                          viewY,
                                          alignment,
                                          parent);

        double leftX = getViewLeftX(viewX,
                                    viewY,
                                    viewWidth,
                                    viewHeight,
                                    alignment,
                                    parent);

        double rightX = getViewRightX(viewX,
                                      viewY,
                                      viewWidth,
                                      viewHeight,
                                      alignment,
                                      parent);

        double topY = getViewTopY(viewX,
                                  viewY,
                                  viewWidth,
                                  viewHeight,
                                  alignment,
                                  parent);

        double bottomY = getViewBottomY(viewX,
                                        viewY,
                                        viewWidth,
                                        viewHeight,
                                        alignment,
                                        parent);

        // Arguments go in the order left, right, top, bottom, not left, top, right, bottom, and a
        // BoundsUser must read them that way.
        user.bounds(leftX,
                    rightX,
                    topY,
                    bottomY);
    }
}
