/*
 * Supplies PrepaidCreateCardLoadingViewModel from three use cases: effecting card creation,
 * listing cards and effecting a reissue request. The factory holds the module plus one provider
 * per use case. get() resolves them in that order and passes them to the static
 * provideCreateCardLoadingViewModel, which invokes the module and throws if it returns null. Every
 * provider is asked on each get(), so all three use cases are obtained for every view model built.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidEffectCreateCardUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidEffectRequestReissueUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidListCardsUseCase;
import com.daldadex.iti.features.prepaid.presentation.password.loading.PrepaidCreateCardLoadingViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidePrepaidCreateCardLoadingViewModelFactory implements Factory<PrepaidCreateCardLoadingViewModel> {
  private final PrepaidModule.ProvidingModule module;

  private final Provider<PrepaidEffectCreateCardUseCase> effectCreateCardUseCaseProvider;

  private final Provider<PrepaidListCardsUseCase> listCardsUseCaseProvider;

  private final Provider<PrepaidEffectRequestReissueUseCase> effectRequestReissueUseCaseProvider;

  /**
   * The parameter order here, in create and in the static method is create-card, list-cards,
   * reissue. Because the types differ, a mismatched order fails to compile rather than silently
   * mixing up the use cases.
   */
  public PrepaidModule_ProvidingModule_ProvidePrepaidCreateCardLoadingViewModelFactory(
      PrepaidModule.ProvidingModule module,
      Provider<PrepaidEffectCreateCardUseCase> effectCreateCardUseCaseProvider,
      Provider<PrepaidListCardsUseCase> listCardsUseCaseProvider,
      Provider<PrepaidEffectRequestReissueUseCase> effectRequestReissueUseCaseProvider) {
    this.module = module;
    this.effectCreateCardUseCaseProvider = effectCreateCardUseCaseProvider;
    this.listCardsUseCaseProvider = listCardsUseCaseProvider;
    this.effectRequestReissueUseCaseProvider = effectRequestReissueUseCaseProvider;
  }

  @Override
  public PrepaidCreateCardLoadingViewModel get() {
    // Providers are resolved left to right before the module is called. An exception from any of
    // them stops the view model from being built, and later providers are not asked.
    return provideCreateCardLoadingViewModel(module, effectCreateCardUseCaseProvider.get(), listCardsUseCaseProvider.get(), effectRequestReissueUseCaseProvider.get());
  }

  public static PrepaidModule_ProvidingModule_ProvidePrepaidCreateCardLoadingViewModelFactory create(
      PrepaidModule.ProvidingModule module,
      Provider<PrepaidEffectCreateCardUseCase> effectCreateCardUseCaseProvider,
      Provider<PrepaidListCardsUseCase> listCardsUseCaseProvider,
      Provider<PrepaidEffectRequestReissueUseCase> effectRequestReissueUseCaseProvider) {
    // Returns a new factory on each call; no instance is shared between callers.
    return new PrepaidModule_ProvidingModule_ProvidePrepaidCreateCardLoadingViewModelFactory(module, effectCreateCardUseCaseProvider, listCardsUseCaseProvider, effectRequestReissueUseCaseProvider);
  }

  /**
   * Direct path for callers that hold all three use cases. The module's result passes through
   * Preconditions.checkNotNull before it is returned.
   */
  public static PrepaidCreateCardLoadingViewModel provideCreateCardLoadingViewModel(
      PrepaidModule.ProvidingModule instance, PrepaidEffectCreateCardUseCase effectCreateCardUseCase,
      PrepaidListCardsUseCase listCardsUseCase,
      PrepaidEffectRequestReissueUseCase effectRequestReissueUseCase) {
    return Preconditions.checkNotNull(instance.provideCreateCardLoadingViewModel(effectCreateCardUseCase, listCardsUseCase, effectRequestReissueUseCase));
  }
}
