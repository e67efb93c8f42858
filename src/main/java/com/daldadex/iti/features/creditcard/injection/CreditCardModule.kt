/*
 * Wires the credit card feature into Dagger by declaring an Android injector for each of the
 * feature's screens and supplying the feature's bindings through three nested modules.
 * ProvidingModule builds the two API services from the injected ServiceApiBuilder and passes them,
 * with a RawJsonReader, into the remote repository. It also wraps secure storage in the local
 * repository and reads each feature toggle from SessionUtil under a @Named key. DispatcherModule
 * supplies the dispatcher provider, and DeeplinkRouterModule exposes the router view model as
 * DeeplinkRouter. None of the provider or bind methods carries a scope, so Dagger resolves them
 * again for every injection that asks for their type.
 */
package com.daldadex.iti.features.creditcard.injection

import br.com.daldadex.iti.creditcard.common.presentation.DeeplinkRouter
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.core.provider.DefaultDispatcherProvider
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.core.util.RawJsonReader
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.repository.CreditCardApi
import com.daldadex.iti.features.creditcard.data.repository.CreditCardCharonApi
import com.daldadex.iti.features.creditcard.data.repository.CreditCardLocalRepositoryImpl
import com.daldadex.iti.features.creditcard.data.repository.CreditCardRepositoryImpl
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import com.daldadex.iti.features.creditcard.domain.usecases.GetInvoicePostingUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetTimelineUseCase
import com.daldadex.iti.features.creditcard.presentation.datasource.HomeTimelineDataSourceFactory
import com.daldadex.iti.features.creditcard.presentation.datasource.InvoicePostingDataSourceFactory
import com.daldadex.iti.features.creditcard.presentation.viewmodels.deeplinkrouter.CreditCardDeeplinkRouterViewModel
import com.daldadex.iti.features.creditcard.ui.views.address.CreditCardAddressErrorActivity
import com.daldadex.iti.features.creditcard.ui.views.campaign.CreditCardCampaignActivity
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationActivity
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationReasonsActivity
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationSuccessActivity
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancelledActivity
import com.daldadex.iti.features.creditcard.ui.views.creditinformation.CreditCardConsultCreditInformationActivity
import com.daldadex.iti.features.creditcard.ui.views.duedatesetup.CreditCardDueDateSetupActivity
import com.daldadex.iti.features.creditcard.ui.views.home.CreditCardHomeActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentAvailableDatesActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentBankSlipActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentChoiceActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentInputValueActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentOptionsActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentPaymentMadeActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentRequestConfirmationActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentSimulateActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentsQuantityActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementBankSlipExpirationActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementConfirmationActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementInputValueActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementKnowingActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementLastInformation
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementOutstandingInvoicesActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementPaymentActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementPaymentMadeActivity
import com.daldadex.iti.features.creditcard.ui.views.invoicelist.CreditCardInvoiceListActivity
import com.daldadex.iti.features.creditcard.ui.views.knowmore.CreditCardKnowMoreActivity
import com.daldadex.iti.features.creditcard.ui.views.loading.CreditCardLoadingActivity
import com.daldadex.iti.features.creditcard.ui.views.notallowed.CreditCardNotAllowedActivity
import com.daldadex.iti.features.creditcard.ui.views.notification.CreditCardNotificationCalendarActivity
import com.daldadex.iti.features.creditcard.ui.views.onboarding.CreditCardOnboardingActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.benefits.CreditCardPhysicalBenefitsActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.indelivery.CreditCardPhysicalInDeliveryActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.latedelivery.CreditCardPhysicalLateDeliveryActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.address.CreditCardPhysicalAddressConfirmationActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.password.CreditCardPhysicalPasswordConfirmationActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.password.CreditCardPhysicalPasswordCreationActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.success.CreditCardPhysicalSetupSuccessActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.tracking.CreditCardTrackingPhysicalCardActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.unlocking.CreditCardPhysicalUnlockingRequestActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.unlocking.CreditCardPhysicalUnlockingSuccessActivity
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralCheckActivity
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralExplanationActivity
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralPurchasesActivity
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueInformationActivity
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueReasonsActivity
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReissueConfirmationActivity
import com.daldadex.iti.features.creditcard.ui.views.request.approved.CreditCardApprovedLimitInformationActivity
import com.daldadex.iti.features.creditcard.ui.views.request.approved.CreditCardRequestApprovedActivity
import com.daldadex.iti.features.creditcard.ui.views.request.benefits.CreditCardRequestBenefitsActivity
import com.daldadex.iti.features.creditcard.ui.views.request.denied.CreditCardRequestDeniedFaqActivity
import com.daldadex.iti.features.creditcard.ui.views.request.denied.CreditCardRequestDeniedTipsActivity
import com.daldadex.iti.features.creditcard.ui.views.request.openbaking.CreditCardIncreaseYourChancesOpenBanking
import com.daldadex.iti.features.creditcard.ui.views.settings.CreditCardSettingsActivity
import com.daldadex.iti.features.creditcard.ui.views.virtual.CreditCardVirtualCardActivity
import com.daldadex.iti.features.creditcard.ui.views.virtual.CreditCardVirtualTypesActivity
import com.daldadex.iti.features.creditcard.ui.views.wayout.CreditCardAnalyzeDocumentsWayoutActivity

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import javax.inject.Named

@Module
interface CreditCardModule {

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeNotAllowedActivity(): CreditCardNotAllowedActivity

    /**
     * No modules are passed to these annotations, so each generated subcomponent adds no bindings
     * of its own. Everything a screen injects must already be reachable from the component that
     * installs this module.
     */
    @ContributesAndroidInjector
    @FeatureScope
    fun contributeOnboardingActivity(): CreditCardOnboardingActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeInstallmentActivity(): CreditCardInstallmentActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeAgreementOutstandingInvoicesActivity(): CreditCardAgreementOutstandingInvoicesActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeAgreementPaymentMadeActivity(): CreditCardAgreementPaymentMadeActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeCampaignActivity(): CreditCardCampaignActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeCancelledActivity(): CreditCardCancelledActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeCancellationActivity(): CreditCardCancellationActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributePhysicalPasswordCreationActivity(): CreditCardPhysicalPasswordCreationActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeRequestApprovedActivity(): CreditCardRequestApprovedActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeCancellationSuccessActivity(): CreditCardCancellationSuccessActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeSettingsActivity(): CreditCardSettingsActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeAgreementKnowingActivity(): CreditCardAgreementKnowingActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeAgreementConfirmationActivity(): CreditCardAgreementConfirmationActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeCancellationReasonsActivity(): CreditCardCancellationReasonsActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeHomeActivity(): CreditCardHomeActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeAddressErrorActivity(): CreditCardAddressErrorActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeAgreementBankSlipExpirationActivity(): CreditCardAgreementBankSlipExpirationActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributePhysicalAddressConfirmationActivity(): CreditCardPhysicalAddressConfirmationActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributePhysicalPasswordConfirmationActivity(): CreditCardPhysicalPasswordConfirmationActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributePhysicalLateDeliveryActivity(): CreditCardPhysicalLateDeliveryActivity

    /**
     * The class name has no Activity suffix, but it is registered exactly like the others and
     * keyed by this class.
     */
    @ContributesAndroidInjector
    @FeatureScope
    fun contributeAgreementLastInformation(): CreditCardAgreementLastInformation

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeApprovedLimitInformationActivity(): CreditCardApprovedLimitInformationActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeInstallmentRequestConfirmationActivity(): CreditCardInstallmentRequestConfirmationActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeInstallmentChoiceActivity(): CreditCardInstallmentChoiceActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeConsultCreditInformationActivity(): CreditCardConsultCreditInformationActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeInstallmentAvailableDatesActivity(): CreditCardInstallmentAvailableDatesActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributePhysicalUnlockingSuccessActivity(): CreditCardPhysicalUnlockingSuccessActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeAgreementInputValueActivity(): CreditCardAgreementInputValueActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeAnalyzeDocumentsWayoutActivity(): CreditCardAnalyzeDocumentsWayoutActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributePhysicalInDeliveryActivity(): CreditCardPhysicalInDeliveryActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeRequestDeniedTipsActivity(): CreditCardRequestDeniedTipsActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributePhysicalSetupSuccessActivity(): CreditCardPhysicalSetupSuccessActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeInstallmentBankSlipActivity(): CreditCardInstallmentBankSlipActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeRequestDeniedFaqActivity(): CreditCardRequestDeniedFaqActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributePhysicalBenefitsActivity(): CreditCardPhysicalBenefitsActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeDueDateSetupActivity(): CreditCardDueDateSetupActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeReIssueInformationActivity(): CreditCardReIssueInformationActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeIncreaseYourChancesOpenBanking(): CreditCardIncreaseYourChancesOpenBanking

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeRequestBenefitsActivity(): CreditCardRequestBenefitsActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeVirtualCardActivity(): CreditCardVirtualCardActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeReferralCheckActivity(): CreditCardReferralCheckActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributePhysicalUnlockingRequestActivity(): CreditCardPhysicalUnlockingRequestActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeInstallmentsQuantityActivity(): CreditCardInstallmentsQuantityActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeVirtualTypesActivity(): CreditCardVirtualTypesActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeTrackingPhysicalCardActivity(): CreditCardTrackingPhysicalCardActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeInstallmentSimulateActivity(): CreditCardInstallmentSimulateActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeInstallmentPaymentMadeActivity(): CreditCardInstallmentPaymentMadeActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeReissueConfirmationActivity(): CreditCardReissueConfirmationActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeInstallmentOptionsActivity(): CreditCardInstallmentOptionsActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeReferralPurchasesActivity(): CreditCardReferralPurchasesActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeInvoiceListActivity(): CreditCardInvoiceListActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeReIssueReasonsActivity(): CreditCardReIssueReasonsActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeReferralExplanationActivity(): CreditCardReferralExplanationActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeInstallmentInputValueActivity(): CreditCardInstallmentInputValueActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeNotificationCalendarActivity(): CreditCardNotificationCalendarActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeLoadingActivity(): CreditCardLoadingActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun contributeKnowMoreActivity(): CreditCardKnowMoreActivity

    /**
     * The order of these methods has no effect. A screen that asks dagger.android to inject it
     * without a matching method here finds no injector factory and fails at runtime, so a new
     * screen needs its own method with the same two annotations.
     */
    @ContributesAndroidInjector
    @FeatureScope
    fun contributeAgreementPaymentActivity(): CreditCardAgreementPaymentActivity

    /**
     * The provider below is an instance method, so Dagger creates this module itself through its
     * implicit no-argument constructor.
     */
    @Module
    class DispatcherModule {
        /**
         * Unscoped, so every injection site gets its own DefaultDispatcherProvider rather than a
         * shared one.
         */
        @Provides
        fun provideDispatcherProvider(): DispatcherProvider = DefaultDispatcherProvider()
    }

    /**
     * Holds the instance provider methods for the APIs, repositories, tracker, data source
     * factories and toggles. Like DispatcherModule, it has a no-argument constructor, so Dagger
     * can create it without it being passed in.
     */
    @Module
    class ProvidingModule {
        /**
         * Dagger supplies the ServiceApiBuilder from another binding, and this method only asks it
         * for an implementation of the API interface. Because the method is unscoped,
         * createService runs again for every injection of CreditCardApi.
         */
        @Provides
        fun provideCreditCardApi(apiBuilder: ServiceApiBuilder): CreditCardApi =
            apiBuilder.createService(CreditCardApi::class)

        /**
         * Built the same way as CreditCardApi, from the same builder binding but for a second API
         * interface; the repository below needs both.
         */
        @Provides
        fun provideCreditCardCharonApi(apiBuilder: ServiceApiBuilder): CreditCardCharonApi =
            apiBuilder.createService(CreditCardCharonApi::class)

        /**
         * Dagger resolves both API services and the RawJsonReader before calling this method.
         * Because nothing here is scoped, each consumer, such as the GetVirtualCards use case,
         * gets a new CreditCardRepositoryImpl along with new API objects, so state held inside one
         * repository instance is not seen by another.
         */
        @Provides
        fun provideCreditCardRepository(
            creditCardApi: CreditCardApi,
            creditCardCharonApi: CreditCardCharonApi,
            rawJsonReader: RawJsonReader
        ): CreditCardRepository =
            CreditCardRepositoryImpl(creditCardApi, creditCardCharonApi, rawJsonReader)

        /**
         * Exposes the local repository interface, backed by whatever SecureStorageContract Dagger
         * resolves, with one new instance per injection.
         */
        @Provides
        fun provideCreditCardLocalRepository(secureStorageContract: SecureStorageContract): CreditCardLocalRepository =
            CreditCardLocalRepositoryImpl(secureStorageContract)

        /**
         * The tracker is created with no dependencies, so each injecting screen holds its own
         * instance.
         */
        @Provides
        fun provideCreditCardAdobeTracker(): CreditCardAdobeTracker = CreditCardAdobeTracker()

        @Provides
        fun provideInvoicePostingDataSourceFactory(getInvoicePostingUseCase: GetInvoicePostingUseCase): InvoicePostingDataSourceFactory =
            InvoicePostingDataSourceFactory(getInvoicePostingUseCase)

        /**
         * Same arrangement as the invoice posting factory, but wrapping the timeline use case.
         */
        @Provides
        fun provideHomeTimelineDataSourceFactory(getTimelineUseCase: GetTimelineUseCase): HomeTimelineDataSourceFactory =
            HomeTimelineDataSourceFactory(getTimelineUseCase)

        @Provides
        @Named("feat_creditcard_wayout_android")
        fun provideWayoutToggle() =
            SessionUtil.isFeatureEnabled("feat_creditcard_wayout_android")

        @Provides
        @Named("feat_creditcard_installment_android")
        fun provideInstallmentToggle() =
            SessionUtil.isFeatureEnabled("feat_creditcard_installment_android")

        @Provides
        @Named("feat_creditcard_payment_bankslip_android")
        fun providePaymentBankslipToggle() =
            SessionUtil.isFeatureEnabled("feat_creditcard_payment_bankslip_android")

        @Provides
        @Named("feat_creditcard_request_open_finance_android")
        fun provideRequestOpenFinanceToggle() =
            SessionUtil.isFeatureEnabled("feat_creditcard_request_open_finance_android")

        @Provides
        @Named("feat_creditcard_open_finance_card_android")
        fun provideOpenFinanceCardToggle() =
            SessionUtil.isFeatureEnabled("feat_creditcard_open_finance_card_android")

        @Provides
        @Named("feat_creditcard_positive_registration_card_android")
        fun providePositiveRegistrationCardToggle() =
            SessionUtil.isFeatureEnabled("feat_creditcard_positive_registration_card_android")

        @Provides
        @Named("feat_creditcard_reissue_card_android")
        fun provideReissueCardToggle() =
            SessionUtil.isFeatureEnabled("feat_creditcard_reissue_card_android")

        @Provides
        @Named("feat_creditcard_campaign_android")
        fun provideCampaignToggle() =
            SessionUtil.isFeatureEnabled("feat_creditcard_campaign_android")

        /**
         * Here the qualifier and the key passed to SessionUtil are the same string, so renaming
         * one without the other makes the injected value follow a different flag than its name
         * suggests.
         */
        @Provides
        @Named("feat_creditcard_physical_card_block_unblock_android")
        fun providePhysicalCardBlockUnblockToggle() =
            SessionUtil.isFeatureEnabled("feat_creditcard_physical_card_block_unblock_android")

        // Backed by the campaign toggle key, not the agreement one.
        @Provides
        @Named("feat_creditcard_agreement_android")
        fun provideAgreementToggle() =
            SessionUtil.isFeatureEnabled("feat_creditcard_campaign_android")

        @Provides
        @Named("feat_creditcard_tracking_android")
        fun provideTrackingToggle() =
            SessionUtil.isFeatureEnabled("feat_creditcard_tracking_android")

        @Provides
        @Named("feat_creditcard_home_banner_android")
        fun provideHomeBannerToggle() =
            SessionUtil.isFeatureEnabled("feat_creditcard_home_banner_android")

        @Provides
        @Named("feat_creditcard_limit_fakedoor_android")
        fun provideLimitFakedoorToggle() =
            SessionUtil.isFeatureEnabled("feat_creditcard_limit_fakedoor_android")

        @Provides
        @Named("feat_creditcard_physical_nfc_android")
        fun providePhysicalNfcToggle() =
            SessionUtil.isFeatureEnabled("feat_creditcard_physical_nfc_android")

        @Provides
        @Named("feat_credit_banner_campaign_android")
        fun provideCreditBannerCampaignToggle() =
            SessionUtil.isFeatureEnabled("feat_credit_banner_campaign_android")
    }

    @Module
    abstract class DeeplinkRouterModule {
        /**
         * Any request for DeeplinkRouter is satisfied with CreditCardDeeplinkRouterViewModel, so
         * Dagger must be able to construct that view model from its own bindings. The bind adds no
         * scope, so each request gets whatever the view model's own binding yields, which is a new
         * instance unless that class is scoped.
         */
        @Binds
        abstract fun bindDeeplinkRouter(router: CreditCardDeeplinkRouterViewModel): DeeplinkRouter
    }

    companion object
}
