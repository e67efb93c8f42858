package br.com.daldadex.it.sdkinitializer.features.pix.contactlist;

import com.daldadex.iti.features.payment.PaymentRouter;

/**
 * Sets the members of PixInsertKeyModule that the app component injects (each static inject method sets one field).
 */
public final class PixInsertKeyModule_MembersInjector {

    public static void injectPaymentRouter(PixInsertKeyModule instance, PaymentRouter value) {
        instance.paymentRouter = value;
    }
}
