/*
 * Supplies GenerateQRCodeLinkUseCase instances to Dagger by pairing a ReceiveProvidingModule with
 * a provider of ReceiveRepository. Each get() pulls a repository from the provider and hands it to
 * the static provide method, which calls the module and rejects a null result.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository;
import com.daldadex.iti.features.receive.domain.usecase.GenerateQRCodeLinkUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeLinkUseCaseFactory implements Factory<GenerateQRCodeLinkUseCase> {
  private final ReceiveModule.ReceiveProvidingModule module;

  private final Provider<ReceiveRepository> repositoryProvider;

  public ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeLinkUseCaseFactory(
      ReceiveModule.ReceiveProvidingModule module, Provider<ReceiveRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GenerateQRCodeLinkUseCase get() {
    // The repository is resolved at call time, not at construction, so it is fetched only when the
    // use case is requested and is fetched again on every call.
    return provideGenerateQRCodeLinkUseCase(module, repositoryProvider.get());
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeLinkUseCaseFactory create(
      ReceiveModule.ReceiveProvidingModule module, Provider<ReceiveRepository> repositoryProvider) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeLinkUseCaseFactory(module, repositoryProvider);
  }

  public static GenerateQRCodeLinkUseCase provideGenerateQRCodeLinkUseCase(
      ReceiveModule.ReceiveProvidingModule instance, ReceiveRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null use case from this method.
    return Preconditions.checkNotNullFromProvides(instance.provideGenerateQRCodeLinkUseCase(repository));
  }
}
