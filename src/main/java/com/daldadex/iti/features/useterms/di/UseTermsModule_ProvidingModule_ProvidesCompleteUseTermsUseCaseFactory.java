/*
 * Produces a GetCompleteUseTermsUseCase by delegating to UseTermsModule.ProvidingModule: get takes
 * a UseTermsRepository from its provider and passes the module and repository to the static proxy,
 * which calls the module's provide method. The module instance is fixed at construction, so every
 * get on one factory uses the same module object, while the repository provider is asked anew on
 * each call.
 */
package com.daldadex.iti.features.useterms.di;

import com.daldadex.iti.domain.useterms.UseTermsRepository;
import com.daldadex.iti.domain.useterms.usecase.GetCompleteUseTermsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseTermsModule_ProvidingModule_ProvidesCompleteUseTermsUseCaseFactory implements Factory<GetCompleteUseTermsUseCase> {
  private final UseTermsModule.ProvidingModule module;

  private final Provider<UseTermsRepository> repositoryProvider;

  public UseTermsModule_ProvidingModule_ProvidesCompleteUseTermsUseCaseFactory(
      UseTermsModule.ProvidingModule module, Provider<UseTermsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompleteUseTermsUseCase get() {
    // A null from the module ends in an exception here rather than reaching whoever called get.
    return proxyProvidesCompleteUseTermsUseCase(module, repositoryProvider.get());
  }

  public static UseTermsModule_ProvidingModule_ProvidesCompleteUseTermsUseCaseFactory create(
      UseTermsModule.ProvidingModule module, Provider<UseTermsRepository> repositoryProvider) {
    return new UseTermsModule_ProvidingModule_ProvidesCompleteUseTermsUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static path for callers that already hold the module and a repository. The result passes
   * through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static GetCompleteUseTermsUseCase proxyProvidesCompleteUseTermsUseCase(
      UseTermsModule.ProvidingModule instance, UseTermsRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCompleteUseTermsUseCase(repository));
  }
}
