/*
 * Marker interface that gives object-info builders the general utility-builder contract.
 */
package org.syrabex.glitter.walnut.json.object.support;

import org.syrabex.glitter.walnut.json.general.support.GFUtilBuilderBase;

public interface GFObjectInfoBuilderBase extends GFUtilBuilderBase {}
