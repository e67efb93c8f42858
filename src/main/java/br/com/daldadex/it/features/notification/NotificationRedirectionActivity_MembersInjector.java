package br.com.daldadex.it.features.notification;

import br.com.daldadex.it.model.repositories.local.ItiNotificationManager;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.payment.PaymentRouter;

import dagger.MembersInjector;

public final class NotificationRedirectionActivity_MembersInjector implements MembersInjector<NotificationRedirectionActivity> {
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
