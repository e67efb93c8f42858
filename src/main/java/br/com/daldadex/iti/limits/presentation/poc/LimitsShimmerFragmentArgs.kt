package br.com.daldadex.iti.limits.presentation.poc

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The ownership whose limit cards are listed: LimitsActivity's ownership name (SAFE_LIST…) or, from the limits
 * home, an inner component's order.
 */
data class LimitsShimmerFragmentArgs(
    val ownership: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LimitsShimmerFragmentArgs {
            bundle.classLoader = LimitsShimmerFragmentArgs::class.java.classLoader
            val ownership = requireNotNull(bundle.getString("ownership")) {
                "Required argument \"ownership\" is missing"
            }
            return LimitsShimmerFragmentArgs(ownership)
        }
    }
}
