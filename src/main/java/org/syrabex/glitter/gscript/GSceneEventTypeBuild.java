/*
 * Produces blueprint scene event types on demand. Two shared constants cover the clicked and
 * scene-start events. Two factory methods capture a key text or a message index for key-pressed
 * and message events.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.blueprint.BPSceneEventTypeI;
import org.syrabex.glitter.general.index.MessageIndex;

public interface GSceneEventTypeBuild {
	/**
	 * The constants return the same blueprint constant on every createBPEvent call.
	 */
	public static final GSceneEventTypeBuild IS_CLICKED = new GSceneEventTypeBuild() {
		public BPSceneEventTypeI createBPEvent() { 
			return BPSceneEventTypeI.ON_CLICKED;
		}
	};
	public static final GSceneEventTypeBuild IS_SCENE_START = new GSceneEventTypeBuild() {
		public BPSceneEventTypeI createBPEvent() { 
			return BPSceneEventTypeI.ON_SCENE_START;
		}
	};
	BPSceneEventTypeI createBPEvent();
	
	/**
	 * The captured argument is reused, but each createBPEvent call builds a new blueprint event
	 * object; the message factory below works the same way.
	 */
	public static GSceneEventTypeBuild createKeyPressed(final String keyText) {
		return new GSceneEventTypeBuild() {
			public BPSceneEventTypeI createBPEvent() { 
				return new BPSceneEventTypeI.OnKeyPressedEvent(keyText);
			}
		};
	}
	public static GSceneEventTypeBuild createOnMessagePressed(final MessageIndex messageIndex) {
		return new GSceneEventTypeBuild() {
			public BPSceneEventTypeI createBPEvent() { 
				return new BPSceneEventTypeI.OnMessageEvent(messageIndex);
			}
		};
	}
}
