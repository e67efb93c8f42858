/*
 * Fills the two injected fields of a GeolocationAwareActivity for Dagger: its view-model factory
 * and its ConsentLocation. injectMembers reads each provider once and assigns the view-model
 * factory first, then the consent object. The static inject methods let each field be set on its
 * own.
 */
package com.daldadex.iti.features.consent.ui.geolocation.geolocationaware;

import br.com.daldadex.iti.consent.support.features.ConsentLocation;

import com.daldadex.iti.core.di.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeolocationAwareActivity_MembersInjector implements MembersInjector<GeolocationAwareActivity> {
  private final Provider<DaggerViewModelFactory<GeolocationAwareViewModel>> viewModelFactoryProvider;

  private final Provider<ConsentLocation> consentProvider;

  public GeolocationAwareActivity_MembersInjector(Provider<DaggerViewModelFactory<GeolocationAwareViewModel>> viewModelFactoryProvider, Provider<ConsentLocation> consentProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.consentProvider = consentProvider;
  }

  @Override
  public void injectMembers(GeolocationAwareActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConsent(instance, consentProvider.get());
  }

  public static void injectViewModelFactory(GeolocationAwareActivity instance,
      DaggerViewModelFactory<GeolocationAwareViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns directly, so the consent field must be reachable from this package. Whatever
   * consentProvider returned is stored as is.
   */
  public static void injectConsent(GeolocationAwareActivity instance, ConsentLocation consent) {
    instance.consent = consent;
  }
}
