/*
 * Declares the factory contract that turns PNG bytes or SVG text, each with a zoom value, into
 * GlitterImage layers.
 */
package org.syrabex.glitter.assets;

import org.syrabex.glitter.project.GlitterImage;

public interface GlitterDataBuilder
{
  GlitterImage createGlitterBitmapLayer(byte[] pngEncodedImage, String namedOrNull, int zoom100);
  GlitterImage createGlitterSVGLayer(String svgData, int zoom100);
}
