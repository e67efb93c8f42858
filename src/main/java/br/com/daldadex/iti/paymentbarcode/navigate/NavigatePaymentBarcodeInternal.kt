/*
 * Opens the screens of the payment barcode flow: restriction, unverified-card, receipt-error and
 * feature-disabled screens, the external main route, the value editor, and the input, camera and
 * details screens. Most methods build an Intent and start it right away on the caller's context.
 * The input, camera and details intents come from an injected NavigatePaymentBarcode, and extras
 * are added to them before launch. The only state kept is that lazily injected dependency.
 */
package br.com.daldadex.iti.paymentbarcode.navigate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinComponent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.CreditCardNotVerifiedError
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.FeatureDisabledIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.ReceiptGenerationErrorToCameraIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.routes.RouteCheckRestrictionPaymentErrors
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeBaseErrorState
import br.com.daldadex.iti.paymentbarcode.presentation.editor.ValueEditorActivity
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import org.koin.core.component.inject

class NavigatePaymentBarcodeInternal : PaymentBarcodeKoinComponent {

    /**
     * inject returns a Lazy, so NavigatePaymentBarcode is resolved from Koin only when a method
     * first reads the delegate below, not when this class is built.
     */
    private val navigatePaymentBarcodeLazy = inject<NavigatePaymentBarcode>()
    private val navigatePaymentBarcode by navigatePaymentBarcodeLazy

    /**
     * A new RouteCheckRestrictionPaymentErrors is created on every call, and the error state goes
     * to it unchanged.
     */
    fun navigateToRestrictionError(context: Context, state: PaymentBarcodeBaseErrorState) {
        RouteCheckRestrictionPaymentErrors().openErrorScreen(context, state)
    }

    fun navigateToCreditCardNotVerified(
        context: Context,
        paymentBarcodeExternalRoutes: PaymentBarcodeExternalRoutes,
        cardId: String,
        cardNickname: String,
        cardLastDigits: String,
    ) {
        context.startActivity(
            CreditCardNotVerifiedError.buildCardNotVerifiedIntent(
                context,
                paymentBarcodeExternalRoutes,
                cardId,
                cardNickname,
                cardLastDigits
            )
        )
    }

    fun navigateToExternalRoutes(context: Context, paymentBarcodeExternalRoutes: PaymentBarcodeExternalRoutes) {
        context.startActivity(paymentBarcodeExternalRoutes.openMain(context))
    }

    fun navigateToReceiptGenerationError(
        context: Context,
        navigatePaymentBarcodeInternal: NavigatePaymentBarcodeInternal
    ) {
        // The navigator passed in is handed to the intent builder.
        context.startActivity(ReceiptGenerationErrorToCameraIntent.createIntent(context, navigatePaymentBarcodeInternal))
    }

    /**
     * This takes an Activity rather than a Context.
     */
    fun navigateToFeatureDisabled(activity: Activity) {
        activity.startActivity(FeatureDisabledIntent.buildFeatureDisabledIntent(activity))
    }

    // Extras are only copied when a bundle is given
    fun createValueEditorIntent(context: Context, bundle: Bundle?): Intent =
        Intent(context, ValueEditorActivity::class.java).apply {
            bundle?.let {
                putExtras(bundle)
            }
        }

    fun navigateToPaymentBarcodeWithCameraFlag(
        context: Context,
        barcode: String?,
        isOriginFromCamera: Boolean,
        changeTransitionInput: Boolean,
    ) {
        // The extras must be added before startActivity, because extras added after the launch
        // never reach the started screen.
        navigatePaymentBarcode.createInputIntent(
            context,
            barcode
        ).also {
            // These keys are string literals, so renaming one means changing every place that
            // reads it.
            it.putExtra("KEY_IS_ORIGIN_FROM_CAMERA", isOriginFromCamera)
            it.putExtra("KEY_CHANGE_TRANSITION_INPUT", changeTransitionInput)
            context.startActivity(it)
        }
    }

    fun navigateToBarcodeCamera(
        context: Context,
        isOriginFromCamera: Boolean,
        changeTransitionCamera: Boolean,
    ) {
        // The camera intent shares the origin key with the input intent but uses its own
        // transition key.
        navigatePaymentBarcode.createCameraIntent(context).also {
            it.putExtra("KEY_IS_ORIGIN_FROM_CAMERA", isOriginFromCamera)
            it.putExtra("KEY_CHANGE_TRANSITION_CAMERA", changeTransitionCamera)
            context.startActivity(it)
        }
    }

    /**
     * This builds the same camera intent with no extras and does not start it, so the caller
     * launches it.
     */
    fun createBarcodeIntent(context: Context): Intent =
        navigatePaymentBarcode.createCameraIntent(context)

    /**
     * The name may be null and is passed to the details intent unchanged.
     */
    fun navigateToBarcodeNumber(context: Context, barcodeNumber: String, type: Int, name: String?) {
        context.startActivity(
            navigatePaymentBarcode.createDetailsIntent(
                context,
                barcodeNumber,
                type,
                name
            )
        )
    }

}
