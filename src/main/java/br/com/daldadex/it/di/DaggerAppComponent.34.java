package br.com.daldadex.it.di;
import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper;
import com.daldadex.iti.common.domain.pixkey.usecase.IncreaseLimitUseCase;
import com.daldadex.iti.common.domain.pixkey.usecase.PixAvailableTransactionUseCase;
import com.daldadex.iti.common.domain.pixkey.usecase.PixAvailableTransactionUseCase_Factory;
import com.daldadex.iti.common.domain.pixkey.usecase.PixKeyValidateUseCase;
import com.daldadex.iti.features.openbankinguserconsent.di.InstitutionRedirectModule;
import com.daldadex.iti.features.openbankinguserconsent.di.InstitutionRedirectModule_BindInstitutionRedirectActivity;
import com.daldadex.iti.features.openbankinguserconsent.di.InstitutionRedirectModule_InstitutionRedirectProvidingModule_ProvidesInstitutionRedirectViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.InstitutionRedirectModule_InstitutionRedirectProvidingModule_ProvidesOpenBankingRepositoryFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindInfoAndDeadlineFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesInfoAndDeadlineViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.domain.repository.OpenBankingUserConsentLocalRepository;
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.GetProductOriginUseCase;
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.GetProductOriginUseCase_Factory;
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.SetProductOriginUseCase;
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.SetProductOriginUseCase_Factory;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentDialogFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.infoanddeadline.InfoAndDeadlineFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.infoanddeadline.InfoAndDeadlineFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.infoanddeadline.InfoAndDeadlineViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.redirect.InstitutionRedirectFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.redirect.InstitutionRedirectFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.redirect.InstitutionRedirectViewModel;
import com.daldadex.iti.features.pixkey.di.PixKeyModule;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindIncreasePixLimitsActivity;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindInserteManualPixKeyActivity;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProviderTransferPixInputKeyManualViewModelFactory;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesDDIProviderFactory;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesErrorHandlerFactory;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesIncreaseLimitUseCaseFactory;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesIncreasePixLimitsViewModelFactory;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesPixAgencyAccountEnabledFactory;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesPixKeyTrackerFactory;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesPixKeyValidateUseCaseFactory;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesTransferInfiniteCarouselViewModelFactory;
import com.daldadex.iti.features.pixkey.presenter.DDIProvider;
import com.daldadex.iti.features.pixkey.presenter.TransferInfiniteCarouselViewModel;
import com.daldadex.iti.features.pixkey.presenter.TransferPixInputKeyManualViewModel;
import com.daldadex.iti.features.pixkey.tracker.PixKeyTracker;
import com.daldadex.iti.features.pixkey.ui.choosekey.InsertManualPixKeyActivity;
import com.daldadex.iti.features.pixkey.ui.choosekey.InsertManualPixKeyActivity_MembersInjector;
import com.daldadex.iti.features.pixkey.ui.increasepixlimits.IncreasePixLimitsActivity;
import com.daldadex.iti.features.pixkey.ui.increasepixlimits.IncreasePixLimitsActivity_MembersInjector;
import com.daldadex.iti.features.pixkey.ui.increasepixlimits.IncreasePixLimitsViewModel;
import com.daldadex.iti.features.receive.analytics.ContactChargeAnalyticsTracker;
import com.daldadex.iti.features.receive.di.ReceiveModule;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindInputChargeValueActivity;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideContactChargeAnalyticsTrackerFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideGetChargeLimitUseCaseFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideInputChargeValueViewModelFactory;
import com.daldadex.iti.features.receive.domain.usecase.GetChargeLimitUseCase;
import com.daldadex.iti.features.receive.presentation.contactlist.InputChargeValueActivity;
import com.daldadex.iti.features.receive.presentation.contactlist.InputChargeValueActivity_MembersInjector;
import com.daldadex.iti.features.receive.presentation.contactlist.InputChargeValueViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the per-screen subcomponents. Each factory call creates a new subcomponent bound to one
 * activity or fragment instance. Memoized bindings live only as long as that subcomponent, while
 * shared bindings come from appComponentImpl.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Subcomponent for one InputChargeValueActivity. Its three bindings are memoized here, so
  // repeated injection of the same subcomponent reuses them.
  static final class InputChargeValueActivitySubcomponentImpl implements ReceiveModule_BindInputChargeValueActivity.InputChargeValueActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InputChargeValueActivitySubcomponentImpl self = this;

    private Provider<GetChargeLimitUseCase> getChargeLimitUseCaseProvider;

    private Provider<ContactChargeAnalyticsTracker> provideContactChargeAnalyticsTrackerProvider;

    private Provider<InputChargeValueViewModel> provideInputChargeValueViewModelProvider;

    private InputChargeValueActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ReceiveModule.ReceiveProvidingModule receiveProvidingModuleParam,
        InputChargeValueActivity inputChargeValueActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(receiveProvidingModuleParam, inputChargeValueActivityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReceiveModule.ReceiveProvidingModule receiveProvidingModuleParam,
        final InputChargeValueActivity inputChargeValueActivityParam) {
      // This must be assigned before the view model provider below, because that factory keeps a
      // reference to this field's current value; swapping the two lines would hand it null.
      this.getChargeLimitUseCaseProvider = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideGetChargeLimitUseCaseFactory.create(receiveProvidingModuleParam, appComponentImpl.provideChargeLimitRepositoryProvider));
      // DoubleCheck memoizes, so every get() on this subcomponent returns the same view model. The
      // subcomponent is built fresh for each injected activity, so two activities never share one.
      this.provideInputChargeValueViewModelProvider = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideInputChargeValueViewModelFactory.create(receiveProvidingModuleParam, getChargeLimitUseCaseProvider));
      // This one has no dependency on the other two, so its position in initialize does not
      // matter.
      this.provideContactChargeAnalyticsTrackerProvider = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideContactChargeAnalyticsTrackerFactory.create(receiveProvidingModuleParam));
    }

    @Override
    public void inject(InputChargeValueActivity arg0) {
      injectInputChargeValueActivity(arg0);
    }

    /**
     * Sets the view model, then the tracker. Each get() either creates the object on first use or
     * returns the cached one.
     */
    private InputChargeValueActivity injectInputChargeValueActivity(InputChargeValueActivity instance) {
      InputChargeValueActivity_MembersInjector.injectViewModel(instance, provideInputChargeValueViewModelProvider.get());
      InputChargeValueActivity_MembersInjector.injectTracker(instance, provideContactChargeAnalyticsTrackerProvider.get());
      return instance;
    }
  }

  static final class InputChargeValueActivitySubcomponentFactory implements ReceiveModule_BindInputChargeValueActivity.InputChargeValueActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InputChargeValueActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ReceiveModule_BindInputChargeValueActivity.InputChargeValueActivitySubcomponent create(
        InputChargeValueActivity instance) {
      // A null activity fails here with NullPointerException, before any subcomponent state is
      // built.
      Preconditions.checkNotNull(instance);
      // A new module object is made on every call, so no module state carries over between
      // activities.
      return new InputChargeValueActivitySubcomponentImpl(appComponentImpl, new ReceiveModule.ReceiveProvidingModule(), instance);
    }
  }

  // Subcomponent for one IncreasePixLimitsActivity. Only the tracker is memoized; the view model
  // is rebuilt on each inject call.
  static final class IncreasePixLimitsActivitySubcomponentImpl implements PixKeyModule_BindIncreasePixLimitsActivity.IncreasePixLimitsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Kept as a field, unlike the other subcomponents, because provideIncreaseLimitUseCase and
     * provideIncreasePixLimitsViewModel need the module after initialize has returned.
     */
    private final PixKeyModule.PixProvidingModule pixProvidingModule;

    private final IncreasePixLimitsActivitySubcomponentImpl self = this;

    private Provider<PixKeyTracker> providesPixKeyTrackerProvider;

    private IncreasePixLimitsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PixKeyModule.PixProvidingModule pixKeyModule_PixProvidingModuleParam,
        IncreasePixLimitsActivity increasePixLimitsActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.pixProvidingModule = pixKeyModule_PixProvidingModuleParam;

      initialize(pixKeyModule_PixProvidingModuleParam, increasePixLimitsActivityParam);

    }

    /**
     * Not memoized: each call builds a new use case and reads the repository from the app
     * component at call time. It is called once per inject, through the view model below.
     */
    @SuppressWarnings("unchecked")
    private IncreaseLimitUseCase provideIncreaseLimitUseCase() {
      return PixKeyModule_PixProvidingModule_ProvidesIncreaseLimitUseCaseFactory.create(pixProvidingModule, appComponentImpl.providePixKeyRepositoryProvider.get());
    }

    /**
     * A new view model and a new PixLimitsMapper on every call. Unlike the tracker, this binding
     * is not cached in a provider field, so injecting the same subcomponent twice yields two view
     * models.
     */
    private IncreasePixLimitsViewModel provideIncreasePixLimitsViewModel() {
      return PixKeyModule_PixProvidingModule_ProvidesIncreasePixLimitsViewModelFactory.get(pixProvidingModule, provideIncreaseLimitUseCase(), new PixLimitsMapper());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PixKeyModule.PixProvidingModule pixKeyModule_PixProvidingModuleParam,
        final IncreasePixLimitsActivity increasePixLimitsActivityParam) {
      this.providesPixKeyTrackerProvider = DoubleCheck.provider(PixKeyModule_PixProvidingModule_ProvidesPixKeyTrackerFactory.create(pixKeyModule_PixProvidingModuleParam));
    }

    @Override
    public void inject(IncreasePixLimitsActivity arg0) {
      injectIncreasePixLimitsActivity(arg0);
    }

    private IncreasePixLimitsActivity injectIncreasePixLimitsActivity(
        IncreasePixLimitsActivity instance) {
      // The tracker is injected before the view model. Building the view model is what pulls the
      // repository from the app component.
      IncreasePixLimitsActivity_MembersInjector.injectPixKeyTracker(instance, providesPixKeyTrackerProvider.get());
      IncreasePixLimitsActivity_MembersInjector.injectViewModel(instance, provideIncreasePixLimitsViewModel());
      return instance;
    }
  }

  static final class IncreasePixLimitsActivitySubcomponentFactory implements PixKeyModule_BindIncreasePixLimitsActivity.IncreasePixLimitsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private IncreasePixLimitsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PixKeyModule_BindIncreasePixLimitsActivity.IncreasePixLimitsActivitySubcomponent create(
        IncreasePixLimitsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new IncreasePixLimitsActivitySubcomponentImpl(appComponentImpl, new PixKeyModule.PixProvidingModule(), instance);
    }
  }

  // Subcomponent for one InsertManualPixKeyActivity. It mixes memoized and unscoped bindings as
  // noted on each line of initialize.
  static final class InsertManualPixKeyActivitySubcomponentImpl implements PixKeyModule_BindInserteManualPixKeyActivity.InsertManualPixKeyActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InsertManualPixKeyActivitySubcomponentImpl self = this;

    private Provider<TransferInfiniteCarouselViewModel> providesTransferInfiniteCarouselViewModelProvider;

    private Provider<PixAvailableTransactionUseCase> pixAvailableTransactionUseCaseProvider;

    private Provider<PixKeyValidateUseCase> providesPixKeyValidateUseCaseProvider;

    private Provider<Boolean> providesPixAgencyAccountEnabledProvider;

    private Provider<DDIProvider> providesDDIProvider;

    private Provider<TransferPixInputKeyManualViewModel> providerTransferPixInputKeyManualViewModelProvider;

    private Provider<com.daldadex.iti.common.navigate.pix.errors.ErrorHandler> providesErrorHandlerProvider;

    private InsertManualPixKeyActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PixKeyModule.PixProvidingModule pixKeyModule_PixProvidingModuleParam,
        InsertManualPixKeyActivity insertManualPixKeyActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(pixKeyModule_PixProvidingModuleParam, insertManualPixKeyActivityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PixKeyModule.PixProvidingModule pixKeyModule_PixProvidingModuleParam,
        final InsertManualPixKeyActivity insertManualPixKeyActivityParam) {
      // Unscoped: each get() builds a new use case. It must be assigned before the carousel
      // provider that captures it on the next line.
      this.pixAvailableTransactionUseCaseProvider = PixAvailableTransactionUseCase_Factory.create(appComponentImpl.providePixKeyRepositoryProvider);

      this.providesTransferInfiniteCarouselViewModelProvider = DoubleCheck.provider(PixKeyModule_PixProvidingModule_ProvidesTransferInfiniteCarouselViewModelFactory.create(pixKeyModule_PixProvidingModuleParam, pixAvailableTransactionUseCaseProvider));
      // The validate use case, the agency-account flag and DDIProvider must all be assigned before
      // the manual-key view model provider, which captures all three. This one and the DDIProvider
      // are unscoped and build a new object on each get().
      this.providesPixKeyValidateUseCaseProvider = PixKeyModule_PixProvidingModule_ProvidesPixKeyValidateUseCaseFactory.create(pixKeyModule_PixProvidingModuleParam, appComponentImpl.providePixKeyRepositoryProvider);
      // Memoized, so the Boolean flag is computed once per subcomponent and any later change in
      // its source is not seen by this activity.
      this.providesPixAgencyAccountEnabledProvider = DoubleCheck.provider(PixKeyModule_PixProvidingModule_ProvidesPixAgencyAccountEnabledFactory.create(pixKeyModule_PixProvidingModuleParam));
      this.providesDDIProvider = PixKeyModule_PixProvidingModule_ProvidesDDIProviderFactory.create(pixKeyModule_PixProvidingModuleParam, appComponentImpl.ddiRepositoryProvider);
      // Because this provider is memoized, the unscoped validate use case and DDIProvider it
      // depends on are in practice built once per activity, when the view model is first created.
      this.providerTransferPixInputKeyManualViewModelProvider = DoubleCheck.provider(PixKeyModule_PixProvidingModule_ProviderTransferPixInputKeyManualViewModelFactory.get(pixKeyModule_PixProvidingModuleParam, providesPixKeyValidateUseCaseProvider, providesPixAgencyAccountEnabledProvider, providesDDIProvider));
      // The error handler and the router injected below both read the same app-level router
      // provider. Whether they get the same instance depends on how that provider is scoped in the
      // app component.
      this.providesErrorHandlerProvider = DoubleCheck.provider(PixKeyModule_PixProvidingModule_ProvidesErrorHandlerFactory.get(pixKeyModule_PixProvidingModuleParam, appComponentImpl.provideDictKeysRouterProvider));
    }

    @Override
    public void inject(InsertManualPixKeyActivity arg0) {
      injectInsertManualPixKeyActivity(arg0);
    }

    private InsertManualPixKeyActivity injectInsertManualPixKeyActivity(
        InsertManualPixKeyActivity instance) {
      // Each get() on a memoized provider returns the object built on first use within this
      // subcomponent.
      InsertManualPixKeyActivity_MembersInjector.injectCarouselViewModel(instance, providesTransferInfiniteCarouselViewModelProvider.get());
      InsertManualPixKeyActivity_MembersInjector.injectViewModel(instance, providerTransferPixInputKeyManualViewModelProvider.get());
      InsertManualPixKeyActivity_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      InsertManualPixKeyActivity_MembersInjector.injectRouter(instance, appComponentImpl.provideDictKeysRouterProvider.get());
      return instance;
    }
  }

  static final class InsertManualPixKeyActivitySubcomponentFactory implements PixKeyModule_BindInserteManualPixKeyActivity.InsertManualPixKeyActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InsertManualPixKeyActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PixKeyModule_BindInserteManualPixKeyActivity.InsertManualPixKeyActivitySubcomponent create(
        InsertManualPixKeyActivity instance) {
      Preconditions.checkNotNull(instance);
      return new InsertManualPixKeyActivitySubcomponentImpl(appComponentImpl, new PixKeyModule.PixProvidingModule(), instance);
    }
  }

  // Subcomponent for one InfoAndDeadlineFragment, holding two memoized view models: the shared
  // base consent one and the fragment's own.
  static final class InfoAndDeadlineFragmentSubcomponentImpl implements UserConsentHomeModule_BindInfoAndDeadlineFragment.InfoAndDeadlineFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InfoAndDeadlineFragmentSubcomponentImpl self = this;

    private Provider<BaseConsentViewModel> providesBaseConsentViewModelProvider;

    private Provider<InfoAndDeadlineViewModel> providesInfoAndDeadlineViewModelProvider;

    private InfoAndDeadlineFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeModule_UserConsentHomeProvidingModuleParam,
        InfoAndDeadlineFragment infoAndDeadlineFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(userConsentHomeModule_UserConsentHomeProvidingModuleParam, infoAndDeadlineFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeModule_UserConsentHomeProvidingModuleParam,
        final InfoAndDeadlineFragment infoAndDeadlineFragmentParam) {
      // Each fragment subcomponent keeps its own memoized BaseConsentViewModel.
      // InfoAndDeadlineFragment and InstitutionRedirectFragment therefore get separate instances
      // even though both are wired to the same app-level dependencies.
      this.providesBaseConsentViewModelProvider = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory.create(userConsentHomeModule_UserConsentHomeProvidingModuleParam, appComponentImpl.bindLocalRepositoryProvider, appComponentImpl.bindRemoteRepositoryProvider, appComponentImpl.provideConsentMapperProvider, appComponentImpl.bindClockProvider, appComponentImpl.provideOpenBankingTrackerProvider, appComponentImpl.provideIntentNavigatorProvider));
      // Depends only on the app-level deadline provider, so it can be assigned in either order
      // relative to the line above.
      this.providesInfoAndDeadlineViewModelProvider = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesInfoAndDeadlineViewModelFactory.create(userConsentHomeModule_UserConsentHomeProvidingModuleParam, appComponentImpl.provideConsentDeadlineProvider));
    }

    @Override
    public void inject(InfoAndDeadlineFragment arg0) {
      injectInfoAndDeadlineFragment(arg0);
    }

    private InfoAndDeadlineFragment injectInfoAndDeadlineFragment(InfoAndDeadlineFragment instance) {
      // The base-type injector runs before the subtype's, so base members are set first. The two
      // injectViewModel calls target different fields, one per class, and both must stay.
      BaseConsentDialogFragment_MembersInjector.injectViewModel(instance, providesBaseConsentViewModelProvider.get());
      InfoAndDeadlineFragment_MembersInjector.injectViewModel(instance, providesInfoAndDeadlineViewModelProvider.get());
      return instance;
    }
  }

  static final class InfoAndDeadlineFragmentSubcomponentFactory implements UserConsentHomeModule_BindInfoAndDeadlineFragment.InfoAndDeadlineFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InfoAndDeadlineFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UserConsentHomeModule_BindInfoAndDeadlineFragment.InfoAndDeadlineFragmentSubcomponent create(
        InfoAndDeadlineFragment instance) {
      Preconditions.checkNotNull(instance);
      return new InfoAndDeadlineFragmentSubcomponentImpl(appComponentImpl, new UserConsentHomeModule.UserConsentHomeProvidingModule(), instance);
    }
  }

  // Subcomponent for one InstitutionRedirectFragment. It needs bindings from both the
  // institution-redirect and user-consent-home modules.
  static final class InstitutionRedirectFragmentSubcomponentImpl implements InstitutionRedirectModule_BindInstitutionRedirectActivity.InstitutionRedirectFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InstitutionRedirectFragmentSubcomponentImpl self = this;

    private Provider<BaseConsentViewModel> providesBaseConsentViewModelProvider;

    private Provider<OpenBankingUserConsentLocalRepository> providesOpenBankingRepositoryProvider;

    private Provider<GetProductOriginUseCase> getProductOriginUseCaseProvider;

    private Provider<SetProductOriginUseCase> setProductOriginUseCaseProvider;

    private Provider<InstitutionRedirectViewModel> providesInstitutionRedirectViewModelProvider;

    private InstitutionRedirectFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InstitutionRedirectModule.InstitutionRedirectProvidingModule institutionRedirectModule_InstitutionRedirectProvidingModuleParam,
        UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeModule_UserConsentHomeProvidingModuleParam,
        InstitutionRedirectFragment institutionRedirectFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(institutionRedirectModule_InstitutionRedirectProvidingModuleParam, userConsentHomeModule_UserConsentHomeProvidingModuleParam, institutionRedirectFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final InstitutionRedirectModule.InstitutionRedirectProvidingModule institutionRedirectModule_InstitutionRedirectProvidingModuleParam,
        final UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeModule_UserConsentHomeProvidingModuleParam,
        final InstitutionRedirectFragment institutionRedirectFragmentParam) {
      // This builds a separate BaseConsentViewModel from the one InfoAndDeadlineFragment gets. The
      // same seven app-level providers are passed in the same order as there.
      this.providesBaseConsentViewModelProvider = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory.create(userConsentHomeModule_UserConsentHomeProvidingModuleParam, appComponentImpl.bindLocalRepositoryProvider, appComponentImpl.bindRemoteRepositoryProvider, appComponentImpl.provideConsentMapperProvider, appComponentImpl.bindClockProvider, appComponentImpl.provideOpenBankingTrackerProvider, appComponentImpl.provideIntentNavigatorProvider));
      // The repository is memoized so that the get and set product-origin use cases below share
      // one instance per fragment. It must be assigned before them, because their factories
      // capture this field.
      this.providesOpenBankingRepositoryProvider = DoubleCheck.provider(InstitutionRedirectModule_InstitutionRedirectProvidingModule_ProvidesOpenBankingRepositoryFactory.create(institutionRedirectModule_InstitutionRedirectProvidingModuleParam, appComponentImpl.provideOpenBankingApiProvider));
      // Unscoped: a new use case on each get(). In practice it is built once, when the memoized
      // view model below is first created.
      this.getProductOriginUseCaseProvider = GetProductOriginUseCase_Factory.create(providesOpenBankingRepositoryProvider);
      this.setProductOriginUseCaseProvider = SetProductOriginUseCase_Factory.create(providesOpenBankingRepositoryProvider);
      // This must come last in initialize, since it captures the two product-origin providers
      // assigned just above.
      this.providesInstitutionRedirectViewModelProvider = DoubleCheck.provider(InstitutionRedirectModule_InstitutionRedirectProvidingModule_ProvidesInstitutionRedirectViewModelFactory.create(institutionRedirectModule_InstitutionRedirectProvidingModuleParam, appComponentImpl.provideRedirectNavigatorProvider, appComponentImpl.bindConsentTrackerProvider, appComponentImpl.provideProductOriginHelperProvider, appComponentImpl.provideConsentCoordinatorProvider, getProductOriginUseCaseProvider, setProductOriginUseCaseProvider, appComponentImpl.bindErrorHandlerProvider));
    }

    @Override
    public void inject(InstitutionRedirectFragment arg0) {
      injectInstitutionRedirectFragment(arg0);
    }

    private InstitutionRedirectFragment injectInstitutionRedirectFragment(
        InstitutionRedirectFragment instance) {
      // InstitutionRedirectFragment is injected through BaseConsentFragment, not the dialog base
      // used by InfoAndDeadlineFragment. Base members are set before the fragment's own view
      // model.
      BaseConsentFragment_MembersInjector.injectViewModel(instance, providesBaseConsentViewModelProvider.get());
      InstitutionRedirectFragment_MembersInjector.injectViewModel(instance, providesInstitutionRedirectViewModelProvider.get());
      return instance;
    }
  }

  static final class InstitutionRedirectFragmentSubcomponentFactory implements InstitutionRedirectModule_BindInstitutionRedirectActivity.InstitutionRedirectFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InstitutionRedirectFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InstitutionRedirectModule_BindInstitutionRedirectActivity.InstitutionRedirectFragmentSubcomponent create(
        InstitutionRedirectFragment instance) {
      Preconditions.checkNotNull(instance);
      // Both modules are created fresh on each call, one per module this subcomponent draws
      // bindings from. A null fragment throws NullPointerException first.
      return new InstitutionRedirectFragmentSubcomponentImpl(appComponentImpl, new InstitutionRedirectModule.InstitutionRedirectProvidingModule(), new UserConsentHomeModule.UserConsentHomeProvidingModule(), instance);
    }
  }
}
