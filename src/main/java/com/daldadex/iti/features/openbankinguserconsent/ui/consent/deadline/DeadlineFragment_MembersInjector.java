package com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeadlineFragment_MembersInjector implements MembersInjector<DeadlineFragment> {
  private Provider<DeadlineViewModel> deadlineViewModelProvider;

  @Override
  public void injectMembers(DeadlineFragment instance) {
    injectDeadlineViewModel(instance, deadlineViewModelProvider.get());
  }

  public static void injectDeadlineViewModel(DeadlineFragment instance,
      DeadlineViewModel deadlineViewModel) {
    instance.deadlineViewModel = deadlineViewModel;
  }
}
