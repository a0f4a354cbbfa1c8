/*
 * Supplies the shared push message handler. Each get stores the application context in the
 * handler's static field and creates the handler on first use, under a lock on the handler class,
 * so concurrent calls share one instance.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

import java.util.Objects;

public final class SingletonProvider implements Provider {
  public final AppHolder holder;

  public SingletonProvider(AppHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    Context applicationContext = holder.application.getApplicationContext();
    PushMessageHandler handler;
    // Lazily creates the shared handler bound to the application context
    synchronized (PushMessageHandler.class) {
      // The context is written on every call, even after the handler exists.
      PushMessageHandler.appContext = applicationContext;
      if (PushMessageHandler.instance == null) {
        PushMessageHandler.instance = new PushMessageHandler();
      }
      handler = PushMessageHandler.instance;
    }
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable @Provides method");
    return handler;
  }
}
