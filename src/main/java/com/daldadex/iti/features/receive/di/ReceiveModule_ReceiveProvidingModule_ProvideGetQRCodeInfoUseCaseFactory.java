/*
 * Provides GetQRCodeInfoUseCase to Dagger by combining the module with a ReceiveRepository
 * provider. get() resolves the repository and hands both to the static helper, which calls the
 * module's provideGetQRCodeInfoUseCase.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository;
import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ReceiveProvidingModule_ProvideGetQRCodeInfoUseCaseFactory implements Factory<GetQRCodeInfoUseCase> {
  private ReceiveModule.ReceiveProvidingModule module;

  private Provider<ReceiveRepository> repositoryProvider;

  public ReceiveModule_ReceiveProvidingModule_ProvideGetQRCodeInfoUseCaseFactory(
      ReceiveModule.ReceiveProvidingModule module, Provider<ReceiveRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideGetQRCodeInfoUseCaseFactory create(
      ReceiveModule.ReceiveProvidingModule module, Provider<ReceiveRepository> repositoryProvider) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideGetQRCodeInfoUseCaseFactory(module, repositoryProvider);
  }

  @Override
  public GetQRCodeInfoUseCase get() {
    // Reads the module and provider fields on each call and asks the provider for a repository
    // before the use case is built.
    return provideGetQRCodeInfoUseCase(module, repositoryProvider.get());
  }

  public static GetQRCodeInfoUseCase provideGetQRCodeInfoUseCase(ReceiveModule.ReceiveProvidingModule instance,
      ReceiveRepository repository) {
    // Throws a NullPointerException if the module returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideGetQRCodeInfoUseCase(repository));
  }
}
