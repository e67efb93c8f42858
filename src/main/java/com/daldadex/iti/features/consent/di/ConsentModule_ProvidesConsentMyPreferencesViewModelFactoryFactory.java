/*
 * Builds the DaggerViewModelFactory for ConsentMyPreferencesViewModel through ConsentModule. get()
 * and the instance provideViewModelFactory() both end in the static overload. That overload passes
 * the Provider itself, not a view model, so no ConsentMyPreferencesViewModel is created in this
 * class.
 */
package com.daldadex.iti.features.consent.di;

import com.daldadex.iti.core.di.DaggerViewModelFactory;
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentModule_ProvidesConsentMyPreferencesViewModelFactoryFactory
    implements Factory<DaggerViewModelFactory<ConsentMyPreferencesViewModel>> {
  private ConsentModule module;

  /**
   * Kept as a Provider and never resolved in this class; the module receives it unopened.
   */
  private Provider<ConsentMyPreferencesViewModel> viewModelProvider;

  public ConsentModule_ProvidesConsentMyPreferencesViewModelFactoryFactory(
      ConsentModule module, Provider<ConsentMyPreferencesViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DaggerViewModelFactory<ConsentMyPreferencesViewModel> get() {
    return provideViewModelFactory();
  }

  public DaggerViewModelFactory<ConsentMyPreferencesViewModel> provideViewModelFactory() {
    return provideViewModelFactory(module, viewModelProvider);
  }

  public static DaggerViewModelFactory<ConsentMyPreferencesViewModel> provideViewModelFactory(
      ConsentModule instance, Provider<ConsentMyPreferencesViewModel> viewModelProvider) {
    // If the module method returns null, checkNotNullFromProvides throws rather than returning it.
    return Preconditions.checkNotNullFromProvides(
        instance.providesConsentMyPreferencesViewModelFactory(viewModelProvider));
  }
}
