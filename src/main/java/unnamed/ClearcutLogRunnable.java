/*
 * Runnable that forwards its stored event code and payload to the object that
 * DynamiteClearcutLogger.zza returns for the captured logger. This lets the logging call run later
 * on whatever thread executes it.
 */
package unnamed;

import com.google.android.gms.vision.clearcut.DynamiteClearcutLogger;

public final class ClearcutLogRunnable implements Runnable {
   public final int eventCode;
   public final LogPayload payload;
   public final DynamiteClearcutLogger logger;

   public ClearcutLogRunnable(DynamiteClearcutLogger logger, int eventCode, LogPayload payload) {
      this.logger = logger;
      this.eventCode = eventCode;
      this.payload = payload;
   }

   @Override
   public final void run() {
      DynamiteClearcutLogger.zza(this.logger).zza(this.eventCode, this.payload);
   }
}
