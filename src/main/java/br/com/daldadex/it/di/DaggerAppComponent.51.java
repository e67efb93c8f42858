package br.com.daldadex.it.di;
import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindCashInReceiveFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindQrCodeValueFragment;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.features.receive.ReceiveActivity;
import br.com.daldadex.it.features.receive.ReceiveActivity_MembersInjector;
import br.com.daldadex.it.features.receive.ReceiveModule_ProvidesContactListFragmentFactory;
import br.com.daldadex.it.features.receive.ReceiveModule_ProvidesIsReceiveContactsV2EnabledFactory;
import br.com.daldadex.it.features.receive.ReceiveModule_ProvidesLinkFragmentFactory;
import br.com.daldadex.it.features.receive.ReceiveModule_ProvidesPermissionContactsFragmentFactory;
import br.com.daldadex.it.features.receive.ReceiveModule_ProvidesPickItiContactFragmentFactory;
import br.com.daldadex.it.features.receive.ReceiveModule_ProvidesQRCodeLinkV2FeatureEnabledFactory;
import br.com.daldadex.it.features.receive.ReceiveModule_ProvidesReceiveViewModelFactory;
import br.com.daldadex.it.features.receive.ReceiveModule_ProvidesValueCodeFragmentFactory;
import br.com.daldadex.it.features.receive.ReceiveViewModel;
import br.com.daldadex.it.features.receive.link.LinkFragment;
import br.com.daldadex.it.features.receive.requestpayment.PermissionContactsFragment;
import br.com.daldadex.it.features.receive.requestpayment.pickiticontact.PickItiContactFragment;
import br.com.daldadex.it.features.receive.value.QrCodeValueFragment;
import br.com.daldadex.it.features.receive.value.QrCodeValueFragment_MembersInjector;
import br.com.daldadex.it.features.receive.value.QrCodeValueModule;
import br.com.daldadex.it.features.receive.value.QrCodeValueModule_ProvidesQrCodeValueViewModelFactory;
import br.com.daldadex.it.features.receive.value.QrCodeValueViewModel;
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;
import com.daldadex.iti.core.functional.Either;
import com.daldadex.iti.core.repository.Repository;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule_BindReceivedSharedDataFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindReadMoreFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.readmore.ReadMoreFragment;
import com.daldadex.iti.features.payment.di.PaymentModule_BindQrCodeDetailsActivity;
import com.daldadex.iti.features.payment.di.PaymentQrCodeModule;
import com.daldadex.iti.features.payment.di.PaymentQrCodeModule_ProvideQrCodeDetailsViewModelFactory;
import com.daldadex.iti.features.payment.di.PaymentQrCodeModule_ProvidesFetchLimitsValidateRepositoryFactory;
import com.daldadex.iti.features.payment.presentation.qrcode.QrCodePixDetailsActivity;
import com.daldadex.iti.features.payment.presentation.qrcode.QrCodePixDetailsActivity_MembersInjector;
import com.daldadex.iti.features.payment.presentation.qrcode.QrCodePixDetailsViewModel;
import com.daldadex.iti.features.receive.analytics.QrCodeItiLinkAdobeTracker;
import com.daldadex.iti.features.receive.analytics.QrCodePixLinkAdobeTracker;
import com.daldadex.iti.features.receive.di.ReceiveModule;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindQRCodeItiLinkActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindQRCodePixLinkActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeLinkUseCaseFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideQRCodeLinkViewModelFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideQrCodeItiLinkAdobeTrackerFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideQrCodePixLinkAdobeTrackerFactory;
import com.daldadex.iti.features.receive.domain.usecase.GenerateQRCodeLinkUseCase;
import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeInfoUseCase;
import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeInfoUseCase_Factory;
import com.daldadex.iti.features.receive.presentation.ContactListFragment;
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodeItiLinkActivity;
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodeItiLinkActivity_MembersInjector;
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodeLinkViewModel;
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodePixLinkActivity;
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodePixLinkActivity_MembersInjector;
import com.daldadex.iti.flows.paymentconfirmation.data.FetchLimitsValidateParams;
import com.daldadex.iti.flows.paymentconfirmation.domain.LimitsValidateResponse;
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.FetchLimitsValidateUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the subcomponent factories and implementations for the activities and fragments below.
 * Each one reads app-wide bindings from AppComponentImpl and memoizes its own bindings with
 * DoubleCheck, so those instances live as long as that subcomponent.
 */
public final class DaggerAppComponent {

  static final class ReceivedSharedDataFragmentSubcomponentFactory implements ManagementConsentModule_BindReceivedSharedDataFragment.ReceivedSharedDataFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ReceivedSharedDataFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  static final class QRCodePixLinkActivitySubcomponentFactory implements ReceiveModule_BindQRCodePixLinkActivity.QRCodePixLinkActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private QRCodePixLinkActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReceiveModule_BindQRCodePixLinkActivity.QRCodePixLinkActivitySubcomponent create(QRCodePixLinkActivity arg0) {
      // A null activity fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(arg0);
      // Every call builds a fresh providing module and subcomponent. The view model and tracker
      // are therefore single per injected activity, not shared across the app.
      return new QRCodePixLinkActivitySubcomponentImpl(appComponent, new ReceiveModule.ReceiveProvidingModule(), arg0);
    }
  }

  /**
   * Wires QRCodePixLinkActivity: a memoized link view model backed by the shared QR code
   * repository, the app-wide router and a Pix-specific tracker.
   */
  static final class QRCodePixLinkActivitySubcomponentImpl implements ReceiveModule_BindQRCodePixLinkActivity.QRCodePixLinkActivitySubcomponent {
    private final QRCodePixLinkActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private Provider<QRCodeLinkViewModel> qrCodeLinkViewModelProvider;

    private Provider<GenerateQRCodeLinkUseCase> generateQRCodeLinkUseCaseProvider;

    private Provider<QrCodePixLinkAdobeTracker> qrCodePixLinkAdobeTrackerProvider;

    private QRCodePixLinkActivitySubcomponentImpl(AppComponentImpl appComponent, ReceiveModule.ReceiveProvidingModule receiveProvidingModule, QRCodePixLinkActivity qrCodePixLinkActivity) {
      this.appComponent = appComponent;

      // Providers are assigned in the constructor, so they are non-null before inject can be
      // called.
      initialize(receiveProvidingModule, qrCodePixLinkActivity);
    }

    private void initialize(final ReceiveModule.ReceiveProvidingModule receiveProvidingModule,
        final QRCodePixLinkActivity qrCodePixLinkActivity) {
      // The use case provider is built inline, kept in its field and handed to the view model factory.
      this.qrCodeLinkViewModelProvider = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideQRCodeLinkViewModelFactory.create(receiveProvidingModule, generateQRCodeLinkUseCaseProvider = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeLinkUseCaseFactory.create(receiveProvidingModule, appComponent.qrCodeRepositoryProvider))));
      // The tracker is memoized, so repeated injections into the same subcomponent get the same
      // tracker.
      this.qrCodePixLinkAdobeTrackerProvider = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideQrCodePixLinkAdobeTrackerFactory.create(receiveProvidingModule));
    }

    @Override
    public void inject(QRCodePixLinkActivity arg0) {
      injectMembers(arg0);
    }

    private QRCodePixLinkActivity injectMembers(QRCodePixLinkActivity instance) {
      // The first get() builds the view model and, through it, the use case. Later calls on this
      // subcomponent return that same view model.
      QRCodePixLinkActivity_MembersInjector.injectViewModel(instance, qrCodeLinkViewModelProvider.get());
      // The cast throws ClassCastException if the app-wide provider yields something other than a
      // ModularizationRouter.
      QRCodePixLinkActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponent.modularizationRouterProvider.get());
      QRCodePixLinkActivity_MembersInjector.injectTracker(instance, qrCodePixLinkAdobeTrackerProvider.get());
      return instance;
    }
  }

  /**
   * Same wiring as the Pix variant, except the tracker is the Iti one. Both variants read the same
   * qrCodeRepositoryProvider from the app component.
   */
  static final class QRCodeItiLinkActivitySubcomponentImpl implements ReceiveModule_BindQRCodeItiLinkActivity.QRCodeItiLinkActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private Provider<QRCodeLinkViewModel> qrCodeLinkViewModelProvider;

    private Provider<GenerateQRCodeLinkUseCase> generateQRCodeLinkUseCaseProvider;

    private Provider<QrCodeItiLinkAdobeTracker> qrCodeItiLinkAdobeTrackerProvider;

    private QRCodeItiLinkActivitySubcomponentImpl(AppComponentImpl appComponent, ReceiveModule.ReceiveProvidingModule receiveProvidingModule, QRCodeItiLinkActivity qrCodeItiLinkActivity) {
      this.appComponent = appComponent;

      initialize(receiveProvidingModule, qrCodeItiLinkActivity);
    }

    private void initialize(final ReceiveModule.ReceiveProvidingModule receiveProvidingModule,
        final QRCodeItiLinkActivity qrCodeItiLinkActivity) {
      // The use case provider is assigned inline before being passed. The view model factory
      // therefore captures a non-null provider, and the field holds the same memoized instance.
      this.qrCodeLinkViewModelProvider = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideQRCodeLinkViewModelFactory.create(receiveProvidingModule, generateQRCodeLinkUseCaseProvider = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeLinkUseCaseFactory.create(receiveProvidingModule, appComponent.qrCodeRepositoryProvider))));
      this.qrCodeItiLinkAdobeTrackerProvider = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideQrCodeItiLinkAdobeTrackerFactory.create(receiveProvidingModule));
    }

    @Override
    public void inject(QRCodeItiLinkActivity arg0) {
      injectMembers(arg0);
    }

    private QRCodeItiLinkActivity injectMembers(QRCodeItiLinkActivity instance) {
      QRCodeItiLinkActivity_MembersInjector.injectViewModel(instance, qrCodeLinkViewModelProvider.get());
      QRCodeItiLinkActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponent.modularizationRouterProvider.get());
      QRCodeItiLinkActivity_MembersInjector.injectTracker(instance, qrCodeItiLinkAdobeTrackerProvider.get());
      return instance;
    }
  }

  static final class ReadMoreFragmentSubcomponentFactory implements UserConsentHomeModule_BindReadMoreFragment.ReadMoreFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ReadMoreFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserConsentHomeModule_BindReadMoreFragment.ReadMoreFragmentSubcomponent create(ReadMoreFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // A new providing module per fragment, so the memoized consent view model is per fragment
      // instance.
      return new ReadMoreFragmentSubcomponentImpl(appComponent, new UserConsentHomeModule.UserConsentHomeProvidingModule(), arg0);
    }
  }

  static final class ReadMoreFragmentSubcomponentImpl implements UserConsentHomeModule_BindReadMoreFragment.ReadMoreFragmentSubcomponent {
    private final ReadMoreFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private Provider<BaseConsentViewModel> baseConsentViewModelProvider;

    private ReadMoreFragmentSubcomponentImpl(AppComponentImpl appComponent, UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule, ReadMoreFragment readMoreFragment) {
      this.appComponent = appComponent;

      initialize(userConsentHomeProvidingModule, readMoreFragment);
    }

    private void initialize(final UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule,
        final ReadMoreFragment readMoreFragment) {
      // The six app-wide providers are passed by position. Their order must match the factory's
      // parameters, or the view model receives the wrong dependency.
      this.baseConsentViewModelProvider = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory.create(userConsentHomeProvidingModule, appComponent.firstConsentDependencyProvider, appComponent.secondConsentDependencyProvider, appComponent.thirdConsentDependencyProvider, appComponent.fourthConsentDependencyProvider, appComponent.fifthConsentDependencyProvider, appComponent.sixthConsentDependencyProvider));
    }

    @Override
    public void inject(ReadMoreFragment arg0) {
      injectMembers(arg0);
    }

    private ReadMoreFragment injectMembers(ReadMoreFragment instance) {
      // The view model is injected through the BaseConsentFragment injector, so it fills the base
      // class member of ReadMoreFragment.
      BaseConsentFragment_MembersInjector.injectViewModel(instance, baseConsentViewModelProvider.get());
      return instance;
    }
  }

  static final class QrCodePixDetailsActivitySubcomponentFactory implements PaymentModule_BindQrCodeDetailsActivity.QrCodePixDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private QrCodePixDetailsActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PaymentModule_BindQrCodeDetailsActivity.QrCodePixDetailsActivitySubcomponent create(QrCodePixDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new QrCodePixDetailsActivitySubcomponentImpl(appComponent, new PaymentQrCodeModule(), arg0);
    }
  }

  /**
   * Nothing here is memoized. Each inject builds a new repository, use case and view model, and
   * asks the app component for a service API builder again.
   */
  static final class QrCodePixDetailsActivitySubcomponentImpl implements PaymentModule_BindQrCodeDetailsActivity.QrCodePixDetailsActivitySubcomponent {
    private final QrCodePixDetailsActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final PaymentQrCodeModule paymentQrCodeModule;

    private QrCodePixDetailsActivitySubcomponentImpl(AppComponentImpl appComponent, PaymentQrCodeModule paymentQrCodeModule, QrCodePixDetailsActivity qrCodePixDetailsActivity) {
      this.appComponent = appComponent;

      // The module is kept because the provide methods below call it on demand instead of through
      // stored providers.
      this.paymentQrCodeModule = paymentQrCodeModule;

    }

    private Repository<FetchLimitsValidateParams, Either<Failure, LimitsValidateResponse>> fetchLimitsValidateRepository(
        ) {
      // The builder is fetched from the app-wide provider on every call. The cast throws
      // ClassCastException if that provider yields another type.
      return PaymentQrCodeModule_ProvidesFetchLimitsValidateRepositoryFactory.providesFetchLimitsValidateRepository(paymentQrCodeModule, (ServiceApiBuilder) appComponent.serviceApiBuilderProvider.get());
    }

    private FetchLimitsValidateUseCase fetchLimitsValidateUseCase() {
      return new FetchLimitsValidateUseCase(fetchLimitsValidateRepository());
    }

    private QrCodePixDetailsViewModel qrCodeDetailsViewModel() {
      // Chain for one injection: repository → FetchLimitsValidateUseCase →
      // QrCodePixDetailsViewModel, all created fresh.
      return PaymentQrCodeModule_ProvideQrCodeDetailsViewModelFactory.provideQrCodeDetailsViewModel(paymentQrCodeModule, fetchLimitsValidateUseCase());
    }

    @Override
    public void inject(QrCodePixDetailsActivity arg0) {
      injectMembers(arg0);
    }

    private QrCodePixDetailsActivity injectMembers(QrCodePixDetailsActivity instance) {
      // The router is set before the view model is built. Each get() or factory call here may
      // construct an object, so reordering changes creation order.
      QrCodePixDetailsActivity_MembersInjector.injectRouter(instance, (PaymentsModularizationRouter) appComponent.paymentsModularizationRouterProvider.get());
      QrCodePixDetailsActivity_MembersInjector.injectViewModel(instance, qrCodeDetailsViewModel());
      // The analytics tracker comes from a method on the app component rather than a provider
      // field.
      QrCodePixDetailsActivity_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTracker());
      QrCodePixDetailsActivity_MembersInjector.injectPixQrCodeRoute(instance, (PixQrCodeRoute) appComponent.pixQrCodeRouteProvider.get());
      return instance;
    }
  }

  static final class ReceiveActivitySubcomponentFactory implements BuildersModule_BindCashInReceiveFeature.ReceiveActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ReceiveActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_BindCashInReceiveFeature.ReceiveActivitySubcomponent create(
        ReceiveActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Fully qualified because a different ReceiveModule, from com.daldadex.iti.features.receive.di,
      // is imported in this file.
      return new ReceiveActivitySubcomponentImpl(appComponent, new br.com.daldadex.it.features.receive.ReceiveModule(), arg0);
    }
  }

  static final class ReceiveActivitySubcomponentImpl implements BuildersModule_BindCashInReceiveFeature.ReceiveActivitySubcomponent {
    private final ReceiveActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private Provider<QrCodeValueFragment> qrCodeValueFragmentProvider;

    private Provider<PickItiContactFragment> pickItiContactFragmentProvider;

    private Provider<ContactListFragment> contactListFragmentProvider;

    private Provider<PermissionContactsFragment> permissionContactsFragmentProvider;

    private Provider<LinkFragment> linkFragmentProvider;

    private Provider<ReceiveViewModel> receiveViewModelProvider;

    private Provider<GetQRCodeInfoUseCase> getQRCodeInfoUseCaseProvider;

    private Provider<Boolean> isReceiveContactsV2EnabledProvider;

    private Provider<Boolean> qrCodeLinkV2FeatureEnabledProvider;

    /**
     * Same fully qualified ReceiveModule as in the factory. The imported one is a separate type.
     */
    private ReceiveActivitySubcomponentImpl(AppComponentImpl appComponent, br.com.daldadex.it.features.receive.ReceiveModule receiveModule, ReceiveActivity receiveActivity) {
      this.appComponent = appComponent;

      initialize(receiveModule, receiveActivity);
    }

    private void initialize(final br.com.daldadex.it.features.receive.ReceiveModule receiveModule, final ReceiveActivity receiveActivity) {
      this.qrCodeValueFragmentProvider = DoubleCheck.provider(ReceiveModule_ProvidesValueCodeFragmentFactory.create(receiveModule));
      this.pickItiContactFragmentProvider = DoubleCheck.provider(ReceiveModule_ProvidesPickItiContactFragmentFactory.create(receiveModule));
      this.contactListFragmentProvider = DoubleCheck.provider(ReceiveModule_ProvidesContactListFragmentFactory.create(receiveModule));
      this.permissionContactsFragmentProvider = DoubleCheck.provider(ReceiveModule_ProvidesPermissionContactsFragmentFactory.create(receiveModule));
      this.linkFragmentProvider = DoubleCheck.provider(ReceiveModule_ProvidesLinkFragmentFactory.create(receiveModule));
      // Not memoized, so each get() builds a new use case. Its only use here is the memoized view
      // model, so in practice one use case is built per subcomponent.
      this.getQRCodeInfoUseCaseProvider = GetQRCodeInfoUseCase_Factory.create(appComponent.qrCodeRepositoryProvider);
      this.isReceiveContactsV2EnabledProvider = DoubleCheck.provider(ReceiveModule_ProvidesIsReceiveContactsV2EnabledFactory.create(receiveModule));
      this.qrCodeLinkV2FeatureEnabledProvider = DoubleCheck.provider(ReceiveModule_ProvidesQRCodeLinkV2FeatureEnabledFactory.create(receiveModule));
      // Must stay after the three assignments above. The factory captures the provider fields as
      // they are now, and moving this line up would pass null providers.
      this.receiveViewModelProvider = DoubleCheck.provider(ReceiveModule_ProvidesReceiveViewModelFactory.create(receiveModule, getQRCodeInfoUseCaseProvider, isReceiveContactsV2EnabledProvider, qrCodeLinkV2FeatureEnabledProvider));
    }

    @Override
    public void inject(ReceiveActivity arg0) {
      injectMembers(arg0);
    }

    private ReceiveActivity injectMembers(ReceiveActivity instance) {
      // The base class member is injected first, from the app-wide provider. It is shared, not per
      // activity.
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(instance, (InAppNotificationViewSlice) appComponent.inAppNotificationViewSliceProvider.get());
      // All five fragments are memoized per subcomponent. Injecting the same subcomponent twice
      // hands back the same fragment instances.
      ReceiveActivity_MembersInjector.injectQrCodeValueFragment(instance, qrCodeValueFragmentProvider.get());
      ReceiveActivity_MembersInjector.injectPickItiContactFragment(instance, pickItiContactFragmentProvider.get());
      ReceiveActivity_MembersInjector.injectContactListFragment(instance, contactListFragmentProvider.get());
      ReceiveActivity_MembersInjector.injectPermissionContactsFragment(instance, permissionContactsFragmentProvider.get());
      ReceiveActivity_MembersInjector.injectLinkFragment(instance, linkFragmentProvider.get());
      // The first get() here builds the view model, pulling one use case and both feature flags.
      // The flags are read once and then fixed for this subcomponent.
      ReceiveActivity_MembersInjector.injectViewModel(instance, receiveViewModelProvider.get());
      return instance;
    }
  }

  static final class QrCodeValueFragmentSubcomponentFactory implements BuildersModule_BindQrCodeValueFragment.QrCodeValueFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private QrCodeValueFragmentSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BuildersModule_BindQrCodeValueFragment.QrCodeValueFragmentSubcomponent create(
        QrCodeValueFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // A new QrCodeValueModule per fragment, so each fragment subcomponent has its own memoized
      // view model.
      return new QrCodeValueFragmentSubcomponentImpl(appComponent, new QrCodeValueModule(), arg0);
    }
  }

  static final class QrCodeValueFragmentSubcomponentImpl implements BuildersModule_BindQrCodeValueFragment.QrCodeValueFragmentSubcomponent {
    private final QrCodeValueFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private Provider<QrCodeValueViewModel> qrCodeValueViewModelProvider;

    private QrCodeValueFragmentSubcomponentImpl(AppComponentImpl appComponent, QrCodeValueModule qrCodeValueModule, QrCodeValueFragment qrCodeValueFragment) {
      this.appComponent = appComponent;

      initialize(qrCodeValueModule, qrCodeValueFragment);
    }

    private void initialize(final QrCodeValueModule qrCodeValueModule,
        final QrCodeValueFragment qrCodeValueFragment) {
      // The view model depends only on the module, with nothing taken from the app component.
      this.qrCodeValueViewModelProvider = DoubleCheck.provider(QrCodeValueModule_ProvidesQrCodeValueViewModelFactory.create(qrCodeValueModule));
    }

    @Override
    public void inject(QrCodeValueFragment arg0) {
      injectMembers(arg0);
    }

    private QrCodeValueFragment injectMembers(QrCodeValueFragment instance) {
      QrCodeValueFragment_MembersInjector.injectViewModel(instance, qrCodeValueViewModelProvider.get());
      // The router comes from the app component, so fragments and link activities receive the
      // instance that provider yields rather than a per-subcomponent one.
      QrCodeValueFragment_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponent.modularizationRouterProvider.get());
      return instance;
    }
  }
}
