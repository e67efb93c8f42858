package br.com.daldadex.iti.reinsertion.routes.external

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.reinsertion.ui.base.loading.ErrorLoadingResultContract

/**
 * The screens outside the feature that it opens; the host app hands it in through
 * ReinsertionFeature.initialize.
 */
interface ReinsertionExternalRoutes {

    /** The agreements (after-sales) of the customer's renegotiations. */
    fun buildIntent(context: Context): Intent

    /** The bank slip payment, with the digitable line of the renegotiation's bank slip. */
    fun getPaymentIntent(context: Context, digitalLine: String): Intent

    /** The loan, at the address the screening gives. */
    fun loanIntent(context: Context, url: String): Intent

    /** The app's home. */
    fun homeIntent(context: Context): Intent

    /** The error screen of a failed loading; it answers RESULT_OK when the customer retries. */
    fun createErrorIntent(context: Context, errorType: ErrorLoadingResultContract.ErrorResultType): Intent
}
