/*
 * Supplies an UpdateWhatsAppOptInUseCase that OnboardUserDataModule builds from the get and update
 * onboard user data use cases. get() resolves the get use case first, then the update use case,
 * and passes them in that order to the static provideUseCase and on to the module method.
 */
package com.daldadex.iti.flows.onboarduserdata.di;

import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateWhatsAppOptInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardUserDataModule_ProvidesUpdateWhatsAppOptInUseCaseFactory implements Factory<UpdateWhatsAppOptInUseCase> {
  /**
   * These fields are assigned only in the constructor. The update provider is declared before the
   * get provider, which differs from the parameter order but has no effect because each field is
   * assigned by name.
   */
  private OnboardUserDataModule module;

  private Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  /**
   * The constructor takes the get provider before the update provider. create() must keep that
   * order, because both parameters are Provider types and swapped arguments would not be caught as
   * a type error.
   */
  public OnboardUserDataModule_ProvidesUpdateWhatsAppOptInUseCaseFactory(OnboardUserDataModule module,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    this.module = module;
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
  }

  public static OnboardUserDataModule_ProvidesUpdateWhatsAppOptInUseCaseFactory create(
      OnboardUserDataModule module,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    return new OnboardUserDataModule_ProvidesUpdateWhatsAppOptInUseCaseFactory(module, getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider);
  }

  @Override
  public UpdateWhatsAppOptInUseCase get() {
    // Each call resolves both use cases again, so the opt-in use case shares them with the view
    // model only if the providers are scoped that way.
    return provideUseCase(module, getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get());
  }

  public static UpdateWhatsAppOptInUseCase provideUseCase(OnboardUserDataModule module,
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    // A null result from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateWhatsAppOptInUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase));
  }
}
