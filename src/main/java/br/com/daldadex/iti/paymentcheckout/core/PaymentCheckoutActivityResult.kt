/*
 * Wraps the AndroidX Activity Result API: the constructor registers a launcher for the contract,
 * and launch stores a callback and then starts the contract with the input. The registered lambda
 * reads the stored callback only when the result arrives, so the latest launch decides who
 * receives it.
 */
package br.com.daldadex.iti.paymentcheckout.core

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The launcher is registered in the constructor and [launch] only launches the given input.
 * Every new call of [create] function should ensure to have the compatible types with [contract].
 */
class PaymentCheckoutActivityResult<Input, Result> private constructor(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<Input, Result>,
    private var onActivityResult: ((Result) -> Unit)?
) {
    companion object {

        fun <Input, Result> createWithCallback(
            caller: ActivityResultCaller,
            contract: ActivityResultContract<Input, Result>,
            onActivityResult: ((Result) -> Unit)?
        ): PaymentCheckoutActivityResult<Input, Result> =
            PaymentCheckoutActivityResult(caller, contract, onActivityResult)

        fun <Input, Result> create(
            caller: ActivityResultCaller,
            contract: ActivityResultContract<Input, Result>
        ): PaymentCheckoutActivityResult<Input, Result> =
            createWithCallback(caller, contract, null)

        fun createForStartActivity(
            caller: ActivityResultCaller
        ): PaymentCheckoutActivityResult<Intent, ActivityResult> =
            create(caller, ActivityResultContracts.StartActivityForResult())
    }

    /**
     * Registration happens during construction, and AndroidX requires it before the caller reaches
     * STARTED, so instances must be created early, for example as fields of the caller.
     */
    private val launcher: ActivityResultLauncher<Input> =
        caller.registerForActivityResult(contract) { result: Result -> this.onActivityResult?.invoke(result) }

    /**
     * Passing null makes the result get dropped; it also replaces any callback that was given to
     * createWithCallback.
     */
    fun launch(input: Input, onActivityResult: ((Result) -> Unit)?) {
        this.onActivityResult = onActivityResult
        launcher.launch(input)
    }
}
