/*
 * Provides SharedPreferences by passing the Context from its provider to
 * UnifiedDataModule.Companion.provideSharedPreferences on every get(). A null return raises a
 * NullPointerException.
 */
package com.daldadex.iti.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesItiPreferencesFactory implements Factory<SharedPreferences> {
  private Provider<Context> contextProvider;

  public UnifiedDataModule_Companion_ProvidesItiPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return create();
  }

  public SharedPreferences create() {
    return provideItiPreferences(contextProvider.get());
  }

  public static SharedPreferences provideItiPreferences(Context context) {
    // The static method's name differs from the module method it calls.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideSharedPreferences(context));
  }
}
