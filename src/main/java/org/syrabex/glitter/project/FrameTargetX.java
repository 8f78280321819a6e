/*
 * Receives a frame as raw ARGB pixels with size, placement and resolution, or as SVG.
 */
package org.syrabex.glitter.project;

public interface FrameTargetX
{
  public void addFrameAsBitmap(int[] _data, int _width, int _height, int topLeftX, int topLeftY, int resolution, GlitterBitmap bitmap);
  
  public void addFrameAsSVG(GlitterSVG svg);
}
