/*
 * Result of one step of a process statement, with fixed answers per state. DONE is the only state
 * that isn't operating, so PSYieldingGroup advances past a statement only on DONE; YIELDED is the
 * only yielded state, and the three running states are the full-speed ones. getNormalIRState maps
 * each state to a thread time-step result, and toStrongEnvironmentState changes only RUNNING,
 * turning it into STRONG_RUNNING as turbo blocks require.
 */
package org.syrabex.glitter.internalrunner.processx;

import org.syrabex.glitter.internalrunner.process.thread.IRThreadTimeStepResult;

public enum PSRunState {
	WEAK_RUNNING {
		@Override
		public boolean isOperatingState() {
			return true;
		}

		@Override
		public boolean isFullSpeedRunningState() {
			return true;
		}

		@Override
		public boolean isYieldedState() {
			return false;
		}

		@Override
		public IRThreadTimeStepResult getNormalIRState() {
			return IRThreadTimeStepResult.WEAK_RUNNING;
		}

		@Override
		public PSRunState toStrongEnvironmentState() {
			return this;
		}
	},
	RUNNING {
		@Override
		public boolean isOperatingState() {
			return true;
		}

		@Override
		public boolean isFullSpeedRunningState() {
			return true;
		}

		@Override
		public boolean isYieldedState() {
			return false;
		}

		@Override
		public IRThreadTimeStepResult getNormalIRState() {
			return IRThreadTimeStepResult.NORMAL_RUNNING;
		}

		// The only real conversion: WEAK_RUNNING, STRONG_RUNNING, YIELDED and DONE all return
		// themselves.
		@Override
		public PSRunState toStrongEnvironmentState() {
			return STRONG_RUNNING;
		}
	},
	STRONG_RUNNING {
		@Override
		public boolean isOperatingState() {
			return true;
		}

		@Override
		public boolean isFullSpeedRunningState() {
			return true;
		}

		@Override
		public boolean isYieldedState() {
			return false;
		}

		@Override
		public IRThreadTimeStepResult getNormalIRState() {
			return IRThreadTimeStepResult.STRONG_RUNNING;
		}

		@Override
		public PSRunState toStrongEnvironmentState() {
			return this;
		}
	},
	/**
	 * Still operating, so a group keeps its place and resumes this statement on the next call, but
	 * it is not a full-speed running state.
	 */
	YIELDED {
		@Override
		public boolean isOperatingState() {
			return true;
		}

		@Override
		public boolean isFullSpeedRunningState() {
			return false;
		}

		@Override
		public boolean isYieldedState() {
			return true;
		}

		@Override
		public IRThreadTimeStepResult getNormalIRState() {
			return IRThreadTimeStepResult.YIELDED;
		}

		@Override
		public PSRunState toStrongEnvironmentState() {
			return this;
		}
	},
	/**
	 * Maps to ENDED and is the only constant whose isOperatingState is false.
	 */
	DONE {
		@Override
		public boolean isOperatingState() {
			return false;
		}

		@Override
		public boolean isFullSpeedRunningState() {
			return false;
		}

		@Override
		public boolean isYieldedState() {
			return false;
		}

		@Override
		public IRThreadTimeStepResult getNormalIRState() {
			return IRThreadTimeStepResult.ENDED;
		}

		@Override
		public PSRunState toStrongEnvironmentState() {
			return this;
		}
	};

	public abstract PSRunState toStrongEnvironmentState();

	public abstract IRThreadTimeStepResult getNormalIRState();

	public abstract boolean isOperatingState();

	public abstract boolean isFullSpeedRunningState();

	public abstract boolean isYieldedState();
}
