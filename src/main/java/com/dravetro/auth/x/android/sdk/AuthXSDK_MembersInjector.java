/*
 * Dagger members injector for AuthXSDK: injectMembers fetches an ISDK from its provider on each
 * call and stores it in the public iAuthXSDK field through the static injectIAuthXSDK, which
 * AuthXSDK's constructor also calls directly with an instance it obtained itself.
 */
package com.dravetro.auth.x.android.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthXSDK_MembersInjector implements MembersInjector<AuthXSDK> {
  private final Provider<ISDK> iAuthXSDKProvider;

  public AuthXSDK_MembersInjector(Provider<ISDK> iAuthXSDKProvider) {
    this.iAuthXSDKProvider = iAuthXSDKProvider;
  }

  public static MembersInjector<AuthXSDK> create(Provider<ISDK> iAuthXSDKProvider) {
    return new AuthXSDK_MembersInjector(iAuthXSDKProvider);
  }

  @Override
  public void injectMembers(AuthXSDK instance) {
    injectIAuthXSDK(instance, iAuthXSDKProvider.get());
  }

  public static void injectIAuthXSDK(AuthXSDK instance, ISDK iAuthXSDK) {
    instance.iAuthXSDK = iAuthXSDK;
  }
}
