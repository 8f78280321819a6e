package onion.fx.freepane;

/**
 * for bookkeeping with the various adjusters etc
 */
public interface ScaleRotateAdjusterTarget {
}
