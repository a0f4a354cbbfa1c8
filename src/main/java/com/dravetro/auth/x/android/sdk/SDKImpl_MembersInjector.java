/*
 * Dagger members injector for SDKImpl that fills its preferences store and its result handler from
 * two providers; the static inject methods assign SDKImpl fields directly, so those fields must be
 * reachable from this package and cannot be private.
 */
package com.dravetro.auth.x.android.sdk;

import unnamed.PreferencesStore;
import unnamed.ResultHandler;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SDKImpl_MembersInjector implements MembersInjector<SDKImpl> {
  private final Provider<PreferencesStore> prefsProvider;

  private final Provider<ResultHandler> ifcmParserProvider;

  public SDKImpl_MembersInjector(
      Provider<PreferencesStore> prefsProvider, Provider<ResultHandler> ifcmParserProvider) {
    this.prefsProvider = prefsProvider;
    this.ifcmParserProvider = ifcmParserProvider;
  }

  public static MembersInjector<SDKImpl> create(
      Provider<PreferencesStore> prefsProvider, Provider<ResultHandler> ifcmParserProvider) {
    return new SDKImpl_MembersInjector(prefsProvider, ifcmParserProvider);
  }

  /**
   * Takes one value from each provider per call, prefs first and then ifcmParser; whether each
   * call yields a shared or a new object depends on how each provider is bound.
   */
  @Override
  public void injectMembers(SDKImpl instance) {
    injectPrefs(instance, prefsProvider.get());
    injectIfcmParser(instance, ifcmParserProvider.get());
  }

  public static void injectPrefs(SDKImpl instance, PreferencesStore prefs) {
    instance.prefs = prefs;
  }

  public static void injectIfcmParser(SDKImpl instance, ResultHandler ifcmParser) {
    instance.ifcmParser = ifcmParser;
  }
}
