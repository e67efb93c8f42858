/*
 * Provides GetIfQRCodePixBottomSheetIsAllowedUseCase, one of the inputs the
 * GeneratedQRCodeViewModel factory takes, from the module and a ReceiveLocalRepository. get()
 * resolves the local repository and forwards it with the module to the static helper.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.domain.repository.ReceiveLocalRepository;
import com.daldadex.iti.features.receive.domain.usecase.GetIfQRCodePixBottomSheetIsAllowedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The class is named GetIfCanShowQRCodePixInfoBottomSheet while its static helper and module
 * method use the GetIfQRCodePixBottomSheetIsAllowedUseCase name, so code referring to this factory
 * must use the class name exactly as written.
 */
public final class ReceiveModule_ReceiveProvidingModule_ProvideGetIfCanShowQRCodePixInfoBottomSheetFactory implements Factory<GetIfQRCodePixBottomSheetIsAllowedUseCase> {
  private final ReceiveModule.ReceiveProvidingModule module;

  private final Provider<ReceiveLocalRepository> localRepositoryProvider;

  public ReceiveModule_ReceiveProvidingModule_ProvideGetIfCanShowQRCodePixInfoBottomSheetFactory(
      ReceiveModule.ReceiveProvidingModule module,
      Provider<ReceiveLocalRepository> localRepositoryProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public GetIfQRCodePixBottomSheetIsAllowedUseCase get() {
    // The local repository is only looked up when the use case is requested, not when the factory
    // is built.
    return provideGetIfQRCodePixBottomSheetIsAllowedUseCase(module, localRepositoryProvider.get());
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideGetIfCanShowQRCodePixInfoBottomSheetFactory create(
      ReceiveModule.ReceiveProvidingModule module,
      Provider<ReceiveLocalRepository> localRepositoryProvider) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideGetIfCanShowQRCodePixInfoBottomSheetFactory(module, localRepositoryProvider);
  }

  public static GetIfQRCodePixBottomSheetIsAllowedUseCase provideGetIfQRCodePixBottomSheetIsAllowedUseCase(
      ReceiveModule.ReceiveProvidingModule instance, ReceiveLocalRepository repository) {
    // Rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetIfQRCodePixBottomSheetIsAllowedUseCase(repository));
  }
}
