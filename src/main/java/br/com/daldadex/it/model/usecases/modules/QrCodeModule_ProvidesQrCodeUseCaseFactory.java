/*
 * Dagger factory that builds QrCodeUseCase from ApiRepository, Gson and a Boolean flag. Each get()
 * reads the three providers once, in that order, and passes them with the module to
 * provideQrCodeUseCase. The use case receives the flag as a value, so a later change in the flag's
 * provider reaches only use cases built afterwards.
 */
package br.com.daldadex.it.model.usecases.modules;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.usecases.QrCodeUseCase;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies QrCodeUseCase from QrCodeModule.provideQrCodeUseCase. */
public final class QrCodeModule_ProvidesQrCodeUseCaseFactory implements Factory<QrCodeUseCase> {
  private final QrCodeModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The injected Boolean binding; its provider is read on each get().
   */
  private final Provider<Boolean> isFeatLinkV2EnabledProvider;

  public QrCodeModule_ProvidesQrCodeUseCaseFactory(QrCodeModule module, Provider<ApiRepository> apiRepositoryProvider, Provider<Gson> gsonProvider, Provider<Boolean> isFeatLinkV2EnabledProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.isFeatLinkV2EnabledProvider = isFeatLinkV2EnabledProvider;
  }

  @Override
  public QrCodeUseCase get() {
    return providesQrCodeUseCase(module, apiRepositoryProvider.get(), gsonProvider.get(), isFeatLinkV2EnabledProvider.get());
  }

  public static QrCodeModule_ProvidesQrCodeUseCaseFactory create(QrCodeModule module, Provider<ApiRepository> apiRepositoryProvider, Provider<Gson> gsonProvider, Provider<Boolean> isFeatLinkV2EnabledProvider) {
    // Stores the arguments only.
    return new QrCodeModule_ProvidesQrCodeUseCaseFactory(module, apiRepositoryProvider, gsonProvider, isFeatLinkV2EnabledProvider);
  }

  public static QrCodeUseCase providesQrCodeUseCase(QrCodeModule instance, ApiRepository apiRepository, Gson gson, Boolean isFeatLinkV2Enabled) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideQrCodeUseCase(apiRepository, gson, isFeatLinkV2Enabled));
  }
}
