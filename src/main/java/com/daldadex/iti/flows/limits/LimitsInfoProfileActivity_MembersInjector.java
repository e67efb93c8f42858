package com.daldadex.iti.flows.limits;

import com.daldadex.iti.core.di.DaggerViewModelFactory;

import dagger.MembersInjector;

public final class LimitsInfoProfileActivity_MembersInjector implements MembersInjector<LimitsInfoProfileActivity> {
  /**
   * Assigns the field directly, so viewModelFactory must stay non-private for this assignment to
   * compile.
   */
  public static void injectViewModelFactory(
      LimitsInfoProfileActivity instance, DaggerViewModelFactory<LimitsInfoProfileViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
