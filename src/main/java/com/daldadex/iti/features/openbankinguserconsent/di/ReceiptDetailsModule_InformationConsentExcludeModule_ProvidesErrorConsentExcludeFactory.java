/*
 * Supplies an InformationConsentExclude to Dagger from
 * ReceiptDetailsModule.InformationConsentExcludeModule.providesErrorConsentExclude(). get() goes
 * through provideUseCase() to the static provideErrorConsentExclude, which calls the nested module
 * and rejects a null result. Nothing is cached, so each get() calls the module again. This binding
 * and the one built from providesSuccessConsentExclude share the InformationConsentExclude type,
 * so they can only be told apart by something outside the code shown.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.InformationConsentExclude;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiptDetailsModule_InformationConsentExcludeModule_ProvidesErrorConsentExcludeFactory implements Factory<InformationConsentExclude> {
  /**
   * Nested module instance kept for the factory's lifetime.
   */
  private ReceiptDetailsModule.InformationConsentExcludeModule module;

  public ReceiptDetailsModule_InformationConsentExcludeModule_ProvidesErrorConsentExcludeFactory(
      ReceiptDetailsModule.InformationConsentExcludeModule module) {
    this.module = module;
  }

  /**
   * Builds the factory without invoking the module.
   */
  public static ReceiptDetailsModule_InformationConsentExcludeModule_ProvidesErrorConsentExcludeFactory create(
      ReceiptDetailsModule.InformationConsentExcludeModule module) {
    return new ReceiptDetailsModule_InformationConsentExcludeModule_ProvidesErrorConsentExcludeFactory(module);
  }

  @Override
  public InformationConsentExclude get() {
    return provideUseCase();
  }

  public InformationConsentExclude provideUseCase() {
    return provideErrorConsentExclude(module);
  }

  /**
   * Returns the module's value, or throws NullPointerException when it is null.
   */
  public static InformationConsentExclude provideErrorConsentExclude(
      ReceiptDetailsModule.InformationConsentExcludeModule instance) {
    return Preconditions.<InformationConsentExclude>checkNotNullFromProvides(instance.providesErrorConsentExclude());
  }
}
