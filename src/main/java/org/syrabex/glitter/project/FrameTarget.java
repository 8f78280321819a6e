/*
 * Receives a frame as bitmap or SVG, with its frame data and a caller-typed index.
 */
package org.syrabex.glitter.project;

public interface FrameTarget<BaseDataType>
{
  public void addFrameAsBitmap(GlitterBitmap bitmap, FrameData data, BaseDataType indexData);
  
  public void addFrameAsSVG(GlitterSVG svg, FrameData data, BaseDataType indexData);
}
