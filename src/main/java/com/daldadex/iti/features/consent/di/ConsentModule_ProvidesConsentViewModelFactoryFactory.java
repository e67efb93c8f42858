/*
 * Produces the DaggerViewModelFactory for ConsentViewModel. Callers get an instance from create()
 * or the constructor, and get() then runs provideViewModelFactory(). That method gives
 * ConsentModule the Provider<ConsentViewModel> unresolved, so no ConsentViewModel is built at this
 * point.
 */
package com.daldadex.iti.features.consent.di;

import com.daldadex.iti.core.di.DaggerViewModelFactory;
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentModule_ProvidesConsentViewModelFactoryFactory implements Factory<DaggerViewModelFactory<ConsentViewModel>> {
  private Provider<ConsentViewModel> viewModelProvider;

  private ConsentModule module;

  public ConsentModule_ProvidesConsentViewModelFactoryFactory(ConsentModule module,
      Provider<ConsentViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it stores both arguments without checking
   * them.
   */
  public static ConsentModule_ProvidesConsentViewModelFactoryFactory create(ConsentModule module,
      Provider<ConsentViewModel> viewModelProvider) {
    return new ConsentModule_ProvidesConsentViewModelFactoryFactory(module, viewModelProvider);
  }

  @Override
  public DaggerViewModelFactory<ConsentViewModel> get() {
    return provideViewModelFactory();
  }

  public DaggerViewModelFactory<ConsentViewModel> provideViewModelFactory() {
    return provideViewModelFactory(module, viewModelProvider);
  }

  public static DaggerViewModelFactory<ConsentViewModel> provideViewModelFactory(
      ConsentModule instance, Provider<ConsentViewModel> viewModelProvider) {
    // A null result from providesConsentViewModelFactory makes checkNotNullFromProvides throw, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesConsentViewModelFactory(viewModelProvider));
  }
}
