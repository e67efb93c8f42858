package br.com.daldadex.it.sdkinitializer.features.paymentcheckout;

import com.daldadex.iti.features.payment.PaymentRouter;

/**
 * Sets the members of PaymentCheckoutModule that the app component injects (each static inject method sets one field).
 */
public final class PaymentCheckoutModule_MembersInjector {

    public static void injectPaymentRouter(PaymentCheckoutModule instance, PaymentRouter value) {
        instance.paymentRouter = value;
    }
}
