/*
 * Supplies ConsentGroupDetailsViewModel by resolving a DeleteConsentManagementUseCase and a
 * GetManagementConsentGroupByIdUseCase from their providers and handing both to a
 * ConsentGroupDetailsModule instance. get() delegates to the static
 * provideConsentGroupDetailsViewModel, which callers holding ready use cases can call directly and
 * which rejects a null result.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.deleteconsent.DeleteConsentManagementUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getmanagementconsentgroupbyid.GetManagementConsentGroupByIdUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.groupdetails.ConsentGroupDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagementConsentModule_ConsentGroupDetailsModule_ProvidesConsentGroupDetailsViewModelFactory implements Factory<ConsentGroupDetailsViewModel> {
  /**
   * Holds the module whose providesConsentGroupDetailsViewModel does the construction; a null
   * module fails only when get() calls into it.
   */
  private final ManagementConsentModule.ConsentGroupDetailsModule consentGroupDetailsModule;

  private final Provider<DeleteConsentManagementUseCase> dcmuc1Provider;

  private final Provider<GetManagementConsentGroupByIdUseCase> gmcgbiuc2Provider;

  public ManagementConsentModule_ConsentGroupDetailsModule_ProvidesConsentGroupDetailsViewModelFactory(
      ManagementConsentModule.ConsentGroupDetailsModule consentGroupDetailsModule,
      Provider<DeleteConsentManagementUseCase> dcmuc1Provider,
      Provider<GetManagementConsentGroupByIdUseCase> gmcgbiuc2Provider) {
    this.consentGroupDetailsModule = consentGroupDetailsModule;
    this.dcmuc1Provider = dcmuc1Provider;
    this.gmcgbiuc2Provider = gmcgbiuc2Provider;
  }

  @Override
  public ConsentGroupDetailsViewModel get() {
    // The delete use case is resolved before the group lookup use case, matching the module
    // method's parameter order; both are resolved again on every call.
    return provideConsentGroupDetailsViewModel(consentGroupDetailsModule, dcmuc1Provider.get(), gmcgbiuc2Provider.get());
  }

  /**
   * Equivalent to the constructor; providers are stored, not resolved, so creating the factory
   * never builds a use case.
   */
  public static ManagementConsentModule_ConsentGroupDetailsModule_ProvidesConsentGroupDetailsViewModelFactory create(
      ManagementConsentModule.ConsentGroupDetailsModule consentGroupDetailsModule,
      Provider<DeleteConsentManagementUseCase> dcmuc1Provider,
      Provider<GetManagementConsentGroupByIdUseCase> gmcgbiuc2Provider) {
    return new ManagementConsentModule_ConsentGroupDetailsModule_ProvidesConsentGroupDetailsViewModelFactory(consentGroupDetailsModule, dcmuc1Provider, gmcgbiuc2Provider);
  }

  /**
   * For callers that already hold resolved use cases. The module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ConsentGroupDetailsViewModel provideConsentGroupDetailsViewModel(
      ManagementConsentModule.ConsentGroupDetailsModule instance,
      DeleteConsentManagementUseCase dcmuc1,
      GetManagementConsentGroupByIdUseCase gmcgbiuc2) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException, so get()
    // either returns a view model or throws.
    return Preconditions.checkNotNullFromProvides(instance.providesConsentGroupDetailsViewModel(dcmuc1, gmcgbiuc2));
  }
}
