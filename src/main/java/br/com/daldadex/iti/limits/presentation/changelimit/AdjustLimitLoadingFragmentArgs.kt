/*
 * Rebuilds the loading screen's arguments from a Bundle. It throws IllegalArgumentException when
 * either the selected limit or the current limit is absent.
 */
package br.com.daldadex.iti.limits.presentation.changelimit

import android.os.Bundle
import androidx.navigation.NavArgs
import br.com.daldadex.iti.limits.domain.model.SelectedLimitBO

/**
 * The arguments ChangeLimitFragmentDirections.callLimitUpdateLoadingFragment puts: the chosen limit
 * and the limit before the change.
 */
data class AdjustLimitLoadingFragmentArgs(
    val selectedLimit: SelectedLimitBO,
    val currentLimit: Float
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdjustLimitLoadingFragmentArgs {
            // Setting the class loader lets `getParcelable` find the SelectedLimitBO class when
            // the Bundle unmarshals it.
            bundle.classLoader = AdjustLimitLoadingFragmentArgs::class.java.classLoader
            val selectedLimit = requireNotNull(bundle.getParcelable<SelectedLimitBO>("selectedLimit")) {
                "Required argument \"selectedLimit\" is missing"
            }
            // `getFloat` returns 0 for a missing key, so the key is checked first; otherwise an
            // absent limit would pass silently as 0.0.
            require(bundle.containsKey("currentLimit")) { "Required argument \"currentLimit\" is missing" }
            return AdjustLimitLoadingFragmentArgs(selectedLimit, bundle.getFloat("currentLimit"))
        }
    }
}
