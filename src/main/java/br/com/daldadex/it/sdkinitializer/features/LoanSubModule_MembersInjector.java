package br.com.daldadex.it.sdkinitializer.features;

import br.com.daldadex.iti.consent.support.features.ConsentLocation;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.loan.modules.loanAftersales.AfterSalesRoutes;

/**
 * Sets the members of LoanSubModule that the app component injects (each static inject method sets one field).
 */
public final class LoanSubModule_MembersInjector {

    public static void injectModularizationRouter(LoanSubModule instance, ModularizationRouter value) {
        instance.modularizationRouter = value;
    }

    public static void injectConsentLocation(LoanSubModule instance, ConsentLocation value) {
        instance.consentLocation = value;
    }

    public static void injectAfterSalesRoutes(LoanSubModule instance, AfterSalesRoutes value) {
        instance.afterSalesRoutes = value;
    }
}
