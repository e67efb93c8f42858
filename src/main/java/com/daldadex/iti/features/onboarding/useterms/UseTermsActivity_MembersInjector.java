package com.daldadex.iti.features.onboarding.useterms;

import dagger.MembersInjector;

public final class UseTermsActivity_MembersInjector implements MembersInjector<UseTermsActivity> {
  public UseTermsActivity_MembersInjector() {
  }

  /**
   * Direct field write, so viewModel must not become private.
   */
  public static void injectViewModel(UseTermsActivity instance, UseTermsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
