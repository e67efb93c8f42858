package com.daldadex.iti.features.consent.ui.geolocation.consent;

import com.daldadex.iti.core.di.DaggerViewModelFactory;

import dagger.MembersInjector;

/**
 * Assigns the activity's viewModelFactory field directly, so that field cannot be private.
 */
public final class ConsentActivity_MembersInjector implements MembersInjector<ConsentActivity> {
  public static void injectViewModelFactory(ConsentActivity instance,
      DaggerViewModelFactory<ConsentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
