package org.syrabex.glitter.walnut.json.project.support;

import org.syrabex.gamecom.walnut.support.SynthJSBuilderBase;

/**
 * Base class for all interfaces related to glitter file context
 * generated synthesis, not related to Scratch3.
 */
public interface GFSynthBuilderBase extends SynthJSBuilderBase {
    
}
