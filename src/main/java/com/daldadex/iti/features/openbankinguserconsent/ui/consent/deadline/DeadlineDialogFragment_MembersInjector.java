/*
 * Assigns a DeadlineViewModel to the deadlineViewModel field of a DeadlineDialogFragment. The
 * provider captured at construction is queried once per injectMembers call. The result is written
 * through injectDeadlineViewModel, the same static method a caller can use to set the field
 * without a provider.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeadlineDialogFragment_MembersInjector implements MembersInjector<DeadlineDialogFragment> {
  private Provider<DeadlineViewModel> deadlineViewModelProvider;

  public DeadlineDialogFragment_MembersInjector(Provider<DeadlineViewModel> deadlineViewModelProvider) {
    this.deadlineViewModelProvider = deadlineViewModelProvider;
  }

  public static MembersInjector<DeadlineDialogFragment> create(Provider<DeadlineViewModel> deadlineViewModelProvider) {
    return new DeadlineDialogFragment_MembersInjector(deadlineViewModelProvider);
  }

  @Override
  public void injectMembers(DeadlineDialogFragment instance) {
    injectDeadlineViewModel(instance, deadlineViewModelProvider.get());
  }

  public static void injectDeadlineViewModel(DeadlineDialogFragment instance,
      DeadlineViewModel deadlineViewModel) {
    instance.deadlineViewModel = deadlineViewModel;
  }
}
