/*
 * Declares no members of its own and only extends the general utility builder interface.
 */
package org.syrabex.glitter.walnut.json.scene.support;

import org.syrabex.glitter.walnut.json.general.support.GFUtilBuilderBase;

public interface GFSceneInfoBuilderBase
    extends GFUtilBuilderBase
{
}
