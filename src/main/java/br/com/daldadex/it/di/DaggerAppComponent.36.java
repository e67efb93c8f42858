package br.com.daldadex.it.di;

import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindLoginDocNumberFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindLoginPasswordFeature;
import br.com.daldadex.it.features.authentication.login.LoginTrackingViewModel;
import br.com.daldadex.it.features.authentication.login.document.LoginDocNumberActivity;
import br.com.daldadex.it.features.authentication.login.document.LoginDocNumberActivity_MembersInjector;
import br.com.daldadex.it.features.authentication.login.document.LoginDocNumberViewModel;
import br.com.daldadex.it.features.authentication.login.password.LoginPasswordActivity;
import br.com.daldadex.it.features.authentication.login.password.LoginPasswordActivity_MembersInjector;
import br.com.daldadex.it.features.authentication.login.password.LoginPasswordViewModel;
import br.com.daldadex.it.features.login.LoginModule;
import br.com.daldadex.it.features.login.LoginModule_ProvidesAccountInfoUseCaseFactory;
import br.com.daldadex.it.features.login.LoginModule_ProvidesAuthInfoUseCaseFactory;
import br.com.daldadex.it.features.login.LoginModule_ProvidesLoginDocNumberViewModelFactory;
import br.com.daldadex.it.features.login.LoginModule_ProvidesLoginPasswordViewModelFactory;
import br.com.daldadex.it.features.login.LoginModule_ProvidesLoginTrackingViewModelFactory;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.features.onboarding.dialog.ErrorDialogModule;
import br.com.daldadex.it.features.onboarding.dialog.ErrorDialogModule_ProvidesErrorDialogFactory;
import br.com.daldadex.it.features.profile.ProfileModule;
import br.com.daldadex.it.features.profile.ProfileModule_ProvidesDeleteAccountSessionProviderFactory;
import br.com.daldadex.it.model.usecases.AccountInfoUseCase;
import br.com.daldadex.it.model.usecases.AuthInfoUseCase;
import br.com.daldadex.it.model.usecases.AuthenticationUseCase;
import br.com.daldadex.it.model.usecases.UserLaunchUseCase;
import br.com.daldadex.it.model.usecases.modules.AuthenticationModule;
import br.com.daldadex.it.model.usecases.modules.AuthenticationModule_ProvidesAuthenticationUseCaseFactory;
import br.com.daldadex.it.model.usecases.modules.UserLaunchModule;
import br.com.daldadex.it.model.usecases.modules.UserLaunchModule_ProvidesUserLaunchUseCaseFactory;
import br.com.daldadex.iti.deleteaccount.provider.DeleteAccountSessionProvider;
import br.com.daldadex.iti.sdk.customviews.dialog.ErrorDialog;
import com.daldadex.iti.common.domain.account.usecase.GetHomeLegacyUseCase;
import com.daldadex.iti.common.domain.account.usecase.GetHomeLegacyUseCase_Factory;
import com.daldadex.iti.common.domain.account.usecase.SaveIdlToggleUseCase;
import com.daldadex.iti.common.domain.account.usecase.SaveIdlToggleUseCase_Factory;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.domain.signupcontingency.usecase.SignupToggleUseCase;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_BindManagementAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_ConsentStatusProviderModule_ProvidesConsentStatusViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule_BindConsentManagementFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule_ManagementConsentProvidingModule_ProvidesManagementConsentViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesSessionRenewConsentFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.BaseAllReadyFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.ConsentStatusViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.management.ManagementConsentFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.management.ManagementConsentFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.management.ManagementConsentViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.allready.ManagementAllReadyFragment;
import com.daldadex.iti.features.signupcontingency.SignupContingencyModule;
import com.daldadex.iti.features.signupcontingency.SignupContingencyModule_ProvidesSignupToggleUseCaseFactory;
import com.elrerix.mgm.di.MgmModule_BindMgmActivity;
import com.elrerix.mgm.domain.usecase.GetMgmContentUseCase;
import com.elrerix.mgm.ui.MgmActivity;
import com.elrerix.mgm.ui.MgmViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Subcomponent factories and implementations for the login, open banking consent and MGM screens.
public final class DaggerAppComponent {

  /**
   * Builds one login document-number subcomponent per activity instance. Every call to create
   * makes fresh module objects, so nothing scoped here is shared between two activities.
   */
  static final class LoginDocNumberActivitySubcomponentFactory implements BuildersModule_BindLoginDocNumberFeature.LoginDocNumberActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginDocNumberActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindLoginDocNumberFeature.LoginDocNumberActivitySubcomponent create(LoginDocNumberActivity arg0) {
      // A null activity fails here with a NullPointerException, before any module or provider is
      // built.
      Preconditions.checkNotNull(arg0);
      return new LoginDocNumberActivitySubcomponentImpl(appComponentImpl, new LoginModule(), new AuthenticationModule(), new UserLaunchModule(), new SignupContingencyModule(), arg0);
    }
  }

  /**
   * Graph for one LoginDocNumberActivity. Values wrapped in DoubleCheck are created once and
   * reused for the life of this object. Values from a bare factory are rebuilt on every get().
   */
  static final class LoginDocNumberActivitySubcomponentImpl implements BuildersModule_BindLoginDocNumberFeature.LoginDocNumberActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private Provider<AuthenticationUseCase> authenticationUseCaseProvider;

    private Provider<AccountInfoUseCase> statusAccountInteractorProvider;

    private Provider<AuthInfoUseCase> authInfoUseCaseProvider;

    private Provider<UserLaunchUseCase> userLaunchUseCaseProvider;

    private Provider<SignupToggleUseCase> signupToggleUseCaseProvider;

    private Provider<SaveIdlToggleUseCase> saveIdlToggleUseCaseProvider;

    private Provider<GetHomeLegacyUseCase> getHomeLegacyUseCaseProvider;

    private Provider<LoginDocNumberViewModel> loginDocNumberViewModelProvider;

    private Provider<LoginTrackingViewModel> loginTrackingViewModelProvider;

    private final LoginDocNumberActivitySubcomponentImpl loginDocNumberActivitySubcomponentImpl = this;

    /**
     * The module objects come from the factory and are used only inside initialize; they are not
     * kept as fields.
     */
    private LoginDocNumberActivitySubcomponentImpl(AppComponentImpl appComponentImpl, LoginModule loginModule, AuthenticationModule authenticationModule, UserLaunchModule userLaunchModule, SignupContingencyModule signupContingencyModule, LoginDocNumberActivity arg0) {
      this.appComponentImpl = appComponentImpl;

      initialize(loginModule, authenticationModule, userLaunchModule, signupContingencyModule, arg0);
    }

    /**
     * This is not cached, so every injection gets a new OnboardingTracker around the shared
     * analytics tracker.
     */
    private OnboardingTracker onboardingTracker() {
      return new OnboardingTracker(appComponentImpl.analyticsTracker());
    }

    /**
     * Order matters. Each provider is passed by reference into the factories below it, so it must
     * be assigned first. Moving a line after its first use would hand a null provider to that
     * factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(LoginModule loginModule, AuthenticationModule authenticationModule, UserLaunchModule userLaunchModule, SignupContingencyModule signupContingencyModule, LoginDocNumberActivity arg0) {
      this.authenticationUseCaseProvider = DoubleCheck.provider(AuthenticationModule_ProvidesAuthenticationUseCaseFactory.create(authenticationModule, appComponentImpl.loginRepositoryProvider, appComponentImpl.authenticationRepositoryProvider, appComponentImpl.userLaunchRepositoryProvider));
      this.statusAccountInteractorProvider = DoubleCheck.provider(LoginModule_ProvidesAccountInfoUseCaseFactory.create(loginModule, appComponentImpl.loginRepositoryProvider, appComponentImpl.accountInfoRepositoryProvider));
      this.authInfoUseCaseProvider = DoubleCheck.provider(LoginModule_ProvidesAuthInfoUseCaseFactory.create(loginModule, appComponentImpl.loginRepositoryProvider));
      this.userLaunchUseCaseProvider = DoubleCheck.provider(UserLaunchModule_ProvidesUserLaunchUseCaseFactory.create(userLaunchModule, appComponentImpl.userLaunchRepositoryProvider));
      this.signupToggleUseCaseProvider = DoubleCheck.provider(SignupContingencyModule_ProvidesSignupToggleUseCaseFactory.create(signupContingencyModule, appComponentImpl.signupToggleRepositoryProvider));
      // This is not wrapped in DoubleCheck, so each get() builds a new SaveIdlToggleUseCase.
      this.saveIdlToggleUseCaseProvider = SaveIdlToggleUseCase_Factory.create(appComponentImpl.accountRepositoryProvider);
      // This must come after saveIdlToggleUseCaseProvider, which it takes as a dependency. It is
      // also unscoped, so each get() yields a new GetHomeLegacyUseCase with its own
      // SaveIdlToggleUseCase.
      this.getHomeLegacyUseCaseProvider = GetHomeLegacyUseCase_Factory.create(appComponentImpl.accountRepositoryProvider, saveIdlToggleUseCaseProvider);
      // This takes the nine providers assigned above, so it has to stay after them. DoubleCheck
      // gives one LoginDocNumberViewModel per subcomponent. Through it, the unscoped use cases
      // above are resolved only once, when the view model is first built.
      this.loginDocNumberViewModelProvider = DoubleCheck.provider(LoginModule_ProvidesLoginDocNumberViewModelFactory.create(loginModule, authenticationUseCaseProvider, statusAccountInteractorProvider, authInfoUseCaseProvider, userLaunchUseCaseProvider, signupToggleUseCaseProvider, appComponentImpl.loginEventTrackerProvider, appComponentImpl.featureToggleProvider, appComponentImpl.remoteConfigProvider, appComponentImpl.appPreferencesProvider, getHomeLegacyUseCaseProvider));
      this.loginTrackingViewModelProvider = DoubleCheck.provider(LoginModule_ProvidesLoginTrackingViewModelFactory.create(loginModule));
    }

    @Override
    public void inject(LoginDocNumberActivity arg0) {
      injectLoginDocNumberActivity(arg0);
    }

    /**
     * Fields declared on the base activity are set before those of LoginDocNumberActivity,
     * matching the class hierarchy.
     */
    private LoginDocNumberActivity injectLoginDocNumberActivity(LoginDocNumberActivity instance) {
      // The shared provider's result is cast to the field's declared type. If it returned another
      // type, this would throw a ClassCastException at injection time.
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(instance, (InAppNotificationViewSlice) appComponentImpl.inAppNotificationViewSliceProvider.get());
      LoginDocNumberActivity_MembersInjector.injectLoginDocNumberViewModel(instance, loginDocNumberViewModelProvider.get());
      LoginDocNumberActivity_MembersInjector.injectLoginTrackingViewModel(instance, loginTrackingViewModelProvider.get());
      // The module method is called directly on each injection, not through a cached provider.
      LoginDocNumberActivity_MembersInjector.injectSystemErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(appComponentImpl.onboardingProvidingModule));
      LoginDocNumberActivity_MembersInjector.injectOnboardRouter(instance, (OnboardRouter) appComponentImpl.onboardRouterProvider.get());
      LoginDocNumberActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTracker());
      LoginDocNumberActivity_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      return instance;
    }
  }

  /**
   * Like the document-number factory, this builds fresh modules on every call. It adds
   * ErrorDialogModule and ProfileModule and leaves out SignupContingencyModule.
   */
  static final class LoginPasswordActivitySubcomponentFactory implements BuildersModule_BindLoginPasswordFeature.LoginPasswordActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginPasswordActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindLoginPasswordFeature.LoginPasswordActivitySubcomponent create(LoginPasswordActivity arg0) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new LoginPasswordActivitySubcomponentImpl(appComponentImpl, new LoginModule(), new AuthenticationModule(), new UserLaunchModule(), new ErrorDialogModule(), new ProfileModule(), arg0);
    }
  }

  /**
   * Graph for one LoginPasswordActivity. Lifetimes follow the same rule: DoubleCheck values live
   * as long as this object, and bare factories rebuild on each get().
   */
  static final class LoginPasswordActivitySubcomponentImpl implements BuildersModule_BindLoginPasswordFeature.LoginPasswordActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private Provider<AuthenticationUseCase> authenticationUseCaseProvider;

    private Provider<AccountInfoUseCase> statusAccountInteractorProvider;

    private Provider<UserLaunchUseCase> userLaunchUseCaseProvider;

    private Provider<SaveIdlToggleUseCase> saveIdlToggleUseCaseProvider;

    private Provider<GetHomeLegacyUseCase> getHomeLegacyUseCaseProvider;

    private Provider<LoginPasswordViewModel> loginPasswordViewModelProvider;

    private Provider<LoginTrackingViewModel> loginTrackingViewModelProvider;

    private Provider<ErrorDialog> providesErrorDialogProvider;

    private Provider<DeleteAccountSessionProvider> providesDeleteAccountSessionProvider;

    private final LoginPasswordActivitySubcomponentImpl loginPasswordActivitySubcomponentImpl = this;

    private LoginPasswordActivitySubcomponentImpl(AppComponentImpl appComponentImpl, LoginModule loginModule, AuthenticationModule authenticationModule, UserLaunchModule userLaunchModule, ErrorDialogModule errorDialogModule, ProfileModule profileModule, LoginPasswordActivity arg0) {
      this.appComponentImpl = appComponentImpl;

      initialize(loginModule, authenticationModule, userLaunchModule, errorDialogModule, profileModule, arg0);
    }

    /**
     * Order matters for the same reason: a provider must be assigned before any line that passes
     * it on. This graph has no auth-info or signup-toggle use case.
     */
    @SuppressWarnings("unchecked")
    private void initialize(LoginModule loginModule, AuthenticationModule authenticationModule, UserLaunchModule userLaunchModule, ErrorDialogModule errorDialogModule, ProfileModule profileModule, LoginPasswordActivity arg0) {
      this.authenticationUseCaseProvider = DoubleCheck.provider(AuthenticationModule_ProvidesAuthenticationUseCaseFactory.create(authenticationModule, appComponentImpl.loginRepositoryProvider, appComponentImpl.authenticationRepositoryProvider, appComponentImpl.userLaunchRepositoryProvider));
      this.statusAccountInteractorProvider = DoubleCheck.provider(LoginModule_ProvidesAccountInfoUseCaseFactory.create(loginModule, appComponentImpl.loginRepositoryProvider, appComponentImpl.accountInfoRepositoryProvider));
      this.userLaunchUseCaseProvider = DoubleCheck.provider(UserLaunchModule_ProvidesUserLaunchUseCaseFactory.create(userLaunchModule, appComponentImpl.userLaunchRepositoryProvider));
      // This is unscoped, so each get() creates a new instance.
      this.saveIdlToggleUseCaseProvider = SaveIdlToggleUseCase_Factory.create(appComponentImpl.accountRepositoryProvider);
      // This depends on saveIdlToggleUseCaseProvider, so it must follow it.
      this.getHomeLegacyUseCaseProvider = GetHomeLegacyUseCase_Factory.create(appComponentImpl.accountRepositoryProvider, saveIdlToggleUseCaseProvider);
      // This needs the authentication, account-info, user-launch and home-legacy providers, so it
      // must come after all of them.
      this.loginPasswordViewModelProvider = DoubleCheck.provider(LoginModule_ProvidesLoginPasswordViewModelFactory.create(loginModule, authenticationUseCaseProvider, statusAccountInteractorProvider, userLaunchUseCaseProvider, appComponentImpl.loginEventTrackerProvider, getHomeLegacyUseCaseProvider));
      this.loginTrackingViewModelProvider = DoubleCheck.provider(LoginModule_ProvidesLoginTrackingViewModelFactory.create(loginModule));
      // DoubleCheck keeps a single ErrorDialog for this subcomponent, so repeated get() calls
      // return the same dialog.
      this.providesErrorDialogProvider = DoubleCheck.provider(ErrorDialogModule_ProvidesErrorDialogFactory.create(errorDialogModule));
      this.providesDeleteAccountSessionProvider = DoubleCheck.provider(ProfileModule_ProvidesDeleteAccountSessionProviderFactory.create(profileModule));
    }

    @Override
    public void inject(LoginPasswordActivity arg0) {
      injectLoginPasswordActivity(arg0);
    }

    /**
     * Base activity fields are injected first, then the LoginPasswordActivity fields.
     */
    private LoginPasswordActivity injectLoginPasswordActivity(LoginPasswordActivity instance) {
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(instance, (InAppNotificationViewSlice) appComponentImpl.inAppNotificationViewSliceProvider.get());
      LoginPasswordActivity_MembersInjector.injectLoginPasswordViewModel(instance, loginPasswordViewModelProvider.get());
      LoginPasswordActivity_MembersInjector.injectLoginTrackingViewModel(instance, loginTrackingViewModelProvider.get());
      // The system error dialog is fetched from the module on every injection. The ErrorDialog
      // below comes from the cached provider.
      LoginPasswordActivity_MembersInjector.injectSystemErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(appComponentImpl.onboardingProvidingModule));
      LoginPasswordActivity_MembersInjector.injectErrorDialog(instance, providesErrorDialogProvider.get());
      LoginPasswordActivity_MembersInjector.injectDeleteAccountSessionProvider(instance, providesDeleteAccountSessionProvider.get());
      return instance;
    }
  }

  /**
   * Builds a subcomponent for one ManagementAllReadyFragment, with fresh consent-status and
   * consent-home modules on every call.
   */
  static final class ManagementAllReadyFragmentSubcomponentFactory implements ConsentStatusModule_BindManagementAllReadyFragment.ManagementAllReadyFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ManagementAllReadyFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ConsentStatusModule_BindManagementAllReadyFragment.ManagementAllReadyFragmentSubcomponent create(ManagementAllReadyFragment arg0) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new ManagementAllReadyFragmentSubcomponentImpl(appComponentImpl, new ConsentStatusModule.ConsentStatusProviderModule(), new UserConsentHomeModule.UserConsentHomeProvidingModule(), arg0);
    }
  }

  /**
   * Graph for one ManagementAllReadyFragment. Both view models are cached for the life of this
   * object.
   */
  static final class ManagementAllReadyFragmentSubcomponentImpl implements ConsentStatusModule_BindManagementAllReadyFragment.ManagementAllReadyFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private Provider<ConsentStatusViewModel> consentStatusViewModelProvider;

    private Provider<BaseConsentViewModel> baseConsentViewModelProvider;

    private final ManagementAllReadyFragmentSubcomponentImpl managementAllReadyFragmentSubcomponentImpl = this;

    private ManagementAllReadyFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ConsentStatusModule.ConsentStatusProviderModule consentStatusProviderModule, UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule, ManagementAllReadyFragment arg0) {
      this.appComponentImpl = appComponentImpl;

      initialize(consentStatusProviderModule, userConsentHomeProvidingModule, arg0);
    }

    /**
     * These two providers do not depend on each other, so their order here is free. All their
     * inputs come from the app component.
     */
    @SuppressWarnings("unchecked")
    private void initialize(ConsentStatusModule.ConsentStatusProviderModule consentStatusProviderModule, UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule, ManagementAllReadyFragment arg0) {
      this.baseConsentViewModelProvider = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory.create(userConsentHomeProvidingModule, appComponentImpl.consentRepositoryProvider, appComponentImpl.managementConsentUseCaseProvider, appComponentImpl.consentAnalyticsProvider, appComponentImpl.consentUserProvider, appComponentImpl.openBankingRouterProvider, appComponentImpl.managementConsentPageProvider));
      this.consentStatusViewModelProvider = DoubleCheck.provider(ConsentStatusModule_ConsentStatusProviderModule_ProvidesConsentStatusViewModelFactory.create(consentStatusProviderModule, appComponentImpl.consentStatusRepositoryProvider, appComponentImpl.consentStatusUseCaseProvider));
    }

    @Override
    public void inject(ManagementAllReadyFragment arg0) {
      injectManagementAllReadyFragment(arg0);
    }

    /**
     * BaseConsentFragment members are set before BaseAllReadyFragment members, matching the class
     * hierarchy.
     */
    private ManagementAllReadyFragment injectManagementAllReadyFragment(ManagementAllReadyFragment instance) {
      BaseConsentFragment_MembersInjector.injectBaseConsentViewModel(instance, baseConsentViewModelProvider.get());
      BaseAllReadyFragment_MembersInjector.injectConsentStatusViewModel(instance, consentStatusViewModelProvider.get());
      // The session renew consent is taken from the module on each injection, not cached.
      BaseAllReadyFragment_MembersInjector.injectSessionRenewConsent(instance, OpenBankingUseCaseModule_ProvidesSessionRenewConsentFactory.providesSessionRenewConsent(appComponentImpl.openBankingUseCaseModule));
      return instance;
    }
  }

  /**
   * Builds a subcomponent for one ManagementConsentFragment, with a fresh providing module on
   * every call.
   */
  static final class ManagementConsentFragmentSubcomponentFactory implements ManagementConsentModule_BindConsentManagementFragment.ManagementConsentFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ManagementConsentFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ManagementConsentModule_BindConsentManagementFragment.ManagementConsentFragmentSubcomponent create(ManagementConsentFragment arg0) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new ManagementConsentFragmentSubcomponentImpl(appComponentImpl, new ManagementConsentModule.ManagementConsentProvidingModule(), arg0);
    }
  }

  /**
   * Graph for one ManagementConsentFragment. It holds a single cached view model built from the
   * app-level management consent use case.
   */
  static final class ManagementConsentFragmentSubcomponentImpl implements ManagementConsentModule_BindConsentManagementFragment.ManagementConsentFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private Provider<ManagementConsentViewModel> managementConsentViewModelProvider;

    private final ManagementConsentFragmentSubcomponentImpl managementConsentFragmentSubcomponentImpl = this;

    private ManagementConsentFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ManagementConsentModule.ManagementConsentProvidingModule managementConsentProvidingModule, ManagementConsentFragment arg0) {
      this.appComponentImpl = appComponentImpl;

      initialize(managementConsentProvidingModule, arg0);
    }

    @SuppressWarnings("unchecked")
    private void initialize(ManagementConsentModule.ManagementConsentProvidingModule managementConsentProvidingModule, ManagementConsentFragment arg0) {
      this.managementConsentViewModelProvider = DoubleCheck.provider(ManagementConsentModule_ManagementConsentProvidingModule_ProvidesManagementConsentViewModelFactory.create(managementConsentProvidingModule, appComponentImpl.managementConsentUseCaseProvider));
    }

    @Override
    public void inject(ManagementConsentFragment arg0) {
      injectManagementConsentFragment(arg0);
    }

    private ManagementConsentFragment injectManagementConsentFragment(ManagementConsentFragment instance) {
      ManagementConsentFragment_MembersInjector.injectManagementConsentViewModel(instance, managementConsentViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Builds a subcomponent for one MgmActivity, with a fresh MgmModuleInject on every call.
   */
  static final class MgmActivitySubcomponentFactory implements MgmModule_BindMgmActivity.MgmActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MgmActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MgmModule_BindMgmActivity.MgmActivitySubcomponent create(MgmActivity arg0) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new MgmActivitySubcomponentImpl(appComponentImpl, new com.elrerix.mgm.di.MgmModule.MgmModuleInject(), arg0);
    }
  }

  /**
   * Graph for one MgmActivity, holding providers for its view model, its content use case and a
   * Boolean value.
   */
  static final class MgmActivitySubcomponentImpl implements MgmModule_BindMgmActivity.MgmActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private Provider<MgmViewModel> mgmViewModelProvider;

    private Provider<GetMgmContentUseCase> getMgmContentUseCaseProvider;

    private Provider<Boolean> provideLegacyProvider;

    private final MgmActivitySubcomponentImpl mgmActivitySubcomponentImpl = this;

    private MgmActivitySubcomponentImpl(AppComponentImpl appComponentImpl, com.elrerix.mgm.di.MgmModule.MgmModuleInject mgmModuleInject, MgmActivity arg0) {
      this.appComponentImpl = appComponentImpl;

      initialize(mgmModuleInject, arg0);
    }
  }
}
