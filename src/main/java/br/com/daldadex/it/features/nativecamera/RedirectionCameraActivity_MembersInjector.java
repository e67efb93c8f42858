package br.com.daldadex.it.features.nativecamera;

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;

import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewModel;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice;

import dagger.MembersInjector;

public final class RedirectionCameraActivity_MembersInjector implements MembersInjector<RedirectionCameraActivity> {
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
