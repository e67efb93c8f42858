/*
 * Supplies WayoutLocalRepository objects from WayoutActivityModule.provideLocalRepository, given
 * an Android Context. The factory stores the module and a Context provider without calling either.
 * Each get fetches a Context and hands both to the static provideLocalRepository.
 */
package com.daldadex.iti.features.wayout.di;

import android.content.Context;

import com.daldadex.iti.features.wayout.data.repository.WayoutLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WayoutModule_WayoutActivityModule_ProvideLocalRepositoryFactory implements Factory<WayoutLocalRepository> {
  private final WayoutModule.WayoutActivityModule module;

  private final Provider<Context> contextProvider;

  public WayoutModule_WayoutActivityModule_ProvideLocalRepositoryFactory(
      WayoutModule.WayoutActivityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WayoutLocalRepository get() {
    // Nothing is cached here: every call runs the module method again, so any sharing of one
    // repository between callers has to come from outside this factory.
    return provideLocalRepository(module, contextProvider.get());
  }

  public static WayoutModule_WayoutActivityModule_ProvideLocalRepositoryFactory create(
      WayoutModule.WayoutActivityModule module, Provider<Context> contextProvider) {
    return new WayoutModule_WayoutActivityModule_ProvideLocalRepositoryFactory(module, contextProvider);
  }

  public static WayoutLocalRepository provideLocalRepository(WayoutModule.WayoutActivityModule instance,
      Context context) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepository(context));
  }
}
