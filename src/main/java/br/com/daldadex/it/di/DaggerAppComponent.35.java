package br.com.daldadex.it.di;

import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindItiMessagingService;
import br.com.daldadex.it.di.module.BuildersModule_BindLimitsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindLinkFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindLoginDevelopFeature;
import br.com.daldadex.it.features.login.LoginActivity;
import br.com.daldadex.it.features.login.LoginActivity_MembersInjector;
import br.com.daldadex.it.features.login.LoginModule;
import br.com.daldadex.it.features.login.LoginModule_ProvidesAccountInfoUseCaseFactory;
import br.com.daldadex.it.features.login.LoginModule_ProvidesLoginViewModelFactory;
import br.com.daldadex.it.features.login.LoginViewModel;
import br.com.daldadex.it.features.notification.ItiMessagingService;
import br.com.daldadex.it.features.notification.ItiMessagingService_MembersInjector;
import br.com.daldadex.it.features.receive.link.LinkFragment;
import br.com.daldadex.it.features.receive.link.LinkFragment_MembersInjector;
import br.com.daldadex.it.features.receive.link.LinkModule;
import br.com.daldadex.it.features.receive.link.LinkModule_ProvidesQrCodeViewModelFactory;
import br.com.daldadex.it.features.receive.link.LinkViewModel;
import br.com.daldadex.it.model.usecases.AccountInfoUseCase;
import br.com.daldadex.it.model.usecases.AuthenticationUseCase;
import br.com.daldadex.it.model.usecases.QrCodeUseCase;
import br.com.daldadex.it.model.usecases.UserLaunchUseCase;
import br.com.daldadex.it.model.usecases.modules.AuthenticationModule;
import br.com.daldadex.it.model.usecases.modules.AuthenticationModule_ProvidesAuthenticationUseCaseFactory;
import br.com.daldadex.it.model.usecases.modules.QrCodeModule;
import br.com.daldadex.it.model.usecases.modules.QrCodeModule_ProvidesQRCodeLinkV2FeatureEnabledFactory;
import br.com.daldadex.it.model.usecases.modules.QrCodeModule_ProvidesQrCodeUseCaseFactory;
import br.com.daldadex.it.model.usecases.modules.UserLaunchModule;
import br.com.daldadex.it.model.usecases.modules.UserLaunchModule_ProvidesUserLaunchUseCaseFactory;
import com.daldadex.iti.common.domain.digitalwithdrawal.usecase.ValidateWithdrawalWhitelistUseCase;
import com.daldadex.iti.core.di.DaggerViewModelFactory;
import com.daldadex.iti.domain.account.SessionProvider;
import com.daldadex.iti.domain.account.usecases.CreateBankAccountDTOUseCase;
import com.daldadex.iti.domain.account.usecases.CreateSourceHolderUseCase;
import com.daldadex.iti.domain.account.usecases.GetClientUseCase;
import com.daldadex.iti.domain.limits.usecases.DigitalWithdrawalLimitsUseCase;
import com.daldadex.iti.domain.limits.usecases.GetClientDataAndCreateSourceHolderUseCase;
import com.daldadex.iti.domain.limits.usecases.GetFilteredLimitsUseCase;
import com.daldadex.iti.domain.signupcontingency.usecase.SignupToggleUseCase;
import com.daldadex.iti.features.loan.di.LoanModule_BindLoanLoadingActivity;
import com.daldadex.iti.features.loan.di.LoanModule_BindLoanWayoutFeature;
import com.daldadex.iti.features.loan.ui.LoanLoadingActivity;
import com.daldadex.iti.features.loan.ui.LoanLoadingActivity_MembersInjector;
import com.daldadex.iti.features.loan.ui.wayout.LoanWayoutActivity;
import com.daldadex.iti.features.loan.ui.wayout.LoanWayoutActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.signupcontingency.SignupContingencyModule;
import com.daldadex.iti.features.signupcontingency.SignupContingencyModule_ProvidesSignupToggleUseCaseFactory;
import com.daldadex.iti.flows.limits.LimitsInfoProfileActivity;
import com.daldadex.iti.flows.limits.LimitsInfoProfileActivity_MembersInjector;
import com.daldadex.iti.flows.limits.LimitsInfoProfileViewModel;
import com.daldadex.iti.flows.limits.LimitsInfoProfileViewModel_Factory;
import com.daldadex.iti.flows.limits.di.LimitsInfoProfileModule;
import com.daldadex.iti.flows.limits.di.LimitsInfoProfileModule_ProvidesDigitalWithdrawalLimitsEnabledFactory;
import com.daldadex.iti.flows.limits.di.LimitsInfoProfileModule_ProvidesDigitalWithdrawalWhitelistEnabledFactory;
import com.daldadex.iti.flows.limits.di.LimitsInfoProfileModule_ProvidesFeeCofEnabledFactory;
import com.daldadex.iti.flows.limits.di.LimitsInfoProfileModule_ProvidesLimitsEnabledFactory;
import com.daldadex.iti.flows.limits.di.LimitsInfoProfileModule_ProvidesLimitsViewModelFactoryFactory;
import com.daldadex.iti.flows.limits.di.LimitsModule;
import com.daldadex.iti.flows.limits.di.LimitsModule_ProvidesCreateBankAccountDTOUseCaseFactory;
import com.daldadex.iti.flows.limits.di.LimitsModule_ProvidesCreateSourceHolderUseCaseFactory;
import com.daldadex.iti.flows.limits.di.LimitsModule_ProvidesDigitalWithdrawalLimitsUseCaseFactory;
import com.daldadex.iti.flows.limits.di.LimitsModule_ProvidesDigitalWithdrawalWhitelistUseCaseFactory;
import com.daldadex.iti.flows.limits.di.LimitsModule_ProvidesFetchLimitsUseCaseFactory;
import com.daldadex.iti.flows.limits.di.LimitsModule_ProvidesGetClientDataAndCreateSourceHolderUseCaseFactory;
import com.daldadex.iti.flows.limits.di.LimitsModule_ProvidesGetClientUseCaseFactory;
import com.daldadex.iti.flows.limits.di.LimitsModule_ProvidesGetFilteredLimitsUseCaseFactory;
import com.daldadex.iti.flows.limits.di.LimitsModule_ProvidesSessionProviderFactory;
import com.daldadex.iti.flows.limits.mapper.LimitsBankSlipMapper_Factory;
import com.daldadex.iti.flows.limits.mapper.LimitsInfoProfileMapper;
import com.daldadex.iti.flows.limits.mapper.LimitsInfoProfileMapper_Factory;
import com.daldadex.iti.flows.limits.mapper.LimitsPurchaseMapper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each nested Factory/Impl pair serves one injected Android type. The factory holds the shared
 * AppComponentImpl. The Impl reads app-wide providers from it and keeps its own Provider fields
 * for objects that belong to that one subcomponent.
 */
public final class DaggerAppComponent {
    static final class ItiMessagingServiceSubcomponentFactory
            implements BuildersModule_BindItiMessagingService.ItiMessagingServiceSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ItiMessagingServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public BuildersModule_BindItiMessagingService.ItiMessagingServiceSubcomponent create(
                ItiMessagingService itiMessagingService) {
            // Throws NullPointerException for a null service before any subcomponent is created.
            Preconditions.checkNotNull(itiMessagingService);
            return new ItiMessagingServiceSubcomponentImpl(appComponentImpl, itiMessagingService);
        }
    }

    /**
     * Created per call to the factory's create(). It keeps no per-service providers and delegates
     * entirely to AppComponentImpl.
     */
    static final class ItiMessagingServiceSubcomponentImpl
            implements BuildersModule_BindItiMessagingService.ItiMessagingServiceSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final ItiMessagingServiceSubcomponentImpl itiMessagingServiceSubcomponentImpl = this;

        private ItiMessagingServiceSubcomponentImpl(
                AppComponentImpl appComponentImpl, ItiMessagingService itiMessagingService) {

            this.appComponentImpl = appComponentImpl;
        }

        /**
         * The only dependency is the notification manager from the app component. No module of its
         * own is involved, and the same instance that was passed in is returned.
         */
        private ItiMessagingService injectItiMessagingService(ItiMessagingService instance) {
            ItiMessagingService_MembersInjector.injectItiNotificationManager(
                    instance, appComponentImpl.itiNotificationManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(ItiMessagingService itiMessagingService) {
            injectItiMessagingService(itiMessagingService);
        }
    }

    static final class LimitsInfoProfileActivitySubcomponentFactory
            implements BuildersModule_BindLimitsActivity.LimitsInfoProfileActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private LimitsInfoProfileActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public BuildersModule_BindLimitsActivity.LimitsInfoProfileActivitySubcomponent create(
                LimitsInfoProfileActivity limitsInfoProfileActivity) {
            // Preconditions.checkNotNull throws NullPointerException for a null activity, so the
            // failure happens here rather than during injection. New LimitsModule and
            // LimitsInfoProfileModule instances are made on every create() call, so memoized
            // values are per subcomponent, not app-wide.
            Preconditions.checkNotNull(limitsInfoProfileActivity);
            return new LimitsInfoProfileActivitySubcomponentImpl(
                    appComponentImpl,
                    new LimitsModule(),
                    new LimitsInfoProfileModule(),
                    limitsInfoProfileActivity);
        }
    }

    /**
     * Owns the provider graph for one LimitsInfoProfileActivity. Memoized providers here live as
     * long as this subcomponent does.
     */
    static final class LimitsInfoProfileActivitySubcomponentImpl
            implements BuildersModule_BindLimitsActivity.LimitsInfoProfileActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final LimitsInfoProfileActivitySubcomponentImpl
                limitsInfoProfileActivitySubcomponentImpl = this;

        private Provider<SessionProvider> sessionProviderProvider;

        private Provider<GetClientUseCase> getClientUseCaseProvider;

        private Provider<CreateBankAccountDTOUseCase> createBankAccountDTOUseCaseProvider;

        private Provider<CreateSourceHolderUseCase> createSourceHolderUseCaseProvider;

        private Provider<GetClientDataAndCreateSourceHolderUseCase>
                getClientDataAndCreateSourceHolderUseCaseProvider;

        private Provider<com.daldadex.iti.domain.limits.usecases.FetchLimitsUseCase>
                fetchLimitsUseCaseProvider;

        private Provider<GetFilteredLimitsUseCase> getFilteredLimitsUseCaseProvider;

        private Provider<DigitalWithdrawalLimitsUseCase> digitalWithdrawalLimitsUseCaseProvider;

        private Provider<Boolean> digitalWithdrawalWhitelistEnabledProvider;

        private Provider<ValidateWithdrawalWhitelistUseCase>
                validateWithdrawalWhitelistUseCaseProvider;

        private Provider<LimitsInfoProfileMapper> limitsInfoProfileMapperProvider;

        private Provider<Boolean> limitsEnabledProvider;

        private Provider<Boolean> digitalWithdrawalLimitsEnabledProvider;

        private Provider<Boolean> feeCofEnabledProvider;

        private Provider<LimitsInfoProfileViewModel> limitsInfoProfileViewModelProvider;

        private Provider<DaggerViewModelFactory<LimitsInfoProfileViewModel>> viewModelFactoryProvider;

        private LimitsInfoProfileActivitySubcomponentImpl(
                AppComponentImpl appComponentImpl,
                LimitsModule limitsModule,
                LimitsInfoProfileModule limitsInfoProfileModule,
                LimitsInfoProfileActivity limitsInfoProfileActivity) {

            this.appComponentImpl = appComponentImpl;
            initialize(limitsModule, limitsInfoProfileModule, limitsInfoProfileActivity);
        }

        /**
         * Assignment order is required. Each factory below is handed provider fields assigned
         * above it, so moving a line above the one it reads would pass a still-null field into
         * that factory. For example, getClientUseCaseProvider needs sessionProviderProvider, and
         * fetchLimitsUseCaseProvider needs getClientDataAndCreateSourceHolderUseCaseProvider.
         */
        private void initialize(
                final LimitsModule limitsModule,
                final LimitsInfoProfileModule limitsInfoProfileModule,
                final LimitsInfoProfileActivity limitsInfoProfileActivity) {
            // The use-case chain from here to digitalWithdrawalLimitsUseCaseProvider is not
            // wrapped in DoubleCheck. Every get() on a later provider in the chain therefore
            // builds new instances of everything beneath it in this subcomponent.
            this.sessionProviderProvider =
                    LimitsModule_ProvidesSessionProviderFactory.create(limitsModule);
            this.getClientUseCaseProvider =
                    LimitsModule_ProvidesGetClientUseCaseFactory.create(
                            limitsModule, sessionProviderProvider);
            this.createBankAccountDTOUseCaseProvider =
                    LimitsModule_ProvidesCreateBankAccountDTOUseCaseFactory.create(limitsModule);
            this.createSourceHolderUseCaseProvider =
                    LimitsModule_ProvidesCreateSourceHolderUseCaseFactory.create(limitsModule);
            this.getClientDataAndCreateSourceHolderUseCaseProvider =
                    LimitsModule_ProvidesGetClientDataAndCreateSourceHolderUseCaseFactory.create(
                            limitsModule,
                            getClientUseCaseProvider,
                            createBankAccountDTOUseCaseProvider,
                            createSourceHolderUseCaseProvider);
            this.fetchLimitsUseCaseProvider =
                    LimitsModule_ProvidesFetchLimitsUseCaseFactory.create(
                            limitsModule,
                            appComponentImpl.limitsServiceProvider,
                            getClientDataAndCreateSourceHolderUseCaseProvider);
            this.getFilteredLimitsUseCaseProvider =
                    LimitsModule_ProvidesGetFilteredLimitsUseCaseFactory.create(
                            limitsModule, fetchLimitsUseCaseProvider);
            this.digitalWithdrawalLimitsUseCaseProvider =
                    LimitsModule_ProvidesDigitalWithdrawalLimitsUseCaseFactory.create(
                            limitsModule, appComponentImpl.limitsServiceProvider);
            // DoubleCheck.provider memoizes. The module method runs on the first get() only, and
            // that same Boolean is returned for the life of this subcomponent. So the whitelist
            // use case and any later reader see one consistent value.
            this.digitalWithdrawalWhitelistEnabledProvider =
                    DoubleCheck.provider(
                            LimitsInfoProfileModule_ProvidesDigitalWithdrawalWhitelistEnabledFactory
                                    .create(limitsInfoProfileModule));
            // This provider is unscoped and receives the memoized whitelist flag above. A new use
            // case is built on each get(), but all of them share the same flag value.
            this.validateWithdrawalWhitelistUseCaseProvider =
                    LimitsModule_ProvidesDigitalWithdrawalWhitelistUseCaseFactory.create(
                            limitsModule,
                            appComponentImpl.withdrawalWhitelistServiceProvider,
                            digitalWithdrawalWhitelistEnabledProvider);
            // Not memoized. Each get() builds a new LimitsInfoProfileMapper together with new
            // bank-slip and purchase mappers, so no mapper state is shared between view models.
            this.limitsInfoProfileMapperProvider =
                    LimitsInfoProfileMapper_Factory.create(
                            LimitsBankSlipMapper_Factory.create(), LimitsPurchaseMapper_Factory.create());
            // The three feature flags below are memoized per subcomponent, like the whitelist
            // flag. Each is read from the module at most once, on first get().
            this.limitsEnabledProvider =
                    DoubleCheck.provider(
                            LimitsInfoProfileModule_ProvidesLimitsEnabledFactory.create(
                                    limitsInfoProfileModule));
            this.digitalWithdrawalLimitsEnabledProvider =
                    DoubleCheck.provider(
                            LimitsInfoProfileModule_ProvidesDigitalWithdrawalLimitsEnabledFactory
                                    .create(limitsInfoProfileModule));
            this.feeCofEnabledProvider =
                    DoubleCheck.provider(
                            LimitsInfoProfileModule_ProvidesFeeCofEnabledFactory.create(
                                    limitsInfoProfileModule));
            // Unscoped. Every get() yields a new LimitsInfoProfileViewModel with fresh use cases
            // and a fresh mapper. Only the four Boolean flags are shared across those view models.
            this.limitsInfoProfileViewModelProvider =
                    LimitsInfoProfileViewModel_Factory.create(
                            getFilteredLimitsUseCaseProvider,
                            digitalWithdrawalLimitsUseCaseProvider,
                            validateWithdrawalWhitelistUseCaseProvider,
                            limitsInfoProfileMapperProvider,
                            limitsEnabledProvider,
                            digitalWithdrawalLimitsEnabledProvider,
                            feeCofEnabledProvider);
            // The view-model factory is memoized and holds limitsInfoProfileViewModelProvider
            // itself, not a view model. That view-model provider must be assigned before this
            // line.
            this.viewModelFactoryProvider =
                    DoubleCheck.provider(
                            LimitsInfoProfileModule_ProvidesLimitsViewModelFactoryFactory.create(
                                    limitsInfoProfileModule, limitsInfoProfileViewModelProvider));
        }

        /**
         * Only the view-model factory is injected. Since it comes from a memoized provider,
         * repeated inject() calls on one subcomponent hand out the same factory.
         */
        private LimitsInfoProfileActivity injectLimitsInfoProfileActivity(
                LimitsInfoProfileActivity instance) {
            LimitsInfoProfileActivity_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(LimitsInfoProfileActivity limitsInfoProfileActivity) {
            injectLimitsInfoProfileActivity(limitsInfoProfileActivity);
        }
    }

    static final class LinkFragmentSubcomponentFactory
            implements BuildersModule_BindLinkFragment.LinkFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private LinkFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public BuildersModule_BindLinkFragment.LinkFragmentSubcomponent create(
                LinkFragment linkFragment) {
            // Throws NullPointerException for a null fragment before the modules are created.
            Preconditions.checkNotNull(linkFragment);
            // Fresh LinkModule and QrCodeModule instances per create() call. The memoized QR-code
            // flag, use case and view model therefore belong to this one subcomponent.
            return new LinkFragmentSubcomponentImpl(
                    appComponentImpl, new LinkModule(), new QrCodeModule(), linkFragment);
        }
    }

    /**
     * Owns the QR-code flag, use case and view model for one LinkFragment subcomponent.
     */
    static final class LinkFragmentSubcomponentImpl
            implements BuildersModule_BindLinkFragment.LinkFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final LinkFragmentSubcomponentImpl linkFragmentSubcomponentImpl = this;

        private Provider<Boolean> qrCodeLinkV2FeatureEnabledProvider;

        private Provider<QrCodeUseCase> qrCodeUseCaseProvider;

        private Provider<LinkViewModel> linkViewModelProvider;

        private LinkFragmentSubcomponentImpl(
                AppComponentImpl appComponentImpl,
                LinkModule linkModule,
                QrCodeModule qrCodeModule,
                LinkFragment linkFragment) {

            this.appComponentImpl = appComponentImpl;
            initialize(linkModule, qrCodeModule, linkFragment);
        }

        /**
         * qrCodeLinkV2FeatureEnabledProvider must be assigned first, because both the use case and
         * the view model below take it. Reordering would hand them a null provider.
         */
        private void initialize(
                final LinkModule linkModule,
                final QrCodeModule qrCodeModule,
                final LinkFragment linkFragment) {
            // The memoized flag is passed to both the use case and the view model. Both therefore
            // read the same value within one subcomponent, even if the module would compute a
            // different one later.
            this.qrCodeLinkV2FeatureEnabledProvider =
                    DoubleCheck.provider(
                            QrCodeModule_ProvidesQRCodeLinkV2FeatureEnabledFactory.create(qrCodeModule));
            this.qrCodeUseCaseProvider =
                    DoubleCheck.provider(
                            QrCodeModule_ProvidesQrCodeUseCaseFactory.create(
                                    qrCodeModule,
                                    appComponentImpl.accountRepositoryProvider,
                                    appComponentImpl.featureFlagsProvider,
                                    qrCodeLinkV2FeatureEnabledProvider));
            // Memoized. Every inject() through this subcomponent sets the same LinkViewModel
            // instance on the fragment.
            this.linkViewModelProvider =
                    DoubleCheck.provider(
                            LinkModule_ProvidesQrCodeViewModelFactory.create(
                                    linkModule, qrCodeUseCaseProvider, qrCodeLinkV2FeatureEnabledProvider));
        }

        /**
         * The view model comes from this subcomponent. The router comes from the app-level
         * provider, so its lifetime follows AppComponentImpl's binding, not this fragment's.
         */
        private LinkFragment injectLinkFragment(LinkFragment instance) {
            LinkFragment_MembersInjector.injectLinkViewModel(instance, linkViewModelProvider.get());
            LinkFragment_MembersInjector.injectModularizationRouter(
                    instance, appComponentImpl.modularizationRouterProvider.get());
            return instance;
        }

        @Override
        public void inject(LinkFragment linkFragment) {
            injectLinkFragment(linkFragment);
        }
    }

    static final class LoanLoadingActivitySubcomponentFactory
            implements LoanModule_BindLoanLoadingActivity.LoanLoadingActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private LoanLoadingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public LoanModule_BindLoanLoadingActivity.LoanLoadingActivitySubcomponent create(
                LoanLoadingActivity loanLoadingActivity) {
            // Throws NullPointerException for a null activity. This subcomponent has no module of
            // its own, so creating it only records the app component.
            Preconditions.checkNotNull(loanLoadingActivity);
            return new LoanLoadingActivitySubcomponentImpl(appComponentImpl, loanLoadingActivity);
        }
    }

    static final class LoanLoadingActivitySubcomponentImpl
            implements LoanModule_BindLoanLoadingActivity.LoanLoadingActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final LoanLoadingActivitySubcomponentImpl loanLoadingActivitySubcomponentImpl = this;

        private LoanLoadingActivitySubcomponentImpl(
                AppComponentImpl appComponentImpl, LoanLoadingActivity loanLoadingActivity) {

            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Loan origination routes are read from the app-level provider at injection time.
         */
        private LoanLoadingActivity injectLoanLoadingActivity(LoanLoadingActivity instance) {
            LoanLoadingActivity_MembersInjector.injectLoanOriginationRoutes(
                    instance, appComponentImpl.loanOriginationRoutesProvider.get());
            return instance;
        }

        @Override
        public void inject(LoanLoadingActivity loanLoadingActivity) {
            injectLoanLoadingActivity(loanLoadingActivity);
        }
    }

    static final class LoanWayoutActivitySubcomponentFactory
            implements LoanModule_BindLoanWayoutFeature.LoanWayoutActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private LoanWayoutActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public LoanModule_BindLoanWayoutFeature.LoanWayoutActivitySubcomponent create(
                LoanWayoutActivity loanWayoutActivity) {
            // Throws NullPointerException for a null activity before the subcomponent is built.
            Preconditions.checkNotNull(loanWayoutActivity);
            return new LoanWayoutActivitySubcomponentImpl(appComponentImpl, loanWayoutActivity);
        }
    }

    static final class LoanWayoutActivitySubcomponentImpl
            implements LoanModule_BindLoanWayoutFeature.LoanWayoutActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final LoanWayoutActivitySubcomponentImpl loanWayoutActivitySubcomponentImpl = this;

        private LoanWayoutActivitySubcomponentImpl(
                AppComponentImpl appComponentImpl, LoanWayoutActivity loanWayoutActivity) {

            this.appComponentImpl = appComponentImpl;
        }

        /**
         * The only member injected is the app-level modularization router.
         */
        private LoanWayoutActivity injectLoanWayoutActivity(LoanWayoutActivity instance) {
            LoanWayoutActivity_MembersInjector.injectModularizationRouter(
                    instance, appComponentImpl.modularizationRouterProvider.get());
            return instance;
        }

        @Override
        public void inject(LoanWayoutActivity loanWayoutActivity) {
            injectLoanWayoutActivity(loanWayoutActivity);
        }
    }

    static final class LoginActivitySubcomponentFactory
            implements BuildersModule_BindLoginDevelopFeature.LoginActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public BuildersModule_BindLoginDevelopFeature.LoginActivitySubcomponent create(
                LoginActivity loginActivity) {
            // Throws NullPointerException on a null activity. Four new module instances are made
            // per call, so each LoginActivity subcomponent gets its own memoized use cases and
            // view model.
            Preconditions.checkNotNull(loginActivity);
            return new LoginActivitySubcomponentImpl(
                    appComponentImpl,
                    new LoginModule(),
                    new AuthenticationModule(),
                    new UserLaunchModule(),
                    new SignupContingencyModule(),
                    loginActivity);
        }
    }

    /**
     * Owns the login use cases and view model. Repositories and routers are taken from
     * AppComponentImpl.
     */
    static final class LoginActivitySubcomponentImpl
            implements BuildersModule_BindLoginDevelopFeature.LoginActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

        private Provider<AuthenticationUseCase> authenticationUseCaseProvider;

        private Provider<AccountInfoUseCase> accountInfoUseCaseProvider;

        private Provider<UserLaunchUseCase> userLaunchUseCaseProvider;

        private Provider<SignupToggleUseCase> signupToggleUseCaseProvider;

        private Provider<LoginViewModel> loginViewModelProvider;

        private LoginActivitySubcomponentImpl(
                AppComponentImpl appComponentImpl,
                LoginModule loginModule,
                AuthenticationModule authenticationModule,
                UserLaunchModule userLaunchModule,
                SignupContingencyModule signupContingencyModule,
                LoginActivity loginActivity) {

            this.appComponentImpl = appComponentImpl;
            initialize(
                    loginModule,
                    authenticationModule,
                    userLaunchModule,
                    signupContingencyModule,
                    loginActivity);
        }

        /**
         * This builds a new OnboardingTracker on every call, unlike the memoized providers. It is
         * used once per injectLoginActivity call, wrapping the app component's analytics() result.
         */
        private OnboardingTracker onboardingTracker() {
            return new OnboardingTracker(appComponentImpl.analytics());
        }

        /**
         * The four use-case providers must be assigned before loginViewModelProvider, which takes
         * all of them. A reordered line would pass null providers into the view-model factory.
         */
        private void initialize(
                final LoginModule loginModule,
                final AuthenticationModule authenticationModule,
                final UserLaunchModule userLaunchModule,
                final SignupContingencyModule signupContingencyModule,
                final LoginActivity loginActivity) {
            // Memoized per subcomponent. The same AuthenticationUseCase is given to the view model
            // however many times its provider is read here.
            this.authenticationUseCaseProvider =
                    DoubleCheck.provider(
                            AuthenticationModule_ProvidesAuthenticationUseCaseFactory.create(
                                    authenticationModule,
                                    appComponentImpl.accountRepositoryProvider,
                                    appComponentImpl.authRepositoryProvider,
                                    appComponentImpl.userRepositoryProvider));
            this.accountInfoUseCaseProvider =
                    DoubleCheck.provider(
                            LoginModule_ProvidesAccountInfoUseCaseFactory.create(
                                    loginModule,
                                    appComponentImpl.accountRepositoryProvider,
                                    appComponentImpl.accountInfoRepositoryProvider));
            this.userLaunchUseCaseProvider =
                    DoubleCheck.provider(
                            UserLaunchModule_ProvidesUserLaunchUseCaseFactory.create(
                                    userLaunchModule, appComponentImpl.userRepositoryProvider));
            this.signupToggleUseCaseProvider =
                    DoubleCheck.provider(
                            SignupContingencyModule_ProvidesSignupToggleUseCaseFactory.create(
                                    signupContingencyModule,
                                    appComponentImpl.signupContingencyRepositoryProvider));
            // The memoized view model receives providers, not values, for its use cases. Those use
            // cases are themselves memoized, so they resolve to single instances within this
            // subcomponent.
            this.loginViewModelProvider =
                    DoubleCheck.provider(
                            LoginModule_ProvidesLoginViewModelFactory.create(
                                    loginModule,
                                    authenticationUseCaseProvider,
                                    accountInfoUseCaseProvider,
                                    userLaunchUseCaseProvider,
                                    signupToggleUseCaseProvider,
                                    appComponentImpl.featureFlagsProvider));
        }

        /**
         * The base-class member is set first, then LoginActivity's own members. Each get() on an
         * app-level provider runs at injection time, so the values reflect AppComponentImpl's
         * bindings at that moment.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            BaseActivity_MembersInjector.injectInAppNotificationViewSlice(
                    instance, appComponentImpl.inAppNotificationViewSliceProvider.get());
            LoginActivity_MembersInjector.injectLoginViewModel(instance, loginViewModelProvider.get());
            LoginActivity_MembersInjector.injectModularizationRouter(
                    instance, appComponentImpl.modularizationRouterProvider.get());
            LoginActivity_MembersInjector.injectOnboardRouter(
                    instance, appComponentImpl.onboardRouterProvider.get());
            // This is a new tracker per injection, not a shared one.
            LoginActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
            return instance;
        }

        @Override
        public void inject(LoginActivity loginActivity) {
            injectLoginActivity(loginActivity);
        }
    }
}
