/*
 * Dagger factory that builds LimitUseCase from one ApiRepository provider. Each get() reads it and
 * calls the module's provideLimitUseCase through the static providesUseCase. Nothing is cached
 * here.
 */
package br.com.daldadex.it.model.usecases.modules;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.usecases.LimitUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies LimitUseCase from LimitsModule.provideLimitUseCase. */
public final class LimitsModule_ProvidesUseCaseFactory implements Factory<LimitUseCase> {
  private final LimitsModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public LimitsModule_ProvidesUseCaseFactory(LimitsModule module, Provider<ApiRepository> apiRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public LimitUseCase get() {
    return providesUseCase(module, apiRepositoryProvider.get());
  }

  public static LimitsModule_ProvidesUseCaseFactory create(LimitsModule module, Provider<ApiRepository> apiRepositoryProvider) {
    // Wraps the module and provider without resolving them.
    return new LimitsModule_ProvidesUseCaseFactory(module, apiRepositoryProvider);
  }

  public static LimitUseCase providesUseCase(LimitsModule instance, ApiRepository apiRepository) {
    // A null from provideLimitUseCase throws a NullPointerException instead of reaching the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideLimitUseCase(apiRepository));
  }
}
