package br.com.daldadex.it.di;
import br.com.daldadex.it.router.module.NavigationModule_ProvidesPrepaidV4RoutesFactory;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.core.router.PrepaidV4ModularizationRouter;
import com.daldadex.iti.features.prepaid.di.PrepaidModule;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardUnlockCardActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardUnlockedCardActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidPasswordConfirmationActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidPasswordCreationActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidRequestReissueActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidShowPasswordCardActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidCardPasswordUseCaseFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidPasswordConfirmationViewModelFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidPasswordCreationViewModelFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidReissueResponseMapperFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueListFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueSimulateFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueViewModelFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidShowPasswordCardViewModelFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidSimulateGetCardPasswordUseCaseFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidSimulateUnlockCardUseCaseFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidUnlockCardViewModelFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidUnlockUseCaseFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidValidatePasswordUseCaseFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidesPrepaidSimulateCreateCardUseCaseFactory;
import com.daldadex.iti.features.prepaid.domain.mapper.PrepaidReissueResponseMapper;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidGetCardPasswordUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidRequestReissueListUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateCreateCardUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateGetCardPasswordUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateRequestReissueUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateUnlockCardUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidUnlockCardUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidValidatePasswordUseCase;
import com.daldadex.iti.features.prepaid.presentation.password.confirmation.PrepaidPasswordConfirmationActivity;
import com.daldadex.iti.features.prepaid.presentation.password.confirmation.PrepaidPasswordConfirmationActivity_MembersInjector;
import com.daldadex.iti.features.prepaid.presentation.password.confirmation.PrepaidPasswordConfirmationViewModel;
import com.daldadex.iti.features.prepaid.presentation.password.creation.PrepaidPasswordCreationActivity;
import com.daldadex.iti.features.prepaid.presentation.password.creation.PrepaidPasswordCreationActivity_MembersInjector;
import com.daldadex.iti.features.prepaid.presentation.password.creation.PrepaidPasswordCreationViewModel;
import com.daldadex.iti.features.prepaid.presentation.password.show.PrepaidShowPasswordCardActivity;
import com.daldadex.iti.features.prepaid.presentation.password.show.PrepaidShowPasswordCardActivity_MembersInjector;
import com.daldadex.iti.features.prepaid.presentation.password.show.PrepaidShowPasswordViewModel;
import com.daldadex.iti.features.prepaid.presentation.reissuecard.PrepaidRequestReissueActivity;
import com.daldadex.iti.features.prepaid.presentation.reissuecard.PrepaidRequestReissueActivity_MembersInjector;
import com.daldadex.iti.features.prepaid.presentation.reissuecard.PrepaidRequestReissueViewModel;
import com.daldadex.iti.features.prepaid.presentation.unlockcard.PrepaidUnlockCardActivity;
import com.daldadex.iti.features.prepaid.presentation.unlockcard.PrepaidUnlockCardActivity_MembersInjector;
import com.daldadex.iti.features.prepaid.presentation.unlockcard.PrepaidUnlockCardViewModel;
import com.daldadex.iti.features.prepaid.presentation.unlockedcard.PrepaidUnlockedCardActivity;
import com.daldadex.iti.features.prepaid.presentation.unlockedcard.PrepaidUnlockedCardActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Holds one subcomponent type per prepaid screen. Each Factory.create builds a fresh
 * ProvidingModule and subcomponent, so cached instances are scoped to a single activity instance
 * and never shared between two activities.
 */
public final class DaggerAppComponent {

    static final class PrepaidRequestReissueActivitySubcomponentFactory
            implements PrepaidModule_BindPrepaidRequestReissueActivity.PrepaidRequestReissueActivitySubcomponent
                    .Factory {
        private final AppComponentImpl appComponentImpl;

        private PrepaidRequestReissueActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public PrepaidModule_BindPrepaidRequestReissueActivity.PrepaidRequestReissueActivitySubcomponent create(
                PrepaidRequestReissueActivity activity) {
            // A null activity fails here with a NullPointerException before any module or provider
            // is created.
            Preconditions.checkNotNull(activity);
            // A new ProvidingModule per call means no state from an earlier activity's module
            // carries over.
            return new PrepaidRequestReissueActivitySubcomponentImpl(
                    appComponentImpl, new PrepaidModule.ProvidingModule(), activity);
        }
    }

    /**
     * Scoped graph for one reissue screen. The response mapper feeds the list use case, which
     * feeds the cached view model. Routers come from the app component.
     */
    static final class PrepaidRequestReissueActivitySubcomponentImpl
            implements PrepaidModule_BindPrepaidRequestReissueActivity.PrepaidRequestReissueActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final PrepaidRequestReissueActivitySubcomponentImpl
                prepaidRequestReissueActivitySubcomponentImpl = this;
        private Provider<PrepaidRequestReissueViewModel> prepaidRequestReissueViewModelProvider;
        private Provider<PrepaidV4ModularizationRouter> prepaidV4ModularizationRouterProvider;
        private final PrepaidModule.ProvidingModule providingModule;
        private Provider<PrepaidReissueResponseMapper> prepaidReissueResponseMapperProvider;
        private Provider<PrepaidRequestReissueListUseCase> prepaidRequestReissueListUseCaseProvider;

        private PrepaidRequestReissueActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PrepaidModule.ProvidingModule providingModuleParam, PrepaidRequestReissueActivity activity) {

            this.appComponentImpl = appComponentImpl;
            providingModule = providingModuleParam;
            __initialize(providingModuleParam, activity);
        }
        @SuppressWarnings("unchecked")
        private void __initialize(final PrepaidModule.ProvidingModule providingModule, final PrepaidRequestReissueActivity
                activity) {
            // Order matters: each create() reads the provider fields at the moment it runs. Moving
            // a line above the one that assigns its input would pass a null provider, which only
            // fails later, when get() is called.
            this.prepaidReissueResponseMapperProvider = PrepaidModule_ProvidingModule_ProvidePrepaidReissueResponseMapperFactory.create(providingModule);
            this.prepaidRequestReissueListUseCaseProvider = PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueListFactory.create(providingModule, appComponentImpl.dataRepositoryProvider, prepaidReissueResponseMapperProvider);
            // DoubleCheck memoizes this provider, so every get() on this subcomponent returns the
            // same view model, and concurrent first calls still create only one. Removing the
            // wrapper would give a new view model on each injection.
            this.prepaidRequestReissueViewModelProvider = DoubleCheck.provider(PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueViewModelFactory.create(providingModule, prepaidRequestReissueListUseCaseProvider));
            // SingleCheck also caches the router, but it takes no lock. Two threads calling get()
            // for the first time at once may each build an instance. That is acceptable only while
            // injection stays on one thread.
            this.prepaidV4ModularizationRouterProvider = SingleCheck.provider(NavigationModule_ProvidesPrepaidV4RoutesFactory.create(appComponentImpl.prepaidRouterProvider));
        }

        @Override
        public void inject(PrepaidRequestReissueActivity activity) {
            injectPrepaidRequestReissueActivity(activity);
        }

        private PrepaidRequestReissueActivity injectPrepaidRequestReissueActivity(
                PrepaidRequestReissueActivity instance) {
            // Analytics is requested from the module on every injection and is not cached, so a
            // second inject() call may hand the activity a different analytics object.
            PrepaidRequestReissueActivity_MembersInjector.injectAnalytics(instance, PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory.providesPrepaidAnalytics(providingModule));
            // Returns the same view model on repeated injections into this subcomponent, because
            // the provider is memoized.
            PrepaidRequestReissueActivity_MembersInjector.injectViewModel(instance, prepaidRequestReissueViewModelProvider.get());
            PrepaidRequestReissueActivity_MembersInjector.injectPrepaidV4ModularizationRouter(instance, prepaidV4ModularizationRouterProvider.get());
            // The cast is checked at run time. If the app-level provider yields anything other
            // than a ModularizationRouter, injection fails here with a ClassCastException.
            PrepaidRequestReissueActivity_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
            return instance;
        }
    }

    static final class PrepaidPasswordCreationActivitySubcomponentFactory
            implements PrepaidModule_BindPrepaidPasswordCreationActivity
                    .PrepaidPasswordCreationActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private PrepaidPasswordCreationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public PrepaidModule_BindPrepaidPasswordCreationActivity
                .PrepaidPasswordCreationActivitySubcomponent create(PrepaidPasswordCreationActivity activity) {
            // A null activity throws here, before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new PrepaidPasswordCreationActivitySubcomponentImpl(
                    appComponentImpl, new PrepaidModule.ProvidingModule(), activity);
        }
    }

    /**
     * Scoped graph for the password creation screen. The validate-password use case feeds the view
     * model, and both are cached.
     */
    static final class PrepaidPasswordCreationActivitySubcomponentImpl
            implements PrepaidModule_BindPrepaidPasswordCreationActivity.PrepaidPasswordCreationActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final PrepaidPasswordCreationActivitySubcomponentImpl
                prepaidPasswordCreationActivitySubcomponentImpl
                = this;
        private Provider<PrepaidPasswordCreationViewModel> prepaidPasswordCreationViewModelProvider;
        private final PrepaidModule.ProvidingModule providingModule;
        private Provider<PrepaidValidatePasswordUseCase> prepaidValidatePasswordUseCaseProvider;

        private PrepaidPasswordCreationActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PrepaidModule.ProvidingModule providingModuleParam, PrepaidPasswordCreationActivity activity) {

            this.appComponentImpl = appComponentImpl;
            providingModule = providingModuleParam;
            __initialize(providingModuleParam, activity);
        }
        @SuppressWarnings("unchecked")
        private void __initialize(final PrepaidModule.ProvidingModule providingModule, final PrepaidPasswordCreationActivity
                activity) {
            // Unlike the other screens, the validate-password use case is itself wrapped in
            // DoubleCheck. Repeated get() calls on this subcomponent therefore share one instance,
            // independent of the view model.
            this.prepaidValidatePasswordUseCaseProvider = DoubleCheck.provider(PrepaidModule_ProvidingModule_ProvidePrepaidValidatePasswordUseCaseFactory.create(providingModule, appComponentImpl.dataRepositoryProvider));
            this.prepaidPasswordCreationViewModelProvider = DoubleCheck.provider(PrepaidModule_ProvidingModule_ProvidePrepaidPasswordCreationViewModelFactory.create(providingModule, prepaidValidatePasswordUseCaseProvider));
        }

        @Override
        public void inject(PrepaidPasswordCreationActivity activity) {
            injectPrepaidPasswordCreationActivity(activity);
        }

        private PrepaidPasswordCreationActivity injectPrepaidPasswordCreationActivity(
                PrepaidPasswordCreationActivity instance) {
            // Here the view model is injected before analytics. The other screens set analytics
            // first.
            PrepaidPasswordCreationActivity_MembersInjector.injectViewModel(instance, prepaidPasswordCreationViewModelProvider.get());
            PrepaidPasswordCreationActivity_MembersInjector.injectAnalytics(instance, PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory.providesPrepaidAnalytics(providingModule));
            return instance;
        }
    }

    static final class PrepaidUnlockCardActivitySubcomponentFactory
            implements PrepaidModule_BindPrepaidCardUnlockCardActivity.PrepaidUnlockCardActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private PrepaidUnlockCardActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public PrepaidModule_BindPrepaidCardUnlockCardActivity.PrepaidUnlockCardActivitySubcomponent create(
                PrepaidUnlockCardActivity activity) {
            // A null activity throws here, before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new PrepaidUnlockCardActivitySubcomponentImpl(
                    appComponentImpl, new PrepaidModule.ProvidingModule(), activity);
        }
    }

    /**
     * Scoped graph for the unlock screen. The simulate use case feeds the real unlock use case,
     * which feeds the cached view model.
     */
    static final class PrepaidUnlockCardActivitySubcomponentImpl
            implements PrepaidModule_BindPrepaidCardUnlockCardActivity.PrepaidUnlockCardActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final PrepaidUnlockCardActivitySubcomponentImpl
                prepaidUnlockCardActivitySubcomponentImpl = this;
        private Provider<PrepaidUnlockCardViewModel> prepaidUnlockCardViewModelProvider;
        private Provider<PrepaidSimulateUnlockCardUseCase> prepaidSimulateUnlockCardUseCaseProvider;
        private final PrepaidModule.ProvidingModule providingModule;
        private Provider<PrepaidUnlockCardUseCase> prepaidUnlockCardUseCaseProvider;

        private PrepaidUnlockCardActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PrepaidModule.ProvidingModule providingModuleParam, PrepaidUnlockCardActivity activity) {

            this.appComponentImpl = appComponentImpl;
            providingModule = providingModuleParam;
            __initialize(providingModuleParam, activity);
        }


        @SuppressWarnings("unchecked")
        private void __initialize(final PrepaidModule.ProvidingModule providingModule, final PrepaidUnlockCardActivity activity) {
            // Must run before the next line: the unlock use case factory takes this simulate
            // provider as an argument.
            this.prepaidSimulateUnlockCardUseCaseProvider = PrepaidModule_ProvidingModule_ProvidePrepaidSimulateUnlockCardUseCaseFactory.create(providingModule, appComponentImpl.dataRepositoryProvider);
            // This provider is not memoized, so each get() builds a new use case. It is only
            // reached through the view model provider below, which is cached.
            this.prepaidUnlockCardUseCaseProvider = PrepaidModule_ProvidingModule_ProvidePrepaidUnlockUseCaseFactory.create(providingModule, appComponentImpl.dataRepositoryProvider, prepaidSimulateUnlockCardUseCaseProvider);
            this.prepaidUnlockCardViewModelProvider = DoubleCheck.provider(PrepaidModule_ProvidingModule_ProvidePrepaidUnlockCardViewModelFactory.create(providingModule, prepaidUnlockCardUseCaseProvider));
        }

        @Override
        public void inject(PrepaidUnlockCardActivity activity) {
            injectPrepaidUnlockCardActivity(activity);
        }

        private PrepaidUnlockCardActivity injectPrepaidUnlockCardActivity(PrepaidUnlockCardActivity instance) {
            PrepaidUnlockCardActivity_MembersInjector.injectAnalytics(instance, PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory.providesPrepaidAnalytics(providingModule));
            PrepaidUnlockCardActivity_MembersInjector.injectViewModel(instance, prepaidUnlockCardViewModelProvider.get());
            // The same run-time cast as on the reissue screen: any other router type throws a
            // ClassCastException during injection.
            PrepaidUnlockCardActivity_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
            return instance;
        }
    }

    /**
     * Scoped graph for the password confirmation screen. The view model takes two simulate use
     * cases, one for card creation and one for reissue.
     */
    static final class PrepaidPasswordConfirmationActivitySubcomponentImpl
            implements PrepaidModule_BindPrepaidPasswordConfirmationActivity
                    .PrepaidPasswordConfirmationActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final PrepaidPasswordConfirmationActivitySubcomponentImpl
                prepaidPasswordConfirmationActivitySubcomponentImpl
                = this;
        private Provider<PrepaidPasswordConfirmationViewModel> prepaidPasswordConfirmationViewModelProvider;
        private final PrepaidModule.ProvidingModule providingModule;
        private Provider<PrepaidSimulateCreateCardUseCase> prepaidSimulateCreateCardUseCaseProvider;
        private Provider<PrepaidSimulateRequestReissueUseCase> prepaidSimulateRequestReissueUseCaseProvider;

        private PrepaidPasswordConfirmationActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PrepaidModule.ProvidingModule providingModuleParam, PrepaidPasswordConfirmationActivity activity) {

            this.appComponentImpl = appComponentImpl;
            providingModule = providingModuleParam;
            __initialize(providingModuleParam, activity);
        }

        @SuppressWarnings("unchecked")
        private void __initialize(final PrepaidModule.ProvidingModule providingModule, final PrepaidPasswordConfirmationActivity
                activity) {
            this.prepaidSimulateCreateCardUseCaseProvider = PrepaidModule_ProvidingModule_ProvidesPrepaidSimulateCreateCardUseCaseFactory.create(providingModule, appComponentImpl.dataRepositoryProvider);
            this.prepaidSimulateRequestReissueUseCaseProvider = PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueSimulateFactory.create(providingModule, appComponentImpl.dataRepositoryProvider);
            this.prepaidPasswordConfirmationViewModelProvider = DoubleCheck.provider(PrepaidModule_ProvidingModule_ProvidePrepaidPasswordConfirmationViewModelFactory.create(providingModule, prepaidSimulateCreateCardUseCaseProvider, prepaidSimulateRequestReissueUseCaseProvider));
        }

        @Override
        public void inject(PrepaidPasswordConfirmationActivity activity) {
            injectPrepaidPasswordConfirmationActivity(activity);
        }

        private PrepaidPasswordConfirmationActivity injectPrepaidPasswordConfirmationActivity(
                PrepaidPasswordConfirmationActivity instance) {
            PrepaidPasswordConfirmationActivity_MembersInjector.injectAnalytics(instance, PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory.providesPrepaidAnalytics(providingModule));
            PrepaidPasswordConfirmationActivity_MembersInjector.injectViewModel(instance, prepaidPasswordConfirmationViewModelProvider.get());
            return instance;
        }
    }

    static final class PrepaidUnlockedCardActivitySubcomponentFactory
            implements PrepaidModule_BindPrepaidCardUnlockedCardActivity.PrepaidUnlockedCardActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private PrepaidUnlockedCardActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public PrepaidModule_BindPrepaidCardUnlockedCardActivity.PrepaidUnlockedCardActivitySubcomponent create(
                PrepaidUnlockedCardActivity activity) {
            // A null activity throws here, before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new PrepaidUnlockedCardActivitySubcomponentImpl(
                    appComponentImpl, new PrepaidModule.ProvidingModule(), activity);
        }
    }

    /**
     * This screen receives only analytics, so no providers are built and there is no
     * initialization step.
     */
    static final class PrepaidUnlockedCardActivitySubcomponentImpl
            implements PrepaidModule_BindPrepaidCardUnlockedCardActivity.PrepaidUnlockedCardActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final PrepaidUnlockedCardActivitySubcomponentImpl
                prepaidUnlockedCardActivitySubcomponentImpl = this;
        private final PrepaidModule.ProvidingModule providingModule;

        private PrepaidUnlockedCardActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PrepaidModule.ProvidingModule providingModuleParam, PrepaidUnlockedCardActivity activity) {

            this.appComponentImpl = appComponentImpl;
            // No __initialize call is needed, because no provider fields exist to set.
            providingModule = providingModuleParam;
        }

        @Override
        public void inject(PrepaidUnlockedCardActivity activity) {
            injectPrepaidUnlockedCardActivity(activity);
        }

        private PrepaidUnlockedCardActivity injectPrepaidUnlockedCardActivity(PrepaidUnlockedCardActivity instance) {
            // Analytics is the only member set on this activity.
            PrepaidUnlockedCardActivity_MembersInjector.injectAnalytics(instance, PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory.providesPrepaidAnalytics(providingModule));
            return instance;
        }
    }

    static final class PrepaidShowPasswordCardActivitySubcomponentFactory
            implements PrepaidModule_BindPrepaidShowPasswordCardActivity.PrepaidShowPasswordCardActivitySubcomponent
                    .Factory {
        private final AppComponentImpl appComponentImpl;

        private PrepaidShowPasswordCardActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public PrepaidModule_BindPrepaidShowPasswordCardActivity.PrepaidShowPasswordCardActivitySubcomponent
                create(PrepaidShowPasswordCardActivity activity) {
            // A null activity throws here, before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new PrepaidShowPasswordCardActivitySubcomponentImpl(appComponentImpl, new PrepaidModule.ProvidingModule(), activity);
        }
    }

    /**
     * Scoped graph for the show-password screen. The simulate use case feeds the real password use
     * case, which feeds the cached view model.
     */
    static final class PrepaidShowPasswordCardActivitySubcomponentImpl
            implements PrepaidModule_BindPrepaidShowPasswordCardActivity.PrepaidShowPasswordCardActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final PrepaidShowPasswordCardActivitySubcomponentImpl
                prepaidShowPasswordCardActivitySubcomponentImpl
                = this;
        private Provider<PrepaidShowPasswordViewModel> prepaidShowPasswordViewModelProvider;
        private final PrepaidModule.ProvidingModule providingModule;
        private Provider<PrepaidGetCardPasswordUseCase> prepaidGetCardPasswordUseCaseProvider;
        private Provider<PrepaidSimulateGetCardPasswordUseCase> prepaidSimulateGetCardPasswordUseCaseProvider;

        private PrepaidShowPasswordCardActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PrepaidModule.ProvidingModule providingModuleParam, PrepaidShowPasswordCardActivity activity) {

            this.appComponentImpl = appComponentImpl;
            providingModule = providingModuleParam;
            __initialize(providingModuleParam, activity);
        }


        @SuppressWarnings("unchecked")
        private void __initialize(final PrepaidModule.ProvidingModule providingModule, final PrepaidShowPasswordCardActivity
                activity) {
            this.prepaidSimulateGetCardPasswordUseCaseProvider = PrepaidModule_ProvidingModule_ProvidePrepaidSimulateGetCardPasswordUseCaseFactory.create(providingModule, appComponentImpl.dataRepositoryProvider);
            this.prepaidGetCardPasswordUseCaseProvider = PrepaidModule_ProvidingModule_ProvidePrepaidCardPasswordUseCaseFactory.create(providingModule, appComponentImpl.dataRepositoryProvider, prepaidSimulateGetCardPasswordUseCaseProvider);
            // The view model is cached per subcomponent. The two use case providers beneath it are
            // not.
            this.prepaidShowPasswordViewModelProvider = DoubleCheck.provider(PrepaidModule_ProvidingModule_ProvidePrepaidShowPasswordCardViewModelFactory.create(providingModule, prepaidGetCardPasswordUseCaseProvider));
        }

        @Override
        public void inject(PrepaidShowPasswordCardActivity activity) {
            injectPrepaidShowPasswordCardActivity(activity);
        }

        private PrepaidShowPasswordCardActivity injectPrepaidShowPasswordCardActivity(
                PrepaidShowPasswordCardActivity instance) {
            PrepaidShowPasswordCardActivity_MembersInjector.injectAnalytics(instance, PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory.providesPrepaidAnalytics(providingModule));
            PrepaidShowPasswordCardActivity_MembersInjector.injectViewModel(instance, prepaidShowPasswordViewModelProvider.get());
            return instance;
        }
    }
}
