/*
 * Runnable that carries an activity-resume timestamp onto the worker thread. It first restarts the
 * engagement timer at that time when tracking is on or a resume is awaited. It then cancels any
 * pending session timeout and clears both the session flag and awaitingResume. Finally, if the app
 * has started, it lets the session tracker update using the current wall-clock time.
 */
package unnamed;

import java.util.Objects;

public final class ResumeActivityTask implements Runnable {
    public final ActivityLifecycleOwner owner;
    public final long time;

    public ResumeActivityTask(ActivityLifecycleOwner owner, long time) {
        this.owner = owner;
        this.time = time;
    }

    @Override
    public final void run() {
        ActivityLifecycleOwner owner = this.owner;
        long time = this.time;
        // Both checks run before any state is touched, so the task must execute on the worker
        // thread after initialisation.
        owner.checkOnWorkerThread();
        owner.checkInitialized();
        owner.app.logger().verbose.logWithValue("Activity resumed, time", time);
        // The resume-engagement flag decides which state allows the restart: awaitingResume when
        // the flag is on, the stored session flag when it is off. Both are read here, before the
        // scheduler block below clears them, so moving that block earlier would stop the restart
        // from seeing them.
        if (owner.app.config.isEnabled(null, FlagKeys.RESUME_ENGAGEMENT)) {
            if (owner.app.config.isTrackingEnabled() || owner.awaitingResume) {
                EngagementTracker tracker = owner.tracker;
                tracker.owner.checkOnWorkerThread();
                // The timer is cancelled before startTime and lastTime are set to the resume time,
                // so engagement is measured from this resume.
                tracker.timer.cancel();
                tracker.startTime = time;
                tracker.lastTime = time;
            }
        } else if (owner.app.config.isTrackingEnabled() || owner.app.preferences().sessionFlag.get()) {
            EngagementTracker tracker = owner.tracker;
            tracker.owner.checkOnWorkerThread();
            tracker.timer.cancel();
            tracker.startTime = time;
            tracker.lastTime = time;
        }

        SessionScheduler scheduler = owner.scheduler;
        scheduler.owner.checkOnWorkerThread();
        SessionTimeoutTask pending = scheduler.pending;
        if (pending != null) {
            // A pending session-timeout task is removed so it cannot fire after the activity has
            // resumed.
            scheduler.owner.handler.removeCallbacks(pending);
        }
        scheduler.owner.app.preferences().sessionFlag.set(false);
        ActivityLifecycleOwner schedulerOwner = scheduler.owner;
        schedulerOwner.checkOnWorkerThread();
        schedulerOwner.awaitingResume = false;

        SessionTracker sessionTracker = owner.sessionTracker;
        sessionTracker.owner.checkOnWorkerThread();
        if (sessionTracker.owner.app.isStarted()) {
            Objects.requireNonNull((MetricsSink) sessionTracker.owner.app.clock);
            // This update uses System.currentTimeMillis(), not the stored resume time.
            sessionTracker.update(System.currentTimeMillis(), false);
        }
    }
}
