/*
 * Injects a view-model factory into a ConsentActivity for Dagger. injectMembers fetches the
 * factory from its provider and writes it straight into the activity's viewModelFactory field, so
 * that field must be reachable from this package. The injection has to happen before the activity
 * reads the field.
 */
package com.daldadex.iti.features.consent.ui.geolocation.consent;

import com.daldadex.iti.core.di.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsentActivity_MembersInjector implements MembersInjector<ConsentActivity> {
  private final Provider<DaggerViewModelFactory<ConsentViewModel>> viewModelFactoryProvider;

  public ConsentActivity_MembersInjector(Provider<DaggerViewModelFactory<ConsentViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ConsentActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ConsentActivity instance,
      DaggerViewModelFactory<ConsentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
