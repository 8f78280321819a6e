/*
 * A JavaFX test window that shows a synth editor bound to synth data loaded from a test database,
 * with two buttons that turn that synth into audio. One button renders two seconds at 48 kHz into
 * raw 16-bit bytes and plays them through the sample player. The other builds wave-file bytes from
 * the same synth and writes them to disk. Both actions read synthData_, so they depend on start
 * having set it, and playback is skipped when start could not open an audio line.
 */
package org.syrabex.gamecom.gui.sfx;

import java.io.IOException;

import javafx.application.Application;
import javafx.event.EventHandler;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

import onion.fx.FXFlowLayout;
import onion.fx.FXLineBox;
import onion.fx.FXStage;
import onion.fx.system.FXSpecs;

import org.syrabex.gamecom.audio.WaveDataAudioWriter;
import org.syrabex.gamecom.walnut.base.GCSynthSoundData;
import org.syrabex.gamecom.walnut.base.SynthTestDBDatabase;
import org.syrabex.onion.walnut.base.DimensionsData;
import org.syrabex.output.base.ShellDirectWriter;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.UpdateTracker;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NullTracker;

public class TestEnvelope extends Application {
	private static final int WINDOW_WIDTH = 500;
	private static final int WINDOW_HEIGHT = 500;
	
	private static final int WINDOW_X = 200;
	private static final int WINDOW_Y = 200;

	
	private SynthEditor synthEditor_;

    private GCSynthSoundData synthData_;
	private SourceDataLine audioLine_;
	private WaveDataAudioWriter samplePlayer_;
	
	@Override
	public void start(Stage primaryStage) throws Exception {
		primaryStage.setWidth(WINDOW_WIDTH);
		primaryStage.setHeight(WINDOW_HEIGHT);
		primaryStage.setMinWidth(300);
		primaryStage.setMinHeight(300);
		primaryStage.setTitle("TEST ENVELOPE");
		
		samplePlayer_ = new WaveDataAudioWriter(new ThreadPool());
		
		// The stage's dimensions node gets a parent whose node callbacks do nothing, and its
		// position and size repeat the window constants.
		FXStage stage = new FXStage(primaryStage, new DimensionsData(WalnutEnvironment.createTestEnvironment(), true, new DimensionsData.DimensionsParent() {
			@Override public void nodeDeleted(DimensionsData node, DimensionsData previous, DimensionsData next) { }
			@Override public void nodeAddedBefore(DimensionsData source, DimensionsData newNode) { }
			@Override public void nodeAddedAfter(DimensionsData source, DimensionsData newNode) { }
		}, WINDOW_X, WINDOW_Y, WINDOW_WIDTH, WINDOW_HEIGHT), new ThreadPool(), createSpecs());

		FXLineBox mainLayout = stage.setAsBorderPane().createCenterElement().setVBoxStandardInsets();
		synthEditor_ = new SynthEditor(mainLayout.newElement());
		
		ShellDirectWriter writer = ShellDirectWriter.NULL_WRITER;
		UpdateTracker tracker = NullTracker.INSTANCE;
		SynthTestDBDatabase db = new SynthTestDBDatabase(writer, tracker);
		synthData_ = db.getSynth();
		// The data is committed before it is handed to the editor, so the editor starts from the
		// committed values.
		synthData_.setAllValues().commit();
		synthEditor_.setBaseDataFX(synthData_);
		
		
		// The format is 48000 Hz, 16-bit, mono, signed and little-endian, so one second of audio
		// takes 48000 × 2 = 96000 bytes.
		AudioFormat format = new AudioFormat(48000F, 16, 1, true, false);
		SourceDataLine l = AudioSystem.getSourceDataLine(format);
		try {
			l.open(format);
		} catch (LineUnavailableException e) {
			e.printStackTrace();
			l = null;
		}
		audioLine_ = l;
		
		FXFlowLayout options = mainLayout.newElement().setFlowLayoutCenterStandardInsets();
		options.newElement().setAsButton("Create Sound", this::createSoundFX);
		options.newElement().setAsButton("Build Sound Download", this::buildSoundDownloadFX);

		Debug.println("Created editor");
		
		// Closing the window ends the whole JVM instead of only hiding the stage.
		primaryStage.setOnCloseRequest(new EventHandler<WindowEvent>() {
			@Override public void handle(WindowEvent event) {
				System.exit(0);
			}
		});
		primaryStage.show();
	}

	
	private static final byte[] WAVE_BYTES = new byte[] { 0x57, 0x41, 0x56, 0x45 };
	private static final byte[] RIFF_BYTES = new byte[] { 0x52, 0x49,0x46, 0x46 };
	private static final byte[] DATA_BYTES = new byte[] { 0x64, 0x61, 0x74, 0x61 };
	private static final byte[] FORMAT_BYTES = new byte[] { 0x66, 0x6d, 0x74, 0x20 };
	private static final int PCM = 1;
	
	/**
	 * The length is fixed at two seconds. The result is whatever SampleBuilder produces for the
	 * given rate and bit depth.
	 */
	private final byte[] buildWaveDataFX(int sampleRate, boolean is16Bit) {
		double time = 2;

		SampleBuilder sampleBuilder = new SampleBuilder(sampleRate, time);
		sampleBuilder.addSynth(synthData_);
		return sampleBuilder.buildWaveDataFX(true, is16Bit);
	}



	public void buildSoundDownloadFX() {
		Debug.println("DOING SOUND DOWNLOAD");
		int sampleRate = 48000;

		byte[] waveFile = buildWaveDataFX(sampleRate, true);
		Debug.println("Built wave file:", waveFile.length);
		
		try {
			// The output path is fixed. A write failure is only printed, so the button gives no
			// other sign of it.
			IOTools.writeFile("/bunnies/synthtest.wav", waveFile);
			Debug.println("File written");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A growable byte buffer. size_ counts the bytes written, and data_ may be longer than that.
	 */
	private static final class DataBuilder {
		private byte[] data_;
		private int size_;
		
		public DataBuilder(int initialCapacity) {
			data_ = new byte[initialCapacity];
		}
		
		/**
		 * Returns a trimmed copy holding exactly size_ bytes, so spare capacity never leaks into
		 * the result.
		 */
		public byte[] getBuilt() {
			byte[] result = new byte[size_];
			System.arraycopy(data_, 0, result, 0, size_);
			return result;
		}
		
		public void ensureSpace(int length) {
			if (data_.length - size_ < length) {
				// Example: with capacity 8 and size 6, adding 4 bytes leaves only 2 free, so the
				// new capacity is max(16, 6 + 4 + 10) = 20.
				int newSize = Math.max(data_.length * 2, size_ + length + 10);
				byte[] newData = new byte[newSize];
				System.arraycopy(data_, 0, newData, 0, size_);
				data_ = newData;
			}
		}

		public void addByte(int v) {
			ensureSpace(1);
			data_[size_++] = (byte)v;
		}

		public void addBytes(byte[] bs) {
			ensureSpace(bs.length);
			System.arraycopy(bs, 0, data_, size_, bs.length);
			size_ += bs.length;
		}

		public void addLittleInt(int value) {
			ensureSpace(4);
			setLittleInt(value, size_);
			size_ += 4;
		}

		public void addLittleShort(int value) {
			ensureSpace(2);
			setLittleShort(value, size_);
			size_ += 2;
		}
		/**
		 * Writes the lowest byte first, so 0x12345678 becomes 78 56 34 12. It does not grow the
		 * buffer, so mark + 4 must lie within space that was already reserved.
		 */
		public void setLittleInt(int value, int mark) {
			data_[mark++] = (byte)(value & 0xff);
			data_[mark++] = (byte)(value >> 8 & 0xff);
			data_[mark++] = (byte)(value >> 16 & 0xff);
			data_[mark++] = (byte)(value >> 24 & 0xff);
		}

		public void setLittleShort(int value, int mark) {
			data_[mark++] = (byte)(value & 0xff);
			data_[mark++] = (byte)(value >> 8 & 0xff);
		}
		
		/**
		 * Reserves four bytes and returns their offset, so a value that is only known later can be
		 * filled in with setLittleInt.
		 */
		public int allocateInt() {
			ensureSpace(4);
			int mark = size_;
			size_ += 4;
			return mark;
		}

		public int allocateShort() {
			ensureSpace(2);
			int mark = size_;
			size_ += 2;
			return mark;
		}
	}

	
	private final void createSoundFX() {
		// Playback goes through samplePlayer_, but the missing line from start still stops it
		// here.
		if (audioLine_ == null) {
			Debug.println("NO AUDIO LINE AVAILABLE");
			return;
		}
		int sampleRate = 48000;
		boolean normalise = false;
		boolean is16Bit = true;
		int channels = 1;
		boolean signed = true;
		boolean bigEndian = false;
		
		double time = 2.0;
		
		Debug.println("Creating sound:", sampleRate, "  ", time);
		
		// The format is built from the same locals that are passed to generateFinalMixBytes, so
		// the byte layout matches what the player is told.
		AudioFormat format = new AudioFormat(sampleRate, is16Bit?16:8, channels, signed, bigEndian);
		SourceDataLine l = audioLine_;
		
		SampleBuilder sampleBuilder = new SampleBuilder(sampleRate, time);
		sampleBuilder.addSynth(synthData_);
		byte[] audioData = sampleBuilder.generateFinalMixBytes(normalise, is16Bit, bigEndian);
		
		try {
			samplePlayer_.playAudio(audioData, format);
		} catch (LineUnavailableException e) {
			e.printStackTrace();
		}
		
		Debug.println("Moo");
	}



	private final FXSpecs createSpecs() {
		return new FXSpecs();
	}

    public static final void main(String[] args) {
    	// Runs WaveformI's check on the triangle wave before the UI starts. launch then blocks
    	// until the application exits.
    	WaveformI.testWaveform(WaveformI.TRIANGLE_WAVE);
    	launch(args);
    }
}
