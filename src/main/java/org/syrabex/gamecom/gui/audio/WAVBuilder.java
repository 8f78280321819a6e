/*
 * Writes WAV bytes to a stream that the caller supplies and keeps; output sends the four-byte RIFF
 * tag through writeBytes, and any IOException from the stream reaches the caller.
 */
package org.syrabex.gamecom.gui.audio;

import java.io.IOException;
import java.io.OutputStream;

public class WAVBuilder {
	private final byte[] WAVE_HEADER = new byte[]{0x57, 0x41, 0x56, 0x45}; // "WAVE"
	private final byte[] RIFF_HEADER = new byte[]{0x52, 0x49, 0x46, 0x46}; // "RIFF"
	
	private final OutputStream os_;
	public WAVBuilder(OutputStream os) {
		os_ = os;
	}
	
	private final void writeBytes(byte[] newBytes) throws IOException {
		os_.write(newBytes);
	}
	
	public void output() throws IOException {
		writeBytes(RIFF_HEADER);
		
		
	}
	
}
