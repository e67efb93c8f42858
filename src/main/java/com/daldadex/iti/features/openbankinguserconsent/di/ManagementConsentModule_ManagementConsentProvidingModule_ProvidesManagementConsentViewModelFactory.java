/*
 * Supplies ManagementConsentViewModel by resolving a ClearConsentInfoUseCase from its provider and
 * passing it to the providesManagementConsentViewModel method of a
 * ManagementConsentProvidingModule instance. get() delegates to the static
 * provideManagementConsentViewModel, which can also be called directly with a ready use case.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.clearconsent.ClearConsentInfoUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.management.ManagementConsentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagementConsentModule_ManagementConsentProvidingModule_ProvidesManagementConsentViewModelFactory implements Factory<ManagementConsentViewModel> {
  /**
   * The module that builds the view model; it is fixed at construction and reused by every get()
   * call.
   */
  private final ManagementConsentModule.ManagementConsentProvidingModule managementConsentProvidingModule;

  private final Provider<ClearConsentInfoUseCase> cciuc1Provider;

  public ManagementConsentModule_ManagementConsentProvidingModule_ProvidesManagementConsentViewModelFactory(
      ManagementConsentModule.ManagementConsentProvidingModule managementConsentProvidingModule,
      Provider<ClearConsentInfoUseCase> cciuc1Provider) {
    this.managementConsentProvidingModule = managementConsentProvidingModule;
    this.cciuc1Provider = cciuc1Provider;
  }

  @Override
  public ManagementConsentViewModel get() {
    // Resolves the use case provider again on each call, so each request reaches the module anew
    // and this factory keeps no view model.
    return provideManagementConsentViewModel(managementConsentProvidingModule, cciuc1Provider.get());
  }

  public static ManagementConsentModule_ManagementConsentProvidingModule_ProvidesManagementConsentViewModelFactory create(
      ManagementConsentModule.ManagementConsentProvidingModule managementConsentProvidingModule,
      Provider<ClearConsentInfoUseCase> cciuc1Provider) {
    return new ManagementConsentModule_ManagementConsentProvidingModule_ProvidesManagementConsentViewModelFactory(managementConsentProvidingModule, cciuc1Provider);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw a NullPointerException instead of
   * passing null on to the fragment's code.
   */
  public static ManagementConsentViewModel provideManagementConsentViewModel(
      ManagementConsentModule.ManagementConsentProvidingModule instance,
      ClearConsentInfoUseCase cciuc1) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesManagementConsentViewModel(cciuc1));
  }
}
