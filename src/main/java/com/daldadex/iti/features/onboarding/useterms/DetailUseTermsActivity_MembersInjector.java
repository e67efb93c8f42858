package com.daldadex.iti.features.onboarding.useterms;

import dagger.MembersInjector;

public final class DetailUseTermsActivity_MembersInjector implements MembersInjector<DetailUseTermsActivity> {
  public DetailUseTermsActivity_MembersInjector() {
  }

  /**
   * Takes the same UseTermsViewModel type as UseTermsActivity. The field must stay non-private.
   */
  public static void injectViewModel(DetailUseTermsActivity instance, UseTermsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
