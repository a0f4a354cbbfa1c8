/*
 * attachBaseContext installs MultiDex before onCreate runs. onCreate builds the Dagger
 * AppComponent from an AppModule created with this application and stores it in the static
 * component field, which stays null until onCreate has run.
 */
package com.lk.efutures.app;

import android.content.Context;

import unnamed.AppComponent;
import unnamed.AppModule;
import unnamed.BaseApplication;
import unnamed.DaggerAppComponent;
import androidx.multidex.MultiDex;

public class CSEApplication extends BaseApplication {
  public static AppComponent component;

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder(null);
    if ((builder.appModule = new AppModule(this)) == null) {
      throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
    }
    component = new DaggerAppComponent(builder, null);
  }
}
