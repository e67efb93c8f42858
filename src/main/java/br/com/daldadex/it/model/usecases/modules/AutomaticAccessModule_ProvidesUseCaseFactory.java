/*
 * Dagger factory that turns a LocalRepository provider into AutomaticAccessUseCase through the
 * module method. get() reads the provider once per call and passes the result, with the module, to
 * providesUseCase. It caches nothing, so each get() runs the module method anew.
 */
package br.com.daldadex.it.model.usecases.modules;

import br.com.daldadex.it.model.repositories.local.LocalRepository;
import br.com.daldadex.it.model.usecases.AutomaticAccessUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies AutomaticAccessUseCase from AutomaticAccessModule.providesUseCase. */
public final class AutomaticAccessModule_ProvidesUseCaseFactory implements Factory<AutomaticAccessUseCase> {
  private final AutomaticAccessModule module;

  private final Provider<LocalRepository> localRepositoryProvider;

  public AutomaticAccessModule_ProvidesUseCaseFactory(AutomaticAccessModule module, Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public AutomaticAccessUseCase get() {
    return providesUseCase(module, localRepositoryProvider.get());
  }

  public static AutomaticAccessModule_ProvidesUseCaseFactory create(AutomaticAccessModule module, Provider<LocalRepository> localRepositoryProvider) {
    // Only wraps the arguments; nothing is resolved yet.
    return new AutomaticAccessModule_ProvidesUseCaseFactory(module, localRepositoryProvider);
  }

  public static AutomaticAccessUseCase providesUseCase(AutomaticAccessModule instance, LocalRepository localRepository) {
    // A null from the module method ends in a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesUseCase(localRepository));
  }
}
