/*
 * Runs deferred session work: restores the session as current, persists it with the end time,
 * flushes the tracer, and publishes it only when the session-publish flag is enabled.
 */
package unnamed;

public final class DeferredPublishTask implements Runnable {
  public final SessionManager owner;
  public final SessionRecord session;
  public final long startTime;
  public final long endTime;
  public final boolean isFlagged;
  public final SessionRecord sessionData;

  public DeferredPublishTask(SessionManager owner, SessionRecord session, long startTime, long endTime, boolean isFlagged, SessionRecord sessionData) {
    this.owner = owner;
    this.session = session;
    this.startTime = startTime;
    this.endTime = endTime;
    this.isFlagged = isFlagged;
    this.sessionData = sessionData;
  }

  @Override
  public final void run() {
    this.owner.setCurrentSession(this.session);
    this.owner.updateTimestamp(this.startTime, false);

    // Persisting and flushing come before the publish check, so the session is saved even when
    // publishing is turned off.
    SessionManager.persist(owner, this.session, this.endTime, true, this.isFlagged);
    Tracer.flush();
    boolean publishEnabled = owner.app.config.isEnabled(null, FlagKeys.SESSION_PUBLISH);
    if (publishEnabled) {
      SessionManager.publish(owner, this.session, this.sessionData);
    }
  }

}
