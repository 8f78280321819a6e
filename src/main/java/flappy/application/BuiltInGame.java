/*
 * Names a game shipped with the program and loads its data from a classpath resource resolved
 * relative to this class.
 */
package flappy.application;

import emu.general.GeneralUtils;

import java.io.IOException;
import java.io.InputStream;

public class BuiltInGame {
	private final String displayName_;
	private final String resourceName_;
	
	public BuiltInGame(final String displayName,final String resourceName) {
		displayName_ = displayName;
		resourceName_ = resourceName;
	}
	
	public String getDisplayName() {
		return displayName_;
	}
	
	public String getResourceName() {
		return resourceName_;
	}
	
	/**
	 * Throws IOException when the resource is missing. The stream is closed even if loading fails.
	 */
	public int[] loadResource() throws IOException {
		InputStream is = getClass().getResourceAsStream(resourceName_);
		if (is != null) {
			try {
				return GeneralUtils.load(is);
			} finally {
				is.close();
			}
		} else {
			throw new IOException("Resource not found:"+resourceName_);
		}
	}
}
