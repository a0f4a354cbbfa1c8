/*
 * Forwards every b, c and d call to the second tl3, delegate, while the first tl3 goes to the
 * superclass with true.
 */
package unnamed;

public final class DelegatingSubscriber extends tl3
	{
		public final tl3 delegate;

		public DelegatingSubscriber (tl3 actual, tl3 delegate)
		{
			super (actual, true);

			this.delegate = delegate;
		}

		@Override
		public void b ()
		{
			delegate.b ();
		}

		@Override
		public void c (Throwable t)
		{
			delegate.c (t);
		}

		@Override
		public void d (Object t)
		{
			delegate.d (t);
		}
	}
