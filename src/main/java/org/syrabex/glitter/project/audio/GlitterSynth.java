/*
 * Implements the sound contract with no behaviour: each method returns null, false or zero, and
 * the zip overload writes nothing.
 */
package org.syrabex.glitter.project.audio;

import java.io.IOException;
import java.util.zip.ZipOutputStream;

import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.util.FileStoreI;
import org.syrabex.solar.io.FileLocator;

public class GlitterSynth implements GlitterSoundI {

	/**
	 * Returns null rather than GlitterAudioClipI.NULL_CLIP, so callers of this class must check
	 * for null before using the clip.
	 */
	public GlitterAudioClipI createClip() { return null; }

	public String testPlay() { return null; }

	public boolean addSaveFile(FileBucket.ItemHandler bucket, int i) { return false; }
	public void addSaveFile(ZipOutputStream zos, String fileBase) throws IOException {
	}

	public byte[] generateFile() { return null; }
	public String getExtension() { return null; }
	
	public int getSampleCount() { return 0; }
	public double getSampleRate() { return 0; }
	
	public String addSaveFile(FileLocator folder, String fileBase) throws IOException { return null; }
	public String addSaveFile(FileStoreI folder, String fileBase) throws IOException { return null; }

}
