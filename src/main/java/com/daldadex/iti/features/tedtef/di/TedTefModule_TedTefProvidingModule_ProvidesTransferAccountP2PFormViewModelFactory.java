/*
 * Builds the P2P transfer form view model from the module, an ItiAccountOwnerUseCase and a Boolean
 * flag. provide reads the use case, then the flag, from their providers and passes both to the
 * static provideTransferAccountP2PFormViewModel; get just calls provide, and create builds this
 * factory from the three dependencies.
 */
package com.daldadex.iti.features.tedtef.di;

import com.daldadex.iti.common.domain.tedtef.usecase.ItiAccountOwnerUseCase;
import com.daldadex.iti.features.tedtef.ui.p2p.TransferAccountP2PFormViewModelInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TedTefModule_TedTefProvidingModule_ProvidesTransferAccountP2PFormViewModelFactory implements Factory<TransferAccountP2PFormViewModelInterface> {
  /**
   * The module is fixed at construction and receives the freshly fetched dependencies on every
   * call.
   */
  private final TedTefModule.TedTefProvidingModule module;

  private final Provider<ItiAccountOwnerUseCase> ownerUseCaseProvider;

  /**
   * Holds a boxed flag; provide unboxes it into the boolean parameter.
   */
  private final Provider<Boolean> enabledProvider;

  public TedTefModule_TedTefProvidingModule_ProvidesTransferAccountP2PFormViewModelFactory(
      TedTefModule.TedTefProvidingModule module,
      Provider<ItiAccountOwnerUseCase> ownerUseCaseProvider,
      Provider<Boolean> enabledProvider) {
    this.module = module;
    this.ownerUseCaseProvider = ownerUseCaseProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public TransferAccountP2PFormViewModelInterface get() {
    return provide();
  }

  public TransferAccountP2PFormViewModelInterface provide() {
    // The flag's Boolean is unboxed here, so a null from enabledProvider would throw
    // NullPointerException before the module is called.
    return provideTransferAccountP2PFormViewModel(module, ownerUseCaseProvider.get(), enabledProvider.get());
  }

  public static TedTefModule_TedTefProvidingModule_ProvidesTransferAccountP2PFormViewModelFactory create(
      TedTefModule.TedTefProvidingModule module,
      Provider<ItiAccountOwnerUseCase> ownerUseCaseProvider,
      Provider<Boolean> enabledProvider) {
    return new TedTefModule_TedTefProvidingModule_ProvidesTransferAccountP2PFormViewModelFactory(module, ownerUseCaseProvider, enabledProvider);
  }

  /**
   * Lets callers that already hold a use case and a flag skip the providers. The result passes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static TransferAccountP2PFormViewModelInterface provideTransferAccountP2PFormViewModel(
      TedTefModule.TedTefProvidingModule instance,
      ItiAccountOwnerUseCase ownerUseCase,
      boolean isEnabled) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferAccountP2PFormViewModel(ownerUseCase, isEnabled));
  }
}
