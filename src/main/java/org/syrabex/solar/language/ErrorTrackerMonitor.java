/*
 * Wraps another ErrorTracker, forwarding every report to it unchanged and counting user errors,
 * user warnings and system errors as they pass. Each add method calls the base first and only then
 * increments its counter, so a report whose base call throws is not counted. The error marker and
 * isHasHadError use only the user and system error counts; warnings are counted but never make a
 * step look failed. reset zeroes all three counts and does nothing to the base tracker.
 */
package org.syrabex.solar.language;

public class ErrorTrackerMonitor implements ErrorTracker
{
	/**
	 * The tracker that actually receives every report; this class keeps only counts.
	 */
	private final ErrorTracker base_;
	private int numberOfUserErrors_;
	private int numberOfUserWarnings_;
	private int numberOfSystemErrors_;
	
	public ErrorTrackerMonitor(final ErrorTracker baseTracker)
	{
		base_ = baseTracker;
		// Starts all counts at zero, so reports that the base tracker received before wrapping are
		// not counted here.
		reset();
	}
	
	/**
	 * A marker taken before reset no longer matches afterward. For example, with marker 3, reset
	 * brings the sum to 0, so isHadNewError(3) returns true even though no error followed.
	 */
	public void reset()
	{
		numberOfUserErrors_ = 0;
		numberOfUserWarnings_ = 0;
		numberOfSystemErrors_ = 0;
	}
	
	public final int getNumberOfUserErrors()
	{
		return numberOfUserErrors_;
	}
	
	public final int getNumberOfSystemErrors()
	{
		return numberOfSystemErrors_;
	}
	
	public final int getNumberOfUserWarnings()
	{
		return numberOfUserWarnings_;
	}

	public boolean isHasHadError()
	{
		// Warnings are left out: any number of warnings with zero errors still gives false.
		return (numberOfUserErrors_>0 || numberOfSystemErrors_>0);
	}
	
	@Override
    public boolean isHadError()
	{
	    return isHasHadError();
	}
	
	@Override
    public int getErrorMarker()
	{
		// The sum of user and system errors. For example, 2 user errors and 1 system error give
		// marker 3, and one more error of either kind makes isHadNewError(3) true.
		return numberOfUserErrors_+numberOfSystemErrors_;
	}
	
	@Override
    public boolean isHadNewError(final int errorMarker)
	{
	    // Compares for inequality rather than greater-than, so any change in the sum since the
	    // marker counts as new, including a drop caused by reset.
	    return !(numberOfUserErrors_+numberOfSystemErrors_ == errorMarker);
	}
	
	private final void newUserError()
	{
		++numberOfUserErrors_;
	}
	
	private final void newSystemError()
	{
		++numberOfSystemErrors_;
	}
	
	/**
	 * Unlike the private error counters this one is public, so a caller can raise the warning
	 * count without sending anything to the base tracker.
	 */
	public final void newUserWarning()
	{
		++numberOfUserWarnings_;
	}

	@Override
    public void addUserError(final String error, final String detail, 
	        final ParseInfo parseInfo)
	{
		base_.addUserError(error, detail, parseInfo);
		newUserError();
	}
	
	@Override
    public void addUserError(final String error, final String detail, 
			final int character, final String locationInfo)
	{
		base_.addUserError(error, detail, character, locationInfo);
		newUserError();
	}

	@Override
    public void addUserError(final String error, final String detail)
	{
		base_.addUserError(error, detail);
		newUserError();
	}

	@Override
    public void addUserWarning(final String error, final String detail, 
			final int character, final String locationInfo)
	{
		base_.addUserWarning(error, detail, character, locationInfo);
		newUserWarning();
	}

	@Override
    public void addUserWarning(final String error, final String detail, 
			final ParseInfo parseInfo)
	{
		base_.addUserWarning(error, detail, parseInfo);
		newUserWarning();
	}

	@Override
    public void addUserWarning(final String error, final String detail)
	{
		base_.addUserWarning(error, detail);
		newUserWarning();
	}

    @Override
    public void addSystemError(final String error, final String detail, 
			final ParseInfo parseInfo)
	{
		base_.addSystemError(error, detail, parseInfo);
		newSystemError();
	}
	
    @Override
    public void addSystemError(final String error, final String detail, 
			final int character, final String locationInfo)
	{
		base_.addSystemError(error, detail, character, locationInfo);
		newSystemError();
	}

    @Override
    public void addSystemError(final String error, final String detail)
	{
		base_.addSystemError(error, detail);
		newSystemError();
	}

    @Override
    public void addSystemError(final String error, final Exception e)
    {
        // Counted as a system error, like the string-detail overloads.
        base_.addSystemError(error, e);
        newSystemError();
    }

    @Override
    public void addUserError(String error, String detail,
            CompileObjectMark compileMark)
    {
        base_.addUserError(error,detail,compileMark);
        newUserError();
    }

    @Override
    public void addUserWarning(String error, String detail, 
            CompileObjectMark compileMark)
    {
        base_.addUserWarning(error,detail,compileMark);
        newUserWarning();
    }

    @Override
    public void addSystemError(String error, String detail, 
            CompileObjectMark compileMark)
    {
        base_.addSystemError(error,detail,compileMark);
        newSystemError();
    }
}
