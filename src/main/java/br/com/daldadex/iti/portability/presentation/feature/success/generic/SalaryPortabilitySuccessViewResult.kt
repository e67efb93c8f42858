/*
 * An ActivityResultContract that links callers to SalaryPortabilitySuccessActivity. createIntent
 * puts the model into the extra the activity reads in onCreate. parseResult turns the activity's
 * result back into the string naming the pressed button.
 */
package br.com.daldadex.iti.portability.presentation.feature.success.generic

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import br.com.daldadex.iti.portability.domain.SalaryPortabilityHandleSuccess

internal class SalaryPortabilitySuccessViewResult(
) : ActivityResultContract<SalaryPortabilityHandleSuccess, String?>() {

    override fun createIntent(context: Context, input: SalaryPortabilityHandleSuccess): Intent {
        return buildIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        return parseSuccessAction(resultCode, intent)
    }

    fun buildIntent(
        context: Context,
        model: SalaryPortabilityHandleSuccess
    ): Intent {
        // This extra key must stay identical to the one read in the activity's onCreate; otherwise
        // the screen gets no model.
        return Intent(
            context,
            SalaryPortabilitySuccessActivity::class.java
        ).putExtra("BUNDLE_SUCCESS_HANDLER_VALUE", model)
    }

    fun parseSuccessAction(resultCode: Int, intent: Intent?): String? {
        // Any code other than RESULT_OK gives null, as does RESULT_OK without a "BTN_ACTION"
        // extra. The activity sets RESULT_OK with that extra on every exit it handles.
        return if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("BTN_ACTION") else null
    }
}
