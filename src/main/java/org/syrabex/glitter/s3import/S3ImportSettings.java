/*
 * Reads four import options from a PrefsData object once, into final fields, and exposes each
 * through a getter. A settings object therefore ignores preference changes made after it is built;
 * S3Environment forwards the two say options from it.
 */
package org.syrabex.glitter.s3import;

import org.syrabex.glitter.walnut.prefs.base.PrefsData;

public final class S3ImportSettings {
	private final boolean includeOrphanCode_;
	private final boolean isCReateJITSVGAccess_;
	private final boolean isSayTurboWarp_;
	private final boolean isSayCompiled_;

	/**
	 * Immutable snapshot of the import preferences, taken at construction.
	 */
	public S3ImportSettings(PrefsData prefs) {
		isCReateJITSVGAccess_ = prefs.getDefaultCreateJITAccessSVGValue();
		includeOrphanCode_ = prefs.getS3ImportOrphansValue();		
		isSayCompiled_ = prefs.getS3IsCompiledValueValue();
		isSayTurboWarp_ = prefs.getS3IsTurboWarpValueValue();
	}
	
	public boolean isCreateJITSVGAccess() {
		return isCReateJITSVGAccess_;
	}
	
	
	public boolean isIncludeOrphanCode() {
		return includeOrphanCode_;
	}


	public boolean isSayIsTurboWarp() {
		return isSayTurboWarp_;
	}


	public boolean isSayIsCompiled() {
		return isSayCompiled_;
	}

	
}
