package br.com.daldadex.it.di;
import br.com.daldadex.it.router.module.NavigationModule_ProvideTransferResponseModularizationRouterFactory;
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;
import br.com.daldadex.iti.sdk.customviews.dialog.DialogCancelPayment;
import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.core.router.TransferResponseModularizationRouter;
import com.daldadex.iti.core.router.TransferResponseRouterParams;
import com.daldadex.iti.features.loan.di.LoanModule;
import com.daldadex.iti.features.loan.di.LoanModule_BindTermsActivity;
import com.daldadex.iti.features.loan.di.LoanModule_ProvidingModule_ProvidesLoanTrackerFactory;
import com.daldadex.iti.features.loan.tracker.LoanTracker;
import com.daldadex.iti.features.loan.ui.terms.TermsActivity;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_BindTerminateSharingBottomSheetDialog;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesRevokeConsentDialogViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.RevokeConsentDialogViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.TerminateConsentSharingDialog;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.TerminateConsentSharingDialog_MembersInjector;
import com.daldadex.iti.features.payment.PaymentRouter;
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker;
import com.daldadex.iti.features.payment.di.PaymentModule_BindSuccessCancelScheduleActivity;
import com.daldadex.iti.features.payment.di.PixScheduleAdobeTrackerModule;
import com.daldadex.iti.features.payment.di.PixScheduleAdobeTrackerModule_ProvidesPixScheduledAdobeTrackerFactory;
import com.daldadex.iti.features.payment.presentation.pix.SuccessCancelScheduleActivity;
import com.daldadex.iti.features.payment.presentation.pix.SuccessCancelScheduleActivity_MembersInjector;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice;
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_BindChangePaymentMethodActivity;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_BindPixKeyIntroActivity;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesCancelPaymentDialogFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesChangePaymentMethodViewModelFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentAdobeTrackerFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationButtonViewModelFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationHeaderViewModelFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationMessageViewModelFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationPaymentMethodViewModelFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationPaymentSummaryViewModelFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationSaveContactViewModelFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationViewModelFactory;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferValidationViewSliceFactory;
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState;
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationButtonViewModel;
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationHeaderViewModel;
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationItiTaxAlertViewModel;
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationMessageViewModel;
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationPaymentMethodViewModel;
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationPaymentSummaryViewModel;
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationSaveContactViewModel;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Holds the per-screen dependency wiring for several screens. Each nested factory builds a fresh
 * subcomponent for every object it is asked to inject, so anything cached inside a subcomponent
 * lives only as long as that one screen or dialog.
 */
public final class DaggerAppComponent {

  /**
   * Builds the injector for a TermsActivity. A new LoanModule.ProvidingModule is created for every
   * call, so no module state is shared between two activity instances.
   */
  static final class TermsActivitySubcomponentFactory implements LoanModule_BindTermsActivity.TermsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TermsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      return this.createSubcomponent((TermsActivity) arg0);
    }

    public LoanModule_BindTermsActivity.TermsActivitySubcomponent createSubcomponent(
        TermsActivity termsActivity) {
      // A null activity throws NullPointerException here, so no subcomponent is ever built without
      // a target.
      Preconditions.checkNotNull(termsActivity);
      return new TermsActivitySubcomponentImpl(appComponentImpl, new LoanModule.ProvidingModule(), termsActivity);
    }
  }

  /**
   * Builds the injector for the transfer confirmation screen. Each call gets its own
   * TransferConfirmationPresentationModule, so the view models it caches are private to that
   * activity instance.
   */
  static final class TCM_BPKIA_TransferConfirmationActivitySubcomponentFactory implements TransferConfirmationModule_BindPixKeyIntroActivity.TransferConfirmationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TCM_BPKIA_TransferConfirmationActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      return this.createSubcomponent((com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity) arg0);
    }

    public TransferConfirmationModule_BindPixKeyIntroActivity.TransferConfirmationActivitySubcomponent createSubcomponent(
        com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity transferConfirmationActivity) {
      // Rejects a null activity with NullPointerException before the subcomponent and its module
      // are allocated.
      Preconditions.checkNotNull(transferConfirmationActivity);
      return new TCM_BPKIA_TransferConfirmationActivitySubcomponentImpl(appComponentImpl, new com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule.TransferConfirmationPresentationModule(), transferConfirmationActivity);
    }
  }

  /**
   * Builds the injector for the change-payment-method screen. It creates a fresh
   * TransferConfirmationPresentationModule per call, separate from the one used by the
   * confirmation screen, so the two screens never share cached instances.
   */
  static final class TCM_BCPMA_ChangePaymentMethodActivitySubcomponentFactory implements TransferConfirmationModule_BindChangePaymentMethodActivity.ChangePaymentMethodActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TCM_BCPMA_ChangePaymentMethodActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      return this.createSubcomponent((com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodActivity) arg0);
    }

    public TransferConfirmationModule_BindChangePaymentMethodActivity.ChangePaymentMethodActivitySubcomponent createSubcomponent(
        com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodActivity changePaymentMethodActivity) {
      Preconditions.checkNotNull(changePaymentMethodActivity);
      return new TCM_BCPMA_ChangePaymentMethodActivitySubcomponentImpl(appComponentImpl, new com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule.TransferConfirmationPresentationModule(), changePaymentMethodActivity);
    }
  }

  static final class TermsActivitySubcomponentImpl implements LoanModule_BindTermsActivity.TermsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TermsActivitySubcomponentImpl termsActivitySubcomponentImpl = this;

    private Provider<LoanTracker> providesLoanTrackerProvider;

    private TermsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        LoanModule.ProvidingModule providingModule, TermsActivity termsActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(providingModule, termsActivity);
    }

    private void initialize(final LoanModule.ProvidingModule providingModule,
        final TermsActivity termsActivity) {
      // DoubleCheck caches the first LoanTracker for the lifetime of this subcomponent. Every
      // get() on this provider returns that same instance, and creation is guarded against
      // concurrent first calls.
      this.providesLoanTrackerProvider = DoubleCheck.provider(LoanModule_ProvidingModule_ProvidesLoanTrackerFactory.create(providingModule));
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((TermsActivity) arg0);
    }

    public void injectInstance(TermsActivity instance) {
      injectTermsActivity(instance);
    }
  }

  static final class SuccessCancelScheduleActivitySubcomponentImpl implements PaymentModule_BindSuccessCancelScheduleActivity.SuccessCancelScheduleActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SuccessCancelScheduleActivitySubcomponentImpl successCancelScheduleActivitySubcomponentImpl = this;

    private Provider<PixScheduledAdobeTracker> providesPixScheduledAdobeTrackerProvider;

    private SuccessCancelScheduleActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PixScheduleAdobeTrackerModule pixScheduleAdobeTrackerModule,
        SuccessCancelScheduleActivity successCancelScheduleActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(pixScheduleAdobeTrackerModule, successCancelScheduleActivity);
    }

    private void initialize(final PixScheduleAdobeTrackerModule pixScheduleAdobeTrackerModule,
        final SuccessCancelScheduleActivity successCancelScheduleActivity) {
      // The tracker is cached per subcomponent. A second SuccessCancelScheduleActivity gets a new
      // subcomponent and therefore a new tracker.
      this.providesPixScheduledAdobeTrackerProvider = DoubleCheck.provider(PixScheduleAdobeTrackerModule_ProvidesPixScheduledAdobeTrackerFactory.create(pixScheduleAdobeTrackerModule));
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((SuccessCancelScheduleActivity) arg0);
    }

    public void injectInstance(SuccessCancelScheduleActivity instance) {
      injectSuccessCancelScheduleActivity(instance);
    }

    private SuccessCancelScheduleActivity injectSuccessCancelScheduleActivity(
        SuccessCancelScheduleActivity instance) {
      // The router comes from the application-level component and is cast on each injection. If
      // that binding ever yields a type other than PaymentRouter, this throws ClassCastException
      // at injection time.
      SuccessCancelScheduleActivity_MembersInjector.injectPaymentRouter(instance, (PaymentRouter) appComponentImpl.paymentRouterProvider.get());
      SuccessCancelScheduleActivity_MembersInjector.injectPixScheduledAdobeTracker(instance, providesPixScheduledAdobeTrackerProvider.get());
      return instance;
    }
  }

  static final class TCM_BPKIA_TransferConfirmationActivitySubcomponentImpl implements TransferConfirmationModule_BindPixKeyIntroActivity.TransferConfirmationActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TCM_BPKIA_TransferConfirmationActivitySubcomponentImpl tCM_BPKIA_TransferConfirmationActivitySubcomponentImpl = this;

    private Provider<TransferConfirmationPaymentMethodViewModel> providesTransferConfirmationPaymentMethodViewModelProvider;

    private Provider<TransferConfirmationHeaderViewModel> providesTransferConfirmationHeaderViewModelProvider;

    private Provider<TransferConfirmationMessageViewModel> providesTransferConfirmationMessageViewModelProvider;

    private Provider<TransferConfirmationButtonViewModel> providesTransferConfirmationButtonViewModelProvider;

    private Provider<TransferConfirmationPaymentSummaryViewModel> providesTransferConfirmationPaymentSummaryViewModelProvider;

    private Provider<TransferConfirmationSaveContactViewModel> providesTransferConfirmationSaveContactViewModelProvider;

    private Provider<com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationViewModel> providesTransferConfirmationViewModelProvider;

    private Provider<TransferResponseModularizationRouter<TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>>> provideTransferResponseModularizationRouterProvider;

    private Provider<DialogCancelPayment> providesCancelPaymentDialogProvider;

    private TCM_BPKIA_TransferConfirmationActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule.TransferConfirmationPresentationModule transferConfirmationPresentationModule,
        com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity transferConfirmationActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(transferConfirmationPresentationModule, transferConfirmationActivity);
    }

    private void initialize(
        final com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule.TransferConfirmationPresentationModule transferConfirmationPresentationModule,
        final com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity transferConfirmationActivity) {
      // Each child view model is wrapped in DoubleCheck. The parent view model and anyone else
      // asking this subcomponent receive the same instance, not a copy.
      this.providesTransferConfirmationPaymentMethodViewModelProvider = DoubleCheck.provider(TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationPaymentMethodViewModelFactory.create(transferConfirmationPresentationModule));
      this.providesTransferConfirmationHeaderViewModelProvider = DoubleCheck.provider(TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationHeaderViewModelFactory.create(transferConfirmationPresentationModule));
      this.providesTransferConfirmationMessageViewModelProvider = DoubleCheck.provider(TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationMessageViewModelFactory.create(transferConfirmationPresentationModule));
      this.providesTransferConfirmationButtonViewModelProvider = DoubleCheck.provider(TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationButtonViewModelFactory.create(transferConfirmationPresentationModule));
      this.providesTransferConfirmationPaymentSummaryViewModelProvider = DoubleCheck.provider(TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationPaymentSummaryViewModelFactory.create(transferConfirmationPresentationModule));
      this.providesTransferConfirmationSaveContactViewModelProvider = DoubleCheck.provider(TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationSaveContactViewModelFactory.create(transferConfirmationPresentationModule));
      // The parent view model combines the five cached child view models, the save-contact view
      // model and four app-wide providers (data source, dispatcher, scheduler, use case). Nothing
      // is built yet: construction happens on the first get(), during injection.
      this.providesTransferConfirmationViewModelProvider = DoubleCheck.provider(TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationViewModelFactory.create(transferConfirmationPresentationModule, providesTransferConfirmationPaymentMethodViewModelProvider, providesTransferConfirmationHeaderViewModelProvider, providesTransferConfirmationMessageViewModelProvider, providesTransferConfirmationButtonViewModelProvider, providesTransferConfirmationPaymentSummaryViewModelProvider, appComponentImpl.provideTransferDataSourceProvider, appComponentImpl.providePaymentsDispatcherProvider, appComponentImpl.providePaymentsSchedulerProvider, appComponentImpl.provideTransferUseCaseProvider, providesTransferConfirmationSaveContactViewModelProvider));
      // SingleCheck also caches the router, but unlike DoubleCheck it does not lock. Two threads
      // calling get() at the same moment could each run the factory once. Only one result is kept
      // after that.
      this.provideTransferResponseModularizationRouterProvider = SingleCheck.provider(NavigationModule_ProvideTransferResponseModularizationRouterFactory.create(appComponentImpl.provideCoreModularizationRouterProvider));
      // The cancel-payment dialog is cached per subcomponent, so repeated get() calls on one
      // activity return one dialog object.
      this.providesCancelPaymentDialogProvider = DoubleCheck.provider(TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesCancelPaymentDialogFactory.create(transferConfirmationPresentationModule));
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity) arg0);
    }

    public void injectInstance(
        com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity instance) {
      injectTransferConfirmationActivity(instance);
    }

    private com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity injectTransferConfirmationActivity(
        com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity instance) {
      // The first get() here builds the whole confirmation view model graph. Any failure in a
      // child factory surfaces at this call.
      com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity_MembersInjector.injectTransferConfirmationViewModel(instance, providesTransferConfirmationViewModelProvider.get());
      // The tax alert view model is constructed directly on every injection with no caching.
      // Injecting the same activity twice gives it a new instance each time.
      com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity_MembersInjector.injectItiTaxAlertViewModel(instance, new TransferConfirmationItiTaxAlertViewModel());
      com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity_MembersInjector.injectTransferResponseRouter(instance, provideTransferResponseModularizationRouterProvider.get());
      com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity_MembersInjector.injectCancelPaymentDialog(instance, providesCancelPaymentDialogProvider.get());
      // The receipts router from the application component is cast to
      // PaymentsModularizationRouter. A binding of any other type fails here with
      // ClassCastException.
      com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity_MembersInjector.injectPaymentsRouter(instance, (PaymentsModularizationRouter) appComponentImpl.providePixReceiptsRouterProvider.get());
      return instance;
    }
  }

  static final class TCM_BCPMA_ChangePaymentMethodActivitySubcomponentImpl implements TransferConfirmationModule_BindChangePaymentMethodActivity.ChangePaymentMethodActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule.TransferConfirmationPresentationModule transferConfirmationPresentationModule;

    private final TCM_BCPMA_ChangePaymentMethodActivitySubcomponentImpl tCM_BCPMA_ChangePaymentMethodActivitySubcomponentImpl = this;

    private Provider<com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodViewModel> providesChangePaymentMethodViewModelProvider;

    private Provider<TransferValidationViewSlice> providesTransferValidationViewSliceProvider;

    private TCM_BCPMA_ChangePaymentMethodActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule.TransferConfirmationPresentationModule transferConfirmationPresentationModule,
        com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodActivity changePaymentMethodActivity) {
      this.appComponentImpl = appComponentImpl;
      this.transferConfirmationPresentationModule = transferConfirmationPresentationModule;

      initialize(transferConfirmationPresentationModule, changePaymentMethodActivity);
    }

    private void initialize(
        final com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule.TransferConfirmationPresentationModule transferConfirmationPresentationModule,
        final com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodActivity changePaymentMethodActivity) {
      // The view model is cached per subcomponent and reads through the application-wide
      // change-payment repository provider. Only the view model is scoped to this screen; the
      // repository is shared.
      this.providesChangePaymentMethodViewModelProvider = DoubleCheck.provider(TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesChangePaymentMethodViewModelFactory.create(transferConfirmationPresentationModule, appComponentImpl.changePaymentRepositoryProvider));
      this.providesTransferValidationViewSliceProvider = DoubleCheck.provider(TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferValidationViewSliceFactory.create(transferConfirmationPresentationModule));
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodActivity) arg0);
    }

    public void injectInstance(
        com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodActivity instance) {
      injectChangePaymentMethodActivity(instance);
    }

    private com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodActivity injectChangePaymentMethodActivity(
        com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodActivity instance) {
      // The system error dialog is built fresh on every injection from the application context
      // provider, so it is not shared between activities or repeated injections.
      com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodActivity_MembersInjector.injectSystemErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.providesSystemErrorDialog(appComponentImpl.contextProvider));
      com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodActivity_MembersInjector.injectChangePaymentMethodViewModel(instance, providesChangePaymentMethodViewModelProvider.get());
      com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodActivity_MembersInjector.injectTransferValidationViewSlice(instance, providesTransferValidationViewSliceProvider.get());
      // The tracker is unscoped. Every injection calls the module method again and may receive a
      // new tracker object.
      com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodActivity_MembersInjector.injectPaymentAdobeTracker(instance, TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentAdobeTrackerFactory.providesPaymentAdobeTracker(transferConfirmationPresentationModule));
      return instance;
    }
  }

  /**
   * This factory takes the dialog already typed, so unlike the activity factories above there is
   * no cast. Only null is rejected.
   */
  static final class TerminateConsentSharingDialogSubcomponentFactory implements UserConsentHomeModule_BindTerminateSharingBottomSheetDialog.TerminateConsentSharingDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TerminateConsentSharingDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UserConsentHomeModule_BindTerminateSharingBottomSheetDialog.TerminateConsentSharingDialogSubcomponent create(
        TerminateConsentSharingDialog terminateConsentSharingDialog) {
      Preconditions.checkNotNull(terminateConsentSharingDialog);
      // Each dialog instance gets a new UserConsentHomeProvidingModule, so the revoke-consent view
      // model below is tied to one dialog and discarded with it.
      return new TerminateConsentSharingDialogSubcomponentImpl(appComponentImpl, new UserConsentHomeModule.UserConsentHomeProvidingModule(), terminateConsentSharingDialog);
    }
  }

  static final class TerminateConsentSharingDialogSubcomponentImpl implements UserConsentHomeModule_BindTerminateSharingBottomSheetDialog.TerminateConsentSharingDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TerminateConsentSharingDialogSubcomponentImpl terminateConsentSharingDialogSubcomponentImpl = this;

    private Provider<RevokeConsentDialogViewModel> providesRevokeConsentDialogViewModelProvider;

    private TerminateConsentSharingDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule,
        TerminateConsentSharingDialog terminateConsentSharingDialog) {
      this.appComponentImpl = appComponentImpl;

      initialize(userConsentHomeProvidingModule, terminateConsentSharingDialog);
    }

    private void initialize(final UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule,
        final TerminateConsentSharingDialog terminateConsentSharingDialog) {
      // The view model is cached for this dialog's subcomponent, while the consent repository it
      // depends on comes from the application component and is shared.
      this.providesRevokeConsentDialogViewModelProvider = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesRevokeConsentDialogViewModelFactory.create(userConsentHomeProvidingModule, appComponentImpl.userConsentRepositoryProvider));
    }

    @Override
    public void inject(Object arg0) {
      injectInstance((TerminateConsentSharingDialog) arg0);
    }

    public void injectInstance(TerminateConsentSharingDialog instance) {
      injectTerminateConsentSharingDialog(instance);
    }

    private TerminateConsentSharingDialog injectTerminateConsentSharingDialog(
        TerminateConsentSharingDialog instance) {
      // The first call creates the revoke-consent view model. Later injections of the same dialog
      // through this subcomponent reuse it.
      TerminateConsentSharingDialog_MembersInjector.injectRevokeConsentDialogViewModel(instance, providesRevokeConsentDialogViewModelProvider.get());
      return instance;
    }
  }
}
