/*
 * Stores three payment dependencies straight into PaymentClipboardModule's fields, without
 * checking them, so a null is kept as given. Each method sets one field, so the calls can come in
 * any order.
 */
package br.com.daldadex.it.sdkinitializer.features.payment.clipboard;

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;
import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.features.payment.PaymentRouter;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewModel;

/**
 * Sets the members of PaymentClipboardModule that the app component injects (each static inject method sets one field).
 */
public final class PaymentClipboardModule_MembersInjector {

    public static void injectTransferValidationViewModel(PaymentClipboardModule instance, TransferValidationViewModel value) {
        instance.transferValidationViewModel = value;
    }

    /**
     * The method is named for the router type, while the field it fills is
     * paymentRouterTransferTypeState. The value keeps its TransferTypeState type argument.
     */
    public static void injectPaymentsModularizationRouter(PaymentClipboardModule instance, PaymentsModularizationRouter<TransferTypeState> value) {
        instance.paymentRouterTransferTypeState = value;
    }

    public static void injectPaymentRouter(PaymentClipboardModule instance, PaymentRouter value) {
        instance.paymentRouter = value;
    }
}
