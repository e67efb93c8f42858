/*
 * Supplies InstitutionISPBProvider objects built by
 * PaymentContactsModule.providesInstitutionISPBProvider from a Gson instance and an Android
 * Context. get() resolves Gson first and then the Context, because Java evaluates arguments left
 * to right. The static provideInstitutionISPBProvider then calls the module and rejects null. The
 * result type is one of the inputs of the payment contacts view model factory.
 */
package com.daldadex.iti.features.payment.di;

import android.content.Context;

import com.google.gson.Gson;
import com.daldadex.iti.features.payment.presentation.contactpayment.InstitutionISPBProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentContactsModule_ProvidesInstitutionISPBProviderFactory implements Factory<InstitutionISPBProvider> {
  private final PaymentContactsModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public PaymentContactsModule_ProvidesInstitutionISPBProviderFactory(
      PaymentContactsModule module, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstitutionISPBProvider get() {
    // Both Providers are asked on every call, so the factory holds neither Gson nor the Context.
    return provideInstitutionISPBProvider(module, gsonProvider.get(), contextProvider.get());
  }

  public static PaymentContactsModule_ProvidesInstitutionISPBProviderFactory create(
      PaymentContactsModule module, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new PaymentContactsModule_ProvidesInstitutionISPBProviderFactory(module, gsonProvider, contextProvider);
  }

  public static InstitutionISPBProvider provideInstitutionISPBProvider(PaymentContactsModule module,
      Gson gson, Context context) {
    // Gson and the Context go to the module in that order. A null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesInstitutionISPBProvider(gson, context));
  }
}
