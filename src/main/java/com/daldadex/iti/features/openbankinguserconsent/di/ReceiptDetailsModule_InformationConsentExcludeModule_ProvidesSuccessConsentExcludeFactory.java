/*
 * Supplies an InformationConsentExclude to Dagger from
 * ReceiptDetailsModule.InformationConsentExcludeModule.providesSuccessConsentExclude(). Each get()
 * runs through provideUseCase() into the static provideSuccessConsentExclude, which calls the
 * module and checks for null. The factory holds only the module and no result.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.InformationConsentExclude;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiptDetailsModule_InformationConsentExcludeModule_ProvidesSuccessConsentExcludeFactory implements Factory<InformationConsentExclude> {
  private ReceiptDetailsModule.InformationConsentExcludeModule module;

  public ReceiptDetailsModule_InformationConsentExcludeModule_ProvidesSuccessConsentExcludeFactory(
      ReceiptDetailsModule.InformationConsentExcludeModule module) {
    this.module = module;
  }

  @Override
  public InformationConsentExclude get() {
    return provideUseCase();
  }

  /**
   * Shares the static method below so both entry points apply one null rule.
   */
  public InformationConsentExclude provideUseCase() {
    return provideSuccessConsentExclude(module);
  }

  /**
   * Throws NullPointerException if the module returns null; otherwise returns the value unchanged.
   */
  public static InformationConsentExclude provideSuccessConsentExclude(
      ReceiptDetailsModule.InformationConsentExcludeModule instance) {
    return Preconditions.<InformationConsentExclude>checkNotNullFromProvides(instance.providesSuccessConsentExclude());
  }
}
