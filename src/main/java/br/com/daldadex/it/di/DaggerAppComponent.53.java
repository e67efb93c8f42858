package br.com.daldadex.it.di;
import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindRedirectionCameraActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindRequestPfPjPaymentFeature;
import br.com.daldadex.it.features.nativecamera.RedirectionCameraActivity;
import br.com.daldadex.it.features.nativecamera.RedirectionCameraActivity_MembersInjector;
import br.com.daldadex.it.features.nativecamera.RedirectionCameraModule;
import br.com.daldadex.it.features.nativecamera.RedirectionCameraModule_ProvidesRedirectionCameraViewModelFactory;
import br.com.daldadex.it.features.nativecamera.RedirectionCameraModule_ProvidesToggleTransactionCameraPaymentFactory;
import br.com.daldadex.it.features.nativecamera.RedirectionCameraViewModel;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.features.receive.requestpayment.requestpfpj.RequestPfPjPaymentActivity;
import br.com.daldadex.it.features.receive.requestpayment.requestpfpj.RequestPfPjPaymentActivity_MembersInjector;
import br.com.daldadex.it.features.receive.requestpayment.requestpfpj.RequestPfPjPaymentModule;
import br.com.daldadex.it.features.receive.requestpayment.requestpfpj.RequestPfPjPaymentModule_ProvidesInsertMessageDialogFactory;
import br.com.daldadex.it.features.receive.requestpayment.requestpfpj.RequestPfPjPaymentModule_ProvidesRequestPfPjPaymentViewModelFactory;
import br.com.daldadex.it.features.receive.requestpayment.requestpfpj.RequestPfPjPaymentModule_ProvidesTransactionUseCaseFactory;
import br.com.daldadex.it.features.receive.requestpayment.requestpfpj.RequestPfPjPaymentViewModel;
import br.com.daldadex.it.model.usecases.QrCodeUseCase;
import br.com.daldadex.it.model.usecases.TransactionUseCase;
import br.com.daldadex.it.model.usecases.modules.QrCodeModule;
import br.com.daldadex.it.model.usecases.modules.QrCodeModule_ProvidesQRCodeLinkV2FeatureEnabledFactory;
import br.com.daldadex.it.model.usecases.modules.QrCodeModule_ProvidesQrCodeUseCaseFactory;
import br.com.daldadex.it.model.usecases.modules.TransactionModule;
import br.com.daldadex.it.model.usecases.modules.TransactionModule_ProvidesUseCaseFactory;
import br.com.daldadex.iti.feature.domain.usecase.clearconsent.ClearConsentInfoUseCase;
import br.com.daldadex.iti.feature.domain.usecase.cleardraftlist.ClearDraftListUseCase;
import br.com.daldadex.iti.feature.domain.usecase.clearinstitutions.ClearInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getenablev2.GetEnableV2UseCase;
import br.com.daldadex.iti.feature.domain.usecase.getwetakecare.GetWeTakeCareUseCase;
import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase;
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCase;
import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCase;
import br.com.daldadex.iti.feature.domain.usecase.sendconsentdraft.SendConsentDraftUseCase;
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog.InsertMessageDialog;
import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesClearConsentInfoUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesClearDraftListUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesClearInstitutionsUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetEnableV2UseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesGetWeTakeCareUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesOAuthValidationUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesRenewConsentUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesSendConsentDraftUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesSendHybridFlowTrankingUseCaseFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesSessionRenewConsentFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule;
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule_BindRenewConsentDetailsFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule_InformationConsentExcludeModule_ProvidesTypeInformationConsentExcludeFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule_ReceiptDetailsProvidingModule_ProvidesReceiptDetailsViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.RenewConsentRedirectModule;
import com.daldadex.iti.features.openbankinguserconsent.di.RenewConsentRedirectModule_BindRenewConsentRedirectFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.RenewConsentRedirectModule_RenewConsentRedirectProvidingModule_ProvidesRenewConsentRedirectViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.ReceiptDetailsViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.RenewConsentDetailsFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.RenewConsentDetailsFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.ErrorConsentExclude_Factory;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.SuccessConsentExclude_Factory;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.TypeInformationConsentExclude;
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.RenewConsentRedirectFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.RenewConsentRedirectFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.RenewConsentRedirectViewModel;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSliceModule;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSliceModule_ProvidesTransferValidationViewSliceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the per-screen subcomponents. Each factory builds one subcomponent per activity or
 * fragment instance, and that subcomponent shares the app-level bindings reached through
 * appComponentImpl.
 */
public final class DaggerAppComponent {

    /**
     * Builds a camera subcomponent for one RedirectionCameraActivity. Every call creates fresh
     * module instances, so no scoped object is shared between two activities.
     */
    static final class RedirectionCameraActivitySubcomponentFactory implements BuildersModule_BindRedirectionCameraActivity.RedirectionCameraActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private RedirectionCameraActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public BuildersModule_BindRedirectionCameraActivity.RedirectionCameraActivitySubcomponent create(RedirectionCameraActivity instance) {
        // A null activity fails here with a NullPointerException, before any module or provider is
        // created.
        Preconditions.checkNotNull(instance);
        return new RedirectionCameraActivitySubcomponentImpl(appComponentImpl, new RedirectionCameraModule(), new TransferValidationViewSliceModule(), new QrCodeModule(), new TransactionModule(), instance);
      }
    }

    /**
     * Object graph for a single RedirectionCameraActivity. Every DoubleCheck-wrapped provider here
     * caches its first result, so the use cases and view model live exactly as long as this
     * subcomponent instance.
     */
    static final class RedirectionCameraActivitySubcomponentImpl implements BuildersModule_BindRedirectionCameraActivity.RedirectionCameraActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final RedirectionCameraActivitySubcomponentImpl redirectionCameraActivitySubcomponentImpl = this;

      private Provider<RedirectionCameraViewModel> providesRedirectionCameraViewModelProvider;

      private Provider<TransferValidationViewSlice> providesTransferValidationViewSliceProvider;

      private Provider<Boolean> providesQRCodeLinkV2FeatureEnabledProvider;

      private Provider<QrCodeUseCase> providesQrCodeUseCaseProvider;

      private Provider<TransactionUseCase> providesUseCaseProvider;

      private Provider<Boolean> providesToggleTransactionCameraPaymentProvider;

      private RedirectionCameraActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          RedirectionCameraModule redirectionCameraModuleParam,
          TransferValidationViewSliceModule transferValidationViewSliceModuleParam,
          QrCodeModule qrCodeModuleParam, TransactionModule transactionModuleParam,
          RedirectionCameraActivity seedInstanceParam) {
        this.appComponentImpl = appComponentImpl;

        initialize(redirectionCameraModuleParam, transferValidationViewSliceModuleParam, qrCodeModuleParam, transactionModuleParam, seedInstanceParam);

      }

      /**
       * Order matters. Each provider is passed by reference into the factories created after it,
       * so a provider must be assigned before the line that uses it. Otherwise a null field would
       * be captured and get() would fail later.
       */
      private void initialize(final RedirectionCameraModule redirectionCameraModuleParam,
          final TransferValidationViewSliceModule transferValidationViewSliceModuleParam,
          final QrCodeModule qrCodeModuleParam, final TransactionModule transactionModuleParam,
          final RedirectionCameraActivity seedInstanceParam) {
        // Must come before the QrCodeUseCase provider, which receives it as a dependency.
        this.providesQRCodeLinkV2FeatureEnabledProvider = DoubleCheck.provider(QrCodeModule_ProvidesQRCodeLinkV2FeatureEnabledFactory.create(qrCodeModuleParam));

        // Wrapped in DoubleCheck, so every get() within this subcomponent returns the same
        // QrCodeUseCase. The first call builds it using the shared app-level repository and
        // feature flags.
        this.providesQrCodeUseCaseProvider = DoubleCheck.provider(QrCodeModule_ProvidesQrCodeUseCaseFactory.create(qrCodeModuleParam, appComponentImpl.paymentsRepository, appComponentImpl.providesFeatureFlagsProvider, providesQRCodeLinkV2FeatureEnabledProvider));

        // This TransactionUseCase is cached for the camera subcomponent only.
        // RequestPfPjPaymentActivity builds its own instance from a different module.
        this.providesUseCaseProvider = DoubleCheck.provider(TransactionModule_ProvidesUseCaseFactory.create(transactionModuleParam, appComponentImpl.paymentsRepository, appComponentImpl.transactionApi, appComponentImpl.providesFeatureFlagsProvider));

        // This toggle feeds only the view model. The activity's own feature toggle is injected
        // from the app component, so changing one source does not change the other.
        this.providesToggleTransactionCameraPaymentProvider = DoubleCheck.provider(RedirectionCameraModule_ProvidesToggleTransactionCameraPaymentFactory.create(redirectionCameraModuleParam));

        // Created last because it depends on the three providers assigned above. DoubleCheck keeps
        // one view model per subcomponent, even across repeated inject calls.
        this.providesRedirectionCameraViewModelProvider = DoubleCheck.provider(RedirectionCameraModule_ProvidesRedirectionCameraViewModelFactory.create(redirectionCameraModuleParam, providesQrCodeUseCaseProvider, providesUseCaseProvider, providesToggleTransactionCameraPaymentProvider));

        this.providesTransferValidationViewSliceProvider = DoubleCheck.provider(TransferValidationViewSliceModule_ProvidesTransferValidationViewSliceFactory.create(transferValidationViewSliceModuleParam));
      }

      @Override
      public void inject(RedirectionCameraActivity redirectionCameraActivitySubComponent) {
        injectRedirectionCameraActivity(redirectionCameraActivitySubComponent);
      }

      /**
       * Fills the activity's fields. The BaseActivity field is set first, then the camera-specific
       * fields. Every value comes from cached providers or the app component, so injecting twice
       * sets the same instances again.
       */
      private RedirectionCameraActivity injectRedirectionCameraActivity(
          RedirectionCameraActivity instance) {
        // The cast throws ClassCastException if the app-level provider yields an object of another
        // type.
        BaseActivity_MembersInjector.injectInAppNotificationViewSlice(instance, (InAppNotificationViewSlice) appComponentImpl.inAppNotificationView.get());
        RedirectionCameraActivity_MembersInjector.injectViewModel(instance, providesRedirectionCameraViewModelProvider.get());
        RedirectionCameraActivity_MembersInjector.injectRouter(instance, (PaymentsModularizationRouter) appComponentImpl.paymentsModularizationRouterProvider.get());
        // Read from the app component on each injection, not from
        // providesToggleTransactionCameraPaymentProvider.
        RedirectionCameraActivity_MembersInjector.injectFeatureToggle(instance, appComponentImpl.transactionCameraPaymentToggle());
        RedirectionCameraActivity_MembersInjector.injectTransferValidationViewSlice(instance, providesTransferValidationViewSliceProvider.get());
        return instance;
      }
    }

    /**
     * Builds a subcomponent for one RenewConsentDetailsFragment, with fresh providing and exclude
     * modules on every call.
     */
    static final class RenewConsentDetailsFragmentSubcomponentFactory implements ReceiptDetailsModule_BindRenewConsentDetailsFragment.RenewConsentDetailsFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private RenewConsentDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ReceiptDetailsModule_BindRenewConsentDetailsFragment.RenewConsentDetailsFragmentSubcomponent create(RenewConsentDetailsFragment instance) {
        // A null fragment fails here with a NullPointerException.
        Preconditions.checkNotNull(instance);
        return new RenewConsentDetailsFragmentSubcomponentImpl(appComponentImpl, new ReceiptDetailsModule.ReceiptDetailsProvidingModule(), new ReceiptDetailsModule.InformationConsentExcludeModule(), instance);
      }
    }

    static final class RenewConsentDetailsFragmentSubcomponentImpl implements ReceiptDetailsModule_BindRenewConsentDetailsFragment.RenewConsentDetailsFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final RenewConsentDetailsFragmentSubcomponentImpl renewConsentDetailsFragmentSubcomponentImpl = this;

      private Provider<ReceiptDetailsViewModel> providesReceiptDetailsViewModelProvider;

      private Provider<TypeInformationConsentExclude> providesTypeInformationConsentExcludeProvider;

      private RenewConsentDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          ReceiptDetailsModule.ReceiptDetailsProvidingModule receiptDetailsProvidingModuleParam,
          ReceiptDetailsModule.InformationConsentExcludeModule informationConsentExcludeModuleParam,
          RenewConsentDetailsFragment seedInstanceParam) {
        this.appComponentImpl = appComponentImpl;

        initialize(receiptDetailsProvidingModuleParam, informationConsentExcludeModuleParam, seedInstanceParam);

      }

      /**
       * The exclude-type provider must be assigned first because the view model factory captures
       * it.
       */
      private void initialize(
          final ReceiptDetailsModule.ReceiptDetailsProvidingModule receiptDetailsProvidingModuleParam,
          final ReceiptDetailsModule.InformationConsentExcludeModule informationConsentExcludeModuleParam,
          final RenewConsentDetailsFragment seedInstanceParam) {
        // Not wrapped in DoubleCheck, so every get() asks the module for a new
        // TypeInformationConsentExclude. The success and error variants passed in are unscoped
        // factories as well.
        this.providesTypeInformationConsentExcludeProvider = ReceiptDetailsModule_InformationConsentExcludeModule_ProvidesTypeInformationConsentExcludeFactory.create(informationConsentExcludeModuleParam, SuccessConsentExclude_Factory.create(), ErrorConsentExclude_Factory.create());

        // Cached: one ReceiptDetailsViewModel per fragment subcomponent, backed by the app-level
        // receipt details repository.
        this.providesReceiptDetailsViewModelProvider = DoubleCheck.provider(ReceiptDetailsModule_ReceiptDetailsProvidingModule_ProvidesReceiptDetailsViewModelFactory.create(receiptDetailsProvidingModuleParam, appComponentImpl.providesReceiptDetailsRepositoryProvider, providesTypeInformationConsentExcludeProvider));
      }

      @Override
      public void inject(RenewConsentDetailsFragment renewConsentDetailsFragmentSubComponent) {
        injectRenewConsentDetailsFragment(renewConsentDetailsFragmentSubComponent);
      }

      /**
       * Sets the view model and the session renew consent value on the fragment.
       */
      private RenewConsentDetailsFragment injectRenewConsentDetailsFragment(
          RenewConsentDetailsFragment instance) {
        RenewConsentDetailsFragment_MembersInjector.injectViewModel(instance, providesReceiptDetailsViewModelProvider.get());
        // Obtained by calling the app-level module method directly on every injection, with no
        // caching in this subcomponent.
        RenewConsentDetailsFragment_MembersInjector.injectSessionRenewConsent(instance, OpenBankingUseCaseModule_ProvidesSessionRenewConsentFactory.providesSessionRenewConsent(appComponentImpl.openBankingUseCaseModule));
        return instance;
      }
    }

    /**
     * Builds a subcomponent for one RenewConsentRedirectFragment. It needs two providing modules
     * because the fragment receives both a base consent view model and its own view model.
     */
    static final class RenewConsentRedirectFragmentSubcomponentFactory implements RenewConsentRedirectModule_BindRenewConsentRedirectFragment.RenewConsentRedirectFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private RenewConsentRedirectFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public RenewConsentRedirectModule_BindRenewConsentRedirectFragment.RenewConsentRedirectFragmentSubcomponent create(RenewConsentRedirectFragment instance) {
        // A null fragment fails here with a NullPointerException.
        Preconditions.checkNotNull(instance);
        return new RenewConsentRedirectFragmentSubcomponentImpl(appComponentImpl, new RenewConsentRedirectModule.RenewConsentRedirectProvidingModule(), new UserConsentHomeModule.UserConsentHomeProvidingModule(), instance);
      }
    }

    /**
     * Object graph for one RenewConsentRedirectFragment. Only the two view models are cached. The
     * use-case providers are plain module factories, so each get() calls the app-level OpenBanking
     * module again.
     */
    static final class RenewConsentRedirectFragmentSubcomponentImpl implements RenewConsentRedirectModule_BindRenewConsentRedirectFragment.RenewConsentRedirectFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final RenewConsentRedirectFragmentSubcomponentImpl renewConsentRedirectFragmentSubcomponentImpl = this;

      private Provider<GetEnableV2UseCase> providesGetEnableV2UseCaseProvider;

      private Provider<ClearInstitutionsUseCase> providesClearInstitutionsUseCaseProvider;

      private Provider<ClearConsentInfoUseCase> providesClearConsentInfoUseCaseProvider;

      private Provider<ClearDraftListUseCase> providesClearDraftListUseCaseProvider;

      private Provider<SendConsentDraftUseCase> providesSendConsentDraftUseCaseProvider;

      private Provider<GetWeTakeCareUseCase> providesGetWeTakeCareUseCaseProvider;

      private Provider<BaseConsentViewModel> providesBaseConsentViewModelProvider;

      private Provider<RenewConsentUseCase> providesRenewConsentUseCaseProvider;

      private Provider<OAuthValidationUseCase> providesOAuthValidationUseCaseProvider;

      private Provider<SendHybridFlowTrankingUseCase> providesSendHybridFlowTrankingUseCaseProvider;

      private Provider<RenewConsentRedirectViewModel> providesRenewConsentRedirectViewModelProvider;

      private RenewConsentRedirectFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          RenewConsentRedirectModule.RenewConsentRedirectProvidingModule renewConsentRedirectProvidingModuleParam,
          UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModuleParam,
          RenewConsentRedirectFragment seedInstanceParam) {
        this.appComponentImpl = appComponentImpl;

        initialize(renewConsentRedirectProvidingModuleParam, userConsentHomeProvidingModuleParam, seedInstanceParam);

      }

      /**
       * The use-case providers must be assigned before the view model factories that capture them.
       * Beyond that, the order among the use cases does not matter, since none depends on another.
       */
      private void initialize(
          final RenewConsentRedirectModule.RenewConsentRedirectProvidingModule renewConsentRedirectProvidingModuleParam,
          final UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModuleParam,
          final RenewConsentRedirectFragment seedInstanceParam) {
        this.providesClearInstitutionsUseCaseProvider = OpenBankingUseCaseModule_ProvidesClearInstitutionsUseCaseFactory.create(appComponentImpl.openBankingUseCaseModule);

        this.providesClearConsentInfoUseCaseProvider = OpenBankingUseCaseModule_ProvidesClearConsentInfoUseCaseFactory.create(appComponentImpl.openBankingUseCaseModule);

        this.providesClearDraftListUseCaseProvider = OpenBankingUseCaseModule_ProvidesClearDraftListUseCaseFactory.create(appComponentImpl.openBankingUseCaseModule);

        this.providesSendConsentDraftUseCaseProvider = OpenBankingUseCaseModule_ProvidesSendConsentDraftUseCaseFactory.create(appComponentImpl.openBankingUseCaseModule);

        this.providesGetEnableV2UseCaseProvider = OpenBankingUseCaseModule_ProvidesGetEnableV2UseCaseFactory.create(appComponentImpl.openBankingUseCaseModule);

        this.providesGetWeTakeCareUseCaseProvider = OpenBankingUseCaseModule_ProvidesGetWeTakeCareUseCaseFactory.create(appComponentImpl.openBankingUseCaseModule);

        // DoubleCheck keeps a single BaseConsentViewModel per subcomponent. Its six use cases are
        // resolved only when get() first runs.
        this.providesBaseConsentViewModelProvider = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory.create(userConsentHomeProvidingModuleParam, providesClearInstitutionsUseCaseProvider, providesClearConsentInfoUseCaseProvider, providesClearDraftListUseCaseProvider, providesSendConsentDraftUseCaseProvider, providesGetEnableV2UseCaseProvider, providesGetWeTakeCareUseCaseProvider));

        // These three use cases feed only the redirect view model and are unscoped, like the ones
        // above.
        this.providesRenewConsentUseCaseProvider = OpenBankingUseCaseModule_ProvidesRenewConsentUseCaseFactory.create(appComponentImpl.openBankingUseCaseModule);

        this.providesOAuthValidationUseCaseProvider = OpenBankingUseCaseModule_ProvidesOAuthValidationUseCaseFactory.create(appComponentImpl.openBankingUseCaseModule);

        this.providesSendHybridFlowTrankingUseCaseProvider = OpenBankingUseCaseModule_ProvidesSendHybridFlowTrankingUseCaseFactory.create(appComponentImpl.openBankingUseCaseModule);

        // Cached: one RenewConsentRedirectViewModel per fragment subcomponent.
        this.providesRenewConsentRedirectViewModelProvider = DoubleCheck.provider(RenewConsentRedirectModule_RenewConsentRedirectProvidingModule_ProvidesRenewConsentRedirectViewModelFactory.create(renewConsentRedirectProvidingModuleParam, providesRenewConsentUseCaseProvider, providesOAuthValidationUseCaseProvider, providesSendHybridFlowTrankingUseCaseProvider));
      }

      @Override
      public void inject(RenewConsentRedirectFragment renewConsentRedirectFragmentSubComponent) {
        injectRenewConsentRedirectFragment(renewConsentRedirectFragmentSubComponent);
      }

      /**
       * Sets the base-class view model before the subclass one. Both come from cached providers,
       * so repeated injection gives the same objects.
       */
      private RenewConsentRedirectFragment injectRenewConsentRedirectFragment(
          RenewConsentRedirectFragment instance) {
        BaseConsentFragment_MembersInjector.injectBaseConsentViewModel(instance, providesBaseConsentViewModelProvider.get());
        RenewConsentRedirectFragment_MembersInjector.injectViewModel(instance, providesRenewConsentRedirectViewModelProvider.get());
        return instance;
      }
    }

    /**
     * Builds a subcomponent for one RequestPfPjPaymentActivity with a fresh
     * RequestPfPjPaymentModule.
     */
    static final class RequestPfPjPaymentActivitySubcomponentFactory implements BuildersModule_BindRequestPfPjPaymentFeature.RequestPfPjPaymentActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private RequestPfPjPaymentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public BuildersModule_BindRequestPfPjPaymentFeature.RequestPfPjPaymentActivitySubcomponent create(RequestPfPjPaymentActivity instance) {
        // A null activity fails here with a NullPointerException.
        Preconditions.checkNotNull(instance);
        return new RequestPfPjPaymentActivitySubcomponentImpl(appComponentImpl, new RequestPfPjPaymentModule(), instance);
      }
    }

    /**
     * Object graph for one RequestPfPjPaymentActivity. The dialog, use case and view model are
     * each cached for this subcomponent's lifetime.
     */
    static final class RequestPfPjPaymentActivitySubcomponentImpl implements BuildersModule_BindRequestPfPjPaymentFeature.RequestPfPjPaymentActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final RequestPfPjPaymentActivitySubcomponentImpl requestPfPjPaymentActivitySubcomponentImpl = this;

      private Provider<InsertMessageDialog> providesInsertMessageDialogProvider;

      private Provider<TransactionUseCase> providesTransactionUseCaseProvider;

      private Provider<RequestPfPjPaymentViewModel> providesRequestPfPjPaymentViewModelProvider;

      private RequestPfPjPaymentActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          RequestPfPjPaymentModule requestPfPjPaymentModuleParam,
          RequestPfPjPaymentActivity seedInstanceParam) {
        this.appComponentImpl = appComponentImpl;

        initialize(requestPfPjPaymentModuleParam, seedInstanceParam);

      }

      /**
       * The transaction use case must be assigned before the view model factory that captures it.
       * The dialog provider is independent.
       */
      private void initialize(final RequestPfPjPaymentModule requestPfPjPaymentModuleParam,
          final RequestPfPjPaymentActivity seedInstanceParam) {
        // Cached, so the same InsertMessageDialog instance is injected on every injection into
        // this activity.
        this.providesInsertMessageDialogProvider = DoubleCheck.provider(RequestPfPjPaymentModule_ProvidesInsertMessageDialogFactory.create(requestPfPjPaymentModuleParam));

        // This TransactionUseCase comes from RequestPfPjPaymentModule, not TransactionModule. It
        // is a separate instance from the camera flow's, although both draw on the same app-level
        // repository, API and feature flags.
        this.providesTransactionUseCaseProvider = DoubleCheck.provider(RequestPfPjPaymentModule_ProvidesTransactionUseCaseFactory.create(requestPfPjPaymentModuleParam, appComponentImpl.paymentsRepository, appComponentImpl.transactionApi, appComponentImpl.providesFeatureFlagsProvider));

        this.providesRequestPfPjPaymentViewModelProvider = DoubleCheck.provider(RequestPfPjPaymentModule_ProvidesRequestPfPjPaymentViewModelFactory.create(requestPfPjPaymentModuleParam, providesTransactionUseCaseProvider));
      }

      @Override
      public void inject(RequestPfPjPaymentActivity requestPfPjPaymentActivitySubComponent) {
        injectRequestPfPjPaymentActivity(requestPfPjPaymentActivitySubComponent);
      }

      /**
       * Sets the BaseActivity field first, then the dialog and view model.
       */
      private RequestPfPjPaymentActivity injectRequestPfPjPaymentActivity(
          RequestPfPjPaymentActivity instance) {
        // The cast throws ClassCastException if the app-level provider yields an object of another
        // type.
        BaseActivity_MembersInjector.injectInAppNotificationViewSlice(instance, (InAppNotificationViewSlice) appComponentImpl.inAppNotificationView.get());
        RequestPfPjPaymentActivity_MembersInjector.injectInsertMessageDialog(instance, providesInsertMessageDialogProvider.get());
        RequestPfPjPaymentActivity_MembersInjector.injectViewModel(instance, providesRequestPfPjPaymentViewModelProvider.get());
        return instance;
      }
    }
}
