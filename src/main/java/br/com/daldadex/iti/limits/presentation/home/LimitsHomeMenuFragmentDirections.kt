/*
 * Builds the NavDirections for the two actions that leave the limits home menu. The constructor is
 * private, so callers get instances only through the companion factories. Each direction reports
 * its action id and, when asked, packs its values into a fresh Bundle under fixed keys that the
 * receiving screens read back.
 */
package br.com.daldadex.iti.limits.presentation.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.limits.domain.model.ScreenComponentBO
import java.io.Serializable

class LimitsHomeMenuFragmentDirections private constructor() {
    /**
     * ownership is sent as a plain string. The home menu passes the order of a component's single
     * inner entry here, turned into a string.
     */
    private data class CallLimitsShimmerFragment(
        private val ownership: String,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.callLimitsShimmerFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Stored under the key "ownership", which the shimmer destination must read with
                // the same name.
                result.putString("ownership", this.ownership)
                return result
            }
    }

    private data class CallLimitsInnerMenuFragment(
        private val faqDeepLink: String,
        private val screenComponentBO: ScreenComponentBO,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.callLimitsInnerMenuFragment

        @Suppress("CyclomaticComplexMethod")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("faqDeepLink", this.faqDeepLink)
                // Parcelable is tried before Serializable, so a type that implements both is
                // always stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ScreenComponentBO::class.java)) {
                    result.putParcelable("screenComponentBO", this.screenComponentBO as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ScreenComponentBO::class.java)) {
                    result.putSerializable("screenComponentBO", this.screenComponentBO as Serializable)
                } else {
                    // This branch runs only if ScreenComponentBO implements neither interface, and
                    // then every call throws.
                    throw UnsupportedOperationException(ScreenComponentBO::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Wraps the value without checking it, so an empty ownership string is passed through as
         * is.
         */
        fun toCallLimitsShimmerFragment(ownership: String): NavDirections = CallLimitsShimmerFragment(ownership)

        fun toCallLimitsInnerMenuFragment(
            faqDeepLink: String,
            screenComponentBO: ScreenComponentBO,
        ): NavDirections = CallLimitsInnerMenuFragment(faqDeepLink, screenComponentBO)
    }
}
