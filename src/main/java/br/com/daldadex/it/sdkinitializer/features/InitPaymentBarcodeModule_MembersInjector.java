package br.com.daldadex.it.sdkinitializer.features;

import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;

/**
 * Sets the members of InitPaymentBarcodeModule that the app component injects (each static inject method sets one field).
 */
public final class InitPaymentBarcodeModule_MembersInjector {

    public static void injectPixQrCodeRoute(InitPaymentBarcodeModule instance, PixQrCodeRoute value) {
        instance.pixQrCodeRoute = value;
    }
}
