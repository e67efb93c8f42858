package br.com.daldadex.it.di;

import android.content.Context;
import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindFingerprintIncentiveActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindGenericError;
import br.com.daldadex.it.features.error.SystemErrorDialog;
import br.com.daldadex.it.features.incentive.FingerprintIncentiveActivity;
import br.com.daldadex.it.features.incentive.FingerprintIncentiveActivity_MembersInjector;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.features.onboarding.SystemErrorDialogModule;
import br.com.daldadex.it.features.onboarding.SystemErrorDialogModule_ProvidesSystemErrorDialogFactory;
import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintModule;
import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintModule_ProvidesFingerprintUseCaseFactory;
import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintModule_ProvidesRegisterFingerprintViewModelFactory;
import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintUseCase;
import br.com.daldadex.it.features.profile.security.fingerprint.RegisterFingerprintViewModel;
import br.com.daldadex.it.sdkinitializer.features.home.HomeDelegateImpl;
import br.com.daldadex.it.sdkinitializer.features.home.HomeDelegateImpl_MembersInjector;
import br.com.daldadex.it.sdkinitializer.features.home.HomeDelegateModule_ContributeHomeDelegate;
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity;
import com.daldadex.iti.common.domain.authentication.repository.AuthenticationTokenRepository;
import com.daldadex.iti.common.domain.authentication.usecase.RefreshAuthTokenUseCase;
import com.daldadex.iti.common.domain.person.usecase.PersonUseCase;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.consent.di.ConsentFeatureModule_BindsGeolocationAwareFeature;
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareActivity;
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareActivity_MembersInjector;
import com.daldadex.iti.features.profilepicture.domain.repository.ProfilePictureRepository;
import com.daldadex.iti.features.profilepicture.domain.usecase.RetrieveIfProfilePictureUpdateUseCase;
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveIfProfilePictureUpdatedUseCase;
import com.daldadex.iti.features.receive.analytics.GenerateQrCodePixAdobeTracker;
import com.daldadex.iti.features.receive.analytics.QRCodePixInfoBottomSheetAdobeTracker;
import com.daldadex.iti.features.receive.di.ReceiveModule;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindGenerateQrCodePixActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindGeneratedQRCodeItiActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideCreateQRCodeBitmapUseCaseFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeItiUseCaseFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeUseCaseFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeViewModelFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideGenerateQrCodePixAdobeTrackerFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideGetIfCanShowQRCodePixInfoBottomSheetFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideQRCodePixInfoBottomSheetAdobeTrackerFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvidesGenerateQRCodeItiAdobeTrackerFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvidesPersonUseCaseFactory;
import com.daldadex.iti.features.receive.domain.usecase.CreateQRCodeBitmapUseCase;
import com.daldadex.iti.features.receive.domain.usecase.GenerateQRCodeItiUseCase;
import com.daldadex.iti.features.receive.domain.usecase.GenerateQRCodeUseCase;
import com.daldadex.iti.features.receive.domain.usecase.GetIfQRCodePixBottomSheetIsAllowedUseCase;
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQRCodeItiAdobeTracker;
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQrCodePixActivity;
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQrCodePixActivity_MembersInjector;
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GeneratedQRCodeItiActivity;
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GeneratedQRCodeItiActivity_MembersInjector;
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GeneratedQRCodeViewModel;
import com.daldadex.iti.flows.deeplink.di.DeepLinkRedirectionModule;
import com.daldadex.iti.flows.deeplink.di.DeepLinkRedirectionModule_ProvidesDispatcherFactory;
import com.daldadex.iti.flows.deeplink.domain.repository.DeeplinkRepository;
import com.daldadex.iti.flows.deeplink.domain.usecase.GetDeeplinkIntentUseCase;
import com.daldadex.iti.flows.deeplink.viewmodel.DeepLinkRedirectionViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one subcomponent implementation and one factory per injectable screen or delegate. Each is
 * tied to a single AppComponentImpl and reads app-wide bindings from it.
 */
public final class DaggerAppComponent {

  static final class FingerprintIncentiveActivitySubcomponentImpl implements BuildersModule_BindFingerprintIncentiveActivity.FingerprintIncentiveActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private Provider<FingerprintUseCase> fingerprintUseCase;

    private Provider<RegisterFingerprintViewModel> registerFingerprintViewModel;

    private Provider<SystemErrorDialog> systemErrorDialog;

    private FingerprintIncentiveActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FingerprintModule fingerprintModule, SystemErrorDialogModule systemErrorDialogModule,
        FingerprintIncentiveActivity fingerprintIncentiveActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(fingerprintModule, systemErrorDialogModule, fingerprintIncentiveActivityParam);
    }

    private void initialize(final FingerprintModule fingerprintModule,
        final SystemErrorDialogModule systemErrorDialogModule,
        final FingerprintIncentiveActivity fingerprintIncentiveActivityParam) {
      // DoubleCheck memoizes per subcomponent instance. The first get() builds the use case and
      // later calls return the same object. A new subcomponent, one per injected activity, starts
      // fresh, so instances are never shared across activities.
      this.fingerprintUseCase = DoubleCheck.provider(FingerprintModule_ProvidesFingerprintUseCaseFactory.create(fingerprintModule, appComponentImpl.fingerprintRepository, appComponentImpl.fingerprintHelper));

      // This must run after fingerprintUseCase is assigned. The factory captures the provider
      // reference at call time, and reordering would hand it null. The view model and any other
      // consumer in this subcomponent share one FingerprintUseCase.
      this.registerFingerprintViewModel = DoubleCheck.provider(FingerprintModule_ProvidesRegisterFingerprintViewModelFactory.create(fingerprintModule, fingerprintUseCase));

      this.systemErrorDialog = DoubleCheck.provider(SystemErrorDialogModule_ProvidesSystemErrorDialogFactory.create(systemErrorDialogModule));
    }

    @Override
    public void inject(FingerprintIncentiveActivity fingerprintIncentiveActivity) {
      // inject ignores the returned instance. The helper returns it so the same object that was
      // passed in comes back populated.
      injectFingerprintIncentiveActivity(fingerprintIncentiveActivity);
    }

    private FingerprintIncentiveActivity injectFingerprintIncentiveActivity(
        FingerprintIncentiveActivity instance) {
      // Members declared on BaseActivity are set before the activity's own fields. Both are
      // complete before inject returns. The cast narrows the app-level provider's result, and a
      // binding of the wrong type would fail here with ClassCastException at injection time.
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(instance, (InAppNotificationViewSlice) appComponentImpl.inAppNotificationViewSliceProvider.get());
      // The first get() on each DoubleCheck provider creates the object. Calling inject twice on
      // the same subcomponent reuses the view model and dialog rather than building new ones.
      FingerprintIncentiveActivity_MembersInjector.injectRegisterFingerprintViewModel(instance, registerFingerprintViewModel.get());
      FingerprintIncentiveActivity_MembersInjector.injectSystemErrorDialog(instance, systemErrorDialog.get());
      return instance;
    }
  }

  static final class GenerateQrCodePixActivitySubcomponentImpl implements ReceiveModule_BindGenerateQrCodePixActivity.GenerateQrCodePixActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final GenerateQrCodePixActivitySubcomponentImpl generateQrCodePixActivitySubcomponentImpl = this;

    private Provider<GenerateQRCodeUseCase> generateQRCodeUseCase;

    private Provider<CreateQRCodeBitmapUseCase> createQRCodeBitmapUseCase;

    private Provider<GenerateQRCodeItiUseCase> generateQRCodeItiUseCase;

    private Provider<PersonUseCase> personUseCase;

    private Provider<GetIfQRCodePixBottomSheetIsAllowedUseCase> getIfQRCodePixBottomSheetIsAllowedUseCase;

    private Provider<GeneratedQRCodeViewModel> generatedQRCodeViewModel;

    private Provider<GenerateQrCodePixAdobeTracker> generateQrCodePixAdobeTracker;

    private Provider<QRCodePixInfoBottomSheetAdobeTracker> qrCodePixInfoBottomSheetAdobeTracker;

    private GenerateQrCodePixActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ReceiveModule.ReceiveProvidingModule receiveProvidingModule,
        GenerateQrCodePixActivity generateQrCodePixActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(receiveProvidingModule, generateQrCodePixActivityParam);
    }

    private void initialize(final ReceiveModule.ReceiveProvidingModule receiveProvidingModule,
        final GenerateQrCodePixActivity generateQrCodePixActivityParam) {
      // The use-case providers all read appComponentImpl.qrCodeRepository. The repository comes
      // from the app component, while each use case is memoized only within this subcomponent.
      this.generateQRCodeUseCase = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeUseCaseFactory.create(receiveProvidingModule, appComponentImpl.qrCodeRepository));

      this.createQRCodeBitmapUseCase = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideCreateQRCodeBitmapUseCaseFactory.create(receiveProvidingModule, appComponentImpl.qrCodeRepository));

      this.generateQRCodeItiUseCase = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeItiUseCaseFactory.create(receiveProvidingModule, appComponentImpl.qrCodeRepository));

      this.personUseCase = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvidesPersonUseCaseFactory.create(receiveProvidingModule, appComponentImpl.personRepository));

      this.getIfQRCodePixBottomSheetIsAllowedUseCase = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideGetIfCanShowQRCodePixInfoBottomSheetFactory.create(receiveProvidingModule, appComponentImpl.qrCodePixBottomSheetRepository));

      // All five use-case providers above must be assigned before this line, because the factory
      // captures their current references. The view model then receives the same memoized use
      // cases that any other consumer in this subcomponent would get.
      this.generatedQRCodeViewModel = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeViewModelFactory.create(receiveProvidingModule, generateQRCodeUseCase, createQRCodeBitmapUseCase, generateQRCodeItiUseCase, personUseCase, getIfQRCodePixBottomSheetIsAllowedUseCase));

      this.generateQrCodePixAdobeTracker = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideGenerateQrCodePixAdobeTrackerFactory.create(receiveProvidingModule));

      this.qrCodePixInfoBottomSheetAdobeTracker = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideQRCodePixInfoBottomSheetAdobeTrackerFactory.create(receiveProvidingModule));
    }

    @Override
    public void inject(GenerateQrCodePixActivity generateQrCodePixActivity) {
      injectGenerateQrCodePixActivity(generateQrCodePixActivity);
    }

    private GenerateQrCodePixActivity injectGenerateQrCodePixActivity(
        GenerateQrCodePixActivity instance) {
      // The view model is injected before the router and the trackers. Each comes from a memoized
      // provider except the router, which the app component supplies.
      GenerateQrCodePixActivity_MembersInjector.injectGeneratedQRCodeViewModel(instance, generatedQRCodeViewModel.get());
      GenerateQrCodePixActivity_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      GenerateQrCodePixActivity_MembersInjector.injectGenerateQrCodePixAdobeTracker(instance, generateQrCodePixAdobeTracker.get());
      GenerateQrCodePixActivity_MembersInjector.injectQrCodePixInfoBottomSheetAdobeTracker(instance, qrCodePixInfoBottomSheetAdobeTracker.get());
      return instance;
    }
  }

  static final class GenerateQrCodePixActivitySubcomponentFactory implements ReceiveModule_BindGenerateQrCodePixActivity.GenerateQrCodePixActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GenerateQrCodePixActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ReceiveModule_BindGenerateQrCodePixActivity.GenerateQrCodePixActivitySubcomponent create(
        GenerateQrCodePixActivity generateQrCodePixActivityParam) {
      // A null activity fails here with NullPointerException before any module or subcomponent is
      // built. The activity is not stored by the subcomponent.
      Preconditions.checkNotNull(generateQrCodePixActivityParam);
      // A new ReceiveProvidingModule is made per create call. The module and the memoized
      // providers built from it live exactly as long as this subcomponent.
      return new GenerateQrCodePixActivitySubcomponentImpl(appComponentImpl, new ReceiveModule.ReceiveProvidingModule(), generateQrCodePixActivityParam);
    }
  }

  static final class GeneratedQRCodeItiActivitySubcomponentImpl implements ReceiveModule_BindGeneratedQRCodeItiActivity.GeneratedQRCodeItiActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final GeneratedQRCodeItiActivitySubcomponentImpl generatedQRCodeItiActivitySubcomponentImpl = this;

    private Provider<GenerateQRCodeUseCase> generateQRCodeUseCase;

    private Provider<CreateQRCodeBitmapUseCase> createQRCodeBitmapUseCase;

    private Provider<GenerateQRCodeItiUseCase> generateQRCodeItiUseCase;

    private Provider<PersonUseCase> personUseCase;

    private Provider<GetIfQRCodePixBottomSheetIsAllowedUseCase> getIfQRCodePixBottomSheetIsAllowedUseCase;

    private Provider<GeneratedQRCodeViewModel> generatedQRCodeViewModel;

    private Provider<GenerateQRCodeItiAdobeTracker> generateQRCodeItiAdobeTracker;

    private GeneratedQRCodeItiActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ReceiveModule.ReceiveProvidingModule receiveProvidingModule,
        GeneratedQRCodeItiActivity generatedQRCodeItiActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(receiveProvidingModule, generatedQRCodeItiActivityParam);
    }

    private void initialize(final ReceiveModule.ReceiveProvidingModule receiveProvidingModule,
        final GeneratedQRCodeItiActivity generatedQRCodeItiActivityParam) {
      // This wiring repeats GenerateQrCodePixActivitySubcomponentImpl but keeps separate
      // providers. The two activities therefore never share use cases or a
      // GeneratedQRCodeViewModel, and a change to the view model's dependencies has to be made in
      // both initialize methods.
      this.generateQRCodeUseCase = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeUseCaseFactory.create(receiveProvidingModule, appComponentImpl.qrCodeRepository));

      this.createQRCodeBitmapUseCase = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideCreateQRCodeBitmapUseCaseFactory.create(receiveProvidingModule, appComponentImpl.qrCodeRepository));

      this.generateQRCodeItiUseCase = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeItiUseCaseFactory.create(receiveProvidingModule, appComponentImpl.qrCodeRepository));

      this.personUseCase = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvidesPersonUseCaseFactory.create(receiveProvidingModule, appComponentImpl.personRepository));

      this.getIfQRCodePixBottomSheetIsAllowedUseCase = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideGetIfCanShowQRCodePixInfoBottomSheetFactory.create(receiveProvidingModule, appComponentImpl.qrCodePixBottomSheetRepository));

      this.generatedQRCodeViewModel = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeViewModelFactory.create(receiveProvidingModule, generateQRCodeUseCase, createQRCodeBitmapUseCase, generateQRCodeItiUseCase, personUseCase, getIfQRCodePixBottomSheetIsAllowedUseCase));

      this.generateQRCodeItiAdobeTracker = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvidesGenerateQRCodeItiAdobeTrackerFactory.create(receiveProvidingModule));
    }

    @Override
    public void inject(GeneratedQRCodeItiActivity generatedQRCodeItiActivity) {
      injectGeneratedQRCodeItiActivity(generatedQRCodeItiActivity);
    }

    private GeneratedQRCodeItiActivity injectGeneratedQRCodeItiActivity(
        GeneratedQRCodeItiActivity instance) {
      GeneratedQRCodeItiActivity_MembersInjector.injectGeneratedQRCodeViewModel(instance, generatedQRCodeViewModel.get());
      GeneratedQRCodeItiActivity_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      GeneratedQRCodeItiActivity_MembersInjector.injectGenerateQrCodeItiAdobeTracker(instance, generateQRCodeItiAdobeTracker.get());
      return instance;
    }
  }

  static final class GeneratedQRCodeItiActivitySubcomponentFactory implements ReceiveModule_BindGeneratedQRCodeItiActivity.GeneratedQRCodeItiActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GeneratedQRCodeItiActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ReceiveModule_BindGeneratedQRCodeItiActivity.GeneratedQRCodeItiActivitySubcomponent create(
        GeneratedQRCodeItiActivity generatedQRCodeItiActivityParam) {
      Preconditions.checkNotNull(generatedQRCodeItiActivityParam);
      // This follows the same rule as the Pix factory: reject null first, then give each
      // subcomponent its own ReceiveProvidingModule.
      return new GeneratedQRCodeItiActivitySubcomponentImpl(appComponentImpl, new ReceiveModule.ReceiveProvidingModule(), generatedQRCodeItiActivityParam);
    }
  }

  static final class GenericErrorActivitySubcomponentImpl implements BuildersModule_BindGenericError.GenericErrorActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final GenericErrorActivitySubcomponentImpl genericErrorActivitySubcomponentImpl = this;

    private GenericErrorActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        GenericErrorActivity genericErrorActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * No members are injected into GenericErrorActivity. The call only satisfies the subcomponent
     * contract, so any field the activity expects to be injected stays unset.
     */
    @Override
    public void inject(GenericErrorActivity genericErrorActivity) {
    }
  }

  static final class GenericErrorActivitySubcomponentFactory implements BuildersModule_BindGenericError.GenericErrorActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GenericErrorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BuildersModule_BindGenericError.GenericErrorActivitySubcomponent create(
        GenericErrorActivity genericErrorActivityParam) {
      // This rejects a null activity with NullPointerException. The non-null activity is passed to
      // the constructor but not kept.
      Preconditions.checkNotNull(genericErrorActivityParam);
      return new GenericErrorActivitySubcomponentImpl(appComponentImpl, genericErrorActivityParam);
    }
  }

  static final class GeolocationAwareActivitySubcomponentImpl implements ConsentFeatureModule_BindsGeolocationAwareFeature.GeolocationAwareActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final GeolocationAwareActivitySubcomponentImpl geolocationAwareActivitySubcomponentImpl = this;

    private GeolocationAwareActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        GeolocationAwareActivity geolocationAwareActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(GeolocationAwareActivity geolocationAwareActivity) {
      injectGeolocationAwareActivity(geolocationAwareActivity);
    }

    private GeolocationAwareActivity injectGeolocationAwareActivity(
        GeolocationAwareActivity instance) {
      // geolocationFeature() and consent() are called on the app component at each injection. This
      // subcomponent holds no providers of its own, so nothing is cached here.
      GeolocationAwareActivity_MembersInjector.injectGeolocationFeature(instance, appComponentImpl.geolocationFeature());
      GeolocationAwareActivity_MembersInjector.injectConsent(instance, appComponentImpl.consent());
      return instance;
    }
  }

  static final class GeolocationAwareActivitySubcomponentFactory implements ConsentFeatureModule_BindsGeolocationAwareFeature.GeolocationAwareActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GeolocationAwareActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ConsentFeatureModule_BindsGeolocationAwareFeature.GeolocationAwareActivitySubcomponent create(
        GeolocationAwareActivity geolocationAwareActivityParam) {
      // This rejects a null activity before the subcomponent is built.
      Preconditions.checkNotNull(geolocationAwareActivityParam);
      return new GeolocationAwareActivitySubcomponentImpl(appComponentImpl, geolocationAwareActivityParam);
    }
  }

  static final class HomeDelegateImplSubcomponentImpl implements HomeDelegateModule_ContributeHomeDelegate.HomeDelegateImplSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final HomeDelegateImplSubcomponentImpl homeDelegateImplSubcomponentImpl = this;

    private final DeepLinkRedirectionModule deepLinkRedirectionModule;

    private HomeDelegateImplSubcomponentImpl(AppComponentImpl appComponentImpl,
        DeepLinkRedirectionModule deepLinkRedirectionModuleParam,
        HomeDelegateImpl homeDelegateImplParam) {
      this.appComponentImpl = appComponentImpl;

      this.deepLinkRedirectionModule = deepLinkRedirectionModuleParam;
    }

    /**
     * This is not memoized. Every call builds a new DeeplinkRepository, and so does every call of
     * the two methods below. Each inject on this subcomponent therefore yields a fresh
     * DeepLinkRedirectionViewModel chain.
     */
    private DeeplinkRepository provideDeeplinkRepository() {
      // The Context and the dispatcher are resolved on each call. The dispatcher comes from the
      // DeepLinkRedirectionModule instance that was passed in when this subcomponent was created.
      return new DeeplinkRepository((Context) appComponentImpl.context.get(), DeepLinkRedirectionModule_ProvidesDispatcherFactory.providesDispatcher(deepLinkRedirectionModule));
    }

    private GetDeeplinkIntentUseCase getDeeplinkIntentUseCase() {
      return new GetDeeplinkIntentUseCase(provideDeeplinkRepository());
    }

    private DeepLinkRedirectionViewModel deepLinkRedirectionViewModel() {
      return new DeepLinkRedirectionViewModel(getDeeplinkIntentUseCase());
    }

    /**
     * Both profile-picture use cases are new per call, but they read the repository through the
     * same app-level provider. Whether they share one repository depends on that provider, not on
     * this class.
     */
    private SaveIfProfilePictureUpdatedUseCase saveIfProfilePictureUpdatedUseCase() {
      return new SaveIfProfilePictureUpdatedUseCase((ProfilePictureRepository) appComponentImpl.provideProfilePictureRepositoryProvider.get());
    }

    private RetrieveIfProfilePictureUpdateUseCase retrieveIfProfilePictureUpdateUseCase() {
      return new RetrieveIfProfilePictureUpdateUseCase((ProfilePictureRepository) appComponentImpl.provideProfilePictureRepositoryProvider.get());
    }

    private RefreshAuthTokenUseCase refreshAuthTokenUseCase() {
      return new RefreshAuthTokenUseCase((AuthenticationTokenRepository) appComponentImpl.authenticationTokenRepositoryProvider.get());
    }

    @Override
    public void inject(HomeDelegateImpl homeDelegateImpl) {
      injectHomeDelegateImpl(homeDelegateImpl);
    }

    /**
     * The view model and use cases come from unscoped methods, so nothing here is cached between
     * injections. The router and QR route come from app-level providers. Each cast throws
     * ClassCastException if the bound type does not match.
     */
    private HomeDelegateImpl injectHomeDelegateImpl(HomeDelegateImpl instance) {
      HomeDelegateImpl_MembersInjector.injectDeepLinkRedirectionViewModel(instance, deepLinkRedirectionViewModel());
      HomeDelegateImpl_MembersInjector.injectConsent(instance, appComponentImpl.consent());
      HomeDelegateImpl_MembersInjector.injectSaveIfProfilePictureUpdatedUseCase(instance, saveIfProfilePictureUpdatedUseCase());
      HomeDelegateImpl_MembersInjector.injectRetrieveIfProfilePictureUpdateUseCase(instance, retrieveIfProfilePictureUpdateUseCase());
      HomeDelegateImpl_MembersInjector.injectRefreshAuthTokenUseCase(instance, refreshAuthTokenUseCase());
      HomeDelegateImpl_MembersInjector.injectModularizationRouter(instance, (ModularizationRouter) appComponentImpl.modularizationRouterProvider.get());
      HomeDelegateImpl_MembersInjector.injectQrCodeRoute(instance, (PixQrCodeRoute) appComponentImpl.pixQrCodeRouteProvider.get());
      return instance;
    }
  }

  static final class HomeDelegateImplSubcomponentFactory implements HomeDelegateModule_ContributeHomeDelegate.HomeDelegateImplSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HomeDelegateImplSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public HomeDelegateModule_ContributeHomeDelegate.HomeDelegateImplSubcomponent create(
        HomeDelegateImpl homeDelegateImplParam) {
      // This rejects a null delegate. Each subcomponent then gets its own
      // DeepLinkRedirectionModule, which supplies the dispatcher for every DeeplinkRepository it
      // builds.
      Preconditions.checkNotNull(homeDelegateImplParam);
      return new HomeDelegateImplSubcomponentImpl(appComponentImpl, new DeepLinkRedirectionModule(), homeDelegateImplParam);
    }
  }
}
