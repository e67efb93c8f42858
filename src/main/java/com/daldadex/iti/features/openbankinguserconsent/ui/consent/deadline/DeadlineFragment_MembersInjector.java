/*
 * Populates the deadlineViewModel field of a DeadlineFragment. injectMembers takes a
 * DeadlineViewModel from the stored provider and passes it to injectDeadlineViewModel, which
 * assigns it directly.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeadlineFragment_MembersInjector implements MembersInjector<DeadlineFragment> {
  private Provider<DeadlineViewModel> deadlineViewModelProvider;

  public DeadlineFragment_MembersInjector(Provider<DeadlineViewModel> deadlineViewModelProvider) {
    this.deadlineViewModelProvider = deadlineViewModelProvider;
  }

  public static MembersInjector<DeadlineFragment> create(Provider<DeadlineViewModel> deadlineViewModelProvider) {
    return new DeadlineFragment_MembersInjector(deadlineViewModelProvider);
  }

  @Override
  public void injectMembers(DeadlineFragment instance) {
    injectDeadlineViewModel(instance, deadlineViewModelProvider.get());
  }

  public static void injectDeadlineViewModel(DeadlineFragment instance,
      DeadlineViewModel deadlineViewModel) {
    // No check is made, so injecting twice replaces the earlier view model and a null value is
    // stored unchanged.
    instance.deadlineViewModel = deadlineViewModel;
  }
}
