package br.com.daldadex.it.sdkinitializer.features.payment.checkIn;

import br.com.daldadex.it.sdkinitializer.features.payment.checkIn.toggles.CheckNewJourneyToggles;
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;

/**
 * Sets the members of PaymentCheckInModule that the app component injects (each static inject method sets one field).
 */
public final class PaymentCheckInModule_MembersInjector {

    public static void injectPixQrCodeRoute(PaymentCheckInModule instance, PixQrCodeRoute value) {
        instance.pixQrCodeRoute = value;
    }

    public static void injectCheckNewJourneyToggles(PaymentCheckInModule instance, CheckNewJourneyToggles value) {
        instance.checkNewJourneyToggles = value;
    }
}
