/*
 * Provides a ContactsSecurePreference by passing an Android Context and a Gson instance to
 * ContactsModule.provideSecureSharedPreferences. get resolves the context first and then Gson on
 * every call. It routes through the static method, so the non-null check on the module's result
 * applies either way. This factory holds no preference object between calls, so each get reaches
 * the module again.
 */
package com.daldadex.iti.flows.contacts.di;

import android.content.Context;

import com.google.gson.Gson;
import com.daldadex.iti.flows.contacts.domain.securePreference.ContactsSecurePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsModule_ProvideSecureSharedPreferencesFactory implements Factory<ContactsSecurePreference> {
  private final ContactsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public ContactsModule_ProvideSecureSharedPreferencesFactory(ContactsModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ContactsSecurePreference get() {
    // If the context provider throws, Gson is never resolved, because Java evaluates arguments
    // left to right.
    return provideSecureSharedPreferences(module, contextProvider.get(), gsonProvider.get());
  }

  public static ContactsModule_ProvideSecureSharedPreferencesFactory create(ContactsModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new ContactsModule_ProvideSecureSharedPreferencesFactory(module, contextProvider, gsonProvider);
  }

  /**
   * Use when context and gson are already in hand. The module's result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ContactsSecurePreference provideSecureSharedPreferences(ContactsModule module,
      Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.provideSecureSharedPreferences(context, gson));
  }
}
