package br.com.daldadex.it.di;
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineScreenshotDialog;
import com.daldadex.iti.common.domain.pixkey.usecase.PixKeyValidateUseCase;
import com.daldadex.iti.common.navigate.pix.DictKeysRouter;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindPostRevokeOperationFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesPostRevokeOperationViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.PostRevokeOperationFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.PostRevokeOperationFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.PostRevokeOperationViewModel;
import com.daldadex.iti.features.payment.di.PaymentModule_BindPixTimelineItemReceiptActivity;
import com.daldadex.iti.features.payment.di.PixTimelineViewModule;
import com.daldadex.iti.features.payment.di.PixTimelineViewModule_ProvidesPixReceiptShareToggleStateFactory;
import com.daldadex.iti.features.payment.di.PixTimelineViewModule_ProvidesPixTimeLineItemDetailViewModelFactory;
import com.daldadex.iti.features.payment.di.PixTimelineViewModule_ProvidesPixTimelineScreenshotDialogFactory;
import com.daldadex.iti.features.payment.presentation.timeline.PixTimeLineItemDetailsViewModel;
import com.daldadex.iti.features.payment.presentation.timeline.PixTimelineItemReceiptActivity;
import com.daldadex.iti.features.payment.presentation.timeline.PixTimelineItemReceiptActivity_MembersInjector;
import com.daldadex.iti.features.pixkey.di.PixKeyModule;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindPixLimitsReasonsActivity;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindPixPaymentDeepLinkActivity;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_BindPixRejectLimitsActivity;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProviderTransferPixInputKeyManualViewModelFactory;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesDDIProviderFactory;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesErrorHandlerFactory;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesPixAgencyAccountEnabledFactory;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesPixKeyTrackerFactory;
import com.daldadex.iti.features.pixkey.di.PixKeyModule_PixProvidingModule_ProvidesPixKeyValidateUseCaseFactory;
import com.daldadex.iti.features.pixkey.presenter.DDIProvider;
import com.daldadex.iti.features.pixkey.presenter.TransferPixInputKeyManualViewModel;
import com.daldadex.iti.features.pixkey.tracker.PixKeyTracker;
import com.daldadex.iti.features.pixkey.ui.deeplink.PixPaymentDeepLinkActivity;
import com.daldadex.iti.features.pixkey.ui.deeplink.PixPaymentDeepLinkActivity_MembersInjector;
import com.daldadex.iti.features.pixkey.ui.limitsreasons.PixLimitsReasonsActivity;
import com.daldadex.iti.features.pixkey.ui.limitsreasons.PixLimitsReasonsActivity_MembersInjector;
import com.daldadex.iti.features.pixkey.ui.rejectlimits.PixRejectLimitsActivity;
import com.daldadex.iti.features.pixkey.ui.rejectlimits.PixRejectLimitsActivity_MembersInjector;
import com.daldadex.iti.features.prepaid.di.PrepaidModule;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardCancelActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardFaqActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_BindPrepaidCardFaqDetailsActivity;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidCardCancelViewModelFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidDeleteUseCaseFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidePrepaidSimulateDeleteUseCaseFactory;
import com.daldadex.iti.features.prepaid.di.PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidDeleteCardUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateDeleteCardUseCase;
import com.daldadex.iti.features.prepaid.presentation.cancelcard.PrepaidCardCancelActivity;
import com.daldadex.iti.features.prepaid.presentation.cancelcard.PrepaidCardCancelActivity_MembersInjector;
import com.daldadex.iti.features.prepaid.presentation.cancelcard.PrepaidCardCancelViewModel;
import com.daldadex.iti.features.prepaid.presentation.faq.PrepaidCardFaqActivity;
import com.daldadex.iti.features.prepaid.presentation.faq.PrepaidCardFaqActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Outer holder for the per-screen subcomponents. Each subcomponent takes the shared
 * AppComponentImpl and reads app-wide providers from it, such as the router, repositories and
 * context.
 */
public final class DaggerAppComponent {

  /**
   * Subcomponent for one PixLimitsReasonsActivity. Its only binding is the Pix key tracker, which
   * is memoized per subcomponent instance.
   */
  static final class PixLimitsReasonsActivitySubcomponentImpl implements PixKeyModule_BindPixLimitsReasonsActivity.PixLimitsReasonsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PixLimitsReasonsActivitySubcomponentImpl pixLimitsReasonsActivitySubcomponentImpl = this;

    private Provider<PixKeyTracker> providesPixKeyTrackerProvider;

    private PixLimitsReasonsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PixKeyModule.PixProvidingModule pixProvidingModuleParam, PixLimitsReasonsActivity pixLimitsReasonsActivityParam) {
      this.appComponentImpl = appComponentImpl;

      // The tracker provider stays null until this runs, so inject must not be reachable before
      // construction finishes.
      initialize(pixProvidingModuleParam, pixLimitsReasonsActivityParam);

    }

    private void initialize(PixKeyModule.PixProvidingModule pixProvidingModuleParam,
        PixLimitsReasonsActivity pixLimitsReasonsActivityParam) {
      // DoubleCheck makes the tracker a single instance for this subcomponent. Calling inject
      // again on the same subcomponent reuses that tracker instead of building a new one.
      this.providesPixKeyTrackerProvider = DoubleCheck.provider(PixKeyModule_PixProvidingModule_ProvidesPixKeyTrackerFactory.create(pixProvidingModuleParam));
    }

    @Override
    public void inject(PixLimitsReasonsActivity activity) {
      injectPixLimitsReasonsActivity(activity);
    }

    /**
     * The first get() here is what actually creates the tracker. Nothing is built while the
     * subcomponent is being constructed.
     */
    private PixLimitsReasonsActivity injectPixLimitsReasonsActivity(PixLimitsReasonsActivity instance) {
      PixLimitsReasonsActivity_MembersInjector.injectPixKeyTracker(instance, providesPixKeyTrackerProvider.get());
      return instance;
    }
  }

  /**
   * Builds a fresh subcomponent for every PixPaymentDeepLinkActivity passed in. Separate activity
   * instances therefore never share memoized view models or error handlers.
   */
  static final class PixPaymentDeepLinkActivitySubcomponentFactory implements PixKeyModule_BindPixPaymentDeepLinkActivity.PixPaymentDeepLinkActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PixPaymentDeepLinkActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PixKeyModule_BindPixPaymentDeepLinkActivity.PixPaymentDeepLinkActivitySubcomponent create(PixPaymentDeepLinkActivity activity) {
      // Fails fast on a null activity, so no subcomponent is ever built for a missing screen.
      Preconditions.checkNotNull(activity);
      // A new PixProvidingModule is created on every call, so module state is not shared between
      // activities.
      return new PixPaymentDeepLinkActivitySubcomponentImpl(appComponentImpl, new PixKeyModule.PixProvidingModule(), activity);
    }
  }

  /**
   * Subcomponent for one PixPaymentDeepLinkActivity. It wires the error handler, the manual-key
   * view model and its dependencies.
   */
  static final class PixPaymentDeepLinkActivitySubcomponentImpl implements PixKeyModule_BindPixPaymentDeepLinkActivity.PixPaymentDeepLinkActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PixPaymentDeepLinkActivitySubcomponentImpl pixPaymentDeepLinkActivitySubcomponentImpl = this;

    private Provider<com.daldadex.iti.common.navigate.pix.errors.ErrorHandler> providesErrorHandlerProvider;

    private Provider<PixKeyValidateUseCase> providesPixKeyValidateUseCaseProvider;

    private Provider<Boolean> providesPixAgencyAccountEnabledProvider;

    private Provider<DDIProvider> providesDDIProvider;

    private Provider<TransferPixInputKeyManualViewModel> providerTransferPixInputKeyManualViewModelProvider;

    private PixPaymentDeepLinkActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PixKeyModule.PixProvidingModule pixProvidingModuleParam, PixPaymentDeepLinkActivity pixPaymentDeepLinkActivityParam) {
      // This must be assigned before initialize, because initialize reads dictKeysRouterProvider,
      // providesPixKeyRepositoryProvider and providesContextProvider from it.
      this.appComponentImpl = appComponentImpl;

      initialize(pixProvidingModuleParam, pixPaymentDeepLinkActivityParam);

    }

    private void initialize(PixKeyModule.PixProvidingModule pixProvidingModuleParam,
        PixPaymentDeepLinkActivity pixPaymentDeepLinkActivityParam) {
      // The error handler is memoized for this subcomponent and is built around the app-level
      // router provider.
      this.providesErrorHandlerProvider = DoubleCheck.provider(PixKeyModule_PixProvidingModule_ProvidesErrorHandlerFactory.create(pixProvidingModuleParam, appComponentImpl.dictKeysRouterProvider));
      // This provider is not memoized, so each get() yields a new validate use case. In practice
      // it is only read by the memoized view model provider below, so it is built once per view
      // model.
      this.providesPixKeyValidateUseCaseProvider = PixKeyModule_PixProvidingModule_ProvidesPixKeyValidateUseCaseFactory.create(pixProvidingModuleParam, appComponentImpl.providesPixKeyRepositoryProvider);
      this.providesPixAgencyAccountEnabledProvider = DoubleCheck.provider(PixKeyModule_PixProvidingModule_ProvidesPixAgencyAccountEnabledFactory.create(pixProvidingModuleParam));
      // Also unmemoized. It depends on the app-level context provider.
      this.providesDDIProvider = PixKeyModule_PixProvidingModule_ProvidesDDIProviderFactory.create(pixProvidingModuleParam, appComponentImpl.providesContextProvider);
      // The three providers above must already be assigned when this line runs. Passing a field
      // that is still null would make the view model factory fail on its first get(). DoubleCheck
      // keeps one view model per subcomponent.
      this.providerTransferPixInputKeyManualViewModelProvider = DoubleCheck.provider(PixKeyModule_PixProvidingModule_ProviderTransferPixInputKeyManualViewModelFactory.create(pixProvidingModuleParam, providesPixKeyValidateUseCaseProvider, providesPixAgencyAccountEnabledProvider, providesDDIProvider));
    }

    @Override
    public void inject(PixPaymentDeepLinkActivity activity) {
      injectPixPaymentDeepLinkActivity(activity);
    }

    private PixPaymentDeepLinkActivity injectPixPaymentDeepLinkActivity(PixPaymentDeepLinkActivity instance) {
      // The cast assumes the app-level provider hands out a DictKeysRouter. Any other type throws
      // ClassCastException at injection time.
      PixPaymentDeepLinkActivity_MembersInjector.injectDictKeysRouter(instance, (DictKeysRouter) appComponentImpl.dictKeysRouterProvider.get());
      PixPaymentDeepLinkActivity_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      PixPaymentDeepLinkActivity_MembersInjector.injectViewModel(instance, providerTransferPixInputKeyManualViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Creates one PixRejectLimitsActivity subcomponent per activity, each with its own
   * PixProvidingModule.
   */
  static final class PixRejectLimitsActivitySubcomponentFactory implements PixKeyModule_BindPixRejectLimitsActivity.PixRejectLimitsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PixRejectLimitsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PixKeyModule_BindPixRejectLimitsActivity.PixRejectLimitsActivitySubcomponent create(PixRejectLimitsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PixRejectLimitsActivitySubcomponentImpl(appComponentImpl, new PixKeyModule.PixProvidingModule(), activity);
    }
  }

  /**
   * Subcomponent for one PixRejectLimitsActivity. Like the limits-reasons screen, it only memoizes
   * a Pix key tracker. The two screens never share a tracker, because each builds its own from its
   * own module.
   */
  static final class PixRejectLimitsActivitySubcomponentImpl implements PixKeyModule_BindPixRejectLimitsActivity.PixRejectLimitsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PixRejectLimitsActivitySubcomponentImpl pixRejectLimitsActivitySubcomponentImpl = this;

    private Provider<PixKeyTracker> providesPixKeyTrackerProvider;

    private PixRejectLimitsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PixKeyModule.PixProvidingModule pixProvidingModuleParam, PixRejectLimitsActivity pixRejectLimitsActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(pixProvidingModuleParam, pixRejectLimitsActivityParam);

    }

    private void initialize(PixKeyModule.PixProvidingModule pixProvidingModuleParam,
        PixRejectLimitsActivity pixRejectLimitsActivityParam) {
      this.providesPixKeyTrackerProvider = DoubleCheck.provider(PixKeyModule_PixProvidingModule_ProvidesPixKeyTrackerFactory.create(pixProvidingModuleParam));
    }

    @Override
    public void inject(PixRejectLimitsActivity activity) {
      injectPixRejectLimitsActivity(activity);
    }

    private PixRejectLimitsActivity injectPixRejectLimitsActivity(PixRejectLimitsActivity instance) {
      PixRejectLimitsActivity_MembersInjector.injectPixKeyTracker(instance, providesPixKeyTrackerProvider.get());
      return instance;
    }
  }

  /**
   * Creates one receipt subcomponent per PixTimelineItemReceiptActivity, each with a new
   * PixTimelineViewModule.
   */
  static final class PixTimelineItemReceiptActivitySubcomponentFactory implements PaymentModule_BindPixTimelineItemReceiptActivity.PixTimelineItemReceiptActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PixTimelineItemReceiptActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PaymentModule_BindPixTimelineItemReceiptActivity.PixTimelineItemReceiptActivitySubcomponent create(PixTimelineItemReceiptActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PixTimelineItemReceiptActivitySubcomponentImpl(appComponentImpl, new PixTimelineViewModule(), activity);
    }
  }

  /**
   * Subcomponent for one PixTimelineItemReceiptActivity. It holds the screenshot dialog, the share
   * toggle flag and the detail view model, all memoized per subcomponent.
   */
  static final class PixTimelineItemReceiptActivitySubcomponentImpl implements PaymentModule_BindPixTimelineItemReceiptActivity.PixTimelineItemReceiptActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PixTimelineItemReceiptActivitySubcomponentImpl pixTimelineItemReceiptActivitySubcomponentImpl = this;

    private Provider<Boolean> providesPixReceiptShareToggleStateProvider;

    private Provider<PixTimeLineItemDetailsViewModel> providesPixTimeLineItemDetailViewModelProvider;

    private Provider<TimelineScreenshotDialog> providesPixTimelineScreenshotDialogProvider;

    private PixTimelineItemReceiptActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PixTimelineViewModule pixTimelineViewModuleParam,
        PixTimelineItemReceiptActivity pixTimelineItemReceiptActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(pixTimelineViewModuleParam, pixTimelineItemReceiptActivityParam);

    }

    private void initialize(PixTimelineViewModule pixTimelineViewModuleParam,
        PixTimelineItemReceiptActivity pixTimelineItemReceiptActivityParam) {
      // The screenshot dialog has no dependency on the other two providers, so its place in this
      // sequence does not matter.
      this.providesPixTimelineScreenshotDialogProvider = DoubleCheck.provider(PixTimelineViewModule_ProvidesPixTimelineScreenshotDialogFactory.create(pixTimelineViewModuleParam));
      // This must be assigned before the view model provider below, which captures it. The flag is
      // computed once, and the view model and any later reads see the same value.
      this.providesPixReceiptShareToggleStateProvider = DoubleCheck.provider(PixTimelineViewModule_ProvidesPixReceiptShareToggleStateFactory.create(pixTimelineViewModuleParam));
      this.providesPixTimeLineItemDetailViewModelProvider = DoubleCheck.provider(PixTimelineViewModule_ProvidesPixTimeLineItemDetailViewModelFactory.create(pixTimelineViewModuleParam, providesPixReceiptShareToggleStateProvider));
    }

    @Override
    public void inject(PixTimelineItemReceiptActivity activity) {
      injectPixTimelineItemReceiptActivity(activity);
    }

    private PixTimelineItemReceiptActivity injectPixTimelineItemReceiptActivity(
        PixTimelineItemReceiptActivity instance) {
      PixTimelineItemReceiptActivity_MembersInjector.injectScreenshotDialog(instance, providesPixTimelineScreenshotDialogProvider.get());
      PixTimelineItemReceiptActivity_MembersInjector.injectViewModel(instance, providesPixTimeLineItemDetailViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Creates one PostRevokeOperationFragment subcomponent per fragment, each with a new
   * UserConsentHomeProvidingModule.
   */
  static final class PostRevokeOperationFragmentSubcomponentFactory implements UserConsentHomeModule_BindPostRevokeOperationFragment.PostRevokeOperationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PostRevokeOperationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UserConsentHomeModule_BindPostRevokeOperationFragment.PostRevokeOperationFragmentSubcomponent create(PostRevokeOperationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PostRevokeOperationFragmentSubcomponentImpl(appComponentImpl, new UserConsentHomeModule.UserConsentHomeProvidingModule(), fragment);
    }
  }

  /**
   * Subcomponent for one PostRevokeOperationFragment. Its view model is built from the app-level
   * user consent repository provider.
   */
  static final class PostRevokeOperationFragmentSubcomponentImpl implements UserConsentHomeModule_BindPostRevokeOperationFragment.PostRevokeOperationFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PostRevokeOperationFragmentSubcomponentImpl postRevokeOperationFragmentSubcomponentImpl = this;

    private Provider<PostRevokeOperationViewModel> providesPostRevokeOperationViewModelProvider;

    private PostRevokeOperationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModuleParam,
        PostRevokeOperationFragment postRevokeOperationFragmentParam) {
      // This must be set before initialize, which reads providesUserConsentRepositoryProvider from
      // it.
      this.appComponentImpl = appComponentImpl;

      initialize(userConsentHomeProvidingModuleParam, postRevokeOperationFragmentParam);

    }

    private void initialize(UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModuleParam,
        PostRevokeOperationFragment postRevokeOperationFragmentParam) {
      this.providesPostRevokeOperationViewModelProvider = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesPostRevokeOperationViewModelFactory.create(userConsentHomeProvidingModuleParam, appComponentImpl.providesUserConsentRepositoryProvider));
    }

    @Override
    public void inject(PostRevokeOperationFragment fragment) {
      injectPostRevokeOperationFragment(fragment);
    }

    private PostRevokeOperationFragment injectPostRevokeOperationFragment(PostRevokeOperationFragment instance) {
      PostRevokeOperationFragment_MembersInjector.injectViewModel(instance, providesPostRevokeOperationViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Creates one card-cancel subcomponent per PrepaidCardCancelActivity, each with a new
   * PrepaidModule.ProvidingModule.
   */
  static final class PrepaidCardCancelActivitySubcomponentFactory implements PrepaidModule_BindPrepaidCardCancelActivity.PrepaidCardCancelActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PrepaidCardCancelActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PrepaidModule_BindPrepaidCardCancelActivity.PrepaidCardCancelActivitySubcomponent create(PrepaidCardCancelActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrepaidCardCancelActivitySubcomponentImpl(appComponentImpl, new PrepaidModule.ProvidingModule(), activity);
    }
  }

  /**
   * Subcomponent for one PrepaidCardCancelActivity. It wires the simulate and delete use cases
   * into a memoized cancel view model.
   */
  static final class PrepaidCardCancelActivitySubcomponentImpl implements PrepaidModule_BindPrepaidCardCancelActivity.PrepaidCardCancelActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * The module is kept as a field, unlike in the Pix subcomponents, because injection asks it
     * for analytics directly rather than through a provider built in initialize.
     */
    private final PrepaidModule.ProvidingModule providingModule;

    private final PrepaidCardCancelActivitySubcomponentImpl prepaidCardCancelActivitySubcomponentImpl = this;

    private Provider<PrepaidSimulateDeleteCardUseCase> providePrepaidSimulateDeleteUseCaseProvider;

    private Provider<PrepaidDeleteCardUseCase> providePrepaidDeleteUseCaseProvider;

    private Provider<PrepaidCardCancelViewModel> providePrepaidCardCancelViewModelProvider;

    private PrepaidCardCancelActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PrepaidModule.ProvidingModule providingModuleParam, PrepaidCardCancelActivity prepaidCardCancelActivityParam) {
      // Both fields must be set before initialize. initialize reads
      // providePrepaidRepositoryProvider from the app component, and injection later reads
      // providingModule.
      this.appComponentImpl = appComponentImpl;
      this.providingModule = providingModuleParam;

      initialize(providingModuleParam, prepaidCardCancelActivityParam);

    }

    private void initialize(PrepaidModule.ProvidingModule providingModuleParam,
        PrepaidCardCancelActivity prepaidCardCancelActivityParam) {
      // This must come before the delete use case provider, which takes it as a dependency. It is
      // not memoized.
      this.providePrepaidSimulateDeleteUseCaseProvider = PrepaidModule_ProvidingModule_ProvidePrepaidSimulateDeleteUseCaseFactory.create(providingModuleParam, appComponentImpl.providePrepaidRepositoryProvider);
      // The delete use case gets both the shared prepaid repository provider and the simulate use
      // case provider. Because neither is memoized, every get() builds a new delete use case with
      // a new simulate use case inside it.
      this.providePrepaidDeleteUseCaseProvider = PrepaidModule_ProvidingModule_ProvidePrepaidDeleteUseCaseFactory.create(providingModuleParam, appComponentImpl.providePrepaidRepositoryProvider, providePrepaidSimulateDeleteUseCaseProvider);
      // The only memoized binding here. One view model per subcomponent, which holds a single
      // delete use case from its first construction.
      this.providePrepaidCardCancelViewModelProvider = DoubleCheck.provider(PrepaidModule_ProvidingModule_ProvidePrepaidCardCancelViewModelFactory.create(providingModuleParam, providePrepaidDeleteUseCaseProvider));
    }

    @Override
    public void inject(PrepaidCardCancelActivity prepaidCardCancelActivity) {
      injectPrepaidCardCancelActivity(prepaidCardCancelActivity);
    }

    private PrepaidCardCancelActivity injectPrepaidCardCancelActivity(PrepaidCardCancelActivity instance) {
      // Analytics is obtained from the module on each inject call instead of being held in a
      // memoized provider. Repeated injection therefore does not reuse an earlier analytics
      // object.
      PrepaidCardCancelActivity_MembersInjector.injectAnalytics(instance, PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory.create(providingModule));
      PrepaidCardCancelActivity_MembersInjector.injectViewModel(instance, providePrepaidCardCancelViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Creates one FAQ subcomponent per PrepaidCardFaqActivity, each with a new
   * PrepaidModule.ProvidingModule.
   */
  static final class PrepaidCardFaqActivitySubcomponentFactory implements PrepaidModule_BindPrepaidCardFaqActivity.PrepaidCardFaqActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PrepaidCardFaqActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PrepaidModule_BindPrepaidCardFaqActivity.PrepaidCardFaqActivitySubcomponent create(PrepaidCardFaqActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrepaidCardFaqActivitySubcomponentImpl(appComponentImpl, new PrepaidModule.ProvidingModule(), activity);
    }
  }

  /**
   * Subcomponent for one PrepaidCardFaqActivity. Analytics is its only injected member, so it
   * needs no initialize step and no stored providers.
   */
  static final class PrepaidCardFaqActivitySubcomponentImpl implements PrepaidModule_BindPrepaidCardFaqActivity.PrepaidCardFaqActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PrepaidModule.ProvidingModule providingModule;

    private final PrepaidCardFaqActivitySubcomponentImpl prepaidCardFaqActivitySubcomponentImpl = this;

    private PrepaidCardFaqActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PrepaidModule.ProvidingModule providingModuleParam, PrepaidCardFaqActivity prepaidCardFaqActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.providingModule = providingModuleParam;


    }

    @Override
    public void inject(PrepaidCardFaqActivity prepaidCardFaqActivity) {
      injectPrepaidCardFaqActivity(prepaidCardFaqActivity);
    }

    private PrepaidCardFaqActivity injectPrepaidCardFaqActivity(PrepaidCardFaqActivity instance) {
      // As on the cancel screen, analytics comes from the module on every inject call and is not
      // memoized.
      PrepaidCardFaqActivity_MembersInjector.injectAnalytics(instance, PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory.create(providingModule));
      return instance;
    }
  }

  static final class PrepaidCardFaqDetailsActivitySubcomponentFactory implements PrepaidModule_BindPrepaidCardFaqDetailsActivity.PrepaidCardFaqDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
  }
}
