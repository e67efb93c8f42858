/*
 * Supplies a LocalProjectProvider from an Android Context. The Context comes from its provider,
 * the module's provideLocalProjectProvider builds the result, and Dagger's Preconditions throws
 * NullPointerException if that result is null. The static method does the same for a Context the
 * caller passes in.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import android.content.Context;

import com.cyvaren.mobile.sdk.extract.id.LocalProjectProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLocalProjectProviderFactory implements Factory<LocalProjectProvider> {
  private IdExtractionModule module;
  private Provider<Context> contextProvider;

  @Override
  public LocalProjectProvider get() {
    return createLocalProjectProvider();
  }

  public LocalProjectProvider createLocalProjectProvider() {
    return Preconditions.checkNotNull(module.provideLocalProjectProvider(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalProjectProvider provideLocalProjectProvider(IdExtractionModule module, Context context) {
    return Preconditions.checkNotNull(module.provideLocalProjectProvider(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
