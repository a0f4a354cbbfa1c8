/*
 * Injection provider that builds a new SecureStorage on each get call, using the application
 * context from the held AppHolder rather than an activity context.
 */
package unnamed;

import javax.inject.Provider;

public final class ApplicationContextProvider implements Provider {

    public final AppHolder context;

    public ApplicationContextProvider(AppHolder context){
        this.context = context;
    }

    @Override
    public Object get() {
        return new SecureStorage(context.application.getApplicationContext());
    }
}
