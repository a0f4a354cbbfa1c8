/*
 * Hands out the SDK implementation through the javax.inject Provider interface, building a fresh
 * SDKImpl on every get call rather than caching one.
 */
package unnamed;

import javax.inject.Provider;

import com.dravetro.auth.x.android.sdk.SDKImpl;

/**
 * Provides the SDK implementation behind AuthXSDK.
 */
public final class ISDKProvider implements Provider {
    public final AppHolder holder;

    public ISDKProvider(AppHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return new SDKImpl();
    }
}
