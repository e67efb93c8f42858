package br.com.daldadex.it.di;
import br.com.daldadex.it.router.module.NavigationModule_ProvideCreditProfileRoutesFactory;
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardApi;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardCharonApi;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;
import com.daldadex.iti.features.creditcard.domain.usecases.GetCustomerFirstName;
import com.daldadex.iti.features.creditcard.domain.usecases.GetRegisteredAddressUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.PostUpdateAddressUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.PostUpdateReasonUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.referral.CheckReferral;
import com.daldadex.iti.features.creditcard.domain.usecases.referral.ConfirmPendingReferralPurchases;
import com.daldadex.iti.features.creditcard.domain.usecases.referral.GetPendingReferralConfirmation;
import com.daldadex.iti.features.creditcard.domain.usecases.referral.GetPendingReferralPurchases;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardDeniedFaqTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardOnboardingApprovedTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReferralCheckActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReferralExplanationActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReferralPurchasesActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardReissueConfirmationActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardRequestBenefitsActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory;
import com.daldadex.iti.features.creditcard.presentation.mappers.referral.ReferralConfirmationMapper;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.address.CreditCardPhysicalAddressConfirmationViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.referral.CreditCardReferralCheckViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.referral.CreditCardReferralPurchasesViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditProfileRoutes;
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralCheckActivity;
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralCheckActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralExplanationActivity;
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralExplanationActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralPurchasesActivity;
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralPurchasesActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReissueConfirmationActivity;
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReissueConfirmationActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.request.approved.CreditCardRequestApprovedActivity;
import com.daldadex.iti.features.creditcard.ui.views.request.approved.CreditCardRequestApprovedActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.request.benefits.CreditCardRequestBenefitsActivity;
import com.daldadex.iti.features.creditcard.ui.views.request.benefits.CreditCardRequestBenefitsActivity_MembersInjector;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Holds one factory and one implementation per credit-card activity. Each implementation injects
 * that activity's fields from the state shared through AppComponentImpl: appModuleParam and its
 * providers.
 */
public final class DaggerAppComponent {

  /**
   * Holds only the shared AppComponentImpl. Its private constructor means only the enclosing class
   * can create it, so every subcomponent it makes draws on the same app-level providers.
   */
  static final class CreditCardReferralCheckActivitySubcomponentFactory implements CreditCardModule_BindCreditCardReferralCheckActivity.CreditCardReferralCheckActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private CreditCardReferralCheckActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CreditCardModule_BindCreditCardReferralCheckActivity.CreditCardReferralCheckActivitySubcomponent create(CreditCardReferralCheckActivity activity) {
      // A null activity fails here with a NullPointerException at create time, before any
      // subcomponent exists, rather than later inside inject.
      Preconditions.checkNotNull(activity);
      return new CreditCardReferralCheckActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * The activity passed to the constructor is not stored. Nothing is built until inject runs, and
   * each dependency is requested fresh at that point.
   */
  static final class CreditCardReferralCheckActivitySubcomponentImpl implements CreditCardModule_BindCreditCardReferralCheckActivity.CreditCardReferralCheckActivitySubcomponent {
    private final CreditCardReferralCheckActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

    private CreditCardReferralCheckActivitySubcomponentImpl(AppComponentImpl appComponent, CreditCardReferralCheckActivity activity) {
      this.appComponent = appComponent;


    }

    private CreditCardApi creditCardApi() {
      // The provider's result is cast to ServiceApiBuilder. If the provider starts yielding
      // another type, this throws ClassCastException on the first inject, not at startup.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.providesCreditCardApi(appComponent.appModuleParam, (ServiceApiBuilder) appComponent.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.providesCreditCardCharonApi(appComponent.appModuleParam, (ServiceApiBuilder) appComponent.serviceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      // Runs the module method again on every call, along with creditCardApi() and
      // creditCardCharonApi(). That means two serviceApiBuilderProvider.get() calls per repository
      // request, and nothing here caches the result.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.providesCreditCardRepository(appComponent.appModuleParam, creditCardApi(), creditCardCharonApi(), appComponent.creditCardRepositoryDependency());
    }

    private CreditCardLocalRepository creditCardLocalRepository() {
      // Each call asks secureStorageProvider again. CheckReferral and
      // GetPendingReferralConfirmation each trigger one call, so one view model costs two get()
      // calls.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.providesCreditCardLocalRepository(appComponent.appModuleParam, (SecureStorageContract) appComponent.secureStorageProvider.get());
    }

    private CheckReferral checkReferral() {
      return new CheckReferral(creditCardRepository(), creditCardLocalRepository());
    }

    private GetPendingReferralConfirmation getPendingReferralConfirmation() {
      return new GetPendingReferralConfirmation(creditCardLocalRepository());
    }

    private CreditCardReferralCheckViewModel creditCardReferralCheckViewModel() {
      // ReferralConfirmationMapper has no dependencies and is constructed directly. A new one is
      // made for every view model.
      return new CreditCardReferralCheckViewModel(new ReferralConfirmationMapper(), checkReferral(), getPendingReferralConfirmation());
    }

    @Override
    public void inject(CreditCardReferralCheckActivity activity) {
      injectMembers(activity);
    }

    /**
     * Each inject call builds a whole new view model graph. Injecting the same activity twice
     * replaces its view model with a second, unrelated instance instead of reusing the first.
     */
    private CreditCardReferralCheckActivity injectMembers(CreditCardReferralCheckActivity instance) {
      CreditCardReferralCheckActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponent.modularizationRouterProvider.get());
      CreditCardReferralCheckActivity_MembersInjector.injectViewModel(instance, creditCardReferralCheckViewModel());
      // The tracker is built from appModuleParam alone and needs no provider. Every inject gets
      // the result of a fresh module call.
      CreditCardReferralCheckActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponent.appModuleParam));
      return instance;
    }
  }

  static final class CreditCardReferralExplanationActivitySubcomponentFactory implements CreditCardModule_BindCreditCardReferralExplanationActivity.CreditCardReferralExplanationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private CreditCardReferralExplanationActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CreditCardModule_BindCreditCardReferralExplanationActivity.CreditCardReferralExplanationActivitySubcomponent create(CreditCardReferralExplanationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreditCardReferralExplanationActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * This activity receives only the tracker and the router. Injecting it makes no repository or
   * storage calls.
   */
  static final class CreditCardReferralExplanationActivitySubcomponentImpl implements CreditCardModule_BindCreditCardReferralExplanationActivity.CreditCardReferralExplanationActivitySubcomponent {
    private final CreditCardReferralExplanationActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

    private CreditCardReferralExplanationActivitySubcomponentImpl(AppComponentImpl appComponent, CreditCardReferralExplanationActivity activity) {
      this.appComponent = appComponent;


    }

    @Override
    public void inject(CreditCardReferralExplanationActivity activity) {
      injectMembers(activity);
    }

    private CreditCardReferralExplanationActivity injectMembers(CreditCardReferralExplanationActivity instance) {
      CreditCardReferralExplanationActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponent.appModuleParam));
      CreditCardReferralExplanationActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponent.modularizationRouterProvider.get());
      return instance;
    }
  }

  static final class CreditCardReferralPurchasesActivitySubcomponentFactory implements CreditCardModule_BindCreditCardReferralPurchasesActivity.CreditCardReferralPurchasesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private CreditCardReferralPurchasesActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CreditCardModule_BindCreditCardReferralPurchasesActivity.CreditCardReferralPurchasesActivitySubcomponent create(CreditCardReferralPurchasesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreditCardReferralPurchasesActivitySubcomponentImpl(appComponent, activity);
    }
  }

  static final class CreditCardReferralPurchasesActivitySubcomponentImpl implements CreditCardModule_BindCreditCardReferralPurchasesActivity.CreditCardReferralPurchasesActivitySubcomponent {
    private final CreditCardReferralPurchasesActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

    private CreditCardReferralPurchasesActivitySubcomponentImpl(AppComponentImpl appComponent, CreditCardReferralPurchasesActivity activity) {
      this.appComponent = appComponent;


    }

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.providesCreditCardApi(appComponent.appModuleParam, (ServiceApiBuilder) appComponent.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.providesCreditCardCharonApi(appComponent.appModuleParam, (ServiceApiBuilder) appComponent.serviceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      // getPendingReferralPurchases() and confirmPendingReferralPurchases() each call this once.
      // Building one view model therefore requests the repository twice and calls
      // serviceApiBuilderProvider.get() four times, two per repository.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.providesCreditCardRepository(appComponent.appModuleParam, creditCardApi(), creditCardCharonApi(), appComponent.creditCardRepositoryDependency());
    }

    private GetPendingReferralPurchases getPendingReferralPurchases() {
      return new GetPendingReferralPurchases(creditCardRepository());
    }

    private CreditCardLocalRepository creditCardLocalRepository() {
      // Only ConfirmPendingReferralPurchases uses local storage here. GetPendingReferralPurchases
      // depends on the remote-backed repository alone.
      return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.providesCreditCardLocalRepository(appComponent.appModuleParam, (SecureStorageContract) appComponent.secureStorageProvider.get());
    }

    private ConfirmPendingReferralPurchases confirmPendingReferralPurchases() {
      return new ConfirmPendingReferralPurchases(creditCardRepository(), creditCardLocalRepository());
    }

    private CreditCardReferralPurchasesViewModel creditCardReferralPurchasesViewModel() {
      // GetCustomerFirstName takes no constructor arguments, so it is created inline for each view
      // model.
      return new CreditCardReferralPurchasesViewModel(new GetCustomerFirstName(), getPendingReferralPurchases(), confirmPendingReferralPurchases());
    }

    @Override
    public void inject(CreditCardReferralPurchasesActivity activity) {
      injectMembers(activity);
    }

    /**
     * Unlike the other activities in this file, this one receives no router. Only the tracker and
     * the view model are set.
     */
    private CreditCardReferralPurchasesActivity injectMembers(CreditCardReferralPurchasesActivity instance) {
      CreditCardReferralPurchasesActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponent.appModuleParam));
      CreditCardReferralPurchasesActivity_MembersInjector.injectViewModel(instance, creditCardReferralPurchasesViewModel());
      return instance;
    }
  }

  static final class CreditCardReissueConfirmationActivitySubcomponentFactory implements CreditCardModule_BindCreditCardReissueConfirmationActivityTypeFeature.CreditCardReissueConfirmationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private CreditCardReissueConfirmationActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CreditCardModule_BindCreditCardReissueConfirmationActivityTypeFeature.CreditCardReissueConfirmationActivitySubcomponent create(CreditCardReissueConfirmationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreditCardReissueConfirmationActivitySubcomponentImpl(appComponent, activity);
    }
  }

  static final class CreditCardReissueConfirmationActivitySubcomponentImpl implements CreditCardModule_BindCreditCardReissueConfirmationActivityTypeFeature.CreditCardReissueConfirmationActivitySubcomponent {
    private final CreditCardReissueConfirmationActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

    private CreditCardReissueConfirmationActivitySubcomponentImpl(AppComponentImpl appComponent, CreditCardReissueConfirmationActivity activity) {
      this.appComponent = appComponent;


    }

    private CreditCardApi creditCardApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.providesCreditCardApi(appComponent.appModuleParam, (ServiceApiBuilder) appComponent.serviceApiBuilderProvider.get());
    }

    private CreditCardCharonApi creditCardCharonApi() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.providesCreditCardCharonApi(appComponent.appModuleParam, (ServiceApiBuilder) appComponent.serviceApiBuilderProvider.get());
    }

    private CreditCardRepository creditCardRepository() {
      return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.providesCreditCardRepository(appComponent.appModuleParam, creditCardApi(), creditCardCharonApi(), appComponent.creditCardRepositoryDependency());
    }

    private GetRegisteredAddressUseCase getRegisteredAddressUseCase() {
      return new GetRegisteredAddressUseCase(creditCardRepository());
    }

    private PostUpdateAddressUseCase postUpdateAddressUseCase() {
      return new PostUpdateAddressUseCase(creditCardRepository());
    }

    private PostUpdateReasonUseCase postUpdateReasonUseCase() {
      return new PostUpdateReasonUseCase(creditCardRepository());
    }

    private CreditCardPhysicalAddressConfirmationViewModel creditCardPhysicalAddressConfirmationViewModel(
        ) {
      // The three use cases each request their own repository. One view model costs three
      // repository calls and six serviceApiBuilderProvider.get() calls.
      return new CreditCardPhysicalAddressConfirmationViewModel(getRegisteredAddressUseCase(), postUpdateAddressUseCase(), postUpdateReasonUseCase());
    }

    @Override
    public void inject(CreditCardReissueConfirmationActivity activity) {
      injectMembers(activity);
    }

    private CreditCardReissueConfirmationActivity injectMembers(CreditCardReissueConfirmationActivity instance) {
      // The view model is fully built before the tracker and router are set. A failure in any
      // repository or use-case construction leaves those later fields unset.
      CreditCardReissueConfirmationActivity_MembersInjector.injectViewModel(instance, creditCardPhysicalAddressConfirmationViewModel());
      CreditCardReissueConfirmationActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponent.appModuleParam));
      CreditCardReissueConfirmationActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponent.modularizationRouterProvider.get());
      return instance;
    }
  }

  static final class CreditCardRequestApprovedActivitySubcomponentFactory implements CreditCardModule_BindCreditCardOnboardingApprovedTypeFeature.CreditCardRequestApprovedActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private CreditCardRequestApprovedActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CreditCardModule_BindCreditCardOnboardingApprovedTypeFeature.CreditCardRequestApprovedActivitySubcomponent create(CreditCardRequestApprovedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreditCardRequestApprovedActivitySubcomponentImpl(appComponent, activity);
    }
  }

  static final class CreditCardRequestApprovedActivitySubcomponentImpl implements CreditCardModule_BindCreditCardOnboardingApprovedTypeFeature.CreditCardRequestApprovedActivitySubcomponent {
    private final CreditCardRequestApprovedActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

    private CreditCardRequestApprovedActivitySubcomponentImpl(AppComponentImpl appComponent, CreditCardRequestApprovedActivity activity) {
      this.appComponent = appComponent;


    }

    @Override
    public void inject(CreditCardRequestApprovedActivity activity) {
      injectMembers(activity);
    }

    private CreditCardRequestApprovedActivity injectMembers(CreditCardRequestApprovedActivity instance) {
      CreditCardRequestApprovedActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponent.appModuleParam));
      CreditCardRequestApprovedActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponent.modularizationRouterProvider.get());
      return instance;
    }
  }

  static final class CreditCardRequestBenefitsActivitySubcomponentFactory implements CreditCardModule_BindCreditCardRequestBenefitsActivity.CreditCardRequestBenefitsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private CreditCardRequestBenefitsActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CreditCardModule_BindCreditCardRequestBenefitsActivity.CreditCardRequestBenefitsActivitySubcomponent create(CreditCardRequestBenefitsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreditCardRequestBenefitsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  static final class CreditCardRequestBenefitsActivitySubcomponentImpl implements CreditCardModule_BindCreditCardRequestBenefitsActivity.CreditCardRequestBenefitsActivitySubcomponent {
    /**
     * Not final because initialize() assigns it after construction. It stays null until the
     * constructor has called initialize().
     */
    private Provider<CreditProfileRoutes> creditProfileRoutesProvider;

    private final CreditCardRequestBenefitsActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

    private CreditCardRequestBenefitsActivitySubcomponentImpl(AppComponentImpl appComponent, CreditCardRequestBenefitsActivity activity) {
      this.appComponent = appComponent;



      // Must stay in the constructor. injectMembers dereferences creditProfileRoutesProvider, so
      // calling inject before initialize() would throw a NullPointerException.
      initialize(activity);

    }

    /**
     * The activity parameter is accepted but not read. The routes depend only on the app
     * component's navigationModule.
     */
    private void initialize(final CreditCardRequestBenefitsActivity activity) {
      // SingleCheck keeps the first value returned from the navigation module. Later get() calls
      // on this subcomponent return that same CreditProfileRoutes instead of asking the module
      // again.
      creditProfileRoutesProvider = SingleCheck.provider(NavigationModule_ProvideCreditProfileRoutesFactory.create(appComponent.navigationModule));
    }

    @Override
    public void inject(CreditCardRequestBenefitsActivity activity) {
      injectMembers(activity);
    }

    private CreditCardRequestBenefitsActivity injectMembers(CreditCardRequestBenefitsActivity instance) {
      CreditCardRequestBenefitsActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponent.appModuleParam));
      CreditCardRequestBenefitsActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponent.modularizationRouterProvider.get());
      // Unlike the view models elsewhere in this file, repeated inject calls on this subcomponent
      // share one CreditProfileRoutes instance. A new subcomponent from the factory gets its own.
      CreditCardRequestBenefitsActivity_MembersInjector.injectCreditProfileRoutes(instance, creditProfileRoutesProvider.get());
      return instance;
    }
  }

  /**
   * Like the other factories, it keeps only the shared AppComponentImpl for the subcomponents it
   * produces.
   */
  static final class CreditCardRequestDeniedFaqActivitySubcomponentFactory implements CreditCardModule_BindCreditCardDeniedFaqTypeFeature.CreditCardRequestDeniedFaqActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private CreditCardRequestDeniedFaqActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }
}
