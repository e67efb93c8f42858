package br.com.daldadex.it.di;

import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindRequestValueFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindSecurityMenuActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindSignupContingencyFormActivity;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.features.profile.security.AutomaticAccessViewModel;
import br.com.daldadex.it.features.profile.security.ChangePasswordViewModel;
import br.com.daldadex.it.features.profile.security.SecurityMenuActivity;
import br.com.daldadex.it.features.profile.security.SecurityMenuActivity_MembersInjector;
import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintModule;
import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintModule_ProvidesFingerprintUseCaseFactory;
import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintModule_ProvidesFingerprintViewModelFactory;
import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintModule_ProvidesRegisterFingerprintViewModelFactory;
import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintUseCase;
import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintViewModel;
import br.com.daldadex.it.features.profile.security.fingerprint.RegisterFingerprintViewModel;
import br.com.daldadex.it.features.receive.requestpayment.requestvalue.RequestValueActivity;
import br.com.daldadex.it.features.receive.requestpayment.requestvalue.RequestValueActivity_MembersInjector;
import br.com.daldadex.it.features.receive.requestpayment.requestvalue.RequestValueModule;
import br.com.daldadex.it.features.receive.requestpayment.requestvalue.RequestValueModule_ProvidesViewModelFactory;
import br.com.daldadex.it.features.receive.requestpayment.requestvalue.RequestValueViewModel;
import br.com.daldadex.it.model.usecases.AuthenticationUseCase;
import br.com.daldadex.it.model.usecases.AutomaticAccessUseCase;
import br.com.daldadex.it.model.usecases.LimitUseCase;
import br.com.daldadex.it.model.usecases.modules.AuthenticationModule;
import br.com.daldadex.it.model.usecases.modules.AuthenticationModule_ProvidesAuthenticationUseCaseFactory;
import br.com.daldadex.it.model.usecases.modules.AutomaticAccessModule;
import br.com.daldadex.it.model.usecases.modules.AutomaticAccessModule_ProvidesUseCaseFactory;
import br.com.daldadex.it.model.usecases.modules.AutomaticAccessModule_ProvidesViewModelFactory;
import br.com.daldadex.it.model.usecases.modules.ChangePasswordModule;
import br.com.daldadex.it.model.usecases.modules.ChangePasswordModule_ProvidesChangePasswordViewModelFactory;
import br.com.daldadex.it.model.usecases.modules.LimitsModule_ProvidesUseCaseFactory;
import com.daldadex.iti.domain.recharge.ContactsRepository;
import com.daldadex.iti.domain.recharge.usecases.FetchContactsUseCase;
import com.daldadex.iti.domain.recharge.usecases.SaveContactUseCase;
import com.daldadex.iti.domain.signupcontingency.usecase.SignupFormLeadUseCase;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule_BindSentSharedDataFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule_SentSharedDataProvidingModule_ProvidesSentSharedDataViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.sent.SentSharedDataFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.sent.SentSharedDataFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.sent.SentSharedDataViewModel;
import com.daldadex.iti.features.receive.analytics.ShareCodePixAdobeTracker;
import com.daldadex.iti.features.receive.di.ReceiveModule;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindShareQRCodePixActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideGetQRCodeExportFileUseCaseFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideGetQRCodeExportTypesUseCaseFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideShareCodePixAdobeTrackerFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideShareQRCodePixViewModelFactory;
import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeExportFileUseCase;
import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeExportTypesUseCase;
import com.daldadex.iti.features.receive.presentation.ShareQRCodePixActivity;
import com.daldadex.iti.features.receive.presentation.ShareQRCodePixActivity_MembersInjector;
import com.daldadex.iti.features.receive.presentation.ShareQRCodePixViewModel;
import com.daldadex.iti.features.recharge.cellphone.contacts.ContactViewModel;
import com.daldadex.iti.features.recharge.cellphone.contacts.SearchContactActivity;
import com.daldadex.iti.features.recharge.cellphone.contacts.SearchContactActivity_MembersInjector;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargeListContactsFeature;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesContactsRepositoryFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesContactsViewModelFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesFetchContactsUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesSaveContactUseCaseFactory;
import com.daldadex.iti.features.signupcontingency.SignupContingencyFormActivity;
import com.daldadex.iti.features.signupcontingency.SignupContingencyFormViewModel;
import com.daldadex.iti.features.signupcontingency.SignupContingencyModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Per-screen subcomponent factories and implementations that resolve each screen's bindings on top
 * of the shared AppComponentImpl. A factory's create builds a fresh subcomponent, so each memoized
 * binding below lives as long as that one subcomponent: one screen instance, not the whole app.
 */
public final class DaggerAppComponent {
    static final class RequestValueActivitySubcomponentFactory
            implements BuildersModule_BindRequestValueFeature.RequestValueActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        private RequestValueActivitySubcomponentFactory(
                AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public BuildersModule_BindRequestValueFeature.RequestValueActivitySubcomponent create(RequestValueActivity activity) {
            // Throws NullPointerException for a null activity before any module or provider is
            // built.
            Preconditions.checkNotNull(activity);
            // New module instances are made on every create call, so no module state carries over
            // from one activity instance to the next.
            return new RequestValueActivitySubcomponentImpl(
                    component, new br.com.daldadex.it.model.usecases.modules.LimitsModule(), new RequestValueModule(), activity);
        }
    }

    static final class RequestValueActivitySubcomponentImpl
            implements BuildersModule_BindRequestValueFeature.RequestValueActivitySubcomponent {
        private final RequestValueActivitySubcomponentImpl requestValueActivitySubcomponentImpl =
                this;
        private final AppComponentImpl component;
        private Provider<LimitUseCase> limitUseCase;
        private Provider<RequestValueViewModel> requestValueViewModel;

        private RequestValueActivitySubcomponentImpl(
                AppComponentImpl component, br.com.daldadex.it.model.usecases.modules.LimitsModule limitsModule,
                RequestValueModule requestValueModule, RequestValueActivity activity) {
            this.component = component;
            initialize(limitsModule, requestValueModule, activity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(
                br.com.daldadex.it.model.usecases.modules.LimitsModule limitsModule,
                RequestValueModule requestValueModule,
                RequestValueActivity activity) {
            // Each provider is wrapped in DoubleCheck, so the first get() builds the value and
            // later calls return that same instance, with locking for concurrent callers.
            // Assignment order matters: limitUseCase must be set before it is passed on below,
            // because the factory captures the field's value at that moment and would otherwise
            // hold null.
            this.limitUseCase =
                    DoubleCheck.provider(
                            LimitsModule_ProvidesUseCaseFactory.create(
                                    limitsModule, component.dataSource));
            // The view model receives the memoized limitUseCase provider, so it shares one
            // LimitUseCase with anything else in this subcomponent that asks for it.
            this.requestValueViewModel =
                    DoubleCheck.provider(
                            RequestValueModule_ProvidesViewModelFactory.create(
                                    requestValueModule, limitUseCase));
        }

        @Override
        public void inject(RequestValueActivity activity) {

            injectActivity(activity);
        }

        /**
         * The base-class member is injected before the screen's own view model. The cast is
         * checked at run time, so the shared slice provider must yield an
         * InAppNotificationViewSlice or this throws ClassCastException.
         */
        private RequestValueActivity injectActivity(RequestValueActivity instance) {
            BaseActivity_MembersInjector.injectInAppNotificationViewSlice(
                    instance, (InAppNotificationViewSlice) component.inAppNotificationSlice.get());
            // Repeated injections of the same activity through this subcomponent get the same view
            // model, because the provider is memoized.
            RequestValueActivity_MembersInjector.injectRequestValueViewModel(
                    instance, requestValueViewModel.get());
            return instance;
        }
    }

    static final class SearchContactActivitySubcomponentFactory
            implements CellphoneModule_BindRechargeListContactsFeature.SearchContactActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        private SearchContactActivitySubcomponentFactory(
                AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public CellphoneModule_BindRechargeListContactsFeature.SearchContactActivitySubcomponent create(SearchContactActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SearchContactActivitySubcomponentImpl(
                    component, new CellphoneModule.ProvidingModule(), activity);
        }
    }

    static final class SearchContactActivitySubcomponentImpl
            implements CellphoneModule_BindRechargeListContactsFeature.SearchContactActivitySubcomponent {
        private final SearchContactActivitySubcomponentImpl searchContactActivitySubcomponentImpl =
                this;
        private final AppComponentImpl component;
        private Provider<ContactsRepository> providesContactsRepositoryProvider;
        private Provider<FetchContactsUseCase> providesFetchContactsUseCaseProvider;
        private Provider<SaveContactUseCase> providesSaveContactUseCaseProvider;
        private Provider<ContactViewModel> providesContactsViewModelProvider;

        private SearchContactActivitySubcomponentImpl(
                AppComponentImpl component,
                CellphoneModule.ProvidingModule providingModule,
                SearchContactActivity activity) {
            this.component = component;
            initialize(providingModule, activity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(CellphoneModule.ProvidingModule providingModule, SearchContactActivity activity) {
            // The repository must be assigned first, because the fetch use case below captures
            // this field's current value. Reordering would pass a null provider.
            this.providesContactsRepositoryProvider =
                    DoubleCheck.provider(
                            CellphoneModule_ProvidingModule_ProvidesContactsRepositoryFactory.create(
                                    providingModule,
                                    component.contactsApi));
            this.providesFetchContactsUseCaseProvider =
                    DoubleCheck.provider(
                            CellphoneModule_ProvidingModule_ProvidesFetchContactsUseCaseFactory.create(
                                    providingModule,
                                    providesContactsRepositoryProvider));
            // Saving goes through component.contactsLocal directly, not through the repository
            // built above, so fetch and save can reach different stores.
            this.providesSaveContactUseCaseProvider =
                    DoubleCheck.provider(
                            CellphoneModule_ProvidingModule_ProvidesSaveContactUseCaseFactory.create(
                                    providingModule, component.contactsLocal));
            // Built last because it takes both use-case providers. Both must already be assigned
            // when this factory is created.
            this.providesContactsViewModelProvider =
                    DoubleCheck.provider(
                            CellphoneModule_ProvidingModule_ProvidesContactsViewModelFactory.create(
                                    providingModule,
                                    providesFetchContactsUseCaseProvider,
                                    providesSaveContactUseCaseProvider));
        }

        @Override
        public void inject(SearchContactActivity activity) {

            injectActivity(activity);
        }

        /**
         * Unlike the other activities here, this one receives no InAppNotificationViewSlice. Only
         * the contact view model is set.
         */
        private SearchContactActivity injectActivity(SearchContactActivity instance) {
            SearchContactActivity_MembersInjector.injectContactViewModel(
                    instance, providesContactsViewModelProvider.get());
            return instance;
        }
    }

    static final class SecurityMenuActivitySubcomponentFactory
            implements BuildersModule_BindSecurityMenuActivity.SecurityMenuActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        private SecurityMenuActivitySubcomponentFactory(
                AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public BuildersModule_BindSecurityMenuActivity.SecurityMenuActivitySubcomponent create(SecurityMenuActivity activity) {
            Preconditions.checkNotNull(activity);
            // The four modules are positional. Their order must match the
            // SecurityMenuActivitySubcomponentImpl constructor parameters.
            return new SecurityMenuActivitySubcomponentImpl(
                    component,
                    new br.com.daldadex.it.model.usecases.modules.AutomaticAccessModule(),
                    new FingerprintModule(),
                    new ChangePasswordModule(),
                    new AuthenticationModule(),
                    activity);
        }
    }

    static final class SecurityMenuActivitySubcomponentImpl
            implements BuildersModule_BindSecurityMenuActivity.SecurityMenuActivitySubcomponent {
        private final SecurityMenuActivitySubcomponentImpl securityMenuActivitySubcomponentImpl =
                this;
        private final AppComponentImpl component;
        private Provider<AutomaticAccessUseCase> providesUseCaseProvider;
        private Provider<AutomaticAccessViewModel> providesViewModelProvider;
        private Provider<FingerprintUseCase> providesFingerprintUseCaseProvider;
        private Provider<FingerprintViewModel> providesFingerprintViewModelProvider;
        private Provider<RegisterFingerprintViewModel>
                providesRegisterFingerprintViewModelProvider;
        private Provider<AuthenticationUseCase> providesAuthenticationUseCaseProvider;
        private Provider<ChangePasswordViewModel> providesChangePasswordViewModelProvider;

        private SecurityMenuActivitySubcomponentImpl(
                AppComponentImpl component,
                AutomaticAccessModule automaticAccessModule,
                FingerprintModule fingerprintModule,
                ChangePasswordModule changePasswordModule,
                AuthenticationModule authenticationModule,
                SecurityMenuActivity activity) {
            this.component = component;
            initialize(
                    automaticAccessModule,
                    fingerprintModule,
                    changePasswordModule,
                    authenticationModule,
                    activity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(
                AutomaticAccessModule automaticAccessModule,
                FingerprintModule fingerprintModule,
                ChangePasswordModule changePasswordModule,
                AuthenticationModule authenticationModule,
                SecurityMenuActivity activity) {
            // component.preferences is shared by the automatic-access, fingerprint and
            // authentication use cases, so they all read and write the same preference store.
            this.providesUseCaseProvider =
                    DoubleCheck.provider(
                            AutomaticAccessModule_ProvidesUseCaseFactory.create(
                                    automaticAccessModule, component.preferences));
            this.providesViewModelProvider =
                    DoubleCheck.provider(
                            AutomaticAccessModule_ProvidesViewModelFactory.create(
                                    automaticAccessModule, providesUseCaseProvider));
            // Both fingerprint view models below take this one memoized provider. They therefore
            // share a single FingerprintUseCase per subcomponent. This must be assigned before
            // either of them is created.
            this.providesFingerprintUseCaseProvider =
                    DoubleCheck.provider(
                            FingerprintModule_ProvidesFingerprintUseCaseFactory.create(
                                    fingerprintModule, component.dataSource, component.preferences));
            this.providesFingerprintViewModelProvider =
                    DoubleCheck.provider(
                            FingerprintModule_ProvidesFingerprintViewModelFactory.create(
                                    fingerprintModule, providesFingerprintUseCaseProvider));
            this.providesRegisterFingerprintViewModelProvider =
                    DoubleCheck.provider(
                            FingerprintModule_ProvidesRegisterFingerprintViewModelFactory.create(
                                    fingerprintModule, providesFingerprintUseCaseProvider));
            // Authentication needs dataSource, sessionStorage and preferences from the app
            // component, and it must be set before the change-password view model captures it.
            this.providesAuthenticationUseCaseProvider =
                    DoubleCheck.provider(
                            AuthenticationModule_ProvidesAuthenticationUseCaseFactory.create(
                                    authenticationModule,
                                    component.dataSource,
                                    component.sessionStorage,
                                    component.preferences));
            this.providesChangePasswordViewModelProvider =
                    DoubleCheck.provider(
                            ChangePasswordModule_ProvidesChangePasswordViewModelFactory.create(
                                    changePasswordModule, providesAuthenticationUseCaseProvider));
        }

        @Override
        public void inject(SecurityMenuActivity activity) {

            injectActivity(activity);
        }

        /**
         * The system error dialog is created by a direct static call, not through a memoized
         * provider. Each injection therefore gets a new dialog built from component.context, while
         * the view models are reused.
         */
        private SecurityMenuActivity injectActivity(SecurityMenuActivity instance) {
            BaseActivity_MembersInjector.injectInAppNotificationViewSlice(
                    instance, (InAppNotificationViewSlice) component.inAppNotificationSlice.get());
            SecurityMenuActivity_MembersInjector.injectFingerprintViewModel(
                    instance, providesFingerprintViewModelProvider.get());
            SecurityMenuActivity_MembersInjector.injectAutomaticAccessViewModel(
                    instance, providesViewModelProvider.get());
            SecurityMenuActivity_MembersInjector.injectRegisterFingerprintViewModel(
                    instance, providesRegisterFingerprintViewModelProvider.get());
            // Only this dependency is built outside a provider field, so it is the one member that
            // differs across repeated injections.
            SecurityMenuActivity_MembersInjector.injectSystemErrorDialog(
                    instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(component.context));
            SecurityMenuActivity_MembersInjector.injectChangePasswordViewModel(
                    instance, providesChangePasswordViewModelProvider.get());
            return instance;
        }
    }

    static final class SentSharedDataFragmentSubcomponentFactory
            implements ManagementConsentModule_BindSentSharedDataFragment.SentSharedDataFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        private SentSharedDataFragmentSubcomponentFactory(
                AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public ManagementConsentModule_BindSentSharedDataFragment.SentSharedDataFragmentSubcomponent create(
                SentSharedDataFragment fragment) {
            // Throws NullPointerException for a null fragment before the providing module is
            // created.
            Preconditions.checkNotNull(fragment);
            return new SentSharedDataFragmentSubcomponentImpl(
                    component, new ManagementConsentModule.SentSharedDataProvidingModule(), fragment);
        }
    }

    static final class SentSharedDataFragmentSubcomponentImpl
            implements ManagementConsentModule_BindSentSharedDataFragment.SentSharedDataFragmentSubcomponent {
        private final SentSharedDataFragmentSubcomponentImpl sentSharedDataFragmentSubcomponentImpl =
                this;
        private final AppComponentImpl component;
        private Provider<SentSharedDataViewModel> providesSentSharedDataViewModelProvider;

        private SentSharedDataFragmentSubcomponentImpl(
                AppComponentImpl component,
                ManagementConsentModule.SentSharedDataProvidingModule providingModule,
                SentSharedDataFragment fragment) {
            this.component = component;
            initialize(providingModule, fragment);
        }

        @SuppressWarnings("unchecked")
        private void initialize(
                ManagementConsentModule.SentSharedDataProvidingModule providingModule,
                SentSharedDataFragment fragment) {
            // The view model depends only on the app-level consentService and consentPreferences.
            // Nothing fragment-specific is passed in, even though the fragment is available here.
            this.providesSentSharedDataViewModelProvider =
                    DoubleCheck.provider(
                            ManagementConsentModule_SentSharedDataProvidingModule_ProvidesSentSharedDataViewModelFactory
                                    .create(
                                            providingModule,
                                            component.consentService,
                                            component.consentPreferences));
        }

        @Override
        public void inject(SentSharedDataFragment fragment) {

            injectFragment(fragment);
        }

        /**
         * This fragment receives only its view model. No base-class member is injected here.
         */
        private SentSharedDataFragment injectFragment(SentSharedDataFragment instance) {
            SentSharedDataFragment_MembersInjector.injectSentSharedDataViewModel(
                    instance, providesSentSharedDataViewModelProvider.get());
            return instance;
        }
    }

    static final class ShareQRCodePixActivitySubcomponentFactory
            implements ReceiveModule_BindShareQRCodePixActivity.ShareQRCodePixActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        private ShareQRCodePixActivitySubcomponentFactory(
                AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public ReceiveModule_BindShareQRCodePixActivity.ShareQRCodePixActivitySubcomponent create(ShareQRCodePixActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ShareQRCodePixActivitySubcomponentImpl(
                    component, new ReceiveModule.ReceiveProvidingModule(), activity);
        }
    }

    static final class ShareQRCodePixActivitySubcomponentImpl
            implements ReceiveModule_BindShareQRCodePixActivity.ShareQRCodePixActivitySubcomponent {
        private final ShareQRCodePixActivitySubcomponentImpl shareQRCodePixActivitySubcomponentImpl =
                this;
        private final AppComponentImpl component;
        private Provider<GetQRCodeExportTypesUseCase> provideGetQRCodeExportTypesUseCaseProvider;
        private Provider<GetQRCodeExportFileUseCase> provideGetQRCodeExportFileUseCaseProvider;
        private Provider<ShareQRCodePixViewModel> provideShareQRCodePixViewModelProvider;
        private Provider<ShareCodePixAdobeTracker> provideShareCodePixAdobeTrackerProvider;

        private ShareQRCodePixActivitySubcomponentImpl(
                AppComponentImpl component,
                ReceiveModule.ReceiveProvidingModule receiveProvidingModule,
                ShareQRCodePixActivity activity) {
            this.component = component;
            initialize(receiveProvidingModule, activity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(ReceiveModule.ReceiveProvidingModule receiveProvidingModule, ShareQRCodePixActivity activity) {
            // Both QR code use cases are built on the same component.qrCodeExportRepository, so
            // export types and export files come from one source.
            this.provideGetQRCodeExportTypesUseCaseProvider =
                    DoubleCheck.provider(
                            ReceiveModule_ReceiveProvidingModule_ProvideGetQRCodeExportTypesUseCaseFactory.create(
                                    receiveProvidingModule, component.qrCodeExportRepository));
            this.provideGetQRCodeExportFileUseCaseProvider =
                    DoubleCheck.provider(
                            ReceiveModule_ReceiveProvidingModule_ProvideGetQRCodeExportFileUseCaseFactory.create(
                                    receiveProvidingModule,
                                    component.qrCodeExportRepository));
            // Must follow the two use-case assignments, since this factory captures both provider
            // fields as they stand at this point.
            this.provideShareQRCodePixViewModelProvider =
                    DoubleCheck.provider(
                            ReceiveModule_ReceiveProvidingModule_ProvideShareQRCodePixViewModelFactory.create(
                                    receiveProvidingModule,
                                    provideGetQRCodeExportTypesUseCaseProvider,
                                    provideGetQRCodeExportFileUseCaseProvider));
            // This tracker factory takes only the module and no other dependency. DoubleCheck
            // still keeps it to a single tracker per subcomponent.
            this.provideShareCodePixAdobeTrackerProvider =
                    DoubleCheck.provider(
                            ReceiveModule_ReceiveProvidingModule_ProvideShareCodePixAdobeTrackerFactory.create(
                                    receiveProvidingModule));
        }

        @Override
        public void inject(ShareQRCodePixActivity activity) {

            injectActivity(activity);
        }

        /**
         * The view model and tracker come from memoized providers, so re-injecting the same
         * activity through this subcomponent hands back the same instances.
         */
        private ShareQRCodePixActivity injectActivity(ShareQRCodePixActivity instance) {
            ShareQRCodePixActivity_MembersInjector.injectShareQRCodePixViewModel(
                    instance, provideShareQRCodePixViewModelProvider.get());
            ShareQRCodePixActivity_MembersInjector.injectShareCodePixAdobeTracker(
                    instance, provideShareCodePixAdobeTrackerProvider.get());
            return instance;
        }
    }

    static final class SignupContingencyFormActivitySubcomponentFactory
            implements BuildersModule_BindSignupContingencyFormActivity.SignupContingencyFormActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        private SignupContingencyFormActivitySubcomponentFactory(
                AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public BuildersModule_BindSignupContingencyFormActivity.SignupContingencyFormActivitySubcomponent create(
                SignupContingencyFormActivity activity) {
            // Throws NullPointerException for a null activity. A new SignupContingencyModule is
            // made for every activity instance.
            Preconditions.checkNotNull(activity);
            return new SignupContingencyFormActivitySubcomponentImpl(
                    component, new SignupContingencyModule(), activity);
        }
    }

    static final class SignupContingencyFormActivitySubcomponentImpl
            implements BuildersModule_BindSignupContingencyFormActivity.SignupContingencyFormActivitySubcomponent {
        private final SignupContingencyFormActivitySubcomponentImpl
                signupContingencyFormActivitySubcomponentImpl = this;
        private final AppComponentImpl component;
        private Provider<SignupFormLeadUseCase> signupFormLeadUseCaseProvider;
        private Provider<SignupContingencyFormViewModel> signupContingencyFormViewModelProvider;

        private SignupContingencyFormActivitySubcomponentImpl(
                AppComponentImpl component,
                SignupContingencyModule signupContingencyModule,
                SignupContingencyFormActivity activity) {
            this.component = component;
            initialize(signupContingencyModule, activity);
        }
    }
}
