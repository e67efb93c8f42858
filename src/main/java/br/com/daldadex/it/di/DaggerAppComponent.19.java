package br.com.daldadex.it.di;
import br.com.daldadex.it.base.BaseActivity_MembersInjector;
import br.com.daldadex.it.di.module.BuildersModule_BindChargeManagementActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindCnpjNotAllowedDialog;
import br.com.daldadex.it.features.authentication.login.dialog.CnpjNotAllowedDialog;
import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;
import br.com.daldadex.it.features.receive.requestpayment.requestsent.ChargeManagementActivity;
import br.com.daldadex.it.features.receive.requestpayment.requestsent.ChargeManagementActivity_MembersInjector;
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptModule;
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptModule_ProvidesGetSavedContactFactory;
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptModule_ProvidesTransferReceiptViewModelFactory;
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptViewModel;
import br.com.daldadex.it.model.usecases.ContactsUseCase;
import br.com.daldadex.it.model.usecases.modules.ContactsModule_ProvidesUseCaseFactory;
import com.daldadex.iti.domain.recharge.usecases.FetchSavedContactUseCase;
import com.daldadex.iti.domain.scrterms.usecase.GetScrTermsUseCase;
import com.daldadex.iti.domain.useterms.usecase.GetCompleteUseTermsUseCase;
import com.daldadex.iti.features.consent.di.ConsentFeatureModule_BindsConsentActivity;
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentActivity;
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentActivity_MembersInjector;
import com.daldadex.iti.features.onboarding.di.OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentDraftModule;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentDraftModule_BindConsentDraftFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_BindConsentAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule_ConsentStatusProviderModule_ProvidesConsentStatusViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.InstitutionRedirectModule;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule_ProvidesSessionRenewConsentFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule;
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule_BindCloseConsentDetailsFragment;
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule_InformationConsentExcludeModule_ProvidesTypeInformationConsentExcludeFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule_ReceiptDetailsProvidingModule_ProvidesReceiptDetailsViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.RenewConsentRedirectModule;
import com.daldadex.iti.features.openbankinguserconsent.di.RenewConsentRedirectModule_RenewConsentRedirectProvidingModule_ProvidesRenewConsentRedirectViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule;
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory;
import com.daldadex.iti.features.openbankinguserconsent.domain.repository.OpenBankingUserConsentLocalRepository;
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.GetProductOriginUseCase;
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.SetProductOriginUseCase;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.BaseAllReadyFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.ConsentAllReadyFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.ConsentStatusViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.draft.ConsentDraftFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.draft.ConsentDraftViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.ReceiptDetailsViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.CloseConsentDetailsFragment;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.CloseConsentDetailsFragment_MembersInjector;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.ErrorConsentExclude_Factory;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.SuccessConsentExclude_Factory;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.TypeInformationConsentExclude;
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.RenewConsentRedirectViewModel;
import com.daldadex.iti.features.useterms.CompleteUseTermsActivity;
import com.daldadex.iti.features.useterms.CompleteUseTermsActivity_MembersInjector;
import com.daldadex.iti.features.useterms.UseTermsViewModel;
import com.daldadex.iti.features.useterms.di.UseTermsModule;
import com.daldadex.iti.features.useterms.di.UseTermsModule_BindCompleteUseTermsActivity;
import com.daldadex.iti.features.useterms.di.UseTermsModule_ProvidingModule_ProvidesCompleteUseTermsUseCaseFactory;
import com.daldadex.iti.features.useterms.di.UseTermsModule_ProvidingModule_ProvidesScrTermsUseCaseFactory;
import com.daldadex.iti.features.useterms.di.UseTermsModule_ProvidingModule_ProvidesUseTermsViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one subcomponent implementation per screen. Each Factory binds a single screen instance
 * and builds a subcomponent that reads shared bindings from AppComponentImpl. Bindings wrapped in
 * DoubleCheck live only as long as that subcomponent.
 */
public final class DaggerAppComponent {
  /**
   * Builds the transfer receipt view model for ChargeManagementActivity. The contacts and
   * saved-contact use cases are scoped to this subcomponent, so only this activity's view model
   * shares them.
   */
  static final class ChargeManagementActivitySubcomponentImpl implements BuildersModule_BindChargeManagementActivity.ChargeManagementActivitySubcomponent {
    private Provider<ContactsUseCase> contactsUseCaseProvider;

    private Provider<FetchSavedContactUseCase> fetchSavedContactUseCaseProvider;

    private Provider<TransferReceiptViewModel> transferReceiptViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    @SuppressWarnings("unchecked")
    private void initialize(final TransferReceiptModule transferReceiptModule,
        final br.com.daldadex.it.model.usecases.modules.ContactsModule contactsModule,
        final ChargeManagementActivity activity) {
      // DoubleCheck memoizes the binding. The first get() builds the use case, and every later
      // get() on this subcomponent returns that same instance, even when two threads ask at once.
      this.contactsUseCaseProvider = DoubleCheck.provider(ContactsModule_ProvidesUseCaseFactory.create(contactsModule, appComponentImpl.provideContactsRepositoryProvider, appComponentImpl.provideContactsDataSourceProvider));
      this.fetchSavedContactUseCaseProvider = DoubleCheck.provider(TransferReceiptModule_ProvidesGetSavedContactFactory.create(transferReceiptModule, appComponentImpl.provideSavedContactRepositoryProvider));
      // This must stay last in initialize. The factory keeps the two provider fields as they are
      // at this moment, so moving this line above them would hand it nulls, and the first get()
      // would fail.
      this.transferReceiptViewModelProvider = DoubleCheck.provider(TransferReceiptModule_ProvidesTransferReceiptViewModelFactory.create(transferReceiptModule, contactsUseCaseProvider, fetchSavedContactUseCaseProvider));
    }

    @Override
    public void inject(ChargeManagementActivity activity) {
      injectChargeManagementActivity(activity);
    }

    private ChargeManagementActivity injectChargeManagementActivity(ChargeManagementActivity instance) {
      // The BaseActivity member is set before the ChargeManagementActivity one, so superclass
      // fields are already filled when subclass fields are assigned.
      BaseActivity_MembersInjector.injectInAppNotificationViewSlice(instance, (InAppNotificationViewSlice) appComponentImpl.inAppNotificationViewSliceProvider.get());
      // Because the provider is memoized, injecting the same activity twice through this
      // subcomponent reuses one TransferReceiptViewModel.
      ChargeManagementActivity_MembersInjector.injectTransferReceiptViewModel(instance, transferReceiptViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Makes one CloseConsentDetailsFragment subcomponent per create call, with its own
   * receipt-details and renew-redirect modules.
   */
  static final class CloseConsentDetailsFragmentSubcomponentFactory implements ReceiptDetailsModule_BindCloseConsentDetailsFragment.CloseConsentDetailsFragmentSubcomponent.Factory {
    private CloseConsentDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public ReceiptDetailsModule_BindCloseConsentDetailsFragment.CloseConsentDetailsFragmentSubcomponent create(CloseConsentDetailsFragment fragment) {
      // A null fragment is rejected here with NullPointerException instead of failing later inside
      // injection.
      Preconditions.checkNotNull(fragment);
      // New module objects are made on every create, so no module state is shared between two
      // CloseConsentDetailsFragment subcomponents.
      return new CloseConsentDetailsFragmentSubcomponentImpl(appComponentImpl, new ReceiptDetailsModule.ReceiptDetailsProvidingModule(), new ReceiptDetailsModule.InformationConsentExcludeModule(), new RenewConsentRedirectModule.RenewConsentRedirectProvidingModule(), fragment);
    }
  }

  /**
   * Each instance owns its own memoized ReceiptDetailsViewModel and RenewConsentRedirectViewModel.
   * A new subcomponent for another fragment gets new ones.
   */
  static final class CloseConsentDetailsFragmentSubcomponentImpl implements ReceiptDetailsModule_BindCloseConsentDetailsFragment.CloseConsentDetailsFragmentSubcomponent {
    private Provider<TypeInformationConsentExclude> providesTypeInformationConsentExcludeProvider;

    private Provider<ReceiptDetailsViewModel> providesReceiptDetailsViewModelProvider;

    private Provider<RenewConsentRedirectViewModel> providesRenewConsentRedirectViewModelProvider;

    @SuppressWarnings("unchecked")
    private void initialize(
        final ReceiptDetailsModule.ReceiptDetailsProvidingModule receiptDetailsProvidingModule,
        final ReceiptDetailsModule.InformationConsentExcludeModule informationConsentExcludeModule,
        final RenewConsentRedirectModule.RenewConsentRedirectProvidingModule renewConsentRedirectProvidingModule,
        final CloseConsentDetailsFragment fragment) {
      // This provider is not wrapped in DoubleCheck, so each get() runs the module method again
      // and yields a new TypeInformationConsentExclude. The success and error factories are passed
      // as providers, so nothing is built until the module asks.
      this.providesTypeInformationConsentExcludeProvider = ReceiptDetailsModule_InformationConsentExcludeModule_ProvidesTypeInformationConsentExcludeFactory.create(informationConsentExcludeModule, SuccessConsentExclude_Factory.create(), ErrorConsentExclude_Factory.create());
      // The receipt details view model is memoized. It receives the exclusion-type provider, not a
      // value, and so pulls that value only when it calls get().
      this.providesReceiptDetailsViewModelProvider = DoubleCheck.provider(ReceiptDetailsModule_ReceiptDetailsProvidingModule_ProvidesReceiptDetailsViewModelFactory.create(receiptDetailsProvidingModule, appComponentImpl.receiptDetailsRepositoryProvider, providesTypeInformationConsentExcludeProvider));
      this.providesRenewConsentRedirectViewModelProvider = DoubleCheck.provider(RenewConsentRedirectModule_RenewConsentRedirectProvidingModule_ProvidesRenewConsentRedirectViewModelFactory.create(renewConsentRedirectProvidingModule, appComponentImpl.renewConsentRepositoryProvider, appComponentImpl.sessionRepositoryProvider, appComponentImpl.renewConsentConfigProvider));
    }

    @Override
    public void inject(CloseConsentDetailsFragment fragment) {
      injectCloseConsentDetailsFragment(fragment);
    }

    private CloseConsentDetailsFragment injectCloseConsentDetailsFragment(
        CloseConsentDetailsFragment instance) {
      CloseConsentDetailsFragment_MembersInjector.injectReceiptDetailsViewModel(instance, providesReceiptDetailsViewModelProvider.get());
      CloseConsentDetailsFragment_MembersInjector.injectRenewConsentRedirectViewModel(instance, providesRenewConsentRedirectViewModelProvider.get());
      // The fragment receives the factory itself rather than a built object. A new factory is made
      // on every injection, and nothing is created until the fragment calls get() on it.
      CloseConsentDetailsFragment_MembersInjector.injectSessionRenewConsent(instance, OpenBankingUseCaseModule_ProvidesSessionRenewConsentFactory.create(appComponentImpl.provideOpenBankingRepositoryProvider));
      return instance;
    }

    private CloseConsentDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ReceiptDetailsModule.ReceiptDetailsProvidingModule receiptDetailsProvidingModule,
        ReceiptDetailsModule.InformationConsentExcludeModule informationConsentExcludeModule,
        RenewConsentRedirectModule.RenewConsentRedirectProvidingModule renewConsentRedirectProvidingModule,
        CloseConsentDetailsFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      // appComponentImpl must be assigned before initialize runs. initialize reads repository
      // providers from it, and with the order reversed it would throw NullPointerException.
      initialize(receiptDetailsProvidingModule, informationConsentExcludeModule, renewConsentRedirectProvidingModule, fragment);

    }

    private final CloseConsentDetailsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponentImpl;
  }

  static final class CnpjNotAllowedDialogSubcomponentFactory implements BuildersModule_BindCnpjNotAllowedDialog.CnpjNotAllowedDialogSubcomponent.Factory {
    private CnpjNotAllowedDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public BuildersModule_BindCnpjNotAllowedDialog.CnpjNotAllowedDialogSubcomponent create(CnpjNotAllowedDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new CnpjNotAllowedDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  static final class CnpjNotAllowedDialogSubcomponentImpl implements BuildersModule_BindCnpjNotAllowedDialog.CnpjNotAllowedDialogSubcomponent {
    // The dialog has no members to inject.
    @Override
    public void inject(CnpjNotAllowedDialog dialog) {
    }

    /**
     * The dialog argument is accepted but never stored, because inject does nothing with it.
     */
    private CnpjNotAllowedDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        CnpjNotAllowedDialog dialog) {
      this.appComponentImpl = appComponentImpl;
    }

    private final CnpjNotAllowedDialogSubcomponentImpl self = this;

    private final AppComponentImpl appComponentImpl;
  }

  static final class CompleteUseTermsActivitySubcomponentFactory implements UseTermsModule_BindCompleteUseTermsActivity.CompleteUseTermsActivitySubcomponent.Factory {
    private CompleteUseTermsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public UseTermsModule_BindCompleteUseTermsActivity.CompleteUseTermsActivitySubcomponent create(CompleteUseTermsActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new UseTermsModule.ProvidingModule is made for each activity, so its memoized use cases
      // and view model belong to that activity's subcomponent alone.
      return new CompleteUseTermsActivitySubcomponentImpl(appComponentImpl, new UseTermsModule.ProvidingModule(), activity);
    }
  }

  static final class CompleteUseTermsActivitySubcomponentImpl implements UseTermsModule_BindCompleteUseTermsActivity.CompleteUseTermsActivitySubcomponent {
    private Provider<GetCompleteUseTermsUseCase> providesCompleteUseTermsUseCaseProvider;

    private Provider<GetScrTermsUseCase> providesScrTermsUseCaseProvider;

    private Provider<UseTermsViewModel> providesUseTermsViewModelProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final UseTermsModule.ProvidingModule providingModule,
        final CompleteUseTermsActivity activity) {
      // Both use cases are memoized, so the view model built below always receives the same two
      // instances from this subcomponent.
      this.providesCompleteUseTermsUseCaseProvider = DoubleCheck.provider(UseTermsModule_ProvidingModule_ProvidesCompleteUseTermsUseCaseFactory.create(providingModule, appComponentImpl.completeUseTermsRepositoryProvider));
      this.providesScrTermsUseCaseProvider = DoubleCheck.provider(UseTermsModule_ProvidingModule_ProvidesScrTermsUseCaseFactory.create(providingModule, appComponentImpl.scrTermsRepositoryProvider));
      // Depends on the two providers assigned just above and must stay after them. Its arguments
      // are read at this point.
      this.providesUseTermsViewModelProvider = DoubleCheck.provider(UseTermsModule_ProvidingModule_ProvidesUseTermsViewModelFactory.create(providingModule, providesCompleteUseTermsUseCaseProvider, providesScrTermsUseCaseProvider));
    }

    @Override
    public void inject(CompleteUseTermsActivity activity) {
      injectCompleteUseTermsActivity(activity);
    }

    private CompleteUseTermsActivity injectCompleteUseTermsActivity(CompleteUseTermsActivity instance) {
      CompleteUseTermsActivity_MembersInjector.injectUseTermsViewModel(instance, providesUseTermsViewModelProvider.get());
      // Like the session provider in the consent fragments, this injects a new factory each time,
      // not a built dialog.
      CompleteUseTermsActivity_MembersInjector.injectSystemErrorDialog(instance, OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory.create(appComponentImpl.onboardingDependencyProvider));
      return instance;
    }

    private CompleteUseTermsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        UseTermsModule.ProvidingModule providingModule, CompleteUseTermsActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // initialize reads completeUseTermsRepositoryProvider and scrTermsRepositoryProvider from
      // appComponentImpl, so the field assignment above must come first.
      initialize(providingModule, activity);

    }

    private final CompleteUseTermsActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponentImpl;
  }

  static final class ConsentActivitySubcomponentFactory implements ConsentFeatureModule_BindsConsentActivity.ConsentActivitySubcomponent.Factory {
    private ConsentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public ConsentFeatureModule_BindsConsentActivity.ConsentActivitySubcomponent create(ConsentActivity activity) {
      Preconditions.checkNotNull(activity);
      // No module objects are passed, because this subcomponent only forwards a binding from
      // AppComponentImpl.
      return new ConsentActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  static final class ConsentActivitySubcomponentImpl implements ConsentFeatureModule_BindsConsentActivity.ConsentActivitySubcomponent {
    @Override
    public void inject(ConsentActivity activity) {
      injectConsentActivity(activity);
    }

    private ConsentActivity injectConsentActivity(ConsentActivity instance) {
      // consentNavigator() is called again on every inject. Nothing here memoizes it, so whether
      // the same navigator comes back depends on AppComponentImpl.
      ConsentActivity_MembersInjector.injectConsentNavigator(instance, appComponentImpl.consentNavigator());
      return instance;
    }

    private ConsentActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ConsentActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private final ConsentActivitySubcomponentImpl self = this;

    private final AppComponentImpl appComponentImpl;
  }

  static final class ConsentAllReadyFragmentSubcomponentFactory implements ConsentStatusModule_BindConsentAllReadyFragment.ConsentAllReadyFragmentSubcomponent.Factory {
    private ConsentAllReadyFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public ConsentStatusModule_BindConsentAllReadyFragment.ConsentAllReadyFragmentSubcomponent create(ConsentAllReadyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The status and home modules are made anew for every fragment, so no consent view model
      // state carries over between fragment instances.
      return new ConsentAllReadyFragmentSubcomponentImpl(appComponentImpl, new ConsentStatusModule.ConsentStatusProviderModule(), new UserConsentHomeModule.UserConsentHomeProvidingModule(), fragment);
    }
  }

  static final class ConsentAllReadyFragmentSubcomponentImpl implements ConsentStatusModule_BindConsentAllReadyFragment.ConsentAllReadyFragmentSubcomponent {
    private Provider<BaseConsentViewModel> providesBaseConsentViewModelProvider;

    private Provider<ConsentStatusViewModel> providesConsentStatusViewModelProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final ConsentStatusModule.ConsentStatusProviderModule consentStatusProviderModule,
        final UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule,
        final ConsentAllReadyFragment fragment) {
      // The base consent view model draws on six app-level providers. It is memoized here, so it
      // is not shared with any other subcomponent that also provides a BaseConsentViewModel.
      this.providesBaseConsentViewModelProvider = DoubleCheck.provider(UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory.create(userConsentHomeProvidingModule, appComponentImpl.consentRepositoryProvider, appComponentImpl.consentStatusRepositoryProvider, appComponentImpl.consentDraftRepositoryProvider, appComponentImpl.provideProudctOriginRepositoryProvider, appComponentImpl.consentLocalRepositoryProvider, appComponentImpl.consentErrorMapperProvider));
      // This is a separate scoped binding from the base view model above. A second
      // ConsentAllReadyFragment subcomponent builds new instances of both.
      this.providesConsentStatusViewModelProvider = DoubleCheck.provider(ConsentStatusModule_ConsentStatusProviderModule_ProvidesConsentStatusViewModelFactory.create(consentStatusProviderModule, appComponentImpl.consentStatusUseCaseProvider, appComponentImpl.consentStatusMapperProvider));
    }

    @Override
    public void inject(ConsentAllReadyFragment fragment) {
      injectConsentAllReadyFragment(fragment);
    }

    private ConsentAllReadyFragment injectConsentAllReadyFragment(
        ConsentAllReadyFragment instance) {
      // The BaseConsentFragment member is set first, then the two BaseAllReadyFragment members, so
      // the class hierarchy is filled from the top down.
      BaseConsentFragment_MembersInjector.injectBaseConsentViewModel(instance, providesBaseConsentViewModelProvider.get());
      BaseAllReadyFragment_MembersInjector.injectConsentStatusViewModel(instance, providesConsentStatusViewModelProvider.get());
      // As in CloseConsentDetailsFragment, this injects a new unscoped factory, and no session
      // renewal object exists until the fragment calls get().
      BaseAllReadyFragment_MembersInjector.injectSessionRenewConsent(instance, OpenBankingUseCaseModule_ProvidesSessionRenewConsentFactory.create(appComponentImpl.provideOpenBankingRepositoryProvider));
      return instance;
    }

    private ConsentAllReadyFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ConsentStatusModule.ConsentStatusProviderModule consentStatusProviderModule,
        UserConsentHomeModule.UserConsentHomeProvidingModule userConsentHomeProvidingModule,
        ConsentAllReadyFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      // The appComponentImpl assignment above must come first, because initialize reads the
      // consent repositories and mappers from it.
      initialize(consentStatusProviderModule, userConsentHomeProvidingModule, fragment);

    }

    private final ConsentAllReadyFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponentImpl;
  }

  static final class ConsentDraftFragmentSubcomponentFactory implements ConsentDraftModule_BindConsentDraftFragment.ConsentDraftFragmentSubcomponent.Factory {
    private ConsentDraftFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public ConsentDraftModule_BindConsentDraftFragment.ConsentDraftFragmentSubcomponent create(ConsentDraftFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Three new module objects are made per fragment, so the draft, redirect and home bindings
      // in this subcomponent are not shared with other draft fragments.
      return new ConsentDraftFragmentSubcomponentImpl(appComponentImpl, new ConsentDraftModule.ConsentDraftProvidingModule(), new InstitutionRedirectModule.InstitutionRedirectProvidingModule(), new UserConsentHomeModule.UserConsentHomeProvidingModule(), fragment);
    }
  }

  static final class ConsentDraftFragmentSubcomponentImpl implements ConsentDraftModule_BindConsentDraftFragment.ConsentDraftFragmentSubcomponent {
    private Provider<SetProductOriginUseCase> providesSetProductOriginUseCaseProvider;

    private Provider<OpenBankingUserConsentLocalRepository> providesOpenBankingUserConsentLocalRepositoryProvider;

    private Provider<BaseConsentViewModel> providesBaseConsentViewModelProvider;

    private Provider<GetProductOriginUseCase> providesGetProductOriginUseCaseProvider;

    private Provider<ConsentDraftViewModel> providesConsentDraftViewModelProvider;

    private final ConsentDraftFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponentImpl;
  }

}
