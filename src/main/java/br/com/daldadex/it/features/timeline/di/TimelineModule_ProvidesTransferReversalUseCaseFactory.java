/*
 * Builds a TransferReversalUseCase by asking its providers for an ApiRepository and a Gson
 * instance on each get call and passing both to the module's providesTransferReversalUseCase. The
 * constructor and create store references only, so resolution waits until get, which routes
 * through the static proxy.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.usecases.TransferReversalUseCase;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesTransferReversalUseCaseFactory implements Factory<TransferReversalUseCase> {
  private final TimelineModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public TimelineModule_ProvidesTransferReversalUseCaseFactory(TimelineModule module,
      Provider<ApiRepository> apiRepositoryProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TransferReversalUseCase get() {
    return proxyProvidesTransferReversalUseCase(module, apiRepositoryProvider.get(), gsonProvider.get());
  }

  public static TimelineModule_ProvidesTransferReversalUseCaseFactory create(TimelineModule module,
      Provider<ApiRepository> apiRepositoryProvider, Provider<Gson> gsonProvider) {
    return new TimelineModule_ProvidesTransferReversalUseCaseFactory(module, apiRepositoryProvider, gsonProvider);
  }

  public static TransferReversalUseCase proxyProvidesTransferReversalUseCase(TimelineModule instance,
      ApiRepository apiRepository, Gson gson) {
    // A null return from the module method becomes an exception here and is not passed on to
    // whatever requested the use case.
    return Preconditions.checkNotNullFromProvides(instance.providesTransferReversalUseCase(apiRepository, gson));
  }
}
