package br.com.daldadex.iti.reinsertionaftersales.ui.base.loading

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import br.com.daldadex.iti.reinsertionaftersales.routes.external.ReinsertionAfterSalesExternalRoutes

/**
 * Opens the app's error screen for a failed loading and answers whether the customer asked to try
 * again: the error screen answers the [ErrorResultType.resultCode] it was given.
 */
class ErrorLoadingResultContract(
    private val externalRoutes: ReinsertionAfterSalesExternalRoutes
) : ActivityResultContract<ErrorLoadingResultContract.ErrorResultType, Boolean>() {

    enum class ErrorResultType(val resultCode: Int) {
        NETWORK(RETRY_NETWORK_RESULT),
        API(RETRY_API_RESULT)
    }

    override fun createIntent(context: Context, input: ErrorResultType): Intent =
        externalRoutes.createErrorIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        ErrorResultType.values().any { it.resultCode == resultCode }

    companion object {
        const val RETRY_NETWORK_RESULT = 1101
        const val RETRY_API_RESULT = 1102
    }
}
