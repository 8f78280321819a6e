/*
 * Receives the members of a parsed JSON object one call at a time and writes matching values into
 * the PrefsData given at construction. Each add*Member method runs the same fixed chain of
 * is*Tagged key checks and stops at the first match, so the order of the checks decides which
 * field a key lands in. Once a key matches, the JSON value type decides what happens: a value of
 * the field's own type is stored, and a number or boolean aimed at a text field is stored as its
 * text. A null resets the field, any other type mismatch is dropped, and keys that match no check
 * leave the target unchanged.
 */
package org.syrabex.glitter.walnut.prefs.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class PrefsJSONHandler implements JSONStyleObject {
	
	// Members
	
	// target prefs
	private final PrefsData target_;
	
	// Construction
	
	public PrefsJSONHandler(final PrefsData target) {
		// Kept without a null check; every add*Member call writes through this reference, so the
		// same PrefsData receives all members of one parsed object.
		target_ = target;
	}
	
	// Methods -- JSONStyleObject
	
	public void addIntMember(final String key, final long value) {
		
		// LastSpriteCostumeFileFolder
		if (isLastSpriteCostumeFileFolderTagged(key)) {
			// The three folder fields and the C64 run command hold text, so an integer is stored
			// as its decimal form, for example 42 becomes "42".
			target_.setLastSpriteCostumeFileFolderValue(String.valueOf(value));
			return;
		}
		
		// LastBackgroundCostumeFileFolder
		if (isLastBackgroundCostumeFileFolderTagged(key)) {
			target_.setLastBackgroundCostumeFileFolderValue(String.valueOf(value));
			return;
		}
		
		// LegacyScratchMediaFolder
		if (isLegacyScratchMediaFolderTagged(key)) {
			target_.setLegacyScratchMediaFolderValue(String.valueOf(value));
			return;
		}
		
		// S3ImportOrphans
		if (isS3ImportOrphansTagged(key)) {
			// The boolean fields take no integer value, so 0 or 1 is not read as false or true
			// here. The early return still matters, because it ends the chain before any later
			// check can see this key.
			return;
		}
		
		// S3IsTurboWarpValue
		if (isS3IsTurboWarpValueTagged(key)) {
			return;
		}
		
		// S3IsCompiledValue
		if (isS3IsCompiledValueTagged(key)) {
			return;
		}
		
		// AutoGenerateByDefault
		if (isAutoGenerateByDefaultTagged(key)) {
			return;
		}
		
		// AutoFlagByDefault
		if (isAutoFlagByDefaultTagged(key)) {
			return;
		}
		
		// DarkMode
		if (isDarkModeTagged(key)) {
			return;
		}
		
		// MaxBaseFrameRuntimeInMillis
		if (isMaxBaseFrameRuntimeInMillisTagged(key)) {
			// The field is an int but JSON integers arrive as long, so the value is narrowed
			// through JSONUtil.toInt before it is stored; what happens to a value outside the int
			// range depends on that helper.
			target_.setMaxBaseFrameRuntimeInMillisValue(JSONUtil.toInt(value));
			return;
		}
		
		// MaxTurboBlockCycles
		if (isMaxTurboBlockCyclesTagged(key)) {
			target_.setMaxTurboBlockCyclesValue(JSONUtil.toInt(value));
			return;
		}
		
		// MaxLinesConsoleOutput
		if (isMaxLinesConsoleOutputTagged(key)) {
			target_.setMaxLinesConsoleOutputValue(JSONUtil.toInt(value));
			return;
		}
		
		// DefaultCreateJITAccessSVG
		if (isDefaultCreateJITAccessSVGTagged(key)) {
			return;
		}
		
		// DefaultC64ExternalRunCommand
		if (isDefaultC64ExternalRunCommandTagged(key)) {
			// Like the folder fields, the run command is text, so an integer such as 10 is stored
			// as "10".
			target_.setDefaultC64ExternalRunCommandValue(String.valueOf(value));
			return;
		}
		
		// DefaultC64BasicRun
		if (isDefaultC64BasicRunTagged(key)) {
			return;
		}
		
		// DefaultC64TargetAddress
		if (isDefaultC64TargetAddressTagged(key)) {
			// The target address is an int field, so it is filled from a JSON integer narrowed the
			// same way as the other counts.
			target_.setDefaultC64TargetAddressValue(JSONUtil.toInt(value));
			return;
		}
		
		// DefaultC64RunExternal
		if (isDefaultC64RunExternalTagged(key)) {
			return;
		}
		
		// UseLatestIREngine
		if (isUseLatestIREngineTagged(key)) {
			return;
		}
		
		// ShowTermsConditions
		if (isShowTermsConditionsTagged(key)) {
			return;
		}
		
		// DefaultNewBackdropPixelDensity
		if (isDefaultNewBackdropPixelDensityTagged(key)) {
			// Both pixel density fields are ints set from JSON integers; addNullMember resets them
			// to 0.
			target_.setDefaultNewBackdropPixelDensityValue(JSONUtil.toInt(value));
			return;
		}
		
		// DefaultNewCostumePixelDensity
		if (isDefaultNewCostumePixelDensityTagged(key)) {
			target_.setDefaultNewCostumePixelDensityValue(JSONUtil.toInt(value));
			return;
		}
	}
	
	/**
	 * Only the four text fields accept a real. String.valueOf(double) writes it as Java formats
	 * doubles, so 2.5 becomes "2.5" and 3.0 becomes "3.0", not "3".
	 */
	public void addRealMember(final String key, final double value) {
		
		// LastSpriteCostumeFileFolder
		if (isLastSpriteCostumeFileFolderTagged(key)) {
			target_.setLastSpriteCostumeFileFolderValue(String.valueOf(value));
			return;
		}
		
		// LastBackgroundCostumeFileFolder
		if (isLastBackgroundCostumeFileFolderTagged(key)) {
			target_.setLastBackgroundCostumeFileFolderValue(String.valueOf(value));
			return;
		}
		
		// LegacyScratchMediaFolder
		if (isLegacyScratchMediaFolderTagged(key)) {
			target_.setLegacyScratchMediaFolderValue(String.valueOf(value));
			return;
		}
		
		// S3ImportOrphans
		if (isS3ImportOrphansTagged(key)) {
			return;
		}
		
		// S3IsTurboWarpValue
		if (isS3IsTurboWarpValueTagged(key)) {
			return;
		}
		
		// S3IsCompiledValue
		if (isS3IsCompiledValueTagged(key)) {
			return;
		}
		
		// AutoGenerateByDefault
		if (isAutoGenerateByDefaultTagged(key)) {
			return;
		}
		
		// AutoFlagByDefault
		if (isAutoFlagByDefaultTagged(key)) {
			return;
		}
		
		// DarkMode
		if (isDarkModeTagged(key)) {
			return;
		}
		
		// MaxBaseFrameRuntimeInMillis
		if (isMaxBaseFrameRuntimeInMillisTagged(key)) {
			// A real for an int field is dropped rather than truncated, so 30.0 leaves
			// MaxBaseFrameRuntimeInMillis unchanged. Only addIntMember writes the int fields from
			// a number.
			return;
		}
		
		// MaxTurboBlockCycles
		if (isMaxTurboBlockCyclesTagged(key)) {
			return;
		}
		
		// MaxLinesConsoleOutput
		if (isMaxLinesConsoleOutputTagged(key)) {
			return;
		}
		
		// DefaultCreateJITAccessSVG
		if (isDefaultCreateJITAccessSVGTagged(key)) {
			return;
		}
		
		// DefaultC64ExternalRunCommand
		if (isDefaultC64ExternalRunCommandTagged(key)) {
			// The run command text gets the double's string form, as the folder fields above do.
			target_.setDefaultC64ExternalRunCommandValue(String.valueOf(value));
			return;
		}
		
		// DefaultC64BasicRun
		if (isDefaultC64BasicRunTagged(key)) {
			return;
		}
		
		// DefaultC64TargetAddress
		if (isDefaultC64TargetAddressTagged(key)) {
			return;
		}
		
		// DefaultC64RunExternal
		if (isDefaultC64RunExternalTagged(key)) {
			return;
		}
		
		// UseLatestIREngine
		if (isUseLatestIREngineTagged(key)) {
			return;
		}
		
		// ShowTermsConditions
		if (isShowTermsConditionsTagged(key)) {
			return;
		}
		
		// DefaultNewBackdropPixelDensity
		if (isDefaultNewBackdropPixelDensityTagged(key)) {
			return;
		}
		
		// DefaultNewCostumePixelDensity
		if (isDefaultNewCostumePixelDensityTagged(key)) {
			return;
		}
	}
	
	/**
	 * Strings are stored unchanged in the four text fields, and a null Java string passes straight
	 * through to the setter.
	 */
	public void addStringMember(final String key, final String value) {
		
		// LastSpriteCostumeFileFolder
		if (isLastSpriteCostumeFileFolderTagged(key)) {
			target_.setLastSpriteCostumeFileFolderValue(value);
			return;
		}
		
		// LastBackgroundCostumeFileFolder
		if (isLastBackgroundCostumeFileFolderTagged(key)) {
			target_.setLastBackgroundCostumeFileFolderValue(value);
			return;
		}
		
		// LegacyScratchMediaFolder
		if (isLegacyScratchMediaFolderTagged(key)) {
			target_.setLegacyScratchMediaFolderValue(value);
			return;
		}
		
		// S3ImportOrphans
		if (isS3ImportOrphansTagged(key)) {
			// Strings aimed at boolean or int fields are not parsed, so "true" for DarkMode or
			// "60" for a count is dropped and the field keeps its current value.
			return;
		}
		
		// S3IsTurboWarpValue
		if (isS3IsTurboWarpValueTagged(key)) {
			return;
		}
		
		// S3IsCompiledValue
		if (isS3IsCompiledValueTagged(key)) {
			return;
		}
		
		// AutoGenerateByDefault
		if (isAutoGenerateByDefaultTagged(key)) {
			return;
		}
		
		// AutoFlagByDefault
		if (isAutoFlagByDefaultTagged(key)) {
			return;
		}
		
		// DarkMode
		if (isDarkModeTagged(key)) {
			return;
		}
		
		// MaxBaseFrameRuntimeInMillis
		if (isMaxBaseFrameRuntimeInMillisTagged(key)) {
			return;
		}
		
		// MaxTurboBlockCycles
		if (isMaxTurboBlockCyclesTagged(key)) {
			return;
		}
		
		// MaxLinesConsoleOutput
		if (isMaxLinesConsoleOutputTagged(key)) {
			return;
		}
		
		// DefaultCreateJITAccessSVG
		if (isDefaultCreateJITAccessSVGTagged(key)) {
			return;
		}
		
		// DefaultC64ExternalRunCommand
		if (isDefaultC64ExternalRunCommandTagged(key)) {
			// The C64 run command is the only non-folder text field, and this is the one place it
			// takes a string as is.
			target_.setDefaultC64ExternalRunCommandValue(value);
			return;
		}
		
		// DefaultC64BasicRun
		if (isDefaultC64BasicRunTagged(key)) {
			return;
		}
		
		// DefaultC64TargetAddress
		if (isDefaultC64TargetAddressTagged(key)) {
			return;
		}
		
		// DefaultC64RunExternal
		if (isDefaultC64RunExternalTagged(key)) {
			return;
		}
		
		// UseLatestIREngine
		if (isUseLatestIREngineTagged(key)) {
			return;
		}
		
		// ShowTermsConditions
		if (isShowTermsConditionsTagged(key)) {
			return;
		}
		
		// DefaultNewBackdropPixelDensity
		if (isDefaultNewBackdropPixelDensityTagged(key)) {
			return;
		}
		
		// DefaultNewCostumePixelDensity
		if (isDefaultNewCostumePixelDensityTagged(key)) {
			return;
		}
	}
	
	/**
	 * For the four text fields a boolean is stored as "true" or "false". The boolean fields are
	 * set directly, and the int fields ignore it.
	 */
	public void addBooleanMember(final String key, final boolean value) {
		
		// LastSpriteCostumeFileFolder
		if (isLastSpriteCostumeFileFolderTagged(key)) {
			target_.setLastSpriteCostumeFileFolderValue(String.valueOf(value));
			return;
		}
		
		// LastBackgroundCostumeFileFolder
		if (isLastBackgroundCostumeFileFolderTagged(key)) {
			target_.setLastBackgroundCostumeFileFolderValue(String.valueOf(value));
			return;
		}
		
		// LegacyScratchMediaFolder
		if (isLegacyScratchMediaFolderTagged(key)) {
			target_.setLegacyScratchMediaFolderValue(String.valueOf(value));
			return;
		}
		
		// S3ImportOrphans
		if (isS3ImportOrphansTagged(key)) {
			// This and the boolean setters below are the only writes of true in this class; every
			// other path to these fields stores false or nothing.
			target_.setS3ImportOrphansValue(value);
			return;
		}
		
		// S3IsTurboWarpValue
		if (isS3IsTurboWarpValueTagged(key)) {
			target_.setS3IsTurboWarpValueValue(value);
			return;
		}
		
		// S3IsCompiledValue
		if (isS3IsCompiledValueTagged(key)) {
			target_.setS3IsCompiledValueValue(value);
			return;
		}
		
		// AutoGenerateByDefault
		if (isAutoGenerateByDefaultTagged(key)) {
			target_.setAutoGenerateByDefaultValue(value);
			return;
		}
		
		// AutoFlagByDefault
		if (isAutoFlagByDefaultTagged(key)) {
			target_.setAutoFlagByDefaultValue(value);
			return;
		}
		
		// DarkMode
		if (isDarkModeTagged(key)) {
			target_.setDarkModeValue(value);
			return;
		}
		
		// MaxBaseFrameRuntimeInMillis
		if (isMaxBaseFrameRuntimeInMillisTagged(key)) {
			// Booleans are not turned into 0 or 1 for int fields, so the three count fields are
			// left as they were.
			return;
		}
		
		// MaxTurboBlockCycles
		if (isMaxTurboBlockCyclesTagged(key)) {
			return;
		}
		
		// MaxLinesConsoleOutput
		if (isMaxLinesConsoleOutputTagged(key)) {
			return;
		}
		
		// DefaultCreateJITAccessSVG
		if (isDefaultCreateJITAccessSVGTagged(key)) {
			// A boolean field placed between the int checks, which shows the chain follows one
			// fixed key order in every method, not a grouping by type.
			target_.setDefaultCreateJITAccessSVGValue(value);
			return;
		}
		
		// DefaultC64ExternalRunCommand
		if (isDefaultC64ExternalRunCommandTagged(key)) {
			// Even in this boolean path the run command stays text, receiving "true" or "false".
			target_.setDefaultC64ExternalRunCommandValue(String.valueOf(value));
			return;
		}
		
		// DefaultC64BasicRun
		if (isDefaultC64BasicRunTagged(key)) {
			target_.setDefaultC64BasicRunValue(value);
			return;
		}
		
		// DefaultC64TargetAddress
		if (isDefaultC64TargetAddressTagged(key)) {
			// The target address is an int, so a boolean for it is dropped.
			return;
		}
		
		// DefaultC64RunExternal
		if (isDefaultC64RunExternalTagged(key)) {
			target_.setDefaultC64RunExternalValue(value);
			return;
		}
		
		// UseLatestIREngine
		if (isUseLatestIREngineTagged(key)) {
			target_.setUseLatestIREngineValue(value);
			return;
		}
		
		// ShowTermsConditions
		if (isShowTermsConditionsTagged(key)) {
			target_.setShowTermsConditionsValue(value);
			return;
		}
		
		// DefaultNewBackdropPixelDensity
		if (isDefaultNewBackdropPixelDensityTagged(key)) {
			return;
		}
		
		// DefaultNewCostumePixelDensity
		if (isDefaultNewCostumePixelDensityTagged(key)) {
			return;
		}
	}
	
	/**
	 * A JSON null resets each field to its type's empty value: null for the four text fields,
	 * false for booleans and 0 for ints. Unlike the other add methods, every known key changes the
	 * target here.
	 */
	public void addNullMember(final String key) {
		
		// LastSpriteCostumeFileFolder
		if (isLastSpriteCostumeFileFolderTagged(key)) {
			target_.setLastSpriteCostumeFileFolderValue(null);
			return;
		}
		
		// LastBackgroundCostumeFileFolder
		if (isLastBackgroundCostumeFileFolderTagged(key)) {
			target_.setLastBackgroundCostumeFileFolderValue(null);
			return;
		}
		
		// LegacyScratchMediaFolder
		if (isLegacyScratchMediaFolderTagged(key)) {
			target_.setLegacyScratchMediaFolderValue(null);
			return;
		}
		
		// S3ImportOrphans
		if (isS3ImportOrphansTagged(key)) {
			target_.setS3ImportOrphansValue(false);
			return;
		}
		
		// S3IsTurboWarpValue
		if (isS3IsTurboWarpValueTagged(key)) {
			target_.setS3IsTurboWarpValueValue(false);
			return;
		}
		
		// S3IsCompiledValue
		if (isS3IsCompiledValueTagged(key)) {
			target_.setS3IsCompiledValueValue(false);
			return;
		}
		
		// AutoGenerateByDefault
		if (isAutoGenerateByDefaultTagged(key)) {
			target_.setAutoGenerateByDefaultValue(false);
			return;
		}
		
		// AutoFlagByDefault
		if (isAutoFlagByDefaultTagged(key)) {
			target_.setAutoFlagByDefaultValue(false);
			return;
		}
		
		// DarkMode
		if (isDarkModeTagged(key)) {
			target_.setDarkModeValue(false);
			return;
		}
		
		// MaxBaseFrameRuntimeInMillis
		if (isMaxBaseFrameRuntimeInMillisTagged(key)) {
			// Zero is the reset value, so a null and an explicit 0 from addIntMember leave this
			// field in the same state.
			target_.setMaxBaseFrameRuntimeInMillisValue(0);
			return;
		}
		
		// MaxTurboBlockCycles
		if (isMaxTurboBlockCyclesTagged(key)) {
			target_.setMaxTurboBlockCyclesValue(0);
			return;
		}
		
		// MaxLinesConsoleOutput
		if (isMaxLinesConsoleOutputTagged(key)) {
			target_.setMaxLinesConsoleOutputValue(0);
			return;
		}
		
		// DefaultCreateJITAccessSVG
		if (isDefaultCreateJITAccessSVGTagged(key)) {
			target_.setDefaultCreateJITAccessSVGValue(false);
			return;
		}
		
		// DefaultC64ExternalRunCommand
		if (isDefaultC64ExternalRunCommandTagged(key)) {
			// The run command is cleared to null, not to an empty string, the same as the folder
			// fields.
			target_.setDefaultC64ExternalRunCommandValue(null);
			return;
		}
		
		// DefaultC64BasicRun
		if (isDefaultC64BasicRunTagged(key)) {
			target_.setDefaultC64BasicRunValue(false);
			return;
		}
		
		// DefaultC64TargetAddress
		if (isDefaultC64TargetAddressTagged(key)) {
			// Reset to 0 here, while a boolean, real or string for this key leaves the old address
			// in place.
			target_.setDefaultC64TargetAddressValue(0);
			return;
		}
		
		// DefaultC64RunExternal
		if (isDefaultC64RunExternalTagged(key)) {
			target_.setDefaultC64RunExternalValue(false);
			return;
		}
		
		// UseLatestIREngine
		if (isUseLatestIREngineTagged(key)) {
			target_.setUseLatestIREngineValue(false);
			return;
		}
		
		// ShowTermsConditions
		if (isShowTermsConditionsTagged(key)) {
			target_.setShowTermsConditionsValue(false);
			return;
		}
		
		// DefaultNewBackdropPixelDensity
		if (isDefaultNewBackdropPixelDensityTagged(key)) {
			target_.setDefaultNewBackdropPixelDensityValue(0);
			return;
		}
		
		// DefaultNewCostumePixelDensity
		if (isDefaultNewCostumePixelDensityTagged(key)) {
			target_.setDefaultNewCostumePixelDensityValue(0);
			return;
		}
	}
	
	/**
	 * Returns null for every key and size, so no nested handler is supplied for array members;
	 * what the parser does with that null lies with the JSONStyleObject caller.
	 */
	public JSONStyleArray addArrayMemberQuiet(final String key, final int size) {
		return null;
	}
	
	/**
	 * Returns null for every key, so nested objects get no handler and none of their members reach
	 * the target.
	 */
	public JSONStyleObject addObjectMemberQuiet(final String key) {
		return null;
	}
	
	// Support
	
	// check LastSpriteCostumeFileFolder tags
	private final boolean isLastSpriteCostumeFileFolderTagged(final String key) {
		// Each is*Tagged check decides whether a key names one field. The add methods call them in
		// the same order and act on the first that returns true, so a change to one check's
		// matching rule can move keys between fields.
		return false;
	}
	
	// check LastBackgroundCostumeFileFolder tags
	private final boolean isLastBackgroundCostumeFileFolderTagged(final String key) {
		return false;
	}
	
	// check LegacyScratchMediaFolder tags
	private final boolean isLegacyScratchMediaFolderTagged(final String key) {
		return false;
	}
	
	// check S3ImportOrphans tags
	private final boolean isS3ImportOrphansTagged(final String key) {
		return false;
	}
	
	// check S3IsTurboWarpValue tags
	private final boolean isS3IsTurboWarpValueTagged(final String key) {
		return false;
	}
	
	// check S3IsCompiledValue tags
	private final boolean isS3IsCompiledValueTagged(final String key) {
		return false;
	}
	
	// check AutoGenerateByDefault tags
	private final boolean isAutoGenerateByDefaultTagged(final String key) {
		return false;
	}
	
	// check AutoFlagByDefault tags
	private final boolean isAutoFlagByDefaultTagged(final String key) {
		return false;
	}
	
	// check DarkMode tags
	private final boolean isDarkModeTagged(final String key) {
		return false;
	}
	
	// check MaxBaseFrameRuntimeInMillis tags
	private final boolean isMaxBaseFrameRuntimeInMillisTagged(final String key) {
		return false;
	}
	
	// check MaxTurboBlockCycles tags
	private final boolean isMaxTurboBlockCyclesTagged(final String key) {
		return false;
	}
	
	// check MaxLinesConsoleOutput tags
	private final boolean isMaxLinesConsoleOutputTagged(final String key) {
		return false;
	}
	
	// check DefaultCreateJITAccessSVG tags
	private final boolean isDefaultCreateJITAccessSVGTagged(final String key) {
		return false;
	}
	
	// check DefaultC64ExternalRunCommand tags
	private final boolean isDefaultC64ExternalRunCommandTagged(final String key) {
		return false;
	}
	
	// check DefaultC64BasicRun tags
	private final boolean isDefaultC64BasicRunTagged(final String key) {
		return false;
	}
	
	// check DefaultC64TargetAddress tags
	private final boolean isDefaultC64TargetAddressTagged(final String key) {
		return false;
	}
	
	// check DefaultC64RunExternal tags
	private final boolean isDefaultC64RunExternalTagged(final String key) {
		return false;
	}
	
	// check UseLatestIREngine tags
	private final boolean isUseLatestIREngineTagged(final String key) {
		return false;
	}
	
	// check ShowTermsConditions tags
	private final boolean isShowTermsConditionsTagged(final String key) {
		return false;
	}
	
	// check DefaultNewBackdropPixelDensity tags
	private final boolean isDefaultNewBackdropPixelDensityTagged(final String key) {
		return false;
	}
	
	// check DefaultNewCostumePixelDensity tags
	private final boolean isDefaultNewCostumePixelDensityTagged(final String key) {
		return false;
	}
}
