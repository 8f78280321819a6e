package org.syrabex.gamecom.audio;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

import org.syrabex.solar.thread.XRunnable;
import org.syrabex.solar.thread.ThreadPool;

/**
 * Plays byte buffers on one shared line, and each call supersedes the writer task of the previous
 * call.
 */
public final class WaveDataAudioWriter {
	private SourceDataLine audioLine_;
	private final Object lock_ = new Object();
	private final ThreadPool threads_;
	private volatile int playIndex_ = 0;
	private AudioFormat currrentFormat_;

	public WaveDataAudioWriter(ThreadPool threads) {
		this.threads_ = threads;
	}

	private long checksum(byte[] data) {
		long total = 0;
		for (int i = data.length - 1; i >= 0; i--) {
			total = total + data[i];
		}
		return total;
	}

	public void playAudio(byte[] data, AudioFormat format) throws LineUnavailableException {
		// generate a play index
		final int myIndex = ++playIndex_;
		if (audioLine_ == null) {
			audioLine_ = AudioSystem.getSourceDataLine(format);
			audioLine_.open(format);
		} else {
			// The line is reopened only when the format changes; calls with the same format reuse
			// the open line.
			if (!currrentFormat_.equals(format)) {
				audioLine_.close();
				audioLine_.open(format);
			}
		}
		currrentFormat_ = format;
		threads_.doTask((XRunnable) cb -> {
			int written = 0;
			final int dataLength = data.length;
			// get going
			audioLine_.start();

			// whole frames only, and at least one, so every write is a valid length
			final int frameSize = format.getFrameSize();
			// stops early once a newer playAudio call has taken over
			synchronized (lock_) {
				while (written != data.length && myIndex == playIndex_) {
					// work out how much to write
					final int available = audioLine_.available();
					final int amountLeft = dataLength - written;
					final int toWrite = (amountLeft <= available) ? amountLeft : Math.max(frameSize, available - (available % frameSize));
					final int delta = audioLine_.write(data, written, toWrite);
					written = written + delta;
				}
			}
		});
	}
}
