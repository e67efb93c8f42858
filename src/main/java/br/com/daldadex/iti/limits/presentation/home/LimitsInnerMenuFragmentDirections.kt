/*
 * Builds the navigation action to R.id.callLimitsShimmerFragment: the companion factory wraps the
 * ownership in a private directions object that puts it in the bundle.
 */
package br.com.daldadex.iti.limits.presentation.home

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import br.com.daldadex.iti.limits.R

class LimitsInnerMenuFragmentDirections private constructor() {
    private data class CallLimitsShimmerFragment(
        val ownership: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.callLimitsShimmerFragment

        /**
         * The "ownership" key that LimitsShimmerFragmentArgs.fromBundle requires; it throws
         * without it.
         */
        override fun getArguments() = bundleOf("ownership" to ownership)
    }

    companion object {
        fun callLimitsShimmerFragment(ownership: String): NavDirections = CallLimitsShimmerFragment(ownership)
    }
}
