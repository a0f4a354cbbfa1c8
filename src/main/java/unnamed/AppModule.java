/*
 * Builds the app-wide objects from the Application it is given. The language manager and
 * subscription manager both work over the app's private preferences, and the request contract
 * wraps a Retrofit client aimed at serverUrl(). Each provide method makes a new object on every
 * call, so sharing one instance is up to the caller.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.schedulers.Schedulers;

/**
 * Creates the objects the app's component hands to the screens.
 */
public class AppModule {
    /**
     * The setting that points the app at its backend (a system property); the default is this
     * machine.
     */
    public static final String SERVER_URL = "cse.server.url";

    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * Retrofit's baseUrl rejects a URL whose path does not end in "/", so a value set through the
     * property needs the trailing slash, as the default has.
     */
    public static String serverUrl() {
        return System.getProperty(SERVER_URL, "http://localhost:8080/");
    }

    public LanguageManager provideLanguageManager() {
        // The editor comes from the same preferences object, so the manager's writes land in the
        // file it reads.
        SharedPreferences preferences = application.getSharedPreferences(SubscriptionManager.PREFERENCES, Context.MODE_PRIVATE);
        return new LanguageManager(preferences, preferences.edit());
    }

    public SubscriptionManager provideSubscriptionManager() {
        return new SubscriptionManager(application);
    }

    public RequestContract provideRequestContract() {
        // Converters are tried in the order they are added: plain String bodies go through the
        // scalars converter before Gson sees them. Callbacks run on the main thread, and calls are
        // subscribed on the io scheduler.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl())
                .callbackExecutor(ContextCompat.getMainExecutor(application))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        return new CseRequestClient(retrofit.create(EncryptedApi.class));
    }
}
