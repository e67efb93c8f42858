/*
 * Fills the four injected fields of a RedirectionCameraActivity from Dagger providers. A component
 * builds one injector through create with the four providers, then calls injectMembers on an
 * activity instance. That call pulls one value from each provider and hands it to the matching
 * static setter. The static setters write package-visible fields directly, so they can also be
 * called on their own with ready values. Calling injectMembers again overwrites all four
 * references with whatever the providers return then.
 */
package br.com.daldadex.it.features.nativecamera;

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;

import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewModel;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedirectionCameraActivity_MembersInjector implements MembersInjector<RedirectionCameraActivity> {
  private Provider<RedirectionCameraViewModel> viewModelProvider;

  /**
   * The router is typed to TransferTypeState, so only a provider of that exact parameterization
   * can be passed in.
   */
  private Provider<PaymentsModularizationRouter<TransferTypeState>> paymentRouterProvider;

  private Provider<TransferValidationViewModel> transferValidationViewModelProvider;

  private Provider<TransferValidationViewSlice> transferValidationViewSliceProvider;

  public RedirectionCameraActivity_MembersInjector(Provider<RedirectionCameraViewModel> viewModelProvider,
      Provider<PaymentsModularizationRouter<TransferTypeState>> paymentRouterProvider,
      Provider<TransferValidationViewModel> transferValidationViewModelProvider,
      Provider<TransferValidationViewSlice> transferValidationViewSliceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.paymentRouterProvider = paymentRouterProvider;
    this.transferValidationViewModelProvider = transferValidationViewModelProvider;
    this.transferValidationViewSliceProvider = transferValidationViewSliceProvider;
  }

  public static MembersInjector<RedirectionCameraActivity> create(Provider<RedirectionCameraViewModel> viewModelProvider,
      Provider<PaymentsModularizationRouter<TransferTypeState>> paymentRouterProvider,
      Provider<TransferValidationViewModel> transferValidationViewModelProvider,
      Provider<TransferValidationViewSlice> transferValidationViewSliceProvider) {
    return new RedirectionCameraActivity_MembersInjector(viewModelProvider, paymentRouterProvider, transferValidationViewModelProvider, transferValidationViewSliceProvider);
  }

  @Override
  public void injectMembers(RedirectionCameraActivity instance) {
    // Each provider is queried once per call, in field order: view model, payment router, transfer
    // validation view model, then view slice. Whether a value is shared or fresh depends on the
    // provider behind it. If one provider throws, the fields set before it stay assigned.
    setViewModel(instance, viewModelProvider.get());
    setPaymentRouter(instance, paymentRouterProvider.get());
    setTransferValidationViewModel(instance, transferValidationViewModelProvider.get());
    setTransferValidationViewSlice(instance, transferValidationViewSliceProvider.get());
  }

  /**
   * Assigns straight to the activity's field with no null check, so a null from the caller is
   * stored as is.
   */
  public static void setViewModel(RedirectionCameraActivity instance,
      RedirectionCameraViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void setPaymentRouter(RedirectionCameraActivity instance,
      PaymentsModularizationRouter<TransferTypeState> paymentRouter) {
    instance.paymentRouter = paymentRouter;
  }

  public static void setTransferValidationViewModel(RedirectionCameraActivity instance,
      TransferValidationViewModel transferValidationViewModel) {
    instance.transferValidationViewModel = transferValidationViewModel;
  }

  public static void setTransferValidationViewSlice(RedirectionCameraActivity instance,
      TransferValidationViewSlice transferValidationViewSlice) {
    instance.transferValidationViewSlice = transferValidationViewSlice;
  }
}
