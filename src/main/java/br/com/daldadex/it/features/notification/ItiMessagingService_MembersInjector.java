/*
 * Sets the ItiNotificationManager on an ItiMessagingService. create wraps the provider;
 * injectMembers takes one value from it and passes it to the static setter, which assigns the
 * field directly with no check. Calling injectMembers again replaces the field with whatever the
 * provider returns at that moment.
 */
package br.com.daldadex.it.features.notification;

import br.com.daldadex.it.model.repositories.local.ItiNotificationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ItiMessagingService_MembersInjector implements MembersInjector<ItiMessagingService> {
  private final Provider<ItiNotificationManager> itiNotificationManagerProvider;

  public ItiMessagingService_MembersInjector(Provider<ItiNotificationManager> itiNotificationManagerProvider) {
    this.itiNotificationManagerProvider = itiNotificationManagerProvider;
  }

  public static MembersInjector<ItiMessagingService> create(Provider<ItiNotificationManager> itiNotificationManagerProvider) {
    return new ItiMessagingService_MembersInjector(itiNotificationManagerProvider);
  }

  @Override
  public void injectMembers(ItiMessagingService instance) {
    setItiNotificationManager(instance, itiNotificationManagerProvider.get());
  }

  public static void setItiNotificationManager(ItiMessagingService instance,
      ItiNotificationManager itiNotificationManager) {
    instance.itiNotificationManager = itiNotificationManager;
  }
}
