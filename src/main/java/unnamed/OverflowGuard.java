/*
 * Holds a hook for checking buffer overflow, plus a shared implementation whose check never
 * returns and always throws a BackpressureException.
 */
package unnamed;

public final class OverflowGuard {
	public static final int NONE = 0;

	public interface OverflowCheck {
		boolean check() throws BackpressureException;
	}

	public static final class OverflowThrower
			implements
				OverflowCheck {

		/**
		 * A single shared instance is enough, since the thrower holds no state.
		 */
		public static final OverflowThrower INSTANCE = new OverflowThrower();

		@Override
		public boolean check() throws BackpressureException {
			throw new BackpressureException("Overflowed buffer");
		}

	}
}
