package br.com.daldadex.it.features.loan.aftersales;

import br.com.daldadex.iti.consent.support.features.ConsentLocation;
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.loan.router.LoanOriginationRoutes;

import dagger.MembersInjector;

/**
 * Each static setter writes one AfterSalesSubModule field directly, so renaming a field or making
 * it private breaks these methods. A null argument is stored as is, and calling a setter again
 * overwrites the earlier value.
 */
public final class AfterSalesSubModule_MembersInjector implements MembersInjector<AfterSalesSubModule> {
  public static void injectModularizationRouter(AfterSalesSubModule instance,
      ModularizationRouter modularizationRouter) {
    instance.modularizationRouter = modularizationRouter;
  }

  public static void injectConsentLocation(AfterSalesSubModule instance,
      ConsentLocation consentLocation) {
    instance.consentLocation = consentLocation;
  }

  public static void injectLoanOriginationRoutes(AfterSalesSubModule instance,
      LoanOriginationRoutes loanOriginationRoutes) {
    instance.loanOriginationRoutes = loanOriginationRoutes;
  }

  public static void injectSecureStorage(AfterSalesSubModule instance,
      SecureStorageContract secureStorage) {
    instance.secureStorage = secureStorage;
  }
}
