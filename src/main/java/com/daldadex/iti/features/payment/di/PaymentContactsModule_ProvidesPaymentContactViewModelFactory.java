/*
 * Supplies PaymentContactsViewModel objects by collecting seven dependencies and handing them,
 * with the stored module, to PaymentContactsModule.providesPaymentContactViewModel. The inputs are
 * the synchronize and cached-contacts use cases, the two delete use cases, the Pix flow toggle use
 * case, the FeatureTogglesDTO and the InstitutionISPBProvider. Several of these are types that
 * other factories of this module produce. get() resolves each Provider once per call in parameter
 * order. The static providePaymentContactViewModel makes the module call and the null check, so
 * both paths must keep the same argument order.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.common.domain.pixkey.usecase.FetchAndCachePixFlowToggleUseCase;
import com.daldadex.iti.features.payment.data.model.FeatureTogglesDTO;
import com.daldadex.iti.features.payment.presentation.contactpayment.InstitutionISPBProvider;
import com.daldadex.iti.features.payment.presentation.contactpayment.PaymentContactsViewModel;
import com.daldadex.iti.flows.contacts.domain.usecase.DeleteBeneficiaryUseCase;
import com.daldadex.iti.flows.contacts.domain.usecase.DeletePixContactUseCase;
import com.daldadex.iti.flows.contacts.domain.usecase.GetCachedContactsUseCase;
import com.daldadex.iti.flows.contacts.domain.usecase.SynchronizeContactsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentContactsModule_ProvidesPaymentContactViewModelFactory implements Factory<PaymentContactsViewModel> {
  // The fields hold Providers rather than resolved values, so nothing is built until get() runs.
  // Whether each call gets new instances depends on how those Providers are bound.
  private final PaymentContactsModule module;

  private final Provider<SynchronizeContactsUseCase> synchronizeContactsUseCaseProvider;

  private final Provider<GetCachedContactsUseCase> getCachedContactsUseCaseProvider;

  private final Provider<DeleteBeneficiaryUseCase> deleteBeneficiaryUseCaseProvider;

  private final Provider<DeletePixContactUseCase> deletePixContactUseCaseProvider;

  private final Provider<FetchAndCachePixFlowToggleUseCase> fetchAndCachePixFlowToggleUseCaseProvider;

  private final Provider<FeatureTogglesDTO> featureTogglesDTOProvider;

  private final Provider<InstitutionISPBProvider> institutionISPBProviderProvider;

  // Parameter order here must match create and the module method. Each of the seven Providers has
  // a distinct type argument, so most mix-ups would fail to compile.
  public PaymentContactsModule_ProvidesPaymentContactViewModelFactory(PaymentContactsModule module,
      Provider<SynchronizeContactsUseCase> synchronizeContactsUseCaseProvider,
      Provider<GetCachedContactsUseCase> getCachedContactsUseCaseProvider,
      Provider<DeleteBeneficiaryUseCase> deleteBeneficiaryUseCaseProvider,
      Provider<DeletePixContactUseCase> deletePixContactUseCaseProvider,
      Provider<FetchAndCachePixFlowToggleUseCase> fetchAndCachePixFlowToggleUseCaseProvider,
      Provider<FeatureTogglesDTO> featureTogglesDTOProvider,
      Provider<InstitutionISPBProvider> institutionISPBProviderProvider) {
    this.module = module;
    this.synchronizeContactsUseCaseProvider = synchronizeContactsUseCaseProvider;
    this.getCachedContactsUseCaseProvider = getCachedContactsUseCaseProvider;
    this.deleteBeneficiaryUseCaseProvider = deleteBeneficiaryUseCaseProvider;
    this.deletePixContactUseCaseProvider = deletePixContactUseCaseProvider;
    this.fetchAndCachePixFlowToggleUseCaseProvider = fetchAndCachePixFlowToggleUseCaseProvider;
    this.featureTogglesDTOProvider = featureTogglesDTOProvider;
    this.institutionISPBProviderProvider = institutionISPBProviderProvider;
  }

  @Override
  public PaymentContactsViewModel get() {
    // Providers are asked left to right, the synchronize use case first and
    // InstitutionISPBProvider last. If any get() throws, the remaining Providers are skipped and
    // no view model is made.
    return providePaymentContactViewModel(module, synchronizeContactsUseCaseProvider.get(), getCachedContactsUseCaseProvider.get(), deleteBeneficiaryUseCaseProvider.get(), deletePixContactUseCaseProvider.get(), fetchAndCachePixFlowToggleUseCaseProvider.get(), featureTogglesDTOProvider.get(), institutionISPBProviderProvider.get());
  }

  public static PaymentContactsModule_ProvidesPaymentContactViewModelFactory create(
      PaymentContactsModule module,
      Provider<SynchronizeContactsUseCase> synchronizeContactsUseCaseProvider,
      Provider<GetCachedContactsUseCase> getCachedContactsUseCaseProvider,
      Provider<DeleteBeneficiaryUseCase> deleteBeneficiaryUseCaseProvider,
      Provider<DeletePixContactUseCase> deletePixContactUseCaseProvider,
      Provider<FetchAndCachePixFlowToggleUseCase> fetchAndCachePixFlowToggleUseCaseProvider,
      Provider<FeatureTogglesDTO> featureTogglesDTOProvider,
      Provider<InstitutionISPBProvider> institutionISPBProviderProvider) {
    return new PaymentContactsModule_ProvidesPaymentContactViewModelFactory(module, synchronizeContactsUseCaseProvider, getCachedContactsUseCaseProvider, deleteBeneficiaryUseCaseProvider, deletePixContactUseCaseProvider, fetchAndCachePixFlowToggleUseCaseProvider, featureTogglesDTOProvider, institutionISPBProviderProvider);
  }

  // The parameters scuc, gccuc, dbuc, dpcuc and facpftuc carry the five use cases in declaration
  // order. Each is forwarded unchanged.
  public static PaymentContactsViewModel providePaymentContactViewModel(
      PaymentContactsModule module, SynchronizeContactsUseCase scuc,
      GetCachedContactsUseCase gccuc, DeleteBeneficiaryUseCase dbuc, DeletePixContactUseCase dpcuc,
      FetchAndCachePixFlowToggleUseCase facpftuc, FeatureTogglesDTO dto,
      InstitutionISPBProvider institutionISPBProvider) {
    // The arguments reach the module in the order received. A null view model from the module
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesPaymentContactViewModel(scuc, gccuc, dbuc, dpcuc, facpftuc, dto, institutionISPBProvider));
  }
}
