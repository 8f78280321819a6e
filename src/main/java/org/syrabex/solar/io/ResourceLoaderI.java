/*
 * Supplies an input stream for a resource name.
 */
package org.syrabex.solar.io;

import java.io.InputStream;

public interface ResourceLoaderI
{
	InputStream getStream(String resourceName);
}
