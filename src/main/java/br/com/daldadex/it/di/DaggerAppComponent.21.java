package br.com.daldadex.it.di;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardApi;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardCharonApi;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;
import com.daldadex.iti.features.creditcard.domain.usecases.GetAgreementAmountAndDateSelectedUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetAgreementMinMaxAmountUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetBankSlipExpirationUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetOutstandingInvoiceUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.PostInvoiceAgreementUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SetAgreementAmountAndDateSelectedUseCase;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAddressErrorActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementBankSlipExpirationActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementConfirmationActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementInputValueActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementKnowingActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementLastInformationActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAgreementOutstandingInvoiceActivityFeature;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentBankSlipExpirationViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement.CreditCardAgreementInputValueViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement.CreditCardAgreementRequestViewModel;
import com.daldadex.iti.features.creditcard.ui.views.address.CreditCardAddressErrorActivity;
import com.daldadex.iti.features.creditcard.ui.views.address.CreditCardAddressErrorActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementBankSlipExpirationActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementBankSlipExpirationActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementConfirmationActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementConfirmationActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementInputValueActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementInputValueActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementKnowingActivity;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementKnowingActivity_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementLastInformation;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementLastInformation_MembersInjector;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementOutstandingInvoicesActivity;

import dagger.internal.Preconditions;

/*
 * Subcomponent factories and implementations for the credit card agreement screens,
 * which wire each activity's injected members and its view models and use cases.
 */
public final class DaggerAppComponent {

    /**
     * Factory that receives the activity instance to be injected. It keeps only the parent
     * component, so every subcomponent it builds reads the context and the shared providers from
     * that parent.
     */
    static final class CreditCardAddressErrorActivitySubcomponentFactory implements CreditCardModule_BindCreditCardAddressErrorActivityFeature.CreditCardAddressErrorActivitySubcomponent.Factory {
        private final AppComponentImpl appComponent;

        private CreditCardAddressErrorActivitySubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CreditCardModule_BindCreditCardAddressErrorActivityFeature.CreditCardAddressErrorActivitySubcomponent create(CreditCardAddressErrorActivity arg0) {
            Preconditions.ˋ(arg0);
            // Each call to create builds a new subcomponent, so nothing assembled for one activity
            // instance is carried over to the next.
            return new CreditCardAddressErrorActivitySubcomponentImpl(appComponent, arg0);
        }
    }

    /**
     * Subcomponent for the address error screen. It injects only the tracker, so the context is
     * the only thing it needs from the parent.
     */
    static final class CreditCardAddressErrorActivitySubcomponentImpl implements CreditCardModule_BindCreditCardAddressErrorActivityFeature.CreditCardAddressErrorActivitySubcomponent {
        private final AppComponentImpl appComponent;
        private final CreditCardAddressErrorActivitySubcomponentImpl self;

        private CreditCardAddressErrorActivitySubcomponentImpl(AppComponentImpl appComponent, CreditCardAddressErrorActivity creditCardAddressErrorActivity) {
            this.self = this;
            this.appComponent = appComponent;
        }

        @Override
        public void inject(CreditCardAddressErrorActivity arg0) {
            injectCreditCardAddressErrorActivity(arg0);
        }

        /**
         * Sets the members on the given instance and returns that same instance. The inject method
         * ignores the return value.
         */
        private CreditCardAddressErrorActivity injectCreditCardAddressErrorActivity(CreditCardAddressErrorActivity instance) {
            // The tracker comes from the module method on every injection. Nothing in this class
            // holds on to it between calls.
            CreditCardAddressErrorActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponent.context));
            return instance;
        }
    }

    static final class CreditCardAgreementBankSlipExpirationActivitySubcomponentFactory implements CreditCardModule_BindCreditCardAgreementBankSlipExpirationActivityFeature.CreditCardAgreementBankSlipExpirationActivitySubcomponent.Factory {
        private final AppComponentImpl appComponent;

        private CreditCardAgreementBankSlipExpirationActivitySubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CreditCardModule_BindCreditCardAgreementBankSlipExpirationActivityFeature.CreditCardAgreementBankSlipExpirationActivitySubcomponent create(CreditCardAgreementBankSlipExpirationActivity arg0) {
            Preconditions.ˋ(arg0);
            return new CreditCardAgreementBankSlipExpirationActivitySubcomponentImpl(appComponent, arg0);
        }
    }

    /**
     * Subcomponent for the bank slip expiration screen. Its view model needs both the remote
     * repository, for the expiration lookup, and the local repository, for the selected amount and
     * date.
     */
    static final class CreditCardAgreementBankSlipExpirationActivitySubcomponentImpl implements CreditCardModule_BindCreditCardAgreementBankSlipExpirationActivityFeature.CreditCardAgreementBankSlipExpirationActivitySubcomponent {
        private final AppComponentImpl appComponent;
        private final CreditCardAgreementBankSlipExpirationActivitySubcomponentImpl self;

        private CreditCardAgreementBankSlipExpirationActivitySubcomponentImpl(AppComponentImpl appComponent, CreditCardAgreementBankSlipExpirationActivity creditCardAgreementBankSlipExpirationActivity) {
            this.self = this;
            this.appComponent = appComponent;
        }

        @Override
        public void inject(CreditCardAgreementBankSlipExpirationActivity arg0) {
            injectCreditCardAgreementBankSlipExpirationActivity(arg0);
        }

        /**
         * The tracker is written before the view model is built. If building the repository graph
         * throws, the instance is left with its tracker set and no view model.
         */
        private CreditCardAgreementBankSlipExpirationActivity injectCreditCardAgreementBankSlipExpirationActivity(CreditCardAgreementBankSlipExpirationActivity instance) {
            CreditCardAgreementBankSlipExpirationActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponent.context));
            CreditCardAgreementBankSlipExpirationActivity_MembersInjector.injectViewModel(instance, creditCardInstallmentBankSlipExpirationViewModel());
            return instance;
        }

        private CreditCardInstallmentBankSlipExpirationViewModel creditCardInstallmentBankSlipExpirationViewModel() {
            // The arguments are positional and follow the view model constructor: expiration
            // lookup, then the getter, then the setter. The input value screen passes its use
            // cases in a different order, so this line cannot be copied across unchanged.
            return new CreditCardInstallmentBankSlipExpirationViewModel(getBankSlipExpirationUseCase(), getAgreementAmountAndDateSelectedUseCase(), setAgreementAmountAndDateSelectedUseCase());
        }

        /**
         * Only this use case reaches the remote repository. The other two work on local storage
         * alone.
         */
        private GetBankSlipExpirationUseCase getBankSlipExpirationUseCase() {
            return new GetBankSlipExpirationUseCase(creditCardRepository());
        }

        private GetAgreementAmountAndDateSelectedUseCase getAgreementAmountAndDateSelectedUseCase() {
            return new GetAgreementAmountAndDateSelectedUseCase(creditCardLocalRepository());
        }

        private SetAgreementAmountAndDateSelectedUseCase setAgreementAmountAndDateSelectedUseCase() {
            return new SetAgreementAmountAndDateSelectedUseCase(creditCardLocalRepository());
        }

        /**
         * A new repository is built from the context, both APIs and the parent's local data
         * source. That data source is a separate object from the CreditCardLocalRepository built
         * below.
         */
        private CreditCardRepository creditCardRepository() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.providesCreditCardRepository(appComponent.context, creditCardApi(), creditCardCharonApi(), appComponent.creditCardLocalDataSource());
        }

        private CreditCardApi creditCardApi() {
            // The provider's value is cast to the builder type before it is passed on. The two API
            // methods each call get() on their own, so they share a builder only if the provider
            // returns the same one.
            return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.providesCreditCardApi(appComponent.context, (ServiceApiBuilder) appComponent.serviceApiBuilderProvider.get());
        }

        private CreditCardCharonApi creditCardCharonApi() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.providesCreditCardCharonApi(appComponent.context, (ServiceApiBuilder) appComponent.serviceApiBuilderProvider.get());
        }

        /**
         * Each call runs the module method again and takes a new value from the secure storage
         * provider. The getter and setter use cases therefore hold separate repository objects,
         * and whatever one saves for the other to read must go through the storage both of them
         * receive.
         */
        private CreditCardLocalRepository creditCardLocalRepository() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.providesCreditCardLocalRepository(appComponent.context, (SecureStorageContract) appComponent.provideSecureStorageProvider.get());
        }
    }

    static final class CreditCardAgreementConfirmationActivitySubcomponentFactory implements CreditCardModule_BindCreditCardAgreementConfirmationActivityFeature.CreditCardAgreementConfirmationActivitySubcomponent.Factory {
        private final AppComponentImpl appComponent;

        private CreditCardAgreementConfirmationActivitySubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CreditCardModule_BindCreditCardAgreementConfirmationActivityFeature.CreditCardAgreementConfirmationActivitySubcomponent create(CreditCardAgreementConfirmationActivity arg0) {
            Preconditions.ˋ(arg0);
            return new CreditCardAgreementConfirmationActivitySubcomponentImpl(appComponent, arg0);
        }
    }

    /**
     * Subcomponent for the confirmation screen. It only needs the context, to supply the tracker.
     */
    static final class CreditCardAgreementConfirmationActivitySubcomponentImpl implements CreditCardModule_BindCreditCardAgreementConfirmationActivityFeature.CreditCardAgreementConfirmationActivitySubcomponent {
        private final AppComponentImpl appComponent;
        private final CreditCardAgreementConfirmationActivitySubcomponentImpl self;

        private CreditCardAgreementConfirmationActivitySubcomponentImpl(AppComponentImpl appComponent, CreditCardAgreementConfirmationActivity creditCardAgreementConfirmationActivity) {
            this.self = this;
            this.appComponent = appComponent;
        }

        @Override
        public void inject(CreditCardAgreementConfirmationActivity arg0) {
            injectCreditCardAgreementConfirmationActivity(arg0);
        }

        private CreditCardAgreementConfirmationActivity injectCreditCardAgreementConfirmationActivity(CreditCardAgreementConfirmationActivity instance) {
            CreditCardAgreementConfirmationActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponent.context));
            return instance;
        }
    }

    static final class CreditCardAgreementInputValueActivitySubcomponentFactory implements CreditCardModule_BindCreditCardAgreementInputValueActivityFeature.CreditCardAgreementInputValueActivitySubcomponent.Factory {
        private final AppComponentImpl appComponent;

        private CreditCardAgreementInputValueActivitySubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CreditCardModule_BindCreditCardAgreementInputValueActivityFeature.CreditCardAgreementInputValueActivitySubcomponent create(CreditCardAgreementInputValueActivity arg0) {
            Preconditions.ˋ(arg0);
            return new CreditCardAgreementInputValueActivitySubcomponentImpl(appComponent, arg0);
        }
    }

    /**
     * Subcomponent for the input value screen. All three of its use cases read or write local
     * storage only, so it never builds the remote repository or the APIs.
     */
    static final class CreditCardAgreementInputValueActivitySubcomponentImpl implements CreditCardModule_BindCreditCardAgreementInputValueActivityFeature.CreditCardAgreementInputValueActivitySubcomponent {
        private final AppComponentImpl appComponent;
        private final CreditCardAgreementInputValueActivitySubcomponentImpl self;

        private CreditCardAgreementInputValueActivitySubcomponentImpl(AppComponentImpl appComponent, CreditCardAgreementInputValueActivity creditCardAgreementInputValueActivity) {
            this.self = this;
            this.appComponent = appComponent;
        }

        @Override
        public void inject(CreditCardAgreementInputValueActivity arg0) {
            injectCreditCardAgreementInputValueActivity(arg0);
        }

        /**
         * As on the bank slip screen, the tracker is set first and the view model second.
         */
        private CreditCardAgreementInputValueActivity injectCreditCardAgreementInputValueActivity(CreditCardAgreementInputValueActivity instance) {
            CreditCardAgreementInputValueActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponent.context));
            CreditCardAgreementInputValueActivity_MembersInjector.injectViewModel(instance, creditCardAgreementInputValueViewModel());
            return instance;
        }

        private CreditCardAgreementInputValueViewModel creditCardAgreementInputValueViewModel() {
            // The order is min/max lookup, setter, getter, matching the view model constructor's
            // parameters.
            return new CreditCardAgreementInputValueViewModel(getAgreementMinMaxAmountUseCase(), setAgreementAmountAndDateSelectedUseCase(), getAgreementAmountAndDateSelectedUseCase());
        }

        private GetAgreementMinMaxAmountUseCase getAgreementMinMaxAmountUseCase() {
            // The minimum and maximum amounts are read from local storage here, not fetched
            // remotely. They must already have been saved there by the time this view model uses
            // them.
            return new GetAgreementMinMaxAmountUseCase(creditCardLocalRepository());
        }

        private SetAgreementAmountAndDateSelectedUseCase setAgreementAmountAndDateSelectedUseCase() {
            return new SetAgreementAmountAndDateSelectedUseCase(creditCardLocalRepository());
        }

        private GetAgreementAmountAndDateSelectedUseCase getAgreementAmountAndDateSelectedUseCase() {
            return new GetAgreementAmountAndDateSelectedUseCase(creditCardLocalRepository());
        }

        /**
         * This runs three times for each view model build, once per use case, and each run takes a
         * new value from the secure storage provider.
         */
        private CreditCardLocalRepository creditCardLocalRepository() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.providesCreditCardLocalRepository(appComponent.context, (SecureStorageContract) appComponent.provideSecureStorageProvider.get());
        }
    }

    static final class CreditCardAgreementKnowingActivitySubcomponentFactory implements CreditCardModule_BindCreditCardAgreementKnowingActivityFeature.CreditCardAgreementKnowingActivitySubcomponent.Factory {
        private final AppComponentImpl appComponent;

        private CreditCardAgreementKnowingActivitySubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CreditCardModule_BindCreditCardAgreementKnowingActivityFeature.CreditCardAgreementKnowingActivitySubcomponent create(CreditCardAgreementKnowingActivity arg0) {
            Preconditions.ˋ(arg0);
            return new CreditCardAgreementKnowingActivitySubcomponentImpl(appComponent, arg0);
        }
    }

    /**
     * Subcomponent for the knowing screen. It only needs the context, to supply the tracker.
     */
    static final class CreditCardAgreementKnowingActivitySubcomponentImpl implements CreditCardModule_BindCreditCardAgreementKnowingActivityFeature.CreditCardAgreementKnowingActivitySubcomponent {
        private final AppComponentImpl appComponent;
        private final CreditCardAgreementKnowingActivitySubcomponentImpl self;

        private CreditCardAgreementKnowingActivitySubcomponentImpl(AppComponentImpl appComponent, CreditCardAgreementKnowingActivity creditCardAgreementKnowingActivity) {
            this.self = this;
            this.appComponent = appComponent;
        }

        @Override
        public void inject(CreditCardAgreementKnowingActivity arg0) {
            injectCreditCardAgreementKnowingActivity(arg0);
        }

        private CreditCardAgreementKnowingActivity injectCreditCardAgreementKnowingActivity(CreditCardAgreementKnowingActivity instance) {
            CreditCardAgreementKnowingActivity_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponent.context));
            return instance;
        }
    }

    static final class CreditCardAgreementLastInformationSubcomponentFactory implements CreditCardModule_BindCreditCardAgreementLastInformationActivityFeature.CreditCardAgreementLastInformationSubcomponent.Factory {
        private final AppComponentImpl appComponent;

        private CreditCardAgreementLastInformationSubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CreditCardModule_BindCreditCardAgreementLastInformationActivityFeature.CreditCardAgreementLastInformationSubcomponent create(CreditCardAgreementLastInformation arg0) {
            Preconditions.ˋ(arg0);
            return new CreditCardAgreementLastInformationSubcomponentImpl(appComponent, arg0);
        }
    }

    /**
     * Subcomponent for the last information screen. It posts the agreement through the remote
     * repository and never builds a local repository.
     */
    static final class CreditCardAgreementLastInformationSubcomponentImpl implements CreditCardModule_BindCreditCardAgreementLastInformationActivityFeature.CreditCardAgreementLastInformationSubcomponent {
        private final AppComponentImpl appComponent;
        private final CreditCardAgreementLastInformationSubcomponentImpl self;

        private CreditCardAgreementLastInformationSubcomponentImpl(AppComponentImpl appComponent, CreditCardAgreementLastInformation creditCardAgreementLastInformation) {
            this.self = this;
            this.appComponent = appComponent;
        }

        @Override
        public void inject(CreditCardAgreementLastInformation arg0) {
            injectCreditCardAgreementLastInformation(arg0);
        }

        /**
         * Here the view model is injected before the tracker, the reverse of the other screens. If
         * building the repository or the APIs throws, the tracker is never set on this instance.
         */
        private CreditCardAgreementLastInformation injectCreditCardAgreementLastInformation(CreditCardAgreementLastInformation instance) {
            CreditCardAgreementLastInformation_MembersInjector.injectViewModel(instance, creditCardAgreementRequestViewModel());
            CreditCardAgreementLastInformation_MembersInjector.injectAdobeTracker(instance, CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory.providesCreditCardAdobeTracker(appComponent.context));
            return instance;
        }

        private CreditCardAgreementRequestViewModel creditCardAgreementRequestViewModel() {
            // The only view model in this file that writes to the remote side, through the
            // agreement post.
            return new CreditCardAgreementRequestViewModel(postInvoiceAgreementUseCase());
        }

        private PostInvoiceAgreementUseCase postInvoiceAgreementUseCase() {
            return new PostInvoiceAgreementUseCase(creditCardRepository());
        }

        /**
         * Same wiring as the bank slip subcomponent's repository method. Each subcomponent carries
         * its own copy, so a change to the repository's inputs has to be made in every one of
         * them.
         */
        private CreditCardRepository creditCardRepository() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.providesCreditCardRepository(appComponent.context, creditCardApi(), creditCardCharonApi(), appComponent.creditCardLocalDataSource());
        }

        private CreditCardApi creditCardApi() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.providesCreditCardApi(appComponent.context, (ServiceApiBuilder) appComponent.serviceApiBuilderProvider.get());
        }

        private CreditCardCharonApi creditCardCharonApi() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.providesCreditCardCharonApi(appComponent.context, (ServiceApiBuilder) appComponent.serviceApiBuilderProvider.get());
        }
    }

    static final class CreditCardAgreementOutstandingInvoicesActivitySubcomponentFactory implements CreditCardModule_BindCreditCardAgreementOutstandingInvoiceActivityFeature.CreditCardAgreementOutstandingInvoicesActivitySubcomponent.Factory {
        private final AppComponentImpl appComponent;

        private CreditCardAgreementOutstandingInvoicesActivitySubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CreditCardModule_BindCreditCardAgreementOutstandingInvoiceActivityFeature.CreditCardAgreementOutstandingInvoicesActivitySubcomponent create(CreditCardAgreementOutstandingInvoicesActivity arg0) {
            Preconditions.ˋ(arg0);
            return new CreditCardAgreementOutstandingInvoicesActivitySubcomponentImpl(appComponent, arg0);
        }
    }

    /**
     * Subcomponent for the outstanding invoices screen. Its outstanding invoice use case is built
     * on the remote repository.
     */
    static final class CreditCardAgreementOutstandingInvoicesActivitySubcomponentImpl implements CreditCardModule_BindCreditCardAgreementOutstandingInvoiceActivityFeature.CreditCardAgreementOutstandingInvoicesActivitySubcomponent {
        private final AppComponentImpl appComponent;
        private final CreditCardAgreementOutstandingInvoicesActivitySubcomponentImpl self;

        private CreditCardAgreementOutstandingInvoicesActivitySubcomponentImpl(AppComponentImpl appComponent, CreditCardAgreementOutstandingInvoicesActivity creditCardAgreementOutstandingInvoicesActivity) {
            this.self = this;
            this.appComponent = appComponent;
        }

        /**
         * A new use case and a new repository, with new APIs, are built on every call.
         */
        private GetOutstandingInvoiceUseCase getOutstandingInvoiceUseCase() {
            return new GetOutstandingInvoiceUseCase(creditCardRepository());
        }

        private CreditCardRepository creditCardRepository() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory.providesCreditCardRepository(appComponent.context, creditCardApi(), creditCardCharonApi(), appComponent.creditCardLocalDataSource());
        }

        private CreditCardApi creditCardApi() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory.providesCreditCardApi(appComponent.context, (ServiceApiBuilder) appComponent.serviceApiBuilderProvider.get());
        }

        private CreditCardCharonApi creditCardCharonApi() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory.providesCreditCardCharonApi(appComponent.context, (ServiceApiBuilder) appComponent.serviceApiBuilderProvider.get());
        }

        private CreditCardLocalRepository creditCardLocalRepository() {
            return CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory.providesCreditCardLocalRepository(appComponent.context, (SecureStorageContract) appComponent.provideSecureStorageProvider.get());
        }
    }
}
