/*
 * Builds a UserLaunchUseCase for dependency injection from UserLaunchModule, needing only a
 * LocalRepository. get reads the repository provider and passes its value with the module to the
 * static providesUserLaunchUseCase, which calls the module's provideUserLaunchUseCase; create only
 * wraps the constructor.
 */
package br.com.daldadex.it.model.usecases.modules;

import br.com.daldadex.it.model.repositories.local.LocalRepository;
import br.com.daldadex.it.model.usecases.UserLaunchUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies UserLaunchUseCase from UserLaunchModule.provideUserLaunchUseCase. */
public final class UserLaunchModule_ProvidesUserLaunchUseCaseFactory implements Factory<UserLaunchUseCase> {
  private final UserLaunchModule module;

  private final Provider<LocalRepository> repositoryProvider;

  public UserLaunchModule_ProvidesUserLaunchUseCaseFactory(UserLaunchModule module, Provider<LocalRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserLaunchUseCase get() {
    // Each call reads the provider again; nothing is cached here.
    return providesUserLaunchUseCase(module, repositoryProvider.get());
  }

  public static UserLaunchModule_ProvidesUserLaunchUseCaseFactory create(UserLaunchModule module, Provider<LocalRepository> repositoryProvider) {
    return new UserLaunchModule_ProvidesUserLaunchUseCaseFactory(module, repositoryProvider);
  }

  public static UserLaunchUseCase providesUserLaunchUseCase(UserLaunchModule instance, LocalRepository repository) {
    // A null result throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideUserLaunchUseCase(repository));
  }
}
