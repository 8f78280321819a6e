/*
 * Draws a line between two OWorld points with the given paint, width and dash hint.
 */
package onion.general;

public interface OWorldGraphicsContextX
{
  public void xDrawLineFX(OPoint<OWorld> start, OPoint<OWorld> end, OPaint paint, double lineWidth, boolean dashHint);
}
