package com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeadlineDialogFragment_MembersInjector implements MembersInjector<DeadlineDialogFragment> {
  private Provider<DeadlineViewModel> deadlineViewModelProvider;

  @Override
  public void injectMembers(DeadlineDialogFragment instance) {
    injectDeadlineViewModel(instance, deadlineViewModelProvider.get());
  }

  public static void injectDeadlineViewModel(DeadlineDialogFragment instance,
      DeadlineViewModel deadlineViewModel) {
    instance.deadlineViewModel = deadlineViewModel;
  }
}
