/*
 * Activity result contract that opens SalaryPortabilitySuccessAccountCreateActivity. It passes the
 * V0 input as a Parcelable extra under "SUCCESS_CREATE_DATA" and reads back the "BTN_ACTION"
 * string as its result. File-level counters are recomputed modulo 128 on each call.
 */
package br.com.daldadex.iti.portability.presentation.feature.success.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.activity.result.contract.ActivityResultContract

import br.com.daldadex.iti.portability.domain.vo.success.SalaryPortabilitySuccessCreateV0

// Guard counters updated on every call; their parity decides the guarded branches.
private var routeCounter = 0
private var routeSeed = 1

class SalaryPortabilitySuccessAccountViewResult :
    ActivityResultContract<SalaryPortabilitySuccessCreateV0, String?>() {

    override fun createIntent(
        context: Context,
        input: SalaryPortabilitySuccessCreateV0
    ): Intent {
        val entry = routeCounter + 43
        routeSeed = entry % 128
        // Building the intent is left to createActivityIntent.
        val intent = createActivityIntent(context = context, input)
        if (entry % 2 == 0) {
            (null as SalaryPortabilitySuccessAccountViewResult?)!!.hashCode()
        }
        val exit = routeSeed + 13
        routeCounter = exit % 128
        if (exit % 2 != 0) {
            val trap = 49 / 0
        }
        return intent
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): String? {
        val entry = routeCounter + 113
        routeSeed = entry % 128
        // Reading the result is left to getButtonAction.
        val buttonAction = getButtonAction(resultCode, intent = intent)
        val exit = routeSeed + 111
        routeCounter = exit % 128
        if (exit % 2 != 0) {
            (null as Array<Any>?)!!.size
        }
        return buttonAction
    }

    fun createActivityIntent(
        context: Context,
        v: SalaryPortabilitySuccessCreateV0
    ): Intent {
        val intent = Intent(context, SalaryPortabilitySuccessAccountCreateActivity::class.java)
        // The cast throws ClassCastException if the input does not implement Parcelable.
        intent.putExtra("SUCCESS_CREATE_DATA", v as Parcelable)
        routeCounter = (routeSeed + 81) % 128
        return intent
    }

    fun getButtonAction(
        resultCode: Int,
        intent: Intent?
    ): String? {
        // Stays null unless the result is RESULT_OK and an intent came back.
        var result: String? = null
        // Any code but Activity.RESULT_OK gives null.
        if (resultCode != Activity.RESULT_OK) {
            routeCounter = (routeSeed + 19) % 128
        } else if (intent != null) {
            // getStringExtra gives null when the extra is absent, so a missing button action also
            // yields null.
            result = intent.getStringExtra("BTN_ACTION")
        }
        val exit = routeSeed + 83
        routeCounter = exit % 128
        if (exit % 2 != 0) {
            val trap = 45 / 0
        }
        return result
    }
}
