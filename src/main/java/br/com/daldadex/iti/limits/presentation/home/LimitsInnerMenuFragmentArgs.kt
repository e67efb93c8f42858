/*
 * Rebuilds the inner menu's arguments from a Bundle: the FAQ link as a string and the component as
 * a Parcelable. Both are required.
 */
package br.com.daldadex.iti.limits.presentation.home

import android.os.Bundle
import androidx.navigation.NavArgs
import br.com.daldadex.iti.limits.domain.model.ScreenComponentBO

/**
 * The arguments LimitsHomeMenuFragmentDirections.toCallLimitsInnerMenuFragment puts: the home's FAQ link and the
 * component whose inner components are listed.
 */
data class LimitsInnerMenuFragmentArgs(
    val faqDeepLink: String,
    val screenComponentBO: ScreenComponentBO
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LimitsInnerMenuFragmentArgs {
            // The class loader must be set first so `getParcelable` can create the
            // ScreenComponentBO.
            bundle.classLoader = LimitsInnerMenuFragmentArgs::class.java.classLoader
            // `getString` gives null for a missing key, and `requireNotNull` turns that into an
            // IllegalArgumentException naming the argument.
            val faqDeepLink = requireNotNull(bundle.getString("faqDeepLink")) {
                "Required argument \"faqDeepLink\" is missing"
            }
            // A missing or null component fails here in the same way, before any field of it is
            // read.
            val screenComponentBO = requireNotNull(bundle.getParcelable<ScreenComponentBO>("screenComponentBO")) {
                "Required argument \"screenComponentBO\" is missing"
            }
            return LimitsInnerMenuFragmentArgs(faqDeepLink, screenComponentBO)
        }
    }
}
