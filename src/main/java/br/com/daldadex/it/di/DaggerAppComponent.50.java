package br.com.daldadex.it.di;
import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindProfileFeature;
import br.com.daldadex.it.features.error.SystemErrorDialog;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.features.onboarding.SystemErrorDialogModule;
import br.com.daldadex.it.features.onboarding.SystemErrorDialogModule_ProvidesSystemErrorDialogFactory;
import br.com.daldadex.it.features.profile.ProfileActivity;
import br.com.daldadex.it.features.profile.ProfileActivity_MembersInjector;
import br.com.daldadex.it.features.profile.ProfileModule;
import br.com.daldadex.it.features.profile.ProfileModule_ProvidesDeleteAccountSessionProviderFactory;
import br.com.daldadex.it.features.profile.ProfileModule_ProvidesIncomeReportToggleStateFactory;
import br.com.daldadex.it.features.profile.ProfileModule_ProvidesPixToggleStateFactory;
import br.com.daldadex.it.features.profile.ProfileModule_ProvidesProfileUseCaseFactory;
import br.com.daldadex.it.features.profile.ProfileModule_ProvidesProfileViewModelFactory;
import br.com.daldadex.it.features.profile.ProfileModule_ProvidesValidateWhitelistUseCaseFactory;
import br.com.daldadex.it.features.profile.ProfileViewModel;
import br.com.daldadex.it.model.usecases.AuthenticationUseCase;
import br.com.daldadex.it.model.usecases.ProfileUseCase;
import br.com.daldadex.it.model.usecases.QrCodeUseCase;
import br.com.daldadex.it.model.usecases.modules.AuthenticationModule;
import br.com.daldadex.it.model.usecases.modules.AuthenticationModule_ProvidesAuthenticationUseCaseFactory;
import br.com.daldadex.it.model.usecases.modules.QrCodeModule;
import br.com.daldadex.it.model.usecases.modules.QrCodeModule_ProvidesQRCodeLinkV2FeatureEnabledFactory;
import br.com.daldadex.it.model.usecases.modules.QrCodeModule_ProvidesQrCodeUseCaseFactory;
import br.com.daldadex.iti.deleteaccount.provider.DeleteAccountSessionProvider;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.profilepicture.di.ProfilePictureModule;
import com.daldadex.iti.features.profilepicture.di.ProfilePictureModule_BindProfilePictureCamActivity;
import com.daldadex.iti.features.profilepicture.di.ProfilePictureModule_BindProfilePictureGalleryActivity;
import com.daldadex.iti.features.profilepicture.di.ProfilePictureModule_BindProfilePictureIticonActivity;
import com.daldadex.iti.features.profilepicture.di.ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureUseCaseFactory;
import com.daldadex.iti.features.profilepicture.di.ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureViewModelFactory;
import com.daldadex.iti.features.profilepicture.domain.usecase.EncodeProfilePictureUseCase_Factory;
import com.daldadex.iti.features.profilepicture.domain.usecase.ProfilePictureUseCase;
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveIfProfilePictureUpdatedUseCase;
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveIfProfilePictureUpdatedUseCase_Factory;
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveProfilePictureUseCase;
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveProfilePictureUseCase_Factory;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureCameraActivity;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureCameraActivity_MembersInjector;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureGalleryActivity;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureGalleryActivity_MembersInjector;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureIticonsActivity;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureIticonsActivity_MembersInjector;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureRepository_Factory;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureViewModel;
import com.daldadex.iti.features.receive.analytics.QrCodeItiLinkAdobeTracker;
import com.daldadex.iti.features.receive.di.ReceiveModule;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindQRCodeItiLinkActivity;
import com.daldadex.iti.features.receive.domain.usecase.GenerateQRCodeLinkUseCase;
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodeItiLinkActivity;
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodeLinkViewModel;
import com.daldadex.iti.features.singleinstallment.domain.ValidateWhitelistUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one subcomponent and one factory per activity type. Each factory builds a fresh
 * subcomponent, and so a fresh object graph, for every activity instance it is handed. Objects
 * held in a DoubleCheck provider are therefore shared within one activity's graph but never across
 * activities or across activity types.
 */
public final class DaggerAppComponent {

  /**
   * Object graph for a single ProfileActivity. It combines bindings from the application-wide
   * AppComponentImpl with its own providers, which live only as long as this instance.
   */
  static final class ProfileActivitySubcomponentImpl
      implements BuildersModule_BindProfileFeature.ProfileActivitySubcomponent {
    private final ProfileActivitySubcomponentImpl profileActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<Boolean> providesQRCodeLinkV2FeatureEnabledProvider;

    private Provider<QrCodeUseCase> providesQrCodeUseCaseProvider;

    private Provider<AuthenticationUseCase> providesAuthenticationUseCaseProvider;

    private Provider<ProfileUseCase> providesProfileUseCaseProvider;

    private Provider<ValidateWhitelistUseCase> providesValidateWhitelistUseCaseProvider;

    private Provider<Boolean> providesPixToggleStateProvider;

    private Provider<Boolean> providesIncomeReportToggleStateProvider;

    private Provider<ProfileViewModel> providesProfileViewModelProvider;

    private Provider<com.daldadex.iti.features.profilepicture.ui.ProfilePictureRepository>
        profilePictureRepositoryProvider;

    private Provider<ProfilePictureUseCase> providesProfilePictureUseCaseProvider;

    private Provider<SaveProfilePictureUseCase> saveProfilePictureUseCaseProvider;

    private Provider<SaveIfProfilePictureUpdatedUseCase> saveIfProfilePictureUpdatedUseCaseProvider;

    private Provider<ProfilePictureViewModel> providesProfilePictureViewModelProvider;

    private Provider<SystemErrorDialog> providesSystemErrorDialogProvider;

    private Provider<DeleteAccountSessionProvider> providesDeleteAccountSessionProvider;

    /**
     * appComponentImpl must be assigned before initialize runs, because initialize reads several
     * providers from it. Swapping these two lines would make those reads fail with a
     * NullPointerException.
     */
    private ProfileActivitySubcomponentImpl(
        AppComponentImpl appComponentImplParam,
        QrCodeModule qrCodeModuleParam,
        ProfileModule profileModuleParam,
        AuthenticationModule authenticationModuleParam,
        SystemErrorDialogModule systemErrorDialogModuleParam,
        ProfilePictureModule.ProfilePictureModuleInject profilePictureModuleInjectParam,
        ProfileActivity activityParam) {
      this.appComponentImpl = appComponentImplParam;
      initialize(
          qrCodeModuleParam,
          profileModuleParam,
          authenticationModuleParam,
          systemErrorDialogModuleParam,
          profilePictureModuleInjectParam,
          activityParam);
    }

    /**
     * Assignment order matters: each provider field is passed by value into the factories created
     * after it. A field used before its own assignment would be captured as null and fail only
     * when get() is first called. The ProfileViewModel and ProfilePictureViewModel providers
     * therefore come after everything they consume.
     */
    private void initialize(
        final QrCodeModule qrCodeModuleParam,
        final ProfileModule profileModuleParam,
        final AuthenticationModule authenticationModuleParam,
        final SystemErrorDialogModule systemErrorDialogModuleParam,
        final ProfilePictureModule.ProfilePictureModuleInject profilePictureModuleInjectParam,
        final ProfileActivity activityParam) {
      // DoubleCheck memoizes the first value, so the toggle is read at most once per subcomponent.
      // A later change to it is not seen by objects already built from this graph.
      this.providesQRCodeLinkV2FeatureEnabledProvider =
          DoubleCheck.provider(
              QrCodeModule_ProvidesQRCodeLinkV2FeatureEnabledFactory.create(qrCodeModuleParam));
      // Must follow the feature-flag provider above, which it takes as an argument.
      this.providesQrCodeUseCaseProvider =
          DoubleCheck.provider(
              QrCodeModule_ProvidesQrCodeUseCaseFactory.create(
                  qrCodeModuleParam,
                  appComponentImpl.apiServiceProvider,
                  appComponentImpl.qrCodeRepositoryProvider,
                  providesQRCodeLinkV2FeatureEnabledProvider));
      this.providesAuthenticationUseCaseProvider =
          DoubleCheck.provider(
              AuthenticationModule_ProvidesAuthenticationUseCaseFactory.create(
                  authenticationModuleParam,
                  appComponentImpl.apiServiceProvider,
                  appComponentImpl.authRepositoryProvider,
                  appComponentImpl.authTokenStoreProvider));
      // Wrapped in DoubleCheck like the other use cases, so every consumer in this graph gets the
      // same ProfileUseCase.
      this.providesProfileUseCaseProvider =
          DoubleCheck.provider(
              ProfileModule_ProvidesProfileUseCaseFactory.create(
                  profileModuleParam, appComponentImpl.apiServiceProvider));
      this.providesValidateWhitelistUseCaseProvider =
          DoubleCheck.provider(
              ProfileModule_ProvidesValidateWhitelistUseCaseFactory.create(
                  profileModuleParam, appComponentImpl.whitelistRepositoryProvider));
      // Both toggle states are memoized per subcomponent, like the QR code flag above.
      this.providesPixToggleStateProvider =
          DoubleCheck.provider(
              ProfileModule_ProvidesPixToggleStateFactory.create(profileModuleParam));
      this.providesIncomeReportToggleStateProvider =
          DoubleCheck.provider(
              ProfileModule_ProvidesIncomeReportToggleStateFactory.create(profileModuleParam));
      // Consumes the seven providers assigned above plus the app-level profile repository. All of
      // them must be assigned before this line.
      this.providesProfileViewModelProvider =
          DoubleCheck.provider(
              ProfileModule_ProvidesProfileViewModelFactory.create(
                  profileModuleParam,
                  appComponentImpl.profileRepositoryProvider,
                  providesQrCodeUseCaseProvider,
                  providesAuthenticationUseCaseProvider,
                  providesProfileUseCaseProvider,
                  providesValidateWhitelistUseCaseProvider,
                  providesPixToggleStateProvider,
                  providesIncomeReportToggleStateProvider));
      // Not wrapped in DoubleCheck, so each get() builds a new repository. Here it is only reached
      // through the memoized use case below, which limits it to one per subcomponent.
      this.profilePictureRepositoryProvider =
          ProfilePictureRepository_Factory.create(
              appComponentImpl.profilePictureApiServiceProvider);
      this.providesProfilePictureUseCaseProvider =
          DoubleCheck.provider(
              ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureUseCaseFactory.create(
                  profilePictureModuleInjectParam, profilePictureRepositoryProvider));
      // Unscoped: a new instance per get(). Its only consumer is the memoized
      // ProfilePictureViewModel provider, so in practice it is created once per subcomponent.
      this.saveProfilePictureUseCaseProvider =
          SaveProfilePictureUseCase_Factory.create(
              appComponentImpl.profilePictureStorageProvider,
              appComponentImpl.sessionStorageProvider);
      // Unscoped in the same way as the save use case above.
      this.saveIfProfilePictureUpdatedUseCaseProvider =
          SaveIfProfilePictureUpdatedUseCase_Factory.create(
              appComponentImpl.profilePictureStorageProvider);
      // EncodeProfilePictureUseCase_Factory.create() takes no dependencies, so it can be created
      // inline rather than held in a field.
      this.providesProfilePictureViewModelProvider =
          DoubleCheck.provider(
              ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureViewModelFactory.create(
                  profilePictureModuleInjectParam,
                  providesProfilePictureUseCaseProvider,
                  saveProfilePictureUseCaseProvider,
                  EncodeProfilePictureUseCase_Factory.create(),
                  saveIfProfilePictureUpdatedUseCaseProvider));
      // Memoized, so every get() in this graph returns the same SystemErrorDialog.
      this.providesSystemErrorDialogProvider =
          DoubleCheck.provider(
              SystemErrorDialogModule_ProvidesSystemErrorDialogFactory.create(
                  systemErrorDialogModuleParam));
      // Memoized per subcomponent like the other profile bindings.
      this.providesDeleteAccountSessionProvider =
          DoubleCheck.provider(
              ProfileModule_ProvidesDeleteAccountSessionProviderFactory.create(profileModuleParam));
    }

    /**
     * Calling inject twice on the same subcomponent hands out the same memoized objects both
     * times.
     */
    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    /**
     * Members declared in the base activity are filled first, then the ProfileActivity fields.
     * Each get() on a DoubleCheck provider builds the object on its first call only, so the first
     * injection creates the view models.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      // The cast throws ClassCastException at injection time if the app-level provider yields any
      // other type.
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(
          instance,
          (InAppNotificationViewSlice) appComponentImpl.inAppNotificationViewSliceProvider.get());
      ProfileActivity_MembersInjector.injectProfileViewModel(
          instance, providesProfileViewModelProvider.get());
      ProfileActivity_MembersInjector.injectProfilePictureViewModel(
          instance, providesProfilePictureViewModelProvider.get());
      // Same cast rule as above: a provider value that is not a ModularizationRouter fails here.
      ProfileActivity_MembersInjector.injectModularizationRouter(
          instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      ProfileActivity_MembersInjector.injectSystemErrorDialog(
          instance, providesSystemErrorDialogProvider.get());
      ProfileActivity_MembersInjector.injectDeleteAccountSessionProvider(
          instance, providesDeleteAccountSessionProvider.get());
      return instance;
    }
  }

  static final class QRCodeItiLinkActivitySubcomponentImpl
      implements ReceiveModule_BindQRCodeItiLinkActivity.QRCodeItiLinkActivitySubcomponent {
    private final QRCodeItiLinkActivitySubcomponentImpl qRCodeItiLinkActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private Provider<QrCodeItiLinkAdobeTracker> qrCodeItiLinkAdobeTrackerProvider;

    private Provider<QRCodeLinkViewModel> qRCodeLinkViewModelProvider;

    private Provider<GenerateQRCodeLinkUseCase> provideGenerateQRCodeLinkUseCaseProvider;

    private QRCodeItiLinkActivitySubcomponentImpl(
        AppComponentImpl appComponentImplParam,
        ReceiveModule.ReceiveProvidingModule receiveProvidingModuleParam,
        QRCodeItiLinkActivity activityParam) {
      this.appComponentImpl = appComponentImplParam;
      initialize(receiveProvidingModuleParam, activityParam);
    }
  }

  /**
   * Builds a ProfileActivitySubcomponentImpl per ProfileActivity, all sharing the one
   * AppComponentImpl passed in.
   */
  static final class ProfileActivitySubcomponentFactory
      implements BuildersModule_BindProfileFeature.ProfileActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProfileActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public BuildersModule_BindProfileFeature.ProfileActivitySubcomponent create(
        ProfileActivity activity) {
      // A null activity is rejected here with a NullPointerException before any graph is built.
      Preconditions.checkNotNull(activity);
      // New module instances on every call, so any state a module holds is never shared between
      // two ProfileActivity graphs.
      return new ProfileActivitySubcomponentImpl(
          appComponentImpl,
          new QrCodeModule(),
          new ProfileModule(),
          new AuthenticationModule(),
          new SystemErrorDialogModule(),
          new ProfilePictureModule.ProfilePictureModuleInject(),
          activity);
    }
  }

  /**
   * Builds one QR code link subcomponent per QRCodeItiLinkActivity, with its own
   * ReceiveProvidingModule.
   */
  static final class QRCodeItiLinkActivitySubcomponentFactory
      implements ReceiveModule_BindQRCodeItiLinkActivity.QRCodeItiLinkActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private QRCodeItiLinkActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public ReceiveModule_BindQRCodeItiLinkActivity.QRCodeItiLinkActivitySubcomponent create(
        QRCodeItiLinkActivity activity) {
      // Rejects a null activity with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new QRCodeItiLinkActivitySubcomponentImpl(
          appComponentImpl, new ReceiveModule.ReceiveProvidingModule(), activity);
    }
  }

  /**
   * Factory for the icon-picker screen. Each call gets a new ProfilePictureModuleInject instance.
   */
  static final class ProfilePictureIticonsActivitySubcomponentFactory
      implements ProfilePictureModule_BindProfilePictureIticonActivity.ProfilePictureIticonsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProfilePictureIticonsActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public ProfilePictureModule_BindProfilePictureIticonActivity.ProfilePictureIticonsActivitySubcomponent create(
        ProfilePictureIticonsActivity activity) {
      // Null activities fail here with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new ProfilePictureIticonsActivitySubcomponentImpl(
          appComponentImpl, new ProfilePictureModule.ProfilePictureModuleInject(), activity);
    }
  }

  /**
   * Repeats the profile-picture chain from ProfileActivitySubcomponentImpl, so this screen's
   * ProfilePictureViewModel is never the one held by a ProfileActivity. A change to that wiring
   * has to be made in all four subcomponents that build it.
   */
  static final class ProfilePictureIticonsActivitySubcomponentImpl
      implements ProfilePictureModule_BindProfilePictureIticonActivity.ProfilePictureIticonsActivitySubcomponent {
    private final ProfilePictureIticonsActivitySubcomponentImpl
        profilePictureIticonsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<com.daldadex.iti.features.profilepicture.ui.ProfilePictureRepository>
        profilePictureRepositoryProvider;

    private Provider<ProfilePictureUseCase> providesProfilePictureUseCaseProvider;

    private Provider<SaveProfilePictureUseCase> saveProfilePictureUseCaseProvider;

    private Provider<SaveIfProfilePictureUpdatedUseCase> saveIfProfilePictureUpdatedUseCaseProvider;

    private Provider<ProfilePictureViewModel> providesProfilePictureViewModelProvider;

    private ProfilePictureIticonsActivitySubcomponentImpl(
        AppComponentImpl appComponentImplParam,
        ProfilePictureModule.ProfilePictureModuleInject profilePictureModuleInjectParam,
        ProfilePictureIticonsActivity activityParam) {
      this.appComponentImpl = appComponentImplParam;
      initialize(profilePictureModuleInjectParam, activityParam);
    }

    /**
     * Same ordering rule as in the profile subcomponent: the repository and both save use cases
     * must be assigned before the view model provider that captures them.
     */
    private void initialize(
        final ProfilePictureModule.ProfilePictureModuleInject profilePictureModuleInjectParam,
        final ProfilePictureIticonsActivity activityParam) {
      // Unscoped; it is only used through the memoized use case below.
      this.profilePictureRepositoryProvider =
          ProfilePictureRepository_Factory.create(
              appComponentImpl.profilePictureApiServiceProvider);
      this.providesProfilePictureUseCaseProvider =
          DoubleCheck.provider(
              ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureUseCaseFactory.create(
                  profilePictureModuleInjectParam, profilePictureRepositoryProvider));
      this.saveProfilePictureUseCaseProvider =
          SaveProfilePictureUseCase_Factory.create(
              appComponentImpl.profilePictureStorageProvider,
              appComponentImpl.sessionStorageProvider);
      this.saveIfProfilePictureUpdatedUseCaseProvider =
          SaveIfProfilePictureUpdatedUseCase_Factory.create(
              appComponentImpl.profilePictureStorageProvider);
      // Memoized, so every injection into activities served by this subcomponent receives the same
      // view model.
      this.providesProfilePictureViewModelProvider =
          DoubleCheck.provider(
              ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureViewModelFactory.create(
                  profilePictureModuleInjectParam,
                  providesProfilePictureUseCaseProvider,
                  saveProfilePictureUseCaseProvider,
                  EncodeProfilePictureUseCase_Factory.create(),
                  saveIfProfilePictureUpdatedUseCaseProvider));
    }

    @Override
    public void inject(ProfilePictureIticonsActivity activity) {
      injectProfilePictureIticonsActivity(activity);
    }

    /**
     * The view model is the only member injected into this activity.
     */
    private ProfilePictureIticonsActivity injectProfilePictureIticonsActivity(
        ProfilePictureIticonsActivity instance) {
      ProfilePictureIticonsActivity_MembersInjector.injectViewModel(
          instance, providesProfilePictureViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the gallery screen. Its graph is independent from those of the icon and camera
   * screens.
   */
  static final class ProfilePictureGalleryActivitySubcomponentFactory
      implements ProfilePictureModule_BindProfilePictureGalleryActivity.ProfilePictureGalleryActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProfilePictureGalleryActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public ProfilePictureModule_BindProfilePictureGalleryActivity.ProfilePictureGalleryActivitySubcomponent create(
        ProfilePictureGalleryActivity activity) {
      // Null activities fail here with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new ProfilePictureGalleryActivitySubcomponentImpl(
          appComponentImpl, new ProfilePictureModule.ProfilePictureModuleInject(), activity);
    }
  }

  /**
   * Same profile-picture chain as the icon subcomponent, scoped to one gallery activity.
   */
  static final class ProfilePictureGalleryActivitySubcomponentImpl
      implements ProfilePictureModule_BindProfilePictureGalleryActivity.ProfilePictureGalleryActivitySubcomponent {
    private final ProfilePictureGalleryActivitySubcomponentImpl
        profilePictureGalleryActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<com.daldadex.iti.features.profilepicture.ui.ProfilePictureRepository>
        profilePictureRepositoryProvider;

    private Provider<ProfilePictureUseCase> providesProfilePictureUseCaseProvider;

    private Provider<SaveProfilePictureUseCase> saveProfilePictureUseCaseProvider;

    private Provider<SaveIfProfilePictureUpdatedUseCase> saveIfProfilePictureUpdatedUseCaseProvider;

    private Provider<ProfilePictureViewModel> providesProfilePictureViewModelProvider;

    private ProfilePictureGalleryActivitySubcomponentImpl(
        AppComponentImpl appComponentImplParam,
        ProfilePictureModule.ProfilePictureModuleInject profilePictureModuleInjectParam,
        ProfilePictureGalleryActivity activityParam) {
      this.appComponentImpl = appComponentImplParam;
      initialize(profilePictureModuleInjectParam, activityParam);
    }

    /**
     * Assignment order follows the same rule as the other initialize methods.
     */
    private void initialize(
        final ProfilePictureModule.ProfilePictureModuleInject profilePictureModuleInjectParam,
        final ProfilePictureGalleryActivity activityParam) {
      this.profilePictureRepositoryProvider =
          ProfilePictureRepository_Factory.create(
              appComponentImpl.profilePictureApiServiceProvider);
      this.providesProfilePictureUseCaseProvider =
          DoubleCheck.provider(
              ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureUseCaseFactory.create(
                  profilePictureModuleInjectParam, profilePictureRepositoryProvider));
      this.saveProfilePictureUseCaseProvider =
          SaveProfilePictureUseCase_Factory.create(
              appComponentImpl.profilePictureStorageProvider,
              appComponentImpl.sessionStorageProvider);
      this.saveIfProfilePictureUpdatedUseCaseProvider =
          SaveIfProfilePictureUpdatedUseCase_Factory.create(
              appComponentImpl.profilePictureStorageProvider);
      // Memoized per subcomponent, and built only when first requested.
      this.providesProfilePictureViewModelProvider =
          DoubleCheck.provider(
              ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureViewModelFactory.create(
                  profilePictureModuleInjectParam,
                  providesProfilePictureUseCaseProvider,
                  saveProfilePictureUseCaseProvider,
                  EncodeProfilePictureUseCase_Factory.create(),
                  saveIfProfilePictureUpdatedUseCaseProvider));
    }

    @Override
    public void inject(ProfilePictureGalleryActivity activity) {
      injectProfilePictureGalleryActivity(activity);
    }

    private ProfilePictureGalleryActivity injectProfilePictureGalleryActivity(
        ProfilePictureGalleryActivity instance) {
      ProfilePictureGalleryActivity_MembersInjector.injectViewModel(
          instance, providesProfilePictureViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the camera screen, again with a fresh module per call.
   */
  static final class ProfilePictureCameraActivitySubcomponentFactory
      implements ProfilePictureModule_BindProfilePictureCamActivity.ProfilePictureCameraActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProfilePictureCameraActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public ProfilePictureModule_BindProfilePictureCamActivity.ProfilePictureCameraActivitySubcomponent create(
        ProfilePictureCameraActivity activity) {
      // Null activities fail here with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new ProfilePictureCameraActivitySubcomponentImpl(
          appComponentImpl, new ProfilePictureModule.ProfilePictureModuleInject(), activity);
    }
  }

  /**
   * Same profile-picture chain again, here scoped to one camera activity.
   */
  static final class ProfilePictureCameraActivitySubcomponentImpl
      implements ProfilePictureModule_BindProfilePictureCamActivity.ProfilePictureCameraActivitySubcomponent {
    private final ProfilePictureCameraActivitySubcomponentImpl
        profilePictureCameraActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<com.daldadex.iti.features.profilepicture.ui.ProfilePictureRepository>
        profilePictureRepositoryProvider;

    private Provider<ProfilePictureUseCase> providesProfilePictureUseCaseProvider;

    private Provider<SaveProfilePictureUseCase> saveProfilePictureUseCaseProvider;

    private Provider<SaveIfProfilePictureUpdatedUseCase> saveIfProfilePictureUpdatedUseCaseProvider;

    private Provider<ProfilePictureViewModel> providesProfilePictureViewModelProvider;

    private ProfilePictureCameraActivitySubcomponentImpl(
        AppComponentImpl appComponentImplParam,
        ProfilePictureModule.ProfilePictureModuleInject profilePictureModuleInjectParam,
        ProfilePictureCameraActivity activityParam) {
      this.appComponentImpl = appComponentImplParam;
      initialize(profilePictureModuleInjectParam, activityParam);
    }

    /**
     * The three providers feeding the view model must be set before it, as in the other initialize
     * methods.
     */
    private void initialize(
        final ProfilePictureModule.ProfilePictureModuleInject profilePictureModuleInjectParam,
        final ProfilePictureCameraActivity activityParam) {
      this.profilePictureRepositoryProvider =
          ProfilePictureRepository_Factory.create(
              appComponentImpl.profilePictureApiServiceProvider);
      this.providesProfilePictureUseCaseProvider =
          DoubleCheck.provider(
              ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureUseCaseFactory.create(
                  profilePictureModuleInjectParam, profilePictureRepositoryProvider));
      this.saveProfilePictureUseCaseProvider =
          SaveProfilePictureUseCase_Factory.create(
              appComponentImpl.profilePictureStorageProvider,
              appComponentImpl.sessionStorageProvider);
      this.saveIfProfilePictureUpdatedUseCaseProvider =
          SaveIfProfilePictureUpdatedUseCase_Factory.create(
              appComponentImpl.profilePictureStorageProvider);
      // Memoized: the camera activity and any repeat inject on this subcomponent share this view
      // model.
      this.providesProfilePictureViewModelProvider =
          DoubleCheck.provider(
              ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureViewModelFactory.create(
                  profilePictureModuleInjectParam,
                  providesProfilePictureUseCaseProvider,
                  saveProfilePictureUseCaseProvider,
                  EncodeProfilePictureUseCase_Factory.create(),
                  saveIfProfilePictureUpdatedUseCaseProvider));
    }

    @Override
    public void inject(ProfilePictureCameraActivity activity) {
      injectProfilePictureCameraActivity(activity);
    }

    private ProfilePictureCameraActivity injectProfilePictureCameraActivity(
        ProfilePictureCameraActivity instance) {
      ProfilePictureCameraActivity_MembersInjector.injectViewModel(
          instance, providesProfilePictureViewModelProvider.get());
      return instance;
    }
  }
}
