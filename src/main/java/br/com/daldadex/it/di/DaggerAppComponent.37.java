package br.com.daldadex.it.di;

import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindBirthDateFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindNotificationRedirectionActivity;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.features.notification.NotificationRedirectionActivity;
import br.com.daldadex.it.features.notification.NotificationRedirectionActivity_MembersInjector;
import br.com.daldadex.it.features.notification.NotificationRedirectionViewModel;
import br.com.daldadex.it.model.repositories.local.ItiNotificationManager;
import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper;
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository;
import com.daldadex.iti.common.domain.pixkey.usecase.AdjustLimitUseCase;
import com.daldadex.iti.common.domain.pixkey.usecase.FetchLimitsUseCase;
import com.daldadex.iti.common.domain.pixkey.usecase.SimulateAdjustLimitUseCase;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.onboarding.abandon.OnboardAbandonReasonActivity;
import com.daldadex.iti.features.onboarding.abandon.OnboardAbandonReasonActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.abandon.OnboardAbandonReasonViewModel;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_BindAbandonReasonActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.OAuthModule;
import com.daldadex.iti.features.openbankinguserconsent.di.OAuthModule_BindOAuthActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.OAuthModule_BindOAuthManagerActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.OAuthModule_OAuthModuleProviding_BindOAuthViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OAuthModule_OAuthModuleProviding_ProvidesOAuthManagerViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindNavigationMainConsentHomeFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesNavigationMainConsentHomeViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.homenavigation.NavigationMainConsentHomeFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.homenavigation.NavigationMainConsentHomeFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.homenavigation.NavigationMainConsentHomeViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthActivity;
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthActivity_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthManagerActivity;
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthManagerActivity_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthManagerViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.activityinfo.GetActivityInfoImpl;
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.createintent.CreateIntentForBrowserImpl;
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.verifybrowser.VerifyBrowserImpl;
import com.daldadex.iti.features.payment.PaymentRouter;
import com.daldadex.iti.features.pixkey.di.PixKeyModule;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindMyPixLimitsActivity;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesAdjustLimitUseCaseFactory;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesFetchLimitsUseCaseFactory;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesMyPixLimitsViewModelFactory;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesPixKeyTrackerFactory;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesSimulateAdjustLimitUseCaseFactory;
import com.daldadex.iti.features.pixkey.router.PixKeyRoutes;
import com.daldadex.iti.features.pixkey.tracker.PixKeyTracker;
import com.daldadex.iti.features.pixkey.ui.mypixlimits.AdjustLimitsViewModel;
import com.daldadex.iti.features.pixkey.ui.mypixlimits.MyPixLimitsActivity;
import com.daldadex.iti.features.pixkey.ui.mypixlimits.MyPixLimitsActivity_MembersInjector;
import com.elrerix.mgm.di.MgmModule_BindMgmActivity;
import com.elrerix.mgm.di.MgmModule_MgmModuleInject_ProvidesInviteFriendToggleStateFactory;
import com.elrerix.mgm.di.MgmModule_MgmModuleInject_ProvidesMgmViewModelFactory;
import com.elrerix.mgm.domain.usecase.GetMgmContentUseCase;
import com.elrerix.mgm.domain.usecase.GetMgmContentUseCase_Factory;
import com.elrerix.mgm.ui.MgmActivity;
import com.elrerix.mgm.ui.MgmActivity_MembersInjector;
import com.elrerix.mgm.ui.MgmViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one subcomponent and factory per screen. Each keeps a reference to the app-level
 * AppComponentImpl so that shared providers are reached through it rather than duplicated.
 */
public final class DaggerAppComponent {

  /**
   * Injects MgmActivity. Its providers are set once in initialize and live as long as this
   * subcomponent.
   */
  static final class MgmActivitySubcomponentImpl implements MgmModule_BindMgmActivity.MgmActivitySubcomponent {
    private Provider<MgmViewModel> mgmViewModelProvider;

    private Provider<Boolean> inviteFriendToggleStateProvider;

    private Provider<GetMgmContentUseCase> getMgmContentUseCaseProvider;

    private final AppComponentImpl appComponentImpl;

    private MgmActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        com.elrerix.mgm.di.MgmModule.MgmModuleInject mgmModuleInject, MgmActivity mgmActivity) {
      this.appComponentImpl = appComponentImpl;
      // Must run after appComponentImpl is assigned, because initialize reads app-level providers
      // through it.
      initialize(mgmModuleInject, mgmActivity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final com.elrerix.mgm.di.MgmModule.MgmModuleInject mgmModuleInject,
        final MgmActivity mgmActivity) {
      // This provider is not wrapped in DoubleCheck, so each get() may yield a new use case.
      // Because the view model provider below is memoized, the use case is only requested when
      // that view model is first built.
      this.getMgmContentUseCaseProvider = GetMgmContentUseCase_Factory.create(appComponentImpl.mgmRepositoryProvider, appComponentImpl.remoteConfigProvider);
      this.inviteFriendToggleStateProvider = DoubleCheck.provider(MgmModule_MgmModuleInject_ProvidesInviteFriendToggleStateFactory.create(mgmModuleInject));
      // Order matters here: this factory captures the two providers assigned just above. Swapping
      // the lines would hand it null fields. The DoubleCheck wrapper then builds the view model
      // once per subcomponent, so repeated inject calls on the same subcomponent reuse one
      // MgmViewModel.
      this.mgmViewModelProvider = DoubleCheck.provider(MgmModule_MgmModuleInject_ProvidesMgmViewModelFactory.create(mgmModuleInject, getMgmContentUseCaseProvider, inviteFriendToggleStateProvider));
    }

    @Override
    public void inject(MgmActivity mgmActivity) {
      // The returned instance is discarded. Injection works by side effect on the activity passed
      // in.
      injectMembers(mgmActivity);
    }

    private MgmActivity injectMembers(MgmActivity instance) {
      MgmActivity_MembersInjector.injectViewModel(instance, mgmViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Builds a MyPixLimitsActivity subcomponent bound to the app component it was created with.
   */
  static final class MyPixLimitsActivitySubcomponentFactory implements PixKeyModule_BindMyPixLimitsActivity.MyPixLimitsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MyPixLimitsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PixKeyModule_BindMyPixLimitsActivity.MyPixLimitsActivitySubcomponent create(
        MyPixLimitsActivity myPixLimitsActivity) {
      // A null activity fails here with an exception, before any subcomponent or module is built.
      Preconditions.checkNotNull(myPixLimitsActivity);
      // Each create() gets a fresh PixProvidingModule, so module state is never shared between two
      // subcomponents.
      return new MyPixLimitsActivitySubcomponentImpl(appComponentImpl, new PixKeyModule.PixProvidingModule(), myPixLimitsActivity);
    }
  }

  /**
   * Injects MyPixLimitsActivity. The tracker is cached per subcomponent, while the use cases and
   * view model are rebuilt on each injection.
   */
  static final class MyPixLimitsActivitySubcomponentImpl implements PixKeyModule_BindMyPixLimitsActivity.MyPixLimitsActivitySubcomponent {
    private Provider<PixKeyTracker> pixKeyTrackerProvider;

    private final AppComponentImpl appComponentImpl;

    private final MyPixLimitsActivitySubcomponentImpl myPixLimitsActivitySubcomponentImpl = this;

    /**
     * Kept as a field, unlike the module in the other subcomponents. The use case and view model
     * methods run at injection time, after the constructor, and still need it.
     */
    private final PixKeyModule.PixProvidingModule pixProvidingModule;

    private MyPixLimitsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PixKeyModule.PixProvidingModule pixProvidingModuleParam, MyPixLimitsActivity myPixLimitsActivity) {
      this.appComponentImpl = appComponentImpl;
      this.pixProvidingModule = pixProvidingModuleParam;

      // pixProvidingModule is assigned first, so later per-call methods find it set. initialize
      // itself only uses the parameter.
      initialize(pixProvidingModuleParam, myPixLimitsActivity);

    }

    private SimulateAdjustLimitUseCase simulateAdjustLimitUseCase() {
      // Called once per adjustLimitUseCase() call, so the simulate use case is rebuilt alongside
      // it.
      return PixKeyModule_PixProvidingModule_ProvidesSimulateAdjustLimitUseCaseFactory.create(pixProvidingModule, (PixKeyRepository) appComponentImpl.pixKeyRepositoryProvider.get());
    }

    private AdjustLimitUseCase adjustLimitUseCase() {
      // This builds its own SimulateAdjustLimitUseCase through simulateAdjustLimitUseCase(). It is
      // not shared with any other caller. The repository is fetched from the app-level provider on
      // each call.
      return PixKeyModule_PixProvidingModule_ProvidesAdjustLimitUseCaseFactory.create(pixProvidingModule, (PixKeyRepository) appComponentImpl.pixKeyRepositoryProvider.get(), simulateAdjustLimitUseCase());
    }

    private FetchLimitsUseCase fetchLimitsUseCase() {
      return PixKeyModule_PixProvidingModule_ProvidesFetchLimitsUseCaseFactory.create(pixProvidingModule, (PixKeyRepository) appComponentImpl.pixKeyRepositoryProvider.get());
    }

    /**
     * The mapper is constructed directly rather than taken from a provider. Each view model
     * therefore owns its own mapper.
     */
    private AdjustLimitsViewModel adjustLimitsViewModel() {
      return PixKeyModule_PixProvidingModule_ProvidesMyPixLimitsViewModelFactory.create(pixProvidingModule, adjustLimitUseCase(), new PixLimitsMapper(), fetchLimitsUseCase());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PixKeyModule.PixProvidingModule pixProvidingModuleParam,
        final MyPixLimitsActivity myPixLimitsActivity) {
      // The first get() runs the factory and later calls return the same tracker. DoubleCheck
      // makes that first creation thread-safe.
      this.pixKeyTrackerProvider = DoubleCheck.provider(PixKeyModule_PixProvidingModule_ProvidesPixKeyTrackerFactory.create(pixProvidingModuleParam));
    }

    @Override
    public void inject(MyPixLimitsActivity myPixLimitsActivity) {
      injectMembers(myPixLimitsActivity);
    }

    private MyPixLimitsActivity injectMembers(MyPixLimitsActivity instance) {
      // The tracker comes from a DoubleCheck provider. Every inject through this subcomponent
      // receives the same PixKeyTracker.
      MyPixLimitsActivity_MembersInjector.injectPixKeyTracker(instance, pixKeyTrackerProvider.get());
      // Unlike the tracker, the view model is rebuilt on every inject call. It gets fresh use
      // cases and a fresh PixLimitsMapper each time, so two injections through one subcomponent
      // receive different AdjustLimitsViewModel objects.
      MyPixLimitsActivity_MembersInjector.injectViewModel(instance, adjustLimitsViewModel());
      MyPixLimitsActivity_MembersInjector.injectRoutes(instance, (PixKeyRoutes) appComponentImpl.pixKeyRoutesProvider.get());
      return instance;
    }
  }

  static final class NavigationMainConsentHomeFragmentSubcomponentFactory implements UserConsentHomeModule_BindNavigationMainConsentHomeFragment.NavigationMainConsentHomeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NavigationMainConsentHomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UserConsentHomeModule_BindNavigationMainConsentHomeFragment.NavigationMainConsentHomeFragmentSubcomponent create(
        NavigationMainConsentHomeFragment navigationMainConsentHomeFragment) {
      // Rejects a null fragment up front. A new providing module is made per subcomponent.
      Preconditions.checkNotNull(navigationMainConsentHomeFragment);
      return new NavigationMainConsentHomeFragmentSubcomponentImpl(appComponentImpl, new UserConsentHomeModule.UserConsentHomeProvidingModule(), navigationMainConsentHomeFragment);
    }
  }

  /**
   * Injects NavigationMainConsentHomeFragment with two view models, each cached per subcomponent.
   */
  static final class NavigationMainConsentHomeFragmentSubcomponentImpl implements UserConsentHomeModule_BindNavigationMainConsentHomeFragment.NavigationMainConsentHomeFragmentSubcomponent {
    private Provider<NavigationMainConsentHomeViewModel> navigationMainConsentHomeViewModelProvider;

    private Provider<BaseConsentViewModel> baseConsentViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private final NavigationMainConsentHomeFragmentSubcomponentImpl navigationMainConsentHomeFragmentSubcomponentImpl = this;

    private NavigationMainConsentHomeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModuleParam,
        NavigationMainConsentHomeFragment navigationMainConsentHomeFragment) {
      this.appComponentImpl = appComponentImpl;

      // Runs after appComponentImpl is set, because both view model factories read app-level
      // providers.
      initialize(userConsentHomeProvidingModuleParam, navigationMainConsentHomeFragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModuleParam,
        final NavigationMainConsentHomeFragment navigationMainConsentHomeFragment) {
      // The two view models share no provider created here. They depend only on app-level
      // providers and the module, so the order of these two lines does not matter.
      this.baseConsentViewModelProvider = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory.create(userConsentHomeProvidingModuleParam, appComponentImpl.consentRepositoryProvider, appComponentImpl.consentManagerProvider, appComponentImpl.userSessionProvider, appComponentImpl.consentTrackerProvider, appComponentImpl.contextProvider, appComponentImpl.resourceProvider));
      this.navigationMainConsentHomeViewModelProvider = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesNavigationMainConsentHomeViewModelFactory.create(userConsentHomeProvidingModuleParam, appComponentImpl.consentNavigatorProvider, appComponentImpl.consentAnalyticsProvider));
    }

    @Override
    public void inject(NavigationMainConsentHomeFragment navigationMainConsentHomeFragment) {
      injectMembers(navigationMainConsentHomeFragment);
    }

    private NavigationMainConsentHomeFragment injectMembers(
        NavigationMainConsentHomeFragment instance) {
      // The field declared on the base fragment is set before the one on
      // NavigationMainConsentHomeFragment. Both view models are memoized per subcomponent, so a
      // second inject hands over the same two objects.
      BaseConsentFragment_MembersInjector.injectViewModel(instance, baseConsentViewModelProvider.get());
      NavigationMainConsentHomeFragment_MembersInjector.injectNavigationViewModel(instance, navigationMainConsentHomeViewModelProvider.get());
      return instance;
    }
  }

  static final class NotificationRedirectionActivitySubcomponentFactory implements BuildersModule_BindNotificationRedirectionActivity.NotificationRedirectionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NotificationRedirectionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindNotificationRedirectionActivity.NotificationRedirectionActivitySubcomponent create(
        NotificationRedirectionActivity notificationRedirectionActivity) {
      // Rejects a null activity. No module is needed because all members come from the app
      // component.
      Preconditions.checkNotNull(notificationRedirectionActivity);
      return new NotificationRedirectionActivitySubcomponentImpl(appComponentImpl, notificationRedirectionActivity);
    }
  }

  /**
   * Injects NotificationRedirectionActivity purely from app-level providers. It keeps no state of
   * its own.
   */
  static final class NotificationRedirectionActivitySubcomponentImpl implements BuildersModule_BindNotificationRedirectionActivity.NotificationRedirectionActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final NotificationRedirectionActivitySubcomponentImpl notificationRedirectionActivitySubcomponentImpl = this;

    private NotificationRedirectionActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        NotificationRedirectionActivity notificationRedirectionActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(NotificationRedirectionActivity notificationRedirectionActivity) {
      injectMembers(notificationRedirectionActivity);
    }

    private NotificationRedirectionActivity injectMembers(
        NotificationRedirectionActivity instance) {
      // The member on the BaseActivity supertype is set first, then the activity's own members.
      // This subcomponent holds no providers of its own, so every value here has whatever lifetime
      // the app-level provider gives it.
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(instance, (InAppNotificationViewSlice) appComponentImpl.inAppNotificationViewSliceProvider.get());
      NotificationRedirectionActivity_MembersInjector.injectNotificationManager(instance, (ItiNotificationManager) appComponentImpl.itiNotificationManagerProvider.get());
      NotificationRedirectionActivity_MembersInjector.injectViewModel(instance, (NotificationRedirectionViewModel) appComponentImpl.notificationRedirectionViewModelProvider.get());
      NotificationRedirectionActivity_MembersInjector.injectPaymentRouter(instance, (PaymentRouter) appComponentImpl.paymentRouterProvider.get());
      NotificationRedirectionActivity_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      return instance;
    }
  }

  static final class OAuthActivitySubcomponentFactory implements OAuthModule_BindOAuthActivity.OAuthActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OAuthActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OAuthModule_BindOAuthActivity.OAuthActivitySubcomponent create(OAuthActivity oAuthActivity) {
      // Rejects a null activity. Each subcomponent gets its own OAuthModuleProviding instance.
      Preconditions.checkNotNull(oAuthActivity);
      return new OAuthActivitySubcomponentImpl(appComponentImpl, new OAuthModule.OAuthModuleProviding(), oAuthActivity);
    }
  }

  /**
   * Injects OAuthActivity with a view model cached per subcomponent.
   */
  static final class OAuthActivitySubcomponentImpl implements OAuthModule_BindOAuthActivity.OAuthActivitySubcomponent {
    private Provider<OAuthViewModel> oAuthViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private final OAuthActivitySubcomponentImpl oAuthActivitySubcomponentImpl = this;

    private OAuthActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        OAuthModule.OAuthModuleProviding oAuthModuleProvidingParam, OAuthActivity oAuthActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(oAuthModuleProvidingParam, oAuthActivity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final OAuthModule.OAuthModuleProviding oAuthModuleProvidingParam,
        final OAuthActivity oAuthActivity) {
      // The view model factory needs nothing but the module. The result is cached for the lifetime
      // of this subcomponent.
      this.oAuthViewModelProvider = DoubleCheck.provider(OAuthModule_OAuthModuleProviding_BindOAuthViewModelFactory.create(oAuthModuleProvidingParam));
    }

    @Override
    public void inject(OAuthActivity oAuthActivity) {
      injectMembers(oAuthActivity);
    }

    private OAuthActivity injectMembers(OAuthActivity instance) {
      OAuthActivity_MembersInjector.injectViewModel(instance, oAuthViewModelProvider.get());
      return instance;
    }
  }

  static final class OAuthManagerActivitySubcomponentFactory implements OAuthModule_BindOAuthManagerActivity.OAuthManagerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OAuthManagerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OAuthModule_BindOAuthManagerActivity.OAuthManagerActivitySubcomponent create(
        OAuthManagerActivity oAuthManagerActivity) {
      // Rejects a null activity. Its module instance is separate from the one handed to
      // OAuthActivity subcomponents.
      Preconditions.checkNotNull(oAuthManagerActivity);
      return new OAuthManagerActivitySubcomponentImpl(appComponentImpl, new OAuthModule.OAuthModuleProviding(), oAuthManagerActivity);
    }
  }

  /**
   * Injects OAuthManagerActivity with a cached view model and a freshly built browser intent
   * factory.
   */
  static final class OAuthManagerActivitySubcomponentImpl implements OAuthModule_BindOAuthManagerActivity.OAuthManagerActivitySubcomponent {
    private Provider<OAuthManagerViewModel> oAuthManagerViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private final OAuthManagerActivitySubcomponentImpl oAuthManagerActivitySubcomponentImpl = this;

    private OAuthManagerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        OAuthModule.OAuthModuleProviding oAuthModuleProvidingParam, OAuthManagerActivity oAuthManagerActivity) {
      this.appComponentImpl = appComponentImpl;

      // appComponentImpl must already be assigned, since initialize reads the consent repository
      // provider from it.
      initialize(oAuthModuleProvidingParam, oAuthManagerActivity);

    }

    /**
     * Returns a new instance on each call. The GetActivityInfoImpl inside is never shared.
     */
    private VerifyBrowserImpl verifyBrowserImpl() {
      return new VerifyBrowserImpl(new GetActivityInfoImpl());
    }

    private CreateIntentForBrowserImpl createIntentForBrowserImpl() {
      return new CreateIntentForBrowserImpl(this.verifyBrowserImpl());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OAuthModule.OAuthModuleProviding oAuthModuleProvidingParam,
        final OAuthManagerActivity oAuthManagerActivity) {
      // Only the view model is memoized. It is built once per subcomponent from the module and the
      // app-level consent repository provider.
      this.oAuthManagerViewModelProvider = DoubleCheck.provider(OAuthModule_OAuthModuleProviding_ProvidesOAuthManagerViewModelFactory.create(oAuthModuleProvidingParam, appComponentImpl.openBankingConsentRepositoryProvider));
    }

    @Override
    public void inject(OAuthManagerActivity oAuthManagerActivity) {
      injectMembers(oAuthManagerActivity);
    }

    private OAuthManagerActivity injectMembers(OAuthManagerActivity instance) {
      OAuthManagerActivity_MembersInjector.injectViewModel(instance, oAuthManagerViewModelProvider.get());
      // A new CreateIntentForBrowserImpl, VerifyBrowserImpl and GetActivityInfoImpl chain is built
      // on every injection. Nothing in it is cached by this subcomponent.
      OAuthManagerActivity_MembersInjector.injectIntentFactory(instance, createIntentForBrowserImpl());
      return instance;
    }
  }

  static final class OnboardAbandonReasonActivitySubcomponentFactory implements OnboardingModule_BindAbandonReasonActivity.OnboardAbandonReasonActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardAbandonReasonActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OnboardingModule_BindAbandonReasonActivity.OnboardAbandonReasonActivitySubcomponent create(
        OnboardAbandonReasonActivity onboardAbandonReasonActivity) {
      // Rejects a null activity before the subcomponent is built.
      Preconditions.checkNotNull(onboardAbandonReasonActivity);
      return new OnboardAbandonReasonActivitySubcomponentImpl(appComponentImpl, onboardAbandonReasonActivity);
    }
  }

  /**
   * Injects OnboardAbandonReasonActivity. It keeps no providers, so everything it creates is new
   * per injection.
   */
  static final class OnboardAbandonReasonActivitySubcomponentImpl implements OnboardingModule_BindAbandonReasonActivity.OnboardAbandonReasonActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OnboardAbandonReasonActivitySubcomponentImpl onboardAbandonReasonActivitySubcomponentImpl = this;

    private OnboardAbandonReasonActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        OnboardAbandonReasonActivity onboardAbandonReasonActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    private OnboardingTracker onboardingTracker() {
      // The tracker wraps whatever analyticsTracker() on the app component returns at this moment.
      return new OnboardingTracker(appComponentImpl.analyticsTracker());
    }

    private OnboardAbandonReasonViewModel onboardAbandonReasonViewModel() {
      return new OnboardAbandonReasonViewModel(appComponentImpl.onboardingRepository(), onboardingTracker());
    }

    @Override
    public void inject(OnboardAbandonReasonActivity onboardAbandonReasonActivity) {
      injectMembers(onboardAbandonReasonActivity);
    }

    private OnboardAbandonReasonActivity injectMembers(
        OnboardAbandonReasonActivity instance) {
      // A new OnboardingTracker and OnboardAbandonReasonViewModel are created on each injection.
      // Neither is cached here.
      OnboardAbandonReasonActivity_MembersInjector.injectViewModel(instance, onboardAbandonReasonViewModel());
      OnboardAbandonReasonActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      return instance;
    }
  }

  static final class OnboardBirthDateActivitySubcomponentFactory implements BuildersModule_BindBirthDateFeature.OnboardBirthDateActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardBirthDateActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
