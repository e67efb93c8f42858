/*
 * Turns a failed payment-confirmation check, given as a TransactionInfoState, into an error
 * screen: showTransferError picks one private builder per state, and unmatched states fall back to
 * a generic error. Most builders fire an analytics event from PaymentAdobeTracker, build explicit
 * intents from activity class names supplied by paymentsModularizationRouter, and pass text, flow
 * and result configs to startGenericErrorActivity. The favored-limit state instead shows an
 * IdsTemplateError sheet through the activity's fragment manager. The companion object holds a
 * block routine that recovers a string the over-daily-limit path compares against, and it
 * serialises through the shared StringCipherState lock and index.
 */
package com.daldadex.iti.flows.paymentconfirmation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivityConfigFluxControllerDTO
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivityConfigResultDTO
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivityConfigTextsDTO
import br.com.daldadex.iti.sdk.customviews.error.startGenericErrorActivity
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.core.TemplateErrorModel
import com.daldadex.iti.common.domain.cardonfile.model.SourceMap
import com.daldadex.iti.common.navigate.card.NavigateCardOnFile
import com.daldadex.iti.common.navigate.managecards.NavigateManageCards
import com.daldadex.iti.core.router.PaymentsModularizationRouter
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.deeplink.DeeplinkHost
import com.daldadex.iti.libraries.util.startDeeplink
import crypto.StringCipherState

/**
 * Holds no mutable state of its own: every screen is built from scratch on each call, and the only
 * dependency is the router that supplies home and add-money activity class names as strings.
 */
class TransferValidationErrorsRouter(
    private val paymentsModularizationRouter: PaymentsModularizationRouter<TransferTypeState>
) : PaymentAdobeTracker {

    /**
     * Declared as a member extension, so callers need the router as dispatch receiver in scope
     * (for example inside with(router) { activity.showTransferError(...) }). hasEuroSign is
     * forwarded to every builder except the favored-limit one, and onFavoredLimitReached is used
     * only by FavoredLimitReached and may be null.
     */
    fun AppCompatActivity.showTransferError(
        errorState: TransactionInfoState,
        hasEuroSign: Boolean,
        transactionType: String,
        onFavoredLimitReached: (() -> Unit)?
    ) {
        // Each branch handles exactly one state type. Any state not listed, including one added
        // later, reaches else and gets the generic screen rather than failing.
        when (errorState) {
            is TransactionInfoState.OverDailyLimit -> showOverDailyLimitError(this, hasEuroSign, transactionType)
            is TransactionInfoState.OverDailyLimitAndNoBalance -> showOverDailyLimitNoBalanceError(
                this, hasEuroSign
            )
            is TransactionInfoState.AddMoneyOnItiState -> showAddMoneyError(this, hasEuroSign)
            is TransactionInfoState.HaveNoPaymentCard -> showNoPaymentCardError(this, hasEuroSign)
            is TransactionInfoState.OverDailyLimitAndNoCardAvailable -> showNoLimitCreditCardError(
                this, hasEuroSign
            )
            is TransactionInfoState.CardsUnavailableAndNoItauCard -> showCardsUnavailableError(
                this, hasEuroSign
            )
            is TransactionInfoState.AddMoneyOrVerifyCard -> showVerifyCardError(this, hasEuroSign)
            is TransactionInfoState.CardNotRegistered -> showCardNotRegisteredError(this, hasEuroSign)
            is TransactionInfoState.CardItauNotRegistered -> showCardItauNotRegisteredError(
                this, hasEuroSign
            )
            is TransactionInfoState.CardPaymentNotVerified -> showCardNotVerifiedError(
                this, hasEuroSign
            )
            is TransactionInfoState.CardTransactionBelowTheMinimum -> showTransactionMinimumError(
                this, hasEuroSign
            )
            is TransactionInfoState.InstallmentsError -> showInstallmentError(this, hasEuroSign)
            is TransactionInfoState.CardNotFound -> showCardNotFoundError(this, hasEuroSign)
            is TransactionInfoState.CheckDailyLimit -> showCheckDailyLimitError(this, hasEuroSign)
            is TransactionInfoState.ToggleOnlyItiAndNotEnoughBalance -> showPutMoneyError(
                this, hasEuroSign
            )
            is TransactionInfoState.CantBePaidWithCreditCardAndNotEnoughBalance ->
                showCantBePaidByCreditCardError(this, hasEuroSign)

            is TransactionInfoState.BlockPaymentWithCardAndNotEnoughBalance ->
                showBarcodeNotAvailableError(this, hasEuroSign)

            is TransactionInfoState.FavoredLimitReached ->
                showFavoredLimitReachedError(this, onFavoredLimitReached)

            else -> showGenericError(this, hasEuroSign)
        }
    }

    /**
     * Shows the installment failure with a try-again main button and close allowed. hasEuroSign
     * only decides whether the app toolbar is shown.
     */
    private fun showInstallmentError(activity: Activity, hasEuroSign: Boolean) {
        // The event is sent before the screen starts, so it is tracked even if the launch fails
        // afterwards.
        trackInstallmentError()
        // The same result config (true, 1000, 0) is passed here and by most builders. Four
        // builders further down omit it.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.error_installment_title,
                description = R.string.error_installment_description,
                mainButtonTitle = R.string.try_again,
                drawable = R.drawable.ic_loading_error
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                isGenericError = false,
                showIllustration = true,
                allowClose = true,
                showToolbarIti = hasEuroSign
            ),
            GenericErrorActivityConfigResultDTO(true, 1000, 0)
        )
    }

    /**
     * transactionType only picks the analytics event. The screen is the same either way: a single
     * close button, with back, secondary and close all leading to the home activity.
     */
    private fun showOverDailyLimitError(activity: Activity, hasEuroSign: Boolean, transactionType: String) {
        // The tracked event depends on the transaction type
        if (transactionType == decryptString(
                3 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                charArrayOf()
            ).intern()
        ) {
            // Reached only when transactionType equals the string returned by decryptString.
            trackOverDailyLimitError()
        } else {
            // Any other value, including an empty string, sends the other-type event.
            trackOverDailyLimitOtherTypeError()
        }
        // createNavigateIntent is called three times, so back, secondary click and close each get
        // their own Intent to the same home class.
        val itauButton = GenericErrorActivity.ConfigButtonByNavigate(
            destinyOnBackPressedByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName()),
            secondaryClickByNavigate = createNavigateIntent(
                activity, paymentsModularizationRouter.homeActivityClassName()
            ),
            destinyCloseButtonByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName())
        )
        // No description is set, so only the title string and the close label are given as text.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.error_description_over_daily, mainButtonTitle = R.string.close
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                isGenericError = false,
                showIllustration = true,
                showToolbarIti = hasEuroSign,
                configButtonsButtonByNavigate = itauButton
            ),
            GenericErrorActivityConfigResultDTO(true, 1000, 0)
        )
    }

    /**
     * Differs from showOverDailyLimitError in two ways: there is no secondary-click intent, and
     * relateToPix is true. It always sends trackOverDailyLimitError, whatever the transaction
     * type.
     */
    private fun showOverDailyLimitNoBalanceError(activity: Activity, hasEuroSign: Boolean) {
        trackOverDailyLimitError()
        // Only back and close are wired, and both go home. No principal or secondary click is
        // configured.
        val laterButton = GenericErrorActivity.ConfigButtonByNavigate(
            destinyOnBackPressedByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName()),
            destinyCloseButtonByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName())
        )
        // description is passed as an explicit null, so only the title text is set.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.error_description_over_daily_and_no_balance,
                description = null
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                isGenericError = false,
                showIllustration = true,
                showToolbarIti = hasEuroSign,
                relateToPix = true,
                configButtonsButtonByNavigate = laterButton
            ),
            GenericErrorActivityConfigResultDTO(true, 1000, 0)
        )
    }

    /**
     * The only builder that uses buildNavigateButtons. Home goes in as quitRoute and add-money as
     * primaryButtonRoute, so the result holds (addMoney intent, null, home intent).
     */
    private fun showAddMoneyError(activity: Activity, hasEuroSign: Boolean) {
        trackPaymentError()
        val navigateButton = buildNavigateButtons(
            activity,
            paymentsModularizationRouter.homeActivityClassName(),
            paymentsModularizationRouter.addMoneyActivityClassName()
        )
        // hasEuroSign drives isSecondaryButton here rather than the toolbar flag.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.error_title_balance,
                description = R.string.error_description_balance,
                alternativeButtonTitle = R.string.add_money,
                drawable = R.drawable.il_empty_state
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                isGenericError = false,
                showIllustration = true,
                isSecondaryButton = hasEuroSign,
                configButtonsButtonByNavigate = navigateButton
            ),
            GenericErrorActivityConfigResultDTO(true, 1000, 0)
        )
    }

    /**
     * Takes AppCompatActivity because NavigateCardOnFile.buildIntent receives it. The principal
     * button opens card-on-file with SourceMap.PAYMENT, the secondary opens add-money, and back
     * and close go home.
     */
    private fun showNoPaymentCardError(activity: AppCompatActivity, hasEuroSign: Boolean) {
        trackPaymentError()
        val navigateButton = GenericErrorActivity.ConfigButtonByNavigate(
            destinyOnBackPressedByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName()),
            principalClickByNavigate = NavigateCardOnFile.buildIntent(activity, SourceMap.PAYMENT),
            secondaryClickByNavigate = createNavigateIntent(
                activity, paymentsModularizationRouter.addMoneyActivityClassName()
            ),
            destinyCloseButtonByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName())
        )
        // Both isSecondaryButton and isTertiaryButton follow hasEuroSign, so those buttons appear
        // or disappear together.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.error_title_balance_add_card_error,
                description = R.string.error_description_balance_add_card_error,
                alternativeButtonTitle = R.string.add_card_button,
                mainButtonTitle = R.string.add_money,
                drawable = R.drawable.ic_without_balance,
                buttonPrimaryDrawable = R.drawable.background_button_pink
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                isGenericError = false,
                showIllustration = true,
                isSecondaryButton = hasEuroSign,
                isTertiaryButton = hasEuroSign,
                showTextAlternative = true,
                configButtonsButtonByNavigate = navigateButton
            ),
            GenericErrorActivityConfigResultDTO(true, 1000, 0)
        )
    }

    /**
     * For no balance and no usable credit-card limit. The principal click goes to add-money, and
     * back and close go home. The text config sets only alternativeButtonTitle and no
     * mainButtonTitle.
     */
    private fun showNoLimitCreditCardError(activity: Activity, hasEuroSign: Boolean) {
        trackNoLimitCreditCardError()
        val navigateButton = GenericErrorActivity.ConfigButtonByNavigate(
            destinyOnBackPressedByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName()),
            principalClickByNavigate = createNavigateIntent(
                activity, paymentsModularizationRouter.addMoneyActivityClassName()
            ),
            destinyCloseButtonByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName())
        )
        // Same flow flags as showNoPaymentCardError, but with a different title, description and
        // button label.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.error_title_no_balance_and_no_limit_credit_card_available,
                description = R.string.error_description_no_balance_and_no_limit_credit_card_available,
                alternativeButtonTitle = R.string.add_money,
                drawable = R.drawable.ic_without_balance,
                buttonPrimaryDrawable = R.drawable.background_button_pink
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                isGenericError = false,
                showIllustration = true,
                isSecondaryButton = hasEuroSign,
                isTertiaryButton = hasEuroSign,
                showTextAlternative = true,
                configButtonsButtonByNavigate = navigateButton
            ),
            GenericErrorActivityConfigResultDTO(true, 1000, 0)
        )
    }

    /**
     * Unlike showNoPaymentCardError there is no close-button intent, only back, principal
     * (card-on-file) and secondary (add-money). showTextAlternative is false here.
     */
    private fun showCardsUnavailableError(activity: AppCompatActivity, hasEuroSign: Boolean) {
        trackPaymentError()
        val navigateButton = GenericErrorActivity.ConfigButtonByNavigate(
            destinyOnBackPressedByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName()),
            principalClickByNavigate = NavigateCardOnFile.buildIntent(activity, SourceMap.PAYMENT),
            secondaryClickByNavigate = createNavigateIntent(
                activity, paymentsModularizationRouter.addMoneyActivityClassName()
            )
        )
        // Shares error_title_balance with showAddMoneyError and showVerifyCardError, and only the
        // description and button labels differ.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.error_title_balance,
                description = R.string.error_description_balance_add_card_itau,
                alternativeButtonTitle = R.string.error_label_button_add_card_itau,
                mainButtonTitle = R.string.add_money,
                drawable = R.drawable.il_empty_state
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                isGenericError = false,
                showIllustration = true,
                isSecondaryButton = hasEuroSign,
                showTextAlternative = false,
                configButtonsButtonByNavigate = navigateButton
            ),
            GenericErrorActivityConfigResultDTO(true, 1000, 0)
        )
    }

    /**
     * Sends no analytics event. The principal button opens NavigateManageCards, not card-on-file,
     * and the secondary opens add-money.
     */
    private fun showVerifyCardError(activity: AppCompatActivity, hasEuroSign: Boolean) {
        val navigateButton = GenericErrorActivity.ConfigButtonByNavigate(
            destinyOnBackPressedByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName()),
            principalClickByNavigate = NavigateManageCards.newIntent(activity),
            secondaryClickByNavigate = createNavigateIntent(
                activity, paymentsModularizationRouter.addMoneyActivityClassName()
            )
        )
        // No close-button intent is configured, only back, principal and secondary.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.error_title_balance,
                description = R.string.error_description_balance_verify_card,
                alternativeButtonTitle = R.string.button_verify_card,
                mainButtonTitle = R.string.add_money,
                drawable = R.drawable.ic_without_balance
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                isGenericError = false,
                showIllustration = true,
                isSecondaryButton = hasEuroSign,
                showTextAlternative = true,
                configButtonsButtonByNavigate = navigateButton
            ),
            GenericErrorActivityConfigResultDTO(true, 1000, 0)
        )
    }

    /**
     * The principal click registers a card through card-on-file, and back goes home. No secondary
     * or close intent is set.
     */
    private fun showCardNotRegisteredError(activity: AppCompatActivity, hasEuroSign: Boolean) {
        trackCardNotRegisteredError()
        val navigateButton = GenericErrorActivity.ConfigButtonByNavigate(
            destinyOnBackPressedByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName()),
            principalClickByNavigate = NavigateCardOnFile.buildIntent(activity, SourceMap.PAYMENT)
        )
        // section and actionInfo come from the same cardNotRegisteredLabel applied to
        // section_button and action_button. actionInfo also goes through AdobeTracker.formatLabel.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.error_title_card_not_registered,
                description = R.string.error_description_card_not_registered,
                alternativeButtonTitle = R.string.button_register_card,
                drawable = R.drawable.il_pencil_error
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                isGenericError = false,
                showIllustration = true,
                isSecondaryButton = hasEuroSign,
                showTextAlternative = false,
                configButtonsButtonByNavigate = navigateButton,
                section = cardNotRegisteredLabel(activity.getString(R.string.section_button)),
                actionInfo = AdobeTracker.formatLabel(
                    cardNotRegisteredLabel(activity.getString(R.string.action_button))
                )
            ),
            GenericErrorActivityConfigResultDTO(true, 1000, 0)
        )
    }

    /**
     * Same structure as showCardNotRegisteredError, with its own tracking call, strings and label
     * function.
     */
    private fun showCardItauNotRegisteredError(activity: AppCompatActivity, hasEuroSign: Boolean) {
        trackCardItauNotRegisteredError()
        val navigateButton = GenericErrorActivity.ConfigButtonByNavigate(
            destinyOnBackPressedByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName()),
            principalClickByNavigate = NavigateCardOnFile.buildIntent(activity, SourceMap.PAYMENT)
        )
        // The section label is left raw while the action label is formatted, the same split as in
        // the card-not-registered screen.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.error_title_card_itau_not_registered,
                description = R.string.error_description_card_itau_not_registered,
                alternativeButtonTitle = R.string.button_register_card_itau,
                drawable = R.drawable.il_pencil_error
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                isGenericError = false,
                showIllustration = true,
                isSecondaryButton = hasEuroSign,
                showTextAlternative = false,
                configButtonsButtonByNavigate = navigateButton,
                section = cardItauNotRegisteredLabel(activity.getString(R.string.section_button)),
                actionInfo = AdobeTracker.formatLabel(
                    cardItauNotRegisteredLabel(activity.getString(R.string.action_button))
                )
            ),
            GenericErrorActivityConfigResultDTO(true, 1000, 0)
        )
    }

    /**
     * Despite the verify wording, the principal click goes to card-on-file with SourceMap.PAYMENT,
     * not to NavigateManageCards as in showVerifyCardError.
     */
    private fun showCardNotVerifiedError(activity: AppCompatActivity, hasEuroSign: Boolean) {
        trackCardNotVerifiedError()
        val navigateButton = GenericErrorActivity.ConfigButtonByNavigate(
            destinyOnBackPressedByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName()),
            principalClickByNavigate = NavigateCardOnFile.buildIntent(activity, SourceMap.PAYMENT)
        )
        // showTextAlternative is true here, unlike the two not-registered screens that share this
        // layout.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.error_title_card_not_verified,
                description = R.string.error_description_card_not_verified,
                alternativeButtonTitle = R.string.button_verify_card,
                drawable = R.drawable.ic_card_alert
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                isGenericError = false,
                showIllustration = true,
                isSecondaryButton = hasEuroSign,
                showTextAlternative = true,
                configButtonsButtonByNavigate = navigateButton,
                section = cardNotVerifiedLabel(activity.getString(R.string.section_button)),
                actionInfo = AdobeTracker.formatLabel(
                    cardNotVerifiedLabel(activity.getString(R.string.action_button))
                )
            ),
            GenericErrorActivityConfigResultDTO(true, 1000, 0)
        )
    }

    /**
     * Builds no navigate-button config. The main button target is the home class name passed as a
     * string through mainButtonClick.
     */
    private fun showTransactionMinimumError(activity: Activity, hasEuroSign: Boolean) {
        trackTransactionMinimumError()
        // Here actionInfo is the raw transactionMinimumLabel result and is not passed through
        // AdobeTracker.formatLabel, unlike the card screens.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.error_title_transaction_value_minimum,
                description = R.string.error_description_transaction_value_minimum,
                alternativeButtonTitle = R.string.button_learn_code,
                drawable = R.drawable.ic_card_alert
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                mainButtonClick = paymentsModularizationRouter.homeActivityClassName(),
                isGenericError = false,
                showIllustration = true,
                isSecondaryButton = hasEuroSign,
                showTextAlternative = true,
                section = transactionMinimumLabel(activity.getString(R.string.section_button)),
                actionInfo = transactionMinimumLabel(activity.getString(R.string.action_button))
            ),
            GenericErrorActivityConfigResultDTO(true, 1000, 0)
        )
    }

    /**
     * Sends no analytics event.
     */
    private fun showCardNotFoundError(activity: Activity, hasEuroSign: Boolean) {
        // The add-money intent is the first positional argument, the same slot
        // buildNavigateButtons fills with its primary intent. The other slots keep their defaults.
        val navigateButton = GenericErrorActivity.ConfigButtonByNavigate(
            createNavigateIntent(activity, paymentsModularizationRouter.addMoneyActivityClassName())
        )
        // allowClose is true, but no close intent is set, so closing follows whatever
        // GenericErrorActivity does by default.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.error_title_card_not_found,
                description = R.string.error_description_card_not_found,
                alternativeButtonTitle = R.string.error_label_button_change_payment_method,
                mainButtonTitle = R.string.add_money
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                isGenericError = false,
                showIllustration = true,
                allowClose = true,
                isSecondaryButton = hasEuroSign,
                configButtonsButtonByNavigate = navigateButton
            ),
            GenericErrorActivityConfigResultDTO(true, 1000, 0)
        )
    }

    /**
     * Reuses error_installment_description as its description. The close target is given as the
     * home class name string, not as an intent.
     */
    private fun showCheckDailyLimitError(activity: Activity, hasEuroSign: Boolean) {
        trackCheckDailyLimitError()
        // No result config is passed here, so its default applies. isSecondaryButton is fixed at
        // true, and hasEuroSign only controls the toolbar.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.error_check_daily_limits_title,
                description = R.string.error_installment_description,
                alternativeButtonTitle = R.string.try_again,
                mainButtonTitle = R.string.close,
                drawable = R.drawable.ic_broken_pencil
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                destinyCloseButtonActivity = paymentsModularizationRouter.homeActivityClassName(),
                isGenericError = false,
                showIllustration = false,
                isSecondaryButton = true,
                showToolbarIti = hasEuroSign
            )
        )
    }

    /**
     * Sends no analytics event. The principal click goes to add-money, and back and close go home.
     */
    private fun showPutMoneyError(activity: AppCompatActivity, hasEuroSign: Boolean) {
        val navigateButton = GenericErrorActivity.ConfigButtonByNavigate(
            destinyOnBackPressedByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName()),
            principalClickByNavigate = createNavigateIntent(
                activity, paymentsModularizationRouter.addMoneyActivityClassName()
            ),
            destinyCloseButtonByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName())
        )
        // Like the three builders after it, this passes no GenericErrorActivityConfigResultDTO.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.error_title_balance_add_card_error,
                description = R.string.put_money_or_iti_credit_card,
                alternativeButtonTitle = R.string.add_money,
                drawable = R.drawable.ic_no_balance,
                buttonPrimaryDrawable = R.drawable.background_button_pink
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                isGenericError = false,
                showIllustration = true,
                isSecondaryButton = hasEuroSign,
                isTertiaryButton = hasEuroSign,
                configButtonsButtonByNavigate = navigateButton
            )
        )
    }

    /**
     * Same navigation as showPutMoneyError, but it sends trackPaymentError and uses the
     * credit-card-not-allowed description.
     */
    private fun showCantBePaidByCreditCardError(activity: AppCompatActivity, hasEuroSign: Boolean) {
        trackPaymentError()
        val navigateButton = GenericErrorActivity.ConfigButtonByNavigate(
            destinyOnBackPressedByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName()),
            principalClickByNavigate = createNavigateIntent(
                activity, paymentsModularizationRouter.addMoneyActivityClassName()
            ),
            destinyCloseButtonByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName())
        )
        // Shares title, drawable and pink primary background with showPutMoneyError and
        // showBarcodeNotAvailableError. Only the description differs.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.error_title_balance_add_card_error,
                description = R.string.payment_barcode_cant_be_paid_by_credit_card_and_has_no_balance,
                alternativeButtonTitle = R.string.add_money,
                drawable = R.drawable.ic_no_balance,
                buttonPrimaryDrawable = R.drawable.background_button_pink
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                isGenericError = false,
                showIllustration = true,
                isSecondaryButton = hasEuroSign,
                isTertiaryButton = hasEuroSign,
                configButtonsButtonByNavigate = navigateButton
            )
        )
    }

    /**
     * Sends no analytics event. The navigation matches showCantBePaidByCreditCardError: add-money
     * on the principal click, home on back and close.
     */
    private fun showBarcodeNotAvailableError(activity: Activity, hasEuroSign: Boolean) {
        val navigateButton = GenericErrorActivity.ConfigButtonByNavigate(
            destinyOnBackPressedByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName()),
            principalClickByNavigate = createNavigateIntent(
                activity, paymentsModularizationRouter.addMoneyActivityClassName()
            ),
            destinyCloseButtonByNavigate = createNavigateIntent(activity, paymentsModularizationRouter.homeActivityClassName())
        )
        // The title is payment_barcode_not_available, paired with the general balance description.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.payment_barcode_not_available,
                description = R.string.error_description_balance,
                alternativeButtonTitle = R.string.add_money,
                drawable = R.drawable.ic_no_balance,
                buttonPrimaryDrawable = R.drawable.background_button_pink
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                isGenericError = false,
                showIllustration = true,
                isSecondaryButton = hasEuroSign,
                isTertiaryButton = hasEuroSign,
                configButtonsButtonByNavigate = navigateButton
            )
        )
    }

    /**
     * The fallback for every state not matched in showTransferError. hasEuroSign is accepted but
     * not used in the config.
     */
    private fun showGenericError(activity: Activity, hasEuroSign: Boolean) {
        trackPaymentError()
        // This is the only screen with isGenericError set to true. No navigate buttons are
        // configured, and only close is allowed.
        activity.startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.msg_generic_error_title,
                description = R.string.error_description_payment_info
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                isGenericError = true,
                showIllustration = true,
                allowClose = true
            ),
            GenericErrorActivityConfigResultDTO(true, 1000, 0)
        )
    }

    /**
     * Takes AppCompatActivity because the sheet needs supportFragmentManager. The callback may be
     * null and is passed straight to the model.
     */
    private fun showFavoredLimitReachedError(
        activity: AppCompatActivity,
        onContinueWithAmount: (() -> Unit)?
    ) {
        // Example: for an activity class named PaymentActivity the tag is
        // "PaymentActivity.IdsTemplateError". That is one fixed tag for each activity class.
        val tag = "${activity::class.simpleName}.${IdsTemplateError::class.simpleName}"
        // The model is built fresh on each call, so a new sheet instance is shown every time.
        val viewModel = getFavoredLimitReachedTemplateError(activity, onContinueWithAmount)
        val sheet = IdsTemplateError.create(viewModel)
        // Showing goes through the fragment manager, so this call must happen while the activity
        // can still commit fragment transactions.
        sheet.show(activity.supportFragmentManager, tag)
    }

    /**
     * Returns an anonymous TemplateErrorModel. onContinueWithAmount goes in both the second and
     * fifth constructor slots, and the deeplink lambda goes in the third.
     */
    private fun getFavoredLimitReachedTemplateError(
        activity: AppCompatActivity,
        onContinueWithAmount: (() -> Unit)?
    ): TemplateErrorModel = object : TemplateErrorModel(
        activity,
        onContinueWithAmount,
        {
            // Opens the LIMITS_SAFELIST deeplink host from the activity, independent of the
            // caller's callback.
            startDeeplink(activity, DeeplinkHost.LIMITS_SAFELIST)
        },
        null,
        onContinueWithAmount
    ) {
        // A getter, so the string is read from context on each access instead of once at
        // construction.
        override val tag: String get() = context.getString(R.string.favored_limit_reached_error_title)
        // Assigned from the template-error component's R.attr, not from a layout resource.
        override val layoutRes: Int =
            com.daldadex.ids.components.template_error.R.attr.ids_illustration_hero_objectCashIn_onLight
        // Also a getter, so the subtitle follows the current context resources whenever it is
        // read.
        override val message: String get() = context.getString(R.string.favored_limit_reached_error_subtitle)
        // Only the button label is overridden here; which action that button runs comes from the
        // constructor arguments above.
        override val secondaryButtonTextRes: Int? = R.string.favored_limit_reached_error_primary_button
    }

    // Only the class names that are present and not empty get an intent
    private fun buildNavigateButtons(
        context: Context,
        quitRoute: String? = null,
        primaryButtonRoute: String? = null,
        secondaryButtonRoute: String? = null
    ): GenericErrorActivity.ConfigButtonByNavigate {
        // isNullOrEmpty covers both a null default and an empty name, so Class.forName is never
        // reached with either.
        val quitIntent = if (quitRoute.isNullOrEmpty()) null else createNavigateIntent(context, quitRoute)
        val primaryIntent =
            if (primaryButtonRoute.isNullOrEmpty()) null else createNavigateIntent(context, primaryButtonRoute)
        val secondaryIntent =
            if (secondaryButtonRoute.isNullOrEmpty()) null else createNavigateIntent(context, secondaryButtonRoute)
        // The arguments are positional in the order primary, secondary, quit. Any reordering of
        // ConfigButtonByNavigate's parameters would silently swap the buttons.
        return GenericErrorActivity.ConfigButtonByNavigate(primaryIntent, secondaryIntent, quitIntent)
    }

    /**
     * Builds an explicit Intent by resolving the class name at runtime. Class.forName throws
     * ClassNotFoundException if the router returns a name that cannot be loaded.
     */
    private fun createNavigateIntent(context: Context, className: String) = Intent(
        context, Class.forName(className)
    )

    /**
     * These constants are used only by decryptString.
     */
    companion object {
        // Together with the next three, these keys enter the round function as their char codes:
        // keys 2 and 3 in the update of the second char, keys 0 and 1 in the update of the first.
        private val teaKey0 = '\u4382'
        private val teaKey1 = '\ufffc'
        private val teaKey2 = '\u3fe5'
        private val teaKey3 = '\ucf0a'

        // Decrypts an obfuscated string constant, two chars per block
        private fun decryptString(length: Int, encrypted: CharArray): String {
            // StringCipherState.index is shared state. Holding its lock for the whole loop stops
            // concurrent callers from resetting or advancing the index partway through.
            synchronized(StringCipherState.lock) {
                // The output is sized to the full input, and the result is cut to length only at
                // the end.
                val decrypted = CharArray(encrypted.size)
                // The index must be reset on every call because it lives outside this function and
                // keeps the last caller's final position.
                StringCipherState.index = 0
                val block = CharArray(2)
                // Consumes two chars per pass, so the index rises 0, 2, 4 and so on until it
                // reaches the array size.
                while (StringCipherState.index < encrypted.size) {
                    block[0] = encrypted[StringCipherState.index]
                    block[1] = encrypted[StringCipherState.index + 1]
                    // Each block starts from the same sum, 58224, and after the 16 rounds below it
                    // has dropped by 16 × 40503.
                    var sum = 58224
                    // Each round first updates the second char from the first, then the first from
                    // the updated second. The order matters because each step reads the value just
                    // written.
                    repeat(16) {
                        // Arithmetic runs on Int char codes, and toChar() keeps only the low 16
                        // bits, so each result wraps into the char range.
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                            ((block[0].code shl 4) + teaKey2.code) xor
                            ((block[0].code ushr 5) + teaKey3.code))).toChar()
                        // Uses the other key pair and the freshly updated block[1], which mirrors
                        // the step above.
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                            ((block[1].code shl 4) + teaKey0.code) xor
                            ((block[1].code ushr 5) + teaKey1.code))).toChar()
                        // The sum decreases by the same constant after every round, so each of the
                        // 16 rounds uses a different sum.
                        sum -= 40503
                    }
                    decrypted[StringCipherState.index] = block[0]
                    decrypted[StringCipherState.index + 1] = block[1]
                    // The two recovered chars are written back at the positions they came from
                    // before the index advances.
                    StringCipherState.index += 2
                }
                // Returns only the first length chars of the recovered array, so trailing chars
                // beyond length are dropped.
                return String(decrypted, 0, length)
            }
        }
    }
}
