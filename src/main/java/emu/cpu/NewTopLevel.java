/*
 * Wraps one repeating scheduler task around the graphics chip. start arms the task, and each run
 * draws a frame and then reschedules itself for the start time plus the frame count divided by the
 * rate. The running flag, start time and frame count are shared by caller threads and the
 * scheduler thread, and are only touched under the object lock. Drawing happens outside the lock,
 * so a stop issued during a frame takes effect at the check after it.
 */
package emu.cpu;

import emu.display.GraphicsChip;

import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.thread.ScheduledTaskInterface;
import org.syrabex.solar.thread.TaskScheduler;
import org.syrabex.solar.thread.XRunnable;

/**
 * Runs a machine frame by frame on the scheduler: each frame the graphics chip draws and hands out
 * the frame's cycles to the chips, which pass them on to the CPU. Frames are timed from the start,
 * so a late frame is caught up on the next.
 */
public class NewTopLevel {
	private static final int DEFAULT_FRAMES_PER_SECOND = 50;

	private final CPU6502 cpu_;
	private final CycleUser chips_;
	private final GraphicsChip graphicsChip_;
	private final CPURunner runner_;
	private final ScheduledTaskInterface frameTask_;

	private int framesPerSecond_ = DEFAULT_FRAMES_PER_SECOND;
	private boolean running_ = false;
	private long startTime_;
	private long frameCount_;

	public NewTopLevel(final CPU6502 cpu, final CycleUser chips, final GraphicsChip graphicsChip,
			final CPURunner runner, final TaskScheduler scheduler) {
		cpu_ = cpu;
		chips_ = chips;
		graphicsChip_ = graphicsChip;
		runner_ = runner;
		frameTask_ = scheduler.createScheduledTask(new XRunnable() {
			@Override
			public void run(final AlgorithmCallback callback) throws AlgorithmHaltedException {
				doFrame();
			}
		});
	}

	/**
	 * With reset true the CPU starts from the reset vector; the runner takes the reset before its
	 * next instruction.
	 */
	public synchronized void start(final boolean reset) {
		if (reset) {
			runner_.setPollReset(null);
		}
		running_ = true;
		restartTiming();
		// The first frame runs at once; doFrame times every later frame.
		frameTask_.rescheduleASAP();
	}

	public synchronized void stop() {
		running_ = false;
		frameTask_.stopTask();
	}

	/**
	 * The rate must be positive, since doFrame divides by it. Timing restarts so the new rate
	 * counts from now instead of being applied to frames already counted.
	 */
	public synchronized void setFramesPerSecond(final int fps) {
		framesPerSecond_ = fps;
		restartTiming();
	}

	/**
	 * Frame n is due n * 1000 / framesPerSecond_ ms after this point.
	 */
	private final void restartTiming() {
		startTime_ = System.currentTimeMillis();
		frameCount_ = 0;
	}

	private final void doFrame() {
		synchronized (this) {
			if (!running_) {
				return;
			}
		}
		// The lock is not held here, so start, stop and setFramesPerSecond are not blocked while
		// the frame is drawn.
		graphicsChip_.doFrame(chips_);
		synchronized (this) {
			// Checked again because stop may have run during drawing; in that case no further run
			// is scheduled.
			if (running_) {
				frameCount_++;
				// Multiplying before dividing keeps rounding from drifting. At 50 fps frame 3 is
				// due 60 ms after start; at 60 fps frame 1 is due at 16 ms and frame 3 at 50 ms.
				long next = startTime_ + frameCount_ * 1000L / framesPerSecond_;
				final long now = System.currentTimeMillis();
				// More than a second behind: start counting again rather than race to catch up.
				if (next < now - 1000) {
					// Example at 50 fps: a frame is due at start + 1000 ms but now is start +
					// 2500. Since 1000 is less than 1500, the count resets and the next frame is
					// scheduled for now.
					restartTiming();
					next = now;
				}
				frameTask_.rescheduleAt(next);
			}
		}
	}
}
