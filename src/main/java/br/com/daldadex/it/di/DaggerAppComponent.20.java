package br.com.daldadex.it.di;
import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.domain.payment.ContactScheduleRepository;
import com.daldadex.iti.domain.payment.usecase.FetchContactScheduleUseCase;
import com.daldadex.iti.domain.recharge.ContactsRepository;
import com.daldadex.iti.domain.recharge.usecases.ClearSavedContactUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchCarrierOffersUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchCarriersUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchCellphoneNumberUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchContactsUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchCurrentRechargeLimitsUseCase;
import com.daldadex.iti.domain.recharge.usecases.SaveCellphoneNumberUseCase;
import com.daldadex.iti.domain.recharge.usecases.SaveContactUseCase;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule_BindCreditCardAddressErrorActivityFeature;
import com.daldadex.iti.features.loan.di.LoanModule;
import com.daldadex.iti.features.loan.di.LoanModule_BindContractAndTermsActivity;
import com.daldadex.iti.features.loan.di.LoanModule_BindContractCanceledActivity;
import com.daldadex.iti.features.loan.di.LoanModule_BindContractPaidOffActivity;
import com.daldadex.iti.features.loan.di.LoanModule_ProvidingModule_ProvidesLoanTrackerFactory;
import com.daldadex.iti.features.loan.modules.loanAftersales.AfterSalesRoutes;
import com.daldadex.iti.features.loan.tracker.LoanTracker;
import com.daldadex.iti.features.loan.ui.BaseLoanActivity_MembersInjector;
import com.daldadex.iti.features.loan.ui.contractandterms.ContractAndTermsActivity;
import com.daldadex.iti.features.loan.ui.contractandterms.ContractAndTermsActivity_MembersInjector;
import com.daldadex.iti.features.loan.ui.startupinfo.BaseContractNotAllowedActivity_MembersInjector;
import com.daldadex.iti.features.loan.ui.startupinfo.ContractCanceledActivity;
import com.daldadex.iti.features.loan.ui.startupinfo.ContractPaidOffActivity;
import com.daldadex.iti.features.payment.di.ContactsScheduleModule;
import com.daldadex.iti.features.payment.di.ContactsScheduleModule_ProvidesContactScheduleAdobeTrackerFactory;
import com.daldadex.iti.features.payment.di.ContactsScheduleModule_ProvidesContactScheduleRepositoryFactory;
import com.daldadex.iti.features.payment.di.ContactsScheduleModule_ProvidesContactScheduleViewModelFactory;
import com.daldadex.iti.features.payment.di.ContactsScheduleModule_ProvidesFetchContactScheduleUseCaseFactory;
import com.daldadex.iti.features.payment.di.PaymentModule_BindContactsScheduleActivity;
import com.daldadex.iti.features.payment.presentation.contactschedule.ContactScheduleActivity;
import com.daldadex.iti.features.payment.presentation.contactschedule.ContactScheduleActivity_MembersInjector;
import com.daldadex.iti.features.payment.presentation.contactschedule.ContactScheduleViewModel;
import com.daldadex.iti.features.payment.presentation.contactschedule.tracker.ContactScheduleAdobeTracker;
import com.daldadex.iti.features.receive.analytics.ContactListAdobeTracker;
import com.daldadex.iti.features.receive.di.ReceiveModule;
import com.daldadex.iti.features.receive.di.ReceiveModule_BindContactListFragment;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideContactListAdobeTrackerFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideContactListViewModelFactory;
import com.daldadex.iti.features.receive.di.ReceiveModule_ReceiveProvidingModule_ProvideGetContactsUseCaseFactory;
import com.daldadex.iti.features.receive.domain.usecase.GetContactsUseCase;
import com.daldadex.iti.features.receive.presentation.ContactListFragment;
import com.daldadex.iti.features.receive.presentation.ContactListFragment_MembersInjector;
import com.daldadex.iti.features.receive.presentation.ContactListViewModel;
import com.daldadex.iti.features.recharge.cellphone.RechargeViewModel;
import com.daldadex.iti.features.recharge.cellphone.contacts.ContactViewModel;
import com.daldadex.iti.features.recharge.cellphone.contacts.ContactsFragment;
import com.daldadex.iti.features.recharge.cellphone.contacts.ContactsFragment_MembersInjector;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_BindRechargeListContactsFeatureList;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesClearSavedContactUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesContactsRepositoryFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesContactsViewModelFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesFetchCarrierOffersUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesFetchCarriersUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesFetchCellphoneNumberUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesFetchContactsUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesFetchCurrentRechargeLimitsUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesRechargeViewModelFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesSaveCellphoneNumberUseCaseFactory;
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule_ProvidingModule_ProvidesSaveContactUseCaseFactory;
import com.daldadex.iti.flows.limits.mapper.LimitsPurchaseMapper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the per-screen subcomponent implementations built on top of AppComponentImpl. Each nested
 * Impl memoizes its own providers for the life of that one Impl instance. Dependencies shared
 * across screens are read from the AppComponentImpl fields.
 */
public final class DaggerAppComponent {

  /**
   * Subcomponent for one ContactScheduleActivity. Its factory builds a new instance on every
   * create call, so the memoized repository, use case, view model and tracker belong to that
   * instance. They are not shared with another ContactScheduleActivity.
   */
  static final class ContactScheduleActivitySubcomponentImpl implements PaymentModule_BindContactsScheduleActivity.ContactScheduleActivitySubcomponent {
    private Provider<FetchContactScheduleUseCase> fetchContactScheduleUseCaseProvider;

    private Provider<ContactScheduleViewModel> contactScheduleViewModelProvider;

    private Provider<ContactScheduleAdobeTracker> contactScheduleAdobeTrackerProvider;

    private Provider<ContactScheduleRepository> contactScheduleRepositoryProvider;

    private final ContactScheduleActivitySubcomponentImpl contactScheduleActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ContactScheduleActivitySubcomponentImpl(AppComponentImpl appComponentImplParam, ContactsScheduleModule contactsScheduleModuleParam,
        ContactScheduleActivity activity) {
      this.appComponentImpl = appComponentImplParam;
      // appComponentImpl must be assigned before initialize runs, because initialize reads
      // provideContactsApiProvider from it. Swapping these two lines would dereference a null
      // field.
      initialize(contactsScheduleModuleParam, activity);

    }

    /**
     * Wraps each factory in DoubleCheck.provider, so the first get() builds the object and later
     * calls return that same object. Memoization lasts as long as this subcomponent instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ContactsScheduleModule contactsScheduleModuleParam, final ContactScheduleActivity activity) {
      // Keep this order. Each factory captures the provider field as it stands when create runs,
      // so the repository must exist before the use case and the use case before the view model.
      // Moving a line above the one it depends on hands the factory a null provider, which fails
      // on the first get().
      this.contactScheduleRepositoryProvider = DoubleCheck.provider(ContactsScheduleModule_ProvidesContactScheduleRepositoryFactory.create(contactsScheduleModuleParam, appComponentImpl.provideContactsApiProvider));

      this.fetchContactScheduleUseCaseProvider = DoubleCheck.provider(ContactsScheduleModule_ProvidesFetchContactScheduleUseCaseFactory.create(contactsScheduleModuleParam, contactScheduleRepositoryProvider));

      this.contactScheduleViewModelProvider = DoubleCheck.provider(ContactsScheduleModule_ProvidesContactScheduleViewModelFactory.create(contactsScheduleModuleParam, fetchContactScheduleUseCaseProvider));

      // The tracker depends only on the module, so its position in this method does not matter.
      this.contactScheduleAdobeTrackerProvider = DoubleCheck.provider(ContactsScheduleModule_ProvidesContactScheduleAdobeTrackerFactory.create(contactsScheduleModuleParam));
    }

    @Override
    public void inject(ContactScheduleActivity activity) {
      injectContactScheduleActivity(activity);
    }

    /**
     * Repeat injection of the same activity through this subcomponent reuses the memoized view
     * model and tracker rather than building new ones.
     */
    private ContactScheduleActivity injectContactScheduleActivity(ContactScheduleActivity instance) {
      ContactScheduleActivity_MembersInjector.injectContactScheduleViewModel(instance, contactScheduleViewModelProvider.get());
      ContactScheduleActivity_MembersInjector.injectContactScheduleAdobeTracker(instance, contactScheduleAdobeTrackerProvider.get());
      return instance;
    }
  }

  static final class ContactScheduleActivitySubcomponentFactory implements PaymentModule_BindContactsScheduleActivity.ContactScheduleActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContactScheduleActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public PaymentModule_BindContactsScheduleActivity.ContactScheduleActivitySubcomponent create(ContactScheduleActivity arg) {
      // A null activity fails here with NullPointerException, before any module or provider is
      // built.
      Preconditions.checkNotNull(arg);
      // Each subcomponent gets its own ContactsScheduleModule instance, so no module instance is
      // shared between two activities.
      return new ContactScheduleActivitySubcomponentImpl(appComponentImpl, new ContactsScheduleModule(), arg);
    }
  }

  /**
   * Subcomponent for one ContractAndTermsActivity. Besides its own LoanTracker, it injects the
   * router and after-sales routes that BaseLoanActivity declares.
   */
  static final class ContractAndTermsActivitySubcomponentImpl implements LoanModule_BindContractAndTermsActivity.ContractAndTermsActivitySubcomponent {
    private Provider<LoanTracker> providesLoanTrackerProvider;

    private final ContractAndTermsActivitySubcomponentImpl contractAndTermsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ContractAndTermsActivitySubcomponentImpl(AppComponentImpl appComponentImplParam, LoanModule.ProvidingModule providingModuleParam,
        ContractAndTermsActivity activity) {
      this.appComponentImpl = appComponentImplParam;
      initialize(providingModuleParam, activity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoanModule.ProvidingModule providingModuleParam, final ContractAndTermsActivity activity) {
      // Each subcomponent gets a separate ProvidingModule from its factory, so the memoized
      // LoanTracker is per screen instance. The three loan screens do not share one tracker.
      this.providesLoanTrackerProvider = DoubleCheck.provider(LoanModule_ProvidingModule_ProvidesLoanTrackerFactory.create(providingModuleParam));
    }

    @Override
    public void inject(ContractAndTermsActivity activity) {
      injectContractAndTermsActivity(activity);
    }

    /**
     * Supertype members (router and after-sales routes from BaseLoanActivity) are injected before
     * the subclass tracker, following the class hierarchy.
     */
    private ContractAndTermsActivity injectContractAndTermsActivity(ContractAndTermsActivity instance) {
      // The cast is checked at run time. If the app-level provider yields an object of another
      // type, injection throws ClassCastException here.
      BaseLoanActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.routerProvider.get());
      BaseLoanActivity_MembersInjector.injectAfterSalesRoutes(instance, (AfterSalesRoutes) appComponentImpl.afterSalesRoutesProvider.get());
      ContractAndTermsActivity_MembersInjector.injectTracker(instance, providesLoanTrackerProvider.get());
      return instance;
    }
  }

  static final class ContractAndTermsActivitySubcomponentFactory implements LoanModule_BindContractAndTermsActivity.ContractAndTermsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContractAndTermsActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public LoanModule_BindContractAndTermsActivity.ContractAndTermsActivitySubcomponent create(ContractAndTermsActivity arg) {
      Preconditions.checkNotNull(arg);
      return new ContractAndTermsActivitySubcomponentImpl(appComponentImpl, new LoanModule.ProvidingModule(), arg);
    }
  }

  /**
   * Same shape as the contract-and-terms subcomponent. The tracker goes through the
   * BaseContractNotAllowedActivity injector, so ContractCanceledActivity must stay a subtype of
   * both that class and BaseLoanActivity.
   */
  static final class ContractCanceledActivitySubcomponentImpl implements LoanModule_BindContractCanceledActivity.ContractCanceledActivitySubcomponent {
    private Provider<LoanTracker> providesLoanTrackerProvider;

    private final ContractCanceledActivitySubcomponentImpl contractCanceledActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ContractCanceledActivitySubcomponentImpl(AppComponentImpl appComponentImplParam, LoanModule.ProvidingModule providingModuleParam,
        ContractCanceledActivity activity) {
      this.appComponentImpl = appComponentImplParam;
      initialize(providingModuleParam, activity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoanModule.ProvidingModule providingModuleParam, final ContractCanceledActivity activity) {
      this.providesLoanTrackerProvider = DoubleCheck.provider(LoanModule_ProvidingModule_ProvidesLoanTrackerFactory.create(providingModuleParam));
    }

    @Override
    public void inject(ContractCanceledActivity activity) {
      injectContractCanceledActivity(activity);
    }

    /**
     * Base-class members are injected first, then the tracker. Each get() on the tracker provider
     * returns the instance memoized for this subcomponent.
     */
    private ContractCanceledActivity injectContractCanceledActivity(ContractCanceledActivity instance) {
      // Throws ClassCastException if the shared router provider yields an object that is not a
      // ModularizationRouter.
      BaseLoanActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.routerProvider.get());
      BaseLoanActivity_MembersInjector.injectAfterSalesRoutes(instance, (AfterSalesRoutes) appComponentImpl.afterSalesRoutesProvider.get());
      BaseContractNotAllowedActivity_MembersInjector.injectTracker(instance, providesLoanTrackerProvider.get());
      return instance;
    }
  }

  static final class ContractCanceledActivitySubcomponentFactory implements LoanModule_BindContractCanceledActivity.ContractCanceledActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContractCanceledActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public LoanModule_BindContractCanceledActivity.ContractCanceledActivitySubcomponent create(ContractCanceledActivity arg) {
      Preconditions.checkNotNull(arg);
      return new ContractCanceledActivitySubcomponentImpl(appComponentImpl, new LoanModule.ProvidingModule(), arg);
    }
  }

  /**
   * Mirrors the canceled-contract subcomponent. It shares the BaseContractNotAllowedActivity
   * injector for its tracker, but it has its own ProvidingModule and its own memoized LoanTracker.
   */
  static final class ContractPaidOffActivitySubcomponentImpl implements LoanModule_BindContractPaidOffActivity.ContractPaidOffActivitySubcomponent {
    private Provider<LoanTracker> providesLoanTrackerProvider;

    private final ContractPaidOffActivitySubcomponentImpl contractPaidOffActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ContractPaidOffActivitySubcomponentImpl(AppComponentImpl appComponentImplParam, LoanModule.ProvidingModule providingModuleParam,
        ContractPaidOffActivity activity) {
      this.appComponentImpl = appComponentImplParam;
      initialize(providingModuleParam, activity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoanModule.ProvidingModule providingModuleParam, final ContractPaidOffActivity activity) {
      this.providesLoanTrackerProvider = DoubleCheck.provider(LoanModule_ProvidingModule_ProvidesLoanTrackerFactory.create(providingModuleParam));
    }

    @Override
    public void inject(ContractPaidOffActivity activity) {
      injectContractPaidOffActivity(activity);
    }

    private ContractPaidOffActivity injectContractPaidOffActivity(ContractPaidOffActivity instance) {
      BaseLoanActivity_MembersInjector.injectRouter(instance, (ModularizationRouter) appComponentImpl.routerProvider.get());
      BaseLoanActivity_MembersInjector.injectAfterSalesRoutes(instance, (AfterSalesRoutes) appComponentImpl.afterSalesRoutesProvider.get());
      BaseContractNotAllowedActivity_MembersInjector.injectTracker(instance, providesLoanTrackerProvider.get());
      return instance;
    }
  }

  static final class ContractPaidOffActivitySubcomponentFactory implements LoanModule_BindContractPaidOffActivity.ContractPaidOffActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContractPaidOffActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public LoanModule_BindContractPaidOffActivity.ContractPaidOffActivitySubcomponent create(ContractPaidOffActivity arg) {
      // A null activity is rejected here with NullPointerException.
      Preconditions.checkNotNull(arg);
      return new ContractPaidOffActivitySubcomponentImpl(appComponentImpl, new LoanModule.ProvidingModule(), arg);
    }
  }

  /**
   * Subcomponent for one ContactListFragment. Its use case draws on the app-level contacts source
   * and thread executor, and the view model and tracker are memoized per instance.
   */
  static final class ContactListFragmentSubcomponentImpl implements ReceiveModule_BindContactListFragment.ContactListFragmentSubcomponent {
    private Provider<ContactListAdobeTracker> provideContactListAdobeTrackerProvider;

    private Provider<GetContactsUseCase> provideGetContactsUseCaseProvider;

    private Provider<ContactListViewModel> provideContactListViewModelProvider;

    private final ContactListFragmentSubcomponentImpl contactListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ContactListFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam, ReceiveModule.ReceiveProvidingModule receiveProvidingModuleParam,
        ContactListFragment fragment) {
      this.appComponentImpl = appComponentImplParam;
      initialize(receiveProvidingModuleParam, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReceiveModule.ReceiveProvidingModule receiveProvidingModuleParam, final ContactListFragment fragment) {
      // The use case must be assigned before the view model at 292, which captures this field. It
      // reads contactsSourceProvider and threadExecutorProvider from the app component.
      this.provideGetContactsUseCaseProvider = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideGetContactsUseCaseFactory.create(receiveProvidingModuleParam, appComponentImpl.contactsSourceProvider, appComponentImpl.threadExecutorProvider));

      this.provideContactListViewModelProvider = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideContactListViewModelFactory.create(receiveProvidingModuleParam, provideGetContactsUseCaseProvider));

      // The tracker depends only on the module, so it could sit anywhere in this method.
      this.provideContactListAdobeTrackerProvider = DoubleCheck.provider(ReceiveModule_ReceiveProvidingModule_ProvideContactListAdobeTrackerFactory.create(receiveProvidingModuleParam));
    }

    @Override
    public void inject(ContactListFragment fragment) {
      injectContactListFragment(fragment);
    }

    /**
     * Both gets return the memoized instances, so repeat injection reuses the same view model and
     * tracker.
     */
    private ContactListFragment injectContactListFragment(ContactListFragment instance) {
      ContactListFragment_MembersInjector.injectViewModel(instance, provideContactListViewModelProvider.get());
      ContactListFragment_MembersInjector.injectAdobeTracker(instance, provideContactListAdobeTrackerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one ContactsFragment. It builds two view models: a contacts view model and a
   * recharge view model. Both are memoized per instance, and they share app-level repositories
   * such as rechargeRepositoryProvider.
   */
  static final class ContactsFragmentSubcomponentImpl implements CellphoneModule_BindRechargeListContactsFeatureList.ContactsFragmentSubcomponent {
    private Provider<ContactsRepository> providesContactsRepositoryProvider;

    private Provider<FetchContactsUseCase> providesFetchContactsUseCaseProvider;

    private Provider<SaveContactUseCase> providesSaveContactUseCaseProvider;

    private Provider<ContactViewModel> providesContactsViewModelProvider;

    private Provider<FetchCarriersUseCase> providesFetchCarriersUseCaseProvider;

    private Provider<FetchCellphoneNumberUseCase> providesFetchCellphoneNumberUseCaseProvider;

    private Provider<SaveCellphoneNumberUseCase> providesSaveCellphoneNumberUseCaseProvider;

    private Provider<FetchCurrentRechargeLimitsUseCase> providesFetchCurrentRechargeLimitsUseCaseProvider;

    private Provider<ClearSavedContactUseCase> providesClearSavedContactUseCaseProvider;

    private Provider<FetchCarrierOffersUseCase> providesFetchCarrierOffersUseCaseProvider;

    private Provider<RechargeViewModel> providesRechargeViewModelProvider;

    private final ContactsFragmentSubcomponentImpl contactsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ContactsFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam, CellphoneModule.ProvidingModule providingModuleParam,
        ContactsFragment fragment) {
      this.appComponentImpl = appComponentImplParam;
      initialize(providingModuleParam, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CellphoneModule.ProvidingModule providingModuleParam, final ContactsFragment fragment) {
      // Order is repository, then fetch-contacts use case, then contacts view model at 351. The
      // view model also needs the save-contact provider from 349, so both 347 and 349 must be
      // assigned before 351.
      this.providesContactsRepositoryProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesContactsRepositoryFactory.create(providingModuleParam, appComponentImpl.provideContactsApiProvider));

      this.providesFetchContactsUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchContactsUseCaseFactory.create(providingModuleParam, providesContactsRepositoryProvider));

      // Saving a contact uses the app-level recharge repository, not the contacts repository built
      // at 345.
      this.providesSaveContactUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesSaveContactUseCaseFactory.create(providingModuleParam, appComponentImpl.rechargeRepositoryProvider));

      this.providesContactsViewModelProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesContactsViewModelFactory.create(providingModuleParam, providesFetchContactsUseCaseProvider, providesSaveContactUseCaseProvider));

      // The carrier use cases, and the recharge use cases below, read only app-level providers.
      // Their order among themselves is free, but each must be assigned before the recharge view
      // model at 365.
      this.providesFetchCarriersUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchCarriersUseCaseFactory.create(providingModuleParam, appComponentImpl.provideCarrierRepositoryProvider));

      this.providesFetchCarrierOffersUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchCarrierOffersUseCaseFactory.create(providingModuleParam, appComponentImpl.provideCarrierRepositoryProvider));

      this.providesFetchCurrentRechargeLimitsUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchCurrentRechargeLimitsUseCaseFactory.create(providingModuleParam, appComponentImpl.rechargeRepositoryProvider));

      this.providesFetchCellphoneNumberUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesFetchCellphoneNumberUseCaseFactory.create(providingModuleParam, appComponentImpl.rechargeRepositoryProvider));

      this.providesSaveCellphoneNumberUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesSaveCellphoneNumberUseCaseFactory.create(providingModuleParam, appComponentImpl.rechargeRepositoryProvider));

      this.providesClearSavedContactUseCaseProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesClearSavedContactUseCaseFactory.create(providingModuleParam, appComponentImpl.rechargeRepositoryProvider));

      // Must stay last in this method, since it takes six providers assigned above.
      // LimitsPurchaseMapper_Factory is not wrapped in DoubleCheck, so this subcomponent does not
      // memoize the mapper.
      this.providesRechargeViewModelProvider = DoubleCheck.provider(CellphoneModule_ProvidingModule_ProvidesRechargeViewModelFactory.create(providingModuleParam, providesFetchCarriersUseCaseProvider, providesFetchCarrierOffersUseCaseProvider, LimitsPurchaseMapper_Factory.create(), providesFetchCurrentRechargeLimitsUseCaseProvider, providesFetchCellphoneNumberUseCaseProvider, providesSaveCellphoneNumberUseCaseProvider, providesClearSavedContactUseCaseProvider));
    }

    @Override
    public void inject(ContactsFragment contactsFragment) {
      injectContactsFragment(contactsFragment);
    }

    private ContactsFragment injectContactsFragment(ContactsFragment instance) {
      // The contacts and recharge view models come from separate memoized providers. Each get()
      // after the first returns the same object for this subcomponent.
      ContactsFragment_MembersInjector.injectViewModel(instance, providesContactsViewModelProvider.get());
      ContactsFragment_MembersInjector.injectRechargeViewModel(instance, providesRechargeViewModelProvider.get());
      return instance;
    }
  }

  static final class ContactsFragmentSubcomponentFactory implements CellphoneModule_BindRechargeListContactsFeatureList.ContactsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContactsFragmentSubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public CellphoneModule_BindRechargeListContactsFeatureList.ContactsFragmentSubcomponent create(ContactsFragment arg) {
      // A null fragment fails here with NullPointerException, before the module and providers are
      // created.
      Preconditions.checkNotNull(arg);
      // A fresh ProvidingModule per call keeps every memoized provider local to this one
      // fragment's subcomponent.
      return new ContactsFragmentSubcomponentImpl(appComponentImpl, new CellphoneModule.ProvidingModule(), arg);
    }
  }

  static final class CreditCardAddressErrorActivitySubcomponentFactory implements CreditCardModule_BindCreditCardAddressErrorActivityFeature.CreditCardAddressErrorActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditCardAddressErrorActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }
  }
}
