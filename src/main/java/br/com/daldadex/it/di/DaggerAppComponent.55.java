package br.com.daldadex.it.di;
import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindSignupContingencyFormActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindSignupContingencySuccessActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindSplashScreenActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindSplitPaymentToContactsActivity;
import br.com.daldadex.it.features.divisionaccounts.SplitPaymentToContactsActivity;
import br.com.daldadex.it.features.divisionaccounts.SplitPaymentToContactsActivity_MembersInjector;
import br.com.daldadex.it.features.divisionaccounts.viewmodels.SplitPaymentViewModel;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.features.splashscreen.SplashPageActivity;
import br.com.daldadex.it.features.splashscreen.SplashPageActivity_MembersInjector;
import br.com.daldadex.it.features.splashscreen.SplashScreenModule;
import br.com.daldadex.it.features.splashscreen.SplashScreenModule_ProvidesAuthenticationUseCaseFactory;
import br.com.daldadex.it.features.splashscreen.SplashScreenModule_ProvidesGetStartingPageUseCaseUseCaseFactory;
import br.com.daldadex.it.features.splashscreen.SplashScreenModule_ProvidesSplashscreenViewModelFactory;
import br.com.daldadex.it.features.splashscreen.SplashScreenViewModel;
import br.com.daldadex.it.model.usecases.AuthenticationUseCase;
import br.com.daldadex.it.model.usecases.TransactionUseCase;
import br.com.daldadex.it.model.usecases.modules.SplitPaymentModule;
import br.com.daldadex.it.model.usecases.modules.SplitPaymentModule_ProvidesSplitPaymentViewModelFactory;
import br.com.daldadex.it.model.usecases.modules.SplitPaymentModule_ProvidesTransactionUseCaseFactory;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.data.user.UserRepositoryImpl;
import com.daldadex.iti.data.user.UserRepositoryImpl_Factory;
import com.daldadex.iti.domain.signupcontingency.usecase.SignupFormLeadUseCase;
import com.daldadex.iti.domain.user.UserRepository;
import com.daldadex.iti.domain.user.usecases.GetStartingPageUseCase;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker_Factory;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory;
import com.daldadex.iti.features.payment.di.PaymentModule_BindSuccessCancelScheduleActivity;
import com.daldadex.iti.features.payment.di.PixScheduleAdobeTrackerModule;
import com.daldadex.iti.features.payment.presentation.pix.SuccessCancelScheduleActivity;
import com.daldadex.iti.features.receive.analytics.ContactChargeAnalyticsTracker;
import com.daldadex.iti.features.receive.di.ReceiveModule;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindSimpleChargeConfirmationActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideChargeConfirmationViewModelFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideContactChargeAnalyticsTrackerFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideRequestChargePaymentUseCaseFactory;
import com.daldadex.iti.features.receive.domain.usecase.RequestChargePaymentUseCase;
import com.daldadex.iti.features.receive.presentation.contactlist.ChargeConfirmationViewModel;
import com.daldadex.iti.features.receive.presentation.contactlist.simplecharge.SimpleChargeConfirmationActivity;
import com.daldadex.iti.features.receive.presentation.contactlist.simplecharge.SimpleChargeConfirmationActivity_MembersInjector;
import com.daldadex.iti.features.signupcontingency.SignupContingencyFormActivity;
import com.daldadex.iti.features.signupcontingency.SignupContingencyFormActivity_MembersInjector;
import com.daldadex.iti.features.signupcontingency.SignupContingencyFormViewModel;
import com.daldadex.iti.features.signupcontingency.SignupContingencyModule;
import com.daldadex.iti.features.signupcontingency.SignupContingencyModule_ProvidesSignupContingencyFormViewModelFactory;
import com.daldadex.iti.features.signupcontingency.SignupContingencyModule_ProvidesSignupFormLeadUseCaseFactory;
import com.daldadex.iti.features.signupcontingency.SignupContingencySuccessActivity;
import com.daldadex.iti.features.signupcontingency.SignupContingencySuccessActivity_MembersInjector;
import com.daldadex.iti.features.singleinstallment.analytics.SingleInstallmentAdobeTracker;
import com.daldadex.iti.features.singleinstallment.di.SingleInstallmentModule;
import com.daldadex.iti.features.singleinstallment.di.SingleInstallmentModule_BindSingleInstallmentIntroTypeFeature;
import com.daldadex.iti.features.singleinstallment.di.SingleInstallmentModule_BindSingleInstallmentSurveyTypeFeature;
import com.daldadex.iti.features.singleinstallment.di.SingleInstallmentModule_ProvidingModule_ProvidesSingleInstallmentAdobeTrackerFactory;
import com.daldadex.iti.features.singleinstallment.ui.SingleInstallmentIntroActivity;
import com.daldadex.iti.features.singleinstallment.ui.SingleInstallmentIntroActivity_MembersInjector;
import com.daldadex.iti.features.singleinstallment.ui.SingleInstallmentSurveyActivity;
import com.daldadex.iti.features.singleinstallment.ui.SingleInstallmentSurveyActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Container for the per-activity injection graphs. Each nested Impl is built fresh for one
 * activity through its Factory. Anything it memoizes with DoubleCheck therefore lives exactly as
 * long as that subcomponent, and is never shared with a second instance of the same activity.
 */
public final class DaggerAppComponent {
    /**
     * Graph for the signup contingency form. The view model and the lead use case are each created
     * at most once per subcomponent.
     */
    static final class SignupContingencyFormActivitySubcomponentImpl implements BuildersModule_BindSignupContingencyFormActivity.SignupContingencyFormActivitySubcomponent {
        private Provider<SignupContingencyFormViewModel> viewModelProvider;

        private Provider<SignupFormLeadUseCase> signupFormLeadUseCaseProvider;

        private final SignupContingencyFormActivitySubcomponentImpl signupContingencyFormActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        @SuppressWarnings("unchecked")
        private void initialize(final SignupContingencyModule arg1, final SignupContingencyFormActivity activity) {
            // The lead use case provider is assigned inside the argument list so that the field is
            // set before the view model factory takes it. Splitting this up means keeping that
            // order, or the view model factory gets a null provider and fails on its first get().
            this.viewModelProvider = DoubleCheck.provider(
                    SignupContingencyModule_ProvidesSignupContingencyFormViewModelFactory.create(arg1,
                            signupFormLeadUseCaseProvider = DoubleCheck.provider(SignupContingencyModule_ProvidesSignupFormLeadUseCaseFactory.create(arg1,
                                    appComponentImpl.signupContingencyRepository))));
        }

        @Override
        public void inject(SignupContingencyFormActivity signupContingencyFormActivity) {
            injectSignupContingencyFormActivity(signupContingencyFormActivity);
        }

        /**
         * Injection order is router, view model, then error dialog. Calling inject twice on the
         * same subcomponent gives the same view model both times but a new dialog.
         */
        private SignupContingencyFormActivity injectSignupContingencyFormActivity(SignupContingencyFormActivity instance) {
            // The cast throws ClassCastException if routerProvider yields anything other than a
            // ModularizationRouter.
            SignupContingencyFormActivity_MembersInjector.injectRouter(instance,
                    (ModularizationRouter) appComponentImpl.routerProvider.get());
            SignupContingencyFormActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
            // The dialog is built directly from the app context on every injection and is not
            // memoized, so each activity instance gets its own.
            SignupContingencyFormActivity_MembersInjector.injectSystemErrorDialog(instance,
                    OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(appComponentImpl.context));
            return instance;
        }
    }

    /**
     * Graph for the signup success screen. It holds no providers of its own and only forwards the
     * shared router.
     */
    static final class SignupContingencySuccessActivitySubcomponentImpl implements BuildersModule_BindSignupContingencySuccessActivity.SignupContingencySuccessActivitySubcomponent {
        private final SignupContingencySuccessActivitySubcomponentImpl signupContingencySuccessActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        /**
         * The activity argument is accepted to match the factory call but is not stored.
         */
        private SignupContingencySuccessActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SignupContingencySuccessActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(SignupContingencySuccessActivity signupContingencySuccessActivity) {
            injectSignupContingencySuccessActivity(signupContingencySuccessActivity);
        }

        private SignupContingencySuccessActivity injectSignupContingencySuccessActivity(SignupContingencySuccessActivity instance) {
            SignupContingencySuccessActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.routerProvider.get());
            return instance;
        }
    }

    /**
     * Builds one success subcomponent per activity instance.
     */
    static final class SignupContingencySuccessActivitySubcomponentFactory implements BuildersModule_BindSignupContingencySuccessActivity.SignupContingencySuccessActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private SignupContingencySuccessActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public BuildersModule_BindSignupContingencySuccessActivity.SignupContingencySuccessActivitySubcomponent create(SignupContingencySuccessActivity instance) {
            // A null activity throws NullPointerException here, before any graph is built.
            Preconditions.checkNotNull(instance);
            return new SignupContingencySuccessActivitySubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Graph for the simple charge confirmation screen. The tracker, the use case and the view
     * model are each single instances within this subcomponent.
     */
    static final class SimpleChargeConfirmationActivitySubcomponentImpl implements ReceiveModule_BindSimpleChargeConfirmationActivity.SimpleChargeConfirmationActivitySubcomponent {
        private Provider<ContactChargeAnalyticsTracker> contactChargeAnalyticsTrackerProvider;

        private Provider<ChargeConfirmationViewModel> chargeConfirmationViewModelProvider;

        private Provider<RequestChargePaymentUseCase> requestChargePaymentUseCaseProvider;

        private final SimpleChargeConfirmationActivitySubcomponentImpl simpleChargeConfirmationActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        /**
         * The providers are created here rather than lazily, so a problem in the module factories
         * shows up when the subcomponent is built, not at first injection.
         */
        private SimpleChargeConfirmationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                ReceiveModule.ReceiveProvidingModule arg1, SimpleChargeConfirmationActivity receiveActivity) {
            this.appComponentImpl = appComponentImpl;
            initialize(arg1, receiveActivity);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final ReceiveModule.ReceiveProvidingModule arg1,
                final SimpleChargeConfirmationActivity receiveActivity) {
            this.contactChargeAnalyticsTrackerProvider = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideContactChargeAnalyticsTrackerFactory.create(arg1));
            this.requestChargePaymentUseCaseProvider = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideRequestChargePaymentUseCaseFactory.create(arg1,
                    appComponentImpl.chargeRepository));
            this.chargeConfirmationViewModelProvider = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideChargeConfirmationViewModelFactory.create(arg1,
                    requestChargePaymentUseCaseProvider));
        }

        @Override
        public void inject(SimpleChargeConfirmationActivity chargeConfirmationActivity) {
            injectSimpleChargeConfirmationActivity(chargeConfirmationActivity);
        }

        /**
         * The view model is injected before the router and the tracker. Each get() returns the
         * memoized instance, so repeated injection reuses them.
         */
        private SimpleChargeConfirmationActivity injectSimpleChargeConfirmationActivity(SimpleChargeConfirmationActivity instance) {
            SimpleChargeConfirmationActivity_MembersInjector.injectViewModel(instance, this.chargeConfirmationViewModelProvider.get());
            SimpleChargeConfirmationActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.routerProvider.get());
            SimpleChargeConfirmationActivity_MembersInjector.injectAnalyticsTracker(instance, this.contactChargeAnalyticsTrackerProvider.get());
            return instance;
        }
    }

    /**
     * Builds one charge confirmation subcomponent per activity.
     */
    static final class SimpleChargeConfirmationActivitySubcomponentFactory implements ReceiveModule_BindSimpleChargeConfirmationActivity.SimpleChargeConfirmationActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private SimpleChargeConfirmationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ReceiveModule_BindSimpleChargeConfirmationActivity.SimpleChargeConfirmationActivitySubcomponent create(SimpleChargeConfirmationActivity receiveActivity) {
            Preconditions.checkNotNull(receiveActivity);
            // A new ReceiveProvidingModule is created for every subcomponent, so no module state
            // carries over between activities.
            return new SimpleChargeConfirmationActivitySubcomponentImpl(appComponentImpl, new ReceiveModule.ReceiveProvidingModule(), receiveActivity);
        }
    }

    /**
     * Graph for the single installment intro screen.
     */
    static final class SingleInstallmentIntroActivitySubcomponentImpl implements SingleInstallmentModule_BindSingleInstallmentIntroTypeFeature.SingleInstallmentIntroActivitySubcomponent {
        private Provider<SingleInstallmentAdobeTracker> adobeTrackerProvider;

        private final SingleInstallmentIntroActivitySubcomponentImpl singleInstallmentIntroActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private SingleInstallmentIntroActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                SingleInstallmentModule.ProvidingModule arg1, SingleInstallmentIntroActivity activity) {
            this.appComponentImpl = appComponentImpl;
            initialize(arg1, activity);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SingleInstallmentModule.ProvidingModule arg1, final SingleInstallmentIntroActivity activity) {
            // The tracker is memoized per subcomponent. The survey screen uses the same module
            // factory but its own subcomponent, so the two screens never receive the same tracker
            // instance.
            this.adobeTrackerProvider = DoubleCheck.provider(SingleInstallmentModule_ProvidingModule_ProvidesSingleInstallmentAdobeTrackerFactory.create(arg1));
        }

        @Override
        public void inject(SingleInstallmentIntroActivity singleInstallmentIntroTypeActivity) {
            injectSingleInstallmentIntroActivity(singleInstallmentIntroTypeActivity);
        }

        private SingleInstallmentIntroActivity injectSingleInstallmentIntroActivity(SingleInstallmentIntroActivity instance) {
            SingleInstallmentIntroActivity_MembersInjector.injectAdobeTracker(instance, adobeTrackerProvider.get());
            return instance;
        }
    }

    /**
     * Builds one intro subcomponent per activity. It throws NullPointerException on a null
     * activity.
     */
    static final class SingleInstallmentIntroActivitySubcomponentFactory implements SingleInstallmentModule_BindSingleInstallmentIntroTypeFeature.SingleInstallmentIntroActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private SingleInstallmentIntroActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public SingleInstallmentModule_BindSingleInstallmentIntroTypeFeature.SingleInstallmentIntroActivitySubcomponent create(SingleInstallmentIntroActivity activity) {
            Preconditions.checkNotNull(activity);
            // A new ProvidingModule is created per subcomponent.
            return new SingleInstallmentIntroActivitySubcomponentImpl(appComponentImpl, new SingleInstallmentModule.ProvidingModule(), activity);
        }
    }

    /**
     * Graph for the single installment survey screen. It mirrors the intro graph with a separate
     * tracker instance.
     */
    static final class SingleInstallmentSurveyActivitySubcomponentImpl implements SingleInstallmentModule_BindSingleInstallmentSurveyTypeFeature.SingleInstallmentSurveyActivitySubcomponent {
        private Provider<SingleInstallmentAdobeTracker> adobeTrackerProvider;

        private final SingleInstallmentSurveyActivitySubcomponentImpl singleInstallmentSurveyActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private SingleInstallmentSurveyActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                SingleInstallmentModule.ProvidingModule arg1, SingleInstallmentSurveyActivity activity) {
            this.appComponentImpl = appComponentImpl;

            initialize(arg1, activity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SingleInstallmentModule.ProvidingModule arg1, final SingleInstallmentSurveyActivity activity) {
            this.adobeTrackerProvider = DoubleCheck.provider(SingleInstallmentModule_ProvidingModule_ProvidesSingleInstallmentAdobeTrackerFactory.create(arg1));
        }

        @Override
        public void inject(SingleInstallmentSurveyActivity singleInstallmentSurveyTypeActivity) {
            injectSingleInstallmentSurveyActivity(singleInstallmentSurveyTypeActivity);
        }

        private SingleInstallmentSurveyActivity injectSingleInstallmentSurveyActivity(SingleInstallmentSurveyActivity instance) {
            SingleInstallmentSurveyActivity_MembersInjector.injectAdobeTracker(instance, adobeTrackerProvider.get());
            return instance;
        }
    }

    /**
     * Builds one survey subcomponent per activity. It throws NullPointerException on a null
     * activity.
     */
    static final class SingleInstallmentSurveyActivitySubcomponentFactory implements SingleInstallmentModule_BindSingleInstallmentSurveyTypeFeature.SingleInstallmentSurveyActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private SingleInstallmentSurveyActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public SingleInstallmentModule_BindSingleInstallmentSurveyTypeFeature.SingleInstallmentSurveyActivitySubcomponent create(SingleInstallmentSurveyActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SingleInstallmentSurveyActivitySubcomponentImpl(appComponentImpl, new SingleInstallmentModule.ProvidingModule(), activity);
        }
    }

    /**
     * Graph for the splash screen. It wires the starting page and authentication use cases, the
     * onboarding tracker and the app session state into one view model.
     */
    static final class SplashPageActivitySubcomponentImpl implements BuildersModule_BindSplashScreenActivity.SplashPageActivitySubcomponent {
        private Provider<GetStartingPageUseCase> getStartingPageUseCaseProvider;

        private Provider<SplashScreenViewModel> provideSplashscreenViewModelProvider;

        private Provider<UserRepository> userRepositoryProvider;

        private Provider<AuthenticationUseCase> authenticationUseCaseProvider;

        private Provider<UserRepositoryImpl> userRepositoryImplProvider;

        private Provider<OnboardingTracker> onboardingTrackerProvider;

        private final SplashPageActivitySubcomponentImpl splashPageActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private SplashPageActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SplashScreenModule arg1,
                SplashPageActivity splashPageActivity) {
            this.appComponentImpl = appComponentImpl;
            initialize(arg1, splashPageActivity);

        }

        /**
         * Providers are assigned in dependency order. Each must exist before a later factory
         * captures it.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SplashScreenModule arg1, final SplashPageActivity splashPageActivity) {
            // This provider is unscoped, so each get() builds a new UserRepositoryImpl from the
            // shared API and preferences providers.
            this.userRepositoryImplProvider = UserRepositoryImpl_Factory.create(
                    appComponentImpl.userApiProvider, appComponentImpl.userPreferencesProvider);
            // SingleCheck memoizes without locking. Under concurrent first access the
            // implementation may be built more than once, but afterwards one instance is returned.
            // Only this wrapped provider, not the raw one, is handed on.
            this.userRepositoryProvider = SingleCheck.provider(userRepositoryImplProvider);
            this.getStartingPageUseCaseProvider = DoubleCheck.provider(SplashScreenModule_ProvidesGetStartingPageUseCaseUseCaseFactory.create(arg1, userRepositoryProvider));
            // This tracker provider is unscoped, so every get() creates a new OnboardingTracker.
            // The view model below is memoized, so in practice the tracker is created once per
            // subcomponent.
            this.onboardingTrackerProvider = OnboardingTracker_Factory.create(
                    appComponentImpl.analyticsServiceProvider);
            // Network service, auth service and data store come from the app graph and are shared.
            // The use case built on them is per subcomponent.
            this.authenticationUseCaseProvider = DoubleCheck.provider(SplashScreenModule_ProvidesAuthenticationUseCaseFactory.create(arg1,
                    appComponentImpl.networkServiceProvider, appComponentImpl.authServiceProvider,
                    appComponentImpl.dataStoreProvider));
            this.provideSplashscreenViewModelProvider =
                    DoubleCheck.provider(SplashScreenModule_ProvidesSplashscreenViewModelFactory.create(arg1,
                            getStartingPageUseCaseProvider,
                            onboardingTrackerProvider,
                            appComponentImpl.provideSessionStateProvider,
                            authenticationUseCaseProvider));
        }

        @Override
        public void inject(SplashPageActivity splashPageActivity) {
            injectSplashPageActivity(splashPageActivity);
        }

        /**
         * Injection order is view model, router, then error dialog. The dialog is rebuilt on each
         * call.
         */
        private SplashPageActivity injectSplashPageActivity(SplashPageActivity instance) {
            SplashPageActivity_MembersInjector.injectViewModel(instance, provideSplashscreenViewModelProvider.get());
            SplashPageActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.routerProvider.get());
            SplashPageActivity_MembersInjector.injectSystemErrorDialog(instance,
                    OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(appComponentImpl.context));
            return instance;
        }
    }

    /**
     * Builds one splash subcomponent per activity.
     */
    static final class SplashPageActivitySubcomponentFactory implements BuildersModule_BindSplashScreenActivity.SplashPageActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private SplashPageActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public BuildersModule_BindSplashScreenActivity.SplashPageActivitySubcomponent create(SplashPageActivity splashPageActivity) {
            Preconditions.checkNotNull(splashPageActivity);
            // A new SplashScreenModule is created per subcomponent, so module-level state is not
            // shared across splash instances.
            return new SplashPageActivitySubcomponentImpl(appComponentImpl, new SplashScreenModule(), splashPageActivity);
        }
    }

    /**
     * Graph for splitting a payment among contacts. The transaction use case and the view model
     * are single instances within it.
     */
    static final class SplitPaymentToContactsActivitySubcomponentImpl implements BuildersModule_BindSplitPaymentToContactsActivity.SplitPaymentToContactsActivitySubcomponent {
        private Provider<SplitPaymentViewModel> splitPaymentViewModelProvider;

        private Provider<TransactionUseCase> transactionUseCaseProvider;

        private final SplitPaymentToContactsActivitySubcomponentImpl splitPaymentToContactsActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private SplitPaymentToContactsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                SplitPaymentModule arg1, SplitPaymentToContactsActivity activity) {
            this.appComponentImpl = appComponentImpl;
            initialize(arg1, activity);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SplitPaymentModule arg1, final SplitPaymentToContactsActivity activity) {
            this.transactionUseCaseProvider = DoubleCheck.provider(SplitPaymentModule_ProvidesTransactionUseCaseFactory.create(arg1,
                    appComponentImpl.networkServiceProvider, appComponentImpl.dataStoreProvider,
                    appComponentImpl.transactionRepository));
            this.splitPaymentViewModelProvider =
                    DoubleCheck.provider(SplitPaymentModule_ProvidesSplitPaymentViewModelFactory.create(arg1,
                            transactionUseCaseProvider));
        }

        @Override
        public void inject(SplitPaymentToContactsActivity splitPaymentIntroActivity) {
            injectSplitPaymentToContactsActivity(splitPaymentIntroActivity);
        }

        /**
         * Base activity members are injected before the subclass view model. The notification
         * slice comes from the app graph and is shared.
         */
        private SplitPaymentToContactsActivity injectSplitPaymentToContactsActivity(SplitPaymentToContactsActivity instance) {
            // The cast throws ClassCastException if the provider yields another type.
            BaseActivity_MembersInjector.injectNotificationSlice(instance, (InAppNotificationViewSlice) appComponentImpl.notificationSliceProvider.get());
            SplitPaymentToContactsActivity_MembersInjector.injectViewModel(instance, splitPaymentViewModelProvider.get());
            return instance;
        }
    }

    /**
     * Builds one split payment subcomponent per activity. It throws NullPointerException on a null
     * activity.
     */
    static final class SplitPaymentToContactsActivitySubcomponentFactory implements BuildersModule_BindSplitPaymentToContactsActivity.SplitPaymentToContactsActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private SplitPaymentToContactsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public BuildersModule_BindSplitPaymentToContactsActivity.SplitPaymentToContactsActivitySubcomponent create(SplitPaymentToContactsActivity activity) {
            Preconditions.checkNotNull(activity);
            // A new SplitPaymentModule is created for every subcomponent.
            return new SplitPaymentToContactsActivitySubcomponentImpl(appComponentImpl, new SplitPaymentModule(), activity);
        }
    }

    /**
     * Factory for the scheduled Pix cancellation success screen.
     */
    static final class SuccessCancelScheduleActivitySubcomponentFactory implements PaymentModule_BindSuccessCancelScheduleActivity.SuccessCancelScheduleActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private SuccessCancelScheduleActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public PaymentModule_BindSuccessCancelScheduleActivity.SuccessCancelScheduleActivitySubcomponent create(SuccessCancelScheduleActivity instance) {
            Preconditions.checkNotNull(instance);
            // A new PixScheduleAdobeTrackerModule is created per subcomponent, so tracker module
            // state is not shared between activity instances.
            return new SuccessCancelScheduleActivitySubcomponentImpl(appComponentImpl, new PixScheduleAdobeTrackerModule(), instance);
        }
    }

}
