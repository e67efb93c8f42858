package br.com.daldadex.it.di;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardApi;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardCharonApi;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;
import com.daldadex.iti.features.creditcard.domain.usecases.GetAgreementContractDataUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SetAgreementAmountAndDateSelectedUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SetAgreementMinMaxAmountUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SetSetupCreditCardUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.cancellation.AuthenticateCancelCreditCard;
import com.daldadex.iti.features.creditcard.domain.usecases.cancellation.CancelCreditCard;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementOutstandingInvoiceActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementPaymentMade;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardApprovedLimitInformationActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardCampaignActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardCancellationOnTheWayFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardCancellationReasonsTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardInstallmentBanksAgreementPaymentActivityTypeFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardRequestDocumentsWayoutActivity;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.cancellation.CreditCardCancellationViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement.CreditCardAgreementOutstandingInvoiceViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement.CreditCardAgreementPaymentMadeViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.request.approved.CreditCardApprovedLimitInformationViewModel;
import com.daldadex.iti.features.creditcard.ui.views.campaign.CreditCardCampaignActivity;
import com.daldadex.iti.features.creditcard.ui.views.campaign.CreditCardCampaignActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationActivity;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementOutstandingInvoicesActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementOutstandingInvoicesActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementPaymentActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementPaymentActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementPaymentMadeActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementPaymentMadeActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.request.approved.CreditCardApprovedLimitInformationActivity;
import com.daldadex.iti.features.creditcard.ui.views.request.approved.CreditCardApprovedLimitInformationActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.wayout.CreditCardAnalyzeDocumentsWayoutActivity;
import com.daldadex.iti.features.creditcard.ui.views.wayout.CreditCardAnalyzeDocumentsWayoutActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds the injection classes for the credit card screens. Each screen has a Factory, which checks
 * the activity and binds it to the app-level component, and a SubcomponentImpl, which fills the
 * activity's fields from that component.
 */
public final class DaggerAppComponent {

    static final class CreditCardAgreementOutstandingInvoicesActivitySubcomponentImpl
            implements CreditCardModule_BindCreditCardAgreementOutstandingInvoiceActivityFeature.CreditCardAgreementOutstandingInvoicesActivitySubcomponent {

        private final AppComponentImpl appComponent;

        private SetAgreementMinMaxAmountUseCase setAgreementMinMaxAmountUseCase() {
            return new SetAgreementMinMaxAmountUseCase(creditCardLocalRepository());
        }

        private SetAgreementAmountAndDateSelectedUseCase setAgreementAmountAndDateSelectedUseCase() {
            return new SetAgreementAmountAndDateSelectedUseCase(creditCardLocalRepository());
        }

        /**
         * Builds a new view model on every call, with two of its use cases made at that moment.
         * Nothing here caches it, so each injected activity gets its own instance.
         */
        private CreditCardAgreementOutstandingInvoiceViewModel viewModel() {
            return new CreditCardAgreementOutstandingInvoiceViewModel(
                    getOutstandingInvoiceUseCase(), setAgreementMinMaxAmountUseCase(),
                    setAgreementAmountAndDateSelectedUseCase()
            );
        }

        /**
         * Entry point for the activity. It delegates to injectActivity and drops the instance that
         * method returns.
         */
        @Override
        public void inject(CreditCardAgreementOutstandingInvoicesActivity activity) {
            injectActivity(activity);
        }

        private CreditCardAgreementOutstandingInvoicesActivity injectActivity(
                CreditCardAgreementOutstandingInvoicesActivity instance) {
            // The tracker is built from the app context at injection time, not when the
            // subcomponent is created.
            CreditCardAgreementOutstandingInvoicesActivity_MembersInjector.injectAdobeTracker(
                    instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.create(appComponent.context)
            );
            CreditCardAgreementOutstandingInvoicesActivity_MembersInjector.injectViewModel(
                    instance, viewModel()
            );
            return instance;
        }
    }

    /**
     * Builds subcomponents for the agreement payment screen. It keeps only the app component, so
     * one factory can serve any number of activity instances.
     */
    static final class CreditCardAgreementPaymentActivitySubcomponentFactory
            implements CreditCardModule_BindCreditCardInstallmentBanksAgreementPaymentActivityTypeFeature.CreditCardAgreementPaymentActivitySubcomponent.Factory {
        private final AppComponentImpl appComponent;

        private CreditCardAgreementPaymentActivitySubcomponentFactory(
                AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public CreditCardModule_BindCreditCardInstallmentBanksAgreementPaymentActivityTypeFeature.CreditCardAgreementPaymentActivitySubcomponent create(
                CreditCardAgreementPaymentActivity arg0) {
            // A null activity fails here with a NullPointerException, before any subcomponent is
            // built.
            Preconditions.checkNotNull(arg0);
            return new CreditCardAgreementPaymentActivitySubcomponentImpl(
                    appComponent, arg0);
        }
    }

    /**
     * Fills the agreement payment screen. This screen gets only a tracker from this class, with no
     * view model or router.
     */
    static final class CreditCardAgreementPaymentActivitySubcomponentImpl
            implements CreditCardModule_BindCreditCardInstallmentBanksAgreementPaymentActivityTypeFeature.CreditCardAgreementPaymentActivitySubcomponent {

        private final CreditCardAgreementPaymentActivitySubcomponentImpl subcomponentImpl =
                this;
        private final AppComponentImpl appComponent;

        private CreditCardAgreementPaymentActivitySubcomponentImpl(
                AppComponentImpl appComponentImpl,
                CreditCardAgreementPaymentActivity activity) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public void inject(CreditCardAgreementPaymentActivity activity) {
            injectActivity(activity);
        }

        private CreditCardAgreementPaymentActivity injectActivity(
                CreditCardAgreementPaymentActivity instance) {
            CreditCardAgreementPaymentActivity_MembersInjector.injectAdobeTracker(
                    instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.create(appComponent.context)
            );
            return instance;
        }
    }

    /**
     * Builds subcomponents for the payment-made screen, bound to the shared app component.
     */
    static final class CreditCardAgreementPaymentMadeActivitySubcomponentFactory
            implements CreditCardModule_BindCreditCardAgreementPaymentMade.CreditCardAgreementPaymentMadeActivitySubcomponent.Factory {

        private final AppComponentImpl appComponent;

        private CreditCardAgreementPaymentMadeActivitySubcomponentFactory(
                AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public CreditCardModule_BindCreditCardAgreementPaymentMade.CreditCardAgreementPaymentMadeActivitySubcomponent create(CreditCardAgreementPaymentMadeActivity arg0) {
            // A null activity fails here with a NullPointerException, before any subcomponent is
            // built.
            Preconditions.checkNotNull(arg0);
            return new CreditCardAgreementPaymentMadeActivitySubcomponentImpl(appComponent, arg0);
        }
    }

    /**
     * Fills the payment-made screen. Each injection builds a full chain here: two APIs, a
     * repository, a use case and a view model.
     */
    static final class CreditCardAgreementPaymentMadeActivitySubcomponentImpl implements CreditCardModule_BindCreditCardAgreementPaymentMade.CreditCardAgreementPaymentMadeActivitySubcomponent {

        private final CreditCardAgreementPaymentMadeActivitySubcomponentImpl subcomponentImpl = this;

        private final AppComponentImpl appComponent;

        private CreditCardAgreementPaymentMadeActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CreditCardAgreementPaymentMadeActivity activity) {
            this.appComponent = appComponentImpl;
        }

        /**
         * Each call uses the app context and whatever serviceApiBuilderProvider.get() returns at
         * that moment. Nothing in this class keeps the result.
         */
        private CreditCardApi creditCardApi() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.create(
                    appComponent.context, appComponent.serviceApiBuilderProvider.get()
            );
        }

        private CreditCardCharonApi creditCardCharonApi() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.create(
                    appComponent.context, appComponent.serviceApiBuilderProvider.get()
            );
        }

        /**
         * Combines the standard API, the Charon API and the app component's data source. Each call
         * also triggers new creditCardApi() and creditCardCharonApi() calls.
         */
        private CreditCardRepository creditCardRepository() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.create(
                    appComponent.context, creditCardApi(), creditCardCharonApi(),
                    appComponent.creditCardDataSource()
            );
        }

        /**
         * A new use case on every call, wrapping a repository from a fresh creditCardRepository()
         * call.
         */
        private GetAgreementContractDataUseCase getAgreementContractDataUseCase() {
            return new GetAgreementContractDataUseCase(creditCardRepository());
        }

        private CreditCardAgreementPaymentMadeViewModel viewModel() {
            return new CreditCardAgreementPaymentMadeViewModel(getAgreementContractDataUseCase());
        }


        @Override
        public void inject(CreditCardAgreementPaymentMadeActivity activity) {
            injectActivity(activity);
        }

        /**
         * Both members are set each time this runs. Injecting the same activity twice gives it a
         * new tracker and a new view model chain the second time.
         */
        private CreditCardAgreementPaymentMadeActivity injectActivity(CreditCardAgreementPaymentMadeActivity instance) {
            CreditCardAgreementPaymentMadeActivity_MembersInjector.injectAdobeTracker(instance,
                    CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.create(appComponent.context)
            );
            CreditCardAgreementPaymentMadeActivity_MembersInjector.injectViewModel(instance,
                    viewModel()
            );
            return instance;
        }
    }

    /**
     * Builds subcomponents for the documents-analysis wayout screen, bound to the shared app
     * component.
     */
    static final class CreditCardAnalyzeDocumentsWayoutActivitySubcomponentFactory
            implements CreditCardModule_BindCreditCardRequestDocumentsWayoutActivity.CreditCardAnalyzeDocumentsWayoutActivitySubcomponent.Factory {

        private final AppComponentImpl appComponent;

        private CreditCardAnalyzeDocumentsWayoutActivitySubcomponentFactory(
                AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public CreditCardModule_BindCreditCardRequestDocumentsWayoutActivity.CreditCardAnalyzeDocumentsWayoutActivitySubcomponent create(
                CreditCardAnalyzeDocumentsWayoutActivity arg0) {
            // A null activity fails here with a NullPointerException, before any subcomponent is
            // built.
            Preconditions.checkNotNull(arg0);
            return new CreditCardAnalyzeDocumentsWayoutActivitySubcomponentImpl(appComponent, arg0);
        }
    }

    /**
     * Fills the documents-analysis wayout screen with a tracker and a router. It builds no view
     * model.
     */
    static final class CreditCardAnalyzeDocumentsWayoutActivitySubcomponentImpl implements CreditCardModule_BindCreditCardRequestDocumentsWayoutActivity.CreditCardAnalyzeDocumentsWayoutActivitySubcomponent {

        private final CreditCardAnalyzeDocumentsWayoutActivitySubcomponentImpl subcomponentImpl =
                this;

        private final AppComponentImpl appComponent;

        private CreditCardAnalyzeDocumentsWayoutActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CreditCardAnalyzeDocumentsWayoutActivity activity) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public void inject(CreditCardAnalyzeDocumentsWayoutActivity activity) {
            injectActivity(activity);
        }

        private CreditCardAnalyzeDocumentsWayoutActivity injectActivity(CreditCardAnalyzeDocumentsWayoutActivity instance) {
            CreditCardAnalyzeDocumentsWayoutActivity_MembersInjector.injectAdobeTracker(instance,
                    CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.create(appComponent.context)
            );
            // The router is taken from the app component's provider once per injection. Whether
            // that gives a shared router is set by that provider, not here.
            CreditCardAnalyzeDocumentsWayoutActivity_MembersInjector.injectRouter(instance,
                    appComponent.routerProvider.get()
            );
            return instance;
        }
    }

    /**
     * Builds subcomponents for the approved-limit screen, bound to the shared app component.
     */
    static final class CreditCardApprovedLimitInformationActivitySubcomponentFactory
            implements CreditCardModule_BindCreditCardApprovedLimitInformationActivity.CreditCardApprovedLimitInformationActivitySubcomponent.Factory {

        private final AppComponentImpl appComponent;

        private CreditCardApprovedLimitInformationActivitySubcomponentFactory(
                AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public CreditCardModule_BindCreditCardApprovedLimitInformationActivity.CreditCardApprovedLimitInformationActivitySubcomponent create(
                CreditCardApprovedLimitInformationActivity instance) {
            // A null activity fails here with a NullPointerException, before any subcomponent is
            // built.
            Preconditions.checkNotNull(instance);
            return new CreditCardApprovedLimitInformationActivitySubcomponentImpl(appComponent, instance);
        }
    }

    /**
     * Fills the approved-limit screen with four members: tracker, router, view model and routes.
     */
    static final class CreditCardApprovedLimitInformationActivitySubcomponentImpl
            implements CreditCardModule_BindCreditCardApprovedLimitInformationActivity.CreditCardApprovedLimitInformationActivitySubcomponent {

        private final CreditCardApprovedLimitInformationActivitySubcomponentImpl subcomponentImpl = this;

        private final AppComponentImpl appComponent;

        private CreditCardApprovedLimitInformationActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CreditCardApprovedLimitInformationActivity activity) {
            this.appComponent = appComponentImpl;
        }

        /**
         * The local repository is backed by the app component's secure storage, fetched when this
         * method is called.
         */
        private CreditCardLocalRepository creditCardLocalRepository() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.create(
                    appComponent.context, appComponent.secureStorageProvider.get()
            );
        }

        /**
         * A new setup use case per call, writing through the local repository above.
         */
        private SetSetupCreditCardUseCase setSetupCreditCardUseCase() {
            return new SetSetupCreditCardUseCase(creditCardLocalRepository());
        }

        private CreditCardApprovedLimitInformationViewModel viewModel() {
            return new CreditCardApprovedLimitInformationViewModel(setSetupCreditCardUseCase());
        }

        @Override
        public void inject(CreditCardApprovedLimitInformationActivity activity) {
            injectActivity(activity);
        }

        private CreditCardApprovedLimitInformationActivity injectActivity(
                CreditCardApprovedLimitInformationActivity instance) {
            CreditCardApprovedLimitInformationActivity_MembersInjector.injectAdobeTracker(
                    instance,
                    CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.create(appComponent.context)
            );
            CreditCardApprovedLimitInformationActivity_MembersInjector.injectRouter(
                    instance,
                    appComponent.routerProvider.get()
            );
            // The view model and its use case and local repository are built once per injection,
            // so each activity instance has its own chain.
            CreditCardApprovedLimitInformationActivity_MembersInjector.injectViewModel(
                    instance, viewModel()
            );
            // Routes come from the app component's provider, the same source the campaign screen
            // uses.
            CreditCardApprovedLimitInformationActivity_MembersInjector.injectRoutes(
                    instance, appComponent.creditCardRoutesProvider.get()
            );
            return instance;
        }
    }

    /**
     * Builds subcomponents for the campaign screen, bound to the shared app component.
     */
    static final class CreditCardCampaignActivitySubcomponentFactory
            implements CreditCardModule_BindCreditCardCampaignActivity.CreditCardCampaignActivitySubcomponent.Factory {
        private final AppComponentImpl appComponent;

        private CreditCardCampaignActivitySubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CreditCardModule_BindCreditCardCampaignActivity.CreditCardCampaignActivitySubcomponent create(
                CreditCardCampaignActivity arg0) {
            // A null activity fails here with a NullPointerException, before any subcomponent is
            // built.
            Preconditions.checkNotNull(arg0);
            return new CreditCardCampaignActivitySubcomponentImpl(
                    this.appComponent,
                    arg0);
        }
    }

    /**
     * Fills the campaign screen. Its presenter and preferences come straight from the app
     * component, not from objects built in this class.
     */
    static final class CreditCardCampaignActivitySubcomponentImpl
            implements CreditCardModule_BindCreditCardCampaignActivity.CreditCardCampaignActivitySubcomponent {

        private final CreditCardCampaignActivitySubcomponentImpl subcomponentImpl = this;

        private final AppComponentImpl appComponent;

        private CreditCardCampaignActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                                                           CreditCardCampaignActivity activity) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public void inject(CreditCardCampaignActivity activity) {
            injectActivity(activity);
        }

        private CreditCardCampaignActivity injectActivity(
                CreditCardCampaignActivity instance) {
            CreditCardCampaignActivity_MembersInjector.injectAdobeTracker(instance,
                    CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.create(appComponent.context));
            CreditCardCampaignActivity_MembersInjector.injectRoutes(instance,
                    appComponent.creditCardRoutesProvider.get());
            // The presenter is supplied by the app component, so its lifetime and sharing are
            // decided there and not in this subcomponent.
            CreditCardCampaignActivity_MembersInjector.injectCampaignPresenter(instance,
                    appComponent.creditCardCampaignPresenter());
            // Preferences are read from the app context at injection time.
            CreditCardCampaignActivity_MembersInjector.injectPreferences(instance,
                    appComponent.context.getPreferences());
            return instance;
        }
    }

    /**
     * Builds subcomponents for the card cancellation screen, bound to the shared app component.
     */
    static final class CreditCardCancellationActivitySubcomponentFactory
            implements CreditCardModule_BindCreditCardCancellationOnTheWayFeature.CreditCardCancellationActivitySubcomponent.Factory {

        private final AppComponentImpl appComponent;

        private CreditCardCancellationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public CreditCardModule_BindCreditCardCancellationOnTheWayFeature.CreditCardCancellationActivitySubcomponent create(
                CreditCardCancellationActivity instance) {
            // A null activity fails here with a NullPointerException, before any subcomponent is
            // built.
            Preconditions.checkNotNull(instance);
            return new CreditCardCancellationActivitySubcomponentImpl(appComponent, instance);
        }
    }

    /**
     * Fills the cancellation screen with a tracker and a view model that holds the authenticate
     * and cancel use cases.
     */
    static final class CreditCardCancellationActivitySubcomponentImpl
            implements CreditCardModule_BindCreditCardCancellationOnTheWayFeature.CreditCardCancellationActivitySubcomponent {

        private final CreditCardCancellationActivitySubcomponentImpl subcomponentImpl = this;

        private final AppComponentImpl appComponent;

        private CreditCardCancellationActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CreditCardCancellationActivity activity) {
            this.appComponent = appComponentImpl;
        }

        private CreditCardApi creditCardApi() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.create(appComponent.context, appComponent.serviceApiBuilderProvider.get());
        }

        private CreditCardCharonApi creditCardCharonApi() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.create(appComponent.context, appComponent.serviceApiBuilderProvider.get());
        }

        /**
         * Each call builds a repository from new API objects and the app component's data source.
         */
        private CreditCardRepository creditCardRepository() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.create(appComponent.context,
                    creditCardApi(),
                    creditCardCharonApi(),
                    appComponent.creditCardDataSource());
        }

        /**
         * The local repository is backed by the app component's secure storage, fetched when this
         * method is called.
         */
        private CreditCardLocalRepository creditCardLocalRepository() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.create(appComponent.context, appComponent.secureStorageProvider.get());
        }

        /**
         * This use case gets its own repository and local repository from separate calls. The
         * cancel use case below does the same, so the two do not share these objects through this
         * class.
         */
        private AuthenticateCancelCreditCard authenticateCancelCreditCard() {
            return new AuthenticateCancelCreditCard(creditCardRepository(), creditCardLocalRepository());
        }

        /**
         * Built with its own repositories, separate from those in authenticateCancelCreditCard().
         * State the two must share has to sit behind the providers, not in these repository
         * instances.
         */
        private CancelCreditCard cancelCreditCard() {
            return new CancelCreditCard(creditCardRepository(), creditCardLocalRepository());
        }

        /**
         * The arguments go in constructor order: authenticate first, then cancel. Both are new on
         * every call.
         */
        private CreditCardCancellationViewModel viewModel() {
            return new CreditCardCancellationViewModel(authenticateCancelCreditCard(), cancelCreditCard());
        }

        @Override
        public void inject(CreditCardCancellationActivity activity) {
            injectActivity(activity);
        }

        private CreditCardCancellationActivity injectActivity(CreditCardCancellationActivity instance) {
            CreditCardCancellationActivity_MembersInjector.injectAdobeTracker(
                    instance,
                    CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.create(
                            appComponent.context
                    )
            );
            // The view model and both use-case chains are built once per injection of this
            // activity.
            CreditCardCancellationActivity_MembersInjector.injectViewModel(
                    instance,
                    viewModel()
            );
            return instance;
        }
    }

    /**
     * Subcomponent factory type for the cancellation reasons screen, holding the app component.
     */
    static final class CreditCardCancellationReasonsActivitySubcomponentFactory
            implements CreditCardModule_BindCreditCardCancellationReasonsTypeFeature.CreditCardCancellationReasonsActivitySubcomponent.Factory {

        private final AppComponentImpl appComponent;
    }

}
