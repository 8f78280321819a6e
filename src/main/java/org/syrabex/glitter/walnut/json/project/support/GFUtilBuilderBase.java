package org.syrabex.glitter.walnut.json.project.support;

/**
 * Base class for all interfaces related to glitter file context
 * generated utility classes not related to glitter synth.
 */
public interface GFUtilBuilderBase {
    
}
