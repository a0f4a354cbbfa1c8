package unnamed;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * Starts what every screen relies on: Firebase (push messages) and the authenticator SDK's
 * component.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        AuthComponent.Builder builder = new AuthComponent.Builder();
        builder.module = new AppHolder(this);
        AppContainer.component = new AuthComponent(builder);
    }
}
