package org.syrabex.glitter.internalrunner;

public class EventFireIndexSource {
	private long eventFireCount_ = 0L;

	/**
	 * Return the next event fire index.
	 */
	public long getNextEventFireIndex() {
		// The first call returns 0, and each later call returns one more.
		long eventFireIndex = eventFireCount_;
		eventFireCount_ += 1;
		return eventFireIndex;
	}

}
