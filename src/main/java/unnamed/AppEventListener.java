/*
 * Posts an EventTask carrying the name and params to the service's worker. An empty or null name
 * posts nothing and only logs an error, when a logger is present.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class AppEventListener implements EventListener {
  public final ServiceHost service;

  public AppEventListener(ServiceHost service) {
    this.service = service;
  }

  @Override
  public final void logEvent(final String name, final String app, Bundle params) {
    if (TextUtils.isEmpty(name)) {
      AppLogger logger = this.service.logger;
      if (logger != null) {
        logger.instance().error.log("AppId not known when logging event", "_err");
      }
      return;
    }

    service.getWorker().post(new EventTask(this, name, params));
  }
}
