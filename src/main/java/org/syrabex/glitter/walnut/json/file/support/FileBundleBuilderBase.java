package org.syrabex.glitter.walnut.json.file.support;

/**
 * Builder base shared by the file bundle JSON blocks
 */
public interface FileBundleBuilderBase
{
}
