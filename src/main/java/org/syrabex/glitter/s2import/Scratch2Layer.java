/*
 * An archive image that can become a Glitter image at a given resolution.
 */
package org.syrabex.glitter.s2import;

import org.syrabex.glitter.assets.GlitterDataBuilder;
import org.syrabex.glitter.project.GlitterImage;

public interface Scratch2Layer
{
	GlitterImage createGlitterImage(GlitterDataBuilder target, int pixelAmount);
}
