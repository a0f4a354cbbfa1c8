/*
 * Keeps one Application reference in a public, reassignable field.
 */
package unnamed;

import android.app.Application;

public class AppHolder {

    public Application application;

    public AppHolder(Application application) {
        this.application = application;
    }
}
