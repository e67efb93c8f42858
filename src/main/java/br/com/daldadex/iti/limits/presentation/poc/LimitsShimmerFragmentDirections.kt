/*
 * Builds this list screen's three navigation actions. The change-limit action carries the tapped
 * option and the ownership in its bundle. The generic and unexpected error actions carry no
 * arguments.
 */
package br.com.daldadex.iti.limits.presentation.poc

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.limits.domain.model.OptionBO

class LimitsShimmerFragmentDirections private constructor() {
    private data class CallLimitsChangeLimitFragment(
        val optionBO: OptionBO,
        val ownership: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.callLimitsChangeLimitFragment

        // The keys ChangeLimitFragmentArgs reads.
        override fun getArguments() = bundleOf(
            "optionBO" to optionBO,
            "ownership" to ownership
        )
    }

    companion object {
        fun callLimitsChangeLimitFragment(optionBO: OptionBO, ownership: String): NavDirections =
            CallLimitsChangeLimitFragment(optionBO, ownership)

        /**
         * ActionOnlyNavDirections fits actions without arguments; its bundle is empty.
         */
        fun callErrorGeneric(): NavDirections = ActionOnlyNavDirections(R.id.callErrorGeneric)

        fun callErrorUnexpected(): NavDirections = ActionOnlyNavDirections(R.id.callErrorUnexpected)
    }
}
