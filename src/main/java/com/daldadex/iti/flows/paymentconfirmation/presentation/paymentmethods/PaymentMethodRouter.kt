/*
 * Opens two screens for the payment-methods flow: an error screen for a card that needs
 * verification, and a bottom sheet with taxed-transfer information. Both functions are extensions
 * on AppCompatActivity declared inside the object. Callers therefore need PaymentMethodRouter as a
 * receiver in scope, for example with(PaymentMethodRouter), to call them on an activity. Neither
 * function keeps state between calls.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivityConfigFluxControllerDTO
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivityConfigResultDTO
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivityConfigTextsDTO
import br.com.daldadex.iti.sdk.customviews.error.startGenericErrorActivity
import com.daldadex.iti.common.domain.cardonfile.model.SourceMap
import com.daldadex.iti.common.navigate.managecards.NavigateManageCards
import com.daldadex.iti.flows.paymentconfirmation.PaymentAdobeTracker
import com.daldadex.iti.flows.paymentconfirmation.R
import com.daldadex.iti.flows.paymentconfirmation.ui.TaxedTransferInfoView
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView

object PaymentMethodRouter : PaymentAdobeTracker {

    fun AppCompatActivity.showChangePaymentMethodCardError(
        paymentMethod: PaymentMethodVO
    ) {
        // The navigate-button config wraps an intent to the manage-cards screen for this card. The
        // intent carries the card's uuid, name and last four digits, and is tagged with
        // SourceMap.PAYMENT.
        val navigate = GenericErrorActivity.ConfigButtonByNavigate(
            NavigateManageCards.createIntent(
                this,
                paymentMethod.uuid,
                paymentMethod.cardName,
                paymentMethod.last4Digits,
                SourceMap.PAYMENT
            )
        )

        val customizations = GenericErrorActivityConfigTextsDTO(
            R.string.error_change_payment_method_card_verify_title,
            R.string.error_change_payment_method_card_verify_desc,
            mainButtonTitle = R.string.error_change_payment_method_card_verify_primary_button,
            alternativeButtonTitle = R.string.error_change_payment_method_card_verify_secundary_button,
            drawable = R.drawable.ic_card_alert,
            buttonPrimaryDrawable = R.drawable.background_button_pink
        )

        // With allowClose false and both buttons shown, the screen is left through its buttons.
        // finishActivity and the navigate config are handed to the error screen to apply when a
        // button is pressed.
        val configFlux = GenericErrorActivityConfigFluxControllerDTO(
            allowClose = false,
            showPrimaryButton = true,
            isSecondaryButton = true,
            finishActivity = true,
            configButtonsButtonByNavigate = navigate
        )

        // The error screen is started for result with request code 397, so the calling activity
        // gets the outcome back under that code.
        val onFinishResult = GenericErrorActivityConfigResultDTO(
            startForResult = true,
            requestCode = 397
        )

        startGenericErrorActivity(customizations, configFlux, onFinishResult)
    }

    fun AppCompatActivity.openTaxedTransferInfoDialog(): BottomSheetView {
        // The view is created before the sheet so that, once show() returns the BottomSheetView,
        // the view's close click can dismiss that exact sheet.
        val view = TaxedTransferInfoView(this)
        return BottomSheetProvider(this) {
            setView { view }
        }.show().apply {
            view.setOnCloseClick {
                dismiss()
            }
        }
    }
}
