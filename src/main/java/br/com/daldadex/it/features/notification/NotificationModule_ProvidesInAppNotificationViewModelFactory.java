/*
 * Builds the InAppNotificationViewModel binding from a PushNotificationRepository. get fetches the
 * repository from its provider on each call and hands it, with the module, to the static
 * provideViewModel. That method calls provideInAppNotificationViewModel and rejects a null result
 * through Preconditions.checkNotNullFromProvides. The factory caches nothing, so whether
 * successive gets share a view model depends on the module and on the provider wrapped around this
 * factory.
 */
package br.com.daldadex.it.features.notification;

import br.com.daldadex.it.model.repositories.pushnotification.PushNotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidesInAppNotificationViewModelFactory implements Factory<InAppNotificationViewModel> {
  private final NotificationModule module;

  private final Provider<PushNotificationRepository> repositoryProvider;

  public NotificationModule_ProvidesInAppNotificationViewModelFactory(NotificationModule module,
      Provider<PushNotificationRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InAppNotificationViewModel get() {
    return provideViewModel(module, repositoryProvider.get());
  }

  public static NotificationModule_ProvidesInAppNotificationViewModelFactory create(
      NotificationModule module, Provider<PushNotificationRepository> repositoryProvider) {
    return new NotificationModule_ProvidesInAppNotificationViewModelFactory(module, repositoryProvider);
  }

  public static InAppNotificationViewModel provideViewModel(NotificationModule instance,
      PushNotificationRepository pushNotificationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInAppNotificationViewModel(pushNotificationRepository));
  }
}
