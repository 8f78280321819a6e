/*
 * Copies geometry changes and clicks from a pivot view onto a sprite's data and its user. Each
 * callback ignores events whose source is userEventSource_, the same source it passes when writing
 * to the sprite, so a change echoed back with that source is not applied again. Rotation arrives
 * in screen radians and is converted to a clock angle by GlitterUtils before it is stored. Every
 * callback returns IS_KEEP, so the listener stays registered.
 */
package org.syrabex.glitter.gui.scene;

import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.sceneaccess.SpriteUseAccess;
import org.syrabex.glitter.walnut.event.listeners.SpriteUseEventSource;
import org.syrabex.onion.event.fx.listeners.SimplePivotEventSource;
import org.syrabex.onion.event.fx.listeners.SimplePivotListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class PivotListenerToSpriteDataConnector implements SimplePivotListener {
	private final SpriteUseEventSource userEventSource_;
	private final SpriteUseAccess baseSprite_;
	private final User userAccess_;
	
	public PivotListenerToSpriteDataConnector(SpriteUseAccess baseSprite, SpriteUseEventSource userEventSource,
			User userAccess) {
		baseSprite_ = baseSprite;
		this.userEventSource_ = userEventSource;
		this.userAccess_ = userAccess;
	}

	@Override
	public ListenerOption valuesChanged(double newX_, double newY_, double newRotation_, double newScale_, SimplePivotEventSource source_) {
		if (source_ != userEventSource_) {
			Debug.println("Telling access data changed");
			// Writes all four values in one call rather than four separate setter calls.
			baseSprite_.setAllGeometry(newX_, newY_, GlitterUtils.screenRadiansToClockAngle(newRotation_, true), newScale_, userEventSource_);
		}
		return ListenerOption.IS_KEEP;
	}
	
	@Override
	public ListenerOption scaleChanged(double newScale_, SimplePivotEventSource source_) {
		if (source_ != userEventSource_) {
			baseSprite_.setCurrentScale(newScale_, userEventSource_);
		}
		return ListenerOption.IS_KEEP;
	}
	
	@Override
	public ListenerOption rotationChanged(double newRotation_, SimplePivotEventSource source_) {
		if (source_ != userEventSource_) {
			baseSprite_.setCurrentDirectionClockAngle(GlitterUtils.screenRadiansToClockAngle(newRotation_, true), userEventSource_);
		}
		return ListenerOption.IS_KEEP;
	}
	
	@Override
	public ListenerOption positionChanged(double newX_, double newY_, SimplePivotEventSource source_) {
		if (source_ != userEventSource_) {
			baseSprite_.setCurrentPosition(newX_, newY_, userEventSource_);
		}
		return ListenerOption.IS_KEEP;
	}
	
	@Override
	public ListenerOption fxRepresentationUpdated(SimplePivotEventSource source_) {
		if (source_ != userEventSource_) {
			// Non-geometry events go to the User callback instead of the sprite data.
			userAccess_.representationChanged();
		}
		return ListenerOption.IS_KEEP;
	}
	
	@Override
	public ListenerOption clickedOn(SimplePivotEventSource source_) {
		if (source_ != userEventSource_) {
			userAccess_.clickedOn();
		}
		return ListenerOption.IS_KEEP;
	}
	
	/**
	 * Receiver for the click and representation events that the connector does not write into
	 * sprite geometry.
	 */
	public interface User {
		void clickedOn();
		
		void representationChanged();
	}
}
