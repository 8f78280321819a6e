// Stand-in for a sound card, for machines that have none (such as a CI container): a Java Sound
// mixer whose output lines accept audio and drop it, at the rate a real line would play it.
// It is not part of the build. To use it, compile it and put it on the classpath beside the
// program (see the README):
//   javac -d target/stub-audio stubs/audio/NullAudioMixerProvider.java
//   cp -r stubs/audio/META-INF target/stub-audio/
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

public class NullAudioMixerProvider extends MixerProvider {
	private static final Mixer.Info INFO = new Mixer.Info("Null audio", "stand-in", "Drops all audio", "1") {};
	private static final AudioFormat[] FORMATS = { new AudioFormat(AudioFormat.Encoding.PCM_SIGNED,
			AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED,
			AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, false) ,
			new AudioFormat(AudioFormat.Encoding.PCM_UNSIGNED,
			AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED,
			AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, false) };
	private static final Line.Info LINE_INFO = new DataLine.Info(SourceDataLine.class, FORMATS,
			AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED);

	@Override public Mixer.Info[] getMixerInfo() { return new Mixer.Info[] { INFO }; }
	/**
	 * The info argument is ignored and a new mixer is returned on every call, whereas Java Sound's
	 * MixerProvider.getMixer throws IllegalArgumentException for an info it does not provide.
	 */
	@Override public Mixer getMixer(Mixer.Info info) { return new NullMixer(); }

	static final class NullMixer implements Mixer {
		@Override public Info getMixerInfo() { return INFO; }
		@Override public Line.Info[] getSourceLineInfo() { return new Line.Info[] { LINE_INFO }; }
		@Override public Line.Info[] getTargetLineInfo() { return new Line.Info[0]; }
		@Override public Line.Info[] getSourceLineInfo(Line.Info info) { return isLineSupported(info) ? getSourceLineInfo() : new Line.Info[0]; }
		@Override public Line.Info[] getTargetLineInfo(Line.Info info) { return new Line.Info[0]; }
		@Override public boolean isLineSupported(Line.Info info) { return info.matches(LINE_INFO); }
		@Override public Line getLine(Line.Info info) { return new NullLine(); }
		@Override public int getMaxLines(Line.Info info) { return AudioSystem.NOT_SPECIFIED; }
		@Override public Line[] getSourceLines() { return new Line[0]; }
		@Override public Line[] getTargetLines() { return new Line[0]; }
		@Override public void synchronize(Line[] lines, boolean maintainSync) { }
		@Override public void unsynchronize(Line[] lines) { }
		@Override public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) { return false; }
		@Override public Line.Info getLineInfo() { return new Line.Info(Mixer.class); }
		@Override public void open() { }
		@Override public void close() { }
		@Override public boolean isOpen() { return true; }
		@Override public Control[] getControls() { return new Control[0]; }
		@Override public boolean isControlSupported(Control.Type control) { return false; }
		@Override public Control getControl(Control.Type control) { throw new IllegalArgumentException(); }
		@Override public void addLineListener(LineListener listener) { }
		@Override public void removeLineListener(LineListener listener) { }
	}

	/** Takes the bytes and waits as long as they would take to play; one second of buffer. */
	static final class NullLine implements SourceDataLine {
		private AudioFormat format_ = new AudioFormat(44100f, 16, 1, true, false);
		private boolean open_;
		private boolean running_;
		private long framesWritten_;

		@Override public void open(AudioFormat format, int bufferSize) { open(format); }
		@Override public void open(AudioFormat format) { format_ = format; open_ = true; }
		@Override public void open() { open_ = true; }
		/**
		 * Bytes past the last whole frame are dropped and the shorter count is returned, whereas a
		 * Java Sound SourceDataLine throws IllegalArgumentException when len is not a whole number
		 * of frames.
		 */
		@Override public int write(byte[] b, int off, int len) {
			int frameSize = Math.max(1, format_.getFrameSize());
			int frames = len / frameSize;
			framesWritten_ += frames;
			try {
				Thread.sleep((long) (1000.0 * frames / format_.getFrameRate()));
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			return frames * frameSize;
		}
		@Override public void drain() { }
		@Override public void flush() { }
		@Override public void start() { running_ = true; }
		@Override public void stop() { running_ = false; }
		@Override public boolean isRunning() { return running_; }
		@Override public boolean isActive() { return running_; }
		@Override public AudioFormat getFormat() { return format_; }
		@Override public int getBufferSize() { return (int) format_.getFrameRate() * format_.getFrameSize(); }
		@Override public int available() { return getBufferSize(); }
		@Override public int getFramePosition() { return (int) framesWritten_; }
		@Override public long getLongFramePosition() { return framesWritten_; }
		@Override public long getMicrosecondPosition() { return (long) (framesWritten_ * 1e6 / format_.getFrameRate()); }
		@Override public float getLevel() { return AudioSystem.NOT_SPECIFIED; }
		@Override public Line.Info getLineInfo() { return LINE_INFO; }
		@Override public void close() { open_ = false; }
		@Override public boolean isOpen() { return open_; }
		@Override public Control[] getControls() { return new Control[0]; }
		@Override public boolean isControlSupported(Control.Type control) { return false; }
		@Override public Control getControl(Control.Type control) { throw new IllegalArgumentException(); }
		/**
		 * Listeners are ignored, so no OPEN, START, STOP or CLOSE events are sent, unlike Java
		 * Sound lines.
		 */
		@Override public void addLineListener(LineListener listener) { }
		@Override public void removeLineListener(LineListener listener) { }
	}
}
