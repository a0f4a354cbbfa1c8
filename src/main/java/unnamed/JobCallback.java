/*
 * Callbacks for handling an intent, cancelling a job by id, and reporting a finished job.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallback {

    void handleIntent(Intent intent);

    boolean cancelJob(int jobId);

    void jobFinished(JobParameters jobParameters, boolean useJobRescheduling);

}
