/*
 * Supplies a SharedPreferences instance by taking a Context at get time and passing it to
 * UnifiedDataModule.provideSharedPreferences.
 */
package com.daldadex.iti.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesItiPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public UnifiedDataModule_ProvidesItiPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideItiPreferences(contextProvider.get());
  }

  public static UnifiedDataModule_ProvidesItiPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new UnifiedDataModule_ProvidesItiPreferencesFactory(contextProvider);
  }

  /**
   * Named provideItiPreferences but delegates to UnifiedDataModule.provideSharedPreferences. A
   * rename in the module must change the call inside this method, while callers of this helper
   * keep using its own name.
   */
  public static SharedPreferences provideItiPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideSharedPreferences(context));
  }
}
