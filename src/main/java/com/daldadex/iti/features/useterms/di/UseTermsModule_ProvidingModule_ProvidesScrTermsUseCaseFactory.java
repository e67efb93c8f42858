/*
 * Produces a GetScrTermsUseCase from a ScrTermsRepository through UseTermsModule.ProvidingModule,
 * mirroring the complete-terms factory: get fetches the repository and calls the static proxy with
 * the stored module. One module object serves all get calls on a given factory, and create is a
 * shorthand for the constructor.
 */
package com.daldadex.iti.features.useterms.di;

import com.daldadex.iti.domain.scrterms.ScrTermsRepository;
import com.daldadex.iti.domain.scrterms.usecase.GetScrTermsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseTermsModule_ProvidingModule_ProvidesScrTermsUseCaseFactory implements Factory<GetScrTermsUseCase> {
  private final UseTermsModule.ProvidingModule module;

  private final Provider<ScrTermsRepository> repositoryProvider;

  public UseTermsModule_ProvidingModule_ProvidesScrTermsUseCaseFactory(UseTermsModule.ProvidingModule module,
      Provider<ScrTermsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetScrTermsUseCase get() {
    // The repository provider is consulted before the module method runs, so a failure there stops
    // the call without touching the module.
    return proxyProvidesScrTermsUseCase(module, repositoryProvider.get());
  }

  public static UseTermsModule_ProvidingModule_ProvidesScrTermsUseCaseFactory create(
      UseTermsModule.ProvidingModule module, Provider<ScrTermsRepository> repositoryProvider) {
    return new UseTermsModule_ProvidingModule_ProvidesScrTermsUseCaseFactory(module, repositoryProvider);
  }

  /**
   * The module method's result passes through Preconditions.checkNotNullFromProvides before it reaches the caller.
   */
  public static GetScrTermsUseCase proxyProvidesScrTermsUseCase(UseTermsModule.ProvidingModule instance,
      ScrTermsRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetScrTermsUseCase(repository));
  }
}
