// Stand-in for com.google.android.gms.vision.clearcut.DynamiteClearcutLogger of
// play-services-vision, a library class that can't be had here (its artifact is not served).
// Only what ClearcutLogRunnable calls: it hands an event code and a payload to the logger.
package com.google.android.gms.vision.clearcut;

import android.util.Log;

import unnamed.LogPayload;

public class DynamiteClearcutLogger {

    /**
     * The logger that events are written to: this one.
     */
    public static DynamiteClearcutLogger zza(DynamiteClearcutLogger logger) {
        return logger;
    }

    /**
     * Logs one event. The clearcut service is not here, so the event only goes to the log.
     */
    public void zza(int eventCode, LogPayload payload) {
        Log.d("Vision", "clearcut event " + eventCode);
    }
}
