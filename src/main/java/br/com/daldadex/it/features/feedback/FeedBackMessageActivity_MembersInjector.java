package br.com.daldadex.it.features.feedback;

import dagger.MembersInjector;

public final class FeedBackMessageActivity_MembersInjector implements MembersInjector<FeedBackMessageActivity> {
  /**
   * Writes the given view model into the activity field unchanged.
   */
  public static void injectViewModel(FeedBackMessageActivity instance,
      FeedBackMessageViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
