package br.com.daldadex.it.sdkinitializer.features;

import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;

/**
 * Sets the members of InitHomeModule that the app component injects (each static inject method sets one field).
 */
public final class InitHomeModule_MembersInjector {

    public static void injectPixQrCodeRoute(InitHomeModule instance, PixQrCodeRoute value) {
        instance.pixQrCodeRoute = value;
    }
}
