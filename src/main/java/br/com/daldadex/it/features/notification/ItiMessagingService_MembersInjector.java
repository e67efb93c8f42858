package br.com.daldadex.it.features.notification;

import br.com.daldadex.it.model.repositories.local.ItiNotificationManager;

import dagger.MembersInjector;

public final class ItiMessagingService_MembersInjector implements MembersInjector<ItiMessagingService> {
  public static void setItiNotificationManager(ItiMessagingService instance,
      ItiNotificationManager itiNotificationManager) {
    instance.itiNotificationManager = itiNotificationManager;
  }
}
