/*
 * Provides the DaggerViewModelFactory for GeolocationAwareViewModel from ConsentModule. get()
 * delegates to the instance method, which passes the stored module and the view model Provider to
 * the static method. The Provider is handed over as is and is never resolved in this class.
 */
package com.daldadex.iti.features.consent.di;

import com.daldadex.iti.core.di.DaggerViewModelFactory;
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentModule_ProvidesGeolocationAwareViewModelFactoryFactory
    implements Factory<DaggerViewModelFactory<GeolocationAwareViewModel>> {
  private ConsentModule module;

  /**
   * Stored and forwarded as it is; this class never calls get() on it.
   */
  private Provider<GeolocationAwareViewModel> viewModelProvider;

  public ConsentModule_ProvidesGeolocationAwareViewModelFactoryFactory(ConsentModule module,
      Provider<GeolocationAwareViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DaggerViewModelFactory<GeolocationAwareViewModel> get() {
    return provideGeolocationAwareViewModelFactory();
  }

  public DaggerViewModelFactory<GeolocationAwareViewModel> provideGeolocationAwareViewModelFactory() {
    return provideGeolocationAwareViewModelFactory(module, viewModelProvider);
  }

  public static DaggerViewModelFactory<GeolocationAwareViewModel> provideGeolocationAwareViewModelFactory(
      ConsentModule instance, Provider<GeolocationAwareViewModel> viewModelProvider) {
    // Rejects a null module result with an exception.
    return Preconditions.checkNotNullFromProvides(
        instance.providesGeolocationAwareViewModelFactory(viewModelProvider));
  }
}
