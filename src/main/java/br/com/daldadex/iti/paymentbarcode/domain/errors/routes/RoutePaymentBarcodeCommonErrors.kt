/*
 * Turns an error state from the payment barcode flow into the Intent for its error screen, then
 * launches that screen from the caller's activity. The external routes and the clock error builder
 * come from Koin on first use and are passed to the builders that need them. Each state subtype is
 * handled by one builder. Some builders serve several states, such as the CIP error and
 * feature-disabled screens. Any state without its own branch falls back to the generic error
 * screen.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.routes

import android.app.Activity
import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinComponent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.AlreadyPaidIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.AlreadyProcessedIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.CipErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.ClockErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.DisabledBankIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.ExpiredTitleIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.FeatureDisabledIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.FraudIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.GenericBankslipErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.IncorrectBarcodeIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.InvalidBarcodeIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.InvalidDueDateIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.NotEnoughBalanceErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.OutOfPaymentRangeErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.OverdueErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.PaymentBarcodeGenericErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.PaymentBarcodeNetworkErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.PaymentBarcodeStillNotPayingIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.ReceiptGenerationErrorDismissIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.UnavailableServiceIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.UnexpectedErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeBaseErrorState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeCommonErrorState
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes

/**
 * getKoin() is reached through PaymentBarcodeKoinComponent, the only type this class implements,
 * so both lazy lookups below depend on that component's Koin setup.
 */
class RoutePaymentBarcodeCommonErrors : PaymentBarcodeKoinComponent {

    /**
     * Resolved on first access, not at construction, so a missing Koin binding throws only when a
     * branch that reads this field first runs. Kotlin's default lazy is synchronized, so
     * concurrent first calls still resolve it once.
     */
    private val externalRoutes by lazy { getKoin().get<PaymentBarcodeExternalRoutes>() }

    /**
     * The clock error builder is the only builder fetched from Koin. The others are called
     * statically or created directly in their branch.
     */
    private val clockErrorIntent by lazy { getKoin().get<ClockErrorIntent>() }

    // Opens the error screen matching the given error state
    fun startErrorActivity(activity: Activity, state: PaymentBarcodeBaseErrorState) {
        // Branches are tested from top to bottom and the first matching `is` wins. ClockError is
        // matched on the base state type, while the rest match subtypes of the common error state.
        // A new subtype without its own branch lands in else and shows the generic screen, with no
        // compile error.
        val intent = when (state) {
            is PaymentBarcodeBaseErrorState.ClockError -> {
                clockErrorIntent.buildIntent(activity, state, externalRoutes)
            }
            is PaymentBarcodeCommonErrorState.DetailNetworkError -> {
                // The network error builder is created fresh for each call instead of being
                // reused.
                PaymentBarcodeNetworkErrorIntent().createIntent(activity)
            }
            is PaymentBarcodeCommonErrorState.GenericChargeDataError -> {
                // GenericChargeDataError, GenericBankslipDataError and GenericSimulatedError all
                // lead to this same CIP error screen.
                CipErrorIntent.buildIntent(activity)
            }
            is PaymentBarcodeCommonErrorState.StillNotPayingError ->
                PaymentBarcodeStillNotPayingIntent.buildIntent(activity, state.errorModel, externalRoutes)
            is PaymentBarcodeCommonErrorState.InvalidBarcodeError -> InvalidBarcodeIntent.buildIntent(activity, externalRoutes)
            is PaymentBarcodeCommonErrorState.IncorrectBarcodeError -> IncorrectBarcodeIntent.buildIntent(activity, externalRoutes)
            is PaymentBarcodeCommonErrorState.InvalidDueDateError -> InvalidDueDateIntent.buildIntent(activity)
            is PaymentBarcodeCommonErrorState.GenericBankslipDataError -> CipErrorIntent.buildIntent(activity)
            is PaymentBarcodeCommonErrorState.GenericBankslipError -> GenericBankslipErrorIntent.buildIntent(activity, externalRoutes)
            is PaymentBarcodeCommonErrorState.BankslipAlreadyProcessedError -> AlreadyProcessedIntent.buildIntent(activity)
            is PaymentBarcodeCommonErrorState.ItauBankslipFeatureDisabled -> FeatureDisabledIntent.buildFeatureDisabledIntent(activity)
            is PaymentBarcodeCommonErrorState.OtherBanksBankslipFeatureDisabled -> FeatureDisabledIntent.buildFeatureDisabledIntent(activity)
            is PaymentBarcodeCommonErrorState.PaymentBankslipFeatureDisabled -> FeatureDisabledIntent.buildFeatureDisabledIntent(activity)
            is PaymentBarcodeCommonErrorState.GenericSimulatedError -> CipErrorIntent.buildIntent(activity)
            is PaymentBarcodeCommonErrorState.AlreadyPaidError -> AlreadyPaidIntent.buildIntent(activity)
            is PaymentBarcodeCommonErrorState.ServiceUnavailableError -> UnavailableServiceIntent.createIntent(activity)
            is PaymentBarcodeCommonErrorState.DisabledBankError -> DisabledBankIntent.buildDisabledBankIntent(activity)
            is PaymentBarcodeCommonErrorState.ExpiredBankslipCannotPayError -> ExpiredTitleIntent.buildExpiredTitleIntent(activity)
            is PaymentBarcodeCommonErrorState.NotEnoughBalanceError -> NotEnoughBalanceErrorIntent.buildIntent(activity, externalRoutes)
            is PaymentBarcodeCommonErrorState.FraudError -> FraudIntent.buildFraudIntent(activity)
            is PaymentBarcodeCommonErrorState.OutOfPaymentRangeTimeError -> {
                // Inside this branch, state is smart-cast, which makes errorModel readable. Only
                // its errorType reaches the out-of-range screen, and the same holds for the
                // UnexpectedError branch below.
                OutOfPaymentRangeErrorIntent.createIntent(activity, state.errorModel.errorType)
            }
            is PaymentBarcodeCommonErrorState.PaymentBarcodeReceiptGenerationError -> ReceiptGenerationErrorDismissIntent.buildIntent(activity)
            is PaymentBarcodeCommonErrorState.UnexpectedError -> UnexpectedErrorIntent.createIntent(
                activity,
                state.errorModel.errorType
            )
            is PaymentBarcodeCommonErrorState.OverdueBarcode -> OverdueErrorIntent.createIntent(
                activity, state, externalRoutes
            )
            else -> PaymentBarcodeGenericErrorIntent().createIntent(activity, externalRoutes)
        }
        // Every branch, else included, yields an intent, so each call starts exactly one activity
        // from the caller's activity.
        activity.startActivity(intent)
    }
}
