/*
 * Declares a project sound: playback through testPlay or a reusable clip, queries for sample count
 * and rate, and overloads that save the sound to a file bucket, a zip stream, a FileLocator folder
 * or a FileStoreI folder.
 */
package org.syrabex.glitter.project.audio;

import java.io.IOException;
import java.util.zip.ZipOutputStream;

import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.util.FileStoreI;
import org.syrabex.solar.io.FileLocator;

public interface GlitterSoundI {
	public String testPlay();
	public GlitterAudioClipI createClip();
	
	public boolean addSaveFile(FileBucket.ItemHandler bucket, int index);
	public void addSaveFile(ZipOutputStream zos, String fileBase) throws IOException;
	public byte[] generateFile();

	public String getExtension();
	public int getSampleCount();
	public double getSampleRate();
	
	public String addSaveFile(FileLocator folder, String fileBase) throws IOException;
	public String addSaveFile(FileStoreI folder, String fileBase) throws IOException;
}
