/*
 * Supplies ContactsRepository to Dagger by pulling an Android Context from its provider and
 * passing it to CellphoneModule.ProvidingModule.provideContactsRepository. The Context is fetched
 * on each get, not at construction, so the repository is built with whatever Context the provider
 * yields when it is requested.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import android.content.Context;

import com.daldadex.iti.domain.recharge.ContactsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesContactsRepositoryFactory implements Factory<ContactsRepository> {
  private final CellphoneModule.ProvidingModule module;

  /**
   * Resolved lazily inside provideContactsRepository. Keeping a Provider lets the factory be built
   * before any Context can be requested.
   */
  private final Provider<Context> contextProvider;

  @Override
  public ContactsRepository get() {
    return provideContactsRepository();
  }

  public CellphoneModule_ProvidingModule_ProvidesContactsRepositoryFactory(CellphoneModule.ProvidingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public ContactsRepository provideContactsRepository() {
    return provideContactsRepository(module, contextProvider.get());
  }

  public static CellphoneModule_ProvidingModule_ProvidesContactsRepositoryFactory create(
      CellphoneModule.ProvidingModule module, Provider<Context> contextProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesContactsRepositoryFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException when the module returns no repository, so the contact use cases
   * never receive null.
   */
  public static ContactsRepository provideContactsRepository(CellphoneModule.ProvidingModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideContactsRepository(context));
  }
}
