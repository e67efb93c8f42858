/*
 * Builds WayoutLocalRepository objects through WayoutSuccessModule.provideLocalRepository, taking
 * the Context from a stored provider. Construction only records the module and the provider, and
 * create is a static alias for the constructor. It follows the same pattern as the
 * WayoutActivityModule repository factory but calls the success module instead.
 */
package com.daldadex.iti.features.wayout.di;

import android.content.Context;

import com.daldadex.iti.features.wayout.data.repository.WayoutLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WayoutModule_WayoutSuccessModule_ProvideLocalRepositoryFactory implements Factory<WayoutLocalRepository> {
  private final WayoutModule.WayoutSuccessModule module;

  private final Provider<Context> contextProvider;

  public WayoutModule_WayoutSuccessModule_ProvideLocalRepositoryFactory(
      WayoutModule.WayoutSuccessModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WayoutLocalRepository get() {
    // The Context is fetched at call time, not at construction, so each repository gets whatever
    // Context the provider returns then, and every call reaches the module anew.
    return provideLocalRepository(module, contextProvider.get());
  }

  public static WayoutModule_WayoutSuccessModule_ProvideLocalRepositoryFactory create(
      WayoutModule.WayoutSuccessModule module, Provider<Context> contextProvider) {
    return new WayoutModule_WayoutSuccessModule_ProvideLocalRepositoryFactory(module, contextProvider);
  }

  public static WayoutLocalRepository provideLocalRepository(WayoutModule.WayoutSuccessModule instance,
      Context context) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepository(context));
  }
}
