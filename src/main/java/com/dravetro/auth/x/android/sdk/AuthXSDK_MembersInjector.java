package com.dravetro.auth.x.android.sdk;

import unnamed.bx2;
import unnamed.dx2;

public final class AuthXSDK_MembersInjector implements bx2<AuthXSDK> {
  private final dx2<ISDK> iAuthXSDKProvider;

  public AuthXSDK_MembersInjector(dx2<ISDK> iAuthXSDKProvider) {
    this.iAuthXSDKProvider = iAuthXSDKProvider;
  }

  public static bx2<AuthXSDK> create(dx2<ISDK> iAuthXSDKProvider) {
    return new AuthXSDK_MembersInjector(iAuthXSDKProvider);
  }

  @Override
  public void injectMembers(AuthXSDK instance) {
    injectIAuthXSDK(instance, iAuthXSDKProvider.get());
  }

  /**
   * Static so the AuthXSDK constructor can call it without an injector instance. It overwrites
   * whatever iAuthXSDK already held.
   */
  public static void injectIAuthXSDK(AuthXSDK instance, ISDK iAuthXSDK) {
    instance.iAuthXSDK = iAuthXSDK;
  }
}
