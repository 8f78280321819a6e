/*
 * Defines a playable audio clip handle; NULL_CLIP does nothing on start, stop or close and always
 * reports itself invalid and not playing.
 */
package org.syrabex.glitter.project.audio;

public interface GlitterAudioClipI {
	public abstract boolean isValid();
	public abstract void start();
	public abstract void stop();
	public abstract void close();
	public abstract boolean isPlaying();
	
	public static final GlitterAudioClipI NULL_CLIP = new GlitterAudioClipI() {
		public boolean isValid() { return false; }
		public void start() { }
		public void stop() {}
		public void close() { }
		public boolean isPlaying() { return false; }
	};
}
