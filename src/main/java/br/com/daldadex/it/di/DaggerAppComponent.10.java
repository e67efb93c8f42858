package br.com.daldadex.it.di;

import android.content.Context;

import br.com.daldadex.it.ItApplication;
import br.com.daldadex.it.di.module.AndroidModule;
import br.com.daldadex.it.di.module.AndroidModule_ProvideContextFactory;
import br.com.daldadex.it.di.module.BuildersModule_BindBaseBiometryActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBaseOnboardActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBenefitDetailActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBenefitDetailConditionsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBenefitSelectActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBenefitsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryABTestFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryInfoFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryPermissionExplanationFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindBiometryPhotoErrorDialog;
import br.com.daldadex.it.di.module.BuildersModule_BindBlockPismoActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindCNAEFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindCameraFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindCancellationReceiptReasonsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindChangePaymentMethodActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindChargeManagementActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindChargesManagementDetailsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindCnpjNotAllowedDialog;
import br.com.daldadex.it.di.module.BuildersModule_BindDetailUseTermsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindDivisionActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindEmailFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindExitOnboardBottomSheetDialogFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindFantasyNameFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindFeedbackMessageActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindFingerprintIncentiveActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindItiMessagingService;
import br.com.daldadex.it.di.module.BuildersModule_BindLegalFormFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindLimitsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindLinkFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindNotificationRedirectionActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindOccupationFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardErrorDialog;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardFinishActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardIncomeActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardLoadingFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardPasswordActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardTaxesActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindOnboardUserHasNoTokenErrorActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindPaymentCheckoutActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindPickItiContactsView;
import br.com.daldadex.it.di.module.BuildersModule_BindProfileFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindQrCodeValueFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindRedirectionCameraActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindRequestPfPjPaymentFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindRequestValueFeature;
import br.com.daldadex.it.di.module.BuildersModule_BindSearchContactsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindSecurityMenuActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindSignupContingencyFormActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindSignupContingencySuccessActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindSplashScreenActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindSplitPaymentToContactsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTTimelineItemDetailsPixDebitFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimeLineItemDetailsBankslipFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimeLineItemDetailsDiscountFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineCancelBarcodeScheduleDialog;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineChargesListFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineDetailsBarcodeCashoutFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineDetailsBarcodeCreditCardFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineDetailsBarcodeScheduleCancelFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineDetailsBarcodeScheduleFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineExtractListActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailPixFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsAccreditationFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsAccreditationFragmentRefund;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsCancelingFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsCreditCardTaxFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsDisburseFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsDomicileFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsItiAdjustmentFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsJudicialBlockFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsManualAdjustmentFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsMedBlockFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsPaymentOrderFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsPrepaidWithdrawalFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsWithdrawalFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsWithdrawalRefundFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineItemDetailsWithdrawalTaxFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineOpenChargesActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineReceiptActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTimelineitemDetailsPixCtlFragment;
import br.com.daldadex.it.di.module.BuildersModule_BindTransferReceiptActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindTransferValueCodeActivity;
import br.com.daldadex.it.di.module.BuildersModule_BindUseTermsActivity;
import br.com.daldadex.it.di.module.RepositoryModule;
import br.com.daldadex.it.di.module.RepositoryModule_ProvideGsonFactory;
import br.com.daldadex.it.di.module.RepositoryModule_ProvideTetrisServiceApiBuilderFactory;
import br.com.daldadex.it.di.module.RepositoryModule_ProvidesDeviceInfoFactory;
import br.com.daldadex.it.di.module.RepositoryModule_ProvidesLocalRepositoryFactory;
import br.com.daldadex.it.di.module.RepositoryModule_ProvidesRepositoryFactory;
import br.com.daldadex.it.di.module.RepositoryModule_ProvidesSecureSharedPreferencesFactory;
import br.com.daldadex.it.features.notification.NotificationModule;
import br.com.daldadex.it.model.domain.notification.RegisterTokenRequestFactory_Factory;
import br.com.daldadex.it.model.repositories.local.SecureSharedPreferences;
import br.com.daldadex.it.model.repositories.pushnotification.worker.RegisterTokenWorker;
import br.com.daldadex.it.model.repositories.pushnotification.worker.RegisterTokenWorker_Factory_Factory;
import br.com.daldadex.it.router.module.NavigationModule;
import br.com.daldadex.it.sdkinitializer.features.home.HomeDelegateModule_ContributeHomeDelegate;
import br.com.daldadex.security.securestorage.SecureStorage;
import com.google.gson.Gson;
import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository;
import com.daldadex.iti.di.UnifiedLocalDataModule_ProvidesSecureStorageFactory;
import com.daldadex.iti.features.consent.di.ConsentModule;
import com.daldadex.iti.features.creditcard.injection.CreditCardModule;
import com.daldadex.iti.features.onboarding.di.OnboardingModule;
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule;
import com.daldadex.iti.flows.contacts.di.ContactsModule;
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule;
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule;
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule;
import com.daldadex.iti.libraries.awsrequest.di.AwsRequestModule;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Outer holder for the component implementation.
 */
public final class DaggerAppComponent {

    /**
     * Holds one provider per binding in the graph. Every field starts as null and is filled only
     * by initialize(), so any provider read before initialize() runs gives null.
     */
    static final class AppComponentImpl implements AppComponent {
        /**
         * Subcomponent factory providers like this one yield a new factory on every get(); none is
         * cached.
         */
        private Provider<BuildersModule_BindProfileFeature.ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;
        /**
         * Assigned as a side effect inside the secure-storage expression in initialize(), not on a
         * line of its own. It is scoped, so every reader gets one context instance.
         */
        private Provider<Context> provideContextProvider;
        private Provider<BuildersModule_BindCNAEFeature.OnboardCNAEActivitySubcomponent.Factory> onboardCNAEActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindEmailFeature.OnboardEmailActivitySubcomponent.Factory> onboardEmailActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindOnboardIncomeActivity.OnboardIncomeActivitySubcomponent.Factory> onboardIncomeActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindItiMessagingService.ItiMessagingServiceSubcomponent.Factory> itiMessagingServiceSubcomponentFactoryProvider;
        private Provider<BuildersModule_BindSignupContingencySuccessActivity.SignupContingencySuccessActivitySubcomponent.Factory> signupContingencySuccessActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindFantasyNameFeature.OnboardFantasyNameActivitySubcomponent.Factory> onboardFantasyNameActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindOnboardFinishActivity.OnboardFinishActivitySubcomponent.Factory> onboardFinishActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindSignupContingencyFormActivity.SignupContingencyFormActivitySubcomponent.Factory> signupContingencyFormActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindLegalFormFeature.OnboardLegalFormActivitySubcomponent.Factory> onboardLegalFormActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindOnboardErrorDialog.OnboardErrorDialogSubcomponent.Factory> onboardErrorDialogSubcomponentFactoryProvider;
        private Provider<BuildersModule_BindLimitsActivity.LimitsInfoProfileActivitySubcomponent.Factory> limitsInfoProfileActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindBiometryPermissionExplanationFeature.BiometryPermissionExplanationActivitySubcomponent.Factory> biometryPermissionExplanationActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindBaseBiometryActivity.BaseBiometryInfoActivitySubcomponent.Factory> baseBiometryInfoActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindBaseOnboardActivity.BaseOnboardActivitySubcomponent.Factory> baseOnboardActivitySubcomponentFactoryProvider;
        private Provider<AnalyticsUtils> analyticsUtilsProvider;
        private Provider<AccountCharonRepository> accountCharonRepositoryProvider;
        /**
         * Wraps the application passed to initialize(). It is assigned inside the same expression
         * that builds the context provider, and it returns that one application object on every
         * get().
         */
        private Provider<ItApplication> itApplicationProvider;
        private Provider<BuildersModule_BindBenefitDetailActivity.BenefitDetailActivitySubcomponent.Factory> benefitDetailActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindChargeManagementActivity.ChargeManagementActivitySubcomponent.Factory> chargeManagementActivitySubcomponentFactoryProvider;
        /**
         * After initialize() completes, this holds the scoped preferences provider that the local
         * repository also reads.
         */
        private Provider<SecureSharedPreferences> providesSecureSharedPreferencesProvider;
        private Provider<BuildersModule_BindOnboardLoadingFragment.OnboardLoadingFragmentSubcomponent.Factory> onboardLoadingFragmentSubcomponentFactoryProvider;
        private Provider<BuildersModule_BindSplitPaymentToContactsActivity.SplitPaymentToContactsActivitySubcomponent.Factory> splitPaymentToContactsActivitySubcomponentFactoryProvider;
        /**
         * Scoped with DoubleCheck, so the repository and any other reader share one secure storage
         * instance. It is built from the context provider on first use.
         */
        private Provider<SecureStorage> providesSecureStorageProvider;
        private Provider<BuildersModule_BindLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;
        private Provider<BuildersModule_BindSplashScreenActivity.SplashPageActivitySubcomponent.Factory> splashPageActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindBiometryABTestFeature.BiometryCaptureABTestActivitySubcomponent.Factory> biometryCaptureABTestActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindBiometryInfoFeature.BiometryInfoActivitySubcomponent.Factory> biometryInfoActivitySubcomponentFactoryProvider;
        /**
         * Scoped, so the repository and the preferences share one Gson instance.
         */
        private Provider<Gson> provideGsonProvider;
        private Provider<BuildersModule_BindBenefitSelectActivity.BenefitsSelectActivitySubcomponent.Factory> benefitsSelectActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindBlockPismoActivity.BlockPismoActivitySubcomponent.Factory> blockPismoActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindTimelineCancelBarcodeScheduleDialog.TimelineCancelBarcodeScheduleDialogSubcomponent.Factory> timelineCancelBarcodeScheduleDialogSubcomponentFactoryProvider;
        private Provider<BuildersModule_BindTimelineActivity.TimelineActivitySubcomponent.Factory> timelineActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindTimelineDetailsBarcodeCreditCardFragment.TimelineDetailsBarcodeCreditCardFragmentSubcomponent.Factory> timelineDetailsBarcodeCreditCardFragmentSubcomponentFactoryProvider;
        private Provider<BuildersModule_BindChargesManagementDetailsActivity.TimelineChargesManagementDetailsActivitySubcomponent.Factory> timelineChargesManagementDetailsActivitySubcomponentFactoryProvider;
        private Provider<BuildersModule_BindTimelineDetailsBarcodeCashoutFragment.TimelineDetailsBarcodeCashoutFragmentSubcomponent.Factory> timelineDetailsBarcodeCashoutFragmentSubcomponentFactoryProvider;
        private Provider<BuildersModule_BindTimelineChargesListFragment.TimelineChargesListFragmentSubcomponent.Factory> timelineChargesListFragmentSubcomponentFactoryProvider;
        private Provider<BuildersModule_BindTimelineDetailsBarcodeScheduleCancelFragment.TimelineDetailsBarcodeScheduleCancelFragmentSubcomponent.Factory> timelineDetailsBarcodeScheduleCancelFragmentSubcomponentFactoryProvider;
        private Provider<BuildersModule_BindTimelineItemDetailPixFragment.TimelineItemDetailPixFragmentSubcomponent.Factory> timelineItemDetailPixFragmentSubcomponentFactoryProvider;

        // Wires the subcomponent factory providers and the repository and push worker providers.
        private void initialize(AndroidModule androidModule, NotificationModule notificationModule, RepositoryModule repositoryModule,
                TransferValidationModule transferValidationModule, OnboardingModule.ProvidingModule onboardingProvidingModule, AwsRequestModule awsRequestModule,
                OnboardUserDataModule onboardUserDataModule, CreditCardModule.ProvidingModule creditCardProvidingModule,
                OpenBankingUseCaseModule openBankingUseCaseModule, ConsentModule consentModule, ContactsModule contactsModule,
                NavigationModule navigationModule, OnboardSessionModule onboardSessionModule, PushWorkerModule pushWorkerModule,
                ItApplication application) {
            // Each subcomponent factory provider is an anonymous raw Provider with no caching:
            // every get() builds a new factory. Two get() results are therefore never the same
            // object. Each factory is given the outer component reference at construction, and
            // nothing is created until get() is called.
            baseBiometryInfoActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    // On the raw Provider type, get() returns Object, so callers cast the result.
                    // The concrete factory type is checked only inside newFactory().
                    return newFactory();
                }

                // newFactory() can only be reached through get(), because the field's declared
                // type hides the anonymous class. It exists to give the returned factory a precise
                // static type.
                public BuildersModule_BindBaseBiometryActivity.BaseBiometryInfoActivitySubcomponent.Factory newFactory() {
                    return new BaseBiometryInfoActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            biometryCaptureABTestActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindBiometryABTestFeature.BiometryCaptureABTestActivitySubcomponent.Factory newFactory() {
                    return new BiometryCaptureABTestActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            biometryInfoActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindBiometryInfoFeature.BiometryInfoActivitySubcomponent.Factory newFactory() {
                    return new BiometryInfoActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            biometryPermissionExplanationActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindBiometryPermissionExplanationFeature.BiometryPermissionExplanationActivitySubcomponent.Factory newFactory() {
                    return new BiometryPermissionExplanationActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            onboardCNAEActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindCNAEFeature.OnboardCNAEActivitySubcomponent.Factory newFactory() {
                    return new OnboardCNAEActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            onboardLegalFormActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindLegalFormFeature.OnboardLegalFormActivitySubcomponent.Factory newFactory() {
                    return new OnboardLegalFormActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            onboardOccupationActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindOccupationFeature.OnboardOccupationActivitySubcomponent.Factory newFactory() {
                    return new OnboardOccupationActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            onboardFantasyNameActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindFantasyNameFeature.OnboardFantasyNameActivitySubcomponent.Factory newFactory() {
                    return new OnboardFantasyNameActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            onboardEmailActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindEmailFeature.OnboardEmailActivitySubcomponent.Factory newFactory() {
                    return new OnboardEmailActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            profileActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindProfileFeature.ProfileActivitySubcomponent.Factory newFactory() {
                    return new ProfileActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            pickItiContactFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindPickItiContactsView.PickItiContactFragmentSubcomponent.Factory newFactory() {
                    return new PickItiContactFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            requestPfPjPaymentActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindRequestPfPjPaymentFeature.RequestPfPjPaymentActivitySubcomponent.Factory newFactory() {
                    return new RequestPfPjPaymentActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailsActivity.TimelineItemDetailsActivitySubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemReceiptActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineReceiptActivity.TimelineItemReceiptActivitySubcomponent.Factory newFactory() {
                    return new TimelineItemReceiptActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            cancellationReceiptReasonsActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindCancellationReceiptReasonsActivity.CancellationReceiptReasonsActivitySubcomponent.Factory newFactory() {
                    return new CancellationReceiptReasonsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineActivity.TimelineActivitySubcomponent.Factory newFactory() {
                    return new TimelineActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineExtractListActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineExtractListActivity.TimelineExtractListActivitySubcomponent.Factory newFactory() {
                    return new TimelineExtractListActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            transferValueActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTransferValueCodeActivity.TransferValueActivitySubcomponent.Factory newFactory() {
                    return new TransferValueActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            requestValueActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindRequestValueFeature.RequestValueActivitySubcomponent.Factory newFactory() {
                    return new RequestValueActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsBankslipFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimeLineItemDetailsBankslipFragment.TimelineItemDetailsBankslipFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsBankslipFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsPixCreditFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTTimelineItemDetailsPixDebitFragment.TimelineItemDetailsPixCreditFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsPixCreditFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsDisburseFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailsDisburseFragment.TimelineItemDetailsDisburseFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsDisburseFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsDiscountFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimeLineItemDetailsDiscountFragment.TimelineItemDetailsDiscountFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsDiscountFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailsFragment.TimelineItemDetailsFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineChargesManagementDetailsActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindChargesManagementDetailsActivity.TimelineChargesManagementDetailsActivitySubcomponent.Factory newFactory() {
                    return new TimelineChargesManagementDetailsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineChargesListFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineChargesListFragment.TimelineChargesListFragmentSubcomponent.Factory newFactory() {
                    return new TimelineChargesListFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineOpenChargesActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineOpenChargesActivity.TimelineOpenChargesActivitySubcomponent.Factory newFactory() {
                    return new TimelineOpenChargesActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsJudicialBlockFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailsJudicialBlockFragment.TimelineItemDetailsJudicialBlockFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsJudicialBlockFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsMedBlockFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailsMedBlockFragment.TimelineItemDetailsMedBlockFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsMedBlockFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsPixCtlFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineitemDetailsPixCtlFragment.TimelineItemDetailsPixCtlFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsPixCtlFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsManualAdjustmentFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailsManualAdjustmentFragment.TimelineItemDetailsManualAdjustmentFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsManualAdjustmentFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsItiAdjustmentFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailsItiAdjustmentFragment.TimelineItemDetailsItiAdjustmentFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsItiAdjustmentFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsPaymentOrderFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailsPaymentOrderFragment.TimelineItemDetailsPaymentOrderFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsPaymentOrderFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsWithdrawalFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailsWithdrawalFragment.TimelineItemDetailsWithdrawalFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsWithdrawalFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineDetailsBarcodeCashoutFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineDetailsBarcodeCashoutFragment.TimelineDetailsBarcodeCashoutFragmentSubcomponent.Factory newFactory() {
                    return new TimelineDetailsBarcodeCashoutFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineDetailsBarcodeCreditCardFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineDetailsBarcodeCreditCardFragment.TimelineDetailsBarcodeCreditCardFragmentSubcomponent.Factory newFactory() {
                    return new TimelineDetailsBarcodeCreditCardFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineDetailsBarcodeScheduleCancelFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineDetailsBarcodeScheduleCancelFragment.TimelineDetailsBarcodeScheduleCancelFragmentSubcomponent.Factory newFactory() {
                    return new TimelineDetailsBarcodeScheduleCancelFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineDetailsBarcodeScheduleFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineDetailsBarcodeScheduleFragment.TimelineDetailsBarcodeScheduleFragmentSubcomponent.Factory newFactory() {
                    return new TimelineDetailsBarcodeScheduleFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineCancelBarcodeScheduleDialogSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineCancelBarcodeScheduleDialog.TimelineCancelBarcodeScheduleDialogSubcomponent.Factory newFactory() {
                    return new TimelineCancelBarcodeScheduleDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailPixFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailPixFragment.TimelineItemDetailPixFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailPixFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsWithdrawalRefundFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailsWithdrawalRefundFragment.TimelineItemDetailsWithdrawalRefundFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsWithdrawalRefundFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsWithdrawalTaxFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailsWithdrawalTaxFragment.TimelineItemDetailsWithdrawalTaxFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsWithdrawalTaxFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsDomicileFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailsDomicileFragment.TimelineItemDetailsDomicileFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsDomicileFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsAccreditationFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailsAccreditationFragment.TimelineItemDetailsAccreditationFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsAccreditationFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsAccreditationFragmentRefundSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailsAccreditationFragmentRefund.TimelineItemDetailsAccreditationFragmentRefundSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsAccreditationFragmentRefundSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsCancelingFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailsCancelingFragment.TimelineItemDetailsCancelingFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsCancelingFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsPixCreditCardTaxFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailsCreditCardTaxFragment.TimelineItemDetailsPixCreditCardTaxFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsPixCreditCardTaxFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            timelineItemDetailsPrepaidWithdrawalFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTimelineItemDetailsPrepaidWithdrawalFragment.TimelineItemDetailsPrepaidWithdrawalFragmentSubcomponent.Factory newFactory() {
                    return new TimelineItemDetailsPrepaidWithdrawalFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            limitsInfoProfileActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindLimitsActivity.LimitsInfoProfileActivitySubcomponent.Factory newFactory() {
                    return new LimitsInfoProfileActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            transferReceiptActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindTransferReceiptActivity.TransferReceiptActivitySubcomponent.Factory newFactory() {
                    return new TransferReceiptActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            chargeManagementActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindChargeManagementActivity.ChargeManagementActivitySubcomponent.Factory newFactory() {
                    return new ChargeManagementActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            searchContactsActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindSearchContactsActivity.SearchContactsActivitySubcomponent.Factory newFactory() {
                    return new BM_BSCA_SearchContactsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            // This binding is for a messaging service rather than a screen. Like the others, it
            // builds a fresh factory per get().
            itiMessagingServiceSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindItiMessagingService.ItiMessagingServiceSubcomponent.Factory newFactory() {
                    return new ItiMessagingServiceSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            notificationRedirectionActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindNotificationRedirectionActivity.NotificationRedirectionActivitySubcomponent.Factory newFactory() {
                    return new NotificationRedirectionActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            onboardIncomeActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindOnboardIncomeActivity.OnboardIncomeActivitySubcomponent.Factory newFactory() {
                    return new OnboardIncomeActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            exitOnboardBottomSheetDialogFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindExitOnboardBottomSheetDialogFragment.ExitOnboardBottomSheetDialogFragmentSubcomponent.Factory newFactory() {
                    return new ExitOnboardBottomSheetDialogFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            cnpjNotAllowedDialogSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindCnpjNotAllowedDialog.CnpjNotAllowedDialogSubcomponent.Factory newFactory() {
                    return new CnpjNotAllowedDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            onboardErrorDialogSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindOnboardErrorDialog.OnboardErrorDialogSubcomponent.Factory newFactory() {
                    return new OnboardErrorDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            biometryPhotoErrorDialogSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindBiometryPhotoErrorDialog.BiometryPhotoErrorDialogSubcomponent.Factory newFactory() {
                    return new BiometryPhotoErrorDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            baseOnboardActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindBaseOnboardActivity.BaseOnboardActivitySubcomponent.Factory newFactory() {
                    return new BaseOnboardActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            onboardPasswordActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindOnboardPasswordActivity.OnboardPasswordActivitySubcomponent.Factory newFactory() {
                    return new OnboardPasswordActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            onboardFinishActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindOnboardFinishActivity.OnboardFinishActivitySubcomponent.Factory newFactory() {
                    return new OnboardFinishActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            userHasNoTokenErrorActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindOnboardUserHasNoTokenErrorActivity.UserHasNoTokenErrorActivitySubcomponent.Factory newFactory() {
                    return new UserHasNoTokenErrorActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            securityMenuActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindSecurityMenuActivity.SecurityMenuActivitySubcomponent.Factory newFactory() {
                    return new SecurityMenuActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            fingerprintIncentiveActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindFingerprintIncentiveActivity.FingerprintIncentiveActivitySubcomponent.Factory newFactory() {
                    return new FingerprintIncentiveActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            benefitsActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindBenefitsActivity.BenefitsActivitySubcomponent.Factory newFactory() {
                    return new BenefitsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            benefitsSelectActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindBenefitSelectActivity.BenefitsSelectActivitySubcomponent.Factory newFactory() {
                    return new BenefitsSelectActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            benefitDetailActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindBenefitDetailActivity.BenefitDetailActivitySubcomponent.Factory newFactory() {
                    return new BenefitDetailActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            benefitDetailConditionsActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindBenefitDetailConditionsActivity.BenefitDetailConditionsActivitySubcomponent.Factory newFactory() {
                    return new BenefitDetailConditionsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            qrCodeValueFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindQrCodeValueFragment.QrCodeValueFragmentSubcomponent.Factory newFactory() {
                    return new QrCodeValueFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            linkFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindLinkFragment.LinkFragmentSubcomponent.Factory newFactory() {
                    return new LinkFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            feedBackMessageActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindFeedbackMessageActivity.FeedBackMessageActivitySubcomponent.Factory newFactory() {
                    return new FeedBackMessageActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            signupContingencyFormActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindSignupContingencyFormActivity.SignupContingencyFormActivitySubcomponent.Factory newFactory() {
                    return new SignupContingencyFormActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            useTermsActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindUseTermsActivity.UseTermsActivitySubcomponent.Factory newFactory() {
                    return new UseTermsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            detailUseTermsActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindDetailUseTermsActivity.DetailUseTermsActivitySubcomponent.Factory newFactory() {
                    return new DetailUseTermsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            onboardTaxesActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindOnboardTaxesActivity.OnboardTaxesActivitySubcomponent.Factory newFactory() {
                    return new OnboardTaxesActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            signupContingencySuccessActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindSignupContingencySuccessActivity.SignupContingencySuccessActivitySubcomponent.Factory newFactory() {
                    return new SignupContingencySuccessActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            providesSecureSharedPreferencesProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindRedirectionCameraActivity.RedirectionCameraActivitySubcomponent.Factory newFactory() {
                    return new RedirectionCameraActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            divisionActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindDivisionActivity.DivisionActivitySubcomponent.Factory newFactory() {
                    return new DivisionActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            splitPaymentToContactsActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindSplitPaymentToContactsActivity.SplitPaymentToContactsActivitySubcomponent.Factory newFactory() {
                    return new SplitPaymentToContactsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            cameraFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindCameraFragment.CameraFragmentSubcomponent.Factory newFactory() {
                    return new CameraFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            onboardLoadingFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindOnboardLoadingFragment.OnboardLoadingFragmentSubcomponent.Factory newFactory() {
                    return new BM_BOLF_OnboardLoadingFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            changePaymentMethodActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindChangePaymentMethodActivity.ChangePaymentMethodActivitySubcomponent.Factory newFactory() {
                    return new BM_BCPMA_ChangePaymentMethodActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            splashPageActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindSplashScreenActivity.SplashPageActivitySubcomponent.Factory newFactory() {
                    return new SplashPageActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            blockPismoActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindBlockPismoActivity.BlockPismoActivitySubcomponent.Factory newFactory() {
                    return new BlockPismoActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            paymentCheckoutActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public BuildersModule_BindPaymentCheckoutActivity.PaymentCheckoutActivitySubcomponent.Factory newFactory() {
                    return new PaymentCheckoutActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            // This factory comes from HomeDelegateModule rather than BuildersModule, but it
            // follows the same pattern: a new factory on every get(), built with the outer
            // component reference.
            homeDelegateImplSubcomponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return newFactory();
                }

                public HomeDelegateModule_ContributeHomeDelegate.HomeDelegateImplSubcomponent.Factory newFactory() {
                    return new HomeDelegateImplSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            // SingleCheck keeps the first API builder it produces but takes no lock. Two threads
            // racing on the first get() can each build one, and either may end up cached. Later
            // calls return the cached builder.
            provideTetrisServiceApiBuilderProvider = SingleCheck.provider(RepositoryModule_ProvideTetrisServiceApiBuilderFactory.create(repositoryModule));
            // DoubleCheck gives every consumer in this component the same Gson instance, built on
            // the first get() under a lock. This must run before the repository and preferences
            // factories below, since each create() captures the provider it is handed at call
            // time.
            provideGsonProvider = DoubleCheck.provider(RepositoryModule_ProvideGsonFactory.create(repositoryModule));
            // Three providers are built in one expression, innermost first: the application
            // instance, then the context derived from it through AndroidModule, then the secure
            // storage that needs that context. provideContextProvider is only assigned here, as a
            // side effect inside the call. Every later factory in this method reads that field, so
            // this line must stay ahead of them. Moved below them, they would capture null,
            // because create() takes the field's value at the moment it is called.
            Provider storageProvider = providesSecureStorageProvider = DoubleCheck.provider(UnifiedLocalDataModule_ProvidesSecureStorageFactory.create(provideContextProvider = DoubleCheck.provider(AndroidModule_ProvideContextFactory.create(androidModule,
                    itApplicationProvider = InstanceFactory.create(application)))));
            // The repository needs the API builder, Gson, context and secure storage providers
            // assigned above. With DoubleCheck there is one repository per component. Its first
            // get() builds any of those dependencies that nothing has requested yet.
            providesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesRepositoryFactory.create(repositoryModule, provideTetrisServiceApiBuilderProvider, provideGsonProvider, provideContextProvider, storageProvider));
            // Preferences read the same scoped context and Gson instances as the repository. The
            // local preferencesProvider alias passes this exact scoped provider to the local
            // repository on the next line.
            Provider preferencesProvider = providesSecureSharedPreferencesProvider = DoubleCheck.provider(RepositoryModule_ProvidesSecureSharedPreferencesFactory.create(repositoryModule,
                    provideContextProvider, provideGsonProvider));
            // Because preferencesProvider is scoped, the local repository and every other reader
            // of providesSecureSharedPreferencesProvider share one preferences object. The local
            // repository itself is also built once per component.
            providesLocalRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesLocalRepositoryFactory.create(repositoryModule, provideContextProvider, preferencesProvider));
            // The device-info provider is created and assigned inside this expression, then handed
            // to the register-token request factory. Both are wrapped in DoubleCheck, so the
            // worker below always shares a single request factory and a single device-info object.
            Provider tokenRequestFactoryProvider = registerTokenRequestFactoryProvider = DoubleCheck.provider(RegisterTokenRequestFactory_Factory.create(providesDeviceInfoProvider = DoubleCheck.provider(RepositoryModule_ProvidesDeviceInfoFactory.create(repositoryModule,
                    provideContextProvider))));
            registerTokenWorkerFactoryProvider = RegisterTokenWorker_Factory_Factory.create(providesRepositoryProvider, providesLocalRepositoryProvider, tokenRequestFactoryProvider);
            // The worker factory map is keyed by worker class and holds providers, not instances.
            // No RegisterTokenWorker factory is built until the worker factory looks one up. The
            // builder argument is the expected entry count, used for sizing the map. The outer
            // worker factory is wrapped in DoubleCheck, so there is one per component even though
            // the map entry below it is not cached.
            providesWorkerFactoryProvider = DoubleCheck.provider(PushWorkerModule_ProvidesWorkerFactoryFactory.create(pushWorkerModule,
                    workerFactoriesMapProvider = MapProviderFactory.builder(1).put(RegisterTokenWorker.class, registerTokenWorkerFactoryProvider).build()));
        }
    }
}
