package org.syrabex.glitter.walnut.json.project.support;

/**
 * Base class for all interfaces related to extended project info.
 *
 */
public interface GFProjectInfoBuilderBase extends GFUtilBuilderBase {
    
}
