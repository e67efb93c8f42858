/*
 * Builds the NotificationRedirectionViewModel binding from a DeeplinkUseCase, the type produced by
 * the deeplink use case factory in this package. get resolves the use case from its provider on
 * every call and passes it, with the module, to the static provideViewModel. That method forwards
 * to provideNotificationRedirectionViewModel and throws through
 * Preconditions.checkNotNullFromProvides if null comes back. The factory holds no cached instance.
 */
package br.com.daldadex.it.features.notification;

import br.com.daldadex.it.model.usecases.DeeplinkUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidesNotificationRedirectionViewModelFactory implements Factory<NotificationRedirectionViewModel> {
  private final NotificationModule module;

  private final Provider<DeeplinkUseCase> deeplinkUseCaseProvider;

  public NotificationModule_ProvidesNotificationRedirectionViewModelFactory(
      NotificationModule module, Provider<DeeplinkUseCase> deeplinkUseCaseProvider) {
    this.module = module;
    this.deeplinkUseCaseProvider = deeplinkUseCaseProvider;
  }

  @Override
  public NotificationRedirectionViewModel get() {
    return provideViewModel(module, deeplinkUseCaseProvider.get());
  }

  public static NotificationModule_ProvidesNotificationRedirectionViewModelFactory create(
      NotificationModule module, Provider<DeeplinkUseCase> deeplinkUseCaseProvider) {
    return new NotificationModule_ProvidesNotificationRedirectionViewModelFactory(module, deeplinkUseCaseProvider);
  }

  public static NotificationRedirectionViewModel provideViewModel(NotificationModule instance,
      DeeplinkUseCase deeplinkUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationRedirectionViewModel(deeplinkUseCase));
  }
}
