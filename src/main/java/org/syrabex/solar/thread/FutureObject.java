package org.syrabex.solar.thread;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;

/**
 *
 * Fairly simple class - used by worker threads to present results back to the caller in an orderly manner.
 *
 * It works by having a list of users queued up to have the result returned to them... and
 * making the process of returning results as fast as possible.
 *
 * Value will be returned in order of query (ie the first user passed to the queryValue method will
 * always get the value as soon as it is set, followed by the next etc).
 *
 *
 * @param <Type>
 */
public class FutureObject<Type> extends TaskScheduler
{
	public static interface User<Type>
	{
		public void result(Type result);
	};

	public FutureObject()
	{
		super();
	}

	private Type resultOrNull_;
	private SimpleVector<User<Type>> usersOrNull_;
	private final Object lock_ = new Object();

	/**
	 * If no value is set yet, the user is queued and later called on the thread that calls
	 * setValue. Otherwise it is called at once on this thread, outside the lock.
	 */
	public void queryValue(User<Type> user)
	{
		synchronized(lock_)
		{
			if (resultOrNull_ == null)
			{
				Debug.println("NO VALUE YET");

				if (usersOrNull_ == null)
					usersOrNull_ = new SimpleVector<User<Type>>();
				usersOrNull_.add(user);
				return;
			}
		}

		user.result(resultOrNull_);
	}

	public void setValue(Type value)
	{
		SimpleVector<User<Type>> usersStore;
		synchronized(lock_)
		{
			// A null value counts as "not set", so only a non-null value makes a second setValue
			// fail.
			if (resultOrNull_ != null)
				throw new RuntimeException("Value already set");

			resultOrNull_ = value;
			if (usersOrNull_ == null)
				return;
			// The queue is taken and cleared under the lock. Later queries then go straight to the
			// value, and each queued user is called exactly once.
			usersStore = usersOrNull_;
			usersOrNull_ = null;
		}
		// the queued users are notified outside the lock
		for(User<Type> u : usersStore)
			u.result(value);
	}

}
