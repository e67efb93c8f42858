/*
 * Wraps an AndroidX activity-result launcher so the function that handles the result can be
 * changed after registration. Registration happens once, when an instance is built through the
 * companion factories. Each delivered result goes to whatever function is stored at that moment.
 * AndroidX requires registration before the caller reaches STARTED, so create instances early.
 */
package br.com.daldadex.iti.openfinancepayment.utils

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class BetterActivityResult<Input, Result> private constructor(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<Input, Result>,
    private var onActivityResult: ((Result) -> Unit)?,
) {

    /**
     * The lambda reads the field when the result arrives, so a later setter or launch call
     * redirects it; a null field drops the result.
     */
    private val launcher: ActivityResultLauncher<Input> =
        caller.registerForActivityResult(contract) { onActivityResult?.invoke(it) }

    /** Adiciona o `onActivityResult` */
    fun setOnActivityResult(function: ((Result) -> Unit)?) {
        onActivityResult = function
    }

    /** Inicia o `launch` */
    fun launch(o: Input, function: ((Result) -> Unit)?) {
        // Set before launching so this launch's result reaches this function.
        onActivityResult = function
        launcher.launch(o)
    }

    companion object {
        fun <Input, Result> create(
            caller: ActivityResultCaller,
            contract: ActivityResultContract<Input, Result>,
            function: ((Result) -> Unit)?,
        ): BetterActivityResult<Input, Result> =
            BetterActivityResult(caller, contract, function)

        fun <Input, Result> createDefault(
            caller: ActivityResultCaller,
            contract: ActivityResultContract<Input, Result>,
        ): BetterActivityResult<Input, Result> = create(caller, contract, null)

        /**
         * Creates a wrapper for plain Intent launches with no handler set until launch or the
         * setter supplies one.
         */
        fun createStartActivity(caller: ActivityResultCaller): BetterActivityResult<Intent, ActivityResult> =
            createDefault(caller, ActivityResultContracts.StartActivityForResult())
    }
}
