package br.com.daldadex.it.sdkinitializer.features.pix.pixhub;

import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.pixkey.router.PixKeyRoutes;

/**
 * Sets the members of PixHubModule that the app component injects (each static inject method sets one field).
 */
public final class PixHubModule_MembersInjector {

    public static void injectPixKeyRoutes(PixHubModule instance, PixKeyRoutes value) {
        instance.pixKeyRoutes = value;
    }

    public static void injectModularizationRouter(PixHubModule instance, ModularizationRouter value) {
        instance.modularizationRouter = value;
    }

    public static void injectPixQrCodeRoute(PixHubModule instance, PixQrCodeRoute value) {
        instance.pixQrCodeRoute = value;
    }
}
