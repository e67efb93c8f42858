package br.com.daldadex.it.di;
import com.daldadex.iti.common.domain.person.usecase.PersonUseCase;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.domain.account.SessionProvider;
import com.daldadex.iti.domain.account.usecases.GetClientUseCase;
import com.daldadex.iti.features.prepaid.di.PrepaidModule;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardFaqDetailsActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardPhysicalSuccessActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCreateCardLoadingActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidDeletedCardActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidHubAddressActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidNeverCameActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidPasswordConfirmationActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidCardDeliveryAddressViewModelFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidCreateCardLoadingViewModelFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidCreateDeliveryAddressUseCaseFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidDeliveryAddressVOMapperFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidGetPersonAddressUseCaseFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueEffectFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidesGetClientUseCaseFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidesPersonUseCaseFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidesPrepaidEffectCreateCardUseCaseFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidesPrepaidListCardsUseCaseFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidesSessionProviderFactory;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidCreateDeliveryAddressUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidEffectCreateCardUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidEffectRequestReissueUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidGetPersonAddressUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidListCardsUseCase;
import com.daldadex.iti.features.prepaid.model.mapper.PrepaidDeliveryAddressVOMapper;
import com.daldadex.iti.features.prepaid.presentation.address.hub.PrepaidCardDeliveryAddressViewModel;
import com.daldadex.iti.features.prepaid.presentation.address.hub.PrepaidHubAddressActivity;
import com.daldadex.iti.features.prepaid.presentation.address.hub.PrepaidHubAddressActivity_MembersInjector;
import com.daldadex.iti.features.prepaid.presentation.createcardsucess.PrepaidCardPhysicalSuccessActivity;
import com.daldadex.iti.features.prepaid.presentation.createcardsucess.PrepaidCardPhysicalSuccessActivity_MembersInjector;
import com.daldadex.iti.features.prepaid.presentation.delete.deleted.PrepaidDeletedPlasticCardActivity;
import com.daldadex.iti.features.prepaid.presentation.delete.deleted.PrepaidDeletedPlasticCardActivity_MembersInjector;
import com.daldadex.iti.features.prepaid.presentation.faq.PrepaidCardFaqDetailsActivity;
import com.daldadex.iti.features.prepaid.presentation.faq.PrepaidCardFaqDetailsActivity_MembersInjector;
import com.daldadex.iti.features.prepaid.presentation.nevercame.PrepaidNeverCameActivity;
import com.daldadex.iti.features.prepaid.presentation.nevercame.PrepaidNeverCameActivity_MembersInjector;
import com.daldadex.iti.features.prepaid.presentation.password.confirmation.PrepaidPasswordConfirmationActivity;
import com.daldadex.iti.features.prepaid.presentation.password.confirmation.PrepaidPasswordConfirmationViewModel;
import com.daldadex.iti.features.prepaid.presentation.password.loading.PrepaidCreateCardLoadingActivity;
import com.daldadex.iti.features.prepaid.presentation.password.loading.PrepaidCreateCardLoadingActivity_MembersInjector;
import com.daldadex.iti.features.prepaid.presentation.password.loading.PrepaidCreateCardLoadingViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component holding one subcomponent factory and one subcomponent per prepaid activity.
 * Each subcomponent reaches back into AppComponentImpl for app-wide bindings such as repositories,
 * the keychain and the router. It builds everything else from its own
 * PrepaidModule.ProvidingModule.
 */
final public class DaggerAppComponent {

    /**
     * Builds the subcomponent that injects a PrepaidCardFaqDetailsActivity. It keeps the app
     * component so every subcomponent it creates shares the same app-wide bindings.
     */
    final static class PrepaidCardFaqDetailsActivitySubcomponentFactory implements PrepaidModule_BindPrepaidCardFaqDetailsActivity.PrepaidCardFaqDetailsActivitySubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;

      private PrepaidCardFaqDetailsActivitySubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public PrepaidModule_BindPrepaidCardFaqDetailsActivity.PrepaidCardFaqDetailsActivitySubcomponent create(
          PrepaidCardFaqDetailsActivity activity) {
        // A null activity fails here with NullPointerException, before any subcomponent is built.
        Preconditions.checkNotNull(activity);
        // A new ProvidingModule is made per call, so nothing held by the module is shared between
        // two activity instances or two screens.
        return new PrepaidCardFaqDetailsActivitySubcomponentImpl(appComponentImpl, new PrepaidModule.ProvidingModule(), activity);
      }
    }

    /**
     * Only analytics is injected here, so no providers are prepared in the constructor.
     */
    final static class PrepaidCardFaqDetailsActivitySubcomponentImpl implements PrepaidModule_BindPrepaidCardFaqDetailsActivity.PrepaidCardFaqDetailsActivitySubcomponent {
      private final PrepaidModule.ProvidingModule providingModule;

      private final DaggerAppComponent.AppComponentImpl appComponentImpl;

      private final PrepaidCardFaqDetailsActivitySubcomponentImpl prepaidCardFaqDetailsActivitySubcomponentImpl = this;

      private PrepaidCardFaqDetailsActivitySubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl, PrepaidModule.ProvidingModule module,
          PrepaidCardFaqDetailsActivity activity) {
        this.appComponentImpl = appComponentImpl;
        providingModule = module;


      }

      @Override
      public void inject(PrepaidCardFaqDetailsActivity activity) {
        injectPrepaidCardFaqDetailsActivity(activity);
      }

      /**
       * Analytics is taken from the module on each call and not memoized by this subcomponent, so
       * injecting twice does not reuse an earlier instance.
       */
      private PrepaidCardFaqDetailsActivity injectPrepaidCardFaqDetailsActivity(
          PrepaidCardFaqDetailsActivity instance) {
        PrepaidCardFaqDetailsActivity_MembersInjector.injectAnalytics(instance, PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory.create(providingModule));
        return instance;
      }
    }

    final static class PrepaidCardPhysicalSuccessActivitySubcomponentFactory implements PrepaidModule_BindPrepaidCardPhysicalSuccessActivity.PrepaidCardPhysicalSuccessActivitySubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;

      private PrepaidCardPhysicalSuccessActivitySubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public PrepaidModule_BindPrepaidCardPhysicalSuccessActivity.PrepaidCardPhysicalSuccessActivitySubcomponent create(
          PrepaidCardPhysicalSuccessActivity activity) {
        Preconditions.checkNotNull(activity);
        return new PrepaidCardPhysicalSuccessActivitySubcomponentImpl(appComponentImpl, new PrepaidModule.ProvidingModule(), activity);
      }
    }

    final static class PrepaidCardPhysicalSuccessActivitySubcomponentImpl implements PrepaidModule_BindPrepaidCardPhysicalSuccessActivity.PrepaidCardPhysicalSuccessActivitySubcomponent {
      private final PrepaidModule.ProvidingModule providingModule;

      private final DaggerAppComponent.AppComponentImpl appComponentImpl;

      private final PrepaidCardPhysicalSuccessActivitySubcomponentImpl prepaidCardPhysicalSuccessActivitySubcomponentImpl = this;

      private PrepaidCardPhysicalSuccessActivitySubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl, PrepaidModule.ProvidingModule module,
          PrepaidCardPhysicalSuccessActivity activity) {
        this.appComponentImpl = appComponentImpl;
        providingModule = module;


      }

      @Override
      public void inject(PrepaidCardPhysicalSuccessActivity activity) {
        injectPrepaidCardPhysicalSuccessActivity(activity);
      }

      private PrepaidCardPhysicalSuccessActivity injectPrepaidCardPhysicalSuccessActivity(
          PrepaidCardPhysicalSuccessActivity instance) {
        PrepaidCardPhysicalSuccessActivity_MembersInjector.injectAnalytics(instance, PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory.create(providingModule));
        return instance;
      }
    }

    /**
     * Factory for the create-card loading screen. As with the other factories, each create call
     * gets its own ProvidingModule.
     */
    final static class PrepaidCreateCardLoadingActivitySubcomponentFactory implements PrepaidModule_BindPrepaidCreateCardLoadingActivity.PrepaidCreateCardLoadingActivitySubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;

      private PrepaidCreateCardLoadingActivitySubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public PrepaidModule_BindPrepaidCreateCardLoadingActivity.PrepaidCreateCardLoadingActivitySubcomponent create(
          PrepaidCreateCardLoadingActivity activity) {
        Preconditions.checkNotNull(activity);
        return new PrepaidCreateCardLoadingActivitySubcomponentImpl(appComponentImpl, new PrepaidModule.ProvidingModule(), activity);
      }
    }

    /**
     * Subcomponent for the create-card loading screen. It is the only one here whose view model
     * depends on repository-backed card use cases.
     */
    final static class PrepaidCreateCardLoadingActivitySubcomponentImpl implements PrepaidModule_BindPrepaidCreateCardLoadingActivity.PrepaidCreateCardLoadingActivitySubcomponent {
      private final PrepaidModule.ProvidingModule providingModule;

      private Provider<SessionProvider> providesSessionProvider;

      private Provider<GetClientUseCase> providesGetClientUseCaseProvider;

      private Provider<PrepaidEffectCreateCardUseCase> providesPrepaidEffectCreateCardUseCaseProvider;

      private Provider<PrepaidListCardsUseCase> providesPrepaidListCardsUseCaseProvider;

      private Provider<PrepaidEffectRequestReissueUseCase> providePrepaidRequestReissueEffectProvider;

      private Provider<PrepaidCreateCardLoadingViewModel> providePrepaidCreateCardLoadingViewModelProvider;

      private final DaggerAppComponent.AppComponentImpl appComponentImpl;

      private final PrepaidCreateCardLoadingActivitySubcomponentImpl prepaidCreateCardLoadingActivitySubcomponentImpl = this;

      private PrepaidCreateCardLoadingActivitySubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl, PrepaidModule.ProvidingModule module,
          PrepaidCreateCardLoadingActivity activity) {
        this.appComponentImpl = appComponentImpl;
        providingModule = module;

        // Providers must be wired before inject runs, since injectPrepaidCreateCardLoadingActivity
        // reads providePrepaidCreateCardLoadingViewModelProvider without a null check.
        initialize(module, activity);

      }

      /**
       * Assignment order follows the dependency graph. A provider field must be set before a later
       * factory captures it; otherwise that factory holds null and fails only when get is called.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final PrepaidModule.ProvidingModule module,
          final PrepaidCreateCardLoadingActivity activity) {
        // Depends only on app-level repositories, so its place relative to the session and client
        // providers does not matter.
        this.providesPrepaidEffectCreateCardUseCaseProvider = PrepaidModule_ProvidingModule_ProvidesPrepaidEffectCreateCardUseCaseFactory.create(module, appComponentImpl.provideRepositoriesProvider);
        // Not wrapped in DoubleCheck, so a SessionProvider is resolved anew each time the client
        // use case is requested.
        this.providesSessionProvider = PrepaidModule_ProvidingModule_ProvidesSessionProviderFactory.create(module);
        // Captures providesSessionProvider, so the previous line must stay above this one.
        this.providesGetClientUseCaseProvider = PrepaidModule_ProvidingModule_ProvidesGetClientUseCaseFactory.create(module, providesSessionProvider);
        // Needs both the repositories and the client use case. It therefore has to come after the
        // line above.
        this.providesPrepaidListCardsUseCaseProvider = PrepaidModule_ProvidingModule_ProvidesPrepaidListCardsUseCaseFactory.create(module, appComponentImpl.provideRepositoriesProvider, providesGetClientUseCaseProvider);
        this.providePrepaidRequestReissueEffectProvider = PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueEffectFactory.create(module, appComponentImpl.provideRepositoriesProvider);
        // Must stay last: it captures the three use-case providers assigned above. DoubleCheck
        // memoizes the view model for the life of this subcomponent, so repeated inject calls on
        // the same subcomponent hand out the same view model. The use cases beneath it are built
        // only once, on that first get.
        this.providePrepaidCreateCardLoadingViewModelProvider = DoubleCheck.provider(PrepaidModule_ProvidingModule_ProvidePrepaidCreateCardLoadingViewModelFactory.create(module, providesPrepaidEffectCreateCardUseCaseProvider, providesPrepaidListCardsUseCaseProvider, providePrepaidRequestReissueEffectProvider));
      }

      @Override
      public void inject(PrepaidCreateCardLoadingActivity activity) {
        injectPrepaidCreateCardLoadingActivity(activity);
      }

      private PrepaidCreateCardLoadingActivity injectPrepaidCreateCardLoadingActivity(
          PrepaidCreateCardLoadingActivity instance) {
        // The first get here triggers construction of the whole use-case chain. Later gets on this
        // subcomponent return the cached view model.
        PrepaidCreateCardLoadingActivity_MembersInjector.injectViewModel(instance, providePrepaidCreateCardLoadingViewModelProvider.get());
        PrepaidCreateCardLoadingActivity_MembersInjector.injectAnalytics(instance, PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory.create(providingModule));
        return instance;
      }
    }

    final static class PrepaidDeletedPlasticCardActivitySubcomponentFactory implements PrepaidModule_BindPrepaidDeletedCardActivity.PrepaidDeletedPlasticCardActivitySubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;

      private PrepaidDeletedPlasticCardActivitySubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public PrepaidModule_BindPrepaidDeletedCardActivity.PrepaidDeletedPlasticCardActivitySubcomponent create(
          PrepaidDeletedPlasticCardActivity activity) {
        Preconditions.checkNotNull(activity);
        return new PrepaidDeletedPlasticCardActivitySubcomponentImpl(appComponentImpl, new PrepaidModule.ProvidingModule(), activity);
      }
    }

    final static class PrepaidDeletedPlasticCardActivitySubcomponentImpl implements PrepaidModule_BindPrepaidDeletedCardActivity.PrepaidDeletedPlasticCardActivitySubcomponent {
      private final PrepaidModule.ProvidingModule providingModule;

      private final DaggerAppComponent.AppComponentImpl appComponentImpl;

      private final PrepaidDeletedPlasticCardActivitySubcomponentImpl prepaidDeletedPlasticCardActivitySubcomponentImpl = this;

      private PrepaidDeletedPlasticCardActivitySubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl, PrepaidModule.ProvidingModule module,
          PrepaidDeletedPlasticCardActivity activity) {
        this.appComponentImpl = appComponentImpl;
        providingModule = module;


      }

      @Override
      public void inject(PrepaidDeletedPlasticCardActivity activity) {
        injectPrepaidDeletedPlasticCardActivity(activity);
      }

      private PrepaidDeletedPlasticCardActivity injectPrepaidDeletedPlasticCardActivity(
          PrepaidDeletedPlasticCardActivity instance) {
        PrepaidDeletedPlasticCardActivity_MembersInjector.injectAnalytics(instance, PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory.create(providingModule));
        return instance;
      }
    }

    /**
     * Factory for the address hub screen. It passes a fresh ProvidingModule and the shared app
     * component.
     */
    final static class PrepaidHubAddressActivitySubcomponentFactory implements PrepaidModule_BindPrepaidHubAddressActivity.PrepaidHubAddressActivitySubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;

      private PrepaidHubAddressActivitySubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public PrepaidModule_BindPrepaidHubAddressActivity.PrepaidHubAddressActivitySubcomponent create(
          PrepaidHubAddressActivity activity) {
        Preconditions.checkNotNull(activity);
        return new PrepaidHubAddressActivitySubcomponentImpl(appComponentImpl, new PrepaidModule.ProvidingModule(), activity);
      }
    }

    /**
     * Subcomponent for the address hub screen. Besides the view model and analytics, it also
     * injects the app-wide router.
     */
    final static class PrepaidHubAddressActivitySubcomponentImpl implements PrepaidModule_BindPrepaidHubAddressActivity.PrepaidHubAddressActivitySubcomponent {
      private final PrepaidModule.ProvidingModule providingModule;

      private Provider<PrepaidCreateDeliveryAddressUseCase> providesPrepaidCreateDeliveryAddressUseCaseProvider;

      private Provider<PersonUseCase> providesPersonUseCaseProvider;

      private Provider<PrepaidDeliveryAddressVOMapper> providePrepaidDeliveryAddressVOMapperProvider;

      private Provider<PrepaidGetPersonAddressUseCase> providePrepaidGetPersonAddressUseCaseProvider;

      private Provider<PrepaidCardDeliveryAddressViewModel> providePrepaidCardDeliveryAddressViewModelProvider;

      private final DaggerAppComponent.AppComponentImpl appComponentImpl;

      private final PrepaidHubAddressActivitySubcomponentImpl prepaidHubAddressActivitySubcomponentImpl = this;

      private PrepaidHubAddressActivitySubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl, PrepaidModule.ProvidingModule module,
          PrepaidHubAddressActivity activity) {
        this.appComponentImpl = appComponentImpl;
        providingModule = module;

        // Same contract as the loading screen: the view model provider read in the inject method
        // is only set here.
        initialize(module, activity);

      }

      /**
       * The person-address use case depends on the person use case and the mapper, so both must be
       * assigned before it. The view model must be assigned after everything else.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final PrepaidModule.ProvidingModule module,
          final PrepaidHubAddressActivity activity) {
        // Depends only on app-level repositories, so it can move freely within this method as long
        // as it stays above the view model line.
        this.providesPrepaidCreateDeliveryAddressUseCaseProvider = PrepaidModule_ProvidingModule_ProvidePrepaidCreateDeliveryAddressUseCaseFactory.create(module, appComponentImpl.provideRepositoriesProvider);
        // DoubleCheck keeps one PersonUseCase per subcomponent. Every consumer in this screen's
        // graph then sees the same instance, built from the app component's keychain binding.
        this.providesPersonUseCaseProvider = DoubleCheck.provider(PrepaidModule_ProvidingModule_ProvidesPersonUseCaseFactory.create(module, appComponentImpl.providesIKeychainProvider));
        // Unscoped: each request for the person-address use case gets a mapper resolved anew.
        this.providePrepaidDeliveryAddressVOMapperProvider = PrepaidModule_ProvidingModule_ProvidePrepaidDeliveryAddressVOMapperFactory.create(module);
        // Captures the two providers above; moving this line earlier would hand it null providers.
        this.providePrepaidGetPersonAddressUseCaseProvider = PrepaidModule_ProvidingModule_ProvidePrepaidGetPersonAddressUseCaseFactory.create(module, providesPersonUseCaseProvider, providePrepaidDeliveryAddressVOMapperProvider);
        // Memoized per subcomponent, like the loading screen's view model. The create-address and
        // get-address use cases are built once, when the view model is first requested.
        this.providePrepaidCardDeliveryAddressViewModelProvider = DoubleCheck.provider(PrepaidModule_ProvidingModule_ProvidePrepaidCardDeliveryAddressViewModelFactory.create(module, providesPrepaidCreateDeliveryAddressUseCaseProvider, providePrepaidGetPersonAddressUseCaseProvider));
      }

      @Override
      public void inject(PrepaidHubAddressActivity activity) {
        injectPrepaidHubAddressActivity(activity);
      }

      private PrepaidHubAddressActivity injectPrepaidHubAddressActivity(
          PrepaidHubAddressActivity instance) {
        // The view model comes from the memoized provider, so a second inject on the same
        // subcomponent reuses it.
        PrepaidHubAddressActivity_MembersInjector.injectViewModel(instance, providePrepaidCardDeliveryAddressViewModelProvider.get());
        PrepaidHubAddressActivity_MembersInjector.injectAnalytics(instance, PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory.create(providingModule));
        // The router comes from the app component, not from this screen's module, so all screens
        // share whatever lifetime that binding has. If that binding yields something other than a
        // ModularizationRouter, this cast throws ClassCastException at injection time.
        PrepaidHubAddressActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.providesModularizationRouterProvider.get());
        return instance;
      }
    }

    final static class PrepaidNeverCameActivitySubcomponentFactory implements PrepaidModule_BindPrepaidNeverCameActivity.PrepaidNeverCameActivitySubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;

      private PrepaidNeverCameActivitySubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public PrepaidModule_BindPrepaidNeverCameActivity.PrepaidNeverCameActivitySubcomponent create(
          PrepaidNeverCameActivity activity) {
        Preconditions.checkNotNull(activity);
        return new PrepaidNeverCameActivitySubcomponentImpl(appComponentImpl, new PrepaidModule.ProvidingModule(), activity);
      }
    }

    /**
     * Subcomponent for the never-came screen. It needs no view model, only analytics and the
     * app-wide router.
     */
    final static class PrepaidNeverCameActivitySubcomponentImpl implements PrepaidModule_BindPrepaidNeverCameActivity.PrepaidNeverCameActivitySubcomponent {
      private final PrepaidModule.ProvidingModule providingModule;

      private final DaggerAppComponent.AppComponentImpl appComponentImpl;

      private final PrepaidNeverCameActivitySubcomponentImpl prepaidNeverCameActivitySubcomponentImpl = this;

      private PrepaidNeverCameActivitySubcomponentImpl(
          DaggerAppComponent.AppComponentImpl appComponentImpl, PrepaidModule.ProvidingModule module,
          PrepaidNeverCameActivity activity) {
        this.appComponentImpl = appComponentImpl;
        providingModule = module;


      }

      @Override
      public void inject(PrepaidNeverCameActivity activity) {
        injectPrepaidNeverCameActivity(activity);
      }

      private PrepaidNeverCameActivity injectPrepaidNeverCameActivity(
          PrepaidNeverCameActivity instance) {
        PrepaidNeverCameActivity_MembersInjector.injectAnalytics(instance, PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory.create(providingModule));
        // Same cast as in the address hub: a router binding of another type fails here at
        // injection, not when the component is built.
        PrepaidNeverCameActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.providesModularizationRouterProvider.get());
        return instance;
      }
    }

    /**
     * Factory for the password confirmation screen. A null activity is rejected before
     * construction, as in the other factories.
     */
    final static class PrepaidPasswordConfirmationActivitySubcomponentFactory implements PrepaidModule_BindPrepaidPasswordConfirmationActivity.PrepaidPasswordConfirmationActivitySubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;

      private PrepaidPasswordConfirmationActivitySubcomponentFactory(
          DaggerAppComponent.AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public PrepaidModule_BindPrepaidPasswordConfirmationActivity.PrepaidPasswordConfirmationActivitySubcomponent create(
          PrepaidPasswordConfirmationActivity activity) {
        Preconditions.checkNotNull(activity);
        return new PrepaidPasswordConfirmationActivitySubcomponentImpl(appComponentImpl, new PrepaidModule.ProvidingModule(), activity);
      }
    }

    final static class PrepaidPasswordConfirmationActivitySubcomponentImpl implements PrepaidModule_BindPrepaidPasswordConfirmationActivity.PrepaidPasswordConfirmationActivitySubcomponent {
      private Provider<PrepaidPasswordConfirmationViewModel> providePrepaidPasswordConfirmationViewModelProvider;
    }
}
