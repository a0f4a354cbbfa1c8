/*
 * Holds the shared keys and builders for two auth client APIs, one built from AuthOptions and one
 * from InternalAuthOptions. The static block checks that each key and builder is non-null when the
 * class is first initialized.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public final class AuthApiConstants {
    public static final Api.ClientKey<AuthClient> clientKey = new Api.ClientKey<>();
    public static final Api.ClientKey<AuthClient> secondClientKey = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<AuthClient, AuthOptions> clientBuilder = new AuthClientBuilder();
    public static final Api.AbstractClientBuilder<AuthClient, InternalAuthOptions> secondClientBuilder = new InternalAuthClientBuilder();

    static {
        // These Scope objects are created and then dropped, because no field keeps a reference to
        // them.
        new Scope("profile");
        new Scope("email");
        // Static initializers run in text order, so the four fields above already hold their
        // values when these checks run.
        FormUtils.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        FormUtils.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");
        FormUtils.checkNotNull(secondClientBuilder, "Cannot construct an Api with a null ClientBuilder");
        FormUtils.checkNotNull(secondClientKey, "Cannot construct an Api with a null ClientKey");
    }
}
