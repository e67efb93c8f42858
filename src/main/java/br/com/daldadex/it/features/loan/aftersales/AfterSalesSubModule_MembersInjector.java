/*
 * Implements Dagger's MembersInjector for AfterSalesSubModule, which receives four dependencies
 * through fields rather than a constructor: a modularization router, loan origination routes, a
 * consent location and secure storage. The four providers are captured at construction.
 * injectMembers resolves them one by one and hands each result to a static setter that assigns the
 * field on the given instance. Until injectMembers is called those fields are null, so the
 * sub-module must not use them before injection.
 */
package br.com.daldadex.it.features.loan.aftersales;

import br.com.daldadex.iti.consent.support.features.ConsentLocation;
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.loan.router.LoanOriginationRoutes;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AfterSalesSubModule_MembersInjector implements MembersInjector<AfterSalesSubModule> {
  private final Provider<ModularizationRouter> modularizationRouterProvider;

  private final Provider<LoanOriginationRoutes> loanOriginationRoutesProvider;

  private final Provider<ConsentLocation> consentLocationProvider;

  private final Provider<SecureStorageContract> secureStorageProvider;

  public AfterSalesSubModule_MembersInjector(Provider<ModularizationRouter> modularizationRouterProvider,
      Provider<LoanOriginationRoutes> loanOriginationRoutesProvider,
      Provider<ConsentLocation> consentLocationProvider,
      Provider<SecureStorageContract> secureStorageProvider) {
    this.modularizationRouterProvider = modularizationRouterProvider;
    this.loanOriginationRoutesProvider = loanOriginationRoutesProvider;
    this.consentLocationProvider = consentLocationProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  public static MembersInjector<AfterSalesSubModule> create(
      Provider<ModularizationRouter> modularizationRouterProvider,
      Provider<LoanOriginationRoutes> loanOriginationRoutesProvider,
      Provider<ConsentLocation> consentLocationProvider,
      Provider<SecureStorageContract> secureStorageProvider) {
    // This only bundles the providers; nothing is resolved until injectMembers is called on a
    // target.
    return new AfterSalesSubModule_MembersInjector(modularizationRouterProvider, loanOriginationRoutesProvider, consentLocationProvider, secureStorageProvider);
  }

  @Override
  public void injectMembers(AfterSalesSubModule instance) {
    // Fields are set in this fixed order: router, routes, consent location, storage. The setters
    // below are declared in a different order, which has no effect on this one.
    injectModularizationRouter(instance, modularizationRouterProvider.get());
    injectLoanOriginationRoutes(instance, loanOriginationRoutesProvider.get());
    injectConsentLocation(instance, consentLocationProvider.get());
    injectSecureStorage(instance, secureStorageProvider.get());
  }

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

  /**
   * Each static setter can also be called on its own, for example to give the sub-module different
   * storage without going through a provider.
   */
  public static void injectSecureStorage(AfterSalesSubModule instance,
      SecureStorageContract secureStorage) {
    instance.secureStorage = secureStorage;
  }
}
