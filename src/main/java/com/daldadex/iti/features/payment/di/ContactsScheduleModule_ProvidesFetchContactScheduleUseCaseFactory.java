/*
 * Supplies FetchContactScheduleUseCase objects by handing a ContactScheduleRepository to
 * ContactsScheduleModule.providesFetchContactScheduleUseCase. The repository type is the one
 * ContactsScheduleModule_ProvidesContactScheduleRepositoryFactory builds from a Context, and the
 * use case type is the input of that module's view model factory. get() resolves the repository,
 * and the static method calls the module and rejects null.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.domain.payment.ContactScheduleRepository;
import com.daldadex.iti.domain.payment.usecase.FetchContactScheduleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContactsScheduleModule_ProvidesFetchContactScheduleUseCaseFactory implements Factory<FetchContactScheduleUseCase> {
  private final ContactsScheduleModule module;

  private final Provider<ContactScheduleRepository> contactScheduleRepositoryProvider;

  public ContactsScheduleModule_ProvidesFetchContactScheduleUseCaseFactory(
      ContactsScheduleModule module,
      Provider<ContactScheduleRepository> contactScheduleRepositoryProvider) {
    this.module = module;
    this.contactScheduleRepositoryProvider = contactScheduleRepositoryProvider;
  }

  @Override
  public FetchContactScheduleUseCase get() {
    // Each call asks the repository Provider anew. This class keeps no instance between calls.
    return provideFetchContactScheduleUseCase(module, contactScheduleRepositoryProvider.get());
  }

  public static ContactsScheduleModule_ProvidesFetchContactScheduleUseCaseFactory create(
      ContactsScheduleModule module,
      Provider<ContactScheduleRepository> contactScheduleRepositoryProvider) {
    return new ContactsScheduleModule_ProvidesFetchContactScheduleUseCaseFactory(module, contactScheduleRepositoryProvider);
  }

  public static FetchContactScheduleUseCase provideFetchContactScheduleUseCase(
      ContactsScheduleModule module, ContactScheduleRepository contactScheduleRepository) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providesFetchContactScheduleUseCase(contactScheduleRepository));
  }
}
