package com.daldadex.iti.features.consent.ui.geolocation.geolocationaware;

import br.com.daldadex.iti.consent.support.features.ConsentLocation;

import com.daldadex.iti.core.di.DaggerViewModelFactory;

import dagger.MembersInjector;

/**
 * Fills viewModelFactory and consent on the activity by direct field assignment. Each setter
 * stands alone and can be called without the other.
 */
public final class GeolocationAwareActivity_MembersInjector implements MembersInjector<GeolocationAwareActivity> {
  public static void injectViewModelFactory(GeolocationAwareActivity instance,
      DaggerViewModelFactory<GeolocationAwareViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectConsent(GeolocationAwareActivity instance, ConsentLocation consent) {
    instance.consent = consent;
  }
}
