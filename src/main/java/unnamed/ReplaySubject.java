/*
 * Single-subscriber subject that buffers notifications until a subscriber arrives, replays them in
 * order, and then forwards new ones directly. ReplayState holds the subscriber in an atomic
 * reference, along with the pending queue and a draining flag guarded by its lock. Both
 * SubscribeAction and emit drain the queue, and the flag stops two drains from running at once.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class ReplaySubject<T> extends Subject<T, T> {

	public final ReplayState<T> state;
	/**
	 * Set once emit finds a subscriber and no drain running; from then on, events go straight to
	 * the subscriber and skip the buffer.
	 */
	public boolean connected;

	public static final class ReplayState<T> extends AtomicReference<ResultCallback2<? super T>> {
		private static final long serialVersionUID = 8026705089538090368L;
		public final Object lock;
		public final ConcurrentLinkedQueue<Object> buffer;
		public boolean draining;

		public ReplayState() {
			lock = new Object();
			buffer = new ConcurrentLinkedQueue<Object>();
		}
	}

	public static final class SubscribeAction<T> implements Observable.OnSubscribe {

		public final ReplayState<T> state;

		public SubscribeAction(ReplayState<T> state) {
			this.state = state;
		}

		@Override
		public void call(Object t) {
			SubscriberWrapper subscriber = (SubscriberWrapper) t;
			// Only the first subscriber wins this compare-and-set; any later one gets an
			// IllegalStateException through onError.
			if (state.compareAndSet(null, subscriber)) {
				AtomicSubscription atomicSubscription = new AtomicSubscription(new ProducerRequest(this));
				subscriber.subscriptions.add(atomicSubscription);

				boolean andSet = false;
				synchronized (state.lock) {
					if (!state.draining) {
						state.draining = true;
						andSet = true;
					}
				}

				if (andSet) {
					// Replay everything buffered before the subscriber arrived
					while (true) {
						Object obj = state.buffer.poll();
						if (obj != null) {
							NotificationUtils.accept(state.get(), obj);
							continue;
						}

						// The empty check is repeated under the lock, so an item that emit adds
						// after the poll, while draining is still true, is drained here rather
						// than left in the queue.
						synchronized (state.lock) {
							if (state.buffer.isEmpty()) {
								state.draining = false;
								break;
							}
						}
					}
				}
			} else {
				subscriber.onError(new IllegalStateException("Only one subscriber allowed!"));
			}
		}
	}

	/**
	 * Observer whose callbacks do nothing.
	 */
	public static final ResultCallback2<Object> EMPTY_OBSERVER = new ResultCallback2<Object>() {
		@Override
		public void onComplete() {

		}

		@Override
		public void onError(Throwable e) {

		}

		@Override
		public void onSuccess(Object v) {
		}
	};

	public ReplaySubject(ReplayState<T> state) {
		super(new SubscribeAction<T>(state));
		this.state = state;
	}

	@Override
	public void onCompleted() {
		if (connected) {
			state.get().onComplete();
		} else {
			emit(NotificationUtils.COMPLETED);
		}
	}

	@Override
	public void onError(Throwable e) {
		if (connected) {
			state.get().onError(e);
		} else {
			emit(new NotificationUtils.ErrorNotification(e));
		}
	}

	@Override
	public void onNext(T value) {
		if (connected) {
			state.get().onSuccess(value);
		} else {
			if (value == null) {
				// Null values are replaced by a sentinel because ConcurrentLinkedQueue cannot hold
				// null.
				value = (T) NotificationUtils.NULL_SENTINEL;
			}
			emit(value);
		}
	}

	public final void emit(Object notification) {
		synchronized (state.lock) {
			state.buffer.add(notification);
			// A drain is claimed under the lock; if SubscribeAction is already draining, this item
			// is left for that loop to deliver.
			if (state.get() != null && !state.draining) {
				connected = true;
				state.draining = true;
			}
		}
		if (connected) {
			while (true) {
				Object obj = state.buffer.poll();
				if (obj != null) {
					NotificationUtils.accept(state.get(), obj);
				} else {
					break;
				}
			}
		}
	}
}
