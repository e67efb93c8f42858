/*
 * Puts a FeedBackMessageViewModel from a provider into a FeedBackMessageActivity. create and the
 * constructor only store the provider. injectMembers fetches a value with get and assigns it
 * through the static injectViewModel.
 */
package br.com.daldadex.it.features.feedback;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedBackMessageActivity_MembersInjector implements MembersInjector<FeedBackMessageActivity> {
  private final Provider<FeedBackMessageViewModel> viewModelProvider;

  public FeedBackMessageActivity_MembersInjector(Provider<FeedBackMessageViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FeedBackMessageActivity> create(Provider<FeedBackMessageViewModel> viewModelProvider) {
    return new FeedBackMessageActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FeedBackMessageActivity instance) {
    // Each call asks the provider again, so any earlier value in the field is replaced.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(FeedBackMessageActivity instance,
      FeedBackMessageViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
