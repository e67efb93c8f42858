/*
 * Writes injected values straight into InitCreditCardModule's fields, which Java can assign
 * because a public lateinit property exposes its backing field with the property's visibility.
 */
package br.com.daldadex.it.sdkinitializer.features;

import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.deeplinkrouter.CreditCardDeeplinkRouterViewModel;

/**
 * Sets the members of InitCreditCardModule that the app component injects (each static inject method sets one field).
 */
public final class InitCreditCardModule_MembersInjector {

    /**
     * Only assigns; InitCreditCardModule reads the field in its init block, so a value set after
     * construction does not reach the credit card feature.
     */
    public static void injectPixQrCodeRoute(InitCreditCardModule instance, PixQrCodeRoute value) {
        instance.pixQrCodeRoute = value;
    }

    public static void injectModularizationRouter(InitCreditCardModule instance, ModularizationRouter value) {
        instance.modularizationRouter = value;
    }

    /**
     * Setting this field decides which object CreditCardFeatureParams receives as deeplinkRouter.
     */
    public static void injectCreditCardDeeplinkRouterViewModel(InitCreditCardModule instance,
            CreditCardDeeplinkRouterViewModel value) {
        instance.creditCardDeeplinkRouterViewModel = value;
    }
}
