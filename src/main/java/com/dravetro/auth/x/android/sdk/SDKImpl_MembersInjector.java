package com.dravetro.auth.x.android.sdk;

import unnamed.PreferencesStore;
import unnamed.ResultHandler;
import unnamed.bx2;
import unnamed.dx2;

public final class SDKImpl_MembersInjector implements bx2<SDKImpl> {
  private final dx2<PreferencesStore> prefsProvider;

  private final dx2<ResultHandler> ifcmParserProvider;

  public SDKImpl_MembersInjector(
      dx2<PreferencesStore> prefsProvider, dx2<ResultHandler> ifcmParserProvider) {
    this.prefsProvider = prefsProvider;
    this.ifcmParserProvider = ifcmParserProvider;
  }

  public static bx2<SDKImpl> create(
      dx2<PreferencesStore> prefsProvider, dx2<ResultHandler> ifcmParserProvider) {
    return new SDKImpl_MembersInjector(prefsProvider, ifcmParserProvider);
  }

  @Override
  public void injectMembers(SDKImpl instance) {
    // Sets prefs before ifcmParser, calling each get once per injectMembers.
    injectPrefs(instance, prefsProvider.get());
    injectIfcmParser(instance, ifcmParserProvider.get());
  }

  /**
   * Assigns SDKImpl fields directly, so prefs and ifcmParser must stay visible within this package
   * and cannot be private.
   */
  public static void injectPrefs(SDKImpl instance, PreferencesStore prefs) {
    instance.prefs = prefs;
  }

  public static void injectIfcmParser(SDKImpl instance, ResultHandler ifcmParser) {
    instance.ifcmParser = ifcmParser;
  }
}
