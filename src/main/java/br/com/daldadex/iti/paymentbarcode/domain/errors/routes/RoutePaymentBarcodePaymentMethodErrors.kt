/*
 * Turns a payment-method failure state into a full-screen error page. show picks one private
 * builder per state. Each builder fills a texts value object with string and drawable resource
 * ids, and a flow value object with back/close permissions, button visibility, analytics tags and
 * prepared navigation intents. openGenericError then resolves the strings and starts
 * PaymentBarcodeGenericErrorActivity with everything packed as intent extras. Most builders also
 * report an analytics event through the injected tracker before the screen opens, and the
 * companion's decrypt rebuilds two strings at call time behind a lock on shared decoder state.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.routes

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeTransactionInfoState
import br.com.daldadex.iti.paymentbarcode.domain.model.vo.GenericErrorConfigFluxControlleVO
import br.com.daldadex.iti.paymentbarcode.domain.model.vo.GenericErrorConfigTextsVO
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import br.com.daldadex.iti.paymentbarcode.tracker.PaymentMethodErrorsAnalytics
import o.StringDecryptor

/**
 * Holds only the route factory that supplies navigation intents and the analytics tracker; neither
 * is reassigned, so one instance can serve repeated show calls.
 */
class RoutePaymentBarcodePaymentMethodErrors(
    private val paymentBarcodeExternalRoutes: PaymentBarcodeExternalRoutes,
    private val tracker: PaymentMethodErrorsAnalytics
) {
    /**
     * Only the OverDailyLimit branch reads methodError; every other state ignores it, so leaving
     * the default null has no effect for them.
     */
    fun show(
        context: Context,
        errorState: PaymentBarcodeTransactionInfoState,
        methodError: String? = null
    ) {
        // The is checks run top to bottom and the first match wins. Any state not listed here,
        // including a subclass added later, falls through to else and gets the generic error
        // screen with back allowed.
        when (errorState) {
            is PaymentBarcodeTransactionInfoState.OverDailyLimit -> showOverDailyLimit(context, methodError)
            is PaymentBarcodeTransactionInfoState.OverDailyLimitAndNoBalance -> showOverDailyLimitAndNoBalance(context)
            is PaymentBarcodeTransactionInfoState.AddMoneyOnItiState -> showAddMoneyOnIti(context)
            is PaymentBarcodeTransactionInfoState.HaveNoPaymentCard -> showHaveNoPaymentCard(context)
            is PaymentBarcodeTransactionInfoState.OverDailyLimitAndNoCardAvailable -> showNoMoneyToPay(context)
            is PaymentBarcodeTransactionInfoState.CardsUnavailableAndNoItauCard -> showCardsUnavailableAndNoItauCard(context)
            is PaymentBarcodeTransactionInfoState.AddMoneyOrVerifyCard -> showAddMoneyOrVerifyCard(context)
            is PaymentBarcodeTransactionInfoState.CardNotRegistered -> showCardNotRegistered(context)
            is PaymentBarcodeTransactionInfoState.CardItauNotRegistered -> showCardItauNotRegistered(context)
            is PaymentBarcodeTransactionInfoState.CardPaymentNotVerified -> showCardPaymentNotVerified(context)
            is PaymentBarcodeTransactionInfoState.CardTransactionBelowTheMinimum -> showCardTransactionBelowMinimum(context)
            is PaymentBarcodeTransactionInfoState.InstallmentsError -> showInstallmentsError(context)
            is PaymentBarcodeTransactionInfoState.CardNotFound -> showCardNotFound(context)
            is PaymentBarcodeTransactionInfoState.CheckDailyLimit -> showCheckDailyLimit(context)
            is PaymentBarcodeTransactionInfoState.ToggleOnlyItiAndNotEnoughBalance -> showToggleOnlyItiAndNotEnoughBalance(context)
            is PaymentBarcodeTransactionInfoState.CantBePaidWithCreditCardAndNotEnoughBalance -> showCantBePaidWithCreditCard(context)
            is PaymentBarcodeTransactionInfoState.BlockPaymentWithCardAndNotEnoughBalance -> showBlockPaymentWithCard(context)
            else -> showGenericError(context)
        }
    }

    /**
     * The installment screen sets only CTA2 and passes no ConfigButtonByNavigate, so no
     * destination intents travel with it; back is blocked and close is allowed.
     */
    private fun showInstallmentsError(context: Context) {
        // The tracking event is sent before the activity starts, so it fires even if the launch
        // itself fails.
        tracker.trackInstallmentsError()
        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_error_installment_title,
            description = R.string.payment_barcode_error_installment_description,
            CTA2 = R.string.try_again,
            background = R.drawable.payment_barcode_ic_loading_error
        )

        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowBack = false,
            allowClose = true,
            isPrincipalButtonVisible = true
        )

        openGenericError(context, genErrVOTexts, genErrVOFlow)
    }

    /**
     * The screen is the same for every methodError value; only the analytics event chosen below
     * differs.
     */
    private fun showOverDailyLimit(context: Context, methodError: String?) {
        // Kotlin == on strings is equals, so a null methodError or any value other than the
        // decoded string takes the default tracking branch.
        if (methodError == decrypt(1 - Color.red(0), charArrayOf()).intern()) {
            tracker.trackOverDailyLimitError()
        } else {
            tracker.trackOverDailyLimitDefault()
        }
        // With only a title and CTA2 set, description and the principal button title reach the
        // bundle as null.
        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_error_description_over_daily,
            CTA2 = R.string.close
        )

        // openMain is called once per slot, so back, the alternative button and the close button
        // each carry the intent returned by its own call, all built now even if the user never
        // taps them.
        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowBack = false,
            allowClose = true,
            configButtonsButtonByNavigate = PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                destinyOnBackPressedByNavigate = paymentBarcodeExternalRoutes.openMain(context),
                alternativeClickByNavigate = paymentBarcodeExternalRoutes.openMain(context),
                destinyCloseButtonByNavigate = paymentBarcodeExternalRoutes.openMain(context)
            )
        )
        openGenericError(context, genErrVOTexts, genErrVOFlow)
    }

    /**
     * Reuses the over-daily-limit tracking event but sets only a title, so description and both
     * button titles are null in the bundle.
     */
    private fun showOverDailyLimitAndNoBalance(context: Context) {
        tracker.trackOverDailyLimitError()
        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_error_description_over_daily_and_no_balance
        )

        // No alternative or principal click intent is given here; only back and close lead to the
        // main route.
        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowBack = false,
            allowClose = true,
            configButtonsButtonByNavigate = PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                destinyOnBackPressedByNavigate = paymentBarcodeExternalRoutes.openMain(context),
                destinyCloseButtonByNavigate = paymentBarcodeExternalRoutes.openMain(context)
            )
        )
        openGenericError(context, genErrVOTexts, genErrVOFlow)
    }

    /**
     * This is the only builder that goes through buildNavigate, which copies the back intent into
     * the close slot as well.
     */
    private fun showAddMoneyOnIti(context: Context) {
        tracker.trackNoBalance()
        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_error_title_balance,
            description = R.string.payment_barcode_error_description_balance,
            CTA = R.string.add_money,
            background = R.drawable.payment_barcode_il_empty_state
        )

        // Example: back = openMain, principal = openHome gives ConfigButtonByNavigate(back =
        // openMain, principal = openHome, alternative = null, close = openMain).
        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowBack = false,
            allowClose = true,
            configButtonsButtonByNavigate = buildNavigate(
                keyDestinyOnBackPressedActivity = paymentBarcodeExternalRoutes.openMain(context),
                keyButtonPrincipalDestinyActivity = paymentBarcodeExternalRoutes.openHome(context)
            )
        )

        openGenericError(context, genErrVOTexts, genErrVOFlow)


    }

    /**
     * Offers two actions: the principal button (register card text) opens the login route and the
     * alternative button (add money text) opens the home route.
     */
    private fun showHaveNoPaymentCard(context: Context) {
        // Shares the no-balance event with several other builders, so analytics cannot tell these
        // screens apart by event alone.
        tracker.trackNoBalance()
        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_error_title_balance_add_card_error,
            description = R.string.payment_barcode_error_description_balance_add_card_error,
            CTA = R.string.payment_barcode_register_credit_card,
            CTA2 = R.string.add_money,
            background = R.drawable.payment_barcode_ic_no_balance
        )

        // isAlternativeButtonVisible = true pairs with CTA2 above so the second action is shown.
        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowBack = false,
            allowClose = true,
            isAlternativeButtonVisible = true,
            configButtonsButtonByNavigate = PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                destinyOnBackPressedByNavigate = paymentBarcodeExternalRoutes.openMain(context),
                principalClickByNavigate = paymentBarcodeExternalRoutes.openLogin(context),
                alternativeClickByNavigate = paymentBarcodeExternalRoutes.openHome(context),
                destinyCloseButtonByNavigate = paymentBarcodeExternalRoutes.openMain(context)
            )
        )

        openGenericError(context, genErrVOTexts, genErrVOFlow)

    }

    /**
     * Single-action screen: the add-money button opens home, and back and close both lead to main.
     */
    private fun showNoMoneyToPay(context: Context) {
        tracker.trackNoMoneyToPay()
        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_title_no_money_to_pay,
            description = R.string.payment_barcode_put_money_to_pay,
            CTA = R.string.add_money,
            background = R.drawable.payment_barcode_ic_no_balance
        )

        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowBack = false,
            allowClose = true,
            isAlternativeButtonVisible = true,
            configButtonsButtonByNavigate = PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                destinyOnBackPressedByNavigate = paymentBarcodeExternalRoutes.openMain(context),
                principalClickByNavigate = paymentBarcodeExternalRoutes.openHome(context),
                destinyCloseButtonByNavigate = paymentBarcodeExternalRoutes.openMain(context)
            )
        )

        openGenericError(context, genErrVOTexts, genErrVOFlow)

    }

    /**
     * Same text layout as the no-card screen, but the flow hides the alternative button even
     * though an alternative intent is supplied.
     */
    private fun showCardsUnavailableAndNoItauCard(context: Context) {
        tracker.trackNoBalance()
        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_error_title_balance,
            description = R.string.payment_barcode_error_description_balance_add_card_itau,
            CTA = R.string.payment_barcode_error_label_button_add_card_itau,
            CTA2 = R.string.add_money,
            background = R.drawable.payment_barcode_il_empty_state
        )

        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowBack = false,
            allowClose = true,
            isAlternativeButtonVisible = false,
            configButtonsButtonByNavigate = PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                destinyOnBackPressedByNavigate = paymentBarcodeExternalRoutes.openMain(context),
                principalClickByNavigate = paymentBarcodeExternalRoutes.openLogin(context),
                alternativeClickByNavigate = paymentBarcodeExternalRoutes.openHome(context),
                destinyCloseButtonByNavigate = paymentBarcodeExternalRoutes.openMain(context)
            )
        )

        openGenericError(context, genErrVOTexts, genErrVOFlow)

    }

    /**
     * No tracker call is made for this state. The principal button (verify card text) opens the
     * support route and the alternative (add money) opens home.
     */
    private fun showAddMoneyOrVerifyCard(context: Context) {
        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_error_title_balance,
            description = R.string.payment_barcode_error_description_balance_verify_card,
            CTA = R.string.payment_barcode_verify_card,
            CTA2 = R.string.add_money,
            background = R.drawable.payment_barcode_ic_no_balance
        )

        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowBack = false,
            allowClose = true,
            isAlternativeButtonVisible = true,
            configButtonsButtonByNavigate = PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                destinyOnBackPressedByNavigate = paymentBarcodeExternalRoutes.openMain(context),
                principalClickByNavigate = paymentBarcodeExternalRoutes.openSupport(context),
                alternativeClickByNavigate = paymentBarcodeExternalRoutes.openHome(context),
                destinyCloseButtonByNavigate = paymentBarcodeExternalRoutes.openMain(context)
            )
        )

        openGenericError(context, genErrVOTexts, genErrVOFlow)

    }

    /**
     * Besides the click intent, this flow carries a section tag and a principal button tag for
     * analytics on the error screen.
     */
    private fun showCardNotRegistered(context: Context) {
        tracker.trackCardNotRegistered()

        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_error_title_card_not_registered,
            description = R.string.payment_barcode_error_description_card_not_registered,
            CTA = R.string.payment_barcode_register_credit_card,
            background = R.drawable.payment_barcode_il_pencil_error
        )

        // SectionName is the tracker's registered-card tag applied to the localized section label.
        // The button tag nests two helpers: registeredCardSectionTag on the action-button label,
        // then buttonActionTag on that result.
        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowBack = false,
            allowClose = true,
            isAlternativeButtonVisible = false,
            SectionName = tracker.registeredCardSectionTag(context.getString(R.string.payment_barcode_section)),
            keyButtonPrincipalTag = tracker.buttonActionTag(tracker.registeredCardSectionTag(context.getString(R.string.payment_barcode_action_button))),
            configButtonsButtonByNavigate = PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                destinyOnBackPressedByNavigate = paymentBarcodeExternalRoutes.openMain(context),
                principalClickByNavigate = paymentBarcodeExternalRoutes.openLogin(context),
                destinyCloseButtonByNavigate = paymentBarcodeExternalRoutes.openMain(context)
            )
        )

        openGenericError(context, genErrVOTexts, genErrVOFlow)

    }

    /**
     * Mirrors showCardNotRegistered but uses the Itau-specific texts, tracking event and
     * itauCardSectionTag helper for both tags.
     */
    private fun showCardItauNotRegistered(context: Context) {
        tracker.trackCardItauNotRegistered()

        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_error_title_card_itau_not_registered,
            description = R.string.payment_barcode_error_description_card_itau_not_registered,
            CTA = R.string.payment_barcode_button_register_card_itau,
            background = R.drawable.payment_barcode_il_pencil_error
        )

        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowBack = false,
            allowClose = true,
            isAlternativeButtonVisible = false,
            SectionName = tracker.itauCardSectionTag(context.getString(R.string.payment_barcode_section)),
            keyButtonPrincipalTag = tracker.buttonActionTag(tracker.itauCardSectionTag(context.getString(R.string.payment_barcode_action_button))),
            configButtonsButtonByNavigate = PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                destinyOnBackPressedByNavigate = paymentBarcodeExternalRoutes.openMain(context),
                principalClickByNavigate = paymentBarcodeExternalRoutes.openLogin(context),
                destinyCloseButtonByNavigate = paymentBarcodeExternalRoutes.openMain(context)
            )
        )

        openGenericError(context, genErrVOTexts, genErrVOFlow)

    }

    /**
     * Same tag-building pattern as the two card-registration builders, using verifyCardSectionTag.
     * The principal button still opens the login route.
     */
    private fun showCardPaymentNotVerified(context: Context) {
        tracker.trackCardNotVerified()

        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_error_title_card_not_verified,
            description = R.string.payment_barcode_error_description_card_not_verified,
            CTA = R.string.payment_barcode_verify_card,
            background = R.drawable.payment_barcode_ic_card_alert
        )

        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowBack = false,
            allowClose = true,
            isAlternativeButtonVisible = true,
            SectionName = tracker.verifyCardSectionTag(context.getString(R.string.payment_barcode_section)),
            keyButtonPrincipalTag = tracker.buttonActionTag(tracker.verifyCardSectionTag(context.getString(R.string.payment_barcode_action_button))),
            configButtonsButtonByNavigate = PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                destinyOnBackPressedByNavigate = paymentBarcodeExternalRoutes.openMain(context),
                principalClickByNavigate = paymentBarcodeExternalRoutes.openLogin(context),
                destinyCloseButtonByNavigate = paymentBarcodeExternalRoutes.openMain(context)
            )
        )

        openGenericError(context, genErrVOTexts, genErrVOFlow)

    }

    /**
     * Passes no ConfigButtonByNavigate, so this is the one tagged screen with no destination
     * intents attached; only the analytics tags and texts configure it.
     */
    private fun showCardTransactionBelowMinimum(context: Context) {
        tracker.trackMinimumTransaction()
        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_error_title_transaction_value_minimum,
            description = R.string.payment_barcode_error_description_transaction_value_minimum,
            CTA = R.string.payment_barcode_button_learn_code,
            background = R.drawable.payment_barcode_ic_card_alert
        )

        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowBack = false,
            allowClose = true,
            isAlternativeButtonVisible = true,
            SectionName = tracker.minimumSectionTag(context.getString(R.string.payment_barcode_section)),
            keyButtonPrincipalTag = tracker.buttonActionTag(tracker.minimumSectionTag(context.getString(R.string.payment_barcode_action_button)))
        )
        openGenericError(context, genErrVOTexts, genErrVOFlow)
    }

    /**
     * No tracker call and no background drawable, so keyIllustration is null. The only intent
     * given is for the principal button, which opens home; back and close carry none.
     */
    private fun showCardNotFound(context: Context) {
        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_error_title_card_not_found,
            description = R.string.payment_barcode_error_description_card_not_found,
            CTA = R.string.payment_barcode_error_label_button_change_payment_method,
            CTA2 = R.string.add_money,
        )

        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowBack = false,
            allowClose = true,
            isPrincipalButtonVisible = true,
            configButtonsButtonByNavigate = PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                principalClickByNavigate = paymentBarcodeExternalRoutes.openHome(context)
            )
        )
        openGenericError(context, genErrVOTexts, genErrVOFlow)
    }

    /**
     * This is the only screen here that blocks both back and close, so the user leaves it through
     * its buttons. The alternative button opens main.
     */
    private fun showCheckDailyLimit(context: Context) {
        tracker.trackCheckDailyLimit()

        // Reuses the installment description string under a different title.
        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_error_check_daily_limits_title,
            description = R.string.payment_barcode_error_installment_description,
            CTA = R.string.try_again,
            CTA2 = R.string.close,
            background = R.drawable.payment_barcode_il_pencil_error
        )

        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowBack = false,
            allowClose = false,
            configButtonsButtonByNavigate = PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                alternativeClickByNavigate = paymentBarcodeExternalRoutes.openMain(context)
            )
        )
        openGenericError(context, genErrVOTexts, genErrVOFlow)
    }

    /**
     * No tracker call for this state; texts and navigation match the balance-style single-action
     * screens that send the add-money button to home.
     */
    private fun showToggleOnlyItiAndNotEnoughBalance(context: Context) {
        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_error_title_balance_add_card_error,
            description = R.string.payment_barcode_put_money_or_iti_credit_card,
            CTA = R.string.add_money,
            background = R.drawable.payment_barcode_ic_no_balance
        )

        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowBack = false,
            allowClose = true,
            configButtonsButtonByNavigate = PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                destinyOnBackPressedByNavigate = paymentBarcodeExternalRoutes.openMain(context),
                principalClickByNavigate = paymentBarcodeExternalRoutes.openHome(context),
                destinyCloseButtonByNavigate = paymentBarcodeExternalRoutes.openMain(context)
            )
        )

        openGenericError(context, genErrVOTexts, genErrVOFlow)

    }

    /**
     * Same navigation as the toggle screen above but with its own description and a no-balance
     * event.
     */
    private fun showCantBePaidWithCreditCard(context: Context) {
        tracker.trackNoBalance()
        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_error_title_balance_add_card_error,
            description = R.string.payment_barcode_has_no_balance_to_pay,
            CTA = R.string.add_money,
            background = R.drawable.payment_barcode_ic_no_balance
        )

        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowBack = false,
            allowClose = true,
            configButtonsButtonByNavigate = PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                destinyOnBackPressedByNavigate = paymentBarcodeExternalRoutes.openMain(context),
                principalClickByNavigate = paymentBarcodeExternalRoutes.openHome(context),
                destinyCloseButtonByNavigate = paymentBarcodeExternalRoutes.openMain(context)
            )
        )

        openGenericError(context, genErrVOTexts, genErrVOFlow)

    }

    /**
     * Sends no tracker event. The title uses the not-available string while the description is
     * shared with showAddMoneyOnIti.
     */
    private fun showBlockPaymentWithCard(context: Context) {
        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_not_available,
            description = R.string.payment_barcode_error_description_balance,
            CTA = R.string.add_money,
            background = R.drawable.payment_barcode_ic_no_balance
        )

        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowBack = false,
            allowClose = true,
            configButtonsButtonByNavigate = PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                destinyOnBackPressedByNavigate = paymentBarcodeExternalRoutes.openMain(context),
                principalClickByNavigate = paymentBarcodeExternalRoutes.openHome(context),
                destinyCloseButtonByNavigate = paymentBarcodeExternalRoutes.openMain(context)
            )
        )

        openGenericError(context, genErrVOTexts, genErrVOFlow)

    }

    /**
     * Fallback for every unmatched state. Unlike the other builders it allows back, and it passes
     * no navigation intents.
     */
    private fun showGenericError(context: Context) {
        tracker.trackNoBalance()

        // No CTA is set, so keyButtonPrincipalTitle is null even though the flow marks the
        // principal button visible.
        val genErrVOTexts = GenericErrorConfigTextsVO(
            title = R.string.payment_barcode_msg_generic_error_title,
            description = R.string.payment_barcode_error_description_payment_info
        )

        val genErrVOFlow = GenericErrorConfigFluxControlleVO(
            allowClose = true,
            allowBack = true,
            isPrincipalButtonVisible = true
        )
        openGenericError(context, genErrVOTexts, genErrVOFlow)
    }

    /**
     * Any argument left out stays null in the returned config. The close-button destination is
     * always the same intent as the back destination.
     */
    private fun buildNavigate(
        keyDestinyOnBackPressedActivity: Intent? = null,
        keyButtonPrincipalDestinyActivity: Intent? = null,
        keyButtonAlternativeDestinyActivity: Intent? = null
    ): PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate {
        return PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
            destinyOnBackPressedByNavigate = keyDestinyOnBackPressedActivity,
            principalClickByNavigate = keyButtonPrincipalDestinyActivity,
            alternativeClickByNavigate = keyButtonAlternativeDestinyActivity,
            destinyCloseButtonByNavigate = keyDestinyOnBackPressedActivity
        )
    }

    /**
     * Each screen launch ends here. Text resource ids are resolved into strings now, using this
     * context's locale, while the illustration is passed on as a raw drawable id for the activity
     * to load.
     */
    private fun openGenericError(
        context: Context,
        genErrVOTexts: GenericErrorConfigTextsVO,
        genErrVOFlow: GenericErrorConfigFluxControlleVO
    ) {
        val intent = Intent(context, PaymentBarcodeGenericErrorActivity::class.java)
        // title is required on the texts object and is resolved without a null check. description
        // and CTA are nullable and map to null when unset.
        val title = context.getString(genErrVOTexts.title)
        val description = genErrVOTexts.description?.let { context.getString(it) }
        val titleButton = genErrVOTexts.CTA?.let { context.getString(it) }

        // A Bundle finds values only under the exact keys written here, so renaming a key here
        // stops the activity from seeing that value. Flow fields that no builder sets, such as
        // isIllustrationSvg and the secondary and alternative tags, go out with whatever defaults
        // the value object has. The title's key comes from decrypt at call time; the rest are
        // literals.
        intent.putExtras(
            bundleOf(
                decrypt(-TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern() to title,
                "keyDescription" to description,
                "keyButtonPrincipalTitle" to titleButton,
                "keyButtonSecondaryTitle" to genErrVOTexts.CTA2?.let { context.getString(it) },
                "keyIllustration" to genErrVOTexts.background,

                "keyAllowBack" to genErrVOFlow.allowBack,
                "keyAllowClose" to genErrVOFlow.allowClose,
                "keyIsIllustrationSvg" to genErrVOFlow.isIllustrationSvg,
                "keyConfigButtonByNavigate" to genErrVOFlow.configButtonsButtonByNavigate,
                "SectionName" to genErrVOFlow.SectionName,
                "keyButtonPrincipalTag" to genErrVOFlow.keyButtonPrincipalTag,
                "keyButtonSecondaryTag" to genErrVOFlow.keyButtonSecondaryTag,
                "keyButtonAlternativeTag" to genErrVOFlow.keyButtonAlternativeTag,
                "keyDestinyOnBackPressedActivity" to genErrVOFlow.keyDestinyOnBackPressedActivity
            )
        )
        // Started from the caller's context as is; no flags are added to the intent here.
        context.startActivity(intent)
    }

    /**
     * Holds the key and routine used to rebuild the encoded strings that show and openGenericError
     * compare against or use as a bundle key.
     */
    companion object {
        /**
         * This 64-bit constant is mixed into each decoded char as position * STRING_KEY. Long
         * multiplication wraps silently on overflow, so large positions never throw.
         */
        private const val STRING_KEY = -189960493933008135L

        // Decodes a string literal that is stored in encoded form
        private fun decrypt(offset: Int, chars: CharArray): String {
            // StringDecryptor.index and position are shared fields, not locals. The lock keeps two
            // threads from overwriting each other's loop counters mid-decode.
            synchronized(StringDecryptor.lock) {
                // unpack turns the key, char source and offset into a working char array. Its
                // first four chars act as a rolling key and are not part of the result.
                val decoded = StringDecryptor.unpack(STRING_KEY, chars, offset)
                // The loop starts past the four key chars, so indexes 0 to 3 are read but never
                // written and stay constant for the whole pass.
                StringDecryptor.index = 4
                while (StringDecryptor.index < decoded.size) {
                    // position is the char's place within the returned string. For example, index
                    // 4 gives position 0, so the key term vanishes and only decoded[0] is XORed
                    // in; index 5 gives position 1, XORing decoded[1] and STRING_KEY.
                    StringDecryptor.position = StringDecryptor.index - 4
                    // The XOR runs in Long, then toInt().toChar() keeps only the low 16 bits, so
                    // each result is always a valid Char whatever the product's size.
                    decoded[StringDecryptor.index] = (decoded[StringDecryptor.index].code.toLong()
                            xor decoded[StringDecryptor.index % 4].code.toLong()
                            xor (StringDecryptor.position * STRING_KEY)).toInt().toChar()
                    StringDecryptor.index++
                }
                // Drops the four key chars. This assumes unpack returns at least four chars; a
                // shorter array makes the String constructor throw.
                return String(decoded, 4, decoded.size - 4)
            }
        }
    }
}
