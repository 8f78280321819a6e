package org.syrabex.glitter.walnut.json.general.support;

/**
 * Base for the builder interfaces of the general glitter file blocks (uid and uid reference) that
 * the object and scene builders share.
 */
public interface GFUtilBuilderBase {

}
