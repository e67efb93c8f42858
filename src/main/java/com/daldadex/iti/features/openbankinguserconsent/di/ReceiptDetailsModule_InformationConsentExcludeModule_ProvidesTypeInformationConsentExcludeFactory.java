/*
 * Builds a TypeInformationConsentExclude for Dagger from two dependencies, a SuccessConsentExclude
 * and an ErrorConsentExclude, each obtained from its own Provider. On every get(),
 * provideUseCase() resolves both providers and passes the results with the nested module to the
 * static provideTypeInformationConsentExclude, which calls the module and rejects null. The
 * providers are resolved at each request, not at construction, so construction order of the
 * factory does not matter.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.ErrorConsentExclude;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.SuccessConsentExclude;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.TypeInformationConsentExclude;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiptDetailsModule_InformationConsentExcludeModule_ProvidesTypeInformationConsentExcludeFactory implements Factory<TypeInformationConsentExclude> {
  private final ReceiptDetailsModule.InformationConsentExcludeModule module;

  /**
   * Resolved on every get(); its scoping decides whether a fresh SuccessConsentExclude is made
   * each time.
   */
  private final Provider<SuccessConsentExclude> successProvider;

  private final Provider<ErrorConsentExclude> errorProvider;

  public ReceiptDetailsModule_InformationConsentExcludeModule_ProvidesTypeInformationConsentExcludeFactory(
      ReceiptDetailsModule.InformationConsentExcludeModule module,
      Provider<SuccessConsentExclude> successProvider,
      Provider<ErrorConsentExclude> errorProvider) {
    this.module = module;
    this.successProvider = successProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public TypeInformationConsentExclude get() {
    return provideUseCase();
  }

  public TypeInformationConsentExclude provideUseCase() {
    // Both providers are called on every request, success before error because Java evaluates
    // arguments left to right, even if the module then uses only one.
    return provideTypeInformationConsentExclude(module, successProvider.get(), errorProvider.get());
  }

  public static ReceiptDetailsModule_InformationConsentExcludeModule_ProvidesTypeInformationConsentExcludeFactory create(
      ReceiptDetailsModule.InformationConsentExcludeModule module,
      Provider<SuccessConsentExclude> successProvider,
      Provider<ErrorConsentExclude> errorProvider) {
    return new ReceiptDetailsModule_InformationConsentExcludeModule_ProvidesTypeInformationConsentExcludeFactory(module, successProvider, errorProvider);
  }

  /**
   * Static form that takes already-resolved dependencies; throws NullPointerException if the
   * module returns null.
   */
  public static TypeInformationConsentExclude provideTypeInformationConsentExclude(
      ReceiptDetailsModule.InformationConsentExcludeModule instance,
      SuccessConsentExclude success, ErrorConsentExclude error) {
    return Preconditions.<TypeInformationConsentExclude>checkNotNullFromProvides(instance.providesTypeInformationConsentExclude(success, error));
  }
}
