/*
 * Supplies ContactScheduleRepository objects made by
 * ContactsScheduleModule.providesContactScheduleRepository from an Android Context. get() resolves
 * the Context from its Provider each time and passes it, with the stored module, to the static
 * provideContactScheduleRepository, which rejects null.
 */
package com.daldadex.iti.features.payment.di;

import android.content.Context;

import com.daldadex.iti.domain.payment.ContactScheduleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContactsScheduleModule_ProvidesContactScheduleRepositoryFactory implements Factory<ContactScheduleRepository> {
  private final ContactsScheduleModule module;

  // Only the Provider is held, not a Context, so no Context is obtained until get() runs.
  private final Provider<Context> contextProvider;

  public ContactsScheduleModule_ProvidesContactScheduleRepositoryFactory(ContactsScheduleModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactScheduleRepository get() {
    return provideContactScheduleRepository(module, contextProvider.get());
  }

  public static ContactsScheduleModule_ProvidesContactScheduleRepositoryFactory create(
      ContactsScheduleModule module, Provider<Context> contextProvider) {
    return new ContactsScheduleModule_ProvidesContactScheduleRepositoryFactory(module, contextProvider);
  }

  public static ContactScheduleRepository provideContactScheduleRepository(
      ContactsScheduleModule module, Context context) {
    // If the module returns null for this Context, checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesContactScheduleRepository(context));
  }
}
