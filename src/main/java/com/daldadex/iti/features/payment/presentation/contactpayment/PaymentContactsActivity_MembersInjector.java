/*
 * Injects the six dependencies of PaymentContactsActivity: the two view models, the router, the
 * error handler, the changed-key dialog and the QR code route. The constructor or create builds
 * the injector with one Provider per field. injectMembers then takes one value from each provider,
 * in field order, and assigns it through the matching static setter.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment;

import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;
import com.daldadex.iti.common.navigate.pix.errors.ErrorHandler;
import com.daldadex.iti.features.payment.PaymentRouter;
import com.daldadex.iti.features.payment.presentation.contactpayment.dialogs.ContactKeyPixHasChanged;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentContactsActivity_MembersInjector implements MembersInjector<PaymentContactsActivity> {
  /**
   * Providers are asked at injection time, not when the injector is built, so building it creates
   * no view model.
   */
  private final Provider<PaymentContactsViewModel> paymentContactsViewModelProvider;

  private final Provider<PixContactValidateViewModel> pixContactValidateViewModelProvider;

  private final Provider<PaymentRouter> paymentRouterProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ContactKeyPixHasChanged> contactKeyPixHasChangedProvider;

  private final Provider<PixQrCodeRoute> pixQrCodeRouteProvider;

  public PaymentContactsActivity_MembersInjector(Provider<PaymentContactsViewModel> paymentContactsViewModelProvider, Provider<PixContactValidateViewModel> pixContactValidateViewModelProvider, Provider<PaymentRouter> paymentRouterProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ContactKeyPixHasChanged> contactKeyPixHasChangedProvider, Provider<PixQrCodeRoute> pixQrCodeRouteProvider) {
    this.paymentContactsViewModelProvider = paymentContactsViewModelProvider;
    this.pixContactValidateViewModelProvider = pixContactValidateViewModelProvider;
    this.paymentRouterProvider = paymentRouterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.contactKeyPixHasChangedProvider = contactKeyPixHasChangedProvider;
    this.pixQrCodeRouteProvider = pixQrCodeRouteProvider;
  }

  /**
   * Builds the same injector as the constructor; the arguments must keep the field order, since
   * the providers differ only by type.
   */
  public static MembersInjector<PaymentContactsActivity> create(Provider<PaymentContactsViewModel> paymentContactsViewModelProvider, Provider<PixContactValidateViewModel> pixContactValidateViewModelProvider, Provider<PaymentRouter> paymentRouterProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ContactKeyPixHasChanged> contactKeyPixHasChangedProvider, Provider<PixQrCodeRoute> pixQrCodeRouteProvider) {
    return new PaymentContactsActivity_MembersInjector(paymentContactsViewModelProvider, pixContactValidateViewModelProvider, paymentRouterProvider, errorHandlerProvider, contactKeyPixHasChangedProvider, pixQrCodeRouteProvider);
  }

  /**
   * Fills every field in one pass and must run before onCreate. onCreate reads the contacts view
   * model, the router and the QR route directly, and its observers later use the error handler,
   * the changed-key dialog and the validation view model.
   */
  @Override
  public void injectMembers(PaymentContactsActivity instance) {
    // The view models are taken first; an exception from any provider stops the pass and leaves
    // the later fields unset.
    injectPaymentContactsViewModel(instance, paymentContactsViewModelProvider.get());
    injectPixContactValidateViewModel(instance, pixContactValidateViewModelProvider.get());
    injectPaymentRouter(instance, paymentRouterProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectContactKeyPixHasChanged(instance, contactKeyPixHasChangedProvider.get());
    injectPixQrCodeRoute(instance, pixQrCodeRouteProvider.get());
  }

  /**
   * Each static setter assigns one field to a given instance without a provider, e.g. a fake.
   */
  public static void injectPaymentContactsViewModel(PaymentContactsActivity instance, PaymentContactsViewModel paymentContactsViewModel) {
    instance.paymentContactsViewModel = paymentContactsViewModel;
  }

  public static void injectPixContactValidateViewModel(PaymentContactsActivity instance, PixContactValidateViewModel pixContactValidateViewModel) {
    instance.pixContactValidateViewModel = pixContactValidateViewModel;
  }

  public static void injectPaymentRouter(PaymentContactsActivity instance, PaymentRouter paymentRouter) {
    instance.paymentRouter = paymentRouter;
  }

  public static void injectErrorHandler(PaymentContactsActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectContactKeyPixHasChanged(PaymentContactsActivity instance, ContactKeyPixHasChanged contactKeyPixHasChanged) {
    instance.contactKeyPixHasChanged = contactKeyPixHasChanged;
  }

  /**
   * A field added to the activity needs its own provider, setter and line in injectMembers, or it
   * stays unset.
   */
  public static void injectPixQrCodeRoute(PaymentContactsActivity instance, PixQrCodeRoute pixQrCodeRoute) {
    instance.pixQrCodeRoute = pixQrCodeRoute;
  }
}
