/*
 * Produces CreditCardNotificationCalendarViewModel for Dagger. The single
 * PostReminderCalendarUseCase provider is stored at construction and resolved only inside get(),
 * whose result newInstance passes to the view model constructor, so each call returns a new view
 * model.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.notification;

import com.daldadex.iti.features.creditcard.domain.usecases.PostReminderCalendarUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardNotificationCalendarViewModel_Factory implements Factory<CreditCardNotificationCalendarViewModel> {
  private final Provider<PostReminderCalendarUseCase> postReminderCalendarUseCaseProvider;

  public CreditCardNotificationCalendarViewModel_Factory(
      Provider<PostReminderCalendarUseCase> postReminderCalendarUseCaseProvider) {
    this.postReminderCalendarUseCaseProvider = postReminderCalendarUseCaseProvider;
  }

  @Override
  public CreditCardNotificationCalendarViewModel get() {
    return newInstance(postReminderCalendarUseCaseProvider.get());
  }

  public static CreditCardNotificationCalendarViewModel newInstance(
      PostReminderCalendarUseCase postReminderCalendarUseCase) {
    // Passes the use case through without checks.
    return new CreditCardNotificationCalendarViewModel(postReminderCalendarUseCase);
  }
}
