package org.syrabex.glitter.internalrunner.process.thread;

/**
 * Used to communicate the result of the time step to the processUpdate control
 * 
 * * IMPLEMENTATION NOTE
 * 
 * WEAK AND STRONG RUNNING differ in how they interact:
 * 
 * WEAK RUNNING is based on ending timesteps by completing certain operations (for instance on a collision), each
 * weakly running thread sets its flag after having completed its kill operation. This way we can wait until all weakly
 * running threads have completed before moving on to process the next statement. 
 * 
 * STRONG RUNNING is based on waiting for the thread to acknowledge collision resolution with a lock flag. If some
 * strongly running thread does not acknowledge the collision, we move on anyway as if it were a weakly running thread.
 * We have to go the strong run route, because in order for the guaranteed outcome of the collision to be implemented,
 * we need to give up a collision winner thread and its daughter child threads. This needs two phases. Phase one where
 * we seek out all threads with the process ID of the thread involved and deactivate them. And phase two where we force
 * them to die to the collision.
 * 
 */
public enum IRThreadTimeStepResult
{
	// --------------------------------------------------------------------------------------------
	/**
	 * Normal running
	 * 
	 */
	NORMAL_RUNNING
	{
		// NORMAL_RUNNING, WEAK_RUNNING and STRONG_RUNNING answer all three queries identically, so
		// code that must treat them differently has to compare the constant itself.
		public boolean isFullSpeedRunning() { return(true); }
		public boolean isOperating() { return(true); }
		public boolean isYielded() { return(false); }
	},

	// --------------------------------------------------------------------------------------------
	/**
	 * Weak running thread, is still running taking up quanta but will not die to certain events.
	 * 
	 */
	WEAK_RUNNING
	{
		public boolean isFullSpeedRunning() { return(true); }
		public boolean isOperating() { return(true); }
		public boolean isYielded() { return(false); }
	},

	// --------------------------------------------------------------------------------------------
	/**
	 * Strong running thread, is still running taking up quanta but will die with certain events.
	 * 
	 */
	STRONG_RUNNING
	{
		public boolean isFullSpeedRunning() { return(true); }
		public boolean isOperating() { return(true); }
		public boolean isYielded() { return(false); }
	},

	// --------------------------------------------------------------------------------------------
	/**
	 * Yielded, do not take up quantum for this yield (must be operating)
	 * 
	 */
	YIELDED
	{
		public boolean isFullSpeedRunning() { return(false); }
		public boolean isOperating() { return(true); }
		public boolean isYielded() { return(true); }
	},

	// --------------------------------------------------------------------------------------------
	/**
	 * Dead! (Does not include pending spawn)
	 * 
	 */
	ENDED
	{
		// All three queries are false, so ENDED is the only state that is neither operating nor
		// yielded.
		public boolean isFullSpeedRunning() { return(false); }
		public boolean isOperating() { return(false); }
		public boolean isYielded() { return(false); }
	},

	// --------------------------------------------------------------------------------------------
	/**
	 * Breakpoint...
	 * 
	 */
	BREAKPOINT
	{
		// BREAKPOINT reports exactly the same flags as YIELDED; only comparing the constant tells
		// a breakpoint apart from a plain yield.
		public boolean isFullSpeedRunning() { return(false); }
		public boolean isOperating() { return(true); }
		public boolean isYielded() { return(true); }
	},

	// --------------------------------------------------------------------------------------------
	/**
	 * Halt all threads! Used for SWITCHn statements.
	 * 
	 */
	HALT_ALL
	{
		// HALT_ALL is the only state that is yielded while not operating. A check on isYielded
		// alone groups it with YIELDED and BREAKPOINT, while a check on isOperating groups it with
		// ENDED.
		public boolean isFullSpeedRunning() { return(false); }
		public boolean isOperating() { return(false); }
		public boolean isYielded() { return(true); }
	},

	// --------------------------------------------------------------------------------------------
	;
	// --------------------------------------------------------------------------------------------

	// --------------------------------------------------------------------------------------------
	/**
	 * True if this status means the thread is taking up a quantum.
	 * 
	 * @return
	 */
	public abstract boolean isFullSpeedRunning();

	// --------------------------------------------------------------------------------------------
	/**
	 * True if this state reflects an operational thread, even though it might not be running.
	 * 
	 * @return
	 */
	public abstract boolean isOperating();

	// --------------------------------------------------------------------------------------------
	/**
	 * When yielded, the thread did not use any resources on that time step.
	 * 
	 * @return
	 */
	public abstract boolean isYielded();
	// --------------------------------------------------------------------------------------------
}
