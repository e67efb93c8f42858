/*
 * Builds the DeeplinkUseCase binding from a LocalRepository. get pulls a repository from its
 * provider and calls the static provideDeeplinkUseCase. That method delegates to the
 * NotificationModule and throws through Preconditions.checkNotNullFromProvides if the module
 * returns null. A component constructs the factory through create, while the static method serves
 * callers that already have a repository.
 */
package br.com.daldadex.it.features.notification;

import br.com.daldadex.it.model.repositories.local.LocalRepository;
import br.com.daldadex.it.model.usecases.DeeplinkUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidesDeeplinkUseCaseFactory implements Factory<DeeplinkUseCase> {
  private final NotificationModule module;

  private final Provider<LocalRepository> repositoryProvider;

  public NotificationModule_ProvidesDeeplinkUseCaseFactory(NotificationModule module,
      Provider<LocalRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeeplinkUseCase get() {
    return provideDeeplinkUseCase(module, repositoryProvider.get());
  }

  public static NotificationModule_ProvidesDeeplinkUseCaseFactory create(
      NotificationModule module, Provider<LocalRepository> repositoryProvider) {
    return new NotificationModule_ProvidesDeeplinkUseCaseFactory(module, repositoryProvider);
  }

  public static DeeplinkUseCase provideDeeplinkUseCase(NotificationModule instance,
      LocalRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeeplinkUseCase(repository));
  }
}
