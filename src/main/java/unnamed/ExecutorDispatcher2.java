/*
 * Hands each task given to c to the executor, wrapped in a jo1 with this dispatcher, unless
 * listener is null.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class ExecutorDispatcher2 implements ro1
{
	public final Executor executor;

	@Nullable
	@GuardedBy("mLock")
	public rn1 listener;

	public final Object lock = new Object();

	public ExecutorDispatcher2 (Executor executor, rn1 listener)
	{
		this.executor = executor;
		this.listener = listener;
	}

	@Override
	public final void c (wn1 task)
	{
		// Only the null check holds the lock; execute is called after the lock is released.
		synchronized (lock)
		{
			if (listener == null)
			{
				return;
			}
		}

		executor.execute (new jo1 (this, task));
	}
}
