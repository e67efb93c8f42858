/*
 * Launches AccreditationErrorActivity with the params under the "ERROR_PARAMS" extra and turns
 * what comes back into an AccreditationErrorResult.
 */
package br.com.daldadex.iti.contratacao.presentation.features.error

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class AccreditationErrorResultContract : ActivityResultContract<AccreditationErrorParams, AccreditationErrorResult>() {
    override fun createIntent(context: Context, input: AccreditationErrorParams): Intent =
        Intent(context, AccreditationErrorActivity::class.java)
            .putExtra("ERROR_PARAMS", input)

    override fun parseResult(resultCode: Int, intent: Intent?): AccreditationErrorResult {
        // The resultCode is ignored; with no intent, or no result under "ERROR_RESULT_DATA", the
        // result falls back to a CLOSE action with identifier "GENERIC_ERROR", so callers never
        // receive null.
        return if (intent == null) {
            AccreditationErrorResult(errorIdentifier = "GENERIC_ERROR", action = AccreditationErrorResult.Action.CLOSE)
        } else {
            intent.getParcelableExtra<AccreditationErrorResult>("ERROR_RESULT_DATA")
                ?: AccreditationErrorResult(errorIdentifier = "GENERIC_ERROR", action = AccreditationErrorResult.Action.CLOSE)
        }
    }
}
