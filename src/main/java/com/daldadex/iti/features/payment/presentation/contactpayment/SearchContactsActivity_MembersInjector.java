/*
 * Fills the five injected fields of SearchContactsActivity. A Provider is kept for each field.
 * injectMembers takes one value from every Provider and hands it to the matching static inject
 * method, which writes the activity's field directly. Values are taken on each injectMembers call,
 * so whether the activity gets a shared or a new instance depends on how each Provider is bound.
 * The static methods can also set one field alone.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment;

import com.daldadex.iti.common.navigate.pix.errors.ErrorHandler;
import com.daldadex.iti.features.payment.PaymentRouter;
import com.daldadex.iti.features.payment.presentation.contactpayment.dialogs.ContactKeyPixHasChanged;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchContactsActivity_MembersInjector implements MembersInjector<SearchContactsActivity> {
  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs.
   */
  private final Provider<PaymentContactsViewModel> contactsPresenterProvider;

  private final Provider<PixContactValidateViewModel> pixContactViewModelProvider;

  private final Provider<PaymentRouter> paymentRouterProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ContactKeyPixHasChanged> contactKeyPixHasChangedProvider;

  /**
   * Parameters follow the order of the fields, and create passes them through unchanged.
   */
  public SearchContactsActivity_MembersInjector(Provider<PaymentContactsViewModel> contactsPresenterProvider, Provider<PixContactValidateViewModel> pixContactViewModelProvider, Provider<PaymentRouter> paymentRouterProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ContactKeyPixHasChanged> contactKeyPixHasChangedProvider) {
    this.contactsPresenterProvider = contactsPresenterProvider;
    this.pixContactViewModelProvider = pixContactViewModelProvider;
    this.paymentRouterProvider = paymentRouterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.contactKeyPixHasChangedProvider = contactKeyPixHasChangedProvider;
  }

  public static MembersInjector<SearchContactsActivity> create(Provider<PaymentContactsViewModel> contactsPresenterProvider, Provider<PixContactValidateViewModel> pixContactViewModelProvider, Provider<PaymentRouter> paymentRouterProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ContactKeyPixHasChanged> contactKeyPixHasChangedProvider) {
    return new SearchContactsActivity_MembersInjector(contactsPresenterProvider, pixContactViewModelProvider, paymentRouterProvider, errorHandlerProvider, contactKeyPixHasChangedProvider);
  }

  /**
   * Fields are set in declaration order. If a Provider throws, the fields after it stay unset, and
   * reading them later throws as an uninitialized lateinit.
   */
  @Override
  public void injectMembers(SearchContactsActivity instance) {
    injectContactsPresenter(instance, contactsPresenterProvider.get());
    injectPixContactViewModel(instance, pixContactViewModelProvider.get());
    injectPaymentRouter(instance, paymentRouterProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectContactKeyPixHasChanged(instance, contactKeyPixHasChangedProvider.get());
  }

  /**
   * Java can assign this field without a setter because a lateinit property exposes its backing
   * field with the property's visibility.
   */
  public static void injectContactsPresenter(SearchContactsActivity instance, PaymentContactsViewModel contactsPresenter) {
    instance.contactsPresenter = contactsPresenter;
  }

  public static void injectPixContactViewModel(SearchContactsActivity instance, PixContactValidateViewModel pixContactViewModel) {
    instance.pixContactViewModel = pixContactViewModel;
  }

  public static void injectPaymentRouter(SearchContactsActivity instance, PaymentRouter paymentRouter) {
    instance.paymentRouter = paymentRouter;
  }

  public static void injectErrorHandler(SearchContactsActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectContactKeyPixHasChanged(SearchContactsActivity instance, ContactKeyPixHasChanged contactKeyPixHasChanged) {
    instance.contactKeyPixHasChanged = contactKeyPixHasChanged;
  }
}
