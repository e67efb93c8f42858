/*
 * Supplies ContactScheduleViewModel objects by passing a FetchContactScheduleUseCase to
 * ContactsScheduleModule.providesContactScheduleViewModel. That use case type is what
 * ContactsScheduleModule_ProvidesFetchContactScheduleUseCaseFactory produces from a
 * ContactScheduleRepository. get() resolves the dependency, and the static method calls the module
 * and checks for null.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.domain.payment.usecase.FetchContactScheduleUseCase;
import com.daldadex.iti.features.payment.presentation.contactschedule.ContactScheduleViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContactsScheduleModule_ProvidesContactScheduleViewModelFactory implements Factory<ContactScheduleViewModel> {
  private final ContactsScheduleModule module;

  private final Provider<FetchContactScheduleUseCase> fetchContactScheduleUseCaseProvider;

  public ContactsScheduleModule_ProvidesContactScheduleViewModelFactory(ContactsScheduleModule module,
      Provider<FetchContactScheduleUseCase> fetchContactScheduleUseCaseProvider) {
    this.module = module;
    this.fetchContactScheduleUseCaseProvider = fetchContactScheduleUseCaseProvider;
  }

  @Override
  public ContactScheduleViewModel get() {
    // The use case Provider is resolved again on each call. The factory caches neither the use
    // case nor the view model.
    return provideContactScheduleViewModel(module, fetchContactScheduleUseCaseProvider.get());
  }

  public static ContactsScheduleModule_ProvidesContactScheduleViewModelFactory create(
      ContactsScheduleModule module,
      Provider<FetchContactScheduleUseCase> fetchContactScheduleUseCaseProvider) {
    return new ContactsScheduleModule_ProvidesContactScheduleViewModelFactory(module, fetchContactScheduleUseCaseProvider);
  }

  public static ContactScheduleViewModel provideContactScheduleViewModel(
      ContactsScheduleModule module, FetchContactScheduleUseCase fetchContactScheduleUseCase) {
    // A null view model from the module is turned into a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(module.providesContactScheduleViewModel(fetchContactScheduleUseCase));
  }
}
