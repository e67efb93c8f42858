/*
 * Builds the PushNotificationRepository binding from an ItiNotificationManager. get resolves a
 * manager and calls the static providePushNotificationRepository, which delegates to the module's
 * providePushNotificationRepository. A null result is rejected through
 * Preconditions.checkNotNullFromProvides. The type it produces is the one the in-app notification
 * view model factory takes as input.
 */
package br.com.daldadex.it.features.notification;

import br.com.daldadex.it.model.repositories.local.ItiNotificationManager;
import br.com.daldadex.it.model.repositories.pushnotification.PushNotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidesPushNotificationUseCaseFactory implements Factory<PushNotificationRepository> {
  private final NotificationModule module;

  private final Provider<ItiNotificationManager> managerProvider;

  public NotificationModule_ProvidesPushNotificationUseCaseFactory(NotificationModule module,
      Provider<ItiNotificationManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public PushNotificationRepository get() {
    // A fresh manager lookup happens on every get, and the factory keeps no repository between
    // calls.
    return providePushNotificationRepository(module, managerProvider.get());
  }

  public static NotificationModule_ProvidesPushNotificationUseCaseFactory create(
      NotificationModule module, Provider<ItiNotificationManager> managerProvider) {
    return new NotificationModule_ProvidesPushNotificationUseCaseFactory(module, managerProvider);
  }

  public static PushNotificationRepository providePushNotificationRepository(
      NotificationModule instance, ItiNotificationManager itiNotificationManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationRepository(itiNotificationManager));
  }
}
