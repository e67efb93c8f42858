/*
 * Gives a sent-data tab its view model. Each injectMembers call asks the provider for a view model
 * and writes it to the fragment's sentSharedDataViewModel field.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.sent;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SentSharedDataFragment_MembersInjector implements MembersInjector<SentSharedDataFragment> {
  private final Provider<SentSharedDataViewModel> sentSharedDataViewModelProvider;

  public SentSharedDataFragment_MembersInjector(Provider<SentSharedDataViewModel> sentSharedDataViewModelProvider) {
    this.sentSharedDataViewModelProvider = sentSharedDataViewModelProvider;
  }

  /**
   * A factory that wraps the provider in a new injector.
   */
  public static MembersInjector<SentSharedDataFragment> create(Provider<SentSharedDataViewModel> sentSharedDataViewModelProvider) {
    return new SentSharedDataFragment_MembersInjector(sentSharedDataViewModelProvider);
  }

  @Override
  public void injectMembers(SentSharedDataFragment instance) {
    injectSentSharedDataViewModel(instance, sentSharedDataViewModelProvider.get());
  }

  /**
   * Writes the field directly, which requires the field to be visible to this class.
   */
  public static void injectSentSharedDataViewModel(SentSharedDataFragment instance, SentSharedDataViewModel sentSharedDataViewModel) {
    instance.sentSharedDataViewModel = sentSharedDataViewModel;
  }
}
