/*
 * Builds the InAppNotificationViewSlice binding from an InAppNotificationViewModel, the type the
 * view model factory in this package produces. Each get resolves a view model and then calls the
 * static provideViewSlice. That method delegates to the module's provideInAppNotificationViewSlice
 * and throws through Preconditions.checkNotNullFromProvides on a null result. No slice or view
 * model is kept between calls.
 */
package br.com.daldadex.it.features.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidesInAppNotificationViewSliceFactory implements Factory<InAppNotificationViewSlice> {
  private final NotificationModule module;

  private final Provider<InAppNotificationViewModel> viewModelProvider;

  public NotificationModule_ProvidesInAppNotificationViewSliceFactory(NotificationModule module,
      Provider<InAppNotificationViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public InAppNotificationViewSlice get() {
    return provideViewSlice(module, viewModelProvider.get());
  }

  public static NotificationModule_ProvidesInAppNotificationViewSliceFactory create(
      NotificationModule module, Provider<InAppNotificationViewModel> viewModelProvider) {
    return new NotificationModule_ProvidesInAppNotificationViewSliceFactory(module, viewModelProvider);
  }

  public static InAppNotificationViewSlice provideViewSlice(NotificationModule instance,
      InAppNotificationViewModel inAppNotificationViewModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideInAppNotificationViewSlice(inAppNotificationViewModel));
  }
}
