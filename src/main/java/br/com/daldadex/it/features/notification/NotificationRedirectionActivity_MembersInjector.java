/*
 * Fills the four injected fields of a NotificationRedirectionActivity: notification manager, view
 * model, payment router and modularization router. A component calls create with four providers,
 * then calls injectMembers on an activity. That call takes one value from each provider in that
 * order and passes it to the matching static setter. The setters assign package-visible fields
 * directly with no checks, so they also work on their own. A repeated injectMembers replaces all
 * four references.
 */
package br.com.daldadex.it.features.notification;

import br.com.daldadex.it.model.repositories.local.ItiNotificationManager;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.payment.PaymentRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationRedirectionActivity_MembersInjector implements MembersInjector<NotificationRedirectionActivity> {
  private final Provider<ItiNotificationManager> notificationManagerProvider;

  private final Provider<NotificationRedirectionViewModel> viewModelProvider;

  private final Provider<PaymentRouter> paymentRouterProvider;

  /**
   * paymentRouterProvider and routerProvider feed separate fields of distinct types, and neither
   * setter touches the other's field.
   */
  private final Provider<ModularizationRouter> routerProvider;

  public NotificationRedirectionActivity_MembersInjector(Provider<ItiNotificationManager> notificationManagerProvider, Provider<NotificationRedirectionViewModel> viewModelProvider, Provider<PaymentRouter> paymentRouterProvider, Provider<ModularizationRouter> routerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.viewModelProvider = viewModelProvider;
    this.paymentRouterProvider = paymentRouterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<NotificationRedirectionActivity> create(Provider<ItiNotificationManager> notificationManagerProvider, Provider<NotificationRedirectionViewModel> viewModelProvider, Provider<PaymentRouter> paymentRouterProvider, Provider<ModularizationRouter> routerProvider) {
    return new NotificationRedirectionActivity_MembersInjector(notificationManagerProvider, viewModelProvider, paymentRouterProvider, routerProvider);
  }

  @Override
  public void injectMembers(NotificationRedirectionActivity instance) {
    // The providers are resolved in order. If one throws, the fields set before it stay assigned
    // and the later ones are left untouched.
    setNotificationManager(instance, notificationManagerProvider.get());
    setViewModel(instance, viewModelProvider.get());
    setPaymentRouter(instance, paymentRouterProvider.get());
    setRouter(instance, routerProvider.get());
  }

  public static void setNotificationManager(NotificationRedirectionActivity instance,
      ItiNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void setViewModel(NotificationRedirectionActivity instance,
      NotificationRedirectionViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void setPaymentRouter(NotificationRedirectionActivity instance,
      PaymentRouter paymentRouter) {
    instance.paymentRouter = paymentRouter;
  }

  public static void setRouter(NotificationRedirectionActivity instance, ModularizationRouter router) {
    instance.router = router;
  }
}
