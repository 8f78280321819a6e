package org.syrabex.glitter.project.audio;

import java.io.IOException;
import java.util.zip.ZipOutputStream;

import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.util.FileStoreI;
import org.syrabex.solar.io.FileLocator;

/**
 * An audio sample that can be played as a clip and written out through several save targets.
 */
public interface GlitterSampleI {

	public GlitterAudioClipI createClip();

	public double getSampleRate();
	/**
	 * Duration in seconds is count divided by rate, e.g. 88200 samples at 44100.0 is 2 seconds.
	 */
	public int getSampleCount();
	public String getExtension();

	public String testPlay();

	// Add the file for saving via a FileLocator.
	public String addSaveFile(FileLocator fl, String repository_path) throws IOException;
	// Generate and add the file to a FileStoreI.
	public String addSaveFile(org.syrabex.glitter.util.FileStoreI writerOut, String file_name) throws IOException;
	// Generate and add the file to a ZipOutputStream, for generating an archive.
	public void addSaveFile(ZipOutputStream zout, String sub_name) throws IOException;
	// Get the complete file content.
	public byte[] generateFile();

	// Add the file to a FileBucket item handler.
	public boolean addSaveFile(FileBucket.ItemHandler itemHandler, int resource_code);

}
