/*
 * Static setters, one for each injected field of PixQrCodeModule; each only assigns the given
 * value to the instance, so a second call overwrites the first.
 */
package br.com.daldadex.it.sdkinitializer.features.pix.qrcode;

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;
import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.features.payment.PaymentRouter;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewModel;

/**
 * Sets the members of PixQrCodeModule that the app component injects (each static inject method sets one field).
 */
public final class PixQrCodeModule_MembersInjector {

    public static void injectTransferValidationViewModel(PixQrCodeModule instance, TransferValidationViewModel value) {
        instance.transferValidationViewModel = value;
    }

    /**
     * It is named after the parameter type, yet it fills paymentRouterTransferTypeState, the field
     * holding the transfer-type router.
     */
    public static void injectPaymentsModularizationRouter(PixQrCodeModule instance, PaymentsModularizationRouter<TransferTypeState> value) {
        instance.paymentRouterTransferTypeState = value;
    }

    public static void injectPaymentRouter(PixQrCodeModule instance, PaymentRouter value) {
        instance.paymentRouter = value;
    }
}
