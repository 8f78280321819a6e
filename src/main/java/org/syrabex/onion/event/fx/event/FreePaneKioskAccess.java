/*
 * Binds a kiosk to one excluded listener and one event source, so fireViewMappingChangedFX fires
 * the kiosk's view-mapping change past that listener without the caller passing either again; the
 * kiosk's addListener returns one with the added listener excluded and a null source.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.FreePaneEventSource;
import org.syrabex.onion.event.fx.listeners.FreePaneListener;

public final class FreePaneKioskAccess {
	private final FreePaneKiosk       base_;
	private final FreePaneListener    toExclude_;
	private final FreePaneEventSource normSource_;

	public FreePaneKioskAccess(FreePaneKiosk       base
	                     , FreePaneListener    toExclude
	                     , FreePaneEventSource normSource
	                      ) {
		base_          = base;
		toExclude_     = toExclude;
		normSource_    = normSource;
	} // constructor()

	public final void fireViewMappingChangedFX() {
		base_.fireViewMappingChangedFXWithExclude(toExclude_, normSource_);
	}

} // class
