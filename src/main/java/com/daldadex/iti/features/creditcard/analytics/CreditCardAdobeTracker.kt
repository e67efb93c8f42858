/*
 * Every call goes through the shared AdobeTracker instance with a fixed name string. Only
 * trackPage and the banner and campaign setters take a value from the caller. setBannerId and
 * setCampaign store context with update for the events after them, so they need to run first.
 * trackConnectionError is the only override here, implementing CreditCardTracker.
 */
package com.daldadex.iti.features.creditcard.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * The credit card screens' analytics: each screen, error and tap of the feature is reported to
 * Adobe under the credit card section, screens and errors as states and taps as actions.
 */
class CreditCardAdobeTracker : CreditCardTracker {

    /**
     * Taken once when the tracker is built; each method reports through this same instance.
     */
    private val adobeTracker: AdobeTracker = AdobeTracker.instance

    /** Reports [page] as a screen of the credit card. */
    fun trackPage(page: String) = adobeTracker.trackState(SECTION, page)

    /** Reports the banner [screenName] that the customer saw, for the events after it. */
    fun setBannerId(screenName: String) = adobeTracker.update(BANNER_ID, screenName)

    /** Reports the [campaign] (and its [flow]) that the customer came from, for the events after it. */
    fun setCampaign(campaign: String, flow: String) {
        // Campaign and flow are updated as two separate keys, campaign first.
        adobeTracker.update(CAMPAIGN, campaign)
        adobeTracker.update(CAMPAIGN_FLOW, flow)
    }

    /** Reports that a flow of the credit card started. */
    fun enviarInicioFluxo() = adobeTracker.trackEvent(FLOW_START)

    /**
     * Address tap and address error: the tap is reported as an action, the error as a state.
     */
    fun trackAddressClick() = adobeTracker.trackAction(SECTION, "AddressClick")

    fun trackAddressError() = adobeTracker.trackState(SECTION, "AddressError")

    fun trackAgreementCardView() = adobeTracker.trackState(SECTION, "AgreementCardView")

    fun trackAgreementPaymentScreen() = adobeTracker.trackState(SECTION, "AgreementPaymentScreen")

    /**
     * Reported as BankSlipCopyClick, a different name from the CopyBankSlipClick of
     * trackCopyBankSlipClick, so the two are counted apart.
     */
    fun trackBankSlipCopyClick() = adobeTracker.trackAction(SECTION, "BankSlipCopyClick")

    fun trackBankSlipScreenView() = adobeTracker.trackState(SECTION, "BankSlipScreenView")

    fun trackBarcodeOpened() = adobeTracker.trackState(SECTION, "BarcodeOpened")

    fun trackBenefitsScreen() = adobeTracker.trackState(SECTION, "BenefitsScreen")

    /**
     * The cancel tap reports an action, CancelledView a state.
     */
    fun trackCancelClick() = adobeTracker.trackAction(SECTION, "CancelClick")

    fun trackCancelledView() = adobeTracker.trackState(SECTION, "CancelledView")

    fun trackCardError() = adobeTracker.trackState(SECTION, "CardError")

    /**
     * Due date, number of installments and value each report a state of their own.
     */
    fun trackChangeDueDate() = adobeTracker.trackState(SECTION, "ChangeDueDate")

    fun trackChangeInstallmentNumber() = adobeTracker.trackState(SECTION, "ChangeInstallmentNumber")

    fun trackChangeValue() = adobeTracker.trackState(SECTION, "ChangeValue")

    fun trackConfirmAgreement() = adobeTracker.trackState(SECTION, "ConfirmAgreement")

    /**
     * ConfirmClick and ConfirmTap are separate action names; a report counts each only under the
     * one that was called.
     */
    fun trackConfirmClick() = adobeTracker.trackAction(SECTION, "ConfirmClick")

    fun trackConfirmTap() = adobeTracker.trackAction(SECTION, "ConfirmTap")

    /**
     * Overrides CreditCardTracker, so code that holds only that interface reports ConnectionError
     * here; the dialog variant below is a distinct state.
     */
    override fun trackConnectionError() = adobeTracker.trackState(SECTION, "ConnectionError")

    fun trackConnectionErrorDialog() = adobeTracker.trackState(SECTION, "ConnectionErrorDialog")

    fun trackContinueClick() = adobeTracker.trackAction(SECTION, "ContinueClick")

    fun trackCopyBankSlipClick() = adobeTracker.trackAction(SECTION, "CopyBankSlipClick")

    fun trackDeeplink() = adobeTracker.trackState(SECTION, "Deeplink")

    fun trackDeliveryClick() = adobeTracker.trackAction(SECTION, "DeliveryClick")

    /**
     * DueDate is the screen state; DueDateError and DueDateInfoClick below report its error and
     * its info tap.
     */
    fun trackDueDate() = adobeTracker.trackState(SECTION, "DueDate")

    fun trackDueDateError() = adobeTracker.trackState(SECTION, "DueDateError")

    fun trackDueDateInfoClick() = adobeTracker.trackAction(SECTION, "DueDateInfoClick")

    /**
     * Error, ErrorShown and SystemError are three separate state names and are not merged.
     */
    fun trackError() = adobeTracker.trackState(SECTION, "Error")

    fun trackErrorShown() = adobeTracker.trackState(SECTION, "ErrorShown")

    fun trackInDeliveryScreen() = adobeTracker.trackState(SECTION, "InDeliveryScreen")

    /**
     * The increase-your-chances screen has its own state and one action per button, GotIt and
     * NotNow.
     */
    fun trackIncreaseYourChancesGotItClick() = adobeTracker.trackAction(SECTION, "IncreaseYourChancesGotItClick")

    fun trackIncreaseYourChancesNotNowClick() = adobeTracker.trackAction(SECTION, "IncreaseYourChancesNotNowClick")

    fun trackIncreaseYourChancesScreen() = adobeTracker.trackState(SECTION, "IncreaseYourChancesScreen")

    fun trackInstallmentCardView() = adobeTracker.trackState(SECTION, "InstallmentCardView")

    /**
     * InstallmentDeeplink and InstallmentDeeplinkView are distinct state names, and both differ
     * from the plain Deeplink.
     */
    fun trackInstallmentDeeplink() = adobeTracker.trackState(SECTION, "InstallmentDeeplink")

    fun trackInstallmentChoiceView() = adobeTracker.trackState(SECTION, "InstallmentChoiceView")

    fun trackInstallmentDeeplinkView() = adobeTracker.trackState(SECTION, "InstallmentDeeplinkView")

    fun trackInstallmentInformationView() = adobeTracker.trackState(SECTION, "InstallmentInformationView")

    fun trackInstallmentsQuantityScreenView() = adobeTracker.trackState(SECTION, "InstallmentsQuantityScreenView")

    fun trackItiBenefitsClick() = adobeTracker.trackAction(SECTION, "ItiBenefitsClick")

    /**
     * Late delivery screen with its two taps: asking for a new card and going to the chat.
     */
    fun trackLateDeliveryAskNewCardClick() = adobeTracker.trackAction(SECTION, "LateDeliveryAskNewCardClick")

    fun trackLateDeliveryGoToChatClick() = adobeTracker.trackAction(SECTION, "LateDeliveryGoToChatClick")

    fun trackLateDeliveryScreen() = adobeTracker.trackState(SECTION, "LateDeliveryScreen")

    fun trackLimitManagement() = adobeTracker.trackState(SECTION, "LimitManagement")

    fun trackModalShown() = adobeTracker.trackState(SECTION, "ModalShown")

    fun trackNotAllowedScreen() = adobeTracker.trackState(SECTION, "NotAllowedScreen")

    /**
     * Notification calendar continue tap, error and screen; removing the calendar reports
     * RemoveCalendarError separately.
     */
    fun trackNotificationCalendarContinueClick() = adobeTracker.trackAction(SECTION, "NotificationCalendarContinueClick")

    fun trackNotificationCalendarError() = adobeTracker.trackState(SECTION, "NotificationCalendarError")

    fun trackNotificationCalendarScreen() = adobeTracker.trackState(SECTION, "NotificationCalendarScreen")

    fun trackOpenFinanceClick() = adobeTracker.trackAction(SECTION, "OpenFinanceClick")

    fun trackPageView() = adobeTracker.trackState(SECTION, "PageView")

    fun trackPayBankSlipClick() = adobeTracker.trackAction(SECTION, "PayBankSlipClick")

    /**
     * Each permission dialog button reports its own action.
     */
    fun trackPermissionDialogAcceptClick() = adobeTracker.trackAction(SECTION, "PermissionDialogAcceptClick")

    fun trackPermissionDialogNegativeClick() = adobeTracker.trackAction(SECTION, "PermissionDialogNegativeClick")

    /**
     * Active, unavailable and password error each report their own physical card state, and the
     * tap reports an action.
     */
    fun trackPhysicalCardActive() = adobeTracker.trackState(SECTION, "PhysicalCardActive")

    fun trackPhysicalCardClick() = adobeTracker.trackAction(SECTION, "PhysicalCardClick")

    fun trackPhysicalCardPasswordError() = adobeTracker.trackState(SECTION, "PhysicalCardPasswordError")

    fun trackPhysicalCardUnavailable() = adobeTracker.trackState(SECTION, "PhysicalCardUnavailable")

    fun trackPositiveRegistrationClick() = adobeTracker.trackAction(SECTION, "PositiveRegistrationClick")

    fun trackRecurringClick() = adobeTracker.trackAction(SECTION, "RecurringClick")

    fun trackReferralExplanationScreen() = adobeTracker.trackState(SECTION, "ReferralExplanationScreen")

    fun trackRegisteredAddressError() = adobeTracker.trackState(SECTION, "RegisteredAddressError")

    /**
     * Reissue address error, confirmation, error, information and reasons screens each report a
     * state.
     */
    fun trackReissueAddressError() = adobeTracker.trackState(SECTION, "ReissueAddressError")

    fun trackReissueConfirmationScreen() = adobeTracker.trackState(SECTION, "ReissueConfirmationScreen")

    fun trackReissueError() = adobeTracker.trackState(SECTION, "ReissueError")

    fun trackReissueInformationScreen() = adobeTracker.trackState(SECTION, "ReissueInformationScreen")

    fun trackReissueReasonsScreenView() = adobeTracker.trackState(SECTION, "ReissueReasonsScreenView")

    fun trackRemoveCalendarError() = adobeTracker.trackState(SECTION, "RemoveCalendarError")

    /**
     * Screen, ScreenLoad, ScreenLoaded, ScreenView, PageView and View take no page, so each report
     * holds only the section and the fixed name; trackPage is the one that takes a page name.
     */
    fun trackScreen() = adobeTracker.trackState(SECTION, "Screen")

    fun trackScreenLoad() = adobeTracker.trackState(SECTION, "ScreenLoad")

    fun trackScreenLoaded() = adobeTracker.trackState(SECTION, "ScreenLoaded")

    fun trackScreenView() = adobeTracker.trackState(SECTION, "ScreenView")

    /**
     * Success is a state under the section; the success screen below reports WayoutSuccessScreen
     * instead.
     */
    fun trackSuccess() = adobeTracker.trackState(SECTION, "Success")

    fun trackSystemError() = adobeTracker.trackState(SECTION, "SystemError")

    fun trackTemporaryClick() = adobeTracker.trackAction(SECTION, "TemporaryClick")

    fun trackUnlock() = adobeTracker.trackState(SECTION, "Unlock")

    fun trackUnlockClick() = adobeTracker.trackAction(SECTION, "UnlockClick")

    fun trackUnlockingSuccessScreen() = adobeTracker.trackState(SECTION, "UnlockingSuccessScreen")

    fun trackView() = adobeTracker.trackState(SECTION, "View")

    /**
     * Virtual card tap, error and exclusion error.
     */
    fun trackVirtualCardClick() = adobeTracker.trackAction(SECTION, "VirtualCardClick")

    fun trackVirtualCardError() = adobeTracker.trackState(SECTION, "VirtualCardError")

    fun trackVirtualCardExclusionError() = adobeTracker.trackState(SECTION, "VirtualCardExclusionError")

    /**
     * From here to the end, the method names drop the Wayout prefix but every reported name keeps
     * it: trackDocumentToAnalyzeScreenOpen reports WayoutDocumentToAnalyzeScreen. Each screen has
     * a state for opening and two actions, for its button and its close button.
     */
    fun trackDocumentToAnalyzeScreenOpen() = adobeTracker.trackState(SECTION, "WayoutDocumentToAnalyzeScreen")

    fun trackDocumentToAnalyzeButtonClick() = adobeTracker.trackAction(SECTION, "WayoutDocumentToAnalyzeButtonClick")

    fun trackDocumentToAnalyzeCloseButtonClick() = adobeTracker.trackAction(SECTION, "WayoutDocumentToAnalyzeCloseButtonClick")

    /**
     * Expired document analysis screen: open state, button tap and close tap.
     */
    fun trackDocumentAnalysisExpiredScreenOpen() = adobeTracker.trackState(SECTION, "WayoutDocumentAnalysisExpiredScreen")

    fun trackDocumentAnalysisExpiredButtonClick() = adobeTracker.trackAction(SECTION, "WayoutDocumentAnalysisExpiredButtonClick")

    fun trackDocumentAnalysisExpiredCloseButtonClick() = adobeTracker.trackAction(SECTION, "WayoutDocumentAnalysisExpiredCloseButtonClick")

    /**
     * trackSuccessScreenOpen reports WayoutSuccessScreen, not the Success state of trackSuccess.
     */
    fun trackSuccessScreenOpen() = adobeTracker.trackState(SECTION, "WayoutSuccessScreen")

    fun trackSuccessButtonClick() = adobeTracker.trackAction(SECTION, "WayoutSuccessButtonClick")

    fun trackSuccessCloseButtonClick() = adobeTracker.trackAction(SECTION, "WayoutSuccessCloseButtonClick")

    /**
     * More information screen, with the same open, button and close trio.
     */
    fun trackMoreInformationScreenOpen() = adobeTracker.trackState(SECTION, "WayoutMoreInformationScreen")

    fun trackMoreInformationButtonClick() = adobeTracker.trackAction(SECTION, "WayoutMoreInformationButtonClick")

    fun trackMoreInformationCloseButtonClick() = adobeTracker.trackAction(SECTION, "WayoutMoreInformationCloseButtonClick")

    private companion object {
        // SECTION is the first argument of every trackState and trackAction call here.
        const val SECTION = "CartaoCredito"
        // Keys that setBannerId and setCampaign write with update.
        const val BANNER_ID = "bannerId"
        const val CAMPAIGN = "campaign"
        const val CAMPAIGN_FLOW = "campaignFlow"
        // The event name that enviarInicioFluxo passes to trackEvent.
        const val FLOW_START = "InicioFluxo"
    }
}
