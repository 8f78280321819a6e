/*
 * Records which non-negative integer IDs are taken, using a boolean array that grows on demand. ID
 * 0 is marked at construction and reset never clears it, so getNextUID hands out IDs starting at
 * 1.
 */
package org.syrabex.glitter.general;

public final class UIDTracker {
	private boolean[] usedUIDs_;

	private int maximumUID_;

	private int allocatedUIDs_;

	private final int sizeIncrease_;

	public UIDTracker(int initialSize, int sizeIncrease) {

		sizeIncrease_ = sizeIncrease;
		usedUIDs_ = new boolean[initialSize];
		usedUIDs_[0] = true;
		allocatedUIDs_ = 1;
		maximumUID_ = 0;
	}

	public void reset() {

		boolean[] uids = usedUIDs_;

		// Nothing above maximumUID_ is ever marked, so the loop can stop there.
		for (int i = maximumUID_; i >= 1; --i) {
			uids[i] = false;
		}

		allocatedUIDs_ = 1;
		maximumUID_ = 0;
	}

	public void presentUID(int value) {

		if (value >= usedUIDs_.length) {
			// The new length is value plus sizeIncrease_: with an increase of 8, presenting 10
			// gives a length of 18.
			boolean[] newUIDs = new boolean[value + sizeIncrease_];

			System.arraycopy(usedUIDs_, 0, newUIDs, 0, usedUIDs_.length);

			usedUIDs_ = newUIDs;
		}

		if (value > maximumUID_) {
			maximumUID_ = value;
		}

		usedUIDs_[value] = true;
	}

	public boolean isAllocated(int uid) {

		return uid >= 0 && uid <= maximumUID_ && usedUIDs_[uid];
	}

	/**
	 * Marks and returns the UID one above the current maximum.
	 */
	public int getNextUID() {

		int result = maximumUID_ + 1;

		presentUID(result);

		return result;
	}
}
