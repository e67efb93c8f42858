/*
 * Reads the success screen's five arguments back from a Bundle and checks each one before use. It
 * throws IllegalArgumentException naming the first missing argument.
 */
package br.com.daldadex.iti.limits.presentation.changelimit

import android.os.Bundle
import androidx.navigation.NavArgs
import br.com.daldadex.iti.limits.domain.model.AdjustOperationTypeBO
import br.com.daldadex.iti.limits.domain.model.CompletionScreenBO

/**
 * The arguments AdjustLimitLoadingFragmentDirections.actionLoadingToSuccess puts: the completion screen, the new
 * and the former limit, the ownership and the operation.
 */
data class AdjustLimitSuccessFragmentArgs(
    val completionScreen: CompletionScreenBO,
    val newLimit: Float,
    val currentLimit: Float,
    val ownership: String,
    val operation: AdjustOperationTypeBO
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdjustLimitSuccessFragmentArgs {
            // The class loader is set so `getParcelable` and `getSerializable` can rebuild the
            // feature's own classes.
            bundle.classLoader = AdjustLimitSuccessFragmentArgs::class.java.classLoader
            val completionScreen = requireNotNull(bundle.getParcelable<CompletionScreenBO>("completionScreen")) {
                "Required argument \"completionScreen\" is missing"
            }
            // The two floats are checked by key because `getFloat` gives 0 for an absent key.
            // Without the checks, a Bundle lacking `newLimit` would show 0.0 as the new limit.
            require(bundle.containsKey("newLimit")) { "Required argument \"newLimit\" is missing" }
            require(bundle.containsKey("currentLimit")) { "Required argument \"currentLimit\" is missing" }
            val ownership = requireNotNull(bundle.getString("ownership")) { "Required argument \"ownership\" is missing" }
            // A null value passes the nullable cast and then fails `requireNotNull`. A value of
            // another type makes the cast throw ClassCastException instead of the missing-argument
            // message.
            val operation = requireNotNull(bundle.getSerializable("operation") as AdjustOperationTypeBO?) {
                "Required argument \"operation\" is missing"
            }
            // Arguments follow the constructor order: completionScreen, newLimit, currentLimit,
            // ownership, operation.
            return AdjustLimitSuccessFragmentArgs(
                completionScreen,
                bundle.getFloat("newLimit"),
                bundle.getFloat("currentLimit"),
                ownership,
                operation
            )
        }
    }
}
