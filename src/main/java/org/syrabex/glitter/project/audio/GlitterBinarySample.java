/*
 * Holds an encoded audio file as raw bytes plus its lowercased extension, decodes it through Java
 * Sound on demand, and writes the same bytes to several kinds of storage. createClip opens a Clip
 * from a fresh stream over the bytes and, as a side effect, records the frame count and frame
 * rate. getSampleCount and getSampleRate call it lazily and close the clip at once. A failed
 * decode sets a flag that is never cleared, after which both getters return 0.
 */
package org.syrabex.glitter.project.audio;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.util.FileStoreI;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.io.FileLocator;

public class GlitterBinarySample implements GlitterSoundI {
	
	private final byte[] data_;
	private final String extension_;
	
	/**
	 * -1 means not yet measured; the first successful createClip fills it in.
	 */
	private int foundSampleCount_ = -1;
	private double foundSampleRate_ = -1;
	/**
	 * Set when createClip fails and never cleared, so the getters then return 0 without trying
	 * again.
	 */
	private boolean errorFile_ = false;

	public GlitterBinarySample(byte[] data, String extension) {
		this.data_ = data;
		// Lowercased once here, so every saved name uses the same form of the extension.
		this.extension_ = extension.toLowerCase();
	}

	/**
	 * Reads only the stream's format and closes it even if getFormat throws; decode errors go to
	 * the caller.
	 */
	public AudioFormat test() throws UnsupportedAudioFileException, IOException {
		ByteArrayInputStream in = new ByteArrayInputStream(data_);
		AudioInputStream as = AudioSystem.getAudioInputStream(in);
		try {
			return as.getFormat();
		}
		finally {
			as.close();
		}
	}

	public int getSampleCount() { 
		if (errorFile_)	return 0;
		// Opens and immediately closes a clip just to fill in the cached count and rate.
		if (foundSampleCount_ < 0)
			createClip().close();
		return foundSampleCount_;
	}
	public double getSampleRate() { 
		if (errorFile_)	return 0;
		// Checks the count rather than the rate, because createClip sets both together.
		if (foundSampleCount_ < 0)
			createClip().close();
		return foundSampleRate_;
	}

	private static final class AudioClipImpl implements GlitterAudioClipI {
		private final Clip base_;
		private AudioClipImpl(Clip base) {
			base_ = base;
		}
		public boolean isValid() { return true; }
		/**
		 * Stops and flushes before rewinding, so a repeated start replays from the first frame
		 * instead of resuming.
		 */
		public void start() {
			base_.stop();
			base_.flush();
			base_.setFramePosition(0);
			base_.start(); 
		}
		public void stop() { 
			base_.stop();
		}
		public void close() { 
			base_.close();
		}
		public boolean isPlaying() {
			return base_.isRunning();
		}
	}

	/**
	 * Plays without keeping a handle: returns null on success or the exception's localized message
	 * on failure.
	 */
	public final String testPlay() {
		InputStream in = new ByteArrayInputStream(data_);
		try {
			final AudioInputStream as = AudioSystem.getAudioInputStream(in);
			final Clip clip = AudioSystem.getClip();

			// Release the clip once playback reaches the end
			clip.addLineListener(new LineListener() {
				public void update(LineEvent event) {
					// Closes only when an event reports the last frame, so a clip stopped part way
					// through is not closed here.
					if (event.getFramePosition() == clip.getFrameLength()) {
						clip.close();
					}
				}
			});
			clip.open(as);
			clip.start();
			return null;
		} catch (LineUnavailableException e) {
			return e.getLocalizedMessage();
		} catch (IOException e) {
			return e.getLocalizedMessage();
		} catch (UnsupportedAudioFileException e) {
			return e.getLocalizedMessage();
		}

	}
	
	public GlitterAudioClipI createClip() {
		InputStream in = new ByteArrayInputStream(data_);
		try {
			final AudioInputStream as = AudioSystem.getAudioInputStream(in);
			final Clip clip = AudioSystem.getClip();
			
			clip.open(as);
			// Every successful call refreshes the cached values that the getters read.
			foundSampleCount_ = clip.getFrameLength();
			AudioFormat format = clip.getFormat();
			foundSampleRate_ = format.getFrameRate();
			return new AudioClipImpl(clip);
		} catch (LineUnavailableException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (UnsupportedAudioFileException e) {
			Debug.println("Unsupported audio formate:", e);
		}
		// Reached only after a caught exception; returns the inert NULL_CLIP rather than null.
		errorFile_ = true;
		return GlitterAudioClipI.NULL_CLIP;
	}

	public boolean addSaveFile(FileBucket.ItemHandler bucket, int index) {
		bucket.addBinary("audio", index, data_, extension_);
		// Always returns false after adding the bytes under the "audio" category at the given
		// index.
		return false;
	}
	
	public void addSaveFile(ZipOutputStream zos, String fileBase) throws IOException {
		// The entry name is fileBase, a dot and the extension; for example, "s1" and "wav" give
		// "s1.wav".
		zos.putNextEntry(new ZipEntry(fileBase + "." + extension_));
		zos.write(data_, 0, data_.length);
		zos.closeEntry();
	}
	
	public String addSaveFile(FileLocator folder, String fileBase) throws IOException {
		String fileName = fileBase + "." + extension_;
		folder.writeBytes(fileName, data_);
		return fileName;
	}

	public String addSaveFile(FileStoreI folder, String fileBase) throws IOException {
		String fileName = fileBase + "." + extension_;
		folder.writeFile(fileName, data_);
		return fileName;
	}
	
	public byte[] generateFile() {
		// Returns the internal array itself, so a caller that changes it also changes this sample.
		return data_;
	}

	public String getExtension() {
		return extension_;
	}

}
