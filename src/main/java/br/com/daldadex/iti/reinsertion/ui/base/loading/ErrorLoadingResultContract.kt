package br.com.daldadex.iti.reinsertion.ui.base.loading

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import br.com.daldadex.iti.reinsertion.routes.external.ReinsertionExternalRoutes

/**
 * Opens the app's error screen for a failed loading and answers whether the customer asked to try
 * again.
 */
class ErrorLoadingResultContract(
    private val externalRoutes: ReinsertionExternalRoutes
) : ActivityResultContract<ErrorLoadingResultContract.ErrorResultType, Boolean>() {

    enum class ErrorResultType {
        NETWORK,
        API
    }

    override fun createIntent(context: Context, input: ErrorResultType): Intent =
        externalRoutes.createErrorIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
