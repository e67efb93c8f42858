/*
 * Exposes the NotificationModule's tracking push flag as a boxed Boolean binding. It asks the
 * module again on every get call and caches nothing.
 */
package br.com.daldadex.it.features.notification;

import dagger.internal.Factory;

public final class NotificationModule_ProvidesTrackingPushFeatureEnabledFactory implements Factory<Boolean> {
  private NotificationModule module;

  @Override
  public Boolean get() {
    return provideTrackingPushFeatureEnabled(module);
  }

  public static boolean provideTrackingPushFeatureEnabled(NotificationModule instance) {
    return instance.provideTrackingPushFeatureEnabled();
  }
}
