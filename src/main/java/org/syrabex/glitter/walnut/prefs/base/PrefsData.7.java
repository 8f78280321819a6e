package org.syrabex.glitter.walnut.prefs.base;
import org.syrabex.solar.general.Debug;
import shell.json.util.JSONUtil;

@SuppressWarnings("unused")
public final class PrefsData {

	//
	//
	//-------------------------------------------------------------------------
	// Listener Lists
	//-------------------------------------------------------------------------

	private PrefsData.ListenerList listenerList_ = null;
	/**
	 * Nesting depth of fire calls in progress. Above zero means a listener is running and has
	 * triggered another fire.
	 */
	private int inEventCount_ = 0;

	//
	// fireXChanged(eventValue, source) functions
	//
	// 'source' can be null
	//
	//-------------------------------------------------------------------------

	private boolean autoGenerateByDefaultValue_ = false;
	/**
	 * Output copy is written only by the fullyUpdate method here. The public setters leave it
	 * unchanged, so it can lag the live value.
	 */
	private boolean autoGenerateByDefaultOutputValue_ = false;

	/**
	 * Fires on every call, even when the value is unchanged; listeners get a null source. Use the
	 * WithSource form to notify only on a real change.
	 */
	public final PrefsData setAutoGenerateByDefaultValue(boolean updateValue) {
		autoGenerateByDefaultValue_ = updateValue;
		this.fireAutoGenerateByDefaultChanged(updateValue, null);
		return this;
	}

	/**
	 * Sets both the live and the output copy and fires no event. The public getter returns only
	 * the live copy.
	 */
	private final PrefsData fullyUpdateAutoGenerateByDefaultValue(boolean updateValue) {
		autoGenerateByDefaultValue_ = updateValue;
		autoGenerateByDefaultOutputValue_ = updateValue;
		return this;
	}

	public final boolean getAutoGenerateByDefaultValue() {
		return this.autoGenerateByDefaultValue_;
	}

	/**
	 * Fires only when the value actually differs. The caller's source, possibly null, is handed to
	 * listeners unchanged.
	 */
	public final PrefsData setAutoGenerateByDefaultValueWithSource(boolean updateValue, Object source) {
		if (updateValue != this.autoGenerateByDefaultValue_) {
			autoGenerateByDefaultValue_ = updateValue;
			this.fireAutoGenerateByDefaultChanged(updateValue, source);
		}
		return this;
	}

	//
	//-------------------------------------------------------------------------
	//
	private boolean autoFlagByDefaultValue_ = false;
	private boolean autoFlagByDefaultOutputValue_ = false;

	// Listeners may unregister while being notified, so the list is replaced by the returned one
	private final void fireAutoFlagByDefaultChanged(boolean eventValue, Object source) {
		// A fire from inside a listener is logged but still delivered. Only the outermost fire
		// runs checkQueuedListeners, so queued listener changes are applied between top-level
		// events, never mid-dispatch.
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "autoFlagByDefault"," event called");
		} else {
			this.checkQueuedListeners();
		}
		// With no listener list the new value is stored and nobody is told.
		if (listenerList_ != null) {
			// Depth is raised around dispatch so fires triggered by listeners can see they are
			// nested.
			inEventCount_ += 1;
			// The list returned by dispatch replaces the field. If it comes back null, every later
			// fire skips notification until a list is set again.
			listenerList_ = listenerList_.doAutoFlagByDefaultChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Fires even when the value is unchanged, like the other plain boolean setters.
	 */
	public final PrefsData setAutoFlagByDefaultValue(boolean updateValue) {
		autoFlagByDefaultValue_ = updateValue;
		this.fireAutoFlagByDefaultChanged(updateValue, null);
		return this;
	}

	private final PrefsData fullyUpdateAutoFlagByDefaultValue(boolean updateValue) {
		autoFlagByDefaultValue_ = updateValue;
		autoFlagByDefaultOutputValue_ = updateValue;
		return this;
	}

	public final boolean getAutoFlagByDefaultValue() {
		return this.autoFlagByDefaultValue_;
	}

	public final PrefsData setAutoFlagByDefaultValueWithSource(boolean updateValue, Object source) {
		if (updateValue != this.autoFlagByDefaultValue_) {
			autoFlagByDefaultValue_ = updateValue;
			this.fireAutoFlagByDefaultChanged(updateValue, source);
		}
		return this;
	}

	//
	//-------------------------------------------------------------------------
	//
	//
	private boolean darkModeValue_ = false;
	private boolean darkModeOutputValue_ = false;

	private final void fireDarkModeChanged(boolean eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "darkMode"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doDarkModeChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Fires even when the value is unchanged; listeners must tolerate repeated identical events.
	 */
	public final PrefsData setDarkModeValue(boolean updateValue) {
		darkModeValue_ = updateValue;
		this.fireDarkModeChanged(updateValue, null);
		return this;
	}

	private final PrefsData fullyUpdateDarkModeValue(boolean updateValue) {
		darkModeValue_ = updateValue;
		darkModeOutputValue_ = updateValue;
		return this;
	}

	public final boolean getDarkModeValue() {
		return this.darkModeValue_;
	}

	public final PrefsData setDarkModeValueWithSource(boolean updateValue, Object source) {
		if (updateValue != this.darkModeValue_) {
			darkModeValue_ = updateValue;
			this.fireDarkModeChanged(updateValue, source);
		}
		return this;
	}

	//
	//-------------------------------------------------------------------------
	//
	//
	//
	private int maxBaseFrameRuntimeInMillisValue_ = 10;
	/**
	 * Default of 10 applies to both copies until a setter or fullyUpdate changes them.
	 */
	private int maxBaseFrameRuntimeInMillisOutputValue_ = 10;

	private final void fireMaxBaseFrameRuntimeInMillisChanged(int eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "maxBaseFrameRuntimeInMillis"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doMaxBaseFrameRuntimeInMillisChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Unlike the plain boolean setters, this int setter fires only on a real change. Setting the
	 * current value again is silent.
	 */
	public final PrefsData setMaxBaseFrameRuntimeInMillisValue(int updateValue) {
		if (updateValue != this.maxBaseFrameRuntimeInMillisValue_) {
			maxBaseFrameRuntimeInMillisValue_ = updateValue;
			this.fireMaxBaseFrameRuntimeInMillisChanged(updateValue, null);
		}
		return this;
	}

	private final PrefsData fullyUpdateMaxBaseFrameRuntimeInMillisValue(int updateValue) {
		maxBaseFrameRuntimeInMillisValue_ = updateValue;
		maxBaseFrameRuntimeInMillisOutputValue_ = updateValue;
		return this;
	}

	public final int getMaxBaseFrameRuntimeInMillisValue() {
		return this.maxBaseFrameRuntimeInMillisValue_;
	}

	// Clamps to minInclusive first, then to maxInclusive
	public final PrefsData setMaxBaseFrameRuntimeInMillisBounded(int updateValue, int minInclusive, int maxInclusive) {
		// Min is applied before max, so if minInclusive exceeds maxInclusive the max wins. For
		// example, 5 with bounds 10..8 becomes 10, then 8. If the clamped result equals the stored
		// value, no event fires.
		int newValue = updateValue;
		if (newValue < minInclusive) {
			newValue = minInclusive;
		}
		if (newValue > maxInclusive) {
			newValue = maxInclusive;
		}

		return setMaxBaseFrameRuntimeInMillisValue(newValue);
	}
	public final int getMaxBaseFrameRuntimeInMillisBounded(int minInclusive, int maxInclusive) {
		// Read-only clamp; the stored value is never changed. With min above max this prefers min,
		// unlike the setter. Stored 9 with bounds 10..8 returns 10, and stored 12 returns 8.
		if (this.maxBaseFrameRuntimeInMillisValue_ < minInclusive) {
			return minInclusive;
		} else if (this.maxBaseFrameRuntimeInMillisValue_ > maxInclusive) {
			return maxInclusive;
		} else {
			return this.maxBaseFrameRuntimeInMillisValue_;
		}
	}

	public final PrefsData setMaxBaseFrameRuntimeInMillisValueWithSource(int updateValue, Object source) {
		if (updateValue != this.maxBaseFrameRuntimeInMillisValue_) {
			maxBaseFrameRuntimeInMillisValue_ = updateValue;
			this.fireMaxBaseFrameRuntimeInMillisChanged(updateValue, source);
		}
		return this;
	}

	//
	//-------------------------------------------------------------------------
	//
	//
	//
	private int maxTurboBlockCyclesValue_ = 20000;
	/**
	 * Default of 20000 applies to both copies until changed.
	 */
	private int maxTurboBlockCyclesOutputValue_ = 20000;

	private final void fireMaxTurboBlockCyclesChanged(int eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "maxTurboBlockCycles"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doMaxTurboBlockCyclesChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	public final PrefsData setMaxTurboBlockCyclesValue(int updateValue) {
		if (updateValue != this.maxTurboBlockCyclesValue_) {
			maxTurboBlockCyclesValue_ = updateValue;
			this.fireMaxTurboBlockCyclesChanged(updateValue, null);
		}
		return this;
	}

	private final PrefsData fullyUpdateMaxTurboBlockCyclesValue(int updateValue) {
		maxTurboBlockCyclesValue_ = updateValue;
		maxTurboBlockCyclesOutputValue_ = updateValue;
		return this;
	}

	public final int getMaxTurboBlockCyclesValue() {
		return this.maxTurboBlockCyclesValue_;
	}

	// Clamps to minInclusive first, then to maxInclusive
	public final PrefsData setMaxTurboBlockCyclesBounded(int updateValue, int minInclusive, int maxInclusive) {
		// Same clamping order as the other Bounded setters: min first, then max, so an inverted
		// range yields maxInclusive.
		int newValue = updateValue;
		if (newValue < minInclusive) {
			newValue = minInclusive;
		}
		if (newValue > maxInclusive) {
			newValue = maxInclusive;
		}

		return setMaxTurboBlockCyclesValue(newValue);
	}
	/**
	 * Returns a clamped view only. The field keeps whatever the unbounded setter or fullyUpdate
	 * stored, including values outside any range.
	 */
	public final int getMaxTurboBlockCyclesBounded(int minInclusive, int maxInclusive) {
		if (this.maxTurboBlockCyclesValue_ < minInclusive) {
			return minInclusive;
		} else if (this.maxTurboBlockCyclesValue_ > maxInclusive) {
			return maxInclusive;
		} else {
			return this.maxTurboBlockCyclesValue_;
		}
	}

	public final PrefsData setMaxTurboBlockCyclesValueWithSource(int updateValue, Object source) {
		if (updateValue != this.maxTurboBlockCyclesValue_) {
			maxTurboBlockCyclesValue_ = updateValue;
			this.fireMaxTurboBlockCyclesChanged(updateValue, source);
		}
		return this;
	}

	//
	//-------------------------------------------------------------------------
	//
	//
	//
	private int maxLinesConsoleOutputValue_ = 100;
	/**
	 * Default of 100 applies to both copies until changed.
	 */
	private int maxLinesConsoleOutputOutputValue_ = 100;

	private final void fireMaxLinesConsoleOutputChanged(int eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "maxLinesConsoleOutput"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doMaxLinesConsoleOutputChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	public final PrefsData setMaxLinesConsoleOutputValue(int updateValue) {
		if (updateValue != this.maxLinesConsoleOutputValue_) {
			maxLinesConsoleOutputValue_ = updateValue;
			this.fireMaxLinesConsoleOutputChanged(updateValue, null);
		}
		return this;
	}

	private final PrefsData fullyUpdateMaxLinesConsoleOutputValue(int updateValue) {
		maxLinesConsoleOutputValue_ = updateValue;
		maxLinesConsoleOutputOutputValue_ = updateValue;
		return this;
	}

	public final int getMaxLinesConsoleOutputValue() {
		return this.maxLinesConsoleOutputValue_;
	}

	// Clamps to minInclusive first, then to maxInclusive
	public final PrefsData setMaxLinesConsoleOutputBounded(int updateValue, int minInclusive, int maxInclusive) {
		// Same min-then-max clamping. The result goes through the change-only setter, so no event
		// fires if nothing changes.
		int newValue = updateValue;
		if (newValue < minInclusive) {
			newValue = minInclusive;
		}
		if (newValue > maxInclusive) {
			newValue = maxInclusive;
		}

		return setMaxLinesConsoleOutputValue(newValue);
	}
	/**
	 * Clamped read; with min above max, a stored value below min returns min even though min is
	 * out of range.
	 */
	public final int getMaxLinesConsoleOutputBounded(int minInclusive, int maxInclusive) {
		if (this.maxLinesConsoleOutputValue_ < minInclusive) {
			return minInclusive;
		} else if (this.maxLinesConsoleOutputValue_ > maxInclusive) {
			return maxInclusive;
		} else {
			return this.maxLinesConsoleOutputValue_;
		}
	}

	public final PrefsData setMaxLinesConsoleOutputValueWithSource(int updateValue, Object source) {
		if (updateValue != this.maxLinesConsoleOutputValue_) {
			maxLinesConsoleOutputValue_ = updateValue;
			this.fireMaxLinesConsoleOutputChanged(updateValue, source);
		}
		return this;
	}

	//
	//-------------------------------------------------------------------------
	//
	//
	//
	private boolean defaultCreateJITAccessSVGValue_ = true;
	private boolean defaultCreateJITAccessSVGOutputValue_ = true;

	private final void fireDefaultCreateJITAccessSVGChanged(boolean eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "defaultCreateJITAccessSVG"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doDefaultCreateJITAccessSVGChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Fires even when the value is unchanged, like the other plain boolean setters.
	 */
	public final PrefsData setDefaultCreateJITAccessSVGValue(boolean updateValue) {
		defaultCreateJITAccessSVGValue_ = updateValue;
		this.fireDefaultCreateJITAccessSVGChanged(updateValue, null);
		return this;
	}

	private final PrefsData fullyUpdateDefaultCreateJITAccessSVGValue(boolean updateValue) {
		defaultCreateJITAccessSVGValue_ = updateValue;
		defaultCreateJITAccessSVGOutputValue_ = updateValue;
		return this;
	}

	public final boolean getDefaultCreateJITAccessSVGValue() {
		return this.defaultCreateJITAccessSVGValue_;
	}

	public final PrefsData setDefaultCreateJITAccessSVGValueWithSource(boolean updateValue, Object source) {
		if (updateValue != this.defaultCreateJITAccessSVGValue_) {
			defaultCreateJITAccessSVGValue_ = updateValue;
			this.fireDefaultCreateJITAccessSVGChanged(updateValue, source);
		}
		return this;
	}

	//
	//-------------------------------------------------------------------------
	//
	//
	//
	private String defaultC64ExternalRunCommandValue_ = "x64";
	private String defaultC64ExternalRunCommandOutputValue_ = "x64";

	private final void fireDefaultC64ExternalRunCommandChanged(String eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "defaultC64ExternalRunCommand"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doDefaultC64ExternalRunCommandChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	public final PrefsData setDefaultC64ExternalRunCommandValue(String updateValue) {
		// Compared through JSONUtil rather than equals, so a null old or new value does not throw
		// here. A null command can be stored and is then passed to listeners as the event value.
		if (!JSONUtil.isStringsMatchNullOk(defaultC64ExternalRunCommandValue_, updateValue)) {
			defaultC64ExternalRunCommandValue_ = updateValue;
			this.fireDefaultC64ExternalRunCommandChanged(updateValue, null);
		}
		return this;
	}

	/**
	 * No comparison and no event. A null updateValue is stored as is in both copies.
	 */
	private final PrefsData fullyUpdateDefaultC64ExternalRunCommandValue(String updateValue) {
		defaultC64ExternalRunCommandValue_ = updateValue;
		defaultC64ExternalRunCommandOutputValue_ = updateValue;
		return this;
	}

	public final String getDefaultC64ExternalRunCommandValue() {
		return this.defaultC64ExternalRunCommandValue_;
	}

	public final PrefsData setDefaultC64ExternalRunCommandValueWithSource(String updateValue, Object source) {
		// Same null-tolerant comparison as the plain setter; matching strings fire nothing.
		if (!JSONUtil.isStringsMatchNullOk(defaultC64ExternalRunCommandValue_, updateValue)) {
			defaultC64ExternalRunCommandValue_ = updateValue;
			this.fireDefaultC64ExternalRunCommandChanged(updateValue, source);
		}
		return this;
	}

	//
	//-------------------------------------------------------------------------
	//
	//
	//
	private boolean defaultC64BasicRunValue_ = true;
	private boolean defaultC64BasicRunOutputValue_ = true;

	private final void fireDefaultC64BasicRunChanged(boolean eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "defaultC64BasicRun"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doDefaultC64BasicRunChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Fires even when the value is unchanged; listeners receive a null source.
	 */
	public final PrefsData setDefaultC64BasicRunValue(boolean updateValue) {
		defaultC64BasicRunValue_ = updateValue;
		this.fireDefaultC64BasicRunChanged(updateValue, null);
		return this;
	}

	private final PrefsData fullyUpdateDefaultC64BasicRunValue(boolean updateValue) {
		defaultC64BasicRunValue_ = updateValue;
		defaultC64BasicRunOutputValue_ = updateValue;
		return this;
	}

	public final boolean getDefaultC64BasicRunValue() {
		return this.defaultC64BasicRunValue_;
	}

	public final PrefsData setDefaultC64BasicRunValueWithSource(boolean updateValue, Object source) {
		if (updateValue != this.defaultC64BasicRunValue_) {
			defaultC64BasicRunValue_ = updateValue;
			this.fireDefaultC64BasicRunChanged(updateValue, source);
		}
		return this;
	}

	//
	//-------------------------------------------------------------------------
	//
	//
	//
	//
	//
	private int defaultC64TargetAddressValue_ = 49152;
	/**
	 * Default of 49152 applies to both copies until changed.
	 */
	private int defaultC64TargetAddressOutputValue_ = 49152;

	private final void fireDefaultC64TargetAddressChanged(int eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "defaultC64TargetAddress"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doDefaultC64TargetAddressChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	public final PrefsData setDefaultC64TargetAddressValue(int updateValue) {
		if (updateValue != this.defaultC64TargetAddressValue_) {
			defaultC64TargetAddressValue_ = updateValue;
			this.fireDefaultC64TargetAddressChanged(updateValue, null);
		}
		return this;
	}

	private final PrefsData fullyUpdateDefaultC64TargetAddressValue(int updateValue) {
		defaultC64TargetAddressValue_ = updateValue;
		defaultC64TargetAddressOutputValue_ = updateValue;
		return this;
	}

	public final int getDefaultC64TargetAddressValue() {
		return this.defaultC64TargetAddressValue_;
	}

	// Clamps to minInclusive first, then to maxInclusive
	public final PrefsData setDefaultC64TargetAddressBounded(int updateValue, int minInclusive, int maxInclusive) {
		// Same min-then-max clamping. An inverted range yields maxInclusive; for example, 0 with
		// bounds 100..50 ends as 50.
		int newValue = updateValue;
		if (newValue < minInclusive) {
			newValue = minInclusive;
		}
		if (newValue > maxInclusive) {
			newValue = maxInclusive;
		}

		return setDefaultC64TargetAddressValue(newValue);
	}
	/**
	 * Clamped read only; the stored field may still hold a value outside the bounds.
	 */
	public final int getDefaultC64TargetAddressBounded(int minInclusive, int maxInclusive) {
		if (this.defaultC64TargetAddressValue_ < minInclusive) {
			return minInclusive;
		} else if (this.defaultC64TargetAddressValue_ > maxInclusive) {
			return maxInclusive;
		} else {
			return this.defaultC64TargetAddressValue_;
		}
	}

	public final PrefsData setDefaultC64TargetAddressValueWithSource(int updateValue, Object source) {
		if (updateValue != this.defaultC64TargetAddressValue_) {
			defaultC64TargetAddressValue_ = updateValue;
			this.fireDefaultC64TargetAddressChanged(updateValue, source);
		}
		return this;
	}

	//
	//-------------------------------------------------------------------------
	//
	//
	//
	//
	//
	private boolean defaultC64RunExternalValue_ = false;
	private boolean defaultC64RunExternalOutputValue_ = false;

	private final void fireDefaultC64RunExternalChanged(boolean eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "defaultC64RunExternal"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doDefaultC64RunExternalChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Fires even when the value is unchanged; only the WithSource form filters out repeats.
	 */
	public final PrefsData setDefaultC64RunExternalValue(boolean updateValue) {
		defaultC64RunExternalValue_ = updateValue;
		this.fireDefaultC64RunExternalChanged(updateValue, null);
		return this;
	}

	private final PrefsData fullyUpdateDefaultC64RunExternalValue(boolean updateValue) {
		defaultC64RunExternalValue_ = updateValue;
		defaultC64RunExternalOutputValue_ = updateValue;
		return this;
	}

	public final boolean getDefaultC64RunExternalValue() {
		return this.defaultC64RunExternalValue_;
	}

	public final PrefsData setDefaultC64RunExternalValueWithSource(boolean updateValue, Object source) {
		if (updateValue != this.defaultC64RunExternalValue_) {
			defaultC64RunExternalValue_ = updateValue;
			this.fireDefaultC64RunExternalChanged(updateValue, source);
		}
		return this;
	}

	//
	//-------------------------------------------------------------------------
	//
	//
	//
	//
	private boolean useLatestIREngineValue_ = false;
	private boolean useLatestIREngineOutputValue_ = false;

	private final void fireUseLatestIREngineChanged(boolean eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "useLatestIREngine"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doUseLatestIREngineChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Fires on every call regardless of the current value.
	 */
	public final PrefsData setUseLatestIREngineValue(boolean updateValue) {
		useLatestIREngineValue_ = updateValue;
		this.fireUseLatestIREngineChanged(updateValue, null);
		return this;
	}

	private final PrefsData fullyUpdateUseLatestIREngineValue(boolean updateValue) {
		useLatestIREngineValue_ = updateValue;
		useLatestIREngineOutputValue_ = updateValue;
		return this;
	}

	public final boolean getUseLatestIREngineValue() {
		return this.useLatestIREngineValue_;
	}

	/**
	 * Change-only form: an identical value neither updates nor notifies.
	 */
	public final PrefsData setUseLatestIREngineValueWithSource(boolean updateValue, Object source) {
		if (updateValue != this.useLatestIREngineValue_) {
			useLatestIREngineValue_ = updateValue;
			this.fireUseLatestIREngineChanged(updateValue, source);
		}
		return this;
	}

	//
	//-------------------------------------------------------------------------
	//
	//
	//
	//
	//
	//
	private boolean showTermsConditionsValue_ = true;
	private boolean showTermsConditionsOutputValue_ = true;

	private final void fireShowTermsConditionsChanged(boolean eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "showTermsConditions"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doShowTermsConditionsChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Fires even when the value is unchanged; listeners get a null source.
	 */
	public final PrefsData setShowTermsConditionsValue(boolean updateValue) {
		showTermsConditionsValue_ = updateValue;
		this.fireShowTermsConditionsChanged(updateValue, null);
		return this;
	}

	private final PrefsData fullyUpdateShowTermsConditionsValue(boolean updateValue) {
		showTermsConditionsValue_ = updateValue;
		showTermsConditionsOutputValue_ = updateValue;
		return this;
	}

	public final boolean getShowTermsConditionsValue() {
		return this.showTermsConditionsValue_;
	}

	public final PrefsData setShowTermsConditionsValueWithSource(boolean updateValue, Object source) {
		if (updateValue != this.showTermsConditionsValue_) {
			showTermsConditionsValue_ = updateValue;
			this.fireShowTermsConditionsChanged(updateValue, source);
		}
		return this;
	}

	//
	//-------------------------------------------------------------------------
	//
	//
	//
	private final void fireDefaultNewBackdropPixelDensityChanged(int eventValue, Object source) {
		// This fire stores nothing; it only notifies. Whatever value listeners should read must
		// already be in place before it is called. Nesting and queued-listener handling match the
		// other fire methods.
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "defaultNewBackdropPixelDensity"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doDefaultNewBackdropPixelDensityChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

}
